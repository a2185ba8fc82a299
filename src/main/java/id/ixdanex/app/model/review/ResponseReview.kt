/*
 * Holds a review returned by the server, tying a user, transaction and product to a rating value
 * and text, with timestamps kept as raw strings.
 */
package id.ixdanex.app.model.review

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

open class ResponseReview : Serializable{
    @Expose
    var id : Long? = null
    @Expose
    var transaction_id : Long? = null
    @Expose
    var user_id: Long? = null
    @Expose
    var product_id: Long? = null
    @Expose
    var value: Long? = null
    @Expose
    var text: String? = null
    @Expose
    var created_at: String? = null
    @Expose
    var updated_at: String? = null
    /**
     * Stays null, not empty, when the reply has no photo key.
     */
    @Expose
    var photo: ArrayList<ResponseReviewPhoto>? = null
}
