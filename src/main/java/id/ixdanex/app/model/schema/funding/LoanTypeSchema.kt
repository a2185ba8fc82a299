/*
 * Response envelope for loan types; data defaults to an empty list, so iterating it is possible
 * even when the key is absent.
 */
package id.ixdanex.app.model.schema.funding

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.funding.LoanTypeFunding

import java.io.Serializable

class LoanTypeSchema: Serializable{
    @Expose
    var message: String? = null

    @Expose
    var statusCode: Int? = null

    @Expose
    var data: ArrayList<LoanTypeFunding> = arrayListOf()
}
