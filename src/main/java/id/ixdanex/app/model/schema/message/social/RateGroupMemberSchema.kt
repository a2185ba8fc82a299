/*
 * Names a group by message_id, a member by user_id, and a like value in is_like. All three are
 * nullable and sent by Gson under those keys.
 */
package id.ixdanex.app.model.schema.message.social

import com.google.gson.annotations.Expose

import java.io.Serializable

open class RateGroupMemberSchema : Serializable {
    @Expose
    var message_id: Long? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var user_id: Long? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * An Int, not a Boolean, so it is written as a number.
     */
    @Expose
    var is_like: Int? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

}
