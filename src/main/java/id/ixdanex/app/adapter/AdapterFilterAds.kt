/*
 * Renders one selectable filter chip as a FastAdapter binding item. The owner sets id, title and
 * the isSearch, isSelect, isFirst and isLast flags, and FastAdapter then calls createBinding and
 * bindView. bindView stores the binding and runs initUI, which applies the text, the icon
 * visibility, the margins and the selected styling. setStatus can restyle the chip later, but it
 * needs a binding from an earlier bind.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterFilterAdsBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterFilterAds(var context: Context) : AbstractBindingItem<ItemAdapterFilterAdsBinding>(),
    InitializerUi {

    var id: Long? = null
    var title: String? = null
    var isSearch: Boolean = false
    var isSelect: Boolean = false
    /**
     * Holds the binding from the most recent bindView call; because it is lateinit, reading it
     * before the first bind throws.
     */
    lateinit var binding: ItemAdapterFilterAdsBinding
    var isLast = false
    var isFirst = false

    override fun bindView(binding: ItemAdapterFilterAdsBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterFilterAdsBinding {
        return ItemAdapterFilterAdsBinding.inflate(inflater, parent, false)
    }

    /**
     * FastAdapter uses this id to tell view types apart when it creates and reuses holders.
     */
    override val type: Int get() {
        return R.id.item_adapter_filter_ads
    }

    override fun initUI() {
        binding.title.text = title
        binding.icon.visibility = View.GONE
        if (isSearch) {
            binding.icon.visibility = View.VISIBLE
        }

        val paddingRight = Util.convertDpToPx(15, context)
        val padding = Util.convertDpToPx(10, context)

        val params = binding.layoutCard.layoutParams as LinearLayout.LayoutParams
        // The first item gets the converted 15 as its left margin and the others get the converted
        // 10. The isLast branch then overrides leftMargin, so an item that is both first and last
        // ends with left 10 and right 15.
        if (isFirst) {
            params.leftMargin = paddingRight

        } else {
            params.leftMargin = padding

        }

        if (isLast) {
            params.leftMargin = padding
            params.rightMargin = paddingRight
        } else {
            params.rightMargin = 0
        }

        setStatus(isSelect)

    }

    fun setStatus(status: Boolean) {
        // isSelect is written before binding is read, so the flag still changes when no bind has
        // happened yet. The lateinit exception is caught, and only the styling is skipped.
        try {
            isSelect = status
            if (isSelect) {
                binding.layoutCard.setBackgroundResource(R.drawable.rounded_bg_20dp_with_line_primary)
                binding.title.setTextColor(context.resources.getColor(R.color.colorPrimary))
            } else {
                binding.layoutCard.setBackgroundResource(R.drawable.rounded_bg_20dp_with_line_grey)
                binding.title.setTextColor((context.resources.getColor(R.color.grey_darker)))
            }
        } catch (e: Exception) {

        }

    }

    override fun initConfig() {

    }

    override fun setListener() {

    }

}
