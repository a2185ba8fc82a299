package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * The annotation marks this class as a module. The branches below are the full set of model
 * classes it can store, so a model left out of the chain ends up at the exception at the end.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Finds the proxy for a model's concrete class and delegates the
    // insert-or-update call to that proxy.
    @Override
    @SuppressWarnings("unchecked")
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // A managed object is an instance of a proxy subclass that implements RealmObjectProxy, so
        // its own class would match none of the branches. Stepping up one level to the superclass
        // gives back the model class. An unmanaged object already has the model class and is used
        // as is. Only one level is climbed, so each proxy has to extend its model class directly.
        // A null obj fails the instanceof test and then throws NullPointerException on getClass(),
        // before any proxy is reached.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());
        // Matching uses equals on Class objects, not instanceof, so each branch accepts exactly
        // one class. A subclass of a listed model matches nothing and ends at the exception.
        // Because no two branches can match the same class, the order of the chain only changes
        // how many comparisons run, not which proxy is chosen. With 57 branches, an object of the
        // last listed model costs 57 equals calls before it is dispatched.
        if (clazz.equals(id.ixdanex.app.model.subscription.UserDb.SubscriptionResultDb.class)) {
            // The cast cannot fail because the class was just matched exactly. The realm and cache
            // are handed on unchanged. This method neither reads nor writes the cache, and the
            // long it returns is whatever the chosen proxy returns.
            return id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.subscription.UserDb.SubscriptionResultDb) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.subscription.UserDb.SubscriptionPackageDb.class)) {
            return id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.subscription.UserDb.SubscriptionPackageDb) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.subscription.UserDb.SubcriptionTransactionDb.class)) {
            return id_ixdanex_app_model_subscription_UserDb_SubcriptionTransactionDbRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.subscription.UserDb.SubcriptionTransactionDb) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.subscription.UserDb.PlanTierDb.class)) {
            return id_ixdanex_app_model_subscription_UserDb_PlanTierDbRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.subscription.UserDb.PlanTierDb) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.schema.directory.DirectoryTransaction.class)) {
            return id_ixdanex_app_model_schema_directory_DirectoryTransactionRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.schema.directory.DirectoryTransaction) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.schema.RequestRegisterUserSchema.class)) {
            return id_ixdanex_app_model_schema_RequestRegisterUserSchemaRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.schema.RequestRegisterUserSchema) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.funding.UploadDocumentDb.class)) {
            return id_ixdanex_app_model_funding_UploadDocumentDbRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.funding.UploadDocumentDb) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.Version.class)) {
            return id_ixdanex_app_model_VersionRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.Version) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.UserStats.class)) {
            return id_ixdanex_app_model_UserStatsRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.UserStats) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.UserRegency.class)) {
            return id_ixdanex_app_model_UserRegencyRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.UserRegency) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.UserProfile.DetailCommodityUserChild.class)) {
            // A nested model class is a distinct class with its own proxy, so it needs its own
            // branch. A branch for an enclosing class would not match it.
            return id_ixdanex_app_model_UserProfile_DetailCommodityUserChildRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.UserProfile.DetailCommodityUserChild) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.UserProfile.CommodityUserChild.class)) {
            return id_ixdanex_app_model_UserProfile_CommodityUserChildRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.UserProfile.CommodityUserChild) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.UserAddress.class)) {
            return id_ixdanex_app_model_UserAddressRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.UserAddress) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.User.class)) {
            return id_ixdanex_app_model_UserRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.User) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.TokenAdditionalData.class)) {
            return id_ixdanex_app_model_TokenAdditionalDataRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.TokenAdditionalData) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.Token.class)) {
            return id_ixdanex_app_model_TokenRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.Token) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.Thread.ThreadTypeDb.class)) {
            return id_ixdanex_app_model_Thread_ThreadTypeDbRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.Thread.ThreadTypeDb) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.Thread.ThreadTagDb.class)) {
            return id_ixdanex_app_model_Thread_ThreadTagDbRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.Thread.ThreadTagDb) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.StoreTypeMe.class)) {
            return id_ixdanex_app_model_StoreTypeMeRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.StoreTypeMe) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.StoreType.class)) {
            return id_ixdanex_app_model_StoreTypeRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.StoreType) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.StoreStats.class)) {
            return id_ixdanex_app_model_StoreStatsRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.StoreStats) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.StoreShipping.class)) {
            return id_ixdanex_app_model_StoreShippingRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.StoreShipping) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.StoreProductPhoto.class)) {
            return id_ixdanex_app_model_StoreProductPhotoRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.StoreProductPhoto) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.StoreProduct.class)) {
            return id_ixdanex_app_model_StoreProductRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.StoreProduct) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.StorePhoto.class)) {
            return id_ixdanex_app_model_StorePhotoRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.StorePhoto) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.StoreBadgeMe.class)) {
            return id_ixdanex_app_model_StoreBadgeMeRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.StoreBadgeMe) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.StoreBadge.class)) {
            return id_ixdanex_app_model_StoreBadgeRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.StoreBadge) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.StoreAddress.class)) {
            return id_ixdanex_app_model_StoreAddressRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.StoreAddress) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.Store.class)) {
            return id_ixdanex_app_model_StoreRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.Store) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.ShippingPacket.class)) {
            return id_ixdanex_app_model_ShippingPacketRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.ShippingPacket) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.Shipping.class)) {
            return id_ixdanex_app_model_ShippingRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.Shipping) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.ResponseArea.class)) {
            return id_ixdanex_app_model_ResponseAreaRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.ResponseArea) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.RegencyInvestmentDB.class)) {
            return id_ixdanex_app_model_RegencyInvestmentDBRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.RegencyInvestmentDB) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.Regency.class)) {
            return id_ixdanex_app_model_RegencyRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.Regency) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.ProvinceStore.class)) {
            return id_ixdanex_app_model_ProvinceStoreRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.ProvinceStore) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.Province.class)) {
            return id_ixdanex_app_model_ProvinceRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.Province) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.PhotoProfile.class)) {
            return id_ixdanex_app_model_PhotoProfileRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.PhotoProfile) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.MentionUserSpyDb.class)) {
            return id_ixdanex_app_model_MentionUserSpyDbRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.MentionUserSpyDb) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.LocalDbValidation.class)) {
            return id_ixdanex_app_model_LocalDbValidationRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.LocalDbValidation) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.ListenerDb.TimelineUpdatedListenerDb.class)) {
            return id_ixdanex_app_model_ListenerDb_TimelineUpdatedListenerDbRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.ListenerDb.TimelineUpdatedListenerDb) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.ListenerDb.ForumUpdatedListenerDb.class)) {
            return id_ixdanex_app_model_ListenerDb_ForumUpdatedListenerDbRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.ListenerDb.ForumUpdatedListenerDb) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.InterestUser.class)) {
            return id_ixdanex_app_model_InterestUserRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.InterestUser) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.FcmToken.class)) {
            return id_ixdanex_app_model_FcmTokenRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.FcmToken) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.District.class)) {
            return id_ixdanex_app_model_DistrictRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.District) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.DetailInterestUser.class)) {
            return id_ixdanex_app_model_DetailInterestUserRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.DetailInterestUser) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.DetailCommodityUser.class)) {
            return id_ixdanex_app_model_DetailCommodityUserRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.DetailCommodityUser) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.DetailCommodityRole.class)) {
            return id_ixdanex_app_model_DetailCommodityRoleRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.DetailCommodityRole) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.ContentThreadDB.class)) {
            return id_ixdanex_app_model_ContentThreadDBRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.ContentThreadDB) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.CommodityUser.class)) {
            return id_ixdanex_app_model_CommodityUserRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.CommodityUser) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.CommodityRole.class)) {
            return id_ixdanex_app_model_CommodityRoleRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.CommodityRole) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.CategoryInvestmentDB.class)) {
            return id_ixdanex_app_model_CategoryInvestmentDBRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.CategoryInvestmentDB) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.CategoryDB.class)) {
            return id_ixdanex_app_model_CategoryDBRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.CategoryDB) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.BitmapTempBase64Store.class)) {
            return id_ixdanex_app_model_BitmapTempBase64StoreRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.BitmapTempBase64Store) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.BitmapTempBase64Editable.class)) {
            return id_ixdanex_app_model_BitmapTempBase64EditableRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.BitmapTempBase64Editable) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.BitmapTempBase64Deleted.class)) {
            return id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.BitmapTempBase64Deleted) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.BitmapTempBase64.class)) {
            return id_ixdanex_app_model_BitmapTempBase64RealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.BitmapTempBase64) obj, cache);
        } else if (clazz.equals(id.ixdanex.app.model.AddedParticipantGroupDb.class)) {
            return id_ixdanex_app_model_AddedParticipantGroupDbRealmProxy.insertOrUpdate(realm, (id.ixdanex.app.model.AddedParticipantGroupDb) obj, cache);
        } else {
            // Reached for any class without a branch here, including subclasses of listed models.
            // The exception built by getMissingProxyClassException is thrown rather than returned,
            // so callers never receive a fallback row value.
            throw getMissingProxyClassException(clazz);
        }
    }

}
