package id.ixdanex.app.module.inbox.chatEscrow

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMessageChatSocial
import id.ixdanex.app.adapter.AdapterMessageChatSocialMe
import id.ixdanex.app.adapter.AdapterMessageChatSocialYou
import id.ixdanex.app.config.Constants
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util

class DetailChatEscrowActivity : BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver,
    SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {


    /**
     * True while the reply panel is open; set together with message_reply_id in showSwipeReply.
     */
    private var isReply: Boolean = false
    /**
     * Index into adapter of the message currently picked; -1 means none.
     */
    private var position_adapter: Int = 0
    private var position_adapter_reply: Int = 0
    private var file_name: String? = null
    private var format_file: String? = null
    private var url: String? = null
    private var isLoadingReply: Boolean = false
    private var message_reply_id: Long? = null

    /**
     * Runs only when position_adapter holds a real item; -1 means no message is selected. It fills
     * the reply panel from that item and marks reply mode on.
     */
    fun showSwipeReply() {
        if (position_adapter != -1) {
            position_adapter_reply = position_adapter
            isReply = true
            // Capture the replied message's id here, because position_adapter can change before
            // the reply is sent while position_adapter_reply and message_reply_id keep the chosen
            // message.
            message_reply_id =
                (adapter.getAdapterItem(position_adapter_reply) as AdapterMessageChatSocial).id
            binding.layoutReply.visibility = View.VISIBLE
            binding.iconReply.visibility = View.GONE
            val m =
                (adapter.getAdapterItem(position_adapter) as AdapterMessageChatSocial)
            if (m.isMe == true) {
                binding.nameReply.text = "Kamu"
                binding.nameReply.setTextColor(resources.getColor(R.color.colorPrimary))
                binding.separatorLeft.background.setColorFilter(
                    resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN
                )
            } else {
                binding.nameReply.text = ""
                binding.nameReply.text = m.receiver_name
                // Sender-specific colour applies to both the name and the separator; otherwise
                // both fall back to the primary colour.
                if (m.color_name != null) {
                    binding.nameReply.setTextColor(Color.parseColor(m.color_name))
                    try {
                        binding.separatorLeft.requestLayout()
                    } catch (e: Exception) {
                    }
                    binding.separatorLeft.background.setColorFilter(
                        Color.parseColor(m.color_name),
                        PorterDuff.Mode.SRC_IN
                    )
                } else {
                    binding.nameReply.setTextColor(resources.getColor(R.color.colorPrimary))
                    try {
                        binding.separatorLeft.requestLayout()
                    } catch (e: java.lang.Exception) {
                    }
                    binding.separatorLeft.background.setColorFilter(
                        resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN
                    )
                }
            }
            val name_reply_params =
                binding.nameReply.layoutParams as RelativeLayout.LayoutParams
            val description_reply_params =
                binding.descriptionReply.layoutParams as RelativeLayout.LayoutParams
            val top_params = Util.convertDpToPx(5, this@DetailChatEscrowActivity)
            val start_params = Util.convertDpToPx(10, this@DetailChatEscrowActivity)
            // The 40 dp end margin is used when the thumbnail is visible (types 2, 4, 6, 8) so
            // text does not run under it; text-only panels use the 10 dp one.
            val margin_end = Util.convertDpToPx(40, this@DetailChatEscrowActivity)
            // the reply preview depends on the type of the replied message
            when (m.type_message) {
                // Each branch sets the description, the icon, the thumbnail visibility, the close
                // button background and the margins together. A type not listed here leaves
                // whatever the previous reply preview set.
                1 -> {
                    var description_reply: String? = Util.convertSpannedStyle(
                        m.message_text,
                        this@DetailChatEscrowActivity,
                        true
                    )
                    // Text replies go through the same spanned conversion and censoring as the
                    // message, keyed on its creator.
                    binding.descriptionReply.text =
                        SensorChatSocialUtil.checkSensored(
                            description_reply,
                            m.creator_user_id
                        )
                    binding.iconReply.visibility = View.GONE
                    binding.imageReply.visibility = View.GONE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_transparent)
                    name_reply_params.setMargins(0, top_params, start_params, 0)
                    description_reply_params.setMargins(0, top_params, start_params, top_params)
                    binding.nameReply.layoutParams = name_reply_params
                    binding.descriptionReply.layoutParams = description_reply_params
                }
                2 -> {
                    binding.descriptionReply.text = "Foto"
                    binding.iconReply.visibility = View.VISIBLE
                    binding.iconReply.setImageResource(R.drawable.ic_placeholder_image)
                    binding.imageReply.visibility = View.VISIBLE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_60)
                    name_reply_params.setMargins(0, top_params, margin_end, 0)
                    description_reply_params.setMargins(
                        0,
                        top_params,
                        margin_end,
                        top_params
                    )
                    binding.nameReply.layoutParams = name_reply_params
                    binding.descriptionReply.layoutParams = description_reply_params
                    Util.loadImage(
                        this@DetailChatEscrowActivity, Constants.IMG_URL
                                + m.photo, binding.imageReply, 1, "" + m.message_date
                    )
                }
                3 -> {
                    // The file preview is the name plus its type, e.g. "laporan" and "pdf" give
                    // "laporan.pdf".
                    binding.descriptionReply.text = m.message_text + "." + m.fileType
                    binding.iconReply.visibility = View.VISIBLE
                    binding.iconReply.setImageResource(R.drawable.ic_file_list)
                    binding.imageReply.visibility = View.GONE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_transparent)
                    name_reply_params.setMargins(0, top_params, start_params, 0)
                    description_reply_params.setMargins(0, top_params, start_params, top_params)
                    binding.nameReply.layoutParams = name_reply_params
                    binding.descriptionReply.layoutParams = description_reply_params
                }
                4 -> {
                    binding.descriptionReply.text = "Lokasi"
                    binding.iconReply.visibility = View.VISIBLE
                    binding.iconReply.setImageResource(R.drawable.ic_location)
                    binding.imageReply.visibility = View.VISIBLE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_60)
                    name_reply_params.setMargins(0, top_params, margin_end, 0)
                    description_reply_params.setMargins(
                        0,
                        top_params,
                        margin_end,
                        top_params
                    )
                    binding.nameReply.layoutParams = name_reply_params
                    binding.descriptionReply.layoutParams = description_reply_params
                    var bitmap: Bitmap? = null
                    if (m.isMe) {
                        // The location thumbnail reuses the bitmap already drawn in the first item
                        // of the nested adapter, so no image is fetched again.
                        bitmap = ((m.adapter_chat_me.getAdapterItem(0) as
                                AdapterMessageChatSocialMe).binding.image.drawable as
                                BitmapDrawable).bitmap
                    } else {
                        bitmap = ((m.adapter_chat_you.getAdapterItem(0) as
                                AdapterMessageChatSocialYou).binding.image.drawable as
                                BitmapDrawable).bitmap
                    }
                    // Without a bitmap the thumbnail is hidden and the close button gets the
                    // transparent background used by the panels with no image.
                    if (bitmap != null) {
                        Util.loadImage(
                            this@DetailChatEscrowActivity, bitmap,
                            binding.imageReply, 1, "" + m.message_date
                        )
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
                    name_reply_params.setMargins(0, top_params, margin_end, 0)
                    description_reply_params.setMargins(
                        0,
                        top_params,
                        margin_end,
                        top_params
                    )
                    binding.nameReply.layoutParams = name_reply_params
                    binding.descriptionReply.layoutParams = description_reply_params
                    Util.loadImage(
                        this@DetailChatEscrowActivity, Constants.IMG_URL
                                + m.responseProduct?.photo?.url, binding.imageReply, 1,
                        "" + m.responseProduct?.photo?.updated_at
                    )
                }
                8 -> {
                    binding.descriptionReply.text = "Kios"
                    binding.iconReply.visibility = View.VISIBLE
                    binding.iconReply.setImageResource(R.drawable.ic_store2)
                    binding.imageReply.visibility = View.VISIBLE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_60)
                    name_reply_params.setMargins(0, top_params, margin_end, 0)
                    description_reply_params.setMargins(
                        0,
                        top_params,
                        margin_end,
                        top_params
                    )
                    binding.nameReply.layoutParams = name_reply_params
                    binding.descriptionReply.layoutParams = description_reply_params
                    Util.loadImage(
                        this@DetailChatEscrowActivity, Constants.IMG_URL
                                + m.store?.photo?.url, binding.imageReply, 1,
                        "" + m.store?.photo?.updated_at
                    )
                }
                10 -> {
                    // This label is set before the try, so if the nested item or its escrow_text
                    // is missing, the panel still reads "Negosiasi".
                    binding.descriptionReply.text = "Negosiasi"
                    try {
                        if (m.isMe == true) {
                            // Bold tags are stripped because the preview shows plain text, e.g.
                            // "Tawar <b>5000</b>" becomes "Tawar 5000".
                            binding.descriptionReply.text =
                                (m.adapter_chat_me.getAdapterItem(0) as
                                        AdapterMessageChatSocialMe).escrow_text!!.replace("<b>",
                                    "").replace("</b>", "")
                        } else {
                            binding.descriptionReply.text =
                                (m.adapter_chat_you.getAdapterItem(0) as
                                        AdapterMessageChatSocialYou).escrow_text!!.replace("<b>",
                                    "").replace("</b>", "")
                        }
                    } catch (e: Exception) {

                    }
                    binding.iconReply.visibility = View.GONE
                    binding.imageReply.visibility = View.GONE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_transparent)
                    name_reply_params.setMargins(0, top_params, start_params, 0)
                    description_reply_params.setMargins(0, top_params, start_params, top_params)
                    binding.nameReply.layoutParams = name_reply_params
                    binding.descriptionReply.layoutParams = description_reply_params
                }
                12 -> {
                    var description_reply: String? = m.message_text
                    // Tags are stripped only from non-empty text; null or empty text is shown as
                    // it is.
                    if (!Util.isTextEmpty(description_reply)) {
                        description_reply = m.message_text?.replace("<b>", "")
                        description_reply = description_reply?.replace("</b>", "")
                    }
                    binding.descriptionReply.text = description_reply
                    binding.iconReply.visibility = View.GONE
                    binding.imageReply.visibility = View.GONE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_transparent)
                    name_reply_params.setMargins(0, top_params, start_params, 0)
                    description_reply_params.setMargins(0, top_params, start_params, top_params)
                    binding.nameReply.layoutParams = name_reply_params
                    binding.descriptionReply.layoutParams = description_reply_params
                }
                13 -> {
                    var description_reply: String? = m.message_text
                    if (!Util.isTextEmpty(description_reply)) {
                        description_reply = m.message_text?.replace("<b>", "")
                        description_reply = description_reply?.replace("</b>", "")
                    }
                    binding.descriptionReply.text = description_reply
                    binding.iconReply.visibility = View.GONE
                    binding.imageReply.visibility = View.GONE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_transparent)
                    name_reply_params.setMargins(0, top_params, start_params, 0)
                    description_reply_params.setMargins(0, top_params, start_params, top_params)
                    binding.nameReply.layoutParams = name_reply_params
                    binding.descriptionReply.layoutParams = description_reply_params
                }
            }
            // The more-options state is cancelled only after the panel is filled, since
            // position_adapter was read above.
            cancelMoreOption()
        }
    }

    fun findAndScrollReply(position: Int) {
        try {
            // Posted to the list so it runs after the pending layout pass; findViewByPosition
            // returns null for a view that is not laid out yet.
            binding.revListDetailChat.post(Runnable {
                try {
                    isLoadingReply = true
                    val layoutManager = binding.revListDetailChat.layoutManager

                    //get item view by position
                    val revItemView = layoutManager!!.findViewByPosition(position)
                    // A missing item view throws here and the catch below ends the attempt without
                    // scrolling.
                    val itemTop = revItemView!!.top

                    //scroll to the top of the item
                    binding.nestedScrollView.scrollTo(0, itemTop)
                    //hide go to bottom button

                    binding.buttonGoBottom.visibility = View.GONE
                    (adapter.getAdapterItem(position) as AdapterMessageChatSocial)
                        .setColorTemporaryGeneral(true)

                    // Handler() binds to the current looper, which is the main thread here because
                    // this runs inside View.post.
                    val handler = Handler()
                    // The highlight lasts 1000 ms, after which it is cleared and isLoadingReply is
                    // reset.
                    handler.postDelayed({
                        try {
                            (adapter.getAdapterItem(position) as AdapterMessageChatSocial)
                                .setColorTemporaryGeneral(false)
                            isLoadingReply = false
                        } catch (e: Exception) {
                        }

                    }, 1000)
                } catch (e: Exception) {
                }
            })
        } catch (e: Exception) {
        }
    }

    fun downloadFile() {
        // file_name and format_file must be set before this call or the !! throws; a null url
        // becomes the text "null" through the string concatenation.
        downloadFileFromUrl("" + url, file_name!!, format_file!!)
    }
}
