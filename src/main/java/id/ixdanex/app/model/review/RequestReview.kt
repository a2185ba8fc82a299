/*
 * Request body for reviewing one transaction item's product: a rating value, text and optional
 * photos, with every field null until set.
 */
package id.ixdanex.app.model.review

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

open class RequestReview : Serializable {
    @Expose
    var id : Long? = null
    @Expose
    var transaction_item_id : Long? = null
    @Expose
    var product_id : Long? = null
    @Expose
    var value: Int? = null
    @Expose
    var text : String? = null
    @Expose
    var photo: ArrayList<RequestReviewPhoto>? = null
}
