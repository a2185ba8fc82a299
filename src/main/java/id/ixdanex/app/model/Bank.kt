/*
 * Pairs an Int id with a bank name; BankAccount nests it.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class Bank : Serializable {
    @Expose
    var id: Int? = null

    @Expose
    var name: String? = null
}
