/*
 * Gson model of a text value with an order number; nothing here sorts by order.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import java.io.Serializable

open class HowToUseVoucherVoucher : Serializable {
    @Expose
    var id: Long? = null
    @Expose
    var value: String? = null
    @Expose
    var order: Long? = null
}
