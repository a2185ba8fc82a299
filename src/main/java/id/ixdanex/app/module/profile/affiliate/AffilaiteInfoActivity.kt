/*
 * Shows a web page in a WebView with a toolbar title, a load progress bar and a start button,
 * taking the URL and title from the launching intent. onCreate runs initConfig, initUI and
 * setListener in that order. initConfig reads the extras and the stored session token. initUI
 * appends the token to the URL when its host is ixdanex.id or a subdomain, then requestData sets
 * up and loads the WebView. Swipe-to-refresh calls requestData again, and outside transaction mode
 * any page on another host is handed to an external viewer before the screen closes. Two more
 * methods turn a deeplink string into an intent for a matching detail screen, chosen by its type
 * and category.
 */
package id.ixdanex.app.module.profile.affiliate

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
import id.ixdanex.app.databinding.ActivityAffilaiteInfoBinding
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
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

class AffilaiteInfoActivity : BaseActivity() {
    /**
     * The address actually loaded; initUI may replace it with a token-carrying version built from
     * url_temp.
     */
    var url: String? =null
    /**
     * Keeps the unchanged url extra, so the token query is appended to the original address and
     * never stacked on an already rewritten one.
     */
    var url_temp: String? =null
    /**
     * Activity already has getTitle() returning CharSequence; the JvmName gives this String
     * property's getter a different JVM name so the two do not clash.
     */
    @get:JvmName("getTitle_2")
    var title: String? =null
    var webView: WebView? =null
    var token: String? = null
    lateinit var binding: ActivityAffilaiteInfoBinding
    /**
     * When true, requestData installs no WebViewClient of its own, so navigation to other hosts is
     * not redirected out of the app.
     */
    var isTransaction = false
    /**
     * Decides whether the start button only closes this screen or also opens AffiliateActivity.
     */
    var isFromAffiliate = false

    /**
     * The binding must exist before initUI and setListener touch views, and initConfig must run
     * before initUI because initUI reads title, token and url_temp.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAffilaiteInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }


    override fun initConfig() {
        url = intent.getStringExtra("url")
        // The same extra is read twice so url_temp stays the original even after url is rewritten.
        url_temp = intent.getStringExtra("url")
        title = intent.getStringExtra("title")
        val token = IxdanexApplication.getInstance(this).token
        // Null when no token is stored; initUI then leaves the URL unchanged.
        this.token = token?.data
        // Both flags default to false when the extra is absent.
        isTransaction = intent.getBooleanExtra("isTransaction", false)
        isFromAffiliate = intent.getBooleanExtra("isFromAffiliate", false)
    }

    override fun initUI() {
        Util.setStatusBarColor(this@AffilaiteInfoActivity, "#FFFFFF", binding.root)

        binding.toolbar.title.text = title
        // Own-domain pages receive the session token
        if (token != null && url_temp != null && isOwnDomain(url_temp)) {
            url = "$url_temp?token=$token&platform=mobile"
        }
        requestData()
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener { finish() }
        binding.buttonStart.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Both branches close this screen; only when not opened from the affiliate flow is
                // AffiliateActivity started as well.
                if (isFromAffiliate){
                    finish()
                }else{
                    finish()
                    val intent = Intent(this@AffilaiteInfoActivity, AffiliateActivity::class.java)
                    startActivity(intent)
                }
            }
        })
    }

    fun setupSwipeRefresh() {
        // A refresh reloads the page and then clears the spinner itself instead of waiting for the
        // load to finish.
        binding.swipeRefresh.setOnRefreshListener {
            requestData()
            // The refreshing flag is reset on each tick and again at the end of the two-second
            // timer.
            object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Any exception from resetting the flag is ignored, so the timer still runs to
                    // its end.
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (ex: Exception) {
                    }
                }

                override fun onFinish() {
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (ex: Exception) {
                    }
                }
            }.start()
        }
    }

    /**
     * Settings and clients are applied on every call, including refreshes, and each call loads url
     * afresh, so a refresh also carries the token query.
     */
    private fun requestData() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.allowFileAccessFromFileURLs = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.pluginState = WebSettings.PluginState.ON
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // The bar is shown, and the start button hidden, only on the first report below
                // 100 while the bar is hidden. Example: progress 40 shows the bar and hides the
                // button; 100 hides the bar and shows the button again.
                if (progress < 100 && binding.progressBar.visibility == View.GONE) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.buttonStart.visibility = View.GONE
                }
                binding.progressBar.progress = progress
                if (progress == 100) {
                    binding.progressBar.visibility = View.GONE
                    binding.buttonStart.visibility = View.VISIBLE
                }
            }

        }
        // In transaction mode the WebView keeps whatever WebViewClient it already has, and no host
        // check runs.
        if (!isTransaction) {
            binding.webView.setWebViewClient(object : WebViewClient() {
                // Runs after a navigation has been recorded in history, so the host test sees the
                // page the WebView actually moved to, including redirects.
                override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                    // Links leaving the own domain are handed to the browser
                    if (!isOwnDomain(url!!)) {
                        try {
                            val uri = Uri.parse(url)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            // After handing the link to ACTION_VIEW the screen is closed, so the
                            // user does not come back to the foreign page inside the app.
                            startActivity(intent)
                            finish()
                        } catch (e: Exception) {
                            // When no app can open the link, a snackbar is shown and the screen
                            // stays open on the foreign page.
                            showCustomSnackbar(this@AffilaiteInfoActivity, binding.root, getString(R.string.text_failed_loading_to_your_browser), true, 10)
                        }
                    }
                    super.doUpdateVisitedHistory(view, url, isReload)
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Tapped links keep loading in this WebView instead of an external app; the
                    // host check happens later, in doUpdateVisitedHistory.
                    view.loadUrl(url)
                    return false
                }
            })
        }
        // The url extra is required here; without it this line throws.
        binding.webView.loadUrl(url!!)
    }

    private fun isOwnDomain(link: String?): Boolean {
        val host = link?.let { Uri.parse(it).host } ?: return false
        return host.equals("ixdanex.id", true) || host.endsWith(".ixdanex.id", true)
    }

    /**
     * A value of 2 from getTypeDeeplinkWithLogin leaves the deeplink unhandled here. Any other
     * value is passed to executeActionDeeplink with request code 1.
     */
    fun checkTypeDeeplinkExecute(action: String) {
        val deeplinkParsing = DeeplinkParsing(action)
        val typeDeeplink = deeplinkParsing.getTypeDeeplinkWithLogin()
        val code = 1

        when (typeDeeplink) {
            2 -> {
            }
            else -> {
                deeplinkParsing.executeActionDeeplink(this@AffilaiteInfoActivity, code)
            }
        }
    }
    /**
     * Routes first on the parsed type (2 or 3), then on an exact, case-sensitive match of the
     * category name; any other type does nothing and the screen stays open.
     */
    fun checkTypeDeeplinkParse(action: String) {
        val deeplinkParsing = DeeplinkParsing(action)
        val type = deeplinkParsing.type
        val categoryName = deeplinkParsing.category
        val slug = deeplinkParsing.slug
        val is_store = deeplinkParsing.isStore
        val is_join = deeplinkParsing.isJoin
        val link = deeplinkParsing.link
        val linkDefault = deeplinkParsing.getLinkDefault()

        when (type) {
            2 -> {
                if (categoryName == "forum") {
                    val intent = Intent(this@AffilaiteInfoActivity, DetailThreadActivity::class.java)
                    intent.putExtra("slug_thread", slug)
                    intent.putExtra("name", "")
                    startActivity(intent)
                } else if (categoryName == "funding") {
                    val intent = Intent(
                        this@AffilaiteInfoActivity,
                        DetailFundingActivity::class.java
                    )
                    intent.putExtra("slug", slug)
                    intent.putExtra("category_name", "")
                    startActivity(intent)
                } else if (categoryName == "product") {
                    val intent = Intent(this@AffilaiteInfoActivity, DetailProductActivity::class.java)
                    intent.putExtra("slug", slug)
                    startActivity(intent)
                } else if (categoryName == "store") {
                    val intent = Intent(this@AffilaiteInfoActivity, DetailStoreNewActivity::class.java)
                    intent.putExtra("slug", slug)
                    startActivity(intent)
                } else if (categoryName == "timeline") {
                    val intent = Intent(this@AffilaiteInfoActivity, TimelineDetailActivity::class.java)
                    // The string template turns slug into text, so this extra is always a non-null
                    // String.
                    intent.putExtra("id_timeline", "$slug")
                    startActivity(intent)
                } else if (categoryName == "user_timeline") {
                    val intent = Intent(this@AffilaiteInfoActivity, DetailUserActivity::class.java)
                    intent.putExtra("username", "$slug")
                    startActivity(intent)
                } else if (categoryName == "payment_detail") {
                    val intent = Intent(
                        this@AffilaiteInfoActivity,
                        TransactionWaitingPaymentActivity::class.java
                    )
                    startActivity(intent)
                } else if (categoryName == "harvest") {
                    val intent = Intent(this@AffilaiteInfoActivity, HarvestPointActivity::class.java)
                    startActivity(intent)
                } else if (categoryName == "chat_marketplace") {
                    val intent = Intent(this@AffilaiteInfoActivity, ChatMarketplaceActivity::class.java)
                    intent.putExtra("isStore", is_store)
                    intent.putExtra("slug", slug)
                    startActivity(intent)
                } else if (categoryName == "transaction") {
                    // The is_store flag picks the store's transaction list at type 0, or else the
                    // account page 0 opened on the transaction whose id is slug.
                    if (is_store) {
                        val intent = Intent(
                            this@AffilaiteInfoActivity,
                            TransactionStoreActivity::class.java
                        )
                        intent.putExtra("type", 0)
                        startActivity(intent)
                    } else {
                        val intent = Intent(this@AffilaiteInfoActivity, AccountDetailActivity::class.java)
                        intent.putExtra("page", 0)
                        intent.putExtra("transactionId", slug)
                        startActivity(intent)
                    }
                }
                // The screen closes for every type-2 deeplink, even when no category matched and
                // no screen was started; for example, category "unknown" just closes it.
                finish()
            }
            3 -> {
                if (categoryName == "category") {
                    val intent = Intent(
                        this@AffilaiteInfoActivity,
                        MarketplaceProductActivity::class.java
                    )
                    intent.putExtra("slug", slug)
                    startActivity(intent)
                } else if (categoryName == "grosir") {
                    val intent = Intent(
                        this@AffilaiteInfoActivity,
                        MarketplaceProductGrosirActivity::class.java
                    )
                    startActivity(intent)
                } else if (categoryName == "demand") {
                    val intent = Intent(this@AffilaiteInfoActivity, NewDemandRevActivity::class.java)
                    startActivity(intent)
                } else if (categoryName == "create-demand") {
                    val intent = Intent(
                        this@AffilaiteInfoActivity,
                        MyDemandProductActivity::class.java
                    )
                    startActivity(intent)
                } else if (categoryName == "quality-detail") {
                    val intent = Intent(
                        this@AffilaiteInfoActivity,
                        DetailQualityManagementActivity::class.java
                    )
                    intent.putExtra("slug", slug)
                    intent.putExtra("category_name", "")
                    startActivity(intent)
                }
                // Type 3 likewise closes the screen whether or not a category matched.
                finish()
            }
        }
    }
}
