/*
 * A request body with a login identifier and a password, both as text.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

open class LoginSchema : Serializable {
    @Expose
    var login: String? = null

    @Expose
    var password: String? = null
}
