/*
 * Shows the members of a group chat so the user can pick one as the escrow receiver, then passes
 * that member's id and name to NewEscrowFormActivity. onCreate runs initConfig, initUI and
 * setListener in that order, and the order matters because initConfig builds the adapters and API
 * service that the other two use. Members arrive page by page through getGroupChatMember, which
 * shares offset_friend, isMax, isLoading and param_search with the scroll, search, clear and
 * swipe-refresh handlers. The item click listener writes the selection into receiver_id,
 * receiver_name and isCheckedExist, which the next button reads. getLandingFeature runs on its own
 * and only decides whether the info button shows.
 */
package id.ixdanex.app.module.inbox.chatEscrow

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterEscrowFriend
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityEscrowSelectGroupMemberBinding
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.GetGroupChatMemberSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.util.Timer
import java.util.TimerTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EscrowSelectGroupMemberActivity : BaseActivity(){
    lateinit var binding : ActivityEscrowSelectGroupMemberBinding

    /**
     * Holds the selected member; both are set back to null when the selection is toggled off, and
     * they are sent as intent extras on next.
     */
    var receiver_id : Long? = null
    var receiver_name : String? = null
    /**
     * Number of server rows already received, used as the offset of the next page and reset to 0
     * on every fresh load.
     */
    var offset_friend = 0
    var limit = Constants.LIMIT_ITEM
    /**
     * Search filter sent with each member request; null means the list is unfiltered.
     */
    var param_search : String? = null
    var message_id : Long? = null

    // flag
    var isMax = false
    /**
     * Set at the start of each member request and checked by the scroll listener so a second
     * load-more is not started while one is in flight.
     */
    var isLoading = false
    /**
     * True while a member is checked; it drives both the next button's visibility and whether next
     * proceeds.
     */
    var isCheckedExist = false

    // connection
    var username : String? = null
    var token : String? = null
    lateinit var service : APIHelper
    /**
     * Kept so a newer request can cancel the previous one and onDestroy can cancel whatever is
     * still pending.
     */
    var callbackGetGroupChatMember : Call<GetGroupChatMemberSchema>? = null
    var callbackGetLandingFeature : Call<GeneralSchema>? = null
    /**
     * Points at the latest debounce timer so onDestroy can stop a search that has not fired yet.
     */
    var searchTimer : Timer? = null

    /**
     * The item adapter holds the rows; the FastAdapter wraps it for the RecyclerView and delivers
     * row clicks.
     */
    lateinit var adapter_friend  : ItemAdapter<AdapterEscrowFriend>
    lateinit var fastAdapterFriend: FastAdapter<AdapterEscrowFriend>

    /**
     * Used only to leave the signed-in user out of the member list.
     */
    var loginUser : User? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEscrowSelectGroupMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // Cancelling before super keeps late callbacks and the search timer from touching views of
        // a destroyed screen.
        callbackGetGroupChatMember?.cancel()
        callbackGetLandingFeature?.cancel()
        searchTimer?.cancel()
        super.onDestroy()
    }

    override fun initConfig(){
        // Falls back to -1 when the extra is missing, and that value is then sent to the server
        // unchanged.
        message_id = intent.getLongExtra("message_id", -1)

        Util.setStatusBarColor(this,"#FFFFFF", binding.root)

        adapter_friend = ItemAdapter()
        fastAdapterFriend = FastAdapter.with(adapter_friend)

        // The !! throws at startup if no API helper can be built.
        service = Util.getAPIHelper(this)!!

        val tk = IxdanexApplication.getInstance(this).token
        token = tk?.data

        loginUser = IxdanexApplication.getInstance(this).loginUser
    }

    override fun initUI(){
        binding.title.text = "Rekber"

        binding.revListFriend.layoutManager = LinearLayoutManager(this)
        binding.revListFriend.adapter = fastAdapterFriend
        // The list sits inside a NestedScrollView, and paging is driven by that outer view's
        // scroll listener rather than by the RecyclerView.
        binding.revListFriend.isNestedScrollingEnabled = false

        // The first page and the info-button flag are requested in parallel.
        getGroupChatMember()
        getLandingFeature(2)
    }

    override fun setListener(){
        binding.buttonBack.setOnClickListener{
            onBackPressed()
        }

        setupSwipeRefresh()

        binding.nestedScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener{
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                val v2 = v.getChildAt(0)
                // load the next page when close to the bottom
                if (!isLoading && !isMax) {
                    val threshold = 200
                    // Distance between the bottom of the viewport and the bottom of the content;
                    // for example, content 3000, view 1800 and scrollY 1050 give 150, which is
                    // under 200, so the next page loads.
                    val diff = v2.measuredHeight - v.measuredHeight - scrollY

                    if (diff < threshold) {
                        getGroupChatMember(true)
                    }
                }
            }

        })
        binding.inputSearch.setOnEditorActionListener{ v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val text = binding.inputSearch.text.toString().trim()

                if (!Util.isTextEmpty(text)) {
                    Util.hideKeyboard(this)
                }

                return@setOnEditorActionListener false
            }
            return@setOnEditorActionListener false
        }
        binding.inputSearch.addTextChangedListener(object :
            TextWatcher {
            // Created up front and stored in searchTimer so the first cancel in afterTextChanged
            // has a timer to act on.
            var timer = Timer().also { searchTimer = it }
            val DELAY: Long = 800

            // Debounces typing: every non-empty edit cancels the pending timer and schedules a new
            // one, so only an edit followed by 800 ms without further typing triggers a request. A
            // new Timer is needed each time because a cancelled Timer cannot be reused.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString().trim()

                if (!Util.isTextEmpty(text)) {
                    binding.buttonClear.visibility = View.VISIBLE

                    timer.cancel()
                    timer = Timer()
                    searchTimer = timer
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on the Timer's background thread, so views and the
                            // adapter are only touched after switching to the UI thread.
                            runOnUiThread(Runnable {
                                val text2 = s.toString().trim()

                                // The Editable is live, so this re-check sees the current text; it
                                // is what stops a pending timer from searching after the field has
                                // been emptied, since the else branch does not cancel that timer.
                                if (!Util.isTextEmpty(text2)) {
                                    param_search = binding.inputSearch.text.toString()
                                    getGroupChatMember()
                                }
                            })
                        }
                    }, DELAY)
                } else {
                    // An empty field reloads the unfiltered list right away, without the delay.
                    binding.buttonClear.visibility = View.GONE

                    param_search = null
                    getGroupChatMember()
                }

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ){}
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ){}
        })
        // Setting the text to empty also fires afterTextChanged, which starts its own reload; the
        // cancel inside getGroupChatMember drops the earlier of the two requests.
        binding.buttonClear.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                Util.hideKeyboard(this@EscrowSelectGroupMemberActivity)

                binding.inputSearch.setText("")
                binding.buttonClear.visibility = View.GONE

                param_search = null

                getGroupChatMember()
            }
        })
        // Keeps at most one member selected. For example, with A checked, tapping B checks B,
        // stores B as the receiver, and the loop unchecks A; tapping B again clears the receiver
        // and leaves nothing checked. Returning true consumes the click.
        fastAdapterFriend.onClickListener = { v: View?, adapter: IAdapter<AdapterEscrowFriend>, item: AdapterEscrowFriend, i: Int ->
            if(item.isCheck){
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

            for(items in adapter_friend.adapterItems){
                // An exception on one row is swallowed so the remaining rows are still unchecked.
                try {
                    if(item.id != items.id){
                        items.setChecked(false)
                    }
                } catch (e: Exception) {
                }
            }

            checkNextable()

            true
        }

        binding.buttonNext.setOnClickListener {
            if(isCheckedExist){
                val intent = Intent(this, NewEscrowFormActivity::class.java)
                intent.putExtra("receiver_id", receiver_id)
                intent.putExtra("receiver_name", receiver_name)
                startActivity(intent)
                // Finishing here means going back from the form skips this screen.
                finish()
            } else {
                showCustomSnackbar(this, binding.root, "Mohon pilih kembali", true, 10)
            }
        }
        binding.buttonInfo.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@EscrowSelectGroupMemberActivity, EscrowInfoActivity::class.java)
                intent.putExtra("title", "Rekber")
                intent.putExtra("url", "https://escrow-app.example/tutorial-rekber")
                intent.putExtra("isFromEscrow", true)
                startActivity(intent)
            }

        })
    }

    /**
     * Reads isCheckedExist when the 500 ms delay ends, not when it is scheduled, so after quick
     * repeated taps the button reflects the final state.
     */
    fun checkNextable(){
        Handler().postDelayed({
            if(isCheckedExist){
                binding.buttonNext.visibility = View.VISIBLE
            } else {
                binding.buttonNext.visibility = View.GONE
            }
        }, 500)
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            // Reloads the first page. The timer hides the refresh spinner on its ticks and again
            // when it finishes, whether or not the request has completed.
            override fun onRefresh() {
                getGroupChatMember()

                val timer = object : CountDownTimer(2000, 1000) {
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
                }
                timer.start()
            }
        })
    }

    /**
     * Used for fresh loads; it also hides the next button and the info view until a response
     * decides what to show.
     */
    fun showProgress(){
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.info.visibility = View.GONE
            binding.layoutDataFriend.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
            binding.buttonNext.visibility = View.GONE
            binding.progressBarLoadMore.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    /**
     * Leaves the info view alone, since the response handler shows it on fresh loads.
     */
    fun showData(){
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutDataFriend.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    fun showDataNotFound(){
        try {
            binding.progressBar.visibility = View.GONE
            binding.info.visibility = View.GONE
            binding.layoutDataFriend.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE

            // The empty-state text depends on whether a search filter is active.
            if(!Util.isTextEmpty(param_search)){
                binding.textNotFound.text = "Pencarian tidak ditemukan. Mohon coba kata kunci yang lain."
            } else {
                binding.textNotFound.text = "Belum terdapat anggota"
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A fresh load shows the full-screen spinner, resets offset_friend and isMax and later
     * replaces the list. A load-more shows only the footer spinner and appends the page that
     * starts at offset_friend.
     */
    fun getGroupChatMember(isLoadMore: Boolean = false){
        isLoading = true

        if(!isLoadMore){
            showProgress()
            offset_friend = 0
            isMax = false
        } else {
            try {
                binding.progressBarLoadMore.visibility = View.VISIBLE
            }catch (e: Exception){
            }
        }

        // Cancelling the previous call means only the latest request's result is applied; the
        // cancelled call reaches onFailure and returns there early.
        callbackGetGroupChatMember?.cancel()
        callbackGetGroupChatMember = service.getGroupChatMember(
            "bearer $token",
            message_id,
            param_search,
            1,
            null,
            offset_friend,
            limit
        )
        callbackGetGroupChatMember?.enqueue(object : Callback<GetGroupChatMemberSchema>{
            override fun onResponse(
                call: Call<GetGroupChatMemberSchema>,
                response: Response<GetGroupChatMemberSchema>
            ) {
                try {
                    binding.progressBarLoadMore.visibility = View.GONE
                } catch (e:Exception){}

                if(response.isSuccessful){
                    // The !! throws if a successful response has no body.
                    val response = response.body()!!
                    val codeStatus = response.statusCode
                    when(codeStatus){
                        200 -> {
                            if(response.data?.result != null){
                                if(response.data?.result!!.size != 0){
                                    isLoading = false
                                    if(!isLoadMore){
                                        adapter_friend.clear()
                                        // On a fresh load, the list is cleared only once a
                                        // non-empty page has arrived, and the offset restarts at
                                        // that page's size.
                                        offset_friend = response.data?.result!!.size
                                        binding.info.visibility = View.VISIBLE
                                    } else {
                                        offset_friend += response.data?.result!!.size
                                    }

                                    for(ft in response.data?.result!!){
                                        val u = ft.user

                                        if(u != null){
                                            // Skips the signed-in user. The offset still counts
                                            // that row because it uses the server's result size,
                                            // not the number of rows added.
                                            if(!(loginUser != null && loginUser?.id == u.id)){
                                                val adapter = AdapterEscrowFriend(this@EscrowSelectGroupMemberActivity)
                                                adapter.id = u.id
                                                adapter.name = u.name
                                                adapter.username = u.username

                                                if(u.photo != null){
                                                    // The photo URL and signature are filled in only for
                                                    // a photo type id of 1; otherwise the row has no
                                                    // URL.
                                                    if(u.photo!!.user_photo_type_id == 1L){
                                                        adapter.url = u.photo?.url
                                                        adapter.signature = u.photo?.updated_at
                                                    }
                                                }

                                                adapter_friend.add(adapter)
                                            }
                                        }
                                    }

                                    // A short page ends paging. With a limit of 10, pages of 10
                                    // and then 4 leave the offset at 14 and set isMax, so
                                    // scrolling stops requesting.
                                    if(response.data?.result!!.size < limit){
                                        isMax = true
                                    }

                                    // Only fresh loads choose between the list and the empty
                                    // state; a page holding only the signed-in user therefore
                                    // shows the empty state.
                                    if(!isLoadMore){
                                        if(adapter_friend.adapterItemCount > 0){
                                            showData()
                                        } else {
                                            showDataNotFound()
                                        }
                                    }
                                } else {
                                    // An empty page on a load-more changes nothing visible.
                                    if(!isLoadMore){
                                        showDataNotFound()
                                    }
                                }
                            } else {
                                isLoading = false
                                if(!isLoadMore){
                                    showDataNotFound()
                                }
                            }
                        }
                        else -> {
                            isLoading = false
                            if(!isLoadMore){
                                showDataNotFound()
                            }
                            showCustomSnackbar(this@EscrowSelectGroupMemberActivity, binding.root, response.message.toString(), true, 10)
                        }
                    }
                } else {
                    isLoading = false
                    if(!isLoadMore){
                        showDataNotFound()
                    }
                    showCustomSnackbar(this@EscrowSelectGroupMemberActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            override fun onFailure(call: Call<GetGroupChatMemberSchema>, t: Throwable) {
                // Ignoring cancelled calls keeps a request replaced by a newer search from showing
                // an error or the empty state.
                if (call.isCanceled) return
                try {
                    isLoading = false
                    try {
                        binding.progressBarLoadMore.visibility = View.GONE
                    } catch (e:Exception){}

                    if(!isLoadMore){
                        showDataNotFound()
                    }
                    showCustomSnackbar(this@EscrowSelectGroupMemberActivity, binding.root, Util.parseFailure(this@EscrowSelectGroupMemberActivity, t).toString(), true, 10)
                } catch (e: Exception) {
                }
            }
        })
    }
    /**
     * Shows the info button only when the response data equals the string "true", and makes it
     * invisible (keeping its space) for any other non-null value. An error status, null data or a
     * failed call leaves the button as it was.
     */
    fun getLandingFeature(feature_id : Int){
        callbackGetLandingFeature = service.getLandingFeature("bearer $token", feature_id)
        callbackGetLandingFeature?.enqueue(object : Callback<GeneralSchema>{
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if(response.isSuccessful){
                    val response = response.body()!!
                    val codeStatus = response.statusCode
                    when(codeStatus){
                        200 -> {
                            if(response.data != null){
                                if(response.data.equals("true")){
                                    binding.buttonInfo.visibility = View.VISIBLE
                                } else {
                                    binding.buttonInfo.visibility = View.INVISIBLE
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
            }
        })
    }
}
