/*
 * Renders one row of a nearby-location list as a FastAdapter item, showing the name and a
 * "distance . detail" line. bindView stores the binding, then runs initConfig, initUI and
 * setListener in that order. The fields must be filled before binding. The id and coordinate
 * fields are carried on the item but are not shown by this code.
 */
package id.ixdanex.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterNearbyLocationBinding
import id.ixdanex.app.util.InitializerUi

class AdapterNearbyLocation : AbstractBindingItem<ItemAdapterNearbyLocationBinding>(),
    InitializerUi {
    lateinit var binding: ItemAdapterNearbyLocationBinding
    override fun bindView(binding: ItemAdapterNearbyLocationBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun unbindView(binding: ItemAdapterNearbyLocationBinding) {
        super.unbindView(binding)
        // initUI only ever hides the divider, so it is restored here. Without this, a recycled row
        // that was last would lose its line.
        binding.viewLine.visibility = View.VISIBLE
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterNearbyLocationBinding {
        return ItemAdapterNearbyLocationBinding.inflate(inflater, parent, false)
    }

    override val type: Int get() {
        return R.id.item_adapter_nearby_location
    }

    override fun initConfig() {
    }

    override fun initUI() {
        binding.locationName.text = name
        // A null distance or detail appears as the text "null" through the string template.
        binding.locationDetail.text = "$distance . $detail"
        // Hides the divider under the final row; the caller sets isLast.
        if (isLast) {
            binding.viewLine.visibility = View.GONE
        }
    }

    override fun setListener() {
    }

    var name: String? = null
    var detail: String? = null
    var id: String? = null
    var lat: Double? = null
    var lng: Double? = null
    var sLat: Double? = null
    var sLng: Double? = null
    var distance: String? = null
    var isLast: Boolean = false
}
