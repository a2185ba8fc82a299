/*
 * Holds the cnote summary: origin, destination, dates, charges, weight, delivery status, proof
 * data and location, all stored as nullable strings.
 */
package id.ixdanex.app.model.Transaction.TrackingShipping

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseTrackingJNECNote  : Serializable{

    @Expose
    var city_name: String? = null

    /**
     * This amount, like freight_charge, insuranceamount, priceperkg and shippingcost, is a string,
     * so callers must parse it before any arithmetic.
     */
    @Expose
    var cnote_amount: String? = null

    @Expose
    var cnote_cust_no: String? = null

    @Expose
    var cnote_date: String? = null

    @Expose
    var cnote_destination: String? = null

    @Expose
    var cnote_goods_descr: String? = null

    @Expose
    var cnote_no: String? = null

    @Expose
    var cnote_origin: String? = null

    @Expose
    var cnote_pod_date: String? = null

    @Expose
    var cnote_pod_receiver: String? = null

    @Expose
    var cnote_receiver_name: String? = null

    @Expose
    var cnote_services_code: String? = null

    @Expose
    var cnote_weight: String? = null

    @Expose
    var cust_type: String? = null

    @Expose
    var estimate_delivery: String? = null

    @Expose
    var freight_charge: String? = null

    @Expose
    var insuranceamount: String? = null

    @Expose
    var keterangan: String? = null

    @Expose
    var last_status: String? = null

    /**
     * Coordinates are strings too; convert them before use, and expect null when the key is
     * absent.
     */
    @Expose
    var lat: String? = null

    /**
     * long is a plain identifier in Kotlin, not a keyword, so this property maps to the JSON key
     * of the same name.
     */
    @Expose
    var long: String? = null

    @Expose
    var photo: String? = null

    @Expose
    var pod_code: String? = null

    @Expose
    var pod_status: String? = null

    @Expose
    var priceperkg: String? = null

    @Expose
    var reference_number: String? = null

    @Expose
    var servicetype: String? = null

    @Expose
    var shippingcost: String? = null

    @Expose
    var signature: String? = null

}
