package id.ixdanex.app.module.inbox.chat

import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMessageChat
import id.ixdanex.app.adapter.AdapterMessageTemplate
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailChatMarketplaceBinding
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import io.socket.client.Socket
import org.json.JSONObject
import java.io.File

class DetailChatMarketplaceActivity : BaseActivity() {

	lateinit var adapter: ItemAdapter<AdapterMessageChat>

	// marketplace
	private lateinit var binding: ActivityDetailChatMarketplaceBinding
	var idChat = -1
	private var slugStore = ""
	private var isLoading = false
	private var isStore = false

	// socket io
	private var mSocket: Socket? = null
	private var mTyping = false
	private var mTypingHandler = Handler();
	private var TYPING_TIMER_LENGTH = 3000

	// select
	private var indexMessageOption = -1
	private var isMax = false

	// attachment
	private var isOpenAttachment = false

	/**
	 * Only clears the flag, so the next non-blank keystroke emits start_typing again.
	 */
	private val onTypingTimeout = Runnable {
		if (mTyping) {
			mTyping = false
		}
	}

	override fun setListener() {
		// listener

		binding!!.toolbar.buttonBack.setOnClickListener {
			finish()
		}

		binding!!.toolbar.photoLayout.setOnClickListener {
			// The store page opens only when the viewer is not the store.
			if (!isStore) {
				val intent = Intent(this, DetailStoreNewActivity::class.java)
				intent.putExtra("slug", slugStore)
				startActivity(intent)
			}
		}

		binding!!.toolbar.layoutMessageChat.setOnClickListener {
			if (!isStore) {
				val intent = Intent(this, DetailStoreNewActivity::class.java)
				intent.putExtra("slug", slugStore)
				startActivity(intent)
			}
		}

		binding!!.toolbar.buttonReplyMessage.setOnClickListener { selectReply() }

		binding!!.toolbar.buttonCopyMessage.setOnClickListener {
			if (indexMessageOption != -1) {
				Util.copyToClipboard(this@DetailChatMarketplaceActivity, adapter!!.getAdapterItem(indexMessageOption).messageText.toString())
				showCustomSnackbarFaster(this@DetailChatMarketplaceActivity, binding!!.root, "Pesan disalin", false, 10)
				setChatLongClick()
			}
		}

		binding!!.toolbar.buttonDeleteMessage.setOnClickListener {
			if (indexMessageOption != -1) {
				showPrompt(getString(R.string.text_confirmation),
					"Apakah kamu yakin ingin menghapus pesan ini?"
				) { v1: View? ->
					val getDialog = getDialog()
					getDialog!!.dismiss()
					// The id is read from the selected item; this handler only emits the delete to
					// room idChat and removes nothing from the local list.
					val chatId = adapter!!.getAdapterItem(indexMessageOption).id
					val json = JSONObject()
					json.put("room", idChat)
					json.put("store_message_history_id", chatId)
					mSocket!!.emit("delete_message", json)
				}
			}
		}

		binding!!.btnDown.setOnClickListener {
			scrollDown(500)
		}

		// show the scroll-down button once the sixth message is scrolled out of view, load older messages at the top
		binding!!.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
			if (!isLoading && !isMax) {
				if (adapter!!.getAdapterItemCount() > 5) {
					binding!!.revListDetailChat.post {
						val mLayoutManager = binding!!.revListDetailChat.layoutManager
						// Position 5 is the sixth message; the down button shows while the scroll
						// offset is above that item's top.
						val view = mLayoutManager!!.findViewByPosition(5)
						if (scrollY < view!!.top) binding!!.btnDown.visibility = View.VISIBLE else binding!!.btnDown.visibility = View.GONE
					}
				}
				// Reaching the top loads older messages; isLoading and isMax keep this from firing
				// during a load or after the last page.
				if (scrollY <= 0) {
					getDetailMessageMarketplace()
				}
			}
		}


		// template message
		fastAdapterMessageTemplate!!.setOnClickListener { v: View?, adapter: IAdapter<AdapterMessageTemplate>, item: AdapterMessageTemplate, position: Int ->
			binding!!.inputMessage.requestFocus()

			val textOri = binding!!.inputMessage.text.toString()
			var text = textOri
			// A space is added only when the field already holds non-blank text, so "halo" plus
			// template "Stok?" becomes "halo Stok?".
			if (text.trim { it <= ' ' }.length != 0) {
				text += " "
			}
			text += item.title
			binding!!.inputMessage.setText(text)
			binding!!.inputMessage.setSelection(text.length)

			// Returning false leaves the click unconsumed.
			false
		}

		// attention view
		binding!!.showAttention.setOnClickListener { v: View? ->
			binding!!.textAttention.visibility = View.VISIBLE
			binding!!.hideAttention.visibility = View.VISIBLE
			binding!!.showAttention.visibility = View.GONE
		}

		binding!!.hideAttention.setOnClickListener { v: View? ->
			binding!!.textAttention.visibility = View.GONE
			binding!!.hideAttention.visibility = View.GONE
			binding!!.showAttention.visibility = View.VISIBLE
		}

		// button attachment
		binding!!.btnAttachment.setOnClickListener {
			Util.hideKeyboard(this@DetailChatMarketplaceActivity)
			openHideAttachment()
		}

		// hide attachment view when click edittext typing
		binding!!.inputMessage.setOnTouchListener { view: View?, motionEvent: MotionEvent? ->
			if (isOpenAttachment) {
				openHideAttachment()
			}
			// Returning false lets the EditText still take focus and place the caret.
			false
		}

		binding!!.btnImage.setOnClickListener { permission(1) }
		binding!!.btnProduct.setOnClickListener {
			val intent = Intent(this, ChatAttachmentProductInvoiceActivity::class.java)
			intent.putExtra("slug", slugStore)
			// type 0 lists products and type 1 invoices; each has its own request code for the
			// result.
			intent.putExtra("type", 0)
			startActivityForResult(intent, Constants.ATTACHMENT_PRODUCT)
		}
		binding!!.btnInvoice.setOnClickListener {
			val intent = Intent(this, ChatAttachmentProductInvoiceActivity::class.java)
			intent.putExtra("slug", slugStore)
			intent.putExtra("type", 1)
			startActivityForResult(intent, Constants.ATTACHMENT_INVOICE)
		}

		// send message

		binding!!.btnSend.setOnClickListener { view: View? ->
			try {
				val chat = binding!!.inputMessage.text.toString()
				if (chat.trim { it <= ' ' }.isNotEmpty()) {

					// Send priority: selected products, then plain text (no image id other than
					// "-1" and an empty invoice id), then image, then invoice.
					if (listProduct.isNotEmpty()) {
						for (i in listProduct) {
							i!!.messageText = chat
						}
						sendMessage(listProduct)
						binding!!.inputMessage.setText("")
						// A new list is assigned rather than clearing this one, because
						// sendMessage received this exact list.
						listProduct = arrayListOf()
					} else if (hideImage!!.imageId == "-1" && hideInvoice!!.invoiceId.isEmpty()) {
						Log.e("sendMessageMarketplace", "send text 1")
						sendMessage(chat)
						binding!!.inputMessage.setText("")
					} else if (hideImage!!.imageId != "-1") {
						// Escapes apostrophes as &#39; and turns the two-character sequence
						// backslash-n (not a real newline) into <br>, so "it's" becomes
						// "it&#39;s".
						var hideChat = chat.replace("'", "&#39;")
						hideChat = hideChat.replace("\\n", "<br>")
						if (hideChat.isNotEmpty()) {
							hideImage!!.messageText = hideChat
						}
						sendMessage(hideImage!!)
						binding!!.layoutSelectedImage.visibility = View.GONE
					} else if (hideInvoice!!.invoiceId.isNotEmpty()) {
						// The invoice option comes from the spinner only while its panel is shown:
						// item id 0 gives sendOption 2, id 1 gives 1, a hidden panel gives 0.
						if (binding!!.layoutSelectedInvoice.visibility == View.VISIBLE) {
							if (binding!!.spinnerOptionInvoice.selectedItemId == 0L) hideInvoice!!.sendOption = 2
							if (binding!!.spinnerOptionInvoice.selectedItemId == 1L) hideInvoice!!.sendOption = 1
						} else {
							hideInvoice!!.sendOption = 0
						}
						var hideChat = chat.replace("'", "&#39;")
						hideChat = hideChat.replace("\\n", "<br>")
						if (hideChat.isNotEmpty()) {
							hideInvoice!!.messageText = hideChat
						}
						sendMessage(hideInvoice!!)
					}
					// Runs after every branch, so a reply target is dropped once anything is sent.
					reply_message = ""
					binding!!.layoutSelectedInvoice.visibility = View.GONE
					binding!!.inputMessage.setText("")
					binding!!.layoutReply.visibility = View.GONE
				}
			} catch (ignored: Exception) {
			}
		}

		// socket io
		binding!!.inputMessage.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				// Blank or whitespace-only text neither emits nor restarts the timeout.
				if (s.toString().trim { it <= ' ' }.isNotEmpty()) {
					// start_typing goes out once per burst; later keystrokes only push the timeout
					// back, so mTyping stays true until 3000 ms pass with no non-blank change.
					if (!mTyping) {
						Log.d("OKsocketIo", "typing = true")
						mTyping = true
						val json = JSONObject()
						json.put("room", idChat)
						mSocket!!.emit("start_typing", json)
					}
					// cancel event last time to 3sec
					mTypingHandler.removeCallbacks(onTypingTimeout)

					// onTypingTimeout will called when a 3sec
					mTypingHandler.postDelayed(onTypingTimeout, TYPING_TIMER_LENGTH.toLong())
				}
			}

			override fun afterTextChanged(s: Editable?) {}
		})
		binding!!.layoutSelectedImage.setOnClickListener { view: View? -> } // disable click event
		binding!!.btnCloseReply.setOnClickListener {
			reply_message = ""
			binding!!.layoutReply.visibility = View.GONE
		}
		binding!!.btnCloseImage.setOnClickListener {
			pathImage = ""
			hideImage = MessageMarketplaceAll()
			binding!!.layoutSelectedImage.visibility = View.GONE
		}
		binding!!.btnCloseProduct.setOnClickListener {
			listProduct = arrayListOf()
			binding!!.layoutSelectedProduct.visibility = View.GONE
		}
		binding!!.btnCloseInvoice.setOnClickListener {
			hideInvoice = MessageMarketplaceAll()
			binding!!.layoutSelectedInvoice.visibility = View.GONE
		}
	}

	/**
	 * Held in the companion, so these values are shared by every instance of this screen and
	 * outlive any one activity; the setters fill them from outside this class.
	 */
	companion object {
		private var listProduct: ArrayList<MessageMarketplaceAll?> = arrayListOf()
		private var hideImage: MessageMarketplaceAll? = null
		private var pathImage = ""
		private var hideInvoice: MessageMarketplaceAll? = null
		private var reply_message = ""
		var fileData: File? = null
		fun setHideImage(h: MessageMarketplaceAll?) {
			hideImage = h
		}

		fun setHideInvoice(h: MessageMarketplaceAll?) {
			hideInvoice = h
		}

		fun setReplyMsg(c: String) {
			reply_message = c
		}

		fun setListProduct(list: ArrayList<MessageMarketplaceAll?>) {
			listProduct = list
		}

		fun setImagePath(path: String) {
			pathImage = path
		}
	}

}
