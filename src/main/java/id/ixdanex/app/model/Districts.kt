/*
 * Plain Serializable district with District's fields but no Realm base, so its instances are never
 * Realm-managed.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import java.io.Serializable

open class Districts : Serializable {
    @Expose
    var id: String? = null
    @Expose
    var name: String? = null
    @Expose
    var regency: Regency? = null
    @Expose
    var regency_id: String? = null
}
