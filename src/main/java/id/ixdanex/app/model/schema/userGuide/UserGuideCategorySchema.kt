/*
 * Response envelope for user guide categories whose data list of UserGuideCategory starts empty,
 * while statusCode and message start as null.
 */
package id.ixdanex.app.model.schema.userGuide

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.UserGuide.UserGuideCategory

import java.io.Serializable
import java.util.ArrayList

open class UserGuideCategorySchema : Serializable {
    @Expose
    var statusCode : Int?= null
    @Expose
    var message : String? = null
    @Expose
    var data : ArrayList<UserGuideCategory> = ArrayList()
}
