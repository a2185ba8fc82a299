/*
 * Shows the user's wishlisted products in a two-column grid, lets them search, select and delete
 * entries, open a product, and add a product to the cart while keeping a cart badge current.
 * getWishlist fetches one page per call using offset and limit. Its callback wraps each product in
 * an AdapterMarketplaceProduct and appends it to the ItemAdapter. Paging stops once a page is
 * shorter than limit. The NestedScrollView listener asks for the next page near the bottom, and
 * resetRequest clears the paging state for a new search or reload. Adding to the cart first calls
 * getDetailStore to validate the store, then addtoCart. Every enqueued call is kept in a field so
 * onDestroy can cancel it.
 */
package id.ixdanex.app.module.profile.product

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMarketplaceProduct
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityWishlistBinding
import id.ixdanex.app.databinding.ItemAdapterMarketplaceProductBinding
import id.ixdanex.app.model.RequestCart
import id.ixdanex.app.model.ResponseDataProduct
import id.ixdanex.app.model.ResponseProductWishlist
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseGetStoreSchema
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.marketplace.transaction.CartActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * onCreate calls initConfig, which calls initUI, which calls setListener, so listeners are
 * attached only after the adapter and the RecyclerView exist. The dialog referenced throughout is
 * not declared here and comes from the inherited scope.
 */
class WishlistActivity : BaseActivity() {

    /**
     * Wraps adapter. Clicks and event hooks are registered on this wrapper, while items are added
     * to and read from adapter.
     */
    lateinit var fastAdapter: FastAdapter<AdapterMarketplaceProduct>
    /**
     * Holds the items in the order pages arrive. The delete, selection and showDeleteButton logic
     * all read each item's checked flag from adapterItems.
     */
    lateinit var adapter: ItemAdapter<AdapterMarketplaceProduct>
    private lateinit var binding: ActivityWishlistBinding
    /**
     * Set in initConfig with a non-null assertion, so a null from Util.getAPIHelper throws there.
     */
    lateinit var service: APIHelper
    /**
     * Every request builds its header from token!!.data, so a null token throws on the first
     * request rather than failing silently.
     */
    var token: Token? = null

    /**
     * Used only to set isMyProduct by comparing store ids. When it is null, that flag keeps
     * whatever default the item model has.
     */
    var storeUser: Store? = null

    /**
     * Each call reference is overwritten by the next request of the same kind, so onDestroy can
     * cancel only the latest one.
     */
    var callbackGetCartCount: Call<GeneralSchema>? = null
    var callbackGetProductWishList: Call<ResponseGetListProductQuerySchema>? = null

    /**
     * Request code that onActivityResult compares against before reloading.
     */
    var REFRESH = 123

    /**
     * Page size sent with each request. It is also the threshold for detecting the last page: a
     * shorter page sets isMax.
     */
    var limit: Int = 10
    /**
     * Query sent with every page. It changes only through resetRequest, not while the user is
     * typing.
     */
    var search: String = ""
    /**
     * Number of items received so far, used as the next request's offset. Zero means the first
     * page is being loaded.
     */
    var offset = 0
    /**
     * Becomes true once a page returns fewer than limit items. The scroll listener then stops
     * requesting pages.
     */
    var isMax = false
    /**
     * True from the start of getWishlist until its callback runs. It stops the scroll listener
     * from firing duplicate page requests.
     */
    var isLoading = false

    /**
     * Badge value: set from the server by getCountCart and incremented locally by addtoCart.
     */
    var countCart : Int = 0

    /**
     * True only while at least one item is checked, as computed by showDeleteButton. The delete
     * button ignores taps otherwise.
     */
    var canDelete = false
    /**
     * Selection mode: while true, tapping an item toggles its check instead of opening the
     * product.
     */
    var wantDelete = false

    var callbackDeleteWishlist : Call<GeneralSchema>? = null
    var callbackGetDetailStore : Call<ResponseGetStoreSchema>? = null
    var callbackAddProductCart : Call<GeneralSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWishlistBinding.inflate(layoutInflater)
        // binding must be inflated before initConfig runs, because initUI writes to its views.
        setContentView(binding.root)

        initConfig()
    }

    override fun onResume() {
        super.onResume()

        // On a return to this screen, existing items are cleared without a request, since
        // getWishlist is called just below. The list therefore reloads from offset 0 instead of
        // appending duplicates. On the first resume the adapter is empty and this step is skipped.
        if (adapter.adapterItemCount > 0) resetRequest("", false)

        getWishlist()
        // The cart count is refetched on every resume, so changes made in CartActivity show in the
        // badge.
        getCountCart()
    }

    override fun onDestroy() {
        // Cancels every in-flight call this screen started before the activity is torn down.
        callbackGetCartCount?.cancel()
        callbackGetProductWishList?.cancel()

        callbackDeleteWishlist?.cancel()
        callbackGetDetailStore?.cancel()
        callbackAddProductCart?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // service, token and storeUser must be ready before any request. The adapter must exist
        // before initUI attaches it to the list.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        storeUser = IxdanexApplication.getInstance(this).storeUser

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Wishlist"

        // Two columns, vertical. With animations off, appended pages appear without item
        // animations.
        binding.revList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.revList.setAnimation(null)
        binding.revList.setItemAnimator(null)
        binding.revList.adapter = fastAdapter
        // With nested scrolling off, the outer NestedScrollView does all the scrolling. That is
        // why paging is driven by its scroll listener and not by the RecyclerView.
        binding.revList.isNestedScrollingEnabled = false

        setListener()
    }

    /**
     * Restores the scroll view that getWishlist hides while the first page loads, and shows the
     * list instead of the empty layout.
     */
    fun showData(){
        binding.nestedScrollView.isVisible = true
        binding.layoutEmpty.isVisible = false
        binding.revList.isVisible = true
    }

    /**
     * Also makes the scroll view visible again, but shows only the empty layout. It is called only
     * when the first page yields nothing or fails.
     */
    fun showDataNotFound(){
        try {
            binding.nestedScrollView.isVisible = true
            binding.layoutEmpty.isVisible = true
            binding.revList.isVisible = false
        } catch (ex: Exception) {
        }
    }

    override fun setListener() {
        binding.search.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                resetRequest(binding.search.text.toString(), true)
                Util.hideKeyboard(this)
            }
            false;
        }

        binding.search.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The clear button appears only for non-blank text. For example, "  " trims to
                // length 0 and keeps it hidden.
                val lenSearch = p0.toString().trim().length
                if(lenSearch != 0){
                    binding.btnClear.isVisible = true
                }
                else{
                    binding.btnClear.isVisible = false
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })

        binding.btnClear.setOnClickListener {
            // Empties the field and reloads the unfiltered first page.
            binding.search.setText("")
            resetRequest(binding.search.text.toString(), true)
            Util.hideKeyboard(this)
        }

        binding.toolbar.buttonBack.setOnClickListener { view ->
            finish()
        }

        binding.toolbar.btnCart.setOnClickListener {
            startActivity(
                Intent(this, CartActivity::class.java)
            )
        }

        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView,
                                                             _: Int,
                                                             scrollY: Int, _: Int, _: Int ->
            if (!isLoading) { // in case is download process
                if (!isMax) {
                    // Remaining distance is content height minus viewport height minus scrollY.
                    // For example, 3000 - 1800 - 1050 = 150, which is under 200, so the next page
                    // is requested. The isLoading and isMax checks above keep this from firing
                    // during a load or after the last page.
                    if (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                        getWishlist()
                    }
                }
            }
        }

        binding.setWishlist.setOnClickListener {
            // Toggles selection mode and passes the new mode to every loaded item. It does not
            // recompute canDelete.
            wantDelete = !wantDelete
            for (product in adapter.adapterItems) {
                product.resetIsCheck(wantDelete)
            }
            if (wantDelete){
                binding.buttonDeleteProduct.visibility = View.VISIBLE
            }else{
                binding.buttonDeleteProduct.visibility = View.GONE
            }
        }

        binding.buttonDeleteProduct.setOnClickListener {
            // The confirmation dialog opens only when showDeleteButton has found a checked item.
            if(canDelete){
                showDialogDeleteWishlist()
            }
        }

        fastAdapter.onClickListener = { _, v, item, position ->
            if(wantDelete){
                item.checkWishlist(!item.checked)
            }
            else{
                val intent =
                    Intent(this@WishlistActivity, DetailProductActivity::class.java)
                intent.putExtra("slug", item.slug)
                startActivity(intent)
            }

            false
        }

        fastAdapter.addEventHook(object: ClickEventHook<AdapterMarketplaceProduct>(){
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // Attaches the hook only to the add-to-cart button of item bindings of this type.
                // For any other holder it returns null, so no click is hooked.
                return if (viewHolder is BindingViewHolder<*>) {
                    val holder = viewHolder as BindingViewHolder<*>
                    when (holder.binding) {
                        is ItemAdapterMarketplaceProductBinding -> (holder.binding as ItemAdapterMarketplaceProductBinding).buttonAddCart
                        else -> null
                    }
                } else {
                    null
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMarketplaceProduct>,
                item: AdapterMarketplaceProduct
            ) {
                // hasStoreAddress was set in getWishlist from the presence of a regency. storeSlug
                // and id are asserted non-null here and throw if missing.
                if(item.hasStoreAddress){
                    getDetailStore(item.storeSlug!!, item.id!!.toInt(), item.isGrosir, item.stock)
                }
                else{
                    val message = getString(R.string.text_store_has_not_shipping)
                    val title = getString(R.string.text_warning)
                    this@WishlistActivity.showAlert(title, message, View.OnClickListener {
                        checkDialogDismissable(dialog)
                    })
                }
            }
        })
    }

    /**
     * Restores paging to the first page (offset 0, limit 10), clears isMax and empties the
     * adapter. request=false lets onResume clear the list without fetching twice.
     */
    fun resetRequest(search: String, request: Boolean){
        this@WishlistActivity.search = search
        offset = 0
        limit = 10

        isMax = false
        adapter.clear()

        if(request){
            getWishlist()
        }
    }

    /**
     * Stops at the first checked item. canDelete and the button tint, green or disabled, always
     * change together so the button's look matches its behavior.
     */
    fun showDeleteButton(){
        var isCheck = false
        for (product in adapter.adapterItems) {
            if(product.checked){
                isCheck = true
                break
            }
        }
        if(isCheck){
            canDelete = true
            binding.textButtonDeleteProduct.background.setColorFilter(resources.getColor(R.color.green), PorterDuff.Mode.SRC_IN)
        }else{
            canDelete = false
            binding.textButtonDeleteProduct.background.setColorFilter(resources.getColor(R.color.disable_button), PorterDuff.Mode.SRC_IN)
        }
    }
    /**
     * Custom confirmation dialog. Because it is not cancelable, only its two buttons close it. The
     * action button dismisses it before starting deleteWishlist.
     */
    fun showDialogDeleteWishlist(){
        val builder = AlertDialog.Builder(this)
        val li = getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = li.inflate(R.layout.custom_dialog_alert_button_3, null)
        builder.setView(dialogView)

        val textTitle = dialogView.findViewById<TextView>(R.id.textTitle)
        val textDesc = dialogView.findViewById<TextView>(R.id.textDesc)
        val buttonCancel = dialogView.findViewById<TextView>(R.id.buttonCancel)
        val buttonAction = dialogView.findViewById<TextView>(R.id.buttonAction)

        textTitle.text = "Hapus Produk"
        textDesc.text = "Yakin kamu mau menghapus produk ini dari Wishlist?"
        buttonCancel.text = "Batal"
        buttonAction.text = "Hapus"

        val dialog: androidx.appcompat.app.AlertDialog = builder.create()

        buttonCancel.setOnClickListener {
            dialog.dismiss()
        }

        buttonAction.setOnClickListener {
            dialog.dismiss()
            deleteWishlist()
        }

        dialog.setCancelable(false)
        dialog.show()
        val window2 = dialog.window
        // A transparent window background leaves only the custom layout's own background visible.
        window2!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Fetches the cart count and updates the toolbar badge. The retry listener calls this method
     * again, and the dismiss listener just closes the dialog.
     */
    fun getCountCart(){
        val onClickListener = View.OnClickListener{
            checkDialogDismissable(dialog)
            getCountCart()
        }

        val onClickListenerDismiss = View.OnClickListener{
            checkDialogDismissable(dialog)
        }

        callbackGetCartCount = service.getCartCount("bearer ${token!!.data}")

        callbackGetCartCount!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // Reset before parsing, so a body without data leaves the count at 0. An
                // unsuccessful response also leaves 0 but does not touch the badge.
                countCart = 0
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if(schema.data != null){
                        countCart = schema.data!!.toInt()
                    }
                    var statusCount = countCart.toString()
                    // Badge rule: 0 hides the badge, 1 to 9 shows the number, and anything above 9
                    // shows "9+". For example, 12 becomes "9+".
                    if(countCart > 9){
                        statusCount = "9+"
                    }

                    if(countCart == 0){
                        binding.toolbar.layoutCount.isVisible = false
                    }
                    else{
                        binding.toolbar.layoutCount.isVisible = true
                        binding.toolbar.count.text = statusCount
                    }
                } else {
                    showCustomSnackbar(this@WishlistActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                countCart = 0
                handleLoadFailure(t, onClickListener, onClickListenerDismiss)
            }
        })
    }

    /**
     * Requests one page at the current offset, limit and search. For the first page the scroll
     * view is hidden until the result decides between showData and showDataNotFound.
     */
    fun getWishlist(){
        showLoading()

        if(offset == 0){
            binding.nestedScrollView.isVisible = false
        }

        isLoading = true

        val onClickListener = View.OnClickListener{
            checkDialogDismissable(dialog)
            getWishlist()
        }

        val onClickListenerDismiss = View.OnClickListener{
            checkDialogDismissable(dialog)
        }

        callbackGetProductWishList = service.getWishlist(
            "bearer ${token!!.data}",
            search,
            "",
            "",
            null,
            offset,
            limit
        )

        callbackGetProductWishList!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>
            ) {
                // The dialog is dismissed and isLoading cleared on every response path, so scroll
                // paging can resume whatever the outcome.
                checkDialogDismissable(dialog)
                isLoading = false
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        val data: ResponseDataProduct = schema.data!!
                        val products = data.result!!

                        if (products.isNotEmpty()) {
                            for (product in products) {
                                val model = AdapterMarketplaceProduct(this@WishlistActivity)
                                model.wishlistActivity = this@WishlistActivity

                                model.data = product
                                // The wishlist entry id is kept on the item because deleteWishlist
                                // sends these ids, not product ids. A product without a wishlist
                                // object throws here.
                                model.wishlistId = product.wishlist!!.id

                                var hasStoreAddress = false

                                // A store counts as having an address only when both store_address
                                // and its regency are present. Only then is the regency name used
                                // as the location.
                                if (product.store!!.store_address != null) {
                                    if (product.store!!.store_address!!.regency != null) {
                                        hasStoreAddress = true
                                    }
                                }

                                if(hasStoreAddress){
                                    val location = product.store!!.store_address!!.regency!!.name
                                    model.location = location
                                }

                                model.isStagged = true
                                model.isWishlist = true
                                model.hasStoreAddress = hasStoreAddress

                                if (storeUser != null) {
                                    model.isMyProduct = (product.store!!.id == storeUser?.id)
                                }

                                adapter.add(model)
                            }

                            // Only the first page switches the layout to the list. Later pages are
                            // simply appended.
                            if(offset == 0){
                                showData()
                            }
                        }
                        else{
                            if(offset == 0){
                                showDataNotFound()
                            }
                        }

                        // For example, with offset 10 and a page of 4, offset becomes 14 and isMax
                        // turns true because 4 < 10. An empty page also sets isMax, since 0 < 10.
                        offset += products.size

                        if (products.size < limit) {
                            isMax = true
                        }
                        // The delete button is hidden after a successfully loaded page unless selection mode is on.
                        if (!wantDelete) binding.buttonDeleteProduct.visibility = View.GONE
                    } else {
                        // A non-200 status shows the empty layout only on the first page. Items
                        // already loaded stay visible.
                        if(offset == 0){
                            showDataNotFound()
                        }
                        showCustomSnackbar(this@WishlistActivity, binding.root, schema.message!!, true, 10)
                    }
                } else {
                    if(offset == 0){
                        showDataNotFound()
                    }
                    showCustomSnackbar(this@WishlistActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            // Clears isLoading so scrolling can retry. The retry listener calls getWishlist again
            // at the same offset because offset was not advanced.
            override fun onFailure(
                call: Call<ResponseGetListProductQuerySchema>,
                t: Throwable
            ) {
                checkDialogDismissable(dialog)
                isLoading = false
                if(offset == 0){
                    showDataNotFound()
                }
                handleLoadFailure(t, onClickListener, onClickListenerDismiss)
            }
        })
    }

    /**
     * Sends the wishlist ids of all checked items in one request. On success, the list reloads
     * from the first page with an empty search.
     */
    fun deleteWishlist(){
        showLoading()

        val onClickListener = View.OnClickListener{
            checkDialogDismissable(dialog)
            deleteWishlist()
        }

        val onClickListenerDismiss = View.OnClickListener{
            checkDialogDismissable(dialog)
        }

        val ids: ArrayList<ResponseProductWishlist> = arrayListOf()

        // The ids are collected when the call is made, so a retry from the failure dialog reuses
        // whatever is checked at that moment.
        for (product in adapter.adapterItems) {
            if(product.checked){
                val wishlistModel = ResponseProductWishlist()
                wishlistModel.id = product.wishlistId

                ids.add(wishlistModel)
            }
        }

        callbackDeleteWishlist = service.deleteWishlist(
            "bearer ${token!!.data}",
            ids
        )

        callbackDeleteWishlist?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        showCustomSnackbar(this@WishlistActivity, binding.root, schema.message!!, false, 10)
                        resetRequest("", true)
                    } else {
                        showCustomSnackbar(this@WishlistActivity, binding.root, schema.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@WishlistActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, onClickListener, onClickListenerDismiss)
            }
        })
    }


    /**
     * Checks that the product's store can ship before adding to the cart. Unlike the other
     * requests, it does not call showLoading, and its failure path does not dismiss the dialog
     * before handleLoadFailure.
     */
    fun getDetailStore(slug: String, productId: Int, isGrosir: Boolean, stock: Int) {
        val onClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            getDetailStore(slug, productId, isGrosir, stock)
        }

        val onClickListenerDismiss = View.OnClickListener{
            checkDialogDismissable(dialog)
        }

        callbackGetDetailStore = service.getDetailStore("bearer ${token!!.data}", slug)

        callbackGetDetailStore!!.enqueue(object : Callback<ResponseGetStoreSchema> {
            override fun onResponse(
                call: Call<ResponseGetStoreSchema>,
                response: Response<ResponseGetStoreSchema>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        val store = schema.data!!

                        val initMsg = getString(R.string.text_store_address_incomplete1) + " "
                        // Defaults to the incomplete-address message. It is replaced only when the
                        // address passes and the shipping check fails.
                        var storeMsg = initMsg + store.name + " " + getString(R.string.text_store_address_incomplete2)

                        var isValid = true
                        if(store.store_address == null){
                            isValid = false
                        }
                        else{
                            // The address is valid only with a non-empty street and lat and lng
                            // that are both non-null and non-zero. For example, lat 0.0 makes it
                            // invalid and keeps the address message.
                            if(store.store_address!!.street == null || store.store_address!!.street == ""){
                                isValid = false
                            }
                            if(store.store_address!!.lat == null || store.store_address!!.lat == 0.0){
                                isValid = false
                            }
                            if(store.store_address!!.lng == null || store.store_address!!.lng == 0.0){
                                isValid = false
                            }
                        }

                        if(isValid){
                            // Checked only after the address passes: at least one shipping entry
                            // is required.
                            isValid = store.store_shipping != null && store.store_shipping!!.size != 0
                            if(!isValid){
                                storeMsg = getString(R.string.text_store_has_not_shipping1) + " " + store.name + " " + getString(R.string.text_store_has_not_shipping2)
                            }
                        }

                        if(isValid) {
                            addtoCart(productId, isGrosir, stock)
                        }
                        else{
                            val title = getString(R.string.text_warning)
                            showAlert(title, storeMsg, View.OnClickListener {
                                checkDialogDismissable(dialog)
                            })
                        }
                    }
                    else{
                        showCustomSnackbar(this@WishlistActivity, binding.root, schema.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@WishlistActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetStoreSchema>, t: Throwable) {
                handleLoadFailure(t, onClickListener, onClickListenerDismiss)
            }
        })
    }

    /**
     * The request carries only product_id. isGrosir is used for the analytics product type, and
     * all three arguments are kept for the retry listener.
     */
    fun addtoCart(productId: Int, isGrosir: Boolean, stock: Int) {
        showLoading()

        val onClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            addtoCart(productId, isGrosir, stock)
        }

        val onClickListenerDismiss = View.OnClickListener{
            checkDialogDismissable(dialog)
        }

        val requestCart = RequestCart()
        requestCart.product_id = productId

        callbackAddProductCart = service.addProductCart("bearer ${token!!.data}", requestCart)

        callbackAddProductCart?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        // Analytics are sent only in production builds. For example, productId 57
                        // that is not grosir gives item_id "57", product type "1" and content id
                        // ['57'].
                        if (Constants.IS_PRODUCTION) {
                            val productId1 = productId.toString()
                            val productType = if (isGrosir) "2" else "1"

                            val bundle = Bundle()
                            bundle.putString("item_id", productId.toString())
                            Util.sendDataToFirebase(this@WishlistActivity, bundle, "add_to_cart")

                            val bundleData = Bundle()
                            bundleData.putString("fb_content_type","product")
                            bundleData.putString("fb_content","[{'product_type_id' : '$productType'}]")
                            bundleData.putString("fb_content_id", "[\'$productId1\']")

                            Util.sendDataToEventLog(this@WishlistActivity, bundleData, "fb_mobile_add_to_wishlist")
                        }

                        // The badge is bumped locally instead of refetched. For example,
                        // countCart 5 shows 6.
                        countCart++

                        var statusCount = countCart.toString()
                        // Same badge rule as getCountCart, applied to the locally incremented
                        // count.
                        if(countCart > 9){
                            statusCount = "9+"
                        }

                        if(countCart == 0){
                            binding.toolbar.layoutCount.isVisible = false
                        }
                        else{
                            binding.toolbar.layoutCount.isVisible = true
                            binding.toolbar.count.text = statusCount
                        }

                        showCustomSnackbar(this@WishlistActivity, binding.root, "Produk telah ditambahkan ke keranjang", false, 10)
                    } else {
                        showCustomSnackbar(this@WishlistActivity, binding.root, schema.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@WishlistActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, onClickListener, onClickListenerDismiss)
            }
        })
    }

    /**
     * Reloads only for the REFRESH code with RESULT_OK and an isFinish extra set to true. data is
     * asserted non-null, so a RESULT_OK with no intent throws. The reload continues from the
     * current offset, with no reset.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REFRESH && resultCode == Activity.RESULT_OK) {
            if (data!!.getBooleanExtra("isFinish", false)) {
                getWishlist()
            }
        }
    }
}
