/*
 * Shows the user's funding submission history from the API in a list and lets them search it
 * locally and open a detail screen for any entry. onCreate runs initConfig, then initUI (which
 * starts requestData), then setListener. requestData fills both adapter_history (what is shown)
 * and adapter_history_origin (the full copy); filter and the clear button rebuild the shown list
 * from that copy. showData moves the first unfinished entry out of the list into a separate card.
 * When a detail screen returns RESULT_OK, the list reloads and back navigation reports the change
 * to the caller.
 */
package id.ixdanex.app.module.funding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterHistoryFunding
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityHistoryFundingBinding
import id.ixdanex.app.model.funding.HistoryFunding
import id.ixdanex.app.model.schema.funding.GetDetailHistoryFundingSchema
import id.ixdanex.app.model.schema.funding.GetHistoryFundingSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.io.Serializable
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoryFundingActivity : BaseActivity() {

    lateinit var service         : APIHelper
    lateinit var binding         : ActivityHistoryFundingBinding
    /**
     * Holds only the rows currently shown; filtering and showData remove rows from it, never from
     * adapter_history_origin.
     */
    lateinit var adapter_history : ItemAdapter<AdapterHistoryFunding>
    lateinit var fastAdapter     : FastAdapter<AdapterHistoryFunding>

    /**
     * Both calls are kept so onDestroy can cancel them; the onFailure handlers skip canceled
     * calls.
     */
    var callbackGetHistoryFunding: Call<GetHistoryFundingSchema>? = null
    var callbackGetDetailHistoryFunding: Call<GetDetailHistoryFundingSchema>? = null

    /**
     * The full result of the last successful load. It still holds the entry that showData moved
     * into the in-progress card, so every rebuild from here goes through showData again and that
     * entry is pulled out again.
     */
    var adapter_history_origin = ArrayList<AdapterHistoryFunding>()
    /**
     * Read once in initConfig and sent as "bearer " + token on every request.
     */
    var token            : String ?= null
    /**
     * requestData resets this to 0 and never advances it, so only the first page of `limit` rows
     * is ever fetched.
     */
    var offset           : Int = 0
    var limit            : Int = Constants.LIMIT_ITEM
    /**
     * Taken from the launching intent; requestData uses it to open the matching entry
     * automatically, and onBackPressed returns it.
     */
    var id_submission    : String ?= null
    /**
     * Set by showData to the entry shown in the in-progress card; clicking that card loads its
     * detail.
     */
    var funding_progress : HistoryFunding ?= null
    /**
     * Makes the automatic opening of the matching entry happen at most once, even though
     * requestData runs again after refreshes and returns from the detail screen.
     */
    var isFirstInit      = true
    /**
     * Set only when a detail screen returns RESULT_OK; it decides whether back navigation reports
     * a result.
     */
    var isDataUpdated    = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryFundingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initConfig must run before initUI, because initUI calls requestData, which needs service
        // and token.
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        callbackGetHistoryFunding?.cancel()
        callbackGetDetailHistoryFunding?.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Returns RESULT_OK with id_submission only after a detail screen reported a change. If no
        // id came in, toString() on null puts the text "null" in the extra.
        if(isDataUpdated) {
            Intent().apply {
                putExtra("id_submission", id_submission.toString())
                setResult(Activity.RESULT_OK, this)
            }
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun initConfig() {
        id_submission = intent.getStringExtra("id_submission")
        // The !! throws at startup if Util.getAPIHelper returns null.
        service       = Util.getAPIHelper(this)!!
        token         = IxdanexApplication.getInstance(this).token?.data
        adapter_history = ItemAdapter()
        fastAdapter   = FastAdapter.with(adapter_history)
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        binding.toolbar.title.text = "Riwayat Pengajuan"
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        // The list sits inside nestedScrollView, which showData scrolls to the top.
        binding.revListData.isNestedScrollingEnabled = false
        requestData()
    }

    override fun setListener() {

        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener{ onBackPressed() }

        binding.inputSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The clear button is shown whenever the search text is not empty, including when the
            // text is set in code.
            override fun afterTextChanged(s: Editable?) {
                if(!Util.isTextEmpty(s.toString())){
                    binding.btnClear.visibility = View.VISIBLE
                } else {
                    binding.btnClear.visibility = View.GONE
                }
            }
        })

        // Search runs only on the keyboard's search action and only for non-empty text, so
        // submitting an empty box leaves the list as it is. Returning false lets the default
        // editor action handling still run.
        binding.inputSearch.setOnEditorActionListener { _, i, _ ->
            if(i == EditorInfo.IME_ACTION_SEARCH){
                if(!Util.isTextEmpty(binding.inputSearch.text.toString())) {
                    Util.hideKeyboard(this)
                    filter(binding.inputSearch.text.toString())
                }
            }
            return@setOnEditorActionListener false
        }

        // Restores the full list from adapter_history_origin and then picks the empty state or
        // showData, which pulls the in-progress entry out again.
        binding.btnClear.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                Util.hideKeyboard(this@HistoryFundingActivity)
                binding.inputSearch.setText("")
                binding.btnClear.visibility = View.GONE
                adapter_history.clear()
                adapter_history.add(adapter_history_origin)
                fastAdapter.notifyAdapterDataSetChanged()
                if(adapter_history.adapterItemCount == 0) showDataNotFound() else showData()
            }
        })

        // Fetches the detail from the server by id rather than using the row's cached
        // history_item; returning true marks the click as handled.
        fastAdapter.onClickListener = { _, _, item, _ ->
            getDetailHistoryFunding(item.id)
            true
        }

        binding.layoutFundingOnProgress.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                if(funding_progress != null) getDetailHistoryFunding(funding_progress?.id)
            }
        })

    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                // Any search text is dropped first, because requestData replaces both lists and an
                // old filter would no longer match what is shown.
                if(!Util.isTextEmpty(binding.inputSearch.text.toString())){
                    binding.inputSearch.setText("")
                    binding.btnClear.visibility = View.GONE
                }
                requestData()
                // CountDownTimer calls onTick right after start, so the refresh indicator is
                // hidden almost immediately; onFinish hides it again after 2000 ms. The try blocks
                // swallow any error from a binding that is no longer usable.
                object : CountDownTimer(2000, 1000){
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (ignored: Exception) {}
                    }
                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (ignored: Exception) {}
                    }
                }.start()
            }
        })
    }

    /**
     * Matching is a case-insensitive substring test, first on title, then on business_desc only
     * when the title does not match, so a row is added at most once. Example: text "LOAN" and
     * title "Car Loan" become "loan" and "car loan", which match. A null title makes the first
     * test false and falls through to the description.
     */
    fun filter(text: String) {
        val filteredList = ArrayList<AdapterHistoryFunding>()
        for(item in adapter_history_origin) {
            if(item.title?.lowercase(Locale.getDefault())?.contains(text.lowercase(Locale.getDefault())) == true){
                filteredList.add(item)
            }else {
                if(!Util.isTextEmpty(item.business_desc)) {
                    if(item.business_desc !!.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))){
                        filteredList.add(item)
                    }
                }
            }
        }
        adapter_history.clear()
        adapter_history.add(filteredList)
        fastAdapter.notifyAdapterDataSetChanged()
        if(adapter_history.adapterItemCount == 0) showDataNotFound() else showData()
    }

    /**
     * Hides every content area, including the in-progress card, while a load is running.
     */
    fun showProgress() {
        binding.apply {
            progressBar.visibility   = View.VISIBLE
            layoutData.visibility    = View.GONE
            layoutDataNotFound.visibility = View.GONE
            layoutFundingOnProgress.visibility = View.GONE
        }
    }

    /**
     * Scans the shown rows in order. The first row whose status_id is neither 3 nor 4 and that has
     * a history_item becomes the in-progress card and is removed from the list. The break right
     * after remove(i) stops the loop before the shifted indices matter. This method never hides
     * layoutFundingOnProgress; only showProgress and showDataNotFound do.
     */
    fun showData() {
        binding.apply {
            progressBar.visibility       = View.GONE
            layoutData.visibility        = View.VISIBLE
            layoutDataNotFound.visibility = View.GONE
            try {
                if(adapter_history.adapterItemCount != 0) {
                    for(i in 0 until adapter_history.adapterItems.size) {
                        val item = adapter_history.adapterItems[i]
                        if(item.status_id == 3 || item.status_id == 4) {
                            // Skip it
                        }else {
                            if(item.history_item != null) {
                                funding_progress = item.history_item
                                loadFundingProgressLayout(item.history_item !!)
                                adapter_history.remove(i)
                                // Waits 300 ms for the list to lay out after the removal, then
                                // scrolls to the top and moves focus to the search area.
                                binding.nestedScrollView.postDelayed({
                                    try {
                                        binding.apply {
                                            nestedScrollView.scrollTo(0, 0)
                                            layoutSearch.requestFocus()
                                        }
                                    } catch (ignored: Exception) {}
                                }, 300)
                                break
                            }
                        }
                    }
                    // If the only row was moved into the card, the empty list area is hidden and
                    // only the card remains.
                    if(adapter_history.adapterItemCount == 0) {
                        binding.layoutData.visibility = View.GONE
                    }
                }
            } catch (ignored: Exception) {}
        }
    }

    fun showDataNotFound() {
        binding.apply {
            progressBar.visibility      = View.GONE
            layoutData.visibility       = View.GONE
            layoutDataNotFound.visibility  = View.VISIBLE
            layoutFundingOnProgress.visibility = View.GONE
        }
    }

    fun loadFundingProgressLayout(history_item: HistoryFunding) {
        try {
            binding.apply {
                titleFundingProgress.text = history_item.submission_category?.name
                if(history_item.loan != null) {
                    // The loan is formatted by Util.amountAdapterBig and prefixed with the
                    // text_idr string; a null loan shows the prefix with a dash.
                    fundingAmount.text = resources.getString(R.string.text_idr)+ " " +Util.amountAdapterBig(""+history_item.loan)
                } else {
                    fundingAmount.text = resources.getString(R.string.text_idr)+ " - "
                }
                Util.loadImage(this@HistoryFundingActivity, R.drawable.ic_funding2, logo, 2, "")

                // Statuses 1, 2 and 5 are shown in orange, 3 in green and 4 in dark red, each with
                // the server's name. Any other status shows text_not_complete and keeps the
                // current text color.
                when(history_item.status?.id) {
                    1 -> {
                        status.setTextColor(resources.getColor(R.color.orange))
                        status.text = history_item.status?.name
                    }
                    2 -> {
                        status.setTextColor(resources.getColor(R.color.orange))
                        status.text = history_item.status?.name
                    }
                    3 -> {
                        status.setTextColor(resources.getColor(R.color.green8))
                        status.text = history_item.status?.name
                    }
                    4 -> {
                        status.setTextColor(resources.getColor(R.color.red_dark))
                        status.text = history_item.status?.name
                    }
                    5 -> {
                        status.setTextColor(resources.getColor(R.color.orange))
                        status.text = history_item.status?.name
                    }
                    else -> status.text = resources.getString(R.string.text_not_complete)
                }
                // Picks the amount label from the category id; a null category leaves the label as
                // it was.
                when(history_item.submission_category?.id) {
                    1 -> this.textFundingAmount.text = "Jumlah Pinjaman"
                    3 -> this.textFundingAmount.text = "Jumlah Pinjaman"
                    4 -> this.textFundingAmount.text = "Jumlah Pembiayaan"
                    null -> {}
                    else -> this.textFundingAmount.text = "Nilai Tagihan"
                }
                if(!Util.isTextEmpty(history_item.created_at)) {
                    // Converts created_at from DATE_OUT_FORMAT_DEF1 to DATE_OUT_FORMAT_DEF4, and
                    // only when it is not empty.
                    date.text = Util.convertDate(history_item.created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF4)
                }

                // When present, the bsi_category name replaces the amount text set above.
                if(!Util.isTextEmpty(history_item.bsi_category?.name)) {
                    fundingAmount.text = history_item.bsi_category?.name
                }

                layoutFundingOnProgress.visibility = View.VISIBLE
            }
        } catch (e: Exception){}
    }

    /**
     * Always loads the first page. A non-empty result replaces both lists; an empty result, an
     * error or a failure only switches to the not-found state and leaves the old rows in the
     * adapters.
     */
    fun requestData() {
        showProgress()
        offset = 0
        callbackGetHistoryFunding = service.getHistoryFunding("bearer "+token, offset, limit)
        callbackGetHistoryFunding!!.enqueue(object : Callback<GetHistoryFundingSchema?> {
            override fun onResponse(
                call: Call<GetHistoryFundingSchema?>,
                response: Response<GetHistoryFundingSchema?>
            ) {
                if (response.isSuccessful) {
                    // The !! throws if a successful response has no body.
                    val schema = response.body() !!
                    if (schema.statusCode == 200) {
                        if (schema.data?.result == null || schema.data?.result?.size == 0) {
                            showDataNotFound()
                        } else {
                            var history_item_selected: HistoryFunding ?= null
                            adapter_history.clear()
                            adapter_history_origin.clear()
                            for (item in schema.data?.result !!) {
                                val model = AdapterHistoryFunding(this@HistoryFundingActivity).apply {
                                    this.id = item.id
                                    this.title = item.submission_category?.name
                                    this.category_id = item.submission_category?.id
                                    this.funding_amount = item.loan
                                    this.business_desc = item.business_desc
                                    this.date = item.created_at
                                    this.status_id = item.status?.id
                                    this.history_item = item
                                }
                                adapter_history.add(model)
                                adapter_history_origin.add(model)

                                try {
                                    // toLong() throws for a null or non-numeric id_submission; the
                                    // exception is swallowed, so no entry is selected.
                                    if(item.id == id_submission !!.toLong()) {
                                        history_item_selected = item
                                    }
                                }catch (ignored: java.lang.Exception) {}
                            }
                            showData()

                            // After one second, opens the matching entry once, passing the cached
                            // list item itself rather than fetching its detail.
                            Handler().postDelayed({
                                try {
                                    if(history_item_selected != null && isFirstInit) {
                                        Intent(this@HistoryFundingActivity, HistoryFundingDetailActivity::class.java).apply{
                                            putExtra("data", history_item_selected as Serializable)
                                            startForResultFunding.launch(this)
                                        }
                                        isFirstInit = false
                                    }
                                } catch (ignored: java.lang.Exception) {}
                            }, 1000)
                        }
                    } else {
                        showDataNotFound()
                        // A server-side status other than 200 shows the server's message for 10
                        // units of the snackbar's duration argument.
                        showCustomSnackbar(this@HistoryFundingActivity, binding.root, ""+schema.message, true, 10)
                    }
                } else {
                    showDataNotFound()
                    showCustomSnackbar(this@HistoryFundingActivity, binding.root, ""+Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GetHistoryFundingSchema?>, t: Throwable) {
                // Canceled calls, such as those canceled in onDestroy, leave the UI untouched.
                if(!call.isCanceled) {
                    showDataNotFound()
                    showCustomSnackbar(this@HistoryFundingActivity, binding.root, ""+Util.parseFailure(this@HistoryFundingActivity, t), true, 10)
                }
            }
        })
    }

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires. Any RESULT_OK carrying an
     * id_submission extra marks the data as updated and reloads; the id's value itself is not
     * used.
     */
    val startForResultFunding: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: androidx.activity.result.ActivityResult ->
        if(result.resultCode == Activity.RESULT_OK){
            result.data?.getStringExtra("id_submission")?.let {
                isDataUpdated = true
                requestData()
            }
        }
    }

    /**
     * Shows the loading dialog, fetches the full detail for the given id and opens
     * HistoryFundingDetailActivity with it through startForResultFunding, so changes made there
     * trigger a reload.
     */
    fun getDetailHistoryFunding(id_submission: Long ?) {
        showLoading()
        callbackGetDetailHistoryFunding = service.getDetailHistoryFunding("bearer "+token, id_submission)
        callbackGetDetailHistoryFunding?.enqueue(object : Callback<GetDetailHistoryFundingSchema?> {
            override fun onResponse(call: Call<GetDetailHistoryFundingSchema?>, response: Response<GetDetailHistoryFundingSchema?>
            ) {
                // The dialog is dismissed before the response is checked, so it closes on every
                // response path.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body() !!
                    if (schema.statusCode == 200) {
                        if(schema.data != null) {
                            Intent(this@HistoryFundingActivity, HistoryFundingDetailActivity::class.java).apply{
                                putExtra("data", schema.data as Serializable)
                                startForResultFunding.launch(this)
                            }
                        } else {
                            showCustomSnackbar(this@HistoryFundingActivity, binding.root, ""+getString(R.string.text_failed_get_data), true, 10)
                        }
                    } else {
                        showCustomSnackbar(this@HistoryFundingActivity, binding.root, ""+schema.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@HistoryFundingActivity, binding.root, ""+Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GetDetailHistoryFundingSchema?>, t: Throwable) {
                if(!call.isCanceled) {
                    // Dismissal happens only for failures that were not canceled.
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this@HistoryFundingActivity, binding.root, ""+Util.parseFailure(this@HistoryFundingActivity, t), true, 10)
                }
            }
        })
    }
}
