/*
 * Holds one Gson-mapped record that links a product to a shipping service and packet. Both the
 * packet and shipping objects are nested as ResponseShippingPacket, and every field starts null.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseShippingProduct : Serializable {
    @Expose
    var shipping_packet_id: Long? = null
    @Expose
    var product_id: Long? = null
    @Expose
    var created_at: String? = null
    @Expose
    var updated_at: String? = null
    @Expose
    var shipping_id: Long? = null
    @Expose
    var packet: ResponseShippingPacket? = null
    @Expose
    var shipping: ResponseShippingPacket? = null
    @Expose
    var id: Long? = null
}
