/*
 * Gson-mapped item with an integer id and a title.
 */
package id.ixdanex.app.model.CloseAccount

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseInfo : Serializable {
    @Expose
    var id: Int? = null

    @Expose
    var title: String? = null
}
