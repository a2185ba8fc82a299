package id.ixdanex.app.module.home.timeline

import android.os.Bundle
import android.view.View
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTimelineComment
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.schema.ResponseTimelineDetailSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TimelineDetailActivity : BaseActivity(),
    AdapterCallbackInterface,
    QueryTokenReceiver,
    SuggestionsResultListener,
    SuggestionsVisibilityManager, AdapterMentionInterface
{
    private var id_timeline: Long? = null

    private var token: String? = null
    var name: String? = null
    var status: String? = null

    private var callbackDetailTimeline: Call<ResponseTimelineDetailSchema>? = null
    var offset = 0
    private var limit = Constants.LIMIT_ITEM
    var isLoading = false
    // Reloads the post and the first page of its comments. offset is reset to 0 and isLoading
    // stays true until a response or failure arrives.
    fun requestData() {
        isLoading = true
        offset = 0
        showProgress()

        // The retry action dismisses the dialog and calls requestData again, so the reload
        // restarts from offset 0.
        val onClick = View.OnClickListener {
            val dialog = dialog
            dialog!!.dismiss()
            requestData()
        }
        val onCancel = View.OnClickListener {
            val dialog = dialog
            dialog!!.dismiss()
        }
        // id_timeline must be set before this call, or the !! throws. The token goes in the
        // Authorization-style header with a "bearer " prefix.
        callbackDetailTimeline = service.getDetailTimeline(
            "bearer $token", id_timeline!!, offset, limit)
        callbackDetailTimeline!!.enqueue(object : Callback<ResponseTimelineDetailSchema?> {
            override fun onResponse(
                call: Call<ResponseTimelineDetailSchema?>,
                response: Response<ResponseTimelineDetailSchema?>
            ) {
                // isLoading is cleared before any branch, including the early return below, so a
                // later request is never blocked by this one.
                isLoading = false
                if (response.isSuccessful) {
                    val data_timeline = response.body()!!
                    // A successful HTTP status is not enough. The body's own statusCode must also
                    // be 200, or the post is treated as not found and the server message is shown.
                    if (Integer.valueOf(200) == data_timeline.statusCode) {
                        if (Constants.IS_PRODUCTION) {
                            val mFirebaseBundle = Bundle()
                            mFirebaseBundle.putString("item_id", "" + data_timeline.data?.id)
                            Util.sendDataToFirebase(this@TimelineDetailActivity, mFirebaseBundle, "view_post")
                        }
                        // The qualified receiver writes the activity field, which the local val of
                        // the same name shadows.
                        this@TimelineDetailActivity.data_timeline = data_timeline!!.data!!
                    } else {
                        showDataNotFound()
                        showCustomSnackbar(
                            this@TimelineDetailActivity, binding!!.root,
                            "" + data_timeline.message, true, 10)
                        return
                    }

                    id_user_timeline = data_timeline!!.data!!.user!!.id
                    username = data_timeline!!.data!!.user!!.username
                    name = data_timeline!!.data!!.user!!.name
                    binding?.toolbar?.title?.text = "Postingan " + data_timeline!!.data!!.user!!.name
                    // Restricted usernames show only the display name. Other users get the name
                    // plus a lighter "@username".
                    if (Util.checkUsernameRestriction("" + data_timeline!!.data!!.user!!.username)) binding!!.name.text = Util.loadHtmlView(
                        "<b><span style='color : " + resources
                            .getColor(R.color.grey_darker) + "'>" + data_timeline!!.data!!.user!!.name + "</span></b> ", binding!!.name)
                    else binding!!.name.text = Util.loadHtmlView("<b><span style='color : "
                            + resources.getColor(R.color.grey_darker) + "'>" + data_timeline!!.data!!.user!!.name + "</span></b> <span style='color : "
                            + resources.getColor(R.color.grey_dark) + "'>@" + data_timeline!!.data!!.user!!.username + "</span>", binding!!.name)
                    if (null != data_timeline!!.data!!.user!!.photo) {
                        Util.loadCircleImage(this@TimelineDetailActivity,
                            Constants.IMG_URL + data_timeline!!.data!!.user!!.photo!!.url, binding!!.userPhoto,
                            "" + data_timeline!!.data!!.user!!.photo!!.updated_at)
                    }
                    // created_at must be non-null on every branch below. The location name and a
                    // bullet are prefixed only when the name is non-empty.
                    val created_at = data_timeline!!.data!!.created_at
                    if (null != data_timeline?.data!!.location) {
                        if (!Util.isTextEmpty(data_timeline?.data!!.location?.name))
                            binding?.location?.text = (data_timeline?.data!!.location?.name
                                    + " " + getString(R.string.character_bullet) + " " +
                                    Util.getRelativeTime(created_at!!)) else binding?.location?.text = Util.getRelativeTime(created_at!!)
                    } else binding?.location?.text = Util.getRelativeTime(created_at!!)
                    status = data_timeline!!.data!!.content

                    // parsing content & condition
                    if (!Util.isTextEmpty(status)) {
                        // The shareable text is built from the raw content before newlines become
                        // <br>. It is censored with the poster's id, the same as the displayed
                        // text.
                        status_shareable = Util.convertSpannedStyle(status, this@TimelineDetailActivity, true)
                        status_shareable = SensorChatSocialUtil.checkSensored(status_shareable, id_user_timeline)
                        // The raw text is kept for URL detection, so the <br> tags and span markup
                        // added below never end up inside a detected link.
                        val withoutFormat = status!!
                        // The spaces around <br> keep a URL at the end of a line from running into
                        // the next word once the text is rendered as HTML.
                        status = (status!!.replace("\n", " <br> "))
                        status = Util.convertSpannedStyle(status, this@TimelineDetailActivity)
                        status = SensorChatSocialUtil.checkSensored(status, id_user_timeline)
                        binding?.status?.visibility = View.VISIBLE
                        binding?.status?.setHtml(status!!)
                        linkClickable(binding!!.status)

                        // detect youtube url
                        val withoutSensored = SensorChatSocialUtil.checkSensored(withoutFormat, id_user_timeline)
                        val contentUrl = Util.checkUrlValidation(withoutSensored)
                        youtube_id = getYoutubeUrl(contentUrl)
                        // A YouTube preview and a generic link preview are mutually exclusive.
                        // Whichever is not used has its layout hidden.
                        if (!Util.isTextEmpty(youtube_url)) {
                            // load youtube thumbnail
                            binding?.layoutMetadata?.visibility = View.GONE
                            getYoutubeInfo("" + youtube_url)
                        } else {
                            // detect embed url
                            binding?.layoutImageYoutube?.visibility = View.GONE
                            fetchMetatag(contentUrl)
                        }
                    } else binding?.status?.visibility = View.GONE

                    // reset photo layout
                    binding?.photo?.visibility = View.GONE
                    binding?.revListPhoto?.visibility = View.GONE
                    binding?.layoutProduct?.visibility = View.GONE
                    if (0 != data_timeline!!.data!!.photo.size) {
                        // load photo layout
                        loadPhotoLayout(data_timeline!!.data!!.photo)
                    } else if (data_timeline!!.data!!.product != null) {
                        // A failure while building the product layout is swallowed, so the rest of
                        // the post still renders.
                        try {
                            // load product layout
                            loadPhotoProduct()
                        } catch (e: Exception) {
                        }
                    }

                    // google map thumbnail
                    if (0 == data_timeline!!.data!!.photo.size
                        && 0 == data_timeline!!.data!!.product.size
                    ) if (null != data_timeline!!.data!!.location) {
                        binding?.layoutPhoto?.visibility = View.GONE
                        binding?.layoutLocation?.visibility = View.GONE
                        // A latitude of exactly 0.0 is treated as having no coordinates, so no map
                        // thumbnail is requested.
                        if (0.0 != data_timeline!!.data!!.location!!.lat) {
                            binding?.layoutLocation?.visibility = View.VISIBLE
                            getGoogleMapThumbnail(data_timeline!!.data!!.location!!)
                        }
                    } else binding?.layoutLocation?.visibility = View.GONE

                    if (null != data_timeline!!.data!!.stats) {
                        // The like count is kept in counter_like as well as being displayed.
                        counter_like = data_timeline!!.data!!.stats!!.like
                        binding?.counterLike?.text = data_timeline!!.data!!.stats!!.like.toString() + " Orang menyukai"
                        binding?.counterComment?.text = data_timeline!!.data!!.stats!!.comment.toString() + " Komentar"
                        binding?.counterView?.text = data_timeline!!.data!!.stats!!.view.toString()
                        // The comment header appears only when the count is non-zero.
                        if (0L != data_timeline!!.data!!.stats!!.comment) {
                            binding?.layoutCommentCounter?.visibility = View.VISIBLE
                            binding?.textCountComment?.text = "Komentar (" + data_timeline!!.data!!.stats!!.comment + ")"
                        } else {
                            binding?.layoutCommentCounter?.visibility = View.GONE
                            binding?.textCountComment?.text = "0 komentar"
                        }
                    }

                    // like status
                    if (null != data_timeline!!.data!!.liked) {
                        setStatusLike(true)
                    }

                    // comment list
                    if (0 != data_timeline!!.data!!.comment.size) {
                        // The adapter is cleared before refilling, so a retry or reload does not
                        // duplicate comments.
                        adapter_comment.clear()
                        for (obj in data_timeline!!.data!!.comment) {
                            val adapterTimelineComment = AdapterTimelineComment(this@TimelineDetailActivity, this@TimelineDetailActivity)
                            adapterTimelineComment.timeline_id = (obj!!.timeline_id)
                            adapterTimelineComment.id = (obj!!.id)
                            adapterTimelineComment.content = (obj!!.content)
                            adapterTimelineComment.created_at = (obj!!.created_at)
                            adapterTimelineComment.user_id = (obj!!.user!!.id)
                            adapterTimelineComment.username = (obj!!.user!!.username)
                            adapterTimelineComment.name = (obj!!.user!!.name)
                            adapterTimelineComment.mention = (obj!!.mention)
                            if (null != obj!!.user!!.photo) {
                                adapterTimelineComment.user_photo = (obj!!.user!!.photo!!.url)
                            }
                            if (null != obj!!.stats) {
                                adapterTimelineComment.counter_like = obj!!.stats!!.like
                                adapterTimelineComment.counter_comment = obj!!.stats!!.comment
                            }
                            // Only the first photo of a comment is used, with its created_at
                            // passed as the signature.
                            if (0 != obj!!.photo.size) {
                                val array_photo = ArrayList<Photo>()
                                val photo = Photo()
                                photo.id = obj!!.photo[0].id
                                photo.url = obj!!.photo[0].url
                                photo.signature = obj!!.photo[0].created_at
                                array_photo.add(photo)
                                adapterTimelineComment.setPhoto(array_photo)
                            }
                            // if user already liked the comment
                            if (null != obj!!.liked) {
                                adapterTimelineComment.setLiked(true)
                            }
                            adapterTimelineComment.setTmp_timeline_reply_comment(obj!!.reply)
                            adapter_comment.add(*arrayOf<AdapterTimelineComment>(adapterTimelineComment))
                        }
                        showCommentFound()
                    } else showCommentNotFound()

                    // load data complete
                    offset = data_timeline!!.data!!.comment.size
                    showData()
                } else {
                    // A non-2xx response shows the parsed error without a retry dialog.
                    showDataNotFound()
                    showCustomSnackbar(this@TimelineDetailActivity, binding?.root!!, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseTimelineDetailSchema?>, t: Throwable) {
                // Only a transport failure reaches handleLoadFailure, which is given the retry and
                // cancel actions.
                isLoading = false
                showDataNotFound()
                handleLoadFailure(t, onClick, onCancel)
            }
        })
    }

}
