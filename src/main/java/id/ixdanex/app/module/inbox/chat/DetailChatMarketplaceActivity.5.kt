package id.ixdanex.app.module.inbox.chat

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import id.ixdanex.app.adapter.AdapterMessageChat
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailChatMarketplaceBinding
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetProductSchema
import id.ixdanex.app.model.schema.ResponseGetProfileUserSchema
import id.ixdanex.app.model.schema.ResponseGetStoreDBSchema
import id.ixdanex.app.model.schema.ResponseGetStoreSchema
import id.ixdanex.app.model.schema.TemplateListMessageSchema
import id.ixdanex.app.model.schema.message.DetailHistoryMessageMarketplaceSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import io.socket.client.Socket
import retrofit2.Call

class DetailChatMarketplaceActivity : BaseActivity() {

    internal lateinit var binding: ActivityDetailChatMarketplaceBinding

    private var isStore = false

    private var isChangeToolbar = false

    private var mSocket: Socket? = null

    private var callbackGetListTemplateMarketplace: Call<TemplateListMessageSchema>? = null
    private var callbackGetDetailMessageMarketplace: Call<DetailHistoryMessageMarketplaceSchema>? = null
    private var callbackDeleteMessageMarketplace: Call<GeneralSchema>? = null
    private var callbackReadAllMessageMarketplace: Call<GeneralSchema>? = null
    private var callbackAddCart: Call<GeneralSchema>? = null
    private var callbackGetProductCartSlug: Call<ResponseGetProductSchema>? = null
    private var callbackGetInvoiceTransaction: Call<GeneralSchema>? = null

    // call detail profile
    private var callbackGetDetailUser: Call<ResponseGetProfileUserSchema>? = null
    private var callbackGetDetailStore: Call<ResponseGetStoreSchema>? = null
    private var callbackGetStoreMe: Call<ResponseGetStoreDBSchema>? = null

    private var base64_photo: String? = null
    private var selectedProduct: ResponseProduct? = null
    private var selectedTransaction: ResponseTransaction? = null

    private var limit = 20

    override fun onDestroy() {
        super.onDestroy()

        // Cancels any request still pending, so it does not finish after the screen is gone. Null
        // calls were never started.
        callbackGetListTemplateMarketplace?.let {
            callbackGetListTemplateMarketplace!!.cancel()
        }
        callbackGetDetailMessageMarketplace?.let {
            callbackGetDetailMessageMarketplace!!.cancel()
        }

        callbackDeleteMessageMarketplace?.let {
            callbackDeleteMessageMarketplace!!.cancel()
        }

        callbackReadAllMessageMarketplace?.let {
            callbackReadAllMessageMarketplace!!.cancel()
        }

        callbackGetInvoiceTransaction?.let {
            callbackGetInvoiceTransaction!!.cancel()
        }

        callbackAddCart?.let {
            callbackAddCart!!.cancel()
        }

        callbackGetProductCartSlug?.let {
            callbackGetProductCartSlug!!.cancel()
        }

        callbackGetDetailUser?.let {
            callbackGetDetailUser!!.cancel()
        }

        callbackGetDetailStore?.let {
            callbackGetDetailStore!!.cancel()
        }

        callbackGetStoreMe?.let {
            callbackGetStoreMe!!.cancel()
        }

        closeReply()

        // Each temporary attachment is cleared only if one was selected.
        if(base64_photo != null){
            closeTempSelectedImage()
        }

        if(selectedProduct != null){
            closeTempSelectedProduct()
        }

        if(selectedTransaction != null){
            closeTempSelectedInvoice()
        }

        if (mSocket != null) {
            // The socket disconnects first. Then every listener registered on it is removed, so
            // none of this activity's handlers run after destruction.
            mSocket!!.disconnect()

            mSocket!!.off(Socket.EVENT_CONNECT, onConnect)
            mSocket!!.off(Socket.EVENT_DISCONNECT, onDisconnect)
            mSocket!!.off(Socket.EVENT_CONNECT_ERROR, onConnectError)
            mSocket!!.off("receive_message", onReceive)
            mSocket!!.off("start_typing", onStartTyping)
            mSocket!!.off("stop_typing", onStopTyping)
            mSocket!!.off("online", onOnline)
            mSocket!!.off("message_deleted", onMessageDeleted)
            mSocket!!.off("delete_error", onDeleteError)
            mSocket!!.off("send_error", onSendError)
        }

    }

    override fun initUI() {

        changeToolbarChat()

        binding.textAttention.text =
            Util.loadHtmlView("<b>Agar terhindar dari Penipuan, silakan gunakan fitur REKBER yang tersedia, dan hindari bertransaksi jual beli di luar Ixdanex.</b>", binding.textAttention)

        val layoutManager = object : LinearLayoutManager(this) {}
        layoutManager.initialPrefetchItemCount = 20
        // With reverseLayout and stackFromEnd, position 0 is drawn at the bottom, and the list
        // fills upward from there.
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        binding.revListDetailChat.layoutManager = layoutManager
        // The list is scrolled through nestedScrollView, so its own nested scrolling is turned
        // off.
        binding.revListDetailChat.isNestedScrollingEnabled = false
        // With no animator, inserted or updated rows appear without change animations.
        binding.revListDetailChat.itemAnimator = null
        binding.revListDetailChat.adapter = fastAdapter

        binding.revListMessageTemplate.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListMessageTemplate.isNestedScrollingEnabled = false
        binding.revListMessageTemplate.itemAnimator = null
        binding.revListMessageTemplate.adapter = fastAdapterMessageTemplate


        val gd = GradientDrawable(
            GradientDrawable.Orientation.TR_BL,
            intArrayOf(Color.parseColor("#1E67C5"), Color.parseColor("#00D09E"))
        )
        gd.cornerRadius = Util.convertDpToPx(8, this).toFloat()
        binding.btnProduct.background = gd
        binding.btnImage.background = gd
        binding.btnInvoice.background = gd

        readAllMessageMarketplace()

        // Templates are shown only in production builds and only when isStore is false. Otherwise
        // the list stays hidden and is never fetched.
        if(Constants.IS_PRODUCTION){
            if(isStore){
                binding.revListMessageTemplate.visibility = View.GONE
            }else{
                binding.revListMessageTemplate.visibility = View.VISIBLE
                getListTemplateMessage()
            }
        }else{
            binding.revListMessageTemplate.visibility = View.GONE
        }


        getDetailMessageMarketplace()

        setListener()

    }

    private var indexMessageOption: Int = -1

    fun scrollDown(longTime: Long = 500, isDown: Boolean = true) {
        Log.d("OkScrollDown", "Time:" + longTime)
        // Waits for the list to be laid out before scrolling
        val timer = object : CountDownTimer(longTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                if (isDown) {
                    binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
                }
            }
        }
        timer.start()
    }

    fun autoScroll(id: Long, isReplied: Boolean = true) {

        Log.d("OkScrollAuto", "id:" + id)
        var index = -1
        val total = adapter.adapterItemCount - 1
        if (total >= 0) {
            // Linear search by id, and the first match wins.
            for (i in 0..total) {
                val item: AdapterMessageChat = adapter.adapterItems[i]
                if (item.id != null && item.id!! == id) {
                    index = i
                    break
                }
            }
        }

        // Message not loaded yet: fetch history up to it
        if (index == -1) {
            getDetailMessageMarketplaceAfterId(id)
        } else {
            try {
                // post defers the lookup until the list has been laid out. Before that,
                // findViewByPosition returns null and no scroll happens.
                binding.revListDetailChat.post {
                    try {
                        val manager = binding.revListDetailChat.layoutManager!!
                        val targetView = manager.findViewByPosition(index)
                        // A position that is not currently laid out yields null, and the call is
                        // then silently skipped.
                        if (targetView != null) {
                            val posY = targetView.top
                            binding.nestedScrollView.scrollTo(0, posY);
                            if (isReplied) {
                                checkReadyLongClick(adapter.adapterItems.get(index))
                            }
                        }
                    }catch (e: Exception){

                    }
                }
            } catch (e: Exception) {

            }
        }

    }

    /**
     * The default msgId of -1 selects no item unless an id equals -1. Every item id must be
     * non-null, because item.id!! throws on null. If nothing matches, indexMessageOption keeps its
     * previous value, and changeToolbarChat then reads that item.
     */
    fun setChatLongClick(msgId: Long = -1L, longClick: Boolean = false) {
        var i = 0
        adapter.adapterItems.forEach { item: AdapterMessageChat ->
            item.setLongClick(false)
            when (msgId) {
                item.id!! -> {
                    indexMessageOption = i
                    item.setLongClick(longClick)
                }
                else -> {
                }
            }
            // Runs for every item after the flag is set, so all rows refresh, not just the
            // selected one.
            item.setLongClick()
            i++
        }
        isChangeToolbar = longClick

        changeToolbarChat()
    }

    fun changeToolbarChat() {
        binding.toolbar.btnMore.visibility = View.GONE

        if (isChangeToolbar) {
            binding.toolbar.layoutInfoUser.visibility = View.GONE
            binding.toolbar.menuOptionMessage.visibility = View.VISIBLE

            binding.toolbar.buttonForwardMessage.visibility = View.GONE
            binding.toolbar.buttonMoreMessage.visibility = View.GONE

            // Only reached while isChangeToolbar is true, so indexMessageOption must point at a
            // loaded item by then. Its initial value of -1 is not a valid position.
            val adapterItem = adapter.getAdapterItem(indexMessageOption)
            Log.d("OkData", adapterItem.typeMessage.toString() + ":" + adapterItem.isMe())

            // Copy is offered only for typeMessage 1.
            if (adapterItem.typeMessage == 1) {
                binding.toolbar.buttonCopyMessage.visibility = View.VISIBLE
            } else {
                binding.toolbar.buttonCopyMessage.visibility = View.GONE
            }

            // typeMessage must be non-null here, or !! throws.
            if (adapterItem.typeMessage!! > 2) {
                binding.toolbar.buttonDeleteMessage.visibility = View.GONE
            } else {
                binding.toolbar.buttonDeleteMessage.visibility = View.VISIBLE
            }

            if (!adapterItem.isMe()) {
                binding.toolbar.buttonDeleteMessage.visibility = View.GONE
            } else {
                binding.toolbar.buttonDeleteMessage.visibility = View.VISIBLE
            }

        } else {
            binding.toolbar.layoutInfoUser.visibility = View.VISIBLE
            binding.toolbar.menuOptionMessage.visibility = View.GONE
        }
    }

    // Reduces value below limit by repeated subtraction
    private fun subract(value: Int): Int {
        // Requires limit > 0, or the recursion never ends. For non-negative input this equals
        // value % limit: with limit 20, 45 becomes 25 and then 5. Negative values come back
        // unchanged.
        return if (value >= limit) subract(value - limit) else value
    }

}
