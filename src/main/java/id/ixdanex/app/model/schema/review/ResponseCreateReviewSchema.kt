/*
 * Envelope for the reply to creating a review; data holds a ResponseReviewCreate and stays null
 * when missing.
 */
package id.ixdanex.app.model.schema.review

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.review.ResponseReviewCreate

import java.io.Serializable

open class ResponseCreateReviewSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ResponseReviewCreate? = null
}
