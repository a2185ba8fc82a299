/*
 * Holds a response listing UserProfileFriends entries with a message and a status code; data
 * starts empty, so an unset list reads as empty rather than null.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.UserProfile.UserProfileFriends

import java.io.Serializable
import java.util.ArrayList

class ResponseGetProfileUserFriendsSchema : Serializable{
    @Expose
    var message: String? = null
    @Expose
    var statusCode : Int? = null
    @Expose
    var data: ArrayList<UserProfileFriends> = ArrayList()
}
