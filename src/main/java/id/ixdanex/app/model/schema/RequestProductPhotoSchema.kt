/*
 * Request body pairing an id with RequestFile photos.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.RequestFile

import java.io.Serializable
import java.util.ArrayList

open class RequestProductPhotoSchema : Serializable {

    @Expose
    var id: Long? = null

    /**
     * Starts null, so Gson omits it unless a list is set.
     */
    @Expose
    var photo: ArrayList<RequestFile>? = null
}
