/*
 * An envelope carrying ResponseDataStore in data, with a status code and message, each nullable.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseDataStore

import java.io.Serializable

open class ResponseGetListStoreQuerySchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ResponseDataStore? = null
}
