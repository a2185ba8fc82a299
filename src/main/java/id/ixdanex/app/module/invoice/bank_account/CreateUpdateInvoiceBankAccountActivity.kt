/*
 * Provides a form for creating or editing an invoice bank account from a bank picked in a
 * searchable bottom sheet, an account number and an owner name. initConfig reads an optional
 * InvoiceBankAccount extra, which puts the screen in edit mode, prefills the fields and then
 * starts loading the bank list. isReady re-checks the form after every edit and recolors the save
 * button. Saving builds a fresh InvoiceBankAccount, asks for confirmation, then sends an update or
 * a create request depending on that extra, and on success finishes with RESULT_OK and isFinish
 * set.
 */
package id.ixdanex.app.module.invoice.bank_account

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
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
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterBankName
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityCreateUpdateInvoiceBankAccountBinding
import id.ixdanex.app.databinding.CustomDialogBankNameBinding
import id.ixdanex.app.model.Bank
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.invoice.InvoiceBankAccount
import id.ixdanex.app.model.schema.ResponseGetListBankSchema
import id.ixdanex.app.model.schema.invoice.ResponseCreateInvoiceBankAccountSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.util.ArrayList
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateUpdateInvoiceBankAccountActivity : BaseActivity() {

    lateinit var binding: ActivityCreateUpdateInvoiceBankAccountBinding
    lateinit var service: APIHelper
    lateinit var token: Token

    /**
     * Kept as a field so setBank can dismiss the sheet after a pick; each showDialogBank call
     * replaces it with a new dialog.
     */
    var bottomDialog: BottomSheetDialog? = null

    /**
     * Starts as an empty list in initConfig and is replaced only when getBank succeeds, so the
     * picker shows no banks until then.
     */
    var listBank: ArrayList<Bank>? = null
    /**
     * Non-null means a bank was picked; isReady requires it, and the save handler relies on it
     * when it reads the bank id.
     */
    var bankSelected: Bank? = null
    /**
     * Non-null only in edit mode; it decides the title, the confirmation wording and whether
     * update or create is called.
     */
    var invoiceBankAccount: InvoiceBankAccount? = null

    /**
     * Pending requests are kept so onDestroy can cancel them and their callbacks do not run
     * against a finished screen.
     */
    var callbackGetBank: Call<ResponseGetListBankSchema>? = null
    var callbackReqBankAccount: Call<ResponseCreateInvoiceBankAccountSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateUpdateInvoiceBankAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must follow setContentView, because initConfig leads to initUI, which writes into
        // binding.
        initConfig()
    }

    override fun onDestroy() {
        callbackGetBank?.cancel()
        callbackReqBankAccount?.cancel()

        super.onDestroy()
    }

    /**
     * Leaving by back, the toolbar back button or Cancel returns the same RESULT_OK with isFinish
     * true as a successful save, so a caller cannot tell them apart from this result alone.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("isFinish", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun initConfig() {
        val intent: Intent = intent
        // The extra has to be read before initUI runs, since initUI uses it to choose between
        // create and edit mode.
        if (intent.getSerializableExtra("invoiceBankAccount") != null) {
            invoiceBankAccount = intent.getSerializableExtra("invoiceBankAccount") as InvoiceBankAccount
        }

        // service and token must be set here, before initUI calls getBank, which uses both to
        // build the request.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        listBank = ArrayList()

        initUI()
    }

    override fun initUI() {
        var title = "Tambah Nomor Rekening"
        if (invoiceBankAccount != null) {
            loadData()

            title = "Ubah Nomor Rekening"
        }
        binding.toolbar.title.text = title

        setListener()
        getBank()
    }

    /**
     * Prefills the form in edit mode; the stored record must have a non-null bank. setBank already
     * calls isReady, so the save button is colored before the listeners are attached.
     */
    fun loadData() {
        binding.inputAccountNumber.setText(invoiceBankAccount?.number)
        binding.inputName.setText(invoiceBankAccount?.name)
        setBank(invoiceBankAccount?.bank!!)
        isReady()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }
        binding.inputBank.setOnClickListener { showDialogBank() }
        // Each keystroke in either text field re-runs isReady without a snackbar, so only the save
        // button color follows the form state.
        binding.inputAccountNumber.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(sequence: Editable?) { isReady() }
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        binding.inputName.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(sequence: Editable?) { isReady() }
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        binding.buttonCancel.setOnClickListener { onBackPressed() }
        // isReady(true) shows the first missing field as a snackbar; only a complete form reaches
        // the confirmation dialog.
        binding.buttonSave.setOnClickListener {
            if (isReady(true)) {
                val param = InvoiceBankAccount()

                param.name = binding.inputName.text.toString()
                param.number = binding.inputAccountNumber.text.toString()
                param.bank_id = bankSelected!!.id

                // The id is copied only in edit mode, so a create request carries no id while an
                // update targets the existing record.
                if (invoiceBankAccount != null)
                    param.id = invoiceBankAccount?.id

                showDialogCreateUpdateBankAccount(param)
            }
        }
    }

    /**
     * Checks bank, then account number, then name, and the && ready guards keep the message of the
     * first failing check. Example: bank chosen, number blank, name blank gives false with the
     * account-number message, because the name check is skipped once ready is false. Both
     * blank-text checks trim, so whitespace counts as empty. The snackbar is shown only when show
     * is true.
     */
    fun isReady(show: Boolean = false) : Boolean {
        var ready = false
        var message = "Pilih Nama Bank"

        // The bank needs both non-blank text and a picked object, so text alone without
        // bankSelected still fails.
        if (binding.inputBank.text.toString().trim().isEmpty() || bankSelected == null) ready = false
        else {
            ready = true
            message = ""
        }

        if (binding.inputAccountNumber.text.toString().trim().isEmpty() && ready) {
            ready = false
            message = "Masukan nomor rekening"
        }

        if (binding.inputName.text.toString().trim().isEmpty() && ready) {
            ready = false
            message = "Masukan nama pemilik nomor rekening"
        }

        if (ready)
            binding.buttonSave.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
        else {
            if (show)
                showCustomSnackbar(this, binding.root, message, true, 10)

            binding.buttonSave.setBackgroundResource(R.drawable.rounded_bg_8dp_grey)
        }
        return ready
    }

    /**
     * The confirmation dialog only forwards param; the actual request starts in
     * createUpdateAccountBank after "Ya" is tapped.
     */
    fun showDialogCreateUpdateBankAccount(param: InvoiceBankAccount) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)
        builder.setView(view)

        val textTitle: TextView = view.findViewById(R.id.textTitle)
        val textDesc: TextView = view.findViewById(R.id.textDesc)
        val buttonCancel: TextView = view.findViewById(R.id.buttonCancel)
        val buttonAction: TextView = view.findViewById(R.id.buttonAction)

        textTitle.text = "Tambah nomor rekening?"
        textDesc.text = "Apakah kamu ingin nomor rekening baru?"
        buttonCancel.text = "Tutup"
        buttonAction.text = "Ya, Tambah"
        // The edit wording overwrites the create texts set above, while the cancel label stays the
        // same.
        if (invoiceBankAccount != null) {
            textTitle.text = "Ubah nomor rekening?"
            textDesc.text = "Apakah kamu ingin ubah nomor rekening ini?"
            buttonAction.text = "Ya, Ubah"
        }

        val dialog: AlertDialog = builder.create()
        buttonCancel.setOnClickListener { dialog.dismiss() }
        buttonAction.setOnClickListener {
            dialog.dismiss()
            createUpdateAccountBank(param)
        }

        // Non-cancelable, so the dialog closes only through one of its two buttons.
        dialog.setCancelable(false)
        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Builds a fresh sheet from the current listBank each time it opens, so a list loaded later
     * appears the next time the sheet is opened.
     */
    fun showDialogBank() {
        bottomDialog = BottomSheetDialog(this)
        val binding: CustomDialogBankNameBinding = CustomDialogBankNameBinding.inflate(layoutInflater)
        bottomDialog!!.setContentView(binding.root)
        // The sheet opens fully expanded; dragging it to collapsed or hidden dismisses it instead
        // of leaving it partly visible.
        bottomDialog!!.setOnShowListener(DialogInterface.OnShowListener { _: DialogInterface ->
            val dialog: BottomSheetDialog = bottomDialog!!
            val bottomSheet: FrameLayout = dialog.findViewById(R.id.design_bottom_sheet)!!
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED

            bottomSheet.parent.parent.requestLayout()
            behaviour.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN)
                        dialog.dismiss()
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        })

        val adapterOption = ItemAdapter<AdapterBankName>()
        val fastAdapter = FastAdapter.with(adapterOption)
        for (data in listBank!!) {
            val adapter = AdapterBankName(this)
            adapter.id = data.id
            if (bankSelected != null)
                // Marks the row whose id matches the current selection, so reopening the sheet
                // shows the previous pick.
                if (adapter.id == bankSelected!!.id) adapter.isCheck = true

            adapter.name = data.name
            adapter.data = data

            adapterOption.add(adapter)
        }

        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.adapter = fastAdapter
        binding.revList.isNestedScrollingEnabled = false

        // An empty or blank constraint keeps every row; otherwise a row stays if its lowercased
        // name contains the lowercased constraint, so "bc" keeps a bank named "Bank BCA".
        adapterOption.itemFilter.filterPredicate = { item: AdapterBankName, constraint: CharSequence? ->
            when {
                constraint?.toString()?.trim()?.isEmpty() == true -> true
                else -> item.name?.lowercase(Locale.getDefault())
                    ?.contains(constraint.toString().lowercase(Locale.getDefault()))!!
            }
        }

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Blank search text is turned into "", which the predicate treats as a match for
                // every row, restoring the full list.
                if (s.toString().trim { it <= ' ' }.isNotEmpty())
                    adapterOption.filter(s.toString())
                else
                    adapterOption.filter("")
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        // Returning false leaves the default IME action handling in place after the keyboard is
        // hidden.
        binding.search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE)
                Util.hideKeyboard(this)

            false
        }

        // Picking a row goes through setBank, which also closes this sheet; returning false lets
        // the adapter continue its own click handling.
        fastAdapter.onClickListener = { v, adapter, item, position ->
            setBank(item.data!!)
            false
        }

        // Tapping outside does not close the sheet; only the close button, a pick or a drag down
        // does.
        bottomDialog!!.setCancelable(false)
        binding.buttonClose.setOnClickListener { bottomDialog!!.dismiss() }
        bottomDialog!!.show()
        bottomDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bottomDialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Central point for a bank choice from the picker or from loadData: it stores the bank, shows
     * its name in the darker text color and refreshes the button.
     */
    fun setBank(bank: Bank) {
        bankSelected = bank
        binding.inputBank.setText(bank.name)
        binding.inputBank.setTextColor(resources.getColor(R.color.grey_darker))
        bottomDialog?.dismiss()

        isReady()
    }

    /**
     * Loads the bank list behind the loading dialog; retry re-runs the whole request, and cancel
     * only closes the dialog.
     */
    fun getBank() {
        showLoading()

        val listenerRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
            getBank()
        }
        val listenerCancel = View.OnClickListener { checkDialogDismissable(dialog) }

        // The same bearer header built from the stored token is used for both requests in this
        // screen.
        val header = "bearer ${token.data}"

        callbackGetBank = service.getListBank(header)
        callbackGetBank!!.enqueue(object : Callback<ResponseGetListBankSchema> {
            override fun onResponse(call: Call<ResponseGetListBankSchema>, response: Response<ResponseGetListBankSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    // An HTTP success can still carry a non-200 statusCode in the body; that
                    // message goes to a snackbar and listBank keeps its previous content.
                    when {
                        schema.statusCode != 200 -> showCustomSnackbar(
                            this@CreateUpdateInvoiceBankAccountActivity,
                            binding.root,
                            "" + schema.message,
                            true,
                            10
                        )

                        else -> {
                            listBank = schema.data!!
                        }
                    }
                } else {
                    showCustomSnackbar(
                        this@CreateUpdateInvoiceBankAccountActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            // Transport failures, such as no network, go to handleLoadFailure with the retry and
            // cancel listeners instead of a snackbar.
            override fun onFailure(call: Call<ResponseGetListBankSchema>, throwable: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(throwable, listenerRetry, listenerCancel)
            }
        })
    }

    /**
     * The same param is reused on retry, so a retried request sends the fields as they were
     * confirmed.
     */
    fun createUpdateAccountBank(param: InvoiceBankAccount) {
        showLoading()
        val listenerRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
            createUpdateAccountBank(param)
        }
        val listenerCancel = View.OnClickListener { checkDialogDismissable(dialog) }

        val header = "bearer ${token.data}"

        // Edit mode sends an update and otherwise a create; both return the same response schema,
        // so one callback handles both.
        if (invoiceBankAccount != null)
            callbackReqBankAccount = service.updateInvoiceBankAccount(header, param)
        else
            callbackReqBankAccount = service.createInvoiceBankAccount(header, param)

        callbackReqBankAccount!!.enqueue(object : Callback<ResponseCreateInvoiceBankAccountSchema> {
            override fun onResponse(
                call: Call<ResponseCreateInvoiceBankAccountSchema>,
                response: Response<ResponseCreateInvoiceBankAccountSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    when {
                        schema.statusCode != 200 -> showCustomSnackbar(
                            this@CreateUpdateInvoiceBankAccountActivity,
                            binding.root,
                            "" + schema.message,
                            true,
                            10
                        )

                        else -> {
                            // Only an HTTP success with statusCode 200 ends the screen; any other
                            // outcome leaves the form open with its input.
                            val intent = Intent()
                            intent.putExtra("isFinish", true)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                } else {
                    showCustomSnackbar(
                        this@CreateUpdateInvoiceBankAccountActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            // Retry re-runs this method with the same param, and cancel only closes the loading
            // dialog.
            override fun onFailure(call: Call<ResponseCreateInvoiceBankAccountSchema>, throwable: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(throwable, listenerRetry, listenerCancel)
            }
        })
    }
}
