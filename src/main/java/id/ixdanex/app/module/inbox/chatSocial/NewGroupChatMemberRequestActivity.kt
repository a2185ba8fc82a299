/*
 * Shows the pending join requests for one group chat and lets the user accept or reject each of
 * them. On creation the activity reads the chat id from the launching intent, sets up a
 * FastAdapter list and loads the requests from the API; swipe-to-refresh repeats the same load.
 * Accept and reject buttons on each row reach their own calls through click event hooks. Each call
 * is kept in a field so that only one accept and one reject can be in flight at once, and
 * onDestroy cancels whatever is still pending. A successful action removes the row locally and
 * sets flags that onBackPressed hands back to the caller.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterGroupChatMemberRequest
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityNewGroupChatMemberRequestBinding
import id.ixdanex.app.databinding.ItemAdapterGroupChatMemberRequestBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.AccepRejectGroupChatSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.GetGroupChatMemberSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewGroupChatMemberRequestActivity : BaseActivity(){

    lateinit var binding : ActivityNewGroupChatMemberRequestBinding
    lateinit var service : APIHelper
    lateinit var token: Token
    lateinit var fastAdapter : FastAdapter<AdapterGroupChatMemberRequest>
    lateinit var adapter_member : ItemAdapter<AdapterGroupChatMemberRequest>
    /**
     * Call handles for the three requests. The accept and reject fields are non-null only while
     * their request is in flight, and that is what stops a second send.
     */
    var callbackGetGroupChatMemberRequest: Call<GetGroupChatMemberSchema>? = null
    var callbackAcceptGroupChatMember: Call<GeneralSchema>? = null
    var callbackRejectGroupChatMember: Call<GeneralSchema>? = null

    /**
     * Set to true after any successful accept or reject. It decides whether going back returns a
     * result to the caller.
     */
    var isDataUpdated = false
    /**
     * Read from the launching intent, and 0 when the extra is absent. It is sent with the list
     * query and with every accept or reject body.
     */
    var message_id : Long? = 0L
    /**
     * Set only by a successful accept. Rejecting never changes it.
     */
    var isNewParticipantAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewGroupChatMemberRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * With no changes, back behaves normally and sets no result. Otherwise the caller gets
     * RESULT_OK with "isFinish" set to true and the participant flag.
     */
    override fun onBackPressed() {
        if (!isDataUpdated) super.onBackPressed()
        else {
            val intent = Intent()
            intent.putExtra("isFinish", true)
            intent.putExtra("isNewParticipantAdded", isNewParticipantAdded)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Cancelling makes each callback's onFailure see isCanceled and skip all UI work after the
     * activity is gone.
     */
    override fun onDestroy() {
        callbackGetGroupChatMemberRequest?.cancel()
        callbackAcceptGroupChatMember?.cancel()
        callbackRejectGroupChatMember?.cancel()
        super.onDestroy()
    }

    /**
     * message_id, service and token must all be set before initUI, because initUI starts the first
     * load, which reads all three. Either `!!` throws if the helper or the token is missing.
     */
    override fun initConfig() {
        message_id = intent.getLongExtra("message_id", 0L)

        binding.toolbar.title.text = "Permintaan"
        Util.setStatusBarColor(this@NewGroupChatMemberRequestActivity,"#ffffff", binding.root)

        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        adapter_member = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter_member)

        initUI()
        setListener()
    }

    override fun initUI() {
        val llm = LinearLayoutManager(this)
        binding.revListData.layoutManager = llm
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false
        
        // Starts the first load as soon as the list is attached.
        getGroupChatMemberRequest()
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // onBind returns the row's accept button only for holders bound with the item binding;
        // returning null attaches no listener to other holders. A click passes the item's user id
        // and its current adapter position, and `id!!` throws if the id was never set.
        fastAdapter.addEventHook(object : ClickEventHook<AdapterGroupChatMemberRequest>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    val holder = viewHolder
                    if (holder.binding is ItemAdapterGroupChatMemberRequestBinding) (holder.binding as ItemAdapterGroupChatMemberRequestBinding).buttonAccept else null
                } else {
                    null
                }
            }
            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterGroupChatMemberRequest>, item: AdapterGroupChatMemberRequest) {
                acceptRequest(item.id!!, position)
            }
        })

        // Same wiring as the accept hook, but bound to the reject button.
        fastAdapter.addEventHook(object : ClickEventHook<AdapterGroupChatMemberRequest>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    val holder = viewHolder
                    if (holder.binding is ItemAdapterGroupChatMemberRequestBinding) (holder.binding as ItemAdapterGroupChatMemberRequestBinding).buttonReject else null
                } else {
                    null
                }
            }
            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterGroupChatMemberRequest>, item: AdapterGroupChatMemberRequest) {
                rejectRequest(item.id!!, position)
            }
        })
    }

    fun setupSwipeRefresh() {
        // The load itself disables swipeRefresh until it answers. The timer's first onTick fires
        // almost as soon as start() runs, and onFinish clears the indicator again after 2000 ms.
        // Exceptions from either step are swallowed.
        binding.swipeRefresh.setOnRefreshListener {
            getGroupChatMemberRequest()

            // hide the refresh indicator shortly after the reload starts
            object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (_: Exception) {
                    }
                }
                override fun onFinish() {
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (_: Exception) {
                    }
                }
            }.start()
        }
    }

    /**
     * The three view-state helpers below each make exactly one of the progress bar, the list or
     * the empty layout visible.
     */
    fun showProgress(){
        binding.progressBar.visibility = View.VISIBLE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showData(){
        binding.progressBar.visibility = View.GONE
        binding.revListData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showDataNotFound(){
        binding.progressBar.visibility = View.GONE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
    }

    /**
     * Shows the progress bar and disables swipe refresh so that no second refresh can start before
     * this response arrives. The new call replaces the stored handle.
     */
    fun getGroupChatMemberRequest() {
        showProgress()
        binding.swipeRefresh.isEnabled = false

        callbackGetGroupChatMemberRequest = service.getGroupChatMember("bearer " + token.data,
            message_id, null,
            3, null, 0, 100)
        callbackGetGroupChatMemberRequest?.enqueue( object : Callback<GetGroupChatMemberSchema> {
            override fun onResponse(
                call: Call<GetGroupChatMemberSchema>,
                response: Response<GetGroupChatMemberSchema>
            ) {
                checkDialogDismissable(this@NewGroupChatMemberRequestActivity.dialog)
                // Swipe refresh is re-enabled on every answered response, whatever its outcome.
                binding.swipeRefresh.isEnabled = true

                if (response.isSuccessful) {
                    // Assumes a successful HTTP response always has a body; a null body throws
                    // here.
                    val data = response.body()!!

                    if (data.statusCode == 200){
                        // When result is null, the elvis branch shows the empty layout. Clearing
                        // first means a refresh replaces the rows instead of appending to them.
                        data.data?.result?.let {
                            adapter_member.clear()
                            if (it.isNotEmpty()){
                                for (val_adapter in it){
                                    val item = AdapterGroupChatMemberRequest(this@NewGroupChatMemberRequestActivity)
                                    // user_id becomes the row id, which the accept and reject
                                    // hooks later send to the server.
                                    item.id = val_adapter.user_id
                                    item.title = val_adapter.user?.name
                                    item.username = val_adapter.user?.username
                                    item.url = val_adapter.user?.photo?.url
                                    item.signature = val_adapter.user?.photo?.updated_at
                                    // Only the first subscription entry is read, and only when the
                                    // list is non-empty and its subscriptions object is present.
                                    // Otherwise plan_tier_id keeps the item's default.
                                    if (val_adapter.user?.transaction_subscription?.isNotEmpty() == true && val_adapter.user?.transaction_subscription?.get(0)?.subscriptions != null)
                                        item.plan_tier_id = val_adapter.user?.transaction_subscription?.get(0)?.subscriptions?.plan_tier_id

                                    adapter_member.add(item)
                                }

                                showData()

                            } else showDataNotFound()

                        } ?: showDataNotFound()

                    } else {
                        // An HTTP success whose body carries a statusCode other than 200 is
                        // treated as an error: the empty layout plus an error snackbar.
                        showDataNotFound()
                        showCustomSnackbar(this@NewGroupChatMemberRequestActivity, binding.root, "${Util.parseError(response)}", true, 10)
                    }

                } else {
                    showDataNotFound()
                    showCustomSnackbar(this@NewGroupChatMemberRequestActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }
            override fun onFailure(call: Call<GetGroupChatMemberSchema>, t: Throwable) {
                // A cancelled call, as from onDestroy, leaves the UI untouched. Any other failure
                // shows the empty layout and a message built by Util.parseFailure.
                if (!call.isCanceled) {
                    binding.swipeRefresh.isEnabled = true
                    showDataNotFound()
                    showCustomSnackbar(this@NewGroupChatMemberRequestActivity, binding.root, "${Util.parseFailure(this@NewGroupChatMemberRequestActivity, t)}", true, 10)
                }
            }
        })
    }

    /**
     * Shows loading before checking for a pending call. A tap while an accept is still in flight
     * shows the loading again but sends nothing, and the earlier call's response dismisses the
     * dialog.
     */
    fun acceptRequest(id_user: Long, position: Int){
        checkDialogDismissable(this@NewGroupChatMemberRequestActivity.dialog)
        showLoading()

        // Retry handler passed to handleLoadFailure. It dismisses the dialog and calls
        // acceptRequest again with the same user id and position; listener1 only dismisses.
        val listener : View.OnClickListener = View.OnClickListener{
            dialog!!.dismiss()
            acceptRequest(id_user, position)
        }
        val listener1 = View.OnClickListener{
            dialog!!.dismiss()
        }

        // The request body pairs the tapped user's id with this chat's message_id.
        val obj = AccepRejectGroupChatSchema()
        obj.user_id = id_user
        obj.message_id = message_id
        if (callbackAcceptGroupChatMember == null){
            callbackAcceptGroupChatMember = service.acceptGroupChatMember("bearer " + token.data, obj)
            callbackAcceptGroupChatMember?.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                    checkDialogDismissable(this@NewGroupChatMemberRequestActivity.dialog)
                    // Clearing the handle first lets the next tap send a new request, whatever the
                    // outcome.
                    callbackAcceptGroupChatMember = null
                    if (response.isSuccessful) {
                        val data = response.body()!!
                        if (data.statusCode == 200) {
                            showCustomSnackbar(this@NewGroupChatMemberRequestActivity, binding.root, "${data.message}", false, 10)
                            // Removes the row at the position captured at tap time. For example,
                            // with three rows, accepting row 1 leaves two, so showData runs.
                            // Removing the last row leaves 0, which triggers a fresh load that
                            // shows the empty layout if the server returns no requests.
                            adapter_member.remove(position)
                            isDataUpdated = true
                            isNewParticipantAdded = true
                            if (adapter_member.adapterItemCount != 0) showData()
                            else getGroupChatMemberRequest()

                        } else showCustomSnackbar(this@NewGroupChatMemberRequestActivity, binding.root, "${data.message}", true, 10)

                    } else showCustomSnackbar(this@NewGroupChatMemberRequestActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    // Cancelled calls are ignored entirely. Other failures free the handle so that
                    // a retry can send again.
                    if (!call.isCanceled) {
                        callbackAcceptGroupChatMember = null
                        checkDialogDismissable(this@NewGroupChatMemberRequestActivity.dialog)
                        handleLoadFailure(t, listener, listener1)
                    }
                }
            })
        }
    }

    /**
     * Mirrors acceptRequest, calling the reject endpoint with its own in-flight guard. It marks
     * the data as updated but never sets isNewParticipantAdded.
     */
    fun rejectRequest(id_user: Long, position: Int){
        checkDialogDismissable(this@NewGroupChatMemberRequestActivity.dialog)
        showLoading()

        val listener : View.OnClickListener = View.OnClickListener{
            dialog!!.dismiss()
            rejectRequest(id_user, position)
        }
        val listener1 = View.OnClickListener{
            dialog!!.dismiss()
        }

        val obj = AccepRejectGroupChatSchema()
        obj.user_id = id_user
        obj.message_id = message_id
        if (callbackRejectGroupChatMember == null){
            callbackRejectGroupChatMember = service.rejectGroupChatMember("bearer " + token.data, obj)
            callbackRejectGroupChatMember?.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                    checkDialogDismissable(this@NewGroupChatMemberRequestActivity.dialog)
                    callbackRejectGroupChatMember = null
                    if (response.isSuccessful) {
                        val data = response.body()!!
                        if (data.statusCode == 200) {
                            showCustomSnackbar(this@NewGroupChatMemberRequestActivity, binding.root, "${data.message}", false, 10)
                            // The same position-based removal as in accept. An emptied list is
                            // reloaded from the server.
                            adapter_member.remove(position)
                            isDataUpdated = true
                            if (adapter_member.adapterItemCount != 0) showData()
                            else getGroupChatMemberRequest()

                        } else showCustomSnackbar(this@NewGroupChatMemberRequestActivity, binding.root, "${data.message}", true, 10)

                    } else showCustomSnackbar(this@NewGroupChatMemberRequestActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    if (!call.isCanceled) {
                        callbackRejectGroupChatMember = null
                        checkDialogDismissable(this@NewGroupChatMemberRequestActivity.dialog)
                        handleLoadFailure(t, listener, listener1)
                    }
                }
            })
        }
    }
}
