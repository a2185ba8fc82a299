package id.ixdanex.app.module.home.timeline.detail_user

import android.util.DisplayMetrics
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
 * Shows one user's timeline posts and forum threads, paging each by offset. The activity serves as
 * the callback for the first-page thread items and for every timeline item.
 */
class DetailUserActivity : BaseActivity(), AdapterCallbackInterface {

    //api thread
    private var callbackThread: Call<ResponseGetThreadSchema?>? = null
    /**
     * Number of threads already loaded, used as the offset of the next page.
     */
    var offset_thread: Int = 0
    var isLoadingThread = true

    //api timeline
    private var callbackGetTimelineUser: Call<ResponseGetTimelineSchema?>? = null
    /**
     * Number of timeline posts already loaded, used as the offset of the next page.
     */
    var offset_timeline: Int = 0
    var isLoadingTimeline = true

    var loginUser: User? = null
    private var token: String? = null
    /**
     * Whose timeline and threads are fetched; it starts empty and is sent as is.
     */
    var username = ""
    /**
     * Page size sent with every timeline and thread request.
     */
    private var limit = Constants.LIMIT_ITEM

    /**
     * ------------------------------------------------------------------------------------------
     * HTTPS REQUEST
     * Function to request the user's timeline for Load More on Scroll
     * ------------------------------------------------------------------------------------------
     */
    fun requestDataTimelineLoadMore() {
        // The flag stays true until a page with at least one item arrives, so an empty page or a
        // failed call leaves it set for good.
        isLoadingTimeline = true
        callbackGetTimelineUser = service.getTimelineUser("bearer " + token, username, offset_timeline, limit)
        callbackGetTimelineUser!!.enqueue(object : Callback<ResponseGetTimelineSchema?> {
            override fun onResponse(call: Call<ResponseGetTimelineSchema?>, response: Response<ResponseGetTimelineSchema?>) {
                if (response.isSuccessful) {
                    // A successful response with an empty body throws here, as does a null data
                    // list below.
                    val result = response.body()!!
                    if (result.statusCode == 200) {
                        val listTimeline = result.data!!
                        if (listTimeline.size != 0) {
                            for (result in listTimeline) {
                                val item = AdapterTimelineStatus(this@DetailUserActivity, this@DetailUserActivity)
                                item.id = result.id
                                // Each timeline entry is expected to carry a user; a missing one
                                // throws.
                                item.name = result.user!!.name
                                item.username = result.user!!.username
                                item.user_id = result.user!!.id
                                item.mention = result.mention
                                if (result.user!!.photo != null) {
                                    item.user_photo = result.user!!.photo!!.url
                                    item.signature = result.user!!.photo!!.url
                                }
                                if (result.location != null) {
                                    item.location = result.location
                                }
                                item.created_at = result.created_at
                                item.status = result.content
                                if (result.stats != null) {
                                    item.counter_like = result.stats!!.like
                                    item.counter_comment = result.stats!!.comment
                                    item.counter_view = result.stats!!.view
                                }
                                item.photo = result.photo
                                item.product = result.product
                                if (result.liked != null) {
                                    // The like is shown only when it belongs to the logged-in user
                                    // and is active; otherwise isLiked keeps its default.
                                    // loginUser must be set before any response carrying a liked
                                    // record arrives.
                                    if (result.liked!!.user_id == loginUser!!.id) {
                                        if (result.liked!!.active!!.toInt() == 1) {
                                            item.isLiked = true
                                        }
                                    }
                                }

                                // Every item gets the current screen width.
                                var display: DisplayMetrics? = null
                                display = Util.getDisplay(this@DetailUserActivity)
                                item.widthPixels = display!!.widthPixels

                                adapter_status_timeline.add(item)
                            }
                            // Advances by the count received rather than by the limit, so a short
                            // final page still leaves the offset at the real item count.
                            offset_timeline += listTimeline.size
                            isLoadingTimeline = false
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetTimelineSchema?>, t: Throwable) {
                showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseFailure(this@DetailUserActivity, t), true, 10)
            }
        })
    }

    /**
     * function to request the first page of the user's forum threads
     */
    fun requestDataThread() {
        showProgressContent()
        // Restarts paging from the first thread, discarding any load-more progress.
        offset_thread = 0
        isLoadingThread = true
        callbackThread = service.getThreadUser("bearer " + token, username, null, offset_thread, limit)
        callbackThread!!.enqueue(object : Callback<ResponseGetThreadSchema?> {
            // A failed first load ends loading and shows the not-found state along with the error
            // text.
            override fun onFailure(call: Call<ResponseGetThreadSchema?>, t: Throwable) {
                isLoadingThread = false
                showContentNotFound(2)
                showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseFailure(this@DetailUserActivity, t), true, 10)
            }

            override fun onResponse(call: Call<ResponseGetThreadSchema?>, response: Response<ResponseGetThreadSchema?>) {
                if (response.isSuccessful) {
                    val result = response.body()
                    if (result!!.statusCode == 200) {
                        if (result.data!!.result.size != 0) {
                            // The old list is cleared only once a non-empty first page has
                            // arrived; an empty result keeps whatever was shown and switches to
                            // the not-found state instead.
                            adapter_thread.clear()

                            val listThread = result.data!!.result
                            for (i in listThread.indices) {
                                val item = AdapterForum(this@DetailUserActivity, this@DetailUserActivity)

                                item.id = listThread[i].id
                                item.title = listThread[i].title
                                item.slug_thread = listThread[i].slug
                                item.content = "" + listThread[i].content
                                item.created_at = listThread[i].created_at
                                if (listThread[i].type != null) {
                                    item.type_forum_id = listThread[i].type!!.id
                                    item.type_forum = listThread[i].type!!.name
                                    item.color_type_forum = listThread[i].type!!.color
                                }
                                // Unlike timeline entries, threads may lack a user, type or stats;
                                // those fields are then left unset.
                                if (listThread[i].user != null) {
                                    item.user_id = listThread[i].user!!.id
                                    item.name = listThread[i].user!!.name
                                    item.username = listThread[i].user!!.username
                                    if (listThread[i].user!!.photo != null) {
                                        item.user_photo = listThread[i].user!!.photo!!.url
                                        item.signature = listThread[i].user!!.photo!!.updated_at
                                    }
                                }
                                if (listThread[i].stats != null) {
                                    item.counter_vote = listThread[i].stats!!.vote
                                    item.counter_comment = listThread[i].stats!!.comment
                                }


                                // A thread carries at most one photo, so the item always gets a
                                // list of zero or one entries, never null.
                                val photo = ArrayList<Photo>()
                                if (listThread[i].photo != null) {
                                    val model = Photo()
                                    model.id = listThread[i].photo!!.id
                                    model.url = listThread[i].photo!!.url
                                    model.signature = listThread[i].photo!!.updated_at
                                    photo.add(model)
                                }
                                item.photo = photo

                                // Both branches assign isVotedByMe, so every item ends up with an
                                // explicit vote state. The vote type is copied only when a vote
                                // exists.
                                if (listThread[i].voted != null) {
                                    item.isVotedByMe = true
                                    item.thread_vote_type_id = listThread[i].voted!!.thread_vote_type_id
                                } else {
                                    item.isVotedByMe = false
                                }

                                item.product = listThread[i].product

                                adapter_thread.add(item)
                            }
                            // Assigned rather than added, because the adapter was cleared for this
                            // first page. With a limit of 10 and 10 threads back, the offset
                            // becomes 10 and the next load-more starts there.
                            offset_thread = listThread.size
                            isLoadingThread = false
                            showDataThread()
                        } else {
                            isLoadingThread = false
                            showContentNotFound(2)
                        }

                    } else {
                        isLoadingThread = false
                        showContentNotFound(2)
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + result.message, true, 10)
                    }
                } else {
                    isLoadingThread = false
                    showContentNotFound(2)
                    showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }
        })
    }

    /**
     * function to request the next page of the user's forum threads on scroll
     */
    fun requestDataThreadLoadMore() {
        // As with the timeline, only a non-empty successful page clears this flag; failures and
        // empty pages keep it true.
        isLoadingThread = true
        callbackThread = service.getThreadUser("bearer " + token, username, null, offset_thread, limit)
        callbackThread!!.enqueue(object : Callback<ResponseGetThreadSchema?> {
            // On failure only the snackbar is shown; the list and offset stay as they were.
            override fun onFailure(call: Call<ResponseGetThreadSchema?>, t: Throwable) {
                showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseFailure(this@DetailUserActivity, t), true, 10)
            }

            override fun onResponse(call: Call<ResponseGetThreadSchema?>, response: Response<ResponseGetThreadSchema?>) {
                if (response.isSuccessful) {
                    val result = response.body()
                    if (result!!.statusCode == 200) {
                        if (result.data!!.result.size != 0) {

                            val listThread = result.data!!.result
                            for (i in listThread.indices) {
                                val item = AdapterForum(this@DetailUserActivity, null)

                                item.id = listThread[i].id
                                item.title = listThread[i].title
                                item.slug_thread = listThread[i].slug
                                item.content = "" + listThread[i].content
                                item.created_at = listThread[i].created_at
                                if (listThread[i].type != null) {
                                    item.type_forum_id = listThread[i].type!!.id
                                    item.type_forum = listThread[i].type!!.name
                                    item.color_type_forum = listThread[i].type!!.color
                                }
                                if (listThread[i].user != null) {
                                    item.user_id = listThread[i].user!!.id
                                    item.name = listThread[i].user!!.name
                                    item.username = listThread[i].user!!.username
                                    if (listThread[i].user!!.photo != null) {
                                        item.user_photo = listThread[i].user!!.photo!!.url
                                        item.signature = listThread[i].user!!.photo!!.updated_at
                                    }
                                }
                                if (listThread[i].stats != null) {
                                    item.counter_vote = listThread[i].stats!!.vote
                                    item.counter_comment = listThread[i].stats!!.comment
                                }


                                // Same single-photo wrapping as the first page: an empty list when
                                // the thread has no photo.
                                val photo = ArrayList<Photo>()
                                if (listThread[i].photo != null) {
                                    val model = Photo()
                                    model.id = listThread[i].photo!!.id
                                    model.url = listThread[i].photo!!.url
                                    model.signature = listThread[i].photo!!.updated_at
                                    photo.add(model)
                                }
                                item.photo = photo

                                if (listThread[i].voted != null) {
                                    item.isVotedByMe = true
                                    item.thread_vote_type_id = listThread[i].voted!!.thread_vote_type_id
                                } else {
                                    item.isVotedByMe = false
                                }

                                item.product = listThread[i].product
                                adapter_thread.add(item)
                            }
                            // Advances by what actually came back: at offset 10, a page of 4
                            // threads moves it to 14.
                            offset_thread += listThread.size
                            isLoadingThread = false
                        }
                    }
                }
            }
        })
    }


}
