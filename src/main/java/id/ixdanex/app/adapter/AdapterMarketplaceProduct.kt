/*
 * Renders one marketplace product card as a FastAdapter binding item. The card's values come from
 * data when it is set, or from fields the caller fills in before binding. bindView stores the
 * binding and then runs loadData, which copies the product into the item's fields and calls
 * initUI. initUI formats prices, badge, store type, discount, flash sale, rating and sold count,
 * sizes the card from the screen width, loads the photo and sets margins. setListener then wires
 * the wishlist checkbox, and unbindView hides views and resets the card height so that a recycled
 * view starts clean.
 */
package id.ixdanex.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterMarketplaceProductBinding
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.StoreBadge
import id.ixdanex.app.model.StoreType
import id.ixdanex.app.module.new_marketplace.NewWishlistFragment
import id.ixdanex.app.module.profile.product.WishlistActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.GlideApp
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.math.BigDecimal

/**
 * One item per product, and its fields persist across rebinds. The checkbox state in checked
 * survives recycling because setListener restores it on every bind.
 */
class AdapterMarketplaceProduct(
    var context: Context,
    var adapterCallbackInterface: AdapterCallbackInterface? = null,
) : AbstractBindingItem<ItemAdapterMarketplaceProductBinding>(),
    InitializerUi {

    /**
     * Assigned in bindView, so checkWishlist, resetIsCheck and setSizeHeight throw
     * UninitializedPropertyAccessException if called before the first bind.
     */
    lateinit var binding: ItemAdapterMarketplaceProductBinding

    /**
     * When non-null, loadData overwrites most display fields from it on every bind. When null,
     * initUI renders whatever the caller assigned.
     */
    var data: ResponseProduct? = null
    var photo: String? = null
    var title: String? = null
    /**
     * Prices are numeric strings, and the grosir and packet branches parse them with BigDecimal,
     * so they must be valid decimal text there.
     */
    var price_min: String? = null
    var price_max: String? = null
    var price_normal: String? = null
    var unit: String? = null
    var location: String? = null
    var rating: Double? = null
    /**
     * Above zero, the struck-through normal price and the discount label are shown, except for
     * grosir items.
     */
    var discount: Double = 0.0
    /**
     * Above 100 it is shown rounded down to the hundred, e.g. 250 becomes "Terjual 200++".
     */
    var count_sell: Int = 0
    var count_rating: Int? = null
    var slug: String? = null
    var storeSlug: String? = null
    var id: Long? = null
    var storeBadge: StoreBadge? = null
    var storeType: StoreType? = null
    var stock: Int = 0
    /**
     * With quota, drives the flash-sale bar: 30 sold of a quota of 120 gives progress 25.
     */
    var soldCount: Int = 0
    var quota: Int = 0
    var isFlashSale: Boolean = false
    var isForceHeight: Boolean = false
    /**
     * When true, initUI leaves the card height alone and only sets its width.
     */
    var isStagged: Boolean = false
    /**
     * Set by loadData: true when the product's stock string is null or "0".
     */
    var isStockEmpty: Boolean = false
    var isGrosir: Boolean = false
    var isPacket: Boolean = false
    var hasStoreAddress: Boolean = true

    var isWishlist: Boolean = false
    var isFirst: Boolean = false
    var isLast: Boolean = false
    var isHorizontal: Boolean = false
    var isMyProduct: Boolean = false

    var title_adapter: String? = null
    var max_height: Int = 0
    var id_parent_adapter: Long? = null
    /**
     * isCheck marks selection mode. checked holds the checkbox value and is reapplied by
     * setListener on each bind.
     */
    var isCheck: Boolean = false
    var checked: Boolean = false
    var isRendered: Boolean = false
    /**
     * Given in dp and converted to px; only applied to the first or last card in a row.
     */
    var margin_left: Int = 0
    var margin_right: Int = 0
    /**
     * A quantity kept as text. "0" and "1" mean no multiplication in packet pricing; any other
     * value multiplies the unit price.
     */
    var multiple: String = "0"

    /**
     * Whichever of these is non-null gets showDeleteButton on checkbox changes, and the activity
     * is checked first.
     */
    var wishlistActivity: WishlistActivity? = null
    var wishlistFragment: NewWishlistFragment? = null

    var wishlistId: Int? = null

    var created_at: String? = null
    /**
     * Passed with the photo URL to Util.loadTopRoundedImageWithScale.
     */
    var signature: String = ""


    /**
     * FastAdapter groups items by this id, so every product card shares one view type and can
     * reuse the others' views.
     */
    override val type: Int get() {
        return R.id.item_adapter_marketplace_product
    }

    /**
     * The binding is stored first because every later step reads it. setListener runs last, so the
     * saved checkbox state is applied after the UI is built.
     */
    override fun bindView(
        binding: ItemAdapterMarketplaceProductBinding, payloads: List<Any>,
    ) {
        this.binding = binding
        initConfig()
        loadData()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?,
    ): ItemAdapterMarketplaceProductBinding {
        // Not attached here, because the RecyclerView attaches the view itself.
        val binding = ItemAdapterMarketplaceProductBinding.inflate(inflater, parent, false)
        return binding
    }

    /**
     * initUI only makes visible the parts that apply to a product, so everything optional is
     * hidden here to keep a recycled view from showing the previous product's labels.
     */
    override fun unbindView(binding: ItemAdapterMarketplaceProductBinding) {
        super.unbindView(binding)
        binding.apply {
            labelBadge.visibility = View.GONE
            labelGrosir.visibility = View.GONE
            layoutType.visibility = View.GONE
            priceNormal.visibility = View.GONE
            layoutBadge.visibility = View.GONE
            layoutType.visibility = View.GONE
            discount.visibility = View.GONE
            ratingBar.visibility = View.GONE
            textCountSell.visibility = View.GONE
            layoutFlashSale.visibility = View.GONE
            photo.visibility = View.GONE
            layoutStockEmpty.visibility = View.GONE
            // Glide.with throws IllegalArgumentException for a destroyed activity, which is
            // swallowed so unbinding can continue.
            try {
                context.let { GlideApp.with(it).clear(photo) }
            } catch (e: IllegalArgumentException) {}
            photo.setImageDrawable(null)

            Log.e("CheckProduct", " => unBindView ${this@AdapterMarketplaceProduct.title}" )
            try {
                Log.e("CheckProduct", " unBind => $max_height  ${this@AdapterMarketplaceProduct.title}")
                // Undoes the fixed height initUI gives non-staggered cards: a 280dp minimum and
                // MATCH_PARENT height.
                val maxDefaultHeight = Util.convertDpToPx(280, context)
                layoutProduct.minimumHeight = maxDefaultHeight
                val param = layoutProduct.layoutParams
                param.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutProduct.layoutParams = param
                layoutProduct.requestLayout()
            } catch (e: Exception) {
            }
        }
    }

    override fun initConfig() {

    }

    @SuppressLint("SetTextI18n")
    override fun initUI() {
        // title must be non-null here, whether it came from data or was set by the caller.
        binding.title.text = Util.checkSensored(this.title!!)
        // Default label is text_idr + formatted price_min + "/" + unit. For example, "15000" and
        // "kg" give text_idr, the formatted 15000, then "/kg".
        var amount = context.getString(R.string.text_idr) + Util.amountAdapterBig(price_min) + "/" + unit

        binding.labelGrosir.visibility = View.GONE
        // A grosir label is a range from price_min up to the larger of the two prices, with null
        // read as "0". For example, min "10000" and max "8000" gives finalPrice "10000", so both
        // ends show 10000.
        if (isGrosir) {
            binding.labelGrosir.visibility = View.VISIBLE
            var lowPrice = price_min ?: "0"
            val highPrice = price_max ?: "0"

            val calculatePrice = BigDecimal(highPrice)
            val limitPrice = BigDecimal(lowPrice)

           val  finalPrice = if (calculatePrice.compareTo(limitPrice) >= 0) highPrice else lowPrice

                amount = context.getString(R.string.text_idr) + Util.amountAdapterBig(price_min) +
                        " - " + context.getString(R.string.text_idr) + Util.amountAdapterBig(finalPrice) + "/$unit"
        } else if (isPacket) {
            // Packet price is the unit price times multiple. For example, "5000" with multiple
            // "12" gives "60000", shown as the formatted 60000 "/" the formatted 12 and the unit.
            if (multiple != "0" && multiple != "1") {
                val multipleBig = BigDecimal(price_min).multiply(BigDecimal(multiple)).toString()
                amount =
                    context.getString(R.string.text_idr) + Util.amountAdapterBig(multipleBig) + "/" + Util.amountAdapterBig(
                        multiple) + " $unit"
            }
        }

        // Set Badge
        if (storeBadge != null) {
            // color and color_alt must be strings Color.parseColor accepts, such as "#RRGGBB", or
            // it throws IllegalArgumentException.
            binding.layoutBadge.visibility = View.VISIBLE
            binding.labelBadge.visibility = View.VISIBLE
            binding.labelBadge.text = storeBadge!!.name
            val colorStart = Color.parseColor(storeBadge!!.color)
            val colorEnd = Color.parseColor(storeBadge!!.color_alt)
            val drawable: Drawable =
                ContextCompat.getDrawable(context, R.drawable.ic_badge_kelola_ixdanex)!!
            var gradientBitmap = addGradient(drawable, colorStart, colorEnd)
            // Badge id 3 gets the gradient in reverse order and an extra icon. Every other badge
            // hides the icon, which matters for recycled views.
            if (storeBadge!!.id == 3) {
                gradientBitmap = addGradient(drawable, colorEnd, colorStart)
                binding.iconBadge.visibility = View.VISIBLE
            } else {
                binding.iconBadge.visibility = View.GONE
            }
            binding.layoutBadge.background = BitmapDrawable(context.resources,
                gradientBitmap)

            // Reads the badge id through data.store rather than storeBadge, so this path needs
            // data and its store to be set.
            if (data!!.store!!.store_badge!!.id == 4) {
                var label = ""
                if (data?.user_traceability?.category?.parent != null) {
                    if (data?.user_traceability?.category?.parent?.parent != null) {
                        // The category's grandparent name picks the label: "pertanian" or
                        // "perkebunan" gives "Petani", "peternakan" gives "Peternak", and anything
                        // else gives an empty label.
                        label =
                            when (data?.user_traceability?.category?.parent?.parent?.name!!.lowercase()) {
                                "pertanian", "perkebunan" -> "Petani"
                                "peternakan" -> "Peternak"
                                else -> ""
                            }
                    }
                }

                var labelStore = "Langsung Dari $label"
                // A non-empty grandparent description replaces the whole label. With no
                // grandparent, the text stays "Langsung Dari " followed by an empty label.
                if (data?.user_traceability?.category?.parent?.parent != null) {
                    val parts = data!!.user_traceability!!.category!!.parent
                    if (!Util.isTextEmpty(parts!!.parent!!.description)) labelStore =
                        parts.parent!!.description!!
                }
                binding.labelBadge.text = labelStore
            }
        }

        // Set Store Type
        if (storeType != null) {
            // The store-type row only appears when the type has an image. The icon URL is
            // Constants.IMG_URL followed by that image path.
            if (storeType!!.image != null) {
                binding.layoutType.visibility = View.VISIBLE
                binding.storeType.text = storeType!!.name
                val iconURL = Constants.IMG_URL + storeType!!.image!!
                Util.loadCircleImage(context, iconURL, binding.iconType, "")
            }
        }

        binding.price.text = amount

        if (discount > 0 && !isGrosir) {
            binding.priceNormal.visibility = View.VISIBLE
            binding.discount.visibility = View.VISIBLE
            // The double is turned into text such as "10.0" before being formatted by
            // Util.getNominalWithScale.
            val discountFormat: String = Util.getNominalWithScale("".plus(discount))
            binding.discount.text = "Diskon $discountFormat%"
            var amountNormal =
                context.getString(R.string.text_idr) + Util.amountAdapterBig(price_normal) + "/" + unit
            // The normal price uses the same packet multiplication as the main price, so both
            // labels show the same quantity.
            if (isPacket) {
                if (multiple != "0" && multiple != "1") {
                    val multipleBig =
                        BigDecimal(price_normal).multiply(BigDecimal(multiple)).toString()
                    amountNormal =
                        context.getString(R.string.text_idr) + Util.amountAdapterBig(multipleBig) + "/" + Util.amountAdapterBig(
                            multiple) + " $unit"
                }
            }
            binding.priceNormal.text = amountNormal
            // The strike-through flag is OR-ed into paintFlags, so the existing text flags are
            // kept.
            binding.priceNormal.paintFlags =
                binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.priceNormal.visibility = View.GONE
        }

        if (isFlashSale) {
            // Share of the quota sold, as a whole-number percentage for the progress bar.
            val soldPercentage = soldCount.toDouble() / quota * 100.0
            binding.layoutFlashSale.setVisibility(View.VISIBLE)
            binding.progressFlashSale.progress = soldPercentage.toInt()
            if (soldCount == 0) {
                binding.counter.text = "Tersedia"
            } else {
                binding.counter.text = soldCount.toString() + " Terjual"
            }

            // A flash-sale card swaps the rating, review and location rows for the progress bar.
            binding.ratingBar.visibility = View.GONE
            binding.layoutReview.visibility = View.GONE
            binding.layoutLocation.visibility = View.GONE
        } else {
            binding.layoutReview.visibility = View.VISIBLE
            binding.layoutLocation.visibility = View.VISIBLE
        }

        // If the store has no regency, location keeps its previous value, or null for a new item.
        binding.location.text = location

        // Only exactly 0.0, or a flash sale, hides the bar. A null rating fails on the next branch.
        if (rating == 0.0 || isFlashSale) {
            binding.ratingBar.visibility = View.GONE
        } else {
            binding.ratingBar.rating = rating!!.toFloat()
            binding.ratingBar.visibility = View.VISIBLE
        }

        if (count_sell > 0) {
            binding.textCountSell.visibility = View.VISIBLE
            var labelRating = "Terjual $count_sell"
            // Integer division rounds down to the hundred: 250/100*100 is 200, while exactly 100
            // is shown as "Terjual 100".
            if (count_sell > 100) labelRating =
                "Terjual " + count_sell / 100 * 100 + "++"
            binding.textCountSell.text = labelRating
        } else {
            binding.textCountSell.visibility = View.GONE
        }

        // The context must be a BaseActivity, or the cast throws ClassCastException.
        val display = Util.getDisplay((context as BaseActivity))
        val width = display!!.widthPixels
        val minusPadding = Util.convertDpToPx(22, context)

        // Card width is the screen width divided by 2 (or 2.5 when horizontal), minus 22dp. For
        // example, at 1080px with 22dp equal to 66px, that is 474px, or 366px when horizontal.
        val div: Double = if (isHorizontal) 2.5 else 2.0
        var size = width / 2.0 - minusPadding

        if (isHorizontal) {
            size = width / div - minusPadding
        }

        val param = binding.layoutProduct.layoutParams
        val params = param as ViewGroup.MarginLayoutParams

        params.width = size.toInt()
        if (!isStagged) {
            // Height starts from twice the vertical-card width whatever the orientation, adds a
            // third of size in wishlist mode, or 5% of size outside flash sales, then adds 10dp.
            // For example, 948 plus 23.7 is 971.7, then 971 plus 10dp.
            var minHeight = (width / 2.0 - minusPadding) * 2
            if (isWishlist) {
                minHeight += size / 3.0
            } else {
                if (!isFlashSale) {
                    minHeight += (size * 0.05)
                }
            }
            isForceHeight = false
            params.height = minHeight.toInt() + Util.convertDpToPx(10, context)

            Log.e("CheckProduct", " 8 => $minHeight ${params.height}")
        }

        val paramImage = binding.photo.layoutParams
        val paramsImage = paramImage as ViewGroup.MarginLayoutParams

        val paramsPhoto = binding.layoutPhoto.layoutParams
        val paramsParentPhoto = paramsPhoto as ViewGroup.MarginLayoutParams

        // The photo area and image are both square, size by size.
        paramsParentPhoto.width = size.toInt()
        paramsParentPhoto.height = size.toInt()

        paramsImage.width = size.toInt()
        paramsImage.height = size.toInt()
        binding.photo.requestLayout()

        val urlPhoto = photo ?: ""

        // Corner radius is half the card width, passed to the loader together with the other shape
        // arguments.
        val corner = (size / 2).toInt()

        binding.photo.visibility = View.VISIBLE
        Util.loadTopRoundedImageWithScale(this.context,
            urlPhoto,
            binding.photo,
            1,
            signature,
            8,
            corner)

        val paramCard = binding.layoutCard.layoutParams as RelativeLayout.LayoutParams

        // Margins are zeroed first so a recycled card that is no longer first or last loses its
        // old margin.
        paramCard.setMargins(0, 0, 0, 0)
        if (isFirst && isLast) {
            paramCard.setMargins(
                Util.convertDpToPx(margin_left, context),
                0, Util.convertDpToPx(margin_right, context),
                0,
            )
        } else {
            if (isFirst) {
                paramCard.setMargins(
                    Util.convertDpToPx(
                        margin_left, context),
                    0, 0, 0,
                )
            }

            if (isLast) {
                paramCard.setMargins(
                    0,
                    0, Util.convertDpToPx(
                    margin_right, context),
                    0,
                )
            }
        }

        // The cart button is only changed in wishlist mode. It shows for another seller's product
        // that is grosir or has a price_min other than "0", and that is in stock.
        if (isWishlist) {
            if (!isMyProduct) {
                if (isGrosir || this.price_min != "0") {
                    if (!isStockEmpty) {
                        binding.buttonAddCart.visibility = View.VISIBLE
                    } else {
                        binding.buttonAddCart.visibility = View.GONE
                    }
                } else {
                    binding.buttonAddCart.visibility = View.GONE
                }
            } else {
                binding.buttonAddCart.visibility = View.GONE
            }
        }

        // Grosir items never show the out-of-stock overlay.
        if (isStockEmpty && !isGrosir) {
            binding.layoutStockEmpty.visibility = View.VISIBLE
        } else {
            binding.layoutStockEmpty.visibility = View.GONE
        }
    }

    private fun checkLayoutHeight() {
        try {
            val pos = binding.layoutProduct.height
            Log.e("CheckProduct",
                " LoadProductPost X => $max_height $pos $title")
            if (pos > max_height) {
                adapterCallbackInterface?.onMethodCallback("setHeight",
                    pos.toLong(),
                    "$id_parent_adapter")
                Log.e("CheckProduct",
                    " LoadProductPost Y => $max_height $pos $title")
            } else {
                Log.e("CheckProduct",
                    " LoadProductPost Z => $max_height $pos $title")
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Requires data.discount, data.store and data.stats with rating and review to be non-null, or
     * the !! calls throw.
     */
    fun loadData() {
        if (data != null) {
            id = data!!.id
            slug = data!!.slug
            title = data!!.title
            discount = data!!.discount!!
            price_min = data!!.price
            price_normal = data!!.normal_price
            price_max = data!!.alt_price
            isStockEmpty = if (data!!.stock != null) {
                data!!.stock == "0"
            } else {
                true
            }
            storeBadge = data!!.store!!.store_badge
            storeType = data!!.store!!.store_type
            // For store type id 3, the supplier's regency is used when present, and the store's
            // regency otherwise.
            val isPrimer = storeType != null && storeType!!.id == 3
            storeSlug = data!!.store!!.slug
            val hasAddress = data!!.store!!.store_address?.regency != null
            if (hasAddress) {
                if (isPrimer) {
                    location = if (data!!.supplier?.address?.regency != null) {
                        data!!.supplier!!.address!!.regency!!.name
                    } else {
                        data!!.store!!.store_address!!.regency!!.name
                    }
                } else {
                    location = data!!.store!!.store_address!!.regency!!.name
                }
            }
            rating = data!!.stats!!.rating!!
            count_rating = data!!.stats!!.review!!
            // With no photo, photo keeps its previous value instead of being cleared.
            if (data!!.photo != null) photo =
                Constants.IMG_URL + data!!.photo!!.url
            if (data!!.unit != null) {
                unit = data!!.unit!!.name
            } else {
                unit = ""
            }
            created_at = data!!.created_at

            val prodType = data!!.product_type_id
            // Product type id 2 marks a grosir item.
            isGrosir = prodType != null && prodType == 2
            isPacket = (data?.packet == 1)

            // Packets use min_purchase, or "1" when it is absent. Other products take min_purchase
            // if present, or keep the default "0", and multiple only affects the price when
            // isPacket is true.
            if (data?.packet != null && data?.packet == 1) {
                if (data?.min_purchase != null) {
                    multiple = data!!.min_purchase!!
                } else {
                    multiple = "1"
                }
            } else {
                if (data?.min_purchase != null) {
                    multiple = data!!.min_purchase!!
                }
            }

            // initUI runs whether or not data is set, so a manually filled item also renders.
            initUI()
        } else {
            initUI()
        }
    }

    /**
     * If the state changes, setChecked also fires the listener from setListener, which updates
     * checked and calls showDeleteButton again.
     */
    fun checkWishlist(status: Boolean) {
        binding.checkProduct.setChecked(status)
        if (wishlistActivity != null) {
            wishlistActivity!!.showDeleteButton()
        } else if (wishlistFragment != null) {
            wishlistFragment!!.showDeleteButton()
        }
    }

    /**
     * Enters or leaves selection mode and clears the selection. Unchecking a checked box also
     * fires the listener, which updates checked and notifies the host.
     */
    fun resetIsCheck(status: Boolean) {
        isCheck = status
        checked = false
        if (status) {
            binding.checkProduct.visibility = View.VISIBLE
            binding.checkProductBackground.visibility = View.VISIBLE
            binding.checkProduct.setChecked(false)
        } else {
            binding.checkProduct.visibility = View.GONE
            binding.checkProductBackground.visibility = View.GONE
            binding.checkProduct.isChecked = false
        }
    }

    /**
     * Draws the drawable into a bitmap at its intrinsic size, then paints the gradient with SRC_IN
     * so colour only lands on the drawable's opaque pixels, keeping its shape. A drawable without
     * a positive intrinsic size makes Bitmap.createBitmap throw.
     */
    fun addGradient(
        drawable: Drawable, startColor: Int, endColor: Int,
    ): Bitmap {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight

        // Create a new bitmap with the same dimensions as the drawable
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // Create a canvas to draw on the bitmap
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas) // Draw the original drawable on the canvas

        // Create a gradient shader
        val shader = LinearGradient(0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            startColor,
            endColor,
            Shader.TileMode.CLAMP)

        // Create a paint object to apply the gradient
        val paint = Paint()
        paint.setShader(shader)
        // SRC_IN keeps the gradient only where the drawable's pixels are opaque, so the shape
        // becomes the mask.
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))

        // Draw the gradient over the original drawable area
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        return bitmap
    }

    override fun setListener() {
        // The old listener is removed before the saved state is applied, so restoring checked does
        // not trigger showDeleteButton.
        binding.checkProduct.setOnCheckedChangeListener(null)
        binding.checkProduct.isChecked = checked
        binding.checkProduct.setOnCheckedChangeListener { _, isChecked ->
            checked = isChecked
            if (wishlistActivity != null) {
                wishlistActivity!!.showDeleteButton()
            } else if (wishlistFragment != null) {
                wishlistFragment!!.showDeleteButton()
            }
        }
    }

    /**
     * Restores the 280dp minimum and MATCH_PARENT height, the same reset unbindView applies. Any
     * exception during it is swallowed.
     */
    fun setSizeHeight(size: Int) {
        try {
            Log.e("CheckProduct",
                " => SetSizeHeight $id $id_parent_adapter $max_height")
            val maxDefaultHeight = Util.convertDpToPx(280, context)
            binding.layoutProduct.minimumHeight = maxDefaultHeight
            val param = binding.layoutProduct.layoutParams
            param.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.layoutProduct.layoutParams = param
            binding.layoutProduct.requestLayout()
        } catch (e: Exception) {

        }
    }
}
