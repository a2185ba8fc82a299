/*
 * Holds a reason list response: a status code, a message and a ResponseReason list that stays null
 * until set.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.CloseAccount.ResponseReason

import java.io.Serializable
import java.util.ArrayList

class ResponseReasonSchema: Serializable {
    @Expose
    var statusCode: Int? = null
    @Expose
    var message: String? = null
    @Expose
    var data: ArrayList<ResponseReason>? = null
}
