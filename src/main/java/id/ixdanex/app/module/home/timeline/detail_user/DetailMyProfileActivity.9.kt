package id.ixdanex.app.module.home.timeline.detail_user

import android.view.View
import id.ixdanex.app.adapter.AdapterForum
import id.ixdanex.app.adapter.AdapterTimelineNewComodityRole2
import id.ixdanex.app.adapter.AdapterTimelinePhotoUser
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetPhotoUserSchema
import id.ixdanex.app.model.schema.ResponseGetThreadSchema
import id.ixdanex.app.model.schema.role.UserRoleSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen for the signed-in user's own threads, photos, commodity roles and timeline likes. Each
 * request runs through Retrofit's enqueue, and the results are applied in its callbacks.
 */
class DetailMyProfileActivity : BaseActivity(), AdapterCallbackInterface {

    /**
     * Each field keeps the most recent call of its kind. Starting a new request of the same kind
     * overwrites the stored call.
     */
    private var callbackThread: Call<ResponseGetThreadSchema>? = null
    private var callbackGetPhotoUser: Call<ResponseGetPhotoUserSchema>? = null
    private var callbackGetUserRole: Call<UserRoleSchema>? = null
    private var callbackLikeTimeline: Call<GeneralSchema>? = null
    /**
     * Both loading flags are set to true when a request starts. They return to false only when a
     * non-empty page arrives or a photo error is handled. After an empty thread page or any thread
     * failure, isLoadingThread stays true.
     */
    var isLoadingThread = true
    var isLoadingPhoto = true
    var username = ""
    /**
     * These offsets count the items already received, and each next page request starts from them.
     */
    var offset_thread = 0
    var offset_photo = 0
    /**
     * The same page size is used for both thread and photo requests.
     */
    private var limit = Constants.LIMIT_ITEM
    private var token: String? = null

    fun requestDataThreadLoadMore(){
        isLoadingThread = true
        // The offset sent is the count already received. With a limit of 10, a second call after
        // one full page asks for items 10 to 19.
        callbackThread = service.getMyThread("bearer " + token, offset_thread, limit)
        callbackThread!!.enqueue(object : Callback<ResponseGetThreadSchema> {
            override fun onResponse(
                call: Call<ResponseGetThreadSchema>,
                response: Response<ResponseGetThreadSchema>
            ) {
                // An unsuccessful response, a status other than 200, or an empty result changes
                // nothing here and shows no message.
                if (response.isSuccessful) {
                    val response = response.body()!!
                    val statusCode = response.statusCode
                    if (statusCode != null && statusCode == 200) {
                        val responseData = response.data
                        val getData = responseData!!.result
                        if (getData.size != 0) {
                            // The adapter is cleared before the rows of this page are added, so it
                            // ends up holding only this page.
                            adapter_thread.clear()
                            for (i in getData.indices) {
                                val data = getData[i]

                                val datum = AdapterForum(this@DetailMyProfileActivity, null)
                                datum.id = data.id
                                datum.title = data.title
                                datum.slug_thread = data.slug
                                datum.content = data.content.toString() + ""
                                datum.created_at = data.created_at
                                // Type, user and stats may each be absent. Their fields are then
                                // left at the adapter's defaults.
                                if (data.type != null) {
                                    datum.type_forum_id = data.type!!.id
                                    datum.type_forum = data.type!!.name
                                    datum.color_type_forum = data.type!!.color
                                }
                                if (data.user != null) {
                                    datum.user_id = data.user!!.id
                                    datum.name =
                                        data.user!!.name
                                    datum.username = data.user!!.username
                                    if (data.user!!.photo != null) {
                                        datum.user_photo = data.user!!.photo!!.url
                                        datum.signature = data.user!!.photo!!.updated_at
                                    }
                                }
                                if (data.stats != null) {
                                    datum.counter_vote = data.stats!!.vote
                                    datum.counter_comment = data.stats!!.comment
                                }
                                // A thread carries at most one photo, so this list holds either
                                // zero or one item.
                                val photos = ArrayList<Photo>()
                                if (data.photo != null) {
                                    val position = Photo()
                                    position.id = data.photo!!.id
                                    position.url = data.photo!!.url
                                    position.signature = data.photo!!.updated_at
                                    photos.add(position)
                                }
                                datum.photo = photos
                                if (data.voted != null) {
                                    datum.votedByMe = true
                                    datum.thread_vote_type_id = data.voted!!.thread_vote_type_id
                                } else {
                                    datum.votedByMe = false
                                }
                                datum.editable = true
                                datum.product = data.product
                                adapter_thread.add(datum)
                            }
                            // The offset grows by the number of items actually returned. For
                            // example, 10 plus a short page of 4 gives 14.
                            offset_thread += getData.size
                            isLoadingThread = false
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetThreadSchema>, t: Throwable) {
                showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + Util.parseFailure(this@DetailMyProfileActivity, t), true, 10)
            }
        })
    }

    fun requestDataPhotoUser() {
        showProgressContent()
        // The offset resets so the first page is requested. After a successful response it is
        // assigned the page size rather than added to it.
        offset_photo = 0
        isLoadingPhoto = true
        // photo type ids requested from the server
        var type = ArrayList<Long>()
        type.add(1L)
        type.add(2L)
        callbackGetPhotoUser = service.getPhotoUser("bearer " + token, username, type, offset_photo, limit)
        callbackGetPhotoUser!!.enqueue(object : Callback<ResponseGetPhotoUserSchema> {
            override fun onResponse(
                call: Call<ResponseGetPhotoUserSchema>,
                response: Response<ResponseGetPhotoUserSchema>
            ) {
                if (response.isSuccessful) {
                    val retrofit = response.body()!!
                    val statusCode = retrofit.statusCode
                    // A missing status counts as a failure, just like any status other than 200.
                    if (statusCode == null || statusCode != 200) {
                        isLoadingPhoto = false
                        showContentNotFound(3)
                        showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + retrofit.message, true, 10)
                    } else {
                        val responseData = retrofit.data
                        if (responseData!!.size != 0) {
                            // The adapter is cleared so a reload replaces the old photos instead
                            // of appending to them.
                            adapter_photo.clear()
                            for (i in responseData.indices) {
                                val item = responseData[i]
                                val dataItem = AdapterTimelinePhotoUser(this@DetailMyProfileActivity)
                                dataItem.id = item.id
                                dataItem.photo = item.url
                                dataItem.signature = item.updated_at
                                dataItem.data = item
                                adapter_photo.add(dataItem)
                            }
                            // After the first page the offset equals the number of items received.
                            // For example, 10 items give 10, and the next load-more call starts
                            // there.
                            offset_photo = responseData.size
                            isLoadingPhoto = false
                            showDataPhoto()
                        } else {
                            isLoadingPhoto = false
                            showContentNotFound(3)
                        }
                    }
                } else {
                    isLoadingPhoto = false
                    showContentNotFound(3)
                    showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            // A network failure leaves isLoadingPhoto true.
            override fun onFailure(call: Call<ResponseGetPhotoUserSchema>, t: Throwable) {
                showContentNotFound(3)
                showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + Util.parseFailure(this@DetailMyProfileActivity, t), true, 10)
            }
        })
    }

    fun requestDataPhotoUserLoadMore() {
        isLoadingPhoto = true
        // photo type ids requested from the server
        var type = ArrayList<Long>()
        type.add(1L)
        type.add(2L)
        callbackGetPhotoUser = service.getPhotoUser("bearer " + token, username, type, offset_photo, limit)
        callbackGetPhotoUser!!.enqueue(object : Callback<ResponseGetPhotoUserSchema> {
            override fun onResponse(
                call: Call<ResponseGetPhotoUserSchema>,
                response: Response<ResponseGetPhotoUserSchema>
            ) {
                if (response.isSuccessful) {
                    val retrofit = response.body()!!
                    val statusCode = retrofit.statusCode
                    if (statusCode != null && statusCode == 200) {
                        val responseData = retrofit.data
                        // After an empty page nothing is added, and isLoadingPhoto stays true.
                        if (responseData!!.size != 0) {
                            for (i in responseData.indices) {
                                val item = responseData[i]
                                val dataItem = AdapterTimelinePhotoUser(this@DetailMyProfileActivity)
                                dataItem.id = item.id
                                dataItem.photo = item.url
                                dataItem.signature = item.updated_at
                                adapter_photo.add(dataItem)
                            }
                            // The offset adds up across pages. For example, 10 items and then 7
                            // give 17.
                            offset_photo += responseData.size
                            isLoadingPhoto = false
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetPhotoUserSchema>, t: Throwable) {
                showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + Util.parseFailure(this@DetailMyProfileActivity, t), true, 10)
            }
        })
    }

    fun getUserRole() {
        callbackGetUserRole = service.getUserRole("bearer "+ token)
        callbackGetUserRole?.enqueue(object : Callback<UserRoleSchema>{
            override fun onResponse(
                call: Call<UserRoleSchema>,
                response: Response<UserRoleSchema>
            ) {
                if (response.isSuccessful) {
                    val retrofit = response.body()!!

                    val statusCode = retrofit.statusCode
                    if (statusCode == null || statusCode != 200) {
                        showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + retrofit.message, true, 10)
                    } else {
                        val responseData = retrofit.data
                        // With an empty role list, no visibility or adapter change is made here.
                        if (responseData!!.size != 0) {
                            binding.layoutNewCommodity.visibility = View.GONE
                            val responseData = retrofit.data
                            if (responseData!!.size == 0) {
                                binding.layoutNewCommodity.visibility = View.VISIBLE
                                binding.buttonSetNewCommodity.visibility = View.VISIBLE
                                binding.buttonSetNewRole.visibility = View.GONE
                                binding.iconNotifCommodity.visibility = View.VISIBLE
                            } else {
                                binding.layoutNewCommodity.visibility = View.VISIBLE
                                binding.buttonSetNewCommodity.visibility = View.GONE
                                binding.buttonSetNewRole.visibility = View.GONE
                                binding.iconNotifCommodity.visibility = View.GONE
                                // The commodity list is rebuilt from scratch on every successful
                                // response.
                                adapter_new_commodity.clear()
                                for (i in responseData!!.indices) {
                                    val ds = responseData!![i]
                                    val position = AdapterTimelineNewComodityRole2(this@DetailMyProfileActivity)
                                    position.id = ds.id
                                    // When detail is null, the title and both images become null.
                                    position.title = ds.detail?.name
                                    position.photo = ds.detail?.image
                                    position.photo_icon = ds.detail?.image_alt
                                    position.signature = ds.updated_at
                                    position.data = ds.newcommodity
                                    adapter_new_commodity.add(position)
                                }
                                binding.buttonSeeAllCommodity.visibility = View.GONE
                            }
                        }
                    }
                }else{
                    showCustomSnackbar(
                        this@DetailMyProfileActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<UserRoleSchema>, t: Throwable) {
                showCustomSnackbar(
                    this@DetailMyProfileActivity,
                    binding.root,
                    "" + Util.parseFailure(this@DetailMyProfileActivity, t),
                    true,
                    10
                )
            }
        })
    }


    fun likeTimeline(id: Long){
        val data = IdSchema()
        data.id = id
        callbackLikeTimeline = service.likeTimeline("bearer " + token, data)
        callbackLikeTimeline!!.enqueue(object : Callback<GeneralSchema>{
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                if (response.isSuccessful) {
                    val retrofit = response.body()!!
                    val statusCode = retrofit.statusCode
                    if (statusCode != null && statusCode == 200) {
                        // Linear scan for the liked item. The method returns after the first item
                        // with a matching id, so any later duplicates are left as they were.
                        for (status in adapter_status_timeline.adapterItems){
                            if(status.id == id){
                                // the server reports an unlike through this message
                                if(retrofit.message == "Postingan timeline batal disukai."){
                                    status.setStatusLike(false, false)
                                }else{
                                    status.setStatusLike(true, false)
                                }
                                return
                            }
                        }
                    }else{
                        showCustomSnackbar(
                            this@DetailMyProfileActivity,
                            binding.root,
                            "" + retrofit.message, true, 10
                        )
                    }
                } else {
                    showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + Util.parseFailure(this@DetailMyProfileActivity, t), true, 10)
            }
        })
    }

}
