/*
 * A FastAdapter item that shows one remote photo, loaded with rounded corners by
 * Util.loadRoundedImage from Constants.IMG_URL plus the photo path. bindView stores the binding
 * and then calls initConfig, initUI and setListener, where initConfig and setListener are empty.
 * With isSingleItem set, the photo is half the screen wide and 200dp tall. Otherwise it is a 200dp
 * square in a horizontal strip, and every item except the one flagged isFirst gets a 10dp left
 * margin.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterShowPhotoBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterShowPhoto(context: Context) : AbstractBindingItem<ItemAdapterShowPhotoBinding>(),
    InitializerUi {
    var context: Context = context
    var photo: String? = null
    var signature: String? = null
    var id: Long? = null
    var isFirst = false
    /**
     * Defaults to true, so the single-photo layout is used unless the caller clears this flag.
     */
    var isSingleItem = true

    lateinit var binding: ItemAdapterShowPhotoBinding

    override fun bindView(
        binding: ItemAdapterShowPhotoBinding,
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
    ): ItemAdapterShowPhotoBinding {
        return ItemAdapterShowPhotoBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_show_photo

    override fun initConfig() {

    }

    override fun initUI() {
        //GUI with Data
        if (isSingleItem) {
            val heightSquare = Util.convertDpToPx(200, context)
            // Half the display width in pixels, rounded down. The cast requires the context to be
            // a BaseActivity, and the !! throws if Util.getDisplay returns null.
            val width: Int = (Util.getDisplay(context as BaseActivity)?.widthPixels!! / 2.0).toInt()
            val lp = RelativeLayout.LayoutParams(width, heightSquare)
            binding.photo.layoutParams = lp

            val photoUrl = Constants.IMG_URL + photo
            Util.loadRoundedImage(context, photoUrl, binding.photo, 8, 1, "" + signature)
            binding.photo.requestLayout()
        } else {
            //Margin
            val sdp10 = Util.convertDpToPx(10, context)

            //Size
            val heightSquare = Util.convertDpToPx(200, context)
            val relativeLayout = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )

            // Square thumbnail: the width and height both use the same 200dp value.
            val lp = RelativeLayout.LayoutParams(heightSquare, heightSquare)
            binding.photo.layoutParams = lp

            // Only the first item sits flush at the start. Each later item is offset by 10dp so
            // the thumbnails do not touch.
            if (isFirst) {
                relativeLayout.setMargins(0, 0, 0, 0)
                binding.root.layoutParams = relativeLayout
            } else {
                relativeLayout.setMargins(sdp10, 0, 0, 0)
                binding.root.layoutParams = relativeLayout
            }

            // In this branch photo must be non-null, or the !! throws a NullPointerException.
            val s = Constants.IMG_URL + photo!!
            Util.loadRoundedImage(context, s, binding.photo, 8, 1, "" + signature)
        }
    }

    override fun setListener() {

    }
}
