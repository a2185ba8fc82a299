/*
 * Holds a shipping service price response: a status code, a message and a
 * ResponseShippingServicePrice list that stays null until assigned.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseShippingServicePrice

import java.io.Serializable
import java.util.ArrayList

class ResponseGetShippingServicePriceSchema : Serializable{
    @Expose
    var statusCode: Int? = null
    @Expose
    var message: String? = null
    @Expose
    var data: ArrayList<ResponseShippingServicePrice>? = null
}
