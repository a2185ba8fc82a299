/*
 * Request body naming one user by id, which stays null until set.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

open class RequestAddFriendSchema : Serializable {

    @Expose
    var user_id: Long? = null
}
