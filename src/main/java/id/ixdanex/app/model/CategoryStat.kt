/*
 * Per-category counters from JSON; request defaults to 0, while the other counts stay null when
 * their key is absent.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import java.io.Serializable

open class CategoryStat: Serializable {
    @Expose
    var category_id: Int? = null
    @Expose
    var product: Int? = null
    @Expose
    var request: Long = 0
    @Expose
    var thread: Long? = null
    @Expose
    var user: Int? = null
}
