/*
 * Renders one row of a store's review list: the product name with a rounded product photo, a star
 * rating, a formatted date, the review text and a horizontal strip of up to four review photos.
 * Binding runs as a chain. bindView stores the binding and calls initConfig, which creates a new
 * photo adapter and calls initUI. initUI fills the views and ends by calling setListener, which is
 * empty here. unbindView returns the text, rating and visibilities to empty defaults when the view
 * is recycled. name_product, rating and review_text must be non-null before binding.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterReviewProductStoreBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterReviewProductStore(var context: Context)
    : AbstractBindingItem<ItemAdapterReviewProductStoreBinding>(), InitializerUi {

    override val type: Int
        get() = R.id.item_adapter_review_product_store

    lateinit var binding: ItemAdapterReviewProductStoreBinding

    /**
     * This is recreated in each initConfig call, so every bind starts with an empty strip.
     */
    lateinit var adapter_photo: ItemAdapter<AdapterPhotoReview>
    lateinit var fastAdapterPhoto: FastAdapter<*>

    var id: Long? = null
    var name_product: String? = null
    var photo_product: String? = null
    var rating: Float? = null
    var review_text: String? = null
    var created_at: String? = null

    var arr_photo = ArrayList<String>()

    override fun bindView(binding: ItemAdapterReviewProductStoreBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterReviewProductStoreBinding {
        return ItemAdapterReviewProductStoreBinding.inflate(inflater, parent, false)
    }

    /**
     * Resets the views so a recycled row does not show the previous row's content. initUI turns
     * the needed views back on.
     */
    override fun unbindView(binding: ItemAdapterReviewProductStoreBinding) {
        super.unbindView(binding)
        binding.name.text = ""
        binding.ratingBar.rating = 0f
        binding.productPhoto.visibility = View.GONE
        binding.revListImage.visibility = View.GONE
        binding.reviewText.visibility = View.GONE
        binding.noReviewtext.visibility = View.GONE
    }

    override fun initConfig() {
        adapter_photo = ItemAdapter()
        fastAdapterPhoto = FastAdapter.with(adapter_photo)

        initUI()
    }

    override fun initUI() {
        binding.name.text = name_product!!
        binding.productPhoto.visibility = View.VISIBLE
        // The width is read at bind time and passed as the last argument to
        // loadRoundedImageWithScale in both branches.
        val width = binding.productPhoto.width

        if (photo_product != null) {
            var photo = photo_product

            // A path without "http" gets Constants.IMG_URL as its prefix. A null photo passes an
            // empty string instead.
            if (!photo_product!!.contains("http"))
                photo = Constants.IMG_URL + photo_product

            Util.loadRoundedImageWithScale(context, photo!!, binding.productPhoto, 8, 1, "", false, width)
        } else {
            Util.loadRoundedImageWithScale(context, "", binding.productPhoto, 8, 1, "", false, width)
        }

        binding.ratingBar.rating = rating!!
        binding.date.text = Util.convertDate(created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF2)

        // The review text is always made visible here. It is hidden again only in the no-photo
        // branch below.
        binding.reviewText.visibility = View.VISIBLE
        binding.reviewText.text = review_text!!

                if (arr_photo.size != 0) {
                    binding.revListImage.visibility = View.VISIBLE
                    binding.revListImage.layoutManager = LinearLayoutManager(
                        context, LinearLayoutManager.HORIZONTAL, false)
                    binding.revListImage.adapter = fastAdapterPhoto
                    binding.revListImage.isNestedScrollingEnabled = false

                    // The cap works as in the product-page row. For example, 5 URLs give items
                    // with ids 1 to 4, and the fourth has isLast set with count 1. Each item here
                    // gets divide 6, and no signature is set.
                    var x = 0
                    for (url in arr_photo) {
                        if (x < 4) {
                            val adapter = AdapterPhotoReview(context)
                            adapter.id = (this.adapter_photo.adapterItemCount + 1).toLong()
                            adapter.photo = url
                            adapter.divide = 6

                            if (x == 3) {
                                adapter.isLast = true

                                if (arr_photo.size > 4)
                                    adapter.count = arr_photo.size - 4
                            }

                            this.adapter_photo.add(adapter)

                            x++
                        }
                    }
                } else {
                    binding.revListImage.visibility = View.GONE

                    // The placeholder appears only when there are no photos and the text is null
                    // or empty. With photos and empty text, reviewText stays visible with an empty
                    // string.
                    if (review_text == null || review_text == "") {
                        binding.reviewText.visibility = View.GONE
                        binding.noReviewtext.visibility = View.VISIBLE
                    }
                }

        // setListener is called last, from initUI rather than from bindView, so it runs after the
        // strip is filled.
        setListener()
    }

    /**
     * No click handling is attached, so tapping a photo in this row does nothing from this item.
     */
    override fun setListener() {
    }
}
