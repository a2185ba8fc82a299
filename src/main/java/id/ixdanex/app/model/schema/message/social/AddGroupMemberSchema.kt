/*
 * Pairs a message_id with the user ids to add.
 */
package id.ixdanex.app.model.schema.message.social

import com.google.gson.annotations.Expose

import java.io.Serializable

open class AddGroupMemberSchema : Serializable {
    @Expose
    var message_id: Long? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Starts empty and non-null, so ids can be appended straight away.
     */
    @Expose
    var user_id: ArrayList<Long> = ArrayList()
        get() {
            return field
        }
        set(value) {
            field = value
        }

}
