/*
 * Shows a paged, vertically scrolling list of news or article items fetched from the API, with
 * optional ad slots mixed in. onCreate runs initConfig, initUI and setListener in that order: the
 * first reads intent extras, the token and the adapter, the second sets the title and starts the
 * first fetch, and the third wires refresh, back, scroll paging and item clicks. Every fetch goes
 * through getNewsData, which shares offset, isMax, isLoading, total_item and items with the scroll
 * listener. The current request is kept in callbackGetNewsData so refresh and onDestroy can cancel
 * it.
 */
package id.ixdanex.app.module.home.news

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterNewsHorizontal
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityListNewsBinding
import id.ixdanex.app.model.schema.news.NewsSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ListNewsActivity : BaseActivity() {
    /**
     * Holds -1 when the extra is missing; getNewsData later turns -1 into null, which sends the
     * request without a type filter.
     */
    var news_type_id: Int? = null
    var isShowAdMob: Boolean = false
    lateinit var binding: ActivityListNewsBinding
    lateinit var service: APIHelper
    var token: String? = null
    var isLoggedIn: Boolean = false

    /**
     * Counts news items received so far, not pages; a full reload resets it to 0 and each response
     * adds its result size.
     */
    var offset: Int = 0
    var limit: Int = 10
    var isLoading: Boolean = false
    /**
     * Set when a page returns fewer than limit items, which stops scroll paging until a full
     * reload clears it.
     */
    var isMax: Boolean = false

    var width_adapter: Int? = null
    /**
     * Counts news items only while ads are enabled and is not reset between load-more pages, so ad
     * spacing carries over from one page to the next.
     */
    var total_item: Int = 0

    /**
     * Mirrors the adapter's full contents: each page is appended here and the whole list is diffed
     * into the adapter.
     */
    var items: MutableList<AdapterNewsHorizontal> = mutableListOf()
    lateinit var adapter_latest_news: FastItemAdapter<AdapterNewsHorizontal>

    /**
     * Only the most recent request is kept, so cancelling reaches that one alone.
     */
    var callbackGetNewsData: Call<NewsSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListNewsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the callback from touching views after destroy; a cancelled call lands
        // in onFailure, which ignores it.
        callbackGetNewsData?.cancel()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        news_type_id = intent.getIntExtra("news_type_id", -1)
        isShowAdMob = intent.getBooleanExtra("isShowAdMob", false)

        adapter_latest_news = FastItemAdapter()
        // The !! makes startup throw if no helper is returned.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        // Login state is decided once here; the token is not read again for later requests.
        isLoggedIn = !Util.isTextEmpty(token)

        // The ad width is the screen width minus 20dp in pixels; if anything throws, width_adapter
        // stays null and ad items get a null width.
        try {
            val padding = 20
            val transformPadding = Util.convertDpToPx(padding, this)
            width_adapter = Util.getDisplay(this)!!.widthPixels - transformPadding
        } catch (ex: Exception) {
        }
    }

    override fun initUI() {
        binding.toolbar.title.text = "Artikel dan Berita Terkini"
        binding.revListLatestNews.layoutManager = LinearLayoutManager(this)
        binding.revListLatestNews.adapter = adapter_latest_news
        binding.revListLatestNews.isNestedScrollingEnabled = true

        // A value of -1 keeps the generic title and sends no event; 1 picks the news title and
        // event, and any other type picks the article title and event.
        if (news_type_id == null || news_type_id!! != -1) {
            val event_name: String
            if (news_type_id == null || news_type_id!! != 1) {
                binding.toolbar.title.text = "Artikel Terkini"
                event_name = "open_list_article"
            } else {
                binding.toolbar.title.text = "Berita Terkini"
                event_name = "open_list_news"
            }
            try {
                Util.sendDataToInsider(this, event_name)
            } catch (ex: Exception) {
            }
        }

        getNewsData()
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.revListLatestNews.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Captured once when the listener is built, so the layout manager set in initUI must
            // already be in place, as the onCreate order ensures.
            var linearLayoutManager: LinearLayoutManager =
                binding.revListLatestNews.layoutManager as LinearLayoutManager

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                try {
                    // Swipe refresh is turned off while the list moves and turned back on once it
                    // is idle.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        binding.swipeRefresh.isEnabled = false
                    } else {
                        binding.swipeRefresh.isEnabled = true
                    }
                } catch (ex: Exception) {
                }

                try {
                    // Paging is checked only when the scroll state changes; it fires when at most
                    // three items remain below the last fully visible one, e.g. 10 items with
                    // position 6 visible gives 7 >= 7 and loads more.
                    val lastVisibleItemPosition =
                        linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    val countItems = linearLayoutManager.itemCount
                    if (!isLoading && !isMax && countItems - 3 <= lastVisibleItemPosition + 1) {
                        Log.e("OkCheck", "loadMore : ${lastVisibleItemPosition + 1}")
                        getNewsData(true)
                    }
                } catch (ex: Exception) {
                }
            }
        })

        // Only news items (type 1) open the detail screen; returning true consumes the click for
        // every item type.
        adapter_latest_news.onClickListener = { v, adapter, item, pos ->
            // 1 = news item, 2 = ad slot
            if (item.type_adapter == 1) {
                val intent: Intent = Intent(this@ListNewsActivity, DetailNewsActivity::class.java)
                intent.putExtra("title", item.title)
                intent.putExtra("slug", item.slug)
                intent.putExtra("news_type_id", item.news_type_id)
                startActivity(intent)
            }
            true
        }
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A pending load-more is cancelled so its page cannot append to the list being
                // reloaded.
                callbackGetNewsData?.cancel()
                getNewsData()
                // The spinner is hidden whatever the fetch result: the first tick comes right at
                // start, and onFinish hides it again after 2 seconds.
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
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
        })
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
    }

    /**
     * With isLoadMore false, offset, isMax and total_item are reset and the full-screen progress
     * is shown; with true, only the small bottom spinner is shown and results are appended at the
     * current offset.
     */
    fun getNewsData(isLoadMore: Boolean = false) {
        isLoading = true

        if (!isLoadMore) {
            offset = 0
            isMax = false
            total_item = 0
            showProgress()
        } else {
            binding.progressBarLoadMore.visibility = View.VISIBLE
        }
        var auth: String? = null
        if (isLoggedIn) {
            auth = "bearer $token"
        }

        // The change is stored, so every later request in this screen also goes out with no type
        // filter.
        if (news_type_id != null && news_type_id!! == -1) {
            news_type_id = null
        }

        callbackGetNewsData = service.getNewsData(auth, news_type_id, offset, limit)
        callbackGetNewsData?.enqueue(object : Callback<NewsSchema> {
            override fun onResponse(call: Call<NewsSchema>, response: Response<NewsSchema>) {
                isLoading = false
                binding.progressBarLoadMore.visibility = View.GONE
                if (response.isSuccessful) {
                    // The !! throws if a successful response has an empty body.
                    val schema = response.body()!!
                    // A non-200 status during load-more leaves the list as it is and does not set
                    // isMax, so the next scroll tries the same offset again.
                    if (schema.statusCode == null || schema.statusCode != 200) {
                        if (!isLoadMore) {
                            showDataNotFound()
                        }
                    } else {
                        val data = schema.data
                        if (data != null) {
                            val result = data.result
                            if (result.size != 0) {
                                if (!isLoadMore) {
                                    // Only a full reload clears old items; load-more keeps them
                                    // and appends.
                                    adapter_latest_news.clear()
                                    items.clear()
                                }

                                for (itemResult in result) {
                                    items.add(AdapterNewsHorizontal(this@ListNewsActivity).also {
                                        it.id =
                                            itemResult.id
                                        it.title = itemResult.title
                                        it.photo = itemResult.photo
                                        it.signature = itemResult.created_at
                                        it.source = itemResult.source
                                        it.slug = itemResult.slug
                                        it.type_adapter = 1
                                    }.withIdentifier(itemResult.id))

                                    // With ads on, an ad follows every 7th news item counted
                                    // across pages: a first page of 10 puts one after item 7, and
                                    // the next comes after item 14, the fourth of page two.
                                    if (isShowAdMob) {
                                        total_item += 1
                                        // an ad slot after every 7th news item
                                        if (total_item % 7 == 0) {

                                            // The clock value plus total_item gives each ad slot
                                            // its own identifier for the diff.
                                            val ids = (System.currentTimeMillis() + 999 + total_item)
                                            items.add(AdapterNewsHorizontal(this@ListNewsActivity).also {
                                                it.id = ids
                                                it.width_adapter = width_adapter
                                                it.type_adapter = 2
                                            }.withIdentifier(ids))
                                        }
                                    }
                                }
                                // The diff compares identifiers with the adapter's current
                                // contents and applies only the changes.
                                FastAdapterDiffUtil[adapter_latest_news.itemAdapter] = items
                                showData()
                            }

                            // Only news results advance the offset, never ad slots: a first page
                            // of 10 moves it to 10, and an empty page sets isMax because 0 <
                            // limit.
                            offset += result.size
                            if (result.size < limit)
                                isMax = true
                        }
                    }
                } else {
                    // An HTTP error hides the list only on a full reload; during load-more the
                    // loaded items stay on screen.
                    if (!isLoadMore) {
                        showDataNotFound()
                    }
                }
            }

            override fun onFailure(call: Call<NewsSchema>, t: Throwable) {
                // Cancelled calls skip all view updates and leave isLoading to the newer request.
                if (!call.isCanceled) {
                    isLoading = false
                    binding.progressBarLoadMore.visibility = View.GONE
                    if (!isLoadMore) {
                        showDataNotFound()
                    }
                }
            }
        })
    }
}
