/*
 * Shows one shipping packet as a list row with a name, a toggle and a line describing its weight
 * and distance limits. bindView keeps the binding and calls initConfig, which runs initUI. initUI
 * fills the views and ends with setListener, so the toggle's listener is attached only after its
 * checked state has been restored. Flipping the toggle writes the new state back into isChoose
 * and, when chooseShippingActivity is set, passes this item's id to it.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterChooseShippingPacketBinding
import id.ixdanex.app.module.profile.store.ChooseShippingActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import java.math.RoundingMode

open class AdapterChooseShippingPacket(var context: Context) : AbstractBindingItem<ItemAdapterChooseShippingPacketBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterChooseShippingPacketBinding

    var chooseShippingActivity: ChooseShippingActivity? = null
    var id: Int? = null
    var idData: Int? = null
    var name: String? = null
    var minWeight: String? = null
    var maxWeight: String? = null
    var distance: String? = null
    /**
     * Checked state kept on the item itself, so a recycled row shows the state of the item now
     * bound to it.
     */
    var isChoose: Boolean = false
    var description: String? = null

    override fun bindView(binding: ItemAdapterChooseShippingPacketBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterChooseShippingPacketBinding {
        val bind = ItemAdapterChooseShippingPacketBinding.inflate(inflater, parent, false)
        return bind
    }

    override fun initConfig() {
        initUI()
    }

    fun convertWeight(weight: String): String {
        var finalWeight = "$weight Kg"
        // compareTo returning 1 means the weight is above 999. For example, "1500" becomes 1.5,
        // formatted by Util.amountAdapterBig, plus " Ton", while "999" stays "999 Kg". A string
        // that is not a number throws from the BigDecimal constructor.
        if (BigDecimal(weight).compareTo(BigDecimal("999")) == 1) {
            finalWeight = Util.amountAdapterBig(
                BigDecimal(weight).divide(BigDecimal("1000"))
                    .setScale(1, RoundingMode.HALF_UP).toString()
            ) + " Ton"
        }
        return finalWeight
    }

    override fun initUI() {
        binding.name.text = name
        // Removing the old listener first matters because a recycled view may still hold a
        // listener from a previous item. Setting isChecked would fire it and overwrite that other
        // item's isChoose.
        binding.chooseService.setOnCheckedChangeListener(null)
        binding.chooseService.isChecked = isChoose
        // The row is hidden only when all three values are null. If every value is "0", the row
        // stays visible with empty text.
        if (minWeight == null && maxWeight == null && distance == null) {
            binding.desc.visibility = View.GONE
        } else {
            binding.desc.visibility = View.VISIBLE
            var desc = ""

            // The checks against "0" compare strings, so "0.0" still produces text. For min "5"
            // and max "1500", the result is "Berat minimal 5 Kg dan maksimal" followed by the ton
            // value.
            if (minWeight != null && minWeight != "0") desc = "Berat minimal " + convertWeight(minWeight!!)
            if (maxWeight != null && maxWeight != "0") {
                if (desc != "") desc += " dan maksimal " + convertWeight(maxWeight!!)
                else desc = "Berat maksimal " + convertWeight(maxWeight!!)
            }
            if (distance != null && distance != "0") {
                if (desc != "") desc += " dan jarak maksimal ${Util.amountAdapterBig(distance!!)} Km"
                else desc = "Jarak maksimal ${Util.amountAdapterBig(
                    distance!!
                )} Km"
            }

            binding.desc.text = desc
        }
        setListener()
    }

    override fun setListener() {
        binding.chooseService.setOnCheckedChangeListener { compoundButton, b ->
            isChoose = b
            // With no activity set, only isChoose changes. Otherwise id must be non-null, because
            // id!! throws on null.
            if (chooseShippingActivity != null) {
                if (chooseShippingActivity != null) chooseShippingActivity!!.checkAlertPopUpPrintLabel(
                    id!!
                )
            }
        }
    }

    override val type: Int get() {
        return R.id.item_adapter_choose_shipping_packet
    }
}
