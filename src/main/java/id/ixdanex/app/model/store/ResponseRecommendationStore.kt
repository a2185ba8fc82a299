/*
 * One store recommendation entry linking a recommendation id to a store id, with timestamps as
 * plain strings and the nested ResponseStore.
 */
package id.ixdanex.app.model.store

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseStore

import java.io.Serializable

open class ResponseRecommendationStore : Serializable {
    @Expose
    var store_recommendation_id: Long? = null
    @Expose
    var store_id: Long? = null
    @Expose
    var created_at: String? = null
    @Expose
    var updated_at: String? = null
    /**
     * Non-null with a default of 0, unlike the other ids.
     */
    @Expose
    var id: Long = 0
    @Expose
    var store: ResponseStore? = null
}
