/*
 * Holds one participant type parsed from JSON: an id, a name and a max value.
 */
package id.ixdanex.app.model.dekopi

import com.google.gson.annotations.Expose

import java.io.Serializable

class ParticipantType : Serializable {

    @Expose
    var id: Int? = null

    @Expose
    var name: String? = null

    @Expose
    var max: Long? = null
}
