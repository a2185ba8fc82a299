package io.realm;

import id.ixdanex.app.model.AddedParticipantGroupDb;
import id.ixdanex.app.model.BitmapTempBase64;
import id.ixdanex.app.model.BitmapTempBase64Deleted;
import id.ixdanex.app.model.BitmapTempBase64Editable;
import id.ixdanex.app.model.BitmapTempBase64Store;
import id.ixdanex.app.model.CategoryDB;
import id.ixdanex.app.model.CategoryInvestmentDB;
import id.ixdanex.app.model.CommodityRole;
import id.ixdanex.app.model.CommodityUser;
import id.ixdanex.app.model.ContentThreadDB;
import id.ixdanex.app.model.DetailCommodityRole;
import id.ixdanex.app.model.DetailCommodityUser;
import id.ixdanex.app.model.DetailInterestUser;
import id.ixdanex.app.model.District;
import id.ixdanex.app.model.FcmToken;
import id.ixdanex.app.model.InterestUser;
import id.ixdanex.app.model.ListenerDb.ForumUpdatedListenerDb;
import id.ixdanex.app.model.ListenerDb.TimelineUpdatedListenerDb;
import id.ixdanex.app.model.LocalDbValidation;
import id.ixdanex.app.model.MentionUserSpyDb;
import id.ixdanex.app.model.PhotoProfile;
import id.ixdanex.app.model.Province;
import id.ixdanex.app.model.ProvinceStore;
import id.ixdanex.app.model.Regency;
import id.ixdanex.app.model.RegencyInvestmentDB;
import id.ixdanex.app.model.ResponseArea;
import id.ixdanex.app.model.Shipping;
import id.ixdanex.app.model.ShippingPacket;
import id.ixdanex.app.model.Store;
import id.ixdanex.app.model.StoreAddress;
import id.ixdanex.app.model.StoreBadge;
import id.ixdanex.app.model.StoreBadgeMe;
import id.ixdanex.app.model.StorePhoto;
import id.ixdanex.app.model.StoreProduct;
import id.ixdanex.app.model.StoreProductPhoto;
import id.ixdanex.app.model.StoreShipping;
import id.ixdanex.app.model.StoreStats;
import id.ixdanex.app.model.StoreType;
import id.ixdanex.app.model.StoreTypeMe;
import id.ixdanex.app.model.Thread.ThreadTagDb;
import id.ixdanex.app.model.Thread.ThreadTypeDb;
import id.ixdanex.app.model.Token;
import id.ixdanex.app.model.TokenAdditionalData;
import id.ixdanex.app.model.User;
import id.ixdanex.app.model.UserAddress;
import id.ixdanex.app.model.UserProfile.CommodityUserChild;
import id.ixdanex.app.model.UserProfile.DetailCommodityUserChild;
import id.ixdanex.app.model.UserRegency;
import id.ixdanex.app.model.UserStats;
import id.ixdanex.app.model.Version;
import id.ixdanex.app.model.funding.UploadDocumentDb;
import id.ixdanex.app.model.schema.RequestRegisterUserSchema;
import id.ixdanex.app.model.schema.directory.DirectoryTransaction;
import id.ixdanex.app.model.subscription.UserDb.PlanTierDb;
import id.ixdanex.app.model.subscription.UserDb.SubcriptionTransactionDb;
import id.ixdanex.app.model.subscription.UserDb.SubscriptionPackageDb;
import id.ixdanex.app.model.subscription.UserDb.SubscriptionResultDb;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Mediator for the default module: it names the full set of model classes and gives, for each one,
 * the schema its proxy expects to find.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The 57 is the count of classes added below. The backing HashMap rounds it up to 64
        // buckets, with a resize threshold of 64 × 0.75 = 48, so the table grows once to 128 while
        // the 57 entries go in. Raising the number when adding models keeps it matched to the list
        // but does not change that.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(57);
        // Adding a class twice is silently ignored by the set, so a duplicate line would leave the
        // set one short of what the list suggests. Insertion order carries no meaning in a
        // HashSet.
        modelClasses.add(SubscriptionResultDb.class);
        modelClasses.add(SubscriptionPackageDb.class);
        modelClasses.add(SubcriptionTransactionDb.class);
        modelClasses.add(PlanTierDb.class);
        modelClasses.add(DirectoryTransaction.class);
        modelClasses.add(RequestRegisterUserSchema.class);
        modelClasses.add(UploadDocumentDb.class);
        modelClasses.add(Version.class);
        modelClasses.add(UserStats.class);
        modelClasses.add(UserRegency.class);
        modelClasses.add(DetailCommodityUserChild.class);
        modelClasses.add(CommodityUserChild.class);
        modelClasses.add(UserAddress.class);
        modelClasses.add(User.class);
        modelClasses.add(TokenAdditionalData.class);
        modelClasses.add(Token.class);
        modelClasses.add(ThreadTypeDb.class);
        modelClasses.add(ThreadTagDb.class);
        modelClasses.add(StoreTypeMe.class);
        modelClasses.add(StoreType.class);
        modelClasses.add(StoreStats.class);
        modelClasses.add(StoreShipping.class);
        modelClasses.add(StoreProductPhoto.class);
        modelClasses.add(StoreProduct.class);
        modelClasses.add(StorePhoto.class);
        modelClasses.add(StoreBadgeMe.class);
        modelClasses.add(StoreBadge.class);
        modelClasses.add(StoreAddress.class);
        modelClasses.add(Store.class);
        modelClasses.add(ShippingPacket.class);
        modelClasses.add(Shipping.class);
        modelClasses.add(ResponseArea.class);
        modelClasses.add(RegencyInvestmentDB.class);
        modelClasses.add(Regency.class);
        modelClasses.add(ProvinceStore.class);
        modelClasses.add(Province.class);
        modelClasses.add(PhotoProfile.class);
        modelClasses.add(MentionUserSpyDb.class);
        modelClasses.add(LocalDbValidation.class);
        modelClasses.add(TimelineUpdatedListenerDb.class);
        modelClasses.add(ForumUpdatedListenerDb.class);
        modelClasses.add(InterestUser.class);
        modelClasses.add(FcmToken.class);
        modelClasses.add(District.class);
        modelClasses.add(DetailInterestUser.class);
        modelClasses.add(DetailCommodityUser.class);
        modelClasses.add(DetailCommodityRole.class);
        modelClasses.add(ContentThreadDB.class);
        modelClasses.add(CommodityUser.class);
        modelClasses.add(CommodityRole.class);
        modelClasses.add(CategoryInvestmentDB.class);
        modelClasses.add(CategoryDB.class);
        modelClasses.add(BitmapTempBase64Store.class);
        modelClasses.add(BitmapTempBase64Editable.class);
        modelClasses.add(BitmapTempBase64Deleted.class);
        modelClasses.add(BitmapTempBase64.class);
        modelClasses.add(AddedParticipantGroupDb.class);
        // Wrapped read-only before it is published, so no caller can add or remove a model class
        // after class initialization. Any change to the model list has to be made here and in the
        // map below.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * The result depends only on the fixed model list, so every call returns equal contents. Order
     * is not kept, so callers must look schemas up by class rather than by position.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built on every call and nothing is cached, so each call invokes every
        // proxy's getExpectedObjectSchemaInfo again. The caller gets its own mutable map. The keys
        // must be exactly the classes in MODEL_CLASSES: a model added to one list but not the
        // other leaves the declared class set and the expected schemas out of step.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(57);
        // Each proxy name is the model's full package path with dots turned into underscores, plus
        // "RealmProxy". Nested packages such as subscription.UserDb keep every segment. Pairing a
        // class with another class's proxy would report the wrong schema under that key.
        infoMap.put(SubscriptionResultDb.class, id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SubscriptionPackageDb.class, id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SubcriptionTransactionDb.class, id_ixdanex_app_model_subscription_UserDb_SubcriptionTransactionDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PlanTierDb.class, id_ixdanex_app_model_subscription_UserDb_PlanTierDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DirectoryTransaction.class, id_ixdanex_app_model_schema_directory_DirectoryTransactionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RequestRegisterUserSchema.class, id_ixdanex_app_model_schema_RequestRegisterUserSchemaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UploadDocumentDb.class, id_ixdanex_app_model_funding_UploadDocumentDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Version.class, id_ixdanex_app_model_VersionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserStats.class, id_ixdanex_app_model_UserStatsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserRegency.class, id_ixdanex_app_model_UserRegencyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DetailCommodityUserChild.class, id_ixdanex_app_model_UserProfile_DetailCommodityUserChildRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CommodityUserChild.class, id_ixdanex_app_model_UserProfile_CommodityUserChildRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserAddress.class, id_ixdanex_app_model_UserAddressRealmProxy.getExpectedObjectSchemaInfo());
        // User and Token appear here as ordinary entries; their position among the puts does not
        // affect the result, since HashMap order is not insertion order.
        infoMap.put(User.class, id_ixdanex_app_model_UserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TokenAdditionalData.class, id_ixdanex_app_model_TokenAdditionalDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Token.class, id_ixdanex_app_model_TokenRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ThreadTypeDb.class, id_ixdanex_app_model_Thread_ThreadTypeDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ThreadTagDb.class, id_ixdanex_app_model_Thread_ThreadTagDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(StoreTypeMe.class, id_ixdanex_app_model_StoreTypeMeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(StoreType.class, id_ixdanex_app_model_StoreTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(StoreStats.class, id_ixdanex_app_model_StoreStatsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(StoreShipping.class, id_ixdanex_app_model_StoreShippingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(StoreProductPhoto.class, id_ixdanex_app_model_StoreProductPhotoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(StoreProduct.class, id_ixdanex_app_model_StoreProductRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(StorePhoto.class, id_ixdanex_app_model_StorePhotoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(StoreBadgeMe.class, id_ixdanex_app_model_StoreBadgeMeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(StoreBadge.class, id_ixdanex_app_model_StoreBadgeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(StoreAddress.class, id_ixdanex_app_model_StoreAddressRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Store.class, id_ixdanex_app_model_StoreRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ShippingPacket.class, id_ixdanex_app_model_ShippingPacketRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Shipping.class, id_ixdanex_app_model_ShippingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ResponseArea.class, id_ixdanex_app_model_ResponseAreaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RegencyInvestmentDB.class, id_ixdanex_app_model_RegencyInvestmentDBRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Regency.class, id_ixdanex_app_model_RegencyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProvinceStore.class, id_ixdanex_app_model_ProvinceStoreRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Province.class, id_ixdanex_app_model_ProvinceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PhotoProfile.class, id_ixdanex_app_model_PhotoProfileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MentionUserSpyDb.class, id_ixdanex_app_model_MentionUserSpyDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LocalDbValidation.class, id_ixdanex_app_model_LocalDbValidationRealmProxy.getExpectedObjectSchemaInfo());
        // Both listener models live in the ListenerDb package, which is why their proxy names
        // carry that segment.
        infoMap.put(TimelineUpdatedListenerDb.class, id_ixdanex_app_model_ListenerDb_TimelineUpdatedListenerDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ForumUpdatedListenerDb.class, id_ixdanex_app_model_ListenerDb_ForumUpdatedListenerDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InterestUser.class, id_ixdanex_app_model_InterestUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FcmToken.class, id_ixdanex_app_model_FcmTokenRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(District.class, id_ixdanex_app_model_DistrictRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DetailInterestUser.class, id_ixdanex_app_model_DetailInterestUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DetailCommodityUser.class, id_ixdanex_app_model_DetailCommodityUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DetailCommodityRole.class, id_ixdanex_app_model_DetailCommodityRoleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ContentThreadDB.class, id_ixdanex_app_model_ContentThreadDBRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CommodityUser.class, id_ixdanex_app_model_CommodityUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CommodityRole.class, id_ixdanex_app_model_CommodityRoleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CategoryInvestmentDB.class, id_ixdanex_app_model_CategoryInvestmentDBRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CategoryDB.class, id_ixdanex_app_model_CategoryDBRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BitmapTempBase64Store.class, id_ixdanex_app_model_BitmapTempBase64StoreRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BitmapTempBase64Editable.class, id_ixdanex_app_model_BitmapTempBase64EditableRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BitmapTempBase64Deleted.class, id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BitmapTempBase64.class, id_ixdanex_app_model_BitmapTempBase64RealmProxy.getExpectedObjectSchemaInfo());
        // A repeated key in these puts would replace the earlier schema without error, so every
        // class must appear exactly once.
        infoMap.put(AddedParticipantGroupDb.class, id_ixdanex_app_model_AddedParticipantGroupDbRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

}
