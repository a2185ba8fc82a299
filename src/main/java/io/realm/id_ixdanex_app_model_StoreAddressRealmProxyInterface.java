/*
 * Declares the Realm accessor contract for a store address, with one realmGet$/realmSet$ pair per
 * persisted field, through which Realm reads and writes the object's stored values. Boxed Integer
 * and Double types can hold null, so those fields may be empty. Location is kept twice: as links
 * to Regency, District and ProvinceStore objects and as flat id and name strings.
 */
package io.realm;

import id.ixdanex.app.model.District;
import id.ixdanex.app.model.ProvinceStore;
import id.ixdanex.app.model.Regency;

public interface id_ixdanex_app_model_StoreAddressRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    /**
     * Latitude and longitude are separate nullable Doubles, so code building a position must
     * handle either one being null.
     */
    public Double realmGet$lat();
    public void realmSet$lat(Double value);
    public Double realmGet$lng();
    public void realmSet$lng(Double value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    public String realmGet$postal_code();
    public void realmSet$postal_code(String value);
    public String realmGet$coordinate_detail();
    public void realmSet$coordinate_detail(String value);
    public String realmGet$street();
    public void realmSet$street(String value);
    public Integer realmGet$primary();
    public void realmSet$primary(Integer value);
    /**
     * The three linked objects and the six flat id and name strings are independent fields, and
     * setting one does not update the other.
     */
    public Regency realmGet$regency();
    public void realmSet$regency(Regency value);
    public District realmGet$district();
    public void realmSet$district(District value);
    public ProvinceStore realmGet$province();
    public void realmSet$province(ProvinceStore value);
    public String realmGet$province_id();
    public void realmSet$province_id(String value);
    public String realmGet$province_name();
    public void realmSet$province_name(String value);
    public String realmGet$regency_id();
    public void realmSet$regency_id(String value);
    public String realmGet$regency_name();
    public void realmSet$regency_name(String value);
    public String realmGet$district_id();
    public void realmSet$district_id(String value);
    public String realmGet$district_name();
    public void realmSet$district_name(String value);
}
