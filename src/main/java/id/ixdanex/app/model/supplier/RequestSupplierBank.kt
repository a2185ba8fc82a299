/*
 * Holds the bank details inside a supplier request: the account and number as text and the bank's
 * numeric id.
 */
package id.ixdanex.app.model.supplier

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestSupplierBank : Serializable {
    @Expose
    var account: String? = null

    @Expose
    var number: String? = null

    @Expose
    var bank_id: Int? = null
}
