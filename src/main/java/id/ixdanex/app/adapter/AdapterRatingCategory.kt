/*
 * Renders one rating-filter chip in a FastAdapter list, showing either a star bar or a text
 * description next to a bracketed count, with primary or grey styling depending on selection. The
 * caller fills the public fields before the item is bound. bindView stores the binding, then runs
 * the config, UI and listener steps in that order. setStatus lets the owning screen restyle an
 * already bound chip and records the new state, so a later rebind draws it the same way.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterRatingCategoryBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

open class AdapterRatingCategory(var context: Context) : AbstractBindingItem<ItemAdapterRatingCategoryBinding>(), InitializerUi {
    var description: String? = null
    var id: Long? = null
    var rating: Float? = null
    var isStar: Boolean = false
    var isSelect: Boolean = false
    var count: Long? = null
    /**
     * Set only in bindView; initUI and setStatus read it, so calling setStatus before the item has
     * been bound throws.
     */
    lateinit var binding: ItemAdapterRatingCategoryBinding

    /**
     * Distinct view-type id that FastAdapter uses to match this item to its layout and recycled
     * holders.
     */
    override val type: Int
        get() = R.id.item_adapter_rating_category

    override fun bindView(binding: ItemAdapterRatingCategoryBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterRatingCategoryBinding {
        return ItemAdapterRatingCategoryBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {

    }

    override fun initUI() {
        binding.description.text = description
        // count must be non-null by bind time or the !! throws; its value goes through
        // Util.amountAdapterBig as a string and is shown inside parentheses.
        binding.count.text = "(${Util.amountAdapterBig(count!!.toString())})"

        if (rating != null) {
            binding.ratingBar.rating = rating!!
            // The bar gets as many stars as the rating's whole part, so a rating of 3.0 draws
            // three stars, all filled.
            binding.ratingBar.numStars = rating!!.toInt()
            if (rating!!.toInt() == 1) {
                binding.ratingBar.numStars = 1
            }

        }

        // Mirrors setStatus so a recycled view picks up the stored selection state on every bind.
        if (isSelect) {
            binding.root.setBackgroundResource(R.drawable.rounded_bg_4dp_with_line_primary)
            binding.count.setTextColor(context.resources.getColor(R.color.colorPrimary))
            binding.description.setTextColor(context.resources.getColor(R.color.colorPrimary))
        } else {
            binding.root.setBackgroundResource(R.drawable.rounded_bg_4dp_with_line_grey)
            binding.count.setTextColor(context.resources.getColor(R.color.grey_darker))
            binding.description.setTextColor(context.resources.getColor(R.color.grey_darker))
        }

        // Star categories show the rating bar instead of the text description
        if (isStar){
            binding.description.visibility = View.GONE
            binding.ratingBar.visibility = View.VISIBLE
        }else{
            binding.description.visibility = View.VISIBLE
            binding.ratingBar.visibility = View.GONE
        }
    }

    override fun setListener() {

    }

    open fun setStatus(status: Boolean) {
        this@AdapterRatingCategory.isSelect = status
        if (status) {
            binding.root.setBackgroundResource(R.drawable.rounded_bg_4dp_with_line_primary)
            binding.count.setTextColor(context.resources.getColor(R.color.colorPrimary))
            binding.description.setTextColor(context.resources.getColor(R.color.colorPrimary))
        } else {
            binding.root.setBackgroundResource(R.drawable.rounded_bg_4dp_with_line_grey)
            binding.count.setTextColor(context.resources.getColor(R.color.grey_darker))
            binding.description.setTextColor(context.resources.getColor(R.color.grey_darker))
        }
    }
}
