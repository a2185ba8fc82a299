/*
 * Shows search results for a keyword passed in the launching Intent, either as demand-shipping
 * listings (search_type 0) or as a two-column directory of users (any other type). Both fetches
 * share one paging state: offset, limit, isLoading and isMax, plus a scroll listener that asks for
 * the next page near the end of the demand-shipping list. A new keyword from the search box or the
 * clear button restarts the active fetch from offset 0, cancelling the call still in flight. Item
 * taps open a detail screen when a session token exists and the login screen otherwise, and a
 * detail screen that reports an update triggers a fresh demand-shipping fetch.
 */
package id.ixdanex.app.module.demand_shipping

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterDemandShipping
import id.ixdanex.app.adapter.AdapterNewDirectory2
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivitySearchDemandShippingResultBinding
import id.ixdanex.app.model.User
import id.ixdanex.app.model.demand_shipping.DemandShipping
import id.ixdanex.app.model.schema.demand_shipping.GetDemandShippingSchema
import id.ixdanex.app.model.schema.directory.DirectorySchema
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchDemandShippingResultActivity : BaseActivity() {
    lateinit var binding: ActivitySearchDemandShippingResultBinding
    /**
     * Read once from the Intent in initConfig: 0 routes every fetch to getDemandShipping, and any
     * other value routes it to getDirectoryUser.
     */
    var search_type = 0
    /**
     * Current keyword sent to the server. The clear button sets it to null, and the next fetch
     * then goes out without a keyword.
     */
    var param_search: String? = null
    /**
     * Set to true just before a request is built and back to false at the top of both callbacks,
     * so the scroll listener does not stack a second page request on one still running.
     */
    var isLoading = false
    /**
     * Count of items already received for the current search. A fresh search resets it to 0, and
     * each response advances it by the size of its page.
     */
    var offset = 0
    /**
     * Set when a page returns fewer than limit items, for example 7 results with a limit of 10.
     * This stops load-more until the next fresh search clears it.
     */
    var isMax = false
    lateinit var adapter_directory: FastItemAdapter<AdapterNewDirectory2>
    /**
     * Request code for the demand-shipping detail screen, matched in onActivityResult.
     */
    var CODE_DETAIL = 101
    lateinit var adapter_demand_shipping: FastItemAdapter<AdapterDemandShipping>
    /**
     * Held so a fresh directory search and onDestroy can cancel the request still running.
     */
    var callbackGetDirectoryUser: Call<DirectorySchema>? = null
    /**
     * Held so a fresh demand-shipping search and onDestroy can cancel the request still running.
     */
    var callbackGetDemandShipping: Call<GetDemandShippingSchema>? = null
    var token: String? = null
    var isLoggedIn = false
    var loginUser: User? = null
    lateinit var service: APIHelper
    var limit = Constants.LIMIT_ITEM
    /**
     * Holds every page received so far. FastAdapterDiffUtil.set replaces the adapter contents with
     * this whole list, so it must keep all earlier pages and not only the newest one.
     */
    var items_directory: MutableList<AdapterNewDirectory2> = ArrayList()
    var items_demand_shipping: MutableList<AdapterDemandShipping> = ArrayList()
    /**
     * The binding must exist before initConfig, because initConfig and everything it calls write
     * to binding views. The session is read first, so that isLoggedIn is already known when the
     * first results arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchDemandShippingResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        token = IxdanexApplication.getInstance(this).token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser
        isLoggedIn = !Util.isTextEmpty(token)
        initConfig()
    }

    /**
     * Reads the session again on each resume, so a login finished on another screen changes what
     * item taps do.
     */
    override fun onResume() {
        super.onResume()
        token = IxdanexApplication.getInstance(this).token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser
        isLoggedIn = !Util.isTextEmpty(token)
    }

    /**
     * Retrofit delivers cancelled calls to onFailure with isCanceled set, and both failure
     * handlers skip that case. This keeps a cancelled request from touching views after the
     * activity is destroyed.
     */
    override fun onDestroy() {
        if (callbackGetDirectoryUser != null) {
            callbackGetDirectoryUser!!.cancel()
        }
        if (callbackGetDemandShipping != null) {
            callbackGetDemandShipping!!.cancel()
        }
        super.onDestroy()
    }

    /**
     * Creates both adapters before initUI attaches them to the lists. A missing or empty "search"
     * extra closes the screen without sending any request.
     */
    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        param_search = intent.getStringExtra("search")
        search_type = intent.getIntExtra("search_type", 0)
        service = Util.getAPIHelper(this)!!
        adapter_directory = FastItemAdapter()
        adapter_demand_shipping = FastItemAdapter()
        if (!Util.isTextEmpty(param_search)) {
            initUI()
            setListener()
        } else {
            finish()
        }
    }

    /**
     * The directory list uses a two-column staggered grid and the demand-shipping list uses a
     * vertical linear list. The first fetch is picked by search_type.
     */
    override fun initUI() {
        binding.toolbar.title.text = "Jasa Pengiriman"
        binding.inputSearch.setText(param_search)
        val stringHtml = "Hasil Pencarian <b>“$param_search”</b>"
        binding.textResult.text = Util.loadHtmlView(stringHtml, binding.textResult)
        binding.buttonClear.visibility = View.VISIBLE
        var layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.revListDirectory.layoutManager = layoutManager
        binding.revListDirectory.adapter = adapter_directory
        binding.revListDirectory.isNestedScrollingEnabled = true
        layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // The scroll listener in setListener casts this manager to LinearLayoutManager, so it has
        // to stay a LinearLayoutManager.
        binding.revListDemandShipping.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.revListDemandShipping.adapter = adapter_demand_shipping
        binding.revListDemandShipping.isNestedScrollingEnabled = true
        if (search_type == 0) {
            getDemandShipping()
        } else {
            getDirectoryUser()
        }
        Util.sendDataToInsider(this, "search_demand_shipping")
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { v: View? -> finish() }
        // Captures the layout manager when the listener is created, which happens after initUI has
        // set it. The listener only acts on scroll-state changes, not on every scroll offset.
        binding.revListDemandShipping.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var linearLayoutManager =
                binding.revListDemandShipping.layoutManager as LinearLayoutManager

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    // Swipe refresh stays enabled only while the list is idle.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        binding.swipeRefresh.isEnabled = false
                    } else {
                        binding.swipeRefresh.isEnabled = true
                    }
                } catch (e: Exception) {
                }
                try {
                    // Holds the last completely visible position, not a count. A page is requested
                    // once that position is within four of the end: with 20 items, position 16
                    // gives 17 >= 17 and triggers load-more.
                    val visibleItemCount = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    val totalItemCount = linearLayoutManager.itemCount
                    if (!isLoading && !isMax) {
                        if (visibleItemCount + 1 >= totalItemCount - 3) {
                            Log.e("OkCheck", "loadMore : " + (visibleItemCount + 1))
                            if (search_type == 0) {
                                getDemandShipping(true)
                            } else {
                                getDirectoryUser(true)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        })
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // The clear button is visible only while the box holds text.
            override fun afterTextChanged(editable: Editable?) {
                if (!Util.isTextEmpty(editable.toString())) {
                    binding.buttonClear.visibility = View.VISIBLE
                } else {
                    binding.buttonClear.visibility = View.GONE
                }
            }
        })
        // Reacts only to the IME search action and ignores blank trimmed input. A new keyword runs
        // a fresh fetch, which resets offset and isMax. The listener returns false in both
        // branches, so the event is never reported as handled.
        binding.inputSearch.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!Util.isTextEmpty(binding.inputSearch.text.toString().trim())) {
                    Util.hideKeyboard(this@SearchDemandShippingResultActivity)
                    param_search = binding.inputSearch.text.toString().trim()
                    if (search_type == 0) {
                        getDemandShipping()
                    } else {
                        getDirectoryUser()
                    }
                }
                return@setOnEditorActionListener false
            }
            false
        }
        // After clearing, the fetch runs with a null keyword. textResult stays hidden because both
        // fetch methods show it again only for a non-empty keyword.
        binding.buttonClear.setOnClickListener { view: View? ->
            Util.hideKeyboard(this@SearchDemandShippingResultActivity)
            binding.inputSearch.setText("")
            binding.buttonClear.visibility = View.GONE
            binding.textResult.visibility = View.GONE
            param_search = null
            if (search_type == 0) {
                getDemandShipping()
            } else {
                getDirectoryUser()
            }
        }
        // Opens the user's profile by username when logged in, and otherwise the login screen with
        // CODE_LOGIN. Returning true marks the click as handled.
        adapter_directory.onClickListener =
            { v: View?, adapter: IAdapter<AdapterNewDirectory2>, item: AdapterNewDirectory2, position: Int ->
                if (isLoggedIn) {
                    val intent = Intent(this@SearchDemandShippingResultActivity, DetailUserActivity::class.java)
                    intent.putExtra("username", item.username)
                    intent.putExtra("isFromDirectory", true)
                    startActivity(intent)
                } else {
                    Util.goToLogin(this@SearchDemandShippingResultActivity, Constants.CODE_LOGIN)
                }
                true
            }
        // Passes both the id and the slug to the detail screen. The screen is started for a result
        // so that onActivityResult can reload the list after an edit.
        adapter_demand_shipping.onClickListener =
            { v: View?, adapter: IAdapter<AdapterDemandShipping>, item: AdapterDemandShipping, position: Int ->
                if (isLoggedIn) {
                    val intent = Intent(
                        this@SearchDemandShippingResultActivity,
                        DetailDemandShippingActivity::class.java
                    )
                    intent.putExtra("demand_shipping_id", item.id as Serializable?)
                    intent.putExtra("slug", item.slug)
                    startActivityForResult(intent, CODE_DETAIL)
                } else {
                    Util.goToLogin(this@SearchDemandShippingResultActivity, Constants.CODE_LOGIN)
                }
                true
            }
    }

    /**
     * Hides every data section, including the not-found view. Any exception from the views is
     * swallowed.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutDataAll.visibility = View.GONE
            binding.layoutDataDemandShipping.visibility = View.GONE
            binding.layoutDataDirectory.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    /**
     * Shows only the outer container. Callers must make layoutDataDirectory or
     * layoutDataDemandShipping visible themselves, because showProgress hid them.
     */
    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutDataAll.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    /**
     * Hides every data section and the progress bar, leaving only the not-found view.
     */
    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutDataAll.visibility = View.GONE
            binding.layoutDataDemandShipping.visibility = View.GONE
            binding.layoutDataDirectory.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    /**
     * A login result with isFinish true reloads the token. A detail result with RESULT_OK and
     * isDataUpdated starts a fresh demand-shipping fetch from offset 0, discarding earlier pages.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.CODE_LOGIN) {
            val isFinish = data?.getBooleanExtra("isFinish", false)
            if (isFinish == true) {
                token = IxdanexApplication.getInstance(this).token?.data
                isLoggedIn = token != null
            }
        } else if (requestCode == CODE_DETAIL) {
            if (resultCode == RESULT_OK) {
                val isDataUpdated = data != null && data.getBooleanExtra("isDataUpdated", false)
                if (isDataUpdated) {
                    getDemandShipping()
                }
            }
        }
    }

    /**
     * A fresh search cancels the previous call, shows progress, resets offset and isMax, and
     * clears both the item list and the adapter before the request. Load-more keeps them and
     * requests from the current offset.
     */
    fun getDirectoryUser(isLoadMore: Boolean = false) {
        if (!Util.isTextEmpty(param_search)) {
            binding.textResult.visibility = View.VISIBLE
            val stringHtml = "Hasil Pencarian <b>“$param_search”</b>"
            binding.textResult.text = Util.loadHtmlView(stringHtml, binding.textResult)
        }
        isLoading = true
        if (!isLoadMore) {
            callbackGetDirectoryUser?.cancel()
            showProgress()
            offset = 0
            isMax = false
            items_directory.clear()
            adapter_directory.clear()
        }
        // The token is sent with a "bearer " prefix, followed by the keyword, 10L, two nulls, the
        // offset and the page size.
        callbackGetDirectoryUser = service.getDirectoryUser(
            "bearer $token",
            param_search,
            10L,
            null,
            null,
            offset,
            limit
        )
        if (callbackGetDirectoryUser != null) {
            callbackGetDirectoryUser!!.enqueue(object : Callback<DirectorySchema?> {
                override fun onResponse(
                    call: Call<DirectorySchema?>,
                    response: Response<DirectorySchema?>
                ) {
                    // Cleared before any parsing, so an exception later in this callback cannot
                    // block the next load-more.
                    isLoading = false
                    if (response.isSuccessful) {
                        val schema = response.body()
                        if (schema!!.statusCode != null && schema.statusCode == 200) {
                            // An empty or missing result list skips all mapping. Visibility is
                            // then decided only by the adapter count check below.
                            if (schema.data != null && schema.data!!.result.size != 0) {
                                try {
                                    // Clears again on a fresh search, so the list holds only this
                                    // response even if items slipped in after the pre-request
                                    // clear.
                                    if (!isLoadMore) {
                                        items_directory.clear()
                                        adapter_directory.clear()
                                    }
                                    binding.layoutDataDirectory.visibility = View.VISIBLE
                                    for (userProfile in schema.data!!.result) {
                                        val adapter =
                                            AdapterNewDirectory2(this@SearchDemandShippingResultActivity)
                                        adapter.id = userProfile.id
                                        adapter.type_adapter = 1
                                        adapter.name = userProfile.name
                                        adapter.username = userProfile.username
                                        adapter.isHorizontal = true

                                        //Cek Subscription
                                        if (userProfile.transaction_buyer != null && userProfile.transaction_buyer!!.subscriptions != null && userProfile.transaction_buyer!!.subscriptions!!.plan_tier != null) {
                                            adapter.image_badge = userProfile.transaction_buyer!!.subscriptions!!.plan_tier!!.image_badge
                                        }
                                        // commodity stays unset on the adapter when the user has
                                        // no roles. It becomes "" when roles exist but hold no
                                        // commodity names.
                                        var commodity = ""
                                        if (userProfile.newrole.size != 0) {
                                            var count = 0
                                            roles@ for (role in userProfile.newrole) {
                                                if (role.newcommodity.size != 0) {
                                                    for (user_commodity in role.newcommodity) {
                                                        // The count is shared across all roles, so the first
                                                        // three commodity names are kept. When a fourth is
                                                        // reached, the trailing bullet is cut off and a
                                                        // primary-coloured "+Lainnya" span is appended,
                                                        // ending with a bullet that the trim below removes.
                                                        // The break leaves the role loop as well.
                                                        if (count > 2) {
                                                            commodity = commodity.substring(
                                                                0,
                                                                commodity.lastIndexOf(getString(R.string.character_bullet))
                                                            ) + "<span style='color:" + resources.getColor(
                                                                R.color.colorPrimary
                                                            ) + "'> +Lainnya</span>" + getString(
                                                                R.string.character_bullet
                                                            ) + " "
                                                            break@roles
                                                        } else {
                                                            commodity =
                                                                commodity + user_commodity.detail?.name + " " + getString(
                                                                    R.string.character_bullet
                                                                ) + " "
                                                            count++
                                                        }
                                                    }
                                                }
                                            }
                                            // Cuts the string at its last bullet, which removes
                                            // the trailing separator. For names A and B, "A • B •
                                            // " becomes "A • B ". With no names, lastIndexOf gives
                                            // -1, substring throws, and the catch stores "".
                                            try {
                                                adapter.commodity = (
                                                    commodity.substring(
                                                        0,
                                                        commodity.lastIndexOf(getString(R.string.character_bullet))
                                                    )
                                                )
                                            } catch (e: Exception) {
                                                adapter.commodity = ""
                                            }
                                        }
                                        adapter.store_name =
                                            userProfile.store_user?.store?.name
                                        adapter.location =
                                            userProfile.address?.regency?.name
                                        adapter.store_slug =
                                            userProfile.store_user?.store?.slug
                                        // Uses the first photo whose type id is 1 and prefixes its
                                        // url with Constants.IMG_URL. The signature is assigned
                                        // even when no such photo exists, in which case it is
                                        // null.
                                        var photoUrl: String? = null
                                        var photoSignature: String? = null
                                        if (userProfile.photos.size != 0) {
                                            for (photo in userProfile.photos) {
                                                if (photo.user_photo_type_id == 1L) {
                                                    photoUrl = photo.url
                                                    photoSignature = photo.updated_at
                                                    break
                                                }
                                            }
                                        }
                                        if (photoUrl != null) {
                                            adapter.photo = Constants.IMG_URL + photoUrl
                                        }
                                        adapter.signature = photoSignature
                                        // isEscrow becomes true when either the buyer or the
                                        // seller escrow record is present.
                                        if (userProfile.escrow_buyer != null) {
                                            adapter.isEscrow = true
                                        }
                                        if (userProfile.escrow_seller != null) {
                                            adapter.isEscrow = true
                                        }
                                        items_directory.add(adapter)
                                        // Runs once per added user, each time diffing the whole
                                        // list collected so far into the adapter.
                                        FastAdapterDiffUtil.set(adapter_directory.itemAdapter, items_directory)
                                    }
                                    // Advances the offset by the page size. A page shorter than
                                    // limit marks the end of the results.
                                    offset = offset + schema.data!!.result.size
                                    if (schema.data!!.result.size < limit) {
                                        isMax = true
                                    }
                                } catch (e: Exception) {
                                    // On a fresh search this shows not-found, but the adapter
                                    // count check below runs afterwards and shows the data again
                                    // if items were already added.
                                    if (!isLoadMore) {
                                        showDataNotFound()
                                    }
                                }
                            }
                        }
                    }
                    // Visibility follows the adapter count and not the response status. A failed
                    // load-more keeps the existing items on screen, while a fresh search with
                    // nothing loaded shows not-found.
                    if (adapter_directory.adapterItemCount > 0) {
                        showData()
                        binding.layoutDataDirectory.visibility = View.VISIBLE
                    } else {
                        if (!isLoadMore) {
                            showDataNotFound()
                        }
                    }
                }

                // Cancelled calls, from a fresh search or onDestroy, change nothing.
                override fun onFailure(call: Call<DirectorySchema?>, t: Throwable) {
                    isLoading = false
                    // A real failure keeps any loaded items visible and shows not-found only on a
                    // fresh search with an empty list.
                    if (!call.isCanceled) {
                        try {
                            binding.layoutDataDirectory.visibility = View.GONE
                            if (adapter_directory.adapterItemCount > 0) {
                                showData()
                                binding.layoutDataDirectory.visibility = View.VISIBLE
                            } else {
                                if (!isLoadMore) {
                                    showDataNotFound()
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            })
        }
    }

    /**
     * Maps each model to an AdapterDemandShipping and appends it. The current time is taken once,
     * so every item in the batch is checked for expiry against the same moment.
     */
    fun loadDataDemandShipping(data: ArrayList<DemandShipping>) {
        val date = Date()
        for (demand_shipping in data) {
            val adapter = AdapterDemandShipping(this)
            adapter.id = demand_shipping.id
            adapter.title = demand_shipping.product_name
            adapter.slug = demand_shipping.slug
            adapter.description = demand_shipping.description
            adapter.photo = demand_shipping.shipping_photo?.url
            adapter.signature = demand_shipping.shipping_photo?.updated_at
            // An item is marked as the user's own only when logged in and the login user's id
            // equals the item's user_id.
            if (isLoggedIn) {
                if (loginUser?.id == demand_shipping.user_id) {
                    adapter.isMyDemandShipping = true
                }
            }
            // The shipping type name and id come from the first shipping detail's packet only.
            // They are set only when that packet has a name.
            if (demand_shipping.shipping_detail != null && demand_shipping.shipping_detail!!.size != 0) {
                if (demand_shipping.shipping_detail!![0].shipping_packet?.getName() != null) {
                    adapter.demand_shipping_type =
                        demand_shipping.shipping_detail!![0].shipping_packet?.getName()
                    adapter.demand_shipping_type_id =
                        demand_shipping.shipping_detail!![0].shipping_packet?.getId()
                }
            }
            adapter.demand_shipping_category = demand_shipping.category?.name
            adapter.unit = demand_shipping.unit?.name
            // Weight is assigned only when present, so a missing value leaves the adapter default.
            if (demand_shipping.weight != null) {
                adapter.weight = demand_shipping.weight!!
            }
            adapter.priority = demand_shipping.request_priority?.id
            adapter.source = demand_shipping.regency?.name
            adapter.destination = demand_shipping.d_regency?.name
            try {
                // expired_at is converted from DEF1 to DEF13, and the current time is formatted
                // and parsed with DEF13. Both dates therefore have the same precision, and an item
                // counts as expired only when now is strictly after the expiry. Any conversion or
                // parse exception leaves isExpired at its default.
                if (demand_shipping.expired_at != null) {
                    val dates = Util.convertDate(
                        demand_shipping.expired_at,
                        Constants.DATE_OUT_FORMAT_DEF1,
                        Constants.DATE_OUT_FORMAT_DEF13
                    )
                    val format = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF13)
                    val d1 = format.parse(format.format(date))
                    val d2 = format.parse(dates)
                    if (d1 != null) {
                        adapter.isExpired = d1.after(d2)
                    }
                }
            } catch (e: Exception) {
            }
            // Uses the server id as the item identifier, so the diff matches rows across updates
            // by that id.
            items_demand_shipping.add(adapter.withIdentifier(demand_shipping.id))
            FastAdapterDiffUtil.set(
                adapter_demand_shipping.itemAdapter,
                items_demand_shipping
            )
        }
    }

    /**
     * Unlike getDirectoryUser, a fresh search resets offset and isMax but leaves the item list and
     * adapter untouched until a non-empty first page arrives and replaces them.
     */
    fun getDemandShipping(isLoadMore: Boolean = false) {
        if (!Util.isTextEmpty(param_search)) {
            binding.textResult.visibility = View.VISIBLE
            val stringHtml = "Hasil Pencarian <b>“$param_search”</b>"
            binding.textResult.text = Util.loadHtmlView(stringHtml, binding.textResult)
        }
        isLoading = true
        if (!isLoadMore) {
            callbackGetDemandShipping?.cancel()
            offset = 0
            isMax = false
            showProgress()
        }
        // Sends the bearer token, the keyword, a null, the offset and the page size.
        callbackGetDemandShipping = service.getDemandShipping(
            "bearer $token",
            param_search,
            null, offset, limit
        )
        if (callbackGetDemandShipping != null) {
            callbackGetDemandShipping!!.enqueue(object : Callback<GetDemandShippingSchema?> {
                override fun onResponse(
                    call: Call<GetDemandShippingSchema?>,
                    response: Response<GetDemandShippingSchema?>
                ) {
                    isLoading = false
                    if (response.isSuccessful) {
                        val schema = response.body()
                        if (schema!!.statusCode != null && schema.statusCode == 200) {
                            val data = schema.data
                            if (data != null) {
                                val result = data.result
                                if (result != null) {
                                    // A non-empty page is mapped and shown. An empty page on a
                                    // fresh search shows not-found, and on load-more it changes
                                    // nothing on screen.
                                    if (result.size != 0) {
                                        if (!isLoadMore) {
                                            items_demand_shipping.clear()
                                            adapter_demand_shipping.clear()
                                        }
                                        loadDataDemandShipping(result)
                                        showData()
                                        binding.layoutDataDemandShipping.visibility = View.VISIBLE
                                    } else {
                                        if (!isLoadMore) {
                                            showDataNotFound()
                                        }
                                    }
                                    // Runs for empty pages too, and since 0 is below limit, an
                                    // empty page also stops load-more. With a limit of 10 and
                                    // pages of 10, 10 and 4, offset ends at 24 with isMax set.
                                    offset = offset + result.size
                                    if (result.size < limit) {
                                        isMax = true
                                    }
                                } else {
                                    if (!isLoadMore) {
                                        showDataNotFound()
                                    }
                                }
                            }
                        } else {
                            // A non-200 status shows not-found only on a fresh search. The server
                            // message appears in a snackbar during load-more as well.
                            if (!isLoadMore) {
                                showDataNotFound()
                            }
                            showCustomSnackbar(
                                this@SearchDemandShippingResultActivity,
                                binding.root,
                                schema.message.toString(),
                                true,
                                10
                            )
                        }
                    } else {
                        // For an HTTP error the snackbar text comes from Util.parseError on the
                        // raw response.
                        if (!isLoadMore) {
                            showDataNotFound()
                        }
                        showCustomSnackbar(
                            this@SearchDemandShippingResultActivity,
                            binding.root,
                            Util.parseError(response).toString(),
                            true,
                            10
                        )
                    }
                }

                // Cancelled calls are ignored. Other failures show not-found on a fresh search and
                // always show the message from Util.parseFailure.
                override fun onFailure(call: Call<GetDemandShippingSchema?>, t: Throwable) {
                    isLoading = false
                    if (!call.isCanceled) {
                        if (!isLoadMore) {
                            showDataNotFound()
                        }
                        showCustomSnackbar(
                            this@SearchDemandShippingResultActivity,
                            binding.root,
                            Util.parseFailure(this@SearchDemandShippingResultActivity, t).toString(),
                            true,
                            10
                        )
                    }
                }
            })
        }
    }
}
