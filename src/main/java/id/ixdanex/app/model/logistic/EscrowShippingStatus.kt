/*
 * Gson-mapped status pair of a numeric id and a name, Java-serializable.
 */
package id.ixdanex.app.model.logistic

import com.google.gson.annotations.Expose

import java.io.Serializable

open class EscrowShippingStatus: Serializable {

    @Expose
    var id: Int? = null

    @Expose
    var name: String? = null

}
