/*
 * It has the same fields as CategoryDB but is a separate Realm class, so investment categories sit
 * in their own table and a query on one class never returns rows of the other.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import io.realm.RealmObject
import java.io.Serializable

open class CategoryInvestmentDB: RealmObject(), Serializable {
    @Expose
    var color: String? = null
    @Expose
    var color_alt: String? = null
    @Expose
    var created_at: String? = null
    @Expose
    var id: Int? = null
    @Expose
    var image: String? = null
    @Expose
    var image_alt: String? = null
    @Expose
    var name: String? = null
    @Expose
    var name_en: String? = null
    /**
     * A missing parent stays null rather than becoming 0.
     */
    @Expose
    var parent_id: Int? = null
    @Expose
    var slug: String? = null
    @Expose
    var updated_at: String? = null
    @Expose
    var category_type_id: Int? = null
}
