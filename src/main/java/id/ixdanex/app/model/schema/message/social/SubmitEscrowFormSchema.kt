/*
 * Carries an escrow form's fields as a request body for Gson, and can also be passed through Java
 * serialization.
 */
package id.ixdanex.app.model.schema.message.social

import com.google.gson.annotations.Expose

import java.io.Serializable

class SubmitEscrowFormSchema : Serializable {
    @Expose
    var title: String? = null
    @Expose
    var description: String? = null
    @Expose
    var product_name: String? = null
    @Expose
    var unit_id: Int? = null
    @Expose
    var admin_id: Long? = null
    @Expose
    var escrow_fee_id: Long? = null
    @Expose
    var is_buyer: Int? = null
    @Expose
    var price: Long? = null
    @Expose
    var quantity: Long? = null
    @Expose
    var bank_id: Int? = null
    @Expose
    var user_profile_id: Long? = null
    @Expose
    var user_bank_id: Long? = null
    @Expose
    var shipping_cost: Long? = null
    /**
     * Unlike the nullable fields, which Gson skips by default while null, this one defaults to 1
     * and so is always written.
     */
    @Expose
    var is_shipping: Int = 1
}
