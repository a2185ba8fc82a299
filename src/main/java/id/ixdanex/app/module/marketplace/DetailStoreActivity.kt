/*
 * Shows one store's profile header and a paged two-column grid of its products, identified by the
 * "slug" extra. onResume reloads the session each time. The first time, it runs initConfig, which
 * builds the service and adapters and then calls getDetailStore. A successful detail response
 * stores detailStore and runs initUI, which fills the header, rebuilds the filter chips, binds
 * listeners and, on the first load only, starts getProducts. Paging state (offset, limit, isMax,
 * isLoading, search, sort, supplierId) is shared by the scroll listener, search box, filter
 * dialogs, swipe refresh and resetRequest, and every product request is driven by that state.
 * canClick blocks repeated taps until a dialog closes, a response arrives or the login screen
 * opens, and onDestroy cancels each Retrofit call held in a field.
 */
package id.ixdanex.app.module.marketplace

import android.app.Activity
import android.content.Context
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
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFilterNotification
import id.ixdanex.app.adapter.AdapterFilterTransactionStatus
import id.ixdanex.app.adapter.AdapterMarketplaceProductNew
import id.ixdanex.app.adapter.AdapterMoreOption
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailStoreBinding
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
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewImagesActivity
import id.ixdanex.app.module.inbox.chat.DetailChatMarketplaceActivity
import id.ixdanex.app.module.marketplace.transaction.CartActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.math.RoundingMode
import java.util.ArrayList
import java.util.HashMap
import kotlin.UninitializedPropertyAccessException
import kotlin.math.max
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Work is split into the BaseActivity hooks initConfig, initUI and setListener. initUI can run
 * many times, once per successful detail fetch, so it rebuilds its views rather than appending to
 * them.
 */
class DetailStoreActivity : BaseActivity() {

    // UI
    lateinit var binding: ActivityDetailStoreBinding
    /**
     * Product grid adapter. Its rows are replaced through FastAdapterDiffUtil from the accumulated
     * items list, not added one by one.
     */
    private lateinit var adapter: FastItemAdapter<AdapterMarketplaceProductNew>
    /**
     * Horizontal chip row. Chip ids equal their positions (0 is the sort chip, 1 the "Semua"
     * chip), and showDialogFilter(filterID) relies on that to reach a chip by position.
     */
    private lateinit var fastAdapterFilter: FastAdapter<AdapterFilterNotification>
    private lateinit var adapterFilter: ItemAdapter<AdapterFilterNotification>

    // Model / config
    lateinit var service: APIHelper
    /**
     * Required. initConfig finishes the activity when the extra is missing, and every detail
     * request force-unwraps it.
     */
    var slug: String? = null
    /**
     * Cleared by getChangeAdsStats, so the ad statistic is sent at most once per initConfig.
     */
    var isFromHome: Boolean = false
    var loginUser: User? = null
    var storeUser: Store? = null
    var token: Token? = null
    /**
     * Null until getDetailStore succeeds. initUI, getProducts, showData and most listeners
     * force-unwrap it, so they must only run after a successful detail response.
     */
    var detailStore: ResponseStore? = null
    /**
     * Filled by getSupplier, which appends to it and never clears it.
     */
    var listSupplier = ArrayList<ResponseSupplier>()

    // Pagination / filter state
    var isLoading: Boolean = false
    /**
     * Lets onResume choose between full setup and a detail refresh. initUI flips it to false and
     * starts the first product request at the same time.
     */
    var isFirstLoad: Boolean = true
    /**
     * Set when a page returns fewer rows than limit. It stops scroll-triggered loading until a
     * reset clears it.
     */
    var isMax: Boolean = false
    var limit: Int = Constants.LIMIT_ITEM
    /**
     * Count of products received from the server so far. A value of 0 makes getProducts start a
     * fresh list.
     */
    var offset: Int = 0
    /**
     * Matched in setDataFilter against "DESC", "best-seller", "pr-asc" and "pr-desc" to tick the
     * current sort option.
     */
    var sort: String = "DESC"
    /**
     * An empty string means no supplier filter and is left out of the request. "16" ticks the
     * second location option.
     */
    var supplierId: String = ""
    var search: String = ""
    var canClick: Boolean = true
    /**
     * Request code passed to Util.goToLogin and checked in onActivityResult.
     */
    var LOGIN_CODE: Int = 1111

    /**
     * Shuffled 1..limit values, regenerated whenever a request starts at offset 0.
     */
    var randomList = ArrayList<Int>()
    /**
     * All product rows loaded since the last reset. Each page appends to it, and the whole list is
     * handed to the diff.
     */
    var items = mutableListOf<AdapterMarketplaceProductNew>()

    // API calls
    var callbackGetDetailStore: Call<ResponseGetStoreSchema>? = null
    var callbackGetProducts: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetSupplier: Call<ResponseGetListSupplierSchema>? = null
    var callbackGetCartCount: Call<GeneralSchema>? = null
    var callbackChangeStatusAds: Call<GeneralSchema>? = null
    var callbackReqCreateMessageStore: Call<GeneralSchema>? = null

    /**
     * Only inflates the layout. Loading and binding wait for onResume, so they also run again when
     * the screen returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Cancels any request still in flight. The ?. skips fields whose request was never started.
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
     * Token, store and user are read again on every resume, so a login done in another screen is
     * used by the requests that follow.
     */
    override fun onResume() {
        super.onResume()
        token = IxdanexApplication.getInstance(this@DetailStoreActivity).token
        storeUser = IxdanexApplication.getInstance(this@DetailStoreActivity).storeUser
        loginUser = IxdanexApplication.getInstance(this@DetailStoreActivity).loginUser
        // Later resumes refetch only the store detail. That reruns initUI but keeps the current
        // product list, because isFirstLoad is already false.
        if (isFirstLoad)
            initConfig()
        else
            getDetailStore()

        // The cart badge is requested only when logged in. Without a token the badge is left as it
        // is.
        if (token != null) {
            getCountCart()
        }
    }

    /**
     * Order matters: the slug check comes first, the service and adapters must exist before
     * getDetailStore, and the ad statistic request uses the service created here.
     */
    override fun initConfig() {
        slug = intent.getStringExtra("slug")
        if (slug == null){
            finish()
            return
        }
        service = Util.getAPIHelper(this@DetailStoreActivity)!!
        adapter = FastItemAdapter()
        isFromHome = intent.getBooleanExtra("isFromHome", false)
        if (isFromHome) {
            // The default -1 marks a missing extra, so only ids of 0 or more are reported.
            val adsId = intent.getLongExtra("store_ads_id", -1L)
            if (adsId > -1L) {
                getChangeAdsStats(adsId)
            }
        }
        // The chip adapters are created here but attached to the RecyclerView in initUI.
        adapterFilter = ItemAdapter()
        fastAdapterFilter = FastAdapter.with(adapterFilter)
        getDetailStore()
    }

    override fun initUI() {
        // A NullPointerException from a missing store is swallowed, leaving the name text
        // unchanged.
        try{
            binding.storeName.text = Util.checkSensored(detailStore!!.name)
        }catch (e: NullPointerException){}

        // Location is the regency name only when both the address and its regency exist, and an
        // empty string otherwise.
        val isStoreAddressAvailable = detailStore!!.store_address != null && detailStore!!.store_address!!.regency != null
        var location = if (isStoreAddressAvailable) detailStore!!.store_address!!.regency!!.name!! else ""
        // Shows relative time only for a non-empty last_active. A null stats object, a null value
        // or an empty string all give the fixed fallback text.
        val activeStatus = if (detailStore!!.stats != null && detailStore!!.stats!!.last_active != null && detailStore!!.stats!!.last_active!!.isNotEmpty())
            Util.getRelativeTime(
                detailStore!!.stats!!.last_active!!
            )
        else
            "Belum Aktif Kembali"

        // Store type id 3 hides the active-time label, and further down also hides the detail info
        // and adds the "Semua" chip. For other types a bullet separates location and time, for
        // example "Regency • 3 hours ago", but only when a location exists.
        if (detailStore?.store_type != null && detailStore!!.store_type!!.id == 3){
            binding.storeActiveTime.visibility = View.GONE
        }else{
            if (isStoreAddressAvailable){
                location += " ${getString(R.string.character_bullet)} "
            }
            binding.storeActiveTime.text = activeStatus
        }
        binding.storeLocation.text = location

        // A store photo swaps the placeholder layout for the round image. Its created_at is
        // force-unwrapped and passed as the last argument.
        if (detailStore!!.photo != null){
            binding.layoutPhotoStore.visibility = View.GONE
            binding.sellerPhoto.visibility = View.VISIBLE
            Util.loadCircleImage(this@DetailStoreActivity, Constants.IMG_URL + detailStore!!.photo!!.url, binding.sellerPhoto, detailStore!!.photo!!.created_at!!)
        }else{
            binding.layoutPhotoStore.visibility = View.VISIBLE
            binding.sellerPhoto.visibility = View.GONE
        }

        // When there is no type image the icon is hidden here. The block further down re-shows it
        // when an image exists, undoing a GONE left by an earlier initUI run.
        if (detailStore!!.store_type?.image != null){
            Util.loadCircleImage(this@DetailStoreActivity, Constants.IMG_URL + detailStore!!.store_type!!.image, binding.iconType, "")
        }else{
            binding.iconType.visibility = View.GONE
        }

        if (detailStore!!.stats != null){
            val stats = detailStore!!.stats!!
            // A missing or non-positive count yields "-". Larger counts are scaled with BigDecimal
            // to one decimal place using HALF_UP: 2,500,000 becomes "2.5 jt", 1,250 becomes "1.3
            // rb" and 1,000 stays "1000", because the test is strictly greater.
            val transaction = if (stats.transaction != null && stats.transaction!! > 0){
                val num = stats.transaction
                if (num!! > 1000000){
                    num.toBigDecimal().divide("1000000".toBigDecimal()).setScale(1, RoundingMode.HALF_UP).toString() + " jt"
                }
                else if (num!! > 1000){
                    num.toBigDecimal().divide("1000".toBigDecimal()).setScale(1, RoundingMode.HALF_UP).toString() + " rb"
                }
                else{
                    num.toString()
                }
            }else{
                "-"
            }

            // Percentage of received messages that were answered, truncated toward zero. For
            // example, 45 sent and 60 received give 75.0, shown as "75%". A zero or null on either
            // side gives an empty label, and requiring a non-zero msg_receive avoids dividing by
            // zero.
            if (stats.msg_receive != null && stats.msg_receive != 0) {
                if (stats.msg_sent != null && stats.msg_sent != 0) {
                    val et = (stats.msg_sent!!.toDouble() / stats.msg_receive!!.toDouble() * 100)
                    binding.labelCountIcon1.text = "${et.toInt()}%"
                } else binding.labelCountIcon1.text = ""
            } else binding.labelCountIcon1.text = ""

            // Only the "-" case is checked here, so a missing or non-positive count empties the
            // label.
            if (transaction == "-"){
                binding.labelCountIcon2.text = ""
            }
            else{
                binding.labelCountIcon2.text = "${stats.transaction}"
            }

            // Rating 0.0 leaves the label empty. Other ratings are rounded to one decimal through
            // their string form, so 4.25 becomes "4.3". The rating button is made visible only in
            // that branch.
            if (stats.rating == 0.0){
                binding.labelCountIcon3.text = ""
            }else{
                binding.buttonRatingStore.visibility = View.VISIBLE
                binding.labelCountIcon3.text = "${stats.rating}".toBigDecimal().setScale(1, RoundingMode.HALF_UP).toString()
            }
        }else{
            binding.labelCountIcon1.text = ""
            binding.labelCountIcon2.text = ""
            binding.labelCountIcon3.text = ""
        }

        if (detailStore?.store_type != null && detailStore!!.store_type!!.id == 3){
            binding.layoutDetailInfo.visibility = View.GONE
        }

        // The badge colours come from strings parsed with Color.parseColor, which throws
        // IllegalArgumentException for a string it cannot parse. The badge icon is tinted with a
        // gradient from color1 to color2, and badge id 3 reverses the direction and also shows
        // iconBadge.
        if (detailStore!!.store_badge != null){
            binding.layoutBadge.visibility = View.VISIBLE
            binding.labelBadge.visibility = View.VISIBLE
            binding.labelBadge.text = detailStore!!.store_badge!!.getName()
            val color1 = Color.parseColor(detailStore!!.store_badge!!.getColor())
            val color2 = Color.parseColor(detailStore!!.store_badge!!.getColor_alt())
            val drawable = ContextCompat.getDrawable(this@DetailStoreActivity, R.drawable.ic_badge_kelola_ixdanex)

            var mBitmap = addGradient(drawable!!, color1, color2)
            if (detailStore!!.store_badge!!.getId() != null && detailStore!!.store_badge!!.getId() == 3) {
                mBitmap = addGradient(drawable, color2, color1)
                binding.iconBadge.visibility = View.VISIBLE
            }
            binding.layoutBadge.background = BitmapDrawable(resources, mBitmap)
        }

        if (detailStore!!.store_type != null && detailStore!!.store_type!!.image != null){
            binding.iconType.visibility = View.VISIBLE
            Util.loadCircleImage(this@DetailStoreActivity, Constants.IMG_URL + detailStore!!.store_type!!.image, binding.iconType, "")
        }

        // The chips scroll horizontally. The products use a two-column staggered grid, and the
        // scroll listener reads exactly two span positions from it.
        binding.revListFilter.layoutManager = LinearLayoutManager(this@DetailStoreActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.revListFilter.adapter = fastAdapterFilter
        binding.revListFilter.isNestedScrollingEnabled = false

        binding.revListProduct.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.revListProduct.adapter = adapter
        binding.revListProduct.isNestedScrollingEnabled = true
        val listProductFilter = resources.getStringArray(R.array.filter_detail_store_product)

        // Chips are cleared before being added, so repeated initUI runs do not stack duplicates.
        // Ids 0 and 1 match the positions the chips end up in.
        adapterFilter.clear()
        val item1 = AdapterFilterNotification(this@DetailStoreActivity)
        item1.id = 0L
        item1.title = "Terbaru"
        item1.isShowImgDown = true
        adapterFilter.add(item1)
        if (detailStore?.store_type != null && detailStore!!.store_type!!.id == 3){
            val item2 = AdapterFilterNotification(this@DetailStoreActivity)
            item2.id = 1L
            item2.title = "Semua"
            item2.isShowImgDown = true
            adapterFilter.add(item2)
        }

        // Switches from the spinner to the content and decides whether the ask-seller button is
        // shown.
        showData()

        setListener()
        // Products are requested only after the first successful detail load. Later detail
        // refreshes leave paging state alone.
        if (isFirstLoad){
            isFirstLoad = false
            getProducts()
        }
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.toolbar.layoutSearch.setOnClickListener(DetailStoreActivitySearchClickListener())

        // Searching starts over from offset 0, which makes getProducts clear the grid. Returning
        // false lets the editor's default action handling continue.
        binding.toolbar.search.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                search = binding.toolbar.search.text.toString()
                offset = 0
                isMax = false
                getProducts()
                Util.hideKeyboard(this@DetailStoreActivity)
            }
            false
        }

        binding.toolbar.search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The clear button follows the trimmed text, so a text of only spaces keeps it hidden.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s.toString().trim().isNotEmpty()){
                    binding.toolbar.btnClear.visibility = View.VISIBLE
                }
                else{
                    binding.toolbar.btnClear.visibility = View.GONE
                }
            }
        })

        // Empties both the field and the stored search, then reloads from the first page.
        binding.toolbar.btnClear.setOnClickListener {
            binding.toolbar.search.setText("")
            search = ""
            offset = 0
            isMax = false
            getProducts()
        }

        // canClick turns false here and is restored by the dialog's dismiss listener, so a second
        // tap cannot open another sheet.
        binding.toolbar.btnShare.setOnClickListener {
            if (canClick){
                canClick = false
                showDialogShareOption()
            }
        }

        // The cart needs a token. Without one the user is sent to login, which also restores
        // canClick.
        binding.toolbar.btnCart.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                if (token != null){
                    val intent = Intent(this@DetailStoreActivity, CartActivity::class.java)
                    startActivity(intent)
                }else goToLogin()
            }
        })

        // Runs on scroll-state changes, not on every pixel scrolled. The last fully visible
        // position is the larger of the two spans. For example, with 20 rows and position 17 last,
        // last2get is 18 and 20 - 2 <= 18, so the next page loads.
        binding.revListProduct.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = binding.revListProduct.layoutManager as StaggeredGridLayoutManager
                if (!isLoading && !isMax) {
                    val total = layoutManager.itemCount
                    val counts = layoutManager.findLastCompletelyVisibleItemPositions(IntArray(layoutManager.spanCount))
                    val last = max(counts[0], counts[1])
                    Log.e("OkCheck" , "$total-2x$last+1" )
                    val last2get = last + 1
                    if (total - 2 <= last2get) {
                        Log.e("OkCheck" , "loadMore : $last2get" )
                        getProducts()
                    }
                }
            }
        })

        // The preview receives the URL with every ".webp" removed, as a one-item list. Without a
        // photo the tap does nothing.
        binding.layoutPhoto.setOnClickListener {
            if (detailStore!!.photo != null){
                var urlNo = detailStore!!.photo!!.url!!
                if (urlNo.contains(".webp")){
                    urlNo = detailStore!!.photo!!.url!!.replace(".webp", "")
                }

                val listImage = ArrayList<String>()
                listImage.add(urlNo)

                val intent = Intent(this@DetailStoreActivity, PreviewImagesActivity::class.java)
                intent.putExtra("image_array", listImage)
                startActivity(intent)
            }
        }

        // Passes the slug from the loaded detail, so detailStore and its slug must be non-null.
        binding.buttonInfoStore.setOnClickListener {
            val intent = Intent(this@DetailStoreActivity, DetailStoreInformationViewActivity::class.java)
            intent.putExtra("slug", detailStore!!.slug!!)
            startActivity(intent)
        }

        // canClick is set to false first. Every exit restores it: goToLogin, the response handler,
        // or the cancel choice after a failure.
        binding.buttonAskSeller.setOnClickListener {
            if (canClick){
                canClick = false
                if (token != null){
                    if (loginUser != null){
                        createMessageStore()
                    }else goToLogin()
                }else goToLogin()
            }
        }

        // The tapped chip's id selects the dialog: 1 opens the location list, and any other id
        // opens the sort list.
        fastAdapterFilter.onClickListener = { _, _, item, _ ->
            showDialogFilter(item.id!!)
            true
        }

        // Opens the product screen using the slug of the tapped row.
        adapter.onClickListener = { _, _, item, _ ->
            val intent = Intent(this@DetailStoreActivity, DetailProductActivity::class.java)
            intent.putExtra("slug", item.slug)
            startActivity(intent)
            true
        }
    }

    /**
     * Only a successful return from the login request passing isFinish true goes on to returnData.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LOGIN_CODE && resultCode == Activity.RESULT_OK){
            val isFinish = data?.getBooleanExtra("isFinish", false)
            if (isFinish == true){
                returnData()
            }
        }
    }

    /**
     * Sets this screen's result for its own caller without finishing it, so the screen stays open.
     */
    fun returnData(){
        val intent = Intent()
        intent.putExtra("isFinish", true)
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Callers set canClick to false before calling, so it is restored here, because the login
     * screen replaces any dialog that would otherwise restore it.
     */
    fun goToLogin(){
        canClick = true
        Util.goToLogin(this@DetailStoreActivity, LOGIN_CODE)
    }

    /**
     * A sheet with two options, ids 1 and 2. Taps go to ShareOptionClickListener along with the
     * dialog and this activity, and closing the sheet restores canClick.
     */
    fun showDialogShareOption(){
        val context = this@DetailStoreActivity
        val bottomDialog = BottomSheetDialog(context)
        val bindingDialog = CustomDialogMoreBinding.inflate(getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

        bottomDialog.setContentView(bindingDialog.root)
        val adapter1 = ItemAdapter<AdapterMoreOption>()
        val fastAdapter1 = FastAdapter.with(adapter1)
        bindingDialog.revListData.layoutManager = LinearLayoutManager(context)
        bindingDialog.revListData.adapter = fastAdapter1
        bindingDialog.revListData.isNestedScrollingEnabled = false

        val item1 = AdapterMoreOption(context)
        item1.id = 1L
        item1.icon = R.drawable.ic_chat
        item1.color = R.color.grey_darker
        item1.title = "Bagikan Produk ke Chat"
        adapter1.add(item1)

        val item2 = AdapterMoreOption(context)
        item2.id = 2L
        item2.color = R.color.grey_darker
        item2.icon = R.drawable.ic_link2
        item2.title = "Bagikan Tautan Keluar"
        adapter1.add(item2)

        fastAdapter1.onClickListener = ShareOptionClickListener(bottomDialog, this@DetailStoreActivity)
        bottomDialog.setOnDismissListener { canClick = true }
        bottomDialog.show()
        // The window background is made transparent after show so only the sheet layout's own
        // background is visible.
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The same sheet with a single link option, id 1, handled by MoreOptionClickListener.
     */
    fun showDialogMoreOption(){
        val context = this@DetailStoreActivity
        val bottomDialog = BottomSheetDialog(context)
        val bindingDialog = CustomDialogMoreBinding.inflate(getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

        bottomDialog.setContentView(bindingDialog.root)
        val adapter1 = ItemAdapter<AdapterMoreOption>()
        val fastAdapter1 = FastAdapter.with(adapter1)
        bindingDialog.revListData.layoutManager = LinearLayoutManager(context)
        bindingDialog.revListData.adapter = fastAdapter1
        bindingDialog.revListData.isNestedScrollingEnabled = false

        val item1 = AdapterMoreOption(context)
        item1.id = 1L
        item1.color = R.color.grey_darker
        item1.icon = R.drawable.ic_link2
        item1.title = "Bagikan Tautan"
        adapter1.add(item1)

        fastAdapter1.onClickListener = MoreOptionClickListener(bottomDialog, this@DetailStoreActivity)
        bottomDialog.setOnDismissListener { canClick = true }
        bottomDialog.show()
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * A pull clears the search and reloads products from offset 0. RefreshThread is then started
     * with this activity.
     */
    fun setupSwipeRefresh(){
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                resetRequest("", true)
                RefreshThread(this@DetailStoreActivity).start()
            }
        })
    }

    /**
     * Builds the four sort options with ids 1–4 and ticks the one whose string matches sort. An
     * unknown sort string ticks nothing.
     */
    fun setDataFilter(): ArrayList<AdapterFilterTransactionStatus> {
        val list = ArrayList<AdapterFilterTransactionStatus>()

        val item1 = AdapterFilterTransactionStatus(this@DetailStoreActivity)
        item1.id = 1
        item1.title = "Terbaru"
        if (sort == "DESC") item1.isChecked = true
        list.add(item1)

        val item2 = AdapterFilterTransactionStatus(this@DetailStoreActivity)
        item2.id = 2
        item2.title = "Terlaris"
        if (sort == "best-seller") item2.isChecked = true
        list.add(item2)

        val item3 = AdapterFilterTransactionStatus(this@DetailStoreActivity)
        item3.id = 3
        item3.title = "Harga Terendah"
        if (sort == "pr-asc") item3.isChecked = true
        list.add(item3)

        val item4 = AdapterFilterTransactionStatus(this@DetailStoreActivity)
        item4.id = 4
        item4.title = "Harga Tertinggi"
        if (sort == "pr-desc") item4.isChecked = true
        list.add(item4)

        return list
    }

    /**
     * Builds two location options. Id 0 is ticked when supplierId is empty, and id 16 when it is
     * "16".
     */
    fun setDataFilterLocation(): ArrayList<AdapterFilterTransactionStatus> {
        val list = ArrayList<AdapterFilterTransactionStatus>()

        val item1 = AdapterFilterTransactionStatus(this@DetailStoreActivity)
        item1.id = 0
        item1.title = "Semua"
        if (supplierId == "") item1.isChecked = true
        list.add(item1)

        val item2 = AdapterFilterTransactionStatus(this@DetailStoreActivity)
        item2.id = 16
        item2.title = "Depok"
        if (supplierId == "16") item2.isChecked = true
        list.add(item2)

        return list
    }

    /**
     * filterID 1 opens the location list, and any other id opens the sort list. On apply, the chip
     * at position filterID takes the chosen title and the product list is reset and reloaded.
     */
    fun showDialogFilter(filterID: Long) {
        val isLocation = filterID == 1L
        val context = this@DetailStoreActivity
        val bottomDialog = BottomSheetDialog(context)
        val bindingDialog = CustomDialogFilterTransactionStatusUserBinding.inflate(
            layoutInflater
        )
        bottomDialog.setContentView(bindingDialog.root)
        bottomDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val adapter1 = ItemAdapter<AdapterFilterTransactionStatus>()
        val fastAdapter1 = FastAdapter.with(adapter1)
        bindingDialog.textDesc.text =
            if (isLocation) "Lokasi" else "Urutkan Berdasarkan"
        bindingDialog.revListData.layoutManager = LinearLayoutManager(context)
        bindingDialog.revListData.adapter = fastAdapter1
        bindingDialog.revListData.isNestedScrollingEnabled = false

        // The sort list is built first and is discarded in favour of the location list when
        // isLocation is true.
        var list = setDataFilter()
        if (isLocation) {
            list.clear()
            list = setDataFilterLocation()
        }
        adapter1.add(list)

        bindingDialog.dateLayout.visibility = View.GONE

        // Taps are handled by DetailStoreActivityFilterLocationClickListener, which receives the
        // mode, the item adapter and this activity.
        fastAdapter1.onClickListener =
            DetailStoreActivityFilterLocationClickListener(
                isLocation,
                adapter1, this
            )

        bindingDialog.buttonClose.setOnClickListener {
            bottomDialog.dismiss()
        }

        // The item at position filterID is the fallback. The first ticked item, if any, replaces
        // it. Its title becomes the chip label before the reload starts.
        bindingDialog.buttonApply.setOnClickListener {
            var selectFilter: AdapterFilterTransactionStatus? =
                adapter1.getAdapterItem(filterID.toInt())
            for (filters in adapter1.adapterItems) {
                if (filters.isChecked) {
                    selectFilter = filters
                    break
                }
            }
            adapterFilter.getAdapterItem(filterID.toInt()).title = selectFilter!!.title
            fastAdapterFilter.notifyAdapterItemChanged(filterID.toInt())
            resetRequest("", true)
            bottomDialog.dismiss()
        }

        bottomDialog.show()
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Sort-only variant. It always renames chip 0 and also sets that chip's select flag.
     */
    fun showDialogFilter() {
        val context = this@DetailStoreActivity
        val bottomDialog = BottomSheetDialog(context)
        val bindingDialog = CustomDialogFilterTransactionStatusUserBinding.inflate(
            layoutInflater
        )
        bottomDialog.setContentView(bindingDialog.root)
        bottomDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val adapter1 = ItemAdapter<AdapterFilterTransactionStatus>()
        val fastAdapter1 = FastAdapter.with(adapter1)
        bindingDialog.textDesc.text = "Urutkan Berdasarkan"
        bindingDialog.revListData.layoutManager = LinearLayoutManager(context)
        bindingDialog.revListData.adapter = fastAdapter1
        bindingDialog.revListData.isNestedScrollingEnabled = false

        val list = setDataFilter()
        adapter1.add(list)

        bindingDialog.dateLayout.visibility = View.GONE

        fastAdapter1.onClickListener = DetailStoreActivityFilterSortClickListener(
            adapter1, this
        )

        bindingDialog.buttonClose.setOnClickListener {
            bottomDialog.dismiss()
        }

        // Defaults to the first option, "Terbaru", when nothing is ticked.
        bindingDialog.buttonApply.setOnClickListener {
            var selectFilter = adapter1.getAdapterItem(0)
            for (filters in adapter1.adapterItems) {
                if (filters.isChecked) {
                    selectFilter = filters
                    break
                }
            }

            val adapters = adapterFilter.getAdapterItem(0)
            adapters.title = selectFilter.title
            adapters.select = true
            fastAdapterFilter.notifyAdapterItemChanged(0)

            resetRequest("", true)

            bottomDialog.dismiss()
        }

        bottomDialog.show()
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Resets paging to its starting values and empties the grid. With offset at 0, the following
     * getProducts also clears items and reshuffles randomList. Passing false only resets without
     * requesting.
     */
    fun resetRequest(search: String, request: Boolean) {
        this.search = search
        this.offset = 0
        this.limit = Constants.LIMIT_ITEM
        this.isMax = false
        adapter.clear()
        if (request) getProducts()
    }

    fun showProgress(){
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
    }

    /**
     * The ask-seller button is hidden when the logged-in user's own store id equals the displayed
     * store's id. A null store id keeps it visible.
     */
    fun showData(){
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.buttonAskSeller.visibility = View.VISIBLE
        if (storeUser != null){
            if (storeUser!!.id != null && storeUser!!.id == detailStore!!.id){
                binding.buttonAskSeller.visibility = View.GONE
            }
        }
    }

    /**
     * Filter row and grid are shown together and the empty view hidden. showDataProductNotFound
     * does the reverse.
     */
    fun showDataProduct(){
        binding.layoutFilter.visibility = View.VISIBLE
        binding.revListProduct.visibility = View.VISIBLE
        binding.layoutEmpty.visibility = View.GONE
    }

    fun showDataProductNotFound(){
        binding.layoutFilter.visibility = View.GONE
        binding.revListProduct.visibility = View.GONE
        binding.layoutEmpty.visibility = View.VISIBLE
    }

    /**
     * Draws the drawable at its intrinsic size, then paints a diagonal gradient over it with
     * SRC_IN. The gradient keeps only pixels where the drawable is opaque, so the colours take the
     * icon's shape. createBitmap throws if the intrinsic width or height is not positive.
     */
    fun addGradient(drawable: Drawable, color1: Int, color2: Int): Bitmap {

        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val mutableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(mutableBitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        val paint = Paint()
        // Runs from the top-left to the bottom-right corner. CLAMP repeats the end colours past
        // the ends.
        val shader: Shader = LinearGradient(
            0f, 0f, width.toFloat(), height.toFloat(),
            color1, color2, Shader.TileMode.CLAMP
        )
        paint.shader = shader
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        return mutableBitmap
    }

    /**
     * isFromHome is cleared before sending, and the response goes to ChangeAdsStatsCallback.
     */
    fun getChangeAdsStats(storeAdsId: Long) {
        isFromHome = false
        val requestAdsStats = RequestAdsStats()
        requestAdsStats.store_ads_id = storeAdsId
        callbackChangeStatusAds = service.changeStatusAds("bearer ${token?.data}", requestAdsStats)

        callbackChangeStatusAds!!.enqueue(ChangeAdsStatsCallback())
    }

    /**
     * service is lateinit. If onResume reaches here after initConfig returned early, the
     * UninitializedPropertyAccessException is caught, the service is created, and the call is
     * built again.
     */
    fun getCountCart(){
        try{
            callbackGetCartCount = service.getCartCount("bearer ${token!!.data}")
        }catch (e: UninitializedPropertyAccessException){
            service = Util.getAPIHelper(this@DetailStoreActivity)!!
            callbackGetCartCount = service.getCartCount("bearer ${token!!.data}")
        }

        callbackGetCartCount!!.enqueue(object : Callback<GeneralSchema>{
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful){
                    // A null count counts as 0, which hides the badge. Counts above 9 show "9+",
                    // so 12 appears as "9+" and 4 as "4".
                    val jmlh = if (response.body()!!.data != null) response.body()!!.data!!.toInt() else 0
                    var pValue = jmlh.toString()
                    if (jmlh > 9){
                        pValue = "9+"
                    }
                    if (jmlh == 0){
                        binding.toolbar.layoutCount.visibility = View.GONE
                    }else{
                        binding.toolbar.layoutCount.visibility = View.VISIBLE
                        binding.toolbar.count.text = pValue
                    }
                }else{
                    showCustomSnackbar(this@DetailStoreActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                // Shows the failure dialog. Retry dismisses it and calls getCountCart again, and
                // cancel only dismisses it.
                handleLoadFailure(t, ::getCountCartRetry, ::getCountCartCancel)
            }
        })
    }

    private fun getCountCartRetry(view: View) {
        getDialog()!!.dismiss()
        getCountCart()
    }

    private fun getCountCartCancel(view: View) {
        getDialog()!!.dismiss()
    }

    /**
     * Logged-in users get the authenticated endpoint, and others get the open one. Either way the
     * spinner stays until initUI calls showData.
     */
    fun getDetailStore() {
        showProgress()

        if (token != null){
            callbackGetDetailStore = service.getDetailStore("bearer ${token!!.data}", slug!!)
        }else{
            callbackGetDetailStore = service.getDetailStoreOpen(slug!!)
        }

        callbackGetDetailStore!!.enqueue(object : Callback<ResponseGetStoreSchema>{
            override fun onResponse(call: Call<ResponseGetStoreSchema>, response: Response<ResponseGetStoreSchema>) {
                if (response.isSuccessful){
                    val data = response.body()!!
                    // A body whose statusCode is null or not 200 is treated as an error. Its
                    // message is shown and the screen finishes one second later.
                    if (data.statusCode == null || data.statusCode != 200){
                        showCustomSnackbar(this@DetailStoreActivity, binding.root, "${data!!.message}", true, 10)
                        Handler().postDelayed({ finish() }, 1000)
                    }else{
                        // In production builds a "view_store" event is sent with the store id, or
                        // the text "null" when the id is missing, before initUI runs.
                        detailStore = data!!.data
                        if (Constants.IS_PRODUCTION){
                            val bundle = Bundle()
                            bundle.putString("item_id", detailStore?.id?.toString() ?: "null")
                            Util.sendDataToFirebase(this@DetailStoreActivity, bundle, "view_store")
                        }
                        initUI()
                    }
                }else{
                    showCustomSnackbar(this@DetailStoreActivity, binding.root, Util.parseError(response)!!, true, 10)
                    Handler().postDelayed({ finish() }, 1000)
                }
            }

            override fun onFailure(call: Call<ResponseGetStoreSchema>, t: Throwable) {
                handleLoadFailure(t, ::getDetailStoreRetry, ::getDetailStoreCancel)
            }
        })
    }

    private fun getDetailStoreRetry(view: View) {
        getDialog()!!.dismiss()
        getDetailStore()
    }

    private fun getDetailStoreCancel(view: View) {
        getDialog()!!.dismiss()
    }

    /**
     * Starts a conversation with the store. It needs detailStore, loginUser and token to be
     * non-null, which the ask-seller listener checks before calling.
     */
    fun createMessageStore() {
        showLoading()

        val messageMarketplace = MessageMarketplace()
        messageMarketplace.store_id = detailStore!!.id
        messageMarketplace.user_id = loginUser!!.id
        callbackReqCreateMessageStore = service.CreateMessageMarketplace("bearer ${token!!.data}", messageMarketplace)
        callbackReqCreateMessageStore?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The loading dialog is dismissed and taps are re-enabled before the body is
                // examined, so both success and error paths unlock the button.
                getDialog()!!.dismiss()
                canClick = true
                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == null || data.statusCode != 200) {
                        showCustomSnackbar(this@DetailStoreActivity, binding.root, "${data!!.message}", true, 10)
                    } else {
                        // On success the response data is the new chat's id. The chat screen is
                        // opened with it and with isStore set to false.
                        val idChat = data.data!!.toInt()

                        val intent = Intent(
                            this@DetailStoreActivity,
                            DetailChatMarketplaceActivity::class.java
                        )

                        intent.putExtra("isStore", false)
                        intent.putExtra("idChat", idChat)
                        startActivity(intent)
                        // canClick is restored once a response arrives, when a failed request
                        // is cancelled, or through goToLogin.
                        canClick = true
                    }
                } else {
                    showCustomSnackbar(this@DetailStoreActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                // The loading dialog is dismissed first, and then the retry/cancel dialog is
                // shown.
                getDialog()!!.dismiss()
                handleLoadFailure(t, ::createMessageStoreRetry, ::createMessageStoreCancel)
            }
        })
    }

    private fun createMessageStoreRetry(view: View) {
        getDialog()!!.dismiss()
        createMessageStore()
    }

    /**
     * Cancel restores canClick. Retry does not, because createMessageStore restores it when its
     * response arrives.
     */
    private fun createMessageStoreCancel(view: View) {
        getDialog()!!.dismiss()
        canClick = true
    }

    /**
     * Empty search, sort and supplier values are left out, while offset and limit are always sent.
     * For example, no search with sort "DESC" at offset 20 gives {sort=DESC, offset=20,
     * limit=limit}.
     */
    fun setParamProduct(): HashMap<String, Any>{
        val param = hashMapOf<String, Any>()
        if (search != ""){
            param["search"] = search
        }
        if (sort != ""){
            param["sort"] = sort
        }
        if (supplierId != ""){
            param["supplier_id"] = supplierId
        }
        param["offset"] = offset
        param["limit"] = limit

        return param
    }

    // Shuffled 1..limit, added to item identifiers so they stay unique within a page
    fun getListRandom(): ArrayList<Int> {
        val list = ArrayList<Int>()
        for (i in 1..limit){
            list.add(i)
        }
        list.shuffle()
        return list;
    }

    /**
     * isLoading is set before anything else so the scroll listener cannot start a second request.
     * Offset 0 wipes the grid, the accumulated items and the shuffled list.
     */
    fun getProducts(){
        isLoading = true
        if (offset == 0) {
            randomList.clear()
            randomList = getListRandom()
            adapter.clear()
            items.clear()
        }

        val paramRequest = setParamProduct()

        // Chooses the authenticated or the open product endpoint using the loaded store's slug.
        if (token != null){
            callbackGetProducts = service.getStoreListProduct2("bearer ${token!!.data}", detailStore!!.slug!!, paramRequest)
        }else{
            callbackGetProducts = service.getStoreListProduct2Open(detailStore!!.slug!!, paramRequest)
        }

        callbackGetProducts!!.enqueue(object : Callback<ResponseGetListProductQuerySchema>{
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {
                if (response.isSuccessful){
                    val data = response.body()!!
                    // A non-200 status on the first page shows the empty view. On later pages the
                    // loaded rows stay and only the message is shown.
                    if (data.statusCode == null || data.statusCode != 200){
                        if (offset == 0) showDataProductNotFound()
                        showCustomSnackbar(this@DetailStoreActivity, binding.root, "${data!!.message}", true, 10)
                    }else{
                        val resultData = data.data!!
                        if (resultData.result!!.size > 0){
                            var i = 0
                            val now = System.currentTimeMillis()
                            for (item in resultData.result!!){
                                // Only products whose product_type_id is 2 or less become rows. A
                                // null product_type_id throws here.
                                if (item.product_type_id!! <= 2){
                                    val view = AdapterMarketplaceProductNew(this@DetailStoreActivity)
                                    view.data = item
                                    view.isStagged = true
                                    // Each product gets the page's time in milliseconds plus the
                                    // next entry of the shuffled 1..limit list. Because each entry
                                    // appears once, identifiers within one page differ: at time T,
                                    // a page might get T+7, T+3, T+18. The counter i advances only
                                    // for kept items, so
                                    // skipped product types do not use up entries.
                                    items.add(view.withIdentifier(now + randomList[i]))
                                    i++
                                }
                            }
                            // Hands the whole accumulated list to the diff. The adapter then
                            // updates only the rows whose identifiers changed, and keeps rows from
                            // earlier pages.
                            FastAdapterDiffUtil[adapter.itemAdapter] = items

                            // The grid-or-empty decision is made only for the first page. Later
                            // pages never switch to the empty view.
                            if (offset == 0){
                                if (adapter.adapterItemCount > 0){
                                    showDataProduct()
                                }else{
                                    showDataProductNotFound()
                                }
                            }

                            // Advances by the raw result size, including skipped product types, so
                            // the next offset follows the server's count. For example, 10 results
                            // with 2 skipped add 10 to offset but only 8 rows.
                            offset += resultData.result!!.size
                            // A short page means the end was reached, so scrolling stops
                            // requesting more.
                            if (resultData.result!!.size < limit){
                                isMax = true
                            }
                            isLoading = false
                        }else{
                            // An empty first page shows the empty view. An empty later page leaves
                            // the grid as it is.
                            if (offset == 0){
                                showDataProductNotFound()
                            }
                        }
                    }
                }else{
                    if (offset == 0) showDataProductNotFound()
                    showCustomSnackbar(this@DetailStoreActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                // Only a failure on the first page swaps in the empty view before the retry/cancel
                // dialog appears.
                if (offset == 0) showDataProductNotFound()
                handleLoadFailure(t, ::getProductsRetry, ::getProductsCancel)
            }
        })
    }

    private fun getProductsRetry(view: View) {
        getDialog()!!.dismiss()
        getProducts()
    }

    private fun getProductsCancel(view: View) {
        getDialog()!!.dismiss()
    }

    /**
     * Loads suppliers into listSupplier. initUI runs after every outcome, including errors and
     * failures, so the header is built either way.
     */
    fun getSupplier() {
        callbackGetSupplier = service.getListSupplier("bearer ${token!!.data}", null, null, null, 0, 10000)

        callbackGetSupplier!!.enqueue(object : Callback<ResponseGetListSupplierSchema> {
            override fun onResponse(call: Call<ResponseGetListSupplierSchema>, response: Response<ResponseGetListSupplierSchema>) {
                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == null || data.statusCode != 200) {
                        // Both alerts pass a handler that only dismisses the dialog, so choosing
                        // one requests nothing more.
                        showAlert(getString(R.string.text_warning), "${data!!.message}") { onResponseRetry(it) }
                    } else {
                        if (data.data != null && data.data!!.result != null) for (supplier in data.data!!.result!!) listSupplier.add(supplier)
                    }
                } else {
                    showAlert(getString(R.string.text_warning), "${Util.parseError(response)}") { onResponseCancel(it) }
                }
                initUI()
            }

            override fun onFailure(call: Call<ResponseGetListSupplierSchema>, t: Throwable) {
                initUI()
            }
        })
    }

    /**
     * Dismisses the alert without repeating the supplier request.
     */
    private fun onResponseRetry(view: View) {
        getDialog()!!.dismiss()
    }

    private fun onResponseCancel(view: View) {
        getDialog()!!.dismiss()
    }
}
