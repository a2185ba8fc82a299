/*
 * Wraps a list of InvestmentProduct results, which starts empty, together with a nullable count.
 */
package id.ixdanex.app.model.investment

import com.google.gson.annotations.Expose
import java.io.Serializable

open class InvestmentProductData : Serializable{
    @Expose
    var result: ArrayList<InvestmentProduct> = ArrayList()
    @Expose
    var count: Long? = null
}
