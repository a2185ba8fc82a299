package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterAdsGoogleBinding
import id.ixdanex.app.util.InitializerUi

/**
 * Holds a list row that inflates the Google ads layout. bindView keeps the binding and calls the
 * InitializerUi hooks, which are empty, so the row shows the layout exactly as inflated.
 */
open class AdapterAdsGoogle(context: Context): AbstractBindingItem<ItemAdapterAdsGoogleBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterAdsGoogleBinding
    var context: Context = context
    
    var id: Long? = null

    override fun bindView(binding: ItemAdapterAdsGoogleBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterAdsGoogleBinding = ItemAdapterAdsGoogleBinding.inflate(inflater, parent, false)

    /**
     * A separate view type id keeps this row's views from being reused for other item types.
     */
    override val type: Int get() = R.id.item_adapter_ads_google
    override fun initConfig() {

    }

    override fun initUI() {

    }

    override fun setListener() {

    }
}
