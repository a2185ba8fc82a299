/*
 * Id paired with a text value, read from JSON responses.
 */
package id.ixdanex.app.model.Ads

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseValue : Serializable {
    @Expose
    var value: String? = null

    @Expose
    var id: Long? = null
}
