/*
 * Runs a funding application form. It loads choice lists from the API into spinners and keeps each
 * choice in a param_* field. It lets the user attach one image per required document and passes
 * the filled request to FundingTnCActivity. Each attached image is stored as an UploadDocumentDb
 * row in Realm, keyed by document_type_id, and isReady checks those rows, not the list on screen.
 * The funding category (param_submission_category_id) and the business type
 * (param_submission_type_id) decide which input block is visible and which documents are required.
 * Changing either one rebuilds the document list and empties the Realm table. onCreate must call
 * initConfig before initUI and setListener, because both of those use the Realm, service and
 * adapters it creates.
 */
package id.ixdanex.app.module.funding

import android.Manifest
import android.app.Activity
import android.content.Intent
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
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterCurrentLoan
import id.ixdanex.app.adapter.AdapterDocumentFunding
import id.ixdanex.app.adapter.AdapterTotalSales
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivitySubmissionFormFundingAllDocsBinding
import id.ixdanex.app.databinding.ItemAdapterDocumentFundingBinding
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
import id.ixdanex.app.util.Util.Companion.amountTW
import id.ixdanex.app.util.Util.Companion.checkKeyboardHeight
import id.ixdanex.app.util.Util.Companion.convertDate
import id.ixdanex.app.util.Util.Companion.getNominal
import id.ixdanex.app.util.Util.Companion.getPermissionManifest
import id.ixdanex.app.util.Util.Companion.hideKeyboard
import id.ixdanex.app.util.Util.Companion.isTextEmpty
import id.ixdanex.app.util.Util.Companion.parseError
import id.ixdanex.app.util.Util.Companion.parseFailure
import id.ixdanex.app.util.Util.Companion.sendDataToFirebase
import id.ixdanex.app.util.Util.Companion.setStatusBarColor
import io.realm.Realm
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.Calendar

/**
 * Implements AdapterCallbackInterface so the loan-status rows, which get this activity as their
 * callback target, can report checkbox changes through onMethodCallback.
 */
class SubmissionFormFundingAllDocsActivity : BaseActivity(), AdapterCallbackInterface {

    lateinit var binding: ActivitySubmissionFormFundingAllDocsBinding

    /**
     * Adapter position of the document row whose upload button was tapped last. The picker result
     * handler reads it to find the row and document_type_id that receive the image, so the click
     * hook sets it before the permission request and the gallery launch.
     */
    var selected_document_position = 0
    /**
     * These lists hold the last API result for each spinner. The spinner listeners match the shown
     * name against them to find the id. Each one stays null until its request succeeds.
     */
    var category: ArrayList<Category>? = null
    var province: ArrayList<Province>? = null
    var regency: ArrayList<Regency>? = null
    var transaction_time_funding: ArrayList<TransactionTimeFunding>? = null
    var loan_type_funding: ArrayList<LoanTypeFunding>? = null

    /**
     * -1, or null for the string ids, means nothing has been chosen yet. isReady refuses to submit
     * while a required one still holds that value.
     */
    var param_category_id: Int = -1
    var param_province_id: String? = null
    var param_regency_id: String? = null
    /**
     * 1 for the personal business type and 2 or 3 for the two company types, taken directly from
     * the business-type spinner position.
     */
    var param_submission_type_id: Int = -1
    /**
     * Funding category id from arr_funding_type. 1 and 3 select the working-capital block, 4 hands
     * over to the sharia form, and any other value selects the bill-financing block.
     */
    var param_submission_category_id: Int = -1
    /**
     * Loan period in months, always one of the values in arr_loan_time once chosen.
     */
    var param_loan_time: Int = -1
    /**
     * initUI sets active_transaction and tnc to 0, and the submit handler sends them as they are.
     */
    var param_active_transaction: Int = -1
    var param_tnc: Int = -1
    var param_transaction_time_id: Int = -1
    var param_loan_type_id: Int = -1
    /**
     * Read from the launching intent in initConfig. getIntExtra supplies 1 when the extra is
     * absent, so after initConfig it is never null.
     */
    var extra_funding_type_id:Int? = null
    var extra_funding_type_name:String? = null
    var param_identity_number_id: String? = null
    var param_birth_date: String? = null

    /**
     * Funding categories in the same order as spinnerFundingCategory, so a spinner position is
     * also an index into this list.
     */
    var arr_funding_type = ArrayList<FundingType>()
    /**
     * Month values behind the loan-period spinner. Spinner position p maps to index p - 1 because
     * position 0 is the prompt entry.
     */
    var arr_loan_time = ArrayList<Int>()

    lateinit var realm: Realm
    /**
     * The loan and total-sales lists each pair an ItemAdapter, which rows are added to and read
     * from, with a FastAdapter that is set on the RecyclerView.
     */
    lateinit var adapter_loan: ItemAdapter<AdapterCurrentLoan>
    lateinit var adapter_total_sales: ItemAdapter<AdapterTotalSales>
    /**
     * Rows of required documents. Each row's id becomes the document_type_id written to Realm when
     * its image arrives, and isReady looks those ids up.
     */
    lateinit var adapter_document_funding: FastItemAdapter<AdapterDocumentFunding>
    lateinit var fastAdapterLoan: FastAdapter<AdapterCurrentLoan>
    lateinit var fastAdapterTotalSales: FastAdapter<AdapterTotalSales>
    var temp_ktp: UploadDocumentDb? = null
    var temp_npwp: UploadDocumentDb? = null
    var temp_bussiness_photo: UploadDocumentDb? = null
    var temp_invoice: UploadDocumentDb? = null
    /**
     * Last document written by the picker result handler. It is rebuilt for every image, so it
     * only describes the most recent upload.
     */
    var document_funding: UploadDocumentDb? = null
    lateinit var token: Token
    lateinit var service: APIHelper
    /**
     * Each request is kept here so onDestroy can cancel it. A canceled call reaches onFailure with
     * isCanceled set, and the callbacks then skip all UI work.
     */
    var callbackGetCommodity: Call<CategorySchema>? = null
    var callbackCreateSubmissionFunding: Call<GeneralSchema>? = null
    var callbackGetTransactionTime: Call<TransactionTimeFundingSchema>? = null
    var callbackGetLoanTypeFunding: Call<LoanTypeSchema>? = null
    var callbackGetProvince: Call<ProvinceSchema>? = null
    var callbackGetRegency: Call<RegencySchema>? = null
    var callbackGetFundingType: Call<FundingTypeSchema>? = null

    /**
     * Result of FundingTnCActivity. On RESULT_OK the form closes with RESULT_OK for its own caller
     * and opens HistoryFundingActivity. Any other result leaves the form open with its inputs and
     * uploads intact.
     */
    val startForResultFunding = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val resultData = result.data
            if (resultData?.getStringExtra("id_submission") != null) {
                // setResult comes before finish so the caller of this form receives RESULT_OK. The
                // history screen is started from the finishing activity.
                setResult(RESULT_OK, Intent())
                finish()
                startActivity(Intent(this, HistoryFundingActivity::class.java))
            } else {
                setResult(RESULT_OK, Intent())
                finish()
                startActivity(Intent(this, HistoryFundingActivity::class.java))
            }
        }
    }

    /**
     * Result of the image picker. On RESULT_OK it reads the first BitmapTempBase64 row in Realm,
     * shows the decoded bitmap in the row at selected_document_position, and stores an
     * UploadDocumentDb for that row's id so isReady can find it.
     */
    val startForResultUploadDocument = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // An empty temp table means there is no image to attach, so the result is ignored with
            // no message.
            if (realm.where(BitmapTempBase64::class.java).findAll().size != 0) {
                val obj = realm.where(BitmapTempBase64::class.java)
                    .findFirst()
                if (obj != null) {
                    if (obj.base64 != null) {
                        try {
                            val helper = ImageProcessingHelper(this)
                            // Decoding happens before the row or Realm is changed. If it throws,
                            // the catch shows a failure snackbar and nothing else is touched.
                            val bitmap = helper.base64ConvertBitmap(obj.base64!!)
                            (adapter_document_funding.getAdapterItem(
                                selected_document_position
                            ) as AdapterDocumentFunding).setImageLayout(
                                bitmap,
                                obj.realPath
                            )
                            // A new object carries the document_type_id of the tapped row. Once
                            // written, a Realm row with that id is what checkIdDocIsExist reports
                            // as present.
                            document_funding =
                                UploadDocumentDb().also {
                                    it.document_type_id =
                                        (adapter_document_funding.getAdapterItem(
                                            selected_document_position
                                        ) as AdapterDocumentFunding).id
                                }
                            // extention is stored with a leading dot. For example, "jpg" becomes
                            // ".jpg".
                            document_funding?.extension = ".${obj.extention}"
                            document_funding?.src = obj.base64
                            // signature holds the same real path that setImageLayout received just
                            // above.
                            document_funding?.signature = obj.realPath
                            // Realm writes must run inside a transaction, so begin and commit wrap
                            // the single insertOrUpdate.
                            realm.beginTransaction()
                            realm.insertOrUpdate(document_funding)
                            realm.commitTransaction()
                        } catch (exception: Exception) {
                            showCustomSnackbar(
                                this,
                                binding.root,  getString(R.string.text_failed_to_load_image), true, 10
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * initConfig creates the Realm, service and adapters that initUI and setListener use, so the
     * three calls must stay in this order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubmissionFormFundingAllDocsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    /**
     * Every pending call is canceled so its onFailure sees isCanceled and stays silent. Realm is
     * closed only after that, and super.onDestroy runs last.
     */
    override fun onDestroy() {
        callbackGetCommodity?.cancel()
        callbackGetProvince?.cancel()
        callbackGetRegency?.cancel()
        callbackCreateSubmissionFunding?.cancel()
        callbackGetTransactionTime?.cancel()
        callbackGetLoanTypeFunding?.cancel()
        callbackGetFundingType?.cancel()
        realm.close()
        super.onDestroy()
    }

    override fun initConfig() {
        // The default 1 makes extra_funding_type_id equal -1 only when a caller sends -1
        // explicitly. That case decides the else branch in initUI.
        extra_funding_type_id = intent.getIntExtra("extra_funding_type_id",1)
        extra_funding_type_name = intent.getStringExtra("extra_funding_type_name")

        // This Realm instance belongs to the activity and is closed in onDestroy. Every read and
        // write below goes through it.
        realm = Realm.getDefaultInstance()
        // Both !! throw if the helper or the stored token is null, so the screen needs a
        // configured API helper and a signed-in user before it opens.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        adapter_loan = ItemAdapter()
        fastAdapterLoan = FastAdapter.with(adapter_loan)
        adapter_total_sales = ItemAdapter()
        fastAdapterTotalSales = FastAdapter.with(adapter_total_sales)
        // The document list uses a FastItemAdapter, which is an item adapter and FastAdapter in
        // one. That is why it is set on the RecyclerView and also receives the click hooks
        // directly.
        adapter_document_funding = FastItemAdapter()
        // start every form with no uploaded documents left over
        try {
            // Runs before any UI exists, so rows left from an earlier form cannot satisfy
            // checkIdDocIsExist. An exception here is caught and the screen still opens.
            realm.beginTransaction()
            realm.delete(UploadDocumentDb::class.java)
            realm.commitTransaction()
        } catch (e: Exception) {

        }
    }

    override fun initUI() {
        setStatusBarColor(this, "#FFFFFF", binding.root)
        binding.toolbar.title.text = "Pengajuan Pembiayaan"
        // Each amount field gets an amountTW watcher. getNominal reads these same fields back into
        // numbers when the request is built.
        binding.inputAmountLoan.addTextChangedListener(amountTW(binding.inputAmountLoan, false))
        binding.inputAmountBill.addTextChangedListener(amountTW(binding.inputAmountBill, false))
        binding.inputTermOfPaymentTime.addTextChangedListener(amountTW(binding.inputTermOfPaymentTime, false))
        // the payment term is capped at 90
        binding.inputTermOfPaymentTime.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                try {
                    if (!isTextEmpty(p0.toString().trim())) {
                        // Typing 120 makes toInt return 120, so the text becomes "90" and the
                        // cursor moves to its end. setText runs this watcher again, and 90 does
                        // not exceed the cap, so it stops there. Text that toInt cannot parse
                        // throws and is ignored.
                        if (p0.toString().toInt() > 90) {
                            binding.inputTermOfPaymentTime.setText("90")
                            binding.inputTermOfPaymentTime.setSelection(binding.inputTermOfPaymentTime.text.length)
                        }
                    }
                } catch (e: Exception) {
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        })
        binding.inputIncome.addTextChangedListener(amountTW(binding.inputIncome, false))

        // A position in this list is the business type id the spinner listener uses: 0 is the
        // prompt entry, 1 is personal, and 2 and 3 are the two company forms.
        val fundingTypeArray = ArrayList<String>()
        fundingTypeArray.add("Pilih Jenis Usaha")
        fundingTypeArray.add("Perorangan")
        fundingTypeArray.add("Badan Usaha / Perseroan Terbatas (PT)")
        fundingTypeArray.add("Badan Usaha / Perseroan Komanditer (CV)")
        val fundingTypeAdapter = ArrayAdapter(
            this,
            R.layout.spinner_item_funding, fundingTypeArray
        )
        // The closed spinner uses the app layout and the open dropdown uses the platform's
        // standard dropdown row. Every spinner on this screen follows the same pairing.
        fundingTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerFundingType.adapter = fundingTypeAdapter

        // Cleared first so a repeated initUI does not append a second set of months.
        arr_loan_time.clear()
        arr_loan_time.add(3)
        arr_loan_time.add(6)
        arr_loan_time.add(9)
        arr_loan_time.add(12)

        // The prompt entry goes first, so the labels run in step with arr_loan_time shifted by
        // one. Position 1 is 3 months and position 4 is 12.
        val arr_loan_time_string = ArrayList<String>()
        arr_loan_time_string.add("Pilih Periode Pinjaman")
        for (loan_time in arr_loan_time) {
            arr_loan_time_string.add("$loan_time Bulan")
        }
        val loanTimeAdapter = ArrayAdapter(
            this,
            R.layout.spinner_item_funding, arr_loan_time_string
        )

        loanTimeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerLoanTime.adapter = loanTimeAdapter

        // Each spinner starts with only its prompt entry, which matches no API item, so every
        // related param stays unset until a real item is picked.
        resetStatsCommodity()
        resetStatsProvince()
        resetStatsRegency()
        resetStatsTransactionTime()
        param_active_transaction = 0
        param_tnc = 0
        // All three lists sit in the page with nested scrolling turned off on the RecyclerView.
        binding.revListLoan.layoutManager = LinearLayoutManager(this)
        binding.revListLoan.adapter = fastAdapterLoan
        binding.revListLoan.isNestedScrollingEnabled = false

        binding.revListTotalSales.layoutManager = LinearLayoutManager(this)
        binding.revListTotalSales.adapter = fastAdapterTotalSales
        binding.revListTotalSales.isNestedScrollingEnabled = false

        binding.revListDocumentFunding.layoutManager = LinearLayoutManager(this)
        binding.revListDocumentFunding.adapter = adapter_document_funding
        binding.revListDocumentFunding.isNestedScrollingEnabled = false

        // These requests run at the same time and may complete in any order. Each callback fills
        // only its own spinner or list, so their order does not matter.
        getCommodity()
        getProvince_2()
        getTransactionTime()
        getLoanTypeFunding()
        // getTotalSales adds its rows locally and makes no request.
        getTotalSales()

        // Both category blocks stay hidden until checkCategoryFunding picks one.
        binding.layoutStartupCapital.visibility = View.GONE
        binding.layoutBillFinancing.visibility = View.GONE

        // With the intent value, which is 1 when absent, the category is applied at once, so the
        // form shows a block and its documents before the funding-type list arrives.
        // getFundingType later selects the same category in the spinner and runs
        // checkCategoryFunding again, which rebuilds the document list.
        if (extra_funding_type_id != -1){
            param_submission_category_id = extra_funding_type_id!!
            getFundingType()
            checkCategoryFunding()
        }
        else{
            // Here no category is applied until the user picks one, so both blocks stay hidden and
            // the document list stays empty.
            getFundingType()
        }
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }
        // Passes the root and the toolbar to checkKeyboardHeight.
        checkKeyboardHeight(this, binding.root, binding.toolbar.root)
        binding.spinnerCommodity.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Reset first so the prompt entry or an unknown name leaves -1. The match is
                    // by shown name, so if two categories share a name, the first one's id wins.
                    param_category_id = -1
                    if (category != null) {
                        if (category?.size != 0) {
                            for (category in category!!) {
                                if (category.name == parent?.getItemAtPosition(position).toString()) {
                                    param_category_id = category.id!!
                                    break
                                }
                            }
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        binding.spinnerTransactionTime.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Same name lookup as the commodity spinner. The prompt entry's text matches
                    // no item and leaves -1.
                    param_transaction_time_id = -1
                    if (transaction_time_funding != null) {
                        if (transaction_time_funding?.size != 0) {
                            for (transaction_time in transaction_time_funding!!) {
                                if (transaction_time.name == parent?.getItemAtPosition(position)
                                        .toString()
                                ) {
                                    param_transaction_time_id = transaction_time.id!!
                                    break
                                }
                            }
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        binding.spinnerFundingCategory.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    try {
                       // The spinner position indexes arr_funding_type directly because
                       // getFundingType built the spinner from that list in order. An index
                       // outside the list or a null id throws and is swallowed, which keeps the
                       // previous category.
                       param_submission_category_id = arr_funding_type[position].id!!
                        // category 4 is handled by the sharia form
                        if (param_submission_category_id != 4){
                            // Each call rebuilds the document rows, so switching between
                            // categories discards images already attached.
                            checkCategoryFunding()
                        }else{
                            // The current form finishes before the sharia form starts. The chosen
                            // id and name are forwarded under the same extras this screen reads in
                            // initConfig.
                            finish()
                            val intent = Intent(this@SubmissionFormFundingAllDocsActivity, SyariahSubmissionFormFundingActivity::class.java)
                            intent.putExtra("extra_funding_type_id",arr_funding_type[position].id)
                            intent.putExtra("extra_funding_type_name",arr_funding_type[position].name)
                            startActivity(intent)
                        }
                    } catch (exception: Exception) { }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}
            }
        binding.spinnerFundingType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Choosing the third business type, position 3, gives param_submission_type_id
                    // = 3. loadDefaultDocumentFundingUi treats any value other than 1 as a company
                    // and lists the company documents. Every non-prompt choice rebuilds the rows
                    // and clears attached images.
                    if (position != 0) {
                        param_submission_type_id = position
                        loadDefaultDocumentFundingUi()
                    } else {
                        // Going back to the prompt entry only clears the id. The document rows
                        // built for the previous type stay on screen, but isReady stops at the
                        // business type check first.
                        param_submission_type_id = -1
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}
            }
        binding.spinnerLoanTime.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (position != 0) {
                        try {
                            // Position 2 reads arr_loan_time[1], which is 6 months. An index past
                            // the list falls to the catch and clears the period.
                            param_loan_time = arr_loan_time[position - 1]
                        } catch (e: Exception) {
                            param_loan_time = -1
                        }
                    } else {
                        param_loan_time = -1
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}
            }
        binding.spinnerProvince.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    Log.e("SelectedSpinner", " => ")
                    // Hides the keyboard so it does not stay open after a choice is made in the
                    // spinner.
                    hideKeyboard(this@SubmissionFormFundingAllDocsActivity)
                    // Both ids are cleared first so a new province never keeps the old regency.
                    // The regency list is then fetched for the matched province, or reset to its
                    // prompt entry when position 0 is chosen.
                    param_province_id = null
                    param_regency_id = null
                    if (province != null) {
                        if (province?.size != 0) {
                            if (position != 0) {
                                for (province in province!!) {
                                    if (province.name == parent?.getItemAtPosition(position)
                                            .toString()
                                    ) {
                                        param_province_id = province.id!!
                                        // Each match starts a new regency request and replaces
                                        // callbackGetRegency, so onDestroy cancels only the latest
                                        // one.
                                        getRegency(province.id!!)
                                        break
                                    }
                                }
                            } else {
                                resetStatsRegency()
                            }
                        }
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}
            }

        binding.spinnerRegency.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    hideKeyboard(this@SubmissionFormFundingAllDocsActivity)
                    // Matched by name like the other spinners. Because getRegency reloads this
                    // spinner, choosing its prompt entry clears the id again.
                    param_regency_id = null
                    if (regency != null) {
                        if (regency?.size!! != 0) {
                            for (regency in regency!!) {
                                if (regency.name == parent?.getItemAtPosition(position).toString()) {
                                    param_regency_id = regency.id!!
                                    break
                                }
                            }
                        }
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}
            }

        // only one loan status can be selected at a time
        fastAdapterLoan.onClickListener = { v, adapter, item, position ->
            item.setStatus(true)
            param_loan_type_id = item.id!!
            for (items in adapter.adapterItems) {
                // Each other row is switched off by id, so one status stays set and
                // param_loan_type_id matches it. The lambda's true result marks the click as
                // handled.
                if (items.id != item.id) {
                    items.setStatus(false)
                }
            }
            true
        }

        // onBind hands FastAdapter the upload button from each row's binding, and taps on that
        // view reach onClick. Holders with any other binding return null and get no hook.
        adapter_document_funding.addEventHook(object :
            ClickEventHook<AdapterDocumentFunding>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is BindingViewHolder<*>) {
                    if ((viewHolder as BindingViewHolder<*>).binding is ItemAdapterDocumentFundingBinding) {
                        return (viewHolder.binding as ItemAdapterDocumentFundingBinding).buttonUploadDocument
                    }
                }
                return null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterDocumentFunding>,
                item: AdapterDocumentFunding
            ) {
                // A row without an id cannot be tied to a document type, so taps on it are
                // ignored. The position is saved before the permission request because the picker
                // result reads it later.
                if (item.id != null) {
                    selected_document_position = position
                    permission()
                }
            }
        })

        // A second hook on the same rows, attached to the delete button instead of the upload
        // button.
        adapter_document_funding.addEventHook(object :
            ClickEventHook<AdapterDocumentFunding>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is BindingViewHolder<*>) {
                    if ((viewHolder as BindingViewHolder<*>).binding is ItemAdapterDocumentFundingBinding) {
                        return (viewHolder.binding as ItemAdapterDocumentFundingBinding).buttonDeleteImage
                    }
                }
                return null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterDocumentFunding>,
                item: AdapterDocumentFunding
            ) {
                if (item.id != null) {
                    // The Realm row is removed first and then the row view is cleared, so isReady
                    // again asks for this document until a new image is attached.
                    deleteObjectFromRealm(item.id!!)
                    item.deleteImageLayout()
                }
            }
        })

        binding.buttonSubmit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Nothing is built unless isReady passes. isReady names the first missing field in
                // a snackbar and returns false.
                if (isReady()) {
                    val schema = CreateSubmissionFundingSchema()
                    schema.identity_name = binding.inputIdentityName.text.toString()
                    schema.identity_number = binding.inputIdentityNumber.text.toString()
                    // The birth date is taken from the unmasked text, which isDateConfirm has
                    // already checked, and converted from one format constant to the other.
                    schema.birth_date = convertDate(
                        binding.inputBirthdate.unMaskedText.toString(),
                        Constants.DATE_OUT_FORMAT_DEF16, Constants.DATE_OUT_FORMAT_DEF7
                    )
                    schema.business_desc = binding.inputBusinessDesc.text.toString()
                    // isReady has already rejected an empty business time before this parse runs.
                    schema.business_time = binding.inputBusinessTime.text.toString().toInt()
                    schema.income = getNominal(binding.inputIncome)?.toLong()
                    // Categories 1 and 3 send the working-capital fields and any other category
                    // sends the bill fields. Both fill the same loan and loan_time keys: loan_time
                    // is the spinner's months in the first case and the typed payment term in the
                    // second.
                    if (param_submission_category_id == 1 || param_submission_category_id == 3){
                        schema.loan_time = param_loan_time
                        schema.loan = getNominal(binding.inputAmountLoan)?.toLong()
                        schema.buy_product = binding.inputProductWillBeBuy.text.toString()
                        schema.loan_plan = binding.inputLoanPlan.text.toString()
                    }else{
                        schema.loan_time = getNominal(binding.inputTermOfPaymentTime)?.toInt()
                        schema.loan = getNominal(binding.inputAmountBill)?.toLong()
                        schema.buyer_name = binding.inputBuyerName.text.toString()
                        schema.sell_product = binding.inputProductSold.text.toString()
                    }
                    // Every param below has passed isReady, so none of the required ones is still
                    // -1 or null at this point.
                    schema.active_transaction = param_active_transaction
                    schema.tnc = param_tnc
                    schema.submission_type_id = param_submission_type_id
                    schema.submission_category_id = param_submission_category_id
                    schema.category_id = param_category_id
                    schema.province_id = param_province_id
                    schema.regency_id = param_regency_id
                    schema.transaction_time_id = param_transaction_time_id
                    schema.loan_past_experience_id = param_loan_type_id
                    // The year numbers are counters over the non-empty rows, not the labels shown.
                    // Because isReady requires every row to be filled, the rows labelled 2021,
                    // 2020 and 2019 are sent as years 1, 2 and 3 with their amounts.
                    var count = 1
                    val past_sales = ArrayList<PastSalesFunding>()
                    adapter_total_sales.adapterItems.forEach {
                        if (it.binding != null) {
                            if (!isTextEmpty(it.binding.inputTotalSales.text.toString())) {
                                val past_sale = PastSalesFunding()
                                past_sale.year = count.toLong()
                                // This getNominal call takes the row's text, not the field itself
                                // as the calls above do.
                                past_sale.amount = getNominal(it.binding.inputTotalSales.text.toString())
                                past_sales.add(past_sale)
                                count++
                            }
                        }
                    }
                    schema.past_sales = past_sales

                    val intent =
                        Intent(this@SubmissionFormFundingAllDocsActivity, FundingTnCActivity::class.java)
                    // The schema travels as an Intent extra, so CreateSubmissionFundingSchema must
                    // be a type that putExtra accepts. The outcome returns through
                    // startForResultFunding.
                    intent.putExtra("data", schema)
                    startForResultFunding.launch(intent)
                }
            }
        })
    }

    /**
     * Android 13 and later ask only for READ_MEDIA_IMAGES, while older versions ask for both
     * external storage permissions. getPermissionManifest receives openGallery as the action to
     * run, along with the explanation text resource.
     */
    fun permission() {
        val permissions = ArrayList<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        getPermissionManifest(
            this,
            permissions,
            { openGallery() },
            getString(R.string.text_for_accessing_your_album)
        )
    }

    fun openGallery() {
        // The picker is started with isMultiple set to false, and its result goes to
        // startForResultUploadDocument, which fills the row at selected_document_position.
        val intent = Intent(this, NewImagePickerActivity::class.java)
        intent.putExtra("isMultiple",false)
        startForResultUploadDocument.launch(intent)
    }

    /**
     * Rebuilds the document list from scratch and deletes every stored UploadDocumentDb. Any
     * change of category or business type therefore discards all uploaded documents. KTP and NPWP
     * always come first, then id 21 for categories 1 and 3 or id 23 for any other category. The personal
     * or company set follows only once a business type is chosen.
     */
    fun loadDefaultDocumentFundingUi() {
        // With category 2 and business type 1 the rows are KTP, NPWP, the invoice photo (23), then
        // ids 3, 4, 5, 6 and 22, eight rows in all. A company type with category 1 gives 3 + 15 =
        // 18 rows.
        adapter_document_funding.clear()
        realm.beginTransaction()
        realm.delete(UploadDocumentDb::class.java)
        realm.commitTransaction()

        adapter_document_funding.add(
            AdapterDocumentFunding(this).also {
                it.id = 1
                it.title = "KTP"
            }
        )

        adapter_document_funding.add(
            AdapterDocumentFunding(this).also {
                it.id = 2
                it.title = "NPWP"
            }
        )
        // This third row and the isReady check for 21 or 23 use the same category test, so they
        // must change together.
        if (param_submission_category_id == 1 || param_submission_category_id == 3){
            adapter_document_funding.add(
                AdapterDocumentFunding(this).also {
                    it.id = 21
                    it.title = "Foto Usaha"
                }
            )
        }else{
            adapter_document_funding.add(
                AdapterDocumentFunding(this).also {
                    it.id = 23
                    it.title = "Foto Invoice/Tagihan"
                }
            )
        }

        // A business type of -1 leaves only the three common rows until a type is chosen, and that
        // choice calls this method again.
        if (param_submission_type_id != -1) {
            if (param_submission_type_id == 1) {
                loadDocumentFundingPersonalUi()
            } else {
                loadDocumentFundingCompanyUi()
            }
        }
    }

    /**
     * Five personal documents. Their ids 3 to 6 and 22 are exactly the ones isReady requires when
     * param_submission_type_id is 1.
     */
    fun loadDocumentFundingPersonalUi() {
        adapter_document_funding.add(
            AdapterDocumentFunding(this).also {
                it.id = 3
                it.title = "Kartu Keluarga"
            }
        )
        adapter_document_funding.add(
            AdapterDocumentFunding(this).also {
                it.id = 4
                it.title = "Surat Nikah"
            }
        )
        adapter_document_funding.add(
            AdapterDocumentFunding(this).also {
                it.id = 5
                it.title = "KTP Pasangan"
            }
        )
        adapter_document_funding.add(
            AdapterDocumentFunding(this).also {
                it.id = 6
                it.title = "Rekening Koran Pribadi"
            }
        )
        adapter_document_funding.add(
            AdapterDocumentFunding(this).also {
                it.id = 22
                it.title = "Rencana Transaksi"
            }
        )

    }

    /**
     * Company documents with ids 7 to 20 and 22. isReady checks each of these for any business
     * type other than 1, so the ids here and there must stay in step.
     */
    fun loadDocumentFundingCompanyUi() {
        adapter_document_funding.add(
            AdapterDocumentFunding(this).also {
                it.id = 7
                it.title = "Akta Pendirian"
            }
        )
        adapter_document_funding.add(
            AdapterDocumentFunding(this).also {
                it.id = 8
                it.title = "Akta Perubahan"
            }
        )
        adapter_document_funding.add(
            AdapterDocumentFunding(this).also {
                it.id = 9
                it.title = "Pengesahan Menteri Kehakiman"
            }
        )
        adapter_document_funding.add(
            AdapterDocumentFunding(this).also {
                it.id = 10
                it.title = "NIB (atau SIUP dan TDP)"
            }
        )
        adapter_document_funding.add(
            AdapterDocumentFunding(this).also {
                it.id = 11
                it.title = "NPWP Perusahaan"
            }
        )
        adapter_document_funding.add(
            AdapterDocumentFunding(this).also {
                it.id = 12
                it.title = "NPWP Direktur / Komisaris / Pemegang Saham"
            }
        )
        adapter_document_funding.add(
            AdapterDocumentFunding(this).also {
                it.id = 13
                it.title = "Laporan Keuangan"
            }
        )
        adapter_document_funding.add(
            AdapterDocumentFunding(this).also {
                it.id = 14
                it.title = "Rekening Koran Badan Usaha"
            }
        )
        adapter_document_funding.add(
            AdapterDocumentFunding(this).also {
                it.id = 15
                it.title = "KTP Direktur"
            }
        )
        adapter_document_funding.add(
            AdapterDocumentFunding(this).also {
                it.id = 16
                it.title = "KTP Komisaris"
            }
        )
        adapter_document_funding.add(
            AdapterDocumentFunding(this).also {
                it.id = 17
                it.title = "Kartu Keluarga"
            }
        )
        adapter_document_funding.add(
            AdapterDocumentFunding(this).also {
                it.id = 18
                it.title = "Surat Nikah"
            }
        )
        adapter_document_funding.add(
            AdapterDocumentFunding(this).also {
                it.id = 19
                it.title = "KTP Pasangan"
            }
        )
        adapter_document_funding.add(
            AdapterDocumentFunding(this).also {
                it.id = 20
                it.title = "Profil Perusahaan"
            }
        )
        adapter_document_funding.add(
            AdapterDocumentFunding(this).also {
                it.id = 22
                it.title = "Rencana Transaksi"
            }
        )
    }

    /**
     * Categories 1 and 3 show the startup-capital fields. Every other value shows the bill-financing
     * fields. Both branches reload the document rows, which clears any uploads. The category label
     * always shows extra_funding_type_name, not the name picked in the spinner.
     */
    fun checkCategoryFunding() {
        when {
            param_submission_category_id == 1 || param_submission_category_id == 3 -> {
                binding.layoutStartupCapital.visibility = View.VISIBLE
                binding.layoutBillFinancing.visibility = View.GONE
                binding.fundingCategory.setText(extra_funding_type_name)
                binding.textDescFundingCategory.visibility = View.VISIBLE
                binding.textDescFundingCategory.setText("Pembiayaan Modal Kerja adalah pembiayaan untuk pembelian barang di Toko Contoh, seperti barang dagangan, sarana produksi dan lainnya, untuk tujuan pengembangan usaha")
                // The loan-plan description block shows only for categories 1 and 3 and is hidden
                // in the other branch.
                binding.layoutDescriptionPlanning.visibility = View.VISIBLE
                loadDefaultDocumentFundingUi()
            }
            else -> {
                binding.layoutStartupCapital.visibility = View.GONE
                binding.layoutBillFinancing.visibility = View.VISIBLE
                binding.fundingCategory.setText(extra_funding_type_name)
                binding.textDescFundingCategory.visibility = View.VISIBLE
                binding.textDescFundingCategory.setText("Pembiayaan Tagihan adalah pembiayaan untuk kamu jika melakukan penjualan ke Pembeli dengan pembayaran tempo")
                binding.layoutDescriptionPlanning.visibility = View.GONE
                loadDefaultDocumentFundingUi()
            }
        }
    }

    /**
     * Deletes only the first row for the given document type inside one transaction. When no row
     * exists, the transaction commits with no change.
     */
    fun deleteObjectFromRealm(id: Int) {
        realm.beginTransaction()
        val obj = realm.where(UploadDocumentDb::class.java)
            .equalTo("document_type_id", id)
            .findFirst()
        obj?.deleteFromRealm()
        realm.commitTransaction()
    }

    /**
     * This overload and the next one have no work on this screen. Only the three-argument form is
     * used.
     */
    override fun onMethodCallback(type: String) {

    }

    override fun onMethodCallback(type: String, long: Long?) {

    }

    // a checked loan status unchecks all the others
    override fun onMethodCallback(type: String, long: Long?, state: String?) {
        // Only the "checkbox_checked" event with a non-null id is handled. The state arrives as
        // the text "true" when a row is checked, and any other state clears the choice to -1.
        if (type == "checkbox_checked") {
            if (long != null) {
                if (state == "true") {
                    param_loan_type_id = long.toInt()
                    // The id arrives as a Long and is narrowed to Int, then compared with each
                    // row's id to uncheck every other row.
                    for (items in adapter_loan.adapterItems) {
                        if (items.id != param_loan_type_id) {
                            items.setStatus(false)
                        }
                    }
                } else {
                    param_loan_type_id = -1
                }
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which is named in a snackbar.
     * Documents come last and are checked only through Realm rows. For example, with category 2
     * and business type 1, once all fields pass it still needs Realm rows for ids 1, 2, 23, 3, 4,
     * 5, 6 and 22.
     */
    fun isReady(): Boolean {
        if (param_submission_category_id == -1) {
            showCustomSnackbar(this, binding.root, "Pilih jenis pembiayaan", true, 10)
            return false
        }
        // The same category test as checkCategoryFunding, so only the inputs of the visible block
        // are required.
        if (param_submission_category_id == 1 || param_submission_category_id == 3){
            if (isTextEmpty(binding.inputAmountLoan.text.toString())) {
                showCustomSnackbar(this, binding.root, "Masukkan jumlah pinjaman", true, 10)
                return false
            }
            if (param_loan_time == -1) {
                showCustomSnackbar(this, binding.root, "Pilih periode pinjaman", true, 10)
                return false
            }
            if (isTextEmpty(binding.inputProductWillBeBuy.text.toString())) {
                showCustomSnackbar(this, binding.root, "Masukkan barang yang akan dibeli", true, 10)
                return false
            }
            if (isTextEmpty(binding.inputLoanPlan.text.toString())) {
                showCustomSnackbar(this, binding.root, "Deskripsikan rencana penggunaan pinjamanmu", true, 10)
                return false
            }
        }else{
            if (isTextEmpty(binding.inputAmountBill.text.toString())) {
                showCustomSnackbar(this, binding.root, "Masukkan nilai tagihan", true, 10)
                return false
            }
            if (isTextEmpty(binding.inputTermOfPaymentTime.text.toString())) {
                showCustomSnackbar(this, binding.root, "Masukkan jangka waktu pembayaran", true, 10)
                return false
            }
            if (isTextEmpty(binding.inputProductSold.text.toString())) {
                showCustomSnackbar(this, binding.root, "Masukkan produk yang dijual", true, 10)
                return false
            }
            if (isTextEmpty(binding.inputBuyerName.text.toString())) {
                showCustomSnackbar(this, binding.root, "Masukkan nama pembeli", true, 10)
                return false
            }
        }

        // Checked after the category fields. Until it passes, the document rows for a business
        // type may not exist yet.
        if (param_submission_type_id == -1) {
            showCustomSnackbar(this, binding.root, "Pilih jenis usaha", true, 10)
            return false
        }
        if (param_category_id == -1) {
            showCustomSnackbar(this, binding.root, "Pilih komoditasmu", true, 10)
            return false
        }
        // Both location ids are strings, so null rather than -1 marks them as unset.
        if (param_province_id == null) {
            showCustomSnackbar(this, binding.root, "Pilih provinsi", true, 10)
            return false
        }
        if (param_regency_id == null) {
            showCustomSnackbar(this, binding.root, "Pilih kota/kabupaten", true, 10)
            return false
        }
        if (isTextEmpty(binding.inputBusinessTime.text.toString())) {
            showCustomSnackbar(
                this,
                binding.root,
                "Masukkan lama usaha kamu berjalan",
                true,
                10
            )
            return false
        }
        if (isTextEmpty(binding.inputBusinessDesc.text.toString())) {
            showCustomSnackbar(this, binding.root, "Deskripsikan usaha kamu", true, 10)
            return false
        }
        if (isTextEmpty(binding.inputIncome.text.toString())) {
            showCustomSnackbar(
                this,
                binding.root,
                "Masukkan nilai rata-rata penjualanmu setiap bulan",
                true,
                10
            )
            return false
        }
        // Every sales row must have a binding with text in it. A row whose binding is null counts
        // as missing, the same as an empty amount.
        if (adapter_total_sales.adapterItemCount > 0) {
            var isError = false
            adapter_total_sales.adapterItems.forEach {
                if (it.binding == null || isTextEmpty(it.binding.inputTotalSales.text.toString())) {
                    isError = true
                }
            }
            if (isError) {
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Mohon lengkapi total nilai penjualanmu",
                    true,
                    10
                )
                return false
            }
        }

        if (param_transaction_time_id == -1) {
            showCustomSnackbar(this, binding.root, "Pilih periode transaksimu", true, 10)
            return false
        }

        if (param_loan_type_id == -1) {
            showCustomSnackbar(this, binding.root, "Pilih status pinjamanmu", true, 10)
            return false
        }

        if (isTextEmpty(binding.inputIdentityName.text.toString())) {
            showCustomSnackbar(this, binding.root, "Masukkan nama lengkap sesuai KTP", true, 10)
            return false
        }
        if (isTextEmpty(binding.inputIdentityNumber.text.toString())) {
            showCustomSnackbar(this, binding.root, "Masukkan nomor KTP", true, 10)
            return false
        }
        // Fewer than 16 characters is rejected. This check does not reject longer text.
        if (binding.inputIdentityNumber.text.toString().length < 16) {
            showCustomSnackbar(this, binding.root, "Masukkan 16 digit nomor KTP", true, 10)
            return false
        }
        // isDateConfirm shows its own message, so none is added here.
        if (!isDateConfirm()) {
            return false
        }

        // The document_type_id values checked here match the rows built by
        // loadDefaultDocumentFundingUi and its two helpers.
        if (!checkIdDocIsExist(1)) {
            showCustomSnackbar(this, binding.root, "Mohon pilih foto KTP", true, 10)
            return false
        }
        if (!checkIdDocIsExist(2)) {
            showCustomSnackbar(this, binding.root, "Mohon pilih foto NPWP", true, 10)
            return false
        }
        if (param_submission_category_id == 1 || param_submission_category_id == 3){
            if (!checkIdDocIsExist(21)) {
                showCustomSnackbar(this, binding.root, "Mohon pilih foto foto usaha", true, 10)
                return false
            }
        }else{
            if (!checkIdDocIsExist(23)) {
                showCustomSnackbar(this, binding.root, "Mohon pilih foto foto invoice/tagihan", true, 10)
                return false
            }
        }


        // Business type 1 means personal, while 2 and 3 both fall to the company checks.
        if (param_submission_type_id == 1) {
            if (!checkIdDocIsExist(3)) {
                showCustomSnackbar(this, binding.root, "Mohon pilih foto kartu keluarga", true, 10)
                return false
            }
            if (!checkIdDocIsExist(4)) {
                showCustomSnackbar(this, binding.root, "Mohon pilih foto surat nikah", true, 10)
                return false
            }
            if (!checkIdDocIsExist(5)) {
                showCustomSnackbar(this, binding.root, "Mohon pilih foto KTP pasangan", true, 10)
                return false
            }
            if (!checkIdDocIsExist(6)) {
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Mohon pilih foto rekening koran pribadi",
                    true,
                    10
                )
                return false
            }
            if (!checkIdDocIsExist(22)) {
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Mohon pilih foto rencana transaksi",
                    true,
                    10
                )
                return false
            }
        } else {
            if (!checkIdDocIsExist(7)) {
                showCustomSnackbar(this, binding.root, "Mohon pilih foto akta pendirian", true, 10)
                return false
            }
            if (!checkIdDocIsExist(8)) {
                showCustomSnackbar(this, binding.root, "Mohon pilih foto akta perubahan", true, 10)
                return false
            }
            if (!checkIdDocIsExist(9)) {
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Mohon pilih foto pengesahan menteri kehakiman",
                    true,
                    10
                )
                return false
            }
            if (!checkIdDocIsExist(10)) {
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Mohon pilih foto NIB (atau SIUP dan TDP)",
                    true,
                    10
                )
                return false
            }
            if (!checkIdDocIsExist(11)) {
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Mohon pilih foto NPWP perusahaan",
                    true,
                    10
                )
                return false
            }
            if (!checkIdDocIsExist(12)) {
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Mohon pilih foto NPWP Direktur / Komisaris / Pemegang Saham",
                    true,
                    10
                )
                return false
            }
            if (!checkIdDocIsExist(13)) {
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Mohon pilih foto laporan keuangan",
                    true,
                    10
                )
                return false
            }
            if (!checkIdDocIsExist(14)) {
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Mohon pilih foto rekening koran badan usaha",
                    true,
                    10
                )
                return false
            }
            if (!checkIdDocIsExist(15)) {
                showCustomSnackbar(this, binding.root, "Mohon pilih foto KTP Direktur", true, 10)
                return false
            }
            if (!checkIdDocIsExist(16)) {
                showCustomSnackbar(this, binding.root, "Mohon pilih foto KTP Komisaris", true, 10)
                return false
            }
            if (!checkIdDocIsExist(17)) {
                showCustomSnackbar(this, binding.root, "Mohon pilih foto kartu keluarga", true, 10)
                return false
            }
            if (!checkIdDocIsExist(18)) {
                showCustomSnackbar(this, binding.root, "Mohon pilih foto surat nikah", true, 10)
                return false
            }
            if (!checkIdDocIsExist(19)) {
                showCustomSnackbar(this, binding.root, "Mohon pilih foto KTP pasangan", true, 10)
                return false
            }
            if (!checkIdDocIsExist(20)) {
                showCustomSnackbar(this, binding.root, "Mohon pilih foto profil perusahaan", true, 10)
                return false
            }
            if (!checkIdDocIsExist(22)) {
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Mohon pilih foto rencana transaksi",
                    true,
                    10
                )
                return false
            }
        }
        // Reached only when every field and every required document has passed.
        return true
    }

    /**
     * True when at least one UploadDocumentDb row carries this document_type_id. It does not look
     * at the rows on screen.
     */
    fun checkIdDocIsExist(document_id: Int): Boolean {
        val obj = realm.where(UploadDocumentDb::class.java)
            .equalTo("document_type_id", document_id)
            .findFirst()
        return obj != null
    }

    /**
     * Reads the unmasked eight digits as day, month and year. It checks the year first (1900 up to
     * the current year), then the month (1 to 12), then the day against the real length of that
     * month, then the 18-year minimum. For example, 29022001 passes year and month, but February
     * 2001 has 28 days, so the day check fails.
     */
    fun isDateConfirm(): Boolean {
        val date = binding.inputBirthdate.unMaskedText.toString()
        val day: Int
        val month: Int
        val year: Long
        if (date.isEmpty()) {
            showCustomSnackbar(
                this,
                binding.root,
                getString(R.string.text_input_your_birthdate),
                true, 10
            )
            return false
        } else {
            try {
                //format tanggal = 01 02 2022
                if (date.length != 8) {
                    showCustomSnackbar(
                        this,
                        binding.root,
                        getString(R.string.text_format_not_match),
                        true, 10
                    )
                    return false
                } else {
                    val c = Calendar.getInstance()
                    year = c.get(Calendar.YEAR).toLong()
                    // Characters from index 4 on are the year, 2 to 3 the month and 0 to 1 the
                    // day. For example, 15081990 gives day 15, month 8 and year 1990.
                    val sYear = date.substring(4)
                    val lYear = sYear.toLong()
                    if (lYear < 1900) {
                        showCustomSnackbar(
                            this,
                            binding.root,
                            getString(R.string.text_format_not_match),
                            true, 10
                        )
                        return false
                    } else if (lYear > year) {
                        showCustomSnackbar(
                            this,
                            binding.root,
                            getString(R.string.text_format_not_match),
                            true, 10
                        )
                        return false
                    }
                    // The month is validated before the day because getMaximumDateOfMonth needs a
                    // month from 1 to 12.
                    val sMonth = date.substring(2, 4)
                    month = sMonth.toInt()
                    if (month < 1) {
                        showCustomSnackbar(
                            this,
                            binding.root,
                            getString(R.string.text_format_not_match),
                            true, 10
                        )
                        return false
                    } else if (month > 12) {
                        showCustomSnackbar(
                            this,
                            binding.root,
                            getString(R.string.text_format_not_match),
                            true, 10
                        )
                        return false
                    }
                    val sDay = date.substring(0, 2)
                    day = sDay.toInt()
                    if (day < 1) {
                        showCustomSnackbar(
                            this,
                            binding.root,
                            getString(R.string.text_format_not_match),
                            true, 10
                        )
                        return false
                    } else if (day > getMaximumDateOfMonth(date).toInt()) {
                        showCustomSnackbar(
                            this,
                            binding.root,
                            getString(R.string.text_format_not_match),
                            true, 10
                        )
                        return false
                    }

                    //validate age >= 18
                    if (!getAge(lYear.toInt(), month, day)) {
                        showCustomSnackbar(
                            this,
                            binding.root,
                            getString(R.string.text_minimum_age),
                            true, 10
                        )
                        return false
                    }
                }
            } catch (e: NumberFormatException) {

            }

        }
        return true
    }

    /**
     * Returns true when the person is at least 18 on today's date. The year gap alone decides
     * unless it is exactly 18. Then the birth month must be earlier, or the same month with
     * today's day on or after the birth day. For example, someone born 20 March 18 years ago,
     * checked on 15 March, has equal months and 15 < 20, so the result is false until 20 March.
     */
    private fun getAge(year: Int, month: Int, day: Int): Boolean {
        return try {
            val dob = Calendar.getInstance()
            val today = Calendar.getInstance()
            // Calendar months start at zero, so the 1 to 12 month is shifted down here and back up
            // for the comparison below.
            dob.set(year, month - 1, day)
            var age = today[Calendar.YEAR] - dob[Calendar.YEAR]

            if (age > 18) {
                true
            } else if (age == 18) {
                val monthDob = dob[Calendar.MONTH] + 1

                val monthToday = today[Calendar.MONTH] + 1

                if (monthDob < monthToday) {
                    true
                } else monthDob == monthToday &&
                        today[Calendar.DAY_OF_MONTH] >= dob[Calendar.DAY_OF_MONTH]
            } else {
                false
            }
        } catch (ignored: java.lang.Exception) {
            // Any exception is printed and treated as under age, so the caller shows the
            // minimum-age message.
            ignored.printStackTrace()
            false
        }
    }

    //Return String
    fun getMaximumDateOfMonth(date: String): String {
        return try {
            val calendar = Calendar.getInstance()
            // The day is set to 1 before the month and year so that a current day such as 31
            // cannot roll a shorter month into the next one. For example, 15022024 gives month
            // index 1 and year 2024, so the result is "29".
            calendar[Calendar.DAY_OF_MONTH] = 1
            val mMonth = date.substring(2, 4)
            calendar[Calendar.MONTH] = mMonth.toInt() - 1
            val mYear = date.substring(4)
            calendar[Calendar.YEAR] = mYear.toInt()
            calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            calendar.getActualMaximum(Calendar.DAY_OF_MONTH).toString()
        } catch (ex: Exception) {
            "0"
        }
    }

    fun checkCondition(): Boolean {
        return isTextEmpty(binding.inputAmountLoan.text.toString()) &&
                param_loan_time == -1 &&
                param_submission_type_id == -1 &&
                param_submission_category_id == -1 &&
                isTextEmpty(binding.inputLoanPlan.text.toString()) &&
                param_category_id == -1 &&
                param_province_id == null &&
                param_regency_id == null &&
                isTextEmpty(binding.inputBusinessTime.text.toString()) &&
                isTextEmpty(binding.inputIncome.text.toString()) &&
                isTextEmpty(binding.inputBusinessDesc.text.toString()) &&
                isTextEmpty(binding.inputBusinessDesc.text.toString()) &&
                param_transaction_time_id == -1 &&
                param_loan_type_id == -1
    }

    /**
     * Leaves only the prompt entry, so the commodity listener finds no match and param_category_id
     * stays -1.
     */
    fun resetStatsCommodity() {
        val providerArray = ArrayList<String>()
        providerArray.add("Pilih Komoditas")
        val providerAdapter = ArrayAdapter(
            this,
            R.layout.spinner_item_funding, providerArray
        )

        providerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerCommodity.adapter = providerAdapter
    }

    /**
     * Rebuilds from whatever province list is held. After a failed reload the old names stay
     * selectable, or only the prompt entry if none were loaded.
     */
    fun resetStatsProvince() {
        Log.e("SelectedSpinner", " => 2")
        val provinceArray = ArrayList<String>()
        provinceArray.add("Pilih Provinsi")
        if (province != null) {
            if (province?.size != 0) {
                for (provinces in province!!) {
                    provinceArray.add(provinces.name.toString())
                }
            }
        }
        val packetProvinceAdapter = ArrayAdapter(
            this,
            R.layout.spinner_item_funding, provinceArray
        )

        packetProvinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerProvince.adapter = packetProvinceAdapter
    }

    /**
     * Called when the province returns to its prompt entry or the regency request fails. The
     * regency listener then keeps param_regency_id null.
     */
    fun resetStatsRegency() {
        val regencyArray = ArrayList<String>()
        regencyArray.add("Pilih Kabupaten/Kota")
        val regencyAdapter = ArrayAdapter(
            this,
            R.layout.spinner_item_funding, regencyArray
        )

        regencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerRegency.adapter = regencyAdapter
    }

    /**
     * Leaves only the prompt entry, so param_transaction_time_id stays -1 and isReady stops at the
     * transaction period check.
     */
    fun resetStatsTransactionTime() {
        val array = ArrayList<String>()
        array.add("Pilih Periode")
        val adapter = ArrayAdapter(
            this,
            R.layout.spinner_item_funding, array
        )

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerTransactionTime.adapter = adapter
    }

    /**
     * Empties the loan-status rows, so no status can be picked and isReady keeps failing at the
     * loan status check.
     */
    fun resetLoanTypeFunding() {
        adapter_loan.clear()
    }

    /**
     * Fills the commodity spinner with the prompt entry followed by each name, which the listener
     * later matches to recover the id. A successful but empty list keeps the prompt-only spinner
     * from initUI. A non-200 status, an HTTP error or a failure not caused by cancel resets the
     * spinner and shows the reason.
     */
    private fun getCommodity() {
        callbackGetCommodity = service.getCategory("", false, 1)
        callbackGetCommodity!!.enqueue(object : Callback<CategorySchema?> {
            override fun onResponse(
                call: Call<CategorySchema?>,
                response: Response<CategorySchema?>
            ) {
                if (response.isSuccessful) {
                    // body() is forced non-null on a successful response, so an empty body throws
                    // here.
                    val body = response.body()!!
                    if (body.statusCode?.equals(200) == true) {
                        if (body.data!!.size != 0) {
                            category = body.data
                            val providerArray = ArrayList<String>()
                            providerArray.add("Pilih Komoditas")
                            for (provider in category!!) {
                                providerArray.add("" + provider.name)
                            }
                            val providerAdapter = ArrayAdapter(
                                this@SubmissionFormFundingAllDocsActivity,
                                R.layout.spinner_item_funding, providerArray
                            )

                            providerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            binding.spinnerCommodity.adapter = providerAdapter
                        }
                    } else {
                        resetStatsCommodity()
                        showCustomSnackbar(
                            this@SubmissionFormFundingAllDocsActivity,
                            binding.root,
                            "" + body.message,
                            true, 10
                        )
                    }
                } else {
                    resetStatsCommodity()
                    showCustomSnackbar(
                        this@SubmissionFormFundingAllDocsActivity,
                        binding.root,
                        "" + parseError(response), true, 10
                    )
                }
            }

            override fun onFailure(call: Call<CategorySchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    resetStatsCommodity()
                    showCustomSnackbar(
                        this@SubmissionFormFundingAllDocsActivity,
                        binding.root,
                        "" + parseFailure(this@SubmissionFormFundingAllDocsActivity, t), true, 10
                    )
                }
            }
        })
    }

    /**
     * Same pattern as getCommodity: on status 200 with data, transaction_time_funding is replaced
     * and the spinner rebuilt with the prompt entry first. Every error path resets the spinner to
     * the prompt entry only.
     */
    private fun getTransactionTime() {
        callbackGetTransactionTime = service.getTransactionTimeFunding()
        callbackGetTransactionTime?.enqueue(object : Callback<TransactionTimeFundingSchema?> {
            override fun onResponse(
                call: Call<TransactionTimeFundingSchema?>,
                response: Response<TransactionTimeFundingSchema?>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode?.equals(200) == true) {
                        if (body.data?.size != 0) {
                            transaction_time_funding = body.data
                            val array = ArrayList<String>()
                            array.add("Pilih Periode")
                            for (transaction_time in transaction_time_funding!!) {
                                array.add("" + transaction_time.name)
                            }
                            val adapter = ArrayAdapter(
                                this@SubmissionFormFundingAllDocsActivity,
                                R.layout.spinner_item_funding, array
                            )

                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            binding.spinnerTransactionTime.adapter = adapter
                        }
                    } else {
                        resetStatsTransactionTime()
                        showCustomSnackbar(
                            this@SubmissionFormFundingAllDocsActivity, binding.root,
                            "" + body.message, true, 10
                        )
                    }
                } else {
                    resetStatsTransactionTime()
                    showCustomSnackbar(
                        this@SubmissionFormFundingAllDocsActivity, binding.root,
                        "" + parseError(response), true, 10
                    )
                }
            }

            override fun onFailure(call: Call<TransactionTimeFundingSchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    resetStatsTransactionTime()
                    showCustomSnackbar(
                        this@SubmissionFormFundingAllDocsActivity,
                        binding.root,
                        "" + parseFailure(this@SubmissionFormFundingAllDocsActivity, t), true, 10
                    )
                }
            }
        })
    }

    /**
     * Each loan type becomes an AdapterCurrentLoan row with this activity as both context and
     * callback target, which is how its checkbox reaches onMethodCallback. The list is cleared
     * first so a repeated response does not add duplicate rows.
     */
    private fun getLoanTypeFunding() {
        callbackGetLoanTypeFunding = service.getLoanType()
        callbackGetLoanTypeFunding?.enqueue(object : Callback<LoanTypeSchema?> {
            override fun onResponse(
                call: Call<LoanTypeSchema?>,
                response: Response<LoanTypeSchema?>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode?.equals(200) == true) {
                        if (body.data?.size != 0) {
                            loan_type_funding = body.data
                            adapter_loan.clear()
                            for (loan in loan_type_funding!!) {
                                val adapter = AdapterCurrentLoan(
                                    this@SubmissionFormFundingAllDocsActivity,
                                    this@SubmissionFormFundingAllDocsActivity
                                )
                                adapter.id = loan.id
                                adapter.title = loan.name
                                adapter_loan.add(adapter)
                            }
                        }
                    } else {
                        resetLoanTypeFunding()
                        showCustomSnackbar(
                            this@SubmissionFormFundingAllDocsActivity, binding.root,
                            "" + body.message, true, 10
                        )
                    }
                } else {
                    resetLoanTypeFunding()
                    showCustomSnackbar(
                        this@SubmissionFormFundingAllDocsActivity, binding.root,
                        "" + parseError(response), true, 10
                    )
                }
            }

            override fun onFailure(call: Call<LoanTypeSchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    resetLoanTypeFunding()
                    showCustomSnackbar(
                        this@SubmissionFormFundingAllDocsActivity,
                        binding.root,
                        "" + parseFailure(this@SubmissionFormFundingAllDocsActivity, t), true, 10
                    )
                }
            }
        })
    }

    /**
     * Clears the chosen province and regency before asking again, so nothing stale stays selected
     * while the list reloads. Unlike the commodity request, a 200 response replaces the spinner
     * even when the list is empty, leaving only the prompt entry.
     */
    fun getProvince_2() {
        param_province_id = null
        param_regency_id = null
        callbackGetProvince = service.getProvince()
        callbackGetProvince!!.enqueue(object : Callback<ProvinceSchema?> {
            override fun onResponse(
                call: Call<ProvinceSchema?>,
                response: Response<ProvinceSchema?>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode?.equals(200) == true) {
                        province = body.data
                        val provinceArray = ArrayList<String>()
                        provinceArray.add("Pilih Provinsi")
                        for (provinces in province!!) {
                            provinceArray.add("" + provinces.name)
                        }
                        val packetProvinceAdapter = ArrayAdapter(
                            this@SubmissionFormFundingAllDocsActivity,
                            R.layout.spinner_item_funding, provinceArray
                        )
                        packetProvinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spinnerProvince.adapter = packetProvinceAdapter
                    } else {
                        resetStatsProvince()
                        showCustomSnackbar(
                            this@SubmissionFormFundingAllDocsActivity, binding.root,
                            "" + body.message, true, 10
                        )
                    }
                } else {
                    resetStatsProvince()
                    showCustomSnackbar(
                        this@SubmissionFormFundingAllDocsActivity, binding.root,
                        "" + parseError(response), true, 10
                    )
                }
            }

            override fun onFailure(call: Call<ProvinceSchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    resetStatsProvince()
                    showCustomSnackbar(
                        this@SubmissionFormFundingAllDocsActivity,
                        binding.root,
                        "" + parseFailure(this@SubmissionFormFundingAllDocsActivity, t), true, 10
                    )
                }
            }
        })
    }

    /**
     * Clears param_regency_id at once. The regency spinner itself is replaced only when the
     * response arrives, and an error resets it to the prompt entry.
     */
    fun getRegency(id: String) {
        param_regency_id = null
        callbackGetRegency = service.getRegencyByProvince(id)
        callbackGetRegency!!.enqueue(object : Callback<RegencySchema?> {
            override fun onResponse(
                call: Call<RegencySchema?>,
                response: Response<RegencySchema?>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode?.equals(200) == true) {
                        regency = body.data
                        val regencyArray = ArrayList<String>()
                        regencyArray.add("Pilih Kabupaten/Kota")
                        for (regencies in regency!!) {
                            regencyArray.add("" + regencies.name)
                        }
                        val regencyAdapter = ArrayAdapter(
                            this@SubmissionFormFundingAllDocsActivity,
                            R.layout.spinner_item_funding, regencyArray
                        )

                        regencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spinnerRegency.adapter = regencyAdapter
                    } else {
                        resetStatsRegency()
                        showCustomSnackbar(
                            this@SubmissionFormFundingAllDocsActivity, binding.root,
                            "" + body.message, true, 10
                        )
                    }
                } else {
                    resetStatsRegency()
                    showCustomSnackbar(
                        this@SubmissionFormFundingAllDocsActivity, binding.root,
                        "" + parseError(response), true, 10
                    )
                }
            }

            override fun onFailure(call: Call<RegencySchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    resetStatsRegency()
                    showCustomSnackbar(
                        this@SubmissionFormFundingAllDocsActivity,
                        binding.root,
                        "" + parseFailure(this@SubmissionFormFundingAllDocsActivity, t), true, 10
                    )
                }
            }
        })
    }

    /**
     * Three fixed sales rows with ids 1 to 3 and year labels 2021, 2020 and 2019. isReady requires
     * an amount in each, and the submit handler numbers them 1 to 3 in this order.
     */
    private fun getTotalSales() {
        val adapter_sales_1 = AdapterTotalSales(this)
        adapter_sales_1.id = 1
        adapter_sales_1.year = "2021"
        adapter_total_sales.add(adapter_sales_1)

        val adapter_sales_2 = AdapterTotalSales(this)
        adapter_sales_2.id = 2
        adapter_sales_2.year = "2020"
        adapter_total_sales.add(adapter_sales_2)

        val adapter_sales_3 = AdapterTotalSales(this)
        adapter_sales_3.id = 3
        adapter_sales_3.year = "2019"
        adapter_total_sales.add(adapter_sales_3)
    }

    fun createSubmissionFunding() {
        showLoading()
        val retryCreateSubmissionFunding = View.OnClickListener {
            val dialog: Dialog = getDialog()!!
            dialog.dismiss()
            createSubmissionFunding()
        }
        val cancelCreateSubmissionFunding = View.OnClickListener {
            val dialog: Dialog = getDialog()!!
            dialog.dismiss()
        }

        val schemaCreateSubmission = CreateSubmissionFundingSchema()
        schemaCreateSubmission.business_desc = binding.inputBusinessDesc.text.toString()
        schemaCreateSubmission.business_time =
            binding.inputBusinessTime.text.toString().toInt()
        schemaCreateSubmission.income = getNominal(binding.inputIncome)?.toLong()
        schemaCreateSubmission.loan_plan = binding.inputLoanPlan.text.toString()
        schemaCreateSubmission.loan_time = param_loan_time
        schemaCreateSubmission.loan = getNominal(binding.inputAmountLoan)?.toLong()
        schemaCreateSubmission.active_transaction = param_active_transaction
        schemaCreateSubmission.tnc = param_tnc
        schemaCreateSubmission.submission_type_id = param_submission_type_id
        schemaCreateSubmission.submission_category_id = param_submission_category_id
        schemaCreateSubmission.category_id = param_category_id
        schemaCreateSubmission.province_id = param_province_id
        schemaCreateSubmission.regency_id = param_regency_id

        callbackCreateSubmissionFunding =
            service.createSubmissionFunding("bearer " + token.data, schemaCreateSubmission)
        callbackCreateSubmissionFunding!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode?.equals(200) == true) {
                        if (Constants.IS_PRODUCTION) {
                            val dataFirebase = Bundle()
                            sendDataToFirebase(
                                this@SubmissionFormFundingAllDocsActivity,
                                dataFirebase, "submit_funding"
                            )
                        }
                        showCustomSnackbar(
                            this@SubmissionFormFundingAllDocsActivity,
                            binding.root,
                            "" + body.message,
                            false,
                            10
                        )
                        Handler().postDelayed({
                            finish()

                            // finish. buka Upload Dokumen Funding Activity
                            val intent = Intent(this@SubmissionFormFundingAllDocsActivity, UploadDocumentFundingActivity::class.java)
                            intent.putExtra("title", "Lengkapi Dokumen")
                            intent.putExtra("url", "https://app.example/funding/upload/"+ body.data+"?token="+token.data+"&platform=mobile")

                            startActivity(intent)
                        }, 500)

                    } else {
                        showCustomSnackbar(
                            this@SubmissionFormFundingAllDocsActivity, binding.root,
                            "" + body.message, true, 10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@SubmissionFormFundingAllDocsActivity, binding.root,
                        "" + parseError(response), true, 10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(getDialog())
                    handleLoadFailure(
                        t, retryCreateSubmissionFunding, cancelCreateSubmissionFunding
                    )
                }
            }
        })
    }

    /**
     * Fills spinnerFundingCategory either from the API list or, on a non-200 status or an HTTP
     * error, from three built-in categories with ids 1, 2 and 3. In both cases the entry whose id
     * equals extra_funding_type_id is selected and checkCategoryFunding runs. setSelection can
     * also reach the category listener, which runs checkCategoryFunding as well.
     */
    fun getFundingType() {
        callbackGetFundingType = service.getFundingType()
        callbackGetFundingType!!.enqueue(object : Callback<FundingTypeSchema?> {
            override fun onResponse(
                call: Call<FundingTypeSchema?>,
                response: Response<FundingTypeSchema?>
            ) {
                if (response.isSuccessful){
                    val body = response.body()!!
                    if (body.statusCode?.equals(200) == true){
                        // The list is replaced, not merged, so spinner positions keep matching the
                        // indexes in arr_funding_type.
                        arr_funding_type = body.data!!
                        val dataArray = ArrayList<String>()
                        for (data in arr_funding_type){
                            dataArray.add("${data.name}")
                        }
                        val fundingAdapter = ArrayAdapter(this@SubmissionFormFundingAllDocsActivity, R.layout.spinner_item_funding, dataArray)

                        fundingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spinnerFundingCategory.adapter = fundingAdapter
                        binding.textFundingCategory.visibility = View.VISIBLE
                        binding.layoutSpinnerFundingCategory.visibility = View.VISIBLE
                        if (extra_funding_type_id!=null){
                            try {
                                for (funding_type in arr_funding_type) {
                                    if (funding_type.id == extra_funding_type_id) {
                                        // indexOf finds this same object, so its index is also its
                                        // spinner position.
                                        binding.spinnerFundingCategory.setSelection(arr_funding_type.indexOf(funding_type))
                                        checkCategoryFunding()
                                        break
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }else{
                        // fall back to the built-in funding categories
                        val dataArray = ArrayList<String>()
                        dataArray.add("Pembiayaan Modal Kerja")
                        dataArray.add("Pembiayaan Tagihan")
                        dataArray.add("Pembiayaan Mikro Syariah")
                        // Ids follow list order, so the third entry gets id 3 and takes the same
                        // branch as id 1 in checkCategoryFunding and isReady. The sharia redirect
                        // in the category listener fires only for id 4, which this list never
                        // contains.
                        var i = 1
                        for (data in dataArray){
                            val funding = FundingType()
                            funding.id = i++
                            funding.name = data
                            arr_funding_type.add(funding)
                        }

                        val fundingAdapter = ArrayAdapter(this@SubmissionFormFundingAllDocsActivity, R.layout.spinner_item_funding, dataArray)

                        fundingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spinnerFundingCategory.adapter = fundingAdapter
                        binding.textFundingCategory.visibility = View.VISIBLE
                        binding.layoutSpinnerFundingCategory.visibility = View.VISIBLE
                        if (extra_funding_type_id!=null){
                            try {
                                for (funding_type in arr_funding_type) {
                                    if (funding_type.id == extra_funding_type_id) {
                                        binding.spinnerFundingCategory.setSelection(arr_funding_type.indexOf(funding_type))
                                        checkCategoryFunding()
                                        break
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }

                }else{
                    // fall back to the built-in funding categories
                    val dataArray = ArrayList<String>()
                    dataArray.add("Pembiayaan Modal Kerja")
                    dataArray.add("Pembiayaan Tagihan")
                    dataArray.add("Pembiayaan Mikro Syariah")
                    // Same three built-in entries as the non-200 branch above, with ids 1, 2 and 3
                    // in the same order.
                    var i = 1
                    for (data in dataArray){
                        val funding = FundingType()
                        funding.id = i++
                        funding.name = data
                        arr_funding_type.add(funding)
                    }

                    val fundingAdapter = ArrayAdapter(this@SubmissionFormFundingAllDocsActivity, R.layout.spinner_item_funding, dataArray)

                    fundingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.spinnerFundingCategory.adapter = fundingAdapter
                    binding.textFundingCategory.visibility = View.VISIBLE
                    binding.layoutSpinnerFundingCategory.visibility = View.VISIBLE
                    if (extra_funding_type_id!=null){
                        try {
                            for (funding_type in arr_funding_type) {
                                if (funding_type.id == extra_funding_type_id) {
                                    binding.spinnerFundingCategory.setSelection(arr_funding_type.indexOf(funding_type))
                                    checkCategoryFunding()
                                    break
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            // On a network failure the category spinner is hidden and the text label is shown
            // instead. checkCategoryFunding then runs with whatever category initUI took from the
            // intent.
            override fun onFailure(call: Call<FundingTypeSchema?>, t: Throwable) {
                if (!call.isCanceled){
                    showCustomSnackbar(this@SubmissionFormFundingAllDocsActivity,binding.root, "" + parseFailure(this@SubmissionFormFundingAllDocsActivity, t), true, 10)
                    try {
                        binding.layoutSpinnerFundingCategory.visibility = View.GONE
                        binding.layoutTextFundingCategory.visibility = View.VISIBLE
                        checkCategoryFunding()
                    }catch (e:Exception){

                    }
                }
            }
        })
    }
}
