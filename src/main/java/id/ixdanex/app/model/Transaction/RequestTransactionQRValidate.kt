/*
 * Carries a QR code string and a token, both nullable text.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestTransactionQRValidate : Serializable {
    @Expose
    var code: String? = null

    @Expose
    var token: String? = null
}
