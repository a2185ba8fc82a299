/*
 * A FastAdapter row for a list inside a dialog. The binding is inflated without attaching it to
 * the parent, and each bind writes only the title field into the title view. id, id_string and
 * description travel with the item for whoever reads them back, but they are not drawn.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterCustomDialogDemandShippingBinding
import id.ixdanex.app.util.InitializerUi

class AdapterCustomDialogDemandShipping(var context: Context) : AbstractBindingItem<ItemAdapterCustomDialogDemandShippingBinding>(), InitializerUi{

    lateinit var binding : ItemAdapterCustomDialogDemandShippingBinding
    var id: Long? = null
    var id_string: String? = null
    var title : String? = null
    var description : String? = null


    override val type: Int
        get() = R.id.item_adapter_custom_dialog_demand_shipping

    override fun bindView(binding: ItemAdapterCustomDialogDemandShippingBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterCustomDialogDemandShippingBinding {
        return ItemAdapterCustomDialogDemandShippingBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
    }

    override fun initUI() {
        binding.apply {
            // Inside apply the receiver is the binding, so the labelled this is needed to reach
            // the item's title field rather than the view with the same name.
            this.title.text = this@AdapterCustomDialogDemandShipping.title
        }
    }

    override fun setListener() {

    }
}
