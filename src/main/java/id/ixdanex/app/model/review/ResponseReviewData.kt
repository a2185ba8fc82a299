/*
 * Holds one page of ResponseReviewResult entries with a total count; result stays null when its
 * key is absent.
 */
package id.ixdanex.app.model.review

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

open class ResponseReviewData : Serializable {
    @Expose
    var count: Long? = null
    @Expose
    var result: ArrayList<ResponseReviewResult>? = null
}
