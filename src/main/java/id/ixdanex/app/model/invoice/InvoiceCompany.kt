/*
 * Serializable company profile used on invoices, holding contact details, a logo, a photo and
 * nested District and Village objects next to their ids.
 */
package id.ixdanex.app.model.invoice

import com.google.gson.annotations.Expose
import id.ixdanex.app.model.District
import id.ixdanex.app.model.Village
import java.io.Serializable

open class InvoiceCompany : Serializable {
    @Expose
    var district: District? = null
    /**
     * district_id and village_id are strings, while user_id and id are Long, so id comparisons
     * must match these types.
     */
    @Expose
    var district_id: String? = null
    @Expose
    var name: String? = null
    @Expose
    var user_id: Long? = null
    @Expose
    var village_id: String? = null
    @Expose
    var village: Village? = null
    @Expose
    var postal_code: String? = null
    @Expose
    var image_logo: String? = null
    @Expose
    var phone: String? = null
    @Expose
    var email: String? = null
    @Expose
    var photo: InvoiceSignaturePhoto? = null
    @Expose
    var created_at: String? = null
    @Expose
    var id: Long? = null
    @Expose
    var updated_at: String? = null
    /**
     * status_id is an Int here but a Long on Invoice, so values need converting when compared
     * across the two.
     */
    @Expose
    var status_id: Int? = null
}
