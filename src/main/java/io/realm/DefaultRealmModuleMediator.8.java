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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

// The collection-based insertOrUpdate sends each model to the proxy that matches its class.
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Writes or updates every object in the collection using the proxy for the first object's
     * class. Only the first element's class is checked here. The rest are handed on as one batch
     * on the same iterator. An empty collection writes nothing and throws nothing. A null first
     * element fails at getClass().
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // A single iterator is shared by both dispatch blocks. The first block consumes the first
        // element and the second continues from where it stopped.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The same map goes to both the single-object call and the batch call, so one cache covers
        // every write made by this method. It is sized to the collection, e.g. 50 objects give an
        // initial capacity of 50.
        HashMap<RealmModel, Long> cache = new HashMap<>(objects.size());
        // Stays null until the first element is read. The second block is entered only when a
        // first element existed, so it always sees the class set here.
        java.lang.Class clazz = null;

        if (iterator.hasNext()) {
            //  Realm objects are always of the same type so we can use the first object and cache proxy class.
            RealmModel first = iterator.next();
            // Managed objects are proxy subclasses of their model class, so the superclass is
            // taken for them. Otherwise a proxy class would match none of the exact equals()
            // checks below and would end up at the missing-proxy exception. Unmanaged objects are
            // instances of the model class itself.
            clazz = first instanceof RealmObjectProxy ? first.getClass().getSuperclass() : first.getClass();
            // Every test is exact class equality, not instanceof, so the order of the branches
            // does not matter. StoreTypeMe and StoreType, Province and ProvinceStore, or the
            // BitmapTempBase64 variants cannot shadow one another whichever comes first. Each
            // branch casts to the class it just compared, so the cast matches the first object. A
            // new model class needs a branch here and a matching branch in the batch chain below,
            // or its objects reach the exception.
            if (clazz.equals(SubscriptionResultDb.class)) {
                // The first object is written on its own so that its class can be taken from it.
                // The batch call below then covers the remaining elements.
                id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy.insertOrUpdate(realm, (SubscriptionResultDb) first, cache);
            } else if (clazz.equals(SubscriptionPackageDb.class)) {
                id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.insertOrUpdate(realm, (SubscriptionPackageDb) first, cache);
            } else if (clazz.equals(SubcriptionTransactionDb.class)) {
                id_ixdanex_app_model_subscription_UserDb_SubcriptionTransactionDbRealmProxy.insertOrUpdate(realm, (SubcriptionTransactionDb) first, cache);
            } else if (clazz.equals(PlanTierDb.class)) {
                id_ixdanex_app_model_subscription_UserDb_PlanTierDbRealmProxy.insertOrUpdate(realm, (PlanTierDb) first, cache);
            } else if (clazz.equals(DirectoryTransaction.class)) {
                id_ixdanex_app_model_schema_directory_DirectoryTransactionRealmProxy.insertOrUpdate(realm, (DirectoryTransaction) first, cache);
            } else if (clazz.equals(RequestRegisterUserSchema.class)) {
                id_ixdanex_app_model_schema_RequestRegisterUserSchemaRealmProxy.insertOrUpdate(realm, (RequestRegisterUserSchema) first, cache);
            } else if (clazz.equals(UploadDocumentDb.class)) {
                id_ixdanex_app_model_funding_UploadDocumentDbRealmProxy.insertOrUpdate(realm, (UploadDocumentDb) first, cache);
            } else if (clazz.equals(Version.class)) {
                id_ixdanex_app_model_VersionRealmProxy.insertOrUpdate(realm, (Version) first, cache);
            } else if (clazz.equals(UserStats.class)) {
                id_ixdanex_app_model_UserStatsRealmProxy.insertOrUpdate(realm, (UserStats) first, cache);
            } else if (clazz.equals(UserRegency.class)) {
                id_ixdanex_app_model_UserRegencyRealmProxy.insertOrUpdate(realm, (UserRegency) first, cache);
            } else if (clazz.equals(DetailCommodityUserChild.class)) {
                id_ixdanex_app_model_UserProfile_DetailCommodityUserChildRealmProxy.insertOrUpdate(realm, (DetailCommodityUserChild) first, cache);
            } else if (clazz.equals(CommodityUserChild.class)) {
                id_ixdanex_app_model_UserProfile_CommodityUserChildRealmProxy.insertOrUpdate(realm, (CommodityUserChild) first, cache);
            } else if (clazz.equals(UserAddress.class)) {
                id_ixdanex_app_model_UserAddressRealmProxy.insertOrUpdate(realm, (UserAddress) first, cache);
            } else if (clazz.equals(User.class)) {
                id_ixdanex_app_model_UserRealmProxy.insertOrUpdate(realm, (User) first, cache);
            } else if (clazz.equals(TokenAdditionalData.class)) {
                id_ixdanex_app_model_TokenAdditionalDataRealmProxy.insertOrUpdate(realm, (TokenAdditionalData) first, cache);
            } else if (clazz.equals(Token.class)) {
                id_ixdanex_app_model_TokenRealmProxy.insertOrUpdate(realm, (Token) first, cache);
            } else if (clazz.equals(ThreadTypeDb.class)) {
                id_ixdanex_app_model_Thread_ThreadTypeDbRealmProxy.insertOrUpdate(realm, (ThreadTypeDb) first, cache);
            } else if (clazz.equals(ThreadTagDb.class)) {
                id_ixdanex_app_model_Thread_ThreadTagDbRealmProxy.insertOrUpdate(realm, (ThreadTagDb) first, cache);
            } else if (clazz.equals(StoreTypeMe.class)) {
                // StoreTypeMe is compared exactly, so a StoreType object never lands here and the
                // reverse holds for the next branch.
                id_ixdanex_app_model_StoreTypeMeRealmProxy.insertOrUpdate(realm, (StoreTypeMe) first, cache);
            } else if (clazz.equals(StoreType.class)) {
                id_ixdanex_app_model_StoreTypeRealmProxy.insertOrUpdate(realm, (StoreType) first, cache);
            } else if (clazz.equals(StoreStats.class)) {
                id_ixdanex_app_model_StoreStatsRealmProxy.insertOrUpdate(realm, (StoreStats) first, cache);
            } else if (clazz.equals(StoreShipping.class)) {
                id_ixdanex_app_model_StoreShippingRealmProxy.insertOrUpdate(realm, (StoreShipping) first, cache);
            } else if (clazz.equals(StoreProductPhoto.class)) {
                id_ixdanex_app_model_StoreProductPhotoRealmProxy.insertOrUpdate(realm, (StoreProductPhoto) first, cache);
            } else if (clazz.equals(StoreProduct.class)) {
                id_ixdanex_app_model_StoreProductRealmProxy.insertOrUpdate(realm, (StoreProduct) first, cache);
            } else if (clazz.equals(StorePhoto.class)) {
                id_ixdanex_app_model_StorePhotoRealmProxy.insertOrUpdate(realm, (StorePhoto) first, cache);
            } else if (clazz.equals(StoreBadgeMe.class)) {
                id_ixdanex_app_model_StoreBadgeMeRealmProxy.insertOrUpdate(realm, (StoreBadgeMe) first, cache);
            } else if (clazz.equals(StoreBadge.class)) {
                id_ixdanex_app_model_StoreBadgeRealmProxy.insertOrUpdate(realm, (StoreBadge) first, cache);
            } else if (clazz.equals(StoreAddress.class)) {
                id_ixdanex_app_model_StoreAddressRealmProxy.insertOrUpdate(realm, (StoreAddress) first, cache);
            } else if (clazz.equals(Store.class)) {
                id_ixdanex_app_model_StoreRealmProxy.insertOrUpdate(realm, (Store) first, cache);
            } else if (clazz.equals(ShippingPacket.class)) {
                id_ixdanex_app_model_ShippingPacketRealmProxy.insertOrUpdate(realm, (ShippingPacket) first, cache);
            } else if (clazz.equals(Shipping.class)) {
                id_ixdanex_app_model_ShippingRealmProxy.insertOrUpdate(realm, (Shipping) first, cache);
            } else if (clazz.equals(ResponseArea.class)) {
                id_ixdanex_app_model_ResponseAreaRealmProxy.insertOrUpdate(realm, (ResponseArea) first, cache);
            } else if (clazz.equals(RegencyInvestmentDB.class)) {
                id_ixdanex_app_model_RegencyInvestmentDBRealmProxy.insertOrUpdate(realm, (RegencyInvestmentDB) first, cache);
            } else if (clazz.equals(Regency.class)) {
                id_ixdanex_app_model_RegencyRealmProxy.insertOrUpdate(realm, (Regency) first, cache);
            } else if (clazz.equals(ProvinceStore.class)) {
                id_ixdanex_app_model_ProvinceStoreRealmProxy.insertOrUpdate(realm, (ProvinceStore) first, cache);
            } else if (clazz.equals(Province.class)) {
                id_ixdanex_app_model_ProvinceRealmProxy.insertOrUpdate(realm, (Province) first, cache);
            } else if (clazz.equals(PhotoProfile.class)) {
                id_ixdanex_app_model_PhotoProfileRealmProxy.insertOrUpdate(realm, (PhotoProfile) first, cache);
            } else if (clazz.equals(MentionUserSpyDb.class)) {
                id_ixdanex_app_model_MentionUserSpyDbRealmProxy.insertOrUpdate(realm, (MentionUserSpyDb) first, cache);
            } else if (clazz.equals(LocalDbValidation.class)) {
                id_ixdanex_app_model_LocalDbValidationRealmProxy.insertOrUpdate(realm, (LocalDbValidation) first, cache);
            } else if (clazz.equals(TimelineUpdatedListenerDb.class)) {
                id_ixdanex_app_model_ListenerDb_TimelineUpdatedListenerDbRealmProxy.insertOrUpdate(realm, (TimelineUpdatedListenerDb) first, cache);
            } else if (clazz.equals(ForumUpdatedListenerDb.class)) {
                id_ixdanex_app_model_ListenerDb_ForumUpdatedListenerDbRealmProxy.insertOrUpdate(realm, (ForumUpdatedListenerDb) first, cache);
            } else if (clazz.equals(InterestUser.class)) {
                id_ixdanex_app_model_InterestUserRealmProxy.insertOrUpdate(realm, (InterestUser) first, cache);
            } else if (clazz.equals(FcmToken.class)) {
                id_ixdanex_app_model_FcmTokenRealmProxy.insertOrUpdate(realm, (FcmToken) first, cache);
            } else if (clazz.equals(District.class)) {
                id_ixdanex_app_model_DistrictRealmProxy.insertOrUpdate(realm, (District) first, cache);
            } else if (clazz.equals(DetailInterestUser.class)) {
                id_ixdanex_app_model_DetailInterestUserRealmProxy.insertOrUpdate(realm, (DetailInterestUser) first, cache);
            } else if (clazz.equals(DetailCommodityUser.class)) {
                id_ixdanex_app_model_DetailCommodityUserRealmProxy.insertOrUpdate(realm, (DetailCommodityUser) first, cache);
            } else if (clazz.equals(DetailCommodityRole.class)) {
                id_ixdanex_app_model_DetailCommodityRoleRealmProxy.insertOrUpdate(realm, (DetailCommodityRole) first, cache);
            } else if (clazz.equals(ContentThreadDB.class)) {
                id_ixdanex_app_model_ContentThreadDBRealmProxy.insertOrUpdate(realm, (ContentThreadDB) first, cache);
            } else if (clazz.equals(CommodityUser.class)) {
                id_ixdanex_app_model_CommodityUserRealmProxy.insertOrUpdate(realm, (CommodityUser) first, cache);
            } else if (clazz.equals(CommodityRole.class)) {
                id_ixdanex_app_model_CommodityRoleRealmProxy.insertOrUpdate(realm, (CommodityRole) first, cache);
            } else if (clazz.equals(CategoryInvestmentDB.class)) {
                id_ixdanex_app_model_CategoryInvestmentDBRealmProxy.insertOrUpdate(realm, (CategoryInvestmentDB) first, cache);
            } else if (clazz.equals(CategoryDB.class)) {
                id_ixdanex_app_model_CategoryDBRealmProxy.insertOrUpdate(realm, (CategoryDB) first, cache);
            } else if (clazz.equals(BitmapTempBase64Store.class)) {
                // The four BitmapTempBase64 classes each have their own branch and proxy. Exact
                // comparison keeps them apart whatever the order.
                id_ixdanex_app_model_BitmapTempBase64StoreRealmProxy.insertOrUpdate(realm, (BitmapTempBase64Store) first, cache);
            } else if (clazz.equals(BitmapTempBase64Editable.class)) {
                id_ixdanex_app_model_BitmapTempBase64EditableRealmProxy.insertOrUpdate(realm, (BitmapTempBase64Editable) first, cache);
            } else if (clazz.equals(BitmapTempBase64Deleted.class)) {
                id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxy.insertOrUpdate(realm, (BitmapTempBase64Deleted) first, cache);
            } else if (clazz.equals(BitmapTempBase64.class)) {
                id_ixdanex_app_model_BitmapTempBase64RealmProxy.insertOrUpdate(realm, (BitmapTempBase64) first, cache);
            } else if (clazz.equals(AddedParticipantGroupDb.class)) {
                id_ixdanex_app_model_AddedParticipantGroupDbRealmProxy.insertOrUpdate(realm, (AddedParticipantGroupDb) first, cache);
            } else {
                // Only a class with no branch gets here. The exception is thrown before anything
                // from the collection is written, because the first object is handled before any
                // later element.
                throw getMissingProxyClassException(clazz);
            }
        }
        // The iterator has already moved past the first element, so this batch call starts at the
        // second one and nothing is written twice. For a one-element collection this block is
        // skipped. For an empty one clazz is still null, but the hasNext() check keeps it from
        // being dereferenced.
        if (iterator.hasNext()) {
            // This chain must list the same classes as the one above. clazz already matched a
            // branch there, so the same class is expected to match here. The remaining elements
            // are not type-checked in this method.
            if (clazz.equals(SubscriptionResultDb.class)) {
                // Receives the iterator itself, not a copy, so it sees only the elements left
                // after the first.
                id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(SubscriptionPackageDb.class)) {
                id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(SubcriptionTransactionDb.class)) {
                id_ixdanex_app_model_subscription_UserDb_SubcriptionTransactionDbRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(PlanTierDb.class)) {
                id_ixdanex_app_model_subscription_UserDb_PlanTierDbRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(DirectoryTransaction.class)) {
                id_ixdanex_app_model_schema_directory_DirectoryTransactionRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RequestRegisterUserSchema.class)) {
                id_ixdanex_app_model_schema_RequestRegisterUserSchemaRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(UploadDocumentDb.class)) {
                id_ixdanex_app_model_funding_UploadDocumentDbRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(Version.class)) {
                id_ixdanex_app_model_VersionRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(UserStats.class)) {
                id_ixdanex_app_model_UserStatsRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(UserRegency.class)) {
                id_ixdanex_app_model_UserRegencyRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(DetailCommodityUserChild.class)) {
                id_ixdanex_app_model_UserProfile_DetailCommodityUserChildRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(CommodityUserChild.class)) {
                id_ixdanex_app_model_UserProfile_CommodityUserChildRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(UserAddress.class)) {
                id_ixdanex_app_model_UserAddressRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(User.class)) {
                id_ixdanex_app_model_UserRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(TokenAdditionalData.class)) {
                id_ixdanex_app_model_TokenAdditionalDataRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(Token.class)) {
                id_ixdanex_app_model_TokenRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ThreadTypeDb.class)) {
                id_ixdanex_app_model_Thread_ThreadTypeDbRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ThreadTagDb.class)) {
                id_ixdanex_app_model_Thread_ThreadTagDbRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(StoreTypeMe.class)) {
                id_ixdanex_app_model_StoreTypeMeRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(StoreType.class)) {
                id_ixdanex_app_model_StoreTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(StoreStats.class)) {
                id_ixdanex_app_model_StoreStatsRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(StoreShipping.class)) {
                id_ixdanex_app_model_StoreShippingRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(StoreProductPhoto.class)) {
                id_ixdanex_app_model_StoreProductPhotoRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(StoreProduct.class)) {
                id_ixdanex_app_model_StoreProductRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(StorePhoto.class)) {
                id_ixdanex_app_model_StorePhotoRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(StoreBadgeMe.class)) {
                id_ixdanex_app_model_StoreBadgeMeRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(StoreBadge.class)) {
                id_ixdanex_app_model_StoreBadgeRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(StoreAddress.class)) {
                id_ixdanex_app_model_StoreAddressRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(Store.class)) {
                id_ixdanex_app_model_StoreRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ShippingPacket.class)) {
                id_ixdanex_app_model_ShippingPacketRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(Shipping.class)) {
                id_ixdanex_app_model_ShippingRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ResponseArea.class)) {
                id_ixdanex_app_model_ResponseAreaRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RegencyInvestmentDB.class)) {
                id_ixdanex_app_model_RegencyInvestmentDBRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(Regency.class)) {
                id_ixdanex_app_model_RegencyRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ProvinceStore.class)) {
                id_ixdanex_app_model_ProvinceStoreRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(Province.class)) {
                id_ixdanex_app_model_ProvinceRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(PhotoProfile.class)) {
                id_ixdanex_app_model_PhotoProfileRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(MentionUserSpyDb.class)) {
                id_ixdanex_app_model_MentionUserSpyDbRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(LocalDbValidation.class)) {
                id_ixdanex_app_model_LocalDbValidationRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(TimelineUpdatedListenerDb.class)) {
                id_ixdanex_app_model_ListenerDb_TimelineUpdatedListenerDbRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ForumUpdatedListenerDb.class)) {
                id_ixdanex_app_model_ListenerDb_ForumUpdatedListenerDbRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(InterestUser.class)) {
                id_ixdanex_app_model_InterestUserRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(FcmToken.class)) {
                id_ixdanex_app_model_FcmTokenRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(District.class)) {
                id_ixdanex_app_model_DistrictRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(DetailInterestUser.class)) {
                id_ixdanex_app_model_DetailInterestUserRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(DetailCommodityUser.class)) {
                id_ixdanex_app_model_DetailCommodityUserRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(DetailCommodityRole.class)) {
                id_ixdanex_app_model_DetailCommodityRoleRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ContentThreadDB.class)) {
                id_ixdanex_app_model_ContentThreadDBRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(CommodityUser.class)) {
                id_ixdanex_app_model_CommodityUserRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(CommodityRole.class)) {
                id_ixdanex_app_model_CommodityRoleRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(CategoryInvestmentDB.class)) {
                id_ixdanex_app_model_CategoryInvestmentDBRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(CategoryDB.class)) {
                id_ixdanex_app_model_CategoryDBRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(BitmapTempBase64Store.class)) {
                id_ixdanex_app_model_BitmapTempBase64StoreRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(BitmapTempBase64Editable.class)) {
                id_ixdanex_app_model_BitmapTempBase64EditableRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(BitmapTempBase64Deleted.class)) {
                id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(BitmapTempBase64.class)) {
                id_ixdanex_app_model_BitmapTempBase64RealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(AddedParticipantGroupDb.class)) {
                id_ixdanex_app_model_AddedParticipantGroupDbRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else {
                // Reached only if this chain and the one above list different classes, since clazz
                // passed the first chain's checks. By then the first object has already been
                // written.
                throw getMissingProxyClassException(clazz);
            }
        }
    }


}
