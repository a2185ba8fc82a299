/*
 * Holds one shipping option: a Long id, a name, an image, a list of ResponseShippingPacket entries
 * and a single ShippingPacket.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseShipping : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var name: String? = null

    @Expose
    var image: String? = null

    @Expose
    var packet: ArrayList<ResponseShippingPacket>? = null

    @Expose
    var shipping_packet: ShippingPacket? = null
}
