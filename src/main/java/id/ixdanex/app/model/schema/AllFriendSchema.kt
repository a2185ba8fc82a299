/*
 * Wraps a reply of status, message and an AllFriend list that starts empty rather than null.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.AllFriend

import java.io.Serializable

class AllFriendSchema : Serializable {

    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ArrayList<AllFriend> = ArrayList()
}
