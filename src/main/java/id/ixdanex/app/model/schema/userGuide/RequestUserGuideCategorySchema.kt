/*
 * Despite the Request prefix, this holds a response envelope for user-guide categories: a status
 * code, a message and a list of categories, each null when absent.
 */
package id.ixdanex.app.model.schema.userGuide

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.UserGuide.ResponseUserGuideCategory

import java.io.Serializable
import java.util.ArrayList

open class RequestUserGuideCategorySchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ArrayList<ResponseUserGuideCategory>? = null
}
