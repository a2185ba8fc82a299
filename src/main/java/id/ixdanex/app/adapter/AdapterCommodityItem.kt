/*
 * Defines a single category chip for the FastAdapter lists. Each bind redraws the title and the
 * checked style from the item's fields, so a chip shows correctly in whichever list holds it. The
 * row view has no click handling of its own: the owning list's click listener toggles isChecked
 * and moves the item.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterCommodityItemBinding
import id.ixdanex.app.util.InitializerUi

class AdapterCommodityItem(var context: Context): AbstractBindingItem<ItemAdapterCommodityItemBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterCommodityItemBinding

    var id: Int? = null
    var title: String? = null
    var description: String? = null
    var parent_id: Long? = null
    var user_newrole_id: Long? = null
    var user_commodity_id: Long? = null

    /**
     * The owning list sets this before it moves the item. The next bind passes it to setCheck.
     */
    var isChecked: Boolean = false

    override fun bindView(binding: ItemAdapterCommodityItemBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterCommodityItemBinding {
        return ItemAdapterCommodityItemBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_commodity_item

    override fun initConfig() {}

    override fun initUI() {
        binding.title.text = title
        setCheck(isChecked)
    }

    override fun setListener() {}

    /**
     * Stores the flag and restyles the chip. Checked uses a filled background, white text and a
     * visible close button; unchecked uses an outlined background, primary-colour text and no
     * close button. It needs binding to be set, so it works only after bindView.
     */
    fun setCheck(check: Boolean){
        this.isChecked = check
        if (check){
            binding.layoutItem.setBackgroundResource(R.drawable.rounded_bg_4dp_primary)
            binding.title.setTextColor(context.resources.getColor(R.color.white))

            binding.buttonClose.visibility = View.VISIBLE
        } else {
            binding.layoutItem.setBackgroundResource(R.drawable.rounded_bg_4dp_with_line_primary)
            binding.title.setTextColor(context.resources.getColor(R.color.colorPrimary))

            binding.buttonClose.visibility = View.GONE
        }
    }
}
