/*
 * Shows one store admin entry as a FastAdapter row with a label, the name in parentheses and an
 * email. The text is written from the fields on every bind.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterManagementAdminStoreBinding
import id.ixdanex.app.util.InitializerUi

class AdapterManagementAdminStore(var context: Context):
    AbstractBindingItem<ItemAdapterManagementAdminStoreBinding>(), InitializerUi{

    lateinit var binding: ItemAdapterManagementAdminStoreBinding

    var id: Long? = null
    var label: String? = null
    var name: String? = null
    var email: String? = null
    var phone: String? = null

    /**
     * Runs on every bind, so fields changed since the last bind appear once the adapter rebinds
     * this item.
     */
    override fun bindView(binding: ItemAdapterManagementAdminStoreBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterManagementAdminStoreBinding {
        val binding = ItemAdapterManagementAdminStoreBinding.inflate(inflater, parent, false)
        return binding
    }

    override val type: Int get() {
        return R.id.item_adapter_management_admin_store
    }

    override fun initConfig() {

    }

    override fun initUI() {
        binding.label.text = label
        // The string template prints a null name as "(null)", whereas label and email are set
        // directly.
        binding.name.text = "(${name})"
        binding.email.text = email
    }

    override fun setListener() {

    }
}
