/*
 * Gson model of one funding balance record that nests FundingBalanceStatus and FundingBalanceType,
 * with property names used directly as the JSON keys.
 */
package id.ixdanex.app.model.FundingBalanceHistory

import com.google.gson.annotations.Expose

import java.io.Serializable

class FundingBalanceHistory : Serializable{

    @Expose
    var id: Long? = null

    /**
     * Defaults to 0, as value and submission_id do, if the JSON lacks the key.
     */
    @Expose
    var transaction_id: Long? = 0
    
    @Expose
    var code: String? = null
    
    @Expose
    var value: Long? = 0
    
    @Expose
    var status: FundingBalanceStatus? = null
    
    @Expose
    var type: FundingBalanceType? = null
    
    @Expose
    var created_at: String? = null
    
    @Expose
    var updated_at: String? = null

    @Expose
    var submission_id: Int? = 0
}
