/*
 * Broadcast list envelope with result rows and a Long total count.
 */
package id.ixdanex.app.model.broadcast

import com.google.gson.annotations.Expose

import java.io.Serializable

class BroadcastData : Serializable{
    @Expose
    var result: ArrayList<BroadcastResult>? = null

    @Expose
    var count:Long?= null
}
