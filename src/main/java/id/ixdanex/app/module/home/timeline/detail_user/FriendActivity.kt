/*
 * Shows a two-column grid of another user's friends, or the friends that user has in common with
 * the signed-in user, with a search box, pull-to-refresh and paging as the list scrolls. After
 * setup, all four request methods fill the one ItemAdapter that backs the FastAdapter and share
 * the offset, isLoading, isMax and param_search fields. The reset requests clear the list and
 * start at offset 0. The load-more requests append further pages at the current offset.
 * isSelectAllFriend picks which endpoint each refresh, search, scroll or returned result goes to.
 * Tapping a tile or either of its buttons opens the signed-in user's own profile screen or another
 * user's detail screen, and a reported change reloads the current tab.
 */
package id.ixdanex.app.module.home.timeline.detail_user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTimelinePartner
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityFriendBinding
import id.ixdanex.app.databinding.ItemAdapterTimelinePartnerBinding
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.AllFriendSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Entry point is initConfig, called from onCreate. It only builds the UI and listeners once a
 * token and a signed-in user are found; otherwise the activity closes.
 */
class FriendActivity : BaseActivity() {

    lateinit var binding : ActivityFriendBinding

    /**
     * Assigned in initConfig with a non-null assertion, so every request method depends on
     * initConfig having run first.
     */
    lateinit var service: APIHelper
    /**
     * Handles to the latest in-flight call for each tab, kept so a new reset request and onDestroy
     * can cancel them. A load-more replaces the handle, so the reset requests only cancel the
     * newest page request.
     */
    var callbackGetAllFriend : Call<AllFriendSchema>? = null
    var callbackGetMutualFriend : Call<AllFriendSchema>? = null

    /**
     * Star-typed here and cast to FastAdapter<AdapterTimelinePartner> in setListener, where the
     * click listener and event hooks are attached.
     */
    lateinit var fastAdapter: FastAdapter<*>
    /**
     * The single item list that both tabs share. Switching tabs or searching replaces its contents
     * instead of keeping a second list.
     */
    lateinit var adapter_friend: ItemAdapter<AdapterTimelinePartner>

    var loginUser: User? = null
    var token: String? = null
    /**
     * Request code for the profile screens started from a tile, matched again in onActivityResult
     * to decide whether to reload.
     */
    var DETAIL_USER = 100

    /**
     * The profile owner's username, sent as the target of both friend endpoints and compared with
     * the signed-in user in initUI.
     */
    var username: String? = null
    var fullname: String? = null
    /**
     * First word of fullname, used only in the toolbar title.
     */
    var name: String? = null

    /**
     * True for the full friend list and false for the mutual list. Every reload path reads it to
     * pick the endpoint and the label.
     */
    var isSelectAllFriend = true
    /**
     * Last query submitted from the keyboard's search action, or null once cleared. It stays in
     * force across tab switches, refreshes and every page of loading.
     */
    var param_search: String? = null

    /**
     * Paging state. isMax stops scroll loading after a short first page, and isLoading blocks
     * overlapping requests. offset counts rows received so far and is sent as the start of the
     * next page.
     */
    var isMax = false
    var isLoading = true
    var offset: Int = 0
    var limit: Int = Constants.LIMIT_ITEM

    /**
     * setContentView must come before initConfig, because initUI and setListener reach views
     * through the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFriendBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    /**
     * Cancelled calls report to onFailure with isCanceled set, and each onFailure returns early in
     * that case, so no callback touches the views of a destroyed activity.
     */
    override fun onDestroy() {
        if (callbackGetAllFriend != null) callbackGetAllFriend?.cancel()
        if (callbackGetMutualFriend != null) callbackGetMutualFriend?.cancel()
        super.onDestroy()
    }

    /**
     * Reads the extras and session, builds the adapters, and only then calls initUI and
     * setListener. initUI already fires the first request, so the adapters must exist before it
     * runs.
     */
    override fun initConfig() {
        // Concatenating with an empty string turns the nullable extras into non-null String values
        // before they are used.
        username = "" + intent.getStringExtra("username")
        fullname = "" + intent.getStringExtra("name")
        // Splitting on spaces keeps the first word. For example, a full name of "Ana Maria Lopez"
        // gives "Ana".
        val temps = fullname!!.split(" ")
        name = if (temps.isNotEmpty()) temps[0] else fullname

        service = Util.getAPIHelper(this@FriendActivity)!!

        // Both values come from the application-wide session. If either is missing, the activity
        // finishes without making any request.
        token = IxdanexApplication.getInstance(this@FriendActivity).token?.data
        loginUser = IxdanexApplication.getInstance(this@FriendActivity).loginUser

        adapter_friend = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter_friend)

        if (token != null && loginUser != null) {
            initUI()
            setListener()
        } else {
            finish()
        }
    }

    /**
     * Sets up the grid and runs the first load for the current tab. The mutual tab is hidden when
     * the listed user is the signed-in user.
     */
    override fun initUI() {
        val windows = binding.root
        Util.setStatusBarColor(this@FriendActivity, "#ffffff", windows)

        binding.toolbar.title.text = getString(R.string.text_partner) + " " + name

        // Two columns, matching the isGrid flag set on every item.
        binding.revListFriend.layoutManager = GridLayoutManager(this@FriendActivity, 2)
        binding.revListFriend.adapter = fastAdapter
        // The list sits inside the NestedScrollView, so paging is driven by that view's scroll
        // listener and not by the RecyclerView itself.
        binding.revListFriend.isNestedScrollingEnabled = false
        // With no item animator, replacing the whole list on a reload does not play change
        // animations.
        binding.revListFriend.itemAnimator = null

        // Goes through the select method rather than calling the request directly, so the tab
        // buttons get their colours on first display as well.
        if (isSelectAllFriend) selectAllFriend()
        else selectMutualFriend()

        if (!Util.isTextEmpty(username)) {
            // The safe call on a nullable String compares without throwing when loginUser or its
            // username is null.
            if (loginUser?.username.equals(username)) {
                binding.buttonMutualFriend.visibility = View.GONE
            }
        }
    }

    /**
     * Wires every user action to the shared request methods. Each action reads isSelectAllFriend,
     * so it reloads whichever tab is showing.
     */
    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener { finish() }

        // Loads the next page when the bottom of the content is less than 200 px below the visible
        // area. For example, content 3000 px tall in a 1000 px view at scrollY 1850 leaves 150,
        // which triggers a load. isLoading stops repeated scroll events from starting a second
        // call, and isMax stops requests once a short first page has arrived.
        binding.nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->

                if (!isLoading && v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                    if (isSelectAllFriend) {
                        if (!isMax) requestAllFriendLoadMore()
                    } else {
                        if (!isMax) requestMutualFriendLoadMore()
                    }
                }
            }
        )

        // Only the keyboard's search action submits a query. Returning true consumes that action,
        // and any other action falls through to the default handling.
        binding.inputSearch.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    Util.hideKeyboard(this@FriendActivity)
                    val searchQuery = binding.inputSearch.text.toString().trim()
                    // A blank query is ignored, leaving both param_search and the list as they
                    // were. Clearing a search is handled by the clear button instead.
                    if (!Util.isTextEmpty(searchQuery)) {
                        param_search = searchQuery
                        if (isSelectAllFriend) requestAllFriend()
                        else requestMutualFriend()
                    }
                    true
                }

                else -> false
            }
        }

        // Only afterTextChanged does anything here. It keeps the clear button visible only while
        // the box has text, and does not search.
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (Util.isTextEmpty(s.toString())) binding.buttonClear.visibility = View.GONE
                else binding.buttonClear.visibility = View.VISIBLE
            }
        })

        // Empties the box and drops the saved query, then reloads the current tab without a filter
        // from offset 0.
        findViewById<ImageView>(R.id.buttonClear).setOnClickListener(object : OnSingleClickListener() {
            public override fun onSingleClick(v: View) {
                Util.hideKeyboard(this@FriendActivity)
                binding.inputSearch.setText("")

                param_search = null
                if (isSelectAllFriend) requestAllFriend()
                else requestMutualFriend()

            }
        })

        // Each tab button restyles both buttons and reloads from the first page through the select
        // methods.
        binding.buttonAllFriend.setOnClickListener(object : OnSingleClickListener() {
            public override fun onSingleClick(v: View) {
                selectAllFriend()
            }
        })

        binding.buttonMutualFriend.setOnClickListener(object : OnSingleClickListener() {
            public override fun onSingleClick(v: View) {
                selectMutualFriend()
            }
        })

        (fastAdapter as FastAdapter<AdapterTimelinePartner>).onClickListener = { _, _, item, _ ->
            if (item.id != null) {
                // A tile for the signed-in user opens the own-profile screen, and any other user
                // opens the general detail screen. Both are started for a result so an update can
                // trigger a reload. Items without an id do nothing, but the listener still returns
                // true, marking the click as handled.
                if (item.id == loginUser?.id) {
                    val intent = Intent(
                        this@FriendActivity,
                        DetailMyProfileActivity::class.java
                    )
                    // The id is passed as a non-null value, while username and name may be null
                    // extras.
                    intent.putExtra("id_user", item.id!!)
                    intent.putExtra("username", item.username)
                    intent.putExtra("name", item.name)
                    startActivityForResult(intent, DETAIL_USER)
                } else if (username != null) {
                    val intent = Intent(
                        this@FriendActivity,
                        DetailUserActivity::class.java
                    )
                    intent.putExtra("id_user", item.id!!)
                    intent.putExtra("username", item.username)
                    intent.putExtra("name", item.name)
                    startActivityForResult(intent, DETAIL_USER)
                }
            }
            true
        }

        (fastAdapter as FastAdapter<AdapterTimelinePartner>).addEventHook(object : ClickEventHook<AdapterTimelinePartner>() {
            // Attaches this hook only to the send-message button of partner tiles. For any other
            // holder it returns null, so no listener is bound.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {

                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterTimelinePartnerBinding) {
                    (viewHolder.binding as ItemAdapterTimelinePartnerBinding).buttonSendMessage
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterTimelinePartner>,
                item: AdapterTimelinePartner
            ) {

                // The send-message button leads to the same profile screens as a tile click, using
                // the same choice between own profile and another user.
                if (item.id != null) {
                    if (item.id == loginUser?.id) {
                        val intent = Intent(
                            this@FriendActivity,
                            DetailMyProfileActivity::class.java
                        )
                        intent.putExtra("id_user", item.id!!)
                        intent.putExtra("username", item.username)
                        intent.putExtra("name", item.name)
                        startActivityForResult(intent, DETAIL_USER)
                    } else if (username != null) {
                        val intent = Intent(
                            this@FriendActivity,
                            DetailUserActivity::class.java
                        )
                        intent.putExtra("id_user", item.id!!)
                        intent.putExtra("username", item.username)
                        intent.putExtra("name", item.name)
                        startActivityForResult(intent, DETAIL_USER)
                    }
                }
            }
        })

        (fastAdapter as FastAdapter<AdapterTimelinePartner>).addEventHook(object : ClickEventHook<AdapterTimelinePartner>() {
            // Same binding as the send-message hook, but for the add-friends button.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {

                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterTimelinePartnerBinding) {
                    (viewHolder.binding as ItemAdapterTimelinePartnerBinding).buttonAddFriends
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterTimelinePartner>,
                item: AdapterTimelinePartner
            ) {

                // The add-friends button also only opens the profile screen. No friend request is
                // sent from this activity.
                if (item.id != null) {
                    if (item.id == loginUser?.id) {
                        val intent = Intent(
                            this@FriendActivity,
                            DetailMyProfileActivity::class.java
                        )
                        intent.putExtra("id_user", item.id!!)
                        intent.putExtra("username", item.username)
                        intent.putExtra("name", item.name)
                        startActivityForResult(intent, DETAIL_USER)
                    } else if (username != null) {
                        val intent = Intent(
                            this@FriendActivity,
                            DetailUserActivity::class.java
                        )
                        intent.putExtra("id_user", item.id!!)
                        intent.putExtra("username", item.username)
                        intent.putExtra("name", item.name)
                        startActivityForResult(intent, DETAIL_USER)
                    }
                }
            }
        })
    }

    /**
     * A pull reloads the current tab from the first page, independent of the request's own
     * progress display.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (isSelectAllFriend) selectAllFriend()
                else selectMutualFriend()

                // CountDownTimer calls onTick once right at start and then about every second. The
                // refresh spinner is therefore switched off almost at once, and again when the two
                // seconds end. The list's own progress bar shows the real loading state.
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        binding.swipeRefresh.isRefreshing = false
                    }

                    override fun onFinish() {
                        binding.swipeRefresh.isRefreshing = false
                    }
                }.start()
            }
        })
    }

    /**
     * Sets the flag before requesting, because requestAllFriend's callbacks read isSelectAllFriend
     * later through showDataFriend to choose the label.
     */
    fun selectAllFriend() {
        isSelectAllFriend = true
        Util.hideKeyboard(this@FriendActivity)

        binding.buttonAllFriend.setBackgroundResource(R.drawable.rounded_bg_25dp_blue_transparent2)
        binding.buttonAllFriend.setTextColor(resources.getColor(R.color.colorPrimary))
        binding.buttonMutualFriend.setBackgroundResource(R.drawable.rounded_bg_25dp_grey_report)
        binding.buttonMutualFriend.setTextColor(resources.getColor(R.color.grey_darker))

        requestAllFriend()
    }

    /**
     * Mirror of selectAllFriend with the button styles swapped, loading through the mutual-friend
     * endpoint.
     */
    fun selectMutualFriend() {
        isSelectAllFriend = false
        Util.hideKeyboard(this@FriendActivity)

        binding.buttonAllFriend.setBackgroundResource(R.drawable.rounded_bg_25dp_grey_report)
        binding.buttonAllFriend.setTextColor(resources.getColor(R.color.grey_darker))
        binding.buttonMutualFriend.setBackgroundResource(R.drawable.rounded_bg_25dp_blue_transparent2)
        binding.buttonMutualFriend.setTextColor(resources.getColor(R.color.colorPrimary))

        requestMutualFriend()
    }

    /**
     * Hides every result layout behind the progress bar while a reset request runs. The mutual
     * layout is hidden here but never made visible by the methods shown.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutDataFriend.visibility = View.GONE
        binding.layoutDataMutualFriend.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    /**
     * The label text depends on the tab at the time the response arrives, not at the time it was
     * requested. The reset requests cancel the other tab's call, which keeps the two consistent.
     */
    fun showDataFriend() {
        binding.progressBar.visibility = View.GONE
        binding.layoutDataFriend.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE

        if (isSelectAllFriend) {
            binding.textFriendType.text = "Teman"
        } else {
            binding.textFriendType.text = "Teman Yang Sama"
        }
    }

    /**
     * The error text is concatenated with an empty string so the TextView always gets a String.
     */
    fun showDataNotFound(error: String) {
        binding.progressBar.visibility = View.GONE
        binding.layoutDataFriend.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        binding.descriptionNotFound.text = "" + error
    }

    /**
     * Only the detail screens started with DETAIL_USER are handled. The current tab is reloaded
     * from the first page only when the result is OK and carries isDataUpdated set to true. A
     * missing intent or extra counts as no change.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            DETAIL_USER -> {
                if (resultCode == Activity.RESULT_OK) {
                    val isDataUpdated = data?.getBooleanExtra("isDataUpdated", false)
                    if (isDataUpdated != null && isDataUpdated) {
                        if (isSelectAllFriend) {
                            requestAllFriend()
                        } else {
                            requestMutualFriend()
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the full friend list over: it resets the paging state, shows progress and replaces
     * the list with page one. The retry and cancel listeners are built now but are only handed to
     * handleLoadFailure after a network failure.
     */
    fun requestAllFriend() {
        showProgress()
        isLoading = true
        offset = 0
        isMax = false

        // Dismisses the current dialog and repeats this same reset request, which carries the same
        // param_search.
        val retryListener = View.OnClickListener {
            val dialogInterface = getDialog()
            dialogInterface!!.dismiss()
            requestAllFriend()
        }

        val cancelListener = View.OnClickListener {
            val dialogInterface = getDialog()
            dialogInterface!!.dismiss()
        }

        // Both calls are cancelled first, so a late page from the other tab or an earlier search
        // cannot be added after this reset.
        callbackGetAllFriend?.cancel()
        callbackGetMutualFriend?.cancel()
        // The target user and the saved query are sent with offset 0 and the page limit.
        // Concatenating username with an empty string gives a non-null String argument.
        callbackGetAllFriend = service.getAllFriend("bearer $token", "" + username, param_search, offset, limit)
        callbackGetAllFriend!!.enqueue(object : Callback<AllFriendSchema> {
            override fun onResponse(call: Call<AllFriendSchema>, response: Response<AllFriendSchema>) {
                // Three failure levels are handled in turn. A non-2xx HTTP response shows the
                // parsed error, a 2xx body whose statusCode is not 200 shows its message, and a
                // network failure goes to onFailure. Each clears isLoading and shows the
                // refresh-prompt layout.
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode != null && result.statusCode == 200) {
                        if (result.data.isNotEmpty()) {
                            val data = result.data

                            // Cleared only once a non-empty page has arrived, so a failed reload
                            // leaves the old items in the adapter behind the not-found layout.
                            adapter_friend.clear()
                            for (map in data) {
                                // Rows without a user are skipped, but they still count toward
                                // offset below, because offset follows the server's row count.
                                val user = map.user
                                if (user != null) {
                                    val item = AdapterTimelinePartner(this@FriendActivity)
                                    item.id = user.id
                                    item.name = user.name
                                    item.username = user.username
                                    if (user.address != null) item.location = user.address!!.regency!!.name

                                    // When several photos share a type, the last one in the list
                                    // wins. Type 1 fills the profile photo and its signature, and
                                    // type 2 fills the cover and its signature. updated_at is
                                    // stored alongside each URL.
                                    if (user.photos.isNotEmpty()) {
                                        for(photo in user.photos) {
                                            if (photo.user_photo_type_id == 1L) {
                                                item.photo = photo.url
                                                item.signature_profile = photo.updated_at
                                            }
                                            if (photo.user_photo_type_id == 2L) {
                                                item.cover_photo = photo.url
                                                item.signature_cover = photo.updated_at
                                            }
                                        }
                                    }

                                    // Copies the friendship record's id, initiator and confirmed
                                    // flag when the server includes one.
                                    if (user.mutual != null) {
                                        item.mutual_id = user.mutual!!.id
                                        item.initiator_id = user.mutual!!.initiator_id
                                        item.confirmed = user.mutual!!.confirmed
                                    }

                                    // Marks the signed-in user's own tile when it appears in the
                                    // listed user's friends.
                                    if (loginUser != null && loginUser?.id == user.id) {
                                        item.isMe = true
                                    }

                                    item.isGrid = true
                                    adapter_friend.add(item)
                                }
                            }

                            // offset becomes the number of rows received, and a page shorter than
                            // limit means no more pages. For example, with a limit of 20, a first
                            // page of 12 rows sets offset to 12 and isMax to true, so scrolling
                            // requests nothing more.
                            offset = data.size
                            isLoading = false
                            if (data.size < limit) isMax = true
                            showDataFriend()

                        } else {
                            // An empty first page shows the not-found text with the progress bar
                            // hidden.
                            showDataNotFound(getString(R.string.text_data_not_found))
                        }
                    } else {
                        isLoading = false
                        showDataNotFound(getString(R.string.text_failed_get_data_please_refresh))
                        showCustomSnackbar(
                            this@FriendActivity,
                            binding.root,
                            "" + result.message,
                            true,
                            10
                        )
                    }
                } else {
                    isLoading = false
                    showDataNotFound(getString(R.string.text_failed_get_data_please_refresh))
                    showCustomSnackbar(
                        this@FriendActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            // Network or parsing failures. Calls cancelled by a newer request or onDestroy return
            // silently, and anything else shows the refresh prompt and hands the retry and cancel
            // actions to handleLoadFailure.
            override fun onFailure(call: Call<AllFriendSchema>, t: Throwable) {
                if (call.isCanceled) return
                isLoading = false
                showDataNotFound(getString(R.string.text_failed_get_data_please_refresh))

                handleLoadFailure(
                    t,
                    retryListener,
                    cancelListener
                )
            }
        })
    }

    /**
     * Appends the next page of the full friend list at the current offset. It adds no progress UI
     * and only reports problems in a snackbar, leaving the items already loaded in place.
     */
    fun requestAllFriendLoadMore() {
        isLoading = true
        // Uses the same query and target as the reset request, so each page continues the same
        // filtered list.
        callbackGetAllFriend = service.getAllFriend("bearer $token", "" + username, param_search, offset, limit)
        callbackGetAllFriend!!.enqueue(object : Callback<AllFriendSchema> {
            override fun onResponse(call: Call<AllFriendSchema>, response: Response<AllFriendSchema>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode != null && result.statusCode == 200) {
                        // Unlike the reset request, the adapter is not cleared, so new tiles
                        // follow the existing ones.
                        if (result.data.isNotEmpty()) {
                            val data = result.data

                            for (map in data) {
                                val user = map.user
                                if (user != null) {
                                    val item = AdapterTimelinePartner(this@FriendActivity)
                                    item.id = user.id
                                    item.name = user.name
                                    item.username = user.username
                                    if (user.address != null) item.location = user.address!!.regency!!.name

                                    if (user.photos.isNotEmpty()) {
                                        for(photo in user.photos) {
                                            if (photo.user_photo_type_id == 1L) {
                                                item.photo = photo.url
                                                item.signature_profile = photo.updated_at
                                            }
                                            if (photo.user_photo_type_id == 2L) {
                                                item.cover_photo = photo.url
                                                item.signature_cover = photo.updated_at
                                            }
                                        }
                                    }

                                    if (user.mutual != null) {
                                        item.mutual_id = user.mutual!!.id
                                        item.initiator_id = user.mutual!!.initiator_id
                                        item.confirmed = user.mutual!!.confirmed
                                    }

                                    if (loginUser != null && loginUser?.id == user.id) {
                                        item.isMe = true
                                    }

                                    item.isGrid = true
                                    adapter_friend.add(item)
                                }
                            }

                            // offset grows by the rows in this page. For example, 20 rows after an
                            // offset of 20 make the next request start at 40.
                            offset += data.size
                            isLoading = false
                        }
                    } else {
                        // Errors are shown only as a snackbar, and the list already loaded stays
                        // visible.
                        showCustomSnackbar(
                            this@FriendActivity,
                            binding.root,
                            "" + result.message,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@FriendActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            // A cancelled load-more stays silent. Any other failure frees isLoading so a later
            // scroll can try the same offset again.
            override fun onFailure(call: Call<AllFriendSchema>, t: Throwable) {
                if (call.isCanceled) return
                isLoading = false
                showCustomSnackbar(
                    this@FriendActivity,
                    binding.root,
                    "" + Util.parseFailure(
                        this@FriendActivity,
                        t
                    ),
                    true,
                    10
                )
            }
        })
    }

    /**
     * Same flow as requestAllFriend but against the mutual-friend endpoint. It shares the adapter,
     * paging fields and search query, and its own retry listener reloads this tab.
     */
    fun requestMutualFriend() {
        showProgress()
        isLoading = true
        offset = 0
        isMax = false

        val retryListener = View.OnClickListener {
            val dialogInterface = getDialog()
            dialogInterface!!.dismiss()
            requestMutualFriend()
        }

        val cancelListener = View.OnClickListener {
            val dialogInterface = getDialog()
            dialogInterface!!.dismiss()
        }

        // Cancels both tabs' calls before starting, for the same reason as in requestAllFriend.
        callbackGetAllFriend?.cancel()
        callbackGetMutualFriend?.cancel()
        // The response uses the same AllFriendSchema as the full list, so the item mapping below
        // is the same.
        callbackGetMutualFriend = service.getMutualFriend("bearer $token", "" + username, param_search, offset, limit)
        callbackGetMutualFriend!!.enqueue(object : Callback<AllFriendSchema> {
            override fun onResponse(call: Call<AllFriendSchema>, response: Response<AllFriendSchema>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode != null && result.statusCode == 200) {
                        if (result.data.isNotEmpty()) {
                            val data = result.data

                            // The mutual list replaces whatever either tab had shown, but only
                            // once a non-empty page arrives.
                            adapter_friend.clear()
                            for (map in data) {
                                val user = map.user
                                if (user != null) {
                                    val item = AdapterTimelinePartner(this@FriendActivity)
                                    item.id = user.id
                                    item.name = user.name
                                    item.username = user.username
                                    if (user.address != null) item.location = user.address!!.regency!!.name

                                    if (user.photos.isNotEmpty()) {
                                        for(photo in user.photos) {
                                            if (photo.user_photo_type_id == 1L) {
                                                item.photo = photo.url
                                                item.signature_profile = photo.updated_at
                                            }
                                            if (photo.user_photo_type_id == 2L) {
                                                item.cover_photo = photo.url
                                                item.signature_cover = photo.updated_at
                                            }
                                        }
                                    }

                                    if (user.mutual != null) {
                                        item.mutual_id = user.mutual!!.id
                                        item.initiator_id = user.mutual!!.initiator_id
                                        item.confirmed = user.mutual!!.confirmed
                                    }

                                    if (loginUser != null && loginUser?.id == user.id) {
                                        item.isMe = true
                                    }

                                    item.isGrid = true
                                    adapter_friend.add(item)
                                }
                            }

                            // Same paging rule as the full list: offset counts the rows received,
                            // and a short page sets isMax.
                            offset = data.size
                            isLoading = false
                            if (data.size < limit) isMax = true
                            showDataFriend()

                        } else {
                            showDataNotFound(getString(R.string.text_data_not_found))
                        }
                    } else {
                        isLoading = false
                        showDataNotFound(getString(R.string.text_failed_get_data_please_refresh))
                        showCustomSnackbar(
                            this@FriendActivity,
                            binding.root,
                            "" + result.message,
                            true,
                            10
                        )
                    }
                } else {
                    isLoading = false
                    showDataNotFound(getString(R.string.text_failed_get_data_please_refresh))
                    showCustomSnackbar(
                        this@FriendActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            // Silent on cancellation. Otherwise it shows the refresh prompt and offers a retry
            // that reloads the mutual list.
            override fun onFailure(call: Call<AllFriendSchema>, t: Throwable) {
                if (call.isCanceled) return
                isLoading = false
                showDataNotFound(getString(R.string.text_failed_get_data_please_refresh))

                handleLoadFailure(
                    t,
                    retryListener,
                    cancelListener
                )
            }
        })
    }

    /**
     * Appends the next page of mutual friends at the current offset, reporting errors only through
     * a snackbar.
     */
    fun requestMutualFriendLoadMore() {
        isLoading = true
        // Sends the current offset with the saved query, continuing the list that
        // requestMutualFriend started.
        callbackGetMutualFriend = service.getMutualFriend("bearer $token", "" + username, param_search, offset, limit)
        callbackGetMutualFriend!!.enqueue(object : Callback<AllFriendSchema> {
            override fun onResponse(call: Call<AllFriendSchema>, response: Response<AllFriendSchema>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode != null && result.statusCode == 200) {
                        if (result.data.isNotEmpty()) {
                            val data = result.data

                            for (map in data) {
                                val user = map.user
                                if (user != null) {
                                    val item = AdapterTimelinePartner(this@FriendActivity)
                                    item.id = user.id
                                    item.name = user.name
                                    item.username = user.username
                                    if (user.address != null) item.location = user.address!!.regency!!.name

                                    if (user.photos.isNotEmpty()) {
                                        for(photo in user.photos) {
                                            if (photo.user_photo_type_id == 1L) {
                                                item.photo = photo.url
                                                item.signature_profile = photo.updated_at
                                            }
                                            if (photo.user_photo_type_id == 2L) {
                                                item.cover_photo = photo.url
                                                item.signature_cover = photo.updated_at
                                            }
                                        }
                                    }

                                    if (user.mutual != null) {
                                        item.mutual_id = user.mutual!!.id
                                        item.initiator_id = user.mutual!!.initiator_id
                                        item.confirmed = user.mutual!!.confirmed
                                    }

                                    if (loginUser != null && loginUser?.id == user.id) {
                                        item.isMe = true
                                    }

                                    item.isGrid = true
                                    adapter_friend.add(item)
                                }
                            }

                            // Advances offset by this page's row count, including rows skipped for
                            // having no user.
                            offset += data.size
                            isLoading = false
                        }
                    } else {
                        showCustomSnackbar(
                            this@FriendActivity,
                            binding.root,
                            "" + result.message,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@FriendActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            // As in the full-list load-more, a non-cancelled failure clears isLoading so scrolling
            // can retry the same page.
            override fun onFailure(call: Call<AllFriendSchema>, t: Throwable) {
                if (call.isCanceled) return
                isLoading = false
                showCustomSnackbar(
                    this@FriendActivity,
                    binding.root,
                    "" + Util.parseFailure(
                        this@FriendActivity,
                        t
                    ),
                    true,
                    10
                )
            }
        })
    }
}
