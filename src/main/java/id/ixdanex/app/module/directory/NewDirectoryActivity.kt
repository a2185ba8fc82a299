/*
 * Shows a two-column grid of user profile cards loaded page by page from a directory endpoint,
 * with a horizontal row of four filter chips above it. Startup runs a chain: getStatusGoogleAds
 * decides whether ad cells appear. It then either loads the directory straight away (logged out)
 * or fetches the subscription first. checkConditionPremium uses that subscription to pick the
 * header and span layout before calling getDirectoryUser. The filter ids, the paging fields
 * (offset, isLoading, isMax) and the items list are shared state: onActivityResult, the scroll
 * listener and the clear-filter button change them and call getDirectoryUser again. loadData turns
 * each page into card, header and ad items and diffs them into the grid adapter.
 */
package id.ixdanex.app.module.directory

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterDirectoryFilter
import id.ixdanex.app.adapter.AdapterNewDirectory3
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.config.DeeplinkParsing
import id.ixdanex.app.databinding.ActivityNewDirectoryBinding
import id.ixdanex.app.databinding.ItemAdapterNewDirectory3Binding
import id.ixdanex.app.model.Banner.Banner
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.model.role.CommodityRole
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.directory.DirectorySchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.model.subscription.SubscriptionResult
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.inbox.InboxActivity
import id.ixdanex.app.module.notification.NotificationActivity
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import java.util.Collections
import java.util.Random

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewDirectoryActivity : BaseActivity() {

    /**
     * Category filter id sent to the directory request; null means no category filter. It is set
     * only from a filter-screen result and cleared by the clear-filter button.
     */
    var category_id: Long? = null
    var category_name: String? = null
    /**
     * Grid adapter holding three kinds of AdapterNewDirectory3 told apart by type_adapter: 1 is a
     * user card, 2 is the header and 3 is an ad cell. loadData replaces its contents wholesale by
     * diffing against items.
     */
    lateinit var adapter_directory: FastItemAdapter<AdapterNewDirectory3>
    /**
     * Filter chips in a fixed order: filter toggle, role, category, location. onActivityResult and
     * the clear-filter button address them by position 0 to 3, so loadMenu must keep adding them
     * in that order.
     */
    lateinit var adapter_filter: ItemAdapter<AdapterDirectoryFilter>
    lateinit var fastAdapter: FastAdapter<AdapterDirectoryFilter>
    lateinit var binding: ActivityNewDirectoryBinding
    /**
     * Each request handle is stored so onDestroy can cancel it. A new request overwrites the
     * field, so only the latest call of each kind is cancelled.
     */
    var callbackGetDirectoryUser: Call<DirectorySchema>? = null
    var callbackGetDirectoryUserSegmented: Call<DirectorySchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    var callbackGetStatusGoogleAds: Call<GeneralSchema>? = null
    /**
     * Number of users received so far for the current filter. It is reset to 0 on a full reload
     * and advanced by each page's size, so it serves as the next page's offset.
     */
    var offset = 0
    /**
     * True while a directory request is in flight. The scroll listener will not start a load-more
     * while it is set.
     */
    var isLoading = false
    /**
     * Set once a page returns fewer than limit users, which stops further load-more until the next
     * full reload resets it.
     */
    var isMax = false

    lateinit var service: APIHelper
    var token: String? = null

    /**
     * onActivityResult branches on these request codes. Each must differ from the others and from
     * Constants.CODE_LOGIN, or a result would land in the wrong branch.
     */
    var CODE_FILTER: Int = 100
    var CODE_FILTER_ROLE: Int = 101
    var CODE_FILTER_CATEGORY: Int = 102
    var CODE_FILTER_PROVINCE: Int = 103
    var CODE_DETAIL_USER: Int = 104

    /**
     * Page size for the directory requests. It is also the length of randomList, so a page may
     * never hold more users than this.
     */
    var limit = Constants.LIMIT_ITEM
    /**
     * Derived from whether a token exists; onActivityResult recomputes it after a successful
     * login.
     */
    var isLoggedIn = false
    /**
     * Written by checkConditionPremium together with plan_tier_id and read by loadData to decide
     * whether a full reload gets a header.
     */
    var isPremium = false
    var isWaitingPayment = false
    var province_id: Long? = null
    var province_name: String? = null

    var newrole_id: Long? = null
    var newrole_name: String? = null

    var isFromHome: Boolean = false

    var isFirstPopUp = true
    /**
     * Screen width in pixels handed to every card and ad cell; it stays null if the display lookup
     * fails.
     */
    var width_adapter: Int? = null


    /**
     * Working list mirrored into adapter_directory. loadHeader inserts into it directly, but the
     * grid only changes when loadData diffs this list into the adapter.
     */
    var items: MutableList<AdapterNewDirectory3> = mutableListOf()
    /**
     * User cards counted since the last full reload while ads are enabled, across load-more pages;
     * every eighth card is followed by an ad cell.
     */
    var total_item = 0
    var category_popup: Category? = null

    /**
     * Last subscription returned by getMySubscription, reused when the header's upgrade area is
     * tapped.
     */
    var subscription: SubscriptionResult? = null
    /**
     * Shuffled numbers 1..limit, built once. Adding entry i to the current time gives each card in
     * a page a different identifier.
     */
    var randomList: ArrayList<Int> = arrayListOf()
    /**
     * Tier id taken from the subscription, or 0 when there is none. A premium user with a tier of
     * 4 or more gets no header and single spans everywhere.
     */
    var plan_tier_id = 0L
    var isHeader: Boolean = true

    /**
     * Role selection passed to the filter screen and replaced by the list it returns; a null
     * result keeps the previous selection.
     */
    var selected_arr_role : ArrayList<CommodityRole> = arrayListOf()
    /**
     * Controls both ad-cell insertion in loadData and the full-width span for positions that are
     * multiples of 9. getStatusGoogleAds resets it to Constants.DEFAULT_STATE_ADS before asking
     * the server.
     */
    var isShowAdMob: Boolean = true

    /**
     * The order matters. The binding must exist before anything touches views, initConfig must
     * create service and the adapters before initUI attaches them, and setListener needs the grid
     * layout manager set by initUI.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState )
        binding = ActivityNewDirectoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    /**
     * Cancelling makes Retrofit report each call to onFailure as cancelled. The directory
     * callbacks check isCanceled and then leave the views alone.
     */
    override fun onDestroy() {
        super.onDestroy()
        callbackGetSubscription?.cancel()
        callbackGetDirectoryUser?.cancel()
        callbackGetDirectoryUserSegmented?.cancel()
        callbackGetStatusGoogleAds?.cancel()
    }

    override fun initConfig() {
        isFromHome = intent.getBooleanExtra("isFromHome", false)
        isFromHome=false

        // -1 is the missing-extra sentinel; it is mapped to null so an absent role and "no role
        // filter" look the same to the request and to loadMenu.
        newrole_id = intent.getLongExtra("newrole_id", -1L)
        if(newrole_id==-1L){
            newrole_id=null
        }

        // An empty name is treated as absent, so loadMenu falls back to the default role label.
        newrole_name = intent.getStringExtra("newrole_name")
        if(Util.isTextEmpty(newrole_name)){
            newrole_name=null
        }


        // The `!!` makes startup fail with a NullPointerException if no API helper is returned;
        // every request below depends on service.
        service = Util.getAPIHelper(this)!!
        // A null token means not logged in; requests still send "bearer null" in that case.
        token = IxdanexApplication.getInstance(this).token?.data
        isLoggedIn = token != null

        // The chip ItemAdapter is wrapped in its own FastAdapter so setListener can attach the
        // chip click handler to it.
        adapter_filter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter_filter)

        adapter_directory = FastItemAdapter()
        // Shuffled once for the activity's lifetime; every page reuses the same offsets.
        randomList = getListRandom()
        // Analytics event for opening the screen; any exception is swallowed so the screen still
        // opens.
        try {
            Util.sendDataToInsider(this, "open_directory")
        } catch (_: Exception) {

        }

        // If the display lookup or its `!!` throws, width_adapter stays null and the cards receive
        // null.
        try {
            val display = Util.getDisplay(this)
            width_adapter = display!!.widthPixels
        } catch (_: Exception) {

        }
    }

    override fun initUI() {
        binding.toolbar.title.text = "Rekomendasi Teman"
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        binding.revListFilter.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.revListFilter.adapter = fastAdapter
        binding.revListFilter.isNestedScrollingEnabled = false

        // Position 0 spans both columns. With ads on, every multiple of 9 does too, which lines up
        // with loadData when a header sits at 0. With the header at 0 and cards at 1..8, the
        // eighth card adds an ad at 9; the next eight cards fill 10..17 and the ad lands at 18.
        val manager = GridLayoutManager(this, 2)
        manager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                 if(position == 0){
                    return 2
                } else {
                        return if(isShowAdMob){
                            if(position % 9 == 0){
                                2
                            } else {
                                1
                            }
                        } else {
                            1
                        }
                    }
            }
        }
        binding.revListData.layoutManager = manager
        binding.revListData.adapter = adapter_directory
        binding.revListData.isNestedScrollingEnabled = true
        // Chips are built before the loading chain starts, so onActivityResult can always find
        // positions 0 to 3.
        loadMenu()

        // Starts the chain: ads status, then the subscription or the directory directly.
        getStatusGoogleAds()
        // Opens the filter screen right away with the current filter values; its result comes back
        // under CODE_FILTER like a chip tap.
        if (isFromHome) {
            val intent = Intent(this, NewFilterDirectoryActivity::class.java)
            intent.putExtra("newrole_id", newrole_id)
            intent.putExtra("newrole_name", newrole_name)
            intent.putExtra("category_id", category_id)
            intent.putExtra("category_name", category_name)
            intent.putExtra("province_id", province_id)
            intent.putExtra("province_name", province_name)
            intent.putExtra("isFromHome", isFromHome)
            intent.putExtra("arr_role", selected_arr_role)
            startActivityForResult(intent, CODE_FILTER)
        }
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }
        // One listener does two jobs. It enables pull-to-refresh only while the list is idle
        // (state 0), so a scroll gesture does not trigger a refresh. It also starts load-more near
        // the end of the list.
        binding.revListData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Captured once when the listener is created, so it must be the GridLayoutManager that
            // initUI already set.
            var linearLayoutManager = binding.revListData.layoutManager as GridLayoutManager

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    val isEnable = newState == 0
                    if (!isEnable) {
                        binding.swipeRefresh.isEnabled = false
                    } else {
                        binding.swipeRefresh.isEnabled = true
                    }
                } catch (_: Exception) {

                }
                try {
                    val index_last_complete =
                        linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    val total = linearLayoutManager.itemCount


                    if (!isLoading && !isMax) {
                        // Loads more when the last fully visible position is within three items of
                        // the end. With 21 items and last complete index 17, 21 - 3 = 18 <= 18
                        // fires. itemCount includes the header and ad cells, not just users.
                        if (total - 3 <= index_last_complete + 1) {
                            Log.e("OkCheck", "loadMore : ${index_last_complete + 1}")
                            getDirectoryUser(true)
                        }
                    }
                } catch (_: Exception) {

                }
            }
        })
        // Each of the three toolbar buttons opens its screen when logged in and otherwise opens
        // login with Constants.CODE_LOGIN. onActivityResult then reloads the subscription.
        binding.toolbar.buttonMessage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isLoggedIn) {
                    val intent = Intent(this@NewDirectoryActivity, InboxActivity::class.java)
                    startActivity(intent)
                } else {
                    Util.goToLogin(this@NewDirectoryActivity, Constants.CODE_LOGIN)
                }
            }
        })

        binding.toolbar.buttonNotification.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isLoggedIn) {
                    val intent = Intent(this@NewDirectoryActivity, NotificationActivity::class.java)
                    startActivity(intent)
                } else {
                    Util.goToLogin(this@NewDirectoryActivity, Constants.CODE_LOGIN)
                }
            }
        })

        binding.toolbar.buttonProfile.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isLoggedIn) {
                    val intent = Intent(this@NewDirectoryActivity, NewProfileActivity::class.java)
                    startActivity(intent)
                } else {
                    Util.goToLogin(this@NewDirectoryActivity, Constants.CODE_LOGIN)
                }

            }
        })

        // All four chip ids open the same filter screen with every current filter value. The
        // result returns under CODE_FILTER, and returning true consumes the click.
        fastAdapter.onClickListener = { v, adapter, item, position ->
            when (item.id) {
                1 -> {
                    val intent = Intent(this, NewFilterDirectoryActivity::class.java)
                    intent.putExtra("newrole_id", newrole_id)
                    intent.putExtra("newrole_name", newrole_name)
                    intent.putExtra("category_id", category_id)
                    intent.putExtra("category_name", category_name)
                    intent.putExtra("province_id", province_id)
                    intent.putExtra("province_name", province_name)
                    intent.putExtra("arr_role", selected_arr_role)
                    startActivityForResult(intent, CODE_FILTER)
                }
                2 -> {
                    val intent = Intent(this, NewFilterDirectoryActivity::class.java)
                    intent.putExtra("newrole_id", newrole_id)
                    intent.putExtra("newrole_name", newrole_name)
                    intent.putExtra("category_id", category_id)
                    intent.putExtra("category_name", category_name)
                    intent.putExtra("province_id", province_id)
                    intent.putExtra("province_name", province_name)
                    intent.putExtra("arr_role", selected_arr_role)
                    startActivityForResult(intent, CODE_FILTER)
                }
                3 -> {
                    val intent = Intent(this, NewFilterDirectoryActivity::class.java)
                    intent.putExtra("newrole_id", newrole_id)
                    intent.putExtra("newrole_name", newrole_name)
                    intent.putExtra("category_id", category_id)
                    intent.putExtra("category_name", category_name)
                    intent.putExtra("province_id", province_id)
                    intent.putExtra("province_name", province_name)
                    intent.putExtra("arr_role", selected_arr_role)
                    startActivityForResult(intent, CODE_FILTER)
                }
                4 -> {
                    val intent = Intent(this, NewFilterDirectoryActivity::class.java)
                    intent.putExtra("newrole_id", newrole_id)
                    intent.putExtra("newrole_name", newrole_name)
                    intent.putExtra("category_id", category_id)
                    intent.putExtra("category_name", category_name)
                    intent.putExtra("province_id", province_id)
                    intent.putExtra("province_name", province_name)
                    intent.putExtra("arr_role", selected_arr_role)
                    startActivityForResult(intent, CODE_FILTER)
                }
            }
            true
        }

        // Only user cards (type 1) open the detail screen, and the result returns under
        // CODE_DETAIL_USER. Header and ad taps are consumed with no action.
        adapter_directory.onClickListener = {view: View?, adapter: IAdapter<AdapterNewDirectory3>, item: AdapterNewDirectory3, position: Int ->
            if (isLoggedIn) {
                when (item.type_adapter) {
                    1 -> {
                        val intent = Intent(this, DetailUserActivity::class.java)
                        intent.putExtra("username", item.username)
                        intent.putExtra("isFromDirectory", true)
                        startActivityForResult(intent, CODE_DETAIL_USER)
                    }
                }
            } else {
                Util.goToLogin(this@NewDirectoryActivity, Constants.CODE_LOGIN)
            }
            true
        }

        adapter_directory.addEventHook(object : ClickEventHook<AdapterNewDirectory3>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // Only the upgrade layout of the directory item binding receives clicks
                return when (viewHolder) {
                    is BindingViewHolder<*> -> {
                        if ((viewHolder as BindingViewHolder<*>).binding is ItemAdapterNewDirectory3Binding) {
                            (viewHolder as BindingViewHolder<ItemAdapterNewDirectory3Binding>).binding.layoutUpgrade
                        } else null
                    }
                    else -> null
                }
            }

            // Tapping the header's upgrade area recomputes the premium state from the stored
            // subscription with isClickable true, which navigates instead of reloading the list.
            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterNewDirectory3>,
                item: AdapterNewDirectory3
            ) {
                if (isLoggedIn) {
                    when (item.type_adapter) {
                        2 -> checkConditionPremium(subscription, true)
                    }
                } else {
                    Util.goToLogin(this@NewDirectoryActivity, Constants.CODE_LOGIN)
                }
            }
        })
        // Clears the three filter ids and resets the chip labels before a full reload. The names
        // and selected_arr_role are kept, but the request only reads the ids.
        binding.buttonClearFilter.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                newrole_id = null
                category_id = null
                province_id = null
                try {
                    // getAdapterItem throws if fewer than four chips exist; the catch lets the
                    // reload still run.
                    adapter_filter.getAdapterItem(0).setStatusFilter(false)
                    adapter_filter.getAdapterItem(1).setTextFilter("Semua Peranan")
                    adapter_filter.getAdapterItem(2).setTextFilter("Semua Kategori")
                    adapter_filter.getAdapterItem(3).setTextFilter("Semua Lokasi")
                } catch (e: java.lang.Exception) {

                }
                getDirectoryUser()
            }
        })
    }

    /**
     * A pull restarts the whole chain through getStatusGoogleAds. The spinner is turned off at
     * once by posting back to the UI thread, because showProgress shows the screen's own progress
     * bar instead.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getStatusGoogleAds()
                object : Thread() {
                    override fun run() {
                        runOnUiThread { binding.swipeRefresh.isRefreshing = false }
                    }
                }.start()
            }

        })
    }

    /**
     * showProgress, showData and showDataNotFound each show exactly one of the progress bar, data
     * layout and not-found layout.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: Exception) {

        }
    }

    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: Exception) {

        }
    }

    /**
     * The clear-filter button is shown only when at least one filter id is set, since clearing has
     * nothing to do otherwise.
     */
    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
            if (newrole_id != null || category_id != null || province_id != null) {
                binding.buttonClearFilter.visibility = View.VISIBLE
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Builds 1..limit and shuffles it in place. With limit 3 the result is some ordering such as
     * [2, 3, 1]; the values stay distinct, so identifiers built from them differ within a page.
     */
    fun getListRandom(): ArrayList<Int> {
        var arr_int = arrayListOf<Int>()
        for (i in 1..limit) {
            arr_int.add(i)
        }
        Collections.shuffle(arr_int)
        return arr_int
    }


    /**
     * Only RESULT_OK results are handled. Each filter branch reads ids with -1 as the "not set"
     * value and ends by reloading the directory from offset 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // After a successful login the token and login flag are refreshed. getMySubscription
            // then rebuilds the header state and reloads the directory.
            if (requestCode == Constants.CODE_LOGIN) {
                if (data != null) {
                    val isFinish = data.getBooleanExtra("isFinish", false)
                    if (isFinish) {
                        token = IxdanexApplication.getInstance(this).token?.data
                        isLoggedIn = token != null
                        getMySubscription()
                    }
                }
            } else if (requestCode == CODE_FILTER) {
                // The combined filter result replaces all three filters at once: every field is
                // cleared first, then set only from ids other than -1. For example, role 5,
                // category -1 and province 12 set the role and location chips to their names,
                // reset the category chip and mark chip 0 active.
                if (data != null) {
                    val newrole_id = data.getLongExtra("newrole_id", -1)
                    val newrole_name = data.getStringExtra("newrole_name")

                    val category_id = data.getLongExtra("category_id", -1)
                    val category_name = data.getStringExtra("category_name")

                    val province_id = data.getLongExtra("province_id", -1)
                    val province_name = data.getStringExtra("province_name")

                    // Unchecked cast of the serialized role list; a missing extra yields null and
                    // keeps the current selection.
                    val getSelectedRole = data.getSerializableExtra("arr_role") as ArrayList<CommodityRole>?

                    this.newrole_id = null
                    this.newrole_name = null

                    this.category_id = null
                    this.category_name = null

                    this.province_id = null
                    this.province_name = null

                    if (getSelectedRole != null){
                        this.selected_arr_role = getSelectedRole
                    }

                    Log.e("CheckDirectory", " X => $newrole_id")
                    // All three ids absent means no filter, so the chips return to their default
                    // labels and chip 0 is marked inactive.
                    if (newrole_id == -1L && category_id == -1L && province_id == -1L) {
                        adapter_filter.getAdapterItem(0).setStatusFilter(false)
                        adapter_filter.getAdapterItem(1).setTextFilter("Semua Peranan")
                        adapter_filter.getAdapterItem(2).setTextFilter("Semua Kategori")
                        adapter_filter.getAdapterItem(3).setTextFilter("Semua Lokasi")
                    } else {
                        if (newrole_id != -1L) {
                            this.newrole_id = newrole_id
                            this.newrole_name = newrole_name
                            Log.e("CheckDirectory", " Y => $newrole_id")
                            adapter_filter.getAdapterItem(1).setTextFilter("" + newrole_name, true)
                        } else {
                            Log.e("CheckDirectory", " Z => $newrole_id")
                            adapter_filter.getAdapterItem(1).setTextFilter("Semua Peranan")
                        }

                        if (category_id != -1L) {
                            this.category_id = category_id
                            this.category_name = category_name
                            adapter_filter.getAdapterItem(2)
                                .setTextFilter("" + category_name, true)
                        } else {
                            adapter_filter.getAdapterItem(2).setTextFilter("Semua Kategori")
                        }

                        if (province_id != -1L) {
                            this.province_id = province_id
                            this.province_name = province_name
                            adapter_filter.getAdapterItem(3)
                                .setTextFilter("" + province_name, true)
                        } else {
                            adapter_filter.getAdapterItem(3).setTextFilter("Semua Lokasi")
                        }
                        adapter_filter.getAdapterItem(0).setStatusFilter(true)
                    }
                    getDirectoryUser()
                }
            } else if (requestCode == CODE_FILTER_ROLE) {
                // Single-filter results change only that filter. Chip 0's active state follows
                // whether this one filter is set.
                if (data != null) {
                    val newrole_id = data.getLongExtra("newrole_id", -1)
                    val newrole_name = data.getStringExtra("newrole_name")
                    this.newrole_id = null
                    this.newrole_name = null
                    if (newrole_id != -1L) {
                        this.newrole_id = newrole_id
                        this.newrole_name = newrole_name
                        adapter_filter.getAdapterItem(1).setTextFilter("" + newrole_name)
                        adapter_filter.getAdapterItem(0).setStatusFilter(true)
                    } else {
                        adapter_filter.getAdapterItem(1).setTextFilter("Semua Peranan")
                        adapter_filter.getAdapterItem(0).setStatusFilter(false)
                    }

                    getDirectoryUser()
                }
            } else if (requestCode == CODE_FILTER_CATEGORY) {
                if (data != null) {
                    val category_id = data.getLongExtra("category_id", -1)
                    val category_name = data.getStringExtra("category_name")
                    this.category_id = null
                    this.category_name = null
                    if (category_id != -1L) {
                        this.category_id = category_id
                        this.category_name = category_name
                        adapter_filter.getAdapterItem(2).setTextFilter("" + category_name)
                        adapter_filter.getAdapterItem(0).setStatusFilter(true)
                    } else {
                        adapter_filter.getAdapterItem(2).setTextFilter("Semua Kategori")
                        adapter_filter.getAdapterItem(0).setStatusFilter(false)
                    }

                    getDirectoryUser()
                }
            } else if (requestCode == CODE_FILTER_PROVINCE) {
                if (data != null) {
                    val province_id = data.getLongExtra("province_id", -1)
                    val province_name = data.getStringExtra("province_name")
                    this.province_id = null
                    this.province_name = null
                    if (province_id != -1L) {
                        this.province_id = province_id
                        this.province_name = province_name
                        adapter_filter.getAdapterItem(3).setTextFilter("" + province_name)
                        adapter_filter.getAdapterItem(0).setStatusFilter(true)
                    } else {
                        adapter_filter.getAdapterItem(3).setTextFilter("Semua Lokasi")
                        adapter_filter.getAdapterItem(0).setStatusFilter(false)
                    }

                    getDirectoryUser()
                }
            } else if (requestCode == CODE_DETAIL_USER) {
                // The list is reloaded only when the detail screen reports a change.
                if (data != null) {
                    val isDataUpdated = data.getBooleanExtra("isDataUpdated", false)
                    if (isDataUpdated) {
                        getDirectoryUser()
                    }
                }
            }
        }
    }


    /**
     * Chip ids 1 to 4 end up at adapter positions 0 to 3. Only the role chip can start with a
     * value, taken from the launch extras when both id and name were given.
     */
    fun loadMenu() {
        var adapter_menu = AdapterDirectoryFilter(this)
        adapter_menu.id = 1
        adapter_menu.isFilter = true
        adapter_menu.title = "Filter"
        adapter_menu.isFirst = true
        adapter_menu.isSelect = false
        adapter_filter.add(adapter_menu)

        adapter_menu = AdapterDirectoryFilter(this)
        adapter_menu.id = 2
        adapter_menu.title = "Semua Peranan"
        if (newrole_id != null && !Util.isTextEmpty(newrole_name)) {
            adapter_menu.title = newrole_name
        }
        adapter_filter.add(adapter_menu)


        adapter_menu = AdapterDirectoryFilter(this)
        adapter_menu.id = 3
        adapter_menu.title = "Semua Kategori"
        adapter_filter.add(adapter_menu)

        adapter_menu = AdapterDirectoryFilter(this)
        adapter_menu.id = 4
        adapter_menu.title = "Semua Lokasi"
        adapter_menu.isLast = true
        adapter_filter.add(adapter_menu)
    }

    /**
     * Inserts a type-2 header at index 0 of items only; the grid sees it at the next loadData
     * diff. Its identifier is the current time in milliseconds.
     */
    fun loadHeader() {
        var adapter_header = AdapterNewDirectory3(this)
        adapter_header.id = System.currentTimeMillis()
        adapter_header.type_adapter = 2
        items.add(0, adapter_header.withIdentifier(System.currentTimeMillis()))

    }

    /**
     * A full reload clears items and re-adds the header unless the user is premium with tier 4 or
     * more. A load-more appends to the existing list. Either way each profile becomes a card, and
     * the list is diffed into the adapter.
     */
    fun loadData(result: ArrayList<UserProfile>, isLoadMore: Boolean = false) {
        if (!isLoadMore) {
            items.clear()

            if (!isPremium) {
                loadHeader()
            } else {
                if (plan_tier_id < 4L) {
                    loadHeader()
                }
            }
        }

        // result.size must not exceed limit, because randomList[i] would throw once i reaches
        // limit.
        for (i in result.indices) {
            val contact = result[i]
            val adapter_directory = AdapterNewDirectory3(this)
            adapter_directory.id = contact.id
            adapter_directory.type_adapter = 1
            adapter_directory.name = contact.name
            adapter_directory.username = contact.username
            adapter_directory.isGrid = true
            adapter_directory.width_adapter = width_adapter
            // Joins role names with a bullet, then cuts at the last bullet to drop the trailing
            // separator. Roles A and B give "A • B • ", which becomes "A • B " with its trailing
            // space. If the cut throws, the role is left empty.
            if (contact.newrole.size != 0) {
                var role = ""
                for (role_new in contact.newrole) {
                    role += role_new.detail?.name + " " + getString(R.string.character_bullet) + " "
                }
                try {
                    role = role.substring(
                        0, role.lastIndexOf(
                            getString(R.string.character_bullet)
                        )
                    )
                    adapter_directory.role = role
                } catch (e: java.lang.Exception) {
                    adapter_directory.role = ""
                }

            }
            adapter_directory.location = contact.address?.regency?.name
            // The first photo with type id 1 is used for the card. Its updated_at travels with it
            // as signature_profile; both are null when no such photo exists.
            val photo_find = contact.photos.find { it.user_photo_type_id == 1L }
            adapter_directory.photo = photo_find?.url
            adapter_directory.signature_profile = photo_find?.updated_at
            // The identifier is the current time plus this position's shuffled offset, so cards
            // added in one pass differ. A full reload gives every card a new identifier.
            this.items.add(
                adapter_directory.withIdentifier(System.currentTimeMillis() + randomList[i])
            )
            // total_item runs across load-more pages and resets only on a full reload. With a page
            // size of 20, ads follow the 8th and 16th cards of page one and the 24th card overall
            // on page two.
            if (isShowAdMob) {
                total_item += 1
                if (total_item % 8 == 0) {
                    // The ad identifier is the current time plus 999 plus the card count, kept
                    // apart from the user offsets of 1..limit only while limit stays below 999.
                    val id = System.currentTimeMillis() + 999 + total_item
                    val adapter_directory_ad = AdapterNewDirectory3(this)
                    adapter_directory_ad.id = id
                    adapter_directory_ad.width_adapter = width_adapter
                    adapter_directory_ad.type_adapter = 3
                    this.items.add(adapter_directory_ad.withIdentifier(id))
                }
            }
        }
        // FastAdapterDiffUtil compares the adapter's current items with items by identifier and
        // applies only the changes. The list is then shown even on a load-more.
        com.mikepenz.fastadapter.diff.FastAdapterDiffUtil[adapter_directory.itemAdapter] =
            this.items
        showData()
    }

    /**
     * Derives isPremium and plan_tier_id from the subscription. Transaction status 4 counts as
     * premium; 2 and 3 count as not premium and route a click to the profile screen; anything else
     * or no subscription counts as not premium. isClickable true navigates; false prepares the
     * header and spans and reloads the directory.
     */
    fun checkConditionPremium(data: SubscriptionResult?, isClickable: Boolean = false) {
        var gotoUpgrade = false
        isPremium = false
        plan_tier_id = 0
        if (data != null) {
            // plan_tier_id keeps 0 when the subscription has no tier id.
            data.plan_tier?.id?.let {
                plan_tier_id = it
            }
            when (data.transaction?.transaction_status_id) {
                2 -> {
                    isPremium = false
                    gotoUpgrade = true
                }
                3 -> {
                    isPremium = false
                    gotoUpgrade = true
                }
                4 -> {
                    isPremium = true
                    gotoUpgrade = false
                }
                else -> {
                    isPremium = false
                }
            }
        } else {
            isPremium = false
        }
        // Click path: statuses 2 and 3 go to the profile screen. A premium user below tier 4, or
        // any non-premium user, goes to the package screen with its current tier and minimum tier
        // 6. A premium user at tier 4 or above gets no navigation.
        if (isClickable) {
            if (gotoUpgrade) {
                val intent = Intent(this, NewProfileActivity::class.java)
                startActivity(intent)
            } else {
                if (isPremium) {
                    if (plan_tier_id < 4) {
                        val intent = Intent(this, PacketSubscriptionRevampActivity::class.java)
                        intent.putExtra("myIdPackage", plan_tier_id)
                        intent.putExtra("minimum_plan_tier_id", 6L)
                        startActivity(intent)
                    }
                } else {
                    val intent = Intent(this, PacketSubscriptionRevampActivity::class.java)
                    intent.putExtra("myIdPackage", plan_tier_id)
                    intent.putExtra("minimum_plan_tier_id", 6L)
                    startActivity(intent)
                }
            }
        } else {
            // Load path, reached from getMySubscription: every branch ends in getDirectoryUser.
            if (isPremium) {
                if (plan_tier_id < 4) {
                    loadHeader()
                    getDirectoryUser()
                } else {
                    // Replaces initUI's span lookup so every cell takes one column, including
                    // positions 0 and multiples of 9.
                    val manager: GridLayoutManager =
                        binding.revListData.layoutManager as GridLayoutManager
                    // Higher tiers get no header item
                    manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return 1
                        }
                    }
                    getDirectoryUser()
                }
            } else {
                loadHeader()
                getDirectoryUser()
            }
        }
    }

    /**
     * Every outcome ends in a directory load: success with status 200 goes through
     * checkConditionPremium, and other statuses, HTTP errors and failures call getDirectoryUser
     * directly. The upgrade layout is hidden first.
     */
    fun getMySubscription() {
        binding.layoutUpgrade.visibility = View.GONE
        callbackGetSubscription = service.getMySubscription("bearer $token")
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(
                call: Call<SubscriptionResultSchema>,
                response: Response<SubscriptionResultSchema>
            ) {
                if (response.isSuccessful) {
                    // `!!` throws if a successful response has no body.
                    val result = response.body()!!
                    when (result.statusCode) {
                        200 -> {
                            subscription = result.data
                            checkConditionPremium(subscription, false)
                        }
                        else -> {
                            getDirectoryUser()
                        }
                    }
                } else {
                    getDirectoryUser()
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                getDirectoryUser()
            }

        })
    }


    /**
     * A full reload shows the main progress and resets offset, isMax and total_item so paging and
     * ad spacing start over. A load-more only shows the footer spinner and continues from offset.
     * The current filter ids go into the request, null meaning no filter.
     */
    fun getDirectoryUser(isLoadMore: Boolean = false) {
        isLoading = true
        if (!isLoadMore) {
            showProgress()
            offset = 0
            isMax = false
            total_item = 0
        } else {
            binding.progressBarLoadMore.visibility = View.VISIBLE
        }

        callbackGetDirectoryUser = service.getNewDirectoryUser(
            "bearer $token",
            null,
            newrole_id,
            category_id,
            province_id,
            offset,
            limit
        )
        callbackGetDirectoryUser?.enqueue(object : Callback<DirectorySchema> {
            override fun onResponse(
                call: Call<DirectorySchema>,
                response: Response<DirectorySchema>
            ) {
                // isLoading is cleared before any result handling, so a response that throws still
                // lets the scroll listener try again.
                isLoading = false
                if (isLoadMore) {
                    binding.progressBarLoadMore.visibility = View.GONE
                }
                if (response.isSuccessful) {
                    val result = response.body()!!
                    when (result.statusCode) {
                        200 -> {
                            if (result.data != null) {
                                if (result.data!!.result.size != 0) {
                                    loadData(result.data!!.result, isLoadMore)
                                } else {
                                    if (!isLoadMore) {
                                        showDataNotFound()
                                    }
                                }
                                // The offset advances by the page size even when it is 0. With
                                // limit 20, a page of 20 gives offset 20 with more to load; a
                                // following page of 7 gives offset 27 and sets isMax.
                                offset += result.data!!.result.size
                                if (result.data!!.result.size < limit) {
                                    isMax = true
                                }
                            } else {
                                if (!isLoadMore) {
                                    showDataNotFound()
                                }
                            }
                        }
                        else -> {
                            if (!isLoadMore) {
                                showDataNotFound()
                            }
                            showCustomSnackbar(
                                this@NewDirectoryActivity, binding.root, "${result.message}", true, 10
                            )
                        }
                    }
                } else {
                    if (!isLoadMore) {
                        showDataNotFound()
                    }
                    showCustomSnackbar(
                        this@NewDirectoryActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<DirectorySchema>, t: Throwable) {
                try {
                    // A cancelled call changes nothing, so callbacks arriving after onDestroy do
                    // not touch the views.
                    if (!call.isCanceled) {
                        isLoading = false
                        if (!isLoadMore) {
                            showDataNotFound()
                        }
                        if (isLoadMore) {
                            binding.progressBarLoadMore.visibility = View.GONE
                        }
                        showCustomSnackbar(
                            this@NewDirectoryActivity,
                            binding.root,
                            "${Util.parseFailure(this@NewDirectoryActivity, t)}",
                            true,
                            10
                        )
                    }
                } catch (e: Exception) {
                }
            }

        })
    }


    /**
     * Same paging flow as getDirectoryUser, but it sends a fixed role-id list of 1 and 6 instead
     * of the user's filters. It does not reset total_item on a full reload.
     */
    fun getDirectoryUserSegemented(isLoadMore: Boolean = false) {
        isLoading = true
        if (!isLoadMore) {
            showProgress()
            offset = 0
            isMax = false
        } else {
            binding.progressBarLoadMore.visibility = View.VISIBLE
        }

        val role_non_premium = arrayListOf<Long>()
        role_non_premium.add(1)
        role_non_premium.add(6)
        callbackGetDirectoryUserSegmented =
            service.getDirectoryUserSegmented(
                "bearer $token",
                null,
                null,
                role_non_premium,
                null,
                offset,
                limit
            )
        callbackGetDirectoryUserSegmented?.enqueue(object : Callback<DirectorySchema> {
            override fun onResponse(
                call: Call<DirectorySchema>,
                response: Response<DirectorySchema>
            ) {
                isLoading = false
                if (isLoadMore) {
                    binding.progressBarLoadMore.visibility = View.GONE
                }
                if (response.isSuccessful) {
                    val result = response.body()!!
                    when (result.statusCode) {
                        200 -> {
                            if (result.data != null) {
                                if (result.data!!.result.size != 0) {
                                    loadData(result.data!!.result, isLoadMore)
                                } else {
                                    if (!isLoadMore) {
                                        showDataNotFound()
                                    }
                                }
                                offset += result.data!!.result.size
                                if (result.data!!.result.size < limit) {
                                    isMax = true
                                }
                            } else {
                                if (!isLoadMore) {
                                    showDataNotFound()
                                }
                            }
                        }
                        else -> {
                            if (!isLoadMore) {
                                showDataNotFound()
                            }
                            showCustomSnackbar(
                                this@NewDirectoryActivity, binding.root, "${result.message}", true, 10
                            )
                        }
                    }
                } else {
                    if (!isLoadMore) {
                        showDataNotFound()
                    }
                    showCustomSnackbar(
                        this@NewDirectoryActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<DirectorySchema>, t: Throwable) {
                try {
                    if (!call.isCanceled) {
                        isLoading = false
                        if (!isLoadMore) {
                            showDataNotFound()
                        }
                        if (isLoadMore) {
                            binding.progressBarLoadMore.visibility = View.GONE
                        }
                        showCustomSnackbar(
                            this@NewDirectoryActivity,
                            binding.root,
                            "${Util.parseFailure(this@NewDirectoryActivity, t)}",
                            true,
                            10
                        )
                    }
                } catch (e: Exception) {
                }
            }

        })
    }


    /**
     * Shows the main progress and resets the ad flag to the app default before asking the server.
     * Whatever the response or failure, it continues the chain: logged out adds a header and loads
     * the directory, logged in fetches the subscription. A given newToken replaces the stored
     * token first.
     */
    fun getStatusGoogleAds(newToken: String? = null) {
        showProgress()
        isShowAdMob = Constants.DEFAULT_STATE_ADS
        try {
            if (newToken != null) {
                token = newToken
            }
            callbackGetStatusGoogleAds = service.getStatusGoogleAds("bearer $token")
            callbackGetStatusGoogleAds?.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(
                    call: Call<GeneralSchema>,
                    response: Response<GeneralSchema>
                ) {
                    if (response.isSuccessful) {
                        val result = response.body()!!
                        when (result.statusCode) {
                            200 -> {
                                if (result.data != null) {
                                    // Case-sensitive match: only the exact string "true" enables
                                    // ads. Any other data value disables them, while a non-200
                                    // status or null data keeps the default.
                                    if (result.data!!.equals("true", false)) {
                                        isShowAdMob = true
                                    } else {
                                        isShowAdMob = false
                                    }
                                }
                            }
                        }
                    }
                    if (!isLoggedIn) {
                        loadHeader()
                        getDirectoryUser()
                    } else {
                        getMySubscription()
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    if (!isLoggedIn) {
                        loadHeader()
                        getDirectoryUser()
                    } else {
                        getMySubscription()
                    }
                }
            })
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Shows one banner chosen at random from the list, which must not be empty because
     * Random.nextInt(0) throws. Tapping the image dismisses the dialog and runs its action as a
     * deeplink. The close button only dismisses, and back or outside taps cannot cancel it.
     */
    fun showDialogPopUp(banner: ArrayList<Banner>) {
        val builder = AlertDialog.Builder(this)
        val view = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.custom_dialog_banner_pop_up, null
        )
        builder.setView(view)
        val frameLayout = view.findViewById<FrameLayout>(R.id.frameLayout)
        val button_close = view.findViewById<ImageView>(R.id.buttonClose)
        val image_banner = view.findViewById<ImageView>(R.id.photoBanner)
        val button_complete = view.findViewById<TextView>(R.id.buttonComplete)
        button_complete.visibility = View.GONE

        val random_position = if (banner.size == 1) 0 else Random().nextInt(banner.size)
        val image_banner_src = banner.get(random_position).image
        val image_updated_at = banner.get(random_position).updated_at
        val deeplink_action = banner.get(random_position).action
        val slug_action = banner.get(random_position).slug


        // The image URL is Constants.IMG_URL plus the banner path. The updated_at string is the
        // Glide signature, so a changed banner is fetched again instead of served from cache.
        Glide.with(this).asBitmap().load(Constants.IMG_URL + image_banner_src)
            .signature(ObjectKey("" + image_updated_at))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    image_banner.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        val showPopUpBanner = builder.create()
        image_banner.setOnClickListener {
            showPopUpBanner.dismiss()
            if (deeplink_action != null) {
                checkTypeDeeplinkExecute(deeplink_action)
            }
        }
        showPopUpBanner.setOnDismissListener { dialog: DialogInterface? ->
        }
        button_close.setOnClickListener(View.OnClickListener { showPopUpBanner.dismiss() })
        showPopUpBanner.setCancelable(false)
        showPopUpBanner.show()
        // The window exists only after show(), so its transparent background is set afterwards to
        // leave just the custom layout visible.
        showPopUpBanner.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Parses the action string and executes it against this activity, passing isFinish through.
     * Any parse or execution exception is swallowed so a bad action leaves the screen as it is.
     */
    fun checkTypeDeeplinkExecute(action: String, isFinish: Boolean = true) {
        try {
            val deeplink = DeeplinkParsing(action)
            deeplink.executeActionDeeplink(this, 0, isFinish)
        } catch (e: java.lang.Exception) {

        }
    }
}
