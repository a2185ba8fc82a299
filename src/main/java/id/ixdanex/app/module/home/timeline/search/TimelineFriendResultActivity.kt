/*
 * Shows a user-search results screen. It reads the starting query from the launching intent,
 * fetches matching users page by page through the API helper, and lists them in a
 * FastAdapter-backed RecyclerView inside a NestedScrollView. onCreate runs config, then UI, then
 * listeners, and initUI sends the first request. Submitting a search, the clear button,
 * swipe-to-refresh and scrolling near the bottom all call requestData. requestData shares offset,
 * isLoading and the single pending call with its callback, and tapping a result opens the user
 * detail screen for that username.
 */
package id.ixdanex.app.module.home.timeline.search

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterPeopleResult
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTimelineFriendResultBinding
import id.ixdanex.app.model.TimelineFriend
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.ResponseGetSearchUserSchema
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TimelineFriendResultActivity : BaseActivity() {

    lateinit var binding : ActivityTimelineFriendResultBinding
    lateinit var service: APIHelper
    lateinit var token : Token
    lateinit var loginUser : User

    lateinit var adapter_people : ItemAdapter<AdapterPeopleResult>
    lateinit var fastAdapterPeople : FastAdapter<AdapterPeopleResult>

    var limit = Constants.LIMIT_ITEM
    /**
     * Counts the results already loaded, so each load-more request asks for the next page starting
     * at this position.
     */
    var offset = 0
    /**
     * Holds only the latest call: each new request cancels the previous one, and onDestroy cancels
     * whatever is still pending.
     */
    var callbackSearchUser : Call<ResponseGetSearchUserSchema>? = null

    /**
     * Null means no query, and it is passed to searchUser unchanged.
     */
    var search : String? = null

    /**
     * Set true when a request starts and false once it answers or fails without being cancelled,
     * so repeated scroll events cannot start overlapping load-more requests.
     */
    var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimelineFriendResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Order matters: initUI reads search and the adapter set up in initConfig, and its
        // requestData call needs service and token.
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // Cancelling before super lets the pending callback see isCanceled and skip its UI
        // updates.
        callbackSearchUser?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        search = intent.getStringExtra("search")

        // The !! operators throw NullPointerException if the helper, token or logged-in user is
        // missing, so the screen cannot open without them.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        loginUser = IxdanexApplication.getInstance(this).loginUser!!

        adapter_people = ItemAdapter()
        fastAdapterPeople = FastAdapter.with(adapter_people)
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)

        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapterPeople
        // With nested scrolling off, the outer NestedScrollView does the scrolling, and its scroll
        // listener drives pagination.
        binding.revListData.isNestedScrollingEnabled = false

        if (!Util.isTextEmpty(search)){
            binding.toolbar.inputSearch.setText(search)
            binding.toolbar.buttonClear.visibility = View.VISIBLE
        }

        requestData()
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        // A non-empty query replaces search. Empty text resets search to null, which reloads
        // results without a filter from offset 0. Returning false leaves the event unconsumed.
        binding.toolbar.inputSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!Util.isTextEmpty(binding.toolbar.inputSearch.text.toString())) {
                    Util.hideKeyboard(this)
                    search = binding.toolbar.inputSearch.text.toString()
                    requestData()
                } else {
                    search = null
                    requestData()
                }
            }
            false
        }

        binding.toolbar.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!Util.isTextEmpty(s.toString())) {
                    binding.toolbar.buttonClear.visibility = View.VISIBLE
                } else {
                    binding.toolbar.buttonClear.visibility = View.GONE
                }
            }
        })

        binding.toolbar.buttonClear.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                Util.hideKeyboard(this@TimelineFriendResultActivity)
                binding.toolbar.inputSearch.setText("")
                binding.toolbar.buttonClear.visibility = View.GONE
                search = null
                requestData()
            }
        })

        // Loads more when less than 200 px of content remains below the viewport. For example,
        // content height 3000, view height 800 and scrollY 2050 give 150, which triggers a
        // request. Paging stops once the adapter holds Constants.MAX_ITEM items.
        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if (!isLoading) {
                if (adapter_people.adapterItemCount < Constants.MAX_ITEM) {
                    if (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                        requestData(isLoadMore = true)
                    }
                }
            }
        }

        // Returning true marks the click as handled.
        fastAdapterPeople.onClickListener = { _, _, item, _ ->
            val intent = Intent(this, DetailUserActivity::class.java)
            intent.putExtra("username", item.username)
            startActivity(intent)
            true
        }
    }

    fun setupSwipeRefresh(){
        binding.swipeRefresh.setOnRefreshListener {
            requestData()
            // hide the refresh indicator shortly after the reload starts
            object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Any exception from touching the view here is swallowed, so the timer cannot
                    // crash the screen.
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (error: Exception) {
                    }
                }

                override fun onFinish() {
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (error: Exception) {
                    }
                }
            }.start()
        }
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
     * Passing true shows the no-data text. The default false shows the failed-please-refresh text
     * used for errors.
     */
    fun showDataNotFound(isNotFound: Boolean = false) {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        if (isNotFound)
            binding.textNotFound.text =
                getString(R.string.text_data_not_found)
        else
            binding.textNotFound.text =
                getString(R.string.text_failed_get_data_please_refresh)
    }

    /**
     * Only appends to the adapter; requestData clears it first for a fresh search. The first photo
     * with user_photo_type_id 1 supplies the avatar url and its updated_at as signature. If no
     * photo matches, url and signature are left unset, and the friend fields stay null when
     * is_friend is null.
     */
    fun loadData(result : ArrayList<TimelineFriend>){
        result.forEach {
            val data = AdapterPeopleResult(this)
            data.id = it.id
            data.title = it.name
            data.username = it.username
            data.query = it.name
            data.result_id = it.id
            for (itPhoto in it.photos) {
                if (itPhoto.user_photo_type_id.toInt() == 1) {
                    data.url = itPhoto.url
                    data.signature = itPhoto.updated_at
                    break
                }
            }
            data.location = it.address?.regency?.name
            data.confirmed = it.is_friend?.confirmed
            data.initiator_id = it.is_friend?.initiator_id
            data.login_user_id = loginUser.id
            adapter_people.add(data)
        }
    }

    /**
     * A fresh request shows the spinner and restarts at offset 0. A load-more request keeps the
     * current list and offset.
     */
    fun requestData(isLoadMore: Boolean = false) {
        isLoading = true
        if (!isLoadMore) {
            showProgress()
            offset = 0
        }

        // Cancelling the earlier call makes sure only the newest request's result reaches the
        // list.
        callbackSearchUser?.cancel()
        callbackSearchUser =
            service.searchUser(
                "bearer " + token.data,
                search,
                offset,
                limit
            )
        callbackSearchUser?.enqueue(object : Callback<ResponseGetSearchUserSchema> {
            override fun onFailure(call: Call<ResponseGetSearchUserSchema>, t: Throwable) {
                // onDestroy or a newer request cancels the pending call, and Retrofit then reports
                // it here. Skipping the UI updates avoids touching a finished activity.
                if (!call.isCanceled) {
                    isLoading = false
                    // A failed load-more keeps the existing list visible and shows only the
                    // snackbar.
                    if (!isLoadMore)
                        showDataNotFound()
                    showCustomSnackbar(this@TimelineFriendResultActivity, binding.root, Util.parseFailure(this@TimelineFriendResultActivity, t).toString(), true, 10)
                }
            }

            override fun onResponse(call: Call<ResponseGetSearchUserSchema>, response: Response<ResponseGetSearchUserSchema>) {
                isLoading = false
                if (response.isSuccessful) {
                    val data = response.body()!!
                    // A successful HTTP response still counts as failure unless the body reports
                    // statusCode 200.
                    if (data.statusCode != null && data.statusCode == 200) {
                        if (data.data != null) {
                            if (data.data!!.result.size != 0) {
                                if (!isLoadMore) {
                                    // The old list is cleared only after a non-empty first page
                                    // arrives. Offset then follows the rows received: with a limit
                                    // of 10, a full first page sets it to 10, and a later page of
                                    // 4 raises it to 14.
                                    adapter_people.clear()
                                    offset = data.data!!.result.size
                                } else {
                                    offset += data.data!!.result.size
                                }

                                loadData(data.data!!.result)

                                showData()
                            } else {
                                // An empty page during load-more changes nothing on screen.
                                // Because isLoading is already false, further scrolling asks again
                                // from the same offset.
                                if (!isLoadMore)
                                    showDataNotFound(true)
                            }
                        } else {
                            if (!isLoadMore)
                                showDataNotFound(true)
                        }
                    } else {
                        // The server reported a non-200 status, so a fresh search shows the
                        // failure panel and the body's message appears in a snackbar.
                        if (!isLoadMore)
                            showDataNotFound()
                        showCustomSnackbar(
                            this@TimelineFriendResultActivity,
                            binding.root,
                            "" + data.message,
                            true,
                            10
                        )
                    }
                } else {
                    // On an HTTP error status, the parsed error body is shown in the snackbar.
                    if (!isLoadMore)
                        showDataNotFound()
                    showCustomSnackbar(this@TimelineFriendResultActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }
        })
    }
}
