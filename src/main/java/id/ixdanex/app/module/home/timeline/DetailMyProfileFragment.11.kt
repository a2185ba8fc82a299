package id.ixdanex.app.module.home.timeline

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.ResponseThreadDetailSchema
import id.ixdanex.app.model.schema.thread.ResponseDownVoteSchema
import id.ixdanex.app.model.schema.thread.ResponseUpVoteSchema
import id.ixdanex.app.module.home.forum.edit_thread.EditThreadActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hosts vote and edit actions for the signed-in user's threads, shown inside a TimelineActivity.
 */
class DetailMyProfileFragment : Fragment(), InitializerUi, AdapterCallbackInterface {
    companion object {
        fun newInstance(): DetailMyProfileFragment {
            return DetailMyProfileFragment()
        }
    }

    /**
     * Must be assigned before any request runs, or the first access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: TimelineActivity

    var loginUser:User? = null

    private var token: String? = null

    /**
     * Each in-flight call is kept so it can be cancelled. A cancelled call reaches onFailure with
     * isCanceled set and shows nothing.
     */
    private var callbackUpVoteThread: Call<ResponseUpVoteSchema>? = null
    private var callbackDownVoteThread: Call<ResponseDownVoteSchema>? = null
    private var callbackDetailThread: Call<ResponseThreadDetailSchema>? = null

    /**
     * Sends an upvote for thread id. A success response updates only the matching adapter item and
     * does not reload the list.
     */
    fun upVoteThread(id: Long) {
        val param = IdSchema()
        param.id = id

        // The token is sent as a bearer header. A null token is sent as the text "null".
        val callback= service.upVoteThread("bearer $token", param)
        callbackUpVoteThread = callback
        callback!!.enqueue(object: Callback<ResponseUpVoteSchema>{
            override fun onResponse(
                call: Call<ResponseUpVoteSchema>,
                response: Response<ResponseUpVoteSchema>
            ) {
                if(response.isSuccessful){
                    // A successful HTTP response with a null body or null data throws here.
                    response.body()!!.let {
                        // An HTTP success can still carry a failure statusCode. Anything other
                        // than 200 shows the server message instead.
                        if(it.statusCode!=null&&it.statusCode==200){
                            val data = it.data!!
                            // A non-null voted means a vote is now recorded. Type id 1 lights the
                            // like colour and any other type lights dislike. A null voted means no
                            // vote remains, so both colours are just reset.
                            if(data.voted!=null){
                                for (i in 0 until adapter_thread.adapterItems.size) {
                                    val forum = adapter_thread.adapterItems[i]
                                    if (forum.id != id) {
                                        continue
                                    }
                                    if (data.stats!=null){
                                        // The count comes from the server when stats is present.
                                        // Otherwise the item keeps its previous count.
                                        forum.newStatsCount = data.stats!!.vote
                                    }
                                    // resetStats runs before one colour is set, so like and
                                    // dislike are never both left on.
                                    if (data.voted!!.thread_vote_type_id!!.toInt() == 1) {
                                        forum.resetStats()
                                        forum.colorLike = true
                                    } else {
                                        forum.resetStats()
                                        forum.colorDislike = true
                                    }
                                    // Only the first item with this id is updated.
                                    break
                                }
                            }else{
                                for (i in 0 until adapter_thread.adapterItems.size) {
                                    val forum = adapter_thread.adapterItems[i]
                                    if (forum.id != id) {
                                        continue
                                    }
                                    if (data.stats!=null){
                                        forum.newStatsCount = data.stats!!.vote
                                    }
                                    forum.resetStats()
                                    break
                                }
                            }
                        }else{
                            activity.showCustomSnackbar(activity,binding.root,""+it.message,true,10)
                        }
                    }
                }else{
                    activity.showCustomSnackbar(activity,binding.root,""+Util.parseError(response),true,10)
                }
            }

            override fun onFailure(call: Call<ResponseUpVoteSchema>, t: Throwable) {
                // Errors while showing the message are ignored.
                if(!call.isCanceled){
                    try {
                        activity.showCustomSnackbar(activity,binding.root,""+Util.parseFailure(activity,t),true,10)

                    }catch (_:Exception){}
                }
            }
        })
    }

    /**
     * Same response handling as upVoteThread. Which colour ends up lit depends on the returned
     * vote type, not on which endpoint was called.
     */
    fun downVoteThread(id: Long) {
        val param = IdSchema()
        param.id = id

        val callback= service.downVoteThread("bearer $token", param)
        callbackDownVoteThread = callback
        callback!!.enqueue(object: Callback<ResponseDownVoteSchema>{
            override fun onResponse(
                call: Call<ResponseDownVoteSchema>,
                response: Response<ResponseDownVoteSchema>
            ) {
                if(response.isSuccessful){
                    response.body()!!.let {
                        if(it.statusCode!=null&&it.statusCode==200){
                            val data = it.data!!
                            if(data.voted!=null){
                                for (i in 0 until adapter_thread.adapterItems.size) {
                                    val forum = adapter_thread.adapterItems[i]
                                    if (forum.id != id) {
                                        continue
                                    }
                                    if (data.stats!=null){
                                        forum.newStatsCount = data.stats!!.vote
                                    }
                                    if (data.voted!!.thread_vote_type_id!!.toInt() == 1) {
                                        forum.resetStats()
                                        forum.colorLike = true
                                    } else {
                                        forum.resetStats()
                                        forum.colorDislike = true
                                    }
                                    break
                                }
                            }else{
                                for (i in 0 until adapter_thread.adapterItems.size) {
                                    val forum = adapter_thread.adapterItems[i]
                                    if (forum.id != id) {
                                        continue
                                    }
                                    if (data.stats!=null){
                                        forum.newStatsCount = data.stats!!.vote
                                    }
                                    forum.resetStats()
                                    break
                                }
                            }
                        }else{
                            activity.showCustomSnackbar(activity,binding.root,""+it.message,true,10)
                        }
                    }
                }else{
                    activity.showCustomSnackbar(activity,binding.root,""+Util.parseError(response),true,10)
                }
            }

            override fun onFailure(call: Call<ResponseDownVoteSchema>, t: Throwable) {
                if(!call.isCanceled){
                    try {
                        activity.showCustomSnackbar(activity,binding.root,""+Util.parseFailure(activity,t),true,10)

                    }catch (_:Exception){}
                }
            }
        })
    }

    /**
     * Loads the thread by slug and opens the editor for premium users, or checks the subscription
     * first.
     */
    fun getDetailThread(slug_thread: String) {
        activity.showLoading()

        // Retry dismisses the failure dialog and repeats the same request with the same slug.
        val tryAgainDetailThread = View.OnClickListener {
            activity.dialog!!.dismiss()
            getDetailThread(slug_thread)
        }

        val cancelDetailThread = View.OnClickListener {
            activity.dialog!!.dismiss()
        }

        // An empty or null slug is still sent, since the concatenation turns null into "null".
        val callback = service.getDetailThread("bearer $token", ""+slug_thread,0,5)
        callbackDetailThread = callback
        callback!!.enqueue(object : Callback<ResponseThreadDetailSchema>{
            override fun onResponse(
                call: Call<ResponseThreadDetailSchema>,
                response: Response<ResponseThreadDetailSchema>
            ) {
                if(response.isSuccessful){
                    response.body()!!.let {
                        if(it.statusCode!=null&&it.statusCode==200){
                            val thread = it.data!!

                            var isPremium = false

                            // A transaction status of 4 marks an active premium subscription
                            loginUser?.let {itUser->
                                if(itUser.subscription!=null&&itUser.subscription!!.transaction!=null&&itUser.subscription!!.transaction!!.transaction_status_id!=null){
                                    if(itUser.subscription!!.transaction!!.transaction_status_id!!.toInt()==4){
                                        isPremium = true
                                    }
                                }
                            }

                            // Premium users go straight to the editor. The result comes back under
                            // EDIT_THREAD.
                            if (isPremium) {
                                val intent = Intent(activity, EditThreadActivity::class.java)
                                intent.putExtra("detail_thread", thread)
                                intent.putExtra("isPremium", isPremium)
                                startActivityForResult(intent, EDIT_THREAD)
                            }else{
                                // Without an active premium status, the fetched thread is handed
                                // on for a subscription check instead of opening the editor.
                                getMySubscription(thread)
                            }

                        }else{
                            // The loading dialog is closed before the error is shown, so it does
                            // not stay over the snackbar.
                            activity.checkDialogDismissable(activity.dialog)
                            activity.showCustomSnackbar(activity,binding.root,""+it.message,true,10)
                        }
                    }
                }else{
                    activity.checkDialogDismissable(activity.dialog)
                    activity.showCustomSnackbar(activity,binding.root,""+Util.parseError(response),true,10)

                }
            }

            override fun onFailure(call: Call<ResponseThreadDetailSchema>, t: Throwable) {
                if(!call.isCanceled){
                    try {
                        activity.checkDialogDismissable(activity.dialog)
                        // Passes the retry and cancel actions to the activity's failure dialog.
                        activity.handleLoadFailure(t,tryAgainDetailThread,cancelDetailThread)
                    }catch (_:Exception){}
                }
            }
        })
    }

}
