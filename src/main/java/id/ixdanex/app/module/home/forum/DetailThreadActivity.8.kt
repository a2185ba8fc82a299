package id.ixdanex.app.module.home.forum

import android.content.Intent
import android.os.Handler
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterForumComment
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityDetailThreadBinding
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.ListenerDb.ForumUpdatedListenerDb
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.thread.ResponseDownVoteCommentSchema
import id.ixdanex.app.model.schema.thread.ResponseUpVoteCommentSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import io.realm.Realm
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Forum thread screen: voting on a comment, deleting a comment and deleting the thread.
class DetailThreadActivity : BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {

    private var thread_id: Long? = 0L
    var thread_vote_type_id: Long? = 0L

    val binding by lazy {
        ActivityDetailThreadBinding.inflate(layoutInflater)
    }
    private var token: String? = null

    val service by lazy {

        APIHelper.create()
    }

    val adapter_forum_comment by lazy { ItemAdapter<AdapterForumComment>() }

    val realm by lazy { Realm.getDefaultInstance() }

    private var callbackUpVoteCommentThread: Call<ResponseUpVoteCommentSchema>? = null
    private var callbackDownVoteCommentThread: Call<ResponseDownVoteCommentSchema>? = null
    private var callbackDeleteCommentThread: Call<GeneralSchema>? = null
    private var callbackDeleteThread: Call<GeneralSchema>? = null

    fun upVoteCommentThread(id: Long) {
        val json = IdSchema().apply {
            this.id = id
        }
        // The server takes the comment id wrapped in an IdSchema body, with the token sent as a
        // "bearer" Authorization value. Only the latest up-vote Call is kept in this field, so
        // each new request replaces the previous reference.
        callbackUpVoteCommentThread = service.upVoteCommentThread("bearer $token", json)
        callbackUpVoteCommentThread!!.enqueue(object : Callback<ResponseUpVoteCommentSchema> {
            override fun onResponse(
                call: Call<ResponseUpVoteCommentSchema>,
                response: Response<ResponseUpVoteCommentSchema>
            ) {
                if (response.isSuccessful) {
                    // A successful HTTP response with an empty body throws here, because of the !!
                    // on body().
                    response.body()!!.let {
                        // HTTP success alone is not enough. The body's own statusCode must be 200,
                        // or the server message is shown as an error.
                        if (it.statusCode != null && it.statusCode == 200) {
                            it.data?.let { updateUpVote ->
                                if (updateUpVote.stats != null) {

                                    // Stats and vote colour are applied in separate passes. Both
                                    // match the first adapter item with this id and stop there.
                                    for (is_on in adapter_forum_comment.getAdapterItems()) {
                                        if (is_on.id != null &&  is_on.id == id) {
                                            is_on.setNewStatsCount(updateUpVote.stats!!.vote, updateUpVote.stats!!.comment)
                                            break
                                        }
                                    }
                                }
                                if (updateUpVote.voted != null) {
                                    for (is_on in adapter_forum_comment.getAdapterItems()) {
                                        if (is_on.id != null &&  is_on.id == id) {
                                            // A vote type of 1 marks the comment as liked, and any
                                            // other value marks it as disliked. A voted object
                                            // whose thread_vote_type_id is null throws here.
                                            if (updateUpVote.voted!!.thread_vote_type_id!!.toInt() == 1) {
                                                // Both colours are cleared before one is set, so a
                                                // switch from dislike to like never leaves both
                                                // highlighted.
                                                is_on.resetStats()
                                                is_on.setColorLike(true)
                                            } else {
                                                is_on.resetStats()
                                                is_on.setColorDislike(true)
                                            }
                                            break
                                        }
                                    }

                                } else {
                                    // No voted object means the user no longer has a vote on this
                                    // comment, so only the highlight is cleared.
                                    for (is_on in adapter_forum_comment.getAdapterItems()) {
                                        if (is_on.id != null &&  is_on.id == id) {
                                            is_on.resetStats()
                                            break
                                        }
                                    }

                                }
                            }

                            // Every success path passes false, and every error path in this class
                            // passes true.
                            showCustomSnackbar(this@DetailThreadActivity, binding.root, "${it.message}", false, 10)
                        } else {
                            showCustomSnackbar(this@DetailThreadActivity, binding.root, "${it.message}", true, 10)
                        }
                    }
                } else {
                    showCustomSnackbar(this@DetailThreadActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseUpVoteCommentSchema>, t: Throwable) {
                showCustomSnackbar(this@DetailThreadActivity, binding.root, "${Util.parseFailure(this@DetailThreadActivity, t)}", true, 10)
            }

        })
    }
    /**
     * Mirrors upVoteCommentThread. The response's voted field, not the action taken, decides which
     * colour ends up set.
     */
    fun downVoteCommentThread(id: Long) {
        val json = IdSchema().apply {
            this.id = id
        }
        callbackDownVoteCommentThread = service.downVoteCommentThread("bearer $token", json)
        callbackDownVoteCommentThread!!.enqueue(object : Callback<ResponseDownVoteCommentSchema> {
            override fun onResponse(
                call: Call<ResponseDownVoteCommentSchema>,
                response: Response<ResponseDownVoteCommentSchema>
            ) {
                if (response.isSuccessful) {
                    response.body()!!.let {
                        if (it.statusCode != null && it.statusCode == 200) {
                            it.data?.let { updateDownVote ->
                                if (updateDownVote.stats != null) {

                                    for (is_on in adapter_forum_comment.getAdapterItems()) {
                                        if (is_on.id != null &&  is_on.id == id) {
                                            is_on.setNewStatsCount(updateDownVote.stats!!.vote, updateDownVote.stats!!.comment)
                                            break
                                        }
                                    }
                                }
                                if (updateDownVote.voted != null) {
                                    for (is_on in adapter_forum_comment.getAdapterItems()) {
                                        if (is_on.id != null &&  is_on.id == id) {
                                            if (updateDownVote.voted!!.thread_vote_type_id!!.toInt() == 1) {
                                                is_on.resetStats()
                                                is_on.setColorLike(true)
                                            } else {
                                                is_on.resetStats()
                                                is_on.setColorDislike(true)
                                            }
                                            break
                                        }
                                    }

                                } else {
                                    for (is_on in adapter_forum_comment.getAdapterItems()) {
                                        if (is_on.id != null &&  is_on.id == id) {
                                            is_on.resetStats()
                                            break
                                        }
                                    }

                                }
                            }

                            showCustomSnackbar(this@DetailThreadActivity, binding.root, "${it.message}", false, 10)
                        } else {
                            showCustomSnackbar(this@DetailThreadActivity, binding.root, "${it.message}", true, 10)
                        }
                    }
                } else {
                    showCustomSnackbar(this@DetailThreadActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseDownVoteCommentSchema>, t: Throwable) {
                showCustomSnackbar(this@DetailThreadActivity, binding.root, "${Util.parseFailure(this@DetailThreadActivity, t)}", true, 10)
            }

        })
    }
    fun deleteCommentThread(id: Long) {
        val json = IdSchema().apply {
            this.id = id
        }
        callbackDeleteCommentThread = service.deleteThreadComment("bearer $token", json)
        callbackDeleteCommentThread!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                if (response.isSuccessful) {
                    response.body()!!.let {
                        if (it.statusCode != null && it.statusCode == 200) {
                            // Only the first item with a matching id is removed, using its current
                            // adapter position.
                            for (is_on in adapter_forum_comment.getAdapterItems()) {
                                if (is_on.id != null &&  is_on.id == id) {
                                    adapter_forum_comment.remove(adapter_forum_comment.getAdapterPosition(is_on))
                                    break
                                }
                            }
                            // The empty check runs 500 ms after the removal. When the last comment
                            // was deleted, the not-found view appears only after that delay.
                            Handler().postDelayed({
                                if (adapter_forum_comment.adapterItemCount == 0) {
                                    showCommentNotFound()
                                }
                            }, 500)
                            showCustomSnackbar(this@DetailThreadActivity, binding.root, "${it.message}", false, 10)
                        } else {
                            showCustomSnackbar(this@DetailThreadActivity, binding.root, "${it.message}", true, 10)
                        }
                    }
                } else {
                    showCustomSnackbar(this@DetailThreadActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                showCustomSnackbar(this@DetailThreadActivity, binding.root, "${Util.parseFailure(this@DetailThreadActivity, t)}", true, 10)
            }

        })
    }
    /**
     * This parameter shadows the thread_id field, so the id sent is always the argument.
     */
    fun deleteThread(thread_id: Long) {
        // The loading dialog opened here is dismissed in both onResponse and onFailure. Any new
        // exit path must dismiss it too.
        showLoading()
        val json = IdSchema().apply {
            id = thread_id
        }
        callbackDeleteThread = service.deleteThread("bearer $token", json)
        callbackDeleteThread!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    response.body()!!.let {
                        if (it.statusCode != null && it.statusCode == 200) {
                            showCustomSnackbar(this@DetailThreadActivity, binding.root, "${it.message}", false, 10)

                            // Only the first ForumUpdatedListenerDb record is touched. When none
                            // exists, the Realm write is skipped entirely.
                            realm.where(ForumUpdatedListenerDb::class.java).findFirst()?.let { is_foru ->
                                val count_updated = is_foru.countUpdated
                                // Changing a managed Realm object requires an open transaction.
                                // The record is read first, then modified between beginTransaction
                                // and commitTransaction.
                                realm.beginTransaction()
                                is_foru.apply{
                                    countUpdated = count_updated
                                }
                                realm.insertOrUpdate(is_foru)
                                realm.commitTransaction()
                            }
                            // The 1000 ms delay keeps the success snackbar visible before the
                            // screen closes. The caller receives RESULT_OK with an empty Intent
                            // only when the delete succeeded.
                            Handler().postDelayed({
                                setResult(RESULT_OK, Intent())
                                finish()
                            }, 1000)
                        } else {
                            showCustomSnackbar(this@DetailThreadActivity, binding.root, "${it.message}", true, 10)

                        }
                    }
                } else {
                    showCustomSnackbar(this@DetailThreadActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(this@DetailThreadActivity, binding.root, "${Util.parseFailure(this@DetailThreadActivity, t)}", true, 10)
            }
        })
    }

}
