package id.ixdanex.app.module.inbox.chatSocial

import android.content.IntentFilter
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.swipe.SimpleSwipeCallback
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMessageChatSocialGeneral
import id.ixdanex.app.config.Constants
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util

class DetailChatSocialRevActivity : BaseActivity(), AdapterCallbackInterface, ItemTouchCallback,
    SimpleSwipeCallback.ItemSwipeCallback {

    private var isReply = false
    private var isLoadingReply: Boolean = false
    private var receiver_name: String? = null
    private var message_reply_id: Long? = null
    private var url: String? = null

    /**
     * -1 means no message is selected. Both positions index into the adapter.
     */
    private var position_adapter: Int = -1
    private var position_adapter_reply: Int = -1

    fun showSwipeReply() {
        resetHeightRevList()

        // A value of -1 means no message is selected, and the swipe then does nothing.
        if (position_adapter != -1) {
            // The reply target is copied from position_adapter here, so a later selection does not
            // change which message is being replied to.
            position_adapter_reply = position_adapter
            isReply = true
            binding.layoutReply.visibility = View.VISIBLE
            binding.iconReply.visibility = View.GONE
            message_reply_id =
                (adapter.getAdapterItem(position_adapter_reply) as AdapterMessageChatSocialGeneral).id

            val data: AdapterMessageChatSocialGeneral =
                (adapter.getAdapterItem(position_adapter) as AdapterMessageChatSocialGeneral)

            // Own messages are labelled "Kamu"; everyone else's show receiver_name.
            if (data.isMe) {
                binding.nameReply.text = "Kamu"
            } else {
                binding.nameReply.text = receiver_name
            }

            var layoutParamsName = binding.nameReply.layoutParams as RelativeLayout.LayoutParams
            var layoutParamsDesc = binding.descriptionReply.layoutParams as RelativeLayout.LayoutParams

            val padding_5 = Util.convertDpToPx(5, this)
            val padding_10 = Util.convertDpToPx(10, this)
            val padding_40 = Util.convertDpToPx(40, this)

            // Types with an image preview (2, 4, 6, 8, 9) get a 40 dp right margin and the
            // semi-opaque close button, keeping the text clear of the image. Text (1) and file (3)
            // use 10 dp and a transparent button. Any other type leaves the description and image
            // as they were, with only the name updated and the icon hidden.
            when (data.type_message) {
                1 -> {
                    binding.descriptionReply.text = SensorChatSocialUtil.checkSensored(data.message_text, data.creator_user_id)
                    binding.iconReply.visibility = View.GONE
                    binding.imageReply.visibility = View.GONE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_transparent)

                    layoutParamsName.setMargins(0, padding_5, padding_10, 0)
                    layoutParamsDesc.setMargins(0, padding_5, padding_10, padding_5)
                    binding.nameReply.layoutParams = layoutParamsName
                    binding.descriptionReply.layoutParams = layoutParamsDesc
                }
                2 -> {
                    binding.descriptionReply.text = "Foto"
                    binding.iconReply.visibility = View.VISIBLE
                    binding.iconReply.setImageResource(R.drawable.ic_placeholder_image)
                    binding.imageReply.visibility = View.VISIBLE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_60)
                    layoutParamsName.setMargins(0, padding_5, padding_40, 0)
                    layoutParamsDesc.setMargins(0, padding_5, padding_40, padding_5)
                    binding.nameReply.layoutParams = layoutParamsName
                    binding.descriptionReply.layoutParams = layoutParamsDesc

                    Util.loadImage(this,  Constants.IMG_URL + data.photo, binding.imageReply, 1, "" + data.message_date)
                }
                3 -> {
                    // File replies show the stored name and its type joined by a dot, e.g.
                    // "laporan" and "pdf" give "laporan.pdf".
                    binding.descriptionReply.text = data.message_text + "." + data.fileType
                    binding.iconReply.visibility = View.VISIBLE
                    binding.iconReply.setImageResource(R.drawable.ic_file_list)
                    binding.imageReply.visibility = View.GONE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_transparent)
                    layoutParamsName.setMargins(0, padding_5, padding_10, 0)
                    layoutParamsDesc.setMargins(0, padding_5, padding_10, padding_5)
                    binding.nameReply.layoutParams = layoutParamsName
                    binding.descriptionReply.layoutParams = layoutParamsDesc
                }
                4 -> {
                    binding.descriptionReply.text = "Lokasi"
                    binding.iconReply.visibility = View.VISIBLE
                    binding.iconReply.setImageResource(R.drawable.ic_location)
                    binding.imageReply.visibility = View.VISIBLE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_60)
                    layoutParamsName.setMargins(0, padding_5, padding_40, 0)
                    layoutParamsDesc.setMargins(0, padding_5, padding_40, padding_5)
                    binding.nameReply.layoutParams = layoutParamsName
                    binding.descriptionReply.layoutParams = layoutParamsDesc

                    // A location preview reuses the bitmap already drawn in the message row, from
                    // its own or the other party's layout, instead of loading it again. If no
                    // bitmap is there, the preview image is hidden and the close button goes back
                    // to the transparent background.
                    val bitmap = if (data.isMe) {
                        (data.binding.layoutMe.image.drawable as BitmapDrawable).bitmap
                    } else {
                        (data.binding.layoutYou.image.drawable as BitmapDrawable).bitmap
                    }

                    if (bitmap != null) {
                        Util.loadImage(this, bitmap, binding.imageReply, 1, "" + data.message_date)
                    } else {
                        binding.imageReply.visibility = View.GONE
                        binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_transparent)
                    }
                }
                6 -> {
                    binding.descriptionReply.text = "Produk"
                    binding.iconReply.visibility = View.VISIBLE
                    binding.iconReply.setImageResource(R.drawable.ic_search_product)
                    binding.imageReply.visibility = View.VISIBLE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_60)
                    layoutParamsName.setMargins(0, padding_5, padding_40, 0)
                    layoutParamsDesc.setMargins(0, padding_5, padding_40, padding_5)
                    binding.nameReply.layoutParams = layoutParamsName
                    binding.descriptionReply.layoutParams = layoutParamsDesc

                    Util.loadImage(this,  Constants.IMG_URL + data.responseProduct?.photo?.url, binding.imageReply, 1, "" + data.responseProduct?.photo?.updated_at)
                }
                8 -> {
                    binding.descriptionReply.text = "Kios"
                    binding.iconReply.visibility = View.VISIBLE
                    binding.iconReply.setImageResource(R.drawable.ic_store2)
                    binding.imageReply.visibility = View.VISIBLE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_60)
                    layoutParamsName.setMargins(0, padding_5, padding_40, 0)
                    layoutParamsDesc.setMargins(0, padding_5, padding_40, padding_5)
                    binding.nameReply.layoutParams = layoutParamsName
                    binding.descriptionReply.layoutParams = layoutParamsDesc

                    Util.loadImage(this,  Constants.IMG_URL + data.store?.photo?.url, binding.imageReply, 1, "" + data.store?.photo?.updated_at)
                }
                9 -> {
                    binding.descriptionReply.text = "Permintaan Pembeli"
                    binding.iconReply.visibility = View.VISIBLE
                    binding.iconReply.setImageResource(R.drawable.ic_search_product)
                    binding.imageReply.visibility = View.VISIBLE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_60)
                    layoutParamsName.setMargins(0, padding_5, padding_40, 0)
                    layoutParamsDesc.setMargins(0, padding_5, padding_40, padding_5)
                    binding.nameReply.layoutParams = layoutParamsName
                    binding.descriptionReply.layoutParams = layoutParamsDesc

                    Util.loadImage(this,  Constants.IMG_URL + data.request?.photo?.url, binding.imageReply, 1, "" + data.request?.photo?.updated_at)
                }
            }
            cancelMoreOption()
        }
    }

    fun findAndScrollReply(position: Int) {
        try {
            // Posting to the list defers the scroll until the RecyclerView's pending layout has
            // run, so scrollToPosition works on laid-out rows.
            binding.revListDetailChat.post{
                isLoadingReply = true
                binding.revListDetailChat.scrollToPosition(position)
                checkButtonGoBottom(binding.revListDetailChat.layoutManager as LinearLayoutManager)
                try {
                    (adapter.getAdapterItem(position) as AdapterMessageChatSocialGeneral).setColorTemporaryGeneral(true)
                    // The highlight is cleared 800 ms after the scroll. isLoadingReply stays true
                    // until then, so it marks a jump-to-reply still in progress.
                    Handler().postDelayed({
                        try {
                            (adapter.getAdapterItem(position) as AdapterMessageChatSocialGeneral).setColorTemporaryGeneral(false)
                            isLoadingReply = false
                        }catch (e: UninitializedPropertyAccessException){
                            // Item view not bound yet, try clearing the highlight again shortly
                            try {
                                Handler().postDelayed({
                                    (adapter.getAdapterItem(position) as AdapterMessageChatSocialGeneral).setColorTemporaryGeneral(false)
                                    isLoadingReply = false
                                }, 500)
                            }catch (ee: Exception){}
                        }
                    }, 800)

                }catch (e: UninitializedPropertyAccessException){
                    // Item view not bound yet, retry the whole scroll shortly
                    Handler().postDelayed({
                        findAndScrollReply(position)
                    }, 500)
                }
            }
        }
        catch (ww: Exception){}

    }

    /**
     * The "chat_social" receiver is registered only while the activity is in the foreground. It
     * pairs with the unregister in onPause, because unregistering a receiver that isn't registered
     * throws.
     */
    override fun onResume() {
        super.onResume()
        registerReceiver(broadcastReceiver, IntentFilter("chat_social"))
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(broadcastReceiver)
    }
}
