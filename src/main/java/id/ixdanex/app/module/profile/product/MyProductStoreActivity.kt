/*
 * Lists the seller's products in pages of limit items, using the search text and offset as the
 * paging state. refreshData cancels any page in flight, resets the state and clears the list;
 * getProduct appends the next page and advances offset. Typing is debounced by a one-second Timer,
 * while the keyboard search action queries at once. Scrolling near the bottom loads the next page
 * unless a load is running or the last page has arrived. Item buttons and the bottom-sheet option
 * handler lead to editing, sharing, activate/deactivate and delete; activate and delete call the
 * API and reload on success, as do returns from the create and edit screens.
 */
package id.ixdanex.app.module.profile.product

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMoreOptionOther
import id.ixdanex.app.adapter.AdapterMyProductStore
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.config.DeeplinkParsing
import id.ixdanex.app.databinding.ActivityMyProductStoreBinding
import id.ixdanex.app.databinding.CustomDialogMore2Binding
import id.ixdanex.app.databinding.CustomDialogShareLinkProductBinding
import id.ixdanex.app.databinding.ItemAdapterMyProductStoreBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestProductSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.model.subscription.SubscriptionResult
import id.ixdanex.app.module.profile.broadcast.NewAdsPromoHistoryActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The seller's product list ("my products"): search, paging, pull to refresh, and per product the
 * edit, shipping, activate/deactivate, delete and share actions. Adding a product opens the
 * product form; the store's ads open from the ads banner.
 */
class MyProductStoreActivity : BaseActivity() {

    lateinit var binding: ActivityMyProductStoreBinding
    lateinit var service: APIHelper
    var token: Token? = null
    var storeUser: Store? = null
    /**
     * Set only by checkCurrentSubscription, and only on a 200 response; it stays null until then.
     */
    var mySubscription: SubscriptionResult? = null

    lateinit var adapter: ItemAdapter<AdapterMyProductStore>
    lateinit var fastAdapter: FastAdapter<AdapterMyProductStore>

    /**
     * Request code for the edit screen; onActivityResult reloads the list for this code and for
     * CREATE_PRODUCT when the result is RESULT_OK.
     */
    var REFRESH_DATA = 1001
    var CREATE_PRODUCT = 1002

    /**
     * The query sent with every page request. It is updated only by the debounce timer or the
     * keyboard search action, not on each keystroke.
     */
    var search = ""
    /**
     * The number of products appended since the last refreshData, sent as the start of the next
     * page.
     */
    var offset = 0
    val limit = 10
    /**
     * Stops the scroll listener from starting a second page request while one is running.
     */
    var isLoading = false
    /**
     * Set when a page returns fewer than limit items; it stops further page requests until
     * refreshData resets it.
     */
    var isMax = false
    /**
     * Replaced on each edit because a cancelled java.util.Timer cannot schedule again.
     */
    private var timer = Timer()

    var callbackGetProduct: Call<ResponseGetListProductQuerySchema>? = null
    var callbackActiveProduct: Call<GeneralSchema>? = null
    var callbackDeleteProduct: Call<GeneralSchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyProductStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        callbackGetProduct?.cancel()
        callbackActiveProduct?.cancel()
        callbackDeleteProduct?.cancel()
        callbackGetSubscription?.cancel()
        // Cancelling the timer drops a pending debounced search, so refreshData does not run after
        // the screen is destroyed.
        timer.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        storeUser = IxdanexApplication.getInstance(this).storeUser

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        // The subscription decides the product limit; it is fetched again only when the last
        // sync (slot 2) is old.
        Util.checkLastSyncDate(this, 2, 5, CheckDialogSyncDateAction(this))

        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Produk Saya"
        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.adapter = fastAdapter
        // Paging is driven by the NestedScrollView's scroll listener, not by the RecyclerView's
        // own scrolling.
        binding.revList.isNestedScrollingEnabled = false
        binding.btnClear.visibility = View.GONE
        binding.pushInfoLayout.visibility = View.GONE

        setListener()
        // First load, starting from offset 0 with an empty query.
        refreshData()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { finish() }

        binding.toolbar.btnAdd.setOnClickListener {
            val intent = Intent(this, CreateProductNewActivity::class.java)
            startActivityForResult(intent, CREATE_PRODUCT)
        }

        binding.buttonAdsStore.setOnClickListener {
            startActivity(Intent(this, NewAdsPromoHistoryActivity::class.java))
        }

        binding.buttonClosePushInfo.setOnClickListener {
            binding.pushInfoLayout.visibility = View.GONE
        }

        binding.swipeRefresh.setOnRefreshListener {
            refreshData()
            ProductRefreshTimer(this).start()
        }

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.btnClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit restarts the wait, so only the last edit within a second is searched.
                timer.cancel()
                timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        runOnUiThread {
                            // A TimerTask runs on the Timer's own thread, so the work is moved to
                            // the UI thread before refreshData touches the adapter and views. The
                            // text in s is read only when the timer fires.
                            search = s.toString().trim()
                            refreshData()
                        }
                    }
                }, 1000)
            }
        })

        binding.search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Cancels the pending debounce so the same query is not fetched a second time. The
                // next edit creates a fresh Timer.
                timer.cancel()
                search = binding.search.text.toString().trim()
                refreshData()
                Util.hideKeyboard(this)
            }
            // Returning false leaves the default handling of the keyboard action in place.
            false
        }

        binding.btnClear.setOnClickListener { binding.search.setText("") }

        // Loads the next page when fewer than 200 px remain below the viewport.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            val view = v.getChildAt(0) as View
            // For example, with content 3000 px tall, a viewport of 1800 px and scrollY 1050, diff
            // is 150. That is below 200, so the next page loads.
            val diff = view.measuredHeight - v.measuredHeight - scrollY
            if (!isLoading && !isMax && diff < 200) {
                getProduct()
            }
        })

        fastAdapter.onClickListener = ProductItemClickFilter

        fastAdapter.addEventHook(object : ClickEventHook<AdapterMyProductStore>() {
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                // Hooks only item views bound with ItemAdapterMyProductStoreBinding; other view
                // holders get no click targets.
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMyProductStoreBinding) {
                    val itemBinding = viewHolder.binding as ItemAdapterMyProductStoreBinding
                    listOf(itemBinding.buttonMore, itemBinding.editProduct, itemBinding.shareProduct)
                } else null
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMyProductStore>, item: AdapterMyProductStore) {
                // The three buttons are told apart by view id. Edit opens the form under
                // REFRESH_DATA, so a RESULT_OK return reloads the list.
                when (v.id) {
                    R.id.buttonMore -> showDialogMoreOption(item)
                    R.id.editProduct -> {
                        val intent = Intent(this@MyProductStoreActivity, UpdateProductNewActivity::class.java)
                        intent.putExtra("slug", item.slug)
                        // The edit screen receives the product's slug and a "page" extra of 0.
                        intent.putExtra("page", 0)
                        startActivityForResult(intent, REFRESH_DATA)
                    }
                    R.id.shareProduct -> showDialogShare(item)
                }
            }
        })
    }

    fun showDialogMoreOption(item: AdapterMyProductStore) {
        // The dialog is wrapped in a holder so the option handler receives a reference through
        // which it can dismiss the sheet.
        val bottomDialog = Ref.ObjectRef<BottomSheetDialog>()
        bottomDialog.element = BottomSheetDialog(this)
        val bind = CustomDialogMore2Binding.inflate(layoutInflater)
        bottomDialog.element.setContentView(bind.root)
        bind.textDesc.text = "Aksi"

        val itemAdapter = ItemAdapter<AdapterMoreOptionOther>()
        val itemFastAdapter = FastAdapter.with(itemAdapter)
        bind.revListData.layoutManager = LinearLayoutManager(this)
        bind.revListData.adapter = itemFastAdapter
        bind.revListData.isNestedScrollingEnabled = false

        // Ids as ProductMoreOptionClickHandler reads them: 1 update, 2 shipping, 3 toggle active,
        // 4 delete, 5 share.
        val options = arrayListOf(
            Triple(1L, "Ubah Produk", R.color.grey_darker),
            Triple(2L, "Atur Pengiriman", R.color.grey_darker),
            Triple(3L, if (item.isActive) "Nonaktifkan Produk" else "Aktifkan Produk", R.color.grey_darker),
            Triple(4L, "Hapus Produk", R.color.red),
            Triple(5L, "Bagikan Produk", R.color.grey_darker)
        )
        for (option in options) {
            val model = AdapterMoreOptionOther(this)
            model.id = option.first
            model.title = option.second
            model.textColor = option.third
            itemAdapter.add(model)
        }

        // The handler receives the dialog holder, this activity and the tapped product.
        itemFastAdapter.onClickListener = ProductMoreOptionClickHandler(bottomDialog, this, item)
        bind.buttonClose.setOnClickListener { bottomDialog.element.dismiss() }
        bottomDialog.element.show()
        // The window is accessed after show, and its transparent background lets only the sheet
        // layout's own background show.
        bottomDialog.element.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showDialogShare(item: AdapterMyProductStore) {
        val bottomDialog = Ref.ObjectRef<BottomSheetDialog>()
        bottomDialog.element = BottomSheetDialog(this)
        val bind = CustomDialogShareLinkProductBinding.inflate(layoutInflater)
        bottomDialog.element.setContentView(bind.root)

        bind.titleProduct.text = item.name
        // The image URL is Constants.IMG_URL followed by item.photo; a null photo is concatenated
        // as "null".
        Util.loadRoundedImage(this, Constants.IMG_URL + item.photo, bind.imageProduct, 8, 1, item.updated_at)
        // The "" + prefix turns a null slug or name into the text "null" before it reaches the
        // share listener.
        bind.buttonCopyLink.setOnClickListener(ShareProductLinkClickListener(bottomDialog, this, "" + item.slug, "" + item.name))
        bind.buttonClose.setOnClickListener { bottomDialog.element.dismiss() }
        bottomDialog.element.show()
        bottomDialog.element.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun checkTypeDeeplinkExecute(action: String) {
        val deeplink = DeeplinkParsing(action)
        // Parses the action string with DeeplinkParsing and runs it from this activity with the
        // argument 1.
        deeplink.executeActionDeeplink(this, 1)
    }

    fun refreshData() {
        // Cancels the page in flight so its late response cannot append to the cleared list. The
        // cancelled call's onFailure returns early.
        callbackGetProduct?.cancel()
        offset = 0
        isMax = false
        // Reset here because the cancelled call's onFailure returns before it would clear the
        // flag.
        isLoading = false
        adapter.clear()
        getProduct()
    }

    fun getProduct() {
        isLoading = true
        // The first page shows the full progress bar and hides the empty view; later pages show
        // the small progress at the bottom.
        if (offset == 0) {
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutEmpty.visibility = View.GONE
        } else {
            binding.progress.visibility = View.VISIBLE
        }

        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            getProduct()
        }
        val listener2 = View.OnClickListener { checkDialogDismissable(dialog) }

        // Sends the bearer token, the current search text, two null arguments, then offset and
        // limit.
        callbackGetProduct = service.getListProductMe("bearer " + token!!.data, search, null, null, offset, limit)
        callbackGetProduct!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {
                isLoading = false
                binding.progressBar.visibility = View.GONE
                binding.progress.visibility = View.GONE
                if (response.isSuccessful) {
                    // The !! throws if a successful response has no body.
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        val result = body.data?.result ?: ArrayList()
                        for (product in result) {
                            val item = AdapterMyProductStore(this@MyProductStoreActivity)
                            item.id = product.id
                            item.name = product.title ?: ""
                            item.slug = product.slug
                            item.unit = product.unit?.name
                            item.stock = product.stock ?: "0"
                            item.price = product.price
                            item.priceMax = product.alt_price
                            item.priceNormal = product.normal_price
                            // Uses the main photo's URL, otherwise the first entry of photos,
                            // otherwise null.
                            item.photo = product.photo?.url ?: product.photos?.firstOrNull()?.url
                            item.updated_at = product.updated_at ?: ""
                            item.discount = product.discount ?: 0.0
                            // Product type 2 marks wholesale and packet 1 marks a bundle. A
                            // status_id other than 2, including null, counts as active, while a
                            // null statusId defaults to 1.
                            item.isGrosir = product.product_type_id == 2
                            item.isPacket = product.packet == 1
                            item.multiple = product.min_purchase ?: "0"
                            item.statusId = product.status_id ?: 1
                            item.isActive = product.status_id != 2
                            item.supplierName = product.supplier?.detail?.name
                            adapter.add(item)
                        }
                        // For example, pages of 10, 10 and 4 items give offsets 10, 20 and 24.
                        // isMax turns true after the third page because 4 < 10.
                        offset += result.size
                        isMax = result.size < limit
                        // The empty view is decided after every successful page from the total row
                        // count, so it appears only when nothing at all has loaded.
                        binding.layoutEmpty.visibility = if (adapter.adapterItemCount == 0) View.VISIBLE else View.GONE
                    } else {
                        // On a non-200 status, isMax and offset stay unchanged, so the next scroll
                        // near the bottom asks for the same page again.
                        showCustomSnackbar(this@MyProductStoreActivity, binding.root, "" + body.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@MyProductStoreActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                // Calls cancelled by refreshData or onDestroy leave all state and views untouched.
                if (call.isCanceled) return
                isLoading = false
                binding.progressBar.visibility = View.GONE
                binding.progress.visibility = View.GONE
                if (!call.isCanceled) handleLoadFailure(t, listener, listener2)
            }
        })
    }

    /**
     * Sets the product's status: 1 active, 2 inactive.
     */
    fun activeProduct(id: Long, status: Int) {
        // Shows the loading dialog; both callbacks dismiss it before handling the result.
        showLoading()
        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            activeProduct(id, status)
        }
        val listener2 = View.OnClickListener { checkDialogDismissable(dialog) }

        // The request carries only the product id and the new status_id.
        val request = RequestProductSchema()
        request.id = id
        request.status_id = status
        callbackActiveProduct = service.updateActiveProduct("bearer " + token!!.data, request)
        callbackActiveProduct!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        showCustomSnackbar(this@MyProductStoreActivity, binding.root, "" + body.message, false, 10)
                        // Reloads from the first page so the changed status and the option label
                        // reflect the server.
                        refreshData()
                    } else {
                        showCustomSnackbar(this@MyProductStoreActivity, binding.root, "" + body.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@MyProductStoreActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener, listener2)
            }
        })
    }

    /**
     * Deletes the product by id behind the loading dialog; on a 200 status it shows the message
     * and reloads from the first page.
     */
    fun deleteProduct(id: Long) {
        showLoading()
        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            deleteProduct(id)
        }
        val listener2 = View.OnClickListener { checkDialogDismissable(dialog) }

        // Only the id is set on the request.
        val request = RequestProductSchema()
        request.id = id
        callbackDeleteProduct = service.deleteProduct("bearer " + token!!.data, request)
        callbackDeleteProduct!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        showCustomSnackbar(this@MyProductStoreActivity, binding.root, "" + body.message, false, 10)
                        refreshData()
                    } else {
                        showCustomSnackbar(this@MyProductStoreActivity, binding.root, "" + body.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@MyProductStoreActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                // Offers a retry of the same delete or a dismiss only.
                handleLoadFailure(t, listener, listener2)
            }
        })
    }

    /**
     * Fetches the seller's current subscription; a failure keeps the one held before.
     */
    fun checkCurrentSubscription() {
        // Runs without a loading dialog or any error display.
        callbackGetSubscription = service.getMySubscription("bearer " + token!!.data)
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(call: Call<SubscriptionResultSchema>, response: Response<SubscriptionResultSchema>) {
                // The statusCode is converted to Int before the comparison with 200. Any other
                // outcome leaves mySubscription as it was.
                if (response.isSuccessful && response.body()?.statusCode?.toInt() == 200) {
                    mySubscription = response.body()!!.data
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed return from either screen leaves the current list as it is.
        if ((requestCode == REFRESH_DATA || requestCode == CREATE_PRODUCT) && resultCode == RESULT_OK) {
            refreshData()
        }
    }
}
