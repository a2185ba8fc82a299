/*
 * Wraps a server reply made of a message, a numeric status code and a list of InstallmentDuration
 * items, each read by Gson from a key of the same name.
 */
package id.ixdanex.app.model.schema.invoice

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.invoice.InstallmentDuration

import java.io.Serializable

open class ResponseInstallmentDurationSchema : Serializable {
    @Expose
    var message: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var statusCode: Int? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Stays null, not empty, when the reply has no data key.
     */
    @Expose
    var data: ArrayList<InstallmentDuration>? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

}
