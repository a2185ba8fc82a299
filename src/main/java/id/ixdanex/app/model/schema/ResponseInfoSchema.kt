/*
 * Holds an account info response: a status code, a message and a ResponseInfo list that stays null
 * until set.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.CloseAccount.ResponseInfo

import java.io.Serializable
import java.util.ArrayList

class ResponseInfoSchema : Serializable{
    @Expose
    var statusCode: Int? = null
    @Expose
    var message: String? = null
    @Expose
    var data: ArrayList<ResponseInfo>? = null
}
