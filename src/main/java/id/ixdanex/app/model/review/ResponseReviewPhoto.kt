/*
 * Holds one stored review photo: an id, a URL, and creation and update times as text.
 */
package id.ixdanex.app.model.review

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseReviewPhoto : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var url: String? = null

    @Expose
    var updated_at: String? = null

    @Expose
    var created_at: String? = null
}
