package id.ixdanex.app.module.home.forum

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.firebase.analytics.FirebaseAnalytics
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterForumComment
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.schema.ResponseThreadDetailSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.Util
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailThreadActivity : BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {

    private var slug_thread: String? = null
    private var token: String? = null
    var isLoading = false
    var offset = 0
    private var limit = Constants.LIMIT_ITEM

    /**
     * Holds the most recent request only. Each first-page or next-page request overwrites it.
     */
    private var callbackDetailThread : Call<ResponseThreadDetailSchema>? = null
    private var base64_photo: String? = null

    /**
     * Stores the base64 form before showing the image, so checkBase64Photo sees the new value.
     */
    private fun convertAndShowPhoto(bitmap: Bitmap?) {
        base64_photo = ImagePickerHelper.convertBase64(bitmap)
        Util.loadRoundedImage(this, bitmap, binding.imageComment, 10, 1, "")
        checkBase64Photo()
    }

    /**
     * checkBase64Photo still runs after a load error, so the view reflects whatever base64_photo
     * currently holds.
     */
    private fun showPhotoLoadError() {
        Toast.makeText(this, resources.getString(R.string.text_failed_to_load_image), Toast.LENGTH_SHORT).show()
        checkBase64Photo()
    }

    /**
     * Loads the first page of the thread and its comments, starting at offset 0.
     */
    fun requestData() {
        isLoading = true
        offset = 0

        showProgress()

        val listenerError = View.OnClickListener {
            dialog!!.dismiss()
            // Retry runs the whole first-page load again, which resets offset to 0.
            requestData()
        }

        val listenerErrorCancel = View.OnClickListener {
            dialog!!.dismiss()
        }

        // Kotlin string concatenation turns a null slug into the text "null" rather than failing
        // here.
        callbackDetailThread = service.getDetailThread("bearer $token", "" + slug_thread, offset, limit)
        callbackDetailThread!!.enqueue(object : Callback<ResponseThreadDetailSchema> {
            override fun onResponse(call: Call<ResponseThreadDetailSchema>, response: Response<ResponseThreadDetailSchema>) {
                if (response.isSuccessful) {
                    val data: ResponseThreadDetailSchema = response.body()!!
                    // An HTTP success can still carry a non-200 statusCode in the body. That case,
                    // or a missing code, is shown as not found with the server message.
                    if (data.statusCode == null || data.statusCode!! != 200) {
                        isLoading = false
                        showDataNotFound()

                        showCustomSnackbar(this@DetailThreadActivity, binding.root, "" + data.message, true, 10)
                    } else {

                        // Analytics events are sent only in production builds.
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + data.data?.id)
                            Util.sendDataToFirebase(this@DetailThreadActivity, bundle, "view_thread")
                        }

                        detail_thread = data.data!!
                        loadData(data.data!!)
                    }
                } else {
                    isLoading = false
                    showDataNotFound()

                    showCustomSnackbar(this@DetailThreadActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseThreadDetailSchema>, t: Throwable) {
                isLoading = false
                showDataNotFound()

                handleLoadFailure(t, listenerError, listenerErrorCancel)
            }
        })
    }

    fun loadMore() {
        isLoading = true
        binding.progressBarLoadMore.visibility = View.VISIBLE
        // Further pages are fetched only once offset has reached Constants.LIMIT_ITEM. Below that,
        // the spinner is hidden again and no request is sent.
        if (offset < Constants.LIMIT_ITEM) {
            binding.progressBarLoadMore.visibility = View.GONE
            return
        }

        callbackDetailThread = service.getDetailThread("bearer $token", "" + slug_thread, offset, limit)
        callbackDetailThread!!.enqueue(object : Callback<ResponseThreadDetailSchema> {
            override fun onResponse(call: Call<ResponseThreadDetailSchema>, response: Response<ResponseThreadDetailSchema>) {
                // The spinner is hidden for every response, successful or not.
                binding.progressBarLoadMore.visibility = View.GONE
                if (response.isSuccessful) {
                    val data: ResponseThreadDetailSchema = response.body()!!
                    if (data.statusCode != null && data.statusCode!! == 200) {
                        val arr = data.data!!.comment
                        // An empty page leaves offset unchanged, so the next call asks for the
                        // same position again.
                        if (arr.size != 0) {
                            for (threadComment in arr) {
                                val mForumComment = AdapterForumComment(this@DetailThreadActivity, this@DetailThreadActivity).apply {
                                    thread_id = threadComment.thread_id
                                    id = threadComment.id
                                    created_at = threadComment.created_at
                                    mention = threadComment.mention
                                    name = threadComment.user!!.name
                                    username = threadComment.user!!.username
                                    user_id = threadComment.user!!.id

                                    // User photo and its signature are set only when the user has
                                    // a photo.
                                    if (threadComment.user!!.photo != null) {
                                        user_photo = threadComment.user!!.photo!!.url
                                        signature = "" + threadComment.user!!.photo!!.updated_at
                                    }

                                    content = threadComment.content

                                    if (threadComment.stats != null) {
                                        counter_vote = threadComment.stats!!.vote
                                        counter_comment = threadComment.stats!!.comment
                                    }

                                    // Only the first photo of a comment is copied into the adapter
                                    // item, even when the response lists more.
                                    if (threadComment.photo.size != 0) {
                                        val photo = ArrayList<Photo?>()

                                        val mPhoto = Photo()
                                        mPhoto.id = threadComment.photo.get(0)!!.id
                                        mPhoto.url = threadComment.photo.get(0)!!.url
                                        mPhoto.signature = threadComment.photo.get(0)!!.created_at

                                        photo.add(mPhoto)

                                        this.photo = photo
                                    }

                                    // A non-null voted entry marks the comment as voted by the
                                    // current user and keeps the vote type.
                                    if (threadComment.voted != null) {
                                        isVotedByMe = true
                                        thread_vote_type_id = threadComment.voted!!.thread_vote_type_id
                                    }

                                    arr_comment = threadComment.reply
                                }

                                adapter_forum_comment.add(mForumComment)
                            }

                            // The next page starts after the comments already added. For example,
                            // offset 10 plus 10 new comments gives offset 20.
                            offset += arr.size
                            isLoading = false
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseThreadDetailSchema>, t: Throwable) {
                binding.progressBarLoadMore.visibility = View.GONE
                showCustomSnackbar(this@DetailThreadActivity, binding.root, Util.parseFailure(this@DetailThreadActivity, t)!!, true, 10)
                isLoading = false
            }
        })
    }

}
