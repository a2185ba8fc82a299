/*
 * Nullable origin and destination note strings, shaped like
 * RequestTransactionRequestShippingGosend.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestTransactionRequestShippingPaxel : Serializable{

    @Expose
    var origin_note: String? = null

    @Expose
    var destination_note: String? = null


}
