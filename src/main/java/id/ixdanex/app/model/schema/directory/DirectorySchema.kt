/*
 * Envelope whose DirectoryData payload is declared in this same package, so no import is needed.
 */
package id.ixdanex.app.model.schema.directory

import com.google.gson.annotations.Expose

import java.io.Serializable

open class DirectorySchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: DirectoryData? = null
}
