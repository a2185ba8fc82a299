/*
 * A selectable report option for a FastAdapter list. bindView stores the binding, then initUI
 * shows the title, applies the selected or unselected look through setStatus, and shows the pen
 * icon only when isAnotherReport is true. Callers can also use setStatus after binding to toggle
 * the look.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterDemandReportBinding
import id.ixdanex.app.util.InitializerUi

class AdapterDemandReport (var context: Context) : AbstractBindingItem<ItemAdapterDemandReportBinding>(), InitializerUi {

    var id: Long? = null
    var title: String? = null
    /**
     * initUI reads this on every bind, and setStatus overwrites it, so a recycled view is restored
     * with the last chosen state.
     */
    var isSelect : Boolean = false
    var isAnotherReport : Boolean = false

    lateinit var binding: ItemAdapterDemandReportBinding

    override fun bindView(binding: ItemAdapterDemandReportBinding, payloads: List<Any>) {

        // The binding must be stored before initUI runs, because initUI and setStatus read this
        // field rather than the parameter.
        this.binding = binding
        initConfig()
        initUI()
        setListener()

    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterDemandReportBinding {
        return ItemAdapterDemandReportBinding.inflate(inflater, parent, false)
    }

    /**
     * This resource id is the item's view type, so FastAdapter only recycles views of this layout
     * for this item.
     */
    override val type: Int
        get() = R.id.item_adapter_demand_report

    override fun initConfig() {

    }

    override fun initUI() {

        binding.title.text = title

        setStatus(isSelect)

        if (isAnotherReport) binding.iconPen.visibility = View.VISIBLE
        else binding.iconPen.visibility = View.GONE

    }

    /**
     * isSelect is assigned before the try, so a call made before the first bind still records the
     * state; the access to the unset lateinit binding then throws inside the try and is caught.
     */
    fun setStatus(status: Boolean) {

        isSelect = status

        try {

            if (status) {

                binding.card.setBackgroundResource(R.drawable.rounded_bg_25dp_primary)
                binding.title.setTextColor(context.resources.getColor(R.color.white))
                binding.iconPen.setColorFilter(context.resources.getColor(R.color.white), PorterDuff.Mode.SRC_IN)

            } else {

                binding.card.setBackgroundResource(R.drawable.rounded_bg_25dp_grey_report)
                binding.title.setTextColor(context.resources.getColor(R.color.grey_darker))
                binding.iconPen.setColorFilter(context.resources.getColor(R.color.grey_darker), PorterDuff.Mode.SRC_IN)

            }

        } catch (e: Exception) {

        }

    }

    override fun setListener() {

    }

}
