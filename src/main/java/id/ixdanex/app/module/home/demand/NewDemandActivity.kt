package id.ixdanex.app.module.home.demand

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.synnapps.carouselview.ImageListener
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterDemandProduct
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityNewDemandBinding
import id.ixdanex.app.model.Demand.ResponseDemandProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.BannerSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.NotificationQuerySchema
import id.ixdanex.app.model.schema.ResponseDemandProductSchema
import id.ixdanex.app.model.schema.review.ResponseGetListReviewSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.module.inbox.InboxActivity
import id.ixdanex.app.module.notification.NotificationActivity
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lists buyer demand products with search, scroll paging, a banner carousel and toolbar badges.
 * Actions that need an account send logged-out users to login.
 */
class NewDemandActivity : BaseActivity() {
    lateinit var binding : ActivityNewDemandBinding
    var loginUser : User?= null
    var storeUser : Store? = null
    var token: String? = null
    var isLoggedIn = false
    /**
     * Number of items already loaded, which is where the next page request starts.
     */
    var offset = 0
    var limit = Constants.LIMIT_ITEM
    var  isLoadProduct = false
    var  isLoading = false
    var isLoadBanner = false
    var countNotifInbox = 0
    var countNotifBell = 0
    /**
     * Request code for the add-demand screen. A RESULT_OK under this code triggers a reload.
     */
    var CODE_CREATE = 101

    var hasNotifUnread = false
    var hasMessageSocialUnread = false
    var hasMessageMarketplaceUnread = false
    var hasReviewWaiting = false
    lateinit var service: APIHelper
    lateinit var adapter_demand_product: ItemAdapter<AdapterDemandProduct>
    lateinit var fastAdapterDemandProduct: FastAdapter<*>
    var callbackGetCountUserNotification: Call<NotificationQuerySchema>? = null
    var callbackGetCountStoreNotification: Call<NotificationQuerySchema>? = null
    var callbackGetMessageSocialCount: Call<GeneralSchema>? = null
    var callbackGetMessageJoinPaymentCount: Call<GeneralSchema>? = null
    var callbackGetMessageMarketplaceCount: Call<GeneralSchema>? = null
    var callbackGetCountWaitingReview: Call<ResponseGetListReviewSchema>? = null
    var callbackGetDemandProduct: Call<ResponseDemandProductSchema>? = null
    var callbackGetBanner: Call<BannerSchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewDemandBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        // All pending requests are cancelled here. The failure handlers that check isCanceled then
        // leave the UI alone.
        callbackGetCountUserNotification?.cancel()
        callbackGetCountStoreNotification?.cancel()
        callbackGetMessageSocialCount?.cancel()
        callbackGetMessageJoinPaymentCount?.cancel()
        callbackGetMessageMarketplaceCount?.cancel()
        callbackGetCountWaitingReview?.cancel()
        callbackGetDemandProduct?.cancel()
        callbackGetBanner?.cancel()
        callbackGetSubscription?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // When no token is present, isLoggedIn is left as it was. Badge counts are refreshed only
        // when both a token and a login user exist.
        if (IxdanexApplication.getInstance(this).token != null){
            if (IxdanexApplication.getInstance(this).loginUser != null){
                loginUser = IxdanexApplication.getInstance(this).loginUser
                storeUser = IxdanexApplication.getInstance(this).storeUser
                getCountUserNotification()
                getCountMessageSocial()
                isLoggedIn = true
            }else{
                isLoggedIn = false
            }
        }
    }

    override fun initConfig() {
        service =  Util.getAPIHelper(this)!!
        loginUser = IxdanexApplication.getInstance(this).loginUser
        token = IxdanexApplication.getInstance(this).token?.data
        // Login state here depends on the token alone, not on loginUser.
        isLoggedIn = (token != null)
        adapter_demand_product = ItemAdapter()
        fastAdapterDemandProduct = FastAdapter.with(adapter_demand_product)
        initUI()
    }

    override fun initUI() {
        Util.setStatusBarColor(this,"#ffffff",binding.root)
        binding.toolbar.title.text = getString(R.string.text_demand)
        binding.revListAllDemand.layoutManager = LinearLayoutManager(this)
        binding.revListAllDemand.adapter = fastAdapterDemandProduct
        // The list sits inside the NestedScrollView, so paging is driven by that view's scroll
        // listener rather than the RecyclerView's.
        binding.revListAllDemand.isNestedScrollingEnabled = false
        getBanner()
        getDemandProduct()
        setListener()
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })
        binding.btnClear.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                Util.hideKeyboard(this@NewDemandActivity)
                // Clearing the text fires afterTextChanged, which hides this button again, and the
                // list then reloads without a filter.
                binding.inputSearch.setText("")
                getDemandProduct()
            }
        })

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button is shown only while the field has text.
                if (!Util.isTextEmpty(java.lang.String.valueOf(s))){
                    binding.btnClear.visibility = View.VISIBLE
                }else{
                    binding.btnClear.visibility = View.GONE
                }
            }
        })

        binding.inputSearch.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                // The search action is ignored for blank input. Returning false leaves the editor
                // event unconsumed.
                if (binding.inputSearch.text.toString().trim().length != 0) {
                    Util.hideKeyboard(this@NewDemandActivity)
                    getDemandProduct()
                }
            }
            false
        }

        binding.toolbar.buttonMessage.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                if (isLoggedIn) {
                    val intent = Intent(this@NewDemandActivity, InboxActivity::class.java)
                    startActivity(intent)
                }else{
                    Util.goToLogin(this@NewDemandActivity, Constants.CODE_LOGIN)
                }
            }
        })

        binding.toolbar.buttonNotification.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                if (isLoggedIn) {
                    val intent = Intent(this@NewDemandActivity, NotificationActivity::class.java)
                    startActivity(intent)
                }else{
                    Util.goToLogin(this@NewDemandActivity, Constants.CODE_LOGIN)
                }
            }
        })

        binding.toolbar.buttonProfile.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isLoggedIn) {
                    val intent = Intent(this@NewDemandActivity, NewProfileActivity::class.java)
                    startActivity(intent)
                }else{
                    Util.goToLogin(this@NewDemandActivity, Constants.CODE_LOGIN)
                }
            }
        })

        binding.buttonAddDemand.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isLoggedIn) {
                    val intent = Intent(this@NewDemandActivity, MyDemandProductActivity::class.java)
                    startActivityForResult(intent, CODE_CREATE)
                }else{
                    Util.goToLogin(this@NewDemandActivity, Constants.CODE_LOGIN)
                }
            }
        })

        binding.buttonClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                binding.layoutInfoAddDemand.visibility = View.GONE
            }
        })

        // load the next page when the scroll is near the bottom
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (!isLoading) {
                // Paging stops once the list holds Constants.MAX_ITEM items, however far the user
                // scrolls.
                if (adapter_demand_product.adapterItemCount < Constants.MAX_ITEM) {
                    // Remaining scroll distance is the content height minus the viewport height
                    // minus scrollY. For example, content 3000 px, viewport 1800 px and scrollY
                    // 1050 leave 150 px, which is under 200, so the next page is requested.
                    if ((v.getChildAt(0).measuredHeight - v.measuredHeight) - scrollY < 200) {
                        getDemandProductLoadMore()
                    }
                }
            }
        })

        // The field is typed FastAdapter<*>, so this cast is needed to get typed items in the
        // click callback. The local name shadows the field.
        val fastAdapterDemandProduct = this.fastAdapterDemandProduct as FastAdapter<AdapterDemandProduct>
        fastAdapterDemandProduct.onClickListener = { _, _, item, _ ->
            if (isLoggedIn) {
                // The subscription is fetched before opening the detail screen, so the premium and
                // payment flags can travel with the intent.
                getMySubscription(item)
            }else{
                Util.goToLogin(this@NewDemandActivity, Constants.CODE_LOGIN)
            }
            // Returning true consumes the click.
            true
        }
    }

    fun setupSwipeRefresh(){
        binding.swipeRefresh.setOnRefreshListener(object: SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                getDemandProduct()
                val countDownTimer: CountDownTimer
                // The timer runs for 2000 ms and ticks every 1000 ms. The indicator is cleared on
                // each tick and at finish, so it goes away within that window whatever the request
                // does.
                countDownTimer = object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        }catch (e :Exception){

                        }
                    }
                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        }catch (e :Exception){

                        }
                    }
                }
                countDownTimer.start()
            }
        })
    }

    /**
     * The progress, data and not-found views are mutually exclusive, and each of these helpers
     * shows exactly one.
     */
    fun showProgess(){
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
        }catch (e :Exception) {}
    }
    fun showData(){
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        }catch (e :Exception) {}
    }
    fun showDataNotFound(){
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
        }catch (e :Exception) {}

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A demand created on the next screen is shown by reloading from the first page.
        if (requestCode == CODE_CREATE){
            if (resultCode == Activity.RESULT_OK){
                getDemandProduct()
            }
        }else if (requestCode == Constants.CODE_LOGIN){
            if (resultCode == Activity.RESULT_OK){
                // Login state is refreshed only when the login screen returns isFinish true, the
                // same extra that returnData sets.
                val result = data?.getBooleanExtra("isFinish", false)
                if (result == true){
                    token = IxdanexApplication.getInstance(this).token?.data
                    isLoggedIn = (token != null)
                }
            }
        }
    }

    /**
     * Reports isFinish true with RESULT_OK to the caller and closes this screen.
     */
    fun returnData(){
        val intent = Intent()
        intent.putExtra("isFinish",true)
        setResult(RESULT_OK,intent)
        finish()
    }
    /**
     * Each badge is shown only while its count is above zero.
     */
    fun showNotif(){
        if (countNotifInbox > 0){
            binding.toolbar.layoutCountMessage.visibility = View.VISIBLE
        }else{
            binding.toolbar.layoutCountMessage.visibility = View.GONE
        }
        if (countNotifBell > 0){
            binding.toolbar.layoutCountNotification.visibility = View.VISIBLE
        }else{
            binding.toolbar.layoutCountNotification.visibility = View.GONE
        }
    }

    /**
     * Fills the list from one page of results and advances offset. A null or empty result on a
     * fresh load shows the not-found view.
     */
    fun loadData(data: ResponseDemandProduct, isLoadMore: Boolean){
        // A fresh load replaces the list, while load-more appends to it.
        if (!isLoadMore){
            adapter_demand_product.clear()
        }
        // With a count of 0 the heading is shown without a number. Otherwise the count is
        // appended, for example "(12)".
        if (data.count == 0.toLong()) {
            binding.counterDemand.text = Util.loadHtmlView("<b>Permintaan dari Pembeli</b>", binding.counterDemand)
        }else{
            binding.counterDemand.text = Util.loadHtmlView("<b>Permintaan dari Pembeli </b>" + "(" + data.count + ")", binding.counterDemand)
        }

        val list = data.result
        if (list != null){
            if (list.size != 0){
                for (product in list){
                    val adapterList = AdapterDemandProduct(this)
                    adapterList.id = product.id
                    adapterList.title = product.title
                    adapterList.slug = product.slug
                    // Photo url and signature are set only when a photo exists. Without one, the
                    // item keeps its defaults.
                    if(product.photo != null) {
                        val photo = product.photo
                        adapterList.photo = photo!!.url
                        adapterList.signature = photo!!.updated_at
                    }

                    adapterList.start_price = product.start_price
                    adapterList.end_price = product.end_price
                    adapterList.requirement = product.requirement

                    // Unit name is set only when a unit is present.
                    if (product.unit != null){
                        adapterList.unit = product.unit!!.name
                    }

                    adapter_demand_product.add(adapterList)
                }

                // Offset counts items already shown, so the next page starts after them. A fresh
                // load of 10 items sets it to 10, and a following page of 10 raises it to 20. An
                // empty page leaves offset unchanged.
                if (!isLoadMore){
                    offset = list.size
                }else{
                    offset += list.size
                }
                showData()
                // isLoading is cleared here only for a non-empty page. After an empty page,
                // isLoading stays true and the scroll listener stops asking for more.
                isLoading = false
            }else{
                //LOAD DATA IS EMPTY
                if (!isLoadMore){
                    showDataNotFound()
                }
            }
        }else{
            //LOAD DATA IS EMPTY
            if (!isLoadMore) {
                showDataNotFound()
            }
        }
    }

    fun getCountUserNotification(){
        // Reset before the chain starts, because every step adds its unread count to this total.
        countNotifBell = 0
        var category = arrayListOf<String>();
        category.add("1")
        category.add("2")
        category.add("3")
        category.add("4")
        category.add("5")
        category.add("6")
        category.add("7")
        category.add("8")
        category.add("9")
        category.add("10")
        category.add("11")
        category.add("12")
        category.add("15")
        category.add("16")
        category.add("17")
        category.add("18")
        category.add("19")

        callbackGetCountUserNotification = service.getUserNotification("bearer " + token, category, 0, 0)
        callbackGetCountUserNotification!!.enqueue(object : Callback<NotificationQuerySchema>{
            override fun onResponse(call: Call<NotificationQuerySchema>, response: Response<NotificationQuerySchema>) {
                var count = 0
                if (response.isSuccessful){
                    val body = response.body()
                    if (body!!.statusCode == 200){
                        count = body!!.data!!.count!!.unread!!
                        countNotifBell += count
                    }
                }

                // The bell count is a chain that stops at the first source with unread items.
                // Store notifications are queried only when the user notifications return zero and
                // a store exists.
                if (count > 0){
                    hasNotifUnread = true
                    showNotif()
                }else{
                    if (storeUser != null ){
                        getCountStoreNotification()
                    }else {
                        hasNotifUnread = false
                        showNotif()
                    }
                }
            }

            override fun onFailure(call: Call<NotificationQuerySchema>, t: Throwable) {

            }
        })
    }

    fun getCountStoreNotification(){
        var category = arrayListOf<String>();
        category.add("12")

        callbackGetCountStoreNotification = service.getStoreNotification("bearer " + token, category, 0, 0)
        callbackGetCountStoreNotification!!.enqueue(object : Callback<NotificationQuerySchema>{
            override fun onResponse(call: Call<NotificationQuerySchema>, response: Response<NotificationQuerySchema>) {
                var count = 0
                if (response.isSuccessful){
                    val body = response.body()
                    if (body!!.statusCode == 200){
                        count += body!!.data!!.count!!.unread!!
                        countNotifBell += count
                    }
                }

                if (count > 0){
                    hasNotifUnread = true
                    showNotif()
                }else{
                    hasNotifUnread = false
                    showNotif()
                }
            }

            override fun onFailure(call: Call<NotificationQuerySchema>, t: Throwable) {

            }
        })
    }

    fun getCountMessageSocial(){
        // The inbox total and flags are reset before the chain, because each step adds to
        // countNotifInbox.
        countNotifInbox = 0
        hasMessageSocialUnread = false
        hasMessageMarketplaceUnread = false
        callbackGetMessageSocialCount = service.getMessageSocialUnreadCount("bearer " + token)
        callbackGetMessageSocialCount!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                var count = 0
                if (response.isSuccessful){
                    if (response.body()!!.data != null){
                        count = Integer.parseInt(response.body()!!.data!!)
                        countNotifInbox += count
                    }
                }

                // Inbox sources are tried in order: social, join payment, marketplace, then
                // waiting reviews. Each step runs only when the previous one found zero, and the
                // first non-zero count shows the badge.
                if (count > 0){
                    hasMessageSocialUnread = true
                    hasMessageMarketplaceUnread = true
                    showNotif()
                }else{
                    getCountJoinPaymentSocial()
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {

            }
        })
    }

    fun getCountJoinPaymentSocial(){
        callbackGetMessageJoinPaymentCount = service.getMessageJoinPaymentUnreadCount("bearer " + token, 3)
        callbackGetMessageJoinPaymentCount!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                var count = 0
                if (response.isSuccessful){
                    if (response.body()!!.data != null){
                        count = Integer.parseInt(response.body()!!.data!!)
                        countNotifInbox += count
                    }
                }

                if (count > 0){
                    showNotif()
                }else{
                    getCountMessageMarketplace(count)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {

            }
        })
    }

    fun getCountMessageMarketplace(countBefore : Int){
        hasMessageMarketplaceUnread = false
        if (storeUser != null) {
            callbackGetMessageMarketplaceCount = service.getMessageMarketplaceUnreadCountTotal("bearer " + token)
        }else{
            callbackGetMessageMarketplaceCount = service.getMessageMarketplaceUnreadCountUser("bearer " + token)
        }

        callbackGetMessageMarketplaceCount!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // getCountJoinPaymentSocial only calls this with 0. The value stays countBefore
                // when the response has no data.
                var count = countBefore
                if (response.isSuccessful){
                    if (response.body()!!.data != null){
                        count = Integer.parseInt(response.body()!!.data!!)
                        countNotifInbox += count
                    }
                }

                if (count > 0){
                    hasMessageMarketplaceUnread = true
                    Log.d("OkShowNotif", "getCountMessageMarketplace")
                    showNotif()
                }else{
                    getCountWaitingReview()
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {

            }
        })
    }

    fun getCountWaitingReview(){
        callbackGetCountWaitingReview = service.getListReviewWaiting("bearer " + token, 0, 0)
        callbackGetCountWaitingReview!!.enqueue(object : Callback<ResponseGetListReviewSchema>{
            override fun onResponse(call: Call<ResponseGetListReviewSchema>, response: Response<ResponseGetListReviewSchema>) {
                var count =0
                if (response.isSuccessful){
                    val body = response.body()
                    if (body!!.statusCode == 200){
                        if (body.data != null){
                            // The waiting-review count is converted to Int before it is added to
                            // the inbox total.
                            count = body.data!!.count!!.toInt()
                            countNotifInbox += count
                        }
                    }
                }

                if (count > 0){
                    hasReviewWaiting = true
                    showNotif()
                }else{
                    hasReviewWaiting = false
                    showNotif()
                }
            }

            override fun onFailure(call: Call<ResponseGetListReviewSchema>, t: Throwable) {

            }
        })
    }

    fun getDemandProduct(){
        callbackGetDemandProduct?.cancel()
        showProgess()
        // A fresh query always starts from the first page.
        offset = 0
        isLoading = true
        var search: String?= null
        // A blank or whitespace-only search is sent as null, so the request is unfiltered.
        if (!Util.isTextEmpty(binding.inputSearch.text.toString().trim())){
            search = binding.inputSearch.text.toString().trim()
        }else{
            search = null
        }

        // Logged-in users hit the authenticated endpoint with the bearer token. Everyone else uses
        // the open endpoint with the same paging.
        if (isLoggedIn){
            callbackGetDemandProduct = service.getDemandProduct("bearer " + token, search, false, offset, limit)
        }else{
            callbackGetDemandProduct = service.getDemandProductOpen(search, false, offset, limit)
        }
        callbackGetDemandProduct!!.enqueue(object : Callback<ResponseDemandProductSchema>{
            override fun onResponse(call: Call<ResponseDemandProductSchema>, response: Response<ResponseDemandProductSchema>) {
                // Cleared before the body is parsed, so an error response still re-enables scroll
                // paging.
                isLoading = false
                if (response.isSuccessful){
                    val body = response.body()
                    if (body!!.statusCode == 200){
                        loadData(body!!.data!!, false)
                    }else{
                        showDataNotFound()
                        showCustomSnackbar(this@NewDemandActivity, binding.root, body.message.toString(), true, 10)
                    }
                }else{
                    showDataNotFound()
                    val text = Util.parseError(response).toString()
                    showCustomSnackbar(this@NewDemandActivity, binding.root, text, true, 10)
                }
                // Set for every response, success or error.
                isLoadProduct = true
            }

            override fun onFailure(call: Call<ResponseDemandProductSchema>, t: Throwable) {
                // Calls cancelled in onDestroy are skipped, so no view is touched after the screen
                // is gone.
                if (!call.isCanceled) {
                    isLoading = false
                    isLoadProduct = true
                    showDataNotFound()
                    val text = Util.parseFailure(this@NewDemandActivity, t).toString()
                    showCustomSnackbar(this@NewDemandActivity, binding.root, text, true, 10)
                }
            }
        })
    }

    fun getDemandProductLoadMore(){
        isLoading = true
        var search: String?= null
        if (!Util.isTextEmpty(binding.inputSearch.text.toString().trim())){
            search = binding.inputSearch.text.toString().trim()
        }else{
            search = null
        }

        if (isLoggedIn){
            callbackGetDemandProduct = service.getDemandProduct("bearer " + token, search, false, offset, limit)
        }else{
            callbackGetDemandProduct = service.getDemandProductOpen(search, false, offset, limit)
        }
        callbackGetDemandProduct!!.enqueue(object : Callback<ResponseDemandProductSchema>{
            override fun onResponse(call: Call<ResponseDemandProductSchema>, response: Response<ResponseDemandProductSchema>) {
                if (response.isSuccessful){
                    val body = response.body()
                    if (body!!.statusCode == 200){
                        loadData(body!!.data!!, true)
                    }else{
                        isLoading = false
                        try {
                            showCustomSnackbar(this@NewDemandActivity, binding.root, body.message.toString(), true, 10)
                        }catch (e: java.lang.Exception){

                        }
                    }
                }else{
                    isLoading = false
                    try {
                        val text = Util.parseError(response).toString()
                        showCustomSnackbar(this@NewDemandActivity, binding.root, text, true, 10)
                    }catch (e: java.lang.Exception){

                    }
                }
            }

            override fun onFailure(call: Call<ResponseDemandProductSchema>, t: Throwable) {
                // isLoading is cleared here only when the call was not cancelled.
                if (!call.isCanceled) {
                    isLoading = false

                    try {
                        val text = Util.parseFailure(this@NewDemandActivity, t).toString()
                        showCustomSnackbar(this@NewDemandActivity, binding.root, text, true, 10)
                    }catch (e: java.lang.Exception){

                    }
                }
            }
        })
    }

    fun getBanner(){
        val retryListener = View.OnClickListener {
            getDialog()!!.dismiss()
            getBanner()
        }
        val closeListener = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        var s_token: String?= null
        // With no token, s_token stays null and the banner request is sent without an
        // authorization header.
        if (!Util.isTextEmpty(token)){
            s_token = "bearer " + token
        }

        val map = HashMap<String, Any>()
        map["promotion_type_id"] = 4
        callbackGetBanner = service.getBanner2(s_token, map)
        callbackGetBanner!!.enqueue(object : Callback<BannerSchema> {
            override fun onResponse(call: Call<BannerSchema>, response: Response<BannerSchema>) {
                if (response.isSuccessful){
                    if (response.body()!!.statusCode == 200){
                        if (response.body()!!.data != null){
                            if (response.body()!!.data!!.size != 0){
                                binding.layoutBanner.visibility = View.VISIBLE
                                // banner height keeps the 360:146 ratio of the screen width
                                val size = Util.getDisplay(this@NewDemandActivity)
                                // Banner height is the screen width scaled by 146/360. A 1080 px
                                // wide screen gives 1080 / 360 * 146 = 438 px.
                                val scale = (size!!.widthPixels / 360.0) * 146
                                val params = binding.layoutBanner.layoutParams as ViewGroup.MarginLayoutParams
                                params.height = scale.toInt()

                                val data = response.body()!!.data
                                binding.carouselView.setImageListener(object: ImageListener {
                                    override fun setImageForPosition(position: Int, imageView: ImageView?) {
                                        // Each page's image URL is the storage server prefix plus
                                        // that banner's image path.
                                        val url = Constants.getStorageServer(true) + data!![position].image
                                        Util.loadImage(this@NewDemandActivity, url, imageView!!, 2, "")

                                        imageView.setOnClickListener(View.OnClickListener {

                                        })
                                    }
                                })

                                binding.carouselView.pageCount = data!!.size
                                binding.slideIndicator.setViewPager(binding.carouselView.containerViewPager)
                            }else{
                                binding.layoutBanner.visibility = View.GONE
                            }
                        }else{
                            binding.layoutBanner.visibility = View.GONE
                        }
                    }else{
                        binding.layoutBanner.visibility = View.GONE
                    }
                }else{
                    val text = Util.parseError(response).toString()
                    showCustomSnackbar(this@NewDemandActivity, binding.root, text, true, 10)
                }
                // Set for every response. A failure sets it only when the call was not cancelled.
                isLoadBanner = true
            }

            override fun onFailure(call: Call<BannerSchema>, t: Throwable) {
                if (!call.isCanceled){
                    isLoadBanner = true
                }
            }
        })
    }

    fun getMySubscription(item: AdapterDemandProduct){
        showLoading()
        callbackGetSubscription = service.getMySubscription("bearer " + token)
        callbackGetSubscription!!.enqueue(object: Callback<SubscriptionResultSchema> {
            override fun onResponse(call: Call<SubscriptionResultSchema>, response: Response<SubscriptionResultSchema>) {
                // The loading dialog is dismissed before either outcome is handled.
                checkDialogDismissable(getDialog())
                if (response.isSuccessful){
                    if (response.body()!!.statusCode == 200){
                        var isPremium = false
                        var isWaitingPayment = false
                        // Stays 0 when the subscription, its plan tier or the tier id is missing.
                        var plan_tier_id :Long = 0
                        val session_subscription = response.body()!!.data
                        if (session_subscription != null){
                            if (session_subscription!!.plan_tier != null){
                                if (session_subscription!!.plan_tier!!.id != null){
                                    plan_tier_id = session_subscription!!.plan_tier!!.id!!
                                }
                            }

                            if (session_subscription!!.transaction != null){
                                val session_transaction = session_subscription!!.transaction!!
                                // Status 4 sets isPremium, and statuses 2 or 3 set
                                // isWaitingPayment. Any other status, or a missing transaction,
                                // leaves both false.
                                if (session_transaction!!.transaction_status_id == 4){
                                    isPremium = true
                                }else if (session_transaction!!.transaction_status_id == 2 || session_transaction!!.transaction_status_id == 3){
                                    isWaitingPayment = true
                                }
                            }
                        }
                        val intent = Intent(this@NewDemandActivity, DetailDemandProductActivity::class.java)
                        intent.putExtra("slug", item!!.slug)
                        intent.putExtra("isForeign", item.isForeign)
                        intent.putExtra("isPremium", isPremium)
                        intent.putExtra("isWaitingPayment", isWaitingPayment)
                        intent.putExtra("plan_tier_id", plan_tier_id)
                        startActivity(intent)
                    }else{
                        try {
                            showCustomSnackbar(this@NewDemandActivity, binding.root, getString(R.string.text_failed_get_data), true, 10)
                        }catch (e: java.lang.Exception){

                        }
                    }
                }else{
                    try {
                        val text = Util.parseError(response).toString()
                        showCustomSnackbar(this@NewDemandActivity, binding.root, text, true, 10)
                    }catch (e: java.lang.Exception){

                    }
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                if (!call.isCanceled){
                    checkDialogDismissable(getDialog())
                    val text = Util.parseFailure(this@NewDemandActivity, t).toString()
                    showCustomSnackbar(this@NewDemandActivity, binding.root, text, true, 10)
                }
            }
        })
    }
}
