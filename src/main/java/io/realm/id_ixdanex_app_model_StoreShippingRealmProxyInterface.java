package io.realm;

import id.ixdanex.app.model.Shipping;

public interface id_ixdanex_app_model_StoreShippingRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public Long realmGet$shipping_id();
    public void realmSet$shipping_id(Long value);
    public Integer realmGet$store_id();
    public void realmSet$store_id(Integer value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    public Integer realmGet$shipping_packet_id();
    public void realmSet$shipping_packet_id(Integer value);
    /**
     * The Shipping link is stored apart from the numeric shipping_id, so both must be set for them
     * to agree.
     */
    public Shipping realmGet$shipping();
    public void realmSet$shipping(Shipping value);
}
