/*
 * An id-and-name pair that gives a submission's status inside HistoryFunding.
 */
package id.ixdanex.app.model.funding

import com.google.gson.annotations.Expose

import java.io.Serializable

open class SubmissionStatus : Serializable {
    @Expose
    var id:Int?=null
    @Expose
    var name:String?=null

}
