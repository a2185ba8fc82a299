/*
 * Shows a searchable, paged list of forum threads posted by one user, whose username and display
 * name come from intent extras, and lets the viewer open, vote on or report each thread. onCreate
 * runs initConfig, initUI and setListener in that order, and initUI starts the first load through
 * requestThread. requestThread and requestThreadLoadMore share the offset, isLoading and
 * callbackThread fields. The first replaces the list from offset 0; the second appends the next
 * page when the scroll view nears its bottom. Row actions come back through onMethodCallback, and
 * vote results update the matching row in setNewStatsVote.
 */
package id.ixdanex.app.module.home.forum

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterForum
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityThreadByUserBinding
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.Thread.Thread
import id.ixdanex.app.model.Thread.ThreadDetail
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.ResponseGetThreadSchema
import id.ixdanex.app.model.schema.thread.ResponseDownVoteSchema
import id.ixdanex.app.model.schema.thread.ResponseUpVoteSchema
import id.ixdanex.app.module.home.forum.report.DialogReportThreadByUserFragment
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ThreadByUserActivity : BaseActivity(), AdapterCallbackInterface {
    lateinit var binding: ActivityThreadByUserBinding
    /**
     * Request code for the detail screen; onActivityResult matches it to reload the list after a
     * thread is changed there.
     */
    var DETAIL_THREAD = 101

    // config
    lateinit var service: APIHelper
    lateinit var token: Token
    lateinit var loginUser: User
    var username: String? = null
    var name: String? = null
    /**
     * Holds whichever list call was started last, first page or next page, so requestThread and
     * onDestroy can cancel it.
     */
    var callbackThread: Call<ResponseGetThreadSchema>? = null
    var callbackUpVoteThread: Call<ResponseUpVoteSchema>? = null
    var callbackDownVoteThread: Call<ResponseDownVoteSchema>? = null

    // pagging
    var search: String? = null
    /**
     * limit is the page size sent with every list request; offset counts the rows loaded so far
     * and is the start of the next page.
     */
    var limit = Constants.LIMIT_ITEM
    var offset = 0

    // adapter pagging
    var isLoading = true
    lateinit var adapter_thread: ItemAdapter<AdapterForum>
    lateinit var fastAdapter: FastAdapter<*>

    /**
     * initConfig must run before initUI, because initUI calls requestThread, which needs service,
     * token and adapter_thread.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThreadByUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    /**
     * Cancelling lets the list callbacks return early on isCanceled instead of touching views
     * after the screen is gone.
     */
    override fun onDestroy() {
        callbackThread?.cancel()
        callbackUpVoteThread?.cancel()
        callbackDownVoteThread?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        username = intent.getStringExtra("username")
        name = intent.getStringExtra("name")
        // These non-null assertions throw at startup if the API helper, token or logged-in user is
        // missing.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        loginUser = IxdanexApplication.getInstance(this).loginUser!!

        adapter_thread = ItemAdapter()
        // Rows added to adapter_thread are shown through fastAdapter, which is what the
        // RecyclerView is bound to.
        fastAdapter = FastAdapter.with(adapter_thread)
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)

        binding.toolbar.title.text = "" + name

        binding.revListThread.layoutManager = LinearLayoutManager(this)
        binding.revListThread.adapter = fastAdapter
        // With nested scrolling off, the list scrolls inside the NestedScrollView, so paging is
        // detected on the scroll view and not on the RecyclerView.
        binding.revListThread.isNestedScrollingEnabled = false

        requestThread()
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener { finish() }

        binding.inputSearch.setOnEditorActionListener { view: TextView?, actionId: Int, event: KeyEvent? ->

            // Identifier of the action. This will be either the identifier you supplied,
            // or EditorInfo.IME_NULL if being called due to the enter key being pressed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Blank or whitespace-only input is ignored and keeps the previous search value.
                // Any search action is still consumed by returning true.
                Util.hideKeyboard(this)
                val s = binding.inputSearch.text.toString().trim()
                if (s.isNotEmpty()) {
                    search = s
                    requestThread()
                }
                return@setOnEditorActionListener true
            }
            false
        }

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button is shown only while the field holds text.
                if (Util.isTextEmpty(s.toString())) {
                    binding.buttonClear.visibility = View.GONE
                } else {
                    binding.buttonClear.visibility = View.VISIBLE
                }
            }
        })

        binding.buttonClear.setOnClickListener {
            // The filter is dropped before the reload, so requestThread sends a null search and
            // fetches the user's full list.
            search = null
            binding.inputSearch.setText("")
            Util.hideKeyboard(this@ThreadByUserActivity)
            requestThread()
        }

        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->

            if (!isLoading && adapter_thread.adapterItemCount < Constants.MAX_ITEM) {
                // This is the distance left to the bottom: content height minus viewport height
                // minus scroll position. With 3000 px of content, an 1800 px viewport and scrollY
                // 1050, 3000 - 1800 - 1050 = 150, which is under 200 and triggers a load.
                if (v.getChildAt(0).getMeasuredHeight() - v.measuredHeight - scrollY < 200) {
                    requestThreadLoadMore()
                }
            }
        })

        // The cast is needed because fastAdapter is declared with a star projection. The click
        // opens the thread's detail by slug and returns false, so the click is not marked as
        // consumed.
        @Suppress("UNCHECKED_CAST")
        (fastAdapter as FastAdapter<AdapterForum>).onClickListener = { view, adapter, item, position ->
            val intent = Intent(this, DetailThreadActivity::class.java)
            intent.putExtra("slug_thread", item.slug_thread)
            intent.putExtra("name", item.name)
            startActivityForResult(intent, DETAIL_THREAD)
            false
        }

    }

    fun setupSwipeRefresh() {

        // A pull starts a fresh first-page load. The spinner is switched off by the timer's ticks
        // and at its finish, within about two seconds, whether or not the request has returned.
        // The empty catch blocks swallow errors from touching the view.
        binding.swipeRefresh.setOnRefreshListener {
            requestThread()
            val countDownTimer = object : CountDownTimer(2000, 1000) {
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
            }
            countDownTimer.start()
        }
    }

    override fun onMethodCallback(type: String) {
    }

    /**
     * Only "report_thread" with a non-null id is handled. The report reasons are copied from the
     * string array into an ArrayList, the type the dialog factory takes.
     */
    override fun onMethodCallback(type: String, id: Long?) {
        if (type == "report_thread" && id != null) {
            val type_report = ArrayList<String>()
            resources.getStringArray(R.array.report_timeline_desc).forEach {
                type_report.add(it)
            }

            showDialogReportThread(id, type_report)
        }
    }

    /**
     * Votes arrive as type strings from the rows; a null id is ignored.
     */
    override fun onMethodCallback(type: String, id: Long?, data: String?) {
        if (type == "up_vote") {
            if (id != null) {
                upVoteThread(id)
            }
        } else if (type == "down_vote") {
            if (id != null) {
                downVoteThread(id)
            }
        }
    }

    fun showDialogReportThread(thread_id: Long, report_desc: ArrayList<String>) {
        DialogReportThreadByUserFragment.newInstance(thread_id, report_desc)!!.show(supportFragmentManager, "report_thread")
    }

    /**
     * Updates only the first row whose id matches the returned thread, then returns. data must be
     * non-null whenever the list has rows. A vote type other than 1 or 2 leaves the row's colours
     * as they were, and a missing voted object resets the row.
     */
    fun setNewStatsVote(data: ThreadDetail?) {
        adapter_thread.adapterItems.forEach {
            if (data!!.id == it.id) {
                if (data.stats != null) {
                    it.setNewStatsCount(data.stats!!.vote)
                }
                if (data.voted != null) {
                    // 1 = like, 2 = dislike
                    when (data.voted!!.thread_vote_type_id!!.toInt()) {
                        1 -> {
                            it.setColorLike(true)
                        }
                        2 -> {
                            it.setColorDislike(true)
                        }
                    }
                } else {
                    it.resetStats()
                }

                return
            }
        }
    }

    /**
     * showProgress, showData and showDataNotFound each show exactly one of the three layouts and
     * hide the other two.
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

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list is reloaded only when the detail screen ends with RESULT_OK.
        if (requestCode == DETAIL_THREAD && resultCode == RESULT_OK) {
            requestThread()
        }
    }

    /**
     * Resets paging to offset 0 and cancels any call still in flight, including a next-page load.
     * It holds isLoading true until a reply arrives, so scrolling cannot start another page
     * meanwhile.
     */
    fun requestThread() {
        showProgress()
        offset = 0
        isLoading = true
        callbackThread?.cancel()
        callbackThread = service.getThreadUser("bearer " + token.data, "" + username, search, offset, limit)
        callbackThread!!.enqueue(object : Callback<ResponseGetThreadSchema> {
            override fun onResponse(call: Call<ResponseGetThreadSchema>, response: Response<ResponseGetThreadSchema>) {
                // A cancelled call has been replaced by a newer one, so its result must not
                // overwrite the list.
                if (call.isCanceled) return
                isLoading = false
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        val data = schema.data
                        if (data != null) {
                            // An empty first page, missing data, a status other than 200 or an
                            // HTTP error all end on the not-found view; the last two also show a
                            // snackbar.
                            if (data.result.size != 0) {
                                loadDataHotThread(data.result, false)
                            } else {
                                showDataNotFound()
                            }
                        } else {
                            showDataNotFound()
                        }
                    } else {
                        showCustomSnackbar(this@ThreadByUserActivity, binding.root, "" + schema.message, true, 10)
                        showDataNotFound()
                    }
                } else {
                    showCustomSnackbar(this@ThreadByUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                    showDataNotFound()
                }
            }

            override fun onFailure(call: Call<ResponseGetThreadSchema>, t: Throwable) {
                if (call.isCanceled) return
                isLoading = false
                showCustomSnackbar(this@ThreadByUserActivity, binding.root, Util.parseFailure(this@ThreadByUserActivity, t)!!, true, 10)
                showDataNotFound()
            }
        })
    }

    /**
     * Asks for the page at the current offset without cancelling anything. isLoading is cleared
     * only when a non-empty page arrives or the call fails. After an empty page or an error reply
     * it stays true, which stops further scroll loads until requestThread runs again.
     */
    fun requestThreadLoadMore() {
        isLoading = true
        callbackThread = service.getThreadUser("bearer " + token.data, "" + username, search, offset, limit)
        callbackThread!!.enqueue(object : Callback<ResponseGetThreadSchema> {
            override fun onResponse(call: Call<ResponseGetThreadSchema>, response: Response<ResponseGetThreadSchema>) {
                if (call.isCanceled) return
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        val data = schema.data
                        if (data != null) {
                            if (data.result.size != 0) {
                                loadDataHotThread(data.result, true)
                                isLoading = false
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetThreadSchema>, t: Throwable) {
                if (call.isCanceled) return
                // On a network failure the flag is cleared, so scrolling near the bottom can retry
                // the same page.
                isLoading = false
                showCustomSnackbar(this@ThreadByUserActivity, binding.root, Util.parseFailure(this@ThreadByUserActivity, t)!!, true, 10)
            }
        })
    }

    /**
     * Turns each Thread into an AdapterForum row. The list is cleared first only for a first-page
     * load, so next pages are appended.
     */
    fun loadDataHotThread(hot_thread: ArrayList<Thread>, isLoadMore: Boolean) {
        if (!isLoadMore) {
            adapter_thread.clear()
        }

        hot_thread.forEach {
            val forum = AdapterForum(this, this)
            forum.id = it.id
            forum.title = it.title
            forum.slug_thread = it.slug
            forum.content = "" + it.content
            forum.created_at = it.created_at

            if (it.type != null) {
                forum.type_forum_id = it.type!!.id
                forum.type_forum = it.type!!.name
                forum.color_type_forum = it.type!!.color
            }

            if (it.user != null) {
                forum.user_id = it.user!!.id
                forum.name = it.user!!.name
                forum.username = it.user!!.username
                if (it.user!!.photo != null) {
                    forum.user_photo = it.user!!.photo!!.url
                    forum.signature = it.user!!.photo!!.updated_at
                }
            }

            if (it.stats != null) {
                forum.counter_vote = it.stats!!.vote
                forum.counter_comment = it.stats!!.comment
            }

            // A row's photo list holds at most the thread's single photo, and it is empty when the
            // thread has none.
            val list_photos = ArrayList<Photo>()
            if (it.photo != null) {
                val photo = Photo()
                photo.id = it.photo!!.id
                photo.url = it.photo!!.url
                photo.signature = it.photo!!.updated_at
                list_photos.add(photo)
            }
            forum.photo = list_photos

            forum.isHotThread = true

            // A present voted object marks the row as voted and keeps its vote type, 1 for like
            // and 2 for dislike, as setNewStatsVote reads it.
            if (it.voted != null) {
                forum.isVotedByMe = true
                forum.thread_vote_type_id = it.voted!!.thread_vote_type_id
            } else {
                forum.isVotedByMe = false
            }

            adapter_thread.add(forum)
        }

        // For example, a first page of 10 rows sets offset to 10, and a next page of 10 raises it
        // to 20, the start of the following request.
        if (!isLoadMore) {
            offset = hot_thread.size
        } else {
            offset += hot_thread.size
        }

        showData()
    }

    /**
     * Sends the thread id in an IdSchema. On status 200 the returned ThreadDetail refreshes that
     * row's count and colour through setNewStatsVote; any other result shows a snackbar. The "" +
     * prefix turns a null message into text.
     */
    fun upVoteThread(thread_id: Long) {
        val schema = IdSchema()
        schema.id = thread_id
        callbackUpVoteThread = service.upVoteThread("bearer " + token.data, schema)
        callbackUpVoteThread!!.enqueue(object : Callback<ResponseUpVoteSchema> {
            override fun onResponse(call: Call<ResponseUpVoteSchema>, response: Response<ResponseUpVoteSchema>) {
                if (response.isSuccessful) {
                    val resp = response.body()!!
                    if (resp.statusCode != null && resp.statusCode == 200) {
                        setNewStatsVote(resp.data)
                    } else {
                        showCustomSnackbar(this@ThreadByUserActivity, binding.root, "" + resp.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@ThreadByUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseUpVoteSchema>, t: Throwable) {
                showCustomSnackbar(this@ThreadByUserActivity, binding.root, "" + Util.parseFailure(this@ThreadByUserActivity, t), true, 10)
            }
        })
    }

    /**
     * Works the same way as upVoteThread but calls the down-vote endpoint. Its result is also
     * applied through setNewStatsVote.
     */
    fun downVoteThread(thread_id: Long) {
        val schema = IdSchema()
        schema.id = thread_id
        callbackDownVoteThread = service.downVoteThread("bearer " + token.data, schema)
        callbackDownVoteThread!!.enqueue(object : Callback<ResponseDownVoteSchema> {
            override fun onResponse(call: Call<ResponseDownVoteSchema>, response: Response<ResponseDownVoteSchema>) {
                if (response.isSuccessful) {
                    val resp = response.body()!!
                    if (resp.statusCode != null && resp.statusCode == 200) {
                        setNewStatsVote(resp.data)
                    } else {
                        showCustomSnackbar(this@ThreadByUserActivity, binding.root, "" + resp.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@ThreadByUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseDownVoteSchema>, t: Throwable) {
                showCustomSnackbar(this@ThreadByUserActivity, binding.root, "" + Util.parseFailure(this@ThreadByUserActivity, t), true, 10)
            }
        })
    }

}
