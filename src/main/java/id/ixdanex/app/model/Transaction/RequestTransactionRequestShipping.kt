/*
 * Shipping request for one transaction. It holds four optional nested option objects, one per
 * field, each starting null.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestTransactionRequestShipping : Serializable{

    @Expose
    var transaction_id: Int? = null

    /**
     * Under Gson's default settings, any option left null is omitted from the JSON.
     */
    @Expose
    var sicepat: RequestTransactionRequestShippingSicepat? = null

    @Expose
    var paxel: RequestTransactionRequestShippingPaxel? = null

    @Expose
    var gosend: RequestTransactionRequestShippingGosend? = null

    @Expose
    var jne: RequestTransactionRequestShippingJNE? = null


}
