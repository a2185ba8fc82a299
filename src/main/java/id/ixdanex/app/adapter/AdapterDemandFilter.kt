/*
 * A selectable FastAdapter filter item that shows a title, a search icon when isFilterButton is
 * true, and a primary or grey outline for the selected state. bindView stores the binding and runs
 * initUI, which applies the text, the icon and the first item's margins, and finally calls
 * setStatus. unbindView reverses the icon, text and margins so a recycled view starts clean.
 */
package id.ixdanex.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterDemandFilterBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

open class AdapterDemandFilter(
    var context: Context,
) : AbstractBindingItem<ItemAdapterDemandFilterBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterDemandFilterBinding

    var title: String? = null
    var id: Long? = null
    var province_id: String? = null
    var category_id: Int? = null
    var type_data = 0
    var isFilterButton: Boolean = false
    var isFirst: Boolean = false
    var isLast: Boolean = false
    var isSelect: Boolean = false

    override fun bindView(binding: ItemAdapterDemandFilterBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    /**
     * Resets the recycled view to the non-first layout, with no start margin and an 8 dp end
     * margin. This is needed because initUI changes margins only for the first item, so an earlier
     * first item's 15 dp start margin would otherwise remain. If the params are not LinearLayout
     * params, the cast fails, the exception is swallowed and the margins stay as they were.
     */
    override fun unbindView(binding: ItemAdapterDemandFilterBinding) {
        super.unbindView(binding)
        binding.iconSearch.visibility = View.GONE
        binding.title.text = ""

        try {
            val defaultMargin = Util.convertDpToPx(8, context)
            val params: LinearLayout.LayoutParams =
                binding.layoutCard.layoutParams as LinearLayout.LayoutParams
            params.setMargins(0, 0, defaultMargin, 0)
        } catch (ex: java.lang.Exception) {
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterDemandFilterBinding =
        ItemAdapterDemandFilterBinding.inflate(inflater, parent, false)

    override val type: Int
        get() = R.id.item_adapter_demand_filter

    override fun initConfig() {

    }

    @SuppressLint("SetTextI18n")
    override fun initUI() {
        binding.title.text = title
        if (isFilterButton) {
            binding.iconSearch.visibility = View.VISIBLE
        } else {
            binding.iconSearch.visibility = View.GONE
        }
        val mediumMargin = Util.convertDpToPx(15, context)
        val defaultMargin = Util.convertDpToPx(5, context)
        val largeMargin = Util.convertDpToPx(8, context)
        // Only the first item gets a 15 dp start margin and an 8 dp end margin; every other item
        // relies on the reset done in unbindView.
        if (isFirst) {
            val params: LinearLayout.LayoutParams =
                binding.layoutCard.layoutParams as LinearLayout.LayoutParams
            params.setMargins(mediumMargin, 0, largeMargin, 0)
        }

        setStatus(isSelect)
    }

    override fun setListener() {

    }

    /**
     * Records the selection and restyles the card. If it is called before bindView, the lateinit
     * binding access throws and is caught, so only isSelect changes and the next initUI applies
     * it.
     */
    fun setStatus(status: Boolean) {
        this.isSelect = status
        try {
            if (status) {
                binding.layoutCard.setBackgroundResource(R.drawable.rounded_bg_25dp_with_line_primary)
                binding.title.setTextColor(context.resources.getColor(R.color.colorPrimary))
            } else {
                binding.layoutCard.setBackgroundResource(R.drawable.rounded_bg_25dp_with_line_grey5)
                binding.title.setTextColor(context.resources.getColor(R.color.grey_darker))
            }
        } catch (e: java.lang.Exception) {
        }
    }
}
