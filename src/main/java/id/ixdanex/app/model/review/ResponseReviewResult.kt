/*
 * Holds one transaction item with its quantity and note, plus the nested product, transaction and
 * the review made for it.
 */
package id.ixdanex.app.model.review

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Transaction.ResponseTransaction

import java.io.Serializable

open class ResponseReviewResult : Serializable {
    @Expose
    var id: Long? = null
    @Expose
    var transaction_id: Long? = null
    @Expose
    var product_id: Long? = null
    @Expose
    var quantity: Long? = null
    @Expose
    var note: String? = null
    /**
     * Typed as String here, while ResponseReview reads value as Long.
     */
    @Expose
    var value: String? = null
    @Expose
    var updated_at: String? = null
    @Expose
    var created_at: String? = null
    @Expose
    var product: ResponseProduct? = null
    /**
     * Stays null when the reply has no review for this item.
     */
    @Expose
    var review: ResponseReview? = null
    @Expose
    var transaction: ResponseTransaction? = null
}
