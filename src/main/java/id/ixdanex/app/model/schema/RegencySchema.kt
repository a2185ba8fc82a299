/*
 * Carries a Regency list, a message and a status code for Gson to fill.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Regency

import java.io.Serializable
import java.util.ArrayList

open class RegencySchema : Serializable {

    /**
     * Stays null if the JSON omits this key.
     */
    @Expose
    var data: ArrayList<Regency>? = null

    @Expose
    var message: String? = null

    @Expose
    var statusCode: Int? = null
}
