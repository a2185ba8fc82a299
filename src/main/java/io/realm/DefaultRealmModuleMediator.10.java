package io.realm;

import android.util.JsonReader;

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
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;

/**
 * Routes each model class of this module to its matching RealmProxy class, so callers can work
 * with a Class object and never name a proxy directly. Each proxy name is the model's full class
 * name with dots turned into underscores, followed by RealmProxy. For example,
 * id.ixdanex.app.model.Thread.ThreadTagDb maps to id_ixdanex_app_model_Thread_ThreadTagDbRealmProxy.
 * A model added to the module needs a branch here, or it falls through to the exception at the
 * end.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Builds a new managed object of the requested model from the JSON at the reader's current
     * position, using the given realm. Any IOException raised while the proxy reads the stream is
     * passed on to the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {

        // This check runs before the comparisons below, because each of them calls clazz.equals
        // and would fail with a NullPointerException on a null class.
        checkClass(clazz);
        // Matching uses exact class equality. A subclass of a model, including a proxy class,
        // matches no branch even when its parent class has one. Because no two branches can match
        // the same class, their order does not change the result.
        if (clazz.equals(SubscriptionResultDb.class)) {
            // The cast cannot fail, because this branch is taken only when clazz is exactly the
            // model class the proxy builds. The cast also lets the method return the generic type
            // E without an unchecked conversion.
            return clazz.cast(id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SubscriptionPackageDb.class)) {
            return clazz.cast(id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SubcriptionTransactionDb.class)) {
            return clazz.cast(id_ixdanex_app_model_subscription_UserDb_SubcriptionTransactionDbRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PlanTierDb.class)) {
            return clazz.cast(id_ixdanex_app_model_subscription_UserDb_PlanTierDbRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DirectoryTransaction.class)) {
            return clazz.cast(id_ixdanex_app_model_schema_directory_DirectoryTransactionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RequestRegisterUserSchema.class)) {
            return clazz.cast(id_ixdanex_app_model_schema_RequestRegisterUserSchemaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UploadDocumentDb.class)) {
            return clazz.cast(id_ixdanex_app_model_funding_UploadDocumentDbRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Version.class)) {
            return clazz.cast(id_ixdanex_app_model_VersionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserStats.class)) {
            return clazz.cast(id_ixdanex_app_model_UserStatsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserRegency.class)) {
            return clazz.cast(id_ixdanex_app_model_UserRegencyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DetailCommodityUserChild.class)) {
            // The two UserProfile children have separate branches from DetailCommodityUser and
            // CommodityUser. Each branch uses its own proxy, so the name of the nested package
            // appears in the proxy name.
            return clazz.cast(id_ixdanex_app_model_UserProfile_DetailCommodityUserChildRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CommodityUserChild.class)) {
            return clazz.cast(id_ixdanex_app_model_UserProfile_CommodityUserChildRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserAddress.class)) {
            return clazz.cast(id_ixdanex_app_model_UserAddressRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(User.class)) {
            return clazz.cast(id_ixdanex_app_model_UserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TokenAdditionalData.class)) {
            return clazz.cast(id_ixdanex_app_model_TokenAdditionalDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Token.class)) {
            return clazz.cast(id_ixdanex_app_model_TokenRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ThreadTypeDb.class)) {
            return clazz.cast(id_ixdanex_app_model_Thread_ThreadTypeDbRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ThreadTagDb.class)) {
            return clazz.cast(id_ixdanex_app_model_Thread_ThreadTagDbRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StoreTypeMe.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreTypeMeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StoreType.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StoreStats.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreStatsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StoreShipping.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreShippingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StoreProductPhoto.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreProductPhotoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StoreProduct.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StorePhoto.class)) {
            return clazz.cast(id_ixdanex_app_model_StorePhotoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StoreBadgeMe.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreBadgeMeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StoreBadge.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreBadgeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StoreAddress.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreAddressRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Store.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShippingPacket.class)) {
            return clazz.cast(id_ixdanex_app_model_ShippingPacketRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Shipping.class)) {
            return clazz.cast(id_ixdanex_app_model_ShippingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ResponseArea.class)) {
            return clazz.cast(id_ixdanex_app_model_ResponseAreaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RegencyInvestmentDB.class)) {
            return clazz.cast(id_ixdanex_app_model_RegencyInvestmentDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Regency.class)) {
            return clazz.cast(id_ixdanex_app_model_RegencyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProvinceStore.class)) {
            return clazz.cast(id_ixdanex_app_model_ProvinceStoreRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Province.class)) {
            return clazz.cast(id_ixdanex_app_model_ProvinceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PhotoProfile.class)) {
            return clazz.cast(id_ixdanex_app_model_PhotoProfileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MentionUserSpyDb.class)) {
            return clazz.cast(id_ixdanex_app_model_MentionUserSpyDbRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocalDbValidation.class)) {
            return clazz.cast(id_ixdanex_app_model_LocalDbValidationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TimelineUpdatedListenerDb.class)) {
            return clazz.cast(id_ixdanex_app_model_ListenerDb_TimelineUpdatedListenerDbRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ForumUpdatedListenerDb.class)) {
            return clazz.cast(id_ixdanex_app_model_ListenerDb_ForumUpdatedListenerDbRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InterestUser.class)) {
            return clazz.cast(id_ixdanex_app_model_InterestUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FcmToken.class)) {
            return clazz.cast(id_ixdanex_app_model_FcmTokenRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(District.class)) {
            return clazz.cast(id_ixdanex_app_model_DistrictRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DetailInterestUser.class)) {
            return clazz.cast(id_ixdanex_app_model_DetailInterestUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DetailCommodityUser.class)) {
            return clazz.cast(id_ixdanex_app_model_DetailCommodityUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DetailCommodityRole.class)) {
            return clazz.cast(id_ixdanex_app_model_DetailCommodityRoleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ContentThreadDB.class)) {
            return clazz.cast(id_ixdanex_app_model_ContentThreadDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CommodityUser.class)) {
            return clazz.cast(id_ixdanex_app_model_CommodityUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CommodityRole.class)) {
            return clazz.cast(id_ixdanex_app_model_CommodityRoleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CategoryInvestmentDB.class)) {
            return clazz.cast(id_ixdanex_app_model_CategoryInvestmentDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CategoryDB.class)) {
            return clazz.cast(id_ixdanex_app_model_CategoryDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BitmapTempBase64Store.class)) {
            return clazz.cast(id_ixdanex_app_model_BitmapTempBase64StoreRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BitmapTempBase64Editable.class)) {
            return clazz.cast(id_ixdanex_app_model_BitmapTempBase64EditableRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BitmapTempBase64Deleted.class)) {
            return clazz.cast(id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BitmapTempBase64.class)) {
            return clazz.cast(id_ixdanex_app_model_BitmapTempBase64RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AddedParticipantGroupDb.class)) {
            return clazz.cast(id_ixdanex_app_model_AddedParticipantGroupDbRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

}
