/*
 * Group chat fields, where message_id is non-null.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseJoinGroupChat : Serializable {
    @Expose var title: String? = null
    @Expose var status_id: Int? = 0
    @Expose var message_id: Long = 0
    /**
     * Copies status_id once at construction, so it starts at 0.
     */
    @Expose var group_type_id: Int? = status_id
}
