package id.ixdanex.app.module.home.timeline.detail_user

import android.app.Activity
import android.content.Intent
import android.view.View
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterTimelinePartnerCircle
import id.ixdanex.app.adapter.AdapterTimelinePartnerInside
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.model.schema.ResponseGetProfileSchema
import id.ixdanex.app.model.schema.ResponseGetProfileUserFriendsSchema
import id.ixdanex.app.model.schema.ResponseGetProfileUserSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.LastSyncDatePreference
import java.text.SimpleDateFormat
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailMyProfileActivity : BaseActivity(), AdapterCallbackInterface{

    private var token: String? = null
    private var callbackGetProfile: Call<ResponseGetProfileUserSchema>? = null
    private var callbackGetProfileFriends: Call<ResponseGetProfileUserFriendsSchema>? = null
    private var callbackGetProfileLocal: Call<ResponseGetProfileSchema>? = null
    var userProfile: UserProfile? = null
    private var REFRESH_DATA_COMMODITY = 1001
    private var REFRESH_DATA_PROFILE = 1003
    private var DETAIL_THREAD = 1004
    private var EDIT_THREAD = 1005
    private var DETAIL_TIMELINE = 1006
    private var EDIT_TIMELINE = 1007
    private var REFRESH_DATA_PHOTO = 1008

    var username: String = ""
    private var loadContentType: Int = 1

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each request code is matched with what its returning screen may have changed, and only
        // that part is reloaded. A result other than RESULT_OK never reloads anything.
        if(requestCode == REFRESH_DATA_COMMODITY){
            if(resultCode == Activity.RESULT_OK){
                // The extra is read only on RESULT_OK. The returning screen must then attach an
                // Intent, or data!! throws.
                if(data!!.getBooleanExtra("isFinish", false)){
                    getUserRole()
                }
            }
        } else if(requestCode == REFRESH_DATA_PROFILE){
            if(resultCode == Activity.RESULT_OK){
                if(data!!.getBooleanExtra("isFinish", false)){
                    getProfileUser(username)
                    getProfile()
                }
            }
        } else if(requestCode == DETAIL_THREAD){
            if(resultCode == Activity.RESULT_OK){
                // Thread results reload only when loadContentType is 2, and timeline results only
                // when it is 1. A list that is not currently showing is never refetched.
                if(loadContentType == 2){
                    requestDataThread()
                }
            }
        } else if(requestCode == EDIT_THREAD){
            if(resultCode == Activity.RESULT_OK){
                if(loadContentType == 2){
                    requestDataThread()
                }
            }
        } else if(requestCode == DETAIL_TIMELINE){
            if(resultCode == Activity.RESULT_OK){
                if(loadContentType == 1){
                    requestDataTimeline()
                }
            }
        } else if(requestCode == EDIT_TIMELINE){
            if(resultCode == Activity.RESULT_OK){
                if(loadContentType == 1){
                    requestDataTimeline()
                }
            }
        } else if(requestCode == REFRESH_DATA_PHOTO){
            if(resultCode == Activity.RESULT_OK){
                if(data!!.getBooleanExtra("isFinish", false)) {
                    // A change to the primary photo also changes profile data, so both profile
                    // calls run. Any other photo change only reloads the photo list.
                    if (data!!.getBooleanExtra("isPrimaryPhoto", false)) {
                        getProfileUser(username)
                        getProfile()
                    } else {
                        requestDataPhotoUser()
                    }
                }
            }
        }
    }

    /**
     * Shows progress, loads the profile for the given username, then chains the friends request.
     * Errors in the response show the not-found state plus a snackbar.
     */
    fun getProfileUser(username: String) {
        showProgress()

        // Retry dismisses the error dialog and repeats the same request with the same username.
        // The close listener below only dismisses it.
        val onclicErrorListener = View.OnClickListener {
            dialog!!.dismiss()
            getProfileUser(username = username)
        }

        val onLoadMoreListener = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackGetProfile = service.getProfileUser("bearer $token", username)
        callbackGetProfile!!.enqueue(object : Callback<ResponseGetProfileUserSchema> {
            override fun onResponse(
                call: Call<ResponseGetProfileUserSchema>,
                response: Response<ResponseGetProfileUserSchema>
            ) {
                if (response.isSuccessful) {
                    val json = response.body()!!
                    if (json.statusCode != null && json.statusCode == 200) {
                        val dataProfile = json.data
                        if (dataProfile != null) {
                            // The view is filled before userProfile is assigned, so loadData sees
                            // the previous value of the field.
                            loadData(data = dataProfile)
                            userProfile = dataProfile
                            // Friends are looked up by the username returned by the server, not by
                            // the argument. With no username in the response, the friends section
                            // is left as it was.
                            if(userProfile!!.username != null){
                                getProfileUserFriends(userProfile!!.username!!)
                            }
                        } else {
                            showDataNotFound()
                        }
                    } else {
                        showDataNotFound()
                        showCustomSnackbar(
                            this@DetailMyProfileActivity,
                            binding.root,
                            json.message!!,
                            true,
                            10
                        )
                    }
                } else {
                    showDataNotFound()
                    showCustomSnackbar(
                        this@DetailMyProfileActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetProfileUserSchema>, t: Throwable) {
                showDataNotFound()
                handleLoadFailure(t = t,callback = onclicErrorListener,callbackclose = onLoadMoreListener)
            }
        })
    }

    /**
     * Refreshes the signed-in user's own profile. There is no progress indicator and no error UI.
     * A failed or non-200 response changes nothing.
     */
    fun getProfile() {

        val onclicErrorListener = View.OnClickListener {
            dialog!!.dismiss()
            getProfile()
        }

        val onLoadMoreListener = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackGetProfileLocal = service.getProfile("bearer $token")
        callbackGetProfileLocal!!.enqueue(object : Callback<ResponseGetProfileSchema> {
            override fun onResponse(
                call: Call<ResponseGetProfileSchema>,
                response: Response<ResponseGetProfileSchema>
            ) {
                if (response.isSuccessful) {
                    val json = response.body()!!
                    if (json.statusCode != null && json.statusCode == 200) {
                        val dataProfile = json.data
                        // The stored copy is written before the application-wide loginUser is
                        // replaced, so both hold the same data afterwards.
                        realm.beginTransaction()
                        realm.insertOrUpdate(dataProfile)
                        realm.commitTransaction()

                        IxdanexApplication.getInstance(this@DetailMyProfileActivity).loginUser = dataProfile

                        // The last-sync stamp is best effort. A formatting or preference error is
                        // swallowed, and the profile already saved stays saved.
                        try{
                            val dateTime = Date()
                            val formatter = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF23)
                            val stringDate = formatter.format(dateTime)
                            val lastSync = LastSyncDatePreference(this@DetailMyProfileActivity)
                            lastSync.updateData(data=stringDate)
                        } catch (e:java.lang.Exception){}

                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetProfileSchema>, t: Throwable) {
            }
        })
    }

    fun getProfileUserFriends(username: String) {
        callbackGetProfileFriends = service.getProfileUserFriends("bearer $token", username,0,6)
        callbackGetProfileFriends!!.enqueue(object : Callback<ResponseGetProfileUserFriendsSchema> {
            override fun onResponse(
                call: Call<ResponseGetProfileUserFriendsSchema>,
                response: Response<ResponseGetProfileUserFriendsSchema>
            ) {
                // Retrofit gives a null body for non-2xx responses, so HTTP errors reach none of
                // the branches below and leave the section untouched.
                val responseBody = response.body()
                if (responseBody != null) {
                    if (responseBody.statusCode != null && responseBody.statusCode == 200) {
                        user_friends = responseBody.data

                        // An empty list hides the friends section instead of showing empty
                        // adapters.
                        if(user_friends.size != 0) {
                            // Both adapters are cleared before refilling, so repeated loads after
                            // edits don't duplicate friends.
                            adapter_partner_circle.clear()
                            adapter_partner.clear()
                            for (obj in user_friends) {
                                // Empty strings mean no photo of that type. They are kept when the
                                // user has no photos.
                                var photoProfile = ""
                                var signProfile = ""
                                var photoCover = ""
                                var signCover = ""
                                if(obj.user != null && obj.user!!.photos!!.size != 0){
                                    // type 1 is the profile photo, type 2 the cover photo
                                    for(photo in obj.user!!.photos!!){
                                        // If a user has several photos of one type, the last one
                                        // in the list wins.
                                        if(photo.user_photo_type_id == 1L){
                                            photoProfile = "" + photo.url
                                            signProfile = "" + photo.updated_at
                                        }
                                        if(photo.user_photo_type_id == 2L){
                                            photoCover = "" + photo.url
                                            signCover = "" + photo.updated_at
                                        }
                                    }
                                }

                                // Each friend is added to both adapters with the same id and
                                // profile photo, so the two lists stay in the same order.
                                adapter_partner_circle.add(
                                    AdapterTimelinePartnerCircle(this@DetailMyProfileActivity).apply {
                                        id = obj.id
                                        photo = photoProfile
                                        signature = signProfile
                                    }
                                )
                                adapter_partner.add(
                                    AdapterTimelinePartnerInside(this@DetailMyProfileActivity).apply {
                                        id = obj.id
                                        name  = obj.user!!.name
                                        username  = obj.user!!.username
                                        photo = photoProfile
                                        signature_photo = signProfile
                                        cover_photo = photoCover
                                        signature_cover = signCover
                                    }
                                )
                            }
                        } else {
                            // Only the friends section is hidden here. The profile loaded earlier
                            // stays on screen.
                            binding.layoutFriend.visibility = View.GONE
                        }

                    } else {
                        binding.layoutFriend.visibility = View.GONE
                        showCustomSnackbar(
                            this@DetailMyProfileActivity,
                            binding.root,
                            Util.parseError(response)!!,
                            true,
                            10
                        )
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetProfileUserFriendsSchema>, t: Throwable) {
                binding.layoutFriend.visibility = View.GONE
                showCustomSnackbar(
                    this@DetailMyProfileActivity,
                    binding.root,
                    Util.parseFailure(activity = this@DetailMyProfileActivity,t = t)!!,
                    true,
                    10
                )
            }

        })
    }

}
