/*
 * Response envelope with a status code, a message and a nullable list of escrow banks; the list
 * stays null when the key is absent.
 */
package id.ixdanex.app.model.schema.escrow

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.escrowBank.EscrowBank

import java.io.Serializable

class EscrowBankSchema : Serializable{
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ArrayList<EscrowBank>? = null
}
