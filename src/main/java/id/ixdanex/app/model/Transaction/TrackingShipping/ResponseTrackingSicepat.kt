/*
 * Maps one tracking response to nullable properties named exactly as the JSON keys, including the
 * upper-case POD_receiver_time and POD_receiver, because Gson matches names case-sensitively. The
 * track_history list and last_status object deserialize into their own ResponseTrackingSicepat
 * types, and absent keys leave null.
 */
package id.ixdanex.app.model.Transaction.TrackingShipping

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class ResponseTrackingSicepat : Serializable{
    @Expose
    var manifested_img_path: String? = null

    @Expose
    var partner: String? = null

    @Expose
    var last_status: ResponseTrackingSicepatLastStatus? = null

    @Expose
    var POD_receiver_time: String? = null

    @Expose
    var pop_sigesit_img_path: String? = null

    @Expose
    var realprice: String? = null

    @Expose
    var track_history: ArrayList<ResponseTrackingSicepatTrackHistory>? = null

    @Expose
    var pod_sigesit_img_path: String? = null

    @Expose
    var totalprice: String? = null

    @Expose
    var sender: String? = null

    @Expose
    var receiver_address: String? = null

    @Expose
    var receiver_name: String? = null

    @Expose
    var pod_img_path: String? = null

    @Expose
    var kodeasal: String? = null

    @Expose
    var kodetujuan: String? = null

    @Expose
    var waybill_number: String? = null

    @Expose
    var POD_receiver: String? = null

    @Expose
    var sender_address: String? = null

    @Expose
    var service: String? = null

    @Expose
    var pod_sign_img_path: String? = null

    /**
     * Weight is the only numeric field; realprice and totalprice stay strings, so any arithmetic
     * on them needs parsing first.
     */
    @Expose
    var weight: Double? = null

    @Expose
    var send_date: String? = null

    @Expose
    var perwakilan: String? = null
}
