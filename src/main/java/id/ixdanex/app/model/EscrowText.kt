/*
 * Gson model pairing a numeric id with a text content string.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import java.io.Serializable

open class EscrowText : Serializable {
    @Expose
    var id: Int? = null
    @Expose
    var content : String? = null
}
