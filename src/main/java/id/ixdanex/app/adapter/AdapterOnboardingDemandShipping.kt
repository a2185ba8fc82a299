/*
 * Shows one onboarding step as a FastAdapter row with an id and a title. bindView keeps the
 * binding and calls initConfig, initUI and setListener in turn. Only initUI does any work.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterOnboardingDemandShippingBinding
import id.ixdanex.app.util.InitializerUi

open class AdapterOnboardingDemandShipping(
        var context: Context) : AbstractBindingItem<ItemAdapterOnboardingDemandShippingBinding>(), InitializerUi {
    lateinit var binding : ItemAdapterOnboardingDemandShippingBinding
    var id :  Long? = null
    var title :  String? = null


    override fun bindView(binding: ItemAdapterOnboardingDemandShippingBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
    ): ItemAdapterOnboardingDemandShippingBinding {
        return ItemAdapterOnboardingDemandShippingBinding.inflate(inflater, parent, false)
    }

    /**
     * FastAdapter uses this value as the view type key and reuses row views only among items that
     * return the same value.
     */
    override val type: Int
        get() = R.id.item_adapter_onboarding_invoice

    override fun initConfig() { }

    override fun initUI() {
        // toString on a null id gives the text "null" rather than throwing.
        binding.id.text = id.toString()
        binding.title.text = title
    }

    override fun setListener() {}

}
