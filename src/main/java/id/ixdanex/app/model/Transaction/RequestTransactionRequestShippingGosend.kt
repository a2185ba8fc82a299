/*
 * Origin and destination notes for this shipping option, both nullable and Gson-exposed.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestTransactionRequestShippingGosend : Serializable{

    @Expose
    var origin_note: String? = null

    @Expose
    var destination_note: String? = null


}
