/*
 * Holds one payment method: an Int id, code, name, image, type and provider text, an enabled flag,
 * a fee and a list of fee rows.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class ResponsePaymentMethod : Serializable {
    @Expose
    var id: Int? = null

    @Expose
    var code: String? = null

    @Expose
    var name: String? = null

    @Expose
    var image: String? = null

    @Expose
    var type: String? = null

    @Expose
    var provider: String? = null

    @Expose
    var enabled: Boolean? = null

    /**
     * Kept as text, as is the fee of each fee row.
     */
    @Expose
    var fee: String? = null

    @Expose
    var payment_method_fee: ArrayList<ResponsePaymentMethodFee>? = null
}
