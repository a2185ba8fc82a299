/*
 * Shows one farmer entry, a name and a phone number, as a FastAdapter binding item. The caller
 * sets the fields before the list binds the row. bindView keeps the binding, then fills the two
 * text views from those fields.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterUserFarmerBinding
import id.ixdanex.app.util.InitializerUi

class AdapterUserFarmer(var context: Context) :
    AbstractBindingItem<ItemAdapterUserFarmerBinding>(), InitializerUi {
    /**
     * Set only in bindView, so initUI or setListener called before the row is bound throw an
     * uninitialized-property error.
     */
    lateinit var binding: ItemAdapterUserFarmerBinding
    var id: Long? = null
    var name: String? = null
    var phone: String? = null


    override val type: Int
        get() = R.id.item_adapter_user_farmer

    override fun bindView(binding: ItemAdapterUserFarmerBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): ItemAdapterUserFarmerBinding {
        val binding = ItemAdapterUserFarmerBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun initConfig() {
        initUI()
        setListener()
    }

    override fun initUI() {
        binding.name.setText(name)
        binding.phone.setText(phone)
    }

    override fun setListener() {
    }

}
