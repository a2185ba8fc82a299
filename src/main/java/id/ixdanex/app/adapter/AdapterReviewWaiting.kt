/*
 * Shows one product awaiting review as a FastAdapter list row. The name_product, photo_product and
 * created_at fields must be set before the row is bound. bindView keeps the binding and runs
 * initConfig, which only calls initUI to fill the name, photo and date. name_product and
 * created_at are read with !!, so a null in either throws during binding.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R.id as ViewIds
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterReviewWaitingBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterReviewWaiting(var context: Context) : AbstractBindingItem<ItemAdapterReviewWaitingBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterReviewWaitingBinding

    var name_product : String? = null
    var created_at : String? = null
    var photo_product : String? = null
    var idProduct : Long? = null
    var idTransaction : String? = null

    private var reviewId : Long? = null

    /**
     * Public alias that reads and writes the private reviewId.
     */
    var id : Long?
        get() = reviewId
        set(value) { reviewId=value }

    override fun bindView(binding: ItemAdapterReviewWaitingBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterReviewWaitingBinding {
        return ItemAdapterReviewWaitingBinding.inflate(inflater, parent, false)
    }

    /**
     * When the row is recycled, this clears the name and hides the photo. initUI makes the photo
     * visible again on the next bind.
     */
    override fun unbindView(binding: ItemAdapterReviewWaitingBinding) {
        super.unbindView(binding)
        binding.name.text = ""
        binding.productPhoto.visibility = View.GONE
    }

    override val type: Int
        get() = ViewIds.item_adapter_review_waiting

    override fun initConfig() {
        initUI()
    }

    override fun setListener() {
    }

    override fun initUI() {
        binding.name.text = name_product!!

        // The photo view's current width is passed to the image loader as its size argument.
        val size = binding.productPhoto.width

        binding.productPhoto.visibility = View.VISIBLE

        if (photo_product!=null){
            // relative paths are resolved against the image server
            val photo = if (photo_product!!.contains("http")) photo_product!! else Constants.IMG_URL + photo_product!!
            // created_at goes to the loader as well as the URL, so it must be non-null even when a
            // photo exists.
            Util.loadRoundedImageWithScale(context,photo,binding.productPhoto,8,1,created_at!!,false,size)
        } else {
            // With no photo the loader gets an empty URL, so the rounded placeholder path still
            // runs with the same arguments.
            Util.loadRoundedImageWithScale(context,"",binding.productPhoto,8,1,created_at!!,false,size)
        }

        // Reformats created_at using the two date patterns from Constants.
        binding.date.text = Util.convertDate(created_at,Constants.DATE_OUT_FORMAT_DEF1,Constants.DATE_OUT_FORMAT_DEF2)

        setListener()
    }
}
