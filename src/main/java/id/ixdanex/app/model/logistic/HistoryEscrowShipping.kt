/*
 * Holds one escrow shipping history row: timestamps, id, product name and nested status;
 * Java-serializing it requires EscrowShippingStatus to be serializable too.
 */
package id.ixdanex.app.model.logistic

import com.google.gson.annotations.Expose

import java.io.Serializable

open class HistoryEscrowShipping: Serializable {

    @Expose
    var created_at: String? = null

    @Expose
    var updated_at: String? = null

    @Expose
    var id: Long? = null

    @Expose
    var product_name: String? = null

    @Expose
    var status: EscrowShippingStatus? = null
}
