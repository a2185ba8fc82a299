/*
 * Shows a paged list of forum threads, filtered by an optional thread type and tag, with a
 * horizontal strip of tag chips above it. onCreate runs initConfig, initUI and setListener in that
 * order. initConfig reads the intent extras and creates the API helper, Realm instance and
 * adapters that the later two steps use. requestThread reloads from offset 0 and loadDataThread
 * diffs the results into the list, while the scroll listener calls requestThreadLoadMore to append
 * pages using the shared offset, isLoading and isMax state. Item actions come back through the
 * AdapterCallbackInterface overloads and lead to voting, reporting, blocking or other screens,
 * whose results can trigger a reload.
 */
package id.ixdanex.app.module.home.forum

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterForumCategoryType
import id.ixdanex.app.adapter.AdapterForumGeneralRev
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityThreadByTypeBinding
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.Thread.ThreadDetail
import id.ixdanex.app.model.Thread.ThreadTagDb
import id.ixdanex.app.model.User
import id.ixdanex.app.model.UserIdSchema
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetThreadSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.model.schema.thread.ResponseDownVoteSchema
import id.ixdanex.app.model.schema.thread.ResponseUpVoteSchema
import id.ixdanex.app.module.home.forum.create_thread.CreateThreadActivity
import id.ixdanex.app.module.home.forum.report.DialogReportThreadByTypeFragment
import id.ixdanex.app.module.home.forum.search.SearchForumActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import io.realm.Realm

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ThreadByTypeActivity : BaseActivity(), AdapterCallbackInterface{
    /**
     * Request codes for startActivityForResult; onActivityResult tells the three launched screens
     * apart only by these values, so they must stay distinct.
     */
    var DETAIL_THREAD = 101
    var CREATE_THREAD = 102
    var PICK_TOPIC = 103
    /**
     * Number of threads loaded so far; it is the offset sent with the next load-more request, and
     * every full reload resets it to 0.
     */
    var offset = 0
    /**
     * Filters sent with each thread request. A value of 0 means no filter and is turned into null
     * just before the request; tag_id also becomes null when the selected chip is tapped again.
     */
    var thread_type_id:Int? = 0
    var thread_type_name:String? = null
    var tag_name:String? = null
    var tag_id:Int? = 0
    /**
     * Page size; a page that comes back shorter than this marks the end of the list.
     */
    var limit = Constants.LIMIT_ITEM
    var search:String? = null
    /**
     * Starts true so the scroll listener cannot start a load-more before the first page has
     * arrived; handling a response sets it back to false.
     */
    var isLoading = true
    /**
     * Set once a page returns fewer than limit items, which stops further load-more calls until
     * the next full reload clears it.
     */
    var isMax = false
    /**
     * Set when the tag filter changes, so that loadDataThread scrolls the list back to the top
     * once the new results are shown.
     */
    var isChanged = false

    lateinit var binding: ActivityThreadByTypeBinding
    lateinit var service: APIHelper
    var token: String? = null
    var isPremium = false
    var isWaitingPayment = false
    /**
     * Stays 0 unless a subscription response carries a plan tier id; it is passed to the
     * create-thread screen with isPremium and isWaitingPayment.
     */
    var plan_tier_id:Long = 0

    lateinit var adapter_thread: FastItemAdapter<AdapterForumGeneralRev>
    lateinit var adapter_forum_category: ItemAdapter<AdapterForumCategoryType>
    lateinit var fastAdapterForumCategory:FastAdapter<AdapterForumCategoryType>
    /**
     * Backing list for the thread adapter. It keeps every page loaded so far, so each diff covers
     * the whole list and not only the new page.
     */
    var items: MutableList<AdapterForumGeneralRev> = ArrayList()
    lateinit var realm: Realm
    lateinit var loginUser: User
    /**
     * Kept so onDestroy can cancel any call still running; requestThread also cancels
     * callbackThread before it starts a new full reload.
     */
    var callbackThread: Call<ResponseGetThreadSchema>? = null
    var callbackGetCategory: Call<CategorySchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    var callbackUpVoteThread: Call<ResponseUpVoteSchema>? = null
    var callbackDownVoteThread: Call<ResponseDownVoteSchema>? = null
    var callbackBlockUser: Call<GeneralSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThreadByTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Order matters: initUI attaches the adapters and reads Realm, both created in initConfig,
        // and setListener relies on the layout manager that initUI sets.
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // Cancelling first keeps late responses away from a destroyed screen. Cancelled calls
        // reach onFailure, where the thread, subscription and block-user callbacks check
        // isCanceled and skip their error handling.
        callbackThread?.cancel()
        callbackUpVoteThread?.cancel()
        callbackDownVoteThread?.cancel()
        callbackGetCategory?.cancel()
        callbackGetSubscription?.cancel()
        callbackBlockUser?.cancel()
        // Closes the Realm instance opened in initConfig; loadTagThread reads through it, so it
        // stays open until this point.
        realm.close()
        super.onDestroy()
    }

    override fun initConfig(){
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        val intent_tmp = intent
        // The ids arrive as Long extras and are narrowed to Int. A missing extra gives 0, which
        // requestThread later treats as no filter.
        thread_type_id = intent_tmp.getLongExtra("thread_type_id", 0).toInt()
        thread_type_name = intent_tmp.getStringExtra("thread_type_name")
        tag_id = intent_tmp.getLongExtra("tag_id", 0).toInt()
        tag_name = intent_tmp.getStringExtra("tag_name")
        // These non-null assertions mean the screen needs an API helper and a logged-in user;
        // without them onCreate throws.
        service = Util.getAPIHelper(this)!!
        realm = Realm.getDefaultInstance()
        // Token sent, prefixed with "bearer ", as the first argument of every authenticated
        // request on this screen.
        token = IxdanexApplication.getInstance(this)?.token?.data
        loginUser = IxdanexApplication.getInstance(this)?.loginUser!!
        // The tag strip uses a bare ItemAdapter wrapped in its own FastAdapter, which is where its
        // click listener is set. The thread list uses a FastItemAdapter, which bundles both roles.
        adapter_forum_category = ItemAdapter()
        fastAdapterForumCategory = FastAdapter.with(adapter_forum_category)
        adapter_thread = FastItemAdapter()
    }

    override fun initUI() {
        //title
        if(!Util.isTextEmpty(thread_type_name)){
            binding.title.text = "Thread ${thread_type_name}"
        }
        else{
            binding.title.text = "Semua Thread"
        }

        //forum category
        binding.revListForumCategory.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListForumCategory.adapter = fastAdapterForumCategory
        binding.revListForumCategory.isNestedScrollingEnabled = false

        //thread
        val layoutManger = LinearLayoutManager(this)
        layoutManger.initialPrefetchItemCount = 20
        binding.revListThread.layoutManager = layoutManger
        binding.revListThread.adapter = adapter_thread
        binding.revListThread.isNestedScrollingEnabled = true

        // Chips come from the local Realm store first. The first page is then requested with
        // whatever tag and type filters came in the intent.
        loadTagThread()
        requestThread()
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.buttonBack.setOnClickListener {finish()}

        binding.buttonSearch.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@ThreadByTypeActivity, SearchForumActivity::class.java)
                startActivity(intent)
            }
        })

        //set rv scroll listener
        binding.revListThread.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Captured once when the listener is built. This works because initUI has already set
            // a LinearLayoutManager on the list.
            var linearLayoutManager:LinearLayoutManager
            init {
                linearLayoutManager = binding.revListThread.layoutManager as LinearLayoutManager
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try{
                    // Pull-to-refresh is enabled only while the list is idle, so a drag that
                    // scrolls the list is not taken as a refresh.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        binding.swipeRefresh.isEnabled = true
                    }else{
                        binding.swipeRefresh.isEnabled = false
                    }
                }
                catch (e:Exception){}

                try{
                    // Load-more fires when the last fully visible row is within three rows of the
                    // end. With 20 rows, position 16 gives 16 + 3 + 1 = 20 and triggers; position
                    // 15 gives 19 and does not. isLoading blocks a second request while one runs,
                    // and isMax stops requests after the last page. The check runs only when the
                    // scroll state changes, not on every scroll step.
                    val position: Int = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    val numItems: Int = linearLayoutManager.itemCount
                    if (!isLoading && !isMax && position + 3 + 1 >= numItems) {
                        Log.e("OkCheck", "loadMore : ${position+1}")
                        requestThreadLoadMore()
                    }
                }catch (e:Exception){}
            }
        })

        binding.buttonSeeAllCategory.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@ThreadByTypeActivity, SeeAllTopicActivity::class.java)
                startActivityForResult(intent, PICK_TOPIC)
            }
        })

        //add click listener
        fastAdapterForumCategory.onClickListener = { _, _, type, _ ->
            if(type.isSelect){
                type.setStatus(false)
                tag_id = null
            }
            else{
                type.setStatus(true)
                tag_id = type.id!!.toInt()
            }

            //unselect the other tags
            try{
                adapter_forum_category.adapterItems.forEach {
                    if(type.id != it.id){
                        it.setStatus(false)
                    }
                }
            }catch (e:Exception){}

            isChanged = true
            requestThread()
            true
        }

        // Opening a thread waits for a result; RESULT_OK from that screen reloads the list in
        // onActivityResult.
        adapter_thread.onClickListener = { _, _, item, _ ->
            val intent = Intent(this@ThreadByTypeActivity, DetailThreadActivity::class.java)
            intent.putExtra("slug_thread", item.slug_thread)
            intent.putExtra("name", item.name)
            startActivityForResult(intent, DETAIL_THREAD)
            true
        }
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Starts a full reload from offset 0. The list shows its own progress bar through
                // showProgress.
                requestThread()

                /* ini buat nunjukin seolah olah refresh ajaj */
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(milis: Long) {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: Exception) {}
                    }

                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: Exception) {}
                    }
                }.start()
            }
        })
    }

    fun loadTagThread(){
        // Reads every stored tag from Realm. With none stored, the chip strip is hidden, though a
        // tag_id from the intent still filters the request.
        val arrThreadTag = realm.where(ThreadTagDb::class.java).findAll()
        if(arrThreadTag.size!=0){
            //==============start of load data tag thread db==============
            adapter_forum_category.clear()
            var isHasSelected = false
            var indexFirst = true
            arrThreadTag.forEach {
                val type = AdapterForumCategoryType(this)
                type.id = it.getId()?.toLong()
                type.title = it.getName()

                // The first chip gets isFirst and the chip at the last index gets isLast; with a
                // single stored tag, the same chip gets both.
                if(indexFirst){
                    type.isFirst = true
                    indexFirst = false
                }
                if(arrThreadTag.indexOf(it)==(arrThreadTag.size-1)){
                    type.isLast = true
                }

                // The chip whose id equals the tag_id from the intent starts selected. If none
                // matches, isHasSelected stays false.
                if(tag_id==it.getId()){
                    type.isSelect = true
                    isHasSelected = true
                }

                adapter_forum_category.add(type)
            }

            //tag picked outside the stored tags: put it first and select it
            if(!isHasSelected && !Util.isTextEmpty(tag_name)){
                val type = AdapterForumCategoryType(this)
                type.id = tag_id?.toLong()
                type.title = tag_name
                type.isFirst = true
                type.isLast = false
                type.isSelect = true

                adapter_forum_category.add(0, type)
                adapter_forum_category.getAdapterItem(1).isFirst = false
                fastAdapterForumCategory.notifyAdapterItemChanged(1)
            }
            //==============end of load data tag thread db==============
            binding.layoutThreadCategory.visibility = View.VISIBLE
        }
        else{
            binding.layoutThreadCategory.visibility = View.GONE
        }
    }

    /**
     * Builds a custom alert with block and cancel buttons. Because it is not cancelable, back or
     * an outside tap does not close it; one of the buttons must be used. Block closes the dialog
     * before starting the request. Any exception while building it is swallowed, and no dialog
     * appears.
     */
    fun showDialogBlockUser(user_id: Long) {
        try{
            val builder = AlertDialog.Builder(this)
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogLayout = inflater.inflate(R.layout.custom_dialog_alert_block_user, null)
            builder.setView(dialogLayout)
            val buttonCancel = dialogLayout.findViewById<View>(R.id.buttonCancel) as TextView
            val buttonBlock = dialogLayout.findViewById<View>(R.id.buttonBlock) as TextView
            val dialog = builder.create()

            buttonBlock.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    dialog.dismiss()
                    blockUser(user_id)
                }
            })

            buttonCancel.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    dialog.dismiss()
                }
            })

            dialog.setCancelable(false)
            dialog.show()
            val window = dialog.window
            // A transparent window background leaves only the inflated layout's own background
            // visible, instead of the default dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }catch (e:Exception){}
    }

    /**
     * Three-argument callback from the thread items: data carries a thread id for votes, and data1
     * carries a username or thread slug. A null in the needed argument does nothing, and unknown
     * type strings are ignored.
     */
    override fun onMethodCallback(type: String, data: Long?, data1: String?) {
        when(type){
            "visit_profile"-> goToUserDetail(data1)
            "up_vote"-> if(data!=null){ upVoteThread(data) }
            "detail_thread"-> if(data1!=null){
                val intent = Intent(this@ThreadByTypeActivity, DetailThreadActivity::class.java)
                intent.putExtra("slug_thread", data1)
                startActivityForResult(intent, DETAIL_THREAD)
            }
            "down_vote"-> if(data!=null){ downVoteThread(data) }
        }
    }

    /**
     * The single-argument callback has no action on this screen.
     */
    override fun onMethodCallback(type: String) {

    }

    /**
     * Two-argument callback. report_thread opens the report dialog with the reasons from the
     * report_timeline_desc array, and block_user asks for confirmation before blocking. A null id
     * does nothing.
     */
    override fun onMethodCallback(type: String, data: Long?) {
        if(type == "report_thread"){
            if(data!=null){
                val arrReport = ArrayList<String>()
                resources.getStringArray(R.array.report_timeline_desc).iterator().forEach{ arrReport.add(it) }
                showDialogReportThread(data, arrReport)
            }
        }
        else if(type == "block_user"){
            data?.let { showDialogBlockUser(it) }
        }
    }

    fun goToUserDetail(username: String?){
        if(username!=null){
            // The logged-in user's own name opens the own-profile screen, and any other name opens
            // the public profile. The comparison is case-sensitive, and a null username opens
            // nothing.
            if(!username.equals(loginUser.username)){
                val intent = Intent(this@ThreadByTypeActivity, DetailUserActivity::class.java)
                intent.putExtra("username", username)
                startActivity(intent)
            }
            else{
                val intent = Intent(this@ThreadByTypeActivity, DetailMyProfileActivity::class.java)
                intent.putExtra("username", username)
                startActivity(intent)
            }
        }
    }

    fun showDialogReportThread(id:Long, arrReport:ArrayList<String>){
        // The non-null assertion makes a null from newInstance throw here instead of showing
        // nothing.
        val dialogFragment = DialogReportThreadByTypeFragment.newInstance(id, arrReport)!!
        dialogFragment.show(supportFragmentManager, "report_thread")
    }

    /**
     * Applies a vote result from the server to the matching list item. The first forum_type 1 item
     * whose thread_id equals data.id gets the new vote count, plus a like or dislike flag for vote
     * type 1 or 2, or resetStatsGeneral when the response holds no vote. The return ends the whole
     * function after that item, so later items are untouched. A null data changes nothing.
     */
    fun setNewStatsVote(data: ThreadDetail?) {
        adapter_thread.adapterItems.forEach {
            if(it.forum_type==1){
                if(data!=null){
                    if(it.thread_id == data.id){
                        if(data.stats!=null){
                            it.newStatsCountGeneral = data.stats!!.vote
                        }

                        if(data.voted!=null){
                            // A voted object without a vote type id throws at the !!. Any type
                            // other than 1 or 2 leaves both flags as they were.
                            when (data.voted!!.thread_vote_type_id!!.toInt()){
                                1 -> it.colorLikeGeneral = true
                                2 -> it.colorDislikeGeneral = true
                            }
                        }
                        else{
                            it.resetStatsGeneral()
                        }
                        return
                    }
                }
            }
        }
    }

    /**
     * These three helpers each show exactly one of the progress bar, the thread list and the
     * not-found layout.
     */
    fun showProgress(){
        binding.progressBar.visibility = View.VISIBLE
        binding.revListThread.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showData(){
        binding.progressBar.visibility = View.GONE
        binding.revListThread.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showDataNotFound(){
        binding.progressBar.visibility = View.GONE
        binding.revListThread.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE

        // The listener is set again each time the empty state is shown, replacing the previous
        // one.
        binding.buttonActionNotFound.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // Premium is read from the cached login user. A transaction status of 4 opens the
                // create screen at once; anything else first fetches the subscription from the
                // server, whose response then opens the create screen.
                val isPremium = loginUser?.subscription?.getTransaction()?.getTransaction_status_id() != null && loginUser?.subscription?.getTransaction()?.getTransaction_status_id()==4
                if(isPremium){
                    val intent = Intent(this@ThreadByTypeActivity, CreateThreadActivity::class.java)
                    intent.putExtra("isPremium", isPremium)
                    startActivityForResult(intent, CREATE_THREAD)
                }
                else{
                    getMySubscription()
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Returning from a thread or from creating one reloads the list only on RESULT_OK; any
        // other result keeps the current list and scroll position.
        if(requestCode==DETAIL_THREAD){
            if(resultCode== Activity.RESULT_OK){
                requestThread()
            }
        }
        else if(requestCode==CREATE_THREAD){
            if(resultCode== Activity.RESULT_OK){
                requestThread()
            }
        }
        else if (requestCode==PICK_TOPIC){
            if(resultCode== Activity.RESULT_OK){
                // These locals shadow the fields, so only this.tag_id changes the filter. A zero
                // id counts as no topic picked, and nothing happens.
                val tag_id = data?.getLongExtra("tag_id", 0)
                val tag_name = data?.getStringExtra("tag_name")
                var isHasSelected = false

                if(tag_id!=0.toLong()){
                    // Selects the chip with the picked id, scrolls to it and reloads; every other
                    // chip is unselected. An exception while selecting skips the rest of that
                    // chip's handling.
                    adapter_forum_category.adapterItems.forEach {
                        if(tag_id==it.id){
                            try{
                                it.isSelect = true
                                it.setStatus(true)
                            }catch (e:Exception){
                                return@forEach
                            }

                            try{
                                val positionItem = adapter_forum_category.getAdapterPosition(it)
                                binding.revListForumCategory.scrollToPosition(positionItem)
                                this.tag_id = tag_id?.toInt()
                                requestThread()
                            }catch (e:Exception){}

                            isHasSelected = true
                        }
                        else{
                            try{
                                it.isSelect = false
                                it.setStatus(false)
                            }catch (e:Exception){}
                        }
                    }

                    // A topic not yet in the strip is inserted at the front as the selected chip.
                    // The old first chip loses isFirst, and the strip scrolls to show the new chip
                    // before the reload.
                    if(!isHasSelected){
                        val type = AdapterForumCategoryType(this)
                        type.id = tag_id
                        type.title = tag_name
                        type.isFirst = true
                        type.isLast = false
                        type.isSelect = true

                        adapter_forum_category.add(0, type)
                        adapter_forum_category.getAdapterItem(1).isFirst = false
                        fastAdapterForumCategory.notifyAdapterItemChanged(1)
                        binding.revListForumCategory.scrollToPosition(0)
                        this.tag_id = tag_id?.toInt()
                        requestThread()
                    }
                }
            }
        }
    }

    /**
     * Builds one adapter item per thread and applies the whole backing list with
     * FastAdapterDiffUtil.set, which diffs it against the current items by identifier. A refresh
     * clears the list first, while a load-more appends to it.
     */
    fun loadDataThread(thread:ArrayList<id.ixdanex.app.model.Thread.Thread>, isLoadMore:Boolean){
        if(!isLoadMore){items.clear()}

        thread.forEach {
            val anItem = AdapterForumGeneralRev(this, this)
            anItem.setId(1L)
            anItem.setForum_type(1)
            anItem.setThread_forum(it)
            // The thread id is the identifier the diff matches on, so a thread without an id
            // throws at the !!.
            items.add(anItem.withIdentifier(it.id!!))
        }

        FastAdapterDiffUtil.set(adapter_thread.itemAdapter, items)

        // offset counts loaded threads. If limit were 10, a refresh with 10 results sets it to 10;
        // a load-more with 4 raises it to 14, and because 4 is fewer than 10 it also sets isMax.
        if(!isLoadMore){
            offset = thread.size
        }
        else{
            offset += thread.size
        }

        if(thread.size<limit){
            isMax=true
        }

        // After a filter change, the scroll to the top is posted so it runs on a later pass of the
        // main thread, after the update has been dispatched. isChanged is cleared first, so later
        // pages do not jump back to the top.
        if(isChanged){
            try{
                isChanged = false
                binding.revListThread.post {
                    try {
                        binding.revListThread.scrollToPosition(0)
                    }catch (e:Exception){}
                }
            } catch (e: Exception){}

        }

        showData()
    }

    /**
     * Full reload: shows the progress bar, resets paging state and cancels any running thread
     * request, so only the newest one fills the list. The cancelled call may be a load-more whose
     * onFailure skips hiding its spinner, which is why the spinner is hidden here.
     */
    fun requestThread(){
        showProgress()
        offset = 0
        isLoading = true
        isMax = false
        // A 0 is sent as null, so the request carries no type or tag value; the fields stay null
        // afterwards.
        if(tag_id==0){tag_id = null}
        if(thread_type_id==0){thread_type_id = null}
        callbackThread?.cancel()
        binding.progressBarLoadMore.visibility = View.GONE
        callbackThread = service.getThread("bearer $token", thread_type_id, tag_id, search, offset, limit)
        callbackThread!!.enqueue(object : Callback<ResponseGetThreadSchema?> {
            override fun onResponse(call: Call<ResponseGetThreadSchema?>, response: Response<ResponseGetThreadSchema?>) {
                isLoading = false
                if (response.isSuccessful) {
                    val data = response.body()
                    // The body's statusCode must also be 200; otherwise its message is shown with
                    // the empty state. A successful response with no body throws at the !!, and an
                    // empty or missing result shows the not-found layout.
                    if (data!!.statusCode != null && data.statusCode==200) {
                        if(data.data!=null){
                            if (data.data?.result?.size != 0) {
                                loadDataThread(data.data?.result!!, false)
                            }
                            else{
                                showDataNotFound()
                            }
                        }
                        else{
                            showDataNotFound()
                        }
                    } else {
                        showCustomSnackbar(this@ThreadByTypeActivity, binding.root, "${data.message}", true, 10)
                        showDataNotFound()
                    }
                } else {
                    showCustomSnackbar(this@ThreadByTypeActivity, binding.root, "${Util.parseError(response)}", true, 10)
                    showDataNotFound()
                }
            }

            override fun onFailure(call: Call<ResponseGetThreadSchema?>, t: Throwable) {
                // A cancelled call has been replaced by a newer reload or by onDestroy, so it
                // leaves isLoading and the views alone.
                if (!call.isCanceled) {
                    isLoading = false
                    showCustomSnackbar(this@ThreadByTypeActivity, binding.root, Util.parseFailure(this@ThreadByTypeActivity, t)!!, true, 10)
                    showDataNotFound()
                }
            }
        })
    }

    /**
     * Fetches the next page from the current offset without clearing the list or cancelling
     * anything. It stores the call in callbackThread so a following full reload can cancel it.
     */
    fun requestThreadLoadMore(){
        isLoading = true
        binding.progressBarLoadMore.visibility = View.VISIBLE
        if(tag_id==0){tag_id = null}
        if(thread_type_id==0){thread_type_id = null}
        callbackThread = service.getThread("bearer $token", thread_type_id, tag_id, search, offset, limit)
        callbackThread!!.enqueue(object : Callback<ResponseGetThreadSchema?> {
            override fun onResponse(call: Call<ResponseGetThreadSchema?>, response: Response<ResponseGetThreadSchema?>) {
                try{
                    binding.progressBarLoadMore.visibility = View.GONE
                }catch (e:Exception){}

                if (response.isSuccessful) {
                    val data = response.body()
                    if (data!!.statusCode != null && data.statusCode==200) {
                        if(data.data!=null){
                            // isLoading is cleared only when a non-empty page was added. An empty
                            // page, an error status or an unsuccessful response leave it true, so
                            // the scroll listener requests no more pages until a full reload
                            // resets the state.
                            if (data.data?.result?.size != 0) {
                                loadDataThread(data.data?.result!!, true)
                                isLoading = false
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetThreadSchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    try{
                        binding.progressBarLoadMore.visibility = View.GONE
                    }catch (e:Exception){}
                    isLoading = false
                    showCustomSnackbar(this@ThreadByTypeActivity, binding.root, "${Util.parseFailure(this@ThreadByTypeActivity, t)}", true, 10)
                }
            }
        })
    }

    /**
     * Sends the thread id to the up-vote endpoint; setNewStatsVote merges the returned thread
     * detail into the list.
     */
    fun upVoteThread(thread_id:Long){
        val formData = IdSchema()
        formData.id = thread_id
        callbackUpVoteThread = service.upVoteThread("bearer $token", formData)
        callbackUpVoteThread!!.enqueue(object : Callback<ResponseUpVoteSchema?> {
            override fun onResponse(call: Call<ResponseUpVoteSchema?>, response: Response<ResponseUpVoteSchema?>) {
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data!!.statusCode!=null && data.statusCode==200) {
                        setNewStatsVote(data.data)
                    } else {
                        showCustomSnackbar(this@ThreadByTypeActivity, binding.root, "${data.message}", true, 10)
                    }
                } else {
                    showCustomSnackbar(this@ThreadByTypeActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseUpVoteSchema?>, t: Throwable) {
                showCustomSnackbar(this@ThreadByTypeActivity, binding.root, "${Util.parseFailure(this@ThreadByTypeActivity, t)}", true, 10)
            }
        })
    }

    /**
     * Same flow as upVoteThread but for the down-vote endpoint, sharing setNewStatsVote for the
     * result.
     */
    fun downVoteThread(thread_id:Long){
        val formData = IdSchema()
        formData.id = thread_id
        callbackDownVoteThread = service.downVoteThread("bearer $token", formData)
        callbackDownVoteThread!!.enqueue(object : Callback<ResponseDownVoteSchema?> {
            override fun onResponse(call: Call<ResponseDownVoteSchema?>, response: Response<ResponseDownVoteSchema?>) {
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data!!.statusCode != null && data.statusCode==200) {
                        setNewStatsVote(data.data)
                    } else {
                        showCustomSnackbar(this@ThreadByTypeActivity, binding.root, "${data.message}", true, 10)
                    }
                } else {
                    showCustomSnackbar(this@ThreadByTypeActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseDownVoteSchema?>, t: Throwable) {
                showCustomSnackbar(this@ThreadByTypeActivity, binding.root, "${Util.parseFailure(this@ThreadByTypeActivity, t)}", true, 10)
            }
        })
    }

    /**
     * Loads the sub-categories of categoryId from the server into the tag strip. The strip is
     * hidden first and shown again only when a non-empty list arrives. Chips are appended to
     * whatever the adapter already holds.
     */
    fun getCategory(categoryId:Int){
        binding.layoutThreadCategory.visibility = View.GONE
        callbackGetCategory = service.getSubCategory("$categoryId")
        callbackGetCategory!!.enqueue(object : Callback<CategorySchema?> {
            override fun onResponse(call: Call<CategorySchema?>, response: Response<CategorySchema?>) {
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data!!.statusCode!=null && data.statusCode==200) {
                        if(data.data!!.size != 0) {
                            var indexFirst = true
                            data.data!!.forEach {
                                val type = AdapterForumCategoryType(this@ThreadByTypeActivity)
                                type.id = it.id!!.toLong()
                                type.title = it.name

                                if(indexFirst){
                                    type.isFirst = true
                                    indexFirst = false
                                }
                                // Starting from an empty adapter, the chip added while the adapter
                                // holds size - 1 items is the last one. With three results, that
                                // is the third, added at count 2.
                                if(adapter_forum_category.adapterItemCount == (data.data?.size!!-1)){
                                    type.isLast = true
                                }

                                if(tag_id==it.id){
                                    type.isSelect = true
                                }
                                adapter_forum_category.add(type)
                            }
                            binding.layoutThreadCategory.visibility = View.VISIBLE
                        }
                    } else {
                        binding.layoutThreadCategory.visibility = View.GONE
                    }
                } else {
                    binding.layoutThreadCategory.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<CategorySchema?>, t: Throwable) {
                binding.layoutThreadCategory.visibility = View.GONE
            }
        })
    }

    /**
     * Shows the loading indicator, fetches the user's subscription and, on a 200 status, opens the
     * create screen with isPremium, isWaitingPayment and plan_tier_id as extras. Both callbacks
     * pass the inherited dialog to checkDialogDismissable to end the loading state.
     */
    fun getMySubscription() {
        showLoading()
        callbackGetSubscription = service.getMySubscription("bearer $token")
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema?> {
            override fun onResponse(call: Call<SubscriptionResultSchema?>, response: Response<SubscriptionResultSchema?>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data!!.statusCode!=null && data.statusCode==200) {
                        if(data.data!=null){
                            if(data.data?.plan_tier!=null){
                                if(data.data?.plan_tier?.id!=null){plan_tier_id = data.data?.plan_tier?.id!!}
                            }

                            // Transaction status 4 counts as premium, and 2 or 3 set
                            // isWaitingPayment. This local isPremium shadows the field; the
                            // putExtra below reads the field, which every 200 branch has set.
                            val isPremium = data.data?.transaction?.transaction_status_id != null && data.data?.transaction?.transaction_status_id==4
                            if(isPremium){
                                this@ThreadByTypeActivity.isPremium = true
                            }
                            else{
                                this@ThreadByTypeActivity.isPremium = false
                                if(data.data?.transaction?.transaction_status_id != null && (data.data?.transaction?.transaction_status_id==2 || data.data?.transaction?.transaction_status_id==3)){
                                    isWaitingPayment = true
                                }
                            }
                        }
                        else{
                            this@ThreadByTypeActivity.isPremium = false
                        }

                        val intent = Intent(this@ThreadByTypeActivity, CreateThreadActivity::class.java)
                        intent.putExtra("isPremium", isPremium)
                        intent.putExtra("isWaitingPayment", isWaitingPayment)
                        intent.putExtra("plan_tier_id", plan_tier_id)
                        startActivityForResult(intent, CREATE_THREAD)
                    } else {
                        showCustomSnackbar(this@ThreadByTypeActivity, binding.root, "${getString(R.string.text_failed_get_data)}", true, 10)
                    }
                } else {
                    showCustomSnackbar(this@ThreadByTypeActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this@ThreadByTypeActivity, binding.root, "${Util.parseFailure(this@ThreadByTypeActivity, t)}", true, 10)
                }
            }
        })
    }

    /**
     * Sends the user id to the block endpoint behind the loading indicator. A 200 status shows the
     * server message with the flag set to false, and any other status shows it with the flag set
     * to true. The thread list is not changed after a block.
     */
    fun blockUser(user_id:Long){
        showLoading()
        val formData = UserIdSchema()
        formData.user_id = user_id
        callbackBlockUser = service.blockUser("bearer $token", formData)
        callbackBlockUser?.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data!!.statusCode != null && data.statusCode==200) {
                        showCustomSnackbar(this@ThreadByTypeActivity, binding.root, "${data.message}",  false, 10)
                    } else {
                        showCustomSnackbar(this@ThreadByTypeActivity, binding.root, "${data.message}", true, 10)
                    }
                } else {
                    showCustomSnackbar(this@ThreadByTypeActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        checkDialogDismissable(dialog)
                        showCustomSnackbar(this@ThreadByTypeActivity, binding.root, "${Util.parseFailure(this@ThreadByTypeActivity, t)}", true, 10)
                    } catch (e: Exception) {}
                }
            }
        })
    }
}
