/*
 * Realm accessor pairs for a store record. Scalar fields sit beside to-one links (address, photo,
 * type, stats, badge) and to-many RealmList links (photos, shipping options, products). Callers
 * reach related objects through these accessors rather than through ids.
 */
package io.realm;

import id.ixdanex.app.model.StoreAddress;
import id.ixdanex.app.model.StoreBadgeMe;
import id.ixdanex.app.model.StorePhoto;
import id.ixdanex.app.model.StoreProduct;
import id.ixdanex.app.model.StoreShipping;
import id.ixdanex.app.model.StoreStats;
import id.ixdanex.app.model.StoreTypeMe;

public interface id_ixdanex_app_model_StoreRealmProxyInterface {
    /**
     * The id is a boxed Long, so unlike the primitive ids on the product and photo interfaces it
     * can hold null.
     */
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Integer realmGet$status_id();
    public void realmSet$status_id(Integer value);
    public Integer realmGet$store_type_id();
    public void realmSet$store_type_id(Integer value);
    public StoreAddress realmGet$store_address();
    public void realmSet$store_address(StoreAddress value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$slug();
    public void realmSet$slug(String value);
    /**
     * The single photo link and the photos list below are separate fields, and setting one does
     * not change the other.
     */
    public StorePhoto realmGet$photo();
    public void realmSet$photo(StorePhoto value);
    public StoreTypeMe realmGet$store_type();
    public void realmSet$store_type(StoreTypeMe value);
    public StoreStats realmGet$stats();
    public void realmSet$stats(StoreStats value);
    public StoreBadgeMe realmGet$store_badge();
    public void realmSet$store_badge(StoreBadgeMe value);
    /**
     * Each RealmList accessor returns a whole to-many link list, and each setter replaces that
     * list.
     */
    public RealmList<StorePhoto> realmGet$photos();
    public void realmSet$photos(RealmList<StorePhoto> value);
    public RealmList<StoreShipping> realmGet$store_shipping();
    public void realmSet$store_shipping(RealmList<StoreShipping> value);
    public RealmList<StoreProduct> realmGet$products();
    public void realmSet$products(RealmList<StoreProduct> value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
}
