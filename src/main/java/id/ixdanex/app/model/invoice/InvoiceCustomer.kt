/*
 * Holds an invoice customer's contact details and location. Village and district each come twice,
 * as nested objects and as string ids, and nothing in this class keeps each pair in step.
 */
package id.ixdanex.app.model.invoice

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.District
import id.ixdanex.app.model.Village

import java.io.Serializable

open class InvoiceCustomer : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var name: String? = null

    @Expose
    var email: String? = null

    @Expose
    var phone: String? = null

    @Expose
    var village: Village? = null

    @Expose
    var village_id: String? = null

    @Expose
    var postal_code: String? = null

    @Expose
    var district: District? = null

    @Expose
    var district_id: String? = null
}
