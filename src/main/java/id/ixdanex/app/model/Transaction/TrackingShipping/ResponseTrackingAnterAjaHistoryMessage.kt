/*
 * Wraps a history message, of which only the id string is mapped.
 */
package id.ixdanex.app.model.Transaction.TrackingShipping

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseTrackingAnterAjaHistoryMessage  : Serializable{

    @Expose
    var id: String? = null

}
