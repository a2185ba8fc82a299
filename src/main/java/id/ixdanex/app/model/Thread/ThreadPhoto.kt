/*
 * Holds one thread photo; id and primary are non-null and read as 0 when absent.
 */
package id.ixdanex.app.model.Thread

import com.google.gson.annotations.Expose

import java.io.Serializable

class ThreadPhoto : Serializable {
    @Expose var id: Long = 0
    @Expose var url: String? = null
    @Expose var primary: Int = 0
    @Expose var created_at: String? = null
    @Expose var updated_at: String? = null
}
