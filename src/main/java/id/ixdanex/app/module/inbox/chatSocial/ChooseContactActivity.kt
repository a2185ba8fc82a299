/*
 * Shows a searchable, paged list of the logged-in user's friends and returns the tapped friend's
 * id to the calling activity. onCreate runs initConfig, initUI and setListener in that order, so
 * the API helper, token, user and adapters exist before the first request is sent.
 * requestAllFriend loads the first page and replaces the list, and requestAllFriendLoadMore
 * appends later pages when scrolling nears the bottom. Both requests share offset, limit,
 * param_search and the one callbackGetAllFriend slot. isLoading keeps the scroll listener from
 * starting another page while one is pending.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterParticipantGroup
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityChooseContactBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.AllFriendSchema
import id.ixdanex.app.module.directory.NewDirectoryActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Must be started for a result: a tap finishes it with RESULT_OK and the chosen friend's id.
 */
class ChooseContactActivity : BaseActivity() {

    /**
     * Set in initConfig and read by both request methods, so initConfig must run before any
     * request.
     */
    lateinit var service: APIHelper
    lateinit var token: Token
    lateinit var loginUser: User

    lateinit var fastAdapterFriend: FastAdapter<AdapterParticipantGroup>
    lateinit var adapter_friend: ItemAdapter<AdapterParticipantGroup>

    /**
     * Holds the latest call so requestAllFriend and onDestroy can cancel it; a canceled call's
     * onFailure returns before touching any view.
     */
    var callbackGetAllFriend: Call<AllFriendSchema>? = null

    var param_search: String? = null
    /**
     * Count of server rows fetched so far, sent as the paging start; it grows 0 → 40 → 80 with
     * full pages of 40.
     */
    var offset : Int = 0
    /**
     * Starts true so the scroll listener cannot request a second page before the first page has
     * answered.
     */
    var isLoading = true
    /**
     * Page size sent with every request.
     */
    var limit = 40

    lateinit var binding: ActivityChooseContactBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding  = ActivityChooseContactBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    /**
     * Cancels the pending call before teardown so its callback takes the early-return canceled
     * path instead of updating views.
     */
    override fun onDestroy() {
        callbackGetAllFriend?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // The !! operators throw if there is no API helper, token or logged-in user, so this
        // screen requires an active session.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        loginUser = IxdanexApplication.getInstance(this).loginUser!!

        adapter_friend= ItemAdapter()
        // Items added to adapter_friend are shown through fastAdapterFriend, which also receives
        // the click listener.
        fastAdapterFriend = FastAdapter.with(adapter_friend)
    }

    override fun initUI() {
        binding.toolbar.title.text = "Pilih Kontak"

        binding.revListFriend.layoutManager = LinearLayoutManager(this)
        binding.revListFriend.adapter = fastAdapterFriend
        // With nested scrolling off, the list scrolls inside the NestedScrollView, whose scroll
        // listener drives paging.
        binding.revListFriend.isNestedScrollingEnabled = false

        requestAllFriend()
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        // diff is the pixels left below the viewport: the content height minus the view height
        // minus scrollY. For example, 3000 − 1800 − 1050 = 150, which is under 200, so the next
        // page loads unless Constants.MAX_ITEM items are already shown.
        binding.nestedScrollView.setOnScrollChangeListener { view: androidx.core.widget.NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if (!isLoading && adapter_friend.adapterItemCount < Constants.MAX_ITEM) {
                //code to fetch more data for endless scrolling
                val diff = view.getChildAt(0).measuredHeight - view.measuredHeight - scrollY
                if (diff < 200) {
                    // Set before the request so later scroll events do not queue duplicate page
                    // requests.
                    isLoading = true
                    requestAllFriendLoadMore()
                }
            }
        }

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The clear button is visible only while the field holds text.
            override fun afterTextChanged(editable: Editable?) {
                if (!Util.isTextEmpty(editable.toString())) {
                    binding.btnClear.visibility = View.VISIBLE
                } else {
                    binding.btnClear.visibility = View.GONE
                }
            }
        })
        // Searches only on the keyboard's search action with non-empty trimmed text. Returning
        // false lets the editor's default handling run too.
        binding.inputSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val strInputSearch = binding.inputSearch.text.toString().trim()
                if (strInputSearch.isNotEmpty()) {
                    Util.hideKeyboard(this)

                    param_search = strInputSearch
                    requestAllFriend()
                }
            }
            false
        }
        // Resetting param_search to null makes requestAllFriend fetch the unfiltered first page.
        binding.btnClear.setOnClickListener {
            binding.btnClear.visibility = View.GONE
            binding.inputSearch.setText("")

            param_search = null
            requestAllFriend()
        }

        // The caller receives the selection in the extras "isFinish" and "id_user".
        fastAdapterFriend.onClickListener = listener@ { _, _, item, _ ->
            val data = Intent()
            data.putExtra("isFinish", true)
            data.putExtra("id_user", item.getId())
            setResult(Activity.RESULT_OK, data)
            finish()
            return@listener true
        }
    }

    fun setupSwipeRefresh() {
        // Reloads the first page. The timer clears the spinner from its ticks and on finish,
        // without waiting for the request.
        binding.swipeRefresh.setOnRefreshListener {
            requestAllFriend()

            val mCountDown: CountDownTimer = object : CountDownTimer(2000, 1000) {
                override fun onTick(l: Long) {
                    binding.swipeRefresh.isRefreshing = false
                }

                override fun onFinish() {
                    binding.swipeRefresh.isRefreshing = false
                }
            }
            mCountDown.start()
        }
    }

    /**
     * showProgress, showData and showDataNotFound each make exactly one of the progress bar, list
     * and empty layout visible.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.revListFriend.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.revListFriend.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.revListFriend.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE

        // The empty-state button opens NewDirectoryActivity flagged isFromHome. The listener is
        // reassigned each time this runs.
        binding.buttonActionNotFound.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@ChooseContactActivity, NewDirectoryActivity::class.java)
                intent.putExtra("isFromHome", true)
                startActivity(intent)
            }
        })
    }

    /**
     * Resets offset and cancels any pending first-page or load-more call, so a stale response
     * cannot be applied after a new search or refresh.
     */
    fun requestAllFriend() {
        showProgress()
        offset = 0
        callbackGetAllFriend?.cancel()

        // The token goes in as a "bearer " header value. param_search is null when no search is
        // active.
        val call = service.getAllFriend("bearer ${token.data}", "${loginUser.username}", param_search, offset, limit)
        callbackGetAllFriend = call
        callbackGetAllFriend!!.enqueue(object : Callback<AllFriendSchema> {
            override fun onResponse(call: Call<AllFriendSchema>, response: Response<AllFriendSchema>) {
                // Any response to the first page re-enables paging for the scroll listener.
                isLoading = false
                if (response.isSuccessful) {
                    // A successful HTTP response can still carry a non-200 statusCode in the body,
                    // which is treated as an error.
                    val AllFriendSchema  = response.body()!!
                    if (AllFriendSchema.statusCode != 200) {
                        showDataNotFound()

                        showCustomSnackbar(this@ChooseContactActivity, binding.root,
                                "${AllFriendSchema.message}", true, 10)
                    } else {
                        if (AllFriendSchema.data.isNotEmpty()) {
                            val lfriend = AllFriendSchema.data

                            // The list is cleared only once non-empty data arrives; an empty
                            // result switches to the not-found layout instead.
                            adapter_friend.clear()
                            for (friend in lfriend) {
                                val guser = friend.user
                                // Entries without a user are skipped, yet offset counts every
                                // returned row, so it tracks server rows, not shown items.
                                if (guser != null) {
                                    val user = AdapterParticipantGroup(this@ChooseContactActivity)
                                    user.setId(guser.id)
                                    user.name = guser.name
                                    // Location comes from the regency name of the user's address,
                                    // when an address exists.
                                    if (guser.address != null) user.location = guser.address!!.regency!!.name
                                    when {
                                        guser.photos.isNotEmpty() -> {
                                            // Takes the photo with type id 1; if several match,
                                            // the last one wins. updated_at is kept as the
                                            // signature.
                                            for (photo in guser.photos) {
                                                if (photo.user_photo_type_id == 1L) {
                                                    user.url = photo.url
                                                    user.signature = photo.updated_at
                                                }
                                            }
                                        }
                                    }
                                    user.isContactable = true
                                    adapter_friend.add(user)
                                }
                            }
                            // Example: 40 rows returned sets offset to 40, so the next page starts
                            // there.
                            offset = lfriend.size
                            showData()
                        } else showDataNotFound()
                    }
                } else {
                    showDataNotFound()

                    showCustomSnackbar(this@ChooseContactActivity, binding.root,
                            "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<AllFriendSchema>, t: Throwable) {
                if (call.isCanceled) return
                showDataNotFound()

                showCustomSnackbar(this@ChooseContactActivity, binding.root,
                        "${Util.parseFailure(this@ChooseContactActivity, t)}", true, 10)
            }
        })
    }

    fun requestAllFriendLoadMore() {
        // This call is not canceled beforehand; it just replaces the slot, so onDestroy and
        // requestAllFriend cancel this one.
        val call = service.getAllFriend("bearer ${token.data}", "${loginUser.username}", param_search, offset, limit)
        callbackGetAllFriend = call
        callbackGetAllFriend!!.enqueue(object : Callback<AllFriendSchema> {
            override fun onResponse(call: Call<AllFriendSchema>, response: Response<AllFriendSchema>) {
                if (response.isSuccessful) {
                    val AllFriendSchema  = response.body()!!
                    if (AllFriendSchema.statusCode != 200) {
                        showCustomSnackbar(this@ChooseContactActivity, binding.root,
                                "${AllFriendSchema.message}", true, 10)
                    } else {
                        if (AllFriendSchema.data.isNotEmpty()) {
                            val lfriend = AllFriendSchema.data

                            // Appends to the existing items without clearing them.
                            for (friend in lfriend) {
                                val guser = friend.user
                                if (guser != null) {
                                    val user = AdapterParticipantGroup(this@ChooseContactActivity)
                                    user.setId(guser.id)
                                    user.name = guser.name
                                    if (guser.address != null) user.location = guser.address!!.regency!!.name
                                    when {
                                        guser.photos.isNotEmpty() -> {
                                            for (photo in guser.photos) {
                                                if (photo.user_photo_type_id == 1L) {
                                                    user.url = photo.url
                                                    user.signature = photo.updated_at
                                                }
                                            }
                                        }
                                    }
                                    user.isContactable = true
                                    adapter_friend.add(user)
                                }
                            }
                            // Only a non-empty page re-enables paging. An empty page leaves
                            // isLoading true, so scrolling stops asking for more.
                            isLoading = false
                            // Example: an offset of 40 plus a page of 40 rows gives 80.
                            offset += lfriend.size
                        }
                    }
                } else {
                    showCustomSnackbar(this@ChooseContactActivity, binding.root,
                            "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<AllFriendSchema>, t: Throwable) {
                // A canceled call returns before resetting isLoading, so a newer first-page
                // request controls the flag.
                if (call.isCanceled) return
                // After a failure, paging is allowed again, so the next scroll near the bottom
                // retries the same offset.
                isLoading = false

                showCustomSnackbar(this@ChooseContactActivity, binding.root,
                        "${Util.parseFailure(this@ChooseContactActivity, t)}", true, 10)
            }
        })
    }
}
