/*
 * Shows a list item with a title and a photo whose height follows the image's aspect ratio at a
 * set width. FastAdapter calls createBinding to inflate the layout and bindView to fill it.
 * bindView stores the binding and then runs initConfig, initUI and setListener in that order, so
 * initUI can use the stored binding. initUI first downloads the image as a bitmap only to measure
 * it and set the photo height. It then passes the same URL to Util.loadRoundedImage to draw it.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterInfoBinding
import id.ixdanex.app.model.investment.InvestmentInfo
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterInfo(var context: Context) : AbstractBindingItem<ItemAdapterInfoBinding>(),
    InitializerUi {
    lateinit var binding: ItemAdapterInfoBinding
    var id: Long? = null
    /**
     * Target photo width in pixels. It must be set before binding, because the height calculation
     * reads it with !! and throws when it is null.
     */
    var width_adapter: Int? = null

    var signature: String? = null
    var title: String? = null
    var description: String? = null
    var url: String? = null
    var data: InvestmentInfo? = null

    override fun bindView(binding: ItemAdapterInfoBinding, payloads: List<Any>) {
        this.binding = binding

        // init UI
        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterInfoBinding {
        val binding = ItemAdapterInfoBinding.inflate(inflater, parent, false)

        return binding
    }

    override val type: Int get() {
        return R.id.item_adapter_info
    }

    override fun initUI() {
        binding.title.setText(title)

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
                        // Scales the height to the set width and keeps the ratio. For example, an
                        // 800x400 bitmap with width_adapter 1080 gives 400/800*1080 = 540.
                        val newHeight: Int = ((resource_height.toDouble() / resource_witdh) * width_adapter!!).toInt()

                        binding.photo.layoutParams.height = newHeight

                        Util.loadRoundedImage(
                            context,
                            Constants.IMG_URL + url,
                            binding.photo,
                            10,
                            2,
                            "" + signature
                        )
                    }
                })
    }

    override fun setListener() {
    }
}
