/*
 * Gson-mapped item with an integer id and a description.
 */
package id.ixdanex.app.model.CloseAccount

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseReason : Serializable {
    @Expose
    var description: String? = null

    @Expose
    var id: Int? = null
}
