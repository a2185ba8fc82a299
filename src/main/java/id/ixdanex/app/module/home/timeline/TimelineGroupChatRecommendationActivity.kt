/*
 * Shows a paged, searchable list of suggested group chats from getGroupChatSuggestion, limited to
 * one commodity id when one was passed. requestData resets paging and replaces the rows, and the
 * scroll listener calls loadMore, which appends the next page at the current offset. Both share
 * offset, isLoading, isMax and the single callbackGetGroupChatSuggestion slot. Clicks go through
 * openGroup, and a join reported by the preview sets isDataUpdated. onCreate must run initConfig
 * before initUI, because initUI attaches adapter_group and starts the first request with the
 * service and token set there.
 */
package id.ixdanex.app.module.home.timeline

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.mikepenz.fastadapter.adapters.FastItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterGroupChatResult
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTimelineGroupChatRecommendationBinding
import id.ixdanex.app.model.GroupChatResult.GroupChat
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.ResponseSearchGroupChatSchema
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialGroupRevActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The full list of suggested group chats, opened from the feed's "see all", the Business hub, the
 * inbox, the points missions and the "recommendation-group" deep link. With "isPopularCommodity"
 * and "popular_commodity_id" it shows the groups of that commodity only. A group the user has not
 * joined (or whose membership waits, status 3) opens its preview; a joined group opens its chat.
 * When a preview reports a join, the caller gets RESULT_OK on back, so its own suggestions reload.
 */
class TimelineGroupChatRecommendationActivity : BaseActivity() {

    lateinit var binding: ActivityTimelineGroupChatRecommendationBinding
    lateinit var service: APIHelper
    var token: String? = null
    var loginUser: User? = null

    /**
     * Request code of the preview launch only; onActivityResult matches it to recognise a reported
     * join.
     */
    var CODE_JOIN_GROUP: Int = 1001
    /**
     * Set once a preview returns RESULT_OK and never cleared in this class, so a single join is
     * enough for back to return a result.
     */
    var isDataUpdated: Boolean = false
    var isPopularCommodity: Boolean = false
    /**
     * Stays null unless isPopularCommodity is true, and is passed unchanged into every
     * getGroupChatSuggestion call.
     */
    var popular_commodity_id: Long? = null

    /**
     * offset is the number of groups already fetched and the start of the next request, isLoading
     * blocks a second load while one runs, isMax stops load-more after a short page, and search is
     * null when there is no query.
     */
    var limit = Constants.LIMIT_ITEM
    var offset = 0
    var isLoading: Boolean = false
    var isMax: Boolean = false
    var search: String? = null

    lateinit var adapter_group: FastItemAdapter<AdapterGroupChatResult>
    /**
     * Holds the latest call from either requestData or loadMore, so a new reload or onDestroy
     * cancels only that one.
     */
    var callbackGetGroupChatSuggestion: Call<ResponseSearchGroupChatSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimelineGroupChatRecommendationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    override fun onBackPressed() {
        // Without a join, the default back handling runs and this class sets no result.
        if (isDataUpdated) {
            val iData = Intent()
            iData.putExtra("isDataUpdated", true)
            setResult(RESULT_OK, iData)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // A cancelled call reaches onFailure with isCanceled set, and both failure handlers then
        // skip every view update.
        callbackGetGroupChatSuggestion?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser
        isPopularCommodity = intent.getBooleanExtra("isPopularCommodity", false)
        if (isPopularCommodity) {
            // A missing extra gives null; an extra that is present but not a Long fails the cast
            // with a ClassCastException.
            popular_commodity_id = intent.getSerializableExtra("popular_commodity_id") as Long?
        }
        adapter_group = FastItemAdapter()
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        binding.revListGroupRecommendation.layoutManager = LinearLayoutManager(this)
        binding.revListGroupRecommendation.adapter = adapter_group
        binding.revListGroupRecommendation.isNestedScrollingEnabled = true
        // The first load starts here, before setListener attaches the scroll and click listeners.
        requestData()
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // The list is filtered on the keyboard's search action only.
        binding.toolbar.inputSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !Util.isTextEmpty(binding.toolbar.inputSearch.text.toString())) {
                // An empty box makes the search action do nothing, so going back to the unfiltered
                // list goes through buttonClear.
                Util.hideKeyboard(this@TimelineGroupChatRecommendationActivity)
                search = binding.toolbar.inputSearch.text.toString()
                requestData()
            }
            // Returning false leaves the action to the default editor handling as well.
            false
        }

        binding.toolbar.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.toolbar.buttonClear.visibility = if (!Util.isTextEmpty(s.toString())) View.VISIBLE else View.GONE
            }
        })

        binding.toolbar.buttonClear.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                Util.hideKeyboard(this@TimelineGroupChatRecommendationActivity)
                binding.toolbar.inputSearch.setText("")
                binding.toolbar.buttonClear.visibility = View.GONE
                // search must be null before the reload, or the old query would be sent again.
                search = null
                requestData()
            }
        })

        binding.revListGroupRecommendation.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    // Pull-to-refresh works only while the list is at rest, so a swipe during
                    // scrolling is not taken as a refresh.
                    binding.swipeRefresh.isEnabled = newState == RecyclerView.SCROLL_STATE_IDLE
                } catch (e: Exception) {
                }
                try {
                    val layoutManager = binding.revListGroupRecommendation.layoutManager as LinearLayoutManager
                    val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
                    // Example: with 20 rows loaded, itemCount - 3 is 17, so loading starts once
                    // the last fully visible position reaches 16. The isLoading and isMax checks
                    // stop duplicate and past-the-end requests.
                    if (!isLoading && !isMax && layoutManager.itemCount - 3 <= lastVisible + 1) {
                        loadMore()
                    }
                } catch (e: Exception) {
                }
            }
        })

        adapter_group.onClickListener = { _, _, item, _ ->
            openGroup(item)
            true
        }
    }

    /**
     * A joined member goes straight to the chat unless the membership waits (status 3); every
     * other case opens the preview, which reports a join through CODE_JOIN_GROUP.
     */
    fun openGroup(item: AdapterGroupChatResult) {
        // A null status counts as not waiting. Example: a joined row with status 3 opens the
        // preview, and a row that is not joined opens the preview whatever its status.
        if (item.isJoined && (item.status_id == null || item.status_id != 3)) {
            startActivity(Intent(this, DetailChatSocialGroupRevActivity::class.java).putExtra("id_chat", item.id))
        } else {
            val intent = Intent(this, NewGroupChatPreviewActivity::class.java)
            intent.putExtra("id_group", item.id)
            // A missing status is sent to the preview as 1.
            intent.putExtra("status_id", item.status_id ?: 1)
            startActivityForResult(intent, CODE_JOIN_GROUP)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_JOIN_GROUP && resultCode == RESULT_OK) {
            isDataUpdated = true
            // The reload starts from offset 0, so the joined group's row is rebuilt with its new
            // membership.
            requestData()
        }
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                requestData()
                // The spinner is hidden on each tick and at the end, within about two seconds,
                // whether or not requestData has finished. The list's own progress bar covers the
                // load.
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

    /**
     * true tells of an empty result, false of a failed load.
     */
    fun showDataNotFound(isNotFound: Boolean) {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        binding.textNotFound.text = if (isNotFound) getString(R.string.text_data_not_found) else getString(R.string.text_failed_get_data_please_refresh)
    }

    fun getGroupChat(): Call<ResponseSearchGroupChatSchema> {
        // Reads search, popular_commodity_id, offset and limit at call time, so callers must set
        // offset before calling.
        return service.getGroupChatSuggestion("bearer $token", search, popular_commodity_id, offset, limit)
    }

    /**
     * A full reload from offset 0; a failure offers to try again.
     */
    fun requestData() {
        showProgress()
        isLoading = true
        offset = 0
        isMax = false
        // Cancelling first means a running load-more cannot append its page after the reset. Its
        // onFailure then does nothing, and isLoading stays true until this response arrives.
        callbackGetGroupChatSuggestion?.cancel()
        binding.progressBarLoadMore.visibility = View.GONE
        callbackGetGroupChatSuggestion = getGroupChat()
        callbackGetGroupChatSuggestion?.enqueue(object : Callback<ResponseSearchGroupChatSchema> {
            override fun onResponse(call: Call<ResponseSearchGroupChatSchema>, response: Response<ResponseSearchGroupChatSchema>) {
                isLoading = false
                if (response.isSuccessful) {
                    // The body is forced non-null on a successful HTTP status.
                    val apiResponse = response.body()!!
                    if (apiResponse.statusCode == 200) {
                        // A missing data or result is treated as an empty page.
                        val result = apiResponse.data?.result ?: ArrayList()
                        // Old rows are cleared only on a 200 response. On errors they stay in the
                        // adapter, but showProgress has already hidden them, and the failure
                        // layout shows instead.
                        adapter_group.clear()
                        if (result.isEmpty()) {
                            isMax = true
                            showDataNotFound(true)
                        } else {
                            loadData(result)
                            // Example: with a limit of 10 and 7 results, offset becomes 7 and
                            // isMax is set, so no load-more follows.
                            offset = result.size
                            if (result.size < limit) isMax = true
                            showData()
                        }
                    } else {
                        showDataNotFound(false)
                        showCustomSnackbar(this@TimelineGroupChatRecommendationActivity, binding.root, "" + apiResponse.message, true, 10)
                    }
                } else {
                    showDataNotFound(false)
                    showCustomSnackbar(this@TimelineGroupChatRecommendationActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseSearchGroupChatSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    isLoading = false
                    showDataNotFound(false)
                    handleLoadFailure(t, View.OnClickListener {
                        checkDialogDismissable(dialog)
                        requestData()
                    }, View.OnClickListener {
                        checkDialogDismissable(dialog)
                    })
                }
            }
        })
    }

    /**
     * Does not reset paging or cancel an earlier call; the scroll listener's isLoading check is
     * what prevents overlap. It replaces the stored call so that requestData or onDestroy can
     * cancel this page. An error leaves offset unchanged, so the next scroll asks for the same
     * page again.
     */
    fun loadMore() {
        isLoading = true
        binding.progressBarLoadMore.visibility = View.VISIBLE
        callbackGetGroupChatSuggestion = getGroupChat()
        callbackGetGroupChatSuggestion?.enqueue(object : Callback<ResponseSearchGroupChatSchema> {
            override fun onResponse(call: Call<ResponseSearchGroupChatSchema>, response: Response<ResponseSearchGroupChatSchema>) {
                isLoading = false
                binding.progressBarLoadMore.visibility = View.GONE
                if (response.isSuccessful) {
                    val apiResponse = response.body()!!
                    if (apiResponse.statusCode == 200) {
                        val result = apiResponse.data?.result ?: ArrayList()
                        loadData(result)
                        // Example: 10 rows plus a full second page of 10 gives offset 20. An empty
                        // page sets isMax because 0 is less than limit.
                        offset += result.size
                        if (result.size < limit) isMax = true
                    } else {
                        showCustomSnackbar(this@TimelineGroupChatRecommendationActivity, binding.root, "" + apiResponse.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@TimelineGroupChatRecommendationActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseSearchGroupChatSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    isLoading = false
                    binding.progressBarLoadMore.visibility = View.GONE
                    showCustomSnackbar(this@TimelineGroupChatRecommendationActivity, binding.root, "" + Util.parseFailure(this@TimelineGroupChatRecommendationActivity, t), true, 10)
                }
            }
        })
    }

    /**
     * Fills the rows as AdapterTimelineGroupGlobal does: a group with a membership record counts
     * as joined, with that record's status.
     */
    fun loadData(result: ArrayList<GroupChat>) {
        for (item in result) {
            val group = AdapterGroupChatResult(this)
            group.id = item.id
            group.title = item.title
            group.group_type = item.group_type?.name
            group.member_count = item.member_count
            group.url = item.image
            group.signature = item.updated_at
            // A non-null self marks membership; rows without it keep the adapter's defaults for
            // isJoined and status_id.
            if (item.self != null) {
                group.isJoined = true
                group.status_id = item.self?.status_id
            }
            adapter_group.add(group)
        }
    }
}
