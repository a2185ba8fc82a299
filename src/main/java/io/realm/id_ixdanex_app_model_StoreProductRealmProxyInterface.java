/*
 * Realm accessor pairs for a store product: text fields, price and stock values, numeric type and
 * status ids, and a link to a single photo. The primitive long id cannot hold null, while every
 * boxed field can.
 */
package io.realm;

import id.ixdanex.app.model.StoreProductPhoto;

public interface id_ixdanex_app_model_StoreProductRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$slug();
    public void realmSet$slug(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public Integer realmGet$status_id();
    public void realmSet$status_id(Integer value);
    /**
     * price, alt_price and normal_price are Strings, as are min_purchase, stock and weight below,
     * so any arithmetic on them needs parsing first; discount is the only floating-point field.
     */
    public String realmGet$price();
    public void realmSet$price(String value);
    public String realmGet$alt_price();
    public void realmSet$alt_price(String value);
    public String realmGet$normal_price();
    public void realmSet$normal_price(String value);
    public Integer realmGet$product_type_id();
    public void realmSet$product_type_id(Integer value);
    public Double realmGet$discount();
    public void realmSet$discount(Double value);
    public Integer realmGet$po();
    public void realmSet$po(Integer value);
    public String realmGet$min_purchase();
    public void realmSet$min_purchase(String value);
    public String realmGet$stock();
    public void realmSet$stock(String value);
    public String realmGet$weight();
    public void realmSet$weight(String value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    /**
     * A to-one link to a StoreProductPhoto, so a product holds at most one photo through this
     * accessor.
     */
    public StoreProductPhoto realmGet$photo();
    public void realmSet$photo(StoreProductPhoto value);
}
