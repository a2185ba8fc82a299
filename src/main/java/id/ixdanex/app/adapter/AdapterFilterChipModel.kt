/*
 * Draws one chip in a filter selection list as a FastAdapter binding item. When the item is bound,
 * initUI sets the title and passes isChecked to setStatus. setStatus swaps the title's background
 * and text color between a primary-tinted look and a grey look.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterFilterChipModelBinding
import id.ixdanex.app.util.InitializerUi

class AdapterFilterChipModel(var context: Context) :
    AbstractBindingItem<ItemAdapterFilterChipModelBinding>(), InitializerUi {

    var id: Long? = null
    var title: String? = null
    var description: String? = null
    var isChecked: Boolean = false
    var isFirst = false
    lateinit var binding: ItemAdapterFilterChipModelBinding

    override fun bindView(binding: ItemAdapterFilterChipModelBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterFilterChipModelBinding {
        return ItemAdapterFilterChipModelBinding.inflate(inflater, parent, false)
    }

    /**
     * FastAdapter matches this id with the holders that createBinding builds.
     */
    override val type: Int get() {
        return R.id.item_adapter_filter_chip_model
    }

    override fun initUI() {
        binding.title.text = title
        setStatus(isChecked)
    }

    /**
     * Sets isChecked first and then restyles. There is no try block, so a call made before any
     * bindView throws on the lateinit binding after the flag has already changed.
     */
    fun setStatus(checked : Boolean) {
        isChecked = checked

        if (isChecked) {
            binding.title.setBackgroundResource(R.drawable.rounded_bg_8dp_blue_soft_with_line_primary)
            binding.title.setTextColor(context.resources.getColor(R.color.colorPrimary))
        } else {
            binding.title.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey)
            // The unselected text uses grey_dark, while the background uses the grey outline
            // drawable.
            binding.title.setTextColor(context.resources.getColor(R.color.grey_dark))
        }
    }

    override fun initConfig() {

    }

    override fun setListener() {

    }

}
