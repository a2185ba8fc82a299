/*
 * Binds one square review-photo thumbnail sized from the screen width, with a "+count" overlay on
 * the item flagged as last. initUI computes one size and applies it to the layout, photo and frame
 * views. It then loads the image from a full URL or from a path joined to Constants.IMG_URL.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterPhotoReviewBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterPhotoReview(var context: Context) : AbstractBindingItem<ItemAdapterPhotoReviewBinding>(),
    InitializerUi {

    lateinit var binding: ItemAdapterPhotoReviewBinding

    var id: Long? = null
    var photo: String? = null
    var signature: String? = null
    var count: Int? = null
    var isLast: Boolean = false
    /**
     * Number of thumbnails that share the screen width in the size calculation. It is 4 unless the
     * caller changes it before binding.
     */
    var divide = 4

    override fun bindView(binding: ItemAdapterPhotoReviewBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ItemAdapterPhotoReviewBinding =
        ItemAdapterPhotoReviewBinding.inflate(inflater, parent, false)

    override val type: Int
        get() = R.id.item_adapter_photo_review

    override fun initConfig() {

    }

    override fun initUI() {
        val marginTop = Util.convertDpToPx(20, context)
        val marginBetween = Util.convertDpToPx(40, context)
        val display = Util.getDisplay((context as BaseActivity))!!
        // With a 1080 px display and divide 4 this is 270 minus marginTop. If 20 dp converts to 60
        // px, each side is 210 px.
        val size: Double = (display.widthPixels.toDouble() / divide.toDouble()) - marginTop

        val param = binding.layoutPhoto.getLayoutParams() as LinearLayout.LayoutParams
        param.width = size.toInt()
        param.height = size.toInt()

        val param2 = binding.photo.getLayoutParams() as FrameLayout.LayoutParams
        param2.width = size.toInt()
        param2.height = size.toInt()

        val param3 = binding.frame.getLayoutParams() as FrameLayout.LayoutParams
        param3.width = size.toInt()
        param3.height = size.toInt()

        photo?.let {
            var photoUrl = it
            // A value containing "http" anywhere is used as it is. Any other value is treated as a
            // path and prefixed with Constants.IMG_URL.
            if (!photoUrl.contains("http"))
                photoUrl = "${Constants.IMG_URL}${it}"

            // Both branches assert that signature is non-null, so a null signature throws even
            // when photo is null. A null photo loads with an empty URL.
            Util.loadRoundedImageWithScale(
                context,
                "${photoUrl}",
                binding.photo,
                8,
                1,
                signature!!,
                false,
                size.toInt()
            )
        } ?: Util.loadRoundedImageWithScale(
            context,
            "",
            binding.photo,
            8,
            1,
            signature!!,
            false,
            size.toInt()
        )

        // Only the item flagged isLast shows the frame that holds the count text.
        if (isLast) {
            binding.frame.setVisibility(View.VISIBLE)
        } else {
            binding.frame.setVisibility(View.GONE)
        }

        // A null count leaves the count view with whatever text it already has.
        count?.let {
            binding.count.setText("+${it}")
        }
    }

    override fun setListener() {

    }
}
