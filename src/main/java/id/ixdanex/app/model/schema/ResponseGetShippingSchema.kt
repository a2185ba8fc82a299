/*
 * Holds a shipping response: a status code, a message and a ResponseShipping list that stays null
 * until set.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseShipping

import java.io.Serializable
import java.util.ArrayList

class ResponseGetShippingSchema : Serializable{
    @Expose
    var statusCode: Int? = null
    @Expose
    var message: String? = null
    @Expose
    var data: ArrayList<ResponseShipping>? = null
}
