/*
 * Shows a paged, searchable list of invoice customers loaded from the API, and in select mode lets
 * the user pick one and hand it back to the caller. onCreate inflates the binding and calls
 * initConfig, which reads the intent extras and builds the adapter, then runs initUI (which loads
 * the first page) and setListener. The paging fields search, limit, offset, isLoading and isMax
 * are shared by getCustomer, resetData and the scroll listener. getCustomer appends a page and
 * advances offset, while resetData rewinds offset to zero so the next response replaces the rows.
 * Adding, editing and deleting customers all end in resetData, and checkSelectData keeps the row
 * radios in line with selectInvoiceCustomer.
 */
package id.ixdanex.app.module.invoice.customer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterInvoiceCustomer
import id.ixdanex.app.adapter.AdapterMoreOptionOther
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityInvoiceCustomerBinding
import id.ixdanex.app.databinding.CustomDialogMore2Binding
import id.ixdanex.app.databinding.ItemAdapterInvoiceCustomerBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.invoice.InvoiceCustomer
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.invoice.ResponseGetListInvoiceCustomerSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * initConfig force-unwraps both the API helper and the application token, so opening this screen
 * without a token throws there.
 */
class InvoiceCustomerActivity : BaseActivity() {

    lateinit var binding: ActivityInvoiceCustomerBinding


    lateinit var service: APIHelper
    lateinit var token: Token
    /**
     * Read from the "select" extra. When true, the Save and Cancel bar is shown, row taps change
     * the selection, and the value is copied onto each row's isSelect flag.
     */
    var select = false

    /**
     * Null means no filter. Blank input from the search box is stored as null, and getCustomer
     * only sends the search param when this is non-null.
     */
    var search: String? = null
    var limit = 10
    /**
     * Count of rows already loaded, used as the next request's offset. Example with limit 10: a
     * first page of 10 rows gives offset 10; a second page of 4 rows gives offset 14 and sets
     * isMax.
     */
    var offset = 0
    /**
     * Set while a page request runs, so the scroll listener does not start a second one at the
     * same time.
     */
    var isLoading = false
    /**
     * Set once a page returns fewer than limit rows, or none at all. Only resetData clears it
     * again.
     */
    var isMax = false

    /**
     * Request code shared by the add and edit launches of CreateUpdateInvoiceCustomerActivity;
     * onActivityResult reloads only for this code.
     */
    var CODE_CUSTOMER = 11111

    /**
     * Kept so resetData can cancel a stale page request and onDestroy can cancel both calls.
     */
    var callbackGetCustomer: Call<ResponseGetListInvoiceCustomerSchema>? = null
    var callbackDeleteCustomer: Call<GeneralSchema>? = null

    /**
     * The chosen customer. It starts from the "invoiceCustomer" extra, is replaced by row taps in
     * select mode, and is returned by Save.
     */
    var selectInvoiceCustomer: InvoiceCustomer? = null
    lateinit var adapter: ItemAdapter<AdapterInvoiceCustomer>
    lateinit var fastAdapter: FastAdapter<AdapterInvoiceCustomer>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInvoiceCustomerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()

    }

    override fun onDestroy() {
        // Cancelling makes Retrofit report the page call to onFailure as cancelled, and that
        // callback returns at once without touching views.
        callbackGetCustomer?.cancel()
        callbackDeleteCustomer?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {

        // Both must be set before initUI, because initUI calls getCustomer, which uses the service
        // and the token.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        intent.getBooleanExtra("select", false)
        select = intent.getBooleanExtra("select", false)
        if (intent.getSerializableExtra("invoiceCustomer") != null)
            selectInvoiceCustomer = intent.getSerializableExtra("invoiceCustomer") as InvoiceCustomer
        // The adapters must exist before initUI attaches them to the list and before setListener
        // installs click handlers on fastAdapter.
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        initUI()

        setListener()

    }

    override fun initUI() {

        binding.toolbar.title.text = "Daftar Nama Pelanggan"

        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.adapter = fastAdapter
        // The list sits inside nestedScrollView, whose scroll listener drives paging, so the list
        // does not scroll on its own.
        binding.revList.isNestedScrollingEnabled = false


        // In select mode the add button is lifted 90dp so it clears the visible bottom bar;
        // otherwise it sits 20dp from the bottom.
        if (select) {
            (binding.btnAdd.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                Util.convertDpToPx(90, this)
            binding.layoutBottom.visibility = View.VISIBLE

        } else {
            (binding.btnAdd.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                Util.convertDpToPx(20, this)
            binding.layoutBottom.visibility = View.GONE
        }

        // Loads the first page with offset 0 and no search.
        getCustomer()

    }

    /**
     * Cancels any page request in flight and resets the paging state. Old rows stay in the adapter
     * until the first page comes back, and that response clears the adapter because offset is 0.
     */
    fun resetData() {
        // Cancelling keeps an older response from appending onto the reset list. Its onFailure
        // returns early, and the new getCustomer sets isLoading again anyway.
        callbackGetCustomer?.cancel()
        offset = 0
        isMax = false

        getCustomer()
    }

    override fun setListener() {

        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }
        binding.buttonCancel.setOnClickListener {
            onBackPressed()
        }
        binding.nestedScrollView.setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Loads the next page when the content's bottom edge is within 200px of the
                // viewport. Example: content 2000px, viewport 800px, scrollY 1050 gives diff 150,
                // so a request starts. isLoading stops repeats while it runs, and isMax stops
                // requests after the last page.
                if (!isLoading && !isMax) {
                    val view =
                        v.getChildAt(0) as View

                    val diff: Int =
                        view.measuredHeight - v.measuredHeight - scrollY
                    if (diff < 200) {
                        getCustomer()
                    }
                }
            }
        })
        binding.inputSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning false leaves the IME action to its default handling after the search
                // restarts from the first page.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Whitespace-only text clears the filter. Other text is stored untrimmed,
                    // exactly as typed.
                    if (binding.inputSearch.text.toString().trim().length != 0) {
                        search = binding.inputSearch.text.toString()
                    } else {
                        search = null
                    }
                    Util.hideKeyboard(this@InvoiceCustomerActivity)
                    resetData()
                }
                return false
            }
        })
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear button is shown only while the box holds non-blank text.
                if (s.toString().trim().length != 0) {
                    binding.buttonClear.visibility = View.VISIBLE
                } else {
                    binding.buttonClear.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.buttonClear.setOnClickListener {
            // setText("") also fires the text watcher, which hides the clear button. The filter is
            // then dropped and the list reloads from offset 0.
            binding.inputSearch.setText("")
            search = null
            resetData()
            Util.hideKeyboard(this)
        }

        binding.btnAdd.setOnClickListener {
            // A new customer comes back through onActivityResult, which reloads the list when the
            // editor reports isFinish.
            startActivityForResult(
                Intent(
                    this,
                    CreateUpdateInvoiceCustomerActivity::class.java
                ), CODE_CUSTOMER
            )
        }

        binding.buttonSave.setOnClickListener {
            // Save only returns when a customer is selected. The result uses the same
            // "invoiceCustomer" key this screen reads on entry.
            if (checkSelectData()) {
                val intent = Intent()
                intent.putExtra("invoiceCustomer", selectInvoiceCustomer)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        // In select mode a tap replaces the selection and refreshes the radios. Returning false
        // leaves the click unconsumed.
        fastAdapter.onClickListener = { v, adapter, item, position ->
            if (select) {
                selectInvoiceCustomer = item.data
                checkSelectData()
            }
            false
        }

        // Binds a click handler only to each row's btnAction view, which opens the edit and delete
        // sheet for that row.
        fastAdapter.addEventHook(object : ClickEventHook<AdapterInvoiceCustomer>() {
            // Runs the block only when the holder carries a binding of type T
            inline fun <reified T : ViewBinding> RecyclerView.ViewHolder.asBinding(block: (T) -> View): View? {
                return if (this is BindingViewHolder<*> && this.binding is T) {
                    block(this.binding as T)
                } else {
                    null
                }
            }

            // Holders without ItemAdapterInvoiceCustomerBinding return null here, so they get no
            // handler.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return viewHolder.asBinding<ItemAdapterInvoiceCustomerBinding> {
                    it.btnAction
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterInvoiceCustomer>,
                item: AdapterInvoiceCustomer
            ) {
                showActionDialog(item)
            }
        })
    }

    /**
     * Returns true whenever a customer is chosen, even if it is not among the loaded rows. In that
     * case no radio changes, but Save still turns primary. When a row matches, it is marked and
     * every other row flagged isSelect is cleared.
     */
    fun checkSelectData(): Boolean {
        if (selectInvoiceCustomer != null) {
            for (item in adapter.adapterItems) {
                if (item.id == selectInvoiceCustomer?.id) {
                    item.setSelectRadio(true)
                    for (item2 in adapter.adapterItems) {
                        if (item2.id != item.id) {
                            if (item2.isSelect) {
                                item2.setSelectRadio(false)
                            }

                        }

                    }
                    break
                }
            }

            binding.buttonSave.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)

            return true
        } else {
            // With no selection Save is shown grey, and the Save listener does nothing.
            binding.buttonSave.setBackgroundResource(R.drawable.rounded_bg_8dp_grey)
            return false
        }
    }

    /**
     * Builds a bottom sheet with two options whose ids decide the action: 1 edits the tapped
     * customer, 2 asks to delete it.
     */
    fun showActionDialog(itemList: AdapterInvoiceCustomer) {

        val bottomDialog = BottomSheetDialog(this)
        val binding = CustomDialogMore2Binding.inflate(layoutInflater)
        bottomDialog.setContentView(binding.root)

        val adapter = ItemAdapter<AdapterMoreOptionOther>()
        val fastAdapter = FastAdapter.with(adapter)

        binding.textDesc.text = "Aksi"

        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false

        val modelMoreOptionModel = AdapterMoreOptionOther(this)
        modelMoreOptionModel.id = 1
        modelMoreOptionModel.title = "Ubah Pelanggan"
        modelMoreOptionModel.icon = R.drawable.ic_pen
        modelMoreOptionModel.textColor = R.color.grey_darker
        adapter.add(modelMoreOptionModel)

        val modelMoreOptionModel2 = AdapterMoreOptionOther(this)
        modelMoreOptionModel2.id = 2
        modelMoreOptionModel2.title = "Hapus Pelanggan"
        modelMoreOptionModel2.icon = R.drawable.ic_u_trash
        modelMoreOptionModel2.textColor = R.color.red
        adapter.add(modelMoreOptionModel2)


        // The sheet is dismissed before either action. Any other id only closes it.
        fastAdapter.onClickListener = { v, adapter, item, position ->
            bottomDialog.dismiss()
            if (item.id != null && item.id == 1L) {
                val intent = Intent(
                    this,
                    CreateUpdateInvoiceCustomerActivity::class.java
                )
                intent.putExtra("invoiceCustomer", itemList.data)
                // The editor receives the full customer under "invoiceCustomer"; its result is
                // handled in onActivityResult like an add.
                startActivityForResult(intent, CODE_CUSTOMER)
            } else if (item.id != null && item.id == 2L) {
                val id = itemList.id
                showDialogRemoveCustomer(id!!)
            }
            false
        }
        binding.buttonClose.setOnClickListener {
            bottomDialog.dismiss()
        }
        bottomDialog.show()
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * A non-cancelable confirm dialog, so only its two buttons close it. Confirming sends an
     * InvoiceCustomer carrying only the id.
     */
    fun showDialogRemoveCustomer(id: Long) {
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)
        dialogBuilder.setView(dialogView)
        val textTitle: TextView = dialogView.findViewById(R.id.textTitle)
        val textDesc: TextView = dialogView.findViewById(R.id.textDesc)
        val buttonCancel: TextView = dialogView.findViewById(R.id.buttonCancel)
        val buttonAction: TextView = dialogView.findViewById(R.id.buttonAction)

        textTitle.text = "Hapus Pelanggan?"
        textDesc.text = "Apakah kamu ingin menghapus pelanggan ini?"
        buttonCancel.text = "Tutup"
        buttonAction.text = "Ya, Hapus"

        val dialog: AlertDialog = dialogBuilder.create()
        buttonCancel.setOnClickListener {
            dialog.dismiss()
        }
        buttonAction.setOnClickListener {
            dialog.dismiss()
            val invoiceCustomer = InvoiceCustomer()
            invoiceCustomer.id = id
            deleteCustomer(invoiceCustomer)
        }
        dialog.setCancelable(false)
        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    /**
     * Pull-to-refresh restarts paging through resetData. The timer turns the spinner off on its
     * ticks and again at finish after 2 seconds, whether or not the page has loaded. The try
     * blocks swallow any exception from that.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                resetData()
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: Exception) {
                        }
                    }

                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: Exception) {
                        }
                    }
                }.start()
            }
        })
    }

    /**
     * Runs before every page load, later pages included. It hides the add button, and the list on
     * the first page only. showData and showDataNotFound bring the add button back.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        if (offset == 0)
            binding.revList.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.btnAdd.visibility = View.GONE
    }

    /**
     * Used after any page with rows, and after an empty later page, so rows already loaded stay
     * visible.
     */
    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.revList.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.btnAdd.visibility = View.VISIBLE
    }

    /**
     * Used for an empty first page and for every error path; it hides the list and shows the empty
     * layout.
     */
    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.revList.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        binding.btnAdd.visibility = View.VISIBLE
    }

    /**
     * Requests one page at the current offset and search. The response either replaces the rows
     * (offset 0) or appends them, then moves offset to the row count. listener retries the same
     * load and listener2 only closes the dialog; both go to handleLoadFailure.
     */
    fun getCustomer() {
        showProgress()
        isLoading = true
        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            getCustomer()
        }
        val listener2 = View.OnClickListener {
            checkDialogDismissable(dialog)
        }
        val params: HashMap<String, Any> = HashMap()
        if (search != null)
            // Offset and limit are sent on every call; search only when a filter is set.
            params["search"] = search!!

        params["offset"] = offset
        params["limit"] = limit

        // The token is sent with a "bearer " prefix. The call is stored so resetData and onDestroy
        // can cancel it.
        callbackGetCustomer = service.getInvoiceCustomer("bearer " + token.data, params)
        callbackGetCustomer!!.enqueue(object : Callback<ResponseGetListInvoiceCustomerSchema> {
            override fun onResponse(
                call: Call<ResponseGetListInvoiceCustomerSchema>,
                response: Response<ResponseGetListInvoiceCustomerSchema>
            ) {
                // Cleared for every delivered response, success or error, so scrolling can trigger
                // the next load.
                isLoading = false
                if (response.isSuccessful) {

                    val data = response.body()!!
                    // HTTP success is not enough; the body must also carry statusCode 200,
                    // otherwise its message is shown.
                    if (data.statusCode != null && data.statusCode == 200) {

                        val listModel: java.util.ArrayList<InvoiceCustomer> =
                            data.data?.result!!
                        if (listModel.size != 0) {
                            // The first page replaces whatever rows were left from before the
                            // reset; later pages append.
                            if (offset == 0) {
                                if (adapter.adapterItemCount > 0) {
                                    adapter.clear()
                                }
                                if (listModel.size > 0) {
                                    showData()
                                } else {
                                    showDataNotFound()
                                }

                            } else {
                                showData()
                            }
                            for (item in listModel) {
                                val adapterMenuTier = AdapterInvoiceCustomer(this@InvoiceCustomerActivity)

                                adapterMenuTier.id = item.id
                                adapterMenuTier.name = item.name
                                adapterMenuTier.phone = item.phone
                                adapterMenuTier.email = item.email
                                // Province and regency are taken from the customer's nested
                                // district chain, so a customer without a district gets null for
                                // all three.
                                adapterMenuTier.province = item.district?.regency?.province
                                adapterMenuTier.regency = item.district?.regency
                                adapterMenuTier.district = item.district
                                adapterMenuTier.village = item.village
                                adapterMenuTier.postalCode = item.postal_code
                                adapterMenuTier.data = item

                                adapterMenuTier.isSelect = select
                                adapter.add(adapterMenuTier)
                            }

                            // Using the adapter count after appending keeps offset equal to the
                            // rows on screen.
                            offset = adapter.adapterItemCount

                            // A short page means the server has no more rows, so scroll loading
                            // stops.
                            if (listModel.size < limit)
                                isMax = true

                            if (selectInvoiceCustomer != null) {
                                // The check runs 200ms later, after the new rows are added, so the
                                // previously chosen customer's radio is set again on each page.
                                Handler().postDelayed(Runnable {
                                    checkSelectData()
                                }, 200)
                            }


                        } else {
                            // An empty page stops further scroll loads. It shows the not-found
                            // state only on the first page.
                            isMax = true
                            if (offset == 0) {
                                showDataNotFound()
                            } else {
                                showData()
                            }
                        }
                    } else {
                        showDataNotFound()
                        showCustomSnackbar(
                            this@InvoiceCustomerActivity,
                            binding.root,
                            data.message.toString(),
                            true,
                            10
                        )
                    }
                } else {
                    showDataNotFound()
                    showCustomSnackbar(
                        this@InvoiceCustomerActivity,
                        binding.root,
                        Util.parseError(response).toString(),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetListInvoiceCustomerSchema>, t: Throwable) {
                // A cancelled call comes from resetData or onDestroy. It returns before touching
                // isLoading or the views.
                if (call.isCanceled) return
                isLoading = false
                showDataNotFound()
                handleLoadFailure(t, listener, listener2)
            }
        })
    }

    /**
     * Shows the loading state, then deletes the customer with the given id. On body statusCode 200
     * the list reloads from the first page; otherwise the server or parsed error message is shown.
     * listener retries with the same param.
     */
    fun deleteCustomer(param: InvoiceCustomer) {
        showLoading()
        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            deleteCustomer(param)
        }
        val listener2 = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        callbackDeleteCustomer = service.deleteInvoiceCustomer("bearer " + token.data, param)
        callbackDeleteCustomer!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The loading dialog is closed on every response before the result is checked.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {

                    val data = response.body()!!
                    if (data.statusCode != null && data.statusCode == 200) {
                        // Reloads from offset 0, so the deleted row disappears and paging
                        // restarts.
                        resetData()
                    } else {
                        showCustomSnackbar(
                            this@InvoiceCustomerActivity,
                            binding.root,
                            data.message.toString(),
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@InvoiceCustomerActivity,
                        binding.root,
                        Util.parseError(response).toString(),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener, listener2)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when the editor finished with RESULT_OK and set isFinish to true. Any other
        // result leaves the list as it is.
        if (requestCode == CODE_CUSTOMER && resultCode == Activity.RESULT_OK) {
            val needUpdate = data?.getBooleanExtra("isFinish", false)!!
            if (needUpdate) {
                resetData()
            }
        }

    }


}
