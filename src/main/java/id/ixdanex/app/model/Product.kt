/*
 * Carries one product record through Gson, covering identity, pricing, purchase limits, size,
 * stock, rating, negotiation state and store labels; every field is mutable, with a null or zero
 * default.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class Product: Serializable {
    @Expose var id: Long = 0
    @Expose var cartId: Int? = null
    @Expose var slug: String? = null
    @Expose var product_type_id: Int? = null
    @Expose var title: String? = null
    /**
     * Prices are kept as strings, so any arithmetic must parse them first.
     */
    @Expose var price_normal: String? = null
    @Expose var price_nego: String? = null
    @Expose var price_min: String? = null
    @Expose var price_max: String? = null
    /**
     * Purchase limits, weight and dimensions are strings as well and are not parsed here.
     */
    @Expose var min_purchase: String? = null
    @Expose var multiple: String? = null
    @Expose var unit: String? = null
    @Expose var weight: String? = null
    @Expose var count: Long? = null
    @Expose var stock: String? = null
    @Expose var count_rating: Long? = null
    @Expose var length: String? = null
    @Expose var width: String? = null
    @Expose var height: String? = null
    @Expose var location: String? = null
    @Expose var photo: String? = null
    @Expose var note: String? = null
    @Expose var isAlive: Int? = null
    @Expose var status_nego: ResponseProductNegoStatus? = null
    /**
     * These flags are nullable Booleans, so a missing value stays null rather than false.
     */
    @Expose var isGrosir: Boolean? = null
    @Expose var isInsurance: Boolean? = null
    @Expose var isPacket: Boolean? = null
    @Expose var isChecked: Boolean? = null
    @Expose var unit_object: Unit? = null
    @Expose var count_nego: Int? = null
    @Expose var rating: Float? = null
    @Expose var updated_at: String? = null
    @Expose var created_at: String? = null
    /**
     * The discount is a Double, unlike the string prices above.
     */
    @Expose var discount: Double? = null

    @Expose var storeBadge: StoreBadge? = null
    @Expose var storeType: StoreType? = null
}
