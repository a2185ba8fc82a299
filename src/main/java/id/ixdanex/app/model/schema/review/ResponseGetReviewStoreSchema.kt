/*
 * Envelope for the store review reply; data holds a ResponseReviewStore and may be null when the
 * JSON omits it.
 */
package id.ixdanex.app.model.schema.review

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.review.ResponseReviewStore

import java.io.Serializable

open class ResponseGetReviewStoreSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ResponseReviewStore? = null
}
