/*
 * Shows a paged, searchable list of ad click history records, each with an ad title, store photo,
 * first location and type value, fetched with the signed-in user's bearer token. The list can be
 * narrowed by date period, province/regency location, category and commodity role. On start, three
 * lookup requests fill the role, category and province lists and preselect every id, and the first
 * page is requested at the same time. The filter chips stay locked until all three lookups have
 * returned data. Each chip opens a bottom sheet that, on apply, writes the committed selection
 * fields and retitles the chip through setFilterTitle, which reloads page one.
 * getMyStoreAdsHistoryAll turns those fields into request parameters, and loadData replaces or
 * appends rows and advances the paging offset.
 */
package id.ixdanex.app.module.profile.broadcast

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterAdsHistoryClick
import id.ixdanex.app.adapter.AdapterBottomDialogCheckbox
import id.ixdanex.app.adapter.AdapterBottomDialogExpand
import id.ixdanex.app.adapter.AdapterBottomDialogRadio
import id.ixdanex.app.adapter.AdapterFilterTransaction
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityNewAdsHistoryAllBinding
import id.ixdanex.app.databinding.CustomDialogBottomDialogListBinding
import id.ixdanex.app.databinding.CustomDialogBottomDialogListDateBinding
import id.ixdanex.app.databinding.CustomDialogBottomDialogListSearchBinding
import id.ixdanex.app.model.AdsHistory.AdsHistoryClick
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.ResponseProvince
import id.ixdanex.app.model.role.CommodityRole
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.ResponsProvinceSchema
import id.ixdanex.app.model.schema.adsHistory.AdsHistoryClickSchema
import id.ixdanex.app.model.schema.role.CommodityRoleSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.Util.Companion.convertDate
import id.ixdanex.app.util.Util.Companion.hideKeyboard
import id.ixdanex.app.util.Util.Companion.isTextEmpty
import id.ixdanex.app.util.Util.Companion.parseDateToString
import id.ixdanex.app.util.Util.Companion.parseError
import id.ixdanex.app.util.Util.Companion.parseFailure

import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import kotlin.jvm.internal.Ref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Filter selections live in fields of this activity rather than in views, so any reload can be
 * rebuilt from state. Every bottom sheet is inflated again on each open and seeded from these
 * fields, so nothing a sheet shows outlives its dismissal except what its apply button commits.
 */
class NewAdsHistoryAllActivity : BaseActivity() {
    lateinit var binding: ActivityNewAdsHistoryAllBinding
    /**
     * Binding of the location sheet most recently built by showDialogProvinceRegency. It is kept
     * as a field so resetSelecAllRadioDialog and resetSelecAllCheckboxDialog can reach that
     * sheet's select-all controls. It is null until the first sheet is opened and is replaced on
     * every open.
     */
    var bindingLocationDialog: CustomDialogBottomDialogListSearchBinding? = null

    lateinit var service: APIHelper

    /**
     * One handle per request kind, so onDestroy can cancel whatever is still pending. The history
     * handle is also cancelled before each new history request, so only the newest query can
     * deliver rows.
     */
    var callbackGetCommodityRole: Call<CommodityRoleSchema>? = null
    var callbackGetCommodity: Call<CategorySchema>? = null
    var callbackGetProvinceRegency: Call<ResponsProvinceSchema>? = null
    var callbackGetMyStoreAdsHistoryAll: Call<AdsHistoryClickSchema>? = null

    lateinit var fastItemAdapter: FastItemAdapter<AdapterAdsHistoryClick>
    /**
     * Chip row with one AdapterFilterTransaction per entry of R.array.filter_history_click.
     * setFilterTitle addresses these chips by position: 0 is date, 1 is location, 2 is category
     * and 3 is role.
     */
    lateinit var adapterFilter: ItemAdapter<AdapterFilterTransaction>
    lateinit var fastAdapterFilter: FastAdapter<AdapterFilterTransaction>

    var token: String? = null

    /**
     * Page size sent with every history request. loadData compares each page's row count with it
     * to detect the last page.
     */
    var limit = Constants.LIMIT_ITEM
    /**
     * Number of rows already received, sent as the start of the next page. It is reset to 0 by
     * every request that is not a load-more.
     */
    var offset = 0

    /**
     * isLoading blocks a second load-more while one is in flight. isMax stops load-more after a
     * short page and is cleared again by every fresh load.
     */
    var isLoading = false
    var isMax = false

    /**
     * Becomes true once checkIsLoadStaticData succeeds and then stays true, so later chip clicks
     * skip the check.
     */
    var isLoadStaticData = false

    /**
     * After an apply in the period sheet, at most one of these is true, because resetDateFilter
     * clears them all first. If none is true and startDate/endDate are filled, a custom range is
     * active. If none is true and both are empty, no date filter is active.
     */
    var isDateNow = false
    var isDateYesterday = false
    var is7DateAgo = false
    var is30DateAgo = false
    var isThisWeek = false
    var isThisMonth = false

    /**
     * Lookup lists, each replaced whole when its request succeeds. Their sizes are the totals that
     * the selection lists are compared against to tell "all" from "some".
     */
    var commodityRoles: ArrayList<CommodityRole> = ArrayList()
    var categories: ArrayList<Category> = ArrayList()
    var provinces: ArrayList<ResponseProvince> = ArrayList()
    var selectRegencyId: Long? = null
    var selectProvinceId: Long? = null
    var tempRegencyId: Long? = null
    var tempProvinceId: Long? = null

    /**
     * Committed selections. The lookup callbacks fill the role, category and province lists with
     * every id. A list that is empty, or as long as its lookup list, is sent to the server as no
     * filter at all.
     */
    var listSelectCommodityRoleId: ArrayList<Long> = ArrayList()
    var listSelectCategoryId: ArrayList<Long> = ArrayList()
    var listSelectProvinceId: ArrayList<Long> = ArrayList()
    var listSelectRegencyId: ArrayList<Long> = ArrayList()

    /**
     * Working copies edited while the location sheet is open. The sheet copies the committed lists
     * into these on open and hands them over on save, so closing the sheet any other way leaves
     * the committed selection as it was.
     */
    var listTempSelectProvinceId: ArrayList<Long> = ArrayList()
    var listTempSelectRegencyId: ArrayList<Long> = ArrayList()

    /**
     * Date range in DATE_OUT_FORMAT_DEF7 text. An empty string means not set and is sent as null.
     */
    var startDate = ""
    var endDate = ""

    var dateNow = ""

    /**
     * When true, a back press returns RESULT_OK with this value under the "isDataUpdated" extra
     * instead of the default back handling.
     */
    var isDataUpdated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewAdsHistoryAllBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after setContentView, because initConfig and the methods it calls reach the views
        // through binding.
        initConfig()
    }

    /**
     * Cancelling keeps late replies from touching this activity's views after it is gone. Retrofit
     * reports a cancelled call to onFailure with isCanceled true; the history callback ignores
     * that case, and the three lookup callbacks do nothing on failure.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (callbackGetCommodityRole != null) {
            callbackGetCommodityRole!!.cancel()
        }
        if (callbackGetCommodity != null) {
            callbackGetCommodity!!.cancel()
        }
        if (callbackGetProvinceRegency != null) {
            callbackGetProvinceRegency!!.cancel()
        }
        if (callbackGetMyStoreAdsHistoryAll != null) {
            callbackGetMyStoreAdsHistoryAll!!.cancel()
        }
    }

    /**
     * Reports isDataUpdated back to the caller only when it is true. Otherwise the activity
     * finishes through the default back handling with no result set here.
     */
    override fun onBackPressed() {
        if (isDataUpdated) {
            val intent = Intent()
            intent.putExtra("isDataUpdated", isDataUpdated)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        // The adapters are created before initUI, which attaches them to the lists. setListener
        // also installs click handlers on fastAdapterFilter, so it must run after this.
        fastItemAdapter = FastItemAdapter()
        adapterFilter = ItemAdapter()
        fastAdapterFilter = FastAdapter.with(adapterFilter)

        // service and token must be set before initUI, because initUI starts requests that use
        // both.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data

        // Both ends of the custom date picker start at today, so the first picker opens on the
        // current day.
        val c = Calendar.getInstance()

        fromYear = c[Calendar.YEAR]
        fromMonth = c[Calendar.MONTH]
        fromDay = c[Calendar.DAY_OF_MONTH]

        toYear = c[Calendar.YEAR]
        toMonth = c[Calendar.MONTH]
        toDay = c[Calendar.DAY_OF_MONTH]

        initUI()
        setListener()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Riwayat Klik"

        val linearLayoutManager = LinearLayoutManager(this)
        // Lets the vertical result list prepare up to 20 rows ahead when it first lays out.
        linearLayoutManager.initialPrefetchItemCount = 20

        // Horizontal row of filter chips. It does not take part in nested scrolling, while the
        // result list does.
        binding.revListFilter.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListFilter.visibility = View.VISIBLE
        binding.revListFilter.adapter = fastAdapterFilter
        binding.revListFilter.isNestedScrollingEnabled = false

        binding.revListData.layoutManager = linearLayoutManager
        binding.revListData.adapter = fastItemAdapter
        binding.revListData.isNestedScrollingEnabled = true

        // loadFilter must come before any setFilterTitle call, because that call indexes chips by
        // position. The three lookups and the first page are then requested together, and their
        // replies may arrive in any order.
        loadFilter()
        getStaticData()
        getMyStoreAdsHistoryAll()
    }

    /**
     * Converts the active period into startDate/endDate strings in DATE_OUT_FORMAT_DEF7 and a
     * caption for chip 0. Setting the caption reloads page one. The when takes the first true
     * flag. When no flag is set, startDate and endDate are expected to already hold a custom
     * range, and only the caption is built from them.
     */
    fun setValueDate() {
        val date30 = Calendar.getInstance()
        val dateNow = Calendar.getInstance()

        var textDate = ""
        when {
            // Today is used as both start and end, giving a one-day range.
            isDateNow -> {
                val outputDateStr =
                    parseDateToString(date30.time, Constants.DATE_OUT_FORMAT_DEF7, true)
                startDate = outputDateStr!!
                endDate = outputDateStr
                textDate = "Hari Ini"
            }
            isDateYesterday -> {
                date30.add(
                    Calendar.DATE,
                    -1
                )
                val outputDateStr =
                    parseDateToString(date30.time, Constants.DATE_OUT_FORMAT_DEF7, true)
                startDate = outputDateStr!!
                endDate = outputDateStr
                textDate = "Kemarin"
            }
            // The range runs from today minus 7 days through yesterday, so today is left out. The
            // 30-day branch below does the same with 30 days.
            is7DateAgo -> {
                date30.add(
                    Calendar.DATE,
                    -7
                )

                // yesterday
                dateNow.add(Calendar.DATE, -1)

                val outputDateStartStr =
                    parseDateToString(date30.time, Constants.DATE_OUT_FORMAT_DEF7, true)
                startDate = outputDateStartStr!!
                val outputDateEndStr =
                    parseDateToString(dateNow.time, Constants.DATE_OUT_FORMAT_DEF7, true)
                endDate = outputDateEndStr!!

                textDate = "7 Hari Terakhir"
            }
            is30DateAgo -> {
                date30.add(
                    Calendar.DATE,
                    -30
                )

                // yesterday
                dateNow.add(Calendar.DATE, -1)

                val outputDateStartStr =
                    parseDateToString(date30.time, Constants.DATE_OUT_FORMAT_DEF7, true)
                startDate = outputDateStartStr!!
                val outputDateEndStr =
                    parseDateToString(dateNow.time, Constants.DATE_OUT_FORMAT_DEF7, true)
                endDate = outputDateEndStr!!

                textDate = "30 Hari Terakhir"
            }
            // With Sunday as the first day of the week, setting DAY_OF_WEEK to Sunday stays within
            // the current week. A Wednesday therefore gives the Sunday three days earlier, and the
            // range runs from that Sunday through today.
            isThisWeek -> {
                date30.firstDayOfWeek = Calendar.SUNDAY
                date30[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY

                val outputDateStartStr =
                    parseDateToString(date30.time, Constants.DATE_OUT_FORMAT_DEF7, true)
                startDate = outputDateStartStr!!
                val outputDateEndStr =
                    parseDateToString(dateNow.time, Constants.DATE_OUT_FORMAT_DEF7, true)
                endDate = outputDateEndStr!!

                textDate = "Minggu Ini"
            }
            isThisMonth -> {
                // The range runs from the first day of the current month through today.
                date30.set(Calendar.DAY_OF_MONTH, 1)

                val outputDateStartStr =
                    parseDateToString(date30.time, Constants.DATE_OUT_FORMAT_DEF7, true)
                startDate = outputDateStartStr!!
                val outputDateEndStr =
                    parseDateToString(dateNow.time, Constants.DATE_OUT_FORMAT_DEF7, true)
                endDate = outputDateEndStr!!

                textDate = "Bulan Ini"
            }
            else   -> {
                // Custom range: each stored DEF7 string is converted to DATE_OUT_FORMAT_DEF26 only
                // for display. The two are joined with " - ", while startDate and endDate
                // themselves stay in DEF7.
                val dateStart = convertDate(
                    startDate,
                    Constants.DATE_OUT_FORMAT_DEF7,
                    Constants.DATE_OUT_FORMAT_DEF26,
                    true
                )
                val dateEnd = convertDate(
                    endDate,
                    Constants.DATE_OUT_FORMAT_DEF7,
                    Constants.DATE_OUT_FORMAT_DEF26,
                    true
                )

                textDate = "$dateStart - $dateEnd"
            }
        }

        setFilterTitle(textDate, 0)
    }

    /**
     * Writes the caption into the chip at position and redraws only that chip. It then reloads
     * page one with the current selection, so every filter apply costs exactly one fresh history
     * request.
     */
    fun setFilterTitle(title: String, position: Int) {
        adapterFilter.getAdapterItem(position).title = title
        fastAdapterFilter.notifyAdapterItemChanged(position, null)

        getMyStoreAdsHistoryAll()
    }

    fun loadFilter() {
        val arr = resources.getStringArray(R.array.filter_history_click)
        // Chip ids are 1-based positions in R.array.filter_history_click. Both the id switch in
        // the chip click listener and the positions used by setFilterTitle depend on the order of
        // that array.
        for (i in 1..arr.size) {
            val genderList = AdapterFilterTransaction(this)
            genderList.id = i
            genderList.title = arr[i - 1]
            adapterFilter.add(genderList)
        }
    }

    fun setupSwipeRefresh() {
        try {
            // Pull to refresh reloads page one. The spinner is turned off at once by a short-lived
            // thread that posts back to the UI thread, without waiting for the reply; the list's
            // own progress view then shows the loading state.
            binding.swipeRefresh.setOnRefreshListener {
                getMyStoreAdsHistoryAll()
                object : Thread() {
                    override fun run() {
                        runOnUiThread {
                            binding.swipeRefresh.isRefreshing = false
                        }
                    }
                }.start()
            }
        } catch (e: Exception) {
        }
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // DETECT CHANGE ENTER KEYBOARD ON SEARCH VIEW
        binding.inputSearch.setOnEditorActionListener { _, actionID, _ ->
            if (actionID == EditorInfo.IME_ACTION_SEARCH) {
                // The search runs only on the keyboard's search action. If the field is blank, the
                // clear button is just hidden and no reload happens.
                hideKeyboard(this)

                if (!isTextEmpty(binding.inputSearch.text.toString())) {
                    binding.buttonClear.visibility = View.VISIBLE
                    getMyStoreAdsHistoryAll()
                } else {
                    binding.buttonClear.visibility = View.GONE
                }
            }
            false
        }

        // DETECT CLICK CLEAR ON SEARCH VIEW
        binding.buttonClear.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                hideKeyboard(this@NewAdsHistoryAllActivity)
                // After the text is cleared, the reload sends no search term, because the request
                // includes q only when the trimmed text is non-empty.
                binding.inputSearch.setText("")
                binding.buttonClear.visibility = View.GONE

                getMyStoreAdsHistoryAll()
            }
        })

        binding.revListData.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // Read once when the listener is built. This relies on initUI having set a
            // LinearLayoutManager on revListData before setListener runs.
            var linearLayoutManager: LinearLayoutManager =
                binding.revListData.layoutManager as LinearLayoutManager

            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)

                try {
                    // Swipe refresh is disabled while the list is moving, so a drag in progress
                    // cannot start a refresh. It is enabled again when scrolling stops.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        binding.swipeRefresh.isEnabled = false
                    } else {
                        binding.swipeRefresh.isEnabled = true
                    }
                } catch (e: java.lang.Exception) {
                }

                try {
                    // Scroll End
                    val lastCompletelyVisibleItemPosition =
                        linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    val lengthItem = linearLayoutManager.itemCount
                    if (!isLoading && !isMax) {
                        // This is checked only when the scroll state changes, not on every scroll
                        // offset. Example: with 20 rows and last fully visible index 16, 20 - 3 =
                        // 17 is at most 16 + 1 = 17, so the next page loads when about three rows
                        // are left.
                        if (lengthItem - 3 <= lastCompletelyVisibleItemPosition + 1) {
                            getMyStoreAdsHistoryAll(
                                isLoadMore = true
                            )
                        }
                    }
                } catch (e: java.lang.Exception) {
                }
            }
        })

        // LIST FILTER CLICK
        fastAdapterFilter.onClickListener =
            { _: View?, _: IAdapter<AdapterFilterTransaction>, item: AdapterFilterTransaction, _: Int ->
                var canOpen = true
                if (!isLoadStaticData) {
                    // The lookups reply in any order, so chips do nothing useful until all three
                    // lists hold data. Until then each click repeats the check and shows a wait
                    // message.
                    isLoadStaticData = checkIsLoadStaticData()
                    if (!isLoadStaticData) {
                        canOpen = false
                        showCustomSnackbar(
                            this,
                            binding.root,
                            "Mohon tunggu sebentar",
                            true,
                            10
                        )
                    }
                }

                if (canOpen) {
                    // Dispatch by chip id: 1 opens the period sheet, 2 the location sheet, 3 the
                    // category sheet (type 2) and 4 the role sheet (type 1).
                    when (item.id) {
                        1 -> {
                            // DIALOG DATE
                            showDialogDate()
                        }
                        2 -> {
                            showDialogProvinceRegency()
                        }
                        3 -> {
                            // DIALOG KAT
                            showDialogStaticData(2)
                        }
                        4 -> {
                            // DIALOG ROLE
                            showDialogStaticData(1)
                        }
                    }
                }
                false
            }
    }

    /**
     * True only when roles, categories and provinces are all non-empty. A lookup that failed or
     * returned an empty list keeps every chip locked for the life of the activity, since nothing
     * requests it again.
     */
    fun checkIsLoadStaticData(): Boolean {
        var isCommodityRole = false
        if (commodityRoles.size > 0) {
            isCommodityRole = true
        }

        var isCategory = false
        if (categories.size > 0) {
            isCategory = true
        }

        var isLocation = false
        if (provinces.size > 0) {
            isLocation = true
        }

        return isCommodityRole && isCategory && isLocation
    }

    fun getStaticData() {
        // Three independent requests with no ordering between them. Each fills its list and
        // preselects all of its ids in its own callback.
        getRole()
        getCommodity()
        getProvinceRegency()
    }

    /**
     * Builds a checkbox sheet for roles (type 1) or categories (type 2) from the committed
     * selection, with an "all" row of id 0 on top. Ticks stay on the sheet's own rows until
     * Terapkan copies the ticked ids into the committed list and retitles the chip. Any other type
     * leaves the list empty.
     */
    fun showDialogStaticData(type: Int) {
        val bottomSheetDialog = BottomSheetDialog(this)
        val bindingDialog = CustomDialogBottomDialogListBinding.inflate(
            layoutInflater
        )

        val view = bindingDialog.root
        bottomSheetDialog.setContentView(view)
        // The sheet opens fully expanded and is dismissed as soon as it is dragged to collapsed or
        // hidden, so it never rests at peek height.
        bottomSheetDialog.setOnShowListener(DialogInterface.OnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            (bottomSheet.parent.parent as View).requestLayout()
            behavior.setBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int
                ) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                        bottomSheetDialog.dismiss()
                    }
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float
                ) {
                }
            })
        })

        val itemAdapterCheckbox = ItemAdapter<AdapterBottomDialogCheckbox>()
        val fastAdapterCheckbox = FastAdapter.with(itemAdapterCheckbox)

        var textDef = ""
        when (type) {
            1 -> {
                val model =
                    AdapterBottomDialogCheckbox(
                        this
                    )
                model.id = 0
                model.name = "Semua Peranan"
                // The "all" row starts ticked when nothing is selected, which is sent as no
                // filter, or when every role is selected.
                if (listSelectCommodityRoleId.size == 0) {
                    model.isCheck = true
                } else {
                    if (listSelectCommodityRoleId.size == commodityRoles.size) model.isCheck =
                        true
                }
                itemAdapterCheckbox.add(model)

                for (data in commodityRoles) {
                    val model2 =
                        AdapterBottomDialogCheckbox(
                            this
                        )
                    model2.id = data.id!!.toInt()
                    model2.name = data.name

                    // An empty selection means all, so every row is ticked in that case. Otherwise
                    // a row is ticked when its id appears in the committed list.
                    if (listSelectCommodityRoleId.size > 0) {
                        for (id in listSelectCommodityRoleId) {
                            if (id == data.id) {
                                model2.isCheck = true
                            }
                        }
                    } else {
                        model2.isCheck = true
                    }

                    itemAdapterCheckbox.add(model2)
                }

                textDef = "Pilih Peranan"
            }
            2 -> {
                val model =
                    AdapterBottomDialogCheckbox(
                        this
                    )
                model.id = 0
                model.name = "Semua Kategori"
                if (listSelectCategoryId.size == 0) {
                    model.isCheck = true
                } else {
                    if (listSelectCategoryId.size == categories.size) model.isCheck =
                        true
                }
                itemAdapterCheckbox.add(model)

                for (data in categories) {
                    val model2 =
                        AdapterBottomDialogCheckbox(
                            this
                        )
                    model2.id = data.id!!.toInt()
                    model2.name = data.name

                    if (listSelectCategoryId.size > 0) {
                        for (id in listSelectCategoryId) {
                            // Category ids are compared after conversion to Long, matching how
                            // getCommodity stored them in listSelectCategoryId.
                            if (id == data.id!!.toLong()) {
                                model2.isCheck = true
                            }
                        }
                    } else {
                        model2.isCheck = true
                    }

                    itemAdapterCheckbox.add(model2)
                }

                textDef = "Pilih Kategori"
            }
        }

        bindingDialog.textDefault.text = textDef

        bindingDialog.revList.layoutManager = LinearLayoutManager(this)
        bindingDialog.revList.adapter = fastAdapterCheckbox
        bindingDialog.revList.isNestedScrollingEnabled = false

        bindingDialog.buttonSave.text = "Terapkan"

        fastAdapterCheckbox.onClickListener =
            { _: View?, _: IAdapter<AdapterBottomDialogCheckbox>, item: AdapterBottomDialogCheckbox, _: Int ->
                if (item.id == 0) {
                    // the "all" option checks or unchecks every option
                    val isCheck = !item.isCheck
                    // The loop includes the "all" row itself, so it ends in the same state as
                    // every other row.
                    for (option in itemAdapterCheckbox.adapterItems) {
                        option.isCheck = isCheck
                    }
                } else {
                    item.isCheck = !item.isCheck

                    // After a single toggle, the "all" row is recomputed from a count of ticked
                    // rows other than itself. Example: with 5 categories and 4 ticked it is off;
                    // ticking the fifth makes the count 5, equal to the total, and turns it on.
                    val total = if (type == 1) commodityRoles.size else categories.size
                    var countCheck = 0
                    for (option in itemAdapterCheckbox.adapterItems) {
                        if (option.id != 0 && option.isCheck) {
                            countCheck++
                        }
                    }
                    itemAdapterCheckbox.getAdapterItem(0).isCheck = countCheck == total
                }
                itemAdapterCheckbox.fastAdapter?.notifyAdapterDataSetChanged()
                false
            }

        // PUSH PICK DATA TO MAIN
        bindingDialog.buttonSave.setOnClickListener {
            bottomSheetDialog.dismiss()

            // Collects the ids of ticked rows, skipping the "all" row. result keeps the name of
            // the last ticked row, and that name stays as the caption only when exactly one row is
            // ticked.
            val listId = ArrayList<Long>()
            var result = ""

            for (item in itemAdapterCheckbox.adapterItems) {
                if (item.isCheck) {
                    if (item.id == null || item.id != 0) {

                        result = item.name!!
                        listId.add(item.id!!.toLong())
                    }
                }
            }

            when (type) {
                1 -> {
                    listSelectCommodityRoleId.clear()
                    listSelectCommodityRoleId.addAll(listId)

                    // With two or more ticked, the caption shows all or partial by comparing the
                    // count with the lookup total. With none ticked, the list is empty, which is
                    // sent as no filter and is captioned as all.
                    if (listSelectCommodityRoleId.size > 1) {
                        result = if (listSelectCommodityRoleId.size == commodityRoles.size) {
                            "Semua Peranan"
                        } else {
                            "Sebagian Peranan"
                        }
                    }

                    if (listId.isEmpty()) result = "Semua Peranan"
                    // Position 3 is the role chip. setFilterTitle also reloads page one with the
                    // new selection.
                    setFilterTitle(result, 3)
                }
                2 -> {
                    // ADDITIONAL CATEGORY
                    listSelectCategoryId.clear()
                    listSelectCategoryId.addAll(listId)

                    if (listSelectCategoryId.size > 1) {
                        result = if (listSelectCategoryId.size == categories.size) {
                            "Semua Kategori"
                        } else {
                            "Sebagian Kategori"
                        }
                    }

                    if (listId.isEmpty()) result = "Semua Kategori"
                    // Position 2 is the category chip.
                    setFilterTitle(result, 2)
                }
            }
        }
        bindingDialog.buttonClose.setOnClickListener { bottomSheetDialog.dismiss() }
        bottomSheetDialog.show()
        // The window settings are applied after show.
        bottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bottomSheetDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    fun resetSelecAllRadioDialog() {
        // Unticks the radio of the current location sheet. The safe calls make this a no-op before
        // any sheet has been built.
        bindingLocationDialog?.radioSelect?.isChecked = false
    }

    fun resetSelecAllCheckboxDialog() {
        // Ticks the location sheet's select-all checkbox only when the working province list holds
        // as many ids as there are provinces.
        val isSelectAll = listTempSelectProvinceId.size == provinces.size
        bindingLocationDialog?.checkboxSelect?.isChecked = isSelectAll
    }

    /**
     * Builds the location sheet: one expandable row per province, each holding an "all regencies"
     * row (id 0) and one checkbox per regency, ticked from the committed selection. Edits go to
     * the working lists. Terapkan commits them and retitles chip 1. A select-all control and a
     * delayed province-name search sit above the list.
     */
    fun showDialogProvinceRegency() {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.DialogStyle)
        bindingLocationDialog =
            CustomDialogBottomDialogListSearchBinding.inflate(
                layoutInflater
            )

        val view = bindingLocationDialog!!.root
        bottomSheetDialog.setContentView(view)

        // Keeps the keyboard up for the search field when the sheet opens. This mode is replaced
        // by adjust-resize after show, near the end of this method.
        bottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        bindingLocationDialog?.search?.requestFocus()

        val itemAdapterExpand =
            ItemAdapter<AdapterBottomDialogExpand>()
        val fastAdapterExpand =
            FastAdapter.with(itemAdapterExpand)

        // Fresh copies, so edits made while the sheet is open do not reach the committed lists
        // before save.
        listTempSelectProvinceId = ArrayList(listSelectProvinceId)
        listTempSelectRegencyId = ArrayList(listSelectRegencyId)

        bindingLocationDialog?.selectAll?.visibility = View.VISIBLE
        bindingLocationDialog?.textSelectAll?.text = "Seluruh Indonesia"
        bindingLocationDialog?.line?.visibility = View.VISIBLE

        bindingLocationDialog?.buttonSave?.text = "Terapkan"

        // Select-all starts ticked when nothing at all is selected, or when every province is.
        var isAllListProvince = false
        if (listSelectProvinceId.size == 0) {
            if (listSelectRegencyId.size == 0) {
                isAllListProvince = true
            }
        } else {
            if (listSelectProvinceId.size == provinces.size) {
                isAllListProvince = true
            }
        }
        bindingLocationDialog?.checkboxSelect?.isChecked = isAllListProvince

        for (data in provinces) {
            val model =
                AdapterBottomDialogExpand(this)
            // Each province row gets a reference to this activity.
            model.historyActivity = this
            model.id = data.id.toInt()
            model.name = data.name
            model.isRadio = false
            model.isCheckbox = true

            val counterInnerData =
                AdapterBottomDialogCheckbox(this)
            counterInnerData.id = 0
            counterInnerData.name = "Semua Kota/Kabupaten"
            counterInnerData.isSub = true

            val list = ArrayList<AdapterBottomDialogCheckbox>()
            list.add(counterInnerData)

            var isAllListRegency = false
            // A province's rows all start ticked when nothing is selected anywhere, when every
            // province is selected, or when its own id is in the province list. Otherwise only
            // regencies whose ids are in the regency list are ticked.
            if (listSelectProvinceId.size == 0) {
                if (listSelectRegencyId.size == 0) {
                    counterInnerData.isCheck = true
                    isAllListRegency = true
                }
            } else {
                if (listSelectProvinceId.size != provinces.size) {
                    for (id in listSelectProvinceId) {
                        if (id == model.id!!.toLong()) {
                            counterInnerData.isCheck = true
                            isAllListRegency = true
                        }
                    }
                } else {
                    counterInnerData.isCheck = true
                    isAllListRegency = true
                }
            }

            // Each province is expected to carry a regency list here.
            for (data2 in data.regency!!) {
                val counterInnerData2 =
                    AdapterBottomDialogCheckbox(
                        this
                    )
                counterInnerData2.id = data2.id.toInt()
                counterInnerData2.name = data2.name
                counterInnerData2.isSub = true

                if (!isAllListRegency) {
                    for (id in listSelectRegencyId) {
                        if (id == data2.id) {
                            counterInnerData2.isCheck = true
                        }
                    }
                } else {
                    counterInnerData2.isCheck = true
                }

                list.add(counterInnerData2)
            }

            model.listDataAdapterCheckbox = list

            itemAdapterExpand.add(model)
        }

        bottomSheetDialog.setOnShowListener(DialogInterface.OnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            val behavior = BottomSheetBehavior.from(
                bottomSheet!!
            )
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            (bottomSheet.parent.parent as View).requestLayout()
            behavior.setBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int
                ) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                        bottomSheetDialog.dismiss()
                    }
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float
                ) {
                }
            })
        })

        bindingLocationDialog?.textDefault?.text = "Pilih Lokasi"
        bindingLocationDialog?.radioSelect?.visibility =
            View.GONE
        bindingLocationDialog?.checkboxSelect?.visibility =
            View.VISIBLE

        bindingLocationDialog?.revList?.layoutManager =
            LinearLayoutManager(this)
        bindingLocationDialog?.revList?.adapter = fastAdapterExpand
        bindingLocationDialog?.revList?.isNestedScrollingEnabled =
            false

        bindingLocationDialog?.selectAll?.setOnClickListener {
            // Toggles based on the checkbox's current state. Turning it on fills the working
            // province list with every province id and drops all regencies; turning it off empties
            // both lists. Each province row then gets setExpandSub(false), and the checkbox flips.
            val bValue = bindingLocationDialog?.checkboxSelect?.isChecked!!
            if (!bValue) {
                listTempSelectProvinceId.clear()
                listTempSelectRegencyId.clear()

                for (data in provinces) {
                    listTempSelectProvinceId.add(data.id)
                }
            } else {
                listTempSelectProvinceId = ArrayList()
                listTempSelectRegencyId = ArrayList()
            }

            for (item in itemAdapterExpand.adapterItems) {
                item.setExpandSub(false)
            }

            bindingLocationDialog?.checkboxSelect?.isChecked = !bValue
        }

        fastAdapterExpand.onClickListener =
            { _: View?, _: IAdapter<AdapterBottomDialogExpand>, _: AdapterBottomDialogExpand, _: Int ->
                false
            }

        val itemFilter = itemAdapterExpand.itemFilter
        // Compares each province's name with the query as a substring test, lowercased on both
        // sides. Regency names are not part of the test.
        itemFilter.filterPredicate = { item: AdapterBottomDialogExpand, constraint: CharSequence? ->
            item.name.toString().lowercase().contains(constraint.toString().lowercase())
        }

        // Delayed search: each keystroke cancels the pending timer, and afterTextChanged starts a
        // new one, so filtering runs 500 ms after the last change. The task runs on the Timer's
        // thread and posts the filter to the UI thread. The dismiss listener reads the var when
        // the sheet closes, so it cancels whichever timer is current.
        var timer = Timer()
        val delay: Long = 500
        bottomSheetDialog.setOnDismissListener { timer.cancel() }
        bindingLocationDialog?.search?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                    timer.cancel()
                }

                override fun afterTextChanged(editable: Editable) {
                    // a cancelled Timer cannot schedule again, so start a new one
                    timer = Timer()
                    timer.schedule(
                        object : TimerTask() {
                            override fun run() {
                                runOnUiThread {
                                    itemAdapterExpand.filter(
                                        bindingLocationDialog?.search?.text.toString().trim()
                                    )
                                }
                            }
                        },
                        delay
                    )
                }
            }
        )

        bindingLocationDialog?.search?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard's search action cancels the pending delayed filter and filters at
                // once.
                timer.cancel()

                itemAdapterExpand.filter(
                    bindingLocationDialog?.search?.text.toString().trim()
                )
            }
            false
        }

        // PUSH PICK DATA TO MAIN
        bindingLocationDialog?.buttonSave?.setOnClickListener {
            bottomSheetDialog.dismiss()

            // The working lists become the committed ones by reference. The next open copies them
            // again, so edits in a later sheet do not reach these lists before that sheet's save.
            listSelectProvinceId = listTempSelectProvinceId
            listSelectRegencyId = listTempSelectRegencyId

            var result = ""
            // Caption rules, checked in order. Every province selected gives Seluruh Lokasi. One
            // province with regencies gives Sebagian Lokasi; one province without regencies gives
            // that province's name. Otherwise, one regency gives its name, several give Sebagian
            // Lokasi, and nothing gives Semua Lokasi. Example: no province and one regency id
            // shows that regency's name.
            if (listSelectProvinceId.size == provinces.size) {
                result = "Seluruh Lokasi"
            } else {
                if (listTempSelectProvinceId.size == 1) {
                    if (listTempSelectRegencyId.size != 0) {
                        result = "Sebagian Lokasi"
                    } else {
                        for (data in provinces) {
                            if (data.id == listSelectProvinceId[0]) {
                                result = data.name!!
                                break
                            }
                        }
                    }
                } else {
                    if (listTempSelectRegencyId.size == 1) {
                        for (data in provinces) {
                            for (subData in data.regency!!) {
                                if (subData.id == listTempSelectRegencyId[0]) {
                                    result = subData.name!!
                                    break
                                }
                            }
                        }
                    } else {
                        if (listTempSelectRegencyId.size != 0) {
                            result = "Sebagian Lokasi"
                        } else {
                            result = "Semua Lokasi"
                        }
                    }
                }
            }

            // Position 1 is the location chip. setFilterTitle also reloads page one.
            setFilterTitle(result, 1)
        }
        bindingLocationDialog?.buttonClose?.setOnClickListener { bottomSheetDialog.dismiss() }
        bottomSheetDialog.show()
        bottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bottomSheetDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Clears every preset flag and the stored range. The period sheet's apply button runs this
     * before setting the one chosen flag.
     */
    fun resetDateFilter() {
        isDateNow = false
        isDateYesterday = false
        is7DateAgo = false
        is30DateAgo = false
        isThisWeek = false
        isThisMonth = false
        startDate = ""
        endDate = ""
    }

    /**
     * Which end the date picker is editing: 0 means start, anything else means end. The date
     * layout clicks set it before opening a picker, and dateListener and updateLabel read it.
     */
    var typeDate = 0

    var dateListener: DatePickerDialog.OnDateSetListener? = null

    /**
     * Picker state for each end, with months 0-based as Calendar uses them. initConfig seeds both
     * ends with today, and the values are kept across openings of the period sheet.
     */
    var fromDay = 0
    var fromMonth = 0
    var fromYear = 0

    var toDay = 0
    var toMonth = 0
    var toYear = 0

    /**
     * Writes the edited end as year-month-day, padding month and day to two digits. Example:
     * fromMonth 2 and fromDay 5 give fromYear-03-05. The apply button later copies this label text
     * into startDate/endDate, which setValueDate reads as DATE_OUT_FORMAT_DEF7, so this layout and
     * that format must agree.
     */
    private fun updateLabel(dateStartBind: TextView, dateEndBind: TextView) {
        val dateFrom = Calendar.getInstance()
        dateFrom[Calendar.YEAR] = fromYear
        dateFrom[Calendar.MONTH] = fromMonth
        dateFrom[Calendar.DATE] = fromDay

        val dateTo = Calendar.getInstance()
        dateTo[Calendar.YEAR] = toYear
        dateTo[Calendar.MONTH] = toMonth
        dateTo[Calendar.DATE] = toDay

        // True when the start is not earlier than the end. The other label then gets the same
        // value, so the shown start never lies after the shown end.
        val isSameDate = !dateFrom.time.before(dateTo.time)

        when (typeDate) {
            0 -> {
                var day = "" + fromDay
                var month = "" + (fromMonth + 1)
                // Month is 0 based, so you have to add 1

                if (day.toInt() < 10) {
                    day = "0$day"
                }
                if (month.toInt() < 10) {
                    month = "0$month"
                }

                val valueDate = "$fromYear-$month-$day"

                dateStartBind.text = valueDate
                if (isSameDate) {
                    dateEndBind.text = valueDate
                }
            }
            1 -> {
                var day = "" + toDay
                var month = "" + (toMonth + 1)
                // Month is 0 based, so you have to add 1

                if (day.toInt() < 10) {
                    day = "0$day"
                }
                if (month.toInt() < 10) {
                    month = "0$month"
                }

                val valueDate = "$toYear-$month-$day"

                dateEndBind.text = valueDate
                if (isSameDate) {
                    dateStartBind.text = valueDate
                }
            }
        }
    }

    /**
     * Period sheet with seven radio-style rows, ids 1 to 7. The first six are presets whose
     * subtitles show the range each covers, formatted with DATE_OUT_FORMAT_DEF25 and passed
     * through changeMonthInIndo. The seventh row unlocks two date pickers. Nothing is committed
     * until buttonApply rewrites the date flags and startDate/endDate.
     */
    fun showDialogDate() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val bindingDialog = CustomDialogBottomDialogListDateBinding.inflate(
            layoutInflater
        )

        val view = bindingDialog.root
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val itemAdapterCheckbox = ItemAdapter<AdapterBottomDialogRadio>()
        val fastAdapterCheckbox = FastAdapter.with(itemAdapterCheckbox)

        bindingDialog.textDefault.text = "Pilih Periode"

        bindingDialog.revListData.layoutManager = LinearLayoutManager(this)
        bindingDialog.revListData.adapter = fastAdapterCheckbox
        bindingDialog.revListData.isNestedScrollingEnabled = false

        val list = ArrayList<AdapterBottomDialogRadio>()
        for (i in 1..7) {
            val checkbox =
                AdapterBottomDialogRadio(
                    this
                )
            checkbox.id = i

            checkbox.showLine = false

            var valueDate: String? = null
            var textDate = ""
            var isCheck = false
            val date30 = Calendar.getInstance()
            val dateNow = Calendar.getInstance()

            // i - 1 runs from 0 to 6 while ids run from 1 to 7, so branch n here is row id n + 1.
            // Each preset's range is computed the same way setValueDate computes it for that
            // preset.
            when (i - 1) {
                0 -> {
                    val outputDateStr =
                        parseDateToString(date30.time, Constants.DATE_OUT_FORMAT_DEF25, true)
                    val result = outputDateStr!!
                    valueDate = changeMonthInIndo(result)

                    textDate = "Hari Ini"
                    isCheck = isDateNow
                }
                1 -> {
                    date30.add(
                        Calendar.DATE,
                        -1
                    )
                    val outputDateStr =
                        parseDateToString(date30.time, Constants.DATE_OUT_FORMAT_DEF25, true)
                    val result = outputDateStr!!
                    valueDate = changeMonthInIndo(result)

                    textDate = "Kemarin"
                    isCheck = isDateYesterday
                }
                2 -> {
                    date30.add(
                        Calendar.DATE,
                        -7
                    )

                    // yesterday
                    dateNow.add(Calendar.DATE, -1)

                    var outputDateStartStr =
                        parseDateToString(date30.time, Constants.DATE_OUT_FORMAT_DEF25, true)
                    val resultStart = outputDateStartStr!!
                    outputDateStartStr = changeMonthInIndo(resultStart)

                    var outputDateEndStr =
                        parseDateToString(dateNow.time, Constants.DATE_OUT_FORMAT_DEF25, true)
                    val resultEnd = outputDateEndStr!!
                    outputDateEndStr = changeMonthInIndo(resultEnd)

                    valueDate = "$outputDateStartStr - $outputDateEndStr"

                    textDate = "7 Hari Terakhir"
                    isCheck = is7DateAgo
                }
                3 -> {
                    date30.add(
                        Calendar.DATE,
                        -30
                    )

                    // yesterday
                    dateNow.add(Calendar.DATE, -1)

                    var outputDateStartStr =
                        parseDateToString(date30.time, Constants.DATE_OUT_FORMAT_DEF25, true)
                    val resultStart = outputDateStartStr!!
                    outputDateStartStr = changeMonthInIndo(resultStart)

                    var outputDateEndStr =
                        parseDateToString(dateNow.time, Constants.DATE_OUT_FORMAT_DEF25, true)
                    val resultEnd = outputDateEndStr!!
                    outputDateEndStr = changeMonthInIndo(resultEnd)

                    valueDate =
                        "$outputDateStartStr - $outputDateEndStr"

                    textDate = "30 Hari Terakhir"
                    isCheck = is30DateAgo
                }
                4 -> {
                    date30.firstDayOfWeek = Calendar.SUNDAY
                    date30[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY

                    var outputDateStartStr =
                        parseDateToString(date30.time, Constants.DATE_OUT_FORMAT_DEF25, true)
                    val resultStart = outputDateStartStr!!
                    outputDateStartStr = changeMonthInIndo(resultStart)

                    var outputDateEndStr =
                        parseDateToString(dateNow.time, Constants.DATE_OUT_FORMAT_DEF25, true)
                    val resultEnd = outputDateEndStr!!
                    outputDateEndStr = changeMonthInIndo(resultEnd)

                    valueDate =
                        "$outputDateStartStr - $outputDateEndStr"

                    textDate = "Minggu Ini"
                    isCheck = isThisWeek
                }
                5 -> {
                    date30.set(Calendar.DAY_OF_MONTH, 1)

                    var outputDateStartStr =
                        parseDateToString(date30.time, Constants.DATE_OUT_FORMAT_DEF25, true)
                    val resultStart = outputDateStartStr!!
                    outputDateStartStr = changeMonthInIndo(resultStart)

                    var outputDateEndStr =
                        parseDateToString(dateNow.time, Constants.DATE_OUT_FORMAT_DEF25, true)
                    val resultEnd = outputDateEndStr!!
                    outputDateEndStr = changeMonthInIndo(resultEnd)

                    valueDate =
                        "$outputDateStartStr - $outputDateEndStr"

                    textDate = "Bulan Ini"
                    isCheck = isThisMonth
                }
                6 -> {
                    // The custom row starts ticked only when a range is stored and no preset flag
                    // is on.
                    val isDateInit = startDate == "" && endDate == ""
                    isCheck = !(isDateInit || isDateNow || isDateYesterday || is7DateAgo || is30DateAgo ||
                            isThisWeek || isThisMonth)

                    textDate = "Pilih Tanggal sendiri"
                }
            }

            checkbox.name = textDate
            checkbox.desc = valueDate

            checkbox.isCheck = isCheck

            list.add(checkbox)
        }
        itemAdapterCheckbox.add(list)

        val cal = Calendar.getInstance()
        // Both date labels default to today. Converting from DEF7 to DEF7 keeps the same pattern.
        val dateNowStr =
            parseDateToString(cal.time, Constants.DATE_OUT_FORMAT_DEF7, true)!!
        val dateNowConvert =
            convertDate(
                dateNowStr,
                Constants.DATE_OUT_FORMAT_DEF7,
                Constants.DATE_OUT_FORMAT_DEF7,
                true
            )

        bindingDialog.dateStart.text = dateNowConvert
        bindingDialog.dateEnd.text = dateNowConvert

        // Id of the first ticked row, or -1 when none is ticked, which happens when no date filter
        // is active.
        var selectItemId = -1
        for (item in list) {
            if (item.isCheck) {
                selectItemId = item.id!!
                break
            }
        }

        // Mutable holder shared by three listeners: the two date layout listeners read it, and the
        // row click listener sets it.
        val canClickDate = Ref.BooleanRef()
        // When the custom range is already active, the stored range replaces the today defaults
        // and the date fields are shown in their active colours.
        if (selectItemId == 7) {
            canClickDate.element = true

            bindingDialog.dateStart.text = startDate
            bindingDialog.iconStart.setColorFilter(
                resources.getColor(R.color.grey2),
                PorterDuff.Mode.SRC_IN
            )
            bindingDialog.labelDateStart.setTextColor(resources.getColor(R.color.grey2))
            bindingDialog.dateStart.setTextColor(resources.getColor(R.color.colorPrimary))

            bindingDialog.dateEnd.text = endDate
            bindingDialog.iconEnd.setColorFilter(
                resources.getColor(R.color.grey2),
                PorterDuff.Mode.SRC_IN
            )
            bindingDialog.labelDateEnd.setTextColor(resources.getColor(R.color.grey2))
            bindingDialog.dateEnd.setTextColor(resources.getColor(R.color.colorPrimary))
        }

        // Stores the picked day into the end named by typeDate, then refreshes both labels.
        dateListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->

            when (typeDate) {
                0 -> {
                    fromYear = year
                    fromMonth = monthOfYear
                    fromDay = dayOfMonth
                }
                else   -> {
                    toYear = year
                    toMonth = monthOfYear
                    toDay = dayOfMonth
                }
            }

            val dateStartBind = bindingDialog.dateStart
            val dateEndBind = bindingDialog.dateEnd
            updateLabel(dateStartBind, dateEndBind)
        }

        bindingDialog.dateStartLayout.setOnClickListener {
            if (canClickDate.element) {
                // typeDate is set before the picker opens, so dateListener knows which end the
                // chosen day belongs to.
                typeDate = 0
                val datePickerDialog = DatePickerDialog(this,
                    dateListener,
                    fromYear,
                    fromMonth,
                    fromDay
                )

                val now = Calendar.getInstance()
                // The start date cannot be later than now.
                datePickerDialog.datePicker.maxDate = now.timeInMillis
                datePickerDialog.show()
            }
        }

        bindingDialog.dateEndLayout.setOnClickListener {
            if (canClickDate.element) {
                typeDate = 1
                val datePickerDialog = DatePickerDialog(this,
                    dateListener,
                    toYear,
                    toMonth,
                    toDay
                )

                // The end picker cannot go earlier than the chosen start date or later than now.
                val date = Calendar.getInstance()
                date[Calendar.YEAR] = fromYear
                date[Calendar.MONTH] = fromMonth
                date[Calendar.DATE] = fromDay
                datePickerDialog.datePicker.minDate = date.timeInMillis

                val now = Calendar.getInstance()
                datePickerDialog.datePicker.maxDate = now.timeInMillis
                datePickerDialog.show()
            }
        }

        fastAdapterCheckbox.onClickListener =
            { _: View?, _: IAdapter<AdapterBottomDialogRadio>, item: AdapterBottomDialogRadio, _: Int ->
                for (option in itemAdapterCheckbox.adapterItems) {
                    // Radio behaviour: only the clicked row stays ticked.
                    option.isCheck = option.id == item.id
                }

                // only the custom date option (id 7) lets the user pick dates
                canClickDate.element = item.id == 7
                if (canClickDate.element) {
                    bindingDialog.iconStart.setColorFilter(
                        resources.getColor(R.color.grey2),
                        PorterDuff.Mode.SRC_IN
                    )
                    bindingDialog.labelDateStart.setTextColor(resources.getColor(R.color.grey2))
                    bindingDialog.dateStart.setTextColor(resources.getColor(R.color.colorPrimary))

                    bindingDialog.iconEnd.setColorFilter(
                        resources.getColor(R.color.grey2),
                        PorterDuff.Mode.SRC_IN
                    )
                    bindingDialog.labelDateEnd.setTextColor(resources.getColor(R.color.grey2))
                    bindingDialog.dateEnd.setTextColor(resources.getColor(R.color.colorPrimary))
                }

                itemAdapterCheckbox.fastAdapter?.notifyAdapterDataSetChanged()
                false
            }

        bindingDialog.buttonClose.setOnClickListener { bottomSheetDialog.dismiss() }
        bindingDialog.buttonApply.setOnClickListener {
            // A placeholder that is read only after a ticked row has been found and has replaced
            // it.
            var selectPeriod = itemAdapterCheckbox.getAdapterItem(2)
            var isCheck = false

            // Reset comes first, so the flags and range are rebuilt only from what is ticked now.
            resetDateFilter()

            for (item in itemAdapterCheckbox.adapterItems) {
                if (item.isCheck) {
                    selectPeriod = item
                    isCheck = true

                    // For the custom row, the label text becomes the range: either today's
                    // defaults or the picked days.
                    if (item.id != null && item.id!! == 7) {
                        startDate = bindingDialog.dateStart.text.toString()
                        endDate = bindingDialog.dateEnd.text.toString()
                    }
                    break
                }
            }

            // Ids 1 to 6 each set one preset flag. Id 7 sets none, so setValueDate takes its
            // custom branch.
            when (if (isCheck) selectPeriod.id else null) {
                1 -> {
                    isDateNow = true
                }
                2 -> {
                    isDateYesterday = true
                }
                3 -> {
                    is7DateAgo = true
                }
                4 -> {
                    is30DateAgo = true
                }
                5 -> {
                    isThisWeek = true
                }
                6 -> {
                    isThisMonth = true
                }
            }

            if (isCheck) {
                // setValueDate retitles chip 0, which reloads the list.
                setValueDate()
            } else {
                // With no row ticked, the date filter is removed entirely.
                startDate = ""
                endDate = ""
                setFilterTitle("Semua Tanggal", 0)
            }

            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
        bottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Splits on spaces and, when the second part is aug, may, oct or dec in any case, rebuilds the
     * text as the first part plus the replacement month. Parts after the month are not carried
     * into the rebuilt text. Any other month token, or input with no space, is returned unchanged.
     */
    fun changeMonthInIndo(date: String): String {
        var result = date

        val arr = date.split(" ")
        if (arr.size > 1) {
            when (arr[1].toLowerCase()) {
                "aug" -> result = arr[0] + " Agu"
                "may" -> result = arr[0] + " Mei"
                "oct" -> result = arr[0] + " Okt"
                "dec" -> result = arr[0] + " Des"
            }
        }

        return result
    }

    /**
     * Together with showData and showDataNotFound, this keeps exactly one of progress bar, result
     * list and not-found view visible.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.revListData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: java.lang.Exception) {
        }
    }

    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListData.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: java.lang.Exception) {
        }
    }

    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Rows shown in the result list. They are kept across load-more pages, cleared on a fresh
     * load, and diffed into the adapter after each page.
     */
    var items = mutableListOf<AdapterAdsHistoryClick>()

    fun loadData(result: ArrayList<AdsHistoryClick>, isLoadMore: Boolean = false) {
        if (!isLoadMore) {
            // A fresh load replaces the rows, while a load-more appends to them.
            items.clear()
        }

        for (data in result) {
            val model = AdapterAdsHistoryClick(this)
            model.id = data.id

            model.title = data.store_ads?.title

            model.date = data.created_at

            model.photo = data.store_ads?.store?.photo?.url
            model.signature = data.store_ads?.store?.photo?.created_at

            // Only the ad's first location is shown. If it has neither a province nor a regency,
            // the text is Seluruh Indonesia. A regency name takes precedence over a province name,
            // and a province alone shows its own name. A missing or empty location list leaves the
            // location unset.
            if (data.store_ads != null) {
                if (data.store_ads!!.store_ads_location != null) {
                    if (data.store_ads!!.store_ads_location!!.size != 0) {
                        val location = data.store_ads!!.store_ads_location!![0]
                        if (location.province == null && location.regency == null) {
                            model.location = "Seluruh Indonesia"
                        } else {
                            if (location.province != null) {
                                model.location = location.province?.name

                                if (location.regency != null) {
                                    model.location = location.regency?.name
                                }
                            } else {
                                if (location.regency != null) {
                                    model.location = location.regency?.name
                                }
                            }
                        }
                    }
                }
            }

            model.value = data.store_ads_type?.value

            items.add(model)
        }

        // FastAdapterDiffUtil compares the adapter's current rows with items and dispatches only
        // the differences, so rows already shown are not rebound from scratch.
        FastAdapterDiffUtil[fastItemAdapter.itemAdapter] = items

        // The next load-more starts after every row received so far.
        offset += result.size

        // A short page ends paging. Example: if limit were 20 and 12 rows came back, isMax becomes
        // true and the scroll listener stops requesting more.
        if (result.size < limit) {
            isMax = true
        }

        showData()
    }

    fun getMyStoreAdsHistoryAll(isLoadMore: Boolean = false) {
        // Set for both fresh and load-more requests, and cleared only in the callbacks.
        isLoading = true

        // A fresh load restarts from offset 0, allows paging again and shows the progress view.
        if (!isLoadMore) {
            offset = 0
            isMax = false
            showProgress()
        }

        var role: List<Long>? = null
        // Role and category are sent only as a strict subset of their lookup lists. An empty
        // selection and a full selection are both sent as null, meaning no filter.
        if (listSelectCommodityRoleId.size > 0 && listSelectCommodityRoleId.size != commodityRoles.size) role =
            listSelectCommodityRoleId

        var category: List<Long>? = null
        if (listSelectCategoryId.size > 0 && listSelectCategoryId.size != categories.size) category =
            listSelectCategoryId

        var areas: ArrayList<Long>? = null
        // Province and regency ids share one areas list, provinces first. Example: with 2
        // provinces and 3 regencies selected, and not every province, areas holds 5 ids.
        if (listSelectProvinceId.size > 0 && listSelectProvinceId.size != provinces.size) {
            areas = ArrayList()

            for (id in listSelectProvinceId) {
                areas.add(id)
            }
        }

        // Regency ids are added whenever not every province is wholly selected, including when
        // none is. When every province is selected, the regency selection is not sent.
        if (listSelectProvinceId.size != provinces.size && listSelectRegencyId.size > 0) {
            if (areas == null) areas =
                ArrayList()

            for (id in listSelectRegencyId) {
                areas.add(id)
            }
        }

        var dateStart: String? = null
        if (startDate != "") dateStart = startDate
        var dateEnd: String? = null
        if (endDate != "") dateEnd = endDate
        var q: String? = null
        // The emptiness test uses the trimmed text, but the untrimmed text is what gets sent.
        if (binding.inputSearch.text.toString().trim().isNotEmpty()) q =
            binding.inputSearch.text.toString()

        // Cancelling the previous call keeps a slower, older reply from overwriting newer rows.
        callbackGetMyStoreAdsHistoryAll?.cancel()
        callbackGetMyStoreAdsHistoryAll = service.getMyStoreAdsHistoryAll(
            "bearer $token",
            q,
            role,
            category,
            areas,
            dateStart,
            dateEnd,
            offset,
            limit
        )
        callbackGetMyStoreAdsHistoryAll?.enqueue(object : Callback<AdsHistoryClickSchema> {
            override fun onResponse(
                call: Call<AdsHistoryClickSchema>,
                response: Response<AdsHistoryClickSchema>
            ) {
                // Cleared on every response, successful or not.
                isLoading = false
                if (response.isSuccessful) {
                    val resultSchema = response.body()!!
                    if (resultSchema.statusCode != null && resultSchema.statusCode == 200) {
                        val result = resultSchema.result
                        // Rows are loaded only from a 200 statusCode with a non-empty result. On
                        // load-more, an empty page leaves the rows, offset and isMax as they were.
                        if (result != null && result.size != 0) {
                            loadData(result, isLoadMore)
                        } else {
                            if (!isLoadMore) {
                                showDataNotFound()
                            }
                        }
                    } else {
                        // A fresh load with an error status shows the not-found view. A load-more
                        // keeps the rows already shown and only shows the server message.
                        if (!isLoadMore) {
                            showDataNotFound()
                        }
                        showCustomSnackbar(
                            this@NewAdsHistoryAllActivity,
                            binding.root,
                            resultSchema.message.toString(),
                            true,
                            10
                        )
                    }
                } else {
                    if (!isLoadMore) {
                        showDataNotFound()
                    }
                    showCustomSnackbar(
                        this@NewAdsHistoryAllActivity,
                        binding.root,
                        parseError(response).toString(),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(
                call: Call<AdsHistoryClickSchema>,
                t: Throwable
            ) {
                // A cancelled call, whether from onDestroy or from a newer request, neither clears
                // isLoading nor touches the views. A newer request has already set isLoading
                // itself.
                if (!call.isCanceled) isLoading = false
                if (!call.isCanceled) {
                    if (!isLoadMore) {
                        showDataNotFound()
                    }
                    showCustomSnackbar(
                        this@NewAdsHistoryAllActivity,
                        binding.root,
                        parseFailure(this@NewAdsHistoryAllActivity, t).toString(),
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * On a 200 response with data, replaces the role list and adds every role id to the committed
     * selection, so the default is all roles, which is sent as no filter. Failures and other
     * statuses are ignored, which leaves the chips locked.
     */
    fun getRole() {
        callbackGetCommodityRole = service.getCommodityRole("bearer $token")
        callbackGetCommodityRole?.enqueue(object : Callback<CommodityRoleSchema> {
            override fun onResponse(
                call: Call<CommodityRoleSchema>,
                response: Response<CommodityRoleSchema>
            ) {
                if (response.isSuccessful) {
                    val resultSchema = response.body()!!
                    if (resultSchema.statusCode != null && resultSchema.statusCode == 200) {
                        val result = resultSchema.data
                        if (result.size != 0) {
                            commodityRoles = result
                            for (commRole in commodityRoles) {
                                listSelectCommodityRoleId.add(commRole.id!!)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CommodityRoleSchema>, t: Throwable) {}
        })
    }

    /**
     * Same pattern as getRole for categories, with each id converted to Long before it is added to
     * the committed selection.
     */
    fun getCommodity() {
        callbackGetCommodity =
            service.getCategory(
                "register",
                false,
                1
            )
        callbackGetCommodity!!.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(
                call: Call<CategorySchema>,
                response: Response<CategorySchema>
            ) {
                if (response.isSuccessful) {
                    val resultSchema = response.body()!!
                    if (resultSchema.statusCode != null && resultSchema.statusCode == 200) {
                        val result = resultSchema.data
                        if (result.size != 0) {
                            categories = result
                            for (cats in categories) {
                                listSelectCategoryId.add(cats.id!!.toLong())
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {}
        })
    }

    /**
     * Same pattern as getRole for provinces. Only province ids are preselected, and regency ids
     * are not, so by default the location is sent as no filter.
     */
    fun getProvinceRegency() {
        callbackGetProvinceRegency = service.getProvinceRegency()
        callbackGetProvinceRegency!!.enqueue(object :
            Callback<ResponsProvinceSchema> {
            override fun onResponse(
                call: Call<ResponsProvinceSchema>,
                response: Response<ResponsProvinceSchema>
            ) {
                if (response.isSuccessful) {
                    val resultSchema = response.body()!!
                    if (resultSchema.statusCode != null && resultSchema.statusCode == 200) {
                        val result = resultSchema.data
                        if (result.size != 0) {
                            provinces = result
                            for (provinsi in provinces) {
                                listSelectProvinceId.add(provinsi.id)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponsProvinceSchema>, t: Throwable) {}
        })
    }
}
