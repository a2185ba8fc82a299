/*
 * Holds a version response with a message and a status code; data starts as an empty Version list,
 * not null.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Version

import java.io.Serializable
import java.util.ArrayList

class VersionSchema : Serializable{
    @Expose
    var message: String? = null
    @Expose
    var statusCode: Int? = null
    @Expose
    var data: ArrayList<Version> = ArrayList()
}
