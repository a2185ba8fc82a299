/*
 * A small FastAdapter item that shows one partner's round photo in a row of circles, sized so that
 * eight fit across the screen after a fixed spacing. bindView stores the binding and calls the
 * three setup methods. Only initUI does any work: it sets the photo and the overlay to the same
 * square size, loads the image, and shows the overlay only on the item flagged as last.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterTimelinePartnerCircleBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterTimelinePartnerCircle(context: Context) : AbstractBindingItem<ItemAdapterTimelinePartnerCircleBinding>(), InitializerUi {
    /**
     * Set in bindView before initUI reads it.
     */
    lateinit var binding: ItemAdapterTimelinePartnerCircleBinding

    var context: Context
    var id: Long? = null
    var photo: String? = null
    var signature: String? = null
    var isLast: Boolean = false

    init {
        this.context = context
    }

    override val type: Int
        get() = R.id.item_adapter_timeline_partner_circle

    override fun bindView(binding: ItemAdapterTimelinePartnerCircleBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterTimelinePartnerCircleBinding {
        return ItemAdapterTimelinePartnerCircleBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {

    }

    override fun initUI() {
        val spaceBetween = Util.convertDpToPx(120, context)
        val displayMetrics = Util.getDisplay(context as BaseActivity)

        val screnSizeWidth: Int = displayMetrics?.widthPixels!!
        // Integer division truncates, and the Double round trip changes nothing. For example, a
        // 1080 px screen with 360 px of spacing gives (1080-360)/8 = 90 px squares.
        val imgWidth = ((screnSizeWidth - spaceBetween) / 8).toDouble().toInt()

        var lpPhoto = binding.photo.layoutParams as RelativeLayout.LayoutParams
        lpPhoto.width = imgWidth
        lpPhoto.height = imgWidth

        // Given the same size as the photo so the overlay covers it exactly.
        var lpCoverTransparent = binding.coverTransparent.layoutParams as RelativeLayout.LayoutParams
        lpCoverTransparent.width = imgWidth
        lpCoverTransparent.height = imgWidth

        val urlProfile: String = Constants.IMG_URL + photo
        // A null photo or signature becomes the text "null" through string concatenation.
        Util.loadCircleImage(context, urlProfile, binding.photo, "" + signature)

        if (isLast) {
            binding.coverTransparent.isVisible = true
        } else {
            // Gone is set explicitly so a recycled view that was last does not keep its overlay.
            binding.coverTransparent.isGone = true
        }
    }

    override fun setListener() {

    }

}
