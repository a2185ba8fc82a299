/*
 * Holds a user interest response: a status code, a message and a ResponseInterest list that stays
 * null until set.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseInterest

import java.io.Serializable
import java.util.ArrayList

class ResponseGetUserInterestSchema : Serializable{
    @Expose
    var statusCode : Int? = null
    @Expose
    var message: String? = null
    @Expose
    var data: ArrayList<ResponseInterest>? = null
}
