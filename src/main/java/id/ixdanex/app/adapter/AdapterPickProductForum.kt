/*
 * Binds one product row in a picker list: the censored name, a price label built from the
 * discount, wholesale and packet flags, an optional struck-through normal price with a discount
 * percentage, and a rounded photo. The caller sets the fields before binding. bindView keeps the
 * binding and calls initConfig, which runs initUI, which then calls setListener.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterPickProductForumBinding
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import java.math.BigDecimal

class AdapterPickProductForum(var context: Context) : AbstractBindingItem<ItemAdapterPickProductForumBinding>(), InitializerUi {
    lateinit var binding:ItemAdapterPickProductForumBinding
    var id : Long? = null
    var name : String? = null
    var slug : String? = null
    var price : String? = null
    var photo : String? = null
    var updatedAt : String? = null
    var discount : Double? = null
    var isDiscount = false
    var isPacket = false
    var isGrosir = false
    var unit : String? = null
    var priceMax : String? = null
    var priceNormal : String? = null
    var multiple : String? = null
    var data : ResponseProduct? = null

    override fun bindView(binding: ItemAdapterPickProductForumBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterPickProductForumBinding {
        return ItemAdapterPickProductForumBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_pick_product_forum

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        binding.name.text = Util.checkSensored(name!!)
        // This local shadows the field: it holds the formatted unit price with the currency
        // prefix, while this.price stays the raw numeric string used in the packet math.
        val price = context.getString(R.string.text_idr) + Util.amountAdapterBig(price)

        // Defaults for the strike-through label; only the discounted packet branch overrides them.
        var normalShown = priceNormal
        var unitShown = unit
        // Label priority is discount first, then the wholesale range from price to priceMax, then
        // the plain price. isGrosir is ignored when isDiscount is set.
        val price2 = if (isDiscount) {
            if (isPacket) {
                // For packets the prices are per packet, e.g. price "5000" and multiple "12" give
                // 60000 shown as " / 12" plus the unit. The packet normal price and unit are kept
                // in locals and reused in the strike-through label below. price, priceNormal and multiple
                // must be numeric strings or BigDecimal throws.
                normalShown = BigDecimal(priceNormal).multiply(BigDecimal(multiple)).toString()
                val priceX = BigDecimal(this.price).multiply(BigDecimal(multiple)).toString()
                unitShown = " / $multiple $unit"
                context.getString(R.string.text_idr) + Util.amountAdapterBig(priceX) + unitShown

            } else {
                "$price /$unit"
            }
        } else if (isGrosir) {
            "$price - " + context.getString(R.string.text_idr) + Util.amountAdapterBig(priceMax) + " /$unit"
        } else {
            if (isPacket) {
                // Non-discounted packet: e.g. price "2000" and multiple "6" give 12000, shown per
                // 6 units. Here multiple itself also goes through the amount formatter.
                val priceX = BigDecimal(this.price).multiply(BigDecimal(multiple)).toString()
                context.getString(R.string.text_idr) + Util.amountAdapterBig(priceX) + " /" + Util.amountAdapterBig(multiple) + " $unit"
            } else {
                "$price /$unit"
            }
        }

        if (isDiscount){
            binding.priceNormal.visibility = View.VISIBLE
            binding.discount.visibility = View.VISIBLE
            // discount is truncated to an integer, e.g. 12.7 shows as 12; it must be non-null
            // whenever isDiscount is set.
            binding.discount.text = "Diskon  "+Util.getNominal(discount!!.toInt().toString())+"%"
            binding.priceNormal.text = "Rp. "+Util.amountAdapterBig(normalShown)+""+unitShown
            binding.priceNormal.setPaintFlags(binding.priceNormal.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        } else {
            binding.priceNormal.visibility = View.GONE
            binding.discount.visibility = View.GONE
            // Clears the strike-through flag so that a recycled view which last showed a
            // discounted product is not struck through.
            binding.priceNormal.setPaintFlags(binding.priceNormal.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv())
        }

        binding.price.text = price2

        val path = Constants.IMG_URL+photo

        // updatedAt is passed as a string, which is "null" when the field is unset.
        Util.loadRoundedImage(context,  path, binding.image, 8,1,""+updatedAt)
        setListener()
    }

    override fun setListener() {
    }
}
