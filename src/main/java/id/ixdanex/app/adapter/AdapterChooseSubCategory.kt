/*
 * Shows one sub-category as a row holding only its name. id and description are stored on the item
 * but never drawn. bindView calls initConfig, initUI and setListener in that order. initConfig and
 * setListener do nothing, so the rows have no click handling here.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterChooseSubCategoryBinding
import id.ixdanex.app.util.InitializerUi

open class AdapterChooseSubCategory(var context: Context) :
    AbstractBindingItem<ItemAdapterChooseSubCategoryBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterChooseSubCategoryBinding

    var id : Int?= null
    var name: String? = null
    var description: String? = null

    override fun bindView(
        binding: ItemAdapterChooseSubCategoryBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterChooseSubCategoryBinding {
        val bind = ItemAdapterChooseSubCategoryBinding.inflate(inflater, parent, false)
        return bind
    }

    override fun initConfig() {

    }

    override fun initUI() {
        binding.name.text= name
    }

    override fun setListener() {

    }

    /**
     * FastAdapter uses this resource id as the view type, telling these rows apart from other item
     * kinds in the same list.
     */
    override val type: Int get() {
        return R.id.item_adapter_choose_sub_category
    }
}
