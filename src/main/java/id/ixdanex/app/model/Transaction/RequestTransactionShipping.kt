/*
 * Shipping choice for one store in a checkout. It holds store, shipping, supplier and packet ids,
 * a price, an insurance flag and an optional dropshipper, all nullable.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestTransactionShipping : Serializable{

    @Expose
    var store_id: Long? = null

    @Expose
    var shipping_id: Long? = null

    @Expose
    var supplier_id: Long? = null

    @Expose
    var supplier_address_id: Long? = null

    @Expose
    var price: Long? = null

    @Expose
    var insurance: Boolean? = null

    @Expose
    var dropshipper: RequestTransactionDropshipper? = null

    @Expose
    var shipping_packet_id: Long? = null


}
