/*
 * Holds cart fields for Gson to read or write as JSON. Every field is nullable and starts null,
 * and Gson's default settings leave null fields out of the JSON it writes.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestCart : Serializable {
    @Expose var user_id: Int? = null
    @Expose var id: Int? = null
    @Expose var product_id: Int? = null
    @Expose var quantity: Long? = null
    @Expose var note: String? = null
    @Expose var created_at: String? = null
    @Expose var updated_at: String? = null
    @Expose var nego: ResponseProductNego? = null
    @Expose var status_id: Int? = null
    @Expose var affiliate_id: Long? = null
    @Expose var affiliate_code: String? = null
    @Expose var store_message_history_id: Long? = null
}
