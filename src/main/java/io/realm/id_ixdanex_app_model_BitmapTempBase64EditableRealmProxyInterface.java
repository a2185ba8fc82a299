/*
 * Declares the same ten realmGet$/realmSet$ accessor pairs as the deleted-image interface, with
 * the same names and types, so the two record types share one field layout.
 */
package io.realm;

public interface id_ixdanex_app_model_BitmapTempBase64EditableRealmProxyInterface {
    public Integer realmGet$id();
    public String realmGet$base64();
    public String realmGet$extention();
    public String realmGet$realPath();
    public String realmGet$signature();
    public String realmGet$url();
    /**
     * localId is a separate Integer from id, and both are nullable wrappers.
     */
    public Integer realmGet$localId();
    public Boolean realmGet$isDeleted();
    public Boolean realmGet$isNew();
    public Boolean realmGet$selected();
    public void realmSet$id(Integer value);
    public void realmSet$base64(String value);
    public void realmSet$extention(String value);
    public void realmSet$realPath(String value);
    public void realmSet$signature(String value);
    public void realmSet$url(String value);
    public void realmSet$localId(Integer value);
    public void realmSet$isDeleted(Boolean value);
    public void realmSet$isNew(Boolean value);
    public void realmSet$selected(Boolean value);
}
