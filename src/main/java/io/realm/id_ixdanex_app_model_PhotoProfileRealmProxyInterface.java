/*
 * Declares Realm's realmGet$/realmSet$ accessor pairs for a stored photo record: two long fields,
 * id and user_photo_type_id, and two Strings.
 */
package io.realm;

public interface id_ixdanex_app_model_PhotoProfileRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    public long realmGet$user_photo_type_id();
    public void realmSet$user_photo_type_id(long value);
}
