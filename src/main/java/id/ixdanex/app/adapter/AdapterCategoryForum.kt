/*
 * Draws one forum category chip in a FastAdapter list. FastAdapter calls createBinding to inflate
 * the row, then calls bindView, which stores the binding and runs initConfig, initUI and
 * setListener in that order. The caller sets title, isFirst and isSelect on the item before it is
 * bound, and initUI turns them into the chip's text, icon and colours.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterCategoryForumBinding
import id.ixdanex.app.util.InitializerUi

class AdapterCategoryForum(var context: Context) :
    AbstractBindingItem<ItemAdapterCategoryForumBinding>(), InitializerUi {

    /**
     * Holds the views from the latest bind. It is lateinit, so reading it before bindView has run
     * throws.
     */
    lateinit var binding: ItemAdapterCategoryForumBinding


    var id: Long? = null
    var title: String? = null

    /**
     * These are read only in initUI, so a change made after binding appears only on the next bind.
     */
    var isFirst = false
    var isSelect = false


    override fun bindView(binding: ItemAdapterCategoryForumBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterCategoryForumBinding {
        return ItemAdapterCategoryForumBinding.inflate(
            inflater, parent, false
        )
    }

    override val type: Int
        get() = R.id.item_adapter_category_forum

    override fun initConfig() {

    }

    override fun initUI() {

        binding.title.text = title

        // isFirst overrides isSelect. When both are true, the chip still gets the primary outline
        // and primary text colour, not the filled style.
        if (isFirst) {
            binding.icon.visibility = View.VISIBLE
            binding.layoutBorder.setBackgroundResource(R.drawable.rounded_bg_20dp_with_line_primary)
            binding.title.setTextColor(context.resources.getColor(R.color.colorPrimary))
        } else {

            binding.icon.visibility = View.GONE

            if (isSelect) {
                binding.layoutBorder.setBackgroundResource(R.drawable.rounded_bg_20dp_primary)
                binding.title.setTextColor(context.resources.getColor(R.color.white))
            } else {
                binding.layoutBorder.setBackgroundResource(R.drawable.rounded_bg_20dp_with_line_grey)
                binding.title.setTextColor(context.resources.getColor(R.color.grey_dark))
            }
        }
    }


    override fun setListener() {

    }


}
