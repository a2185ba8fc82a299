/*
 * Renders one expandable payment-instruction step as a FastAdapter row. bindView stores the
 * binding and calls initConfig, which calls initUI, which in turn ends by calling setListener.
 * initUI sets the title, picks the up or down arrow and the detail visibility from isOpen, and
 * fills the detail from an HTML asset named by src, with paymentCode and total substituted in.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterPaymentStepBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import java.io.IOException

class AdapterPaymentStep(
    var context: Context
) : AbstractBindingItem<ItemAdapterPaymentStepBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterPaymentStepBinding

    var id:Int? = null
    var name:String? = null
    var src:String? = null

    var arrSub:ArrayList<AdapterShippingPacket> = arrayListOf()

    var paymentCode:String? = null
    var total:String? = null
    /**
     * INVISIBLE keeps the hidden arrow's space reserved so the row does not shift, while the
     * detail section is GONE when closed.
     */
    var isOpen:Boolean = false

    override fun bindView(binding: ItemAdapterPaymentStepBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterPaymentStepBinding {
        return ItemAdapterPaymentStepBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        // name
        binding.name.text = name

        // is open
        if (isOpen) {
            binding.imgUp.visibility = View.VISIBLE
            binding.imgDown.visibility = View.INVISIBLE
            binding.layoutDetail.visibility = View.VISIBLE
        } else {
            binding.imgUp.visibility = View.INVISIBLE
            binding.imgDown.visibility = View.VISIBLE
            binding.layoutDetail.visibility = View.GONE
        }

        // html data
        try {
            // src, paymentCode and total must be set before binding. The asset is read in one call
            // into a buffer sized by available() and decoded as UTF-8.
            val istr = context.resources.assets.open(src!!)
            val buffer =
                ByteArray(istr.available())
            istr.read(buffer)
            istr.close()
            var myHtmlString = String(
                buffer,
                Charsets.UTF_8
            )
            // Only the first occurrence of each marker is replaced: paymentCode fills the first
            // marker and total fills the second.
            myHtmlString = myHtmlString.replaceFirst("***************", paymentCode!!)
            myHtmlString = myHtmlString.replaceFirst("############", total!!)

            binding.detailStep.text = Util.loadHtmlView(myHtmlString, binding.detailStep)
        } catch (e: IOException) {
            // A failed asset read is rethrown as an unchecked exception, so it surfaces during
            // binding.
            throw RuntimeException(e)
        }

        setListener()
    }

    override fun setListener() {

    }

    override val type: Int get() {
        return R.id.item_adapter_payment_step
    }
}
