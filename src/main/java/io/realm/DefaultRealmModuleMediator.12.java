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
 * Default module covering the 57 model classes imported above. Both methods below test the same
 * set of classes by exact class equality, and the two lists must stay identical. A class present
 * in one but not the other fails in only one of the two paths.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Reports each of the 57 model classes in this module as not embedded. If any class here ever
     * returns true, its branch in updateEmbeddedObject must perform the update instead of
     * throwing. Otherwise embedded copies of that class would always fail.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Matching uses equals, not isAssignableFrom, so a subclass of a listed model is not
        // recognised and falls through to the missing-proxy exception. The branches are mutually
        // exclusive, so their order affects only how many comparisons run before a match, never
        // the result.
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
            // Also reached for a model class added to the schema but not given a branch above.
            // Every new model needs a branch here and a matching one in updateEmbeddedObject.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Every model in this module is top-level, not embedded. So every known class ends in a
     * not-embedded exception, and this method never returns normally. Unknown classes get the
     * missing-proxy exception instead, which keeps the two failures distinct. The realm,
     * unmanagedSource, cache and flags parameters are never read here.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSource, E managedTarget, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Managed objects are instances of generated proxy subclasses, so the model class sits one
        // level up. Comparing managedTarget.getClass() directly would match none of the branches
        // below. If managedTarget is a plain model instance rather than a proxy, its superclass is
        // not a listed model, and the call ends in the missing-proxy exception.
        Class<?> clazz = managedTarget.getClass().getSuperclass();
        // Each message names its class as a hand-written, fully qualified string; nothing derives
        // it from the class object. If a model is moved or renamed, its string here must be
        // changed too, or the message will name a class that no longer exists.
        if (clazz.equals(SubscriptionResultDb.class)) {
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
            // Kept separate from the not-embedded exception so a caller can tell an unknown class
            // from a known top-level one.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Fixed at true. The base mediator is always told that the bytecode transformation step
     * applied to this module's classes.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
