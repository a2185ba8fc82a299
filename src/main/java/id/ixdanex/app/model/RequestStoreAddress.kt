/*
 * Holds store address fields for Gson, each nullable and null by default. Each region level
 * appears in three forms: an Address object, a name string and an id string.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestStoreAddress : Serializable {
    @Expose var id: Int? = null
    @Expose var province: Address? = null
    @Expose var regency: Address? = null
    @Expose var district: Address? = null
    @Expose var province_name: String? = null
    @Expose var regency_name: String? = null
    @Expose var district_name: String? = null
    @Expose var province_id: String? = null
    @Expose var regency_id: String? = null
    @Expose var district_id: String? = null
    /**
     * Latitude and longitude are nullable, so a null value means no coordinate was set, which is
     * not the same as 0.0.
     */
    @Expose var lat: Double? = null
    @Expose var lng: Double? = null
    @Expose var postal_code: String? = null
    @Expose var street: String? = null
    @Expose var coordinate_detail: String? = null
    @Expose var note: String? = null
    @Expose var created_at: String? = null
    @Expose var updated_at: String? = null
    @Expose var primary: Int? = null
}
