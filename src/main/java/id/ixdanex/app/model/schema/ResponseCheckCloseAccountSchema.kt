package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

open class ResponseCheckCloseAccountSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    /**
     * Conditions the account does not meet yet, as HTML text; sent with statusCode 400.
     */
    @Expose
    var reason: String? = null
}
