/*
 * Lets the user pick chat targets and share a product or store, named by intent extras, into them
 * as chat messages. Loading runs as a chain: recent direct chats, then group chats, then a paged
 * friend list that skips friends already shown among recent chats. isLoading guards paging and
 * keeps sending disabled while a load is in flight. Tapping an item in any of the three lists
 * toggles its selection, and canShareData rebuilds the target lists from those flags each time.
 * Sending first creates rooms in bulk for any selected friends, then posts one share call holding
 * an entry per existing or new room. On success it either opens the single target chat or reports
 * success and closes.
 */
package id.ixdanex.app.module.marketplace

import android.os.Bundle
import android.os.CountDownTimer
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterShareToChat
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityShareToChatActivityBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.AllFriendSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.message.social.HistoryMessageSocialSchema
import id.ixdanex.app.model.schema.share.MessageSocialIdBulkSchema
import id.ixdanex.app.model.share.RequestRoomMessageBulk
import id.ixdanex.app.model.share.RequestShare
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialGroupRevActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.Serializable
import java.util.Locale

/**
 * Keeps all screen state in mutable fields shared by the request callbacks. The lateinit service,
 * user and adapter fields are only set once initConfig has passed checkId, so every later method
 * depends on that check having succeeded.
 */
class ShareToChatSocialActivity : BaseActivity() {
    /**
     * Read from intent extras in initConfig, where a missing extra becomes -1. Both -1 and null
     * mean absent, and checkId needs at least one of productId or storeId to be present.
     */
    var productId: Long? = null
    var storeId: Long? = null
    lateinit var service: APIHelper
    lateinit var binding: ActivityShareToChatActivityBinding
    var token: Token? = null
    /**
     * These hold the most recent request handles so that onDestroy can cancel whatever is still
     * pending.
     */
    var callbackGetAllFriend : Call<AllFriendSchema>? = null
    var callbackGetListShareSocialNonGroup : Call<HistoryMessageSocialSchema>? = null
    var callbackGetListShareSocialGroup : Call<HistoryMessageSocialSchema>? = null
    var callbackCreateMessageSocialBulk : Call<MessageSocialIdBulkSchema>? = null
    var callbackSendShareToSocial : Call<GeneralSchema>? = null

    /**
     * search, limit and offset are sent with every friend-page request. offset counts the friends
     * the server has returned so far, including those skipped because they already appear in
     * recent chats.
     */
    var search = ""
    var limit = 10
    var offset = 0
    lateinit var loginUser: User
    lateinit var adapterRecent: ItemAdapter<AdapterShareToChat>
    lateinit var fastAdapterRecent: FastAdapter<*>
    lateinit var adapterGroup: ItemAdapter<AdapterShareToChat>
    lateinit var fastAdapterGroup: FastAdapter<*>
    lateinit var adapterPartner: ItemAdapter<AdapterShareToChat>
    lateinit var fastAdapterPartner: FastAdapter<*>
    /**
     * isMax stops scroll paging after an empty friend page. isLoading blocks scroll paging and
     * makes canShareData return false while a load is running.
     */
    var isMax = false
    var isLoading = false

    /**
     * Room ids returned by the bulk room creation for selected friends. canShareData clears this
     * list, and createMessageSocialBulk fills it before sendShareProductToChatSocial reads it.
     */
    var listRoomNewId = arrayListOf<Long>()
    /**
     * Selected friends from the partner list, each wrapped as a bulk room-creation request with
     * receiver_id set to the friend's user id.
     */
    var listFriendId = arrayListOf<RequestRoomMessageBulk>()

    /**
     * Parallel lists rebuilt by canShareData: entry i of listRoomIsGroup tells whether room i in
     * listRoomId came from the group list. Recent rooms are added before group rooms, so one
     * recent and one group selection gives ids [r, g] with flags [false, true].
     */
    var listRoomId = arrayListOf<Long>()
    var listRoomIsGroup = arrayListOf<Boolean>()

    /**
     * The binding is inflated before initConfig because initUI, reached from initConfig, writes to
     * the binding's views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareToChatActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * Cancels any pending requests held in the Call fields before calling super.
     */
    override fun onDestroy() {
        callbackGetAllFriend?.cancel()
        callbackGetListShareSocialNonGroup?.cancel()
        callbackGetListShareSocialGroup?.cancel()
        callbackCreateMessageSocialBulk?.cancel()
        callbackSendShareToSocial?.cancel()
        super.onDestroy()
    }

    /**
     * getLongExtra never returns null, so in practice this tests against the -1 default. For
     * example, productId 42 with no storeId passes, while with both extras missing both values are
     * -1 and the check fails.
     */
    fun checkId(): Boolean{
        return (productId != null && productId != -1L) || (storeId != null && storeId != -1L)
    }

    override fun initConfig() {
        // A missing extra defaults to -1, which checkId and the share builder treat as absent.
        productId = intent.getLongExtra("productId", -1)
        storeId = intent.getLongExtra("storeId", -1)

        // Without a valid id there is nothing to share, so the screen closes before any lateinit
        // field or adapter is set.
        if (checkId()){
            service = Util.getAPIHelper(this)!!
            token = IxdanexApplication.getInstance(this).token
            // The non-null assertions throw if the API helper or the logged-in user is
            // unavailable.
            loginUser = IxdanexApplication.getInstance(this).loginUser!!

            adapterRecent = ItemAdapter()
            fastAdapterRecent = FastAdapter.with(adapterRecent)

            adapterGroup = ItemAdapter()
            fastAdapterGroup = FastAdapter.with(adapterGroup)

            adapterPartner = ItemAdapter()
            fastAdapterPartner = FastAdapter.with(adapterPartner)
            initUI()
        }else{
            finish()
        }
    }

    /**
     * Wires each RecyclerView to its FastAdapter, then starts the load chain before setListener
     * runs, so the first request is already in flight when the search, scroll and click handlers
     * attach.
     */
    override fun initUI() {
        binding.toolbar.title.text = resources.getString(R.string.text_share_to)

        binding.revListRecentChat.layoutManager = LinearLayoutManager(this)
        binding.revListRecentChat.adapter = fastAdapterRecent
        // The lists sit inside the NestedScrollView, which does the scrolling. Paging therefore
        // listens to that scroll view rather than to the RecyclerViews.
        binding.revListRecentChat.isNestedScrollingEnabled = false

        binding.revListGroupChat.layoutManager = LinearLayoutManager(this)
        binding.revListGroupChat.adapter = fastAdapterGroup
        binding.revListGroupChat.isNestedScrollingEnabled = false

        binding.revListPartner.layoutManager = LinearLayoutManager(this)
        binding.revListPartner.adapter = fastAdapterPartner
        binding.revListPartner.isNestedScrollingEnabled = false

        // Starts the chain non-group, then group, then friends. Each step only begins after the
        // previous one returns a 200 status.
        getShareceSocialNonGroup()
        setListener()
    }

    /**
     * On pull to refresh, resets paging and all lists and restarts the load chain. The spinner is
     * cleared by a two-second timer, from both onTick and onFinish, rather than by the load
     * finishing, so it goes away whatever the requests do.
     */
    fun setupSwipeRefresh() {
        try {
            binding.swipeRefresh.setOnRefreshListener {
                resetData()

                object : CountDownTimer(2000, 1000){
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: Exception) {

                        }
                    }

                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: Exception) {

                        }
                    }

                }.start()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Recomputes the selected targets from each item's selection flag, so it must run after every
     * selection change and before sending. It also clears listRoomNewId, which is why the send
     * button calls it before createMessageSocialBulk refills that list. Finally it colours the
     * send button and shows the message input only when sharing is possible.
     */
    fun canShareData(): Boolean {
        listRoomId.clear()
        listRoomIsGroup.clear()
        listFriendId.clear()
        listRoomNewId.clear()

        adapterRecent.adapterItems.forEach {
            if (it.isSelect()){
                // Recent and group item ids are chat room ids, while partner item ids are friend
                // user ids. The !! throws if a selected item has no id.
                listRoomId.add(it.getId()!!)
                listRoomIsGroup.add(false)
            }
        }

        adapterGroup.adapterItems.forEach {
            if (it.isSelect()){
                listRoomId.add(it.getId()!!)
                listRoomIsGroup.add(true)
            }
        }

        adapterPartner.adapterItems.forEach {
            if (it.isSelect()){
                // Friends have no room yet, so they are collected as room-creation requests rather
                // than as room ids.
                listFriendId.add(
                    RequestRoomMessageBulk().apply {
                        receiver_id = it.getId()
                    }
                )
            }
        }

        // Sharing needs at least one selected target and no load in flight.
        val isCanShare = !isLoading && (listRoomId.size > 0 || listFriendId.size > 0)

        if (isCanShare){
            binding.buttonSend.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
            binding.layoutInputMessage.visibility = View.VISIBLE
        }else{
            binding.buttonSend.setBackgroundResource(R.drawable.rounded_bg_8dp_grey)
            binding.layoutInputMessage.visibility = View.GONE
        }

        return isCanShare
    }

    /**
     * Registers the refresh, back, search, clear, paging, item-click and send handlers. Clicks in
     * all three lists toggle the item's selection and call canShareData to refresh the button. The
     * adapters are cast to typed FastAdapters so the listener receives AdapterShareToChat, and
     * returning false leaves the click unconsumed.
     */
    override fun setListener(){
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // Local filter for recent chats; the group list uses the same rule. A blank constraint
        // keeps every item; otherwise an item stays if its lowercased name or username contains
        // the lowercased constraint. The constraint is not trimmed for matching, so "an" keeps
        // "Diana" but " an" does not. getName is asserted non-null.
        adapterRecent.itemFilter.filterPredicate = { modelItem: AdapterShareToChat, constraint: CharSequence? ->
            constraint.toString().trim().isEmpty() || (modelItem.getName()!!.lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault())) || (modelItem.getUsername()?.lowercase(Locale.getDefault())?.contains(constraint.toString().lowercase(Locale.getDefault())) ?: false))
        }

        adapterGroup.itemFilter.filterPredicate = { modelItem: AdapterShareToChat, constraint: CharSequence? ->
            constraint.toString().trim().isEmpty() || (modelItem.getName()!!.lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault())) || (modelItem.getUsername()?.lowercase(Locale.getDefault())?.contains(constraint.toString().lowercase(Locale.getDefault())) ?: false))
        }

        // On the keyboard search action, recent and group chats are filtered locally, while
        // friends are fetched again from the server from offset 0 with the new term. Returning
        // false lets the editor continue its default handling.
        binding.search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search = binding.search.text.toString()
                adapterRecent.filter(search)
                adapterGroup.filter(search)

                // Paging is reset and partners are cleared before the request. Otherwise the new
                // results would be appended after the old ones at a stale offset.
                offset = 0
                isMax = false
                isLoading = false
                adapterPartner.clear()
                requestAllFriend()

                Util.hideKeyboard(this)
            }
            false
        }

        binding.search.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // This only toggles the clear button; searching waits for the search action.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().trim().isNotEmpty()){
                    binding.btnClear.visibility = View.VISIBLE
                }else{
                    binding.btnClear.visibility = View.GONE
                }
            }

        })

        // Clearing the search empties all three lists, resets paging and restarts the full load
        // chain, rather than only re-filtering the lists.
        binding.btnClear.setOnClickListener {
            binding.search.setText("")

            search = ""
            offset = 0
            isMax = false
            isLoading = false
            adapterRecent.clear()
            adapterGroup.clear()
            adapterPartner.clear()
            getShareceSocialNonGroup()
            Util.hideKeyboard(this)
        }

        // load the next page of friends when scrolled near the bottom
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (!isLoading){
                // pos is the distance in pixels left below the viewport: content height minus
                // viewport height minus scrollY. For example, content 3000, viewport 1200 and
                // scrollY 1650 give 150, which is under 200, so the next page is requested.
                if (!isMax){
                    val pos = (v.getChildAt(0).measuredHeight - v.measuredHeight) - scrollY
                    if (pos < 200){
                        requestAllFriend()
                    }
                }
            }
        })

        (fastAdapterRecent as FastAdapter<AdapterShareToChat>).onClickListener = { _, _, item: AdapterShareToChat, _ ->
            item.setStatus(!item.isSelect())
            canShareData()
            false
        }
        (fastAdapterGroup as FastAdapter<AdapterShareToChat>).onClickListener = { _, _, item: AdapterShareToChat, _ ->
            item.setStatus(!item.isSelect())
            canShareData()
            false
        }
        (fastAdapterPartner as FastAdapter<AdapterShareToChat>).onClickListener = { _, _, item: AdapterShareToChat, _ ->
            item.setStatus(!item.isSelect())
            canShareData()
            false
        }

        // Selected friends need rooms first, so when any are selected createMessageSocialBulk runs
        // and then chains into sendShareProductToChatSocial. With only existing rooms selected,
        // the share is sent directly. Nothing is sent while a load is running or when nothing is
        // selected.
        binding.buttonSend.setOnClickListener {
            if (canShareData()){
                if (listFriendId.size > 0){
                    createMessageSocialBulk()
                }else{
                    sendShareProductToChatSocial()
                }
            }
        }
    }

    /**
     * Hides all three sections while the first request of the chain runs; showData or
     * showDataNotFound brings them back later.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutRecentChat.visibility = View.GONE
        binding.layoutGroupChat.visibility = View.GONE
        binding.layoutPartner.visibility = View.GONE
    }

    /**
     * Only reveals sections that have items, and hides the not-found panel once friends exist.
     * Other hiding is done by showDataNotFound.
     */
    fun showData() {
        binding.progressBar.visibility = View.GONE
        if (adapterRecent.adapterItemCount > 0){
            binding.layoutRecentChat.visibility = View.VISIBLE
        }
        if (adapterGroup.adapterItemCount > 0){
            binding.layoutGroupChat.visibility = View.VISIBLE
        }
        if (adapterPartner.adapterItemCount > 0){
            binding.layoutPartner.visibility = View.VISIBLE
            binding.labelPartner.visibility = View.VISIBLE
            binding.revListPartner.visibility = View.VISIBLE
            binding.layoutNotFoundPartner.visibility = View.GONE
        }
        canShareData()
    }

    /**
     * Hides every empty section and counts them. When all three are empty, the partner section is
     * reused to show the not-found panel in place of its label and list. It also refreshes the
     * send button through canShareData.
     */
    fun showDataNotFound() {
        var count = 0
        binding.progressBar.visibility = View.GONE
        if (adapterRecent.adapterItemCount == 0){
            count += 1
            binding.layoutRecentChat.visibility = View.GONE
        }
        if (adapterGroup.adapterItemCount == 0){
            count += 1
            binding.layoutGroupChat.visibility = View.GONE
        }
        if (adapterPartner.adapterItemCount == 0){
            count += 1
            binding.layoutPartner.visibility = View.GONE
        }
        // For example, 0 recent, 0 group and 0 partner items give a count of 3. If any section has
        // items, the not-found panel is left untouched.
        if (count == 3){
            binding.layoutPartner.visibility = View.VISIBLE
            binding.labelPartner.visibility = View.GONE
            binding.revListPartner.visibility = View.GONE
            binding.layoutNotFoundPartner.visibility = View.VISIBLE
        }
        canShareData()
    }

    /**
     * Performs the same reset as the clear button, except that the text in the search field is
     * left as is while the term used for requests becomes empty.
     */
    fun resetData(){
        search = ""
        offset = 0
        isMax = false
        isLoading = false
        adapterRecent.clear()
        adapterGroup.clear()
        adapterPartner.clear()
        getShareceSocialNonGroup()
    }

    /**
     * First link of the load chain: it fetches recent direct chats into adapterRecent. After a 200
     * status it always goes on to getShareceSocialGroup. After an error the chain stops here
     * unless the user retries.
     */
    fun getShareceSocialNonGroup() {
        showProgress()
        isLoading = true

        // Retry dismisses the current dialog and repeats this request, which continues the chain
        // if it succeeds; cancel only dismisses. Both listeners are passed to handleLoadFailure.
        val retryListener = View.OnClickListener {
            dialog!!.dismiss()
            getShareceSocialNonGroup()
        }

        val cancelListener = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackGetListShareSocialNonGroup = service.getListSocialShareNonGroup("bearer ${token?.data}")
        callbackGetListShareSocialNonGroup!!.enqueue(object : Callback<HistoryMessageSocialSchema> {
            override fun onResponse(call: Call<HistoryMessageSocialSchema>, response: Response<HistoryMessageSocialSchema>) {
                isLoading = false
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode != null && result.statusCode!!.toInt() == 200) {
                        if (result.data!!.size != 0) {
                            result.data!!.forEach {
                                // Each recent chat uses the room id as its id and the other user's
                                // id as userId. requestAllFriend uses userId to skip friends
                                // already listed here.
                                val chat = AdapterShareToChat(context = this@ShareToChatSocialActivity)
                                chat.setId(it.id)
                                chat.setUserId(it.receiver?.user?.id)
                                chat.setName(it.receiver?.user?.name)
                                chat.setUsername(it.receiver?.user?.username)
                                chat.setUrl(it.receiver?.user?.photo?.url)
                                // The photo's updated_at is stored as the signature next to the
                                // url, and both are passed on to the chat screen when it is
                                // opened.
                                chat.setSignature(it.receiver?.user?.photo?.updated_at)
                                adapterRecent.add(chat)
                            }
                            showData()
                        }else{
                            showDataNotFound()
                        }
                        // Runs on every 200 response, including an empty one, so an empty recent
                        // list does not stop groups and friends from loading.
                        getShareceSocialGroup()
                    } else {
                        showDataNotFound()
                        showCustomSnackbar(this@ShareToChatSocialActivity, this@ShareToChatSocialActivity.binding.root, result.message!!, true, 10)
                    }
                }else{
                    showDataNotFound()
                    showCustomSnackbar(this@ShareToChatSocialActivity, this@ShareToChatSocialActivity.binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<HistoryMessageSocialSchema>, t: Throwable) {
                isLoading = false
                showDataNotFound()
                handleLoadFailure(t, retryListener, cancelListener)
            }
        })
    }

    /**
     * Second link of the chain: it loads group chats into adapterGroup and then requests the first
     * page of friends.
     */
    fun getShareceSocialGroup() {
        isLoading = true

        val retryListener = View.OnClickListener {
            dialog!!.dismiss()
            getShareceSocialGroup()
        }

        val cancelListener = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackGetListShareSocialNonGroup = service.getListSocialShareGroup("bearer ${token?.data}")
        callbackGetListShareSocialNonGroup!!.enqueue(object : Callback<HistoryMessageSocialSchema> {
            override fun onResponse(call: Call<HistoryMessageSocialSchema>, response: Response<HistoryMessageSocialSchema>) {
                isLoading = false
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode != null && result.statusCode!!.toInt() == 200) {
                        if (result.data!!.size != 0) {
                            result.data!!.forEach {
                                val chat = AdapterShareToChat(context = this@ShareToChatSocialActivity)
                                chat.setId(it.id)
                                // Group items carry only the group title and image, with no
                                // username, so the search filter matches them by title alone.
                                chat.setName(it.title)
                                chat.setUrl(it.image)
                                chat.setSignature(it.updated_at)
                                adapterGroup.add(chat)
                            }
                            showData()
                        }else{
                            showDataNotFound()
                        }
                        // Friends load only after both chat lists, because the friend
                        // de-duplication compares against the recent chats already in
                        // adapterRecent.
                        requestAllFriend()
                    } else {
                        showDataNotFound()
                        showCustomSnackbar(this@ShareToChatSocialActivity, this@ShareToChatSocialActivity.binding.root, result.message!!, true, 10)
                    }
                }else{
                    showDataNotFound()
                    showCustomSnackbar(this@ShareToChatSocialActivity, this@ShareToChatSocialActivity.binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<HistoryMessageSocialSchema>, t: Throwable) {
                isLoading = false
                showDataNotFound()
                handleLoadFailure(t, retryListener, cancelListener)
            }
        })
    }

    /**
     * Fetches one page of friends at the current offset and search term. Paging ends when a page
     * comes back empty, which sets isMax. The not-found check runs after both success and failure,
     * but only when nothing has been loaded yet.
     */
    fun requestAllFriend() {
        isLoading = true
        callbackGetAllFriend = service.getAllFriend("bearer ${token?.data}", "${loginUser.username}", search, offset, limit)
        callbackGetAllFriend!!.enqueue(object : Callback<AllFriendSchema> {
            override fun onResponse(call: Call<AllFriendSchema>, response: Response<AllFriendSchema>) {
                isLoading = false
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode != null && result.statusCode!!.toInt() == 200) {
                        val newData = result.data!!
                        // An empty page marks the end and offset is not advanced. Only a new
                        // search, the clear button or a refresh resets isMax.
                        if (newData.size == 0) {
                            isMax = true
                        } else {
                            newData.forEach {
                                val userId = it.user?.id
                                // friends that already have a recent chat are listed there instead
                                val isTypeMessageExist = adapterRecent.adapterItems.any { it.getUserId() == userId }
                                // A partner item's id is the friend's user id, which becomes
                                // receiver_id in createMessageSocialBulk.
                                if (!isTypeMessageExist){
                                    it.user?.let { data ->
                                        val friend = AdapterShareToChat(
                                            context = this@ShareToChatSocialActivity,
                                        ).apply {
                                            setId(data.id)
                                            setName(data.name)
                                            setUsername(data.username)

                                            // Only photos of type 1 are used. If several match,
                                            // the last one wins because each match overwrites the
                                            // url and signature. photos is asserted non-null.
                                            data.photos!!.forEach { photo ->
                                                if (photo.user_photo_type_id == 1L) {
                                                    setUrl(photo.url)
                                                    setSignature(photo.updated_at)
                                                }
                                            }
                                        }

                                        adapterPartner.add(friend)
                                    }
                                }
                            }

                            showData()
                            // Advances by the server's count rather than by the number of items
                            // added, so skipped friends do not make pages repeat. For example,
                            // offset 0 with limit 10 and a page of 10 friends, 3 of them already
                            // in recent, adds 7 partners and moves offset to 10.
                            offset += newData.size
                        }
                    }else{
                        showCustomSnackbar(this@ShareToChatSocialActivity, this@ShareToChatSocialActivity.binding.root, result.message!!, true, 10)
                    }
                }else{
                    showCustomSnackbar(this@ShareToChatSocialActivity, this@ShareToChatSocialActivity.binding.root, Util.parseError(response)!!, true, 10)
                }
                // offset is still 0 only when the first page was empty or failed, so later pages
                // never trigger the not-found state.
                if (offset == 0 && adapterPartner.adapterItemCount == 0){
                    showDataNotFound()
                }
            }

            // No message is shown on failure here; it only clears isLoading and, on the first
            // page, shows the not-found state.
            override fun onFailure(call: Call<AllFriendSchema>, t: Throwable) {
                isLoading = false
                if (offset == 0 && adapterPartner.adapterItemCount == 0){
                    showDataNotFound()
                }
            }
        })
    }

    /**
     * Creates chat rooms for the selected friends in one call and appends the returned room ids to
     * listRoomNewId. It then sends the share to those rooms plus the selected existing ones. The
     * share is skipped when room creation fails or returns a non-200 status, and retry repeats the
     * room creation.
     */
    fun createMessageSocialBulk(){
        showLoading()

        val retryListener = View.OnClickListener {
            dialog!!.dismiss()
            createMessageSocialBulk()
        }

        val cancelListener = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackCreateMessageSocialBulk = service.createMessageSocialBulk("bearer ${this.token?.data}", listFriendId)
        callbackCreateMessageSocialBulk!!.enqueue(object : Callback<MessageSocialIdBulkSchema> {
            override fun onResponse(call: Call<MessageSocialIdBulkSchema>, response: Response<MessageSocialIdBulkSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode != null && result.statusCode!!.toInt() == 200) {
                        // Returned ids are appended to the list that canShareData cleared when
                        // send was pressed.
                        result.data!!.forEach {
                            listRoomNewId.add(it)
                        }

                        sendShareProductToChatSocial()
                    }else{
                        showCustomSnackbar(this@ShareToChatSocialActivity, this@ShareToChatSocialActivity.binding.root, result.message!!, true, 10)
                    }
                }else{
                    showCustomSnackbar(this@ShareToChatSocialActivity, this@ShareToChatSocialActivity.binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<MessageSocialIdBulkSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, retryListener, cancelListener)
            }
        })
    }

    /**
     * Builds one RequestShare per target room, recent and group rooms first and then rooms created
     * for friends, all with the same content and item, and posts them in one call. With exactly
     * one target it then opens that chat; with more it shows a success alert and closes.
     */
    fun sendShareProductToChatSocial(){
        showLoading()

        val retryListener = View.OnClickListener {
            dialog!!.dismiss()
            sendShareProductToChatSocial()
        }

        val cancelListener = View.OnClickListener {
            dialog!!.dismiss()
        }

        val params = arrayListOf<RequestShare>()
        // Blank input becomes an empty string, but non-blank input is sent untrimmed. For example,
        // "  hi " is sent as "  hi ", while "   " is sent as "".
        val content = if (binding.inputMessage.text.toString().trim().isNotEmpty()) binding.inputMessage.text.toString() else ""

        listRoomId.forEach {
            params.add(
                RequestShare().apply {
                    message_id = it
                    this.content = content

                    // Product takes precedence: with productId 42 and storeId 7, the entry gets
                    // message_type_id 6 and product_id 42, and store_id is not set here.
                    if (productId != null && productId != -1L){
                        message_type_id = 6
                        product_id = productId
                    }else if (storeId != null && storeId != -1L){
                        message_type_id = 8
                        store_id = storeId
                    }
                }
            )
        }

        // Fills the same fields as above, for the rooms just created for selected friends.
        listRoomNewId.forEach {
            params.add(
                RequestShare().apply {
                    message_id = it
                    this.content = content

                    if (productId != null && productId != -1L) {
                        message_type_id = 6
                        product_id = productId
                    } else if (storeId != null && storeId != -1L) {
                        message_type_id = 8
                        store_id = storeId
                    }
                }
            )
        }

        callbackSendShareToSocial = service.shareToChatSocial("bearer ${this.token?.data}", params)
        callbackSendShareToSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode != null && result.statusCode!!.toInt() == 200) {
                        // With a single entry, exactly one of listRoomId and listRoomNewId holds
                        // one id, and the user is taken straight into that chat.
                        if (params.size == 1){
                            if (listRoomId.size == 1){
                                // listRoomIsGroup[0] tells which list the single room came from.
                                // The matching adapter is scanned for its selected item to supply
                                // the chat screen extras; then the activity finishes and return
                                // leaves onResponse.
                                if (listRoomIsGroup[0]){
                                    adapterGroup.adapterItems.forEach {
                                        if (it.isSelect()){
                                            val intent = Intent(this@ShareToChatSocialActivity, DetailChatSocialGroupRevActivity::class.java)
                                            intent.putExtra("id_chat", it.getId() as Serializable)
                                            intent.putExtra("group_photo", it.getUrl())
                                            intent.putExtra("group_photo_signature", it.getSignature())
                                            intent.putExtra("group_name", it.getName())
                                            startActivity(intent)
                                            finish()
                                            return
                                        }
                                    }
                                }else{
                                    adapterRecent.adapterItems.forEach {
                                        if (it.isSelect()){
                                            val intent = Intent(this@ShareToChatSocialActivity, DetailChatSocialRevActivity::class.java)
                                            intent.putExtra("id_chat", it.getId() as Serializable)
                                            intent.putExtra("user_photo", it.getUrl())
                                            intent.putExtra("user_photo_signature", it.getSignature())
                                            intent.putExtra("user_name", it.getName())
                                            startActivity(intent)
                                            finish()
                                            return
                                        }
                                    }
                                }
                            }else if (listRoomNewId.size == 1){
                                // A new room has no chat item, so the room id comes from
                                // listRoomNewId[0] while the photo and name come from the selected
                                // partner.
                                adapterPartner.adapterItems.forEach {
                                    if (it.isSelect()){
                                        val intent = Intent(this@ShareToChatSocialActivity, DetailChatSocialRevActivity::class.java)
                                        intent.putExtra("id_chat", listRoomNewId[0])
                                        intent.putExtra("user_photo", it.getUrl())
                                        intent.putExtra("user_photo_signature", it.getSignature())
                                        intent.putExtra("user_name", it.getName())
                                        startActivity(intent)
                                        finish()
                                        return
                                    }
                                }
                            }else{
                                showAlert(
                                    getString(R.string.text_success),
                                    "${result.message}",
                                ) {
                                    dialog!!.dismiss()
                                    finish()
                                }
                            }
                        }else{
                            // With several targets, confirming the success alert dismisses the
                            // dialog and closes the screen.
                            showAlert(
                                getString(R.string.text_success),
                                "${result.message}",
                            ) {
                                dialog!!.dismiss()
                                finish()
                            }
                        }
                    }else{
                        showCustomSnackbar(this@ShareToChatSocialActivity, this@ShareToChatSocialActivity.binding.root, result.message!!, true, 10)
                    }
                }else{
                    showCustomSnackbar(this@ShareToChatSocialActivity, this@ShareToChatSocialActivity.binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            // A failed send leaves the selections and any newly created room ids in place, so
            // retry rebuilds the same entries from those lists.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, retryListener, cancelListener)
            }
        })
    }

}
