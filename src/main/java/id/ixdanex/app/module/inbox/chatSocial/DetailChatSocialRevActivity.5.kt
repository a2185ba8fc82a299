package id.ixdanex.app.module.inbox.chatSocial

import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.swipe.SimpleSwipeCallback
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Store
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.profile.store.CreateStoreActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.MessageSwipeController
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.SwipeControllerActions
import id.ixdanex.app.util.Util
import io.socket.client.Socket
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import org.json.JSONObject

// This file shows part 5 of 15 of the DetailChatSocialRevActivity class. This part holds the
// listener setup for the chat screen: scroll, attachments, send, typing and swipe-to-reply.
// Members declared in other parts and used here:
//   val binding: ActivityDetailChatSocialRevBinding
//   val adapter: FastItemAdapter<AdapterMessageChatSocialGeneral>
//   val id_chat: Long
//   val username: String?
//   var position_adapter: Int
//   var position_adapter_reply: Int
//   var last_position: Int
//   override fun onBackPressed()
//   fun resetHeightRevList()
//   fun scrollDown(stats: Int)
//   fun setListenerAdapter()
//   fun checkButtonGoBottom(manager: LinearLayoutManager, z: Boolean) (z has a default)
//   fun permission(type: Int)
//   fun openHideAttachment()
//   fun sendTextMessage()
//   fun sendAttachStoreMessage()
//   fun sendAttachProductMessage()
//   fun sendAttachDemandMessage()
//   fun cancelMoreOption()
//   fun setListenerToolbar()
//   fun showSwipeReply()
//   fun getDetailMessageSocial()
//   fun checkUserLandingFeature(feature_id: Int)
class DetailChatSocialRevActivity : BaseActivity(), AdapterCallbackInterface, ItemTouchCallback, SimpleSwipeCallback.ItemSwipeCallback {

    var isMax: Boolean = false
    var isLoading: Boolean = false
    private var isFromInsider: Boolean = false
    var isAttachStore: Boolean = false
    var isAttachProduct: Boolean = false
    var isAttachDemand: Boolean = false
    var isReply: Boolean = false
    var isLoadingReply: Boolean = false
    var isLongClick: Boolean = false

    private var isSendingNow: Boolean = false

    private var CODE_ATTACH_PRODUCT = 100
    var storeUser: Store?=null

    private var mSocket: Socket? = null
    private var mTypingHandler = Handler()
    private var mTyping = false
    private var TYPING_TIMER_LENGTH = 3000
    private var demand_id = -1L

    //typing stops once no text change came within TYPING_TIMER_LENGTH
    private val onTypingTimeout = Runnable {
        mTyping = false
    }

    var url: String?=null

    override fun setListener() {

        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        setListenerToolbar()

        // The list height is recalculated whenever the keyboard opens or closes.
        KeyboardVisibilityEvent.setEventListener(
            this,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    resetHeightRevList()
                }
            })

        //listen scroll
        binding.revListDetailChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The layout manager is cast once when the listener is created; the cast sits outside
            // the try, so a non-linear manager fails here during setup.
            var linearLayoutManager = binding.revListDetailChat.layoutManager as LinearLayoutManager

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any exception thrown while handling the scroll state is caught and dropped, so
                // that scroll event ends without a load.
                try{
                    var last_position_visible = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    val total_item_rv = linearLayoutManager.itemCount

                    // last_position receives the first visible index, not the last.
                    last_position = linearLayoutManager.findFirstVisibleItemPosition()

                    checkButtonGoBottom(linearLayoutManager)
                    // No page request while a reply lookup or another page load is running, or
                    // after isMax says there is nothing left.
                    if(!isLoadingReply){
                        if(!isLoading) {
                            if(!isMax) {
                                // The pre-increment turns the last fully visible index into a
                                // count of items shown, so the next page loads once the view is
                                // within 3 items of the end. Example: 20 items, last fully visible
                                // index 16 gives 17, and 20 - 3 = 17 <= 17 loads. If no item is
                                // fully visible the position is -1, which becomes 0, so loading
                                // then starts only when there are 3 items or fewer.
                                if(total_item_rv-3<=++last_position_visible){
                                    Log.e("OkCheck", "loadMore : $last_position_visible")
                                    getDetailMessageSocial()
                                }
                            }
                        }
                    }

                }catch (e:Exception){}
            }

        })
        binding.buttonGoBottom.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                scrollDown(1)
            }
        })

        binding.toolbar.layoutInfoUser.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // Taps are ignored while long-click mode is active, and nothing opens without a
                // username.
                if(!isLongClick) {
                    if (username != null) {
                        val i = Intent(this@DetailChatSocialRevActivity, DetailUserActivity::class.java)
                        i.putExtra("username", username)
                        startActivity(i)
                    }
                }
            }
        })

        binding.showAttention.setOnClickListener {
            binding.textAttention.visibility = View.VISIBLE
            binding.hideAttention.visibility = View.VISIBLE
            binding.showAttention.visibility = View.GONE
            resetHeightRevList()
        }

        binding.hideAttention.setOnClickListener {
            binding.textAttention.visibility = View.GONE
            binding.hideAttention.visibility = View.GONE
            binding.showAttention.visibility = View.VISIBLE
            resetHeightRevList()
        }

        //button more option in chat
        binding.btnAttachment.setOnClickListener {
            openHideAttachment()
        }

        //btn image
        binding.btnImage.setOnClickListener {
            permission(1)
        }

        //btn file
        binding.btnFile.setOnClickListener {
            permission(2)
        }

        //btn location
        binding.btnLocation.setOnClickListener {
            permission(3)
        }

        //btn attach store
        binding.btnStore.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {

                // The store is read again on each tap instead of reusing the earlier value.
                storeUser = IxdanexApplication.getInstance(this@DetailChatSocialRevActivity).getStoreUser()
                if(storeUser!=null){
                    if(storeUser!!.store_type != null){
                        // A store type with id 1 shows no badge; any other type shows its name and
                        // image.
                        if(storeUser!!.store_type!!.id != 1){
                            binding.storeInfo.visibility = View.VISIBLE
                            binding.storeType.text = storeUser?.store_type?.name

                            val url = Constants.IMG_URL + storeUser?.store_type?.image
                            Util.loadCircleImage(this@DetailChatSocialRevActivity, url,binding.storeBadge,"")
                        }else{
                            binding.storeInfo.visibility = View.GONE
                        }
                    }

                    val url = Constants.IMG_URL + storeUser?.photo?.url
                    Util.loadCircleImage(this@DetailChatSocialRevActivity, url,binding.storePhoto,"${storeUser?.photo?.updated_at}")
                    binding.storeName.text = storeUser?.name
                    binding.storeDesc.text = storeUser?.description
                    binding.layoutAttachStore.visibility = View.VISIBLE
                    binding.line2.visibility = View.GONE
                    isAttachStore = true

                    binding.btnSend.setColorFilter(resources.getColor(R.color.colorPrimary))

                    // Store, product and demand attachments and the reply bar exclude each other,
                    // so picking a store clears the other two and the reply.
                    if(isAttachProduct){
                        binding.layoutAttachProduct.visibility = View.GONE
                        isAttachProduct = false
                    }
                    if(isAttachDemand){
                        binding.layoutAttachDemand.visibility = View.GONE
                        isAttachDemand = false
                    }
                    if(isReply){
                        // -1 marks that no message is being replied to.
                        position_adapter_reply = -1
                        binding.layoutReply.visibility = View.GONE
                        isReply = false
                    }

                }else{
                    // Without a store the user is asked first; confirming closes the dialog and
                    // opens store creation.
                    showPrompt(getString(R.string.text_confirmation), getString(R.string.text_you_dont_have_store)){
                        dialog!!.dismiss()
                        startActivity(Intent(this@DetailChatSocialRevActivity, CreateStoreActivity::class.java))
                    }
                }


            }
        })

        binding.buttonCloseAttachStore.setOnClickListener {
            binding.layoutAttachStore.visibility = View.GONE
            binding.line2.visibility = View.GONE
            isAttachStore = false
            // The send tint stays if text is still in the input.
            if(Util.isTextEmpty(binding.inputMessage.text.toString())){
                binding.btnSend.setColorFilter(null)
            }
        }

        binding.buttonCloseAttachProduct.setOnClickListener {
            binding.layoutAttachProduct.visibility = View.GONE
            binding.line2.visibility = View.GONE
            isAttachProduct = false
            if(Util.isTextEmpty(binding.inputMessage.text.toString())){
                binding.btnSend.setColorFilter(null)
            }
        }

        binding.buttonCloseAttachDemand.setOnClickListener {
            binding.layoutAttachDemand.visibility = View.GONE
            binding.line2.visibility = View.GONE
            isAttachDemand = false
            if(Util.isTextEmpty(binding.inputMessage.text.toString())){
                binding.btnSend.setColorFilter(null)
            }
        }

        binding.btnSearchProduct.setOnClickListener {
            startActivityForResult(
                Intent(this, AttachmentProductActivity::class.java),
                CODE_ATTACH_PRODUCT
            )
        }

        //Listener input Text
        binding.btnSend.setOnClickListener {
            //if from insider then send to insider
            if(isFromInsider) {
                try {
                    // demand_id goes out as "-1" when it was never set.
                    val listData = arrayListOf(Util.generateInsiderData("double", "demand_id", "$demand_id"))

                    Util.sendDataToInsider(
                        this@DetailChatSocialRevActivity,
                        "chat_demand_buyer",
                        listData
                    )
                } catch (e: Exception) {
                }
            }

            isSendingNow = true
            val message = binding.inputMessage.text.toString()
            // Send precedence is store, then product, then demand, then text. Attachment sends run
            // even with empty input, while plain text must be non-blank. isSendingNow is set even
            // when nothing is sent.
            if (isAttachStore) {
                sendAttachStoreMessage()
            } else if (isAttachProduct) {
                sendAttachProductMessage()
            } else if (isAttachDemand) {
                sendAttachDemandMessage()
            } else if (message.trim().isNotEmpty()) {
                sendTextMessage()
            }
        }

        val messageSwipeController = MessageSwipeController(
            this, object : SwipeControllerActions {
                override fun showReplyUI(position: Int) {
                    //close the long-click options of the swiped item first
                    if (adapter.getAdapterItem(position).isLongClick) {
                        cancelMoreOption()
                    }
                    position_adapter = position

                    showSwipeReply()
                }
            })

        // The controller gets the adapter before it is attached, so it can read items as soon as
        // swipes begin.
        messageSwipeController.setItemAdapterMessageChatSocialGeneralRev(adapter)
        val itemTouchHelper = ItemTouchHelper(messageSwipeController)
        itemTouchHelper.attachToRecyclerView(binding.revListDetailChat)


        binding.inputMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s.toString().trim().isNotEmpty()) {
                    // start_typing is emitted once per burst of typing. Each change pushes the
                    // timeout back, so it is emitted again only after 3000 ms with no change.
                    if(!mTyping){
                        Log.d("OKsocketIo", "typing = true")
                        mTyping = true

                        val obj = JSONObject()
                        obj.put("room", id_chat)

                        mSocket!!.emit("start_typing", obj)
                    }

                    mTypingHandler.removeCallbacks(onTypingTimeout)
                    mTypingHandler.postDelayed(onTypingTimeout, TYPING_TIMER_LENGTH.toLong())

                    binding.btnSend.setColorFilter(resources.getColor(R.color.colorPrimary))
                }else{
                    // Blank or whitespace-only input removes the send tint.
                    binding.btnSend.setColorFilter(null)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.buttonJoinPayment.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                checkUserLandingFeature(2)
            }
        })

        //listen Adapter Item Clicked
        setListenerAdapter()
    }
}
