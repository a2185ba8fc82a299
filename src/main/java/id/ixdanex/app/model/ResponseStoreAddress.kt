/*
 * Holds one store address: street, postal code, coordinate detail, Double coordinates, and
 * province, regency and district as ResponseArea objects.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseStoreAddress : Serializable {
    /**
     * A non-null Long, so an absent id reads as 0 rather than null.
     */
    @Expose
    var id: Long = 0

    @Expose
    var name: String? = null

    @Expose
    var street: String? = null

    @Expose
    var postal_code: String? = null

    @Expose
    var coordinate_detail: String? = null

    @Expose
    var lat: Double? = null

    @Expose
    var lng: Double? = null

    @Expose
    var province: ResponseArea? = null

    @Expose
    var regency: ResponseArea? = null

    @Expose
    var district: ResponseArea? = null
}
