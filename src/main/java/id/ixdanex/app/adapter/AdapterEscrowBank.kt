/*
 * Shows one selectable bank option as a FastAdapter radio row labelled with title. The checked
 * state lives in isCheck, and initUI reapplies it through setStatus on every bind, so a recycled
 * view never keeps another row's radio state.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterEscrowBankBinding
import id.ixdanex.app.util.InitializerUi

class AdapterEscrowBank(context: Context) :
    AbstractBindingItem<ItemAdapterEscrowBankBinding>(),
    InitializerUi {

    lateinit var binding: ItemAdapterEscrowBankBinding
    var context: Context = context

    //Params
    var title: String? = null
    var description: String? = null
    var id: Int? = null
    var isCheck: Boolean = false

    override fun bindView(
        binding: ItemAdapterEscrowBankBinding,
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
    ): ItemAdapterEscrowBankBinding {
        val binding = ItemAdapterEscrowBankBinding.inflate(inflater, parent, false)
        return binding
    }

    override val type: Int
        get() = R.id.item_adapter_escrow_bank

    override fun initConfig() {
    }

    override fun initUI() {

        binding.textRadio.text = title
        setStatus(isCheck)
    }

    override fun setListener() {
    }

    /**
     * The field is updated before the view, so a call made while unbound, where the lateinit
     * binding throws and the exception is caught, still shows up at the next bind.
     */
    fun setStatus(isCheck: Boolean) {
        try {
            this.isCheck = isCheck
            binding.radio.isChecked = isCheck
        } catch (e: Exception) {

        }
    }

}
