/*
 * Holds the virtual account, trx_id, status and creation time returned for a BNIVA payment, all as
 * nullable strings.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import java.io.Serializable

open class ResponseTransactionBNIVAData: Serializable {
    @Expose
    var created_at: String? = null
    @Expose
    var status: String? = null
    @Expose
    var trx_id: String? = null
    @Expose
    var virtual_account: String? = null
}
