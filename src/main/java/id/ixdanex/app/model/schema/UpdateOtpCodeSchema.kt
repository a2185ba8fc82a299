/*
 * Carries one nullable query string, which stays null until assigned.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

class UpdateOtpCodeSchema : Serializable {
    @Expose
    var query: String? = null
}
