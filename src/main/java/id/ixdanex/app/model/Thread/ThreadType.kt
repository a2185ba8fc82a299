/*
 * Holds a thread type's Long id, its name and its color text.
 */
package id.ixdanex.app.model.Thread

import com.google.gson.annotations.Expose

import java.io.Serializable

class ThreadType : Serializable {
    @Expose var id: Long? = null
    @Expose var name: String? = null
    @Expose var color: String? = null
}
