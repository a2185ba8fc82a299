/*
 * Holds a transaction status id and name, mapped by Gson from JSON keys.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose
import java.io.Serializable

open class ResponseTransactionStatus : Serializable {
    @Expose var id: Int? = null
    @Expose var name: String? = null
}
