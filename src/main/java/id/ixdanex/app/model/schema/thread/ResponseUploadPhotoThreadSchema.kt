/*
 * Response envelope for a thread photo upload, returning a status code, a message and a list of
 * ThreadPhoto results.
 */
package id.ixdanex.app.model.schema.thread

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Thread.ThreadPhoto

import java.io.Serializable
import java.util.ArrayList

open class ResponseUploadPhotoThreadSchema : Serializable {

    @Expose
    var statusCode : Int?=null
    @Expose
    var message : String?=null
    /**
     * Declared nullable yet starts as an empty list, so readers still need a null check.
     */
    @Expose
    var data : ArrayList<ThreadPhoto>? = ArrayList()
}
