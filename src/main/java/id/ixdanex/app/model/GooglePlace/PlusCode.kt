/*
 * Gson model of a place result's plus_code object, with compound and global codes.
 */
package id.ixdanex.app.model.GooglePlace

import com.google.gson.annotations.Expose

import java.io.Serializable

class PlusCode : Serializable {

    @Expose
    var compound_code: String? = null

    @Expose
    var global_code: String? = null
}
