/*
 * Shows the user's shopping cart as shop rows, each holding its own product list, with a bottom
 * bar for the running total, plus a horizontal wishlist row and a paged two-column grid of
 * recently viewed products. getCartlist loads every cart entry in one request, groups the entries
 * into AdapterCartShop rows and stores a snapshot of each entry's status, quantity and note in
 * listChangeCartBefore. Checks, quantities and notes are then changed only on screen until
 * checkIsHasUpdate rebuilds listChangeCart and compares it with that snapshot; when they differ,
 * updateCart sends the list before the screen opens checkout or a product page. Deletions go to
 * the server at once, and their ids are kept so the entries are dropped from the list that
 * checkout receives. Each request is kept in a Call field so onDestroy can cancel it before the
 * Realm instance opened in initConfig is closed.
 */
package id.ixdanex.app.module.marketplace.transaction

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterCartShop
import id.ixdanex.app.adapter.AdapterMarketplaceProduct
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityCartBinding
import id.ixdanex.app.databinding.ItemAdapterCartShopBinding
import id.ixdanex.app.databinding.ItemAdapterMarketplaceProductBinding
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.RequestCart
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseGetStoreSchema
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.profile.product.WishlistActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import io.realm.Realm

import java.io.Serializable
import java.math.BigDecimal
import java.util.Timer

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every request method stores its Call in one of the fields below and enqueues it, so each
 * callback runs on the main thread and may touch the views directly.
 */
class CartActivity : BaseActivity() {

    /**
     * Each field holds only the latest request of its kind, because every call replaces it;
     * onDestroy cancels these latest ones.
     */
    var callbackGetProductCartList: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetProductRecentView: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetProductWishList: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetDetailStore: Call<ResponseGetStoreSchema>? = null
    var callbackAddProductCart: Call<GeneralSchema>? = null
    var callbackDeleteProductCart: Call<GeneralSchema>? = null
    var callbackUpdateProductCart: Call<GeneralSchema>? = null

    /**
     * Top-level cart rows. Each AdapterCartShop carries its own inner adapter of products
     * (shop.adapter), which the code treats as possibly null until the row has been bound.
     */
    private lateinit var adapter: ItemAdapter<AdapterCartShop>
    private lateinit var fastAdapter: FastAdapter<AdapterCartShop>

    /**
     * Horizontal wishlist row filled by getWishlist; resetData clears it before a reload.
     */
    private lateinit var adapterWishlist: ItemAdapter<AdapterMarketplaceProduct>
    private lateinit var fastAdapterWishlist: FastAdapter<AdapterMarketplaceProduct>

    /**
     * Two-column grid filled page by page by getRecentView.
     */
    private lateinit var adapterLastSearch: ItemAdapter<AdapterMarketplaceProduct>
    private lateinit var fastAdapterLastSearch: FastAdapter<AdapterMarketplaceProduct>

    lateinit var binding: ActivityCartBinding
    lateinit var realm: Realm
    lateinit var service: APIHelper
    lateinit var token: Token

    /**
     * isLoading and isMax gate the scroll paging in setListener. getRecentView sets isLoading
     * before its request and clears it only when a page with items arrives. isMax is set once a
     * page is shorter than limit.
     */
    var isLoading = false
    var isMax = false

    /**
     * onResume reloads only while this is true. setTotalPrice sets it to false when it shows its
     * first total, so the screen loads at least once and keeps reloading on resume until a total
     * has been shown.
     */
    private var isFirstRun = true

    /**
     * Number of recently viewed products loaded so far. It is the offset for the next page, and it
     * is 0 right after resetData, which both list callbacks use to decide whether to show or hide
     * their sections.
     */
    var offset = 0
    /**
     * Success text left by addtoCart. The next getCartlist response shows it once and clears it,
     * so it appears after the reloaded cart is on screen.
     */
    var message: String? = null

    /**
     * True while an updateCart request is in flight. Back and Buy both refuse to act until it is
     * false again.
     */
    var isUpdate = false

    private var timer = Timer()
    private val DELAY: Long = 1000

    /**
     * The binding must be set before initConfig, because initConfig runs initUI and setListener,
     * which reach the views through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        initConfig()
    }

    /**
     * A reload happens only while isFirstRun is set. Later reloads come from swipe-to-refresh or
     * from results in onActivityResult.
     */
    override fun onResume() {
        super.onResume()

        if (isFirstRun) {
            resetData()
        }
    }

    /**
     * Leaving is blocked while isUpdate is set. updateCart resets it when its request ends.
     */
    override fun onBackPressed() {
        if (isUpdate) {
            showCustomSnackbar(
                this,
                binding.root,
                getString(R.string.text_please_wait),
                true,
                10
            )
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Cancelling keeps callbacks of unfinished requests from reaching views and adapters after the
     * screen is gone. The Realm instance is closed here to pair with getDefaultInstance in
     * initConfig.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (callbackGetProductCartList != null) {
            callbackGetProductCartList!!.cancel()
        }

        if (callbackGetDetailStore != null) {
            callbackGetDetailStore!!.cancel()
        }

        if (callbackAddProductCart != null) {
            callbackAddProductCart!!.cancel()
        }

        if (callbackDeleteProductCart != null) {
            callbackDeleteProductCart!!.cancel()
        }

        if (callbackUpdateProductCart != null) {
            callbackUpdateProductCart!!.cancel()
        }

        if (callbackGetProductWishList != null) {
            callbackGetProductWishList!!.cancel()
        }

        if (callbackGetProductRecentView != null) {
            callbackGetProductRecentView!!.cancel()
        }

        timer.cancel()
        realm.close()
    }

    /**
     * Order matters: the service, token and the three adapter pairs must exist before initUI
     * attaches the adapters and setListener installs hooks on them. The !! on the helper and the
     * token throws at once if either is missing.
     */
    override fun initConfig() {
        realm = Realm.getDefaultInstance()
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        storeUser = IxdanexApplication.getInstance(this).storeUser

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        adapterWishlist = ItemAdapter()
        fastAdapterWishlist = FastAdapter.with(adapterWishlist)

        adapterLastSearch = ItemAdapter()
        fastAdapterLastSearch = FastAdapter.with(adapterLastSearch)

        initUI()
    }

    /**
     * Nested scrolling is turned off on all three lists, so the outer NestedScrollView scrolls
     * them as one page. That page's height is what the scroll listener in setListener measures to
     * load more recently viewed products.
     */
    override fun initUI() {
        binding.toolbarDefault.title.text = "Keranjang"
        Util.setStatusBarColor(this, "#ffffff", binding.root)

        binding.revListCart.layoutManager = LinearLayoutManager(this)
        binding.revListCart.adapter = fastAdapter
        binding.revListCart.isNestedScrollingEnabled = false

        binding.revListWishlist.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListWishlist.adapter = fastAdapterWishlist
        binding.revListWishlist.isNestedScrollingEnabled = false

        binding.revListLastSearch.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.revListLastSearch.adapter = fastAdapterLastSearch
        binding.revListLastSearch.isNestedScrollingEnabled = false

        setListener()
    }

    /**
     * Raw cart entries from the last load. This list is passed to checkout; updateCart copies
     * saved edits into it, and checkIsHasUpdate drops deleted entries from it.
     */
    private var listResultCartProduct: ArrayList<ResponseProduct> = ArrayList()
    /**
     * Current state of every product row, rebuilt by checkIsHasUpdate and sent as is by
     * updateCart.
     */
    private var listChangeCart: ArrayList<RequestCart> = ArrayList()
    /**
     * State of each cart entry as the server returned it in the last getCartlist, used as the
     * baseline for change detection.
     */
    private var listChangeCartBefore: ArrayList<RequestCart> = ArrayList()
    /**
     * Cart ids deleted on the server since the last load. getCartlist clears it because a fresh
     * load no longer contains them.
     */
    var listDeleteIdCart: ArrayList<Long> = ArrayList()

    /**
     * Adds price × quantity over the checked products of checked shops only, so a checked product
     * in an unchecked shop does not count. Sums are kept as BigDecimal strings to avoid rounding.
     * If a checked shop's inner adapter is still null, the loop stops and the call is retried
     * after 100 ms, up to five times. On the fifth retry nothing more is scheduled, and the
     * partial total of the shops before that row is shown.
     */
    fun setTotalPrice(counter: Int = 0) {

        // Acts as a flag: 1 means show the total at the end; 0 means a retry has been scheduled
        // and this call must not overwrite the display.
        var i = 1

        var price = "0"
        var count = "0"

        for (shop in adapter.adapterItems) {
            if (shop.isChecked) {
                if (shop.adapter != null) {
                    val list = shop.adapter!!.adapterItems
                    for (product in list) {

                        if (product.isChecked) {

                            // A packet is sold as a bundle. Example: price "15000" with multiple
                            // "3" gives 45000 per packet, and a count of 2 then adds 90000 to the
                            // total.
                            var pricePerProduct = product.price
                            if (product.isPacket) {
                                pricePerProduct = BigDecimal(product.price).multiply(BigDecimal(product.multiple)).toString()
                            }

                            val w = BigDecimal(pricePerProduct)
                            val z = w.multiply(BigDecimal(product.count.toString()))
                            val x = BigDecimal(price)
                            val y = x.add(z)

                            price = y.toString()
                            // The sum of quantities (not of rows) is what the Buy button shows,
                            // e.g. two products with counts 2 and 3 give "Beli (5)".
                            count = (count.toInt() + product.count).toString()

                        }
                    }
                } else {
                    // Items of this shop are not bound yet; retry shortly, up to 5 times
                    if (counter != 5) {
                        i = 0

                        Handler().postDelayed({
                            setTotalPrice(counter + 1)
                        }, 100)
                    }

                    break
                }
            }
        }


        if (i == 1) {
            // The first total is shown after a further 100 ms, and only then is isFirstRun
            // cleared. A resume before that point still triggers a reload.
            if (isFirstRun) {
                Handler().postDelayed({
                    isFirstRun = false

                    setVisibilityTotal(price, count)
                }, 100)
            } else {
                setVisibilityTotal(price, count)
            }
        }
    }

    /**
     * Compares the total as a string: "0" hides the bar and drops the 70 dp bottom margin that
     * keeps the list from sitting under the bar. Any other value shows the bar with the formatted
     * amount and the quantity on the button, e.g. total "90000" and count "2" give the label "Beli
     * (2)".
     */
    fun setVisibilityTotal(total: String, count: String) {
        val layoutParams = binding.swipeRefresh.layoutParams as ViewGroup.MarginLayoutParams

        if (total.equals("0")) {
            layoutParams.bottomMargin = Util.convertDpToPx(0, this)
            binding.layoutTotalPrice.visibility = View.GONE
            binding.totalPrice.text = "${getString(R.string.text_idr)}0"
            binding.textBtnBuy.text = "Beli"
        } else {
            layoutParams.bottomMargin = Util.convertDpToPx(70, this)
            binding.layoutTotalPrice.visibility = View.VISIBLE
            binding.totalPrice.text = "${getString(R.string.text_idr)}${Util.amountAdapterBig(total)}"
            binding.textBtnBuy.text = "Beli ($count)"
        }
    }

    /**
     * The current user's store. getWishlist compares it with each product's store to flag the
     * user's own products.
     */
    var storeUser: Store? = null

    /**
     * The row is not removed here; deleteCart removes it from the shop's inner adapter only after
     * the server confirms. The id sent is the id of the item at that position in the inner
     * adapter.
     */
    fun removeProduct(shop: AdapterCartShop, position: Int) {
        val dataProduct = shop.adapter!!.getAdapterItem(position)

        val requestCart = RequestCart()
        requestCart.id = dataProduct.id

        deleteCart(requestCart, shop, position)
    }

    /**
     * Removes the first emptied shop with this id, or else the first shop with this id. The empty
     * state is shown once no shop is left.
     */
    fun removeShop(id: Long) {
        // One store id can appear on several rows, because getCartlist splits some stores by
        // regency and shipping. Example: rows 0 and 1 both have id 7 and row 1 has just been
        // emptied, so emptyIndex is 1; row 0 is skipped and row 1 is removed. When no row with
        // that id is empty, emptyIndex is -1 and the first row with that id goes.
        var index = 0
        val emptyIndex = adapter.adapterItems.indexOfFirst { it.id == id && it.adapter?.adapterItemCount == 0 }
        for (shop in adapter.adapterItems) {
            if (id == shop.id && (emptyIndex == -1 || index == emptyIndex)) {
                adapter.remove(index)
                fastAdapter.notifyAdapterDataSetChanged()

                break
            }

            index++
        }

        // Once the last row is gone, the list is swapped for the empty-state layout.
        if (adapter.adapterItemCount == 0) {
            binding.revListCart.visibility = View.GONE
            binding.layoutError.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds listChangeCart from every product row and returns true when any entry's note,
     * quantity or checked state differs from the snapshot taken at load. Entries with no snapshot
     * match are ignored. If a shop's inner adapter is null, building stops, a rebuild is scheduled
     * after 100 ms (up to five times), and the comparison runs on the partial list; the delayed
     * calls only rebuild listChangeCart, and their return value is not read. As a side effect,
     * deleted entries are dropped from listResultCartProduct.
     */
    fun checkIsHasUpdate(counter: Int = 0): Boolean {
        // This local shadows the isUpdate field; the in-flight flag is not changed here.
        var isUpdate = false

        // A fresh list on each call means updateCart always sends the state at the time of the
        // last check, with no entries left from earlier calls.
        listChangeCart = ArrayList()

        for (shop in adapter.adapterItems) {
            if (shop.adapter != null) {
                val list = shop.adapter!!.adapterItems
                for (product in list) {
                    val cart = RequestCart()
                    cart.id = product.id
                    // The checked state travels as a status: a checked row is sent as 1, an
                    // unchecked one as 0, the same values getCartlist reads to set isChecked.
                    cart.status_id = if (product.isChecked) 1 else 0
                    cart.quantity = product.count
                    cart.note = product.note

                    listChangeCart.add(cart)
                }
            } else {

                if (counter != 5) {
                    Handler().postDelayed({
                        checkIsHasUpdate(counter + 1)
                    }, 100)
                }

                break
            }
        }


        // Pairs each current entry with its snapshot by cart id. Any one differing field marks the
        // whole cart as changed, and the inner break stops at the first id match.
        for (after in listChangeCart) {
            for (before in listChangeCartBefore) {
                if (before.id == after.id) {
                    if (!before.note.equals(after.note)) {
                        isUpdate = true
                    }

                    if (before.quantity != after.quantity) {
                        isUpdate = true
                    }

                    if (before.status_id != after.status_id) {
                        isUpdate = true
                    }

                    break
                }
            }
        }

        // A copy is edited so that entries are not removed from the list being iterated. Example:
        // with listDeleteIdCart = [42], the entry whose cart id is 42 is left out of newList,
        // which then replaces listResultCartProduct.
        val newList = ArrayList<ResponseProduct>()
        newList.addAll(listResultCartProduct)

        if (listDeleteIdCart.size > 0) {
            for (data in listResultCartProduct) {
                for (id in listDeleteIdCart) {
                    if (id == data.cart!!.id!!.toLong()) {
                        newList.remove(data)
                        break
                    }
                }
            }

            listResultCartProduct = newList
        }

        return isUpdate
    }

    /**
     * Tells the calling screen, through isFinish = true, that it may close as well, then closes
     * this one.
     */
    fun returnData() {
        val returnIntent = Intent()
        returnIntent.putExtra("isFinish", true)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Always reloads the cart. With resetWishlist it also clears both product rows and resets
     * paging before getWishlist, which in turn starts getRecentView, so the recently viewed grid
     * loads only after the wishlist answers.
     */
    fun resetData(resetWishlist: Boolean = true) {
        getCartlist()

        if (resetWishlist) {
            if (adapterWishlist.adapterItemCount > 0) {
                adapterWishlist.clear()
            }

            if (adapterLastSearch.adapterItemCount > 0) {
                adapterLastSearch.clear()
            }

            offset = 0
            isMax = false

            getWishlist()
        }
    }

    /**
     * The spinner is hidden after a fixed 1 second, whether or not the reload has finished.
     */
    fun setupSwipeRefresh() {
        try {
            binding.swipeRefresh.setOnRefreshListener {
                resetData()
                object : CountDownTimer(1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        binding.swipeRefresh.isRefreshing = false
                    }
                }.start()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Installs every listener. The FastAdapter event hooks must be added before items are bound so
     * that each row's views receive them.
     */
    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbarDefault.buttonBack.setOnClickListener { onBackPressed() }

        // Remaining scroll distance is content height minus viewport height minus scrollY.
        // Example: content 3000 px and viewport 1800 px give 1200, so at scrollY 1050 the 150 px
        // left is under 200 and the next page is requested.
        binding.nestedScrollView.setOnScrollChangeListener (NestedScrollView.OnScrollChangeListener {v, _, scrollY, _, _ ->
            val view = v?.getChildAt(0)?.measuredHeight?.minus(v.measuredHeight)

            if (!isLoading && !isMax && view!!.minus(scrollY) < 200) {
                getRecentView()
            }
        })

        /**
         * On Check Cart
         */
        val setCheckShopListener = object : ClickEventHook<AdapterCartShop>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return (if (viewHolder is BindingViewHolder<*>) {
                    val itemBinding = viewHolder.binding
                    if (itemBinding is ItemAdapterCartShopBinding) {
                        itemBinding.radio
                    } else null
                } else null)
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterCartShop>,
                item: AdapterCartShop
            ) {
                // Only the shop's flag changes; its products keep their own flags. setTotalPrice
                // then counts the shop's checked products only while the shop is checked.
                item.isChecked = !item.isChecked
                setTotalPrice()

                fastAdapter.notifyAdapterItemChanged(position)
            }
        }

        fastAdapter.addEventHook(setCheckShopListener)

        /**
         * On Change Note
         */
        val setChangeNoteListener = object : ClickEventHook<AdapterCartShop>() {

            // Binds the click to the message icon of each shop row.
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): MutableList<View>? {
                val result = ArrayList<View>()
                if (viewHolder is BindingViewHolder<*>) {
                    val itemBinding = viewHolder.binding
                    if (itemBinding is ItemAdapterCartShopBinding) {
                        result.add(itemBinding.iconMessage)
                    }
                }

                return result
            }

            @SuppressLint("InflateParams")
            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterCartShop>,
                item: AdapterCartShop
            ) {
                try {
                    val builder = AlertDialog.Builder(this@CartActivity)

                    // Inflated with no parent because the dialog supplies the container, which is
                    // what the lint suppression above covers.
                    val view = this@CartActivity.layoutInflater.inflate(R.layout.alert_dialog_note, null)
                    val note = view!!.findViewById<View>(R.id.note) as EditText
                    note.setText(item!!.note)

                    builder.setTitle("Catatan Umum")
                        .setView(view)
                        .setNegativeButton(getString(R.string.text_cancel)) { _, _ -> }
                        .setPositiveButton(getString(R.string.text_oke)) { _, _ ->
                            item!!.note = note.text.toString().trim()
                            // The note is stored on the shop item, and set() rebinds that row.
                            // Nothing is sent until updateCart.
                            adapter.set(position, item)
                        }

                    builder.create()
                    builder.show()
                } catch (e: Exception) {
                }
            }

        }

        fastAdapter.addEventHook(setChangeNoteListener)

        /**
         * On Detail Wishlist
         */
        fastAdapterWishlist.onClickListener = { _, _, data, _ ->
            if (checkIsHasUpdate()) {
                updateCart(1, data!!.slug!!)
            } else {
                changeIntentDetailProductActivity(data!!.slug!!)
            }

            false
        }

        /**
         * On Add Product to Cart
         */
        val setAddToCartListener = object : ClickEventHook<AdapterMarketplaceProduct>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return (if (viewHolder is BindingViewHolder<*>) {
                    val itemBinding = viewHolder.binding
                    if (itemBinding is ItemAdapterMarketplaceProductBinding) {
                        itemBinding.buttonAddCart
                    } else null
                } else null)
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMarketplaceProduct>,
                item: AdapterMarketplaceProduct
            ) {
                // Adding is allowed only for products whose store has a regency address (set in
                // getWishlist); otherwise a warning dialog is shown.
                if (item.hasStoreAddress) {
                    var isAdded = false

                    // A product already in the cart is only incremented on screen, in every shop
                    // row that holds it, and is saved with the next updateCart. Otherwise a server
                    // add follows. Each row's inner adapter is dereferenced with !!, so the loop
                    // throws if one is still null.
                    for (shop in adapter.adapterItems) {
                        for (product in shop.adapter!!.adapterItems) {
                            if (product.idProduct == item.id) {
                                product.setCounter(product.count + 1L)
                                isAdded = true
                                break
                            }
                        }
                    }

                    if (isAdded) {
                        fastAdapter.notifyAdapterDataSetChanged()
                    } else {
                        addtoCart(item.id!!, item.isGrosir)
                    }
                } else {
                    val message = getString(R.string.text_store_has_not_shipping)
                    val title = getString(R.string.text_warning)

                    this@CartActivity.showAlert(title, message) {
                        this@CartActivity.checkDialogDismissable(dialog)
                    }
                }
            }
        }

        fastAdapterWishlist.addEventHook(setAddToCartListener)

        /**
         * On Detail Product
         */
        fastAdapterLastSearch.onClickListener = { _, _, data, _ ->
            if (checkIsHasUpdate()) {
                updateCart(1, data!!.slug!!)
            } else {
                changeIntentDetailProductActivity(data!!.slug!!)
            }

            false
        }

        // Returns to the calling screen with isFinish set, through returnData.
        binding.btnShoopingNow.setOnClickListener {
            returnData()
        }

        // Validates checked shops before checkout. A shop flagged onlyGosend may not be bought
        // while the cart holds more than one row, checked or not; the error lists its product
        // titles and stops the loop. Other shops pass only when all their checked products share
        // one isAlive value. After the first error, later shops are skipped and that message is
        // kept.
        binding.btnBuy.setOnClickListener {

            if (!isUpdate) {
                var isError = false
                var message = ""

                val listPositionError: ArrayList<String> = ArrayList()
                val totalShop = adapter.adapterItemCount

                for (shop in adapter.adapterItems) {
                    if (shop.isChecked) {
                        if (shop.onlyGosend && totalShop > 1) {
                            var products = ""

                            for (product in shop.arr_product) {
                                if (!products.equals("")) {
                                    products += ", "
                                }

                                products += product.title!!
                            }

                            isError = true
                            message = "Silakan melakukan transaksi terpisah dari keranjang ini pada produk $products"
                            break
                        } else {
                            if (!isError) {
                                val shopName = shop.name

                                // Tally of checked products by isAlive: 0 is counted in notAlive,
                                // 1 in aliveAll and 2 in aliveGround.
                                var aliveGround = 0
                                var aliveWater = 0
                                var aliveAll = 0
                                var notAlive = 0

                                var limit = 0

                                for (product in shop.adapter!!.adapterItems) {
                                    if (product.isChecked) {
                                        limit++

                                        when (product.isAlive) {
                                            0 -> notAlive++
                                            1 -> aliveAll++
                                            2 -> aliveGround++
                                        }
                                    }
                                }

                                // Passes when one group holds every checked product. Example:
                                // three checked products with isAlive 0, 0, 1 give limit 3,
                                // notAlive 2 and aliveAll 1, so the first message is used. A shop
                                // with no checked products gives limit 0, which equals notAlive,
                                // and passes.
                                if (limit == notAlive || limit == aliveAll || limit == aliveGround) {
                                    listPositionError.add(shop.slug!!)
                                } else {
                                    isError = true

                                    // The last message is reached only when no checked product has
                                    // isAlive 0, 1 or 2 while limit is above zero.
                                    message = if (notAlive > 0) {
                                        "Tidak dapat melanjutkan pembelian. Terdapat produk makhluk hidup dan benda pada keranjang di kios $shopName"
                                    } else if (aliveAll > 0 || aliveGround > 0) {
                                        "Tidak dapat melanjutkan pembelian. Terdapat produk makhluk hidup darat dan air pada keranjang di kios $shopName"
                                    } else {
                                        "Silakan tambahkan produk kios $shopName ke keranjang ini"
                                    }
                                }
                            }
                        }
                    }
                }

                if (isError) {
                    this.showAlert(getString(R.string.text_warning), message) {
                        checkDialogDismissable(dialog)
                    }
                } else {
                    // Pending edits are saved first; updateCart with type 0 then opens checkout
                    // after the server accepts them.
                    if (checkIsHasUpdate()) {
                        updateCart(0, null)
                    } else {
                        changeIntentTransactionResultActivity()
                    }
                }
            } else {
                showCustomSnackbar(
                    this,
                    binding.root,
                    getString(R.string.text_please_wait),
                    true,
                    10
                )
            }
        }

        // Uses CHANGE_INTENT so the wishlist screen's result can trigger a reload in
        // onActivityResult.
        binding.showWishlistAll.setOnClickListener {
            val intent = Intent(this, WishlistActivity::class.java)
            intent.putExtra("isFromCartActivity", true)
            startActivityForResult(intent, this.CHANGE_INTENT)
        }
    }

    /**
     * Request code for checkout; onActivityResult closes this screen when checkout returns
     * isFinish.
     */
    var PAYMENT_CODE = 111
    fun changeIntentTransactionResultActivity() {
        val intent = Intent(this, TransactionResultActivity::class.java)
        // ArrayList is Serializable, so the intent can carry it; its elements must be serializable
        // too.
        intent.putExtra("cartList", listResultCartProduct as Serializable)
        startActivityForResult(intent, PAYMENT_CODE)
    }

    /**
     * Request code shared by the product detail and wishlist screens; their result can ask for a
     * cart or wishlist reload.
     */
    var CHANGE_INTENT = 112
    fun changeIntentDetailProductActivity(slug: String) {
        val intent = Intent(this, DetailProductActivity::class.java)
        intent.putExtra("slug", slug)
        intent.putExtra("isFromCartActivity", true)
        startActivityForResult(intent, this.CHANGE_INTENT)
    }

    fun showData() {
        binding.revListCart.visibility = View.VISIBLE
        binding.layoutError.visibility = View.GONE
    }

    fun showDataNotFound() {
        binding.revListCart.visibility = View.GONE
        binding.layoutError.visibility = View.VISIBLE
    }

    /**
     * Page size for recently viewed products. A page shorter than this marks the end of the list.
     */
    var limit = 10

    /**
     * Requests the whole cart in one call (offset 0, size 10000) and rebuilds every shop row from
     * it, so on-screen edits not yet sent by updateCart are replaced. The first snackbar listener
     * retries the load and the second only dismisses.
     */
    fun getCartlist(isLoading: Boolean = false) {
        if (isLoading) {
            showLoading()
        }

        val listenerSnackBar1 = View.OnClickListener {
            dialog!!.dismiss()
            this.getCartlist()
        }

        val listenerSnackBar2 = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackGetProductCartList = service.getCartList("bearer " + token.data, 0, 10000)
        callbackGetProductCartList!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>
            ) {
                // Closes any loading dialog, including the one opened when isLoading is true.
                checkDialogDismissable(dialog)

                // Shows and clears a message left by addtoCart, so it appears once, after the
                // refreshed cart.
                if (message != null) {
                    showCustomSnackbar(this@CartActivity, binding.root, message!!, false, 10)
                    message = null
                }

                if (response.isSuccessful) {
                    val data = response.body()!!
                    // Rows are cleared on every successful HTTP response, before the status code
                    // is checked.
                    if (adapter.adapterItemCount > 0) {
                        adapter.clear()
                    }

                    if (data.statusCode == 200) {
                        val result = data.data!!.result
                        if (result!!.size > 0) {
                            // A new snapshot and a cleared deletion list are started, since the
                            // server list already reflects earlier deletions.
                            listResultCartProduct = result as ArrayList<ResponseProduct>
                            listChangeCartBefore = ArrayList()

                            listDeleteIdCart = ArrayList()

                            var listProduct = ArrayList<Product>()
                            // Groups entries into rows by store id. For stores whose store_type id
                            // is 3, an entry joins an existing row only if the supplier regency
                            // matches and the shipping mode matches: index counts shipping options
                            // whose id is not 4, so 0 means only id 4 is offered. Example: two
                            // entries from store 5 in one regency, one offering [4] and the other
                            // [1, 4], give index 0 and 1 and so land in two rows. An entry with no
                            // shipping list never joins such a row.
                            for (product in result) {
                                var isNew = true
                                var dataShop: AdapterCartShop = AdapterCartShop(this@CartActivity)

                                for (shop in adapter.adapterItems) {
                                    if (product.store!!.id == shop.id) {
                                        if (product.store?.store_type != null && product.store?.store_type!!.id!! == 3) {
                                            if (product.supplier?.address?.regency?.id.equals(shop.regency_id)) {
                                                val shippingList = product.shipping
                                                if (shippingList != null && shippingList.size > 0) {
                                                    var index = 0
                                                    for (s in shippingList) {
                                                        if (s.shipping!!.id == null || s.shipping!!.id != 4) {
                                                            index++
                                                        }
                                                    }

                                                    if (index == 0 && shop.onlyGosend) {
                                                        isNew = false
                                                        dataShop = shop
                                                        break
                                                    } else if (index > 0 && !shop.onlyGosend) {
                                                        isNew = false
                                                        dataShop = shop
                                                        break
                                                    }
                                                }
                                            }
                                        } else {
                                            isNew = false
                                            dataShop = shop
                                            break
                                        }
                                    }
                                }

                                if (isNew) {
                                    // A new row gets a new list. arr_product holds this same list,
                                    // so products appended to listProduct later appear in the row.
                                    listProduct = ArrayList()

                                    dataShop.activity = this@CartActivity
                                    dataShop.id = product.store!!.id
                                    if (product.store?.store_type != null && product.store?.store_type!!.id!! == 3) {
                                        dataShop.supplier_id = product.supplier?.id
                                        dataShop.regency_id = product.supplier?.address?.regency?.id
                                        dataShop.regency_name = product.supplier?.address?.regency?.name

                                        val shippingList = product.shipping
                                        if (shippingList != null && shippingList.size > 0) {
                                            var index = 0

                                            for (s in shippingList) {
                                                if (s.shipping!!.id == null || s.shipping!!.id != 4) {
                                                    index++
                                                }
                                            }

                                            // Set only when the entry has shipping options;
                                            // otherwise the row keeps its default.
                                            dataShop.onlyGosend = (index == 0)
                                        }
                                    }
                                    dataShop.name = product.store!!.name
                                    dataShop.slug = product.store!!.slug
                                    dataShop.arr_product = listProduct
                                } else {
                                    // Reuses the matched row's list so the product is appended to
                                    // that row.
                                    listProduct = dataShop.arr_product
                                }

                                // A row becomes checked once any of its entries has status 1 and
                                // stays checked. Example: statuses 0 then 1 give a checked row.
                                if (!dataShop.isChecked) {
                                    dataShop.isChecked = product.cart!!.status_id != null && product.cart!!.status_id == 1
                                }

                                val productClass = Product()
                                productClass.id = product.id
                                productClass.title = product.title
                                productClass.slug = product.slug
                                productClass.price_min = product.price
                                productClass.price_normal = product.normal_price
                                productClass.price_max = product.alt_price
                                productClass.unit = product.unit?.name
                                productClass.storeBadge = product.store!!.store_badge
                                productClass.storeType = product.store!!.store_type
                                productClass.stock = product.stock
                                // Entries with product_type_id 2 are treated as grosir and take
                                // the branch below.
                                productClass.isGrosir = product.product_type_id != null && product.product_type_id == 2
                                productClass.discount = product.discount
                                productClass.isAlive = product.is_alive

                                // Grosir entries are never packets and get multiple "0"; the
                                // negotiated price comes from the cart's nego when present,
                                // otherwise from the list price.
                                if (productClass.isGrosir!!) {
                                    productClass.isPacket = false
                                    productClass.multiple = "0"

                                    if (product.cart!!.nego == null) {
                                        productClass.price_nego = product.price
                                    } else {
                                        productClass.price_nego = product.cart!!.nego!!.price
                                    }
                                } else {
                                    // Packet entries use min_purchase as the multiple, or "1" when
                                    // it is missing. Other entries take min_purchase only if
                                    // present and otherwise keep the default.
                                    productClass.isPacket = product.packet != null && product.packet == 1

                                    if (product.packet != null && product.packet == 1) {
                                        if (product.min_purchase != null) {
                                            productClass.multiple = product.min_purchase!!
                                        } else {
                                            productClass.multiple = "1"
                                        }
                                    } else if (product.min_purchase != null) {
                                        productClass.multiple = product.min_purchase!!
                                    }
                                }

                                productClass.cartId = product.cart!!.id
                                productClass.count = product.cart!!.quantity
                                productClass.note = product.cart!!.note
                                productClass.isChecked = product.cart!!.status_id != null && product.cart!!.status_id == 1

                                // Snapshot entry built from the server values, against which
                                // checkIsHasUpdate later compares.
                                val requestCart = RequestCart()
                                requestCart.id = product.cart!!.id
                                requestCart.status_id = product.cart!!.status_id
                                requestCart.quantity = product.cart!!.quantity
                                requestCart.note = product.cart!!.note

                                listChangeCartBefore.add(requestCart)

                                // The !! on stats, rating and review throws if the server omits
                                // them.
                                productClass.rating = product.stats!!.rating!!.toFloat()
                                productClass.count_rating = product.stats!!.review!!.toLong()
                                if (product.store?.store_address?.regency != null) {
                                    productClass.location = product.store?.store_address?.regency!!.name
                                }

                                if (product.photo != null) {
                                    productClass.photo = product.photo!!.url
                                }

                                productClass.created_at = product.created_at
                                productClass.updated_at = product.updated_at

                                listProduct.add(productClass)

                                // A new row is added after its first product is in its list.
                                if (isNew) {
                                    adapter.add(dataShop)
                                }
                            }

                            fastAdapter.notifyAdapterDataSetChanged()

                            showData()
                        } else {
                            showDataNotFound()
                        }

                        // The total is computed 500 ms later to give rows time to bind their inner
                        // adapters; setTotalPrice also retries on its own. With an empty cart, the
                        // total is "0" and the bar is hidden.
                        val handler = Handler()
                        handler.postDelayed({
                            setTotalPrice()
                        }, 500)
                    } else {
                        // The HTTP call succeeded but the body's status code is not 200; the
                        // body's message is shown and the empty state appears.
                        showCustomSnackbar(this@CartActivity, binding.root, data.message!!, true, 10)
                        showDataNotFound()
                    }
                } else {
                    val error = Util.parseError(response)
                    showCustomSnackbar(this@CartActivity, binding.root, error!!, true, 10)
                    showDataNotFound()
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                showDataNotFound()

                handleLoadFailure(t, listenerSnackBar1, listenerSnackBar2)
            }
        })
    }

    /**
     * Loads the first 10 wishlist products; there is no paging here. Every outcome, including
     * errors and failures, goes on to getRecentView, which starts the grid.
     */
    fun getWishlist() {
        val listenerSnackBar1 = View.OnClickListener {
            dialog!!.dismiss()
            this.getWishlist()
        }

        val listenerSnackBar2 = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackGetProductWishList = service.getWishlist("bearer " + token.data, "", "", "", null, 0, 10)
        callbackGetProductWishList!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {
                        val result = data.data!!.result
                        if (result!!.size > 0) {
                            for (product in result) {
                                val dataProduct = AdapterMarketplaceProduct(this@CartActivity)
                                dataProduct.data = product

                                // A store with a regency address can receive add-to-cart; the same
                                // check feeds hasStoreAddress below.
                                val hasAddress = product.store!!.store_address?.regency != null
                                if (hasAddress) {
                                    dataProduct.location = product.store!!.store_address!!.regency!!.name
                                }

                                dataProduct.isStagged = false
                                dataProduct.isWishlist = true
                                dataProduct.isHorizontal = true

                                // With no store for the user, isMyProduct keeps its default.
                                if (storeUser != null) {
                                    dataProduct.isMyProduct = product.store!!.id == storeUser!!.id
                                }

                                dataProduct.hasStoreAddress = hasAddress

                                adapterWishlist.add(dataProduct)
                            }

                            // offset is the recently viewed offset, which resetData has just set
                            // to 0, so a reload decides the wishlist section's visibility.
                            if (offset == 0) {
                                binding.layoutWishlist.visibility = View.VISIBLE
                            }
                        } else {
                            if (offset == 0) {
                                binding.layoutWishlist.visibility = View.GONE
                            }
                        }
                    }
                }

                getRecentView()
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                getRecentView()
            }
        })
    }

    /**
     * Loads one page of recently viewed products at offset and appends it to the grid. Example
     * with limit 10: a full page moves offset from 0 to 10; a page of 4 then moves it to 14 and
     * sets isMax, which stops further scroll loads.
     */
    fun getRecentView() {
        isLoading = true

        val listenerSnackBar1 = View.OnClickListener {
            dialog!!.dismiss()
            this.getRecentView()
        }

        val listenerSnackBar2 = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackGetProductRecentView = service.getListProductRecentView("bearer " + token.data, "", "", "", null, offset, limit)
        callbackGetProductRecentView!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()!!

                    if (data.statusCode == 200) {
                        val result = data.data!!.result
                        if (result!!.size > 0) {
                            for (product in result) {
                                val dataProduct = AdapterMarketplaceProduct(this@CartActivity)
                                dataProduct.data = product
                                dataProduct.isStagged = true

                                adapterLastSearch.add(dataProduct)
                            }

                            if (offset == 0) {
                                binding.layoutLastSearch.visibility = View.VISIBLE
                            }

                            // Advances by the items received, not by limit, so the next page
                            // starts right after the last item shown.
                            offset += result.size

                            if (result.size < limit) {
                                isMax = true
                            }

                            isLoading = false
                        } else {
                            if (offset == 0) {
                                binding.layoutLastSearch.visibility = View.GONE
                            }
                        }
                    } else {
                        showCustomSnackbar(this@CartActivity, binding.root, data.message!!, true, 10)
                    }
                } else {
                    val error = Util.parseError(response)
                    showCustomSnackbar(this@CartActivity, binding.root, error!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                handleLoadFailure(t, listenerSnackBar1, listenerSnackBar2)
            }
        })
    }

    /**
     * Adds the product on the server; on success it leaves the message for getCartlist and reloads
     * the cart with a loading dialog, which rebuilds every row from the server.
     */
    fun addtoCart(product_id: Long, isGrosir: Boolean) {
        showLoading()

        val listenerSnackBar1 = View.OnClickListener {
            dialog!!.dismiss()
            this.addtoCart(product_id, isGrosir)
        }

        val listenerSnackBar2 = View.OnClickListener {
            dialog!!.dismiss()
        }

        val requestCart = RequestCart()
        requestCart.product_id = product_id.toInt()

        callbackAddProductCart = service.addProductCart("bearer " + token.data, requestCart)
        callbackAddProductCart?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {
                        // Shown by getCartlist once the cart is reloaded
                        message = data.message
                        getCartlist(true)
                    } else {
                        showCustomSnackbar(this@CartActivity, binding.root, data.message!!, true, 10)
                    }
                } else {
                    val error = Util.parseError(response)
                    showCustomSnackbar(this@CartActivity, binding.root, error!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)

                handleLoadFailure(t, listenerSnackBar1, listenerSnackBar2)
            }
        })
    }

    /**
     * Sends listChangeCart, so checkIsHasUpdate must run first to fill it. After a 200 status,
     * type picks the next step: 0 opens checkout, 1 opens the product given by productSlug
     * (required then), 2 reloads the cart; any other value, including the default -1, only saves.
     * The retry listener repeats the call with the same type and slug.
     */
    fun updateCart(type: Int = -1, productSlug: String? = null) {
        showLoading()

        val listenerSnackBar1 = View.OnClickListener {
            dialog!!.dismiss()
            updateCart(type, productSlug)
        }

        val listenerSnackBar2 = View.OnClickListener {
            dialog!!.dismiss()
        }

        // Set before the request starts and cleared in both callbacks, so Back and Buy are blocked
        // only while it is in flight.
        isUpdate = true
        callbackUpdateProductCart = service.updateProductCart("bearer " + token.data, listChangeCart)

        callbackUpdateProductCart?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)

                isUpdate = false

                if (response.isSuccessful) {
                    val data = response.body()!!

                    // After a 200 status, each sent change is copied into the matching entry of
                    // listResultCartProduct by cart id, so checkout receives the saved quantities,
                    // notes and statuses.
                    if (data.statusCode == 200) for (changeCart in listChangeCart) {
                        val lastIndex = listResultCartProduct.size - 1

                        if (lastIndex >= 0) {
                            for (index in 0..lastIndex) {
                                val dataCart = listResultCartProduct[index]
                                if (dataCart.cart!!.id == changeCart.id) {
                                    val cart = dataCart.cart!!

                                    if (!cart.note.equals(changeCart.note)) {
                                        cart.note = changeCart.note
                                    }

                                    if (cart.quantity != changeCart.quantity) {
                                        cart.quantity = changeCart.quantity
                                    }

                                    if (cart.status_id != changeCart.status_id) {
                                        cart.status_id = changeCart.status_id
                                    }

                                    dataCart.cart = cart
                                    listResultCartProduct[index] = dataCart

                                    break
                                }
                            }
                        }
                    }

                    if (data.statusCode == 200) {
                        when (type) {
                            0 -> {
                                changeIntentTransactionResultActivity()
                            }
                            1 -> {
                                changeIntentDetailProductActivity(productSlug!!)
                            }
                            2 -> {
                                getCartlist(true)
                            }
                        }
                    } else {
                        showCustomSnackbar(
                            this@CartActivity,
                            binding.root,
                            data.message!!,
                            true,
                            10
                        )
                    }
                } else {
                    val error = Util.parseError(response)
                    showCustomSnackbar(this@CartActivity, binding.root, error!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)

                isUpdate = false

                handleLoadFailure(t, listenerSnackBar1, listenerSnackBar2)
            }
        })
    }

    /**
     * The server deletes first; the row leaves the shop's inner adapter only after a 200 status.
     * The retry listener reuses the same position.
     */
    fun deleteCart(data: RequestCart, dataShop: AdapterCartShop, position: Int) {
        showLoading()

        val listenerSnackBar1 = View.OnClickListener {
            dialog!!.dismiss()
            this.deleteCart(data, dataShop, position)
        }

        val listenerSnackBar2 = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackDeleteProductCart = service.deleteProductCart("bearer " + token.data, data)
        callbackDeleteProductCart?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val dataResponse = response.body()!!
                    if (dataResponse.statusCode == 200) {

                        // Recorded so checkIsHasUpdate drops this entry from the list passed to
                        // checkout.
                        listDeleteIdCart.add(data.id!!.toLong())

                        showCustomSnackbar(
                            this@CartActivity,
                            binding.root,
                            dataResponse.message!!,
                            false,
                            10
                        )

                        dataShop.adapter!!.remove(position)

                        // A shop row left without products is removed; removeShop prefers the
                        // emptied row when several rows share the store id.
                        if (dataShop.adapter!!.adapterItemCount == 0) {
                            removeShop(dataShop.id!!)
                        }

                        setTotalPrice()
                        // Called for its side effect of pruning deleted entries from
                        // listResultCartProduct; the return value is not used.
                        checkIsHasUpdate()
                    } else {
                        showCustomSnackbar(
                            this@CartActivity,
                            binding.root,
                            dataResponse.message!!,
                            true,
                            10
                        )
                    }
                } else {
                    val error = Util.parseError(response)
                    showCustomSnackbar(this@CartActivity, binding.root, error!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)

                handleLoadFailure(t, listenerSnackBar1, listenerSnackBar2)
            }
        })
    }

    /**
     * Checkout returning isFinish closes this screen too. The detail and wishlist screens can ask
     * for a cart reload with isRefreshCart, and the wishlist is reloaded as well only when
     * isRefreshWishlist is also set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PAYMENT_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val isFinish = data!!.getBooleanExtra("isFinish", false)
                if (isFinish) {
                    finish()
                }
            }
        }

        if (requestCode == CHANGE_INTENT) {
            if (resultCode == Activity.RESULT_OK) {
                val isRefreshCart = data!!.getBooleanExtra("isRefreshCart", false)
                if (isRefreshCart) {
                    val isRefreshWishlist = data.getBooleanExtra("isRefreshWishlist", false)
                    resetData(isRefreshWishlist)
                }
            }
        }
    }
}
