/*
 * Holds one detail row with the cnote number, date and origin, plus a name, a city and three
 * address lines for each of the receiver and the shipper.
 */
package id.ixdanex.app.model.Transaction.TrackingShipping

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseTrackingJNEDetail : Serializable{

    @Expose
    var cnote_date: String? = null

    @Expose
    var cnote_no: String? = null

    @Expose
    var cnote_origin: String? = null

    /**
     * The address is split across three separate properties; any of them may be null, so joining
     * them is up to the caller.
     */
    @Expose
    var cnote_receiver_addr1: String? = null

    @Expose
    var cnote_receiver_addr2: String? = null

    @Expose
    var cnote_receiver_addr3: String? = null

    @Expose
    var cnote_receiver_city: String? = null

    @Expose
    var cnote_receiver_name: String? = null

    @Expose
    var cnote_shipper_addr1: String? = null

    @Expose
    var cnote_shipper_addr2: String? = null

    @Expose
    var cnote_shipper_addr3: String? = null

    @Expose
    var cnote_shipper_city: String? = null

    @Expose
    var cnote_shipper_name: String? = null

    @Expose
    var cnote_weight: String? = null

}
