/*
 * Shows one marketplace filter option in one of three forms: a rating, a store type with an icon,
 * or a plain text chip, each with a checked or unchecked look. bindView stores the binding and
 * runs initUI, which draws the option from the fields and then applies isChecked through
 * setStatus. setStatus can also be called later to switch the look of a bound item.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterMarketplaceFilterBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterMarketplaceFilter (var context: Context) :
    AbstractBindingItem<ItemAdapterMarketplaceFilterBinding>(), InitializerUi {


    lateinit var binding : ItemAdapterMarketplaceFilterBinding
    var id : Int? = null
    var title : String? = null
    var description : String? = null
    /**
     * In rating mode the title must hold a number such as "4", because initUI parses it with
     * toFloat; a null or non-numeric title throws.
     */
    var isRating : Boolean = false
    var isTypeStore : Boolean = false
    var isChecked : Boolean = false
    var srcTypeStore : String? = null

    override fun bindView(
        binding: ItemAdapterMarketplaceFilterBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        this.initConfig()
        this.initUI()
        this.setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterMarketplaceFilterBinding {
        val binding_ = ItemAdapterMarketplaceFilterBinding.inflate(inflater, parent, false)
        return binding_
    }

    override val type: Int get() {
        return R.id.item_adapter_marketplace_filter
    }
    override fun initConfig() {

    }

    override fun initUI() {
        binding.title.text = title
        binding.title.visibility = View.VISIBLE
        // A rating of "5" shows only the stars; any lower rating shows the stars with the fixed
        // label "Keatas" in place of the number.
        if (isRating) {
            binding.ratingBar.visibility = View.VISIBLE
            binding.ratingBar.rating = title!!.toFloat()
            if (title.equals("5")) {
                binding.title.visibility = View.GONE
            } else {
                binding.title.visibility = View.VISIBLE
                binding.title.text = "Keatas"
            }
        } else {
            // The store icon appears only when both the flag and the image source are set.
            if (isTypeStore && srcTypeStore != null) {
                binding.iconTypeStore.visibility = View.VISIBLE
                Util.loadImageWithScale(context, srcTypeStore!!, binding.iconTypeStore, 2, "")
            }
        }

        setStatus(isChecked)
    }

    /**
     * isChecked is stored before any view is touched, so a call made before binding still counts:
     * the lateinit access throws, the catch swallows it, and the next bindView applies the saved
     * state through initUI.
     */
    fun setStatus(checked : Boolean) {
        try {
            this.isChecked = checked
            if (checked) {
                binding.root.setBackgroundResource(R.drawable.rounded_bg_8dp_blue_soft_with_line_primary)
                binding.title.setTextColor(context.resources.getColor(R.color.colorPrimary))
            } else {
                binding.root.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey)
                binding.title.setTextColor(context.resources.getColor(R.color.grey_dark))
            }
        } catch (e : UninitializedPropertyAccessException) {
            // binding not bound yet
        }

    }

    override fun setListener() {

    }
}
