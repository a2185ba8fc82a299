/*
 * Bundles a review listing: the ResponseReviewQuery used, the ResponseReviewCount tallies and the
 * matching ResponseReviewProduct results, all nullable.
 */
package id.ixdanex.app.model.store

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.review.ResponseReviewProduct

import java.io.Serializable
import java.util.ArrayList

open class ResponseReviewQueryData : Serializable {
    @Expose
    var query : ResponseReviewQuery?=null
    @Expose
    var count : ResponseReviewCount?=null
    @Expose
    var result : ArrayList<ResponseReviewProduct>?=null
}
