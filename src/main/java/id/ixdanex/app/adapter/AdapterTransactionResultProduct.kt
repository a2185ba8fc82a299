/*
 * A line item in a transaction result list. It shows the product name, quantity, an optional note,
 * the unit price, an optional discount with the normal price struck through, and a photo. For
 * packet items whose multiple is a string other than "0" or "1", the quantity and prices are
 * multiplied by multiple using BigDecimal. bindView stores the binding and calls initConfig, which
 * runs initUI.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterTransactionResultProductBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import java.math.BigDecimal

class AdapterTransactionResultProduct(var context: Context) : AbstractBindingItem<ItemAdapterTransactionResultProductBinding>(),
    InitializerUi {
    lateinit var binding: ItemAdapterTransactionResultProductBinding

    // data
    var id: Long? = null
    var name: String? = null
    var count: Long = 0
    var photo: String? = null
    var price: String? = null
    var priceNormal: String? = null
    var note: String? = null
    var discount: Double = 0.0
    var isPacket: Boolean = false
    var unit: String? = null
    var slug: String? = null
    var signature: String = ""
    /**
     * Kept as a numeric string; the default "0" leaves quantity and price in the plain per-unit
     * form.
     */
    var multiple: String = "0"

    override val type: Int get() {
        return R.id.item_adapter_transaction_result_product
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterTransactionResultProductBinding {
        return ItemAdapterTransactionResultProductBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemAdapterTransactionResultProductBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun initConfig() {
        initUI()
    }

    override fun setListener() {

    }

    override fun initUI() {
        binding.name.text = name

        // The default text formats count twice. For example, count 3 with unit "pcs" gives
        // amountAdapterBig("3") + " Barang (" + amountAdapterBig("3") + " pcs)".
        var txtCount = "${Util.amountAdapterBig(count.toString())} Barang (${Util.amountAdapterBig(count.toString())} ${unit})"
        // The check compares exact strings, so a value such as "1.0" still takes the packet
        // branch. In that branch, count 3 with multiple "12" gives "3 Barang (<formatted 36>
        // unit)", with the first count left unformatted.
        if (isPacket && (!multiple.equals("0") && !multiple.equals("1"))) {
            val multipleCount = BigDecimal(count.toString()).multiply(BigDecimal(multiple)).toString()
            txtCount = "${count} Barang (${Util.amountAdapterBig(multipleCount)} ${unit})"
        }
        binding.count.text = txtCount

        // A null or empty note hides both the note and its divider line.
        if (note != null) {
            if (note.equals("")) {
                binding.note.visibility = View.GONE
                binding.line.visibility = View.GONE
            } else {
                binding.note.visibility = View.VISIBLE
                binding.line.visibility = View.VISIBLE
                binding.note.text = note
            }
        } else {
            binding.note.visibility = View.GONE
            binding.line.visibility = View.GONE
        }

        var txtPrice = "${context.getString(R.string.text_idr)}${Util.amountAdapterBig(price)}/$unit"
        if (isPacket && (!multiple.equals("0") && !multiple.equals("1"))) {
            // price must be a numeric string here. For example, price "5000" with multiple "12"
            // gives "60000", shown as the rupiah amount per formatted "12" units.
            val multiplePrice = BigDecimal(price).multiply(BigDecimal(multiple)).toString()
            txtPrice = "${context.getString(R.string.text_idr)}${Util.amountAdapterBig(multiplePrice)}/${Util.amountAdapterBig(multiple)} $unit"

        }
        binding.price.text = txtPrice

        // When discount is 0 or less, layoutDiscount is hidden.
        if (discount > 0) {
            binding.layoutDiscount.visibility = View.VISIBLE

            // The discount is formatted through Util.getNominalWithScale before "%" is added.
            val nDisc = Util.getNominalWithScale(discount.toString())
            binding.discount.text = "Diskon $nDisc%"

            var txtPriceNormal = "${context.getString(R.string.text_idr)}${Util.amountAdapterBig(priceNormal)}/$unit"
            if (isPacket && (!multiple.equals("0") && !multiple.equals("1"))) {
                // priceNormal is scaled the same way as price, so the struck-through price and the
                // current price refer to the same packet size.
                val multiplePriceNormal = BigDecimal(priceNormal).multiply(BigDecimal(multiple)).toString()
                txtPriceNormal = "${context.getString(R.string.text_idr)}${Util.amountAdapterBig(multiplePriceNormal)}/${Util.amountAdapterBig(multiple)} $unit"
            }
            binding.priceNormal.text = txtPriceNormal
            // OR adds the strike-through flag and keeps any paint flags already set.
            binding.priceNormal.paintFlags = binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.layoutDiscount.visibility = View.GONE
        }


        // photo
        Util.loadRoundedImageWithScale(
            context, "${Constants.IMG_URL}$photo", binding.photo,
            8, 1, signature, false,
            binding.photo.width
        )

        this.setListener()
    }
}
