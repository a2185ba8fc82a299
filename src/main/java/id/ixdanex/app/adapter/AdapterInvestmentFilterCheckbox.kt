/*
 * Shows one checkbox row for a sub-category, whose isCheck field holds the selection and stays in
 * sync with the on-screen CheckBox. bindView runs initUI before setListener, so restoring the
 * saved state does not pass through a listener. Tapping anywhere on the row flips the box, and the
 * box's listener writes the new value back to isCheck.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterInvestmentCheckboxBinding
import id.ixdanex.app.util.InitializerUi

class AdapterInvestmentFilterCheckbox (var context: Context) : AbstractBindingItem<ItemAdapterInvestmentCheckboxBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterInvestmentCheckboxBinding

    var isCheck: Boolean = false
    var title: String? = null
    var category_id : Int? = null
    var id: Int? = null

    override fun bindView(binding: ItemAdapterInvestmentCheckboxBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterInvestmentCheckboxBinding {
        return ItemAdapterInvestmentCheckboxBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_investment_checkbox

    override fun initConfig() {

    }

    override fun initUI() {
        binding.title.text = title

        // A recycled view may still carry the listener of an earlier row. Without this line,
        // setChecked would write this row's state into that other row.
        binding.checkbox.setOnCheckedChangeListener(null)
        setChecked(isCheck)
    }

    override fun setListener() {
        binding.root.setOnClickListener {
            binding.checkbox.isChecked = !isCheck
        }

        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            isCheck = isChecked
        }
    }

    /**
     * isCheck is set before the view is touched, so the value is kept even when binding has not
     * been set yet.
     */
    fun setChecked(status: Boolean){
        try {
            isCheck = status
            binding.checkbox.isChecked = isCheck
        } catch (e: Exception){}
    }
}
