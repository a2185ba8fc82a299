/*
 * Holds a parsed reply with a message, a status code and banks. The list stays null when the reply
 * leaves it out, so callers check it.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Bank

import java.io.Serializable
import java.util.ArrayList

open class ResponseGetListBankSchema : Serializable {
    @Expose
    var message: String? = null

    @Expose
    var data: ArrayList<Bank>? = null

    @Expose
    var statusCode: Int? = null
}
