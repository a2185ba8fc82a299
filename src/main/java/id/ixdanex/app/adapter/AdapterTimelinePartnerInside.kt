/*
 * Draws one compact partner card whose size is derived from the screen width, then fills in the
 * name, a circular profile photo and a cover image. bindView stores the binding and runs initUI,
 * which sizes the card, photo and cover from one computed width and then loads the images through
 * Util. For that reason photo, cover_photo, name and the signatures must be set before the item is
 * bound. initConfig and setListener do nothing.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterTimelinePartnerInsideBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterTimelinePartnerInside : AbstractBindingItem<ItemAdapterTimelinePartnerInsideBinding>, InitializerUi {
    lateinit var context: Context
    lateinit var binding: ItemAdapterTimelinePartnerInsideBinding
    var id: Long? = null
    var photo: String? = null
    var cover_photo: String? = null
    var name: String? = null
    var username: String? = null
    /**
     * Both signatures are passed to the image loaders as strings; a null value reaches them as
     * "null".
     */
    var signature_photo: String? = null
    var signature_cover: String? = null

    constructor(context: Context) {
        this.context = context
    }

    override val type: Int get() {
        return R.id.item_adapter_timeline_partner_inside
    }

    override fun bindView(
        binding: ItemAdapterTimelinePartnerInsideBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterTimelinePartnerInsideBinding {
        return ItemAdapterTimelinePartnerInsideBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
    }

    override fun initUI() {
        // Three cards share the screen width minus a 55dp margin. For example, a 1080px screen at
        // 3x density gives (1080 - 165) / 3 = 305px per card.
        val sideMargin = Util.convertDpToPx(55, context)
        // context must be a BaseActivity and getDisplay must return non-null, or this line throws.
        val display = Util.getDisplay(context as BaseActivity)
        val screen_width = display!!.widthPixels.toDouble()
        val card_size = (screen_width - sideMargin) / 3
        val photo_height = Util.convertDpToPx(40, context)

        val layoutParams = binding.card.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = card_size.toInt()
        // Height is the card width plus 40dp for the photo band: 305 + 120 = 425px in the example
        // above.
        layoutParams.height = layoutParams.width + photo_height
        binding.card.requestLayout()

        val photoParams = binding.layoutPhoto.layoutParams as RelativeLayout.LayoutParams
        // The photo is half the card width and starts a quarter of the width from the top. With a
        // 305px card that is 152px wide and 76px down, because toInt truncates.
        val photoSize = (card_size / 2).toInt()
        photoParams.width = photoSize
        photoParams.height = photoSize
        photoParams.setMargins(0, (card_size / 4).toInt(), 0, 0)
        binding.layoutPhoto.layoutParams = photoParams

        val coverParams = binding.photoCover.layoutParams as RelativeLayout.LayoutParams
        // The cover height matches the photo size, which is 152px in the example.
        coverParams.height = photoSize

        binding.fullname.text = Util.checkSensorName(name)

        // photo must be non-null, or the !! throws; its path is appended to Constants.IMG_URL.
        val url = Constants.IMG_URL + photo!!
        Util.loadCircleImage(context, url, binding.photo,"" + signature_photo)

        // When Util.isTextEmpty reports no cover_photo, a placeholder drawable is loaded with the
        // same corner settings, so the card still shows a cover.
        if (!Util.isTextEmpty(cover_photo)) {
            val cover_url = Constants.IMG_URL + cover_photo!!
            Util.loadTopRoundedImage(context, cover_url, binding.photoCover, 10, 1,"" + signature_cover)
        } else {
            Util.loadTopRoundedImage(context,R.drawable.placeholder_bg_cover, binding.photoCover, 10, 1,"" + signature_cover)
        }
    }

    override fun setListener() {
    }
}
