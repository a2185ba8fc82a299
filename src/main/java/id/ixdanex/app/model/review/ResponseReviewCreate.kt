/*
 * Holds the server's reply after a review is created, linked to a transaction item.
 */
package id.ixdanex.app.model.review

import com.google.gson.annotations.Expose

import java.io.Serializable

open class ResponseReviewCreate : Serializable {
    @Expose
    var id: Long? = null
    @Expose
    var transaction_item_id: Long? = null
    @Expose
    var user_id: Long? = null
    @Expose
    var product_id: Long? = null
    /**
     * Typed as String here, while ResponseReview reads value as Long.
     */
    @Expose
    var value: String? = null
    @Expose
    var text: String? = null
}
