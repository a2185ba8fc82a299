/*
 * An id-and-name pair for a loan type option, mapped by Gson.
 */
package id.ixdanex.app.model.funding

import com.google.gson.annotations.Expose

import java.io.Serializable

open class LoanTypeFunding : Serializable {
    @Expose
    var id:Int?=null
    @Expose
    var name:String?=null

}
