/*
 * Shows a numbered line of text as a FastAdapter row. bindView stores the binding and then initUI
 * writes the number and title.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterNumberInfoBinding
import id.ixdanex.app.util.InitializerUi

open class AdapterNumberInfo(
        var context: Context) : AbstractBindingItem<ItemAdapterNumberInfoBinding>(), InitializerUi {
    lateinit var binding : ItemAdapterNumberInfoBinding
    var id :  Long? = null
    var title :  String? = null


    override fun bindView(binding: ItemAdapterNumberInfoBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
    ): ItemAdapterNumberInfoBinding {
        return ItemAdapterNumberInfoBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_number_info

    override fun initConfig() { }

    override fun initUI() {
        // The id is followed by a dot, so 3 becomes "3." and a null id shows as "null.".
        binding.order.text = "${id}."
        binding.title.text = title
    }

    override fun setListener() {}

}
