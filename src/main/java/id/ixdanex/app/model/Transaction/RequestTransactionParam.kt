/*
 * Pairs a transaction id with a list of per-product agent assignments; both start null.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class RequestTransactionParam : Serializable{

    @Expose
    var transaction_id: Int? = null
    @Expose
    var products: ArrayList<RequestTransactionProductAgentParam>? = null


}
