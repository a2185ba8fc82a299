/*
 * Links a wishlist row's Int id to a product by its Int id.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseProductWishlist : Serializable {
    @Expose
    var id: Int? = null

    @Expose
    var product_id: Int? = null
}
