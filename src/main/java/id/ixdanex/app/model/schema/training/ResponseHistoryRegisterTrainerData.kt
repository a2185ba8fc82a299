package id.ixdanex.app.model.schema.training

import com.google.gson.annotations.Expose

import java.io.Serializable

/**
 * The user's trainer registrations; count is their number.
 */
open class ResponseHistoryRegisterTrainerData : Serializable {
    @Expose
    var count: Long? = null
}
