/*
 * Holds only a thread category's name; there is no id field.
 */
package id.ixdanex.app.model.Thread

import com.google.gson.annotations.Expose

import java.io.Serializable

class ThreadCategory : Serializable {
    @Expose var name: String? = null
}
