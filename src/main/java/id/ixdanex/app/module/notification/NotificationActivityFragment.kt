/*
 * Shows the signed-in user's notifications in a paged list under a horizontal row of filter chips,
 * and lets the user open what a notification points to or mark notifications read. Every load goes
 * through getUserNotification. A fresh load resets the offset and shows the progress state, while
 * a scroll-triggered load appends from the current offset. Each response is turned into list
 * items, and items the selected filter excludes are dropped. The filter chips, pull-to-refresh,
 * initUI and onResume all start fresh loads, and the stored list call is cancelled before each new
 * one so only the latest request fills the list. Read requests mark items in place and call the
 * host activity's getCountActivity. The binding exists only between onCreateView and
 * onDestroyView, and many callback UI updates sit in try/catch, which swallows the exception the
 * binding getter throws after that.
 */
package id.ixdanex.app.module.notification

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFilterNotification
import id.ixdanex.app.adapter.AdapterNotification
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentNotificationActivityBinding
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.NotificationQuerySchema
import id.ixdanex.app.module.home.forum.DetailThreadActivity
import id.ixdanex.app.module.home.timeline.TimelineDetailActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationActivityFragment : Fragment(), InitializerUi {

    /**
     * Backing field for the view binding; it is non-null only from onCreateView until
     * onDestroyView sets it back to null.
     */
    private var _binding: FragmentNotificationActivityBinding? = null
    /**
     * Throws NullPointerException when read outside that window, which is why many UI updates
     * below are wrapped in try/catch.
     */
    private val binding get() = _binding!!


    /**
     * Host activity, cast in onCreateView; the fragment must be attached to a NotificationActivity
     * or that cast throws ClassCastException.
     */
    private lateinit var activity:NotificationActivity
    lateinit var service:APIHelper
    /**
     * Each holds the latest call of its kind so onDestroyView can cancel it; getUserNotification
     * also cancels the previous list call before starting a new one.
     */
    var callbackGetUserNotification: Call<NotificationQuerySchema>? = null
    var callbackReadAllNotification: Call<GeneralSchema>? = null
    var callbackReadNotificationById: Call<GeneralSchema>? = null

    lateinit var adapter: ItemAdapter<AdapterNotification>
    lateinit var fastAdapter: FastAdapter<AdapterNotification>

    lateinit var adapterFilterNotification: ItemAdapter<AdapterFilterNotification>
    lateinit var fastAdapterFilterNotification: FastAdapter<AdapterFilterNotification>

    /**
     * Set true when a list request starts and false when it answers or fails without being
     * cancelled, so the scroll listener doesn't start another page while one is pending.
     */
    var isLoading = false
    /**
     * Count of server results already paged past; a fresh load resets it to 0 and each page adds
     * its raw result count, including results the filter dropped.
     */
    var offset = 0
    var limit =Constants.LIMIT_ITEM
    /**
     * Id of the chosen filter chip; 1 matches the first chip, which initUI marks selected, so the
     * default and the UI agree.
     */
    var selected_filter_position = 1


    /**
     * Sent as "bearer $token" with every request; read once in initConfig from the application
     * instance.
     */
    var token: String? = null // untuk API Call


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, isSavedInstance: Bundle?): View {

        _binding = FragmentNotificationActivityBinding.inflate(inflater, container, false)
        val root = binding.root

        // Everything below uses this reference, so it must be set before initConfig runs.
        activity = getActivity() as NotificationActivity

        initConfig()

        return root

    }

    /**
     * Reloads the first page each time the fragment resumes, so the list reflects the server again
     * whenever the user comes back to it.
     */
    override fun onResume() {
        super.onResume()
        getUserNotification()
    }

    override fun onViewCreated(view: View, isSavedInstance: Bundle?) {
        super.onViewCreated(view, isSavedInstance)
    }

    /**
     * Cancels pending calls before the binding is dropped; cancelled calls land in onFailure,
     * where the isCanceled checks skip all UI work.
     */
    override fun onDestroyView() {
        callbackGetUserNotification?.cancel()
        callbackReadAllNotification?.cancel()
        callbackReadNotificationById?.cancel()
        super.onDestroyView()
        _binding = null
    }

    /**
     * The adapters must exist before initUI attaches them, and service and token must be set
     * before initUI's getUserNotification call, hence this order.
     */
    override fun initConfig() {

        adapterFilterNotification = ItemAdapter<AdapterFilterNotification>()
        fastAdapterFilterNotification = FastAdapter.with(adapterFilterNotification)

        adapter = ItemAdapter<AdapterNotification>()
        fastAdapter = FastAdapter.with(adapter)

        // The !! throws if Util.getAPIHelper returns null, so the fragment can't start without a
        // service.
        service = Util.getAPIHelper(activity)!!
        token = IxdanexApplication.getInstance(activity).token?.data

        initUI()
        setListener()
    }

    override fun initUI() {
        // Both lists have nested scrolling turned off, so the outer NestedScrollView does all the
        // scrolling and its listener can detect the bottom of the content.
        binding.revListFilter.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.revListFilter.adapter = fastAdapterFilterNotification
        binding.revListFilter.isNestedScrollingEnabled = false

        binding.revListNotification.layoutManager = LinearLayoutManager(activity)
        binding.revListNotification.adapter = fastAdapter
        binding.revListNotification.isNestedScrollingEnabled = false

        //add data filter notification
        var isFirstSelected = true
        // Each chip's id is the count already added plus one, so three titles get ids 1, 2 and 3,
        // and these ids drive the filter check in getUserNotification. Only the first title starts
        // selected.
        for (title in activity.resources.getStringArray(R.array.filter_notification_activity)) {
            val adapterFilterNotification = AdapterFilterNotification(activity)
            adapterFilterNotification.id = (this.adapterFilterNotification.adapterItemCount + 1).toLong()
            if (isFirstSelected) {
                adapterFilterNotification.select = true
                isFirstSelected = false
            }
            adapterFilterNotification.title = title
            adapterFilterNotification.isRevamp = true
            this.adapterFilterNotification.add(adapterFilterNotification)
        }
        // Starts the first load; onResume runs afterwards and starts another, which cancels this
        // call if it hasn't answered yet.
        getUserNotification()
    }

    override fun setListener() {
        setupSwipeRefresh()

        // Loads the next page when the user nears the bottom, where diff is content height minus
        // viewport height minus scroll position. With content 3000, viewport 1800 and scrollY
        // 1050, diff is 150, under 200, so getUserNotification(false) appends. Nothing loads while
        // a request is pending or once the list holds Constants.MAX_ITEM items.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (!isLoading) {
                if (adapter.adapterItemCount < Constants.MAX_ITEM) {
                    val view = v.getChildAt(0)
                    val diff = view.measuredHeight - v.measuredHeight - scrollY
                    if (diff < 200) {
                        getUserNotification(false)
                    }
                }
            }
        })

        (fastAdapterFilterNotification as FastAdapter<AdapterFilterNotification>).onClickListener = { _, _, item, _ ->
            selected_filter_position = item.id!!.toInt()
            for (adapterFilterNotification in adapterFilterNotification.adapterItems) {
                // A chip click stores the chip's id as the filter, marks only that chip selected
                // and reloads from offset 0 so the list is rebuilt under the new filter; returning
                // false leaves the click unconsumed.
                if (adapterFilterNotification.id != item.id) {
                    adapterFilterNotification.select = false
                } else {
                    adapterFilterNotification.select = true

                }
            }
            getUserNotification()
            fastAdapterFilterNotification.notifyAdapterDataSetChanged()
            false
        }


        (fastAdapter as FastAdapter<AdapterNotification>).onClickListener = { _, _, item, position ->

            readNotificationById(item.id!!, position)

            when(item.notification_type_id!!.toInt()){
                // The click first sends a mark-read request without waiting for it, then opens a
                // screen by type: 1 opens the user by username, 2 to 4 open the timeline post with
                // timeline_id as a string, and 7 to 11 open the thread by slug. Types without a
                // branch, and items missing the needed field, only send the read request. A null
                // notification_type_id throws at the !!.
                1->{ //follow
                    if(item.username != null){
                        val intent = Intent(activity, DetailUserActivity::class.java)
                        intent.putExtra("username", item.username)
                        startActivity(intent)
                    }
                }
                2->{ //like_timeline
                    if(item.timeline_id != null){
                        val intent = Intent(activity, TimelineDetailActivity::class.java)
                        intent.putExtra("id_timeline", item.timeline_id!!.toString())
                        startActivity(intent)
                    }
                }
                3->{ //comment_timeline
                    if(item.timeline_id != null){
                        val intent = Intent(activity, TimelineDetailActivity::class.java)
                        intent.putExtra("id_timeline", item.timeline_id!!.toString())
                        startActivity(intent)
                    }
                }
                4->{ //comment_mention
                    if(item.timeline_id != null) {
                        val intent = Intent(activity, TimelineDetailActivity::class.java)
                        intent.putExtra("id_timeline", item.timeline_id!!.toString())
                        startActivity(intent)
                    }
                }
                7->{ //follow thread
                    if(item.slug != null){
                        val intent = Intent(activity, DetailThreadActivity::class.java)
                        intent.putExtra("slug_thread", item.slug)
                        startActivity(intent)
                    }
                }
                8->{ //like thread
                    if(item.slug != null){
                        val intent = Intent(activity, DetailThreadActivity::class.java)
                        intent.putExtra("slug_thread", item.slug)
                        startActivity(intent)
                    }
                }
                9->{//comment thread
                    if(item.slug != null){
                        val intent = Intent(activity, DetailThreadActivity::class.java)
                        intent.putExtra("slug_thread", item.slug)
                        startActivity(intent)
                    }
                }
                10->{//comment mention thread
                    if(item.slug != null){
                        val intent = Intent(activity, DetailThreadActivity::class.java)
                        intent.putExtra("slug_thread", item.slug)
                        startActivity(intent)
                    }
                }
                11->{//comment reply mention thread
                    if(item.slug != null){
                        val intent = Intent(activity, DetailThreadActivity::class.java)
                        intent.putExtra("slug_thread", item.slug)
                        startActivity(intent)
                    }
                }
            }
            false
        }

        // Tapping this bar sends the mark-all-read request.
        binding.layoutBorder.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(p0: View?) {
                readAllNotification()
            }
        })
    }


    /**
     * These helpers each show exactly one of the progress bar, the list or the empty view, and
     * show the mark-all bar only with the list. This one has no try/catch, so it must only run
     * while the binding exists.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.revListNotification.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.layoutBorder.visibility = View.GONE
    }

    /**
     * Wrapped in try/catch because it also runs from network callbacks and a delayed handler that
     * may fire after onDestroyView.
     */
    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListNotification.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
            binding.layoutBorder.visibility = View.VISIBLE

        } catch (e: Exception) {
        }
    }

    fun showDataNotFound(){
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListNotification.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
            binding.layoutBorder.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    /**
     * Pull-to-refresh starts a fresh load and clears the spinner from a 2-second timer with
     * 1-second ticks, whether or not the request has answered.
     */
    fun setupSwipeRefresh(){
        try {
            binding.swipeRefresh.setOnRefreshListener(
                object : SwipeRefreshLayout.OnRefreshListener {
                    override fun onRefresh() {
                        getUserNotification()
                        val timer = object: CountDownTimer(2000, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                try {
                                    binding.swipeRefresh.isRefreshing = false
                                }catch (e:Exception){}
                            }
                            override fun onFinish() {
                                try {
                                    binding.swipeRefresh.isRefreshing = false
                                }catch (e:Exception){}
                            }
                        }
                        timer.start()

                    }
                }
            )
        }catch (e:Exception){}
    }

    /**
     * isInit true means a fresh first page: offset goes back to 0, the progress state shows and
     * old items are cleared on success. isInit false appends the next page at the current offset
     * without changing which view is visible.
     */
    fun getUserNotification(isInit: Boolean = true) {

        isLoading = true


        if (isInit) {
            offset = 0
            showProgress()
        }


        // Type ids requested from the server. Types 5 and 6 are not requested, and the click
        // handler has no branch for them either.
        val notificationTypeId = arrayListOf("1","2","3","4","7","8","9","10","11")


        // Cancelling first means a slower, older response can't add items after a newer one; the
        // cancelled call's onFailure returns early.
        callbackGetUserNotification?.cancel()
        callbackGetUserNotification = service.getUserNotification("bearer $token",notificationTypeId, offset, limit)
        callbackGetUserNotification!!.enqueue(object : Callback<NotificationQuerySchema?> {
            override fun onResponse(call: Call<NotificationQuerySchema?>, response: Response<NotificationQuerySchema?>) {
                isLoading = false
                if (response.isSuccessful) {
                    val body = response.body()
                    // A successful HTTP response can still carry an error statusCode in its body.
                    // Anything but 200 is treated as a failure and shows the body's message.
                    if (body!!.statusCode == null || body.statusCode!! != 200) {
                        if(isInit){
                            showDataNotFound()
                        }
                        try {
                            activity.showCustomSnackbar(activity, binding.root, "" + body.message, true, 10)
                        } catch (e: Exception) {
                        }
                    } else {

                        // An empty page on a fresh load shows the empty state. On an append it
                        // changes nothing and offset stays put, so the next scroll to the bottom
                        // requests the same offset again.
                        if (body.data!!.result!!.size != 0) {

                            if (isInit) {
                                // Items are cleared only when the new first page has results, so a
                                // failed or empty reload leaves the old items in the adapter
                                // behind the empty view.
                                adapter.clear()
                            }
                            for (item in body.data!!.result!!) {
                                val adapterNotification = AdapterNotification(activity)
                                adapterNotification.id = item.id
                                adapterNotification.notification_type_id = item.notification_type_id

                                adapterNotification.username = item.friend?.username

                                adapterNotification.status = item.content
                                adapterNotification.date = item.created_at
                                adapterNotification.friend_id = item.friend_id
                                adapterNotification.timeline_id = item.timeline_id
                                adapterNotification.timeline_comment_id = item.timeline_comment_id

                                adapterNotification.thread_id = item.thread_id
                                adapterNotification.thread_comment_id = item.thread_comment_id

                                adapterNotification.product_id = item.product_id
                                adapterNotification.slug = item.slug

                                // A read value of 0 marks the item as new; null or any other value
                                // shows it as read.
                                if(item.read != null && item.read!!.toInt() == 0) { // 0 = unread
                                    adapterNotification.isNew = true
                                }else{
                                    adapterNotification.isNew = false
                                }

                                // Takes the first photo with user_photo_type_id 1 as the photo,
                                // with its updated_at as the signature; a friend without such a
                                // photo leaves both unset.
                                if(item.friend?.photos != null){
                                    for(notificationPhoto in item.friend!!.photos!!) {
                                        if(notificationPhoto.user_photo_type_id.toInt() == 1){ //foto profil
                                            adapterNotification.photo = notificationPhoto.url
                                            adapterNotification.signature = notificationPhoto.updated_at
                                            break
                                        }
                                    }
                                }

                                // The filter is applied on the client after fetching: 1 keeps
                                // everything, 2 keeps type ids below 7 (1 to 4) and 3 keeps ids
                                // above 6 (7 to 11). With filter 2, a page of types 1, 8 and 2
                                // adds two items.
                                when(selected_filter_position){
                                    1->{//semua
                                        adapter.add(adapterNotification)

                                    }2->{//timeline
                                    if(item.notification_type_id!!.toInt() < 7){
                                        adapter.add(adapterNotification)
                                    }

                                }3->{//forum
                                    if(item.notification_type_id!!.toInt() > 6){
                                        adapter.add(adapterNotification)
                                    }
                                }
                                }
                            }
                            // Both branches advance offset by the full result size, not by the
                            // number of items added. The fresh-load branch waits 500 ms and then
                            // picks the list or the empty view by the adapter's count. That count
                            // can be zero even after a non-empty page if the filter dropped every
                            // result.
                            if (isInit) {
                                offset += body.data!!.result!!.size
                                val handler = Handler()
                                handler.postDelayed(Runnable {
                                    if (adapter.adapterItemCount != 0) {
                                        showData()
                                    } else {
                                        showDataNotFound()
                                    }
                                }, 500)

                            } else {
                                offset += body.data!!.result!!.size
                            }
                        } else {
                            if (isInit) {
                                showDataNotFound()
                            }
                        }
                    }

                } else {
                    // HTTP error: the empty state shows only for a fresh load, and the snackbar
                    // text comes from Util.parseError on the response.
                    if (isInit) {
                        showDataNotFound()
                    }
                    try {
                        activity.showCustomSnackbar(activity, binding.root, "" + Util.parseError(response), true, 10)
                    } catch (e: Exception) {
                    }
                }

            }

            override fun onFailure(call: Call<NotificationQuerySchema?>, t: Throwable) {
                // Cancelled calls come from onDestroyView or from a newer request replacing this
                // one; either way this call has nothing left to update.
                if (!call.isCanceled) {
                    try {
                        // Reset only for failures that weren't cancelled; a cancelled call leaves
                        // the flag to the request that replaced it.
                        isLoading = false
                        if (isInit) {
                            showDataNotFound()
                        }
                        activity.showCustomSnackbar(activity, binding.root, "" + Util.parseFailure(activity, t), true, 10)
                    } catch (e: Exception) {
                    }
                }
            }

        })
    }

    /**
     * Shows the activity's loading dialog, and on any response or any failure that wasn't
     * cancelled hands activity.dialog to checkDialogDismissable. On a 200 statusCode, every loaded
     * item is marked read in place and getCountActivity is called; other outcomes only show a
     * snackbar.
     */
    fun readAllNotification(){

        activity.showLoading()

        callbackReadAllNotification = service.readAllNotification("bearer $token")
        callbackReadAllNotification!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                activity.checkDialogDismissable(activity.dialog)
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body!!.statusCode == null || body.statusCode!! != 200) {
                        try {
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                ""+ body.message,
                                true,
                                10
                            )
                        } catch (e: Exception) {
                        }
                    } else {

                        try {
                            // Only items currently in the adapter are updated locally.
                            for(notification in adapter.adapterItems){
                                notification.setRead(true)
                            }
                            activity.getCountActivity()
                        }catch (e:Exception){}

                    }
                } else {
                    try {
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            ""+Util.parseError(response),
                            true,
                            10
                        )
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    activity.checkDialogDismissable(activity.dialog)
                    try {
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            ""+ Util.parseFailure(activity, t),
                            true,
                            10
                        )
                    } catch (e: Exception) {
                    }
                }
            }
        })

    }


    /**
     * Marks one notification read on the server. On a 200 statusCode it marks the item at position
     * as read and calls getCountActivity. position is the index the click handler received; if
     * that index no longer exists in adapterItems, the lookup throws and the catch swallows it.
     */
    fun readNotificationById(id_notification: Long, position: Int) {
        val idSchema = IdSchema()
        idSchema.id = id_notification
        val call = service.readNotificationById("bearer $token", idSchema)
        // Stored so that onDestroyView can cancel the most recent read request.
        callbackReadNotificationById = call
        call!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body!!.statusCode == null || body.statusCode!! != 200) {
                        try {
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                ""+ body.message,
                                true,
                                10
                            )
                        } catch (e: Exception) {
                        }
                    } else {
                        try {
                            (adapter.adapterItems.get(position) as AdapterNotification).setRead(true)
                            activity.getCountActivity()
                        }catch (e:Exception){}
                    }
                } else {
                    try {
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            ""+ Util.parseError(response),
                            true,
                            10
                        )
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            ""+Util.parseFailure(activity, t),
                            true,
                            10
                        )
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }


    companion object {

        /**
         * Plain factory with no arguments; the fragment gets everything it needs from its host
         * activity and the application.
         */
        fun newInstance(): NotificationActivityFragment {
            return NotificationActivityFragment()
        }
    }
}
