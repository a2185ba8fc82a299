/*
 * Shows a paged, searchable, sortable list of suppliers loaded from the API. Depending on the
 * "isSelect" extra, tapping a supplier either returns it to the caller or opens its detail screen.
 * onCreate inflates the binding, then initConfig prepares the service, token and adapters, and
 * then initUI binds the list, loads the first page and wires the listeners. Search,
 * pull-to-refresh, sort changes and finished child screens all go through resetRequest, which
 * clears the list and restarts paging at offset 0. Scrolling near the bottom calls getSupplier for
 * the next page, gated by isLoading and isMax.
 */
package id.ixdanex.app.module.profile.supplier

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFilterTransactionStatus
import id.ixdanex.app.adapter.AdapterSupplier
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivitySupplierBinding
import id.ixdanex.app.databinding.CustomDialogFilterTransactionStatusUserBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.supplier.ResponseGetListSupplierSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SupplierActivity : BaseActivity() {

    private lateinit var binding: ActivitySupplierBinding
    lateinit var service: APIHelper
    var token: Token? = null
    var storeUser: Store? = null
    lateinit var adapter: ItemAdapter<AdapterSupplier>
    lateinit var fastAdapter: FastAdapter<AdapterSupplier>
    /**
     * Request code shared by the create and detail screens; onActivityResult reloads only when
     * either returns RESULT_OK with "isFinish" set.
     */
    var REFRESH = 123
    /**
     * Paging start sent to the API. After each non-empty page it becomes the adapter's item count,
     * so with limit 10 two full pages give offset 20.
     */
    var offset = 0
    var limit = 10
    /**
     * Set once a page comes back empty, or when the first page fails. The scroll listener stops
     * loading more, and only resetRequest clears it again.
     */
    var isMax = false
    /**
     * When true, the bottom layout is hidden and tapping an item returns that supplier instead of
     * opening its detail.
     */
    var isSelect = false
    /**
     * Query parameters for getListSupplier. The filter dialog's Apply is the only place that
     * changes sort and order.
     */
    var search = ""
    var sort = "ASC"
    var order = "name"

    /**
     * True from the start of getSupplier until its callback runs, so the scroll listener cannot
     * start a second page request meanwhile.
     */
    var isLoading = false
    /**
     * Keeps the latest request so onDestroy can cancel it while it is still in flight.
     */
    var callbackGetSupplier: Call<ResponseGetListSupplierSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySupplierBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        callbackGetSupplier?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        intent.getBooleanExtra("isSelect", false)
        isSelect = intent.getBooleanExtra("isSelect", false)
        // Util.getAPIHelper returns a nullable value; `!!` makes setup fail at once if it is null.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        storeUser = IxdanexApplication.getInstance(this).storeUser
        // getSupplier appends to the ItemAdapter and resetRequest clears it, while the FastAdapter
        // wraps it for the RecyclerView.
        adapter = ItemAdapter<AdapterSupplier>()
        fastAdapter = FastAdapter.with(adapter)
        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Dafta Supplier"
        binding.revListData.setLayoutManager(LinearLayoutManager(this))
        binding.revListData.setAnimation(null)
        binding.revListData.setAdapter(fastAdapter)
        // With nested scrolling off, the outer NestedScrollView does the scrolling, and its scroll
        // listener drives paging.
        binding.revListData.setNestedScrollingEnabled(false)

        if (isSelect) {
            binding.layoutBottom.visibility = View.GONE
        }
        // The first page is requested before the listeners are attached.
        getSupplier()
        setListener()
    }

    fun showData(){
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.revListData.visibility = View.VISIBLE
    }

    fun showDataNotFound(){
        try{
            binding.nestedScrollView.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.VISIBLE
            binding.revListData.visibility = View.GONE
        }catch (e:Exception){

        }

    }

    fun setupSwipeRefresh(){
        binding.swipeRefresh.setOnRefreshListener {
            resetRequest(search, true)
            // The timer clears the refresh spinner on its ticks and at finish, whether or not the
            // reload has returned; the request shows its own loading dialog.
            val timer = object : CountDownTimer(2000, 1000) {
                override fun onTick(l: Long) {
                    binding.swipeRefresh.isRefreshing = false
                }

                override fun onFinish() {
                    binding.swipeRefresh.isRefreshing = false
                }
            }.start()
        }
    }

    override fun setListener() {
        setupSwipeRefresh()
        // Only the search IME action reloads with the typed text. Returning false leaves the event
        // unconsumed.
        binding.search.setOnEditorActionListener { v, actionId, event ->
            when(actionId){
                EditorInfo.IME_ACTION_SEARCH ->{
                    resetRequest(binding.search.text.toString(), true)
                    Util.hideKeyboard(this)
                }
            }
            false
        }
        binding.search.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(editable: Editable) {
            }
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The length is taken after trimming, so a field holding only spaces keeps the
                // clear button hidden.
                val strQty = s.toString().trim().length
                if (strQty != 0) {
                    binding.btnClear.visibility = View.VISIBLE
                } else {
                    binding.btnClear.visibility = View.GONE
                }
            }
        })
        // Clearing empties the field only. The list keeps the previous `search` value until the
        // next search action, refresh or reload.
        binding.btnClear.setOnClickListener {
            binding.search.setText("")
        }
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val view = v.getChildAt(0)
            // This checks the distance left to scroll: content height minus viewport height minus
            // scrollY. For example, content 3000, viewport 1800 and scrollY 1050 leave 150, which
            // is under 200, so the next page loads.
            if (!isLoading && !isMax && view.measuredHeight - v.measuredHeight - scrollY < 200)
                getSupplier()
        })
        binding.btnAddSupplier.setOnClickListener {
            val intent = Intent(this, CreateSupplierActivity::class.java)
            startActivityForResult(intent, REFRESH)
        }
        binding.btnFilter.setOnClickListener{
            showDialogFilter()
        }
        // In select mode, the supplier goes back as a Serializable extra with "isFinish".
        // Otherwise the detail screen opens with the supplier's slug. Returning false leaves the
        // click unconsumed.
        fastAdapter.onClickListener = { _, _, item, _ ->
            if(isSelect){
                val intent = Intent()
                intent.putExtra("isFinish", true)
                intent.putExtra("supplier", item.supplierData as Serializable?)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }else{
                val intent = Intent(this, DetailSupplierActivity::class.java)
                intent.putExtra("slug", item.supplierData?.slug)
                startActivityForResult(intent, REFRESH)
            }
            false
        }
    }

    /**
     * Builds the two sort options: id 1 is name ascending and id 2 is name descending. Only the
     * option matching the current sort and order is checked, so neither is checked if order is
     * anything other than "name".
     */
    fun setDataFilter(): ArrayList<AdapterFilterTransactionStatus>{
        val dataStatus: ArrayList<AdapterFilterTransactionStatus> =
            ArrayList<AdapterFilterTransactionStatus>()
        val sortAZ = AdapterFilterTransactionStatus(this)
        sortAZ.id = 1
        sortAZ.title = "Nama Supplier (A-Z)"
        if(sort == "ASC" && order == "name"){
            sortAZ.isChecked = true
        }
        dataStatus.add(sortAZ)

        val sortZA = AdapterFilterTransactionStatus(this)
        sortZA.id = 2
        sortZA.title = "Nama Supplier (Z-A)"
        if(sort == "DESC" && order == "name"){
            sortZA.isChecked = true
        }
        dataStatus.add(sortZA)
        return dataStatus
    }

    fun showDialogFilter(){
        val bottomDialog = BottomSheetDialog(this)
        val view = CustomDialogFilterTransactionStatusUserBinding.inflate(layoutInflater)
        bottomDialog.setContentView(view.root)
        // Expanded at once so both options show without dragging.
        bottomDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val adapterOption = ItemAdapter<AdapterFilterTransactionStatus>()
        val adapter = FastAdapter.with(adapterOption)
        view.textDesc.setText("Urutkan Berdasarkan")
        view.revListData.setLayoutManager(LinearLayoutManager(this))
        view.revListData.setAdapter(adapter)
        view.revListData.setNestedScrollingEnabled(false)
        val data = setDataFilter()
        adapterOption.add(data)
        // The date section of the shared dialog layout is hidden, so only the sort options remain.
        view.dateLayout.visibility = View.GONE

        // Tapping an option only marks the choice. Apply copies it to `sort` and `order` and
        // reloads. Closing the dialog discards it.
        var pendingSort = sort
        var pendingOrder = order
        // Each tap checks the tapped option, unchecks the rest, and records its sort and order by
        // id. Ids other than 1 or 2 leave the pending values unchanged.
        adapter.onClickListener = { v: View?, adapter1: IAdapter<AdapterFilterTransactionStatus>, item: AdapterFilterTransactionStatus, position: Int ->
            for(filter in adapterOption.adapterItems){
                if(item.id == filter.id){
                    filter.setStatus(true)
                    when(item.id){
                        1 ->{
                            pendingSort = "ASC"
                            pendingOrder = "name"
                        }
                        2 ->{
                            pendingSort = "DESC"
                            pendingOrder = "name"
                        }
                    }
                }else{
                    filter.setStatus(false)
                }
            }
            false
        }
        view.buttonClose.setOnClickListener {
            bottomDialog.dismiss()
        }
        view.buttonApply.setOnClickListener {
            sort = pendingSort
            order = pendingOrder
            // Reloads from offset 0 with the current search term and the new sort.
            resetRequest(search, true)
            bottomDialog.dismiss()
        }
        bottomDialog.show()
        val window = bottomDialog.window
        // Set after show(), once the dialog's window exists.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Resets paging state and empties the list. With request false, the list stays empty until
     * something calls getSupplier; every call here passes true.
     */
    fun resetRequest(search: String, request: Boolean){
        this.search = search
        offset = 0
        isMax = false
        adapter.clear()
        if(request){
            getSupplier()
        }
    }

    private fun getSupplier(){
        isLoading = true
        showLoading()
        // Retry dismisses the dialog and requests the same offset again, since offset only moves
        // after a successful page.
        val retry = View.OnClickListener { v ->
            getDialog()!!.dismiss()
            getSupplier()
        }
        val cancel  = View.OnClickListener { v -> getDialog()!!.dismiss()
        }
        // The token is sent as a bearer header; `token!!` throws if no token was stored.
        callbackGetSupplier = service.getListSupplier("bearer " + token!!.data, search, order, sort, offset, limit)
        callbackGetSupplier!!.enqueue(object : Callback<ResponseGetListSupplierSchema> {
            override fun onResponse(
                call: Call<ResponseGetListSupplierSchema>,
                response: Response<ResponseGetListSupplierSchema>
            ) {
                // The dialog from getDialog() is dismissed before any result is handled.
                getDialog()!!.dismiss()
                if(response.isSuccessful){
                    val responseData = response.body()!!
                    when(responseData.statusCode){
                        200 ->{
                            // Counts the items added from this page and decides below whether
                            // paging is exhausted.
                            var i = 0
                            responseData.data?.result?.let{
                                for(item in it){
                                    val data = AdapterSupplier(this@SupplierActivity)
                                    data.id = item.id
                                    data.name = item.name
                                    data.pic = item.pic
                                    data.phone = item.phone
                                    data.supplierData = item
                                    adapter.add(data)
                                    i++
                                }
                            }
                            if(offset == 0 && adapter.adapterItemCount == 0){
                                //show data not found
                                isMax = true
                                showDataNotFound()
                            }else{
                                // isMax is set only when a page adds zero items. For example,
                                // offset 10 and a page of 4 give offset 14 with isMax false; a
                                // following empty page leaves offset 14 and sets isMax.
                                offset = adapter.adapterItemCount
                                isMax = i == 0
                                showData()
                            }

                        }
                        else ->{
                            // A non-200 status on the first page shows the not-found view and
                            // stops paging. On later pages the loaded list stays and isMax is
                            // unchanged, so scrolling can retry.
                            if(offset == 0){
                                //show data not found
                                isMax = true
                                showDataNotFound()
                            }
                            showAlert(
                                getString(R.string.text_warning),
                                responseData.message.toString(),
                                { getDialog()!!.dismiss() }
                            )
                        }
                    }
                }else{
                    // An HTTP error follows the same rule as the non-200 branch, with the message
                    // taken from Util.parseError.
                    if(offset == 0){
                        //show data not found
                        isMax = true
                        showDataNotFound()
                    }
                    showAlert(
                        getString(R.string.text_warning),
                        Util.parseError(response).toString(),
                        { getDialog()!!.dismiss() }
                    )
                }
                // Cleared only after the branch above finishes, so the scroll listener cannot
                // start another request mid-update.
                isLoading = false
            }
            override fun onFailure(call: Call<ResponseGetListSupplierSchema>, t: Throwable) {
                // On failure, loading is cleared and the first page falls back to the not-found
                // view. handleLoadFailure gets the retry and cancel actions built above.
                getDialog()!!.dismiss()
                isLoading = false
                if(offset == 0){
                    //show data not found
                    isMax = true
                    showDataNotFound()
                }
                handleLoadFailure(t, retry, cancel)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Children report a change by returning OK with "isFinish". The search text is cleared and
        // the list reloads from scratch with no filter.
        if(requestCode == REFRESH && resultCode == Activity.RESULT_OK){
            val isFinish = data!!.getBooleanExtra("isFinish", false)
            if(isFinish){
                binding.search.setText("")
                resetRequest("",true)
            }
        }
    }
}
