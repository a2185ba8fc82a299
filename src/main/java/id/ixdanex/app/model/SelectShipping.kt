/*
 * Holds one selected shipping option: carrier, packet, delivery estimate and price, the supplier
 * ids, and an insurance choice. Prices are kept as strings.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class SelectShipping : Serializable {

    @Expose
    var id: Long? = null
    @Expose
    var store_id: Long? = null
    @Expose
    var name: String? = null
    @Expose
    var image: String? = null
    @Expose
    var slug: String? = null
    @Expose
    var shipping_packet_id: Int? = null
    @Expose
    var shipping_packet_name: String? = null
    @Expose
    var shipping_packet_code: String? = null
    @Expose
    var etd: String? = null
    @Expose
    var price: String? = null
    @Expose
    var supplier_id: Long? = null
    @Expose
    var product_supplier_id: Long? = null
    @Expose
    var supplier_address_id: Long? = null
    /**
     * isInsurance defaults to false and insurancePrice to the string "0", so both have a value
     * even when absent from the JSON, while price stays null.
     */
    @Expose
    var isInsurance: Boolean = false
    @Expose
    var insurancePrice: String = "0"

}
