/*
 * Loads the page from the url extra into the WebView, drives the progress bar from load progress,
 * and reloads on pull-to-refresh. initConfig must run before initUI, because initUI shows the
 * title and starts the load from the fields initConfig reads.
 */
package id.ixdanex.app.module.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ActivityWebviewBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

/**
 * Shows one of the policy pages (terms and conditions, privacy policy) given by the "title" and
 * "url" extras. Unlike WebviewActivity it sends no session token and routes no in-app links: a
 * link to another page opens in the browser.
 */
class NewTnCGlobalActivity : BaseActivity() {

    lateinit var binding: ActivityWebviewBinding

    var url: String? = null

    // Renamed getter avoids clashing with Activity.getTitle()
    @get:JvmName("getTitle_2")
    var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {
        url = intent.getStringExtra("url")
        title = intent.getStringExtra("title")
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        binding.toolbar.title.text = title
        requestData()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { finish() }
        binding.swipeRefresh.setOnRefreshListener {
            requestData()
            // The spinner is cleared after a fixed 2000 ms whether or not the reload has finished.
            // Any exception from clearing it is swallowed.
            object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (_: Exception) {
                    }
                }
            }.start()
        }
    }

    private fun requestData() {
        // A missing url extra leaves the WebView empty. The url!! further down relies on this
        // return.
        if (url == null) return
        // Each refresh sets these settings and clients again, replacing the ones set before.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // The bar reappears when a new load reports under 100 while it is hidden. For
                // example, progress 40 shows it at 40, and 100 hides it again.
                if (progress < 100 && binding.progressBar.visibility == View.GONE) {
                    binding.progressBar.visibility = View.VISIBLE
                }
                binding.progressBar.progress = progress
                if (progress == 100) {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, link: String): Boolean {
                // The policy page itself stays here; any other page opens outside.
                if (link == url) return false
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                } catch (e: Exception) {
                    showCustomSnackbar(
                        this@NewTnCGlobalActivity, binding.root,
                        getString(R.string.text_failed_loading_to_your_browser), true, 10
                    )
                }
                // Returning true stops the WebView from loading the link itself, whether or not
                // the browser opened.
                return true
            }
        }
        binding.webView.loadUrl(url!!)
    }
}
