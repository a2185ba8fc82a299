/*
 * Renders one product from the seller's own store as a FastAdapter list row. The caller fills the
 * public fields, then bindView stores the binding and runs initConfig, which calls initUI to write
 * the name, price text, stock, discount, supplier, photo and status badge from those fields. All
 * fields must be set before the item is bound because initUI reads them directly. name must be
 * non-null, and discount must be non-null for non-grosir items. unbindView undoes the row state
 * that initUI only ever turns on, so a recycled view does not carry it to the next product.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterMyProductStoreBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

import java.math.BigDecimal

class AdapterMyProductStore(
    var context: Context
) : AbstractBindingItem<ItemAdapterMyProductStoreBinding>(), InitializerUi {
    /**
     * Set in bindView before initConfig runs, so initUI and the other binding-based methods can
     * reach the views; using it before the first bind throws because it is lateinit.
     */
    lateinit var binding: ItemAdapterMyProductStoreBinding
    override fun bindView(binding: ItemAdapterMyProductStoreBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun unbindView(binding: ItemAdapterMyProductStoreBinding) {
        super.unbindView(binding)
        // The grayscale filter is only applied in initUI when photo is non-null, so it is cleared
        // under the same condition.
        photo?.let { binding.photo.colorFilter = null }
        // initUI shows reasonReject only for status 4 and never hides it, so it is reset here.
        binding.reasonReject.visibility = View.GONE
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterMyProductStoreBinding {
        return ItemAdapterMyProductStoreBinding.inflate(inflater, parent, false)
    }

    override val type: Int get() {
        return R.id.item_adapter_my_product_store
    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        binding.name.text = Util.checkSensored(name!!)

        // Default label for the grosir branch; the non-grosir branch replaces it entirely.
        var priceProduct = "Rp. ${Util.amountAdapterBig(price)}"
        if (isGrosir) {
            var mPrice = price ?: "0"
            var mPriceMax = priceMax ?: "0"
            // The range never shows a maximum below the minimum: price "5000" with priceMax "3000"
            // shows 5000 to 5000. Null values count as "0", but a non-numeric string makes
            // BigDecimal throw.
            mPriceMax =
                if (BigDecimal(mPriceMax) >= BigDecimal(mPrice)) mPriceMax else mPrice
            priceProduct = "$priceProduct - Rp. " + Util.amountAdapterBig(mPriceMax)
            binding.stock.visibility = View.GONE
            binding.priceNormal.visibility = View.GONE
            binding.discount.visibility = View.GONE
        } else {
            priceProduct =
                context.getString(R.string.text_idr) + Util.amountAdapterBig(
                    price
                ) + "/" + unit
            // Packet items with a multiple other than "0" or "1" show the price of the whole pack.
            // For example, price "2000" with multiple "12" becomes 24000 per 12 units.
            if (isPacket && (multiple != "0" && multiple != "1")) {
                var mPriceProduct = BigDecimal(price).multiply(BigDecimal(multiple)).toString()
                priceProduct =
                    context.getString(R.string.text_idr) + Util.amountAdapterBig(mPriceProduct) + "/" + Util.amountAdapterBig(
                        multiple
                    ) + " " + unit
            }
            // Discounts are only handled for non-grosir items, where discount must be non-null or
            // !! throws.
            if (discount!! > 0) {
                binding.priceNormal.visibility = View.VISIBLE
                binding.discount.visibility = View.VISIBLE
                val discountCt = Util.getNominalWithScale(discount.toString())
                binding.discount.text = "Diskon  $discountCt%"
                var priceNormal =
                    context.getString(R.string.text_idr) + Util.amountAdapterBig(
                        this.priceNormal
                    ) + "/" + unit
                // The struck-through normal price uses the same pack scaling as the selling price,
                // so both lines describe the same quantity.
                if (isPacket && (multiple != "0" && multiple != "1")) {
                    var mPriceNormal =
                        BigDecimal(this.priceNormal).multiply(BigDecimal(multiple)).toString()
                    priceNormal =
                        context.getString(R.string.text_idr) + Util.amountAdapterBig(mPriceNormal) + "/" + Util.amountAdapterBig(
                            multiple
                        ) + " " + unit
                }
                binding.priceNormal.text = priceNormal
                binding.priceNormal.paintFlags =
                    binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.priceNormal.visibility = View.GONE
                binding.discount.visibility = View.GONE
            }
            binding.stock.visibility = View.VISIBLE
            // Only the exact string "0" counts as sold out; any other value is formatted as an
            // available amount.
            if (stock == "0") {
                binding.stock.text = "Stok Habis"
                binding.stock.setTextColor(context.resources.getColor(R.color.discount))
            } else {
                binding.stock.text = "Stok Tersedia : ${Util.amountAdapterBig(stock)}"
                binding.stock.setTextColor(context.resources.getColor(R.color.grey_darker))
            }
        }

        if (supplierName != null) {
            binding.supplier.visibility = View.VISIBLE
            binding.supplier.text = supplierName
        } else {
            binding.supplier.visibility = View.GONE
        }
        // This is the view's current width, which is 0 until the row has been through a layout
        // pass.
        val w = binding.photo.width
        val product = Constants.IMG_URL + photo
        Util.loadRoundedImageWithScale(
            context,
            product,
            binding.photo,
            8,
            1,
            updated_at,
            false,
            w
        )
        // Reset on every bind so the overlay only stays visible for an inactive product without a
        // photo.
        binding.backgoundNonActive.visibility = View.GONE

        // An inactive product with a photo gets its photo desaturated to grayscale. Without a
        // photo, the overlay view is shown instead.
        if (!isActive) {
            if (photo != null) {
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)

                val filter = ColorMatrixColorFilter(matrix)
                binding.photo.colorFilter = filter
            } else {
                binding.backgoundNonActive.visibility = View.VISIBLE
            }
        }
        binding.price.text = priceProduct

        val statusProduct: String
        val colorProduct: Int
        // statusId selects the badge text, the background colour and whether the share button
        // shows. Only status 1 shows the share button.
        when (statusId) {
            1 -> {
                statusProduct = "Produk Sudah Publish"
                colorProduct = R.color.green4
                binding.status.visibility = View.VISIBLE
                binding.shareProduct.visibility = View.VISIBLE
            }
            2 -> {
                statusProduct = "Tidak Aktif"
                colorProduct = R.color.grey
                binding.status.visibility = View.VISIBLE
                binding.shareProduct.visibility = View.GONE
            }
            3 -> {
                statusProduct = "Menunggu konfirmasi"
                colorProduct = R.color.yellow6
                binding.status.visibility = View.VISIBLE
                binding.shareProduct.visibility = View.GONE
            }
            4 -> {
                statusProduct = "Produk Tidak Sesuai"
                colorProduct = R.color.red
                binding.status.visibility = View.VISIBLE
                // An empty reason keeps the line hidden, relying on the reset in unbindView.
                if (rejectReason != "") {
                    binding.reasonReject.visibility = View.VISIBLE
                    binding.reasonReject.text = "Alasan ditolak : $rejectReason"
                }
                binding.shareProduct.visibility = View.GONE
            }
            else -> {
                // An unknown status gets an empty label, and background resource 0 removes the
                // background. The visibility of status and shareProduct is left as the recycled
                // view had it.
                statusProduct = ""
                colorProduct = 0
            }
        }

        binding.status.text = statusProduct
        binding.status.setBackgroundResource(colorProduct)

        setListener()
    }

    /**
     * Left empty; this row registers no listeners.
     */
    override fun setListener() {
    }

    /**
     * These fields are set by whoever builds the item. The numeric strings (price, priceMax,
     * priceNormal, multiple, stock) are parsed by BigDecimal in some branches and must hold plain
     * numbers there.
     */
    var id: Long? = null
    var name: String? = null
    var slug: String? = null
    var unit: String? = null
    var stock: String = "0"
    var price: String? = null
    var priceMax: String? = null
    var priceNormal: String? = null
    var photo: String? = null
    var rejectReason: String = ""
    var multiple: String = "0"
    var isGrosir: Boolean = false
    var isActive: Boolean = true
    var isPacket: Boolean = false
    var statusId: Int = 1
    var updated_at: String = ""
    var discount: Double? = null
    var supplierName: String? = null
}
