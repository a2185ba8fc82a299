/*
 * Like CategoryStat, but every counter is a non-null Long, so a missing JSON key leaves 0.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import java.io.Serializable

open class CategoryStats: Serializable {
    @Expose
    var category_id: Int? = null
    @Expose
    var product: Long = 0
    @Expose
    var request: Long = 0
    @Expose
    var thread: Long = 0
    @Expose
    var user: Long = 0
}
