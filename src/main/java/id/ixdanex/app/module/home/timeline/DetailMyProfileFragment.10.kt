package id.ixdanex.app.module.home.timeline

import android.view.View
import androidx.fragment.app.Fragment
import id.ixdanex.app.adapter.AdapterTimelineNewComodityRole2
import id.ixdanex.app.adapter.AdapterTimelinePhotoUser
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetPhotoUserSchema
import id.ixdanex.app.model.schema.role.UserRoleSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Profile screen of the timeline: loads the user's photos page by page, the user's roles and the
 * like toggle, and reports every failure in a snackbar on the host activity.
 */
class DetailMyProfileFragment : Fragment(), InitializerUi, AdapterCallbackInterface {
    private lateinit var activity: TimelineActivity

    companion object {

        fun newInstance(): DetailMyProfileFragment {
            return DetailMyProfileFragment()
        }
    }

    private var token: String? = null
    private var username: String? = null

    private var callbackGetUserRole: Call<UserRoleSchema>? = null

    private var callbackLikeTimeline: Call<GeneralSchema>? = null

    private var callbackGetPhotoUser: Call<ResponseGetPhotoUserSchema>? = null

    private var limit: Int = Constants.LIMIT_ITEM
    var offset_photo: Int = 0
    var isLoadingPhoto: Boolean = true

    fun requestDataPhotoUser() {
        showProgressContent()
        // A fresh load always restarts from the first page; isLoadingPhoto stays true until a
        // reply arrives and every branch of onResponse below clears it.
        offset_photo = 0
        isLoadingPhoto = true

        // Both Long values 1 and 2 are sent as the type filter, and load-more sends the same pair
        // so later pages match the first.
        val type = ArrayList<Any>()
        type.add(1L)
        type.add(2L)

        // If username is null, toString() sends the text "null" as the user name.
        callbackGetPhotoUser = service.getPhotoUser("bearer $token", username.toString(), type, offset_photo, limit)

        callbackGetPhotoUser!!.enqueue(object : Callback<ResponseGetPhotoUserSchema> {

            override fun onResponse(call: Call<ResponseGetPhotoUserSchema>, response: Response<ResponseGetPhotoUserSchema>) {
                if (response.isSuccessful) {
                    // A successful HTTP reply with an empty body throws here.
                    val schema = response.body()!!

                    val statusCode = schema.statusCode;
                    // HTTP success alone is not enough; the statusCode inside the body must also
                    // be 200.
                    if (statusCode != null && statusCode == 200) {
                        val data = schema.data

                        if (data.size != 0) {
                            // The old photos are cleared only when the new page has items; an
                            // empty result leaves them in the adapter and shows the not-found view
                            // instead.
                            adapter_photo.clear()

                            for (item in data.iterator()) {
                                val images = AdapterTimelinePhotoUser(activity)
                                images.id = item.id;
                                images.photo =item.url;
                                images.signature =item.updated_at;
                                images.data = item
                                adapter_photo.add(images)
                            }

                            // The next page starts after what was received, e.g. limit 10 and 10
                            // items gives offset 10.
                            offset_photo = data.size
                            isLoadingPhoto = false

                            showDataPhoto()
                        } else {
                            isLoadingPhoto = false

                            showContentNotFound(3)
                        }
                    } else {
                        isLoadingPhoto = false

                        showContentNotFound(3)
                        // A null message is shown as the text "null", since "" + null concatenates
                        // it.
                        activity.showCustomSnackbar(activity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    isLoadingPhoto = false

                    showContentNotFound(3)
                    activity.showCustomSnackbar(activity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetPhotoUserSchema>, t: Throwable) {
                // Cancelled calls stay silent; any exception thrown while showing the error is
                // dropped.
                if (!call.isCanceled) {
                    try {
                        showContentNotFound(3)
                        activity.showCustomSnackbar(activity, binding.root, "" + Util.parseFailure(activity, t), true, 10)
                    } catch (e:Exception){

                    }
                }
            }
        })
    }

    /**
     * Appends to the adapter without clearing and keeps offset_photo from earlier pages.
     */
    fun requestDataPhotoUserLoadMore() {
        isLoadingPhoto = true

        val type = ArrayList<Any>()
        type.add(1L)
        type.add(2L)

        // Overwrites the stored call, so callbackGetPhotoUser holds only the latest photo request.
        callbackGetPhotoUser = service.getPhotoUser("bearer $token", username.toString(), type, offset_photo, limit)

        callbackGetPhotoUser!!.enqueue(object : Callback<ResponseGetPhotoUserSchema> {
            override fun onResponse(call: Call<ResponseGetPhotoUserSchema>, response: Response<ResponseGetPhotoUserSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!

                    val statusCode = schema.statusCode;
                    if (statusCode != null && statusCode == 200) {
                        val data = schema.data

                        if (data.size != 0) {
                            for (item in data.iterator()) {
                                val images = AdapterTimelinePhotoUser(activity)
                                images.id =item.id;
                                images.photo =item.url;
                                images.signature =item.updated_at;
                                adapter_photo.add(images)
                            }

                            // Offset grows by the items received, e.g. 10 + 7 gives 17 for the
                            // next request.
                            offset_photo += data.size
                            // isLoadingPhoto is cleared only when a non-empty page arrives; on an
                            // empty page or any error it stays true.
                            isLoadingPhoto = false
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetPhotoUserSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        activity.showCustomSnackbar(activity, binding.root, "" + Util.parseFailure(activity, t), true, 10)
                    } catch (e:Exception){

                    }
                }
            }
        })
    }

    fun getUserRole() {
        callbackGetUserRole = service.getUserRole("bearer $token")

        callbackGetUserRole?.enqueue(object : Callback<UserRoleSchema> {
            override fun onResponse(call: Call<UserRoleSchema>, response: Response<UserRoleSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!

                    val statusCode = schema.statusCode;
                    if (statusCode != null && statusCode == 200) {
                        val data = schema.data

                        if (data.size != 0) {
                            binding.layoutNewCommodity.visibility = View.GONE

                            val list = schema.data

                            if(list.size != 0){
                                binding.layoutNewCommodity.visibility = View.VISIBLE

                                binding.buttonSetNewCommodity.visibility = View.GONE
                                binding.buttonSetNewRole.visibility = View.GONE
                                binding.iconNotifCommodity.visibility = View.GONE

                                adapter_new_commodity.clear()

                                var index = 0

                                // only the first two commodities are listed here
                                for (item in list.iterator()) {
                                    // index counts the items added, so the loop adds at most two;
                                    // the rest of the list is still walked but skipped.
                                    if(index < 2){
                                        val items = AdapterTimelineNewComodityRole2(activity)

                                        items.id = item.id
                                        items.title = item.detail?.name
                                        items.photo = item.detail?.image
                                        items.photo_icon = item.detail?.image_alt
                                        items.signature = item.updated_at

                                        items.data = item.newcommodity

                                        adapter_new_commodity.add(items)
                                        index++
                                    }
                                }

                                // The see-all button appears only when something was left out,
                                // e.g. 5 roles show 2 entries plus the button.
                                if(list.size > 2){
                                    binding.buttonSeeAllCommodity.visibility = View.VISIBLE
                                } else {
                                    binding.buttonSeeAllCommodity.visibility = View.GONE
                                }
                            } else {
                                binding.layoutNewCommodity.visibility = View.VISIBLE
                                binding.buttonSetNewCommodity.visibility = View.VISIBLE
                                binding.buttonSetNewRole.visibility = View.GONE
                                binding.iconNotifCommodity.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        activity.showCustomSnackbar(activity,
                                binding.root,
                                schema.message.toString(), true, 10)
                    }
                } else {
                    activity.showCustomSnackbar(activity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<UserRoleSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        activity.showCustomSnackbar(activity, binding.root, Util.parseFailure(activity, t) + "", true, 10)
                    } catch (e:Exception){

                    }
                }
            }
        })

    }

    /**
     * The server decides the new like state; this only mirrors its reply onto the matching
     * timeline entry.
     */
    fun likeTimeline(id: Long) {
        val params = IdSchema()
        params.id =id

        callbackLikeTimeline = service.likeTimeline("bearer $token", params)

        callbackLikeTimeline!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    val statusCode = schema.statusCode
                    if (statusCode != null && statusCode == 200) {
                        // Entries are matched by id; if none matches, nothing changes on screen.
                        for (entry in adapter_status_timeline.adapterItems) {
                            if (entry.id == id) {
                                // Only this exact server message counts as unliked; any other
                                // message with status 200 marks the entry as liked.
                                if (schema.message == "Postingan timeline batal disukai.") {
                                    entry.setStatusLike(false, false)
                                } else {
                                    entry.setStatusLike(true, false)
                                }
                                // Only the first entry with this id is updated.
                                break
                            }
                        }
                    } else {

                        activity.showCustomSnackbar(activity,
                                binding.root,
                                "" + schema.message,
                                true,
                                10
                        )
                    }
                } else {
                    activity.showCustomSnackbar(activity,
                            binding.root,
                            "" + Util.parseError(response),
                            true,
                            10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        activity.showCustomSnackbar(activity,
                                binding.root,
                                "" + Util.parseFailure(activity, t),
                                true,
                                10
                        )
                    } catch (e:Exception){

                    }
                }
            }
        })
    }

}
