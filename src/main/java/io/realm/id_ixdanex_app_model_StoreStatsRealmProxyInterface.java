package io.realm;

/**
 * Realm accessor pairs for a store's statistics, keyed by a nullable Long store_id, holding a
 * Double rating and Integer counters.
 */
public interface id_ixdanex_app_model_StoreStatsRealmProxyInterface {
    public Long realmGet$store_id();
    public void realmSet$store_id(Long value);
    public Double realmGet$rating();
    public void realmSet$rating(Double value);
    public Integer realmGet$transaction();
    public void realmSet$transaction(Integer value);
    public Integer realmGet$product();
    public void realmSet$product(Integer value);
    public Integer realmGet$view();
    public void realmSet$view(Integer value);
    public Integer realmGet$review();
    public void realmSet$review(Integer value);
    /**
     * last_active is a String rather than a time type, so comparing values needs parsing.
     */
    public String realmGet$last_active();
    public void realmSet$last_active(String value);
    public Integer realmGet$msg_receive();
    public void realmSet$msg_receive(Integer value);
    public Integer realmGet$msg_sent();
    public void realmSet$msg_sent(Integer value);
    /**
     * online is an Integer, not a boolean, so callers must choose how to read its values.
     */
    public Integer realmGet$online();
    public void realmSet$online(Integer value);
}
