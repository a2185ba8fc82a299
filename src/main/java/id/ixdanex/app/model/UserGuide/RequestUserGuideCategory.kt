/*
 * Gson request body that carries one user guide category id, which stays null until it is set.
 */
package id.ixdanex.app.model.UserGuide

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestUserGuideCategory : Serializable {

    @Expose
    var user_guide_category_id: Long? = null
}
