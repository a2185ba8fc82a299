/*
 * Request item carrying one commodity id, serialized by Gson under its field name.
 */
package id.ixdanex.app.model.Ads

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestAdsCommodity : Serializable {
    @Expose
    var commodity_id: Long? = null
}
