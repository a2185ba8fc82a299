/*
 * Shows the members of one group chat in a paged, searchable list and lets the user act on a
 * member from a bottom sheet. From the sheet the user can open the member's profile, start a
 * private chat or rate the member, and, when the intent marks the user as admin, grant or revoke
 * admin or remove the member. onCreate reads intent flags and shared services in initConfig;
 * initUI then starts the first member request, and setListener wires scrolling, search and item
 * taps. getGroupChatMemberRequest is the single loader and shares offset, search, isLoading and
 * isFirstLoad with those listeners, which either restart or extend the page. Member actions edit
 * the adapter in place and set isDataUpdated, which onBackPressed reports to the caller, and each
 * Retrofit call is kept in a field so onDestroy can cancel it.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.app.AlertDialog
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
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterParticipantGroupExist
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityGroupChatManageAdminBinding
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
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Relies on BaseActivity for the initConfig, initUI and setListener hooks, and for the loading
 * dialog, snackbar and failure helpers the member actions call.
 */
class GroupChatManageAdminActivity : BaseActivity() {
    lateinit var binding: ActivityGroupChatManageAdminBinding

    lateinit var service: APIHelper
    lateinit var loginUser: User

    /**
     * Pending calls, one field per request kind; a new request of the same kind replaces the
     * field, and onDestroy cancels whatever is still held.
     */
    var callbackGetGroupChatMember: Call<GetGroupChatMemberSchema>? = null
    var callbackCreateMessageSocial: Call<GeneralSchema>? = null
    var callbackUpdateGroupMember: Call<GeneralSchema>? = null
    var callbackRemoveGroupMember: Call<GeneralSchema>? = null
    var callbackRateGroupMember: Call<ResponseRateGroupMemberSchema>? = null
    var callbackGetMyMessageCount: Call<GeneralLongSchema>? = null

    /**
     * Set for the whole of a member request, so the scroll listener cannot start another page
     * until a response or a non-cancelled failure clears it.
     */
    var isLoading = false
    /**
     * Set only after a successful admin change, removal or rating update; onBackPressed uses it to
     * tell the opener something changed.
     */
    var isDataUpdated = false
    lateinit var fastAdapter: FastAdapter<AdapterParticipantGroupExist>
    lateinit var adapter_participant: ItemAdapter<AdapterParticipantGroupExist>

    /**
     * isMeAdmin decides whether the admin and kick actions appear, isManageAdmin only changes the
     * title, and isVisibleButtonMore enables rating and the message-count check.
     */
    var isMeAdmin = false
    var isManageAdmin = false
    var isVisibleButtonMore = false
    /**
     * Gate for the like and dislike buttons in the rate dialog; it stays false until
     * getMyMessageCount succeeds with a high enough count.
     */
    var isAllowedRate = false
    /**
     * limit and offset form the paging window; offset counts members already fetched from the
     * server and is reset to 0 on every fresh load.
     */
    var limit = Constants.LIMIT_ITEM
    var offset = 0
    /**
     * Trimmed search text, or null for no filter; it is sent with every page request, so load-more
     * pages keep the same filter.
     */
    var search: String? = null
    /**
     * Lets the member counter be written once, from the first non-empty successful page.
     */
    var isFirstLoad = true
    /**
     * Timer currently scheduled by the search watcher, held so onDestroy can cancel a pending
     * search.
     */
    private var searchTimer: java.util.Timer? = null

    var token: String? = null
    /**
     * Group id sent with every request; it is 0 when the intent has no message_id.
     */
    var message_id: Long? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupChatManageAdminBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initConfig must run first, because initUI and setListener use the service, token and
        // adapters it creates.
        initConfig()
        initUI()
        setListener()
    }

    override fun onBackPressed() {
        // Without changes the activity closes normally; otherwise it returns RESULT_OK with
        // isFinish = true so the opener knows the membership changed.
        if (!isDataUpdated) {
            super.onBackPressed()
        } else {
            val intent = Intent()
            intent.putExtra("isFinish", true)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onDestroy() {
        // Cancelling here keeps the debounce timer and network callbacks from touching views after
        // the activity is gone.
        searchTimer?.cancel()
        if (callbackGetGroupChatMember != null) {
            callbackGetGroupChatMember!!.cancel()
        }
        if (callbackCreateMessageSocial != null) {
            callbackCreateMessageSocial!!.cancel()
        }
        if (callbackUpdateGroupMember != null) {
            callbackUpdateGroupMember!!.cancel()
        }
        if (callbackRemoveGroupMember != null) {
            callbackRemoveGroupMember!!.cancel()
        }
        if (callbackRateGroupMember != null) {
            callbackRateGroupMember!!.cancel()
        }
        if (callbackGetMyMessageCount != null) {
            callbackGetMyMessageCount!!.cancel()
        }
        super.onDestroy()
    }

    override fun initConfig() {
        // Missing extras fall back to 0 or false, so an unflagged launch shows a read-only member
        // list without rating.
        message_id = intent.getLongExtra("message_id", 0.toLong())
        isMeAdmin = intent.getBooleanExtra("isMeAdmin", false)
        isManageAdmin = intent.getBooleanExtra("isManageAdmin", false)
        isVisibleButtonMore = intent.getBooleanExtra("isVisibleButtonMore", false)
        // The `!!` makes creation fail at once if the API helper or the logged-in user is missing,
        // since requests and the self-checks in the options sheet need them.
        this.service = Util.getAPIHelper(this)!!
        this.token = IxdanexApplication.getInstance(this).token?.data
        this.loginUser = IxdanexApplication.getInstance(this).loginUser!!
        adapter_participant = ItemAdapter()
        // The FastAdapter wraps the single ItemAdapter; rows are added and removed through
        // adapter_participant and displayed through fastAdapter.
        fastAdapter = FastAdapter.with(adapter_participant)
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        // Only the title depends on isManageAdmin; which actions appear follows isMeAdmin.
        if (isManageAdmin) {
            binding.title.text = "Setelan Admin"
        }
        binding.revListParticipant.layoutManager = LinearLayoutManager(this)
        binding.revListParticipant.adapter = fastAdapter
        // Nested scrolling is off on the list; paging is driven by the NestedScrollView listener
        // rather than by the RecyclerView.
        binding.revListParticipant.isNestedScrollingEnabled = false
        getGroupChatMemberRequest()

        // The message count decides whether rating is enabled, so it is fetched only when rating
        // can be offered at all.
        if (isVisibleButtonMore) {
            getMyMessageCount()
        }
    }

    override fun setListener() {
        binding.buttonCancel.setOnClickListener {
            this.onBackPressed()
        }

        // Loads the next page when the content bottom is less than 200 px below the visible area.
        // For example, content 3000, viewport 1000 and scrollY 1850 give 150, which triggers a
        // load. isLoading and the MAX_ITEM cap on loaded rows stop repeated or unbounded loads.
        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if (!isLoading && adapter_participant.adapterItemCount < Constants.MAX_ITEM) {
                if ((v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY) < 200) {
                    getGroupChatMemberRequest(true)
                }
            }
        }

        // The search key runs a fresh search at once when the text is not empty; returning false
        // lets the editor's default action handling continue.
        binding.inputSearch.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                if (!Util.isTextEmpty(binding.inputSearch.text.toString())) {
                    Util.hideKeyboard(this)
                    search = binding.inputSearch.text.toString().trim()
                    getGroupChatMemberRequest()
                }
            }
            false
        }

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            private val DELAY = 500
            // The initial timer is also published to searchTimer, so onDestroy has one to cancel
            // even before any typing.
            private var timer = java.util.Timer().also { searchTimer = it }

            // Debounces typing: each edit cancels the pending timer and schedules a new one, so
            // only text left unchanged for 500 ms triggers a request. A cancelled java.util.Timer
            // cannot schedule again, hence a new Timer each time.
            override fun afterTextChanged(s: Editable?) {
                timer.cancel()
                timer = java.util.Timer()
                searchTimer = timer
                timer.schedule(object : java.util.TimerTask() {
                    override fun run() {
                        // The TimerTask runs on the timer's background thread, so the view and
                        // adapter updates are posted to the UI thread.
                        runOnUiThread {
                            // Non-empty text shows the clear button and searches with the trimmed
                            // text; empty text clears the filter, reloads the full list and hides
                            // the button.
                            if (s.toString().trim().isNotEmpty()) {
                                binding.btnClear.visibility = View.VISIBLE
                                search = binding.inputSearch.text.toString().trim()
                                getGroupChatMemberRequest()
                            } else {
                                search = null
                                getGroupChatMemberRequest()
                                binding.btnClear.visibility = View.GONE
                            }
                        }

                    }
                }, DELAY.toLong())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Clears the filter and reloads at once; setting the text to empty also fires the watcher
        // above, which schedules its own reload 500 ms later.
        binding.btnClear.setOnClickListener {
            search = null
            binding.inputSearch.setText("")
            Util.hideKeyboard(this)
            getGroupChatMemberRequest()
        }

        // A tap opens the options sheet for that member, keeping the position so admin changes and
        // removals can edit that row. The `!!` requires user_id and username on every row, and
        // returning true marks the click as handled.
        fastAdapter.onClickListener =
            { _view: View?, _: IAdapter<AdapterParticipantGroupExist>, item: AdapterParticipantGroupExist, position: Int ->
                val name = item.name
                val username = item.username
                val adminFlag = item.isAdmin
                showDialogMoreOptionParticipant(item.user_id!!, name, username!!, adminFlag, position)
                true
            }
    }

    /**
     * Wires pull-to-refresh to a fresh load; a 2 s CountDownTimer clears the spinner on its ticks
     * and at finish, independent of when the request returns.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            getGroupChatMemberRequest()
            object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.swipeRefresh.isRefreshing = false
                }

                override fun onFinish() {
                    binding.swipeRefresh.isRefreshing = false
                }
            }.start()
        }
    }

    /**
     * Progress, list and not-found are mutually exclusive states: each of these three methods
     * shows one view and hides the other two.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.revListParticipant.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.revListParticipant.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.revListParticipant.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
    }

    /**
     * position is the adapter index captured at tap time and is passed unchanged to the admin and
     * removal calls.
     */
    fun showDialogMoreOptionParticipant(
        id_user: Long,
        fullname: String? = null,
        username: String,
        isAdmin: Boolean,
        position: Int
    ) {
        val bottomDialog = BottomSheetDialog(this)
        val inflater =
            getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val bindingDialog = CustomDialogMoreGroupParticipantBinding.inflate(inflater)
        bottomDialog.setContentView(bindingDialog.root)

        // Admin-only actions (toggle admin, remove) appear only when the current user is an admin
        // of this group.
        if (isMeAdmin) {
            bindingDialog.buttonSetAsAdmin.visibility = View.VISIBLE
            bindingDialog.separatorAdmin.visibility = View.VISIBLE
            bindingDialog.buttonKickFromGroup.visibility = View.VISIBLE
        } else {
            bindingDialog.buttonSetAsAdmin.visibility = View.GONE
            bindingDialog.separatorAdmin.visibility = View.GONE
            bindingDialog.buttonKickFromGroup.visibility = View.GONE
        }

        // One button toggles: for a member who is already admin it revokes, otherwise it grants,
        // and its click handler below branches on the same isAdmin flag.
        if (isAdmin) {
            bindingDialog.buttonSetAsAdmin.text = "Batalkan Sebagai Admin"
        } else {
            bindingDialog.buttonSetAsAdmin.text = "Jadikan Admin Grup"
        }

        // The private-message action is hidden for the user's own row.
        if (loginUser.id == id_user) {
            bindingDialog.buttonSendMessage.visibility = View.GONE
            bindingDialog.separatorSendMessage.visibility = View.GONE
        }

        bindingDialog.buttonSeeProfile.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                bottomDialog.dismiss()
                // The user's own profile opens DetailMyProfileActivity and other members open
                // DetailUserActivity, both with the same extras.
                if (loginUser.id != id_user) {
                    val intent = Intent(this@GroupChatManageAdminActivity, DetailUserActivity::class.java)
                    intent.putExtra("id_user", id_user)
                    intent.putExtra("username", username)
                    startActivity(intent)
                } else {
                    val intent = Intent(
                        this@GroupChatManageAdminActivity,
                        DetailMyProfileActivity::class.java
                    )
                    intent.putExtra("id_user", id_user)
                    intent.putExtra("username", username)
                    startActivity(intent)
                }

            }
        })

        // Rating is offered only when the caller enabled it and never for the user's own row;
        // otherwise the button keeps the visibility from its layout.
        if (isVisibleButtonMore && loginUser.id != id_user) {
            bindingDialog.buttonRateMember.visibility = View.VISIBLE
            bindingDialog.separatorRateMember.visibility = View.VISIBLE
        }

        bindingDialog.buttonRateMember.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                bottomDialog.dismiss()
                // isAllowedRate here is the activity field read at tap time, so it reflects
                // getMyMessageCount only if that call has already returned.
                this@GroupChatManageAdminActivity.showDialogRateMember(
                    id_user,
                    fullname,
                    isAllowedRate
                )
            }
        })

        bindingDialog.buttonSendMessage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                bottomDialog.dismiss()
                createMessageSocial(id_user)
            }
        })

        bindingDialog.buttonSetAsAdmin.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                bottomDialog.dismiss()
                // Passes the opposite of the member's current admin state, so the server receives
                // the new state.
                if (isAdmin) {
                    updateGroupMember(id_user, false, position)
                } else {
                    updateGroupMember(id_user, true, position)
                }
            }
        })

        bindingDialog.buttonKickFromGroup.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                bottomDialog.dismiss()
                removeGroupMember(id_user, position)
            }
        })

        bottomDialog.show()
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The isAllowedRate parameter shadows the field of the same name. When it is false, the icons
     * are greyed, the description is shown and like or dislike taps do nothing, leaving the dialog
     * open until closed.
     */
    fun showDialogRateMember(
        user_id: Long? = null,
        fullname: String? = null,
        isAllowedRate: Boolean = false
    ) {
        val builder = AlertDialog.Builder(this)
        val inflater = getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_rate_member, null)
        builder.setView(dialogView)

        val name: TextView = dialogView.findViewById(R.id.name)
        val buttonLike: LinearLayout = dialogView.findViewById(R.id.buttonLike)
        val buttonDislike: LinearLayout = dialogView.findViewById(R.id.buttonDislike)
        val iconLike: ImageView = dialogView.findViewById(R.id.iconLike)
        val iconDislike: ImageView = dialogView.findViewById(R.id.iconDislike)
        val buttonClose: ImageView = dialogView.findViewById(R.id.buttonClose)
        val description: TextView = dialogView.findViewById(R.id.description)

        val dialog = builder.create()

        if (!Util.isTextEmpty(fullname)) {
            name.text = fullname
        }

        // Any exception while applying the tint is ignored, so the dialog still opens.
        try {
            if (isAllowedRate) {
                iconLike.colorFilter = null
                description.visibility = View.GONE
            } else {
                iconLike.setColorFilter(resources.getColor(R.color.grey3), PorterDuff.Mode.SRC_IN)
                iconDislike.setColorFilter(resources.getColor(R.color.grey3), PorterDuff.Mode.SRC_IN)
                description.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            // nothing
        }

        // Only an allowed rating dismisses the dialog and sends the vote; like sends true and
        // dislike sends false.
        buttonLike.setOnClickListener {
            if (isAllowedRate) {
                dialog.dismiss()
                rateGroupMember(user_id, true)
            }
        }

        buttonDislike.setOnClickListener {
            if (isAllowedRate) {
                dialog.dismiss()
                rateGroupMember(user_id, false)
            }
        }

        buttonClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setCancelable(true)
        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Appends one adapter row per member and never clears, so a fresh load must clear the adapter
     * before calling it.
     */
    fun loadData(result: ArrayList<MemberMessageSocial>) {
        for (item in result) {
            val viewItem = AdapterParticipantGroupExist(this@GroupChatManageAdminActivity)

            viewItem.id = item.id
            viewItem.user_id = item.user_id
            viewItem.name = item.user?.name
            viewItem.username = item.user?.username
            viewItem.url = item.user?.photo?.url
            viewItem.signature = item.user?.photo?.updated_at
            // A member is marked admin only when the server flag is exactly 1; null or any other
            // value leaves the row's default.
            if (item.admin != null && item.admin == 1.toLong()) {
                viewItem.isAdmin = true
            }
            viewItem.user_type_id = item.user?.type?.id
            // Only the first subscription entry supplies the plan tier badge; a null or empty list
            // or a missing tier leaves those fields unset.
            val transactionSubs = item.user?.transaction_subscription
            if (transactionSubs != null) {
                if (transactionSubs.size != 0) {
                    val planTier = transactionSubs[0].subscriptions?.plan_tier
                    if (planTier != null) {
                        viewItem.plan_tier_id = planTier.id
                        viewItem.plan_tier_name = planTier.name
                        viewItem.image_badge = planTier.image_badge
                    }
                }
            }
            viewItem.location = item.user?.address?.regency?.name
            viewItem.counter_like = item.like_count
            viewItem.counter_dislike = item.dislike_count
            // Each row gets the same rating flag as the screen.
            viewItem.isVisibleButtonMore = isVisibleButtonMore
            adapter_participant.add(viewItem)
        }
    }

    /**
     * A fresh load (isLoadMore false) shows progress and restarts at offset 0, while load more
     * keeps the current offset. Any call still in flight is cancelled first, so the latest search
     * or page wins.
     */
    fun getGroupChatMemberRequest(isLoadMore: Boolean = false) {
        isLoading = true
        if (!isLoadMore) {
            showProgress()
            offset = 0
        }
        callbackGetGroupChatMember?.cancel()
        callbackGetGroupChatMember = service.getGroupChatMember("bearer $token", message_id, search, 1, 1, offset, limit)
        callbackGetGroupChatMember?.enqueue(object : Callback<GetGroupChatMemberSchema> {
            override fun onResponse(
                call: Call<GetGroupChatMemberSchema>,
                response: Response<GetGroupChatMemberSchema>
            ) {
                isLoading = false
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        // The `!!` on result requires a non-null list whenever the status is 200.
                        if (body.data?.result!!.size != 0) {
                            // offset counts fetched rows: a fresh page of 20 sets it to 20, and a
                            // later page of 7 raises it to 27, which becomes the start of the next
                            // page.
                            if (!isLoadMore) {
                                adapter_participant.clear()
                                offset = body.data?.result!!.size
                            } else {
                                offset += body.data?.result!!.size
                            }
                            // The counter shows the server's total count, not the loaded rows, and
                            // is written only once, so later searches do not change it.
                            if (isFirstLoad) {
                                binding.counterParticipant.text = "${Util.amountAdapterBig(body.data?.count.toString())} Anggota"
                                isFirstLoad = false
                            }
                            loadData(body.data?.result!!)
                            showData()
                        } else {
                            // An empty load-more page leaves the list and offset as they are. An
                            // empty fresh load shows the not-found state, and the old rows stay in
                            // the adapter but hidden.
                            if (!isLoadMore) {
                                showDataNotFound()
                            }
                        }
                    } else {
                        // Errors switch to the not-found state only for fresh loads, so a failed
                        // load-more keeps the rows already shown.
                        if (!isLoadMore) {
                            showDataNotFound()
                        }
                        showCustomSnackbar(
                            this@GroupChatManageAdminActivity,
                            binding.root,
                            body.message.toString(),
                            true,
                            10
                        )
                    }
                } else {
                    if (!isLoadMore) {
                        showDataNotFound()
                    }
                    showCustomSnackbar(
                        this@GroupChatManageAdminActivity,
                        binding.root,
                        Util.parseError(response).toString(),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GetGroupChatMemberSchema>, t: Throwable) {
                // A cancelled call was replaced by a newer request or stopped by onDestroy; it is
                // ignored and leaves isLoading to the newer request.
                if (!call.isCanceled) {
                    isLoading = false
                    if (!isLoadMore) {
                        showDataNotFound()
                    }
                    showCustomSnackbar(
                        this@GroupChatManageAdminActivity,
                        binding.root,
                        Util.parseFailure(this@GroupChatManageAdminActivity, t).toString(),
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * Opens or creates the private chat with one member; on success the returned data is passed as
     * id_chat to DetailChatSocialRevActivity.
     */
    fun createMessageSocial(id_user: Long) {
        showLoading()

        // On network failure, handleLoadFailure gets a retry action that dismisses the dialog and
        // repeats the call for the same member, and a dismiss-only action.
        val tryAgainRequest = OnClickListener {
            dialog!!.dismiss()
            createMessageSocial(id_user)
        }
        val normalize = OnClickListener {
            dialog!!.dismiss()
        }

        val createMessageSocialSchema = CreateMessageSocialSchema()
        createMessageSocialSchema.receiver_id = id_user
        callbackCreateMessageSocial = service.createMessageSocial("bearer $token", createMessageSocialSchema)
        callbackCreateMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The loading dialog is closed before any result is handled.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    // A non-200 status inside a successful HTTP response shows the server message;
                    // HTTP errors show the parsed error body instead.
                    if (body.statusCode == 200) {
                        val intent =
                            Intent(this@GroupChatManageAdminActivity, DetailChatSocialRevActivity::class.java)
                        intent.putExtra("id_chat", body.data?.toLong())
                        startActivity(intent)
                    } else {
                        showCustomSnackbar(
                            this@GroupChatManageAdminActivity,
                            binding.root,
                            "${body.message}",
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@GroupChatManageAdminActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, tryAgainRequest, normalize)
            }
        })
    }

    /**
     * Sends admin = 1 to grant or 0 to revoke admin for one member of this group, then updates
     * that row in place.
     */
    fun updateGroupMember(user_id: Long, isAdmin: Boolean, position: Int) {
        showLoading()

        val tryAgainRequest = OnClickListener {
            dialog!!.dismiss()
            updateGroupMember(user_id, isAdmin, position)
        }
        val normalize = OnClickListener {
            dialog!!.dismiss()
        }

        val rq = UpdateGroupMemberSchema()
        rq.message_id = message_id
        rq.user_id = user_id
        if (isAdmin) {
            rq.admin = 1.toLong()
        } else {
            rq.admin = 0.toLong()
        }

        callbackUpdateGroupMember = service.updateGroupMember("bearer $token", rq)
        callbackUpdateGroupMember!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        // Updates the row at the position captured when the sheet was opened,
                        // without reloading the list.
                        val viewItem = adapter_participant.getAdapterItem(position)
                        (viewItem as AdapterParticipantGroupExist).setAsAdmin(isAdmin)
                        isDataUpdated = true
                    } else {
                        showCustomSnackbar(
                            this@GroupChatManageAdminActivity,
                            binding.root,
                            "${body.message}",
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@GroupChatManageAdminActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, tryAgainRequest, normalize)
            }
        })
    }

    /**
     * Removes one member from the group and drops their row locally instead of reloading.
     */
    fun removeGroupMember(user_id: Long, position: Int) {
        showLoading()

        val tryAgainRequest = OnClickListener {
            dialog!!.dismiss()
            removeGroupMember(user_id, position)
        }
        val normalize = OnClickListener {
            dialog!!.dismiss()
        }

        val rq = UpdateGroupMemberSchema()
        rq.message_id = message_id
        rq.user_id = user_id

        callbackRemoveGroupMember = service.removeGroupMember("bearer $token", rq)
        callbackRemoveGroupMember!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        adapter_participant.remove(position)
                        // The server list is now one shorter, so the next page starts one earlier.
                        // For example, offset 27 becomes 26, and the member who moved into place
                        // 27 is not skipped. The guard keeps offset from going below 0.
                        if (offset > 0) offset--
                        isDataUpdated = true
                    } else {
                        showCustomSnackbar(
                            this@GroupChatManageAdminActivity,
                            binding.root,
                            "${body.message}",
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@GroupChatManageAdminActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, tryAgainRequest, normalize)
            }
        })
    }

    /**
     * Sends a like (is_like = 1) or a dislike (0) for one member; a null isLike leaves is_like
     * unset.
     */
    fun rateGroupMember(user_id: Long? = null, isLike: Boolean? = null) {
        showLoading()
        val requestSchema = RateGroupMemberSchema()
        requestSchema.message_id = message_id
        requestSchema.user_id = user_id
        if (isLike != null) {
            if (isLike) {
                requestSchema.is_like = 1
            } else {
                requestSchema.is_like = 0
            }
        }

        callbackRateGroupMember = service.rateGroupMember("bearer $token", requestSchema)
        callbackRateGroupMember?.enqueue(object : Callback<ResponseRateGroupMemberSchema> {
            override fun onResponse(
                call: Call<ResponseRateGroupMemberSchema>,
                response: Response<ResponseRateGroupMemberSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        // Success shows the server message with the non-error snackbar flag.
                        showCustomSnackbar(
                            this@GroupChatManageAdminActivity,
                            binding.root,
                            "${body.message}",
                            false,
                            10
                        )
                        // The returned counters are copied to every row with this user_id; any
                        // exception while doing so is swallowed, and the remaining rows are left
                        // unchanged.
                        if (body.data != null) {
                            try {
                                val result = body.data
                                for (data in adapter_participant.adapterItems) {
                                    if (data.user_id != null) {
                                        if (data.user_id == user_id) {
                                            data.setStatsCounter(result!!.like_count, result.dislike_count)
                                            isDataUpdated = true
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    } else {
                        showCustomSnackbar(
                            this@GroupChatManageAdminActivity,
                            binding.root,
                            "${body.message}",
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@GroupChatManageAdminActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseRateGroupMemberSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                // Unlike the other actions, a failed rating offers no retry, only a message, and a
                // cancelled call shows nothing.
                if (!call.isCanceled) {
                    showCustomSnackbar(
                        this@GroupChatManageAdminActivity,
                        binding.root,
                        "${Util.parseFailure(this@GroupChatManageAdminActivity, t)}",
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * Resets isAllowedRate, then asks how many messages the current user has in this group; any
     * HTTP error, failure, exception or null data leaves rating disabled.
     */
    fun getMyMessageCount() {
        isAllowedRate = false
        callbackGetMyMessageCount = service.getMyMessageCount("bearer $token", message_id)
        callbackGetMyMessageCount?.enqueue(object : Callback<GeneralLongSchema> {
            override fun onResponse(
                call: Call<GeneralLongSchema>,
                response: Response<GeneralLongSchema>
            ) {
                if (response.isSuccessful) {
                    try {
                        val body = response.body()!!
                        if (body.statusCode == 200) {
                            if (body.data != null) {
                                // rating is allowed only after more than 10 own messages in the group
                                if (body.data!! > 10) {
                                    isAllowedRate = true
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<GeneralLongSchema>, t: Throwable) {
            }
        })
    }
}
