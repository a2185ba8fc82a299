/*
 * Wraps a reply carrying a status code, message text and a list of EscrowNegotiationFeeOther
 * entries, each read by Gson from a matching key.
 */
package id.ixdanex.app.model.schema.message.social

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.message.social.EscrowNegotiationFeeOther

import java.io.Serializable

open class GetEscrowFeeOtherSchema : Serializable {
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
     * Left null, not empty, when the reply omits data.
     */
    @Expose
    var data: ArrayList<EscrowNegotiationFeeOther>? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

}
