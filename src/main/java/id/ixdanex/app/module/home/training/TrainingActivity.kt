/*
 * Builds the training screen from several independent requests: the YouTube feed for the carousel,
 * the training-content videos, the ads status and, for logged-in users, the unread counts.
 * getTraining either reloads from offset 0 or appends the next page. loadTraining turns products
 * into rows and, on a first page, adds the ad and video rows. The fields shared by the callbacks
 * (showAdMob, contentYoutube, offset, isLoading, isMax, isRegisteredTrainer, countNotifInbox) let
 * a response that arrives late still place or label its part correctly. Each request keeps its
 * call in its own field so onDestroy can cancel it.
 */
package id.ixdanex.app.module.home.training

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterTraining2
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.api.APIRssYoutubeHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTrainingBinding
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.rssYoutube.RssYoutube
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.review.ResponseGetListReviewSchema
import id.ixdanex.app.model.schema.rssYoutube.GetRssYoutubeSchema
import id.ixdanex.app.model.schema.training.ResponseHistoryRegisterTrainerSchema
import id.ixdanex.app.model.schema.training.TrainingContentSchema
import id.ixdanex.app.model.training.TrainingContent
import id.ixdanex.app.module.inbox.InboxActivity
import id.ixdanex.app.module.notification.NotificationActivity
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.YoutubeHelper

import kotlin.jvm.internal.Ref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Trainings and certifications (quality-management products of type 2): a video carousel of the
 * app's tutorials on top, then the trainings, searchable and paged, with an ad row when ads are on
 * and the training videos as one row. A training opens DetailTrainingActivity; the register
 * button opens RegisterTrainerActivity, or its "in process" screen once the user has registered.
 *
 * Loading runs as a chain: the ads status, then the trainer history, then the list.
 */
class TrainingActivity : BaseActivity() {

    lateinit var binding: ActivityTrainingBinding
    lateinit var service: APIHelper
    lateinit var youtubeHelper: YoutubeHelper
    var token: String? = null
    var isLoggedIn = false
    var storeUser: Store? = null

    lateinit var adapter: FastItemAdapter<AdapterTraining2>
    /**
     * Empty until getTrainingContent succeeds. loadTraining reads it when it builds a first page,
     * and getTrainingContent inserts the row itself when the page came first.
     */
    var contentYoutube = ArrayList<TrainingContent>()

    /**
     * Decides the ad row when a first page is laid out; getStatusGoogleAds resets it to
     * Constants.DEFAULT_STATE_ADS.
     */
    var showAdMob = false
    /**
     * Only changes the register button's label and target; it is set by the history request or by
     * a finished registration.
     */
    var isRegisteredTrainer = false

    /**
     * countNotifInbox accumulates along the badge chain and is reset at its start; showNotif reads
     * both counts.
     */
    var countNotifBell = 0
    var countNotifInbox = 0
    var hasMessageMarketplaceUnread = false

    var search: String? = null
    var isLoading = false
    var isMax = false
    /**
     * offset counts trainings fetched, not rows, so the extra ad and video rows never shift the
     * next page's start.
     */
    var offset = 0
    var limit = Constants.LIMIT_ITEM

    /**
     * Quality-management products of type 2 (training and certification).
     */
    val QM_TYPE_TRAINING = 2
    /**
     * Sent together with QM_TYPE_TRAINING to both list endpoints.
     */
    val PRODUCT_TYPE_QUALITY_MANAGEMENT = 3
    var CODE_REGISTER_TRAINER = 201

    var callbackGetStatusGoogleAds: Call<GeneralSchema>? = null
    var callbackGetHistoryRegisterTrainer: Call<ResponseHistoryRegisterTrainerSchema>? = null
    var callbackGetTraining: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetTrainingContent: Call<TrainingContentSchema>? = null
    var callbackRssYoutube: Call<GetRssYoutubeSchema>? = null
    var callbackGetMessageSocialCount: Call<GeneralSchema>? = null
    var callbackGetMessageMarketplaceCount: Call<GeneralSchema>? = null
    var callbackGetCountWaitingReview: Call<ResponseGetListReviewSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrainingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    /**
     * Cancelled list, history and feed calls reach onFailure, where isCanceled or try/catch keeps
     * them from touching views after destroy.
     */
    override fun onDestroy() {
        callbackGetStatusGoogleAds?.cancel()
        callbackGetHistoryRegisterTrainer?.cancel()
        callbackGetTraining?.cancel()
        callbackGetTrainingContent?.cancel()
        callbackRssYoutube?.cancel()
        callbackGetMessageSocialCount?.cancel()
        callbackGetMessageMarketplaceCount?.cancel()
        callbackGetCountWaitingReview?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        // A "search" extra pre-fills the query; initUI puts it in the box and the first
        // getTraining sends it.
        search = intent.getStringExtra("search")
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        storeUser = IxdanexApplication.getInstance(this).storeUser
        // Login state is simply whether a token exists; onActivityResult re-reads it after
        // CODE_LOGIN.
        isLoggedIn = token != null
        youtubeHelper = YoutubeHelper(this, 4)
        adapter = FastItemAdapter()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Pelatihan & Sertifikasi"
        // Pre-fills the box and shows the clear button for an incoming query.
        if (!Util.isTextEmpty(search)) {
            binding.inputSearch.setText(search)
            binding.buttonClear.visibility = View.VISIBLE
        }

        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = adapter
        binding.revListData.isNestedScrollingEnabled = false

        // The carousel stays hidden until the feed returns items.
        binding.layoutYoutube.visibility = View.GONE
        // These requests run in parallel, and none of them calls getTraining directly.
        getRssYoutube()
        getTrainingContent()
        getStatusGoogleAds()

        if (isLoggedIn) {
            // The badge counts are fetched only with a token, since every count call sends it.
            getCountMessageSocial()
        }
        Util.sendDataToInsider(this, "open_training")
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { finish() }

        binding.toolbar.buttonMessage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Guests go to login with CODE_LOGIN, whose result refreshes token state in
                // onActivityResult.
                if (isLoggedIn) startActivity(Intent(this@TrainingActivity, InboxActivity::class.java))
                else Util.goToLogin(this@TrainingActivity, Constants.CODE_LOGIN)
            }
        })

        binding.toolbar.buttonNotification.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isLoggedIn) startActivity(Intent(this@TrainingActivity, NotificationActivity::class.java))
                else Util.goToLogin(this@TrainingActivity, Constants.CODE_LOGIN)
            }
        })

        binding.toolbar.buttonProfile.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isLoggedIn) startActivity(Intent(this@TrainingActivity, NewProfileActivity::class.java))
                else Util.goToLogin(this@TrainingActivity, Constants.CODE_LOGIN)
            }
        })

        binding.buttonRegisterTrainer.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Three cases: a guest logs in first, a registered user sees the in-process
                // screen, and anyone else registers with a result expected under
                // CODE_REGISTER_TRAINER.
                if (!isLoggedIn) {
                    Util.goToLogin(this@TrainingActivity, Constants.CODE_LOGIN)
                } else if (isRegisteredTrainer) {
                    startActivity(Intent(this@TrainingActivity, RegisterTrainerOnProcessActivity::class.java))
                } else {
                    startActivityForResult(
                        Intent(this@TrainingActivity, RegisterTrainerActivity::class.java),
                        CODE_REGISTER_TRAINER
                    )
                }
            }
        })

        binding.btnNext.setOnClickListener {
            binding.carouselView.setCurrentItem(binding.carouselView.currentItem + 1, true)
        }

        binding.btnPrev.setOnClickListener {
            binding.carouselView.setCurrentItem(binding.carouselView.currentItem - 1, true)
        }

        binding.swipeRefresh.setOnRefreshListener {
            // A refresh is a full reload from offset 0 with the current search.
            getTraining()
            TrainingSwipeRefreshTimer(this).start()
        }

        binding.revListData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
                    // itemCount includes the ad and video rows. Example: 10 trainings plus an ad
                    // row and a video row make 12 rows, so the next page loads once the last fully
                    // visible position reaches 8.
                    if (!isLoading && !isMax && lastVisible + 1 >= layoutManager.itemCount - 3) {
                        getTraining(true)
                    }
                } catch (e: Exception) {
                }
            }
        })

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.buttonClear.visibility = if (!Util.isTextEmpty(s.toString())) View.VISIBLE else View.GONE
            }
        })

        binding.inputSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Util.hideKeyboard(this)
                // The query is trimmed, and an empty one clears search. Unlike an empty query on
                // the group screen, an empty search here still reloads the full list.
                val query = binding.inputSearch.text.toString().trim()
                search = if (Util.isTextEmpty(query)) null else query
                getTraining()
            }
            false
        }

        binding.buttonClear.setOnClickListener {
            Util.hideKeyboard(this)
            binding.inputSearch.setText("")
            binding.buttonClear.visibility = View.GONE
            search = null
            getTraining()
        }

        adapter.onClickListener = { _: View?, _: IAdapter<AdapterTraining2>, item: AdapterTraining2, _: Int ->
            if (item.type_adapter == 1) {
                val intent = Intent(this, DetailTrainingActivity::class.java)
                intent.putExtra("slug", item.slug)
                startActivity(intent)
            }
            true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handled whatever the result code: state is re-read from the application, so a cancelled
        // login leaves isLoggedIn false. After a login, the history request also reloads the list.
        if (requestCode == Constants.CODE_LOGIN) {
            token = IxdanexApplication.getInstance(this).token?.data
            storeUser = IxdanexApplication.getInstance(this).storeUser
            isLoggedIn = token != null
            if (isLoggedIn) getHistoryRegisterTrainer()
        } else if (requestCode == CODE_REGISTER_TRAINER && resultCode == Activity.RESULT_OK) {
            // The registration flow ends with isFinish once the request is sent.
            if (data?.getBooleanExtra("isFinish", false) == true) {
                // The label switches to "in process" locally, without asking the server again.
                isRegisteredTrainer = true
                showRegisterTrainer()
            }
        }
    }

    /**
     * The preview button of a training without a video: a guest logs in first, a member opens the
     * training.
     */
    fun checkUserLoginStatus(slug: String?) {
        if (isLoggedIn) {
            val intent = Intent(this, DetailTrainingActivity::class.java)
            intent.putExtra("slug", slug)
            startActivity(intent)
        } else {
            Util.goToLogin(this, Constants.CODE_LOGIN)
        }
    }

    fun showRegisterTrainer() {
        binding.textRegister.text = if (isRegisteredTrainer) "Pendaftaran Trainer Sedang Diproses" else "Daftar Jadi Trainer"
    }

    /**
     * Leaves progressBarLoadMore untouched, unlike showData and showDataNotFound, which hide it.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.progressBarLoadMore.visibility = View.GONE
            binding.layoutData.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.progressBarLoadMore.visibility = View.GONE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    fun showNotif() {
        // Each badge shows only for a positive count.
        binding.toolbar.layoutCountMessage.visibility = if (countNotifInbox > 0) View.VISIBLE else View.GONE
        binding.toolbar.layoutCountNotification.visibility = if (countNotifBell > 0) View.VISIBLE else View.GONE
    }

    fun getStatusGoogleAds() {
        // Both start from Constants.DEFAULT_STATE_ADS. isShow is a Ref so that
        // StatusGoogleAdsCallback gets a mutable holder along with the activity.
        val isShow = Ref.BooleanRef()
        isShow.element = Constants.DEFAULT_STATE_ADS
        showAdMob = Constants.DEFAULT_STATE_ADS
        callbackGetStatusGoogleAds = service.getStatusGoogleAds("bearer $token")
        callbackGetStatusGoogleAds?.enqueue(StatusGoogleAdsCallback(isShow, this))
    }

    /**
     * Whether the user has already asked to become a trainer. The list loads afterwards either way.
     */
    fun getHistoryRegisterTrainer() {
        // Guests skip the request but still get the label and the list.
        if (!isLoggedIn) {
            showRegisterTrainer()
            getTraining()
            return
        }
        // Offset 0 and limit 1 are used because only the returned count matters; a count above 0
        // means the user has registered.
        callbackGetHistoryRegisterTrainer = service.getHistoryRegisterTrainer("bearer $token", 0, 1)
        callbackGetHistoryRegisterTrainer?.enqueue(object : Callback<ResponseHistoryRegisterTrainerSchema> {
            override fun onResponse(
                call: Call<ResponseHistoryRegisterTrainerSchema>,
                response: Response<ResponseHistoryRegisterTrainerSchema>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        // A non-200 status leaves isRegisteredTrainer as it was.
                        isRegisteredTrainer = (schema.data?.count ?: 0L) > 0L
                    }
                }
                // The list loads whatever the outcome, except when the call was cancelled.
                showRegisterTrainer()
                getTraining()
            }

            override fun onFailure(call: Call<ResponseHistoryRegisterTrainerSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    showRegisterTrainer()
                    getTraining()
                }
            }
        })
    }

    fun loadTraining(result: ArrayList<ResponseProduct>, isLoadMore: Boolean) {
        for (data in result) {
            val item = AdapterTraining2(this, this)
            item.type_adapter = 1
            item.id = data.id
            item.title = data.title
            item.slug = data.slug
            item.description = data.description
            item.price = data.price
            item.date = data.quality_management?.event_date
            item.link_youtube = data.quality_management?.link_youtube
            item.isDiscount = data.quality_management?.is_discount
            item.maxDiscount = data.quality_management?.max_discount
            item.sold = data.stats?.transaction
            if (data.photo != null) {
                item.photo = data.photo!!.url
                item.signature = data.photo!!.updated_at
            }
            // Training rows use the product id as identifier, and the extra rows use -2 (ad) and
            // -3 (video).
            adapter.add(item.withIdentifier(data.id))
        }

        // On the first page, the ad row follows the first two trainings and the video row ends
        // the page.
        if (!isLoadMore) {
            // Example: with ads on and 10 trainings, the ad goes in at index 2, after the first
            // two trainings. With fewer than 2 trainings there is no ad row. Later pages are
            // appended after the video row, so that row stays between the first and second pages.
            if (showAdMob && adapter.adapterItemCount >= 2) {
                val ads = AdapterTraining2(this, this)
                ads.type_adapter = 2
                ads.width_adapter = Util.getDisplay(this)?.widthPixels
                adapter.add(2, ads.withIdentifier(-2L))
            }
            if (contentYoutube.size != 0) {
                val youtube = AdapterTraining2(this, this)
                youtube.type_adapter = 3
                youtube.contentYoutube = contentYoutube
                adapter.add(youtube.withIdentifier(-3L))
            }
        }
    }

    fun getTraining(isLoadMore: Boolean = false) {
        isLoading = true
        // A reload resets paging and shows the full progress state; a load-more shows only the
        // bottom bar.
        if (!isLoadMore) {
            offset = 0
            isMax = false
            showProgress()
        } else {
            binding.progressBarLoadMore.visibility = View.VISIBLE
        }
        // A search or refresh during a load-more cancels it; the cancelled onFailure is skipped,
        // and the new call has already set isLoading.
        callbackGetTraining?.cancel()
        // The token decides between the authenticated and the open endpoint; both get the same
        // filters and paging.
        callbackGetTraining = if (token != null) {
            service.getQualityManagementProduct("bearer $token", search, QM_TYPE_TRAINING, PRODUCT_TYPE_QUALITY_MANAGEMENT, offset, limit)
        } else {
            service.getQualityManagementProductOpen(search, QM_TYPE_TRAINING, PRODUCT_TYPE_QUALITY_MANAGEMENT, offset, limit)
        }
        callbackGetTraining?.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>
            ) {
                isLoading = false
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        val result = schema.data?.result
                        // On a reload, rows are cleared only once a 200 response arrives.
                        if (!isLoadMore) adapter.clear()
                        if (result != null && result.size != 0) {
                            loadTraining(result, isLoadMore)
                        }
                        val size = result?.size ?: 0
                        // Example: with a limit of 10, a first page of 10 gives offset 10, and a
                        // second page of 4 gives 14 and sets isMax.
                        offset += size
                        if (size < limit) isMax = true
                        // The empty state depends on the total row count, so an empty load-more
                        // keeps the rows already shown.
                        if (adapter.adapterItemCount > 0) showData() else showDataNotFound()
                    } else {
                        // After a load-more error the rows stay and only the snackbar reports it.
                        if (!isLoadMore) showDataNotFound()
                        showCustomSnackbar(this@TrainingActivity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    if (!isLoadMore) showDataNotFound()
                    showCustomSnackbar(this@TrainingActivity, binding.root, Util.parseError(response), true, 10)
                }
                // The bottom bar is hidden on every response path.
                binding.progressBarLoadMore.visibility = View.GONE
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                if (!call.isCanceled) {
                    isLoading = false
                    binding.progressBarLoadMore.visibility = View.GONE
                    if (!isLoadMore) showDataNotFound()
                    showCustomSnackbar(this@TrainingActivity, binding.root, Util.parseFailure(this@TrainingActivity, t).toString(), true, 10)
                }
            }
        })
    }

    /**
     * The training videos shown as one row of the list.
     */
    fun getTrainingContent() {
        callbackGetTrainingContent = service.getTrainingContent()
        callbackGetTrainingContent?.enqueue(object : Callback<TrainingContentSchema> {
            override fun onResponse(call: Call<TrainingContentSchema>, response: Response<TrainingContentSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200 && schema.data != null) {
                        contentYoutube = schema.data!!
                        // Covers videos that arrive after the first page: offset above 0 means
                        // that page was built without the row. Example: with a limit of 10, an
                        // offset of 10 and an ad row, the row goes in at 11, after the trainings
                        // and the ad. With offset 0, loadTraining adds the row later itself.
                        if (offset > 0 && contentYoutube.size != 0) {
                            val firstPage = minOf(offset, limit)
                            val youtube = AdapterTraining2(this@TrainingActivity, this@TrainingActivity)
                            youtube.type_adapter = 3
                            youtube.contentYoutube = contentYoutube
                            adapter.add(firstPage + (if (showAdMob && firstPage >= 2) 1 else 0), youtube.withIdentifier(-3L))
                        }
                    }
                }
            }

            // A failure leaves contentYoutube empty, so no video row is added.
            override fun onFailure(call: Call<TrainingContentSchema>, t: Throwable) {
            }
        })
    }

    /**
     * The tutorial videos of the top carousel, from the app's YouTube feed.
     */
    fun getRssYoutube() {
        // The helper is forced non-null, and the feed URL is fixed in the call.
        val serviceRss: APIRssYoutubeHelper = Util.getAPIHelperRssYoutube(this, Constants.RSS_YOUTUBE)!!
        callbackRssYoutube = serviceRss.getRssYoutube("https://www.youtube.com/feeds/videos.xml?playlist_id=PLI970_0X2Mx4rpVlz-x7OG6XEcSSOWziv")
        callbackRssYoutube?.enqueue(object : Callback<GetRssYoutubeSchema> {
            override fun onResponse(call: Call<GetRssYoutubeSchema>, response: Response<GetRssYoutubeSchema>) {
                try {
                    val body = response.body()
                    val items = body?.items
                    // The status must equal "Ok" ignoring case, and the item list must be
                    // non-empty; anything else hides the carousel.
                    if (response.isSuccessful && body?.status?.equals("Ok", true) == true && items != null && items.size != 0) {
                        // Width, margin and items go into Ref holders shared by the page view
                        // listener.
                        val data = Ref.ObjectRef<ArrayList<RssYoutube>>()
                        data.element = items
                        val width = Ref.IntRef()
                        width.element = Util.getDisplay(this@TrainingActivity)!!.widthPixels
                        val margin16 = Ref.IntRef()
                        margin16.element = Util.convertDpToPx(16, this@TrainingActivity)

                        binding.layoutYoutube.visibility = View.VISIBLE
                        binding.carouselView.setViewListener(RssYoutubeViewListener(this@TrainingActivity, width, margin16, data))
                        binding.carouselView.pageCount = items.size
                        val pageListener = RssYoutubePageChangeListener(data, this@TrainingActivity)
                        binding.carouselView.addOnPageChangeListener(pageListener)
                        // Calling onPageSelected(0) directly runs the listener's first-page
                        // handling without waiting for a page change.
                        pageListener.onPageSelected(0)
                    } else {
                        binding.layoutYoutube.visibility = View.GONE
                    }
                } catch (e: Exception) {
                }
            }

            override fun onFailure(call: Call<GetRssYoutubeSchema>, t: Throwable) {
                try {
                    binding.layoutYoutube.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * The inbox badge counts chain as on the other dashboards: social messages, then marketplace
     * messages, then reviews waiting. The chain stops at the first non-zero count.
     */
    fun getCountMessageSocial() {
        // Both are reset so that a repeated chain does not add onto old counts.
        countNotifInbox = 0
        hasMessageMarketplaceUnread = false
        callbackGetMessageSocialCount = service.getMessageSocialUnreadCount("bearer $token")
        callbackGetMessageSocialCount?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                var count = 0
                if (response.isSuccessful && response.body()?.data != null) {
                    count = response.body()!!.data!!.toInt()
                    countNotifInbox += count
                }
                // Example: 3 unread social messages show the badge and end the chain, while 0
                // moves on to the marketplace count with countBefore 0. A failed social request
                // ends the chain with no badge change.
                if (count > 0) {
                    showNotif()
                } else {
                    getCountMessageMarketplace(count)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
            }
        })
    }

    fun getCountMessageMarketplace(countBefore: Int) {
        // A user with a store asks for the total marketplace count, and anyone else for the user's
        // own.
        callbackGetMessageMarketplaceCount = if (storeUser != null) {
            service.getMessageMarketplaceUnreadCountTotal("bearer $token")
        } else {
            service.getMessageMarketplaceUnreadCountUser("bearer $token")
        }
        callbackGetMessageMarketplaceCount?.enqueue(CountMessageMarketplaceCallback(countBefore, this))
    }

    fun getCountWaitingReview() {
        // Offset 0 and limit 0 are used because only data.count is read.
        callbackGetCountWaitingReview = service.getListReviewWaiting("bearer $token", 0, 0)
        callbackGetCountWaitingReview?.enqueue(object : Callback<ResponseGetListReviewSchema> {
            override fun onResponse(call: Call<ResponseGetListReviewSchema>, response: Response<ResponseGetListReviewSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200 && schema.data?.count != null) {
                        countNotifInbox += schema.data!!.count!!.toInt()
                    }
                }
                // The badge is only turned on here, never hidden.
                if (countNotifInbox > 0) showNotif()
            }

            override fun onFailure(call: Call<ResponseGetListReviewSchema>, t: Throwable) {
            }
        })
    }
}
