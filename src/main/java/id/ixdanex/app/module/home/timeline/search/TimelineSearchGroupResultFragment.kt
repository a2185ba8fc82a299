/*
 * Shows the group chats matching the hosting search activity's term. It loads more pages as the
 * user scrolls and reloads on pull-to-refresh or after a join screen reports success. onCreateView
 * binds the layout and calls initConfig, which builds the API service, token and adapter. initUI
 * then starts the first search, and setListener wires clicks, refresh and scrolling. All loading
 * goes through searchGroupChat, which cancels any pending call, requests from offset, and in its
 * callback advances offset, fills the adapter via loadData and picks one of three view states.
 */
package id.ixdanex.app.module.home.timeline.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterGroupChatResult
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentSearchGroupResultBinding
import id.ixdanex.app.model.GroupChatResult.GroupChat
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ResponseSearchGroupChatSchema
import id.ixdanex.app.module.home.timeline.NewGroupChatPreviewActivity
import id.ixdanex.app.module.home.timeline.TimelineSearchResultActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialGroupRevActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TimelineSearchGroupResultFragment : Fragment(), InitializerUi, AdapterCallbackInterface {
    private var _binding: FragmentSearchGroupResultBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so the view-state helpers check _binding and
     * catch exceptions first.
     */
    private val binding get() = _binding!!
    /**
     * Assigned by casting the host activity, so hosting this fragment elsewhere throws
     * ClassCastException; it also supplies the search term via its name.
     */
    lateinit var searchActivity: TimelineSearchResultActivity
    lateinit var adapter_group: ItemAdapter<AdapterGroupChatResult>
    /**
     * Kept so that a new search or onDestroyView can cancel the request still in flight.
     */
    var callbackSearchGroupChat: Call<ResponseSearchGroupChatSchema>? = null
    lateinit var fastAdapterGroup: FastAdapter<AdapterGroupChatResult>
    /**
     * Count of results already loaded; it is reset to 0 for a fresh search and grows by each
     * page's size.
     */
    var offset = 0
    lateinit var service: APIHelper
    lateinit var token: Token
    /**
     * Request code for the preview screen; onActivityResult reloads when that screen returns
     * RESULT_OK with it.
     */
    var CODE_JOIN = 100
    /**
     * Starts true so the scroll listener requests nothing until the first response has arrived.
     */
    var isLoading = true
    var limit = Constants.LIMIT_ITEM

    companion object {
        fun newInstance(): TimelineSearchGroupResultFragment {
            return TimelineSearchGroupResultFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSearchGroupResultBinding.inflate(inflater, container, false)
        val view = binding.root
        searchActivity = activity as TimelineSearchResultActivity

        initConfig()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        callbackSearchGroupChat?.cancel()
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun initConfig() {
        // Both lookups are force-unwrapped, so a missing API helper or token throws here.
        service = Util.getAPIHelper(searchActivity)!!
        token = IxdanexApplication.getInstance(searchActivity).token!!

        adapter_group = ItemAdapter()
        fastAdapterGroup = FastAdapter.with(adapter_group)

        initUI()
        setListener()
    }

    override fun initUI() {
        binding.revListGroup.layoutManager = LinearLayoutManager(searchActivity)
        binding.revListGroup.adapter = fastAdapterGroup
        // The list scrolls inside the surrounding NestedScrollView, whose scroll listener drives
        // paging.
        binding.revListGroup.isNestedScrollingEnabled = false

        searchGroupChat()
    }

    override fun setListener() {
        setupSwipeRefresh()
        // Joined groups whose status_id is null or anything but 3 open the chat directly. Joined
        // groups with status 3, and groups not joined, open the preview for a result under
        // CODE_JOIN. Returning true consumes the click.
        fastAdapterGroup.onClickListener = { _, _, item, _ ->
            if (item.isJoined) {
                if (item.status_id == null || item.status_id != 3) {
                    val viewIntent = Intent(searchActivity, DetailChatSocialGroupRevActivity::class.java)
                    viewIntent.putExtra("id_chat", item.id as Serializable?)
                    startActivity(viewIntent)
                } else {
                    val intent = Intent(searchActivity, NewGroupChatPreviewActivity::class.java)
                    intent.putExtra("id_group", item.id!!)
                    intent.putExtra("status_id", item.status_id!!)
                    startActivityForResult(intent, CODE_JOIN)
                }
            } else {
                val intent = Intent(searchActivity, NewGroupChatPreviewActivity::class.java)
                intent.putExtra("id_group", item.id!!)
                intent.putExtra("status_id", item.status_id!!)
                startActivityForResult(intent, CODE_JOIN)
            }
            true
        }

        // Load the next page when the list is scrolled close to the bottom
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (!isLoading) {
                // Paging stops once the adapter holds Constants.MAX_ITEM items.
                if (adapter_group.adapterItemCount < Constants.MAX_ITEM) {
                    // Distance left to the bottom is content height minus viewport height minus
                    // scrollY. For example, 3000 - 1800 - 1050 = 150, which is under 200, so the
                    // next page is requested.
                    if (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                        searchGroupChat(true)
                    }
                }
            }
        })
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                searchGroupChat()
                // Hide the refresh indicator shortly after the reload starts
                object : CountDownTimer(2000, 1000) {
                    // The indicator is cleared on every tick and again at finish. The catch covers
                    // the timer firing after the view is gone, when the binding getter throws.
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
        })
    }

    /**
     * showProgress, showData and showDataNotFound each make exactly one of the three layouts
     * visible, and do nothing once the view is destroyed.
     */
    fun showProgress() {
        if (_binding != null) {
            try {
                binding.progressBar.visibility = View.VISIBLE
                binding.layoutData.visibility = View.GONE
                binding.layoutDataNotFound.visibility = View.GONE
            } catch (e: Exception) {
            }
        }
    }

    fun showData() {
        if (_binding != null) {
            try {
                binding.progressBar.visibility = View.GONE
                binding.layoutData.visibility = View.VISIBLE
                binding.layoutDataNotFound.visibility = View.GONE
            } catch (e: Exception) {
            }
        }
    }

    fun showDataNotFound() {
        if (_binding != null) {
            try {
                binding.progressBar.visibility = View.GONE
                binding.layoutData.visibility = View.GONE
                binding.layoutDataNotFound.visibility = View.VISIBLE
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Appends without clearing, so the caller must clear the adapter for a fresh search. A
     * non-null self marks the group as joined and carries the status_id that the click handler
     * routes on.
     */
    fun loadData(result: ArrayList<GroupChat>) {
        for (value in result) {
            val result = AdapterGroupChatResult(searchActivity)

            result.id = value.id
            result.title = value.title
            result.group_type = value.group_type?.name
            result.member_count = value.member_count
            result.url = value.image
            result.signature = value.updated_at

            if (value.self != null) {
                result.isJoined = true
                result.status_id = value.self?.status_id
            }

            adapter_group.add(result)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads from offset 0 so membership changes from the preview screen show up.
        if (requestCode == CODE_JOIN && resultCode == Activity.RESULT_OK) {
            searchGroupChat()
        }
    }

    /**
     * A call without arguments starts a fresh search from offset 0 behind the progress view.
     * Passing true fetches the next page after the items already shown.
     */
    fun searchGroupChat(isLoadMore: Boolean = false) {
        if (!isLoadMore) {
            showProgress()
            offset = 0
        }

        isLoading = true
        // Cancelling stops an older response from overwriting newer results. The cancelled call
        // reaches onFailure with isCanceled true and is ignored there.
        callbackSearchGroupChat?.cancel()
        callbackSearchGroupChat = service.searchGroupChat("bearer " + token.data, searchActivity.name, offset, limit)
        callbackSearchGroupChat?.enqueue(object : Callback<ResponseSearchGroupChatSchema> {
            override fun onResponse(call: Call<ResponseSearchGroupChatSchema>, response: Response<ResponseSearchGroupChatSchema>) {
                // Cleared before any branch, so the scroll listener may request again even after
                // an empty or failed page.
                isLoading = false
                if (response.isSuccessful()) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        val result = body.data?.result ?: ArrayList()
                        if (result.isNotEmpty()) {
                            if (!isLoadMore) {
                                // Old items are cleared only once new results arrive. For example,
                                // a first page of 20 sets offset to 20, and a following page of 20
                                // raises it to 40.
                                adapter_group.clear()
                                offset = result.size
                            } else {
                                offset += result.size
                            }

                            loadData(result)

                            showData()
                        } else {
                            // An empty extra page leaves the shown list untouched; only an empty
                            // fresh search switches to the not-found view.
                            if (!isLoadMore) {
                                showDataNotFound()
                            }
                        }
                    } else {
                        if (!isLoadMore) {
                            showDataNotFound()
                        }
                        // A successful HTTP response whose body reports a status other than 200
                        // still shows the server's message.
                        searchActivity.showCustomSnackbar(searchActivity, binding.root, "" + body.message, true, 10)
                    }
                } else {
                    if (!isLoadMore) {
                        showDataNotFound()
                    }
                    searchActivity.showCustomSnackbar(searchActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseSearchGroupChatSchema>, t: Throwable) {
                // A cancelled call skips all UI work, including resetting isLoading, because the
                // request that replaced it has already set the flag.
                if (!call.isCanceled) {
                    isLoading = false
                    if (!isLoadMore) {
                        showDataNotFound()
                    }
                    searchActivity.showCustomSnackbar(searchActivity, binding.root, "" + Util.parseFailure(searchActivity, t), true, 10)
                }
            }
        })
    }

    /**
     * These interface callbacks have no effect in this fragment.
     */
    override fun onMethodCallback(type: String) {

    }

    override fun onMethodCallback(type: String, page: Long?) {

    }

    override fun onMethodCallback(type: String, chat_id: Long?, TAG_CALLBACK: String?) {

    }
}
