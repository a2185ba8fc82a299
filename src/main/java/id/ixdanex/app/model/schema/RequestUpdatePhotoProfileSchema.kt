/*
 * Pairs a profile photo's source text with its file extension for a Gson request.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

open class RequestUpdatePhotoProfileSchema : Serializable {
    @Expose
    var src: String? = null
    @Expose
    var extension: String? = null
}
