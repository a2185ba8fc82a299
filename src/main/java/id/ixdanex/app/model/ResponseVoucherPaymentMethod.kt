/*
 * Gson-mapped row that ties one voucher to one payment method by their ids, with nullable
 * timestamps kept as strings.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseVoucherPaymentMethod: Serializable {

    @Expose
    var id: Long? = null
    @Expose
    var voucher_id: Long? = null
    @Expose
    var payment_method_id: Long? = null
    @Expose
    var created_at: String? = null
    @Expose
    var updated_at: String? = null

}
