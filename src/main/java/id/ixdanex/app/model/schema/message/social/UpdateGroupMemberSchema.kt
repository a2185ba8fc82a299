/*
 * Holds the admin, message and user ids for a group member update; Gson leaves out any id that is
 * still null by default.
 */
package id.ixdanex.app.model.schema.message.social

import com.google.gson.annotations.Expose

import java.io.Serializable

class UpdateGroupMemberSchema : Serializable {
    @Expose
    var admin: Long? = null

    @Expose
    var message_id: Long? = null

    @Expose
    var user_id: Long? = null
}
