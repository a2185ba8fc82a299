/*
 * Declares get and set pairs for a subscription transaction's two string timestamps and its boxed
 * integer status id, which may hold null.
 */
package io.realm;

public interface id_ixdanex_app_model_subscription_UserDb_SubcriptionTransactionDbRealmProxyInterface {
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    public Integer realmGet$transaction_status_id();
    public void realmSet$transaction_status_id(Integer value);
}
