/*
 * Lets the user pick a bank from a list fetched from the server and send one new bank account
 * (bank, account number, holder name) to the server. onCreate calls initConfig, which reads the
 * intent flag, API helper and token and then calls initUI; initUI attaches the listeners and
 * starts getBank, which fills listBank. showDialogBank builds a searchable bottom sheet from
 * listBank, and tapping a row calls setBank, which fills bankSelected and the bank field. Save
 * runs isReady and then createAccountBank, which picks the store or user endpoint by isStore and
 * on success finishes with RESULT_OK. Both pending Retrofit calls are kept in fields so onDestroy
 * can cancel them.
 */
package id.ixdanex.app.module.profile.bank

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterBankName
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityCreateBankAccountBinding
import id.ixdanex.app.databinding.CustomDialogBankNameBinding
import id.ixdanex.app.model.Bank
import id.ixdanex.app.model.BankAccount
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListBankSchema
import id.ixdanex.app.module.main.WebviewActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class CreateBankAccountActivity : BaseActivity() {
    lateinit var binding: ActivityCreateBankAccountBinding
    var bottomDialog : BottomSheetDialog? = null
    lateinit var service : APIHelper
    /**
     * Read from the "isStore" extra, false if absent; it only decides which endpoint
     * createAccountBank calls.
     */
    var isStore : Boolean = false
    lateinit var token : Token
    /**
     * Starts empty in initConfig and is replaced as a whole by a successful getBank response. The
     * dialog reads it when it opens, so opening it before the response arrives shows no banks.
     */
    var listBank : ArrayList<Bank>? = null
    /**
     * Null until a dialog row is tapped. isReady blocks saving while it is null, which keeps the
     * later `!!` in the save handler from failing.
     */
    var bankSelected : Bank? = null

    /**
     * Kept so onDestroy can cancel it. A retry overwrites the reference with the new call.
     */
    var callbackGetBank : Call<ResponseGetListBankSchema>? = null
    var callbackReqBankAccount : Call<GeneralSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateBankAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        // Cancelling here keeps late Retrofit callbacks from touching the binding or dialogs after
        // the activity is destroyed.
        callbackGetBank?.cancel()
        callbackReqBankAccount?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        isStore = intent.getBooleanExtra("isStore", false)
        // The `!!` operators make a null helper or a missing token crash here at startup instead
        // of later. service and token must be set before initUI runs, because getBank uses both at
        // once.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        listBank = ArrayList()

        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Tambah Akun Bank"
        setListener()
        getBank()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            this.onBackPressed()
        }
        binding.inputBank.setOnClickListener {
            showDialogBank()
        }
        binding.buttonSave.setOnClickListener {
            if (isReady()) {
                // Both endpoints take a list, so the single account is wrapped in one; this screen
                // only ever sends one entry.
                val listParam : ArrayList<BankAccount> = ArrayList()

                val param = BankAccount()
                param.account = binding.inputName.text.toString()
                param.number = binding.inputNumberAccount.text.toString()
                param.bank_id = bankSelected!!.id
                listParam.add(param)

                createAccountBank(listParam)
            }
        }
        binding.layoutTnS.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                goToTnC()
            }
        })
        binding.labelTnS.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                goToTnC()
            }
        })
        binding.labelTnS2.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                goToTnC()
            }
        })
    }

    fun goToTnC(){
        val i = Intent(this, WebviewActivity::class.java)
        i.putExtra("title", getString(R.string.text_ixdanex_policy))
        i.putExtra("url", "https://company.example/kebijakan")
        startActivity(i)
    }

    /**
     * Checks run in order and stop at the first failure, so only one snackbar shows. For example,
     * with no bank and an empty number, only the bank message appears.
     */
    fun isReady() : Boolean {
        var status = true

        if (binding.inputBank.text.toString().trim().isEmpty()) {
            status = false
            showCustomSnackbar(this, binding.root, "Pilih Nama Bank", true, 10)
        } else if (bankSelected == null) {
            status = false
            showCustomSnackbar(this, binding.root, "Pilih Nama Bank", true, 10)
        } else if (binding.inputNumberAccount.text.toString().trim().isEmpty()) {
            status = false
            showCustomSnackbar(this, binding.root, "Masukkan Nomor Rekening", true, 10)
        } else if (binding.inputName.text.toString().trim().isEmpty()) {
            status = false
            showCustomSnackbar(this, binding.root, "Masukkan Nama Pemilik Bank", true, 10)
        }

        return status
    }

    /**
     * Builds a new dialog on every call and replaces bottomDialog. Rows come from listBank as it
     * is at that moment, and the row whose id equals bankSelected's id starts checked.
     */
    fun showDialogBank() {
        val context = this
        bottomDialog = BottomSheetDialog(context)
        // This local binding shadows the activity's binding field, so inside this method it refers
        // to the dialog layout.
        val binding = CustomDialogBankNameBinding.inflate(layoutInflater)
        val view = binding.root
        bottomDialog!!.setContentView(view)
        bottomDialog!!.setOnShowListener {
            val d = bottomDialog!!
            // design_bottom_sheet is the container id inside Material's BottomSheetDialog. Forcing
            // STATE_EXPANDED shows the sheet at full height right away instead of peeking.
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)!! as FrameLayout
            val bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheet.parent.parent.requestLayout()

            // Leaving the expanded state closes the dialog
            bottomSheetBehaviour.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(view: View, i: Int) {
                    if (i == BottomSheetBehavior.STATE_COLLAPSED || i == BottomSheetBehavior.STATE_HIDDEN) {
                        d.dismiss()
                    }
                }

                override fun onSlide(view: View, v: Float) {}
            })
        }

        val adapter = ItemAdapter<AdapterBankName>()
        val fastAdapter = FastAdapter.with(adapter)

        for (data in listBank!!) {
            val item = AdapterBankName(context)
            item.activity = this
            item.id = data.id
            if (bankSelected != null) {
                if (item.id == bankSelected!!.id) item.isCheck = true
            }
            item.name = data.name
            item.data = data
            adapter.add(item)
        }

        binding.revList.layoutManager = LinearLayoutManager(context)
        binding.revList.adapter = fastAdapter
        binding.revList.isNestedScrollingEnabled = false

        // A blank constraint keeps every row. Otherwise it does a case-insensitive substring match
        // on the name, so "bca" matches "Bank BCA". A row with a null name would throw.
        adapter.itemFilter.filterPredicate = { item: AdapterBankName, constraint: CharSequence? ->
            if (constraint.toString().trim().isEmpty()) true else item.name!!.lowercase(Locale.getDefault())
                .contains(constraint.toString().lowercase(Locale.getDefault()))
        }

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Input made only of whitespace counts as empty, so typing "  " restores the full
                // list instead of filtering on spaces.
                if (editable.toString().trim { it <= ' ' }.length > 0) {
                    adapter.filter(editable.toString())
                } else {
                    adapter.filter("")
                }
            }
        })
        binding.search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Util.hideKeyboard(this)
            }
            // Returning false lets the default IME action handling go on after the keyboard is
            // hidden.
            false
        }

        fastAdapter.onClickListener =
            { view, adapter, item, position ->
                setBank(item.data!!)

                false
            }
        // Back and outside taps do not close the sheet. It closes through buttonClose, a
        // selection, or being dragged out of the expanded state, which the callback above
        // dismisses.
        bottomDialog?.setCancelable(false)
        binding.buttonClose.setOnClickListener {
            bottomDialog?.dismiss()
        }
        bottomDialog?.show()
        // These window settings are applied after show(). SOFT_INPUT_ADJUST_RESIZE lets the sheet
        // shrink when the keyboard opens for the search field.
        bottomDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bottomDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Stores the choice that isReady and the save handler rely on and puts its name in the bank
     * field, recolored to grey_darker.
     */
    fun setBank(bank : Bank) {
        bankSelected = bank
        binding.inputBank.setText(bank.name)
        binding.inputBank.setTextColor(resources.getColor(R.color.grey_darker))
        bottomDialog?.dismiss()
    }

    fun getBank() {
        showLoading()
        // handler1 retries by calling getBank again in full. handler2 only clears the dialog. Both
        // are handed to handleLoadFailure when the request fails.
        val handler1 = View.OnClickListener {
            checkDialogDismissable(getDialog())
            getBank()
        }
        val handler2 = View.OnClickListener {
            checkDialogDismissable(getDialog())
        }
        // The Authorization value is "bearer " followed by token.data.
        callbackGetBank = service.getListBank("bearer ${token.data}")
        callbackGetBank!!.enqueue(object : Callback<ResponseGetListBankSchema> {
            override fun onResponse(
                call: Call<ResponseGetListBankSchema>,
                response: Response<ResponseGetListBankSchema>
            ) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val res = response.body()
                    // A successful HTTP response still counts as a failure unless the body's
                    // statusCode is 200; otherwise the body's message is shown.
                    if (res!!.statusCode != null && res.statusCode == 200) {
                        val listData = res.data!!

                        // Nothing is refreshed here. A dialog that is already open keeps its old
                        // rows until it is reopened.
                        listBank = listData
                    } else {
                        showCustomSnackbar(this@CreateBankAccountActivity, binding.root, "" + res.message, true, 10)
                    }
                } else {
                    // For a non-2xx response, the text comes from Util.parseError.
                    showCustomSnackbar(this@CreateBankAccountActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListBankSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, handler1, handler2)
            }
        })
    }

    /**
     * Same retry pattern as getBank. handler1 resends the same listParam, so a retry submits the
     * same account again.
     */
    fun createAccountBank(listParam : ArrayList<BankAccount>) {
        showLoading()
        val handler1 = View.OnClickListener {
            checkDialogDismissable(getDialog())
            createAccountBank(listParam)
        }
        val handler2 = View.OnClickListener {
            checkDialogDismissable(getDialog())
        }
        if (isStore) callbackReqBankAccount = service.addStoreBankAccount("bearer ${token.data}", listParam)
        else callbackReqBankAccount = service.addUserBankAccount("bearer ${token.data}", listParam)
        callbackReqBankAccount!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val res = response.body()
                    if (res!!.statusCode != null && res.statusCode == 200) {
                        // The caller receives isFinish=true with RESULT_OK, and the screen closes
                        // only in this case. Every error path leaves it open with a snackbar.
                        val i = Intent()
                        i.putExtra("isFinish", true)
                        setResult(RESULT_OK, i)
                        finish()
                    } else {
                        showCustomSnackbar(this@CreateBankAccountActivity, binding.root, "" + res.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@CreateBankAccountActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, handler1, handler2)
            }
        })
    }
}
