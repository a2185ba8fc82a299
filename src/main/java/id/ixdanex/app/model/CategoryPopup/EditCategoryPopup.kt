/*
 * Gson-mapped category id with buyer and seller flags held as nullable integers.
 */
package id.ixdanex.app.model.CategoryPopup

import com.google.gson.annotations.Expose

import java.io.Serializable

class EditCategoryPopup : Serializable {
    @Expose
    var category_id: Int? = null

    @Expose
    var is_buyer: Int? = null

    @Expose
    var is_seller: Int? = null
}
