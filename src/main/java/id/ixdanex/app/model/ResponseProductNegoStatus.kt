/*
 * A negotiation status entry with a nullable id and name, both filled by Gson.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseProductNegoStatus: Serializable {
    @Expose var id: Int? = null
    @Expose var name: String? = null
}
