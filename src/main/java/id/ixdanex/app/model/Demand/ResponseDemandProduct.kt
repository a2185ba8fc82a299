/*
 * Pairs a count with a list of demand listings from a Gson response, with count starting at 0 and
 * result at null.
 */
package id.ixdanex.app.model.Demand

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class ResponseDemandProduct : Serializable {
    @Expose
    var count: Long? = 0
    @Expose
    var result: ArrayList<DemandProduct>? = null
}
