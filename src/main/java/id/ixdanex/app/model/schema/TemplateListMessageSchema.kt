/*
 * Holds a message template response: a status code, a message and a TemplateMessage list that
 * stays null until set.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.message.TemplateMessage

import java.io.Serializable
import java.util.ArrayList

class TemplateListMessageSchema : Serializable{
    @Expose
    var statusCode: Int? = null
    @Expose
    var message: String? = null
    @Expose
    var data: ArrayList<TemplateMessage>? = null
}
