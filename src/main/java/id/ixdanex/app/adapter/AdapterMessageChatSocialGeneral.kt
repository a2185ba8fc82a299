package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.databinding.ItemAdapterMessageChatSocialGeneralBinding
import id.ixdanex.app.model.Demand.DetailDemandProduct
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.demand_shipping.DemandShippingDetail
import id.ixdanex.app.model.message.social.EscrowNegotiation
import id.ixdanex.app.model.message.social.ReplyMessageSocial
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi

/**
 * One FastAdapter chat row; the message's data sits in these mutable fields and is drawn into the
 * view on each bindView.
 */
class AdapterMessageChatSocialGeneral(context: Context, adapterCallbackInterface: AdapterCallbackInterface?) : AbstractBindingItem<ItemAdapterMessageChatSocialGeneralBinding>(), InitializerUi {
    var id: Long? = null
    var message_status_id: Int? = null
    var login_user_id: Long? = null
    var escrow_negotiation_buyer_id: Long? = null
    var creator_user_id: Long? = null
    var escrow_negotiation: EscrowNegotiation? = null
    var escrow_negotiation_id: Long? = null
    var type_message: Int? = null
    var message_date: String? = null
    var message_text: String? = null
    var escrow_text: String? = null
    var src: String? = null
    var url: String? = null
    var fileType: String? = null
    var fileSize: String? = null
    var photo: String? = null
    var color_name: String? = null
    var product: Product? = null
    var store: Store? = null
    var responseProduct: ResponseProduct? = null
    var request: DetailDemandProduct? = null
    var demand_shipping: DemandShippingDetail? = null
    var transaction: ResponseTransaction? = null
    var other_user: String? = null
    var linkMeta: String? = null
    var parent: ReplyMessageSocial? = null
    /**
     * Counters start at 0 rather than null, though they stay nullable.
     */
    var counter_like: Long? = 0
    var counter_dislike: Long? = 0
    var isDummyData = false
    var isMe = false
    var isDate = false
    var isRead = false
    var isError = false
    var isGroup = false
    var isBuyer = false
    var isSeller = false
    var isColorTemporary = false
    var isLongClick = false
    var isVisibleButtonMore = false
    var isDataFetched = false

    var title_metatag: String? = null
    var desc_metatag: String? = null
    var url_metatag: String? = null
    var image_metatag: String? = null
    var username_social: String? = null
    var color_name_reply: String? = null
    var receiver_name: String? = null
    var receiver_name_reply: String? = null

    var context: Context
    /**
     * Holds the binding from the latest bindView; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemAdapterMessageChatSocialGeneralBinding
    var adapterCallbackInterface: AdapterCallbackInterface?

    init {
        this.context = context
        this.adapterCallbackInterface = adapterCallbackInterface
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterMessageChatSocialGeneralBinding {
        // attachToParent is false because RecyclerView attaches the row itself; passing parent
        // still applies its layout params.
        return ItemAdapterMessageChatSocialGeneralBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemAdapterMessageChatSocialGeneralBinding, payloads: List<Any>) {
        // Set before initConfig so the field holds this call's recycled binding, not an earlier
        // one. Payloads are ignored, so every bind redoes the full setup.
        this.binding = binding
        initConfig()
    }

}
