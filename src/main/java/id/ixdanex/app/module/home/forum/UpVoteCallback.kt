/*
 * Handles the reply to an upvote request for thread id and writes the result back into
 * DetailThreadActivity. A 200 status updates the vote and comment counters and the vote highlight,
 * and in production it also logs an analytics event. Any other status, an unsuccessful HTTP
 * response or a transport failure shows a snackbar with the matching message.
 */
package id.ixdanex.app.module.home.forum

import android.os.Bundle
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.schema.thread.ResponseUpVoteSchema
import id.ixdanex.app.util.Util
import kotlin.math.abs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpVoteCallback(private val id: Long, private val activity: DetailThreadActivity) : Callback<ResponseUpVoteSchema> {

    override fun onResponse(call: Call<ResponseUpVoteSchema>, response: Response<ResponseUpVoteSchema>) {
        if (response.isSuccessful) {
            // A successful HTTP response is expected to carry a body. The API's own statusCode is
            // checked after that, separately from the HTTP code.
            val schema: ResponseUpVoteSchema = response.body()!!
            when (schema.statusCode) {
                200 -> {
                    val data = schema.data
                    data?.let {

                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "${id}")
                            Util.sendDataToFirebase(activity, bundle, "upvote_thread")
                        }

                        if (data.stats != null) {
                            // The absolute value is shown, so a net vote of -3 reads 3.
                            activity.binding.counter.text = abs(data.stats?.vote!!.toInt()).toString()
                            // A nonzero count shows the comment row with the count in it; zero
                            // hides the row and sets the text to "0 komentar".
                            if (data.stats?.comment != 0L) {
                                activity.binding.layoutCommentCounter.visibility = View.VISIBLE
                                activity.binding.textCountComment.text = "Komentar (${data.stats?.comment})"
                            } else {
                                activity.binding.layoutCommentCounter.visibility = View.GONE
                                activity.binding.textCountComment.text = "0 komentar"
                            }
                        }

                        // A voted record means the current user has voted. resetStats runs first,
                        // then vote type 1 highlights like and type 2 highlights dislike. Any
                        // other type leaves only the reset.
                        if (data.voted != null) {
                            activity.isVotedByMe = true
                            activity.resetStats()
                            when (data.voted?.thread_vote_type_id!!.toInt()) {
                                1 -> activity.setColorLike(true)
                                2 -> activity.setColorDislike(true)
                            }
                        } else {
                            activity.isVotedByMe = false
                            activity.resetStats()
                        }

                    }
                }
                else -> {
                    // The server's message is shown when the HTTP call succeeded but the API
                    // status is not 200.
                    activity.showCustomSnackbar(activity, activity.binding.root, "${schema.message}", true, 10)
                }
            }
        } else {
            activity.showCustomSnackbar(activity, activity.binding.root, "${Util.parseError(response)}", true, 10)
        }
    }

    override fun onFailure(call: Call<ResponseUpVoteSchema>, t: Throwable) {
        activity.showCustomSnackbar(activity, activity.binding.root, "${Util.parseFailure(activity, t)}", true, 10)
    }
}
