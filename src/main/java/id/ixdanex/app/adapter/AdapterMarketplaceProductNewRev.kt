/*
 * Renders one marketplace product card for a FastAdapter list, with its price, discount, store
 * badge, store type, flash-sale progress, rating, sales count, photo and wishlist controls.
 * bindView stores the binding and then runs initConfig, loadData and setListener in that order.
 * loadData copies the values it needs from the ResponseProduct into the item's fields and then
 * calls initUI, which reads only those fields to fill the views and size the card from the screen
 * width. unbindView hides the optional views and clears the photo, so a recycled view starts clean
 * for the next item. The checkbox state is kept in checked and reported to whichever wishlist host
 * is set.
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
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterMarketplaceProductNewRevBinding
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

/**
 * A list item that also implements InitializerUi, so its drawing is split into initConfig, initUI
 * and setListener; the context is cast to BaseActivity in initUI, so it must be one.
 */
class AdapterMarketplaceProductNewRev(var context: Context) :
    AbstractBindingItem<ItemAdapterMarketplaceProductNewRevBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterMarketplaceProductNewRevBinding

    /**
     * Source product; when it is null, loadData leaves the fields below as they were set by the
     * caller.
     */
    var data: ResponseProduct? = null

    var id: Long? = null

    var slug: String? = null

    var title: String? = null

    var stock = 0

    var discount = 0.0

    var price_min: String? = null

    var price_max: String? = null

    var price_normal: String? = null

    var unit: String? = null

    var isGrosir = false

    var isPacket = false

    var storeBadge: StoreBadge? = null

    var storeType: StoreType? = null

    var storeSlug: String? = null

    var photo: String? = null

    var location: String? = null

    var rating: Double? = null

    var count_rating: Int? = null

    var isFlashSale = false

    var quota = 0

    var soldCount = 0

    var isWishlist = false

    var isMyProduct = false

    var created_at: String? = null

    var isStagged = false

    var isHorizontal = false

    var isFirst = false

    var isLast = false

    var margin_left = 0

    var margin_right = 0

    var wishlistId: Int? = null

    var wishlistActivity: WishlistActivity? = null

    var count_sell = 0

    var wishlistFragment: NewWishlistFragment? = null

    var isStockEmpty = false

    var hasStoreAddress = true

    var checked = false

    var isCheck = false

    /**
     * Minimum purchase count as a decimal string; packet pricing in initUI applies only when this
     * is neither "0" nor "1".
     */
    var multiple: String = "0"

    /**
     * Passed unchanged to the image loader together with the photo URL.
     */
    var signature: String = ""

    /**
     * A null identifier leaves the current identifier in place; this is returned for chaining.
     */
    fun withIdentifier(identifier: Long?): AdapterMarketplaceProductNewRev {
        if (identifier != null) {
            this.identifier = identifier
        }
        return this
    }

    override fun bindView(binding: ItemAdapterMarketplaceProductNewRevBinding, payloads: List<Any>) {
        // Must be stored first, because initUI, checkWishlist and setListener all read the
        // lateinit binding.
        this.binding = binding

        initConfig()
        loadData()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterMarketplaceProductNewRevBinding {
        val binding = ItemAdapterMarketplaceProductNewRevBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun unbindView(binding: ItemAdapterMarketplaceProductNewRevBinding) {
        super.unbindView(binding)

        // Recycled views keep their last visibility, so every optional part is hidden here before
        // the next item binds.
        binding.labelBadge.visibility = View.GONE
        binding.labelGrosir.visibility = View.GONE
        binding.layoutType.visibility = View.GONE
        binding.priceNormal.visibility = View.GONE
        binding.layoutBadge.visibility = View.GONE
        binding.iconBadge.visibility = View.GONE
        binding.layoutType.visibility = View.GONE
        binding.discount.visibility = View.GONE
        binding.ratingBar.visibility = View.GONE
        binding.textCountSell.visibility = View.GONE
        binding.layoutFlashSale.visibility = View.GONE
        binding.photo.visibility = View.GONE
        binding.layoutStockEmpty.visibility = View.GONE
        // Glide raises IllegalArgumentException when the context is a destroyed activity; it is
        // ignored here so the drawable is still cleared below.
        try {
            GlideApp.with(context).clear(binding.photo)
        } catch (e: IllegalArgumentException) {
            // no-op
        }
        binding.photo.setImageDrawable(null)
    }

    override fun initUI() {
        //Setup Title
        binding.title.text = Util.checkSensored(title!!)


        //Setup Price
        var displayPrice = context.getString(R.string.text_idr) + Util.amountAdapterBig(price_min) + "/" + unit

        binding.labelGrosir.visibility = View.GONE
        if (isGrosir) {

            binding.labelGrosir.visibility = View.VISIBLE

            // These locals shadow the fields, so a missing price becomes "0" only for the
            // comparison; the left side of the range still reads this.price_min.
            val price_min = price_min ?: "0"
            val price_max = price_max ?: "0"

            val bdMax = BigDecimal(price_max)
            val bdMin = BigDecimal(price_min)

            // The higher of the two values closes the range: with price_min "5000" and price_max
            // "4000", value_max is "5000" and both ends show 5000.
            val value_max = if (bdMax >= bdMin) price_max else price_min

            displayPrice = context.getString(R.string.text_idr) + Util.amountAdapterBig(this.price_min) + " - " + context.getString(R.string.text_idr) + Util.amountAdapterBig(value_max) + "/" + unit

        } else if (isPacket && (!multiple.equals("0") && !multiple.equals("1"))) {

            // Shows the price of a whole packet: price_min "1500" with multiple "12" gives 18000
            // per 12 units; a non-numeric string makes BigDecimal throw NumberFormatException.
            val bd = BigDecimal(price_min!!)
            val bd2 = BigDecimal(multiple)
            val value = bd.multiply(bd2)

            displayPrice =
                context.getString(R.string.text_idr) + Util.amountAdapterBig(value.toString()) + "/" + Util.amountAdapterBig(multiple) + " " + unit
        }

        //Setup Badge
        if (storeBadge != null) {

            binding.layoutBadge.visibility = View.VISIBLE
            binding.labelBadge.visibility = View.VISIBLE
            binding.labelBadge.text = storeBadge!!.name

            // Color.parseColor throws IllegalArgumentException when the badge colors are not valid
            // color strings.
            val firstColor = Color.parseColor(storeBadge!!.color)
            val secondColor = Color.parseColor(storeBadge!!.color_alt)

            val vector = ContextCompat.getDrawable(context, R.drawable.ic_badge_kelola_ixdanex)
            // The badge shape is recolored with a gradient from color to color_alt; badge id 3
            // reverses the gradient direction and also shows the icon.
            var resultBadgeBmp = addGradient(vector!!, firstColor, secondColor)

            if (storeBadge!!.id == 3) {
                resultBadgeBmp = addGradient(vector, secondColor, firstColor)
                binding.iconBadge.visibility = View.VISIBLE
            }

            val bitmap: Drawable = BitmapDrawable(context.resources, resultBadgeBmp)
            binding.layoutBadge.background = bitmap


            // Reads the badge id through data rather than the storeBadge field, so data and its
            // store must be non-null here.
            if (data!!.store!!.store_badge!!.id == 4) {

                var price = ""

                val parent = data?.user_traceability?.category?.parent
                val gparent = data?.user_traceability?.category?.parent?.parent


                //Custom Label Ixdanex Store
                if (parent != null && gparent != null) {

                    // Only a grandparent category named "peternakan", "pertanian" or "perkebunan"
                    // fills the word; any other name leaves it empty, so the label reads "Langsung
                    // Dari " with nothing after it.
                    val isGParent = data?.user_traceability?.category?.parent?.parent?.name!!.lowercase()
                    when (isGParent) {

                        "peternakan" -> {
                            price = "Peternak"
                        }
                        "pertanian", "perkebunan" -> {
                            price = "Petani"
                        }
                        else -> {
                        }
                    }
                }
                price = "Langsung Dari $price"

                // A non-empty grandparent description replaces the whole label built above.
                if (data?.user_traceability?.category != null && data!!.user_traceability!!.category!!.parent != null && data!!.user_traceability!!.category!!.parent!!.parent != null && !Util.isTextEmpty(data!!.user_traceability!!.category!!.parent!!.parent!!.description)) {
                    price = data!!.user_traceability!!.category!!.parent!!.parent!!.description!!
                }

                binding.labelBadge.text = price
            }
        }


        //Setup Store Type
        if(storeType != null && storeType!!.image != null) {
            binding.layoutType.visibility = View.VISIBLE

            binding.storeType.text = storeType!!.name

            // The image path from the store type is appended to Constants.IMG_URL and loaded as a
            // circle into iconType.
            val urlImage = Constants.IMG_URL + storeType!!.image!!

            Util.loadCircleImage(
                context, urlImage, binding.iconType, ""
            )
        }


        binding.price.text = displayPrice


        //Setup Discount
        if (discount > 0 && !isGrosir) {

            binding.priceNormal.visibility = View.VISIBLE
            binding.discount.visibility = View.VISIBLE

            val value = Util.getNominalWithScale(discount.toString())
            binding.discount.text = "Diskon $value%"



            var subDisplayPrice =
                context.getString(R.string.text_idr) + Util.amountAdapterBig(price_normal) + "/" + unit
            // Uses the same packet rule as the main price, so both prices are shown per packet:
            // price_normal "2000" with multiple "12" gives 24000 per 12 units.
            if (isPacket && (!multiple.equals("0") && !multiple.equals("1"))) {

                val bd = BigDecimal(price_normal!!)
                val bd2 = BigDecimal(multiple)
                val value = bd.multiply(bd2)

                subDisplayPrice =
                    context.getString(R.string.text_idr) + Util.amountAdapterBig(value.toString()) + "/" + Util.amountAdapterBig(
                        multiple
                    ) + " " + unit
            }

            binding.priceNormal.text = subDisplayPrice
            binding.priceNormal.paintFlags = binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.priceNormal.visibility = View.GONE
        }

        if (isFlashSale) {
            // Percentage of the quota already sold: soldCount 30 of quota 120 gives 25.0, and the
            // progress bar gets 25.
            val sold = (soldCount.toDouble() / quota.toDouble()) * 100
            binding.layoutFlashSale.visibility = View.VISIBLE
            binding.progressFlashSale.progress = sold.toInt()

            if (soldCount == 0) {
                binding.counter.text = "Tersedia"
            } else {
                binding.counter.text = "$soldCount Terjual"
            }
            // A flash-sale card shows the sale counter and hides the rating, review and location
            // rows.
            binding.ratingBar.visibility = View.GONE
            binding.layoutReview.visibility = View.GONE
            binding.layoutLocation.visibility = View.GONE
        } else {
            binding.layoutReview.visibility = View.VISIBLE
            binding.layoutLocation.visibility = View.VISIBLE
        }

        binding.location.text = location


        // A zero rating, or a flash sale, hides the bar. loadData fills rating from stats with !!,
        // so it is non-null after a bind with data.
        if (rating == 0.0 || isFlashSale) {
            binding.ratingBar.visibility = View.GONE
        } else {
            binding.ratingBar.rating = rating!!.toFloat()
            binding.ratingBar.visibility = View.VISIBLE
        }


        // Setup Count Sell
        if (count_sell > 0) {
            // Counts above 100 are rounded down to the hundred by integer division: 250 becomes
            // "Terjual 200++", while exactly 100 stays "Terjual 100".
            var rating1 = "Terjual " + count_sell
            if (count_sell > 100) {
                rating1 = "Terjual " + count_sell / 100 * 100 + "++"
            }
            binding.textCountSell.text = rating1
            binding.textCountSell.visibility = View.VISIBLE
        } else {
            binding.textCountSell.visibility = View.GONE
        }


        // Screen width drives every size below; this throws ClassCastException when context is not
        // a BaseActivity.
        val display: DisplayMetrics? = Util.getDisplay(context as BaseActivity)
        val width = display!!.widthPixels
        val margin = Util.convertDpToPx(20, context)
        val margin_alt = Util.convertDpToPx(20, context)


        // Divisor for the card width: a grid card takes half the screen, a horizontal one two
        // fifths.
        var swidth = 2.0
        if (isHorizontal) {
            swidth = 2.5
        }

        //Calculate Widht
        val totalWidth = width.toDouble() / 2.0 - margin.toDouble()
        // With a width of 1080 px and a margin of 60 px, totalWidth is 480, and singleWidth is 480
        // in a grid or 372 when horizontal.
        val singleWidth = width.toDouble() / swidth - margin.toDouble()

        //Setup Card Mengikuti Header
        val lp = binding.layoutCard.layoutParams as RelativeLayout.LayoutParams
        // layoutCard's params are fetched again as mlp below, so the isFirst and isLast margins
        // replace these when set.
        lp.setMargins(
            Util.convertDpToPx(2, context),
            Util.convertDpToPx(10, context),
            Util.convertDpToPx(2, context),
            0
        )


        //Setup Card
        val lpImage = binding.layoutProduct.layoutParams as ViewGroup.MarginLayoutParams
        lpImage.width = singleWidth.toInt()
        if (!isStagged) {
            // Non-staggered cards get a fixed height of twice the half-screen width, plus a third
            // of the card width for wishlist items or 5% of it for ordinary cards; staggered cards
            // keep their layout height.
            var lpHeight = totalWidth * 2

            if (isWishlist) {
                lpHeight += singleWidth / 3
            } else if (!isFlashSale) {
                lpHeight += singleWidth * 0.05
            }


            lpImage.height = lpHeight.toInt() + Util.convertDpToPx(10, context)
        }


        //Setup Photo
        val lpPhoto = binding.photo.layoutParams as ViewGroup.MarginLayoutParams
        // Photo and its container are square, each side equal to the card width.
        lpPhoto.width = singleWidth.toInt()
        lpPhoto.height = singleWidth.toInt()

        val lpLayoutPhoto = binding.layoutPhoto.layoutParams as ViewGroup.MarginLayoutParams
        lpLayoutPhoto.width = singleWidth.toInt()
        lpLayoutPhoto.height = singleWidth.toInt()


        binding.photo.requestLayout()


        // An empty path is passed when there is no photo, so the loader still runs and replaces
        // any earlier image.
        var photo = ""
        if (this.photo != null) {
            photo = this.photo!!
        }

        // Half the card width, passed to the loader along with the other arguments.
        val value = (singleWidth / 2).toInt()

        binding.photo.visibility = View.VISIBLE
        Util.loadTopRoundedImageWithScale(
            context, photo, binding.photo,1, signature, 8, value
        )

        val mlp = binding.layoutCard.layoutParams as RelativeLayout.LayoutParams
        // When both isFirst and isLast are set, the second call wins and the left margin becomes
        // 0; margin_left and margin_right are in dp.
        if (isFirst) {
            mlp.setMargins(Util.convertDpToPx(margin_left, context), 0, 0, 0)
        }
        if (isLast) {
            mlp.setMargins(0, 0, Util.convertDpToPx(margin_right, context), 0)
        }


        // Add-to-cart shows only on wishlist cards for another seller's product that is grosir or
        // has a price other than "0", and is in stock; outside the wishlist its visibility is left
        // as it is.
        if (isWishlist) {
            if (!isMyProduct) {
                if (isGrosir || !price_min.equals("0")) {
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

        // The out-of-stock overlay is skipped for grosir items.
        if (isStockEmpty && !isGrosir) {
            binding.layoutStockEmpty.visibility = View.VISIBLE
        } else {
            binding.layoutStockEmpty.visibility = View.GONE
        }
    }

    /**
     * Copies product values into fields and then always calls initUI, even without data; initUI
     * dereferences title with !!, so without data the caller must have set title.
     */
    fun loadData() {
        if (data != null) {
            id = data!!.id
            slug = data!!.slug
            title = data!!.title
            // discount, store and stats are dereferenced with !!, so a product missing any of them
            // throws here.
            discount = data!!.discount!!
            price_min = data!!.price
            price_normal = data!!.normal_price
            price_max = data!!.alt_price
            if (data!!.stock != null) {
                // A null stock also counts as empty.
                isStockEmpty = data!!.stock.equals("0")
            } else {
                isStockEmpty = true
            }
            storeBadge = data!!.store!!.store_badge
            storeType = data!!.store!!.store_type
            var isStore = false
            // Store type id 3 makes the supplier's regency the preferred location.
            if (storeType?.id == 3) {
                isStore = true
            }

            storeSlug = data!!.store!!.slug
            var hasStoreAddress = false
            // Without a store regency, location keeps its earlier value, even when a supplier
            // address exists.
            if (data!!.store?.store_address?.regency != null) {
                hasStoreAddress = true
            }
            if (hasStoreAddress) {
                if (isStore) {
                    if(data?.supplier?.address?.regency != null){
                        location = data?.supplier?.address!!.regency!!.name
                    } else {
                        location = data!!.store!!.store_address!!.regency!!.name
                    }
                } else {
                    location = data!!.store!!.store_address!!.regency!!.name
                }
            }
            rating = data!!.stats!!.rating!!
            count_rating = data!!.stats!!.review!!

            // A single photo wins; otherwise the first entry of photos with a non-null url is
            // used, and with neither the photo field is unchanged.
            if (data!!.photo != null) {
                photo = Constants.IMG_URL + data!!.photo!!.url
            } else if (data!!.photos != null) {
                if (data!!.photos!!.size != 0) {
                    val exists = data!!.photos!!.find { photo -> photo.url != null }
                    if (exists != null) {
                        photo = Constants.IMG_URL + exists.url!!
                    }
                }
            }

            if (data!!.unit != null) {
                unit = data!!.unit!!.name
            } else {
                unit = ""
            }

            created_at = data!!.created_at


            val typeId = data!!.product_type_id
            // Product type id 2 marks a grosir (price range) product.
            isGrosir = typeId == 2

            val packet = data!!.packet
            isPacket = packet == 1
            // A packet without min_purchase defaults to "1", which initUI treats as no packet
            // multiplier; a non-packet product with no min_purchase keeps the current multiple.
            if (data!!.packet != null && data!!.packet == 1) {

                if (data!!.min_purchase != null) {
                    multiple = data!!.min_purchase!!
                } else {
                    multiple = "1"
                }

            } else {
                if (data!!.min_purchase != null) {
                    multiple = data!!.min_purchase!!
                }
            }

            initUI()

        } else {
            initUI()
        }
    }


    /**
     * Setting isChecked also triggers the listener from setListener when the state changes, which
     * updates checked; the activity host takes priority over the fragment host.
     */
    fun checkWishlist(checked: Boolean) {
        binding.checkProduct.isChecked = checked
        if (wishlistActivity != null) {
            wishlistActivity!!.showDeleteButton()
        } else {
            if (wishlistFragment != null) {
                wishlistFragment!!.showDeleteButton()
            }
        }
    }

    /**
     * Shows or hides the selection checkbox and always clears it, so leaving or entering selection
     * mode starts with nothing selected.
     */
    fun resetIsCheck(isCheck: Boolean) {
        this.isCheck = isCheck
        checked = false
        if (isCheck) {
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
     * Draws the drawable into a bitmap at its intrinsic size, then paints a diagonal gradient with
     * SRC_IN so the colors appear only where the drawable's pixels are; the drawable needs a
     * positive intrinsic width and height for createBitmap.
     */
    fun addGradient(drawable: Drawable, color1: Int, color2: Int): Bitmap {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight

        val mutableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mutableBitmap)
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight())
        drawable.draw(canvas)

        val paint = Paint()
        val shader = LinearGradient(
            0f, 0f, width.toFloat(), height.toFloat(),
            color1, color2, Shader.TileMode.CLAMP
        )

        paint.setShader(shader)
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        return mutableBitmap
    }

    override fun initConfig() {

    }

    override fun setListener() {
        // Every change to the checkbox, from the user or from code, is stored in checked and
        // reported to the host so it can update its delete button.
        binding.checkProduct.setOnCheckedChangeListener { compoundButton, b
            ->
            checked = b
            if (wishlistActivity != null) {
                wishlistActivity!!.showDeleteButton()
            } else {
                if (wishlistFragment != null) {
                    wishlistFragment!!.showDeleteButton()
                }
            }
        }

    }

    /**
     * FastAdapter separates view types by this value, so it must differ from the values returned
     * by other item classes in the same adapter.
     */
    override val type: Int
        get() = R.id.item_adapter_marketplace_product_new_rev
}
