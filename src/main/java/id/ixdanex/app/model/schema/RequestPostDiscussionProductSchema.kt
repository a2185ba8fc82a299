/*
 * Request body posting discussion text on a product.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

open class RequestPostDiscussionProductSchema : Serializable {

    @Expose
    var content: String? = null

    /**
     * Nullable, unlike product_id, so Gson omits it when unset.
     */
    @Expose
    var parent_id: Long? = null

    @Expose
    var product_id: Long = 0L
}
