/*
 * A request body that pairs a code with a phone number, both as text.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

open class ChangePhoneSchema : Serializable {
    @Expose
    var code: String? = null

    @Expose
    var phone: String? = null
}
