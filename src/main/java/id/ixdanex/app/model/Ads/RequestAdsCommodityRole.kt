/*
 * Request item carrying one commodity role id, keyed in JSON by its field name.
 */
package id.ixdanex.app.model.Ads

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestAdsCommodityRole : Serializable {
    @Expose
    var commodity_role_id: Long? = null
}
