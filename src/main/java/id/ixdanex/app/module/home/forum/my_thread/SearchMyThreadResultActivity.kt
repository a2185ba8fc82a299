/*
 * Shows the signed-in user's own forum threads that match a search term from the intent, as a
 * paged list that fetches more rows when scrolled near its bottom. initConfig reads the term,
 * token and user, and only when a token exists calls initUI and setListener; getMyThread fetches a
 * page and loadData turns each Thread into an AdapterMyForum row while offset tracks rows loaded.
 * Row actions return through the onMethodCallback overloads and start vote, delete or edit
 * requests. Each Retrofit call is held in a field so onDestroy can cancel it.
 */
package id.ixdanex.app.module.home.forum.my_thread

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMyForum
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivitySearchMyThreadResultBinding
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.Thread.Thread
import id.ixdanex.app.model.Thread.ThreadDetail
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetThreadSchema
import id.ixdanex.app.model.schema.ResponseThreadDetailSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.model.schema.thread.ResponseDownVoteSchema
import id.ixdanex.app.model.schema.thread.ResponseUpVoteSchema
import id.ixdanex.app.module.home.forum.DetailThreadActivity
import id.ixdanex.app.module.home.forum.edit_thread.EditThreadActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.io.Serializable
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the AdapterCallbackInterface for every row it creates, so row buttons report back here
 * by type string plus id or slug.
 */
class SearchMyThreadResultActivity : BaseActivity(), AdapterCallbackInterface {
    lateinit var binding: ActivitySearchMyThreadResultBinding
    /**
     * True only when the application holds a token; when false, no UI setup, listeners or requests
     * happen and the screen keeps its inflated layout.
     */
    var isLoggedIn = false
    /**
     * Set to true each time a started screen returns RESULT_OK and the list is reloaded.
     */
    var isDataUpdated = false
    var loginUser: User? = null
    lateinit var service: APIHelper
    var token: String? = null
    /**
     * Becomes true once a page returns fewer than Constants.LIMIT_ITEM rows and stops scroll
     * paging; only a fresh first-page load resets it.
     */
    var isMax = false
    /**
     * Raised at the start of getMyThread and cleared when a reply or non-cancelled failure
     * arrives, so the scroll listener cannot stack page requests.
     */
    var isLoading: Boolean = false
    /**
     * Filled by getMySubscription and passed to EditThreadActivity as extras.
     */
    var isPremium = false
    var isWaitingPayment = false
    /**
     * Sent as the thread type filter in getMyThread; nothing in this class assigns it, so it stays
     * null.
     */
    var thread_type_id: Int? = null
    /**
     * Stays 0 unless a subscription reply carries a plan tier id.
     */
    var plan_tier_id: Long = 0

    /**
     * Request codes compared in onActivityResult to decide whether a returning screen should
     * trigger a reload.
     */
    var CREATE_THREAD: Int = 101
    var EDIT_THREAD: Int = 102
    var DETAIL_THREAD: Int = 103
    /**
     * limit is the page size sent to the server; offset is the number of rows already loaded and
     * so the start of the next page.
     */
    var limit: Int = Constants.LIMIT_ITEM
    var offset: Int = 0

    /**
     * Read from the "param_search" extra, sent as the search query and shown in the input field.
     */
    var search: String? = null

    /**
     * Each field holds the most recent call of its kind; starting a new one overwrites the field,
     * so onDestroy can cancel only that latest call.
     */
    var callbackGetMyThread: Call<ResponseGetThreadSchema>? = null
    var callbackUpVoteThread: Call<ResponseUpVoteSchema>? = null
    var callbackDownVoteThread: Call<ResponseDownVoteSchema>? = null
    var callbackDetailThread: Call<ResponseThreadDetailSchema>? = null
    var callbackDeleteThread: Call<GeneralSchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null

    lateinit var adapter_my_thread : ItemAdapter<AdapterMyForum>
    lateinit var fastAdapterMyThread: FastAdapter<AdapterMyForum>

    /**
     * The binding must be inflated and set before initConfig, because initConfig and everything it
     * calls use binding views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchMyThreadResultBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)

        initConfig()
    }

    /**
     * Cancelling pending calls keeps late callbacks from touching views of a destroyed screen; a
     * cancelled call reaches onFailure, where each handler checks isCanceled and stops.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(callbackGetMyThread != null) {
            callbackGetMyThread!!.cancel()
        }
        if(callbackUpVoteThread != null) {
            callbackUpVoteThread!!.cancel()
        }
        if(callbackDownVoteThread != null) {
            callbackDownVoteThread!!.cancel()
        }
        if(callbackDetailThread != null) {
            callbackDetailThread!!.cancel()
        }
        if(callbackDeleteThread != null) {
            callbackDeleteThread!!.cancel()
        }
        if(callbackGetSubscription != null) {
            callbackGetSubscription!!.cancel()
        }
    }

    /**
     * Order matters: service and token are set before initUI, because initUI calls getMyThread,
     * which needs both.
     */
    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        search  = intent.getStringExtra("param_search")

        // The !! throws at startup if Util.getAPIHelper returns null.
        service = Util.getAPIHelper(this)!!

        token =  IxdanexApplication.getInstance(this@SearchMyThreadResultActivity).token?.data

        loginUser = IxdanexApplication.getInstance(this@SearchMyThreadResultActivity).loginUser

        if (token != null) {
            isLoggedIn = true
        }

        // The adapters are built even when logged out so the lateinit fields are always
        // initialized.
        adapter_my_thread = ItemAdapter()
        fastAdapterMyThread = FastAdapter.with(adapter_my_thread)

        if (isLoggedIn) {
            initUI()
            setListener()
        }
    }

    /**
     * Called only when logged in; it configures the list and immediately requests the first page.
     */
    override fun initUI() {

        binding.toolbar.title.text = "Cari Thread"
        binding.revListThread.layoutManager = LinearLayoutManager(this@SearchMyThreadResultActivity)
        binding.revListThread.adapter = fastAdapterMyThread
        // Nested scrolling is off because the list sits inside the NestedScrollView, whose scroll
        // listener drives paging.
        binding.revListThread.setNestedScrollingEnabled(false)

        if(search != null) {
            binding.inputSearch.setText(search)
        }

        getMyThread()
    }

    override fun setListener() {
        setupSwipeRefresh()

        // Load the next page when the list is scrolled close to its bottom
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (!isLoading && !isMax) {
                // Distance left to the bottom is content height minus viewport height minus scroll
                // offset; with content 3000, viewport 1000 and scrollY 1850 it is 150, under 200,
                // so the next page loads.
                val neededToScroll =
                    v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY

                if (neededToScroll < 200) {
                    getMyThread(true)
                }
            }
        })

        //Click
        fastAdapterMyThread.onClickListener = { v, adapter, item, position ->
            val i = Intent(
                this@SearchMyThreadResultActivity,
                DetailThreadActivity::class.java
            )
            i.putExtra("slug_thread", item.slug_thread)
            i.putExtra("name", item.name)
            startActivityForResult(i, DETAIL_THREAD)

            false
        }

        // Opens the search screen with the current term so it can be changed; this screen stays
        // open beneath it and expects no result.
        binding.layoutSearch.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                val i = Intent(
                    this@SearchMyThreadResultActivity,
                    SearchMyThreadActivity::class.java
                )
                i.putExtra("param_search", search)
                startActivity(i)
            }
        })
    }

    /**
     * A pull reloads the first page; the timer clears the refresh indicator from its ticks and on
     * finish, separately from when the reload replies, and any exception while doing so is
     * swallowed.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(
            OnRefreshListener {
                getMyThread()

                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: java.lang.Exception) {
                        }
                    }

                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: java.lang.Exception) {
                        }
                    }
                }.start()
            }
        )
    }

    /**
     * The three show* methods keep exactly one of progress, data and not-found visible.
     */
    fun showProgress() {
        binding.progressBar.visibility =  View.VISIBLE
        binding.layoutData.visibility =  View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility =  View.GONE
        binding.layoutData.visibility =  View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showDataNotFound() {
        binding.progressBar.visibility =  View.GONE
        binding.layoutData.visibility =  View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
    }

    /**
     * The overload without an id has no action on this screen.
     */
    override fun onMethodCallback(type: String) {

    }

    /**
     * Dispatches row actions by type string; a null id makes any action a no-op.
     */
    override fun onMethodCallback(type: String, id: Long?) {

        when (type) {
            "delete_thread" -> {
                if (id != null) {
                    // Deletion only runs after confirmation; the prompt's action dismisses the
                    // dialog before starting the request.
                    showPrompt(getString(R.string.text_confirmation), "Apakah kamu yakin ingin menghapus thread ini?") {
                        dialog!!.dismiss()
                        deleteThread(id)
                    }
                }

            }
            "up_vote" -> {
                if (id != null) {
                    upVoteThread(id)
                }
            }
            "down_vote" -> {
                if (id != null) {
                    downVoteThread(id)
                }
            }
        }
    }

    /**
     * Actions needing a slug; a null slug does nothing.
     */
    override fun onMethodCallback(type: String, id: Long?, slug: String?) {
        when (type) {
            "edit_thread" -> {
                if (slug !=null) {
                    // Editing first fetches the full thread detail, because the editor receives a
                    // ThreadDetail rather than the list row.
                    getDetailThread(slug)
                }
            }
            "detail_thread" -> {
                if (slug !=null) {
                    val i = Intent(
                        this@SearchMyThreadResultActivity,
                        DetailThreadActivity::class.java
                    )
                    i.putExtra("slug_thread", slug)
                    startActivityForResult(i, DETAIL_THREAD)
                }
            }
        }
    }

    /**
     * Updates one row in place from a vote reply instead of reloading: finds the row with the same
     * id, sets the vote count, colors like for vote type 1 and dislike for 2, or resets stats when
     * voted is null. It stops at the first match and changes nothing when no row matches.
     */
    fun setNewStatsVote(data: ThreadDetail?) {
        for (data_parent: AdapterMyForum in adapter_my_thread.adapterItems) {
            if (data_parent.id == data!!.id) {
                if(data.stats != null) {
                    data_parent.setNewStatsCount(data.stats!!.vote)
                }

                if(data.voted != null) {
                    when(data.voted!!.thread_vote_type_id!!.toInt()) {
                        1 -> {
                            data_parent.setColorLike(true)
                        }
                        2 -> {
                            data_parent.setColorDislike(true)
                        }
                    }
                } else {
                    data_parent.resetStats()
                }

                break
            }
        }
    }

    /**
     * Any of the three request codes with RESULT_OK reloads the first page; cancelled or other
     * results leave the list as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CREATE_THREAD) {
            if (resultCode == RESULT_OK) {
                getMyThread()
                isDataUpdated = true
            }
        } else if (requestCode == EDIT_THREAD) {
            if (resultCode == RESULT_OK) {
                getMyThread()
                isDataUpdated = true
            }
        } else if (requestCode == DETAIL_THREAD) {
            if (resultCode == RESULT_OK) {
                getMyThread()
                isDataUpdated = true
            }
        }
    }

    /**
     * A fresh load clears the rows first, while load-more appends after the existing ones.
     */
    fun loadData(result: ArrayList<Thread>, isLoadMore: Boolean = false) {

        if(!isLoadMore) {
            adapter_my_thread.clear()
        }

        for (that in result) {
            // Each row gets this activity twice, as context and as the callback target for its
            // buttons.
            val thread: AdapterMyForum = AdapterMyForum(this@SearchMyThreadResultActivity, this@SearchMyThreadResultActivity)

            thread.id = that.id
            thread.title = that.title
            thread.slug_thread = that.slug
            // Content goes through Util.convertTagtoHtml before it reaches the row.
            thread.content = "" +  Util.convertTagtoHtml("" + that.content)
            thread.created_at = that.created_at

            // Type, user, photo and stats are each optional; when one is null its row fields keep
            // their defaults.
            if(that.type != null) {
                thread.type_forum_id= that.type!!.id
                thread.type_forum = that.type!!.name
                thread.color_type_forum = that.type!!.color
            }

            if(that.user != null) {
                thread.user_id= that.user!!.id
                thread.name= that.user!!.name
                thread.username= that.user!!.username

                if(that.user!!.photo != null) {
                    thread.user_photo= that.user!!.photo!!.url
                    // The photo's updated_at is stored with its url as the row's signature.
                    thread.signature = that.user!!.photo!!.updated_at
                }
            }

            if(that.stats != null) {
                thread.counter_vote= that.stats!!.vote
                thread.counter_comment= that.stats!!.comment
                thread.counter_view= that.stats!!.view
            }

            // The row always gets a list: empty when the thread has no photo, otherwise one Photo.
            val photoList: ArrayList<Photo> = ArrayList()
            if(that.photo != null) {
                val photo = Photo()
                photo.id = that.photo!!.id
                photo.url= that.photo!!.url
                photo.signature= that.photo!!.updated_at

                photoList.add(photo)
            }

            thread.photo = photoList

            // Rows carry vote state so their like or dislike buttons start in the right state.
            if(that.voted != null) {
                thread.isVotedByMe = true
                thread.thread_vote_type_id = that.voted!!.thread_vote_type_id
            } else {
                thread.isVotedByMe = false
            }

            thread.status_id = that.status?.id

            adapter_my_thread.add(thread)
        }

        // offset counts loaded rows: a fresh page of 10 gives 10, a following page of 4 gives 14.
        if(!isLoadMore) {
            offset = result.size
        } else {
            offset += result.size
        }
    }

    /**
     * A fresh load cancels any page still in flight, shows progress and resets offset and isMax so
     * paging starts over; load-more keeps both and appends.
     */
    fun getMyThread(isLoadMore: Boolean = false) {
        isLoading = true
        if(!isLoadMore) {
            callbackGetMyThread?.cancel()
            showProgress()
            offset = 0
            isMax = false
        }

        // The token is sent as a "bearer" header value and the call is stored so a later fresh
        // load or onDestroy can cancel it.
        callbackGetMyThread = service.getMyThread("bearer $token", thread_type_id, null, null, search, offset, limit)
        callbackGetMyThread?.enqueue(object : Callback<ResponseGetThreadSchema?> {
            override fun onResponse(
                call: Call<ResponseGetThreadSchema?>,
                response: Response<ResponseGetThreadSchema?>
            ) {
                // isLoading is cleared before the body is checked, so any reply, even an error,
                // allows the next scroll request.
                isLoading = false
                if (response.isSuccessful) {
                    // A successful response with no body throws here.
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        if (schema.data != null) {
                            // An empty page shows not-found only for a fresh load; on load-more
                            // the existing rows stay.
                            if (schema.data!!.result.size != 0) {
                                loadData(schema.data!!.result, isLoadMore)
                                showData()
                            } else {
                                if(!isLoadMore) {
                                    showDataNotFound()
                                }
                            }

                            // A short page marks the end: with LIMIT_ITEM 10, 7 rows set isMax; a
                            // full page of 10 keeps paging until a later page comes back short or
                            // empty.
                            if (schema.data!!.result.size < Constants.LIMIT_ITEM) {
                                isMax = true
                            }
                        }
                        else {
                            if(!isLoadMore) {
                                showDataNotFound()
                            }
                        }
                    } else {
                        // A non-200 status in the body counts as an error and shows the server
                        // message.
                        if(!isLoadMore) {
                            showDataNotFound()
                        }
                        showCustomSnackbar(this@SearchMyThreadResultActivity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    if(!isLoadMore) {
                        showDataNotFound()
                    }
                    showCustomSnackbar(this@SearchMyThreadResultActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetThreadSchema?>, t: Throwable) {
                // A cancelled call returns before touching isLoading, because cancellation comes
                // from a newer fresh load, which owns that flag, or from onDestroy.
                if (call.isCanceled) {
                    return
                }
                isLoading = false
                if(!isLoadMore) {
                    showDataNotFound()
                }
                showCustomSnackbar(this@SearchMyThreadResultActivity, binding.root, "" + Util.parseFailure(this@SearchMyThreadResultActivity, t), true, 10)
            }
        })
    }

    /**
     * Sends the thread id; the reply's ThreadDetail goes to setNewStatsVote so only that row's
     * count and colors change.
     */
    fun upVoteThread(id: Long) {
        val param = IdSchema()
        param.id = id

        callbackUpVoteThread = service.upVoteThread("bearer $token", param)
        callbackUpVoteThread!!.enqueue(object : Callback<ResponseUpVoteSchema?> {
            override fun onResponse(
                call: Call<ResponseUpVoteSchema?>,
                response: Response<ResponseUpVoteSchema?>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        setNewStatsVote(schema.data)
                    } else {
                        showCustomSnackbar(this@SearchMyThreadResultActivity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@SearchMyThreadResultActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseUpVoteSchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    showCustomSnackbar(this@SearchMyThreadResultActivity, binding.root, "" + Util.parseFailure(this@SearchMyThreadResultActivity, t), true, 10)
                }
            }
        })
    }

    /**
     * Same flow as upVoteThread with the down-vote endpoint and reply type.
     */
    fun downVoteThread(id: Long) {
        val param = IdSchema()
        param.id = id

        callbackDownVoteThread = service.downVoteThread("bearer $token", param)
        callbackDownVoteThread!!.enqueue(object : Callback<ResponseDownVoteSchema?> {
            override fun onResponse(
                call: Call<ResponseDownVoteSchema?>,
                response: Response<ResponseDownVoteSchema?>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        setNewStatsVote(schema.data)
                    } else {
                        showCustomSnackbar(this@SearchMyThreadResultActivity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@SearchMyThreadResultActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseDownVoteSchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    showCustomSnackbar(this@SearchMyThreadResultActivity, binding.root, "" + Util.parseFailure(this@SearchMyThreadResultActivity, t), true, 10)
                }
            }
        })
    }

    /**
     * Shows a loading dialog that stays open until this call, or the subscription call it may
     * start, finishes; the retry listener repeats the request for the same slug.
     */
    fun getDetailThread(slug_thread: String) {
        showLoading()
        val retryListener =
            View.OnClickListener { _: View? ->
                dialog!!.dismiss()
                getDetailThread(slug_thread)
            }
        val cancelListener =
            View.OnClickListener { _: View? ->
                dialog!!.dismiss()
            }

        // The call is stored so onDestroy can cancel it.
        callbackDetailThread = service.getDetailThread("bearer $token", "" + slug_thread, 0, 5)
        callbackDetailThread!!.enqueue(object : Callback<ResponseThreadDetailSchema?> {
            override fun onResponse(
                call: Call<ResponseThreadDetailSchema?>,
                response: Response<ResponseThreadDetailSchema?>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        val data = schema.data!!

                        // When the cached login user's subscription transaction has status 4, the
                        // editor opens with isPremium true and no further request; in every other
                        // case the subscription is fetched first.
                        if (loginUser != null && loginUser?.subscription != null && loginUser?.subscription?.getTransaction() != null && loginUser?.subscription?.getTransaction()?.getTransaction_status_id()!=null && loginUser?.subscription?.getTransaction()?.getTransaction_status_id() == 4) {
                            checkDialogDismissable(dialog)
                            val i = Intent(this@SearchMyThreadResultActivity, EditThreadActivity::class.java)
                            i.putExtra("detail_thread", data as Serializable)
                            i.putExtra("isPremium", true)
                            startActivityForResult(i, EDIT_THREAD)
                        } else {
                            // The loading dialog stays open here; getMySubscription dismisses it
                            // when its own reply arrives.
                            getMySubscription(data)
                        }

                    } else {
                        checkDialogDismissable(dialog)
                        showCustomSnackbar(this@SearchMyThreadResultActivity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this@SearchMyThreadResultActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseThreadDetailSchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    // Failures go to handleLoadFailure with retry and cancel actions rather than a
                    // snackbar.
                    handleLoadFailure(t, retryListener, cancelListener)
                }
            }
        })
    }

    /**
     * The loading dialog is dismissed as soon as any reply arrives, before the body is checked.
     */
    fun deleteThread(id: Long) {
        showLoading()
        val param = IdSchema()
        param.id = id

        callbackDeleteThread = service.deleteThread("bearer $token", param)
        callbackDeleteThread!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        for (thread in adapter_my_thread.adapterItems) {
                            if (thread.id != null && thread.id == id) {
                                // Only the first row with the matching id is removed, and offset
                                // drops by one so the next page starts after the rows still shown:
                                // offset 10 becomes 9 after one deletion.
                                adapter_my_thread.remove(adapter_my_thread.getAdapterPosition(thread))
                                offset--
                                break
                            }
                        }

                        showCustomSnackbar(this@SearchMyThreadResultActivity, binding.root, "" + schema.message, false, 10)

                        // After a 500 ms delay, the not-found state is shown if the last row was
                        // removed.
                        Handler().postDelayed({
                            if (adapter_my_thread.adapterItemCount==0) {
                                showDataNotFound()
                            }
                        }, 500)
                    } else {
                        showCustomSnackbar(this@SearchMyThreadResultActivity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@SearchMyThreadResultActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this@SearchMyThreadResultActivity, binding.root, "" + Util.parseFailure(this@SearchMyThreadResultActivity, t), true, 10)
                }
            }
        })
    }

    /**
     * Fetches the user's subscription to choose the editor extras; this reply dismisses the
     * loading dialog left open by getDetailThread.
     */
    fun getMySubscription(detail: ThreadDetail) {
        callbackGetSubscription = service.getMySubscription("bearer $token")
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema?> {
            override fun onResponse(
                call: Call<SubscriptionResultSchema?>,
                response: Response<SubscriptionResultSchema?>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful()) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        if (schema.data != null) {
                            if (schema.data?.plan_tier != null && schema.data?.plan_tier?.id != null) {
                                // plan_tier_id is only overwritten when the reply has a tier id;
                                // otherwise it keeps its previous value.
                                plan_tier_id = schema.data?.plan_tier?.id!!
                            }
                            // A missing transaction or status counts as 0, so premium is false;
                            // status 4 sets isPremium, while 2 or 3 set isWaitingPayment.
                            val is_paid_by_method =
                                (schema.data?.transaction?.transaction_status_id
                                        ?: 0).toInt() == 4
                            if (is_paid_by_method) {
                                isPremium = true
                            } else {
                                isPremium = false
                                val needPaidVa =
                                    (schema.data?.transaction?.transaction_status_id
                                            ?: 0).toInt() == 2
                                val needPaidBuktiBayar =
                                    (schema.data?.transaction?.transaction_status_id
                                            ?: 0).toInt() == 3
                                if (needPaidVa) {
                                    isWaitingPayment = true
                                } else if (needPaidBuktiBayar) {
                                    isWaitingPayment = true
                                }
                            }
                        } else {
                            isPremium = false
                        }

                        // The editor opens for every 200 reply, including one with no data, which
                        // leaves isPremium false.
                        val i = Intent(this@SearchMyThreadResultActivity, EditThreadActivity::class.java)
                        i.putExtra("detail_thread", detail as Serializable)
                        i.putExtra("isPremium", isPremium)
                        i.putExtra("isWaitingPayment", isWaitingPayment)
                        i.putExtra("plan_tier_id", plan_tier_id)
                        startActivityForResult(i, EDIT_THREAD)
                    } else {
                        // A non-200 status shows a generic failure string and the editor does not
                        // open.
                        showCustomSnackbar(this@SearchMyThreadResultActivity, binding.root, getString(R.string.text_failed_get_data), true, 10)
                    }
                } else {
                    showCustomSnackbar(this@SearchMyThreadResultActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this@SearchMyThreadResultActivity, binding.root, "" + Util.parseFailure(this@SearchMyThreadResultActivity, t), true, 10)
                }
            }
        })
    }
}
