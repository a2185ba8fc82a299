package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Realm module annotation on the mediator itself; this class maps every model class it knows to
 * its generated proxy, and any class left out here reaches the exception at the end.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Detached-copy dispatch: given a model object, it looks at the model's superclass and forwards
    // the copy request to the matching generated proxy, or throws when no proxy exists.
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The object passed in is expected to be a generated proxy, whose parent class is the
        // model class. An instance of the model class itself resolves to that model's parent
        // instead, which matches no branch unless that parent is listed. A null argument fails
        // here with a NullPointerException before any branch runs.
        Class clazz = realmObject.getClass().getSuperclass();

        // Each test is exact class equality, not assignability, so a model that extends another
        // listed model still reaches only its own branch. Branch order therefore never changes the
        // result; it only sets how many comparisons run, at most one per listed model.
        if (clazz.equals(id.ixdanex.app.model.subscription.UserDb.SubscriptionResultDb.class)) {
            // The root copy always starts at depth 0 and maxDepth is passed through unchanged, so
            // the proxy measures nesting from this object. The same cache map goes to every proxy
            // call; this method neither reads nor clears it. clazz is a raw Class, so cast returns
            // Object and still checks the copy against the model class at runtime; the unchecked
            // (E) cast is what the method-level warning suppression covers.
            return (E) clazz.cast(id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy.createDetachedCopy((id.ixdanex.app.model.subscription.UserDb.SubscriptionResultDb) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.subscription.UserDb.SubscriptionPackageDb.class)) {
            // Nested model classes are matched by their nested class, and the proxy name joins the
            // outer and inner names with underscores, as in UserDb.SubscriptionPackageDb to
            // UserDb_SubscriptionPackageDbRealmProxy.
            return (E) clazz.cast(id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.createDetachedCopy((id.ixdanex.app.model.subscription.UserDb.SubscriptionPackageDb) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.subscription.UserDb.SubcriptionTransactionDb.class)) {
            // Class and proxy names are used exactly as declared; renaming the model without
            // renaming both references here breaks compilation of this branch.
            return (E) clazz.cast(id_ixdanex_app_model_subscription_UserDb_SubcriptionTransactionDbRealmProxy.createDetachedCopy((id.ixdanex.app.model.subscription.UserDb.SubcriptionTransactionDb) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.subscription.UserDb.PlanTierDb.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_subscription_UserDb_PlanTierDbRealmProxy.createDetachedCopy((id.ixdanex.app.model.subscription.UserDb.PlanTierDb) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.schema.directory.DirectoryTransaction.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_schema_directory_DirectoryTransactionRealmProxy.createDetachedCopy((id.ixdanex.app.model.schema.directory.DirectoryTransaction) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.schema.RequestRegisterUserSchema.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_schema_RequestRegisterUserSchemaRealmProxy.createDetachedCopy((id.ixdanex.app.model.schema.RequestRegisterUserSchema) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.funding.UploadDocumentDb.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_funding_UploadDocumentDbRealmProxy.createDetachedCopy((id.ixdanex.app.model.funding.UploadDocumentDb) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.Version.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_VersionRealmProxy.createDetachedCopy((id.ixdanex.app.model.Version) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.UserStats.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_UserStatsRealmProxy.createDetachedCopy((id.ixdanex.app.model.UserStats) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.UserRegency.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_UserRegencyRealmProxy.createDetachedCopy((id.ixdanex.app.model.UserRegency) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.UserProfile.DetailCommodityUserChild.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_UserProfile_DetailCommodityUserChildRealmProxy.createDetachedCopy((id.ixdanex.app.model.UserProfile.DetailCommodityUserChild) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.UserProfile.CommodityUserChild.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_UserProfile_CommodityUserChildRealmProxy.createDetachedCopy((id.ixdanex.app.model.UserProfile.CommodityUserChild) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.UserAddress.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_UserAddressRealmProxy.createDetachedCopy((id.ixdanex.app.model.UserAddress) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.User.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_UserRealmProxy.createDetachedCopy((id.ixdanex.app.model.User) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.TokenAdditionalData.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_TokenAdditionalDataRealmProxy.createDetachedCopy((id.ixdanex.app.model.TokenAdditionalData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.Token.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_TokenRealmProxy.createDetachedCopy((id.ixdanex.app.model.Token) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.Thread.ThreadTypeDb.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_Thread_ThreadTypeDbRealmProxy.createDetachedCopy((id.ixdanex.app.model.Thread.ThreadTypeDb) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.Thread.ThreadTagDb.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_Thread_ThreadTagDbRealmProxy.createDetachedCopy((id.ixdanex.app.model.Thread.ThreadTagDb) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.StoreTypeMe.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_StoreTypeMeRealmProxy.createDetachedCopy((id.ixdanex.app.model.StoreTypeMe) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.StoreType.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_StoreTypeRealmProxy.createDetachedCopy((id.ixdanex.app.model.StoreType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.StoreStats.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_StoreStatsRealmProxy.createDetachedCopy((id.ixdanex.app.model.StoreStats) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.StoreShipping.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_StoreShippingRealmProxy.createDetachedCopy((id.ixdanex.app.model.StoreShipping) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.StoreProductPhoto.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_StoreProductPhotoRealmProxy.createDetachedCopy((id.ixdanex.app.model.StoreProductPhoto) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.StoreProduct.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_StoreProductRealmProxy.createDetachedCopy((id.ixdanex.app.model.StoreProduct) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.StorePhoto.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_StorePhotoRealmProxy.createDetachedCopy((id.ixdanex.app.model.StorePhoto) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.StoreBadgeMe.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_StoreBadgeMeRealmProxy.createDetachedCopy((id.ixdanex.app.model.StoreBadgeMe) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.StoreBadge.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_StoreBadgeRealmProxy.createDetachedCopy((id.ixdanex.app.model.StoreBadge) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.StoreAddress.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_StoreAddressRealmProxy.createDetachedCopy((id.ixdanex.app.model.StoreAddress) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.Store.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_StoreRealmProxy.createDetachedCopy((id.ixdanex.app.model.Store) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.ShippingPacket.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_ShippingPacketRealmProxy.createDetachedCopy((id.ixdanex.app.model.ShippingPacket) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.Shipping.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_ShippingRealmProxy.createDetachedCopy((id.ixdanex.app.model.Shipping) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.ResponseArea.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_ResponseAreaRealmProxy.createDetachedCopy((id.ixdanex.app.model.ResponseArea) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.RegencyInvestmentDB.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_RegencyInvestmentDBRealmProxy.createDetachedCopy((id.ixdanex.app.model.RegencyInvestmentDB) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.Regency.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_RegencyRealmProxy.createDetachedCopy((id.ixdanex.app.model.Regency) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.ProvinceStore.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_ProvinceStoreRealmProxy.createDetachedCopy((id.ixdanex.app.model.ProvinceStore) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.Province.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_ProvinceRealmProxy.createDetachedCopy((id.ixdanex.app.model.Province) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.PhotoProfile.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_PhotoProfileRealmProxy.createDetachedCopy((id.ixdanex.app.model.PhotoProfile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.MentionUserSpyDb.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_MentionUserSpyDbRealmProxy.createDetachedCopy((id.ixdanex.app.model.MentionUserSpyDb) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.LocalDbValidation.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_LocalDbValidationRealmProxy.createDetachedCopy((id.ixdanex.app.model.LocalDbValidation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.ListenerDb.TimelineUpdatedListenerDb.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_ListenerDb_TimelineUpdatedListenerDbRealmProxy.createDetachedCopy((id.ixdanex.app.model.ListenerDb.TimelineUpdatedListenerDb) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.ListenerDb.ForumUpdatedListenerDb.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_ListenerDb_ForumUpdatedListenerDbRealmProxy.createDetachedCopy((id.ixdanex.app.model.ListenerDb.ForumUpdatedListenerDb) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.InterestUser.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_InterestUserRealmProxy.createDetachedCopy((id.ixdanex.app.model.InterestUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.FcmToken.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_FcmTokenRealmProxy.createDetachedCopy((id.ixdanex.app.model.FcmToken) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.District.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_DistrictRealmProxy.createDetachedCopy((id.ixdanex.app.model.District) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.DetailInterestUser.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_DetailInterestUserRealmProxy.createDetachedCopy((id.ixdanex.app.model.DetailInterestUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.DetailCommodityUser.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_DetailCommodityUserRealmProxy.createDetachedCopy((id.ixdanex.app.model.DetailCommodityUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.DetailCommodityRole.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_DetailCommodityRoleRealmProxy.createDetachedCopy((id.ixdanex.app.model.DetailCommodityRole) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.ContentThreadDB.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_ContentThreadDBRealmProxy.createDetachedCopy((id.ixdanex.app.model.ContentThreadDB) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.CommodityUser.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_CommodityUserRealmProxy.createDetachedCopy((id.ixdanex.app.model.CommodityUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.CommodityRole.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_CommodityRoleRealmProxy.createDetachedCopy((id.ixdanex.app.model.CommodityRole) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.CategoryInvestmentDB.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_CategoryInvestmentDBRealmProxy.createDetachedCopy((id.ixdanex.app.model.CategoryInvestmentDB) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.CategoryDB.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_CategoryDBRealmProxy.createDetachedCopy((id.ixdanex.app.model.CategoryDB) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.BitmapTempBase64Store.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_BitmapTempBase64StoreRealmProxy.createDetachedCopy((id.ixdanex.app.model.BitmapTempBase64Store) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.BitmapTempBase64Editable.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_BitmapTempBase64EditableRealmProxy.createDetachedCopy((id.ixdanex.app.model.BitmapTempBase64Editable) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.BitmapTempBase64Deleted.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxy.createDetachedCopy((id.ixdanex.app.model.BitmapTempBase64Deleted) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.BitmapTempBase64.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_BitmapTempBase64RealmProxy.createDetachedCopy((id.ixdanex.app.model.BitmapTempBase64) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.AddedParticipantGroupDb.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_AddedParticipantGroupDbRealmProxy.createDetachedCopy((id.ixdanex.app.model.AddedParticipantGroupDb) realmObject, 0, maxDepth, cache));
        } else {
            // getMissingProxyClassException returns the exception rather than throwing it, so the
            // throw here is required; without it control would leave the if chain with no return
            // value.
            throw getMissingProxyClassException(clazz);
        }
    }

}
