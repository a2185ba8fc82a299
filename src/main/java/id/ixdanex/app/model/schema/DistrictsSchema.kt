/*
 * Wraps a status code, a message and a nullable list of Districts entries for Gson.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Districts

import java.io.Serializable

class DistrictsSchema : Serializable {

    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ArrayList<Districts>? = null
}
