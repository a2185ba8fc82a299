/*
 * Shows one bank account option as a FastAdapter radio row. The title and checked state come from
 * the fields and are reapplied on every bind. The title reads "Virtual Account" plus account_bank,
 * except for id 5 when the bank text contains "Kredit" or "Credit". setStatus keeps isCheck and
 * the radio in step.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterEscrowBankDetailBinding
import id.ixdanex.app.util.InitializerUi

class AdapterEscrowBankDetail(context: Context) :
    AbstractBindingItem<ItemAdapterEscrowBankDetailBinding>(),
    InitializerUi {

    lateinit var binding: ItemAdapterEscrowBankDetailBinding
    var context: Context = context

    //Params
    var account_bank: String? = null
    var account_name: String? = null
    var account_number: String? = null
    var id: Int? = null
    var isCheck: Boolean = false

    override fun bindView(
        binding: ItemAdapterEscrowBankDetailBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterEscrowBankDetailBinding {
        val binding = ItemAdapterEscrowBankDetailBinding.inflate(inflater, parent, false)
        return binding
    }

    override val type: Int
        get() = R.id.item_adapter_escrow_bank_detail

    override fun initConfig() {
    }

    override fun initUI() {
        // Example: with id 5 and the bank "X Credit" the title is just "X Credit", but with id 3
        // it is "Virtual Account X Credit". contains is case-sensitive, so "credit" in lower case
        // keeps the prefix.
        binding.title.text = "Virtual Account ${account_bank}"
        if(id != null && account_bank != null ) {
            if (id == 5 ) {
                if (account_bank!!.contains("Kredit") == true) {
                    binding.title.text = "${account_bank}"
                } else if (account_bank!!.contains("Credit") == true) {
                    binding.title.text = "${account_bank}"
                }
            }
        }
        setStatus(isCheck)
    }

    override fun setListener() {
    }

    /**
     * isCheck is stored first, so the state survives even when the view update fails before the
     * row is bound, and initUI reapplies it later.
     */
    fun setStatus(isCheck: Boolean) {
        try {
            this.isCheck = isCheck
            binding.radio.isChecked = isCheck
        } catch (e: Exception) {

        }
    }

}
