/*
 * Shows an escrow information page in a WebView, and when the start button is pressed it closes
 * itself and opens the next escrow screen chosen by the launch extras. onCreate reads the extras
 * in initConfig. initUI then sets the title, adds the session token to the address when its host
 * belongs to ixdanex.id, and calls requestData, which configures and loads the WebView.
 * setListener wires the back button, the start button and swipe-to-refresh, and a refresh calls
 * requestData again. Page progress decides which of the toolbar, progress bar and start button are
 * visible, and a nested WebChromeClient moves fullscreen web video into the window's decor view
 * and restores the window afterwards.
 */
package id.ixdanex.app.module.inbox.chatEscrow

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.config.DeeplinkParsing
import id.ixdanex.app.databinding.ActivityEscrowInfoBinding
import id.ixdanex.app.model.Demand.DetailDemandProduct
import id.ixdanex.app.module.funding.DetailFundingActivity
import id.ixdanex.app.module.home.demand.MyDemandProductActivity
import id.ixdanex.app.module.home.demand.NewDemandRevActivity
import id.ixdanex.app.module.home.forum.DetailThreadActivity
import id.ixdanex.app.module.home.timeline.TimelineDetailActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.inbox.chat.ChatMarketplaceActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.module.marketplace.MarketplaceProductActivity
import id.ixdanex.app.module.marketplace.MarketplaceProductGrosirActivity
import id.ixdanex.app.module.profile.AccountDetailActivity
import id.ixdanex.app.module.profile.point.HarvestPointActivity
import id.ixdanex.app.module.profile.transaction.TransactionStoreActivity
import id.ixdanex.app.module.profile.transaction.TransactionWaitingPaymentActivity
import id.ixdanex.app.module.qualityManagement.DetailQualityManagementActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.io.Serializable

class EscrowInfoActivity : BaseActivity() {
    /**
     * Address actually loaded by requestData; initUI may replace it with a token-carrying form
     * built from url_temp.
     */
    var url : String? = null
    var title : String? = null
    var token : String? = null
    lateinit var binding : ActivityEscrowInfoBinding
    var isTransaction : Boolean = false
    var isFromEscrow : Boolean = false
    /**
     * Selects the screen the start button opens (1 to 4); defaults to 1 when the extra is missing.
     */
    var activityType : Int = 1
    /**
     * getLongExtra yields -1 when the extra is absent, so -1 here means no message id was passed.
     */
    var message_id : Long? = -1
    var receiver_id : Long? = -1
    var receiver_name : String? = null
    var demand_name : String? = null
    var isFromDemand = false
    var data_demand : DetailDemandProduct? = null
    var webView: WebView? = null
    /**
     * Keeps the unmodified "url" extra so the token query can be built from the plain address even
     * after url is overwritten.
     */
    var url_temp : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEscrowInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Order matters: initUI and setListener read fields and the binding that initConfig and
        // the inflation above have filled in.
        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {
        url = intent.getStringExtra("url")
        url_temp = intent.getStringExtra("url")
        title = intent.getStringExtra("title")
        // Null when the application holds no token or no token data, which leaves the page address
        // unchanged in initUI.
        token = IxdanexApplication.getInstance(this@EscrowInfoActivity).token?.data
        isTransaction = intent.getBooleanExtra("isTransaction", false)
        isFromEscrow = intent.getBooleanExtra("isFromEscrow", false)
        activityType = intent.getIntExtra("activityType", 1)
        message_id = intent.getLongExtra("message_id", -1)
        receiver_id = intent.getLongExtra("receiver_id", -1)
        receiver_name = intent.getStringExtra("receiver_name")
        demand_name = intent.getStringExtra("demand_name")
        isFromDemand = intent.getBooleanExtra("isFromDemand", false)
        // Null when the extra is absent; it is passed on unchanged only by activityType 4.
        data_demand = intent.getSerializableExtra("data_demand") as DetailDemandProduct?
    }

    override fun initUI() {
        Util.setStatusBarColor(this@EscrowInfoActivity, "#FFFFFF", binding.root)
        binding.toolbar.title.text = title
        if(token != null){
            // The token is added only for ixdanex hosts, so it is not sent to other sites; a link
            // with no parsable host counts as non-ixdanex.
            if(isIxdanexHost(url_temp)){
                // Appends the query with "?", so a url_temp whose host is pay.ixdanex.id gets
                // "?token=<token>&platform=mobile" added after its path.
                url = "$url_temp?token=$token&platform=mobile"
            }
        }
        requestData()
    }

    /**
     * Compares the parsed host, not the whole string: "ixdanex.id" and any subdomain such as
     * "pay.ixdanex.id" match, while "myixdanex.id" fails because the suffix test needs the leading
     * dot.
     */
    private fun isIxdanexHost(link: String?): Boolean {
        val host = link?.let { Uri.parse(it).host } ?: return false
        return host.equals("ixdanex.id", ignoreCase = true) || host.endsWith(".ixdanex.id", ignoreCase = true)
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }
        binding.buttonStart.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                // When opened from an existing escrow flow, the button just returns to it.
                if(isFromEscrow){
                    finish()
                }
                else{
                    // finish only schedules the activity's end, so the startActivity calls below
                    // still run from this context.
                    finish()
                    when(activityType){
                        1 -> {
                            var intent = Intent(this@EscrowInfoActivity, EscrowPickFriendActivity::class.java)
                            startActivity(intent)
                        }
                        2 -> {
                            // Opens member selection only when a message id was supplied, that is,
                            // when it differs from the -1 default.
                            if(message_id == null || message_id != -1L){
                                var intent = Intent(this@EscrowInfoActivity, EscrowSelectGroupMemberActivity::class.java)
                                intent.putExtra("message_id", message_id as Serializable?)
                                startActivity(intent)
                            }
                        }
                        3 -> {
                            Log.e("Escrow", " => $receiver_id")
                            // Same -1 guard as case 2, applied to the receiver id before the
                            // escrow form opens.
                            if(receiver_id == null || receiver_id != -1L){
                                var intent: Intent
                                intent = Intent(this@EscrowInfoActivity, NewEscrowFormActivity::class.java)
                                intent.putExtra("receiver_id", receiver_id as Serializable?)
                                intent.putExtra("receiver_name", receiver_name)
                                startActivity(intent)
                            }
                        }
                        4 -> {
                            Log.e("Escrow", " => $receiver_id")
                            // Like case 3, but also forwards the demand details and marks the form
                            // as coming from a demand.
                            if(receiver_id == null || receiver_id != -1L){
                                var intent: Intent
                                intent = Intent(this@EscrowInfoActivity, NewEscrowFormActivity::class.java)
                                intent.putExtra("receiver_id", receiver_id as Serializable?)
                                intent.putExtra("receiver_name", receiver_name)
                                intent.putExtra("demand_name", demand_name)
                                intent.putExtra("isFromDemand", true)
                                intent.putExtra("data_demand", data_demand as Serializable?)
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
        })
    }

    fun setupSwipeRefresh() {
        // Set the listener to be notified when the refresh is triggered via the swipe gesture.
        binding.swipeRefresh.setOnRefreshListener {
            // Re-runs the full WebView setup and reloads url, which resets the progress-driven
            // visibility as the page loads.
            requestData()
            // The swipe spinner is cleared on every 1000 ms tick and again on finish, so it stops
            // within the 2000 ms window however long the page takes.
            object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Exceptions while clearing the spinner are swallowed so a late timer callback
                    // cannot crash the app.
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (e: Exception) {
                    }
                }

                override fun onFinish() {
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (e: Exception) {
                    }
                }
            }.start()
        }
    }

    /**
     * Called from initUI and on every refresh, so the settings and clients are reassigned each
     * time before url is loaded.
     */
    private fun requestData(){
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.setAllowFileAccess(true)
        binding.webView.settings.setAllowFileAccessFromFileURLs(true)
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.setPluginState(WebSettings.PluginState.ON)

        //Chrome settings
        binding.webView.webChromeClient = object : MyChrome(this@EscrowInfoActivity) {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Update the progress bar with page loading progress
                if (newProgress < 100 && binding.progressBar.visibility == View.GONE) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.buttonStart.visibility = View.GONE
                    binding.toolbar.root.visibility = View.VISIBLE
                }
                binding.progressBar.progress = newProgress
                // At 100 the view flips to reading mode: the progress bar and toolbar are hidden
                // and the start button appears, so a page stuck below 100 never shows the button.
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                    binding.buttonStart.visibility = View.VISIBLE
                    binding.toolbar.root.visibility = View.GONE
                }
            }
        }
        // The custom navigation handling below is installed only when isTransaction is false.
        if(!isTransaction){
            binding.webView.webViewClient = object : WebViewClient(){
                override fun doUpdateVisitedHistory(
                    view: WebView?,
                    url: String?,
                    isReload: Boolean
                ) {
                    // This is a substring test, not the host check used by isIxdanexHost; any
                    // address containing "ixdanex.id" stays in the WebView.
                    if (!url!!.contains("ixdanex.id")){
                        if (url.contains("http://exitme")){
                            finish()
                        }
                        else if (url.contains("https://wa.me/")){

                        }else{
                            // Any other outside address is handed to an external ACTION_VIEW
                            // handler and this screen closes; if no handler can be started, a
                            // snackbar is shown and the screen stays open.
                            try{
                                val uri: Uri = Uri.parse(url)
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                startActivity(intent)
                                finish()
                            }catch (e : Exception){
                                showCustomSnackbar(this@EscrowInfoActivity, binding.root, getString(R.string.text_failed_loading_to_your_browser), true, 10)
                            }
                        }
                    }
                    // The base call still runs after any of the branches above, including after
                    // finish.
                    super.doUpdateVisitedHistory(view, url, isReload)
                }

                // Applies the same exitme and wa.me rules before a link is followed.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (url.contains("http://exitme")){
                        finish()
                    } else if (url.contains("https://wa.me/")){

                    }else{
                        view.loadUrl(url)
                    }
                    // Returning false lets the WebView itself continue with the navigation.
                    return false
                }
            }
        }
        // The !! requires a "url" extra; an intent without one fails here.
        binding.webView.loadUrl(url!!)
    }

    fun checkTypeDeeplinkExecute(action : String){
        val deeplink_parsing = DeeplinkParsing(action)
        // The result of getTypeDeeplinkWithLogin selects the path; any value other than 2 runs the
        // deeplink action with argument 1 against this activity.
        val which = deeplink_parsing.getTypeDeeplinkWithLogin()

        if (which != 2) {
            deeplink_parsing.executeActionDeeplink(this@EscrowInfoActivity, 1)
        }
    }

    fun checkTypeDeeplinkParse(action: String){
        val deeplink_parsing = DeeplinkParsing(action)
        val type = deeplink_parsing.type
        val category = deeplink_parsing.category
        val slug = deeplink_parsing.slug
        val isStore = deeplink_parsing.isStore
        val isJoin = deeplink_parsing.isJoin
        val link = deeplink_parsing.link
        val linkDefault = deeplink_parsing.getLinkDefault()

        // Only type codes 2 and 3 are handled; any other type neither starts a screen nor
        // finishes.
        when(type){
            3 -> {
                when(category){

                    "category" -> {
                        startActivity(Intent(this@EscrowInfoActivity, MarketplaceProductActivity::class.java).apply {
                            putExtra("slug", slug)
                        })
                    }

                    "grosir" -> {
                        startActivity(Intent(this@EscrowInfoActivity, MarketplaceProductGrosirActivity::class.java))
                    }

                    "demand" -> {
                        startActivity(Intent(this@EscrowInfoActivity, NewDemandRevActivity::class.java))
                    }

                    "create-demand" -> {
                        startActivity(Intent(this@EscrowInfoActivity, MyDemandProductActivity::class.java))
                    }

                    "quality-detail" -> {
                        startActivity(Intent(this@EscrowInfoActivity, DetailQualityManagementActivity::class.java).apply {
                            putExtra("slug", slug)
                            putExtra("category_name", "")
                        })
                    }

                }
                // The screen closes after any type-3 link, even when the category matched none of
                // the branches and nothing was opened.
                finish()
            }

            2 -> {
                    when(category){
                        "forum" -> {
                            startActivity(Intent(this@EscrowInfoActivity, DetailThreadActivity::class.java).apply {
                                putExtra("slug_thread", slug)
                                putExtra("name", "")
                            })
                        }

                        "funding" -> {
                            startActivity(Intent(this@EscrowInfoActivity, DetailFundingActivity::class.java).apply {
                                putExtra("slug", slug)
                                putExtra("category_name", "")
                            })
                        }

                        "product" -> {
                            startActivity(Intent(this@EscrowInfoActivity, DetailProductActivity::class.java).apply {
                                putExtra("slug", slug)
                            })
                        }

                        "store" -> {
                            startActivity(Intent(this@EscrowInfoActivity, DetailStoreNewActivity::class.java).apply {
                                putExtra("slug", slug)
                            })
                        }

                        "timeline" -> {
                            startActivity(Intent(this@EscrowInfoActivity, TimelineDetailActivity::class.java).apply {
                                putExtra("id_timeline", "$slug")
                            })
                        }

                        "user_timeline" -> {
                            startActivity(Intent(this@EscrowInfoActivity, DetailUserActivity::class.java).apply {
                                putExtra("username", "$slug")
                            })
                        }

                        "payment_detail" -> {
                            startActivity(Intent(this@EscrowInfoActivity, TransactionWaitingPaymentActivity::class.java))
                        }

                        "harvest" -> {
                            startActivity(Intent(this@EscrowInfoActivity, HarvestPointActivity::class.java))
                        }

                        "chat_marketplace" -> {

                            startActivity(Intent(this@EscrowInfoActivity, ChatMarketplaceActivity::class.java).apply {
                                putExtra("isStore", isStore)
                                putExtra("slug", slug)
                            })
                        }

                        "transaction" -> {

                            // Store links open the store transaction list on tab 0; other links
                            // open the account detail screen on page 0 with the slug as the
                            // transaction id.
                            if (isStore){
                                startActivity(Intent(this@EscrowInfoActivity, TransactionStoreActivity::class.java).apply {
                                    putExtra("type", 0)
                                })
                            }else{
                                startActivity(Intent(this@EscrowInfoActivity, AccountDetailActivity::class.java).apply {
                                    putExtra("page", 0)
                                    putExtra("transactionId", slug)
                                })
                            }
                        }

                    }

                // As with type 3, the screen finishes after every type-2 link, whether or not a
                // branch matched.
                finish()
            }
        }
    }


    /**
     * Handles fullscreen web content; onShowCustomView must run before onHideCustomView, because
     * hiding dereferences the callback that showing stores.
     */
    private open class MyChrome(activity: EscrowInfoActivity) : WebChromeClient() {
        /**
         * The hosting activity, used for its window, resources and orientation requests.
         */
        var appContext : EscrowInfoActivity = activity
        private var mCustomView: View? = null
        private var mCustomViewCallback: CustomViewCallback? = null
        protected var mFullscreenContainer: FrameLayout? = null
        private var mOriginalOrientation: Int = 0
        /**
         * System UI flags saved when fullscreen starts and put back when it ends.
         */
        private var mOriginalSystemUiVisibility: Int = 0

        override fun getDefaultVideoPoster(): Bitmap? {
            // A poster bitmap is supplied only while a custom view is showing; otherwise null is
            // returned.
            return if (mCustomView == null) {
                null
            } else {
                // Decodes the bitmap from a fixed numeric resource id.
                BitmapFactory.decodeResource(appContext.getResources(), 2130837573)
            }
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
            (appContext.getWindow().getDecorView() as FrameLayout).removeView(this.mCustomView)
            this.mCustomView = null
            appContext.getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility)
            appContext.setRequestedOrientation(1)
            // The WebView is told the custom view is gone, and the callback is cleared so a later
            // show starts fresh.
            this.mCustomViewCallback!!.onCustomViewHidden()
            this.mCustomViewCallback = null
        }

        override fun onShowCustomView(paramView: View, paramCustomViewCallback: CustomViewCallback) {
            // Only one custom view at a time: a second request is dismissed at once through its
            // own callback, and the current view stays.
            if (this.mCustomView != null) {
                paramCustomViewCallback.onCustomViewHidden()
                return
            }
            this.mCustomView = paramView
            // Captured before the flags are changed below, so onHideCustomView can restore the
            // exact earlier state.
            this.mOriginalSystemUiVisibility = appContext.getWindow().getDecorView().getSystemUiVisibility()
            appContext.setRequestedOrientation(0)
            this.mCustomViewCallback = paramCustomViewCallback
            (appContext.getWindow().getDecorView() as FrameLayout).addView(this.mCustomView, FrameLayout.LayoutParams(-1, -1))
            appContext.getWindow().getDecorView().setSystemUiVisibility(3846)
        }
    }
}
