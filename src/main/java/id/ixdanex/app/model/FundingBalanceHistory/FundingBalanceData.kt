/*
 * Gson model holding an id, a count and a list of FundingBalanceHistory entries; result starts
 * empty if the key is absent.
 */
package id.ixdanex.app.model.FundingBalanceHistory

import com.google.gson.annotations.Expose

import java.io.Serializable

class FundingBalanceData : Serializable{

    @Expose
    var id: Long? = null

    @Expose
    var count: Int? = null

    @Expose
    var result: ArrayList<FundingBalanceHistory> = ArrayList()
}
