/*
 * Renders one product cell of a FastAdapter list, sizing its photo and price box to roughly a
 * third of the screen and writing a price label. bindView keeps the binding and calls initConfig,
 * which runs initUI; initUI reads every public field at that moment, so the fields must be set
 * before the item is bound. The price label is picked in a fixed order: a positive discount wins,
 * then isGorsir, then the plain or packet price.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterMarketplaceShopProductBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import java.math.BigDecimal

class AdapterMarketplaceShopProduct(var context: Context) : AbstractBindingItem<ItemAdapterMarketplaceShopProductBinding>(),
    InitializerUi {

    lateinit var binding: ItemAdapterMarketplaceShopProductBinding
    var id : Long ?= null
    var photo : String?= null
    var title : String? = null
    var priceMin : String? = null
    var priceMax : String? = null
    var slug : String? = null
    var discount : Double = 0.0
    var isGorsir : Boolean = false
    /**
     * multiple is a numeric string, and "0" or "1" means the plain per-unit price is shown.
     */
    var unit : String? = null;  var multiple = "0"
    var isPacket : Boolean = false

    override fun bindView(binding: ItemAdapterMarketplaceShopProductBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterMarketplaceShopProductBinding {
        return ItemAdapterMarketplaceShopProductBinding.inflate(inflater, parent, false)
    }

    /**
     * FastAdapter uses this id to tell this item kind apart from others in the same list.
     */
    override val type: Int get() {
        return R.id.item_adapter_marketplace_shop_product
    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        val marginView = Util.convertDpToPx(10, context)
        val marginItem = Util.convertDpToPx(25, context)
        // The cast throws if context is not a BaseActivity, and a null display throws at the
        // force-unwrap below.
        val display = Util.getDisplay(context as BaseActivity)
        // three items per row, minus the outer and per-item margins
        val width = ((display!!.widthPixels.toDouble() - marginView.toDouble()) / 3 - marginItem.toDouble()).toInt()
        val margin = binding.photo.layoutParams as ViewGroup.MarginLayoutParams
        margin.width = width
        // Width and height are equal, so the photo is square.
        margin.height = width

        val priceBox = (binding.price.layoutParams as ViewGroup.MarginLayoutParams)
        priceBox.width = width

        // With any discount only priceMin is shown, and isGorsir and isPacket are ignored.
        if (discount > 0.0){
            binding.price.text = context.getString(R.string.text_idr) + Util.amountAdapterBig(priceMin) + "/" + unit
        } else {
            if (isGorsir){
                binding.price.text = context.getString(R.string.text_idr) + Util.amountAdapterBig(priceMin) + " - " + context.getString(R.string.text_idr)  + Util.amountAdapterBig(priceMax) + "/" + unit
            } else {
                var priceItem = context.getString(R.string.text_idr) + Util.amountAdapterBig(priceMin) + "/" + unit
                if (isPacket){
                    // The packet total is priceMin times multiple. For example, "1500" × "12"
                    // gives "18000" per 12 units. A non-numeric string throws
                    // NumberFormatException.
                    if (multiple != "0" && multiple != "1") {
                        val multiply = (BigDecimal(priceMin).multiply(BigDecimal(multiple))).toString()
                        priceItem = context.getString(R.string.text_idr) + Util.amountAdapterBig(multiply) + "/" + Util.amountAdapterBig(multiple) + " " + unit
                    }
                }

                binding.price.text = priceItem
            }
        }

        val url = Constants.IMG_URL + photo

        Util.loadRoundedImageWithScale(context, url, binding.photo, 10, 1, "")

        setListener()
    }

    override fun setListener() {
    }
}
