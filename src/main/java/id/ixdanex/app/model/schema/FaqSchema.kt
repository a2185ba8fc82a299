/*
 * Wraps a status code, a message and a nullable list of FaqCategory groups.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.FAQ.FaqCategory

import java.io.Serializable

class FaqSchema : Serializable {

    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ArrayList<FaqCategory>? = null
}
