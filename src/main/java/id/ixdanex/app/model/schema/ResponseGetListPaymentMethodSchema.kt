/*
 * Holds a parsed reply with a message, a status code and payment methods. The list stays null when
 * the reply leaves it out.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponsePaymentMethod

import java.io.Serializable
import java.util.ArrayList

open class ResponseGetListPaymentMethodSchema : Serializable {
    @Expose
    var message: String? = null

    @Expose
    var data: ArrayList<ResponsePaymentMethod>? = null

    @Expose
    var statusCode: Int? = null
}
