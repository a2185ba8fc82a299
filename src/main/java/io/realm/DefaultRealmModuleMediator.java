/*
 * Maps each of the 57 stored model classes in this module to its RealmProxy class and forwards
 * every schema, creation, copy, insert and JSON request to that proxy's static methods. Each
 * override resolves a concrete model class and walks a chain of Class.equals tests. A managed
 * object is a proxy instance, so the object-based methods take its superclass. A class that no
 * branch lists reaches the exception from getMissingProxyClassException. MODEL_CLASSES, the schema
 * map, both name lookups and every dispatch chain must name the same classes, because a model left
 * out of one chain fails only on that path. The only state touched outside the arguments is the
 * BaseRealm object context, which newInstance fills and then clears.
 */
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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Package-private, so only code in io.realm can see or construct it. Every override below accepts
 * only the model classes listed in MODEL_CLASSES. hasPrimaryKeyImpl is the one exception: it
 * answers false for a class it does not know. The other methods throw for an unknown class, and
 * they do so before they call any proxy, so a rejected call leaves the database unchanged.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of the 57 model classes this module persists. It is built once when the class is
     * initialised and returned as-is by getModelClasses. Because the set is wrapped unmodifiable,
     * callers cannot register a model at run time. A new model has to be added in the static block
     * and given a branch in each dispatch chain below, or it is rejected on every path that misses
     * it.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The constructor argument is only a sizing hint. HashSet(57) rounds the table up to 64
        // buckets and sets a resize threshold of 48 at the default 0.75 load factor. The 49th add
        // therefore doubles the table to 128. The number has no effect on which classes are known,
        // so it does not have to track the count exactly.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(57);
        // A HashSet does not keep insertion order, so the order of these adds is not the order in
        // which getModelClasses iterates. Nothing may depend on that order. The same sequence is
        // repeated in the if-chains below, where order is only a layout choice because
        // Class.equals matches one class at most.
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
        // DetailCommodityUserChild and CommodityUserChild come from the UserProfile sub-package.
        // The set holds Class objects, so package does not matter for membership.
        // getSimpleClassNameImpl, however, keeps only the simple name, so no two models in the set
        // may share a simple name, whatever their packages.
        modelClasses.add(DetailCommodityUserChild.class);
        modelClasses.add(CommodityUserChild.class);
        modelClasses.add(UserAddress.class);
        modelClasses.add(User.class);
        modelClasses.add(TokenAdditionalData.class);
        modelClasses.add(Token.class);
        // ThreadTypeDb and ThreadTagDb are imported from id.ixdanex.app.model.Thread. That import,
        // not java.lang.Thread, is what the simple names refer to throughout this file. The insert
        // and JSON chains spell the same classes out in full, as
        // id.ixdanex.app.model.Thread.ThreadTypeDb.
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
        // Both listener models come from the ListenerDb segment. TimelineUpdatedListenerDb and
        // ForumUpdatedListenerDb are distinct tables with distinct proxies. hasPrimaryKeyImpl
        // answers true for both of them.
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
        // Wrapping happens only after all 57 adds, so the field never refers to a partly filled
        // set. Class initialisation in Java completes before any other thread can use the class.
        // Readers of MODEL_CLASSES therefore need no lock.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map from model class to the schema description that each proxy's
     * getExpectedObjectSchemaInfo returns. The map holds one entry per class in MODEL_CLASSES.
     * Nothing is cached, so every call asks all 57 proxies again and allocates a new map. A model
     * missing here is missing from the expected schema, even if the other chains handle it.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Same sizing as the model set. The capacity of 57 becomes a 64-bucket table with a
        // threshold of 48, so the 49th put resizes it to 128 buckets. The result is unaffected.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(57);
        // Keys are model classes, never proxy classes. A caller that holds a proxy instance must
        // use its superclass to look up an entry. The value is whatever the proxy reports for its
        // own table.
        infoMap.put(SubscriptionResultDb.class, id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SubscriptionPackageDb.class, id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SubcriptionTransactionDb.class, id_ixdanex_app_model_subscription_UserDb_SubcriptionTransactionDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PlanTierDb.class, id_ixdanex_app_model_subscription_UserDb_PlanTierDbRealmProxy.getExpectedObjectSchemaInfo());
        // DirectoryTransaction comes from the schema.directory package and
        // RequestRegisterUserSchema from schema. They are two separate tables. Apart from the
        // package name they have no relation in this code.
        infoMap.put(DirectoryTransaction.class, id_ixdanex_app_model_schema_directory_DirectoryTransactionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RequestRegisterUserSchema.class, id_ixdanex_app_model_schema_RequestRegisterUserSchemaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UploadDocumentDb.class, id_ixdanex_app_model_funding_UploadDocumentDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Version.class, id_ixdanex_app_model_VersionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserStats.class, id_ixdanex_app_model_UserStatsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserRegency.class, id_ixdanex_app_model_UserRegencyRealmProxy.getExpectedObjectSchemaInfo());
        // Models in sub-packages are keyed by their Class exactly like the flat ones. Only the
        // proxy class name carries the package path, so the map lookup does not depend on where a
        // model is declared.
        infoMap.put(DetailCommodityUserChild.class, id_ixdanex_app_model_UserProfile_DetailCommodityUserChildRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CommodityUserChild.class, id_ixdanex_app_model_UserProfile_CommodityUserChildRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserAddress.class, id_ixdanex_app_model_UserAddressRealmProxy.getExpectedObjectSchemaInfo());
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
        // TimelineUpdatedListenerDb is keyed here and is also one of the 13 classes that
        // hasPrimaryKeyImpl reports as keyed. Its schema entry has to be consistent with that
        // answer, and the proxy supplies both.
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
        infoMap.put(AddedParticipantGroupDb.class, id_ixdanex_app_model_AddedParticipantGroupDbRealmProxy.getExpectedObjectSchemaInfo());
        // The caller owns the returned HashMap and may change it. Later calls are unaffected
        // because each call builds a new one.
        return infoMap;
    }

    /**
     * Produces the column lookup for one model class by calling that proxy's createColumnInfo with
     * the schemaInfo supplied by the caller. copyOrUpdate later reads this info back from
     * realm.getSchema() and downcasts it to the proxy's nested ColumnInfo type. For that reason
     * the branch for a class here must use the same proxy as in copyOrUpdate.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        // A Class equals only itself, so at most one branch can match. For the same reason a proxy
        // class passed in place of its model class matches none and ends at the exception.
        if (clazz.equals(SubscriptionResultDb.class)) {
            // schemaInfo is passed through unchanged. This method builds no column data of its
            // own; each proxy knows its own table's columns.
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
            // StoreType and StoreTypeMe are separate classes with separate branches. An exact
            // equals test keeps a StoreTypeMe request from reaching the StoreType proxy, even
            // though one name starts with the other.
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
            // Reached only for a class outside the 57. getMissingProxyClassException builds the
            // exception object, and this line throws it, so the method never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the name the class has inside the Realm schema. That name is the bare simple name
     * with no package. For example, id.ixdanex.app.model.Thread.ThreadTypeDb gives "ThreadTypeDb"
     * and id.ixdanex.app.model.funding.UploadDocumentDb gives "UploadDocumentDb". getClazzImpl
     * maps each of these strings back to the same class, so the two chains must be changed
     * together.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(SubscriptionResultDb.class)) {
            // The subscription.UserDb path is dropped here. The proxy class name keeps every
            // segment, but the schema name is just "SubscriptionResultDb".
            return "SubscriptionResultDb";
        } else if (clazz.equals(SubscriptionPackageDb.class)) {
            return "SubscriptionPackageDb";
        } else if (clazz.equals(SubcriptionTransactionDb.class)) {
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
            return "DetailCommodityUserChild";
        } else if (clazz.equals(CommodityUserChild.class)) {
            return "CommodityUserChild";
        } else if (clazz.equals(UserAddress.class)) {
            return "UserAddress";
        } else if (clazz.equals(User.class)) {
            // Short names such as "User" and "Version" are used exactly as written, with no
            // prefix. They must stay unique among the 57 names, because getClazzImpl returns the
            // class of the first string that matches.
            return "User";
        } else if (clazz.equals(TokenAdditionalData.class)) {
            return "TokenAdditionalData";
        } else if (clazz.equals(Token.class)) {
            return "Token";
        } else if (clazz.equals(ThreadTypeDb.class)) {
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
            // "Store" is a prefix of several other names here, such as "StoreAddress" and
            // "StoreProduct". Each branch returns its own literal, and getClazzImpl compares whole
            // strings, so the shared prefix causes no mix-up.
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
            // Only a class outside the module reaches this line. checkClass has already run at the
            // top of the method, before any branch was tested.
            throw getMissingProxyClassException(clazz);
        }
    }

    /*
     * Maps model class names to their classes and proxy instances, checks for primary keys,
     * and exposes the set of model classes.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The inverse of getSimpleClassNameImpl. The name is compared with String.equals, so the
        // match is case-sensitive and exact: "user", or "User" with a trailing space, reaches the
        // exception. A match always returns the model class itself, never a proxy class.
        // checkClassName runs first on the string that was passed.
        checkClassName(className);
        // The strings are schema names without a package. Passing
        // "id.ixdanex.app.model.StoreProductPhoto" instead of "StoreProductPhoto" matches nothing
        // and throws.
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
            // Because the whole string is compared, "User" matches only the User branch and never
            // UserAddress, UserStats or UserRegency, which share its prefix.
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
            // "Province" and "ProvinceStore" are both tested. Branch order does not matter here:
            // equals needs the full string, so a request for "Province" cannot land on
            // ProvinceStore.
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
            // This chain calls the String overload of getMissingProxyClassException and passes the
            // name that was asked for. The other chains pass a Class, because by then they already
            // hold one.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Tells whether a model's table has a primary key. Only 13 of the 57 classes answer true. This
     * chain differs from the others in two ways. It uses isAssignableFrom, so a proxy subclass
     * such as id_ixdanex_app_model_FcmTokenRealmProxy answers true just like FcmToken. It also
     * makes no checkClass call and has no throwing branch, so a class outside the module gets
     * false and no exception.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // With isAssignableFrom, the first matching test wins. Order would matter if one listed
        // model extended another, because the subclass would also match its parent's test. Each
        // branch here returns the same value, true, so the result is the same either way.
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
            // StoreBadge answers true, but StoreBadgeMe has no branch in this chain and falls to
            // the false at the end. StoreType and StoreTypeMe follow the same pattern.
            return true;
        } else if (TimelineUpdatedListenerDb.class.isAssignableFrom(clazz)) {
            return true;
        } else if (ForumUpdatedListenerDb.class.isAssignableFrom(clazz)) {
            return true;
        } else if (FcmToken.class.isAssignableFrom(clazz)) {
            return true;
        } else if (BitmapTempBase64Store.class.isAssignableFrom(clazz)) {
            // BitmapTempBase64Store and BitmapTempBase64 answer true, while
            // BitmapTempBase64Editable and BitmapTempBase64Deleted are not listed and answer
            // false.
            return true;
        } else if (BitmapTempBase64.class.isAssignableFrom(clazz)) {
            return true;
        } else if (AddedParticipantGroupDb.class.isAssignableFrom(clazz)) {
            return true;
        } else {
            // Reached by the 44 listed classes without a key and by any class outside the module.
            // That is why this chain ends in false and not in a throw.
            return false;
        }
    }

    /**
     * Creates an empty proxy for clazz that is bound to a row. The realm, row, column info,
     * default-value flag and excluded field names go into the BaseRealm object context first. Next
     * the proxy is built through its no-argument constructor, and the finally block clears the
     * context. The five values sit in that context only while construction runs, so a call that
     * throws leaves nothing behind for the next call.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object comes from BaseRealm.objectContext and is fetched once, before the
        // try. The same instance is then filled and cleared. The finally block needs this
        // reference, so it is taken outside the try.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as an Object and is cast to BaseRealm here. A value of another
            // type throws ClassCastException inside the try, so the finally still runs clear on a
            // context that set never filled.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class is checked only after the context is set. A class that fails the check
            // still goes through the finally block that clears the context.
            checkClass(clazz);
            // Each model class maps to exactly one generated proxy type. The proxy's simple name
            // is the model's fully qualified name with dots turned into underscores, plus
            // "RealmProxy". For example, id.ixdanex.app.model.Thread.ThreadTagDb becomes
            // id_ixdanex_app_model_Thread_ThreadTagDbRealmProxy.
            if (clazz.equals(SubscriptionResultDb.class)) {
                // clazz.cast verifies at run time that the new proxy is an instance of clazz,
                // which holds because each proxy extends its model. The cast also gives the result
                // the caller's type E without an unchecked warning.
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
                // TimelineUpdatedListenerDb is matched by exact class. The proxy returned is a
                // subclass of it, so a caller holding the result as the model type sees an
                // ordinary TimelineUpdatedListenerDb.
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
                // The exception is thrown inside the try. The finally below therefore empties the
                // context before the exception reaches the caller.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, whether return or throw. After this call the context no longer
            // holds the realm, row or column info that were passed in.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself, not a copy. Trying to add or remove from the set
     * throws UnsupportedOperationException, and every call returns the same instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /*
     * Routes copy-or-update requests for each model type to the proxy that handles that type.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is a proxy instance, so its superclass is the model. For a managed
        // Store the runtime class is id_ixdanex_app_model_StoreRealmProxy and clazz becomes Store,
        // while an unmanaged Store gives Store directly. The unchecked cast to Class<E> lets each
        // branch return clazz.cast of the proxy result. No checkClass runs here, so an object
        // outside the module is rejected only by the final else.
        Class<E> clazz = (Class<E>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());

        // Each branch looks up the ColumnInfo in realm.getSchema() by model class and downcasts it
        // to that proxy's nested ColumnInfo type. The downcast expects the schema's entry to be
        // the type that createColumnInfo above produced for the same class. If the two chains
        // routed a class to different proxies, this line would throw ClassCastException.
        if (clazz.equals(SubscriptionResultDb.class)) {
            // Proxy names follow the model's import path with the dots replaced by underscores and
            // "RealmProxy" added. For example,
            // id.ixdanex.app.model.subscription.UserDb.SubscriptionResultDb gives
            // id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy.
            return clazz.cast(id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy.SubscriptionResultDbColumnInfo) realm.getSchema().getColumnInfo(SubscriptionResultDb.class), (SubscriptionResultDb) object, update, cache, flags));
        }
        else if (clazz.equals(SubscriptionPackageDb.class)) {
            // update, cache and flags are handed to the proxy unchanged. The cache is typed to map
            // a source object to a proxy. It belongs to the caller, who decides whether it is
            // shared across several copyOrUpdate calls.
            return clazz.cast(id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.SubscriptionPackageDbColumnInfo) realm.getSchema().getColumnInfo(SubscriptionPackageDb.class), (SubscriptionPackageDb) object, update, cache, flags));
        }
        else if (clazz.equals(SubcriptionTransactionDb.class)) {
            return clazz.cast(id_ixdanex_app_model_subscription_UserDb_SubcriptionTransactionDbRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_subscription_UserDb_SubcriptionTransactionDbRealmProxy.SubcriptionTransactionDbColumnInfo) realm.getSchema().getColumnInfo(SubcriptionTransactionDb.class), (SubcriptionTransactionDb) object, update, cache, flags));
        }
        else if (clazz.equals(PlanTierDb.class)) {
            return clazz.cast(id_ixdanex_app_model_subscription_UserDb_PlanTierDbRealmProxy.copyOrUpdate(realm, (id_ixdanex_app_model_subscription_UserDb_PlanTierDbRealmProxy.PlanTierDbColumnInfo) realm.getSchema().getColumnInfo(PlanTierDb.class), (PlanTierDb) object, update, cache, flags));
        }
        else if (clazz.equals(DirectoryTransaction.class)) {
            // The object is cast to DirectoryTransaction before the call. The cast cannot fail,
            // because clazz was derived from the object itself and has just been tested to equal
            // that class.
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
            // User takes the same route as every other model. The schema lookup uses User.class,
            // not the proxy class, because getColumnInfo is keyed by model class.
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
            // The schema is looked up for TimelineUpdatedListenerDb and the result is cast to
            // TimelineUpdatedListenerDbColumnInfo, which is nested in that model's own proxy. Each
            // branch pairs a model with the ColumnInfo type of its own proxy.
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
            // Reached for any object whose resolved class is not one of the 57. No proxy method
            // has run by this point, so nothing has been written to the realm.
            throw getMissingProxyClassException(clazz);
        }
    }

    /*
     * Mediator that routes model objects to their generated proxy classes.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Managed objects are proxies, so the model class is their superclass
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Inserts one object through its proxy and returns the long that the proxy's insert
        // returns. Branches here name the models by fully qualified class. Those are the same
        // Class objects as the imported simple names used elsewhere, so either spelling selects
        // the same branch.
        if (clazz.equals(id.ixdanex.app.model.subscription.UserDb.SubscriptionResultDb.class)) {
            // The caller's cache is passed on unchanged. Its values are Long, the same type as
            // this method's result. The caller decides whether several inserts share one cache.
            return id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy.insert(realm, (id.ixdanex.app.model.subscription.UserDb.SubscriptionResultDb) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.subscription.UserDb.SubscriptionPackageDb.class)) {
            return id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.insert(realm, (id.ixdanex.app.model.subscription.UserDb.SubscriptionPackageDb) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.subscription.UserDb.SubcriptionTransactionDb.class)) {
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
            return id_ixdanex_app_model_BitmapTempBase64RealmProxy.insert(realm, (id.ixdanex.app.model.BitmapTempBase64) object, cache);
        } else if (clazz.equals(id.ixdanex.app.model.AddedParticipantGroupDb.class)) {
            return id_ixdanex_app_model_AddedParticipantGroupDbRealmProxy.insert(realm, (id.ixdanex.app.model.AddedParticipantGroupDb) object, cache);
        } else {
            // A raw Class reaches the exception here. The proxy classes themselves never match,
            // because clazz has already been reduced to the model class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection through one proxy. The class is read from the first element only.
     * That element goes through the single-object proxy insert, and the rest go to the proxy's
     * iterator overload with the same cache. This code does not sort mixed classes: every element
     * after the first is handed to the first element's proxy.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // A single iterator is shared by both steps. The first step consumes one element and the
        // iterator overload continues from the second, so no element is inserted twice and none is
        // skipped.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The capacity is sized from the collection, and it is only a hint. With 10 objects the
        // map starts with 16 buckets and a threshold of 12. The cache lives only for this call and
        // is dropped on return.
        java.util.Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips both steps and the class check as well, so an empty list
        // returns without any exception, whatever type its elements were declared as.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            RealmModel firstElement = iterator.next();
            // This cast is correct because firstElement is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((firstElement instanceof RealmObjectProxy) ? firstElement.getClass().getSuperclass() : firstElement.getClass());

            // The type is checked once, on the first element, and all elements are routed to that proxy.
            if (clazz.equals(SubscriptionResultDb.class)) {
                // The single-object overload handles the first element. Whatever it puts into
                // cache stays visible to the iterator call below, because both calls receive the
                // same map.
                id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy.insert(realm, (SubscriptionResultDb) firstElement, cache);
            } else if (clazz.equals(SubscriptionPackageDb.class)) {
                id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.insert(realm, (SubscriptionPackageDb) firstElement, cache);
            } else if (clazz.equals(SubcriptionTransactionDb.class)) {
                id_ixdanex_app_model_subscription_UserDb_SubcriptionTransactionDbRealmProxy.insert(realm, (SubcriptionTransactionDb) firstElement, cache);
            } else if (clazz.equals(PlanTierDb.class)) {
                id_ixdanex_app_model_subscription_UserDb_PlanTierDbRealmProxy.insert(realm, (PlanTierDb) firstElement, cache);
            } else if (clazz.equals(DirectoryTransaction.class)) {
                id_ixdanex_app_model_schema_directory_DirectoryTransactionRealmProxy.insert(realm, (DirectoryTransaction) firstElement, cache);
            } else if (clazz.equals(RequestRegisterUserSchema.class)) {
                id_ixdanex_app_model_schema_RequestRegisterUserSchemaRealmProxy.insert(realm, (RequestRegisterUserSchema) firstElement, cache);
            } else if (clazz.equals(UploadDocumentDb.class)) {
                id_ixdanex_app_model_funding_UploadDocumentDbRealmProxy.insert(realm, (UploadDocumentDb) firstElement, cache);
            } else if (clazz.equals(Version.class)) {
                id_ixdanex_app_model_VersionRealmProxy.insert(realm, (Version) firstElement, cache);
            } else if (clazz.equals(UserStats.class)) {
                id_ixdanex_app_model_UserStatsRealmProxy.insert(realm, (UserStats) firstElement, cache);
            } else if (clazz.equals(UserRegency.class)) {
                id_ixdanex_app_model_UserRegencyRealmProxy.insert(realm, (UserRegency) firstElement, cache);
            } else if (clazz.equals(DetailCommodityUserChild.class)) {
                id_ixdanex_app_model_UserProfile_DetailCommodityUserChildRealmProxy.insert(realm, (DetailCommodityUserChild) firstElement, cache);
            } else if (clazz.equals(CommodityUserChild.class)) {
                id_ixdanex_app_model_UserProfile_CommodityUserChildRealmProxy.insert(realm, (CommodityUserChild) firstElement, cache);
            } else if (clazz.equals(UserAddress.class)) {
                id_ixdanex_app_model_UserAddressRealmProxy.insert(realm, (UserAddress) firstElement, cache);
            } else if (clazz.equals(User.class)) {
                id_ixdanex_app_model_UserRealmProxy.insert(realm, (User) firstElement, cache);
            } else if (clazz.equals(TokenAdditionalData.class)) {
                id_ixdanex_app_model_TokenAdditionalDataRealmProxy.insert(realm, (TokenAdditionalData) firstElement, cache);
            } else if (clazz.equals(Token.class)) {
                id_ixdanex_app_model_TokenRealmProxy.insert(realm, (Token) firstElement, cache);
            } else if (clazz.equals(ThreadTypeDb.class)) {
                id_ixdanex_app_model_Thread_ThreadTypeDbRealmProxy.insert(realm, (ThreadTypeDb) firstElement, cache);
            } else if (clazz.equals(ThreadTagDb.class)) {
                id_ixdanex_app_model_Thread_ThreadTagDbRealmProxy.insert(realm, (ThreadTagDb) firstElement, cache);
            } else if (clazz.equals(StoreTypeMe.class)) {
                id_ixdanex_app_model_StoreTypeMeRealmProxy.insert(realm, (StoreTypeMe) firstElement, cache);
            } else if (clazz.equals(StoreType.class)) {
                id_ixdanex_app_model_StoreTypeRealmProxy.insert(realm, (StoreType) firstElement, cache);
            } else if (clazz.equals(StoreStats.class)) {
                id_ixdanex_app_model_StoreStatsRealmProxy.insert(realm, (StoreStats) firstElement, cache);
            } else if (clazz.equals(StoreShipping.class)) {
                id_ixdanex_app_model_StoreShippingRealmProxy.insert(realm, (StoreShipping) firstElement, cache);
            } else if (clazz.equals(StoreProductPhoto.class)) {
                id_ixdanex_app_model_StoreProductPhotoRealmProxy.insert(realm, (StoreProductPhoto) firstElement, cache);
            } else if (clazz.equals(StoreProduct.class)) {
                id_ixdanex_app_model_StoreProductRealmProxy.insert(realm, (StoreProduct) firstElement, cache);
            } else if (clazz.equals(StorePhoto.class)) {
                id_ixdanex_app_model_StorePhotoRealmProxy.insert(realm, (StorePhoto) firstElement, cache);
            } else if (clazz.equals(StoreBadgeMe.class)) {
                id_ixdanex_app_model_StoreBadgeMeRealmProxy.insert(realm, (StoreBadgeMe) firstElement, cache);
            } else if (clazz.equals(StoreBadge.class)) {
                id_ixdanex_app_model_StoreBadgeRealmProxy.insert(realm, (StoreBadge) firstElement, cache);
            } else if (clazz.equals(StoreAddress.class)) {
                id_ixdanex_app_model_StoreAddressRealmProxy.insert(realm, (StoreAddress) firstElement, cache);
            } else if (clazz.equals(Store.class)) {
                id_ixdanex_app_model_StoreRealmProxy.insert(realm, (Store) firstElement, cache);
            } else if (clazz.equals(ShippingPacket.class)) {
                id_ixdanex_app_model_ShippingPacketRealmProxy.insert(realm, (ShippingPacket) firstElement, cache);
            } else if (clazz.equals(Shipping.class)) {
                id_ixdanex_app_model_ShippingRealmProxy.insert(realm, (Shipping) firstElement, cache);
            } else if (clazz.equals(ResponseArea.class)) {
                id_ixdanex_app_model_ResponseAreaRealmProxy.insert(realm, (ResponseArea) firstElement, cache);
            } else if (clazz.equals(RegencyInvestmentDB.class)) {
                id_ixdanex_app_model_RegencyInvestmentDBRealmProxy.insert(realm, (RegencyInvestmentDB) firstElement, cache);
            } else if (clazz.equals(Regency.class)) {
                id_ixdanex_app_model_RegencyRealmProxy.insert(realm, (Regency) firstElement, cache);
            } else if (clazz.equals(ProvinceStore.class)) {
                id_ixdanex_app_model_ProvinceStoreRealmProxy.insert(realm, (ProvinceStore) firstElement, cache);
            } else if (clazz.equals(Province.class)) {
                id_ixdanex_app_model_ProvinceRealmProxy.insert(realm, (Province) firstElement, cache);
            } else if (clazz.equals(PhotoProfile.class)) {
                id_ixdanex_app_model_PhotoProfileRealmProxy.insert(realm, (PhotoProfile) firstElement, cache);
            } else if (clazz.equals(MentionUserSpyDb.class)) {
                id_ixdanex_app_model_MentionUserSpyDbRealmProxy.insert(realm, (MentionUserSpyDb) firstElement, cache);
            } else if (clazz.equals(LocalDbValidation.class)) {
                id_ixdanex_app_model_LocalDbValidationRealmProxy.insert(realm, (LocalDbValidation) firstElement, cache);
            } else if (clazz.equals(TimelineUpdatedListenerDb.class)) {
                id_ixdanex_app_model_ListenerDb_TimelineUpdatedListenerDbRealmProxy.insert(realm, (TimelineUpdatedListenerDb) firstElement, cache);
            } else if (clazz.equals(ForumUpdatedListenerDb.class)) {
                id_ixdanex_app_model_ListenerDb_ForumUpdatedListenerDbRealmProxy.insert(realm, (ForumUpdatedListenerDb) firstElement, cache);
            } else if (clazz.equals(InterestUser.class)) {
                id_ixdanex_app_model_InterestUserRealmProxy.insert(realm, (InterestUser) firstElement, cache);
            } else if (clazz.equals(FcmToken.class)) {
                id_ixdanex_app_model_FcmTokenRealmProxy.insert(realm, (FcmToken) firstElement, cache);
            } else if (clazz.equals(District.class)) {
                id_ixdanex_app_model_DistrictRealmProxy.insert(realm, (District) firstElement, cache);
            } else if (clazz.equals(DetailInterestUser.class)) {
                id_ixdanex_app_model_DetailInterestUserRealmProxy.insert(realm, (DetailInterestUser) firstElement, cache);
            } else if (clazz.equals(DetailCommodityUser.class)) {
                id_ixdanex_app_model_DetailCommodityUserRealmProxy.insert(realm, (DetailCommodityUser) firstElement, cache);
            } else if (clazz.equals(DetailCommodityRole.class)) {
                id_ixdanex_app_model_DetailCommodityRoleRealmProxy.insert(realm, (DetailCommodityRole) firstElement, cache);
            } else if (clazz.equals(ContentThreadDB.class)) {
                id_ixdanex_app_model_ContentThreadDBRealmProxy.insert(realm, (ContentThreadDB) firstElement, cache);
            } else if (clazz.equals(CommodityUser.class)) {
                id_ixdanex_app_model_CommodityUserRealmProxy.insert(realm, (CommodityUser) firstElement, cache);
            } else if (clazz.equals(CommodityRole.class)) {
                id_ixdanex_app_model_CommodityRoleRealmProxy.insert(realm, (CommodityRole) firstElement, cache);
            } else if (clazz.equals(CategoryInvestmentDB.class)) {
                id_ixdanex_app_model_CategoryInvestmentDBRealmProxy.insert(realm, (CategoryInvestmentDB) firstElement, cache);
            } else if (clazz.equals(CategoryDB.class)) {
                id_ixdanex_app_model_CategoryDBRealmProxy.insert(realm, (CategoryDB) firstElement, cache);
            } else if (clazz.equals(BitmapTempBase64Store.class)) {
                id_ixdanex_app_model_BitmapTempBase64StoreRealmProxy.insert(realm, (BitmapTempBase64Store) firstElement, cache);
            } else if (clazz.equals(BitmapTempBase64Editable.class)) {
                id_ixdanex_app_model_BitmapTempBase64EditableRealmProxy.insert(realm, (BitmapTempBase64Editable) firstElement, cache);
            } else if (clazz.equals(BitmapTempBase64Deleted.class)) {
                id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxy.insert(realm, (BitmapTempBase64Deleted) firstElement, cache);
            } else if (clazz.equals(BitmapTempBase64.class)) {
                id_ixdanex_app_model_BitmapTempBase64RealmProxy.insert(realm, (BitmapTempBase64) firstElement, cache);
            } else if (clazz.equals(AddedParticipantGroupDb.class)) {
                id_ixdanex_app_model_AddedParticipantGroupDbRealmProxy.insert(realm, (AddedParticipantGroupDb) firstElement, cache);
            } else {
                // Thrown before anything is inserted, since the class test comes before the first
                // proxy call. An unknown class therefore leaves the realm unchanged.
                throw getMissingProxyClassException(clazz);
            }
            // For a one-element collection this test is false and only the first insert runs. For
            // 5 elements the iterator overload receives the remaining 4.
            if (iterator.hasNext()) {
                // Insert the remaining elements with the proxy chosen for the clazz of the first element
                if (clazz.equals(SubscriptionResultDb.class)) {
                    // The proxy is given the iterator, not the collection. It sees only the
                    // elements that have not yet been consumed, which is all of them except the
                    // first.
                    id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SubscriptionPackageDb.class)) {
                    id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SubcriptionTransactionDb.class)) {
                    id_ixdanex_app_model_subscription_UserDb_SubcriptionTransactionDbRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PlanTierDb.class)) {
                    id_ixdanex_app_model_subscription_UserDb_PlanTierDbRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DirectoryTransaction.class)) {
                    id_ixdanex_app_model_schema_directory_DirectoryTransactionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RequestRegisterUserSchema.class)) {
                    id_ixdanex_app_model_schema_RequestRegisterUserSchemaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UploadDocumentDb.class)) {
                    id_ixdanex_app_model_funding_UploadDocumentDbRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Version.class)) {
                    id_ixdanex_app_model_VersionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserStats.class)) {
                    id_ixdanex_app_model_UserStatsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserRegency.class)) {
                    id_ixdanex_app_model_UserRegencyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DetailCommodityUserChild.class)) {
                    id_ixdanex_app_model_UserProfile_DetailCommodityUserChildRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CommodityUserChild.class)) {
                    id_ixdanex_app_model_UserProfile_CommodityUserChildRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserAddress.class)) {
                    id_ixdanex_app_model_UserAddressRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(User.class)) {
                    id_ixdanex_app_model_UserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TokenAdditionalData.class)) {
                    id_ixdanex_app_model_TokenAdditionalDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Token.class)) {
                    id_ixdanex_app_model_TokenRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ThreadTypeDb.class)) {
                    id_ixdanex_app_model_Thread_ThreadTypeDbRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ThreadTagDb.class)) {
                    id_ixdanex_app_model_Thread_ThreadTagDbRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StoreTypeMe.class)) {
                    id_ixdanex_app_model_StoreTypeMeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StoreType.class)) {
                    id_ixdanex_app_model_StoreTypeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StoreStats.class)) {
                    id_ixdanex_app_model_StoreStatsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StoreShipping.class)) {
                    id_ixdanex_app_model_StoreShippingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StoreProductPhoto.class)) {
                    id_ixdanex_app_model_StoreProductPhotoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StoreProduct.class)) {
                    id_ixdanex_app_model_StoreProductRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StorePhoto.class)) {
                    id_ixdanex_app_model_StorePhotoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StoreBadgeMe.class)) {
                    id_ixdanex_app_model_StoreBadgeMeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StoreBadge.class)) {
                    id_ixdanex_app_model_StoreBadgeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StoreAddress.class)) {
                    id_ixdanex_app_model_StoreAddressRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Store.class)) {
                    id_ixdanex_app_model_StoreRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ShippingPacket.class)) {
                    id_ixdanex_app_model_ShippingPacketRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Shipping.class)) {
                    id_ixdanex_app_model_ShippingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ResponseArea.class)) {
                    id_ixdanex_app_model_ResponseAreaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RegencyInvestmentDB.class)) {
                    id_ixdanex_app_model_RegencyInvestmentDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Regency.class)) {
                    id_ixdanex_app_model_RegencyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProvinceStore.class)) {
                    id_ixdanex_app_model_ProvinceStoreRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Province.class)) {
                    id_ixdanex_app_model_ProvinceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PhotoProfile.class)) {
                    id_ixdanex_app_model_PhotoProfileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MentionUserSpyDb.class)) {
                    id_ixdanex_app_model_MentionUserSpyDbRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LocalDbValidation.class)) {
                    id_ixdanex_app_model_LocalDbValidationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TimelineUpdatedListenerDb.class)) {
                    id_ixdanex_app_model_ListenerDb_TimelineUpdatedListenerDbRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ForumUpdatedListenerDb.class)) {
                    id_ixdanex_app_model_ListenerDb_ForumUpdatedListenerDbRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InterestUser.class)) {
                    id_ixdanex_app_model_InterestUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FcmToken.class)) {
                    id_ixdanex_app_model_FcmTokenRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(District.class)) {
                    id_ixdanex_app_model_DistrictRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DetailInterestUser.class)) {
                    id_ixdanex_app_model_DetailInterestUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DetailCommodityUser.class)) {
                    id_ixdanex_app_model_DetailCommodityUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DetailCommodityRole.class)) {
                    id_ixdanex_app_model_DetailCommodityRoleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ContentThreadDB.class)) {
                    id_ixdanex_app_model_ContentThreadDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CommodityUser.class)) {
                    id_ixdanex_app_model_CommodityUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CommodityRole.class)) {
                    id_ixdanex_app_model_CommodityRoleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CategoryInvestmentDB.class)) {
                    id_ixdanex_app_model_CategoryInvestmentDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CategoryDB.class)) {
                    id_ixdanex_app_model_CategoryDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BitmapTempBase64Store.class)) {
                    id_ixdanex_app_model_BitmapTempBase64StoreRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BitmapTempBase64Editable.class)) {
                    id_ixdanex_app_model_BitmapTempBase64EditableRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BitmapTempBase64Deleted.class)) {
                    id_ixdanex_app_model_BitmapTempBase64DeletedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BitmapTempBase64.class)) {
                    id_ixdanex_app_model_BitmapTempBase64RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AddedParticipantGroupDb.class)) {
                    id_ixdanex_app_model_AddedParticipantGroupDbRealmProxy.insert(realm, iterator, cache);
                } else {
                    // The second chain tests the same classes as the first, in the same order, so
                    // it selects the proxy that already took the first element.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /*
     * The annotation marks this class as a module. The branches below are the full set of model
     * classes it can store, so a model left out of the chain ends up at the exception at the end.
     */
    // Finds the proxy for a model's concrete class and delegates the
    // insert-or-update call to that proxy.
    @Override
    @SuppressWarnings("unchecked")
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Resolves the class the same way as insert: a proxy instance yields its superclass. A
        // managed Regency therefore resolves to Regency, and an unmanaged Regency resolves to
        // itself. The proxy's insertOrUpdate is called instead of insert, and its long result is
        // returned unchanged.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());
        if (clazz.equals(id.ixdanex.app.model.subscription.UserDb.SubscriptionResultDb.class)) {
            // The object is cast to the fully qualified model type. The cast cannot fail, because
            // clazz came from the object and this branch matched it.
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
            // The exception comes only after every branch has failed. No proxy has been called, so
            // no row has been written or changed.
            throw getMissingProxyClassException(clazz);
        }
    }

    // The collection-based insertOrUpdate sends each model to the proxy that matches its class.
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is shared between the first-element call and the iterator overload below,
        // so each element is processed exactly once.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Same sizing as in insert: the capacity is taken from the collection size. The map starts
        // empty for each call, and both proxy calls below fill the same instance.
        HashMap<RealmModel, Long> cache = new HashMap<>(objects.size());
        // Starts as null and is set only inside the first if. The second if checks hasNext again,
        // which is false for an empty collection, so the null is never used. For a non-empty
        // collection it is always set before the second test.
        java.lang.Class clazz = null;

        if (iterator.hasNext()) {
            //  Realm objects are always of the same type so we can use the first object and cache proxy class.
            RealmModel first = iterator.next();
            // For a list of managed Province objects, the first element's class is
            // id_ixdanex_app_model_ProvinceRealmProxy, so clazz becomes Province. For unmanaged
            // objects it is Province directly. That one value then routes the whole collection.
            clazz = first instanceof RealmObjectProxy ? first.getClass().getSuperclass() : first.getClass();
            if (clazz.equals(SubscriptionResultDb.class)) {
                // The first element goes alone through the single-object overload. Any entries it
                // adds to cache stay there for the remaining elements.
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
                // Thrown before any element is written, because the first proxy call happens only
                // inside a matching branch.
                throw getMissingProxyClassException(clazz);
            }
        }
        // Unlike insert, this test sits outside the first block. It depends on clazz having been
        // set, and that holds: a true hasNext here means the first block already ran and took one
        // element.
        if (iterator.hasNext()) {
            if (clazz.equals(SubscriptionResultDb.class)) {
                // The iterator is now one element in, so the proxy processes the second through
                // the last elements with the shared cache.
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
                // Matches the first chain's outcome. Both chains test the same classes, so a class
                // accepted there is accepted here.
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    /*
     * Data model mediator that links all Realm model classes together. This is used internally by Realm
     * to resolve classes when needed.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Builds or updates a managed object from an org.json JSONObject through the proxy, with
        // the update flag passed through unchanged. A JSONException from the proxy reaches the
        // caller. Unlike the copy and insert paths, clazz is the model class the caller asks for,
        // not one taken from an object. No superclass step is needed, and passing a proxy class
        // would match nothing.
        checkClass(clazz);

        // The result is cast to the requested class. The caller always gets a value of the model
        // type, although at run time it is the proxy subclass.
        if (clazz.equals(id.ixdanex.app.model.subscription.UserDb.SubscriptionResultDb.class)) {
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
            // Store is compared by its fully qualified class. That is the same Class as the
            // imported Store used by the other chains, so both reach the same proxy.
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
            // Reached after checkClass has accepted the class but no branch has matched. No JSON
            // has been read at this point.
            throw getMissingProxyClassException(clazz);
        }
    }

    /*
     * Routes each model class of this module to its matching RealmProxy class, so callers can work
     * with a Class object and never name a proxy directly. Each proxy name is the model's full class
     * name with dots turned into underscores, followed by RealmProxy. For example,
     * id.ixdanex.app.model.Thread.ThreadTagDb maps to id_ixdanex_app_model_Thread_ThreadTagDbRealmProxy.
     * A model added to the module needs a branch here, or it falls through to the exception at the
     * end.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {

        // Reads from an android.util.JsonReader positioned by the caller. This path has no update
        // flag, only creation. An IOException from reading reaches the caller. The position the
        // reader is left in depends entirely on the proxy that matched.
        checkClass(clazz);
        if (clazz.equals(SubscriptionResultDb.class)) {
            // The proxy consumes the reader. The caller should not read from the same reader until
            // this call returns.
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
            // Thrown before the reader is touched. An unknown class leaves the stream exactly
            // where the caller left it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /*
     * Realm module annotation on the mediator itself; this class maps every model class it knows to
     * its generated proxy, and any class left out here reaches the exception at the end.
     */
    // Detached-copy dispatch: given a model object, it looks at the model's superclass and forwards
    // the copy request to the matching generated proxy, or throws when no proxy exists.
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Always takes the superclass, with no instanceof test. realmObject must therefore be a
        // proxy instance. For an unmanaged model the superclass is not that model, and in general
        // no branch matches it. The proxy's createDetachedCopy receives 0 as the starting depth,
        // followed by the caller's maxDepth and cache.
        Class clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(id.ixdanex.app.model.subscription.UserDb.SubscriptionResultDb.class)) {
            // Because Class is raw, clazz.cast returns Object and the cast to E is unchecked.
            // clazz.cast still checks at run time that the copy is an instance of the model class.
            return (E) clazz.cast(id_ixdanex_app_model_subscription_UserDb_SubscriptionResultDbRealmProxy.createDetachedCopy((id.ixdanex.app.model.subscription.UserDb.SubscriptionResultDb) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.subscription.UserDb.SubscriptionPackageDb.class)) {
            return (E) clazz.cast(id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxy.createDetachedCopy((id.ixdanex.app.model.subscription.UserDb.SubscriptionPackageDb) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(id.ixdanex.app.model.subscription.UserDb.SubcriptionTransactionDb.class)) {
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
            // For a managed Store the superclass is Store, and the copy comes from
            // id_ixdanex_app_model_StoreRealmProxy. Every branch passes the same four arguments,
            // so depth handling belongs entirely to each proxy.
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
            // Reached when the object's superclass is not one of the 57. That happens when a plain
            // unmanaged model object is passed here instead of a managed proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Answers false for all 57 classes, so no model in this module is embedded. A class outside
     * the module throws instead of answering false. No superclass step is taken, so callers must
     * pass the model class and not a proxy class.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Every branch returns the same value. The chain still lists each class so that only known
        // classes get an answer and any other class reaches the exception.
        if (clazz.equals(SubscriptionResultDb.class)) {
            return false;
        } else if (clazz.equals(SubscriptionPackageDb.class)) {
            return false;
        } else if (clazz.equals(SubcriptionTransactionDb.class)) {
            return false;
        } else if (clazz.equals(PlanTierDb.class)) {
            return false;
        } else if (clazz.equals(DirectoryTransaction.class)) {
            return false;
        } else if (clazz.equals(RequestRegisterUserSchema.class)) {
            return false;
        } else if (clazz.equals(UploadDocumentDb.class)) {
            return false;
        } else if (clazz.equals(Version.class)) {
            return false;
        } else if (clazz.equals(UserStats.class)) {
            return false;
        } else if (clazz.equals(UserRegency.class)) {
            return false;
        } else if (clazz.equals(DetailCommodityUserChild.class)) {
            return false;
        } else if (clazz.equals(CommodityUserChild.class)) {
            return false;
        } else if (clazz.equals(UserAddress.class)) {
            return false;
        } else if (clazz.equals(User.class)) {
            return false;
        } else if (clazz.equals(TokenAdditionalData.class)) {
            return false;
        } else if (clazz.equals(Token.class)) {
            return false;
        } else if (clazz.equals(ThreadTypeDb.class)) {
            return false;
        } else if (clazz.equals(ThreadTagDb.class)) {
            return false;
        } else if (clazz.equals(StoreTypeMe.class)) {
            return false;
        } else if (clazz.equals(StoreType.class)) {
            return false;
        } else if (clazz.equals(StoreStats.class)) {
            return false;
        } else if (clazz.equals(StoreShipping.class)) {
            return false;
        } else if (clazz.equals(StoreProductPhoto.class)) {
            return false;
        } else if (clazz.equals(StoreProduct.class)) {
            return false;
        } else if (clazz.equals(StorePhoto.class)) {
            return false;
        } else if (clazz.equals(StoreBadgeMe.class)) {
            return false;
        } else if (clazz.equals(StoreBadge.class)) {
            return false;
        } else if (clazz.equals(StoreAddress.class)) {
            return false;
        } else if (clazz.equals(Store.class)) {
            return false;
        } else if (clazz.equals(ShippingPacket.class)) {
            return false;
        } else if (clazz.equals(Shipping.class)) {
            return false;
        } else if (clazz.equals(ResponseArea.class)) {
            return false;
        } else if (clazz.equals(RegencyInvestmentDB.class)) {
            return false;
        } else if (clazz.equals(Regency.class)) {
            return false;
        } else if (clazz.equals(ProvinceStore.class)) {
            return false;
        } else if (clazz.equals(Province.class)) {
            return false;
        } else if (clazz.equals(PhotoProfile.class)) {
            return false;
        } else if (clazz.equals(MentionUserSpyDb.class)) {
            return false;
        } else if (clazz.equals(LocalDbValidation.class)) {
            return false;
        } else if (clazz.equals(TimelineUpdatedListenerDb.class)) {
            return false;
        } else if (clazz.equals(ForumUpdatedListenerDb.class)) {
            return false;
        } else if (clazz.equals(InterestUser.class)) {
            return false;
        } else if (clazz.equals(FcmToken.class)) {
            return false;
        } else if (clazz.equals(District.class)) {
            return false;
        } else if (clazz.equals(DetailInterestUser.class)) {
            return false;
        } else if (clazz.equals(DetailCommodityUser.class)) {
            return false;
        } else if (clazz.equals(DetailCommodityRole.class)) {
            return false;
        } else if (clazz.equals(ContentThreadDB.class)) {
            return false;
        } else if (clazz.equals(CommodityUser.class)) {
            return false;
        } else if (clazz.equals(CommodityRole.class)) {
            return false;
        } else if (clazz.equals(CategoryInvestmentDB.class)) {
            return false;
        } else if (clazz.equals(CategoryDB.class)) {
            return false;
        } else if (clazz.equals(BitmapTempBase64Store.class)) {
            return false;
        } else if (clazz.equals(BitmapTempBase64Editable.class)) {
            return false;
        } else if (clazz.equals(BitmapTempBase64Deleted.class)) {
            return false;
        } else if (clazz.equals(BitmapTempBase64.class)) {
            return false;
        } else if (clazz.equals(AddedParticipantGroupDb.class)) {
            return false;
        } else {
            // Unlike hasPrimaryKeyImpl, which answers false for unknown classes, this method
            // throws. The two methods therefore differ for a class outside the module.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Since isEmbedded answers false for every model here, each listed class throws
     * getNotEmbeddedClassException with its fully qualified name, and no method returns normally.
     * The superclass is taken without a check, so managedTarget is expected to be a proxy
     * instance.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSource, E managedTarget, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // For a managed User target the runtime class is the User proxy, and its superclass, User,
        // selects the branch. An unmanaged target would resolve to its own superclass instead.
        Class<?> clazz = managedTarget.getClass().getSuperclass();
        if (clazz.equals(SubscriptionResultDb.class)) {
            // The message uses the full dotted name, unlike getSimpleClassNameImpl. Here it is
            // id.ixdanex.app.model.subscription.UserDb.SubscriptionResultDb, not the bare
            // SubscriptionResultDb.
            throw getNotEmbeddedClassException("id.ixdanex.app.model.subscription.UserDb.SubscriptionResultDb");
        } else if (clazz.equals(SubscriptionPackageDb.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.subscription.UserDb.SubscriptionPackageDb");
        } else if (clazz.equals(SubcriptionTransactionDb.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.subscription.UserDb.SubcriptionTransactionDb");
        } else if (clazz.equals(PlanTierDb.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.subscription.UserDb.PlanTierDb");
        } else if (clazz.equals(DirectoryTransaction.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.schema.directory.DirectoryTransaction");
        } else if (clazz.equals(RequestRegisterUserSchema.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.schema.RequestRegisterUserSchema");
        } else if (clazz.equals(UploadDocumentDb.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.funding.UploadDocumentDb");
        } else if (clazz.equals(Version.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.Version");
        } else if (clazz.equals(UserStats.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.UserStats");
        } else if (clazz.equals(UserRegency.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.UserRegency");
        } else if (clazz.equals(DetailCommodityUserChild.class)) {
            // The name includes the UserProfile segment, so the exception text states which
            // package the rejected class came from.
            throw getNotEmbeddedClassException("id.ixdanex.app.model.UserProfile.DetailCommodityUserChild");
        } else if (clazz.equals(CommodityUserChild.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.UserProfile.CommodityUserChild");
        } else if (clazz.equals(UserAddress.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.UserAddress");
        } else if (clazz.equals(User.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.User");
        } else if (clazz.equals(TokenAdditionalData.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.TokenAdditionalData");
        } else if (clazz.equals(Token.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.Token");
        } else if (clazz.equals(ThreadTypeDb.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.Thread.ThreadTypeDb");
        } else if (clazz.equals(ThreadTagDb.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.Thread.ThreadTagDb");
        } else if (clazz.equals(StoreTypeMe.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.StoreTypeMe");
        } else if (clazz.equals(StoreType.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.StoreType");
        } else if (clazz.equals(StoreStats.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.StoreStats");
        } else if (clazz.equals(StoreShipping.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.StoreShipping");
        } else if (clazz.equals(StoreProductPhoto.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.StoreProductPhoto");
        } else if (clazz.equals(StoreProduct.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.StoreProduct");
        } else if (clazz.equals(StorePhoto.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.StorePhoto");
        } else if (clazz.equals(StoreBadgeMe.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.StoreBadgeMe");
        } else if (clazz.equals(StoreBadge.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.StoreBadge");
        } else if (clazz.equals(StoreAddress.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.StoreAddress");
        } else if (clazz.equals(Store.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.Store");
        } else if (clazz.equals(ShippingPacket.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.ShippingPacket");
        } else if (clazz.equals(Shipping.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.Shipping");
        } else if (clazz.equals(ResponseArea.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.ResponseArea");
        } else if (clazz.equals(RegencyInvestmentDB.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.RegencyInvestmentDB");
        } else if (clazz.equals(Regency.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.Regency");
        } else if (clazz.equals(ProvinceStore.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.ProvinceStore");
        } else if (clazz.equals(Province.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.Province");
        } else if (clazz.equals(PhotoProfile.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.PhotoProfile");
        } else if (clazz.equals(MentionUserSpyDb.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.MentionUserSpyDb");
        } else if (clazz.equals(LocalDbValidation.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.LocalDbValidation");
        } else if (clazz.equals(TimelineUpdatedListenerDb.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.ListenerDb.TimelineUpdatedListenerDb");
        } else if (clazz.equals(ForumUpdatedListenerDb.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.ListenerDb.ForumUpdatedListenerDb");
        } else if (clazz.equals(InterestUser.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.InterestUser");
        } else if (clazz.equals(FcmToken.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.FcmToken");
        } else if (clazz.equals(District.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.District");
        } else if (clazz.equals(DetailInterestUser.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.DetailInterestUser");
        } else if (clazz.equals(DetailCommodityUser.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.DetailCommodityUser");
        } else if (clazz.equals(DetailCommodityRole.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.DetailCommodityRole");
        } else if (clazz.equals(ContentThreadDB.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.ContentThreadDB");
        } else if (clazz.equals(CommodityUser.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.CommodityUser");
        } else if (clazz.equals(CommodityRole.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.CommodityRole");
        } else if (clazz.equals(CategoryInvestmentDB.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.CategoryInvestmentDB");
        } else if (clazz.equals(CategoryDB.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.CategoryDB");
        } else if (clazz.equals(BitmapTempBase64Store.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.BitmapTempBase64Store");
        } else if (clazz.equals(BitmapTempBase64Editable.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.BitmapTempBase64Editable");
        } else if (clazz.equals(BitmapTempBase64Deleted.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.BitmapTempBase64Deleted");
        } else if (clazz.equals(BitmapTempBase64.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.BitmapTempBase64");
        } else if (clazz.equals(AddedParticipantGroupDb.class)) {
            throw getNotEmbeddedClassException("id.ixdanex.app.model.AddedParticipantGroupDb");
        } else {
            // Reached only for a class outside the module. Known classes have already thrown the
            // not-embedded exception above, so this method returns normally for no input.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always returns true; nothing in this class changes it. The value is a fixed flag that the
     * base library can query on the mediator.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
