/*
 * Holds a store type response: a status code, a message and a StoreType list that stays null until
 * set.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.StoreType

import java.io.Serializable
import java.util.ArrayList

class ResponseGetStoreTypeSchema :Serializable{
    @Expose
    var statusCode: Int? = null
    @Expose
    var message: String? = null
    @Expose
    var data: ArrayList<StoreType>? = null
}
