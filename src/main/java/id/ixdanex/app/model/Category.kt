/*
 * Gson-mapped category tree node, not stored in Realm. It links upward through parent and downward
 * through three child lists, and also carries colors, images and a CategoryStat.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

open class Category : Serializable {


    @Expose
    var id: Int? = null
    @Expose
    var name: String? = null
    @Expose
    var name_en: String? = null
    @Expose
    var category_type_id: Int? = null
    @Expose
    var parent_id: Int? = null
    @Expose
    var slug: String? = null
    @Expose
    var description: String? = null
    @Expose
    var image: String? = null
    @Expose
    var image_alt: String? = null
    @Expose
    var color: String? = null
    @Expose
    var color_alt: String? = null
    @Expose
    var created_at: String? = null
    @Expose
    var updated_at: String? = null
    /**
     * The child lists start empty, so they stay non-null when the JSON omits their keys.
     */
    @Expose
    var sub_category: ArrayList<Category> = ArrayList()
    @Expose
    var parent: Category? = null

    @Expose
    var subCategories: ArrayList<Category> = ArrayList()


    @Expose
    var stats: CategoryStat? = null
    
    /**
     * isDelete defaults to false when it is absent from the JSON.
     */
    @Expose
    var isDelete:Boolean = false

    @Expose
    var sub_category_detail: ArrayList<Category> = ArrayList()
}
