/*
 * Renders one plain-text search result row. FastAdapter inflates the layout through createBinding,
 * then bindView stores the binding and runs initConfig, initUI and setListener, and only initUI
 * does any work.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterTextSearchBinding
import id.ixdanex.app.util.InitializerUi

open class AdapterTextSearch(var context: Context) : AbstractBindingItem<ItemAdapterTextSearchBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterTextSearchBinding

    var id: Long? = null
    var name: String? = null

    override val type: Int
        get() = R.id.item_adapter_image_search

    override fun bindView(binding: ItemAdapterTextSearchBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterTextSearchBinding {
        return ItemAdapterTextSearchBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() { }

    override fun initUI() {
        // A null name clears the text, so a recycled row never keeps the previous item's name.
        binding.name.text = name
    }

    override fun setListener() { }
}
