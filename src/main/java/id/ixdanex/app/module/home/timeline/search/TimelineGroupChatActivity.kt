/*
 * Searches group chats through a paged API call and shows the results in a list; tapping a row
 * opens either the group's chat or a preview screen. onCreate runs initConfig, then initUI, then
 * setListener, and that order matters: initUI binds the adapter and starts the first request,
 * which needs the service, token and adapters that initConfig creates. Every fetch goes through
 * requestData, which resets or advances offset, sets isLoading and keeps the latest Call in
 * callbackSearchGroupChat so that responses from replaced calls are dropped. The search box, clear
 * button, swipe refresh, scroll paging and preview results all feed back into requestData.
 */
package id.ixdanex.app.module.home.timeline.search

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterGroupChatResult
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTimelineGroupChatBinding
import id.ixdanex.app.model.GroupChatResult.GroupChat
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ResponseSearchGroupChatSchema
import id.ixdanex.app.module.home.timeline.NewGroupChatPreviewActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialGroupRevActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TimelineGroupChatActivity : BaseActivity() {

    lateinit var binding: ActivityTimelineGroupChatBinding

    lateinit var service: APIHelper
    lateinit var token: Token
    lateinit var adapter_group: ItemAdapter<AdapterGroupChatResult>
    lateinit var fastAdapterGroup: FastAdapter<AdapterGroupChatResult>

    /**
     * Holds only the most recent request. Callbacks compare their call with it by identity to tell
     * current responses from stale ones.
     */
    var callbackSearchGroupChat: Call<ResponseSearchGroupChatSchema>? = null

    var search: String? = null

    /**
     * Number of items already loaded, sent as the paging offset. A fresh load resets it to 0 and
     * load-more adds each page's size, so pages of 10 and then 4 items leave it at 14.
     */
    var offset = 0
    var limit = Constants.LIMIT_ITEM
    /**
     * Stops the scroll listener from starting another load-more while one is pending. Only the
     * callbacks of the current call clear it.
     */
    var isLoading = false

    /**
     * Request code for the preview screen; a RESULT_OK back from it reloads the list from the
     * start.
     */
    var CODE_JOIN = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimelineGroupChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // Cancelling here keeps a late response from touching views after the activity is gone;
        // onFailure then sees isCanceled and shows nothing.
        if (callbackSearchGroupChat != null) callbackSearchGroupChat!!.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        search = intent.getStringExtra("search")
        // The non-null assertions throw at startup if no API helper or token is available.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        adapter_group = ItemAdapter()
        fastAdapterGroup = FastAdapter.with(adapter_group)
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)

        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapterGroup
        // The list is not scrolled by itself, so scrolling goes to the surrounding
        // NestedScrollView, whose listener drives paging.
        binding.revListData.isNestedScrollingEnabled = false

        // A query passed in the intent fills the search box and shows the clear button before the
        // first request.
        if (!Util.isTextEmpty(search)) {
            binding.toolbar.inputSearch.setText(search)
            binding.toolbar.buttonClear.visibility = View.VISIBLE
        }

        // The first request starts here, using the search value from the intent or null.
        requestData()
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener { view: View? -> finish() }

        // Pressing search with text sends that text as the query; with an empty box it sends null
        // and reloads.
        binding.toolbar.inputSearch.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!Util.isTextEmpty(binding.toolbar.inputSearch.text.toString())) {
                    Util.hideKeyboard(this)
                    search = binding.toolbar.inputSearch.text.toString()
                    requestData()
                } else {
                    search = null
                    requestData()
                }
            }
            // Returning false leaves the editor action unconsumed, so default handling still runs.
            false
        }
        binding.toolbar.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Keeps the clear button visible only while the box has text.
            override fun afterTextChanged(s: Editable) {
                if (!Util.isTextEmpty(s.toString())) {
                    binding.toolbar.buttonClear.visibility = View.VISIBLE
                } else {
                    binding.toolbar.buttonClear.visibility = View.GONE
                }
            }
        })
        // Clearing resets the box, the query and the list in one step, reloading page one with a
        // null search.
        binding.toolbar.buttonClear.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                Util.hideKeyboard(this@TimelineGroupChatActivity)
                binding.toolbar.inputSearch.setText("")
                binding.toolbar.buttonClear.visibility = View.GONE
                search = null
                requestData()
            }
        })

        // Load the next page when scrolled near the bottom
        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (!isLoading) {
                // Paging stops once the adapter holds MAX_ITEM items or more.
                if (adapter_group.adapterItemCount < Constants.MAX_ITEM) {
                    val view = v.getChildAt(0) as View
                    // Pixels left below the visible area: content height minus viewport height
                    // minus scroll position. With content 3000, viewport 1800 and scrollY 1050,
                    // diff is 150, so the next page is requested.
                    val diff = view.measuredHeight - v.measuredHeight - scrollY
                    if (diff < 200) {
                        requestData(true)
                    }
                }
            }
        }
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                requestData()
                // The spinner is cleared by this timer rather than by the request, so it can hide
                // before the data arrives.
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
        })

        // A joined group whose status_id is not 3 opens its chat. A joined group with status 3, or
        // any group not joined, opens the preview for a result. Returning true consumes the click.
        fastAdapterGroup.onClickListener = { _: View?, _: IAdapter<AdapterGroupChatResult>, item: AdapterGroupChatResult, _: Int ->

            if (item.isJoined) {
                if (item.status_id == null || item.status_id != 3) {
                    val detailChatSocialIntent = Intent(this, DetailChatSocialGroupRevActivity::class.java)
                    detailChatSocialIntent.putExtra("id_chat", item.id)
                    startActivity(detailChatSocialIntent)
                } else {
                    val intentGroupChat = Intent(this, NewGroupChatPreviewActivity::class.java)
                    intentGroupChat.putExtra("id_group", item.id!!)
                    intentGroupChat.putExtra("status_id", item.status_id!!)
                    startActivityForResult(intentGroupChat, CODE_JOIN)
                }
            } else {
                val intentGroupChat = Intent(this, NewGroupChatPreviewActivity::class.java)
                intentGroupChat.putExtra("id_group", item.id!!)
                intentGroupChat.putExtra("status_id", item.status_id!!)
                startActivityForResult(intentGroupChat, CODE_JOIN)
            }
            true
        }
    }

    /**
     * showProgress, showData and showDataNotFound each leave exactly one of the progress bar, data
     * layout and not-found layout visible.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    /**
     * true shows the "not found" text for an empty result; the default false shows the text asking
     * to refresh after a failure.
     */
    fun showDataNotFound(isNotFound: Boolean = false) {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        if (isNotFound) binding.textNotFound.text = getString(R.string.text_data_not_found)
        else binding.textNotFound.text = getString(R.string.text_failed_get_data_please_refresh)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result is ignored.
        if (requestCode == CODE_JOIN && resultCode == RESULT_OK) {
            requestData()
        }
    }

    /**
     * Builds one adapter item per API result and appends it, so callers must clear the adapter
     * first when they want a fresh list.
     */
    fun loadData(result: ArrayList<GroupChat>) {
        for (resultBean in result) {
            val group_chat = AdapterGroupChatResult(this)
            group_chat.id = resultBean.id
            group_chat.title = resultBean.title
            group_chat.group_type = resultBean.group_type?.name
            group_chat.member_count = resultBean.member_count
            group_chat.url = resultBean.image
            group_chat.signature = resultBean.updated_at
            // A non-null self entry marks the group as joined and carries its status_id; otherwise
            // isJoined keeps the item's default.
            if (resultBean.self != null) {
                group_chat.isJoined = true
                group_chat.status_id = resultBean.self?.status_id
            }
            adapter_group.add(group_chat)
        }
    }

    /**
     * With isLoadMore false it shows progress and fetches from offset 0; with true it keeps the
     * current list and offset and appends the next page.
     */
    fun requestData(isLoadMore: Boolean = false) {
        isLoading = true
        if (!isLoadMore) {
            showProgress()
            offset = 0
        }

        // Each call cancels and replaces the stored Call, so onDestroy cancels the latest one.
        callbackSearchGroupChat?.cancel()
        callbackSearchGroupChat = service.searchGroupChat("bearer " + token.data, search, offset, limit)
        callbackSearchGroupChat?.enqueue(object : Callback<ResponseSearchGroupChatSchema> {
            override fun onResponse(call: Call<ResponseSearchGroupChatSchema>, response: Response<ResponseSearchGroupChatSchema>) {
                // Responses from a replaced call return here without clearing isLoading or
                // changing the list, so an older query cannot overwrite a newer one.
                if (call !== callbackSearchGroupChat) return
                isLoading = false
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        val data = body.data
                        if (data != null) {
                            val result = body.data?.result!!
                            if (result.size != 0) {
                                // A fresh load clears the old items only once a non-empty page has
                                // arrived, then sets offset to that page's size.
                                if (!isLoadMore) {
                                    adapter_group.clear()
                                    offset = result.size
                                } else {
                                    offset += result.size
                                }
                                loadData(result)
                                showData()
                            } else {
                                // An empty load-more page leaves the list and offset as they are;
                                // isLoading is already false, so scrolling near the bottom again
                                // repeats the request.
                                if (!isLoadMore) showDataNotFound(true)
                            }
                        } else {
                            if (!isLoadMore) showDataNotFound(true)
                        }
                    } else {
                        // A non-200 status in a successful HTTP response is shown as the server's
                        // message. On load-more the list stays visible.
                        if (!isLoadMore) showDataNotFound()
                        showCustomSnackbar(this@TimelineGroupChatActivity, binding.root, "" + body.message, true, 10)
                    }
                } else {
                    if (!isLoadMore) showDataNotFound()
                    showCustomSnackbar(this@TimelineGroupChatActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseSearchGroupChatSchema>, t: Throwable) {
                if (call !== callbackSearchGroupChat) return
                isLoading = false
                // A cancelled call is not reported, so superseding or destroying does not flash an
                // error.
                if (!call.isCanceled) {
                    if (!isLoadMore) showDataNotFound()
                    showCustomSnackbar(this@TimelineGroupChatActivity, binding.root, Util.parseFailure(this@TimelineGroupChatActivity, t).toString(), true, 10)
                }
            }
        })
    }
}
