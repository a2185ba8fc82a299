/*
 * Gson-mapped top node of a category tree: a category id, its Category detail, and
 * SubCategoryTimelinePopup children that can nest further.
 */
package id.ixdanex.app.model.CategoryPopup

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Category

import java.io.Serializable
import java.util.ArrayList

class CategoryTimelinePopup : Serializable {
    @Expose
    var category_id: Int? = null

    @Expose
    var child: ArrayList<SubCategoryTimelinePopup>? = null

    @Expose
    var detail: Category? = null
}
