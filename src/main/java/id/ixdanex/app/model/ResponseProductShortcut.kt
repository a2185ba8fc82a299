/*
 * Holds one product shortcut: a name, a keyword, filter values for category, sub-category, sort,
 * product type and store type, and a list of ResponseProduct entries.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class ResponseProductShortcut : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var name: String? = null

    @Expose
    var keyword: String? = null

    /**
     * Category ids are strings here, while the product and store type ids are Int.
     */
    @Expose
    var category_id: String? = null

    @Expose
    var sub_category_id: String? = null

    @Expose
    var sort: String? = null

    @Expose
    var product_type_id: Int? = null

    @Expose
    var store_type_id: Int? = null

    @Expose
    var list: ArrayList<ResponseProduct>? = null
}
