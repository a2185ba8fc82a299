/*
 * Serializable installment option holding a numeric duration, a text description and an id, all
 * nullable.
 */
package id.ixdanex.app.model.invoice

import com.google.gson.annotations.Expose
import java.io.Serializable

open class InstallmentDuration : Serializable{
    @Expose
    var duration: Long? = null
    @Expose
    var description: String? = null
    @Expose
    var id: Long? = null
}
