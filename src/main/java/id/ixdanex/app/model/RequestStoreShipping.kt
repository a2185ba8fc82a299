/*
 * Links a store id to a shipping id and packet id, with timestamps kept as strings. Every field
 * starts null.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestStoreShipping : Serializable {
    @Expose var id: Int? = null
    @Expose var store_id: Int? = null
    @Expose var shipping_id: Int? = null
    @Expose var shipping_packet_id: Int? = null
    @Expose var created_at: String? = null
    @Expose var updated_at: String? = null
}
