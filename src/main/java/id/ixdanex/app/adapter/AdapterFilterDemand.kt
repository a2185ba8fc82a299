/*
 * Shows one demand filter option as a FastAdapter binding item, and its title background marks
 * whether it is selected. initUI writes the title and picks the primary-outlined or grey-outlined
 * background from isSelect. setStatus updates the flag and applies the same two backgrounds to the
 * view that is already bound.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterFilterDemandBinding
import id.ixdanex.app.util.InitializerUi

class AdapterFilterDemand(var context: Context) :
    AbstractBindingItem<ItemAdapterFilterDemandBinding>(), InitializerUi {

    var id: Long? = null
    var isSelect: Boolean = false
    var title: String? = null
    lateinit var binding: ItemAdapterFilterDemandBinding
    override fun bindView(binding: ItemAdapterFilterDemandBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterFilterDemandBinding {
        return ItemAdapterFilterDemandBinding.inflate(inflater, parent, false)
    }

    /**
     * This item reports R.id.item_adapter_default as its view type, which FastAdapter uses to pair
     * it with holders built by createBinding.
     */
    override val type: Int get() {
        return R.id.item_adapter_default
    }

    override fun initUI() {
        binding.title.text = title
        if (isSelect) {
            binding.title.setBackgroundResource(R.drawable.rounded_bg_8dp_blue_soft_with_line_primary)
        } else {
            binding.title.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey)
        }

    }

    /**
     * Needs an earlier bindView, because binding is lateinit and there is no catch. Only the
     * background switches; the text color is left as it is.
     */
    fun setStatus(select: Boolean) {
        isSelect = select
        if (isSelect) {
            binding.title.setBackgroundResource(R.drawable.rounded_bg_8dp_blue_soft_with_line_primary)
        } else {
            binding.title.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey)
        }
    }

    override fun initConfig() {

    }

    override fun setListener() {

    }
}
