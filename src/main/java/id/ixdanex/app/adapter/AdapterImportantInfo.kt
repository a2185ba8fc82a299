/*
 * Shows one numbered line of important information in a FastAdapter list row. bindView stores the
 * binding and calls initConfig, which calls initUI, which in turn calls setListener. Because of
 * this chain, binding one item runs all three steps.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterImportantInfoBinding
import id.ixdanex.app.util.InitializerUi

class AdapterImportantInfo (var context: Context): AbstractBindingItem<ItemAdapterImportantInfoBinding>(), InitializerUi {

    override val type: Int
        get() = R.id.item_adapter_important_info

    /**
     * Shown as the visible list number, so it is expected to hold the entry's position rather than
     * a database key.
     */
    var id: Int? = null
    var title: String? = null

    lateinit var binding: ItemAdapterImportantInfoBinding

    override fun bindView(binding: ItemAdapterImportantInfoBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterImportantInfoBinding {
        return ItemAdapterImportantInfoBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        // For example, id 3 gives the text "3. " in front of the title.
        binding.no.text = "$id. "
        binding.info.text = title
        setListener()
    }

    override fun setListener() {

    }

}
