package id.ixdanex.app.model.schema.dekopi

import com.google.gson.annotations.Expose

import java.io.Serializable

open class ParticipantSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    /**
     * The user's entry in the event; only its presence is checked.
     */
    @Expose
    var data: Any? = null
}
