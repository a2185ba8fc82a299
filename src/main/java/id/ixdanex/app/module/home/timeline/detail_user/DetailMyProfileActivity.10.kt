package id.ixdanex.app.module.home.timeline.detail_user

import android.content.Intent
import android.view.View
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.Thread.ThreadDetail
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseThreadDetailSchema
import id.ixdanex.app.model.schema.thread.ResponseDownVoteSchema
import id.ixdanex.app.model.schema.thread.ResponseUpVoteSchema
import id.ixdanex.app.module.home.forum.edit_thread.EditThreadActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen for the signed-in user's own threads and timeline statuses. Each action calls the API and
 * then patches the matching adapter item in place instead of reloading the list.
 */
class DetailMyProfileActivity : BaseActivity(), AdapterCallbackInterface {
    /**
     * Each field holds the most recent call for its action. Starting the same action again
     * replaces the reference.
     */
    private var callbackUpVoteThread: Call<ResponseUpVoteSchema>? = null
    private var callbackDownVoteThread: Call<ResponseDownVoteSchema>? = null
    private var callbackDeleteTimelineStatus: Call<GeneralSchema>? = null
    private var callbackDeleteThread: Call<GeneralSchema>? = null
    private var callbackDetailThread: Call<ResponseThreadDetailSchema>? = null

    var loginUser: User? = null
    /**
     * Interpolated into "bearer $token" on every request, so a null token is sent as the text
     * "bearer null".
     */
    private var token: String? = null

    /**
     * Sends an up-vote and redraws the matching thread from the server's answer rather than from
     * the direction the user tapped.
     */
    fun upVoteThread(id: Long) {
        val idSchema = IdSchema()
        idSchema.id = id
        callbackUpVoteThread =
            service.upVoteThread("bearer $token", idSchema)
        callbackUpVoteThread!!.enqueue(object : Callback<ResponseUpVoteSchema?> {
            override fun onResponse(
                call: Call<ResponseUpVoteSchema?>,
                response: Response<ResponseUpVoteSchema?>
            ) {
                if (response.isSuccessful) {
                    val resp: ResponseUpVoteSchema = response.body()!!
                    // A successful HTTP status is not enough. The body's own statusCode must also
                    // be 200, otherwise the body's message is shown as an error.
                    if (resp.statusCode != null && resp.statusCode == 200) {
                        // A non-null voted means a vote still stands after this request. A null
                        // voted means the vote was removed, so the thread gets counts but no
                        // highlight.
                        if (resp.data!!.voted != null) {
                            for (forum in adapter_thread.adapterItems) {
                                // Only the first item with this id is updated. The break
                                // statements stop the scan once it has been handled.
                                if (forum.getId() != null && forum.getId() == id) {
                                    if (resp.data!!.stats != null) {
                                        // The new count is stored before resetStats() runs, and
                                        // the colour flag is set after it. Whatever resetStats()
                                        // clears, the fresh highlight survives.
                                        forum.newStatsCount = resp.data!!.stats!!.vote
                                    }
                                    // Vote type 1 is drawn as a like. Any other value is drawn as
                                    // a dislike.
                                    if (resp.data!!.voted!!.thread_vote_type_id!!.toInt() == 1) {
                                        forum.resetStats()
                                        forum.isColorLike = true
                                        break
                                    } else {
                                        forum.resetStats()
                                        forum.isColorDislike = true
                                        break
                                    }
                                }
                            }
                        } else {
                            for (forum in adapter_thread.adapterItems) {
                                if (forum.getId() != null && forum.getId() == id) {
                                    if (resp.data!!.stats != null) {
                                        forum.newStatsCount = resp.data!!.stats!!.vote
                                    }
                                    forum.resetStats()
                                    break
                                }
                            }
                        }
                    } else {
                        // String concatenation turns a null message into the text "null".
                        showCustomSnackbar(
                            this@DetailMyProfileActivity,
                            binding.root,
                            "" + resp.message,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@DetailMyProfileActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseUpVoteSchema?>, t: Throwable) {
                showCustomSnackbar(
                    this@DetailMyProfileActivity,
                    binding.root,
                    "" + Util.parseFailure(this@DetailMyProfileActivity, t),
                    true,
                    10
                )
            }
        })
    }

    /**
     * Same handling as upVoteThread. The colour still comes from the returned vote type, so a
     * down-vote request answered with type 1 marks the thread as liked.
     */
    fun downVoteThread(id: Long) {
        val idSchema = IdSchema()
        idSchema.id = id
        callbackDownVoteThread =
            service.downVoteThread("bearer $token", idSchema)
        callbackDownVoteThread!!.enqueue(object : Callback<ResponseDownVoteSchema?> {
            override fun onResponse(
                call: Call<ResponseDownVoteSchema?>,
                response: Response<ResponseDownVoteSchema?>
            ) {
                if (response.isSuccessful) {
                    val resp: ResponseDownVoteSchema = response.body()!!
                    if (resp.statusCode != null && resp.statusCode == 200) {
                        if (resp.data!!.voted != null) {
                            for (forum in adapter_thread.adapterItems) {
                                if (forum.getId() != null && forum.getId() == id) {
                                    if (resp.data!!.stats != null) {
                                        forum.newStatsCount = resp.data!!.stats!!.vote
                                    }
                                    if (resp.data!!.voted!!.thread_vote_type_id!!.toInt() == 1) {
                                        forum.resetStats()
                                        forum.isColorLike = true
                                        break
                                    } else {
                                        forum.resetStats()
                                        forum.isColorDislike = true
                                        break
                                    }
                                }
                            }
                        } else {
                            for (forum in adapter_thread.adapterItems) {
                                if (forum.getId() != null && forum.getId() == id) {
                                    if (resp.data!!.stats != null) {
                                        forum.newStatsCount = resp.data!!.stats!!.vote
                                    }
                                    forum.resetStats()
                                    break
                                }
                            }
                        }
                    } else {
                        showCustomSnackbar(
                            this@DetailMyProfileActivity,
                            binding.root,
                            "" + resp.message,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@DetailMyProfileActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseDownVoteSchema?>, t: Throwable) {
                showCustomSnackbar(
                    this@DetailMyProfileActivity,
                    binding.root,
                    "" + Util.parseFailure(this@DetailMyProfileActivity, t),
                    true,
                    10
                )
            }
        })
    }

    /**
     * Fetches the full thread by slug before editing. A premium member goes straight to the
     * editor, and anyone else is passed to getMySubscription with the fetched detail.
     */
    fun getDetailThread(slugThread: String?) {
        showLoading()
        // Retry listener. It closes the dialog and repeats this request with the same slug. It is
        // used only on a network failure.
        var f_tn1: View.OnClickListener?
        f_tn1 = View.OnClickListener { view ->
            dialog!!.dismiss()
            getDetailThread(slugThread)
        }
        // Cancel listener. It only closes the dialog.
        var fn1: View.OnClickListener?
        fn1 = View.OnClickListener { view -> dialog!!.dismiss() }
        callbackDetailThread = service.getDetailThread(
            "bearer $token",
            "" + slugThread,
            0,
            5
        )
        callbackDetailThread!!.enqueue(object : Callback<ResponseThreadDetailSchema?> {
            override fun onResponse(
                call: Call<ResponseThreadDetailSchema?>,
                response: Response<ResponseThreadDetailSchema?>
            ) {
                if (response.isSuccessful) {
                    val resp: ResponseThreadDetailSchema = response.body()!!
                    // Any missing or non-200 body status is treated as a failure, and the loading
                    // dialog is closed before the message is shown.
                    if (resp.statusCode == null || resp.statusCode != 200) {
                        checkDialogDismissable(dialog)
                        showCustomSnackbar(
                            this@DetailMyProfileActivity,
                            binding.root,
                            "" + resp.message,
                            true,
                            10
                        )
                    } else {
                        val data: ThreadDetail = resp.data!!
                        var isPremiumMember = false
                        // Every link in the subscription chain must be present. A missing link
                        // leaves isPremiumMember false.
                        if (loginUser != null && loginUser!!.subscription != null && loginUser!!.subscription!!.transaction != null) {
                            // Only transaction status 4 counts as premium.
                            if (loginUser!!.subscription!!.transaction!!.transaction_status_id != null && loginUser!!.subscription!!.transaction!!.transaction_status_id == 4) {
                                isPremiumMember = true
                            }
                        }
                        if (isPremiumMember) {
                            val i = Intent(
                                this@DetailMyProfileActivity,
                                EditThreadActivity::class.java
                            )
                            // The editor reads the thread from "detail_thread" and the premium
                            // flag from "isPremium". Its result comes back under the EDIT_THREAD
                            // request code.
                            i.putExtra("detail_thread", data as Serializable?)
                            i.putExtra("isPremium", isPremiumMember)
                            startActivityForResult(i, EDIT_THREAD)
                        } else {
                            getMySubscription(data)
                        }
                    }
                } else {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(
                        this@DetailMyProfileActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseThreadDetailSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, f_tn1, fn1)
            }
        })
    }

    /**
     * Deletes a thread and removes it from adapter_thread only after the server confirms with
     * statusCode 200.
     */
    fun deleteThread(id: Long, isHotThread: String) {
        showLoading()
        val idSchema = IdSchema()
        idSchema.id = id
        callbackDeleteThread =
            service.deleteThread("bearer $token", idSchema)
        callbackDeleteThread!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                // The loading dialog is closed first, so every outcome below, including an error,
                // leaves it dismissed.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val resp: GeneralSchema = response.body()!!
                    if (resp.statusCode != null && resp.statusCode == 200) {
                        for (forum in adapter_thread.adapterItems) {
                            if (forum.getId() != null && forum.getId() == id) {
                                // The position is looked up from the item itself rather than from
                                // a loop index.
                                adapter_thread.remove(
                                    adapter_thread
                                        .getAdapterPosition(forum)
                                )
                                // The loop stops right after the removal, so iteration never
                                // continues over the list it just changed.
                                break
                            }
                        }
                        // The snackbar flag is false here and true on every error path.
                        showCustomSnackbar(
                            this@DetailMyProfileActivity,
                            binding.root,
                            "" + resp.message,
                            false,
                            10
                        )
                    } else {
                        showCustomSnackbar(
                            this@DetailMyProfileActivity,
                            binding.root,
                            "" + resp.message,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@DetailMyProfileActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(
                    this@DetailMyProfileActivity,
                    binding.root,
                    "" + Util.parseFailure(this@DetailMyProfileActivity, t),
                    true,
                    10
                )
            }
        })
    }

    /**
     * Mirrors deleteThread for timeline statuses. On a confirmed delete, the first status with
     * this id is removed from adapter_status_timeline.
     */
    fun deleteTimelineStatus(id: Long) {
        showLoading()
        val idSchema = IdSchema()
        idSchema.id = id
        callbackDeleteTimelineStatus = service.deleteTimelineStatus(
            "bearer $token", idSchema
        )
        callbackDeleteTimelineStatus!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val resp: GeneralSchema = response.body()!!
                    if (resp.statusCode != null && resp.statusCode == 200) {
                        for (status in adapter_status_timeline.adapterItems) {
                            if (status.getId() != null && status.getId() == id) {
                                adapter_status_timeline.remove(
                                    adapter_status_timeline
                                        .getAdapterPosition(status)
                                )
                                // The loop stops immediately after remove(), so it never continues
                                // over the changed list.
                                break
                            }
                        }
                        showCustomSnackbar(
                            this@DetailMyProfileActivity,
                            binding.root,
                            "" + resp.message,
                            false,
                            10
                        )
                    } else {
                        showCustomSnackbar(
                            this@DetailMyProfileActivity,
                            binding.root,
                            "" + resp.message,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@DetailMyProfileActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(
                    this@DetailMyProfileActivity,
                    binding.root,
                    "" + Util.parseFailure(this@DetailMyProfileActivity, t),
                    true,
                    10
                )
            }
        })
    }

}
