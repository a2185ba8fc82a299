/*
 * Serializable photo record with a nullable id, url and updated_at, the last kept as a raw string.
 */
package id.ixdanex.app.model.investment

import com.google.gson.annotations.Expose
import java.io.Serializable

open class InvestmentInfoPhoto : Serializable{
    @Expose
    var id: Long? = null
    @Expose
    var updated_at: String? = null
    @Expose
    var url: String? = null
}
