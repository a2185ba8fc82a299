/*
 * Binds a message template row in a FastAdapter list. bindView stores the binding and runs
 * initConfig, initUI and setListener in order, and only initUI does any work, showing the title.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterMessageTemplateBinding
import id.ixdanex.app.util.InitializerUi

class AdapterMessageTemplate(var context: Context) :
    AbstractBindingItem<ItemAdapterMessageTemplateBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterMessageTemplateBinding
    var id: Int? = null
    var title: String? = null

    override val type: Int
        get() = R.id.item_adapter_message_template

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterMessageTemplateBinding {
        return ItemAdapterMessageTemplateBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemAdapterMessageTemplateBinding, payloads: List<Any>) {
        // Must be stored before initUI runs, since initUI reads the lateinit field.
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {}

    override fun initUI() {
        binding.title.text = title
        // Made visible on every bind, whatever state a recycled view had, even when title is null.
        binding.title.visibility = View.VISIBLE
    }

    override fun setListener() {}
}
