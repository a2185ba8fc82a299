/*
 * Declares paired get and set accessors for the twelve fields of a transaction record, holding its
 * ids, code, value, timestamps and status.
 */
package io.realm;

public interface id_ixdanex_app_model_schema_directory_DirectoryTransactionRealmProxyInterface {
    /**
     * The numeric ids use boxed types, so getters may return null and setters may accept null.
     */
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$parent_id();
    public void realmSet$parent_id(String value);
    public Integer realmGet$transaction_type_id();
    public void realmSet$transaction_type_id(Integer value);
    public Integer realmGet$payment_type_id();
    public void realmSet$payment_type_id(Integer value);
    public String realmGet$payment_id();
    public void realmSet$payment_id(String value);
    /**
     * store_id and user_id are Long, while the other numeric ids are Integer.
     */
    public Long realmGet$store_id();
    public void realmSet$store_id(Long value);
    public Long realmGet$user_id();
    public void realmSet$user_id(Long value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    /**
     * Timestamps are plain strings, and this interface enforces no date type or format.
     */
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    public Integer realmGet$transaction_status_id();
    public void realmSet$transaction_status_id(Integer value);
}
