/*
 * Shows a paged, searchable list of marketplace chat conversations, seen from the store side or
 * the user side depending on the "isStore" argument. onCreateView inflates the binding and calls
 * initConfig, which builds the API helper, token and adapter and then runs initUI to attach the
 * adapter, load the first page through resumeData and wire the listeners. The paging state
 * (offset, limit, isMax, isLoading) is shared by resetData, the scroll listener and the two
 * request methods, and each successful page adds rows and moves offset forward by the rows
 * received. Row clicks open detail screens, and the drag and swipe callbacks only rebind rows or
 * log. The fragment must be built through newInstance, because onCreate reads its arguments with a
 * non-null assertion.
 */
package id.ixdanex.app.module.inbox.chat

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.drag.SimpleDragCallback
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.swipe.SimpleSwipeDrawerCallback
import com.mikepenz.fastadapter.utils.DragDropUtil

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterChatWithViewHolder
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentChatMarketplaceBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.message.HistoryMessageMarketplace
import id.ixdanex.app.model.schema.message.HistoryMessageMarketplaceSchema
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.util.IDraggableViewHolder
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

import java.io.Serializable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements InitializerUi for setup and the FastAdapter drag and swipe callbacks. The host must
 * be a ChatMarketplaceActivity, because onCreateView casts getActivity() to that type and any
 * other host fails with a ClassCastException.
 */
@Suppress("DEPRECATION")
class ChatMarketplaceFragment : Fragment(), InitializerUi, ItemTouchCallback,
        SimpleSwipeDrawerCallback.ItemSwipeCallback {

    /**
     * Holds the most recent store-side request. Responses whose call is not this reference are
     * ignored, so a newer request replaces an older one. onDestroy cancels it.
     */
    var callbackGetHistoryMessageMarketplaceStore: Call<HistoryMessageMarketplaceSchema>? = null

    /**
     * Holds the most recent user-side request, with the same stale-response check and cancellation
     * as the store field above.
     */
    var callbackGetHistoryMessageMarketplaceUser: Call<HistoryMessageMarketplaceSchema>? = null
    lateinit var service: APIHelper
    lateinit var token: Token
    /**
     * Created in initConfig during onCreateView. setSearch, resetData and checkCondition all use
     * it, so calling any of them before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fastItemAdapter: FastItemAdapter<AdapterChatWithViewHolder>

    /**
     * Gate for row clicks. resumeData sets it to true, and a row click sets it to false when it
     * opens the detail screen, so a double tap starts only one activity until resumeData runs
     * again.
     */
    var canClick: Boolean = false
    /**
     * True while a page request is in flight. The scroll listener reads it so it does not start a
     * second request for the same offset.
     */
    var isLoading: Boolean = false
    /**
     * Page size sent with every request.
     */
    var limit: Int = Constants.LIMIT_ITEM
    /**
     * Count of rows already received. It is sent as the paging offset and resetData sets it back
     * to zero. For example, with limit 10, two full pages leave it at 20.
     */
    var offset: Int = 0
    /**
     * Set when a page comes back empty. It stops scroll paging until resetData clears it.
     */
    var isMax: Boolean = false
    /**
     * Search text sent with every request. It is changed only through setSearch, which also
     * reloads the list.
     */
    private var search: String = ""
    /**
     * Makes initUI start the first load only on its first call for this fragment instance.
     */
    var isFirst: Boolean = true
    private var touchCallback: SimpleDragCallback? = null
    private var touchHelper: ItemTouchHelper? = null

    /**
     * Read from the arguments in onCreate. It chooses between the store and user endpoints and is
     * passed on to the detail screen.
     */
    var isStore: Boolean = false

    /**
     * Non-null only from onCreateView until onDestroy. The binding getter throws a
     * NullPointerException outside that window, and the try blocks around view updates catch it.
     */
    private var _binding : FragmentChatMarketplaceBinding? = null
    private val binding get() = _binding!!
    /**
     * Shadows Fragment.getActivity() with the host already cast to ChatMarketplaceActivity. It is
     * assigned in onCreateView before anything else uses it.
     */
    private lateinit var activity: ChatMarketplaceActivity

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChatMarketplaceBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // The cast must come before initConfig, because initConfig and initUI read activity.
        activity = getActivity() as ChatMarketplaceActivity

        // Runs after binding and activity are set, because initUI writes to binding views.
        initConfig()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        // Cancels both in-flight page requests before the binding is cleared below.
        callbackGetHistoryMessageMarketplaceStore?.cancel()

        callbackGetHistoryMessageMarketplaceUser?.cancel()

        super.onDestroy()
        // Any later read of binding throws, so late callbacks rely on their try blocks.
        _binding = null
    }

    /**
     * Requires arguments from newInstance; without them the non-null assertion throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //ambil arguments
        isStore = arguments!!.getBoolean("isStore", false)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Turns clicks back on and reloads from the first page with a new request. initUI calls it for
     * the first load.
     */
    fun resumeData() {
        canClick = true
        resetData(true)
    }


    /**
     * Stores the new text and restarts from offset 0. Old rows are cleared first, so the results
     * replace them instead of being appended.
     */
    fun setSearch(search: String) {
        this.search = search
        resetData()
    }

    /**
     * Waits for the list to load and then opens the chat whose slug matches.
     */
    fun checkCondition(slug: String) {
        // Polls every 200 ms until the list holds at least one item, then looks up the slug. While
        // the list stays empty, it keeps rescheduling itself until the fragment is destroyed.
        object : CountDownTimer(200, 1) {
            /**
             * onTick does nothing; the 200 ms timer only delays onFinish.
             */
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
                if (fastItemAdapter != null) {
                    // Only emptiness is checked. Once any row is present, searchDetail runs a
                    // single time. If the slug is not among the loaded rows, nothing opens and
                    // polling stops.
                    if (fastItemAdapter.itemCount > 0) {
                        searchDetail(slug)
                    } else {
                        checkCondition(slug)
                    }
                } else {
                    checkCondition(slug)
                }
            }
        }.start()
    }

    /**
     * Scans the loaded rows in order for an exact slug match and opens
     * DetailChatMarketplaceActivity with that row's id and the current isStore. Rows on pages not
     * yet fetched are not searched.
     */
    fun searchDetail(slug: String) {
        Log.d("OkMessage", "searchDetail")
        var id: Int? = null
        for (chatWithViewHolder in fastItemAdapter.adapterItems) {
            Log.d("OkMessage", "${chatWithViewHolder.slug}=$slug")
            if (chatWithViewHolder.slug.equals(slug)) {
                // The matching row's id must be non-null. It is passed on as an Int.
                id = chatWithViewHolder.id!!.toInt()
                break
            }
        }

        // Runs only when a match was found. Any exception from startActivity is swallowed.
        id?.let {
            try {
                startActivity(
                        Intent(
                                activity,
                                DetailChatMarketplaceActivity::class.java
                        ).apply {
                            putExtra("isStore", isStore)
                            putExtra("idChat", it)
                        }
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Clears the rows and paging state. With isRequest false the list stays empty and nothing is
     * fetched. Otherwise it requests page one from the store or user endpoint, depending on
     * isStore.
     */
    fun resetData(isRequest: Boolean = true) {
        offset = 0
        isMax = false
        // Emptying the adapter first makes the request method show the progress view, since it
        // does so only when the adapter holds no rows.
        fastItemAdapter.clear()
        if (isRequest) {
            if (isStore) {
                getHistoryMarketplaceStore()
            } else {
                getHistoryMarketplaceUser()
            }
        }
    }

    override fun initConfig() {
        // Both the API helper and the stored token must exist; either non-null assertion throws
        // otherwise.
        service = Util.getAPIHelper(activity)!!
        token = IxdanexApplication.getInstance(activity).token!!

        fastItemAdapter = FastItemAdapter<AdapterChatWithViewHolder>()
        // Used by the adapter's filter. It is a case-insensitive substring test on the row name,
        // so "Toko Baju" matches the constraint "baju". A row with a null name makes the predicate
        // throw.
        fastItemAdapter.itemFilter.filterPredicate = { item, constraint ->
            item.name!!.contains(constraint.toString(), ignoreCase = true)
        }
        initUI()
    }

    override fun initUI() {
        binding.revListChat.layoutManager =
                LinearLayoutManager(activity)
        binding.revListChat.itemAnimator = DefaultItemAnimator()

        binding.revListChat.adapter = fastItemAdapter
        // Paging is driven by the scroll listener on nestedScrollView, set in setListener, not by
        // the RecyclerView's own scrolling.
        binding.revListChat.isNestedScrollingEnabled = false

        // load the first page only once
        if (isFirst) {
            isFirst = false
            resumeData()
        }

        // Listeners are attached on every initUI call, including calls where no load starts.
        setListener()

    }


    /**
     * A pull to refresh restarts from the first page. The timer below clears the spinner on its
     * ticks and again at the end, after about two seconds, without waiting for the response.
     */
    fun setupSwipeRefresh() {
        try {
            binding.swipeRefresh.setOnRefreshListener {

                resetData()

                // Both callbacks set isRefreshing to false inside try blocks, so a tick after the
                // binding is cleared does not crash.
                object : CountDownTimer(2000, 1000) {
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
     * Shows the progress view and hides the other two. The request methods call it only while the
     * adapter is empty, so loading later pages leaves the list visible.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.revListChat.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    /**
     * Shows the list and hides the other two views. The try block covers calls made after the
     * binding is cleared.
     */
    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListChat.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: Exception) {

        }
    }

    /**
     * Shows the empty-state layout in place of the list and the progress view.
     */
    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListChat.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
        } catch (e: Exception) {

        }
    }

    /**
     * Invoked through each row's deleteAction. The position is NO_POSITION when the item is no
     * longer in the adapter, and then no dialog opens.
     */
    private fun delete(item: AdapterChatWithViewHolder) {
        val position: Int = fastItemAdapter.getAdapterPosition(item)
        if (position != RecyclerView.NO_POSITION) {
            deleteDialog(position)
        }
    }

    /**
     * Invoked through each row's otherAction. It shows a short toast with the position and rebinds
     * that row.
     */
    private fun other(item: AdapterChatWithViewHolder) {
        val position: Int = fastItemAdapter.getAdapterPosition(item)
        Log.d("OkItemSwipe", "other fragment")
        if (position != RecyclerView.NO_POSITION) {
            Toast.makeText(
                    activity,
                    "Lainnya $position", Toast.LENGTH_SHORT
            ).show()
            fastItemAdapter.notifyAdapterItemChanged(position)
        }
    }

    /**
     * Builds a non-cancelable confirmation dialog from a custom layout, so it closes only through
     * its buttons. Either button dismisses it, and the dismiss listener then rebinds the row at
     * the captured position.
     */
    private fun deleteDialog(position: Int) {
        try {
            var dialog = AlertDialog.Builder(activity).create()

            val inflater: LayoutInflater = activity.layoutInflater

            val view: View = inflater.inflate(
                    R.layout.custom_dialog_alert_button_1,
                    null
            )
            dialog.setCancelable(false)

            val textTitle: TextView = view.findViewById(R.id.textTitle)
            val textDesc: TextView = view.findViewById(R.id.textDesc)

            val buttonAction: TextView = view.findViewById(R.id.buttonAction)
            val buttonCancel: TextView = view.findViewById(R.id.buttonCancel)

            buttonAction.text = "Hapus"

            textTitle.text = "Hapus Chat ?"
            textDesc.text = "Percakapan kamu dengan pengguna ini akan di hapus selamanya"

            dialog.setView(view)
            dialog.setOnDismissListener {
                fastItemAdapter.notifyAdapterItemChanged(position)
            }

            buttonAction.setOnClickListener {
                dialog.dismiss()
            }
            buttonCancel.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()

            // The background is set after show(). The transparent drawable leaves the custom
            // layout's own background as the only one visible.
            dialog.window!!.setBackgroundDrawable(
                    ColorDrawable(android.graphics.Color.TRANSPARENT)
            )
        } catch (e: WindowManager.BadTokenException) {
        }
    }

    /**
     * Attaches swipe refresh, near-bottom paging and the two row click hooks. Each call adds the
     * click hooks to the adapter again.
     */
    override fun setListener() {
        setupSwipeRefresh()

        binding.nestedScrollView.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
                    // on scroll change we are checking when users scroll as bottom.
                    if (!isLoading) {
                        if (!isMax) {
                            // Child height minus viewport height minus scrollY is the distance
                            // left to the bottom. For example, 3000 − 1800 − 1050 = 150, which is
                            // under 200, so the next page is requested.
                            if ((v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY) < 200) {
                                // near the bottom: request the next page.
                                if (isStore) {
                                    getHistoryMarketplaceStore()
                                } else {
                                    getHistoryMarketplaceUser()
                                }
                            }
                        }
                    }
                })

        // Click on a row's content area: clears the unread count, rebinds the row, then opens the
        // chat detail. The canClick gate blocks repeat taps until resumeData runs again.
        fastItemAdapter.addEventHook(object :
                ClickEventHook<AdapterChatWithViewHolder>() {
            var viewHolder: AdapterChatWithViewHolder.ViewHolder? = null

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is AdapterChatWithViewHolder.ViewHolder) {
                    this.viewHolder = viewHolder
                    return viewHolder.itemContent
                }
                return null
            }

            override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterChatWithViewHolder>,
                    item: AdapterChatWithViewHolder
            ) {
                if (canClick) {
                    canClick = false
                    item.count = 0
                    fastItemAdapter.notifyAdapterItemChanged(position)
                    startActivity(
                            Intent(activity, DetailChatMarketplaceActivity::class.java).apply {
                                putExtra("isStore", isStore)
                                putExtra("idChat", item.id!!.toInt())
                            })
                }
            }
        })

        // Click on a row's photo opens the store page by slug, but only in user mode. In store
        // mode the tap does nothing.
        fastItemAdapter.addEventHook(object :
                ClickEventHook<AdapterChatWithViewHolder>() {
            var viewHolder: AdapterChatWithViewHolder.ViewHolder? = null

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is AdapterChatWithViewHolder.ViewHolder) {
                    return viewHolder.photoLayout
                }
                return null
            }

            override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterChatWithViewHolder>,
                    item: AdapterChatWithViewHolder
            ) {
                if (!isStore) {
                    startActivity(
                            Intent(activity, DetailStoreNewActivity::class.java).apply {
                                putExtra("slug", item.slug as Serializable?)
                            })
                }
            }
        })
    }

    /**
     * Moves the item inside the adapter as the drag happens. Returning true reports the move as
     * accepted.
     */
    override fun itemTouchOnMove(oldPosition: Int, newPosition: Int): Boolean {
        Log.d("OkItemSwipe", "itemTouchOnMove:$oldPosition:$newPosition")
        //item is moved within the adapter
        DragDropUtil.onMove(fastItemAdapter.itemAdapter, oldPosition, newPosition)
        return true
    }

    override fun itemTouchDropped(oldPosition: Int, newPosition: Int) {
        // The holder may be null if the row at newPosition is not laid out, and the else branch
        // only logs then.
        val holder: RecyclerView.ViewHolder? =
                binding.revListChat.findViewHolderForAdapterPosition(newPosition)
        Log.d("OkItemSwipe", "itemTouchDropped:$oldPosition:$newPosition")
        if (holder is IDraggableViewHolder) {
            (holder as IDraggableViewHolder).onDropped()
            Log.d("OkItemSwipe", "onDropped:")
        } else {
            Log.d("OkItemSwipe", "else onDropped:")
        }
    }

    override fun itemTouchStartDrag(viewHolder: RecyclerView.ViewHolder) {
        Log.d("OkItemSwipe", "itemTouchStartDrag")
        if (viewHolder is IDraggableViewHolder) {
            (viewHolder as IDraggableViewHolder).onDragged()
            Log.d("OkItemSwipe", "onDragged:")
        } else {
            Log.d("OkItemSwipe", "else onDragged:")
        }
    }

    /**
     * Only logs; row actions run through the deleteAction and otherAction consumers set on each
     * item.
     */
    override fun itemSwiped(position: Int, direction: Int) {
        Log.d("OkItemSwipe", "swipe$position:$direction")
    }

    /**
     * Rebinds the row so it is drawn again in its normal state.
     */
    override fun itemUnswiped(position: Int) {
        Log.d("OkItemSwipe", "unswipe$position")
        fastItemAdapter.notifyAdapterItemChanged(position)
    }

    /**
     * Loads one page of store-side conversations at the current offset and search text. Rows are
     * built from each entry's user, and the list then shows rows or the empty state. Retry re-runs
     * this method at the same offset, because offset only grows on success.
     */
    fun getHistoryMarketplaceStore() {
        isLoading = true

        if (fastItemAdapter.adapterItemCount == 0) {
            showProgress()
        }

        val retryListener = View.OnClickListener {
            activity.dialog!!.dismiss()
            getHistoryMarketplaceStore()
        }
        val dismissListener = View.OnClickListener {
            activity.dialog!!.dismiss()
        }

        // Replacing this field makes responses from any earlier store call fail the identity check
        // below.
        callbackGetHistoryMessageMarketplaceStore =
                service.ListHistoryMessageMarketplaceStore(
                        "bearer ${token.data}",
                        search,
                        offset,
                        limit
                )

        callbackGetHistoryMessageMarketplaceStore!!.enqueue(object :
                Callback<HistoryMessageMarketplaceSchema> {
            override fun onResponse(
                    call: Call<HistoryMessageMarketplaceSchema>,
                    response: Response<HistoryMessageMarketplaceSchema>
            ) {
                // Drops responses from calls superseded by a newer request, so stale rows are not
                // appended.
                if (call != callbackGetHistoryMessageMarketplaceStore) return
                isLoading = false
                if (response.isSuccessful) {
                    // The HTTP status and the statusCode in the body are checked separately. A 2xx
                    // response with a missing or non-200 statusCode shows the body's message.
                    if (response.body()!!.statusCode != null) {
                        if (response.body()!!.statusCode!! == 200) {
                            val data: ArrayList<HistoryMessageMarketplace> =
                                    response.body()!!.data!!

                            val mItems: ArrayList<AdapterChatWithViewHolder> = ArrayList()

                            data.forEach {
                                mItems.add(
                                        AdapterChatWithViewHolder().withContext(activity).apply {
                                            id = it.id

                                            name = it.user!!.name
                                            slug = it.user!!.username

                                            date = it.updated_at

                                            // The first entry of messages supplies the preview
                                            // text and overrides the date. With no messages, the
                                            // row keeps updated_at as its date and has an empty
                                            // message.
                                            if (it.messages!!.size == 0) {
                                                message = ""
                                            } else {
                                                message = it.messages!![0].content
                                                date = it.messages!![0].created_at
                                                // hasDelete is true only when message_status_id is
                                                // exactly 3.
                                                hasDelete = it.messages!![0].message_status_id != null && it.messages!![0].message_status_id == 3
                                                // In store mode, the row is marked as one's own when
                                                // the first message carries a store_id.
                                                isMe = it.messages!![0].store_id != null
                                            }

                                            // Store-mode rows get isStore false; user mode sets it
                                            // true.
                                            isStore = false

                                            count = it.unread

                                            // A present photo must carry a non-null url, or the
                                            // assertion throws.
                                            if (it.user!!.photo != null) {
                                                photo = it.user!!.photo!!.url!!
                                            } else {
                                                photo = ""
                                            }

                                            // Swipe actions call back into this fragment's delete
                                            // and other methods with the swiped item.
                                            deleteAction = io.reactivex.functions.Consumer { item -> delete(item) }
                                            otherAction = io.reactivex.functions.Consumer { item -> other(item) }
                                        }
                                )
                            }

                            // Moves past the rows just received. For example, offset 10 plus 7
                            // rows gives 17.
                            offset = offset + data.size

                            // An empty page marks the end, and only a non-empty page adds rows.
                            if (data.size == 0) {
                                isMax = true
                            } else {
                                fastItemAdapter.add(mItems as List<AdapterChatWithViewHolder>)
                            }

                            // The empty state shows only when nothing has ever been loaded.
                            // Otherwise the list stays visible.
                            if (offset == 0 && fastItemAdapter.adapterItemCount == 0) {
                                showDataNotFound()
                            } else {
                                showData()
                            }

                        } else {
                            //handle loading
                            if (offset == 0) {
                                // Runs only when the list is on its first page. A failure on a
                                // later page keeps the loaded rows on screen.
                                showDataNotFound()
                            }

                            try {
                                // The snackbar call is wrapped, so a null message or a cleared
                                // binding is swallowed instead of crashing.
                                activity.showCustomSnackbar(
                                        activity,
                                        binding.root,
                                        response.body()!!.message!!,
                                        true,
                                        10
                                )
                            } catch (e: Exception) {
                            }
                        }
                    } else {
                        //handle loading
                        if (offset == 0) {
                            showDataNotFound()
                        }

                        try {
                            activity.showCustomSnackbar(
                                    activity,
                                    binding.root,
                                    response.body()!!.message!!,
                                    true,
                                    10
                            )
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    //handle loading
                    if (offset == 0) {
                        showDataNotFound()
                    }

                    try {
                        // For non-2xx responses the text comes from Util.parseError.
                        activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                Util.parseError(response)!!,
                                true,
                                10
                        )
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onFailure(
                    call: Call<HistoryMessageMarketplaceSchema>,
                    t: Throwable
            ) {
                // A superseded call's failure is ignored, so it cannot reset loading state for the
                // newer request.
                if (call != callbackGetHistoryMessageMarketplaceStore) return
                // isLoading is cleared here for every page, so scrolling can request again after
                // the dialog closes.
                isLoading = false
                if (offset == 0) {
                    showDataNotFound()
                }
                // The activity shows the failure with these listeners. Retry closes the activity's
                // dialog and requests the same page again.
                activity.handleLoadFailure(t, retryListener, dismissListener)
            }
        })
    }

    /**
     * Same flow as the store method, but against the user endpoint and with rows built from each
     * entry's store.
     */
    fun getHistoryMarketplaceUser() {
        isLoading = true

        if (fastItemAdapter.adapterItemCount == 0) {
            showProgress()
        }

        val retryListener = View.OnClickListener {
            activity.dialog!!.dismiss()
            getHistoryMarketplaceUser()
        }
        val dismissListener = View.OnClickListener {
            activity.dialog!!.dismiss()
        }

        callbackGetHistoryMessageMarketplaceUser =
                service.ListHistoryMessageMarketplaceUser(
                        "bearer ${token.data}",
                        search,
                        offset,
                        limit
                )

        callbackGetHistoryMessageMarketplaceUser!!.enqueue(object :
                Callback<HistoryMessageMarketplaceSchema> {
            override fun onResponse(
                    call: Call<HistoryMessageMarketplaceSchema>,
                    response: Response<HistoryMessageMarketplaceSchema>
            ) {
                // Drops responses from calls superseded by a newer user-side request.
                if (call != callbackGetHistoryMessageMarketplaceUser) return
                isLoading = false
                if (response.isSuccessful) {
                    if (response.body()!!.statusCode != null) {

                        if (response.body()!!.statusCode!! == 200) {

                            val data: ArrayList<HistoryMessageMarketplace> =
                                    response.body()!!.data!!

                            val mItems: ArrayList<AdapterChatWithViewHolder> = ArrayList()

                            data.forEach {
                                mItems.add(
                                        AdapterChatWithViewHolder().withContext(activity).apply {
                                            id = it.id

                                            name = it.store!!.name
                                            slug = it.store!!.slug

                                            date = it.updated_at

                                            if (it.messages!!.size == 0) {
                                                message = ""
                                            } else {
                                                message = it.messages!![0].content
                                                date = it.messages!![0].created_at
                                                hasDelete = it.messages!![0].message_status_id != null && it.messages!![0].message_status_id == 3
                                                // In user mode, the row is marked as one's own when
                                                // the first message has no store_id, the reverse of
                                                // the store-mode test.
                                                isMe = it.messages!![0].store_id == null
                                            }

                                            // User-mode rows get isStore true, the reverse of
                                            // store mode.
                                            isStore = true

                                            count = it.unread

                                            if (it.store!!.photo != null) {
                                                photo = it.store!!.photo!!.url
                                            } else {
                                                photo = ""
                                            }
                                            deleteAction = io.reactivex.functions.Consumer { item -> delete(item) }
                                            otherAction = io.reactivex.functions.Consumer { item -> other(item) }
                                        }
                                )
                            }

                            // Moves the offset past the rows received, the same way as in the
                            // store method.
                            offset = offset + data.size

                            isLoading = false

                            if (data.size == 0) {
                                isMax = true
                            } else {
                                fastItemAdapter.add(mItems as List<AdapterChatWithViewHolder>)
                            }

                            if (offset == 0 && fastItemAdapter.adapterItemCount == 0) {
                                showDataNotFound()
                            } else {
                                showData()
                            }

                        } else {
                            //handle loading
                            if (offset == 0) {
                                showDataNotFound()
                            }

                            try {
                                activity.showCustomSnackbar(
                                        activity,
                                        binding.root,
                                        response.body()!!.message!!,
                                        true,
                                        10
                                )
                            } catch (e: Exception) {
                            }
                        }
                    } else {
                        //handle loading
                        if (offset == 0) {
                            showDataNotFound()
                        }

                        try {
                            activity.showCustomSnackbar(
                                    activity,
                                    binding.root,
                                    response.body()!!.message!!,
                                    true,
                                    10
                            )
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    //handle loading
                    if (offset == 0) {
                        showDataNotFound()
                    }

                    try {
                        activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                Util.parseError(response)!!,
                                true,
                                10
                        )
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onFailure(
                    call: Call<HistoryMessageMarketplaceSchema>,
                    t: Throwable
            ) {
                if (call != callbackGetHistoryMessageMarketplaceUser) return
                isLoading = false
                if (offset == 0) {
                    showDataNotFound()
                }
                activity.handleLoadFailure(t, retryListener, dismissListener)
            }
        })
    }


    /**
     * Creates the fragment with the "isStore" argument that onCreate requires.
     */
    companion object {
        fun newInstance(
                isStore: Boolean
        ): ChatMarketplaceFragment {
            return ChatMarketplaceFragment().
            apply {
                // The key must match the one read in onCreate.
                arguments = Bundle().apply {
                    putBoolean("isStore", isStore)
                }
            }
        }
    }
}
