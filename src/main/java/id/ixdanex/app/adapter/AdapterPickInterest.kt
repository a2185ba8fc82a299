/*
 * Represents a selectable interest option in a FastAdapter list. Each bind stores the binding,
 * shows name and applies isChecked to the two indicator views. Callers toggle the selection
 * afterwards with setCheckedStatus, which updates the field and the views together. This item
 * needs no Context.
 */
package id.ixdanex.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterPickInterestBinding
import id.ixdanex.app.util.InitializerUi

class AdapterPickInterest() : AbstractBindingItem<ItemAdapterPickInterestBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterPickInterestBinding

    var id: Int? = null
    var name: String? = null
    /**
     * The selection source of truth; it is read on every bind and written by setCheckedStatus.
     */
    var isChecked = false

    override fun bindView(binding: ItemAdapterPickInterestBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override val type: Int
        get() = R.id.item_adapter_pick_interest

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterPickInterestBinding {
        return ItemAdapterPickInterestBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {}

    override fun initUI() {
        binding.name.text = name
        // Re-applies the stored selection on every bind, so a reused view does not keep the
        // previous item's indicator.
        setCheckedStatus(isChecked)
    }

    override fun setListener() {}

    /**
     * Must only be called after bindView, because binding is lateinit. It leaves exactly one
     * indicator visible.
     */
    fun setCheckedStatus(check: Boolean) {
        isChecked = check
        if (isChecked) {
            binding.checked.visibility = View.VISIBLE
            binding.notChecked.visibility = View.GONE
        } else {
            binding.checked.visibility = View.GONE
            binding.notChecked.visibility = View.VISIBLE
        }
    }
}
