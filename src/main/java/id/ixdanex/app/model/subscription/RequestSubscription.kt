/*
 * Request body for subscribing: it ties a plan tier, store, payment method and optional user
 * voucher to a quantity and a month count.
 */
package id.ixdanex.app.model.subscription

import com.google.gson.annotations.Expose

import java.io.Serializable

open class RequestSubscription : Serializable {
    @Expose
    var plan_tier_id: Long? = null
    @Expose
    var store_id: Long? = null
    @Expose
    var quantity: Long? = null
    @Expose
    var payment_method_id: Long? = null
    @Expose
    var month_duration: Int? = null
    @Expose
    var source: String? = null
    @Expose
    var user_voucher_id: Long? = null
}
