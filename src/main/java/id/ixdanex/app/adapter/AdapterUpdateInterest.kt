/*
 * Renders one interest row in a FastAdapter list. createBinding inflates the row layout. Each
 * bindView stores the binding, then runs initConfig, initUI and setListener in that order; only
 * initUI does any work, copying title into the row's text view.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterUpdateInterestBinding
import id.ixdanex.app.util.InitializerUi

class AdapterUpdateInterest(var context: Context): AbstractBindingItem<ItemAdapterUpdateInterestBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterUpdateInterestBinding

    /**
     * id and interest_id travel with the row for whoever builds it; the row itself never reads
     * either of them.
     */
    var id: Long? = null
    var interest_id: Long? = null
    var title: String? = null


    override fun bindView(binding: ItemAdapterUpdateInterestBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterUpdateInterestBinding {
        return ItemAdapterUpdateInterestBinding.inflate(inflater, parent, false)
    }

    override val type: Int get() {
        return R.id.item_adapter_update_interest
    }

    override fun initConfig() {

    }

    override fun initUI() {
        binding.title.text = title
    }

    override fun setListener() {

    }
}
