/*
 * Request body for uploading a thread photo, carrying the image source and its extension together
 * with a photo type id.
 */
package id.ixdanex.app.model.schema.thread

import com.google.gson.annotations.Expose

import java.io.Serializable

open class RequestUploadPhotoThreadSchema : Serializable {
    /**
     * Defaults to 3 unless the caller assigns another value.
     */
    @Expose
    var user_photo_type_id : Long = 3
    @Expose
    var src : String?=null
    @Expose
    var extension : String?=null
}
