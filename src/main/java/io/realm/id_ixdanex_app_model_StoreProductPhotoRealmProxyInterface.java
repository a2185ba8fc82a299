package io.realm;

/**
 * Realm accessor pairs for a product photo, matching the store photo accessors except for
 * product_id and product_photo_type_id.
 */
public interface id_ixdanex_app_model_StoreProductPhotoRealmProxyInterface {
    public String realmGet$url();
    public void realmSet$url(String value);
    public long realmGet$id();
    public void realmSet$id(long value);
    public Integer realmGet$primary();
    public void realmSet$primary(Integer value);
    /**
     * product_id is a boxed Long while id is a primitive long, so only product_id can hold null.
     */
    public Long realmGet$product_id();
    public void realmSet$product_id(Long value);
    public Integer realmGet$product_photo_type_id();
    public void realmSet$product_photo_type_id(Integer value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    public String realmGet$signature();
    public void realmSet$signature(String value);
    public String realmGet$src();
    public void realmSet$src(String value);
    public String realmGet$extension();
    public void realmSet$extension(String value);
}
