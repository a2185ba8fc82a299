/*
 * Holds a server reply made of a status code, a message and a list of EscrowNegotiationFee items,
 * each filled by Gson from its same-named key.
 */
package id.ixdanex.app.model.schema.message.social

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.message.social.EscrowNegotiationFee

import java.io.Serializable

open class GetEscrowFeeSchema : Serializable {
    @Expose
    var statusCode: Int? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var message: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Stays null when the reply has no data key.
     */
    @Expose
    var data: ArrayList<EscrowNegotiationFee>? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

}
