/*
 * Holds a store review returned by the server: rating value, text and timestamps, keyed by
 * transaction and user.
 */
package id.ixdanex.app.model.review

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseStore

import java.io.Serializable

open class ResponseReviewStore : Serializable{
    @Expose
    var id : Long? = null
    @Expose
    var transaction_id : Long? = null
    @Expose
    var user_id: Long? = null
    @Expose
    var store_id: Long? = null
    @Expose
    var value: Long? = null
    @Expose
    var text: String? = null
    @Expose
    var created_at: String? = null
    @Expose
    var updated_at: String? = null
    /**
     * Parsed from an object nested in the reply, and null when it is omitted.
     */
    @Expose
    var store: ResponseStore? = null
}
