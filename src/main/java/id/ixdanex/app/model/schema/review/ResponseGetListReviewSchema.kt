/*
 * Envelope for the review list reply; data is ResponseReviewData, and every field is left null
 * when its key is absent.
 */
package id.ixdanex.app.model.schema.review

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.review.ResponseReviewData

import java.io.Serializable

open class ResponseGetListReviewSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ResponseReviewData? = null
}
