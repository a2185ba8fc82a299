/*
 * Holds a bank account on an invoice, with both the bank's numeric id and the nested bank object.
 */
package id.ixdanex.app.model.invoice

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Bank

import java.io.Serializable

open class InvoiceBankAccount : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var name: String? = null

    @Expose
    var number: String? = null

    @Expose
    var bank_id: Int? = null

    @Expose
    var bank: Bank? = null
}
