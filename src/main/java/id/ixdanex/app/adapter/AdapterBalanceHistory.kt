/*
 * Binds one row of balance history: a label, a signed amount in Rp, a reformatted date, an
 * optional status and an icon. bindView stores the binding, then calls initConfig, initUI and
 * setListener in that order, and only initUI fills views. The icon depends on typeId, and the
 * layout's own drawable is kept in the icon's tag, so a view recycled from a type-12 row can get
 * it back.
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
import id.ixdanex.app.databinding.ItemAdapterBalanceHistoryBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterBalanceHistory(var context: Context) : AbstractBindingItem<ItemAdapterBalanceHistoryBinding>() ,InitializerUi {

    private var itemId: Long? = null   //custom id
    var id: Long?
        get() = itemId
        set(value) {
            itemId = value
        }

    var name: String?   = null
    /**
     * Signed amount as text; it must be non-null when initUI runs, because balace!! throws
     * otherwise.
     */
    var balace: String? = null
    var date: String?   = null
    var status: String? = null
    var typeId          : Int?  = null
    var statusId        : Int?  = null

    lateinit var binding  : ItemAdapterBalanceHistoryBinding

    override fun bindView(
        binding: ItemAdapterBalanceHistoryBinding,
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
    ): ItemAdapterBalanceHistoryBinding {
        return ItemAdapterBalanceHistoryBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_balance_history

    override fun initConfig() {
    }

    override fun initUI() {
        var symbol: String
        // Keep the layout's own icon so that a recycled row can show it again; Unit stands for none.
        if (binding.icon.tag == null) binding.icon.tag = binding.icon.drawable ?: Unit
        // Every type except 12, including null, restores the saved drawable; when Unit was saved,
        // the as? cast yields null and the icon is cleared.
        if (typeId ==null || typeId!=12 ){
            binding.icon.setImageDrawable(binding.icon.tag as? Drawable)
            // The sign depends on whether the text holds a "-" anywhere.
            if (balace!!.contains("-")){
                symbol = "-"
            }else{
                symbol = "+"
            }
        }else{
            // type 12 shows a receipt icon and no sign
            binding.icon.setImageResource(R.drawable.ic_receipt)
            symbol = ""
        }

        var valueBalance   = symbol+" Rp "+Util.amountAdapterBig(balace)
        // Example: "-50000" on a normal row gives symbol "-" and digits "50000", so "- Rp " plus
        // amountAdapterBig("50000"); on a type-12 row it gives " Rp " with a leading space and no
        // sign.
        if (balace!!.contains("-")){
            valueBalance = symbol+" Rp "+Util.amountAdapterBig(balace!!.replace("-",""))
        }

        binding.labelWithdraw.text = name
        binding.balance.text = valueBalance
        // Reads date in DATE_OUT_FORMAT_DEF1 and shows it in DATE_OUT_FORMAT_DEF17.
        binding.date.text    = Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF17)
        // Only an empty string hides the status; null is not equal to "", so a null status still
        // makes the view visible.
        if (status==""){
            binding.status.visibility = View.GONE
        }else{
            binding.status.visibility = View.VISIBLE
            binding.status.text  = status
        }
    }

    override fun setListener() {
    }
}
