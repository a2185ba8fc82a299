/*
 * Shows the signed-in user's social chat conversations in one paged list and puts search results
 * in a second, separately paged list. The flow is onCreate to initConfig, which reads the intent
 * extras and the stored session, then to initUI, which binds both RecyclerViews and starts the
 * first page load, then to setListener, which wires scrolling, search, clicks and swipes. The main
 * list's paging state is items, offset, isLoading and isMax, and the search list has its own
 * copies: items_search, offset_search, isLoadingSearch and isMaxSearch. Rows open detail screens,
 * and long presses or swipe drawers open an option sheet whose actions call mute, unmute or exit
 * endpoints and then edit the row in whichever adapter the sheet came from. Creating a group first
 * checks the subscription, and detail or create results trigger a reload and are reported back
 * when leaving.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.drag.SimpleDragCallback
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.LongClickEventHook
import com.mikepenz.fastadapter.swipe.SimpleSwipeDrawerCallback
import com.mikepenz.fastadapter.swipe_drag.SimpleSwipeDrawerDragCallback
import com.mikepenz.fastadapter.utils.DragDropUtil

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterChatSocialWithViewHolder
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.config.DeeplinkParsing
import id.ixdanex.app.databinding.ActivityNewChatSocialBinding
import id.ixdanex.app.databinding.CustomDialogAddChatTypeBinding
import id.ixdanex.app.databinding.CustomDialogMoreChatBinding
import id.ixdanex.app.model.Banner.Banner
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.message.social.SearchHistoryMessageSocial
import id.ixdanex.app.model.schema.BannerSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.message.SearchHistoryMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.HistoryMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.UpdateGroupMemberSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.module.home.demand.MyDemandProductActivity
import id.ixdanex.app.module.inbox.chat.TutorialEscrowActivity
import id.ixdanex.app.module.inbox.chatEscrow.DetailChatEscrowActivity
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.IDraggableViewHolder
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.NoAnimationItemAnimator
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import java.util.ArrayList
import java.util.Random

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity serves as both the drag listener and the swipe listener for the
 * SimpleSwipeDrawerDragCallback built in initConfig. Every swipe, unswipe, move and drop event
 * therefore comes back to the overrides further down, and those overrides pick which adapter to
 * refresh from the isFromSearch flag.
 */
class NewChatSocialActivity : BaseActivity(), ItemTouchCallback,
    SimpleSwipeDrawerCallback.ItemSwipeCallback {

    /**
     * Inflated in onCreate before initConfig runs, because initUI and setListener read its views
     * straight away.
     */
    lateinit var binding: ActivityNewChatSocialBinding
    /**
     * Built in initConfig only when a token and a user exist, and configured for left swipes with
     * notifications on every drop.
     */
    private var touchCallback: SimpleDragCallback? = null
    private var touchHelper: ItemTouchHelper? = null
    private var touchHelperSearch: ItemTouchHelper? = null

    /**
     * Each Retrofit call is kept in a field so that onDestroy can cancel it. Starting a new
     * request of the same kind overwrites the field, so only the latest call of each kind can be
     * cancelled later.
     */
    var callbackGetHistoryMessageSocial : Call<HistoryMessageSocialSchema>? = null
    var callbackCreateMessageSocial : Call<GeneralSchema>? = null
    var callbackSearchHistoryMessageSocial : Call<SearchHistoryMessageSocialSchema>? = null
    var callbackMuteMessageSocial : Call<GeneralSchema>? = null
    var callbackUnmuteMessageSocial : Call<GeneralSchema>? = null
    var callbackExitGroupMessageSocial : Call<GeneralSchema>? = null
    var callbackGetSubscription : Call<SubscriptionResultSchema>? = null
    var callbackGetBannerOverlay : Call<BannerSchema>? = null

    /**
     * These are assigned only inside initConfig's success branch. If the token or the user is
     * missing, the activity finishes instead, and any later read would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var service : APIHelper
    lateinit var token : Token
    lateinit var loginUser: User

    /**
     * Request codes for startActivityForResult. onActivityResult compares the returned requestCode
     * against these values to decide whether to create a chat, reload after a detail screen, or
     * reload after a new group.
     */
    var CODE_CONTACT = 100
    var CODE_DETAIL = 101
    var CODE_CREATE_GROUP = 102

    /**
     * Set only by getMySubscription, which uses it to choose between opening
     * AddGroupParticipantActivity and showing the premium dialog.
     */
    var isPremium = false
    /**
     * Starts as true so the scroll listener cannot ask for a second page before the first request
     * has answered. Each response or failure sets it back to false.
     */
    var isLoading = true
    var isMax = false
    var isKeyboardOpen = false
    /**
     * Page size sent with every history and search request. A page with fewer rows than this marks
     * the end of the list.
     */
    var limit: Int = Constants.LIMIT_ITEM
    var offset: Int = 0
    /**
     * True only while search results are on screen; showDataSearch sets it. The swipe callbacks
     * read it to decide whether position_adapter or position_adapter_search, and which adapter, to
     * refresh.
     */
    var isFromSearch = false
    var isLoadingSearch = true
    var isMaxSearch = false
    /**
     * Running count of search rows already received. It resets to 0 on a new search and grows on
     * each search load-more.
     */
    var offset_search: Int = 0
    var isSearchShowed = false
    var isInit: Boolean = true
    /**
     * Index of the row whose drawer was last swiped open in the main list, or -1 when none has
     * been swiped yet. It lets itemSwiped close the previous drawer when another row is swiped.
     */
    var position_adapter: Int = -1
    var position_adapter_search: Int = -1
    /**
     * Read from the intent. When true, isDataUpdated starts as true, so leaving the screen always
     * returns RESULT_OK.
     */
    var isForceUpdate: Boolean = false
    var isFirstPopUp: Boolean = true

    var isFromContact = false
    lateinit var fastItemAdapter: FastItemAdapter<AdapterChatSocialWithViewHolder>
    /**
     * Backing list for the main adapter. getHistoryChat rebuilds it from the first page and
     * getHistoryChatLoadMore appends to it, and each time the whole list is diffed onto
     * fastItemAdapter.
     */
    var items : MutableList<AdapterChatSocialWithViewHolder> = ArrayList()
    lateinit var fastItemAdapterSearch: FastItemAdapter<AdapterChatSocialWithViewHolder>
    var items_search : MutableList<AdapterChatSocialWithViewHolder> = ArrayList()
    var search : String? = null

    /**
     * Read from the intent, with -1 when the extra is absent. Each request method turns -1 into
     * null before sending, so after the first request the field stays null.
     */
    var group_category_id : Long? = 0
    /**
     * Optional type filter from the intent, sent as a list with every request. A list holding just
     * 3 or just 4 also switches the screen into one of the two special modes set up in initConfig.
     */
    var group_type_id : ArrayList<Int>? = null

    /**
     * Returned to the caller by onBackPressed. It becomes true through isForceUpdate or after a
     * detail screen or a group creation reports a change.
     */
    var isDataUpdated = false

    /**
     * Filled by getMySubscription and passed as "myIdPackage" when the premium dialog opens the
     * subscription screen. If the response carries no tier, the value from the last call is kept.
     */
    var plan_tier_id : Long = 0

    /**
     * Mode flags set from a single-element group_type_id. isJoinPayment also decides which rows
     * the list builders keep, and both flags hide the add button and the demand info panel.
     */
    var isDemandShipping = false
    var isJoinPayment = false

    /**
     * The binding must be set as the content view before initConfig, because initConfig goes on to
     * initUI, which touches the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewChatSocialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * When nothing changed, the default back handling runs and no result is set. Otherwise an
     * intent carrying isDataUpdated=true is returned with RESULT_OK so the caller can refresh.
     */
    override fun onBackPressed() {
        if (!isDataUpdated) {
            super.onBackPressed()
        } else {
            val intent = Intent()
            intent.putExtra("isDataUpdated", isDataUpdated)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Cancelling makes Retrofit deliver onFailure with isCanceled true. The history, load-more,
     * search and subscription handlers check that flag and return without touching the views.
     */
    override fun onDestroy() {
        callbackGetHistoryMessageSocial?.cancel()
        callbackCreateMessageSocial?.cancel()
        callbackSearchHistoryMessageSocial?.cancel()
        callbackExitGroupMessageSocial?.cancel()
        callbackMuteMessageSocial?.cancel()
        callbackUnmuteMessageSocial?.cancel()
        callbackGetSubscription?.cancel()
        callbackGetBannerOverlay?.cancel()
        super.onDestroy()
    }

    /**
     * Reads the filters and mode flags from the intent before any network or UI work. The session
     * objects are resolved here because initUI sends the first request using the token.
     */
    override fun initConfig() {
        group_type_id = intent.getSerializableExtra("group_type_id") as ArrayList<Int>?
        group_category_id = intent.getLongExtra("group_category_id", -1)
        isForceUpdate = intent.getBooleanExtra("isForceUpdate", false)
        if (isForceUpdate) {
            isDataUpdated = true
        }

        // Only a one-element filter changes the mode. For example, [3] sets isJoinPayment, [4]
        // sets isDemandShipping, and [3, 4] or [5] leave both flags false.
        group_type_id?.let { group_type_id ->
            if (group_type_id.size == 1) {
                when (group_type_id[0]) {
                    3 -> {
                        isJoinPayment = true
                    }
                    4 -> {
                        isDemandShipping = true
                    }
                }
            }
        }

        // The non-null assertion throws right away if Util returns no API helper.
        service = Util.getAPIHelper(this@NewChatSocialActivity)!!
        val mToken = IxdanexApplication.getInstance(this@NewChatSocialActivity).token
        val _loginUser = IxdanexApplication.getInstance(this@NewChatSocialActivity).loginUser
        // Setup continues only when both a token and a login user are stored; otherwise the screen
        // closes at once, before initUI.
        when {
            mToken != null && _loginUser != null -> {
                token = mToken
                loginUser = _loginUser
                fastItemAdapter = FastItemAdapter()
                fastItemAdapterSearch = FastItemAdapter()
                // The callback takes this activity as both drag and swipe listener and allows only
                // ItemTouchHelper.LEFT swipes. It passes 80 to withSwipeLeft, 10f as sensitivity
                // and 0.3f as the surface threshold.
                touchCallback = SimpleSwipeDrawerDragCallback(this, ItemTouchHelper.LEFT, this)
                    .withNotifyAllDrops(true)
                    .withSwipeLeft(80)
                    .withSensitivity(10f)
                    .withSurfaceThreshold(0.3f)
                // initUI must run before setListener. The scroll listeners cast each list's
                // layoutManager when they are created, and that cast would fail if initUI had not
                // yet assigned a LinearLayoutManager.
                initUI()
                setListener()
            }
            else -> {
                finish()
            }
        }
    }

    /**
     * Gives the main list and the search list each their own LinearLayoutManager and
     * FastItemAdapter, so both can page on their own. Item animations are turned off on both
     * lists, and nested scrolling is on only for the main list.
     */
    override fun initUI() {
        Util.setStatusBarColor(this@NewChatSocialActivity, "#1E67C5", binding.root, false)

        val linearLayoutManager = LinearLayoutManager(this@NewChatSocialActivity)
        linearLayoutManager.initialPrefetchItemCount = 20
        binding.revListHistoryChat.layoutManager = linearLayoutManager
        binding.revListHistoryChat.adapter = fastItemAdapter
        binding.revListHistoryChat.itemAnimator = NoAnimationItemAnimator()
        binding.revListHistoryChat.isNestedScrollingEnabled = true

        val linearLayoutManagerSearch = LinearLayoutManager(this@NewChatSocialActivity)
        linearLayoutManagerSearch.initialPrefetchItemCount = 20
        binding.revListHistoryChatSearch.layoutManager = linearLayoutManagerSearch
        binding.revListHistoryChatSearch.adapter = fastItemAdapterSearch
        binding.revListHistoryChatSearch.itemAnimator = NoAnimationItemAnimator()
        binding.revListHistoryChatSearch.isNestedScrollingEnabled = false

        // In join-payment or demand-shipping mode the add button and demand info are hidden and
        // the title becomes "Rekber" or "Jasa Pengiriman". Otherwise the title is text_chat,
        // switched to text_group_chat when a category was passed. For example, no extra gives -1
        // and keeps text_chat, while an extra of 5 shows the group chat title.
        if (isJoinPayment || isDemandShipping) {
            binding.buttonAdd.visibility = View.GONE
            binding.toolbar.title.text = "Rekber"
            if (isDemandShipping) {
                binding.toolbar.title.text = "Jasa Pengiriman"
            }
            binding.layoutEscrow.visibility = View.GONE
            binding.layoutInfoAddDemand.visibility = View.GONE
        } else {
            binding.buttonAdd.visibility = View.VISIBLE
            binding.toolbar.title.text = getString(R.string.text_chat)
            binding.layoutEscrow.visibility = View.GONE
            binding.layoutInfoAddDemand.visibility = View.VISIBLE
            if (group_category_id == null || group_category_id != -1L) {
                binding.toolbar.title.text = getString(R.string.text_group_chat)
            }
        }

        // Loads the first page with isInit true, which shows the full-screen progress and clears
        // the adapter before the diff. The field is then cleared so that anything reading it later
        // sees false.
        getHistoryChat(isInit)
        isInit = false
    }

    /**
     * Sets up every listener that feeds the request methods and dialogs. It depends on the
     * adapters and layout managers already created in initConfig and initUI.
     */
    override fun setListener() {
        setupSwipeRefresh()

        // Keeps isKeyboardOpen current so the search cancel button only toggles the keyboard when
        // it is actually showing.
        KeyboardVisibilityEvent.setEventListener(this@NewChatSocialActivity, object: KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                if (isOpen) {
                    // keyboard is opened
                    isKeyboardOpen = true
                } else {
                    // keyboard is closed
                    isKeyboardOpen = false
                }
            }
        })

        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // Opens search mode with a white status bar, focuses the input and shows the keyboard. It
        // also rebinds the main-list row at position_adapter so any drawer left open is redrawn.
        binding.toolbar.btnSearch.setOnClickListener {
            Util.setStatusBarColor(this@NewChatSocialActivity, "#ffffff", binding.root,true)
            isSearchShowed = true
            binding.toolbarSearch.visibility = View.VISIBLE

            binding.inputSearch.requestFocus()
            Util.showKeyboard(this@NewChatSocialActivity, binding.inputSearch)
            fastItemAdapter.notifyAdapterItemChanged(position_adapter)
        }

        // Leaves search mode and sets isFromSearch to false, so later swipe events refresh the
        // main adapter again. The typed text and items_search are left as they are.
        binding.buttonCancel.setOnClickListener {
            Util.setStatusBarColor(this@NewChatSocialActivity, "#1E67C5", binding.root,false)
            isSearchShowed = false
            isFromSearch = false
            binding.toolbarSearch.visibility = View.GONE
            binding.nestedScrollViewSearch.visibility = View.GONE

            if (isKeyboardOpen) {
                Util.toggleKeyboardFragment(this@NewChatSocialActivity, true)
            }
        }

        // Pages the main list. The layout manager is captured once, when this listener is built.
        binding.revListHistoryChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            lateinit var linearLayoutManager : LinearLayoutManager

            init {
                linearLayoutManager = binding.revListHistoryChat.layoutManager as LinearLayoutManager
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    // Turns pull-to-refresh off whenever the list is moving and back on when it
                    // settles, so a scroll gesture does not also start a refresh.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE){
                        binding.swipeRefresh.isEnabled = false
                    } else {
                        binding.swipeRefresh.isEnabled = true
                    }
                } catch (e: Exception) {
                }

                try {
                    // memberikan kondisi untuk mendeteksi apakah saat
                    // di scroll sampai ke bawah
                    val visibleItemCount = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    val totalItemCount = linearLayoutManager.itemCount

                    if(!isLoading && !isMax) {
                        if (totalItemCount-3 <= visibleItemCount+1) {
                            Log.e("OkCheck","loadMore : "+totalItemCount+" "+(visibleItemCount+1))
                            getHistoryChatLoadMore()
                        }
                    }
                } catch (e: Exception) {

                }
            }
        })

        // Pages the search list with the same threshold as the main list. It also requires
        // isSearchShowed, so scrolling a hidden search list never loads more.
        binding.revListHistoryChatSearch.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            lateinit var linearLayoutManager : LinearLayoutManager

            init {
                linearLayoutManager = binding.revListHistoryChatSearch.layoutManager as LinearLayoutManager
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    // memberikan kondisi untuk mendeteksi apakah saat
                    // di scroll sampai ke bawah
                    val visibleItemCount = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    val totalItemCount = linearLayoutManager.itemCount

                    if(!isLoadingSearch && !isMaxSearch && isSearchShowed) {
                        if (totalItemCount-3 <= visibleItemCount+1) {
                            Log.e("OkCheck","loadMore : "+totalItemCount+" "+(visibleItemCount+1))
                            searchHistoryChat(true)
                        }
                    }
                } catch (e: Exception) {

                }
            }
        })

        // Typing only shows or hides the clear button. A search request is sent only from the
        // keyboard's search action below.
        binding.inputSearch.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if (!Util.isTextEmpty(s.toString())) {
                    binding.buttonClear.visibility = View.VISIBLE
                } else {
                    binding.buttonClear.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Runs a fresh search only for IME_ACTION_SEARCH with non-empty text, using the trimmed
        // text as the query and resetting search paging through searchHistoryChat(false).
        // Returning false leaves the editor's default action handling in place.
        binding.inputSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Util.hideKeyboard(this@NewChatSocialActivity)
                if (!Util.isTextEmpty(binding.inputSearch.text.toString())) {
                    Util.hideKeyboard(this@NewChatSocialActivity)
                    search = binding.inputSearch.text.trim().toString()
                    searchHistoryChat(false)
                }
            }
            false
        }

        // Clears the stored query and hides the results panel. Resetting isFromSearch sends later
        // swipe events to the main list.
        binding.buttonClear.setOnClickListener {
            search = null
            binding.inputSearch.setText("")
            binding.buttonClear.visibility = View.GONE
            binding.nestedScrollViewSearch.visibility = View.GONE
            isFromSearch = false
        }

        // A tap on a row's content area opens a detail screen chosen from the row. Groups with
        // group_type_id 3 go to DetailChatEscrowActivity, other groups to
        // DetailChatSocialGroupRevActivity, and direct chats to DetailChatSocialRevActivity.
        // Groups get group_* extras and direct chats get user_* extras. Starting with CODE_DETAIL
        // lets onActivityResult reload the list when the detail screen reports a change.
        fastItemAdapter.addEventHook(object : ClickEventHook<AdapterChatSocialWithViewHolder>() {

            var viewHolder : AdapterChatSocialWithViewHolder.ViewHolder? = null

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is AdapterChatSocialWithViewHolder.ViewHolder) {
                    this.viewHolder = viewHolder
                    viewHolder.itemContent
                } else {
                    null
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterChatSocialWithViewHolder>,
                item: AdapterChatSocialWithViewHolder
            ) {
                if (item.isGroup) {
                    if (item.group_type_id == 3) {
                        val intent = Intent(this@NewChatSocialActivity, DetailChatEscrowActivity::class.java)
                        intent.putExtra("id_chat", item.id)
                        intent.putExtra("group_photo", item.photo)
                        intent.putExtra("group_photo_signature", item.signature)
                        intent.putExtra("group_name", item.name)
                        intent.putExtra("unread", item.unread)
                        startActivityForResult(intent, CODE_DETAIL)
                    } else {
                        val intent = Intent(this@NewChatSocialActivity, DetailChatSocialGroupRevActivity::class.java)
                        intent.putExtra("id_chat", item.id)
                        intent.putExtra("group_photo", item.photo)
                        intent.putExtra("group_photo_signature", item.signature)
                        intent.putExtra("group_name", item.name)
                        intent.putExtra("unread", item.unread)
                        startActivityForResult(intent, CODE_DETAIL)
                    }
                } else {
                    val intent = Intent(this@NewChatSocialActivity, DetailChatSocialRevActivity::class.java)
                    intent.putExtra("id_chat", item.id)
                    intent.putExtra("user_photo", item.photo)
                    intent.putExtra("user_photo_signature", item.signature)
                    intent.putExtra("user_name", item.name)
                    intent.putExtra("unread", item.unread)
                    startActivityForResult(intent, CODE_DETAIL)
                }
            }
        })

        // Gives search rows the same three-way routing as main rows, so a chat opened from search
        // returns through the same CODE_DETAIL reload.
        fastItemAdapterSearch.addEventHook(object : ClickEventHook<AdapterChatSocialWithViewHolder>() {

            var viewHolder : AdapterChatSocialWithViewHolder.ViewHolder? = null

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is AdapterChatSocialWithViewHolder.ViewHolder) {
                    this.viewHolder = viewHolder
                    viewHolder.itemContent
                } else {
                    null
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterChatSocialWithViewHolder>,
                item: AdapterChatSocialWithViewHolder
            ) {
                if (item.isGroup) {
                    if (item.group_type_id == 3) {
                        val intent = Intent(this@NewChatSocialActivity, DetailChatEscrowActivity::class.java)
                        intent.putExtra("id_chat", item.id)
                        intent.putExtra("group_photo", item.photo)
                        intent.putExtra("group_photo_signature", item.signature)
                        intent.putExtra("group_name", item.name)
                        intent.putExtra("unread", item.unread)
                        startActivityForResult(intent, CODE_DETAIL)
                    } else {
                        val intent = Intent(this@NewChatSocialActivity, DetailChatSocialGroupRevActivity::class.java)
                        intent.putExtra("id_chat", item.id)
                        intent.putExtra("group_photo", item.photo)
                        intent.putExtra("group_photo_signature", item.signature)
                        intent.putExtra("group_name", item.name)
                        intent.putExtra("unread", item.unread)
                        startActivityForResult(intent, CODE_DETAIL)
                    }
                } else {
                    val intent = Intent(this@NewChatSocialActivity, DetailChatSocialRevActivity::class.java)
                    intent.putExtra("id_chat", item.id)
                    intent.putExtra("user_photo", item.photo)
                    intent.putExtra("user_photo_signature", item.signature)
                    intent.putExtra("user_name", item.name)
                    intent.putExtra("unread", item.unread)
                    startActivityForResult(intent, CODE_DETAIL)
                }
            }
        })

        // A long press opens the option sheet with isFromSearch false, so mute, unmute and exit
        // change fastItemAdapter at this row's position. Returning true consumes the press.
        fastItemAdapter.addEventHook(object : LongClickEventHook<AdapterChatSocialWithViewHolder>() {

            var viewHolder : AdapterChatSocialWithViewHolder.ViewHolder? = null

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is AdapterChatSocialWithViewHolder.ViewHolder) {
                    viewHolder.itemContent
                } else {
                    null
                }
            }

            override fun onLongClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterChatSocialWithViewHolder>,
                item: AdapterChatSocialWithViewHolder
            ): Boolean {
                showDialogMoreOption(item.isGroup, item.id, item.user_id, item.username,position, false, item.isMuted, item.muted_id)
                return true
            }
        })

        // The search-list long press passes isFromSearch true, so the sheet's actions update
        // fastItemAdapterSearch instead of the main adapter.
        fastItemAdapterSearch.addEventHook(object : LongClickEventHook<AdapterChatSocialWithViewHolder>() {

            var viewHolder : AdapterChatSocialWithViewHolder.ViewHolder? = null

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is AdapterChatSocialWithViewHolder.ViewHolder) {
                    viewHolder.itemContent
                } else {
                    null
                }
            }

            override fun onLongClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterChatSocialWithViewHolder>,
                item: AdapterChatSocialWithViewHolder
            ): Boolean {
                showDialogMoreOption(item.isGroup, item.id, item.user_id, item.username, position, true, item.isMuted, item.muted_id)
                return true
            }
        })

        // A tap on a row's own layoutInfoAddDemand view opens MyDemandProductActivity without
        // waiting for a result, so returning from it does not reload the list.
        fastItemAdapter.addEventHook(object : ClickEventHook<AdapterChatSocialWithViewHolder>() {

            var viewHolder : AdapterChatSocialWithViewHolder.ViewHolder? = null

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is AdapterChatSocialWithViewHolder.ViewHolder) {
                    this.viewHolder = viewHolder
                    viewHolder.layoutInfoAddDemand
                } else {
                    null
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterChatSocialWithViewHolder>,
                item: AdapterChatSocialWithViewHolder
            ) {
                val intent = Intent(this@NewChatSocialActivity, MyDemandProductActivity::class.java)
                startActivity(intent)
            }
        })

        // Opens the bottom sheet for choosing between a new group and a new direct message.
        binding.buttonAdd.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                showDialogAddChat()
            }
        })

        binding.buttonAddDemand.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@NewChatSocialActivity, MyDemandProductActivity::class.java)
                startActivity(intent)
            }
        })

        // Opens the escrow tutorial. initUI hides layoutEscrow in both modes, so this runs only if
        // something else makes it visible.
        binding.layoutEscrow.setOnClickListener {
            startActivity(Intent(this@NewChatSocialActivity, TutorialEscrowActivity::class.java))
        }
    }

    /**
     * A pull refresh reloads page one with isInit true, which resets offset and isMax, shows the
     * full progress view and clears the adapter. It also starts a HistoryRefreshThread bound to
     * this activity.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                getHistoryChat(true)
                HistoryRefreshThread(this@NewChatSocialActivity).start()
            }
        })
    }

    /**
     * Acts only while the item is still in the main adapter. It then opens the clear-chat
     * confirmation with the item's id and the stored swiped index.
     */
    private fun delete(item: AdapterChatSocialWithViewHolder) {
        val position = fastItemAdapter.getAdapterPosition(item)
        if (position != RecyclerView.NO_POSITION){
            showConfirmationClearChat(item.id!!, position_adapter)
        }
    }

    /**
     * Rebinds the swiped row before opening the option sheet, so its drawer is redrawn. The sheet
     * receives the row's current adapter position, which its actions later use to edit that row.
     */
    private fun other(item: AdapterChatSocialWithViewHolder) {
        val position = fastItemAdapter.getAdapterPosition(item)
        Log.e("PositionSwipe"," => "+position+" "+position_adapter)
        if (position != RecyclerView.NO_POSITION){
            fastItemAdapter.notifyAdapterItemChanged(position)
            showDialogMoreOption(item.isGroup, item.id, item.user_id, item.username, position, false, item.isMuted, item.muted_id)
        }
    }

    /**
     * Search-list counterpart of delete. It checks the item is still in fastItemAdapterSearch and
     * passes isFromSearch true to the confirmation.
     */
    private fun deleteSearch(item: AdapterChatSocialWithViewHolder) {
        val position = fastItemAdapterSearch.getAdapterPosition(item)
        if (position != RecyclerView.NO_POSITION){
            showConfirmationClearChat(item.id!!, position_adapter_search, true)
        }
    }

    /**
     * Search-list counterpart of other. It rebinds the row in fastItemAdapterSearch and opens the
     * sheet with isFromSearch true.
     */
    private fun otherSearch(item: AdapterChatSocialWithViewHolder) {
        val position = fastItemAdapterSearch.getAdapterPosition(item)
        if (position != RecyclerView.NO_POSITION){
            fastItemAdapterSearch.notifyAdapterItemChanged(position)
            showDialogMoreOption(item.isGroup, item.id, item.user_id, item.username, position, true, item.isMuted, item.muted_id)
        }
    }

    /**
     * Reorders rows only inside the main item adapter through DragDropUtil. No request is sent, so
     * the new order lasts only until the next reload. Returning true accepts every move.
     */
    override fun itemTouchOnMove(oldPosition: Int, newPosition: Int): Boolean {
        DragDropUtil.onMove(fastItemAdapter.itemAdapter, oldPosition, newPosition) // change position
        return true
    }

    /**
     * Keeps at most one drawer open per list. For example, swiping row 2 first stores 2; swiping
     * row 5 next rebinds row 2 to close it and stores 5. Swiping row 5 again stores 5 without
     * rebinding. isFromSearch picks which index and adapter are used.
     */
    override fun itemSwiped(position: Int, direction: Int) {
        Log.e("SwipeEko","Swipe => "+position+" : "+position_adapter)
        if (!isFromSearch) {
            if (position_adapter == -1) {
                position_adapter = position
            } else {
                if (position_adapter != position) {
                    fastItemAdapter.notifyAdapterItemChanged(position_adapter)
                }
                position_adapter = position
            }
        } else {
            if (position_adapter_search == -1) {
                position_adapter_search = position
            } else {
                if (position_adapter_search != position) {
                    fastItemAdapterSearch.notifyAdapterItemChanged(position_adapter_search)
                }
                position_adapter_search = position
            }
        }
    }

    /**
     * Rebinds the stored swiped index rather than the position passed in, in whichever list
     * isFromSearch points to.
     */
    override fun itemUnswiped(position: Int) {
        Log.e("SwipeEko","Un-Swipe => "+position+" "+position_adapter)
        if (!isFromSearch) {
            fastItemAdapter.notifyAdapterItemChanged(position_adapter)
        } else {
            fastItemAdapterSearch.notifyAdapterItemChanged(position_adapter_search)
        }
    }

    /**
     * Looks up the dropped row only in the main RecyclerView. The holder is told about the drop
     * only when it implements IDraggableViewHolder.
     */
    override fun itemTouchDropped(oldPosition: Int, newPosition: Int) {
        val viewHolder = binding.revListHistoryChat.findViewHolderForAdapterPosition(newPosition)
        Log.d("OkItemSwipe","itemTouchDropped:"+oldPosition+":"+newPosition)
        if (viewHolder is IDraggableViewHolder) {
            viewHolder.onDropped()
        }
    }

    /**
     * Tells the holder a drag began, again only when it implements IDraggableViewHolder.
     */
    override fun itemTouchStartDrag(viewHolder: RecyclerView.ViewHolder) {
        Log.d("OkItemSwipe","itemTouchStartDrag")
        if (viewHolder is IDraggableViewHolder) {
            viewHolder.onDragged()
        }
    }

    /**
     * Full-screen loading state used for the first load and for pull refresh. It also sets
     * isFromSearch to false, so swipes during a reload go to the main list.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.revListHistoryChat.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.progressBarLoadMore.visibility = View.GONE
        binding.layoutInfoAddDemand.visibility = View.GONE
        isFromSearch = false
    }

    /**
     * Shows the main list and hides the progress views, the empty view and the demand info panel.
     */
    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.revListHistoryChat.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.progressBarLoadMore.visibility = View.GONE
        binding.layoutInfoAddDemand.visibility = View.GONE
    }

    /**
     * The demand info panel returns only outside join-payment and demand-shipping modes, matching
     * initUI.
     */
    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.revListHistoryChat.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        binding.progressBarLoadMore.visibility = View.GONE
        if (!isJoinPayment) {
            if (!isDemandShipping) {
                binding.layoutInfoAddDemand.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the search panel with its spinner. isFromSearch stays false until results arrive, so
     * swipes in the meantime go to the main list.
     */
    fun showProgressSearch() {
        binding.nestedScrollViewSearch.visibility = View.VISIBLE
        binding.progressBarSearch.visibility = View.VISIBLE
        binding.revListHistoryChatSearch.visibility = View.GONE
        binding.layoutDataNotFoundSearch.visibility = View.GONE
        isFromSearch = false
    }

    /**
     * The only place isFromSearch becomes true, so swipe callbacks start using the search adapter
     * once results are shown.
     */
    fun showDataSearch() {
        binding.nestedScrollViewSearch.visibility = View.VISIBLE
        binding.progressBarSearch.visibility = View.GONE
        binding.revListHistoryChatSearch.visibility = View.VISIBLE
        binding.layoutDataNotFoundSearch.visibility = View.GONE
        isFromSearch = true
    }

    /**
     * Shows the search empty state and leaves isFromSearch as it was.
     */
    fun showDataNotFoundSearch() {
        binding.nestedScrollViewSearch.visibility = View.VISIBLE
        binding.progressBarSearch.visibility = View.GONE
        binding.revListHistoryChatSearch.visibility = View.GONE
        binding.layoutDataNotFoundSearch.visibility = View.VISIBLE
    }

    /**
     * The local binding shadows the activity's binding within this method. Both options get the
     * sheet and the activity, so their listeners can dismiss the sheet and call back into the
     * activity.
     */
    fun showDialogAddChat() {
        val dialog = BottomSheetDialog(this@NewChatSocialActivity)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = CustomDialogAddChatTypeBinding.inflate(inflater)
        dialog.setContentView(binding.root)

        binding.buttonAddGroup.setOnClickListener(AddGroupClickListener(dialog, this@NewChatSocialActivity))
        binding.buttonAddMessage.setOnClickListener(AddMessageClickListener(dialog, this@NewChatSocialActivity))

        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Builds the per-conversation option sheet. The flags and ids are passed on to each action
     * listener, so a later request knows which conversation to change and which adapter row to
     * update.
     */
    fun showDialogMoreOption(isGroup: Boolean = false, id_message: Long?, id_user: Long?, username: String?, position_adapter: Int, isFromSearch: Boolean = false, isMuted: Boolean = false, id_muted: Long? = null) {
        val dialog = BottomSheetDialog(this@NewChatSocialActivity)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = CustomDialogMoreChatBinding.inflate(inflater)
        dialog.setContentView(binding.root)

        // Groups can be left but not profiled. For direct chats, clear chat is first made visible
        // and then hidden, so the later GONE is what shows and only See Profile remains.
        if (isGroup) {
            binding.buttonSeeProfile.visibility = View.GONE
            binding.buttonClearChat.visibility = View.GONE
            binding.buttonExitGroup.visibility = View.VISIBLE
        } else {
            binding.buttonSeeProfile.visibility = View.VISIBLE
            binding.buttonClearChat.visibility = View.VISIBLE
            binding.buttonExitGroup.visibility = View.GONE
            binding.buttonClearChat.visibility = View.GONE
        }

        binding.buttonCloseDialog.setOnClickListener {
            dialog.dismiss()
        }

        // Exactly one of mute and unmute is offered, based on the row's current isMuted.
        if (isMuted) {
            binding.buttonMuteChat.visibility = View.GONE
            binding.buttonUnmuteChat.visibility = View.VISIBLE
        } else {
            binding.buttonMuteChat.visibility = View.VISIBLE
            binding.buttonUnmuteChat.visibility = View.GONE
        }

        // Mute is given the conversation id, while unmute is given the mute record id stored in
        // muted_id. Both also carry the row position and isFromSearch so the response can update
        // the right row.
        binding.buttonMuteChat.setOnClickListener(MuteChatClickListener(dialog, id_message, this@NewChatSocialActivity, position_adapter, isFromSearch))
        binding.buttonUnmuteChat.setOnClickListener(UnmuteChatClickListener(dialog, id_muted, this@NewChatSocialActivity, position_adapter, isFromSearch))
        binding.buttonSeeProfile.setOnClickListener(SeeProfileClickListener(dialog, this@NewChatSocialActivity, id_user, username))
        binding.buttonClearChat.setOnClickListener(ClearChatClickListener(dialog, id_message, this@NewChatSocialActivity, position_adapter, isFromSearch))
        binding.buttonExitGroup.setOnClickListener(ExitGroupClickListener(dialog, id_message, this@NewChatSocialActivity, position_adapter, isFromSearch))

        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Reuses the one-button alert layout with the labels swapped: the view named buttonCancel
     * carries the "Hapus" label and buttonAction carries text_cancel. setCancelable(false) means
     * only these buttons close the dialog.
     */
    fun showConfirmationClearChat(id_message: Long?, position_adapter: Int, isFromSearch: Boolean = false) {
        val builder = AlertDialog.Builder(this@NewChatSocialActivity)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)
        builder.setView(view)
        val textTitle = view.findViewById<TextView>(R.id.textTitle)
        val textDesc = view.findViewById<TextView>(R.id.textDesc)
        val buttonCancel = view.findViewById<TextView>(R.id.buttonCancel)
        val buttonAction = view.findViewById<TextView>(R.id.buttonAction)

        textTitle.text = "Hapus Chat?"
        textDesc.text = "Percakapanmu dengan pengguna ini akan dihapus selamanya"
        buttonCancel.text = "Hapus"
        buttonAction.text = getString(R.string.text_cancel)
        val dialog = builder.create()

        buttonCancel.setOnClickListener {
            dialog.dismiss()
        }

        buttonAction.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setCancelable(false)
        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The view named buttonCancel holds the "Keluar" label and acts as the confirm button. It
     * dismisses the dialog and calls exitGroupMessageSocial only when id_message is not null.
     */
    fun showConfirmationExit(id_message: Long?, position_adapter: Int, isFromSearch: Boolean = false) {
        val builder = AlertDialog.Builder(this@NewChatSocialActivity)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)
        builder.setView(view)
        val textTitle = view.findViewById<TextView>(R.id.textTitle)
        val textDesc = view.findViewById<TextView>(R.id.textDesc)
        val buttonCancel = view.findViewById<TextView>(R.id.buttonCancel)
        val buttonAction = view.findViewById<TextView>(R.id.buttonAction)

        textTitle.text = "Keluar Grup?"
        textDesc.text = "Apakah kamu yakin ingin keluar dari grup ini?"
        buttonCancel.text = "Keluar"
        buttonAction.text = getString(R.string.text_cancel)
        val dialog = builder.create()

        buttonCancel.setOnClickListener {
            dialog.dismiss()
            if (id_message != null) {
                exitGroupMessageSocial(id_message, position_adapter, isFromSearch)
            }
        }

        buttonAction.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setCancelable(false)
        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Both buttons do the same thing. With a pending payment they open NewProfileActivity;
     * otherwise they open the subscription screen with minimum_plan_tier_id 6 and the current
     * plan_tier_id. The dialog cannot be dismissed by touching outside it.
     */
    fun showDialogPremium(isWaitingPayment: Boolean = false) {
        val builder = AlertDialog.Builder(this@NewChatSocialActivity)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.custom_dialog_premium_account, null)
        builder.setView(view)
        val textTitle = view.findViewById<TextView>(R.id.textTitle)
        val textDesc = view.findViewById<TextView>(R.id.textDesc)
        val buttonLater = view.findViewById<TextView>(R.id.buttonLater)
        val buttonUpgrade = view.findViewById<TextView>(R.id.buttonUpgrade)
        val image = view.findViewById<ImageView>(R.id.image)
        val dialog = builder.create()

        textTitle.text = "Ingin Membuat Grup Komunitas?"
        textDesc.text = "Berlangganan paket Sultan untuk menikmati layanan berikut"
        Util.loadImage(this@NewChatSocialActivity, R.drawable.premium_account_holder2_new, image, 2, "premium_account_holder")

        buttonLater.setOnClickListener {
            dialog.dismiss()
            if (isWaitingPayment) {
                startActivity(Intent(this@NewChatSocialActivity, NewProfileActivity::class.java))
            } else {
                val intent = Intent(this@NewChatSocialActivity, PacketSubscriptionRevampActivity::class.java)
                intent.putExtra("minimum_plan_tier_id", 6L)
                intent.putExtra("myIdPackage", plan_tier_id)
                startActivity(intent)
            }
        }

        buttonUpgrade.setOnClickListener {
            dialog.dismiss()
            if (isWaitingPayment) {
                startActivity(Intent(this@NewChatSocialActivity, NewProfileActivity::class.java))
            } else {
                val intent = Intent(this@NewChatSocialActivity, PacketSubscriptionRevampActivity::class.java)
                intent.putExtra("minimum_plan_tier_id", 6L)
                intent.putExtra("myIdPackage", plan_tier_id)
                startActivity(intent)
            }
        }

        dialog.setCancelable(false)
        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Routes each returned result by request code. Results with any other request code reset
     * isFromContact.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A picked contact returns its id in id_user. Any value other than the -1 default
            // starts createMessageSocial and marks isFromContact.
            CODE_CONTACT -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val receiver_id = data?.getLongExtra("id_user", -1)

                        if (receiver_id != -1L) {
                            isFromContact = true
                            createMessageSocial(receiver_id!!)
                        }
                    }
                    else -> {}
                }
            }
            // A detail screen that reports a change reloads page one with isDataUpdated true,
            // which clears the adapter before the diff. The flag is also stored so onBackPressed
            // reports the change.
            CODE_DETAIL -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val isDataUpdated = data?.getBooleanExtra("isDataUpdated", false)
                        if (isDataUpdated != null) {
                            if (isDataUpdated) {
                                getHistoryChat(false, isDataUpdated)
                                this.isDataUpdated = isDataUpdated
                            }
                        }
                    }
                    else -> {}
                }
            }
            // A new group reloads page one without clearing the adapter and marks the screen as
            // changed for the caller.
            CODE_CREATE_GROUP -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val isNewGroupCreated = data?.getBooleanExtra("isNewGroupCreated", false)
                        if (isNewGroupCreated!!) {
                            getHistoryChat(false)
                            this.isDataUpdated = true
                        }
                    }
                }
            }
            else -> {
                isFromContact = false
            }
        }
    }

    /**
     * Reloads from the first page. It resets offset and isMax, sets isLoading, and shows the full
     * progress view only when isInit is true.
     */
    fun getHistoryChat(isInit: Boolean = false, isDataUpdated: Boolean = false) {
        isLoading = true
        offset = 0
        isMax = false

        if (isInit) {
            showProgress()
        }

        // Used by handleLoadFailure. A retry repeats the reload with the same isInit, but
        // isDataUpdated goes back to its default of false.
        val tryAgain = View.OnClickListener {
            dialog!!.dismiss()
            getHistoryChat(isInit)
        }

        val cancel = View.OnClickListener {
            dialog!!.dismiss()
        }

        // Turns the -1 sentinel from the intent into null. Once converted, the field stays null
        // for every later request.
        if (group_category_id!=null) {
            if (group_category_id == -1L) {
                group_category_id = null
            }
        }

        // Copies the type filter into a new list for the request. With no filter, an empty list is
        // sent.
        var filterGroupTypeTemp = ArrayList<Int>()
        group_type_id?.let { groupType ->
            for (group_type_id_temp in groupType) {
                filterGroupTypeTemp.add(group_type_id_temp)
            }
        }
        // Load-more uses the same field, so this cancel also stops a pending next-page request.
        // That keeps an older page from landing after the reload.
        callbackGetHistoryMessageSocial?.cancel()
        callbackGetHistoryMessageSocial = service.ListHistoryMessageSocial(
            "bearer "+token.data,
            null,
            filterGroupTypeTemp,
            group_category_id,
            offset,
            limit
        )
        callbackGetHistoryMessageSocial!!.enqueue(object : Callback<HistoryMessageSocialSchema> {
            override fun onResponse(
                call: Call<HistoryMessageSocialSchema>,
                response: Response<HistoryMessageSocialSchema>
            ) {
                // Cleared before any branch, so paging can continue even after an error response.
                isLoading = false

                if (response.isSuccessful) {
                    val body = response.body()!!

                    // The body has its own statusCode next to the HTTP status. A successful HTTP
                    // reply with a non-200 body code shows the empty view and the server message.
                    if (body.statusCode != 200) {
                        showDataNotFound()
                        showCustomSnackbar(this@NewChatSocialActivity, binding.root, body.message!!, true, 10)
                    } else {
                        val data = body.data!!

                        // An empty first page skips the rebuild and shows the empty view. isMax is
                        // still set below, because 0 < limit.
                        if (data.size != 0) {

                            items.clear()
                            // Clearing the adapter before the diff makes FastAdapterDiffUtil
                            // compare against an empty list, so every row is inserted fresh. Plain
                            // reloads skip the clear and diff against the rows on screen.
                            if (isInit) {
                                fastItemAdapter.clear()
                            }

                            if (isDataUpdated) {
                                fastItemAdapter.clear()
                            }

                            // these accounts only see chats that already have messages
                            val isSpecialUser = (loginUser.id==1L || loginUser.id==2L)

                            // Maps each conversation to a row. Name and username start from v.user
                            // and are replaced by the receiver's for direct chats; groups use the
                            // title and image instead.
                            for(v in data) {
                                val content = AdapterChatSocialWithViewHolder().setContext_2(this@NewChatSocialActivity)
                                content.id = v.id
                                content.name = v.user?.name
                                content.username = v.user?.username
                                content.date = v.updated_at
                                content.unread = v.unread
                                // For group_type_id 3 rows the unread badge shows
                                // escrow_negotiation_pending instead of unread, whenever that
                                // value is present.
                                if (v.group_type_id != null) {
                                    if (v.group_type_id == 3) {
                                        if (v.escrow_negotiation_pending != null) {
                                            content.unread = v.escrow_negotiation_pending
                                        }
                                    }
                                }

                                if (v.group != 1) {
                                    content.isGroup = false
                                    content.name = v.receiver?.user?.name
                                    content.username = v.receiver?.user?.username
                                    content.photo = v.receiver?.user?.photo?.url + ""
                                } else {
                                    content.isGroup = true
                                    content.name = v.title
                                    content.photo = v.image
                                }

                                content.group_type_id = v.group_type_id

                                // Only an empty list gets the "Mulai percakapan" placeholder. When
                                // messages is null, the size comparison is false, so the else
                                // branch runs and every preview field becomes null.
                                if (v.messages?.size == 0) {
                                    content.message = "Mulai percakapan"
                                } else {
                                    content.message = v.messages?.get(0)?.content
                                    content.message_type_id = v.messages?.get(0)?.message_type_id
                                    content.message_status_id = v.messages?.get(0)?.message_status_id
                                    content.file_type = v.messages?.get(0)?.file_type
                                    content.size = v.messages?.get(0)?.size
                                    content.user_id = v.messages?.get(0)?.user_id
                                    // isMe marks rows whose latest message came from the logged-in
                                    // user, and isMessageReadFromReceiver marks rows whose latest
                                    // message has read equal to 1.
                                    if (content.user_id == loginUser.id) {
                                        content.isMe = true
                                    }
                                    if (v.messages?.get(0)?.read == 1) {
                                        content.isMessageReadFromReceiver = true
                                    }
                                }
                                // Only a present muted object marks the row muted. Its id goes
                                // into muted_id, which the unmute request needs later.
                                if (v.muted != null) {
                                    content.isMuted = true
                                    content.muted_id = v.muted?.id
                                }

                                // Main-list rows call delete and other from their swipe drawer;
                                // search rows get deleteSearch and otherSearch instead.
                                content.deleteAction = { item -> delete(item) }
                                content.otherAction = { item -> other(item) }
                                // Rows with group_type_id 3 are kept only in join-payment mode and
                                // all other rows only outside it. For example, outside that mode a
                                // type-3 row is dropped and a type-1 row is kept.
                                if (isSpecialUser) {
                                    if (v.messages?.size != 0) {
                                        if (v.group_type_id == 3) {
                                            if (isJoinPayment) {
                                                items.add(content.withIdentifier(v.id))
                                            }
                                        } else {
                                            if (!isJoinPayment) {
                                                items.add(content.withIdentifier(v.id))
                                            }
                                        }
                                    }
                                } else {
                                    if (v.group_type_id == 3) {
                                        if (isJoinPayment) {
                                            items.add(content.withIdentifier(v.id))
                                        }
                                    } else {
                                        if (!isJoinPayment) {
                                            items.add(content.withIdentifier(v.id))
                                        }
                                    }
                                }
                            }

                            // offset counts rows the server returned, not rows kept. If 20 come
                            // back and 5 are filtered out, offset is still 20, so the next page
                            // does not repeat them.
                            offset = data.size
                            // When rows remain and neither special mode is on, a header row with
                            // id and identifier 1 and chatType 0 is put at index 0.
                            if (items.size > 0) {
                                if (!isJoinPayment) {
                                    if (!isDemandShipping) {
                                        val content = AdapterChatSocialWithViewHolder().setContext_2(this@NewChatSocialActivity)
                                        content.id = 1
                                        content.chatType = 0
                                        items.add(0, content.withIdentifier(1))
                                    }
                                }
                                // Diffs the rebuilt list onto the adapter by identifier. Rows are
                                // matched by conversation id, so unchanged rows keep their views.
                                FastAdapterDiffUtil.set(fastItemAdapter.itemAdapter, items)
                                showData()
                            } else {
                                showDataNotFound()
                            }
                        } else {
                            showDataNotFound()
                        }

                        // A short page ends paging. With limit 20, a page of 12 sets isMax, and
                        // the scroll listener stops asking for more.
                        if (data.size < limit) {
                            isMax = true
                        }
                    }
                } else {
                    // Any non-2xx reply shows the empty view and a snackbar with the parsed error
                    // text.
                    showDataNotFound()
                    showCustomSnackbar(this@NewChatSocialActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            // Cancelled calls are ignored, so a refresh that cancels this request does not show
            // the empty state. Real failures go to handleLoadFailure with retry and cancel
            // actions.
            override fun onFailure(call: Call<HistoryMessageSocialSchema>, t: Throwable) {
                if (call.isCanceled) return
                isLoading = false
                showDataNotFound()
                handleLoadFailure(t, tryAgain, cancel)
            }
        })
    }

    /**
     * Appends the next page at the current offset. It does not reset items, so rows from earlier
     * pages, including the header at index 0, stay in place.
     */
    fun getHistoryChatLoadMore() {
        isLoading = true

        try {
            binding.progressBarLoadMore.visibility = View.VISIBLE
        } catch (e: Exception) {

        }

        if (group_category_id!=null) {
            if (group_category_id == -1L) {
                group_category_id = null
            }
        }

        var filterGroupTypeTemp = ArrayList<Int>()
        group_type_id?.let { groupType ->
            for (group_type_id_temp in groupType) {
                filterGroupTypeTemp.add(group_type_id_temp)
            }
        }
        // Stores the request in the same field as getHistoryChat, which lets a refresh or
        // onDestroy cancel a pending load-more.
        callbackGetHistoryMessageSocial = service.ListHistoryMessageSocial(
            "bearer "+token.data,
            null,
            filterGroupTypeTemp,
            group_category_id,
            offset,
            limit
        )
        callbackGetHistoryMessageSocial!!.enqueue(object : Callback<HistoryMessageSocialSchema> {
                override fun onResponse(
                    call: Call<HistoryMessageSocialSchema>,
                    response: Response<HistoryMessageSocialSchema>
                ) {
                    try {
                        binding.progressBarLoadMore.visibility = View.GONE
                    } catch (e: Exception) {

                    }
                    isLoading = false
                    if (response.isSuccessful) {
                        val body = response.body()!!

                        // Only a body code of 200 is processed. Any other reply just hides the
                        // bottom spinner and leaves the list unchanged.
                        if (body.statusCode == 200) {
                            val data = body.data!!

                            // Uses the same mapping and the same mode and account filtering as the
                            // first page, so appended rows follow the same rules.
                            val isSpecialUser = (loginUser.id==1L || loginUser.id==2L)
                            for(v in data) {
                                val content = AdapterChatSocialWithViewHolder().setContext_2(this@NewChatSocialActivity)
                                content.id = v.id
                                content.name = v.user?.name
                                content.username = v.user?.username
                                content.date = v.updated_at
                                content.unread = v.unread
                                if (v.group_type_id != null) {
                                    if (v.group_type_id == 3) {
                                        if (v.escrow_negotiation_pending != null) {
                                            content.unread = v.escrow_negotiation_pending
                                        }
                                    }
                                }

                                if (v.group != 1) {
                                    content.isGroup = false
                                    content.name = v.receiver?.user?.name
                                    content.username = v.receiver?.user?.username
                                    content.photo = v.receiver?.user?.photo?.url + ""
                                } else {
                                    content.isGroup = true
                                    content.name = v.title
                                    content.photo = v.image
                                }

                                content.group_type_id = v.group_type_id

                                if (v.messages?.size == 0) {
                                    content.message = "Mulai percakapan"
                                } else {

                                    content.message = v.messages?.get(0)?.content
                                    content.message_type_id = v.messages?.get(0)?.message_type_id
                                    content.file_type = v.messages?.get(0)?.file_type
                                    content.size = v.messages?.get(0)?.size
                                    content.message_status_id = v.messages?.get(0)?.message_status_id
                                    content.user_id = v.messages?.get(0)?.user_id
                                    if (content.user_id == loginUser.id) {
                                        content.isMe = true
                                    }
                                    if (v.messages?.get(0)?.read == 1) {
                                        content.isMessageReadFromReceiver = true
                                    }
                                }
                                if (v.muted != null) {
                                    content.isMuted = true
                                    content.muted_id = v.muted?.id
                                }

                                content.deleteAction = { item -> delete(item) }
                                content.otherAction = { item -> other(item) }
                                if (isSpecialUser) {
                                    if (v.messages?.size != 0) {
                                        if (v.group_type_id == 3) {
                                            if (isJoinPayment) {
                                                items.add(content.withIdentifier(v.id))
                                            }
                                        } else {
                                            if (!isJoinPayment) {
                                                items.add(content.withIdentifier(v.id))
                                            }
                                        }
                                    }
                                } else {
                                    if (v.group_type_id == 3) {
                                        if (isJoinPayment) {
                                            items.add(content.withIdentifier(v.id))
                                        }
                                    } else {
                                        if (!isJoinPayment) {
                                            items.add(content.withIdentifier(v.id))
                                        }
                                    }
                                }
                            }

                            // Diffs the whole accumulated list, so earlier rows stay and only the
                            // new ones are inserted.
                            FastAdapterDiffUtil.set(fastItemAdapter.itemAdapter, items)
                            // Advances by the number of rows the server returned. For example, two
                            // pages of 20 give offset 40.
                            offset += data.size

                            isLoading = false
                            // A short page, or an empty one, sets isMax and ends further
                            // scroll-triggered loads.
                            if (data.size < limit) {
                                isMax = true
                            }
                        }
                    }
                }

                // A failed load-more shows only a snackbar, with no retry dialog. isLoading is
                // cleared, so the next qualifying scroll tries again.
                override fun onFailure(call: Call<HistoryMessageSocialSchema>, t: Throwable) {
                    if (call.isCanceled) return
                    isLoading = false
                    try {
                        binding.progressBarLoadMore.visibility = View.GONE
                        showCustomSnackbar(this@NewChatSocialActivity,
                            binding.root,
                            "" + Util.parseFailure(this@NewChatSocialActivity, t),
                            true,
                            10
                        )
                    } catch (e: Exception) {
                    }
                }
            })
    }

    /**
     * Opens or starts a direct chat with the given user. On a body code of 200 it opens
     * DetailChatSocialRevActivity with the returned id, for a CODE_DETAIL result.
     */
    fun createMessageSocial(id_user: Long) {
        showLoading()
        val tryAgain = View.OnClickListener {
            dialog!!.dismiss()
            createMessageSocial(id_user)
        }

        val cancel = View.OnClickListener {
            dialog!!.dismiss()
        }

        val _schema = CreateMessageSocialSchema()
        _schema.receiver_id = id_user
        callbackCreateMessageSocial = service.createMessageSocial("bearer "+token.data, _schema)
        callbackCreateMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The loading dialog is handed to checkDialogDismissable before the response is
                // read, on every path.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!

                    if (body.statusCode == 200) {
                        // The create_chat analytics event is sent only when
                        // Constants.IS_PRODUCTION is true.
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@NewChatSocialActivity, bundle, "create_chat")
                        }

                        val intent = Intent(this@NewChatSocialActivity, DetailChatSocialRevActivity::class.java)
                        intent.putExtra("id_chat", body.data?.toLong())
                        startActivityForResult(intent, CODE_DETAIL)
                    } else {
                        showCustomSnackbar(this@NewChatSocialActivity,
                            binding.root,
                            "" + body.message,
                            true,
                            10)
                    }
                } else {
                    showCustomSnackbar(this@NewChatSocialActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, tryAgain, cancel)
            }
        })
    }

    /**
     * A new search cancels any pending search, resets offset_search and isMaxSearch, and shows the
     * search spinner. A load-more keeps the offset and shows only the bottom spinner.
     */
    fun searchHistoryChat(isLoadMore: Boolean = false) {
        isLoadingSearch = true

        if (!isLoadMore) {
            callbackSearchHistoryMessageSocial?.cancel()
            binding.progressBarLoadMoreSearch.visibility = View.GONE
            offset_search = 0
            isMaxSearch = false
            showProgressSearch()
        } else {
            try {
                binding.progressBarLoadMoreSearch.visibility = View.VISIBLE
            } catch (e: Exception) {

            }
        }

        // The retry repeats the same kind of request, fresh search or load-more, and reads the
        // current search text and offset_search when it runs.
        val tryAgain = View.OnClickListener {
            dialog!!.dismiss()
            searchHistoryChat(isLoadMore)
        }

        val cancel = View.OnClickListener {
            dialog!!.dismiss()
        }

        if (group_category_id!=null) {
            if (group_category_id == -1L) {
                group_category_id = null
            }
        }

        var filterGroupTypeTemp = ArrayList<Int>()
        group_type_id?.let { groupType ->
            for (group_type_id_temp in groupType) {
                filterGroupTypeTemp.add(group_type_id_temp)
            }
        }
        // Sends the stored query with the same category and type filters as the main list,
        // together with the search offset.
        callbackSearchHistoryMessageSocial = service.searchHistoryMessageSocial(
            "bearer "+token.data,
            search,
            filterGroupTypeTemp,
            group_category_id,
            offset_search,
            limit
        )
        callbackSearchHistoryMessageSocial!!.enqueue(object : Callback<SearchHistoryMessageSocialSchema> {
            override fun onResponse(
                call: Call<SearchHistoryMessageSocialSchema>,
                response: Response<SearchHistoryMessageSocialSchema>
            ) {
                isLoadingSearch = false
                if (isLoadMore) {
                    try {
                        binding.progressBarLoadMoreSearch.visibility = View.GONE
                    } catch (e: Exception) { }
                }

                if (response.isSuccessful) {
                    val body = response.body()!!

                    if (body.statusCode != 200) {
                        showDataNotFoundSearch()
                        showCustomSnackbar(this@NewChatSocialActivity, binding.root, body.message!!, true, 10)
                    } else {
                        // The response holds two lists, pm and group, and the non-null assertions
                        // throw if either is missing. Paging counts both together.
                        val data : SearchHistoryMessageSocial = body.data!!
                        val dataGroup = data.group!!
                        val dataPm = data.pm!!
                        val dataCount = dataGroup.size + dataPm.size

                        if (dataCount != 0) {

                            // A fresh search starts from an empty list, while a load-more appends
                            // to the rows already there.
                            if (!isLoadMore) {
                                items_search.clear()
                            }

                            val isSpecialUser = (loginUser.id==1L || loginUser.id==2L)

                            // Direct-message results are added first, then group results, so
                            // within each page direct chats come before groups.
                            for(v in dataPm) {
                                val content = AdapterChatSocialWithViewHolder().setContext_2(this@NewChatSocialActivity)
                                content.id = v.id
                                // The title is used first and is then replaced by the receiver's
                                // name for direct chats.
                                content.name = v.title
                                content.date = v.updated_at
                                content.unread = v.unread
                                // Marks the row as coming from search. Its drawer actions go to
                                // the search handlers, which use fastItemAdapterSearch.
                                content.isFromSearch = true

                                if (v.group != 1) {
                                    content.isGroup = false
                                    content.name = v.receiver?.user?.name
                                    content.username = v.receiver?.user?.username
                                    content.photo = v.receiver?.user?.photo?.url + ""
                                } else {
                                    content.isGroup = true
                                    content.name = v.title
                                    content.photo = v.image
                                }

                                content.group_type_id = v.group_type_id

                                if (v.messages?.size == 0) {
                                    content.message = "Mulai percakapan"
                                } else {
                                    content.message = v.messages?.get(0)?.content
                                    content.message_type_id = v.messages?.get(0)?.message_type_id
                                    content.file_type = v.messages?.get(0)?.file_type
                                    content.size = v.messages?.get(0)?.size
                                    content.message_status_id = v.messages?.get(0)?.message_status_id
                                    content.user_id = v.messages?.get(0)?.user_id
                                    if (content.user_id == loginUser.id) {
                                        content.isMe = true
                                    }
                                    if (v.messages?.get(0)?.read == 1) {
                                        content.isMessageReadFromReceiver = true
                                    }
                                }
                                if (v.muted != null) {
                                    content.isMuted = true
                                    content.muted_id = v.muted?.id
                                }

                                content.deleteAction = { item -> deleteSearch(item) }
                                content.otherAction = { item -> otherSearch(item) }

                                // Applies the same mode filter as the main list, plus the
                                // non-empty-messages condition for the two accounts checked above.
                                if (isSpecialUser) {
                                    if (v.messages?.size != 0) {
                                        if (v.group_type_id == 3) {
                                            if (isJoinPayment) {
                                                items_search.add(content.withIdentifier(v.id))
                                            }
                                        } else {
                                            if (!isJoinPayment) {
                                                items_search.add(content.withIdentifier(v.id))
                                            }
                                        }
                                    }
                                } else {
                                    if (v.group_type_id == 3) {
                                        if (isJoinPayment) {
                                            items_search.add(content.withIdentifier(v.id))
                                        }
                                    } else {
                                        if (!isJoinPayment) {
                                            items_search.add(content.withIdentifier(v.id))
                                        }
                                    }
                                }
                            }

                            // Group results are mapped the same way, except that no name is taken
                            // from v.user first.
                            for(v in dataGroup) {
                                val content = AdapterChatSocialWithViewHolder().setContext_2(this@NewChatSocialActivity)
                                content.id = v.id
                                content.date = v.updated_at
                                content.unread = v.unread

                                if (v.group != 1) {
                                    content.isGroup = false
                                    content.name = v.receiver?.user?.name
                                    content.username = v.receiver?.user?.username
                                    content.photo = v.receiver?.user?.photo?.url + ""
                                } else {
                                    content.isGroup = true
                                    content.name = v.title
                                    content.photo = v.image
                                }

                                content.group_type_id = v.group_type_id

                                if (v.messages?.size == 0) {
                                    content.message = "Mulai percakapan"
                                } else {
                                    content.message = v.messages?.get(0)?.content
                                    content.message_type_id = v.messages?.get(0)?.message_type_id
                                    content.file_type = v.messages?.get(0)?.file_type
                                    content.size = v.messages?.get(0)?.size
                                    content.message_status_id = v.messages?.get(0)?.message_status_id
                                    content.user_id = v.messages?.get(0)?.user_id
                                    if (content.user_id == loginUser.id) {
                                        content.isMe = true
                                    }
                                    if (v.messages?.get(0)?.read == 1) {
                                        content.isMessageReadFromReceiver = true
                                    }
                                }
                                if (v.muted != null) {
                                    content.isMuted = true
                                    content.muted_id = v.muted?.id
                                }

                                content.isFromSearch = true
                                content.deleteAction = { item -> deleteSearch(item) }
                                content.otherAction = { item -> otherSearch(item) }

                                if (isSpecialUser) {
                                    if (v.messages?.size != 0) {
                                        if (v.group_type_id == 3) {
                                            if (isJoinPayment) {
                                                items_search.add(content.withIdentifier(v.id))
                                            }
                                        } else {
                                            if (!isJoinPayment) {
                                                items_search.add(content.withIdentifier(v.id))
                                            }
                                        }
                                    }
                                } else {
                                    if (v.group_type_id == 3) {
                                        if (isJoinPayment) {
                                            items_search.add(content.withIdentifier(v.id))
                                        }
                                    } else {
                                        if (!isJoinPayment) {
                                            items_search.add(content.withIdentifier(v.id))
                                        }
                                    }
                                }
                            }

                            // Advances by all rows received. For example, 8 direct results and 4
                            // group results move the offset by 12.
                            if (!isLoadMore) {
                                offset_search = dataCount
                            } else {
                                offset_search += dataCount
                            }

                            // With limit 20, a combined page of 12 sets isMaxSearch and stops
                            // search load-more.
                            if (dataCount < limit) {
                                isMaxSearch = true
                            }

                            FastAdapterDiffUtil.set(fastItemAdapterSearch.itemAdapter, items_search)

                            // Even when the server returned rows, filtering can leave none, and
                            // then the search empty view appears.
                            if (items_search.size > 0) {
                                showDataSearch()
                            } else {
                                showDataNotFoundSearch()
                            }
                        } else {
                            // An empty page during load-more only ends paging and keeps the
                            // current results. An empty fresh search shows the empty view.
                            if (isLoadMore) {
                                isMaxSearch = true
                            } else {
                                showDataNotFoundSearch()
                            }
                        }
                    }
                } else {
                    showDataNotFoundSearch()
                    showCustomSnackbar(this@NewChatSocialActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            // Cancelled calls are ignored, for example when a newer search replaces this one. Real
            // failures clear the spinners, show the empty view and offer a retry.
            override fun onFailure(call: Call<SearchHistoryMessageSocialSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    isLoadingSearch = false
                    if (isLoadMore) {
                        try {
                            binding.progressBarLoadMoreSearch.visibility = View.GONE
                        } catch (e: Exception) { }
                    }
                    showDataNotFoundSearch()
                    handleLoadFailure(t, tryAgain, cancel)
                }
            }
        })
    }

    /**
     * On a body code of 200, removes the row at the position captured when the sheet opened, from
     * the adapter chosen by isFromSearch. The backing items lists are not changed.
     */
    fun exitGroupMessageSocial(id_message : Long, position_adapter: Int, isFromSearch: Boolean = false) {
        showLoading()
        val tryAgain = View.OnClickListener {
            dialog!!.dismiss()
            exitGroupMessageSocial(id_message, position_adapter, isFromSearch)
        }

        val cancel = View.OnClickListener {
            dialog!!.dismiss()
        }

        val _schema = UpdateGroupMemberSchema()
        _schema.message_id = id_message
        callbackExitGroupMessageSocial = service.exitGroupMessageSocial("bearer "+token.data, _schema)
        callbackExitGroupMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!

                    if (body.statusCode == 200) {
                        if (isFromSearch) {
                            fastItemAdapterSearch.remove(position_adapter)
                        } else {
                            fastItemAdapter.remove(position_adapter)
                        }
                    } else {
                        showCustomSnackbar(this@NewChatSocialActivity,
                            binding.root,
                            "" + body.message,
                            true,
                            10)
                    }
                } else {
                    showCustomSnackbar(this@NewChatSocialActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, tryAgain, cancel)
            }
        })
    }

    /**
     * On success, marks the row muted and stores the returned id as muted_id, which a later unmute
     * sends back. The row is changed in place, with no notify call.
     */
    fun muteMessageSocial(id_message : Long, position_adapter: Int, isFromSearch: Boolean = false) {
        showLoading()
        val tryAgain = View.OnClickListener {
            dialog!!.dismiss()
            muteMessageSocial(id_message, position_adapter, isFromSearch)
        }

        val cancel = View.OnClickListener {
            dialog!!.dismiss()
        }

        val _schema = UpdateGroupMemberSchema()
        _schema.message_id = id_message
        callbackMuteMessageSocial = service.muteChatSocial("bearer "+token.data, _schema)
        callbackMuteMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!

                    if (body.statusCode == 200) {
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@NewChatSocialActivity, bundle, "mute_chat")
                        }
                        if (isFromSearch) {
                            fastItemAdapterSearch.getItem(position_adapter)?.isMuted = true
                            fastItemAdapterSearch.getItem(position_adapter)?.muted_id = body.data?.toLong()
                        } else {
                            fastItemAdapter.getItem(position_adapter)?.isMuted = true
                            fastItemAdapter.getItem(position_adapter)?.muted_id = body.data?.toLong()
                        }
                    } else {
                        showCustomSnackbar(this@NewChatSocialActivity,
                            binding.root,
                            "" + body.message,
                            true,
                            10)
                    }
                } else {
                    showCustomSnackbar(this@NewChatSocialActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, tryAgain, cancel)
            }
        })
    }

    /**
     * Sends the mute record id. On success only isMuted is cleared, and muted_id keeps the old
     * value.
     */
    fun unmuteMessageSocial(id_muted : Long, position_adapter: Int, isFromSearch: Boolean = false) {
        showLoading()
        val tryAgain = View.OnClickListener {
            dialog!!.dismiss()
            unmuteMessageSocial(id_muted, position_adapter, isFromSearch)
        }

        val cancel = View.OnClickListener {
            dialog!!.dismiss()
        }

        val _schema = IdSchema()
        _schema.id = id_muted
        callbackUnmuteMessageSocial = service.unmuteChatSocial("bearer "+token.data, _schema)
        callbackUnmuteMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!

                    if (body.statusCode == 200) {
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@NewChatSocialActivity, bundle, "unmute_chat")
                        }
                        if (isFromSearch) {
                            fastItemAdapterSearch.getItem(position_adapter)?.isMuted = false
                        } else {
                            fastItemAdapter.getItem(position_adapter)?.isMuted = false
                        }
                    } else {
                        showCustomSnackbar(this@NewChatSocialActivity,
                            binding.root,
                            "" + body.message,
                            true,
                            10)
                    }
                } else {
                    showCustomSnackbar(this@NewChatSocialActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, tryAgain, cancel)
            }
        })
    }

    /**
     * Decides whether the user may create a group. A transaction status of 4 sets isPremium, while
     * statuses 2 or 3 mark a pending payment. Only premium users with plan_tier_id 3 or 6 reach
     * AddGroupParticipantActivity; everyone else gets the premium dialog. For example, status 4
     * with tier 5 shows the dialog with isWaitingPayment false.
     */
    fun getMySubscription() {
        showLoading()
        callbackGetSubscription = service.getMySubscription("bearer "+token.data)
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(call: Call<SubscriptionResultSchema>, response: Response<SubscriptionResultSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!

                    if (body.statusCode == 200) {
                        var isWaitingPayment = false
                        if (body.data != null) {
                            if (body.data?.plan_tier != null) {
                                if (body.data?.plan_tier?.id != null) {
                                    // Updates plan_tier_id only when the tier and its id are both
                                    // present; otherwise the earlier value remains.
                                    plan_tier_id = body.data?.plan_tier?.id!!
                                }
                            }

                            if (body.data?.transaction?.transaction_status_id == 4) {
                                isPremium = true
                            } else {
                                isPremium = false

                                if (body.data?.transaction?.transaction_status_id == 2 || body.data?.transaction?.transaction_status_id == 3) {
                                    isWaitingPayment = true
                                }
                            }
                        } else {
                            // With no data at all, isPremium is false and isWaitingPayment stays
                            // false, so the dialog leads to the subscription screen.
                            isPremium = false
                        }

                        if (isPremium) {
                            if (plan_tier_id == 3L || plan_tier_id == 6L) {
                                val intent = Intent(this@NewChatSocialActivity, AddGroupParticipantActivity::class.java)
                                startActivityForResult(intent, CODE_CREATE_GROUP)
                            } else {
                                showDialogPremium(isWaitingPayment)
                            }
                        } else {
                            showDialogPremium(isWaitingPayment)
                        }
                    } else {
                        // A non-200 body code shows the generic text_failed_get_data message
                        // instead of the server's own message.
                        showCustomSnackbar(this@NewChatSocialActivity,
                            binding.root,
                            getString(R.string.text_failed_get_data),
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(this@NewChatSocialActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10)
                }
            }

            // Cancelled calls, such as those from onDestroy, are skipped. Other failures dismiss
            // the loading dialog and show a snackbar, with no retry.
            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this@NewChatSocialActivity,
                        binding.root,
                        "" + Util.parseFailure(this@NewChatSocialActivity, t),
                        true,
                        10)
                }
            }
        })
    }

    /**
     * Expects a non-empty list, because Random().nextInt(0) throws IllegalArgumentException. A
     * single banner is always shown; with more than one, a random one is picked.
     */
    fun showDialogPopUp(banner: ArrayList<Banner>) {
        val builder = android.app.AlertDialog.Builder(this@NewChatSocialActivity)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.custom_dialog_banner_pop_up, null)
        builder.setView(view)
        val frameLayout = view.findViewById<FrameLayout>(R.id.frameLayout)
        val buttonClose = view.findViewById<ImageView>(R.id.buttonClose)
        val photoBanner = view.findViewById<ImageView>(R.id.photoBanner)
        val buttonComplete = view.findViewById<TextView>(R.id.buttonComplete)

        buttonComplete.visibility = View.GONE

        val index = if (banner.size == 1) {
            0
        } else {
            Random().nextInt(banner.size)
        }

        val image = banner[index].image
        val updated_at = banner[index].updated_at
        val action = banner[index].action
        val idBanner = banner[index].slug

        // Keys Glide's cache on the banner's updated_at through ObjectKey, so a banner with a new
        // timestamp is fetched again instead of reusing the cached bitmap.
        Glide.with(this@NewChatSocialActivity)
            .asBitmap()
            .load(Constants.IMG_URL + image)
            .signature(ObjectKey(updated_at.toString() + ""))
            .into(BannerImageTarget(
                this@NewChatSocialActivity,
                frameLayout,
                photoBanner,
                image,
                updated_at
            ))

        val dialog = builder.create()
        // The banner's click listener receives the dialog, the banner action and its slug, so it
        // can close the dialog and act on that banner.
        photoBanner.setOnClickListener(BannerClickListener(dialog, action, this@NewChatSocialActivity, idBanner))

        dialog.setOnDismissListener {

        }

        buttonClose.setOnClickListener {
            dialog.dismiss()
        }

        // Unlike the other dialogs here, the pop-up can be dismissed with back or by touching
        // outside it.
        dialog.setCancelable(true)
        dialog.show()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Parses the action with DeeplinkParsing and runs it on this activity, passing isFinish
     * through. Any exception is swallowed, so an action that cannot be handled does nothing.
     */
    fun checkTypeDeeplinkExecute(action: String, isFinish: Boolean = true) {
        try {
            DeeplinkParsing(action).executeActionDeeplink(this, 0, isFinish)
        } catch (e: Exception) {

        }
    }
}
