/*
 * Holds one bank account's name and number as text, plus an Int bank_id and a nested Bank object
 * in detail.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class BankAccount : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var account: String? = null

    @Expose
    var number: String? = null

    @Expose
    var bank_id: Int? = null

    @Expose
    var detail: Bank? = null
}
