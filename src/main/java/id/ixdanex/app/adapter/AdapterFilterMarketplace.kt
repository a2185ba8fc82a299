/*
 * Backs one filter chip of a FastAdapter list, with a title, an icon shown only on the first chip,
 * and a selected or plain border. bindView keeps the binding and runs initConfig, initUI and
 * setListener in turn, and initUI draws the chip from title, isFirst and isSelect. setChoosed
 * repaints an already bound chip. It must use the same drawables and colours as initUI, or a chip
 * will change look when it is bound again.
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

open class AdapterFilterMarketplace(var context: Context) : AbstractBindingItem<ItemAdapterFilterMarketplaceBinding>(), InitializerUi {

    /**
     * Set only by bindView; setChoosed reads it, so it may run only on an item that has been
     * bound.
     */
    lateinit var binding: ItemAdapterFilterMarketplaceBinding
    override val type: Int
        get() = R.layout.item_adapter_filter_marketplace

    var id: Int? = null
    var title: String? = null
    var isFirst = false
    open var isSelect = false
    var typeAdapter = 0
    var typeId = 0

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
     * Sets both visibility and colours in every branch, so a reused view takes on no leftover
     * state.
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
     * Keeps isSelect in step with what is drawn, so a later rebind through initUI shows the same
     * choice.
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
