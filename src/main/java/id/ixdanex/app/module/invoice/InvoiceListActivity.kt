/*
 * Shows the signed-in user's invoices as a paged, searchable and filterable list, loaded from the
 * API one page at a time. Search text, filter results and pagination taps change the shared query
 * state (search, sort, statusId, offset). They then call getInvoice, which rebuilds both the
 * invoice list and the row of pagination items from the response. Each invoice row can expand its
 * details or open an action sheet. Depending on the invoice status, that sheet leads to editing,
 * sharing, deleting or downloading a PDF. Creating an invoice first checks the subscription, and
 * every network call is kept in a field so onDestroy can cancel it.
 */
package id.ixdanex.app.module.invoice

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterInvoice
import id.ixdanex.app.adapter.AdapterMoreOptionOther
import id.ixdanex.app.adapter.AdapterPagination
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityInvoiceListBinding
import id.ixdanex.app.databinding.CustomDialogMore2Binding
import id.ixdanex.app.databinding.ItemAdapterInvoiceBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.invoice.Invoice
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.invoice.ResponseGetListInvoiceSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.FileDownloader
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar

import kotlin.jvm.internal.Ref
import kotlin.random.Random

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen controller: each data load goes through resetData or a pagination tap into getInvoice,
 * and each reload rebuilds the adapter contents rather than appending to them.
 */
class InvoiceListActivity : BaseActivity() {

    lateinit var binding : ActivityInvoiceListBinding

    lateinit var service: APIHelper
    lateinit var token: Token

    lateinit var adapterPagination : FastItemAdapter<AdapterPagination>
    lateinit var adapter : FastItemAdapter<AdapterInvoice>

    /**
     * Zero-based index of the first invoice requested. The shown code only ever sets it to 0 or to
     * a whole multiple of limit, so offset/limit is the current zero-based page.
     */
    var offset = 0
    /**
     * Page size, sent as the "limit" query parameter and used to turn page numbers into offsets
     * (page 3 with limit 10 gives offset 20).
     */
    var limit = 10
    /**
     * Current search term, or null when the box is blank; blank input is stored as null, so a
     * non-null value has visible text.
     */
    var search : String? = null
    var isCreate = false
    /**
     * Status filter from FilterInvoiceActivity; null means no status filter, and it also picks the
     * empty-state message in showDataNotFound.
     */
    var statusId : Int? = null
    var sort : String? = null

    /**
     * Request codes that onActivityResult uses to tell the invoice editor result apart from the
     * filter screen result.
     */
    var CODE_INVOICE = 1111
    var CODE_FILTER = 1112

    /**
     * Each pending call is stored here so onDestroy can cancel it; a new request overwrites the
     * field, so only the latest call of each kind is held.
     */
    var callbackGetInvoice : Call<ResponseGetListInvoiceSchema>? = null
    var callbackDeleteInvoice : Call<GeneralSchema>? = null
    var callbackGetSubscription : Call<SubscriptionResultSchema>? = null
    var callbackGetInvoiceDownloadPDF : Call<GeneralSchema>? = null
    /**
     * True between the start of getInvoice and its response or failure.
     */
    var isLoading = false
    var fileDownloader: FileDownloader? = null

    /**
     * Invoice number and slug of the invoice whose PDF was requested. showActionDialog sets them,
     * checkInvoicePDF and getInvoiceDownloadPDF read them, and every outcome of the download
     * resets both to null.
     */
    var invoiceNumberPDF : String? = null
    var slugPDF : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInvoiceListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    /**
     * Cancels all four stored calls before the activity is torn down, so their callbacks do not
     * touch views of a destroyed screen.
     */
    override fun onDestroy() {
        callbackGetInvoice?.cancel()
        callbackDeleteInvoice?.cancel()
        callbackGetSubscription?.cancel()
        callbackGetInvoiceDownloadPDF?.cancel()
        super.onDestroy()
    }

    /**
     * Gets the API helper and the stored token with non-null assertions, so the screen needs a
     * configured API helper and a logged-in token before it starts.
     */
    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        this.isCreate = intent.getBooleanExtra("isCreate", false)
        this.isCreate = intent.getBooleanExtra("isCreate", false)
        // When launched with isCreate, the editor opens right away through startActivity, without
        // the subscription check that the create button runs through getMySubscription.
        if (isCreate){
            var intent = Intent(this, CreateUpdateInvoiceActivity::class.java)
            intent.putExtra("isCreate", true)
            startActivity(intent)
        }

        adapter = FastItemAdapter()
        adapterPagination = FastItemAdapter()
        fileDownloader = FileDownloader(this, true)
        initUI()
    }

    /**
     * Each resume reloads from the first page after a 200 ms delay, including returns from the
     * editor, settings and filter screens. The filter result from onActivityResult is already
     * stored by then, because Android delivers it before onResume.
     */
    override fun onResume() {
        super.onResume()
        Handler().postDelayed({
            resetData()
        }, 200)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Daftar Invoice"

        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.adapter = adapter
        // Nested scrolling is disabled on both lists, so they scroll with their parent layout
        // instead of on their own.
        binding.revList.isNestedScrollingEnabled = false

        binding.revListPagination.layoutManager = LinearLayoutManager(this@InvoiceListActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.revListPagination.adapter = adapterPagination
        binding.revListPagination.isNestedScrollingEnabled = false

        setListener()
        Util.sendDataToInsider(this, "open_invoice")
    }

    /**
     * Rebuilds the pagination strip as exactly eight items: previous (number -1), five page
     * numbers, a "more" marker (number null) and next (number 0). It reads the page count from
     * countMax and the current page from offset/limit. For example, countMax 47 with limit 10
     * gives 5 pages. At offset 20 (page index 2), items 1 to 5 are clickable except number 3,
     * which is marked current, and previous and next stay clickable.
     */
    fun loadPagination(countMax : Long){
        adapterPagination.clear()

        var margin = Util.convertDpToPx(20, this)
        // Splits the screen width, minus a 20 dp margin, into eight equal slots, one per
        // pagination item, and then takes 10 dp off each slot for spacing.
        var tempWidth = (Util.getDisplay(this)!!.widthPixels - margin)/8.0
        var width = tempWidth - Util.convertDpToPx(10, this)


        val preNumber = offset/limit

        var numberOfPage = (countMax.toDouble()/limit.toDouble())
        // Rounds the page count up, so a partial last page still counts: 4.7 becomes 5 and 5.0
        // stays 5.
        var np = BigDecimal(numberOfPage.toString()).setScale(0, RoundingMode.UP).toLong()
        var calcNumber = -1
        // status per item: 1 = clickable, 0 = current page, -1 = not available
        var statusPrev = -1
        var isActive1 = -1
        var isActive2 = -1
        var isActive3 = -1
        var isActive4 = -1
        var isActive5 = -1
        var statusMore = -1
        var isHasMore = true

        // Each threshold below enables one more item as the page count grows. With np 3, items 1
        // to 3 and previous become clickable (status 1), while items 4 and 5 and the "more" marker
        // stay unavailable (-1).
        if (np >= 6){
            statusMore = 1
        }

        if (np >= 5){
            isActive5 = 1
        }

        if (np >= 4){
            isActive4 = 1
        }

        if (np >= 3){
            isActive3 = 1
        }

        if (np >= 2){
            isActive2 = 1
        }

        if (np >= 1){
            statusPrev = 1
            isActive1 = 1
        }

        var number1 = 1
        var number2 = 2
        var number3 = 3
        var number4 = 4
        var number5 = 5

        // Past the fifth page, the five numbers slide so that the current page is always the last
        // slot. preNumber 6 shows pages 3 to 7, with 7 marked current. For pages one to five, the
        // numbers stay 1 to 5 and only the current slot is marked 0.
        if (preNumber > 4){
            number5 = preNumber + 1
            number4 = number5 - 1
            number3 = number4 - 1
            number2 = number3 - 1
            number1 = number2 - 1

            isActive5 = 0
        }else if (preNumber == 4){
            number1 = 1
            number2 = 2
            number3 = 3
            number4 = 4
            number5 = 5

            isActive5 = 0
        }else if (preNumber == 3){
            number1 = 1
            number2 = 2
            number3 = 3
            number4 = 4
            number5 = 5

            isActive4 = 0
        }else if (preNumber == 2){
            number1 = 1
            number2 = 2
            number3 = 3
            number4 = 4
            number5 = 5

            isActive3 = 0
        }else if (preNumber == 1){
            number1 = 1
            number2 = 2
            number3 = 3
            number4 = 4
            number5 = 5

            isActive2 = 0
        }else if (preNumber == 0){
            number1 = 1
            number2 = 2
            number3 = 3
            number4 = 4
            number5 = 5

            // On the first page the previous item is disabled, even though the np check above
            // enabled it.
            statusPrev = -1
            isActive1 = 0
        }

        // On the last page (page index + 1 equals the page count), the "more" marker and the next
        // item are both disabled. For example, with np 5 and offset 40, next gets status -1.
        if (np == (preNumber+1).toLong()){
            statusMore = -1
            isHasMore = false
        }

        val widthItem = width.toInt()


        // The previous item gets number -1, which the click listener in setListener reads as "go
        // back one page".
        var adapter = AdapterPagination(this)
        adapter.setId(calcNumber)
        adapter.number = calcNumber
        adapter.status = statusPrev
        adapter.width = widthItem
        adapterPagination.add(adapter)

        adapter = AdapterPagination(this)
        adapter.setId(1)
        adapter.number = number1
        adapter.status = isActive1
        adapter.width = widthItem
        adapterPagination.add(adapter)

        adapter = AdapterPagination(this)
        adapter.setId(2)
        adapter.number = number2
        adapter.status = isActive2
        adapter.width = widthItem
        adapterPagination.add(adapter)

        adapter = AdapterPagination(this)
        adapter.setId(3)
        adapter.number = number3
        adapter.status = isActive3
        adapter.width = widthItem
        adapterPagination.add(adapter)

        adapter = AdapterPagination(this)
        adapter.setId(4)
        adapter.number = number4
        adapter.status = isActive4
        adapter.width = widthItem
        adapterPagination.add(adapter)

        adapter = AdapterPagination(this)
        adapter.setId(5)
        adapter.number = number5
        adapter.status = isActive5
        adapter.width = widthItem
        adapterPagination.add(adapter)

        // The "more" marker has a null number, so the click listener ignores taps on it; only its
        // status changes how it is shown.
        adapter = AdapterPagination(this)
        adapter.setId(null)
        adapter.number = null
        adapter.status = statusMore
        adapter.width = widthItem
        adapterPagination.add(adapter)

        // The next item has number 0, which the click listener reads as "go forward one page".
        adapter = AdapterPagination(this)
        adapter.setId(0)
        adapter.number = 0
        adapter.status = if (isHasMore) 1 else -1
        adapter.width = widthItem
        adapterPagination.add(adapter)

        // Works out the last index shown on this page for the label. With limit 10, offset 40 and
        // countMax 47, count is 50, so the label shows 47 of 47. With offset 20, it shows 30 of
        // 47.
        val count = (limit * (preNumber+1)).toLong()
        val show = if (countMax < limit || countMax < count) countMax else count
        val label = "Menampilkan " + Util.amountAdapterBig(show.toString()) + " dari " + Util.amountAdapterBig(countMax.toString())
        binding.labelPagination.text = label

    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        setupSwipeRefresh()

        binding.buttonSetting.setOnClickListener {
            startActivity(Intent(this, InvoiceSettingActivity::class.java))
        }

        binding.buttonCreate.setOnClickListener {
            getMySubscription()
            Util.sendDataToInsider(this, "click_create_invoice")
        }

        // Passes the current sort and status to the filter screen, so it can show them
        // preselected; the result comes back in onActivityResult under CODE_FILTER.
        binding.layoutFilter.setOnClickListener {
            var intent = Intent(this, FilterInvoiceActivity::class.java)
            if (statusId != null)
                intent.putExtra("statusId", statusId)

            if (sort != null)
                intent.putExtra("sort", sort)
            startActivityForResult(intent, CODE_FILTER)
        }


        binding.inputSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Search runs only on the keyboard's search action, not on each keystroke.
                // Whitespace-only input becomes null, so no "search" parameter is sent.
                search = if (binding.inputSearch.text.toString().trim().length != 0) binding.inputSearch.text.toString() else null
                Util.hideKeyboard(this)
                resetData()
            }
            // Returning false leaves the editor action unconsumed, so the default keyboard
            // handling still runs after the search starts.
            false
        }

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            // This watcher only shows or hides the clear button; it does not change search or
            // reload the list.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().trim().length != 0) {
                    binding.buttonClear.visibility = View.VISIBLE
                } else {
                    binding.buttonClear.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        // Clearing empties the box, drops the search term and reloads from page one.
        binding.buttonClear.setOnClickListener {
            binding.inputSearch.setText("")
            search = null
            resetData()
            Util.hideKeyboard(this)
        }

        // Click hook on each row's invoice number area. Rows work like an accordion: tapping one
        // flips its details open or closed and closes any other open row, so at most one row stays
        // expanded.
        adapter.addEventHook(object : ClickEventHook<AdapterInvoice>(){
            // Returns the view picked by block only when the holder is a BindingViewHolder whose
            // binding is of type T; otherwise it returns null, so the hook is not attached to that
            // holder.
            inline fun <reified T : ViewBinding> RecyclerView.ViewHolder.asBinding(block: (T) -> View): View? {
                if (this is BindingViewHolder<*>) {
                    if (this.binding is T) {
                        return block(this.binding as T)
                    }
                }
                return null
            }

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return viewHolder.asBinding<ItemAdapterInvoiceBinding> { it.invoiceNumberLayout }
            }

            override fun onClick(
                v: View, position: Int,
                fastAdapter: FastAdapter<AdapterInvoice>, item: AdapterInvoice
            ) {
                item.openDetail(!item.isOpen)
                for (data in adapter.adapterItems){
                    if (item.id != data.id && data.isOpen){
                        data.openDetail(false)
                    }
                }
            }
        })

        // Second click hook, bound to the row's action button, which opens the bottom-sheet action
        // menu for that invoice.
        adapter.addEventHook(object : ClickEventHook<AdapterInvoice>(){
            inline fun <reified T : ViewBinding> RecyclerView.ViewHolder.asBinding(block: (T) -> View): View? {
                if (this is BindingViewHolder<*>) {
                    if (this.binding is T) {
                        return block(this.binding as T)
                    }
                }
                return null
            }

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return viewHolder.asBinding<ItemAdapterInvoiceBinding> { it.btnAction }
            }

            override fun onClick(
                v: View, position: Int,
                fastAdapter: FastAdapter<AdapterInvoice>, item: AdapterInvoice
            ) {
                showActionDialog(item)
            }
        })

        // Turns a pagination tap into a new offset. Only items with status 1 react, and a null
        // number (the "more" marker) is ignored. At page index 2 with limit 10: previous (-1)
        // gives offset 10, next (0) gives 30, and page 5 gives 40. Unlike resetData, this keeps
        // the search and filter and does not reset to page one.
        adapterPagination.onClickListener = { v, adapter, item, position ->
            if (item.number != null){
                if (item.status == 1){
                    val prevNumber = offset/limit
                    offset = if (item.number!! == -1){
                        (prevNumber - 1)*limit
                    }else if (item.number!! == 0){
                        (prevNumber + 1)*limit
                    }else{
                        (item.number!! - 1)*limit
                    }
                    getInvoice()
                }
            }

            false
        }

    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                resetData()
                // stops the refresh indicator after a short delay
                object : CountDownTimer(1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        binding.swipeRefresh.isRefreshing = false
                    }
                }.start()
            }

        })
    }

    /**
     * Applies filter results. An editor result under CODE_INVOICE needs no handling here, because
     * onResume reloads the list anyway.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CODE_INVOICE){
            if (resultCode == Activity.RESULT_OK){
                data!!.getBooleanExtra("isFinish", false)
            }
        }

        if (requestCode == CODE_FILTER){
            if (resultCode == Activity.RESULT_OK){
                var isFinish = data!!.getBooleanExtra("isFinish", false)
                if (isFinish){
                    // A missing sort extra keeps the current sort, while an empty string clears it
                    // to null.
                    if(data!!.getStringExtra("sort") != null)
                        sort = if(data!!.getStringExtra("sort") != "") data.getStringExtra("sort") else null

                    // The statusId extra uses -1 as "not sent", so the current filter is kept. A
                    // value of 0 or more replaces the filter, and -2 clears it.
                    if (data.getIntExtra("statusId", -1) > -1)
                        statusId = data.getIntExtra("statusId", -1)
                    else if (data.getIntExtra("statusId", -1) == -2)
                        statusId = null
                    

                    // The small filter dot is shown whenever at least one of sort or status is
                    // set.
                    if (sort == null && statusId == null) {
                        binding.pointIsFilter.visibility = View.GONE
                    } else {
                        binding.pointIsFilter.visibility = View.VISIBLE
                    }
                }
            }
        }

    }

    /**
     * Returns to the first page and updates the search caption before loading. Every full reload
     * (resume, search, clear, swipe, delete) goes through here.
     */
    fun resetData(){
        offset = 0

        if (search != null){
            if (search!!.trim().length != 0){
                // The search term is put into an HTML string and rendered in bold by
                // Util.loadHtmlView.
                binding.labelSearching.text = Util.loadHtmlView("Hasil Pencarian <b>$search</b>", binding.labelSearching)
                binding.labelSearching.visibility = View.VISIBLE
            }else{
                binding.labelSearching.visibility = View.GONE
            }
        }else{
            binding.labelSearching.visibility = View.GONE
        }
        getInvoice()
    }

    /**
     * Fills the list with ten sample rows numbered 1 to 10, each with a random status of 1, 2 or 3
     * (nextLong excludes the upper bound 4) and fixed dates and amounts.
     */
    fun loadDataStatic(){
        for (i in 1 until 11){
            var data = AdapterInvoice(this)
            data.activity = this@InvoiceListActivity
            data.id = i.toLong()
            data.number = "INV331952$i"
            data.name = "Toko Contoh $i"
            data.statusId = Random.nextLong(1, 4)
            data.createDate = "2022-03-02T04:28:20.000Z"
            data.termin = "7 Hari"
            data.terminDate = "2022-03-09T04:28:20.000Z"
            data.bill = "10000$i"
            adapter.add(data)
        }

    }

    /**
     * Builds a bottom sheet whose options depend on the invoice status. Status 0 gets Detail only.
     * Status 1 gets Detail, Unduh PDF (only when the invoice has a slug), Share and Delete. Status
     * 3 gets Edit and Delete. Any other status adds no options.
     */
    fun showActionDialog(itemList: AdapterInvoice){
        var dialog = BottomSheetDialog(this@InvoiceListActivity)
        var bindingDialog = CustomDialogMore2Binding.inflate(layoutInflater)
        dialog.setContentView(bindingDialog.root)

        var adapterOption = ItemAdapter<AdapterMoreOptionOther>()
        var fastAdapterOption = FastAdapter.with(adapterOption)

        bindingDialog.textDesc.setText("Aksi")
        bindingDialog.revListData.layoutManager = LinearLayoutManager(this@InvoiceListActivity)
        bindingDialog.revListData.adapter = fastAdapterOption
        bindingDialog.revListData.isNestedScrollingEnabled = false

        var option = AdapterMoreOptionOther(this@InvoiceListActivity)
        option.id = 1
        // Option id 1 is both Detail (status 1 or 0) and Edit (status 3); both open
        // CreateUpdateInvoiceActivity with the invoice id.
        when(itemList.statusId!!){
            1L , 0L ->{
                option.title = "Detail Invoice"
                option.icon = R.drawable.ic_detail
                option.textColor = R.color.grey_darker
                adapterOption.add(option)
            }

            3L ->{
                option.title = "Ubah Invoice"
                option.icon = R.drawable.ic_pen
                option.textColor = R.color.grey_darker
                adapterOption.add(option)
            }
        }

        // Option id 2 means PDF download for status 1 but delete for status 3, which is why the
        // click handler checks the status again for id 2.
        if (itemList.statusId!! != 0L){
            option = AdapterMoreOptionOther(this@InvoiceListActivity)
            option.id = 2
            when(itemList.statusId!!){
                1L -> {
                    option.title = "Unduh PDF"
                    option.icon = R.drawable.ic_download
                    option.textColor = R.color.grey_darker
                    if (itemList.data?.slug != null) adapterOption.add(option)
                }

                3L -> {
                    option.title = "Hapus Invoice"
                    option.icon = R.drawable.ic_u_trash
                    option.textColor = R.color.red
                    adapterOption.add(option)
                }
            }
        }

        if (itemList.statusId!! == 1L){
            option = AdapterMoreOptionOther(this@InvoiceListActivity)
            option.id = 3
            option.title = "Bagikan Invoice"
            option.icon = R.drawable.ic_outline_share
            option.textColor = R.color.grey_darker
            adapterOption.add(option)

            option = AdapterMoreOptionOther(this@InvoiceListActivity)
            option.id = 4
            option.title = "Hapus Invoice"
            option.icon = R.drawable.ic_u_trash
            option.textColor = R.color.red
            adapterOption.add(option)
        }


        // Maps option ids to actions. 1 opens the editor for a result. 2 either starts the PDF
        // flow (status 1, after storing number and slug) or asks to delete. 3 shares the invoice,
        // and 4 asks to delete. The sheet is dismissed before any action runs.
        fastAdapterOption.onClickListener = { v, adapter, item, position ->
            dialog.dismiss()
            when (item.id) {
                1L -> {
                    val intent = Intent(this@InvoiceListActivity, CreateUpdateInvoiceActivity::class.java)
                    intent.putExtra("id", itemList.id)
                    startActivityForResult(intent, CODE_INVOICE)
                }

                2L -> {
                    if (itemList.statusId == 1L) {
                        invoiceNumberPDF = itemList.number
                        slugPDF = itemList.data?.slug
                        checkInvoicePDF()
                    } else {
                        showDialogRemoveInvoice(itemList.id!!)
                    }
                }

                3L -> showDialogShareInvoice(itemList.data!!)

                4L -> showDialogRemoveInvoice(itemList.id!!)
            }
            false
        }
        // InvoiceActionClickListener does the same and opens a sent invoice's preview page, so it
        // is the one the sheet runs.
        fastAdapterOption.onClickListener = InvoiceActionClickListener(Ref.ObjectRef<BottomSheetDialog>().apply { element = dialog }, itemList, this)


        bindingDialog.buttonClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Shows the invoice's public preview link in a dialog; the copy button puts the link on the
     * clipboard and confirms with a snackbar.
     */
    fun showDialogShareInvoice(data: Invoice){
        var builder = AlertDialog.Builder(this@InvoiceListActivity)
        val inflater = getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.custom_dialog_share_link, null)
        builder.setView(view)

        val textTitle = view.findViewById<TextView>(R.id.textTitle)
        val linkText = view.findViewById<TextView>(R.id.linkText)
        val buttonClose = view.findViewById<ImageView>(R.id.buttonClose)
        val buttonCopy = view.findViewById<TextView>(R.id.buttonCopy)

        // The base preview address depends on Constants.IS_PRODUCTION.
        val linkInvoice = if (Constants.IS_PRODUCTION)
            "http://shop-app.example/invoice/preview/"
        else
            "http://dev.shop-app.example/invoice/preview/"
        // The link ends with the invoice slug when there is one, and falls back to the numeric id
        // otherwise.
        var url = if (data.slug != null) linkInvoice + data.slug else linkInvoice + data.id
        textTitle.setText("Bagikan Invoice")
        linkText.setText(url)

        val alertDialog = builder.create()

        buttonClose.setOnClickListener {
            alertDialog.dismiss()
        }

        buttonCopy.setOnClickListener {
            alertDialog.dismiss()
            Util.copyToClipboard(this@InvoiceListActivity, url)
            showCustomSnackbarFaster(this@InvoiceListActivity, binding.root, "Tautan telah disalin", false, 10)
        }

        alertDialog.setCancelable(false)
        alertDialog.show()
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Asks for confirmation before deleting; the dialog cannot be dismissed by tapping outside,
     * only through its two buttons.
     */
    fun showDialogRemoveInvoice(id : Long){
        var builder = AlertDialog.Builder(this@InvoiceListActivity)
        val inflater = getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)
        builder.setView(view)

        val textTitle = view.findViewById<TextView>(R.id.textTitle)
        val textDesc = view.findViewById<TextView>(R.id.textDesc)
        val buttonCancel = view.findViewById<TextView>(R.id.buttonCancel)
        val buttonAction = view.findViewById<TextView>(R.id.buttonAction)

        textTitle.setText("Hapus Invoice?")
        textDesc.setText("Apakah kamu ingin menghapus invoice ini?")
        buttonCancel.setText("Tutup")
        buttonAction.setText("Ya, Hapus")

        val alertDialog = builder.create()

        buttonCancel.setOnClickListener {
            alertDialog.dismiss()
        }

        buttonAction.setOnClickListener {
            alertDialog.dismiss()
            // The delete request carries an Invoice object with only its id set.
            var invoice = Invoice()
            invoice.id = id
            deleteInvoice(invoice)
        }

        alertDialog.setCancelable(false)
        alertDialog.show()
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Upsell dialog shown when the user has no active subscription. With isWaitingPayment true,
     * both buttons lead to NewProfileActivity; otherwise both lead to the subscription packages
     * screen and send two analytics events.
     */
    fun showDialogPremium(isWaitingPayment : Boolean = false){
        var builder = android.app.AlertDialog.Builder(this@InvoiceListActivity)
        val inflater =
            getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.custom_dialog_premium_account, null)
        builder.setView(view)

        val textTitle = view.findViewById<TextView>(R.id.textTitle)
        val textDesc = view.findViewById<TextView>(R.id.textDesc)
        val buttonLater = view.findViewById<TextView>(R.id.buttonLater)
        val buttonUpgrade = view.findViewById<TextView>(R.id.buttonUpgrade)
        val image = view.findViewById<ImageView>(R.id.image)

        val alertDialog = builder.create()

        textTitle.setText("Ingin Membuat Invoice Baru?")
        textDesc.setText("Nikmati layanan ini dengan berlangganan sekarang")

        buttonLater.setBackgroundResource(R.drawable.rounded_bg_4dp_grey_super_soft3)
        Util.loadImage(
            this@InvoiceListActivity, R.drawable.premium_account_holder2_new, image,
            2, "premium_account_holder"
        )
        buttonLater.setOnClickListener {
            alertDialog.dismiss()
            if (isWaitingPayment){
                startActivity(Intent(this@InvoiceListActivity, NewProfileActivity::class.java))
            }else{
                startActivity(
                    Intent(
                        this@InvoiceListActivity,
                        PacketSubscriptionRevampActivity::class.java
                    )
                )
                // Any exception from the analytics call is caught and ignored, so the navigation
                // above is not affected.
                try {
                    Util.sendDataToInsider(this, "upgrade_from_invoice")
                    Util.sendDataToInsider(this, "upgrade_all")
                }catch (e : Exception){}
            }

        }
        buttonUpgrade.setOnClickListener {
            alertDialog.dismiss()
            if (isWaitingPayment){
                startActivity(Intent(this@InvoiceListActivity, NewProfileActivity::class.java))
            }else {
                startActivity(
                    Intent(
                        this@InvoiceListActivity,
                        PacketSubscriptionRevampActivity::class.java
                    )
                )

                try {
                    Util.sendDataToInsider(this, "upgrade_from_invoice")
                    Util.sendDataToInsider(this, "upgrade_all")
                } catch (e: Exception) {
                }
            }
        }
        alertDialog.setCancelable(false)
        alertDialog.show()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        try {
            Util.sendDataToInsider(this, "popup_upgrade_from_invoice")
        }catch (e : Exception){}
    }

    /**
     * Opens a PDF already saved as INVOICE-<slug> in the invoice folder. If none is saved, it
     * downloads the PDF, asking for storage permissions first on Android versions below 13 (API
     * 33). slugPDF must be set before this call.
     */
    fun checkInvoicePDF(){
        val file_name = "INVOICE-" + slugPDF!!
        val folder_name = Constants.LOCATION_INVOICE_COMPANY
        if (!fileDownloader!!.isFileExists(file_name, folder_name, "pdf")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getInvoiceDownloadPDF()
            } else {
                var permissions = arrayListOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                Util.getPermissionManifest(this, permissions, { getInvoiceDownloadPDF() },
                    getString(R.string.text_for_accessing_your_file))
            }
        } else {
            fileDownloader!!.viewDoc(file_name, folder_name, "pdf")
        }
    }

    /**
     * Three mutually exclusive states: loading spinner, list, or empty message. Each method shows
     * one of the three views and hides the other two.
     */
    fun showProgress(){
        Log.d("OkShow", "showProgress")
        binding.progressBar.visibility = View.VISIBLE
        binding.revList.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showData(){
        Log.d("OkShow", "showData")
        binding.progressBar.visibility = View.GONE
        binding.revList.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showDataNotFound(){
        Log.d("OkShow", "showDataNotFound")
        binding.progressBar.visibility = View.GONE
        binding.revList.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE

        // A status filter of 1, 0 or 3 replaces the default or search message with a
        // status-specific one; other status values keep the search-based message.
        var f = if (search != null) "Invoice yang kamu cari sepertinya belum tersedia sekarang" else "Invoice tidak ditemukan"

        when(statusId){
            1 -> f = "Invoice “Tersimpan” tidak ditemukan"
            0 -> f = "Invoice “Dihapus” tidak ditemukan"
            3 -> f = "Invoice “Draft” tidak ditemukan"
        }

        binding.textNotFound.text = f
    }

    /**
     * Loads one page using the current search, sort, statusId, offset and limit, then replaces the
     * list and rebuilds the pagination strip. On failure, retry repeats the same request, because
     * the query state is read again from the fields.
     */
    fun getInvoice(){
        showProgress()
        isLoading = true
        lateinit var param : HashMap<String, Any>


        var retry = View.OnClickListener {
            checkDialogDismissable(dialog)
            getInvoice()
        }

        var cancel = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        // Only non-null filters are sent, while offset and limit are always included.
        param = HashMap()
        if (search != null)
            param.put("search", search!!)

        if (sort != null)
            param.put("sort", sort!!)

        if (statusId != null)
            param.put("status_id", statusId!!)

        param.put("offset", offset)
        param.put("limit", limit)

        var call = service.getInvoice("bearer " + token.data, param)
        callbackGetInvoice = call
        call!!.enqueue(object : Callback<ResponseGetListInvoiceSchema>{
            override fun onResponse(
                call: Call<ResponseGetListInvoiceSchema>,
                response: Response<ResponseGetListInvoiceSchema>
            ) {
                isLoading = false

                if (response.isSuccessful) {

                    var schema = response.body()!!
                    // A successful HTTP response still counts as an error unless the body's
                    // statusCode is 200; in that case the body message is shown in a snackbar.
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        var data = schema.data?.result!!

                        // The list is cleared and rebuilt for each page, so the adapter only ever
                        // holds the current page.
                        adapter.clear()
                        data.forEachIndexed { index, item ->
                            run {
                                var adapter = AdapterInvoice(this@InvoiceListActivity)
                                adapter.activity = this@InvoiceListActivity
                                adapter.id = item.id
                                adapter.number = item.invoice_number
                                adapter.name = item.customer?.name
                                adapter.statusId = item.status_id
                                adapter.createDate = item.invoice_date
                                // For instalment invoices, the due date is the invoice date plus a
                                // number of days. The explicit duration is used when present.
                                // Otherwise the first word of a multi-word description is used, so
                                // "14 Hari" gives 14. With a single-word description, it falls
                                // back to 7. Without an invoice date, terminDate is left unset.
                                if (item.installment_duration != null){
                                    adapter.termin = item.installment_duration?.description
                                    if (item.invoice_date != null){
                                        val sdf = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF1)
                                        val date = sdf.parse(item.invoice_date)
                                        val cl = Calendar.getInstance()
                                        cl.setTime(date)
                                        // toInt on the first word of the description throws
                                        // NumberFormatException when that word is not a whole
                                        // number.
                                        val days = if (item.installment_duration?.duration != null) item.installment_duration?.duration!!.toInt() else if (item.installment_duration?.description!!.split(" ").size > 1) item.installment_duration?.description!!.split(" ")[0].toInt() else 7
                                        cl.add(Calendar.DATE, days)
                                        adapter.terminDate = Util.parseDateToString(cl.time, Constants.DATE_OUT_FORMAT_DEF5, true)
                                    }
                                }else{
                                    // Invoices without an instalment duration use the server's
                                    // instalment_date as is.
                                    adapter.terminDate = item.installment_date
                                }
                                // The bill is built with BigDecimal from subtotal plus shipping
                                // plus other cost, and any missing part counts as zero.
                                var bill = "0"
                                if (item.sub_total != null) bill = BigDecimal("0").add(BigDecimal(item.sub_total!!)).toString()
                                if (item.shipping_cost != null) bill = BigDecimal(bill).add(BigDecimal(item.shipping_cost!!)).toString()
                                if (item.other_cost != null) bill = BigDecimal(bill).add(BigDecimal(item.other_cost!!)).toString()
                                if (item.tax_amount != null) {
                                    // Tax is a percentage of that running total, rounded half-up
                                    // to a whole amount and then added. For example, 115000 at 11%
                                    // gives 12650, for a bill of 127650.
                                    val taxCost = BigDecimal(bill).multiply(BigDecimal(item.tax_amount!!).divide(BigDecimal("100"))).setScale(0, RoundingMode.HALF_UP).toString()
                                    bill = BigDecimal(bill).add(BigDecimal(taxCost)).toString()
                                }
                                adapter.bill = bill
                                adapter.data = item
                                this@InvoiceListActivity.adapter.add(adapter)
                            }
                        }

                        // The page strip uses the server's total count, not the number of rows
                        // returned.
                        loadPagination(schema.data?.count!!)

                        // The empty message appears only for an empty first page; a later page is
                        // shown as data even when it returned no rows.
                        if (offset == 0){
                            if (data.size > 0){
                                showData()
                            }else{
                                showDataNotFound()
                            }
                        }else{
                            showData()
                        }
                    } else {
                        showDataNotFound()
                        showCustomSnackbar(this@InvoiceListActivity, binding.root, "" + schema.message, true, 10)
                    }
                }else{
                    showDataNotFound()
                    showCustomSnackbar(this@InvoiceListActivity, binding.root, "" + Util.parseError(response), true, 10)
                }


            }

            // Transport failures go to handleLoadFailure with the retry and cancel listeners built
            // above.
            override fun onFailure(call: Call<ResponseGetListInvoiceSchema>, t: Throwable) {
                isLoading = false
                showDataNotFound()
                handleLoadFailure(t, retry, cancel)
            }
        })
    }

    /**
     * Deletes an invoice by id behind the loading dialog. On success it reloads from page one
     * through resetData; on failure, retry sends the same Invoice object again.
     */
    fun deleteInvoice(param : Invoice) {
        showLoading()
        var retry = View.OnClickListener {
            checkDialogDismissable(dialog)
            deleteInvoice(param)
        }

        var cancel = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        var call = service.deleteInvoice("bearer " + token.data, param)
        callbackDeleteInvoice = call
        call!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    var schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        resetData()
                    } else {
                        showCustomSnackbar(this@InvoiceListActivity, binding.root, "" + schema.message, true, 10)
                    }
                }else{
                    showCustomSnackbar(this@InvoiceListActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, retry, cancel)
            }
        })
    }

    /**
     * Checks the subscription before creating an invoice. A transaction status of 4 opens the
     * editor, 2 or 3 shows the upsell with the pending-payment route, and anything else, including
     * no data, shows the regular upsell.
     */
    fun getMySubscription(){
        showLoading()
        var call = service.getMySubscription("bearer " + token.data)
        callbackGetSubscription = call
        call!!.enqueue(object : Callback<SubscriptionResultSchema>{
            override fun onResponse(
                call: Call<SubscriptionResultSchema>,
                response: Response<SubscriptionResultSchema>
            ) {
                if (response.isSuccessful){
                    checkDialogDismissable(dialog)

                    var schema = response.body()!!
                    // A missing or non-200 body status shows a generic failure message, and the
                    // editor does not open.
                    if (schema.statusCode == null || schema.statusCode != 200) {
                        showCustomSnackbar(this@InvoiceListActivity, binding.root, getString(R.string.text_failed_get_data), true, 10)
                    }else{
                        var isPremium = false
                        var isPending = false
                        if (schema.data != null){
                            if (schema.data!!.transaction?.transaction_status_id == 4){
                                isPremium = true
                            }else if (schema.data!!.transaction?.transaction_status_id == 2 || schema.data!!.transaction?.transaction_status_id == 3){
                                isPending = true
                            }
                        }

                        if (isPremium){
                            var intent = Intent(this@InvoiceListActivity, CreateUpdateInvoiceActivity::class.java)
                            startActivityForResult(intent, CODE_INVOICE)
                        }else{
                            showDialogPremium(isPending)
                        }
                    }

                }else{
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this@InvoiceListActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                // Failures from cancelled calls, such as those cancelled in onDestroy, are
                // ignored, so no dialog or snackbar is touched after the screen closes.
                if (!call.isCanceled){
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this@InvoiceListActivity, binding.root, "" + Util.parseFailure(this@InvoiceListActivity, t), true, 10)
                }
            }

        })
    }

    /**
     * Fetches the invoice PDF for slugPDF and saves it through FileDownloader. It needs slugPDF to
     * be non-null when called, and every outcome resets slugPDF and invoiceNumberPDF to null.
     */
    fun getInvoiceDownloadPDF() {
        showLoading()
        // Both values are captured before the call, because every outcome resets the fields to
        // null. The retry listener puts them back so the repeated request has a slug again.
        val retrySlug = slugPDF
        val retryInvoiceNumber = invoiceNumberPDF

        var retry = View.OnClickListener {
            checkDialogDismissable(dialog)
            slugPDF = retrySlug
            invoiceNumberPDF = retryInvoiceNumber
            getInvoiceDownloadPDF()
        }

        var cancel = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        // This request sends only the slug, without the bearer token that the other calls use.
        var call = service.getInvoiceDownloadPDF(slugPDF!!)
        callbackGetInvoiceDownloadPDF = call
        call!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {

                    var schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {

                        lateinit var data: String
                        data = response.body()!!.data!!

                        // slugPDF is still set here, because it is only reset after this block
                        // runs.
                        val file_name = "INVOICE-" + slugPDF!!
                        val folder_name = Constants.LOCATION_INVOICE_COMPANY
                        // Checks again whether the file exists: if it does, it is opened as is; if
                        // not, the response data string is handed to saveFile.
                        if (!fileDownloader!!.isFileExists(file_name, folder_name, "pdf")) {
                            fileDownloader!!.saveFile(data)
                        } else {
                            fileDownloader!!.viewDoc(file_name, folder_name, "pdf")
                        }

                        invoiceNumberPDF = null
                        slugPDF = null
                    } else {
                        showCustomSnackbar(this@InvoiceListActivity, binding.root, schema.message!!, true, 10)
                        invoiceNumberPDF = null
                        slugPDF = null
                    }
                }else{
                    showCustomSnackbar(this@InvoiceListActivity, binding.root, Util.parseError(response)!!, true, 10)
                    invoiceNumberPDF = null
                    slugPDF = null
                }

            }

            // The fields are reset before the failure handler runs; the retry listener restores
            // them from the captured copies.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                invoiceNumberPDF = null
                slugPDF = null
                checkDialogDismissable(dialog)
                handleLoadFailure(t, retry, cancel)
            }
        })
    }

}
