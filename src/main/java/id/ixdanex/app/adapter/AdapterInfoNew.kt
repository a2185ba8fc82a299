/*
 * Shows a card item for a horizontal list, with a title, an HTML description and a photo, sized
 * from width_adapter. As in the other items, bindView stores the binding and then runs initConfig,
 * initUI and setListener, so initUI can reach the views. initUI sets the card width and adds side
 * margins to the last card. It then downloads the image as a bitmap and passes its URL to
 * Util.loadRoundedImage for display.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterInfoNewBinding
import id.ixdanex.app.model.investment.InvestmentInfo
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterInfoNew(var context: Context) : AbstractBindingItem<ItemAdapterInfoNewBinding>(),
    InitializerUi {
    lateinit var binding: ItemAdapterInfoNewBinding
    var id: Long? = null
    var width_adapter: Int? = null

    var signature: String? = null
    var title: String? = null
    var description: String? = null
    var url: String? = null
    var data: InvestmentInfo? = null
    var isFirst = false
    /**
     * When true, the card gets equal left and right margins in initUI. It defaults to false.
     */
    var isLast = false

    override fun bindView(binding: ItemAdapterInfoNewBinding, payloads: List<Any>) {
        this.binding = binding

        // init UI
        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterInfoNewBinding {
        val binding = ItemAdapterInfoNewBinding.inflate(inflater, parent, false)
        return binding
    }

    override val type: Int get() {
        return R.id.item_adapter_info_new
    }

    override fun initUI() {
        binding.title.setText(title)
        // Prefixing "" makes a null description render as the text "null" rather than fail.
        binding.description.setText(Util.loadHtmlView("" + description, binding.description))

        var params = binding.card.layoutParams as LinearLayout.LayoutParams
        // The card width is two thirds of width_adapter, so 900 px gives 600. When width_adapter
        // is null, the layout's own width stays.
        if (width_adapter != null) params.width = (width_adapter!! / 1.5).toInt()
        // The margin is given in dp and converted first, because setMargins takes pixels.
        val margin = Util.convertDpToPx(15, context)
        if (isLast) params.setMargins(margin, 0, margin, 0)

        Glide.with(context)
            .asBitmap()
            .load(Constants.IMG_URL + url)
            .signature(ObjectKey("" + signature))
            .into(
                object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        var resource_witdh = resource.width
                        var resource_height = resource.height
                        // Falls back to the bitmap's own width when width_adapter is null, so
                        // unlike the plain info item this cannot throw on a missing width.
                        val newHeight: Int = ((resource_height.toDouble() / resource_witdh) * (width_adapter ?: resource_witdh)).toInt()

                        var params = binding.photo.layoutParams

                        Util.loadRoundedImage(
                            context,
                            Constants.IMG_URL + url,
                            binding.photo,
                            10,
                            1,
                            "" + signature
                        )
                    }
                })
    }

    override fun setListener() {
    }
}
