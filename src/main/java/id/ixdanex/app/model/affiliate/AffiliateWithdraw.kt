/*
 * Affiliate withdrawal with a status object; its value is a Long, unlike the string amounts in the
 * Withdraw models.
 */
package id.ixdanex.app.model.affiliate

import com.google.gson.annotations.Expose

import java.io.Serializable

class AffiliateWithdraw : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var status: StatusAffiliateWithdraw? = null

    @Expose
    var value: Long? = null
}
