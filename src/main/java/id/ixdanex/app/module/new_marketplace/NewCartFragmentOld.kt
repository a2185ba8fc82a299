/*
 * Shows the signed-in user's cart grouped by shop, plus a horizontal wishlist strip and a
 * two-column recommendation grid, each loaded through a Retrofit call kept in a field so
 * onDestroyView can cancel it. initConfig builds the three FastAdapter pairs, then initUI attaches
 * them to their lists and setListener wires clicks, paging and pull-to-refresh. A cart result goes
 * through showData or showDataNotFound, which load the wishlist once. An empty or failed wishlist
 * loads the first recommendation page, and later pages load as the scroll nears the bottom. Buying
 * validates the checked shops, sends the cart state with updateCart, then checks each shop's store
 * before opening the transaction screen.
 */
package id.ixdanex.app.module.new_marketplace

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterCartProduct
import id.ixdanex.app.adapter.AdapterCartShop
import id.ixdanex.app.adapter.AdapterMarketplaceProduct
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentNewCartBinding
import id.ixdanex.app.databinding.ItemAdapterMarketplaceProductBinding
import id.ixdanex.app.model.RequestCart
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
import java.math.BigDecimal
import java.util.Timer
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the InitializerUi chain: initConfig creates the services and adapters, then calls
 * initUI, which attaches the lists and calls setListener. Because the listeners are added to
 * adapter instances that initConfig creates, the three calls must keep that order.
 */
class NewCartFragmentOld : Fragment(), InitializerUi {
    /**
     * Non-null view of _binding. It throws from onDestroyView until the next onCreateView, which
     * is why the network callbacks wrap their view updates in try/catch.
     */
    val binding get() = _binding!!
    private var _binding: FragmentNewCartBinding? = null
    /**
     * Host activity, set in onCreateView by a cast. Dialogs, snackbars, alerts and the cart count
     * all go through it.
     */
    lateinit var activity: NewMarketplaceActivity
    /**
     * Each cart row is one shop (AdapterCartShop) that carries its own nested adapter of
     * AdapterCartProduct items, read through shop.adapter by the buy check, the total and the cart
     * snapshot.
     */
    lateinit var fastAdapter: FastAdapter<AdapterCartShop>
    lateinit var adapter: ItemAdapter<AdapterCartShop>
    private lateinit var fastAdapterWishlist: FastAdapter<AdapterMarketplaceProduct>
    private lateinit var adapterWishlist: ItemAdapter<AdapterMarketplaceProduct>
    private lateinit var adapterRecommendation: ItemAdapter<AdapterMarketplaceProduct>
    private lateinit var fastAdapterRecommendation: FastAdapter<AdapterMarketplaceProduct>
    lateinit var service: APIHelper
    /**
     * Set when a wishlist or recommendation item opens the product detail. The next onResume sees
     * it, reloads the cart and clears it.
     */
    var isClickDetailProduct: Boolean = false
    lateinit var realm: Realm
    /**
     * Each request is stored here before it is enqueued so onDestroyView can cancel it. A newer
     * request of the same kind replaces the field, so only the latest call of each kind can be
     * cancelled.
     */
    var callbackGetProductCartList: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetDetailStore: Call<ResponseGetStoreSchema>? = null
    var callbackAddProductCart: Call<GeneralSchema>? = null
    var callbackDeleteProductCart: Call<GeneralSchema>? = null
    var callbackUpdateProductCart: Call<GeneralSchema>? = null
    var callbackGetProductWishList: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetRecommendationProducts: Call<ResponseGetListProductQuerySchema>? = null
    var token: Token? = null
    var storeUser: Store? = null
    /**
     * True until the first setTotalPrice pass, which shows its total after a 100 ms delay instead
     * of at once.
     */
    private var isFirstRun: Boolean = true
    /**
     * Snapshot of every cart product's id, checked status, quantity and note. checkChangeCart
     * rebuilds it and updateCart sends it.
     */
    var listChangeCart = ArrayList<RequestCart>()
    var listChangeCartBefore = ArrayList<RequestCart>()
    /**
     * Number of recommendation products loaded so far, used as the next page's start. The wishlist
     * and recommendation callbacks also treat offset == 0 as the first page, and showDataNotFound
     * resets it.
     */
    var offset: Int = 0
    /**
     * True while a recommendation page request is in flight, so the scroll listener does not start
     * a second one.
     */
    var isLoading = false
    /**
     * Recommendation page size. A page with fewer items than this marks the end of the list
     * through isMax.
     */
    var limit: Int = 10
    /**
     * True until the first cart result arrives. While it stays true, onResume reruns initConfig,
     * and the first cart result uses it to start the one-time wishlist load.
     */
    var isFirst: Boolean = true
    /**
     * Set when a recommendation page comes back shorter than limit. It stops scroll paging until
     * showDataNotFound clears it.
     */
    var isMax = false
    /**
     * True while the buy flow's cart update or a store check is pending. The buy button shows a
     * wait message instead of starting again.
     */
    var isUpdate = false
    /**
     * Request code passed with startActivityForResult when opening TransactionResultActivity.
     */
    var PAYMENT_CODE: Int = 111

    /**
     * Cancelled in onDestroy, because it lives for the whole fragment rather than only for its
     * view.
     */
    private var timer = Timer()
    private val DELAY: Long = 1000

    companion object {
        /**
         * Takes no arguments, so the fragment needs no saved Bundle state to be rebuilt.
         */
        fun newInstance(): NewCartFragmentOld {
            return NewCartFragmentOld()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root itself.
        _binding = FragmentNewCartBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Throws a ClassCastException if the fragment is hosted by any other activity type,
        // because every helper call below relies on NewMarketplaceActivity.
        activity = getActivity() as NewMarketplaceActivity

        // Runs before the view is returned so the lists already have their layout managers,
        // adapters and listeners when the view is first shown.
        initConfig()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Cancelling the pending calls here keeps their callbacks from driving the views of a
        // torn-down layout.
        callbackGetProductCartList?.cancel()
        callbackGetDetailStore?.cancel()
        callbackAddProductCart?.cancel()
        callbackDeleteProductCart?.cancel()
        callbackUpdateProductCart?.cancel()
        callbackGetProductWishList?.cancel()
        callbackGetRecommendationProducts?.cancel()
        // Closes the Realm only when initConfig has opened it and it is still open; the next
        // initConfig opens a fresh default instance.
        if (this::realm.isInitialized && !realm.isClosed) realm.close()
        super.onDestroyView()
        // Cleared after super.onDestroyView so the binding getter throws from now on, rather than
        // holding the old view tree.
        _binding = null
    }

    override fun onDestroy() {
        // The timer is stopped only when the whole fragment goes away, not when just the view
        // does.
        timer.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // onResume can also be reached from the swipe-refresh listener, so the view work runs only
        // while a binding exists.
        if (_binding != null) {
            // While no cart result has arrived yet, the adapters are rebuilt on every resume.
            if (isFirst) {
                initConfig()
            }
            // Token is read again on each resume so a login or logout done elsewhere is picked up.
            token = IxdanexApplication.getInstance(activity).token
            if (token != null) {
                // Keeps the current list unless it is empty or the user comes back from a product
                // detail. For example, opening a wishlist product and returning reloads the cart
                // once, then the flag is cleared.
                if (adapter.adapterItemCount == 0 || isClickDetailProduct) {
                    isClickDetailProduct = false
                    getCartlist()
                }
            } else {
                // Without a token, the host activity's notLogin handles the logged-out state and
                // no cart request is made.
                activity.notLogin()
            }
        }
        // Reports the screen name for analytics. Any exception is swallowed so resuming the screen
        // never fails because of it.
        try {
            Util.setFirebaseNameClasses(activity, "Wishlist Fragment", "NewCartFragmentOld")
        } catch (e: Exception) {

        }
    }

    override fun initConfig() {
        // Closes the previous instance first, since initConfig can run more than once (from
        // onCreateView and again from onResume while isFirst is true).
        if (this::realm.isInitialized && !realm.isClosed) realm.close()
        realm = Realm.getDefaultInstance()
        // Both the activity and the helper returned by Util.getAPIHelper are force-unwrapped, so a
        // null helper throws here.
        service = Util.getAPIHelper(activity!!)!!
        token = IxdanexApplication.getInstance(activity).token
        storeUser = IxdanexApplication.getInstance(activity).storeUser

        // cart
        adapter = ItemAdapter()
        // New adapters drop any items the old ones held. initUI must attach them again before they
        // appear on screen.
        fastAdapter = FastAdapter.with(adapter)

        // wishlist
        adapterWishlist = ItemAdapter()
        fastAdapterWishlist = FastAdapter.with(adapterWishlist)

        // recommendation
        adapterRecommendation = ItemAdapter()
        fastAdapterRecommendation = FastAdapter.with(adapterRecommendation)

        // initUI attaches the adapters just created above and, through setListener, adds listeners
        // to them.
        initUI()
    }

    override fun initUI() {
        // cart
        binding.revListCart.layoutManager = LinearLayoutManager(activity)
        binding.revListCart.adapter = fastAdapter
        // Nested scrolling is off on all three lists so the outer NestedScrollView scrolls them as
        // one page and its scroll listener can drive recommendation paging.
        binding.revListCart.isNestedScrollingEnabled = false

        // wishlist
        binding.revListWishlist.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.revListWishlist.adapter = fastAdapterWishlist
        binding.revListWishlist.isNestedScrollingEnabled = false

        // recommendation
        binding.revListRecommendation.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Two columns of staggered cards. The recommendation items are marked isStagged when they
        // are created.
        binding.revListRecommendation.adapter = fastAdapterRecommendation
        binding.revListRecommendation.isNestedScrollingEnabled = false

        // Must come after the adapters exist, because setListener adds event hooks and click
        // listeners to these exact instances.
        setListener()
    }


    /**
     * A pull runs onResume, which reloads the cart only if it is empty or a product detail was
     * opened, then starts SwipeRefreshTask to stop the spinner. CartListCallback also stops it
     * when the cart response arrives.
     */
    fun setupSwipeRefresh() {
        try {
            binding.swipeRefresh.setOnRefreshListener {
                onResume()
                SwipeRefreshTask(this).start()
            }

        } catch (e: java.lang.Exception) {
        }
    }

    override fun setListener() {
        setupSwipeRefresh()

        // load more
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (!isLoading) {
                // Once a short page has set isMax, no further pages are requested.
                if (!isMax) {
                    val view =
                        v.getChildAt(0)
                    // Distance left to the bottom is the content height minus the viewport height
                    // minus the scroll offset. For example, 3000 - 1800 - 1050 = 150, which is
                    // below 200 and triggers the next page.
                    val diff: Int =
                        view.measuredHeight - v.measuredHeight - scrollY
                    if (diff < 200) {
                        // Pages only while the wishlist is empty and at least one recommendation
                        // is shown. The first page therefore always comes from getWishlist's
                        // fallback.
                        if (adapterWishlist.adapterItemCount == 0) {
                            if (adapterRecommendation.adapterItemCount > 0) {
                                getRecommendationProducts()
                            }
                        }
                    }
                }
            }
        })

        // Both hooks bind to the whole shop row, and a click only asks FastAdapter to re-bind that
        // row.
        fastAdapter.addEventHook(CartShopEventHook())
        // After this, a wishlist item click opens DetailProductActivity with the item's slug and
        // sets isClickDetailProduct, so the cart reloads on return.
        fastAdapter.addEventHook(CartItemEventHook())

        // wishlist
        fastAdapterWishlist.onClickListener =
            { v: View?, adapter: IAdapter<AdapterMarketplaceProduct>, item: AdapterMarketplaceProduct, position: Int ->
                isClickDetailProduct = true
                val intent = Intent(activity, DetailProductActivity::class.java)
                intent.putExtra("slug", item.slug)
                startActivity(intent)
                false
            }

        // add cart from outside cart
        fastAdapterWishlist.addEventHook(object :
            ClickEventHook<AdapterMarketplaceProduct>() {
            // Returns the add-to-cart button only for holders whose binding is
            // ItemAdapterMarketplaceProductBinding. Other holders get no click hook.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    val b = viewHolder.binding
                    if (b is ItemAdapterMarketplaceProductBinding) {
                        b.buttonAddCart
                    } else {
                        null
                    }
                } else null
            }

            // Adding from the wishlist goes through getDetailStore with no slug list, so the store
            // is validated first and addtoCart runs only if its address and shipping pass.
            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMarketplaceProduct>,
                item: AdapterMarketplaceProduct
            ) {
                // hasStoreAddress was set in getWishlist from whether the store has an address
                // with a regency. Without one, the product cannot be added.
                if (item.hasStoreAddress) {
                    // The product id is narrowed to Int because getDetailStore and addtoCart take
                    // an Int product_id.
                    getDetailStore(item.storeSlug!!, item.id!!.toInt(), item.isGrosir)
                } else {
                    val message = getString(R.string.text_store_has_not_shipping)
                    activity.showAlert(getString(R.string.text_warning), message) {
                        activity.checkDialogDismissable(activity.getDialog())
                    }
                }
            }
        })

        // Mirrors the wishlist click: opens the product detail by slug and flags a cart reload for
        // the next resume.
        fastAdapterRecommendation.onClickListener =
            { v: View?, adapter: IAdapter<AdapterMarketplaceProduct>, item: AdapterMarketplaceProduct, position: Int ->
                isClickDetailProduct = true
                val intent = Intent(context, DetailProductActivity::class.java)
                intent.putExtra("slug", item.slug)
                startActivity(intent)
                false
            }
        // Validates the checked shops and starts the update-then-store-check chain. It only starts
        // when no earlier chain step is pending.
        binding.btnBuy.setOnClickListener {
            if (!isUpdate) {
                var validate = false
                var textErr = ""
                val listSlug = ArrayList<String>()
                // Counts every shop row, checked or not. An onlyGosend shop can be bought only
                // when it is the single shop in the cart.
                val totalStore = adapter.adapterItemCount
                for (a in adapter.adapterItems) {
                    if (a.isChecked) {
                        if (!a.onlyGosend || totalStore <= 1) {
                            // Once a shop has failed, later shops that pass the onlyGosend check
                            // are no longer examined, so textErr keeps that shop's message.
                            if (!validate) {
                                var countItemCheck = 0
                                var isItemAlive = 0
                                var isItemDead = 0
                                var isItemPlant = 0
                                // check alive / death item
                                val name = a.name
                                // Counts the shop's checked products by their isAlive value: 0
                                // into isItemDead, 1 into isItemAlive and 2 into isItemPlant.
                                for (b in a.adapter!!.adapterItems) {
                                    if (b.isChecked) {
                                        countItemCheck++
                                        when (b.isAlive) {
                                            0 -> {
                                                isItemDead++
                                            }
                                            1 -> {
                                                isItemAlive++
                                            }
                                            2 -> {
                                                isItemPlant++
                                            }
                                        }
                                    }
                                }
                                // Passes when every checked product shares one isAlive value. For
                                // example, values 1,1,1 give 3 == 3 and the slug is kept, while
                                // 0,0,1 give 3 against 2, 1 and 0 and fail. A shop with no checked
                                // product gives 0 == 0 and also passes.
                                if (countItemCheck == isItemDead || countItemCheck == isItemAlive || countItemCheck == isItemPlant) {
                                    validate = false
                                    listSlug.add(a.slug!!)
                                } else {
                                    validate = true
                                    // Picks the message: any product with value 0 gives the first
                                    // text, otherwise any 1 or 2 gives the second. If no product
                                    // was counted at all, for example because all values lie
                                    // outside 0 to 2, the third text is used.
                                    if (isItemDead > 0) {
                                        textErr =
                                            "Tidak dapat melanjutkan pembelian. Terdapat produk makhluk hidup dan benda pada keranjang di kios " + name
                                    } else if (isItemAlive > 0 || isItemPlant > 0) {
                                        textErr =
                                            "Tidak dapat melanjutkan pembelian. Terdapat produk makhluk hidup darat dan air pada keranjang di kios " + name
                                    } else {
                                        textErr =
                                            "Silakan tambahkan produk kios " + name + " ke keranjang ini"
                                    }
                                }

                            }
                        } else {
                            // An onlyGosend shop in a cart with several shops fails at once, and
                            // the error lists its product titles.
                            validate = true
                            // validate
                            var list = ""
                            // Joins the titles with ", ", for example "A, B, C".
                            for (c in a.arr_product) {
                                if (list != "") {
                                    list += ", ";
                                }
                                list += c.title!!
                            }
                            textErr =
                                "Silakan melakukan transaksi terpisah dari keranjang ini pada produk " + list;
                            // Stops the loop, so this message is shown even if an earlier shop had
                            // already failed.
                            break;
                        }
                    }
                }
                // With no error, the collected slugs go to checkChangeCart. An empty list still
                // sends the cart update, but nothing follows it.
                if (!validate)
                    checkChangeCart(listSlug)
                else
                    activity.showAlert(getString(R.string.text_warning), textErr) {
                        activity.checkDialogDismissable(activity.getDialog())
                    }
            } else {
                // Shown while a previous buy step is still pending.
                val text = getString(R.string.text_please_wait)
                activity.showCustomSnackbar(
                    activity,
                    binding.root,
                    text,
                    true,
                    10
                )
            }
        }
        binding.showWishlistAll.setOnClickListener {
            val intent = Intent(activity, WishlistActivity::class.java)
            startActivity(intent)
        }
        // Asks the host to switch to its page 0.
        binding.btnShoopingNow.setOnClickListener {
            activity.changePageFragment(0)
        }
    }

    /**
     * Shows the cart list. The wishlist is requested only for the first cart result, after which
     * isFirst stays false.
     */
    fun showData() {
        try {
            binding.revListCart.visibility = View.VISIBLE
            binding.layoutError.visibility = View.GONE
            if (isFirst) {
                isFirst = false
                getWishlist()
            }

        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Shows the empty state, sets offset back to 0 and clears isMax. Like showData, it triggers
     * the wishlist load only for the first cart result.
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
        } catch (e: java.lang.Exception) {
        }
    }


    /**
     * Adds up price times count for each checked product in each checked shop, using BigDecimal on
     * string values. For example, a packet priced 15000 with multiple 3 and count 2 gives 15000 ×
     * 3 × 2 = 90000 and adds 2 to the item count.
     */
    fun setTotalPrice() {
        var countItem = "0"
        var totalBig = "0"
        val shops: Collection<AdapterCartShop> = adapter.adapterItems
        for (shop in shops) {
            if (shop.isChecked) {
                // A checked shop whose product adapter is not built yet schedules a full recount
                // 200 ms later. This pass continues and shows a total without that shop.
                if (shop.adapter != null) {
                    val products: Collection<AdapterCartProduct> =
                        shop.adapter!!.adapterItems
                    for (product in products) {
                        if (product.isChecked) {
                            var price = product.price
                            if (product.isPacket) {
                                price = BigDecimal(product.price)
                                    .multiply(
                                        BigDecimal(
                                            product.multiple
                                        )
                                    ).toString()
                            }
                            val big = BigDecimal(price)
                                .multiply(
                                    BigDecimal(
                                        product.count.toString()
                                    )
                                )
                            val bigTotal: BigDecimal =
                                BigDecimal(
                                    totalBig
                                ).add(big)
                            Log.d("OkTotalPrice", product.price)
                            Log.d("OkTotalCount", product.count.toString())
                            Log.d("OkTotalMultiply", big.toString())
                            Log.d("OkTotalBig", bigTotal.toString())
                            totalBig = bigTotal.toString()
                            // countItem adds up the product counts (units), not the number of
                            // distinct products.
                            countItem = (countItem.toInt() + product.count).toString()
                        }
                    }
                } else {
                    Handler().postDelayed({
                        setTotalPrice()
                    }, 200)
                }
            }
        }
        // The first call delays showing the total by 100 ms and clears isFirstRun inside the
        // delayed block. Later calls show the total at once.
        if (isFirstRun) {
            Log.d("OkTotalisFirstRun", "true")
            Handler().postDelayed({
                isFirstRun = false
                setVisibilityTotal(totalBig, countItem)
            }, 100)
        } else {
            Log.d("OkTotalisFirstRun", "false")
            setVisibilityTotal(totalBig, countItem)
        }

    }

    /**
     * Hides the total bar when total is exactly the string "0", which is what setTotalPrice passes
     * when no checked product was added.
     */
    fun setVisibilityTotal(total: String, count: String) {
        try {
            val lp = binding.swipeRefresh.layoutParams
            val p = lp as ViewGroup.MarginLayoutParams
            if (total == "0") {
                // Bottom margin of 0 or 70 dp under the swipe-refresh area, so the total bar does
                // not cover the end of the list.
                p.bottomMargin = Util.convertDpToPx(0, activity)
                binding.layoutTotalPrice.visibility = View.GONE
                binding.totalPrice.text = getString(R.string.text_idr) + "0"
                binding.textBtnBuy.text = "Beli"
            } else {
                p.bottomMargin = Util.convertDpToPx(70, activity)
                binding.layoutTotalPrice.visibility = View.VISIBLE
                binding.totalPrice.text =
                    getString(R.string.text_idr) + Util.amountAdapterBig(
                        total
                    )
                // The buy label shows the unit count from setTotalPrice, for example "Beli (3)".
                binding.textBtnBuy.text = "Beli ($count)"
            }
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Looks up the product at position in the shop's nested adapter and asks the server to delete
     * it by id. The list is refreshed only after the server answers in deleteCart.
     */
    fun removeProduct(shop: AdapterCartShop, position: Int) {
        val product: AdapterCartProduct? = shop.adapter!!.getAdapterItem(position)
        val requestRemoveCart = RequestCart()
        requestRemoveCart.id = product!!.id
        deleteCart(requestRemoveCart, shop, position)
    }

    /**
     * Removes the first shop whose id matches. position counts every row, including those with a
     * null id, so it stays aligned with the adapter index.
     */
    fun removeShop(id: Long) {
        var position = 0
        for (c: AdapterCartShop in adapter.adapterItems) {
            if (c.id != null) {
                if (id == c.id!!) {
                    adapter.remove(position)
                    fastAdapter.notifyAdapterDataSetChanged()
                    break;
                }
            }
            position++
        }

        // When the last shop has been removed, switches to the empty state without a new request.
        if (adapter.adapterItemCount == 0) {
            binding.revListCart.visibility = View.GONE
            binding.layoutError.visibility = View.VISIBLE
        }
    }

    /**
     * Marks an update as running and snapshots every product of every shop, checked or not, with
     * status_id 1 when checked and 0 otherwise. For example, shops with 3 and 1 products give 4
     * entries.
     */
    fun checkChangeCart(listSlug: ArrayList<String>?) {
        isUpdate = true

        // saving before request
        listChangeCart = ArrayList()
        for (a in adapter.adapterItems) {
            // Relies on every shop's nested adapter already existing; a shop without one throws
            // here.
            for (b in a.adapter!!.adapterItems) {
                var requestUpdateCart = RequestCart()
                requestUpdateCart.id = b.id
                requestUpdateCart.status_id = if (b.isChecked) 1 else 0
                requestUpdateCart.quantity = b.count
                requestUpdateCart.note = b.note
                listChangeCart.add(requestUpdateCart)

            }
        }

        // With a slug list, the snapshot is sent and the store checks follow. With null, only the
        // snapshot is kept and isUpdate is cleared at once.
        if (listSlug != null) {
            updateCart(listSlug!!)
        } else {
            isUpdate = false
        }
    }

    /**
     * Loads the whole cart in one page (offset 0, limit 10000). The optional message is shown
     * after a successful load, and the retry listener repeats the call with the same message.
     */
    fun getCartlist(message: String? = null) {

        val onClickListener =
            View.OnClickListener {
                activity.getDialog()!!.dismiss()
                getCartlist(message)
            }
        val negativeOnClickListener =
            View.OnClickListener {
                activity.getDialog()!!.dismiss()
            }

        callbackGetProductCartList =
            service.getCartList("bearer " + token!!.data, 0, 10000)
        callbackGetProductCartList!!.enqueue(
            CartListCallback(
                message,
                this,
                onClickListener, negativeOnClickListener
            )
        )
    }

    /**
     * Loads the first 10 wishlist products with empty filters. Items are appended to
     * adapterWishlist, which only a new initConfig empties.
     */
    fun getWishlist() {
        callbackGetProductWishList = service.getWishlist(
            "bearer " + token!!.data,
            "",
            "",
            "",
            null,
            0,
            10
        )
        callbackGetProductWishList!!.enqueue(object :
            Callback<ResponseGetListProductQuerySchema> {

            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>
            ) {
                if (response.isSuccessful) {
                    val responseSchema = response.body()!!
                    when (responseSchema.statusCode) {
                        200 -> {
                            val data = responseSchema.data!!.result!!
                            if (data.isNotEmpty()) {
                                for (dataProduct in data) {
                                    val adapterMarketplaceProduct =
                                        AdapterMarketplaceProduct(
                                            activity
                                        )
                                    adapterMarketplaceProduct.data = dataProduct
                                    // A product counts as having a store address only when both
                                    // the address and its regency are present. This decides the
                                    // location label and whether add-to-cart may proceed.
                                    val hasStoreAddress =
                                        dataProduct.store!!.store_address != null && dataProduct.store!!.store_address!!.regency != null
                                    if (hasStoreAddress) {
                                        adapterMarketplaceProduct.location =
                                            dataProduct.store!!.store_address!!.regency!!.name
                                    }
                                    adapterMarketplaceProduct.isStagged = false
                                    adapterMarketplaceProduct.isWishlist = true
                                    adapterMarketplaceProduct.isHorizontal = true
                                    // Marks the product as the user's own when its store id equals
                                    // the user's store id. It is left unset when the user has no
                                    // store.
                                    if (storeUser != null) {
                                        adapterMarketplaceProduct.isMyProduct =
                                            dataProduct.store!!.id == storeUser!!.id
                                    }
                                    adapterMarketplaceProduct.hasStoreAddress = hasStoreAddress
                                    adapterWishlist.add(adapterMarketplaceProduct)
                                }
                                // Uses the recommendation offset as a first-page test, so the
                                // wishlist section's visibility is changed only before any
                                // recommendation page has loaded.
                                if (offset == 0) {
                                    try {
                                        binding.layoutWishlist.visibility =
                                            View.VISIBLE
                                    } catch (e: java.lang.Exception) {
                                    }
                                }
                            } else {
                                // An empty wishlist hides its section and falls back to the first
                                // recommendation page. The error status, HTTP error and failure
                                // branches below do the same.
                                if (offset == 0) {
                                    try {
                                        binding.layoutWishlist.visibility =
                                            View.GONE
                                        if (adapterWishlist.adapterItemCount == 0) {
                                            getRecommendationProducts()
                                        }
                                    } catch (e: java.lang.Exception) {
                                    }
                                }
                            }
                        }
                        else -> {
                            if (offset == 0) {
                                try {
                                    binding.layoutWishlist.visibility = View.GONE
                                    if (adapterWishlist.adapterItemCount == 0) {
                                        getRecommendationProducts()
                                    }
                                } catch (e: java.lang.Exception) {
                                }
                            }
                        }
                    }
                } else {
                    if (offset == 0) {
                        try {
                            binding.layoutWishlist.visibility = View.GONE
                            if (adapterWishlist.adapterItemCount == 0) {
                                getRecommendationProducts()
                            }
                        } catch (e: java.lang.Exception) {
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                if (offset == 0) {
                    try {
                        binding.layoutWishlist.visibility = View.GONE
                        if (adapterWishlist.adapterItemCount == 0) {
                            getRecommendationProducts()
                        }
                    } catch (e: java.lang.Exception) {
                    }
                }
            }
        })
    }

    /**
     * Requests one page at the current offset and limit. isLoading is set before the call and
     * cleared in both callbacks so the scroll listener can ask again.
     */
    fun getRecommendationProducts() {
        isLoading = true
        callbackGetRecommendationProducts =
            service.getListProductSuggestion(
                "bearer " + token!!.data,
                null,
                offset,
                limit
            )
        callbackGetRecommendationProducts!!.enqueue(object :
            Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {
                isLoading = false
                if (response.isSuccessful) {
                    val responseSchema = response.body()
                    when (responseSchema!!.statusCode) {
                        200 -> {
                            val data = responseSchema.data!!.result!!
                            // Appends the page to the grid; earlier pages stay in place.
                            for (dataProduct in data) {
                                val adapterMarketplaceProduct =
                                    AdapterMarketplaceProduct(
                                        activity
                                    )
                                adapterMarketplaceProduct.data = dataProduct
                                adapterMarketplaceProduct.isStagged = true
                                adapterRecommendation.add(adapterMarketplaceProduct)
                            }

                            try {
                                // The section is made visible only from the first page and only if
                                // something arrived.
                                if (offset == 0) {
                                    if (adapterRecommendation.adapterItemCount > 0) {
                                        binding.layoutRecommendation.visibility =
                                            View.VISIBLE
                                    }
                                }
                            } catch (e: java.lang.Exception) {
                            }
                            // Advances the offset by the number received. For example, offset 10
                            // with 7 new items becomes 17, and since 7 < 10, isMax is set.
                            offset += data.size
                            Log.d("OkLoadSize", data.size.toString() + ":" + limit)
                            Log.d("OkLoadSize", "isMax:" + isMax)
                            if (data.size < limit) {
                                isMax = true
                                Log.d("OkLoadSize", "isMax set true")
                            }
                        }
                        else -> {
                            // On a later page an error leaves the section as it is. Only a failure
                            // on the first page hides it.
                            if (offset == 0) {
                                try {
                                    binding.layoutRecommendation.visibility = View.GONE
                                } catch (e: java.lang.Exception) {
                                }
                            }
                        }
                    }
                } else {
                    if (offset == 0) {
                        try {
                            binding.layoutRecommendation.visibility = View.GONE
                        } catch (e: java.lang.Exception) {
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                isLoading = false
                if (offset == 0) {
                    try {
                        binding.layoutRecommendation.visibility = View.GONE
                    } catch (e: java.lang.Exception) {
                    }
                }
            }
        })
    }

    /**
     * Has two modes. With no listSlug, product_id is a product id, and a store that passes leads
     * to addtoCart. With a listSlug, product_id is an index into it, and each shop is checked in
     * turn. For example, with [a, b, c]: a at 0, then b at 1, then c at 2, where 2 == size - 1
     * opens TransactionResultActivity.
     */
    fun getDetailStore(
        slug: String,
        product_id: Int,
        isGrosir: Boolean,
        listSlug: ArrayList<String>? = null
    ) {
        // Blocks the buy button until this store check answers. Each step of a chain sets it
        // again.
        isUpdate = true

        val onClickListener =
            View.OnClickListener {
                activity.getDialog()!!.dismiss()
                getDetailStore(slug, product_id, isGrosir, listSlug)
            }
        val negativeOnClickListener =
            View.OnClickListener {
                activity.getDialog()!!.dismiss()
            }

        callbackGetDetailStore =
            service.getDetailStore("bearer " + token!!.data, slug)
        callbackGetDetailStore!!.enqueue(object :
            Callback<ResponseGetStoreSchema> {
            override fun onResponse(call: Call<ResponseGetStoreSchema>, response: Response<ResponseGetStoreSchema>) {
                isUpdate = false
                if (response.isSuccessful) {
                    val responseSchema = response.body()!!
                    when (responseSchema.statusCode) {
                        200 -> {
                            val data = responseSchema.data
                            var validate: Boolean
                            var mesisError: String?
                            // checking address store
                            if (data!!.store_address != null) {
                                // The address passes only with a non-empty street and with lat and
                                // lng both non-null and non-zero.
                                validate = !data.store_address!!.street.isNullOrEmpty()
                                if (data.store_address!!.lat == null || data.store_address!!.lat == 0.0) {
                                    validate = false
                                }
                                if (data.store_address!!.lng == null || data.store_address!!.lng == 0.0) {
                                    validate = false
                                }
                            } else {
                                validate = false
                            }
                            // The default error is the incomplete-address text. It is replaced
                            // with the no-shipping text only when the address passed but the store
                            // has no shipping entries.
                            mesisError =
                                getString(R.string.text_store_address_incomplete1) + " " + data.name + " " + getString(
                                    R.string.text_store_address_incomplete2
                                )

                            // checking shipping store
                            if (validate) {
                                // Shipping passes when store_shipping is non-null and has at least
                                // one entry.
                                validate =
                                    data.store_shipping != null && data.store_shipping!!.isNotEmpty()
                                if (!validate) {
                                    mesisError =
                                        getString(R.string.text_store_has_not_shipping1) + " " + data.name + ". " + getString(
                                            R.string.text_store_has_not_shipping2
                                        )
                                }
                            }

                            if (validate) {
                                if (listSlug == null)
                                    addtoCart(product_id, isGrosir)
                                else {
                                    // selesai request all shipping
                                    if (product_id == listSlug.size - 1) {
                                        val intent = Intent(activity, TransactionResultActivity::class.java)
                                        startActivityForResult(intent, PAYMENT_CODE)
                                    } else {
                                        // Moves on to the next shop's slug. isGrosir is passed as
                                        // false because it is used only in the single-product
                                        // mode.
                                        getDetailStore(
                                            listSlug[product_id + 1], product_id + 1,
                                            false,
                                            listSlug
                                        )
                                    }

                                }
                            } else {
                                // The first shop that fails stops the chain and shows its message
                                // in an alert.
                                activity.showAlert(getString(R.string.text_warning), mesisError!!) {
                                    activity.checkDialogDismissable(activity.getDialog())
                                }
                            }
                        }
                        else -> {
                            // A non-200 status in the body shows the server's message in a
                            // snackbar.
                            val messageError = responseSchema.message
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                messageError!!,
                                true,
                                10
                            )
                        }
                    }
                } else {
                    // An HTTP error status shows the text that Util.parseError extracts from the
                    // response.
                    val jsonError = Util.parseError(response)
                    activity.showCustomSnackbar(
                        activity,
                        binding.root,
                        jsonError!!,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetStoreSchema>, t: Throwable) {
                isUpdate = false
                // The retry listener repeats this same step with the same slug and index, so a
                // chain resumes where it failed.
                activity.handleLoadFailure(
                    t,
                    onClickListener,
                    negativeOnClickListener
                )
            }
        })
    }

    /**
     * Shows the loading dialog and posts the product id to the cart. On success it may log
     * analytics, shows a confirmation, refreshes the host's cart count and reloads the cart list.
     */
    fun addtoCart(product_id: Int, isGrosir: Boolean) {
        activity.showLoading()

        val onClickListener =
            View.OnClickListener {
                activity.getDialog()!!.dismiss()
                addtoCart(product_id, isGrosir)
            }
        val negativeOnClickListener =
            View.OnClickListener {
                activity.getDialog()!!.dismiss()
            }

        val requestAdd = RequestCart()
        requestAdd.product_id = product_id
        callbackAddProductCart =
            service.addProductCart("bearer " + token!!.data, requestAdd)
        // Enqueues only if the service returned a call object.
        if (callbackAddProductCart != null) {
            callbackAddProductCart!!.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                    // The loading dialog is dismissed first, whatever the result.
                    activity.getDialog()!!.dismiss()
                    if (response.isSuccessful) {
                        val responseSchema = response.body()
                        when (responseSchema!!.statusCode) {
                            200 -> {
                                // The add-to-cart analytics events are sent only when
                                // Constants.IS_PRODUCTION is set.
                                if (Constants.IS_PRODUCTION) {
                                    val itemID: String = product_id.toString()
                                    // Product type "2" for a grosir item, otherwise "1". It goes
                                    // into the content parameter below.
                                    val productTypeId: String = if (isGrosir) "2" else "1"
                                    val firebaseBundle = Bundle()
                                    firebaseBundle.putString("item_id", itemID)
                                    Util.sendDataToFirebase(activity, firebaseBundle, "add_to_cart")

                                    val params = Bundle()
                                    params.putString("fb_content_type", "product")

                                    // content
                                    val content = "[{'product_type_id' : '${productTypeId}'}]"
                                    params.putString("fb_content", content)

                                    // content id
                                    val contentId = "['$itemID']"
                                    params.putString("fb_content_id", contentId)

                                    // send
                                    Util.sendDataToEventLog(
                                        activity,
                                        params,
                                        "fb_mobile_add_to_cart"
                                    )
                                }

                                activity.showCustomSnackbar(
                                    activity,
                                    binding.root,
                                    "Produk telah ditambahkan ke keranjang",
                                    false,
                                    10
                                )
                                activity.getCountCart(2)
                                // With null, checkChangeCart only rebuilds the snapshot and clears
                                // isUpdate; no update request is sent here.
                                checkChangeCart(null)
                                // Reloads the cart so the added product appears.
                                getCartlist()
                            }
                            else -> {
                                activity.showCustomSnackbar(
                                    activity,
                                    binding.root,
                                    responseSchema.message!!,
                                    true,
                                    10
                                )
                            }
                        }
                    } else {
                        val jsonError = Util.parseError(response)
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            jsonError!!,
                            true,
                            10
                        )
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    activity.getDialog()!!.dismiss()
                    activity.handleLoadFailure(
                        t,
                        onClickListener,
                        negativeOnClickListener
                    )
                }
            })
        }
    }

    /**
     * Sends the snapshot built by checkChangeCart. On status 200, if the slug list is not empty,
     * it starts the store checks at index 0.
     */
    fun updateCart(listSlug: ArrayList<String>) {
        activity.showLoading()

        val onClickListener =
            View.OnClickListener {
                activity.getDialog()!!.dismiss()
                updateCart(listSlug)
            }
        val negativeOnClickListener =
            View.OnClickListener {
                activity.getDialog()!!.dismiss()
            }

        callbackUpdateProductCart =
            service.updateProductCart("bearer " + token!!.data, listChangeCart)
        if (callbackUpdateProductCart != null) {
            callbackUpdateProductCart!!.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                    // The dialog is dismissed and isUpdate cleared before the result is read.
                    // getDetailStore sets isUpdate again for the next step.
                    activity.checkDialogDismissable(activity.getDialog())
                    isUpdate = false
                    if (response.isSuccessful) {
                        val responseSchema = response.body()
                        when (responseSchema!!.statusCode) {
                            200 -> {
                                if (listSlug.isNotEmpty()) getDetailStore(listSlug[0], 0, false, listSlug)
                            }
                            else -> {
                                activity.showCustomSnackbar(
                                    activity,
                                    binding.root,
                                    responseSchema.message!!,
                                    true,
                                    10
                                )
                            }
                        }
                    } else {
                        // An HTTP error ends the buy flow here with a snackbar, and no store check
                        // starts.
                        val jsonError = Util.parseError(response)
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            jsonError!!,
                            true,
                            10
                        )
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    // Clears isUpdate before the failure dialog, so the buy button works again
                    // even if the retry is declined.
                    isUpdate = false
                    activity.checkDialogDismissable(activity.getDialog())
                    activity.handleLoadFailure(
                        t,
                        onClickListener,
                        negativeOnClickListener
                    )
                }
            })
        }
    }

    /**
     * Shows the loading dialog and deletes one cart line. On success it does not dismiss the
     * dialog itself; CartListCallback dismisses it when the reload answers.
     */
    fun deleteCart(data: RequestCart, dataShop: AdapterCartShop, position: Int) {
        activity.showLoading()

        val onClickListener =
            View.OnClickListener {
                activity.getDialog()!!.dismiss()
                deleteCart(data, dataShop, position)
            }
        val negativeOnClickListener =
            View.OnClickListener {
                activity.getDialog()!!.dismiss()
            }

        callbackDeleteProductCart =
            service.deleteProductCart("bearer " + token!!.data, data)
        if (callbackDeleteProductCart != null) {
            callbackDeleteProductCart!!.enqueue(object :
                Callback<GeneralSchema> {
                override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                    if (response.isSuccessful) {
                        val responseSchema = response.body()
                        when (responseSchema!!.statusCode) {
                            200 -> {
                                // A null server message becomes "", which CartListCallback treats
                                // as no message, so no snackbar is shown.
                                val message = if (responseSchema.message != null) {
                                    responseSchema.message!!
                                } else {
                                    ""
                                }
                                // Rebuilds the snapshot, reloads the list with the server's
                                // message and refreshes the host's cart count.
                                checkChangeCart(null)
                                getCartlist(message)
                                activity.getCountCart(2)

                            }
                            else -> {
                                // Every non-success path dismisses the dialog here, because no
                                // cart reload follows to do it.
                                activity.checkDialogDismissable(activity.getDialog())
                                activity.showCustomSnackbar(
                                    activity,
                                    binding.root,
                                    responseSchema.message!!,
                                    true,
                                    10
                                )
                            }
                        }
                    } else {
                        // An HTTP error dismisses the dialog and shows the text that
                        // Util.parseError extracts.
                        activity.checkDialogDismissable(activity.getDialog())
                        val jsonError = Util.parseError(response)
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            jsonError!!,
                            true,
                            10
                        )
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    // The failure dialog's retry listener runs deleteCart again with the same
                    // line, shop and position.
                    activity.checkDialogDismissable(activity.getDialog())
                    activity.handleLoadFailure(
                        t,
                        onClickListener,
                        negativeOnClickListener
                    )
                }
            })
        }
    }

    // stops the refresh indicator once the reload has been triggered
    private class SwipeRefreshTask(private val fragment: NewCartFragmentOld) : Thread() {
        /**
         * Posts to the UI thread as soon as the thread starts, so the spinner stops right after
         * the reload begins rather than when the response arrives. The try/catch covers a binding
         * that is already gone.
         */
        override fun run() {
            fragment.activity.runOnUiThread {
                try {
                    fragment.binding.swipeRefresh.isRefreshing = false
                } catch (e: java.lang.Exception) {
                }
            }
        }
    }

    /**
     * Binds to the whole row of any BindingViewHolder. A click only re-binds that row, so the shop
     * item can redraw from its current state.
     */
    private class CartShopEventHook : ClickEventHook<AdapterCartShop>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is BindingViewHolder<*>) viewHolder.itemView else null
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<AdapterCartShop>,
            item: AdapterCartShop
        ) {
            fastAdapter.notifyAdapterItemChanged(position)
        }
    }

    /**
     * Same binding and click behaviour as CartShopEventHook, registered on the same cart adapter.
     */
    private class CartItemEventHook : ClickEventHook<AdapterCartShop>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is BindingViewHolder<*>) viewHolder.itemView else null
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<AdapterCartShop>,
            item: AdapterCartShop
        ) {
            fastAdapter.notifyAdapterItemChanged(position)
        }
    }

    /**
     * Handles the cart list response for getCartlist. It carries the message to show after a
     * successful load and the retry and cancel listeners for the failure dialog.
     */
    private class CartListCallback(
        private val message: String?,
        private val fragment: NewCartFragmentOld,
        private val onClickListener: View.OnClickListener,
        private val negativeOnClickListener: View.OnClickListener
    ) : Callback<ResponseGetListProductQuerySchema> {
        override fun onResponse(
            call: Call<ResponseGetListProductQuerySchema>,
            response: Response<ResponseGetListProductQuerySchema>
        ) {
            val activity = fragment.activity
            // Dismisses the loading dialog and stops the pull-to-refresh spinner before looking at
            // the result.
            activity.checkDialogDismissable(activity.getDialog())
            try {
                fragment.binding.swipeRefresh.isRefreshing = false
            } catch (e: java.lang.Exception) {
            }
            if (response.isSuccessful) {
                val responseSchema = response.body()!!
                // result may be null, and isNullOrEmpty below treats null the same as an empty
                // list.
                val result = responseSchema.data?.result
                // The list is shown only for status 200 with a non-empty result, whose shops and
                // products CartlistCallback puts into the cart adapter in place of the old ones.
                // Any other status or an empty result empties the adapter and shows the empty
                // state.
                if (responseSchema.statusCode == 200 && !result.isNullOrEmpty()) {
                    CartlistCallback(null, fragment, Ref.ObjectRef(), Ref.ObjectRef()).onResponse(call, response)
                    // Shows the list and, for the first cart result only, starts the wishlist
                    // load.
                    fragment.showData()
                } else {
                    fragment.adapter.clear()
                    fragment.showDataNotFound()
                }
                // Recounts the total after either branch. An emptied adapter gives "0", which
                // hides the total bar.
                fragment.setTotalPrice()
                // Shows only a non-empty message, so deleteCart's "" fallback shows nothing.
                if (!message.isNullOrEmpty()) {
                    activity.showCustomSnackbar(
                        activity,
                        fragment.binding.root,
                        message,
                        false,
                        10
                    )
                }
            } else {
                // On an HTTP error the empty state is shown while the adapter keeps its items, and
                // the parsed error appears in a snackbar.
                fragment.showDataNotFound()
                val jsonError = Util.parseError(response)
                activity.showCustomSnackbar(
                    activity,
                    fragment.binding.root,
                    jsonError!!,
                    true,
                    10
                )
            }
        }

        /**
         * On failure the retry listener calls getCartlist again with the same message.
         */
        override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
            val activity = fragment.activity
            activity.checkDialogDismissable(activity.getDialog())
            activity.handleLoadFailure(
                t,
                onClickListener,
                negativeOnClickListener
            )
        }
    }
}
