/*
 * Holds a product's location as Gson reads it: region ids as strings beside nested province,
 * regency and district objects, plus street and lat/lng coordinates. Every field is nullable and
 * starts null, so a key missing from the response stays null.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseLocationProduct:Serializable {
    @Expose
    var district_id: String? = null
    @Expose
    var village_id: String? = null
    @Expose
    var lng: Double? = null
    @Expose
    var product_id: Long? = null
    @Expose
    var street: String? = null
    @Expose
    var regency: Regency? = null
    @Expose
    var province_id: String? = null
    @Expose
    var lat: Double? = null
    @Expose
    var district: District? = null
    @Expose
    var regency_id: String? = null
    @Expose
    var province: Province? = null
}
