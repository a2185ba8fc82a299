package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

/**
 * One event attribute for the analytics senders: type is "string", "integer" or "double".
 */
class InsiderDataType : Serializable {
    @Expose
    var type: String? = null

    @Expose
    var key: String? = null

    @Expose
    var value: String? = null
}
