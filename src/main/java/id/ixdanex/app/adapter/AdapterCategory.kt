/*
 * Shows a category's name in one list row that is inflated from its own layout and identified by
 * its own view type id.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterCategoryBinding
import id.ixdanex.app.util.InitializerUi

class AdapterCategory(var context : Context) : AbstractBindingItem<ItemAdapterCategoryBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterCategoryBinding

    var id : Int? = null
    var name : String? = null

    /**
     * Each bind stores the binding, then runs the three setup hooks. Only initUI does anything,
     * copying name, which may be null, into the text view.
     */
    override fun bindView(binding: ItemAdapterCategoryBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterCategoryBinding {
        return ItemAdapterCategoryBinding.inflate(inflater, parent, false)
    }

    override val type: Int get() {
        return R.id.item_adapter_category
    }

    override fun initConfig() {

    }

    override fun initUI() {
        binding.name.text = name
    }

    override fun setListener() {

    }

}
