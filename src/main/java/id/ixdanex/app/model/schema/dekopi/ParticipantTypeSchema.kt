/*
 * Holds a decoded participant-type list reply with message and status code; any key missing in the
 * JSON leaves its field null.
 */
package id.ixdanex.app.model.schema.dekopi

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.dekopi.ParticipantType

import java.io.Serializable
import java.util.ArrayList

open class ParticipantTypeSchema : Serializable {
    @Expose var data : ArrayList<ParticipantType>? = null
    @Expose var message : String? = null
    @Expose var statusCode : Int? = null
}
