/*
 * Binds a row showing a benefit's title, its description and an optional icon. The FastAdapter
 * library inflates the row through createBinding and fills it in bindView, which stores the
 * binding before initUI reads it.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterTopStoreBenefitBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterTopStoreBenefit(var context: Context) :
    AbstractBindingItem<ItemAdapterTopStoreBenefitBinding>(), InitializerUi {

    override val type: Int
        get() = R.id.item_adapter_top_store

    lateinit var binding: ItemAdapterTopStoreBenefitBinding

    var title: String? = null
    /**
     * Passed to Util.loadImage together with its string form; no load is started while it is null.
     */
    var icon: Int? = null
    var description: String? = null
    var id: Long? = null


    override fun bindView(
        binding: ItemAdapterTopStoreBenefitBinding,
        payloads: List<Any>
    ) {
        // This must precede initUI, which reads the lateinit field.
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterTopStoreBenefitBinding {
        return ItemAdapterTopStoreBenefitBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {

    }

    override fun initUI() {
        binding.title.setText(title)
        binding.description.setText(description)

        // The load runs only when an icon has been set.
        icon?.let {
            Util.loadImage(context, it, binding.icon, 1, it.toString())
        }
    }

    override fun setListener() {

    }
}
