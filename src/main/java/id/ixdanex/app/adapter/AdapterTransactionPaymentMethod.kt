/*
 * A selectable payment method row that shows a name, an icon and, in non-production builds only, a
 * description. It greys itself out when disabled. Binding runs bindView, then initConfig, initUI,
 * setDisable and setListener. setDisable can also be called later on an already bound item. It
 * stores the flag on the item, so the next rebind applies the same state again.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterTransactionPaymentMethodBinding
import id.ixdanex.app.model.ResponsePaymentMethod
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterTransactionPaymentMethod(var context: Context) : AbstractBindingItem<ItemAdapterTransactionPaymentMethodBinding>(),
    InitializerUi {
    lateinit var binding: ItemAdapterTransactionPaymentMethodBinding

    // data
    var id: Int? = null
    var code: String? = null
    var desc: String? = null
    var name: String? = null
    var image: String? = null
    var disabled: Boolean = false
    var paymentMethodData: ResponsePaymentMethod? = null

    override val type: Int get() {
        return R.id.item_adapter_transaction_payment_method
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterTransactionPaymentMethodBinding {
        return ItemAdapterTransactionPaymentMethodBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemAdapterTransactionPaymentMethodBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun initConfig() {
        initUI()
    }

    /**
     * Rebinding refills the name, icon and description and reapplies the background and name
     * colour from the disabled flag.
     */
    override fun initUI() {
        binding.name.text = name

        // image
        Util.loadImageWithScale(context, image!!, binding.icon, 1, "")

        // In production builds the desc view is never touched, so it keeps whatever text and
        // visibility the layout or an earlier bind gave it.
        if (!Constants.IS_PRODUCTION) {
            if (desc != null) {
                binding.desc.text = desc
                binding.desc.visibility = View.VISIBLE
            } else {
                binding.desc.visibility = View.GONE
            }
        }

        setDisable(disabled)

        this.setListener()
    }

    override fun setListener() {

    }

    /**
     * The flag is written before the views are updated, so a later initUI reapplies the same look.
     * Calling this before the first bind throws, because binding is lateinit.
     */
    fun setDisable(disabled: Boolean) {
        this.disabled = disabled
        if (disabled) {
            // Disabled rows get the grey6 background and grey_selector name colour; enabled rows
            // get white and grey_darker.
            binding.layoutMain.setBackgroundResource(R.color.grey6)
            binding.name.setTextColor(context.resources.getColor(R.color.grey_selector))
        } else {
            binding.layoutMain.setBackgroundResource(R.color.white)
            binding.name.setTextColor(context.resources.getColor(R.color.grey_darker))
        }
    }
}
