/*
 * Shows a web page named by the launching intent inside a WebView, with a toolbar title, a
 * progress bar and pull-to-refresh. onCreate runs initConfig, initUI and setListener in that
 * order: initConfig reads the intent extras and the stored token, initUI builds the final URL, and
 * requestData sets up the WebView and loads it. Unless the page is marked as a transaction, each
 * history update is routed: links whose host matches isOwnDomain go to DeeplinkParsing, and other
 * links go to an external viewer and this screen closes. checkTypeDeeplinkParse maps a parsed type
 * and category to a native screen, then finishes.
 */
package id.ixdanex.app.module.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.config.DeeplinkParsing
import id.ixdanex.app.databinding.ActivityWebviewBinding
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

class WebviewActivity : BaseActivity() {

    /**
     * Set in onCreate before anything else reads it. initUI, the listeners and every WebView
     * callback use it, so none of them may run before onCreate has inflated the layout.
     */
    lateinit var binding: ActivityWebviewBinding

    var webView: WebView? = null
    var url: String? = null
    /**
     * Keeps the URL exactly as received. Only url is rewritten later, so url_temp stays the clean
     * base that the token suffix is appended to.
     */
    var url_temp: String? = null
    var token: String? = null
    // Renamed getter avoids clashing with Activity.getTitle()
    @get:JvmName("getTitle_2")
    var title: String? = null
    /**
     * When true, requestData installs no WebViewClient, so history routing, external hand-off and
     * in-view link loading are all skipped.
     */
    var isTransaction = false

    /* =================================================
       LIFECYCLE
    ================================================= */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before initConfig and initUI run, because initUI writes the
        // toolbar title and loads the page through it.
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    /* =================================================
       CONFIG
    ================================================= */

    override fun initConfig() {
        // Both fields start from the same extra; if it is absent both are null, and the load in
        // requestData then throws on url!!.
        url = intent.getStringExtra("url")
        url_temp = intent.getStringExtra("url")
        title = intent.getStringExtra("title")

        // The safe call yields null when the application has no token object or its data is null;
        // initUI then loads the received URL without the suffix.
        token = IxdanexApplication
            .getInstance(this)
            .token?.data

        // Defaults to false when the extra is missing, which means the routing WebViewClient is
        // installed.
        isTransaction = intent.getBooleanExtra(
            "isTransaction",
            false
        )
    }

    /* =================================================
       UI
    ================================================= */

    override fun initUI() {
        binding.toolbar.title.text = title

        // Own-domain pages get the session token appended
        if (
            token != null &&
            url_temp != null &&
            isOwnDomain(url_temp!!)
        ) {
            // The separator depends on whether a '?' is already present: a path p becomes
            // p?token=T&platform=mobile, while p?a=1 becomes p?a=1&token=T&platform=mobile.
            url = "${url_temp}${if (url_temp!!.contains('?')) "&" else "?"}token=$token&platform=mobile"
        }

        // Runs even when no suffix was added, in which case the URL loads exactly as received.
        requestData()
    }

    /**
     * Lowercases the host, so letter case in the link does not matter. A link with no host, or one
     * that fails to parse, gives false. The dot in the suffix test accepts any subdomain, but a
     * host that only ends in the same letters without the dot does not match.
     */
    private fun isOwnDomain(link: String): Boolean {
        val host = try {
            Uri.parse(link).host?.lowercase()
        } catch (_: Exception) {
            null
        } ?: return false
        return host == "ixdanex.id" || host.endsWith(".ixdanex.id")
    }

    /* =================================================
       LISTENER
    ================================================= */

    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }
    }

    /* =================================================
       SWIPE REFRESH
    ================================================= */

    fun setupSwipeRefresh() {
        // A refresh calls requestData again. That reapplies the settings, replaces both clients
        // and reloads url, the starting address, rather than the page currently shown.
        binding.swipeRefresh.setOnRefreshListener {

            requestData()

            // CountDownTimer calls onTick right after start, so the spinner is cleared almost at
            // once; onFinish clears it again after 2000 ms. Any exception from touching the view
            // is swallowed in both callbacks.
            object : CountDownTimer(2000, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (_: Exception) {
                    }
                }

                override fun onFinish() {
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (_: Exception) {
                    }
                }

            }.start()
        }
    }

    /* =================================================
       WEBVIEW
    ================================================= */

    private fun requestData() {

        // These settings are reapplied on every call, including each swipe refresh. File access is
        // on, while access from file URLs is off.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.allowFileAccessFromFileURLs = false
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.pluginState = WebSettings.PluginState.ON

        binding.webView.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(
                view: WebView,
                progress: Int
            ) {

                // The bar is shown only while loading. Any value below 100 makes it visible if it
                // was hidden, the value is copied to the bar, and exactly 100 hides it. For
                // example, 40 shows the bar at 40 and 100 removes it.
                if (
                    progress < 100 &&
                    binding.progressBar.visibility == View.GONE
                ) {
                    binding.progressBar.visibility = View.VISIBLE
                }

                binding.progressBar.progress = progress

                if (progress == 100) {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }

        if (!isTransaction) {

            binding.webView.webViewClient =
                object : WebViewClient() {

                    // Called for each recorded navigation, including the first load of url with
                    // its token suffix, so even the starting page is passed to
                    // checkTypeDeeplinkExecute when its host matches.
                    override fun doUpdateVisitedHistory(
                        view: WebView?,
                        url: String?,
                        isReload: Boolean
                    ) {

                        if (isOwnDomain(url!!)) {
                            checkTypeDeeplinkExecute(url)
                        } else {
                            try {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(url)
                                    )
                                )
                                // Reached only if startActivity did not throw. On failure the
                                // screen stays open and a snackbar reports that the link could not
                                // be opened in the browser.
                                finish()

                            } catch (e: Exception) {
                                showCustomSnackbar(
                                    this@WebviewActivity,
                                    binding.root,
                                    getString(
                                        R.string.text_failed_loading_to_your_browser
                                    ),
                                    true,
                                    10
                                )
                            }
                        }

                        // The superclass call runs in both branches, even after finish has been
                        // requested.
                        super.doUpdateVisitedHistory(
                            view,
                            url,
                            isReload
                        )
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        url: String
                    ): Boolean {

                        // Every link the page follows is loaded into this same WebView. Returning
                        // true tells WebView the load was handled here, so it does not start it a
                        // second time.
                        view.loadUrl(url)
                        return true
                    }
                }
        }

        // Requires a non-null url. A launch without the url extra throws here.
        binding.webView.loadUrl(url!!)
    }

    /* =================================================
       DEEPLINK
    ================================================= */

    fun checkTypeDeeplinkExecute(action: String) {

        // Parses the full visited URL. The action runs only when getTypeDeeplinkWithLogin returns
        // a value other than 2; with 2 nothing happens and the page stays in the WebView. The
        // value 1 is passed to executeActionDeeplink as given.
        val deeplinkParsing =
            DeeplinkParsing(action)

        if (
            deeplinkParsing.getTypeDeeplinkWithLogin() != 2
        ) {

            deeplinkParsing.executeActionDeeplink(
                this,
                1
            )
        }
    }

    fun checkTypeDeeplinkParse(action: String) {

        val deeplinkParsing =
            DeeplinkParsing(action)

        // All parsed fields are read up front, before the branches choose which of them to pass
        // on.
        val type = deeplinkParsing.type
        val category = deeplinkParsing.category
        val slug = deeplinkParsing.slug
        val isStore = deeplinkParsing.isStore
        val isJoin = deeplinkParsing.isJoin
        val link = deeplinkParsing.link
        val linkDefault =
            deeplinkParsing.getLinkDefault()

        // Only types 3 and 2 are handled; any other type starts nothing and leaves this screen
        // open. Within a handled type, an unknown category starts nothing but still reaches
        // finish, so the screen closes with no target.
        when (type) {

            3 -> {

                when (category) {

                    "category" -> {

                        val intent =
                            Intent(
                                this@WebviewActivity,
                                MarketplaceProductActivity::class.java
                            )

                        intent.putExtra(
                            "slug",
                            slug
                        )

                        startActivity(intent)
                    }

                    "grosir" -> {

                        val intent =
                            Intent(
                                this@WebviewActivity,
                                MarketplaceProductGrosirActivity::class.java
                            )

                        startActivity(intent)
                    }

                    "demand" -> {

                        val intent =
                            Intent(
                                this@WebviewActivity,
                                NewDemandRevActivity::class.java
                            )

                        startActivity(intent)
                    }

                    "create-demand" -> {

                        val intent =
                            Intent(
                                this@WebviewActivity,
                                MyDemandProductActivity::class.java
                            )

                        startActivity(intent)
                    }

                    "quality-detail" -> {

                        val intent =
                            Intent(
                                this@WebviewActivity,
                                DetailQualityManagementActivity::class.java
                            )

                        intent.putExtra(
                            "slug",
                            slug
                        )

                        // The category name is sent as an empty string; only the slug identifies
                        // the item.
                        intent.putExtra(
                            "category_name",
                            ""
                        )

                        startActivity(intent)
                    }
                }

                // Runs after any of the type 3 branches, so the native screen replaces this one in
                // the back stack.
                finish()
            }

            2 -> {

                when (category) {

                    "forum" -> {

                        val intent =
                            Intent(
                                this@WebviewActivity,
                                DetailThreadActivity::class.java
                            )

                        intent.putExtra(
                            "slug_thread",
                            slug
                        )

                        // The thread name is sent empty; the slug is the only identifier passed.
                        intent.putExtra(
                            "name",
                            ""
                        )

                        startActivity(intent)
                    }

                    "funding" -> {

                        val intent =
                            Intent(
                                this@WebviewActivity,
                                DetailFundingActivity::class.java
                            )

                        intent.putExtra(
                            "slug",
                            slug
                        )

                        intent.putExtra(
                            "category_name",
                            ""
                        )

                        startActivity(intent)
                    }

                    "product" -> {

                        val intent =
                            Intent(
                                this,
                                DetailProductActivity::class.java
                            )

                        intent.putExtra(
                            "slug",
                            slug
                        )

                        startActivity(intent)
                    }

                    "store" -> {

                        val intent =
                            Intent(
                                this@WebviewActivity,
                                DetailStoreNewActivity::class.java
                            )

                        intent.putExtra(
                            "slug",
                            slug
                        )

                        startActivity(intent)
                    }

                    "timeline" -> {

                        val intent =
                            Intent(
                                this@WebviewActivity,
                                TimelineDetailActivity::class.java
                            )

                        // The string template means a null slug arrives as the text "null", not as
                        // a missing extra.
                        intent.putExtra(
                            "id_timeline",
                            "$slug"
                        )

                        startActivity(intent)
                    }

                    "user_timeline" -> {

                        val intent =
                            Intent(
                                this@WebviewActivity,
                                DetailUserActivity::class.java
                            )

                        // Same template rule as above: the username extra is always a String,
                        // "null" when slug is null.
                        intent.putExtra(
                            "username",
                            "$slug"
                        )

                        startActivity(intent)
                    }

                    "payment_detail" -> {

                        val intent =
                            Intent(
                                this@WebviewActivity,
                                TransactionWaitingPaymentActivity::class.java
                            )

                        startActivity(intent)
                    }

                    "harvest" -> {

                        val intent =
                            Intent(
                                this@WebviewActivity,
                                HarvestPointActivity::class.java
                            )

                        startActivity(intent)
                    }

                    "chat_marketplace" -> {

                        val intent =
                            Intent(
                                this@WebviewActivity,
                                ChatMarketplaceActivity::class.java
                            )

                        // isStore is forwarded together with the slug, so the chat screen receives
                        // both values parsed from the link.
                        intent.putExtra(
                            "isStore",
                            isStore
                        )

                        intent.putExtra(
                            "slug",
                            slug
                        )

                        startActivity(intent)
                    }

                    "transaction" -> {

                        // isStore picks the target. A store link opens the store transaction list
                        // at type 0, and any other link opens the account screen on page 0 with
                        // the slug as the transaction id.
                        if (isStore) {

                            val intent =
                                Intent(
                                    this@WebviewActivity,
                                    TransactionStoreActivity::class.java
                                )

                            intent.putExtra(
                                "type",
                                0
                            )

                            startActivity(intent)

                        } else {

                            val intent =
                                Intent(
                                    this@WebviewActivity,
                                    AccountDetailActivity::class.java
                                )

                            intent.putExtra(
                                "page",
                                0
                            )

                            intent.putExtra(
                                "transactionId",
                                slug
                            )

                            startActivity(intent)
                        }
                    }
                }

                // Like the type 3 branch, this closes the WebView screen whether or not a category
                // matched.
                finish()
            }
        }
    }
}
