/*
 * Gson lookup model pairing an integer id with a name.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import java.io.Serializable

open class FundingType : Serializable {
    @Expose
    var id: Int? = null
    @Expose
    var name: String? = null
}
