/*
 * Shows a screen with two lists, the latest articles and the latest news, and a horizontal row of
 * three filter chips that decides which lists are requested. onCreate must call initConfig, initUI
 * and setListener in that order: the first builds the adapters and API service, the second binds
 * them to the RecyclerViews and starts the first load, and the third wires clicks and swipe
 * refresh. Every reload goes through showProgress, which cancels pending calls, clears both lists
 * and removes banners, then calls getArticleData, getNewsData or both. With the all filter, the
 * article callback chains into getNewsData. Both adapters' item counts together decide whether the
 * not-found layout appears.
 */
package id.ixdanex.app.module.home.news

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFilterNews
import id.ixdanex.app.adapter.AdapterNewsHorizontal
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityCategoryNewsBinding
import id.ixdanex.app.model.schema.news.NewsSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CategoryNewsActivity : BaseActivity() {
    /**
     * Set in onCreate before initConfig runs; every other method reads views through it.
     */
    lateinit var binding: ActivityCategoryNewsBinding
    /**
     * Holds the three filter chips built by loadFilter.
     */
    lateinit var adapter_filter: FastItemAdapter<AdapterFilterNews>
    /**
     * The article and news adapters are cleared on each reload; their combined item count drives
     * the not-found layout.
     */
    lateinit var adapter_latest_article: FastItemAdapter<AdapterNewsHorizontal>
    lateinit var adapter_latest_news: FastItemAdapter<AdapterNewsHorizontal>

    /**
     * Sent on every request and not changed anywhere in this class, so each request asks for the
     * first 6 items from offset 0.
     */
    var offset = 0
    var limit = 6
    /**
     * Mirrors the id of the selected chip (1 all, 2 articles, 3 news); swipe refresh reads it to
     * repeat the current load.
     */
    var filter_id = 1L
    /**
     * showProgress copies this into textNotFound, so it must be set before showProgress is called,
     * as the filter listener does.
     */
    var not_found_msg = "Belum terdapat artikel dan berita"
    /**
     * Read from the launching intent and only passed on to ListNewsActivity.
     */
    var isShowAdMob = false

    /**
     * Kept so showProgress and onDestroy can cancel pending requests; a canceled call reaches
     * onFailure with isCanceled set, which both callbacks skip.
     */
    var callbackGetArticleData: Call<NewsSchema>? = null
    var callbackGetNewsData: Call<NewsSchema>? = null

    lateinit var service: APIHelper
    var token: String? = null
    /**
     * True when Util.isTextEmpty reports the token as non-empty; decides whether a bearer
     * authorization value is sent.
     */
    var isLoggedIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoryNewsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initConfig creates the adapters and service that initUI uses, and initUI starts the
        // first request, so the order cannot change.
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending requests so their callbacks take the canceled path and skip all view
        // updates and chaining.
        this.callbackGetArticleData?.cancel()
        this.callbackGetNewsData?.cancel()
        // Destroys any banner AdViews still attached to the two ad containers.
        resetAdmob()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        // Defaults to false when the extra is missing.
        this.isShowAdMob = intent.getBooleanExtra("isShowAdMob", false)

        this.adapter_filter = FastItemAdapter()
        this.adapter_latest_article = FastItemAdapter()
        this.adapter_latest_news = FastItemAdapter()

        // The !! throws if Util returns no helper, which would stop the activity during onCreate.
        this.service = Util.getAPIHelper(this)!!
        this.token = IxdanexApplication.getInstance(this).token?.data
        this.isLoggedIn = !Util.isTextEmpty(this.token)
    }

    override fun initUI() {
        binding.toolbar.title.text = "Artikel & Berita"

        binding.revListFilter.apply {
            layoutManager = LinearLayoutManager(this@CategoryNewsActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = adapter_filter
            isNestedScrollingEnabled = false
        }

        binding.revListArticle.apply {
            layoutManager = LinearLayoutManager(this@CategoryNewsActivity)
            adapter = adapter_latest_article
            isNestedScrollingEnabled = false
            // Item animations are off, so clearing and refilling on each reload redraws without
            // change animations.
            itemAnimator = null
        }

        binding.revListNews.apply {
            layoutManager = LinearLayoutManager(this@CategoryNewsActivity)
            adapter = adapter_latest_news
            isNestedScrollingEnabled = false
            itemAnimator = null
        }

        // loadFilter marks the chip with id 1 as selected, which matches the default filter_id of
        // 1.
        loadFilter()

        // Analytics event; any exception is swallowed so the screen still loads.
        try {
            Util.sendDataToInsider(this@CategoryNewsActivity, "open_category_news")
        } catch (e: Exception) {}

        try {
            // The initial load matches filter 1: articles first, then news through the
            // isAllRequest chain.
            showProgress()
            getArticleData(isAllRequest = true)
        } catch (e: Exception) {}
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        // Marks the tapped chip selected and all others unselected, stores its id, sets the empty
        // message and reloads. Example: tapping id 3 sets filter_id to 3, showProgress clears both
        // lists, and only getNewsData runs, so the article section stays hidden. Returning true
        // consumes the click.
        adapter_filter.onClickListener = { v, adapter, item, position ->
            item.setStatus(true)
            filter_id = item.id!!
            adapter.adapterItems.forEach {
                if(it.id != item.id){
                    it.setStatus(false)
                }
            }

            when(item.id!!.toInt()){
                1 -> {
                    // Set before showProgress because showProgress copies it into the not-found
                    // text.
                    not_found_msg = "Belum terdapat artikel dan berita"
                    try {
                        showProgress()
                        getArticleData(isAllRequest = true)
                    } catch (e: Exception) {}
                }

                2 -> {
                    not_found_msg = "Belum terdapat artikel"
                    try {
                        showProgress()
                        getArticleData()
                    } catch (e: Exception) {}
                }

                3 -> {
                    not_found_msg = "Belum terdapat berita"
                    try {
                        showProgress()
                        getNewsData()
                    } catch (e: Exception) {}
                }
            }

            true
        }

        // Opens DetailNewsActivity with the title, slug and news_type_id of the tapped item.
        adapter_latest_article.onClickListener = { view: View?, adapter: IAdapter<AdapterNewsHorizontal>, item: AdapterNewsHorizontal, position: Int ->
            val openDetailNews = Intent(this, DetailNewsActivity::class.java)
            openDetailNews.putExtra("title", item.title)
            openDetailNews.putExtra("slug", item.slug)
            openDetailNews.putExtra("news_type_id", item.news_type_id)
            startActivity(openDetailNews)

            true
        }

        adapter_latest_news.onClickListener = { view: View?, adapter: IAdapter<AdapterNewsHorizontal>, item: AdapterNewsHorizontal, position: Int ->
            val openDetailNews = Intent(this, DetailNewsActivity::class.java)
            openDetailNews.putExtra("title", item.title)
            openDetailNews.putExtra("slug", item.slug)
            openDetailNews.putExtra("news_type_id", item.news_type_id)
            startActivity(openDetailNews)

            true
        }

        // Opens the full list with news_type_id 2, the same type that getArticleData requests.
        binding.buttonShowAllArticle.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val openAllArticle = Intent(this@CategoryNewsActivity, ListNewsActivity::class.java)
                openAllArticle.putExtra("news_type_id", 2)
                openAllArticle.putExtra("isShowAdMob", isShowAdMob)
                startActivity(openAllArticle)
            }
        })

        // Uses news_type_id 1, the same type that getNewsData requests.
        binding.buttonShowAllNews.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val openAllNews = Intent(this@CategoryNewsActivity, ListNewsActivity::class.java)
                openAllNews.putExtra("news_type_id", 1)
                openAllNews.putExtra("isShowAdMob", isShowAdMob)
                startActivity(openAllNews)
            }
        })
    }

    /**
     * Clears first so that repeated calls do not duplicate the chips.
     */
    fun loadFilter() {
        adapter_filter.clear()

        val items = listOf(
            AdapterFilterNews(this).apply {
                // The chip ids must match the when branches in the filter listener and in
                // setupSwipeRefresh.
                id = 1
                title = "Semua"
                // Pre-selected to agree with the default filter_id of 1.
                isSelect = true
                isFirst = true
            },
            AdapterFilterNews(this).apply {
                id = 2
                title = "Artikel"
            },
            AdapterFilterNews(this).apply {
                id = 3
                title = "Berita"
                isLast = true
            },
        )

        adapter_filter.add(items)
    }

    /**
     * Repeats the load for the current filter_id. Both timer callbacks clear the refresh flag, so
     * the swipe spinner stops on whichever fires first, whether or not the requests have returned;
     * the progressBar shown by showProgress stays until a response arrives.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            try {
                showProgress()

                // Same mapping as the filter listener; showProgress has already cleared both lists
                // before any branch runs.
                when(filter_id){
                    1L -> getArticleData(isAllRequest = true)
                    2L -> getArticleData()
                    3L -> getNewsData()
                }
            } catch (e: Exception) {}

            // hide the refresh indicator shortly after the reload has started
            object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (e: Exception) {}
                }
                override fun onFinish() {
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (e: Exception) {}
                }
            }.start()
        }
    }

    /**
     * Resets the screen before a load. It cancels both pending calls before clearing the adapters.
     * Example: switching from all to news while the article call is pending cancels it, so its
     * callback does not chain into a second getNewsData. It also hides the not-found layout, and
     * the progressBar stays visible until a callback hides it.
     */
    fun showProgress(){
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutArticle.visibility = View.GONE
            binding.layoutNews.visibility = View.GONE
            binding.layoutLatestNewsNotFound.visibility = View.GONE
            this.callbackGetArticleData?.cancel()
            this.callbackGetNewsData?.cancel()
            this.adapter_latest_article.clear()
            this.adapter_latest_news.clear()
            this.binding.textNotFound.text = this.not_found_msg

            // Removes banners from the previous load; they are rebuilt only once the new list has
            // items.
            resetAdmob()
        } catch (e: Exception) {}
    }

    /**
     * Each container is hidden, its AdViews are destroyed, and then its children are removed.
     * Destroying comes first because the children can no longer be reached through the container
     * once removed.
     */
    fun resetAdmob(){
        this.binding.layoutBannerAdmobArticle.visibility = View.GONE
        destroyAdViews(this.binding.layoutBannerAdmobArticle)
        this.binding.layoutBannerAdmobArticle.removeAllViews()
        this.binding.layoutBannerAdmobNews.visibility = View.GONE
        destroyAdViews(this.binding.layoutBannerAdmobNews)
        this.binding.layoutBannerAdmobNews.removeAllViews()
    }

    private fun destroyAdViews(container: ViewGroup) {
        // Only AdView children are destroyed; the sponsor TextView is just removed by
        // removeAllViews.
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as? AdView)?.destroy()
        }
    }

    /**
     * Builds an anchored adaptive banner in the article container. The value named density is
     * passed as the banner width in dp, derived from the screen width minus 30 dp of padding. Any
     * exception hides the container.
     */
    fun showAdMobArticle() {
        try {
            // Captured by the listener so the sponsor label is added only on the first onAdLoaded
            // for this banner, even if the banner loads again.
            var isInit = true

            binding.layoutBannerAdmobArticle.visibility = View.VISIBLE
            binding.layoutBannerAdmobArticle.removeAllViews()

            val paddingDp = 30
            val paddingPixel = Util.convertDpToPx(paddingDp, this)
            // The !! throws if no display is returned; the catch below then hides the container.
            val display = Util.getDisplay(this)!!
            val width = display.widthPixels - paddingPixel
            val density = Util.convertPxToDpNew(width, this)

            val adView = AdView(this)
            adView.adUnitId = Constants.ADS_ID_TEST
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, density))
            binding.layoutBannerAdmobArticle.addView(adView)

            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)

            adView.adListener = object : AdListener() {
                override fun onAdClicked() { Log.e("CheckAds", " => Clicked") }
                override fun onAdClosed() { Log.e("CheckAds", " => Closed") }
                override fun onAdFailedToLoad(adError: LoadAdError) { Log.e("CheckAds", " => Failed") }
                override fun onAdImpression() { Log.e("CheckAds", " => Impression 2") }
                override fun onAdOpened() { Log.e("CheckAds", " => Open") }
                override fun onAdLoaded() {
                    Log.e("CheckAds", " => Loaded 2")

                    try {
                        // add the sponsor label above the banner only once
                        if (isInit) {
                            val text = TextView(this@CategoryNewsActivity)
                            text.text = "-IKLAN SPONSOR-"
                            text.textSize = 8f
                            text.gravity = Gravity.CENTER_VERTICAL
                            text.setTextColor(resources.getColor(R.color.grey))

                            val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT)

                            val padding = Util.convertDpToPx(8, this@CategoryNewsActivity)
                            params.setMargins(padding, padding, padding, padding)
                            text.layoutParams = params

                            // Index 0 places the label before the AdView in the container.
                            binding.layoutBannerAdmobArticle.addView(text, 0)

                            isInit = false
                        }
                    } catch (e: Exception) {}
                }
            }
        } catch (e: Exception) {
            // Any failure while building the banner leaves the container hidden.
            Log.e("CheckAds", " => " + e.message)

            binding.layoutBannerAdmobArticle.visibility = View.GONE
        }
    }

    /**
     * Same steps as showAdMobArticle, applied to the news container.
     */
    fun showAdMobNews() {
        try {
            // One label per banner, as in showAdMobArticle.
            var isInit = true

            binding.layoutBannerAdmobNews.visibility = View.VISIBLE
            binding.layoutBannerAdmobNews.removeAllViews()

            val paddingDp = 30
            val paddingPixel = Util.convertDpToPx(paddingDp, this)
            val display = Util.getDisplay(this)!!
            val width = display.widthPixels - paddingPixel
            val density = Util.convertPxToDpNew(width, this)

            val adView = AdView(this)
            adView.adUnitId = Constants.ADS_ID_TEST
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, density))
            binding.layoutBannerAdmobNews.addView(adView)

            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)

            adView.adListener = object : AdListener() {
                override fun onAdClicked() { Log.e("CheckAds", " => Clicked") }
                override fun onAdClosed() { Log.e("CheckAds", " => Closed") }
                override fun onAdFailedToLoad(adError: LoadAdError) { Log.e("CheckAds", " => Failed") }
                override fun onAdImpression() { Log.e("CheckAds", " => Impression 2") }
                override fun onAdOpened() { Log.e("CheckAds", " => Open") }
                override fun onAdLoaded() {
                    Log.e("CheckAds", " => Loaded 2")

                    try {
                        // add the sponsor label above the banner only once
                        if (isInit) {
                            val text = TextView(this@CategoryNewsActivity)
                            text.text = "-IKLAN SPONSOR-"
                            text.textSize = 8f
                            text.gravity = Gravity.CENTER_VERTICAL
                            text.setTextColor(resources.getColor(R.color.grey))

                            val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT)

                            val padding = Util.convertDpToPx(8, this@CategoryNewsActivity)
                            params.setMargins(padding, padding, padding, padding)
                            text.layoutParams = params

                            // Inserted at index 0, before the news AdView.
                            binding.layoutBannerAdmobNews.addView(text, 0)

                            isInit = false
                        }
                    } catch (e: Exception) {}
                }
            }
        } catch (e: Exception) {
            Log.e("CheckAds", " => " + e.message)

            // Hides the news container when building the banner fails.
            binding.layoutBannerAdmobNews.visibility = View.GONE
        }
    }

    /**
     * Requests articles (type 2). When isAllRequest is true, every path except a canceled call
     * ends by calling getNewsData. Example: with the all filter, no articles and 4 news items,
     * this callback hides the article section without showing not-found, then getNewsData fills
     * the news list and shows it.
     */
    fun getArticleData(isAllRequest: Boolean = false) {
        try {
            binding.layoutArticle.visibility = View.GONE
        } catch (e: Exception) {}

        // Sends "bearer " plus the token when logged in, or null otherwise.
        val authorization = if (isLoggedIn) { "bearer ${token}" } else { null }
        callbackGetArticleData = service.getNewsData(
            authorization,
            news_type_id = 2,
            offset = offset,
            limit = limit
        )

        callbackGetArticleData?.enqueue(object : Callback<NewsSchema> {
            override fun onResponse(call: Call<NewsSchema>, response: Response<NewsSchema>) {
                try {
                    // Hidden on the first response; with the all filter, the news request starts
                    // after this, while the bar is already hidden.
                    binding.progressBar.visibility = View.GONE
                } catch (e: Exception) {}

                if (response.isSuccessful) {
                    val data = response.body()!!

                    // statusCode comes from the response body, not the HTTP code; a non-200 value
                    // is handled like an empty result.
                    if (data.statusCode != 200) {
                        binding.layoutArticle.visibility = View.GONE
                        // With the all filter, the news list is still empty here because
                        // showProgress cleared it, so not-found shows; getNewsData hides it again
                        // if news arrives.
                        if(adapter_latest_article.adapterItemCount == 0 && adapter_latest_news.adapterItemCount == 0){
                            binding.layoutLatestNewsNotFound.visibility = View.VISIBLE
                        }
                        if(isAllRequest){
                            getNewsData()
                        }
                    } else {
                        // A missing data or result is treated as an empty list.
                        val result = data.data?.result ?: listOf()

                        if(result.isNotEmpty()){
                            adapter_latest_article.clear()
                            result.forEach {
                                adapter_latest_article.add(
                                    AdapterNewsHorizontal(this@CategoryNewsActivity).apply {
                                        id = it.id
                                        title = it.title
                                        photo = it.photo
                                        // The item's signature field is filled with the creation
                                        // time.
                                        signature = it.created_at
                                        source = it.source
                                        slug = it.slug
                                    }
                                )
                            }
                        }

                        // A banner is built only when the list has items.
                        if(adapter_latest_article.adapterItemCount != 0){
                            binding.layoutArticle.visibility = View.VISIBLE

                            showAdMobArticle()
                        } else {
                            binding.layoutArticle.visibility = View.GONE
                            // With the all filter, the decision is left to the news callback,
                            // which checks both lists.
                            if(!isAllRequest && adapter_latest_news.adapterItemCount == 0){
                                binding.layoutLatestNewsNotFound.visibility = View.VISIBLE
                            }
                        }

                        if(isAllRequest){
                            getNewsData()
                        }
                    }
                } else {
                    binding.layoutArticle.visibility = View.GONE
                    // An HTTP error is handled like the non-200 case: the section is hidden and
                    // the chain continues.
                    if(adapter_latest_article.adapterItemCount == 0 && adapter_latest_news.adapterItemCount == 0){
                        binding.layoutLatestNewsNotFound.visibility = View.VISIBLE
                    }
                    if(isAllRequest){
                        getNewsData()
                    }
                }
            }

            override fun onFailure(call: Call<NewsSchema>, t: Throwable) {
                // A canceled call changes no view and does not chain, so a call replaced by
                // showProgress leaves the new load alone.
                if(!call.isCanceled){
                    try {
                        binding.progressBar.visibility = View.GONE
                        binding.layoutArticle.visibility = View.GONE
                        if(adapter_latest_article.adapterItemCount == 0 && adapter_latest_news.adapterItemCount == 0){
                            binding.layoutLatestNewsNotFound.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {}

                    if(isAllRequest){
                        getNewsData()
                    }
                }
            }
        })
    }

    /**
     * Requests news (type 1) and ends the chain; nothing is called after it.
     */
    fun getNewsData() {
        try {
            binding.layoutNews.visibility = View.GONE
        } catch (e: Exception) {}

        // Same authorization rule as getArticleData.
        val authorization = if (isLoggedIn) { "bearer ${token}" } else { null }
        callbackGetNewsData = service.getNewsData(
            authorization,
            news_type_id = 1,
            offset = offset,
            limit = limit
        )

        callbackGetNewsData?.enqueue(object : Callback<NewsSchema> {
            override fun onResponse(call: Call<NewsSchema>, response: Response<NewsSchema>) {
                try {
                    binding.progressBar.visibility = View.GONE
                } catch (e: Exception) {}

                if (response.isSuccessful) {
                    val data = response.body()!!

                    // A non-200 statusCode in the body is handled like an empty result.
                    if (data.statusCode != 200) {
                        binding.layoutNews.visibility = View.GONE
                        if(adapter_latest_article.adapterItemCount == 0 && adapter_latest_news.adapterItemCount == 0){
                            binding.layoutLatestNewsNotFound.visibility = View.VISIBLE
                        }
                    } else {
                        // A missing data or result is treated as an empty list.
                        val result = data.data?.result ?: listOf()

                        if(result.isNotEmpty()){
                            adapter_latest_news.clear()
                            result.forEach {
                                adapter_latest_news.add(
                                    AdapterNewsHorizontal(this@CategoryNewsActivity).apply {
                                        id = it.id
                                        title = it.title
                                        photo = it.photo
                                        signature = it.created_at
                                        source = it.source
                                        slug = it.slug
                                    }
                                )
                            }
                        }

                        if(adapter_latest_news.adapterItemCount != 0){
                            binding.layoutNews.visibility = View.VISIBLE
                            // Hides a not-found layout that the article callback may have shown
                            // earlier in the all chain.
                            binding.layoutLatestNewsNotFound.visibility = View.GONE

                            showAdMobNews()
                        } else {
                            binding.layoutNews.visibility = View.GONE
                            // Only the article count is checked because the news list is known to
                            // be empty in this branch.
                            if(adapter_latest_article.adapterItemCount == 0 ){
                                binding.layoutLatestNewsNotFound.visibility = View.VISIBLE
                            }
                        }
                    }
                } else {
                    binding.layoutNews.visibility = View.GONE
                    // An HTTP error hides the news section; not-found appears only if both lists
                    // are empty.
                    if(adapter_latest_article.adapterItemCount == 0 && adapter_latest_news.adapterItemCount == 0){
                        binding.layoutLatestNewsNotFound.visibility = View.VISIBLE
                    }
                }
            }

            override fun onFailure(call: Call<NewsSchema>, t: Throwable) {
                // A canceled call is ignored, as in getArticleData.
                if(!call.isCanceled){
                    try {
                        binding.progressBar.visibility = View.GONE
                        binding.layoutNews.visibility = View.GONE
                        if(adapter_latest_article.adapterItemCount == 0 && adapter_latest_news.adapterItemCount == 0){
                            binding.layoutLatestNewsNotFound.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {}
                }
            }
        })
    }
}
