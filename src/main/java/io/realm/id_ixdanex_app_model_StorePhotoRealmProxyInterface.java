package io.realm;

/**
 * Realm accessor pairs for a store photo record, covering url, src, signature, extension,
 * created_at, updated_at and Integer references to a store and a photo type.
 */
public interface id_ixdanex_app_model_StorePhotoRealmProxyInterface {
    public String realmGet$url();
    public void realmSet$url(String value);
    /**
     * The id is a primitive long, so unlike the boxed fields around it, it cannot hold null.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
    public Integer realmGet$primary();
    public void realmSet$primary(Integer value);
    public Integer realmGet$store_id();
    public void realmSet$store_id(Integer value);
    public Integer realmGet$store_photo_type_id();
    public void realmSet$store_photo_type_id(Integer value);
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
