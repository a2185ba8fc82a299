/*
 * Declares realmGet$/realmSet$ accessor pairs for four fields of a commodity role detail: an
 * Integer id, two name forms and an image string.
 */
package io.realm;

public interface id_ixdanex_app_model_DetailCommodityRoleRealmProxyInterface {
    public Integer realmGet$id();
    public String realmGet$name();
    public String realmGet$name_en();
    public String realmGet$image();
    public void realmSet$id(Integer value);
    public void realmSet$name(String value);
    public void realmSet$name_en(String value);
    public void realmSet$image(String value);
}
