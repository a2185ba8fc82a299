/*
 * Full funding submission request that extends the short form with business details, location,
 * loan plan, timing, past sales and terms acceptance. Gson maps each field to the JSON key of the
 * same name, so a renamed property changes the request body.
 */
package id.ixdanex.app.model.schema.funding

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.funding.PastSalesFunding
import id.ixdanex.app.model.funding.UploadDocument

import java.io.Serializable

class CreateSubmissionFundingSchema: Serializable{

    @Expose
    var birth_date: String? = null

    @Expose
    var business_desc: String? = null

    @Expose
    var business_name: String? = null

    @Expose
    var bussiness_time_id: Int? = null

    @Expose
    var buy_product: String? = null

    @Expose
    var buyer_name: String? = null

    @Expose
    var identity_name: String? = null

    @Expose
    var identity_number: String? = null

    @Expose
    var loan: Long? = null

    @Expose
    var loan_past_experience_id: Int? = null

    @Expose
    var loan_plan: String? = null

    @Expose
    var loan_time: Int? = null

    @Expose
    var product_id: Long? = null

    @Expose
    var province_id: String? = null

    @Expose
    var regency_id: String? = null

    @Expose
    var sell_product: String? = null

    @Expose
    var transaction_time_id: Int? = null

    /**
     * From here down the numeric fields default to 0 instead of null, so each is sent as 0 when
     * the caller never sets it.
     */
    @Expose
    var business_time: Int? = 0

    @Expose
    var income: Long? = 0

    @Expose
    var active_transaction: Int? = 0

    @Expose
    var tnc: Int? = 0

    @Expose
    var submission_type_id: Int? = 0

    @Expose
    var submission_category_id: Int? = 0

    @Expose
    var bsi_category_id: Int? = 0

    @Expose
    var category_id: Int? = 0

    /**
     * Both lists start empty and non-null, so a submission without documents or past sales still
     * serializes them as empty arrays.
     */
    @Expose
    var document: ArrayList<UploadDocument> = arrayListOf()

    @Expose
    var past_sales: ArrayList<PastSalesFunding> = arrayListOf()
}
