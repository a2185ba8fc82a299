/*
 * Holds a minimum and a maximum as whole numbers and a fee as a Double.
 */
package id.ixdanex.app.model.message.social

import com.google.gson.annotations.Expose

import java.io.Serializable

open class EscrowNegotiationFee : Serializable {
    @Expose
    var minimum: Long? = null

    @Expose
    var maximum: Long? = null

    @Expose
    var fee: Double? = null
}
