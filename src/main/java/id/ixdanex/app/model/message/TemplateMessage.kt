/*
 * Gson-mapped message template: a numeric id and its text value.
 */
package id.ixdanex.app.model.message

import com.google.gson.annotations.Expose

import java.io.Serializable

open class TemplateMessage: Serializable {

    @Expose
    var id: Int? = null

    @Expose
    var value: String? = null
}
