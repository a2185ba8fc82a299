/*
 * Represents a guide option in a FastAdapter list. Each bind stores the binding, and initUI then
 * shows name. id is kept for the caller to read back. initConfig and setListener do nothing here,
 * so the item has no selection state.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterPickGuideBinding
import id.ixdanex.app.util.InitializerUi

class AdapterPickGuide(var context: Context) : AbstractBindingItem<ItemAdapterPickGuideBinding>(),
    InitializerUi {
    /**
     * Assigned in bindView before initUI reads it.
     */
    lateinit var binding: ItemAdapterPickGuideBinding

    var id: Long? = null
    var name: String? = null

    override fun bindView(binding: ItemAdapterPickGuideBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override val type: Int
        get() = R.id.item_adapter_pick_guide

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterPickGuideBinding {
        return ItemAdapterPickGuideBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {}

    override fun initUI() {
        // A null name is passed to the TextView, which then shows empty text.
        binding.name.text = name
    }

    override fun setListener() {}
}
