/*
 * Links a flash-sale entry to its product. The quota and transaction_count fields are separate
 * nullable counts, and no remaining amount is computed here.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseProductFlashsale : Serializable {

    @Expose var flashsale_id: Int? = null
    @Expose var id: Int? = null
    @Expose var product: ResponseProduct? = null
    @Expose var product_id: Int? = null
    @Expose var quota: Int? = null
    @Expose var transaction_count: Int? = null

}
