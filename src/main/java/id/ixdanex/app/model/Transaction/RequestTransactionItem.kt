/*
 * One cart line in a transaction request: a product id, a quantity, an optional note and an
 * affiliate id.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestTransactionItem : Serializable{

    @Expose
    var product_id: Int? = null
    @Expose
    var quantity: Long? = null
    @Expose
    var note: String? = null
    @Expose
    var affiliate_id: Long? = null


}
