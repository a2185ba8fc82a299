/*
 * Shows a paged list of suggested friends from the server, lets the user send friend requests from
 * it, and offers a Skip button that goes to the home screen. onCreate inflates the binding and
 * then calls initConfig, initUI and setListener in that order. initConfig must run first because
 * initUI attaches fastAdapter and calls requestData, which uses service and token. requestData
 * fetches one page by offset and limit, and loadData turns each suggestion into an adapter item.
 * The scroll listener calls requestData(true) to append more pages, while isLoading blocks
 * overlapping page requests.
 */
package id.ixdanex.app.module.register.friend_recommendation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterContactFriendRecommendation
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityCommodityFriendRecommendationBinding
import id.ixdanex.app.databinding.ItemAdapterContactFriendRecommendationBinding
import id.ixdanex.app.model.TimelineFriendSuggestion
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestAddFriendSchema
import id.ixdanex.app.model.schema.ResponseGetFriendSuggestionSchema
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommodityFriendRecommendationActivity : BaseActivity() {

    var deeplink: String? = null
    /**
     * Count of items received so far, sent as the page start. For example, a first page of 10 sets
     * it to 10, and a following load-more page of 10 raises it to 20.
     */
    var offset: Int = 0
    var limit: Int = Constants.LIMIT_ITEM
    var token: String? = null
    /**
     * Read from the intent. When true, the back button is hidden and onBackPressed does nothing,
     * so Skip is the only way out of this screen.
     */
    var isPermissionDenied: Boolean = false
    /**
     * Set true when a page request starts and cleared in onResponse and in non-cancelled
     * onFailure. The scroll listener starts no new page while it is true.
     */
    var isLoading: Boolean = false
    lateinit var binding: ActivityCommodityFriendRecommendationBinding
    lateinit var adapter: ItemAdapter<AdapterContactFriendRecommendation>
    lateinit var fastAdapter: FastAdapter<AdapterContactFriendRecommendation>
    lateinit var service: APIHelper
    /**
     * Holds the most recent call of each kind so that onDestroy can cancel it.
     */
    var callbackGetFriendSuggestion: Call<ResponseGetFriendSuggestionSchema>? = null
    var callbackAddFriend: Call<GeneralSchema>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommodityFriendRecommendationBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initConfig()
        initUI()
        setListener()
    }

    /**
     * The on-screen back button also routes here, so both back paths are blocked when permission
     * was denied.
     */
    override fun onBackPressed() {
        if (!isPermissionDenied) {
            super.onBackPressed()
        }
    }


    /**
     * A cancelled Retrofit call still reaches onFailure with isCanceled true. Both onFailure
     * handlers check that flag and return early, so no UI is touched after destroy.
     */
    override fun onDestroy() { // cancel service
        if (callbackGetFriendSuggestion != null) callbackGetFriendSuggestion!!.cancel()
        if (callbackAddFriend != null) callbackAddFriend!!.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        isPermissionDenied = intent.getBooleanExtra("isPermissionDenied", false)
        deeplink = intent.getStringExtra("deeplink")
        Log.e("deeplinkx", " => rekomendasi komoditas : $deeplink")
        // The !! throws at startup if getAPIHelper returns null.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        binding.title.text = "Rekomendasi Teman"
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        // The list lies inside a NestedScrollView, so the outer view does the scrolling, and its
        // scroll listener drives paging.
        binding.revListData.isNestedScrollingEnabled = false
        if (isPermissionDenied) binding.buttonBack.visibility = View.INVISIBLE
        requestData()
    }

    override fun setListener() {
        binding.buttonBack.setOnClickListener { onBackPressed() }
        binding.buttonSkip.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@CommodityFriendRecommendationActivity, NewHomeRevampActivity::class.java)
                intent.putExtra("deeplink", deeplink)
                // Clearing the task removes this screen and everything beneath it from the back
                // stack. The deeplink is forwarded for the home screen to handle.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }
        })
        // load the next page when scrolled close to the bottom
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            val child: View = v.getChildAt(0)
            // Paging stops once the adapter holds Constants.MAX_ITEM items or while a request is
            // still in flight.
            if (!isLoading && adapter.adapterItemCount < Constants.MAX_ITEM)
                // Distance from the bottom is content height minus viewport height minus scrollY.
                // With content 3000, viewport 1800 and scrollY 1050, the distance is 150, which is
                // under 200, so the next page loads.
                if ((child.measuredHeight - v.measuredHeight) - scrollY < 200) {
                    requestData(true)
                }
        })
        fastAdapter.addEventHook(object : ClickEventHook<AdapterContactFriendRecommendation>() {
            // Returning the add-friend button ties onClick to that button only. Returning null for
            // any other holder attaches no hook.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is BindingViewHolder<*>) {
                    val binding = viewHolder.binding
                    if (binding is ItemAdapterContactFriendRecommendationBinding) {
                        return binding.buttonAddFriends
                    }
                }
                return null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterContactFriendRecommendation>,
                item: AdapterContactFriendRecommendation
            ) {
                // Items already marked added are ignored. The !! throws if the item has no id.
                if (!item.isAdded)
                    addFriend(item.id!!, position)
            }
        })
    }

    /**
     * Each of the three show methods makes exactly one of progressBar, layoutData and
     * layoutDataNotFound visible.
     */
    fun showProgress(){
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showData(){
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showDataNotFound(){
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
    }

    /**
     * Appends items without clearing the adapter and skips suggestions whose user is null. The
     * avatar is the first photo with type id 1. If there is none, url and signature stay unset.
     */
    fun loadData(result: ArrayList<TimelineFriendSuggestion>) {
        for (data in result) {
            if (data.user != null) {
                val contact = AdapterContactFriendRecommendation(this)
                contact.id = data.user!!.id
                contact.name = data.user!!.name
                contact.location = data.user!!.address?.regency?.name
                for (photo in data.user!!.photos) {
                    if (photo.user_photo_type_id == 1L) {
                        contact.url = photo.url
                        contact.signature = photo.updated_at
                        break
                    }
                }
                adapter.add(contact)
            }
        }
    }

    /**
     * A full load (isLoadMore false) resets offset to 0 and shows the progress state. A load-more
     * keeps the current list on screen.
     */
    fun requestData(isLoadMore: Boolean = false) {
        isLoading = true
        if (!isLoadMore) {
            showProgress()
            offset = 0
        }
        // On retry, the dialog is dismissed and a full reload from offset 0 runs, not a load-more.
        // failureCancel only dismisses the dialog.
        val failureClick = View.OnClickListener {
            val dialog = dialog
            dialog!!.dismiss()
            requestData()
        }
        val failureCancel =  View.OnClickListener {
            val dialog = dialog
            dialog!!.dismiss()
        }
        callbackGetFriendSuggestion = service.getFriendSuggestion(
            "bearer $token",
            null,
            offset,
            limit
        )
        if (callbackGetFriendSuggestion != null) callbackGetFriendSuggestion!!.enqueue(object :
            Callback<ResponseGetFriendSuggestionSchema> {
            override fun onResponse(
                call: Call<ResponseGetFriendSuggestionSchema>,
                response: Response<ResponseGetFriendSuggestionSchema>
            ) {
                isLoading = false
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode != null && result.statusCode == 200) {
                        if (result.data != null) {
                            if (result.data!!.size != 0) {
                                // A first page replaces the list and sets offset to its size. A
                                // load-more page adds its size to offset, so the next request
                                // starts after the last item received.
                                if (!isLoadMore) {
                                    this@CommodityFriendRecommendationActivity.offset = result.data!!.size
                                    adapter.clear()
                                } else {
                                    this@CommodityFriendRecommendationActivity.offset += result.data!!.size
                                }
                                loadData(result.data!!)
                                showData()
                            } else if (!isLoadMore) showDataNotFound()
                        } else if (!isLoadMore) showDataNotFound()
                    } else {
                        // For a non-200 status, the empty state is shown only on a full load, but
                        // the server message snackbar appears in both cases. An empty or null page
                        // during load-more changes nothing, which leaves the current list in
                        // place.
                        if (!isLoadMore) showDataNotFound()
                        showCustomSnackbar(
                            this@CommodityFriendRecommendationActivity,
                            binding.root,
                            "${result.message}",
                            true,
                            10
                        )
                    }
                } else {
                    if (!isLoadMore) showDataNotFound()
                    showCustomSnackbar(
                        this@CommodityFriendRecommendationActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetFriendSuggestionSchema>, t: Throwable) {
                // Calls cancelled by onDestroy are ignored. Any other failure clears isLoading and
                // passes both dialog listeners to handleLoadFailure, which can offer the
                // full-reload retry.
                if (!call.isCanceled) {
                    isLoading = false
                    if (!isLoadMore) showDataNotFound()
                    handleLoadFailure(t, failureClick, failureCancel)
                }
            }
        })
    }

    /**
     * Shows the loading dialog, then posts the chosen user's id. On a 200 status, the item at the
     * clicked position is marked added, so later clicks on it are ignored.
     */
    fun addFriend(id_user: Long, position: Int) {
        showLoading()
        val requestSchema = RequestAddFriendSchema()
        requestSchema.user_id = id_user
        callbackAddFriend = service.addFriend("bearer $token", requestSchema)
        callbackAddFriend!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                // The loading dialog is dismissed on every response and non-cancelled failure path.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode != null && result.statusCode == 200) {
                        // The analytics event is sent only in production builds.
                        if (Constants.IS_PRODUCTION) {
                            val data = Bundle()
                            Util.sendDataToFirebase(this@CommodityFriendRecommendationActivity, data,"add_friend_commodity")
                        }
                        // The position is the one captured at click time, so the list is assumed
                        // to keep that item at the same index until the response arrives.
                        val contact = adapter.getAdapterItem(position) as AdapterContactFriendRecommendation
                        contact.setFriendAdded(true)
                        showCustomSnackbar(
                            this@CommodityFriendRecommendationActivity,
                            binding.root,
                            "${result.message}",
                            false,
                            10
                        )
                    } else {
                        showCustomSnackbar(
                            this@CommodityFriendRecommendationActivity,
                            binding.root,
                            "${result.message}",
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@CommodityFriendRecommendationActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                // Returns before dismissing the dialog, because cancellation only happens from
                // onDestroy.
                if (call.isCanceled) return
                checkDialogDismissable(dialog)
                showCustomSnackbar(
                    this@CommodityFriendRecommendationActivity,
                    binding.root,
                    "${Util.parseFailure(this@CommodityFriendRecommendationActivity, t)}",
                    true,
                    10
                )
            }
        })
    }
}
