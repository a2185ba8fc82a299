/*
 * A FastAdapter row showing a supplier's name, pic and phone values in three text views. bindView
 * stores the binding and calls initConfig, which runs initUI, which in turn calls setListener
 * (empty here). unbindView clears all three texts when the view is released for reuse.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterSupplierBinding
import id.ixdanex.app.model.supplier.ResponseSupplier
import id.ixdanex.app.util.InitializerUi

class AdapterSupplier(context: Context) : AbstractBindingItem<ItemAdapterSupplierBinding>(),
    InitializerUi {
    var context: Context = context
    var id: Long? = null
    var pic: String? = null
    var name: String? = null
    var phone: String? = null
    /**
     * Not read by the binding code here, so it does not affect what the row shows.
     */
    var supplierData: ResponseSupplier? = null

    lateinit var binding: ItemAdapterSupplierBinding

    override fun bindView(
        binding: ItemAdapterSupplierBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterSupplierBinding {
        return ItemAdapterSupplierBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_supplier

    override fun initConfig() {
        initUI()
    }

    /**
     * Blanking the texts on unbind keeps a recycled view from briefly showing another supplier's
     * values before its next bind.
     */
    override fun unbindView(binding: ItemAdapterSupplierBinding) {
        super.unbindView(binding)
        binding.name.text = ""
        binding.pic.text = ""
        binding.phone.text = ""
    }

    /**
     * Null fields are assigned as null text, so the matching view shows nothing.
     */
    override fun initUI() {
        //GUI with Data
        binding.name.text = name
        binding.pic.text = pic
        binding.phone.text = phone
        setListener()
    }

    override fun setListener() {

    }
}
