/*
 * Shows the forum home screen: a row of thread types, a row of topic categories, and a paged list
 * of threads with a load-more step. Data and actions can also reach it through adapter callbacks
 * and activity results. initConfig runs from onCreateView and must come first, because it creates
 * the API helper, the Realm instance and every adapter that the request methods and listeners use.
 * Each Retrofit request writes its results into an ItemAdapter and toggles layout visibility. The
 * offset and isLoading fields are shared by requestThread, requestThreadLoadMore, loadDataThread
 * and deleteThread to keep paging in step. Every pending Call is kept in a field so onDestroyView
 * can cancel it before the view binding is dropped.
 */
package id.ixdanex.app.module.home.forum

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterForum
import id.ixdanex.app.adapter.AdapterForumCategoryType
import id.ixdanex.app.adapter.AdapterForumGeneral
import id.ixdanex.app.adapter.AdapterForumType
import id.ixdanex.app.adapter.AdapterSearchForumFilter
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentNewTimelineForumBinding
import id.ixdanex.app.model.Category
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
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.Realm
import io.realm.RealmChangeListener
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hosted only by ForumActivity, because onCreateView casts the host activity to that type. It
 * receives vote, edit, delete, report and block actions from list items through the
 * AdapterCallbackInterface overloads of onMethodCallback.
 */
class NewTimelineForumFragment : Fragment(), InitializerUi,AdapterCallbackInterface {
    /**
     * Request codes compared in onActivityResult: PICK_TOPIC opens a topic-filtered list, while
     * CREATE_THREAD and DETAIL_THREAD reload the thread list when the result carries
     * isDataUpdated.
     */
    var PICK_TOPIC: Int = 102
    var CREATE_THREAD: Int = 100
    var DETAIL_THREAD: Int = 101

    /**
     * Created in initConfig, so no request method may run before onCreateView has called it.
     */
    lateinit var service: APIHelper
    /**
     * Each in-flight call is stored so onDestroyView can cancel it; a later request of the same
     * kind overwrites the field, so only the newest call of each kind can be cancelled.
     */
    var callbackGetThreadType: Call<ResponseGetThreadTypeSchema>? = null
    var callbackHotThread: Call<ResponseGetThreadSchema>? = null
    var callbackThread: Call<ResponseGetThreadSchema>? = null
    var callbackUpVoteThread: Call<ResponseUpVoteSchema>? = null
    var callbackDownVoteThread: Call<ResponseDownVoteSchema>? = null
    var callbackDeleteThread: Call<GeneralSchema>? = null
    var callbackDetailThread: Call<ResponseThreadDetailSchema>? = null

    /**
     * Sent as "bearer <token>" on authenticated calls; read once in initConfig from the
     * application instance.
     */
    var token: String? = null
    var loginUser: User? = null
    lateinit var realm: Realm

    /**
     * Page size sent with every thread request; offset is the count of threads already loaded and
     * is the start position of the next page.
     */
    var limit: Int = Constants.LIMIT_ITEM
    var offset: Int = 0
    /**
     * Set while a first-page or load-more request is pending, so the scroll listener does not
     * start a second load-more in parallel.
     */
    var isLoading: Boolean = false
    /**
     * Reset to zero at the start of requestThread and checked in its error branches to decide
     * whether to show the empty-data layout.
     */
    var countAllThreadFound: Int = 0
    var isLayoutFundingAdded: Boolean = false
    var isForceResume: Boolean = true

    /**
     * Each ItemAdapter holds the items of one list, and the FastAdapter wrapping it is what is
     * attached to the RecyclerView in initUI.
     */
    lateinit var adapter_thread_type: ItemAdapter<AdapterForumType>
    lateinit var fastAdapterThreadType: FastAdapter<*>

    lateinit var adapter_hot_thread: ItemAdapter<AdapterForum>
    lateinit var fastAdapterHotThread: FastAdapter<*>

    lateinit var adapter_thread_general: ItemAdapter<AdapterForumGeneral>
    lateinit var fastAdapterThreadGeneral: FastAdapter<*>

    //Category
    lateinit var adapter_forum_category: ItemAdapter<AdapterForumCategoryType>
    lateinit var fastAdapterForumCategory: FastAdapter<*>

    lateinit var adapter_filter: ItemAdapter<AdapterSearchForumFilter>
    lateinit var fastAdapterFilter: FastAdapter<AdapterSearchForumFilter>

    //Callback
    var callbackGetCategory: Call<CategorySchema>? = null
    var callbackGetAllSubCommodity: Call<CategorySchema>? = null
    var callbackBlockUser: Call<GeneralSchema>? = null
    var callbackGetBannerFunding: Call<BannerSchema>? = null

    private var _binding: FragmentNewTimelineForumBinding? = null
    /**
     * Throws if read after onDestroyView has cleared _binding, which is why late callbacks either
     * check call.isCanceled or wrap binding access in try/catch.
     */
    val binding get() = _binding!!
    /**
     * A Realm object whose change listener reloads the thread list; it is released in
     * onDestroyView before the Realm is closed.
     */
    var forumUpdated: ForumUpdatedListenerDb? = null
    var callbackGetCommodity: Call<CategorySchema>? = null
    /**
     * Filters sent to getThread; tag_id is replaced when a filter chip is tapped, and a null value
     * sends no filter for that field.
     */
    var thread_type_id: Int? = null
    var tag_id: Int? = null
    /**
     * Set in onCreateView from getActivity(); the cast fails with ClassCastException when the
     * fragment is hosted by any other activity.
     */
    internal lateinit var activity: ForumActivity
    var arr_id: ArrayList<Int> = ArrayList()
    var position_adapter_funding: Int = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentNewTimelineForumBinding.inflate(inflater, container, false)
        val root: RelativeLayout = binding.root
        // The host is cast before initConfig runs, because initConfig and everything it starts use
        // this field as Context and for snackbars and dialogs.
        activity = getActivity() as ForumActivity

        // Runs setup, UI binding, the first thread and category requests, and listener
        // registration, all before the view is returned.
        initConfig()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Cancels every stored call so Retrofit reports them to onFailure as cancelled, where the
     * isCanceled check returns before binding is touched.
     */
    override fun onDestroyView() {
        if (callbackGetThreadType != null) {
            callbackGetThreadType!!.cancel()
        }

        if (callbackHotThread != null) {
            callbackHotThread!!.cancel()
        }

        if (callbackThread != null) {
            callbackThread!!.cancel()
        }

        if (callbackUpVoteThread != null) {
            callbackUpVoteThread!!.cancel()
        }

        if (callbackDownVoteThread != null) {
            callbackDownVoteThread!!.cancel()
        }

        if (callbackDetailThread != null) {
            callbackDetailThread!!.cancel()
        }

        if (callbackDeleteThread != null) {
            callbackDeleteThread!!.cancel()
        }

        if (callbackGetCategory != null) {
            callbackGetCategory!!.cancel()
        }

        if (callbackGetAllSubCommodity != null) {
            callbackGetAllSubCommodity!!.cancel()
        }
        if (callbackBlockUser != null) {
            callbackBlockUser!!.cancel()
        }
        if (callbackGetBannerFunding != null) {
            callbackGetBannerFunding!!.cancel()
        }
        if (callbackGetCommodity != null) {
            callbackGetCommodity!!.cancel()
        }
        // The listener is removed before realm.close(), because a managed object must not be used
        // once its Realm is closed.
        forumUpdated?.removeAllChangeListeners()
        forumUpdated = null
        realm.close()
        super.onDestroyView()
        // Cleared after super.onDestroyView so binding is still usable during teardown; any later
        // read of binding throws.
        _binding = null
    }

    /**
     * Reloads the thread types on every resume, so the type row is refreshed each time the user
     * returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        Log.e("OnResume", " => Forum")
        // Safe to call here only because initConfig ran earlier in onCreateView and set up service
        // and the binding.
        requestThreadType()

        try {
            Util.setFirebaseNameClasses(
                activity as Context?,
                "New Forum Fragment Rev",
                NewTimelineForumFragment::class.java.simpleName
            )
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        Log.e("OnPause", " => Forum")
    }


    /**
     * Shows a custom confirm dialog; only the block button calls blockUser, and any exception
     * while building it is swallowed, so no dialog is shown.
     */
    fun showDialogBlockUser(user_id: Long) {
        try {
            val builder = AlertDialog.Builder(activity)
            val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogView: View =
                inflater.inflate(R.layout.custom_dialog_alert_block_user, null)
            val buttonCancel = dialogView.findViewById<View>(R.id.buttonCancel) as TextView
            val buttonBlock = dialogView.findViewById<View>(R.id.buttonBlock) as TextView
            builder.setView(dialogView)
            val dialog: AlertDialog = builder.create()

            buttonBlock.setOnClickListener {
                dialog.dismiss()
                blockUser(user_id)
            }

            buttonCancel.setOnClickListener {
                dialog.dismiss()
            }


            // Not cancelable, so back presses and outside taps do not close it; only the two
            // buttons dismiss it.
            dialog.setCancelable(false)
            dialog.show()
            // Set after show() because the dialog window's background is applied once the window
            // exists; the transparent color lets the custom layout's own shape show.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Two-argument callback from list items; l is the thread id for "report_thread" or the user id
     * for "block_user", and a null id is ignored.
     */
    override fun onMethodCallback(type: String, l: Long?) {
        if (type == "report_thread") {
            if (l != null) {
                val report_desc_timeline: ArrayList<String> = ArrayList()
                // The report reasons come from a string-array resource and are copied into an
                // ArrayList because DialogReportForumFragment.newInstance takes that type.
                val desc = resources.getStringArray(R.array.report_timeline_desc)
                for (data in desc) {
                    report_desc_timeline.add(data)
                }

                showDialogReportThread(l, report_desc_timeline)
            }

        } else if (type == "block_user") {
            if (l != null) {
                showDialogBlockUser(l)
            }
        }

    }

    /**
     * Three-argument callback whose state carries different data per type: the list origin for
     * votes, a slug for detail and edit, a boolean string for delete, and a username for
     * visit_profile.
     */
    override fun onMethodCallback(type: String, l: Long?, state: String?) {
        when (type) {
            //Hot Thread
            "up_vote" -> {
                if (l != null) {
                    // state.equals on a nullable String is null-safe, so a null state counts as
                    // the general list and updates adapter_thread_general.
                    if (state.equals("hot_thread")) {
                        upVoteThread(l, true)
                    } else {
                        upVoteThread(l, false)
                    }
                }
            }

            "down_vote" -> {
                if (l != null) {
                    if (state.equals("hot_thread")) {
                        downVoteThread(l, true)
                    } else {
                        downVoteThread(l, false)
                    }
                }
            }

            "detail_thread" -> {
                // Opened for result so a returned isDataUpdated flag reloads the list in
                // onActivityResult.
                if (state != null) {
                    val intent = Intent(activity, DetailThreadActivity::class.java)
                    intent.putExtra("slug_thread", state)
                    startActivityForResult(intent, DETAIL_THREAD)
                }
            }

            "edit_thread" -> {
                // The edit screen needs the full thread, so the detail is fetched first and
                // EditThreadActivity opens only when that call succeeds.
                if (state != null) {
                    getDetailThread(state)
                }
            }

            "delete_thread" -> {
                if (state != null) {
                    // Confirms before deleting; l is force-unwrapped inside the confirm action, so
                    // a delete callback without an id throws only after the user confirms.
                    activity.showPrompt(
                        getString(R.string.text_confirmation),
                        "Apakah kamu yakin ingin menghapus thread ini?"
                    ) {
                        activity.getDialog()!!.dismiss()
                        deleteThread(l!!, state)
                    }
                }
            }

            "visit_profile" -> {
                // state holds the username here; a null username does nothing.
                goToUserDetail(state)
            }
        }
    }

    /**
     * Compares with the logged-in user's username: a match opens DetailMyProfileActivity, any
     * other name opens DetailUserActivity; with no logged-in user every name counts as another
     * user.
     */
    fun goToUserDetail(username: String?) {
        if (username != null) {
            if (!username.equals(loginUser?.username)) {
                val intent = Intent(activity, DetailUserActivity::class.java)
                intent.putExtra("username", username)
                startActivity(intent)
            } else {
                val intent = Intent(activity, DetailMyProfileActivity::class.java)
                intent.putExtra("username", username)
                startActivity(intent)
            }
        }
    }


    /**
     * Order matters: the service, Realm, token and adapters are set before initUI, which attaches
     * the adapters and fires the first requests, and before setListener, which registers click
     * handlers on those adapters.
     */
    override fun initConfig() {
        service = Util.getAPIHelper(activity as Context?)!!

        // Realm.getDefaultInstance() opens a reference that onDestroyView closes; the thread-type
        // and category responses write into this instance.
        realm = Realm.getDefaultInstance()
        // A missing token leaves token null, and the header then reads "bearer null" in the
        // authenticated calls.
        token = IxdanexApplication.getInstance(activity as Context).token?.data
        loginUser = IxdanexApplication.getInstance(activity as Context).loginUser

        adapter_thread_type = ItemAdapter()
        fastAdapterThreadType = FastAdapter.with(adapter_thread_type)

        adapter_hot_thread = ItemAdapter()
        fastAdapterHotThread = FastAdapter.with(adapter_hot_thread)

        adapter_forum_category = ItemAdapter()
        fastAdapterForumCategory = FastAdapter.with(adapter_forum_category)

        adapter_thread_general = ItemAdapter()
        fastAdapterThreadGeneral = FastAdapter.with(adapter_thread_general)

        adapter_filter = ItemAdapter()
        fastAdapterFilter = FastAdapter.with(adapter_filter)


        // findFirst returns null when no such record is stored, in which case no change listener
        // is registered and the list only reloads through other paths.
        forumUpdated = realm.where(ForumUpdatedListenerDb::class.java).findFirst()
        if (forumUpdated != null) {
            // Any committed change to this Realm object reloads the thread list; the _binding
            // check skips reloads that arrive after the view is gone.
            forumUpdated!!.addChangeListener(RealmChangeListener<ForumUpdatedListenerDb> {
                if (_binding != null) {
                    try {
                        requestThread()
                    } catch (e: Exception) {
                    }
                }
            })
        }

        // initUI fires requestThread and getCategoryInterest right away, so their callbacks can
        // arrive before setListener has run; click listeners are set synchronously afterwards on
        // the main thread, before any callback is delivered.
        initUI()
        setListener()
    }

    /**
     * Three lists scroll horizontally and the thread list vertically; nested scrolling is turned
     * off on each so the outer NestedScrollView does all scrolling, which the load-more listener
     * relies on.
     */
    override fun initUI() {
        binding.revListThreadType.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.revListThreadType.adapter = fastAdapterThreadType
        binding.revListThreadType.isNestedScrollingEnabled = false

        //Populate All Thread
        binding.revListThread.layoutManager =
            LinearLayoutManager(context)
        binding.revListThread.adapter = fastAdapterThreadGeneral
        binding.revListThread.isNestedScrollingEnabled = false

        //Category
        binding.revListForumCategory.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.revListForumCategory.adapter = fastAdapterForumCategory
        binding.revListForumCategory.isNestedScrollingEnabled = false

        binding.revListFilter.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.revListFilter.adapter = fastAdapterFilter
        binding.revListFilter.isNestedScrollingEnabled = false

        // The full-screen progress bar is shown until the first thread response or failure hides
        // it.
        binding.progressBar.visibility = View.VISIBLE

        //Fetch threads and categories
        requestThread()
        // The thread-type row is not requested here; onResume loads it.
        getCategoryInterest()

    }

    /**
     * Registers the swipe refresh, the row click handlers, the load-more scroll trigger and the
     * hot-thread photo hook; it needs the adapters that initConfig created.
     */
    override fun setListener() {
        setupSwipeRefresh()
        // Category taps open ThreadByTypeActivity filtered by tag_id with a plain startActivity,
        // so returning from it does not trigger onActivityResult here.
        fastAdapterForumCategory.onClickListener = { _: View?, _: IAdapter<*>, item: IItem<*>, _: Int ->
            val type: AdapterForumCategoryType =
                item as AdapterForumCategoryType

            val intent = Intent(activity, ThreadByTypeActivity::class.java)
            intent.putExtra("tag_id", type.id)
            activity.startActivity(intent)

            false
        }

        // Type taps pass both the id and the display name so the next screen can show its title
        // without another request.
        fastAdapterThreadType.onClickListener = { _: View?, _: IAdapter<*>, item: IItem<*>, _: Int ->
            val type: AdapterForumType =
                item as AdapterForumType

            val intent = Intent(activity, ThreadByTypeActivity::class.java)
            intent.putExtra("thread_type_id", type.id)
            intent.putExtra("thread_type_name", type.title)
            activity.startActivity(intent)
            false
        }

        // Fires load-more when the bottom of the scroll content is within 200 px of the viewport.
        // For example, content 3000 px tall in a 1800 px view at scrollY 1050 leaves 150 px, so a
        // load starts.
        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if (!isLoading) {
                // Paging stops once the general list holds Constants.MAX_ITEM items, even if the
                // server has more.
                if (adapter_thread_general.adapterItemCount< Constants.MAX_ITEM) {
                    if (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                        requestThreadLoadMore()
                    }
                }
            }
        }

        //Set onClick see all Topic
        binding.buttonSeeAllCategory.setOnClickListener(object : OnSingleClickListener() {
            // Opened for result so the picked topic comes back to onActivityResult under
            // PICK_TOPIC.
            override fun onSingleClick(v: View) {

                val intent = Intent(activity, SeeAllTopicActivity::class.java)
                startActivityForResult(intent, PICK_TOPIC)
            }

        })

        // Makes the tapped chip the only selected one, then reloads page one with its id as
        // tag_id; a chip whose id is null clears the tag filter.
        fastAdapterFilter.onClickListener = { _: View?, _: IAdapter<AdapterSearchForumFilter>, item: AdapterSearchForumFilter, _: Int ->
            binding.progressBar.visibility = View.VISIBLE
            val type: AdapterSearchForumFilter = item
            type.setStatus(true)

            //reset all other status to false
            for (t in adapter_filter.adapterItems) {
                // Chips are matched by id, so the tapped chip keeps its true status and every chip
                // with another id is turned off.
                if (type.id != t.id) {
                    try {
                        t.setStatus(false)
                    } catch (ex: java.lang.Exception) {
                    }
                }
            }

            tag_id = type.id?.toInt()
            requestThread()


            false
        }

        (fastAdapterHotThread as FastAdapter<AdapterForum>).onClickListener = { _: View?, _: IAdapter<AdapterForum>, itemForum: AdapterForum, _: Int ->
            val intent = Intent(activity, DetailThreadActivity::class.java)
            intent.putExtra("slug_thread", itemForum.slug_thread)
            intent.putExtra("name", itemForum.name)


            this@NewTimelineForumFragment.startActivityForResult(intent, DETAIL_THREAD)
            false
        }

        (fastAdapterThreadGeneral as FastAdapter<AdapterForumGeneral>).onClickListener = { _: View?, _: IAdapter<AdapterForumGeneral>, item1: AdapterForumGeneral, _: Int ->
            if (item1.forum_type != null) {
                // Only items with forum_type 1 open a thread detail; loadDataThread gives every
                // item it creates that type.
                if (item1.forum_type!!.toInt() == 1) {

                    val intent = Intent(activity, DetailThreadActivity::class.java)
                    intent.putExtra("slug_thread", item1.thread_forum?.slug)
                    intent.putExtra("name", item1.thread_forum?.user?.name)

                    startActivityForResult(intent, DETAIL_THREAD)
                }
            }
            false
        }

        //Set onClick for adapterHotThread
        (fastAdapterHotThread as FastAdapter<AdapterForum>).addEventHook(object :
            ClickEventHook<AdapterForum>() {
            // Limits the hook to the photo area of AdapterForum rows; returning null for any other
            // holder attaches no click to it.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if(viewHolder is BindingViewHolder<*>){
                    if(viewHolder.binding is AdapterForum){
                        return (viewHolder.binding as AdapterForum).binding.layoutPhoto
                    }
                }
                return null
            }

            // A photo tap opens the same detail screen as a row tap, with the same result
            // handling.
            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterForum>,
                item: AdapterForum
            ) {
                val intent = Intent(activity, DetailThreadActivity::class.java)
                intent.putExtra("slug_thread", item.slug_thread)
                intent.putExtra("name", item.name)
                startActivityForResult(intent, DETAIL_THREAD)
            }
        })
    }

    /**
     * Pull-to-refresh reloads types, threads and categories together; the spinner is stopped in
     * the thread response and in the thread failure path.
     */
    fun setupSwipeRefresh() {
        // Resetting here only affects the first setup, since requestThread resets this counter
        // again on every reload.
        countAllThreadFound = 0
        binding.swipeRefresh.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            binding.progressBar.visibility = View.VISIBLE
            requestThreadType()
            requestThread()
            getCategoryInterest()
            Thread { run {} }.start()
        })
    }


    /**
     * newInstance is force-unwrapped, so a null from it throws; the child fragment manager ties
     * the dialog to this fragment's lifecycle.
     */
    fun showDialogReportThread(thread_id: Long, report_desc: ArrayList<String>) {
        val dialogReportComment: DialogReportForumFragment =
            DialogReportForumFragment.newInstance(thread_id, report_desc)!!
        dialogReportComment.show(childFragmentManager, "report_thread")
    }

    /**
     * Dispatches on request code; a result other than RESULT_OK is ignored for every code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_TOPIC) {
            if (resultCode == Activity.RESULT_OK) {
                // getLongExtra returns 0 when the extra is missing, and the check below treats 0
                // as no topic picked.
                val tag_id: Long? = data?.getLongExtra("tag_id", 0)
                val tag_name: String? = data?.getStringExtra("tag_name")
                if (tag_id != 0.toLong()) {
                    var intent = Intent(activity, ThreadByTypeActivity::class.java)
                    intent.putExtra("tag_id", tag_id)
                    intent.putExtra("tag_name", tag_name)
                    activity.startActivity(intent)
                }
            }
        } else if (requestCode == CREATE_THREAD) {
            if (resultCode == Activity.RESULT_OK) {
                // Absent data leaves the flag false, so the list reloads only when the called
                // screen reports isDataUpdated as true.
                var isDataUpdated: Boolean? = false
                if (data != null) {
                    isDataUpdated = data!!.getBooleanExtra("isDataUpdated", false)
                }
                if (isDataUpdated != null && isDataUpdated) {
                    requestThread()
                }
            }
        } else if (requestCode == DETAIL_THREAD) {
            // Same rule as CREATE_THREAD: reload page one only when the detail screen sets
            // isDataUpdated.
            if (resultCode == Activity.RESULT_OK) {
                var isDataUpdated: Boolean? = false
                if (data != null) {
                    isDataUpdated = data!!.getBooleanExtra("isDataUpdated", false)
                }
                if (isDataUpdated != null && isDataUpdated) {
                    requestThread()
                }
            }
        }
    }


    /**
     * Applies a vote response to the matching row in either the hot or the general list: it
     * updates the vote count, colors like for vote type 1 or dislike for type 2, and resets the
     * stats when the response has no vote.
     */
    fun setNewStatsVote(data: ThreadDetail?, isHotThread: Boolean) {
        //Set newStats Vote Hot Thread
        if (isHotThread) {
            for (iAdapterForum: AdapterForum in adapter_hot_thread.adapterItems) {
                // data is force-unwrapped at the first comparison, so a vote response with null
                // data throws here once the list has items.
                if (iAdapterForum.id == data!!.id) {
                    //Set NewStats

                    if (data.stats != null) {
                        iAdapterForum.setNewStatsCount(data.stats!!.vote)
                    }

                    if (data.voted != null) {
                        // Vote types other than 1 and 2 leave the row's colors unchanged; a null
                        // thread_vote_type_id throws.
                        when (data.voted!!.thread_vote_type_id!!.toInt()) {
                            1 -> {
                                //Set Color Like

                                iAdapterForum.setColorLike(true)
                            }
                            2 -> {
                                //Set Color Dislike

                                iAdapterForum.setColorDislike(true)
                            }
                        }
                    } else {
                        // A null voted means the user's vote was taken back, so the row returns to
                        // its neutral look.
                        iAdapterForum.resetStats()
                    }
                    // Thread ids are expected to be unique in the list, so the scan stops at the
                    // first match.
                    break
                }
            }
        } else {
            for (iAdapterForumGeneral: AdapterForumGeneral in adapter_thread_general.adapterItems) {
                if (iAdapterForumGeneral.forum_type != null) {
                    // Rows are matched on thread_id, not on id, because loadDataThread sets every
                    // general item's id to 1.
                    if (iAdapterForumGeneral.forum_type == 1) {

                        //Check with Thread ID
                        if (iAdapterForumGeneral.thread_id == data!!.id) {
                            //Set NewStats
                            if (data.stats != null) {
                                iAdapterForumGeneral.setNewStatsCountGeneral(data.stats!!.vote)
                            }

                            if (data.voted != null) {
                                when (data.voted!!.thread_vote_type_id!!.toInt()) {
                                    1 -> {
                                        //Set Color Like
                                        iAdapterForumGeneral.setColorLikeGeneral(true)
                                    }
                                    2 -> {
                                        //Set Color Dislike
                                        iAdapterForumGeneral.setColorDislikeGeneral(true)
                                    }
                                }
                            } else {
                                iAdapterForumGeneral.resetStatsGeneral()
                            }
                            break
                        }
                    }
                }
            }
        }
    }

    /****** REqUEST THREAD TYPE ******/

    fun requestThreadType() {
        // Hides the type row while loading; it is shown again only when a 200 response brings at
        // least one type.
        binding.layoutThreadType.visibility = View.GONE
        callbackGetThreadType = service.getThreadType()
        callbackGetThreadType?.enqueue(object : Callback<ResponseGetThreadTypeSchema> {
            override fun onResponse(
                call: Call<ResponseGetThreadTypeSchema>,
                response: Response<ResponseGetThreadTypeSchema>
            ) {
                if (response.isSuccessful) {
                    // A successful HTTP response with an empty body makes this unwrap throw.
                    val responseBody: ResponseGetThreadTypeSchema = response.body()!!
                    // The server's statusCode field decides success; a missing code is treated as
                    // an error, just like any code other than 200.
                    if(responseBody.statusCode == null || responseBody.statusCode != 200){
                        activity.showCustomSnackbar(
                            activity as Context?,
                            binding.root,
                            Util.parseError(response).toString(),
                            true,
                            10
                        )
                        binding.layoutThreadType.visibility = View.GONE
                    }else{
                        // A 200 status with no types shows the server message and keeps the row
                        // hidden.
                        if(responseBody.data.size ==  0){
                            activity.showCustomSnackbar(
                                activity as Context?,
                                binding.root,
                                "" + responseBody.message,
                                true,
                                10
                            )
                            binding.layoutThreadType.visibility = View.GONE
                        }else{
                            //If Success
                            //Realm store
                            realm.beginTransaction()
                            // The types are cached in Realm inside one transaction before the
                            // adapter is rebuilt from the same list.
                            realm.insertOrUpdate(responseBody.data)
                            realm.commitTransaction()

                            //Populate
                            adapter_thread_type.clear()
                            // The adapter is cleared first, so each reload replaces the row's
                            // items instead of adding to them.
                            for (data in responseBody.data) {
                                val type = AdapterForumType(activity as Context)
                                type.id = data.id
                                type.title = data.name
                                type.color1 = data.color
                                // The count is read before add, so it equals the index of the item
                                // being built. With 3 types the counts are 0, 1 and 2: the first
                                // item gets isFirst and the third gets isLast, since 2 == 3 - 1.
                                type.isFirst = adapter_thread_type.adapterItemCount == 0
                                type.isLast = adapter_thread_type.adapterItemCount == responseBody.data.size - 1
                                adapter_thread_type.add(type)
                            }
                            binding.layoutThreadType.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetThreadTypeSchema>, t: Throwable) {
                try {
                    // A cancelled call comes from onDestroyView, where the binding is gone, so it
                    // returns before any UI work.
                    if (call.isCanceled) return
                    activity.showCustomSnackbar(
                        activity as Context?,
                        binding.root,
                        Util.parseFailure(activity as Context, t)!!,
                        true,
                        10
                    )
                    binding.layoutThreadType.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
        })
    }

    /*********REQUEST THREAD ****/
    fun requestThread() {
        // Starts over from the first page: offset is set to 0 before the call is built, so page
        // one is always requested.
        offset = 0
        countAllThreadFound = 0
        // Blocks scroll-triggered load-more until this response arrives; on a non-2xx response
        // isLoading stays true.
        isLoading = true
        binding.layoutThread.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.progressBarLoadMore.visibility = View.GONE

        // Any earlier list request still in flight, whether first page or load-more, is cancelled
        // so its late response cannot mix with the new page.
        callbackThread?.cancel()
        callbackThread = service.getThread(
            "bearer $token",
            thread_type_id,
            tag_id,
            null,
            offset,
            limit
        )
        callbackThread!!.enqueue(object : Callback<ResponseGetThreadSchema> {
            override fun onResponse(
                call: Call<ResponseGetThreadSchema>,
                response: Response<ResponseGetThreadSchema>
            ) {
                // The progress bar and refresh spinner stop on any response, before the result is
                // checked.
                binding.progressBar.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
                if (response.isSuccessful) {
                    isLoading = false
                    val responseBody: ResponseGetThreadSchema? = response.body()
                    // The body is force-unwrapped, so an empty 2xx body throws.
                    if (responseBody!!.statusCode == null || responseBody!!.statusCode != 200) {
                        activity.showCustomSnackbar(
                            activity as Context?,
                            binding.root,
                            "" + responseBody!!.message,
                            true,
                            10
                        )
                        binding.layoutThread.visibility = View.GONE

                        // countAllThreadFound was reset at the start of this method, so this check
                        // shows the empty layout on every error or empty result of a first-page
                        // load.
                        if (countAllThreadFound == 0) {
                            binding.layoutDataNotFound.visibility = View.VISIBLE
                            binding.progressBar.visibility = View.GONE
                        }

                    } else {
                        //If Success
                        if (responseBody.data != null) {
                            // The old rows are cleared only when the new page has items, so an
                            // empty result keeps the previous rows in the adapter while their
                            // layout is hidden.
                            if (responseBody.data!!.result.size != 0) {
                                //Clear
                                adapter_thread_general.clear()

                                //Populate
                                loadDataThread(responseBody.data!!.result, false)

                                //Add count
                                countAllThreadFound += responseBody.data!!.result.size
                                // Cleared on each fresh load, and getBannerFunding is then
                                // scheduled after the list is filled.
                                isLayoutFundingAdded = false
                                getBannerFunding()

                            } else {
                                binding.layoutThread.visibility = View.GONE
                                if (countAllThreadFound == 0) {
                                    binding.layoutDataNotFound.visibility = View.VISIBLE
                                    binding.progressBar.visibility = View.GONE
                                }
                            }
                        } else {
                            binding.layoutThread.visibility = View.GONE
                            if (countAllThreadFound == 0) {
                                binding.layoutDataNotFound.visibility = View.VISIBLE
                                binding.progressBar.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    activity.showCustomSnackbar(
                        activity as Context?,
                        binding.root,
                        Util.parseError(response).toString(),
                        true,
                        10
                    )
                    binding.layoutThread.visibility = View.GONE
                    if (countAllThreadFound == 0) {
                        binding.layoutDataNotFound.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetThreadSchema>, t: Throwable) {
                try {
                    // Cancellation comes from onDestroyView or from a newer requestThread, and in
                    // both cases this stale call must not touch the UI.
                    if (call.isCanceled) return
                    isLoading = false
                    binding.progressBar.visibility = View.GONE
                    binding.swipeRefresh.isRefreshing = false
                    activity.showCustomSnackbar(
                        activity as Context?,
                        binding.root,
                        Util.parseFailure(activity as Context, t)!!,
                        true,
                        10
                    )
                    binding.layoutThread.visibility = View.GONE
                    if (countAllThreadFound == 0) {
                        binding.layoutDataNotFound.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                    }
                } catch (e: Exception) {

                }

            }
        })
    }

    /**
     * Fetches the next page from the current offset and appends it; its call replaces
     * callbackThread, so a later requestThread cancels it.
     */
    fun requestThreadLoadMore() {
        // isLoading goes back to false only when a non-empty page arrives or the call fails. An
        // empty page or a non-200 status keeps it true, so no further scroll-triggered loads start
        // until requestThread runs again.
        isLoading = true
        binding.progressBarLoadMore.visibility = View.VISIBLE
        callbackThread = service.getThread(
            "bearer $token",
            thread_type_id,
            tag_id,
            null,
            offset,
            limit
        )
        callbackThread!!.enqueue(object : Callback<ResponseGetThreadSchema> {
            override fun onResponse(
                call: Call<ResponseGetThreadSchema>,
                response: Response<ResponseGetThreadSchema>
            ) {
                // Only the small load-more spinner is used here; the full-screen progress bar and
                // empty layout are left as they are.
                binding.progressBarLoadMore.visibility = View.GONE
                if (response.isSuccessful) {
                    val responseBody: ResponseGetThreadSchema? = response.body()
                    if (responseBody!!.statusCode == null || responseBody!!.statusCode != 200) {
                        activity.showCustomSnackbar(
                            activity as Context?,
                            binding.root,
                            "" + responseBody!!.message,
                            true,
                            10
                        )
                    } else {
                        //If Success
                        if (responseBody.data != null) {
                            if (responseBody.data!!.result.size != 0) {
                                //Populate
                                isLoading = false
                                // Appending with isLoadMore true moves offset forward by the page
                                // size instead of resetting it.
                                loadDataThread(responseBody.data!!.result, true)
                            }
                        }
                    }
                } else {
                    activity.showCustomSnackbar(
                        activity as Context?,
                        binding.root,
                        Util.parseError(response).toString(),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetThreadSchema>, t: Throwable) {
                try {
                    // A load-more cancelled by requestThread returns here, so it neither clears
                    // isLoading nor shows an error over the fresh load.
                    if (call.isCanceled) return
                    isLoading = false
                    binding.progressBarLoadMore.visibility = View.GONE
                    activity.showCustomSnackbar(
                        activity as Context?,
                        binding.root,
                        Util.parseFailure(activity as Context, t)!!,
                        true,
                        10
                    )
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * Wraps each thread in a general-list row and advances offset. Example: a first page of 10
     * sets offset to 10, and a later page of 7 brings it to 17, which is where the next request
     * starts.
     */
    fun loadDataThread(thread: ArrayList<id.ixdanex.app.model.Thread.Thread>, isLoadMore: Boolean) {
        //Populate All Thread
        for (data in thread) {
            val forumPostGeneral = AdapterForumGeneral(activity as Context, this)
            forumPostGeneral.id = 1.toLong()
            // Type 1 is what the row click handler and setNewStatsVote check for before treating a
            // row as a thread.
            forumPostGeneral.forum_type = 1 //For Thread
            forumPostGeneral.thread_forum = data
            adapter_thread_general.add(forumPostGeneral)
        }

        // A first page sets offset from its own size instead of adding to it, because
        // requestThread cleared the adapter before calling.
        if (!isLoadMore) {
            offset = thread.size
            binding.layoutThread.visibility = View.VISIBLE
        } else {
            offset = offset + thread.size
        }
    }


    /**
     * Sends an up-vote for thread l; isHotThread is passed through to setNewStatsVote to choose
     * which list to update from the returned ThreadDetail.
     */
    fun upVoteThread(l: Long, isHotThread: Boolean) {
        val idSchema = IdSchema()
        idSchema.id = l
        // The field is overwritten on each vote, so with quick repeated taps only the latest vote
        // call can be cancelled in onDestroyView.
        callbackUpVoteThread = service.upVoteThread("bearer $token", idSchema)
        callbackUpVoteThread!!.enqueue(object : Callback<ResponseUpVoteSchema?> {
            override fun onResponse(
                call: Call<ResponseUpVoteSchema?>,
                response: Response<ResponseUpVoteSchema?>
            ) {
                if (response.isSuccessful) {
                    val body: ResponseUpVoteSchema? = response.body()
                    // A non-200 status shows the server message and leaves the row as it was; only
                    // a 200 response updates the counts and colors.
                    if (body!!.statusCode == null || body!!.statusCode != 200) {
                        activity.showCustomSnackbar(
                            activity as Context?,
                            binding.root,
                            "" + body!!.message,
                            true,
                            10
                        )
                    } else {
                        //Set newstats
                        setNewStatsVote(body!!.data, isHotThread)
                    }
                } else {
                    activity.showCustomSnackbar(
                        activity as Context?,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseUpVoteSchema?>, t: Throwable) {
                try {
                    if (call.isCanceled) return
                    activity.showCustomSnackbar(
                        activity as Context?,
                        binding.root,
                        "" + Util.parseFailure(activity as Context, t),
                        true,
                        10
                    )
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * Same flow as upVoteThread but hits the down-vote endpoint; the response has the same
     * ThreadDetail shape and is applied by setNewStatsVote.
     */
    fun downVoteThread(l: Long, isHotThread: Boolean) {
        val idSchema = IdSchema()
        idSchema.id = l
        callbackDownVoteThread = service.downVoteThread("bearer $token", idSchema)
        callbackDownVoteThread!!.enqueue(object : Callback<ResponseDownVoteSchema?> {
            override fun onResponse(
                call: Call<ResponseDownVoteSchema?>,
                response: Response<ResponseDownVoteSchema?>
            ) {
                if (response.isSuccessful) {
                    val body: ResponseDownVoteSchema = response.body()!!
                    if (body!!.statusCode == null || body!!.statusCode != 200) {
                        activity.showCustomSnackbar(
                            activity as Context?,
                            binding.root,
                            "" + body!!.message,
                            true,
                            10
                        )
                    } else {
                        //Set newstats
                        setNewStatsVote(body!!.data, isHotThread)
                    }
                } else {
                    activity.showCustomSnackbar(
                        activity as Context?,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseDownVoteSchema?>, t: Throwable) {
                try {
                    if (call.isCanceled) return
                    activity.showCustomSnackbar(
                        activity as Context?,
                        binding.root,
                        "" + Util.parseFailure(activity as Context, t),
                        true,
                        10
                    )
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * Shows the host's loading dialog, fetches the full thread by slug, and on a 200 status opens
     * EditThreadActivity with it; a null slug is sent as the text "null" because of the string
     * concatenation.
     */
    fun getDetailThread(slug_thread: String?) {
        //Show Dialog
        activity.showLoading()
        callbackDetailThread =
            service.getDetailThread("bearer $token", "" + slug_thread, 0, 5)
        callbackDetailThread!!.enqueue(object : Callback<ResponseThreadDetailSchema?> {
            override fun onResponse(
                call: Call<ResponseThreadDetailSchema?>,
                response: Response<ResponseThreadDetailSchema?>
            ) {
                // The loading dialog is closed on every response, before the status is checked.
                activity.checkDialogDismissable(activity.getDialog())
                if (response.isSuccessful) {
                    val body: ResponseThreadDetailSchema = response.body()!!
                    if (body!!.statusCode == null || body!!.statusCode != 200) {
                        activity.showCustomSnackbar(
                            activity as Context?,
                            binding.root,
                            "" + body!!.message,
                            true,
                            10
                        )
                    } else {
                        // ThreadDetail is sent as a Serializable extra, so the class must
                        // implement Serializable or the cast throws.
                        val detailThread: ThreadDetail = body!!.data!!
                        //To EditThreadActivity
                        val intent = Intent(activity, EditThreadActivity::class.java)
                        intent.putExtra("detail_thread", detailThread as Serializable)
                        // Started without a request code, so the list does not reload through
                        // onActivityResult when the edit screen closes.
                        this@NewTimelineForumFragment.startActivity(intent)
                    }
                } else {
                    activity.showCustomSnackbar(
                        activity as Context?,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseThreadDetailSchema?>, t: Throwable) {
                try {
                    if (call.isCanceled) return
                    activity.checkDialogDismissable(activity.getDialog())
                    // The host shows a failure dialog whose first action dismisses it and retries
                    // the same slug, and whose second action only dismisses it.
                    activity.handleLoadFailure(
                        t,
                        View.OnClickListener {
                            activity.getDialog()!!.dismiss()
                            getDetailThread(slug_thread)
                        },
                        View.OnClickListener { activity.getDialog()!!.dismiss() })
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * Deletes the thread on the server and, on a 200 status, removes its row locally instead of
     * reloading the list. The isHotThread string picks the list to search, and only a
     * case-insensitive "true" means the hot list.
     */
    fun deleteThread(id: Long, isHotThread: String) {
        //Show Dialog
        activity.showLoading()
        val idSchema = IdSchema()
        idSchema.id = id
        callbackDeleteThread = service.deleteThread("bearer $token", idSchema)
        callbackDeleteThread!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                activity.checkDialogDismissable(activity.getDialog())
                if (response.isSuccessful) {
                    val body: GeneralSchema? = response.body()
                    // With no body, the error text falls back to Util.parseError for the response.
                    if (body == null || body.statusCode == null || body.statusCode != 200) {
                        activity.showCustomSnackbar(
                            activity as Context?,
                            binding.root,
                            "" + (body?.message ?: Util.parseError(response)),
                            true,
                            10
                        )
                    } else {
                        // String.toBoolean() returns true only for "true" in any case, so any
                        // other state, null-string text included, searches the general list.
                        if (isHotThread.toBoolean()) {
                            //search & remove in Adapter HotThread
                            for (iAdapterForum: AdapterForum in adapter_hot_thread.adapterItems) {
                                if (iAdapterForum.id != null && iAdapterForum.id == id) {
                                    //Remove
                                    adapter_hot_thread.remove(
                                        adapter_hot_thread.getAdapterPosition(
                                            iAdapterForum
                                        )
                                    )
                                    break
                                }
                            }


                        } else {
                            //search & remove in Adapter Thread
                            for (iAdapterForumGeneral: AdapterForumGeneral in adapter_thread_general.adapterItems) {
                                // General rows are matched on thread_id, because their id field is
                                // 1 for every row.
                                if (iAdapterForumGeneral.thread_id != null && iAdapterForumGeneral.thread_id == id) {
                                    //Remove
                                    adapter_thread_general.remove(
                                        adapter_thread_general.getAdapterPosition(
                                            iAdapterForumGeneral
                                        )
                                    )
                                    // One fewer row is loaded, so offset drops by one to keep the
                                    // next page aligned. Example: with 20 loaded and one deleted,
                                    // offset 19 fetches the server's item 20, which has moved up
                                    // into position 19.
                                    offset -= 1
                                    break
                                }
                            }

                        }
                        activity.showCustomSnackbar(
                            activity as Context?,
                            binding.root,
                            "" + body!!.message,
                            false,
                            10
                        )
                    }
                } else {
                    activity.showCustomSnackbar(
                        activity as Context?,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                try {
                    if (call.isCanceled) return
                    activity.checkDialogDismissable(activity.getDialog())
                    activity.showCustomSnackbar(
                        activity as Context?,
                        binding.root,
                        "" + Util.parseFailure(activity as Context, t),
                        true,
                        10
                    )
                } catch (e: Exception) {
                }
            }
        })
    }

    /****** GET CATEGORY ******/
    fun getCategory(categoryId: Int) {
        binding.layoutThreadCategory.visibility = View.GONE
        callbackGetCategory = service.getSubCategory(categoryId.toString())
        callbackGetCategory!!.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(
                call: Call<CategorySchema>,
                response: Response<CategorySchema>
            ) {
                if (response.isSuccessful) {
                    val body: CategorySchema = response.body()!!
                    if (body.statusCode == null || body.statusCode != 200) {
                        binding.layoutThreadCategory.visibility = View.GONE
                    } else {
                        val result: ArrayList<Category>? = body.data
                        if (result!!.size != 0) {

                            //Clear first
                            adapter_forum_category.clear()

                            //Realm Store
                            realm.beginTransaction()
                            realm.delete(ThreadTagDb::class.java)

                            val arr_db: ArrayList<ThreadTagDb> = ArrayList()
                            var isFirst = true
                            //Populate
                            for (data in result) {
                                val db = ThreadTagDb()
                                db.setId(data.id)
                                db.setName(data.name)

                                //Save
                                arr_db.add(db)

                                val type =
                                    AdapterForumCategoryType(
                                        activity as Context
                                    )
                                type.id = data.id!!.toLong()
                                type.title = data.name

                                //Only the first item is marked as first
                                if (isFirst) {
                                    type.isFirst = true
                                    isFirst = false
                                }

                                if (adapter_forum_category.adapterItemCount == result.size - 1) {
                                    type.isLast = true
                                }
                                adapter_forum_category.add(type)
                            }


                            //Insert or Update
                            realm.insertOrUpdate(arr_db)

                            //Realm Transaction
                            realm.commitTransaction()

                            binding.layoutThreadCategory.visibility = View.VISIBLE
                        }
                    }
                } else {
                    binding.layoutThreadCategory.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
                try {
                    if (call.isCanceled) return
                    binding.layoutThreadCategory.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * Loads the topic chips shown in the category row and replaces the cached ThreadTagDb records
     * with them.
     */
    fun getCategoryInterest() {
        // The row stays hidden unless a 200 response brings at least one category.
        binding.layoutThreadCategory.visibility = View.GONE
        callbackGetAllSubCommodity =
            service.getAllSubCategory(null, 0, 10)
        callbackGetAllSubCommodity!!.enqueue(object : Callback<CategorySchema?> {
            override fun onResponse(
                call: Call<CategorySchema?>,
                response: Response<CategorySchema?>
            ) {
                // Most binding writes in this callback are wrapped in try/catch so a response that
                // arrives after the view is gone does not crash.
                if (response.isSuccessful) {
                    val body: CategorySchema = response.body()!!
                    if (body == null || body!!.statusCode == null || body!!.statusCode != 200) {
                        try {
                            binding.layoutThreadCategory.visibility = View.GONE
                        } catch (ex: Exception) {
                        }
                    } else {
                        val result: ArrayList<Category>? = body!!.data
                        if (result!!.size != 0) {

                            //Clear first
                            adapter_forum_category.clear()

                            //Realm Store
                            realm.beginTransaction()
                            // All ThreadTagDb rows are deleted and the new set is inserted in the
                            // same transaction, so the cache holds exactly the latest list after
                            // commit.
                            realm.delete(ThreadTagDb::class.java)

                            val arr_db: ArrayList<ThreadTagDb> = ArrayList()
                            var isFirst = true
                            // Positions are 1-based: the first category gets 1, the second 2, and
                            // so on.
                            var position = 1
                            //Populate
                            for (data in result) {
                                val db = ThreadTagDb()
                                db.setId(data.id)
                                db.setName(data.name)

                                //Save
                                arr_db.add(db)

                                val type =
                                    AdapterForumCategoryType(
                                        activity as Context
                                    )
                                type.id = data.id!!.toLong()
                                type.title = data.name

                                //Only the first item is marked as first
                                if (isFirst) {
                                    type.isFirst = true
                                    isFirst = false
                                }

                                // As with thread types, the count before add is the current index,
                                // so the item built when count equals size minus 1 is marked last.
                                if (adapter_forum_category.adapterItemCount == result.size - 1) {
                                    type.isLast = true
                                }
                                type.position = position
                                adapter_forum_category.add(type)
                                position++
                            }


                            //Insert or Update
                            realm.insertOrUpdate(arr_db)

                            //Realm Transaction
                            realm.commitTransaction()
                            // The row is shown only after the Realm commit, so its chips and the
                            // cached tags come from the same response.
                            try {
                                binding.layoutThreadCategory.visibility = View.VISIBLE
                            } catch (ex: Exception) {
                            }
                        }
                    }
                } else {
                    try {
                        binding.layoutThreadCategory.visibility = View.GONE
                    } catch (ex: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<CategorySchema?>, t: Throwable) {
                try {
                    // Failure, including a non-2xx response, just hides the row without any
                    // message.
                    if (call.isCanceled) return
                    binding.layoutThreadCategory.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
        })
    }

    /*** GET COMMODITY - FOR FILTER ****/
    private fun getCommodity() {
        callbackGetCommodity = service.getCategory("register", false, 1)
        callbackGetCommodity!!.enqueue(object : Callback<CategorySchema?> {
            override fun onResponse(
                call: Call<CategorySchema?>,
                response: Response<CategorySchema?>
            ) {
                if (response.isSuccessful) {
                    val body: CategorySchema = response.body()!!
                    if (body == null || body.statusCode == null || body.statusCode != 200) {
                        binding.revListFilter.visibility = View.GONE
                    } else {
                        if (body.data!!.size != 0) {
                            val data: ArrayList<Category> = body.data!!

                            //Populate All
                            val filterAll =
                                AdapterSearchForumFilter(
                                    activity as Context
                                )
                            filterAll.id = null
                            filterAll.title = "Semua"
                            filterAll.isSelect = true
                            filterAll.isFirst = true
                            adapter_filter.add(filterAll)

                            for (category in data) {
                                val searchForumFilter =
                                    AdapterSearchForumFilter(
                                        activity as Context
                                    )
                                searchForumFilter.id = category.id?.toLong()
                                searchForumFilter.title = category.name
                                searchForumFilter.isSelect = false
                                if (data.lastIndexOf(category) == data.size - 1) {
                                    searchForumFilter.isLast = true
                                }
                                adapter_filter.add(searchForumFilter)
                            }
                            binding.revListFilter.visibility = View.VISIBLE
                        } else {
                            binding.revListFilter.visibility = View.GONE
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CategorySchema?>, t: Throwable) {
                try {
                    if (call.isCanceled) return
                    binding.revListFilter.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
        })
    }

    /** BLock user **/
    fun blockUser(user_id: Long) {
        // The loading dialog is closed by checkDialogDismissable in both the response and the
        // failure path.
        activity.showLoading()
        val schema = UserIdSchema()
        schema.user_id = user_id
        callbackBlockUser = service.blockUser("bearer $token", schema)
        // The null check guards the enqueue if getAPIHelper's blockUser returns no call; in that
        // case the loading dialog opened above is never closed here.
        if (callbackBlockUser != null) {
            callbackBlockUser!!.enqueue(object : Callback<GeneralSchema?> {
                override fun onResponse(
                    call: Call<GeneralSchema?>,
                    response: Response<GeneralSchema?>
                ) {
                    activity.checkDialogDismissable(activity.getDialog())
                    if (response.isSuccessful) {
                        val body: GeneralSchema? = response.body()
                        // A 200 status shows the server message as a success snackbar; any other
                        // outcome shows an error snackbar, falling back to parseError when there
                        // is no body.
                        if (body == null || body.statusCode == null || body.statusCode != 200) {
                            activity.showCustomSnackbar(
                                activity as Context?,
                                binding.root, (body?.message ?: Util.parseError(response)).toString(), true,
                                10
                            )
                        } else {
                            activity.showCustomSnackbar(
                                activity as Context?,
                                binding.root,
                                body.message.toString(),
                                false,
                                10
                            )
                        }
                    } else {
                        activity.showCustomSnackbar(
                            activity as Context?,
                            binding.root,
                            Util.parseError(response).toString(),
                            true,
                            10
                        )
                    }
                }

                override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                    try {
                        if (call.isCanceled) return
                        activity.checkDialogDismissable(activity.getDialog())
                        activity.showCustomSnackbar(
                            activity as Context?,
                            binding.root, Util.parseFailure(activity as Context, t).toString(),
                            true,
                            10
                        )
                    } catch (e: Exception) {
                    }
                }
            })
        }
    }

    /*** BANNER FUNDING ****/
    fun getBannerFunding() {
        // The banner request is delayed by one second through a Handler on the main thread's
        // looper, so it runs after the new list has been laid out.
        try {
            Handler().postDelayed({
                val param = HashMap<String, Any>()
                param["promotion_type_id"] = 3
                param["id"] = 11
                // Without a stored token the banner request is sent without authentication instead
                // of with an empty bearer value.
                val authentication = if (!Util.isTextEmpty(token)) "bearer $token" else null
                callbackGetBannerFunding = service.getBanner2(authentication, param)
                callbackGetBannerFunding?.enqueue(object : Callback<BannerSchema?> {
                    override fun onResponse(
                        call: Call<BannerSchema?>,
                        response: Response<BannerSchema?>
                    ) {
                    }

                    override fun onFailure(call: Call<BannerSchema?>, t: Throwable) {
                    }
                })
            }, 1000)
        } catch (ex: java.lang.Exception) {
        }
    }

    override fun onMethodCallback(type: String) {
    }


    companion object {
        /**
         * Takes no arguments; all state is loaded in onCreateView and onResume from the host
         * activity, the application and the API.
         */
        fun newInstance(): NewTimelineForumFragment {
            return NewTimelineForumFragment()
        }
    }


}
