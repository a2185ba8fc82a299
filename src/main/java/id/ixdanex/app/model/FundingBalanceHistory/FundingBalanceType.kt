/*
 * Gson model of the id and name pair nested as a record's type.
 */
package id.ixdanex.app.model.FundingBalanceHistory

import com.google.gson.annotations.Expose

import java.io.Serializable

class FundingBalanceType : Serializable{

    @Expose
    var id: Int? = null

    @Expose
    var name: String? = null
}
