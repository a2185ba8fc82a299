/*
 * A FastAdapter binding item that draws one product row in the chat product-attachment picker: its
 * name, a price line built from the discount, packet and grosir flags, a rounded thumbnail and a
 * radio button. bindView keeps the binding and runs initConfig, then initUI, then setListener, so
 * every display field must be set before the item is bound. Checking the radio reports this item's
 * id to the owning activity, and isChoosed pushes selection state back into the bound view.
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
import id.ixdanex.app.databinding.ItemAdapterChatAttachmentProductBinding
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.module.inbox.chat.ChatAttachmentProductInvoiceActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import java.math.BigDecimal

class AdapterChatAttachmentProduct(var context: Context) : AbstractBindingItem<ItemAdapterChatAttachmentProductBinding>(), InitializerUi {
    /**
     * Assigned only in bindView, so calling isChoosed before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemAdapterChatAttachmentProductBinding
    var data : ResponseProduct? = null
    var activity: ChatAttachmentProductInvoiceActivity?  = null

    var isPacket = false
    var isGrosir = false
    var isDiscount = false
    var multiple : String? = null
    var photo : String? = null
    var updatedAt: String? = null
    var slug: String? = null
    var name: String? = null
    var price: String? = null
    var priceMax: String? = null
    var unit: String? = null
    var isChoosed = false

    var priceNormal: String? = null
    var discount: Double? = null

    /**
     * Read back with !! in setListener, so an item whose radio gets checked without an id set
     * throws.
     */
    private var itemId: Int? = null
    fun getId() : Int? {
        return itemId
    }
    fun setId(identifier: Int?) {
        itemId = identifier
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterChatAttachmentProductBinding {
        return ItemAdapterChatAttachmentProductBinding.inflate(inflater, parent, false)
    }

    override fun bindView(
        binding: ItemAdapterChatAttachmentProductBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        initConfig()
    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        binding.name.text=Util.checkSensored(name!!)
        // Base text with no unit; every branch below replaces it or appends a unit, e.g. grosir
        // keeps it as the lower end of a range.
        var txt_price = context.getString(R.string.text_idr) + Util.amountAdapterBig(price)
        if (isDiscount){
            var shownPriceNormal = priceNormal
            var shownUnit = unit
            if (isPacket){
                // A packet shows totals for the whole pack: price 5000 with multiple 12 gives
                // 60000 followed by " / 12 " and the unit. price, priceNormal and multiple must be
                // numeric strings for BigDecimal.
                shownPriceNormal = BigDecimal(priceNormal).multiply(BigDecimal(multiple)).toString()
                val ttl = BigDecimal(price).multiply(BigDecimal(multiple)).toString()
                shownUnit = " / $multiple $unit"
                txt_price = context.getString(R.string.text_idr) + Util.amountAdapterBig(ttl) + shownUnit
            }else{
                txt_price = "$txt_price /$unit"
            }
            binding.priceNormal.visibility=View.VISIBLE
            binding.discount.visibility= View.VISIBLE
            // discount must be non-null when isDiscount is true; toInt truncates, so 12.7 is shown
            // as 12.
            binding.discount.text = "Diskon  "+Util.getNominal(discount!!.toInt().toString())+"%"
            binding.priceNormal.text = "Rp. "+ Util.amountAdapterBig(shownPriceNormal)+shownUnit
            binding.priceNormal.paintFlags = binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }else{
            // Discount is checked first, so a discounted grosir item never shows the price -
            // priceMax range.
            if (!isGrosir){
                if (isPacket){
                    val ttl  = BigDecimal(price).multiply(BigDecimal(multiple)).toString()
                    txt_price = context.getString(R.string.text_idr) + Util.amountAdapterBig(ttl) + " /${Util.amountAdapterBig(multiple)} ${unit}"
                }else{
                    txt_price = "$txt_price /$unit"
                }
            }else{
                // max grosir
                val ttl  = "$txt_price - ${context.getString(R.string.text_idr)+Util.amountAdapterBig(priceMax)}" + " /$unit"
                txt_price = ttl
            }
        }

        binding.price.text = txt_price

        var file = ""
        var signature = ""
        if (photo != null) {
            file =  Constants.IMG_URL + photo
            signature = "$updatedAt"
        }

        val layoutParams = binding.image.layoutParams
        // The image's layout params must be MarginLayoutParams, or this cast throws
        // ClassCastException.
        val width = (layoutParams as ViewGroup.MarginLayoutParams).width
        Util.loadRoundedImageWithScale(
            context,
            file,
            binding.image,
            8,
            1,
            signature,
            false,
            width
        )

        // The old listener is cleared before restoring the checked state, so rebinding a recycled
        // row does not report a selection to the activity.
        binding.radioCheck.setOnCheckedChangeListener(null)
        binding.radioCheck.isChecked = isChoosed
        setListener()

    }

    override fun setListener() {
        binding.radioCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                activity!!.checkItemChecked(getId()!!)
            }
        }
    }

    /**
     * Checking here while bound fires the listener, so passing true also calls
     * activity.checkItemChecked with this item's id.
     */
    fun isChoosed(bool: Boolean) {
        isChoosed = bool
        binding.radioCheck.isChecked = bool
    }

    /**
     * FastAdapter uses this id to tell this item's view type apart.
     */
    override val type: Int get() {
        return R.id.item_adapter_chat_attachment_product
    }

}
