/*
 * A request body carrying a single code as text.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

open class OtpCodeSchema : Serializable {
    @Expose
    var code: String? = null
}
