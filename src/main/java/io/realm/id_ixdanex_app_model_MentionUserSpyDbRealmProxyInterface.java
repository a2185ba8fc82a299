/*
 * Declares Realm's realmGet$/realmSet$ accessor pair for each of five String fields of a stored
 * model: id, name, username, image and signature.
 */
package io.realm;

public interface id_ixdanex_app_model_MentionUserSpyDbRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$signature();
    public void realmSet$signature(String value);
}
