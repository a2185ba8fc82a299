package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Mediator that routes model objects to their generated proxy classes.
 */
@io.realm.annotations.RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Routes an object to the static insert of its generated proxy class and returns that call's
     * result unchanged. The cache map is passed through as is, so every proxy call within one
     * insert shares it. A null object throws NullPointerException at getClass(), before any branch
     * is tried.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Managed objects are proxies, so the model class is their superclass
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // The match uses exact class equality, not assignability, so a plain subclass of a listed
        // model matches no branch. Each class can match at most one branch, so the order of the
        // branches does not change which proxy runs. Every class is written fully qualified so
        // that model names such as Thread or Version cannot clash with java.lang types or with
        // each other.
        if (clazz.equals(id.ixdanex.app.model.subscription.UserDb.SubscriptionResultDb.class)) {
            // The cast cannot fail here. The object is either an instance of this exact class or a
            // proxy whose superclass is this class. Every branch below follows the same pattern.
            return id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy.insert(realm, (id.ixdanex.app.model.subscription.UserDb.SubscriptionResultDb) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.subscription.UserDb.SubscriptionPackageDb.class)) {
            return id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.insert(realm, (id.ixdanex.app.model.subscription.UserDb.SubscriptionPackageDb) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.subscription.UserDb.SubcriptionTransactionDb.class)) {
            // The class and proxy names are spelled exactly as declared. A branch matches only
            // when the class literal names the same class as the model.
            return id_ixdanex_app_model_subscription_UserDb_SubcriptionTransactionDbRealmProxy.insert(realm, (id.ixdanex.app.model.subscription.UserDb.SubcriptionTransactionDb) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.subscription.UserDb.PlanTierDb.class)) {
            return id_ixdanex_app_model_subscription_UserDb_PlanTierDbRealmProxy.insert(realm, (id.ixdanex.app.model.subscription.UserDb.PlanTierDb) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.schema.directory.DirectoryTransaction.class)) {
            return id_ixdanex_app_model_schema_directory_DirectoryTransactionRealmProxy.insert(realm, (id.ixdanex.app.model.schema.directory.DirectoryTransaction) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.schema.RequestRegisterUserSchema.class)) {
            return id_ixdanex_app_model_schema_RequestRegisterUserSchemaRealmProxy.insert(realm, (id.ixdanex.app.model.schema.RequestRegisterUserSchema) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.funding.UploadDocumentDb.class)) {
            return id_ixdanex_app_model_funding_UploadDocumentDbRealmProxy.insert(realm, (id.ixdanex.app.model.funding.UploadDocumentDb) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.Version.class)) {
            return id_ixdanex_app_model_VersionRealmProxy.insert(realm, (id.ixdanex.app.model.Version) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.UserStats.class)) {
            return id_ixdanex_app_model_UserStatsRealmProxy.insert(realm, (id.ixdanex.app.model.UserStats) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.UserRegency.class)) {
            return id_ixdanex_app_model_UserRegencyRealmProxy.insert(realm, (id.ixdanex.app.model.UserRegency) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.UserProfile.DetailCommodityUserChild.class)) {
            // Nested classes are distinct from their enclosing class.
            // UserProfile.DetailCommodityUserChild and the top-level DetailCommodityUser each need
            // their own branch, and neither matches the other.
            return id_ixdanex_app_model_UserProfile_DetailCommodityUserChildRealmProxy.insert(realm, (id.ixdanex.app.model.UserProfile.DetailCommodityUserChild) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.UserProfile.CommodityUserChild.class)) {
            return id_ixdanex_app_model_UserProfile_CommodityUserChildRealmProxy.insert(realm, (id.ixdanex.app.model.UserProfile.CommodityUserChild) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.UserAddress.class)) {
            return id_ixdanex_app_model_UserAddressRealmProxy.insert(realm, (id.ixdanex.app.model.UserAddress) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.User.class)) {
            return id_ixdanex_app_model_UserRealmProxy.insert(realm, (id.ixdanex.app.model.User) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.TokenAdditionalData.class)) {
            return id_ixdanex_app_model_TokenAdditionalDataRealmProxy.insert(realm, (id.ixdanex.app.model.TokenAdditionalData) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.Token.class)) {
            return id_ixdanex_app_model_TokenRealmProxy.insert(realm, (id.ixdanex.app.model.Token) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.Thread.ThreadTypeDb.class)) {
            // Thread here is the model package's own class, not java.lang.Thread. ThreadTypeDb and
            // ThreadTagDb are separate nested model classes, and each has its own proxy.
            return id_ixdanex_app_model_Thread_ThreadTypeDbRealmProxy.insert(realm, (id.ixdanex.app.model.Thread.ThreadTypeDb) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.Thread.ThreadTagDb.class)) {
            return id_ixdanex_app_model_Thread_ThreadTagDbRealmProxy.insert(realm, (id.ixdanex.app.model.Thread.ThreadTagDb) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.StoreTypeMe.class)) {
            return id_ixdanex_app_model_StoreTypeMeRealmProxy.insert(realm, (id.ixdanex.app.model.StoreTypeMe) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.StoreType.class)) {
            return id_ixdanex_app_model_StoreTypeRealmProxy.insert(realm, (id.ixdanex.app.model.StoreType) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.StoreStats.class)) {
            return id_ixdanex_app_model_StoreStatsRealmProxy.insert(realm, (id.ixdanex.app.model.StoreStats) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.StoreShipping.class)) {
            return id_ixdanex_app_model_StoreShippingRealmProxy.insert(realm, (id.ixdanex.app.model.StoreShipping) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.StoreProductPhoto.class)) {
            return id_ixdanex_app_model_StoreProductPhotoRealmProxy.insert(realm, (id.ixdanex.app.model.StoreProductPhoto) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.StoreProduct.class)) {
            return id_ixdanex_app_model_StoreProductRealmProxy.insert(realm, (id.ixdanex.app.model.StoreProduct) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.StorePhoto.class)) {
            return id_ixdanex_app_model_StorePhotoRealmProxy.insert(realm, (id.ixdanex.app.model.StorePhoto) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.StoreBadgeMe.class)) {
            return id_ixdanex_app_model_StoreBadgeMeRealmProxy.insert(realm, (id.ixdanex.app.model.StoreBadgeMe) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.StoreBadge.class)) {
            return id_ixdanex_app_model_StoreBadgeRealmProxy.insert(realm, (id.ixdanex.app.model.StoreBadge) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.StoreAddress.class)) {
            return id_ixdanex_app_model_StoreAddressRealmProxy.insert(realm, (id.ixdanex.app.model.StoreAddress) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.Store.class)) {
            return id_ixdanex_app_model_StoreRealmProxy.insert(realm, (id.ixdanex.app.model.Store) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.ShippingPacket.class)) {
            return id_ixdanex_app_model_ShippingPacketRealmProxy.insert(realm, (id.ixdanex.app.model.ShippingPacket) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.Shipping.class)) {
            return id_ixdanex_app_model_ShippingRealmProxy.insert(realm, (id.ixdanex.app.model.Shipping) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.ResponseArea.class)) {
            return id_ixdanex_app_model_ResponseAreaRealmProxy.insert(realm, (id.ixdanex.app.model.ResponseArea) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.RegencyInvestmentDB.class)) {
            return id_ixdanex_app_model_RegencyInvestmentDBRealmProxy.insert(realm, (id.ixdanex.app.model.RegencyInvestmentDB) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.Regency.class)) {
            return id_ixdanex_app_model_RegencyRealmProxy.insert(realm, (id.ixdanex.app.model.Regency) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.ProvinceStore.class)) {
            return id_ixdanex_app_model_ProvinceStoreRealmProxy.insert(realm, (id.ixdanex.app.model.ProvinceStore) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.Province.class)) {
            return id_ixdanex_app_model_ProvinceRealmProxy.insert(realm, (id.ixdanex.app.model.Province) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.PhotoProfile.class)) {
            return id_ixdanex_app_model_PhotoProfileRealmProxy.insert(realm, (id.ixdanex.app.model.PhotoProfile) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.MentionUserSpyDb.class)) {
            return id_ixdanex_app_model_MentionUserSpyDbRealmProxy.insert(realm, (id.ixdanex.app.model.MentionUserSpyDb) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.LocalDbValidation.class)) {
            return id_ixdanex_app_model_LocalDbValidationRealmProxy.insert(realm, (id.ixdanex.app.model.LocalDbValidation) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.ListenerDb.TimelineUpdatedListenerDb.class)) {
            // TimelineUpdatedListenerDb and ForumUpdatedListenerDb are nested in ListenerDb. Only
            // these nested classes have branches, so an instance of the enclosing type falls
            // through to the exception.
            return id_ixdanex_app_model_ListenerDb_TimelineUpdatedListenerDbRealmProxy.insert(realm, (id.ixdanex.app.model.ListenerDb.TimelineUpdatedListenerDb) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.ListenerDb.ForumUpdatedListenerDb.class)) {
            return id_ixdanex_app_model_ListenerDb_ForumUpdatedListenerDbRealmProxy.insert(realm, (id.ixdanex.app.model.ListenerDb.ForumUpdatedListenerDb) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.InterestUser.class)) {
            return id_ixdanex_app_model_InterestUserRealmProxy.insert(realm, (id.ixdanex.app.model.InterestUser) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.FcmToken.class)) {
            return id_ixdanex_app_model_FcmTokenRealmProxy.insert(realm, (id.ixdanex.app.model.FcmToken) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.District.class)) {
            return id_ixdanex_app_model_DistrictRealmProxy.insert(realm, (id.ixdanex.app.model.District) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.DetailInterestUser.class)) {
            return id_ixdanex_app_model_DetailInterestUserRealmProxy.insert(realm, (id.ixdanex.app.model.DetailInterestUser) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.DetailCommodityUser.class)) {
            return id_ixdanex_app_model_DetailCommodityUserRealmProxy.insert(realm, (id.ixdanex.app.model.DetailCommodityUser) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.DetailCommodityRole.class)) {
            return id_ixdanex_app_model_DetailCommodityRoleRealmProxy.insert(realm, (id.ixdanex.app.model.DetailCommodityRole) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.ContentThreadDB.class)) {
            return id_ixdanex_app_model_ContentThreadDBRealmProxy.insert(realm, (id.ixdanex.app.model.ContentThreadDB) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.CommodityUser.class)) {
            return id_ixdanex_app_model_CommodityUserRealmProxy.insert(realm, (id.ixdanex.app.model.CommodityUser) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.CommodityRole.class)) {
            return id_ixdanex_app_model_CommodityRoleRealmProxy.insert(realm, (id.ixdanex.app.model.CommodityRole) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.CategoryInvestmentDB.class)) {
            return id_ixdanex_app_model_CategoryInvestmentDBRealmProxy.insert(realm, (id.ixdanex.app.model.CategoryInvestmentDB) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.CategoryDB.class)) {
            return id_ixdanex_app_model_CategoryDBRealmProxy.insert(realm, (id.ixdanex.app.model.CategoryDB) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.BitmapTempBase64Store.class)) {
            return id_ixdanex_app_model_BitmapTempBase64StoreRealmProxy.insert(realm, (id.ixdanex.app.model.BitmapTempBase64Store) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.BitmapTempBase64Editable.class)) {
            return id_ixdanex_app_model_BitmapTempBase64EditableRealmProxy.insert(realm, (id.ixdanex.app.model.BitmapTempBase64Editable) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.BitmapTempBase64Deleted.class)) {
            return id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxy.insert(realm, (id.ixdanex.app.model.BitmapTempBase64Deleted) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.BitmapTempBase64.class)) {
            // BitmapTempBase64 and its Store, Editable and Deleted variants are separate classes,
            // each checked by equality. A variant therefore never reaches this base branch even if
            // it extends it.
            return id_ixdanex_app_model_BitmapTempBase64RealmProxy.insert(realm, (id.ixdanex.app.model.BitmapTempBase64) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.AddedParticipantGroupDb.class)) {
            return id_ixdanex_app_model_AddedParticipantGroupDbRealmProxy.insert(realm, (id.ixdanex.app.model.AddedParticipantGroupDb) object, cache);
        } else {
            // Reached for any class without a branch above. That includes a new model with no
            // branch added here, a subclass of a listed model, and a proxy whose superclass is not
            // listed. Nothing is written in that case, and the exception from
            // getMissingProxyClassException is thrown to the caller.
            throw getMissingProxyClassException(clazz);
        }
    }

}
