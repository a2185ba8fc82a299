/*
 * Renders one shipping type choice as a pill, built as a FastAdapter binding item. bindView stores
 * the binding and runs initUI. initUI sets the title, applies the filled or outlined style through
 * setStatus, and then sets the title's margins according to whether the pill is first.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterDemandShippingTypeBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterFilterDemandShippingType(var context: Context) :
    AbstractBindingItem<ItemAdapterDemandShippingTypeBinding>(), InitializerUi {

    var id: Long? = null
    var title: String? = null
    var description: String? = null
    lateinit var binding: ItemAdapterDemandShippingTypeBinding
    var shipping_packet_id: Int? = null
    var isSelect: Boolean = false
    var isFirst = false

    override fun bindView(binding: ItemAdapterDemandShippingTypeBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterDemandShippingTypeBinding {
        return ItemAdapterDemandShippingTypeBinding.inflate(inflater, parent, false)
    }

    override val type: Int get() {
        return R.id.item_adapter_demand_shipping_type
    }

    override fun initUI() {
        binding.title.text = title
        setStatus(isSelect)

        Util.convertDpToPx(20, context)
        val paddingRight = Util.convertDpToPx(15, context)
        val padding = Util.convertDpToPx(10, context)

        val params = binding.title.layoutParams as LinearLayout.LayoutParams
        // The first pill takes the converted 15 as its left margin and every other pill takes the
        // converted 10. Every pill gets the converted 10 as its bottom margin, with zero top and
        // right margins, so the space between pills comes only from the left margins.
        if (isFirst) {
            params.setMargins(paddingRight, 0, 0, padding)

        } else {
            params.setMargins(padding, 0, 0, padding)

        }

    }

    fun setStatus(status: Boolean) {
        // The flag is set outside the try, so it changes even when the view update fails. A
        // selected pill is filled primary with white text, and an unselected pill is outlined
        // primary with primary text.
        isSelect = status
        try {
            if (isSelect) {
                binding.title.background = context.resources.getDrawable(R.drawable.rounded_bg_25dp_primary)
                binding.title.setTextColor(context.resources.getColor(R.color.white))
            } else {
                binding.title.background =
                    context.resources.getDrawable(R.drawable.rounded_bg_25dp_with_line_primary)
                binding.title.setTextColor(context.resources.getColor(R.color.colorPrimary))

            }
        } catch (e: Exception) {
        }

    }

    override fun initConfig() {

    }

    override fun setListener() {

    }

}
