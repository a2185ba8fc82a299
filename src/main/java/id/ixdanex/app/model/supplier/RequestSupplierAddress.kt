/*
 * Holds one supplier address inside a supplier request: name, street, postal code, a coordinate
 * detail text with lat and lng as doubles, region ids as strings, and an isDelete flag. Each field
 * is nullable.
 */
package id.ixdanex.app.model.supplier

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestSupplierAddress : Serializable {
    @Expose
    var id: Long? = null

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
    var province_id: String? = null

    @Expose
    var regency_id: String? = null

    @Expose
    var district_id: String? = null

    @Expose
    var isDelete: Boolean? = null
}
