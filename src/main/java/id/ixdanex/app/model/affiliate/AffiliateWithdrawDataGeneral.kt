/*
 * Envelope whose only field is the result list of AffiliateWithdrawData, null if the key is
 * absent.
 */
package id.ixdanex.app.model.affiliate

import com.google.gson.annotations.Expose

import java.io.Serializable

class AffiliateWithdrawDataGeneral: Serializable{
    @Expose
     var result: ArrayList<AffiliateWithdrawData>? = null

}
