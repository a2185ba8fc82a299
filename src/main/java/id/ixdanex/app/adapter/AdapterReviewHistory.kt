/*
 * A FastAdapter list item that shows one past product review: product name and image, rating,
 * relative date, review text, and up to four review photos in a nested horizontal list. The host
 * sets the public fields before the item is bound. bindView stores the binding and calls
 * initConfig, which builds a new inner photo adapter, fills the views through initUI and then
 * installs the photo click listener. Tapping a photo opens PreviewImagesActivity with the URLs of
 * every photo in the inner list. unbindView hides the optional sections again, because initUI only
 * turns sections on.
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
import id.ixdanex.app.databinding.ItemAdapterReviewHistoryBinding
import id.ixdanex.app.model.review.ResponseReviewResult
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewImagesActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

open class AdapterReviewHistory(
    var context: Context
) : AbstractBindingItem<ItemAdapterReviewHistoryBinding>(),
    InitializerUi {

    var id: Long? = null
    var idTransaction: Long? = null
    var photo_product: String? = null
    var name_product: String? = null
    var rating: Float? = null
    var created_at: String? = null
    var data: ResponseReviewResult? = null
    var review_text: String? = null
    var arr_photo: ArrayList<String> = ArrayList<String>()

    /**
     * Assigned in bindView, and read by initUI and setListener, so those two can only run after a
     * bind.
     */
    lateinit var binding: ItemAdapterReviewHistoryBinding
    lateinit var fastAdapterPhoto: FastAdapter<*>
    lateinit var adapter_photo: ItemAdapter<AdapterPhotoReview>

    /**
     * FastAdapter uses this value as the view type for items of this class.
     */
    override val type: Int
        get() = R.id.item_adapter_review_history

    override fun bindView(
        binding: ItemAdapterReviewHistoryBinding,
        payloads: List<Any>
    ) {
        // Must be stored before initConfig, because initUI reads this field rather than the
        // parameter.
        this.binding = binding

        initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterReviewHistoryBinding {
        return ItemAdapterReviewHistoryBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    /**
     * Recycled views start with every optional section hidden, and the next bind shows only the
     * sections that apply.
     */
    override fun unbindView(binding: ItemAdapterReviewHistoryBinding) {
        super.unbindView(binding)

        binding.name.text = ""
        binding.ratingBar.rating = 0.0f
        binding.productPhoto.visibility = View.GONE
        binding.revListImage.visibility = View.GONE
        binding.reviewText.visibility = View.GONE
        binding.noReviewtext.visibility = View.GONE
    }


    override fun initConfig() {
        // A new inner adapter on each bind, so photos from an earlier bind are not added to this
        // one.
        adapter_photo = ItemAdapter()
        fastAdapterPhoto = FastAdapter.with(adapter_photo)
        initUI()
    }

    override fun initUI() {
        binding.productPhoto.visibility = View.VISIBLE
        binding.name.text = name_product!!
        val widWindow = binding.productPhoto.width
        if (photo_product != null) {
            var url = photo_product!!
            // A path without "http" gets the image base URL prefix. For example, "a.jpg" becomes
            // Constants.IMG_URL + "a.jpg".
            if (!url.contains("http")) {
                url = Constants.IMG_URL + photo_product
            }
            Util.loadRoundedImageWithScale(context, url, binding.productPhoto, 8, 1, created_at!!, false, widWindow)
        } else {
            Util.loadRoundedImageWithScale(context, "", binding.productPhoto, 8, 1, created_at!!, false, widWindow)
        }

        binding.ratingBar.rating = rating!!

        // created_at supplies this date text and is also the image-load signature passed above.
        binding.date.text = Util.getRelativeTime(created_at!!)

        //Review_description

        binding.reviewText.visibility = View.VISIBLE
        binding.reviewText.text = review_text!!
        // Empty review text hides the text view and shows the noReviewtext placeholder in its
        // place.
        if (review_text == null || review_text == "") {
            binding.reviewText.visibility = View.GONE
            binding.noReviewtext.visibility = View.VISIBLE
        }

        if (arr_photo.size != 0) {
            binding.revListImage.visibility = View.VISIBLE
            binding.revListImage.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            binding.revListImage.adapter = fastAdapterPhoto
            binding.revListImage.isNestedScrollingEnabled = false
            // only the first four photos are shown; the last one carries the count of the rest
            for ((index, item) in arr_photo.withIndex()) {
                if (index < 4) {
                    val photo_review = AdapterPhotoReview(context).apply {
                        // Ids come from the current item count, so they run from 1 to 4 within one
                        // bind.
                        id = (adapter_photo.adapterItemCount + 1).toLong()
                        photo = item
                        signature = created_at
                        divide = 6
                    }
                    // With 7 photos, indices 0–3 are added, and the fourth is marked isLast with
                    // count 7 − 4 = 3.
                    if (index == 3) {
                        photo_review.isLast = true
                        if (arr_photo.size > 4) {
                            photo_review.count = arr_photo.size - 4
                        }
                    }
                    adapter_photo.add(photo_review)
                }
            }

        } else {
            binding.revListImage.visibility = View.GONE
        }

        setListener()
    }

    override fun setListener() {
        (fastAdapterPhoto as FastAdapter<AdapterPhotoReview>).onClickListener = { v, a, i, p ->
            val arrayString = ArrayList<String>()
            a.adapterItems.forEach {
                var img = it.photo!!
                if (!img.contains("http")) {
                    img = Constants.IMG_URL + img
                }
                // The test uses the raw photo value, and replace removes every ".webp" occurrence,
                // so "x.webp" becomes "x".
                if (it.photo!!.contains(".webp")) {
                    img = img.replace(".webp", "")
                }
                arrayString.add(img)
            }
            if (arrayString.size > 0) {
                val mIntent = Intent(context, PreviewImagesActivity::class.java)
                mIntent.putExtra("image_array", arrayString)
                // p is the tapped item's position in the inner list, so the preview opens at that
                // photo.
                mIntent.putExtra("index", p)
                context.startActivity(mIntent)
            }
            false
        }
    }


}
