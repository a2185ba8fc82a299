package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data model mediator that links all Realm model classes together. This is used internally by Realm
 * to resolve classes when needed.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Routes a JSON object to the proxy of exactly one model class and returns that proxy's result
     * typed as E. The update flag and the realm pass through unchanged, so what update does is
     * decided by the proxy, not here. A JSONException raised by a proxy leaves this method as is.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // This runs before any branch, so no proxy is reached with a class that fails this check,
        // and the realm is not touched for it.
        checkClass(clazz);

        // Class.equals is an exact match, not isAssignableFrom. A subclass of a listed model, or
        // any other class, matches no branch and reaches the exception at the end. Each class
        // appears in only one branch, so the order of the branches does not change the result. For
        // a nested model such as UserDb.SubscriptionResultDb, the proxy name is the full dotted
        // name with the dots turned into underscores and RealmProxy added to the end.
        if (clazz.equals(id.ixdanex.app.model.subscription.UserDb.SubscriptionResultDb.class)) {
            // The proxy returns a value whose static type is not E. Calling clazz.cast checks it
            // against the requested class at runtime, so a mismatch throws ClassCastException here
            // instead of later at the caller. A null result passes through the cast as null.
            return clazz.cast(id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.subscription.UserDb.SubscriptionPackageDb.class)) {
            return clazz.cast(id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.subscription.UserDb.SubcriptionTransactionDb.class)) {
            return clazz.cast(id_ixdanex_app_model_subscription_UserDb_SubcriptionTransactionDbRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.subscription.UserDb.PlanTierDb.class)) {
            return clazz.cast(id_ixdanex_app_model_subscription_UserDb_PlanTierDbRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.schema.directory.DirectoryTransaction.class)) {
            return clazz.cast(id_ixdanex_app_model_schema_directory_DirectoryTransactionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.schema.RequestRegisterUserSchema.class)) {
            return clazz.cast(id_ixdanex_app_model_schema_RequestRegisterUserSchemaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.funding.UploadDocumentDb.class)) {
            return clazz.cast(id_ixdanex_app_model_funding_UploadDocumentDbRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.Version.class)) {
            return clazz.cast(id_ixdanex_app_model_VersionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.UserStats.class)) {
            return clazz.cast(id_ixdanex_app_model_UserStatsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.UserRegency.class)) {
            return clazz.cast(id_ixdanex_app_model_UserRegencyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.UserProfile.DetailCommodityUserChild.class)) {
            return clazz.cast(id_ixdanex_app_model_UserProfile_DetailCommodityUserChildRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.UserProfile.CommodityUserChild.class)) {
            return clazz.cast(id_ixdanex_app_model_UserProfile_CommodityUserChildRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.UserAddress.class)) {
            return clazz.cast(id_ixdanex_app_model_UserAddressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.User.class)) {
            return clazz.cast(id_ixdanex_app_model_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.TokenAdditionalData.class)) {
            return clazz.cast(id_ixdanex_app_model_TokenAdditionalDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.Token.class)) {
            return clazz.cast(id_ixdanex_app_model_TokenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.Thread.ThreadTypeDb.class)) {
            return clazz.cast(id_ixdanex_app_model_Thread_ThreadTypeDbRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.Thread.ThreadTagDb.class)) {
            return clazz.cast(id_ixdanex_app_model_Thread_ThreadTagDbRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.StoreTypeMe.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreTypeMeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.StoreType.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.StoreStats.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreStatsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.StoreShipping.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreShippingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.StoreProductPhoto.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreProductPhotoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.StoreProduct.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.StorePhoto.class)) {
            return clazz.cast(id_ixdanex_app_model_StorePhotoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.StoreBadgeMe.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreBadgeMeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.StoreBadge.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreBadgeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.StoreAddress.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreAddressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.Store.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.ShippingPacket.class)) {
            return clazz.cast(id_ixdanex_app_model_ShippingPacketRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.Shipping.class)) {
            return clazz.cast(id_ixdanex_app_model_ShippingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.ResponseArea.class)) {
            return clazz.cast(id_ixdanex_app_model_ResponseAreaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.RegencyInvestmentDB.class)) {
            return clazz.cast(id_ixdanex_app_model_RegencyInvestmentDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.Regency.class)) {
            return clazz.cast(id_ixdanex_app_model_RegencyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.ProvinceStore.class)) {
            return clazz.cast(id_ixdanex_app_model_ProvinceStoreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.Province.class)) {
            return clazz.cast(id_ixdanex_app_model_ProvinceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.PhotoProfile.class)) {
            return clazz.cast(id_ixdanex_app_model_PhotoProfileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.MentionUserSpyDb.class)) {
            return clazz.cast(id_ixdanex_app_model_MentionUserSpyDbRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.LocalDbValidation.class)) {
            return clazz.cast(id_ixdanex_app_model_LocalDbValidationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.ListenerDb.TimelineUpdatedListenerDb.class)) {
            return clazz.cast(id_ixdanex_app_model_ListenerDb_TimelineUpdatedListenerDbRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.ListenerDb.ForumUpdatedListenerDb.class)) {
            return clazz.cast(id_ixdanex_app_model_ListenerDb_ForumUpdatedListenerDbRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.InterestUser.class)) {
            return clazz.cast(id_ixdanex_app_model_InterestUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.FcmToken.class)) {
            return clazz.cast(id_ixdanex_app_model_FcmTokenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.District.class)) {
            return clazz.cast(id_ixdanex_app_model_DistrictRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.DetailInterestUser.class)) {
            return clazz.cast(id_ixdanex_app_model_DetailInterestUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.DetailCommodityUser.class)) {
            return clazz.cast(id_ixdanex_app_model_DetailCommodityUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.DetailCommodityRole.class)) {
            return clazz.cast(id_ixdanex_app_model_DetailCommodityRoleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.ContentThreadDB.class)) {
            return clazz.cast(id_ixdanex_app_model_ContentThreadDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.CommodityUser.class)) {
            return clazz.cast(id_ixdanex_app_model_CommodityUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.CommodityRole.class)) {
            return clazz.cast(id_ixdanex_app_model_CommodityRoleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.CategoryInvestmentDB.class)) {
            return clazz.cast(id_ixdanex_app_model_CategoryInvestmentDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.CategoryDB.class)) {
            return clazz.cast(id_ixdanex_app_model_CategoryDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.BitmapTempBase64Store.class)) {
            return clazz.cast(id_ixdanex_app_model_BitmapTempBase64StoreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.BitmapTempBase64Editable.class)) {
            return clazz.cast(id_ixdanex_app_model_BitmapTempBase64EditableRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.BitmapTempBase64Deleted.class)) {
            return clazz.cast(id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.BitmapTempBase64.class)) {
            return clazz.cast(id_ixdanex_app_model_BitmapTempBase64RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.ixdanex.app.model.AddedParticipantGroupDb.class)) {
            return clazz.cast(id_ixdanex_app_model_AddedParticipantGroupDbRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // getMissingProxyClassException builds the exception object and this line throws it,
            // so the method never returns normally for an unlisted class.
            throw getMissingProxyClassException(clazz);
        }
    }
}
