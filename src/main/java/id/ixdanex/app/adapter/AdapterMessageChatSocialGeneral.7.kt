package id.ixdanex.app.adapter

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterMessageChatSocialGeneralBinding
import id.ixdanex.app.databinding.ItemAdapterMessageChatSocialYouRevBinding
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util
import kotlin.jvm.internal.Ref
import org.sufficientlysecure.htmltextview.OnClickATagListener

/**
 * List item for one social chat message, showing either the sent layout (layoutMe) or the received
 * layout (layoutYou). Setters called before context is assigned throw, and most methods swallow
 * that.
 */
class AdapterMessageChatSocialGeneral : AbstractBindingItem<ItemAdapterMessageChatSocialGeneralBinding>(), InitializerUi {

    private lateinit var context: Context
    private var adapterCallbackInterface: AdapterCallbackInterface? = null

    var creator_user_id: Long? = null
    private var message_status_id: Int? = null
    var url_metatag: String? = null
    var image_metatag: String? = null
    var title_metatag: String? = null
    var desc_metatag: String? = null
    var counter_like: Long? = null
    var counter_dislike: Long? = null

    private var isMe = false
    private var isBuyer = false
    private var isVisibleButtonMore = false
    private var isColorTemporary = false
    private var isLongClick = false

    private var linkMeta: String? = null

    // Fills the link preview of a received message, or hides it when no title was found.
    private fun applyMetatagYou(
        title: Ref.ObjectRef<String?>,
        general: AdapterMessageChatSocialGeneral,
        desc: Ref.ObjectRef<String?>,
        image: Ref.ObjectRef<String?>,
        link: String,
        binding: Ref.ObjectRef<ItemAdapterMessageChatSocialYouRevBinding>,
        url: Ref.ObjectRef<String?>
    ) {
        // Any failure while filling the preview falls through to hiding it, so a half-filled
        // preview is never left visible by an exception.
        try {
            if (!Util.isTextEmpty(title.element)) {
                general.title_metatag = title.element
                general.desc_metatag = desc.element
                general.image_metatag = "" + image.element
                general.url_metatag = "" + link

                binding.element.layoutMetadata.visibility = View.VISIBLE
                Util.loadRoundedImage(general.context, "" + image.element, binding.element.photoMeta, 4, 1, "" + image.element)
                binding.element.titleMeta.text = title.element
                binding.element.descMeta.text = desc.element
                general.linkMeta = link

                // A non-null url wins over link. Either one is passed through checkSensored with
                // the creator id, and that result replaces the url_metatag set above.
                url.element?.also {
                    val finalUrl = SensorChatSocialUtil.checkSensored(it, general.creator_user_id)
                    binding.element.linkMeta.text = finalUrl
                    general.url_metatag = finalUrl
                } ?: kotlin.run {
                    val finalUrl = SensorChatSocialUtil.checkSensored(link, general.creator_user_id)
                    binding.element.linkMeta.text = finalUrl
                    general.url_metatag = finalUrl
                }

            } else {
                try {
                    // Hiding is posted to the main looper so the view change runs on the UI thread
                    // even if the caller is not on it.
                    Handler(Looper.getMainLooper()).post {
                        binding.element.layoutMetadata.visibility = View.GONE
                    }
                } catch (e: Exception) {

                }
            }

        } catch (e: Exception) {
            try {
                Handler(Looper.getMainLooper()).post {
                    binding.element.layoutMetadata.visibility = View.GONE
                }
            } catch (e: Exception) {

            }
        }
    }

    private fun hideYouMetadata(binding: Ref.ObjectRef<ItemAdapterMessageChatSocialYouRevBinding>) {
        binding.element.layoutMetadata.visibility = View.GONE
    }

    fun setColorTemporaryGeneral(status: Boolean) {
        // If context is not yet assigned, the lateinit access throws here and the whole call
        // becomes a no-op.
        try {
            isColorTemporary = status

            if (status) {
                // Highlight fades in over 200 ms but fades back out over 500 ms below. The end
                // colors match setLongClickGeneral, so both paths leave the same resting
                // background.
                val startColor: Int = context.resources.getColor(R.color.grey_marketplace)
                val endColor: Int = context.resources.getColor(R.color.colorPrimaryTransparent4)

                val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
                colorAnimation.duration = 200 // milliseconds

                colorAnimation.addUpdateListener { animator ->
                    try {
                        binding.root.setBackgroundColor(animator.animatedValue as Int)
                    } catch (e: Exception) {}
                }

                colorAnimation.start()
            } else {
                val startColor: Int = context.resources.getColor(R.color.colorPrimaryTransparent4)
                val endColor: Int = context.resources.getColor(R.color.grey_marketplace)

                val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
                colorAnimation.duration = 500 // milliseconds

                colorAnimation.addUpdateListener { animator ->
                    try {
                        binding.root.setBackgroundColor(animator.animatedValue as Int)
                    } catch (e: Exception) {}
                }

                colorAnimation.start()
            }
        } catch (e: Exception) { }
    }

    fun setDeletedMessageGeneral() {
        // This is the status value marking a message as deleted.
        message_status_id = 3

        // Only the side that matches isMe is reset. Every content block is hidden so only the
        // italic notice and the deleted icon remain.
        if (isMe) {
            binding.layoutMe.nonTransactionLayout.visibility = View.VISIBLE
            binding.layoutMe.layoutFile.visibility = View.GONE
            binding.layoutMe.image.visibility = View.GONE
            binding.layoutMe.layoutReply.visibility = View.GONE
            binding.layoutMe.transactionLayout.visibility = View.GONE
            binding.layoutMe.storeLayout.visibility = View.GONE
            binding.layoutMe.iconDeleted.visibility = View.VISIBLE
            binding.layoutMe.message.visibility = View.VISIBLE
            binding.layoutMe.message.text = "Kamu telah menghapus pesan ini"
            binding.layoutMe.message.setTypeface(binding.layoutMe.message.typeface, Typeface.ITALIC)
            // Read and send ticks are cleared for own messages only. Received messages never show
            // them.
            binding.layoutMe.checkRead.visibility = View.GONE
            binding.layoutMe.checkSend.visibility = View.GONE

        } else {
            binding.layoutYou.nonTransactionLayout.visibility = View.VISIBLE
            binding.layoutYou.layoutFile.visibility = View.GONE
            binding.layoutYou.image.visibility = View.GONE
            binding.layoutYou.layoutReply.visibility = View.GONE
            binding.layoutYou.transactionLayout.visibility = View.GONE
            binding.layoutYou.storeLayout.visibility = View.GONE
            binding.layoutYou.iconDeleted.visibility = View.VISIBLE
            binding.layoutYou.message.visibility = View.VISIBLE
            binding.layoutYou.message.text = "Pesan ini telah dihapus"
            binding.layoutYou.message.setTypeface(binding.layoutYou.message.typeface, Typeface.ITALIC)
        }
    }

    /**
     * Applies the same two colors as setColorTemporaryGeneral, but at once with no animation.
     */
    fun setLongClickGeneral(status: Boolean) {
        this.isLongClick = status
        if (status) {
            binding.root.setBackgroundColor(context.resources.getColor(R.color.colorPrimaryTransparent4))
        } else {
            binding.root.setBackgroundColor(context.resources.getColor(R.color.grey_marketplace))
        }
    }

    fun setListenerMe() {
        binding.layoutMe.message.setOnClickATagListener { widget, spannedText, href ->
            try {
                if (href != null) {
                    // The prefix is stripped before the contains check. For example,
                    // "user_ixdanex:budi" opens the profile with username "budi", while hrefs
                    // without the marker open nothing.
                    val username = href.replace("user_ixdanex:", "")
                    if (href.contains("user_ixdanex")) {
                        val intent = Intent(context, DetailUserActivity::class.java)
                        intent.putExtra("username", username)
                        context.startActivity(intent)
                        // The analytics event is sent only in production builds, with an empty
                        // bundle.
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            Util.sendDataToFirebase(context, bundle, "groupchat_mentionClick")
                        }
                    }
                }
            } catch (e: Exception) {

            }
            // The listener returns true for every href, whether or not a profile was opened.
            true
        }
    }

    fun setListenerYou() {
        binding.layoutYou.message.setOnClickATagListener { widget, spannedText, href ->
            try {
                if (href != null) {
                    val username = href.replace("user_ixdanex:", "")
                    if (href.contains("user_ixdanex")) {
                        val intent = Intent(context, DetailUserActivity::class.java)
                        intent.putExtra("username", username)
                        context.startActivity(intent)

                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            Util.sendDataToFirebase(context, bundle, "groupchat_mentionClick")
                        }
                    }
                }
            } catch (e: Exception) {

            }
            true
        }

        binding.layoutYou.buttonAccept.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (adapterCallbackInterface != null) {
                    // The payload is the negotiation id and the buyer flag joined by a colon, for
                    // example "15:true". When no callback is registered, the tap does nothing.
                    adapterCallbackInterface!!.onMethodCallback("accept_escrow", id, "${escrow_negotiation_id}:${isBuyer()}")
                }
            }
        })

        binding.layoutYou.buttonReject.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (adapterCallbackInterface != null) {
                    // Reject sends only the negotiation id, with no buyer flag.
                    adapterCallbackInterface!!.onMethodCallback("reject_escrow", id, "${escrow_negotiation_id}")
                }
            }
        })
    }

    /**
     * Listeners are attached through setListenerMe and setListenerYou instead.
     */
    override fun setListener() { }

    fun setStatsCounter(
        like: Long? = null,
        dislike: Long? = null
    ) {
        try {
            // Nothing changes unless the more button is visible and both counts are given. Stored
            // counters are left untouched otherwise.
            if (isVisibleButtonMore && like != null && dislike != null) {
                this.counter_like = like
                this.counter_dislike = dislike

                // When both counts are zero, the counter rows keep whatever visibility they
                // already had. They are not hidden here.
                if (!(like == 0L && dislike == 0L)) {
                    binding.layoutYou.layoutStatsCounter.visibility = View.VISIBLE
                    binding.layoutYou.layoutStatsCounterStore.visibility = View.VISIBLE
                    binding.layoutYou.layoutStatsCounterProduct.visibility = View.VISIBLE
                    binding.layoutYou.layoutStatsCounterEscrow.visibility = View.VISIBLE

                    // The same value is written to the plain, store, product and escrow variants.
                    // A negative count leaves the old text in place while the row stays visible.
                    if (counter_like!! > -1) {
                        binding.layoutYou.counterLike.text = Util.amountAdapterBig(counter_like.toString())
                        binding.layoutYou.counterLikeStore.text = Util.amountAdapterBig(counter_like.toString())
                        binding.layoutYou.counterLikeProduct.text = Util.amountAdapterBig(counter_like.toString())
                        binding.layoutYou.counterLikeEscrow.text = Util.amountAdapterBig(counter_like.toString())
                    }

                    if (counter_dislike!! > -1) {
                        binding.layoutYou.counterDislike.text = Util.amountAdapterBig(counter_dislike.toString())
                        binding.layoutYou.counterDislikeStore.text = Util.amountAdapterBig(counter_dislike.toString())
                        binding.layoutYou.counterDislikeProduct.text = Util.amountAdapterBig(counter_dislike.toString())
                        binding.layoutYou.counterDislikeEscrow.text = Util.amountAdapterBig(counter_dislike.toString())
                    }
                }

            }
        } catch (e: Exception) {

        }
    }

    override val type: Int get() {
        // The layout item id serves as the view type, so all items of this class share one view
        // type.
        return R.id.item_adapter_message_chat_social_general
    }

}
