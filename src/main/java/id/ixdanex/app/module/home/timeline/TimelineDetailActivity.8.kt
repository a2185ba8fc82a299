package id.ixdanex.app.module.home.timeline

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.adapter.AdapterTimelineComment
import id.ixdanex.app.api.APIGoogleYoutubeHelper
import id.ixdanex.app.model.AllFriend
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.ListenerDb.TimelineUpdatedListenerDb
import id.ixdanex.app.model.MentionUserSpy
import id.ixdanex.app.model.UserIdSchema
import id.ixdanex.app.model.Youtube.Schema.OembedSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.timeline.ResponseGetCommentReplyTimelineSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.MyAllFriendPreference
import java.net.URLEncoder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Detail screen for one timeline status. Deletes the status or its comments, loads comment
 * replies, blocks users, fills the mention list from stored friends, and shows a YouTube
 * thumbnail. Every request sends "bearer $token".
 */
class TimelineDetailActivity : BaseActivity(), AdapterCallbackInterface,
    QueryTokenReceiver,
    SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {

    private var callbackDeleteTimelineStatus: Call<GeneralSchema>? = null
    private var callbackDeleteCommentTimeline: Call<GeneralSchema>? = null
    private var callbackGetCommentReplyTimeline : Call<ResponseGetCommentReplyTimelineSchema>? = null
    private var callbackBlockUser: Call<GeneralSchema>? = null
    private var callbackGetYoutubeInformation: Call<OembedSchema>? = null
    lateinit var serviceYoutube: APIGoogleYoutubeHelper

    var dataInformation: OembedSchema? = null

    private var token: String? = null
    var username: String? = null
    var name: String? = null

    /**
     * The origin list and the filtered list get the same MentionUserSpy instances when filled.
     */
    private var all_friend_mention_origin = ArrayList<MentionUserSpy>()
    private var all_friend_mention = ArrayList<MentionUserSpy>()



    /**
     * Shows the loading dialog. Both callbacks dismiss it before showing a snackbar.
     */
    fun deleteTimelineStatus(id: Long) {
        showLoading()
        val deleteReq = IdSchema()
        deleteReq.id = id
        callbackDeleteTimelineStatus = service.deleteTimelineStatus("bearer $token", deleteReq)
        callbackDeleteTimelineStatus!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    // A successful reply with no body throws here inside the callback.
                    val body = response.body()!!
                    // A 2xx HTTP reply still counts as failure unless the body's own statusCode is
                    // 200. A missing statusCode also goes to the failure branch.
                    if (body.statusCode != null && body.statusCode!!.toInt() == 200) {
                        // berhasil hapus status
                        showCustomSnackbar(
                            this@TimelineDetailActivity,
                            binding.root,
                            "" + body.message,
                            false,
                            10
                        )

                        // simpan ulang listener timeline di db
                        val dbListener =
                            realm.where(TimelineUpdatedListenerDb::class.java).findFirst()
                        if (dbListener != null) {
                            val countUpdated = dbListener.countUpdated
                            realm.beginTransaction()
                            // The record is written back with its count unchanged. Realm needs the
                            // write to sit between beginTransaction and commitTransaction.
                            dbListener.countUpdated = countUpdated
                            realm.insertOrUpdate(dbListener)
                            realm.commitTransaction()
                        }

                        // Closing waits one second after the success snackbar is shown. The caller
                        // then gets RESULT_OK with an empty Intent.
                        Handler().postDelayed({
                            setResult(Activity.RESULT_OK, Intent())
                            finish()
                        }, 1000)


                    } else {
                        // gagal hapus status (body != null)
                        showCustomSnackbar(
                            this@TimelineDetailActivity,
                            binding.root,
                            "" + body.message,
                            true,
                            10
                        )
                    }
                } else {
                    // gagal hapus status (response tidak sukses)
                    showCustomSnackbar(
                        this@TimelineDetailActivity,
                        binding.root,
                        "" + Util.parseError(response).toString(),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(
                    this@TimelineDetailActivity,
                    binding.root,
                    "" + Util.parseFailure(this@TimelineDetailActivity, t).toString(),
                    true,
                    10
                )
            }
        })
    }

    /**
     * Unlike the other requests, this one shows no loading dialog. The row leaves the list only
     * after the server confirms the delete.
     */
    fun deleteCommentTimeline(id: Long) {
        val deleteReq = IdSchema()
        deleteReq.id = id
        callbackDeleteCommentTimeline =
            service.deleteTimelineComment("bearer $token", deleteReq)
        callbackDeleteCommentTimeline!!.enqueue(object : Callback<GeneralSchema> {

            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode != null && body.statusCode!!.toInt() == 200) {
                        // berhasil hapus komen
                        //hapus dari holder comment
                        for (adapterModel in adapter_comment.adapterItems) {
                            if (adapterModel.id != null) {
                                if (adapterModel.id == id) {
                                    //  hapus di UI nya
                                    adapter_comment.remove(adapter_comment.getAdapterPosition(adapterModel))
                                    // Stops at the first match, so at most one row is removed per
                                    // call, and the loop does not go on over a list it has just
                                    // changed.
                                    break
                                }
                            }
                        }

                        //kasih jeda, kalau sudah 0 maka memunculkan layout empty nya
                        val handler1 = Handler()
                        // The emptiness check runs 500 ms after the removal, not right away. The
                        // empty layout appears only if no rows are left at that point.
                        handler1.postDelayed({
                            if (adapter_comment.adapterItemCount == 0) {
                                showCommentNotFound()
                            }
                        }, 500)

                        showCustomSnackbar(
                            this@TimelineDetailActivity,
                            binding.root,
                            "" + body.message,
                            false,
                            10
                        )
                    } else {
                        // gagal hapus komen (body != null)
                        showCustomSnackbar(
                            this@TimelineDetailActivity,
                            binding.root,
                            "" + body.message,
                            true,
                            10
                        )
                    }
                } else {
                    // gagal hapus komen (response tidak sukses)
                    val message = Util.parseError(response).toString()
                    showCustomSnackbar(
                        this@TimelineDetailActivity,
                        binding.root,
                        "" + message,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                val message = Util.parseFailure(this@TimelineDetailActivity, t)
                showCustomSnackbar(
                    this@TimelineDetailActivity,
                    binding.root,
                    "" + message.toString(),
                    true,
                    10
                )
            }
        })
    }

    /**
     * Loads replies for one comment and opens them in a dialog fragment with the comment's own
     * fields.
     */
    fun getCommenReplyTimeline(item: AdapterTimelineComment) {
        showLoading()

        callbackGetCommentReplyTimeline = service.getCommentReplyTimeline("bearer $token",item.id, 0, 30)
        callbackGetCommentReplyTimeline!!.enqueue(object : Callback<ResponseGetCommentReplyTimelineSchema> {
            override fun onResponse(call: Call<ResponseGetCommentReplyTimelineSchema>, response: Response<ResponseGetCommentReplyTimelineSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!

                    if (body.statusCode != null && body.statusCode!!.toInt() == 200) {
                        val all_comment = body.data?.result
                        var photo: String? = null
                        // Only the first photo's url is passed on. It is null when the comment has
                        // no photos.
                        if(item.photo.size !=0){
                            photo = item.photo[0].url
                        }
                        // Any of the !! item fields being null throws inside this try, and the
                        // catch is empty. In that case no dialog and no message appear, though the
                        // loading dialog was already dismissed.
                        try {
                            showDialogFragmentComment(
                                item.timeline_id!!,
                                item.id!!,
                                item.user_id!!,
                                item.user_photo,
                                item.signature,
                                item.created_at!!,
                                item.name!!,
                                item.username!!,
                                item.content, //status
                                item.location, //location
                                item.isLiked,
                                photo,
                                all_comment,
                                item.mention,
                                item.linkMeta,
                                this@TimelineDetailActivity
                            )
                        } catch (e: Exception) {
                        }
                    } else {
                        // gagal get komen reply (body != null)
                        showCustomSnackbar(
                            this@TimelineDetailActivity,
                            binding.root,
                            "" + body.message,
                            true,
                            10
                        )
                    }
                } else {
                    // gagal get komen reply (response tidak sukses)
                    val message = Util.parseError(response).toString()
                    showCustomSnackbar(
                        this@TimelineDetailActivity,
                        binding.root,
                        "" + message,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(
                call: Call<ResponseGetCommentReplyTimelineSchema>,
                t: Throwable
            ) {
                checkDialogDismissable(dialog)

                val message = Util.parseFailure(this@TimelineDetailActivity, t)
                showCustomSnackbar(
                    this@TimelineDetailActivity,
                    binding.root,
                    "" + message.toString(),
                    true,
                    10
                )
            }
        })
    }

    /**
     * Success only shows a message. Nothing on this screen is removed or refreshed.
     */
    fun blockUser(user_id: Long) {
        showLoading()

        val req = UserIdSchema()
        req.user_id = user_id
        callbackBlockUser = service.blockUser(
            "bearer $token",
            req
        )

        callbackBlockUser?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    // handle server response
                    val body = response.body()!!
                    if (body.statusCode != null && body.statusCode!!.toInt() == 200) {
                        /// berhasil blok user
                        showCustomSnackbar(
                            this@TimelineDetailActivity,
                            binding.root,
                            body.message.toString(),
                            false,
                            10
                        )

                    } else {
                        /// gagal blok user (body != null)
                        showCustomSnackbar(
                            this@TimelineDetailActivity,
                            binding.root,
                            body.message.toString(),
                            true,
                            10
                        )
                    }
                } else {
                    // gagal blok user (response tidak sukses)
                    val message = Util.parseError(response)
                    showCustomSnackbar(
                        this@TimelineDetailActivity,
                        binding.root,
                        message.toString(),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                // A cancelled call shows nothing and does not touch the loading dialog.
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)

                    // network or client error (ex: parsing)
                    val message = Util.parseFailure(this@TimelineDetailActivity, t)
                    showCustomSnackbar(
                        this@TimelineDetailActivity,
                        binding.root,
                        message.toString(),
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * Fills 'all_friend_mention' from the friend list stored in the preference.
     */
    fun requestAllFriend() {
        val shared = MyAllFriendPreference(this)
        val jsonAllFriend = shared.data

        //if data is not empty, decode all friend json,
        //else, check last sync date
        if (!Util.isTextEmpty(jsonAllFriend)) {
            try {

                // The stored value is decoded twice before it is read as JSON. Both steps must
                // stay in this order.
                val uncompressDecode = Util.decodeString("" + jsonAllFriend)
                val originalDecode = Util.decodeString(uncompressDecode)

                val itemList = ArrayList<AllFriend>()
                val gson = GsonBuilder().create()
                val itemType = object : TypeToken<ArrayList<AllFriend>>() {}.type
                // Malformed JSON throws here. A null result fails on the loop below. Both cases
                // reach the catch and go through the sync path.
                val allFriend = gson.fromJson<ArrayList<AllFriend>>(originalDecode, itemType)
                for (friend in allFriend) {
                    itemList.add(friend)
                }
                if (itemList.size != 0) {

                    //reset all lagi
                    all_friend_mention.clear()

                    for (model in itemList) {

                        var photoUrl: String? = null
                        var photoId: String? = null

                        if (model.user != null) {
                            // Photo url and id stay null when the user is null or no photo has
                            // type id 1. The photo's updated_at is what gets passed as the photo
                            // id.
                            val photo = model.user!!.photos.firstOrNull { it.user_photo_type_id.toInt()==1 }

                            if (photo != null) {
                                photoUrl = photo.url
                                photoId = photo.updated_at
                            }

                        }

                        // A null user turns into the text "null" here, not into a null id, so such
                        // an entry still gets added with id "null" and null name and username.
                        val userId = "${model.user?.id}"
                        val userName = model.user?.name
                        val userUsername = model.user?.username

                        val tmp = MentionUserSpy(
                              userId,
                                userName,
                                userUsername,
                            photoUrl,
                            photoId
                        )
                        all_friend_mention.add(tmp)
                        all_friend_mention_origin.add(tmp)
                    }
                } else {
                    // Every path that ends without friends (an empty list, a decode or parse
                    // error, or no stored data) hands this method back to Util.checkLastSyncDate
                    // as its callback, so it runs again each time that callback fires.
                    Util.checkLastSyncDate(
                        this, 1, 1
                    ) {
                        requestAllFriend()
                    }
                }
            } catch (x: Exception) {
                Util.checkLastSyncDate(
                    this, 1, 1
                ) {
                    requestAllFriend()
                }
            }

        } else {
            Util.checkLastSyncDate(
                this, 1, 1
            ) {
                requestAllFriend()
            }
        }
    }

    /**
     * Asks the oEmbed endpoint for the video's info and shows its thumbnail when one is returned.
     * Errors are dropped without a message.
     */
    fun getYoutubeInfo(youtubeUrl:String){
        try {

            // encode data agar tidak terjadi error karena spesial karakter
            val addressEncode = URLEncoder.encode(youtubeUrl, "UTF-8")
            callbackGetYoutubeInformation = serviceYoutube.getYoutubeInformation(addressEncode,"json")
            callbackGetYoutubeInformation!!.enqueue(object : Callback<OembedSchema> {
                override fun onResponse(call: Call<OembedSchema>, response: Response<OembedSchema>) {
                    if (response.isSuccessful) {
                        // The field is overwritten even when the body is null, so an earlier
                        // result is dropped.
                        dataInformation = response.body()

                        if (dataInformation != null) {
                            val urlTumbnail = dataInformation?.thumbnail_url
                            try {
                                if (!Util.isTextEmpty(urlTumbnail)) {
                                    binding.layoutImageYoutube.visibility = View.VISIBLE
                                    // A null display throws here. The empty catch then leaves the
                                    // thumbnail layout visible but unsized and with no image.
                                    val display = Util.getDisplay(this@TimelineDetailActivity)!!
                                    // Height uses a 1280x768 ratio (0.6) of the screen width,
                                    // minus 15dp. A 1080px-wide screen gives 648px. If 15dp comes
                                    // to 45px, the final height is 603px.
                                    var height = (display.widthPixels / 1280.toDouble() * 768).toInt()
                                    val params: LinearLayout.LayoutParams = binding.layoutImageYoutube.layoutParams as LinearLayout.LayoutParams
                                    val imageParams: RelativeLayout.LayoutParams = binding.imageYoutube.layoutParams as RelativeLayout.LayoutParams
                                    height -= Util.convertDpToPx(15, this@TimelineDetailActivity)
                                    // The container and the image get the same height, so the
                                    // image fills the box.
                                    params.height = height
                                    imageParams.height = height
                                    Util.loadImage(this@TimelineDetailActivity,
                                        "" + urlTumbnail,
                                        binding.imageYoutube,
                                        1,
                                        "" + System.currentTimeMillis()
                                    )
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                // On failure the thumbnail layout keeps its previous visibility and no message is
                // shown.
                override fun onFailure(call: Call<OembedSchema>, t: Throwable) {
                    /// client error (ex: parsing)
                }
            })

        } catch (e: Exception) {}
    }

}
