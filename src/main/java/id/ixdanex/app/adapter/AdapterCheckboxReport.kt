/*
 * A FastAdapter row showing a report reason with a checkbox. Each bind stores the binding, writes
 * the title and checked state, then attaches a listener. That listener records the new state and
 * passes the row's id to the activity's selectChecbox, so activity and id must be set before the
 * user taps.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterCheckboxReportBinding
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.util.InitializerUi

class AdapterCheckboxReport(var context: Context)
    : AbstractBindingItem<ItemAdapterCheckboxReportBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterCheckboxReportBinding
    var activity: DetailProductActivity? = null

    var id: Long? = null
    var title: String? = null
    var isChecked: Boolean = false

    override fun bindView(binding: ItemAdapterCheckboxReportBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterCheckboxReportBinding {
        return ItemAdapterCheckboxReportBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {

    }

    override fun initUI() {
        binding.title.text = title
        // The previous bind's listener is removed before isChecked is applied, so restoring state
        // on a recycled view does not notify the activity.
        binding.checkType.setOnCheckedChangeListener(null)
        binding.checkType.isChecked = isChecked
    }

    /**
     * Only the view is changed here. When the value differs, the listener from setListener updates
     * isChecked and notifies the activity.
     */
    fun setCheck(isChecked: Boolean) {
        binding.checkType.isChecked = isChecked
    }

    override fun setListener() {
        binding.checkType.setOnCheckedChangeListener { buttonView, isChecked ->
            this.isChecked = isChecked
            activity!!.selectChecbox(id!!)
        }
    }

    override val type: Int
        get() = R.id.item_adapter_checkbox_report
}
