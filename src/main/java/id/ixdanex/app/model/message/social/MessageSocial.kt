/*
 * Holds one chat message: sender id and profile, text or file fields, type and status ids, a read
 * value as an Int, and creation time. Optional nested objects attach a store, product, request,
 * escrow negotiation or shipping detail, each null when the JSON omits it.
 */
package id.ixdanex.app.model.message.social

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Demand.DetailDemandProduct
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.model.demand_shipping.DemandShippingDetail

import java.io.Serializable

open class MessageSocial : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var user_id: Long? = null

    @Expose
    var group: Int? = null

    @Expose
    var content: String? = null

    @Expose
    var url: String? = null

    @Expose
    var size: String? = null

    @Expose
    var file_type: String? = null

    @Expose
    var message_type_id: Int? = null

    @Expose
    var message_status_id: Int? = null

    @Expose
    var read: Int? = null

    @Expose
    var created_at: String? = null

    @Expose
    var user: UserProfile? = null

    /**
     * The quoted message. ReplyMessageSocial has no parent field, so quoting stops one level deep.
     */
    @Expose
    var parent: ReplyMessageSocial? = null

    @Expose
    var store: Store? = null

    @Expose
    var escrow_negotiation: EscrowNegotiation? = null

    @Expose
    var product: ResponseProduct? = null

    @Expose
    var request: DetailDemandProduct? = null

    @Expose
    var escrow_shipping: DemandShippingDetail? = null
}
