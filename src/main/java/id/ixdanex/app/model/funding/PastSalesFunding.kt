/*
 * Pairs a year with a sales amount, and the amount stays text, not a number.
 */
package id.ixdanex.app.model.funding

import com.google.gson.annotations.Expose

import java.io.Serializable

open class PastSalesFunding : Serializable {
    @Expose
    var year:Long?=null
    @Expose
    var amount:String?=null

}
