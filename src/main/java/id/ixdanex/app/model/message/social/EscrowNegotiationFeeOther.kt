/*
 * Like EscrowNegotiationFee but with an id, and the minimum, maximum and fee kept as text.
 */
package id.ixdanex.app.model.message.social

import com.google.gson.annotations.Expose

import java.io.Serializable

class EscrowNegotiationFeeOther : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var minimum: String? = null

    @Expose
    var maximum: String? = null

    @Expose
    var fee_cost: String? = null
}
