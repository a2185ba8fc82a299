/*
 * Gson-mapped response record that links a user to a user guide category, with the server's
 * timestamps kept as raw strings.
 */
package id.ixdanex.app.model.UserGuide

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseUserGuideCategory : Serializable {

    @Expose
    var id: Long? = null
    @Expose
    var user_id: Long? = null
    @Expose
    var user_guide_category_id: Long? = null
    @Expose
    var created_at: String? = null
    @Expose
    var updated_at: String? = null
}
