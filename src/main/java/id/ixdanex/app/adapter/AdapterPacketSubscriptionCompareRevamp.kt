/*
 * Renders one cell of a subscription comparison table in one of two modes, chosen by data. With a
 * Subscription it draws a plan header: name, monthly price, duration, struck-through normal price
 * and discount badge. Without one it draws a content row from content, plus either HTML value text
 * or a check icon, with stripes based on id. bindView stores the binding and runs initConfig,
 * which calls initUI and then the empty setListener. Because initUI only turns on the sections a
 * mode needs, unbindView resets them all to GONE before the view is reused.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterPacketSubscriptionCompareRevampBinding
import id.ixdanex.app.model.subscription.Subscription
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterPacketSubscriptionCompareRevamp(var context: Context) :
    AbstractBindingItem<ItemAdapterPacketSubscriptionCompareRevampBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterPacketSubscriptionCompareRevampBinding
    /**
     * A non-null value selects header mode. Null selects content mode, which then requires content
     * and id, and also iconCheck when value is null.
     */
    var data: Subscription? = null
    var activity: PacketSubscriptionRevampActivity? = null
    var content: String? = null
    var value: String? = null
    var iconCheck: Int? = null
    var id: Long? = null

    override fun bindView(
        binding: ItemAdapterPacketSubscriptionCompareRevampBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        this.initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterPacketSubscriptionCompareRevampBinding {
        return ItemAdapterPacketSubscriptionCompareRevampBinding.inflate(inflater, parent, false)
    }

    /**
     * Hides every optional section so a recycled view starts blank. Header mode with a null price
     * never hides layoutExpiredTime or labelSlash itself, so it depends on this reset.
     */
    override fun unbindView(binding: ItemAdapterPacketSubscriptionCompareRevampBinding) {
        super.unbindView(binding)
        binding.layoutHeader.visibility = View.GONE
        binding.layoutContent.visibility = View.GONE
        binding.layoutPriceNormal.visibility = View.GONE
        binding.layoutExpiredTime.visibility = View.GONE
        binding.labelSlash.visibility = View.GONE
        binding.layoutDiscount.visibility = View.GONE
        binding.value.visibility = View.GONE
        binding.layoutCheck.visibility = View.GONE
    }

    override val type: Int
        get() = R.id.item_adapter_packet_subscription_compare_revamp

    override fun initConfig() {
        this.initUI()
        this.setListener()
    }

    override fun setListener() {}

    override fun initUI() {
        if (data != null) {
            binding.layoutHeader.visibility = View.VISIBLE
            binding.layoutContent.visibility = View.GONE
            binding.name.text = if (data!!.name != null) data!!.name else null
            val price =
                (if (data?.price_per_month == null) null else data?.price_per_month)
            // A null monthly price shows the plan as free and leaves the duration, slash and
            // discount sections as unbindView left them.
            if (price != null) {
                binding.price.text =
                    context.getString(R.string.text_idr) + Util.amountAdapterBig(price)
                binding.layoutExpiredTime.visibility = View.VISIBLE
                binding.labelSlash.visibility = View.VISIBLE
                // Without month_duration, the label falls back to the fixed "3 bulan" text.
                if (data?.month_duration != null) {
                    binding.labelExpired.text = data?.month_duration.toString() + " bulan"
                } else {
                    binding.labelExpired.text = "3 bulan"
                }
                // isDiscount becomes true if there is either a normal price or a positive
                // discount. For example, a normal price with discount 0 still shows
                // layoutPriceNormal with the struck-through price, but no badge.
                var isDiscount = false
                if (data?.price_per_month_normal != null) {
                    isDiscount = true
                    binding.priceNormal.visibility = View.VISIBLE
                    binding.priceNormal.text =
                        context.getString(R.string.text_idr) +
                                Util.amountAdapterBig(data?.price_per_month_normal)
                    // OR-ing keeps the existing paint flags and adds strike-through.
                    binding.priceNormal.paintFlags =
                        binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                // For example, discount 20 shows the badge text "POTONGAN 20%"; 0 or null shows no
                // badge.
                if (data?.discount != null && data?.discount!! > 0) {
                    isDiscount = true
                    binding.layoutDiscount.visibility = View.VISIBLE
                    binding.textDiscont.text = "POTONGAN " + data?.discount + "%"
                }
                if (isDiscount) {
                    binding.layoutPriceNormal.visibility = View.VISIBLE
                } else {
                    binding.layoutPriceNormal.visibility = View.GONE
                }
            } else {
                binding.price.text = "Gratis"
            }
        } else {
            binding.layoutHeader.visibility = View.GONE
            binding.layoutContent.visibility = View.VISIBLE
            // content is force-unwrapped, so a content row without content throws at bind time.
            binding.content.text = Util.loadHtmlView(content!!, binding.content)
            // A non-null value is shown as HTML text instead of the check icon. Otherwise
            // iconCheck, a drawable resource id, must be set.
            if (value != null) {
                binding.value.visibility = View.VISIBLE
                binding.layoutCheck.visibility = View.GONE
                binding.value.text = Util.loadHtmlView(value!!, binding.value)
            } else {
                binding.value.visibility = View.GONE
                binding.layoutCheck.visibility = View.VISIBLE
                binding.check.setImageResource(iconCheck!!)
            }
            // The sizes 10, 16 and 20 pass through Util.convertPxToDp with the context before
            // being used as view padding.
            val pdTop_10 = Util.convertPxToDp(10, context)
            val pdLeftRight = Util.convertPxToDp(16, context)
            val pdTop = Util.convertPxToDp(20, context)
            // odd rows get the tighter padding and the sidebar background
            if (id!!.toInt() % 2 != 0) {
                binding.content.setPadding(pdLeftRight, pdTop_10, pdLeftRight, pdTop_10)
                binding.value.setPadding(pdLeftRight, pdTop_10, pdLeftRight, pdTop_10)
                binding.layoutContent.setBackgroundResource(R.color.sidebar)
            } else {
                binding.content.setPadding(pdLeftRight, pdTop, pdLeftRight, pdTop)
                binding.value.setPadding(pdLeftRight, pdTop, pdLeftRight, pdTop)
                binding.layoutContent.setBackgroundResource(R.color.white)
            }
        }
    }
}
