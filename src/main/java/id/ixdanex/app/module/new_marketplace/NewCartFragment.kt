/*
 * Shows the user's cart grouped into store rows, with a horizontal wishlist strip and a two-column
 * recommendation grid below it. onCreateView runs initConfig, which builds the three FastAdapter
 * pairs and then initUI and setListener. onResume loads the cart through getCartlist, which
 * rebuilds the store rows and records each cart line's server state in listChangeCartBefore. The
 * first showData or showDataNotFound then loads the wishlist, and falls back to paged
 * recommendations when the wishlist is empty. Local edits are found by comparing against that
 * record in checkIsHasUpdate, and updateCart sends them before the user leaves for product detail
 * or checkout. Checkout receives listResultCartProduct after ids in listDeleteIdCart have been
 * pruned from it.
 */
package id.ixdanex.app.module.new_marketplace

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterCartShop
import id.ixdanex.app.adapter.AdapterMarketplaceProduct
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.FragmentNewCartBinding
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
import id.ixdanex.app.module.marketplace.transaction.TransactionResultActivity
import id.ixdanex.app.module.profile.product.WishlistActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

import io.realm.Realm

import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.Timer

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements InitializerUi as a chain: initConfig creates services and adapters and calls initUI,
 * which wires the RecyclerViews and calls setListener, so calling initConfig alone is enough to
 * rebuild the whole screen.
 */
class NewCartFragment : Fragment(), InitializerUi {

    /**
     * Cleared in onDestroyView. The binding getter throws once it is null, which is why many
     * network callbacks wrap view access in try/catch and onResume checks _binding first.
     */
    private var _binding: FragmentNewCartBinding? = null
    val binding get() = _binding!!

    lateinit var realm: Realm
    lateinit var mainActivity: NewMarketplaceActivity
    lateinit var service: APIHelper
    /**
     * Null means no logged-in user; resetData and onResume then call notLogin instead of loading
     * the cart.
     */
    var token: Token? = null
    /**
     * Compared against each wishlist product's store id to set isMyProduct.
     */
    var storeUser: Store? = null

    /**
     * Only the first total display is delayed by 100 ms in setTotalPrice; later displays are
     * immediate.
     */
    private var isFirstRun = true

    private lateinit var adapter: ItemAdapter<AdapterCartShop>
    private lateinit var fastAdapter: FastAdapter<AdapterCartShop>
    private lateinit var adapterWishlist: ItemAdapter<AdapterMarketplaceProduct>
    private lateinit var fastAdapterWishlist: FastAdapter<AdapterMarketplaceProduct>
    private lateinit var adapterRecommendation: ItemAdapter<AdapterMarketplaceProduct>
    private lateinit var fastAdapterRecommendation: FastAdapter<AdapterMarketplaceProduct>

    /**
     * Reset to 0 at the start of each setTotalPrice, and set to 5 once its retries for a missing
     * child adapter run out.
     */
    var counterNull = 0
    /**
     * Recommendation paging cursor, advanced by the number of results each page returns. A value
     * of 0 also tells the wishlist and recommendation handlers that they may hide or show their
     * whole section.
     */
    var offset = 0
    var limit = 10
    var message: String? = null
    /**
     * True until the first showData or showDataNotFound, so the wishlist is fetched only once.
     * While it stays true, onResume also re-runs initConfig.
     */
    var isFirst = true
    /**
     * isLoading and isMax gate the scroll listener so that a second recommendation page is not
     * requested while one is in flight or after a short page.
     */
    var isLoading = false
    var isMax = false
    /**
     * While true, the buy button only shows a wait snackbar; updateCart's response sets it back to
     * false.
     */
    var isUpdate = false

    /**
     * Request code passed to startActivityForResult when opening the transaction screen.
     */
    var PAYMENT_CODE = 111

    /**
     * Current local state of every cart line, rebuilt by checkChangeCart and checkIsHasUpdate;
     * updateCart sends exactly this list, so one of those must run first.
     */
    private var listChangeCart = ArrayList<RequestCart>()
    /**
     * Server state of each cart line as loaded by the last getCartlist, the baseline for change
     * detection.
     */
    private var listChangeCartBefore = ArrayList<RequestCart>()
    /**
     * Raw server products from the last cart load. updateCart patches them after a successful
     * save, deleted ids are pruned from them, and they are handed to the transaction screen.
     */
    private var listResultCartProduct = ArrayList<ResponseProduct>()
    /**
     * Cart ids deleted on the server since the last load; cleared by getCartlist.
     */
    var listDeleteIdCart = ArrayList<Long>()

    private var timer: Timer = Timer()
    private val DELAY = 1000L

    /**
     * Kept so onDestroyView can cancel every in-flight request before the binding is dropped.
     */
    var callbackGetProductCartList: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetDetailStore: Call<ResponseGetStoreSchema>? = null
    var callbackAddProductCart: Call<GeneralSchema>? = null
    var callbackDeleteProductCart: Call<GeneralSchema>? = null
    var callbackUpdateProductCart: Call<GeneralSchema>? = null
    var callbackGetProductWishList: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetRecommendationProducts: Call<ResponseGetListProductQuerySchema>? = null

    /**
     * Re-reads the token from the application instance before reloading, so a login or logout
     * since the last load is picked up; used by swipe refresh and by a successful add-to-cart.
     */
    fun resetData() {
        token = IxdanexApplication.getInstance(mainActivity).token
        if (token != null) {
            getCartlist()
        } else {
            mainActivity.notLogin()
        }
    }

    /**
     * Closes any Realm still open before reopening, so a repeated call from onResume replaces the
     * instance instead of opening another. The adapters are recreated, which drops all previously
     * shown rows.
     */
    override fun initConfig() {
        if (::realm.isInitialized && !realm.isClosed) realm.close()
        realm = Realm.getDefaultInstance()
        // The !! makes initialisation throw if Util returns no API helper.
        service = Util.getAPIHelper(mainActivity)!!
        token = IxdanexApplication.getInstance(mainActivity).token
        storeUser = IxdanexApplication.getInstance(mainActivity).storeUser

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        adapterWishlist = ItemAdapter()
        fastAdapterWishlist = FastAdapter.with(adapterWishlist)

        adapterRecommendation = ItemAdapter()
        fastAdapterRecommendation = FastAdapter.with(adapterRecommendation)

        initUI()
    }

    override fun initUI() {
        // All three lists sit inside one NestedScrollView, so their own nested scrolling is
        // disabled and the outer view does the scrolling.
        binding.revListCart.layoutManager = LinearLayoutManager(mainActivity)
        binding.revListCart.adapter = fastAdapter
        binding.revListCart.isNestedScrollingEnabled = false

        binding.revListWishlist.layoutManager =
            LinearLayoutManager(mainActivity, RecyclerView.HORIZONTAL, false)
        binding.revListWishlist.adapter = fastAdapterWishlist
        binding.revListWishlist.isNestedScrollingEnabled = false

        // Two vertical columns of staggered cards for recommendations.
        binding.revListRecommendation.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.revListRecommendation.adapter = fastAdapterRecommendation
        binding.revListRecommendation.isNestedScrollingEnabled = false

        setListener()
    }

    /**
     * Hides the spinner right away instead of waiting for the reload's response. RefreshWorker
     * then posts setCount to the UI thread, which recomputes the badge from whatever rows are
     * present at that moment.
     */
    fun setupSwipeRefresh() {
        try {
            binding.swipeRefresh
                .setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                    override fun onRefresh() {
                        resetData()
                        binding.swipeRefresh.isRefreshing = false
                        RefreshWorker(this@NewCartFragment).start()
                    }
                })
        } catch (e: Exception) {
        }
    }

    override fun setListener() {
        setupSwipeRefresh()

        // Distance to the bottom is content height minus viewport height minus scrollY. For
        // example, 3000 − 1800 − 1050 = 150, which is under 200, so a page is requested. The
        // request is made only when the wishlist is empty and recommendations already hold items,
        // so scrolling only continues a list that getWishlist's fallback started.
        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            val viewB = v.getChildAt(0).measuredHeight
            if (!isLoading && !isMax) {
                if (viewB - v.measuredHeight - scrollY < 200) {
                    if (adapterWishlist.adapterItemCount == 0 && adapterRecommendation.adapterItemCount > 0) {
                        getRecommendationProducts()
                    }
                }
            }
        }

        fastAdapter.addEventHook(CartEventHook())
        fastAdapter.addEventHook(CartItemEventHook())
        fastAdapter.addEventHook(NewCartRadioHook())
        fastAdapter.addEventHook(NewCartNameHook())

        // With unsaved cart edits, updateCart(1, slug) saves them and then opens the product
        // detail; otherwise the detail opens directly. Returning false leaves the click
        // unconsumed.
        fastAdapterWishlist.onClickListener = { _, _, item, _ ->
            if (checkIsHasUpdate()) {
                val slug = item.slug !!
                updateCart(1, slug)
            } else {
                val slug = item.slug !!
                changeIntentDetailProductActivity(slug)
            }

            false
        }
        // Binds only to buttonAddCart in view holders whose binding is
        // ItemAdapterMarketplaceProductBinding; for any other holder onBind returns null and the
        // hook is not attached.
        fastAdapterWishlist.addEventHook(object : ClickEventHook<AdapterMarketplaceProduct>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is BindingViewHolder<*>) {
                    val binding = (viewHolder as BindingViewHolder<*>).binding
                    if (binding is ItemAdapterMarketplaceProductBinding) {
                        return binding.buttonAddCart
                    }
                }
                return null
            }

            override fun onClick(
                v: View,
                position: Int,
                clickAdapter: FastAdapter<AdapterMarketplaceProduct>,
                item: AdapterMarketplaceProduct,
            ) {
                // hasStoreAddress is true only when getWishlist found a regency for the product's
                // store; without it the user gets a warning and nothing is added.
                if (item.hasStoreAddress) {
                    // Try to increment count if product existed
                    var isInCart = false
                    // Matches the wishlist product id against idProduct in each store row's child
                    // items. The break leaves only the inner loop, so every store row holding the
                    // product gets its own increment.
                    for (data in adapter.adapterItems) {
                        for (product in data.adapter !!.adapterItems) {
                            if (product.idProduct == item.id) {
                                product.setCounter(product.count + 1)
                                isInCart = true
                                break
                            }
                        }
                    }

                    // If it does'nt, add to cart
                    if (isInCart) {
                        clickAdapter.notifyAdapterDataSetChanged()
                        // setCount refreshes the cart badge and rebuilds listChangeCart, so the
                        // raised count becomes a pending change that the next updateCart sends.
                        setCount()
                    } else {
                        val product_id = item.id !!
                        // Product not yet in any row: the server add runs, and on success
                        // AddToCartCallback reloads the whole cart.
                        addtoCart(product_id, item.isGrosir)
                    }
                } else {
                    mainActivity.showAlert(
                        getString(R.string.text_warning),
                        getString(R.string.text_store_has_not_shipping)
                    ) {
                        mainActivity.checkDialogDismissable(mainActivity.dialog)
                    }
                }
            }
        })
        // Same save-then-open rule as a wishlist item click.
        fastAdapterRecommendation.onClickListener = { _, _, item, _ ->
            if (checkIsHasUpdate()) {
                val slug = item.slug !!
                updateCart(1, slug)
            } else {
                val slug = item.slug !!
                changeIntentDetailProductActivity(slug)
            }
            false
        }

        binding.btnBuy.setOnClickListener {
            // Get All Product Checked then Sent to Transaction Result
            if (!isUpdate) {
                val listSlugStore = ArrayList<String>()
                // Counts checked shop rows only.
                val totalCheckStore = adapter.adapterItems.count { it.isChecked }
                var isVisible = false
                var storeVisible = ""
                // For a checked row that is not blocked by the onlyGosend rule, its checked
                // products are counted by isAlive: 0, 1 or 2. The row passes only if every checked
                // product falls into one class. For example, 3 checked products with isAlive 0, 0
                // and 2 give totalAlive 2 and totalBuilding 1; neither equals 3, so checkout is
                // blocked with the first message. A row with no checked products passes because
                // all counts are 0.
                for (data in adapter.adapterItems) {
                    if (data.isChecked) {
                        // A checked onlyGosend row blocks checkout whenever the cart holds more
                        // than one checked row. The alert lists that row's product titles joined with ",
                        // ", and scanning stops.
                        if (data.onlyGosend && totalCheckStore > 1) {
                            var listProduct = ""
                            data.arr_product.forEach { product ->
                                if (!listProduct.equals("")) {
                                    listProduct += ", "
                                }
                                listProduct += product.title !!
                            }
                            isVisible = true
                            storeVisible =
                                "Silakan melakukan transaksi terpisah dari keranjang ini pada produk " + listProduct
                            break
                        } else {
                            // After one row has blocked, later rows skip the class check, but a
                            // later onlyGosend row can still replace the message and stop the
                            // scan.
                            if (!isVisible) {
                                val nameStore = data.name
                                var totalGroupVendor = 0
                                var totalAlive = 0
                                var totalDead = 0
                                var totalBuilding = 0
                                data.adapter !!.adapterItems.forEach { product ->
                                    if (product.isChecked) {
                                        totalGroupVendor += 1
                                        if (product.isAlive == 0) {
                                            totalAlive += 1
                                        } else if (product.isAlive == 1) {
                                            totalDead += 1
                                        } else if (product.isAlive == 2) {
                                            totalBuilding += 1
                                        }
                                    }
                                }

                                if (totalGroupVendor == totalAlive || totalGroupVendor == totalDead || totalGroupVendor == totalBuilding) {
                                    isVisible = false
                                    listSlugStore.add(data.slug !!)
                                } else {
                                    isVisible = true
                                    // If checked products have isAlive values outside 0 to 2, they
                                    // count only toward totalGroupVendor. The row then fails with
                                    // all class counts at 0, which selects the last message.
                                    storeVisible =
                                        if (totalAlive > 0) "Tidak dapat melanjutkan pembelian. Terdapat produk makhluk hidup dan benda pada keranjang di kios $nameStore" else if (totalDead > 0 || totalBuilding > 0) "Tidak dapat melanjutkan pembelian. Terdapat produk makhluk hidup darat dan air pada keranjang di kios $nameStore" else "Silakan tambahkan produk kios $nameStore ke keranjang ini"
                                }
                            }
                        }
                    }
                }

                // A blocked cart shows the alert and goes no further. Otherwise pending edits are
                // saved first with updateCart(0), whose success opens the transaction screen; with
                // no edits the transaction screen opens at once.
                if (isVisible) {
                    mainActivity.showAlert(getString(R.string.text_warning), storeVisible) {
                        mainActivity.checkDialogDismissable(mainActivity.dialog)
                    }
                } else {
                    if (checkIsHasUpdate()) {
                        updateCart(0)
                    } else {
                        changeIntentTransactionResultActivity()
                    }
                }
            } else {
                mainActivity.showCustomSnackbar(
                    mainActivity,
                    binding.root,
                    getString(R.string.text_please_wait),
                    true,
                    10
                )
            }
        }
        binding.showWishlistAll.setOnClickListener {
            startActivity(Intent(mainActivity, WishlistActivity::class.java))
        }
        binding.btnShoopingNow.setOnClickListener {
            // Asks the host activity to switch to its page at index 0.
            mainActivity.changePageFragment(0)
        }
    }

    /**
     * Called after a cart load that returned items; the first such call, or the first
     * showDataNotFound, triggers the single wishlist fetch.
     */
    fun showData() {
        try {
            binding.revListCart.visibility = View.VISIBLE
            binding.layoutError.visibility = View.GONE
            if (isFirst) {
                isFirst = false
                getWishlist()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Also resets recommendation paging (offset 0, isMax false), so the section can reload from
     * its first page.
     */
    fun showDataNotFound() {
        try {
            binding.revListCart.visibility = View.GONE
            binding.layoutError.visibility = View.VISIBLE
            offset = 0
            isMax = false
            if (isFirst) {
                isFirst = false
                getWishlist()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Adds up checked products in checked store rows using BigDecimal strings. For example, a
     * packet product priced "15000" with multiple "3" and count 2 contributes 15000 × 3 × 2 =
     * 90000, and totalProduct grows by 2. If a checked row has no child adapter yet, the whole
     * pass stops and the method retries itself every 100 ms. The counter parameter caps this at 5
     * retries.
     */
    fun setTotalPrice(counter: Int = 0) {
        var isAllNotNull = true
        counterNull = 0
        var totalPrice = "0"
        var totalProduct = "0"
        adapter.adapterItems.forEach { data ->
            if (data.isChecked) {
                if (data.adapter != null) {
                    data.adapter !!.adapterItems.forEach { product ->
                        if (product.isChecked) {
                            var rawPrice = product.price
                            if (product.isPacket) {
                                // For a packet, the unit price is multiplied by multiple before
                                // the quantity is applied.
                                rawPrice = (product.price!!.toBigDecimal()
                                    .multiply(product.multiple.toBigDecimal())).toString()
                            }
                            var price = (rawPrice!!.toBigDecimal()
                                .multiply(product.count.toString().toBigDecimal())).toString()
                            price = totalPrice.toBigDecimal().add(price.toBigDecimal()).toString()
                            totalPrice = price
                            totalProduct = (totalProduct.toInt() + product.count).toString()
                        }
                    }
                } else {
                    isAllNotNull = false
                    if (counter != 5) {
                        val handler = Handler()
                        handler.postDelayed({
                            Log.d("OkCheck", "setTotalPrice data.adapter == null")
                            setTotalPrice(counter + 1)
                        }, 100)
                    } else {
                        counterNull = 5
                        Log.d("OkCheck", "setTotalPrice data.adapter == null counter == 5")
                    }
                    // This non-local return ends setTotalPrice itself, not just the lambda, so
                    // nothing is displayed on this pass; the posted retry recomputes everything
                    // from zero.
                    return
                }
            }
        }

        if (isAllNotNull) {
            setCount()
            if (isFirstRun) {
                val handler = Handler()
                handler.postDelayed({
                    isFirstRun = false
                    setVisibilityTotal(totalPrice, totalProduct)
                }, 100)
            } else {
                setVisibilityTotal(totalPrice, totalProduct)
            }
        }
    }

    /**
     * Compares total against the exact string "0". When it matches, the total bar is hidden and
     * the list's bottom margin is removed. Otherwise the list gets a 70 dp bottom margin to leave
     * room for the bar, and the button label shows the count, for example "Beli (3)".
     */
    fun setVisibilityTotal(total: String, count: String) {
        try {
            val param =
                binding.swipeRefresh.layoutParams as ViewGroup.MarginLayoutParams
            if (total.equals("0")) {
                param.bottomMargin = Util.convertDpToPx(0, mainActivity)
                binding.layoutTotalPrice.visibility = View.GONE
                binding.totalPrice.text = getString(R.string.text_idr) + "0"
                binding.textBtnBuy.text = "Beli"
            } else {
                param.bottomMargin = Util.convertDpToPx(70, mainActivity)
                binding.layoutTotalPrice.visibility = View.VISIBLE
                binding.totalPrice.text =
                    getString(R.string.text_idr) + Util.amountAdapterBig(total)
                binding.textBtnBuy.text = "Beli ($count)"
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Nothing is removed locally here; the item leaves the row only after deleteCart's server call
     * succeeds.
     */
    fun removeProduct(
        shop: AdapterCartShop,
        position: Int,
    ) {
        // Sent to API
        val item = shop.adapter !!.getAdapterItem(position)
        val cart = RequestCart()
        cart.id = item.id
        deleteCart(cart, shop, position)
    }

    /**
     * One store id can own several rows, because supplier rows are split by regency and by
     * onlyGosend. The row with that id whose child list is empty is preferred; if none is empty,
     * the first row with that id is removed. For example, with rows [A with 2 items, A with 0
     * items], emptyIndex is 1, so index 0 is skipped and index 1 is removed.
     */
    fun removeShop(id: Long) {
        // Just remove from list
        var index = 0
        val emptyIndex = adapter.adapterItems.indexOfFirst { it.id == id && it.adapter?.adapterItemCount == 0 }
        for (data in adapter.adapterItems) {
            if (data.id != null) {
                if (id == data.id && (emptyIndex == -1 || index == emptyIndex)) {
                    adapter.remove(index)
                    fastAdapter.notifyAdapterDataSetChanged()
                    break
                }
            }
            index += 1
        }

        // Once the last row is gone, the empty-cart layout replaces the list.
        if (adapter.adapterItemCount == 0) {
            binding.revListCart.visibility = View.GONE
            binding.layoutError.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds listChangeCart like checkIsHasUpdate, but every row must already have a child
     * adapter, because shop.adapter is dereferenced with !!. With isReq true it also compares,
     * prunes and then either saves or goes straight to checkout.
     */
    fun checkChangeCart(isReq: Boolean = false) {
        // Collect the current cart state to compare with the loaded one
        listChangeCart = ArrayList()
        adapter.adapterItems.forEach { shop ->
            shop.adapter !!.adapterItems.forEach { product ->
                val cart = RequestCart()
                cart.id = product.id
                cart.status_id = if (product.isChecked) 1 else 0
                cart.quantity = product.count
                cart.note = product.note
                listChangeCart.add(cart)
            }
        }

        if (isReq) {
            var isChange = false
            // Each current line is matched by id to its loaded state; a difference in note,
            // quantity or status_id marks a change. Lines with no loaded counterpart are ignored.
            listChangeCart.forEach { cart ->
                listChangeCartBefore.forEach { cartBefore ->
                    if (cartBefore.id == cart.id) {
                        if (!cartBefore.note.equals(cart.note)) isChange = true
                        if (cartBefore.quantity != cart.quantity) isChange = true
                        if (cartBefore.status_id != cart.status_id) isChange = true
                        // return@forEach ends only the current inner lambda call, so the scan over
                        // listChangeCartBefore carries on to its end.
                        return@forEach
                    }
                }
            }
            var listNewResultCartProduct = ArrayList<ResponseProduct>()
            listNewResultCartProduct.addAll(listResultCartProduct)

            // Products whose cart id was deleted are removed from a copy, and the copy replaces
            // listResultCartProduct so that checkout does not receive them.
            if (listDeleteIdCart.size > 0) {
                listResultCartProduct.forEach { product ->
                    listDeleteIdCart.forEach { idDelete ->
                        if (idDelete == product.cart !!.id !!.toLong()) {
                            listNewResultCartProduct.remove(product)
                            return@forEach
                        }
                    }
                }
                listResultCartProduct = listNewResultCartProduct
            }

            if (isChange) {
                updateCart(0)
            } else {
                changeIntentTransactionResultActivity()
            }
        }
    }

    /**
     * Returns true when any cart line's note, quantity or status_id differs from the last loaded
     * state; for example, a quantity of 3 against a loaded 2 gives true. It also rebuilds
     * listChangeCart and prunes deleted ids, so it must run before updateCart. A row with no child
     * adapter stops collection for this call and schedules up to 5 retries 100 ms apart, whose
     * return values are discarded.
     */
    fun checkIsHasUpdate(counter: Int = 0): Boolean {
        listChangeCart = ArrayList()

        for (shop in adapter.adapterItems) {
            if (shop.adapter != null) {
                shop.adapter !!.adapterItems.forEach { product ->
                    val cart = RequestCart()
                    cart.id = product.id
                    cart.status_id = if (product.isChecked) 1 else 0
                    cart.quantity = product.count
                    cart.note = product.note
                    listChangeCart.add(cart)
                }
            } else {
                if (counter != 5) {
                    val handler = Handler()
                    handler.postDelayed({
                        checkIsHasUpdate(counter + 1)
                    }, 100)
                }
                break
            }
        }

        var isChange = false
        listChangeCart.forEach { cart ->
            listChangeCartBefore.forEach { cartBefore ->
                if (cartBefore.id == cart.id) {
                    if (!cartBefore.note.equals(cart.note)) isChange = true
                    if (cartBefore.quantity != cart.quantity) isChange = true
                    if (cartBefore.status_id != cart.status_id) isChange = true
                    return@forEach
                }
            }
        }
        var listNewResultCartProduct = ArrayList<ResponseProduct>()
        listNewResultCartProduct.addAll(listResultCartProduct)

        if (listDeleteIdCart.size > 0) {
            listResultCartProduct.forEach { product ->
                listDeleteIdCart.forEach { idDelete ->
                    if (idDelete == product.cart !!.id !!.toLong()) {
                        listNewResultCartProduct.remove(product)
                        return@forEach
                    }
                }
            }
            listResultCartProduct = listNewResultCartProduct
        }

        return isChange
    }

    /**
     * Loads the whole cart in one request (offset 0, limit 10000). The retry listener dismisses
     * the dialog and issues the same request again.
     */
    fun getCartlist() {
        val retryListener = View.OnClickListener {
            mainActivity.dialog !!.dismiss()
            getCartlist()
        }

        val cancelListener = View.OnClickListener {
            mainActivity.dialog !!.dismiss()
        }

        callbackGetProductCartList =
            service.getCartList("bearer " + token !!.data, 0, 10000)
        callbackGetProductCartList !!.enqueue(object :
            Callback<ResponseGetListProductQuerySchema> {
            override fun onFailure(
                call: Call<ResponseGetListProductQuerySchema>,
                t: Throwable,
            ) {
                // A pending message means a loading dialog may be open, so it is dismissed before
                // the failure is handled.
                if (message != null) mainActivity.checkDialogDismissable(mainActivity.dialog)

                try {
                    showDataNotFound()
                } catch (e: Exception) {
                }

                mainActivity.handleLoadFailure(t, retryListener, cancelListener)
            }

            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>,
            ) {
                // A pending message is shown once as a snackbar and then cleared, so it does not
                // reappear on the next load.
                if (message != null) {
                    mainActivity.checkDialogDismissable(mainActivity.dialog)
                    try {
                        mainActivity.showCustomSnackbar(
                            mainActivity,
                            binding.root,
                            message !!,
                            false,
                            10
                        )
                    } catch (e: Exception) {
                    }
                    message = null
                }

                if (response.isSuccessful) {
                    val gson = response.body() !!
                    // Rows are cleared on any successful HTTP response, before the body's status
                    // is checked, so a non-200 body also leaves the list empty.
                    if (adapter.adapterItemCount > 0) adapter.clear()

                    if (gson.statusCode == HttpURLConnection.HTTP_OK) { // Code 200
                        if (gson.data !!.result !!.size > 0) {
                            // A fresh load resets the change baseline and the deleted-id list
                            // together, because both describe this exact server snapshot.
                            listResultCartProduct = gson.data !!.result !!
                            listChangeCartBefore = ArrayList()
                            listDeleteIdCart = ArrayList()

                            gson.data !!.result !!.forEach { product ->
                                var isExist = true
                                // A candidate row is built for every product and discarded when
                                // the loop below finds an existing row to reuse.
                                var data = AdapterCartShop(mainActivity)
                                // An existing row is reused for a non-supplier store whenever the
                                // store id matches. For a supplier store (store type id 3) it is
                                // reused only when the supplier regency equals the row's
                                // regency_id and either the product has at least one shipping
                                // entry whose shipping id is not 4 and the row is not onlyGosend,
                                // or all its shipping entries have id 4 and the row is onlyGosend.
                                // Every other supplier case leaves isExist true, so the product
                                // takes the new-row path below.
                                for (cartShop in adapter.adapterItems) {
                                    val id = product.store !!.id
                                    if (cartShop.id != null && id == cartShop.id) {
                                        val isSupplier : Boolean = if (product.store?.store_type != null) {
                                            product.store?.store_type?.id !!.toInt() == 3
                                        } else {
                                            false
                                        }

                                        when (isSupplier) {
                                            true -> {
                                                val regencyId =
                                                    product.supplier?.address?.regency?.id
                                                if (regencyId.equals(cartShop.regency_id)) {
                                                    var countOrdinary = 0
                                                    if (product.shipping != null) {
                                                        if (product.shipping !!.size > 0) {
                                                            product.shipping !!.forEach { shipping ->
                                                                if (shipping.shipping !!.id != 4) {
                                                                    countOrdinary += 1
                                                                }
                                                            }
                                                            if (countOrdinary == 0 && cartShop.onlyGosend) {
                                                                isExist = false
                                                                data = cartShop
                                                                break
                                                            } else if (countOrdinary > 0 && !cartShop.onlyGosend) {
                                                                isExist = false
                                                                data = cartShop
                                                                break
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            else -> {
                                                isExist = false
                                                data = cartShop
                                                break
                                            }
                                        }
                                    }
                                }
                                // New rows get a fresh product list; a reused row appends to the
                                // list it already holds.
                                var arr_product = ArrayList<Product>()
                                if (isExist) {
                                    data.fragment = this@NewCartFragment
                                    data.id = product.store !!.id

                                    val isSupplier : Boolean = if (product.store?.store_type != null) {
                                        product.store?.store_type?.id !!.toInt() == 3
                                    } else {
                                        false
                                    }

                                    when (isSupplier) {
                                        true -> {
                                            data.supplier_id = product.supplier?.id
                                            data.regency_id = product.supplier?.address?.regency?.id
                                            data.regency_name = product.supplier?.address?.regency?.name
                                            if (product.shipping != null) {
                                                if (product.shipping !!.size > 0) {
                                                    var countOrdinary = 0
                                                    if (product.shipping !!.size > 0) {
                                                        product.shipping !!.forEach { shipping ->
                                                            if (shipping.shipping !!.id != 4) {
                                                                countOrdinary += 1
                                                            }
                                                        }
                                                    }
                                                    // A supplier row is onlyGosend when none of the
                                                    // product's shipping entries has an id other than 4.
                                                    // For example, ids [4, 4] give true and [4, 2] give
                                                    // false. With null or empty shipping, the flag is
                                                    // left as set by AdapterCartShop.
                                                    data.onlyGosend = countOrdinary == 0
                                                }
                                            }
                                        }
                                        else -> {}
                                    }

                                    data.name = product.store !!.name
                                    data.slug = product.store !!.slug
                                    data.arr_product = arr_product
                                } else {
                                    arr_product = data.arr_product
                                }
                                // A row becomes checked once any of its products has status_id 1
                                // and is never unchecked here. For example, products with status 0
                                // and then 1 leave the row checked.
                                if (!data.isChecked) {
                                    val status = (product.cart !!.status_id != null && product.cart !!.status_id == 1)
                                    data.isChecked = status
                                }

                                val subProduct = Product()
                                subProduct.id = product.id
                                subProduct.title = product.title
                                subProduct.slug = product.slug
                                subProduct.price_min = product.price
                                subProduct.price_normal = product.normal_price
                                subProduct.price_max = product.alt_price
                                subProduct.unit = product.unit?.name

                                subProduct.storeBadge = product.store !!.store_badge
                                subProduct.storeType = product.store !!.store_type
                                subProduct.stock = product.stock
                                // Products with product_type_id 2 are treated as wholesale: never
                                // packets, multiple "0", and price_nego taken from the cart's nego
                                // price when present, otherwise from the list price.
                                subProduct.isGrosir =
                                    (product.product_type_id != null && product.product_type_id == 2)
                                subProduct.discount = product.discount
                                subProduct.isAlive = product.is_alive

                                if (subProduct.isGrosir !!) {
                                    subProduct.isPacket = false
                                    subProduct.multiple = "0"
                                    // Set Price Nego if has
                                    if (product.cart !!.nego == null) {
                                        subProduct.price_nego = product.price
                                    } else {
                                        subProduct.price_nego = product.cart !!.nego !!.price
                                    }
                                } else {
                                    // A non-wholesale product is a packet only when packet is 1. A
                                    // packet with no min_purchase gets multiple "1", so
                                    // setTotalPrice's multiplication stays valid; a non-packet
                                    // without min_purchase keeps Product's own default.
                                    subProduct.isPacket =
                                        (product.packet != null && product.packet == 1)
                                    if (product.packet == null || product.packet != 1) {
                                        if (product.min_purchase != null) {
                                            subProduct.multiple = product.min_purchase !!
                                        }
                                    } else {
                                        if (product.min_purchase != null) {
                                            subProduct.multiple = product.min_purchase !!
                                        } else {
                                            subProduct.multiple = "1"
                                        }
                                    }
                                }
                                subProduct.cartId = product.cart !!.id
                                subProduct.count = product.cart !!.quantity
                                subProduct.note = product.cart !!.note
                                subProduct.isChecked =
                                    (product.cart !!.status_id != null && product.cart !!.status_id == 1)

                                // Save before change
                                val changeCartBefore = RequestCart()
                                changeCartBefore.id = product.cart !!.id
                                changeCartBefore.status_id = product.cart !!.status_id
                                changeCartBefore.quantity = product.cart !!.quantity
                                changeCartBefore.note = product.cart !!.note
                                listChangeCartBefore.add(changeCartBefore)

                                // stats, rating and review are dereferenced with !!, so a product
                                // without them throws inside this callback.
                                subProduct.rating = product.stats !!.rating !!.toFloat()
                                subProduct.count_rating = product.stats !!.review !!.toLong()

                                if (product.store !!.store_address != null) {
                                    if (product.store !!.store_address !!.regency != null) {
                                        subProduct.location =
                                            product.store !!.store_address !!.regency !!.name
                                    }
                                }
                                if (product.photo != null) {
                                    subProduct.photo = product.photo !!.url
                                }
                                subProduct.created_at = product.created_at
                                subProduct.updated_at = product.updated_at
                                arr_product.add(subProduct)

                                // The row is added only after its first product is appended;
                                // arr_product is the same list object as data.arr_product, so the
                                // append is already visible on the row.
                                if (isExist) {
                                    adapter.add(data)
                                }
                            }

                            fastAdapter.notifyAdapterDataSetChanged()
                            showData()
                        } else {
                            showDataNotFound()
                        }

                        // Totals are computed 500 ms later, whether or not the cart had items, so
                        // the bar also resets for an empty cart.
                        val handler = Handler()
                        handler.postDelayed({
                            setTotalPrice()
                        }, 500)
                    } else {
                        // A 200 HTTP response whose body carries another status shows the body's
                        // message and the empty layout.
                        try {
                            mainActivity.showCustomSnackbar(
                                mainActivity,
                                binding.root,
                                gson.message !!,
                                true,
                                10
                            )
                            showDataNotFound()
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    try {
                        // parseError's result is dereferenced with !!; if it is null, the catch
                        // below silently skips both the snackbar and the empty layout.
                        val retry = Util.parseError(response) !!
                        mainActivity.showCustomSnackbar(
                            mainActivity,
                            binding.root,
                            retry,
                            true,
                            10
                        )
                        showDataNotFound()
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Requests the first 10 wishlist products with empty filters. Every path that leaves the
     * wishlist empty (network failure, error status, or no results) hides the section and starts
     * recommendations, but only while offset is still 0.
     */
    fun getWishlist() {
        callbackGetProductWishList =
            service.getWishlist("bearer " + token !!.data, "", "", "", null, 0, 10)
        callbackGetProductWishList !!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onFailure(
                call: Call<ResponseGetListProductQuerySchema>,
                t: Throwable,
            ) {
                if (offset == 0) {
                    try {
                        binding.layoutWishlist.visibility = View.GONE
                        if (adapterWishlist.adapterItemCount == 0) getRecommendationProducts()
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>,
            ) {
                if (response.isSuccessful) {
                    val gson = response.body() !!
                    if (gson.statusCode == HttpURLConnection.HTTP_OK) { // Code 200
                        if (gson.data !!.result !!.size > 0) {
                            gson.data !!.result !!.forEach { product ->
                                val data = AdapterMarketplaceProduct(mainActivity)
                                data.data = product

                                // Only a store with a regency makes hasStoreAddress true, which
                                // the add-to-cart button requires.
                                var location = false
                                if (product.store !!.store_address != null) {
                                    if (product.store !!.store_address !!.regency != null) {
                                        location = true
                                        data.location =
                                            product.store !!.store_address !!.regency !!.name
                                    }
                                }

                                data.isStagged = false
                                data.isWishlist = true
                                data.isHorizontal = true
                                // isMyProduct stays at its default when no user store is known.
                                if (storeUser != null) {
                                    val storeId = product.store !!.id
                                    data.isMyProduct = (storeId != null && storeId == storeUser !!.id)
                                }
                                data.hasStoreAddress = location
                                adapterWishlist.add(data)
                            }

                            if (offset == 0) {
                                try {
                                    binding.layoutWishlist.visibility = View.VISIBLE
                                } catch (e: Exception) {
                                }
                            }
                        } else {
                            if (offset == 0) {
                                try {
                                    binding.layoutWishlist.visibility = View.GONE
                                    if (adapterWishlist.adapterItemCount == 0) getRecommendationProducts()
                                } catch (e: Exception) {
                                }
                            }
                        }
                    } else {
                        if (offset == 0) {
                            try {
                                binding.layoutWishlist.visibility = View.GONE
                                if (adapterWishlist.adapterItemCount == 0) getRecommendationProducts()
                            } catch (e: Exception) {
                            }
                        }
                    }
                } else {
                    if (offset == 0) {
                        try {
                            binding.layoutWishlist.visibility = View.GONE
                            if (adapterWishlist.adapterItemCount == 0) getRecommendationProducts()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        })
    }

    /**
     * isLoading stays true until either callback runs, which keeps the scroll listener from
     * requesting an overlapping page.
     */
    fun getRecommendationProducts() {
        isLoading = true
        callbackGetRecommendationProducts =
            service.getListProductSuggestion(
                "bearer " + token !!.data,
                null,
                offset,
                limit
            )
        callbackGetRecommendationProducts !!.enqueue(object :
            Callback<ResponseGetListProductQuerySchema> {
            override fun onFailure(
                call: Call<ResponseGetListProductQuerySchema>,
                t: Throwable,
            ) {
                isLoading = false
                if (offset == 0) {
                    try {
                        binding.layoutRecommendation.visibility = View.GONE
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>,
            ) {
                isLoading = false
                if (response.isSuccessful) {
                    val gson = response.body() !!
                    if (gson.statusCode == HttpURLConnection.HTTP_OK) { // Code 200
                        gson.data !!.result !!.forEach { product ->
                            val data =
                                AdapterMarketplaceProduct(mainActivity)
                            data.data =
                                product
                            data.isStagged = true
                            adapterRecommendation.add(data)
                        }

                        try {
                            if (offset == 0) {
                                if (adapterRecommendation.adapterItemCount > 0) {
                                    binding.layoutRecommendation.visibility = View.VISIBLE
                                }
                            }
                        } catch (e: Exception) {
                        }

                        // A short page marks the end of the list. For example, with limit 10 and 7
                        // results, offset becomes 7 and isMax becomes true, so scrolling stops
                        // requesting pages.
                        offset += gson.data !!.result !!.size
                        if (gson.data !!.result !!.size < limit) {
                            isMax = true
                        }
                    } else {
                        if (offset == 0) {
                            try {
                                binding.layoutRecommendation.visibility = View.GONE
                            } catch (e: Exception) {
                            }
                        }
                    }
                } else {
                    if (offset == 0) {
                        try {
                            binding.layoutRecommendation.visibility = View.GONE
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        })
    }

    /**
     * Static callback that holds the fragment explicitly. It dismisses the loading dialog in both
     * outcomes, hands failures to handleLoadFailure with the retry and cancel listeners, and
     * reloads the cart through resetData only when the body status is 200; any other response does
     * nothing further.
     */
    class AddToCartCallback(
        private val productId: Long,
        private val fragment: NewCartFragment,
        private val isGrosir: Boolean,
        private val retryListener: View.OnClickListener,
        private val cancelListener: View.OnClickListener,
    ) : Callback<GeneralSchema> {
        override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
            fragment.mainActivity.checkDialogDismissable(fragment.mainActivity.dialog)
            fragment.mainActivity.handleLoadFailure(t, retryListener, cancelListener)
        }

        override fun onResponse(
            call: Call<GeneralSchema>,
            response: Response<GeneralSchema>,
        ) {
            fragment.mainActivity.checkDialogDismissable(fragment.mainActivity.dialog)
            if (response.isSuccessful && response.body()?.statusCode == HttpURLConnection.HTTP_OK) {
                fragment.resetData()
            }
        }
    }

    /**
     * Sends a RequestCart carrying only the product id, after showing a loading dialog; the retry
     * listener repeats the same call with the same arguments.
     */
    fun addtoCart(
        product_id: Long,
        isGrosir: Boolean,
    ) {
        mainActivity.showLoading()
        val retryListener = View.OnClickListener {
            mainActivity.dialog !!.dismiss()
            addtoCart(product_id, isGrosir)
        }

        val cancelListener = View.OnClickListener {
            mainActivity.dialog !!.dismiss()
        }

        val cart = RequestCart()
        cart.product_id = product_id.toInt()
        callbackAddProductCart =
            service.addProductCart("bearer " + token !!.data, cart)
        callbackAddProductCart?.enqueue(
            AddToCartCallback(
                product_id,
                this,
                isGrosir,
                retryListener,
                cancelListener
            )
        )
    }

    /**
     * type selects what follows a successful save: -1 nothing, 0 open checkout, 1 open the detail
     * for productSlug (which must then be non-null), 2 reload the cart. The body is listChangeCart
     * as last rebuilt, so callers run checkIsHasUpdate or checkChangeCart before this.
     */
    fun updateCart(type: Int = -1, productSlug: String? = null) {
        mainActivity.showLoading()
        val retryListener = View.OnClickListener {
            mainActivity.dialog !!.dismiss()
            updateCart(type, productSlug)
        }

        val cancelListener = View.OnClickListener {
            mainActivity.dialog !!.dismiss()
        }

        callbackUpdateProductCart =
            service.updateProductCart("bearer " + token !!.data, listChangeCart)
        callbackUpdateProductCart?.enqueue(object : Callback<GeneralSchema> {
            override fun onFailure(
                call: Call<GeneralSchema>,
                t: Throwable,
            ) {
                mainActivity.checkDialogDismissable(mainActivity.dialog)
                mainActivity.handleLoadFailure(t, retryListener, cancelListener)
            }

            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>,
            ) {
                mainActivity.checkDialogDismissable(mainActivity.dialog)
                isUpdate = false

                if (response.isSuccessful) {
                    val gson = response.body() !!
                    if (gson.statusCode == HttpURLConnection.HTTP_OK) { // Code 200
                        // On success each sent line is copied onto the matching cart in
                        // listResultCartProduct, found by a linear search on cart id, so checkout
                        // sees the saved note, quantity and status.
                        listChangeCart.forEach { cart ->
                            for (i in 0..listResultCartProduct.size - 1) {
                                val product = listResultCartProduct.get(i)
                                if (product.cart !!.id == cart.id) {
                                    if (!product.cart !!.note.equals(cart.note)) product.cart !!.note =
                                        cart.note
                                    if (product.cart !!.quantity != cart.quantity) product.cart !!.quantity =
                                        cart.quantity
                                    if (product.cart !!.status_id != cart.status_id) product.cart !!.status_id =
                                        cart.status_id

                                    listResultCartProduct.set(i, product)
                                    break
                                }
                            }
                        }

                        if (gson.statusCode == HttpURLConnection.HTTP_OK) { // Code 200
                            when (type) {
                                -1 -> {
                                    // Do nothing
                                }
                                0 -> { // Go to Payment Process
                                    changeIntentTransactionResultActivity()
                                }
                                1 -> { // Go to Details Slug
                                    changeIntentDetailProductActivity(productSlug !!)
                                }
                                2 -> { // Reset Data
                                    getCartlist()
                                }
                            }
                        } else {
                            mainActivity.showCustomSnackbar(
                                mainActivity,
                                binding.root,
                                gson.message !!,
                                true,
                                10
                            )
                        }
                    } else {
                        mainActivity.showCustomSnackbar(
                            mainActivity,
                            binding.root,
                            gson.message !!,
                            true,
                            10
                        )
                    }
                } else {
                    val retry = Util.parseError(response) !!
                    mainActivity.showCustomSnackbar(
                        mainActivity,
                        binding.root,
                        retry,
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * Only after the server confirms the delete does this record the id, remove the item at
     * position from its row, drop the row once it is empty, and recompute totals. position is the
     * index captured when the delete was requested.
     */
    fun deleteCart(
        data: RequestCart, dataShop: AdapterCartShop,
        position: Int,
    ) {
        mainActivity.showLoading()
        val retryListener = View.OnClickListener {
            mainActivity.dialog !!.dismiss()
            deleteCart(data, dataShop, position)
        }

        val cancelListener = View.OnClickListener {
            mainActivity.dialog !!.dismiss()
        }

        callbackDeleteProductCart =
            service.deleteProductCart("bearer " + token !!.data, data)
        callbackDeleteProductCart?.enqueue(object : Callback<GeneralSchema> {
            override fun onFailure(
                call: Call<GeneralSchema>,
                t: Throwable,
            ) {
                mainActivity.checkDialogDismissable(mainActivity.dialog)
                mainActivity.handleLoadFailure(t, retryListener, cancelListener)
            }

            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>,
            ) {
                mainActivity.checkDialogDismissable(mainActivity.dialog)

                if (response.isSuccessful) {
                    val gson = response.body() !!
                    if (gson.statusCode == HttpURLConnection.HTTP_OK) { // Code 200
                        listDeleteIdCart.add(data.id !!.toLong())
                        mainActivity.showCustomSnackbar(
                            mainActivity,
                            binding.root,
                            gson.message !!,
                            false,
                            10
                        )
                        dataShop.adapter !!.remove(position)
                        if (dataShop.adapter !!.adapterItemCount == 0) removeShop(dataShop.id !!)

                        setTotalPrice()
                    } else {
                        mainActivity.showCustomSnackbar(
                            mainActivity,
                            binding.root,
                            gson.message !!,
                            true,
                            10
                        )
                    }
                } else {
                    val retry = Util.parseError(response) !!
                    mainActivity.showCustomSnackbar(
                        mainActivity,
                        binding.root,
                        retry,
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * Sends listResultCartProduct as a Serializable extra, and expects a result under
     * PAYMENT_CODE.
     */
    fun changeIntentTransactionResultActivity() {
        val intent = Intent(mainActivity, TransactionResultActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("cartList", listResultCartProduct)
        intent.putExtras(bundle)
        startActivityForResult(intent, PAYMENT_CODE)
    }

    fun changeIntentDetailProductActivity(slug: String) {
        val intent = Intent(mainActivity, DetailProductActivity::class.java)
        intent.putExtra("slug", slug)
        startActivity(intent)
    }

    /**
     * The badge counts every product in every row, checked or not. For example, rows holding
     * counts 2 and 3 show 5. The method also calls checkIsHasUpdate, which refreshes
     * listChangeCart as a side effect.
     */
    fun setCount() {
        var totalProduct = 0
        adapter.adapterItems.forEach { shop ->
            if (shop.adapter != null) {
                shop.adapter !!.adapterItems.forEach { product ->
                    totalProduct += product.count.toInt()
                }
            }
        }
        checkIsHasUpdate()
        mainActivity.setCountCart(totalProduct)
    }

    /**
     * The cast throws unless the host is NewMarketplaceActivity. initConfig runs here because it
     * needs both the binding and mainActivity.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentNewCartBinding.inflate(inflater, container, false)
        val root: View = binding.root
        mainActivity = activity as NewMarketplaceActivity
        initConfig()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * In-flight requests are cancelled before super.onDestroyView and before the binding is
     * nulled.
     */
    override fun onDestroyView() {
        if (callbackGetProductCartList != null) callbackGetProductCartList !!.cancel()
        if (callbackGetDetailStore != null) callbackGetDetailStore !!.cancel()
        if (callbackAddProductCart != null) callbackAddProductCart !!.cancel()
        if (callbackDeleteProductCart != null) callbackDeleteProductCart !!.cancel()
        if (callbackUpdateProductCart != null) callbackUpdateProductCart !!.cancel()
        if (callbackGetProductWishList != null) callbackGetProductWishList !!.cancel()
        if (callbackGetRecommendationProducts != null) callbackGetRecommendationProducts !!.cancel()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Realm is closed only if initConfig ever opened it and it is still open.
     */
    override fun onDestroy() {
        timer.cancel()
        if (::realm.isInitialized && !realm.isClosed) realm.close()
        super.onDestroy()
    }

    /**
     * Runs only while a view exists. Pending local edits are saved with updateCart(2), which
     * reloads afterwards; otherwise the cart reloads directly. A missing token sends the user to
     * notLogin.
     */
    override fun onResume() {
        super.onResume()
        if (_binding != null) {
            if (isFirst) {
                initConfig()
            }

            token = IxdanexApplication.getInstance(mainActivity).token
            if (token != null) {
                if (checkIsHasUpdate()) {
                    updateCart(2)
                } else {
                    getCartlist()
                }
            } else {
                mainActivity.notLogin()
            }
        }

        try {
            // Reports the screen name through Util; any exception is ignored so the screen still
            // resumes.
            Util.setFirebaseNameClasses(mainActivity, "CartList Fragment","NewCartFragment")
        } catch (e: Exception){

        }
    }

    companion object {
        /**
         * Plain factory; the fragment takes no arguments.
         */
        fun newInstance(): NewCartFragment {
            return NewCartFragment()
        }
    }
}

/**
 * setCount is posted from this worker thread to the main thread.
 */
private class RefreshWorker(private val fragment: NewCartFragment) : Thread() {
    override fun run() {
        fragment.mainActivity.runOnUiThread { fragment.setCount() }
    }
}

private class CartEventHook : ClickEventHook<AdapterCartShop>() {
    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
        return null
    }

    override fun onClick(
        v: View, position: Int, clickAdapter: FastAdapter<AdapterCartShop>,
        item: AdapterCartShop,
    ) {
    }
}

private class CartItemEventHook : ClickEventHook<AdapterCartShop>() {
    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
        return null
    }

    override fun onClick(
        v: View, position: Int, clickAdapter: FastAdapter<AdapterCartShop>,
        item: AdapterCartShop,
    ) {
    }
}
