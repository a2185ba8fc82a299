/*
 * Photo record with the same three nullable fields as InvestmentInfoPhoto, kept as a separate
 * Serializable type.
 */
package id.ixdanex.app.model.investment

import com.google.gson.annotations.Expose
import java.io.Serializable

open class InvestmentProductPhoto : Serializable{
    @Expose
    var id: Long? = null
    @Expose
    var updated_at: String? = null
    @Expose
    var url: String? = null
}
