/*
 * Gson-mapped sub-category node whose child list holds this same type, so the tree nests to any
 * depth.
 */
package id.ixdanex.app.model.CategoryPopup

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Category

import java.io.Serializable
import java.util.ArrayList

class SubCategoryTimelinePopup : Serializable {
    @Expose
    var category_id: Int? = null

    @Expose
    var child: ArrayList<SubCategoryTimelinePopup>? = null

    @Expose
    var detail: Category? = null
}
