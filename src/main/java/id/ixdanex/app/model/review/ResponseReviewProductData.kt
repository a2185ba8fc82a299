/*
 * Pairs the review tallies with the list of product reviews; here count is a ResponseReviewCount
 * object, not a number.
 */
package id.ixdanex.app.model.review

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

open class ResponseReviewProductData : Serializable{
    @Expose
    var count: ResponseReviewCount? = null
    @Expose
    var result: ArrayList<ResponseReviewProduct>? = null
}
