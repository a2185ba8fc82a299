package id.ixdanex.app.module.home.timeline.detail_user

import id.ixdanex.app.adapter.AdapterForum
import id.ixdanex.app.adapter.AdapterTimelineStatus
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.ResponseGetThreadSchema
import id.ixdanex.app.model.schema.ResponseGetTimelineSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Profile screen for the logged-in user, showing their own timeline statuses and forum threads as
 * two paged lists. Every row is built editable. Timeline results use content code 1 for
 * showContentNotFound and thread results use code 2.
 */
class DetailMyProfileActivity : BaseActivity(), AdapterCallbackInterface {

    /**
     * Holds the most recent timeline call only. The first-page and load-more requests both
     * overwrite it, so only the latest call stays reachable from here.
     */
    private var callbackGetTimelineUser: Call<ResponseGetTimelineSchema>? = null
    private var callbackThread: Call<ResponseGetThreadSchema>? = null


    var loginUser: User? = null
    private var token: String? = null
    private var limit: Int = Constants.LIMIT_ITEM

    /**
     * Count of timeline items received so far, sent as the next request's offset. For example,
     * with limit 10, a first page of 10 sets it to 10, and a following page of 4 raises it to 14.
     */
    var offset_timeline = 0
    /**
     * Set while a timeline request is running and cleared when its results are handled. It starts
     * true, so it stays set until a first page completes.
     */
    var isLoadingTimeline = true

    /**
     * Count of thread items received so far, used as the next offset in the same way as
     * offset_timeline.
     */
    var offset_thread = 0
    var isLoadingThread = true

    /**
     * Loads the first timeline page, replacing any rows already shown. The offset goes back to 0
     * before the call so the server returns the start of the list.
     */
    fun requestDataTimeline() {
        showProgressContent()
        offset_timeline = 0
        isLoadingTimeline = true
        callbackGetTimelineUser = service.getMyTimeline("bearer $token", offset_timeline, limit)
        callbackGetTimelineUser!!.enqueue(object : Callback<ResponseGetTimelineSchema> {
            override fun onResponse(call: Call<ResponseGetTimelineSchema>, response: Response<ResponseGetTimelineSchema>
            ) {
                if (response.isSuccessful) {
                    // A successful HTTP response with no body throws here.
                    val apiResponse = response.body()!!
                    if (apiResponse.statusCode != null && apiResponse.statusCode == 200) {
                        val data = apiResponse.data
                        if (data!!.isNotEmpty()) {
                            // The old rows are cleared only once a non-empty page has arrived. An
                            // empty page leaves them in place and shows the not-found state.
                            adapter_status_timeline.clear()
                            for (timelines in data) {
                                val adapter = AdapterTimelineStatus(this@DetailMyProfileActivity, this@DetailMyProfileActivity)
                                adapter.setId(timelines.getId())
                                // Each status must carry a user. A missing user throws.
                                adapter.setName(timelines.getUser()!!.getName())
                                adapter.setUsername(timelines.getUser()!!.getUsername())
                                adapter.setUser_id(timelines.getUser()!!.getId())
                                adapter.setMention(timelines.getMention())
                                if (timelines.getUser()!!.getPhoto() != null) {
                                    adapter.setUser_photo(timelines.getUser()!!.getPhoto()!!.getUrl())
                                    adapter.setSignature(timelines.getUser()!!.getPhoto()!!.getUrl())
                                }
                                if (timelines.getLocation() != null) {
                                    adapter.setLocation(timelines.getLocation())
                                }
                                adapter.setCreated_at(timelines.getCreated_at())
                                adapter.setStatus(timelines.getContent())
                                if (timelines.getStats() != null) {
                                    adapter.setCounter_like(timelines.getStats()!!.getLike())
                                    adapter.setCounter_comment(timelines.getStats()!!.getComment())
                                    adapter.setCounter_view(timelines.getStats()!!.getView())
                                }
                                adapter.setPhoto(timelines.getPhoto())
                                adapter.setProduct(timelines.getProduct())
                                if (timelines.getLiked() != null) {
                                    // A status counts as liked only when the like record belongs
                                    // to the logged-in user and its active flag is 1. In that case
                                    // getActive must not be null.
                                    if (timelines.getLiked()!!.getUser_id() == loginUser?.getId()) {
                                        if (timelines.getLiked()!!.getActive()!!
                                                .toInt() == 1
                                        ) {
                                            adapter.setLiked(true)
                                        }
                                    }
                                }
                                // The display is read for every row and must not be null. Its
                                // width is passed to each row.
                                val display = Util.getDisplay(this@DetailMyProfileActivity)!!
                                adapter.setWidthPixels(display.widthPixels)
                                adapter.setEditable(true)
                                adapter_status_timeline.add(adapter)
                            }
                            // The offset is assigned rather than added because this is the first
                            // page.
                            offset_timeline = data.size
                            isLoadingTimeline = false
                            showDataTimeline()
                        } else {
                            showContentNotFound(1)
                        }
                    } else {
                        isLoadingTimeline = false
                        showContentNotFound(1)
                        showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + apiResponse.message, true, 10)
                    }
                } else {
                    isLoadingTimeline = false
                    showContentNotFound(1)
                    showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetTimelineSchema>, t: Throwable) {
                isLoadingTimeline = false
                showContentNotFound(1)
                showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + Util.parseFailure(this@DetailMyProfileActivity, t), true, 10)
            }
        })
    }

    /**
     * Appends the next timeline page at offset_timeline without clearing the existing rows or
     * calling showDataTimeline. Unlike the first-page load, it shows no not-found state.
     */
    fun requestDataTimelineLoadMore() {
        isLoadingTimeline = true
        callbackGetTimelineUser = service.getMyTimeline("bearer $token", offset_timeline, limit)
        callbackGetTimelineUser!!.enqueue(object : Callback<ResponseGetTimelineSchema> {
            override fun onResponse(call: Call<ResponseGetTimelineSchema>, response: Response<ResponseGetTimelineSchema>
            ) {
                if (response.isSuccessful) {
                    val apiResponse = response.body()!!
                    if (apiResponse.statusCode != null && apiResponse.statusCode == 200) {
                        val data = apiResponse.data
                        if (data!!.isNotEmpty()) {
                            for (timelines in data) {
                                val adapter = AdapterTimelineStatus(this@DetailMyProfileActivity, this@DetailMyProfileActivity)
                                adapter.setId(timelines.getId())
                                adapter.setName(timelines.getUser()!!.getName())
                                adapter.setUsername(timelines.getUser()!!.getUsername())
                                adapter.setUser_id(timelines.getUser()!!.getId())
                                adapter.setMention(timelines.getMention())
                                if (timelines.getUser()!!.getPhoto() != null) {
                                    adapter.setUser_photo(timelines.getUser()!!.getPhoto()!!.getUrl())
                                    adapter.setSignature(timelines.getUser()!!.getPhoto()!!.getUrl())
                                }
                                if (timelines.getLocation() != null) {
                                    adapter.setLocation(timelines.getLocation())
                                }
                                adapter.setCreated_at(timelines.getCreated_at())
                                adapter.setStatus(timelines.getContent())
                                if (timelines.getStats() != null) {
                                    adapter.setCounter_like(timelines.getStats()!!.getLike())
                                    adapter.setCounter_comment(timelines.getStats()!!.getComment())
                                    adapter.setCounter_view(timelines.getStats()!!.getView())
                                }
                                adapter.setPhoto(timelines.getPhoto())
                                adapter.setProduct(timelines.getProduct())
                                if (timelines.getLiked() != null) {
                                    if (timelines.getLiked()!!.getUser_id() == loginUser?.getId()) {
                                        if (timelines.getLiked()!!.getActive()!!.toInt() == 1) {
                                            adapter.setLiked(true)
                                        }
                                    }
                                }
                                val display = Util.getDisplay(this@DetailMyProfileActivity)!!
                                adapter.setWidthPixels(display.widthPixels)
                                adapter.setEditable(true)
                                adapter_status_timeline.add(adapter)
                            }
                            // The offset advances only by the number of items actually returned. A
                            // short last page therefore still leaves the next request pointing
                            // just after it.
                            offset_timeline += data.size
                            isLoadingTimeline = false
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetTimelineSchema>, t: Throwable) {
                // On failure, isLoadingTimeline stays true and offset_timeline is unchanged.
                showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + Util.parseFailure(this@DetailMyProfileActivity, t), true, 10)
            }
        })
    }

    /**
     * Loads the first page of the user's threads, replacing any rows already shown. It resets
     * offset_thread to 0 in the same way requestDataTimeline resets its offset.
     */
    fun requestDataThread() {
        getMyThread()
        showProgressContent()
        offset_thread = 0
        isLoadingThread = true

        callbackThread = service.getMyThread("bearer $token", offset_thread, limit)
        callbackThread!!.enqueue(object : Callback<ResponseGetThreadSchema> {
            override fun onResponse(call: Call<ResponseGetThreadSchema>, response: Response<ResponseGetThreadSchema>) {
                if (response.isSuccessful) {
                    val apiResponse = response.body()!!
                    if (apiResponse.statusCode != null && apiResponse.statusCode == 200) {
                        val data = apiResponse.data
                        // Thread items sit one level deeper than timeline items, under
                        // data.result. A null data value throws.
                        val result = data!!.result
                        if (result.isNotEmpty()) {
                            adapter_thread.clear()
                            for (thread in result) {
                                val adapter = AdapterForum(this@DetailMyProfileActivity, this@DetailMyProfileActivity)
                                adapter.setId(thread.getId())
                                adapter.setTitle(thread.getTitle())
                                adapter.setSlug_thread(thread.getSlug())
                                adapter.setContent("" + thread.getContent())
                                adapter.setCreated_at(thread.getCreated_at())
                                if (thread.getType() != null) {
                                    adapter.setType_forum_id(thread.getType()!!.getId())
                                    adapter.setType_forum(thread.getType()!!.getName())
                                    adapter.setColor_type_forum(thread.getType()!!.getColor())
                                }
                                if (thread.getUser() != null) {
                                    adapter.setUser_id(thread.getUser()!!.getId())
                                    adapter.setName(thread.getUser()!!.getName())
                                    adapter.setUsername(thread.getUser()!!.getUsername())
                                    if (thread.getUser()!!.getPhoto() != null) {
                                        adapter.setUser_photo(thread.getUser()!!.getPhoto()!!.getUrl())
                                        adapter.setSignature(thread.getUser()!!.getPhoto()!!.getUpdated_at())
                                    }
                                }
                                if (thread.getStats() != null) {
                                    adapter.setCounter_vote(thread.getStats()!!.getVote())
                                    adapter.setCounter_comment(thread.getStats()!!.getComment())
                                }
                                // A thread has at most one photo, but the adapter takes a list, so
                                // it is wrapped in a list of zero or one Photo.
                                val photoList: ArrayList<Photo> = ArrayList<Photo>()
                                if (thread.getPhoto() != null) {
                                    val photo = Photo()
                                    photo.setId(thread.getPhoto()!!.getId())
                                    photo.setUrl(thread.getPhoto()!!.getUrl())
                                    photo.setSignature(thread.getPhoto()!!.getUpdated_at())
                                    photoList.add(photo)
                                }
                                adapter.setPhoto(photoList)
                                // Any voted record marks the thread as voted by the user, along
                                // with its vote type id. If there is no record, the vote flag is
                                // cleared explicitly.
                                if (thread.getVoted() != null) {
                                    adapter.setVotedByMe(true)
                                    adapter.setThread_vote_type_id(thread.getVoted()!!.getThread_vote_type_id())
                                } else {
                                    adapter.setVotedByMe(false)
                                }
                                adapter.setEditable(true)
                                adapter.setProduct(thread.getProduct())
                                adapter_thread.add(adapter)
                            }
                            // As with the timeline, the first page sets the offset to its own size
                            // instead of adding to it.
                            offset_thread = result.size
                            isLoadingThread = false
                            showDataThread()
                        } else {
                            isLoadingThread = false
                            showContentNotFound(2)
                        }
                    } else {
                        isLoadingThread = false
                        showContentNotFound(2)
                        showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + apiResponse.message, true, 10)
                    }
                } else {
                    isLoadingThread = false
                    showContentNotFound(2)
                    showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetThreadSchema>, t: Throwable) {
                isLoadingThread = false
                showContentNotFound(2)
                showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + Util.parseFailure(this@DetailMyProfileActivity, t), true, 10)
            }
        })
    }

}
