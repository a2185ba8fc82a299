/*
 * Shows the logged-in user's own forum threads as a paged list, filtered by thread type from a
 * horizontal chip row and by status from a bottom-sheet dialog, with swipe-to-refresh and
 * load-more on scroll. initConfig must run first because it creates the API service and both
 * FastAdapter lists, and it only wires the UI and listeners when a token exists. Every list change
 * goes through getMyThread, which reads the shared offset, thread_type_id, status_id and limit
 * fields, and then loadData, which fills the list and advances offset. Row actions come back
 * through onMethodCallback and lead to vote, delete, detail or edit requests. Editing fetches the
 * thread detail first, then opens the editor directly or after a subscription lookup.
 */
package id.ixdanex.app.module.home.forum.my_thread

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMyForum
import id.ixdanex.app.adapter.AdapterSearchForumFilter
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.CustomDialogFilterMyThreadBinding
import id.ixdanex.app.databinding.FragmentMyThreadBinding
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.Thread.ThreadDetail
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetThreadSchema
import id.ixdanex.app.model.schema.ResponseThreadDetailSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.model.schema.thread.ResponseDownVoteSchema
import id.ixdanex.app.model.schema.thread.ResponseUpVoteSchema
import id.ixdanex.app.module.home.forum.DetailThreadActivity
import id.ixdanex.app.module.home.forum.ForumActivity
import id.ixdanex.app.module.home.forum.edit_thread.EditThreadActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import kotlin.jvm.internal.Ref
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each list row receives this fragment as its AdapterCallbackInterface in loadData, so row buttons
 * report back through the onMethodCallback overloads rather than through FastAdapter click
 * listeners.
 */
class MyThreadFragment: Fragment(), InitializerUi, AdapterCallbackInterface {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws
     * NullPointerException outside that window, which is why the show* helpers and several
     * snackbars are wrapped in try/catch.
     */
    private var _binding: FragmentMyThreadBinding? = null
    val binding get() = _binding!!
    /**
     * Set by casting the host activity in onCreateView, so hosting this fragment in any other
     * activity throws ClassCastException.
     */
    private lateinit var forumActivity: ForumActivity

    lateinit var service: APIHelper
    var token: String? = null
    var loginUser: User? = null
    var isLoggedIn = false

    /**
     * Each request keeps its Call so onDestroyView can cancel it; getMyThread also cancels its
     * previous call before starting a new one, so only the newest list request can deliver
     * results.
     */
    var callbackGetMyThread: Call<ResponseGetThreadSchema>? = null
    var callbackUpVoteThread: Call<ResponseUpVoteSchema>? = null
    var callbackDownVoteThread: Call<ResponseDownVoteSchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    var callbackDetailThread: Call<ResponseThreadDetailSchema>? = null
    var callbackDeleteThread: Call<GeneralSchema>? = null

    lateinit var adapter_my_thread: ItemAdapter<AdapterMyForum>
    lateinit var fastAdapterMyThread: FastAdapter<AdapterMyForum>

    lateinit var adapter_filter: ItemAdapter<AdapterSearchForumFilter>
    lateinit var fastAdapterFilter: FastAdapter<AdapterSearchForumFilter>

    /**
     * Number of threads already loaded; sent as the paging offset, set to the page size after a
     * fresh load, increased by each load-more page and lowered by one per deleted thread.
     */
    var offset = 0
    var search: String? = null
    var thread_type_id: Int? = null
    var status_id: Int? = null

    /**
     * True while a list request is in flight; the scroll listener will not start a load-more while
     * it is set.
     */
    var isLoading = false
    /**
     * Set once a page comes back shorter than Constants.LIMIT_ITEM, which stops further load-more
     * requests until a fresh load clears it.
     */
    var isMax = false
    /**
     * Set whenever a screen opened for result returns RESULT_OK and the list is reloaded.
     */
    var isDataUpdated = false

    /**
     * Request codes compared in onActivityResult; CREATE_THREAD and EDIT_THREAD are matched there,
     * and DETAIL_THREAD is also used when opening thread details.
     */
    var CREATE_THREAD = 101
    var EDIT_THREAD = 102
    var DETAIL_THREAD = 103

    var limit = Constants.LIMIT_ITEM
    /**
     * Only the first non-empty response writes the thread count label; later pages and reloads
     * leave it as it is.
     */
    var isFirstReqCount = true

    companion object {
        fun newInstance(): MyThreadFragment {
            return MyThreadFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentMyThreadBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Cast here, before initConfig, because initConfig and every later method use
        // forumActivity.
        forumActivity = activity as ForumActivity

        // Runs while creating the view so the binding already exists when initUI sets up the
        // lists.
        initConfig()

        return root
    }

    override fun onResume() {
        super.onResume()
        try {
            // Passes a screen name and class name to Util.setFirebaseNameClasses on every resume;
            // any exception is ignored so it cannot break the screen.
            Util.setFirebaseNameClasses(forumActivity, "My Thread Fragment", "MyThreadFragment")
        } catch (ex: Exception) {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled calls report through onFailure, and every onFailure here checks isCanceled and
        // does nothing, so none of them touches the binding cleared on the next line.
        callbackGetMyThread?.cancel()
        callbackUpVoteThread?.cancel()
        callbackDownVoteThread?.cancel()
        callbackDetailThread?.cancel()
        callbackDeleteThread?.cancel()
        callbackGetSubscription?.cancel()
        _binding = null
    }

    override fun initConfig() {
        // The non-null assertion throws if Util returns no helper, so nothing after this line runs
        // without a service.
        service = Util.getAPIHelper(forumActivity)!!
        token = IxdanexApplication.getInstance(forumActivity).token?.data
        loginUser = IxdanexApplication.getInstance(forumActivity).loginUser

        // Login is decided only by whether the application holds a token; the user object may
        // still be null.
        isLoggedIn = token != null

        // Both adapters are created even when logged out so the lateinit fields are always
        // initialized; only the view wiring below depends on login.
        adapter_filter = ItemAdapter()
        fastAdapterFilter = FastAdapter.with(adapter_filter)

        adapter_my_thread = ItemAdapter()
        fastAdapterMyThread = FastAdapter.with(adapter_my_thread)

        if (isLoggedIn) {
            initUI()
            setListener()
        }
    }

    override fun initUI() {
        // Filter chips scroll sideways; both lists disable nested scrolling, and paging is driven
        // by the scroll listener set on nestedScrollView in setListener.
        binding.revListFilter.layoutManager = LinearLayoutManager(forumActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.revListFilter.adapter = fastAdapterFilter
        binding.revListFilter.isNestedScrollingEnabled = false

        binding.revListThread.layoutManager = LinearLayoutManager(forumActivity)
        binding.revListThread.adapter = fastAdapterMyThread
        binding.revListThread.isNestedScrollingEnabled = false

        // When loginUser is null the name and photo keep their layout defaults, but the filter
        // menu and first list request below still run.
        if (loginUser != null) {
            binding.userName.text = loginUser?.name

            var signature = ""
            var url_photo = ""
            // Takes the first photo whose type id is 1; if none matches, url_photo stays empty and
            // only Constants.IMG_URL is passed as the image address.
            loginUser?.photos?.firstOrNull { it.getUser_photo_type_id() == 1L }?.let {
                url_photo = "" + it.getUrl()
                signature = "" + it.getUpdated_at()
            }

            // LOAD PROFILE PICTURE
            Util.loadCircleImage(forumActivity, Constants.IMG_URL + url_photo,
                binding.userPhoto, "" + signature)
        }

        // The menu must exist before the first request; getMyThread reads thread_type_id, which
        // starts as null to match the preselected first chip.
        loadMenu()
        getMyThread()
    }

    override fun setListener() {
        setupSwipeRefresh()

        // Load-more trigger: fires when less than 200 px of content remains below the viewport,
        // e.g. child height 3000, view height 1200, scrollY 1650 leaves 150, so the next page is
        // requested.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener {
                v, scrollX, scrollY, oldScrollX, oldScrollY ->

            if (!isLoading && !isMax) {
                if (v!!.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                    getMyThread(true)
                }
            }
        })

        // Chip ids 0 to 2 become the only selected chip and reload the list from offset 0; id 3
        // opens search and leaves the current selection as it is.
        fastAdapterFilter.onClickListener = { _: View?, _: IAdapter<AdapterSearchForumFilter>,
                                              item: AdapterSearchForumFilter, _: Int ->

            if (item.id!!.toInt() != 3) {
                item.setStatus(true)
                adapter_filter.adapterItems.forEach {
                    if (it.id != item.id) {
                        it.setStatus(false)
                    }
                }
            }

            when(item.id!!.toInt()) {
                // Chip ids map to thread_type_id values as 0 to null (no type filter), 1 to 2 and
                // 2 to 1; each change reloads from the first page with the current status_id kept.
                0 -> {
                    thread_type_id = null
                    getMyThread()
                }

                1 -> {
                    thread_type_id = 2
                    getMyThread()
                }

                2 -> {
                    thread_type_id = 1
                    getMyThread()
                }

                3 -> {
                    // Started with startActivity rather than for result, so returning from search
                    // does not run onActivityResult or refresh this list.
                    val intent = Intent(forumActivity, SearchMyThreadActivity::class.java)
                    startActivity(intent)
                }
            }
            true
        }

        // Opens the thread detail for result under DETAIL_THREAD, so a RESULT_OK return reloads
        // the list in onActivityResult.
        fastAdapterMyThread.onClickListener = { _: View?, _: IAdapter<AdapterMyForum>, item: AdapterMyForum, _: Int ->
            val intent = Intent(forumActivity, DetailThreadActivity::class.java)
            intent.putExtra("slug_thread", item.slug_thread)
            intent.putExtra("name", item.name)
            startActivityForResult(intent, DETAIL_THREAD)

            false
        }

        // Opens the status filter sheet; status_id itself only changes when the sheet's apply
        // button is pressed.
        binding.buttonFilter.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                showDialogFilter()
            }
        })
    }

    /**
     * Adds four chips with ids 0 to 3 whose ids must match the branches in the filter click
     * listener; it only appends, so a second call would add duplicates.
     */
    fun loadMenu() {
        val a1 = AdapterSearchForumFilter(forumActivity)
        a1.id = 0
        a1.isFirst = true
        a1.title = "Semua"
        a1.isSelect = true
        adapter_filter.add(a1)

        val a2 = AdapterSearchForumFilter(forumActivity)
        a2.id = 1
        a2.isLast = false
        a2.title = "Jual Beli"
        a2.isSelect = false
        adapter_filter.add(a2)

        val a3 = AdapterSearchForumFilter(forumActivity)
        a3.id = 2
        a3.isLast = false
        a3.title = "Info"
        a3.isSelect = false
        adapter_filter.add(a3)

        // FILTER SEARCH / PENCARIAN
        val a4 = AdapterSearchForumFilter(forumActivity)
        // Marked as the search chip and as the last chip; clicking it is handled separately and it
        // never becomes the selected filter.
        a4.id = 3
        a4.isLast = true
        a4.title = "Pencarian"
        a4.isSelect = false
        a4.isSearch = true
        adapter_filter.add(a4)
    }

    /**
     * A pull reloads the first page; a separate thread hides the spinner after about one second
     * whether or not the request has finished.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getMyThread()
                // stop the refresh indicator after a short delay
                object : Thread() {
                    override fun run() {
                        try {
                            sleep(1000)
                            forumActivity.runOnUiThread {
                                // Uses the nullable binding because the view may be destroyed
                                // during the one-second wait.
                                _binding?.swipeRefresh?.isRefreshing = false
                            }
                        } catch (ex: Exception) {}
                    }
                }.start()
            }
        })
    }

    /**
     * Works on a local copy of status_id, so closing the sheet without pressing apply leaves the
     * current filter unchanged; Ref.ObjectRef gives the listeners a shared mutable holder.
     */
    fun showDialogFilter() {
        val status = Ref.ObjectRef<Int?>()
        status.element = status_id

        val pBinding = Ref.ObjectRef<CustomDialogFilterMyThreadBinding?>()

        val bottomDialog = BottomSheetDialog(forumActivity)
        val inflater = forumActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        pBinding.element = CustomDialogFilterMyThreadBinding.inflate(inflater)
        bottomDialog.setContentView(pBinding.element!!.root)
        pBinding.element!!.buttonClose.setOnClickListener { v: View? -> bottomDialog.dismiss() }

        // SET RADIO CHECK
        when(status_id) {
            null -> {
                pBinding.element!!.radio0.isChecked = true
            }

            1 -> {
                pBinding.element!!.radio1.isChecked = true
            }

            3 -> {
                pBinding.element!!.radio2.isChecked = true
            }

            4 -> {
                pBinding.element!!.radio3.isChecked = true
            }
        }

        // SETUP STATUS OPTION
        pBinding.element!!.layoutRadio0.setOnClickListener { pBinding.element!!.radio0.isChecked = true }
        // The four radios clear each other by hand; clearing a radio fires its listener with
        // isChecked false, which does nothing, so the clears do not loop.
        pBinding.element!!.radio0.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    status.element = null
                    pBinding.element!!.radio1.isChecked = false
                    pBinding.element!!.radio2.isChecked = false
                    pBinding.element!!.radio3.isChecked = false
                }
            }
        })
        pBinding.element!!.layoutRadio1.setOnClickListener { pBinding.element!!.radio1.isChecked = true  }
        pBinding.element!!.radio1.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    status.element = 1
                    pBinding.element!!.radio0.isChecked = false
                    pBinding.element!!.radio2.isChecked = false
                    pBinding.element!!.radio3.isChecked = false
                }
            }
        })
        pBinding.element!!.layoutRadio2.setOnClickListener { pBinding.element!!.radio2.isChecked = true  }
        pBinding.element!!.radio2.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    status.element = 3
                    pBinding.element!!.radio0.isChecked = false
                    pBinding.element!!.radio1.isChecked = false
                    pBinding.element!!.radio3.isChecked = false
                }
            }
        })
        pBinding.element!!.layoutRadio3.setOnClickListener { pBinding.element!!.radio3.isChecked = true  }
        pBinding.element!!.radio3.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    status.element = 4
                    pBinding.element!!.radio0.isChecked = false
                    pBinding.element!!.radio1.isChecked = false
                    pBinding.element!!.radio2.isChecked = false
                }
            }
        })

        // Dismisses first, then commits the chosen status through filterThread, which always
        // reloads from offset 0 even if the status did not change.
        pBinding.element!!.buttonApply.setOnClickListener(View.OnClickListener {
            bottomDialog.dismiss()
            filterThread(status.element)
        })

        bottomDialog.show()
        // MAKE TRANSPARENT BACKGROUND
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The only place in this class where status_id changes; the next list request sends the new
     * value.
     */
    fun filterThread(status: Int?) {
        status_id = status
        getMyThread()
    }

    /**
     * The three show* helpers each leave exactly one of the progress bar, the data layout and the
     * not-found layout visible; exceptions, such as a missing binding, are ignored.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (ex: Exception) {}
    }

    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (ex: Exception) {}
    }

    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
        } catch (ex: Exception) {}
    }

    override fun onMethodCallback(type: String) {}
    /**
     * Votes and deletes need a thread id; a null id makes the call do nothing. A delete only runs
     * after the user confirms the prompt.
     */
    override fun onMethodCallback(type: String, id: Long?) {
        when(type) {
            "up_vote" -> if (id != null) upVoteThread(id)
            "down_vote" -> if (id != null) downVoteThread(id)
            "delete_thread" -> {
                if (id != null) {
                    forumActivity.showPrompt(getString(R.string.text_confirmation),
                        "Apakah kamu yakin ingin menghapus thread ini?"
                    ) {
                        // The prompt is closed before deleteThread, which opens its own loading
                        // dialog.
                        forumActivity.dialog!!.dismiss()
                        deleteThread(id)
                    }
                }
            }
        }
    }

    /**
     * Here state carries the thread slug: detail_thread opens details for result, and edit_thread
     * fetches the full detail before any editor opens.
     */
    override fun onMethodCallback(
        type: String,
        id: Long?, state: String?
    ) {
        when(type) {
            "detail_thread" -> if (state != null) {
                val intent = Intent(forumActivity, DetailThreadActivity::class.java)
                intent.putExtra("slug_thread", state)
                startActivityForResult(intent, DETAIL_THREAD)
            }

            "edit_thread" -> {
                if (state != null) {
                    getDetailThread(state)
                }
            }
        }
    }

    /**
     * Updates only the first row whose id equals the returned thread id: it sets the new vote
     * count, colours like for vote type 1 and dislike for type 2, and resets the vote state when
     * the server reports no vote.
     */
    fun setNewStatsVote(data: ThreadDetail?) {
        for (forum in adapter_my_thread.adapterItems) {
            if (forum.id != data!!.id) {
                continue
            }

            // SETUP NUMBER STATS
            if (data.stats != null) {
                forum.setNewStatsCount(data.stats!!.vote)
            }

            // SETUP VOTE
            if (data.voted != null) {
                val voted = data.voted!!
                when(voted.thread_vote_type_id!!.toInt()) {
                    1 -> forum.setColorLike(true)

                    2 -> forum.setColorDislike(true)
                }
            } else {
                forum.resetStats()
            }

            break
        }
    }

    /**
     * Any of the three request codes with RESULT_OK reloads the list from the first page;
     * cancelled or other results leave the list unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CREATE_THREAD) {
            if (resultCode == Activity.RESULT_OK) {
                getMyThread()
                isDataUpdated = true
            }
        } else if (requestCode == EDIT_THREAD) {
            if (resultCode == Activity.RESULT_OK) {
                getMyThread()
                isDataUpdated = true
            }
        } else if (requestCode == DETAIL_THREAD) {
            if (resultCode == Activity.RESULT_OK) {
                getMyThread()
                isDataUpdated = true
            }
        }
    }

    /**
     * Maps each API thread to a list row and appends it; a fresh load clears the list first, and
     * offset follows the loaded count, e.g. 10 rows set offset 10 and a further page of 10 makes
     * it 20.
     */
    fun loadData(result: ArrayList<id.ixdanex.app.model.Thread.Thread>, isLoadMore: Boolean = false) {
        if (!isLoadMore) {
            adapter_my_thread.clear()
        }

        for (d in result) {
            val forum = AdapterMyForum(forumActivity, this)
            forum.id = d.id
            forum.title = d.title
            forum.slug_thread = d.slug
            // Content is prefixed with an empty string before conversion, so null content becomes
            // the text "null" rather than a null value.
            forum.content = "" + Util.convertTagtoHtml("" + d.content)
            forum.created_at = d.created_at

            if (d.type != null) {
                forum.type_forum_id = d.type!!.id
                forum.type_forum = d.type!!.name
                forum.color_type_forum = d.type!!.color
            }

            if (d.user != null) {
                forum.user_id = d.user!!.id
                forum.name = d.user!!.name
                forum.username = d.user!!.username

                if (d.user!!.photo != null) {
                    forum.user_photo = d.user!!.photo!!.url
                    forum.signature = d.user!!.photo!!.updated_at
                }
            }

            if (d.stats != null) {
                forum.counter_vote = d.stats!!.vote
                forum.counter_comment = d.stats!!.comment
                forum.counter_view = d.stats!!.view
            }

            // Builds a photo list with at most one entry from the thread's single photo; it stays
            // empty when the thread has none.
            val diff = ArrayList<Photo>()
            if (d.photo != null) {
                val photo = Photo()
                photo.id = d.photo!!.id
                photo.url = d.photo!!.url
                photo.signature = d.photo!!.updated_at

                diff.add(photo)
            }

            forum.photo = diff
            // Rows the user has voted on keep the vote type id so the row can show its like or
            // dislike state; setNewStatsVote later changes these rows in place.
            if (d.voted != null) {
                forum.isVotedByMe = true
                forum.thread_vote_type_id = d.voted!!.thread_vote_type_id
            } else {
                forum.isVotedByMe = false
            }

            forum.status_id = d.status?.id

            adapter_my_thread.add(forum)
        }

        if (!isLoadMore) {
            offset = result.size
        } else {
            offset += result.size
        }
    }

    /**
     * A fresh load shows the progress view, resets offset to 0 and clears isMax; a load-more keeps
     * both and only appends. Either way isLoading is set before the request so the scroll listener
     * cannot start a duplicate.
     */
    fun getMyThread(isLoadMore: Boolean = false) {
        isLoading = true
        if (!isLoadMore) {
            showProgress()
            offset = 0
            isMax = false
        }

        callbackGetMyThread?.cancel()
        // The token goes in with the "bearer " prefix, followed by type, status, a null argument,
        // search, offset and limit.
        callbackGetMyThread = service.getMyThread(
            "bearer $token", thread_type_id, status_id,
            null, search, offset, limit
        )

        callbackGetMyThread?.enqueue(object : Callback<ResponseGetThreadSchema?> {
            override fun onResponse(call: Call<ResponseGetThreadSchema?>, response: Response<ResponseGetThreadSchema?>) {
                isLoading = false

                if (response.isSuccessful) {
                    val sch = response.body()

                    // An HTTP success can still carry an error statusCode in the body; any value
                    // other than 200 shows the body message, and only a fresh load switches to the
                    // not-found view.
                    if (sch!!.statusCode == null || sch.statusCode != 200) {
                        if (!isLoadMore) {
                            showDataNotFound()
                        }

                        try {
                            forumActivity.showCustomSnackbar(
                                forumActivity, binding.root,
                                "" + sch.message, true, 10
                            )
                        } catch (ex: Exception) {

                        }
                    } else {
                        if (sch.data != null) {
                            val data = sch.data!!
                            // An empty page on a fresh load shows not-found, while an empty
                            // load-more page leaves the rows already shown in place.
                            if (data.result.size != 0) {
                                if (isFirstReqCount) {
                                    binding.countThread.text = Util.amountAdapterBig("${data.count}") + " Thread"
                                    isFirstReqCount = false
                                }

                                loadData(data.result, isLoadMore)
                                showData()
                            } else {
                                if (!isLoadMore) {
                                    showDataNotFound()
                                }
                            }

                            // Checked against Constants.LIMIT_ITEM for both full and empty pages;
                            // e.g. with a limit of 10, a page of 7 or 0 rows sets isMax and stops
                            // load-more.
                            if (data.result.size < Constants.LIMIT_ITEM) {
                                isMax = true
                            }
                        } else {
                            if (!isLoadMore) {
                                showDataNotFound()
                            }
                        }
                    }
                } else {
                    if (!isLoadMore) {
                        showDataNotFound()
                    }

                    try {
                        forumActivity.showCustomSnackbar(
                            forumActivity, binding.root,
                            "" + Util.parseError(response), true, 10
                        )
                    } catch (ex: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetThreadSchema?>, t: Throwable) {
                // Returns before clearing isLoading because a cancelled list call has been
                // replaced by a newer one that already set it, or the view is being destroyed.
                if (call.isCanceled) return
                isLoading = false
                if (!isLoadMore) {
                    showDataNotFound()
                }
                try {
                    forumActivity.showCustomSnackbar(
                        forumActivity, binding.root,
                        Util.parseFailure(forumActivity, t).toString() + "", true, 10
                    )
                } catch (ex: Exception) {
                }
            }
        })
    }

    /**
     * Sends the thread id as an IdSchema, and on success updates the matching row from the
     * returned detail. A new vote overwrites the stored Call without cancelling the earlier one.
     */
    fun upVoteThread(id: Long) {
        val sch = IdSchema()
        sch.id = id

        callbackUpVoteThread = service.upVoteThread(
            "bearer $token", sch
        )
        callbackUpVoteThread!!.enqueue(object : Callback<ResponseUpVoteSchema?> {
            override fun onResponse(
                call: Call<ResponseUpVoteSchema?>,
                response: Response<ResponseUpVoteSchema?>
            ) {
                if (response.isSuccessful) {
                    val sch = response.body()

                    // As with the list request, the body statusCode must be 200 before the row is
                    // updated; otherwise only the body message is shown.
                    if (sch!!.statusCode == null || sch.statusCode != 200) {
                        forumActivity.showCustomSnackbar(
                            forumActivity, binding.root,
                            "" + sch.message, true, 10
                        )
                    } else {
                        setNewStatsVote(sch.data)
                    }
                } else {
                    forumActivity.showCustomSnackbar(
                        forumActivity, binding.root,
                        "" + Util.parseError(response), true, 10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseUpVoteSchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    forumActivity.showCustomSnackbar(
                        forumActivity, binding.root,
                        "" + Util.parseFailure(forumActivity, t), true, 10
                    )
                }
            }
        })
    }

    /**
     * Mirrors upVoteThread against the down-vote endpoint and updates the row the same way through
     * setNewStatsVote.
     */
    fun downVoteThread(id: Long) {
        val sch = IdSchema()
        sch.id = id

        callbackDownVoteThread = service.downVoteThread(
            "bearer $token", sch
        )
        callbackDownVoteThread!!.enqueue(object : Callback<ResponseDownVoteSchema?> {
            override fun onResponse(call: Call<ResponseDownVoteSchema?>, response: Response<ResponseDownVoteSchema?>) {
                if (response.isSuccessful) {
                    val sch = response.body()

                    if (sch!!.statusCode == null || sch.statusCode != 200) {
                        forumActivity.showCustomSnackbar(
                            forumActivity, binding.root,
                            "" + sch.message, true, 10
                        )
                    } else {
                        setNewStatsVote(sch.data)
                    }
                } else {
                    forumActivity.showCustomSnackbar(
                        forumActivity, binding.root,
                        "" + Util.parseError(response), true, 10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseDownVoteSchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    forumActivity.showCustomSnackbar(
                        forumActivity, binding.root,
                        "" + Util.parseFailure(forumActivity, t), true, 10
                    )
                }
            }
        })
    }

    /**
     * Shows a loading dialog and fetches the thread by slug with the fixed arguments 0 and 5. On
     * network failure the reload listener calls this method again with the same slug.
     */
    fun getDetailThread(slug_thread: String) {
        forumActivity.showLoading()
        val listenerReload = View.OnClickListener {
            forumActivity.dialog!!.dismiss()
            getDetailThread(slug_thread)
        }

        val listenerExit = View.OnClickListener { forumActivity.dialog!!.dismiss() }

        callbackDetailThread = service.getDetailThread(
            "bearer $token", "" + slug_thread,
            0, 5
        )
        callbackDetailThread!!.enqueue(object : Callback<ResponseThreadDetailSchema?> {
            override fun onResponse(
                call: Call<ResponseThreadDetailSchema?>,
                response: Response<ResponseThreadDetailSchema?>
            ) {
                if (response.isSuccessful) {
                    val sch = response.body()

                    if (sch!!.statusCode == null || sch.statusCode != 200) {
                        forumActivity.checkDialogDismissable(forumActivity.dialog)
                        forumActivity.showCustomSnackbar(
                            forumActivity, binding.root,
                            "" + sch.message, true, 10
                        )
                    } else {
                        val data = sch.data!!

                        // Premium is read from the cached loginUser: only a subscription
                        // transaction status id of 4 counts, and any missing link in that chain
                        // leaves it false.
                        var isPremium = false
                        if (loginUser != null) {
                            if (loginUser?.subscription != null && loginUser?.subscription?.getTransaction() != null) {
                                val transaction = loginUser?.subscription?.getTransaction()
                                isPremium = if (transaction?.getTransaction_status_id() != null && transaction.getTransaction_status_id()!! == 4) {
                                    true
                                } else {
                                    false
                                }
                            }
                        }

                        // OPEN DIRECTLY IF PREMIUM, OTHERWISE CHECK SUBSCRIPTION FIRST
                        if (isPremium) {
                            // The premium path closes the loading dialog here; the other path
                            // leaves it open until getMySubscription gets a response.
                            forumActivity.checkDialogDismissable(forumActivity.dialog)
                            val intent = Intent(forumActivity, EditThreadActivity::class.java)
                            intent.putExtra("detail_thread", data as Serializable)
                            intent.putExtra("isPremium", isPremium)
                            // Started through the activity, so the EDIT_THREAD result is delivered
                            // to ForumActivity's onActivityResult.
                            forumActivity.startActivityForResult(intent, EDIT_THREAD)
                        } else {
                            getMySubscription(data)
                        }
                    }
                } else {
                    forumActivity.checkDialogDismissable(forumActivity.dialog)
                    forumActivity.showCustomSnackbar(
                        forumActivity, binding.root,
                        "" + Util.parseError(response), true, 10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseThreadDetailSchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    forumActivity.checkDialogDismissable(forumActivity.dialog)
                    forumActivity.handleLoadFailure(t, listenerReload, listenerExit)
                }
            }
        })
    }

    /**
     * Deletes on the server, then removes the first row with that id and lowers offset by one so
     * the next page starts at the right place, e.g. 20 loaded and one deleted gives offset 19.
     */
    fun deleteThread(id: Long) {
        forumActivity.showLoading()

        val sch = IdSchema()
        sch.id = id

        callbackDeleteThread = service.deleteThread(
            "bearer $token", sch
        )
        callbackDeleteThread!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                // The loading dialog closes on every response, successful or not; on failure it
                // closes only when the call was not cancelled.
                forumActivity.checkDialogDismissable(forumActivity.dialog)

                if (response.isSuccessful) {
                    val sch = response.body()

                    if (sch!!.statusCode != null && sch.statusCode == 200) {
                        // REMOVE CURRENT THREAD
                        for (forum in adapter_my_thread.adapterItems) {
                            if (forum.id != null && forum.id == id) {
                                adapter_my_thread.remove(adapter_my_thread.getAdapterPosition(forum))
                                offset--
                                break
                            }
                        }

                        forumActivity.showCustomSnackbar(
                            forumActivity, binding.root,
                            "" + sch.message, false, 10
                        )

                        // Checks again after 500 ms and switches to not-found if the deletion left
                        // the list empty; Handler() posts to the looper of the thread running this
                        // callback.
                        Handler().postDelayed({
                            if (adapter_my_thread.adapterItemCount == 0) {
                                showDataNotFound()
                            }
                        }, 500)
                    } else {
                        forumActivity.showCustomSnackbar(
                            forumActivity, binding.root,
                            "" + sch.message, true, 10
                        )
                    }
                } else {
                    forumActivity.showCustomSnackbar(
                        forumActivity, binding.root,
                        "" + Util.parseError(response), true, 10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    forumActivity.checkDialogDismissable(forumActivity.dialog)
                    forumActivity.showCustomSnackbar(
                        forumActivity, binding.root,
                        "" + Util.parseFailure(forumActivity, t), true, 10
                    )
                }
            }
        })
    }

    /**
     * Asks the server for the current subscription and always opens the editor when the body
     * statusCode is 200, passing premium, waiting-payment and plan tier flags along with the
     * thread detail.
     */
    fun getMySubscription(detail: ThreadDetail) {
        callbackGetSubscription = service.getMySubscription(
            "bearer $token"
        )
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema?> {
            override fun onResponse(
                call: Call<SubscriptionResultSchema?>,
                response: Response<SubscriptionResultSchema?>
            ) {
                forumActivity.checkDialogDismissable(forumActivity.dialog)

                if (response.isSuccessful) {
                    val sch = response.body()

                    if (sch!!.statusCode == null || sch.statusCode != 200) {
                        forumActivity.showCustomSnackbar(
                            forumActivity, binding.root,
                            getString(R.string.text_failed_get_data), true, 10
                        )
                    } else {
                        // GET SUBSCRIPTION DATA
                        var isPremium = false
                        // Defaults apply when the subscription data or its fields are missing:
                        // plan tier 0, not premium and not waiting for payment.
                        var planTierId: Long = 0
                        var isWaitingPayment = false
                        if (sch.data != null) {
                            val subscription = sch.data

                            if (subscription?.plan_tier?.id != null) {
                                planTierId = subscription.plan_tier?.id!!
                            }

                            if (subscription?.transaction?.transaction_status_id != null) {
                                val transactionStatusId = subscription.transaction!!.transaction_status_id

                                // IS PREMIUM
                                if (transactionStatusId == 4) {
                                    isPremium = true
                                } else if ((transactionStatusId == 2) || (transactionStatusId == 3)) {
                                    isWaitingPayment = true
                                }
                            }
                        }

                        // GOTO EDIT THREAD ACTIVITY
                        val intent = Intent(forumActivity, EditThreadActivity::class.java)
                        intent.putExtra("detail_thread", detail as Serializable)
                        intent.putExtra("isPremium", isPremium)
                        intent.putExtra("isWaitingPayment", isWaitingPayment)
                        intent.putExtra("plan_tier_id", planTierId)
                        // Also started through the activity, so the result goes to ForumActivity
                        // rather than to this fragment's onActivityResult.
                        forumActivity.startActivityForResult(intent, EDIT_THREAD)
                    }
                } else {
                    forumActivity.showCustomSnackbar(
                        forumActivity, binding.root,
                        "" + Util.parseError(response), true, 10
                    )
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    forumActivity.checkDialogDismissable(forumActivity.dialog)
                    forumActivity.showCustomSnackbar(
                        forumActivity, binding.root,
                        Util.parseFailure(forumActivity, t).toString() + "", true, 10
                    )
                }
            }
        })
    }
}
