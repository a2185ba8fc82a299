/*
 * Shorter funding submission request carrying identity, loan amount, product, categories and
 * uploaded documents, serialized by Gson.
 */
package id.ixdanex.app.model.schema.funding

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.funding.UploadDocument

import java.io.Serializable

class CreateShortSubmissionFundingSchema: Serializable{
    @Expose
    var birth_date: String? = null

    @Expose
    var identity_name: String? = null

    @Expose
    var identity_number: String? = null

    @Expose
    var loan: Long? = null

    @Expose
    var product_id: Long? = null

    /**
     * Both category ids default to 0, so an unset category is sent as 0 rather than left out.
     */
    @Expose
    var submission_category_id: Int? = 0

    @Expose
    var bsi_category_id: Int? = 0

    @Expose
    var document: ArrayList<UploadDocument> = arrayListOf()
}
