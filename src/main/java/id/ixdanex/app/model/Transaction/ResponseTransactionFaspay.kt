/*
 * Holds a Faspay reply: the bill number and bill items, merchant ids, trx_id, redirect URL, and a
 * response code with its description.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

open class ResponseTransactionFaspay: Serializable {
    /**
     * Null when the JSON has no bill_items key.
     */
    @Expose
    var bill_items: ArrayList<ResponseTransactionFaspayBillItem>? = null
    @Expose
    var bill_no: String? = null
    @Expose
    var created_at: String? = null
    @Expose
    var merchant: String? = null
    @Expose
    var merchant_id: String? = null
    @Expose
    var redirect_url: String? = null
    /**
     * Response, response_code and response_desc are independent strings; none is derived from
     * another here.
     */
    @Expose
    var response: String? = null
    @Expose
    var response_code: String? = null
    @Expose
    var response_desc: String? = null
    @Expose
    var trx_id: String? = null
}
