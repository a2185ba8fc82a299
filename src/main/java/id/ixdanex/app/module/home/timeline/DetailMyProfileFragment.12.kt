package id.ixdanex.app.module.home.timeline

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterForum
import id.ixdanex.app.adapter.AdapterTimelineStatus
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseTimelineDetailSchema
import id.ixdanex.app.module.home.timeline.edit_timeline.TimelineEditPostActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback

class DetailMyProfileFragment :  Fragment(), InitializerUi,
    AdapterCallbackInterface{

    private var limit: Int = Constants.LIMIT_ITEM

    /**
     * Each field holds the last call enqueued of its kind; a new request replaces the reference.
     */
    private var callbackDeleteThread : Call<GeneralSchema>? = null
    private var callbackDeleteTimelineStatus : Call<GeneralSchema>? = null
    private var callbackDetailTimeline : Call<ResponseTimelineDetailSchema>? = null

    private var token : String? = null

    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity : TimelineActivity

    companion object{

        fun newInstance(): DetailMyProfileFragment {

            return DetailMyProfileFragment()

        }
    }

    /**
     * Deletes a thread, then removes its row from adapter_thread when the server confirms it.
     */
    fun deleteThread(id: Long, isHotThread : String) {
        activity.showLoading()
        val db = IdSchema()
        db.id = id

        callbackDeleteThread = service.deleteThread("bearer $token", db)
        callbackDeleteThread!!.enqueue(object :
            Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: retrofit2.Response<GeneralSchema>
            ) {
                // The dialog is dismissed before branching, so the loading state closes whatever
                // the outcome.
                activity.checkDialogDismissable(activity.dialog)
                if (response.isSuccessful) {
                    val data = response.body()
                    // A successful HTTP reply still counts as failure unless the body's own
                    // statusCode is 200; otherwise the body message is shown with the error flag.
                    if (data!!.statusCode != null && data.statusCode == 200) {

                        // The item is found by id rather than by a position saved earlier, because
                        // the list can change while the request is in flight; if the item is
                        // already gone, nothing is removed.
                        val item = adapter_thread.adapterItems.find { it.id == id }
                        if (item != null) {
                            val itemPosition = adapter_thread.getAdapterPosition(item)
                            adapter_thread.remove(itemPosition)
                        }

                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            "" + data.message,
                            false, 10
                        )
                    } else {
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            "" + data.message,
                            true, 10
                        )
                    }
                } else
                    activity.showCustomSnackbar(
                        activity,
                        binding.root,
                        "" + Util.parseError(response),
                        true, 10
                    )
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                // A cancelled call shows no error, and any exception thrown while reporting the
                // failure is dropped.
                if (!call.isCanceled) {
                    try {
                        activity.checkDialogDismissable(activity.dialog)
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            "" + Util.parseFailure(
                                activity,
                                t
                            ),
                            true, 10
                        )
                    } catch (e: Exception) {

                    }
                }
            }
        })
    }

    /**
     * Deletes a timeline status, then removes its row from adapter_status_timeline when the server
     * confirms it.
     */
    fun deleteTimelineStatus(id: Long) {
        activity.showLoading()
        val db = IdSchema()
        db.id = id

        callbackDeleteTimelineStatus = service.deleteTimelineStatus("bearer $token", db)
        callbackDeleteTimelineStatus!!.enqueue(object :
            Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: retrofit2.Response<GeneralSchema>
            ) {
                activity.checkDialogDismissable(activity.dialog)
                if (response.isSuccessful) {
                    val data = response.body()
                    when {
                        data!!.statusCode != null && data.statusCode == 200 -> {

                            // The item is looked up by id for the same reason: a position taken
                            // before the request may no longer match.
                            val item = adapter_status_timeline.adapterItems.find { it.id == id }
                            if (item != null) {
                                val itemPosition = adapter_status_timeline.getAdapterPosition(item)
                                adapter_status_timeline.remove(itemPosition)
                            }

                            // Removing the last status switches the view to the not-found state.
                            if (adapter_status_timeline.adapterItemCount == 0)
                                showContentNotFound(1)
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                "" + data.message,
                                false, 10
                            )
                        }
                        else -> {
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                "" + data.message,
                                true, 10
                            )
                        }
                    }
                } else
                    activity.showCustomSnackbar(
                        activity,
                        binding.root,
                        "" + Util.parseError(response),
                        true, 10
                    )
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        activity.checkDialogDismissable(activity.dialog)
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            "" + Util.parseFailure(
                                activity,
                                t
                            ),
                            true, 10
                        )
                    } catch (e: Exception) {

                    }
                }
            }
        })
    }

    /**
     * Loads the full timeline entry and opens the edit screen with it; a network failure offers a
     * retry.
     */
    fun getTimelineDetail(id_timeline : Long) {
        activity.showLoading()
        // Retry dismisses the dialog and repeats the same request with the same id; the second
        // listener only dismisses.
        val interfaceListenerOne = View.OnClickListener {
            activity.dialog!!.dismiss()
            getTimelineDetail(id_timeline)
        }

        val interfaceListenerTwo = View.OnClickListener {
            activity.dialog!!.dismiss()
        }


        // Always asks for the first page, offset 0, sized by limit.
        callbackDetailTimeline = service.getDetailTimeline("bearer $token", id_timeline, 0, limit)
        callbackDetailTimeline!!.enqueue(object : Callback<ResponseTimelineDetailSchema> {
            override fun onResponse(
                call: Call<ResponseTimelineDetailSchema>,
                response: retrofit2.Response<ResponseTimelineDetailSchema>
            ) {
                activity.checkDialogDismissable(activity.dialog)
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data!!.statusCode != null && data.statusCode == 200) {

                        val dataObject = data.data!!
                        val i = Intent(activity, TimelineEditPostActivity::class.java)
                        // The cast selects the Serializable overload of putExtra; the edit
                        // screen's result comes back under the EDIT_TIMELINE request code.
                        i.putExtra("data_timeline", dataObject as Serializable)
                        startActivityForResult(i, EDIT_TIMELINE)


                    } else {
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            "" + data.message,
                            true, 10
                        )
                    }
                } else
                    activity.showCustomSnackbar(
                        activity,
                        binding.root,
                        "" + Util.parseError(response),
                        true, 10
                    )
            }

            override fun onFailure(call: Call<ResponseTimelineDetailSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        activity.checkDialogDismissable(activity.dialog)
                        activity.handleLoadFailure(t, interfaceListenerOne, interfaceListenerTwo)
                    } catch (e: Exception) {

                    }
                }
            }
        })
    }


}
