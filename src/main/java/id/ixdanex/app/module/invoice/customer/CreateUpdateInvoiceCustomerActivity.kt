/*
 * Collects an invoice customer's name, contact details, district, village and postal code and
 * sends them to the API as a create or an update. initConfig reads the extra, builds the API
 * helper and reads the token; initUI then fills the fields, wires the listeners and runs isReady
 * once. The district is chosen in a debounced search bottom sheet. A district change clears the
 * village and fetches that district's villages into arrayVillage, which feeds the village picker.
 * Saving runs validation, then a confirmation dialog, then the network call. All state lives in
 * the activity's fields.
 */
package id.ixdanex.app.module.invoice.customer

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.adapters.FastItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterCustomDialogDemandShipping
import id.ixdanex.app.adapter.AdapterSearchDistrict
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityCreateUpdateInvoiceCustomerBinding
import id.ixdanex.app.databinding.CustomDialogBottomDemandShippingBinding
import id.ixdanex.app.databinding.CustomDialogSearchDistrictShippingBinding
import id.ixdanex.app.model.District
import id.ixdanex.app.model.Village
import id.ixdanex.app.model.invoice.InvoiceCustomer
import id.ixdanex.app.model.schema.DistrictSchema
import id.ixdanex.app.model.schema.VillageSchema
import id.ixdanex.app.model.schema.invoice.ResponseCreateInvoiceCustomerSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import java.util.Timer
import java.util.TimerTask

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Adds or edits one of the user's invoice customers: name, e-mail, phone, district, village and
 * postal code. It is in edit mode when the "invoiceCustomer" extra is present. Back and a
 * successful save both return RESULT_OK with "isFinish", as the bank account form does.
 */
class CreateUpdateInvoiceCustomerActivity : BaseActivity() {

    lateinit var binding: ActivityCreateUpdateInvoiceCustomerBinding
    lateinit var service: APIHelper
    /**
     * Read once in initConfig and placed after "bearer " in the authorization header of the save
     * request.
     */
    var token: String? = null

    /**
     * When this is non-null, the screen uses the edit title and dialog wording and calls the
     * update endpoint with this customer's id.
     */
    var invoiceCustomer: InvoiceCustomer? = null

    /**
     * One adapter serves every district search sheet. It is cleared when a sheet opens and
     * refilled by each successful search.
     */
    lateinit var adapterSearch: FastItemAdapter<AdapterSearchDistrict>
    /**
     * Checked by isReady. It is either the customer's own District from the extra or a new
     * District holding only an id and a name after a pick.
     */
    var selectedDistrict: District? = null
    var selectedVillage: Village? = null
    /**
     * Replaced only by a non-empty getVillage response, and reset to empty when a different
     * district is chosen.
     */
    var arrayVillage: ArrayList<Village> = ArrayList()

    /**
     * The latest request of each kind is kept so it can be cancelled in onDestroy, or replaced
     * before a new search or village fetch.
     */
    var callbackGetDistrict: Call<DistrictSchema>? = null
    var callbackGetVillage: Call<VillageSchema>? = null
    var callbackReqCustomer: Call<ResponseCreateInvoiceCustomerSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateUpdateInvoiceCustomerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * Cancelling makes pending calls end in onFailure with isCanceled set, which the handlers
     * treat as silent.
     */
    override fun onDestroy() {
        callbackGetDistrict?.cancel()
        callbackGetVillage?.cancel()
        callbackReqCustomer?.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("isFinish", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        // The cast runs only when the extra is present; otherwise the screen stays in add mode.
        if (intent.getSerializableExtra("invoiceCustomer") != null) {
            invoiceCustomer = intent.getSerializableExtra("invoiceCustomer") as InvoiceCustomer
        }
        // Non-null asserted: a null helper throws before the UI is set up.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        adapterSearch = FastItemAdapter()
        initUI()
    }

    /**
     * loadData runs before the watchers are attached in setListener, so filling the fields does
     * not trigger isReady. The explicit isReady call afterwards sets the initial button colour.
     */
    override fun initUI() {
        var title = "Tambah Pelanggan"
        if (invoiceCustomer != null) {
            loadData()
            title = "Ubah Pelanggan"
        }
        binding.toolbar.title.text = title
        setListener()
        isReady()
    }

    /**
     * Called only in edit mode. It fills the text fields, takes the stored district and village as
     * the current selection, and starts loading the district's villages so the picker can open
     * later.
     */
    fun loadData() {
        val customer = invoiceCustomer!!
        binding.inputName.setText(customer.name)
        binding.inputEmail.setText(customer.email)
        binding.inputPhone.setText(customer.phone)
        binding.inputPostalCode.setText(customer.postal_code)
        if (customer.district != null) {
            selectedDistrict = customer.district
            binding.inputDistrict.text = customer.district?.name
            customer.district?.id?.let { getVillage(it) }
        }
        if (customer.village != null) {
            selectedVillage = customer.village
            binding.inputVillage.text = customer.village?.name
        }
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }
        binding.buttonCancel.setOnClickListener { onBackPressed() }

        // Shared by the four text fields. It re-validates after every edit without a message, so
        // only the save button colour reacts while typing.
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { isReady() }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        }
        binding.inputName.addTextChangedListener(watcher)
        binding.inputEmail.addTextChangedListener(watcher)
        binding.inputPhone.addTextChangedListener(watcher)
        binding.inputPostalCode.addTextChangedListener(watcher)

        binding.inputDistrict.setOnClickListener { showDialogSearchDistrict() }
        // Does nothing while arrayVillage is empty. The list is filled only by getVillage, which
        // runs from loadData or after a district change.
        binding.inputVillage.setOnClickListener {
            if (arrayVillage.size != 0) showDialogPickVillage()
        }

        // isReady(true) reports the first missing field instead of saving. The request carries
        // trimmed text and only the ids of the district and village, plus the customer id in edit
        // mode.
        binding.buttonSave.setOnClickListener {
            if (isReady(true)) {
                val param = InvoiceCustomer()
                param.name = binding.inputName.text.toString().trim()
                param.email = binding.inputEmail.text.toString().trim()
                param.phone = binding.inputPhone.text.toString().trim()
                param.postal_code = binding.inputPostalCode.text.toString().trim()
                param.district_id = selectedDistrict?.id
                param.village_id = selectedVillage?.id
                if (invoiceCustomer != null) param.id = invoiceCustomer?.id
                showDialogCreateUpdateCustomer(param)
            }
        }
    }

    /**
     * Checks the fields in screen order. Only the first missing one is reported, and only when
     * show is true; the save button colour always follows the result.
     */
    fun isReady(show: Boolean = false): Boolean {
        var message: String? = null
        when {
            binding.inputName.text.toString().trim().isEmpty() -> message = "Masukan nama pelanggan"
            binding.inputEmail.text.toString().trim().isEmpty() -> message = "Masukan email pelanggan"
            binding.inputPhone.text.toString().trim().isEmpty() -> message = "Masukan nomor telepon pelanggan"
            selectedDistrict == null -> message = "Pilih kecamatan"
            selectedVillage == null -> message = "Pilih kelurahan"
            // Checks only the trimmed length: "1234" fails, while "12345" or anything longer
            // passes. Digits are not enforced here.
            binding.inputPostalCode.text.toString().trim().length < 5 -> message = "Masukan 5 digit kode pos"
        }
        val ready = message == null
        binding.buttonSave.setBackgroundResource(if (ready) R.drawable.rounded_bg_8dp_primary else R.drawable.rounded_bg_8dp_grey)
        if (!ready && show) showCustomSnackbar(this, binding.root, message, true, 10)
        return ready
    }

    /**
     * Uses the shared one-button alert layout, with add wording by default and edit wording when
     * invoiceCustomer is set. The dialog cannot be cancelled by back or an outside touch. The
     * action button dismisses it and then sends the same param.
     */
    fun showDialogCreateUpdateCustomer(param: InvoiceCustomer) {
        val builder = AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)
        builder.setView(view)

        val textTitle: TextView = view.findViewById(R.id.textTitle)
        val textDesc: TextView = view.findViewById(R.id.textDesc)
        val buttonCancel: TextView = view.findViewById(R.id.buttonCancel)
        val buttonAction: TextView = view.findViewById(R.id.buttonAction)

        textTitle.text = "Tambah pelanggan?"
        textDesc.text = "Apakah kamu ingin menambah pelanggan baru?"
        buttonCancel.text = "Tutup"
        buttonAction.text = "Ya, Tambah"
        if (invoiceCustomer != null) {
            textTitle.text = "Ubah pelanggan?"
            textDesc.text = "Apakah kamu ingin ubah pelanggan ini?"
            buttonAction.text = "Ya, Ubah"
        }

        val confirmDialog = builder.create()
        buttonCancel.setOnClickListener { confirmDialog.dismiss() }
        buttonAction.setOnClickListener {
            confirmDialog.dismiss()
            createUpdateCustomer(param)
        }
        confirmDialog.setCancelable(false)
        confirmDialog.show()
        // Applied after show(), with window asserted non-null.
        confirmDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The sheet is rebuilt on every open while adapterSearch is reused, so the adapter is cleared
     * first to avoid showing an earlier search.
     */
    fun showDialogSearchDistrict() {
        Util.hideKeyboard(this)
        adapterSearch.clear()

        val searchDialog = BottomSheetDialog(this, R.style.DialogStyle)
        val dialogBinding = CustomDialogSearchDistrictShippingBinding.inflate(layoutInflater)
        searchDialog.setContentView(dialogBinding.root)
        dialogBinding.search.requestFocus()

        dialogBinding.revList.layoutManager = LinearLayoutManager(this)
        dialogBinding.revList.adapter = adapterSearch
        dialogBinding.revList.isNestedScrollingEnabled = false

        // Typing is debounced by a second before searching; a query needs more than 2 characters.
        var timer = Timer()
        dialogBinding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Every keystroke cancels the previous Timer and schedules a fresh one, so a
                // search fires one second after the last keystroke. For example, "band" typed
                // quickly yields one request for "band". The task runs on a Timer thread, hence
                // runOnUiThread.
                timer.cancel()
                timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        runOnUiThread {
                            // Two characters or fewer clear the old results instead of searching.
                            if (s.toString().trim().length > 2) {
                                searchDistrict(s.toString().trim(), dialogBinding)
                            } else if (adapterSearch.adapterItemCount > 0) adapterSearch.clear()
                        }
                    }
                }, 1000)
            }
        })

        // The keyboard search action cancels the pending timer and searches immediately if the
        // text has more than two characters. Returning false does not mark the action as handled.
        dialogBinding.search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                timer.cancel()
                if (dialogBinding.search.text.toString().trim().length > 2) {
                    searchDistrict(dialogBinding.search.text.toString().trim(), dialogBinding)
                }
            }
            false
        }

        // A fresh District is built with only the picked id and name. Re-picking the same district
        // keeps the village and its list. A different district, or the first pick, clears the
        // village, empties arrayVillage and fetches the villages of the new district.
        adapterSearch.onClickListener = { _, _, item, _ ->
            searchDialog.dismiss()
            val district = District()
            district.id = item.district?.id
            district.name = item.district?.name
            val isChanged = district.id != selectedDistrict?.id
            selectedDistrict = district
            binding.inputDistrict.text = item.name
            binding.inputDistrict.setTextColor(resources.getColor(R.color.grey_darker))
            if (isChanged) {
                selectedVillage = null
                arrayVillage = ArrayList()
                binding.inputVillage.text = ""
                district.id?.let { getVillage(it) }
            }
            isReady()
            false
        }

        dialogBinding.buttonClose.setOnClickListener { searchDialog.dismiss() }
        searchDialog.show()
        searchDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        searchDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Builds the list from arrayVillage on every open, storing each id in id_string. On click,
     * selectedVillage is looked up again by that id; if the list changed meanwhile it stays null,
     * while the field still shows the tapped title.
     */
    fun showDialogPickVillage() {
        val villageDialog = BottomSheetDialog(this)
        val dialogBinding = CustomDialogBottomDemandShippingBinding.inflate(layoutInflater)
        villageDialog.setContentView(dialogBinding.root)

        val adapter = FastItemAdapter<AdapterCustomDialogDemandShipping>()
        for (village in arrayVillage) {
            val item = AdapterCustomDialogDemandShipping(this)
            item.id_string = village.id
            item.title = village.name
            adapter.add(item)
        }
        dialogBinding.textDefault.text = "Pilih Kelurahan"
        dialogBinding.revList.layoutManager = LinearLayoutManager(this)
        dialogBinding.revList.adapter = adapter

        adapter.onClickListener = { _, _, item, _ ->
            selectedVillage = arrayVillage.firstOrNull { it.id == item.id_string }
            binding.inputVillage.text = item.title
            binding.inputVillage.setTextColor(resources.getColor(R.color.grey_darker))
            villageDialog.dismiss()
            isReady()
            true
        }

        dialogBinding.buttonClose.setOnClickListener { villageDialog.dismiss() }
        villageDialog.show()
        villageDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The list is hidden and the progress bar shown during the request. On status 200 with data,
     * the adapter is replaced with rows labelled district, regency and province. The list
     * reappears only if it has rows.
     */
    fun searchDistrict(search: String, dialogBinding: CustomDialogSearchDistrictShippingBinding) {
        dialogBinding.revList.visibility = View.GONE
        dialogBinding.progressBar.visibility = View.VISIBLE
        // The earlier search is cancelled first, so an older, slower response cannot refill the
        // adapter after a newer one. Its onFailure sees isCanceled and stays silent.
        callbackGetDistrict?.cancel()
        callbackGetDistrict = service.searchDistrict(search)
        callbackGetDistrict?.enqueue(object : Callback<DistrictSchema> {
            override fun onResponse(call: Call<DistrictSchema>, response: Response<DistrictSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200 && schema.data != null) {
                        adapterSearch.clear()
                        for (data in schema.data!!) {
                            val item = AdapterSearchDistrict(this@CreateUpdateInvoiceCustomerActivity)
                            item.id = data.id
                            item.name = "${data.name}, ${data.regency?.name}, ${data.regency?.province?.name}"
                            item.district = data
                            item.regency = data.regency
                            item.province = data.regency?.province
                            adapterSearch.add(item)
                        }
                    } else {
                        showCustomSnackbar(this@CreateUpdateInvoiceCustomerActivity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@CreateUpdateInvoiceCustomerActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
                dialogBinding.progressBar.visibility = View.GONE
                if (adapterSearch.adapterItemCount != 0) dialogBinding.revList.visibility = View.VISIBLE
            }

            override fun onFailure(call: Call<DistrictSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    dialogBinding.progressBar.visibility = View.GONE
                    showCustomSnackbar(this@CreateUpdateInvoiceCustomerActivity, binding.root, "" + Util.parseFailure(this@CreateUpdateInvoiceCustomerActivity, t), true, 10)
                }
            }
        })
    }

    /**
     * Cancels any earlier village fetch, so a late answer for a previous district cannot replace
     * the list. Only status 200 with a non-empty list updates arrayVillage; other answers leave it
     * unchanged.
     */
    fun getVillage(districtId: String) {
        callbackGetVillage?.cancel()
        callbackGetVillage = service.getVillageByDistrict(districtId)
        callbackGetVillage?.enqueue(object : Callback<VillageSchema> {
            override fun onResponse(call: Call<VillageSchema>, response: Response<VillageSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200 && schema.data != null && schema.data!!.size != 0) {
                        arrayVillage = schema.data!!
                    }
                } else {
                    // An HTTP error is reported by snackbar and arrayVillage is left unchanged.
                    showCustomSnackbar(this@CreateUpdateInvoiceCustomerActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<VillageSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    showCustomSnackbar(this@CreateUpdateInvoiceCustomerActivity, binding.root, "" + Util.parseFailure(this@CreateUpdateInvoiceCustomerActivity, t), true, 10)
                }
            }
        })
    }

    /**
     * Shows the loading dialog, then sends param to the update or the create endpoint, depending
     * on edit mode. Status 200 on an HTTP success closes the screen with RESULT_OK and isFinish.
     * Other answers keep the form open with a snackbar.
     */
    fun createUpdateCustomer(param: InvoiceCustomer) {
        showLoading()
        // Retry dismisses the dialog and calls this method again with the same param, which sends
        // a fresh request.
        val listenerRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
            createUpdateCustomer(param)
        }
        val listenerCancel = View.OnClickListener { checkDialogDismissable(dialog) }

        val header = "bearer $token"
        callbackReqCustomer = if (invoiceCustomer != null) {
            service.updateInvoiceCustomer(header, param)
        } else {
            service.createInvoiceCustomer(header, param)
        }
        callbackReqCustomer!!.enqueue(object : Callback<ResponseCreateInvoiceCustomerSchema> {
            override fun onResponse(call: Call<ResponseCreateInvoiceCustomerSchema>, response: Response<ResponseCreateInvoiceCustomerSchema>) {
                // The loading dialog is dismissed before any branch, so it never stays up after a
                // response.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != 200) {
                        showCustomSnackbar(this@CreateUpdateInvoiceCustomerActivity, binding.root, "" + schema.message, true, 10)
                    } else {
                        val intent = Intent()
                        intent.putExtra("isFinish", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                } else {
                    showCustomSnackbar(this@CreateUpdateInvoiceCustomerActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            // Network failures go to handleLoadFailure with the retry and cancel listeners defined
            // above.
            override fun onFailure(call: Call<ResponseCreateInvoiceCustomerSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listenerRetry, listenerCancel)
            }
        })
    }
}
