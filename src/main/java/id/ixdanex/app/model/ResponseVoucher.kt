/*
 * Gson-mapped voucher with its terms, the products and payment methods it applies to, and the
 * user's claim on it. min, max and the dates arrive as strings, so any numeric or date comparison
 * needs parsing first.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class ResponseVoucher: Serializable {

    @Expose
    var id: Int? = null
    @Expose
    var category_id: Int? = null
    @Expose
    var sub_category_id: Int? = null
    @Expose
    var title: String? = null
    @Expose
    var code: String? = null
    @Expose
    var image: String? = null
    @Expose
    var voucher_type_id: Int? = null
    @Expose
    var value: Int? = null
    @Expose
    var min: String? = null
    @Expose
    var max: String? = null
    @Expose
    var hidden: Int? = null
    @Expose
    var quota: Int? = null
    @Expose
    var description: String? = null
    @Expose
    var start_date: String? = null
    @Expose
    var end_date: String? = null
    @Expose
    var created_at: String? = null
    @Expose
    var updated_at: String? = null
    @Expose
    var voucher_product: ArrayList<ResponseVoucherProduct>? = null
    @Expose
    var voucher_payment_method: ArrayList<ResponseVoucherPaymentMethod>? = null
    /**
     * user_voucher and claimed share the same type and are filled independently from their own
     * JSON keys.
     */
    @Expose
    var user_voucher: ResponseUserVoucher? = null
    @Expose
    var payment_method: ArrayList<ResponseVoucherPaymentMethod>? = null
    @Expose
    var claimed: ResponseUserVoucher? = null
    /**
     * tnc and htu start as empty lists rather than null, so they can be iterated without a check.
     * An explicit JSON null still makes Gson set them to null, despite the non-null Kotlin type.
     */
    @Expose
    var tnc: ArrayList<TncVoucher> = ArrayList()
    @Expose
    var htu: ArrayList<HowToUseVoucherVoucher> = ArrayList()

}
