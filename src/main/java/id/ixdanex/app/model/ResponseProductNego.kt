/*
 * One negotiation offer tied to a store message history entry. Its id defaults to 0, while price,
 * quantity and status stay null when absent.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseProductNego: Serializable {
    @Expose var status: ResponseProductNegoStatus? = null
    @Expose var price: String? = null
    @Expose var quantity: Int? = null
    @Expose var store_message_history_id: Long = 0
    @Expose var nego_status_id: Long? = null
}
