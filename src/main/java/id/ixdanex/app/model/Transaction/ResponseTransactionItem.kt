/*
 * Describes one line of a transaction: the product and its id, quantity, value, note, agent store,
 * traceability data and a member list.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Agent.AgentStore
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseProductUserTraceability

import java.io.Serializable
import java.util.ArrayList

open class ResponseTransactionItem: Serializable {
    @Expose
    var agent_store: AgentStore? = null
    @Expose
    var created_at: String? = null
    @Expose
    var id: Int? = null
    /**
     * Member uses the RequestTransactionQualityManagementItemMember type, so changing that class
     * changes how this reply parses.
     */
    @Expose
    var member: ArrayList<RequestTransactionQualityManagementItemMember>? = null
    @Expose
    var note: String? = null
    @Expose
    var product: ResponseProduct? = null
    /**
     * Product_id is read separately from the nested product object.
     */
    @Expose
    var product_id: Int? = null
    /**
     * Quantity is a Long while value is a String, so value must be parsed before computing totals.
     */
    @Expose
    var quantity: Long? = null
    @Expose
    var updated_at: String? = null
    @Expose
    var user_traceability: ResponseProductUserTraceability? = null
    @Expose
    var value: String? = null
}
