/*
 * Shows a web page inside a WebView. The address and title come from the launching intent, or from
 * a deep link whose text carries the page address and, optionally, a creator id after a triple
 * slash. onCreate runs initConfig, initUI and setListener in that order: initConfig fills url,
 * title and creator_user_id, and initUI passes them through SensorChatSocialUtil.checkSensored,
 * shows them in the header and calls requestData, which sets up the WebView and loads the page.
 * Links the page follows go through shouldOverrideUrlLoading, which hands intent, tg:, map and
 * zoom.us addresses to other apps. When no title is given, fetchMetatag reads the page's og: meta
 * tags on a worker thread and posts the title back on the main thread.
 */
package id.ixdanex.app.module.main

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityWebviewTimelineBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util

import java.net.URISyntaxException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class WebviewTimelineActivity : BaseActivity() {
    /**
     * Set in onCreate before any other method touches a view.
     */
    lateinit var binding: ActivityWebviewTimelineBinding
    var title: String? = null
    var url: String? = null
    var isFromIxdanexVideo = false
    /**
     * Stays -1 when the "user_id" extra is missing, unless a deep link supplies a number after
     * "///".
     */
    var creator_user_id: Long? = null
    /**
     * Cleared by the first non-http address that reaches shouldOverrideUrlLoading; while it is
     * still true, a tg: address is dropped instead of being opened in another app.
     */
    var isFirst = true

    var webView: WebView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewTimelineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This restores only the back/forward history; requestData later calls loadUrl with url,
        // which loads that page on top of it.
        if (savedInstanceState != null) {
            binding.webView.restoreState(savedInstanceState)
        }
        // initUI reads the url, title and creator id that initConfig sets, so this order must be
        // kept.
        initConfig()
        initUI()
        setListener()
    }

    /**
     * Steps back through the WebView's own history before leaving the screen.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.webView.saveState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        binding.webView.restoreState(savedInstanceState)
    }

    override fun initConfig() {
        // The extras give the starting values; a deep link in intent.data below replaces url and
        // may replace creator_user_id.
        url = intent.getStringExtra("url")
        title = intent.getStringExtra("title")
        isFromIxdanexVideo = intent.getBooleanExtra("isFromIxdanexVideo", false)
        creator_user_id = intent.getLongExtra("user_id", -1)
        Log.e("UrlIxdanex", " => " + url)
        intent.data?.let {
            var intentUrl = it.toString()
            intentUrl = intentUrl.replace("id.ixdanex.app.webview://", "")
            url = intentUrl
            Log.e("UrlIxdanex 1 ", " => " + url)
            try {
                // Deep link format: <url>///<creator user id>
                if (intentUrl.contains("///") == true) {
                    url = intentUrl.substring(0, intentUrl.lastIndexOf("///"))
                    Log.e("UrlIxdanex 2 ", " => " + url)
                    var user_id: String =
                        intentUrl.substring(intentUrl.lastIndexOf("///") + 3, intentUrl.length)
                    // The literal text "null" keeps the extra's id. Other non-numeric text makes
                    // toLong throw, and the catch below swallows it, leaving url already trimmed
                    // and the id unchanged.
                    if (user_id != "null") {
                        creator_user_id =
                            intentUrl.substring(intentUrl.lastIndexOf("///") + 3, intentUrl.length)
                                .toLong()

                        Log.e("UrlIxdanex 3 ", " => " + user_id)
                    }
                }
            }catch (e: Exception){}
            // A link that reduces to a bare scheme closes the screen; finish does not stop
            // onCreate, so initUI and setListener still run.
            if (url.equals("https://")) {
                finish()
            }



        }
    }

    override fun initUI() {

        Util.setStatusBarColor(this, "#ffffff", binding.root)

        // With a title, the header shows the title and the censored address on two lines. Without
        // one, the censored address stands in as the title and fetchMetatag looks for the page's
        // own title.
        if (!Util.isTextEmpty(title)) {
            title = SensorChatSocialUtil.checkSensored(title)
            binding.title.text = title
            if (!Util.isTextEmpty(url)) {
                // Unlike the title, the address is checked together with the creator id.
                url = SensorChatSocialUtil.checkSensored(url, creator_user_id)
                binding.url.text = url
            } else {
                binding.url.visibility = View.GONE
            }
        } else {
            url = SensorChatSocialUtil.checkSensored(url, creator_user_id)
            binding.title.text = url
            binding.url.visibility = View.GONE
            // url + "" turns a null url into the text "null" instead of passing null.
            fetchMetatag(url + "")
        }

        // The visit event reaches Firebase only when Constants.IS_LOG is false.
        if (!Constants.IS_LOG) {
            val mFirebaseAnalytics = Bundle()
            mFirebaseAnalytics.putString("item_id", url + "")
            Util.sendDataToFirebase(this, mFirebaseAnalytics, "visit_link")
        }
        // Runs after url has been censored, so the WebView loads the checked address.
        requestData()
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.buttonBack.setOnClickListener {
            this.onBackPressed()
        }
        binding.buttonMoreOption.setOnClickListener {
            this.onBackPressed()
        }
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // reload gives no completion signal here, so the spinner is cleared by a fixed
                // 2000 ms timer whatever the page does.
                binding.webView.reload()
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(p0: Long) {
                        try {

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
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun requestData() {
        var currentUrl: String? = null
        // JavaScript, automatic window opening and DOM storage are on for ordinary web pages,
        // while file access from and through file URLs is off.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.allowFileAccess = false
        binding.webView.settings.allowFileAccessFromFileURLs = false
        binding.webView.settings.allowUniversalAccessFromFileURLs = false
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.setPluginState(WebSettings.PluginState.ON)
        val youtubePattern = "^(http(s)?:\\/\\/)?((w){3}.|m.)?youtu(be|.be)?(\\.com)?\\/.+"

        // YouTube pages get MyChrome so embedded video can go fullscreen. Both clients drive the
        // same progress bar, showing it below 100 and hiding it at 100.
        if ((url + "").matches(Regex(youtubePattern))) {
            binding.webView.webChromeClient = object : MyChrome(this@WebviewTimelineActivity) {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    if (newProgress < 100 && binding.progressBar.visibility == View.GONE) {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    binding.progressBar.progress = newProgress
                    if (newProgress == 100) {
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }
        } else {
            binding.webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, progress: Int) {
                    if (progress < 100 && binding.progressBar.visibility == View.GONE) {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    binding.progressBar.progress = progress
                    if (progress == 100) {
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            // Returning true keeps the WebView from loading the address itself; returning false
            // lets it load normally.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.e("Url", " => " + url)

                currentUrl = url

                // Any address that does not start with http is never loaded in the WebView, since
                // this branch always ends by returning true.
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    if (url.startsWith("intent")) {
                        try {
                            // The intent: address is parsed into an Intent. Outside maps, its
                            // browser_fallback_url is loaded in place; if there is none, the
                            // address falls to the tg: check and is then dropped.
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                            if (!url.contains("maps")) {
                                val fallbackUrl = intent?.getStringExtra("browser_fallback_url");
                                if (fallbackUrl != null) {
                                    currentUrl = fallbackUrl
                                    binding.webView.loadUrl(fallbackUrl);
                                    return true;
                                }
                            } else {
                                // For maps, the fallback address opens in another app and this
                                // screen closes; if starting it fails, a snackbar is shown
                                // instead.
                                try {
                                    // Get the fallback URL
                                    val fallbackUrl =
                                        intent?.getStringExtra("browser_fallback_url");
                                    if (fallbackUrl != null) {
                                        val fallbackUri = Uri.parse(fallbackUrl);
                                        val viewIntent =
                                            Intent(Intent.ACTION_VIEW, fallbackUri);
                                        startActivity(viewIntent);
                                        finish()

                                    }
                                } catch (e: Exception) {
                                    showCustomSnackbar(
                                        this@WebviewTimelineActivity,
                                        binding.root,
                                        getString(R.string.text_failed_loading_to_your_browser),
                                        true,
                                        10
                                    )
                                }
                            }

                        } catch (e: URISyntaxException) {
                        }


                    }
                    // The first non-http address is always skipped, even a tg: one; only later tg:
                    // addresses are opened with ACTION_VIEW.
                    if (isFirst == false && url.contains("tg:")) {
                        try {
                            val fallbackUri = Uri.parse(url)
                            val viewIntent =
                                Intent(Intent.ACTION_VIEW, fallbackUri)
                            startActivity(viewIntent)
                        } catch (e: Exception) {
                            showCustomSnackbar(
                                this@WebviewTimelineActivity,
                                binding.root,
                                getString(R.string.text_failed_loading_to_your_browser),
                                true,
                                10
                            )
                        }


                    }
                    isFirst = false
                    return true
                }
                // Google Maps web pages leave the WebView: they open with ACTION_VIEW, and the
                // screen closes once the start succeeds.
                if (url.startsWith("https://www.google.com/maps/")) {
                    try {
                        val fallbackUri = Uri.parse(url)
                        val viewIntent =
                            Intent(Intent.ACTION_VIEW, fallbackUri)
                        startActivity(viewIntent)
                        finish()
                    } catch (e: Exception) {
                        showCustomSnackbar(
                            this@WebviewTimelineActivity,
                            binding.root,
                            getString(R.string.text_failed_loading_to_your_browser),
                            true,
                            10
                        )
                    }
                    return true
                }
                // contains matches zoom.us anywhere in the address, query string included, and
                // such addresses are handed off the same way as maps.
                if (url.contains("zoom.us")) {
                    try {
                        val fallbackUri = Uri.parse(url)
                        val viewIntent =
                            Intent(Intent.ACTION_VIEW, fallbackUri)
                        startActivity(viewIntent)
                        finish()
                    } catch (e: Exception) {
                        showCustomSnackbar(
                            this@WebviewTimelineActivity,
                            binding.root,
                            getString(R.string.text_failed_loading_to_your_browser),
                            true,
                            10
                        )
                    }
                    return true
                }





                return false
            }


        }
        // A null url becomes the text "null" here rather than null.
        binding.webView.loadUrl(url + "")
    }

    /**
     * Handles fullscreen video by laying the page's custom view over the whole window. The view
     * and its callback are kept until onHideCustomView removes them.
     */
    private open class MyChrome(activity: WebviewTimelineActivity) : WebChromeClient() {
        private var mCustomView: View? = null
        private var mCustomViewCallback: CustomViewCallback? = null
        protected var mFullscreenContainer: FrameLayout? = null
        private var mOriginalOrientation = 0
        private var mOriginalSystemUiVisibility = 0
        var appContext: WebviewTimelineActivity = activity

        /**
         * Returns no poster while no custom view is showing; otherwise it decodes a drawable by
         * its raw numeric resource id.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            return if (mCustomView == null) {
                null
            } else BitmapFactory.decodeResource(
                appContext.resources,
                2130837573
            )
        }

        @Suppress("DEPRECATION")
        override fun onHideCustomView() {
            // Undoes onShowCustomView: it removes the view, restores the saved UI visibility,
            // resets the orientation and tells the WebView the view is gone. The callback is read
            // with !!, so a show must come first.
            super.onHideCustomView()
            (appContext.window.decorView as FrameLayout).removeView(mCustomView)
            mCustomView = null
            appContext.window.decorView.systemUiVisibility = mOriginalSystemUiVisibility
            appContext.requestedOrientation = 1
            mCustomViewCallback!!.onCustomViewHidden()
            mCustomViewCallback = null
        }

        @Suppress("DEPRECATION")
        override fun onShowCustomView(paramView: View, paramCustomViewCallback: CustomViewCallback) {
            // While one custom view is up, a second show is refused at once through its own
            // callback.
            if (mCustomView != null) {
                paramCustomViewCallback.onCustomViewHidden()
                return
            }
            mCustomView = paramView
            // Saved before it is overwritten below, so that onHideCustomView can restore it.
            mOriginalSystemUiVisibility = appContext.window.decorView.systemUiVisibility
            appContext.requestedOrientation = 0
            mCustomViewCallback = paramCustomViewCallback
            (appContext.window.decorView as FrameLayout).addView(
                mCustomView,
                FrameLayout.LayoutParams(
                    -1,
                    -1
                )
            )
            appContext.window.decorView.systemUiVisibility = 3846
        }
    }

    fun fetchMetatag(link: String) {
        var ogTitle: String? = null
        var ogDesc: String? = null
        var ogImage: String? = null
        var ogUrl: String? = null
        // Each call makes a fresh single-thread executor. The shutdown call after execute still
        // lets the queued task finish but accepts no more work.
        val service: ExecutorService = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        service.execute {

            if (!Util.isTextEmpty(link)) {

                try {
                    // The page is downloaded and parsed on the worker thread. Any network or parse
                    // error is swallowed, and the header keeps showing the address.
                    val doc: Document =
                        Jsoup.connect(link).userAgent("Mozilla").get()
                    // Selects meta elements whose property starts with og:. When a property
                    // repeats, the last one wins, because each match overwrites the variable.
                    val ogTags = doc.select("meta[property^=og:]")

                    if (ogTags.size > 0) {
                        ogTags.forEachIndexed { index, element ->
                            val tag: org.jsoup.nodes.Element = ogTags[index]
                            when (tag.attr("property")) {
                                "og:title" -> {
                                    ogTitle = tag.attr("content")
                                }

                                "og:description" -> {
                                    ogDesc = tag.attr("content")
                                }

                                "og:image" -> {
                                    ogImage = tag.attr("content")
                                }

                                "og:url" -> {
                                    ogUrl = tag.attr("content")
                                }
                            }
                        }

                    }

                    // Views may only be changed on the main thread, so the result is posted
                    // through the main-looper handler after 200 ms. Only a non-empty og:title
                    // changes the header, which then also shows the fetched link under it.
                    handler.postDelayed({
                        try {
                            if (!Util.isTextEmpty(ogTitle)) {

                                binding.title.visibility = View.VISIBLE
                                binding.title.text = ogTitle
                                binding.url.visibility = View.VISIBLE

                                binding.url.text = link
                            }


                        } catch (e: Exception) {
                        }
                    }, 200)

                } catch (e: Exception) {
                }

            }

        }
        service.shutdown()
    }


}
