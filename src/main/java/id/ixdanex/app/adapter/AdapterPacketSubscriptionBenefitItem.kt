/*
 * Renders one benefit row of a subscription packet in a FastAdapter list. The caller fills the
 * public fields, then bindView stores the binding and runs initConfig, which runs initUI to copy
 * those fields into the views. The row shows exactly one of three status icons (check, cross or
 * count) and tints its background according to typeBackground. Fields are read only at bind time,
 * so they must be set before the item is bound.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterPacketSubscriptionBenefitItemBinding
import id.ixdanex.app.util.InitializerUi

class AdapterPacketSubscriptionBenefitItem(var context: Context) :
    AbstractBindingItem<ItemAdapterPacketSubscriptionBenefitItemBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterPacketSubscriptionBenefitItemBinding
    var title: String? = null
    var desc: String? = null
    var id: Long? = null
    /**
     * Picks between the check and cross icons; a non-empty notifCheckLabel overrides it.
     */
    var isCheck = false
    /**
     * A value of 0 tints the row white; any other value tints it with blue_background.
     */
    var typeBackground = 0
    var notifCheckLabel: String? = null

    /**
     * Stores the binding in the field because initUI reads the views from there rather than from a
     * parameter.
     */
    override fun bindView(
        binding: ItemAdapterPacketSubscriptionBenefitItemBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        this.initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterPacketSubscriptionBenefitItemBinding {
        return ItemAdapterPacketSubscriptionBenefitItemBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_packet_subscription_benefit_item

    override fun initConfig() {
        this.initUI()
    }

    override fun initUI() {
        binding.title.text = title
        binding.desc.text = desc
        if (isCheck) {
            binding.iconCheck.visibility = View.VISIBLE
            binding.iconCross.visibility = View.INVISIBLE
            binding.iconCount.visibility = View.INVISIBLE
        } else {
            binding.iconCheck.visibility = View.INVISIBLE
            binding.iconCross.visibility = View.VISIBLE
            binding.iconCount.visibility = View.INVISIBLE
        }
        // A non-empty label overrides isCheck. For example, label "3" hides both check and cross
        // and shows the count icon with text "3". A null or "" label keeps the isCheck choice.
        if (notifCheckLabel != null && !notifCheckLabel!!.equals("", ignoreCase = false)) {
            binding.iconCheck.visibility = View.INVISIBLE
            binding.iconCross.visibility = View.INVISIBLE
            binding.iconCount.visibility = View.VISIBLE
            binding.count.text = notifCheckLabel
        }
        if (typeBackground == 0) {
            // SRC_IN replaces the drawable's colours with the tint while keeping its shape and
            // alpha.
            binding.layoutItem.background.setColorFilter(
                context.resources.getColor(R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            binding.layoutItem.background.setColorFilter(
                context.resources.getColor(R.color.blue_background),
                PorterDuff.Mode.SRC_IN
            )
        }
        this.setListener()
    }

    override fun setListener() {}
}
