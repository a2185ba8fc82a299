/*
 * Retrofit callback for a thread downvote request that turns the reply into updates on the
 * detail-thread activity's vote counter, comment counter and vote colours. Three cases end in an
 * error snackbar: a non-successful HTTP response, a body whose statusCode is missing or not 200,
 * and a network failure. Only a 200 body with non-null data changes the screen. In production
 * builds the thread id is also passed to Util.sendDataToFirebase under the event name
 * downvote_thread.
 */
package id.ixdanex.app.module.home.forum

import android.os.Bundle
import android.view.View
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.schema.thread.ResponseDownVoteSchema
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.abs

class DownVoteThreadCallback(private val id: Long, private val activity: DetailThreadActivity) :
    Callback<ResponseDownVoteSchema> {
    override fun onResponse(call: Call<ResponseDownVoteSchema>, response: Response<ResponseDownVoteSchema>) {
        if (response.isSuccessful) {
            // A successful response is expected to carry a body, and a null body throws here.
            val schema = response.body()!!
            if (schema.statusCode == null || schema.statusCode != 200) {
                activity.showCustomSnackbar(
                    activity,
                    activity.binding.root,
                    schema.message.toString(),
                    true,
                    10
                )
            } else {
                if (schema.data != null) {
                    if (Constants.IS_PRODUCTION) {
                        val bundle = Bundle()
                        bundle.putString("item_id", "$id")
                        Util.sendDataToFirebase(
                            activity, bundle,
                            "downvote_thread"
                        )
                    }

                    if (schema.data!!.stats != null) {
                        // The vote total can be negative, so the absolute value is shown; a vote
                        // of -3 displays as 3.
                        activity.binding.counter.text = abs(schema.data!!.stats!!.vote.toInt()).toString()
                        // A non-zero comment count shows the counter row with a label such as
                        // "Komentar (5)", while zero hides the row.
                        if (schema.data!!.stats!!.comment != 0L) {
                            activity.binding.layoutCommentCounter.visibility = View.VISIBLE
                            activity.binding.textCountComment.text =
                                "Komentar (${schema.data!!.stats!!.comment})"
                        } else {
                            activity.binding.layoutCommentCounter.visibility = View.GONE
                            activity.binding.textCountComment.text = "0 komentar"
                        }
                    }

                    // A non-null voted record means the user still has a vote on the thread.
                    // resetStats runs before any colour is applied. Vote type 1 then sets the like
                    // colour and type 2 the dislike colour. Any other type leaves only the reset,
                    // and a null type id throws.
                    if (schema.data!!.voted != null) {
                        activity.isVotedByMe = true
                        activity.resetStats()
                        when (schema.data!!.voted!!.thread_vote_type_id!!.toInt()) {
                            1 -> activity.setColorLike(true)
                            2 -> activity.setColorDislike(true)
                        }
                    } else {
                        // With no voted record the user is marked as not having voted, and only
                        // the reset runs.
                        activity.isVotedByMe = false
                        activity.resetStats()
                    }
                }
            }
        } else {
            // For an HTTP error, the snackbar text comes from Util.parseError on the raw response.
            activity.showCustomSnackbar(
                activity,
                activity.binding.root,
                Util.parseError(response).toString(),
                true,
                10
            )
        }
    }

    override fun onFailure(call: Call<ResponseDownVoteSchema>, t: Throwable) {
        activity.showCustomSnackbar(
            activity,
            activity.binding.root,
            Util.parseFailure(activity, t).toString(),
            true,
            10
        )
    }
}
