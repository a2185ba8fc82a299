/*
 * Gson-mapped link between a store and one shipping service and packet, with the shipping service
 * nested under shipping. All fields are nullable.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseStoreShipping : Serializable {

    @Expose
    var id: Long? = null
    @Expose
    var store_id: Int? = null
    @Expose
    var shipping_id: Long? = null
    @Expose
    var shipping_packet_id: Int? = null
    @Expose
    var created_at: String? = null
    @Expose
    var updated_at: String? = null

    @Expose
    var shipping: ResponseShipping? = null

}
