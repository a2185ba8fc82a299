/*
 * Holds one fee row: a Long id, the fee as text and an Int is_subscription value.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponsePaymentMethodFee : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var fee: String? = null

    @Expose
    var is_subscription: Int? = null
}
