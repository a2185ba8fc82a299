/*
 * Shows one shipping courier as a FastAdapter row with a nested list of its service packets. The
 * owner supplies the ItemAdapter. Each bindView stores the binding, wraps that adapter in a new
 * FastAdapter and runs initUI, which fills the header and attaches the nested list. Because the
 * ItemAdapter outlives rebinds, dataService is added only while the adapter is still empty.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterChooseShippingBinding
import id.ixdanex.app.module.profile.store.ChooseShippingActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterChooseShipping(
    var context: Context,
) : AbstractBindingItem<ItemAdapterChooseShippingBinding>(), InitializerUi {

    var id: Long? = null
    var name: String? = null
    var description: String? = null
    var src: String? = null
    var icon: Int? = null
    var dataService: ArrayList<AdapterChooseShippingPacket> = arrayListOf()
    lateinit var binding: ItemAdapterChooseShippingBinding

    // Set by the owner before binding; not created here.
    lateinit var adapter: ItemAdapter<AdapterChooseShippingPacket>
    lateinit var fastAdapter: FastAdapter<AdapterChooseShippingPacket>

    var chooseShippingActivity: ChooseShippingActivity? = null

    override fun bindView(
        binding: ItemAdapterChooseShippingBinding,
        payloads: List<Any>
    ) {
        this.binding = binding

        initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterChooseShippingBinding =
        ItemAdapterChooseShippingBinding.inflate(inflater, parent, false)

    override fun initConfig() {
        fastAdapter = FastAdapter.with(adapter)

        initUI()
    }

    override fun initUI() {
        // A null name hides the header, the info block and the divider, leaving only the nested
        // packet list.
        if (name == null) {
            binding.layoutMain.visibility = View.GONE
            binding.layoutInfo.visibility = View.GONE
            binding.line0.visibility = View.GONE
        } else {
            binding.name.setText(name)
            // With no local drawable id, the logo is fetched from Constants.IMG_URL plus src, so
            // src must be non-null on this path.
            if (icon == null)
                Util.loadImageWithScale(context, Constants.IMG_URL + src!!, binding.icon, 2, "")
            else
                binding.icon.setImageResource(icon!!)
            binding.info.setText("Info tentang $name")
            binding.layoutMain.visibility = View.VISIBLE
            // The info block and the divider stay hidden in both branches.
            binding.layoutInfo.visibility = View.GONE
            binding.line0.visibility = View.GONE
        }

        binding.revList.layoutManager = LinearLayoutManager(context)
        binding.revList.adapter = fastAdapter
        binding.revList.isNestedScrollingEnabled = false
        // Skipping the add when the owner's adapter already holds rows stops a rebind from
        // appending dataService a second time.
        if (adapter.adapterItemCount == 0) loadData()
    }

    fun loadData() {
        adapter.add(dataService)

        setListener()
    }

    override fun setListener() {

    }

    override val type: Int
        get() = R.id.item_adapter_choose_shipping

}
