/*
 * Names one message and one user by id, both null until set.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

class AccepRejectGroupChatSchema: Serializable {

    @Expose
    var message_id : Long?=null

    @Expose
    var user_id : Long?=null
}
