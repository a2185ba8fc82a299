/*
 * Shows a searchable list of invoice companies, lets the user add, edit or delete one, and in
 * select mode returns the chosen company to the caller. Each reload goes through getCompany, which
 * sends search, offset and limit to the API, fills the item adapter and then switches between the
 * progress, list and not-found layouts. resetData sets offset to zero before every full reload,
 * and checkSelectData keeps selectInvoiceCompany and the radio marks in step with the loaded rows.
 * initConfig must run first, because initUI and setListener use the service, token and adapters it
 * creates.
 */
package id.ixdanex.app.module.invoice.company

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterInvoiceCompany
import id.ixdanex.app.adapter.AdapterMoreOptionOther
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityInvoiceCompanyBinding
import id.ixdanex.app.databinding.CustomDialogMore2Binding
import id.ixdanex.app.databinding.ItemAdapterInvoiceCompanyBinding
import id.ixdanex.app.model.District
import id.ixdanex.app.model.ProvinceStore
import id.ixdanex.app.model.Regency
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Village
import id.ixdanex.app.model.invoice.InvoiceCompany
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.invoice.ResponseGetListInvoiceCompanySchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The BaseActivity hooks run in a chain: onCreate calls initConfig, which calls initUI and then
 * setListener.
 */
class InvoiceCompanyActivity : BaseActivity() {

    // config
    lateinit var binding: ActivityInvoiceCompanyBinding
    /**
     * service and token are set once in initConfig, and token.data is sent as the bearer header of
     * every request.
     */
    lateinit var service: APIHelper
    lateinit var token: Token
    /**
     * adapter holds the rows, and fastAdapter wraps it for the RecyclerView and the click
     * handling.
     */
    lateinit var adapter: ItemAdapter<AdapterInvoiceCompany>
    lateinit var fastAdapter: FastAdapter<AdapterInvoiceCompany>

    // response
    var callbackGetCompany: Call<ResponseGetListInvoiceCompanySchema>? = null
    /**
     * Each field keeps the latest request of its kind so onDestroy can cancel it;
     * callbackGetCompany also tells getCompany's callbacks whether they are still current.
     */
    var callbackDeleteCompany: Call<GeneralSchema>? = null

    // paging
    var offset = 0
    /**
     * limit is the page size sent to the API; offset advances to the number of rows held after
     * each page.
     */
    var limit = 10
    /**
     * A null search sends no search key, so the server returns the list without a filter.
     */
    var search: String? = null
    var isLoading = false

    // field activity
    var select = false
    /**
     * The preselected company comes from the intent; later it changes on row taps and is cleared
     * when that company is deleted.
     */
    var selectInvoiceCompany: InvoiceCompany? = null

    /**
     * One request code serves both the add and edit screens, so onActivityResult treats their
     * results the same way.
     */
    var CODE_COMPANY = 11111

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInvoiceCompanyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // binding must be inflated and set before initConfig, because initUI and setListener read
        // its views.
        initConfig()
    }

    /**
     * Cancels any in-flight list and delete requests before the activity is torn down.
     */
    override fun onDestroy() {
        // close existing response
        callbackGetCompany?.cancel()
        callbackDeleteCompany?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // The !! throws if no API helper or stored token is available, so this screen needs a
        // signed-in state.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!

        // get param activity
        intent.getBooleanExtra("select", false)
        // Defaults to false, which shows a plain list with the bottom Cancel/Save bar hidden.
        select = intent.getBooleanExtra("select", false)
        // The cast throws if the extra is present but is not an InvoiceCompany.
        if (intent.getSerializableExtra("invoiceCompany") != null) {
            selectInvoiceCompany =
                intent.getSerializableExtra("invoiceCompany") as InvoiceCompany
        }

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        // initUI triggers the first load, so the adapters must exist before it runs.
        initUI()
        setListener()
    }

    override fun initUI() {
        // set toolbar
        binding.toolbar.title.text = "Daftar Nama Perusahaan"

        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.adapter = fastAdapter
        binding.revList.setNestedScrollingEnabled(false)

        // In select mode the add button is raised to 90dp so it clears the bottom bar; otherwise
        // it sits 20dp from the bottom.
        if (select) {
            val params = binding.btnAdd.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = Util.convertDpToPx(90, this)
            binding.layoutBottom.visibility = View.VISIBLE
        } else {
            val params = binding.btnAdd.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = Util.convertDpToPx(20, this)
            binding.layoutBottom.visibility = View.GONE
        }

        // The first page loads with offset 0 and search null.
        getCompany()
    }

    /**
     * Every full reload goes through here, so results replace the rows instead of being appended
     * after them.
     */
    fun resetData() {
        offset = 0
        getCompany()
    }

    override fun setListener() {
        // set swipe
        setupSwipeRefresh()

        // set on back
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.inputSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Text that is blank after trimming clears the filter; other text is sent
                // untrimmed, so "  abc " goes out with its spaces.
                search = if (binding.inputSearch.text.toString().trim().isNotEmpty()) {
                    binding.inputSearch.text.toString()
                } else {
                    null
                }
                Util.hideKeyboard(this)
                resetData()
            }
            // Returning false lets the default editor action still run after the search.
            false
        }

        // set search engine
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing only toggles the clear button; a search request is sent only on the IME
                // search action or a clear.
                if (s.toString().trim().isNotEmpty()) {
                    binding.buttonClear.visibility = View.VISIBLE
                } else {
                    binding.buttonClear.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Clearing the text also drops the filter and reloads from offset 0.
        binding.buttonClear.setOnClickListener {
            binding.inputSearch.setText("")
            search = null
            resetData()
            Util.hideKeyboard(this)
        }

        // set add
        binding.btnAdd.setOnClickListener {
            // The new company comes back through onActivityResult, which reloads only when the
            // result carries isFinish.
            startActivityForResult(
                Intent(this, CreateUpdateInvoiceCompanyActivity::class.java),
                CODE_COMPANY
            )
        }

        // set bottom
        binding.buttonCancel.setOnClickListener {
            onBackPressed()
        }
        // Save finishes only when a company is selected, returning it under the same
        // invoiceCompany key it was received with.
        binding.buttonSave.setOnClickListener {
            if (checkSelectData()) {
                val intent = Intent()
                intent.putExtra("invoiceCompany", selectInvoiceCompany)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        // Row taps change the selection only in select mode; returning false leaves the event
        // unconsumed.
        fastAdapter.onClickListener = { _, _, item, _ ->
            if (select) {
                selectInvoiceCompany = item.data
                checkSelectData()
            }
            false
        }

        // Attaches a separate click to each row's action button, which opens the edit/delete sheet
        // without selecting the row.
        fastAdapter.addEventHook(object : ClickEventHook<AdapterInvoiceCompany>() {
            // Runs block only for binding view holders whose binding is of type T; other holders
            // get null and receive no click hook.
            inline fun <reified T : ViewBinding> RecyclerView.ViewHolder.asBinding(block: (binding: T) -> View): View? {
                if (this is BindingViewHolder<*> && this.binding is T) {
                    return block(this.binding as T)
                }
                return null
            }

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return viewHolder.asBinding<ItemAdapterInvoiceCompanyBinding> {
                    it.btnAction
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterInvoiceCompany>,
                item: AdapterInvoiceCompany
            ) {
                showActionDialog(item)
            }
        })
    }

    /**
     * Returns true whenever a selection exists, even if that id is not among the loaded rows, and
     * tints Save to match.
     */
    fun checkSelectData(): Boolean {
        if (selectInvoiceCompany != null) {
            for (invoiceCompany in adapter.adapterItems) {
                if (invoiceCompany.id == selectInvoiceCompany?.id) {
                    // Replaces the held company with the row's fresh data when the row has any, so
                    // Save returns what the server sent.
                    selectInvoiceCompany = invoiceCompany.data ?: selectInvoiceCompany
                    invoiceCompany.setSelectRadio(true)
                    for (invoiceCompany2 in adapter.adapterItems) {
                        // Clears every other marked row, so at most one radio stays on after a
                        // match.
                        if (invoiceCompany2.id != invoiceCompany.id && invoiceCompany2.isSelect) {
                            invoiceCompany2.setSelectRadio(false)
                        }
                    }
                    break
                }
            }
            // With a selection Save gets the primary background, and without one it gets grey.
            binding.buttonSave.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
            return true
        } else {
            binding.buttonSave.setBackgroundResource(R.drawable.rounded_bg_8dp_grey)
            return false
        }
    }

    fun loadStaticData() {
        for (i in 1..10) {
            val adapterInvoiceCompany = AdapterInvoiceCompany(this)
            adapterInvoiceCompany.id = i.toLong()
            adapterInvoiceCompany.name = "Demo $i"
            adapterInvoiceCompany.phone = "080000000000 $i"
            adapterInvoiceCompany.email = "demo-$i@mail.example"

            val province = ProvinceStore()
            province.id = "31"
            province.name = "DKI Jakarta"
            adapterInvoiceCompany.province = province

            val regency = Regency()
            regency.id = "3175"
            regency.name = "Kota Jakarta Utara"
            regency.province_id = province.id
            adapterInvoiceCompany.regency = regency

            val district = District()
            district.id = "3175050"
            district.name = "Kelapa Gading"
            district.regency_id = regency.id
            adapterInvoiceCompany.district = district

            val village = Village()
            village.id = "3175050002"
            village.name = "Kelapa Gading Timur"
            village.district_id = district.id
            adapterInvoiceCompany.village = village

            adapterInvoiceCompany.postalCode = "61153"

            adapter.add(adapterInvoiceCompany)
        }
    }

    /**
     * Builds a two-option bottom sheet for one row; option id 1 edits and id 2 deletes.
     */
    fun showActionDialog(itemList: AdapterInvoiceCompany) {
        val bottomDialog = BottomSheetDialog(this)
        val binding = CustomDialogMore2Binding.inflate(layoutInflater)
        bottomDialog.setContentView(binding.root)

        val adapter2 = ItemAdapter<AdapterMoreOptionOther>()
        val fastAdapter2 = FastAdapter.with(adapter2)

        // initialize header
        binding.textDesc.text = "Aksi"

        // initialize list
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter2
        binding.revListData.setNestedScrollingEnabled(false)

        // initialize list option
        val edit = AdapterMoreOptionOther(this)
        edit.id = 1
        edit.title = "Ubah Perusahaan"
        edit.icon = R.drawable.ic_pen
        edit.textColor = R.color.grey_darker
        adapter2.add(edit)

        val delete = AdapterMoreOptionOther(this)
        delete.id = 2
        delete.title = "Hapus Perusahaan"
        delete.icon = R.drawable.ic_u_trash
        delete.textColor = R.color.red
        adapter2.add(delete)

        // The sheet is dismissed before either action runs, so it never stays under the next
        // screen or dialog.
        fastAdapter2.onClickListener = { view, iAdapter, item, position ->
            bottomDialog.dismiss()
            if (item.id != null && item.id == 1L) {
                // klik ubah perusahaan
                val intent = Intent(this, CreateUpdateInvoiceCompanyActivity::class.java)
                // Edit passes the row's full data; add passes nothing, which is how the two uses
                // of the other screen differ here.
                intent.putExtra("invoiceCompany", itemList.data)
                // The id!! throws if the row has no id.
                startActivityForResult(intent, CODE_COMPANY)
            } else if (item.id != null && item.id == 2L) {
                // klik hapus perusahaan
                showDialogRemoveCompany(itemList.id!!)
            }
            false
        }

        // initialize button
        binding.buttonClose.setOnClickListener { bottomDialog.dismiss() }

        // show dialog
        bottomDialog.show()
        // The window exists only after show, so the transparent background is set afterwards.
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Asks for confirmation before deleteCompany runs with the given id.
     */
    fun showDialogRemoveCompany(id: Long) {
        // Alert Dialog
        val alertDialogBuilder = AlertDialog.Builder(this)

        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogLayout = inflater.inflate(
            R.layout.custom_dialog_alert_button_1,
            null
        )

        // set view
        alertDialogBuilder.setView(dialogLayout)

        val textTitle: TextView = dialogLayout.findViewById(R.id.textTitle)
        val textDesc: TextView = dialogLayout.findViewById(R.id.textDesc)
        val buttonCancel: TextView = dialogLayout.findViewById(R.id.buttonCancel)
        val buttonAction: TextView = dialogLayout.findViewById(R.id.buttonAction)

        textTitle.text = "Hapus Perusahaan?"
        textDesc.text = "Apakah kamu ingin menghapus perusahaan ini?"
        buttonCancel.text = "Tutup"
        buttonAction.text = "Ya, Hapus"

        // create dialog
        val dialog: AlertDialog = alertDialogBuilder.create()

        buttonCancel.setOnClickListener {
            dialog.dismiss()
        }

        buttonAction.setOnClickListener {
            dialog.dismiss()
            // The delete request carries an InvoiceCompany with only its id set.
            val invoiceCompany = InvoiceCompany()
            invoiceCompany.id = id
            deleteCompany(invoiceCompany)
        }

        // show dialog
        dialog.setCancelable(false)
        // With cancel turned off, only the two buttons can close this dialog.
        dialog.show()

        // set background transparent
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Pull-to-refresh reloads from offset 0 with the current search.
     */
    fun setupSwipeRefresh() {
        // swipe refresh
        binding.swipeRefresh.setOnRefreshListener {
            resetData()
            // stop the refresh indicator shortly after reloading
            object : CountDownTimer(2000, 1000) {
                // The indicator is cleared on the timer ticks and at finish, so it stops within
                // the 2000 ms window whatever the request does.
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (e: java.lang.Exception) {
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
    }

    /**
     * Hides the add button while loading so it cannot be tapped over the progress view.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.btnAdd.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE

        // The add button shows only while fewer than three rows are loaded; with 2 rows it is
        // visible, with 3 or more it is hidden.
        if (adapter.adapterItemCount >= 3) {
            binding.btnAdd.visibility = View.GONE
        } else {
            binding.btnAdd.visibility = View.VISIBLE
        }
    }

    /**
     * With no rows the add button is always shown, so a first company can be created.
     */
    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        binding.btnAdd.visibility = View.VISIBLE
    }

    /**
     * Builds the query from search, offset and limit, and on a non-empty 200 reply fills the
     * adapter and updates the screen.
     */
    fun getCompany() {
        showProgress()
        isLoading = true

        // The retry listener resends the same request with the current search and offset.
        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            getCompany()
        }
        val listenerDismiss = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        val reqAccount = HashMap<String, Any>()
        if (search != null) {
            reqAccount["search"] = search!!
        }
        reqAccount["offset"] = offset
        reqAccount["limit"] = limit

        // currentCall holds this request, so callbacks from a request that a later reload has
        // replaced are ignored.
        val currentCall = service.getInvoiceCompany("bearer ${token.data}", reqAccount)
        callbackGetCompany = currentCall
        callbackGetCompany!!.enqueue(object : Callback<ResponseGetListInvoiceCompanySchema> {
            override fun onResponse(
                call: Call<ResponseGetListInvoiceCompanySchema>,
                response: Response<ResponseGetListInvoiceCompanySchema>
            ) {
                // Only the most recent list request may update the screen.
                if (currentCall !== callbackGetCompany) return
                isLoading = false

                if (response.isSuccessful) {
                    // The !! throws if a successful response has no body, and resAccount.data and
                    // result are forced the same way below.
                    val resAccount = response.body()!!
                    if (resAccount.statusCode == 200) {
                        if (resAccount.data!!.result!!.isNotEmpty()) {
                            // With offset 0 the old rows are dropped first; a later page is
                            // appended to them.
                            if (offset == 0) {
                                adapter.clear()
                            }
                            for (invoiceCompanyData in resAccount.data!!.result!!) {
                                val adapterInvoiceCompany = AdapterInvoiceCompany(this@InvoiceCompanyActivity)
                                adapterInvoiceCompany.id = invoiceCompanyData.id
                                adapterInvoiceCompany.name = invoiceCompanyData.name
                                adapterInvoiceCompany.phone = invoiceCompanyData.phone
                                adapterInvoiceCompany.email = invoiceCompanyData.email
                                adapterInvoiceCompany.logo = invoiceCompanyData.image_logo
                                adapterInvoiceCompany.province = invoiceCompanyData.district?.regency?.province
                                adapterInvoiceCompany.regency = invoiceCompanyData.district?.regency
                                adapterInvoiceCompany.district = invoiceCompanyData.district
                                adapterInvoiceCompany.village = invoiceCompanyData.village
                                adapterInvoiceCompany.postalCode = invoiceCompanyData.postal_code
                                adapterInvoiceCompany.data = invoiceCompanyData
                                adapterInvoiceCompany.isSelect = select
                                adapter.add(adapterInvoiceCompany)
                            }
                            // After a full page of 10 rows from offset 0, offset becomes 10, and
                            // the next request starts there.
                            offset = adapter.adapterItemCount

                            showData()

                            if (selectInvoiceCompany != null) {
                                // Marks the selected row 200 ms later on the main looper, after
                                // showData has run.
                                val handler = Handler()
                                handler.postDelayed({
                                    checkSelectData()
                                }, 200)
                            }
                        } else {
                            // An empty result switches to the not-found layout and leaves offset
                            // as it was.
                            showDataNotFound()
                        }
                    } else {
                        // A non-200 status in the body is shown as a snackbar with the server
                        // message.
                        showDataNotFound()
                        showCustomSnackbar(
                            this@InvoiceCompanyActivity,
                            binding.root,
                            "" + resAccount.message, true, 10
                        )
                    }
                } else {
                    // An HTTP error is shown with the text that Util.parseError extracts from the
                    // response.
                    showDataNotFound()
                    showCustomSnackbar(
                        this@InvoiceCompanyActivity,
                        binding.root,
                        "" + Util.parseError(response), true, 10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetListInvoiceCompanySchema>, t: Throwable) {
                // A stale failure is ignored in the same way as a stale response.
                if (currentCall !== callbackGetCompany) return
                isLoading = false
                showDataNotFound()

                // handleLoadFailure gets the retry and dismiss listeners built above for this
                // request.
                handleLoadFailure(t, listener, listenerDismiss)
            }
        })
    }

    /**
     * Sends the delete and, when the server replies with 200, reloads the list from offset 0.
     */
    fun deleteCompany(param: InvoiceCompany) {
        showLoading()

        // Retry resends the same id-only object.
        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            deleteCompany(param)
        }
        val listenerDismiss = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        // Unlike the list request, the delete callbacks do not check whether the call is still
        // current.
        callbackDeleteCompany = service.deleteInvoiceCompany("bearer ${token.data}", param)
        callbackDeleteCompany!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                // checkDialogDismissable is called with the inherited dialog before the outcome is
                // handled, on success and on failure alike.
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val resAccount = response.body()!!
                    if (resAccount.statusCode == 200) {
                        // If the deleted company was selected, the selection is cleared and Save
                        // turns grey before the reload.
                        if (selectInvoiceCompany?.id == param.id) {
                            selectInvoiceCompany = null
                            checkSelectData()
                        }
                        resetData()
                    } else {
                        showCustomSnackbar(
                            this@InvoiceCompanyActivity,
                            binding.root,
                            "" + resAccount.message, true, 10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@InvoiceCompanyActivity,
                        binding.root,
                        "" + Util.parseError(response), true, 10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener, listenerDismiss)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_COMPANY && resultCode == RESULT_OK) {
            // The !! throws if an OK result carries no intent; the list reloads only when isFinish
            // is true.
            val isFinish: Boolean = data!!.getBooleanExtra("isFinish", false)
            if (isFinish) {
                resetData()
            }
        }
    }
}
