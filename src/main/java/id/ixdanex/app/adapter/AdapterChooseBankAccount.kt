/*
 * Displays one saved bank account as a FastAdapter list row. The caller fills the public fields
 * before binding. Each bindView stores the new binding and runs initConfig, which only calls
 * initUI. initUI writes the three texts, styles the row by isChoose and then calls setListener,
 * which does nothing here.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterChooseBankAccountBinding
import id.ixdanex.app.util.InitializerUi

class AdapterChooseBankAccount(
    var context: Context,
) : AbstractBindingItem<ItemAdapterChooseBankAccountBinding>(), InitializerUi {

    var id: Long? = null
    var bankId: Int? = null
    var bank: String? = null
    var name: String? = null
    var number: String? = null
    /**
     * True gives the outlined blue background, primary text colour and a visible check icon. False
     * gives the grey background, darker grey text and removes the icon from the layout with GONE.
     */
    var isChoose: Boolean = false

    /**
     * This is replaced on every bindView, because a recycled row may bring a different binding.
     * initUI must not run before the first bind, or this lateinit read throws.
     */
    lateinit var binding: ItemAdapterChooseBankAccountBinding

    override fun bindView(
        binding: ItemAdapterChooseBankAccountBinding,
        payloads: List<Any>
    ) {
        this.binding = binding

        initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterChooseBankAccountBinding =
        ItemAdapterChooseBankAccountBinding.inflate(inflater, parent, false)

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        binding.bank.setText(bank)
        binding.name.setText("a.n $name")
        binding.number.setText(number)

        // Both branches set all three views, so a recycled row never keeps the look of the other
        // state.
        if (isChoose) {
            binding.btnChooseBankAccount.setBackgroundResource(R.drawable.rounded_bg_8dp_blue_soft_with_line_primary)
            binding.textChooseBankAccount.setTextColor(context.resources.getColor(R.color.colorPrimary))
            binding.iconCheck.visibility = View.VISIBLE
        } else {
            binding.btnChooseBankAccount.setBackgroundResource(R.drawable.rounded_bg_8dp_grey_super_soft3)
            binding.textChooseBankAccount.setTextColor(context.resources.getColor(R.color.grey_darker))
            binding.iconCheck.visibility = View.GONE
        }

        setListener()
    }

    override fun setListener() {

    }

    override val type: Int
        get() = R.id.item_adapter_choose_bank_account

}
