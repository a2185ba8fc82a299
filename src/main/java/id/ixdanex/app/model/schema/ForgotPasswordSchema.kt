/*
 * Carries one query string, null until a caller sets it.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

class ForgotPasswordSchema : Serializable {

    @Expose
    var query: String? = null
}
