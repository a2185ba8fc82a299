package id.ixdanex.app.model.affiliate

import com.google.gson.annotations.Expose

import java.io.Serializable

class AffiliateWithdrawData : Serializable {
    @Expose
    var id: Long? = null

    /**
     * The amount as text, as the balance rows show it.
     */
    @Expose
    var value: String? = null

    @Expose
    var created_at: String? = null

    @Expose
    var affiliate_withdraw: AffiliateWithdraw? = null
}
