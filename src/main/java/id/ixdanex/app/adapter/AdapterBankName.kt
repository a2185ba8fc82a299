/*
 * A list row item that shows one bank name next to a radio button. bindView stores the binding and
 * then calls initConfig, initUI and setListener. Of these, only initUI does anything, copying name
 * and isCheck into the views. The other fields are set from outside before binding.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterBankNameBinding
import id.ixdanex.app.model.Bank
import id.ixdanex.app.module.profile.bank.CreateBankAccountActivity
import id.ixdanex.app.module.profile.supplier.CreateSupplierActivity
import id.ixdanex.app.module.profile.supplier.UpdateSupplierActivity
import id.ixdanex.app.util.InitializerUi

class AdapterBankName(var context: Context) :
    AbstractBindingItem<ItemAdapterBankNameBinding>(), InitializerUi {

    lateinit var binding : ItemAdapterBankNameBinding
    var data: Bank? = null
    var id : Int? = null
    var name : String? = null
    var isCheck : Boolean = false

    var activity: CreateBankAccountActivity? = null
    var createSupplieractivity : CreateSupplierActivity? = null
    var updateSupplieractivity : UpdateSupplierActivity? = null

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterBankNameBinding {
        return ItemAdapterBankNameBinding.inflate(inflater, parent, false)
    }

    /**
     * FastAdapter view-type id that keeps these rows apart from other item types.
     */
    override val type: Int get() {
        return R.id.item_adapter_bank_name
    }

    override fun setListener() {
    }

    /**
     * The binding must be stored first, because initUI reads it through the lateinit property.
     */
    override fun bindView(binding: ItemAdapterBankNameBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {}

    override fun initUI() {
        // The radio state comes only from isCheck. A selection change must update isCheck and
        // rebind, or a recycled view will show the old state.
        binding.radioSelect.isChecked = isCheck
        binding.title.text = name
    }
}
