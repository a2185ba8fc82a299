/*
 * A request body that pairs a code with a password, both as text.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

open class ChangePasswordSchema : Serializable {
    @Expose
    var code: String? = null

    @Expose
    var password: String? = null
}
