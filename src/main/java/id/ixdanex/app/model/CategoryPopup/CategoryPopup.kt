/*
 * Gson-mapped pair of a category id and a sub-category id.
 */
package id.ixdanex.app.model.CategoryPopup

import com.google.gson.annotations.Expose

import java.io.Serializable

class CategoryPopup : Serializable {
    @Expose
    var category_id: Int? = null

    @Expose
    var sub_category_id: Int? = null
}
