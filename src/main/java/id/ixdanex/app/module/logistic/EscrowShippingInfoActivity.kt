/*
 * Shows a web page passed in the intent inside a WebView and adds a start button that is revealed
 * once the page has fully loaded. onCreate must call initConfig before initUI, because initUI
 * builds the final URL from the url_temp and token that initConfig stores. initUI then calls
 * requestData, which configures the WebView, attaches both clients and loads url. A swipe refresh
 * runs requestData again. The WebViewClient sends navigations outside the app's domain to an
 * external app and closes this screen. MyChrome tracks load progress and shows fullscreen video
 * over the window.
 */
package id.ixdanex.app.module.logistic

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ActivityEscrowShippingInfoBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

class EscrowShippingInfoActivity : BaseActivity() {
    lateinit var binding: ActivityEscrowShippingInfoBinding
    /**
     * The getter is renamed on the JVM so this String property does not clash with
     * Activity.getTitle(), which returns a CharSequence.
     */
    @get:JvmName("getTitle_2")
    var title: String? = null
    var url: String? = null
    /**
     * Holds the unmodified intent URL, while url may be replaced by a version with the token
     * appended in initUI.
     */
    var url_temp: String? = null
    var token: String? = null
    var webView: WebView? = null
    /**
     * When true, the start button only closes this screen instead of also opening the form.
     */
    var isFromEscrowShipping = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEscrowShippingInfoBinding.inflate(getLayoutInflater())
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {
        url = getIntent().getStringExtra("url")
        url_temp = getIntent().getStringExtra("url")
        title = getIntent().getStringExtra("title")
        // token stays null when the application has no Token or its data is null, and initUI then
        // leaves the URL unchanged.
        val token: Token? = IxdanexApplication.getInstance(this).token
        this.token = token?.data
        isFromEscrowShipping = getIntent().getBooleanExtra("isFromEscrowShipping", false)
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        binding.toolbar.title.setText(title)
        // Example: with token T, a path with no query becomes "…/help?token=T&platform=mobile",
        // and "…/help?a=1" becomes "…/help?a=1&token=T&platform=mobile". A host outside the domain
        // keeps the original url.
        if (token != null && url_temp != null && isIxdanexHost(url_temp!!)) {
            url = "$url_temp${if (url_temp!!.contains("?")) "&" else "?"}token=$token&platform=mobile"
        }
        requestData()
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener { v -> finish() }
        binding.buttonStart.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Both branches close this screen. Otherwise EscrowShippingFormActivity is started
                // with request code 100 right after finish().
                if (isFromEscrowShipping) finish() else {
                    finish()
                    val intent = Intent(this@EscrowShippingInfoActivity, EscrowShippingFormActivity::class.java)
                    startActivityForResult(intent, 100)
                }
            }
        })
    }

    /**
     * Matches the exact domain or any subdomain, ignoring case. "shop.ixdanex.id" passes, while
     * "notixdanex.id" fails because it neither equals the domain nor ends with ".ixdanex.id". A
     * link with no parseable host returns false.
     */
    private fun isIxdanexHost(link: String): Boolean {
        val host = Uri.parse(link).host ?: return false
        return host.equals("ixdanex.id", true) || host.endsWith(".ixdanex.id", true)
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                requestData()
                // The timer clears the refresh spinner after about a second, independently of when
                // the reload finishes.
                SwipeRefreshTimer(this@EscrowShippingInfoActivity).start()
            }
        })
    }

    /**
     * Runs on start and on every swipe refresh, so settings and both clients are reapplied each
     * time before loading url.
     */
    private fun requestData() {
        binding.webView.getSettings().setJavaScriptEnabled(true)
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true)
        binding.webView.getSettings().setAllowFileAccess(true)
        binding.webView.getSettings().setAllowFileAccessFromFileURLs(true)
        binding.webView.getSettings().setDomStorageEnabled(true) //for local storage
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON)
        binding.webView.setWebChromeClient(object : MyChrome(this) {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Progress below 100 while the bar is hidden means a new load began: show the bar
                // and toolbar and hide the start button. At 100 this is reversed, so the page
                // fills the screen and the button appears.
                if (newProgress < 100 && binding.progressBar.getVisibility() == View.GONE) {
                    binding.progressBar.setVisibility(View.VISIBLE)
                    binding.buttonStart.setVisibility(View.GONE)
                    binding.toolbar.root.setVisibility(View.VISIBLE)
                }
                binding.progressBar.setProgress(newProgress)
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE)
                    binding.buttonStart.setVisibility(View.VISIBLE)
                    binding.toolbar.root.setVisibility(View.GONE)
                }
            }
        })
        binding.webView.setWebViewClient(object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                if (!url!!.contains("ixdanex.id")) {
                    if (url.contains("http://exitme")) finish() else if (!url.contains("https://wa.me/")) {
                        try {
                            val uri = Uri.parse(url)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                            finish()
                        } catch (e: Exception) {
                            showCustomSnackbar(
                                this@EscrowShippingInfoActivity, binding.root, getString(R.string.text_failed_loading_to_your_browser), true, 10)
                        }
                    }
                }
                super.doUpdateVisitedHistory(view, url, isReload)
            }

            // Disable opening links in the external browser
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.contains("http://exitme")) finish() else if (!url.contains("https://wa.me/")) view.loadUrl(url)
                return false
            }
        })
        binding.webView.loadUrl(url!!)
    }

    // Full Screen Web View
    private open class MyChrome(activity: EscrowShippingInfoActivity) : WebChromeClient() {
        private var mCustomView: View? = null
        private var mCustomViewCallback: CustomViewCallback? = null
        protected var mFullscreenContainer: FrameLayout? = null
        private var mOriginalOrientation = 0
        private var mOriginalSystemUiVisibility = 0
        var appContext: EscrowShippingInfoActivity
        override fun getDefaultVideoPoster(): Bitmap? {
            // Returns no poster unless a custom view is showing; otherwise it decodes a bitmap
            // from a fixed resource id.
            return if (mCustomView == null) {
                null
            } else BitmapFactory.decodeResource(appContext.getResources(), 2130837573)
        }

        override fun onHideCustomView() {
            // Reverses onShowCustomView: it removes the view, restores the saved system UI flags,
            // sets a fixed orientation, and then notifies and clears the stored callback.
            super.onHideCustomView()
            (appContext.getWindow().getDecorView() as FrameLayout).removeView(mCustomView)
            mCustomView = null
            appContext.getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility)
            appContext.setRequestedOrientation(1)
            mCustomViewCallback!!.onCustomViewHidden()
            mCustomViewCallback = null
        }

        override fun onShowCustomView(paramView: View, paramCustomViewCallback: CustomViewCallback) {
            // Only one custom view at a time is allowed, so a second request is told at once that
            // it is hidden.
            if (mCustomView != null) {
                paramCustomViewCallback.onCustomViewHidden()
                return
            }
            mCustomView = paramView
            // The current flags are saved before being overwritten so that onHideCustomView can
            // restore them.
            mOriginalSystemUiVisibility = appContext.getWindow().getDecorView().getSystemUiVisibility()
            appContext.setRequestedOrientation(0)
            mCustomViewCallback = paramCustomViewCallback
            (appContext.getWindow().getDecorView() as FrameLayout)
                    .addView(mCustomView, FrameLayout.LayoutParams(-1, -1))
            appContext.getWindow().getDecorView().setSystemUiVisibility(3846)
        }

        init {
            appContext = activity
        }
    }
}
