/*
 * Binds one bank account row showing the bank, the holder name and the account number. The work
 * runs as a chain: bindView stores the binding and calls initConfig, which calls initUI, which
 * fills the three texts and then calls setListener.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterBankAccountBinding
import id.ixdanex.app.util.InitializerUi

class AdapterBankAccount(var context: Context) : AbstractBindingItem<ItemAdapterBankAccountBinding>() ,InitializerUi {

    private var itemId: Long? = null   //custom id
    var id: Long?
        get() = itemId
        set(value) {
            itemId = value
        }

    var bank: String? = null
    var number: String? = null
    var name: String? = null
    /**
     * Set in bindView before initConfig runs; initUI reads it.
     */
    lateinit var binding  : ItemAdapterBankAccountBinding


    override fun bindView(
        binding: ItemAdapterBankAccountBinding,
        payloads: List<Any>
    ) {
        this.binding = binding

        initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterBankAccountBinding {
        return ItemAdapterBankAccountBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_bank_account

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        binding.bank.text = bank
        // Built with a string template, so a null name shows as "a.n null".
        binding.name.text = "a.n $name"
        binding.number.text = number
        setListener()
    }

    /**
     * Last link of the bind chain; it has no body.
     */
    override fun setListener() {
    }

}
