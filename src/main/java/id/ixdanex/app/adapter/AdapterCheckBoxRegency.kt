/*
 * A FastAdapter list row that shows a regency title beside a checkbox, built through view binding.
 * Each bind stores the binding and runs initConfig, initUI and setListener in that order. initUI
 * replays the isCheck flag onto the checkbox, so a recycled view always shows this item's own
 * state.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterCheckboxRegencyBinding
import id.ixdanex.app.model.Regency
import id.ixdanex.app.util.InitializerUi

class AdapterCheckBoxRegency(var context: Context)
    : AbstractBindingItem<ItemAdapterCheckboxRegencyBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterCheckboxRegencyBinding

    var data: Regency? = null
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var isCheck: Boolean = false

    override fun bindView(binding: ItemAdapterCheckboxRegencyBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterCheckboxRegencyBinding {
        return ItemAdapterCheckboxRegencyBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {

    }

    override fun initUI() {
        binding.title.text = title
        setChecked(isCheck)
    }

    override fun setListener() {

    }

    /**
     * isCheck is set before the view is touched. If this runs before the first bind, the lateinit
     * binding throws and the catch swallows it, but the state is kept and the next bind applies
     * it.
     */
    fun setChecked(status: Boolean) {
        try {
            isCheck = status
            binding.checkBox.isChecked = isCheck
        } catch (e: Exception) {
        }
    }

    override val type: Int
        get() = R.id.item_adapter_checkbox_regency
}
