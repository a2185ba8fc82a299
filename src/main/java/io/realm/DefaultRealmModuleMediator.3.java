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
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

/**
 * Maps model class names to their classes and proxy instances, checks for primary keys,
 * and exposes the set of model classes.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * This is the single set of model classes this mediator serves. getModelClasses hands out this
     * same instance on every call, so every caller shares it.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The lookup key is the model's simple class name, without its package, compared exactly
        // and case-sensitively. Each literal must match the class name as it is spelled, including
        // "SubcriptionTransactionDb". Any other name, including a fully qualified one, reaches the
        // exception at the end.
        checkClassName(className);
        // Because equals is exact, the order of these branches does not change the result.
        // "StoreType" can follow "StoreTypeMe" without being shadowed. A new model needs a branch
        // here, a proxy branch in newInstance and an entry in MODEL_CLASSES, or some operations
        // will fail for it while others succeed.
        if (className.equals("SubscriptionResultDb")) {
            return SubscriptionResultDb.class;
        } else if (className.equals("SubscriptionPackageDb")) {
            return SubscriptionPackageDb.class;
        } else if (className.equals("SubcriptionTransactionDb")) {
            return SubcriptionTransactionDb.class;
        } else if (className.equals("PlanTierDb")) {
            return PlanTierDb.class;
        } else if (className.equals("DirectoryTransaction")) {
            return DirectoryTransaction.class;
        } else if (className.equals("RequestRegisterUserSchema")) {
            return RequestRegisterUserSchema.class;
        } else if (className.equals("UploadDocumentDb")) {
            return UploadDocumentDb.class;
        } else if (className.equals("Version")) {
            return Version.class;
        } else if (className.equals("UserStats")) {
            return UserStats.class;
        } else if (className.equals("UserRegency")) {
            return UserRegency.class;
        } else if (className.equals("DetailCommodityUserChild")) {
            return DetailCommodityUserChild.class;
        } else if (className.equals("CommodityUserChild")) {
            return CommodityUserChild.class;
        } else if (className.equals("UserAddress")) {
            return UserAddress.class;
        } else if (className.equals("User")) {
            return User.class;
        } else if (className.equals("TokenAdditionalData")) {
            return TokenAdditionalData.class;
        } else if (className.equals("Token")) {
            return Token.class;
        } else if (className.equals("ThreadTypeDb")) {
            return ThreadTypeDb.class;
        } else if (className.equals("ThreadTagDb")) {
            return ThreadTagDb.class;
        } else if (className.equals("StoreTypeMe")) {
            return StoreTypeMe.class;
        } else if (className.equals("StoreType")) {
            return StoreType.class;
        } else if (className.equals("StoreStats")) {
            return StoreStats.class;
        } else if (className.equals("StoreShipping")) {
            return StoreShipping.class;
        } else if (className.equals("StoreProductPhoto")) {
            return StoreProductPhoto.class;
        } else if (className.equals("StoreProduct")) {
            return StoreProduct.class;
        } else if (className.equals("StorePhoto")) {
            return StorePhoto.class;
        } else if (className.equals("StoreBadgeMe")) {
            return StoreBadgeMe.class;
        } else if (className.equals("StoreBadge")) {
            return StoreBadge.class;
        } else if (className.equals("StoreAddress")) {
            return StoreAddress.class;
        } else if (className.equals("Store")) {
            return Store.class;
        } else if (className.equals("ShippingPacket")) {
            return ShippingPacket.class;
        } else if (className.equals("Shipping")) {
            return Shipping.class;
        } else if (className.equals("ResponseArea")) {
            return ResponseArea.class;
        } else if (className.equals("RegencyInvestmentDB")) {
            return RegencyInvestmentDB.class;
        } else if (className.equals("Regency")) {
            return Regency.class;
        } else if (className.equals("ProvinceStore")) {
            return ProvinceStore.class;
        } else if (className.equals("Province")) {
            return Province.class;
        } else if (className.equals("PhotoProfile")) {
            return PhotoProfile.class;
        } else if (className.equals("MentionUserSpyDb")) {
            return MentionUserSpyDb.class;
        } else if (className.equals("LocalDbValidation")) {
            return LocalDbValidation.class;
        } else if (className.equals("TimelineUpdatedListenerDb")) {
            return TimelineUpdatedListenerDb.class;
        } else if (className.equals("ForumUpdatedListenerDb")) {
            return ForumUpdatedListenerDb.class;
        } else if (className.equals("InterestUser")) {
            return InterestUser.class;
        } else if (className.equals("FcmToken")) {
            return FcmToken.class;
        } else if (className.equals("District")) {
            return District.class;
        } else if (className.equals("DetailInterestUser")) {
            return DetailInterestUser.class;
        } else if (className.equals("DetailCommodityUser")) {
            return DetailCommodityUser.class;
        } else if (className.equals("DetailCommodityRole")) {
            return DetailCommodityRole.class;
        } else if (className.equals("ContentThreadDB")) {
            return ContentThreadDB.class;
        } else if (className.equals("CommodityUser")) {
            return CommodityUser.class;
        } else if (className.equals("CommodityRole")) {
            return CommodityRole.class;
        } else if (className.equals("CategoryInvestmentDB")) {
            return CategoryInvestmentDB.class;
        } else if (className.equals("CategoryDB")) {
            return CategoryDB.class;
        } else if (className.equals("BitmapTempBase64Store")) {
            return BitmapTempBase64Store.class;
        } else if (className.equals("BitmapTempBase64Editable")) {
            return BitmapTempBase64Editable.class;
        } else if (className.equals("BitmapTempBase64Deleted")) {
            return BitmapTempBase64Deleted.class;
        } else if (className.equals("BitmapTempBase64")) {
            return BitmapTempBase64.class;
        } else if (className.equals("AddedParticipantGroupDb")) {
            return AddedParticipantGroupDb.class;
        } else {
            // The exception is built by the base class and thrown here, so an unknown name never
            // yields null.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Only the classes listed below report a primary key, and every other model class reports
     * false. A model that gains or loses a primary key must be added here or removed from here to
     * match.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom also accepts subclasses, so a generated proxy class gets the same
        // answer as its model. The proxy is a subtype because newInstance casts it to the model
        // class. Class.isAssignableFrom throws NullPointerException for a null argument, so clazz
        // must not be null.
        if (UploadDocumentDb.class.isAssignableFrom(clazz)) {
            return true;
        } else if (ThreadTypeDb.class.isAssignableFrom(clazz)) {
            return true;
        } else if (ThreadTagDb.class.isAssignableFrom(clazz)) {
            return true;
        } else if (StoreType.class.isAssignableFrom(clazz)) {
            return true;
        } else if (StoreProductPhoto.class.isAssignableFrom(clazz)) {
            return true;
        } else if (StoreProduct.class.isAssignableFrom(clazz)) {
            return true;
        } else if (StoreBadge.class.isAssignableFrom(clazz)) {
            return true;
        } else if (TimelineUpdatedListenerDb.class.isAssignableFrom(clazz)) {
            return true;
        } else if (ForumUpdatedListenerDb.class.isAssignableFrom(clazz)) {
            return true;
        } else if (FcmToken.class.isAssignableFrom(clazz)) {
            return true;
        } else if (BitmapTempBase64Store.class.isAssignableFrom(clazz)) {
            return true;
        } else if (BitmapTempBase64.class.isAssignableFrom(clazz)) {
            return true;
        } else if (AddedParticipantGroupDb.class.isAssignableFrom(clazz)) {
            return true;
        } else {
            // This branch also covers any class that is not a model of this module, since there is
            // no check or exception for unknown classes here.
            return false;
        }
    }

    /**
     * clazz.cast returns the type E without an unchecked cast. The warning suppression only covers
     * the cast check on these calls.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once and reused for set and clear, so both calls act on the same
        // object.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The realm, row, column info, default-value flag and excluded fields are set into the
            // context before any proxy is constructed. If baseRealm is not a BaseRealm, the
            // ClassCastException is raised inside the try block, so the finally block still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Unlike hasPrimaryKeyImpl, this method matches with equals. Passing a subclass or a
            // proxy class does not resolve to a model's proxy. It falls through to the exception
            // after the context has been set.
            checkClass(clazz);
            // Each model class maps to exactly one generated proxy type. The proxy's simple name
            // is the model's fully qualified name with dots turned into underscores, plus
            // "RealmProxy". For example, id.ixdanex.app.model.Thread.ThreadTagDb becomes
            // id_ixdanex_app_model_Thread_ThreadTagDbRealmProxy.
            if (clazz.equals(SubscriptionResultDb.class)) {
                // The proxy is constructed while the context still holds the values set above. The
                // construction must stay inside this try block, ahead of the clear in finally.
                return clazz.cast(new id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy());
            } else if (clazz.equals(SubscriptionPackageDb.class)) {
                return clazz.cast(new id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy());
            } else if (clazz.equals(SubcriptionTransactionDb.class)) {
                return clazz.cast(new id_ixdanex_app_model_subscription_UserDb_SubcriptionTransactionDbRealmProxy());
            } else if (clazz.equals(PlanTierDb.class)) {
                return clazz.cast(new id_ixdanex_app_model_subscription_UserDb_PlanTierDbRealmProxy());
            } else if (clazz.equals(DirectoryTransaction.class)) {
                return clazz.cast(new id_ixdanex_app_model_schema_directory_DirectoryTransactionRealmProxy());
            } else if (clazz.equals(RequestRegisterUserSchema.class)) {
                return clazz.cast(new id_ixdanex_app_model_schema_RequestRegisterUserSchemaRealmProxy());
            } else if (clazz.equals(UploadDocumentDb.class)) {
                return clazz.cast(new id_ixdanex_app_model_funding_UploadDocumentDbRealmProxy());
            } else if (clazz.equals(Version.class)) {
                return clazz.cast(new id_ixdanex_app_model_VersionRealmProxy());
            } else if (clazz.equals(UserStats.class)) {
                return clazz.cast(new id_ixdanex_app_model_UserStatsRealmProxy());
            } else if (clazz.equals(UserRegency.class)) {
                return clazz.cast(new id_ixdanex_app_model_UserRegencyRealmProxy());
            } else if (clazz.equals(DetailCommodityUserChild.class)) {
                return clazz.cast(new id_ixdanex_app_model_UserProfile_DetailCommodityUserChildRealmProxy());
            } else if (clazz.equals(CommodityUserChild.class)) {
                return clazz.cast(new id_ixdanex_app_model_UserProfile_CommodityUserChildRealmProxy());
            } else if (clazz.equals(UserAddress.class)) {
                return clazz.cast(new id_ixdanex_app_model_UserAddressRealmProxy());
            } else if (clazz.equals(User.class)) {
                return clazz.cast(new id_ixdanex_app_model_UserRealmProxy());
            } else if (clazz.equals(TokenAdditionalData.class)) {
                return clazz.cast(new id_ixdanex_app_model_TokenAdditionalDataRealmProxy());
            } else if (clazz.equals(Token.class)) {
                return clazz.cast(new id_ixdanex_app_model_TokenRealmProxy());
            } else if (clazz.equals(ThreadTypeDb.class)) {
                return clazz.cast(new id_ixdanex_app_model_Thread_ThreadTypeDbRealmProxy());
            } else if (clazz.equals(ThreadTagDb.class)) {
                return clazz.cast(new id_ixdanex_app_model_Thread_ThreadTagDbRealmProxy());
            } else if (clazz.equals(StoreTypeMe.class)) {
                return clazz.cast(new id_ixdanex_app_model_StoreTypeMeRealmProxy());
            } else if (clazz.equals(StoreType.class)) {
                return clazz.cast(new id_ixdanex_app_model_StoreTypeRealmProxy());
            } else if (clazz.equals(StoreStats.class)) {
                return clazz.cast(new id_ixdanex_app_model_StoreStatsRealmProxy());
            } else if (clazz.equals(StoreShipping.class)) {
                return clazz.cast(new id_ixdanex_app_model_StoreShippingRealmProxy());
            } else if (clazz.equals(StoreProductPhoto.class)) {
                return clazz.cast(new id_ixdanex_app_model_StoreProductPhotoRealmProxy());
            } else if (clazz.equals(StoreProduct.class)) {
                return clazz.cast(new id_ixdanex_app_model_StoreProductRealmProxy());
            } else if (clazz.equals(StorePhoto.class)) {
                return clazz.cast(new id_ixdanex_app_model_StorePhotoRealmProxy());
            } else if (clazz.equals(StoreBadgeMe.class)) {
                return clazz.cast(new id_ixdanex_app_model_StoreBadgeMeRealmProxy());
            } else if (clazz.equals(StoreBadge.class)) {
                return clazz.cast(new id_ixdanex_app_model_StoreBadgeRealmProxy());
            } else if (clazz.equals(StoreAddress.class)) {
                return clazz.cast(new id_ixdanex_app_model_StoreAddressRealmProxy());
            } else if (clazz.equals(Store.class)) {
                return clazz.cast(new id_ixdanex_app_model_StoreRealmProxy());
            } else if (clazz.equals(ShippingPacket.class)) {
                return clazz.cast(new id_ixdanex_app_model_ShippingPacketRealmProxy());
            } else if (clazz.equals(Shipping.class)) {
                return clazz.cast(new id_ixdanex_app_model_ShippingRealmProxy());
            } else if (clazz.equals(ResponseArea.class)) {
                return clazz.cast(new id_ixdanex_app_model_ResponseAreaRealmProxy());
            } else if (clazz.equals(RegencyInvestmentDB.class)) {
                return clazz.cast(new id_ixdanex_app_model_RegencyInvestmentDBRealmProxy());
            } else if (clazz.equals(Regency.class)) {
                return clazz.cast(new id_ixdanex_app_model_RegencyRealmProxy());
            } else if (clazz.equals(ProvinceStore.class)) {
                return clazz.cast(new id_ixdanex_app_model_ProvinceStoreRealmProxy());
            } else if (clazz.equals(Province.class)) {
                return clazz.cast(new id_ixdanex_app_model_ProvinceRealmProxy());
            } else if (clazz.equals(PhotoProfile.class)) {
                return clazz.cast(new id_ixdanex_app_model_PhotoProfileRealmProxy());
            } else if (clazz.equals(MentionUserSpyDb.class)) {
                return clazz.cast(new id_ixdanex_app_model_MentionUserSpyDbRealmProxy());
            } else if (clazz.equals(LocalDbValidation.class)) {
                return clazz.cast(new id_ixdanex_app_model_LocalDbValidationRealmProxy());
            } else if (clazz.equals(TimelineUpdatedListenerDb.class)) {
                return clazz.cast(new id_ixdanex_app_model_ListenerDb_TimelineUpdatedListenerDbRealmProxy());
            } else if (clazz.equals(ForumUpdatedListenerDb.class)) {
                return clazz.cast(new id_ixdanex_app_model_ListenerDb_ForumUpdatedListenerDbRealmProxy());
            } else if (clazz.equals(InterestUser.class)) {
                return clazz.cast(new id_ixdanex_app_model_InterestUserRealmProxy());
            } else if (clazz.equals(FcmToken.class)) {
                return clazz.cast(new id_ixdanex_app_model_FcmTokenRealmProxy());
            } else if (clazz.equals(District.class)) {
                return clazz.cast(new id_ixdanex_app_model_DistrictRealmProxy());
            } else if (clazz.equals(DetailInterestUser.class)) {
                return clazz.cast(new id_ixdanex_app_model_DetailInterestUserRealmProxy());
            } else if (clazz.equals(DetailCommodityUser.class)) {
                return clazz.cast(new id_ixdanex_app_model_DetailCommodityUserRealmProxy());
            } else if (clazz.equals(DetailCommodityRole.class)) {
                return clazz.cast(new id_ixdanex_app_model_DetailCommodityRoleRealmProxy());
            } else if (clazz.equals(ContentThreadDB.class)) {
                return clazz.cast(new id_ixdanex_app_model_ContentThreadDBRealmProxy());
            } else if (clazz.equals(CommodityUser.class)) {
                return clazz.cast(new id_ixdanex_app_model_CommodityUserRealmProxy());
            } else if (clazz.equals(CommodityRole.class)) {
                return clazz.cast(new id_ixdanex_app_model_CommodityRoleRealmProxy());
            } else if (clazz.equals(CategoryInvestmentDB.class)) {
                return clazz.cast(new id_ixdanex_app_model_CategoryInvestmentDBRealmProxy());
            } else if (clazz.equals(CategoryDB.class)) {
                return clazz.cast(new id_ixdanex_app_model_CategoryDBRealmProxy());
            } else if (clazz.equals(BitmapTempBase64Store.class)) {
                return clazz.cast(new id_ixdanex_app_model_BitmapTempBase64StoreRealmProxy());
            } else if (clazz.equals(BitmapTempBase64Editable.class)) {
                return clazz.cast(new id_ixdanex_app_model_BitmapTempBase64EditableRealmProxy());
            } else if (clazz.equals(BitmapTempBase64Deleted.class)) {
                return clazz.cast(new id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxy());
            } else if (clazz.equals(BitmapTempBase64.class)) {
                return clazz.cast(new id_ixdanex_app_model_BitmapTempBase64RealmProxy());
            } else if (clazz.equals(AddedParticipantGroupDb.class)) {
                return clazz.cast(new id_ixdanex_app_model_AddedParticipantGroupDbRealmProxy());
            } else {
                // The exception comes from the base class. It is thrown after the context was set,
                // and the finally block still clears the context.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally runs on both return and exception. Otherwise a failed or
            // finished construction would leave this realm, row and column info in the context for
            // the next object created through it.
            objectContext.clear();
        }
    }

    /**
     * The set returned is the same shared instance each time, so a caller that changes it affects
     * every later caller.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

}
