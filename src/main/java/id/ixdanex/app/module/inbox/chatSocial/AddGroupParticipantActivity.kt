/*
 * Shows a pickable list of friends for a chat group and builds a selection of participants, either
 * for a new group or for an existing one. initConfig reads the intent extras and builds two
 * FastAdapter lists: the candidate list and a horizontal strip of picked participants. initUI then
 * loads the first page from one of two endpoints, depending on whether a group id was passed.
 * Scrolling near the bottom appends further pages using the shared offset and isLoading fields.
 * Tapping a row adds or removes a matching entry in the strip, and checkNexable enables the next
 * button. For a new group the picks are written to Realm before AddGroupActivity opens; for an
 * existing group the picked ids are returned as the result.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.content.Intent
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterParticipantGroup
import id.ixdanex.app.adapter.AdapterParticipantGroupAdded
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityAddGroupParticipantBinding
import id.ixdanex.app.databinding.ItemAdapterParticipantGroupAddedBinding
import id.ixdanex.app.model.AddedParticipantGroupDb
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.message.social.MemberMessageSocial
import id.ixdanex.app.model.schema.AllFriendSchema
import id.ixdanex.app.module.home.timeline.TimelineSearchUserActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.Realm
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddGroupParticipantActivity : BaseActivity() {

    /**
     * Request code passed to startActivityForResult for AddGroupActivity and matched again in
     * onActivityResult.
     */
    var CODE_CREATE_GROUP = 100

    lateinit var binding: ActivityAddGroupParticipantBinding
    lateinit var service: APIHelper
    lateinit var realm: Realm

    lateinit var token : Token
    lateinit var loginUser : User

    /**
     * Picked participants, matched to candidate rows by id. Both branches of the next button read
     * from it, and every page load reads it to re-mark rows that were already picked.
     */
    lateinit var adapter_participant_added: ItemAdapter<AdapterParticipantGroupAdded>
    lateinit var fastAdapterParticipantAdded: FastAdapter<AdapterParticipantGroupAdded>

    /**
     * Candidate rows. A first-page load clears and refills it; a load-more appends to it.
     */
    lateinit var adapter_participant: ItemAdapter<AdapterParticipantGroup>
    lateinit var fastAdapterParticipant: FastAdapter<AdapterParticipantGroup>

    /**
     * Most recent friend request. A first-page load and onDestroy cancel it. Load-more calls
     * replace it without cancelling the previous one.
     */
    var callbackGetAllFriend : Call<AllFriendSchema>? = null

    var counter_add = 0
    /**
     * Set only by checkNexable; true while at least one participant is in the strip, and the next
     * button does nothing while it is false.
     */
    var isNext = false
    /**
     * Starts true so the scroll listener cannot page before the first response arrives. Any
     * first-page onResponse sets it false, as does a non-empty load-more page. An empty load-more
     * page leaves it true, so paging stops until the next first-page load.
     */
    var isLoading = true
    var isFromNewGroup = true

    /**
     * Search filter sent to both endpoints; null means unfiltered. The IME search action sets it,
     * and the clear button resets it to null.
     */
    var param_search : String?= null
    /**
     * Counts server records received so far, including those skipped locally, so the next page
     * starts after them. Example: a first page of 400 sets it to 400, and a load-more of 150
     * raises it to 550.
     */
    var offset : Int = 0
    /**
     * Page size sent with every request.
     */
    var limit : Int = 400

    // -1 means no existing group, i.e. a new group is being created
    var group_id : Long? = null
    /**
     * Members passed in by the caller. Only the all-friends requests use it, to hide friends
     * already in this list.
     */
    var group_member : ArrayList<MemberMessageSocial>? = null

    /**
     * initConfig must run first, because initUI uses the adapters and group_id it sets and starts
     * the first request. Listeners are attached last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddGroupParticipantBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // Cancelling makes the pending callback's onFailure return early, so it does not touch
        // views after destruction.
        callbackGetAllFriend?.cancel()
        // Closes the Realm instance opened in initConfig.
        realm.close()
        super.onDestroy()
    }

    override fun initConfig() {
        // Defaults to true, so a caller that omits the extra gets the new-group flow.
        isFromNewGroup = intent.getBooleanExtra("isFromNewGroup", true)
        // Unchecked cast of the serializable extra; null when the caller passes no member list.
        group_member = intent.getSerializableExtra("group_member") as ArrayList<MemberMessageSocial>?
        group_id = intent.getLongExtra("group_id", -1L)
        // These non-null assertions throw if no API helper or logged-in session exists, so this
        // screen needs an active login.
        service = Util.getAPIHelper(this)!!
        realm = Realm.getDefaultInstance()
        token = IxdanexApplication.getInstance(this).token!!
        loginUser = IxdanexApplication.getInstance(this).loginUser!!
        adapter_participant_added = ItemAdapter()
        fastAdapterParticipantAdded = FastAdapter.with(adapter_participant_added)
        adapter_participant = ItemAdapter()
        fastAdapterParticipant = FastAdapter.with(adapter_participant)
    }

    /**
     * Sets the next button's label for the mode, attaches both lists, and picks the endpoint: any
     * group_id other than -1 loads only friends not yet in that group.
     */
    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        if(isFromNewGroup) {
            binding.buttonNext.text = "Lanjut"
        }else{
            binding.buttonNext.text = "Tambah"
        }
        binding.revListParticipantAdded.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.HORIZONTAL, false)
        binding.revListParticipantAdded.adapter = fastAdapterParticipantAdded
        // Nested scrolling is off so both lists scroll with the NestedScrollView, whose scroll
        // listener drives paging.
        binding.revListParticipantAdded.isNestedScrollingEnabled = false

        binding.revListParticipant.layoutManager = LinearLayoutManager(this)
        binding.revListParticipant.adapter = fastAdapterParticipant
        binding.revListParticipant.isNestedScrollingEnabled = false
        if(group_id != -1L) {
            requestAllFriendNotJoined()
        }else{
            requestAllFriend()
        }
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.buttonCancel.setOnClickListener {
            finish()
        }

        // Pages when the scroll gap to the bottom drops below 200px. Example: content 3000,
        // viewport 1800 and scrollY 1050 leave 150, which triggers a load. isLoading is set before
        // the request so further scroll events do not start duplicates, and no paging happens once
        // the candidate list reaches Constants.MAX_ITEM.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (!isLoading) {
                if (adapter_participant.adapterItemCount < Constants.MAX_ITEM) {
                    if (v!!.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                        isLoading = true
                        if(group_id != -1L) {
                            requestAllFriendNotJoinedLoadMore()
                        }else{
                            requestAllFriendLoadMore()
                        }
                    }
                }
            }
        })

        // Only toggles the clear button's visibility; typing alone starts no search.
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (!Util.isTextEmpty(s.toString())) {
                    binding.btnClear.visibility = View.VISIBLE
                } else {
                    binding.btnClear.visibility = View.GONE
                }
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // Searches only on the IME search action with non-empty trimmed text. An empty query
        // leaves the current filter and list untouched.
        binding.inputSearch.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = binding.inputSearch.text.toString().trim()
                if(query.isNotEmpty()) {
                    Util.hideKeyboard(this)
                    param_search = query
                    if(group_id != -1L) {
                        requestAllFriendNotJoined()
                    }else{
                        requestAllFriend()
                    }
                }
            }
            // Returning false lets the default editor-action handling still run.
            return@setOnEditorActionListener false
        }

        // Clears the field and the filter, then reloads the first page unfiltered for the current
        // mode.
        binding.btnClear.setOnClickListener { v ->
            binding.btnClear.visibility = View.GONE
            binding.inputSearch.setText("")
            param_search = null
            if(group_id != -1L) {
                requestAllFriendNotJoined()
            }else{
                requestAllFriend()
            }
        }

        binding.buttonNext.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                if(isNext) {
                    if(isFromNewGroup) {
                        showLoading()
                        // Within one transaction, the whole AddedParticipantGroupDb table is
                        // emptied before the current picks are inserted, so it afterwards holds
                        // exactly this selection.
                        realm.beginTransaction()
                        realm.delete(AddedParticipantGroupDb::class.java)
                        val arr_participant_new = ArrayList<AddedParticipantGroupDb>()
                        for (i in adapter_participant_added.adapterItems) {
                            val data = AddedParticipantGroupDb()
                            data.user_id = i.getId()
                            data.name = i.name
                            data.location = i.location
                            data.photo = i.url
                            data.signature = i.signature

                            arr_participant_new.add(data)
                        }
                        realm.insertOrUpdate(arr_participant_new)
                        realm.commitTransaction()

                        // Waits one second on the main looper before dismissing the loading dialog
                        // and opening AddGroupActivity; the result comes back through
                        // onActivityResult.
                        Handler().postDelayed({
                            checkDialogDismissable(getDialog())
                            val intent = Intent(this@AddGroupParticipantActivity, AddGroupActivity::class.java)
                            startActivityForResult(intent, CODE_CREATE_GROUP)
                        }, 1000)
                    }else{
                        // Existing-group mode returns the picked user ids as "arr_participant"
                        // with "isFinish" set. The id assertion throws if a strip entry has no id.
                        val ids : ArrayList<Long> = ArrayList()
                        for (i in adapter_participant_added.adapterItems) {
                            ids.add(i.getId()!!)
                        }

                        val intent = Intent()
                        intent.putExtra("isFinish", true)
                        intent.putExtra("arr_participant", ids)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        })

        // Rows flagged isAdded ignore taps. Otherwise the tap toggles the row's selection.
        // Deselecting removes the strip entry with the same id, if any; selecting copies the row's
        // id, name, photo, signature and location into a new strip entry. The listener returns
        // true to consume the click.
        fastAdapterParticipant.onClickListener = { v: View?, adapter: IAdapter<AdapterParticipantGroup>, item: AdapterParticipantGroup, position: Int ->
            if(!item.isAdded) {
                if (item.isSelect) {
                    item.setStatus(false)
                    adapter_participant_added.adapterItems.find { it.getId() == item.getId() }
                        ?.let {
                            adapter_participant_added.remove(adapter_participant_added.getAdapterPosition(it))
                        }
                } else {
                    item.setStatus(true)
                    val data = AdapterParticipantGroupAdded(this@AddGroupParticipantActivity)
                    data.setId(item.getId())
                    data.name = item.name
                    data.url = item.url
                    data.signature = item.signature
                    data.location = item.location

                    adapter_participant_added.add(data)
                }
                checkNexable()
            }
            true
        }

        // Click hook for the delete button inside each strip item. onBind returns null for holders
        // that are not binding holders of that layout, so only that button receives the hook.
        fastAdapterParticipantAdded.addEventHook(object :
            ClickEventHook<AdapterParticipantGroupAdded>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    val binding = viewHolder.binding as? ItemAdapterParticipantGroupAddedBinding
                    binding?.buttonDelete
                } else {
                    null
                }
            }
            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterParticipantGroupAdded>,
                item: AdapterParticipantGroupAdded
            ) {
                // Removes the strip entry, then clears the selection on the first candidate row
                // with the same id, so a later tap on that row adds it again.
                adapter_participant_added.remove(position)
                for(i in adapter_participant.adapterItems) {
                    if(i.getId() == item.getId()){
                        i.setStatus(false)
                        break
                    }
                }
                checkNexable()
            }
        })
    }

    /**
     * A pull reloads the first page for the current mode.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(
            object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    if(group_id != -1L) {
                        requestAllFriendNotJoined()
                    }else{
                        requestAllFriend()
                    }

                    // hide the refresh indicator shortly after starting the reload
                    object : CountDownTimer(2000, 1000) {
                        /**
                         * CountDownTimer fires its first tick as soon as it starts, so the
                         * indicator is cleared almost at once. onFinish clears it again after two
                         * seconds.
                         */
                        override fun onTick(millisUntilFinished: Long) {
                            binding.swipeRefresh.isRefreshing = false
                        }

                        override fun onFinish() {
                            binding.swipeRefresh.isRefreshing = false
                        }
                    }.start()
                }
            }
        )
    }

    /**
     * Must be called after every change to the strip; the button colour and isNext follow whether
     * the strip is empty.
     */
    fun checkNexable(){
        if(adapter_participant_added.adapterItemCount != 0) {
            binding.buttonNext.setTextColor(resources.getColor(R.color.colorPrimary))
            isNext = true
        }else{
            binding.buttonNext.setTextColor(resources.getColor(R.color.grey_dark))
            isNext = false
        }
    }

    /**
     * Loading state: progress bar only.
     */
    fun showProgress(){
        binding.progressBar.visibility = View.VISIBLE
        binding.revListParticipant.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    /**
     * Progress bar and empty view hidden, list shown.
     */
    fun showData(){
        binding.progressBar.visibility = View.GONE
        binding.revListParticipant.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    /**
     * Empty state. The message depends on whether a search filter is set, and the action button
     * opens TimelineSearchUserActivity. The listener is attached again on each call.
     */
    fun showDataNotFound(){
        binding.progressBar.visibility = View.GONE
        binding.revListParticipant.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        if (!Util.isTextEmpty(param_search)) {
            binding.textNotFound.text = "Teman tidak ditemukan. Mohon gunakan kata kunci lain"
        } else {
            binding.textNotFound.text = "Belum terdapat teman"
        }

        binding.buttonActionNotFound.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@AddGroupParticipantActivity, TimelineSearchUserActivity::class.java)
                this@AddGroupParticipantActivity.startActivity(intent)
            }
        })
    }

    /**
     * Forwards the result and closes this screen only when AddGroupActivity reports
     * isNewGroupCreated as true. Otherwise this screen stays open with the current picks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_CREATE_GROUP && resultCode == RESULT_OK) {
            val isNewGroupCreated = data?.getBooleanExtra("isNewGroupCreated", false)
            if (isNewGroupCreated!!){
                val intent = Intent()
                intent.putExtra("isNewGroupCreated", isNewGroupCreated)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }


    /**
     * Loads the first all-friends page. It shows progress, resets offset, cancels any earlier
     * request and enqueues a new one. The callback rebuilds the list, skipping entries with no
     * user and friends already in group_member.
     */
    fun requestAllFriend(){
        showProgress()
        offset = 0
        callbackGetAllFriend?.cancel()
        val call = service.getAllFriend("bearer ${token.data}", "${loginUser.username}", param_search, offset, limit)
        callbackGetAllFriend = call
        call!!.enqueue(object: Callback<AllFriendSchema> {
            override fun onResponse(call: Call<AllFriendSchema>, response: Response<AllFriendSchema>) {
                isLoading = false
                if(response.isSuccessful) {
                    // Throws if a successful response has no body.
                    val output = response.body()!!
                    when (output.statusCode) {
                        200 -> {
                            val data = output.data
                            val counter = data.size
                            if (counter != 0) {
                                // The list is cleared only when the page has data; an empty page
                                // leaves the old rows in place but hidden by showDataNotFound.
                                adapter_participant.clear()
                                // Counts rows actually shown after filtering. Example: three
                                // friends returned, all in group_member, give 0, so the empty
                                // state appears even though offset becomes 3.
                                var counter_item_added = 0
                                for (i in data) {
                                    if(i.user != null) {
                                        val item = AdapterParticipantGroup(this@AddGroupParticipantActivity)
                                        item.setId(i.user!!.id)
                                        item.name = i.user!!.name
                                        if(i.user?.address != null) {
                                            // Location comes from the address's regency name, and
                                            // this throws if an address has no regency.
                                            item.location = i.user!!.address!!.regency!!.name
                                        }

                                        if (i.user!!.photos.isNotEmpty()) {
                                            for (j in i.user!!.photos) {
                                                // Only photos with type id 1 set url and signature;
                                                // when several match, the last one in the list wins.
                                                if (j.user_photo_type_id == 1L) {
                                                    item.url = j.url
                                                    item.signature = j.updated_at
                                                }
                                            }
                                        }

                                        // Rows already in the strip are marked selected, so picks
                                        // survive reloads and searches.
                                        val checker =
                                            adapter_participant_added.adapterItems.any { it.getId() == i.user!!.id }
                                        if (checker) {
                                            item.isSelect = true
                                        }

                                        if(group_member != null) {
                                            val checker_selected =
                                                group_member!!.any { it.user?.id == i.user!!.id }
                                            if (!checker_selected) {
                                                adapter_participant.add(item)
                                                counter_item_added++
                                            }
                                        }else {
                                            adapter_participant.add(item)
                                            counter_item_added++
                                        }
                                    }
                                }
                                // Counts every record on the page, including skipped ones, to keep
                                // paging aligned with the server.
                                offset = data.size

                                if(counter_item_added > 0) {
                                    showData()
                                }else{
                                    showDataNotFound()
                                }

                            } else {
                                showDataNotFound()
                            }
                        }

                        else -> {
                            showDataNotFound()
                            this@AddGroupParticipantActivity.showCustomSnackbar(this@AddGroupParticipantActivity, binding.root, "${output.message}", true, 10)
                        }
                    }
                }else{
                    showDataNotFound()
                    this@AddGroupParticipantActivity.showCustomSnackbar(this@AddGroupParticipantActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<AllFriendSchema>, t: Throwable) {
                // Cancelled calls come from a newer request or onDestroy and end silently.
                if (call.isCanceled) return
                showDataNotFound()
                this@AddGroupParticipantActivity.showCustomSnackbar(this@AddGroupParticipantActivity, binding.root, "${Util.parseFailure(this@AddGroupParticipantActivity, t)}", true, 10)
            }
        })
    }

    /**
     * Appends the next all-friends page from the current offset with the same filters as the first
     * page. It shows no progress, clears nothing and cancels no earlier call.
     */
    fun requestAllFriendLoadMore(){
        val call = service.getAllFriend("bearer ${token.data}", "${loginUser.username}", param_search, offset, limit)
        callbackGetAllFriend = call
        call!!.enqueue(object: Callback<AllFriendSchema> {
            override fun onResponse(call: Call<AllFriendSchema>, response: Response<AllFriendSchema>) {
                if(response.isSuccessful) {
                    val output = response.body()!!
                    when (output.statusCode) {
                        200 -> {
                            val data = output.data
                            val counter = data.size
                            if (counter != 0) {
                                for (i in data) {
                                    if(i.user != null) {
                                        val item = AdapterParticipantGroup(this@AddGroupParticipantActivity)
                                        item.setId(i.user!!.id)
                                        item.name = i.user!!.name
                                        if(i.user?.address != null) {
                                            item.location = i.user!!.address!!.regency!!.name
                                        }

                                        if (i.user!!.photos.isNotEmpty()) {
                                            for (j in i.user!!.photos) {
                                                if (j.user_photo_type_id == 1L) {
                                                    item.url = j.url
                                                    item.signature = j.updated_at
                                                }
                                            }
                                        }

                                        val checker = adapter_participant_added.adapterItems.any{it.getId() == i.user!!.id}
                                        if(checker) {
                                            item.isSelect = true
                                        }

                                        if(group_member != null) {
                                            val checker_selected =
                                                group_member!!.any { it.user?.id == i.user!!.id }
                                            if (!checker_selected) {
                                                adapter_participant.add(item)
                                            }
                                        }else{
                                            adapter_participant.add(item)
                                        }
                                    }
                                }
                                // Set only after a non-empty page; an empty page ends paging for
                                // the current list.
                                isLoading = false
                                // Adds this page's record count, including skipped entries, to
                                // offset.
                                offset += data.size
                            }
                        }

                        else -> {
                            this@AddGroupParticipantActivity.showCustomSnackbar(this@AddGroupParticipantActivity, binding.root, "${output.message}", true, 10);
                        }
                    }
                }else{
                    this@AddGroupParticipantActivity.showCustomSnackbar(this@AddGroupParticipantActivity, binding.root, "${Util.parseError(response)}", true, 10);
                }
            }

            override fun onFailure(call: Call<AllFriendSchema>, t: Throwable) {
                if (call.isCanceled) return
                // After a failure, the next scroll near the bottom can try the same offset again.
                isLoading = false
                this@AddGroupParticipantActivity.showCustomSnackbar(this@AddGroupParticipantActivity, binding.root, "${Util.parseFailure(this@AddGroupParticipantActivity, t)}", true, 10);
            }
        })
    }

    /**
     * Loads the first page of friends not yet in group_id; apart from this, its steps match
     * requestAllFriend. The endpoint itself excludes existing members, so rows are not filtered
     * against group_member, and any non-empty page shows the list.
     */
    fun requestAllFriendNotJoined(){
        showProgress()
        offset = 0
        callbackGetAllFriend?.cancel()
        val call = service.getFriendNotJoinedGroup("bearer ${token.data}", group_id, param_search, offset, limit)
        callbackGetAllFriend = call
        call!!.enqueue(object: Callback<AllFriendSchema> {
            override fun onResponse(call: Call<AllFriendSchema>, response: Response<AllFriendSchema>) {
                isLoading = false
                if(response.isSuccessful) {
                    val output = response.body()!!
                    when (output.statusCode) {
                        200 -> {
                            val data = output.data
                            val counter = data.size
                            if (counter != 0) {
                                adapter_participant.clear()
                                for (i in data) {
                                    if(i.user != null) {
                                        val item = AdapterParticipantGroup(this@AddGroupParticipantActivity)
                                        item.setId(i.user!!.id)
                                        item.name = i.user!!.name
                                        if(i.user?.address != null) {
                                            item.location = i.user!!.address!!.regency!!.name
                                        }

                                        if (i.user!!.photos.isNotEmpty()) {
                                            for (j in i.user!!.photos) {
                                                if (j.user_photo_type_id == 1L) {
                                                    item.url = j.url
                                                    item.signature = j.updated_at
                                                }
                                            }
                                        }

                                        val checker =
                                            adapter_participant_added.adapterItems.any { it.getId() == i.user!!.id }
                                        if (checker) {
                                            item.isSelect = true
                                        }

                                        // Every entry with a user is added, so a page made only of
                                        // null-user entries still shows the list state.
                                        adapter_participant.add(item)
                                    }
                                }
                                offset = data.size

                                showData()
                            } else {
                                showDataNotFound()
                            }
                        }

                        else -> {
                            showDataNotFound()
                            this@AddGroupParticipantActivity.showCustomSnackbar(this@AddGroupParticipantActivity, binding.root, "${output.message}", true, 10)
                        }
                    }
                }else{
                    showDataNotFound()
                    this@AddGroupParticipantActivity.showCustomSnackbar(this@AddGroupParticipantActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<AllFriendSchema>, t: Throwable) {
                if (call.isCanceled) return
                showDataNotFound()
                this@AddGroupParticipantActivity.showCustomSnackbar(this@AddGroupParticipantActivity, binding.root, "${Util.parseFailure(this@AddGroupParticipantActivity, t)}", true, 10)
            }
        })
    }

    /**
     * Appends the next page of not-yet-joined friends from the current offset. It follows the same
     * rules as requestAllFriendLoadMore but without the group_member filter.
     */
    fun requestAllFriendNotJoinedLoadMore(){
        val call = service.getFriendNotJoinedGroup("bearer ${token.data}", group_id, param_search, offset, limit)
        callbackGetAllFriend = call
        call!!.enqueue(object: Callback<AllFriendSchema> {
            override fun onResponse(call: Call<AllFriendSchema>, response: Response<AllFriendSchema>) {
                if(response.isSuccessful) {
                    val output = response.body()!!
                    when (output.statusCode) {
                        200 -> {
                            val data = output.data
                            val counter = data.size
                            if (counter != 0) {
                                for (i in data) {
                                    if(i.user != null) {
                                        val item = AdapterParticipantGroup(this@AddGroupParticipantActivity)
                                        item.setId(i.user!!.id)
                                        item.name = i.user!!.name
                                        if(i.user?.address != null) {
                                            item.location = i.user!!.address!!.regency!!.name
                                        }

                                        if (i.user!!.photos.isNotEmpty()) {
                                            for (j in i.user!!.photos) {
                                                if (j.user_photo_type_id == 1L) {
                                                    item.url = j.url
                                                    item.signature = j.updated_at
                                                }
                                            }
                                        }

                                        val checker =
                                            adapter_participant_added.adapterItems.any { it.getId() == i.user!!.id }
                                        if (checker) {
                                            item.isSelect = true
                                        }

                                        adapter_participant.add(item)
                                    }
                                }
                                // An empty page leaves isLoading true, so no further pages load
                                // until the next first-page request.
                                isLoading = false
                                offset += data.size
                            }
                        }

                        else -> {
                            this@AddGroupParticipantActivity.showCustomSnackbar(this@AddGroupParticipantActivity, binding.root, "${output.message}", true, 10);
                        }
                    }
                }else{
                    this@AddGroupParticipantActivity.showCustomSnackbar(this@AddGroupParticipantActivity, binding.root, "${Util.parseError(response)}", true, 10);
                }
            }

            override fun onFailure(call: Call<AllFriendSchema>, t: Throwable) {
                if (call.isCanceled) return
                // Lets the next scroll retry the same offset after a failed load.
                isLoading = false
                this@AddGroupParticipantActivity.showCustomSnackbar(this@AddGroupParticipantActivity, binding.root, "${Util.parseFailure(this@AddGroupParticipantActivity, t)}", true, 10);
            }
        })
    }
}
