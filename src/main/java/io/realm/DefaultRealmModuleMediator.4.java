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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;
import java.util.Set;

/**
 * Routes copy-or-update requests for each model type to the proxy that handles that type.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Copies an unmanaged object into the Realm, or updates the stored row when update is true, by
     * handing it to the generated proxy for its model class. The update flag, the cache map and
     * the import flags are passed on unchanged, so every proxy works with the caller's own map and
     * flags. A null object fails with a NullPointerException on the next line, because the
     * instanceof test is false for null and getClass() is then called on it. The returned object
     * is cast to E, so the caller gets back the same model type it passed in.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is an instance of a generated proxy subclass, so its runtime class is
        // the proxy and not the model. Taking the superclass turns it back into the model class
        // that the branches below compare against. Without this step, every managed object would
        // match no branch and would end in the missing-proxy exception. An unmanaged object is
        // already of its model class and is used as it is.
        Class<E> clazz = (Class<E>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());

        // Classes are matched with equals and not with instanceof. A subclass of a listed model
        // therefore matches no branch, and reordering the branches cannot change which branch
        // wins. Each branch must keep three things in step: the class literal, the proxy class and
        // that proxy's ColumnInfo type. If getColumnInfo is asked for one class and the result is
        // cast to another proxy's ColumnInfo, the cast throws ClassCastException.
        if (clazz.equals(SubscriptionResultDb.class)) {
            // Proxy names follow the model's import path with the dots replaced by underscores and
            // "RealmProxy" added. For example,
            // id.ixdanex.app.model.subscription.UserDb.SubscriptionResultDb gives
            // id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy.
            return clazz.cast(id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy.SubscriptionResultDbColumnInfo) realm.getSchema().getColumnInfo(SubscriptionResultDb.class), (SubscriptionResultDb) object, update, cache, flags));
        }
        else if (clazz.equals(SubscriptionPackageDb.class)) {
            return clazz.cast(id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.SubscriptionPackageDbColumnInfo) realm.getSchema().getColumnInfo(SubscriptionPackageDb.class), (SubscriptionPackageDb) object, update, cache, flags));
        }
        else if (clazz.equals(SubcriptionTransactionDb.class)) {
            // The name SubcriptionTransactionDb is written the same way in the import, the class
            // literal, the proxy name and the ColumnInfo name. If any one of them is renamed, all
            // of them must change together.
            return clazz.cast(id_ixdanex_app_model_subscription_UserDb_SubcriptionTransactionDbRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_subscription_UserDb_SubcriptionTransactionDbRealmProxy.SubcriptionTransactionDbColumnInfo) realm.getSchema().getColumnInfo(SubcriptionTransactionDb.class), (SubcriptionTransactionDb) object, update, cache, flags));
        }
        else if (clazz.equals(PlanTierDb.class)) {
            return clazz.cast(id_ixdanex_app_model_subscription_UserDb_PlanTierDbRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_subscription_UserDb_PlanTierDbRealmProxy.PlanTierDbColumnInfo) realm.getSchema().getColumnInfo(PlanTierDb.class), (PlanTierDb) object, update, cache, flags));
        }
        else if (clazz.equals(DirectoryTransaction.class)) {
            return clazz.cast(id_ixdanex_app_model_schema_directory_DirectoryTransactionRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_schema_directory_DirectoryTransactionRealmProxy.DirectoryTransactionColumnInfo) realm.getSchema().getColumnInfo(DirectoryTransaction.class), (DirectoryTransaction) object, update, cache, flags));
        }
        else if (clazz.equals(RequestRegisterUserSchema.class)) {
            return clazz.cast(id_ixdanex_app_model_schema_RequestRegisterUserSchemaRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_schema_RequestRegisterUserSchemaRealmProxy.RequestRegisterUserSchemaColumnInfo) realm.getSchema().getColumnInfo(RequestRegisterUserSchema.class), (RequestRegisterUserSchema) object, update, cache, flags));
        }
        else if (clazz.equals(UploadDocumentDb.class)) {
            return clazz.cast(id_ixdanex_app_model_funding_UploadDocumentDbRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_funding_UploadDocumentDbRealmProxy.UploadDocumentDbColumnInfo) realm.getSchema().getColumnInfo(UploadDocumentDb.class), (UploadDocumentDb) object, update, cache, flags));
        }
        else if (clazz.equals(Version.class)) {
            return clazz.cast(id_ixdanex_app_model_VersionRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_VersionRealmProxy.VersionColumnInfo) realm.getSchema().getColumnInfo(Version.class), (Version) object, update, cache, flags));
        }
        else if (clazz.equals(UserStats.class)) {
            return clazz.cast(id_ixdanex_app_model_UserStatsRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_UserStatsRealmProxy.UserStatsColumnInfo) realm.getSchema().getColumnInfo(UserStats.class), (UserStats) object, update, cache, flags));
        }
        else if (clazz.equals(UserRegency.class)) {
            return clazz.cast(id_ixdanex_app_model_UserRegencyRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_UserRegencyRealmProxy.UserRegencyColumnInfo) realm.getSchema().getColumnInfo(UserRegency.class), (UserRegency) object, update, cache, flags));
        }
        else if (clazz.equals(DetailCommodityUserChild.class)) {
            // The UserProfile segment of the import path appears in the proxy name as well, which
            // gives id_ixdanex_app_model_UserProfile_DetailCommodityUserChildRealmProxy.
            return clazz.cast(id_ixdanex_app_model_UserProfile_DetailCommodityUserChildRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_UserProfile_DetailCommodityUserChildRealmProxy.DetailCommodityUserChildColumnInfo) realm.getSchema().getColumnInfo(DetailCommodityUserChild.class), (DetailCommodityUserChild) object, update, cache, flags));
        }
        else if (clazz.equals(CommodityUserChild.class)) {
            return clazz.cast(id_ixdanex_app_model_UserProfile_CommodityUserChildRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_UserProfile_CommodityUserChildRealmProxy.CommodityUserChildColumnInfo) realm.getSchema().getColumnInfo(CommodityUserChild.class), (CommodityUserChild) object, update, cache, flags));
        }
        else if (clazz.equals(UserAddress.class)) {
            return clazz.cast(id_ixdanex_app_model_UserAddressRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_UserAddressRealmProxy.UserAddressColumnInfo) realm.getSchema().getColumnInfo(UserAddress.class), (UserAddress) object, update, cache, flags));
        }
        else if (clazz.equals(User.class)) {
            return clazz.cast(id_ixdanex_app_model_UserRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), (User) object, update, cache, flags));
        }
        else if (clazz.equals(TokenAdditionalData.class)) {
            return clazz.cast(id_ixdanex_app_model_TokenAdditionalDataRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_TokenAdditionalDataRealmProxy.TokenAdditionalDataColumnInfo) realm.getSchema().getColumnInfo(TokenAdditionalData.class), (TokenAdditionalData) object, update, cache, flags));
        }
        else if (clazz.equals(Token.class)) {
            return clazz.cast(id_ixdanex_app_model_TokenRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_TokenRealmProxy.TokenColumnInfo) realm.getSchema().getColumnInfo(Token.class), (Token) object, update, cache, flags));
        }
        else if (clazz.equals(ThreadTypeDb.class)) {
            return clazz.cast(id_ixdanex_app_model_Thread_ThreadTypeDbRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_Thread_ThreadTypeDbRealmProxy.ThreadTypeDbColumnInfo) realm.getSchema().getColumnInfo(ThreadTypeDb.class), (ThreadTypeDb) object, update, cache, flags));
        }
        else if (clazz.equals(ThreadTagDb.class)) {
            return clazz.cast(id_ixdanex_app_model_Thread_ThreadTagDbRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_Thread_ThreadTagDbRealmProxy.ThreadTagDbColumnInfo) realm.getSchema().getColumnInfo(ThreadTagDb.class), (ThreadTagDb) object, update, cache, flags));
        }
        else if (clazz.equals(StoreTypeMe.class)) {
            // StoreTypeMe and StoreType each have their own branch. Because the match is exact,
            // the shared name prefix never routes one type to the other's proxy.
            return clazz.cast(id_ixdanex_app_model_StoreTypeMeRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_StoreTypeMeRealmProxy.StoreTypeMeColumnInfo) realm.getSchema().getColumnInfo(StoreTypeMe.class), (StoreTypeMe) object, update, cache, flags));
        }
        else if (clazz.equals(StoreType.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreTypeRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_StoreTypeRealmProxy.StoreTypeColumnInfo) realm.getSchema().getColumnInfo(StoreType.class), (StoreType) object, update, cache, flags));
        }
        else if (clazz.equals(StoreStats.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreStatsRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_StoreStatsRealmProxy.StoreStatsColumnInfo) realm.getSchema().getColumnInfo(StoreStats.class), (StoreStats) object, update, cache, flags));
        }
        else if (clazz.equals(StoreShipping.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreShippingRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_StoreShippingRealmProxy.StoreShippingColumnInfo) realm.getSchema().getColumnInfo(StoreShipping.class), (StoreShipping) object, update, cache, flags));
        }
        else if (clazz.equals(StoreProductPhoto.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreProductPhotoRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_StoreProductPhotoRealmProxy.StoreProductPhotoColumnInfo) realm.getSchema().getColumnInfo(StoreProductPhoto.class), (StoreProductPhoto) object, update, cache, flags));
        }
        else if (clazz.equals(StoreProduct.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreProductRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_StoreProductRealmProxy.StoreProductColumnInfo) realm.getSchema().getColumnInfo(StoreProduct.class), (StoreProduct) object, update, cache, flags));
        }
        else if (clazz.equals(StorePhoto.class)) {
            return clazz.cast(id_ixdanex_app_model_StorePhotoRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_StorePhotoRealmProxy.StorePhotoColumnInfo) realm.getSchema().getColumnInfo(StorePhoto.class), (StorePhoto) object, update, cache, flags));
        }
        else if (clazz.equals(StoreBadgeMe.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreBadgeMeRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_StoreBadgeMeRealmProxy.StoreBadgeMeColumnInfo) realm.getSchema().getColumnInfo(StoreBadgeMe.class), (StoreBadgeMe) object, update, cache, flags));
        }
        else if (clazz.equals(StoreBadge.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreBadgeRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_StoreBadgeRealmProxy.StoreBadgeColumnInfo) realm.getSchema().getColumnInfo(StoreBadge.class), (StoreBadge) object, update, cache, flags));
        }
        else if (clazz.equals(StoreAddress.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreAddressRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_StoreAddressRealmProxy.StoreAddressColumnInfo) realm.getSchema().getColumnInfo(StoreAddress.class), (StoreAddress) object, update, cache, flags));
        }
        else if (clazz.equals(Store.class)) {
            return clazz.cast(id_ixdanex_app_model_StoreRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_StoreRealmProxy.StoreColumnInfo) realm.getSchema().getColumnInfo(Store.class), (Store) object, update, cache, flags));
        }
        else if (clazz.equals(ShippingPacket.class)) {
            return clazz.cast(id_ixdanex_app_model_ShippingPacketRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_ShippingPacketRealmProxy.ShippingPacketColumnInfo) realm.getSchema().getColumnInfo(ShippingPacket.class), (ShippingPacket) object, update, cache, flags));
        }
        else if (clazz.equals(Shipping.class)) {
            return clazz.cast(id_ixdanex_app_model_ShippingRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_ShippingRealmProxy.ShippingColumnInfo) realm.getSchema().getColumnInfo(Shipping.class), (Shipping) object, update, cache, flags));
        }
        else if (clazz.equals(ResponseArea.class)) {
            return clazz.cast(id_ixdanex_app_model_ResponseAreaRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_ResponseAreaRealmProxy.ResponseAreaColumnInfo) realm.getSchema().getColumnInfo(ResponseArea.class), (ResponseArea) object, update, cache, flags));
        }
        else if (clazz.equals(RegencyInvestmentDB.class)) {
            return clazz.cast(id_ixdanex_app_model_RegencyInvestmentDBRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_RegencyInvestmentDBRealmProxy.RegencyInvestmentDBColumnInfo) realm.getSchema().getColumnInfo(RegencyInvestmentDB.class), (RegencyInvestmentDB) object, update, cache, flags));
        }
        else if (clazz.equals(Regency.class)) {
            return clazz.cast(id_ixdanex_app_model_RegencyRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_RegencyRealmProxy.RegencyColumnInfo) realm.getSchema().getColumnInfo(Regency.class), (Regency) object, update, cache, flags));
        }
        else if (clazz.equals(ProvinceStore.class)) {
            return clazz.cast(id_ixdanex_app_model_ProvinceStoreRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_ProvinceStoreRealmProxy.ProvinceStoreColumnInfo) realm.getSchema().getColumnInfo(ProvinceStore.class), (ProvinceStore) object, update, cache, flags));
        }
        else if (clazz.equals(Province.class)) {
            return clazz.cast(id_ixdanex_app_model_ProvinceRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_ProvinceRealmProxy.ProvinceColumnInfo) realm.getSchema().getColumnInfo(Province.class), (Province) object, update, cache, flags));
        }
        else if (clazz.equals(PhotoProfile.class)) {
            return clazz.cast(id_ixdanex_app_model_PhotoProfileRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_PhotoProfileRealmProxy.PhotoProfileColumnInfo) realm.getSchema().getColumnInfo(PhotoProfile.class), (PhotoProfile) object, update, cache, flags));
        }
        else if (clazz.equals(MentionUserSpyDb.class)) {
            return clazz.cast(id_ixdanex_app_model_MentionUserSpyDbRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_MentionUserSpyDbRealmProxy.MentionUserSpyDbColumnInfo) realm.getSchema().getColumnInfo(MentionUserSpyDb.class), (MentionUserSpyDb) object, update, cache, flags));
        }
        else if (clazz.equals(LocalDbValidation.class)) {
            return clazz.cast(id_ixdanex_app_model_LocalDbValidationRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_LocalDbValidationRealmProxy.LocalDbValidationColumnInfo) realm.getSchema().getColumnInfo(LocalDbValidation.class), (LocalDbValidation) object, update, cache, flags));
        }
        else if (clazz.equals(TimelineUpdatedListenerDb.class)) {
            // The ListenerDb segment of the import path becomes part of the proxy name, as it does
            // for ForumUpdatedListenerDb below.
            return clazz.cast(id_ixdanex_app_model_ListenerDb_TimelineUpdatedListenerDbRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_ListenerDb_TimelineUpdatedListenerDbRealmProxy.TimelineUpdatedListenerDbColumnInfo) realm.getSchema().getColumnInfo(TimelineUpdatedListenerDb.class), (TimelineUpdatedListenerDb) object, update, cache, flags));
        }
        else if (clazz.equals(ForumUpdatedListenerDb.class)) {
            return clazz.cast(id_ixdanex_app_model_ListenerDb_ForumUpdatedListenerDbRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_ListenerDb_ForumUpdatedListenerDbRealmProxy.ForumUpdatedListenerDbColumnInfo) realm.getSchema().getColumnInfo(ForumUpdatedListenerDb.class), (ForumUpdatedListenerDb) object, update, cache, flags));
        }
        else if (clazz.equals(InterestUser.class)) {
            return clazz.cast(id_ixdanex_app_model_InterestUserRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_InterestUserRealmProxy.InterestUserColumnInfo) realm.getSchema().getColumnInfo(InterestUser.class), (InterestUser) object, update, cache, flags));
        }
        else if (clazz.equals(FcmToken.class)) {
            return clazz.cast(id_ixdanex_app_model_FcmTokenRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_FcmTokenRealmProxy.FcmTokenColumnInfo) realm.getSchema().getColumnInfo(FcmToken.class), (FcmToken) object, update, cache, flags));
        }
        else if (clazz.equals(District.class)) {
            return clazz.cast(id_ixdanex_app_model_DistrictRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_DistrictRealmProxy.DistrictColumnInfo) realm.getSchema().getColumnInfo(District.class), (District) object, update, cache, flags));
        }
        else if (clazz.equals(DetailInterestUser.class)) {
            return clazz.cast(id_ixdanex_app_model_DetailInterestUserRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_DetailInterestUserRealmProxy.DetailInterestUserColumnInfo) realm.getSchema().getColumnInfo(DetailInterestUser.class), (DetailInterestUser) object, update, cache, flags));
        }
        else if (clazz.equals(DetailCommodityUser.class)) {
            return clazz.cast(id_ixdanex_app_model_DetailCommodityUserRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_DetailCommodityUserRealmProxy.DetailCommodityUserColumnInfo) realm.getSchema().getColumnInfo(DetailCommodityUser.class), (DetailCommodityUser) object, update, cache, flags));
        }
        else if (clazz.equals(DetailCommodityRole.class)) {
            return clazz.cast(id_ixdanex_app_model_DetailCommodityRoleRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_DetailCommodityRoleRealmProxy.DetailCommodityRoleColumnInfo) realm.getSchema().getColumnInfo(DetailCommodityRole.class), (DetailCommodityRole) object, update, cache, flags));
        }
        else if (clazz.equals(ContentThreadDB.class)) {
            return clazz.cast(id_ixdanex_app_model_ContentThreadDBRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_ContentThreadDBRealmProxy.ContentThreadDBColumnInfo) realm.getSchema().getColumnInfo(ContentThreadDB.class), (ContentThreadDB) object, update, cache, flags));
        }
        else if (clazz.equals(CommodityUser.class)) {
            return clazz.cast(id_ixdanex_app_model_CommodityUserRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_CommodityUserRealmProxy.CommodityUserColumnInfo) realm.getSchema().getColumnInfo(CommodityUser.class), (CommodityUser) object, update, cache, flags));
        }
        else if (clazz.equals(CommodityRole.class)) {
            return clazz.cast(id_ixdanex_app_model_CommodityRoleRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_CommodityRoleRealmProxy.CommodityRoleColumnInfo) realm.getSchema().getColumnInfo(CommodityRole.class), (CommodityRole) object, update, cache, flags));
        }
        else if (clazz.equals(CategoryInvestmentDB.class)) {
            return clazz.cast(id_ixdanex_app_model_CategoryInvestmentDBRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_CategoryInvestmentDBRealmProxy.CategoryInvestmentDBColumnInfo) realm.getSchema().getColumnInfo(CategoryInvestmentDB.class), (CategoryInvestmentDB) object, update, cache, flags));
        }
        else if (clazz.equals(CategoryDB.class)) {
            return clazz.cast(id_ixdanex_app_model_CategoryDBRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_CategoryDBRealmProxy.CategoryDBColumnInfo) realm.getSchema().getColumnInfo(CategoryDB.class), (CategoryDB) object, update, cache, flags));
        }
        else if (clazz.equals(BitmapTempBase64Store.class)) {
            // The four BitmapTempBase64 variants are separate model classes, each with its own
            // proxy and ColumnInfo. An object is copied only by the proxy of its exact class.
            return clazz.cast(id_ixdanex_app_model_BitmapTempBase64StoreRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_BitmapTempBase64StoreRealmProxy.BitmapTempBase64StoreColumnInfo) realm.getSchema().getColumnInfo(BitmapTempBase64Store.class), (BitmapTempBase64Store) object, update, cache, flags));
        }
        else if (clazz.equals(BitmapTempBase64Editable.class)) {
            return clazz.cast(id_ixdanex_app_model_BitmapTempBase64EditableRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_BitmapTempBase64EditableRealmProxy.BitmapTempBase64EditableColumnInfo) realm.getSchema().getColumnInfo(BitmapTempBase64Editable.class), (BitmapTempBase64Editable) object, update, cache, flags));
        }
        else if (clazz.equals(BitmapTempBase64Deleted.class)) {
            return clazz.cast(id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxy.BitmapTempBase64DeletedColumnInfo) realm.getSchema().getColumnInfo(BitmapTempBase64Deleted.class), (BitmapTempBase64Deleted) object, update, cache, flags));
        }
        else if (clazz.equals(BitmapTempBase64.class)) {
            return clazz.cast(id_ixdanex_app_model_BitmapTempBase64RealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_BitmapTempBase64RealmProxy.BitmapTempBase64ColumnInfo) realm.getSchema().getColumnInfo(BitmapTempBase64.class), (BitmapTempBase64) object, update, cache, flags));
        }
        else if (clazz.equals(AddedParticipantGroupDb.class)) {
            return clazz.cast(id_ixdanex_app_model_AddedParticipantGroupDbRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_AddedParticipantGroupDbRealmProxy.AddedParticipantGroupDbColumnInfo) realm.getSchema().getColumnInfo(AddedParticipantGroupDb.class), (AddedParticipantGroupDb) object, update, cache, flags));
        }
        else {
            // This is reached for any class that has no branch above, including a model that was
            // added to the schema without a branch here. It is also reached for a proxy whose
            // superclass is not one of the listed models. The base class builds the exception, and
            // this method throws it, so nothing is written for such a class.
            throw getMissingProxyClassException(clazz);
        }
    }

}
