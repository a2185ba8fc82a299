/*
 * Gson model pairing a numeric thread status id with its name.
 */
package id.ixdanex.app.model.Thread

import com.google.gson.annotations.Expose

import java.io.Serializable

open class ThreadStatus : Serializable {
    @Expose var id: Int = 0
    @Expose var name: String? = null
}
