package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

/**
 * A user's delivery address, also used for one area level (province, regency or district) with just
 * id and name. The server sends ids as strings.
 */
class Address : Serializable {
    @Expose
    var id: String? = null

    @Expose
    var title: String? = null

    @Expose
    var name: String? = null

    @Expose
    var phone: String? = null

    @Expose
    var street: String? = null

    @Expose
    var note: String? = null

    @Expose
    var postal_code: String? = null

    @Expose
    var coordinate_detail: String? = null

    @Expose
    var lat: Double? = null

    @Expose
    var lng: Double? = null

    @Expose
    var primary: Int? = null

    @Expose
    var province_id: String? = null

    @Expose
    var regency_id: String? = null

    @Expose
    var district_id: String? = null

    @Expose
    var province: Address? = null

    @Expose
    var regency: Address? = null

    @Expose
    var district: Address? = null

    @Expose
    var village: Address? = null
}
