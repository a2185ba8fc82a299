/*
 * Shows the user's cart grouped into store sections, with a wishlist strip and a paged recently
 * viewed grid below, and sends the checked items to checkout. onCreate inflates the binding and
 * calls initConfig, which builds the three ItemAdapter/FastAdapter pairs, then initUI and
 * setListener attach them, so the adapters exist before onResume reads them. Each request is a
 * Retrofit Call kept in a field so onDestroy can cancel it; responses rebuild adapter contents,
 * and setTotalPrice derives the bottom total from the checked items. Checkout runs the btnBuy
 * checks, then checkChangeCart, updateCart and a getDetailStore walk over the selected store slugs
 * before TransactionResultActivity opens for a result. isUpdate is the shared busy flag that
 * blocks back and buy while a write or store check is pending.
 */
package id.ixdanex.app.module.marketplace.transaction

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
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
import id.ixdanex.app.databinding.ItemAdapterMarketplaceProductBinding
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.RequestCart
import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseGetStoreSchema
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.profile.product.WishlistActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import io.realm.Realm
import java.util.ArrayList
import java.util.Timer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CartActivityOld : BaseActivity() {

    /**
     * Inflated in onCreate before initConfig runs, and used by every UI step after that.
     */
    lateinit var binding: ActivityCartBinding
    /**
     * Opened in initConfig and closed in onDestroy, so it stays open for the whole life of the
     * activity.
     */
    lateinit var realm: Realm

    /**
     * Set when a wishlist or recent item opens DetailProductActivity, so the next onResume
     * snapshots local edits and reloads the cart.
     */
    private var isClickDetailProduct : Boolean = false

    /**
     * Each request kind keeps its latest Call here so onDestroy can cancel it; a newer call of the
     * same kind replaces the reference, so only the most recent one is cancelled.
     */
    var callbackGetProductCartList: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetDetailStore: Call<ResponseGetStoreSchema>? = null
    var callbackAddProductCart: Call<GeneralSchema>? = null
    var callbackDeleteProductCart: Call<GeneralSchema>? = null
    var callbackUpdateProductCart: Call<GeneralSchema>? = null
    var callbackGetProductWishList: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetProductRecentView: Call<ResponseGetListProductQuerySchema>? = null

    /**
     * True until the first total is shown, which happens in setTotalPrice's delayed post; while
     * true, onResume also reloads the wishlist and recent lists.
     */
    private var isFirstRun : Boolean = true
    var storeUser: Store?=null
    lateinit var service: APIHelper
    lateinit var token: Token
    private lateinit var adapter: ItemAdapter<AdapterCartShop>
    private lateinit var fastAdapter: FastAdapter<AdapterCartShop>
    /**
     * A snapshot of every cart line (id, checked status as 1 or 0, quantity, note) built by
     * checkChangeCart. updateCart sends it, and getCartlist lays it over the server values.
     */
    private var listChangeCart : ArrayList<RequestCart> = arrayListOf()
    private lateinit var adapterWishlist: ItemAdapter<AdapterMarketplaceProduct>
    private lateinit var fastAdapterWishlist: FastAdapter<AdapterMarketplaceProduct>
    private lateinit var adapterLastSearch: ItemAdapter<AdapterMarketplaceProduct>
    private lateinit var fastAdapterLastSearch: FastAdapter<AdapterMarketplaceProduct>

    /**
     * isLoading and isMax gate the scroll paging of the recent list. offset grows by each page's
     * size, and isMax is set once a page comes back shorter than limit. For example, pages of 10,
     * 10 and 4 leave offset at 24 with isMax true.
     */
    var isLoading: Boolean = false
    var isMax : Boolean = false
    /**
     * Busy flag: true while a cart update or store check is in flight. While it is set, back and
     * buy only show a wait snackbar.
     */
    var isUpdate : Boolean = false
    var offset: Int = 0
    var limit: Int = 10

    /**
     * Request code for TransactionResultActivity, matched in onActivityResult.
     */
    var PAYMENT_CODE = 111
    private var timer = Timer()
    /**
     * Milliseconds the swipe refresh spinner stays before it is hidden.
     */
    private val DELAY = 1000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartBinding.inflate(layoutInflater)

        val view = binding.root
        setContentView(view)

        initConfig()
    }

    override fun onResume() {
        super.onResume()
        // A full reload happens only on the first resume or after coming back from a product
        // detail. Resuming from anywhere else, such as WishlistActivity, leaves the lists as they
        // are.
        if(isFirstRun || isClickDetailProduct) {
            if(isClickDetailProduct){
                // Snapshots unsaved checks, quantities and notes first, so the reload lays them
                // back over what the server returns.
                checkChangeCart()
            }
            getCartlist()
            // Resets paging and empties both product lists before getWishlist, which then chains
            // getRecentView. Otherwise the offset 0 pages would be appended after the old items.
            if(isFirstRun) {
                offset = 0
                isMax = false
                if(adapterWishlist.adapterItemCount > 0)
                    adapterWishlist.clear()
                if(adapterLastSearch.adapterItemCount > 0)
                    adapterLastSearch.clear()
                getWishlist()
            }
        }
    }

    override fun onBackPressed() {
        // Leaving is blocked while an update or store check runs, so its callback does not act on
        // a screen the user has left.
        if(isUpdate){
            showCustomSnackbar(this, binding.root, getString(R.string.text_please_wait), true, 10)
        }else{
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels all pending requests, so their callbacks do not try to update views that have
        // been destroyed.
        callbackGetProductCartList?.cancel();
        callbackGetDetailStore?.cancel();
        callbackAddProductCart?.cancel();
        callbackDeleteProductCart?.cancel();
        callbackUpdateProductCart?.cancel();
        callbackGetProductWishList?.cancel();
        callbackGetProductRecentView?.cancel();
        timer.cancel()
        realm.close()
    }

    override fun initConfig() {
        realm = Realm.getDefaultInstance()
        // Both the API helper and the stored token are forced non-null, so opening this screen
        // without them throws.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        // May be null. getWishlist only flags the user's own products when it is set.
        storeUser = IxdanexApplication.getInstance(this).storeUser

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        adapterWishlist = ItemAdapter()
        fastAdapterWishlist = FastAdapter.with(adapterWishlist)

        adapterLastSearch = ItemAdapter()
        fastAdapterLastSearch = FastAdapter.with(adapterLastSearch)

        initUI()
    }
    
    override fun initUI(){
        binding.toolbarDefault.title.text = "Keranjang"

        Util.setStatusBarColor(this, "#ffffff", binding.root)

        val layoutManager = LinearLayoutManager(this)
        binding.revListCart.layoutManager = layoutManager
        binding.revListCart.adapter = fastAdapter
        // Nested scrolling is turned off on all three lists because they sit inside
        // nestedScrollView, and its scroll listener drives the recent list paging.
        binding.revListCart.isNestedScrollingEnabled = false

        binding.revListWishlist.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.revListWishlist.adapter = fastAdapterWishlist
        binding.revListWishlist.isNestedScrollingEnabled = false

        // The recent list is a two-column vertical staggered grid.
        binding.revListLastSearch.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.revListLastSearch.adapter = fastAdapterLastSearch
        binding.revListLastSearch.isNestedScrollingEnabled = false

        setListener()
    }

    /**
     * Adds price × count over each checked product in each checked shop, using BigDecimal with a
     * string accumulator so large amounts keep their precision. A packet product's unit price is
     * first multiplied by multiple. Example: a packet at "5000" with multiple "3" and count 2
     * gives 30000; add a plain item at "2500" with count 4 (10000) for a total of "40000". The
     * shown count adds product.count values, giving 6 here.
     */
    fun setTotalPrice(){
        var total = "0"
        var count = 0L

        for (item in adapter.adapterItems) {
            if(item.isChecked){
                // If a checked shop's inner adapter is still null, a retry is posted 200 ms later.
                // The loop still goes on, so the total shown now leaves that shop out.
                if(item.adapter != null){
                    for (product in item.adapter!!.adapterItems) {
                        if(product.isChecked){
                            val price = if(product.isPacket)
                                    (product.price!!.toBigDecimal() * product.multiple.toBigDecimal()).toString()
                                else
                                    product.price

                            var priceTotal = price!!.toBigDecimal() * product.count.toString().toBigDecimal()
                            var priceAll = total.toBigDecimal() + priceTotal

                            Log.d("OkTotalPrice", product.price)
                            Log.d("OkTotalCount", product.count.toString())
                            Log.d("OkTotalMultiply", priceTotal.toString())
                            Log.d("OkTotalBig", priceAll.toString())
                            total = priceAll.toString()
                            count += product.count
                        }
                    }
                }else{
                    // shop items not ready yet, recalculate later
                    Handler().postDelayed({
                        setTotalPrice()
                    }, 200)
                }
            }
        }

        // On the first run the total is shown 100 ms later, and only then is isFirstRun cleared.
        if(isFirstRun)
            Handler().postDelayed({
                isFirstRun = false
                setVisibilityTotal(total, count.toString())
            }, 100)
        else
            setVisibilityTotal(total, count.toString())

    }

    /**
     * Hides the bar only when total is exactly the string "0", which is the untouched start value
     * from setTotalPrice. Otherwise a 70 dp bottom margin on swipeRefresh keeps the list clear of
     * the visible total bar.
     */
    fun setVisibilityTotal(total: String, count: String){
        var params: ViewGroup.MarginLayoutParams = binding.swipeRefresh.layoutParams as ViewGroup.MarginLayoutParams

        if(total == "0"){
            params.bottomMargin = Util.convertDpToPx(0, this)

            binding.layoutTotalPrice.visibility = View.GONE
            binding.totalPrice.text = getString(R.string.text_idr) + "0"
            binding.textBtnBuy.text = "Beli"
        }else{
            params.bottomMargin = Util.convertDpToPx(70, this)

            binding.layoutTotalPrice.visibility = View.VISIBLE
            binding.totalPrice.text = getString(R.string.text_idr) + Util.amountAdapterBig(total)
            binding.textBtnBuy.text = "Beli (" + count + ")"
        }
    }

    /**
     * Looks up the product at position in the shop's inner adapter and sends a delete carrying
     * that product's id. The list refresh happens in deleteCart's callback.
     */
    fun removeProduct(shop: AdapterCartShop, position: Int){
        var product = shop.adapter!!.getAdapterItem(position)

        var data = RequestCart()
        data.id = product.id

        deleteCart(data, shop, position)
    }

    /**
     * Removes the first shop section whose id matches, using position as its index in
     * adapterItems. If no section is left, the empty layout is shown.
     */
    fun removeShop(id: Long){
        var position = 0;
        for (item in adapter.adapterItems){
            if(item.id != null && id == item.id){
                adapter.remove(position)
                fastAdapter.notifyAdapterDataSetChanged()
                break
            }
            position += 1
        }

        if(adapter.adapterItemCount == 0){
            binding.revListCart.visibility = View.GONE
            binding.layoutError.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds listChangeCart from every product in every shop, checked or not, so every shop's
     * inner adapter must already exist. Given slugs, isUpdate stays set and updateCart starts.
     * Without them, the call only refreshes the snapshot and clears isUpdate.
     */
    fun checkChangeCart(listSlug: ArrayList<String>? = null){
        isUpdate = true
        listChangeCart = arrayListOf()

        for (item in adapter.adapterItems) {
            for (product in item.adapter!!.adapterItems) {
                var data = RequestCart()
                data.id = product.id
                data.status_id = if(product.isChecked) 1 else 0
                data.quantity = product.count
                data.note = product.note

                listChangeCart.add(data)
            }
        }

        if(listSlug != null){
            updateCart(listSlug)
        }else{
            isUpdate = false
        }
    }

    /**
     * Ends the screen with RESULT_OK and isFinish set to true, the same extra that
     * onActivityResult checks for the payment result.
     */
    fun returnData(){
        var intent = Intent()
        intent.putExtra("isFinish", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Refresh re-runs onResume, or reloads the cart when onResume would skip it. The spinner is hidden after DELAY (1 s) whether or not loading
     * finished. The sleep runs off the main thread.
     */
    fun setupSwipeRefresh() {
        try {
            binding.swipeRefresh.setOnRefreshListener {
                if(isFirstRun || isClickDetailProduct) {
                    onResume()
                } else {
                    // Snapshots local edits before the reload, as onResume does, so they are laid
                    // back over the fresh data.
                    checkChangeCart()
                    getCartlist()
                }
                object : Thread() {
                    override fun run() {
                        try {
                            sleep(DELAY)
                        } catch (e: InterruptedException) {}
                        // The spinner state is a view property, so it is changed back on the UI
                        // thread after the background sleep.
                        runOnUiThread {
                            binding.swipeRefresh.isRefreshing = false
                        }
                    }
                }.start()
            }
        }catch (e: Exception){}
    }

    override fun setListener(){

        setupSwipeRefresh()

        binding.toolbarDefault.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // Loads the next recent page when less than 200 px of content is left below the viewport:
        // child height − view height − scrollY. Example: 3000 − 1800 − 1050 = 150, so a page is
        // requested unless one is already loading or the list has ended.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (!isLoading && !isMax && v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                getRecentView()
            }
        })

        fastAdapter.addEventHook(object : ClickEventHook<AdapterCartShop>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    (viewHolder as BindingViewHolder<*>).binding.root
                } else null
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterCartShop>, item: AdapterCartShop) {
            }
        })

        fastAdapter.addEventHook(object : ClickEventHook<AdapterCartShop>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    (viewHolder as BindingViewHolder<*>).binding.root
                } else null
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterCartShop>, item: AdapterCartShop) {
            }
        })

        // Opens the product detail by slug and marks the return for a cart reload. Returning false
        // leaves the click unconsumed.
        fastAdapterWishlist.onClickListener = { v, adapter, item, position ->
            isClickDetailProduct = true

            val mIntent = Intent(this, DetailProductActivity::class.java)
            mIntent.putExtra("slug", item.slug)
            startActivity(mIntent)

            false
        }

        // onBind gives the add-cart button only for ItemAdapterMarketplaceProductBinding rows, so
        // the hook fires for that button and not for the whole row.
        fastAdapterWishlist.addEventHook(object : ClickEventHook<AdapterMarketplaceProduct>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    val bind = (viewHolder as BindingViewHolder<*>).binding
                    return if (bind is ItemAdapterMarketplaceProductBinding) {
                        bind.buttonAddCart
                    }else{
                        null
                    }
                } else null
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMarketplaceProduct>, item: AdapterMarketplaceProduct) {
                // Products whose store has a regency go through getDetailStore with no slug list,
                // which ends in addtoCart once the store passes its checks. Other products get a
                // warning instead.
                if(item.hasStoreAddress)
                    getDetailStore(item.storeSlug!!, item.id!!.toInt(), item.isGrosir)
                else
                    showAlert(
                        getString(R.string.text_warning),
                        getString(R.string.text_store_has_not_shipping),
                        positiveAction = View.OnClickListener {
                            checkDialogDismissable(dialog)
                        }
                    )
            }
        })

        // Same detail navigation as the wishlist strip, for the recent grid.
        fastAdapterLastSearch.onClickListener = { v, adapter, item, position ->
            isClickDetailProduct = true

            val mIntent = Intent(this, DetailProductActivity::class.java)
            mIntent.putExtra("slug", item.slug)
            startActivity(mIntent)

            false
        }

        // Ends the screen through returnData with isFinish set.
        binding.btnShoopingNow.setOnClickListener {
            returnData()
        }

        // Checks every checked shop before checkout. On success the valid store slugs go to
        // checkChangeCart, which starts updateCart and then the store walk. Otherwise one error
        // message is shown in an alert.
        binding.btnBuy.setOnClickListener {
            if(!isUpdate) {
                var listSelectedStore = arrayListOf<String>()
                var isSelected = true

                // The onlyGosend rule applies only when there is more than one shop section. With
                // a single section, its onlyGosend flag is ignored.
                var isAnyCartOnlyGosend = adapter.adapterItemCount > 1

                var errStore = ""
                for (item in adapter.adapterItems) {
                    if(item.isChecked) {
                        if(!isAnyCartOnlyGosend || !item.onlyGosend) {
                            // After the first invalid shop, later shops skip validation, but the
                            // loop goes on. A later checked onlyGosend shop can still replace
                            // errStore and stop the loop.
                            if (!isSelected) continue
                            var isValidSelected = false
                            var countSelected = 0
                            var countLiveThing = 0
                            var countObjectThing = 0
                            var countMixedLiveThing = 0
                            // A shop is valid only when all its checked products share one isAlive
                            // value (2, 1 or 0). Example: isAlive values 2, 2, 1 give counts 2, 1,
                            // 0 against 3 selected, so none match. With countMixedLiveThing at 0
                            // and a product counted in countObjectThing, the last message is
                            // chosen. Values 0 and 2 together pick the first message.
                            for (i in item.adapter!!.adapterItems) {
                                if (i.isChecked) {
                                    countSelected += 1
                                    when (i.isAlive) {
                                        2 -> countLiveThing += 1
                                        1 -> countObjectThing += 1
                                        0 -> countMixedLiveThing += 1
                                    }
                                }
                            }

                            if (countSelected == countLiveThing || countSelected == countObjectThing || countSelected == countMixedLiveThing)
                                isValidSelected = true

                            if (!isValidSelected) {
                                errStore = if (countMixedLiveThing > 0)
                                    "Tidak dapat melanjutkan pembelian. Terdapat produk makhluk hidup dan benda pada keranjang di kios " + item.name
                                else if (countObjectThing <= 0 && countLiveThing <= 0)
                                    "Silakan tambahkan produk kios " + item.name + " ke keranjang ini"
                                else
                                    "Tidak dapat melanjutkan pembelian. Terdapat produk makhluk hidup darat dan air pada keranjang di kios " + item.name
                                isSelected = false
                                continue
                            }

                            // Slugs are added in adapter order, and getDetailStore later walks
                            // them in that order.
                            listSelectedStore.add(item.slug!!)
                        }else{
                            // Joins the titles of this shop's products with ", " for the
                            // separate-transaction message, then stops checking.
                            var listTitle = ""
                            for (i in item.arr_product) {
                                if (listTitle != "") listTitle += ", "
                                listTitle += i.title!!
                            }
                            errStore = "Silakan melakukan transaksi terpisah dari keranjang ini pada produk " + listTitle
                            isSelected = false
                            break
                        }
                    }
                }

                if(isSelected)
                    checkChangeCart(listSelectedStore)
                else
                    showAlert(
                        getString(R.string.text_warning),
                        errStore,
                        positiveAction = View.OnClickListener {
                            checkDialogDismissable(dialog)
                        }
                    )
            }else{
                showCustomSnackbar(this, binding.root, getString(R.string.text_please_wait), true, 10)
            }
        }

        binding.showWishlistAll.setOnClickListener {
            startActivity(Intent(this, WishlistActivity::class.java))
        }
    }

    fun showData(){
        // Shows the cart list and hides the empty layout; showDataNotFound below does the reverse.
        binding.revListCart.visibility = View.VISIBLE

        binding.layoutError.visibility = View.GONE
    }

    fun showDataNotFound(){
        binding.revListCart.visibility = View.GONE

        binding.layoutError.visibility = View.VISIBLE
    }

    /**
     * A non-null message means the call follows a delete: no new spinner is shown, since
     * deleteCart's spinner is still open, and the message appears as a snackbar once the response
     * arrives. One request with offset 0 and limit 10000 fetches the lines. Each result row is one
     * product with its store, and rows are grouped into AdapterCartShop sections.
     */
    fun getCartlist(message: String? = null){
        var listener = View.OnClickListener {
            dialog!!.dismiss()
            getCartlist(message)
        }

        var listenerDismiss = View.OnClickListener {
            dialog!!.dismiss()
        }

        if(message == null)
            showLoading()

        callbackGetProductCartList = service.getCartList(
            "bearer " + token.data,
            0,
            10000
        )

        callbackGetProductCartList!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>) {
                // Dismisses whichever loading dialog is open, whether from this call or from the
                // delete before it.
                checkDialogDismissable(dialog)

                if(message !== null)
                    showCustomSnackbar(this@CartActivityOld, binding.root, message, false, 10)

                if (response.isSuccessful) {
                    val dataAPI = response.body()!!

                    // Old sections are cleared only after a successful HTTP response.
                    if(adapter.adapterItemCount > 0)
                        adapter.clear()

                    if (dataAPI.statusCode == 200) {
                        val dataResult = dataAPI.data!!.result!!

                        if (dataResult.isNotEmpty()) {
                            for (item in dataResult) {
                                var data = AdapterCartShop(this@CartActivityOld)
                                var isNew = true
                                var arrProduct: ArrayList<Product> = arrayListOf()
                                // only the first shop of the same store is checked
                                for (dataadapterShop in adapter.adapterItems) {
                                    // For store_type id 3, a row joins the matching section only
                                    // when the supplier regency is the same and its shipping list
                                    // gives the same all-id-4 result as that section. Example: two
                                    // rows of one such store in one regency, one shipping [4] and
                                    // one [4, 2], end up in two sections. Rows with null or empty
                                    // shipping never join one.
                                    if (item.store!!.id == dataadapterShop.id){
                                        if((item.store?.store_type != null) && item.store?.store_type!!.id!! == 3){
                                            if(item.supplier?.address?.regency?.id == dataadapterShop.regency_id) {
                                                if (item.shipping != null && item.shipping!!.isNotEmpty()) {
                                                    var isGosend = true
                                                    for (itemShipping in item.shipping!!) if (itemShipping.shipping!!.id != 4) isGosend = false
                                                    if((isGosend && dataadapterShop.onlyGosend) || (!isGosend && !dataadapterShop.onlyGosend)){
                                                        data = dataadapterShop
                                                        isNew = false
                                                    }
                                                }
                                            }
                                        }else{
                                            data = dataadapterShop
                                            isNew = false
                                        }
                                        break
                                    }
                                }

                                // A new section takes the store's id, name and slug. For
                                // store_type id 3 it also takes supplier and regency data, and
                                // onlyGosend is true only when every shipping entry has id 4.
                                if(isNew) {
                                    data.id = item.store!!.id

                                    if(item.store?.store_type != null && item.store?.store_type!!.id!! == 3){
                                        data.supplier_id = item.supplier?.id
                                        data.regency_id = item.supplier?.address?.regency?.id
                                        data.regency_name = item.supplier?.address?.regency?.name

                                        if(item.shipping != null && item.shipping!!.isNotEmpty()){
                                            var isGosend = true
                                            for (itemShipping in item.shipping!!) if (itemShipping.shipping!!.id != 4) isGosend = false
                                            data.onlyGosend = isGosend
                                        }
                                    }

                                    data.name = item.store!!.name
                                    data.slug = item.store!!.slug
                                    // The section and this loop share the same list object, so
                                    // products added below show up in the section. This holds for
                                    // new and existing sections alike.
                                    data.arr_product = arrProduct
                                }else{
                                    arrProduct = data.arr_product
                                }

                                // A section becomes checked once any of its rows has status_id 1,
                                // and it is never unchecked here.
                                if(!data.isChecked)
                                    data.isChecked = item.cart!!.status_id == 1

                                val product = Product()
                                product.id = item.id
                                product.title = item.title
                                product.slug = item.slug
                                product.price_min = item.price
                                product.price_normal = item.normal_price
                                product.price_max = item.alt_price
                                product.unit = item.unit?.name
                                product.storeBadge = item.store!!.store_badge
                                product.storeType = item.store!!.store_type
                                product.stock = item.stock
                                // product_type_id 2 marks isGrosir. Such products are never
                                // packets, and their multiple is "0", so setTotalPrice uses the
                                // plain price. price_nego is the cart's nego price, or the list
                                // price when there is no nego.
                                product.isGrosir = item.product_type_id == 2
                                product.discount = item.discount
                                product.isAlive = item.is_alive

                                if(product.isGrosir!!){
                                    product.isPacket = false
                                    product.multiple = "0"

                                    if(item.cart!!.nego == null)
                                        product.price_nego = item.price
                                    else
                                        product.price_nego = item.cart!!.nego!!.price
                                }else{
                                    // Packet is set when packet == 1, and multiple comes from
                                    // min_purchase. A packet with no min_purchase defaults to "1",
                                    // while a non-packet keeps the Product default.
                                    product.isPacket = item.packet == 1

                                    if(item.packet != 1){
                                        if(item.min_purchase !== null) product.multiple = item.min_purchase!!
                                    }else{
                                        if(item.min_purchase !== null) product.multiple = item.min_purchase!!
                                        else product.multiple = "1"
                                    }
                                }

                                product.cartId = item.cart!!.id
                                product.count = item.cart!!.quantity
                                product.note = item.cart!!.note
                                product.isChecked = item.cart!!.status_id == 1

                                //update cart dari keranjang detail barang
                                if(listChangeCart.size > 0){
                                    // Entries are compared against the row's cart id. A match
                                    // replaces count, note and checked state, so edits snapshotted
                                    // before the reload win over the server values.
                                    listChangeCart.firstOrNull { e -> e.id == item.cart!!.id}?.let {
                                        product.count = it.quantity
                                        product.note = it.note
                                        product.isChecked = it.status_id == 1
                                    }
                                }

                                // stats and its rating and review are forced non-null, so a row
                                // without them throws inside this callback.
                                product.rating = item.stats!!.rating!!.toFloat()
                                product.count_rating = item.stats!!.review!!.toLong()
                                if (item.store!!.store_address != null && item.store!!.store_address!!.regency != null)
                                    product.location = item.store!!.store_address!!.regency!!.name
                                if (item.photo != null) product.photo = item.photo!!.url
                                product.created_at = item.created_at
                                product.updated_at = item.updated_at

                                arrProduct.add(product)

                                // Only new sections are added to the adapter. Existing ones have
                                // already received the product through the shared list.
                                if(isNew)
                                    adapter.add(data)
                            }

                            fastAdapter.notifyAdapterDataSetChanged()
                            showData()
                        } else {
                            showDataNotFound()
                        }

                        // The total is computed 500 ms later, and setTotalPrice itself retries any
                        // checked shop whose inner adapter is still null.
                        Handler().postDelayed({
                            setTotalPrice()
                        }, 500)
                    } else {
                        showCustomSnackbar(this@CartActivityOld, binding.root, dataAPI.message!!, true, 10)

                        showDataNotFound()
                    }
                } else {
                    showCustomSnackbar(this@CartActivityOld, binding.root, Util.parseError(response)!!, true, 10)

                    showDataNotFound()
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                showDataNotFound()

                // The retry listener calls getCartlist again with the same message, and
                // listenerDismiss only closes the dialog.
                handleLoadFailure(t, listener, listenerDismiss)
            }
        })
    }

    /**
     * Fetches the first 10 wishlist items with empty filters and no paging. Whatever the outcome,
     * it always goes on to getRecentView, so the recent grid always loads after the wishlist.
     */
    fun getWishlist(){
        var listener = View.OnClickListener {
            dialog!!.dismiss()
            getWishlist()
        }

        var listenerDismiss = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackGetProductWishList = service.getWishlist(
            "bearer " + token.data,
            "",
            "",
            "",
            null,
            0,
            10
        )

        callbackGetProductWishList!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>) {

                if (response.isSuccessful) {
                    val dataAPI = response.body()!!

                    if (dataAPI.statusCode == 200) {
                        val result = dataAPI.data!!.result!!
                        val total = result.size

                        if (total > 0) {
                            for (item in result) {
                                val data: AdapterMarketplaceProduct = AdapterMarketplaceProduct(this@CartActivityOld)
                                data.data = item

                                // hasStoreAddress decides later whether the add-cart button checks
                                // the store or shows a warning.
                                val hasStoreAddress = item.store!!.store_address?.regency != null
                                if(hasStoreAddress)
                                    data.location = item.store!!.store_address!!.regency!!.name
                                data.isStagged = false
                                data.isWishlist = true
                                data.isHorizontal = true
                                // isMyProduct is only set when the user has a store, by comparing
                                // store ids.
                                if (storeUser != null) data.isMyProduct = item.store!!.id == storeUser!!.id
                                data.hasStoreAddress = hasStoreAddress

                                adapterWishlist.add(data)
                            }

                            // This checks the shared recent-list offset, which onResume has just
                            // reset to 0, so the strip's visibility is only set on a full reload.
                            if(offset == 0)
                                binding.layoutWishlist.visibility = View.VISIBLE
                        } else {
                            if(offset == 0)
                                binding.layoutWishlist.visibility = View.GONE
                        }
                    }
                }

                getRecentView()
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                // Skip handle failure
                getRecentView()
            }
        })
    }

    /**
     * Requests one page of recently viewed products at offset and limit, and sets isLoading so the
     * scroll listener does not send a second request.
     */
    fun getRecentView() {
        isLoading = true

        var listener = View.OnClickListener {
            dialog!!.dismiss()
            getRecentView()
        }

        var listenerDismiss = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackGetProductRecentView = service.getListProductRecentView(
            "bearer " + token.data,
            "",
            "",
            "",
            null,
            offset,
            limit
        )

        callbackGetProductRecentView!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>) {

                if (response.isSuccessful) {
                    val dataAPI = response.body()!!

                    if (dataAPI.statusCode == 200) {
                        val result = dataAPI.data!!.result!!
                        val total = result.size

                        // A non-empty page is appended. The section is shown only for the first
                        // page, then offset advances, and isMax is set when the page is short.
                        if (total > 0) {
                            for (item in result) {
                                val data: AdapterMarketplaceProduct = AdapterMarketplaceProduct(this@CartActivityOld)
                                data.data = item
                                data.isStagged = true

                                adapterLastSearch.add(data)
                            }

                            if(offset == 0)
                                binding.layoutLastSearch.visibility = View.VISIBLE

                            offset += result.size
                            if (result.size < limit)
                                isMax = true

                            isLoading = false
                        } else {
                            if(offset == 0)
                                binding.layoutLastSearch.visibility = View.GONE
                        }
                    } else {
                        showCustomSnackbar(this@CartActivityOld, binding.root, dataAPI.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@CartActivityOld, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                handleLoadFailure(t, listener, listenerDismiss)
            }
        })
    }

    /**
     * Has two modes. With no listSlug it checks one store for the add-cart button, and product_id
     * is a real product id. With listSlug, product_id is the index of slug within listSlug, and
     * each passing store goes on to the next. Example: ["a","b"]: index 0 passes, index 1 is
     * called, 1 == size − 1, so TransactionResultActivity opens. A failing store stops the walk
     * with an alert.
     */
    fun getDetailStore(slug: String, product_id: Int, isGrosir: Boolean, listSlug: ArrayList<String>? = null){
        isUpdate = true

        var listener = View.OnClickListener {
            dialog!!.dismiss()
            getDetailStore(slug, product_id, isGrosir, listSlug)
        }

        var listenerDismiss = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackGetDetailStore = service.getDetailStore(
            "bearer " + token.data,
            slug
        )

        callbackGetDetailStore!!.enqueue(object : Callback<ResponseGetStoreSchema> {
            override fun onResponse(
                call: Call<ResponseGetStoreSchema>,
                response: Response<ResponseGetStoreSchema>
            ) {
                // Cleared on every response. A walk that goes on sets it again when it calls
                // itself.
                isUpdate = false

                if (response.isSuccessful) {
                    val dataAPI = response.body()!!

                    if (dataAPI.statusCode == 200) {
                        val dataResult: ResponseStore = dataAPI.data!!
                        var isComplete = false

                        // An address counts as complete only when street is non-empty and lat and
                        // lng are both non-null and non-zero. A null store_address keeps
                        // isComplete false, so the address message is used.
                        if (dataResult.store_address != null) {
                            isComplete =
                                dataResult.store_address!!.street != null && dataResult.store_address!!.street != ""
                            if ((dataResult.store_address!!.lat == null || dataResult.store_address!!.lat == 0.0) || (dataResult.store_address!!.lng == null || dataResult.store_address!!.lng == 0.0)) isComplete =
                                false
                        }

                        var message =
                            getString(R.string.text_store_address_incomplete1) + " " + dataResult.name + " " + getString(
                                R.string.text_store_address_incomplete2
                            )
                        if (isComplete) {
                            // A complete address still fails when the store has no shipping
                            // entries, and then the message changes to the shipping one.
                            if (dataResult.store_shipping == null || dataResult.store_shipping!!.isEmpty()) {
                                isComplete = false
                                message =
                                    getString(R.string.text_store_has_not_shipping1) + " " + dataResult.name + ". " + getString(
                                        R.string.text_store_has_not_shipping2
                                    )
                            }
                        }

                        if (isComplete) {
                            if(listSlug == null) {
                                addtoCart(product_id, isGrosir)
                            }else{
                                // product_id is the index in listSlug when walking the selected stores
                                if(product_id == listSlug.size - 1) {
                                    val mIntent = Intent(this@CartActivityOld, TransactionResultActivity::class.java)
                                    startActivityForResult(mIntent, PAYMENT_CODE)
                                }else{
                                    getDetailStore(listSlug[product_id + 1], product_id + 1, false, listSlug)
                                }
                            }
                        } else {
                            showAlert(
                                getString(R.string.text_warning),
                                message,
                                positiveAction = View.OnClickListener {
                                    checkDialogDismissable(dialog)
                                }
                            )
                        }

                    } else {
                        showCustomSnackbar(
                            this@CartActivityOld,
                            binding.root,
                            dataAPI.message!!,
                            true,
                            10
                        )

                    }
                } else {
                    showCustomSnackbar(
                        this@CartActivityOld,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetStoreSchema>, t: Throwable) {
                isUpdate = false

                handleLoadFailure(t, listener, listenerDismiss)
            }
        })
    }

    /**
     * Sends only product_id. On success the whole cart is reloaded through getCartlist, which
     * shows its own spinner.
     */
    fun addtoCart(product_id: Int, isGrosir: Boolean){
        showLoading()

        var listener = View.OnClickListener {
            dialog!!.dismiss()
            addtoCart(product_id, isGrosir)
        }

        var listenerDismiss = View.OnClickListener {
            dialog!!.dismiss()
        }

        var body = RequestCart()
        body.product_id = product_id

        callbackAddProductCart = service.addProductCart(
            "bearer " + token.data,
            body
        )

        callbackAddProductCart?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    getCartlist()
                } else {
                    showCustomSnackbar(this@CartActivityOld, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)

                handleLoadFailure(t, listener, listenerDismiss)
            }
        })
    }

    /**
     * Sends the whole listChangeCart snapshot in one request. On status 200 the store walk starts
     * at index 0 of listSlug.
     */
    fun updateCart(listSlug: ArrayList<String>){
        showLoading()

        var listener = View.OnClickListener {
            dialog!!.dismiss()
            updateCart(listSlug)
        }

        var listenerDismiss = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackUpdateProductCart = service.updateProductCart(
            "bearer " + token.data,
            listChangeCart
        )

        callbackUpdateProductCart?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(dialog)
                isUpdate = false

                if (response.isSuccessful) {
                    val dataAPI = response.body()!!

                    if (dataAPI.statusCode == 200) {
                        getDetailStore(listSlug[0], 0, false, listSlug)
                    } else {
                        showCustomSnackbar(
                            this@CartActivityOld,
                            binding.root,
                            dataAPI.message!!,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@CartActivityOld,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                isUpdate = false

                handleLoadFailure(t, listener, listenerDismiss)
            }
        })
    }

    /**
     * On success the spinner is left open. getCartlist(message) shows none of its own and
     * dismisses this one when its response arrives, so one spinner covers both the delete and the
     * reload.
     */
    fun deleteCart(data: RequestCart, dataShop: AdapterCartShop, position: Int){
        showLoading()

        var listener = View.OnClickListener {
            dialog!!.dismiss()
            deleteCart(data, dataShop, position)
        }

        var listenerDismiss = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackDeleteProductCart = service.deleteProductCart(
            "bearer " + token.data,
            data
        )

        callbackDeleteProductCart?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                if (response.isSuccessful) {
                    val dataAPI = response.body()!!

                    if (dataAPI.statusCode == 200) {
                        val message = dataAPI.message ?: ""

                        // Snapshots the remaining lines' edits before the reload, so they survive
                        // it.
                        checkChangeCart()
                        getCartlist(message)
                    } else {
                        checkDialogDismissable(dialog)
                        showCustomSnackbar(this@CartActivityOld, binding.root, dataAPI.message!!, true, 10)
                    }
                } else {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this@CartActivityOld, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)

                handleLoadFailure(t, listener, listenerDismiss)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Closes the cart when TransactionResultActivity returns RESULT_OK with isFinish set. data
        // is forced non-null in that case.
        if (resultCode == Activity.RESULT_OK && requestCode == PAYMENT_CODE) {
            if(data!!.getBooleanExtra("isFinish", false)){
                finish()
            }
        }
    }
}
