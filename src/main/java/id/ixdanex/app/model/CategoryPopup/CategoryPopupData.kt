/*
 * Gson-mapped holder of two CategoryPopup lists, one for buyer categories and one for seller
 * categories.
 */
package id.ixdanex.app.model.CategoryPopup

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class CategoryPopupData : Serializable {
    @Expose
    var buyer_categories: ArrayList<CategoryPopup>? = null

    @Expose
    var seller_categories: ArrayList<CategoryPopup>? = null
}
