/*
 * Renders one product line of a store group in the payment detail dialog. bindView stores the
 * binding and goes through initConfig to initUI, which builds the name label, description and
 * signed price text and sets the name's weight. name must be non-null by then.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Typeface.BOLD
import android.graphics.Typeface.NORMAL
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterDialogDetailPaymentStoreProductBinding
import id.ixdanex.app.model.ResponseStoreAddress
import id.ixdanex.app.model.supplier.ResponseSupplier
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterDialogDetailPaymentStoreProduct(var context: Context) :
    AbstractBindingItem<ItemAdapterDialogDetailPaymentStoreProductBinding>(), InitializerUi {
    var id: Int? = null
    var name: String? = null
    var price: String? = null
    var unit: String? = null
    var quantity: Long = 0
    var isMinus: Boolean = false
    var isPacket: Boolean = false
    /**
     * Kept as text and compared as an exact string, so only "0" and "1" skip the pack-size label;
     * "1.0" would still show it.
     */
    var multiple: String = "0"
    var note: String = ""
    var supplierData: ResponseSupplier? = null
    var supplierAddress: ResponseStoreAddress? = null
    var affiliate_id: Long? = null
    var isBold: Boolean = false
    var desc: String? = null

    lateinit var binding: ItemAdapterDialogDetailPaymentStoreProductBinding

    override fun bindView(
        binding: ItemAdapterDialogDetailPaymentStoreProductBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterDialogDetailPaymentStoreProductBinding {
        return ItemAdapterDialogDetailPaymentStoreProductBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_dialog_detail_payment_store_product

    override fun initUI() {
        var nameProduk = "${Util.checkSensored(name!!)}"
        if (unit != null)
            nameProduk = "$nameProduk/ $unit"
        // For packs the label is rebuilt from the start and the plain unit suffix is dropped: name
        // Rice, unit kg and multiple "5" give checkSensored(Rice) / amountAdapterBig(5) kg.
        if (isPacket) {
            if (!multiple.equals("0") && !multiple.equals("1")) {
                nameProduk =
                    "${Util.checkSensored(name!!)} / ${Util.amountAdapterBig(multiple)} $unit"
            }
        }

        binding.name.text = nameProduk
        if (desc == null) {
            // Writes back to the field, so later binds also see the empty string.
            desc = ""
        }

        binding.desc.text = desc
        // isMinus adds the prefix " -", so a price of 5000 reads " -Rp " followed by the formatted
        // 5000.
        binding.price.text = "${(if (isMinus) " -" else "")}Rp ${Util.amountAdapterBig(price)}"

        if (isBold) {
            // The price view's typeface is the base, so the name uses the same font family and
            // only the style differs.
            binding.name.setTypeface(binding.price.typeface, BOLD)
        } else {
            binding.name.setTypeface(binding.price.typeface, NORMAL)
        }
        setListener()
    }

    override fun initConfig() {
        initUI()
    }

    override fun setListener() {

    }
}
