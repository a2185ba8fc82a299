/*
 * Binds one funding-balance history row. bindView stores the binding and runs initConfig, initUI
 * and setListener. initUI formats the signed balance, converts the date between two format
 * constants, and shows or hides the status label. balance must be non-null before binding, because
 * initUI reads it with !!.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterFundingBalanceHistoryBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterFundingBalanceHistory(var context: Context) : AbstractBindingItem<ItemAdapterFundingBalanceHistoryBinding>(),
    InitializerUi {

    lateinit var binding: ItemAdapterFundingBalanceHistoryBinding
    override fun bindView(binding: ItemAdapterFundingBalanceHistoryBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterFundingBalanceHistoryBinding {
        return ItemAdapterFundingBalanceHistoryBinding.inflate(inflater,parent,false)
    }

    override val type: Int
        get() = R.id.item_adapter_funding_balance_history

    var id : Long? = null
    var balance : String? = null
    var typeId : Int? = null
    var title : String? = null
    var date : String? = null
    var status : String? = null
    var statusId : Int? = null

    override fun initUI() {
        // The sign comes from the raw string. For "-25000", the minus is stripped, the amount
        // becomes "25000", and the prefix "- Rp " replaces "+ Rp ". Any other value keeps the plus
        // prefix.
        var amountBalance = "+ Rp "+Util.amountAdapterBig(balance)
        if (balance!!.contains("-"))
            amountBalance = "- Rp "+Util.amountAdapterBig(balance!!.replace("-",""))

        binding.labelTransaction.text = title
        binding.balance.text = amountBalance
        // Cleared first, so a recycled row shows no stale date when date is null.
        binding.date.text = ""

        date?.let {
            binding.date.text = Util.convertDate(it,Constants.DATE_OUT_FORMAT_DEF1,Constants.DATE_OUT_FORMAT_DEF4)
        }

        // Only an empty string hides the status. A null status takes the else branch and is shown.
        if (status==""){
            binding.status.visibility = View.GONE
        }else{
            binding.status.visibility = View.VISIBLE
            binding.status.text = status

        }
    }

    override fun initConfig() {

    }

    override fun setListener() {

    }
}
