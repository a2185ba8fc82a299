/*
 * An id-and-name pair that fills HistoryFunding.submission_category when a submission is parsed.
 */
package id.ixdanex.app.model.funding

import com.google.gson.annotations.Expose

import java.io.Serializable

open class SubmissionCategoryFunding  : Serializable{
    @Expose
    var id:Int?=null
    @Expose
    var name:String?=null

}
