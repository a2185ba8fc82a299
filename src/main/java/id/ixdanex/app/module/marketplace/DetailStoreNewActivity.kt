/*
 * Shows one store's page, found by the "slug" intent extra: a store header followed by a
 * two-column staggered grid of the store's products, loaded a page at a time. On the first
 * onResume, initConfig reads the extras, creates the service and adapter, and requests the store
 * detail. The store response calls initUI, which builds the header, attaches listeners once, and
 * requests the first product page. Later resumes go straight to initUI to refresh the header. The
 * local items list is the source of truth and is pushed into the adapter with FastAdapterDiffUtil;
 * offset, limit, isMax and isLoading control paging, and search, sort and supplierId form the
 * product query.
 */
package id.ixdanex.app.module.marketplace

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFilterTransactionStatus
import id.ixdanex.app.adapter.AdapterMarketplaceDetailStore
import id.ixdanex.app.adapter.AdapterMoreOption
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailStoreNewBinding
import id.ixdanex.app.databinding.CustomDialogFilterTransactionStatusUserBinding
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.model.Ads.RequestAdsStats
import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.message.MessageMarketplace
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseGetStoreSchema
import id.ixdanex.app.model.schema.supplier.ResponseGetListSupplierSchema
import id.ixdanex.app.model.supplier.ResponseSupplier
import id.ixdanex.app.module.inbox.chat.DetailChatMarketplaceActivity
import id.ixdanex.app.module.marketplace.transaction.CartActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.util.Collections
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The first entry of items is the store header item; product items, or the not-found placeholder
 * with id -1, come after it.
 */
class DetailStoreNewActivity:BaseActivity() {
    /**
     * When true, the cart button ends this screen through returnData(true) instead of opening
     * CartActivity.
     */
    var isFromCartActivity:Boolean = false
    /**
     * Set from the store response; getProducts and createMessageStore dereference it with !!, so
     * they must run after the store has loaded.
     */
    var detailStore: ResponseStore? = null
    var storeUser: Store? = null
    var token: Token? = null
    var isFromHome: Boolean = false
    /**
     * Created in initConfig only when a slug is present; its list is replaced from items by
     * diffing.
     */
    private lateinit var adapter: FastItemAdapter<AdapterMarketplaceDetailStore>
    var isFromNotification = false
    lateinit var service: APIHelper
    var slug:String? = null
    var isRefreshCart = false
    var isRefreshWishlist = false
    /**
     * Each pending Retrofit call is kept so onDestroy can cancel it.
     */
    var callbackChangeStatusAds: Call<GeneralSchema>? = null
    var callbackGetDetailStore: Call<ResponseGetStoreSchema>? = null
    var callbackGetCartCount:Call<GeneralSchema>? = null
    var callbackReqCreateMessageStore:Call<GeneralSchema>? = null
    var callbackGetSupplier: Call<ResponseGetListSupplierSchema>? = null
    var callbackGetProducts: Call<ResponseGetListProductQuerySchema>? = null
    /**
     * Gates the share button: true once the store loads, false while the share dialog is open, and
     * set back to true when that dialog is dismissed.
     */
    var canClick = false
    /**
     * Set when a page comes back shorter than limit or nothing is found; the scroll listener stops
     * paging until a search, clear or reset sets it back to false.
     */
    var isMax = false
    /**
     * Keeps the scroll listener from starting a second product request while one is pending.
     */
    var isLoading = false
    private var isListenerSet = false
    var loginUser: User? = null
    var listSupplier = arrayListOf<ResponseSupplier>()
    /**
     * Stays true until the first product request reaches onResponse. It chooses between initConfig
     * and initUI in onResume, and decides whether initUI requests products.
     */
    var isFirstLoad = true
    /**
     * Number of products received from the server for the current query; sent as the "offset"
     * parameter.
     */
    var offset = 0
    var limit = Constants.LIMIT_ITEM
    /**
     * Sort key sent to the server; setDataFilter maps "DESC", "best-seller", "pr-asc" and
     * "pr-desc" to option ids 1 to 4.
     */
    var sort = "DESC"
    /**
     * An empty value means no supplier filter and is left out of the query.
     */
    var supplierId = ""
    var search: String = ""
    /**
     * Request code for the login screen; onActivityResult checks it to see whether the user asked
     * to finish.
     */
    var LOGIN_CODE = 1111
    var CHANGE_INTENT = 1112
    /**
     * Highest completely visible grid position, recorded by the scroll listener; initUI forces a
     * full redraw only while it is 4 or less.
     */
    var lastPositionIndex = 0
    lateinit var binding: ActivityDetailStoreNewBinding
    /**
     * Shuffled offsets added to timestamps for item identifiers: index 0 for the header, index 1
     * for the not-found placeholder, and indices from 1 for products on a page.
     */
    var randomList = arrayListOf<Int>()
    var items = mutableListOf<AdapterMarketplaceDetailStore>()

    /**
     * Only inflates the layout; all loading starts in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailStoreNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.d("OkCheck", "DetailStoreNewActivity")
    }

    /**
     * Cancels every request that may still be in flight, so their callbacks do not update a
     * destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        callbackChangeStatusAds?.cancel()
        callbackReqCreateMessageStore?.cancel()
        callbackGetDetailStore?.cancel()
        callbackGetSupplier?.cancel()
        callbackGetCartCount?.cancel()
        callbackGetProducts?.cancel()
    }

    /**
     * Session values are read again on every resume, so a login completed on another screen
     * changes the endpoints used and the isMyStore check.
     */
    override fun onResume() {
        super.onResume()
        token = IxdanexApplication.getInstance(this).token
        storeUser = IxdanexApplication.getInstance(this).storeUser
        loginUser = IxdanexApplication.getInstance(this).loginUser

        // The first resume loads everything through initConfig; later resumes only rebuild the
        // header with the current login state.
        if (isFirstLoad) {
            initConfig()
        } else
            initUI()

        // The cart count endpoint needs the bearer token, which getCountCart dereferences with !!.
        if (token != null)
            getCountCart()
    }

    /**
     * Reads the intent extras and starts loading; without a slug the screen finishes and service
     * and adapter are left unset.
     */
    override fun initConfig() {
        slug = intent.getStringExtra("slug")
        // Only a true extra changes the field, so a missing extra keeps its current value.
        if (intent.getBooleanExtra("isFromCartActivity", false))
            isFromCartActivity = intent.getBooleanExtra("isFromCartActivity", false)

        isFromNotification = intent.getBooleanExtra("isFromNotification", false)

        if (slug == null)
            finish()
        else {
            service = Util.getAPIHelper(this)!!
            adapter = FastItemAdapter()
            randomList = getListRandom()
            isFromHome = intent.getBooleanExtra("isFromHome", false)
            // Ad stats are reported only when opened from home with a store_ads_id; the default of
            // -1 means the extra is absent.
            if (isFromHome) {
                var store_ads_id = intent.getLongExtra("store_ads_id", -1)
                if (store_ads_id > -1)
                    getChangeAdsStats(store_ads_id)
            }

            // The store must load before products, because getProducts needs detailStore's slug.
            getDetailStore_2()
        }
    }

    /**
     * Builds or refreshes the header item, shows the list, and on the first load requests
     * products.
     */
    override fun initUI() {
        // The layout manager, adapter and decoration are set only once; adding the decoration
        // again would stack the spacing.
        if (isFirstLoad) {
            val gridManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            binding.revList.layoutManager = gridManager
            binding.revList.adapter = adapter

            val itemDecoration: RecyclerView.ItemDecoration = CustomItemDecoration()
            binding.revList.addItemDecoration(itemDecoration)
            binding.revList.isNestedScrollingEnabled = true
        }
        // A new header item is built with the current store and ownership, but it is used only
        // when items is still empty; otherwise its isMyStore value is copied to the existing
        // header.
        with(AdapterMarketplaceDetailStore(this)) {
            this.id = 0
            this.activity = this@DetailStoreNewActivity
            this.detailStore = this@DetailStoreNewActivity.detailStore
            // True only when a store is logged in and its id equals the shown store's id; with no
            // storeUser it is false.
            this.isMyStore = if (storeUser != null) (storeUser?.id == detailStore?.id) else false

            // The existing header is updated in place rather than replaced. isEmptyProduct is true
            // only for exactly [header, placeholder with id -1], for example after
            // showDataProductNotFound; [header, product] gives false.
            if (items.size > 0) {
                val isEmptyProduct = items.size == 2 && items.get(1).id == -1L
                // Once the adapter holds items, its own header instance is changed; before that,
                // the header in items is changed.
                if(adapter.adapterItemCount>0){
                    adapter.getAdapterItem(0).isProductEmpty = isEmptyProduct
                    adapter.getAdapterItem(0).isMyStore = this.isMyStore
                    if(lastPositionIndex <= 4)
                        adapter.notifyDataSetChanged()
                }else{
                    items.get(0).isProductEmpty = isEmptyProduct
                    items.get(0).isMyStore = this.isMyStore
                    items[0] = items.get(0)
                    if(lastPositionIndex <= 4)
                        adapter.notifyDataSetChanged()
                }
            } else {
                this.isProductEmpty = true
                items.add(this.withIdentifier(System.currentTimeMillis() + randomList[0]))
            }
        }

        FastAdapterDiffUtil[adapter.itemAdapter] = items
        showData()
        // Listeners are attached once even though initUI runs on every resume, so handlers are not
        // registered twice.
        if (!isListenerSet) {
            setListener()
            isListenerSet = true
        }
        // Products are requested here only until the first product response arrives.
        if (isFirstLoad)
            getProducts()
    }

    /**
     * Spacing for the grid. Position 0 gets no side offset; every later item gets 10dp on its
     * outer side, on the left in span 0 and on the right in the other span.
     */
    class CustomItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val itemPosition = parent.getChildAdapterPosition(view)
            // The cast requires the StaggeredGridLayoutManager that initUI installs.
            val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            val column = params.spanIndex
            outRect.left = 0
            outRect.right = 0

            if (itemPosition > 0) {
                val tengah = Util.convertDpToPx(10, parent.context)
                if (column == 0) {
                    outRect.left = tengah
                } else {
                    outRect.right = tengah
                }
            }
        }
    }

    /**
     * The result is set before finishing, so the caller receives the refresh flags gathered in
     * onActivityResult.
     */
    override fun onBackPressed() {
        returnData()
        finish()
    }

    /**
     * Wires the toolbar, the search field, swipe refresh and scroll paging; initUI calls it only
     * once.
     */
    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.btnBack.setOnClickListener { onBackPressed() }
        binding.toolbar.layoutSearch.setOnClickListener(SearchClickListener())
        // The search key restarts paging from offset 0 with the typed text; returning false leaves
        // the event unconsumed.
        binding.toolbar.search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search = binding.toolbar.search.text.toString()
                offset = 0
                isMax = false
                getProducts()
                Util.hideKeyboard(this)
            }
            return@setOnEditorActionListener false
        }
        // Only shows or hides the clear button; text that is blank after trimming hides it.
        binding.toolbar.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().trim().isNotEmpty()) {
                    binding.toolbar.btnClear.visibility = View.VISIBLE
                } else {
                    binding.toolbar.btnClear.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Clearing resets only the search text and paging; sort and supplierId keep their values.
        binding.toolbar.btnClear.setOnClickListener {
            binding.toolbar.search.setText("")
            search = ""
            offset = 0
            isMax = false
            getProducts()
        }
        binding.toolbar.btnShare.setOnClickListener {
            if (canClick) {
                canClick = false
                showDialogShareOption()
            }
        }
        // A logged-out user is sent to login with LOGIN_CODE; a logged-in user either goes back to
        // the calling cart or opens a new CartActivity.
        binding.toolbar.btnCart.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (token != null) {
                    if (isFromCartActivity)
                        returnData(true)
                    else {
                        val intent = Intent(this@DetailStoreNewActivity, CartActivity::class.java)
                        startActivity(intent)
                    }
                } else
                    goToLogin()
            }
        })
        // Loads the next page when scrolling stops or changes state near the end of the grid,
        // unless a request is pending or the last page has been reached.
        binding.revList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (!isLoading) {
                    if (!isMax) {
                        val gridLayoutManager =
                            binding.revList.layoutManager as StaggeredGridLayoutManager
                        val totalItem = gridLayoutManager.itemCount
                        val visibleItemPositions =
                            gridLayoutManager.findLastCompletelyVisibleItemPositions(IntArray(gridLayoutManager.spanCount))
                        // Reads two entries because the grid has two spans.
                        val maxVisibleItem = maxOf(visibleItemPositions[0], visibleItemPositions[1])
                        lastPositionIndex = maxVisibleItem

                        // Fetches when the last fully visible item is within three of the end. For
                        // example, 21 items with position 17 visible gives 18 <= 18, so the next
                        // page is requested.
                        if ((totalItem - 3) <= (maxVisibleItem+1)){
                            getProducts()
                        }
                    }
                }
            }
        })
    }

    /**
     * Returns a bitmap the size of the drawable's intrinsic bounds, filled with a diagonal
     * gradient from color1 at the top-left to color2 at the bottom-right. Because of SRC_IN, the
     * gradient appears only where the drawable has pixels, and it keeps their alpha. createBitmap
     * throws when the intrinsic width or height is not positive.
     */
    fun addGradient(drawable: Drawable, color1:Int, color2:Int): Bitmap {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        val paint = Paint().apply {
            shader = LinearGradient(
                    0f,
                    0f,
                    width.toFloat(),
                    height.toFloat(),
                    color1,
                    color2,
                    Shader.TileMode.CLAMP
            )
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        return bitmap
    }

    /**
     * Builds the four sort options and checks the one whose key equals the current sort; an
     * unknown key leaves none checked.
     */
    fun setDataFilter(): ArrayList<AdapterFilterTransactionStatus> {
        val currentListSort = sort
        return arrayListOf<AdapterFilterTransactionStatus>().apply {
            AdapterFilterTransactionStatus(this@DetailStoreNewActivity).apply {
                id = 1
                title = "Terbaru"
                if (currentListSort.equals("DESC"))
                    isChecked = true
            }.also { add(it) }

            AdapterFilterTransactionStatus(this@DetailStoreNewActivity).apply {
                id = 2
                title = "Terlaris"
                if (currentListSort.equals("best-seller"))
                    isChecked = true
            }.also { add(it) }

            AdapterFilterTransactionStatus(this@DetailStoreNewActivity).apply {
                id = 3
                title = "Harga Terendah"
                if (currentListSort.equals("pr-asc"))
                    isChecked = true
            }.also { add(it) }

            AdapterFilterTransactionStatus(this@DetailStoreNewActivity).apply {
                id = 4
                title = "Harga Tertinggi"
                if (currentListSort.equals("pr-desc"))
                    isChecked = true
            }.also { add(it) }
        }
    }

    /**
     * Location options: id 0 is checked when there is no supplier filter, and id 16 when
     * supplierId is "16".
     */
    fun setDataFilterLocation(): ArrayList<AdapterFilterTransactionStatus> {
        return arrayListOf<AdapterFilterTransactionStatus>().apply {
            AdapterFilterTransactionStatus(this@DetailStoreNewActivity).apply {
                id = 0
                title = "Semua"
                if (supplierId.equals(""))
                    isChecked = true
            }.also { add(it) }

            AdapterFilterTransactionStatus(this@DetailStoreNewActivity).apply {
                id = 16
                title = "Depok"
                if (supplierId.equals("16"))
                    isChecked = true
            }.also { add(it) }
        }
    }

    /**
     * positionCategory 1 opens the location list; any other value opens the sort list. The same
     * value is used as the index of the fallback option in the dialog and of the header's filter
     * entry that gets the new title. For example, 0 shows the sort options and updates header
     * filter entry 0.
     */
    fun showDialogFilter(positionCategory: Long) {
        val isFilterLocation = if (positionCategory.equals(1L)) true else false
        var currentPosition:Int = positionCategory.toInt()
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val bottomSheetDialog = BottomSheetDialog(this@DetailStoreNewActivity)
        val binding = CustomDialogFilterTransactionStatusUserBinding.inflate(inflater)
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val adapterOption = ItemAdapter<AdapterFilterTransactionStatus>()
        val fastAdapter = FastAdapter.with(adapterOption)
        binding.textDesc.text = if (isFilterLocation) "Lokasi" else "Urutkan Berdasarkan"
        binding.revListData.layoutManager = LinearLayoutManager(this@DetailStoreNewActivity)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false
        // The sort list is always built and is then emptied and refilled with the location options
        // when needed.
        val data = setDataFilter().apply {
            if (isFilterLocation) {
                clear()
                setDataFilterLocation().forEach {
                    add(it)
                }
            }
        }
        adapterOption.add(data)
        binding.dateLayout.visibility = View.GONE

        // Selecting an option is handled by FilterClickListener, which receives the dialog's item
        // adapter.
        fastAdapter.onClickListener = FilterClickListener(isFilterLocation, adapterOption, this)
        binding.buttonClose.setOnClickListener { bottomSheetDialog.dismiss() }
        // Applies the first checked option, or the option at currentPosition if none is checked.
        // Its title is copied into the header filter entry, and paging restarts from offset 0 with
        // the text currently in the search field.
        binding.buttonApply.setOnClickListener {
            var chooseIt = adapterOption.getAdapterItem(currentPosition)
            for (option in adapterOption.adapterItems) {
                if (option.isChecked) {
                    chooseIt = option
                    break
                }
            }

            val getAdapterFilter = adapter.getAdapterItem(0).adapterFilter
            getAdapterFilter?.getAdapterItem(currentPosition)?.title = chooseIt.title
            getAdapterFilter?.notifyAdapterItemChanged(currentPosition)
            search = this@DetailStoreNewActivity.binding.toolbar.search.text.toString()
            resetRequest(search, true)
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
        // The window background is replaced after show() so the sheet's rounded layout shows
        // through.
        bottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * A login result with isFinish closes this screen too. A CHANGE_INTENT result stores the
     * refresh flags that returnData forwards, and finishes when isFinish is set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LOGIN_CODE && resultCode == RESULT_OK) {
            val isFinish = data?.getBooleanExtra("isFinish", false)
            if (isFinish != null && isFinish) {
                returnData()
                finish()
            }
        }
        if (requestCode == CHANGE_INTENT && resultCode == RESULT_OK) {
            isRefreshCart = data!!.getBooleanExtra("isRefreshCart", false)
            isRefreshWishlist = data!!.getBooleanExtra("isRefreshWishlist", false)
            val isFinish = data.getBooleanExtra("isFinish", false)
            if (isFinish) {
                returnData(true)
            }
        }
    }

    /**
     * Always sets RESULT_OK; each refresh extra is added only when its flag is true. With isFinish
     * the activity also finishes.
     */
    fun returnData(isFinish: Boolean = false) {
        val returnIntent = Intent()
        if (isRefreshCart)
            returnIntent.putExtra("isRefreshCart", true)
        if (isRefreshWishlist)
            returnIntent.putExtra("isRefreshWishlist", true)

        setResult(RESULT_OK, returnIntent)
        if (isFinish) {
            returnIntent.putExtra("isFinish", true)
            finish()
        }

    }

    /**
     * canClick is set back to true before leaving, so the share button works again on return.
     */
    fun goToLogin() {
        canClick = true
        Util.goToLogin(this, LOGIN_CODE)
    }

    /**
     * Offers two share options (ids 1 and 2), handled by ShareOptionClickListener; dismissing the
     * sheet re-enables the share button.
     */
    fun showDialogShareOption() {
        val bottomSheetDialog = BottomSheetDialog(this@DetailStoreNewActivity)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = CustomDialogMoreBinding.inflate(inflater)
        bottomSheetDialog.setContentView(binding.root)
        val adapter = ItemAdapter<AdapterMoreOption>()
        val fastAdapter = FastAdapter.with(adapter)
        binding.revListData.layoutManager = LinearLayoutManager(this@DetailStoreNewActivity)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false
        AdapterMoreOption(this@DetailStoreNewActivity).apply {
            this.id = 1
            this.icon = R.drawable.ic_chat
            this.color = R.color.grey_darker
            this.title = "Bagikan Produk ke Chat"
        }.also { adapter.add(it) }
        AdapterMoreOption(this@DetailStoreNewActivity).apply {
            this.id = 2
            this.color = R.color.grey_darker
            this.icon = R.drawable.ic_link2
            this.title = "Bagikan Tautan Keluar"
        }.also { adapter.add(it) }
        fastAdapter.onClickListener = ShareOptionClickListener(bottomSheetDialog, this)
        bottomSheetDialog.setOnDismissListener { canClick = true }
        bottomSheetDialog.show()
        bottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Same sheet as the share dialog, but with one link option (id 1), handled by
     * MoreOptionClickListener.
     */
    fun showDialogMoreOption() {
        val bottomSheetDialog = BottomSheetDialog(this@DetailStoreNewActivity)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = CustomDialogMoreBinding.inflate(inflater)
        bottomSheetDialog.setContentView(binding.root)
        val adapter = ItemAdapter<AdapterMoreOption>()
        val fastAdapter = FastAdapter.with(adapter)
        binding.revListData.layoutManager = LinearLayoutManager(this@DetailStoreNewActivity)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false
        AdapterMoreOption(this@DetailStoreNewActivity).apply {
            this.id = 1
            this.color = R.color.grey_darker
            this.icon = R.drawable.ic_link2
            this.title = "Bagikan Tautan"
        }.also { adapter.add(it) }
        fastAdapter.onClickListener = MoreOptionClickListener(bottomSheetDialog, this)
        bottomSheetDialog.setOnDismissListener { canClick = true }
        bottomSheetDialog.show()
        bottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * A pull restarts product paging with the current search text and then starts RefreshTask with
     * this activity.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                search = binding.toolbar.search.text.toString()
                resetRequest(search, true)
                RefreshTask(this@DetailStoreNewActivity).start()
            }
        })
    }

    /**
     * Restarts paging from the first page; sort and supplierId are kept, and a request is sent
     * only when request is true.
     */
    fun resetRequest(search: String, request: Boolean) {
        this.search = search
        offset = 0
        limit = Constants.LIMIT_ITEM
        isMax = false
        if (request)
            getProducts()
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.swipeRefresh.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.swipeRefresh.visibility = View.VISIBLE
    }

    /**
     * Stops paging, reduces the list to a header marked empty, and appends the placeholder with id
     * -1 that initUI's empty check looks for.
     */
    fun showDataProductNotFound() {
        isMax = true
        resetAdapter(false)
        with(AdapterMarketplaceDetailStore(this)) {
            this.id = -1
            this.activity = this@DetailStoreNewActivity
            items.add(this.withIdentifier(System.currentTimeMillis() + randomList[1]))
        }
        FastAdapterDiffUtil[adapter.itemAdapter] = items
    }

    /**
     * Requires at least one entry in items, because items[0] throws otherwise. Everything except
     * the header is removed, and the header gets a new identifier, so the diff treats it as a
     * fresh item.
     */
    fun resetAdapter(hasProduct: Boolean = true) {
        val item = items[0]
        if (!hasProduct)
            item.isProductEmpty = true
        else
            item.isProductEmpty = false
        item.isMyStore = if (storeUser != null) (storeUser?.id == detailStore?.id) else false
        adapter.clear()
        items.clear()
        items.add(item.withIdentifier(System.currentTimeMillis() + randomList[0]))
        FastAdapterDiffUtil[adapter.itemAdapter] = items
        adapter.notifyDataSetChanged()
    }

    /**
     * Reports the ad impression once. Clearing the flag and the extra keeps a repeated initConfig
     * from reporting it again; the result is handled by ChangeAdsStatsCallback.
     */
    fun getChangeAdsStats(store_ads_id: Long) {
        isFromHome = false
        intent.removeExtra("isFromHome")
        val requestAdsStats = RequestAdsStats()
        requestAdsStats.store_ads_id = store_ads_id
        callbackChangeStatusAds = service.changeStatusAds("bearer ${token?.data}", requestAdsStats)
        callbackChangeStatusAds!!.enqueue(ChangeAdsStatsCallback())
    }

    /**
     * Shows the cart badge: a count of 0 hides it, 1 to 9 shows the number, and anything above 9
     * shows "9+". For example, 12 shows "9+". A network failure offers a retry that calls this
     * method again.
     */
    fun getCountCart() {
        val listener = View.OnClickListener {
            this.getDialog()!!.dismiss()
            getCountCart()
        }
        val listenerBack = View.OnClickListener {
            this.getDialog()!!.dismiss()
        }
        // service is still unset when initConfig finished early for a missing slug; the catch
        // creates it so the count can still be fetched.
        try {
            callbackGetCartCount = service.getCartCount("bearer ${token!!.data}")
        } catch (e: UninitializedPropertyAccessException) {
            service = Util.getAPIHelper(this)!!
            callbackGetCartCount = service.getCartCount("bearer ${token!!.data}")
        }
        callbackGetCartCount!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    // A null data field counts as 0 and hides the badge.
                    val count = if (response.body()!!.data != null) response.body()!!.data!!.toInt() else 0
                    var textCount = count.toString()
                    if (count > 9) textCount = "9+"

                    if (count == 0) {
                        binding.toolbar.layoutCount.visibility = View.GONE
                    } else {
                        binding.toolbar.layoutCount.visibility = View.VISIBLE
                        binding.toolbar.count.text = textCount
                    }
                } else {
                    showCustomSnackbar(this@DetailStoreNewActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                handleLoadFailure(t, listener, listenerBack)
            }
        })
    }

    /**
     * Loads the store with the authenticated endpoint when logged in, and the open endpoint
     * otherwise. Success needs both an HTTP success and statusCode 200 in the body; any other
     * outcome shows the message and closes the screen after one second.
     */
    fun getDetailStore_2() {
        showProgress()
        val listenerCallback = View.OnClickListener {
            getDialog()!!.dismiss()
            getDetailStore_2()
        }
        val listenerBack = View.OnClickListener { getDialog()!!.dismiss() }

        callbackGetDetailStore = if (token != null) service.getDetailStore("bearer ${token!!.data}", slug!!)
        else service.getDetailStoreOpen(slug!!)
        callbackGetDetailStore!!.enqueue(object : Callback<ResponseGetStoreSchema> {
            override fun onResponse(call: Call<ResponseGetStoreSchema>, response: Response<ResponseGetStoreSchema>) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode != null && body.statusCode!! == 200) {

                        canClick = true

                        detailStore = body.data
                        // Analytics events are sent only in production builds, with an extra event
                        // when the screen was opened from a notification.
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            bundle.apply {
                                putString(FirebaseAnalytics.Param.ITEM_ID, detailStore?.id.toString())
                            }
                            Util.sendDataToFirebase(this@DetailStoreNewActivity, bundle, "view_store")
                            if (isFromNotification) {
                                val bundleNotification = Bundle()
                                Util.sendDataToFirebase(this@DetailStoreNewActivity, bundleNotification, "detail_store_fcm")
                            }
                        }
                        // initUI needs detailStore set, so it runs only after the store has been
                        // stored.
                        initUI()
                    } else {
                        showCustomSnackbar(this@DetailStoreNewActivity, binding.root, body.message as String, true, 10)
                        Handler().postDelayed({ finish() }, 1000)
                    }
                } else {
                    showCustomSnackbar(this@DetailStoreNewActivity, binding.root, Util.parseError(response)!!, true, 10)
                    Handler().postDelayed({ finish() }, 1000)
                }
            }

            override fun onFailure(call: Call<ResponseGetStoreSchema>, t: Throwable) {
                handleLoadFailure(t, listenerCallback, listenerBack)
            }
        })
    }

    /**
     * Opens a chat with the store and needs detailStore, loginUser and token to be set. The
     * loading dialog is closed on every response, and the response data is used as the chat id.
     */
    fun createMessageStore() {
        showLoading()
        val listenerCallback = View.OnClickListener {
            getDialog()!!.dismiss()
            createMessageStore()
        }
        val listenerBack = View.OnClickListener {
            getDialog()!!.dismiss()
            canClick = true
        }
        // The request pairs the shown store's id with the logged-in user's id.
        val requestMessageMarketplace: MessageMarketplace = MessageMarketplace().apply {
            this.store_id = detailStore!!.id
            this.user_id = loginUser!!.id
        }
        callbackReqCreateMessageStore = service.CreateMessageMarketplace("bearer ${token!!.data}", requestMessageMarketplace)
        callbackReqCreateMessageStore?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                getDialog()!!.dismiss()
                canClick = true
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode != null && body.statusCode!! == 200) {
                        val idChat = response.body()!!.data!!.toInt()
                        val intent = Intent(this@DetailStoreNewActivity, DetailChatMarketplaceActivity::class.java)
                        intent.putExtra("isStore", false)
                        intent.putExtra("idChat", idChat)
                        startActivity(intent)
                    } else
                        showCustomSnackbar(this@DetailStoreNewActivity, binding.root, body.message as String, true, 10)

                } else {
                    showCustomSnackbar(this@DetailStoreNewActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                getDialog()!!.dismiss()
                handleLoadFailure(t, listenerCallback, listenerBack)
            }
        })
    }

    /**
     * Empty search, sort and supplierId values are left out, while offset and limit are always
     * sent. For example, no search, sort "DESC", no supplier and offset 20 gives {sort=DESC,
     * offset=20, limit}.
     */
    fun setParamProduct(): HashMap<String, Any> {
        return hashMapOf<String, Any>().apply {
            if (!search.equals(""))
                put("search", search)
            if (!sort.equals(""))
                put("sort", sort)
            if (!supplierId.equals(""))
                put("supplier_id", supplierId)
            put("offset", offset)
            put("limit", limit)
        }
    }

    // Shuffled numbers 1..limit+1, added to timestamps to keep item identifiers unique
    fun getListRandom(): ArrayList<Int> {
        // limit + 1 values give one slot for the header and one for each product of a full page.
        return arrayListOf<Int>().apply {
            for (i in 1..(limit + 1)) {
                add(i)
            }
        }.also { Collections.shuffle(it) }
    }

    /**
     * Requests the page at the current offset; offset 0 reshuffles randomList for the new
     * identifiers. Products come from the authenticated endpoint when logged in and from the open
     * endpoint otherwise.
     */
    fun getProducts() {
        isLoading = true
        if (offset == 0){
            randomList.clear()
            randomList = getListRandom()
        }

        val listenerCallback = View.OnClickListener {
            getDialog()!!.dismiss()
            getProducts()
        }
        val listenerBack = View.OnClickListener { getDialog()!!.dismiss() }
        val hashMap = setParamProduct()
        callbackGetProducts = if (token != null) service.getStoreListProduct2("bearer ${token!!.data}", detailStore!!.slug!!, hashMap)
        else service.getStoreListProduct2Open(detailStore!!.slug!!, hashMap)
        callbackGetProducts!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {
                // Any response, successful or not, ends the first load, so later resumes no longer
                // request products from initUI.
                if (isFirstLoad)
                    isFirstLoad = false
                isLoading = false

                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode != null && body.statusCode!! == 200) {
                        // On the first page the list is first reset to the header, so results for
                        // a new query replace the old products.
                        if (body.data!!.result!!.size > 0) {
                            if (offset == 0 && body.data!!.result!!.size > 0) {
                                resetAdapter()
                            }

                            // Counts kept products only, so identifiers use randomList[1],
                            // randomList[2] and so on in the order of the kept products.
                            var currentlyPosition = 1
                            val now = System.currentTimeMillis()
                            body.data!!.result!!.forEach {
                                // Only products with product_type_id 2 or less get an item; others
                                // are skipped.
                                if(it.product_type_id!! <= 2) {
                                    AdapterMarketplaceDetailStore(this@DetailStoreNewActivity).apply {
                                        id = it.id
                                        activity = this@DetailStoreNewActivity
                                        dataProduct = it
                                        isStagged = true
                                        items.add(this.withIdentifier(now + randomList[currentlyPosition]))
                                    }.also { currentlyPosition += 1 }
                                }
                            }

                            // One diff adds the whole page at once.
                            FastAdapterDiffUtil[adapter.itemAdapter] = items

                            if (offset == 0 && body.data!!.result!!.size == 0) {
                                showDataProductNotFound()
                            }

                            // The offset advances by the number of products the server returned,
                            // including any dropped above. For example, a first page of 20
                            // products gives an offset of 20 for the next page.
                            offset += body.data!!.result!!.size
                            // A page shorter than limit is taken as the last one. For example,
                            // with a limit of 20, a page of 12 products sets isMax.
                            if (body.data!!.result!!.size < limit) {
                                isMax = true
                            }
                            isLoading = false
                        } else {
                            // An empty first page shows the not-found placeholder.
                            if (offset == 0) {
                                showDataProductNotFound()
                            }
                        }
                    } else {
                        // Errors on the first page also show the placeholder, so the header is not
                        // left above a stale list.
                        if (offset == 0) {
                            showDataProductNotFound()
                        }
                        showCustomSnackbar(this@DetailStoreNewActivity, binding.root, body.message as String, true, 10)
                    }
                } else {
                    if (offset == 0) {
                        showDataProductNotFound()
                    }
                    showCustomSnackbar(this@DetailStoreNewActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            // Clears isLoading so scrolling can try again, and offers a retry of the same offset.
            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                isLoading = false
                if (offset == 0) {
                    showDataProductNotFound()
                }
                handleLoadFailure(t, listenerCallback, listenerBack)
            }
        })
    }

    /**
     * Fetches up to 10000 suppliers from offset 0 and appends them to listSupplier; errors show a
     * warning.
     */
    fun getSupplier() {
        callbackGetSupplier = service.getListSupplier("bearer ${token!!.data}", null, null, null, 0, 10000)
        callbackGetSupplier!!.enqueue(object : Callback<ResponseGetListSupplierSchema> {
            override fun onResponse(call: Call<ResponseGetListSupplierSchema>, response: Response<ResponseGetListSupplierSchema>) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode != null && body.statusCode!! == 200) {
                        if(body.data != null){
                            if (body.data!!.result != null) {
                                for (i in body.data!!.result!!) {
                                    listSupplier.add(i)
                                }
                            }
                        }
                    } else {
                        val listener = View.OnClickListener { getDialog()!!.dismiss() }
                        showAlert(getString(R.string.text_warning), body.message.toString(), listener)
                    }
                } else {
                    val listener = View.OnClickListener { getDialog()!!.dismiss() }
                    showAlert(getString(R.string.text_warning), Util.parseError(response).toString(), listener)
                }
                // initUI runs after every response and failure, so the screen is refreshed
                // whatever the outcome.
                initUI()
            }

            override fun onFailure(call: Call<ResponseGetListSupplierSchema>, t: Throwable) {
                initUI()
            }
        })
    }
}
