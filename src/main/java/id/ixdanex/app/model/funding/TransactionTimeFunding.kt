/*
 * An id-and-name pair for a transaction time option, mapped by Gson.
 */
package id.ixdanex.app.model.funding

import com.google.gson.annotations.Expose

import java.io.Serializable

open class TransactionTimeFunding : Serializable {
    @Expose
    var id:Int?=null
    @Expose
    var name:String?=null

}
