/*
 * Declares the same six realmGet$/realmSet$ accessor pairs as BitmapTempBase64: id, Base64
 * content, extention, real path, local id and a selection flag.
 */
package io.realm;

public interface id_ixdanex_app_model_BitmapTempBase64StoreRealmProxyInterface {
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
