/*
 * Shows one filter chip in a list: a rounded card holding a title and either a filter icon or an
 * arrow. bindView stores the binding and runs initConfig, initUI and setListener in order. initUI
 * applies icon visibility, margins and both style states from the fields, so set those fields
 * before binding. setStatusFilter and setStyleFilterActive both restyle the card's background and
 * title colour, and whichever runs last decides them.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterDirectoryFilterBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

open class AdapterDirectoryFilter(
    var context: Context
) : AbstractBindingItem<ItemAdapterDirectoryFilterBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterDirectoryFilterBinding
    var id: Int? = null
    var title: String? = null
    var isSelect = false
    var isFirst = false
    var isLast = false
    var isFilter = false
    var isFilterActive = false

    override val type: Int
        get() = R.id.item_adapter_directory_filter

    override fun bindView(binding: ItemAdapterDirectoryFilterBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()

    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterDirectoryFilterBinding {
        return ItemAdapterDirectoryFilterBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
    }

    override fun initUI() {
        binding.title.text = title
        // Both icons are hidden first. The branch below then shows exactly one: the filter icon
        // when isFilter is true, the arrow otherwise.
        binding.icon.visibility = View.GONE
        binding.iconArrow.visibility = View.GONE
        if (isFilter) {
            binding.icon.visibility = View.VISIBLE
            binding.iconArrow.visibility = View.GONE
        } else {
            binding.icon.visibility = View.GONE
            binding.iconArrow.visibility = View.VISIBLE
        }
        // The dp values are converted to pixels. The first chip gets a 15dp left margin and the
        // others 10dp. The last chip is forced to a 10dp left margin and a 15dp right margin. A
        // single chip that is both first and last therefore ends with 10dp left and 15dp right.
        val left = Util.convertDpToPx(15, context)
        val medium = Util.convertDpToPx(10, context)
        // This cast requires layoutCard's layout params to be LinearLayout.LayoutParams. Any other
        // type throws here, outside any try block.
        val layoutParams = binding.layoutCard.layoutParams as LinearLayout.LayoutParams
        if (isFirst) {
            layoutParams.leftMargin = left
        } else {
            layoutParams.leftMargin = medium
        }
        // rightMargin is reset on every bind, so a recycled view that was last bound as the final
        // chip does not keep its right margin.
        layoutParams.rightMargin = 0
        if (isLast) {
            layoutParams.leftMargin = medium
            layoutParams.rightMargin = left
        }
        // setStyleFilterActive runs second, so its background and title colour override the
        // selection look. Only the icon tint set by setStatusFilter survives.
        setStatusFilter(isSelect)
        setStyleFilterActive(isFilterActive)
    }

    override fun setListener() {
    }

    /**
     * isSelect is stored before any view is touched. Exceptions, such as the uninitialized
     * lateinit binding before the first bind, are swallowed, and the state is applied on the next
     * bind.
     */
    open fun setStatusFilter(status: Boolean) {
        try {
            isSelect = status
            if (isSelect) {
                binding.layoutCard.setBackgroundResource(R.drawable.rounded_bg_20dp_with_line_primary)
                binding.title.setTextColor(context!!.resources.getColor(R.color.colorPrimary))
                binding.icon.setColorFilter(context!!.resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
            } else {
                binding.layoutCard.setBackgroundResource(R.drawable.rounded_bg_20dp_with_line_grey5)
                binding.title.setTextColor(context!!.resources.getColor(R.color.grey_darker))
                // Clearing the filter removes the primary-colour tint, so the icon goes back to
                // its own drawable colours.
                binding.icon.colorFilter = null
            }
        } catch (_: Exception) {
        }
    }

    /**
     * isFilterActive is assigned outside the try, so the value is kept even when no view is bound.
     */
    fun setStyleFilterActive(status: Boolean) {
        isFilterActive = status
        try {
            if (isFilterActive) {
                binding.layoutCard.setBackgroundResource(R.drawable.rounded_bg_20dp_with_line_primary)
                binding.title.setTextColor(context!!.resources.getColor(R.color.colorPrimary))
            } else {
                binding.layoutCard.setBackgroundResource(R.drawable.rounded_bg_20dp_with_line_grey5)
                binding.title.setTextColor(context!!.resources.getColor(R.color.grey_darker))
            }
        } catch (_: Exception) {
        }
    }
    /**
     * The title field is updated before the views. A later bind still shows the new text if the
     * view update fails. isFiltered defaults to false, so a call without it resets the active
     * style.
     */
    open fun setTextFilter(new_text: String?, isFiltered: Boolean = false) {
        try {
            this.title = new_text
            setStyleFilterActive(isFiltered)
            binding.title.text = new_text
        } catch (_: Exception) {
        }
    }
}
