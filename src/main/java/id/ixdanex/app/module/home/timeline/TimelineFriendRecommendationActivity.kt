/*
 * Shows a two-column grid of suggested friends, fetched page by page from the API, under a
 * full-width header row, with a search box, pull-to-refresh and infinite scrolling. requestData
 * resets paging and replaces the whole list, while loadMore appends the next page. Both share one
 * Call field, the isLoading and isMax flags, the offset counter and the items list, which they
 * push into the FastAdapter through FastAdapterDiffUtil. Tapping a card opens DetailUserActivity
 * for a result, and onActivityResult patches that row's friendship status in place. Any reported
 * change is kept in isDataUpdated and passed back to the caller on back press.
 */
package id.ixdanex.app.module.home.timeline

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.listeners.ClickEventHook

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTimelinePartnerRev
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTimelineFriendRecommendationBinding
import id.ixdanex.app.databinding.ItemAdapterTimelinePartnerRevBinding
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralAnySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestAddFriendSchema
import id.ixdanex.app.model.schema.ResponseGetFriendSuggestionSchema
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the suggestion list's paging, search and per-row friendship state. Retrofit on Android
 * delivers enqueue callbacks on the main thread, so these fields are read and written from one
 * thread without locking.
 */
class TimelineFriendRecommendationActivity : BaseActivity() {

    lateinit var binding: ActivityTimelineFriendRecommendationBinding
    /**
     * Set in initConfig with a non-null assertion, so startup throws if Util.getAPIHelper returns
     * null.
     */
    lateinit var service: APIHelper
    /**
     * Read once at startup and sent as "bearer $token" on every request, so a token changed later
     * is not picked up by this screen.
     */
    var token: String? = null
    /**
     * Copied onto every suggestion row so each card can compare itself with the logged-in user.
     */
    var loginUser: User? = null

    /**
     * Request code for DetailUserActivity; onActivityResult ignores results carrying any other
     * code.
     */
    var DETAIL_USER: Int = 100
    /**
     * Only ever switched from false to true, by a detail result that reports a change; it then
     * stays true until the activity finishes.
     */
    var isDataUpdated: Boolean = false
    /**
     * Page size sent to the API and compared with each page's row count. A page shorter than this
     * marks the end of the data.
     */
    var limit = Constants.LIMIT_ITEM
    /**
     * Number of suggestion rows fetched so far, sent as the next page's offset. The header row is
     * not counted, so it trails items.size by one.
     */
    var offset = 0
    /**
     * Local copy of the adapter contents: the header at index 0, then users in fetch order. It is
     * handed whole to FastAdapterDiffUtil, so its indices match adapter positions.
     */
    var items: MutableList<AdapterTimelinePartnerRev> = mutableListOf()
    /**
     * Filled once in initConfig with 1..limit in shuffled order.
     */
    var randomList: ArrayList<Int> = arrayListOf()

    /**
     * Created in initConfig, attached to the RecyclerView in initUI and given its click hooks in
     * setListener; the three steps must run in that order.
     */
    lateinit var adapter_friend: FastItemAdapter<AdapterTimelinePartnerRev>

    /**
     * True while a page request is in flight. The scroll listener reads it so it never starts a
     * second loadMore on top of one already running.
     */
    var isLoading: Boolean = false
    /**
     * Set when a page returns fewer than limit rows, which stops further loadMore calls until
     * requestData resets it.
     */
    var isMax: Boolean = false
    /**
     * Current search text sent to the API; null means no filter. It is set only from the search
     * action and cleared by the clear button.
     */
    var search: String? = null
    /**
     * Shared by requestData and loadMore, so a refresh cancels an in-flight page load, and
     * onDestroy can cancel whichever request is pending.
     */
    var callbackGetFriendSuggestion: Call<ResponseGetFriendSuggestionSchema>? = null
    var callbackAddFriend: Call<GeneralSchema>? = null
    var callbackConfirmFriend: Call<GeneralSchema>? = null
    var callbackRemoveFriend: Call<GeneralAnySchema>? = null

    /**
     * The order matters: initConfig creates service and adapter_friend, initUI uses both and
     * starts the first load, and setListener then attaches hooks to the same adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTimelineFriendRecommendationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()

        initUI()

        setListener()
    }

    /**
     * When any detail screen reported a change, returns RESULT_OK with "isDataUpdated" so the
     * caller can refresh. Otherwise it performs the default back behaviour, which sets no OK
     * result.
     */
    override fun onBackPressed() {
        if (isDataUpdated) {
            val iData = Intent()
            iData.putExtra("isDataUpdated", true)
            setResult(RESULT_OK, iData)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Cancels any pending calls before the views go away. A cancelled call reaches onFailure, and
     * the list loaders return early there so they touch no views.
     */
    override fun onDestroy() {
        callbackGetFriendSuggestion?.cancel()
        callbackAddFriend?.cancel()
        callbackConfirmFriend?.cancel()
        callbackRemoveFriend?.cancel()

        super.onDestroy()
    }

    /**
     * Reads the API helper, token and logged-in user from the application instance and creates the
     * empty adapter; nothing is loaded from the network here.
     */
    override fun initConfig() {
        service = Util.getAPIHelper(this)!!

        token = IxdanexApplication.getInstance(this@TimelineFriendRecommendationActivity).token?.data

        loginUser = IxdanexApplication.getInstance(this@TimelineFriendRecommendationActivity).loginUser

        adapter_friend = FastItemAdapter()

        randomList = getListRandom()

    }

    /**
     * Builds a two-column grid, attaches the adapter and triggers the first page load.
     */
    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)

        var manager = GridLayoutManager(this,2)
        manager.initialPrefetchItemCount = 20
        // The header row always sits at position 0 after requestData, so only that position takes
        // both columns; every user card takes one.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0) { // the header spans both columns
                    2
                } else {
                    1
                }
            }
        }
        binding.revListPartnerRecommendation.layoutManager = manager
        binding.revListPartnerRecommendation.adapter = adapter_friend
        binding.revListPartnerRecommendation.isNestedScrollingEnabled = true

        // Shows the progress panel and fetches the first page with no search filter.
        requestData()

    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener() {
            onBackPressed()
        }

        // Searches only on the IME search action with non-empty text; an empty box never sends a
        // request from here, and clearing goes through buttonClear instead.
        binding.toolbar.inputSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !Util.isTextEmpty(
                    binding.toolbar.inputSearch.text.toString()
                )
            ) {
                Util.hideKeyboard(this@TimelineFriendRecommendationActivity)
                search = binding.toolbar.inputSearch.text.toString()
                requestData()
            }

            // Returning false leaves the event unconsumed, so the default editor handling still
            // runs after the search starts.
            false
        }

        // Only afterTextChanged is used, to show the clear button whenever the box holds text and
        // hide it when empty.
        binding.toolbar.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (!Util.isTextEmpty(s.toString())) {
                    binding.toolbar.buttonClear.visibility = View.VISIBLE
                } else {
                    binding.toolbar.buttonClear.visibility = View.GONE
                }
            }

        })

        // Empties the box, drops the filter and reloads from offset 0. OnSingleClickListener
        // guards against repeated taps firing several reloads.
        binding.toolbar.buttonClear.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                Util.hideKeyboard(this@TimelineFriendRecommendationActivity)

                binding.toolbar.inputSearch.setText("")
                binding.toolbar.buttonClear.visibility = View.GONE

                search = null
                requestData()
            }
        })


        // Checks for paging only when the scroll state changes, not on every scrolled pixel, so a
        // load can start only when a fling or drag begins or settles.
        binding.revListPartnerRecommendation.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {

            var linearLayoutManager: GridLayoutManager
            init {
                linearLayoutManager = binding.revListPartnerRecommendation.layoutManager as GridLayoutManager
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                try {
                    // Pull-to-refresh is disabled while the list moves so a drag inside the grid
                    // is not taken as a refresh gesture.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        binding.swipeRefresh.isEnabled = false
                    } else {
                        binding.swipeRefresh.isEnabled = true
                    }
                } catch (e: Exception) {
                }

                try {
                    // Worked example: with 21 rows (header plus 20 users), the check passes once
                    // the last fully visible position reaches 17, since 21 - 3 <= 17 + 1. With
                    // nothing fully visible the position is -1, and the check passes only for four
                    // or fewer rows.
                    val visibleItemCount = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    val totalItemCount = linearLayoutManager.itemCount

                    if (!isLoading && !isMax) {
                        // load the next page once the end of the list is near
                        if (totalItemCount - 3 <= visibleItemCount + 1) {
                            Log.e("OkCheck", "loadMore : ${visibleItemCount + 1}")
                            loadMore()
                        }
                    }
                } catch (e: Exception) {
                }

            }
        })

        // Binds a click hook to buttonAddFriends inside each card, found through the view binding;
        // views of any other binding type get no hook.
        adapter_friend.addEventHook(object : ClickEventHook<AdapterTimelinePartnerRev>(){

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    val binding = viewHolder.binding

                    if (binding is ItemAdapterTimelinePartnerRevBinding) {
                        binding.buttonAddFriends
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            // Opens the user's detail screen, passing the adapter position so the result can be
            // mapped back to this row.
            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterTimelinePartnerRev>,
                item: AdapterTimelinePartnerRev
            ) {
                val iDetail = Intent(this@TimelineFriendRecommendationActivity, DetailUserActivity::class.java)
                iDetail.putExtra("username", item.username)
                iDetail.putExtra("name", item.name)
                iDetail.putExtra("position_adapter", position)
                startActivityForResult(iDetail, DETAIL_USER)
            }
        })

        // A tap anywhere else on a card opens the same screen with "isFromRecommendation" set.
        // Returning true marks the click as handled.
        adapter_friend.onClickListener = { v, adapter, item, position ->
            val iDetail = Intent(this@TimelineFriendRecommendationActivity, DetailUserActivity::class.java)
            iDetail.putExtra("username", item.username)
            iDetail.putExtra("name", item.name)
            iDetail.putExtra("position_adapter", position)
            iDetail.putExtra("isFromRecommendation", true)
            startActivityForResult(iDetail, DETAIL_USER)

            true
        }

    }

    /**
     * Each pull reloads from the first page. The spinner is then cleared by a timer rather than by
     * the request result, so it hides whether or not the reload has finished.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                requestData()

                // Two-second timer ticking each second. Every tick and the finish clear the
                // refresh spinner, and exceptions are swallowed in case the views are gone.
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

    /**
     * The three panels (progress, data, not-found) are mutually exclusive, and each show method
     * makes exactly one of them visible.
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
            binding.layoutData.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    /**
     * true shows the "data not found" text for an empty result, and false shows the "failed,
     * please refresh" text used after errors.
     */
    fun showDataNotFound(isNotFound: Boolean) {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
            if (isNotFound)
                binding.textNotFound.text = getString(R.string.text_data_not_found)
            else
                binding.textNotFound.text = getString(R.string.text_failed_get_data_please_refresh)
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the numbers 1..limit in random order; a limit below 1 gives an empty list.
     */
    fun getListRandom() : ArrayList<Int> {
        val result: ArrayList<Int> = arrayListOf()
        for (i in 1..limit) {
            result.add(i)
        }
        result.shuffle()

        return result
    }

    /**
     * Applies the friendship state reported by DetailUserActivity to the row it was opened from.
     * Missing extras fall back to -1, and -1 means "not given" for each of them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == DETAIL_USER) {
            if (resultCode == RESULT_OK) {
                // With data null, every value here is null, so none of the branches below match
                // and nothing changes.
                val isUpdate: Boolean? = data?.getBooleanExtra("isDataUpdated", false)
                val position: Int? = data?.getIntExtra("position_adapter", -1)
                val confirmFriend: Int? = data?.getIntExtra("confirmed", -1)
                var initiatorId: Long? = data?.getLongExtra("initiator_id",-1)

                if (isUpdate == true) {
                    isDataUpdated = isUpdate
                }
                // The detail screen reports "no initiator" as -1, which is stored as null on the
                // row.
                if (initiatorId == -1L) {
                    initiatorId = null
                }

                try {
                    // A position of -1 means the detail screen sent no row index, so no row is
                    // touched.
                    if (position == -1) {
                    } else if (confirmFriend == -1) { // no status returned: reset it
                        // Both the items entry and the adapter item at this position are updated,
                        // and changeStatusAdapter is called on each to redraw the card's status.
                        items[position!!].confirmed = null
                        items[position!!].initiator_id = initiatorId
                        items[position!!].changeStatusAdapter(null)
                        (adapter_friend.getAdapterItem(position!!)).initiator_id = initiatorId
                        (adapter_friend.getAdapterItem(position!!)).changeStatusAdapter(null)
                    } else if (confirmFriend == 0) {
                        // confirmed 0 is stored as-is together with the reported initiator.
                        items[position!!].confirmed = 0
                        items[position!!].initiator_id = initiatorId
                        items[position!!].changeStatusAdapter(0)
                        (adapter_friend.getAdapterItem(position!!)).initiator_id = initiatorId
                        (adapter_friend.getAdapterItem(position!!)).changeStatusAdapter(0)
                    } else if (confirmFriend == 1) {
                        // confirmed 1 is stored as-is together with the reported initiator. Any
                        // other confirmed value leaves the row unchanged.
                        items[position!!].confirmed = 1
                        items[position!!].initiator_id = initiatorId
                        items[position!!].changeStatusAdapter(1)
                        (adapter_friend.getAdapterItem(position!!)).initiator_id = initiatorId
                        (adapter_friend.getAdapterItem(position!!)).changeStatusAdapter(1)

                    }

                } catch (e: Exception) {
                    // Catches a position that no longer exists (for example after a refresh
                    // shortened the list) or a null position, and only logs it.
                    Log.e("FriendConf", " => " + e.message)
                }
            }
        }

    }

    /**
     * Asks for confirmation before cancelling a friend request; only the action button calls
     * removeFriend, with the same mutual id and row.
     */
    fun showDialogCancelFriendRequest(mutual_id : Long, item: AdapterTimelinePartnerRev) {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val dialogView = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)
        dialogBuilder.setView(dialogView)

        val textTitle: TextView = dialogView.findViewById(R.id.textTitle)
        val textDesc: TextView = dialogView.findViewById(R.id.textDesc)
        val buttonCancel: TextView = dialogView.findViewById(R.id.buttonCancel)
        val buttonAction: TextView = dialogView.findViewById(R.id.buttonAction)

        textTitle.text = getString(R.string.text_cancel_friend_request)
        textDesc.text = getString(R.string.text_are_you_sure_want_to_cancel_friend_request)
        buttonCancel.text = getString(R.string.text_close)
        buttonAction.text = getString(R.string.text_yes_cancel_it)

        val alert = dialogBuilder.create()

        buttonCancel.setOnClickListener {
            alert?.dismiss()
        }
        buttonAction.setOnClickListener {
            alert?.dismiss()
            removeFriend(mutual_id, item)
        }

        // Not cancelable, so back presses and outside taps do not close it; only its two buttons
        // do.
        alert.setCancelable(false)
        alert.show()

        // Called after show so the window exists; the transparent background leaves only the
        // inflated layout's own background visible.
        alert.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Loads the first page and replaces the whole list. It is used for the first load, search,
     * clear, pull-to-refresh, retries and after a friend is added.
     */
    fun requestData() {

        showProgress()

        isLoading = true
        // Resets paging before the request so a fresh first page starts from offset 0 and loadMore
        // is allowed again.
        offset = 0
        isMax = false

        // Retry listener for the failure dialog: it dismisses the dialog and calls requestData
        // again. listener2 only dismisses.
        var listener = View.OnClickListener {
            getDialog()!!.dismiss()
            requestData()
        }

        var listener2 = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        // Cancels any earlier first-page or loadMore request so a late response cannot overwrite
        // this one. The cancelled call returns early in its onFailure.
        callbackGetFriendSuggestion?.cancel()
        try {
            binding.progressBarLoadMore.visibility = View.GONE
        } catch (e: Exception) {
        }
        callbackGetFriendSuggestion = service.getFriendSuggestion("bearer $token", search, offset, limit)
        callbackGetFriendSuggestion?.enqueue(object : Callback<ResponseGetFriendSuggestionSchema> {
            override fun onResponse(
                call: Call<ResponseGetFriendSuggestionSchema>,
                response: Response<ResponseGetFriendSuggestionSchema>
            ) {
                // Cleared on any delivered response, successful or not, so scrolling can page
                // again.
                isLoading = false

                if (response.isSuccessful) {
                    val data = response.body()

                    // The API wraps its own status in the body: an HTTP success with a statusCode
                    // other than 200 shows the server message and the failure panel.
                    if (data!!.statusCode == 200) {

                        if (data.data != null) {
                            if (data.data!!.size != 0) {
                                // The old rows are dropped only once a non-empty page arrives; an
                                // empty or null result shows the not-found panel instead.
                                items.clear()

                                // The header is a row of the same adapter type, flagged isHeader,
                                // with identifier 1 so the diff keeps it stable across reloads.
                                val item = AdapterTimelinePartnerRev(this@TimelineFriendRecommendationActivity)
                                item.id = 1L
                                item.isHeader = true
                                item.text_header = getString(R.string.text_partner_recommendation)
                                items.add(item.withIdentifier(item.id))

                                // Each suggestion becomes one grid card. Friendship fields come
                                // from the user's mutual record and stay null when there is none.
                                for (b in data.data!!) {
                                    val item_friend = AdapterTimelinePartnerRev(this@TimelineFriendRecommendationActivity)
                                    item_friend.id = b.user?.id
                                    item_friend.mutual_id = b.user?.mutual?.id


                                    if (b.user != null) {
                                        item_friend.confirmed = b.user?.mutual?.confirmed
                                        item_friend.initiator_id = b.user?.mutual?.initiator_id
                                        item_friend.name = b.user?.name
                                        item_friend.username = b.user?.username
                                        if (b.user?.address != null) {
                                            item_friend.location = b.user?.address?.regency?.name
                                        }
                                    }

                                    // Photo type 1 fills the profile image and type 2 the cover,
                                    // each with updated_at as its signature; when a type repeats,
                                    // the last photo in the list wins.
                                    if (b.user!!.photos.size != 0) {
                                        for (photo in b.user!!.photos) {
                                            if (photo.user_photo_type_id == 1L) {
                                                item_friend.photo = photo.url
                                                item_friend.signature_profile = photo.updated_at
                                            }
                                            if (photo.user_photo_type_id == 2L) {
                                                item_friend.cover_photo = photo.url
                                                item_friend.signature_cover = photo.updated_at
                                            }
                                        }
                                    }

                                    item_friend.isGrid = true
                                    item_friend.loginUser = loginUser
                                    // The user id is the item identifier, so the diff matches
                                    // cards across reloads by user.
                                    items.add(item_friend.withIdentifier(item_friend.id))

                                }
                                // Example: if limit is 10 and the first page returns 7 rows,
                                // offset becomes 7 and isMax is set, so no loadMore follows.
                                offset = data.data!!.size
                                if (data.data!!.size < limit) {
                                    isMax = true
                                }
                                // Diffs items against the adapter's current contents and applies
                                // only the changes.
                                FastAdapterDiffUtil.set(adapter_friend.itemAdapter, items)


                                showData()

                            } else {
                                showDataNotFound(true)
                            }
                        } else {
                            showDataNotFound(true)
                        }
                    } else {
                        // A body status other than 200: the panel shows the "please refresh" text
                        // and a snackbar shows the server message.
                        showDataNotFound(false)
                        showCustomSnackbar(
                            this@TimelineFriendRecommendationActivity,
                            binding.root,
                            "" + data.message,
                            true,
                            10
                        )
                    }
                } else {
                    // An HTTP error: the panel shows the "please refresh" text and the snackbar
                    // shows the error parsed from the response.
                    showDataNotFound(false)
                    showCustomSnackbar(
                        this@TimelineFriendRecommendationActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetFriendSuggestionSchema>, t: Throwable) {
                // A cancelled call was replaced by a newer request or the screen is closing, so
                // its state and views are left alone.
                if (call.isCanceled) return
                isLoading = false

                showDataNotFound(false)
                handleLoadFailure(t, listener, listener2)
            }
        })
    }

    /**
     * Appends the next page at the current offset. Unlike requestData it does not reset offset or
     * cancel the shared call, and it relies on the scroll listener's isLoading check to avoid
     * overlap.
     */
    fun loadMore() {

        isLoading = true

        try {
            binding.progressBarLoadMore.visibility = View.VISIBLE
        } catch (e: Exception) {
        }

        var listener = View.OnClickListener {
            getDialog()!!.dismiss()
            loadMore()
        }

        var listener2 = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        // Overwrites the shared Call field, so a later requestData cancels this page load too.
        callbackGetFriendSuggestion = service.getFriendSuggestion("bearer $token", search, offset, limit)
        callbackGetFriendSuggestion?.enqueue(object : Callback<ResponseGetFriendSuggestionSchema> {
            override fun onResponse(
                call: Call<ResponseGetFriendSuggestionSchema>,
                response: Response<ResponseGetFriendSuggestionSchema>
            ) {
                isLoading = false

                try {
                    binding.progressBarLoadMore.visibility = View.GONE
                } catch (e: Exception) {
                }

                if (response.isSuccessful) {
                    val data = response.body()

                    if (data!!.statusCode == 200) {
                        if (data.data != null) {
                            // Rows are appended after those already in items, keeping the header
                            // at index 0.
                            if (data.data!!.size != 0) {

                                for (b in data.data!!) {
                                    val item_friend = AdapterTimelinePartnerRev(this@TimelineFriendRecommendationActivity)
                                    item_friend.id = b.user?.id
                                    item_friend.mutual_id = b.user?.mutual?.id

                                    if (b.user != null) {
                                        item_friend.name = b.user?.name
                                        item_friend.username = b.user?.username
                                        item_friend.confirmed = b.user?.mutual?.confirmed
                                        item_friend.initiator_id = b.user?.mutual?.initiator_id
                                        if (b.user?.address != null) {
                                            item_friend.location = b.user?.address?.regency?.name
                                        }
                                    }

                                    if (b.user!!.photos.size != 0) {
                                        for (photo in b.user!!.photos) {
                                            if (photo.user_photo_type_id == 1L) {
                                                item_friend.photo = photo.url
                                                item_friend.signature_profile = photo.updated_at
                                            }
                                            if (photo.user_photo_type_id == 2L) {
                                                item_friend.cover_photo = photo.url
                                                item_friend.signature_cover = photo.updated_at
                                            }
                                        }
                                    }

                                    item_friend.isGrid = true
                                    item_friend.loginUser = loginUser
                                    // Identifiers are user ids, so a user returned again on a
                                    // later page gets a second card with the same identifier.
                                    items.add(item_friend.withIdentifier(item_friend.id))

                                }

                                // Example: after a first page of 10 and a second of 10, offset
                                // moves from 10 to 20, ready for the third request.
                                offset += data.data!!.size
                                FastAdapterDiffUtil.set(adapter_friend.itemAdapter, items)

                            }

                            // Checked even for an empty page, so an empty result (0 < limit) also
                            // ends paging.
                            if (data.data!!.size < limit) {
                                isMax = true
                            }
                        }
                    } else {
                        showCustomSnackbar(
                            this@TimelineFriendRecommendationActivity,
                            binding.root,
                            "" + data.message,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@TimelineFriendRecommendationActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetFriendSuggestionSchema>, t: Throwable) {
                // A cancelled page load changes nothing. Otherwise it clears isLoading so paging
                // can be retried, and hands the retry and dismiss listeners to handleLoadFailure.
                if (!call.isCanceled) {
                    isLoading = false

                    handleLoadFailure(t, listener, listener2)

                    try {
                        binding.progressBarLoadMore.visibility = View.GONE
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Sends a friend request for the given user. On a body status of 200 it reloads the whole list
     * through requestData, which resets paging and replaces every row.
     */
    fun addFriend(id_user: Long, item: AdapterTimelinePartnerRev) {
        val params = RequestAddFriendSchema()
        params.user_id = id_user

        callbackAddFriend = service.addFriend("bearer $token", params)
        callbackAddFriend!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()

                    if (data!!.statusCode == 200) {
                        // Reload the list
                        requestData()

                        showCustomSnackbar(
                            this@TimelineFriendRecommendationActivity, binding.root, "" + data.message,
                            false, 10);
                    } else {
                        showCustomSnackbar(
                            this@TimelineFriendRecommendationActivity, binding.root, "" + data.message,
                            true, 10);
                    }
                } else {
                    showCustomSnackbar(
                        this@TimelineFriendRecommendationActivity, binding.root, "" + Util.parseError(response),
                        true, 10);
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (call.isCanceled) return
                showCustomSnackbar(
                    this@TimelineFriendRecommendationActivity, binding.root, "" + Util.parseFailure(this@TimelineFriendRecommendationActivity, t),
                    true, 10);
            }
        });
    }

    /**
     * Confirms the mutual record with the given id. On a body status of 200 it sets the row's
     * status to 3 in place, without reloading.
     */
    fun confirmFriend(mutual_id: Long, item: AdapterTimelinePartnerRev) {
        val params = IdSchema()
        params.id = mutual_id

        callbackConfirmFriend = service.confirmFriend("bearer $token", params)
        callbackConfirmFriend!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()

                    if (data!!.statusCode == 200) {
                        // Change status to 3
                        item.setNewStatusTimelineFriend(3)

                        showCustomSnackbar(
                            this@TimelineFriendRecommendationActivity, binding.root, "" + data.message,
                            false, 10);
                    } else {
                        showCustomSnackbar(
                            this@TimelineFriendRecommendationActivity, binding.root, "" + data.message,
                            true, 10);
                    }
                } else {
                    showCustomSnackbar(
                        this@TimelineFriendRecommendationActivity, binding.root, "" + Util.parseError(response),
                        true, 10);
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                showCustomSnackbar(
                    this@TimelineFriendRecommendationActivity, binding.root, "" + Util.parseFailure(this@TimelineFriendRecommendationActivity, t),
                    true, 10);
            }
        });
    }

    /**
     * Removes the mutual record with the given id. On a body status of 200 it sets the row's
     * status to 0 in place; any other outcome shows an error snackbar and leaves the row
     * unchanged.
     */
    fun removeFriend(mutual_id: Long, item: AdapterTimelinePartnerRev) {
        val params = IdSchema()
        params.id = mutual_id

        callbackRemoveFriend = service.removeFriend("bearer $token", params)
        callbackRemoveFriend!!.enqueue(object : Callback<GeneralAnySchema> {
            override fun onResponse(
                call: Call<GeneralAnySchema>,
                response: Response<GeneralAnySchema>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()

                    if (data!!.statusCode == 200) {
                        // Reset status to 0
                        item.setNewStatusTimelineFriend(0)

                        showCustomSnackbar(
                            this@TimelineFriendRecommendationActivity, binding.root, "" + data.message,
                            false, 10);
                    } else {
                        showCustomSnackbar(
                            this@TimelineFriendRecommendationActivity, binding.root, "" + data.message,
                            true, 10);
                    }
                } else {
                    showCustomSnackbar(
                        this@TimelineFriendRecommendationActivity, binding.root, "" + Util.parseError(response),
                        true, 10);
                }
            }

            override fun onFailure(call: Call<GeneralAnySchema>, t: Throwable) {
                showCustomSnackbar(
                    this@TimelineFriendRecommendationActivity, binding.root, "" + Util.parseFailure(this@TimelineFriendRecommendationActivity, t),
                    true, 10);
            }
        });
    }

}
