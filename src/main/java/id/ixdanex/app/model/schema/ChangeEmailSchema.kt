/*
 * A request body that pairs a code with an email, both as text.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

open class ChangeEmailSchema : Serializable {
    @Expose
    var code: String? = null

    @Expose
    var email: String? = null
}
