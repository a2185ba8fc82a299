/*
 * Response envelope for submission statuses, whose data list starts empty and stays non-null if
 * the JSON omits it.
 */
package id.ixdanex.app.model.schema.funding

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.funding.SubmissionStatus

import java.io.Serializable

class SubmissionStatusSchema : Serializable{
    @Expose
    var message: String? = null

    @Expose
    var statusCode: Int? = null

    @Expose
    var data: ArrayList<SubmissionStatus> = arrayListOf()
}
