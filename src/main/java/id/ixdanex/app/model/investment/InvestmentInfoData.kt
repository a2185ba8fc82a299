/*
 * Pairs a list of InvestmentInfo records, which starts empty, with a nullable count, both marked
 * @Expose for Gson.
 */
package id.ixdanex.app.model.investment

import com.google.gson.annotations.Expose
import java.io.Serializable

open class InvestmentInfoData : Serializable {
    @Expose
    var count: Long? = null

    @Expose
    var result : ArrayList<InvestmentInfo> = ArrayList()
}
