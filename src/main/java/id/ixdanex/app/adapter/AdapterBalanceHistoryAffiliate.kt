/*
 * Binds one row of affiliate balance history: a label, a signed amount in Rp, a reformatted date,
 * an optional status and an icon. bindView stores the binding, then calls initConfig, initUI and
 * setListener in that order. The icon depends on typeId, and the layout's own drawable is saved in
 * the icon's tag only the first time the view is bound as a type-12 row, just before the receipt
 * icon replaces it. withIdentifier lets a caller set the FastAdapter identifier while building the
 * item.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterBalanceHistoryAffiliateBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterBalanceHistoryAffiliate(var context: Context) : AbstractBindingItem<ItemAdapterBalanceHistoryAffiliateBinding>() ,InitializerUi {

    private var itemId: Long? = null   //custom id
    var id: Long?
        get() = itemId
        set(value) {
            itemId = value
        }

    /**
     * A null argument keeps the current identifier; returns this for chaining.
     */
    fun withIdentifier(identifier: Long?): AdapterBalanceHistoryAffiliate {
        if (identifier != null) {
            this.identifier = identifier
        }
        return this
    }

    var name: String?   = null
    /**
     * Must be non-null when initUI runs, because balace!! throws otherwise.
     */
    var balace: String? = null
    var date: String?   = null
    var status: String? = null
    var typeId          : Int?  = null
    var statusId        : Int?  = null

    lateinit var binding  : ItemAdapterBalanceHistoryAffiliateBinding

    override fun bindView(
        binding: ItemAdapterBalanceHistoryAffiliateBinding,
        payloads: List<Any>
    ) {
        // Stored before initUI, which reads the field.
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterBalanceHistoryAffiliateBinding {
        return ItemAdapterBalanceHistoryAffiliateBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_balance_history_affiliate

    override fun initConfig() {
    }

    override fun initUI() {
        var symbol: String
        if (typeId ==null || typeId!=12 ){
            // Restores the icon only if a type-12 bind saved one earlier; a view never bound as
            // type 12 keeps its current icon, and a saved Unit clears it through the null cast.
            binding.icon.tag?.let { binding.icon.setImageDrawable(it as? Drawable) }
            if (balace!!.contains("-")){
                symbol = "-"
            }else{
                symbol = "+"
            }
        }else{
            // type 12 shows a receipt icon and no sign
            // The layout's own icon is kept for the other types; Unit stands for none.
            if (binding.icon.tag == null) binding.icon.tag = binding.icon.drawable ?: Unit
            binding.icon.setImageResource(R.drawable.ic_receipt)
            symbol = ""
        }

        var valueBalance   = symbol+" Rp "+Util.amountAdapterBig(balace)
        // Example: "1250000" on a normal row gives "+ Rp " plus amountAdapterBig("1250000");
        // "-7500" on a type-12 row drops the "-" and gives " Rp " plus amountAdapterBig("7500").
        if (balace!!.contains("-")){
            valueBalance = symbol+" Rp "+Util.amountAdapterBig(balace!!.replace("-",""))
        }

        binding.labelWithdraw.text = name
        binding.balance.text       = valueBalance
        // Reads date in DATE_OUT_FORMAT_DEF1 and shows it in DATE_OUT_FORMAT_DEF17.
        binding.date.text          = Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF17)
        // Only an empty string hides the status; a null status still makes the view visible.
        if (status==""){
            binding.status.visibility = View.GONE
        }else{
            binding.status.visibility = View.VISIBLE
            binding.status.text = status
        }
    }

    /**
     * Runs last on each bind; it has no body.
     */
    override fun setListener() {
    }
}
