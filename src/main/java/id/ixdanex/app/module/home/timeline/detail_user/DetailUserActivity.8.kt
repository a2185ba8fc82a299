package id.ixdanex.app.module.home.timeline.detail_user

import android.app.AlertDialog
import android.content.Intent
import android.os.Handler
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTimelinePartnerCircle
import id.ixdanex.app.adapter.AdapterTimelinePartnerInside
import id.ixdanex.app.adapter.AdapterTimelineStatus
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.User
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.model.schema.ResponseGetProfileUserFriendsSchema
import id.ixdanex.app.model.schema.ResponseGetProfileUserSchema
import id.ixdanex.app.model.schema.ResponseGetTimelineSchema
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.UserGuideNewPreference
import me.toptas.fancyshowcase.listener.OnViewInflateListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailUserActivity : BaseActivity(), AdapterCallbackInterface {

    private var id_user : Long = 0

    private var token : String? = null

    var username : String = ""

    // login user
    var loginUser : User ?=null

    // userprofile
    private var userProfile : UserProfile?=null

    // call back
    private var callbackGetProfile : Call<ResponseGetProfileUserSchema>?=null
    private var callbackGetProfileFriends : Call<ResponseGetProfileUserFriendsSchema>?=null
    private var callbackGetTimelineUser : Call<ResponseGetTimelineSchema>?=null

    // offset timeline
    var offset_timeline = 0
    /**
     * Page size for each timeline request.
     */
    private var limit = Constants.LIMIT_ITEM
    var isLoadingTimeline = true

    private fun onPremiumDialogAction(
        alertDialog: AlertDialog,
        isTrial: Boolean,
        activity: DetailUserActivity,
        hasProfile: Boolean,
        it: View?
    ) {
        alertDialog.dismiss()
        // The trial path sends a friend request to the viewed user at once. The upgrade path only
        // opens a screen.
        if (isTrial) { //mean trial
            addFriend(id_user)
            // Analytics errors are swallowed so that they cannot stop the friend request or the
            // navigation.
            try {
                val arr = arrayListOf<Any>()
                // The user id is sent as a string but tagged as a double.
                arr.add(Util.generateInsiderData("double","user_id", "${userProfile?.id}"))
                val category = "trial_from_detail_profile"
                Util.sendDataToInsider(this, "trial_all", arr)
                Util.sendDataToInsider(this, category, arr)
            } catch (_:Exception){}
        } else { // mean upgrade
            // Users with a profile go to NewProfileActivity, and the rest go to the subscription
            // packages screen.
            if(hasProfile) {
                startActivity(Intent(activity, NewProfileActivity::class.java))
            } else {
                startActivity(Intent(activity, PacketSubscriptionRevampActivity::class.java))
            }
            try {
                val arr = arrayListOf<Any>()
                arr.add(Util.generateInsiderData("double","user_id", "${userProfile?.id}"))
                val category = "upgrade_from_detail_profile"
                Util.sendDataToInsider(this, category, arr)
                Util.sendDataToInsider(this, "upgrade_all", arr)
            } catch (_:Exception){}
        }
    }

    fun startGuide(count : Int) {
        var index = count
        val showUserGuide = UserGuideNewPreference(this).getGuideStatus(2)
        Handler().postDelayed({
            try {
                // Guide status 2 maps to step 0 or to -1 (not shown), so only step 0 can pass this
                // check, and it waits for layoutBadgeUser.
                val showUserGuide = if(showUserGuide) 0 else -1
                if(showUserGuide > -1) {
                    if(if(showUserGuide==1) binding.badgeEscrow.visibility == View.VISIBLE else binding.layoutBadgeUser.visibility == View.VISIBLE) {
                        setGuide(showUserGuide)
                    } else {
                        // retry a few times until the target view is visible
                        if(index+1<5) {
                            index++
                            startGuide(index)
                        }
                    }
                }
            }catch (e: java.lang.Exception){}
        },500)
    }

    fun setGuide(index : Int) {
        // The step index is offset by two in the guide preferences: step 0 reads status 2 and step
        // 1 reads status 3.
        val position = index + 2
        val showUserGuide = UserGuideNewPreference(this).getGuideStatus(position)
        Log.d("OkGuide","set position : $position");
        try {
            Log.d("OkGuide","showUserGuide : $showUserGuide");
            if (showUserGuide) {
                val target: View = if(index==1) binding.badgeEscrow else binding.layoutBadgeUser
                val onViewInflateListener = setGuideCustomListener(target, index)
                userGuide.setCustomArrayListGuide(target, onViewInflateListener, 100,R.layout.custom_guide_1)
                Log.d("OkGuide","size : ${userGuide.listGuide.size}");
                // When only one guide is registered, step 1 is shown at list index 0.
                userGuide.showGuideIndex(if (userGuide.arrayListGuide.size == 1 && index == 1) 0 else index)
            }
        } catch (_:java.lang.Exception){}
    }

    fun setGuideCustomListener(selectView: View, index: Int): OnViewInflateListener {
        return GuideCustomListener(index, this, selectView)
    }

    fun removeAdmob() {
        binding.layoutBannerAdmob2.visibility = View.GONE
        binding.layoutBannerAdmob2.removeAllViews()
    }

    fun showAdMob2() {
        try {
            binding.layoutBannerAdmob2.visibility = View.VISIBLE
            // Clearing first means repeated calls leave a single banner in the container.
            binding.layoutBannerAdmob2.removeAllViews()

            // The banner gets the screen width less 30dp of padding, given in dp. If 30dp is 90px
            // on a 1080px-wide screen, the banner gets 990px, which is 330dp at that density.
            val paddingPx = Util.convertDpToPx(30, this)
            val display = Util.getDisplay(this)
            val adWidthPixels = display!!.widthPixels - paddingPx
            val adWidth = Util.convertPxToDpNew(adWidthPixels, this)

            val adView = AdView(this)

            adView.adUnitId = Constants.ADS_ID_TEST

            adView.adSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
            binding.layoutBannerAdmob2.addView(adView)
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)

            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    binding.layoutBannerAdmob2.visibility = View.VISIBLE
                }

                // A failed load clears and hides the container, so no empty gap is left on the
                // page.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    binding.layoutBannerAdmob2.removeAllViews()
                    binding.layoutBannerAdmob2.visibility = View.GONE
                }
            }

        } catch (e: java.lang.Exception) {
            Log.e("CheckAds"," => ${e.message}")
            // Any error while building the banner hides the container instead of crashing the
            // screen.
            binding.layoutBannerAdmob2.visibility = View.GONE
        }
    }

    /**
     * GET PROFILE USER!
     *
     * @param username - unique key username
     *
     */
    fun getProfileUser(username: String, isFromRecommendation : Boolean = false) {
        // Loads started from a recommendation skip the progress indicator. A retry always passes
        // false, so it shows the indicator.
        if(!isFromRecommendation) showProgress()
        val onRetryClick: View.OnClickListener = View.OnClickListener {
            // Both buttons dismiss the same shared dialog that ProfileUserCallback may show on
            // failure.
            dialog!!.dismiss()
            getProfileUser(username, false)
        }

        val onCancelClick: View.OnClickListener = View.OnClickListener {
            dialog!!.dismiss()
        }
        callbackGetProfile = service.getProfileUser("bearer $token", username)
        callbackGetProfile!!.enqueue(ProfileUserCallback(isFromRecommendation, this, onRetryClick, onCancelClick))
    }

    /**
     * GET LIST YOUR FRIEND LIST
     *
     */
    fun getProfileUserFriends(username: String) {
        // Hidden until the new list arrives, so friends from an earlier load never stay on screen.
        binding.layoutFriend.visibility = View.GONE

        // Only the first six friends are asked for, starting at offset 0.
        callbackGetProfileFriends = service.getProfileUserFriends("bearer $token", username, 0, 6)
        callbackGetProfileFriends!!.enqueue(object : Callback<ResponseGetProfileUserFriendsSchema> {
            override fun onResponse(call: Call<ResponseGetProfileUserFriendsSchema>, response: Response<ResponseGetProfileUserFriendsSchema>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode == 200) {
                        user_friends = result.data
                        if(user_friends.size != 0) {
                            // first clear data
                            adapter_partner_circle.clear()
                            adapter_partner.clear()
                            // if data not clear, then added
                            for (user in user_friends) {
                                // avatar properties
                                var avatar = ""
                                var avatar_signature = ""
                                var cover = ""
                                var cover_signature = ""

                                // profile photo
                                if (user.user != null) {
                                    if(user.user!!.photos!!.size != 0) {
                                        for (photo in user.user!!.photos!!) {
                                            // Photo type 1 is the avatar and type 2 the cover. If
                                            // several photos share a type, the last one in the
                                            // list wins.
                                            if (photo.user_photo_type_id == 1L) {
                                                avatar = "${photo.url}"
                                                avatar_signature = "${photo.updated_at}"
                                            }

                                            if (photo.user_photo_type_id == 2L) {
                                                cover = "${photo.url}"
                                                cover_signature = "${photo.updated_at}"
                                            }
                                        }
                                    }
                                }

                                val adapter_timeline_partner_circle = AdapterTimelinePartnerCircle(this@DetailUserActivity)
                                adapter_timeline_partner_circle.id = user.id
                                adapter_timeline_partner_circle.photo = avatar
                                adapter_timeline_partner_circle.signature = avatar_signature
                                adapter_partner_circle.add(adapter_timeline_partner_circle)

                                val adapter_timeline_partner = AdapterTimelinePartnerInside(this@DetailUserActivity)
                                adapter_timeline_partner.id = user.user!!.id
                                adapter_timeline_partner.name = user.user!!.name
                                adapter_timeline_partner.username = user.user!!.username
                                adapter_timeline_partner.photo = avatar
                                adapter_timeline_partner.signature_photo = avatar_signature
                                adapter_timeline_partner.cover_photo = cover
                                adapter_timeline_partner.signature_cover = cover

                                adapter_partner.add(adapter_timeline_partner)

                            }

                            binding.layoutFriend.visibility = View.VISIBLE
                        } else {
                            binding.layoutFriend.visibility = View.GONE
                        }
                    } else {
                        binding.layoutFriend.visibility = View.GONE
                        // A successful HTTP reply with a non-200 status in the body is shown as an
                        // error message.
                        showCustomSnackbar(this@DetailUserActivity, binding.root, Util.parseError(response)!!, true, 10)
                    }
                } else {
                    binding.layoutFriend.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<ResponseGetProfileUserFriendsSchema>, t: Throwable) {
                binding.layoutFriend.visibility = View.GONE
                showCustomSnackbar(this@DetailUserActivity, binding.root, Util.parseFailure(this@DetailUserActivity, t)!!, true, 10)
            }

        })

    }

    /**
     * GET ALL DATA TIMELINE FROM USER
     *
     */
    fun requestDataTimeline() {
        showProgressContent()

        // Each call reloads from the first page. Setting the flag first keeps other requests off
        // while this one is in flight.
        offset_timeline = 0
        isLoadingTimeline = true

        callbackGetTimelineUser = service.getTimelineUser("bearer $token", username, offset_timeline, limit)
        callbackGetTimelineUser!!.enqueue(object : Callback<ResponseGetTimelineSchema> {
            override fun onResponse(call: Call<ResponseGetTimelineSchema>, response: Response<ResponseGetTimelineSchema>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if(result.statusCode == 200) {
                        val data = result.data!!
                        if(data.size != 0) {

                            adapter_status_timeline.clear()
                            for (timeline in data) {

                                val adapter_timeline_status = AdapterTimelineStatus(this@DetailUserActivity, this@DetailUserActivity)

                                adapter_timeline_status.id = timeline.id
                                adapter_timeline_status.name = timeline.user!!.name
                                adapter_timeline_status.username = timeline.user!!.username
                                adapter_timeline_status.user_id = timeline.user!!.id
                                adapter_timeline_status.mention = timeline.mention
                                if(timeline.user!!.photo != null) {
                                    adapter_timeline_status.user_photo = timeline.user!!.photo!!.url
                                    adapter_timeline_status.signature = timeline.user!!.photo!!.url
                                }

                                if(timeline.location != null) adapter_timeline_status.location = timeline.location
                                adapter_timeline_status.created_at = timeline.created_at
                                adapter_timeline_status.status = timeline.content
                                if(timeline.stats != null) {
                                    adapter_timeline_status.counter_like = timeline.stats!!.like
                                    adapter_timeline_status.counter_comment = timeline.stats!!.comment
                                    adapter_timeline_status.counter_view = timeline.stats!!.view
                                }
                                adapter_timeline_status.photo = timeline.photo
                                adapter_timeline_status.product = timeline.product

                                // like
                                if (timeline.liked != null) {
                                    // The like mark is set only when the like record belongs to
                                    // the logged-in user and is active (1).
                                    if (timeline.liked!!.user_id == loginUser!!.id) {
                                        if (timeline.liked!!.active!!.toInt() == 1) {
                                            adapter_timeline_status.liked = true
                                        }
                                    }
                                }

                                val masterDisplay = Util.getDisplay(this@DetailUserActivity)
                                // Each item gets the current screen width in pixels.
                                adapter_timeline_status.widthPixels = masterDisplay!!.widthPixels

                                adapter_status_timeline.add(adapter_timeline_status)
                            }

                            // The next page starts after the items received so far. A first page
                            // of 10 items makes the next request use offset 10.
                            offset_timeline = data.size
                            isLoadingTimeline = false

                            showDataTimeline()
                        } else {
                            // An empty first page leaves isLoadingTimeline true, so code gated by
                            // that flag asks for no further pages.
                            showContentNotFound(1)
                        }
                    } else {
                        // Every path that does not load data clears the loading flag and shows the
                        // not-found view.
                        isLoadingTimeline = false
                        showContentNotFound(1)
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "${result.message}", true, 10)
                    }
                } else {
                    isLoadingTimeline = false
                    showContentNotFound(1)
                    showCustomSnackbar(this@DetailUserActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetTimelineSchema>, t: Throwable) {
                isLoadingTimeline = false
                showContentNotFound(1)
                showCustomSnackbar(this@DetailUserActivity, binding.root, Util.parseFailure(this@DetailUserActivity, t).toString(), true, 10)
            }

        })
    }

}
