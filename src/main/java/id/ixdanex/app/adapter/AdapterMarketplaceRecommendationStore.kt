/*
 * Builds one store card for a horizontal recommendation strip, sizing it from the screen width so
 * that about two and a half cards span the screen. The owner sets the public fields, then bindView
 * stores the binding and calls initUI, which sizes the views, fills the name and location, shows
 * or hides the review row, loads the photo or shows a placeholder, and shows the store type icon.
 * initUI ends by calling setListener. The context must be a BaseActivity, because initUI casts it
 * to one to read the display metrics.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterMarketplaceRecommendStoreBinding
import id.ixdanex.app.model.StoreBadge
import id.ixdanex.app.model.StoreType
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterMarketplaceRecommendationStore(var context: Context) :
    AbstractBindingItem<ItemAdapterMarketplaceRecommendStoreBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterMarketplaceRecommendStoreBinding
    /**
     * Passed with the photo URL to loadCircleImage; AdapterMarketplaceRecommendationStoreAll fills
     * it with the store's created_at.
     */
    var signature = ""

    var id: Long? = null
    var slug: String? = null
    var name: String? = null
    var location: String? = null
    var storeBadge: StoreBadge? = null
    var photo: String? = null
    var rating: Double? = null
    var sold: Long? = null
    var storeType: StoreType? = null

    override fun bindView(
        binding: ItemAdapterMarketplaceRecommendStoreBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        initConfig()
        initUI()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterMarketplaceRecommendStoreBinding {
        return ItemAdapterMarketplaceRecommendStoreBinding.inflate(inflater, parent, false)
    }

    override val type: Int get() {
        return R.id.item_adapter_marketplace_recommend_store
    }

    override fun initConfig() {

    }

    override fun initUI() {
        // Throws ClassCastException if context is not a BaseActivity, and throws
        // NullPointerException if getDisplay returns null.
        var displayMetrics: DisplayMetrics =
            Util.getDisplay(context as BaseActivity)!!

        val width = displayMetrics.widthPixels

        val margin = Util.convertDpToPx(8, context)
        val padding = Util.convertDpToPx(32, context)

        // Example: on a 1080 px wide screen where the 8 dp margin converts to 24 px and the 32 dp
        // padding to 96 px, the card is 1080 / 2.5 − 24 = 408 px wide, the photo is 312 px and the
        // icon is 78 px.
        var width_card = ((width.toDouble() / 2.5) - margin)
        val photo = (width_card - padding)

        val width_icon = (photo / 4)

        (binding.layoutCard.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // toInt truncates the fractional part, and the height follows the card's content.
            this.width = width_card.toInt()
            this.height = (ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        (binding.photo.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The photo and its placeholder layout get the same square size, so switching between
            // them keeps the card's layout steady.
            this.width = photo.toInt()
            this.height = photo.toInt()
        }

        (binding.layoutPhotoStore.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.width = photo.toInt()
            this.height = photo.toInt()
        }

        (binding.iconType.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.width = width_icon.toInt()
            // The height copies the width that was just set, so the icon is square at a quarter of
            // the photo's size.
            this.height = this.width
        }

        binding.name.text = name
        binding.location.text = location

        // The review row is hidden only when rating is 0.0 and sold is exactly 0. In every other
        // case it is shown, with a missing rating drawn as 0.
        if (rating == 0.0 && sold != null && sold == 0L) {
            binding.layoutReview.visibility = View.GONE
        } else {
            binding.layoutReview.visibility = View.VISIBLE
            binding.ratingBar.rating = (rating ?: 0.0).toFloat()
            binding.textCountSell.text = "(" + sold + ")"
        }

        // A non-null photo path shows the circular image. Otherwise only the placeholder layout is
        // shown.
        if (this.photo != null) {
            binding.layoutPhotoStore.visibility = View.GONE
            binding.photo.visibility = View.VISIBLE

            // photo holds a path relative to IMG_URL.
            val url = Constants.IMG_URL + this.photo
            Util.loadCircleImage(context, url, binding.photo, signature)
        } else {
            binding.layoutPhotoStore.visibility = View.VISIBLE
            binding.photo.visibility = View.GONE
        }

        // When storeType is null, iconType is hidden.
        if (storeType != null) {
            // A store type without an image also hides the icon.
            if (storeType!!.image != null) {
                binding.iconType.visibility = View.VISIBLE

                val type = Constants.IMG_URL + storeType!!.image
                Util.loadCircleImage(context, type, binding.iconType, "")
            } else {
                binding.iconType.visibility = View.GONE
            }
        } else {
            binding.iconType.visibility = View.GONE
        }

        // Here setListener is called at the end of initUI rather than from bindView.
        setListener()
    }

    override fun setListener() {

    }
}
