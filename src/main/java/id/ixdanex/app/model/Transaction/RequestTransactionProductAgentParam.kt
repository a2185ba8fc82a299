/*
 * Per-product agent assignment sent inside RequestTransactionParam. It holds agent, store and
 * product ids, a product name and a traceability id, all nullable.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestTransactionProductAgentParam : Serializable{

    @Expose
    var id: Long? = null

    @Expose
    var agent_id: Long? = null
    @Expose
    var agent_store_id: Long? = null
    @Expose
    var agent_product_id: Long? = null
    @Expose
    var agent_product_name: String? = null
    @Expose
    var user_traceability_id: Long? = null


}
