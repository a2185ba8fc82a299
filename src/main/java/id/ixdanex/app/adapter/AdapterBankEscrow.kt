/*
 * A list row item for FastAdapter that shows one bank account (bank, holder name, number) with a
 * check indicator. bindView keeps the binding and then runs initConfig, initUI and setChecked, in
 * that order. The fields are set before the row is bound. setChecked may run either before or
 * after binding.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterBankEscrowBinding
import id.ixdanex.app.util.InitializerUi

class AdapterBankEscrow(var context: Context):
    AbstractBindingItem<ItemAdapterBankEscrowBinding>(), InitializerUi {

    lateinit var binding : ItemAdapterBankEscrowBinding
    var id : Long? = null

    var bank : String? = null
    var name : String? = null
    var number : String? = null
    var isCheck : Boolean = false

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterBankEscrowBinding {
        return ItemAdapterBankEscrowBinding.inflate(inflater, parent, false)
    }

    /**
     * FastAdapter uses this id to tell this row's view type apart from other item types in the
     * same list.
     */
    override val type: Int get() {
        return R.id.item_adapter_bank_escrow
    }

    override fun setListener() {
    }

    override fun bindView(binding: ItemAdapterBankEscrowBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun initUI() {
        binding.bank.setText(bank)
        binding.name.setText("a.n $name")
        binding.number.setText(number)
        setChecked(isCheck)
        setListener()
    }

    override fun initConfig() {
        initUI()
    }

    /**
     * The flag is stored before the view is touched. If this runs before any bindView, reading the
     * lateinit binding throws, the catch swallows it, and initUI applies the stored flag on the
     * next bind.
     */
    fun setChecked(check : Boolean){
        isCheck = check
        try {
            if (check){
                binding.radioCheck.visibility = View.VISIBLE
            } else {
                binding.radioCheck.visibility = View.GONE
            }
        } catch (e : Exception){

        }
    }
}
