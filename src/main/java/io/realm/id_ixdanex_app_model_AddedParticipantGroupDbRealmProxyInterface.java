/*
 * Declares paired realmGet$ and realmSet$ accessors for five fields of a group participant record,
 * in the naming Realm uses for field access on stored objects.
 */
package io.realm;

public interface id_ixdanex_app_model_AddedParticipantGroupDbRealmProxyInterface {
    public Long realmGet$user_id();
    public String realmGet$photo();
    public String realmGet$signature();
    public String realmGet$name();
    public String realmGet$location();
    public void realmSet$user_id(Long value);
    public void realmSet$photo(String value);
    public void realmSet$signature(String value);
    public void realmSet$name(String value);
    public void realmSet$location(String value);
}
