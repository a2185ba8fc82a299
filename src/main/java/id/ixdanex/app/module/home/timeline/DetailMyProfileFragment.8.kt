package id.ixdanex.app.module.home.timeline

import androidx.fragment.app.Fragment
import id.ixdanex.app.adapter.AdapterTimelineStatus
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.schema.ResponseGetTimelineSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fragment that pages through getMyTimeline results and marks every row as editable and
 * fromMyProfile.
 */
class DetailMyProfileFragment: Fragment(), InitializerUi, AdapterCallbackInterface {

    companion object {
        fun newInstance() = DetailMyProfileFragment()
    }

    private lateinit var activity: TimelineActivity

    private var token: String?=null
    /**
     * Only the most recent call is kept. Each request overwrites it.
     */
    private var callbackGetTimelineUser: Call<ResponseGetTimelineSchema>?=null

    /**
     * Count of timeline rows received so far. It is used as the offset of the next page request.
     */
    var offset_timeline = 0
    private var limit = Constants.LIMIT_ITEM
    var isLoadingTimeline = true

    // Loads the first page of the user's own timeline, replacing the current rows
    fun requestDataTimeline() {
        showProgressContent()
        // Resetting the offset makes this a reload from the first page, not a continuation.
        offset_timeline = 0
        isLoadingTimeline = true
        // The token is sent as "bearer <token>". A null token becomes the text "null".
        callbackGetTimelineUser = service.getMyTimeline("bearer $token", offset = offset_timeline,limit = limit)
        callbackGetTimelineUser!!.enqueue(object: Callback<ResponseGetTimelineSchema> {
            override fun onResponse(call: Call<ResponseGetTimelineSchema>, response: Response<ResponseGetTimelineSchema>) {
                if(response.isSuccessful) {
                    val resource = response.body()!!
                    // A successful HTTP reply can still carry a failing statusCode in its body.
                    // That case is shown as not found, with the server's message.
                    if(resource.statusCode != 200) {
                        isLoadingTimeline = false
                        showContentNotFound(1)
                        activity.showCustomSnackbar(activity = activity,
                            view = binding.root,
                            message = "${resource.message}",
                            isSuccess = true,
                            duration = 10)
                    } else {
                        val list = resource.data!!
                        if(list.isNotEmpty()) {
                            // Existing rows are cleared only once a non-empty first page arrives.
                            // An empty page shows the not-found state without touching the
                            // adapter.
                            adapter_status_timeline.clear()
                            list.forEach { it ->
                                adapter_status_timeline.add(AdapterTimelineStatus(activity, this@DetailMyProfileFragment).apply {
                                    id = it.id
                                    name = it.user!!.name
                                    username = it.user!!.username
                                    user_id = it.user!!.id
                                    mention = it.mention
                                    // Without a photo, user_photo and signature keep whatever
                                    // values the adapter starts with.
                                    if(it.user!!.photo != null) {
                                        user_photo = it.user!!.photo!!.url
                                        signature = it.user!!.photo!!.url
                                    }
                                    if(it.location != null)
                                        location = it.location
                                    created_at = it.created_at
                                    status = it.content
                                    if(it.stats != null) {
                                        counter_like = it.stats!!.like
                                        counter_comment = it.stats!!.comment
                                        counter_view = it.stats!!.view
                                    }
                                    photo = it.photo
                                    product = it.product
                                    if(it.liked != null)
                                        // Any non-null liked value counts as liked. Its content is
                                        // not inspected.
                                        liked = true
                                    widthPixels = Util.getDisplay(activity)!!.widthPixels
                                    editable = true
                                    fromMyProfile = true
                                })
                            }
                            // The next offset is the number of rows actually received, not the
                            // limit. A first page of 7 rows makes the next request start at 7.
                            offset_timeline = list.size
                            isLoadingTimeline = false
                            showDataTimeline()
                        } else {
                            showContentNotFound(1)
                        }
                    }
                } else {
                    isLoadingTimeline = false
                    showContentNotFound(1)
                    activity.showCustomSnackbar(activity = activity,
                        view = binding.root,
                        message = "${Util.parseError(response)}",
                        isSuccess = true,
                        duration = 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetTimelineSchema>, t: Throwable) {
                // A canceled call is not reported to the user. Only real failures clear the
                // loading flag and show a snackbar.
                if(!call.isCanceled) {
                    // Any exception raised while updating the UI here is dropped.
                    try {
                        isLoadingTimeline = false
                        showContentNotFound(1)
                        activity.showCustomSnackbar(activity = activity,
                            view = binding.root,
                            message = "${Util.parseFailure(activity, t)}",
                            isSuccess = true,
                            duration = 10)
                    } catch (ignored: Exception) {}
                }
            }

        })
    }

    // Fetches the next page starting at the current offset and adds its rows
    fun requestDataTimelineLoadMore() {
        isLoadingTimeline = true
        callbackGetTimelineUser = service.getMyTimeline("bearer $token", offset = offset_timeline,limit = limit)
        callbackGetTimelineUser!!.enqueue(object: Callback<ResponseGetTimelineSchema> {
            override fun onResponse(call: Call<ResponseGetTimelineSchema>, response: Response<ResponseGetTimelineSchema>) {
                if(response.isSuccessful) {
                    val resource = response.body()!!
                    // In load-more, a body statusCode other than 200 and a non-successful HTTP
                    // reply add nothing and show no message. Rows already listed stay as they are.
                    if(resource.statusCode == 200) {
                        val list = resource.data!!
                        if(list.isNotEmpty()) {
                            list.forEach { it ->
                                adapter_status_timeline.add(AdapterTimelineStatus(activity, this@DetailMyProfileFragment).apply {
                                    id = it.id
                                    name = it.user!!.name
                                    username = it.user!!.username
                                    user_id = it.user!!.id
                                    mention = it.mention
                                    if(it.user!!.photo != null) {
                                        user_photo = it.user!!.photo!!.url
                                        signature = it.user!!.photo!!.url
                                    }
                                    if(it.location != null)
                                        location = it.location
                                    created_at = it.created_at
                                    status = it.content
                                    if(it.stats != null) {
                                        counter_like = it.stats!!.like
                                        counter_comment = it.stats!!.comment
                                        counter_view = it.stats!!.view
                                    }
                                    photo = it.photo
                                    product = it.product
                                    if(it.liked != null)
                                        liked = true
                                    widthPixels = Util.getDisplay(activity)!!.widthPixels
                                    editable = true
                                    fromMyProfile = true
                                })
                            }
                            // Offsets add up across pages. For example, offset 20 plus 10 new rows
                            // moves the next request to 30.
                            offset_timeline += list.size
                            isLoadingTimeline = false
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetTimelineSchema>, t: Throwable) {
                if(!call.isCanceled) {
                    try {
                        activity.showCustomSnackbar(activity = activity,
                            view = binding.root,
                            message = "${Util.parseFailure(activity, t)}",
                            isSuccess = true,
                            duration = 10)
                    } catch (ignored: Exception) {}
                }
            }

        })
    }
}
