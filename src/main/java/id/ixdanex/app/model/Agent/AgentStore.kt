/*
 * Gson-mapped store record holding an id and the AgentUserStore links for its users.
 */
package id.ixdanex.app.model.Agent

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class AgentStore : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var store_user: ArrayList<AgentUserStore>? = null
}
