/*
 * Renders one row of a transaction status history timeline as a FastAdapter binding item. It shows
 * a reformatted date, the raw time and a description. The connector line is hidden on the last
 * row, and the current row (isNow) is highlighted in the primary color. The original date colors
 * are captured once when the view is inflated. Every later bind can then restore them before any
 * tint has been applied.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterTransactionStatusHistoryBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterTransactionStatusHistory (var context: Context) : AbstractBindingItem<ItemAdapterTransactionStatusHistoryBinding>(), InitializerUi{
    /**
     * Assigned in bindView, which must happen before initUI touches any view.
     */
    lateinit var binding: ItemAdapterTransactionStatusHistoryBinding

    var time: String? = null
    var date: String? = null
    var description: String? = null
    var isLast: Boolean = false
    var isNow: Boolean = false

    var id: Int? = null

    override fun bindView(binding: ItemAdapterTransactionStatusHistoryBinding, payloads: List<Any>) {
        this.binding = binding

        // config up
        initConfig()
    }

    override val type: Int
        get() = R.id.item_adapter_transaction_status_history

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterTransactionStatusHistoryBinding {
        return ItemAdapterTransactionStatusHistoryBinding.inflate(inflater, parent, false).also {
            // The date's untinted color list is cached on the new view under the item's type id as
            // tag key. Because this happens at inflation, the cached value is never a previously
            // applied highlight.
            it.date.setTag(R.id.item_adapter_transaction_status_history, it.date.textColors)
        }
    }

    override fun initConfig() {
        // ui initialize
        initUI()
    }

    override fun initUI() {
        // The date is parsed with DATE_OUT_FORMAT_DEF7 and shown in DATE_OUT_FORMAT_DEF2, while
        // time is displayed as given.
        binding.date.text = Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF7, Constants.DATE_OUT_FORMAT_DEF2)
        binding.time.text = time
        binding.description.text = description

        if (isLast){
            binding.line.visibility = View.GONE
        } else {
            binding.line.visibility = View.VISIBLE
        }

        // The dot and line get primary-color filters for the current step. Otherwise the filters
        // are cleared and the date color is restored from the cache set in createBinding.
        if (isNow){
            binding.point.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY)
            binding.line.background.setColorFilter(context.resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
            binding.date.setTextColor(context.resources.getColor(R.color.colorPrimary))
        } else {
            binding.point.clearColorFilter()
            binding.line.background.clearColorFilter()
            binding.date.setTextColor(binding.date.getTag(R.id.item_adapter_transaction_status_history) as ColorStateList)
        }

        // bind it
        setListener()
    }

    override fun setListener() {

    }
}
