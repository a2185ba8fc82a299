/*
 * Holds one discussion entry on a product; parent_id links a reply to another entry.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ProductDiscussion: Serializable {
    @Expose var id: Long = 0
    @Expose var product_id: Long? = null
    @Expose var user_id: Long? = 0
    @Expose var parent_id: Long? = 0
    @Expose var content: String? = null
}
