/*
 * A shipping packet option with nullable min and max values, a distance, a name and code, and the
 * id of the shipping entry it belongs to.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseShippingPacket : Serializable {
    @Expose
    var max: Long? = null

    @Expose
    var min: Long? = null

    @Expose
    var name: String? = null

    @Expose
    var code: String? = null

    @Expose
    var id: Int? = null

    @Expose
    var shipping_id: Int? = null

    @Expose
    var distance: Long? = null

}
