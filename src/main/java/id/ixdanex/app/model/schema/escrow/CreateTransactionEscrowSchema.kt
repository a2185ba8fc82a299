/*
 * Request body for creating an escrow transaction, with the fields serialized by Gson.
 */
package id.ixdanex.app.model.schema.escrow

import com.google.gson.annotations.Expose

import java.io.Serializable

class CreateTransactionEscrowSchema : Serializable{
    @Expose
    var  payment_method_id: Int? = null

    @Expose
    var  escrow_negotiation_id: Long? = null

    /**
     * This field is non-null with a default, so it always carries a value, unlike the nullable
     * fields beside it.
     */
    @Expose
    var  store_id: Int = 3

    @Expose
    var  source: String? = null

    @Expose
    var group_id: Long? = null
}
