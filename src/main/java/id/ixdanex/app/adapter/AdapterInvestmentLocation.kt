/*
 * Displays one location entry as a list row. FastAdapter calls bindView, which stores the binding
 * and runs initConfig, initUI and setListener in order. Only initUI does any work, writing title
 * into the row's title view.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterInvestmentLocationBinding
import id.ixdanex.app.util.InitializerUi

class AdapterInvestmentLocation(var context: Context)
    : AbstractBindingItem<ItemAdapterInvestmentLocationBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterInvestmentLocationBinding

    var title: String? = null
    var description: String? = null

    var id: Long? = null

    override fun bindView(binding: ItemAdapterInvestmentLocationBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): ItemAdapterInvestmentLocationBinding {
        return ItemAdapterInvestmentLocationBinding.inflate(inflater, parent, false)
    }

    /**
     * This distinct view type id keeps these rows' views apart from the other item kinds when
     * FastAdapter recycles views.
     */
    override val type: Int
        get() = R.id.item_adapter_investment_location

    override fun initConfig() {

    }

    override fun initUI() {
        binding.title.text = title
    }

    override fun setListener() {

    }
}
