/*
 * Shows a paged, filterable list of user profiles from the directory API, with a horizontal strip
 * of four filter chips and an upgrade banner driven by the user's subscription. initConfig creates
 * the API helper, the token and two FastAdapter pairs. initUI attaches those adapters to the two
 * RecyclerViews and starts the first directory page and the subscription fetch. The filter chips
 * open filter screens for a result, and onActivityResult writes the chosen role, category and
 * province ids into shared fields and reloads from offset 0. getDirectoryUser keeps offset,
 * isLoading and isMax so that the scroll listener asks for another page only when none is in
 * flight and more may exist.
 */
package id.ixdanex.app.module.directory

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterDirectory
import id.ixdanex.app.adapter.AdapterDirectoryFilter
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.config.DeeplinkParsing
import id.ixdanex.app.databinding.ActivityDirectoryBinding
import id.ixdanex.app.databinding.ItemAdapterDirectoryBinding
import id.ixdanex.app.model.Banner.Banner
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.model.schema.directory.DirectorySchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.model.subscription.SubscriptionResult
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.inbox.InboxActivity
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.module.notification.NotificationActivity
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.util.Random
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * onCreate calls the three BaseActivity overrides in a fixed order (initConfig, initUI,
 * setListener), so every lateinit field below is assigned in initConfig before initUI or any
 * listener reads it.
 */
class DirectoryActivity : BaseActivity() {

    /**
     * Inflated in onCreate before anything else; every view access in this class goes through it.
     */
    lateinit var binding: ActivityDirectoryBinding
    /**
     * Bearer token read from the application instance; it is null when logged out, and isLoggedIn
     * is derived from it alone. Both are read again after a successful login result.
     */
    var token: String? = null
    var isLoggedIn = false
    lateinit var service: APIHelper
    /**
     * Each ItemAdapter holds the items and its FastAdapter is the one set on a RecyclerView.
     * adapter_filter always holds the four chips from loadMenu at positions 0 to 3, which
     * onActivityResult reads by index.
     */
    lateinit var adapter_directory: ItemAdapter<AdapterDirectory>
    lateinit var fastAdapterDirectory: FastAdapter<AdapterDirectory>
    lateinit var adapter_filter: ItemAdapter<AdapterDirectoryFilter>
    lateinit var fastAdapter: FastAdapter<AdapterDirectoryFilter>
    /**
     * Current filter selections; null means no filter for that dimension, and the ids are passed
     * unchanged as query arguments in getDirectoryUser.
     */
    var newrole_id: Long? = null
    var newrole_name: String? = null
    var category_id: Long? = null
    var category_name: String? = null
    var province_id: Long? = null
    var province_name: String? = null
    /**
     * Request codes that tell apart the results of the four filter screens. onActivityResult
     * checks Constants.CODE_LOGIN first, so a code equal to it would be handled as a login result.
     */
    var CODE_FILTER: Int = 100
    var CODE_FILTER_ROLE: Int = 101
    var CODE_FILTER_CATEGORY: Int = 102
    var CODE_FILTER_PROVINCE: Int = 103
    /**
     * Number of profiles already loaded, which is the start of the next page; it is reset to 0 on
     * every fresh load.
     */
    var offset = 0
    /**
     * Page size; a page shorter than this marks the end of the list.
     */
    var limit = Constants.LIMIT_ITEM
    /**
     * Last subscription fetched, reused when the upgrade banner is tapped; it stays null until the
     * first successful 200 response.
     */
    var subscription: SubscriptionResult? = null
    /**
     * isLoading and isMax together gate the scroll listener: a next page is requested only when no
     * request is in flight and the last page was not short or empty.
     */
    var isLoading = false
    var isMax = false
    var isFirstPopUp = true
    /**
     * Kept so onDestroy can cancel pending requests, and so a fresh directory load can cancel an
     * older one.
     */
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    var callbackGetDirectoryUser: Call<DirectorySchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDirectoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The order matters: initUI uses the adapters and service created in initConfig, and
        // setListener sets click handlers on those same adapters.
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the callbacks from touching views after destroy; a cancelled directory
        // call still reaches onFailure, where the isCanceled check skips all UI work.
        if(callbackGetSubscription != null) callbackGetSubscription!!.cancel()
        if(callbackGetDirectoryUser != null) callbackGetDirectoryUser!!.cancel()
    }

    override fun initConfig() {
        // The !! throws during onCreate if no helper is returned.
        service = Util.getAPIHelper(this@DirectoryActivity)!!
        token = IxdanexApplication.getInstance(this@DirectoryActivity).token?.data
        // Logged-in state is only the presence of a token; no request is made to check it.
        isLoggedIn = token != null
        adapter_filter = ItemAdapter<AdapterDirectoryFilter>()
        fastAdapter = FastAdapter.with(adapter_filter)
        adapter_directory = ItemAdapter<AdapterDirectory>()
        fastAdapterDirectory = FastAdapter.with(adapter_directory)
    }

    override fun initUI() {
        binding.toolbar.title.text = "Direktori"
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        // setup recycler
        binding.revListFilter.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.revListFilter.adapter = fastAdapter
        // With nested scrolling off, both lists move with the outer NestedScrollView, whose scroll
        // listener drives the paging.
        binding.revListFilter.isNestedScrollingEnabled = false

        // setup recycler
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapterDirectory
        binding.revListData.isNestedScrollingEnabled = false
        // The chips must exist before any filter result arrives, because onActivityResult reads
        // items 0 to 3 directly.
        loadMenu()
        getDirectoryUser()
        // getMySubscription hides the banner at once, so the check below must come after it to
        // show the banner again for a logged-out user.
        getMySubscription()
        if (!isLoggedIn) {
            binding.layoutUpgrade.visibility = View.VISIBLE
        }
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener(View.OnClickListener {
            finish()
        })
        // The distance left is content height minus viewport height minus scrollY. For example,
        // 3000 − 1000 − 1850 = 150, which is under 200 and requests a page; at scrollY 1700 it is
        // 300 and nothing happens.
        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            // load the next page when the scroll is near the bottom
            if (!isLoading && !isMax && v.getChildAt(0)
                    .getMeasuredHeight() - v.getMeasuredHeight() - scrollY < 200
            ) {
                // getDirectoryUser sets isLoading before it returns, so the many scroll events
                // that follow do not queue duplicate pages.
                getDirectoryUser(true)
            }
        }
        // Inbox, notifications and profile are all gated the same way: a logged-out user goes to
        // login with CODE_LOGIN, and that result reloads the token in onActivityResult.
        binding.toolbar.buttonMessage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isLoggedIn) {
                    val intent = Intent(this@DirectoryActivity, InboxActivity::class.java)
                    startActivity(intent)
                } else {
                    Util.goToLogin(this@DirectoryActivity, Constants.CODE_LOGIN)
                }
            }
        })
        binding.toolbar.buttonNotification.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isLoggedIn) {
                    val intent = Intent(this@DirectoryActivity, NotificationActivity::class.java)
                    startActivity(intent)
                } else {
                    Util.goToLogin(this@DirectoryActivity, Constants.CODE_LOGIN)
                }
            }
        })
        binding.toolbar.buttonProfile.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isLoggedIn) {
                    val intent = Intent(this@DirectoryActivity, NewProfileActivity::class.java)
                    startActivity(intent)
                } else {
                    Util.goToLogin(this@DirectoryActivity, Constants.CODE_LOGIN)
                }
            }
        })
        // A logged-in tap passes the cached subscription with isClickable true, so
        // checkConditionPremium navigates instead of changing visibility. If the fetch has not
        // succeeded yet, subscription is null and the user is sent to the package screen.
        binding.layoutUpgrade.setOnClickListener {
            if (isLoggedIn) {
                checkConditionPremium(subscription, true)
            } else {
                Util.goToLogin(this@DirectoryActivity, Constants.CODE_LOGIN)
            }
        }
        // The chip ids 1 to 4 come from loadMenu. Id 1 opens the combined filter screen with all
        // three current selections, and ids 2 to 4 each open a single-dimension screen with only
        // their own pair. Returning true marks the click as handled.
        fastAdapter.onClickListener = { v, adapter, item, position ->
            when (item.id) {
                1 -> {
                    val intent = Intent(this@DirectoryActivity, FilterDirectoryActivity::class.java)
                    intent.putExtra("newrole_id", newrole_id)
                    intent.putExtra("newrole_name", newrole_name)
                    intent.putExtra("category_id", category_id)
                    intent.putExtra("category_name", category_name)
                    intent.putExtra("province_id", province_id)
                    intent.putExtra("province_name", province_name)
                    startActivityForResult(intent, CODE_FILTER)
                }
                2 -> {
                    val intent =
                        Intent(this@DirectoryActivity, FilterDirectoryRoleActivity::class.java)
                    intent.putExtra("newrole_id", newrole_id)
                    intent.putExtra("newrole_name", newrole_name)
                    startActivityForResult(intent, CODE_FILTER_ROLE)
                }
                3 -> {
                    val intent =
                        Intent(this@DirectoryActivity, FilterDirectoryCategoryActivity::class.java)
                    intent.putExtra("category_id", category_id)
                    intent.putExtra("category_name", category_name)
                    startActivityForResult(intent, CODE_FILTER_CATEGORY)
                }
                4 -> {
                    val intent =
                        Intent(this@DirectoryActivity, FilterDirectoryProvinceActivity::class.java)
                    intent.putExtra("province_id", province_id)
                    intent.putExtra("province_name", province_name)
                    startActivityForResult(intent, CODE_FILTER_PROVINCE)
                }
            }
            true
        }
        // A row tap opens the user's detail screen by username, flagged as coming from the
        // directory; logged-out users are sent to login instead.
        fastAdapterDirectory.onClickListener = { v, adapter, item, position ->
                if (isLoggedIn) {
                    val intent = Intent(this@DirectoryActivity, DetailUserActivity::class.java)
                    intent.putExtra("username", item.username)
                    intent.putExtra("isFromDirectory", true)
                    startActivity(intent)
                } else {
                    Util.goToLogin(this@DirectoryActivity, Constants.CODE_LOGIN)
                }
            true
        }
        // This hook handles only taps on the store section inside each row, apart from the
        // whole-row click handled above.
        fastAdapterDirectory.addEventHook(object : ClickEventHook<AdapterDirectory>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // The returned view is the one the hook listens on; holders whose binding is not
                // ItemAdapterDirectoryBinding get null and no store click.
                return if (viewHolder is BindingViewHolder<*>) {
                    if ((viewHolder as BindingViewHolder<*>).binding is ItemAdapterDirectoryBinding) ((viewHolder as BindingViewHolder<*>).binding as ItemAdapterDirectoryBinding).layoutStore else null
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterDirectory>,
                item: AdapterDirectory
            ) {
                if (isLoggedIn) {
                    // A logged-in tap on a row with an empty store slug does nothing.
                    if (!Util.isTextEmpty(item.store_slug)) {
                        val intent =
                            Intent(this@DirectoryActivity, DetailStoreNewActivity::class.java)
                        intent.putExtra("slug", item.store_slug)
                        startActivity(intent)
                    }
                } else {
                    Util.goToLogin(this@DirectoryActivity, Constants.CODE_LOGIN)
                }
            }
        })
    }

    fun setupSwipeRefresh() {
        // A pull-to-refresh runs the same loads as initUI: a fresh directory page from offset 0
        // and a new subscription fetch.
        binding.swipeRefresh.setOnRefreshListener {
            getDirectoryUser()
            getMySubscription()
            if (!isLoggedIn) {
                binding.layoutUpgrade.visibility = View.VISIBLE
            }
            // Both onTick and onFinish clear the indicator, so it never stays past this 2000 ms
            // timer, whether or not the requests have finished. Exceptions from the binding are
            // swallowed.
            val timer = object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (ignored: Exception) {
                    }
                }

                override fun onFinish() {
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (ignored: Exception) {
                    }
                }
            }
            timer.start()
        }
    }

    /**
     * showProgress, showData and showDataNotFound each make exactly one of the progress bar, the
     * data layout and the not-found layout visible, and hide the other two.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (ignored: Exception) {
        }
    }

    /**
     * Called by loadData after every batch, including load-more pages, so the data layout stays
     * visible once rows exist.
     */
    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (ignored: Exception) {
        }
    }

    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
        } catch (ignored: Exception) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so backing out of a filter screen leaves the filters and the
        // list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constants.CODE_LOGIN) {
                // The token is read again and the subscription fetched again only when the login
                // screen returns isFinish true; the directory list is not reloaded here.
                val isFinish = data?.getBooleanExtra("isFinish", false)
                if (isFinish != null && isFinish) {
                    token = IxdanexApplication.getInstance(this@DirectoryActivity).token?.data
                    isLoggedIn = token != null
                    getMySubscription()
                }
            } else if (requestCode == CODE_FILTER) {
                if (data != null) {
                    // -1 is the default for a missing id. For example, a result with only
                    // category_id 5 leaves role and province null, sets the category, and turns
                    // chip 0's status on.
                    var newrole_id_ = data.getLongExtra("newrole_id", -1)
                    var newrole_name_ = data.getStringExtra("newrole_name")
                    var category_id_ = data.getLongExtra("category_id", -1)
                    var category_name_ = data.getStringExtra("category_name")
                    var province_id_ = data.getLongExtra("province_id", -1)
                    var province_name_ = data.getStringExtra("province_name")
                    // All six fields are cleared first, so any dimension missing from this result
                    // ends up with no filter instead of keeping its old value.
                    newrole_id = null
                    newrole_name = null
                    category_id = null
                    category_name = null
                    province_id = null
                    province_name = null
                    // When no id came back, only chip 0's status is changed; the texts of chips 1
                    // to 3 are left as they were.
                    if (newrole_id_ == -1L && category_id_ == -1L && province_id_ == -1L) {
                        val adapter: AdapterDirectoryFilter =
                            adapter_filter.getAdapterItem(0) as AdapterDirectoryFilter
                        adapter.setStatusFilter(false)
                    } else {
                        if (newrole_id_ != -1L) {
                            newrole_id = newrole_id_
                            newrole_name = newrole_name_
                        }
                        if (category_id_ != -1L) {
                            category_id = category_id_
                            category_name = category_name_
                        }
                        if (province_id_ != -1L) {
                            province_id = province_id_
                            province_name = province_name_
                        }
                        val adapter: AdapterDirectoryFilter =
                            adapter_filter.getAdapterItem(0) as AdapterDirectoryFilter
                        adapter.setStatusFilter(true)
                    }
                    // Reloads from offset 0 with the new filter fields.
                    getDirectoryUser()
                }
            } else if (requestCode == CODE_FILTER_ROLE) {
                if (data != null) {
                    // The role screen returns only the role pair; the category and province fields
                    // are left untouched.
                    var newrole_id_ = data.getLongExtra("newrole_id", -1)
                    var newrole_name_ = data.getStringExtra("newrole_name")
                    newrole_id = null
                    newrole_name = null
                    if (newrole_id_ != -1L) {
                        newrole_id = newrole_id_
                        newrole_name = newrole_name_
                        val adapter: AdapterDirectoryFilter =
                            adapter_filter.getAdapterItem(1) as AdapterDirectoryFilter
                        // Chip 1 (position 1) shows the chosen role name and chip 0 is marked
                        // active.
                        adapter.setTextFilter("" + newrole_name_)
                        val adapter_: AdapterDirectoryFilter =
                            adapter_filter.getAdapterItem(0) as AdapterDirectoryFilter
                        // Chip 0's status here follows only this role result; the category and
                        // province fields are not consulted.
                        adapter_.setStatusFilter(true)
                    } else {
                        val adapter: AdapterDirectoryFilter =
                            adapter_filter.getAdapterItem(1) as AdapterDirectoryFilter
                        // Clearing the role puts back the same title that loadMenu gave chip 1.
                        adapter.setTextFilter("Semua Peranan")
                        val adapter_: AdapterDirectoryFilter =
                            adapter_filter.getAdapterItem(0) as AdapterDirectoryFilter
                        adapter_.setStatusFilter(false)
                    }
                    getDirectoryUser()
                }
            } else if (requestCode == CODE_FILTER_CATEGORY) {
                if (data != null) {
                    // Same flow as the role branch, but for the category pair, chip 2 and its
                    // original title.
                    var category_id_ = data.getLongExtra("category_id", -1)
                    var category_name_ = data.getStringExtra("category_name")
                    category_id = null
                    category_name = null
                    if (category_id_ != -1L) {
                        category_id = category_id_
                        category_name = category_name_
                        val adapter: AdapterDirectoryFilter =
                            adapter_filter.getAdapterItem(2) as AdapterDirectoryFilter
                        adapter.setTextFilter("" + category_name_)
                        val adapter_: AdapterDirectoryFilter =
                            adapter_filter.getAdapterItem(0) as AdapterDirectoryFilter
                        adapter_.setStatusFilter(true)
                    } else {
                        val adapter: AdapterDirectoryFilter =
                            adapter_filter.getAdapterItem(2) as AdapterDirectoryFilter
                        adapter.setTextFilter("Semua Kategori")
                        val adapter_: AdapterDirectoryFilter =
                            adapter_filter.getAdapterItem(0) as AdapterDirectoryFilter
                        adapter_.setStatusFilter(false)
                    }
                    getDirectoryUser()
                }
            } else if (requestCode == CODE_FILTER_PROVINCE) {
                if (data != null) {
                    // Same flow as the role branch, but for the province pair, chip 3 and its
                    // original title.
                    var province_id_ = data.getLongExtra("province_id", -1)
                    var province_name_ = data.getStringExtra("province_name")
                    province_id = null
                    province_name = null
                    if (province_id_ != -1L) {
                        province_id = province_id_
                        province_name = province_name_
                        val adapter: AdapterDirectoryFilter =
                            adapter_filter.getAdapterItem(3) as AdapterDirectoryFilter
                        adapter.setTextFilter("" + province_name_)
                        val adapter_: AdapterDirectoryFilter =
                            adapter_filter.getAdapterItem(0) as AdapterDirectoryFilter
                        adapter_.setStatusFilter(true)
                    } else {
                        val adapter: AdapterDirectoryFilter =
                            adapter_filter.getAdapterItem(3) as AdapterDirectoryFilter
                        adapter.setTextFilter("Semua Lokasi")
                        val adapter_: AdapterDirectoryFilter =
                            adapter_filter.getAdapterItem(0) as AdapterDirectoryFilter
                        adapter_.setStatusFilter(false)
                    }
                    getDirectoryUser()
                }
            }
        }
    }

    /**
     * Builds the four chips in a fixed order: ids 1 to 4 are read by the chip click listener, and
     * positions 0 to 3 by onActivityResult. Only the first chip is flagged as the filter chip,
     * with isSelect false.
     */
    fun loadMenu() {
        val adapter = AdapterDirectoryFilter(this@DirectoryActivity)
        adapter.id = 1
        adapter.isFilter = true
        adapter.title = "Filter"
        adapter.isFirst = true
        adapter.isSelect = false
        adapter_filter.add(adapter)
        val adapter_1 = AdapterDirectoryFilter(this@DirectoryActivity)
        adapter_1.id = 2
        adapter_1.title = "Semua Peranan"
        adapter_filter.add(adapter_1)
        val adapter_2 = AdapterDirectoryFilter(this@DirectoryActivity)
        adapter_2.id = 3
        adapter_2.title = "Semua Kategori"
        adapter_filter.add(adapter_2)
        val adapter_3 = AdapterDirectoryFilter(this@DirectoryActivity)
        adapter_3.id = 4
        adapter_3.title = "Semua Lokasi"
        adapter_3.isLast = true
        adapter_filter.add(adapter_3)
    }

    /**
     * Maps each profile to a row and appends it. Clearing before a fresh page is up to
     * getDirectoryUser, so calling this alone only adds rows.
     */
    fun loadData(result: ArrayList<UserProfile>) {
        for (profile in result) {
            val adapter = AdapterDirectory(this@DirectoryActivity)
            adapter.id = profile.id
            adapter.name = profile.name
            adapter.username = profile.username
            // Role names are joined with a bullet and spaces after each one. For roles A and B the
            // text is "A • B • "; cutting at the last bullet leaves "A • B " with its trailing
            // space. Profiles with no roles leave role unset.
            if (profile.newrole.size != 0) {
                var role: String = ""
                for (newrole in profile.newrole) {
                    role = role + newrole.detail?.name + " " + getString(R.string.character_bullet) + " "
                }
                try {
                    adapter.role = role.substring(0, role.lastIndexOf(getString(R.string.character_bullet)))
                } catch (e: Exception) {
                    adapter.role = ""
                }
            }
            // Commodities of every role are joined into one text. If no role has any, the text
            // stays empty, lastIndexOf returns -1, substring throws, and the catch sets an empty
            // string.
            if (profile.newrole.size != 0) {
                var commodity: String = ""
                for (newrole in profile.newrole) {
                    if (newrole.newcommodity.size != 0) {
                        for (newcommodity in newrole.newcommodity) {
                            commodity = commodity + newcommodity.detail?.name + " " + getString(R.string.character_bullet) + " "
                        }
                    }
                }
                try {
                    adapter.commodity = commodity.substring(0, commodity.lastIndexOf(getString(R.string.character_bullet)))
                } catch (e: Exception) {
                    adapter.commodity = ""
                }
            }
            // The safe calls give null store name, slug or location when the profile has no store
            // or address.
            adapter.store_name = profile.store_user?.store?.name
            adapter.location = profile.address?.regency?.name
            adapter.store_slug = profile.store_user?.store?.slug
            // Only the first photo with type id 1 is used; its updated_at becomes the image
            // signature so that a changed photo is not served from cache.
            val filteredPhoto = profile.photos.firstOrNull { it.user_photo_type_id == 1L }
            adapter.photo = filteredPhoto?.url
            adapter.signature = filteredPhoto?.updated_at
            // Either escrow field being present marks the row; nothing here sets it back to false.
            if (profile.escrow_buyer != null) adapter.isEscrow = true
            if (profile.escrow_seller != null) adapter.isEscrow = true
            adapter_directory.add(adapter)
        }
        showData()
    }

    /**
     * Status ids 2 and 3 count as pending, 4 as premium, and any other value or null data as
     * neither; the tier id defaults to 0. For example, status 4 with tier 2 shows the banner, and
     * a tap opens the package screen with myIdPackage 2 and minimum tier 3.
     */
    fun checkConditionPremium(data: SubscriptionResult?, isClickable: Boolean = false) {
        var myIdPackage = 0L
        var isPremium = false
        var isPending = false
        if (data != null) {
            myIdPackage = data?.plan_tier?.id ?: 0L
            when (data?.transaction?.transaction_status_id) {
                2, 3 -> {
                    isPending = true
                }
                4 -> {
                    isPremium = true
                }
            }
        }
        // isClickable is true only from the banner tap; the fetch response passes false, which
        // only sets visibility.
        if (isClickable) {
            if (isPending) {
                val intent = Intent(
                    this@DirectoryActivity,
                    NewProfileActivity::class.java
                )
                startActivity(intent)
            } else if (isPremium) {
                // A premium tier of 3 or higher does nothing on tap; at that tier the non-click
                // branch has already hidden the banner.
                if (myIdPackage < 3) {
                    val intent = Intent(this@DirectoryActivity, PacketSubscriptionRevampActivity::class.java)
                    intent.putExtra("myIdPackage", myIdPackage)
                    intent.putExtra("minimum_plan_tier_id", 3L)
                    startActivity(intent)
                }
            } else {
                val intent = Intent(this@DirectoryActivity, PacketSubscriptionRevampActivity::class.java)
                intent.putExtra("myIdPackage", myIdPackage)
                intent.putExtra("minimum_plan_tier_id", 3L)
                startActivity(intent)
            }
        } else {
            // Only a premium tier of 3 or higher hides the banner; pending and non-premium states
            // both show it.
            if (isPremium) {
                if (myIdPackage < 3) {
                    binding.layoutUpgrade.visibility = View.VISIBLE
                } else {
                    binding.layoutUpgrade.visibility = View.GONE
                }
            } else if (isPending) {
                binding.layoutUpgrade.visibility = View.VISIBLE
            } else {
                binding.layoutUpgrade.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The banner is hidden until a 200 response arrives; on failure, an HTTP error or another
     * status code it stays hidden, and initUI and the refresh listener show it again for
     * logged-out users.
     */
    fun getMySubscription() {
        binding.layoutUpgrade.visibility = View.GONE
        callbackGetSubscription = service.getMySubscription("bearer $token")
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema?> {
            override fun onResponse(
                call: Call<SubscriptionResultSchema?>,
                response: Response<SubscriptionResultSchema?>
            ) {
                if (response.isSuccessful) {
                    // The !! throws if a successful response has no body.
                    val bodyResponse: SubscriptionResultSchema? = response.body()!!
                    if (bodyResponse?.statusCode != null && bodyResponse?.statusCode == 200) {
                        subscription = bodyResponse?.data
                        checkConditionPremium(subscription, false)
                    }
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema?>, t: Throwable) {}
        })
    }

    /**
     * isLoadMore false starts over: it resets offset and isMax and replaces the list. isLoadMore
     * true appends the page at the current offset.
     */
    fun getDirectoryUser(isLoadMore: Boolean = false) {
        isLoading = true
        if (isLoadMore == false) {
            // Cancelling the older call stops a stale page from landing after the reset; its
            // onFailure sees isCanceled and returns without touching views. Load-more calls cancel
            // nothing and rely on the isLoading guard instead.
            callbackGetDirectoryUser?.cancel()
            binding.progressBarLoadMore.visibility = View.GONE
            showProgress()
            offset = 0
            isMax = false
        } else {
            binding.progressBarLoadMore.visibility = View.VISIBLE
        }
        // The absent filters go in as null, and offset and limit select the page.
        callbackGetDirectoryUser = service.getDirectoryUser("bearer $token",null, newrole_id, category_id, province_id, offset, limit)
        callbackGetDirectoryUser?.enqueue(object : Callback<DirectorySchema> {
            override fun onResponse(call: Call<DirectorySchema>, response: Response<DirectorySchema>) {
                // Any response, whether successful or not, frees the scroll listener to request
                // again.
                isLoading = false
                if (isLoadMore) {
                    binding.progressBarLoadMore.visibility = View.GONE
                }
                if (response.isSuccessful) {
                    val bodyResponse = response.body()!!
                    if (bodyResponse?.statusCode != null && bodyResponse?.statusCode == 200) {
                        if (bodyResponse?.data != null) {
                            if (bodyResponse?.data!!.result.size != 0) {
                                if (isLoadMore == false) {
                                    // On a fresh load the old rows are removed only once a
                                    // non-empty page has arrived.
                                    adapter_directory.clear()
                                }
                                loadData(bodyResponse?.data!!.result)
                                // For example, with a limit of 10, pages of 10, 10 and 4 give
                                // offsets 10, 20 and 24, and the short page of 4 sets isMax so
                                // scrolling stops asking.
                                offset += bodyResponse?.data!!.result.size
                                if (bodyResponse?.data!!.result.size < limit) {
                                    isMax = true
                                }
                            } else {
                                // An empty page shows "not found" only on a fresh load; during
                                // load-more the existing rows stay, and isMax stops further
                                // requests.
                                if (isLoadMore == false) {
                                    showDataNotFound()
                                }
                                isMax = true
                            }
                        } else {
                            // When data is null, isMax is not set, so a later scroll can request
                            // the same offset again.
                            if (isLoadMore == false) {
                                showDataNotFound()
                            }
                        }
                    } else {
                        if (isLoadMore == false) {
                            showDataNotFound()
                        }
                        // A non-200 status in the body shows the server's message in a snackbar.
                        showCustomSnackbar(this@DirectoryActivity, binding.root, "" + bodyResponse?.message, true, 10)
                    }
                } else {
                    if (isLoadMore == false) {
                        showDataNotFound()
                    }
                    // An HTTP error is turned into text by Util.parseError for the snackbar.
                    showCustomSnackbar(this@DirectoryActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }
            override fun onFailure(call: Call<DirectorySchema>, t: Throwable) {
                // A canceled call comes from onDestroy or from a newer fresh load. Its views are
                // not touched, and isLoading is left as it is.
                if(call?.isCanceled == true) { } else {
                    // Only an uncancelled failure frees isLoading, hides the load-more spinner and
                    // shows the error.
                    isLoading = false
                    if (isLoadMore == false) {
                        showDataNotFound()
                    }
                    if (isLoadMore) {
                        binding.progressBarLoadMore.visibility = View.GONE
                    }
                    showCustomSnackbar(this@DirectoryActivity, binding.root, Util.parseFailure(this@DirectoryActivity, t).toString(), true, 10)
                }
            }
        })
    }

    /**
     * Shows one banner from the list in a modal dialog: one index is drawn at random from 0 until
     * size when there is more than one, otherwise index 0. The banner's image, action and slug
     * decide what a tap does.
     */
    fun showDialogPopUp(banner: ArrayList<Banner>) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = inflater.inflate(R.layout.custom_dialog_banner_pop_up, null)
        builder.setView(dialogView)
        val frameLayout: FrameLayout = dialogView.findViewById(R.id.frameLayout)
        val buttonClose: ImageView = dialogView.findViewById(R.id.buttonClose)
        val photoBanner: ImageView = dialogView.findViewById(R.id.photoBanner)
        dialogView.findViewById<TextView>(R.id.buttonComplete).visibility = View.GONE
        var index = 0
        if (banner.size != 1) {
            index = Random().nextInt(banner.size)
        }
        val photo_url = banner[index].image
        val photo_signature = banner[index].updated_at
        val action = banner[index].action
        val slug = banner[index].slug
        // The bitmap is loaded first only to read its size; the updated_at signature makes a
        // changed banner bypass the cached copy.
        Glide.with(this@DirectoryActivity).asBitmap()
            .load(Constants.IMG_URL + photo_url)
            .signature(ObjectKey("" + photo_signature))
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    val width: Int = resource.width
                    val height: Int = resource.height
                    // For example, a 600×300 image gives mul 0.5, so the frame and the image are
                    // set to half of 340 dp in pixels.
                    val mul = height.toDouble() / width
                    // keep the banner's aspect ratio at a width of 340dp
                    val heightFrame = (mul * Util.convertDpToPx(340, this@DirectoryActivity)).toInt()
                    frameLayout.layoutParams.height = heightFrame
                    photoBanner.layoutParams.height = heightFrame
                    // The image is then loaded again with rounded corners into the view that now
                    // has its final height.
                    Util.loadRoundedImage(
                        this@DirectoryActivity,
                        Constants.IMG_URL + photo_url,
                        photoBanner,
                        10,
                        2,
                        "" + photo_signature
                    )
                }
            })
        // The dialog is built right after the request is started; the size and image above are set
        // later, whenever Glide delivers the bitmap.
        val dialog: AlertDialog = builder.create()
        photoBanner.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                dialog.dismiss()
                // Actions that contain the app's link host or scheme go to DeeplinkParsing with
                // isFinish false, so this screen stays open. Any other action opens through
                // ACTION_VIEW, and if that throws a snackbar reports it.
                if (action != null && !Util.isTextEmpty(action)) {
                    if (action.contains("directoryapp.example")) {
                        checkTypeDeeplinkExecute(action, false)
                    } else if (action.contains("directoryapp://")) {
                        checkTypeDeeplinkExecute(action, false)
                    } else {
                        try {
                            val uri: Uri = Uri.parse(action)
                            val intent_ = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent_)
                        } catch (e: Exception) {
                            showCustomSnackbar(this@DirectoryActivity, binding.root, getString(
                                R.string.text_failed_loading_to_your_browser
                            ), true, 10)
                        }
                    }
                }
                // With no action but a non-empty slug, a promo link is built from the slug and
                // handled as a deeplink.
                if (action == null && slug != "" && slug != null) {
                    val deeplink_origin = "https://directoryapp.example/promo/$slug"
                    checkTypeDeeplinkExecute(deeplink_origin, false)
                }
            }
        })
        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
            }
        })
        buttonClose.setOnClickListener {
            dialog.dismiss()
        }
        // Back and outside taps do not close the dialog; only the close button or a banner tap
        // dismiss it.
        dialog.setCancelable(false)
        dialog.show()
        val window: Window? = dialog.window
        if (window != null) {
            // A transparent window background lets the dialog layout's own shape show.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Parses the action and runs it with request code 0; any exception from parsing or running it
     * is swallowed, so a bad link does nothing.
     */
    fun checkTypeDeeplinkExecute(action: String, isFinish: Boolean = true) {
        try {
            val deeplink = DeeplinkParsing(action)
            deeplink.executeActionDeeplink(this@DirectoryActivity, 0, isFinish)
        } catch (e: Exception) {
        }
    }
}
