package id.ixdanex.app.module.home.forum

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.linkedin.android.spyglass.mentions.MentionSpan
import com.linkedin.android.spyglass.mentions.MentionsEditable
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.adapter.AdapterForumComment
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.MentionUserSpy
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.PostPhotoComment
import id.ixdanex.app.model.Thread.ThreadPhoto
import id.ixdanex.app.model.TimelineModel.TimelineMention
import id.ixdanex.app.model.schema.RequestPostCommentThreadSchema
import id.ixdanex.app.model.schema.ResponsePostCommentThreadSchema
import id.ixdanex.app.model.schema.thread.ResponseDownVoteSchema
import id.ixdanex.app.model.schema.thread.ResponseUpVoteSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailThreadActivity : BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {

    private var token: String? = null
    var user_id: Long? = null
    var thread_id: Long? = null
    var base64_photo: String? = null

    private var callbackUpVoteThread: Call<ResponseUpVoteSchema>? = null
    private var callbackDownVoteThread: Call<ResponseDownVoteSchema>? = null
    private var callbackPostCommentThread: Call<ResponsePostCommentThreadSchema>? = null

    fun loadPhotoLayout(width: Int, height: Int, url_image: String, signature: String) {
        val display = Util.getDisplay(this)
        // Throws if the display metrics cannot be read.
        val width_display = display!!.widthPixels

        // Square photos get a box as tall as the display is wide. Portrait photos keep the layout
        // height from the XML.
        if (width == height) {
            val params = binding.photo.layoutParams as LinearLayout.LayoutParams
            params.height = width_display
            binding.photo.layoutParams = params

            Util.loadImage(
                context = this,
                url = url_image,
                imageView = binding.photo,
                placeholder = 1,
                signature = signature
            )
        } else if (width > height) {

            // The ratio is computed as a Double. Integer division would make 1200/1000 equal 1 and
            // treat every landscape photo as near-square. Example: 1200x1000 gives 1.2 and a
            // square box, while 1600x900 gives about 1.78 and keeps the existing height. A zero
            // height gives Infinity here, so it is not forced square.
            if (width.toDouble() / height < 1.25) {
                val params = binding.photo.layoutParams as LinearLayout.LayoutParams
                params.height = width_display
                binding.photo.layoutParams = params
            }

            Util.loadImage(
                context = this,
                url = url_image,
                imageView = binding.photo,
                placeholder = 1,
                signature = signature
            )
        } else {
            Util.loadImage(
                context = this,
                url = url_image,
                imageView = binding.photo,
                placeholder = 1,
                signature = signature
            )
        }
    }

    /**
     * Returns "" for a null sentence. Otherwise every word is followed by a space, so a non-empty
     * result always ends with one.
     */
    fun checkSensored(sentence: String?, creator_user_id: Long? = null): String {
        var new_sentence = ""

        if (sentence != null) {

            // The link entries below are added only when the creator is not official.
            val currentSensored = Constants.listSensored
            if (!SensorChatSocialUtil.isOfficial(creator_user_id)) {
                currentSensored.add("bit.ly")
                currentSensored.add("http://wa.me")
                currentSensored.add("https://wa.me")
                currentSensored.add("https://api.whatsapp.com/send?phone=")
                currentSensored.add("https://tokko.io")
                currentSensored.add("tokko.io")
                currentSensored.add("https://www.go4worldbusiness.com")
                currentSensored.add("go4worldbusiness.com")
                currentSensored.add("https://t.me")
                currentSensored.add("http://t.me")
            }

            // The list is applied to a lowercased copy, one entry after another, so later entries
            // match text already lowercased and possibly masked by earlier ones.
            var sensored_sentence: String = sentence
            for (i in currentSensored.indices) {
                sensored_sentence = sensored_sentence.lowercase(Locale.getDefault()).replace(currentSensored[i].lowercase(Locale.getDefault()), "*****")
            }
            val arr_new_sentence = sensored_sentence.split(" ")
            val arr_sentence = sentence.split(" ")
            for (i in arr_sentence.indices) {
                // Email words are checked before the censor list, so an address is either fully
                // masked or, for an official creator, kept with its original case.
                if (Util.isEmailValid(arr_sentence[i])) {
                    if (!SensorChatSocialUtil.isOfficial(creator_user_id)) {
                        new_sentence += "************* "
                    } else {
                        new_sentence += arr_sentence[i] + " "
                    }
                } else if (!arr_sentence[i].equals(arr_new_sentence[i], true)) {
                    new_sentence += arr_new_sentence[i].replace(Constants.REGEX_PHONE_NUMBER.toRegex(), "*************") + " "
                } else if (arr_sentence[i].contains("[IMG]")) {
                    new_sentence += arr_sentence[i] + " "
                } else {
                    if (SensorChatSocialUtil.isExcludeLink(arr_sentence[i], user_id)) {
                        new_sentence += arr_sentence[i] + " "
                    } else {
                        new_sentence += arr_sentence[i].replace(Constants.REGEX_PHONE_NUMBER.toRegex(), "*************") + " "
                    }
                }
            }
        }
        return new_sentence
    }

    fun upVoteThread(id: Long) {
        val schema = IdSchema()
        schema.id = id
        callbackUpVoteThread = service.upVoteThread("bearer $token", schema)
        callbackUpVoteThread!!.enqueue(object : Callback<ResponseUpVoteSchema> {
            override fun onResponse(call: Call<ResponseUpVoteSchema>, response: Response<ResponseUpVoteSchema>) {
                // Success changes nothing on screen. Only errors are reported.
                if (!response.isSuccessful) {
                    showCustomSnackbar(this@DetailThreadActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseUpVoteSchema>, t: Throwable) {
                showCustomSnackbar(this@DetailThreadActivity, binding.root, "" + Util.parseFailure(this@DetailThreadActivity, t), true, 10)
            }
        })
    }

    fun downVoteThread(id: Long) {
        val schema = IdSchema()
        schema.id = id
        callbackDownVoteThread = service.downVoteThread("bearer $token", schema)
        callbackDownVoteThread!!.enqueue(object : Callback<ResponseDownVoteSchema> {
            override fun onResponse(call: Call<ResponseDownVoteSchema>, response: Response<ResponseDownVoteSchema>) {
                if (!response.isSuccessful) {
                    showCustomSnackbar(this@DetailThreadActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseDownVoteSchema>, t: Throwable) {
                showCustomSnackbar(this@DetailThreadActivity, binding.root, "" + Util.parseFailure(this@DetailThreadActivity, t), true, 10)
            }
        })
    }

    fun sendComment() {
        // The loading dialog opened here is dismissed in both onResponse and onFailure.
        showLoading()
        val arr_mention: ArrayList<TimelineMention> = arrayListOf()
        // Mentions are rewritten on a new MentionsEditable, so the input field keeps its spans.
        // Spaces in the shown name become underscores to keep the tag one token. Example: "John
        // Doe" for username "johnd" becomes "[MENTION]John_Doe:johnd[/MENTION]".
        val spanText = MentionsEditable(binding.inputComment.mentionsText).also {
            it.mentionSpans.forEach { span: MentionSpan ->
                val start = it.getSpanStart(span)
                val end = it.getSpanEnd(span)
                val spanString = it.subSequence(start, end).toString().replace(" ", "_")
                it.replace(start, end, "[MENTION]" + spanString + ":" + (span.mention as MentionUserSpy).username + "[/MENTION]")

                arr_mention.add(TimelineMention().also { mention ->
                    mention.user_id = (span.mention as MentionUserSpy).id.toString().toLong()
                })
            }
        }

        val schema = RequestPostCommentThreadSchema()
        // Throws if thread_id was never set.
        schema.id = thread_id!!
        schema.content = spanText.toString()

        val photo = PostPhotoComment()

        val arr_photo: ArrayList<PostPhotoComment> = arrayListOf()
        // At most one photo is sent, always tagged ".jpg".
        if (!Util.isTextEmpty(base64_photo)) {
            val some_photo = PostPhotoComment()
            some_photo.extension = ".jpg"
            some_photo.src = base64_photo
            arr_photo.add(some_photo)
        }
        schema.photo = arr_photo

        schema.mention = arr_mention

        callbackPostCommentThread = service.postCommentThread("bearer $token", schema)
        callbackPostCommentThread!!.enqueue(object : Callback<ResponsePostCommentThreadSchema> {
            override fun onResponse(call: Call<ResponsePostCommentThreadSchema>, response: Response<ResponsePostCommentThreadSchema>) {
                dialog!!.dismiss()
                if (response.isSuccessful) {
                    val python = response.body()!!
                    // A successful HTTP response still counts as failed unless the body reports
                    // statusCode 200. Otherwise its message is shown as an error.
                    if (python.statusCode != null && python.statusCode == 200) {
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            bundle.putString("item_id", "${thread_id?.toString()}" + "")
                            Util.sendDataToFirebase(this@DetailThreadActivity, bundle, "comment_thread")
                        }

                        Util.hideKeyboard(this@DetailThreadActivity)

                        binding.inputComment.setText("")
                        // The input and photo are cleared before the checks run, so they see the
                        // emptied state.
                        base64_photo = ""
                        checkBase64Photo()
                        checkSendable()

                        val data = python.data
                        if (data != null) {
                            // The new comment is built from the response and appended locally, so
                            // the list shows it without reloading the thread.
                            val comment = AdapterForumComment(this@DetailThreadActivity, this@DetailThreadActivity)
                            comment.thread_id = data.thread_id
                            comment.id = data.id
                            comment.created_at = data.created_at
                            comment.mention = data.mention

                            comment.name = data.user!!.name
                            comment.username = data.user!!.username
                            comment.user_id = data.user!!.id

                            if (data.user!!.photo != null) {
                                comment.user_photo = data.user!!.photo!!.url
                                comment.signature = "" + data.user!!.photo!!.updated_at
                            }

                            comment.content = data.content

                            if (data.stats != null) {
                                comment.counter_vote = data.stats!!.vote
                                comment.counter_comment = data.stats!!.comment
                            }

                            if (data.voted != null) {
                                comment.votedByMe = true
                                comment.thread_vote_type_id = data.voted!!.thread_vote_type_id
                            }

                            if (data.photo.size != 0) {
                                // Only the first returned photo is shown, using its created_at as
                                // the image signature.
                                val get_photo = (data.photo[0] as ThreadPhoto)
                                val arr_available_photo: ArrayList<Photo> = arrayListOf()
                                arr_available_photo.add(Photo().also {
                                    it.id = get_photo.id
                                    it.url = get_photo.url
                                    it.signature = get_photo.created_at
                                })

                                comment.photo = arr_available_photo
                            }

                            adapter_forum_comment.add(comment)

                            if (adapter_forum_comment.adapterItemCount != 0) {
                                showCommentFound()
                            } else {
                                showCommentNotFound()
                            }

                            // Posted so the scroll runs after the new item has been laid out.
                            binding.nestedScrollView.post { binding.nestedScrollView.fullScroll(View.FOCUS_DOWN) }
                        }

                        // Restores the full mention candidate list, which suggestion filtering may
                        // have narrowed.
                        all_friend_mention.clear()
                        all_friend_mention.addAll(all_friend_mention_origin)

                        showCustomSnackbar(this@DetailThreadActivity, binding.root, "" + python.message, false, 10)
                    } else {
                        showCustomSnackbar(this@DetailThreadActivity, binding.root, "" + python.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailThreadActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponsePostCommentThreadSchema>, t: Throwable) {
                dialog!!.dismiss()
                showCustomSnackbar(this@DetailThreadActivity, binding.root, "" + Util.parseFailure(this@DetailThreadActivity, t), true, 10)
            }
        })
    }

}
