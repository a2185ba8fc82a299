/*
 * Declares get and set pairs for a subscription package record: several ids as boxed Long values,
 * a boxed Integer value, and creation and update timestamps kept as strings.
 */
package io.realm;

public interface id_ixdanex_app_model_subscription_UserDb_SubscriptionPackageDbRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Integer realmGet$value();
    public void realmSet$value(Integer value);
    /**
     * The plan tier is reached here only through this Long id, with no object link.
     */
    public Long realmGet$plan_tier_id();
    public void realmSet$plan_tier_id(Long value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    public Long realmGet$subscriptions_packet_id();
    public void realmSet$subscriptions_packet_id(Long value);
    public Long realmGet$subscriptions_packet_check_id();
    public void realmSet$subscriptions_packet_check_id(Long value);
}
