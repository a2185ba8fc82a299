/*
 * Holds a user photo response with a message and a status code; data starts as an empty list, so
 * an unset list reads as empty.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.UserProfile.UserPhotoProfile

import java.io.Serializable
import java.util.ArrayList

class ResponseGetPhotoUserSchema :Serializable{
    @Expose
    var message: String? = null
    @Expose
    var statusCode: Int? = null
    @Expose
    var data: ArrayList<UserPhotoProfile> = ArrayList()
}
