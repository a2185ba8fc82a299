/*
 * Drives the product page from a single slug. initConfig reads the extras and the session and
 * creates five ItemAdapter/FastAdapter pairs; initUI attaches them, then starts two requests, the
 * product detail and the cart count. The detail answer stores product and starts a chain: loadData
 * fills the page, vouchers load for a signed-in user, then the review list loads, and on any
 * outcome it requests the store's other products, whose 200 answer requests similar products.
 * Whether token is null picks the guest endpoints or the bearer ones, and each request handle is
 * kept in a field so onDestroy can cancel it. After a successful login from goToLogin,
 * onActivityResult reads the session again and reruns the chain.
 */
package id.ixdanex.app.module.marketplace

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.synnapps.carouselview.ImageListener

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterDetailProduction
import id.ixdanex.app.adapter.AdapterMarketplaceProduct
import id.ixdanex.app.adapter.AdapterReviewProduct
import id.ixdanex.app.adapter.AdapterVoucherOther
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailProductBinding
import id.ixdanex.app.databinding.CustomDialogDescriptionBinding
import id.ixdanex.app.databinding.CustomDialogDetailProductBinding
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseProductWishlist
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.Youtube.Schema.OembedSchema
import id.ixdanex.app.model.RequestCart
import id.ixdanex.app.model.message.MessageMarketplace
import id.ixdanex.app.model.schema.GeneralIntegerSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestWishlistSchema
import id.ixdanex.app.model.schema.ResponseDetailVoucherSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseGetListVoucherSchema
import id.ixdanex.app.model.schema.ResponseGetProductSchema
import id.ixdanex.app.model.schema.review.ResponseGetListReviewProductSchema
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewImagesActivity
import id.ixdanex.app.module.inbox.chat.DetailChatMarketplaceActivity
import id.ixdanex.app.module.login.LoginActivity
import id.ixdanex.app.module.main.YoutubePlayerActivity
import id.ixdanex.app.module.marketplace.transaction.CartActivity
import id.ixdanex.app.module.profile.voucher.DetailVoucherActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.UserGuide
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.YoutubeHelper

import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The product page: photos, price, stock, stats, description, production details, the store,
 * vouchers, reviews, the store's other products and similar products. From here the buyer adds
 * the product to the wishlist or the cart, buys it at once, asks the seller in the marketplace
 * chat, shares it, or opens the store. Started with the product's "slug"; a guest (no token) sees
 * the page through the open endpoints and is sent to log in for the actions that need an account.
 */
class DetailProductActivity : BaseActivity() {

    /**
     * Inflated in onCreate before initConfig runs; every view access goes through it.
     */
    lateinit var binding: ActivityDetailProductBinding

    //callback
    var callbackGetDetailProduct: Call<ResponseGetProductSchema>? = null
    /**
     * Each call handle is replaced by the next request of its kind, so onDestroy cancels only the
     * latest one.
     */
    var callbackAddWishlist: Call<RequestWishlistSchema>? = null
    var callbackDeleteWishlist: Call<GeneralSchema>? = null
    var callbackReqCreateMessageStore: Call<GeneralSchema>? = null
    var callbackGetStoreListProduct: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetRelevantListProduct: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetVoucher: Call<ResponseGetListVoucherSchema>? = null
    var callbackDetailVoucher: Call<ResponseDetailVoucherSchema>? = null
    var callbackGetListProductReview: Call<ResponseGetListReviewProductSchema>? = null
    var callbackAddCart: Call<GeneralSchema>? = null
    var callbackGetCartCount: Call<GeneralIntegerSchema>? = null

    /**
     * Created in initConfig only when a slug is present; otherwise this and the adapter fields
     * stay unset, because the activity finishes.
     */
    lateinit var service: APIHelper
    /**
     * Null for a guest. Requests then use the open endpoints, and the wishlist, cart and chat
     * actions send the user to LoginActivity.
     */
    var token: Token? = null
    var loginUser: User? = null
    /**
     * The signed-in user's store; when its id matches the product's store, the buy bar stays
     * hidden.
     */
    var storeUser: Store? = null
    /**
     * Set only from a 200 detail answer. Most handlers read it with !!, so they assume the page
     * has loaded.
     */
    var product: ResponseProduct? = null
    /**
     * Required extra: without it, initConfig finishes the activity.
     */
    var slug: String? = null
    var product_name: String? = null
    var product_price: String? = null
    var product_photo: String? = null
    var product_id: Long? = null
    var unit_price: String? = null
    var min_purchase: String? = null
    /**
     * Set true by loadData when the product has a positive discount and is not wholesale.
     */
    var isDiscount = false
    /**
     * When true, the cart button and buy-now close this page instead of opening another
     * CartActivity.
     */
    var isFromCartActivity = false
    var reportReasonId: Long? = null
    /**
     * True when product_type_id is 2. Such a product shows a price range and a minimum order, and
     * skips the discount and empty-stock rules.
     */
    var isGrosir = false
    /**
     * Holds the same AdapterDetailProduction objects as adapter_detail_product and is handed to
     * the Detail sheet.
     */
    var arr_detail_product = ArrayList<AdapterDetailProduction>()
    var counter: Long? = null
    lateinit var arr_product: ArrayList<Product>

    /**
     * Each ItemAdapter holds the rows and its FastAdapter feeds the RecyclerView. All five pairs
     * are built in initConfig and attached in initUI, so initUI must run after them.
     */
    lateinit var adapter_detail_product: ItemAdapter<AdapterDetailProduction>
    lateinit var fastAdapterDetailProduct: FastAdapter<AdapterDetailProduction>

    lateinit var adapter_voucher: ItemAdapter<AdapterVoucherOther>
    lateinit var fastAdapterVoucher: FastAdapter<AdapterVoucherOther>

    lateinit var adapter_other_product: ItemAdapter<AdapterMarketplaceProduct>
    lateinit var fastAdapterOtherProduct: FastAdapter<AdapterMarketplaceProduct>

    lateinit var adapter_relevant_product: ItemAdapter<AdapterMarketplaceProduct>
    lateinit var fastAdapterRelevantProduct: FastAdapter<AdapterMarketplaceProduct>

    lateinit var adapter_review_product: ItemAdapter<AdapterReviewProduct>
    lateinit var fastAdapterReviewProduct: FastAdapter<AdapterReviewProduct>

    /**
     * Checks the product's video link in loadData and extracts the id when playVideo is tapped.
     */
    lateinit var youtubeHelper: YoutubeHelper
    lateinit var userGuide: UserGuide

    /**
     * Request code matched in onActivityResult: a RESULT_OK there with isFinish true closes this
     * page.
     */
    var PAYMENT_CODE = 1111
    /**
     * Request code that goToLogin starts LoginActivity with, so onActivityResult can reload the
     * page after a login.
     */
    var LOGIN_CODE = Constants.CODE_LOGIN


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailProductBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initConfig either finishes at once or builds the controllers and calls initUI.
        initConfig()


    }

    /**
     * Each stored call is cancelled before super.onDestroy; Retrofit reports a cancelled call to
     * onFailure rather than onResponse.
     */
    override fun onDestroy() {

        callbackGetDetailProduct?.cancel()
        callbackAddWishlist?.cancel()
        callbackDeleteWishlist?.cancel()
        callbackGetStoreListProduct?.cancel()
        callbackGetRelevantListProduct?.cancel()
        callbackReqCreateMessageStore?.cancel()
        callbackGetVoucher?.cancel()
        callbackDetailVoucher?.cancel()
        callbackGetListProductReview?.cancel()
        callbackAddCart?.cancel()
        callbackGetCartCount?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {

        slug = intent.getStringExtra("slug")
        isFromCartActivity = intent.getBooleanExtra("isFromCartActivity", false)


        // finish() only schedules the close; the else branch keeps the rest of setup, and initUI,
        // from running.
        if (slug == null) finish()
        else {

            // Shown while the product loads; loadData then shows the fetched title.
            if (intent.getStringExtra("title") != null) {
                product_name = intent.getStringExtra("title")
            }


            //declare controllers
            service = Util.getAPIHelper(this)!!
            // The session is read once here, and again only after a login result.
            token = IxdanexApplication.getInstance(this).token
            storeUser = IxdanexApplication.getInstance(this).storeUser
            loginUser = IxdanexApplication.getInstance(this).loginUser


            youtubeHelper = YoutubeHelper(this, 2)
            userGuide = UserGuide(this)


            //init adapter
            adapter_detail_product = ItemAdapter()
            fastAdapterDetailProduct = FastAdapter.with(adapter_detail_product)
            adapter_voucher = ItemAdapter()
            fastAdapterVoucher = FastAdapter.with(adapter_voucher)
            adapter_other_product = ItemAdapter()
            fastAdapterOtherProduct = FastAdapter.with(adapter_other_product)
            adapter_relevant_product = ItemAdapter()
            fastAdapterRelevantProduct = FastAdapter.with(adapter_relevant_product)
            adapter_review_product = ItemAdapter()
            fastAdapterReviewProduct = FastAdapter.with(adapter_review_product)

            initUI()
        }
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)

        binding.title.text = Util.checkSensored(product_name)
        binding.revListDetailProduction.layoutManager = LinearLayoutManager(this)
        binding.revListDetailProduction.adapter = fastAdapterDetailProduct
        // Nested scrolling is off on all five lists, so none of them scrolls on its own inside the
        // page.
        binding.revListDetailProduction.isNestedScrollingEnabled = false

        binding.revListOtherProduct.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListOtherProduct.adapter = fastAdapterOtherProduct
        binding.revListOtherProduct.isNestedScrollingEnabled = false

        binding.revListRelevantProduct.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListRelevantProduct.adapter = fastAdapterRelevantProduct
        binding.revListRelevantProduct.isNestedScrollingEnabled = false

        binding.revListVoucher.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListVoucher.adapter = fastAdapterVoucher
        binding.revListVoucher.isNestedScrollingEnabled = false

        binding.revListReviewProduct.layoutManager = LinearLayoutManager(this)
        binding.revListReviewProduct.adapter = fastAdapterReviewProduct
        binding.revListReviewProduct.isNestedScrollingEnabled = false

        // These sections stay hidden until their requests return rows.
        binding.layoutVoucher.visibility = View.GONE
        binding.buttonSeeProfile.visibility = View.GONE

        binding.layoutOtherProduct.visibility = View.GONE
        binding.buttonSeeAllOtherProduct.visibility = View.GONE

        binding.layoutRelevantProduct.visibility = View.GONE
        binding.buttonSeeAllRelevantProduct.visibility = View.GONE

        // Listeners are set before the product loads, so the ones that read product!! rely on it
        // having loaded by the time they are tapped.
        setListener()

        //get detail product
        getDetailProduct()
        // The cart badge request runs alongside the detail chain and does nothing for a guest.
        getCartCount()
    }

    override fun setListener() {

        binding.toolbar.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.toolbar.btnCart.setOnClickListener {
            openCart()
        }

        binding.toolbar.btnShare.setOnClickListener {
            shareProduct()
        }

        // Shows the production rows collected by the last loadData; before that, the sheet is
        // empty.
        binding.buttonDetail.setOnClickListener {
            showDialogDetailProduct(arr_detail_product)
        }

        // A guest is sent to log in. Otherwise product.wishlist decides: null adds the product and
        // a stored entry removes it. Each answer flips that field, so the next tap does the
        // opposite.
        binding.buttonWishlist.setOnClickListener {
            if (token == null) {
                goToLogin()
                return@setOnClickListener
            }

            if (product!!.wishlist == null) {
                //add
                addtoWishlist()

            } else {
                deleteWishlist()
            }
        }

        binding.layoutStore.setOnClickListener {
            val intent = Intent(this, DetailStoreNewActivity::class.java)
            intent.putExtra("slug", product!!.store!!.slug)
            startActivity(intent)
        }

        binding.buttonSeeProfile.setOnClickListener {
            val intent = Intent(this, DetailStoreNewActivity::class.java)
            intent.putExtra("slug", product!!.store!!.slug)
            startActivity(intent)
        }

        binding.buttonSeeMoreDescription.setOnClickListener {
            // Shows the full description, while the page itself keeps only four lines.
            showDialogDescription(Util.checkSensored(product!!.description!!))
        }

        binding.buttonCart.setOnClickListener {
            // false keeps the buyer on this page with a snackbar; the buy-now button passes true
            // and goes on to the cart.
            addCart(false)
        }

        binding.buttonBuyDirectly.setOnClickListener {
            addCart(true)
        }

        binding.buttonAskSeller.setOnClickListener {
            createMessageStore()
        }

        // Negotiating the price opens the same store chat as asking the seller.
        binding.buttonNegotiationPrice.setOnClickListener {
            createMessageStore()
        }

        binding.layoutReview.setOnClickListener {
            val intent = Intent(this, ShowAllReviewActivity::class.java)
            // The whole product is passed to the review list as a Serializable extra.
            intent.putExtra("product", product as Serializable?)
            startActivity(intent)
        }

        binding.buttonSeeAllReview.setOnClickListener {
            val intent = Intent(this, ShowAllReviewActivity::class.java)
            intent.putExtra("product", product as Serializable?)
            startActivity(intent)
        }

        binding.playVideo.setOnClickListener {

            // product.video is read with !!, so this tap needs a video; the helper extracts the
            // YouTube id that is passed to the player.
            val youtubeId = youtubeHelper.getYoutubeId(product!!.video!!)
            val intent = Intent(this, YoutubePlayerActivity::class.java)
            intent.putExtra("videoId", youtubeId)
            startActivity(intent)

        }


    }

    /**
     * Binds the carousel: each page loads its URL from photo, already prefixed with IMG_URL by
     * loadData. Tapping a page opens PreviewImagesActivity on the product's photos, at that page's
     * index.
     */
    fun setCarousel(photo: ArrayList<Photo>) {
        binding.carouselView.setImageListener(object :
            ImageListener {
            override fun setImageForPosition(position: Int, imageView: ImageView?) {


                Util.loadImageWithScale(this@DetailProductActivity, photo[position].url!!, imageView!!, 2, "")


                imageView.setOnClickListener {

                    val arr = ArrayList<String>()

                    // The preview list is built from product.photos, not from photo, so the
                    // placeholder page added for a product without photos is left out.
                    for (item in product!!.photos!!) {

                        var content_link = Constants.IMG_URL + item.url!!

                        if (item.url!!.contains(".webp")) {
                            content_link = item.url!!.replace(".webp", "")
                        }

                        arr.add(content_link)
                    }

                    // With no product photos the list is empty, and the tap does nothing.
                    if (arr.size > 0) {
                        val intent = Intent(this@DetailProductActivity, PreviewImagesActivity::class.java)
                        intent.putExtra("image_array", arr as Serializable)
                        intent.putExtra("index", position)
                        startActivity(intent)
                    }
                }
            }
        }


        )

        binding.carouselView.pageCount = photo.size
        binding.slideIndicator.setViewPager(binding.carouselView.getContainerViewPager())
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
        binding.layoutBottom.visibility = View.GONE
    }

    /**
     * The buy bar shows for a guest, for a user without a store, for a product of another store,
     * and while no product is loaded yet.
     */
    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        if (storeUser == null || product == null || storeUser!!.id != product!!.store!!.id) {
            binding.layoutBottom.visibility = View.VISIBLE
        }
    }

    /**
     * Fills the video block from oEmbed data; null leaves the block as it was.
     */
    fun setDataYoutube(dataInformation: OembedSchema?) {
        if (dataInformation != null) {


            binding.layoutDetailVideoLink.visibility = View.VISIBLE

            val titleVideo = dataInformation.title!!
            binding.titleVideo.text = Util.loadHtmlView(titleVideo, binding.titleVideo)

            val urlVideo = dataInformation.thumbnail_url

            if (urlVideo != null) {
                try {
                    // The current time is passed as the signature argument, so it differs on every
                    // call; load errors are ignored.
                    Util.loadRoundedImageWithScale(this, urlVideo, binding.thumbnailVideo, 10, 1, "" + System.currentTimeMillis())
                } catch (e: Exception) {

                }

            }
        }


    }

    /**
     * "-" means there is no last-active time and is returned as is; any other text goes to
     * Util.getRelativeTime.
     */
    fun statusOnline(lastActive: String): String {
        if (lastActive != "-") return Util.getRelativeTime(lastActive)
        else return "-"
    }

    /**
     * Fills every section from product and is called only after a 200 detail answer. Several
     * nested fields, such as photos, discount, unit, store, stats.rating and description, are read
     * with !!, so the answer must carry them.
     */
    fun loadData() {
        binding.title.text = Util.checkSensored(product!!.title)

        //main image
        val width = Util.getDisplay(this)!!.widthPixels
        var params = binding.layoutPhoto.layoutParams as LinearLayout.LayoutParams
        // The photo area is made square: on a screen 1080 px wide it is 1080 px high.
        params.height = width
        binding.layoutPhoto.requestLayout()

        val photo = ArrayList<Photo>()
        for (item in product!!.photos!!) {
            val p = Photo()
            // Each photo URL is prefixed with IMG_URL before it goes to the carousel.
            p.url = Constants.IMG_URL + item.url
            photo.add(p)
        }

        // Without photos the carousel still gets one page, whose path is the text null after
        // IMG_URL.
        if (photo.size == 0) {
            val p = Photo()
            p.url = Constants.IMG_URL + "null"
            photo.add(p)
        }

        setCarousel(photo)

        // price here holds product.discount; a value above zero turns on the discount block, which
        // shows it as a percentage.
        var price = product!!.discount!!.toDouble()

        // Single price with the IDR label; wholesale appends a maximum, and a retail packet may
        // replace the whole text below.
        var price_string = getString(R.string.text_idr) + Util.amountAdapterBig(product!!.price)

        isGrosir = product!!.product_type_id != null && product!!.product_type_id == 2
        // packet 1 marks a retail packet, where the minimum purchase defaults to 1 instead of 0.
        var isRetail = product!!.packet != null && product!!.packet == 1
        var minimum = "0"

        if (isGrosir) {
            binding.labelGrosir.visibility = View.VISIBLE

            val min = if (product!!.price != null) product!!.price!! else "0"
            val max = if (product!!.alt_price != null) product!!.alt_price!! else "0"

            // The range ends at the larger of price and alt_price, and a null one counts as 0.
            // Price 10000 with alt_price 15000 ends at 15000, while alt_price 8000 ends at 10000,
            // the same as the start.
            val maxPrice = if (BigDecimal(max).compareTo(BigDecimal(min)) >= 0) max else min
            price_string = price_string + " - " + getString(R.string.text_idr) + Util.amountAdapterBig(maxPrice)

        } else {
            // For a non-wholesale product, minimum is min_purchase when set, or else 1 for a
            // retail packet and 0 otherwise; wholesale keeps 0.
            if (product!!.packet != null && product!!.packet == 1) {
                if (product!!.min_purchase != null) {
                    minimum = product!!.min_purchase!!
                } else {
                    minimum = "1"
                }
            } else {
                if (product!!.min_purchase != null) {
                    minimum = product!!.min_purchase!!
                } else {
                    minimum = "0"
                }
            }
        }

        //check wishlist
        if (product!!.wishlist == null) {
            // Grey means not wishlisted and dark red means wishlisted; the wishlist calls recolour
            // the button the same way.
            binding.buttonWishlist.setColorFilter(ContextCompat.getColor(this, R.color.grey), PorterDuff.Mode.SRC_IN);
        } else {
            binding.buttonWishlist.setColorFilter(ContextCompat.getColor(this, R.color.red_dark), PorterDuff.Mode.SRC_IN);
        }

        // Wholesale never shows a discount, even with a positive discount value.
        if (price > 0 && !isGrosir) {
            isDiscount = true
            binding.layoutDiscount.visibility = View.VISIBLE
            var discount = Util.getNominalWithScale(price.toString())
            binding.discount.text = "Diskon " + discount + "%"

            // The struck-through old price per unit, taken from normal_price.
            discount = getString(R.string.text_idr) + Util.amountAdapterBig(product!!.normal_price) + "/" + product!!.unit!!.name

            // A retail packet whose minimum is neither 0 nor 1 shows the whole packet's old price
            // instead: normal_price 5000 and minimum 3 give 15000 per 3 units.
            if (isRetail && minimum != "0" && minimum != "1") {

                val normal_price = product!!.normal_price
                var safePrice = BigDecimal(normal_price).multiply(BigDecimal(minimum)).toString()
                discount = getString(R.string.text_idr) + Util.amountAdapterBig(safePrice) + "/" + Util.amountAdapterBig(minimum) + " " + product!!.unit!!.name
            }

            binding.priceNormal.text = discount
            binding.priceNormal.setPaintFlags(binding.priceNormal.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        }

        var isConventional: Boolean = false
        if (product!!.store!!.store_type != null) {
            // A store type with id 3 counts as conventional; only then can the supplier's regency
            // replace the store's.
            isConventional = product!!.store!!.store_type!!.id != null && product!!.store!!.store_type!!.id == 3

            val type_image = product!!.store!!.store_type!!.image
            if (type_image != null) {
                binding.iconType.visibility = View.VISIBLE
                // The store type icon shows only when the type has an image; with no store type,
                // the icon keeps its layout state.
                Util.loadCircleImage(this, Constants.IMG_URL + product!!.store!!.store_type!!.image, binding.iconType, "")
            } else {
                binding.iconType.visibility = View.GONE
            }
        }

        var isRegency = false
        if (product!!.store!!.store_address != null) {
            // isRegency needs a store address with a regency. Without it, the destination line
            // gets an empty name and the store location is hidden.
            isRegency = product!!.store!!.store_address!!.regency != null
        }

        var regency = ""
        if (isRegency) {
            if (isConventional) {

                if (product!!.supplier != null) {
                    // For a conventional store with a supplier, both the destination and the
                    // location below use the supplier's regency.
                    regency = product!!.supplier!!.address!!.regency!!.name!!
                } else {
                    regency = product!!.store!!.store_address!!.regency!!.name!!
                }
            } else {
                regency = product!!.store!!.store_address!!.regency!!.name!!
            }
        }

        product_id = 1
        unit_price = "Kg"
        this.min_purchase = "1"

        // Usual case: the price text plus the unit name, for a single price or a range.
        var price_agregate = price_string + "/" + product!!.unit!!.name

        // A retail packet whose minimum is neither 0 nor 1 shows the packet total: price 2000 and
        // minimum 5 give 10000 per 5 units.
        if (!isGrosir && isRetail && minimum != "0" && minimum != "1") {
            val price = product!!.price
            var safePrice = BigDecimal(price).multiply(BigDecimal(minimum)).toString()
            price_agregate = getString(R.string.text_idr) + Util.amountAdapterBig(safePrice) + "/" + Util.amountAdapterBig(minimum) + " " + product!!.unit!!.name
        }


        binding.price.text = price_agregate

        //set badge
        if (product!!.store!!.store_badge != null) {
            binding.labelBadge.visibility = View.VISIBLE
            binding.labelBadge.text = product!!.store!!.store_badge!!.name

            // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException
            // on any other text.
            val color1 = Color.parseColor(product!!.store!!.store_badge!!.color)
            val color2 = Color.parseColor(product!!.store!!.store_badge!!.color_alt)

            val originalDrawable = ContextCompat.getDrawable(this, R.drawable.ic_badge_kelola_ixdanex)!!
            // The badge background is the drawable's shape filled with a gradient from color to
            // color_alt.
            val bitmap = addGradient(originalDrawable, color1, color2)

            binding.labelBadge.setBackground(BitmapDrawable(resources, bitmap))
        }

        if (isGrosir) {
            binding.layoutGrosir.visibility = View.VISIBLE
            // Wholesale shows the minimum order, read from min_purchase with !!.
            binding.minOrder.text = Util.loadHtmlView(getString(R.string.text_min_order) + " <b><span style='color : " + getResources().getColor(R.color.grey_darker) + "'>" + Util.amountAdapterBig(product!!.min_purchase!!) + "/" + product!!.unit!!.name + "</span></b>", binding.minOrder)
        }


        if (product!!.video != null) {
            // Info is requested only for a YouTube link that also passes checkVideoURL; other
            // links leave the video block untouched here.
            if (youtubeHelper.isYoutubeUrl(product!!.video!!)) {

                if (youtubeHelper.checkVideoURL(product!!.video!!)) {
                    youtubeHelper.getYoutubeInfo(product!!.video!!)
                }
            }
        }

        // Sales count, shortened: 950 stays 950, 1250 becomes 1.3 rb and 2500000 becomes 2.5 jt.
        // Exactly 1000 stays 1000, because the tests are strict, and none or zero gives "-".
        // Dividing by a power of ten is always exact, so divide cannot throw.
        var transactionStr = "-"
        if (product!!.stats!!.transaction != null && product!!.stats!!.transaction!! > 0L) {

            transactionStr = product!!.stats!!.transaction.toString()

            if (product!!.stats!!.transaction!! > 1_000_000) {
                //jt
                transactionStr = BigDecimal(transactionStr).divide(BigDecimal("1000000")).setScale(1, RoundingMode.HALF_UP).toString() + " jt"
            } else if (product!!.stats!!.transaction!! > 1_000) {
                //ribu
                transactionStr = BigDecimal(transactionStr).divide(BigDecimal("1000")).setScale(1, RoundingMode.HALF_UP).toString() + " rb"
            } else {
                transactionStr = product!!.stats!!.transaction.toString()
            }
        }

        var reviewStr = "-"
        // Review count, shortened the same way; getReviewProductList later rewrites this text from
        // its own total.
        if (product!!.stats!!.review != null && product!!.stats!!.review!! > 0L) {
            reviewStr = product!!.stats!!.review.toString()

            if (product!!.stats!!.review!! > 1_000_000) {
                //jt
                reviewStr = BigDecimal(reviewStr).divide(BigDecimal("1000000")).setScale(1, RoundingMode.HALF_UP).toString() + " jt"
            } else if (product!!.stats!!.review!! > 1_000) {
                //ribu
                reviewStr = BigDecimal(reviewStr).divide(BigDecimal("1000")).setScale(1, RoundingMode.HALF_UP).toString() + " rb"
            } else {
                reviewStr = product!!.stats!!.review.toString()
            }
        }


        // With no rating the rating row is hidden, and the whole stats row appears only when there
        // are sales.
        if (product!!.stats!!.rating!! == 0.0) {
            binding.layoutRating.visibility = View.GONE
            if (transactionStr == "-") {
                binding.layoutReview.visibility = View.GONE
            } else {
                binding.layoutReview.visibility = View.VISIBLE
                binding.sold.text = Util.loadHtmlView("<b><span style='color : " + getResources().getColor(R.color.grey_darker) + "'>" + getString(R.string.text_sold) + "</span></b> (" + transactionStr + ")", binding.review)

                // With no reviews, the review text and its separator are hidden, leaving just the
                // sales figure.
                if (reviewStr == "-") {
                    binding.review.visibility = View.GONE
                    binding.separator.visibility = View.GONE
                } else {
                    binding.review.text = Util.loadHtmlView("<b><span style='color : " + getResources().getColor(R.color.grey_darker) + "'>" + getString(R.string.text_review) + "</span></b> (" + reviewStr + ")", binding.review)
                }
            }
        } else {
            // With a rating the row is shown first, then hidden again below if there are no sales.
            binding.layoutReview.visibility = View.VISIBLE
            binding.layoutRating.visibility = View.VISIBLE

            binding.ratingBar.setRating(product!!.stats!!.rating!!.toFloat())
            // The rating text is rounded half up to one decimal: 4.25 shows as 4.3.
            binding.rating.text = BigDecimal(product!!.stats!!.rating!!.toString()).setScale(1, RoundingMode.HALF_UP).toString()

            if (transactionStr == "-") {
                binding.layoutReview.visibility = View.GONE
            } else {
                binding.sold.text = Util.loadHtmlView("<b><span style='color : " + getResources().getColor(R.color.grey_darker) + "'>" + getString(R.string.text_sold) + "</span></b> (" + transactionStr + ")", binding.review)

                if (reviewStr == "-") {
                    binding.review.visibility = View.GONE
                    binding.separator.visibility = View.GONE
                } else {
                    binding.review.text = Util.loadHtmlView("<b><span style='color : " + getResources().getColor(R.color.grey_darker) + "'>" + getString(R.string.text_review) + "</span></b> (" + reviewStr + ")", binding.review)
                }
            }
        }

        // Production details: the farmer's record the product was made from, one row for each
        // thing it holds, in the on-page list and in the list "Detail" shows. Cleared first, so a
        // reload does not repeat them.
        adapter_detail_product.clear()
        arr_detail_product.clear()
        val traceability = product!!.user_traceability
        // Adds one row for a non-null value and numbers id and id_sort from the adapter's current
        // count (1, 2, 3...). Every row gets the record's lat and lng.
        fun addDetail(types: String, value: String?, isMaps: Boolean = false) {
            if (value == null) return
            val item = AdapterDetailProduction(this).apply {
                id = adapter_detail_product.adapterItemCount + 1L
                id_sort = adapter_detail_product.adapterItemCount + 1
                this.types = types
                this.value = value
                this.isMaps = isMaps
                lat = traceability?.lat
                lng = traceability?.lng
            }
            adapter_detail_product.add(item)
            arr_detail_product.add(item)
        }
        if (traceability != null) {
            var process = traceability.process?.name
            // A process with a parent reads as parent name / process name.
            if (traceability.process?.parent != null) process = traceability.process?.parent?.name + " / " + process
            addDetail("Nama Petani :", traceability.user?.name)
            addDetail("Jenis Komoditas :", traceability.category?.name)
            addDetail("Cara Proses :", process)
            if (traceability.lat != null && traceability.lng != null) {
                // The coordinate row is the only one with isMaps set.
                addDetail("Koordinat Lahan :", Util.convertLatLngToDegree(traceability.lat!!, traceability.lng!!), true)
            }
            addDetail("Luas Lahan :", traceability.land_area?.let { Util.amountAdapterBig(it) + " m2" })
            if (traceability.start_month != null && traceability.end_month != null) {
                // The season appears only when both months exist, each converted from
                // DATE_OUT_FORMAT_DEF5 to DATE_OUT_FORMAT_DEF27.
                addDetail("Musim :", Util.convertDate(traceability.start_month, Constants.DATE_OUT_FORMAT_DEF5, Constants.DATE_OUT_FORMAT_DEF27, true) + " - " + Util.convertDate(traceability.end_month, Constants.DATE_OUT_FORMAT_DEF5, Constants.DATE_OUT_FORMAT_DEF27, true))
            }
            addDetail("Kapasitas :", traceability.capacity)
            // Notes are always added, with "-" when empty, so any traceability record gives at
            // least one row and makes the section visible.
            addDetail("Catatan :", traceability.description ?: "-")
        }
        binding.layoutTraceability.visibility = if (arr_detail_product.size == 0) View.GONE else View.VISIBLE
        binding.layoutDelivery.visibility = View.GONE

        // The destination line shows the regency chosen above, and is empty when the store has
        // none.
        binding.destination.text = Util.loadHtmlView("<strong>" + getString(R.string.text_to) + "</strong> <span style='color : " + getResources().getColor(R.color.grey_darker) + "'><strong>" + regency + "</strong></span>", binding.destination)

        //load description
        binding.description.text = Util.checkSensored(product!!.description!!)

        binding.description.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so the trim runs once per loadData.
                    binding.description.viewTreeObserver.removeGlobalOnLayoutListener(this)
                    val layout = binding.description.layout
                    if (layout.lineCount > 4) {
                        // Text longer than four lines is cut at the end of the fourth line (index
                        // 3) and set again through loadHtmlView; see-more then opens the full
                        // text.
                        val lineEndIndex = binding.description.layout.getLineEnd(3)
                        val text = binding.description.text.subSequence(0, lineEndIndex).toString() + " "
                        binding.description.text = Util.loadHtmlView(text, binding.description)
                        binding.buttonSeeMoreDescription.visibility = View.VISIBLE
                    }
                }
            }
        )


        binding.storeName.text = product!!.store!!.name
        if (isRegency) {
            binding.storeLocation.visibility = View.VISIBLE

            // The store location starts from the store's regency and may be replaced by the
            // supplier's, as above.
            var location = product!!.store!!.store_address!!.regency!!.name!!

            if (isConventional && product!!.supplier != null) {
                location = product!!.supplier!!.address!!.regency!!.name!!
            }


            var last_active = "-"
            if (product!!.store!!.stats != null && product!!.store!!.stats!!.last_active != null) {
                // An empty last_active counts as missing and gives "-".
                if (product!!.store!!.stats!!.last_active != "") last_active = product!!.store!!.stats!!.last_active!!
            }

            val status = statusOnline(last_active)

            var color_text = "<span style = 'color: " + getResources().getColor(R.color.grey_darker) + "'>"
            if (status != "-") {
                // The online text with the relative time is added only when a last-active time
                // exists and the store id is above 3.
                if (product!!.store!!.id > 3) {
                    location = location + " - " + color_text + " Online</span> " + color_text + "<b>" + status + "</b></span>"
                }
            }

            binding.storeLocation.text = Util.loadHtmlView(location, binding.storeLocation)
        } else binding.storeLocation.visibility = View.GONE


        if (product!!.store!!.photo != null) {
            binding.sellerPhoto.visibility = View.VISIBLE
            binding.layoutPhotoStore.visibility = View.GONE
            // A store photo shows in a circle, with created_at as the signature argument; without
            // one, the placeholder layout shows instead.
            Util.loadCircleImage(this, Constants.IMG_URL + product!!.store!!.photo!!.url, binding.sellerPhoto, product!!.store!!.photo!!.created_at!!)
        } else {
            binding.sellerPhoto.visibility = View.INVISIBLE
            binding.layoutPhotoStore.visibility = View.VISIBLE
        }

        // An empty stock (not for wholesale) shows the empty label and blocks buying.
        val isEmpty = !isGrosir && product!!.stock != null && product!!.stock == "0"
        // Only the exact text 0 counts as out of stock; a null stock or 0.0 keeps buying enabled.
        binding.layoutStockEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.buttonCart.isEnabled = !isEmpty
        binding.buttonBuyDirectly.isEnabled = !isEmpty

        // A buyer's own store has nothing to ask or buy.
        if (storeUser != null && storeUser!!.id == product!!.store!!.id) {
            // showData then leaves the bar hidden too, since it only ever shows the bar, for
            // another store's product.
            binding.layoutBottom.visibility = View.GONE
        }

        // Called last, so the content appears only once every section is filled.
        showData()
    }

    /**
     * Returns a bitmap of the drawable's own size, in which a diagonal gradient from color1 to
     * color2 replaces the drawable's colours but keeps its shape.
     */
    fun addGradient(drawable: Drawable, color1: Int, color2: Int): Bitmap {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight

        // createBitmap needs a positive width and height, so the drawable must have an intrinsic
        // size.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        val paint = Paint()
        paint.shader = LinearGradient(
            0f, 0f, width.toFloat(), height.toFloat(),
            color1, color2, Shader.TileMode.CLAMP
        )
        // SRC_IN keeps the gradient only where the drawable already drew pixels, using their
        // alpha.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        return bitmap
    }

    /**
     * Bottom sheet with the whole description and a close button; the window background is set
     * transparent after the sheet is shown.
     */
    fun showDialogDescription(desc: String) {

        val dialog = BottomSheetDialog(this)
        val binding = CustomDialogDescriptionBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        binding.buttonClose.setOnClickListener {
            dialog.dismiss()
        }

        binding.description.text = desc

        dialog.show()
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Opens a sheet with its own adapter that re-adds the rows of arr_detail, the same objects the
     * page list uses.
     */
    fun showDialogDetailProduct(arr_detail: ArrayList<AdapterDetailProduction>) {

        val dialog = BottomSheetDialog(this)
        val binding = CustomDialogDetailProductBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        binding.buttonClose.setOnClickListener {
            dialog.dismiss()
        }

        val adapter = ItemAdapter<AdapterDetailProduction>()
        val fastAdapter = FastAdapter.with(adapter)

        binding.revListDetailProduct.layoutManager = LinearLayoutManager(this)
        binding.revListDetailProduct.adapter = fastAdapter
        binding.revListDetailProduct.isNestedScrollingEnabled = false

        for (item in arr_detail) {
            adapter.add(item)
        }

        dialog.show()
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Loaded only for a signed-in user, since token is read with !!. A non-empty 200 list replaces
     * the vouchers and adds one trailing entry with id -1 and isOther set, so two vouchers give
     * three rows. An empty list, any other answer or a failure hides the section.
     */
    fun getVoucher() {
        callbackGetVoucher = service.getListVoucher("bearer " + token!!.data)
        callbackGetVoucher!!.enqueue(object : Callback<ResponseGetListVoucherSchema> {
            override fun onResponse(call: Call<ResponseGetListVoucherSchema>, response: Response<ResponseGetListVoucherSchema>) {

                if (response.isSuccessful) {

                    val body = response.body()!!
                    if (body.statusCode != null && body.statusCode == 200) {

                        val data = body.data!!
                        if (data.size != 0) {
                            adapter_voucher.clear()
                            for (item in data) {

                                var helper = AdapterVoucherOther(this@DetailProductActivity)
                                helper.id = item.id!!.toLong()
                                helper.typeVoucherId = item.voucher_type_id
                                if (item.max != null) helper.max = item.max!!
                                if (item.min != null) helper.min = item.min!!
                                helper.title = item.title

                                adapter_voucher.add(helper)
                            }

                            if (adapter_voucher.adapterItemCount > 0) {
                                var helper = AdapterVoucherOther(this@DetailProductActivity)
                                helper.id = -1L
                                helper.isOther = true

                                adapter_voucher.add(helper)
                            }

                            binding.layoutVoucher.visibility = View.VISIBLE
                        } else {
                            binding.layoutVoucher.visibility = View.GONE
                        }
                    } else {

                        binding.layoutVoucher.visibility = View.GONE
                    }
                } else {

                    binding.layoutVoucher.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<ResponseGetListVoucherSchema>, t: Throwable) {
                binding.layoutVoucher.visibility = View.GONE
            }
        })
    }

    /**
     * Fetches one voucher's detail and opens DetailVoucherActivity with it; needs a token. Retry
     * after a failure runs the same request again for the same id.
     */
    fun getDetailVoucher(id_voucher: Long) {
        showLoading()

        val onClickListenerData = View.OnClickListener {
            getDialog()!!.dismiss()
            getDetailVoucher(id_voucher)
        }

        val onClickListenerGoHome = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        callbackDetailVoucher = service.getDetailVoucher("bearer " + token!!.data, id_voucher)
        callbackDetailVoucher!!.enqueue(object : Callback<ResponseDetailVoucherSchema> {
            override fun onResponse(call: Call<ResponseDetailVoucherSchema>, response: Response<ResponseDetailVoucherSchema>) {
                // The loading dialog is closed on both paths before anything else.
                checkDialogDismissable(getDialog())

                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode != null && body.statusCode == 200) {
                        val data = body.data!!
                        val intent = Intent(this@DetailProductActivity, DetailVoucherActivity::class.java)
                        intent.putExtra("voucher", data as Serializable)
                        startActivity(intent)

                    } else {
                        showCustomSnackbar(this@DetailProductActivity, binding.root, body.message + "", true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailProductActivity, binding.root, Util.parseError(response) + "", true, 10)
                }

            }

            override fun onFailure(call: Call<ResponseDetailVoucherSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, onClickListenerData, onClickListenerGoHome)
            }
        })
    }

    /**
     * Starts the page chain. A guest sends a null authorization; the last argument is always null
     * here.
     */
    fun getDetailProduct() {
        showProgress()

        val onClickListenerData = View.OnClickListener {
            getDialog()!!.dismiss()
            getDetailProduct()
        }

        val onClickListenerGoHome = View.OnClickListener {
            getDialog()!!.dismiss()
        }


        callbackGetDetailProduct = service.getDetailProduct(if (token != null) "bearer " + token!!.data else null, slug!!, null)
        callbackGetDetailProduct!!.enqueue(object : Callback<ResponseGetProductSchema> {
            override fun onResponse(call: Call<ResponseGetProductSchema>, response: Response<ResponseGetProductSchema>) {

                if (response.isSuccessful) {

                    val bodyResp = response.body()!!
                    if (bodyResp.statusCode != null && bodyResp.statusCode == 200) {

                        product = bodyResp.data

                        // View events go to Firebase and to the event log only in production
                        // builds; product_type_id is read with !! there.
                        if (Constants.IS_PRODUCTION) {

                            val product_id = product!!.id.toString()
                            val category_id = product!!.product_type_id!!.toString()

                            val params = Bundle()
                            params.putString("item_id", product_id)
                            params.putString("item_name", product!!.title)
                            Util.sendDataToFirebase(this@DetailProductActivity, params, "view_product")


                            val newParams = Bundle()
                            newParams.putString("fb_content_type", "product")
                            newParams.putString("fb_content", "[{'product_type_id' : '$category_id'}]")
                            newParams.putString("fb_content_id", "['$product_id']")
                            Util.sendDataToEventLog(this@DetailProductActivity, newParams, "fb_mobile_content_view")

                        }


                        // Order matters: loadData fills the page, then vouchers load (signed-in
                        // only), then reviews, which go on to the store's other products.
                        loadData()
                        if (token != null) getVoucher()
                        getReviewProductList()
                    } else {
                        // A non-200 answer or an HTTP error only shows a snackbar, so the page
                        // stays on the progress view.
                        showCustomSnackbar(this@DetailProductActivity, binding.root, bodyResp.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailProductActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetProductSchema>, t: Throwable) {
                // handleLoadFailure gets a retry that reruns this request and a back action that
                // only closes the dialog.
                handleLoadFailure(t, onClickListenerData, onClickListenerGoHome)
            }
        })
    }

    /**
     * Asks for 20 of the store's products and keeps at most 10 that are not this product. Rows are
     * appended to whatever the list holds, which onActivityResult clears before a reload.
     */
    fun getStoreListProduct() {

        val onClickListenerData = View.OnClickListener {
            getDialog()!!.dismiss()
            getStoreListProduct()
        }

        val onClickListenerGoHome = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        callbackGetStoreListProduct = if (token != null) service.getStoreListProduct("bearer " + token!!.data, product!!.store!!.slug!!, "", "", "", null, 0, 20) else service.getStoreListProductOpen(product!!.store!!.slug!!, "", "", "", null, 0, 20)
        callbackGetStoreListProduct!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {

                if (response.isSuccessful) {

                    val bodyResp = response.body()!!
                    if (bodyResp.statusCode != null && bodyResp.statusCode == 200) {

                        // A null result adds no rows but still counts as success and moves on.
                        if (bodyResp.data!!.result != null) {
                            for (item in bodyResp.data!!.result!!) {

                                // Example: with this product among the first 12 results, the 11
                                // others pass the id test and the count stops at 10.
                                if (product!!.id != item.id && adapter_other_product.adapterItemCount < 10) {
                                    val data = AdapterMarketplaceProduct(this@DetailProductActivity)
                                    data.data = item
                                    adapter_other_product.add(data)
                                }
                            }
                        }

                        binding.layoutOtherProduct.visibility = if (adapter_other_product.adapterItemCount == 0) View.GONE else View.VISIBLE

                        // Similar products are requested only after a 200 here; other answers and
                        // failures end the chain.
                        getRelevantListProduct()
                    } else {
                        binding.layoutOtherProduct.visibility = View.GONE
                        showCustomSnackbar(this@DetailProductActivity, binding.root, bodyResp.message!!, true, 10)
                    }
                } else {
                    binding.layoutOtherProduct.visibility = View.GONE
                    showCustomSnackbar(this@DetailProductActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                handleLoadFailure(t, onClickListenerData, onClickListenerGoHome)
            }
        })
    }

    fun getReviewProductList() {
        // Only the first three reviews are asked for, from the guest or the signed-in endpoint
        // depending on token.
        callbackGetListProductReview = if (token != null) service.getLisReviewProduct("bearer " + token!!.data, product!!.slug!!, null, null, null, 0, 3) else service.getLisReviewProductOpen(product!!.slug!!, null, null, null, 0, 3)
        callbackGetListProductReview!!.enqueue(object : Callback<ResponseGetListReviewProductSchema> {
            override fun onResponse(call: Call<ResponseGetListReviewProductSchema>, response: Response<ResponseGetListReviewProductSchema>) {

                if (response.isSuccessful) {

                    val body = response.body()!!

                    if (body.statusCode == 200) {

                        val data = body.data!!.result!!
                        val count = body.data!!.count

                        if (count != null) {
                            // A total above zero rewrites the review text, shortened as in
                            // loadData (1500 gives 1.5 rb). Only the text changes, so a review
                            // line hidden by loadData stays hidden.
                            if (count.all != null && count.all!! > 0) {

                                var review = count.all!!.toString()

                                if (count.all!! > 1_000_000) {
                                    //jt
                                    review = BigDecimal(review).divide(BigDecimal("1000000")).setScale(1, RoundingMode.HALF_UP).toString() + " jt"
                                } else if (count.all!! > 1_000) {
                                    //ribu
                                    review = BigDecimal(review).divide(BigDecimal("1000")).setScale(1, RoundingMode.HALF_UP).toString() + " rb"
                                } else {
                                    review = count.all!!.toString()
                                }
                                binding.review.text = Util.loadHtmlView("<b><span style='color : " + getResources().getColor(R.color.grey_darker) + "'>" + getString(R.string.text_review) + "</span></b> (" + review + ")", binding.review)

                            }
                        }

                        for (i in data.indices) {

                            val item = data[i]
                            val adapter = AdapterReviewProduct(this@DetailProductActivity)
                            adapter.id = item.id

                            // user and username are read with !!; a missing photo leaves
                            // user_photo unset.
                            if (item.user!!.photo != null) {
                                adapter.user_photo = item.user!!.photo!!.url
                            }
                            adapter.username = item.user!!.username!!
                            adapter.created_at = item.updated_at
                            adapter.rating = item.value!!.toFloat()
                            adapter.description = item.text

                            // Only the final row is marked isLast.
                            if (i == data.size - 1) adapter.isLast = true

                            // photo is read with !!, so each review needs a photo list, which may
                            // be empty.
                            for (item in item.photo!!) {
                                adapter.arr_photo.add(item.url!!)
                            }

                            adapter_review_product.add(adapter)
                        }

                        // The section is shown only here, and only when rows arrive.
                        if (data.size > 0) {
                            binding.layoutReviewProduct.visibility = View.VISIBLE
                        }
                    } else {
                        showCustomSnackbar(this@DetailProductActivity, binding.root, body.message + "", true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailProductActivity, binding.root, "" + Util.parseError(response), true, 10)
                }

                //get store list product
                getStoreListProduct()
            }

            override fun onFailure(call: Call<ResponseGetListReviewProductSchema>, t: Throwable) {
                // A failed review request still goes on to the store's other products, as every
                // answer does.
                getStoreListProduct()
            }
        })
    }

    /**
     * Asks for up to 10 products similar to slug and shows all of them; a failure hides the
     * section and offers a retry of this request.
     */
    fun getRelevantListProduct() {

        val onClickListenerData = View.OnClickListener {
            getDialog()!!.dismiss()
            getRelevantListProduct()
        }

        val onClickListenerGoHome = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        callbackGetRelevantListProduct = if (token != null) service.getListProductSimilar("bearer " + token!!.data, slug!!, null, 0, 10) else service.getListProductSimilarOpen(slug!!, null, 0, 10)
        callbackGetRelevantListProduct!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {

                if (response.isSuccessful) {

                    val bodyResp = response.body()!!
                    if (bodyResp.statusCode != null && bodyResp.statusCode == 200) {

                        // result is read with !!, and rows are appended to any already listed.
                        for (item in bodyResp.data!!.result!!) {

                            val data = AdapterMarketplaceProduct(this@DetailProductActivity)
                            data.data = item

                            adapter_relevant_product.add(data)
                        }

                        binding.layoutRelevantProduct.visibility = if (adapter_relevant_product.adapterItemCount == 0) View.GONE else View.VISIBLE

                    } else {
                        binding.layoutRelevantProduct.visibility = View.GONE
                        showCustomSnackbar(this@DetailProductActivity, binding.root, bodyResp.message!!, true, 10)
                    }
                } else {
                    binding.layoutRelevantProduct.visibility = View.GONE
                    showCustomSnackbar(this@DetailProductActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                binding.layoutRelevantProduct.visibility = View.GONE
                handleLoadFailure(t, onClickListenerData, onClickListenerGoHome)
            }
        })
    }

    /**
     * Category-based variant that needs a token. It asks for 11 products in categoryId and
     * subCategoryId and keeps at most 10 that are not this product, so a result that holds this
     * product still fills 10. It hides the section when nothing is kept and never shows it.
     */
    fun getRelevantListProduct(categoryId: String, subCategoryId: String) {

        val onClickListenerData = View.OnClickListener {
            getDialog()!!.dismiss()
            getRelevantListProduct(categoryId, subCategoryId)
        }

        val onClickListenerGoHome = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        callbackGetRelevantListProduct = service.getListProduct("bearer " + token!!.data, "", categoryId, subCategoryId, "", null, 0, 11)
        callbackGetRelevantListProduct!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {

                if (response.isSuccessful) {

                    val bodyResp = response.body()!!
                    if (bodyResp.statusCode != null && bodyResp.statusCode == 200) {

                        for (item in bodyResp.data!!.result!!) {

                            if (product!!.id != item.id && adapter_relevant_product.adapterItemCount < 10) {
                                val data = AdapterMarketplaceProduct(this@DetailProductActivity)
                                data.data = item

                                adapter_relevant_product.add(data)
                            }
                        }

                        if (adapter_relevant_product.adapterItemCount == 0) binding.layoutRelevantProduct.visibility = View.GONE

                    } else {
                        binding.layoutRelevantProduct.visibility = View.GONE
                        showCustomSnackbar(this@DetailProductActivity, binding.root, bodyResp.message!!, true, 10)
                    }
                } else {
                    binding.layoutRelevantProduct.visibility = View.GONE
                    showCustomSnackbar(this@DetailProductActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                handleLoadFailure(t, onClickListenerData, onClickListenerGoHome)
            }
        })
    }

    /**
     * Adds the product to the wishlist, needs a token, and keeps the returned entry in
     * product.wishlist so the next tap removes it.
     */
    fun addtoWishlist() {
        showLoading()

        val onClickListenerData = View.OnClickListener {
            getDialog()!!.dismiss()
            addtoWishlist()
        }

        val onClickListenerGoHome = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        val helper = ResponseProductWishlist()
        helper.product_id = product!!.id.toInt()

        callbackAddWishlist = service.addWishlist("bearer " + token!!.data, helper)
        callbackAddWishlist?.enqueue(object : Callback<RequestWishlistSchema> {
            override fun onResponse(call: Call<RequestWishlistSchema>, response: Response<RequestWishlistSchema>) {

                // getDialog() is read with !!, so the loading dialog from showLoading must still
                // exist.
                getDialog()!!.dismiss()

                if (response.isSuccessful) {

                    val bodyResp = response.body()!!
                    if (bodyResp.statusCode != null && bodyResp.statusCode == 200) {


                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            bundle.putString("item_id", product!!.id.toString())
                            Util.sendDataToFirebase(this@DetailProductActivity, bundle, "add_to_wishlist")
                        }


                        val message = bodyResp.message!!
                        showCustomSnackbar(this@DetailProductActivity, binding.root, message, false, 10)


                        binding.buttonWishlist.setColorFilter(ContextCompat.getColor(this@DetailProductActivity, R.color.red_dark), PorterDuff.Mode.SRC_IN);
                        product!!.wishlist = bodyResp.data!!


                    } else {
                        showCustomSnackbar(this@DetailProductActivity, binding.root, bodyResp.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailProductActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<RequestWishlistSchema>, t: Throwable) {
                getDialog()!!.dismiss()
                handleLoadFailure(t, onClickListenerData, onClickListenerGoHome)
            }

        })
    }

    /**
     * Removes the product's wishlist entry by its id, sent as a list of one; a 200 clears
     * product.wishlist so the next tap adds it again.
     */
    fun deleteWishlist() {
        showLoading()

        val onClickListenerData = View.OnClickListener {
            getDialog()!!.dismiss()
            deleteWishlist()
        }

        val onClickListenerGoHome = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        val helper = ResponseProductWishlist()
        // wishlist is read with !!; the tap handler calls this only when it is set.
        helper.id = product!!.wishlist!!.id

        val arr = ArrayList<ResponseProductWishlist>()
        arr.add(helper)

        callbackDeleteWishlist = service.deleteWishlist("bearer " + token!!.data, arr)
        callbackDeleteWishlist?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {

                getDialog()!!.dismiss()

                if (response.isSuccessful) {

                    val bodyResp = response.body()!!
                    if (bodyResp.statusCode != null && bodyResp.statusCode == 200) {

                        val message = bodyResp.message!!
                        showCustomSnackbar(this@DetailProductActivity, binding.root, message, false, 10)

                        binding.buttonWishlist.setColorFilter(ContextCompat.getColor(this@DetailProductActivity, R.color.grey), PorterDuff.Mode.SRC_IN);
                        product!!.wishlist = null

                    } else {
                        showCustomSnackbar(this@DetailProductActivity, binding.root, bodyResp.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailProductActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {

                getDialog()!!.dismiss()
                handleLoadFailure(t, onClickListenerData, onClickListenerGoHome)
            }

        })
    }

    /**
     * Keeps the report reason ticked last in the report list.
     */
    fun selectChecbox(id: Long) {
        reportReasonId = id
    }

    /**
     * Started for a result, so onActivityResult can reload the page after a successful login.
     */
    fun goToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivityForResult(intent, LOGIN_CODE)
    }

    fun openCart() {
        if (token == null) {
            goToLogin()
            return
        }
        // Opened from the cart, the page just goes back to it.
        if (isFromCartActivity) {
            finish()
        } else {
            startActivity(Intent(this, CartActivity::class.java))
        }
    }

    /**
     * Shares PRODUCT_DETAIL_URL plus the store slug, a slash and the product slug, along with the
     * product title. Does nothing before the product loads, and exceptions such as a missing store
     * are swallowed.
     */
    fun shareProduct() {
        if (product == null) return
        try {
            val text = Constants.PRODUCT_DETAIL_URL + product!!.store!!.slug + "/" + product!!.slug
            Util.shareText(this, "" + product!!.title, null, text)
        } catch (e: Exception) {
        }
    }

    /**
     * Badge with the cart count: anything over 99 shows 99+, so 150 shows 99+ and 5 shows 5. Zero,
     * no data, an error or a failure hides it, and guests get no request.
     */
    fun getCartCount() {
        if (token == null) return
        callbackGetCartCount = service.getCartCount2("bearer " + token!!.data)
        callbackGetCartCount!!.enqueue(object : Callback<GeneralIntegerSchema> {
            override fun onResponse(call: Call<GeneralIntegerSchema>, response: Response<GeneralIntegerSchema>) {
                val count = response.body()?.data
                if (response.isSuccessful && count != null && count > 0) {
                    binding.toolbar.layoutCount.visibility = View.VISIBLE
                    binding.toolbar.count.text = if (count > 99) "99+" else count.toString()
                } else {
                    binding.toolbar.layoutCount.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<GeneralIntegerSchema>, t: Throwable) {
                binding.toolbar.layoutCount.visibility = View.GONE
            }
        })
    }

    /**
     * Puts the product in the cart with its minimum quantity (1 when none). Buying at once goes on
     * to the cart after the product is in.
     */
    fun addCart(isBuyNow: Boolean) {
        if (token == null) {
            goToLogin()
            return
        }
        showLoading()
        // Retry closes the current dialog and sends the same request again with the same isBuyNow.
        val onClickListenerData = View.OnClickListener {
            checkDialogDismissable(getDialog())
            addCart(isBuyNow)
        }
        val onClickListenerGoHome = View.OnClickListener {
            checkDialogDismissable(getDialog())
        }

        val cart = RequestCart()
        cart.product_id = product!!.id.toInt()
        // Quantity is the minimum purchase when it is above 1, cut to a whole number: 3 gives 3,
        // 2.5 gives 2, and a missing, 1 or unparseable value gives 1.
        var quantity = 1L
        try {
            if (product!!.min_purchase != null && BigDecimal(product!!.min_purchase).toLong() > 1) {
                quantity = BigDecimal(product!!.min_purchase).toLong()
            }
        } catch (e: Exception) {
        }
        cart.quantity = quantity

        callbackAddCart = service.addProductCart("bearer " + token!!.data, cart)
        callbackAddCart!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode != null && body.statusCode == 200) {
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            bundle.putString("item_id", product!!.id.toString())
                            Util.sendDataToFirebase(this@DetailProductActivity, bundle, "add_to_cart")
                        }
                        // The badge is refreshed after every successful add; buy-now then opens
                        // the cart, or returns to it when the page came from there.
                        getCartCount()
                        if (isBuyNow) {
                            openCart()
                        } else {
                            showCustomSnackbar(this@DetailProductActivity, binding.root, "" + body.message, false, 10)
                        }
                    } else {
                        showCustomSnackbar(this@DetailProductActivity, binding.root, "" + body.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailProductActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, onClickListenerData, onClickListenerGoHome)
            }
        })
    }

    /**
     * Opens (or reuses) the marketplace chat with the product's store; data of a 200 answer is the
     * chat id.
     */
    fun createMessageStore() {
        // Both a token and a loaded user are needed, since the request carries the user id.
        if (token == null || loginUser == null) {
            goToLogin()
            return
        }
        showLoading()
        val listenerCallback = View.OnClickListener {
            checkDialogDismissable(getDialog())
            createMessageStore()
        }
        val listenerBack = View.OnClickListener { checkDialogDismissable(getDialog()) }
        // The request pairs the product's store id with the signed-in user's id.
        val request = MessageMarketplace().apply {
            this.store_id = this@DetailProductActivity.product!!.store!!.id
            this.user_id = loginUser!!.id
        }
        callbackReqCreateMessageStore = service.CreateMessageMarketplace("bearer " + token!!.data, request)
        callbackReqCreateMessageStore!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode != null && body.statusCode!! == 200) {
                        val intent = Intent(this@DetailProductActivity, DetailChatMarketplaceActivity::class.java)
                        intent.putExtra("isStore", false)
                        intent.putExtra("idChat", body.data!!.toDouble().toInt())
                        intent.putExtra("product", product as Serializable?)
                        startActivity(intent)
                    } else {
                        showCustomSnackbar(this@DetailProductActivity, binding.root, "" + body.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailProductActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, listenerCallback, listenerBack)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After logging in, the session is read again and the page reloaded with it.
        if (requestCode == LOGIN_CODE && resultCode == RESULT_OK) {
            token = IxdanexApplication.getInstance(this).token
            loginUser = IxdanexApplication.getInstance(this).loginUser
            storeUser = IxdanexApplication.getInstance(this).storeUser
            // The four side lists are cleared because their requests append; loadData clears the
            // detail rows itself.
            adapter_voucher.clear()
            adapter_other_product.clear()
            adapter_relevant_product.clear()
            adapter_review_product.clear()
            getDetailProduct()
            getCartCount()
        }
        if (requestCode == this.PAYMENT_CODE && resultCode == RESULT_OK) {

            // data is read with !!, so this result must carry an Intent.
            val isFinish = data!!.getBooleanExtra("isFinish", false)

            if (isFinish) {
                finish()
            }
        }
    }

}
