/*
 * Shows the signed-in user's transaction history as a paged list, with a search box, a row of
 * three filter chips and a "buy again" action on each row. onResume builds the adapters and
 * listeners once through initConfig, then initUI and setListener, and reloads from offset 0 on
 * every resume. The filter fields (status, productType, startDate, endDate), the search text, and
 * the paging fields offset, limit, isLoading and isMax are shared across the code. The
 * bottom-sheet dialogs write the filter fields, resetRequest clears the list and paging, and
 * getListTransactionUser turns the fields into a request and appends the rows it gets back.
 * Scrolling near the bottom of the NestedScrollView fetches the next page until a short page sets
 * isMax.
 */
package id.ixdanex.app.module.new_marketplace

import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFilterTransaction
import id.ixdanex.app.adapter.AdapterFilterTransactionStatus
import id.ixdanex.app.adapter.AdapterHistoryTransactionUser
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.CustomDialogFilterTransactionStatusUserBinding
import id.ixdanex.app.databinding.FragmentNewTransactionUserBinding
import id.ixdanex.app.databinding.ItemAdapterHistoryTransactionUserBinding
import id.ixdanex.app.model.RequestCart
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListTransactionQuerySchema
import id.ixdanex.app.module.profile.transaction.TransactionDetailUserActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewTransactionUserFragment : Fragment(), InitializerUi {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that window throws a NullPointerException, so the network callbacks touch it inside
     * try/catch in several places.
     */
    private var _binding: FragmentNewTransactionUserBinding? = null
    val binding get() = _binding!!
    /**
     * Set by casting the host in onCreateView, so this fragment can only be attached to a
     * NewMarketplaceActivity; any other host throws ClassCastException there.
     */
    private lateinit var activity: NewMarketplaceActivity
    lateinit var service: APIHelper
    /**
     * The history list adapters and the filter-chip adapters are created in initConfig; touching
     * them earlier throws UninitializedPropertyAccessException, which is why onResume runs
     * initConfig on the first pass.
     */
    lateinit var adapter: ItemAdapter<AdapterHistoryTransactionUser>
    lateinit var fastAdapter: FastAdapter<AdapterHistoryTransactionUser>
    lateinit var adapterFilter: ItemAdapter<AdapterFilterTransaction>
    lateinit var fastAdapterFilter: FastAdapter<AdapterFilterTransaction>
    /**
     * Keeps the most recent list request so the callbacks can ignore responses from calls it has
     * since replaced, and so onDestroyView can cancel it.
     */
    var callbackGetTransaction: Call<ResponseGetListTransactionQuerySchema>? = null
    var callbackAddCartMany: Call<GeneralSchema>? = null
    var token: Token? = null

    /**
     * Read only by changeIntentToTransaction, which opens this id only while canOpen is true and
     * then clears both fields.
     */
    var transactionId : String? = null
    var canOpen = false

    var REFRESH = 123
    /**
     * Page size and paging cursor; offset moves forward by the number of results each response
     * returns, and resetRequest puts both back to 10 and 0.
     */
    var limit = 10
    var offset = 0
    var search = ""
    /**
     * Status filter code: "" selects every code listed in getListTransactionUser, "0" selects a
     * group of four codes, and any other value is sent as a single code.
     */
    var status: String? = ""
    /**
     * Date bounds sent as start_date and end_date; an empty string means no bound. The date dialog
     * fills them from the presets or from its labels.
     */
    var startDate = ""
    var endDate = ""
    /**
     * Preset start dates, computed once in initConfig as today minus 90 and minus 30 days.
     */
    var date90Ago = ""
    var date30Ago = ""
    /**
     * Product filter: "" means all, otherwise the option id "1", "2" or "3" picked in the product
     * dialog.
     */
    var productType = ""
    var type = 1
    /**
     * True until initUI first runs; onResume uses it to decide whether initConfig still has to
     * build the adapters.
     */
    var isFirst = true

    /**
     * Date-picker state; months are zero-based as in Calendar. The from* fields also become the
     * minimum date of the end picker.
     */
    var fromYear = 0
    var fromMonth = 0
    var fromDay = 0
    var toYear = 0
    var toMonth = 0
    var toDay = 0
    /**
     * Mark which preset the date dialog last selected, so setDataFilter can tell a preset from a
     * custom range when both have dates set.
     */
    var is90DateAgo = false
    var is30DateAgo = false
    var dateListener: OnDateSetListener? = null
    /**
     * 0 while the start picker is open and 1 for the end picker; dateListener and updateLabel use
     * it to decide which fields and label to change.
     */
    var typeDate = 0

    /**
     * Scroll-driven paging runs only when neither flag is set: isLoading while a request is
     * pending, isMax once a page shorter than limit has arrived.
     */
    var isLoading = false
    var isMax = false

    companion object {
        fun newInstance(): NewTransactionUserFragment {
            return NewTransactionUserFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates a fresh binding each time the view is created; onDestroyView drops it again.
        _binding = FragmentNewTransactionUserBinding.inflate(inflater, container, false)
        val view = binding.root

        activity = getActivity() as NewMarketplaceActivity

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Pending calls are cancelled before the binding is released, so their callbacks no longer
        // find a live view.
        callbackGetTransaction?.cancel()
        callbackAddCartMany?.cancel()
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Work is skipped while there is no view, since every step below reads the binding or the
        // adapters.
        if (_binding != null) {
            // initConfig builds the adapters and listeners only on the first resume; later resumes
            // reuse them and attach them again to a recreated view.
            if (isFirst) {
                initConfig()
            } else if (binding.revList.adapter == null) {
                initUI()
            }
            // Reads the token again on each resume, so requests use whatever token the application
            // currently holds.
            token = IxdanexApplication.getInstance(activity).token
            // A non-empty list is cleared and paging reset without a request; the call below then
            // loads the first page. The list therefore always starts again from offset 0 after a
            // resume.
            if (adapter.adapterItemCount > 0) {
                resetRequest("", false)
            }
            getListTransactionUser()

        }

        // Reports the screen name through Util; any exception is swallowed so a failure there
        // cannot stop the resume.
        try {
            Util.setFirebaseNameClasses(
                activity,
                "Transaction User Fragment",
                NewTransactionUserFragment::class.java.simpleName
            )
        } catch (e: Exception) {
        }
    }

    override fun initConfig() {
        // Asserts that Util returns an API helper; a null here throws before any adapter is built.
        service = Util.getAPIHelper(activity)!!
        token = IxdanexApplication.getInstance(activity).token

        adapter = ItemAdapter<AdapterHistoryTransactionUser>()
        fastAdapter = FastAdapter.with(adapter)

        adapterFilter = ItemAdapter<AdapterFilterTransaction>()
        fastAdapterFilter = FastAdapter.with(adapterFilter)

        // Seeds both the start and end pickers with today's date.
        val cal = Calendar.getInstance()
        fromYear = cal[Calendar.YEAR]
        fromMonth = cal[Calendar.MONTH]
        fromDay = cal[Calendar.DAY_OF_MONTH]
        toYear = cal[Calendar.YEAR]
        toMonth = cal[Calendar.MONTH]
        toDay = cal[Calendar.DAY_OF_MONTH]
        // Converts today minus 90 days to text with DATE_OUT_FORMAT_DEF7. convertDate then uses
        // that same format for input and output, and the result is sent as start_date when the
        // 90-day preset is chosen.
        val date90AgoCal = Calendar.getInstance()
        date90AgoCal.add(Calendar.DAY_OF_MONTH, -90)
        date90Ago = Util.convertDate(
            Util.parseDateToString(date90AgoCal.time, Constants.DATE_OUT_FORMAT_DEF7, true)!!,
            Constants.DATE_OUT_FORMAT_DEF7, Constants.DATE_OUT_FORMAT_DEF7
        )
        // Same steps for the 30-day preset.
        val date30AgoCal = Calendar.getInstance()
        date30AgoCal.add(Calendar.DAY_OF_MONTH, -30)
        date30Ago = Util.convertDate(
            Util.parseDateToString(date30AgoCal.time, Constants.DATE_OUT_FORMAT_DEF7, true)!!,
            Constants.DATE_OUT_FORMAT_DEF7, Constants.DATE_OUT_FORMAT_DEF7
        )

        initUI()
    }

    /**
     * Attaches the adapters to the current view. It runs from initConfig on the first resume, and
     * again from onResume when a recreated view has no adapter yet.
     */
    override fun initUI() {
        binding.revListFilter.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // The chip row scrolls horizontally and its item positions 0, 1 and 2 select the status,
        // product and date dialogs in showDialogFilter.
        binding.revListFilter.adapter = fastAdapterFilter
        binding.revListFilter.isNestedScrollingEnabled = false

        binding.revList.layoutManager = LinearLayoutManager(activity)
        binding.revList.animation = null
        binding.revList.adapter = fastAdapter
        // Nested scrolling is turned off so the list moves with the enclosing NestedScrollView,
        // whose scroll listener drives paging.
        binding.revList.isNestedScrollingEnabled = false

        if (isFirst){
            isFirst = false
        }

        // Chips are loaded only when the chip adapter is empty, so a recreated view keeps the chip
        // titles already set by setFilterTitle.
        if (adapterFilter.adapterItemCount == 0) loadFilter()
        setListener()
    }

    fun setupSwipeRefresh() {
        try {
            // A pull calls onResume, which clears the list and requests the first page again with
            // the current filters.
            binding.swipeRefresh.setOnRefreshListener {
                onResume()

                // Stops the refresh indicator once the reload has been started
                object : Thread() {
                    override fun run() {
                        activity.runOnUiThread {
                            // Uses the nullable binding because the view may already be destroyed
                            // when the posted block runs.
                            _binding?.swipeRefresh?.isRefreshing = false
                        }
                    }
                }.start()
            }
        } catch (e: Exception) {

        }
    }

    override fun setListener() {
        setupSwipeRefresh()

        // The keyboard's search action reloads from offset 0 with the typed text. Returning false
        // lets the default editor handling continue.
        binding.search.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    resetRequest(binding.search.text.toString(), true)
                    Util.hideKeyboard(activity)
                }
            }
            false
        }

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear button is visible only while the trimmed text is non-empty.
                if (s.toString().trim().isNotEmpty()) {
                    binding.btnClear.visibility = VISIBLE
                } else {
                    binding.btnClear.visibility = GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })


        binding.btnClear.setOnClickListener {
            // Emptying the box also hides the clear button through the text watcher; the list then
            // reloads with no search text.
            binding.search.setText("")
            resetRequest(binding.search.text.toString(), true)
            Util.hideKeyboard(activity)
        }

        binding.btnShoopingNow.setOnClickListener {
            // Switches the host activity to its page index 0.
            activity.changePageFragment(0)
        }

        // Pages by distance to the bottom: diff is the content height minus (viewport height +
        // scrollY). For example, content 3000, viewport 1800 and scrollY 1050 give diff 150, which
        // is under 200, so the next page is requested.
        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if (!isLoading && !isMax) {
                val view = v.getChildAt(0)
                val diff: Int =
                    view.measuredHeight - (v.measuredHeight + scrollY)
                if (diff < 200) {
                    getListTransactionUser()
                }
            }
        }

        // A row tap opens the detail screen, passing the row id as a string extra named
        // "idTransaction".
        fastAdapter.onClickListener = { _, _, item, _ ->
            val intent = Intent(activity, TransactionDetailUserActivity::class.java)
            intent.putExtra("idTransaction", item.id.toString())
            startActivity(intent)
            false
        }

        // Passes the chip's adapter position, not its id (loadFilter numbers ids from 1), so
        // position 0 opens the status dialog, 1 the product dialog and 2 the date dialog.
        fastAdapterFilter.onClickListener = { _, _, _, i ->
            showDialogFilter(i)
            false
        }

        // Binds the click only to btnBuyAgain inside rows built from
        // ItemAdapterHistoryTransactionUserBinding; returning null for any other holder attaches
        // no hook.
        fastAdapter.addEventHook(object : ClickEventHook<AdapterHistoryTransactionUser>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterHistoryTransactionUserBinding) {
                    (viewHolder.binding as ItemAdapterHistoryTransactionUserBinding).btnBuyAgain
                } else null
            }

            override fun onClick(
                v: View, position: Int,
                fastAdapter: FastAdapter<AdapterHistoryTransactionUser>,
                item: AdapterHistoryTransactionUser
            ) {
                // Only rows still marked typeTransaction 1 react. getListTransactionUser switches
                // a row to 2 when any of its products has product_type_id 3.
                if (item.typeTransaction != null && item.typeTransaction == 1) {
                    val paramAddToCart = ArrayList<RequestCart>()
                    for (transaction in item.transaction!!.items!!) {
                        // Only items whose product has product_type_id 1 are sent to the cart. If
                        // none match, buyAgain is still called with an empty list.
                        if (transaction.product!!.product_type_id == 1) {
                            val param = RequestCart()
                            param.product_id = transaction.product_id
                            param.quantity = transaction.quantity

                            paramAddToCart.add(param)
                        }
                    }

                    buyAgain(paramAddToCart)
                }
            }
        })
    }

    /**
     * Opens the detail screen at most once per arming of canOpen, then clears the pending id.
     */
    fun changeIntentToTransaction(){
        if (canOpen) {
            val intent = Intent(activity, TransactionDetailUserActivity::class.java)
            intent.putExtra("idTransaction", transactionId)
            startActivity(intent)

            canOpen = false
            transactionId = null
        }
    }

    /**
     * Adds one chip per entry of the filter_transaction string array, with ids 1 to n.
     */
    fun loadFilter() {
        val filterList = activity.resources.getStringArray(R.array.filter_transaction)
        for (i in 1..filterList.size) {
            val filter = AdapterFilterTransaction(activity)
            filter.id = i
            // Only the first chip shows the current status title, and only for codes "1", "4",
            // "11" and "12". For example, status "4" gives the first chip the title "Diproses".
            // The codes "", "0", "6" and "5" keep the array text.
            if (i == 1) {
                when (status) {
                    "1" -> {
                        filter.title = "Menunggu Konfirmasi"
                    }
                    "4" -> {
                        filter.title = "Diproses"
                    }
                    "11" -> {
                        filter.title = "Dikirim"
                    }
                    "12" -> {
                        filter.title = "Sampai Tujuan"
                    }
                    else -> {
                        filter.title = filterList[i - 1]
                    }
                }
            } else {
                filter.title = filterList[i - 1]
            }
            adapterFilter.add(filter)
        }
    }

    /**
     * position is the chip's adapter position, the same value showDialogFilter receives as type.
     * Only that one item is redrawn.
     */
    fun setFilterTitle(title: String, position: Int) {
        (adapterFilter.getAdapterItem(position) as AdapterFilterTransaction).title = title
        fastAdapterFilter.notifyAdapterItemChanged(position)
    }

    /**
     * type 0, 1 and 2 select the status, product and date dialogs. Tapping an option writes the
     * filter fields at once; Apply only renames the chip and reloads. Closing with the close
     * button keeps the new field values but does not reload.
     */
    fun showDialogFilter(type: Int) {
        val bottomDialog = BottomSheetDialog(activity)
        val dialogBinding = CustomDialogFilterTransactionStatusUserBinding.inflate(layoutInflater)
        bottomDialog.setContentView(dialogBinding.root)
        bottomDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // These locals shadow the fragment's adapter and fastAdapter, so inside this method's
        // listeners adapter means the dialog options, not the history list.
        val adapter = ItemAdapter<AdapterFilterTransactionStatus>()
        val fastAdapter = FastAdapter.with(adapter)

        var description = ""
        var showDate = false

        if (type == 0) {
            description = "Mau lihat status apa?"
        } else if (type == 1) {
            description = "Mau lihat produk apa?"
        } else if (type == 2) {
            description = "Pilih Tanggal"
            showDate = true
        }

        dialogBinding.textDesc.text = description
        dialogBinding.revListData.layoutManager =
            LinearLayoutManager(activity)
        dialogBinding.revListData.adapter = fastAdapter
        dialogBinding.revListData.isNestedScrollingEnabled = false

        // Options arrive already checked to match the current fields; see setDataFilter.
        val statusList = setDataFilter(type)
        adapter.add(statusList)

        if (showDate) {
            dialogBinding.dateLayout.visibility = VISIBLE

            // Both date labels start at today's date, formatted the same way as the presets.
            val now = Calendar.getInstance()
            val date = Util.parseDateToString(now.time, Constants.DATE_OUT_FORMAT_DEF7, true)!!
            val nowDate =
                Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF7, Constants.DATE_OUT_FORMAT_DEF7)

            dialogBinding.dateStart.text = nowDate
            dialogBinding.dateEnd.text = nowDate

            // Option id 4 is the custom range. When it is the checked option, the labels show the
            // stored startDate and endDate and take the highlighted colours; otherwise they keep
            // today's date.
            val check = statusList.find { it.isChecked }
            val statusChecked = if (check != null) check.id!! else -1

            if (statusChecked == 4) {
                dialogBinding.dateStart.setText(startDate)
                dialogBinding.iconStart.setColorFilter(
                    resources.getColor(R.color.grey2), PorterDuff.Mode.SRC_IN
                )
                dialogBinding.labelDateStart.setTextColor(resources.getColor(R.color.grey2))
                dialogBinding.dateStart.setTextColor(resources.getColor(R.color.colorPrimary))

                dialogBinding.dateEnd.setText(endDate)
                dialogBinding.iconEnd.setColorFilter(
                    resources.getColor(R.color.grey2), PorterDuff.Mode.SRC_IN
                )
                dialogBinding.labelDateEnd.setTextColor(resources.getColor(R.color.grey2))
                dialogBinding.dateEnd.setTextColor(resources.getColor(R.color.colorPrimary))
            }
        } else {
            dialogBinding.dateLayout.visibility = GONE
        }

        // Shared by both pickers. Which set of fields it writes depends on typeDate, which the
        // layout that opened the picker set just before.
        dateListener = OnDateSetListener { view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
            if (typeDate == 0) {
                fromYear = year
                fromMonth = monthOfYear
                fromDay = dayOfMonth
            } else {
                toYear = year
                toMonth = monthOfYear
                toDay = dayOfMonth
            }

            updateLabel(dialogBinding.dateStart, dialogBinding.dateEnd)
        }

        // The start picker opens at the stored from date and cannot go past today.
        dialogBinding.dateStartLayout.setOnClickListener {
            typeDate = 0
            val datePickerDialog = DatePickerDialog(
                activity, dateListener,
                fromYear, fromMonth, fromDay
            )
            val max = Calendar.getInstance()
            datePickerDialog.datePicker.maxDate = max.timeInMillis
            datePickerDialog.show()
        }

        // The end picker cannot go earlier than the current from date or later than today, so a
        // custom range never ends before it starts.
        dialogBinding.dateEndLayout.setOnClickListener {
            typeDate = 1
            val datePickerDialog = DatePickerDialog(
                activity, dateListener,
                toYear, toMonth, toDay
            )

            val cal1 = Calendar.getInstance()
            cal1.set(Calendar.YEAR, fromYear)
            cal1.set(Calendar.MONTH, fromMonth)
            cal1.set(Calendar.DAY_OF_MONTH, fromDay)

            datePickerDialog.datePicker.minDate = cal1.timeInMillis

            val max = Calendar.getInstance()
            datePickerDialog.datePicker.maxDate = max.timeInMillis
            datePickerDialog.show()
        }

        // Marks the tapped option as the only checked one and stores its filter value
        fastAdapter.onClickListener = { _, _, item, _ ->
            for (option in adapter.adapterItems) {
                option.isChecked = false
            }
            item.isChecked = true

            when (type) {
                0 -> {
                    // Maps the option id to a status code: id 1 gives "", id 2 gives the group
                    // code "0", and ids 3 to 8 give "1", "4", "11", "12", "6" and "5".
                    status = when (item.id) {
                        2 -> "0"
                        3 -> "1"
                        4 -> "4"
                        5 -> "11"
                        6 -> "12"
                        7 -> "6"
                        8 -> "5"
                        else -> ""
                    }
                }
                1 -> {
                    // Option 0 clears the product filter; ids 1 to 3 are stored as their own
                    // string.
                    productType = if (item.id == 0) "" else item.id.toString()
                }
                2 -> {
                    // The flags record which preset is active, so setDataFilter can check the
                    // right option next time.
                    is90DateAgo = item.id == 2
                    is30DateAgo = item.id == 3
                    // Id 1 clears both dates. Ids 2 and 3 take a preset start and the end label's
                    // current text. Id 4 changes no dates here; Apply copies them from the labels.
                    when (item.id) {
                        1 -> {
                            startDate = ""
                            endDate = ""
                        }
                        2 -> {
                            startDate = date90Ago
                            endDate = dialogBinding.dateEnd.text.toString()
                        }
                        3 -> {
                            startDate = date30Ago
                            endDate = dialogBinding.dateEnd.text.toString()
                        }
                    }
                }
            }

            adapter.fastAdapter?.notifyAdapterDataSetChanged()
            false
        }

        dialogBinding.buttonClose.setOnClickListener {
            bottomDialog.dismiss()
        }

        dialogBinding.buttonApply.setOnClickListener {
            // Falls back to the first option if nothing is checked, so the chip always gets a
            // title.
            var filter: AdapterFilterTransactionStatus = adapter.getAdapterItem(0)
            for (status in adapter.adapterItems) {
                if (status.isChecked) {
                    // Only in the date dialog, and only for the custom option, are the picked
                    // label texts copied into startDate and endDate.
                    if (type == 2) {
                        if (status.id != null && status.id == 4) {
                            startDate = dialogBinding.dateStart.text.toString()
                            endDate = dialogBinding.dateEnd.text.toString()
                        }
                    }

                    filter = status
                    break
                }
            }

            setFilterTitle(filter.title!!, type)
            // Reloads from offset 0 with an empty search string, whatever text the search box
            // still shows.
            resetRequest("", true)

            bottomDialog.dismiss()
        }

        bottomDialog.show()
        // The window background is made transparent after show, when the dialog's window is in
        // place.
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Builds the options for one dialog type. Each option's id is the value the dialog's click
     * listener maps back to a filter field, and isChecked is derived from the current fields, so
     * reopening a dialog shows the last choice.
     */
    fun setDataFilter(type: Int): ArrayList<AdapterFilterTransactionStatus> {
        val statuss = ArrayList<AdapterFilterTransactionStatus>()
        if (type == 0) {
            val filterAll = AdapterFilterTransactionStatus(activity)
            filterAll.id = 1
            filterAll.title = "Semua Status Transaksi"
            if (status == "") {
                filterAll.isChecked = true
            }
            statuss.add(filterAll)

            val filterOnProgress = AdapterFilterTransactionStatus(activity)
            filterOnProgress.id = 2
            filterOnProgress.title = "Semua Transaksi Sedang Berlangsung"

            if (status == "0") {
                filterOnProgress.isChecked = true
            }

            statuss.add(filterOnProgress)

            val filterWaiting = AdapterFilterTransactionStatus(activity)
            filterWaiting.id = 3
            filterWaiting.title = "Menunggu Konfirmasi"
            // isSub is set only on ids 3 to 6.
            filterWaiting.isSub = true

            if (status == "1") {
                filterWaiting.isChecked = true
            }

            statuss.add(filterWaiting)

            val filterProcessed = AdapterFilterTransactionStatus(activity)
            filterProcessed.id = 4
            filterProcessed.title = "Diproses"
            filterProcessed.isSub = true
            statuss.add(filterProcessed)
            if (status == "4") {
                filterProcessed.isChecked = true
            }

            val filterDeliver = AdapterFilterTransactionStatus(activity)
            filterDeliver.id = 5
            filterDeliver.title = "Dikirim"
            filterDeliver.isSub = true
            statuss.add(filterDeliver)
            if (status == "11") {
                filterDeliver.isChecked = true
            }

            val filterArrived = AdapterFilterTransactionStatus(activity)
            filterArrived.id = 6
            filterArrived.title = "Sampai Tujuan"
            filterArrived.isSub = true
            statuss.add(filterArrived)
            if (status == "12") {
                filterArrived.isChecked = true
            }

            val filterSuccess = AdapterFilterTransactionStatus(activity)
            filterSuccess.id = 7
            filterSuccess.title = "Berhasil"
            statuss.add(filterSuccess)
            if (status == "6") {
                filterSuccess.isChecked = true
            }

            val filterFail = AdapterFilterTransactionStatus(activity)
            filterFail.id = 8
            filterFail.title = "Tidak Berhasil"
            if (status == "5") {
                filterFail.isChecked = true
            }
            statuss.add(filterFail)
        } else if (type == 1) {
            val filterAll = AdapterFilterTransactionStatus(activity)
            filterAll.id = 0
            filterAll.title = "Semua Produk"

            if (productType == "") {
                filterAll.isChecked = true
            }

            statuss.add(filterAll)

            val filterRetail = AdapterFilterTransactionStatus(activity)
            filterRetail.id = 1
            filterRetail.title = "Belanja Eceran"
            if (productType == "1") {
                filterRetail.isChecked = true
            }
            statuss.add(filterRetail)

            val filterNego = AdapterFilterTransactionStatus(activity)
            filterNego.id = 2
            filterNego.title = "Belanja Nego Harga"
            if (productType == "2") {
                filterNego.isChecked = true
            }
            statuss.add(filterNego)

            val filterJoin = AdapterFilterTransactionStatus(activity)
            filterJoin.id = 3
            filterJoin.title = "Pelatihan & Sertifikasi"
            if (productType == "3") {
                filterJoin.isChecked = true
            }
            statuss.add(filterJoin)

        } else if (type == 2) {
            val filterAllDate = AdapterFilterTransactionStatus(activity)
            filterAllDate.id = 1
            filterAllDate.title = "Semua Tanggal Transaksi"
            // "All dates" is checked only when both bounds are empty.
            if (startDate == "" && endDate == ""){
                filterAllDate.isChecked = true
            }
            statuss.add(filterAllDate)
            val filterLastQuater = AdapterFilterTransactionStatus(activity)
            filterLastQuater.id = 2
            filterLastQuater.title = "90 Hari Terakhir"
            if (is90DateAgo) {
                filterLastQuater.isChecked = true
            }
            statuss.add(filterLastQuater)
            val filterLastMonth = AdapterFilterTransactionStatus(activity)
            filterLastMonth.id = 3
            filterLastMonth.title = "30 Hari Terakhir"
            if (is30DateAgo) {
                filterLastMonth.isChecked = true
            }
            statuss.add(filterLastMonth)


            val selfDate = AdapterFilterTransactionStatus(activity)
            selfDate.id = 4
            selfDate.title = "Pilih Tanggal Sendiri"
            // The custom option is checked when any bound is set and neither preset flag is, so a
            // range left over from a preset does not tick it.
            if ((startDate != "" || endDate != "") && !is90DateAgo && !is30DateAgo){
                selfDate.isChecked = true
            }
            statuss.add(selfDate)
        }

        return statuss
    }

    /**
     * Writes the picked date to its label as year-month-day, padding month and day to two digits;
     * month is zero-based, so month 2 and day 5 give "-03-05" after the year.
     */
    private fun updateLabel(dateStartBind: TextView, dateEndBind: TextView) {
        val cal1 = Calendar.getInstance()
        cal1.set(Calendar.YEAR, fromYear)
        cal1.set(Calendar.MONTH, fromMonth)
        cal1.set(Calendar.DAY_OF_MONTH, fromDay)

        val cal2 = Calendar.getInstance()
        cal2.set(Calendar.YEAR, toYear)
        cal2.set(Calendar.MONTH, toMonth)
        cal2.set(Calendar.DAY_OF_MONTH, toDay)

        // True when the start date is on or after the end date; the label that was not picked is
        // then set to match, so the two labels never show a reversed range.
        val isSameOrAfter = !cal1.time.before(cal2.time)

        if (typeDate == 0) {
            var day = fromDay.toString()
            var month = (fromMonth + 1).toString()

            if (day.toInt() < 10) {
                day = "0$day"
            }

            if (month.toInt() < 10) {
                month = "0$month"
            }

            val date = "$fromYear-$month-$day"
            dateStartBind.text = date

            // Moving the start to or past the end makes the end label show the same date.
            if (isSameOrAfter) {
                dateEndBind.text = date
            }
        } else if (typeDate == 1) {
            var day = toDay.toString()
            var month = (toMonth + 1).toString()

            if (day.toInt() < 10) {
                day = "0$day"
            }

            if (month.toInt() < 10) {
                month = "0$month"
            }

            val date = "$toYear-$month-$day"
            dateEndBind.text = date

            // Moving the end onto or before the start makes the start label match.
            if (isSameOrAfter) {
                dateStartBind.text = date
            }
        }
    }

    /**
     * Starts paging again: stores the search text, resets offset, limit and isMax, and empties the
     * list. Passing false lets onResume clear first and request afterwards on its own.
     */
    fun resetRequest(search: String, request: Boolean) {
        this.search = search
        offset = 0
        limit = 10
        isMax = false

        adapter.clear()
        if (request) getListTransactionUser()
    }

    /**
     * Query map for the list call. product_type_id is added only when a product filter is set;
     * start_date and end_date are always sent, as empty strings when there is no range.
     */
    fun setParamProduct(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["search"] = search
        if (productType != "") {
            map["product_type_id"] = productType
        }
        map["start_date"] = startDate
        map["end_date"] = endDate
        map["offset"] = offset
        map["limit"] = limit

        return map
    }

    /**
     * Builds the status and product-type lists from the filter fields, sends one page request and
     * appends the rows from the response. isLoading stays true until a response or failure
     * arrives.
     */
    fun getListTransactionUser() {
        isLoading = true

        // Retry action for the failure dialog; it repeats the call with whatever the filter fields
        // hold at that moment.
        val reqEvent = View.OnClickListener {
            activity.getDialog()!!.dismiss()
            getListTransactionUser()
        }
        val dialogEvent = View.OnClickListener { activity.getDialog()!!.dismiss() }

        // These locals shadow the fields, which are read through this. "" expands to six codes,
        // "0" to the first four of them, and any other value is sent alone.
        val status = ArrayList<String>()
        if (this.status == "") {
            status.add("1")
            status.add("4")
            status.add("11")
            status.add("12")
            status.add("6")
            status.add("5")
        } else if (this.status == "0") {
            status.add("1")
            status.add("4")
            status.add("11")
            status.add("12")
        } else status.add("" + this.status)

        val productType = ArrayList<String>()
        // Product filter to type list: "" gives ["1", "2"], "1" or "2" gives ["1"], and "3" gives
        // ["2"].
        if (this.productType == "" || this.productType == "1" || this.productType == "2") {
            productType.add("1")
        }
        if (this.productType == "" || this.productType == "3") {
            productType.add("2")
        }

        val param = setParamProduct()

        // Asserts a token is present and sends it with a "bearer " prefix.
        callbackGetTransaction =
            service.getListTransactionUser2("bearer " + token!!.data, param, status, productType)
        callbackGetTransaction!!.enqueue(object : Callback<ResponseGetListTransactionQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListTransactionQuerySchema>,
                response: Response<ResponseGetListTransactionQuerySchema>
            ) {
                // Drops the response if a newer request has replaced this call, so its rows are
                // not appended to a list that has since been reset.
                if (call !== callbackGetTransaction) return
                isLoading = false
                if (response.isSuccessful) {
                    val res = response.body()

                    // A successful HTTP response whose body status is missing or not 200 only
                    // shows the body's message.
                    if (res!!.statusCode == null || res.statusCode != 200) {
                        try {
                            activity.showCustomSnackbar(activity, binding.root, res.message!!, true, 10)
                        } catch (e: Exception) {
                        }
                    } else {
                        val transactionList = res.data!!.result

                        if (transactionList!!.isNotEmpty()) {
                            for (transaction in transactionList) {
                                // Transactions with no items are skipped, but they still count
                                // toward offset, which moves by the server's result size.
                                if(transaction.items!!.isNotEmpty()) {
                                    val data = AdapterHistoryTransactionUser(activity)
                                    data.id = transaction.id!!
                                    data.typeTransaction = 1
                                    data.date = transaction.updated_at

                                    // Known status ids get a fixed label; any other id uses the
                                    // name sent by the server.
                                    val name = when (transaction.status!!.id) {
                                        1 -> "Menunggu Konfirmasi"
                                        4 -> "Diproses"
                                        11 -> "Dikirim"
                                        12 -> "Sampai Tujuan"
                                        6 -> "Selesai"
                                        5 -> "Dibatalkan"
                                        else -> transaction.status!!.name!!
                                    }

                                    data.statusId = transaction.status!!.id
                                    data.status = name

                                    // Title and photo come from the first item only.
                                    data.name = transaction.items!![0].product!!.title
                                    if (transaction.items!![0].product!!.photo != null) {
                                        data.image =
                                            transaction.items!![0].product!!.photo!!.url
                                        data.signature =
                                            transaction.items!![0].product!!.photo!!.updated_at
                                    }

                                    data.transaction = transaction

                                    // Sums quantities with BigDecimal. For a packet product the
                                    // quantity is divided by min_purchase (default "1"). For
                                    // example, a packet item with quantity 12 and min_purchase "6"
                                    // adds 2, and a normal item with quantity 3 adds 3, so count
                                    // is 5.
                                    var count = "0"
                                    val totalRp = transaction.value
                                    val totalPay = transaction.payment!!.billed
                                    for (product in transaction.items!!) {
                                        // Any product with product_type_id 3 switches the row to
                                        // typeTransaction 2 and copies its quality_management, so
                                        // the buy-again hook ignores that row.
                                        if (product.product != null && product.product!!.product_type_id == 3) {
                                            data.typeTransaction = 2
                                            data.qm = product.product?.quality_management
                                        }
                                        if (product.product!!.packet == 1) {
                                            val num = BigDecimal(product.product!!.min_purchase ?: "1")
                                            val diff = BigDecimal(product.quantity.toString()).divide(num)
                                            count = BigDecimal(count).add(diff).toString()
                                        } else {
                                            count = BigDecimal(count)
                                                .add(BigDecimal(product.quantity.toString())).toString()
                                        }
                                    }
                                    data.count = count.toInt()
                                    val totalShipping = transaction.shipping
                                    data.totalPayment = totalPay

                                    adapter.add(data)
                                }
                            }
                        }

                        // On the first page, whether the list or the not-found layout is shown
                        // depends on the raw result size.
                        if (offset == 0) {
                            try {
                                if (transactionList.size > 0) {
                                    binding.revList.visibility = VISIBLE
                                    binding.layoutDataNotFound.visibility = GONE
                                } else {
                                    binding.revList.visibility = GONE
                                    binding.layoutDataNotFound.visibility = VISIBLE
                                }
                            } catch (e: Exception) {
                            }
                        }

                        if (offset == 0) {
                            try {
                                if (transactionList.size > 0) {
                                    binding.revList.visibility = VISIBLE
                                    binding.layoutDataNotFound.visibility = GONE
                                } else {
                                    binding.revList.visibility = GONE
                                    binding.layoutDataNotFound.visibility = VISIBLE
                                }
                            } catch (e: Exception) {
                            }
                        }

                        // A page shorter than limit marks the end. For example, with limit 10 and
                        // 7 results, offset becomes 7 and isMax stops further scroll loads.
                        offset += transactionList.size
                        if (transactionList.size < limit) {
                            isMax = true
                        }

                        isLoading = false
                    }
                } else {
                    // For an unsuccessful HTTP response, the parsed error body is shown in a
                    // snackbar.
                    try {
                        activity.showCustomSnackbar(activity, binding.root, Util.parseError(response)!!, true, 10)
                    } catch (e: Exception) {
                    }
                }
            }

            // Superseded calls are ignored here as well; otherwise the activity shows its failure
            // handling with retry and dismiss actions.
            override fun onFailure(call: Call<ResponseGetListTransactionQuerySchema>, t: Throwable) {
                if (call !== callbackGetTransaction) return
                isLoading = false
                activity.handleLoadFailure(t, reqEvent, dialogEvent)
            }
        })
    }

    /**
     * Adds the given items to the cart in one call. Both callbacks dismiss the activity's dialog
     * before handling the outcome; unlike the list call, there is no identity check on the
     * response.
     */
    fun buyAgain(params: ArrayList<RequestCart>) {
        activity.showLoading()
        val reqEvent = View.OnClickListener {
            activity.getDialog()!!.dismiss()
            buyAgain(params)
        }
        val dialogEvent = View.OnClickListener { activity.getDialog()!!.dismiss() }

        // Asserts a token is present and keeps the call so onDestroyView can cancel it.
        callbackAddCartMany = service.addProductCartMany("bearer " + token!!.data, params)
        callbackAddCartMany?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                activity.getDialog()!!.dismiss()
                if (response.isSuccessful) {
                    val res = response.body()

                    if (res!!.statusCode == null || res.statusCode != 200) {
                        activity.showCustomSnackbar(activity, binding.root, res.message!!, true, 10)
                    } else {
                        // The add_to_cart event is sent only when Constants.IS_PRODUCTION is set.
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            Util.sendDataToFirebase(activity, bundle, "add_to_cart")
                        }

                        // Confirming the prompt dismisses it, asks the activity to update its cart
                        // count with getCountCart(3) and switches to page index 2.
                        activity.showPrompt(getString(R.string.text_success),
                            "Produk telah ditambahkan ke keranjang. Apakah kamu ingin ke halaman keranjang?",
                            View.OnClickListener {
                                activity.getDialog()!!.dismiss()
                                activity.getCountCart(3)
                                activity.changePageFragment(2)
                            })
                    }
                } else {
                    activity.showCustomSnackbar(activity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                activity.getDialog()!!.dismiss()
                activity.handleLoadFailure(t, reqEvent, dialogEvent)
            }
        })
    }
}
