/*
 * Wraps one chat message as a FastAdapter item whose row hosts its own small RecyclerView holding
 * a single inner item, either an AdapterMessageChatMe or an AdapterMessageChatYou depending on
 * isMe. The owner fills the public fields first; each bindView then stores the binding, rebuilds
 * the inner list by copying those fields into a fresh inner item, shows or hides the date header,
 * and wires click, long-click, per-type event hooks and swipe-to-reply. Selection state lives in
 * isLongClick here and is mirrored into the inner item and reported to the hosting activity, which
 * handles every resulting action.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterMessageChatBinding
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseProductPhoto
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.Unit
import id.ixdanex.app.model.message.MessageMarketplace
import id.ixdanex.app.module.inbox.chat.DetailChatMarketplaceActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.MessageSwipeController
import id.ixdanex.app.util.SwipeControllerActions
import id.ixdanex.app.util.Util

/**
 * Outer row item: it holds the message data and hands it to exactly one inner item per bind.
 */
class AdapterMessageChat(var context: Context) : AbstractBindingItem<ItemAdapterMessageChatBinding>(), InitializerUi{

    /**
     * Chooses the inner item class, and with it which of the two lateinit adapters gets created.
     */
    var isMe = false
    /**
     * When true the row shows a date header formatted from messageDate, so messageDate must be
     * non-null then.
     */
    var isDate = false
    var isRead = false
    var isError = false
    var isSeller = false
    var messageDate: String? = null
    var id: Long? = null
    var typeMessage: Int? = null
    var messageText: String? = null
    var photo: String? = null
    var src: String? = null
    var fileType: String? = null
    var fileSize: String? = null

    var linkMeta: String? = null
    var parentMessage: MessageMarketplace? = null
    var itemTouchHelper: ItemTouchHelper? = null
    var product: Product? = null
    var transaction: ResponseTransaction? = null
    var canNegotiation: Boolean = false
    var creator_user_id: Long? = null
    var confirmationNegotiation: Boolean = false
    /**
     * Selection state toggled by long press or swipe; a plain click while it is true clears it
     * instead of opening anything.
     */
    var isLongClick = false
    var activity: DetailChatMarketplaceActivity? = null
    /**
     * Once true, selectData no longer toggles selection for this message.
     */
    var hasDeleted = false

    lateinit var binding: ItemAdapterMessageChatBinding
    /**
     * Only one of these two adapters is initialized, matching isMe; touching the other throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter_chat_me: ItemAdapter<AdapterMessageChatMe>
    lateinit var adapter_chat_you: ItemAdapter<AdapterMessageChatYou>

    /**
     * FastAdapter uses this id to tell this item type apart from others in the same list.
     */
    override val type: Int get() {
        return R.id.item_adapter_message_chat
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterMessageChatBinding {
        return ItemAdapterMessageChatBinding.inflate(inflater, parent, false)
    }

    /**
     * Called on every bind, including recycled rows, so everything built in initUI and setListener
     * is rebuilt against the new binding.
     */
    override fun bindView(binding: ItemAdapterMessageChatBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        // reverseLayout plus stackFromEnd lay the inner list out bottom-up; it is rebuilt on each
        // bind, so nothing carries over between binds.
        var linearLayoutManager = ChatLayoutManager(context)
        binding.revList.apply {
            isNestedScrollingEnabled = false
            setItemAnimator(null) // disable animator
            layoutManager = linearLayoutManager
            linearLayoutManager.reverseLayout = true
            linearLayoutManager.stackFromEnd = true
        }

        if (isMe) {
            // A new ItemAdapter is created per bind and receives a single item, which is why later
            // code always reads position 0.
            adapter_chat_me = ItemAdapter<AdapterMessageChatMe>()

            FastAdapter.with(adapter_chat_me).apply {
                binding.revList.adapter = this
            }

            // The inner item gets copies of the current field values; changing a field here
            // afterwards does not reach the inner item until the next bind or an explicit push
            // such as setLongClick or setDeletedMessage.
            val adapterMessageChatMe = AdapterMessageChatMe(context)
            adapterMessageChatMe.id = id
            adapterMessageChatMe.activity = activity
            adapterMessageChatMe.typeMessage = typeMessage
            adapterMessageChatMe.isSeller = isSeller
            adapterMessageChatMe.isRead = isRead
            adapterMessageChatMe.isError = isError
            adapterMessageChatMe.messageText = messageText
            adapterMessageChatMe.photo = photo
            adapterMessageChatMe.src = src
            adapterMessageChatMe.fileType = fileType
            adapterMessageChatMe.fileSize = fileSize
            adapterMessageChatMe.messageDate = messageDate
            adapterMessageChatMe.parentMessage = parentMessage
            adapterMessageChatMe.product = product
            adapterMessageChatMe.transaction = transaction
            adapterMessageChatMe.canNegotiation = canNegotiation
            adapterMessageChatMe.confirmationNegotiation = confirmationNegotiation
            adapterMessageChatMe.hasDeleted = hasDeleted
            adapterMessageChatMe.linkMeta = linkMeta
            adapterMessageChatMe.creator_user_id = creator_user_id
            adapter_chat_me.add(adapterMessageChatMe)
        } else {
            adapter_chat_you = ItemAdapter<AdapterMessageChatYou>()

            FastAdapter.with(adapter_chat_you).apply {
                binding.revList.adapter = this
            }

            val adapterMessageChatYou = AdapterMessageChatYou(context)
            adapterMessageChatYou.setId(id)
            adapterMessageChatYou.activity = activity
            adapterMessageChatYou.typeMessage = typeMessage
            adapterMessageChatYou.isSeller = isSeller
            adapterMessageChatYou.messageText = messageText
            adapterMessageChatYou.photo = photo
            adapterMessageChatYou.src = src
            adapterMessageChatYou.fileType = fileType
            adapterMessageChatYou.fileSize = fileSize
            adapterMessageChatYou.messageDate = messageDate
            adapterMessageChatYou.parentMessage = parentMessage
            adapterMessageChatYou.product = product
            adapterMessageChatYou.transaction = transaction
            adapterMessageChatYou.canNegotiation = canNegotiation
            adapterMessageChatYou.confirmationNegotiation = confirmationNegotiation
            adapterMessageChatYou.hasDeleted = hasDeleted
            adapterMessageChatYou.linkMeta = linkMeta
            adapterMessageChatYou.creator_user_id = creator_user_id
            adapter_chat_you.add(adapterMessageChatYou)
        }

        if (isDate) {
            binding.date.visibility = View.VISIBLE
            binding.date.text = Util.getConditionalDate(context, messageDate!!, false)
        } else {
            binding.date.visibility = View.GONE
        }

        setListener()
    }

    /**
     * Toggles this message's selection and reports the new state with its id to the activity;
     * deleted messages are ignored, and activity and id must be set.
     */
    fun selectData() {
        if (!hasDeleted) {
            isLongClick = !isLongClick
            activity!!.setChatLongClick(id!!, isLongClick)
        }
    }

    /**
     * Pushes isLongClick into the single inner item; both branches write the same value, with the
     * Me item taking it as a field and the You item through setLongClick.
     */
    fun setLongClick() {
        try {
            if (isLongClick) {
                if (isMe) {
                    val holder = (adapter_chat_me.getAdapterItem(0) as AdapterMessageChatMe)
                    holder.isLongClick = isLongClick
                } else {
                    val holder = (adapter_chat_you.getAdapterItem(0) as AdapterMessageChatYou)
                    holder.setLongClick(isLongClick)
                }
            } else {
                if (isMe) {
                    val holder = (adapter_chat_me.getAdapterItem(0) as AdapterMessageChatMe)
                    holder.isLongClick = isLongClick
                } else {
                    val holder = (adapter_chat_you.getAdapterItem(0) as AdapterMessageChatYou)
                    holder.setLongClick(isLongClick)
                }
            }
        } catch (e: UninitializedPropertyAccessException) {
            // adapters not created yet, retry shortly
            val timer = object : CountDownTimer(500, 1) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    setLongClick()
                }
            }
            timer.start()
        }
    }

    /**
     * Must run after initUI, because it casts the inner RecyclerView's adapter, which initUI has
     * just set.
     */
    override fun setListener() {
        if (isMe) {
            val fastAdapter = ((binding.revList.adapter!!) as FastAdapter<AdapterMessageChatMe>)
            // A click first ends selection mode if it is on; otherwise typeMessage picks the
            // action: 1 scrolls to the replied-to message when there is one, 2 opens the item's
            // photo, 5 and 6 open the product, 7 opens the invoice, and any other value does
            // nothing.
            fastAdapter.onClickListener = { _: View?, _: IAdapter<AdapterMessageChatMe>, item: AdapterMessageChatMe, _: Int ->
                if (isLongClick) {
                    isLongClick = false
                    activity!!.setChatLongClick()
                } else {
                    when (typeMessage) {
                        1 -> {
                            if (parentMessage != null) activity!!.autoScroll(parentMessage!!.id!!)
                        }
                        2 -> activity!!.viewImageMessage(item.photo!!)
                        5 -> activity!!.openDetailProduct(id!!)
                        6 -> activity!!.openDetailProduct(id!!)
                        7 -> activity!!.viewInvoice(id!!)
                    }
                }
                false
            }

            /** product transaction click listener **/
            for (i in 0..6) {
                // Registers seven hooks, one for each type index 0 to 6, each holding a reference
                // to this outer item so the hook can reach its fields and methods.
                addEventHookProductTransactionClickListenerMe(i)
            }

            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            fastAdapter.onLongClickListener = { _: View, _: IAdapter<AdapterMessageChatMe>, _: AdapterMessageChatMe, _: Int ->
                selectData()
                true
            }
        } else {
            val fastAdapter = ((binding.revList.adapter!!) as FastAdapter<AdapterMessageChatYou>)

            fastAdapter.onClickListener = { _: View?, _: IAdapter<AdapterMessageChatYou>, item: AdapterMessageChatYou, _: Int ->
                if (isLongClick) {
                    isLongClick = false
                    activity!!.setChatLongClick()
                } else {
                    when (typeMessage) {
                        1 -> {
                            if (parentMessage != null) activity!!.autoScroll(parentMessage!!.id!!)
                        }
                        2 -> activity!!.viewImageMessage(item.photo!!)
                        5 -> activity!!.openDetailProduct(id!!)
                        6 -> activity!!.openDetailProduct(id!!)
                        7 -> activity!!.viewInvoice(id!!)
                    }
                }
                false
            }

            /** product transaction click listener **/
            for (i in 0..6) {
                addEventHookProductTransactionClickListenerYou(i)
            }

            fastAdapter.onLongClickListener = { _: View, _: IAdapter<AdapterMessageChatYou>, _: AdapterMessageChatYou, _: Int ->
                selectData()
                true
            }
        }

        /** touch listener and swipe message to reply **/
        val swipeController = MessageSwipeController(this.context, object: SwipeControllerActions {
            // A swipe both toggles selection and asks the activity to show the reply UI for this
            // message.
            override fun showReplyUI(position: Int) {
                selectData()
                activity!!.selectReply()
            }
        })

        // Only the adapter matching isMe is handed over, since the other one is uninitialized.
        if (isMe) swipeController.itemAdapterMessageChatMe = adapter_chat_me else swipeController.itemAdapterMessageChatYou = adapter_chat_you

        (binding.revList.getTag(R.id.item_adapter_message_chat) as? ItemTouchHelper)?.attachToRecyclerView(null)
        // The previous helper was stored on the RecyclerView's tag and detached above, so a
        // rebound recycled view keeps only one swipe helper attached instead of stacking them.
        itemTouchHelper = ItemTouchHelper(swipeController)
        binding.revList.setTag(R.id.item_adapter_message_chat, itemTouchHelper)

        itemTouchHelper!!.attachToRecyclerView(binding.revList)
    }

    /** set deleted message label **/
    fun setDeletedMessage() {
        // Set before touching the inner item so that selectData is blocked even if the inner
        // adapter does not exist yet and the calls below fail.
        hasDeleted = true
        if (isMe) {
            try {
                val holder = (adapter_chat_me.getAdapterItem(0) as AdapterMessageChatMe)
                holder.hasDeleted = true
                holder.setDeletedMessage()
            } catch (e: Exception) {}
        } else {
            try {
                val holder = (adapter_chat_you.getAdapterItem(0) as AdapterMessageChatYou)
                holder.hasDeleted = true
                holder.setDeletedMessage()
            } catch (e: Exception) {}
        }
    }

    /**
     * Builds a ResponseProduct from a chat Product; for example, with typeMessage 6, price_min
     * 10000 and price_max 15000 it yields price 10000, alt_price 15000, product_type_id 2 and
     * copies min_purchase, while any other type gives product_type_id 1 with only price set.
     */
    fun changeToResponseProduct(product: Product): ResponseProduct {
        val responseProduct = ResponseProduct()
        responseProduct.id = product.id
        responseProduct.title = product.title
        responseProduct.slug = product.slug
        responseProduct.price = product.price_min
        responseProduct.stock = product.stock

        val photo = ResponseProductPhoto()
        // The photo and unit wrappers get id 0 because a Product only supplies the url and unit
        // name.
        photo.id = 0
        photo.url = product.photo
        responseProduct.photo = photo

        val unit = Unit()
        unit.id = 0
        unit.name = product.unit
        responseProduct.unit = unit

        if (typeMessage == 6) {
            responseProduct.product_type_id = 2
            responseProduct.alt_price = product.price_max
            // product.min_purchase must be non-null for type-6 messages.
            Log.d("OkMinAdap", product.min_purchase!!)
            responseProduct.min_purchase = product.min_purchase
        } else {
            responseProduct.product_type_id = 1
        }

        return responseProduct
    }

    /*** event hook with product transaction click listener***/
    private fun addEventHookProductTransactionClickListenerMe(type: Int) {
        ((binding.revList.adapter!!) as FastAdapter<AdapterMessageChatMe>).addEventHook(ProductTransactionClickHookMe(type, this))
    }

    private fun addEventHookProductTransactionClickListenerYou(type: Int) {
        ((binding.revList.adapter!!) as FastAdapter<AdapterMessageChatYou>).addEventHook(ProductTransactionClickHookYou(type, this))
    }

    /**
     * Shows a non-cancelable confirmation dialog whose button, title and text wording switches on
     * isApprove; confirming sends the approve or reject message for this message id, converted to
     * Int.
     */
    fun approveRejectDialog(isApprove: Boolean) {
        try {
            val dialog = AlertDialog.Builder(context).create()
            // The context must be a BaseActivity, since its layoutInflater is used to inflate the
            // dialog view.
            val layoutInflater = (context as BaseActivity).layoutInflater
            val view = layoutInflater.inflate(R.layout.custom_dialog_alert_button_2, null)
            dialog.setCancelable(false)

            val textTitle = view.findViewById<TextView>(R.id.textTitle)
            val textDesc = view.findViewById<TextView>(R.id.textDesc)

            val buttonAction = view.findViewById<TextView>(R.id.buttonAction)
            val buttonCancel = view.findViewById<TextView>(R.id.buttonCancel)

            buttonAction.text = "Saya ${if (isApprove) "terima" else "tolak"}"
            textTitle.text = "Yakin ${if (isApprove) "terima" else "tolak"} tawaran ?"
            textDesc.text = "Kamu ${if (!isApprove) "tolak" else "terima"} dengan penawaran Pembeli ajukan"

            dialog.setView(view)
            buttonAction.setOnClickListener {
                dialog.dismiss()
                if (isApprove) activity!!.sendApproveNegoMessage(id!!.toInt()) else activity!!.sendRejectNegoMessage(id!!.toInt())
            }
            buttonCancel.setOnClickListener { dialog.dismiss() }
            dialog.show()
            // The transparent background is set after show, once the dialog window is available,
            // so the custom layout's own background is what shows.
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
        } catch (e: WindowManager.BadTokenException) {}
    }

}
