/*
 * Wraps a status code, a message and a nullable list of Address entries, the same shape as
 * AddressSchema.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Address

import java.io.Serializable

class DistrictSchema : Serializable {

    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ArrayList<Address>? = null
}
