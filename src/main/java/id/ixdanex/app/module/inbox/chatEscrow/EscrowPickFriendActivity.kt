/*
 * Lets the user pick one person, either from a paged friend list or from recent chat partners, as
 * the receiver before the escrow form opens. A fresh load runs requestAllFriend. Its callback goes
 * on to getShareSocialNonGroup after success, a server error or a network failure alike. That in
 * turn calls loadAllData, which fills both ItemAdapters and then settles which sections show
 * through checkVisibility. Scrolling near the bottom fetches further friend pages that only append
 * to the friend list. Search text goes to the server for friends but filters the recent list
 * locally, and the single selection in receiver_id and receiver_name spans both lists and is
 * passed on by the Next button.
 */
package id.ixdanex.app.module.inbox.chatEscrow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ItemFilterListener
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterEscrowFriend
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityEscrowPickFriendBinding
import id.ixdanex.app.model.AllFriend
import id.ixdanex.app.model.message.social.HistoryMessageSocial
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.AllFriendSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.message.social.HistoryMessageSocialSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements ItemFilterListener so that filtering adapter_recent reports its results back through
 * itemsFiltered.
 */
class EscrowPickFriendActivity : BaseActivity(), ItemFilterListener<AdapterEscrowFriend> {
    lateinit var binding: ActivityEscrowPickFriendBinding
    /**
     * adapter_friend holds the server-searched, paged friends and adapter_recent the recent chat
     * partners; each is wrapped by its own FastAdapter, which carries that list's click listener.
     */
    lateinit var adapter_friend: ItemAdapter<AdapterEscrowFriend>
    lateinit var fastAdapterFriend: FastAdapter<AdapterEscrowFriend>
    lateinit var adapter_recent: ItemAdapter<AdapterEscrowFriend>
    lateinit var fastAdapterRecent: FastAdapter<AdapterEscrowFriend>

    /**
     * Current selection; both are null when nothing is checked, and both are sent to the escrow
     * form as extras.
     */
    var receiver_id : Long?=null
    var receiver_name : String?=null

    /**
     * True while some item in either list is checked; it decides both the Next button's visibility
     * and what the button does.
     */
    var isCheckedExist = false

    /**
     * Number of recent items that passed the last local filter, used by checkVisibility(true) in
     * place of the adapter's own count.
     */
    var count_filtered = 0

    /**
     * Request code that lets onActivityResult recognise the escrow form's result.
     */
    var CODE_ESCROW = 102

    /**
     * Search text used both for the friend request and for the recent-list filter; null means no
     * search is active.
     */
    var param_search : String? = null
    /**
     * isLoading blocks scroll-triggered paging while a friend request is in flight, and isMax
     * stops paging once a page came back shorter than limit.
     */
    var isLoading = false
    var isMax = false
    var username: String? = null
    var token: String? = null
    var loginUser: User? = null

    lateinit var service: APIHelper

    var offset = 0
    /**
     * Offset of the next friend page; it is reset to 0 on each fresh load and advanced by each
     * page's size.
     */
    var offset_friend = 0
    var limit = Constants.LIMIT_ITEM
    /**
     * These buffers hold the latest responses only: requestAllFriend clears both before each
     * request, so loadAllData never re-adds items from an earlier page.
     */
    var all_friend = ArrayList<AllFriend>()

    var recent_friend = ArrayList<HistoryMessageSocial>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEscrowPickFriendBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Order matters here, because initConfig creates the adapters and the service that initUI
        // and setListener use.
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // Cancelling the pending calls keeps their callbacks from touching views after the
        // activity is gone; cancelled calls end in onFailure, which the friend and recent
        // callbacks check for.
        callbackGetAllFriend?.cancel()
        callbackGetListShareSocialNonGroup?.cancel()
        callbackGetLandingFeature?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this@EscrowPickFriendActivity, "#FFFFFF", binding.root)

        adapter_friend = ItemAdapter()
        fastAdapterFriend = FastAdapter.with(adapter_friend)
        adapter_recent = ItemAdapter()
        fastAdapterRecent = FastAdapter.with(adapter_recent)
        // The non-null assertion makes the activity fail at creation if no API helper is returned.
        service = Util.getAPIHelper(this@EscrowPickFriendActivity)!!
        // token and loginUser are read once here; every request sends the token as a bearer
        // header, and loginUser names whose friends to fetch and which entry to drop from the
        // results.
        token = IxdanexApplication.getInstance(this@EscrowPickFriendActivity).token?.data
        loginUser = IxdanexApplication.getInstance(this@EscrowPickFriendActivity).loginUser
    }

    override fun initUI() {
        binding.title.setText("Rekber")

        binding.revListFriend.layoutManager = LinearLayoutManager(this@EscrowPickFriendActivity)
        binding.revListFriend.adapter = fastAdapterFriend
        // Nested scrolling is off for both lists so the outer NestedScrollView scrolls them
        // together, which the load-more check below relies on.
        binding.revListFriend.setNestedScrollingEnabled(false)

        binding.revListRecent.layoutManager = LinearLayoutManager(this@EscrowPickFriendActivity)
        binding.revListRecent.adapter = fastAdapterRecent
        // With no item animator, check-state changes in the recent list redraw without animation.
        binding.revListRecent.itemAnimator = null
        binding.revListRecent.setNestedScrollingEnabled(false)

        // Starts the first fresh load, while getLandingFeature(2) separately decides whether the
        // info button is shown.
        requestAllFriend()
        getLandingFeature(2)
    }

    override fun setListener() {
        binding.buttonBack.setOnClickListener {
            onBackPressed()
        }

        setupSwipeRefresh()

        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (!isLoading && !isMax) {
                // The remaining distance to the bottom is content height minus viewport height
                // minus scroll offset; for content 3000, viewport 800 and scrollY 2050 it is 150,
                // which is below 200, so the next page is requested.
                if (v.getChildAt(0)
                        .getMeasuredHeight() - v.getMeasuredHeight() - scrollY < 200
                ) {
                    requestAllFriend(true)
                }
            }
        })

        binding.inputSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard is hidden only for non-empty text, and returning false lets the
                // default IME handling go on; the search itself is driven by the text watcher
                // below.
                if (!Util.isTextEmpty(binding.inputSearch.text.toString().trim())) {
                    Util.hideKeyboard(this)
                }

                return@OnEditorActionListener false
            }
            false
        })

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            // timer is replaced on each keystroke so that only the last pending search survives;
            // DELAY is the 800 ms debounce.
            private var timer = Timer()
            private val DELAY = 800L
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (!Util.isTextEmpty(s.toString().trim())) {
                    binding.buttonClear.visibility = View.VISIBLE
                    // Cancelling the previous Timer drops its scheduled search, so typing "ab"
                    // quickly and then pausing runs one request, 800 ms after the "b".
                    timer.cancel()
                    timer = Timer()
                    timer.schedule(
                        object : TimerTask() {
                            override fun run() {
                                // The TimerTask runs on the Timer's own thread, so the view reads
                                // and the request are moved to the UI thread.
                                runOnUiThread {
                                    val search = s.toString().trim()
                                    if (!Util.isTextEmpty(search)) {
                                        //do searching here
                                        param_search = binding.inputSearch.text.toString()
                                        requestAllFriend()
                                    }
                                }
                            }
                        },
                        DELAY
                    )
                } else {
                    // Emptying the field clears the search and reloads at once, with no debounce.
                    binding.buttonClear.visibility = View.GONE
                    param_search = null
                    requestAllFriend()
                }
            }
        })

        binding.buttonClear.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                Util.hideKeyboard(this@EscrowPickFriendActivity)
                // setText("") also triggers the watcher's empty branch, which calls
                // requestAllFriend too; each fresh request cancels the calls of the one before it,
                // so only the last request's results are loaded.
                binding.inputSearch.setText("")
                binding.buttonClear.visibility = View.GONE
                param_search = null
                requestAllFriend()
            }
        })

        // An item passes the local filter for the recent list when the trimmed constraint is
        // empty, or when its name or username contains the constraint case-insensitively; the
        // constraint "AN" matches a name "Kanal" or a username "xandr".
        adapter_recent.itemFilter.filterPredicate = { item: AdapterEscrowFriend, constraint: CharSequence? ->
            (constraint.toString().trim()
                .isEmpty()) || (item.name != null && item.name!!.lowercase(Locale.getDefault())
                .contains(constraint.toString().lowercase(Locale.getDefault()))) || (item.username != null && item.username!!.lowercase(Locale.getDefault())
                .contains(constraint.toString().lowercase(Locale.getDefault())))
        }
        adapter_recent.itemFilter.itemFilterListener = this@EscrowPickFriendActivity

        // Toggles the clicked friend, then unchecks every other friend with a different id and
        // every recent item, so at most one selection exists across both lists; returning true
        // consumes the click.
        fastAdapterFriend.onClickListener = { view, adapter, item, position ->
            if (item.isCheck){
                item.setChecked(false)
                isCheckedExist = false
                receiver_id = null
                receiver_name = null
            } else {
                item.setChecked(true)
                isCheckedExist = true

                receiver_id = item.id
                receiver_name = item.name
            }

            for (i in adapter_friend.adapterItems) {
                try {
                    if (item.id != i.id) {
                        i.setChecked(false)
                    }
                } catch (e: Exception) {
                }
            }
            for (i in adapter_recent.adapterItems) {
                try {
                        i.setChecked(false)
                } catch (e: Exception) {
                }
            }
            checkNextable()
            true
        }

        // Mirrors the friend listener: it toggles the clicked recent item, then unchecks the other
        // recent items with a different id and all friends.
        fastAdapterRecent.onClickListener = { view, adapter, item, position ->
            if (item.isCheck){
                item.setChecked(false)
                isCheckedExist = false
                receiver_id = null
                receiver_name = null
            } else {
                item.setChecked(true)
                isCheckedExist = true

                receiver_id = item.id
                receiver_name = item.name
            }

            for (i in adapter_recent.adapterItems) {
                try {
                    if (item.id != i.id) {
                        i.setChecked(false)
                    }
                } catch (e: Exception) {
                }
            }
            for (i in adapter_friend.adapterItems) {
                try {
                    i.setChecked(false)
                } catch (e: Exception) {
                }
            }
            checkNextable()
            true
        }

        binding.buttonNext.setOnClickListener {
            // The form is opened for a result so that onActivityResult can follow it to the
            // created chat; without a selection, a snackbar asks the user to choose again.
            if (isCheckedExist){

                val intent = Intent(this, NewEscrowFormActivity::class.java)
                intent.putExtra("receiver_id", receiver_id)
                intent.putExtra("receiver_name", receiver_name)
                intent.putExtra("isFromEscrowSelectFriend", true)
                startActivityForResult(intent, CODE_ESCROW)
            } else{
                showCustomSnackbar(this@EscrowPickFriendActivity, binding.root, "Mohon pilih kembali", true, 10)
            }
        }

        binding.buttonInfo.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@EscrowPickFriendActivity, EscrowInfoActivity::class.java)
                intent.putExtra("title", "Rekber")
                intent.putExtra("url", "https://app.example/tutorial-rekber")
                intent.putExtra("isFromEscrow", true)
                startActivity(intent)
            }
        })
    }

    fun checkNextable(){
        // Visibility is decided 500 ms later from isCheckedExist as it is at that moment, so after
        // quick toggles the button follows the last state; Handler() uses the calling thread's
        // looper, which here is the main thread of the click listener.
        Handler().postDelayed({
            if (isCheckedExist){
                binding.buttonNext.visibility = View.VISIBLE
            } else{
                binding.buttonNext.visibility = View.GONE
            }
        }, 500)
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Reloads from the first page; the refresh indicator is cleared by a timer, not by
                // the request finishing.
                requestAllFriend()
                // Hide the refresh indicator shortly after the reload starts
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
     * Loading state for a fresh load: only the main progress bar stays visible, and the Next
     * button is hidden along with both lists and the info view.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.info.visibility = View.GONE
            binding.layoutDataFriend.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
            binding.buttonNext.visibility = View.GONE
            binding.progressBarLoadMore.visibility = View.GONE
            binding.layoutDataRecentChat.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the friend section only; the info view and the recent section are set by the caller.
     */
    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutDataFriend.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    /**
     * Hides the friend section and chooses the empty message by whether a search is active.
     */
    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.info.visibility = View.GONE
            binding.layoutDataFriend.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
            if (!Util.isTextEmpty(param_search)) {
                binding.textNotFound.text = "Pencarian tidak ditemukan. Mohon coba kata kunci yang lain."
            } else {
                binding.textNotFound.text = "Belum terdapat teman"
            }
        } catch (e: Exception) {
        }
    }

    /**
     * showDataRecent and showDataNotFoundRecent only toggle the recent section and leave
     * everything else as it is.
     */
    fun showDataRecent() {
        try {
            binding.layoutDataRecentChat.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    fun showDataNotFoundRecent() {
        try {
            binding.layoutDataRecentChat.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    /**
     * Called by adapter_recent's filter after loadAllData filters it; stores the match count and
     * re-runs checkVisibility with it, while null results leave count_filtered at 0 and change no
     * visibility.
     */
    override fun itemsFiltered(constraint: CharSequence?, results: List<AdapterEscrowFriend>?) {
        count_filtered = 0
        if (results != null) {
            count_filtered = results.size
            Log.e("Check", " => Y " + count_filtered)
            checkVisibility(true)
        }
    }

    /**
     * Nothing happens on a filter reset; visibility is updated only from itemsFiltered.
     */
    override fun onReset() {

    }

    /**
     * Turns the buffered responses into list items. Friends are always appended; recent chat
     * partners are added only on a fresh load, after which the search filter or checkVisibility
     * settles which sections show.
     */
    fun loadAllData(isLoadMore: Boolean = false) {
        for (i in all_friend) {
            val user = i.user
            // Null users and the logged-in user's own entry are skipped, so a page of limit
            // entries can add fewer items than that.
            if (user != null && loginUser?.id != user.id) {
                val item = AdapterEscrowFriend(this)
                item.id = user.id
                item.name = user.name
                item.username = user.username
                val photos = user.photos
                if (photos.isNotEmpty()) {
                    // Picks the first photo whose type id is 1; without one, url and signature
                    // stay unset.
                    val photo =
                        photos.firstOrNull { it.user_photo_type_id == 1L }
                    if (photo != null) {
                        item.url = photo.url
                        item.signature = photo.updated_at
                    }
                }
                adapter_friend.add(item)
            }
        }
        if (!isLoadMore){
            for (friend in recent_friend) {
                val item = AdapterEscrowFriend(this)
                // Recent items are built straight from each receiver's user and photo fields, any
                // of which may be null, with no self check and no check against the friend list.
                item.id = friend.receiver?.user?.id
                item.name = friend.receiver?.user?.name
                item.username = friend.receiver?.user?.username
                item.url = friend.receiver?.user?.photo?.url
                item.signature = friend.receiver?.user?.photo?.updated_at
                adapter_recent.add(item)
            }

            // With an active search, the filter's callback itemsFiltered runs
            // checkVisibility(true); otherwise the unfiltered count is checked here directly.
            if (!Util.isTextEmpty(param_search)) {
                adapter_recent.filter(param_search)
            } else {
                checkVisibility()
            }
        }
    }

    /**
     * Chooses the sections from two counts, recent items (filtered or not) and friends. With both
     * present, the info view and both lists show; with recent items only, the info view and the
     * recent list; with friends only, the info view and the friends while the recent list is
     * hidden; with neither, the empty message.
     */
    fun checkVisibility(isFiltered: Boolean = false) {
        val itemCount = if (isFiltered) count_filtered else adapter_recent.adapterItemCount
        Log.e("Check", " => X => " + count_filtered + " => " + adapter_friend.adapterItemCount)
        if (itemCount != 0) {
            Log.e("Check", " => 1")
            if (adapter_friend.adapterItemCount != 0) {
                try {
                    Log.e("Check", " => 2")
                    binding.info.visibility = View.VISIBLE
                    showData()
                    showDataRecent()
                } catch (e: Exception) {
                    Log.e("Check", " => 3")
                }
            } else {
                try {
                    Log.e("Check", " => 4")
                    // With recent items but no friends, the friend section stays as showProgress
                    // hid it.
                    binding.progressBar.visibility = View.GONE
                    binding.info.visibility = View.VISIBLE
                    binding.layoutDataRecentChat.visibility = View.VISIBLE
                } catch (e: Exception) {
                    Log.e("Check", " => 5")
                }
            }
        } else {
            if (adapter_friend.adapterItemCount != 0){
                try {
                    Log.e("Check", " => 6")
                    binding.info.visibility = View.VISIBLE
                    showData()
                    showDataNotFoundRecent()
                } catch (e: Exception) {
                    Log.e("Check", " => 7")
                }
            } else{
                try {
                    Log.e("Check", " => 8")
                    showDataNotFound()
                    showDataNotFoundRecent()
                } catch (e: Exception) {
                    Log.e("Check", " => 9")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful form result that reports isUpdated together with an id_chat leads on;
        // -1, the default, means the extra was absent, and then the picker stays open.
        if (requestCode == CODE_ESCROW) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val isUpdated = data.getBooleanExtra("isUpdated", false)
                    if (isUpdated) {
                        val idChat = data.getLongExtra("id_chat", -1)
                        if (idChat != -1L) {
                            val intent = Intent(this, DetailChatEscrowActivity::class.java)
                            intent.putExtra("id_chat", idChat)
                            startActivity(intent)
                            // Finishing removes the picker, so going back from the chat detail
                            // skips it.
                            finish()
                        }
                    }
                }
            }
        }
    }

    var callbackGetAllFriend: Call<AllFriendSchema>? = null
    /**
     * A fresh load (isLoadMore false) resets paging, clears both adapters and cancels pending
     * friend and recent calls before requesting the first page; a load-more call keeps all of that
     * and shows the small progress bar instead.
     */
    fun requestAllFriend(isLoadMore: Boolean = false) {
        isLoading = true
        all_friend.clear()
        recent_friend.clear()

        if (!isLoadMore) {
            showProgress()
            // Cancelling here makes the older call's onFailure return early, so it cannot chain a
            // second recent-list load.
            callbackGetAllFriend?.cancel()
            callbackGetListShareSocialNonGroup?.cancel()
            offset_friend = 0
            isMax = false
            adapter_friend.clear()
            adapter_recent.clear()
        } else {
            try {
                binding.progressBarLoadMore.visibility = View.VISIBLE
            } catch (e: Exception) {
            }
        }

        callbackGetAllFriend = service.getAllFriend(
            "bearer $token",
            "${loginUser?.username}",
            param_search,
            offset_friend,
            limit
        )

        callbackGetAllFriend!!.enqueue(object : Callback<AllFriendSchema> {
            override fun onResponse(
                call: Call<AllFriendSchema>,
                response: Response<AllFriendSchema>
            ) {
                try {
                    binding.progressBarLoadMore.visibility = View.GONE
                } catch (e: Exception) {
                }
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    when (schema.statusCode) {
                        200 -> {
                            isLoading = false
                            // Paging, traced: if limit were 10, a first page of 10 sets
                            // offset_friend to 10 and leaves isMax false; a following page of 4
                            // moves it to 14 and sets isMax, which stops further scroll loading.
                            if (schema.data.isNotEmpty()) {
                                all_friend = schema.data
                                if (!isLoadMore) {
                                    offset_friend = schema.data?.size ?: 0
                                } else {
                                    offset_friend += schema.data?.size ?: 0
                                }
                                if (schema.data!!.size < limit) {
                                    isMax = true
                                }

                                // Load-more pages go straight to loadAllData, while a fresh load
                                // first fetches the recent list, which then calls loadAllData.
                                if (isLoadMore){
                                    loadAllData(true)
                                } else{
                                    getShareSocialNonGroup()
                                }
                            } else{
                                // An empty load-more page adds nothing and only clears isLoading.
                                if (!isLoadMore){
                                    getShareSocialNonGroup()
                                }
                            }
                        }
                        else -> {
                            // On a fresh load, server errors and HTTP failures still fetch the
                            // recent list so the screen leaves its progress state; then the
                            // message is shown in a snackbar.
                            isLoading = false
                            if (!isLoadMore) {
                                getShareSocialNonGroup()
                            }

                            showCustomSnackbar(
                                this@EscrowPickFriendActivity,
                                binding.root,
                                "${schema.message}",
                                true,
                                10
                            )
                        }
                    }
                } else {
                    isLoading = false
                    if (!isLoadMore) {
                        getShareSocialNonGroup()
                    }
                    showCustomSnackbar(
                        this@EscrowPickFriendActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<AllFriendSchema>, t: Throwable) {
                // A call cancelled by onDestroy or by a newer fresh load ends here with no UI
                // change.
                if (call.isCanceled) return
                try {
                    isLoading = false
                    try {
                        binding.progressBarLoadMore.visibility = View.GONE
                    } catch (e: Exception) {
                    }
                    if (!isLoadMore) {
                        getShareSocialNonGroup()
                    }
                    showCustomSnackbar(
                        this@EscrowPickFriendActivity, binding.root, Util.parseFailure(
                            this@EscrowPickFriendActivity,
                            t
                        ).toString(), true, 10
                    )
                } catch (e: Exception) {
                }
            }
        })
    }

    var callbackGetListShareSocialNonGroup: Call<HistoryMessageSocialSchema>? = null
    /**
     * Loads the recent chat partners for a fresh load and hands over to loadAllData on success, on
     * an error status, on an HTTP error or on a network failure alike; errors also show a
     * snackbar, but network failures do not.
     */
    fun getShareSocialNonGroup() {
        callbackGetListShareSocialNonGroup = service.getListSocialShareNonGroup(
            "bearer $token"
        )

        callbackGetListShareSocialNonGroup!!.enqueue(object : Callback<HistoryMessageSocialSchema> {
            override fun onResponse(
                call: Call<HistoryMessageSocialSchema>,
                response: Response<HistoryMessageSocialSchema>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    when (schema.statusCode) {
                        200 -> {
                            val data = schema.data
                            // recent_friend is replaced only by non-empty data; otherwise it stays
                            // as requestAllFriend cleared it, and loadAllData adds no recent
                            // items.
                            if (data != null && data.isNotEmpty()) {
                                recent_friend = data
                            }
                            loadAllData()
                        }
                        else -> {
                            loadAllData()
                            showCustomSnackbar(
                                this@EscrowPickFriendActivity,
                                binding.root,
                                schema.message.toString(),
                                true,
                                10
                            )
                        }
                    }
                } else {
                    loadAllData()
                    showCustomSnackbar(
                        this@EscrowPickFriendActivity,
                        binding.root,
                        Util.parseError(response).toString(),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<HistoryMessageSocialSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    loadAllData()
                }
            }
        })
    }

    var callbackGetLandingFeature: Call<GeneralSchema>? = null
    /**
     * Asks the server whether the feature with the given id is enabled, and uses the answer only
     * for the info button.
     */
    fun getLandingFeature(feature_id: Int) {
        callbackGetLandingFeature = service.getLandingFeature(
            "bearer $token",
            feature_id
        )

        callbackGetLandingFeature?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    when (schema.statusCode) {
                        200 -> {
                            if (schema.data != null) {
                                // The button is shown only for the string "true"; any other value
                                // makes it invisible while keeping its space, and null data or an
                                // error response leaves it as the layout set it.
                                if (schema.data.equals("true")) {
                                    binding.buttonInfo.visibility = View.VISIBLE
                                } else {
                                    binding.buttonInfo.visibility = View.INVISIBLE
                                }
                            }
                        }
                    }
                }
            }

            // Failures are ignored, which leaves the info button unchanged.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {

            }
        })
    }
}
