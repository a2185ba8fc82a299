/*
 * Wraps a status code, a message and a nullable list of Province entries for Gson.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Province

import java.io.Serializable

class ProvinceSchema : Serializable {

    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ArrayList<Province>? = null
}
