/*
 * A FastAdapter list row for one shipping option, showing the name with a price or price range and
 * an optional delivery estimate. The adapter calls createBinding, then bindView, which stores the
 * binding and runs initConfig, initUI and setListener in that order. Each row keeps its own copy
 * of the text color it was inflated with, so a row that was greyed out can get its normal color
 * back when it is reused for an available option.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterShippingPacketBinding
import id.ixdanex.app.model.SelectShipping
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterShippingPacket(context: Context) : AbstractBindingItem<ItemAdapterShippingPacketBinding>(),
    InitializerUi {
    var shippingData: SelectShipping? = null
    var context: Context = context
    var id: Int? = null
    var name: String? = null
    var code: String? = null
    var price_min: String? = null
    var price_max: String? = null
    var minWeight: String? = null
    var maxWeight: String? = null
    var distance: String? = null
    var etd: String? = null

    /**
     * Replaced on every bindView, and initUI writes to this. Reading it before the first bind
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemAdapterShippingPacketBinding

    override fun bindView(
        binding: ItemAdapterShippingPacketBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterShippingPacketBinding {
        val created = ItemAdapterShippingPacketBinding.inflate(inflater, parent, false)
        // Saves the inflated default text colors in the view tag. The available branch of initUI
        // restores them after a reused row was set to grey.
        created.name.tag = created.name.textColors
        return created
    }

    /**
     * FastAdapter uses this view type id to tell this item kind apart from other item kinds in the
     * same list.
     */
    override val type: Int
        get() = R.id.item_adapter_shipping_packet

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        //GUI with Data
        var prices =
            context.getString(R.string.text_idr) + " " + Util.amountAdapterBig(price_min)
        // With a maximum price the text becomes a range. For example, a min of "10000" and a max
        // of "15000" gives "<idr> <min> - <idr> <max>", with each amount formatted by
        // Util.amountAdapterBig.
        if (price_max != null) {
            prices =
                (context.getString(R.string.text_idr) + " " + Util.amountAdapterBig(price_min)
                        + " - " + context.getString(R.string.text_idr) + " " + Util.amountAdapterBig(
                    price_max
                ))
        }

        // A minimum price of exactly "0" marks the option as unavailable. A null price_min fails
        // this check and falls through to the normal price branch.
        if (price_min.equals("0")) {
            binding.name.text = "$name ( Layanan tidak tersedia di wilayahmu )"
            binding.name.setTextColor(context.resources.getColor(R.color.grey))
            binding.etd.visibility = View.GONE
        } else {
            binding.name.text = "$name ( $prices )"
            (binding.name.tag as? ColorStateList)?.let { binding.name.setTextColor(it) }
            if (etd != null) {
                binding.etd.visibility = View.VISIBLE
                // The null check above is what makes this non-null assertion hold.
                binding.etd.text = Util.getEstimationShipping(etd!!)
            } else {
                binding.etd.visibility = View.GONE
            }
        }
        setListener()
    }

    override fun setListener() {}
}
