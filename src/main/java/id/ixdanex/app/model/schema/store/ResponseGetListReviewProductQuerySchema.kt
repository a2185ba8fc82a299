/*
 * Envelope for a queried product review list; data holds ResponseReviewQueryData and stays null
 * when the JSON lacks it.
 */
package id.ixdanex.app.model.schema.store

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.store.ResponseReviewQueryData

import java.io.Serializable

open class ResponseGetListReviewProductQuerySchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ResponseReviewQueryData? = null
}
