/*
 * Holds one result row of four strings, nama_status, no_resi, status and tanggal, none of them
 * parsed further.
 */
package id.ixdanex.app.model.Transaction.TrackingShipping

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseTrackingIndahResult : Serializable {
    @Expose
    var nama_status: String? = null

    @Expose
    var no_resi: String? = null

    @Expose
    var status: String? = null

    @Expose
    var tanggal: String? = null
}
