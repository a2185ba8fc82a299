/*
 * Binds one gallery grid cell: a square thumbnail loaded from a Uri, with a selected or unselected
 * overlay and a selection number. initUI sizes both the photo and the root view to a third of the
 * screen width, loads the image, and then switches the overlays according to isSelectPhoto.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.RelativeLayout
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterPhotoGalleryBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import android.view.LayoutInflater
import android.view.ViewGroup

class AdapterPhotoGallery(var context: Context) : AbstractBindingItem<ItemAdapterPhotoGalleryBinding>(),
    InitializerUi {

    lateinit var binding: ItemAdapterPhotoGalleryBinding

    var path: String? = null
    var id: Int? = null
    var extention: String? = null
    var uri: Uri? = null
    var isSelectPhoto: Boolean = false
    var count: Int? = null

    override fun bindView(binding: ItemAdapterPhotoGalleryBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ItemAdapterPhotoGalleryBinding =
        ItemAdapterPhotoGalleryBinding.inflate(inflater, parent, false)

    override val type: Int
        get() = R.id.item_adapter_photo_gallery

    override fun initConfig() {

    }

    override fun initUI() {
        // The context must be a BaseActivity because it is cast for Util.getDisplay. Any other
        // Context throws ClassCastException.
        val display = Util.getDisplay((context as BaseActivity))!!
        // On a 1080 px wide display this is 360.0, which rounds to 360 px for both width and
        // height and gives three square cells per row.
        val width: Double = display.widthPixels / 3.0

        val param = binding.photo.getLayoutParams() as RelativeLayout.LayoutParams
        param.width = Math.round(width).toInt()
        param.height = Math.round(width).toInt()
        binding.photo.setLayoutParams(param)

        val param2 = binding.root.getLayoutParams() as RelativeLayout.LayoutParams
        param2.width = Math.round(width).toInt()
        param2.height = Math.round(width).toInt()
        binding.root.setLayoutParams(param2)



        // uri must be set before binding, because a null uri throws at the !! assertion.
        Util.loadImage(context, uri!!, binding.photo, 1, "")

        if (isSelectPhoto) {
            binding.backgroundSelected.setVisibility(View.VISIBLE)
            binding.selected.setVisibility(View.VISIBLE)
            binding.notSelected.setVisibility(View.GONE)
        } else {
            binding.backgroundSelected.setVisibility(View.GONE)
            binding.selected.setVisibility(View.GONE)
            binding.notSelected.setVisibility(View.VISIBLE)
        }

        // The number is written even when the cell is unselected, but the selected view is GONE
        // then. A null count shows as the text "null".
        binding.selected.setText("${count}")
    }

    override fun setListener() {

    }
}
