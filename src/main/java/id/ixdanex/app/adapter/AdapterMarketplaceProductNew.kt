/*
 * Renders one product card in a FastAdapter list, used on marketplace screens and on the wishlist
 * screen (activity or fragment). The list calls bindView, which stores the binding, then loadData
 * copies fields out of the optional ResponseProduct, and initUI builds price text, badges, rating,
 * sold count, card size and image from those fields. Any caller that leaves data null must set the
 * fields directly instead. setListener connects the checkbox to the mutable checked flag, which
 * the wishlist host reads. unbindView hides the optional views and clears the image so a recycled
 * view starts blank.
 */
package id.ixdanex.app.adapter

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
import android.view.ViewGroup.MarginLayoutParams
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
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.GlideApp
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import java.math.BigDecimal

class AdapterMarketplaceProductNew(var context: Context) : AbstractBindingItem<ItemAdapterMarketplaceProductBinding>(),
    InitializerUi {

    lateinit var binding: ItemAdapterMarketplaceProductBinding
    var id: Long? = null
    var title: String? = null
    var discount: Double = 0.0
    var price_min: String? = null
    var price_normal: String? = null
    var price_max: String? = null
    var storeBadge: StoreBadge? = null
    var storeType: StoreType? = null
    var location: String? = null
    var rating: Double? = null
    var isFlashSale = false
    /**
     * Selection state for wishlist multi-select; written by the checkbox listener, checkWishlist
     * and resetIsCheck, and reapplied to the checkbox on each bind.
     */
    var checked = false
    var isCheck = false
    var count_rating: Int? = null
    var count_sell = 0
    var created_at: String? = null
    var isGrosir = false
    var isPacket = false
    var isStockEmpty = false
    var unit: String? = null
    var isHorizontal = false
    var isFirst = false
    var isLast = false
    var margin_left = 0
    var margin_right = 0
    var isStagged = false
    var isWishlist = false
    var wishlistId: Int? = null
    var wishlistActivity: WishlistActivity? = null
    var wishlistFragment: NewWishlistFragment? = null
    var isMyProduct = false
    var hasStoreAddress = true
    /**
     * Packet size as a numeric string; "0" and "1" mean there is no packet multiplier. Fed
     * straight into BigDecimal, so it must hold a valid number.
     */
    var multiple = "0"
    var quota = 0
    var soldCount = 0
    var data: ResponseProduct? = null
    var signature = ""
    var storeSlug: String? = null
    var photo: String? = null
    var slug: String? = null
    var stock = 0

    /**
     * A null identifier leaves the identifier already set on the item unchanged, so chained calls
     * with an absent id stay valid.
     */
    fun withIdentifier(identifier: Long?): AdapterMarketplaceProductNew {
        if (identifier != null) {
            this.identifier = identifier
        }
        return this
    }

    /**
     * binding is assigned first because initUI and setListener read the lateinit field.
     * setListener runs last, after the checkbox state is ready.
     */
    override fun bindView(dataBinding: ItemAdapterMarketplaceProductBinding, payloads: List<Any>) {
        binding = dataBinding

        initConfig()

        loadData()

        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): ItemAdapterMarketplaceProductBinding {
        return ItemAdapterMarketplaceProductBinding.inflate(inflater, viewGroup, false)
    }

    /**
     * FastAdapter uses this resource id as the view type, so every item of this class shares one
     * recycled layout.
     */
    override val type: Int
        get() = R.id.item_adapter_marketplace_product

    /**
     * Resets the visibility of optional views to GONE, because initUI only shows some of them
     * conditionally. Without this, a recycled card could keep a badge or flash-sale bar from
     * another product.
     */
    override fun unbindView(binding: ItemAdapterMarketplaceProductBinding) {
        super.unbindView(binding)

        binding.labelBadge.visibility = View.GONE
        binding.labelGrosir.visibility = View.GONE
        binding.layoutType.visibility = View.GONE

        binding.priceNormal.visibility = View.GONE
        binding.layoutBadge.visibility = View.GONE
        binding.layoutType.visibility = View.GONE
        binding.discount.visibility = View.GONE
        binding.ratingBar.visibility = View.GONE
        binding.textCountSell.visibility = View.GONE
        binding.layoutFlashSale.visibility = View.GONE

        binding.photo.visibility = View.GONE
        binding.layoutStockEmpty.visibility = View.GONE

        // Glide throws IllegalArgumentException when asked for a destroyed activity. That case is
        // ignored so unbinding still clears the drawable below.
        try {
            val glideRequestManager = GlideApp.with(context)
            glideRequestManager.clear(binding.photo)
        } catch (e: IllegalArgumentException) {

        }

        binding.photo.setImageDrawable(null)
    }

    override fun initConfig() {

    }

    /**
     * title must be non-null. The price string starts as "IDR min/unit" and is replaced for
     * wholesale or packet products. The last assignment is what binding.price shows, before the
     * discount block reuses the variable for the struck-through price.
     */
    override fun initUI() {

        binding.title.text = Util.checkSensored(title!!)
        var price = context.getString(R.string.text_idr) + Util.amountAdapterBig(price_min) + "/" + unit
        binding.labelGrosir.visibility = View.GONE
        // Wholesale shows a range. With min 5000 and max 8000 it reads 5000 - 8000; with max 3000
        // both ends show 5000, because the upper bound never drops below the minimum.
        if (isGrosir) {
            binding.labelGrosir.visibility = View.VISIBLE

            val priceMin = if(price_min == null) "0" else price_min!!
            val priceMax = if(price_max == null) "0" else price_max!!

            // Missing prices become "0" only for this comparison. BigDecimal throws
            // NumberFormatException if either string is not numeric.
            var max = priceMin
            val normal = BigDecimal(priceMax)
            val wholesale = BigDecimal(priceMin)
            if (normal >= wholesale) {
                max = priceMax
            }

            price =
                context.getString(R.string.text_idr) + Util.amountAdapterBig(price_min) + " - " + context.getString(
                    R.string.text_idr
                ) + Util.amountAdapterBig(max) + "/" + unit
        } else if (isPacket && (multiple != "0" && multiple != "1")) {
            // Packet price is the unit price times the packet size. For example, 2000 × "12" gives
            // 24000/12 unit. price_min must be non-null here.
            val stockPriceNumber = BigDecimal(price_min!!)
            val stockPacketNumber = BigDecimal(multiple)
            val value = stockPriceNumber.multiply(stockPacketNumber)
            price =
                context.getString(R.string.text_idr) + Util.amountAdapterBig(value.toString()) + "/" + Util.amountAdapterBig(
                    multiple
                ) + " " + unit
        }

        // Any badge fills layoutBadge with the badge drawable recoloured by a diagonal gradient.
        // Color.parseColor throws on a color string it cannot parse.
        if (storeBadge != null) {
            binding.layoutBadge.visibility = View.VISIBLE
            binding.labelBadge.visibility = View.VISIBLE
            binding.labelBadge.text = storeBadge!!.name
            var primaryColor = Color.parseColor(storeBadge!!.color)
            var secondColor = Color.parseColor(storeBadge!!.color_alt)

            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_badge_kelola_ixdanex)

            var finalBitmap = addGradient(
                drawable!!,
                primaryColor, secondColor
            )

            // Badge id 3 reverses the gradient direction and is the only case that shows
            // iconBadge.
            binding.iconBadge.visibility = View.GONE
            if (storeBadge!!.id == 3) {
                finalBitmap = addGradient(
                    drawable,
                    secondColor,
                    primaryColor
                )
                binding.iconBadge.visibility = View.VISIBLE
            }

            binding.layoutBadge.background = BitmapDrawable(context.resources, finalBitmap)


            // Reads the badge from data rather than storeBadge, so this branch needs data and its
            // store to be non-null. For id 4, the label comes from the grandparent of the
            // traceability category.
            if(data!!.store!!.store_badge!!.id == 4) {
                // The grandparent category name maps pertanian and perkebunan to Petani and
                // peternakan to Peternak; any other name, or a missing grandparent, gives an empty
                // suffix.
                val category = if(data?.user_traceability?.category?.parent != null && data?.user_traceability?.category?.parent?.parent != null) {
                    when(data?.user_traceability?.category?.parent?.parent?.name!!.lowercase()) {
                        "pertanian" -> {
                            "Petani"
                        }
                        "peternakan" -> {
                            "Peternak"
                        }
                        "perkebunan" -> {
                            "Petani"
                        }
                        else -> {
                            ""
                        }
                    }
                } else {
                    ""
                }

                var text = "Langsung Dari" + " $category"

                // The top-level category's description replaces the default label when present
                if(data?.user_traceability?.category != null) {
                    val parent = data!!.user_traceability!!.category!!
                    if(parent.parent != null) {
                        if(parent.parent!!.parent != null) {
                            if(!Util.isTextEmpty(parent.parent!!.parent!!.description)) {
                                text = parent.parent!!.parent!!.description!!
                            }
                        }
                    }
                }

                binding.labelBadge.text = text
            }

        }

        if (storeType != null) {
            if (storeType!!.image != null) {
                binding.layoutType.visibility = View.VISIBLE
                binding.storeType.text = storeType!!.name
                Util.loadCircleImage(
                    context,
                    Constants.IMG_URL + storeType!!.image!!,
                    binding.iconType,
                    ""
                )
            }
        }

        binding.price.text = price

        // The discount block is skipped for wholesale products, so a wholesale range is never
        // shown next to a struck-through normal price.
        if (discount > 0 && !isGrosir) {
            binding.priceNormal.visibility = View.VISIBLE
            binding.discount.visibility = View.VISIBLE
            val formattedString = Util.getNominalWithScale(discount.toString())

            binding.discount.text = "Diskon $formattedString%"

            price =
                context.getString(R.string.text_idr) + Util.amountAdapterBig(price_normal) + "/" + unit

            // Applies the same packet multiplication as above to the normal price, so both prices
            // use the same packet size. This requires price_normal to be non-null.
            if (isPacket && (multiple != "0" && multiple != "1")) {
                val stockPriceNumber = BigDecimal(price_normal!!)
                val stockPacketNumber = BigDecimal(multiple)
                val value = stockPriceNumber.multiply(stockPacketNumber)
                price =
                    (context.getString(R.string.text_idr) + Util.amountAdapterBig(value.toString()) + "/"
                            + Util.amountAdapterBig(multiple) + " " + unit)
            }

            binding.priceNormal.text = price
            // The strike-through flag is OR-ed into the existing paint flags, so other flags on
            // the TextView stay intact.
            binding.priceNormal.paintFlags = binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        } else {
            binding.priceNormal.visibility = View.GONE
        }

        if (isFlashSale) {
            // Progress is the percentage sold. For example, soldCount 30 with quota 120 gives 25.
            // Flash-sale cards hide review, rating and location to make room for the bar.
            val value = (soldCount.toDouble().div(quota)) * 100
            binding.layoutFlashSale.visibility = View.VISIBLE
            binding.progressFlashSale.progress = value.toInt()
            if (soldCount == 0) {
                binding.counter.text = "Tersedia"
            } else {
                binding.counter.text = "$soldCount Terjual"
            }

            binding.ratingBar.visibility = View.GONE
            binding.layoutReview.visibility = View.GONE
            binding.layoutLocation.visibility = View.GONE
        } else {
            binding.layoutReview.visibility = View.VISIBLE
            binding.layoutLocation.visibility = View.VISIBLE
        }

        binding.location.text = location
        // A rating of 0.0, or a flash sale, hides the bar. Any other value must be non-null.
        if (rating == 0.0 || isFlashSale) {
            binding.ratingBar.visibility = View.GONE
        } else {
            binding.ratingBar.rating = rating!!.toFloat()
            binding.ratingBar.visibility = View.VISIBLE
        }

        if (count_sell > 0) {
            var sell = "Terjual $count_sell"
            // Counts above 100 are rounded down to whole hundreds. 250 shows "Terjual 200++", 101
            // shows "Terjual 100++", and exactly 100 shows "Terjual 100".
            if (count_sell > 100) {
                sell = "Terjual ${(count_sell.div(100)) * 100}++"
            }
            binding.textCountSell.text = sell
            binding.textCountSell.visibility = View.VISIBLE
        } else {
            binding.textCountSell.visibility = View.GONE
        }

        // context must be a BaseActivity or the cast throws. The card width comes from the screen
        // width minus a 22dp allowance.
        val displayMetrics = Util.getDisplay(context as BaseActivity)!!
        val pxWidth = displayMetrics.widthPixels
        var deviceWidth = Util.convertDpToPx(22, context).toDouble()

        // Vertical grids fit two cards per row, and horizontal rows fit two and a half, so a
        // partial card hints that the row scrolls.
        var divide = 2.0
        if(isHorizontal) {
            divide = 2.5
        }

        // On a 1080px screen, if 22dp converts to 60px, ratioGap = 540 − 60 = 480. ratioShow is
        // 480 in a grid and 1080 / 2.5 − 60 = 372 in a horizontal row.
        val ratioGap = pxWidth.toDouble() / 2 - deviceWidth
        val ratioShow = (pxWidth.toDouble()) / divide - deviceWidth

        val viewWeight: ViewGroup.LayoutParams = binding.layoutProduct.layoutParams
        (viewWeight as MarginLayoutParams).width = ratioShow.toInt()

        // Staggered layouts keep their wrap height. Otherwise the height is twice ratioGap plus
        // extra space: a third of the width for wishlist cards (room for the add-cart button) or
        // 5% for normal cards. For example, 960 + 24 = 984px, then 10dp more.
        if (!isStagged) {

            var height = ratioGap * 2

            if (isWishlist) {
                height += (ratioShow/3)
            } else {
                if(!isFlashSale) {
                    height += (ratioShow * 0.05)
                }
            }

            viewWeight.height = height.toInt() + Util.convertDpToPx(10, context)
        }

        // The photo and its container are forced square at the card width, so images in every card
        // line up regardless of source size.
        var photoLayoutWeight: ViewGroup.LayoutParams = binding.photo.layoutParams
        (photoLayoutWeight as MarginLayoutParams).width = ratioShow.toInt()
        photoLayoutWeight.height = ratioShow.toInt()

        var photoLayout: ViewGroup.LayoutParams = binding.layoutPhoto.layoutParams
        (photoLayout as MarginLayoutParams).width = ratioShow.toInt()
        photoLayout.height = ratioShow.toInt()

        binding.photo.requestLayout()

        val photoUrl = photo ?: ""

        // Half the displayed width is passed as the target image height to the loader. The
        // signature field is passed along with it.
        val imageHeight = (ratioShow / 2).toInt()

        binding.photo.visibility = View.VISIBLE

        Util.loadTopRoundedImageWithScale(
            context,
            photoUrl,
            binding.photo,
            1,
            signature,
            8,
            imageHeight
        )

        var layoutCard: ViewGroup.LayoutParams = binding.layoutCard.layoutParams
        layoutCard = layoutCard as RelativeLayout.LayoutParams

        // Margins reset to zero first because the params object is reused across binds. setMargins
        // replaces all four sides, so an item that is both first and last keeps only the right
        // margin.
        layoutCard.setMargins(0, 0, 0, 0)
        if (isFirst) {
            layoutCard.setMargins(Util.convertDpToPx(margin_left, context), 0, 0, 0)
        }

        if (isLast) {
            layoutCard.setMargins(0, 0, Util.convertDpToPx(margin_right, context), 0)
        }

        // The add-cart button is touched only in wishlist mode. It shows for another seller's
        // product that is wholesale or has a nonzero price and is in stock; outside wishlist mode
        // its visibility stays as inflated.
        if (isWishlist) {
            if(!isMyProduct) {
                if(isGrosir || price_min != "0") {
                    if(isStockEmpty) {
                        binding.buttonAddCart.visibility = View.GONE
                    } else {
                        binding.buttonAddCart.visibility = View.VISIBLE
                    }
                } else {
                    binding.buttonAddCart.visibility = View.GONE
                }
            } else {
                binding.buttonAddCart.visibility = View.GONE
            }
        }

        // The out-of-stock overlay never appears on wholesale products, even when isStockEmpty is
        // true.
        if(isStockEmpty && !isGrosir) {
            binding.layoutStockEmpty.visibility = View.VISIBLE
        } else {
            binding.layoutStockEmpty.visibility = View.GONE
        }
    }

    override fun setListener() {
        // The old listener is removed before restoring isChecked. Otherwise, on a recycled view,
        // setting the state would fire the previous item's listener and overwrite its checked
        // flag.
        binding.checkProduct.setOnCheckedChangeListener(null)
        binding.checkProduct.isChecked = checked
        binding.checkProduct.setOnCheckedChangeListener { buttonView, isChecked ->
            checked = isChecked

            if (wishlistActivity != null) {
                wishlistActivity!!.showDeleteButton()
            } else if (wishlistFragment != null) {
                wishlistFragment!!.showDeleteButton()
            }
        }
    }

    /**
     * With data present, fields are overwritten from it before rendering. Without data, initUI
     * uses whatever the caller assigned. discount, store, stats.rating and stats.review are
     * required non-null whenever data exists.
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
            // A null stock counts as empty, the same as the string "0".
            if (data!!.stock != null) {
                isStockEmpty = data!!.stock == "0"
            } else {
                isStockEmpty = true
            }
            storeBadge = data!!.store!!.store_badge
            storeType = data!!.store!!.store_type
            // Store type id 3 prefers the supplier's regency for location. That lookup happens
            // only when the store itself has a regency; otherwise location keeps its previous
            // value.
            val isSupplier = storeType?.id == 3

            storeSlug = data!!.store!!.slug

            var location_flag = false
            if (data!!.store!!.store_address?.regency != null) {
                location_flag = true
            }

            if (location_flag) {
                location = if (isSupplier) {
                    if (data!!.supplier?.address?.regency != null) {
                        data!!.supplier!!.address!!.regency!!.name
                    } else {
                        data!!.store!!.store_address!!.regency!!.name
                    }
                } else {
                    data!!.store!!.store_address!!.regency!!.name
                }
            }

            rating = data!!.stats!!.rating!!
            count_rating = data!!.stats!!.review!!

            if (data!!.photo != null) {
                photo = Constants.IMG_URL + data!!.photo!!.url
            }

            if (data!!.unit != null) {
                unit = data!!.unit!!.name
            } else {
                unit = ""
            }

            created_at = data!!.created_at

            isGrosir = data!!.product_type_id == 2
            isPacket = data!!.packet == 1

            // Packet products default the multiplier to "1" (no multiplication) when min_purchase
            // is absent. Non-packet products copy min_purchase when present and otherwise keep the
            // current value, "0" by default.
            if (data!!.packet != null && data!!.packet == 1) {
                multiple = if (data!!.min_purchase != null) {
                    data!!.min_purchase!!
                } else {
                    "1"
                }
            } else if (data!!.min_purchase != null) {
                multiple = data!!.min_purchase!!
            }

            initUI()
        } else {
            initUI()
        }
    }

    /**
     * Changing the box state also triggers the listener from setListener, which updates checked
     * and calls showDeleteButton as well. The host is then told again here, and the wishlist
     * activity takes precedence over the fragment.
     */
    fun checkWishlist(button: Boolean) {
        binding.checkProduct.isChecked = button

        if (wishlistActivity != null) {
            wishlistActivity!!.showDeleteButton()
        } else if (wishlistFragment != null) {
            wishlistFragment!!.showDeleteButton()
        }
    }

    /**
     * Both branches clear the selection; only the checkbox and its background visibility depend on
     * value, which is stored in isCheck.
     */
    fun resetIsCheck(value: Boolean) {
        isCheck = value
        checked = false
        if (value) {
            binding.checkProduct.visibility = View.VISIBLE
            binding.checkProductBackground.visibility = View.VISIBLE
            binding.checkProduct.isChecked = false
        } else {
            binding.checkProduct.visibility = View.GONE
            binding.checkProductBackground.visibility = View.GONE
            binding.checkProduct.isChecked = false
        }
    }

    /**
     * Returns a bitmap the size of the drawable, filled with a gradient from color1 at the
     * top-left to color2 at the bottom-right. Bitmap.createBitmap throws if the drawable has no
     * positive intrinsic size.
     */
    fun addGradient(drawable: Drawable, color1: Int, color2: Int): Bitmap {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        var bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        var canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        var rectPaint = Paint()
        rectPaint.setShader(
            LinearGradient(
                0F,
                0F,
                width.toFloat(),
                height.toFloat(),
                color1,
                color2,
                Shader.TileMode.CLAMP
            )
        )
        // SRC_IN keeps the gradient only where the drawable has already painted pixels, so the
        // result takes the drawable's shape and alpha with the colours replaced.
        rectPaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
        canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), rectPaint)
        return bitmap
    }
}
