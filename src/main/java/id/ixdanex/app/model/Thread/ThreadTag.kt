/*
 * Gson model of a thread tag: a value under a category, optionally nesting that category.
 */
package id.ixdanex.app.model.Thread

import com.google.gson.annotations.Expose

import java.io.Serializable

open class ThreadTag : Serializable {
    @Expose var id : Long = 0
    @Expose var thread_id: Int? = null
    @Expose var category_id: Int? = null
    @Expose var value: String? = null
    @Expose var category: ThreadCategory? = null
}
