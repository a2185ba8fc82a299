/*
 * Holds a unit list response; Unit here is the imported model class, which shadows Kotlin's
 * built-in Unit in this file.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Unit

import java.io.Serializable
import java.util.ArrayList

class UnitSchema : Serializable {
    @Expose
    var statusCode: Int? = null
    @Expose
    var message: String? = null
    @Expose
    var data: ArrayList<Unit>? = null
}
