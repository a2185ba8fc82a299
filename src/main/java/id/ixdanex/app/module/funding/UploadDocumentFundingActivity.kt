/*
 * Hosts a web page and connects it to the device. onCreate reads the extras, then initUI either
 * shows an error snackbar or calls requestData. requestData enables JavaScript and storage,
 * installs a chrome client for load progress and file inputs, installs a view client that
 * intercepts navigation, and then loads the address. A file input parks the page's callback in
 * filePathCallback until the picker result arrives through startForResultFile, which answers it
 * and clears it. Back steps through the page history before leaving, and pull-to-refresh reloads
 * the page.
 */
package id.ixdanex.app.module.funding

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ActivityUploadDocumentFundingBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

/**
 * The funding portal's document upload page for one submission, in a WebView. The caller passes
 * the page address, already carrying the submission id and the session token, as "url", and the
 * toolbar text as "title". The page closes the screen by navigating to http://exitme; WhatsApp
 * links open outside the app.
 */
class UploadDocumentFundingActivity : BaseActivity() {

    lateinit var binding: ActivityUploadDocumentFundingBinding
    var titlePage: String? = null
    var url: String? = null
    /**
     * The page's pending file-input callback. onShowFileChooser sets it, and the picker result
     * answers it and then clears it, so a later result has nothing to answer.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /** Hands the file picked for the page's file input back to the page; a cancelled pick hands back none. */
    val startForResultFile = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val fileUri = if (result.resultCode == Activity.RESULT_OK) result.data?.data else null
        // A cancelled or empty pick still answers the page, with null instead of an array.
        filePathCallback?.onReceiveValue(if (fileUri != null) arrayOf(fileUri) else null)
        filePathCallback = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUploadDocumentFundingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    /**
     * Back first walks through the pages loaded inside the WebView; the screen closes only when
     * there is no history left.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun initConfig() {
        url = intent.getStringExtra("url")
        titlePage = intent.getStringExtra("title")
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        // A fixed toolbar title is used when no "title" extra was passed.
        binding.toolbar.title.text = titlePage ?: "Lengkapi Dokumen"
        // Without an address nothing loads. The snackbar shows, and requestData, with its url!!,
        // is never reached.
        if (Util.isTextEmpty(url)) {
            showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_data), true, 10)
            return
        }
        requestData()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { finish() }
        binding.swipeRefresh.setOnRefreshListener {
            // The page reloads only when there is an address, but the refresh indicator is cleared
            // by the timer either way.
            if (!Util.isTextEmpty(url)) binding.webView.reload()
            // Each tick and the finish clear the indicator, so it does not wait for the reload to
            // complete. The try blocks swallow failures if the views are unusable by then.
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

    private fun requestData() {
        val settings = binding.webView.settings
        // All settings are applied before loadUrl at the end, so the first load already uses them.
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.allowFileAccess = true
        settings.domStorageEnabled = true

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The bar reappears whenever a new load reports under 100 and hides at 100. For
                // example, 30 shows it at 30 percent, and a later 100 hides it.
                if (newProgress < 100 && binding.progressBar.visibility == View.GONE) {
                    binding.progressBar.visibility = View.VISIBLE
                }
                binding.progressBar.progress = newProgress
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                }
            }

            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                // The callback is kept so the picker result can answer it. Returning true tells
                // the WebView that the chooser is handled here.
                this@UploadDocumentFundingActivity.filePathCallback = filePathCallback
                startForResultFile.launch(fileChooserParams!!.createIntent())
                return true
            }
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // The match is contains, so the exit address anywhere in the link closes the
                // screen. Returning true keeps the WebView from loading it.
                if (url.contains("http://exitme")) {
                    finish()
                    return true
                }
                // Chat links go to an outside app through ACTION_VIEW. If no app takes the intent,
                // the exception becomes a snackbar. Either way, returning true keeps the link out
                // of the WebView.
                if (url.contains("https://wa.me/")) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: Exception) {
                        showCustomSnackbar(
                            this@UploadDocumentFundingActivity, binding.root,
                            getString(R.string.text_failed_loading_to_your_browser), true, 10
                        )
                    }
                    return true
                }
                // Any other address loads inside the WebView.
                return false
            }
        }
        // initUI calls this only after Util.isTextEmpty(url) returned false.
        binding.webView.loadUrl(url!!)
    }
}
