package id.ixdanex.app.module.home.timeline

import androidx.fragment.app.Fragment
import id.ixdanex.app.adapter.AdapterForum
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.Thread.ThreadParent
import id.ixdanex.app.model.schema.ResponseGetThreadSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

/**
 * Lists the signed-in user's threads in pages of limit items, with a full reload and a load-more
 * request that share offset_thread and callbackThread.
 */
class DetailMyProfileFragment : Fragment(), InitializerUi, AdapterCallbackInterface {

    private lateinit var activity: TimelineActivity
    private var offset_thread:Int=0
    private var limit:Int = Constants.LIMIT_ITEM
    private var token: String? = null
    /**
     * Holds only the most recent thread call; each request overwrites it.
     */
    private var callbackThread: Call<ResponseGetThreadSchema>?=null
    /**
     * Starts true and is set true before every request; only the success and error paths below
     * reset it through setLoadingThread(false).
     */
    private var isLoadingThread: Boolean = true

    companion object {
        fun newInstance(): DetailMyProfileFragment {
            return DetailMyProfileFragment()
        }
    }

    fun requestDataThread(){
        showProgressContent()

        // A full reload always restarts paging from the first item.
        offset_thread=0
        isLoadingThread=true

        callbackThread = service.getMyThread("bearer $token", offset_thread, limit)
        callbackThread!!.enqueue(object : Callback<ResponseGetThreadSchema> {
            override fun onResponse(call: Call<ResponseGetThreadSchema>, response: Response<ResponseGetThreadSchema>) {
                if (response.isSuccessful) {
                    // body() is forced non-null here, so an empty successful response throws.
                    val schema: ResponseGetThreadSchema = response.body()!!

                    val statusCode = schema.statusCode
                    // An HTTP success can still carry a failing statusCode in the body; a missing
                    // or non-200 code is handled like an error, showing the server's message.
                    if (statusCode == null || statusCode != 200) {
                        setLoadingThread(false)
                        showContentNotFound(2)
                        activity.showCustomSnackbar(activity, binding.root, "${schema.message}", true,10)
                    } else {
                        // With a 200 status, data is required to be present.
                        val data: ThreadParent =schema.data!!
                        val list_thread = data.result
                        // An empty first page shows the not-found state instead of the list.
                        if (list_thread.size!=0) {
                            adapter_thread.clear()

                            for (i in list_thread){
                                val adapter = AdapterForum(activity, this@DetailMyProfileFragment)
                                adapter.id = i.id
                                adapter.title = i.title
                                adapter.slug_thread = i.slug
                                // The template turns a null content into the text "null".
                                adapter.content = "${i.content}"
                                adapter.created_at = i.created_at
                                // Type, user, user photo and stats are optional; when absent, the
                                // matching adapter fields keep their defaults.
                                if (i.type!=null){
                                    adapter.type_forum_id=i.type!!.id
                                    adapter.type_forum=i.type!!.name
                                    adapter.color_type_forum = i.type!!.color
                                }
                                if (i.user!=null){
                                    adapter.user_id=i.user!!.id
                                    adapter.name = i.user!!.name
                                    adapter.username = i.user!!.username
                                    if (i.user!!.photo!=null) {
                                        adapter.user_photo = i.user!!.photo!!.url
                                        adapter.signature = i.user!!.photo!!.updated_at
                                    }
                                }
                                if (i.stats!=null){
                                    adapter.counter_vote=i.stats!!.vote
                                    adapter.counter_comment = i.stats!!.comment
                                }
                                // The item always gets a photo list, holding zero or one entry.
                                val photos = ArrayList<Photo>()
                                if (i.photo!=null) {
                                    val photo = Photo()
                                    photo.setId(i.photo!!.id)
                                    photo.setUrl(i.photo!!.url)
                                    photo.setSignature(i.photo!!.updated_at)
                                    photos.add(photo)
                                }
                                adapter.setPhoto(photos)
                                // The vote flag follows only from whether voted is present; the
                                // vote type id is copied only in that case.
                                if (i.voted!=null){
                                    adapter.isVotedByMe = true
                                    adapter.thread_vote_type_id = i.voted!!.thread_vote_type_id
                                }else adapter.isVotedByMe=false

                                // Every item from this request is marked editable.
                                adapter.isEditable=true
                                adapter.product = i.product

                                adapter_thread.add(adapter)
                            }
                            // The offset becomes the count just received, so the next load-more
                            // starts right after it. With limit 10 and 10 results, offset becomes
                            // 10.
                            offset_thread = list_thread.size
                            setLoadingThread(false)
                            showDataThread()
                        }
                        else{
                            setLoadingThread(false)
                            showContentNotFound(2)
                        }
                    }
                } else {
                    setLoadingThread(false)
                    showContentNotFound(2)
                    activity.showCustomSnackbar(activity, binding.root, "${Util.parseError(response)}", true,10)
                }

            }

            override fun onFailure(call: Call<ResponseGetThreadSchema>, t: Throwable) {
                // A cancelled call updates no UI.
                if (!call.isCanceled) {
                    // Any exception thrown while updating the UI is dropped.
                    try {setLoadingThread(false)
                        showContentNotFound(2)
                        activity.showCustomSnackbar(activity, binding.root, "${Util.parseFailure(activity, t)}", true,10)
                    } catch (ignored: Exception) {}
                }
            }
        })
    }

    /**
     * Unlike the full reload, this shows no progress and keeps the current offset.
     */
    fun requestDataThreadLoadMore() {
        isLoadingThread = true

        callbackThread = service.getMyThread("bearer $token", offset_thread, limit)
        callbackThread!!.enqueue(object : Callback<ResponseGetThreadSchema> {
            override fun onResponse(call: Call<ResponseGetThreadSchema>, response: Response<ResponseGetThreadSchema>) {
                if (response.isSuccessful) {
                    val schema: ResponseGetThreadSchema = response.body()!!

                    val statusCode = schema.statusCode
                    // Only a 200 status with a non-empty result changes the list or the loading
                    // flag.
                    if (statusCode != null && statusCode == 200) {
                        val data: ThreadParent = schema.data!!
                        val list_thread = data.result
                        if (list_thread.size!=0) {
                            adapter_thread.clear()

                            for (i in list_thread){
                                val adapter = AdapterForum(activity, null)
                                adapter.id = i.id
                                adapter.title = i.title
                                adapter.slug_thread = i.slug
                                adapter.content = "${i.content}"
                                adapter.created_at = i.created_at
                                if (i.type!=null){
                                    adapter.type_forum_id=i.type!!.id
                                    adapter.type_forum=i.type!!.name
                                    adapter.color_type_forum = i.type!!.color
                                }
                                if (i.user!=null){
                                    adapter.user_id=i.user!!.id
                                    adapter.name = i.user!!.name
                                    adapter.username = i.user!!.username
                                    if (i.user!!.photo!=null) {
                                        adapter.user_photo = i.user!!.photo!!.url
                                        adapter.signature = i.user!!.photo!!.updated_at
                                    }
                                }
                                if (i.stats!=null){
                                    adapter.counter_vote=i.stats!!.vote
                                    adapter.counter_comment = i.stats!!.comment
                                }
                                val photos = ArrayList<Photo>()
                                if (i.photo!=null) {
                                    val photo = Photo()
                                    photo.setId(i.photo!!.id)
                                    photo.setUrl(i.photo!!.url)
                                    photo.setSignature(i.photo!!.updated_at)
                                    photos.add(photo)
                                }
                                adapter.setPhoto(photos)
                                if (i.voted!=null){
                                    adapter.isVotedByMe = true
                                    adapter.thread_vote_type_id = i.voted!!.thread_vote_type_id
                                }else adapter.isVotedByMe=false
                                adapter.isEditable=true
                                adapter.product = i.product

                                adapter_thread.add(adapter)
                            }
                            // The offset grows by the items received. After a first page of 10, a
                            // second page of 4 moves it from 10 to 14.
                            offset_thread+=list_thread.size
                            setLoadingThread(false)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetThreadSchema>, t: Throwable) {
                // Failures only raise a snackbar; the list and loading flag stay as they were.
                if (!call.isCanceled) {
                    try {activity.showCustomSnackbar(activity, binding.root, "${Util.parseFailure(activity, t)}", true,10)
                    } catch (ignored: Exception) {}
                }
            }
        })
    }
}
