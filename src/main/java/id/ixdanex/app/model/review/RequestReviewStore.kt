/*
 * Request body for reviewing a store per transaction, with a rating value and text; unlike
 * RequestReview it carries no photos.
 */
package id.ixdanex.app.model.review

import com.google.gson.annotations.Expose

import java.io.Serializable

open class RequestReviewStore : Serializable {
    @Expose
    var id: Long? = null
    @Expose
    var transaction_id : Long? = null
    @Expose
    var value : Int? = null
    @Expose
    var text : String? = null
}
