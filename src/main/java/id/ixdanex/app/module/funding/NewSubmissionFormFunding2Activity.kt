/*
 * Runs a financing application form that loads its choice lists over Retrofit and fills spinners
 * and FastAdapter radio lists with them. Where a load fails, the form falls back to built-in
 * lists. Each user choice is stored in a param_ field, where -1 (or null for province and regency)
 * means nothing is chosen yet, and isReady checks these fields in a fixed order before submitting.
 * Identity photos come from NewImagePickerActivity: they are read back from a Realm
 * BitmapTempBase64 row and saved as UploadDocumentDb rows. Submitting builds a
 * CreateSubmissionFundingSchema and hands it to FundingTnCActivity, whose result is passed on to
 * this activity's caller. Pending calls are kept in fields so onDestroy can cancel them before
 * Realm is closed.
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
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterBulletInfoFunding
import id.ixdanex.app.adapter.AdapterCurrentLoan
import id.ixdanex.app.adapter.AdapterFundingRadioButton
import id.ixdanex.app.adapter.AdapterTotalSales
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityNewSubmissionFormFunding2Binding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.FundingType
import id.ixdanex.app.model.Province
import id.ixdanex.app.model.Regency
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.funding.BusinessTimeFunding
import id.ixdanex.app.model.funding.LoanTypeFunding
import id.ixdanex.app.model.funding.PastSalesFunding
import id.ixdanex.app.model.funding.TransactionTimeFunding
import id.ixdanex.app.model.funding.UploadDocumentDb
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.FundingTypeSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ProvinceSchema
import id.ixdanex.app.model.schema.RegencySchema
import id.ixdanex.app.model.schema.funding.BusinessTimeFundingSchema
import id.ixdanex.app.model.schema.funding.CreateSubmissionFundingSchema
import id.ixdanex.app.model.schema.funding.LoanTypeSchema
import id.ixdanex.app.model.schema.funding.TransactionTimeFundingSchema
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.Util.Companion.isTextEmpty
import id.ixdanex.app.util.Util.Companion.parseError
import id.ixdanex.app.util.Util.Companion.parseFailure
import id.ixdanex.app.util.Util.Companion.sendDataToFirebase

import io.realm.Realm

import java.io.File
import java.util.ArrayList
import java.util.Calendar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements AdapterCallbackInterface so list items built with this activity can report checkbox
 * changes through onMethodCallback. initConfig, initUI and setListener override BaseActivity
 * hooks, and onCreate calls them in that order.
 */
class NewSubmissionFormFunding2Activity : BaseActivity(), AdapterCallbackInterface {

    lateinit var binding: ActivityNewSubmissionFormFunding2Binding

    /**
     * Opened in initConfig and closed in onDestroy. The image result launchers query it and write
     * to it from their result callbacks.
     */
    lateinit var realm : Realm

    lateinit var service: APIHelper

    /**
     * Taken non-null from the application in initConfig. Its data goes into the bearer header and
     * the upload page address in createSubmissionFunding.
     */
    lateinit var token: Token

    /**
     * Each pending Retrofit call is kept here so onDestroy can cancel it. The matching onFailure
     * then sees isCanceled and leaves the views alone.
     */
    var callbackGetCommodity: Call<CategorySchema>? = null
    var callbackGetProvince: Call<ProvinceSchema>? = null
    var callbackGetRegency: Call<RegencySchema>? = null
    var callbackGetBusinessTime: Call<BusinessTimeFundingSchema>? = null
    var callbackCreateSubmissionFunding: Call<GeneralSchema>? = null
    var callbackGetTransactionTime: Call<TransactionTimeFundingSchema>? = null
    var callbackGetLoanTypeFunding: Call<LoanTypeSchema>? = null

    var callbackGetFundingType: Call<FundingTypeSchema>? = null

    /**
     * Latest server lists. The spinner listeners map a selected label back to an id by searching
     * these lists by name, so a null or empty list leaves the id unset.
     */
    var category: ArrayList<Category>? = null
    var province: ArrayList<Province>? = null
    var regency: ArrayList<Regency>? = null
    var business_time_funding: ArrayList<BusinessTimeFunding>? = null
    var transaction_time_funding: ArrayList<TransactionTimeFunding>? = null
    var loan_type_funding: ArrayList<LoanTypeFunding>? = null

    /**
     * Selection state read by isReady and by the submit payload. For ints -1 means nothing chosen;
     * for the two location ids null means the same.
     */
    var param_category_id: Int = -1
    var param_province_id: String? = null
    var param_regency_id: String? = null

    /**
     * Filled from the launching intent. getIntExtra defaults to 1, so a missing extra selects
     * category 1 rather than leaving the field null.
     */
    var extra_funding_type_id: Int? = null
    var extra_funding_type_name: String? = null

    /**
     * Holds the spinner position in the business-type list (1 to 3), or -1 while the placeholder
     * at position 0 is shown.
     */
    var param_submission_type_id: Int = -1

    /**
     * Funding category id. Ids 1 and 3 select the working-capital fields; any other id selects the
     * bill-financing fields, both in checkCategoryFunding and in the payload.
     */
    var param_submission_category_id: Int = -1

    /**
     * Set to 0 in initUI and never changed by any listener here; it is sent as active_transaction.
     */
    var param_active_transaction: Int = -1

    /**
     * Loan-history list. Items come from getLoanTypeFunding and act as a single choice through the
     * fastAdapterLoan click listener and onMethodCallback.
     */
    lateinit var adapter_loan: ItemAdapter<AdapterCurrentLoan>
    lateinit var fastAdapterLoan: FastAdapter<AdapterCurrentLoan>

    /**
     * Past-sales rows added by getTotalSales. Each row's id is sent as the year of a
     * PastSalesFunding entry.
     */
    lateinit var adapter_total_sales: ItemAdapter<AdapterTotalSales>
    lateinit var fastAdapterTotalSales: FastAdapter<AdapterTotalSales>

    lateinit var adapter_bullet_funding: FastItemAdapter<AdapterBulletInfoFunding>

    /**
     * Set to 0 in initUI and sent unchanged as tnc.
     */
    var param_tnc: Int = -1

    /**
     * Id of the checked transaction-period item, -1 until one is clicked.
     */
    var param_transaction_time_id: Int = -1

    /**
     * Id of the checked loan-history item, set either by a click or by onMethodCallback; -1 means
     * none is checked.
     */
    var param_loan_type_id: Int = -1

    /**
     * Number of months taken from arr_loan_time through the loan-time spinner, or -1 for the
     * placeholder.
     */
    var param_loan_time: Int = -1

    /**
     * arr_funding_type runs parallel to the funding-category spinner: spinner position i is
     * arr_funding_type[i]. arr_loan_time holds 3, 6, 9 and 12, offset by one from the spinner
     * because of its placeholder.
     */
    var arr_funding_type: ArrayList<FundingType> = ArrayList()
    var arr_loan_time: ArrayList<Int> = ArrayList()

    /**
     * Non-null once a KTP or NPWP image has been picked and saved. The delete buttons reset them
     * to null, and isReady stops the submit while either one is null.
     */
    var temp_ktp: UploadDocumentDb? = null
    var temp_npwp: UploadDocumentDb? = null

    /**
     * Id of the checked business-duration item, -1 until one is clicked.
     */
    var param_business_time_id: Int = -1

    lateinit var adapter_funding_business_time: FastItemAdapter<AdapterFundingRadioButton>
    lateinit var adapter_funding_active_transaction: FastItemAdapter<AdapterFundingRadioButton>

    var param_birth_date: String? = null

    var param_identity_number_id: String? = null

    var temp_bussiness_photo: UploadDocumentDb? = null

    var temp_invoice: UploadDocumentDb? = null

    /**
     * Binding is inflated first because all three hooks use it. initConfig must run before initUI,
     * since initUI relies on the adapters, service and Realm that initConfig creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewSubmissionFormFunding2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    /**
     * Cancels all eight stored calls before closing Realm. A cancelled call reaches onFailure with
     * isCanceled true, and every callback here treats that as a no-op.
     */
    override fun onDestroy() {
        callbackGetCommodity?.cancel()
        callbackGetProvince?.cancel()
        callbackGetRegency?.cancel()
        callbackCreateSubmissionFunding?.cancel()
        callbackGetTransactionTime?.cancel()
        callbackGetLoanTypeFunding?.cancel()
        callbackGetFundingType?.cancel()
        callbackGetBusinessTime?.cancel()
        realm.close()
        super.onDestroy()
    }

    /**
     * With Constants.IS_LOG set, back closes the activity with RESULT_OK and a fixed id_submission
     * of "10" in the result intent. Otherwise the default back behaviour applies.
     */
    override fun onBackPressed() {
        if (!Constants.IS_LOG) {
            super.onBackPressed()
        } else {
            val returnIntent = Intent()
            returnIntent.putExtra("id_submission", "10")
            setResult(AppCompatActivity.RESULT_OK, returnIntent)
            finish()
        }
    }
    
    /**
     * Must run before initUI, which attaches the service, token, Realm and every adapter created
     * here.
     */
    override fun initConfig() {

        // A missing extra gives 1, so the -1 branch in initUI is taken only when a caller passes
        // -1 explicitly.
        extra_funding_type_id = intent.getIntExtra("extra_funding_type_id",1)

        extra_funding_type_name = intent.getStringExtra("extra_funding_type_name")

        realm = Realm.getDefaultInstance()

        // Requires an API helper and a stored token; a null from either throws here during
        // onCreate.
        service = Util.getAPIHelper(this)!!

        token = IxdanexApplication.getInstance(this).token!!

        adapter_loan = ItemAdapter<AdapterCurrentLoan>()
        fastAdapterLoan = FastAdapter.with(adapter_loan)

        adapter_total_sales = ItemAdapter<AdapterTotalSales>()
        fastAdapterTotalSales = FastAdapter.with(adapter_total_sales)

        adapter_bullet_funding = FastItemAdapter<AdapterBulletInfoFunding>()

        adapter_funding_active_transaction = FastItemAdapter<AdapterFundingRadioButton>()

        adapter_funding_business_time = FastItemAdapter<AdapterFundingRadioButton>()

        // Clears every UploadDocumentDb row in its own transaction, so the rows written later all
        // come from photos picked during this visit.
        try {
            realm.beginTransaction()
            realm.delete(UploadDocumentDb::class.java)
            realm.commitTransaction()
        } catch (e: Exception) {
        }
        
    }

    /**
     * Builds the static lists and default radio items first, then attaches the RecyclerViews to
     * the adapters from initConfig, then starts the network loads whose callbacks replace those
     * defaults.
     */
    override fun initUI() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        binding.toolbar.title.text = "Pengajuan Pembiayaan"

        // Util.amountTW is attached to each amount input; Util.getNominal later reads the value
        // back as a number for the payload.
        binding.inputAmountLoan.addTextChangedListener(Util.amountTW(binding.inputAmountLoan, false))

        binding.inputAmountBill.addTextChangedListener(Util.amountTW(binding.inputAmountBill, false))

        binding.inputTermOfPaymentTime.addTextChangedListener(Util.amountTW(binding.inputTermOfPaymentTime, false))

        // Payment term is capped at 90
        binding.inputTermOfPaymentTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Runs after the amount watcher added above. Typing 120 parses to 120, so the text is
            // replaced by 90 and the cursor moves to the end; text that does not parse as an Int
            // is left as typed.
            override fun afterTextChanged(p0: Editable?) {
                try {
                    if (Util.isTextEmpty("${p0.toString().trim()}") == false && p0.toString().toInt() > 90) {
                        binding.inputTermOfPaymentTime.setText("90")
                        binding.inputTermOfPaymentTime.setSelection(binding.inputTermOfPaymentTime.text.length)
                    }
                } catch (e: Exception) {
                }
            }
        })

        binding.inputIncome.addTextChangedListener(Util.amountTW(binding.inputIncome, false))

        // The position in this list is used directly as param_submission_type_id, so the order of
        // these entries fixes the ids 1, 2 and 3 sent to the server. Index 0 is the placeholder.
        val list = ArrayList<String>()

        list.add("Pilih Jenis Usaha")
        list.add("Perorangan")
        list.add("Badan Usaha / Perseroan Terbatas (PT)")
        list.add("Badan Usaha / Perseroan Komanditer (CV)")

        val adapter_business_type = ArrayAdapter<String>(
            this,
            R.layout.spinner_item_funding,
            list
        )
        adapter_business_type.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerFundingType.adapter = adapter_business_type

        // Cleared before filling so a repeat call does not duplicate entries. Spinner position p
        // shows arr_loan_time[p - 1]; for example, position 3 is 9 months.
        arr_loan_time.clear()
        arr_loan_time.add(3)
        arr_loan_time.add(6)
        arr_loan_time.add(9)
        arr_loan_time.add(12)

        val list_loan_time = ArrayList<String>()
        list_loan_time.add("Pilih Periode Pinjaman")
        for (v in arr_loan_time) {
            list_loan_time.add("$v Bulan")
        }

        val adapter_loan_time = ArrayAdapter<String>(
            this,
            R.layout.spinner_item_funding,
            list_loan_time
        )
        adapter_loan_time.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerLoanTime.adapter = adapter_loan_time

        // Installs placeholder spinners and the built-in radio items before any network data
        // arrives, so the form is usable even if the loads fail.
        resetStatsCommodity()
        resetStatsProvince()
        resetStatsRegency()
        resetStatsTransactionTime()
        resetStatsBusinessTime()

        // Both stay 0 for the life of this screen, because no listener here changes them.
        param_active_transaction = 0
        param_tnc = 0

        binding.revListLoan.layoutManager = LinearLayoutManager(this)
        binding.revListLoan.adapter = fastAdapterLoan
        binding.revListLoan.isNestedScrollingEnabled = false

        binding.revListTotalSales.layoutManager = LinearLayoutManager(this)
        binding.revListTotalSales.adapter = fastAdapterTotalSales
        binding.revListTotalSales.isNestedScrollingEnabled = false

        binding.revListTransactionTime.layoutManager = LinearLayoutManager(this)
        binding.revListTransactionTime.adapter = adapter_funding_active_transaction
        binding.revListTransactionTime.isNestedScrollingEnabled = false

        binding.revListBusinessTime.layoutManager = LinearLayoutManager(this)
        binding.revListBusinessTime.adapter = adapter_funding_business_time
        binding.revListBusinessTime.isNestedScrollingEnabled = false

        // These loads run concurrently. Each callback writes only its own list and view, so the
        // order in which they arrive does not matter.
        getCommodity()
        getProvince_2()
        getTransactionTime()
        getLoanTypeFunding()
        getTotalSales()
        getBusinessTime()

        // Both category layouts start hidden; checkCategoryFunding shows one of them once a
        // category id is known.
        binding.layoutStartupCapital.visibility = View.GONE
        binding.layoutBillFinancing.visibility = View.GONE

        // With -1 the category stays unset until the spinner selects one. Otherwise the intent id
        // is applied at once, so the matching layout is visible while getFundingType is still
        // loading.
        if (extra_funding_type_id == -1) {
            getFundingType()
        } else {
            param_submission_category_id = extra_funding_type_id!!
            getFundingType()
            checkCategoryFunding()
        }


        // Builds an HTML span that is appended to the identity and NPWP labels and rendered
        // through Util.loadHtmlView.
        val star = "<span style='color : "+ resources.getColor(R.color.grey_dark)+"'>(Wajib)</span>"

        binding.textIdentityCard.text = Util.loadHtmlView("Kartu Tanda Penduduk $star", binding.textIdentityCard)

        binding.textNpwp.text = Util.loadHtmlView("NPWP $star", binding.textNpwp)

        binding.revListBullet.layoutManager = LinearLayoutManager(this)
        binding.revListBullet.adapter = adapter_bullet_funding
        binding.revListBullet.isNestedScrollingEnabled = false

        // Four fixed instruction bullets for the photo step, with ids 1 to 4 in display order.
        var bullet = AdapterBulletInfoFunding(this)
        bullet.id = 1
        bullet.title = "Ambil foto bagian depan KTP dan NPWP."
        adapter_bullet_funding.add(bullet)

        bullet = AdapterBulletInfoFunding(this)
        bullet.id = 2
        bullet.title = "Pastikan Kamu mengunakan KTP asli yang masih berlaku."
        adapter_bullet_funding.add(bullet)

        bullet = AdapterBulletInfoFunding(this)
        bullet.id = 3
        bullet.title = "Bukan scan atau fotokopi."
        adapter_bullet_funding.add(bullet)

        bullet = AdapterBulletInfoFunding(this)
        bullet.id = 4
        bullet.title = "Pastikan foto KTP dan NPWP tidak terpotong, terlihat terang, dan jelas."
        adapter_bullet_funding.add(bullet)

        // The sample pictures stay visible until a photo is picked. The result launchers hide them
        // and the delete buttons show them again.
        Util.loadRoundedImage(this, R.drawable.photo_funding3, binding.examplePhotoKtp, 8, 1, "photo_funding3")
        binding.exampleLayoutKtp.visibility = View.VISIBLE

        Util.loadRoundedImage(this, R.drawable.photo_funding4, binding.examplePhotoNpwp, 8, 1, "photo_funding4")
        binding.exampleLayoutNpwp.visibility = View.VISIBLE

    }

    /**
     * Registers every input handler. Most of them only update a param_ field or a temp_ document;
     * the exceptions are the funding-category spinner, which may finish this activity, and the
     * submit button.
     */
    override fun setListener() {

        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        Util.checkKeyboardHeight(this, binding.root, binding.toolbar.root)

        binding.spinnerCommodity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Matches by label rather than by position. The placeholder label normally matches
                // no category, so choosing it sets the id back to -1; if two categories share a
                // name, the first one wins.
                param_category_id = -1

                if (category != null && category?.size != 0) {
                    for (l in category!!) {
                        if (l.name.equals(parent?.getItemAtPosition(position).toString())) {
                            param_category_id = l.id!!
                            break
                            }
                        }
                    }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.spinnerFundingCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                try {
                    // position indexes arr_funding_type, which getFundingType keeps in the same
                    // order as the spinner labels. An out-of-range index or a null id throws
                    // before the assignment, so the previous category id is kept.
                    param_submission_category_id = arr_funding_type[position].id!!
                    // Id 4 sends the user to SyariahSubmissionFormFundingActivity with the same
                    // two extras and closes this form. Any other id only swaps the visible layout.
                    if (param_submission_category_id != 4) {
                        checkCategoryFunding()
                    } else {
                        finish()
                        val intent = Intent(
                            this@NewSubmissionFormFunding2Activity,
                            SyariahSubmissionFormFundingActivity::class.java
                        )
                        intent.putExtra("extra_funding_type_id", arr_funding_type[position].id)
                        intent.putExtra(
                            "extra_funding_type_name",
                            arr_funding_type[position].name
                        )
                        startActivity(intent)
                    }
                } catch (e: Exception) {
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.spinnerFundingType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 is the placeholder and maps to -1; positions 1 to 3 are sent as they
                // are.
                if (position != 0) {
                    param_submission_type_id = position
                } else {
                    param_submission_type_id = -1
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.spinnerLoanTime.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Shifts by one for the placeholder, so position 2 gives arr_loan_time[1], which
                // is 6 months. An index past the end of the list falls back to -1.
                if (position != 0) {
                    try {
                        param_loan_time = arr_loan_time[position - 1]
                    } catch (e: Exception) {
                        param_loan_time = -1

                    }
                } else {
                    param_loan_time = -1

                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.spinnerProvince.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                Log.e("SelectedSpinner", " => ")

                // Clears both location ids before matching, so picking a new province always
                // invalidates the old regency. A match starts getRegency for that province id;
                // position 0 resets the regency spinner to its placeholder instead.
                Util.hideKeyboard(this@NewSubmissionFormFunding2Activity)
                param_province_id = null
                param_regency_id = null
                // When no province list has loaded, neither branch runs and both ids stay null.
                if (province != null && province?.size != 0) {
                    if (position != 0) {
                        for (l in province!!) {
                            if (l.name.equals(parent?.getItemAtPosition(position).toString())) {
                                param_province_id = l.id!!
                                getRegency(param_province_id!!)
                                break
                            }
                        }
                    } else {
                        resetStatsRegency()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.spinnerRegency.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                Util.hideKeyboard(this@NewSubmissionFormFunding2Activity)
                // The placeholder position matches no regency and leaves param_regency_id null,
                // which isReady then reports.
                param_regency_id = null
                if (regency != null && regency?.size != 0) {
                    for (l in regency!!) {
                        if (l.name.equals(parent?.getItemAtPosition(position).toString())) {
                            param_regency_id = l.id!!
                            break
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // loan type selection: only one item stays checked
        fastAdapterLoan.onClickListener =
            { _: View?, adapter: IAdapter<AdapterCurrentLoan>, item: AdapterCurrentLoan, _: Int ->
                item.setStatus(true)
                param_loan_type_id = item.id!!

                for (l in adapter.adapterItems) {
                    // Compares by id, so any item sharing the clicked id also stays checked.
                    // Returning true marks the click as handled by this listener.
                    if (l.id != item.id) {
                        l.setStatus(false)
                    }
                }
                true
            }

        binding.buttonUploadPhotoKtp.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Type 1 leads to openGalleryKtp through Util.getPermissionManifest.
                permission(1)
            }
        })

        // Reverses what startForResultKTP shows and drops temp_ktp, so isReady asks for the photo
        // again. The Realm row written earlier stays in place.
        binding.buttonDeletePhotoKtp.setOnClickListener {
            binding.buttonUploadPhotoKtp.visibility = View.VISIBLE
            binding.exampleLayoutKtp.visibility = View.VISIBLE
            binding.layoutPhotoKtp.visibility = View.GONE
            temp_ktp = null
        }

        binding.buttonUploadPhotoNpwp.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Type 2 leads to openGalleryNpwp through the same permission flow.
                permission(2)
            }
        })

        // Same reversal for the NPWP photo; it clears temp_npwp.
        binding.buttonDeletePhotoNpwp.setOnClickListener {
            binding.buttonUploadPhotoNpwp.visibility = View.VISIBLE
            binding.exampleLayoutNpwp.visibility = View.VISIBLE
            binding.layoutPhotoNpwp.visibility = View.GONE
            temp_npwp = null
        }

        // Gives transaction periods single-choice behaviour. The clicked item is checked, its id
        // is stored unless null, and every item with a different id is unchecked; errors while
        // walking the list are ignored.
        adapter_funding_active_transaction.onClickListener = {
                _: View?, fastAdapter: IAdapter<AdapterFundingRadioButton>, item: AdapterFundingRadioButton, _: Int ->
            item.setStatus(true)
            if (item.id != null) {
                param_transaction_time_id = item.id!!
            }
            try {
                for (l in fastAdapter.adapterItems) {
                    if (item.id != l.id) {
                        l.setStatus(false)
                    }
                }
            } catch (e: Exception) {
            }

            true
        }

        // Same single-choice pattern for business duration, feeding param_business_time_id.
        adapter_funding_business_time.onClickListener = {
                _: View?, fastAdapter: IAdapter<AdapterFundingRadioButton>, item: AdapterFundingRadioButton, _: Int ->
            item.setStatus(true)
            if (item.id != null) {
                param_business_time_id = item.id!!
            }
            try {
                for (l in fastAdapter.adapterItems) {
                    if (item.id != l.id) {
                        l.setStatus(false)
                    }
                }
            } catch (e: Exception) {
            }

            true
        }

        binding.buttonSubmit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {

                // Validation stops at the first missing field and shows its own message. The
                // payload is not posted from here: it goes to FundingTnCActivity, and the outcome
                // comes back through startForResultFunding.
                if (!isReady()) return

                val data = CreateSubmissionFundingSchema().apply {
                    identity_name = binding.inputIdentityName.text.toString()
                    identity_number = binding.inputIdentityNumber.text.toString()
                    // Converts the unmasked birthdate between two Constants date formats. isReady
                    // has already checked that it is eight digits with a valid day, month and
                    // year.
                    birth_date = Util.convertDate(binding.inputBirthdate.unMaskedText.toString(), Constants.DATE_OUT_FORMAT_DEF16, Constants.DATE_OUT_FORMAT_DEF7)
                    business_desc = binding.inputBusinessDesc.text.toString()
                    bussiness_time_id = param_business_time_id

                    income =
                        Util.getNominal(binding.inputIncome)?.toLong()

                    // The category decides which field group is sent. For 1 or 3 these are the
                    // loan amount, chosen months, product to buy and usage plan; otherwise they
                    // are the bill amount, typed payment term, buyer and product sold. The other
                    // group's fields are not assigned here.
                    if (param_submission_category_id == 1 || param_submission_category_id == 3) {
                        loan_time = param_loan_time

                        loan =
                            Util.getNominal(binding.inputAmountLoan)?.toLong()

                        buy_product = binding.inputProductWillBeBuy.text.toString()

                        loan_plan = binding.inputLoanPlan.text.toString()
                    } else {
                        loan_time = Util.getNominal(binding.inputTermOfPaymentTime)?.toInt()

                        loan =
                            Util.getNominal(binding.inputAmountBill)?.toLong()

                        buyer_name = binding.inputBuyerName.text.toString()
                        sell_product = binding.inputProductSold.text.toString()
                    }

                    // These lines copy the selection ids exactly as the listeners left them;
                    // isReady has already rejected any -1 or null among the checked ones.
                    active_transaction = param_active_transaction
                    tnc = param_tnc
                    submission_type_id = param_submission_type_id
                    submission_category_id = param_submission_category_id
                    category_id = param_category_id
                    province_id = param_province_id
                    regency_id = param_regency_id
                    transaction_time_id = param_transaction_time_id
                    loan_past_experience_id = param_loan_type_id

                    // Rows with no bound view or with empty text are skipped. Each kept row sends
                    // its id as year and its parsed amount. Since isReady requires every row to be
                    // filled, every bound row is sent.
                    val sales = ArrayList<PastSalesFunding>()
                    for (l in adapter_total_sales.adapterItems) {
                        if (l.binding == null) continue
                        if (Util.isTextEmpty(l.binding.inputTotalSales.text.toString())) continue
                        val data = PastSalesFunding().apply {
                            year = l.id
                            amount =
                                Util.getNominal(l.binding.inputTotalSales.text.toString())
                        }
                        sales.add(data)
                    }

                    past_sales = sales
                }

                // The schema travels as an intent extra, so for this putExtra overload to compile
                // CreateSubmissionFundingSchema must be Serializable or Parcelable.
                val intent = Intent(this@NewSubmissionFormFunding2Activity, FundingTnCActivity::class.java)
                intent.putExtra("data", data)
                startForResultFunding.launch(intent)

            }
        })

    }

    /**
     * Ids 1 and 3 show the working-capital layout and its planning description. Every other id
     * shows the bill-financing layout.
     */
    fun checkCategoryFunding() {
        // The title always shows extra_funding_type_name from the intent, not the name of the
        // entry just chosen in the spinner. Only the layouts and the description text follow the
        // id.
        if (param_submission_category_id == 1 || param_submission_category_id == 3) {
            binding.layoutStartupCapital.visibility = View.VISIBLE
            binding.layoutBillFinancing.visibility = View.GONE
            binding.fundingCategory.text = extra_funding_type_name
            binding.textDescFundingCategory.visibility = View.VISIBLE
            binding.textDescFundingCategory.text = "Pembiayaan Modal Kerja adalah pembiayaan untuk pembelian barang di Toko Mitra, seperti barang dagangan, sarana produksi dan lainnya, untuk tujuan pengembangan usaha"
            binding.layoutDescriptionPlanning.visibility = View.VISIBLE
        } else {
            binding.layoutStartupCapital.visibility = View.GONE
            binding.layoutBillFinancing.visibility = View.VISIBLE
            binding.fundingCategory.text = extra_funding_type_name
            binding.textDescFundingCategory.visibility = View.VISIBLE
            binding.textDescFundingCategory.text = "Pembiayaan Tagihan adalah pembiayaan untuk kamu jika melakukan penjualan ke Pembeli dengan pembayaran tempo"
            binding.layoutDescriptionPlanning.visibility = View.GONE
        }
    }

    /**
     * Builds the media-read permission set for the running API level: READ_MEDIA_IMAGES from
     * TIRAMISU on, and the two external-storage permissions below that. Type 1 continues to the
     * KTP picker and type 2 to the NPWP picker; any other value does nothing.
     */
    fun permission(type: Int) {

        val per: ArrayList<String> = ArrayList<String>()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            per.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            per.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            per.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        when (type) {
            1 -> {
                Util.getPermissionManifest(
                    this,
                    per,
                    { openGalleryKtp() },
                    getString(R.string.text_for_accessing_your_album)
                )
            }
            2 -> {
                Util.getPermissionManifest(
                    this,
                    per,
                    { openGalleryNpwp() },
                    getString(R.string.text_for_accessing_your_album)
                )
            }
        }
    }

    /**
     * Asks the picker for a single image with a custom name. startForResultKTP ignores the result
     * intent and reads the image from Realm instead.
     */
    fun openGalleryKtp() {
        val intent = Intent(this, NewImagePickerActivity::class.java)
        intent.putExtra("isMultiple", false)
        intent.putExtra("isCustomName", true)
        startForResultKTP.launch(intent)
    }

    /**
     * NPWP counterpart of openGalleryKtp, returning through startForResultNPWP.
     */
    fun openGalleryNpwp() {
        val intent = Intent(this, NewImagePickerActivity::class.java)
        intent.putExtra("isMultiple", false)
        intent.putExtra("isCustomName", true)
        startForResultNPWP.launch(intent)
    }

    // AdapterCallbackInterface callbacks
    override fun onMethodCallback(type: String) {
    }

    override fun onMethodCallback(type: String, data: Long?) {
    }

    /**
     * Acts only on the "checkbox_checked" type with a non-null id. A state of "true" selects that
     * loan-history id and unchecks every other item, keeping a single selection; any other state,
     * including null, clears the selection to -1. Each AdapterCurrentLoan is built with this
     * activity, and the click listener on fastAdapterLoan writes the same field.
     */
    override fun onMethodCallback(type: String, data: Long?, state: String?) {
        if (type.equals("checkbox_checked")) {
            if (data != null) {
                if (state.equals("true")) {
                    param_loan_type_id = data.toInt()

                    for (l in adapter_loan.adapterItems) {
                        if (l.id == param_loan_type_id) continue
                        l.setStatus(false)
                    }

                } else {
                    param_loan_type_id = -1
                }
            }
        }
    }

    /**
     * Registered as a property initialiser during construction, which meets the Activity Result
     * API rule that launchers must be registered before the activity starts.
     */
    val startForResultFunding =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {

                var responseId: String? = null

                result.data?.let {
                    responseId = it.getStringExtra("id_submission")
                }

                if (responseId != null) {
                    val returnIntent = Intent()
                    returnIntent.putExtra("id_submission", responseId)
                    setResult(AppCompatActivity.RESULT_OK, returnIntent)
                    finish()
                } else {
                    val returnIntent2 = Intent()
                    setResult(AppCompatActivity.RESULT_OK, returnIntent2)
                    finish()
                }
            }
        }

    val startForResultKTP =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Reads the first BitmapTempBase64 row, so the picked image is expected to be the
                // only or the first such row. A row without base64 is ignored and the upload
                // button stays visible.
                if (realm.where(BitmapTempBase64::class.java).findAll().size != 0) {
                    val d = realm.where(BitmapTempBase64::class.java).findFirst()
                    if (d != null && d.base64 != null) {
                        binding.buttonUploadPhotoKtp.visibility = View.GONE
                        binding.exampleLayoutKtp.visibility = View.GONE
                        binding.layoutPhotoKtp.visibility = View.VISIBLE

                        try {
                            val file = File(d.realPath)

                            // Whole kibibytes by integer division; for example, a 5000-byte file
                            // gives 4.
                            var fileSize: Long = file.length() / 1024 //Get in KiloBytes
                            Log.e("CheckSize", " 1 => ${fileSize}")
                            // Under one kilobyte, fall back to the size in bytes
                            if (file.length() / 1024 == 0L) {
                                fileSize = file.length()
                                Log.e("CheckSize", " 2 => ${fileSize}")
                            }

                            // The label first shows the full path and then, when a slash is found,
                            // only the part after the last slash. The extension label takes the
                            // part after the last dot in upper case, so a path ending in photo.jpg
                            // shows photo.jpg and JPG.
                            binding.titleDocsKtp.text = "${d.realPath}"

                            if (isTextEmpty(d.realPath) == false) {
                                val i = d.realPath!!.lastIndexOf("/")
                                if (i != -1) {
                                    binding.titleDocsKtp.text = d.realPath?.substring(i + 1, d.realPath!!.length)
                                }

                                val y = d.realPath!!.lastIndexOf(".")
                                if (y != -1) {
                                    binding.extensionKtp.text = (d.realPath?.substring(y + 1, d.realPath!!.length))?.uppercase()
                                }
                            }


                            // A size of zero keeps the 0Kb label; File.length returns 0 for a
                            // missing file, for example.
                            binding.sizeDocsKtp.text = "0Kb"
                            if (fileSize != 0L) {
                                binding.sizeDocsKtp.text = "${fileSize}Kb"
                            }

                            // Document type 1 marks the KTP. The extension is stored with a
                            // leading dot taken from d.extention, the image data comes from
                            // base64, the path is stored as signature, and insertOrUpdate runs
                            // inside its own transaction.
                            temp_ktp = UploadDocumentDb()

                            if (temp_ktp != null) {
                                temp_ktp?.document_type_id = 1

                                temp_ktp?.extension = ".${d.extention}"

                                temp_ktp?.src = d.base64

                                temp_ktp?.signature = d.realPath

                                temp_ktp?.file_size = fileSize

                                realm.beginTransaction()
                                realm.insertOrUpdate(temp_ktp)
                                realm.commitTransaction()
                            }
                        } catch (e: Exception) {
                            // Any failure while reading the file or writing Realm lands here. By
                            // this point the photo layout has already been switched to visible.
                            showCustomSnackbar(
                                this@NewSubmissionFormFunding2Activity,
                                binding.root,
                                getString(R.string.text_failed_to_load_image),
                                true,
                                10
                            )
                        }
                    }
                }
            }
        }

    /**
     * Same flow as startForResultKTP, writing the NPWP views and temp_npwp with document_type_id
     * 2.
     */
    val startForResultNPWP =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (realm.where(BitmapTempBase64::class.java).findAll().size != 0) {
                    val d = realm.where(BitmapTempBase64::class.java).findFirst()
                    if (d != null && d.base64 != null) {
                        binding.buttonUploadPhotoNpwp.visibility = View.GONE
                        binding.exampleLayoutNpwp.visibility = View.GONE
                        binding.layoutPhotoNpwp.visibility = View.VISIBLE

                        try {
                            val file = File(d.realPath)

                            var fileSize: Long = file.length() / 1024 //Get in KiloBytes

                            // Under one kilobyte, fall back to the size in bytes
                            if (file.length() / 1024 == 0L) {
                                fileSize = file.length()
                            }

                            binding.titleDocsNpwp.text = "${d.realPath}"

                            if (isTextEmpty(d.realPath) == false) {
                                val i = d.realPath!!.lastIndexOf("/")
                                if (i != -1) {
                                    binding.titleDocsNpwp.text = d.realPath?.substring(i + 1, d.realPath!!.length)
                                }

                                val y = d.realPath!!.lastIndexOf(".")
                                if (y != -1) {
                                    binding.extensionNpwp.text = (d.realPath?.substring(y + 1, d.realPath!!.length))?.uppercase()
                                }
                            }


                            binding.sizeDocsNpwp.text = "0Kb"
                            if (fileSize != 0L) {
                                binding.sizeDocsNpwp.text = "${fileSize}Kb"
                            }

                            temp_npwp = UploadDocumentDb()

                            if (temp_npwp != null) {
                                temp_npwp?.document_type_id = 2

                                temp_npwp?.extension = ".${d.extention}"

                                temp_npwp?.src = d.base64

                                temp_npwp?.signature = d.realPath

                                temp_npwp?.file_size = fileSize

                                realm.beginTransaction()
                                realm.insertOrUpdate(temp_npwp)
                                realm.commitTransaction()
                            }
                        } catch (e: Exception) {
                            showCustomSnackbar(
                                this@NewSubmissionFormFunding2Activity,
                                binding.root,
                                getString(R.string.text_failed_to_load_image),
                                true,
                                10
                            )
                        }
                    }
                }
            }
        }

    /**
     * Runs the checks in form order and stops at the first failure, reported by snackbar. The
     * order is: category, the category-specific fields, business type, commodity, province,
     * regency, business duration, description, income, past sales, transaction period, loan
     * history, identity name and number, birthdate, then both photos.
     */
    fun isReady(): Boolean {

        if (param_submission_category_id == -1) {
            showCustomSnackbar(this, binding.root, "Pilih jenis pembiayaan", true, 10)
            return false
        }

        // Any category other than 1 or 3 is validated as bill financing, matching the branch used
        // in the submit payload.
        if (param_submission_category_id != 1 && param_submission_category_id != 3) {

            if (isTextEmpty(binding.inputAmountBill.text.toString())) {
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Masukkan nilai tagihan",
                    true,
                    10
                )
                return false
            }

            if (isTextEmpty(binding.inputTermOfPaymentTime.text.toString())) {
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Masukkan jangka waktu pembayaran",
                    true,
                    10
                )
                return false
            }

            if (isTextEmpty(binding.inputProductSold.text.toString())) {
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Masukkan produk yang dijual",
                    true,
                    10
                )
                return false
            }

            if (isTextEmpty(binding.inputBuyerName.text.toString())) {
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Masukkan nama pembeli",
                    true,
                    10
                )
                return false
            }

        } else {

            if (isTextEmpty(binding.inputAmountLoan.text.toString())) {
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Masukkan jumlah pinjaman",
                    true,
                    10
                )
                return false
            }

            if (param_loan_time == -1) {
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Pilih periode pinjaman",
                    true,
                    10
                )
                return false
            }

            if (isTextEmpty(binding.inputProductWillBeBuy.text.toString())) {
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Masukkan barang yang akan dibeli",
                    true,
                    10
                )
                return false
            }

            if (isTextEmpty(binding.inputLoanPlan.text.toString())) {
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Deskripsikan rencana penggunaan pinjamanmu",
                    true,
                    10
                )
                return false
            }

        }

        // Everything from here on applies to both categories.
        if (param_submission_type_id == -1) {
            showCustomSnackbar(this, binding.root, "Pilih jenis usaha", true, 10)
            return false
        }

        if (param_category_id == -1) {
            showCustomSnackbar(
                this@NewSubmissionFormFunding2Activity,
                binding.root,
                "Pilih komoditasmu",
                true,
                10
            )
            return false
        }

        if (param_province_id == null) {
            showCustomSnackbar(
                this@NewSubmissionFormFunding2Activity,
                binding.root,
                "Pilih provinsi",
                true,
                10
            )
            return false
        }

        if (param_regency_id == null) {
            showCustomSnackbar(
                this@NewSubmissionFormFunding2Activity,
                binding.root,
                "Pilih kota/kabupaten",
                true,
                10
            )
            return false
        }

        if (param_business_time_id == -1) {
            showCustomSnackbar(
                this@NewSubmissionFormFunding2Activity,
                binding.root,
                "Pilih lama usaha kamu berjalan",
                true,
                10
            )
            return false
        }

        if (isTextEmpty(binding.inputBusinessDesc.text.toString())) {
            showCustomSnackbar(
                this@NewSubmissionFormFunding2Activity,
                binding.root,
                "Deskripsikan usaha kamu",
                true,
                10
            )
            return false
        }

        if (isTextEmpty(binding.inputIncome.text.toString())) {
            showCustomSnackbar(
                this@NewSubmissionFormFunding2Activity,
                binding.root,
                "Masukkan nilai rata-rata penjualanmu setiap bulan",
                true,
                10
            )
            return false
        }

        // Every past-sales row needs a bound view containing text; a row that is not bound counts
        // as empty.
        if (adapter_total_sales.adapterItemCount > 0) {

            val cb = adapter_total_sales.adapterItems.any {
                it.binding == null || isTextEmpty(it.binding.inputTotalSales.text.toString())
            }

            if (cb) {
                showCustomSnackbar(
                    this@NewSubmissionFormFunding2Activity,
                    binding.root,
                    "Mohon lengkapi total nilai penjualanmu",
                    true,
                    10
                )
                return false
            }

        }

        if (param_transaction_time_id == -1) {
            showCustomSnackbar(
                this@NewSubmissionFormFunding2Activity,
                binding.root,
                "Pilih periode transaksimu",
                true,
                10
            )
            return false
        }

        if (param_loan_type_id == -1) {
            showCustomSnackbar(
                this@NewSubmissionFormFunding2Activity,
                binding.root,
                "Pilih status pinjamanmu",
                true,
                10
            )
            return false
        }


        if (isTextEmpty(binding.inputIdentityName.text.toString())) {
            showCustomSnackbar(
                this,
                binding.root,
                "Masukkan nama lengkap sesuai KTP",
                true,
                10
            )
            return false
        }

        if (isTextEmpty(binding.inputIdentityNumber.text.toString())) {
            showCustomSnackbar(this, binding.root, "Masukkan nomor KTP", true, 10)
            return false
        }

        // This is only a lower bound: 15 characters fail, while 16 or more pass.
        if (binding.inputIdentityNumber.text.toString().length < 16) {
            showCustomSnackbar(this, binding.root, "Masukkan 16 digit nomor KTP", true, 10)
            return false
        }

        // isDateConfirm shows its own message, so none is shown here.
        if (isDateConfirm() == false) {
            return false
        }

        // Both photos must have been picked in this visit, since the delete buttons and a new
        // activity start with them null.
        if (temp_ktp == null) {
            showCustomSnackbar(this, binding.root, "Mohon pilih foto KTP", true, 10)
            return false
        }

        if (temp_npwp == null) {
            showCustomSnackbar(this, binding.root, "Mohon pilih foto NPWP", true, 10)
            return false
        }

        return true
    }

    /**
     * Checks the unmasked birthdate as ddMMyyyy: the year must lie between 1900 and the current
     * year, the month between 1 and 12, and the day between 1 and the month's real length. It then
     * requires a minimum age of 18 through getAge, and each failure shows a snackbar and returns
     * false.
     */
    fun isDateConfirm(): Boolean {

        val bdate = binding.inputBirthdate.unMaskedText.toString()

        if (bdate.isEmpty()) {
            showCustomSnackbar(
                this,
                binding.root,
                getString(R.string.text_input_your_birthdate),
                true,
                10
            )
            return false
        }

        try {
            // Unmasked birthdate is ddMMyyyy
            if (bdate.length == 8) {

                val today: Calendar = Calendar.getInstance()
                val year = today.get(Calendar.YEAR).toLong()
                // substring(4) is the year digits, substring(2, 4) the month and substring(0, 2)
                // the day. The year is checked first, so getMaximumDateOfMonth later receives a
                // year in range.
                val year_param = bdate.substring(4).toLong()

                if (year_param < 1900) {
                    showCustomSnackbar(
                        this,
                        binding.root,
                        getString(R.string.text_format_not_match),
                        true,
                        10
                    )
                    return false
                } else if (year_param > year) {
                    showCustomSnackbar(
                        this,
                        binding.root,
                        getString(R.string.text_format_not_match),
                        true,
                        10
                    )
                    return false
                }

                val month_param = bdate.substring(2, 4).toLong()

                if (month_param < 1) {
                    showCustomSnackbar(
                        this,
                        binding.root,
                        getString(R.string.text_format_not_match),
                        true,
                        10
                    )
                    return false
                } else if (month_param > 12) {
                    showCustomSnackbar(
                        this,
                        binding.root,
                        getString(R.string.text_format_not_match),
                        true,
                        10
                    )
                    return false
                }

                val day_param = bdate.substring(0, 2).toLong()

                if (day_param < 1) {
                    showCustomSnackbar(
                        this,
                        binding.root,
                        getString(R.string.text_format_not_match),
                        true,
                        10
                    )
                    return false
                } else if (day_param > getMaximumDateOfMonth(bdate).toLong()) {
                    showCustomSnackbar(
                        this,
                        binding.root,
                        getString(R.string.text_format_not_match),
                        true,
                        10
                    )
                    return false
                }

                // getAge takes the 1-based month parsed here.
                if (!getAge(year_param.toInt(), month_param.toInt(), day_param.toInt())) {
                    showCustomSnackbar(
                        this,
                        binding.root,
                        getString(R.string.text_minimum_age),
                        true,
                        10
                    )
                    return false
                }

            } else {
                showCustomSnackbar(
                    this,
                    binding.root,
                    getString(R.string.text_format_not_match),
                    true,
                    10
                )
                return false
            }
        } catch (ex: NumberFormatException) {
        }

        return true
    }

    // True when the given birthdate (month is 1-based) is at least 18 years ago
    private fun getAge(year: Int, month: Int, day: Int): Boolean {
        return try {
            val dob: Calendar = Calendar.getInstance()
            val today: Calendar = Calendar.getInstance()
            // Sets the year, the zero-based month and the day in one call. The time of day stays
            // at now, which the comparisons below ignore.
            dob[year, month - 1] = day
            val currentMonth: Int = today.get(Calendar.MONTH) + 1
            val dobMonth: Int = dob.get(Calendar.MONTH) + 1
            // The whole-year difference decides most cases: above 18 passes and below 18 fails. At
            // exactly 18 the month and then the day break the tie, so a birthday later in the
            // current month fails until that day arrives.
            var age: Int = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)
            if (age > 18) true
            else if (age == 18) {
                if (currentMonth < dobMonth) {
                    false
                } else if (currentMonth == dobMonth) {
                    if (today.get(Calendar.DATE) < dob.get(Calendar.DATE)) {
                        false
                    } else {
                        true
                    }
                } else {
                    true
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
     * Returns, as text, the number of days in the month of a ddMMyyyy string. Any parse failure
     * returns "0", which makes every day exceed the maximum in isDateConfirm.
     */
    fun getMaximumDateOfMonth(date: String): String {
        try {
            val c = Calendar.getInstance()

            val period = date.substring(2, 4)
            val month_param = period.toInt()

            // Day 1 is set before the month so that changing the month cannot roll over; without
            // it, a current day of 31 moved into a 30-day month would spill into the next month.
            c.set(Calendar.DAY_OF_MONTH, 1)
            c.set(Calendar.MONTH, month_param - 1)
            val s2 = date.substring(4)
            c.set(Calendar.YEAR, s2.toInt())
            c.set(Calendar.DATE, c.getActualMaximum(Calendar.DAY_OF_MONTH))

            return c.getActualMaximum(Calendar.DAY_OF_MONTH).toString()
        } catch (e: Exception) {
        }
        return "0"
    }

    /**
     * True only when the form is untouched: every listed text input is empty and every listed
     * selection is still at its unset value.
     */
    fun checkCondition(): Boolean {
        return isTextEmpty(binding.inputAmountLoan.text.toString()) && param_loan_time == -1 && param_submission_type_id == -1 && param_submission_category_id == -1 &&
                isTextEmpty(binding.inputLoanPlan.text.toString()) && param_category_id == -1 && param_province_id == null &&
                param_regency_id == null && isTextEmpty(binding.inputIncome.text.toString()) && isTextEmpty(binding.inputBusinessDesc.text.toString()) &&
                isTextEmpty(binding.inputBusinessDesc.text.toString()) && param_transaction_time_id == -1 && param_loan_type_id == -1
    }

    /**
     * Leaves only the placeholder, so any commodity selection maps back to -1.
     */
    fun resetStatsCommodity() {
        val list = ArrayList<String>()

        list.add("Pilih Komoditas")

        val adapter = ArrayAdapter<String>(
            this,
            R.layout.spinner_item_funding,
            list
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerCommodity.adapter = adapter
    }

    /**
     * Rebuilds the province spinner from the province list it holds. That list is only replaced by
     * a successful load, so after a failure it is the earlier list or none.
     */
    fun resetStatsProvince() {

        Log.e("SelectedSpinner", " => 2")

        val list = ArrayList<String>()

        list.add("Pilih Provinsi")

        if (province != null && province?.size != 0) {
            for (l in province!!) {
                list.add("${l.name}")
            }
        }

        val adapter = ArrayAdapter<String>(
            this,
            R.layout.spinner_item_funding,
            list
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerProvince.adapter = adapter
    }

    /**
     * Placeholder only, so the regency listener finds no match and param_regency_id stays null.
     */
    fun resetStatsRegency() {
        val list = ArrayList<String>()
        list.add("Pilih Kabupaten/Kota")

        val adapter = ArrayAdapter<String>(
            this,
            R.layout.spinner_item_funding,
            list
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerRegency.adapter = adapter
    }

    /**
     * Built-in transaction periods with ids 1 to 5. They are used until getTransactionTime
     * replaces them and are put back when it fails; clearing first drops any server items.
     */
    fun resetStatsTransactionTime() {
        adapter_funding_active_transaction.clear()
        adapter_funding_active_transaction.add(AdapterFundingRadioButton(this).apply {
            id = 1
            title = "Belum pernah"
        })
        adapter_funding_active_transaction.add(AdapterFundingRadioButton(this).apply {
            id = 2
            title = "1-3 bulan"
        })
        adapter_funding_active_transaction.add(AdapterFundingRadioButton(this).apply {
            id = 3
            title = "4-6 bulan"
        })
        adapter_funding_active_transaction.add(AdapterFundingRadioButton(this).apply {
            id = 4
            title = "7-12 bulan"
        })
        adapter_funding_active_transaction.add(AdapterFundingRadioButton(this).apply {
            id = 5
            title = "1 tahun ke atas"
        })
    }

    /**
     * Built-in business durations with ids 1 to 4, playing the same role for getBusinessTime.
     */
    fun resetStatsBusinessTime() {
        adapter_funding_business_time.clear()
        adapter_funding_business_time.add(AdapterFundingRadioButton(this).apply {
            id = 1
            title = "Di bawah 1 tahun"
        })
        adapter_funding_business_time.add(AdapterFundingRadioButton(this).apply {
            id = 2
            title = "1-3 tahun"
        })
        adapter_funding_business_time.add(AdapterFundingRadioButton(this).apply {
            id = 3
            title = "3-5 tahun"
        })
        adapter_funding_business_time.add(AdapterFundingRadioButton(this).apply {
            id = 4
            title = "Di atas 5 tahun"
        })
    }

    /**
     * There is no built-in loan history, so after a failed load the list is empty and isReady
     * cannot pass its loan-history check.
     */
    fun resetLoanTypeFunding() {
        adapter_loan.clear()
    }

    /**
     * Fetches commodities. On status 200 with a non-empty list, it stores them in category and
     * shows the placeholder followed by their names. A server message, an HTTP error or a failure
     * that was not cancelled resets the spinner and shows the error.
     */
    private fun getCommodity() {
        callbackGetCommodity = service.getCategory(
            "",
            false,
            1
        )

        callbackGetCommodity!!.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(
                call: Call<CategorySchema>,
                response: Response<CategorySchema>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {

                        // An empty list keeps the placeholder-only spinner installed by initUI.
                        if (data.data!!.size != 0) {

                            category = data.data

                            val list = ArrayList<String>()

                            list.add("Pilih Komoditas")

                            category?.let {
                                for (l in it) {
                                    list.add("${l.name}")
                                }
                            }

                            val adapter = ArrayAdapter<String>(
                                this@NewSubmissionFormFunding2Activity,
                                R.layout.spinner_item_funding,
                                list
                            )
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            binding.spinnerCommodity.adapter = adapter

                        }

                    } else {
                        resetStatsCommodity()
                        showCustomSnackbar(
                            this@NewSubmissionFormFunding2Activity,
                            binding.root,
                            "${data.message}",
                            true,
                            10
                        )
                    }
                } else {
                    resetStatsCommodity()
                    showCustomSnackbar(
                        this@NewSubmissionFormFunding2Activity,
                        binding.root,
                        "${parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
                if (call.isCanceled) {
                } else {
                    resetStatsCommodity()
                    showCustomSnackbar(
                        this@NewSubmissionFormFunding2Activity,
                        binding.root,
                        "${parseFailure(this@NewSubmissionFormFunding2Activity, t)}",
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * Server periods replace the built-in ones only when the list is non-empty; any error puts the
     * built-in ids 1 to 5 back.
     */
    private fun getTransactionTime() {
        callbackGetTransactionTime = service.getTransactionTimeFunding()
        callbackGetTransactionTime?.enqueue(object : Callback<TransactionTimeFundingSchema> {
            override fun onResponse(
                call: Call<TransactionTimeFundingSchema>,
                response: Response<TransactionTimeFundingSchema>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {

                        // Clearing happens only once a non-empty list has arrived, so the built-in
                        // items stay on screen until then.
                        if (data.data!!.size != 0) {

                            transaction_time_funding = data.data

                            adapter_funding_active_transaction.clear()
                            for (item in transaction_time_funding!!) {
                                val d = AdapterFundingRadioButton(this@NewSubmissionFormFunding2Activity).apply {
                                    id = item.id
                                    title = item.name
                                }

                                adapter_funding_active_transaction.add(d)

                            }
                        }

                    } else {
                        resetStatsTransactionTime()
                        showCustomSnackbar(
                            this@NewSubmissionFormFunding2Activity,
                            binding.root,
                            "${data.message}",
                            true,
                            10
                        )
                    }
                } else {
                    resetStatsTransactionTime()
                    showCustomSnackbar(
                        this@NewSubmissionFormFunding2Activity,
                        binding.root,
                        "${parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<TransactionTimeFundingSchema>, t: Throwable) {
                if (call.isCanceled) {
                } else {
                    resetStatsTransactionTime()
                    showCustomSnackbar(
                        this@NewSubmissionFormFunding2Activity,
                        binding.root,
                        "${parseFailure(this@NewSubmissionFormFunding2Activity, t)}",
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * Each item is built with this activity in both constructor arguments; the activity also
     * implements AdapterCallbackInterface. Any error empties the list, because there is nothing to
     * fall back to.
     */
    private fun getLoanTypeFunding() {

        callbackGetLoanTypeFunding = service.getLoanType()

        callbackGetLoanTypeFunding?.enqueue(object : Callback<LoanTypeSchema> {
            override fun onResponse(
                call: Call<LoanTypeSchema>,
                response: Response<LoanTypeSchema>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200 ) {

                        if (data.data!!.size != 0) {

                            loan_type_funding = data.data

                            adapter_loan.clear()
                            for (item in loan_type_funding!!) {
                                val d = AdapterCurrentLoan(this@NewSubmissionFormFunding2Activity, this@NewSubmissionFormFunding2Activity).apply {
                                    id = item.id
                                    title = item.name
                                }

                                adapter_loan.add(d)

                            }

                        }

                    } else {
                        resetLoanTypeFunding()
                        showCustomSnackbar(
                            this@NewSubmissionFormFunding2Activity,
                            binding.root,
                            "${data.message}",
                            true,
                            10
                        )
                    }
                } else {
                    resetLoanTypeFunding()
                    showCustomSnackbar(
                        this@NewSubmissionFormFunding2Activity,
                        binding.root,
                        "${parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<LoanTypeSchema>, t: Throwable) {
                if (call.isCanceled) {
                } else {
                    resetLoanTypeFunding()
                    showCustomSnackbar(
                        this@NewSubmissionFormFunding2Activity,
                        binding.root,
                        "${parseFailure(this@NewSubmissionFormFunding2Activity, t)}",
                        true,
                        10
                    )
                }
            }
        })

    }

    /**
     * Clears both location ids before loading, so nothing remains selected from an earlier list.
     * On status 200 it stores the list, even an empty one, and shows its names after the
     * placeholder; any error falls back to resetStatsProvince.
     */
    fun getProvince_2() {

        param_province_id = null
        param_regency_id = null

        callbackGetProvince = service.getProvince()
        callbackGetProvince!!.enqueue(object : Callback<ProvinceSchema> {
            override fun onResponse(
                call: Call<ProvinceSchema>,
                response: Response<ProvinceSchema>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {

                        province = data.data

                        val list = ArrayList<String>()

                        list.add("Pilih Provinsi")

                        province?.let {
                            for (l in it) {
                                list.add("${l.name}")
                            }
                        }

                        val adapter_province = ArrayAdapter<String>(
                            this@NewSubmissionFormFunding2Activity,
                            R.layout.spinner_item_funding,
                            list
                        )
                        adapter_province.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spinnerProvince.adapter = adapter_province

                    } else {
                        resetStatsProvince()
                        showCustomSnackbar(
                            this@NewSubmissionFormFunding2Activity,
                            binding.root,
                            "${data.message}",
                            true,
                            10
                        )
                    }
                } else {
                    resetStatsProvince()
                    showCustomSnackbar(
                        this@NewSubmissionFormFunding2Activity,
                        binding.root,
                        "${parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ProvinceSchema>, t: Throwable) {
                if (call.isCanceled) {
                } else {
                    resetStatsProvince()
                    showCustomSnackbar(
                        this@NewSubmissionFormFunding2Activity,
                        binding.root,
                        "${parseFailure(this@NewSubmissionFormFunding2Activity, t)}",
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * Called from the province listener with the matched province id. It clears param_regency_id
     * at once, so a regency from the old province is never submitted while the new list loads. The
     * new list replaces the regency spinner, whose placeholder keeps the id null until the user
     * picks again.
     */
    fun getRegency(id: String) {

        param_regency_id = null

        callbackGetRegency = service.getRegencyByProvince(
            id
        )
        callbackGetRegency!!.enqueue(object : Callback<RegencySchema> {
            override fun onResponse(
                call: Call<RegencySchema>,
                response: Response<RegencySchema>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {

                        regency = data.data

                        val list = ArrayList<String>()

                        list.add("Pilih Kabupaten/Kota")

                        regency?.let {
                            for (l in it) {
                                list.add("${l.name}")
                            }
                        }

                        val adapter_province = ArrayAdapter<String>(
                            this@NewSubmissionFormFunding2Activity,
                            R.layout.spinner_item_funding,
                            list
                        )
                        adapter_province.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spinnerRegency.adapter = adapter_province

                    } else {
                        resetStatsRegency()
                        showCustomSnackbar(
                            this@NewSubmissionFormFunding2Activity,
                            binding.root,
                            "${data.message}",
                            true,
                            10
                        )
                    }
                } else {
                    resetStatsRegency()
                    showCustomSnackbar(
                        this@NewSubmissionFormFunding2Activity,
                        binding.root,
                        "${parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<RegencySchema>, t: Throwable) {
                if (call.isCanceled) {
                } else {
                    resetStatsRegency()
                    showCustomSnackbar(
                        this@NewSubmissionFormFunding2Activity,
                        binding.root,
                        "${parseFailure(this@NewSubmissionFormFunding2Activity, t)}",
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * Adds three fixed past-sales rows. Their ids 4, 1 and 2, not their year labels, are what the
     * submit loop sends as PastSalesFunding.year.
     */
    private fun getTotalSales() {
        adapter_total_sales.add(AdapterTotalSales(this).apply {
            id = 4
            year = "2022"
        })

        adapter_total_sales.add(AdapterTotalSales(this).apply {
            id = 1
            year = "2021"
        })

        adapter_total_sales.add(AdapterTotalSales(this).apply {
            id = 2
            year = "2020"
        })
    }

    /**
     * Posts a reduced payload to the server with the bearer token, behind the loading dialog. The
     * retry listener dismisses the dialog and calls this method again, so each retry rebuilds the
     * payload from the current form.
     */
    fun createSubmissionFunding() {

        showLoading()

        val button: View.OnClickListener = View.OnClickListener {
            dialog!!.dismiss()
            createSubmissionFunding()
        }

        val button_back: View.OnClickListener = View.OnClickListener {
            dialog!!.dismiss()
        }


        val data = CreateSubmissionFundingSchema().apply {
            business_desc = binding.inputBusinessDesc.text.toString()
            bussiness_time_id = param_business_time_id

            income =
                Util.getNominal(binding.inputIncome)?.toLong()

            loan_plan = binding.inputLoanPlan.text.toString()
            loan_time = param_loan_time

            loan =
                Util.getNominal(binding.inputAmountLoan)?.toLong()

            active_transaction = param_active_transaction
            tnc = param_tnc
            submission_type_id = param_submission_type_id
            submission_category_id = param_submission_category_id
            category_id = param_category_id
            province_id = param_province_id
            regency_id = param_regency_id
        }

        // The header value is "bearer " followed by token.data.
        callbackCreateSubmissionFunding = service.createSubmissionFunding(
            "bearer ${token.data}",
            data
        )

        callbackCreateSubmissionFunding!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                // The dialog is dismissed for every response before the status is checked.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {

                        // The analytics event is sent only when Constants.IS_PRODUCTION is set.
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            sendDataToFirebase(this@NewSubmissionFormFunding2Activity, bundle, "submit_funding")
                        }

                        showCustomSnackbar(
                            this@NewSubmissionFormFunding2Activity,
                            binding.root,
                            "${data.message}",
                            false,
                            10
                        )

                        // The delay leaves the success snackbar on screen briefly. The form then
                        // closes and UploadDocumentFundingActivity opens on an upload page address
                        // that embeds the returned submission id and the token as query values.
                        Handler().postDelayed(Runnable {
                            finish()

                            val data_id = data.data
                            val intent = Intent(
                                this@NewSubmissionFormFunding2Activity,
                                UploadDocumentFundingActivity::class.java
                            )
                            intent.putExtra("title",  "Lengkapi Dokumen")
                            intent.putExtra("url", "https://funding.example/funding/upload/${data_id}?token=${token.data}&platform=mobile")
                            startActivity(intent)

                        }, 500)
                    } else {
                        showCustomSnackbar(
                            this@NewSubmissionFormFunding2Activity,
                            binding.root,
                            "${data.message}",
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@NewSubmissionFormFunding2Activity,
                        binding.root,
                        "${parseError(response)}",
                        true,
                        10
                    )
                }
            }

            // Cancelled calls are ignored. Other failures close the loading dialog and pass the
            // retry and back listeners to handleLoadFailure.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (call.isCanceled) {
                } else {
                    checkDialogDismissable(dialog)
                    handleLoadFailure(t, button, button_back)
                }
            }
        })
    }

    /**
     * Loads funding categories into arr_funding_type and the category spinner, then selects
     * extra_funding_type_id if it is present. A status other than 200, or an HTTP error, installs
     * three built-in categories instead.
     */
    fun getFundingType() {

        callbackGetFundingType = service.getFundingType()
        callbackGetFundingType!!.enqueue(object : Callback<FundingTypeSchema> {
            override fun onResponse(
                call: Call<FundingTypeSchema>,
                response: Response<FundingTypeSchema>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {

                        // Entries with id 4 are dropped here, and the labels below are built from
                        // the filtered list, so spinner position i always names
                        // arr_funding_type[i].
                        for (x in data.data) {
                            if (x.id == 4) continue
                            arr_funding_type.add(x)
                        }

                        val list = ArrayList<String>()

                        for (x in arr_funding_type) {
                            if (x.id == 4) continue
                            list.add("${x.name}")
                        }

                        val adapter_funding_type = ArrayAdapter<String>(
                            this@NewSubmissionFormFunding2Activity,
                            R.layout.spinner_item_funding,
                            list
                        )
                        adapter_funding_type.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spinnerFundingCategory.adapter = adapter_funding_type
                        binding.textFundingCategory.visibility = View.VISIBLE
                        binding.layoutSpinnerFundingCategory.visibility = View.VISIBLE

                        // setSelection moves the spinner to the entry for the intent id, and
                        // checkCategoryFunding runs here too so the layout matches at once. When
                        // nothing matches, the loop ends without changing the selection.
                        if (extra_funding_type_id != null) {
                            try {
                                for (x in arr_funding_type) {
                                    if (x.id == extra_funding_type_id) {
                                        binding.spinnerFundingCategory.setSelection(arr_funding_type.indexOf(x))
                                        checkCategoryFunding()
                                        break
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }

                    } else {

                        val list = ArrayList<String>()
                        list.add("Pembiayaan Modal Kerja")
                        list.add("Pembiayaan Tagihan")
                        list.add("Pembiayaan Mikro Syariah")

                        // Built-in fallback. y counts from 1, so the three names get ids 1, 2 and
                        // 3 in this order; checkCategoryFunding shows the working-capital layout
                        // for 1 and 3 and the bill layout for 2.
                        var y: Int = 1
                        for(x in list) {
                            arr_funding_type.add(FundingType().apply {
                                id = y
                                name = x
                            })
                            y++
                        }

                        val adapter_funding_type = ArrayAdapter<String>(
                            this@NewSubmissionFormFunding2Activity,
                            R.layout.spinner_item_funding,
                            list
                        )
                        adapter_funding_type.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spinnerFundingCategory.adapter = adapter_funding_type
                        binding.textFundingCategory.visibility = View.VISIBLE
                        binding.layoutSpinnerFundingCategory.visibility = View.VISIBLE

                        if (extra_funding_type_id != null) {
                            try {
                                for (x in arr_funding_type) {
                                    if (x.id == extra_funding_type_id) {
                                        binding.spinnerFundingCategory.setSelection(arr_funding_type.indexOf(x))
                                        checkCategoryFunding()
                                        break
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }

                    }
                } else {
                    // The same built-in fallback, used when the response is an HTTP error.
                    val list = ArrayList<String>()
                    list.add("Pembiayaan Modal Kerja")
                    list.add("Pembiayaan Tagihan")
                    list.add("Pembiayaan Mikro Syariah")

                    var y: Int = 1
                    for(x in list) {
                        arr_funding_type.add(FundingType().apply {
                            id = y
                            name = x
                        })
                        y++
                    }

                    val adapter_funding_type = ArrayAdapter<String>(
                        this@NewSubmissionFormFunding2Activity,
                        R.layout.spinner_item_funding,
                        list
                    )
                    adapter_funding_type.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.spinnerFundingCategory.adapter = adapter_funding_type
                    binding.textFundingCategory.visibility = View.VISIBLE
                    binding.layoutSpinnerFundingCategory.visibility = View.VISIBLE

                    if (extra_funding_type_id != null) {
                        try {
                            for (x in arr_funding_type) {
                                if (x.id == extra_funding_type_id) {
                                    binding.spinnerFundingCategory.setSelection(arr_funding_type.indexOf(x))
                                    checkCategoryFunding()
                                    break
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            override fun onFailure(call: Call<FundingTypeSchema>, t: Throwable) {
                if (call.isCanceled) {
                } else {
                    showCustomSnackbar(
                        this@NewSubmissionFormFunding2Activity,
                        binding.root,
                        "${parseFailure(this@NewSubmissionFormFunding2Activity, t)}",
                        true,
                        10
                    )
                    // On a network failure the category spinner is hidden and the static category
                    // text is shown. The layout then follows whatever param_submission_category_id
                    // already holds, which initUI set from the intent unless it was -1.
                    try {
                        binding.layoutSpinnerFundingCategory.visibility = View.GONE
                        binding.layoutTextFundingCategory.visibility = View.VISIBLE
                        checkCategoryFunding()
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Unlike the other loads, this one explicitly restores the built-in durations when status 200
     * comes with a null or empty list. A non-empty list replaces them.
     */
    private fun getBusinessTime() {
        callbackGetBusinessTime = service.getBusinessTimeFunding()
        callbackGetBusinessTime?.enqueue(object : Callback<BusinessTimeFundingSchema> {
            override fun onResponse(
                call: Call<BusinessTimeFundingSchema>,
                response: Response<BusinessTimeFundingSchema>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {

                        // Null is handled before the size check, so data.data!! below cannot
                        // throw.
                        if (data.data == null) {
                            resetStatsBusinessTime()
                            return
                        }

                        if (data.data!!.size != 0) {

                            business_time_funding = data.data

                            adapter_funding_business_time.clear()
                            for (item in business_time_funding!!) {
                                val d = AdapterFundingRadioButton(this@NewSubmissionFormFunding2Activity).apply {
                                    id = item.id
                                    title = item.name
                                }

                                adapter_funding_business_time.add(d)

                            }
                        } else {
                            resetStatsBusinessTime()
                        }

                    } else {
                        resetStatsBusinessTime()
                        showCustomSnackbar(
                            this@NewSubmissionFormFunding2Activity,
                            binding.root,
                            "${data.message}",
                            true,
                            10
                        )
                    }
                } else {
                    resetStatsBusinessTime()
                    showCustomSnackbar(
                        this@NewSubmissionFormFunding2Activity,
                        binding.root,
                        "${parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<BusinessTimeFundingSchema>, t: Throwable) {
                if (call.isCanceled) {
                } else {
                    resetStatsBusinessTime()
                    showCustomSnackbar(
                        this@NewSubmissionFormFunding2Activity,
                        binding.root,
                        "${parseFailure(this@NewSubmissionFormFunding2Activity, t)}",
                        true,
                        10
                    )
                }
            }
        })
    }
}
