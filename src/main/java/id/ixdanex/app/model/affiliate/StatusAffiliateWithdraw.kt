/*
 * Id and name pair used as the status inside AffiliateWithdraw.
 */
package id.ixdanex.app.model.affiliate

import com.google.gson.annotations.Expose

import java.io.Serializable

class StatusAffiliateWithdraw : Serializable {
    @Expose
    var id: Int? = null

    @Expose
    var name: String? = null

}
