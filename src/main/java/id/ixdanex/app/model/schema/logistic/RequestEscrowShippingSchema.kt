/*
 * Collects the details of an escrow shipping request: packet ids, origin and destination, package
 * weight and size, product and quantity, phones and email, region ids for both ends, and an
 * insurance flag. No @SerializedName renames anything, so Gson writes each field under its own
 * snake_case name. Every field starts null except is_insurance, so any value left unset is null in
 * the object, and whether Gson sends it then depends on its serializeNulls setting.
 */
package id.ixdanex.app.model.schema.logistic

import com.google.gson.annotations.Expose

import java.io.Serializable

open class RequestEscrowShippingSchema : Serializable {
    /**
     * A null list and an empty list reach Gson differently: null is dropped unless nulls are
     * serialized, while an empty list becomes [].
     */
    @Expose
    var shipping_packet_id: ArrayList<Int>? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var origin: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var destination: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Whole numbers only, unlike air_weight and ground_weight, which are Double.
     */
    @Expose
    var weight: Long? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var width: Long? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var length: Long? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var height: Long? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var product_name: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var quantity: Long? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var unit_id: Int? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * The d_ prefixed fields pair with the unprefixed phone, village_id, district_id and
     * regency_id, so the request carries two separate sets of contact and region values.
     */
    @Expose
    var d_phone: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Region ids are Strings rather than numbers, so they go into the JSON as quoted text.
     */
    @Expose
    var village_id: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var d_village_id: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Fractional values are allowed here, unlike the Long size fields.
     */
    @Expose
    var air_weight: Double? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var ground_weight: Double? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var d_district_id: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var d_regency_id: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var phone: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var district_id: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var regency_id: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var email: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Defaults to 0 instead of null, so it is written as 0 unless changed, and it is an Int rather
     * than a Boolean, so it is sent as a number.
     */
    @Expose
    var is_insurance: Int? = 0
        get() {
            return field
        }
        set(value) {
            field = value
        }

}
