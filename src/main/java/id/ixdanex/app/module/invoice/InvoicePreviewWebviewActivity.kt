/*
 * Shows a web page inside a WebView, with a progress bar and toolbar that appear only while a page
 * loads, and swipe-to-refresh that reloads it. onCreate calls initConfig to read the url and title
 * extras, then initUI, which colours the status bar and calls requestData, then setListener.
 * requestData needs url to be set already, because it dereferences it with !!. A WebViewClient
 * keeps link navigation inside the view, closes the screen on an exit marker URL and hands other
 * off-domain addresses to an external viewer. MyChrome handles full-screen video, and two helpers
 * turn a deeplink string into navigation to other screens.
 */
package id.ixdanex.app.module.invoice

import android.content.Intent
import android.content.pm.ActivityInfo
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
import android.widget.RelativeLayout

import id.ixdanex.app.R
import id.ixdanex.app.config.DeeplinkParsing
import id.ixdanex.app.databinding.ActivityInvoicePreviewWebviewBinding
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
import id.ixdanex.app.util.Util

class InvoicePreviewWebviewActivity : BaseActivity() {
    lateinit var binding: ActivityInvoicePreviewWebviewBinding
    /**
     * Read from the "title" extra, and null when that extra is absent.
     */
    var title : String? = null
    var webView: WebView? = null
    /**
     * The page address from the "url" extra; requestData throws if this is still null when it
     * loads the page.
     */
    var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInvoicePreviewWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {
        // Both extras are read before initUI runs, because requestData inside initUI loads url.
        url = intent.getStringExtra("url")
        title = intent.getStringExtra("title")
    }

    override fun initUI() {
        val rl: RelativeLayout = binding.root
        Util.setStatusBarColor(this, "#FFFFFF", rl)

        requestData()
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.btnClose.setOnClickListener {
            finish()
        }
    }

    /**
     * Each pull reloads the page, then starts a 2000 ms timer that ticks every 1000 ms. The first
     * onTick fires almost at once, so the spinner is cleared nearly immediately, and onFinish
     * clears it again after 2 seconds. The empty catch blocks swallow any exception thrown by
     * touching the binding when the timer fires.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            requestData()
            // Mulai count down
            object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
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
     * Reapplies every setting, installs new chrome and view clients and loads url. It runs on
     * first display and on every refresh, so each call replaces the previous clients. JavaScript,
     * script-opened windows and DOM storage are turned on; file access from the page and from file
     * URLs is turned off.
     */
    private fun requestData(){

        binding.webView.settings.setJavaScriptEnabled(true);
        binding.webView.settings.setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.settings.setAllowFileAccess(false);
        binding.webView.settings.setAllowFileAccessFromFileURLs(false);
        binding.webView.settings.setAllowUniversalAccessFromFileURLs(false);
        binding.webView.settings.setDomStorageEnabled(true)
        binding.webView.settings.setPluginState(WebSettings.PluginState.ON);
        binding.webView.setWebChromeClient(object : MyChrome(this@InvoicePreviewWebviewActivity) {
            // For example, progress 40 with the bar hidden shows both the bar and the toolbar and
            // sets the bar to 40. Progress 100 sets the bar and then hides both, so the toolbar
            // with the close button is visible only while a page loads.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress < 100 && binding.progressBar.visibility == View.GONE) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.toolbar.root.visibility = View.VISIBLE
                }
                binding.progressBar.progress = newProgress
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                    binding.toolbar.root.visibility = View.GONE
                }
            }
        })


        binding.webView.setWebViewClient(object : WebViewClient() {

            // Runs after each history entry is recorded, including redirects the view follows on
            // its own; the !! assumes url is non-null. An address without the checked domain
            // string is sorted three ways: the exit marker finishes the screen, the second matched
            // prefix is left alone, and anything else is opened with ACTION_VIEW, after which the
            // screen finishes.
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                if (!url!!.contains("ixdanex.id")) {

                    if (url.contains("http://exitme")){
                        finish()
                    }else if (url.contains("https://wa.me/")){


                    }else {
                        // this is where i go out of my domain
                        // this is for links
                        try {
                            val toUri = Uri.parse(url)
                            val intent = Intent(Intent.ACTION_VIEW, toUri)
                            startActivity(intent)
                            finish()
                        }catch (e: Exception){
                            this@InvoicePreviewWebviewActivity.showCustomSnackbar(
                                this@InvoicePreviewWebviewActivity,
                                binding.root,
                                getString(R.string.text_failed_loading_to_your_browser), true, 10
                            )
                        }
                    }
                }
                super.doUpdateVisitedHistory(view, url, isReload)
            }

            // Every path returns true, so the view never loads a URL by itself. Ordinary links are
            // loaded again explicitly through loadUrl and therefore still pass through
            // doUpdateVisitedHistory above. The exit marker finishes the screen, and the second
            // prefix is never loaded.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.contains("http://exitme")){
                    finish()
                }else if (url.contains("https://wa.me/")){
                }else {
                    view.loadUrl(url)
                }

                return true
            }
        })

        // Throws NullPointerException when the url extra was missing.
        binding.webView.loadUrl(url!!)
    }

    /**
     * Parses the action string and asks DeeplinkParsing to act on this screen with argument 1,
     * unless getTypeDeeplinkWithLogin returns 2, in which case nothing happens.
     */
    fun checkTypeDeeplinkExecute(action : String){
        val deeplink = DeeplinkParsing(action)
        if (deeplink.getTypeDeeplinkWithLogin() != 2){

            deeplink.executeActionDeeplink(this@InvoicePreviewWebviewActivity, 1)
        }
    }

    /**
     * Maps a parsed deeplink to a target screen by its type and category, passing the slug or
     * flags as extras. Type 2 and type 3 each check their own set of categories. Either type
     * finishes this screen afterwards even when no category matched; any other type starts nothing
     * and leaves the screen open.
     */
    fun checkTypeDeeplinkParse(action : String){
        val deeplink = DeeplinkParsing(action)
        val type = deeplink.type
        val category = deeplink.category
        val slug = deeplink.slug
        val isStore = deeplink.isStore
        val isJoin = deeplink.isJoin
        val url = deeplink.link
        val urlWeb = deeplink.getLinkDefault()

        if (type == 2){
            // membutuhkan login

            // langsung membuka aplikasi tanpa login (bisa dikatakan demo)
            if (category == "forum") {
                val intent = Intent(this@InvoicePreviewWebviewActivity, DetailThreadActivity::class.java)
                intent.putExtra("slug_thread", slug)
                intent.putExtra("name", "")
                startActivity(intent)
            }else if (category == "funding") {
                val intent = Intent(this@InvoicePreviewWebviewActivity, DetailFundingActivity::class.java)
                intent.putExtra("slug", slug)
                intent.putExtra("category_name", "")
                startActivity(intent)
            }else if (category == "product") {
                val intent = Intent(this@InvoicePreviewWebviewActivity, DetailProductActivity::class.java)
                intent.putExtra("slug", slug)
                startActivity(intent)
            }else if (category == "store") {
                val intent = Intent(this@InvoicePreviewWebviewActivity, DetailStoreNewActivity::class.java)
                intent.putExtra("slug", slug)
                startActivity(intent)
            }else if (category == "timeline"){
                val intent = Intent(this@InvoicePreviewWebviewActivity, TimelineDetailActivity::class.java)
                // Concatenating with an empty string turns slug into a String, so a null slug
                // would arrive as the text null.
                intent.putExtra("id_timeline", ""+slug)
                startActivity(intent)
            }else if (category == "user_timeline"){
                val intent = Intent(this@InvoicePreviewWebviewActivity, DetailUserActivity::class.java)
                intent.putExtra("username", ""+slug)
                startActivity(intent)
            }else if (category == "payment_detail"){
                startActivity(Intent(this@InvoicePreviewWebviewActivity, TransactionWaitingPaymentActivity::class.java))
            }else if (category == "harvest"){
                val intent = Intent(this@InvoicePreviewWebviewActivity, HarvestPointActivity::class.java)
                startActivity(intent)
            }else if (category == "chat_marketplace"){
                val intent = Intent(this@InvoicePreviewWebviewActivity, ChatMarketplaceActivity::class.java)
                intent.putExtra("isStore", isStore)
                intent.putExtra("slug", slug)
                startActivity(intent)
            }else if (category == "transaction"){
                // For a transaction link, isStore opens the store transaction list with type 0;
                // otherwise the account detail page opens at page 0 with slug as the transaction
                // id.
                if (isStore){
                    val intent = Intent(this@InvoicePreviewWebviewActivity, TransactionStoreActivity::class.java)
                    intent.putExtra("type", 0)
                    startActivity(intent)
                }else{
                    val intent = Intent(this@InvoicePreviewWebviewActivity, AccountDetailActivity::class.java)
                    intent.putExtra("page", 0)
                    intent.putExtra("transactionId", slug)
                    startActivity(intent)
                }
            }

            // Reached for every type 2 link, whether or not a category matched.
            finish()
        }else if (type == 3){
            // langsung membuka aplikasi tanpa login
            if (category == "category") {
                val intent = Intent(this@InvoicePreviewWebviewActivity, MarketplaceProductActivity::class.java)
                intent.putExtra("slug", slug)
                startActivity(intent)
            }else if (category == "grosir"){
                val intent = Intent(this@InvoicePreviewWebviewActivity, MarketplaceProductGrosirActivity::class.java)
                startActivity(intent)
            }else if (category == "demand"){
                val intent = Intent(this@InvoicePreviewWebviewActivity, NewDemandRevActivity::class.java)
                startActivity(intent)
            }else if (category == "create-demand"){
                val intent = Intent(this@InvoicePreviewWebviewActivity, MyDemandProductActivity::class.java)
                startActivity(intent)
            }else if (category == "quality-detail") {
                val intent = Intent(this@InvoicePreviewWebviewActivity, DetailQualityManagementActivity::class.java)
                intent.putExtra("slug", slug)
                intent.putExtra("category_name", "")
                startActivity(intent)
            }

            // As with type 2, a type 3 link finishes this screen even when its category is not
            // listed.
            finish()
        }
    }

    /**
     * Handles full-screen video. The custom view is laid over the whole window decor view, the
     * screen is forced to landscape and the system UI flags are replaced. Hiding restores the
     * saved flags and sets the orientation to portrait.
     */
    private open class MyChrome(activity: InvoicePreviewWebviewActivity) : WebChromeClient() {
        private var mCustomView: View? = null
        private var mCustomViewCallback: CustomViewCallback? = null
        protected var mFullscreenContainer: FrameLayout? = null
        private var mOriginalOrientation = 0
        private var mOriginalSystemUiVisibility = 0
        var appContext: InvoicePreviewWebviewActivity = activity

        /**
         * Returns no poster while nothing is full screen; otherwise it returns a bitmap decoded
         * from a fixed resource id.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            return if (mCustomView == null) {
                null
            } else BitmapFactory.decodeResource(appContext.resources, 2130837573)
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
            (appContext.window.decorView as FrameLayout).removeView(mCustomView)
            mCustomView = null
            appContext.window.decorView.systemUiVisibility = mOriginalSystemUiVisibility
            appContext.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            // The !! means this must follow a matching onShowCustomView; the callback is released
            // after it is told the view is gone.
            mCustomViewCallback!!.onCustomViewHidden()
            mCustomViewCallback = null
        }

        override fun onShowCustomView(
            paramView: View,
            paramCustomViewCallback: CustomViewCallback
        ) {
            // Only one full-screen view is allowed at a time, so a second request is declined at
            // once through its own callback.
            if (mCustomView != null) {
                paramCustomViewCallback.onCustomViewHidden()
                return
            }
            mCustomView = paramView
            // Saved so that onHideCustomView can restore these flags afterwards.
            mOriginalSystemUiVisibility = appContext.window.decorView.systemUiVisibility
            appContext.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            mCustomViewCallback = paramCustomViewCallback
            (appContext.window.decorView as FrameLayout).addView(
                mCustomView,
                FrameLayout.LayoutParams(-1, -1)
            )
            // Applies a fixed set of system UI visibility flags while the view is full screen.
            appContext.window.decorView.systemUiVisibility = 3846
        }

    }
}
