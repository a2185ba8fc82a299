package io.realm;

/**
 * Same accessor set as the StoreBadgeMe interface, kept as its own type: id, name, color and
 * color_alt, each with a get/set pair.
 */
public interface id_ixdanex_app_model_StoreBadgeRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$color();
    public void realmSet$color(String value);
    public String realmGet$color_alt();
    public void realmSet$color_alt(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
