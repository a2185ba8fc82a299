/*
 * Renders one review row in a FastAdapter list: the author's name with a relative time, an avatar,
 * a star rating, optional review text and a horizontal strip of up to four review photos. bindView
 * stores the binding and then runs initConfig, initUI and setListener in that order. initUI fills
 * the photo adapter that initConfig creates, and setListener attaches its click handler to that
 * same adapter. Callers set the public fields before the item is bound; created_at and rating must
 * be non-null, or the `!!` assertions throw.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterReviewProductBinding
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewImagesActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import java.io.Serializable

class AdapterReviewProduct(var context: Context)
    : AbstractBindingItem<ItemAdapterReviewProductBinding>(), InitializerUi {

    override val type: Int
        get() = R.id.item_adapter_review_product

    lateinit var binding: ItemAdapterReviewProductBinding

    /**
     * A new adapter is created on every bind, so the strip never keeps photo items from an earlier
     * bind.
     */
    lateinit var adapter_photo: ItemAdapter<AdapterPhotoReview>
    lateinit var fastAdapterPhoto: FastAdapter<*>

    var id: Long? = null
    /**
     * Set by the caller on the final row of the list, where it hides the separator.
     */
    var isLast = false

    var username: String? = null
    var created_at: String? = null
    var description: String? = null
    var rating: Float? = null
    var user_photo: String? = null

    /**
     * Holds relative paths or absolute URLs. Only the first four appear in the strip, but the
     * preview gets all of them.
     */
    var arr_photo = ArrayList<String>()

    override fun bindView(binding: ItemAdapterReviewProductBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterReviewProductBinding {
        return ItemAdapterReviewProductBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
        adapter_photo = ItemAdapter()
        fastAdapterPhoto = FastAdapter.with(adapter_photo)
    }

    override fun initUI() {
        val time = Util.getRelativeTime(created_at!!)

        binding.username.text = Util.loadHtmlView(
                "<span style = 'color: ${context.resources.getColor(R.color.grey_darker)}'>${username}</span> ${context.getString(R.string.character_bullet)} $time",
                binding.username
        )

        if (user_photo != null) {
            var photo = user_photo

            // A path without "http" is treated as relative and gets Constants.IMG_URL as its
            // prefix.
            if (!user_photo!!.contains("http"))
                photo = Constants.IMG_URL + user_photo

            Util.loadCircleImage(context, photo!!, binding.userPhoto, created_at!!)
        } else Util.loadCircleImage(context, "", binding.userPhoto, created_at!!)

        binding.ratingBar.rating = rating!!

        // The view is hidden first because bound views are reused, so a row without text must not
        // keep an earlier row's visibility.
        binding.description.visibility = View.GONE

        if (description != null && description != "") {
            binding.description.visibility = View.VISIBLE
            binding.description.text = description!!
        }

        if (arr_photo.size != 0) {
            binding.revListImage.visibility = View.VISIBLE
            binding.revListImage.layoutManager = LinearLayoutManager(
                    context, LinearLayoutManager.HORIZONTAL, false)
            binding.revListImage.adapter = fastAdapterPhoto
            binding.revListImage.isNestedScrollingEnabled = false

            // x counts the items added, and URLs after the fourth are skipped. For example, 6 URLs
            // give 4 items, and the fourth has isLast set with count 2 (6 − 4). With exactly 4
            // URLs, the fourth is marked isLast but count keeps its default. With 3 or fewer, no
            // item is marked isLast.
            var x = 0
            for (url in arr_photo) {
                if (x < 4) {
                    val adapter = AdapterPhotoReview(context)
                    // The photo adapter starts empty on each bind, so the ids come out as 1, 2, 3
                    // and 4.
                    adapter.id = (this.adapter_photo.adapterItemCount + 1).toLong()
                    adapter.photo = url
                    adapter.signature = created_at

                    if (x == 3) {
                        adapter.isLast = true

                        if (arr_photo.size > 4)
                            adapter.count = arr_photo.size - 4
                    }

                    this.adapter_photo.add(adapter)

                    x++
                }
            }
        } else binding.revListImage.visibility = View.GONE

        if (isLast) binding.separator.visibility = View.GONE
        else binding.separator.visibility = View.VISIBLE
    }

    /**
     * position is the tapped item's index in the strip. It matches the photo's index in arr_photo,
     * because the strip holds the first four photos in order. The handler returns false.
     */
    override fun setListener() {
        (fastAdapterPhoto as FastAdapter<AdapterPhotoReview>).onClickListener = { _, _, _, position ->
            var arr_image = ArrayList<String>()
            for (url in arr_photo) {
                var image_url = url
                if (!url.contains("http"))
                    image_url = Constants.IMG_URL + url

                // Every ".webp" in the URL is removed, so the preview receives the URL without
                // that text.
                if (image_url.contains(".webp")) {
                    image_url = image_url.replace(".webp", "")
                }

                arr_image.add(image_url)
            }

            if (arr_image.size > 0) {
                val intent = Intent(context, PreviewImagesActivity::class.java)

                // ArrayList is Serializable, so the cast succeeds and the whole list is passed as
                // the extra.
                intent.putExtra("image_array", arr_image as? Serializable)
                intent.putExtra("index", position)

                context.startActivity(intent)
            }

            false
        }
    }
}
