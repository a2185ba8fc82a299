/*
 * An id-and-name pair that fills HistoryFunding.bussiness_time when Gson parses it.
 */
package id.ixdanex.app.model.funding

import com.google.gson.annotations.Expose

import java.io.Serializable

open class BusinessTimeFunding : Serializable {
    @Expose
    var id:Int?=null
    @Expose
    var name:String?=null

}
