/*
 * Shows a list row with a title and a checkbox. When the list binds a row, bindView stores the
 * binding and then runs initConfig, initUI and setListener in that order. initUI copies title and
 * isCheck into the views, so set those fields before the item is bound.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterDirectoryCheckboxBinding
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi

open class AdapterDirectoryCheckbox(
    var context: Context,
    var adapterCallbackInterface: AdapterCallbackInterface?
) : AbstractBindingItem<ItemAdapterDirectoryCheckboxBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterDirectoryCheckboxBinding
    var id: Long? = null
    var title: String? = null
    var isCheck = false

    override val type: Int
        get() = R.id.item_adapter_directory_checkbox

    override fun bindView(binding: ItemAdapterDirectoryCheckboxBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()

    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterDirectoryCheckboxBinding {
        return ItemAdapterDirectoryCheckboxBinding.inflate(inflater, parent, false)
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
     * isCheck is assigned before the binding is touched. If no row is bound yet, the lateinit
     * binding throws, the catch swallows it, and the stored value is applied on the next bind.
     */
    fun setChecked(status: Boolean) {
        try {
            isCheck = status
            binding.checkbox.isChecked = isCheck
        } catch (_: Exception) {
        }
    }
}
