/*
 * Draws the same filter chip as AdapterFilterMarketplace, from the same layout and fields. It also
 * has a chainable withIdentifier for setting the FastAdapter identifier while the item is built.
 * bindView keeps the binding and runs initConfig, initUI and setListener in turn. initUI paints
 * the chip from title, isFirst and isSelect. setChoosed repaints it later with the same drawables
 * and colours.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterFilterMarketplaceBinding
import id.ixdanex.app.util.InitializerUi

open class AdapterFilterMarketplaceNew(var context: Context) : AbstractBindingItem<ItemAdapterFilterMarketplaceBinding>(), InitializerUi {

    /**
     * Assigned in bindView; setChoosed dereferences it, so it must not be called before the first
     * bind.
     */
    lateinit var binding: ItemAdapterFilterMarketplaceBinding
    /**
     * Returns the same layout id as AdapterFilterMarketplace, so both item classes report one view
     * type.
     */
    override val type: Int
        get() = R.layout.item_adapter_filter_marketplace

    var id: Int? = null
    var title: String? = null
    var isFirst = false
    open var isSelect = false
    var typeAdapter = 0
    var typeId = 0

    /**
     * A null argument leaves the current identifier as it is. Returning this lets the call sit in
     * a builder chain, for example AdapterFilterMarketplaceNew(ctx).withIdentifier(5L).
     */
    fun withIdentifier(identifier: Long?): AdapterFilterMarketplaceNew {
        if (identifier != null) {
            this.identifier = identifier
        }
        return this
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterFilterMarketplaceBinding {
        return ItemAdapterFilterMarketplaceBinding.inflate(inflater,parent,false)
    }

    override fun bindView(binding: ItemAdapterFilterMarketplaceBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()

    }


    /**
     * The icon is visible only for the first chip. A selected chip gets the primary border and
     * text colour, any other gets grey.
     */
    override fun initUI() {
        binding.title.setText(title)
        if(isFirst){
            binding.icon.visibility = View.VISIBLE
        }else{
            binding.icon.visibility = View.GONE
        }

        if(isSelect){
            binding.layoutBorder.setBackgroundResource(R.drawable.rounded_bg_20dp_with_line_primary)
            binding.title.setTextColor(context.resources.getColor(R.color.colorPrimary))
        }else{
            binding.layoutBorder.setBackgroundResource(R.drawable.rounded_bg_20dp_with_line_grey)
            binding.title.setTextColor(context.resources.getColor(R.color.grey_dark))
        }
    }

    override fun initConfig() {

    }

    override fun setListener() {

    }

    /**
     * Updates isSelect as well as the views, so a later bind through initUI keeps the choice.
     */
    fun setChoosed(choosed: Boolean) {
        isSelect = choosed
        if(choosed){
            binding.layoutBorder.setBackgroundResource(R.drawable.rounded_bg_20dp_with_line_primary)
            binding.title.setTextColor(context.resources.getColor(R.color.colorPrimary))
        }else{
            binding.layoutBorder.setBackgroundResource(R.drawable.rounded_bg_20dp_with_line_grey)
            binding.title.setTextColor(context.resources.getColor(R.color.grey_dark))
        }
    }
}
