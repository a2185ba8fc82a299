/*
 * Shows a striped list row with a title and a description, using a dash when the description is
 * empty. bindView stores the binding and runs initConfig, initUI and setListener. Only initUI does
 * work here: it picks the text and the row background.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterInformationDemandShippingBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterInformationDemandShipping(var context: Context) :
    AbstractBindingItem<ItemAdapterInformationDemandShippingBinding>(),
    InitializerUi {
    lateinit var binding: ItemAdapterInformationDemandShippingBinding
    var id: Long? = null
    var title: String? = null
    var description: String? = null

    override fun bindView(
        binding: ItemAdapterInformationDemandShippingBinding,
        payloads: List<Any>
    ) {
        this.binding = binding

        // init UI
        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterInformationDemandShippingBinding {
        val binding =
            ItemAdapterInformationDemandShippingBinding.inflate(inflater, parent, false)

        return binding
    }

    override val type: Int get() {
        return R.id.item_adapter_information_demand_shipping
    }

    override fun initUI() {
        binding.title.setText(title)
        // When Util.isTextEmpty reports the description as empty, a "-" is shown so the row never
        // looks blank.
        if (!Util.isTextEmpty(description)) {
            binding.description.setText(description)
        } else {
            binding.description.setText("-")
        }
        // Even ids get bg_white and odd ids get bg_sidebar, so 4 is white and 7 is sidebar. This
        // alternates the rows when ids run in order. A null id leaves the background unchanged.
        if (id != null) {
            if (id!! % 2 == 0L) {
                binding.layoutCard.setBackgroundResource(R.drawable.bg_white)
            } else {
                binding.layoutCard.setBackgroundResource(R.drawable.bg_sidebar)
            }
        }
    }

    override fun setListener() {
    }
}
