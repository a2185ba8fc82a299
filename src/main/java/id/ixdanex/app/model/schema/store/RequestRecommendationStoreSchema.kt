/*
 * Envelope whose data is the RecommendationStoreData group declared beside it, next to the status
 * code and message.
 */
package id.ixdanex.app.model.schema.store

import com.google.gson.annotations.Expose

import java.io.Serializable

open class RequestRecommendationStoreSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: RecommendationStoreData? = null
}
