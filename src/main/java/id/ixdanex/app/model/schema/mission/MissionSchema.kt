/*
 * Envelope for a mission reply; data holds MissionData, and any key absent from the JSON stays
 * null.
 */
package id.ixdanex.app.model.schema.mission

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.mission.MissionData

import java.io.Serializable

open class MissionSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: MissionData? = null
}
