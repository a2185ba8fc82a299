/*
 * Describes one funding submission as Gson reads it: who applied, the business, the loan figures,
 * and nested objects for category, region, commodity, product, status and attached documents.
 * Every field is nullable, so code that reads it must handle absent keys.
 */
package id.ixdanex.app.model.funding

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Category
import id.ixdanex.app.model.Province
import id.ixdanex.app.model.Regency
import id.ixdanex.app.model.ResponseProduct

import java.io.Serializable
import java.util.ArrayList

open class HistoryFunding : Serializable {
    @Expose
    var id:Long?=null
    /**
     * Dates such as created_at and birth_date are kept as unparsed strings.
     */
    @Expose
    var created_at:String?=null
    @Expose
    var identity_name:String?=null
    @Expose
    var identity_number:String?=null
    @Expose
    var birth_date:String?=null
    @Expose
    var bsi_category_id:Int?=null
    @Expose
    var business_name:String?=null
    /**
     * business_time is a plain number, while bussiness_time below is an id-and-name object, and
     * each is read from its own JSON key.
     */
    @Expose
    var business_time:Long?=null
    @Expose
    var loan:Long?=null
    @Expose
    var income:Long?=null
    @Expose
    var loan_time:Long?=null
    @Expose
    var loan_plan:String?=null
    @Expose
    var active_transaction:Long?=null
    @Expose
    var tnc:Long?=null


    @Expose
    var bsi_category:BsiFundingCategory?=null
    @Expose
    var reason:String?=null
    @Expose
    var province:Province?=null
    @Expose
    var commodity:Category?=null
    @Expose
    var buy_product:String?=null
    @Expose
    var buyer_name:String?=null
    @Expose
    var sell_product:String?=null
    @Expose
    var bussiness_time:BusinessTimeFunding?=null
    @Expose
    var business_desc:String?=null
    @Expose
    var submission_type:SubmissionTypeFunding?=null
    @Expose
    var submission_category:SubmissionCategoryFunding?=null
    @Expose
    var status:SubmissionStatus?=null
    @Expose
    var regency: Regency?=null
    @Expose
    var product: ResponseProduct?=null
    /**
     * Each entry carries its own nested document type, as in DocumentFunding.
     */
    @Expose
    var document:ArrayList<DocumentFunding>?=null

}
