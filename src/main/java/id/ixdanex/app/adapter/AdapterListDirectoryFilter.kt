/*
 * Draws one selectable filter entry with a title, an icon, and a selected or unselected look. The
 * icon shows only when isSearch is set. bindView stores the binding and runs initConfig, initUI
 * and setListener in that order. initUI applies isSelect through setStatus, and setStatus can also
 * be called later to restyle an item that is already bound.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterListDirectoryFilterBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterListDirectoryFilter(var context: Context):
    AbstractBindingItem<ItemAdapterListDirectoryFilterBinding>(), InitializerUi{

    lateinit var binding: ItemAdapterListDirectoryFilterBinding

    var id: Long? = null
    var title: String? = null
    var isFirst: Boolean = false
    var isLast: Boolean = false
    var isSearch: Boolean = false
    /**
     * Selection flag that setStatus keeps in step with the styling, so a rebind restores the same
     * look.
     */
    var isSelect: Boolean = false

    override fun bindView(binding: ItemAdapterListDirectoryFilterBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterListDirectoryFilterBinding {
        val binding = ItemAdapterListDirectoryFilterBinding.inflate(inflater, parent, false)
        return binding
    }

    override val type: Int get() {
        return R.id.item_adapter_list_directory_filter
    }

    override fun initConfig() {

    }

    override fun initUI() {
        binding.title.text = title

        // The icon is hidden first and only shown for search entries, so a recycled view never
        // keeps an icon from an earlier bind.
        binding.icon.visibility = View.GONE
        if (isSearch) {
            binding.icon.visibility = View.VISIBLE
        }

        var topMargin = Util.convertDpToPx(15, context)
        var bottomMargin = Util.convertDpToPx(10, context)

        var param = binding.layoutCard.layoutParams as LinearLayout.LayoutParams

        setStatus(isSelect)
    }

    override fun setListener() {

    }

    /**
     * true gives a blue-outlined background with primary-coloured text, and false gives a grey
     * outline with dark grey text. isSelect is written before any view is touched, so the flag
     * still changes if styling throws, since the catch swallows the exception.
     */
    fun setStatus(status: Boolean) {
        try {
            this.isSelect = status
            if (status) {
                binding.layoutCard.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_blue_transparent)
                binding.title.setTextColor(context.resources.getColor(R.color.colorPrimary))
            } else {
                binding.layoutCard.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey5)
                binding.title.setTextColor(context.resources.getColor(R.color.grey_darker))
            }
        } catch (e: Exception) {}
    }
}
