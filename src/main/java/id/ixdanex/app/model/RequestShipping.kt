/*
 * Holds one shipping choice, a shipping id and packet id, all nullable.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestShipping : Serializable {
    @Expose var id: Int? = null
    @Expose var shipping_id: Long? = null
    @Expose var shipping_packet_id: Int? = null
}
