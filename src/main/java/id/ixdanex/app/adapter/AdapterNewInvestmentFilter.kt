/*
 * A selectable filter chip for a FastAdapter list, showing a title, an optional search icon and a
 * card whose background and text color follow the selected state. Each bind stores the binding,
 * then runs initConfig, initUI and setListener in that order, and initUI ends by applying isSelect
 * through setStatus. Callers can toggle a bound chip with setStatus, which updates both isSelect
 * and the view.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterNewInvestmentFilterBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterNewInvestmentFilter (var context: Context) : AbstractBindingItem<ItemAdapterNewInvestmentFilterBinding>(),
    InitializerUi {

    lateinit var binding: ItemAdapterNewInvestmentFilterBinding

    var id: Long? = null
    var title: String? = null
    var isSelect: Boolean= false
    var isSearch: Boolean= false
    var isFirst: Boolean= false
    var isLast: Boolean= false

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterNewInvestmentFilterBinding {
        return ItemAdapterNewInvestmentFilterBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemAdapterNewInvestmentFilterBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    /**
     * Returns this layout's resource id as the view type, so FastAdapter gives these items view
     * holders of their own.
     */
    override val type: Int get() {
        return R.id.item_adapter_new_investment_filter
    }

    override fun initUI() {
        binding.title.setText(title)
        // The icon is hidden first and shown only for search chips, so a recycled view that last
        // held a search chip does not keep its icon.
        binding.icon.visibility = View.GONE
        if (isSearch){
            binding.icon.visibility= View.VISIBLE
        }

        val padding = Util.convertDpToPx(15,context)
        val padding2 = Util.convertDpToPx(10,context)
        val layoutParams=  binding.layoutCard.layoutParams as LinearLayout.LayoutParams

        setStatus(isSelect)
    }

    override fun initConfig() {

    }

    fun setStatus(status: Boolean){
        // isSelect is set before binding is touched. If this runs before the first bind, the
        // lateinit access fails inside the try, but the next bind still shows the stored state.
        try {
            isSelect= status
            if (isSelect){
                binding.layoutCard.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_blue_transparent)
                binding.title.setTextColor(context.resources.getColor(R.color.colorPrimary))
            } else {
                binding.layoutCard.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_darker)
                binding.title.setTextColor(context.resources.getColor(R.color.grey_darker))
            }
        } catch (e: Exception){

        }
    }

    override fun setListener() {

    }


}
