/*
 * Holds a response whose data is a list of Long ids, or null when absent, plus a message and a
 * status code.
 */
package id.ixdanex.app.model.schema.share

import com.google.gson.annotations.Expose

import java.io.Serializable

class MessageSocialIdBulkSchema : Serializable {
    @Expose
    var data: ArrayList<Long>? = null

    @Expose
    var message: String? = null

    @Expose
    var statusCode: Int? = null
}
