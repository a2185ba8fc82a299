/*
 * Shows the pending join requests for a group chat, which arrive through the launching intent, and
 * lets the user accept or reject each one. initConfig reads the intent extras and prepares the API
 * service, token and list adapters. It then calls initUI to fill the list and setListener to wire
 * the back button and the accept and reject buttons on each row. Each button calls acceptRequest
 * or rejectRequest, which send one network call at a time per action, remove the row when the
 * response has statusCode 200, and record that the data changed. On leaving, onBackPressed returns
 * a result telling the caller whether anything changed and whether someone was accepted.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterGroupChatMemberRequest
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityGroupChatMemberRequestBinding
import id.ixdanex.app.databinding.ItemAdapterGroupChatMemberRequestBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.message.social.MemberMessageSocial
import id.ixdanex.app.model.schema.AccepRejectGroupChatSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GroupChatMemberRequestActivity : BaseActivity() {

    lateinit var binding : ActivityGroupChatMemberRequestBinding
    lateinit var service : APIHelper
    /**
     * Set to true only after a successful accept, and handed back to the caller so it knows a
     * participant joined.
     */
    var isNewParticipantAdded : Boolean = false
    /**
     * Set to true after any successful accept or reject; onBackPressed uses it to decide whether a
     * result is sent at all.
     */
    var isDataUpdated : Boolean = false
    lateinit var token : Token
    lateinit var adapter_member : ItemAdapter<AdapterGroupChatMemberRequest>
    lateinit var fastAdapter : FastAdapter<AdapterGroupChatMemberRequest>
    /**
     * Filled from the "group_member" intent extra; null means the extra was absent, and initConfig
     * then closes the screen.
     */
    var group_member_request : ArrayList<MemberMessageSocial>? = null
    var group_member_size : Int? = 0
    /**
     * Sent with every accept and reject request to identify the group chat; it is 0 when the
     * intent has no "message_id".
     */
    var message_id : Long? = 0
    /**
     * Holds the accept call in flight; while it is non-null, acceptRequest returns before sending,
     * so repeated taps send nothing until the response or failure clears it.
     */
    var callbackAcceptGroupChatMember: Call<GeneralSchema>? = null
    /**
     * The same guard as the accept field, kept separately for reject, so one accept and one reject
     * can be pending at once.
     */
    var callbackRejectGroupChatMember: Call<GeneralSchema>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before initConfig because every later step reads views from it.
        binding = ActivityGroupChatMemberRequestBinding.inflate(layoutInflater)
        val root : RelativeLayout = binding.root
        setContentView(root)

        initConfig()
    }

    /**
     * If nothing changed, the default back behaviour runs and no result is set; otherwise
     * RESULT_OK is returned with "isFinish" true and the current isNewParticipantAdded flag.
     */
    override fun onBackPressed() {
        if(!isDataUpdated){
            super.onBackPressed()
        }else{
            val intent : Intent = Intent()
            intent.putExtra("isFinish", true)
            intent.putExtra("isNewParticipantAdded", isNewParticipantAdded)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Cancels any accept or reject call still in flight when the screen is destroyed.
     */
    override fun onDestroy() {
        callbackAcceptGroupChatMember?.cancel()
        callbackRejectGroupChatMember?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // The cast to a nullable list lets a missing extra reach the error branch below instead of
        // throwing here.
        group_member_request = intent.getSerializableExtra("group_member") as ArrayList<MemberMessageSocial>?
        group_member_size = intent.getIntExtra("group_member_size", 0)
        message_id = intent.getLongExtra("message_id", 0)

        binding.toolbar.title.text = "Permintaan"
        Util.setStatusBarColor(this, "#ffffff", binding.root)

        // Both size branches do the same setup, so an empty list still opens the screen; initUI
        // then shows the not-found layout.
        if(group_member_request != null){
            if(group_member_request!!.size != 0) {
                // The !! means the screen needs both an API helper and a stored token; if either
                // is null, it throws here.
                service= Util.getAPIHelper(this)!!
                token = IxdanexApplication.getInstance(this).token!!

                adapter_member = ItemAdapter()
                fastAdapter = FastAdapter.with(adapter_member)

                initUI()
                setListener()
            }else{
                service = Util.getAPIHelper(this)!!
                token = IxdanexApplication.getInstance(this).token!!

                adapter_member = ItemAdapter()
                fastAdapter = FastAdapter.with(adapter_member)

                initUI()
                setListener()
            }
        }else{
            // With no request list, an error snackbar is shown and the activity finishes 1000 ms
            // later.
            showCustomSnackbar(this,  binding.root, getString(R.string.text_failed_get_data), true, 10)
            Handler().postDelayed({
                finish()
            }, 1000)
        }
    }

    /**
     * Builds one row per request, copying the user id, name, username, photo url and photo
     * updated_at; the row's id is later sent as user_id in accept and reject.
     */
    override fun initUI() {
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false

        for (i in group_member_request!!) {
            val adapterGroupchatMemberRequest : AdapterGroupChatMemberRequest = AdapterGroupChatMemberRequest(this)
            adapterGroupchatMemberRequest.id = i.user_id
            adapterGroupchatMemberRequest.title = i.user?.name
            adapterGroupchatMemberRequest.username = i.user?.username
            adapterGroupchatMemberRequest.url = i.user?.photo?.url
            adapterGroupchatMemberRequest.signature = i.user?.photo?.updated_at
            adapter_member.add(adapterGroupchatMemberRequest)
        }

        // Shows either the list or the empty layout depending on how many rows were added; for
        // example, an empty "group_member" list goes straight to showDataNotFound.
        if(adapter_member.adapterItemCount != 0){
            showData()
        }else{
            showDataNotFound()
        }
    }

    override fun setListener() {
        // The toolbar back button goes through onBackPressed so the same result logic applies.
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // This hook attaches its click listener to the row's accept button, found through the
        // row's view binding; returning null for any other holder attaches nothing.
        fastAdapter.addEventHook(object : ClickEventHook<AdapterGroupChatMemberRequest>(){
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is BindingViewHolder<*>) {
                    val view_binding = (viewHolder as BindingViewHolder<*>).binding
                    if (view_binding is ItemAdapterGroupChatMemberRequestBinding) {
                        return (view_binding as ItemAdapterGroupChatMemberRequestBinding).buttonAccept
                    }
                }
                return null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterGroupChatMemberRequest>,
                item: AdapterGroupChatMemberRequest
            ) {
                // The adapter position at click time is passed along and later used to remove the
                // row once the server confirms.
                acceptRequest(item.id!!, position)
            }
        })

        // This hook does the same for the row's reject button.
        fastAdapter.addEventHook(object : ClickEventHook<AdapterGroupChatMemberRequest>(){
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is BindingViewHolder<*>) {
                    val view_binding = (viewHolder as BindingViewHolder<*>).binding
                    if (view_binding is ItemAdapterGroupChatMemberRequestBinding) {
                        return (view_binding as ItemAdapterGroupChatMemberRequestBinding).buttonReject
                    }
                }
                return null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterGroupChatMemberRequest>,
                item: AdapterGroupChatMemberRequest
            ) {
                rejectRequest(item.id!!, position)
            }
        })
    }

    fun showData(){
        binding.revListData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showDataNotFound(){
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
    }

    /**
     * Shows loading and builds a request body from the row's user id and message_id, then sends it
     * unless an accept is already pending.
     */
    fun acceptRequest(id_user : Long, position: Int){
        checkDialogDismissable(getDialog())
        showLoading()

        // Retrying dismisses the dialog and re-runs the accept with the same user id and position;
        // cancelling only dismisses the dialog.
        val retry_listener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                getDialog()!!.dismiss()
                acceptRequest(id_user, position)
            }
        }

        val cancel_listener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                getDialog()!!.dismiss()
            }
        }

        val schema : AccepRejectGroupChatSchema = AccepRejectGroupChatSchema()
        schema.user_id = id_user
        schema.message_id = message_id

        // a request is already running
        if(callbackAcceptGroupChatMember != null){
            return
        }

        // The authorization header is "bearer " followed by the stored token's data.
        callbackAcceptGroupChatMember = service.acceptGroupChatMember("bearer " + token.data, schema)
        callbackAcceptGroupChatMember?.enqueue(object : Callback<GeneralSchema>{
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(getDialog())
                // Clearing the pending reference as soon as any response arrives lets a later tap
                // send a new accept, whatever the outcome.
                callbackAcceptGroupChatMember = null
                // There are three outcomes: HTTP success with statusCode 200 removes the row and
                // sets both flags; HTTP success with another statusCode shows the server message
                // as an error; an HTTP error shows the text from Util.parseError.
                if(response.isSuccessful){
                    val responseSchema : GeneralSchema = response.body()!!
                    if(responseSchema.statusCode == 200){
                        showCustomSnackbar(this@GroupChatMemberRequestActivity,  binding.root, responseSchema.message.toString(), false, 10)
                        adapter_member.remove(position)

                        isDataUpdated = true
                        isNewParticipantAdded = true

                        // After the removal, the view switches to the empty layout once the last
                        // row is gone, for example going from 1 row to 0.
                        if(adapter_member.adapterItemCount != 0){
                            showData()
                        }else{
                            showDataNotFound()
                        }
                    }else{
                        showCustomSnackbar(this@GroupChatMemberRequestActivity,  binding.root, responseSchema.message.toString(), true, 10)
                    }
                }else{
                    showCustomSnackbar(this@GroupChatMemberRequestActivity,  binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            // A network error or a cancelled call arrives here; the pending reference is cleared
            // so the retry listener can send again, and handleLoadFailure receives both listeners
            // built above.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                callbackAcceptGroupChatMember = null
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, retry_listener, cancel_listener)
            }
        })
    }

    /**
     * Mirrors acceptRequest, but uses the reject endpoint and its own pending-call field.
     */
    fun rejectRequest(id_user : Long, position: Int){
        checkDialogDismissable(getDialog())
        showLoading()

        val retry_listener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                getDialog()!!.dismiss()
                rejectRequest(id_user, position)
            }
        }

        val cancel_listener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                getDialog()!!.dismiss()
            }
        }

        val schema : AccepRejectGroupChatSchema = AccepRejectGroupChatSchema()
        schema.user_id = id_user
        schema.message_id = message_id

        // a request is already running
        if(callbackRejectGroupChatMember != null){
            return
        }

        // Sends the reject with the same bearer header and request body that accept uses.
        callbackRejectGroupChatMember = service.rejectGroupChatMember("bearer " + token.data, schema)
        callbackRejectGroupChatMember?.enqueue(object : Callback<GeneralSchema>{
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(getDialog())
                // Cleared on every response so a new reject can be sent afterwards.
                callbackRejectGroupChatMember = null
                if(response.isSuccessful){
                    val responseSchema : GeneralSchema = response.body()!!
                    if(responseSchema.statusCode == 200){
                        showCustomSnackbar(this@GroupChatMemberRequestActivity,  binding.root, responseSchema.message.toString(), false, 10)
                        adapter_member.remove(position)

                        // Only isDataUpdated is set, so the caller learns the list changed while
                        // isNewParticipantAdded keeps whatever value an earlier accept gave it.
                        isDataUpdated = true

                        if(adapter_member.adapterItemCount != 0){
                            showData()
                        }else{
                            showDataNotFound()
                        }
                    }else{
                        showCustomSnackbar(this@GroupChatMemberRequestActivity,  binding.root, responseSchema.message.toString(), true, 10)
                    }
                }else{
                    showCustomSnackbar(this@GroupChatMemberRequestActivity,  binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            // As with accept, the pending reference is cleared first so the retry listener can
            // send the reject again.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                callbackRejectGroupChatMember = null
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, retry_listener, cancel_listener)
            }
        })
    }
}
