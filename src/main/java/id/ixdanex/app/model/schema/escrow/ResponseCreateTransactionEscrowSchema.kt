/*
 * Envelope for the reply to creating an escrow transaction; data holds a
 * ResponseCreateTransactionEscrow, and all fields are nullable.
 */
package id.ixdanex.app.model.schema.escrow

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.escrowBank.ResponseCreateTransactionEscrow

import java.io.Serializable

open class ResponseCreateTransactionEscrowSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ResponseCreateTransactionEscrow? = null
}
