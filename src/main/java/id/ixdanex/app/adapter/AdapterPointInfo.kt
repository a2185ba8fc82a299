/*
 * Binds one numbered line of a FastAdapter list. The caller sets id and title, and bindView stores
 * the row binding before calling initConfig, initUI and setListener, so initUI works on the
 * current row's views.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterPointInfoBinding
import id.ixdanex.app.util.InitializerUi

class AdapterPointInfo(var context: Context):
    AbstractBindingItem<ItemAdapterPointInfoBinding>(), InitializerUi{
    lateinit var binding: ItemAdapterPointInfoBinding

    var title: String? = null
    var id: Long? = null

    override fun bindView(binding: ItemAdapterPointInfoBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterPointInfoBinding {
        return ItemAdapterPointInfoBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_point_info

    override fun initConfig() {

    }

    override fun initUI() {
        // id must be set before binding. Ids below 10 get two leading spaces so single digits line
        // up with two-digit numbers: 3 shows as "  3." and 12 as "12.".
        if (id!! < 10){
            binding.order.text = "  ${id?.toString()}."
        } else {
            binding.order.text = "${id?.toString()}."
        }
        binding.title.text = title
    }

    override fun setListener() {
    }
}
