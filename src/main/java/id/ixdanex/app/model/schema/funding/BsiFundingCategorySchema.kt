/*
 * Response envelope for funding categories; data starts as an empty list, so it stays non-null
 * when the JSON leaves it out.
 */
package id.ixdanex.app.model.schema.funding

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.funding.BsiFundingCategory

import java.io.Serializable

class BsiFundingCategorySchema: Serializable{
    @Expose
    var message: String? = null

    @Expose
    var statusCode: Int? = null

    @Expose
    var data: ArrayList<BsiFundingCategory> = arrayListOf()
}
