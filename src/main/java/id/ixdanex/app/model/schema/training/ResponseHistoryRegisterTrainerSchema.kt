/*
 * Envelope for the trainer registration history, whose data is the
 * ResponseHistoryRegisterTrainerData count holder in this package.
 */
package id.ixdanex.app.model.schema.training

import com.google.gson.annotations.Expose

import java.io.Serializable

open class ResponseHistoryRegisterTrainerSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ResponseHistoryRegisterTrainerData? = null
}
