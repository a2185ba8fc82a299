/*
 * Gson-mapped store record that nests its photo, address, badge, type, stats, shipping options,
 * seller transaction and products. Because it is Serializable, the whole object graph goes through
 * Java serialization, so every nested type must be Serializable too.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Transaction.ResponseTransaction

import java.io.Serializable
import java.util.ArrayList

class ResponseStore: Serializable {

    @Expose
    var id: Long = 0
    @Expose
    var slug: String? = null
    @Expose
    var name: String? = null
    @Expose
    var photo: ResponseStorePhoto? = null
    @Expose
    var description: String? = null
    @Expose
    var created_at: String? = null
    @Expose
    var updated_at: String? = null
    @Expose
    var enable_funding: Int? = null
    @Expose
    var store_shipping: ArrayList<ResponseStoreShipping>? = null
    @Expose
    var store_address: ResponseStoreAddress? = null
    @Expose
    var store_badge: StoreBadge? = null
    @Expose
    var store_type: StoreType? = null
    @Expose
    var stats: ResponseStoreStats? = null
    @Expose
    var transaction_seller: ResponseTransaction? = null
    @Expose
    var products: ArrayList<ResponseProduct>? = null

}
