package id.ixdanex.app.module.inbox.chatSocial

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMessageChatSocialGeneral
import id.ixdanex.app.config.Constants
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util

/**
 * Group chat detail screen. It also receives mention suggestion callbacks through the Spyglass
 * listener interfaces it implements.
 */
class DetailChatSocialGroupRevActivity : BaseActivity(), AdapterCallbackInterface,
    SuggestionsResultListener,
    AdapterMentionInterface, SuggestionsVisibilityManager, QueryTokenReceiver {

    /**
     * -1 means no message is selected. showSwipeReply then only resets the list height and sets up
     * no reply.
     */
    private var position_adapter: Int = -1
    /**
     * Copy of position_adapter taken when the swipe starts. The reply keeps pointing at that row
     * even if position_adapter changes later.
     */
    private var position_adapter_reply: Int = -1

    private var isReply = false
    private var isLoadingReply = false
    /**
     * Id of the message being replied to. It is set from the row at position_adapter_reply.
     */
    private var message_reply_id: Long? = null

    private var url: String? = null

    /**
     * Fills the reply preview bar from the selected row. Any type_message value without a branch
     * below (for example 5, 7 or 9) leaves the description, icons, close button and margins as the
     * previous reply set them.
     */
    fun showSwipeReply() {

        resetHeightRevList()

        if (position_adapter != -1) {

            position_adapter_reply = position_adapter

            isReply = true

            // The cast assumes every adapter item at this position is an
            // AdapterMessageChatSocialGeneral. Any other item type throws here, outside any catch.
            val messageTextGeneral =
                getAdapter().getAdapterItem(position = position_adapter_reply) as AdapterMessageChatSocialGeneral

            message_reply_id = messageTextGeneral.id
            binding.layoutReply.visibility = View.VISIBLE
            binding.iconReply.visibility = View.GONE
            val messageTextGeneralTemp =
                getAdapter().getAdapterItem(position = position_adapter) as AdapterMessageChatSocialGeneral

            // Own messages are labelled "Kamu" in the primary colour. Other senders use their
            // color_name, or the primary colour when it is null.
            if (messageTextGeneralTemp.isMe()) {
                binding.nameReply.text = "Kamu"
                binding.nameReply.setTextColor(resources.getColor(R.color.colorPrimary))

                binding.separatorLeft.background.setColorFilter(
                    resources.getColor(R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN
                )
            } else {

                binding.nameReply.text = ""
                binding.nameReply.text = messageTextGeneralTemp.receiver_name

                if (messageTextGeneralTemp.color_name != null) {

                    // Color.parseColor only accepts formats such as "#RRGGBB" or "#AARRGGBB". Any
                    // other non-null color_name throws IllegalArgumentException, which is not
                    // caught here.
                    binding.nameReply.setTextColor(
                        Color.parseColor(
                            messageTextGeneralTemp.color_name
                        )
                    )

                    try {
                        binding.separatorLeft.requestLayout()
                    } catch (e: Exception) {

                    }
                    binding.separatorLeft.background.setColorFilter(
                        Color.parseColor(
                            messageTextGeneralTemp.color_name
                        ), PorterDuff.Mode.SRC_IN
                    )
                } else {

                    binding.nameReply.setTextColor(resources.getColor(R.color.colorPrimary))

                    try {
                        binding.separatorLeft.requestLayout()
                    } catch (e: Exception) {

                    }
                    binding.separatorLeft.background.setColorFilter(
                        resources.getColor(R.color.colorPrimary),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }

            // These LayoutParams are edited in place and assigned back in each branch, so the new
            // margins take effect.
            val paramsName: RelativeLayout.LayoutParams =
                binding.nameReply.getLayoutParams() as RelativeLayout.LayoutParams

            val paramsDesc: RelativeLayout.LayoutParams =
                binding.descriptionReply.getLayoutParams() as RelativeLayout.LayoutParams


            //            SET DETAIL REPLY
            val marginTop: Int = Util.convertDpToPx(5, this)

            // Text-only previews reserve 10 dp at the end. Previews that show imageReply reserve
            // 40 dp, which leaves 30 dp more room for the thumbnail.
            val marginEnd: Int = Util.convertDpToPx(10, this)

            val marginEndImage: Int = Util.convertDpToPx(40, this)


            when (messageTextGeneralTemp.type_message) {

                1 -> {

                    val message_text: String? = messageTextGeneralTemp.message_text

                    val span =
                        Util.convertSpannedStyle(message_text, this@DetailChatSocialGroupRevActivity, true)

                    binding.descriptionReply.text = SensorChatSocialUtil.checkSensored(
                        span,
                        messageTextGeneralTemp.creator_user_id
                    )

                    binding.iconReply.visibility = View.GONE
                    binding.imageReply.visibility = View.GONE

                    // The close button gets the 60% white background only when the thumbnail is
                    // visible; otherwise it is transparent. Each branch keeps this pairing.
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_transparent)

                    paramsName.setMargins(0, marginTop, marginEnd, 0)

                    paramsDesc.setMargins(0, marginTop, marginEnd, marginTop)

                    binding.nameReply.layoutParams = paramsName
                    binding.descriptionReply.layoutParams = paramsDesc
                }

                2 -> {

                    // Non-text types show a fixed label and an icon instead of the message body.
                    binding.descriptionReply.text = "Foto"

                    binding.iconReply.visibility = View.VISIBLE

                    binding.iconReply.setImageResource(R.drawable.ic_placeholder_image)

                    binding.imageReply.visibility = View.VISIBLE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_60)

                    paramsName.setMargins(0, marginTop, marginEndImage, 0)

                    paramsDesc.setMargins(0, marginTop, marginEndImage, marginTop)

                    binding.nameReply.layoutParams = paramsName
                    binding.descriptionReply.layoutParams = paramsDesc

                    // A null photo is concatenated as the text "null" in both the URL and the date
                    // argument.
                    Util.loadImage(
                        this@DetailChatSocialGroupRevActivity,
                        Constants.IMG_URL + messageTextGeneralTemp.photo,
                        binding.imageReply,
                        1,
                        "" + messageTextGeneralTemp.message_date
                    )
                }

                3 -> {

                    // A null message_text or fileType appears as "null" in this label.
                    binding.descriptionReply.text =
                        messageTextGeneralTemp.message_text + "." + messageTextGeneralTemp.fileType

                    binding.iconReply.visibility = View.VISIBLE

                    binding.iconReply.setImageResource(R.drawable.ic_file_list)

                    binding.imageReply.visibility = View.GONE

                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_transparent)

                    paramsName.setMargins(0, marginTop, marginEnd, 0)
                    paramsDesc.setMargins(0, marginTop, marginEnd, marginTop)

                    binding.nameReply.layoutParams = paramsName
                    binding.descriptionReply.layoutParams = paramsDesc
                }

                4 -> {

                    binding.descriptionReply.text = "Lokasi"

                    binding.iconReply.visibility = View.VISIBLE

                    binding.iconReply.setImageResource(R.drawable.ic_location)
                    binding.imageReply.visibility = View.VISIBLE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_60)

                    paramsName.setMargins(0, marginTop, marginEndImage, 0)

                    paramsDesc.setMargins(0, marginTop, marginEndImage, marginTop)

                    binding.nameReply.layoutParams = paramsName
                    binding.descriptionReply.layoutParams = paramsDesc

                    // Location previews reuse the bitmap already drawn in the row, from the "me"
                    // or "you" layout, instead of loading a URL. The cast requires that drawable
                    // to be a BitmapDrawable.
                    val bitmap: Bitmap?

                    if (messageTextGeneralTemp.isMe()) {

                        bitmap =
                            ((messageTextGeneralTemp.binding.layoutMe.image.getDrawable()) as BitmapDrawable).bitmap

                    } else {

                        bitmap =
                            ((messageTextGeneralTemp.binding.layoutYou.image.getDrawable()) as BitmapDrawable).bitmap
                    }

                    if (bitmap != null) {
                        Util.loadImage(
                            this@DetailChatSocialGroupRevActivity,
                            bitmap,
                            binding.imageReply,
                            1,
                            "" + messageTextGeneralTemp.message_date
                        )
                    } else {

                        // With no bitmap, the thumbnail is hidden and the close button goes back
                        // to transparent. The 40 dp image margins stay as set above.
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

                    paramsName.setMargins(0, marginTop, marginEndImage, 0)

                    paramsDesc.setMargins(0, marginTop, marginEndImage, marginTop)

                    binding.nameReply.layoutParams = paramsName
                    binding.descriptionReply.layoutParams = paramsDesc

                    // If responseProduct, photo or url is null, the URL ends in "null", and the
                    // date argument becomes "null" too.
                    Util.loadImage(
                        this@DetailChatSocialGroupRevActivity,
                        Constants.IMG_URL + messageTextGeneralTemp.responseProduct?.photo?.url,
                        binding.imageReply,
                        1,
                        messageTextGeneralTemp.responseProduct?.photo?.updated_at + ""
                    )
                }

                8 -> {

                    binding.descriptionReply.text = "Kios"

                    binding.iconReply.visibility = View.VISIBLE

                    binding.iconReply.setImageResource(R.drawable.ic_store2)

                    binding.imageReply.visibility = View.VISIBLE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_60)

                    paramsName.setMargins(0, marginTop, marginEndImage, 0)

                    paramsDesc.setMargins(0, marginTop, marginEndImage, marginTop)

                    binding.nameReply.layoutParams = paramsName
                    binding.descriptionReply.layoutParams = paramsDesc

                    Util.loadImage(
                        this@DetailChatSocialGroupRevActivity,
                        Constants.IMG_URL + messageTextGeneralTemp.store?.photo?.url,
                        binding.imageReply,
                        1,
                        messageTextGeneralTemp.store?.photo?.updated_at + ""
                    )
                }

                10 -> {

                    // "Negosiasi" stays as the label when escrow_text is null. The !! then throws,
                    // and the catch leaves this default in place.
                    binding.descriptionReply.text =
                        "Negosiasi"

                    try {
                        if (messageTextGeneralTemp.isMe()) {
                            // Bold tags are stripped because the preview shows plain text. Both
                            // branches produce the same text.
                            binding.descriptionReply.text =
                                messageTextGeneralTemp.escrow_text!!.replace("<b>", "").replace("</b>", "")
                        } else {
                            binding.descriptionReply.text =
                                messageTextGeneralTemp.escrow_text!!.replace("<b>", "").replace("</b>", "")
                        }
                    } catch (e: Exception) {

                    }


                    binding.iconReply.visibility = View.GONE
                    binding.imageReply.visibility = View.GONE

                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_transparent)

                    paramsName.setMargins(0, marginTop, marginEnd, 0)
                    paramsDesc.setMargins(0, marginTop, marginEnd, marginTop)

                    binding.nameReply.layoutParams = paramsName
                    binding.descriptionReply.layoutParams = paramsDesc
                }

                12 -> {

                    var messageReplyTxtTemp = messageTextGeneralTemp.message_text
                    // Bold tags are stripped only from non-empty text. A null message_text is
                    // passed through, and TextView shows null as empty.
                    if (!Util.isTextEmpty(messageReplyTxtTemp)) {
                        messageReplyTxtTemp = messageReplyTxtTemp!!.replace("<b>", "")
                        messageReplyTxtTemp = messageReplyTxtTemp.replace("</b>", "")
                    }

                    binding.descriptionReply.text = messageReplyTxtTemp

                    binding.iconReply.visibility = View.GONE
                    binding.imageReply.visibility = View.GONE

                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_transparent)

                    paramsName.setMargins(0, marginTop, marginEnd, 0)

                    paramsDesc.setMargins(0, marginTop, marginEnd, marginTop)

                    binding.nameReply.layoutParams = paramsName
                    binding.descriptionReply.layoutParams = paramsDesc
                }

                14 -> {

                    binding.descriptionReply.text = "Jasa Pengiriman"

                    binding.iconReply.visibility = View.VISIBLE

                    binding.iconReply.setImageResource(R.drawable.ic_map)
                    binding.imageReply.visibility = View.VISIBLE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_60)

                    paramsName.setMargins(0, marginTop, marginEndImage, 0)

                    paramsDesc.setMargins(0, marginTop, marginEndImage, marginTop)

                    binding.nameReply.layoutParams = paramsName
                    binding.descriptionReply.layoutParams = paramsDesc

                    Util.loadImage(
                        this@DetailChatSocialGroupRevActivity,
                        Constants.IMG_URL + messageTextGeneralTemp.demand_shipping?.shipping_photo?.url,
                        binding.imageReply,
                        1,
                        messageTextGeneralTemp.demand_shipping?.shipping_photo?.updated_at + ""
                    )
                }
            }



            // Runs only when a message was selected.
            cancelMoreOption()
        }
    }

    /**
     * Scrolls to the replied message and highlights it for 800 ms. The outer catch covers only the
     * post call. The posted block runs later on the main thread, so only its inner catch applies
     * there.
     */
    fun findAndScrollReply(position: Int) {
        try {
            binding.revListDetailChat.post {
                // Set before scrolling so the flag is already true during the scroll this block
                // triggers.
                isLoadingReply = true
                binding.revListDetailChat.scrollToPosition(position)
                val lm = binding.revListDetailChat.layoutManager as LinearLayoutManager
                checkButtonGoBottom(lm)

                try {
                    val messageObj =
                        getAdapter().getAdapterItem(position = position) as AdapterMessageChatSocialGeneral

                    // If a lateinit property of the item is not set yet, this throws
                    // UninitializedPropertyAccessException. The attempt is then retried after 500
                    // ms through retryScrollReply.
                    messageObj.setColorTemporaryGeneral(true)

                    android.os.Handler().postDelayed({
                        clearReplyHighlight(position)
                    }, 800)

                } catch (e: UninitializedPropertyAccessException) {
                    android.os.Handler().postDelayed({
                        retryScrollReply(position)
                    }, 500)
                }


            }
        } catch (e: Exception) {

        }
    }

    /**
     * Turns the temporary highlight off. If the item is not ready, one delayed retry follows.
     */
    private fun clearReplyHighlight(position: Int) {
        try {
            val messageObj =
                getAdapter().getAdapterItem(position = position) as AdapterMessageChatSocialGeneral

            messageObj.setColorTemporaryGeneral(false)

        } catch (e: UninitializedPropertyAccessException) {

            retryClearHighlight(position)
        }
    }

    /**
     * Single retry after 300 ms. If the item is still uninitialized, the highlight stays on,
     * because nothing schedules another attempt.
     */
    private fun retryClearHighlight(position: Int) {
        android.os.Handler().postDelayed({
            try {
                val messageObj =
                    getAdapter().getAdapterItem(position = position) as AdapterMessageChatSocialGeneral

                messageObj.setColorTemporaryGeneral(false)

            } catch (e: UninitializedPropertyAccessException) {

            }
        }, 300)
    }
}
