/*
 * Shows the signed-in user's own forum threads in a paged, searchable list, and lets the user vote
 * on, delete, edit, open or create threads through Retrofit calls. getMyThread fetches one page
 * using the shared offset, limit and search fields. Its callback hands the results to loadData,
 * which turns each Thread into an AdapterMyForum row in adapter_my_thread and advances offset,
 * while showProgress, showData and showDataNotFound switch the visible view. Row actions come back
 * through the onMethodCallback overloads, which start the vote, delete or detail requests, and
 * each request keeps its Call in a field so onDestroy can cancel it. The create, edit and detail
 * screens are opened for a result; a RESULT_OK from any of them reloads the first page and sets
 * isDataUpdated, which onBackPressed returns to the caller.
 */
package id.ixdanex.app.module.home.forum.my_thread

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMyForum
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityMyThreadBinding
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.Thread.Thread
import id.ixdanex.app.model.Thread.ThreadDetail
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetThreadSchema
import id.ixdanex.app.model.schema.ResponseThreadDetailSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.model.schema.thread.ResponseDownVoteSchema
import id.ixdanex.app.model.schema.thread.ResponseUpVoteSchema
import id.ixdanex.app.module.home.forum.DetailThreadActivity
import id.ixdanex.app.module.home.forum.create_thread.CreateThreadActivity
import id.ixdanex.app.module.home.forum.edit_thread.EditThreadActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements AdapterCallbackInterface so that each AdapterMyForum row, which is built with this
 * activity passed to it, can route its actions into the onMethodCallback overloads below.
 */
class MyThreadActivity : BaseActivity(), AdapterCallbackInterface {

    lateinit var binding: ActivityMyThreadBinding
    lateinit var service: APIHelper
    /**
     * Holds the list rows. Every clear, add and remove in this screen goes through it, and
     * fastAdapterMyThread wraps it for the RecyclerView.
     */
    lateinit var adapter_my_thread: ItemAdapter<AdapterMyForum>
    lateinit var fastAdapterMyThread: FastAdapter<AdapterMyForum>
    /**
     * Read once in initConfig and sent in every request as the text "bearer " followed by the
     * token.
     */
    var token: String? = null
    /**
     * Count of rows already loaded, sent as the page offset. It is reset to 0 for a fresh load,
     * set to the page size after that load, raised by each load-more page and lowered by one per
     * deleted row. For example, with limit 10, two full pages give 20, and one deletion makes it
     * 19.
     */
    var offset = 0
    var limit = Constants.LIMIT_ITEM
    /**
     * Set when a list request starts and cleared when it answers, or when it fails without being
     * canceled. The scroll listener checks it, so scrolling does not start another page while one
     * is in flight.
     */
    var isLoading = false
    /**
     * Each Call field keeps the latest request of its kind so onDestroy can cancel it. getMyThread
     * also cancels its previous call before it starts a new one.
     */
    var callbackGetMyThread: Call<ResponseGetThreadSchema>? = null
    var callbackUpVoteThread: Call<ResponseUpVoteSchema>? = null
    var callbackDownVoteThread: Call<ResponseDownVoteSchema>? = null
    var callbackDetailThread: Call<ResponseThreadDetailSchema>? = null
    var callbackDeleteThread: Call<GeneralSchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    /**
     * Request codes for startActivityForResult, matched in onActivityResult. A RESULT_OK for any
     * of them leads to the same reload.
     */
    var CREATE_THREAD = 101
    var EDIT_THREAD = 102
    var DETAIL_THREAD = 103
    /**
     * Search text sent with each list request, where null means no filter. The keyboard search
     * action sets it. The clear button clears it, and so does deleting the last row of a filtered
     * list.
     */
    var search: String? = null
    /**
     * Becomes true after any child screen returns RESULT_OK, and is handed back to the caller by
     * onBackPressed.
     */
    var isDataUpdated = false
    /**
     * Subscription flags filled by getMySubscription and passed as extras to CreateThreadActivity.
     * Because they are fields, a value from an earlier check stays until a later response
     * overwrites it.
     */
    var isPremium = false
    var isWaitingPayment = false
    var plan_tier_id: Long = 0

    /**
     * Inflates the binding first, because initConfig, initUI and setListener all reach views
     * through it. initConfig must run before initUI, since initUI attaches fastAdapterMyThread and
     * calls getMyThread, and both rely on the service, token and adapter created in initConfig.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyThreadBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    /**
     * Returns RESULT_OK with isFinish set and with the isDataUpdated flag, so the caller can tell
     * whether threads changed while this screen was open. The toolbar back button also ends up
     * here.
     */
    override fun onBackPressed() {
        val i = Intent()
        i.putExtra("isFinish", true)
        i.putExtra("isDataUpdated", isDataUpdated)
        setResult(RESULT_OK, i)
        finish()
    }

    /**
     * Cancels each request still held. A canceled call reaches onFailure with isCanceled true, and
     * every onFailure in this class checks that before touching the UI.
     */
    override fun onDestroy() {
        // cancel call API
        if (callbackGetMyThread != null) callbackGetMyThread!!.cancel()
        if (callbackUpVoteThread != null) callbackUpVoteThread!!.cancel()
        if (callbackDownVoteThread != null) callbackDownVoteThread!!.cancel()
        if (callbackDetailThread != null) callbackDetailThread!!.cancel()
        if (callbackDeleteThread != null) callbackDeleteThread!!.cancel()
        if (callbackGetSubscription != null) callbackGetSubscription!!.cancel()
        // cancel call API

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        // The safe call leaves token null when the application holds no token, instead of throwing
        // here.
        token = IxdanexApplication.getInstance(this).token?.data

        // init adapter
        adapter_my_thread = ItemAdapter()
        // The FastAdapter is built over the single ItemAdapter. Its row click handler is set
        // later, in setListener.
        fastAdapterMyThread = FastAdapter.with(adapter_my_thread)
        // init adapter
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        binding.toolbar.title.text = "Kelola Thread"

        // Nested scrolling is turned off on the list. Paging is driven by the scroll listener on
        // nestedScrollView set in setListener, not by the RecyclerView's own scrolling.
        binding.revListThread.layoutManager = LinearLayoutManager(this)
        binding.revListThread.adapter = fastAdapterMyThread
        binding.revListThread.isNestedScrollingEnabled = false

        // load data
        getMyThread()
        // load data
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // The add button does not open the create screen directly: it first checks the
        // subscription, and only a successful check opens CreateThreadActivity.
        binding.toolbar.buttonAdd.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                getMySubscription()
            }
        })

        // diff is the content height minus the visible height, so diff minus scrollY is the
        // distance left below the view, in pixels. For example, content 3000 and view 1000 give
        // diff 2000, and scrollY 1850 leaves 150, which is under 200. That triggers
        // getMyThread(true) when nothing is loading and the list holds fewer than MAX_ITEM rows.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val view = v.getChildAt(0)
            val diff = view.measuredHeight - v.measuredHeight
            val isLoadMore = diff - scrollY < 200
            if (!isLoading && adapter_my_thread.adapterItemCount < Constants.MAX_ITEM && isLoadMore) {
                getMyThread(true)
            }
        })

        // Typing only toggles the clear button. The search itself runs from the keyboard action
        // further down.
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (!Util.isTextEmpty(s.toString())) {
                    binding.buttonClear.visibility = View.VISIBLE
                } else {
                    binding.buttonClear.visibility = View.GONE
                }
            }
        })

        // Clearing resets search to null and reloads the first page without a filter.
        binding.buttonClear.setOnClickListener {
            binding.inputSearch.setText("")
            Util.hideKeyboard(this)
            search = null
            getMyThread()
        }

        // Only the IME search action with non-blank trimmed text starts a search. Returning false
        // leaves the action unconsumed, so the default editor handling still runs.
        binding.inputSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val src = binding.inputSearch.text.toString().trim()
                if (src.length != 0) {
                    Util.hideKeyboard(this)
                    search = src
                    getMyThread()
                }
            }
            false
        }

        // Tapping a row opens its detail screen for a result, passing the row's slug and name.
        // Returning false leaves the click unconsumed.
        fastAdapterMyThread.onClickListener = { _: View?, _: IAdapter<AdapterMyForum>, item: AdapterMyForum, _: Int ->
            val i = Intent(this, DetailThreadActivity::class.java)
            i.putExtra("slug_thread", item.slug_thread)
            i.putExtra("name", item.name)
            startActivityForResult(i, DETAIL_THREAD);
            false
        }
    }

    /**
     * Starts a fresh first-page load and, separately from that request, hides the refresh
     * indicator. The timer runs 2000 ms with 1000 ms ticks, and onTick and onFinish both set
     * isRefreshing false. The try blocks swallow any exception raised while touching the binding.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            // load data
            getMyThread()
            // load data

            object : CountDownTimer(2000, 1000) {
                override fun onTick(l: Long) {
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

    /**
     * showProgress, showData and showDataNotFound each leave exactly one of the progress bar, the
     * list and the not-found layout visible.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.revListThread.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.revListThread.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.revListThread.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
    }

    /**
     * Handles row actions that carry only an id. Votes go straight to the server. Delete first
     * asks for confirmation through showPrompt, and only its confirm handler dismisses the dialog
     * and runs deleteThread. A null id or an unknown type does nothing.
     */
    override fun onMethodCallback(type: String, id: Long?) {
        when (type) {
            "up_vote" -> if (id != null) upVoteThread(id)
            "down_vote" -> if (id != null) downVoteThread(id)
            "delete_thread" -> if (id != null) {
                showPrompt(
                    getString(R.string.text_confirmation),
                    "Apakah kamu yakin ingin menghapus thread ini?"
                ) { _ ->
                    getDialog()!!.dismiss()
                    deleteThread(id)
                }
            }
        }
    }

    /**
     * Handles row actions that carry a slug in code. detail_thread opens the detail screen.
     * edit_thread first fetches the full thread so that EditThreadActivity receives it. A null
     * code does nothing.
     */
    override fun onMethodCallback(type: String, id: Long?, code: String?) {
        when (type) {
            "detail_thread" -> {
                if (code != null) {
                    val i = Intent(this, DetailThreadActivity::class.java)
                    i.putExtra("slug_thread", code)
                    startActivityForResult(i, DETAIL_THREAD);
                }
            }
            "edit_thread" -> if (code != null) getDetailThread(code)
        }
    }

    /**
     * Callbacks that carry only a type are accepted and ignored.
     */
    override fun onMethodCallback(type: String) {
    }

    /**
     * Applies a vote response to the matching row. It scans for the first row whose id equals
     * data.id, skipping rows without an id, and updates that row's vote count when stats is
     * present. It then colours like for vote type 1 or dislike for type 2, or calls resetStats
     * when no vote is returned, and stops at that row. If no row matches, nothing changes.
     */
    fun setNewStatsVote(data: ThreadDetail?) {
        for (i in adapter_my_thread.adapterItems) {
            if (i.id != null) {
                if (i.id == data!!.id) {
                    if (data.stats != null) i.setNewStatsCount(data.stats!!.vote)

                    if (data.voted != null) {
                        when (data.voted!!.thread_vote_type_id!!.toInt()) {
                            1 -> {
                                i.setColorLike(true)
                            }
                            2 -> {
                                i.setColorDislike(true)
                            }
                        }
                    } else {
                        i.resetStats()
                    }

                    break
                }
            }
        }
    }

    /**
     * All three request codes behave the same way. Only RESULT_OK reloads the first page and marks
     * isDataUpdated; a cancel or any other result leaves the list as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CREATE_THREAD) {
            if (resultCode == Activity.RESULT_OK) {
                getMyThread()
                isDataUpdated = true
            }
        } else if (requestCode == EDIT_THREAD) {
            if (resultCode == Activity.RESULT_OK) {
                getMyThread()
                isDataUpdated = true
            }
        } else if (requestCode == DETAIL_THREAD) {
            if (resultCode == Activity.RESULT_OK) {
                getMyThread()
                isDataUpdated = true
            }
        }
    }


    /**
     * Turns each Thread into an AdapterMyForum row. A fresh load clears the list first, while
     * load-more appends. The nested type, user, user photo, stats and thread photo are copied only
     * when present, so a row keeps its defaults for missing parts. Afterwards offset becomes the
     * page size on a fresh load or grows by it on load-more; for example, two full pages of 10
     * give 10, then 20.
     */
    fun loadData(myForumList: ArrayList<Thread>, isLoadMore: Boolean = false) {
        if (!isLoadMore) adapter_my_thread.clear()

        for (i in myForumList) {
            val item = AdapterMyForum(this, this)
            item.id = i.id
            item.title = i.title
            item.slug_thread = i.slug
            // Concatenating with an empty string gives the row a non-null String, whatever
            // convertTagtoHtml returns.
            item.content = "" + Util.convertTagtoHtml("" + i.content)
            item.created_at = i.created_at

            if (i.type != null) {
                item.type_forum_id = i.type!!.id
                item.type_forum = i.type!!.name
                item.color_type_forum = i.type!!.color
            }

            if (i.user != null) {
                item.user_id = i.user!!.id
                item.name = i.user!!.name
                item.username = i.user!!.username
                if (i.user!!.photo != null) {
                    item.user_photo = i.user!!.photo!!.url
                    item.signature = i.user!!.photo!!.updated_at
                }
            }

            if (i.stats != null) {
                item.counter_vote = i.stats!!.vote
                item.counter_comment = i.stats!!.comment
                item.counter_view = i.stats!!.view
            }

            // photo is always a list: empty when the thread has no photo, otherwise a single Photo
            // whose signature is its updated_at.
            val imagesList = arrayListOf<Photo>()
            if (i.photo != null) {
                val photo = Photo()
                photo.id = i.photo!!.id
                photo.url = i.photo!!.url
                photo.signature = i.photo!!.updated_at
                imagesList.add(photo)
            }
            item.photo = imagesList

            // isVotedByMe follows whether the thread carries a vote, and thread_vote_type_id is
            // set only when it does.
            if (i.voted != null) {
                item.isVotedByMe = true
                item.thread_vote_type_id = i.voted!!.thread_vote_type_id
            } else {
                item.isVotedByMe = false
            }

            item.status_id = i.status?.id

            adapter_my_thread.add(item)
        }

        if (!isLoadMore)
            offset = myForumList.size
        else
            offset += myForumList.size
    }

    /**
     * Fetches one page of the user's threads. A fresh load shows the progress view and resets
     * offset to 0. Load-more keeps the current offset and leaves the visible list in place. Any
     * previous list request is canceled first, so only the newest response is applied; the
     * canceled one reaches onFailure and is ignored there.
     */
    fun getMyThread(isLoadMore: Boolean = false) {
        isLoading = true

        if (!isLoadMore) {
            showProgress()
            offset = 0
        }

        callbackGetMyThread?.cancel()
        callbackGetMyThread = service.getMyThread(
            "bearer $token", null, null, null, search, offset, limit
        )
        callbackGetMyThread?.enqueue(object : Callback<ResponseGetThreadSchema> {
            override fun onResponse(
                call: Call<ResponseGetThreadSchema>,
                response: Response<ResponseGetThreadSchema>
            ) {
                // Cleared before any checks, so an empty or failed page still lets the scroll
                // listener try again.
                isLoading = false
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        val data = schema.data
                        if (data != null) {
                            // An empty page shows the not-found view only on a fresh load. On
                            // load-more, the rows already shown stay.
                            if (data.result.size != 0) {
                                loadData(data.result!!, isLoadMore)

                                // show load data
                                showData()
                                // show load data
                            } else {
                                if (!isLoadMore) {
                                    // show data not found
                                    showDataNotFound()
                                    // show data not found
                                }
                            }
                        } else {
                            if (!isLoadMore) {
                                // show data not found
                                showDataNotFound()
                                // show data not found
                            }
                        }
                    } else {
                        // A body whose statusCode is not 200 is treated like a failure, and its
                        // message is shown.
                        if (!isLoadMore) {
                            // show data not found
                            showDataNotFound()
                            // show data not found
                        }

                        showCustomSnackbar(
                            this@MyThreadActivity,
                            binding.root,
                            "" + schema.message,
                            true,
                            10
                        )
                    }
                } else {
                    if (!isLoadMore) {
                        // show data not found
                        showDataNotFound()
                        // show data not found
                    }

                    showCustomSnackbar(
                        this@MyThreadActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            // isLoading is cleared only for calls that were not canceled. A cancel comes either
            // from onDestroy or from getMyThread replacing the call, and getMyThread has already
            // set isLoading again.
            override fun onFailure(call: Call<ResponseGetThreadSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    isLoading = false
                    if (!isLoadMore) {
                        // show data not found
                        showDataNotFound()
                        // show data not found
                    }

                    showCustomSnackbar(
                        this@MyThreadActivity,
                        binding.root,
                        "" + Util.parseFailure(this@MyThreadActivity, t),
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * Sends the thread id. On a 200 status, it passes the returned thread detail to
     * setNewStatsVote, so only that row's count and vote colour change.
     */
    fun upVoteThread(id: Long) {
        val mSchema = IdSchema()
        mSchema.id = id

        callbackUpVoteThread = service.upVoteThread("bearer " + token, mSchema)
        callbackUpVoteThread!!.enqueue(object : Callback<ResponseUpVoteSchema> {
            override fun onResponse(
                call: Call<ResponseUpVoteSchema>,
                response: Response<ResponseUpVoteSchema>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        setNewStatsVote(schema.data)
                    } else {
                        showCustomSnackbar(
                            this@MyThreadActivity, binding.root, "" + schema.message, true, 10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@MyThreadActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseUpVoteSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    showCustomSnackbar(
                        this@MyThreadActivity,
                        binding.root,
                        "" + Util.parseFailure(this@MyThreadActivity, t),
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * Mirrors upVoteThread against the down-vote endpoint. Both feed setNewStatsVote, which takes
     * the colour from the vote type in the response rather than from which button was pressed.
     */
    fun downVoteThread(id: Long) {
        val mSchema = IdSchema()
        mSchema.id = id

        callbackDownVoteThread = service.downVoteThread("bearer " + token, mSchema)
        callbackDownVoteThread!!.enqueue(object : Callback<ResponseDownVoteSchema> {
            override fun onResponse(
                call: Call<ResponseDownVoteSchema>,
                response: Response<ResponseDownVoteSchema>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        setNewStatsVote(schema.data)
                    } else {
                        showCustomSnackbar(
                            this@MyThreadActivity, binding.root, "" + schema.message, true, 10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@MyThreadActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseDownVoteSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    showCustomSnackbar(
                        this@MyThreadActivity,
                        binding.root,
                        "" + Util.parseFailure(this@MyThreadActivity, t),
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * Fetches the full thread for a slug and opens EditThreadActivity with it as a Serializable
     * extra. listener retries by dismissing the dialog and calling this method again with the same
     * slug; listener2 only dismisses. On a network failure, both are handed to handleLoadFailure.
     */
    fun getDetailThread(slug_thread: String) {
        showLoading()

        val listener = View.OnClickListener { _ ->
            val mDialog = getDialog()!!
            mDialog.dismiss()
            getDetailThread(slug_thread)
        }

        val listener2 = View.OnClickListener { _ ->
            val mDialog = getDialog()!!
            mDialog.dismiss()
        }

        callbackDetailThread =
            service.getDetailThread("bearer " + token, "" + slug_thread, 0, 5)
        callbackDetailThread!!.enqueue(object : Callback<ResponseThreadDetailSchema> {
            override fun onResponse(
                call: Call<ResponseThreadDetailSchema>,
                response: Response<ResponseThreadDetailSchema>
            ) {
                // Runs first in every response, before any branching, so the dialog opened by
                // showLoading goes through checkDialogDismissable whatever the outcome.
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    // Only a statusCode of 200 opens the editor. Any other value, including null,
                    // shows the message instead.
                    if (schema.statusCode != 200) {
                        showCustomSnackbar(
                            this@MyThreadActivity, binding.root, "" + schema.message, true, 10
                        )
                    } else {
                        val data = schema.data!!

                        // open edit thread
                        val i = Intent(this@MyThreadActivity, EditThreadActivity::class.java)
                        i.putExtra("detail_thread", data as Serializable)
                        startActivityForResult(i, EDIT_THREAD);
                        // open edit thread
                    }
                } else {
                    showCustomSnackbar(
                        this@MyThreadActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseThreadDetailSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(getDialog())
                    handleLoadFailure(t, listener, listener2)
                }
            }
        })
    }

    /**
     * Deletes a thread by id. On a 200 status, it removes the first row with that id and lowers
     * offset by one, so the next page starts where the server's shortened list now continues. For
     * example, with 20 rows loaded, one deletion leaves 19 rows and offset 19.
     */
    fun deleteThread(id: Long) {
        showLoading()

        // set request body
        val mSchema = IdSchema()
        mSchema.id = id
        // set request body

        callbackDeleteThread = service.deleteThread("bearer $token", mSchema)
        callbackDeleteThread!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        // update list thread
                        for (i in adapter_my_thread.adapterItems) {
                            if (i.id != null) {
                                if (i.id == id) {
                                    adapter_my_thread.remove(
                                        adapter_my_thread.getAdapterPosition(
                                            i
                                        )
                                    )
                                    offset--
                                    break
                                }
                            }
                        }
                        // update list thread

                        showCustomSnackbar(
                            this@MyThreadActivity, binding.root, "" + schema.message, false, 10
                        )

                        // check data thread
                        Handler().postDelayed({
                            // After 500 ms, an emptied list is handled. With an active search, the
                            // filter is cleared and the full list reloads; otherwise the not-found
                            // view is shown. A list that still has rows is left alone.
                            if (adapter_my_thread.adapterItemCount == 0) {
                                if (!Util.isTextEmpty(search)) {
                                    binding.inputSearch.setText("")
                                    binding.buttonClear.visibility = View.GONE
                                    search = null
                                    getMyThread()
                                } else {
                                    showDataNotFound()
                                }
                            }
                        }, 500)
                        // check data thread
                    } else {
                        showCustomSnackbar(
                            this@MyThreadActivity, binding.root, "" + schema.message, true, 10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@MyThreadActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(getDialog())
                    showCustomSnackbar(
                        this@MyThreadActivity,
                        binding.root,
                        "" + Util.parseFailure(this@MyThreadActivity, t),
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * Checks the user's subscription before opening CreateThreadActivity, which receives
     * isPremium, isWaitingPayment and plan_tier_id as extras. Only a 200 status opens it. Any
     * other status shows the failed-data text, and HTTP errors or failures show their parsed
     * message.
     */
    fun getMySubscription() {
        showLoading()

        callbackGetSubscription = service.getMySubscription("bearer " + token)
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(
                call: Call<SubscriptionResultSchema>,
                response: Response<SubscriptionResultSchema>
            ) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        // get status subscription
                        if (schema.data != null) {
                            // Reads the plan tier id when present, then maps
                            // transaction_status_id. Status 4 sets isPremium true, and 2 or 3 set
                            // isWaitingPayment true. Any other value, or a missing transaction,
                            // clears isPremium but leaves isWaitingPayment and plan_tier_id as
                            // they were.
                            if (schema.data != null) {
                                // set plan tier
                                schema.data!!.plan_tier?.id?.let { plan_tier_id = it }
                                // set plan tier

                                if (schema.data!!.transaction?.transaction_status_id == 4) {
                                    // set premium
                                    isPremium = true
                                    // set premium
                                } else {
                                    // set no premium
                                    isPremium = false
                                    // set no premium

                                    // set waiting payment
                                    if (schema.data!!.transaction?.transaction_status_id == 2) {
                                        isWaitingPayment = true
                                    } else {
                                        var isCanceled = false
                                        if (schema.data!!.transaction?.transaction_status_id == 3) {
                                            isCanceled = true
                                        }
                                        if (isCanceled) {
                                            isWaitingPayment = true
                                        }
                                    }
                                    // set waiting payment
                                }
                            } else {
                                // set no premium
                                isPremium = false
                                // set no premium
                            }
                        } else {
                            // set no premium
                            isPremium = false
                            // set no premium
                        }
                        // get status subscription

                        val i = Intent(this@MyThreadActivity, CreateThreadActivity::class.java)
                        // The extras are read from the fields, so a value from an earlier check in
                        // this screen carries over when this response did not set it.
                        i.putExtra("isPremium", isPremium)
                        i.putExtra("isWaitingPayment", isWaitingPayment)
                        i.putExtra("plan_tier_id", plan_tier_id)
                        startActivityForResult(i, CREATE_THREAD)
                    } else {
                        // A non-200 status here shows a fixed string resource instead of the
                        // server message, unlike the other requests in this class.
                        showCustomSnackbar(
                            this@MyThreadActivity, binding.root, getString(R.string.text_failed_get_data), true, 10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@MyThreadActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(getDialog())
                    showCustomSnackbar(
                        this@MyThreadActivity,
                        binding.root,
                        "" + Util.parseFailure(this@MyThreadActivity, t),
                        true,
                        10
                    )
                }
            }
        })
    }
}
