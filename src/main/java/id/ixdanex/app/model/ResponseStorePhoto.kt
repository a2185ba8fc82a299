/*
 * Holds one store photo's url with its created and updated stamps, all as text.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseStorePhoto : Serializable {
    @Expose
    var url: String? = null

    @Expose
    var created_at: String? = null

    @Expose
    var updated_at: String? = null
}
