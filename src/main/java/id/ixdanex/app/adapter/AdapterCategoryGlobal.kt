/*
 * Draws one global category card in a FastAdapter list. bindView stores the binding and then runs
 * initConfig, initUI and setListener. initUI fills in the title and description, passes the card's
 * position flags with two fixed numbers to Util.getConditionFirst, and loads the background image
 * through Util.loadRoundedImageWithScale.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterCategoryGlobalBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterCategoryGlobal(var context: Context) :
    AbstractBindingItem<ItemAdapterCategoryGlobalBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterCategoryGlobalBinding


    var id: Long? = null
    var title: String? = null
    var description: String? = null
    var url: String? = null
    var signature: String? = null

    /**
     * The caller sets these before binding. initUI passes them to Util.getConditionFirst together
     * with 10 and 15.
     */
    var isFirst = false
    var isLast = false


    override fun bindView(binding: ItemAdapterCategoryGlobalBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterCategoryGlobalBinding {
        return ItemAdapterCategoryGlobalBinding.inflate(
            inflater, parent, false
        )
    }

    override val type: Int
        get() = R.id.item_adapter_category_global

    override fun initConfig() {

    }

    override fun initUI() {

        binding.title.text = title
        binding.description.text = description

        Util.getConditionFirst(context, binding.root, isFirst, isLast, 10, 15)
        // url must be set before the item is bound, because the !! throws NullPointerException
        // when it is null.
        Util.loadRoundedImageWithScale(
            context,
            url!!,
            binding.background,
            8,
            1,
            "" + signature
        )

    }


    override fun setListener() {

    }


}
