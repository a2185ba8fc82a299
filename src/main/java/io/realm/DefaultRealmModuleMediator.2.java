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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

/**
 * Maps each model class to its proxy and its schema name. createColumnInfo and
 * getSimpleClassNameImpl must cover the same 57 classes, so a model added to one chain needs a
 * branch in the other, or the class works in one path and throws in the other.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the column info for one model class, built by that class's proxy from schemaInfo.
     * Each proxy reads only the columns of its own class, so passing a class to the wrong proxy
     * would give column info that does not fit the class.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The argument check has to run first because every branch below calls clazz.equals, which
        // would fail on a null class before any lookup could report it.
        checkClass(clazz);

        // Matching uses equals on the exact Class object, not assignability, so a subclass of a
        // model never matches a branch and reaches the exception at the end. Since the classes are
        // all distinct, branch order does not change any result. It only sets cost: this is a
        // linear scan of up to 57 comparisons, and the last entry, AddedParticipantGroupDb, pays
        // for all of them.
        if (clazz.equals(SubscriptionResultDb.class)) {
            return id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SubscriptionPackageDb.class)) {
            return id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SubcriptionTransactionDb.class)) {
            return id_ixdanex_app_model_subscription_UserDb_SubcriptionTransactionDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PlanTierDb.class)) {
            return id_ixdanex_app_model_subscription_UserDb_PlanTierDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DirectoryTransaction.class)) {
            return id_ixdanex_app_model_schema_directory_DirectoryTransactionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RequestRegisterUserSchema.class)) {
            return id_ixdanex_app_model_schema_RequestRegisterUserSchemaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UploadDocumentDb.class)) {
            return id_ixdanex_app_model_funding_UploadDocumentDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Version.class)) {
            return id_ixdanex_app_model_VersionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserStats.class)) {
            return id_ixdanex_app_model_UserStatsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserRegency.class)) {
            return id_ixdanex_app_model_UserRegencyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DetailCommodityUserChild.class)) {
            return id_ixdanex_app_model_UserProfile_DetailCommodityUserChildRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CommodityUserChild.class)) {
            return id_ixdanex_app_model_UserProfile_CommodityUserChildRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserAddress.class)) {
            return id_ixdanex_app_model_UserAddressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(User.class)) {
            return id_ixdanex_app_model_UserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TokenAdditionalData.class)) {
            return id_ixdanex_app_model_TokenAdditionalDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Token.class)) {
            return id_ixdanex_app_model_TokenRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ThreadTypeDb.class)) {
            return id_ixdanex_app_model_Thread_ThreadTypeDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ThreadTagDb.class)) {
            return id_ixdanex_app_model_Thread_ThreadTagDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StoreTypeMe.class)) {
            return id_ixdanex_app_model_StoreTypeMeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StoreType.class)) {
            return id_ixdanex_app_model_StoreTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StoreStats.class)) {
            return id_ixdanex_app_model_StoreStatsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StoreShipping.class)) {
            return id_ixdanex_app_model_StoreShippingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StoreProductPhoto.class)) {
            return id_ixdanex_app_model_StoreProductPhotoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StoreProduct.class)) {
            return id_ixdanex_app_model_StoreProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StorePhoto.class)) {
            return id_ixdanex_app_model_StorePhotoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StoreBadgeMe.class)) {
            return id_ixdanex_app_model_StoreBadgeMeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StoreBadge.class)) {
            return id_ixdanex_app_model_StoreBadgeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StoreAddress.class)) {
            return id_ixdanex_app_model_StoreAddressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Store.class)) {
            return id_ixdanex_app_model_StoreRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ShippingPacket.class)) {
            return id_ixdanex_app_model_ShippingPacketRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Shipping.class)) {
            return id_ixdanex_app_model_ShippingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ResponseArea.class)) {
            return id_ixdanex_app_model_ResponseAreaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RegencyInvestmentDB.class)) {
            return id_ixdanex_app_model_RegencyInvestmentDBRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Regency.class)) {
            return id_ixdanex_app_model_RegencyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProvinceStore.class)) {
            return id_ixdanex_app_model_ProvinceStoreRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Province.class)) {
            return id_ixdanex_app_model_ProvinceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PhotoProfile.class)) {
            return id_ixdanex_app_model_PhotoProfileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MentionUserSpyDb.class)) {
            return id_ixdanex_app_model_MentionUserSpyDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LocalDbValidation.class)) {
            return id_ixdanex_app_model_LocalDbValidationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TimelineUpdatedListenerDb.class)) {
            return id_ixdanex_app_model_ListenerDb_TimelineUpdatedListenerDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ForumUpdatedListenerDb.class)) {
            return id_ixdanex_app_model_ListenerDb_ForumUpdatedListenerDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InterestUser.class)) {
            return id_ixdanex_app_model_InterestUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FcmToken.class)) {
            return id_ixdanex_app_model_FcmTokenRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(District.class)) {
            return id_ixdanex_app_model_DistrictRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DetailInterestUser.class)) {
            return id_ixdanex_app_model_DetailInterestUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DetailCommodityUser.class)) {
            return id_ixdanex_app_model_DetailCommodityUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DetailCommodityRole.class)) {
            return id_ixdanex_app_model_DetailCommodityRoleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ContentThreadDB.class)) {
            return id_ixdanex_app_model_ContentThreadDBRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CommodityUser.class)) {
            return id_ixdanex_app_model_CommodityUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CommodityRole.class)) {
            return id_ixdanex_app_model_CommodityRoleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CategoryInvestmentDB.class)) {
            return id_ixdanex_app_model_CategoryInvestmentDBRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CategoryDB.class)) {
            return id_ixdanex_app_model_CategoryDBRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BitmapTempBase64Store.class)) {
            return id_ixdanex_app_model_BitmapTempBase64StoreRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BitmapTempBase64Editable.class)) {
            return id_ixdanex_app_model_BitmapTempBase64EditableRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BitmapTempBase64Deleted.class)) {
            return id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BitmapTempBase64.class)) {
            return id_ixdanex_app_model_BitmapTempBase64RealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AddedParticipantGroupDb.class)) {
            return id_ixdanex_app_model_AddedParticipantGroupDbRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // An unlisted class is an error rather than a null result. Callers therefore never
            // receive missing column info, and a model left out of this chain fails at its first
            // use.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the name that the schema uses for a model class. The same exact-match, linear-scan
     * rules apply as in createColumnInfo, with 57 branches in the same order.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Same precondition as in createColumnInfo: the argument check runs before clazz.equals is
        // reached.
        checkClass(clazz);

        // Each string is the bare simple name of the class it matches, with no package or
        // enclosing prefix. For example, the class imported from the subscription.UserDb package
        // maps to just "SubscriptionResultDb". Two model classes that share a simple name in
        // different packages would therefore map to the same schema name.
        if (clazz.equals(SubscriptionResultDb.class)) {
            return "SubscriptionResultDb";
        } else if (clazz.equals(SubscriptionPackageDb.class)) {
            return "SubscriptionPackageDb";
        } else if (clazz.equals(SubcriptionTransactionDb.class)) {
            // The spelling "Subcription" matches the class name SubcriptionTransactionDb exactly.
            // The string has to stay equal to the class's simple name, so correcting it here alone
            // would point the class at a name that no longer matches its own.
            return "SubcriptionTransactionDb";
        } else if (clazz.equals(PlanTierDb.class)) {
            return "PlanTierDb";
        } else if (clazz.equals(DirectoryTransaction.class)) {
            return "DirectoryTransaction";
        } else if (clazz.equals(RequestRegisterUserSchema.class)) {
            return "RequestRegisterUserSchema";
        } else if (clazz.equals(UploadDocumentDb.class)) {
            return "UploadDocumentDb";
        } else if (clazz.equals(Version.class)) {
            return "Version";
        } else if (clazz.equals(UserStats.class)) {
            return "UserStats";
        } else if (clazz.equals(UserRegency.class)) {
            return "UserRegency";
        } else if (clazz.equals(DetailCommodityUserChild.class)) {
            // DetailCommodityUserChild and CommodityUserChild come from the UserProfile package
            // but, like every entry here, drop the package. They stay distinct only because no
            // other listed class has the same simple name.
            return "DetailCommodityUserChild";
        } else if (clazz.equals(CommodityUserChild.class)) {
            return "CommodityUserChild";
        } else if (clazz.equals(UserAddress.class)) {
            return "UserAddress";
        } else if (clazz.equals(User.class)) {
            return "User";
        } else if (clazz.equals(TokenAdditionalData.class)) {
            return "TokenAdditionalData";
        } else if (clazz.equals(Token.class)) {
            return "Token";
        } else if (clazz.equals(ThreadTypeDb.class)) {
            // ThreadTagDb and ThreadTypeDb live in the Thread package, and ForumUpdatedListenerDb
            // and TimelineUpdatedListenerDb live in ListenerDb. All four are named without their
            // package, so a new class called ThreadTagDb elsewhere would clash with this one.
            return "ThreadTypeDb";
        } else if (clazz.equals(ThreadTagDb.class)) {
            return "ThreadTagDb";
        } else if (clazz.equals(StoreTypeMe.class)) {
            return "StoreTypeMe";
        } else if (clazz.equals(StoreType.class)) {
            return "StoreType";
        } else if (clazz.equals(StoreStats.class)) {
            return "StoreStats";
        } else if (clazz.equals(StoreShipping.class)) {
            return "StoreShipping";
        } else if (clazz.equals(StoreProductPhoto.class)) {
            return "StoreProductPhoto";
        } else if (clazz.equals(StoreProduct.class)) {
            return "StoreProduct";
        } else if (clazz.equals(StorePhoto.class)) {
            return "StorePhoto";
        } else if (clazz.equals(StoreBadgeMe.class)) {
            return "StoreBadgeMe";
        } else if (clazz.equals(StoreBadge.class)) {
            return "StoreBadge";
        } else if (clazz.equals(StoreAddress.class)) {
            return "StoreAddress";
        } else if (clazz.equals(Store.class)) {
            return "Store";
        } else if (clazz.equals(ShippingPacket.class)) {
            return "ShippingPacket";
        } else if (clazz.equals(Shipping.class)) {
            return "Shipping";
        } else if (clazz.equals(ResponseArea.class)) {
            return "ResponseArea";
        } else if (clazz.equals(RegencyInvestmentDB.class)) {
            return "RegencyInvestmentDB";
        } else if (clazz.equals(Regency.class)) {
            return "Regency";
        } else if (clazz.equals(ProvinceStore.class)) {
            return "ProvinceStore";
        } else if (clazz.equals(Province.class)) {
            return "Province";
        } else if (clazz.equals(PhotoProfile.class)) {
            return "PhotoProfile";
        } else if (clazz.equals(MentionUserSpyDb.class)) {
            return "MentionUserSpyDb";
        } else if (clazz.equals(LocalDbValidation.class)) {
            return "LocalDbValidation";
        } else if (clazz.equals(TimelineUpdatedListenerDb.class)) {
            return "TimelineUpdatedListenerDb";
        } else if (clazz.equals(ForumUpdatedListenerDb.class)) {
            return "ForumUpdatedListenerDb";
        } else if (clazz.equals(InterestUser.class)) {
            return "InterestUser";
        } else if (clazz.equals(FcmToken.class)) {
            return "FcmToken";
        } else if (clazz.equals(District.class)) {
            return "District";
        } else if (clazz.equals(DetailInterestUser.class)) {
            return "DetailInterestUser";
        } else if (clazz.equals(DetailCommodityUser.class)) {
            return "DetailCommodityUser";
        } else if (clazz.equals(DetailCommodityRole.class)) {
            return "DetailCommodityRole";
        } else if (clazz.equals(ContentThreadDB.class)) {
            return "ContentThreadDB";
        } else if (clazz.equals(CommodityUser.class)) {
            return "CommodityUser";
        } else if (clazz.equals(CommodityRole.class)) {
            return "CommodityRole";
        } else if (clazz.equals(CategoryInvestmentDB.class)) {
            return "CategoryInvestmentDB";
        } else if (clazz.equals(CategoryDB.class)) {
            return "CategoryDB";
        } else if (clazz.equals(BitmapTempBase64Store.class)) {
            return "BitmapTempBase64Store";
        } else if (clazz.equals(BitmapTempBase64Editable.class)) {
            return "BitmapTempBase64Editable";
        } else if (clazz.equals(BitmapTempBase64Deleted.class)) {
            return "BitmapTempBase64Deleted";
        } else if (clazz.equals(BitmapTempBase64.class)) {
            return "BitmapTempBase64";
        } else if (clazz.equals(AddedParticipantGroupDb.class)) {
            return "AddedParticipantGroupDb";
        } else {
            // An unknown class throws here just as in createColumnInfo, so a model missing from
            // this list fails whenever its schema name is needed, even if its column info was
            // found.
            throw getMissingProxyClassException(clazz);
        }
    }

}
