/*
 * Holds the payment identifier that Gson reads after an escrow transaction is created.
 */
package id.ixdanex.app.model.escrowBank

import com.google.gson.annotations.Expose

import java.io.Serializable

open class ResponseCreateTransactionEscrow : Serializable{
    @Expose
    var payment_id:String?=null

}
