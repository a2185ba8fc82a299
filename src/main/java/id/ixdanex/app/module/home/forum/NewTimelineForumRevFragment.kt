/*
 * Shows the forum timeline as a paged RecyclerView of thread rows, with pull-to-refresh,
 * scroll-triggered paging and a category row placed at the top after the first page. requestThread
 * fetches page one over Retrofit, loadDataThread turns the results into AdapterForumGeneralRev
 * rows in items and diffs them into the FastItemAdapter, and getCategoryInterest then stores tags
 * in Realm and inserts the category row. Row actions come back through the onMethodCallback
 * overloads, which route to voting, deleting, editing, reporting, blocking and navigation. offset,
 * isLoading and isMax govern paging, and every Call sits in a field so onDestroyView can cancel it
 * before the binding is cleared.
 */
package id.ixdanex.app.module.home.forum

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ModelAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterForumGeneralRev
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentNewTimelineForumRevBinding
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.ListenerDb.ForumUpdatedListenerDb
import id.ixdanex.app.model.Thread.ThreadDetail
import id.ixdanex.app.model.Thread.ThreadTagDb
import id.ixdanex.app.model.User
import id.ixdanex.app.model.UserIdSchema
import id.ixdanex.app.model.schema.BannerSchema
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetThreadSchema
import id.ixdanex.app.model.schema.ResponseThreadDetailSchema
import id.ixdanex.app.model.schema.thread.ResponseDownVoteSchema
import id.ixdanex.app.model.schema.thread.ResponseGetThreadTypeSchema
import id.ixdanex.app.model.schema.thread.ResponseUpVoteSchema
import id.ixdanex.app.module.home.forum.edit_thread.EditThreadActivity
import id.ixdanex.app.module.home.forum.report.DialogReportForumFragment
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

import io.realm.Realm
import io.realm.RealmChangeListener

import java.io.Serializable
import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements InitializerUi so that onCreateView drives initConfig, which in turn runs initUI and
 * setListener. It implements AdapterCallbackInterface so that each row can report taps back
 * through a type string.
 */
class NewTimelineForumRevFragment : Fragment(), InitializerUi, AdapterCallbackInterface {
    var arr_id: ArrayList<Int> = ArrayList()
    /**
     * The change listener on this Realm object reloads the first page. The field is null when no
     * such object is stored, and the listener is unregistered in onDestroyView before the Realm is
     * closed.
     */
    var forumUpdated: ForumUpdatedListenerDb?= null
    /**
     * Request code matched in onActivityResult, as are DETAIL_THREAD and PICK_TOPIC. The three
     * must stay distinct from one another for results to be routed to the right branch.
     */
    var CREATE_THREAD = 100
    var DETAIL_THREAD = 101
    /**
     * Set in onCreateView by casting the host activity, so hosting this fragment in any other
     * activity throws ClassCastException there. It supplies the Context, dialogs, loading overlay
     * and snackbars.
     */
    internal lateinit var forumActivity: ForumActivity
    var PICK_TOPIC = 102
    var isForceResume:Boolean = true
    /**
     * Opened with Realm.getDefaultInstance in initConfig and closed in onDestroyView, so one
     * instance lives exactly as long as each view.
     */
    lateinit var realm: Realm
    lateinit var service: APIHelper
    /**
     * Raw token text. Each authorised request prefixes it with "bearer ".
     */
    var token: String? = null
    /**
     * Recreated in initConfig for every new view, so rows never carry over from an earlier view.
     */
    lateinit var adapter_thread_general: FastItemAdapter<AdapterForumGeneralRev>
    private var _binding: FragmentNewTimelineForumRevBinding? = null

    /**
     * Only valid between onCreateView and onDestroyView, and reading it outside that span throws
     * NullPointerException. The try blocks around binding access in several network callbacks
     * catch that case.
     */
    internal val binding get() = _binding!!

    /**
     * True while a page request is in flight. The scroll listener starts load-more only when it is
     * false, so scrolling never sends two page requests at once.
     */
    var isLoading:Boolean = false
    /**
     * Set by loadDataThread once a page comes back shorter than limit, which stops further
     * load-more. requestThread clears it.
     */
    var isMax:Boolean = false
    var limit:Int = Constants.LIMIT_ITEM
    /**
     * Number of thread rows fetched so far, sent as the next page's offset. The category row is
     * not counted, and deleteThread lowers the value by one for each removed thread.
     */
    var offset:Int = 0
    /**
     * Compared with a tapped username in goToUserDetail to choose the own-profile screen.
     */
    var loginUser:User? = null
    var position_adapter_funding:Int = 0
    /**
     * Running total of thread rows returned by first-page responses.
     */
    var countAllThreadFound:Int = 0
    /**
     * Index at which getCategoryInterest inserts the category row; it is set to 0 there.
     */
    var position_adapter_category:Int = 0
    var isLayoutFundingAdded:Boolean = false
    /**
     * Keeps the category row from being inserted twice between first-page loads.
     */
    var isLayoutCategoryAdded:Boolean = false
    /**
     * One Call per request kind. Each new request overwrites its field, so onDestroyView cancels
     * only the latest call of each kind.
     */
    var callbackGetThreadType:Call<ResponseGetThreadTypeSchema>? = null
    var callbackThread:Call<ResponseGetThreadSchema>? = null
    var callbackUpVoteThread:Call<ResponseUpVoteSchema>? = null
    var callbackDownVoteThread:Call<ResponseDownVoteSchema>? = null
    var callbackDetailThread:Call<ResponseThreadDetailSchema>? = null
    var callbackGetCategory:Call<CategorySchema>? = null
    var callbackGetAllSubCommodity:Call<CategorySchema>? = null
    var callbackBlockUser:Call<GeneralSchema>? = null
    var callbackDeleteThread:Call<GeneralSchema>? = null
    var callbackGetBannerFunding:Call<BannerSchema>? = null
    /**
     * Filters passed to getThread for both first and later pages, together with thread_type_id.
     */
    var tag_id:Int? = null
    var thread_type_id:Int? = null
    /**
     * Model list the adapter is diffed against. After getCategoryInterest the category row sits at
     * index 0, followed by thread rows in server order.
     */
    var items: MutableList<AdapterForumGeneralRev> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        _binding = FragmentNewTimelineForumRevBinding.inflate(inflater, container, false)
        val view = binding.root

        // Must run before initConfig, which reads forumActivity for the API helper, token and
        // user.
        forumActivity = activity as ForumActivity

        // Needs the binding inflated above, because initUI and setListener set up views on it and
        // start the first request.
        initConfig()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
    override fun onDestroyView() {
        // A cancelled Retrofit call reports through onFailure. The handlers check isCanceled there
        // and skip their UI work.
        callbackGetThreadType?.cancel()
        callbackThread?.cancel()
        callbackUpVoteThread?.cancel()
        callbackDownVoteThread?.cancel()
        callbackDetailThread?.cancel()
        callbackGetCategory?.cancel()
        callbackGetAllSubCommodity?.cancel()
        callbackBlockUser?.cancel()
        callbackDeleteThread?.cancel()
        callbackGetBannerFunding?.cancel()
        // Listeners are removed before realm.close, so no reload can fire from a closed Realm.
        forumUpdated?.removeAllChangeListeners()
        realm.close()
        super.onDestroyView()
        // Cleared last, so the binding getter throws rather than reaching a destroyed view.
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Thread types are refetched and saved to Realm on every resume, not only when the view is
        // first created.
        requestThreadType()

        Log.e("OnResume", " => Forum")

        // Any exception from this call is swallowed, so it cannot interrupt onResume.
        try {
            Util.setFirebaseNameClasses(forumActivity, "New Forum Fragment Rev", "NewTimelineForumRevFragment")
        } catch (e: Exception) {

        }
    }


    override fun onPause() {
        super.onPause()
        Log.e("OnPause", " => Forum")
    }

    /**
     * Asks for confirmation before blocking. Only the block button calls blockUser.
     */
    @SuppressLint("InflateParams")
    fun showDialogBlockUser(user_id:Long) {
        try {
            val alert = android.app.AlertDialog.Builder(forumActivity)
            // context!! throws once the fragment is detached, and the surrounding catch then drops
            // the dialog without showing it.
            val inflater = (context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as android.view.LayoutInflater)
            val dialogLayout = inflater.inflate(R.layout.custom_dialog_alert_block_user, null)
            alert.setView(dialogLayout)
            val buttonNo = dialogLayout.findViewById<TextView>(R.id.buttonCancel)
            val buttonYes = dialogLayout.findViewById<TextView>(R.id.buttonBlock)
            val dialog = alert.create()

            buttonYes.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Dismissed before blockUser, which shows its own loading overlay.
                    dialog.dismiss()

                    blockUser(user_id)
                }
            })

            buttonNo.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    dialog.dismiss()
                }
            })

            // A non-cancelable dialog ignores back presses and outside taps, so only its two
            // buttons close it.
            dialog.setCancelable(false)
            dialog.show()

            val window = dialog.window
            // Clears the window's default background, so only the inflated layout's own background
            // shows.
            if (window != null) dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        catch (e:Exception) {

        }
    }

    /**
     * Single-argument callback from rows, and only "see_all_topic" is handled. The topic picked in
     * SeeAllTopicActivity comes back to onActivityResult under PICK_TOPIC.
     */
    override fun onMethodCallback(type: String) {
        when (type) {
            "see_all_topic" -> {
                val intent = Intent(forumActivity, SeeAllTopicActivity::class.java)
                startActivityForResult(intent, PICK_TOPIC)
            }
        }
    }

    /**
     * Callbacks that carry an id. A null id makes every case a no-op.
     */
    override fun onMethodCallback(type: String, id: Long?) {
        when(type) {
            "block_user" -> {
                if (id != null)
                    showDialogBlockUser(id)
            }
            "report_thread" -> {
                if (id != null) {
                    // The string array is copied into an ArrayList because showDialogReportThread
                    // takes that type.
                    val arr_report_desc: ArrayList<String> = ArrayList()
                    val list = resources.getStringArray(R.array.report_timeline_desc)

                    for (i in list)
                        arr_report_desc.add(i)

                    showDialogReportThread(id, arr_report_desc)
                }
            }
            "thread_by_type" -> {
                if (id != null) {
                    val intent = Intent(forumActivity, ThreadByTypeActivity::class.java)
                    // Put as a Long extra, the same type onActivityResult forwards for a picked
                    // topic.
                    intent.putExtra("tag_id", id)
                    forumActivity.startActivity(intent)
                }
            }
        }
    }

    /**
     * id carries the thread id for votes and deletion. name carries a slug for edit and detail, or
     * a username for visit_profile.
     */
    override fun onMethodCallback(type: String, id: Long?, name: String?) {
        when (type) {
            "up_vote" -> {
                if (id != null) {
                    if (name == "hot_thread")
                        upVoteThread(id)
                    else
                        upVoteThread(id)
                }
            }
            "down_vote" -> {
                if (id != null) {
                    if (name == "hot_thread")
                        downVoteThread(id)
                    else
                        downVoteThread(id)
                }
            }
            "delete_thread" -> {
                if (id != null) {
                    // Deletion runs only from the prompt's confirm action. The prompt is dismissed
                    // first, and deleteThread then shows its own loading overlay.
                    forumActivity.showPrompt(getString(R.string.text_confirmation), "Apakah kamu yakin ingin menghapus thread ini?") { _ ->
                        forumActivity.dialog!!.dismiss()
                        deleteThread(id)
                    }
                }
            }
            "edit_thread" -> {
                // Editing first fetches the full thread by slug; getDetailThread then opens
                // EditThreadActivity with it.
                if (name != null)
                    getDetailThread(name)
            }
            "detail_thread" -> {
                if (name != null) {
                    val intent = Intent(forumActivity, DetailThreadActivity::class.java)
                    intent.putExtra("slug_thread", name)
                    // Started for result, so a detail screen that reports isDataUpdated reloads
                    // page one.
                    startActivityForResult(intent, DETAIL_THREAD)
                }
            }
            "visit_profile" -> {
                goToUserDetail(name)
            }
        }
    }

    /**
     * Opens the own-profile screen when the username matches the logged-in user's, and the other
     * user's profile otherwise. With no logged-in user the comparison is against null, so
     * DetailUserActivity is always chosen. A null username does nothing.
     */
    fun goToUserDetail(data:String?) {
        if (data != null) {
            if (data != loginUser?.username) {
                val intent = Intent(forumActivity, DetailUserActivity::class.java)
                intent.putExtra("username", data)
                startActivity(intent)
            }
            else {
                val intent = Intent(forumActivity, DetailMyProfileActivity::class.java)
                intent.putExtra("username", data)
                startActivity(intent)
            }
        }
    }

    override fun initConfig() {
        // !! throws if no API helper is returned, which fails onCreateView.
        service = Util.getAPIHelper(forumActivity)!!
        realm = Realm.getDefaultInstance()
        token = IxdanexApplication.getInstance(forumActivity)!!.token?.data
        loginUser = IxdanexApplication.getInstance(forumActivity)!!.loginUser
        adapter_thread_general = FastItemAdapter()

        // findFirst gives null when no such object is stored. In that case no listener is
        // registered, and only pull-to-refresh, resume-driven requests and activity results
        // refresh data.
        forumUpdated = realm.where(ForumUpdatedListenerDb::class.java).findFirst()
        if (forumUpdated != null) {
            forumUpdated!!.addChangeListener(object : RealmChangeListener<ForumUpdatedListenerDb> {
                override fun onChange(t: ForumUpdatedListenerDb) {
                    // The listener is removed in onDestroyView. requestThread touches binding, so
                    // it runs only while the view exists.
                    if (_binding != null) {
                        try {
                            requestThread()
                        }
                        catch (e:Exception) {

                        }
                    }
                }
            })
        }

        // Order matters: initUI sets the LinearLayoutManager that setListener's scroll listener
        // casts when it is created.
        initUI()
        setListener()
    }

    override fun initUI() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.setInitialPrefetchItemCount(20)
        binding.revListThread.layoutManager = linearLayoutManager
        binding.revListThread.adapter = adapter_thread_general
        binding.revListThread.isNestedScrollingEnabled = true

        // Stays visible until the first page's response hides it in requestThread.
        binding.progressBar.visibility = View.VISIBLE

        requestThread()
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.revListThread.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            // Read when the listener object is created, so setListener must run after initUI has
            // set a LinearLayoutManager.
            var linearLayoutManager: androidx.recyclerview.widget.LinearLayoutManager = binding.revListThread.layoutManager as androidx.recyclerview.widget.LinearLayoutManager

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                try {
                    // Pull-to-refresh is disabled while the list is dragging or settling, and
                    // re-enabled when the list comes to rest.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        binding.swipeRefresh.isEnabled = false
                    }
                    else {
                        binding.swipeRefresh.isEnabled = true
                    }
                }
                catch ( e: Exception) {

                }

                try {

                    val lastVisible = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    val lastItem = linearLayoutManager.itemCount

                    // Load the next page when the list is scrolled near its end
                    if (!isLoading) {
                        if (!isMax) {
                            // Fires when the last fully visible row is within three of the end.
                            // With 20 rows and position 16 fully visible, 20 - 3 = 17 <= 17, so
                            // the next page loads; itemCount includes the category row. The check
                            // runs only on scroll-state changes, so coming to rest near the end
                            // triggers it.
                            if (lastItem - 3 <= lastVisible + 1) {
                                Log.e("OkCheck", "loadMore : " + (lastVisible + 1))
                                requestThreadLoadMore()
                            }
                        }
                    }

                }
                catch ( e:Exception) {

                }
            }
        })

        // Only thread rows (forum_type 1) open the detail screen, and the category row (type 3)
        // does nothing on tap. Returning true marks the click as handled.
        adapter_thread_general.onClickListener = { _, _, item, _ ->
            if (item.forum_type != null) {
                if (item.forum_type == 1) {
                    val intent = Intent(forumActivity, DetailThreadActivity::class.java)
                    intent.putExtra("slug_thread", item.thread_forum?.slug)
                    intent.putExtra("name", item.thread_forum?.user?.name)
                    startActivityForResult(intent, DETAIL_THREAD)
                }
            }

            true
        }
    }

    /**
     * Sets the list's height to the display height minus the activity's toolbar height and
     * navigation bar height.
     */
    fun resetHeightRevList() {
        try {
            // Posted to the list's message queue, so it runs on the UI thread after the current
            // work and sees the list's layout params already set.
            binding.revListThread.post(Runnable {
                val display: DisplayMetrics? = Util.getDisplay(forumActivity)
                val displayHeight: Int = display!!.heightPixels

                Log.e("Height", " displayHeight => $displayHeight")

                val layoutParams : ViewGroup.LayoutParams = binding.revListThread.layoutParams
                layoutParams.height = (displayHeight - forumActivity.height_toolbar) - forumActivity.height_nav_bar

                Log.e("Height", " rev => ${layoutParams.height}")

                binding.revListThread.layoutParams = layoutParams

                val height = Util.convertDpToPx(694, forumActivity)
                Log.e("Height", " height => $height")
            })
        }
        catch (e:Exception) {

        }
    }

    /**
     * countAllThreadFound is reset here and at the start of requestThread; setListener calls this
     * once per created view.
     */
    fun setupSwipeRefresh() {
        countAllThreadFound = 0

        // The listener shows the full-screen progress bar, which requestThread's response hides
        // again.
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Refresh reloads the first page and the thread types, and starts a
                // NewTimelineForumRevSwipeRefreshTimer.
                binding.progressBar.visibility = View.VISIBLE
                requestThread()
                requestThreadType()
                val thread = NewTimelineForumRevSwipeRefreshTimer(this@NewTimelineForumRevFragment)
                thread.start()
            }
        })
    }

    fun showDialogReportThread(thread_id:Long, arr_report_desc: ArrayList<String>) {
        // !! throws if newInstance returns null. The dialog is shown through childFragmentManager,
        // so it belongs to this fragment.
        val dialog = DialogReportForumFragment.newInstance(thread_id, arr_report_desc)!!
        dialog.show(childFragmentManager, "report_thread")
    }

    /**
     * Reloads page one when a detail or create screen reports isDataUpdated as true. It forwards a
     * picked topic to ThreadByTypeActivity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == PICK_TOPIC) {
            if (resultCode == Activity.RESULT_OK) {
                // getLongExtra returns 0 when the extra is missing, and 0 is treated as no topic,
                // so nothing is opened.
                val tag_id = data?.getLongExtra("tag_id", 0)
                val tag_name = data?.getStringExtra("tag_name")

                if (tag_id != 0L) {
                    val intent = Intent(forumActivity, ThreadByTypeActivity::class.java)
                    intent.putExtra("tag_id", tag_id)
                    intent.putExtra("tag_name", tag_name)
                    forumActivity.startActivity(intent)
                }
            }
        }
        else if (requestCode == CREATE_THREAD) {
            if (resultCode == Activity.RESULT_OK) {
                // Null only when no result Intent came back; a missing flag defaults to false.
                // Neither case reloads.
                val isDataUpdated = data?.getBooleanExtra("isDataUpdated", false)

                if (isDataUpdated != null) {
                    if (isDataUpdated)
                        requestThread()
                }
            }
        }
        else if (requestCode == DETAIL_THREAD) {
            if (resultCode == Activity.RESULT_OK) {
                val isDataUpdated = data?.getBooleanExtra("isDataUpdated", false)

                if (isDataUpdated != null) {
                    if (isDataUpdated)
                        requestThread()
                }
            }
        }
    }

    /**
     * Finds the thread row whose thread_id equals the vote response's id and copies the new vote
     * count and vote state onto it. The loop stops at the first match, and null data changes
     * nothing.
     */
    fun setNewStatsVote(data: ThreadDetail?) {
        for (i in adapter_thread_general.adapterItems) {
            if (i.forum_type != null) {
                if (i.forum_type == 1) {
                    if (i.thread_id != null) {
                        if (data != null) {
                            if (i.thread_id == data.id) {
                                if (data.stats != null) {
                                    i.newStatsCountGeneral = data.stats!!.vote
                                }

                                if (data.voted != null) {
                                    // Vote type 1 sets colorLikeGeneral and vote type 2 sets
                                    // colorDislikeGeneral. Any other value changes neither flag.
                                    when (data.voted!!.thread_vote_type_id!!.toInt()) {
                                        1 -> {
                                            i.colorLikeGeneral = true
                                        }
                                        2 -> {
                                            i.colorDislikeGeneral = true
                                        }
                                    }
                                }
                                else {
                                    // When there is no vote on record, the row is handed to
                                    // resetStatsGeneral.
                                    i.resetStatsGeneral()
                                }

                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches thread types and saves them to Realm in one transaction. An empty list shows the
     * server message, and a non-200 or missing status shows the parsed error.
     */
    fun requestThreadType() {
        callbackGetThreadType = service.getThreadType()

        if (callbackGetThreadType != null) {
            callbackGetThreadType!!.enqueue(object : Callback<ResponseGetThreadTypeSchema> {
                override fun onResponse(call: Call<ResponseGetThreadTypeSchema>, response: Response<ResponseGetThreadTypeSchema>) {
                    if (response.isSuccessful) {
                        val schema: ResponseGetThreadTypeSchema? = response.body()
                        // schema!! throws when the body is empty, even on a successful status.
                        if (schema!!.statusCode != null) {
                            if (schema.statusCode == 200) {
                                if (schema.data.size != 0) {
                                    realm.beginTransaction()
                                    realm.insertOrUpdate(schema!!.data)
                                    realm.commitTransaction()
                                }
                                else {
                                    forumActivity.showCustomSnackbar(forumActivity, binding.root, "" + schema.message, true, 10)
                                }
                            }
                            else {
                                forumActivity.showCustomSnackbar(forumActivity, binding.root, "" + Util.parseError(response), true, 10)
                            }
                        }
                        else {
                            forumActivity.showCustomSnackbar(forumActivity, binding.root, "" + Util.parseError(response), true, 10)
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseGetThreadTypeSchema>, t: Throwable) {
                    try {
                        // A cancelled call, such as one cancelled by onDestroyView, shows nothing.
                        // The try catches errors from the binding being gone.
                        if (!call.isCanceled) {
                            val message = Util.parseFailure(forumActivity, t)
                            if (message != null)
                                forumActivity.showCustomSnackbar(forumActivity, binding.root, message, true, 10)
                        }
                    }
                    catch (e:Exception) {

                    }
                }
            })
        }
    }

    /**
     * Loads page one from scratch. Paging state is reset, the list and not-found layouts are
     * hidden, and any in-flight page request is cancelled.
     */
    fun requestThread() {
        offset = 0
        isLoading = true
        isMax = false
        countAllThreadFound = 0

        binding.layoutThread.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.progressBarLoadMore.visibility = View.GONE

        // Cancelling here stops a pending load-more response from appending rows to the new first
        // page. That call's onFailure sees isCanceled and leaves state alone.
        callbackThread?.cancel()
        callbackThread = service.getThread("bearer $token", thread_type_id, tag_id, null, offset, limit)
        callbackThread!!.enqueue(object : Callback<ResponseGetThreadSchema> {
            override fun onResponse(call: Call<ResponseGetThreadSchema>, response: Response<ResponseGetThreadSchema>) {
                // Hides the progress bar on every response. The branches below decide between
                // showing the list and showing the not-found layout.
                binding.progressBar.visibility = View.GONE

                if (response.isSuccessful) {
                    isLoading = false

                    val schema: ResponseGetThreadSchema? = response.body()
                    if (schema!!.statusCode != null) {
                        if (schema.statusCode == 200) {
                            if (schema.data != null) {
                                if (schema.data!!.result.size != 0) {
                                    // Passing false makes loadDataThread replace items, which also
                                    // drops the category row.
                                    loadDataThread(schema.data!!.result, false)
                                    // The running total is reset at the start of each first-page
                                    // load. The not-found layout appears only while the total is
                                    // still 0.
                                    countAllThreadFound += schema!!.data!!.result.size
                                    // Cleared so that getCategoryInterest puts the category row
                                    // back, since items was just rebuilt without it.
                                    isLayoutCategoryAdded = false
                                    getCategoryInterest()
                                }
                                else {
                                    // On an empty first page, countAllThreadFound is still 0 from
                                    // the reset above, so the not-found layout shows.
                                    binding.layoutThread.visibility = View.GONE
                                    if (countAllThreadFound == 0) {
                                        binding.layoutDataNotFound.visibility = View.VISIBLE
                                        binding.progressBar.visibility = View.GONE
                                    }
                                }
                            }
                            else {
                                binding.layoutThread.visibility = View.GONE
                                if (countAllThreadFound == 0) {
                                    binding.layoutDataNotFound.visibility = View.VISIBLE
                                    binding.progressBar.visibility = View.GONE
                                }
                            }
                        }
                        else {
                            forumActivity.showCustomSnackbar(forumActivity, binding.root, "" + schema.message, true, 10)
                            binding.layoutThread.visibility = View.GONE
                            if (countAllThreadFound == 0) {
                                binding.layoutDataNotFound.visibility = View.VISIBLE
                                binding.progressBar.visibility = View.GONE
                            }
                        }
                    }
                    else {
                        forumActivity.showCustomSnackbar(forumActivity, binding.root, "" + schema.message, true, 10)
                        binding.layoutThread.visibility = View.GONE
                        if (countAllThreadFound == 0) {
                            binding.layoutDataNotFound.visibility = View.VISIBLE
                            binding.progressBar.visibility = View.GONE
                        }
                    }
                }
                else {
                    isLoading = false

                    forumActivity.showCustomSnackbar(forumActivity, binding.root, Util.parseError(response).toString(), true, 10)
                    binding.layoutThread.visibility = View.GONE
                    if (countAllThreadFound == 0) {
                        binding.layoutDataNotFound.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetThreadSchema>, t: Throwable) {
                try {
                    if (!call.isCanceled) {
                        isLoading = false

                        binding.progressBar.visibility = View.GONE
                        // !! throws when no message is parsed, and the catch then leaves the
                        // layouts as they are.
                        val message = Util.parseFailure(forumActivity, t)!!
                        forumActivity.showCustomSnackbar(forumActivity, binding.root, message, true, 10)

                        binding.layoutThread.visibility = View.GONE
                        if (countAllThreadFound == 0) {
                            binding.layoutDataNotFound.visibility = View.VISIBLE
                            binding.progressBar.visibility = View.GONE
                        }
                    }
                }
                catch (e:Exception) {

                }
            }
        })
    }

    /**
     * Requests the page after the rows already loaded, at the current offset, and shows the bottom
     * progress bar. It does not cancel an earlier call; the isLoading check in the scroll listener
     * keeps scroll-triggered requests apart.
     */
    fun requestThreadLoadMore() {
        isLoading = true

        binding.progressBarLoadMore.visibility = View.VISIBLE

        // Overwrites callbackThread, so both requestThread and onDestroyView cancel this call.
        callbackThread = service.getThread("bearer $token", thread_type_id, tag_id, null, offset, limit)
        callbackThread!!.enqueue(object : Callback<ResponseGetThreadSchema> {
            override fun onResponse(call: Call<ResponseGetThreadSchema>, response: Response<ResponseGetThreadSchema>) {
                try {
                    // Wrapped in try because the view may already be gone when the response
                    // arrives.
                    binding.progressBarLoadMore.visibility = View.GONE
                }
                catch (e:Exception) {

                }

                if (response.isSuccessful) {
                    isLoading = false

                    val schema: ResponseGetThreadSchema? = response.body()
                    if (schema!!.statusCode != null) {
                        if (schema.statusCode == 200) {
                            if (schema.data != null) {
                                if (schema.data!!.result.size != 0) {
                                    isLoading = false

                                    // Passing true appends to items and adds the page size to
                                    // offset.
                                    loadDataThread(schema.data!!.result, true)
                                }
                            }
                        }
                        else {
                            forumActivity.showCustomSnackbar(forumActivity, binding.root, "" + schema.message, true, 10)
                        }
                    }
                    else {
                        forumActivity.showCustomSnackbar(forumActivity, binding.root, "" + schema.message, true, 10)
                    }
                }
                else {
                    isLoading = false

                    forumActivity.showCustomSnackbar(forumActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetThreadSchema>, t: Throwable) {
                // Skipped entirely for a cancelled call, which leaves isLoading as the canceller
                // set it.
                if (!call.isCanceled) {
                    try {
                        binding.progressBarLoadMore.visibility = View.GONE
                    }
                    catch (e:Exception) {

                    }

                    try {
                        isLoading = false

                        val message = Util.parseFailure(forumActivity, t)
                        if (message != null)
                            forumActivity.showCustomSnackbar(forumActivity, binding.root, message, true, 10)
                    }
                    catch (e:Exception){

                    }
                }
            }
        })
    }

    /**
     * Turns a page of threads into rows, diffs the whole items list into the adapter and advances
     * the paging state.
     */
    fun loadDataThread(thread: ArrayList<id.ixdanex.app.model.Thread.Thread>, isLoadMore:Boolean) {
        if (!isLoadMore)
            // A first page clears items, including any category row, before the new rows are
            // added.
            items.clear()

        for (i in thread) {
            val rev = AdapterForumGeneralRev(forumActivity, this)
            rev.setId(1L)
            rev.forum_type = 1
            rev.thread_forum = i
            // The thread id becomes the row identifier. The diff uses it to match old rows to new
            // ones, so unchanged threads keep their views.
            items.add(rev.withIdentifier(i.id))
        }

        // set takes a ModelAdapter, so itemAdapter is cast. The diff is computed against the
        // adapter's current content, and the resulting changes are applied to it.
        FastAdapterDiffUtil.set(adapter_thread_general.itemAdapter as ModelAdapter<AdapterForumGeneralRev, AdapterForumGeneralRev>, items)

        if (!isLoadMore) {
            // Worked case with limit 10: a first page of 10 sets offset to 10. A later page of 4
            // raises it to 14, and since 4 < 10, isMax turns true and paging stops.
            offset = thread.size
            binding.layoutThread.visibility = View.VISIBLE
        }
        else
            offset += thread.size

        if (thread.size < limit)
            isMax = true
    }

    /**
     * Sends the thread id. A 200 response carries the thread's new vote state, which
     * setNewStatsVote applies to the matching row.
     */
    fun upVoteThread(id:Long) {
        val schema = IdSchema()
        schema.id = id

        callbackUpVoteThread = service.upVoteThread("bearer $token", schema)
        callbackUpVoteThread!!.enqueue(object : Callback<ResponseUpVoteSchema> {
            override fun onResponse(call: Call<ResponseUpVoteSchema>, response: Response<ResponseUpVoteSchema>) {
                if (response.isSuccessful) {
                    val schema: ResponseUpVoteSchema? = response.body()
                    if (schema!!.statusCode != null) {
                        if (schema.statusCode == 200) {
                            setNewStatsVote(schema.data)
                        }
                        else {
                            forumActivity.showCustomSnackbar(forumActivity, binding.root, "" + schema.message, true, 10)
                        }
                    }
                    else {
                        forumActivity.showCustomSnackbar(forumActivity, binding.root, "" + schema.message, true, 10)
                    }
                }
                else {
                    forumActivity.showCustomSnackbar(forumActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseUpVoteSchema>, t: Throwable) {
                try {
                    if (!call.isCanceled) {
                        forumActivity.showCustomSnackbar(forumActivity, binding.root, "" + Util.parseFailure(forumActivity, t), true, 10)
                    }
                }
                catch (e:Exception) {

                }
            }
        })
    }

    /**
     * Same flow as upVoteThread, against the down-vote endpoint. Its 200 data also goes through
     * setNewStatsVote.
     */
    fun downVoteThread(id:Long) {
        val schema = IdSchema()
        schema.id = id

        callbackDownVoteThread = service.downVoteThread("bearer $token", schema)
        callbackDownVoteThread!!.enqueue(object : Callback<ResponseDownVoteSchema> {
            override fun onResponse(call: Call<ResponseDownVoteSchema>, response: Response<ResponseDownVoteSchema>) {
                if (response.isSuccessful) {
                    val schema: ResponseDownVoteSchema? = response.body()
                    if (schema!!.statusCode != null) {
                        if (schema.statusCode == 200) {
                            setNewStatsVote(schema.data)
                        }
                        else {
                            forumActivity.showCustomSnackbar(forumActivity, binding.root, "" + schema.message, true, 10)
                        }
                    }
                    else {
                        forumActivity.showCustomSnackbar(forumActivity, binding.root, "" + schema.message, true, 10)
                    }
                }
                else {
                    forumActivity.showCustomSnackbar(forumActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseDownVoteSchema>, t: Throwable) {
                try {
                    if (!call.isCanceled) {
                        forumActivity.showCustomSnackbar(forumActivity, binding.root, "" + Util.parseFailure(forumActivity, t), true, 10)
                    }
                }
                catch (e:Exception) {

                }
            }
        })
    }

    /**
     * Shows the loading overlay, fetches the thread by slug and opens EditThreadActivity with the
     * result as a Serializable extra. On a network failure, the activity is given a retry action
     * and a dismiss action.
     */
    fun getDetailThread(slug_thread:String?) {
        forumActivity.showLoading()

        // Retry dismisses the failure dialog and calls this method again with the same slug.
        val listener = View.OnClickListener {
            forumActivity.dialog!!.dismiss()
            getDetailThread(slug_thread)
        }

        // Dismiss-only action, used when the user declines to retry.
        val listener2 = View.OnClickListener {
            forumActivity.dialog!!.dismiss()
        }

        callbackDetailThread = service.getDetailThread("bearer $token", "$slug_thread", 0, 5)
        callbackDetailThread!!.enqueue(object : Callback<ResponseThreadDetailSchema> {
            override fun onResponse(call: Call<ResponseThreadDetailSchema>, response: Response<ResponseThreadDetailSchema>) {
                // checkDialogDismissable runs first on every response, before any outcome is
                // handled.
                forumActivity.checkDialogDismissable(forumActivity.dialog)
                if (response.isSuccessful) {
                    val schema: ResponseThreadDetailSchema? = response.body()

                    if (schema!!.statusCode != null) {
                        if (schema!!.statusCode == 200) {
                            val data = schema!!.data!!
                            val intent = Intent(forumActivity, EditThreadActivity::class.java)
                            intent.putExtra("detail_thread", data as Serializable)
                            // Started without a request code, so returning from the editor does
                            // not reach onActivityResult here.
                            startActivity(intent)
                        }
                        else {
                            forumActivity.showCustomSnackbar(forumActivity, binding.root, "" + schema.message, true, 10)
                        }
                    }
                    else {
                        forumActivity.showCustomSnackbar(forumActivity, binding.root, "" + schema.message, true, 10)
                    }
                }
                else {
                    forumActivity.showCustomSnackbar(forumActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseThreadDetailSchema>, t: Throwable) {
                try {
                    if (!call.isCanceled) {
                        forumActivity.checkDialogDismissable(forumActivity.dialog)
                        forumActivity.handleLoadFailure(t, listener, listener2)
                    }
                }
                catch (e:Exception) {

                }
            }
        })
    }

    /**
     * Shows loading and sends the thread id. On a 200 it removes that thread's row from items and
     * the adapter, then shows the server message.
     */
    fun deleteThread(thread_id:Long) {
        forumActivity.showLoading()

        val schema = IdSchema()
        schema.id = thread_id

        callbackDeleteThread = service.deleteThread("bearer $token", schema)
        callbackDeleteThread!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                forumActivity.checkDialogDismissable(forumActivity.dialog)

                if (response.isSuccessful) {
                    val schema: GeneralSchema? = response.body()
                    if (schema!!.statusCode != null) {
                        if (schema.statusCode == 200) {
                            for (i in adapter_thread_general.adapterItems) {
                                if (i.thread_id == thread_id) {
                                    // Removed from items too, so the next diff from loadDataThread
                                    // does not bring the row back.
                                    items.remove(i)
                                    adapter_thread_general.remove(adapter_thread_general.getAdapterPosition(i))
                                    // The server list shrinks by one, so offset drops by one to
                                    // keep the next page from skipping a thread. With 10 loaded
                                    // and one deleted, the next request starts at 9.
                                    offset -= 1
                                    // Stops right after removal, because the loop is walking the
                                    // adapter item list it has just changed.
                                    break
                                }
                            }
                            forumActivity.showCustomSnackbar(forumActivity, binding.root, "" + schema.message, false, 10)
                        }
                        else {
                            forumActivity.showCustomSnackbar(forumActivity, binding.root, "" + schema.message, true, 10)
                        }
                    }
                    else {
                        forumActivity.showCustomSnackbar(forumActivity, binding.root, "" + schema.message, true, 10)
                    }
                }
                else {
                    forumActivity.showCustomSnackbar(forumActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                try {
                    if (!call.isCanceled) {
                        forumActivity.checkDialogDismissable(forumActivity.dialog)
                        forumActivity.showCustomSnackbar(forumActivity, binding.root, "" + Util.parseFailure(forumActivity, t), true, 10)
                    }
                }
                catch (e:Exception) {

                }
            }
        })
    }

    /**
     * Fetches sub-categories and replaces every ThreadTagDb in Realm with them inside one
     * transaction. It then builds the category row (forum_type 3) and inserts it once per first
     * page.
     */
    fun getCategoryInterest() {
        callbackGetAllSubCommodity = service.getAllSubCategory(null, 0, 10)
        callbackGetAllSubCommodity!!.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(call: Call<CategorySchema>, response: Response<CategorySchema>) {
                if (response.isSuccessful) {
                    val schema: CategorySchema? = response.body()
                    if (schema!!.statusCode != null) {
                        if (schema.statusCode == 200) {
                            if (schema.data!!.size != 0) {
                                realm.beginTransaction()
                                // Deleting all tags first means tags the server no longer returns
                                // do not remain in Realm.
                                realm.delete(ThreadTagDb::class.java)
                                val arr = ArrayList<ThreadTagDb>()
                                for (i in schema.data!!) {
                                    val db = ThreadTagDb()
                                    db.setId(i.id)
                                    db.setName(i.name)
                                    arr.add(db)
                                }
                                realm.insertOrUpdate(arr)
                                realm.commitTransaction()

                                // The row is built even when the category row is already present;
                                // it is inserted only while isLayoutCategoryAdded is false.
                                val rev = AdapterForumGeneralRev(forumActivity, this@NewTimelineForumRevFragment)
                                rev.setId(3L)
                                rev.forum_type = 3
                                rev.arr_category = schema.data!!

                                if (!isLayoutCategoryAdded) {
                                    position_adapter_category = 0
                                    // The category row goes to index 0 of both items and the
                                    // adapter, so the next diff from loadDataThread finds it in
                                    // the same place and keeps it. Its identifier is one no
                                    // thread has (with 1, thread 1's row showed the categories),
                                    // and not -1, which the list reads as no identifier.
                                    items.add(position_adapter_category, rev.withIdentifier(-2L))
                                    adapter_thread_general.add(position_adapter_category, rev)

                                    isLayoutCategoryAdded = true

                                    // Posted so the jump to the top runs after the new row has
                                    // been inserted, which brings the category row into view.
                                    binding.revListThread.post(Runnable {
                                        try {
                                            binding.revListThread.scrollToPosition(0)
                                        }
                                        catch (e:Exception) {

                                        }
                                    })
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
                // Failures of this request are ignored
                call.isCanceled
            }
        })
    }

    /**
     * Shows loading and posts the user id. The server message is shown with false as the fourth
     * snackbar argument on a 200, and with true otherwise.
     */
    fun blockUser(user_id:Long) {
        forumActivity.showLoading()

        val schema = UserIdSchema()
        schema.user_id = user_id

        callbackBlockUser = service.blockUser("bearer $token", schema)
        // Skips the request entirely when the service returns no Call.
        if (callbackBlockUser != null) {
            callbackBlockUser!!.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                    forumActivity.checkDialogDismissable(forumActivity.dialog)

                    if (response.isSuccessful) {
                        val schema:GeneralSchema? = response.body()
                        if (schema!!.statusCode != null) {
                            if (schema.statusCode == 200) {
                                forumActivity.showCustomSnackbar(forumActivity, binding.root, schema.message.toString(), false, 10)
                            }
                            else {
                                forumActivity.showCustomSnackbar(forumActivity, binding.root, schema.message.toString(), true, 10)
                            }
                        }
                        else {
                            forumActivity.showCustomSnackbar(forumActivity, binding.root, schema.message.toString(), true, 10)
                        }
                    }
                    else {
                        forumActivity.showCustomSnackbar(forumActivity, binding.root, Util.parseError(response).toString(), true, 10)
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    try {
                        if (!call.isCanceled) {
                            forumActivity.checkDialogDismissable(forumActivity.dialog)
                            forumActivity.showCustomSnackbar(forumActivity, binding.root, Util.parseFailure(forumActivity, t).toString(), true, 10)
                        }
                    }
                    catch (e:Exception) {

                    }
                }
            })
        }
    }

    /**
     * After a 1000 ms delay, requests a banner and hands the response to a BannerFundingCallback
     * built with this fragment.
     */
    fun getBannerFunding() {
        try {
            // A no-argument Handler binds to the calling thread's Looper, so the delayed block
            // runs on that thread.
            val handler = Handler()
            handler.postDelayed({
                var token : String? = null

                // The auth argument stays null when no token is stored; otherwise it is the bearer
                // string.
                if (!Util.isTextEmpty(this.token))
                    token = "bearer ${this.token}"

                val map : HashMap<String, Any> = HashMap<String, Any>()
                map["promotion_type_id"] = 3
                map["id"] = 11

                callbackGetBannerFunding = service.getBanner2(token, map)
                // The call is kept in callbackGetBannerFunding so that onDestroyView can cancel
                // it.
                callbackGetBannerFunding?.enqueue(BannerFundingCallback(this))
            }, 1000)
        }
        catch (e:Exception) {

        }
    }

    companion object {

        /**
         * Creates the fragment with no arguments; all setup happens in onCreateView.
         */
        fun newInstance(): NewTimelineForumRevFragment {
            return NewTimelineForumRevFragment()
        }
    }
}
