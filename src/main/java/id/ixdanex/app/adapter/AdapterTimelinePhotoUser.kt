/*
 * Shows one user photo as a square tile in a three-column grid, as a FastAdapter binding item.
 * bindView saves the binding and runs initUI. initUI sizes the tile from the screen width and
 * loads the image from Constants.IMG_URL plus photo with rounded corners.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterTimelinePhotoUserBinding
import id.ixdanex.app.model.UserProfile.UserPhotoProfile
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterTimelinePhotoUser (context: Context) : AbstractBindingItem<ItemAdapterTimelinePhotoUserBinding>(), InitializerUi {

    var id: Long? = null
    var context: Context = context
    lateinit var binding: ItemAdapterTimelinePhotoUserBinding
    var title: String? = null
    var photo: String? = null
    var signature: String? = null
    var data: UserPhotoProfile? = null

    override fun bindView(binding: ItemAdapterTimelinePhotoUserBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterTimelinePhotoUserBinding {
        val binding = ItemAdapterTimelinePhotoUserBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun initConfig() {}

    override fun initUI() {
        val margin = Util.convertDpToPx(42, context)
        val display = Util.getDisplay(context as BaseActivity)!!
        // Divides the width left after a 42dp total margin into three columns: if 42dp comes to
        // 126px on a 1080px screen, (1080 - 126) / 3 = 318.0, so each tile is 318px.
        val imagesSize = (display.widthPixels - margin) / 3.0
        val photos = binding.photo
        val params = photos.layoutParams as LinearLayout.LayoutParams
        params.width = imagesSize.toInt()
        // The height copies the width, so every tile is square whatever the image's own
        // proportions.
        params.height = params.width
        val photo = Constants.IMG_URL + this.photo
        val radius = 8
        val margin_ = 1
        Util.loadRoundedImage(context, photo, photos, radius, margin_, "" + signature)
    }

    override fun setListener() {}

    override val type: Int get() {
        return R.id.item_adapter_timeline_photo_user
    }

}
