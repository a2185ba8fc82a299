/*
 * Holds a parsed reply with a message, a status code and bank accounts. The list stays null when
 * the reply leaves it out.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.BankAccount

import java.io.Serializable
import java.util.ArrayList

open class ResponseGetListBankAccountSchema : Serializable {
    @Expose
    var message: String? = null

    @Expose
    var data: ArrayList<BankAccount>? = null

    @Expose
    var statusCode: Int? = null
}
