/*
 * Gson model wrapping a single nullable Long id.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import java.io.Serializable

open class IdSchema : Serializable {
    @Expose
    var id: Long? = null
}
