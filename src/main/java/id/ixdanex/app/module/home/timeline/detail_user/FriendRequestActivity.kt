/*
 * Shows the user's pending friend requests as a two-column grid, loaded page by page from the API.
 * getFriendPending is the single loader. onResume, pull-to-refresh, the search action, the clear
 * button and a changed result from a profile screen all request a fresh first page, while
 * scrolling near the bottom appends the next page. The loader shares offset, isLoading and
 * param_search with those listeners and cancels any earlier call before starting a new one. It
 * then switches the screen between the progress, data and not-found layouts.
 */
package id.ixdanex.app.module.home.timeline.detail_user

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTimelinePartner
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityFriendRequestBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.ResponseGetFriendPendingSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FriendRequestActivity : BaseActivity() {
    lateinit var binding: ActivityFriendRequestBinding

    lateinit var service : APIHelper
    lateinit var token : Token
    lateinit var loginUser : User
    /**
     * Holds the one request in flight so a newer request or onDestroy can cancel it.
     */
    var callbackGetFriendPending : Call<ResponseGetFriendPendingSchema>? = null

    /**
     * Request code used for both profile screens; onActivityResult only reacts to this code.
     */
    var DETAIL_USER = 100

    lateinit var adapter_friend : ItemAdapter<AdapterTimelinePartner>
    lateinit var fastAdapter: FastAdapter<*>

    /**
     * Counts rows received from the server, not items added to the grid, because rows without a
     * user are skipped yet still counted. For example, a first page of 10 rows gives 10, and a
     * following page of 5 gives 15.
     */
    var offset = 0
    var limit = Constants.LIMIT_ITEM
    var param_search : String? = null

    /**
     * True from the start of a request until a non-cancelled response or failure arrives; the
     * scroll listener checks it so one scroll cannot queue overlapping page loads.
     */
    var isLoading = false

    var username : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFriendRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    override fun onResume() {
        super.onResume()

        // The first page is loaded here rather than in onCreate, and again on every return to the
        // screen.
        getFriendPending()
    }

    override fun onDestroy() {
        // A cancelled call's callbacks return early, so nothing touches the views after the
        // activity is gone.
        if (callbackGetFriendPending != null) callbackGetFriendPending!!.cancel()

        super.onDestroy()
    }

    override fun initConfig() {
        // The non-null assertions require an API helper, a token and a logged-in user to exist
        // before this screen opens; otherwise initConfig throws.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        loginUser = IxdanexApplication.getInstance(this).loginUser!!

        adapter_friend = ItemAdapter()
        // Items added to adapter_friend are displayed through fastAdapter.
        fastAdapter = FastAdapter.with(adapter_friend)
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)

        // Toolbar
        binding.toolbar.title.text = "Permintaan Menjadi Teman"

        binding.revListFriend.layoutManager = GridLayoutManager(this, 2)
        binding.revListFriend.adapter = fastAdapter
        // The list does not nest-scroll on its own; paging is driven by the NestedScrollView
        // listener below.
        binding.revListFriend.isNestedScrollingEnabled = false
        binding.revListFriend.itemAnimator = null
    }

    override fun setListener() {
        setupSwipeRefresh()

        // Toolbar button
        binding.toolbar.buttonBack.setOnClickListener { finish() }

        // Pagination scroll
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (!isLoading && adapter_friend.adapterItemCount < Constants.MAX_ITEM) {
                // Remaining distance = content height − viewport height − scroll offset. For
                // example, with content 3000, viewport 1800 and scrollY 1050, 150 is left, so the
                // next page loads. This only happens while no request runs and the grid holds
                // fewer than MAX_ITEM items.
                if (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                    getFriendPending(true)
                }
            }
        })

        // Search on keyboard search action
        binding.inputSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Util.hideKeyboard(this)

                val searchKeyword = binding.inputSearch.text.toString().trim()
                // A blank keyword is ignored, so the previous search term stays and nothing
                // reloads.
                if (!Util.isTextEmpty(searchKeyword)) {
                    param_search = searchKeyword
                    getFriendPending()
                }
                // Returning true consumes the search action; any other action is passed on.
                true
            } else false
        }
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // The clear button is shown only while the field has text.
                if (Util.isTextEmpty(p0.toString())) {
                    binding.buttonClear.visibility = View.GONE
                } else binding.buttonClear.visibility = View.VISIBLE
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        findViewById<ImageView>(R.id.buttonClear).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                Util.hideKeyboard(this@FriendRequestActivity)

                // Emptying the field triggers afterTextChanged, which hides the clear button; the
                // search term is dropped before the reload.
                binding.inputSearch.setText("")
                param_search = null
                getFriendPending()
            }
        })


        // Tapped list timeline item
        (fastAdapter as FastAdapter<AdapterTimelinePartner>).onClickListener = { _, _, item, _ ->
            if (item.id != null) {
                // Tapping your own card opens your profile screen instead. Both branches send the
                // same extras and request code.
                if (item.id == loginUser.id) {
                    // Goto DetailMyProfileActivity page (with data)
                    val i = Intent(this, DetailMyProfileActivity::class.java)
                    i.putExtra("id_user", item.id!!)
                    i.putExtra("username", item.username)
                    i.putExtra("name", item.name)
                    startActivityForResult(i, DETAIL_USER)
                } else {
                    // Goto DetailUserActivity page (with data)
                    val i = Intent(this, DetailUserActivity::class.java)
                    i.putExtra("id_user", item.id!!)
                    i.putExtra("username", item.username)
                    i.putExtra("name", item.name)
                    startActivityForResult(i, DETAIL_USER)
                }
            }
            true
        }
    }

    // Pull to refresh data
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getFriendPending()

                // Hides the refresh spinner about two seconds after the pull, whether or not the
                // request has finished. The try blocks swallow any error from touching the
                // binding.
                object : CountDownTimer(2_000, 1_000) {
                    override fun onTick(millisUntilFinished: Long) {

                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (exception: Exception) {}
                    }

                    override fun onFinish() {

                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (exception: Exception) {}
                    }
                }.start()
            }
        })
    }

    /**
     * Each of these three helpers leaves exactly one of progress, list or not-found visible.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutDataFriend.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.layoutDataFriend.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.layoutDataFriend.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE

        // The empty-state text depends on whether a search term is active.
        if (!Util.isTextEmpty(param_search)) {
            binding.textNotFound.text = "Pencarian tidak ditemukan. Mohon coba kata kunci yang lain."
        } else {
            binding.textNotFound.text = "Belum terdapat permintaan pertemanan"
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == DETAIL_USER && resultCode == RESULT_OK) {
            // A missing result intent gives null here, which does not trigger a reload.
            val isDataUpdated = data?.getBooleanExtra("isDataUpdated", false)
            if (isDataUpdated == true) {
                getFriendPending()
            }
        }
    }

    // Get pending friend requests
    fun getFriendPending(isLoadMore: Boolean = false) {
        isLoading = true

        // A fresh load shows the spinner and restarts at offset 0. A load-more keeps both the
        // current list and the offset.
        if (!isLoadMore) {
            showProgress()

            offset = 0
        }

        // Cancelling the earlier call makes its callback return early, so only the newest request
        // updates the list.
        callbackGetFriendPending?.cancel()
        callbackGetFriendPending = service.getFriendPending("bearer ${token.data}", param_search, offset, limit)
        callbackGetFriendPending!!.enqueue(object : Callback<ResponseGetFriendPendingSchema> {
            override fun onResponse(call: Call<ResponseGetFriendPendingSchema>, response: Response<ResponseGetFriendPendingSchema>) {
                // A cancelled call leaves isLoading alone, because the request that replaced it
                // already set it.
                if (call.isCanceled) return
                isLoading = false

                if (response.isSuccessful) {
                    val responseBody = response.body()!!

                    if (responseBody.statusCode != null && responseBody.statusCode == 200) {
                        // An empty load-more page leaves the list and offset unchanged, so a later
                        // scroll asks for the same offset again. An empty fresh page shows the
                        // not-found state.
                        if (responseBody.data.size != 0) {
                            val data = responseBody.data

                            if (!isLoadMore) {
                                // The old items are cleared only once a non-empty fresh page has
                                // arrived.
                                adapter_friend.clear()
                            }

                            for (i in data.indices) {
                                val d = data[i]

                                // Rows without a user add no card but still count toward the
                                // offset below.
                                if (d.user != null) {
                                    val item = AdapterTimelinePartner(this@FriendRequestActivity)
                                    item.id = d.user!!.id
                                    item.name = d.user!!.name
                                    item.username = d.user!!.username
                                    // When an address is present, its regency must also be
                                    // non-null because of the assertion; the card's location is
                                    // the regency name.
                                    if (d.user!!.address != null) item.location = d.user!!.address!!.regency!!.name

                                    if (d.user!!.photos.size != 0) {
                                        for (j in d.user!!.photos.indices) {
                                            val p = d.user!!.photos[j]

                                            // Type 1 photos fill the profile image and type 2
                                            // photos fill the cover, each paired with its
                                            // updated_at. If several photos share a type, the last
                                            // one wins.
                                            if (p.user_photo_type_id == 1L) {
                                                item.photo = p.url
                                                item.signature_profile = p.updated_at
                                            }
                                            if (p.user_photo_type_id == 2L) {
                                                item.cover_photo = p.url
                                                item.signature_cover = p.updated_at
                                            }
                                        }
                                    }

                                    // Friendship fields are copied only when the user carries a
                                    // mutual record.
                                    if (d.user!!.mutual != null) {
                                        item.mutual_id = d.user!!.mutual!!.id
                                        item.initiator_id = d.user!!.mutual!!.initiator_id
                                        item.confirmed = d.user!!.mutual!!.confirmed
                                    }

                                    // Switches the card to its grid form, matching the two-column
                                    // layout manager.
                                    item.isGrid = true

                                    adapter_friend.add(item)
                                }
                            }

                            if (!isLoadMore) {
                                // The offset is reset to this page's row count on a fresh load and
                                // grows by it on load-more.
                                offset = data.size
                            } else offset += data.size

                            showData()
                        } else {
                            if (!isLoadMore) {
                                showDataNotFound()
                            }
                        }
                    } else {
                        // A non-200 status clears the screen only on a fresh load; the server's
                        // message is shown as a snackbar either way.
                        if (!isLoadMore) {
                            showDataNotFound()
                        }

                        showCustomSnackbar(this@FriendRequestActivity, binding.root, "${responseBody.message}", true, 10)
                    }
                } else {
                    // An HTTP error is handled like a bad status, using the parsed error body as
                    // the message.
                    if (!isLoadMore) {
                        showDataNotFound()
                    }

                    showCustomSnackbar(this@FriendRequestActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetFriendPendingSchema>, t: Throwable) {
                // A network failure follows the same rule: an empty state only on fresh loads,
                // plus a snackbar built from the throwable.
                if (call.isCanceled) return
                isLoading = false

                if (!isLoadMore) {
                    showDataNotFound()
                }

                showCustomSnackbar(this@FriendRequestActivity, binding.root, Util.parseFailure(this@FriendRequestActivity, t)!!, true, 10)
            }
        })
    }
}
