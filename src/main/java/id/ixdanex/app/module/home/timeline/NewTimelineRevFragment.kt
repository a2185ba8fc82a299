/*
 * Shows the home feed of status posts in a RecyclerView and mixes in extra rows that come from
 * other requests, such as a subscription card kept at the top and friend, group and product
 * suggestions, which separate callback classes handle. The view is built in onCreateView, which
 * calls initConfig; initConfig calls initUI, which loads the first page, and then setListener.
 * getTimeline replaces the whole list and then asks for friend suggestions and the subscription,
 * while loadMore appends later pages as the list reaches its end. Rows are kept both in the
 * adapter and in the items list, and items is pushed into the adapter with a diff after each
 * change. Row callbacks arrive through onMethodCallback and start likes, reports, blocks or
 * navigation; onDestroyView cancels each stored request and closes the Realm instance.
 */
package id.ixdanex.app.module.home.timeline

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTimelinePartnerGlobal
import id.ixdanex.app.adapter.AdapterTimelineRev
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.CustomDialogReportTimelineBinding
import id.ixdanex.app.databinding.FragmentNewTimelineRevBinding
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.ListenerDb.TimelineUpdatedListenerDb
import id.ixdanex.app.model.StatusTimeline
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.UserIdSchema
import id.ixdanex.app.model.schema.GeneralAnySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestAddFriendSchema
import id.ixdanex.app.model.schema.ResponseGetFriendSuggestionSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseGetTimelineSchema
import id.ixdanex.app.model.schema.ResponseSearchGroupChatSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.model.subscription.SubscriptionResult
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialGroupRevActivity
import id.ixdanex.app.module.marketplace.MarketplaceProductByActivity
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.module.timeline.NearbyLocationNewActivity
import id.ixdanex.app.module.timeline.TimelinePostActivity.TimelineCreatePostActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import io.realm.Realm
import io.realm.RealmChangeListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewTimelineRevFragment : Fragment(), InitializerUi, AdapterCallbackInterface {

    /**
     * Backing field for the view binding. It is non-null only between onCreateView and
     * onDestroyView, so async callbacks and listeners test it, or wrap view access in try blocks,
     * before they touch views.
     */
    private var _binding: FragmentNewTimelineRevBinding? = null
    /**
     * Throws when read while the view is gone, so any code that can run after onDestroyView checks
     * _binding first or catches the exception.
     */
    val binding get() = _binding!!
    /**
     * Both are set in initConfig. The Realm instance opened there belongs to the current view and
     * is closed again in onDestroyView.
     */
    lateinit var service: APIHelper
    lateinit var realm: Realm
    lateinit var adapter_timeline: FastItemAdapter<AdapterTimelineRev>
    /**
     * Host screen, cast in onCreateView, so this fragment works only inside TimelineActivity. It
     * is used for snackbars, the loading dialog, the logged-in user and switching pages.
     */
    internal lateinit var activity: TimelineActivity
    var container: ViewGroup? = null
    /**
     * True while a timeline page request is in flight. The scroll listener will not start loadMore
     * while it is set.
     */
    var isLoading = false
    /**
     * Set once a page returns fewer posts than limit. It blocks further loadMore calls until
     * getTimeline resets it for a fresh load.
     */
    var isMax = false

    /**
     * Number of posts already fetched, sent as the paging offset. Example: if limit were 10, the
     * first page sets it to 10, and a following page of 4 posts raises it to 14 and sets isMax.
     */
    var offset: Int = 0
    /**
     * Request codes matched in onActivityResult. A RESULT_OK from a group screen reloads group
     * suggestions, and one from the user detail screen may reload friend suggestions.
     */
    var CODE_JOIN_GROUP: Int = 1001
    var CODE_DETAIL_USER: Int = 1002
    var limit: Int = Constants.LIMIT_ITEM
    var isForceResume = true
    /**
     * Read in initConfig. Most requests build their header from token!!.data, so it must be
     * non-null before getTimeline runs.
     */
    var token: Token? = null
    var loginUser: User? = null
    /**
     * Realm object whose changes reload the timeline. Its listener is removed in onDestroyView,
     * before the Realm is closed.
     */
    var timelineUpdated: TimelineUpdatedListenerDb? = null

    /**
     * Positions of the special rows. position_adapter_friend is read to find the friend suggestion
     * row in confirmFriend, removeFriend and the detail_user callback;
     * position_adapter_my_subscription tells getMySubscription where the subscription card sits.
     */
    var position_adapter_friend = 0
    var position_adapter_group = 0
    var position_adapter_product = 0
    var position_adapter_my_subscription = 0

    var widthPixels: Int = 0

    /**
     * Whether each special row is already in items. getTimeline resets all four whenever it
     * rebuilds the list, so those rows can be inserted again.
     */
    var isLayoutFriendAdded: Boolean = false
    var isLayoutGroupAdded: Boolean = false
    var isLayoutProductAdded: Boolean = false
    var isLayoutMySubscriptionAdded: Boolean = false

    /**
     * Stored calls that onDestroyView cancels. Each new request overwrites its field, so only the
     * latest call of each kind can be cancelled from here.
     */
    var callbackGetTimeline: Call<ResponseGetTimelineSchema>? = null
    var callbackGetFriendSuggestion: Call<ResponseGetFriendSuggestionSchema>? = null
    var callbackGetGroupChatRecommendation: Call<ResponseSearchGroupChatSchema>? = null
    var callbackGetRecommendationProducts: Call<ResponseGetListProductQuerySchema>? = null
    var callbackLikeTimeline: Call<GeneralSchema>? = null
    var callbackAddFriend: Call<GeneralSchema>? = null
    var callbackConfirmFriend: Call<GeneralSchema>? = null
    var callbackRemoveFriend: Call<GeneralAnySchema>? = null
    var callbackBlockUser: Call<GeneralSchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null

    /**
     * Last subscription returned by getMySubscription. The upgrade banner click passes it to
     * checkConditionPremium, and it stays null until that request succeeds.
     */
    var subscription: SubscriptionResult? = null

    //Report Timeline
    var current_selected_id: Int = 0
    /**
     * Report sheet chip state. current_selected_id is the id of the selected chip or 0,
     * temp_selected_id is the chip just tapped, and tmp_tag_id is the counter that numbers new
     * chips starting from 1.
     */
    var temp_selected_id: Int = 0
    var tmp_tag_id: Int = 0

    /**
     * isFiltered is true while a chip is selected. isAnotherReport is true while that chip is the
     * sixth one, which also needs typed text. checkFilter and the send button read both.
     */
    var isFiltered: Boolean = false
    var isAnotherReport: Boolean = false
    /**
     * Assigned in showDialogReportTimelines before any chip exists. checkFilter and the chip
     * listeners read them, so calling those before the sheet is built throws.
     */
    lateinit var buttonSendReport: TextView
    lateinit var layoutInputReport: LinearLayout
    /**
     * Trimmed text from the report input, or an empty string once the field is cleared. It only
     * matters when the sixth reason is selected.
     */
    var textReport: String? = null

    /**
     * Typed Void?, so it can only hold null. getFriendSuggestion casts it to String? and therefore
     * sends a null search term.
     */
    var search: Void? = null

    var alertPermission: AlertDialog? = null
    var saved_number: ArrayList<String> = ArrayList()
    var img_coordinates: IntArray = IntArray(2)
    /**
     * Mirror of the adapter's rows. Changes are made here and then applied with
     * FastAdapterDiffUtil.set, so right after such a set an index in this list matches an adapter
     * position.
     */
    var items: MutableList<AdapterTimelineRev> = ArrayList()

    companion object {
        // Plain factory with no arguments. All state is built when the view is created.
        fun newInstance() = NewTimelineRevFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // All setup runs here rather than in onViewCreated. initConfig opens Realm, fills the
        // header, loads the first page and attaches listeners, so each new view opens its own
        // Realm instance, which onDestroyView closes.
        _binding = FragmentNewTimelineRevBinding.inflate(inflater, container, false)
        val root: RelativeLayout = binding.root
        this.container = container
        // The cast fails unless the host is TimelineActivity. The result shadows
        // Fragment.getActivity for the rest of the class.
        this.activity = getActivity() as TimelineActivity
        initConfig()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Cancels each stored request so callbacks for this view stop arriving. It removes the Realm
     * change listener before closing the Realm that owns it, and clears the binding only after
     * super. Cancelled calls reach onFailure with isCanceled true, and most callbacks here check
     * that before touching views.
     */
    override fun onDestroyView() {
        Log.e("DestroyViewIxdanex", "=>")
        callbackGetTimeline?.cancel()
        callbackGetFriendSuggestion?.cancel()
        callbackLikeTimeline?.cancel()
        callbackAddFriend?.cancel()
        callbackConfirmFriend?.cancel()
        callbackRemoveFriend?.cancel()
        callbackGetRecommendationProducts?.cancel()
        callbackGetGroupChatRecommendation?.cancel()
        callbackBlockUser?.cancel()
        callbackGetSubscription?.cancel()
        timelineUpdated?.removeAllChangeListeners()
        realm.close()
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        Log.e("DestroyIxdanex", "=>")
        super.onDestroy()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        Log.e("OnResume", " => Timeline")
        // Any exception from the screen-name call is swallowed, so resuming the fragment does not
        // fail because of it.
        try {
            Util.setFirebaseNameClasses(
                activity,
                "New Timeline Fragment",
                NewTimelineRevFragment::class.java.simpleName
            )
        } catch (ignored: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        Log.e("OnPause", " => Timeline")
    }

    /**
     * The order matters. service, realm, token and widthPixels must be set before initUI, because
     * initUI ends by calling getTimeline, which reads the token and stores widthPixels in every
     * post.
     */
    override fun initConfig() {
        service = Util.getAPIHelper(activity)!!
        realm = Realm.getDefaultInstance()
        token = IxdanexApplication.getInstance(activity).token
        val display = Util.getDisplay(activity)!!
        widthPixels = display.widthPixels
        // Only the first stored object is watched. If none exists, timelineUpdated stays null and
        // no automatic reload ever happens for this view.
        timelineUpdated = realm.where(TimelineUpdatedListenerDb::class.java).findFirst()
        timelineUpdated?.addChangeListener(object : RealmChangeListener<TimelineUpdatedListenerDb> {
            override fun onChange(t: TimelineUpdatedListenerDb) {
                // The listener can fire after the view is destroyed, so it returns when the
                // binding is gone. Any exception from getTimeline is swallowed.
                if (_binding == null) return
                try {
                    getTimeline()
                } catch (e: Exception) {
                }
            }
        })
        // Created before initUI, which attaches it to the list. setListener also depends on the
        // list being set up first.
        adapter_timeline = FastItemAdapter()
        initUI()
        setListener()
    }

    override fun initUI() {
        // The logged-in user is read again here, and goToUserDetail later compares usernames
        // against it.
        loginUser = IxdanexApplication.getInstance(activity).loginUser
        val photos = loginUser?.photos
        if (photos != null) {
            // Picks the first photo whose type id is 1 as the avatar. With no such photo, or no
            // photos at all, the header image is left untouched. The photo's updated_at is passed
            // as a string in the last argument.
            val profiles = photos.firstOrNull { it.getUser_photo_type_id() == 1L }
            profiles?.let { profile ->
                Util.loadCircleImage((activity as Context),
                    Constants.IMG_URL + profile.getUrl(),
                    binding.userPhoto,
                    "" + profiles.getUpdated_at())
            }
        }
        val linearLayoutManager = LinearLayoutManager(context).apply { initialPrefetchItemCount = 20 }
        // A fresh LinearLayoutManager is installed. The scroll listener in setListener casts
        // getLayoutManager to LinearLayoutManager, so it must stay that type and be set before
        // setListener runs.
        binding.revListStatus.setLayoutManager(LinearLayoutManager(activity))
        binding.revListStatus.setAdapter(adapter_timeline)
        binding.revListStatus.setNestedScrollingEnabled(true)
        // First load of the feed. It shows the full progress bar until the first page or an error
        // arrives.
        getTimeline()
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.revListStatus.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Read once, when the listener object is created. This works because initUI has
            // already installed the layout manager.
            var linearLayoutManager: LinearLayoutManager =
                binding.revListStatus.getLayoutManager() as LinearLayoutManager

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    // Swipe-to-refresh is turned off while the list moves and back on when it
                    // settles, so a pull during a fling is not taken as a refresh.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        binding.swipeRefresh.isEnabled = false
                    } else {
                        binding.swipeRefresh.isEnabled = true
                    }
                } catch (e: Exception) {
                }

                try {
                    // loadMoreY and the log line only trace values. The decision below uses the
                    // last visible position.
                    val loadMoreY: Int = linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1
                    val totalItems: Int = linearLayoutManager.getItemCount()
                    // Runs only when the scroll state changes. It loads the next page once the
                    // last visible row is the last row. Example: with 20 rows and last visible
                    // index 19, 19 + 1 >= 20 starts loadMore. It is skipped while a page is
                    // loading or after a short final page.
                    if (!isLoading && !isMax && (linearLayoutManager.findLastVisibleItemPosition() + 1 >= totalItems)) {
                        Log.e(
                            "OkCheck",
                            "loadMoreY : " + loadMoreY + " " + offset + " " + (linearLayoutManager.findLastVisibleItemPosition() + 3)
                        )
                        loadMore()
                    }
                } catch (e: Exception) {
                }
            }
        })

        // The status button uses OnSingleClickListener and the camera button a plain listener.
        // Both open the create post screen for a result.
        binding.buttonStatus.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                startCreatePostsActivity()
            }
        })
        binding.buttonCameras.setOnClickListener {
            startCreatePostsActivity()
        }
        binding.userPhoto.setOnClickListener {
            val main_activity = activity
            // Asks the host to switch to page index 3. What that index shows is decided by
            // TimelineActivity.
            main_activity.changePageFragment(3)
        }
        binding.layoutUpgrade.setOnClickListener {
            // Passes isClickable true, so checkConditionPremium opens a screen instead of changing
            // the banner.
            checkConditionPremium(this.subscription, true)
        }
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A pull reloads from the first page with isRefresh true, so the suggestion and
                // subscription loads also replace their rows. It also starts
                // NewTimelineRevSwipeRefreshTimer with this fragment.
                getTimeline(true)
                NewTimelineRevSwipeRefreshTimer(this@NewTimelineRevFragment).start()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK returns act. A new post reloads the whole feed, a joined group reloads
        // group suggestions, and a changed user reloads friend suggestions.
        if (requestCode == Constants.TIMELINE_STATUS) {
            if (resultCode == Activity.RESULT_OK) {
                getTimeline(true)
            }
        } else if (requestCode == CODE_JOIN_GROUP) {
            if (resultCode == Activity.RESULT_OK) {
                getGroupChatSuggestion(true, true)
            }
        } else if (requestCode == CODE_DETAIL_USER) {
            if (resultCode == Activity.RESULT_OK) {
                Log.e("isDataUpdated", " => " + data?.getBooleanExtra("isDataUpdated", false))
                // Reloads friend suggestions only when the detail screen reported a change and
                // sent back a position. A missing position extra reads as -1 and skips the reload.
                if (data != null && data.getBooleanExtra(
                        "isDataUpdated",
                        false
                    ) && data.getIntExtra("position_adapter", -1) != -1
                ) {
                    getFriendSuggestion(true, true)
                }
            }
        }
    }

    fun startNearbyActivity() {
        startActivity(Intent(activity, NearbyLocationNewActivity::class.java))
    }

    fun startCreatePostsActivity() {
        // Uses TIMELINE_STATUS, so a RESULT_OK on return reloads the feed through
        // onActivityResult.
        startActivityForResult(
            Intent(activity, TimelineCreatePostActivity::class.java),
            Constants.TIMELINE_STATUS
        )
    }

    fun showProgress() {
        // Hides the list, the load-more spinner and the empty view behind the full progress bar.
        // getTimeline calls it first, so a reload never shows stale rows under the spinner.
        try {
            binding.progressBar.setVisibility(View.VISIBLE)
            binding.progressBarLoadMore.setVisibility(View.GONE)
            binding.layoutData.setVisibility(View.GONE)
            binding.layoutDataNotFound.setVisibility(View.GONE)
        } catch (e: Exception) {
        }
    }

    fun showData() {
        // Callbacks can call this after the view is destroyed, so it returns early instead of
        // reaching the throwing binding getter.
        if (_binding == null) return
        try {
            binding.progressBar.setVisibility(View.GONE)
            binding.progressBarLoadMore.setVisibility(View.GONE)
            binding.layoutData.setVisibility(View.VISIBLE)
            binding.layoutDataNotFound.setVisibility(View.GONE)
        } catch (e: Exception) {
        }
    }

    fun showDataNotFound(from: Int) {
        // from selects the message: 1 for a failed or empty timeline, 2 for missing friend
        // suggestions. Any other value shows the empty view with whatever text it last held.
        try {
            binding.progressBar.setVisibility(View.GONE)
            binding.progressBarLoadMore.setVisibility(View.GONE)
            binding.layoutData.setVisibility(View.GONE)
            binding.layoutDataNotFound.setVisibility(View.VISIBLE)
            when (from) {
                1 -> {
                    showErrorTimelineNotFound()
                }

                2 -> {
                    showErrorFriendSuggestionNotFound()
                }
            }
        } catch (e: Exception) {
        }
    }

    fun showErrorTimelineNotFound() {
        // Sets the empty-view texts and a reload button. The button calls getTimeline, which
        // resets paging and loads from the first page.
        try {
            binding.titleNotFound.setText("Postingan Tidak Tersedia")
            binding.descriptionNotFound.setText("Ini dapat terjadi karena kesalahan teknis yang sedang kami perbaiki. Muat ulang halaman ini atau periksa koneksi internet kamu.")
            binding.buttonActionNotFound.setText(getString(R.string.text_reload_page))
            binding.buttonActionNotFound.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    getTimeline()
                }
            })
        } catch (e: Exception) {
        }
    }

    fun showErrorFriendSuggestionNotFound() {
        // The empty-view button here opens TimelineSearchUserActivity instead of reloading, so the
        // user can look for people to add.
        try {
            binding.titleNotFound.setText("Perluas jaringan kamu dengan terkoneksi ke banyak Teman")
            binding.descriptionNotFound.setText("Semakin banyak Teman, semakin banyak informasi yang kamu temukan di sini.")
            binding.buttonActionNotFound.setText(getString(R.string.text_add_partner))
            binding.buttonActionNotFound.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    val intent = Intent(activity, TimelineSearchUserActivity::class.java)
                    startActivity(intent)
                }
            })
        } catch (e: Exception) {
        }
    }

    fun showDialogReportTimeline(timeline_id: Long, report_desc: ArrayList<String>) {
        // Shows the report dialog for one post through the child fragment manager, so it follows
        // this fragment's lifecycle. report_desc comes from the report_timeline callback.
        val fragment = NewTimelineDialogReportTimelineFragment.newInstance(timeline_id, report_desc)!!
        fragment.show(childFragmentManager, "report_timeline")
    }

    fun showDialogReportTimelines() {
        // Builds a bottom sheet of six fixed reasons. The three counters are reset first, so the
        // chips get ids 1 to 6 in list order, which the chip listener relies on to spot the sixth
        // reason.
        tmp_tag_id = 0
        current_selected_id = 0
        temp_selected_id = 0
        val dialog = BottomSheetDialog(activity, R.style.DialogStyle)
        // ADJUST_RESIZE lets the keyboard shrink the sheet, so the free-text field stays visible
        // when it opens.
        dialog.window!!
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val dialogBinding = CustomDialogReportTimelineBinding.inflate(
            layoutInflater
        )
        val dialogView = dialogBinding.root
        dialog.setContentView(dialogView)
        // These fields must be set before setTag adds chips, because chip taps call checkFilter
        // and toggle layoutInputReport.
        buttonSendReport = dialogBinding.buttonSendReport
        layoutInputReport = dialogBinding.layoutInputReport
        val report = ArrayList<String>()
        report.add("Kekerasan")
        report.add("Pelecehan")
        report.add("Informasi Palsu")
        report.add("Penipuan")
        report.add("Ujaran Kebencian")
        report.add("Hal Lain")
        // Clears any chips left in the group before adding the fixed list, so the group holds
        // exactly the six new chips.
        dialogBinding.chipReport.removeAllViews()
        for (s in report) {
            setTag(s, dialogBinding.chipReport)
        }
        dialog.setOnShowListener(ReportSheetOnShowListener())
        dialogBinding.inputReport.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Stores the trimmed text, or an empty string when Util.isTextEmpty reports none.
                // It then recolours the send button, because with the sixth reason the button
                // state depends on this text.
                if (!Util.isTextEmpty(java.lang.String.valueOf(p0))) {
                    textReport = java.lang.String.valueOf(p0).trim().toString()
                } else {
                    textReport = ""
                }
                checkFilter()
            }
        })
        dialogBinding.buttonSendReport.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Closes the sheet only when a reason is chosen. The sixth reason also needs text,
                // and a toast asks for it otherwise. With no chip selected the tap does nothing,
                // and dismissing is the only action taken.
                if (isFiltered) {
                    if (isAnotherReport) {
                        if (Util.isTextEmpty(textReport)) {
                            Toast.makeText(
                                activity, "Beri alasannya", Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            dialog.dismiss()
                        }
                    } else {
                        dialog.dismiss()
                    }
                }
            }
        })
        dialogBinding.buttonClose.setOnClickListener(ReportTimelinesCloseListener(dialog))
        dialog.show()
        // The transparent background is set after show, once the window holds the sheet content,
        // so only the layout's own shape is drawn.
        dialog.window!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    //Handle Tags
    fun setTag(tag: String, view: ChipGroup) {
        // Adds one reason chip. Each call resets the selection, and the chip gets id tmp_tag_id +
        // 1 before the counter grows, so the first chip gets 1 and the sixth gets 6.
        current_selected_id = 0
        temp_selected_id = 0
        val inflater = layoutInflater
        val mChip = inflater.inflate(
            R.layout.item_adapter_chip_report_timeline,
            null,
            false
        ) as Chip
        mChip.id = tmp_tag_id + 1
        mChip.text = tag
        // New chips start in the unselected grey style that the listener restores when
        // deselecting.
        mChip.chipBackgroundColor = ColorStateList.valueOf(
            ContextCompat.getColor(activity, R.color.grey_report)
        )
        mChip.chipStrokeColor = ColorStateList.valueOf(
            ContextCompat.getColor(activity, R.color.grey_report)
        )
        mChip.setTextColor(resources.getColor(R.color.grey_darker))
        view.addView(mChip)
        tmp_tag_id++
        mChip.setOnClickListener(View.OnClickListener {
            // Tapping a different chip selects it and makes it current; tapping the current chip
            // clears the selection. Example: tapping chip 2 and then chip 6 selects 6 and shows
            // the text field; tapping 6 again sets current_selected_id to 0 and hides it.
            val count = view.childCount
            if (count > 0) {
                temp_selected_id = mChip.id
                if (current_selected_id != temp_selected_id) {
                    mChip.isChecked = true
                    mChip.chipBackgroundColor = ColorStateList.valueOf(
                        ContextCompat.getColor(activity, R.color.colorPrimary)
                    )
                    mChip.chipStrokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(activity, R.color.colorPrimary)
                    )
                    mChip.setTextColor(resources.getColor(R.color.white))
                    current_selected_id = temp_selected_id
                    isFiltered = true
                    // The sixth chip is the free-text reason, which needs an input field
                    if (mChip.id == 6) {
                        layoutInputReport.setVisibility(View.VISIBLE)
                        isAnotherReport = true
                    } else {
                        layoutInputReport.setVisibility(View.GONE)
                        isAnotherReport = false
                        // Other reasons need no text, so the field is hidden and the keyboard
                        // closed.
                        Util.hideKeyboard(activity)
                    }
                } else {
                    mChip.isChecked = false
                    mChip.chipBackgroundColor = ColorStateList.valueOf(
                        ContextCompat.getColor(activity, R.color.grey_report)
                    )
                    mChip.chipStrokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(activity, R.color.grey_report)
                    )
                    mChip.setTextColor(resources.getColor(R.color.grey_darker))
                    current_selected_id = 0
                    isFiltered = false
                    layoutInputReport.setVisibility(View.GONE)
                    isAnotherReport = false
                    Util.hideKeyboard(activity)
                }
            }
            // Recolours the send button for the new state, then greys out every other chip so that
            // at most one looks selected.
            checkFilter()
            var i = 0
            val n = count - 1
            // Walks indices 0 to count - 1. The break at the last index ends the loop as the
            // condition would. With no children n is -1 and the body never runs.
            while (i <= n) {
                val c = view.getChildAt(i) as Chip
                if (mChip.id != c.id) {
                    c.isChecked = false
                    c.chipBackgroundColor = ColorStateList.valueOf(
                        ContextCompat.getColor(activity, R.color.grey_report)
                    )
                    c.chipStrokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(activity, R.color.grey_report)
                    )
                    c.setTextColor(resources.getColor(R.color.grey_darker))
                }
                if (i == n) {
                    break
                }
                i += 1
            }
        })
    }

    fun checkFilter() {
        // The send button is active, with primary colour and white text, when a chip is selected
        // and, for the sixth reason, the text is not empty; otherwise it is greyed. SRC_IN tints
        // the background drawable, keeping its shape and replacing its colour.
        if (isFiltered) {
            if (isAnotherReport) {
                if (Util.isTextEmpty(textReport)) {
                    buttonSendReport.background
                        .setColorFilter(
                            resources
                                .getColor(R.color.sidebar), PorterDuff.Mode.SRC_IN
                        )
                    buttonSendReport
                        .setTextColor(resources.getColor(R.color.grey))
                } else {
                    buttonSendReport
                        .background.setColorFilter(
                            resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN
                        )
                    buttonSendReport
                        .setTextColor(resources.getColor(R.color.white))
                }
            } else {
                buttonSendReport
                    .background
                    .setColorFilter(
                        resources
                            .getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN
                    )
                buttonSendReport
                    .setTextColor(resources.getColor(R.color.white))
            }
        } else {
            buttonSendReport
                .background
                .setColorFilter(
                    resources
                        .getColor(R.color.sidebar),
                    PorterDuff.Mode.SRC_IN
                )
            buttonSendReport
                .setTextColor(resources.getColor(R.color.grey))
        }
    }

    fun showDialogCancelFriendRequest(mutual_id: Long) {
        // Confirmation that can only be closed with its buttons. The confirm button dismisses it
        // and calls removeFriend with the same mutual id.
        val dialog = AlertDialog.Builder(activity)
        val inflater = (activity
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        val alertCustomDialog: View =
            inflater.inflate(R.layout.custom_dialog_alert_button_1, null)
        dialog.setView(alertCustomDialog)
        val textTitle: TextView = alertCustomDialog.findViewById<View>(R.id.textTitle) as TextView
        val textDescription: TextView = alertCustomDialog.findViewById<View>(R.id.textDesc) as TextView
        val buttonCancel: TextView = alertCustomDialog.findViewById<View>(R.id.buttonCancel) as TextView
        val button_yes: TextView = alertCustomDialog.findViewById<View>(R.id.buttonAction) as TextView
        textTitle.text = getString(R.string.text_cancel_friend_request)
        textDescription.text = getString(R.string.text_are_you_sure_want_to_cancel_friend_request)
        buttonCancel.text = getString(R.string.text_close)
        button_yes.text = getString(R.string.text_yes_cancel_it)
        val dialog2 = dialog.create()
        buttonCancel.setOnClickListener {
            dialog2.dismiss()
        }
        button_yes.setOnClickListener {
            dialog2.dismiss()
            removeFriend(mutual_id)
        }
        dialog2.setCancelable(false)
        dialog2.show()
        dialog2.window!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showDialogBlockUser(user_id: Long) {
        try {
            val dialog = android.app.AlertDialog.Builder(
                activity
            )
            // Inflates through this.context, which is null once the fragment is detached. Any
            // exception, including that case, is swallowed and no dialog appears.
            val inflater = (this.context
                ?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?)!!
            val alertCustomDialog: View =
                inflater.inflate(R.layout.custom_dialog_alert_block_user, null)
            dialog.setView(alertCustomDialog)
            val buttonCancel: TextView = alertCustomDialog.findViewById<View>(R.id.buttonCancel) as TextView
            val buttonBlock: TextView = alertCustomDialog.findViewById<View>(R.id.buttonBlock) as TextView
            val dialog2 = dialog.create()
            // The block listener gets the dialog, this fragment and the user id. The cancel
            // listener gets only the dialog.
            buttonBlock.setOnClickListener(NewTimelineRevBlockUserClickListener(dialog2, this, user_id))
            buttonCancel.setOnClickListener(BlockUserCancelClickListener(dialog2))
            dialog2.setCancelable(false)
            dialog2.show()
            val window = dialog2.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (ignored: Exception) {
        }
    }

    fun getTimeline(isRefresh: Boolean = false) {
        // Reloads the feed from offset 0. isRefresh is passed on to the friend suggestion and
        // subscription loads so they replace their rows. Every outcome except a cancelled call
        // ends with getFriendSuggestion and getMySubscription, so those rows load even when posts
        // fail.
        showProgress()
        // Paging state is reset before the request, so the scroll listener cannot call loadMore
        // against the old offset while this reload runs.
        offset = 0;
        isLoading = true;
        isMax = false;
        // Replaces the stored call, so onDestroyView cancels only the latest timeline request. A
        // page still loading is cancelled first, so it cannot append to the reloaded list.
        callbackGetTimeline?.cancel()
        // The header is the word bearer, a space and the token data, and token must already be set
        // by initConfig. The page is read at offset 0 with the usual limit.
        callbackGetTimeline = service.getTimeline("bearer " + token!!.data, offset, limit).apply {

            enqueue(object : Callback<ResponseGetTimelineSchema> {
                override fun onResponse(
                    call: Call<ResponseGetTimelineSchema>,
                    response: Response<ResponseGetTimelineSchema>
                ) {
                    // isLoading is cleared before anything else, so paging can resume even when
                    // the reply is an error.
                    isLoading = false;
                    if (response.isSuccessful) {
                        val apiResponse = response.body()!!
                        if (apiResponse.statusCode == 200) {
                            val tmp_status_timeline = apiResponse.data!!
                            // A non-empty first page replaces everything. The adapter and items
                            // are cleared and the four row flags reset, so getMySubscription and
                            // the suggestion callbacks insert their rows again.
                            if (tmp_status_timeline.size != 0) {
                                //Add and Set Data in Items
                                adapter_timeline.clear()
                                items.clear()
                                isLayoutMySubscriptionAdded = false
                                isLayoutFriendAdded = false
                                isLayoutGroupAdded = false
                                isLayoutProductAdded = false
                                // Each post becomes a row of status type 1 holding a
                                // StatusTimeline with the author, text, location, media, product,
                                // counters and the screen width.
                                for (timeline in tmp_status_timeline) {
                                    val status_timeline_rev =
                                        AdapterTimelineRev(activity, this@NewTimelineRevFragment)
                                    status_timeline_rev.id = timeline.id
                                    status_timeline_rev.setStatus_type(1)
                                    val status_timeline = StatusTimeline()
                                    status_timeline.id = timeline.id
                                    status_timeline.name = timeline.user!!.name
                                    status_timeline.username = timeline.user!!.username
                                    status_timeline.user_id = timeline.user!!.id
                                    status_timeline.mention = timeline.mention
                                    if (timeline.location != null) {
                                        status_timeline.location = timeline.location
                                    }
                                    status_timeline.created_at = timeline.created_at
                                    if (timeline.user!!.photo != null) {
                                        status_timeline.user_photo = timeline.user!!.photo!!.url
                                    }
                                    status_timeline.status = timeline.content
                                    if (timeline.stats != null) {
                                        status_timeline.like = timeline.stats!!.like
                                        status_timeline.comment = timeline.stats!!.comment
                                        status_timeline.view = timeline.stats!!.view
                                    }
                                    if (timeline.liked != null) {
                                        // A post counts as liked only when the like record belongs
                                        // to the logged-in user and its active value is 1.
                                        // Otherwise isLiked keeps the StatusTimeline default.
                                        if (timeline.liked!!.user_id == activity.loginUser?.id) {
                                            if (timeline.liked!!.active!!.toInt() == 1) {
                                                status_timeline.isLiked = true
                                            }
                                        }
                                    }
                                    status_timeline.photo = timeline.photo
                                    status_timeline.product = timeline.product
                                    status_timeline.widthPixels = widthPixels
                                    status_timeline_rev.setStatus_timeline(status_timeline)
                                    items.add(status_timeline_rev)
                                }
                                // The list starts over here, so offset is the size of this page
                                // rather than a running sum. A page shorter than limit means there
                                // is nothing more to load.
                                offset = tmp_status_timeline.size
                                if (tmp_status_timeline.size < limit) {
                                    isMax = true
                                }
                                // Diffs items into the adapter and shows the list, then starts the
                                // two dependent loads.
                                FastAdapterDiffUtil.set(adapter_timeline.itemAdapter, items)
                                showData()
                                getFriendSuggestion(isRefresh, false)
                                getMySubscription(isRefresh)
                            } else {
                                // An empty first page clears items and the row flags and shows the
                                // timeline empty view with its reload button.
                                items.clear()
                                isLayoutMySubscriptionAdded = false
                                isLayoutFriendAdded = false
                                isLayoutGroupAdded = false
                                isLayoutProductAdded = false
                                showDataNotFound(1)
                                getFriendSuggestion(isRefresh, false)
                                getMySubscription(isRefresh)
                            }
                        } else {
                            // A reply whose body code is not 200 shows the empty view and the
                            // server's message as an error snackbar.
                            showDataNotFound(1)
                            getFriendSuggestion(isRefresh, false)
                            getMySubscription(isRefresh)
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                "" + apiResponse.message,
                                true,
                                10
                            )
                        }
                    } else {
                        showDataNotFound(1)
                        getFriendSuggestion(isRefresh, false)
                        getMySubscription(isRefresh)
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            "" + Util.parseError(response),
                            true,
                            10
                        )
                    }
                }

                override fun onFailure(call: Call<ResponseGetTimelineSchema>, t: Throwable) {
                    isLoading = false;
                    // A cancelled call, for example one replaced by a newer reload or cancelled in
                    // onDestroyView, is ignored, so it neither shows the empty view nor starts
                    // more loads.
                    if (!call.isCanceled) {
                        showDataNotFound(1)
                        getFriendSuggestion(isRefresh, false)
                        getMySubscription(isRefresh)
                        activity.showCustomSnackbar(
                            activity,
                            binding.root, "" + Util.parseFailure(activity, t), true, 10
                        )
                    }
                }
            })
        }
    }

    fun loadMore() {
        // Fetches the page at the current offset and appends it. The scroll listener checks
        // isLoading and isMax before calling, and isLoading is set before the request, so further
        // scroll events do not start a second page.
        isLoading = true;
        binding.progressBarLoadMore.setVisibility(View.VISIBLE);

        // Stored in the same field as getTimeline's call, so onDestroyView cancels whichever of
        // the two was started last.
        callbackGetTimeline =
            service.getTimeline("bearer " + token!!.data, offset, limit)
                .apply {
                    enqueue(object : Callback<ResponseGetTimelineSchema> {
                        override fun onResponse(
                            call: Call<ResponseGetTimelineSchema>,
                            response: Response<ResponseGetTimelineSchema>
                        ) {
                            // The spinner is hidden and isLoading cleared for any reply,
                            // successful or not.
                            binding.progressBarLoadMore.setVisibility(View.GONE)
                            isLoading = false
                            if (response.isSuccessful) {
                                val apiResponse = response.body()!!
                                if (apiResponse.statusCode == 200) {
                                    val tmp_status_timeline = apiResponse.data!!
                                    // An empty page leaves items, offset and isMax as they were.
                                    if (tmp_status_timeline.size != 0) {
                                        // Posts are mapped into rows the same way as in
                                        // getTimeline, including the rule that marks a post as
                                        // liked.
                                        for (status_timeline in tmp_status_timeline) {
                                            val status_timeline_rev =
                                                AdapterTimelineRev(
                                                    activity,
                                                    this@NewTimelineRevFragment
                                                )
                                            status_timeline_rev.id = status_timeline.id
                                            status_timeline_rev.setStatus_type(1)
                                            val active_status_timeline = StatusTimeline()
                                            active_status_timeline.id = status_timeline.id
                                            active_status_timeline.name = status_timeline.user!!.name
                                            active_status_timeline.username = status_timeline.user!!.username
                                            active_status_timeline.user_id = status_timeline.user!!.id
                                            active_status_timeline.mention = status_timeline.mention
                                            if (status_timeline.location != null) {
                                                active_status_timeline.location = status_timeline.location
                                            }
                                            active_status_timeline.created_at = status_timeline.created_at
                                            if (status_timeline.user!!.photo != null) {
                                                active_status_timeline.user_photo = status_timeline.user!!.photo!!.url
                                            }
                                            active_status_timeline.status = status_timeline.content
                                            if (status_timeline.stats != null) {
                                                active_status_timeline.like = status_timeline.stats!!.like
                                                active_status_timeline.comment = status_timeline.stats!!.comment
                                                active_status_timeline.view = status_timeline.stats!!.view
                                            }
                                            if (status_timeline.liked != null) {
                                                if (status_timeline.liked!!.user_id == activity.loginUser?.id) {
                                                    if (status_timeline.liked!!.active!!.toInt() == 1) {
                                                        active_status_timeline.isLiked = true
                                                    }
                                                }
                                            }
                                            active_status_timeline.widthPixels = widthPixels
                                            active_status_timeline.photo = status_timeline.photo
                                            active_status_timeline.product = status_timeline.product
                                            status_timeline_rev.setStatus_timeline(
                                                active_status_timeline
                                            )
                                            items.add(status_timeline_rev)
                                        }
                                        // offset grows by the page size, and a short page marks
                                        // the end. Example: with offset 10 and limit 10, a page of
                                        // 10 makes offset 20; a page of 3 makes it 13 and sets
                                        // isMax.
                                        offset += tmp_status_timeline.size
                                        if (tmp_status_timeline.size < limit) {
                                            isMax = true
                                        }
                                        // items still holds the special rows inserted earlier, and
                                        // the new posts go at its end before the diff.
                                        FastAdapterDiffUtil.set(
                                            adapter_timeline.itemAdapter,
                                            items
                                        )
                                    }
                                } else {
                                    activity.showCustomSnackbar(
                                        activity,
                                        binding.root,
                                        "" + apiResponse.message,
                                        true,
                                        10
                                    )
                                }
                            } else {
                                activity.showCustomSnackbar(
                                    activity,
                                    binding.root,
                                    "" + Util.parseError(response),
                                    true,
                                    10
                                )
                            }
                        }

                        override fun onFailure(
                            call: Call<ResponseGetTimelineSchema>,
                            t: Throwable
                        ) {
                            // isLoading is cleared only for calls that were not cancelled. A
                            // cancel comes from getTimeline, which sets its own loading state, or
                            // from onDestroyView.
                            if (!call.isCanceled) {
                                isLoading = false
                                try {
                                    binding.progressBarLoadMore.setVisibility(View.GONE);
                                    activity.showCustomSnackbar(
                                        activity,
                                        binding.root, "" + Util.parseFailure(activity, t), true, 10
                                    )
                                } catch (e: Exception) {
                                }
                            }
                        }
                    })
                }
    }

    fun getFriendSuggestion(
        isRefresh: Boolean = false,
        isFromDetailUser: Boolean = false
    ) {
        // Requests the first five friend suggestions one second later, on a Handler bound to the
        // calling thread's Looper. The try covers only posting the task; the request itself runs
        // later, outside it. NewTimelineRevFriendSuggestionCallback receives both flags and this
        // fragment.
        try {
            Handler().postDelayed({
                callbackGetFriendSuggestion =
                    service.getFriendSuggestion(
                        "bearer " + token!!.data,
                        search as String?, 0, 5
                    )
                        .apply {
                            enqueue(
                                NewTimelineRevFriendSuggestionCallback(
                                    isRefresh,
                                    isFromDetailUser,
                                    this@NewTimelineRevFragment
                                )
                            )
                        }
            }, 1000)
        } catch (e: Exception) {
        }
    }

    fun getRecommendationProducts(
        isRefresh: Boolean = false
    ) {
        // Requests five product suggestions at offset 0 with a null query, one second later.
        // NewTimelineRevRecommendationProductsCallback receives isRefresh and this fragment.
        try {
            Handler().postDelayed({
                callbackGetRecommendationProducts = service.getListProductSuggestion(
                    "bearer " + token!!.data,
                    null, 0, 5
                )
                    .apply {
                        enqueue(
                            NewTimelineRevRecommendationProductsCallback(
                                isRefresh,
                                this@NewTimelineRevFragment
                            )
                        )
                    }
            }, 1000)
        } catch (e: Exception) {
        }
    }

    /**
     * @param timeline_id = Identifier of Timeline
     */
    fun likeTimeline(timeline_id: Long) {
        // Sends the like toggle for one post. The server reply decides the new state: a message
        // equal to the exact unlike text marks the post unliked, and any other 200 reply marks it
        // liked.
        val id = IdSchema()
        id.id = timeline_id
        callbackLikeTimeline = service.likeTimeline("bearer " + token!!.data, id).apply {
            enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(
                    call: Call<GeneralSchema>,
                    response: Response<GeneralSchema>
                ) {
                    if (response.isSuccessful) {
                        val apiResponse = response.body()!!
                        if (apiResponse.statusCode == 200) {
                            // Finds the first post row, status type 1, with this id. It updates
                            // that row with setStatusLike and the items entry at the same adapter
                            // position with isLiked and a count moved by one. Example: a post with
                            // 7 likes that gets the unlike message ends with isLiked false and 6.
                            for (adapter_timeline_object in adapter_timeline.adapterItems) {
                                if (adapter_timeline_object.status_type != null) {
                                    if (adapter_timeline_object.status_type == 1) {
                                        if (adapter_timeline_object.id != null && adapter_timeline_object.id == timeline_id) {
                                            val position_adapter =
                                                adapter_timeline.getAdapterPosition(
                                                    adapter_timeline_object
                                                )
                                            if (apiResponse.message.equals(
                                                    "Postingan timeline batal disukai.",
                                                    false
                                                )
                                            ) {
                                                adapter_timeline_object.setStatusLike(
                                                    false,
                                                    false
                                                )
                                                // Errors while updating the items entry, such as a
                                                // position outside the list, are swallowed after the
                                                // adapter row has already changed.
                                                try {
                                                    items[position_adapter].status_timeline!!
                                                        .isLiked = false
                                                    items[position_adapter].status_timeline!!
                                                        .like = items[position_adapter].status_timeline!!.like - 1
                                                } catch (e: Exception) {
                                                }
                                                Log.e(
                                                    "CheckItems",
                                                    " => " + position_adapter + " " + items.getOrNull(position_adapter)?.isLiked + " " + adapter_timeline_object.isLiked + " " + items.getOrNull(position_adapter)?.id + " " + adapter_timeline_object.id
                                                )
                                            } else {
                                                adapter_timeline_object.setStatusLike(
                                                    true,
                                                    false
                                                )
                                                try {
                                                    items[position_adapter].status_timeline!!
                                                        .isLiked = true
                                                    items[position_adapter].status_timeline!!
                                                        .like = items[position_adapter].status_timeline!!.like + 1
                                                } catch (e: Exception) {
                                                }
                                                Log.e(
                                                    "CheckItems",
                                                    " => " + position_adapter + " " + items.getOrNull(position_adapter)?.isLiked + " " + adapter_timeline_object.isLiked + " " + items.getOrNull(position_adapter)?.id + " " + adapter_timeline_object.id
                                                )
                                            }
                                            // Only one row is updated, because post ids are
                                            // matched and the loop stops at the first hit.
                                            break
                                        }
                                    }
                                }
                            }
                        } else {
                            // A 200 HTTP reply whose body code is not 200 leaves the rows
                            // unchanged and shows the message as an error.
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                "" + apiResponse.message,
                                true,
                                10
                            )
                        }
                    } else {
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            "" + Util.parseError(response),
                            true,
                            10
                        )
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    if (!call.isCanceled) {
                        try {
                            activity.showCustomSnackbar(
                                activity,
                                binding.root, "" + Util.parseFailure(activity, t), true, 10
                            )
                        } catch (e: Exception) {
                        }
                    }
                }
            })
        }
    }


    fun addFriend(id_user: Long) {
        val addFriend = RequestAddFriendSchema()
        addFriend.user_id = id_user
        // On a 200 reply it reloads friend suggestions with isRefresh true and shows the server
        // message as a non-error snackbar. Other codes and failures show an error, and cancelled
        // calls show nothing.
        callbackAddFriend = service.addFriend("bearer " + token!!.data, addFriend).apply {
            enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(
                    call: Call<GeneralSchema>,
                    response: Response<GeneralSchema>
                ) {
                    if (response.isSuccessful) {
                        val apiResponse = response.body()!!
                        if (apiResponse.statusCode == 200) {
                            getFriendSuggestion(true, false)
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                "" + apiResponse.message,
                                false,
                                10
                            )
                        } else {
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                "" + apiResponse.message,
                                true,
                                10
                            )
                        }
                    } else {
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            "" + Util.parseError(response),
                            true,
                            10
                        )
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    if (!call.isCanceled) {
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            "" + Util.parseFailure(activity, t),
                            true,
                            10
                        )
                    }
                }
            })
        }
    }

    fun confirmFriend(mutual_id: Long) {
        val id = IdSchema()
        id.id = mutual_id
        // On success it takes the friend suggestion row at position_adapter_friend, the first item
        // of that row's nested adapter, and sets status 3 on the partner whose mutual_id matches.
        // The code needs that position to still hold that row.
        callbackConfirmFriend = service.confirmFriend("bearer " + token!!.data, id)
            .apply {
                enqueue(object : Callback<GeneralSchema> {
                    override fun onResponse(
                        call: Call<GeneralSchema>,
                        response: Response<GeneralSchema>
                    ) {
                        if (response.isSuccessful) {
                            val apiResponse = response.body()!!
                            if (apiResponse.statusCode == 200) {
                                val adapter_timeline_object =
                                    adapter_timeline.getAdapterItem(position_adapter_friend)
                                        as AdapterTimelineRev
                                val adapter_partner_timeline_global =
                                    adapter_timeline_object.adapter_friends_timeline_global.getAdapterItem(
                                        0
                                    ) as AdapterTimelinePartnerGlobal
                                for (adapter_partner_timeline_object in adapter_partner_timeline_global.adapter_partner_timeline.adapterItems) {
                                    if (adapter_partner_timeline_object.mutual_id != null && mutual_id == adapter_partner_timeline_object.mutual_id) {
                                        adapter_partner_timeline_object.setNewStatusTimelineFriend(3)
                                        break
                                    }
                                }
                                activity.showCustomSnackbar(
                                    activity,
                                    binding.root,
                                    "" + apiResponse.message,
                                    false,
                                    10
                                )
                            } else {
                                activity.showCustomSnackbar(
                                    activity,
                                    binding.root,
                                    "" + apiResponse.message,
                                    true,
                                    10
                                )
                            }
                        } else {
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                "" + Util.parseError(response),
                                true,
                                10
                            )
                        }
                    }

                    override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                        // A cancelled call returns at once, since the view may already be gone.
                        if (call.isCanceled) return
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            "" + Util.parseFailure(activity, t),
                            true,
                            10
                        )
                    }
                })
            }
    }

    fun removeFriend(mutual_id: Long) {
        val id = IdSchema()
        id.id = mutual_id
        // Same lookup as confirmFriend, but the matching partner gets status 0. It is reached from
        // the cancel friend request dialog.
        callbackRemoveFriend = service.removeFriend("bearer " + token!!.data, id).apply {
            enqueue(object : Callback<GeneralAnySchema> {
                override fun onResponse(
                    call: Call<GeneralAnySchema>,
                    response: Response<GeneralAnySchema>
                ) {
                    if (response.isSuccessful) {
                        val apiResponse = response.body()!!
                        if (apiResponse.statusCode == 200) {
                            val adapter_timeline_object =
                                adapter_timeline.getAdapterItem(position_adapter_friend)
                                        as AdapterTimelineRev
                            val adapter_partner_timeline_global =
                                adapter_timeline_object.adapter_friends_timeline_global.getAdapterItem(
                                    0
                                )
                                    as AdapterTimelinePartnerGlobal
                            for (adapter_partner_timeline_object in adapter_partner_timeline_global.adapter_partner_timeline.adapterItems) {
                                if (adapter_partner_timeline_object.mutual_id != null && mutual_id == adapter_partner_timeline_object.mutual_id) {
                                    adapter_partner_timeline_object.setNewStatusTimelineFriend(0)
                                    break
                                }
                            }
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                "" + apiResponse.message,
                                false,
                                10
                            )
                        } else {
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                "" + apiResponse.message,
                                true,
                                10
                            )
                        }
                    } else {
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            "" + Util.parseError(response),
                            true,
                            10
                        )
                    }
                }

                override fun onFailure(call: Call<GeneralAnySchema>, t: Throwable) {
                    if (call.isCanceled) return
                    activity.showCustomSnackbar(
                        activity,
                        binding.root,
                        "" + Util.parseFailure(activity, t),
                        true,
                        10
                    )
                }
            })
        }
    }

    //Group Chat
    fun getGroupChatSuggestion(
        isRefresh: Boolean = false,
        isFromDetailUser: Boolean = false
    ) {
        try {
            // Requests three group suggestions at offset 0, with no delay and two null filters. It
            // hands the result to NewTimelineRevGroupChatSuggestionCallback, and any error while
            // creating the call is swallowed.
            callbackGetGroupChatRecommendation =
                service.getGroupChatSuggestion(
                    "bearer " + token?.data,
                    null, null, 0, 3
                )
                    .apply {
                        enqueue(
                            NewTimelineRevGroupChatSuggestionCallback(
                                isRefresh,
                                isFromDetailUser,
                                this@NewTimelineRevFragment
                            )
                        )
                    }
        } catch (e: Exception) {
        }
    }

    //Block


    /**
     * @param user_id = User ID
     */
    fun blockUser(user_id: Long) {
        // Shows the host's loading dialog before the request. Both the reply and a non-cancelled
        // failure dismiss it through checkDialogDismissable.
        activity.showLoading()
        val userId = UserIdSchema()
        userId.user_id = user_id
        callbackBlockUser = service.blockUser("bearer " + token!!.data, userId).apply {
            enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(
                    call: Call<GeneralSchema>,
                    response: Response<GeneralSchema>
                ) {
                    activity.checkDialogDismissable(activity.dialog)
                    if (response.isSuccessful) {
                        val apiResponse = response.body()!!
                        if (apiResponse.statusCode == 200) {
                            // Success shows the server message with false as the fourth argument,
                            // while error paths pass true.
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                "" + apiResponse.message,
                                false,
                                10
                            )
                        } else {
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                "" + apiResponse.message,
                                true,
                                10
                            )
                        }
                    } else {
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            "" + Util.parseError(response),
                            true,
                            10
                        )
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    if (!call.isCanceled) {
                        try {
                            activity.checkDialogDismissable(activity.dialog)
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                "" + Util.parseFailure(activity, t),
                                true,
                                10
                            )
                        } catch (e: Exception) {
                        }
                    }
                }
            })
        }
    }

    //Subscription
    fun getMySubscription(isRefresh: Boolean = false) {
        //Remove the subscription item if present
        if (isRefresh) {
            // On refresh, the old card is removed only when the row at the remembered position is
            // of type 5, and in every refresh case the flag is cleared so a new card can be
            // inserted. Example: right after getTimeline rebuilt items, position 0 holds a post,
            // so nothing is removed.
            if (position_adapter_my_subscription < items.size && items[position_adapter_my_subscription].status_type != null) {
                if (items[position_adapter_my_subscription].status_type == 5) {
                    items.removeAt(position_adapter_my_subscription)
                    isLayoutMySubscriptionAdded = false
                } else {
                    isLayoutMySubscriptionAdded = false
                }
            } else {
                isLayoutMySubscriptionAdded = false
            }
        }
        // On a 200 reply it stores the subscription, builds a type 5 row with id 5 and inserts it
        // at index 0 if no card is present, then diffs items into the adapter and scrolls to the
        // top. Other codes and failures change nothing.
        callbackGetSubscription = service.getMySubscription("bearer " + token?.data).apply {
            enqueue(object : Callback<SubscriptionResultSchema> {
                override fun onResponse(
                    call: Call<SubscriptionResultSchema>,
                    response: Response<SubscriptionResultSchema>
                ) {
                    if (response.isSuccessful) {
                        val apiResponse = response.body()!!
                        if (apiResponse.statusCode == 200) {
                            subscription = apiResponse.data

                            val adapter_timeline_object =
                                AdapterTimelineRev(
                                    activity,
                                    this@NewTimelineRevFragment
                                )
                            adapter_timeline_object.id = 5L
                            adapter_timeline_object.setStatus_type(5)
                            adapter_timeline_object.setMySubscription(subscription)
                            // If a card is already present, only the subscription field is
                            // updated, and the row built above is dropped, so the existing row
                            // keeps the data it was given.
                            if (!isLayoutMySubscriptionAdded) {
                                position_adapter_my_subscription = 0
                                items.add(
                                    position_adapter_my_subscription,
                                    adapter_timeline_object
                                )
                                isLayoutMySubscriptionAdded = true
                            }
                            showData()
                            FastAdapterDiffUtil.set(adapter_timeline.itemAdapter, items)
                            // The scroll is posted so it runs after the RecyclerView has applied
                            // the diff. A view gone by then only throws inside the try.
                            binding.revListStatus.post {
                                try {
                                    binding.revListStatus.scrollToPosition(0)
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {

                }
            })
        }
    }

    override fun onMethodCallback(
        type: String
    ) {
        when (type) {
            "go_group_suggestion" -> {
                // Opens group recommendations with CODE_JOIN_GROUP, so a RESULT_OK on return
                // reloads group suggestions.
                try {
                    startActivityForResult(
                        Intent(activity, TimelineGroupChatRecommendationActivity::class.java),
                        CODE_JOIN_GROUP
                    )
                } catch (e: Exception) {
                    Log.e("ExIxdanex", " => ${e.message}")
                }
            }
            "go_marketplace" -> {
                try {
                    // The marketplace screen gets a title and the type recommendation as extras,
                    // and is started from the host activity.
                    val intent = Intent(activity, MarketplaceProductByActivity::class.java)
                    intent.putExtra("title", "Rekomendasi Untuk kamu")
                    intent.putExtra("type", "recommendation")
                    activity.startActivity(intent)
                } catch (ignored: Exception) {
                }
            }
            "delete_friend_recommendation" -> {
                try {
                    // Looks only at the first row of type 2. If its nested partner adapter is
                    // empty, the row is removed from the adapter and from items at the same
                    // position, provided items holds a type 2 row there. The loop stops after that
                    // row whether or not anything was removed.
                    for (active_adapter_timeline_object in adapter_timeline.adapterItems) {
                        if (active_adapter_timeline_object.status_type != null) {
                            if (active_adapter_timeline_object.status_type == 2) {
                                val position_adapter =
                                    adapter_timeline.getAdapterPosition(active_adapter_timeline_object)
                                if (active_adapter_timeline_object.adapter_partner_timeline != null) {
                                    if (active_adapter_timeline_object.adapter_partner_timeline!!.adapterItemCount == 0) {
                                        adapter_timeline.remove(position_adapter)
                                        if (items[position_adapter].status_type != null) {
                                            if (items[position_adapter].status_type == 2) {
                                                items.removeAt(position_adapter)
                                            }
                                        }
                                    }
                                }
                                break
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }

        }
    }

    override fun onMethodCallback(type: String, value: Long?) {
        when (type) {
            "like_timeline_status" -> {
                // Each case acts only on a non-null value. An unknown type does nothing.
                if (value != null) {
                    likeTimeline(value)
                }
            }
            "report_timeline" -> {
                if (value != null) {
                    // Copies the report_timeline_desc string array into a list for the report
                    // dialog.
                    val report_desc = ArrayList<String>()
                    val desc = resources.getStringArray(R.array.report_timeline_desc)
                    for (item in desc) {
                        report_desc.add(item)
                    }
                    showDialogReportTimeline(value, report_desc)
                }
            }
            "block_user" -> {
                if (value != null) {
                    showDialogBlockUser(value)
                }
            }
        }
    }

    override fun onMethodCallback(type: String, value: Long?, value2: String?) {
        when (type) {
            "visit_profile" -> {
                // value2 is the username here. goToUserDetail sends the user to their own profile
                // screen when it matches the logged-in user.
                goToUserDetail(value2)
            }
            "detail_group" -> {
                // value2 is "<joined>:<status id>"
                if (value != null && value2 != null) {
                    // Example: "true:3" opens the group preview with status 3 for a result;
                    // "true:1" opens the group chat itself; "false:2" opens the preview with
                    // status 2. value2 must contain a colon, and the preview paths need a numeric
                    // second part.
                    val separated = value2.split(":")
                    if (separated[0].equals("true", ignoreCase = true)) {
                        if (separated[1] == "3") {
                            val intent = Intent(activity, NewGroupChatPreviewActivity::class.java)
                            intent.putExtra("id_group", value)
                            intent.putExtra("status_id", Integer.parseInt(separated[1]))
                            startActivityForResult(intent, CODE_JOIN_GROUP)
                        } else {
                            val intent = Intent(activity, DetailChatSocialGroupRevActivity::class.java)
                            intent.putExtra("id_chat", value)
                            startActivity(intent)
                        }
                    } else {
                        val intent = Intent(activity, NewGroupChatPreviewActivity::class.java)
                        intent.putExtra("id_group", value)
                        intent.putExtra("status_id", Integer.parseInt(separated[1]))
                        startActivityForResult(intent, CODE_JOIN_GROUP)
                    }
                }
            }
            "detail_user" -> {
                if (value2 != null) {
                    val intent = Intent(activity, DetailUserActivity::class.java)
                    // Passes position_adapter_friend so the detail screen can send it back;
                    // onActivityResult reloads suggestions only when the returned position is not
                    // -1.
                    intent.putExtra("id_user", value)
                    intent.putExtra("username", value2)
                    intent.putExtra("position_adapter", position_adapter_friend)
                    startActivityForResult(intent, CODE_DETAIL_USER)
                }
            }
            "add_friend_recommendation" -> {
                if (value != null && value2 != null) {
                    when (value2) {
                        "0" -> {
                        }
                        "1" -> {
                        }
                        "2" -> {
                        }
                    }
                }
            }
        }
    }

    fun goToUserDetail(username: String?) {
        // A null username opens nothing. Otherwise the username is the only extra, and the screen
        // depends on whether it equals the logged-in user's.
        if (username != null) {
            if (username != loginUser?.username) {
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

    fun checkConditionPremium(data: SubscriptionResult?, isClickable: Boolean = false) {
        // Reads the plan tier id, 0 when missing, and the transaction status: 4 counts as active,
        // 2 or 3 as inactive, and anything else or a null subscription as neither.
        var idPackage: Long = 0;
        var isActive: Boolean = false;
        var isInactive: Boolean = false;
        data?.let { value ->
            idPackage = value.plan_tier?.id ?: 0L
            isActive = value.transaction?.transaction_status_id == 4
            isInactive = value.transaction?.transaction_status_id == 2
                    || value.transaction?.transaction_status_id == 3
        }
        // With isClickable it opens a screen. Inactive goes to NewProfileActivity; active below
        // tier 2, or no usable status, goes to the package screen with minimum tier 2; active at
        // tier 2 or higher does nothing.
        if (isClickable) {
            if (isInactive) {
                startActivity(Intent(activity, NewProfileActivity::class.java))
            } else if (isActive) {
                if (idPackage < 2) {
                    val intent = Intent(activity, PacketSubscriptionRevampActivity::class.java)
                    intent.putExtra("myIdPackage", idPackage)
                    intent.putExtra("minimum_plan_tier_id", 2L)
                    startActivity(intent)
                }
            } else {
                val intent = Intent(activity, PacketSubscriptionRevampActivity::class.java)
                intent.putExtra("myIdPackage", idPackage)
                intent.putExtra("minimum_plan_tier_id", 2L)
                startActivity(intent)
            }
        } else {
            // Otherwise it only sets the upgrade banner, which is visible unless the subscription
            // is active at tier 2 or above. Example: active with tier 1 shows it, active with tier
            // 3 hides it, and inactive with tier 3 shows it.
            if (isActive) {
                if (idPackage < 2) {
                    binding.layoutUpgrade.visibility = View.VISIBLE
                } else {
                    binding.layoutUpgrade.visibility = View.GONE
                }
            } else {
                binding.layoutUpgrade.visibility = View.VISIBLE
            }
        }
    }
}
