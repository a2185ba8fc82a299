/*
 * Shows the signed-in user's feed of posts in a RecyclerView inside a NestedScrollView. Pages come
 * from APIHelper with the user's bearer token, and friend, product and group suggestion rows are
 * mixed in. onCreateView sets the host activity, then initConfig resolves the service, token, user
 * and screen width, builds the adapter and wires listeners. getTimeline resets paging, replaces
 * the rows and then chains the suggestion requests, while loadMore appends pages as the scroll
 * nears the bottom. Rows report likes, reports, blocks and navigation back through the
 * onMethodCallback overloads, and onDestroyView cancels every stored request before dropping the
 * binding.
 */
package id.ixdanex.app.module.home.timeline

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.adapters.FastItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTimeline
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentNewTimelineBinding
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.StatusTimeline
import id.ixdanex.app.model.Timeline
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.UserIdSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetFriendSuggestionSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseGetTimelineSchema
import id.ixdanex.app.model.schema.ResponseSearchGroupChatSchema
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialGroupRevActivity
import id.ixdanex.app.module.marketplace.MarketplaceProductByActivity
import id.ixdanex.app.module.timeline.TimelinePostActivity.TimelineCreatePostActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The first timeline feed inside TimelineActivity, built on AdapterTimeline rows (1 a post,
 * 2 friend suggestions, 3 products, 4 group chats); NewTimelineRevFragment replaced it. The
 * suggestion rows are placed by FriendSuggestionCallback, RecommendationProductsCallback and
 * GroupChatSuggestionCallback, which read and set the positions kept here.
 */
class NewTimelineFragment : Fragment(), InitializerUi, AdapterCallbackInterface {

    /**
     * Holds the view binding between onCreateView and onDestroyView and is null outside that span;
     * showData and showDataNotFound check it before touching views.
     */
    private var _binding: FragmentNewTimelineBinding? = null
    val binding get() = _binding!!

    /**
     * Set by casting the host in onCreateView, so this fragment must live inside TimelineActivity
     * or that cast throws ClassCastException.
     */
    internal lateinit var activity: TimelineActivity
    lateinit var service: APIHelper
    lateinit var adapter_timeline: FastItemAdapter<AdapterTimeline>
    var token: Token? = null
    var loginUser: User? = null

    /**
     * The next page's start index, equal to the number of posts loaded so far. isLoading stops the
     * scroll listener from firing overlapping requests, and isMax is set once a page returns fewer
     * than limit posts. For example, with limit 10 a page of 7 ends paging.
     */
    var offset = 0
    var limit = Constants.LIMIT_ITEM
    var isLoading = false
    var isMax = false
    /**
     * Copied into every post row's StatusTimeline by toRow.
     */
    var widthPixels = 0
    /**
     * Request code for the group suggestion and group preview screens; a RESULT_OK coming back
     * under it reloads the group suggestions.
     */
    var CODE_JOIN_GROUP = 1001

    /**
     * These positions and flags are read and written by the suggestion callbacks. getTimeline
     * clears the three flags when it replaces the rows, so the suggestion rows get placed again,
     * but it leaves the positions as they are.
     */
    var position_adapter_friend = 0
    var position_adapter_group = 0
    var position_adapter_product = 0
    var isLayoutFriendAdded = false
    var isLayoutGroupAdded = false
    var isLayoutProductAdded = false

    /** The phone numbers of the user's contacts, read once the contacts permission is granted. */
    var saved_number: ArrayList<String> = ArrayList()

    /**
     * Each field keeps only the latest call of its kind, which is what onDestroyView cancels.
     */
    var callbackGetTimeline: Call<ResponseGetTimelineSchema>? = null
    var callbackGetFriendSuggestion: Call<ResponseGetFriendSuggestionSchema>? = null
    var callbackGetRecommendationProducts: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetGroupChatRecommendation: Call<ResponseSearchGroupChatSchema>? = null
    var callbackLikeTimeline: Call<GeneralSchema>? = null
    var callbackBlockUser: Call<GeneralSchema>? = null

    companion object {
        fun newInstance() = NewTimelineFragment()
    }

    /**
     * activity must be assigned before initConfig, because initConfig and everything it calls use
     * it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNewTimelineBinding.inflate(inflater, container, false)
        activity = getActivity() as TimelineActivity
        initConfig()
        return binding.root
    }

    /**
     * Cancelling first makes the callbacks' onFailure see isCanceled and skip their UI work. The
     * binding is cleared last.
     */
    override fun onDestroyView() {
        callbackGetTimeline?.cancel()
        callbackGetFriendSuggestion?.cancel()
        callbackGetRecommendationProducts?.cancel()
        callbackGetGroupChatRecommendation?.cancel()
        callbackLikeTimeline?.cancel()
        callbackBlockUser?.cancel()
        super.onDestroyView()
        _binding = null
    }

    override fun initConfig() {
        // The double-bang here and on the display throws if Util returns null. The token must be
        // present, since every request below reads token!!.data.
        service = Util.getAPIHelper(activity)!!
        token = IxdanexApplication.getInstance(activity).token
        loginUser = IxdanexApplication.getInstance(activity).loginUser
        widthPixels = Util.getDisplay(activity)!!.widthPixels
        adapter_timeline = FastItemAdapter()
        initUI()
        setListener()
        // Reading contacts is posted to the Handler of the current thread's Looper, so it runs
        // after onCreateView has returned, and only when READ_CONTACTS is already granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            Handler().post { GetNumberFunction(this).invoke() }
        }
    }

    override fun initUI() {
        // Uses the first photo whose type id is 1. The photo's updated_at goes along as a string,
        // and when no such photo exists the placeholder stays.
        val profile = loginUser?.photos?.firstOrNull { it.getUser_photo_type_id() == 1L }
        if (profile != null) {
            Util.loadCircleImage(activity, Constants.IMG_URL + profile.getUrl(), binding.userPhoto, "" + profile.getUpdated_at())
        }
        binding.layoutUpgrade.visibility = View.GONE
        binding.revListStatus.layoutManager = LinearLayoutManager(activity)
        binding.revListStatus.adapter = adapter_timeline
        // The RecyclerView does not scroll by itself here; paging is driven by the
        // NestedScrollView listener in setListener.
        binding.revListStatus.isNestedScrollingEnabled = false
        getTimeline()
    }

    override fun setListener() {
        // A pull to refresh reloads the first page with isRefresh true, which the suggestion
        // callbacks receive as well.
        binding.swipeRefresh.setOnRefreshListener {
            getTimeline(true)
            SwipeRefreshTimer(this).start()
        }

        // The list lies in a NestedScrollView, so paging follows that view's scroll.
        binding.nestedScrollView.setOnScrollChangeListener { v: View, _: Int, scrollY: Int, _: Int, _: Int ->
            val scroll = v as androidx.core.widget.NestedScrollView
            // The distance to the bottom is the content height minus the viewport height minus
            // scrollY. For example, 3000 − 1800 − 1050 = 150, which is under 200, so the next page
            // loads unless a load is running or paging has ended.
            if (!isLoading && !isMax && scroll.getChildAt(0).measuredHeight - scroll.measuredHeight - scrollY < 200) {
                loadMore()
            }
        }

        // A single listener is shared by both buttons. The new-post screen answers in
        // onActivityResult under Constants.TIMELINE_STATUS.
        val create = object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                startActivityForResult(Intent(activity, TimelineCreatePostActivity::class.java), Constants.TIMELINE_STATUS)
            }
        }
        binding.buttonStatus.setOnClickListener(create)
        binding.buttonCameras.setOnClickListener(create)
        // Asks the host activity to switch to its page 3.
        binding.userPhoto.setOnClickListener { activity.changePageFragment(3) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK reloads anything. A new post triggers a refreshing getTimeline, and a
        // joined group reloads group suggestions with both flags true.
        if (resultCode == android.app.Activity.RESULT_OK) {
            when (requestCode) {
                Constants.TIMELINE_STATUS -> getTimeline(true)
                CODE_JOIN_GROUP -> getGroupChatSuggestion(true, true)
            }
        }
    }

    /**
     * Hides every state except the full-screen progress bar; it is shown at the start of each
     * first-page load.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBarLoadMore.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showData() {
        // Network callbacks can arrive after onDestroyView, so this returns early when the view is
        // gone.
        if (_binding == null) return
        binding.progressBar.visibility = View.GONE
        binding.progressBarLoadMore.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    /**
     * 1 tells that no post could be loaded, 2 that there are no friends to follow yet.
     */
    fun showDataNotFound(from: Int) {
        if (_binding == null) return
        binding.progressBar.visibility = View.GONE
        binding.progressBarLoadMore.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        // Any other value of from shows the empty layout but leaves its texts and button as they
        // were.
        if (from == 1) {
            binding.titleNotFound.text = "Postingan Tidak Tersedia"
            binding.descriptionNotFound.text = "Muat ulang halaman ini atau periksa koneksi internet kamu."
            binding.buttonActionNotFound.text = getString(R.string.text_reload_page)
            // The reload button calls getTimeline without the refresh flag.
            binding.buttonActionNotFound.setOnClickListener { getTimeline() }
        } else if (from == 2) {
            binding.titleNotFound.text = "Perluas jaringan kamu dengan terkoneksi ke banyak Teman"
            binding.descriptionNotFound.text = "Semakin banyak Teman, semakin banyak informasi yang kamu temukan di sini."
            binding.buttonActionNotFound.text = getString(R.string.text_add_partner)
            binding.buttonActionNotFound.setOnClickListener {
                startActivity(Intent(activity, TimelineSearchUserActivity::class.java))
            }
        }
    }

    /**
     * Reads the phone numbers of the user's contacts into saved_number, without repeats.
     */
    fun getNumber() {
        // Any exception, such as a SecurityException if the permission is revoked, is swallowed,
        // leaving saved_number with whatever was read so far.
        try {
            val resolver = activity.contentResolver
            val cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null)
            if (cursor != null) {
                val column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                while (cursor.moveToNext()) {
                    // Rows with a null number are skipped.
                    val phoneNo = cursor.getString(column) ?: continue
                    if (Util.checkPhoneValidityGeneral(phoneNo)) {
                        // Normalises before comparing. For example, "+62 812-34" loses its dashes
                        // and spaces and becomes "0812" + "34", so the local and international
                        // forms of one number are stored once.
                        val number = phoneNo.replace("-", "").replace(" ", "").replace("+62", "0")
                        if (!saved_number.contains(number)) saved_number.add(number)
                    }
                }
                cursor.close()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Maps one post to a status_type 1 row whose id is the post id, which likeTimeline matches on.
     * Missing stats leave the counts at StatusTimeline's defaults. isLiked is true only when the
     * liked record belongs to the signed-in user and its active value is 1.
     */
    private fun toRow(timeline: Timeline): AdapterTimeline {
        val row = AdapterTimeline(activity, this)
        row.id = timeline.id
        row.status_type = 1
        val status = StatusTimeline()
        status.id = timeline.id
        status.name = timeline.user?.name
        status.username = timeline.user?.username
        status.user_id = timeline.user?.id
        status.user_photo = timeline.user?.photo?.url
        status.status = timeline.content
        status.location = timeline.location
        status.created_at = timeline.created_at
        status.mention = timeline.mention
        if (timeline.stats != null) {
            status.like = timeline.stats!!.like
            status.comment = timeline.stats!!.comment
            status.view = timeline.stats!!.view
        }
        status.isLiked = timeline.liked != null && timeline.liked!!.user_id == loginUser?.id && timeline.liked!!.active?.toInt() == 1
        status.photo = timeline.photo
        status.product = timeline.product
        status.widthPixels = widthPixels
        row.status_timeline = status
        return row
    }

    /**
     * Loads the first page; the suggestion rows follow through their callbacks.
     */
    fun getTimeline(isRefresh: Boolean = false) {
        // Paging state is reset before the request. Because loadMore shares callbackGetTimeline,
        // the cancel also drops any pending next-page load.
        showProgress()
        offset = 0
        isLoading = true
        isMax = false
        callbackGetTimeline?.cancel()
        callbackGetTimeline = service.getTimeline("bearer " + token!!.data, offset, limit)
        callbackGetTimeline!!.enqueue(object : Callback<ResponseGetTimelineSchema> {
            override fun onResponse(call: Call<ResponseGetTimelineSchema>, response: Response<ResponseGetTimelineSchema>) {
                isLoading = false
                if (response.isSuccessful && response.body()?.statusCode == 200) {
                    // A null list is handled as an empty page.
                    val data = response.body()!!.data ?: ArrayList()
                    // The old rows are cleared only on success. After an error the old rows stay
                    // in the adapter, but showDataNotFound hides them.
                    adapter_timeline.clear()
                    isLayoutFriendAdded = false
                    isLayoutGroupAdded = false
                    isLayoutProductAdded = false
                    for (timeline in data) adapter_timeline.add(toRow(timeline))
                    // Sets offset to the page size. For example, 10 posts with limit 10 give
                    // offset 10 and isMax false, while 3 posts set isMax.
                    offset = data.size
                    if (data.size < limit) isMax = true
                    if (data.size != 0) showData() else showDataNotFound(1)
                } else {
                    showDataNotFound(1)
                    activity.showCustomSnackbar(activity, binding.root, "" + (response.body()?.message ?: Util.parseError(response)), true, 10)
                }
                // Friend suggestions, which in turn chain products and groups, are requested after
                // both successful and error responses.
                getFriendSuggestion(isRefresh)
            }

            override fun onFailure(call: Call<ResponseGetTimelineSchema>, t: Throwable) {
                isLoading = false
                // A cancelled call, whether from a newer getTimeline or from onDestroyView, does
                // nothing here beyond clearing isLoading.
                if (!call.isCanceled) {
                    showDataNotFound(1)
                    activity.showCustomSnackbar(activity, binding.root, "" + Util.parseFailure(activity, t), true, 10)
                    getFriendSuggestion(isRefresh)
                }
            }
        })
    }

    /**
     * There is no cancel here; the scroll listener's isLoading check is what keeps calls from
     * overlapping. Results are appended after the existing rows, suggestion rows included.
     */
    fun loadMore() {
        isLoading = true
        binding.progressBarLoadMore.visibility = View.VISIBLE
        callbackGetTimeline = service.getTimeline("bearer " + token!!.data, offset, limit)
        callbackGetTimeline!!.enqueue(object : Callback<ResponseGetTimelineSchema> {
            override fun onResponse(call: Call<ResponseGetTimelineSchema>, response: Response<ResponseGetTimelineSchema>) {
                isLoading = false
                binding.progressBarLoadMore.visibility = View.GONE
                if (response.isSuccessful && response.body()?.statusCode == 200) {
                    val data = response.body()!!.data ?: ArrayList()
                    for (timeline in data) adapter_timeline.add(toRow(timeline))
                    // Advances by the page size. For example, offset 10 plus 4 posts gives 14, and
                    // with limit 10 paging stops.
                    offset += data.size
                    if (data.size < limit) isMax = true
                }
            }

            // Error responses in onResponse leave isMax unchanged, so scrolling near the bottom
            // again retries. A real failure only clears the loading state.
            override fun onFailure(call: Call<ResponseGetTimelineSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    isLoading = false
                    binding.progressBarLoadMore.visibility = View.GONE
                }
            }
        })
    }

    fun getFriendSuggestion(isRefresh: Boolean = false, isFromDetailUser: Boolean = false) {
        // Passes null, 0 and 5, and hands the response with both flags to
        // FriendSuggestionCallback, which places the row using the fields above.
        callbackGetFriendSuggestion = service.getFriendSuggestion("bearer " + token!!.data, null, 0, 5)
        callbackGetFriendSuggestion!!.enqueue(FriendSuggestionCallback(isRefresh, isFromDetailUser, this))
    }

    fun getRecommendationProducts(isRefresh: Boolean = false) {
        // The products callback receives only the refresh flag.
        callbackGetRecommendationProducts = service.getListProductSuggestion("bearer " + token!!.data, null, 0, 5)
        callbackGetRecommendationProducts!!.enqueue(RecommendationProductsCallback(isRefresh, this))
    }

    fun getGroupChatSuggestion(isRefresh: Boolean = false, isFromDetailUser: Boolean = false) {
        // Called with both flags true after a group is joined, through CODE_JOIN_GROUP.
        callbackGetGroupChatRecommendation = service.getGroupChatSuggestion("bearer " + token!!.data, null, null, 0, 5)
        callbackGetGroupChatRecommendation!!.enqueue(GroupChatSuggestionCallback(isRefresh, isFromDetailUser, this))
    }

    /**
     * The server's reply decides the new state rather than the old isLiked, so a like tap on a
     * liked post can end up unliked.
     */
    fun likeTimeline(timeline_id: Long) {
        val id = IdSchema()
        id.id = timeline_id
        callbackLikeTimeline = service.likeTimeline("bearer " + token!!.data, id)
        callbackLikeTimeline!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful && response.body()?.statusCode == 200) {
                    // Only this exact message means the post is unliked now.
                    val liked = !response.body()!!.message.equals("Postingan timeline batal disukai.")
                    for (row in adapter_timeline.adapterItems) {
                        val status = row.status_timeline
                        if (row.status_type == 1 && status != null && status.id == timeline_id) {
                            // The count changes only when the state flips. For example, 4 likes
                            // with isLiked false and a "liked" reply gives 5; a reply matching the
                            // current state leaves the count alone.
                            if (status.isLiked != liked) status.like = if (liked) status.like + 1 else status.like - 1
                            status.isLiked = liked
                            adapter_timeline.notifyAdapterItemChanged(adapter_timeline.getAdapterPosition(row))
                            // Only the first row holding this post id is updated.
                            break
                        }
                    }
                } else {
                    activity.showCustomSnackbar(activity, binding.root, "" + (response.body()?.message ?: Util.parseError(response)), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    activity.showCustomSnackbar(activity, binding.root, "" + Util.parseFailure(activity, t), true, 10)
                }
            }
        })
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap, so only its two buttons close it.
     * Both listeners receive the dialog, and any exception while building it means no dialog
     * appears.
     */
    fun showDialogBlockUser(user_id: Long) {
        try {
            val builder = AlertDialog.Builder(activity)
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.custom_dialog_alert_block_user, null)
            builder.setView(view)
            val buttonCancel = view.findViewById<TextView>(R.id.buttonCancel)
            val buttonBlock = view.findViewById<TextView>(R.id.buttonBlock)
            val dialog = builder.create()
            buttonBlock.setOnClickListener(BlockUserClickListener(dialog, this, user_id))
            buttonCancel.setOnClickListener(DismissDialogClickListener(dialog))
            dialog.setCancelable(false)
            dialog.show()
            // Makes the window background transparent around the custom layout.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
        }
    }

    fun blockUser(user_id: Long) {
        // Shows the host's loading dialog. Both response branches dismiss it, but onFailure
        // dismisses it only when the call was not cancelled.
        activity.showLoading()
        val schema = UserIdSchema()
        schema.user_id = user_id
        callbackBlockUser = service.blockUser("bearer " + token!!.data, schema)
        callbackBlockUser!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                activity.checkDialogDismissable(activity.dialog)
                if (response.isSuccessful && response.body()?.statusCode == 200) {
                    activity.showCustomSnackbar(activity, binding.root, "" + response.body()!!.message, false, 10)
                    // A successful block reloads the whole feed, so the blocked user's posts are
                    // requested again from the server.
                    getTimeline(true)
                } else {
                    activity.showCustomSnackbar(activity, binding.root, "" + (response.body()?.message ?: Util.parseError(response)), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    activity.checkDialogDismissable(activity.dialog)
                    activity.showCustomSnackbar(activity, binding.root, "" + Util.parseFailure(activity, t), true, 10)
                }
            }
        })
    }

    /* ROW CALLBACKS */

    override fun onMethodCallback(type: String) {
        // These type strings are sent by the timeline rows. Group suggestions use CODE_JOIN_GROUP
        // so that a join can refresh them.
        when (type) {
            "go_group_suggestion" -> startActivityForResult(Intent(activity, TimelineGroupChatRecommendationActivity::class.java), CODE_JOIN_GROUP)
            "go_marketplace" -> {
                val intent = Intent(activity, MarketplaceProductByActivity::class.java)
                intent.putExtra("title", "Rekomendasi Untuk kamu")
                intent.putExtra("type", "recommendation")
                startActivity(intent)
            }
        }
    }

    override fun onMethodCallback(type: String, id: Long?) {
        // Every action here needs an id, so a null id ends the call.
        if (id == null) return
        when (type) {
            "like_timeline_status" -> likeTimeline(id)
            "report_timeline" -> {
                val reportDesc = ArrayList<String>()
                // Copies the string array into an ArrayList for the report dialog; the double-bang
                // throws if newInstance returns null.
                for (item in resources.getStringArray(R.array.report_timeline_desc)) reportDesc.add(item)
                NewTimelineDialogReportTimelineFragment.newInstance(id, reportDesc)!!.show(childFragmentManager, "report_timeline")
            }
            "block_user" -> showDialogBlockUser(id)
        }
    }

    override fun onMethodCallback(type: String, id: Long?, state: String?) {
        when (type) {
            "visit_profile" -> if (state != null) {
                // The username is compared with the signed-in user's, so tapping your own name
                // opens your own profile screen.
                val target = if (state != loginUser?.username) DetailUserActivity::class.java else DetailMyProfileActivity::class.java
                startActivity(Intent(activity, target).putExtra("username", state))
            }
            "detail_user" -> if (state != null) {
                startActivity(Intent(activity, DetailUserActivity::class.java).putExtra("id_user", id).putExtra("username", state))
            }
            "detail_group" -> if (id != null && state != null) {
                // state is "<joined>:<status id>", as AdapterTimelineGroupGlobal sends it.
                val parts = state.split(":")
                // For example, "true:2" opens the chat itself, while "true:3", "false:1" and
                // "false" open the preview. A missing or non-numeric status falls back to 1 at the
                // putExtra below.
                if (parts[0] == "true" && parts.getOrNull(1) != "3") {
                    startActivity(Intent(activity, DetailChatSocialGroupRevActivity::class.java).putExtra("id_chat", id))
                } else {
                    val intent = Intent(activity, NewGroupChatPreviewActivity::class.java)
                    intent.putExtra("id_group", id)
                    intent.putExtra("status_id", parts.getOrNull(1)?.toIntOrNull() ?: 1)
                    // A RESULT_OK from the preview comes back under CODE_JOIN_GROUP and reloads
                    // the group suggestions.
                    startActivityForResult(intent, CODE_JOIN_GROUP)
                }
            }
        }
    }
}
