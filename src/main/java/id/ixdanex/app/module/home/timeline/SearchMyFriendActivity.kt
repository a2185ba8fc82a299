/*
 * Shows the logged-in user's friends from a paged API and lets the user filter them by a search
 * term, open a friend's profile, or start a chat with a friend. onCreate inflates the binding
 * first, then runs initConfig, initUI and setListener in that order, because each step uses fields
 * that the one before it sets. The fields param_search, offset, limit, isLoading and isMax are
 * shared by every caller of requestAllFriend. Search, clear, swipe refresh and a profile result
 * reload page one, while scrolling near the bottom appends the next page. Both network calls are
 * kept in fields so they can be cancelled on replacement or on destroy.
 */
package id.ixdanex.app.module.home.timeline

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterFriendResult
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivitySearchMyFriendBinding
import id.ixdanex.app.databinding.ItemAdapterFriendResultBinding
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.AllFriendSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchMyFriendActivity : BaseActivity() {

    // region call list :
    lateinit var binding: ActivitySearchMyFriendBinding
    /**
     * Holds the in-flight friend-list request so that the next request can cancel it and onDestroy
     * can stop it.
     */
    var callbackGetAllFriend: Call<AllFriendSchema>? = null
    /**
     * Only onDestroy cancels this call; a second send tap does not cancel the first one.
     */
    var callbackCreateMessageSocial: Call<GeneralSchema>? = null
    // end region call list

    // region declaration
    lateinit var service: APIHelper
    var token: String? = null
    var loginUser: User? = null
    var username: String? = null

    // region fastlist:
    lateinit var fastAdapter: FastAdapter<AdapterFriendResult>
    /**
     * Backs the list rows: a first-page load clears it before adding, and a load-more only
     * appends.
     */
    lateinit var adapter_friend: ItemAdapter<AdapterFriendResult>
    // end fastlist
    var param_search: String? = null

    // region offset:
    var offset = 0
    /**
     * Page size sent to the API; a page shorter than this marks the end of the list.
     */
    var limit = Constants.LIMIT_ITEM
    /**
     * Keeps the scroll listener from starting a second page request while one is still running.
     */
    var isLoading: Boolean = false
    /**
     * Once set, scroll paging stops until a first-page request clears it again.
     */
    var isMax: Boolean = false
    // endregion

    // region activity for result
    var DETAIL_USER = 100

    // endregion

    // endregion

    // region override fun
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before initConfig, which reads binding.root.
        binding = ActivitySearchMyFriendBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // initUI needs the adapter that initConfig builds, and setListener attaches handlers to
        // that same adapter.
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelled calls reach onFailure, which returns early on cancellation, so no UI is
        // touched after destroy.
        callbackGetAllFriend?.cancel()
        callbackCreateMessageSocial?.cancel()
    }
    // endregion

    // region custom fun
    override fun initConfig() {
        val view = binding.root
        Util.setStatusBarColor(this, "#FFFFFF", view)

        // Throws if Util.getAPIHelper returns null, so the screen cannot run without a service.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser

        //region fast adapter init
        adapter_friend = ItemAdapter()
        // Wraps adapter_friend; every later reference goes through this adapter.
        fastAdapter = FastAdapter.with(adapter_friend)
        //endregion
    }

    override fun initUI() {
        // region recycle view
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        // Paging is driven by nestedScrollView's scroll listener rather than by the RecyclerView.
        binding.revListData.isNestedScrollingEnabled = false
        // With no item animator, rows change without animation when pages are cleared or appended.
        binding.revListData.itemAnimator = null
        // end region

        binding.inputSearch.requestFocus()
        Util.forceShowKeyboard(this)

        // isInit=true means an empty first load without a search term hides the not-found layout
        // instead of showing it.
        requestAllFriend(isInit = true)
    }

    override fun setListener() {
        setupSwipeRefresh()

        //region back
        binding.buttonBack.setOnClickListener {
            onBackPressed()
        }
        //endregion

        //region search
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {

                // The clear button is visible only while the field holds text.
                if (!Util.isTextEmpty(s.toString())) {
                    binding.buttonClear.visibility = View.VISIBLE
                } else {
                    binding.buttonClear.visibility = View.GONE
                }

            }

        })

        // Searching runs only on the keyboard search action with a non-empty trimmed term; an
        // empty term leaves param_search and the list as they are. Returning false lets the
        // default action handling continue.
        binding.inputSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val term = binding.inputSearch.text.toString().trim()

                if (!Util.isTextEmpty(term)) {
                    param_search = term
                    Util.hideKeyboard(this)
                    requestAllFriend()
                }

            }
            return@setOnEditorActionListener false
        }
        //endregion

        // region clear search
        binding.buttonClear.setOnClickListener(object : OnSingleClickListener() {

            override fun onSingleClick(v: View) {
                Util.hideKeyboard(this@SearchMyFriendActivity)

                // Dropping the term makes the following request reload the unfiltered list from
                // offset 0.
                param_search = null
                binding.inputSearch.setText("")

                requestAllFriend()
            }
        })
        // endregion

        // region scroll view
        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->

            if (!isLoading && !isMax) {
                // load the next page when the scroll is near the bottom
                val diff = v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY

                // Example: content height 3000, view height 1000 and scrollY 1850 give diff 150,
                // which is under 200, so the next page loads. requestAllFriend sets isLoading at
                // once, which blocks repeat triggers.
                if (diff < 200) {
                    requestAllFriend(true)
                }
            }

        }
        //endregion

        //region item selected
        fastAdapter.onClickListener = { view, adapter, item, position ->
            if (item.id != null) {
                // A row with the logged-in user's id opens the own-profile screen; any other id
                // opens the user detail screen. Both get the same extras and DETAIL_USER, so
                // onActivityResult can refresh the list. Rows with a null id do nothing, and the
                // listener returns true in every case.
                if (
                    item.id == this.loginUser?.id
                ) {
                    val intent = Intent(this, DetailMyProfileActivity::class.java)
                    item.id?.let {
                        intent.putExtra("id_user", it)
                    }
                    intent.putExtra("username", item.username)
                    intent.putExtra("name", item.title)
                    startActivityForResult(intent, DETAIL_USER)
                } else {
                    val intent = Intent(this, DetailUserActivity::class.java)
                    item.id?.let {
                        intent.putExtra("id_user", it)
                    }
                    intent.putExtra("username", item.username)
                    intent.putExtra("name", item.title)
                    startActivityForResult(intent, DETAIL_USER)
                }
            }

            true
        }
        //endregion

        // region event hook connection
        fastAdapter.addEventHook(object : ClickEventHook<AdapterFriendResult>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // Attaches the click hook only to the send-message button of friend-result rows;
                // any other holder gets null and no hook.
                if (viewHolder is BindingViewHolder<*>) {
                    if ((viewHolder as BindingViewHolder<*>).binding is ItemAdapterFriendResultBinding) {
                        val binding = (viewHolder as BindingViewHolder<*>).binding as ItemAdapterFriendResultBinding
                        return binding.buttonSendMessage
                    }
                }
                return null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterFriendResult>,
                item: AdapterFriendResult
            ) {
                // Throws if the row has a null id.
                createMessageSocial(item.id!!)
            }
        })
        // endregion
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A refresh drops the search, clears the field and hides the clear button, then
                // reloads page one.
                param_search = null
                binding.inputSearch.setText("")
                binding.buttonClear.visibility = View.GONE

                requestAllFriend()

                // This 2000 ms timer with 1000 ms ticks turns the refresh spinner off, whether or
                // not the request has finished. Any exception from doing so is ignored.
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (err: Exception) {
                        }
                    }

                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (err: Exception) {
                        }
                    }
                }.start()
            }
        })
    }

    /**
     * showProgress, showData and showDataNotFound each leave exactly one of the progress bar, the
     * data layout and the not-found layout visible.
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

    fun showDataNotFound(isInit: Boolean = false) {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE

        // With a search term the not-found layout stays visible with its message. Without one, an
        // initial load hides the layout, and any later empty load shows it with the same message.
        if (!Util.isTextEmpty(param_search)) {
            binding.layoutDataNotFound.visibility = View.VISIBLE
            binding.textNotFound.text = "Pencarian tidak ditemukan. Mohon coba kata kunci yang lain."
        } else {
            if (isInit) {
                binding.layoutDataNotFound.visibility = View.GONE
            } else {
                binding.layoutDataNotFound.visibility = View.VISIBLE
                binding.textNotFound.text = "Pencarian tidak ditemukan. Mohon coba kata kunci yang lain."
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == DETAIL_USER) {
            if (resultCode == Activity.RESULT_OK) {
                // data is null when no intent comes back; that case counts as not updated, and the
                // list is not reloaded.
                val isDataUpdated = data?.getBooleanExtra("isDataUpdated", false)
                if (isDataUpdated != null && isDataUpdated) {
                    requestAllFriend()
                }
            }
        }
    }
    // endregion

    // region fun Get

    //region all search Get
    fun requestAllFriend(isLoadMore: Boolean = false, isInit: Boolean = false) {
        // Only the successful and error branches below clear this flag again.
        this.isLoading = true

        // A first-page request shows the progress bar and resets paging; a load-more keeps the
        // current offset and rows.
        if (!isLoadMore) {
            showProgress()
            offset = 0
            isMax = false
        }

        // Cancelling the previous call means only the latest request updates the list.
        callbackGetAllFriend?.cancel()
        callbackGetAllFriend = service.getAllFriend(
            "bearer $token",
            "${loginUser?.username}",
            param_search,
            offset,
            limit
        )
        callbackGetAllFriend!!.enqueue(object : Callback<AllFriendSchema?> {
            override fun onResponse(
                call: Call<AllFriendSchema?>,
                response: Response<AllFriendSchema?>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()!!

                    // The body carries its own status code, so HTTP success alone is not enough.
                    if (data.statusCode == 200) {
                        if (data.data.size != 0) {
                            val reponseData = data.data

                            if (!isLoadMore) {
                                // Clearing here, after the response arrives, keeps old rows until
                                // new data replaces them.
                                adapter_friend.clear()
                            }

                            for (friend in reponseData) {
                                // Entries without a user add no row, but they still count toward
                                // offset, because offset grows by the response size.
                                if (friend.user != null) {
                                    val user = friend.user

                                    val holder = AdapterFriendResult(this@SearchMyFriendActivity)
                                    holder.id = user!!.id
                                    holder.title = user.name
                                    holder.username = user.username

                                    if (user.address != null) {
                                        // Location comes from the address's regency name; it
                                        // throws if an address has no regency.
                                        holder.location = user.address!!.regency!!.name
                                    }

                                    val photoList = user.photos
                                    // The first photo whose user_photo_type_id is 1 supplies the
                                    // row's url, and its updated_at becomes the signature.
                                    val anPhoto = photoList.firstOrNull {  it.user_photo_type_id == 1L }

                                    if (anPhoto != null) {
                                        holder.url = anPhoto.url
                                        holder.signature = anPhoto.updated_at
                                    }

                                    // Marks the row as the logged-in user when the ids match.
                                    if (loginUser != null && loginUser!!.id == user.id) {
                                        holder.isMe = true
                                    }

                                    adapter_friend.add(holder)
                                }
                            }

                            isLoading = false
                            if (!isLoadMore) {
                                // Example: if limit were 10, a first page of 10 sets offset to 10.
                                // A load-more returning 4 then makes it 14, and since 4 < 10 isMax
                                // is set.
                                offset = reponseData.size
                            } else {
                                offset += reponseData.size
                            }

                            if (data.data.size < limit) {
                                isMax = true
                            }
                            showData()
                        } else {
                            if (!isLoadMore) {
                                showDataNotFound(isInit)
                            }
                        }
                    } else {
                        isLoading = false
                        if (!isLoadMore) {
                            showDataNotFound(isInit)
                        }
                        // A non-200 body shows its message in a snackbar; on a load-more the
                        // existing rows stay as they are.
                        showCustomSnackbar(
                            this@SearchMyFriendActivity,
                            binding.root,
                            "" + data.message,
                            true,
                            10
                        )
                    }
                } else {
                    isLoading = false
                    if (!isLoadMore) {
                        // Failed load-more requests keep the current list visible and only show
                        // the error snackbar.
                        showDataNotFound(isInit)
                    }
                    showCustomSnackbar(
                        this@SearchMyFriendActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<AllFriendSchema?>, t: Throwable) {
                // Calls cancelled by a newer request or by onDestroy return here without changing
                // state or UI.
                if (call.isCanceled) return
                isLoading = false
                if (!isLoadMore) {
                    showDataNotFound(isInit)
                }
            }
        })
    }

    //endregion

    //region create Message Social
    fun createMessageSocial(id_user: Long) {
        // Opens the loading dialog, which both completion paths dismiss through
        // checkDialogDismissable.
        showLoading()

        // The retry button dismisses the dialog and sends the same request again for the same
        // receiver.
        val okButtonListener = View.OnClickListener {
            getDialog()!!.dismiss()
            createMessageSocial(id_user);
        }
        val closeButtonListener = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        val body = CreateMessageSocialSchema()
        body.receiver_id = id_user
        callbackCreateMessageSocial = service.createMessageSocial("bearer $token", body)
        callbackCreateMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {
                        // The "send_chat" analytics event is sent only in production builds.
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@SearchMyFriendActivity, bundle, "send_chat")
                        }

                        val intent = Intent(this@SearchMyFriendActivity, DetailChatSocialRevActivity::class.java)

                        // The response data is converted to a Long chat id and passed as
                        // "id_chat"; it is null when the data field is null.
                        val pass_id_chat = data.data?.toLong()
                        intent.putExtra(
                            "id_chat", pass_id_chat
                        )

                        startActivity(intent)

                    } else {
                        showCustomSnackbar(
                            this@SearchMyFriendActivity,
                            binding.root,
                            "" + data.message,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@SearchMyFriendActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                // On failure, handleLoadFailure receives the retry and close listeners defined
                // above.
                handleLoadFailure(t, okButtonListener, closeButtonListener)
            }
        })
    }
    //endregion

    // endregion

}
