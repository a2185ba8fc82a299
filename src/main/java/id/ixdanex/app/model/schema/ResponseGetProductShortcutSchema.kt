/*
 * Holds a product shortcut response: a status code, a message and a list of
 * ResponseProductShortcut items that stays null until set.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseProductShortcut

import java.io.Serializable
import java.util.ArrayList

class ResponseGetProductShortcutSchema: Serializable{
    @Expose
    var statusCode: Int? = null
    @Expose
    var message: String? = null
    @Expose
    var data: ArrayList<ResponseProductShortcut>? = null
}
