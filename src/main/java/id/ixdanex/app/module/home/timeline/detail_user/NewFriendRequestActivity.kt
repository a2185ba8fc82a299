/*
 * Shows a signed-in user's incoming friend requests, or their friend list, in one RecyclerView,
 * with a row of horizontal filter chips to switch between them. onCreate builds the API helper,
 * token, user and adapters, then the chips, then the listeners. onResume loads whichever tab
 * loadContentType names. The swipe, scroll, tab and result handlers all read loadContentType to
 * choose between getFriendPending and requestAllFriend. Each of those pages through its own
 * offset, and isLoading gates the scroll-triggered load-more. The accept and reject buttons on
 * request rows call confirmFriend or removeFriend, and each of these removes the row at its
 * clicked position when the server replies 200.
 */
package id.ixdanex.app.module.home.timeline.detail_user

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFriendRequest
import id.ixdanex.app.adapter.AdapterFriendResult
import id.ixdanex.app.adapter.AdapterTimelineFriendFilter
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityNewFriendRequestBinding
import id.ixdanex.app.databinding.ItemAdapterFriendRequestBinding
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.MutualFriend
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.AllFriendSchema
import id.ixdanex.app.model.schema.GeneralAnySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetFriendPendingSchema
import id.ixdanex.app.module.home.timeline.SearchMyFriendActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One screen holds two independent paging cursors and two item adapters, and it swaps which
 * adapter revListFriend shows according to the selected chip.
 */
class NewFriendRequestActivity : BaseActivity() {

    lateinit var binding: ActivityNewFriendRequestBinding
    lateinit var service: APIHelper
    /**
     * Rows for the friend list tab, which setAdapterFriend attaches.
     */
    lateinit var adapter_friend : ItemAdapter<AdapterFriendResult>
    lateinit var fastAdapter : FastAdapter<AdapterFriendResult>
    /**
     * Rows for the friend request tab, which setAdapterFriendRequest attaches.
     */
    lateinit var adapter_friend_request : ItemAdapter<AdapterFriendRequest>
    /**
     * Held as FastAdapter<*>, so setListener casts it back to FastAdapter<AdapterFriendRequest>
     * before each listener or hook is attached.
     */
    lateinit var fastAdapterFriendRequest : FastAdapter<*>
    /**
     * The three filter chips built by loadContentCategory, shown in the horizontal
     * revListContentCategory.
     */
    lateinit var adapter_friend_filter : ItemAdapter<AdapterTimelineFriendFilter>
    lateinit var fastAdapterFriendFilter : FastAdapter<AdapterTimelineFriendFilter>

    /**
     * Each request method stores its latest call here so onDestroy can cancel it. A newer call
     * replaces the reference, so only the most recent call of each kind is cancelled.
     */
    var callbackGetFriendPending : Call<ResponseGetFriendPendingSchema>? = null
    var callbackGetAllFriend: Call<AllFriendSchema>? = null
    var callbackRemoveFriend: Call<GeneralAnySchema>? = null
    var callbackConfirmFriend: Call<GeneralSchema>? = null

    lateinit var token: Token
    lateinit var loginUser: User
    /**
     * Paging cursor for friend requests: a fresh load resets it to 0, and each page adds the
     * number of rows the server returned.
     */
    var offset = 0
    /**
     * Passed as the search filter to both list endpoints; while it holds text, showDataNotFound
     * shows the search wording.
     */
    var param_search: String? = null
    /**
     * Paging cursor for the friend list tab, kept apart from offset so that switching tabs does
     * not shift the other list's position.
     */
    var offset_friend = 0
    /**
     * Set true when a fetch starts and cleared in its callbacks; while true, the scroll listener
     * starts no further page.
     */
    var isLoading = false
    /**
     * Request code for the profile screens; onActivityResult reloads only for this code.
     */
    var DETAIL_USER = 100
    /**
     * Page size sent to both list endpoints.
     */
    var limit = Constants.LIMIT_ITEM
    var username: String? = null
    /**
     * Only 1 and 2 are ever stored here: the search chip (id 0) opens another screen and leaves
     * the current tab unchanged.
     */
    var loadContentType = 1 // 1 = Permintaan Teman, 2 = Teman Saya

    /**
     * initConfig must run before initUI, because initUI hands fastAdapterFriendFilter to a
     * RecyclerView and loadContentCategory fills the adapters. setListener runs last because it
     * attaches to those adapters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewFriendRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    /**
     * Runs on every return to the screen, including the first one after onCreate, so the first
     * page of the current tab is loaded here. Returning from SearchMyFriendActivity also refreshes
     * the list this way.
     */
    override fun onResume() {
        super.onResume()
        if (loadContentType == 1){
            getFriendPending()
        } else {
            requestAllFriend()
        }
    }

    /**
     * Cancels any call still in flight before the activity is torn down.
     */
    override fun onDestroy() {
        callbackGetFriendPending?.cancel()
        callbackGetAllFriend?.cancel()
        callbackRemoveFriend?.cancel()
        callbackConfirmFriend?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // The !! operators make a missing helper, token or logged-in user throw here, before any
        // UI is built.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        loginUser = IxdanexApplication.getInstance(this).loginUser!!

        adapter_friend = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter_friend)

        adapter_friend_request = ItemAdapter()
        fastAdapterFriendRequest = FastAdapter.with(adapter_friend_request)

        adapter_friend_filter = ItemAdapter()
        fastAdapterFriendFilter = FastAdapter.with(adapter_friend_filter)
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        binding.toolbar.title.text = "Teman"

        binding.revListContentCategory.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListContentCategory.adapter = fastAdapterFriendFilter
        binding.revListContentCategory.setNestedScrollingEnabled(false);
        // Resets the screen to the friend request tab and attaches its adapter; onResume then
        // loads the data.
        loadContentCategory()


        // The analytics event is sent only when Constants.IS_PRODUCTION is set.
        if (Constants.IS_PRODUCTION){
            val bundle = Bundle()
            Util.sendDataToFirebase(this, bundle, "view_friend_request")
        }
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }


        // The list scrolls inside the NestedScrollView, so paging is driven by this scroll
        // listener rather than by the RecyclerView. The MAX_ITEM cap is checked against
        // adapter_friend's item count.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            if(!isLoading && adapter_friend.adapterItemCount < Constants.MAX_ITEM) {
                // Remaining scroll distance is the content height minus the viewport height minus
                // scrollY. For example, 3000 - 1000 - 1850 = 150, which is under 200 px, so the
                // next page of the current tab is requested.
                if (view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight() - scrollY < 200) {
                    if (loadContentType == 1){
                        getFriendPending(true)
                    } else {
                        requestAllFriend(true)
                    }
                }
            }
        })

        (fastAdapterFriendRequest as FastAdapter<AdapterFriendRequest>).onClickListener = { v, adapter, item, pos ->
            if(item.id != null) {
                // Tapping your own entry opens DetailMyProfileActivity and any other entry opens
                // DetailUserActivity. Both are started for a result so that onActivityResult can
                // reload after a change.
                if(item.id == loginUser.id) {
                    val intent = Intent(this@NewFriendRequestActivity, DetailMyProfileActivity::class.java)
                    intent.putExtra("id_user", item.id!!)
                    intent.putExtra("username", item.username)
                    intent.putExtra("name", item.name)
                    startActivityForResult(intent, DETAIL_USER)
                } else {
                    val intent = Intent(this@NewFriendRequestActivity, DetailUserActivity::class.java)
                    intent.putExtra("id_user", item.id!!)
                    intent.putExtra("username", item.username)
                    intent.putExtra("name", item.name)
                    startActivityForResult(intent, DETAIL_USER)
                }
            }

            true
        }

        (fastAdapterFriendRequest as FastAdapter<AdapterFriendRequest>).addEventHook(object  : ClickEventHook<AdapterFriendRequest>(){
            // Returns the accept button only when the holder carries an
            // ItemAdapterFriendRequestBinding. Returning null attaches no click to that holder.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is BindingViewHolder<*>) {
                    val binding = viewHolder.binding
                    if (binding is ItemAdapterFriendRequestBinding) {
                        return binding.buttonAccept // return the button view that you want to attach onClick listener
                    }
                }
                return null
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterFriendRequest>, item: AdapterFriendRequest) {
                // Passes friend_id, the id of the request record and not the user id, together
                // with the adapter position of the clicked row.
                confirmFriend(item.friend_id, position)
            }
        })

        (fastAdapterFriendRequest as FastAdapter<AdapterFriendRequest>).addEventHook(object  : ClickEventHook<AdapterFriendRequest>(){
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is BindingViewHolder<*>) {
                    val binding = viewHolder.binding
                    if (binding is ItemAdapterFriendRequestBinding) {
                        return binding.buttonReject // return the button view that you want to attach onClick listener
                    }
                }
                return null
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterFriendRequest>, item: AdapterFriendRequest) {
                // Reject goes through a confirmation dialog; only its action button calls
                // removeFriend.
                showDialogRejectFriend(item.friend_id, position)
            }
        })

        // Same navigation as the request rows, but the name extra comes from item.title, since
        // AdapterFriendResult stores the name there.
        fastAdapter.onClickListener = { v, adapter, item, pos ->
            if(item.id != null) {
                if(item.id == loginUser.id) {
                    val intent = Intent(this@NewFriendRequestActivity, DetailMyProfileActivity::class.java)
                    intent.putExtra("id_user", item.id!!)
                    intent.putExtra("username", item.username)
                    intent.putExtra("name", item.title)
                    startActivityForResult(intent, DETAIL_USER)
                } else {
                    val intent = Intent(this@NewFriendRequestActivity, DetailUserActivity::class.java)
                    intent.putExtra("id_user", item.id!!)
                    intent.putExtra("username", item.username)
                    intent.putExtra("name", item.title)
                    startActivityForResult(intent, DETAIL_USER)
                }
            }

            true
        }

        fastAdapterFriendFilter.onClickListener = { v, adapter, item, pos ->
            if (item.id != 0L){
                item.setStatus(true)
                // Keeps the selection exclusive: every other chip is set to false.
                adapter_friend_filter.adapterItems.forEach {
                    if(it.id != item.id) {
                        it.setStatus(false)
                    }
                }

                loadContentType = item.id!!.toInt()
            }


            when(item.id!!.toInt()){
                1 -> {
                    getFriendPending()
                }
                2 -> {
                    requestAllFriend()
                }
                0 -> {
                    val intent = Intent(this, SearchMyFriendActivity::class.java)
                    startActivity(intent)
                }
            }

            true
        }
    }

    /**
     * Builds the three chips with fixed ids 0, 1 and 2, which the click handler and
     * loadContentType depend on. Chip 1 is preselected to match loadContentType = 1.
     */
    fun loadContentCategory()
    {
        loadContentType = 1
        // Clearing first means a repeat call does not add the chips twice.
        adapter_friend_filter.clear()

        var adapter = AdapterTimelineFriendFilter(this)
        adapter.id = 0
        adapter.title = "Pencarian"
        adapter.isSelect = false
        adapter.isFirst = true
        adapter_friend_filter.add(adapter)

        adapter = AdapterTimelineFriendFilter(this)
        adapter.id = 1
        adapter.title = "Permintaan Teman"
        adapter.isSelect = true
        adapter_friend_filter.add(adapter)

        adapter = AdapterTimelineFriendFilter(this)
        adapter.id = 2
        adapter.title = "Teman Saya"
        adapter.isSelect = false
        adapter.isLast = true
        adapter_friend_filter.add(adapter)

        setAdapterFriendRequest()
    }

    /**
     * Points revListFriend at the request adapter with 1 dp margins on every side.
     * getFriendPending calls it after each page that adds rows, which re-attaches the adapter each
     * time.
     */
    fun setAdapterFriendRequest(){
        val marginListItem = Util.convertDpToPx(1, this)
        val marginTopHeader = Util.convertDpToPx(10, this)
        val marginHorizontal = Util.convertDpToPx(15, this)
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(marginListItem, marginListItem, marginListItem, marginListItem)

        binding.revListFriend.layoutParams = params
        binding.revListFriend.layoutManager = LinearLayoutManager(this)
        binding.revListFriend.adapter = fastAdapterFriendRequest
        // Nested scrolling is turned off so the list scrolls with the outer NestedScrollView,
        // whose scroll listener triggers load-more.
        binding.revListFriend.setNestedScrollingEnabled(false)
        // With no item animator, rows added or removed appear without animation.
        binding.revListFriend.itemAnimator = null
    }

    /**
     * Points revListFriend at the friend list adapter, using 10 dp left and right margins and 1 dp
     * top and bottom margins.
     */
    fun setAdapterFriend(){
        val marginListItem = Util.convertDpToPx(1, this)
        val marginTopHeader = Util.convertDpToPx(10, this)
        val marginHorizontal = Util.convertDpToPx(15, this)
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(marginTopHeader, marginListItem, marginTopHeader, marginListItem)

        binding.revListFriend.layoutParams = params
        binding.revListFriend.layoutManager = LinearLayoutManager(this)
        binding.revListFriend.adapter = fastAdapter
        binding.revListFriend.setNestedScrollingEnabled(false)
        binding.revListFriend.itemAnimator = null
    }

    /**
     * Pull-to-refresh reloads the current tab from offset 0. A timer, not the request's
     * completion, stops the spinner: setRefreshing(false) runs on every one-second tick and at the
     * end of the two-second countdown.
     */
    fun setupSwipeRefresh(){
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (loadContentType == 1){
                    getFriendPending()
                } else {
                    requestAllFriend()
                }

                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            binding.swipeRefresh.setRefreshing(false)
                        } catch (e: Exception){}
                    }
                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.setRefreshing(false)
                        } catch (e: Exception){}
                    }
                }.start()
            }
        })
    }

    /**
     * Builds a custom two-button dialog. Because it is not cancelable, only its buttons can close
     * it. The id and position are captured here and passed on unchanged to removeFriend.
     */
    fun showDialogRejectFriend(id_friend: Long?, position_adapter: Int){
        val builder = AlertDialog.Builder(this)
        val inflater = this
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)
        builder.setView(view)

        val textTitle = view.findViewById(R.id.textTitle) as TextView

        val textDesc = view.findViewById(R.id.textDesc) as TextView

        val buttonCancel = view.findViewById(R.id.buttonCancel) as TextView

        val buttonAction = view.findViewById(R.id.buttonAction) as TextView



        textTitle.text = getString(R.string.text_confirmation)

        textDesc.text = "Apakah kamu yakin ingin menolak permintaan teman ini?"

        buttonCancel.text = getString(R.string.text_close)
        buttonAction.text = getString(R.string.text_yes)


        val dialog = builder.create()

        buttonCancel.setOnClickListener { dialog.dismiss() }
        buttonAction.setOnClickListener {
            dialog.dismiss()
            removeFriend(id_friend, position_adapter)
        }

        dialog.setCancelable(false)

        dialog.show()

        // The window background is set to transparent after show(), so only the inflated layout's
        // own background is visible.
        dialog.getWindow()!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Hides the info header, the list and the empty state while a first page loads.
     */
    fun showProgress(){
        binding.progressBar.visibility = View.VISIBLE
        binding.info.visibility = View.GONE
        binding.layoutDataFriend.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    /**
     * Leaves binding.info as it is, so a header that the caller set before calling this stays
     * visible.
     */
    fun showData(){
        binding.progressBar.visibility = View.GONE
        binding.layoutDataFriend.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    /**
     * Chooses the message in this order: any search text, then isFriend (true from the friend list
     * tab), gives the search message; otherwise the no-requests text is shown.
     */
    fun showDataNotFound(isFriend: Boolean = false){
        binding.progressBar.visibility = View.GONE
        binding.info.visibility = View.GONE
        binding.layoutDataFriend.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE

        if (!Util.isTextEmpty(param_search)) {
            binding.textNotFound.text = "Pencarian tidak ditemukan. Mohon coba kata kunci yang lain."
        } else if (isFriend) {
            binding.textNotFound.text = "Pencarian tidak ditemukan. Mohon coba kata kunci yang lain."
        } else {
            binding.textNotFound.text = "Belum terdapat permintaan pertemanan"
        }
    }

    /**
     * Reloads only when a profile screen returns RESULT_OK with isDataUpdated set to true; any
     * other result leaves the list untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DETAIL_USER) {
            if (resultCode == RESULT_OK) {
                val isDataUpdated: Boolean? = data?.getBooleanExtra("isDataUpdated", false)

                if (isDataUpdated == true) {
                    if (loadContentType == 1){
                        getFriendPending()
                    } else {
                        requestAllFriend()
                    }
                }
            }
        }
    }

    /**
     * A fresh load resets offset and shows the progress view, but the old rows are cleared only
     * once a non-empty page arrives. A load-more call appends after the current offset.
     */
    fun getFriendPending(isLoadMore: Boolean = false)
    {
        isLoading = true
        if(!isLoadMore) {
            showProgress()
            offset = 0
        }

        callbackGetFriendPending = service.getFriendPending("bearer " + token.data,
            param_search,
            offset,
            limit)
        callbackGetFriendPending!!.enqueue(object : Callback<ResponseGetFriendPendingSchema> {
            override fun onResponse(
                call: Call<ResponseGetFriendPendingSchema>,
                response: Response<ResponseGetFriendPendingSchema>
            ) {
                // A response that arrives after the user has switched to the friend list tab is
                // dropped, so it cannot repaint that tab.
                if (loadContentType != 1) return
                isLoading = false
                if(response.isSuccessful) {
                    val data = response.body()!!
                    if(data.statusCode != null && data.statusCode == 200) {
                        // An empty page shows the not-found view only on a fresh load. During
                        // load-more, the rows already shown stay as they are.
                        if (data.data.size != 0) {
                            val datas = data.data
                            var i = 0
                            if(!isLoadMore)
                                adapter_friend_request.clear()

                            // A row is added only if it has a user and mutual data, its confirmed
                            // flag is 0, and its initiator is not the logged-in user, so requests
                            // this user sent are skipped. i counts the rows added from this page.
                            datas!!.forEach { it ->
                                val friend = it.user
                                val createdAt = it.created_at
                                val createdId = it.id
                                if(friend != null) {
                                    val adapter = AdapterFriendRequest(this@NewFriendRequestActivity)
                                    // adapter.id is the other user's id and drives navigation.
                                    // friend_id is the request record's id and is sent to the
                                    // confirm and reject endpoints.
                                    adapter.id = friend.id!!
                                    adapter.friend_id = createdId
                                    adapter.name = friend.name
                                    adapter.username = friend.username

                                    // photos must be non-null. The loop does not break, so when
                                    // several photos have type 1, the last one wins.
                                    val photos = friend.photos!!
                                    if (photos.isNotEmpty()) {
                                        photos.forEach {
                                            if (it.user_photo_type_id == 1L){
                                                adapter.photo = it.url
                                                adapter.signature_profile = it.updated_at
                                            }
                                        }
                                    }

                                    if (friend.mutual != null) {
                                        val mutual: MutualFriend = friend.mutual!!
                                        adapter.mutual_id = mutual.id
                                        adapter.initiator_id = mutual.initiator_id
                                        adapter.confirmed = mutual.confirmed
                                        adapter.created_at = createdAt

                                        if(adapter.confirmed != null && adapter.confirmed == 0) {
                                            if (loginUser?.id != adapter.initiator_id) {
                                                adapter_friend_request.add(adapter)
                                                i++
                                            }
                                        }
                                    }
                                }
                            }

                            // The offset grows by the raw page size, including rows filtered out.
                            // For example, a first page of 10 rows with 3 skipped gives offset 10
                            // and 7 visible rows, so the next request starts after all 10.
                            if(!isLoadMore)
                                offset = datas!!.size
                            else
                                offset += datas!!.size

                            // i counts only the rows added from this page. The header shows the
                            // total rows in the list.
                            if(i != 0) {
                                binding.info.visibility = View.VISIBLE
                                binding.info.text = "(${adapter_friend_request.adapterItemCount}) Permintaan Teman"
                                // Reattaches the request adapter, and showData reveals the list
                                // under the updated header.
                                setAdapterFriendRequest()
                                showData()
                            } else {
                                // During load-more, a page whose rows were all filtered out leaves
                                // the list and header unchanged.
                                if(!isLoadMore)
                                    showDataNotFound()
                            }
                        } else {
                            if(!isLoadMore)
                                showDataNotFound()
                        }
                    } else {
                        if(!isLoadMore)
                            showDataNotFound()

                        // A body whose status is not 200 shows the server's message in a snackbar.
                        showCustomSnackbar(
                            this@NewFriendRequestActivity,
                            binding.root,
                            "" + data.message,
                            true,
                            10
                        )
                    }
                } else {
                    if(!isLoadMore)
                        showDataNotFound()

                    showCustomSnackbar(
                        this@NewFriendRequestActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            // Clears isLoading without checking the current tab; the not-found view appears only
            // for a fresh load.
            override fun onFailure(call: Call<ResponseGetFriendPendingSchema>, t: Throwable) {
                isLoading = false
                if(!isLoadMore)
                    showDataNotFound()

                showCustomSnackbar(
                    this@NewFriendRequestActivity,
                    binding.root,
                    Util.parseFailure(this@NewFriendRequestActivity, t)!!,
                    true,
                    10
                )
            }
        })
    }

    /**
     * Fetches the logged-in user's friends, passing their username, the search text and
     * offset_friend, and pages the same way as getFriendPending.
     */
    fun requestAllFriend(isLoadMore: Boolean = false) {
        isLoading = true

        if(!isLoadMore) {
            showProgress()
            offset_friend = 0
        }

        callbackGetAllFriend = service.getAllFriend("bearer " + token.data,
            "${loginUser?.username}",
            param_search,
            offset_friend,
            limit)
        callbackGetAllFriend!!.enqueue(object : Callback<AllFriendSchema> {
            override fun onResponse(call: Call<AllFriendSchema>, response: Response<AllFriendSchema>) {
                // A response that arrives while the request tab is selected is dropped.
                if (loadContentType == 1) return
                if(response.isSuccessful) {
                    val data = response.body()!!
                    if(data!!.statusCode != null && data!!.statusCode == 200) {
                        if (data.data.size != 0) {
                            val datas = data!!.data

                            // The header is set only on a fresh load, from the size of the first
                            // page. For example, a first page of 20 rows shows "20 Teman", and
                            // later pages leave it unchanged.
                            if(!isLoadMore)  {
                                adapter_friend.clear()

                                binding.info.visibility = View.VISIBLE
                                binding.info.text = "${data!!.data.size} Teman"
                            }

                            datas!!.forEach { it ->
                                val friend = it.user

                                if (friend != null) {
                                    val adapter = AdapterFriendResult(this@NewFriendRequestActivity)
                                    adapter.id = friend.id!!
                                    adapter.title = friend.name
                                    adapter.username = friend.username
                                    // When an address is present, its regency must be non-null, or
                                    // the !! throws.
                                    if (friend.address != null) {
                                        adapter.location = friend.address!!.regency!!.name
                                    }
                                    // Takes the first photo of type 1; an entry without one gets
                                    // no url or signature.
                                    val photo = friend.photos?.filter { it.user_photo_type_id == 1L }?.firstOrNull()

                                    if(photo != null) {
                                        adapter.url = photo.url
                                        adapter.signature= photo.updated_at
                                    }

                                    // Marks the logged-in user's own entry when it appears in the
                                    // list.
                                    if(loginUser?.id ==  friend.id) {
                                        adapter.isMe = true
                                    }


                                    adapter_friend.add(adapter)
                                }

                            }
                            // isLoading is cleared only after the page's rows have been added, so
                            // the scroll listener cannot request the next page while rows are
                            // still going in.
                            isLoading = false
                            if(!isLoadMore)
                                // Same raw page size advance as in getFriendPending, counting
                                // entries without a user as well.
                                offset_friend = datas!!.size
                            else
                                offset_friend += datas!!.size

                            // Switches revListFriend to the friend list adapter before the list is
                            // revealed.
                            setAdapterFriend()

                            showData()
                        } else {
                            // An empty page shows the not-found view only on a fresh load.
                            if(!isLoadMore)
                                showDataNotFound(true)
                        }
                    } else {
                        isLoading = false
                        if(!isLoadMore)
                            showDataNotFound(true)

                        showCustomSnackbar(
                            this@NewFriendRequestActivity,
                            binding.root,
                            "" + data.message,
                            true,
                            10
                        )
                    }
                } else {
                    isLoading = false
                    if(!isLoadMore)
                        showDataNotFound(true)
                    showCustomSnackbar(
                        this@NewFriendRequestActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            // A network failure here clears isLoading and, on a fresh load, shows the not-found
            // view; no snackbar is shown.
            override fun onFailure(call: Call<AllFriendSchema>, t: Throwable) {
                isLoading = false
                if(!isLoadMore)
                    showDataNotFound(true)
            }
        })
    }

    /**
     * Accepts the request whose record id is given. showLoading and checkDialogDismissable are
     * called first in both callbacks, around the request. On a 200 reply, the row at the position
     * captured at click time is removed, as long as the request tab is still selected.
     */
    fun confirmFriend(id_user: Long?, position_adapter: Int){
        showLoading()

        val schema = IdSchema()
        schema.id = id_user

        callbackConfirmFriend = service.confirmFriend("bearer " + token.data, schema)
        callbackConfirmFriend!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(dialog)
                if(response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode != null && data.statusCode == 200) {
                        if (loadContentType == 1){
                            adapter_friend_request.remove(position_adapter)
                            // Once the last request is gone, the empty state takes the place of
                            // the list.
                            if (adapter_friend_request.adapterItemCount == 0){
                                showDataNotFound()
                            }
                        }
                    } else {
                        showCustomSnackbar(
                            this@NewFriendRequestActivity,
                            binding.root,
                            "" + data.message,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@NewFriendRequestActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(
                    this@NewFriendRequestActivity,
                    binding.root,
                    "" + Util.parseFailure(this@NewFriendRequestActivity, t),
                    true,
                    10
                )
            }
        })
    }

    /**
     * Rejects the request whose record id is given, which the confirmation dialog passes on. It
     * follows the same reply handling as confirmFriend: on a 200 reply while the request tab is
     * selected, the clicked row is removed, and an empty list shows the not-found view.
     */
    fun removeFriend(id_friend: Long?, position_adapter: Int){
        showLoading()
        val schema = IdSchema()
        schema.id = id_friend

        callbackRemoveFriend = service.removeFriend("bearer " + token.data, schema)
        callbackRemoveFriend!!.enqueue(object : Callback<GeneralAnySchema> {
            override fun onResponse(
                call: Call<GeneralAnySchema>,
                response: Response<GeneralAnySchema>
            ) {
                checkDialogDismissable(dialog)
                if(response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode != null && data.statusCode == 200) {
                        if (loadContentType == 1){
                            adapter_friend_request.remove(position_adapter)
                            if (adapter_friend_request.adapterItemCount == 0){
                                showDataNotFound()
                            }
                        }
                    } else {
                        showCustomSnackbar(
                            this@NewFriendRequestActivity,
                            binding.root,
                            "" + data.message,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@NewFriendRequestActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }
            // A network failure leaves the row in place and shows the parsed error in a snackbar.
            override fun onFailure(call: Call<GeneralAnySchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(
                    this@NewFriendRequestActivity,
                    binding.root,
                    "" + Util.parseFailure(this@NewFriendRequestActivity, t),
                    true,
                    10
                )
            }
        })
    }
}
