/*
 * Shows one forum filter chip as a FastAdapter row in a horizontal strip. The chip's margins
 * depend on where it sits, and its look depends on whether it is selected. initUI sets the title,
 * shows the search icon only when isSearch is true, and sets the margins from isFirst and isLast.
 * It then applies the selected style through setStatus. setStatus is public and can be called
 * again after binding to toggle the chip without a full rebind.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.R.id as ViewIds
import id.ixdanex.app.databinding.ItemAdapterSearchForumFilterBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterSearchForumFilter(var context: Context) : AbstractBindingItem<ItemAdapterSearchForumFilterBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterSearchForumFilterBinding

    var title : String? = null
    var isSearch = false
    var isSelect = false
    var isFirst = false
    var isLast = false

    private var filterId : Long? = null

    var id : Long?
        get() = filterId
        set(value) { filterId=value }

    override fun bindView(binding: ItemAdapterSearchForumFilterBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterSearchForumFilterBinding {
        return ItemAdapterSearchForumFilterBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = ViewIds.item_adapter_search_filter

    override fun initConfig() {
    }

    override fun setListener() {
    }

    override fun initUI() {
        binding.title.text = title
        // The icon is hidden first and then shown if needed, so a recycled row never keeps a
        // search icon it shouldn't have.
        binding.icon.visibility = View.GONE
        if (isSearch) binding.icon.visibility = View.VISIBLE

        // Converted to pixels once per bind, because layout margins take pixels, not dp.
        val margin15dp = Util.convertDpToPx(15,context)
        val margin10dp = Util.convertDpToPx(10,context)

        // The cast needs layoutCard's parent in the layout to be a LinearLayout; otherwise it
        // throws ClassCastException.
        val params = binding.layoutCard.layoutParams as LinearLayout.LayoutParams

        // Worked cases: a first chip gets left 15dp and right 0, a middle chip left 10dp and right
        // 0, and a last chip left 10dp and right 15dp.
        if (isFirst){
            params.leftMargin = margin15dp
        } else {
            params.leftMargin = margin10dp
        }

        if (isLast){
            // A lone chip that is both first and last keeps its 15dp left margin and gets a 15dp
            // right margin.
            if (!isFirst) params.leftMargin = margin10dp
            params.rightMargin = margin15dp
        } else {
            params.rightMargin = 0
        }

        setStatus(isSelect)
    }

    /**
     * Stores status in isSelect, then swaps the background drawable and text color between the
     * blue selected style and the grey unselected style.
     */
    public fun setStatus(status : Boolean) {
        try {
            // isSelect is set before the views are touched. If binding is not yet initialized, the
            // exception is caught and the saved state is still applied at the next initUI.
            isSelect = status
            if (status){
                binding.layoutCard.setBackgroundResource(R.drawable.rounded_bg_20dp_with_line_blue_transparent)
                binding.title.setTextColor(context.resources.getColor(R.color.colorPrimary))
            } else {
                binding.layoutCard.setBackgroundResource(R.drawable.rounded_bg_20dp_with_line_grey_darker)
                binding.title.setTextColor(context.resources.getColor(R.color.grey_darker))
            }
        } catch (e: java.lang.Exception){

        }
    }

}
