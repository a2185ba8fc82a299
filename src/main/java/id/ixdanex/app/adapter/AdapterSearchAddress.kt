/*
 * Shows one address search result as a FastAdapter row with a location name and a detail line.
 * bindView stores the binding, then calls initConfig, initUI and setListener in that order. Only
 * initUI does any work, copying the name and detail fields into the two text views.
 */
package id.ixdanex.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R.id as ViewIds
import id.ixdanex.app.databinding.ItemAdapterSearchAddressBinding
import id.ixdanex.app.util.InitializerUi

class AdapterSearchAddress : AbstractBindingItem<ItemAdapterSearchAddressBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterSearchAddressBinding

    var name : String? = null
    var detail : String? = null

    private var addressId : String? = null

    /**
     * Public alias that reads and writes the private addressId.
     */
    var id : String?
        get() = addressId
        set(value) { addressId=value }

    override fun bindView(binding: ItemAdapterSearchAddressBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    /**
     * Sets viewLine back to visible when the view is recycled. No other code in this class changes
     * that view.
     */
    override fun unbindView(binding: ItemAdapterSearchAddressBinding) {
        super.unbindView(binding)
        binding.viewLine.visibility = View.VISIBLE
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterSearchAddressBinding {
        return ItemAdapterSearchAddressBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = ViewIds.item_adapter_search_address

    override fun initConfig() {
    }

    override fun setListener() {
    }

    /**
     * A null name or detail shows as empty text rather than failing.
     */
    override fun initUI() {
        binding.locationName.text = name
        binding.locationDetail.text = detail
    }

}
