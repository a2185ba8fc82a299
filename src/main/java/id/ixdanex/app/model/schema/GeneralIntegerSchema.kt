/*
 * An envelope whose data is a plain Int, which is null when the JSON omits it.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

open class GeneralIntegerSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: Int? = null
}
