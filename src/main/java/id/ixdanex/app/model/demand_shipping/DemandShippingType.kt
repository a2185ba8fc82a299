/*
 * Links one shipping request entry to a packet, both by shipping_packet_id and by the nested
 * ShippingPacket object.
 */
package id.ixdanex.app.model.demand_shipping

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ShippingPacket

import java.io.Serializable

class DemandShippingType : Serializable {

    @Expose
    var id: Long? = null

    @Expose
    var shipping_packet_id: Long? = null

    @Expose
    var shipping_packet: ShippingPacket? = null
}
