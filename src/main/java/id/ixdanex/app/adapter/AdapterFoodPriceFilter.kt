/*
 * Renders one selectable price-filter chip as a FastAdapter binding item, showing its title with a
 * checked or unchecked look. bindView keeps the binding and then runs the InitializerUi steps, and
 * initUI repaints through setStatus. Because isChecked lives on the item and not on the view, a
 * recycled view gets the stored state back on the next bind.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterFoodPriceFilterBinding
import id.ixdanex.app.util.InitializerUi

class AdapterFoodPriceFilter(var context: Context) : AbstractBindingItem<ItemAdapterFoodPriceFilterBinding>(),
    InitializerUi {
    lateinit var binding: ItemAdapterFoodPriceFilterBinding
    var id: Long? = null
    var title: String? = null
    var description: String? = null
    override fun bindView(
        binding: ItemAdapterFoodPriceFilterBinding,
        payloads: List<Any>
    ) {
        // Stored before the init steps run, because initUI and setStatus read this lateinit field
        // and would throw if it were still unset.
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterFoodPriceFilterBinding {
        val binding = ItemAdapterFoodPriceFilterBinding.inflate(
            inflater,
            parent,
            false
        )
        return binding
    }

    override     fun initConfig() {
    }

    override fun initUI() {
        binding!!.title.text=title
        setStatus(isChecked)
    }

    override fun setListener() {

    }

    var isChecked = false
    /**
     * Records the state and then repaints the title background and colour. Calling it before the
     * first bindView fails because the binding is not yet set.
     */
    fun setStatus(checked:Boolean){
        isChecked = checked
        if (isChecked){
            binding!!.title.setBackgroundResource(R.drawable.rounded_bg_8dp_blue_soft_with_line_primary)
            binding!!.title.setTextColor(context.getResources().getColor(R.color.colorPrimary))
        }else {
            binding!!.title.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey)
            binding!!.title.setTextColor(context.getResources().getColor(R.color.grey_dark))
        }

    }

    var isFirst: Boolean = false

    override val type: Int get() {
        return R.id.item_adapter_food_price_filter
    }


}
