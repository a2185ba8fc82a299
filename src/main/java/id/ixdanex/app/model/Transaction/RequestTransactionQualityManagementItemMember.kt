/*
 * Holds one member's name, phone, email and address as plain text; any may be null.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestTransactionQualityManagementItemMember : Serializable {
    @Expose
    var name: String? = null

    @Expose
    var phone: String? = null

    @Expose
    var email: String? = null

    @Expose
    var address: String? = null
}
