/*
 * Shows a paged list of forum threads that match the search text, optionally narrowed to one
 * commodity tag chosen from a row of chips. onCreate must run initConfig before initUI, because
 * initUI uses the service and adapters that initConfig creates; initUI then starts the chip
 * request and the first page. The fields offset, limit, isLoading, isMax and tag_id drive paging:
 * requestThread resets them, the scroll listener calls requestThreadLoadMore near the end of the
 * list, and loadDataThread merges each page into items and diffs it into the adapter. Row actions
 * come back through onMethodCallback by type string and lead to voting, reporting, blocking or
 * opening a thread or profile. Each network call is kept in a field so that onDestroy can cancel
 * the latest one of each kind.
 */
package id.ixdanex.app.module.home.forum.search

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterForumGeneralRev
import id.ixdanex.app.adapter.AdapterSearchForumFilter
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivitySearchForumResultBinding
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.Thread.ThreadDetail
import id.ixdanex.app.model.User
import id.ixdanex.app.model.UserIdSchema
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetThreadSchema
import id.ixdanex.app.model.schema.thread.ResponseDownVoteSchema
import id.ixdanex.app.model.schema.thread.ResponseUpVoteSchema
import id.ixdanex.app.module.home.forum.DetailThreadActivity
import id.ixdanex.app.module.home.forum.report.DialogReportSearchForumFragment
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The threads that match the text typed in SearchForumActivity ("param_search"), as
 * ThreadByTypeActivity lists a type: paged, with votes, report (DialogReportSearchForumFragment)
 * and block on each row. A row of commodity chips narrows the result to one tag. Tapping the
 * search text goes back to the search screen to change it.
 */
class SearchForumResultActivity : BaseActivity(), AdapterCallbackInterface {

    /**
     * Request code used both by a row tap and by the "detail_thread" callback; onActivityResult
     * reloads the first page only when this code comes back with RESULT_OK.
     */
    var DETAIL_THREAD = 101
    /**
     * Number of threads already in the list, sent as the server offset. For example, if limit is
     * 10, a first page of 10 sets it to 10, and a next page of 4 makes it 14 and sets isMax.
     */
    var offset = 0
    var limit = Constants.LIMIT_ITEM
    /**
     * Read from the "param_search" extra, null when the extra is absent, and sent unchanged to
     * every getThread call.
     */
    var search: String? = null
    /**
     * Null means no tag filter. A chip click sets it to the chip id converted from Long to Int,
     * and the "Semua" chip sets it back to null.
     */
    var tag_id: Int? = null
    /**
     * Starts true so the scroll listener cannot ask for a second page before the first request has
     * answered.
     */
    var isLoading = true
    /**
     * Set once a page comes back shorter than limit or empty; it stops load-more until
     * requestThread clears it.
     */
    var isMax = false

    lateinit var binding: ActivitySearchForumResultBinding
    lateinit var service: APIHelper
    var token: String? = null
    var loginUser: User? = null

    /**
     * The thread list's adapter. The filter row uses a plain ItemAdapter wrapped by
     * fastAdapterFilter, and click handling is attached to that wrapper.
     */
    lateinit var adapter_thread: FastItemAdapter<AdapterForumGeneralRev>
    lateinit var adapter_filter: ItemAdapter<AdapterSearchForumFilter>
    lateinit var fastAdapterFilter: FastAdapter<AdapterSearchForumFilter>
    /**
     * The list that backs the thread adapter. loadDataThread clears or extends it, and
     * FastAdapterDiffUtil.set pushes it to the adapter.
     */
    var items: MutableList<AdapterForumGeneralRev> = ArrayList()

    /**
     * Shared by requestThread and requestThreadLoadMore. When requestThread cancels this call, it
     * also stops a pending load-more.
     */
    var callbackThread: Call<ResponseGetThreadSchema>? = null
    var callbackGetCommodity: Call<CategorySchema>? = null
    var callbackUpVoteThread: Call<ResponseUpVoteSchema>? = null
    var callbackDownVoteThread: Call<ResponseDownVoteSchema>? = null
    var callbackBlockUser: Call<GeneralSchema>? = null

    /**
     * binding must be set before initConfig, which passes binding.root to the status bar helper.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchForumResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    /**
     * Cancelling first means each pending call ends in onFailure with isCanceled true, and every
     * handler here skips the UI work in that case.
     */
    override fun onDestroy() {
        callbackThread?.cancel()
        callbackGetCommodity?.cancel()
        callbackUpVoteThread?.cancel()
        callbackDownVoteThread?.cancel()
        callbackBlockUser?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        search = intent.getStringExtra("param_search")
        // The !! makes initConfig throw when no API helper can be built, so every later request
        // can assume service is set.
        service = Util.getAPIHelper(this)!!
        // Read once here, then sent with every request as "bearer $token".
        token = IxdanexApplication.getInstance(this).token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser
        adapter_thread = FastItemAdapter()
        adapter_filter = ItemAdapter()
        fastAdapterFilter = FastAdapter.with(adapter_filter)
    }

    override fun initUI() {
        // The text field only shows the search; changing it happens on the search screen.
        binding.inputSearch.text = search ?: ""
        // The clear button appears only when there is search text to clear.
        binding.buttonClear.visibility = if (Util.isTextEmpty(search)) View.GONE else View.VISIBLE

        binding.revListFilter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListFilter.adapter = fastAdapterFilter
        binding.revListFilter.isNestedScrollingEnabled = false
        // Hidden until getCommodity receives at least one category.
        binding.revListFilter.visibility = View.GONE

        val layoutManager = LinearLayoutManager(this)
        layoutManager.initialPrefetchItemCount = 20
        binding.revListThread.layoutManager = layoutManager
        binding.revListThread.adapter = adapter_thread
        binding.revListThread.isNestedScrollingEnabled = true

        // The two requests run independently, so the chips and the first page can arrive in either
        // order.
        getCommodity()
        requestThread()
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.buttonBack.setOnClickListener { finish() }

        // The search text is changed on the search screen, which opens a new result.
        binding.inputSearch.setOnClickListener(object : OnSingleClickListener() {
            // Passes the current text back so the search screen starts with it. finish() stops
            // result screens from piling up on the back stack.
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@SearchForumResultActivity, SearchForumActivity::class.java)
                intent.putExtra("param_search", search)
                startActivity(intent)
                finish()
            }
        })

        binding.buttonClear.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // No extra is sent here, so the search screen opens without the previous text.
                startActivity(Intent(this@SearchForumResultActivity, SearchForumActivity::class.java))
                finish()
            }
        })

        binding.revListThread.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // This runs on scroll state changes, not on every scrolled pixel, so the load-more
            // check happens when a drag, fling or settle begins or ends.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    // Pull-to-refresh works only while the list is idle, so a pull during a scroll
                    // does not start a reload.
                    binding.swipeRefresh.isEnabled = newState == RecyclerView.SCROLL_STATE_IDLE
                } catch (e: Exception) {
                }
                try {
                    val layoutManager = binding.revListThread.layoutManager as LinearLayoutManager
                    val position = layoutManager.findLastCompletelyVisibleItemPosition()
                    // Loads more once the last fully visible row is within four of the end. With
                    // 20 rows and last visible position 16, 16+3+1=20 ≥ 20 triggers it, while at
                    // position 15 it does not.
                    if (!isLoading && !isMax && position + 3 + 1 >= layoutManager.itemCount) {
                        requestThreadLoadMore()
                    }
                } catch (e: Exception) {
                }
            }
        })

        // One chip at a time; "Semua" (no id) drops the tag filter.
        fastAdapterFilter.onClickListener = { _, _, item, _ ->
            item.setStatus(true)
            for (other in adapter_filter.adapterItems) {
                // Clears every other chip so that one selection stays highlighted; the clicked
                // chip was already set above.
                if (other.id != item.id) {
                    try {
                        other.setStatus(false)
                    } catch (e: Exception) {
                    }
                }
            }
            tag_id = item.id?.toInt()
            requestThread()
            false
        }

        // A row tap opens the thread by slug and name and waits for a result, so changes made in
        // the detail screen can reload this list.
        adapter_thread.onClickListener = { _, _, item, _ ->
            val intent = Intent(this@SearchForumResultActivity, DetailThreadActivity::class.java)
            intent.putExtra("slug_thread", item.slug_thread)
            intent.putExtra("name", item.name)
            startActivityForResult(intent, DETAIL_THREAD)
            true
        }
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Reloads from the first page with the current search and tag, which also shows
                // the full-screen progress.
                requestThread()
                // The refresh indicator is cleared by this timer, on its ticks and when it
                // finishes after 2 seconds, whatever state the request is in.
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
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list is reloaded only when the detail screen reports RESULT_OK; other results leave
        // it as it is.
        if (requestCode == DETAIL_THREAD && resultCode == Activity.RESULT_OK) {
            requestThread()
        }
    }

    /* ROW CALLBACKS */

    override fun onMethodCallback(type: String) {}

    /**
     * Callbacks that carry only an id. A null id is ignored for both types.
     */
    override fun onMethodCallback(type: String, id: Long?) {
        when (type) {
            "report_thread" -> if (id != null) {
                val arrReport = ArrayList<String>()
                // The string array is copied into an ArrayList because showDialogReportThread
                // takes that type.
                resources.getStringArray(R.array.report_timeline_desc).forEach { arrReport.add(it) }
                showDialogReportThread(id, arrReport)
            }
            "block_user" -> id?.let { showDialogBlockUser(it) }
        }
    }

    /**
     * Here state carries the username for "visit_profile" and the slug for "detail_thread". Unlike
     * a row tap, this path sends no "name" extra.
     */
    override fun onMethodCallback(type: String, id: Long?, state: String?) {
        when (type) {
            "visit_profile" -> goToUserDetail(state)
            "up_vote" -> if (id != null) upVoteThread(id)
            "down_vote" -> if (id != null) downVoteThread(id)
            "detail_thread" -> if (state != null) {
                val intent = Intent(this@SearchForumResultActivity, DetailThreadActivity::class.java)
                intent.putExtra("slug_thread", state)
                startActivityForResult(intent, DETAIL_THREAD)
            }
        }
    }

    fun goToUserDetail(username: String?) {
        if (username != null) {
            // A name equal to the logged-in user's opens their own profile screen. If loginUser is
            // null, every name opens DetailUserActivity.
            if (username != loginUser?.username) {
                val intent = Intent(this, DetailUserActivity::class.java)
                intent.putExtra("username", username)
                startActivity(intent)
            } else {
                val intent = Intent(this, DetailMyProfileActivity::class.java)
                intent.putExtra("username", username)
                startActivity(intent)
            }
        }
    }

    fun showDialogReportThread(thread_id: Long, arrReport: ArrayList<String>) {
        // The dialog is shown under the tag "report_thread" with this thread id and the list of
        // report descriptions.
        DialogReportSearchForumFragment.newInstance(thread_id, arrReport).show(supportFragmentManager, "report_thread")
    }

    /**
     * The dialog uses a custom layout. Any exception while building or showing it is caught, and
     * then no dialog appears.
     */
    fun showDialogBlockUser(user_id: Long) {
        try {
            val builder = AlertDialog.Builder(this)
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogLayout = inflater.inflate(R.layout.custom_dialog_alert_block_user, null)
            builder.setView(dialogLayout)
            val buttonCancel = dialogLayout.findViewById<TextView>(R.id.buttonCancel)
            val buttonBlock = dialogLayout.findViewById<TextView>(R.id.buttonBlock)
            val blockDialog = builder.create()
            buttonBlock.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    blockDialog.dismiss()
                    // The dialog is closed before blockUser, which shows its own loading
                    // indicator.
                    blockUser(user_id)
                }
            })
            buttonCancel.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    blockDialog.dismiss()
                }
            })
            // Not cancelable, so only the two buttons can close the dialog.
            blockDialog.setCancelable(false)
            blockDialog.show()
            // Clears the window background so that only the custom layout is drawn.
            blockDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
        }
    }

    /**
     * Updates the first row that has forum_type 1 and a matching thread_id, then returns; every
     * row built by loadDataThread has forum_type 1.
     */
    fun setNewStatsVote(data: ThreadDetail?) {
        if (data == null) return
        for (item in adapter_thread.adapterItems) {
            if (item.forum_type == 1 && item.thread_id == data.id) {
                if (data.stats != null) {
                    // Takes the vote count from the server's stats when they are present.
                    item.newStatsCountGeneral = data.stats!!.vote
                }
                if (data.voted != null) {
                    // A vote type of 1 highlights like and 2 highlights dislike; any other value
                    // changes neither flag.
                    when (data.voted!!.thread_vote_type_id!!.toInt()) {
                        1 -> item.colorLikeGeneral = true
                        2 -> item.colorDislikeGeneral = true
                    }
                } else {
                    // With no vote on the thread, the row's vote display is reset.
                    item.resetStatsGeneral()
                }
                return
            }
        }
    }

    /**
     * Each of these three methods leaves exactly one of progress, data and not-found visible.
     */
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

    fun showDataNotFound(isNotFound: Boolean = true) {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        // true means the search had no results; false means the request failed and the user is
        // asked to refresh.
        binding.textNotFound.text = if (isNotFound) getString(R.string.text_data_not_found) else getString(R.string.text_failed_get_data_please_refresh)
    }

    /**
     * The commodity chips, led by "Semua"; the row stays hidden when none come.
     */
    fun getCommodity() {
        // Requests the categories that become the filter chips.
        callbackGetCommodity = service.getCategory("register", false, 1)
        callbackGetCommodity!!.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(call: Call<CategorySchema>, response: Response<CategorySchema>) {
                val body = response.body()
                // Any HTTP error, missing body, non-200 status or empty list hides the chip row.
                if (!response.isSuccessful || body == null || body.statusCode != 200 || body.data.isNullOrEmpty()) {
                    binding.revListFilter.visibility = View.GONE
                    return
                }
                val data: ArrayList<Category> = body.data!!
                // Clearing first means a second successful response does not add the chips twice.
                adapter_filter.clear()
                val filterAll = AdapterSearchForumFilter(this@SearchForumResultActivity)
                // The leading chip has a null id, which sets tag_id to null, and it starts
                // selected.
                filterAll.id = null
                filterAll.title = "Semua"
                filterAll.isSelect = true
                filterAll.isFirst = true
                adapter_filter.add(filterAll)
                for ((index, category) in data.withIndex()) {
                    val filter = AdapterSearchForumFilter(this@SearchForumResultActivity)
                    filter.id = category.id?.toLong()
                    filter.title = category.name
                    filter.isSelect = false
                    // Only the final category is marked last. For 3 categories the row has 4
                    // chips, and index 2 gets isLast.
                    filter.isLast = index == data.size - 1
                    adapter_filter.add(filter)
                }
                binding.revListFilter.visibility = View.VISIBLE
            }

            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
                // A cancelled request does not change the row's visibility.
                if (!call.isCanceled) binding.revListFilter.visibility = View.GONE
            }
        })
    }

    fun loadDataThread(thread: ArrayList<id.ixdanex.app.model.Thread.Thread>, isLoadMore: Boolean) {
        if (!isLoadMore) items.clear()
        for (it in thread) {
            val anItem = AdapterForumGeneralRev(this, this)
            // Every row gets the same setId value; the diff tells rows apart by withIdentifier,
            // which is the thread id.
            anItem.setId(1L)
            anItem.setForum_type(1)
            anItem.setThread_forum(it)
            // A thread without an id throws here.
            items.add(anItem.withIdentifier(it.id!!))
        }
        // Diffs items against the adapter, so load-more appends rows without rebuilding the ones
        // already shown.
        FastAdapterDiffUtil.set(adapter_thread.itemAdapter, items)
        // A first page sets offset to its size, and a later page adds its size to offset.
        offset = if (!isLoadMore) thread.size else offset + thread.size
        // A page shorter than limit is treated as the last one.
        if (thread.size < limit) isMax = true
        showData()
    }

    fun requestThread() {
        // Cancels any earlier first-page or load-more call so that its late answer cannot
        // overwrite this result.
        callbackThread?.cancel()
        // Hides the load-more spinner, since a cancelled load-more skips its own cleanup in
        // onFailure.
        binding.progressBarLoadMore.visibility = View.GONE
        showProgress()
        offset = 0
        // Together with resetting offset and isMax, this blocks load-more until the first page
        // answers.
        isLoading = true
        isMax = false
        callbackThread = service.getThread("bearer $token", null, tag_id, search, offset, limit)
        callbackThread!!.enqueue(object : Callback<ResponseGetThreadSchema> {
            override fun onResponse(call: Call<ResponseGetThreadSchema>, response: Response<ResponseGetThreadSchema>) {
                isLoading = false
                if (response.isSuccessful) {
                    // A successful response is expected to have a body; a null body throws here.
                    val data = response.body()!!
                    if (data.statusCode == 200) {
                        val result = data.data?.result
                        if (result != null && result.size != 0) {
                            loadDataThread(result, false)
                        } else {
                            items.clear()
                            FastAdapterDiffUtil.set(adapter_thread.itemAdapter, items)
                            showDataNotFound()
                        }
                    } else {
                        // A non-200 status in a successful response shows the server's message and
                        // the failure text.
                        showCustomSnackbar(this@SearchForumResultActivity, binding.root, "${data.message}", true, 10)
                        showDataNotFound(false)
                    }
                } else {
                    showCustomSnackbar(this@SearchForumResultActivity, binding.root, "${Util.parseError(response)}", true, 10)
                    showDataNotFound(false)
                }
            }

            // A cancelled call leaves isLoading and the views as they are, because the request
            // that cancelled it has already reset them.
            override fun onFailure(call: Call<ResponseGetThreadSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    isLoading = false
                    showCustomSnackbar(this@SearchForumResultActivity, binding.root, "${Util.parseFailure(this@SearchForumResultActivity, t)}", true, 10)
                    showDataNotFound(false)
                }
            }
        })
    }

    /**
     * Sends the current offset, tag and search. Only the scroll listener's isLoading check keeps
     * two of these calls from running at once.
     */
    fun requestThreadLoadMore() {
        isLoading = true
        binding.progressBarLoadMore.visibility = View.VISIBLE
        callbackThread = service.getThread("bearer $token", null, tag_id, search, offset, limit)
        callbackThread!!.enqueue(object : Callback<ResponseGetThreadSchema> {
            override fun onResponse(call: Call<ResponseGetThreadSchema>, response: Response<ResponseGetThreadSchema>) {
                binding.progressBarLoadMore.visibility = View.GONE
                isLoading = false
                if (response.isSuccessful) {
                    val result = response.body()?.data?.result
                    // A non-200 status or an empty page ends paging. An HTTP error leaves isMax
                    // false, so a later scroll tries again.
                    if (response.body()?.statusCode == 200 && result != null && result.size != 0) {
                        loadDataThread(result, true)
                    } else {
                        isMax = true
                    }
                }
            }

            // A failure does not set isMax, so scrolling again retries the same offset.
            override fun onFailure(call: Call<ResponseGetThreadSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    binding.progressBarLoadMore.visibility = View.GONE
                    isLoading = false
                    showCustomSnackbar(this@SearchForumResultActivity, binding.root, "${Util.parseFailure(this@SearchForumResultActivity, t)}", true, 10)
                }
            }
        })
    }

    /**
     * Sends the thread id. A 200 answer updates that row in place through setNewStatsVote instead
     * of reloading the list.
     */
    fun upVoteThread(thread_id: Long) {
        val formData = IdSchema()
        formData.id = thread_id
        callbackUpVoteThread = service.upVoteThread("bearer $token", formData)
        callbackUpVoteThread!!.enqueue(object : Callback<ResponseUpVoteSchema> {
            override fun onResponse(call: Call<ResponseUpVoteSchema>, response: Response<ResponseUpVoteSchema>) {
                if (response.isSuccessful) {
                    // A successful response is expected to have a body; a null body throws here.
                    val data = response.body()!!
                    if (data.statusCode == 200) {
                        setNewStatsVote(data.data)
                    } else {
                        showCustomSnackbar(this@SearchForumResultActivity, binding.root, "${data.message}", true, 10)
                    }
                } else {
                    showCustomSnackbar(this@SearchForumResultActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseUpVoteSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    showCustomSnackbar(this@SearchForumResultActivity, binding.root, "${Util.parseFailure(this@SearchForumResultActivity, t)}", true, 10)
                }
            }
        })
    }

    /**
     * Same flow as upVoteThread, using the down-vote endpoint; a 200 answer updates the row
     * through setNewStatsVote.
     */
    fun downVoteThread(thread_id: Long) {
        val formData = IdSchema()
        formData.id = thread_id
        callbackDownVoteThread = service.downVoteThread("bearer $token", formData)
        callbackDownVoteThread!!.enqueue(object : Callback<ResponseDownVoteSchema> {
            override fun onResponse(call: Call<ResponseDownVoteSchema>, response: Response<ResponseDownVoteSchema>) {
                if (response.isSuccessful) {
                    // A successful response is expected to have a body; a null body throws here.
                    val data = response.body()!!
                    if (data.statusCode == 200) {
                        setNewStatsVote(data.data)
                    } else {
                        showCustomSnackbar(this@SearchForumResultActivity, binding.root, "${data.message}", true, 10)
                    }
                } else {
                    showCustomSnackbar(this@SearchForumResultActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseDownVoteSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    showCustomSnackbar(this@SearchForumResultActivity, binding.root, "${Util.parseFailure(this@SearchForumResultActivity, t)}", true, 10)
                }
            }
        })
    }

    fun blockUser(user_id: Long) {
        // The loading indicator is closed through checkDialogDismissable on every response, and on
        // any failure that is not a cancellation.
        showLoading()
        val formData = UserIdSchema()
        formData.user_id = user_id
        callbackBlockUser = service.blockUser("bearer $token", formData)
        callbackBlockUser?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val data = response.body()!!
                    // The server message is always shown, styled as an error when the status is
                    // not 200.
                    showCustomSnackbar(this@SearchForumResultActivity, binding.root, "${data.message}", data.statusCode != 200, 10)
                    // Only a 200 status reloads the list from the first page.
                    if (data.statusCode == 200) requestThread()
                } else {
                    showCustomSnackbar(this@SearchForumResultActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            // A cancelled call skips both closing the loading indicator and the snackbar.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this@SearchForumResultActivity, binding.root, "${Util.parseFailure(this@SearchForumResultActivity, t)}", true, 10)
                }
            }
        })
    }
}
