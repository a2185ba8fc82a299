/*
 * Declares realmGet$/realmSet$ accessor pairs for six fields of a Base64 image record; unlike the
 * editable and deleted variants it has no signature, url, isDeleted or isNew fields.
 */
package io.realm;

public interface id_ixdanex_app_model_BitmapTempBase64RealmProxyInterface {
    public Integer realmGet$id();
    public String realmGet$base64();
    public String realmGet$extention();
    public String realmGet$realPath();
    public Integer realmGet$localId();
    public Boolean realmGet$selected();
    public void realmSet$id(Integer value);
    public void realmSet$base64(String value);
    public void realmSet$extention(String value);
    public void realmSet$realPath(String value);
    public void realmSet$localId(Integer value);
    public void realmSet$selected(Boolean value);
}
