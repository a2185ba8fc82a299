/*
 * Carries one product record from a response, with nested objects for supplier, store, category,
 * location, funding, quality management, stats, photos and shipping. When the Gson builder
 * excludes fields without @Expose, only the marked fields are read or written, and each nested
 * type follows the same rule. Amounts such as price, stock, weight and the dimensions arrive as
 * strings, so callers must parse them before doing arithmetic. Serializable lets the whole object
 * graph be passed as one value, and that only succeeds if every non-null nested object is also
 * Serializable.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Agent.LogProduct
import id.ixdanex.app.model.supplier.ResponseSupplierProduct

import java.io.Serializable
import java.util.ArrayList

class ResponseProduct : Serializable {

    @Expose var length: String? = null
    @Expose var video: String? = null
    @Expose var packet: Int? = null
    @Expose var quality_management: ResponseProductQualityManagement? = null
    @Expose var min_purchase: String? = null

    @Expose var updated_at: String? = null
    @Expose var is_alive: Int? = null
    @Expose var supplier: ResponseSupplierProduct? = null
    @Expose var product_type_id: Int? = null
    @Expose var sub_category_id: Long? = null
    @Expose var shipping: ArrayList<ResponseShippingProduct>? = null
    @Expose var discount: Double? = null
    @Expose var category: Category? = null
    @Expose var created_at: String? = null
    @Expose var user_traceability: ResponseProductUserTraceability? = null
    @Expose var insurance: Int? = null
    @Expose var reject_reason: ArrayList<ResponseProductRejectReason>? = null
    @Expose var po: Int? = null
    @Expose var funding: ResponseProductFunding? = null
    @Expose var sub_category: Category? = null
    @Expose var height: String? = null
    @Expose var cart: RequestCart? = null
    @Expose var price: String? = null
    /**
     * Non-null with a default of 0, so a response that lacks the key yields 0 rather than null,
     * and that cannot be told apart from a real id of 0.
     */
    @Expose var id : Long = 0
    @Expose var weight: String? = null
    @Expose var width: String? = null
    @Expose var status_id: Int? = null
    @Expose var description: String? = null
    @Expose var slug: String? = null
    @Expose var stock: String? = null
    @Expose var photos: ArrayList<ResponseProductPhoto>? = null
    @Expose var alt_price: String? = null
    @Expose var unit: Unit? = null
    @Expose var photo: ResponseProductPhoto? = null
    @Expose var stats: ResponseProductStats? = null
    @Expose var title: String? = null
    @Expose var location: ResponseLocationProduct? = null
    @Expose var product_id: Long? = null
    @Expose var normal_price: String? = null
    @Expose var transaction_item_id : Long = 0
    @Expose var wishlist: ResponseProductWishlist? = null
    @Expose var store: ResponseStore? = null
    @Expose var log_product: LogProduct? = null
}
