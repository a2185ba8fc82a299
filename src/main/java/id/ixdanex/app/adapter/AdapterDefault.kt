/*
 * A FastAdapter list item that inflates ItemAdapterDefaultBinding and shows its id and title
 * fields. bindView keeps the row's binding, then runs the InitializerUi hooks initConfig, initUI
 * and setListener in that order. Only initUI does any work; the other two are empty and can be
 * overridden by subclasses.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterDefaultBinding
import id.ixdanex.app.util.InitializerUi

open class AdapterDefault(var context: Context) : AbstractBindingItem<ItemAdapterDefaultBinding>(),
    InitializerUi {
    /**
     * Assigned only in bindView, so reading it before the first bind throws.
     */
    lateinit var binding: ItemAdapterDefaultBinding

    var id: Long? = null
    var title: String? = null
    var description: String? = null

    override fun bindView(binding: ItemAdapterDefaultBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterDefaultBinding =
        ItemAdapterDefaultBinding.inflate(inflater, parent, false)

    override val type: Int
        get() = R.id.item_adapter_default

    override fun initConfig() {

    }

    override fun initUI() {
        binding.id.text = id.toString()
        binding.title.text = title

    }

    override fun setListener() {

    }
}
