/*
 * A FastAdapter row that shows a store address as a label and a detail line. The bind chain runs
 * bindView, then initConfig, then initUI, then setListener, which is empty. unbindView empties
 * both text views so recycled rows do not keep old address text.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterSupplierAddressBinding
import id.ixdanex.app.model.ResponseStoreAddress
import id.ixdanex.app.util.InitializerUi

class AdapterSupplierAddress(context: Context) : AbstractBindingItem<ItemAdapterSupplierAddressBinding>(),
    InitializerUi {
    var context: Context = context
    var id: Long? = null
    var label: String? = null
    var detail: String? = null
    /**
     * The binding code here does not read this, so only label and detail reach the views.
     */
    var addressData: ResponseStoreAddress? = null

    lateinit var binding: ItemAdapterSupplierAddressBinding

    override fun bindView(
        binding: ItemAdapterSupplierAddressBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterSupplierAddressBinding {
        return ItemAdapterSupplierAddressBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_supplier_address

    override fun initConfig() {
        initUI()
    }

    /**
     * The parent class's unbind runs first, then both texts are cleared so the view is blank until
     * it is bound again.
     */
    override fun unbindView(binding: ItemAdapterSupplierAddressBinding) {
        super.unbindView(binding)
        binding.label.text = ""
        binding.detail.text = ""
    }

    /**
     * A null label or detail shows as empty text.
     */
    override fun initUI() {
        //GUI with Data
        binding.label.text = label
        binding.detail.text = detail
        setListener()
    }

    override fun setListener() {

    }
}
