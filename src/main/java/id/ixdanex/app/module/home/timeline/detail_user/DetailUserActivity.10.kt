package id.ixdanex.app.module.home.timeline.detail_user

import android.os.Bundle
import android.view.View
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTimelinePhotoUser
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.Thread.ThreadStats
import id.ixdanex.app.model.Thread.ThreadVotedBy
import id.ixdanex.app.model.UserProfile.UserPhotoProfile
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestAddFriendSchema
import id.ixdanex.app.model.schema.ResponseGetPhotoUserSchema
import id.ixdanex.app.model.schema.thread.ResponseDownVoteSchema
import id.ixdanex.app.model.schema.thread.ResponseUpVoteSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Profile screen for the user named by username: shows their photos, handles like and vote actions
 * on their posts and threads, and sends friend requests.
 */
class DetailUserActivity : BaseActivity(),
    AdapterCallbackInterface {
    var username: String = ""
    private var token: String? = null
    /**
     * Number of photos already in adapter_photo; sent as the offset of the next page request.
     */
    var offset_photo = 0
    private var limit: Int = Constants.LIMIT_ITEM
    /**
     * Starts true and is set true again whenever a photo request is sent, so a page request is
     * marked in progress from the start.
     */
    var isLoadingPhoto = true
    var userProfile: UserProfile? = null
    var isPremium: Boolean = false
    private var callbackGetPhotoUser: Call<ResponseGetPhotoUserSchema>? = null
    private var callbackLikeTimeline: Call<GeneralSchema>? = null
    private var callbackUpVoteThread: Call<ResponseUpVoteSchema>? = null
    private var callbackDownVoteThread: Call<ResponseDownVoteSchema>? = null
    private var callbackAddFriend: Call<GeneralSchema>? = null

    /**
     * Loads the first photo page from offset 0 and replaces whatever adapter_photo already holds.
     */
    fun requestDataPhotoUser() {
        showProgressContent()

        // Reset before the request so the first page always starts at 0, whatever was loaded
        // earlier.
        offset_photo = 0
        isLoadingPhoto = true
        val filters : MutableList<Long> = arrayListOf()
        filters.add(1)
        filters.add(2)
        // The token is sent with a "bearer " prefix on every call in this class.
        callbackGetPhotoUser = service!!.getPhotoUser("bearer $token", username, filters, offset_photo, limit)
        callbackGetPhotoUser!!.enqueue(object : Callback<ResponseGetPhotoUserSchema> {
            override fun onResponse(call: Call<ResponseGetPhotoUserSchema>, response: Response<ResponseGetPhotoUserSchema>) {

                if (response.isSuccessful) {
                    val responseUserPhoto = response.body()!!
                    // A call counts as successful only when both the HTTP status and the
                    // statusCode field in the body are 200.
                    if (responseUserPhoto.statusCode != null && responseUserPhoto.statusCode == 200) {
                        val data = responseUserPhoto.data
                        if (data.size != 0) {

                            // The old list is cleared only once a non-empty page has arrived, so
                            // an empty or failed response never leaves a blank adapter behind the
                            // result view.
                            adapter_photo.clear()

                            for(profile_photo: UserPhotoProfile in data.iterator()){
                                val adapterTimelinePhotoUser = AdapterTimelinePhotoUser(this@DetailUserActivity)
                                adapterTimelinePhotoUser.setId(profile_photo.id)
                                adapterTimelinePhotoUser.setPhoto(profile_photo.url)
                                adapterTimelinePhotoUser.setSignature(profile_photo.updated_at)
                                adapter_photo!!.add(adapterTimelinePhotoUser)
                            }

                            // The next page starts right after this one; a first page of 10 photos
                            // sets the offset to 10.
                            offset_photo = data.size
                            isLoadingPhoto = false

                            showDataPhoto()
                        }else {
                            isLoadingPhoto = false
                            showContentNotFound(3)
                        }
                    } else {
                        isLoadingPhoto = false
                        showContentNotFound(3)
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + responseUserPhoto.message, true, 10)
                    }
                } else {
                    isLoadingPhoto = false
                    showContentNotFound(3)
                    showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetPhotoUserSchema>, t: Throwable) {
                showContentNotFound(3)
                showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseFailure(this@DetailUserActivity, t), true, 10)
            }
        })
    }

    /**
     * Appends the next page from offset_photo; unlike the first load, it does not show the
     * progress or not-found views.
     */
    fun requestDataPhotoUserLoadMore() {
        isLoadingPhoto = true
        val filters : MutableList<Long> = arrayListOf()
        filters.add(1)
        filters.add(2)
        callbackGetPhotoUser = service!!.getPhotoUser("bearer $token", username, filters, offset_photo, limit)
        callbackGetPhotoUser!!.enqueue(object : Callback<ResponseGetPhotoUserSchema> {
            override fun onResponse(call: Call<ResponseGetPhotoUserSchema>, response: Response<ResponseGetPhotoUserSchema>) {

                if (response.isSuccessful) {
                    val responseUserPhoto = response.body()!!
                    if (responseUserPhoto.statusCode != null&& responseUserPhoto.statusCode == 200) {
                        val data = responseUserPhoto.data
                        // Only a non-empty page with statusCode 200 changes state; otherwise
                        // offset_photo stays the same and isLoadingPhoto stays true.
                        if (data.size != 0) {

                            for(profile_photo: UserPhotoProfile in data.iterator()){
                                val adapterTimelinePhotoUser = AdapterTimelinePhotoUser(this@DetailUserActivity)
                                adapterTimelinePhotoUser.setId(profile_photo.id)
                                adapterTimelinePhotoUser.setPhoto(profile_photo.url)
                                adapterTimelinePhotoUser.setSignature(profile_photo.updated_at)
                                adapter_photo!!.add(adapterTimelinePhotoUser)
                            }

                            // Offset grows by the page size; at offset 10, a page of 7 photos
                            // makes it 17.
                            offset_photo += data.size
                            isLoadingPhoto = false
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetPhotoUserSchema>, t: Throwable) {
                showCustomSnackbar(
                    this@DetailUserActivity,
                    binding.root,
                    "" + Util.parseFailure(this@DetailUserActivity, t),
                    true,
                    10
                )
            }
        })
    }

    /**
     * The same call both likes and unlikes; the reply message, not local state, decides which one
     * happened.
     */
    fun likeTimeline(id: Long) {
        val data = IdSchema()
        data.id = id
        callbackLikeTimeline = service!!.likeTimeline("bearer $token", data)
        callbackLikeTimeline!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                if (response.isSuccessful) {
                    val responseTimelineLike = response.body()!!
                    if (responseTimelineLike.statusCode != null && responseTimelineLike.statusCode == 200) {
                        // Only the first post with a matching id is updated, because the loop
                        // stops at the first match.
                        for (post_user in adapter_status_timeline.adapterItems) {
                            if (post_user.id != null && post_user.id == id) {
                                // The server answers an unlike with this message; anything else means liked
                                if (responseTimelineLike.message.equals("Postingan timeline batal disukai.")) {
                                    post_user.setStatusLike(false, false)
                                } else {
                                    post_user.setStatusLike(true, false)
                                }
                                break
                            }
                        }
                    } else {
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + responseTimelineLike.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseFailure(this@DetailUserActivity, t), true, 10)
            }
        })
    }

    /**
     * upVoteThread and downVoteThread handle replies the same way: the voted record in the reply
     * decides the colors, not which button was pressed.
     */
    fun upVoteThread(id: Long) {
        val data = IdSchema()
        data.id = id
        callbackUpVoteThread = service!!.upVoteThread("bearer $token", data)
        callbackUpVoteThread!!.enqueue(object : Callback<ResponseUpVoteSchema> {
            override fun onResponse(call: Call<ResponseUpVoteSchema>, response: Response<ResponseUpVoteSchema>) {
                if (response.isSuccessful) {
                    val responseUpVoteThread = response.body()!!
                    if (responseUpVoteThread.statusCode != null && responseUpVoteThread.statusCode == 200) {
                        val data = responseUpVoteThread.data

                        if (data!!.voted != null) {
                            for (getForumHome in adapter_thread.adapterItems) {
                                if (getForumHome.id != null && getForumHome.id == id) {
                                    // Stats are optional in the reply; when they are absent, the
                                    // displayed vote count stays as it was.
                                    if (data.stats != null) {
                                        val stats : ThreadStats = data.stats!!
                                        getForumHome.setNewStatsCount(stats.vote)
                                    }

                                    val voted : ThreadVotedBy = data.voted!!
                                    // Vote type 1 is shown as a like and any other type as a
                                    // dislike; resetStats runs first so that only one highlight
                                    // stays on.
                                    if (voted.thread_vote_type_id!!.toInt() == 1) {
                                        getForumHome.resetStats()
                                        getForumHome.setColorLike(true)
                                    } else {
                                        getForumHome.resetStats()
                                        getForumHome.setColorDislike(true)
                                    }
                                    break
                                }
                            }
                        }else {
                            // With no voted record, the colors are only reset, so neither like nor
                            // dislike stays highlighted.
                            for (getForumHome in adapter_thread.adapterItems) {
                                if (getForumHome.id != null && getForumHome.id == id) {
                                    if (data.stats != null) {
                                        val stats : ThreadStats = data.stats!!
                                        getForumHome.setNewStatsCount(stats.vote)
                                    }
                                    getForumHome.resetStats()
                                    break
                                }
                            }
                        }
                    } else {
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + responseUpVoteThread.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseUpVoteSchema>, t: Throwable) {
                showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseFailure(this@DetailUserActivity, t), true, 10)
            }
        })
    }

    fun downVoteThread(id: Long) {
        val data = IdSchema()
        data.id = id
        callbackDownVoteThread = service!!.downVoteThread("bearer $token", data)
        callbackDownVoteThread!!.enqueue(object : Callback<ResponseDownVoteSchema> {
            override fun onResponse(call: Call<ResponseDownVoteSchema>, response: Response<ResponseDownVoteSchema>) {
                if (response.isSuccessful) {
                    val responseUpVoteThread = response.body()!!
                    if (responseUpVoteThread.statusCode != null && responseUpVoteThread.statusCode == 200) {
                        val data = responseUpVoteThread.data

                        if (data!!.voted != null) {
                            for (getForumHome in adapter_thread.adapterItems) {
                                if (getForumHome.id != null && getForumHome.id == id) {
                                    if (data.stats != null) {
                                        val stats : ThreadStats = data.stats!!
                                        getForumHome.setNewStatsCount(stats.vote)
                                    }

                                    val voted : ThreadVotedBy = data.voted!!
                                    if (voted.thread_vote_type_id!!.toInt() == 1) {
                                        getForumHome.resetStats()
                                        getForumHome.setColorLike(true)
                                    } else {
                                        getForumHome.resetStats()
                                        getForumHome.setColorDislike(true)
                                    }
                                    break
                                }
                            }
                        }else {
                            for (getForumHome in adapter_thread.adapterItems) {
                                if (getForumHome.id != null && getForumHome.id == id) {
                                    if (data.stats != null) {
                                        val stats : ThreadStats = data.stats!!
                                        getForumHome.setNewStatsCount(stats.vote)
                                    }
                                    getForumHome.resetStats()
                                    break
                                }
                            }
                        }
                    } else {
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + responseUpVoteThread.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseDownVoteSchema>, t: Throwable) {
                showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseFailure(this@DetailUserActivity, t), true, 10)
            }
        })
    }

    /**
     * Sends a friend request to id_user and, on success, switches the profile buttons to the
     * pending-request state.
     */
    fun addFriend(id_user: Long) {
        showLoading()

        val data = RequestAddFriendSchema()
        data.setUser_id(id_user)
        callbackAddFriend = service!!.addFriend("bearer $token", data)
        callbackAddFriend!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                // The loading dialog opened by showLoading is dismissed first in both callbacks,
                // so it never outlives the request.
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val responseAddFriend = response.body()!!
                    if (responseAddFriend.statusCode != null && responseAddFriend.statusCode == 200) {
                        // The Firebase event is sent only when Constants.IS_PRODUCTION is set.
                        if (Constants.IS_PRODUCTION){
                            val firebaseBundle = Bundle()
                            Util.sendDataToFirebase(this@DetailUserActivity, firebaseBundle, "AddFriend_view_profile")
                        }

                        // Errors from the Insider call are swallowed so that the button and quota
                        // updates below still run.
                        try {
                            val insiderProperties = arrayListOf(Util.generateInsiderData("double","user_id", userProfile?.id.toString()))
                            Util.sendDataToInsider(this@DetailUserActivity, "add_friend", insiderProperties)
                        }catch (e: java.lang.Exception){}

                        isAddFriendClicked = true
                        friend_confirmed = 1
                        binding.buttonAddPartner.text = getString(R.string.text_cancel_request_friend)
                        binding.buttonSendMessage.visibility = View.VISIBLE
                        binding.buttonCall.visibility = View.GONE
                        // Marks that the friend state changed on this screen.
                        isDataUpdated = true
                        binding.iconClose.visibility = View.VISIBLE
                        binding.layoutButtonAddPartner.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                        binding.buttonAddPartner.setTextColor(resources.getColor(R.color.colorPrimary))

                        // Reloads the profile after the local button update so that the shown data
                        // matches the server.
                        getProfileUser(username, true)

                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + responseAddFriend.message, false, 10)

                        // Premium users use quota only when plan_tier_id is not 6 and quota_friend
                        // is above zero; non-premium users use the trial quota instead.
                        if (isPremium) {
                            if (plan_tier_id != 6L) {
                                if (quota_friend > 0) {
                                    setQuotaFriend(quota_friend_id)
                                }
                            }
                        }else {
                            setQuotaTrial()
                        }
                    } else {
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + responseAddFriend.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseFailure(this@DetailUserActivity, t), true, 10)
            }
        })
    }
}
