/*
 * Shows the members of one group chat, whose id comes in through the launch intent, as a paged
 * list that can be searched by text. It also lets the user act on a single member.
 * getGroupChatMemberRequest fetches one page at a time and loadData turns it into adapter rows.
 * Three fields carry the paging state between the scroll listener, the search input and the
 * response handlers: offset, isLoading and search. Tapping a row opens a bottom sheet whose
 * buttons start the profile, messaging, admin, kick and rating requests. Those requests change
 * rows in place and set isDataUpdated, which makes the back press return RESULT_OK with an
 * "isFinish" extra.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterParticipantGroupExist
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivitySearchGroupChatMemberBinding
import id.ixdanex.app.databinding.CustomDialogMoreGroupParticipantBinding
import id.ixdanex.app.model.User
import id.ixdanex.app.model.message.social.MemberMessageSocial
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.GetGroupChatMemberSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.GeneralLongSchema
import id.ixdanex.app.model.schema.message.social.RateGroupMemberSchema
import id.ixdanex.app.model.schema.message.social.ResponseRateGroupMemberSchema
import id.ixdanex.app.model.schema.message.social.UpdateGroupMemberSchema
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import java.util.Timer
import java.util.TimerTask

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Relies on hooks and helpers from BaseActivity: initConfig, initUI, setListener, showLoading,
 * dialog, checkDialogDismissable, handleLoadFailure and showCustomSnackbar.
 */
class SearchGroupChatMemberActivity : BaseActivity(){

    /**
     * Read once in initConfig. Every request sends it with the prefix "bearer ".
     */
    var token: String? = null
    lateinit var service: APIHelper
    /**
     * The in-flight calls are kept in fields so onDestroy can cancel them. This member-list call
     * is also cancelled before each new fetch, so a slower, older search result cannot overwrite a
     * newer one.
     */
    var callbackGetGroupChatMember: Call<GetGroupChatMemberSchema>? = null
    var callbackCreateMessageSocial: Call<GeneralSchema>? = null
    var callbackUpdateGroupMember: Call<GeneralSchema>? = null
    var callbackRemoveGroupMember: Call<GeneralSchema>? = null
    var callbackRateGroupMember: Call<ResponseRateGroupMemberSchema>? = null
    var callbackGetMyMessageCount: Call<GeneralLongSchema>? = null

    /**
     * Falls back to 0 when the intent has no "message_id" extra. It is sent as the group id in
     * every member, admin, kick, rate and count request.
     */
    var message_id: Long? = 0L
    /**
     * When true, the member sheet shows the admin toggle and the kick button.
     */
    var isMeAdmin: Boolean = false
    /**
     * Only changes the screen title.
     */
    var isManageAdmin: Boolean = false
    /**
     * Gates three things: the rate button in the sheet, the message-count request that decides
     * isAllowedRate, and a flag copied onto each row.
     */
    var isVisibleButtonMore: Boolean = false
    /**
     * Stays false until getMyMessageCount reports more than 10 messages. It is read at the moment
     * the rate dialog is opened.
     */
    var isAllowedRate: Boolean = false
    /**
     * Page size sent with every member request.
     */
    var limit: Int = Constants.LIMIT_ITEM
    /**
     * Number of rows already fetched, sent as the start of the next page. With a limit of 20: the
     * first page sets it to 20, one load-more makes it 40, and kicking one member brings it back
     * to 39.
     */
    var offset: Int = 0
    /**
     * Trimmed search text. Null means no filter.
     */
    var search: String? = null

    lateinit var loginUser: User
    /**
     * Set only after a successful admin change, removal or rating. onBackPressed reads it to
     * decide what result to return.
     */
    var isDataUpdated: Boolean = false
    /**
     * Makes the member counter reflect only the first non-empty response, so a later filtered
     * search does not replace the group total with the match count.
     */
    var isFirstLoad: Boolean = true
    /**
     * True from the moment a page request starts until its response or non-cancelled failure
     * arrives. It keeps the scroll listener from firing duplicate load-more requests.
     */
    var isLoading: Boolean = false
    /**
     * The latest debounce timer. It is kept here so onDestroy can stop a search that is still
     * pending.
     */
    private var searchTimer: Timer? = null

    lateinit var adapter_participant : ItemAdapter<AdapterParticipantGroupExist>
    lateinit var fastAdapter: FastAdapter<AdapterParticipantGroupExist>
    lateinit var binding: ActivitySearchGroupChatMemberBinding

    //=================================================================================
    // System
    //=================================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must be inflated before the init hooks run, because all three touch its
        // views.
        super.onCreate(savedInstanceState)
        binding = ActivitySearchGroupChatMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This order matters: initUI fires the first request using service, token and the adapter,
        // and initConfig is what assigns those.
        initConfig()
        initUI()
        setListener()
    }

    override fun onBackPressed() {
        // Only when something was changed does the caller get RESULT_OK with "isFinish" = true.
        // Otherwise the default back handling runs and no result is set here.
        if (isDataUpdated){
            val returnIntent = Intent()
            returnIntent.putExtra("isFinish", true)
            setResult(RESULT_OK, returnIntent)
            finish()
        }
        else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // A cancelled member-list call reaches its onFailure, which checks isCanceled and leaves
        // the UI alone.
        callbackGetGroupChatMember?.cancel()
        callbackCreateMessageSocial?.cancel()
        callbackUpdateGroupMember?.cancel()
        callbackRemoveGroupMember?.cancel()
        callbackRateGroupMember?.cancel()
        callbackGetMyMessageCount?.cancel()
        // Stops a debounced search that has not fired yet, so it cannot reach the binding after
        // destroy.
        searchTimer?.cancel()
        super.onDestroy()
    }

    //=================================================================================
    // Init
    //=================================================================================
    override fun initConfig() {
        // Each extra falls back to 0 or false when absent.
        message_id = intent.getLongExtra("message_id", 0L)
        isMeAdmin = intent.getBooleanExtra("isMeAdmin", false)
        isManageAdmin = intent.getBooleanExtra("isManageAdmin", false)
        isVisibleButtonMore = intent.getBooleanExtra("isVisibleButtonMore", false)
        // The !! throws if the helper returns null, so the screen cannot start without an API
        // service.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this)?.token?.data
        // Must be non-null. The sheet compares loginUser.id against each member to hide
        // self-actions.
        loginUser = IxdanexApplication.getInstance(this)?.loginUser!!
        adapter_participant  = ItemAdapter()
        // Rows added to adapter_participant are displayed through this FastAdapter wrapper, which
        // is also where row clicks are received.
        fastAdapter = FastAdapter.with(adapter_participant)
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        // Only the title differs in admin-management mode. The list and the actions stay the same.
        if (isManageAdmin) binding.title.text = "Setelan Admin"
        binding.revListParticipant.layoutManager = LinearLayoutManager(this)
        binding.revListParticipant.adapter = fastAdapter
        // The list sits inside nestedScrollView, and the paging trigger below listens to that
        // scroll view rather than to the RecyclerView.
        binding.revListParticipant.isNestedScrollingEnabled = false

        // Loads the first page straight away. The message count, which decides rating, is fetched
        // only when the rate button can appear at all.
        getGroupChatMemberRequest()
        if (isVisibleButtonMore) getMyMessageCount()
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.buttonCancel.setOnClickListener{
            onBackPressed()
        }

        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            val view = v.getChildAt(0) as View
            // Pixels of content left below the viewport: child height minus viewport height minus
            // scrollY. For example, 3000 − 1800 − 1050 = 150, which is under 200, so the next page
            // is requested.
            val diff = view.measuredHeight - v.measuredHeight - scrollY
            // Load-more also stops once the adapter holds Constants.MAX_ITEM rows.
            if (!isLoading && adapter_participant.adapterItemCount < Constants.MAX_ITEM && diff < 200) {
                getGroupChatMemberRequest(true)
            }
        })

        // Pressing the keyboard's search key with non-empty text fetches at once, without the
        // debounce delay. Returning false lets the default editor-action handling continue.
        binding.inputSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !Util.isTextEmpty(binding.inputSearch.text.toString())) {
                Util.hideKeyboard(this)
                search = binding.inputSearch.text.toString().trim()
                getGroupChatMemberRequest()
            }
            false
        }

        // Debounces typing. Each edit cancels the previous Timer and schedules a new one 500 ms
        // later, so only the last edit in a burst triggers a fetch.
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            // The first timer is created when the watcher is built and stored in searchTimer right
            // away, so onDestroy can always reach the current one.
            var timer: Timer = Timer().also { searchTimer = it }
            val DELAY: Long = 500

            override fun afterTextChanged(s: Editable?) {
                timer.cancel()
                timer = Timer().also { searchTimer = it }
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the timer's own background thread, so view updates and
                        // the request are moved onto the UI thread.
                        runOnUiThread {
                            if (s.toString().trim().isNotEmpty()) {
                                binding.btnClear.visibility = View.VISIBLE
                                search = binding.inputSearch.text.toString().trim()
                                getGroupChatMemberRequest()
                            } else {
                                // Blank text removes the filter and reloads the full list from
                                // offset 0.
                                search = null
                                getGroupChatMemberRequest()
                                binding.btnClear.visibility = View.GONE
                            }
                        }
                    }

                }, DELAY)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Fetches immediately. Clearing the text also fires the watcher, which fetches again 500
        // ms later; because each fetch cancels the previous call, only the latest response updates
        // the list.
        binding.btnClear.setOnClickListener{
            search = null
            binding.inputSearch.setText("")
            Util.hideKeyboard(this)
            getGroupChatMemberRequest()
        }

        // The !! on user_id and username throws if either is null. The row's current position is
        // passed along for the later in-place update or removal. Returning true consumes the
        // click.
        fastAdapter.onClickListener = { _, _, item, position ->
            // Show Button More Participant Options
            showDialogMoreOptionParticipant(item.user_id!!, item.name, item.username!!, item.isAdmin, position)
            true
        }
    }

    /**
     * The spinner is hidden by the timer, not by the response. Both onTick and onFinish clear it,
     * so it is gone within the 2-second window whether or not the fetch has finished.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            getGroupChatMemberRequest()
            object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Errors from touching the view after the screen is gone are ignored.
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
     * The list, the spinner and the not-found layout are mutually exclusive. Each of these three
     * helpers shows exactly one of them.
     */
    fun showProgress(){
        binding.progressBar.visibility = View.VISIBLE
        binding.revListParticipant.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showData(){
        binding.progressBar.visibility = View.GONE
        binding.revListParticipant.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.revListParticipant.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
    }

    //=================================================================================
    // Dialog
    //=================================================================================
    @SuppressLint("UseCompatLoadingForDrawables")
    fun showDialogMoreOptionParticipant (id_user: Long,
                                         fullname: String? = null,
                                         username: String,
                                         isAdmin: Boolean,
                                         position: Int
    ) {
        // Builds a fresh sheet on every tap. Its buttons capture the member's id, role and row
        // position as they were when the sheet opened.
        val bottomDialog = BottomSheetDialog(this)
        val layoutInflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // This local binding shadows the activity's binding. Inside this method, "binding" means
        // the sheet layout.
        val binding = CustomDialogMoreGroupParticipantBinding.inflate(layoutInflater)
        bottomDialog.setContentView(binding.root)

        // Only an admin viewer gets the admin toggle and the kick button.
        if (isMeAdmin) {
            binding.buttonSetAsAdmin.visibility = View.VISIBLE
            binding.separatorAdmin.visibility = View.VISIBLE
            binding.buttonKickFromGroup.visibility = View.VISIBLE
        } else {
            binding.buttonSetAsAdmin.visibility = View.GONE
            binding.separatorAdmin.visibility = View.GONE
            binding.buttonKickFromGroup.visibility = View.GONE
        }
        // The label reflects the tapped member's current role, and the toggle below sends the
        // opposite role.
        if (isAdmin) binding.buttonSetAsAdmin.text = "Batalkan Sebagai Admin"
        else binding.buttonSetAsAdmin.text = "Jadikan Admin Grup"
        // A user cannot message themselves, so that row is hidden for their own entry.
        if (loginUser.id == id_user) {
            binding.buttonSendMessage.visibility = View.GONE
            binding.separatorSendMessage.visibility = View.GONE
        }

        binding.buttonSeeProfile.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                bottomDialog.dismiss()
                // Your own entry opens DetailMyProfileActivity and anyone else opens
                // DetailUserActivity. Both receive the same "id_user" and "username" extras.
                if (loginUser.id != id_user) {
                    val intent = Intent(this@SearchGroupChatMemberActivity, DetailUserActivity::class.java)
                    intent.putExtra("id_user", id_user)
                    intent.putExtra("username", username)
                    startActivity(intent)
                }
                else {
                    val intent = Intent(this@SearchGroupChatMemberActivity, DetailMyProfileActivity::class.java)
                    intent.putExtra("id_user", id_user)
                    intent.putExtra("username", username)
                    startActivity(intent)
                }
            }
        })

        // Rating is offered only when the feature flag is on and the member is not the viewer.
        // Otherwise the visibility defined in the layout applies.
        if (isVisibleButtonMore && loginUser.id != id_user) {
            binding.buttonRateMember.visibility = View.VISIBLE
            binding.separatorRateMember.visibility = View.VISIBLE
        }
        binding.buttonRateMember.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                bottomDialog.dismiss()
                // Passes isAllowedRate as it stands at click time, so it is still false if the
                // message count has not come back yet.
                showDialogRateMember(id_user, fullname, isAllowedRate)
            }
        })

        binding.buttonSendMessage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                bottomDialog.dismiss()
                createMessageSocial(id_user)
            }
        })

        binding.buttonSetAsAdmin.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                bottomDialog.dismiss()
                // Sends false to demote an existing admin and true to promote.
                if (isAdmin) updateGroupMember(id_user, false, position)
                else updateGroupMember(id_user, true, position)
            }
        })

        binding.buttonKickFromGroup.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                bottomDialog.dismiss()
                // Uses the position captured when the sheet opened. A successful response removes
                // that adapter row.
                removeGroupMember(id_user, position)
            }
        })

        bottomDialog.show()
        // The window background is made transparent after show().
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun showDialogRateMember(user_id: Long? = null, fullname: String? = null, isAllowedRate: Boolean = false) {
        val builder = AlertDialog.Builder(this)
        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogLayout: View = inflater.inflate(R.layout.custom_dialog_rate_member, null)
        builder.setView(dialogLayout)
        val name = dialogLayout.findViewById<TextView>(R.id.name)
        val buttonLike = dialogLayout.findViewById<LinearLayout>(R.id.buttonLike)
        val buttonDislike = dialogLayout.findViewById<LinearLayout>(R.id.buttonDislike)
        val iconLike = dialogLayout.findViewById<ImageView>(R.id.iconLike)
        val iconDislike = dialogLayout.findViewById<ImageView>(R.id.iconDislike)
        val buttonClose = dialogLayout.findViewById<ImageView>(R.id.buttonClose)
        val description = dialogLayout.findViewById<TextView>(R.id.description)
        val alertDialog: AlertDialog = builder.create()

        // Keeps the layout's default text when no name is given.
        if (!Util.isTextEmpty(fullname)) { name.text = fullname }

        // When rating is not allowed, both icons are tinted grey3 and the description is shown.
        // Any resource error here is swallowed, leaving the dialog in its default look.
        try {
            if (isAllowedRate) {
                iconLike.colorFilter = null
                description.visibility = View.GONE
            }
            else {
                iconLike.setColorFilter(resources.getColor(R.color.grey3), PorterDuff.Mode.SRC_IN)
                iconDislike.setColorFilter(resources.getColor(R.color.grey3), PorterDuff.Mode.SRC_IN)
                description.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }

        buttonLike.setOnClickListener {
            // Taps do nothing unless rating is allowed. The dialog stays open until it is closed
            // or cancelled.
            if (isAllowedRate) {
                alertDialog.dismiss()
                rateGroupMember(user_id, true)
            }
        }

        buttonDislike.setOnClickListener {
            if (isAllowedRate) {
                alertDialog.dismiss()
                rateGroupMember(user_id, false)
            }
        }

        buttonClose.setOnClickListener { alertDialog.dismiss() }

        alertDialog.setCancelable(true)
        alertDialog.show()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    //=================================================================================
    // Fetch Data
    //=================================================================================
    fun loadData(result: ArrayList<MemberMessageSocial>) {
        // Appends one row per member and never clears the list. getGroupChatMemberRequest clears
        // it first for a fresh load.
        for (data in result) {
            val item = AdapterParticipantGroupExist(this)
            item.id = data.id
            item.user_id = data.user_id
            item.name = data.user?.name
            item.username = data.user?.username
            item.url = data.user?.photo?.url
            item.signature = data.user?.photo?.updated_at
            // Only admin == 1 marks the row as admin. Any other value leaves the item's default.
            if (data.admin == 1L) item.isAdmin = true
            item.user_type_id = data.user?.type?.id
            // Only the first subscription transaction's plan tier is shown. An empty list leaves
            // the badge fields unset.
            data.user?.transaction_subscription?.let { check ->
                if (!check.isNullOrEmpty()) {
                    data.user?.transaction_subscription?.get(0)?.subscriptions?.plan_tier?.let {
                        item.plan_tier_id = it.id
                        item.plan_tier_name = it.name
                        item.image_badge = it.image_badge
                    }
                }
            }
            item.location = data.user?.address?.regency?.name

            item.counter_like = data.like_count
            item.counter_dislike = data.dislike_count

            // Every row gets the screen-level flag, not a per-member value.
            item.isVisibleButtonMore = isVisibleButtonMore

            adapter_participant.add(item)
        }
    }

    fun getGroupChatMemberRequest(isLoadMore: Boolean = false) {
        // Set before the call so the scroll listener cannot queue a second page while this one is
        // in flight.
        isLoading = true
        // A fresh load (first load, search, clear or refresh) restarts from offset 0 and shows the
        // spinner. Load-more keeps the current rows visible.
        if (!isLoadMore) {
            showProgress()
            offset = 0
        }

        // Cancelling the previous call makes the newest request win. The cancelled call's
        // onFailure skips the UI.
        callbackGetGroupChatMember?.cancel()
        callbackGetGroupChatMember = service.getGroupChatMember(
            "bearer ${token}",
            message_id,
            search, 1, null,
            offset, limit
        )
        callbackGetGroupChatMember?.enqueue(object : Callback<GetGroupChatMemberSchema> {
            override fun onResponse(call: Call<GetGroupChatMemberSchema>, response: Response<GetGroupChatMemberSchema>) {
                isLoading = false
                if (response.isSuccessful()) {
                    response.body()!!.let { response_body ->
                        if (response_body.statusCode == 200) {
                            // For a non-empty page, a fresh load replaces the rows and sets offset
                            // to the page size, while load-more adds the size. For example, 20 and
                            // then 15 give offset 35.
                            if (response_body.data?.result!!.size != 0) {
                                if (!isLoadMore) {
                                    adapter_participant.clear()
                                    offset = response_body.data?.result!!.size
                                }
                                else {
                                    offset += response_body.data?.result!!.size
                                }

                                if (isFirstLoad) {
                                    binding.counterParticipant.text = "${Util.amountAdapterBig(response_body.data?.count.toString())} Anggota"
                                    isFirstLoad = false
                                }

                                loadData(response_body.data?.result!!)

                                showData()
                            }
                            else {
                                // An empty page on load-more leaves the current rows as they are.
                                // Only a fresh load shows the not-found state.
                                if (!isLoadMore) {
                                    showDataNotFound()
                                }
                            }
                        }
                        else {
                            // A non-200 body status is handled like an empty fresh load, and the
                            // server message is shown in a snackbar.
                            if (!isLoadMore) {
                                showDataNotFound()
                            }

                            showCustomSnackbar(this@SearchGroupChatMemberActivity, binding.root, response_body.message.toString(), true, 10)
                        }
                    }
                }
                else {
                    if (!isLoadMore) {
                        showDataNotFound()
                    }

                    showCustomSnackbar(this@SearchGroupChatMemberActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            override fun onFailure(call: Call<GetGroupChatMemberSchema>, t: Throwable) {
                // Cancelled calls also land here. The UI is not touched for them.
                if (!call.isCanceled) {
                    // isLoading is reset only for real failures. A cancelled call is always
                    // followed by a newer request, which has already set it again.
                    isLoading = false
                    if (!isLoadMore) {
                        showDataNotFound()
                    }

                    showCustomSnackbar(this@SearchGroupChatMemberActivity, binding.root, Util.parseFailure(this@SearchGroupChatMemberActivity, t).toString(), true, 10)
                }
            }
        })
    }

    /**
     * Asks the server for a one-to-one chat with the member and opens it. On network failure,
     * tryAgain repeats the same request for the same user.
     */
    fun createMessageSocial(id_user: Long) {
        showLoading()
        val tryAgain = OnClickListener {
            dialog!!.dismiss()
            createMessageSocial(id_user)
        }
        val pendingBack = OnClickListener{
            dialog!!.dismiss()
        }
        val body = CreateMessageSocialSchema()
        body.receiver_id = id_user

        callbackCreateMessageSocial = service.createMessageSocial(
            "bearer $token", body
        )
        callbackCreateMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // Closes the loading dialog from showLoading before the outcome is handled.
                checkDialogDismissable(dialog)
                if (response.isSuccessful()) {
                    response.body()!!.let { response_body ->
                        if (response_body.statusCode == 200) {
                            val intent = Intent(this@SearchGroupChatMemberActivity, DetailChatSocialRevActivity::class.java)
                            // The response data, converted to Long, is passed as the chat id to
                            // open.
                            intent.putExtra("id_chat", response_body.data?.toLong())
                            startActivity(intent)
                        }
                        else {
                            showCustomSnackbar(this@SearchGroupChatMemberActivity, binding.root, "${response_body.message}", true, 10)
                        }
                    }
                }
                else {
                    showCustomSnackbar(this@SearchGroupChatMemberActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, tryAgain, pendingBack)
            }
        })
    }

    /**
     * Changes the member's admin flag on the server, then updates the row in place without
     * refetching the list.
     */
    fun updateGroupMember (
        user_id: Long,
        isAdmin: Boolean,
        position: Int
    ) {
        showLoading()
        val tryAgain = OnClickListener {
            dialog!!.dismiss()
            updateGroupMember(user_id, isAdmin, position)
        }
        val pendingBack = OnClickListener{
            dialog!!.dismiss()
        }
        val body = UpdateGroupMemberSchema()
        body.message_id = message_id
        body.user_id = user_id
        // The server expects 1 for admin and 0 for a regular member.
        if (isAdmin) body.admin = 1
        else body.admin = 0

        callbackUpdateGroupMember = service.updateGroupMember(
            "bearer $token", body
        )
        callbackUpdateGroupMember!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful()) {
                    response.body()!!.let { response_body ->
                        if (response_body.statusCode == 200) {
                            // Marks the change so the back press reports it to the caller.
                            adapter_participant.getAdapterItem(position).setAsAdmin(isAdmin)
                            isDataUpdated = true
                        }
                        else {
                            showCustomSnackbar(this@SearchGroupChatMemberActivity, binding.root, "${response_body.message}", true, 10)
                        }
                    }
                }
                else {
                    showCustomSnackbar(this@SearchGroupChatMemberActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, tryAgain, pendingBack)
            }
        })
    }

    /**
     * Uses the same body schema as the admin update but leaves admin unset. Only the group and
     * user ids are sent.
     */
    fun removeGroupMember (
        user_id: Long,
        position: Int
    ) {
        showLoading()
        val tryAgain = OnClickListener {
            dialog!!.dismiss()
            removeGroupMember(user_id, position)
        }
        val pendingBack = OnClickListener{
            dialog!!.dismiss()
        }
        val body = UpdateGroupMemberSchema()
        body.message_id = message_id
        body.user_id = user_id

        callbackRemoveGroupMember = service.removeGroupMember(
            "bearer $token", body
        )
        callbackRemoveGroupMember!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful()) {
                    response.body()!!.let { response_body ->
                        if (response_body.statusCode == 200) {
                            // One fewer member now sits before the next page on the server, so
                            // offset goes down by one. Otherwise the next load-more would skip a
                            // member: after 40 fetched rows and one kick, the next page starts at
                            // 39.
                            adapter_participant.remove(position)
                            offset -= 1
                            isDataUpdated = true
                        }
                        else {
                            showCustomSnackbar(this@SearchGroupChatMemberActivity, binding.root, "${response_body.message}", true, 10)
                        }
                    }
                }
                else {
                    showCustomSnackbar(this@SearchGroupChatMemberActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, tryAgain, pendingBack)
            }
        })
    }

    /**
     * Unlike the other actions, this has no retry dialog. A failure only shows a snackbar.
     */
    fun rateGroupMember (
        user_id: Long? = null,
        isLike: Boolean? = null
    ) {
        showLoading()

        val body = RateGroupMemberSchema()
        body.message_id = message_id
        body.user_id = user_id
        // is_like stays unset when isLike is null, and is 1 for like or 0 for dislike otherwise.
        if (isLike != null) {
            if (isLike) body.is_like = 1
            else body.is_like = 0
        }

        callbackRateGroupMember = service.rateGroupMember(
            "bearer $token", body
        )
        callbackRateGroupMember?.enqueue(object : Callback<ResponseRateGroupMemberSchema> {
            override fun onResponse(call: Call<ResponseRateGroupMemberSchema>, response: Response<ResponseRateGroupMemberSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful()) {
                    response.body()!!.let { response_body ->
                        if (response_body.statusCode == 200) {
                            // On success the server message is shown with the flag false, where
                            // every error snackbar here passes true.
                            showCustomSnackbar(this@SearchGroupChatMemberActivity, binding.root, "${response_body.message}", false, 10)
                            response_body.data?.let { data ->
                                try {
                                    // Updates every row with a matching user_id using the server's
                                    // new like and dislike totals. Any error during this scan is
                                    // swallowed, leaving the counters unchanged.
                                    for (item in adapter_participant.adapterItems) {
                                        // Jika ada data lama belum ada user_id
                                        item.user_id?.let {
                                            if (it == user_id) {
                                                item.setStatsCounter(
                                                    like = data.like_count,
                                                    dislike = data.dislike_count)
                                                isDataUpdated = true
                                            }
                                        }
                                    }
                                }
                                catch (e: Exception) {
                                }
                            }
                        }
                        else {
                            showCustomSnackbar(this@SearchGroupChatMemberActivity, binding.root, "${response_body.message}", true, 10)
                        }
                    }
                }
                else {
                    showCustomSnackbar(this@SearchGroupChatMemberActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }
            override fun onFailure(call: Call<ResponseRateGroupMemberSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                if (!call.isCanceled) {
                    showCustomSnackbar(this@SearchGroupChatMemberActivity, binding.root, "${Util.parseFailure(this@SearchGroupChatMemberActivity, t)}", true, 10)
                }
            }
        })
    }

    fun getMyMessageCount() {
        // Reset first, so rating stays disabled until this response arrives, and also if the
        // request fails.
        isAllowedRate = false
        callbackGetMyMessageCount = service.getMyMessageCount(
            "bearer $token", message_id
        )
        callbackGetMyMessageCount?.enqueue(object : Callback<GeneralLongSchema> {
            override fun onResponse(call: Call<GeneralLongSchema>, response: Response<GeneralLongSchema>) {
                if (response.isSuccessful()) {
                    try {
                        response.body()?.let { response_body ->
                            if (response_body.statusCode == 200) {
                                response_body.data?.let { data ->
                                    if (data.toString().toLong() > 10) {
                                        isAllowedRate = true
                                    }
                                }
                            }
                        }
                    }
                    catch (e: Exception) {}
                }
            }
            // A failure is silent and leaves isAllowedRate false.
            override fun onFailure(call: Call<GeneralLongSchema>, t: Throwable) {}
        })
    }

}
