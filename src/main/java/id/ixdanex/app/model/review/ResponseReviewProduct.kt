/*
 * Holds one review as listed for a product, adding the nested product and the reviewer's profile
 * to the fields ResponseReview has.
 */
package id.ixdanex.app.model.review

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.UserProfile.UserProfile

import java.io.Serializable
import java.util.ArrayList

open class ResponseReviewProduct : Serializable{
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
    @Expose
    var photo: ArrayList<ResponseReviewPhoto>? = null
    /**
     * The product and user values are parsed from objects nested in the same reply; each stays
     * null when the reply omits it.
     */
    @Expose
    var product: ResponseProduct? = null
    @Expose
    var user: UserProfile? = null

}
