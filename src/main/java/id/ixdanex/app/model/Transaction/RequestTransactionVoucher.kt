/*
 * Voucher record with its items and status. The created and updated timestamps are kept as plain
 * strings, not parsed dates.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseVoucher

import java.io.Serializable
import java.util.ArrayList

class RequestTransactionVoucher : Serializable{

    @Expose
    var id: Int? = null

    @Expose
    var voucher: ResponseVoucher? = null

    @Expose
    var user_id: Int? = null

    @Expose
    var items: ArrayList<RequestTransactionItem>? = null

    @Expose
    var status_id: Int? = null

    @Expose
    var created_at: String? = null

    @Expose
    var updated_at: String? = null

    /**
     * Same type as voucher, but under a separate JSON key, so each of the two is filled
     * independently.
     */
    @Expose
    var vouchers: ResponseVoucher? = null




}
