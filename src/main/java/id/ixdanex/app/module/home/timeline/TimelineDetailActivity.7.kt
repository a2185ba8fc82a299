package id.ixdanex.app.module.home.timeline

import android.os.Bundle
import android.view.View
import com.linkedin.android.spyglass.mentions.MentionsEditable
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.adapter.AdapterTimelineComment
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.MentionUserSpy
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.PostPhotoComment
import id.ixdanex.app.model.TimelineModel.TimelineMention
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestPostCommentSchema
import id.ixdanex.app.model.schema.ResponsePostCommentSchema
import id.ixdanex.app.model.schema.ResponseTimelineDetailSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util.Companion.hideKeyboard
import id.ixdanex.app.util.Util.Companion.isTextEmpty
import id.ixdanex.app.util.Util.Companion.parseError
import id.ixdanex.app.util.Util.Companion.parseFailure
import id.ixdanex.app.util.Util.Companion.sendDataToFirebase
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TimelineDetailActivity : BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver, SuggestionsResultListener,
    SuggestionsVisibilityManager, AdapterMentionInterface {

    private var token : String? = null
    var id_timeline : Long? = null
    var offset = 0
    private var limit : Int = Constants.LIMIT_ITEM
    var isLoading = false
    var base64_photo : String? = null

    // Callback Call
    private var callbackDetailTimeline: Call<ResponseTimelineDetailSchema>? = null
    private var callbackLikeTimeline: Call<GeneralSchema>? = null
    private var callbackLikeCommentTimeline: Call<GeneralSchema>? = null
    private var callbackPostCommentTimeline: Call<ResponsePostCommentSchema>? = null

    // RecyclerView Pagination
    fun loadMore() {
        isLoading = true
        binding.progressBarLoadMore.visibility = View.VISIBLE
        // Paging continues only once offset holds at least one full page. If an earlier load
        // brought back fewer than LIMIT_ITEM comments, offset stays below it and no request is
        // sent.
        if (offset < Constants.LIMIT_ITEM) {
            binding.progressBarLoadMore.visibility = View.GONE
            return
        }
        val tryAgain = View.OnClickListener {
            dialog!!.dismiss()
            loadMore()
        }
        val reLogin = View.OnClickListener {
            dialog!!.dismiss()
        }
        // The token is sent with a "bearer " prefix. id_timeline must already be set, or this line
        // throws.
        callbackDetailTimeline = service.getDetailTimeline("bearer $token", id_timeline!!, offset, limit)
        callbackDetailTimeline!!.enqueue(object : Callback<ResponseTimelineDetailSchema> {
            override fun onResponse(
                call: Call<ResponseTimelineDetailSchema>,
                response: Response<ResponseTimelineDetailSchema>
            ) {
                binding.progressBarLoadMore.visibility = View.GONE
                if (response.isSuccessful) {
                    // A successful response with an empty body throws at this point.
                    val responseData = response.body()!!
                    val statusCode = responseData.statusCode
                    // Responses with a null status code or a non-200 code add nothing and leave
                    // isLoading unchanged.
                    if (statusCode != null) {
                        if (statusCode == 200) {
                            val data = responseData.data!!
                            if (data.comment.isNotEmpty()) {
                                for (item in data.comment) {
                                    val adapterTimelineComment = AdapterTimelineComment(this@TimelineDetailActivity, this@TimelineDetailActivity)
                                    adapterTimelineComment.timeline_id = item.timeline_id
                                    adapterTimelineComment.id = item.id
                                    adapterTimelineComment.content = item.content
                                    adapterTimelineComment.created_at = item.created_at
                                    adapterTimelineComment.user_id = item.user!!.id
                                    adapterTimelineComment.username = item.user!!.username
                                    adapterTimelineComment.name = item.user!!.name
                                    adapterTimelineComment.mention = item.mention
                                    if (item.user!!.photo != null) adapterTimelineComment.user_photo =
                                        item.user!!.photo!!.url
                                    if (item.stats != null) {
                                        adapterTimelineComment.counter_like = item.stats!!.like
                                        adapterTimelineComment.counter_comment = item.stats!!.comment
                                    }
                                    // Only the first photo of a comment is kept, and its
                                    // created_at is stored as the signature.
                                    if (item.photo.isNotEmpty()) {
                                        val photos = ArrayList<Photo>()
                                        photos.add(Photo().apply {
                                            id = item.photo[0].id
                                            url = item.photo[0].url
                                            signature = item.photo[0].created_at
                                        })
                                        adapterTimelineComment.photo = photos
                                    }
                                    // Any non-null liked value marks the comment as liked; the
                                    // value itself is not read.
                                    if (item.liked != null) adapterTimelineComment.liked = true
                                    adapterTimelineComment.tmp_timeline_reply_comment = item.reply
                                    adapter_comment.add(adapterTimelineComment)
                                }
                                isLoading = false
                                // The offset advances by the count actually received rather than
                                // by limit. For example, with offset 10, a page of 7 comments
                                // moves it to 17.
                                offset += data.comment.size
                            }
                        }
                    }
                }
            }
            override fun onFailure(call: Call<ResponseTimelineDetailSchema>, t: Throwable) {
                isLoading = false
                binding.progressBarLoadMore.visibility = View.GONE
                handleLoadFailure(t, tryAgain, reLogin)
            }
        })
    }

    fun likeTimeline(id_timeline: Long) {
        val requestLikeTimelineSchema = IdSchema()
        requestLikeTimelineSchema.id = id_timeline
        callbackLikeTimeline = service.likeTimeline("bearer $token",requestLikeTimelineSchema)
        callbackLikeTimeline!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    val responseData = response.body()!!
                    val statusCode = responseData.statusCode
                    if (statusCode != null) {
                        if (statusCode == 200) {
                            // Liked or unliked is decided by an exact match on the response
                            // message. Only this fixed text means unliked; any other 200 message
                            // means liked.
                            if(responseData.message.equals("Postingan timeline batal disukai.")) {
                                setStatusLike(false, false)
                            }else {
                                setStatusLike(true,false)
                                // The analytics event is sent only in production builds and only
                                // for a like, never for an unlike. item_id comes from the
                                // activity's id_timeline field, not from the parameter.
                                if (Constants.IS_PRODUCTION) {
                                    val firebaseBundle = Bundle()
                                    firebaseBundle.putString("item_id", "${this@TimelineDetailActivity.id_timeline}")
                                    sendDataToFirebase(this@TimelineDetailActivity,firebaseBundle,"like_post")
                                }
                            }
                        } else {
                            // A 200-less body shows the server message, a non-2xx HTTP result
                            // shows parseError output, and a transport failure shows parseFailure
                            // output.
                            showCustomSnackbar(this@TimelineDetailActivity,binding.root,"${responseData.message}",true,10)
                        }
                    } else {
                        showCustomSnackbar(this@TimelineDetailActivity,binding.root,"${responseData.message}",true,10)
                    }
                } else {
                    showCustomSnackbar(this@TimelineDetailActivity,binding.root,"${parseError(response)}",true,10)
                }
            }
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                showCustomSnackbar(this@TimelineDetailActivity,binding.root,"${parseFailure(this@TimelineDetailActivity,t)}",true,10)
            }
        })
    }

    fun sendComment() {
        showLoading()
        val arrayListMentionPost = ArrayList<TimelineMention>()
        val mentionsText: MentionsEditable = MentionsEditable(binding.inputComment.mentionsText)
        val mentionSpans = mentionsText.mentionSpans
        for (mentionSpan in mentionSpans) {
            // Span positions are read afresh on each pass because earlier replacements change the
            // text length and shift later spans.
            val mentionStart = mentionsText.getSpanStart(mentionSpan)
            val mentionEnd = mentionsText.getSpanEnd(mentionSpan)
            var tempName = mentionsText.subSequence(mentionStart, mentionEnd).toString();
            tempName = tempName.replace(" ", "_")
            // Each mention span is rewritten inline as [MENTION]name:username[/MENTION], with
            // spaces in the shown name turned into underscores. For example, "First Last" with
            // username user1 becomes "[MENTION]First_Last:user1[/MENTION]".
            mentionsText.replace(
                mentionStart,
                mentionEnd,
                "[MENTION]" + tempName + ":" + (mentionSpan.mention as MentionUserSpy).username + "[/MENTION]"
            )
            val mentionPost = TimelineMention()
            // The id goes through its string form to become a Long. A non-numeric id throws
            // NumberFormatException here.
            mentionPost.user_id = (mentionSpan.mention as MentionUserSpy).id.toString().toLong()
            arrayListMentionPost.add(mentionPost)
        }
        // Request Post Comment Schema
        val requestPostCommentSchema = RequestPostCommentSchema()
        requestPostCommentSchema.timeline_id = id_timeline!!
        requestPostCommentSchema.content = mentionsText.toString()
        val photoPostComment = PostPhotoComment()
        val photos : MutableList<PostPhotoComment> = ArrayList()
        // An empty or missing base64_photo sends an empty photo list. Otherwise exactly one .jpg
        // entry is attached.
        if (!isTextEmpty(base64_photo)) {
            photoPostComment.extension = ".jpg"
            photoPostComment.src = base64_photo
            photos.add(photoPostComment)
        }
        requestPostCommentSchema.photo = photos
        requestPostCommentSchema.mention = arrayListMentionPost
        callbackPostCommentTimeline = service.postCommentTimeline("bearer $token",requestPostCommentSchema)
        callbackPostCommentTimeline!!.enqueue(object : Callback<ResponsePostCommentSchema> {
            override fun onResponse(call: Call<ResponsePostCommentSchema>, response: Response<ResponsePostCommentSchema>) {
                // The loading dialog opened by showLoading is dismissed on both success and
                // failure before anything else is handled.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val responseData = response.body()!!
                    val statusCode = responseData.statusCode
                    if (statusCode != null) {
                        if (statusCode == 200) {
                            if (Constants.IS_PRODUCTION) {
                                val firebaseBundle = Bundle()
                                firebaseBundle.putString("item_id", "${this@TimelineDetailActivity.id_timeline}")
                                sendDataToFirebase(this@TimelineDetailActivity,firebaseBundle,"comment_post")
                            }
                            // Hide Keyboard & Empty Input Text Comment
                            hideKeyboard(this@TimelineDetailActivity)
                            binding.inputComment.setText("")
                            // The photo is cleared before checkBase64Photo and checkSendable run,
                            // so both see that no photo is pending.
                            base64_photo = ""
                            checkBase64Photo()
                            checkSendable()
                            val data = responseData.data
                            if (data != null) {
                                val adapterTimelineComment = AdapterTimelineComment(this@TimelineDetailActivity, this@TimelineDetailActivity)
                                adapterTimelineComment.id = data.id
                                adapterTimelineComment.timeline_id = id_timeline
                                adapterTimelineComment.content = data.content
                                adapterTimelineComment.created_at = data.created_at
                                adapterTimelineComment.user_id = data.user!!.id
                                adapterTimelineComment.username = data.user!!.username
                                adapterTimelineComment.name = data.user!!.name
                                adapterTimelineComment.mention = data.mention
                                if (data.user?.photo != null) adapterTimelineComment.user_photo = data.user!!.photo!!.url
                                if (data.stats != null) {
                                    adapterTimelineComment.counter_like = data.stats!!.like
                                    adapterTimelineComment.counter_comment = data.stats!!.comment
                                }
                                if (data.photo.isNotEmpty()) {
                                    val photos = ArrayList<Photo>()
                                    photos.add(Photo().apply {
                                        id = data.photo[0].id
                                        url = data.photo[0].url
                                        signature = data.photo[0].created_at
                                    })
                                    adapterTimelineComment.photo = photos
                                }
                                // A newly posted comment is inserted at index 0, so it appears
                                // above the paged comments.
                                adapter_comment.add(0,adapterTimelineComment)
                                if (adapter_comment.adapterItemCount != 0) {
                                    showCommentFound()
                                } else {
                                    showCommentNotFound()
                                }
                                // The scroll is posted so it runs after the new row has been laid
                                // out.
                                binding.nestedScrollView.post {
                                    binding.nestedScrollView.fullScroll(View.FOCUS_UP)
                                }
                            }
                            // The mention candidate list is rebuilt from all_friend_mention_origin
                            // after each successful post.
                            all_friend_mention.clear()
                            all_friend_mention.addAll(all_friend_mention_origin)
                        } else {
                            showCustomSnackbar(this@TimelineDetailActivity,binding.root,"${responseData.message}",true,10)
                        }
                    } else {
                        showCustomSnackbar(this@TimelineDetailActivity,binding.root,"${responseData.message}",true,10)
                    }
                } else {
                    showCustomSnackbar(this@TimelineDetailActivity,binding.root,"${parseError(response)}",true,10)
                }
            }
            override fun onFailure(call: Call<ResponsePostCommentSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(this@TimelineDetailActivity,binding.root,"${parseFailure(this@TimelineDetailActivity,t)}",true,10)
            }
        })
    }

    fun likeCommentTimeline(id_timeline_comment: Long) {
        val requestLikeTimelineCommentSchema = IdSchema()
        requestLikeTimelineCommentSchema.id = id_timeline_comment
        callbackLikeCommentTimeline = service.likeCommentTimeline("bearer $token", requestLikeTimelineCommentSchema)
        callbackLikeCommentTimeline!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    val responseData = response.body()!!
                    val statusCode = responseData.statusCode
                    if (statusCode != null) {
                        if (statusCode == 200) {
                            // The loop stops at the first comment whose id matches. Items with a
                            // null id are skipped.
                            for (item in adapter_comment.adapterItems) {
                                if (item.id != null) {
                                    if (item.id == id_timeline_comment) {
                                        // As with the timeline like, only an exact match on this
                                        // message sets the comment to unliked, and every other 200
                                        // message sets it to liked.
                                        if (responseData.message.equals("Komentar batal disukai")) {
                                            item.setStatusLike(false,false)
                                        } else {
                                            item.setStatusLike(true,false)
                                        }
                                        break
                                    }
                                }
                            }
                        } else {
                            showCustomSnackbar(this@TimelineDetailActivity,binding.root,"${responseData.message}",true,10)
                        }
                    } else {
                        showCustomSnackbar(this@TimelineDetailActivity,binding.root,"${responseData.message}",true,10)
                    }
                } else {
                    showCustomSnackbar(this@TimelineDetailActivity,binding.root,"${parseError(response)}",true,10)
                }
            }
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                showCustomSnackbar(this@TimelineDetailActivity,binding.root,"${parseFailure(this@TimelineDetailActivity,t)}",true,10)
            }
        })
    }

}
