/*
 * Runs a user search screen. On open it loads the user's recent searches from the server into one
 * list. Pressing the keyboard's search key with text opens a separate results activity. A swipe
 * refresh runs an in-place paged search into a second list, and scrolling near the bottom loads
 * more pages. Tapping a search result first records a recent search and then opens a profile.
 * Tapping a recent entry opens the profile directly, and its delete button removes it on the
 * server. The offset, isLoading and isRecentSearch fields are shared between the scroll listener
 * and the network callbacks.
 */
package id.ixdanex.app.module.home.timeline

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
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterSearchUser
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTimelineSearchUserBinding
import id.ixdanex.app.databinding.ItemAdapterSearchUserBinding
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestCreateRecentSearchSchema
import id.ixdanex.app.model.schema.ResponseGetRecentSearchUserSchema
import id.ixdanex.app.model.schema.ResponseGetSearchUserSchema
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.util.Timer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * onCreate must call initConfig before initUI and setListener, because both read the adapters,
 * service, token and login user that initConfig assigns.
 */
class TimelineSearchUserActivity : BaseActivity() {

    /**
     * Two parallel adapter pairs: fastAdapter wraps adapter_search_user for live results, and
     * fastAdapterRecentSearch wraps adapter_recent_search_user for stored recent searches.
     */
    lateinit var fastAdapter: FastAdapter<*>
    lateinit var fastAdapterRecentSearch: FastAdapter<*>
    lateinit var adapter_search_user: ItemAdapter<AdapterSearchUser>
    lateinit var adapter_recent_search_user: ItemAdapter<AdapterSearchUser>

    lateinit var service: APIHelper

    /**
     * Pending calls are kept so onDestroy can cancel them; searchUser and loadMore share
     * callbackSearchUser, so only the latest search call is held.
     */
    var callbackSearchUser: Call<ResponseGetSearchUserSchema>? = null
    var callbackRecentSearchUser: Call<ResponseGetRecentSearchUserSchema>? = null
    var callbackCreateRecentSearchUser: Call<GeneralSchema>? = null
    var callbackDeleteRecentSearchUser: Call<GeneralSchema>? = null

    /**
     * Starts true so the scroll listener cannot call loadMore until a search response has arrived
     * and set it false.
     */
    var isLoading: Boolean = true
    /**
     * Count of results already loaded; searchUser resets it to 0 and each page adds its size, so
     * it is the offset sent for the next page.
     */
    var offset: Int = 0
    var limit: Int = Constants.LIMIT_ITEM
    /**
     * Trimmed text last taken from the search field; it is sent as the search term by searchUser
     * and loadMore.
     */
    var name: String? = null
    var isKeyboardShow: Boolean = false
    var query: String = ""
    lateinit var binding: ActivityTimelineSearchUserBinding
    var result_id: Int = 0
    /**
     * True while the recent-search list is the active view; the scroll listener skips loadMore
     * while it is set.
     */
    var isRecentSearch: Boolean = true

    lateinit var token: Token
    lateinit var loginUser: User

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimelineSearchUserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //init
        this.initConfig()
        this.initUI()
        this.setListener()
    }

    /**
     * Focuses the search field and shows the keyboard each time the screen comes back to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        binding.toolbar.search.requestFocus()
        Util.showKeyboard(this, binding.toolbar.search)
    }

    /**
     * Cancels every request still in flight before the activity is torn down.
     */
    override fun onDestroy() {
        callbackSearchUser?.cancel()
        callbackRecentSearchUser?.cancel()
        callbackCreateRecentSearchUser?.cancel()
        callbackDeleteRecentSearchUser?.cancel()
        super.onDestroy()
    }

    /**
     * The !! operators make this throw if there is no API helper, token or logged-in user, so the
     * screen needs a signed-in session.
     */
    override fun initConfig() {
        this.adapter_search_user = ItemAdapter()
        this.fastAdapter = FastAdapter.with(this.adapter_search_user)
        this.adapter_recent_search_user = ItemAdapter()
        this.fastAdapterRecentSearch = FastAdapter.with(this.adapter_recent_search_user)
        this.service = Util.getAPIHelper(this)!!
        this.token = IxdanexApplication.getInstance(this).token!!
        this.loginUser = IxdanexApplication.getInstance(this).loginUser!!
    }

    /**
     * Nested scrolling is turned off on both RecyclerViews so they move with the outer
     * NestedScrollView, whose scroll listener drives paging. The recent-search request starts
     * here.
     */
    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        this.resetView()
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = this.fastAdapter
        binding.revListData.isNestedScrollingEnabled = false
        binding.revListRecentSearch.layoutManager = LinearLayoutManager(this)
        binding.revListRecentSearch.adapter = this.fastAdapterRecentSearch
        binding.revListRecentSearch.isNestedScrollingEnabled = false
        this.recentSearchUser()
        binding.toolbar.search.requestFocus()
    }

    override fun setListener() {

        this.setupSwipeRefresh()

        // loadMore runs only when no request is pending, the list is non-empty and below MAX_ITEM,
        // and the view is not in recent mode. It also requires the bottom to be under 200 px away;
        // for example, content 3000, viewport 1000 and scrollY 1850 gives 150, which triggers a
        // load.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY -> // on scroll change we are checking when users scroll as bottom.
            if (!isLoading && this.adapter_search_user.adapterItemCount < Constants.MAX_ITEM && this.adapter_search_user.adapterItemCount != 0) {
                if (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                    if (!isRecentSearch) {
                        loadMore()
                    }
                }
            }
        })

        binding.toolbar.btnCancel.setOnClickListener {
            finish()
        }

        // Clearing empties the field, sets name to an empty string, hides every panel and reloads
        // the recent searches, which puts the screen back in recent mode.
        binding.toolbar.btnClear.setOnClickListener {
            binding.toolbar.search.setText("")
            binding.toolbar.btnClear.visibility = View.GONE
            Util.hideKeyboard(this)
            this.name = ""
            this.resetView()
            this.recentSearchUser()
        }

        // Only the IME search action with non-blank text opens TimelineSearchResultActivity with
        // the trimmed text as "name". Both branches return false, so the event is never marked as
        // consumed.
        binding.toolbar.search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (Util.isTextEmpty(binding.toolbar.search.text.toString()).not()) {
                    Util.hideKeyboard(this)
                    this.name = binding.toolbar.search.text.toString().trim()
                    isKeyboardShow = false
                    val intent = Intent(this, TimelineSearchResultActivity::class.java)
                    intent.putExtra("name", name)
                    startActivity(intent)
                }
                return@setOnEditorActionListener false
            }
            false
        }

        binding.toolbar.search.addTextChangedListener(object : TextWatcher{
            val timer by lazy { Timer() }
            val DELAY: Long = 500

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The clear button is visible exactly while the field holds non-empty text.
            override fun afterTextChanged(s: Editable?) {
                if (Util.isTextEmpty(s.toString())) {
                    binding.toolbar.btnClear.visibility = View.GONE
                }else{
                    binding.toolbar.btnClear.visibility = View.VISIBLE
                }
            }
        })

        (this.fastAdapter as FastAdapter<AdapterSearchUser>).onClickListener = { v, adapter, item, position ->
            if (item.username != null) {
                Util.hideKeyboard(this)
                // createRecentSearch records the item on the server and then opens the profile, so
                // navigation waits for that call to finish.
                this.createRecentSearch(item.username!!, item.query, item.result_id)
            }
            true
        }

        (this.fastAdapterRecentSearch as FastAdapter<AdapterSearchUser>).onClickListener = { v, adapter, item, position ->
            if (item.username != null) {

                Util.hideKeyboard(this)

                // Picks the own-profile screen when the tapped username equals the logged-in
                // user's username; otherwise it opens the other-user screen.
                if (loginUser.username.equals(item.username)) {
                    val intent = Intent(this, DetailMyProfileActivity::class.java)
                    intent.putExtra("username", item.username)
                    this.startActivity(intent)
                } else {
                    val intent = Intent(this, DetailUserActivity::class.java)
                    intent.putExtra("username", item.username)
                    this.startActivity(intent)
                }

            }
            true
        }

        (this.fastAdapterRecentSearch as FastAdapter<AdapterSearchUser>).addEventHook(object : ClickEventHook<AdapterSearchUser>(){
            // Binds the click hook to the row's delete button only; holders that are not an
            // ItemAdapterSearchUserBinding yield null and get no hook.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is BindingViewHolder<*>) {
                    val holder = viewHolder as BindingViewHolder<*>
                    if (holder.binding is ItemAdapterSearchUserBinding) {
                        return (holder.binding as ItemAdapterSearchUserBinding).buttonDelete
                    }

                }
                return null
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterSearchUser>, item: AdapterSearchUser) {
                // The adapter position is passed along so the row can be removed locally once the
                // server confirms the delete.
                deleteRecentSearch(item.result_id, position)
            }
        })

    }

    /**
     * A refresh reruns searchUser only when the field has text. CountDownTimer fires its first
     * tick right after start, so the spinner is cleared almost at once and cleared again at two
     * seconds. Any exception from those calls is swallowed.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(
            object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    if (Util.isTextEmpty(binding.toolbar.search.text.toString()).not()) {
                        name = binding.toolbar.search.text.toString().trim()
                        searchUser()
                    }
                    object : CountDownTimer(2000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            try {
                                binding.swipeRefresh.isRefreshing = false
                            }catch (e: Exception) {}
                        }

                        override fun onFinish() {
                            try {
                                binding.swipeRefresh.isRefreshing = false
                            }catch (e: Exception) {}
                        }
                    }.start()
                }
            }
        )

    }

    /**
     * resetView hides all four panels; each show function below leaves exactly one of them
     * visible.
     */
    fun resetView() {
        binding.progressBar.visibility = View.GONE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.layoutRecentSearch.visibility = View.GONE
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.layoutRecentSearch.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.revListData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.layoutRecentSearch.visibility = View.GONE
    }

    fun showDataRecentSearch() {
        binding.progressBar.visibility = View.GONE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.layoutRecentSearch.visibility = View.VISIBLE
    }

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        binding.layoutRecentSearch.visibility = View.GONE
    }

    /**
     * Always fetches the first LIMIT_ITEM recent searches from offset 0 and marks the screen as
     * being in recent mode.
     */
    fun recentSearchUser() {
        isRecentSearch = true
        this.showProgress()
        // The token is sent as an Authorization-style value of the form "bearer <token>"; every
        // request in this class uses the same form.
        callbackRecentSearchUser = service.recentSearchUser("bearer ${token.data}", 0, Constants.LIMIT_ITEM)
        callbackRecentSearchUser!!.enqueue(object : Callback<ResponseGetRecentSearchUserSchema> {
            override fun onResponse(call: Call<ResponseGetRecentSearchUserSchema>, response: Response<ResponseGetRecentSearchUserSchema>) {
                // Panels are hidden first, so a non-200 status or an unsuccessful response leaves
                // the screen blank with no message.
                resetView()
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        if (schema.data!!.size != 0) {
                            // The old list is cleared only when the server returns at least one
                            // entry; an empty reply keeps the old rows but hides the panel.
                            adapter_recent_search_user.clear()
                            var countTemp = 0
                            schema.data!!.forEach { recentUser ->
                                if (recentUser.user != null) {
                                    val user = AdapterSearchUser(this@TimelineSearchUserActivity)
                                    user.id = recentUser.user!!.id
                                    user.title = recentUser.user!!.name
                                    user.username = recentUser.user!!.username
                                    // result_id holds the recent-search record's own id rather
                                    // than the user's id; deleteRecentSearch sends it back.
                                    user.result_id = recentUser.id
                                    // Takes the url and updated_at of the first photo whose
                                    // user_photo_type_id is 1 as the avatar and its image
                                    // signature; with no such photo both stay unset.
                                    for (photo in recentUser.user!!.photos) {
                                        if (photo.user_photo_type_id.toInt() == 1) {
                                            user.url = photo.url
                                            user.signature = photo.updated_at
                                            break
                                        }
                                    }
                                    user.isDeletable = true
                                    adapter_recent_search_user.add(user)
                                }else{
                                    countTemp++
                                }
                            }

                            // Entries without a user are skipped and counted. For example, 5
                            // entries with 2 lacking a user show 3 rows; if all 5 lack one,
                            // countTemp equals 5 and the panel stays hidden.
                            if (countTemp != schema.data!!.size) {
                                showDataRecentSearch()
                            }else{
                                resetView()
                            }


                        } else {
                            resetView()
                        }
                    }
                }

            }

            override fun onFailure(call: Call<ResponseGetRecentSearchUserSchema>, t: Throwable) {
                resetView()
                showCustomSnackbar(this@TimelineSearchUserActivity, binding.root,"" + Util.parseFailure(this@TimelineSearchUserActivity, t), true, 10)
            }
        })
    }

    /**
     * Starts a fresh search from offset 0 and leaves recent mode. isLoading is cleared on every
     * response or failure, which re-enables scroll paging.
     */
    fun searchUser() {
        this.showProgress()
        this.isLoading = true
        this.offset = 0
        isRecentSearch = false
        callbackSearchUser = service.searchUser("bearer ${token.data}", name, offset, limit)
        callbackSearchUser!!.enqueue(object : Callback<ResponseGetSearchUserSchema> {
            override fun onResponse(call: Call<ResponseGetSearchUserSchema>, response: Response<ResponseGetSearchUserSchema>) {
                isLoading = false
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        if (schema.data != null) {
                            if (schema.data!!.result!!.size != 0) {
                                // Old results are replaced only when the new page is non-empty; an
                                // empty result shows the not-found panel instead.
                                adapter_search_user.clear()
                                for (friend in schema.data!!.result!!) {
                                    val user = AdapterSearchUser(this@TimelineSearchUserActivity)
                                    user.id = friend.id
                                    user.title = friend.name
                                    user.username = friend.username
                                    // For live results, query is set to the found user's name and
                                    // result_id to the user's id; createRecentSearch sends both to
                                    // the server.
                                    user.query = friend.name
                                    user.result_id = friend.id
                                    for (photo in friend.photos) {
                                        if (photo.user_photo_type_id.toInt() == 1) {
                                            user.url = photo.url
                                            user.signature = photo.updated_at
                                            break
                                        }
                                    }
                                    adapter_search_user.add(user)
                                }

                                // Sets the next page start; for example, 20 results make the next
                                // loadMore request offset 20.
                                offset = schema.data!!.result!!.size

                                this@TimelineSearchUserActivity.showData()
                            } else {
                                showDataNotFound()
                            }
                        } else {
                            showDataNotFound()
                        }
                    } else {
                        // A body with a status other than 200 shows not-found plus the server's
                        // message; an HTTP error shows the message parsed from the response.
                        showDataNotFound()
                        showCustomSnackbar(this@TimelineSearchUserActivity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    showDataNotFound()
                    showCustomSnackbar(this@TimelineSearchUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetSearchUserSchema>, t: Throwable) {
                isLoading = false
                showDataNotFound()
                showCustomSnackbar(this@TimelineSearchUserActivity, binding.root, "" + Util.parseFailure(this@TimelineSearchUserActivity, t), true, 10)
            }
        })
    }

    /**
     * Appends the next page at the current offset without clearing. isLoading returns to false
     * only when a non-empty page arrives or the call fails, so an empty page or an error reply
     * leaves it true and stops further paging until searchUser runs again.
     */
    fun loadMore() {
        isLoading = true
        isRecentSearch = false
        callbackSearchUser = service.searchUser("bearer ${token.data}", name, offset, limit)
        callbackSearchUser!!.enqueue(object : Callback<ResponseGetSearchUserSchema> {
            override fun onResponse(call: Call<ResponseGetSearchUserSchema>, response: Response<ResponseGetSearchUserSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        if (schema.data != null) {
                            if (schema.data!!.result!!.size != 0) {
                                for (friend in schema.data!!.result!!) {
                                    val user = AdapterSearchUser(this@TimelineSearchUserActivity)
                                    user.id = friend.id
                                    user.title = friend.name
                                    user.username = friend.username
                                    user.query = friend.name
                                    user.result_id = friend.id
                                    for (photo in friend.photos) {
                                        if (photo.user_photo_type_id.toInt() == 1) {
                                            user.url = photo.url
                                            user.signature = photo.updated_at
                                            break
                                        }
                                    }
                                    adapter_search_user.add(user)
                                }

                                // Advances the offset by the page size; for example, offset 20
                                // plus a 20-item page gives 40.
                                offset += schema.data!!.result!!.size
                                isLoading = false

                                this@TimelineSearchUserActivity.showData()
                            }
                        }
                    }
                }

            }

            override fun onFailure(call: Call<ResponseGetSearchUserSchema>, t: Throwable) {
                isLoading = false
                showCustomSnackbar(this@TimelineSearchUserActivity, binding.root, "" + Util.parseFailure(this@TimelineSearchUserActivity, t), true, 10)
            }
        })
    }

    /**
     * Shows the loading dialog and posts the query and result_id as a recent search. Both
     * onResponse and onFailure dismiss the dialog and open the profile, so navigation happens
     * whatever the server answers.
     */
    fun createRecentSearch(username: String, query: String?, result_id: Long?) {
        this.showLoading()
        val schema = RequestCreateRecentSearchSchema()
        schema.query = query
        schema.result_id = result_id

        callbackCreateRecentSearchUser = service.createRecentSearch("bearer ${token.data}", schema)
        callbackCreateRecentSearchUser!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(this@TimelineSearchUserActivity.getDialog())
                // Same rule as the recent-list tap: the logged-in user's own username opens
                // DetailMyProfileActivity.
                if (loginUser.username.equals(username)) {
                    val intent = Intent(this@TimelineSearchUserActivity, DetailMyProfileActivity::class.java)
                    intent.putExtra("username", username)
                    startActivity(intent)
                } else {
                    val intent = Intent(this@TimelineSearchUserActivity, DetailUserActivity::class.java)
                    intent.putExtra("username", username)
                    startActivity(intent)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(this@TimelineSearchUserActivity.getDialog())
                if (loginUser.username.equals(username)) {
                    val intent = Intent(this@TimelineSearchUserActivity, DetailMyProfileActivity::class.java)
                    intent.putExtra("username", username)
                    startActivity(intent)
                } else {
                    val intent = Intent(this@TimelineSearchUserActivity, DetailUserActivity::class.java)
                    intent.putExtra("username", username)
                    startActivity(intent)
                }
            }
        })
    }

    /**
     * Sends the recent-search id for deletion. The row at the given position is removed only when
     * the reply carries status 200; other replies and failures just show a snackbar.
     */
    fun deleteRecentSearch(result_id: Long?, position: Int) {
        this.showLoading()
        val schema = IdSchema()
        schema.id = result_id
        callbackDeleteRecentSearchUser = service.deleteRecentSearch("bearer ${token.data}", schema)
        callbackDeleteRecentSearchUser!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(this@TimelineSearchUserActivity.getDialog())
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        adapter_recent_search_user.remove(position)

                        // After a 100 ms delay, the recent panel is hidden if the removal left the
                        // list empty.
                        val handler = Handler()
                        handler.postDelayed({
                            if (adapter_recent_search_user.adapterItemCount == 0) {
                                binding.layoutRecentSearch.visibility = View.GONE
                            }
                        }, 100)

                    } else {
                        showCustomSnackbar(this@TimelineSearchUserActivity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@TimelineSearchUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(this@TimelineSearchUserActivity.getDialog())
                showCustomSnackbar(this@TimelineSearchUserActivity, binding.root, "" + Util.parseFailure(this@TimelineSearchUserActivity, t), true, 10)
            }
        })
    }
}
