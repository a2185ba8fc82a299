/*
 * Collects a funding application (applicant identity, business details, location, loan or bill
 * figures, past sales and document images) and hands the assembled request to a terms screen.
 * initUI fills each spinner with a placeholder row and starts independent network loads for
 * commodities, provinces, transaction periods, past-loan statuses and funding categories. Their
 * callbacks replace the placeholders, and spinner listeners turn the chosen row back into id
 * fields that stay at -1 or null while unset. The funding category id (1 and 3 versus any other)
 * decides which inputs, checks and documents apply, and id 4 hands over to a separate form.
 * Submitting runs isReady's ordered checks, builds CreateSubmissionFundingSchema and launches
 * FundingTnCActivity, whose result picks the next screen.
 */
package id.ixdanex.app.module.funding

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterCurrentLoan
import id.ixdanex.app.adapter.AdapterTotalSales
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityNewSubmissionFormFundingBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.FundingType
import id.ixdanex.app.model.Province
import id.ixdanex.app.model.Regency
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.funding.LoanTypeFunding
import id.ixdanex.app.model.funding.PastSalesFunding
import id.ixdanex.app.model.funding.TransactionTimeFunding
import id.ixdanex.app.model.funding.UploadDocumentDb
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.FundingTypeSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ProvinceSchema
import id.ixdanex.app.model.schema.RegencySchema
import id.ixdanex.app.model.schema.funding.CreateSubmissionFundingSchema
import id.ixdanex.app.model.schema.funding.LoanTypeSchema
import id.ixdanex.app.model.schema.funding.TransactionTimeFundingSchema
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImageProcessingHelper
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.Realm
import java.util.ArrayList
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Silences deprecation warnings for the whole class, which covers calls such as the no-argument
 * Handler constructor used after a successful direct submission and onBackPressed on the toolbar
 * back button.
 */
@Suppress("DEPRECATION")
class NewSubmissionFormFundingActivity : BaseActivity(), AdapterCallbackInterface {

    /**
     * binding, realm, service and token are assigned in onCreate and initConfig before any
     * listener, network callback or result launcher can run. Reading one of them earlier throws
     * UninitializedPropertyAccessException, so new code that touches them must run after
     * initConfig.
     */
    lateinit var binding: ActivityNewSubmissionFormFundingBinding
    lateinit var realm: Realm
    lateinit var service: APIHelper
    lateinit var token: Token
    /**
     * Each ItemAdapter holds the rows of one RecyclerView and is wrapped by the FastAdapter beside
     * it. Rows are added to and read from the ItemAdapter, and the FastAdapter is what gets
     * attached to the list and carries the click listener.
     */
    lateinit var adapter_total_sales: ItemAdapter<AdapterTotalSales>
    lateinit var adapter_loan: ItemAdapter<AdapterCurrentLoan>
    lateinit var fastAdapterTotalSales: FastAdapter<AdapterTotalSales>
    lateinit var fastAdapterLoan: FastAdapter<AdapterCurrentLoan>
    /**
     * Handles for every enqueued request are kept so onDestroy can cancel them. A cancelled call
     * reaches onFailure with isCanceled true, and every onFailure here checks that flag so no
     * snackbar or view change runs after the screen is gone.
     */
    var callbackGetTransactionTime: Call<TransactionTimeFundingSchema>? = null
    var callbackGetLoanTypeFunding: Call<LoanTypeSchema>? = null
    var callbackCreateSubmissionFunding: Call<GeneralSchema>? = null
    var callbackGetCommodity: Call<CategorySchema>? = null
    var callbackGetProvince: Call<ProvinceSchema>? = null
    var callbackGetRegency: Call<RegencySchema>? = null
    var callbackGetFundingType: Call<FundingTypeSchema>? = null
    /**
     * Read from the launching intent in initConfig with a default of 1, so it is -1 only when the
     * caller passes -1 explicitly. getFundingType uses it to preselect the matching category row.
     */
    var extra_funding_type_id: Int? = null
    /**
     * Shown as the category title by checkCategoryFunding for both layouts; it may be null when
     * the intent carries no name.
     */
    var extra_funding_type_name: String? = null

    /**
     * Server lists kept so the spinner listeners can map a selected display name back to an id.
     * Each list stays null until its request succeeds, and the listeners check for null and empty
     * before searching.
     */
    var province: ArrayList<Province>? = null
    var param_province_id: String? = null
    var regency: ArrayList<Regency>? = null
    var param_regency_id: String? = null
    var category: ArrayList<Category>? = null
    var transaction_time_funding: ArrayList<TransactionTimeFunding>? = null
    var loan_type_funding: ArrayList<LoanTypeFunding>? = null
    /**
     * Every param_ Int uses -1 as "not chosen", and isReady turns each -1 into a specific error
     * message. Province and regency ids are Strings and use null for the same purpose.
     */
    var param_category_id: Int = -1
    var param_submission_type_id: Int = -1
    var param_submission_category_id: Int = -1
    /**
     * Both are set to 0 in initUI and copied straight into the request; nothing shown on this
     * screen sets them to anything else.
     */
    var param_active_transaction: Int = -1
    var param_tnc: Int = -1
    var param_transaction_time_id: Int = -1
    var param_loan_type_id: Int = -1
    var param_loan_time: Int = -1
    /**
     * Positions in this list line up one-to-one with the rows of spinnerFundingCategory, which has
     * no placeholder row, so the category listener indexes it directly with the spinner position.
     */
    var arr_funding_type: ArrayList<FundingType> = ArrayList()
    /**
     * Month counts behind the loan-period spinner; spinner row i above 0 maps to index i - 1
     * because row 0 is the placeholder.
     */
    var arr_loan_time: ArrayList<Int> = ArrayList()
    /**
     * A non-null value means the user has picked that document. isReady always requires temp_ktp
     * and temp_npwp, plus temp_bussiness_photo for categories 1 and 3 or temp_invoice for every
     * other category.
     */
    var temp_bussiness_photo: UploadDocumentDb? = null
    var temp_invoice: UploadDocumentDb? = null
    var temp_ktp: UploadDocumentDb? = null
    var temp_npwp: UploadDocumentDb? = null

    var param_identity_number_id: String? = null
    var param_birth_date: String? = null


    /**
     * The order matters: initConfig must run before initUI because initUI starts requests through
     * service and reads extra_funding_type_id. setListener runs last, after every spinner already
     * has an adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewSubmissionFormFundingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    /**
     * All pending calls are cancelled before the Realm instance is closed. Their onFailure
     * callbacks then see isCanceled and skip any UI work on the dying activity.
     */
    override fun onDestroy() {
        callbackGetCommodity?.cancel()
        callbackGetProvince?.cancel()
        callbackGetRegency?.cancel()
        callbackCreateSubmissionFunding?.cancel()
        callbackGetTransactionTime?.cancel()
        callbackGetLoanTypeFunding?.cancel()
        callbackGetFundingType?.cancel()
        // Balances the Realm.getDefaultInstance call in initConfig; this instance must not be used
        // after this point.
        realm.close()
        super.onDestroy()
    }

    override fun initConfig() {
        // The default of 1 means that a plain launch without extras behaves as category 1 and
        // shows the working-capital layout straight away.
        extra_funding_type_id = intent.getIntExtra("extra_funding_type_id", 1)
        extra_funding_type_name = intent.getStringExtra("extra_funding_type_name")
        // One Realm instance serves the whole activity on the main thread. It is used by the
        // initial cleanup and by the four image result launchers, and it is closed in onDestroy.
        realm = Realm.getDefaultInstance()
        // The !! makes the activity crash at startup if the helper or the stored token is null,
        // instead of failing later inside a network call.
        service = Util.getAPIHelper(this@NewSubmissionFormFundingActivity)!!
        token = IxdanexApplication.getInstance(this@NewSubmissionFormFundingActivity).token!!

        adapter_loan = ItemAdapter()
        fastAdapterLoan = FastAdapter.with(adapter_loan)

        adapter_total_sales = ItemAdapter()
        fastAdapterTotalSales = FastAdapter.with(adapter_total_sales)

        // Deletes every UploadDocumentDb row left by earlier sessions, so the table only holds
        // documents picked on this screen. Any exception is swallowed and the form still opens.
        try {
            realm.beginTransaction()
            realm.delete(UploadDocumentDb::class.java)
            realm.commitTransaction()
        } catch (_: Exception) {
        }
    }

    override fun initUI() {
        Util.setStatusBarColor(this@NewSubmissionFormFundingActivity, "#FFFFFF", binding.root)

        binding.toolbar.title.text = "Pengajuan Pembiayaan"

        // Util's amount watcher is attached to each money field, and Util.getNominal is later used
        // to read these fields back as numbers when the request is built.
        binding.inputAmountLoan.addTextChangedListener(Util.amountTW(binding.inputAmountLoan, false))
        binding.inputAmountBill.addTextChangedListener(Util.amountTW(binding.inputAmountBill, false))
        binding.inputTermOfPaymentTime.addTextChangedListener(
            Util.amountTW(
                binding.inputTermOfPaymentTime,
                false
            )
        )
        // Caps the payment term at 90. If the user types 120, the text is replaced with "90" and
        // the cursor moves to the end. setText fires the watchers again, but the second pass sees
        // 90, which is not above the limit, so the loop stops. Text that does not parse as an Int
        // raises an exception, which is swallowed, and the value is left as typed.
        binding.inputTermOfPaymentTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                try {
                    if (!Util.isTextEmpty(p0.toString().trim())) {
                        if (p0.toString().toInt() > 90) {
                            binding.inputTermOfPaymentTime.setText("90")
                            binding.inputTermOfPaymentTime.setSelection(binding.inputTermOfPaymentTime.text.length)
                        }
                    }
                } catch (_: Exception) {
                }
            }
        })
        binding.inputIncome.addTextChangedListener(Util.amountTW(binding.inputIncome, false))

        // The row position itself becomes param_submission_type_id, so the order of these rows
        // defines the ids sent: 1, 2 and 3 for the three business forms, with 0 as the
        // placeholder. Reordering or inserting rows changes what the server receives.
        val arrTypeText: MutableList<String> = ArrayList()
        arrTypeText.add("Pilih Jenis Usaha")
        arrTypeText.add("Perorangan")
        arrTypeText.add("Badan Usaha / Perseroan Terbatas (PT)")
        arrTypeText.add("Badan Usaha / Perseroan Komanditer (CV)")
        val spinnerType = ArrayAdapter(
            this@NewSubmissionFormFundingActivity,
            R.layout.spinner_item_funding,
            arrTypeText
        )
        spinnerType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerFundingType.adapter = spinnerType

        // The list is cleared before filling so it always holds exactly four month counts. The
        // labels below are derived from it, so spinner row 2 shows the second entry and maps back
        // to 6.
        arr_loan_time.clear()
        arr_loan_time.add(3)
        arr_loan_time.add(6)
        arr_loan_time.add(9)
        arr_loan_time.add(12)
        val arrTimeText: MutableList<String> = ArrayList()
        arrTimeText.add("Pilih Periode Pinjaman")
        for (item in arr_loan_time) {
            arrTimeText.add("$item Bulan")
        }
        val spinnerTime = ArrayAdapter(
            this@NewSubmissionFormFundingActivity,
            R.layout.spinner_item_funding,
            arrTimeText
        )
        spinnerTime.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerLoanTime.adapter = spinnerTime

        // reset stats
        resetStatsCommodity()
        // Placeholder-only adapters keep the spinners usable while their lists load.
        // resetStatsProvince adds no names yet because province is still null at this point.
        resetStatsProvince()
        resetStatsRegency()
        resetStatsTransactionTime()

        // The request always sends these two values, so they get an explicit 0 here instead of the
        // -1 "unset" marker.
        param_active_transaction = 0
        param_tnc = 0

        // Both lists are fixed-height inside the form, and nested scrolling is disabled so they do
        // not intercept scroll gestures.
        binding.revListLoan.layoutManager = LinearLayoutManager(this@NewSubmissionFormFundingActivity)
        binding.revListLoan.adapter = fastAdapterLoan
        binding.revListLoan.isNestedScrollingEnabled = false
        binding.revListTotalSales.layoutManager = LinearLayoutManager(this@NewSubmissionFormFundingActivity)
        binding.revListTotalSales.adapter = fastAdapterTotalSales
        binding.revListTotalSales.isNestedScrollingEnabled = false

        // These requests run concurrently and may complete in any order. Each callback touches
        // only its own spinner, list and field, so no load depends on another. getTotalSales makes
        // no request and fills its rows at once.
        getCommodity()
        getProvince_2()
        getTransactionTime()
        getLoanTypeFunding()
        getTotalSales()

        // Both category-specific sections start hidden; checkCategoryFunding later makes exactly
        // one of them visible.
        binding.layoutStartupCapital.visibility = View.GONE
        binding.layoutBillFinancing.visibility = View.GONE

        // With the default id of 1, or any id other than -1, the category id is taken from the
        // intent and the layout is chosen immediately. getFundingType then fills the spinner and
        // selects the matching row. When the caller passes -1, only the spinner load runs, and the
        // category stays unset until a row is selected.
        if (extra_funding_type_id == null || extra_funding_type_id != -1) {
            param_submission_category_id = extra_funding_type_id!!
            getFundingType()
            checkCategoryFunding()
        } else {
            getFundingType()
        }
    }

    override fun setListener() {
        // Util.checkKeyboardHeight receives the root and toolbar views for this screen.
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }

        Util.checkKeyboardHeight(this@NewSubmissionFormFundingActivity, binding.root, binding.toolbar.root)

        // The commodity id is found by comparing the selected row's text with each loaded category
        // name. The placeholder row matches nothing and leaves -1. With duplicate names, the first
        // match wins. item.id!! throws if a matching category has no id.
        binding.spinnerCommodity.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, p3: Long) {
                param_category_id = -1
                if (category != null) {
                    if (category!!.size != 0) {
                        for (item in category!!) {
                            if (item.name == parent?.getItemAtPosition(position)
                                    .toString()
                            ) {
                                param_category_id = item.id!!
                                break
                            }
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Same name-matching lookup as the commodity spinner, this time against the loaded
        // transaction periods. While the list is null or empty, every selection leaves the id at
        // -1.
        binding.spinnerTransactionTime.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, p3: Long) {
                param_transaction_time_id = -1
                if (transaction_time_funding != null) {
                    if (transaction_time_funding!!.size != 0) {
                        for (item in transaction_time_funding!!) {
                            if (item.name == parent?.getItemAtPosition(position)
                                    .toString()
                            ) {
                                param_transaction_time_id = item.id!!
                                break
                            }
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // The position indexes arr_funding_type directly. Any exception, such as an index past the
        // end or a null id, is swallowed and leaves the previous category id in place.
        binding.spinnerFundingCategory.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, p3: Long) {
                try {
                    param_submission_category_id = arr_funding_type[position].id!!

                    // Category 4 does not use this form. The screen finishes, and the selected id
                    // and name are forwarded to SyariahSubmissionFormFundingActivity under the
                    // same extra keys this screen reads in initConfig.
                    if (param_submission_category_id != 4) {
                        checkCategoryFunding()
                    } else {
                        finish()
                        val i = Intent(this@NewSubmissionFormFundingActivity, SyariahSubmissionFormFundingActivity::class.java)
                        i.putExtra("extra_funding_type_id", arr_funding_type[position].id)
                        i.putExtra("extra_funding_type_name", arr_funding_type[position].name)
                        this@NewSubmissionFormFundingActivity.startActivity(i)
                    }
                } catch (_: Exception) {

                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Row 0 is the placeholder and maps to -1; rows 1 to 3 map to their own position, as set
        // up in initUI.
        binding.spinnerFundingType.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, p3: Long) {
                if (position != 0) {
                    param_submission_type_id = position
                } else {
                    param_submission_type_id = -1
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Example: selecting row 3 reads arr_loan_time[2], which is 9 months. The catch returns -1
        // for any row outside the list.
        binding.spinnerLoanTime.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, p3: Long) {
                if (position != 0) {
                    try {
                        param_loan_time = arr_loan_time[position - 1]
                    } catch (_: Exception) {
                        param_loan_time = -1
                    }
                } else {
                    param_loan_time = -1
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Clearing both ids first means that changing the province always invalidates any earlier
        // regency choice. A matched province starts getRegency and returns at once. Row 0 restores
        // the placeholder-only regency spinner instead.
        binding.spinnerProvince.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, p3: Long) {
                Log.e("SelectedLumbung", " => ")
                Util.hideKeyboard(this@NewSubmissionFormFundingActivity)

                // If no loaded province name matches the selected row, both ids remain null and
                // isReady will ask for a province.
                param_province_id = null
                param_regency_id = null

                // selected provisi configuration
                if (province != null) {
                    if (province!!.size != 0) {
                        if (position != 0) {
                            for (item in province!!) {
                                if (item.name == parent?.getItemAtPosition(position)
                                        .toString()
                                ) {
                                    param_province_id = item.id
                                    getRegency(item.id!!)
                                    return
                                }
                            }
                        } else {
                            resetStatsRegency()
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // The selected row is matched by name against whatever regency list is currently loaded.
        // The placeholder row matches nothing and leaves the id null.
        binding.spinnerRegency.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, p3: Long) {
                Util.hideKeyboard(this@NewSubmissionFormFundingActivity)

                param_regency_id = null

                if (regency != null) {
                    if (regency!!.size != 0) {
                        for (item in regency!!) {
                            if (item.name == parent?.getItemAtPosition(position)
                                    .toString()
                            ) {
                                param_regency_id = item.id
                                break
                            }
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // On a click, setStatus(true) is called on the clicked item, setStatus(false) is called on
        // every other item with a different id, and the clicked id is stored. Returning true marks
        // the click as handled. item.id!! throws if the clicked row has no id.
        fastAdapterLoan.onClickListener = { _, adapter: IAdapter<AdapterCurrentLoan>, item: AdapterCurrentLoan, _ ->
            item.setStatus(true)
            param_loan_type_id = item.id!!

            for (content in adapter.adapterItems) {
                if (content.id != item.id) {
                    content.setStatus(false)
                }
            }
            true
        }

        binding.buttonUploadDocumentKTP.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // open gallery
                permission(1)
            }
        })
        // Each delete button brings the upload button back, hides the preview and nulls the field
        // so isReady asks for the document again. Only the field is cleared; the row written to
        // Realm by the result launcher stays in the table.
        binding.buttonDeleteImageKTP.setOnClickListener {
            binding.buttonUploadDocumentKTP.visibility = View.VISIBLE
            binding.layoutImageDocumentKTP.visibility = View.GONE
            temp_ktp = null
        }

        // Each upload button passes its own number to permission: 1 KTP, 2 NPWP, 3 invoice and 4
        // business photo. That number picks which gallery opener, and so which result launcher,
        // handles the image.
        binding.buttonUploadDocumentNPWP.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // open gallery
                permission(2)
            }
        })
        binding.buttonDeleteImageNPWP.setOnClickListener {
            binding.buttonUploadDocumentNPWP.visibility = View.VISIBLE
            binding.layoutImageDocumentNPWP.visibility = View.GONE
            temp_npwp = null
        }

        binding.buttonUploadDocumentInvoice.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // open gallery
                permission(3)
            }
        })
        binding.buttonDeleteImageInvoice.setOnClickListener {
            binding.buttonUploadDocumentInvoice.visibility = View.VISIBLE
            binding.layoutImageDocumentInvoice.visibility = View.GONE
            temp_invoice = null
        }

        binding.buttonUploadDocumentBussinessPhoto.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // open gallery
                permission(4)
            }
        })
        binding.buttonDeleteImageBussinessPhoto.setOnClickListener {
            binding.buttonUploadDocumentBussinessPhoto.visibility = View.VISIBLE
            binding.layoutImageDocumentBussinessPhoto.visibility = View.GONE
            temp_bussiness_photo = null
        }

        // The request is not sent from here. It is built only after isReady passes, then handed to
        // FundingTnCActivity as the "data" extra, and startForResultFunding handles what comes
        // back.
        binding.buttonSubmit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (isReady()) {
                    val model = CreateSubmissionFundingSchema()
                    model.identity_name = binding.inputIdentityName.text.toString()
                    model.identity_number = binding.inputIdentityNumber.text.toString()
                    // The unmasked birth date is the 8-digit day-month-year string that
                    // isDateConfirm has already range-checked. Util.convertDate rewrites it from
                    // one Constants pattern into the other for the request.
                    model.birth_date = (
                        Util.convertDate(
                            binding.inputBirthdate.unMaskedText.toString(),
                            Constants.DATE_OUT_FORMAT_DEF16,
                            Constants.DATE_OUT_FORMAT_DEF7
                        )
                    )
                    model.business_desc = binding.inputBusinessDesc.text.toString()
                    // isReady has already confirmed that this field is non-empty before this parse
                    // runs.
                    model.business_time = binding.inputBusinessTime.text.toString().toInt()

                    // getNominal returns a nullable value, and a null result leaves income null in
                    // the request instead of failing.
                    val income = Util.getNominal(binding.inputIncome)
                    model.income = income?.toLong()

                    // Categories 1 and 3 send the spinner's month count and the loan amount. Every
                    // other category sends the typed payment term as loan_time and the bill amount
                    // as loan, plus the buyer and product sold. This mirrors the split in isReady
                    // and checkCategoryFunding.
                    if (param_submission_category_id == 1 || param_submission_category_id == 3) {
                        model.loan_time = param_loan_time

                        val amount_loan = Util.getNominal(binding.inputAmountLoan)
                        model.loan = amount_loan?.toLong()

                        model.buy_product = binding.inputProductWillBeBuy.text.toString()

                        model.loan_plan = binding.inputLoanPlan.text.toString()
                    } else {
                        val amountTermOfPaymentTime = Util.getNominal(binding.inputTermOfPaymentTime)
                        model.loan_time = amountTermOfPaymentTime?.toInt()

                        val amount_bill = Util.getNominal(binding.inputAmountBill)
                        model.loan = amount_bill?.toLong()

                        model.buyer_name = binding.inputBuyerName.text.toString()

                        model.sell_product = binding.inputProductSold.text.toString()
                    }

                    model.active_transaction = param_active_transaction
                    model.tnc = param_tnc
                    model.submission_type_id = param_submission_type_id
                    model.submission_category_id = param_submission_category_id
                    model.category_id = param_category_id
                    model.province_id = param_province_id
                    model.regency_id = param_regency_id
                    model.transaction_time_id = param_transaction_time_id
                    model.loan_past_experience_id = param_loan_type_id

                    // One entry is added per row that is bound and has text. Each entry takes the
                    // row's id (4, 1 or 2 from getTotalSales) as its year field, not the row's
                    // year label. isReady has already required every row to be filled whenever any
                    // rows exist.
                    val past_sales: ArrayList<PastSalesFunding> = ArrayList()
                    for (item in adapter_total_sales.adapterItems) {
                        if (item.binding != null) {
                            if (!Util.isTextEmpty(item.binding!!.inputTotalSales.text.toString())) {
                                val content = PastSalesFunding()
                                content.year = item.id
                                content.amount = Util.getNominal(item.binding!!.inputTotalSales.text.toString())
                                past_sales.add(content)
                            }
                        }
                    }
                    model.past_sales = past_sales

                    val i = Intent(this@NewSubmissionFormFundingActivity, FundingTnCActivity::class.java)
                    i.putExtra("data", model)
                    startForResultFunding.launch(i)
                }
            }
        })
    }

    /**
     * On API 33 and above only READ_MEDIA_IMAGES is requested; older versions ask for both
     * external-storage permissions. The type picks the gallery opener that
     * Util.getPermissionManifest receives as its callback. Types outside 1 to 4 do nothing.
     */
    fun permission(type: Int) {
        val permission: MutableList<String> = ArrayList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        when (type) {
            1 -> {
                Util.getPermissionManifest(this@NewSubmissionFormFundingActivity, permission, { openGalleryKtp() }, getString(R.string.text_for_accessing_your_album))
            }
            2 -> {
                Util.getPermissionManifest(this@NewSubmissionFormFundingActivity, permission, { openGalleryNpwp() }, getString(R.string.text_for_accessing_your_album))
            }
            3 -> {
                Util.getPermissionManifest(this@NewSubmissionFormFundingActivity, permission, { openGalleryInvoice() }, getString(R.string.text_for_accessing_your_album))
            }
            4 -> {
                Util.getPermissionManifest(this@NewSubmissionFormFundingActivity, permission, { openGalleryBusinessPhoto() }, getString(R.string.text_for_accessing_your_album))
            }
        }
    }

    /**
     * Result Launcher
     */
    val startForResultKTP = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Registered as a property initializer, so registration happens during construction,
            // before the activity is started, as the Activity Result API requires. On RESULT_OK
            // the first BitmapTempBase64 row supplies the image, and any other rows are ignored. A
            // cancelled pick or an empty table leaves the KTP slot as it was.
            if (realm.where(BitmapTempBase64::class.java).findAll().size != 0) {
                val model = realm.where(BitmapTempBase64::class.java).findFirst()
                if (model?.base64 != null) {
                    // The stored base64 text is decoded back into a bitmap for the preview, while
                    // the same base64 text is kept unchanged as the document source.
                    val imageConverted = ImageProcessingHelper(this@NewSubmissionFormFundingActivity).base64ConvertBitmap(model.base64!!)

                    Util.loadRoundedImage(this@NewSubmissionFormFundingActivity, imageConverted, binding.imageDocumentKTP, 8, 1, "" + model.realPath)

                    // save to database
                    temp_ktp = UploadDocumentDb()
                    // Each launcher tags its document with its own type id: 1 here, 2 for NPWP, 23
                    // for invoice and 21 for the business photo. The extension is stored with a
                    // leading dot, so an extention of jpg is saved as .jpg.
                    temp_ktp!!.document_type_id = 1
                    temp_ktp?.extension = "." + model.extention
                    temp_ktp?.src = model.base64

                    // The write runs in its own transaction on the activity's Realm instance. A
                    // second pick for the same slot creates a new UploadDocumentDb object and
                    // stores it again.
                    realm.beginTransaction()
                    realm.insertOrUpdate(temp_ktp)
                    realm.commitTransaction()

                    // Swapping the two views hides the upload button while a preview is shown. The
                    // delete button reverses this.
                    binding.buttonUploadDocumentKTP.visibility = View.GONE
                    binding.layoutImageDocumentKTP.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Works the same way as the KTP launcher, but tags the document with type 2 and fills the NPWP
     * preview and temp_npwp.
     */
    val startForResultNPWP = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (realm.where(BitmapTempBase64::class.java).findAll().size != 0) {
                val model = realm.where(BitmapTempBase64::class.java).findFirst()
                if (model?.base64 != null) {
                    val imageConverted = ImageProcessingHelper(this@NewSubmissionFormFundingActivity).base64ConvertBitmap(model.base64!!)

                    Util.loadRoundedImage(this@NewSubmissionFormFundingActivity, imageConverted, binding.imageDocumentNPWP, 8, 1, "" + model.realPath)

                    // save to database
                    temp_npwp = UploadDocumentDb()
                    temp_npwp!!.document_type_id = 2
                    temp_npwp?.extension = "." + model.extention
                    temp_npwp?.src = model.base64

                    realm.beginTransaction()
                    realm.insertOrUpdate(temp_npwp)
                    realm.commitTransaction()

                    binding.buttonUploadDocumentNPWP.visibility = View.GONE
                    binding.layoutImageDocumentNPWP.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Works the same way as the KTP launcher with type 23, filling temp_invoice, which isReady
     * requires for categories other than 1 and 3.
     */
    val startForResultInvoice = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (realm.where(BitmapTempBase64::class.java).findAll().size != 0) {
                val model = realm.where(BitmapTempBase64::class.java).findFirst()
                if (model?.base64 != null) {
                    val imageConverted = ImageProcessingHelper(this@NewSubmissionFormFundingActivity).base64ConvertBitmap(model.base64!!)

                    Util.loadRoundedImage(this@NewSubmissionFormFundingActivity, imageConverted, binding.imageDocumentInvoice, 8, 1, "" + model.realPath)

                    // save to database
                    temp_invoice = UploadDocumentDb()
                    temp_invoice!!.document_type_id = 23
                    temp_invoice?.extension = "." + model.extention
                    temp_invoice?.src = model.base64

                    realm.beginTransaction()
                    realm.insertOrUpdate(temp_invoice)
                    realm.commitTransaction()

                    binding.buttonUploadDocumentInvoice.visibility = View.GONE
                    binding.layoutImageDocumentInvoice.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Works the same way as the KTP launcher with type 21, filling temp_bussiness_photo, which
     * isReady requires for categories 1 and 3.
     */
    val startForResultBussinessPhoto = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (realm.where(BitmapTempBase64::class.java).findAll().size != 0) {
                val model = realm.where(BitmapTempBase64::class.java).findFirst()
                if (model?.base64 != null) {
                    val imageConverted = ImageProcessingHelper(this@NewSubmissionFormFundingActivity).base64ConvertBitmap(model.base64!!)

                    Util.loadRoundedImage(this@NewSubmissionFormFundingActivity, imageConverted, binding.imageDocumentBussinessPhoto, 8, 1, "" + model.realPath)

                    // save to database
                    temp_bussiness_photo = UploadDocumentDb()
                    temp_bussiness_photo!!.document_type_id = 21
                    temp_bussiness_photo?.extension = "." + model.extention
                    temp_bussiness_photo?.src = model.base64

                    realm.beginTransaction()
                    realm.insertOrUpdate(temp_bussiness_photo)
                    realm.commitTransaction()

                    binding.buttonUploadDocumentBussinessPhoto.visibility = View.GONE
                    binding.layoutImageDocumentBussinessPhoto.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Every opener starts the same single-image picker, but each one launches through its own
     * launcher, so the returned image lands in the right document slot.
     */
    fun openGalleryKtp() {
        val i = Intent(this@NewSubmissionFormFundingActivity, NewImagePickerActivity::class.java)
        i.putExtra("isMultiple", false)
        startForResultKTP.launch(i)
    }

    fun openGalleryNpwp() {
        val i = Intent(this@NewSubmissionFormFundingActivity, NewImagePickerActivity::class.java)
        i.putExtra("isMultiple", false)
        startForResultNPWP.launch(i)
    }

    fun openGalleryInvoice() {
        val i = Intent(this@NewSubmissionFormFundingActivity, NewImagePickerActivity::class.java)
        i.putExtra("isMultiple", false)
        startForResultInvoice.launch(i)
    }

    fun openGalleryBusinessPhoto() {
        val i = Intent(this@NewSubmissionFormFundingActivity, NewImagePickerActivity::class.java)
        i.putExtra("isMultiple", false)
        startForResultBussinessPhoto.launch(i)
    }

    /**
     * result launcher
     */
    val startForResultFunding = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // FundingTnCActivity may return a submission id. With an id, the document upload
            // screen opens with a URL built from that id and the session token, each passed
            // through Uri.encode so reserved characters cannot break the path or query. Either way
            // this form reports RESULT_OK and finishes. Any result other than OK keeps the form
            // open with its inputs intact.
            val value = result.data?.getStringExtra("id_submission")
            if (value != null) {
                val i = Intent(this@NewSubmissionFormFundingActivity, UploadDocumentFundingActivity::class.java)
                i.putExtra("title", "Lengkapi Dokumen")
                i.putExtra("url", "https://lumbung.example/funding/upload/${Uri.encode(value)}?token=${Uri.encode("${token.data}")}&platform=mobile")
                startActivity(i)

                setResult(RESULT_OK, Intent())
                finish()
            } else {
                setResult(RESULT_OK, Intent())
                finish()
                startActivity(Intent(this@NewSubmissionFormFundingActivity, HistoryFundingActivity::class.java))
            }
        }
    }

    /**
     * Ids 1 and 3 get the working-capital layout. Every other id gets the
     * bill-financing layout. Both use the name passed in the intent as the title.
     */
    fun checkCategoryFunding() {
        if (param_submission_category_id == 1 || param_submission_category_id == 3) {
            binding.layoutStartupCapital.visibility = View.VISIBLE
            binding.layoutBillFinancing.visibility = View.GONE

            binding.fundingCategory.text = extra_funding_type_name

            binding.textDescFundingCategory.visibility = View.VISIBLE
            binding.textDescFundingCategory.text = "Pembiayaan Modal Kerja adalah pembiayaan untuk pembelian barang di Lumbung Pasar, seperti barang dagangan, sarana produksi dan lainnya, untuk tujuan pengembangan usaha"

            // The loan-plan section appears only for categories 1 and 3, which matches isReady
            // requiring inputLoanPlan only for those categories.
            binding.layoutDescriptionPlanning.visibility = View.VISIBLE

            // These two document sections hold the business-photo and invoice pickers, so the
            // visible one always matches the document that isReady demands for the current
            // category.
            binding.layoutDocumentStartupCapital.visibility = View.VISIBLE
            binding.layoutDocumentBillFinancing.visibility = View.GONE
        } else {
            binding.layoutStartupCapital.visibility = View.GONE
            binding.layoutBillFinancing.visibility = View.VISIBLE

            binding.fundingCategory.text = extra_funding_type_name

            binding.textDescFundingCategory.visibility = View.VISIBLE
            binding.textDescFundingCategory.text = "Pembiayaan Tagihan adalah pembiayaan untuk kamu jika melakukan penjualan ke Pembeli dengan pembayaran tempo"

            binding.layoutDescriptionPlanning.visibility = View.GONE

            binding.layoutDocumentStartupCapital.visibility = View.GONE
            binding.layoutDocumentBillFinancing.visibility = View.VISIBLE
        }
    }

    /**
     * This screen takes no action for the one- and two-argument callback forms.
     */
    override fun onMethodCallback(type: String) {

    }

    override fun onMethodCallback(type: String, id: Long?) {

    }

    /**
     * AdapterCurrentLoan rows are built with this activity as their callback. A status of "true"
     * adopts the row's id and clears every other row, including rows with a null id. Any other
     * status, including null, resets the id to -1. Example: checking id 5 stores 5 and calls
     * setStatus(false) on every row whose id is not 5.
     */
    override fun onMethodCallback(type: String, id: Long?, status: String?) {
        if (type == "checkbox_checked") {
            if (id != null) {
                if (status == "true") {
                    param_loan_type_id = id.toInt()

                    for (content in adapter_loan.adapterItems) {
                        if (content.id == null || content.id != param_loan_type_id) {
                            content.setStatus(false)
                        }
                    }
                } else {
                    param_loan_type_id = -1
                }
            }
        }
    }

    /**
     * The checks run in a fixed order, and the first failure shows its snackbar and returns false,
     * so the order decides which message the user sees first. Category-specific fields come first,
     * then business type, commodity, location, business details, past sales, period, loan status,
     * identity, birth date and finally the documents.
     */
    fun isReady(): Boolean {
        if (param_submission_category_id == -1) {
            showCustomSnackbar(
                this@NewSubmissionFormFundingActivity,
                binding.root, "Pilih jenis pembiayaan", isError = true, duration = 10
            )
            return false
        } else {
            // Categories 1 and 3 need the loan amount, a loan period from the spinner, the product
            // to buy and a usage plan. Every other category falls to the bill branch below.
            if (param_submission_category_id == 1 || param_submission_category_id == 3) {
                if (Util.isTextEmpty(binding.inputAmountLoan.text.toString())) {
                    showCustomSnackbar(
                        this@NewSubmissionFormFundingActivity,
                        binding.root, "Masukkan jumlah pinjaman", isError = true, duration = 10
                    )
                    return false
                }
                if (param_loan_time == -1) {
                    showCustomSnackbar(
                        this@NewSubmissionFormFundingActivity,
                        binding.root, "Pilih periode pinjaman", isError = true, duration = 10
                    )
                    return false
                }
                if (Util.isTextEmpty(binding.inputProductWillBeBuy.text.toString())) {
                    showCustomSnackbar(
                        this@NewSubmissionFormFundingActivity,
                        binding.root, "Masukkan barang yang akan dibeli", isError = true, duration = 10
                    )
                    return false
                }
                if (Util.isTextEmpty(binding.inputLoanPlan.text.toString())) {
                    showCustomSnackbar(
                        this@NewSubmissionFormFundingActivity,
                        binding.root, "Deskripsikan rencana penggunaan pinjamanmu", isError = true, duration = 10
                    )
                    return false
                }
            } else {
                // Bill-financing categories need the bill amount, the payment term, the product
                // sold and the buyer name instead.
                if (Util.isTextEmpty(binding.inputAmountBill.text.toString())) {
                    showCustomSnackbar(
                        this@NewSubmissionFormFundingActivity,
                        binding.root, "Masukkan nilai tagihan", isError = true, duration = 10
                    )
                    return false
                }
                if (Util.isTextEmpty(binding.inputTermOfPaymentTime.text.toString())) {
                    showCustomSnackbar(
                        this@NewSubmissionFormFundingActivity,
                        binding.root, "Masukkan jangka waktu pembayaran", isError = true, duration = 10
                    )
                    return false
                }
                if (Util.isTextEmpty(binding.inputProductSold.text.toString())) {
                    showCustomSnackbar(
                        this@NewSubmissionFormFundingActivity,
                        binding.root, "Masukkan produk yang dijual", isError = true, duration = 10
                    )
                    return false
                }
                if (Util.isTextEmpty(binding.inputBuyerName.text.toString())) {
                    showCustomSnackbar(
                        this@NewSubmissionFormFundingActivity,
                        binding.root, "Masukkan nama pembeli", isError = true, duration = 10
                    )
                    return false
                }
            }
        }
        if (param_submission_type_id == -1) {
            showCustomSnackbar(
                this@NewSubmissionFormFundingActivity,
                binding.root, "Pilih jenis usaha", isError = true, duration = 10
            )
            return false
        }
        if (param_category_id == -1) {
            showCustomSnackbar(
                this@NewSubmissionFormFundingActivity,
                binding.root, "Pilih komoditasmu", isError = true, duration = 10
            )
            return false
        }
        if (param_province_id == null) {
            showCustomSnackbar(
                this@NewSubmissionFormFundingActivity,
                binding.root, "Pilih provinsi", isError = true, duration = 10
            )
            return false
        }
        if (param_regency_id == null) {
            showCustomSnackbar(
                this@NewSubmissionFormFundingActivity,
                binding.root, "Pilih kota/kabupaten", isError = true, duration = 10
            )
            return false
        }
        if (Util.isTextEmpty(binding.inputBusinessTime.text.toString())) {
            showCustomSnackbar(
                this@NewSubmissionFormFundingActivity,
                binding.root, "Masukkan lama usaha kamu berjalan", isError = true, duration = 10
            )
            return false
        }
        if (Util.isTextEmpty(binding.inputBusinessDesc.text.toString())) {
            showCustomSnackbar(
                this@NewSubmissionFormFundingActivity,
                binding.root, "Deskripsikan usaha kamu", isError = true, duration = 10
            )
            return false
        }
        if (Util.isTextEmpty(binding.inputIncome.text.toString())) {
            showCustomSnackbar(
                this@NewSubmissionFormFundingActivity,
                binding.root, "Masukkan nilai rata-rata penjualanmu setiap bulan", isError = true, duration = 10
            )
            return false
        }
        // The rows come from getTotalSales, so all three must be bound and non-empty. A single
        // unbound or blank row fails the whole check.
        if (adapter_total_sales.adapterItemCount > 0) {
            var condition: Boolean = true

            for (item in adapter_total_sales.adapterItems) {
                if (item.binding == null || Util.isTextEmpty(item.binding!!.inputTotalSales.text.toString())) {
                    condition = false
                    break
                }
            }
            if (condition == false) {
                showCustomSnackbar(
                    this@NewSubmissionFormFundingActivity,
                    binding.root, "Mohon lengkapi total nilai penjualanmu", isError = true, duration = 10
                )
                return false
            }
        }

        if (param_transaction_time_id == -1) {
            showCustomSnackbar(
                this@NewSubmissionFormFundingActivity,
                binding.root, "Pilih periode transaksimu", isError = true, duration = 10
            )
            return false
        }
        if (param_loan_type_id == -1) {
            showCustomSnackbar(
                this@NewSubmissionFormFundingActivity,
                binding.root, "Pilih status pinjamanmu", isError = true, duration = 10
            )
            return false
        }
        if (Util.isTextEmpty(binding.inputIdentityName.text.toString())) {
            showCustomSnackbar(
                this@NewSubmissionFormFundingActivity,
                binding.root, "Masukkan nama lengkap sesuai KTP", isError = true, duration = 10
            )
            return false
        }
        if (Util.isTextEmpty(binding.inputIdentityNumber.text.toString())) {
            showCustomSnackbar(
                this@NewSubmissionFormFundingActivity,
                binding.root, "Masukkan nomor KTP", isError = true, duration = 10
            )
            return false
        } else {
            // Only a minimum of 16 characters is checked here; this method enforces no upper
            // length.
            if (binding.inputIdentityNumber.text.toString().length < 16) {
                showCustomSnackbar(
                    this@NewSubmissionFormFundingActivity,
                    binding.root, "Masukkan 16 digit nomor KTP", isError = true, duration = 10
                )
                return false
            }
        }
        // isDateConfirm shows its own snackbar, so nothing is shown here when it returns false.
        if (!isDateConfirm()) {
            return false
        }
        if (temp_ktp == null) {
            showCustomSnackbar(
                this@NewSubmissionFormFundingActivity,
                binding.root, "Mohon pilih foto KTP", isError = true, duration = 10
            )
            return false
        }
        if (temp_npwp == null) {
            showCustomSnackbar(
                this@NewSubmissionFormFundingActivity,
                binding.root, "Mohon pilih foto NPWP", isError = true, duration = 10
            )
            return false
        }
        // The third required document depends on the category, matching the document section that
        // checkCategoryFunding shows.
        if (param_submission_category_id == 1 || param_submission_category_id == 3) {
            if (temp_bussiness_photo == null) {
                showCustomSnackbar(
                    this@NewSubmissionFormFundingActivity,
                    binding.root, "Mohon pilih foto usaha", isError = true, duration = 10
                )
                return false
            }
        } else {
            if (temp_invoice == null) {
                showCustomSnackbar(
                    this@NewSubmissionFormFundingActivity,
                    binding.root, "Mohon pilih foto invoice/tagihan", isError = true, duration = 10
                )
                return false
            }
        }

        return true
    }

    /**
     * Validates the unmasked birth date as 8 digits: two for the day, two for the month and four
     * for the year. Each out-of-range part shows the format message, and a valid date of someone
     * under 18 shows the minimum-age message instead.
     */
    fun isDateConfirm(): Boolean {
        val birthDate = binding.inputBirthdate.unMaskedText.toString()
        if (birthDate.length == 0) {
            showCustomSnackbar(
                this@NewSubmissionFormFundingActivity,
                binding.root, getString(R.string.text_input_your_birthdate), isError = true, duration = 10
            )
            return false
        } else {
            try {
                // Length is checked before any substring call, so the fixed offsets below always
                // fall inside the string.
                if (birthDate.length != 8) {
                    showCustomSnackbar(
                        this@NewSubmissionFormFundingActivity,
                        binding.root, getString(R.string.text_format_not_match), isError = true, duration = 10
                    )
                    return false
                }

                // The current calendar year is the upper bound, so a birth year later than this
                // year is rejected, and 1900 is the lower bound.
                val now = Calendar.getInstance().get(Calendar.YEAR).toLong()
                var year: Long
                var month: Long
                var date: Long

                birthDate.apply {
                    // Inside apply, substring runs on birthDate: characters 4 onward form the
                    // year, 2 to 4 the month and 0 to 2 the day. A year-first order would be
                    // misread.
                    year = substring(4).toLong()
                    if (year < 1900) {
                        showCustomSnackbar(
                            this@NewSubmissionFormFundingActivity,
                            binding.root, getString(R.string.text_format_not_match), isError = true, duration = 10
                        )
                        return false
                    }

                    if (year > now) {
                        showCustomSnackbar(
                            this@NewSubmissionFormFundingActivity,
                            binding.root, getString(R.string.text_format_not_match), isError = true, duration = 10
                        )
                        return false
                    }

                    month = substring(2, 4).toLong()
                    if (month < 1) {
                        showCustomSnackbar(
                            this@NewSubmissionFormFundingActivity,
                            binding.root, getString(R.string.text_format_not_match), isError = true, duration = 10
                        )
                        return false
                    }

                    if (month > 12) {
                        showCustomSnackbar(
                            this@NewSubmissionFormFundingActivity,
                            binding.root, getString(R.string.text_format_not_match), isError = true, duration = 10
                        )
                        return false
                    }

                    date = substring(0, 2).toLong()
                    if (date < 1) {
                        showCustomSnackbar(
                            this@NewSubmissionFormFundingActivity,
                            binding.root, getString(R.string.text_format_not_match), isError = true, duration = 10
                        )
                        return false
                    }

                    // this is birthDate here, so the whole 8-digit string is passed. Example: a
                    // day of 31 with month 04 is checked against a maximum of 30 and rejected. The
                    // "0" returned on error rejects every day.
                    val dateMax = getMaximumDateOfMonth(this)

                    if (date > dateMax.toLong()) {
                        showCustomSnackbar(
                            this@NewSubmissionFormFundingActivity,
                            binding.root, getString(R.string.text_format_not_match), isError = true, duration = 10
                        )
                        return false
                    }

                    // Day and month are already known to be in range at this point, so getAge only
                    // decides whether the person is at least 18.
                    if (getAge(year.toInt(), month.toInt(), date.toInt()) == false) {
                        showCustomSnackbar(
                            this@NewSubmissionFormFundingActivity,
                            binding.root, getString(R.string.text_minimum_age), isError = true, duration = 10
                        )
                        return false
                    }
                }
            } catch (_: NumberFormatException) {
            }
        }

        return true
    }

    /**
     * Returns true when the birthday makes the person 18 or older today. The Kotlin index
     * assignment on dob calls Calendar.set(year, month, date), and the hours and minutes keep the
     * current time. Any exception is printed and counted as too young.
     */
    private fun getAge(year: Int, month: Int, day: Int): Boolean {
        return try {
            val dob: Calendar = Calendar.getInstance()
            val today: Calendar = Calendar.getInstance()

            // month is 1-based, Calendar months are 0-based
            dob[year, month - 1] = day
            val monthToday: Int = today[Calendar.MONTH]

            // Get age based on year
            var age: Int = today[Calendar.YEAR] - dob[Calendar.YEAR]
            // A difference above 18 years passes outright, and below 18 fails. Exactly 18 passes
            // only if this year's birthday month has already passed, or it is this month and the
            // day has been reached.
            if (age > 18) {
                true
            } else if (age == 18) {
                if ((monthToday > dob[Calendar.MONTH]
                            || monthToday == dob[Calendar.MONTH]
                            && today[Calendar.DATE] >= dob[Calendar.DATE])
                ) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Returns the number of days in the month and year encoded in the 8-digit date string, as
     * text, so February gives 29 in a leap year and 28 otherwise. Any parse error returns "0".
     */
    fun getMaximumDateOfMonth(date: String): String {
        try {
            val calendar = Calendar.getInstance()

            // The day is set to 1 before the month. If today were the 31st, setting a 30-day month
            // would otherwise roll the date into the next month and give that month's maximum.
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar[Calendar.MONTH] = date.substring(2, 4).toInt() - 1
            calendar[Calendar.YEAR] = date.substring(4).toInt()
            calendar.set(
                Calendar.DAY_OF_MONTH,
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            )
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH).toString()
        } catch (_: Exception) {
            return "0"
        }
    }

    /**
     * Returns true only when every listed field is still empty or unset, meaning the form is
     * untouched. A single filled field makes it return false.
     */
    fun checkCondition(): Boolean {

        val check_amount_loan = Util.isTextEmpty(binding.inputAmountLoan.text.toString())
        val check_loan_time = if (param_loan_time == -1) true else false
        val check_submission_type_id = if (param_submission_type_id == -1) true else false
        val check_submission_category_id = if (param_submission_category_id == -1) true else false
        val check_loan_usage = Util.isTextEmpty(binding.inputLoanPlan.text.toString())
        val check_category_id = if (param_category_id == -1) true else false
        val check_province_id = if (param_province_id == null) true else false
        val check_regency_id = if (param_regency_id == null) true else false
        val check_business_time = Util.isTextEmpty(binding.inputBusinessTime.text.toString())
        val check_business_income = Util.isTextEmpty(binding.inputIncome.text.toString())
        val check_business_desc = Util.isTextEmpty(binding.inputBusinessDesc.text.toString())
        val check_third_party_funding = Util.isTextEmpty(binding.inputBusinessDesc.text.toString())
        val check_transaction_time_id = if (param_transaction_time_id == -1) true else false
        val check_loan_type_id = if (param_loan_type_id == -1) true else false

        if (check_amount_loan && check_loan_time &&
            check_submission_type_id && check_submission_category_id &&
            check_loan_usage && check_category_id && check_province_id && check_regency_id &&
            check_business_time && check_business_income && check_business_desc &&
            check_third_party_funding && check_transaction_time_id && check_loan_type_id
        ) {
            return true
        } else {
            return false
        }
    }

    /**
     * reset data stats
     */
    fun resetStatsCommodity() {
        // Restores the placeholder-only commodity spinner. The selection then maps to -1, because
        // the placeholder text never matches a category name.
        val arr: MutableList<String> = ArrayList()
        arr.add("Pilih Komoditas")

        val spinnerProvinceAdapter = ArrayAdapter(
            this@NewSubmissionFormFundingActivity,
            R.layout.spinner_item_funding,
            arr
        )
        spinnerProvinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerCommodity.adapter = spinnerProvinceAdapter
    }

    /**
     * Unlike the other reset methods, this one keeps any provinces already loaded, placing them
     * after the placeholder.
     */
    fun resetStatsProvince() {
        Log.e("SelectedLumbung", " => 2")
        val arr: MutableList<String> = ArrayList()
        arr.add("Pilih Provinsi")

        if (province != null) {
            if (province!!.size != 0) {
                for (item in province!!) {
                    arr.add("" + item.name)
                }
            }
        }

        val spinnerProvinceAdapter = ArrayAdapter(
            this@NewSubmissionFormFundingActivity,
            R.layout.spinner_item_funding,
            arr
        )
        spinnerProvinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerProvince.adapter = spinnerProvinceAdapter
    }

    /**
     * Called when the province spinner returns to row 0 or when loading regencies fails. The
     * regency selection then falls back to the placeholder, and param_regency_id to null.
     */
    fun resetStatsRegency() {
        val arr: MutableList<String> = ArrayList()
        arr.add("Pilih Kabupaten/Kota")

        val spinnerRegencyAdapter = ArrayAdapter(
            this@NewSubmissionFormFundingActivity,
            R.layout.spinner_item_funding,
            arr
        )
        spinnerRegencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerRegency.adapter = spinnerRegencyAdapter
    }

    fun resetStatsTransactionTime() {
        val arr: MutableList<String> = ArrayList()
        arr.add("Pilih Periode")

        val spinnerTransactionTimeAdapter = ArrayAdapter(
            this@NewSubmissionFormFundingActivity,
            R.layout.spinner_item_funding,
            arr
        )
        spinnerTransactionTimeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerTransactionTime.adapter = spinnerTransactionTimeAdapter
    }

    /**
     * Only the list rows are removed; param_loan_type_id keeps any id chosen earlier.
     */
    fun resetLoanTypeFunding() {
        adapter_loan.clear()
    }

    /**
     * All API Config
     */
    private fun getCommodity() {
        // The arguments to getCategory are passed as written; the response fills the commodity
        // spinner.
        callbackGetCommodity = service.getCategory("", false, 1)
        callbackGetCommodity!!.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(call: Call<CategorySchema>, response: Response<CategorySchema>) {
                if (response.isSuccessful) {
                    // A successful HTTP response with status 200 and a non-empty list replaces the
                    // placeholder adapter. With 200 and an empty list, the placeholder stays. Any
                    // other status code or HTTP error resets the spinner and shows the server or
                    // parsed error. body()!! throws if a successful response has no body.
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        if (schema.data!!.size != 0) {
                            category = schema.data

                            val arr: MutableList<String> = ArrayList()
                            arr.add("Pilih Komoditas")
                            for (item in category!!) {
                                arr.add("" + item.name)
                            }

                            val spinnerCategoryAdapter = ArrayAdapter(
                                this@NewSubmissionFormFundingActivity,
                                R.layout.spinner_item_funding,
                                arr
                            )
                            spinnerCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            binding.spinnerCommodity.adapter = spinnerCategoryAdapter
                        }
                    } else {
                        resetStatsCommodity()
                        showCustomSnackbar(
                            this@NewSubmissionFormFundingActivity,
                            binding.root, "" + schema.message, isError = true, duration = 10
                        )
                    }
                } else {
                    resetStatsCommodity()
                    showCustomSnackbar(
                        this@NewSubmissionFormFundingActivity,
                        binding.root, "" + Util.parseError(response), isError = true, duration = 10
                    )
                }
            }

            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
                // Cancelled calls, which happen only from onDestroy, are ignored. Real failures
                // reset the spinner and show the message that Util.parseFailure builds.
                if (!call.isCanceled) {
                    resetStatsCommodity()
                    showCustomSnackbar(
                        this@NewSubmissionFormFundingActivity,
                        binding.root, "" + Util.parseFailure(this@NewSubmissionFormFundingActivity, t), isError = true, duration = 10
                    )
                }
            }
        })
    }

    private fun getTransactionTime() {
        // Same handling as getCommodity: fill on 200 with data, otherwise reset and show the
        // error, and stay silent when cancelled.
        callbackGetTransactionTime = service.getTransactionTimeFunding()
        callbackGetTransactionTime?.enqueue(object : Callback<TransactionTimeFundingSchema> {
            override fun onResponse(call: Call<TransactionTimeFundingSchema>, response: Response<TransactionTimeFundingSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        if (schema.data!!.size != 0) {
                            transaction_time_funding = schema.data

                            val arr: MutableList<String> = ArrayList()
                            arr.add("Pilih Periode")
                            for (item in transaction_time_funding!!) {
                                arr.add("" + item.name)
                            }

                            val spinnerTransactionTimeAdapter = ArrayAdapter(
                                this@NewSubmissionFormFundingActivity,
                                R.layout.spinner_item_funding,
                                arr
                            )
                            spinnerTransactionTimeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            binding.spinnerTransactionTime.adapter = spinnerTransactionTimeAdapter
                        }
                    } else {
                        resetStatsTransactionTime()
                        showCustomSnackbar(
                            this@NewSubmissionFormFundingActivity,
                            binding.root, "" + schema.message, isError = true, duration = 10
                        )
                    }
                } else {
                    resetStatsTransactionTime()
                    showCustomSnackbar(
                        this@NewSubmissionFormFundingActivity,
                        binding.root, "" + Util.parseError(response), isError = true, duration = 10
                    )
                }
            }

            override fun onFailure(call: Call<TransactionTimeFundingSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    resetStatsTransactionTime()
                    showCustomSnackbar(
                        this@NewSubmissionFormFundingActivity,
                        binding.root, "" + Util.parseFailure(this@NewSubmissionFormFundingActivity, t), isError = true, duration = 10
                    )
                }
            }
        })
    }

    private fun getLoanTypeFunding() {
        // On success the loan rows are rebuilt from scratch. Each row gets this activity both as
        // its context and as the AdapterCallbackInterface, which routes checkbox changes to the
        // three-argument onMethodCallback.
        callbackGetLoanTypeFunding = service.getLoanType()
        callbackGetLoanTypeFunding?.enqueue(object : Callback<LoanTypeSchema> {
            override fun onResponse(call: Call<LoanTypeSchema>, response: Response<LoanTypeSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        if (schema.data!!.size != 0) {
                            loan_type_funding = schema.data

                            // The list is cleared before adding rows, so a repeated load cannot
                            // produce duplicate rows.
                            adapter_loan.clear()
                            for (item in loan_type_funding!!) {
                                val model = AdapterCurrentLoan(this@NewSubmissionFormFundingActivity, this@NewSubmissionFormFundingActivity)
                                model.id = item.id
                                model.title = item.name
                                adapter_loan.add(model)
                            }
                        }
                    } else {
                        resetLoanTypeFunding()
                        showCustomSnackbar(
                            this@NewSubmissionFormFundingActivity,
                            binding.root, "" + schema.message, isError = true, duration = 10
                        )
                    }
                } else {
                    resetLoanTypeFunding()
                    showCustomSnackbar(
                        this@NewSubmissionFormFundingActivity,
                        binding.root, "" + Util.parseError(response), isError = true, duration = 10
                    )
                }
            }

            override fun onFailure(call: Call<LoanTypeSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    resetLoanTypeFunding()
                    showCustomSnackbar(
                        this@NewSubmissionFormFundingActivity,
                        binding.root, "" + Util.parseFailure(this@NewSubmissionFormFundingActivity, t), isError = true, duration = 10
                    )
                }
            }
        })
    }

    /**
     * Both location ids are cleared before the request, so no stale province or regency survives a
     * reload. Unlike the other loaders, there is no size check, so an empty list gives a
     * placeholder-only spinner.
     */
    fun getProvince_2() {
        param_province_id = null
        param_regency_id = null

        callbackGetProvince = service.getProvince()
        callbackGetProvince!!.enqueue(object : Callback<ProvinceSchema> {
            override fun onResponse(call: Call<ProvinceSchema>, response: Response<ProvinceSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        province = schema.data

                        val arr: MutableList<String> = ArrayList()
                        arr.add("Pilih Provinsi")
                        for (item in province!!) {
                            arr.add("" + item.name)
                        }

                        val spinnerProvinceAdapter = ArrayAdapter(
                            this@NewSubmissionFormFundingActivity,
                            R.layout.spinner_item_funding,
                            arr
                        )
                        spinnerProvinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spinnerProvince.adapter = spinnerProvinceAdapter
                    } else {
                        resetStatsProvince()
                        showCustomSnackbar(
                            this@NewSubmissionFormFundingActivity,
                            binding.root, "" + schema.message, isError = true, duration = 10
                        )
                    }
                } else {
                    resetStatsProvince()
                    showCustomSnackbar(
                        this@NewSubmissionFormFundingActivity,
                        binding.root, "" + Util.parseError(response), isError = true, duration = 10
                    )
                }
            }

            override fun onFailure(call: Call<ProvinceSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    resetStatsProvince()
                    showCustomSnackbar(
                        this@NewSubmissionFormFundingActivity,
                        binding.root, "" + Util.parseFailure(this@NewSubmissionFormFundingActivity, t), isError = true, duration = 10
                    )
                }
            }
        })
    }

    /**
     * The regency id is cleared at once, so the form counts as incomplete until the new list
     * arrives and a regency is chosen. The new adapter fully replaces the previous province's
     * regencies.
     */
    fun getRegency(id: String) {
        param_regency_id = null

        callbackGetRegency = service.getRegencyByProvince(id)
        callbackGetRegency!!.enqueue(object : Callback<RegencySchema> {
            override fun onResponse(call: Call<RegencySchema>, response: Response<RegencySchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        regency = schema.data

                        val arr: MutableList<String> = ArrayList()
                        arr.add("Pilih Kabupaten/Kota")
                        for (item in regency!!) {
                            arr.add("" + item.name)
                        }

                        val spinnerRegencyAdapter = ArrayAdapter(
                            this@NewSubmissionFormFundingActivity,
                            R.layout.spinner_item_funding,
                            arr
                        )
                        spinnerRegencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spinnerRegency.adapter = spinnerRegencyAdapter
                    } else {
                        resetStatsRegency()
                        showCustomSnackbar(
                            this@NewSubmissionFormFundingActivity,
                            binding.root, "" + schema.message, isError = true, duration = 10
                        )
                    }
                } else {
                    resetStatsRegency()
                    showCustomSnackbar(
                        this@NewSubmissionFormFundingActivity,
                        binding.root, "" + Util.parseError(response), isError = true, duration = 10
                    )
                }
            }

            override fun onFailure(call: Call<RegencySchema>, t: Throwable) {
                if (!call.isCanceled) {
                    resetStatsRegency()
                    showCustomSnackbar(
                        this@NewSubmissionFormFundingActivity,
                        binding.root, "" + Util.parseFailure(this@NewSubmissionFormFundingActivity, t), isError = true, duration = 10
                    )
                }
            }
        })
    }

    /**
     * Builds three fixed rows locally, with no request. Their ids (4, 1 and 2) are what the submit
     * handler sends as each past-sales year value, and the year strings are only the labels.
     */
    private fun getTotalSales() {
        var model = AdapterTotalSales(this@NewSubmissionFormFundingActivity)
        model.id = 4L
        model.year = "2022"
        adapter_total_sales.add(model)

        model = AdapterTotalSales(this@NewSubmissionFormFundingActivity)
        model.id = 1L
        model.year = "2021"
        adapter_total_sales.add(model)

        model = AdapterTotalSales(this@NewSubmissionFormFundingActivity)
        model.id = 2L
        model.year = "2020"
        adapter_total_sales.add(model)
    }

    /**
     * Sends a request built from a subset of the form straight to the server, showing the loading
     * dialog until the response arrives. The request carries the business, loan, category and
     * location fields, but no identity, past-sales or document data.
     */
    fun createSubmissionFunding() {
        showLoading()

        val model = CreateSubmissionFundingSchema()
        model.business_desc = binding.inputBusinessDesc.text.toString()
        model.business_time = binding.inputBusinessTime.text.toString().toInt()

        val income = Util.getNominal(binding.inputIncome)
        model.income = income?.toLong()

        model.loan_plan = binding.inputLoanPlan.text.toString()
        model.loan_time = param_loan_time

        val amount_loan = Util.getNominal(binding.inputAmountLoan)
        model.loan = amount_loan?.toLong()

        model.active_transaction = param_active_transaction
        model.tnc = param_tnc
        model.submission_type_id = param_submission_type_id
        model.submission_category_id = param_submission_category_id
        model.category_id = param_category_id
        model.province_id = param_province_id
        model.regency_id = param_regency_id

        // The token is sent with a "bearer " prefix in the authorization argument of
        // createSubmissionFunding.
        callbackCreateSubmissionFunding = service.createSubmissionFunding("bearer ${token.data}", model)
        callbackCreateSubmissionFunding!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The loading dialog is dismissed first, so every outcome below, success or error,
                // runs without it.
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        // The analytics event is sent only when Constants.IS_PRODUCTION is true,
                        // and it carries an empty bundle.
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@NewSubmissionFormFundingActivity, bundle, "submit_funding")
                        }
                        showCustomSnackbar(
                            this@NewSubmissionFormFundingActivity,
                            binding.root, "" + schema.message, isError = false, duration = 10
                        )
                        // The 500 ms delay leaves the success snackbar visible briefly before the
                        // screen closes. Retrofit delivers callbacks on the main thread on
                        // Android, so this Handler posts to the main looper.
                        Handler().postDelayed({
                            this@NewSubmissionFormFundingActivity.finish()

                            // Open upload document
                            val value = schema.data
                            // schema.data is used as the submission id in the upload URL, encoded
                            // the same way as in startForResultFunding.
                            val i = Intent(this@NewSubmissionFormFundingActivity, UploadDocumentFundingActivity::class.java)
                            i.putExtra("title", "Lengkapi Dokumen")
                            i.putExtra("url", "https://lumbung.example/funding/upload/${Uri.encode("$value")}?token=${Uri.encode("${token.data}")}&platform=mobile")
                            startActivity(i)
                        }, 500)
                    } else {
                        showCustomSnackbar(
                            this@NewSubmissionFormFundingActivity,
                            binding.root, "" + schema.message, isError = true, duration = 10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@NewSubmissionFormFundingActivity,
                        binding.root, "" + Util.parseError(response), isError = true, duration = 10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    // handleLoadFailure, from the base activity, receives a retry action and a
                    // dismiss action. Retry closes the dialog and calls createSubmissionFunding
                    // again, which rebuilds the request from the current form values.
                    handleLoadFailure(t, { createSubmissionFundingRetry() }, { dialog!!.dismiss() })
                }
            }
        })
    }

    /**
     * dialog!! throws if no dialog is set when retry is chosen.
     */
    private fun createSubmissionFundingRetry() {
        dialog!!.dismiss()

        createSubmissionFunding()
    }

    /**
     * Fills the category spinner either from the server list or, on a non-200 status or HTTP
     * error, from three built-in names. Then it selects the row whose id equals
     * extra_funding_type_id and applies that layout. On a network failure the spinner is hidden
     * and the layout is applied for whatever category id is already set.
     */
    fun getFundingType() {
        callbackGetFundingType = service.getFundingType()
        callbackGetFundingType!!.enqueue(object : Callback<FundingTypeSchema> {
            override fun onResponse(call: Call<FundingTypeSchema>, response: Response<FundingTypeSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!

                    if (schema.statusCode == 200) {
                        // The server list replaces arr_funding_type entirely, which keeps spinner
                        // positions and list indexes in step for the category listener.
                        arr_funding_type = schema.data!!

                        val arr: MutableList<String> = ArrayList()
                        for (item in arr_funding_type) {
                            arr.add("" + item.name)
                        }

                        val spinnerFundingType = ArrayAdapter(
                            this@NewSubmissionFormFundingActivity,
                            R.layout.spinner_item_funding,
                            arr
                        )
                        spinnerFundingType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spinnerFundingCategory.adapter = spinnerFundingType
                        binding.textFundingCategory.visibility = View.VISIBLE
                        binding.layoutSpinnerFundingCategory.visibility = View.VISIBLE

                        if (extra_funding_type_id != null) {
                            try {
                                for (item in arr_funding_type) {
                                    if (item.id == extra_funding_type_id) {
                                        // setSelection also makes the spinner report the new row
                                        // to its listener, which sets param_submission_category_id
                                        // and may call checkCategoryFunding again. For id 4 the
                                        // listener switches to the separate form.
                                        binding.spinnerFundingCategory.setSelection(arr_funding_type.indexOf(item))
                                        checkCategoryFunding()
                                        break
                                    }
                                }
                            } catch (_: Exception) {
                            }
                        }
                    } else {
                        val tempData: MutableList<String> = ArrayList()
                        tempData.add("Pembiayaan Modal Kerja")
                        tempData.add("Pembiayaan Tagihan")
                        tempData.add("Pembiayaan Mikro Syariah")

                        // Ids are assigned 1, 2 and 3 in list order, so the first and third names
                        // get the working-capital layout and the second gets the bill-financing
                        // layout under checkCategoryFunding. This fallback has no id 4, so it
                        // never opens the separate form.
                        var counter = 1
                        for (item in tempData) {
                            val funding = FundingType()
                            funding.id = counter
                            funding.name = item
                            arr_funding_type.add(funding)
                            counter += 1
                        }

                        val arr: MutableList<String> = ArrayList()
                        for (item in arr_funding_type) {
                            arr.add("" + item.name)
                        }

                        val spinnerFundingType = ArrayAdapter(
                            this@NewSubmissionFormFundingActivity,
                            R.layout.spinner_item_funding,
                            arr
                        )
                        spinnerFundingType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spinnerFundingCategory.adapter = spinnerFundingType
                        binding.textFundingCategory.visibility = View.VISIBLE
                        binding.layoutSpinnerFundingCategory.visibility = View.VISIBLE

                        if (extra_funding_type_id != null) {
                            try {
                                for (item in arr_funding_type) {
                                    if (item.id == extra_funding_type_id) {
                                        binding.spinnerFundingCategory.setSelection(arr_funding_type.indexOf(item))
                                        checkCategoryFunding()
                                        break
                                    }
                                }
                            } catch (_: Exception) {
                            }
                        }
                    }
                } else {
                    // Same fallback as for a non-200 status, used when the HTTP call itself was
                    // unsuccessful.
                    val tempData: MutableList<String> = ArrayList()
                    tempData.add("Pembiayaan Modal Kerja")
                    tempData.add("Pembiayaan Tagihan")
                    tempData.add("Pembiayaan Mikro Syariah")

                    var counter = 1
                    for (item in tempData) {
                        val funding = FundingType()
                        funding.id = counter
                        funding.name = item
                        arr_funding_type.add(funding)
                        counter += 1
                    }

                    val arr: MutableList<String> = ArrayList()
                    for (item in arr_funding_type) {
                        arr.add("" + item.name)
                    }

                    val spinnerFundingType = ArrayAdapter(
                        this@NewSubmissionFormFundingActivity,
                        R.layout.spinner_item_funding,
                        arr
                    )
                    spinnerFundingType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.spinnerFundingCategory.adapter = spinnerFundingType
                    binding.textFundingCategory.visibility = View.VISIBLE
                    binding.layoutSpinnerFundingCategory.visibility = View.VISIBLE

                    if (extra_funding_type_id != null) {
                        try {
                            for (item in arr_funding_type) {
                                if (item.id == extra_funding_type_id) {
                                    binding.spinnerFundingCategory.setSelection(arr_funding_type.indexOf(item))
                                    checkCategoryFunding()
                                    break
                                }
                            }
                        } catch (_: Exception) {
                        }
                    }
                }
            }

            // Cancelled calls are ignored. For a real failure the spinner section is hidden and
            // the plain text section shown instead, and the current category id picks the layout.
            // With the default intent id of 1, that is the working-capital layout.
            override fun onFailure(call: Call<FundingTypeSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    showCustomSnackbar(
                        this@NewSubmissionFormFundingActivity,
                        binding.root, "" + Util.parseFailure(this@NewSubmissionFormFundingActivity, t), isError = true, duration = 10
                    )

                    try {
                        binding.layoutSpinnerFundingCategory.visibility = View.GONE
                        binding.layoutTextFundingCategory.visibility = View.VISIBLE

                        checkCategoryFunding()
                    } catch (_: Exception) {
                    }
                }
            }
        })
    }

}
