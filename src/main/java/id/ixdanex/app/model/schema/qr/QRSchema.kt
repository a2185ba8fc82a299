package id.ixdanex.app.model.schema.qr

import com.google.gson.annotations.Expose

import java.io.Serializable

open class QRSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    /**
     * The QR code picture as Base64 text.
     */
    @Expose
    var data: String? = null
}
