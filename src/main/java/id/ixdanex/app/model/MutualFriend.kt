/*
 * Holds a friendship record: a Long id and initiator id, plus an Int confirmed value.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class MutualFriend : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var initiator_id: Long? = null

    @Expose
    var confirmed: Int? = null
}
