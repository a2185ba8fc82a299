package id.ixdanex.app.module.home.timeline

import android.view.View
import androidx.fragment.app.Fragment
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterTimelinePartnerCircle
import id.ixdanex.app.adapter.AdapterTimelinePartnerInside
import id.ixdanex.app.model.schema.ResponseGetProfileSchema
import id.ixdanex.app.model.schema.ResponseGetProfileUserFriendsSchema
import id.ixdanex.app.model.schema.ResponseGetProfileUserSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailMyProfileFragment : Fragment(), InitializerUi, AdapterCallbackInterface {
    private var callbackGetProfile: Call<ResponseGetProfileUserSchema>? = null
    private var callbackGetProfileLocal: Call<ResponseGetProfileSchema>? = null
    private var callbackGetProfileFriends: Call<ResponseGetProfileUserFriendsSchema>? = null
    private var token: String? = null

    private lateinit var activity:TimelineActivity

    companion object {
        fun newInstance(): DetailMyProfileFragment {
            val fragment = DetailMyProfileFragment()
            return fragment
        }
    }

    /**
     * Request Get Profile User
     * @param username Username User
     */
    fun getProfileUser(username: String?) {
        showProgress()

        // Retry closes the dialog and sends the same username again. The new call replaces the one
        // held in callbackGetProfile.
        val retryAction = View.OnClickListener {
            activity.dialog!!.dismiss()
            getProfileUser(username)
        }
        val noAction = View.OnClickListener {
            activity.dialog!!.dismiss()
        }

        // The stored token is sent with a "bearer " prefix. A null token becomes "bearer null".
        val userToken = "bearer $token"
        // A null username is sent as the text "null", since toString() on null returns "null".
        callbackGetProfile = service.getProfileUser(userToken,username.toString())
        callbackGetProfile!!.enqueue(object: Callback<ResponseGetProfileUserSchema> {
            override fun onResponse(call: Call<ResponseGetProfileUserSchema>, response: Response<ResponseGetProfileUserSchema>) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    // An HTTP success can still carry a non-200 status code in the body. That case
                    // shows the not-found state and requires body.message to be non-null.
                    if (body.statusCode != 200) {
                        showDataNotFound()
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            body.message!!,
                            true,
                            10
                        )
                    } else {
                        val data = body.data
                        if (data != null) {
                            loadData(data)
                            userProfile = data
                            // Friends are requested only after the profile loads with non-null
                            // data, so a failed profile lookup never fills the friend lists.
                            getProfileUserFriends(username)
                        } else {
                            showDataNotFound()
                        }
                    }

                } else {
                        showDataNotFound()
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            Util.parseError(response)!!,
                            true,
                            10
                        )
                }
            }

            override fun onFailure(call: Call<ResponseGetProfileUserSchema>, t: Throwable) {
               // A cancelled call reports no failure, so no "not found" state or retry dialog
               // appears. Exceptions thrown while updating the screen here are discarded.
               if(!call.isCanceled) {
                   try{
                       showDataNotFound()
                       activity.handleLoadFailure(t,retryAction,noAction)
                   }catch (exception:Exception){}
               }
            }
        })
    }

    /**
     * Refreshes the login user from the server and stores it in Realm.
     */
    fun getProfile(){
        val retryAction = View.OnClickListener {
            activity.dialog!!.dismiss()
            getProfile()
        }
        val noAction = View.OnClickListener {
            activity.dialog!!.dismiss()
        }

        val userToken = "bearer $token"
        callbackGetProfileLocal = service.getProfile(userToken)
        callbackGetProfileLocal!!.enqueue(object: Callback<ResponseGetProfileSchema> {
            override fun onResponse(call: Call<ResponseGetProfileSchema>, response: Response<ResponseGetProfileSchema>) {
                if (response.isSuccessful) {
                    val respGetProfile = response.body()!!
                    // A failed or non-200 response leaves both the Realm copy and loginUser
                    // unchanged.
                    if (respGetProfile.statusCode == 200) {
                        val data = respGetProfile.data
                        realm.beginTransaction()
                        realm.insertOrUpdate(data)
                        realm.commitTransaction()
                        // Set after the commit, so the application-level user matches the record
                        // just written to Realm.
                        IxdanexApplication.getInstance(activity).loginUser = data
                    }
                }
            }
            override fun onFailure(call: Call<ResponseGetProfileSchema>, t: Throwable) {

            }
        })
    }

    /**
     * Loads the first friends of the user into the friend adapters.
     */
    fun getProfileUserFriends(username: String? ){
        val userToken = "bearer $token"
        callbackGetProfileFriends = service.getProfileUserFriends(userToken,username.toString(),0,6)
        callbackGetProfileFriends!!.enqueue(object: Callback<ResponseGetProfileUserFriendsSchema> {
            override fun onResponse(call: Call<ResponseGetProfileUserFriendsSchema>, response: Response<ResponseGetProfileUserFriendsSchema>) {
                // A null body, including unsuccessful HTTP responses, changes nothing and leaves
                // the friend section as it was.
                val body = response.body()
                if (body != null) {
                    if (body.statusCode == 200) {
                        user_friends = body.data
                        if (user_friends.size != 0) {
                            // Both adapters are cleared before refilling, so repeated loads do not
                            // duplicate entries. Each friend adds one entry to each adapter, in
                            // list order.
                            adapter_partner_circle.clear()
                            adapter_partner.clear()
                            for (item in user_friends) {
                                // A photo type with no match stays an empty string.
                                var url_photo_profile = ""
                                var url_signature_profile = ""
                                var url_photo_cover = ""
                                var url_signature_cover = ""
                                if (item.user != null) {
                                    val photo = item.user?.photos
                                    // When a friend has a user, its photos list must be non-null.
                                    if (photo!!.isNotEmpty()) {
                                        for (data in item.user?.photos!!) {
                                            // Type id 1 fills the profile fields and 2 fills the
                                            // cover fields. A later matching photo overwrites an
                                            // earlier one.
                                            if (data.user_photo_type_id?.toLong() == 1.toLong()) {
                                                url_photo_profile = "" + data.url
                                                // The "" + prefix turns a null url or updated_at
                                                // into the text "null".
                                                url_signature_profile = "" + data.updated_at
                                            }
                                            if (data.user_photo_type_id?.toLong() == 2.toLong()) {
                                                url_photo_cover = "" + data.url
                                                url_signature_cover = "" + data.updated_at
                                            }
                                        }
                                    }
                                }
                                adapter_partner_circle.add(AdapterTimelinePartnerCircle(activity).apply {
                                    this.id = item.id
                                    this.photo = url_photo_profile
                                    this.signature = url_signature_profile
                                })
                                adapter_partner.add(AdapterTimelinePartnerInside(activity).apply {
                                    this.id = item.id
                                    // Every friend entry must carry a user. The check above only
                                    // guards the photo lookup.
                                    this.name = item.user!!.name
                                    this.username = item.user!!.username
                                    this.photo = url_photo_profile
                                    this.signature_photo = url_signature_profile
                                    this.cover_photo = url_photo_cover
                                    this.signature_cover = url_signature_cover
                                })
                            }
                        } else {
                            // An empty friend list hides the friend section instead of showing an
                            // empty row.
                            binding.layoutFriend.visibility = View.GONE
                        }
                    } else {
                        binding.layoutFriend.visibility = View.GONE
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            Util.parseError(response)!!,
                            true,
                            10
                        )
                    }
                }
            }
            override fun onFailure(call: Call<ResponseGetProfileUserFriendsSchema>, t: Throwable) {
                if(!call.isCanceled) {
                    try {
                        binding.layoutFriend.visibility = View.GONE
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            Util.parseFailure(activity, t)!!,
                            true,
                            10
                        )
                    }catch (exception:Exception){}
                }
            }
        })
    }

}
