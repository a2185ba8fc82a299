/*
 * Holds a count with a list of EscrowNegotiation results. The two are set independently, so
 * nothing here keeps count equal to the size of the list.
 */
package id.ixdanex.app.model.schema.message.social

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.message.social.EscrowNegotiation

import java.io.Serializable

open class GetListPendingEscrowData : Serializable {
    @Expose
    var count: Int? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var result: ArrayList<EscrowNegotiation>? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

}
