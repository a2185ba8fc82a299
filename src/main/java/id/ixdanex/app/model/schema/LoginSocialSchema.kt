/*
 * Carries login, type and social_id strings, each null until a caller sets it.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

class LoginSocialSchema : Serializable {

    @Expose
    var login: String? = null

    @Expose
    var type: String? = null

    @Expose
    var social_id: String? = null

}
