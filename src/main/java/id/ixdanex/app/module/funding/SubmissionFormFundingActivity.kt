/*
 * Runs a financing application form. It fills spinners for commodity, province, regency,
 * transaction period, loan period, business type and financing category, a single-choice
 * loan-history list, three past-sales rows, and KTP and NPWP photos that are picked through an
 * image picker and written to Realm. onCreate must run initConfig before initUI and setListener,
 * because both use the adapters, the Realm instance and the API service it creates. Each listener
 * turns a choice into a param_* field, where -1 or null means nothing is chosen. isReady checks
 * those fields in screen order, and the submit button then packs them into a
 * CreateSubmissionFundingSchema for FundingTnCActivity, whose result decides which screen opens
 * next.
 */
package id.ixdanex.app.module.funding

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterCurrentLoan
import id.ixdanex.app.adapter.AdapterTotalSales
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivitySubmissionFormFundingBinding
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
import io.realm.RealmResults
import java.io.Serializable
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements AdapterCallbackInterface so this activity can be handed to AdapterCurrentLoan rows
 * and receive their checkbox changes through the three-argument onMethodCallback.
 */
class SubmissionFormFundingActivity: BaseActivity(), AdapterCallbackInterface {

    lateinit var binding: ActivitySubmissionFormFundingBinding

    /**
     * Read from the intent in initConfig with -1 as the default. initUI treats -1 as "let the user
     * pick a category from the spinner filled by getFundingType". Any other value becomes
     * param_submission_category_id directly, and the category spinner stays unloaded.
     */
    var extra_funding_type_id: Int? = null

    /**
     * service and token are assigned with non-null assertions in initConfig, so the activity
     * throws at start if either is missing. token.data is later put into the upload page URL.
     */
    lateinit var service: APIHelper
    lateinit var token: Token
    /**
     * Each ItemAdapter holds the rows and its FastAdapter wraps it for the RecyclerView. Rows are
     * read back from the ItemAdapter at submit time.
     */
    lateinit var adapter_loan: ItemAdapter<AdapterCurrentLoan>
    lateinit var fastAdapterLoan: FastAdapter<AdapterCurrentLoan>
    lateinit var adapter_total_sales: ItemAdapter<AdapterTotalSales>
    lateinit var fastAdapterTotalSales: FastAdapter<AdapterTotalSales>

    //request
    var CODE_FUNDING: Int = 100
    var CODE_KTP: Int = 101
    var CODE_NPWP: Int = 101

    lateinit var realm:Realm
    /**
     * Every Int param uses -1 for "not selected", and isReady refuses to continue while any
     * required one is still -1.
     */
    var param_category_id: Int = -1
    var param_submission_type_id: Int = -1
    var param_submission_category_id: Int = -1
    /**
     * Set to 0 in initUI and never changed on this screen. Both are copied into the request as
     * they are.
     */
    var param_active_transaction: Int = -1
    var param_tnc: Int = -1
    var param_transaction_time_id: Int = -1
    var param_loan_type_id: Int = -1
    var param_loan_time: Int = -1
    /**
     * The String ids use null for "not selected". A province change resets both, because a regency
     * only belongs to the province it was loaded for.
     */
    var param_province_id: String? = null
    var param_regency_id: String? = null
    var param_identity_number_id: String? = null
    var param_birth_date: String? = null

    //temp
    var temp_ktp: UploadDocumentDb? = null
    /**
     * Set by the KTP and NPWP picker results and cleared by the delete buttons. isReady requires
     * both to be non-null, but neither object is put into the request built on submit.
     */
    var temp_npwp: UploadDocumentDb? = null

    /**
     * These lists cache the server responses. The spinner listeners find the entry whose name
     * equals the chosen label, so labels and names must match exactly. If two entries share a
     * name, the first one wins.
     */
    var transaction_time_funding: ArrayList<TransactionTimeFunding>? = null
    var loan_type_funding: ArrayList<LoanTypeFunding>? = null
    var category: ArrayList<Category>? = null
    var province: ArrayList<Province>? = null
    var regency: ArrayList<Regency>? = null
    /**
     * Each in-flight Retrofit call is kept so onDestroy can cancel it. Every onFailure checks
     * isCanceled, so a cancelled call shows no snackbar. Only the most recent call of each kind is
     * held, because a new request overwrites the field.
     */
    var callbackGetCommodity: Call<CategorySchema>? = null
    var callbackGetProvince: Call<ProvinceSchema>? = null
    var callbackGetRegency: Call<RegencySchema>? = null
    var callbackGetTransactionTime: Call<TransactionTimeFundingSchema>? = null
    var callbackGetLoanTypeFunding: Call<LoanTypeSchema>? = null
    var callbackCreateSubmissionFunding: Call<GeneralSchema>? = null
    var callbackGetFundingType: Call<FundingTypeSchema>? = null

    /**
     * Replaced by the server list in getFundingType. The category listener stores the spinner
     * position, not an id from this list.
     */
    var arr_funding_type: ArrayList<FundingType> = ArrayList()
    /**
     * Loan periods in months, matched by index to the spinner. Index = position - 1, because
     * position 0 is the prompt. For example, position 4 gives arr_loan_time[3] = 12.
     */
    var arr_loan_time: ArrayList<Int> = ArrayList()

    /**
     * The binding is inflated and set first, because initConfig, initUI and setListener all go
     * through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubmissionFormFundingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    /**
     * Cancels every stored call before closing Realm. The Realm instance is opened once in
     * initConfig and closed only here.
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
  
    /**
     * The one- and two-argument callbacks take no action. Only the three-argument form carries the
     * checkbox state used for loan selection.
     */
    override fun onMethodCallback(type: String) {

    }

    override fun onMethodCallback(type: String, value: Long?) {

    }

    /**
     * Called by loan-history rows. State "true" selects the row's id and unchecks every other row,
     * so the list behaves as single choice. Any other state clears the selection. For example,
     * value 3 with "true" sets param_loan_type_id to 3 and calls setStatus(false) on every row
     * whose id is not 3.
     */
    override fun onMethodCallback(type: String, value: Long?, state: String?) {
        //set selected loan type id
        if(type.equals("checkbox_checked") && value != null){

            if(state == "true") {
                param_loan_type_id = value.toInt()

                //update loan type
                for (item in adapter_loan.adapterItems){
                    if(item.id != param_loan_type_id){
                        item.setStatus(false)
                    }
                }
            } else {
                // Unchecking the selected row leaves nothing chosen, so isReady will ask for a
                // loan status again.
                param_loan_type_id = -1
            }

        }
    }

    /**
     * Creates everything the other setup steps use: the intent extra, Realm, the API helper, the
     * token and both list adapters. It must finish before initUI builds spinners and starts
     * requests.
     */
    override fun initConfig() {
        //get extra
        extra_funding_type_id = intent.getIntExtra("extra_funding_type_id", -1)

        // The default Realm instance is kept for the whole activity life. The picker result
        // callbacks write to it, and onDestroy closes it.
        realm = Realm.getDefaultInstance()
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!

        //--start loan list
        adapter_loan = ItemAdapter()
        fastAdapterLoan = FastAdapter.with(adapter_loan)
        //--end loan list

        //--start total sales list
        adapter_total_sales = ItemAdapter()
        fastAdapterTotalSales = FastAdapter.with(adapter_total_sales)
        //--end total sales list
    }

    /**
     * Puts every spinner into its starting state, wires both RecyclerViews and starts the lookups.
     * It also decides from extra_funding_type_id which amount section is visible.
     */
    override fun initUI() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        //toolbar
        binding.toolbar.title.setText("Pengajuan Pembiayaan")

        //set mask currency
        binding.inputAmountLoan.addTextChangedListener(Util.amountTW(binding.inputAmountLoan, false))
        // Util.getNominal later reads these masked fields back as numbers for loan, bill, payment
        // term and income.
        binding.inputAmountBill.addTextChangedListener(Util.amountTW(binding.inputAmountBill, false))
        binding.inputTermOfPaymentTime.addTextChangedListener(Util.amountTW(binding.inputTermOfPaymentTime, false))
        binding.inputIncome.addTextChangedListener(Util.amountTW(binding.inputIncome, false))

        //set spinner funding type
        //1 = Perorangan
        //2 = Badan Usaha / Perseroan Terbatas (PT)
        //3 = Badan Usaha / Perseroan Komanditer (CV)
        var items_funding_type = ArrayList<String>()
        // Position 0 is a prompt, so positions 1 to 3 equal the ids in the comment above. The
        // business-type listener stores the position itself as param_submission_type_id.
        items_funding_type.add("Pilih Jenis Usaha")
        items_funding_type.add("Perorangan")
        items_funding_type.add("Badan Usaha / Perseroan Terbatas (PT)")
        items_funding_type.add("Badan Usaha / Perseroan Komanditer (CV)")
        var arrAdapterFundingType =
          ArrayAdapter(
            this,
            R.layout.spinner_item_funding, items_funding_type
          )
        arrAdapterFundingType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerFundingType.adapter = arrAdapterFundingType

        //set spinner funding time
        arr_loan_time.clear()
        // The list is cleared before it is filled, so running this again does not duplicate
        // entries. It holds eight periods from 3 to 24 months in steps of 3.
        arr_loan_time.add(3)
        arr_loan_time.add(6)
        arr_loan_time.add(9)
        arr_loan_time.add(12)
        arr_loan_time.add(15)
        arr_loan_time.add(18)
        arr_loan_time.add(21)
        arr_loan_time.add(24)
        // Labels are built from arr_loan_time in the same order, after one prompt. This keeps
        // spinner position minus one a valid index into arr_loan_time.
        var items_loan_time = ArrayList<String>()
        items_loan_time.add("Pilih Periode Pinjaman")
        for (item in arr_loan_time){
            items_loan_time.add("$item " + "Bulan")
        }
        var arrAdapterLoanTime =
          ArrayAdapter(
            this,
            R.layout.spinner_item_funding, items_loan_time
          )
        arrAdapterLoanTime.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerLoanTime.adapter = arrAdapterLoanTime

        // Each spinner first shows only its prompt until its response arrives. The province list
        // is still null here, so resetStatsProvince adds only the prompt.
        resetStatsCommodity()
        resetStatsProvince()
        resetStatsRegency()
        resetStatsTransactionTime()

        // Both flags start at 0 and are sent as 0. Nothing on this screen sets them to another
        // value.
        param_active_transaction = 0
        param_tnc = 0

        //set rev loan list
        binding.revListLoan.layoutManager = LinearLayoutManager(this)
        binding.revListLoan.adapter = fastAdapterLoan
        // Turns off nested scrolling for this list. The sales list below is set up the same way.
        binding.revListLoan.isNestedScrollingEnabled = false

        //set rev total sales
        binding.revListTotalSales.layoutManager = LinearLayoutManager(this)
        binding.revListTotalSales.adapter = fastAdapterTotalSales
        binding.revListTotalSales.isNestedScrollingEnabled = false

        // The four network lookups run at the same time and may finish in any order. Each response
        // only touches its own spinner or list. getTotalSales is local and adds its rows at once.
        getCommodity()
        getProvince_2()
        getTransactionTime()
        getLoanTypeFunding()
        getTotalSales()

        // Both amount sections are hidden first. The branch below or the category spinner then
        // shows one of them.
        binding.layoutStartupCapital.visibility = View.GONE
        binding.layoutBillFinancing.visibility = View.GONE

        //set default visibility
        if(extra_funding_type_id == null || extra_funding_type_id != -1) {
            // A passed id fixes the category. Ids 1 and 3 show the startup-capital section (loan
            // amount plus period spinner), and any other id shows the bill section. For example,
            // extra 2 shows the bill fields, and submit then reads the bill value and payment
            // term.
            param_submission_category_id = extra_funding_type_id!!
            if(param_submission_category_id == 1 || param_submission_category_id == 3) {
                binding.layoutStartupCapital.visibility = View.VISIBLE
                binding.layoutBillFinancing.visibility = View.GONE
            } else {
                binding.layoutStartupCapital.visibility = View.GONE
                binding.layoutBillFinancing.visibility = View.VISIBLE
            }
        } else {
            // With no id passed, the category spinner is loaded from the server and shown. Until
            // the user picks a category, both sections stay hidden and
            // param_submission_category_id stays -1.
            getFundingType()
        }
    }
  
    /**
     * Wires the back button, every spinner, loan row taps, the document buttons and the submit
     * button. It runs after initUI, so spinners may already hold prompt-only adapters when their
     * listeners are attached.
     */
    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        //keyboard detection
        Util.checkKeyboardHeight(this, binding.root, binding.toolbar.root)

        //spinner
        binding.spinnerCommodity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Resets the id before the lookup, so picking the prompt or a label with no matching
            // category leaves -1. A match by exact name stores that category's id.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
              param_category_id = -1
              if (category != null) {
                if(category!!.size != 0) {
                  val selected_id = category?.firstOrNull {
                    it.name == "${parent?.getItemAtPosition(position)}"
                  }

                  // No category has this label, which is the usual case for the prompt row, so the
                  // id stays -1.
                  if(selected_id == null)
                    return

                  param_category_id = selected_id.id!!
                }
              }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        binding.spinnerTransactionTime.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Same lookup as the commodity spinner, run against the cached transaction-time list.
            // The result goes into param_transaction_time_id.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
              param_transaction_time_id = -1
              if (transaction_time_funding != null) {
                if(transaction_time_funding!!.size != 0) {
                  val selected_id = transaction_time_funding?.firstOrNull {
                    it.name == "${parent?.getItemAtPosition(position)}"
                  }

                  if(selected_id == null)
                    return

                  param_transaction_time_id = selected_id.id!!
                }
              }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        binding.spinnerFundingCategory.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            // The spinner position itself becomes the category id. Positions 1 and 3 show the
            // startup-capital section, and any other non-zero position shows the bill section.
            // With the two-item fallback list from getFundingType, position 1 shows startup
            // capital and position 2 shows bill financing.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if(position != 0) {
                    param_submission_category_id = position
                    if(position == 1 || position == 3) {
                        binding.layoutStartupCapital.visibility = View.VISIBLE
                        binding.layoutBillFinancing.visibility = View.GONE
                    } else {
                        binding.layoutStartupCapital.visibility = View.GONE
                        binding.layoutBillFinancing.visibility = View.VISIBLE
                    }
                } else {
                    // Choosing the prompt clears the category and hides both sections, so neither
                    // set of amount fields can be filled.
                    param_submission_category_id = -1

                    binding.layoutStartupCapital.visibility = View.GONE
                    binding.layoutBillFinancing.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}

        }

        //spinner mode pembiayaan (Perorangan / BentukUsaha)
        binding.spinnerFundingType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Position 1 to 3 is stored as the business-type id, matching the fixed labels added
            // in initUI. Position 0, the prompt, gives -1.
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                if(position != 0) {
                    param_submission_type_id = position
                } else {
                    param_submission_type_id = -1
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }

        //spinner jangka waktu pengajuan modal
        binding.spinnerLoanTime.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Maps the position to months through arr_loan_time[position-1]. If the position falls
            // outside the list, the catch sets -1, the same as choosing the prompt.
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                if(position != 0) {
                    try {
                        param_loan_time = arr_loan_time[position-1]
                    } catch (e: Exception) {
                        param_loan_time = -1
                    }
                } else {
                    param_loan_time = -1
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }

        binding.spinnerProvince.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Clears both province and regency before the lookup, because any earlier regency
            // belonged to the earlier province. A matched province starts getRegency, which
            // refills the regency spinner later. The prompt row resets the regency spinner to its
            // prompt.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
              Log.e("SelectedSpinner", " => ")
                Util.hideKeyboard(this@SubmissionFormFundingActivity)

              param_province_id = null
              param_regency_id = null
              if (province != null) {
                if(province!!.size != 0) {
                  if(position != 0) {
                    val selected_id = province?.firstOrNull {
                      it.name == "${parent?.getItemAtPosition(position)}"
                    }

                    if(selected_id == null)
                      return

                    val id = selected_id.id
                    param_province_id = id!!
                    // getRegency runs asynchronously. Until its response arrives, the regency
                    // spinner keeps its current adapter and param_regency_id stays null.
                    getRegency(id)

                  }
                  else{
                    resetStatsRegency()
                  }
                }
              }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        binding.spinnerRegency.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Looks up the chosen label in the regency list loaded for the current province. No
            // match, including the prompt, leaves param_regency_id null, which isReady rejects.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Util.hideKeyboard(this@SubmissionFormFundingActivity)
                param_regency_id = null
                if (regency != null) {
                    if(regency!!.size != 0) {
                      val selected_id = regency?.firstOrNull {
                        it.name == "${parent?.getItemAtPosition(position)}"
                      }

                      if(selected_id == null)
                        return

                      val id = selected_id.id
                      param_regency_id = id!!
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        //loan type item click
        fastAdapterLoan.onClickListener = { v, adapter, item, position ->
            if(item is AdapterCurrentLoan) {
                // Tapping a row always selects it, unlike the checkbox callback, which can also
                // clear. The tapped row is marked, its id stored and every other row unchecked.
                // Returning true marks the click as handled.
                item.setStatus(true)
                param_loan_type_id = item.id!!

                //update loan type
                for (item2 in adapter.adapterItems){
                    if(item2.id != item.id){
                        item2.setStatus(false)
                    }
                }
            }

            true
        }

        //layout ktp
        binding.buttonUploadDocumentKTP.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // Type 1 asks for the media or storage permission and then opens the picker whose
                // result lands in startForResultKTP.
                permission(1)
            }
        })

        // Deleting shows the upload button again and clears temp_ktp, so isReady will ask for a
        // KTP photo again.
        binding.buttonDeleteImageKTP.setOnClickListener {
            binding.buttonUploadDocumentKTP.visibility = View.VISIBLE
            binding.layoutImageDocumentKTP.visibility = View.GONE

            temp_ktp = null
        }

        //layout npwp
        binding.buttonUploadDocumentNPWP.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // Type 2 takes the same permission path but opens the picker tied to
                // startForResultNPWP.
                permission(2)
            }
        })

        // Same as the KTP delete: the preview is hidden and temp_npwp cleared.
        binding.buttonDeleteImageNPWP.setOnClickListener {
            binding.buttonUploadDocumentNPWP.visibility = View.VISIBLE
            binding.layoutImageDocumentNPWP.visibility = View.GONE

            temp_npwp = null
        }

        binding.buttonSubmit.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // Nothing is sent from this screen. Once every check passes, the form is packed
                // and handed to the terms screen.
                if(isReady()){
                    val send = CreateSubmissionFundingSchema()
                    send.identity_name = binding.inputIdentityName.text.toString()
                    send.identity_number = binding.inputIdentityNumber.text.toString()
                    // The unmasked digits are converted from one Constants date format to another
                    // before they are stored as birth_date. isDateConfirm has already checked
                    // their layout.
                    val inputDate = "${binding.inputBirthdate.unMaskedText}"
                    val strDateOfBirth = Util.convertDate(inputDate, Constants.DATE_OUT_FORMAT_DEF16, Constants.DATE_OUT_FORMAT_DEF7)
                    send.birth_date = strDateOfBirth

                    send.business_desc = binding.inputBusinessDesc.text.toString()
                    // isReady has already checked that business time is not empty. It is parsed as
                    // a plain Int, while income goes through Util.getNominal because its field is
                    // currency-masked.
                    send.business_time = binding.inputBusinessTime.text.toString().toInt()
                    send.income = Util.getNominal(binding.inputIncome)?.toLong()
                    send.loan_plan = binding.inputLoanPlan.text.toString()

                    // The amount source follows the same category split as the visible sections.
                    // Categories 1 and 3 use the loan amount and the spinner period in months. The
                    // others use the bill value and the typed payment term.
                    if(param_submission_category_id == 1 || param_submission_category_id == 3) {
                        send.loan_time = param_loan_time
                        send.loan = Util.getNominal(binding.inputAmountLoan)?.toLong()
                    } else {
                        send.loan_time = Util.getNominal(binding.inputTermOfPaymentTime)?.toInt()
                        send.loan = Util.getNominal(binding.inputAmountBill)?.toLong()
                    }

                    send.active_transaction = param_active_transaction
                    send.tnc = param_tnc
                    send.submission_type_id = param_submission_type_id
                    send.submission_category_id = param_submission_category_id
                    send.category_id = param_category_id
                    send.province_id = param_province_id
                    send.regency_id = param_regency_id
                    send.transaction_time_id = param_transaction_time_id
                    send.loan_past_experience_id = param_loan_type_id

                    val past_sales = ArrayList<PastSalesFunding>()
                    // Rows are numbered 1, 2, 3 in list order, counting only rows with text.
                    // isReady requires every row to be filled, so all three are sent, and year 1
                    // is the first row added by getTotalSales. The year label shown on each row is
                    // not sent.
                    var ctr_year = 1L
                    for (item in adapter_total_sales.adapterItems) {
                        if(item.binding != null) {
                            if(!Util.isTextEmpty(item.binding!!.inputTotalSales.text.toString())){
                                val obj = PastSalesFunding()
                                obj.year = ctr_year
                                obj.amount = Util.getNominal(item.binding!!.inputTotalSales.text.toString())
                                past_sales.add(obj)
                                ctr_year += 1
                            }
                        }
                    }
                    send.past_sales = past_sales

                    val intent = Intent(this@SubmissionFormFundingActivity, FundingTnCActivity::class.java)
                    // The schema travels as a Serializable extra. FundingTnCActivity's outcome
                    // comes back through startForResultFunding.
                    intent.putExtra("data", send as Serializable)
                    startForResultFunding.launch(intent)
                }


            }
        })
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is built.
     * The Activity Result API requires that to happen before the activity is started. Any result
     * other than RESULT_OK leaves the user on the filled form.
     */
    val startForResultFunding = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if(result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            // A returned id_submission opens the document upload page for that submission, with
            // the token in the query, and closes this form. With no id, the form closes and the
            // funding history opens instead.
            val id = intent?.getStringExtra("id_submission")
            if(id != null){
                //open upload document
                val intent_2 = Intent(this, UploadDocumentFundingActivity::class.java)
                intent_2.putExtra("title", "Lengkapi Dokumen")
                intent_2.putExtra("url", "https://funding-portal.example/funding/upload/${id}?token=${token.data}&platform=mobile")
                startActivity(intent_2)
                finish()
            } else {
                finish()
                startActivity(Intent(this, HistoryFundingActivity::class.java))
            }
        }
    }

    /**
     * After a successful pick, the image is expected as a BitmapTempBase64 row in Realm, and the
     * first row found is used. Its base64 data is decoded for the rounded preview and saved as an
     * UploadDocumentDb with document type 1. The upload button is then swapped for the preview.
     */
    val startForResultKTP = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if(result.resultCode == Activity.RESULT_OK) {
            val realmResults: RealmResults<BitmapTempBase64> = realm.where(BitmapTempBase64::class.java).findAll()
            if(realmResults.size != 0) {
              val bitmapTempBase64: BitmapTempBase64? = realm.where(BitmapTempBase64::class.java).findFirst()
              if (bitmapTempBase64 != null) {

                if(bitmapTempBase64.base64 != null) {
                  val imagePHelper = ImageProcessingHelper(this)
                  val bitmap = imagePHelper.base64ConvertBitmap(bitmapTempBase64.base64!!)
                  Util.loadRoundedImage(this@SubmissionFormFundingActivity, bitmap, binding.imageDocumentKTP, 8, 1, "" + bitmapTempBase64.realPath)

                  //temp save
                  temp_ktp = UploadDocumentDb()
                  temp_ktp?.document_type_id = 1
                  // The stored extension gets a leading dot, so a stored "jpg" becomes ".jpg".
                  temp_ktp?.extension = ".${bitmapTempBase64.extention}"
                  temp_ktp?.src = bitmapTempBase64.base64

                  // Realm writes need an open transaction on this instance. insertOrUpdate writes
                  // the object itself, so temp_ktp keeps pointing at an unmanaged copy.
                  realm.beginTransaction()
                  realm.insertOrUpdate(temp_ktp!!)
                  realm.commitTransaction()

                  binding.buttonUploadDocumentKTP.visibility = View.GONE
                  binding.layoutImageDocumentKTP.visibility = View.VISIBLE
                }
              }
            }
        }
    }

    /**
     * Same flow as the KTP result, but the preview goes into the NPWP image, the document type is
     * 2 and the object is kept in temp_npwp.
     */
    val startForResultNPWP = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if(result.resultCode == Activity.RESULT_OK) {
            val realmResults: RealmResults<BitmapTempBase64> = realm.where(BitmapTempBase64::class.java).findAll()
            if(realmResults.size != 0) {
              val bitmapTempBase64: BitmapTempBase64? = realm.where(BitmapTempBase64::class.java).findFirst()
              if (bitmapTempBase64 != null) {

                if(bitmapTempBase64.base64 != null) {
                  val imagePHelper = ImageProcessingHelper(this)
                  val bitmap = imagePHelper.base64ConvertBitmap(bitmapTempBase64.base64!!)
                  Util.loadRoundedImage(this@SubmissionFormFundingActivity, bitmap, binding.imageDocumentNPWP, 8, 1, "" + bitmapTempBase64.realPath)

                  //temp save
                  temp_npwp = UploadDocumentDb()
                  temp_npwp?.document_type_id = 2
                  temp_npwp?.extension = ".${bitmapTempBase64.extention}"
                  temp_npwp?.src = bitmapTempBase64.base64

                  realm.beginTransaction()
                  realm.insertOrUpdate(temp_npwp!!)
                  realm.commitTransaction()

                  binding.buttonUploadDocumentNPWP.visibility = View.GONE
                  binding.layoutImageDocumentNPWP.visibility = View.VISIBLE
                }
              }
            }
        }
    }

    /**
     * On Android 13 (TIRAMISU) and later, only READ_MEDIA_IMAGES is requested. Older versions ask
     * for external storage read and write. Type 1 opens the KTP picker and type 2 the NPWP picker
     * once permission is granted, and any other type does nothing.
     */
    fun permission(type: Int){
        val permission = ArrayList<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        when(type){
            1 ->
                Util.getPermissionManifest(this,
                    permission,
                    { openGalleryKtp() },
                    getString(R.string.text_for_accessing_your_album)
                )
            2 ->
                Util.getPermissionManifest(this,
                    permission,
                    { openGalleryNpwp() },
                    getString(R.string.text_for_accessing_your_album)
                )
        }
    }

    /**
     * Asks the picker for a single image. Its result is handled by startForResultKTP.
     */
    fun openGalleryKtp() {
        val i = Intent(this, NewImagePickerActivity::class.java)
        i.putExtra("isMultiple",false)
        startForResultKTP.launch(i)
    }

    /**
     * Same single-image request, with the result routed to startForResultNPWP.
     */
    fun openGalleryNpwp() {
        val i = Intent(this, NewImagePickerActivity::class.java)
        i.putExtra("isMultiple",false)
        startForResultNPWP.launch(i)
    }

    /**
     * Checks the form top to bottom and stops at the first problem, so only one snackbar shows at
     * a time. The checks that apply depend on the category chosen, because the loan and bill
     * sections need different fields.
     */
    fun isReady(): Boolean {
        //kalo false, langsung stop

        //Identitas Lengkap
        if(Util.isTextEmpty(binding.inputIdentityName.text.toString())) {
            showCustomSnackbar(this, binding.root, "Masukkan nama lengkap sesuai KTP", true, 10)
            return false
        }

        if(!isDateConfirm()) {
            return false
        }

        if(Util.isTextEmpty(binding.inputIdentityNumber.text.toString())) {
            showCustomSnackbar(this, binding.root, "Masukkan nomor KTP", true, 10)
            return false
        }

        // Rejects fewer than 16 characters. For example, a 15-digit entry stops here even though
        // the empty check passed.
        if(binding.inputIdentityNumber.text.toString().length < 16) {
            showCustomSnackbar(this, binding.root, "Masukkan 16 digit nomor KTP", true, 10)
            return false
        }

        //Informasi Pengajuan Modal
        if(param_submission_category_id == -1) {
            showCustomSnackbar(this, binding.root, "Pilih jenis pembiayaan", true, 10)
            return false
        }

        // Mirrors the submit branch: categories 1 and 3 need a loan amount and a period, and any
        // other category needs a bill value and a payment term.
        if(param_submission_category_id == 1 || param_submission_category_id == 3) {
            if(Util.isTextEmpty(binding.inputAmountLoan.text.toString())) {
                showCustomSnackbar(this, binding.root, "Masukkan jumlah pinjaman", true, 10)
                return false
            }

            if(param_loan_time == -1) {
                showCustomSnackbar(this, binding.root, "Pilih periode pinjaman", true, 10)
                return false
            }
        }
        else {
            if(Util.isTextEmpty(binding.inputAmountBill.text.toString())) {
                showCustomSnackbar(this, binding.root, "Masukkan nilai tagihan", true, 10)
                return false
            }

            if(Util.isTextEmpty(binding.inputTermOfPaymentTime.text.toString())) {
                showCustomSnackbar(this, binding.root, "Masukkan jangka waktu pembayaran", true, 10)
                return false
            }
        }

        if(param_submission_type_id == -1) {
            showCustomSnackbar(this, binding.root, "Pilih jenis usaha", true, 10)
            return false
        }

        if(Util.isTextEmpty(binding.inputLoanPlan.text.toString())) {
            showCustomSnackbar(this, binding.root, "Deskripsikan rencana penggunaan pinjamanmu", true, 10)
            return false
        }

        if(param_category_id == -1) {
            showCustomSnackbar(this, binding.root, "Pilih komoditasmu", true, 10)
            return false
        }

        if(param_province_id == null) {
            showCustomSnackbar(this, binding.root, "Pilih provinsi", true, 10)
            return false
        }

        if(param_regency_id == null) {
            showCustomSnackbar(this, binding.root, "Pilih kota/kabupaten", true, 10)
            return false
        }

        if(Util.isTextEmpty(binding.inputBusinessTime.text.toString())) {
            showCustomSnackbar(this, binding.root, "Masukkan lama usaha kamu berjalan", true, 10)
            return false
        }

        if(Util.isTextEmpty(binding.inputBusinessDesc.text.toString())) {
            showCustomSnackbar(this, binding.root, "Deskripsikan usaha kamu", true, 10)
            return false
        }

        //Keterangan Usaha
        if(Util.isTextEmpty(binding.inputIncome.text.toString())) {
            showCustomSnackbar(this, binding.root, "Masukkan nilai rata-rata penjualanmu setiap bulan", true, 10)
            return false
        }

        // Every sales row must be bound to a view and have text. A row whose binding is still null
        // counts as empty, so the user must scroll every row into existence before submitting.
        if(adapter_total_sales.adapterItemCount > 0) {
            for (item in adapter_total_sales.adapterItems) {
                if(item.binding == null || Util.isTextEmpty(item.binding!!.inputTotalSales.text.toString())) {
                    showCustomSnackbar(this, binding.root, "Mohon lengkapi total nilai penjualanmu", true, 10)
                    return false
                }
            }

        }

        if(param_transaction_time_id == -1) {
            showCustomSnackbar(this, binding.root, "Pilih periode transaksimu", true, 10)
            return false
        }

        if(param_loan_type_id == -1) {
            showCustomSnackbar(this, binding.root, "Pilih status pinjamanmu", true, 10)
            return false
        }

        //Lengkapi Dokumen
        if(temp_ktp == null) {
            // Both document photos are checked last. Each is set only by a successful picker
            // result and cleared by its delete button.
            showCustomSnackbar(this, binding.root, "Mohon pilih foto KTP", true, 10)
            return false
        }

        if(temp_npwp == null) {
            showCustomSnackbar(this, binding.root, "Mohon pilih foto NPWP", true, 10)
            return false
        }

        return true
    }

    /**
     * Reads the unmasked birth date as eight digits in day, month, year order: characters 0-2 are
     * the day, 2-4 the month and 4-8 the year. It requires a year from 1900 to the current year, a
     * month from 1 to 12, a day from 1 to the real length of that month, and an age of at least
     * 18. Each failure shows a snackbar and returns false.
     */
    fun isDateConfirm():Boolean{
        val raw = "${binding.inputBirthdate.unMaskedText}"
        if(raw.isEmpty()) {
            showCustomSnackbar(this, binding.root, getString(R.string.text_input_your_birthdate), true, 10)
            return false
        }

        try {
            // Anything other than eight digits is rejected before any substring is taken.
            if(raw.length != 8) {
                showCustomSnackbar(this, binding.root, getString(R.string.text_format_not_match), true, 10)
                return false
            }

            val calendar = Calendar.getInstance()
            val iYear = calendar.get(Calendar.YEAR)

            //YEAR:
            val iYearCustom = raw.substring(4).toLong()
            if(iYearCustom < 1900) {
                showCustomSnackbar(this, binding.root, getString(R.string.text_format_not_match), true, 10)
                return false
            }

            if(iYearCustom > iYear) {
                showCustomSnackbar(this, binding.root, getString(R.string.text_format_not_match), true, 10)
                return false
            }

            //MONTH
            val iMonthCustom = raw.substring(2,4).toLong()
            if(iMonthCustom < 1){
                showCustomSnackbar(this, binding.root, getString(R.string.text_format_not_match), true, 10)
                return false
            }

            if(iMonthCustom > 12){
                showCustomSnackbar(this, binding.root, getString(R.string.text_format_not_match), true, 10)
                return false
            }

            //DAY
            val iDayCustom = raw.substring(0,2).toLong()
            if(iDayCustom < 1){
                showCustomSnackbar(this, binding.root, getString(R.string.text_format_not_match), true, 10)
                return false
            }

            //get max day in months
            val maxDate = getMaximumDateOfMonth(raw)
            // The month length comes from Calendar for the entered month and year, so the 29th is
            // accepted in February only in leap years. A "0" from a parse failure rejects every
            // day of 1 or more.
            if(iDayCustom > maxDate.toLong()){
                showCustomSnackbar(this, binding.root, getString(R.string.text_format_not_match), true, 10)
                return false
            }

            //Validate age min 18
            if(!getAge(iYearCustom.toInt(), iMonthCustom.toInt(), iDayCustom.toInt())) {
                showCustomSnackbar(this, binding.root, getString(R.string.text_minimum_age), true, 10)
                return false
            }

        } catch (e: NumberFormatException) {

        }

        return true
    }

    /**
     * Compares the current year and the birth year. If the difference is exactly 18, the birthday
     * must already have passed this year by month, or by day within the same month. Any exception
     * returns false, which isDateConfirm reports as under age.
     */
    private fun getAge(year: Int, month: Int, day: Int):Boolean{
        try {
            val dob = Calendar.getInstance()
            val today = Calendar.getInstance()
            // Calendar months start at 0, so the entered month is shifted down here and both
            // months are shifted back up for the comparison.
            dob.set(year, month - 1, day)
            var iMonth1 = today[Calendar.MONTH]
            iMonth1 += 1
            val iMonth2 = dob[Calendar.MONTH] + 1
            val iYear = today[Calendar.YEAR] - dob[Calendar.YEAR]

            // A difference above 18 always passes. At exactly 18, a later current month passes,
            // and the same month passes when today's day is on or after the birth day. A
            // difference under 18 fails.
            if((iYear > 18) || (iYear == 18 && (iMonth1 > iMonth2 || (iMonth2 == iMonth1 && today[Calendar.DAY_OF_MONTH] >= dob[Calendar.DAY_OF_MONTH])))) {
                return true
            } else {
                return false
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }

    /**
     * Moves a Calendar to the first day of the entered month and year and returns that month's
     * length as a string. The day is set to 1 before the month changes, so a current day such as
     * the 31st cannot roll a shorter month over into the next one.
     */
    fun getMaximumDateOfMonth(date: String): String {
        try {
            val mcCurrentTime = Calendar.getInstance()
            val tempMonth = date.substring(2,4)
            mcCurrentTime[Calendar.DAY_OF_MONTH] = 1
            mcCurrentTime[Calendar.MONTH] = tempMonth.toInt() - 1
            var tempYear = date.substring(4)
            mcCurrentTime[Calendar.YEAR] = tempYear.toInt()
            mcCurrentTime[Calendar.DAY_OF_MONTH] = mcCurrentTime.getActualMaximum(Calendar.DAY_OF_MONTH)
            return mcCurrentTime.getActualMaximum(Calendar.DAY_OF_MONTH).toString()
        } catch (e: Exception) {

        }
        // Reached only when a substring or parse fails. The caller then treats the maximum day as
        // 0.
        return "0"
    }

    /**
     * Returns true only when every listed field is still empty or unselected, meaning the form has
     * not been touched. Changing any one of them makes it false.
     */
    fun checkCondition():Boolean{
        if(Util.isTextEmpty(binding.inputAmountLoan.text.toString())
            && param_loan_time == -1
            && param_submission_type_id == -1
            && param_submission_category_id == -1
            && Util.isTextEmpty(binding.inputLoanPlan.text.toString())
            && param_category_id == -1
            && param_province_id == null
            && param_regency_id == null
            && Util.isTextEmpty(binding.inputBusinessTime.text.toString())
            && Util.isTextEmpty(binding.inputIncome.text.toString())
            && Util.isTextEmpty(binding.inputBusinessDesc.text.toString())
            && Util.isTextEmpty(binding.inputBusinessDesc.text.toString())
            && param_transaction_time_id == -1
            && param_loan_type_id == -1) {
            return true
        } else
            return false
    }

    /**
     * Gives the spinner a prompt-only adapter. Request errors call this so stale commodity labels
     * do not stay on screen.
     */
    fun resetStatsCommodity() {
        var items = ArrayList<String>()
        items.add("Pilih Komoditas")

        val arrAdapter =
          ArrayAdapter(
            this,
            R.layout.spinner_item_funding, items
          )
        arrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerCommodity.adapter = arrAdapter
    }

    /**
     * Rebuilds the province spinner from the cached province list, after the prompt. With no
     * cached list, only the prompt is shown.
     */
    fun resetStatsProvince() {
        Log.e("SelectedSpinner", " => 2")
        var items = ArrayList<String>()
        items.add("Pilih Provinsi")

        if (province != null){
            if(province!!.size != 0) {
                for(item in province!!) {
                    items.add("" + item.name)
                }
            }
        }

        val arrAdapter =
          ArrayAdapter(
            this,
            R.layout.spinner_item_funding, items
          )
        arrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerProvince.adapter = arrAdapter
    }

    /**
     * Leaves only the regency prompt. It is used when the province prompt is picked or when a
     * regency request fails.
     */
    fun resetStatsRegency() {
        var items = ArrayList<String>()
        items.add("Pilih Kabupaten/Kota")

        val arrAdapter =
          ArrayAdapter(
            this,
            R.layout.spinner_item_funding, items
          )
        arrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerRegency .adapter = arrAdapter
    }

    fun resetStatsTransactionTime() {
        var items = ArrayList<String>()
        items.add("Pilih Periode")

        val arrAdapter =
          ArrayAdapter(
            this,
            R.layout.spinner_item_funding, items
          )
        arrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerTransactionTime .adapter = arrAdapter
    }

    /**
     * Removes every loan-history row. It is called when the loan-type request fails or returns a
     * non-200 status.
     */
    fun resetLoanTypeFunding() {
        adapter_loan.clear()
    }

    /**
     * Fills the commodity spinner from the server. A 200 status with data caches the list and
     * builds the labels. A 200 status with an empty list leaves the prompt as it was. A non-200
     * status, an HTTP error or an uncancelled failure resets the spinner and shows a message.
     */
    private fun getCommodity(){
        val call_getCommodity = service.getCategory("", false, 1)
        callbackGetCommodity = call_getCommodity
        call_getCommodity!!.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(call: Call<CategorySchema>, response: Response<CategorySchema>) {
                if (response.isSuccessful) {
                    // A successful HTTP response is assumed to carry a body, and the non-null
                    // assertion throws if it does not.
                    val body = response.body()!!

                    if (body.statusCode != 200) {
                        resetStatsCommodity()
                        showCustomSnackbar(this@SubmissionFormFundingActivity, binding.root, "" + body.message, true, 10)
                    } else {
                        val body_data = body.data!!
                        if(body_data.size != 0) {
                            // The cache is set only when data is non-empty. An empty reply
                            // therefore never replaces a list the spinner listener may be using.
                            category = body.data

                            var items = ArrayList<String>()
                            items.add("Pilih Komoditas")
                            for(item in category!!) {
                                items.add("" + item.name)
                            }

                            val arrAdapter =
                              ArrayAdapter(
                                this@SubmissionFormFundingActivity,
                                  R.layout.spinner_item_funding, items
                              )
                            arrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            binding.spinnerCommodity.adapter = arrAdapter

                        }
                    }

                } else {
                    resetStatsCommodity()
                    showCustomSnackbar(this@SubmissionFormFundingActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
                if(!call.isCanceled) {
                    resetStatsCommodity()
                    showCustomSnackbar(this@SubmissionFormFundingActivity, binding.root, "" + Util.parseFailure(this@SubmissionFormFundingActivity, t), true, 10)
                }
            }
        })
    }

    /**
     * Same flow as getCommodity, but for the transaction-period spinner and its cached list.
     */
    private fun getTransactionTime(){
        val call_getTransactionTime = service.getTransactionTimeFunding()
        callbackGetTransactionTime = call_getTransactionTime
        call_getTransactionTime?.enqueue(object : Callback<TransactionTimeFundingSchema> {
            override fun onResponse(call: Call<TransactionTimeFundingSchema>, response: Response<TransactionTimeFundingSchema>) {
                if (response.isSuccessful) {
                    val body = response.body()!!

                    if (body.statusCode != 200) {
                        resetStatsTransactionTime()
                        showCustomSnackbar(this@SubmissionFormFundingActivity, binding.root, "" + body.message, true, 10)
                    } else {
                        if(body.data.size != 0) {
                            transaction_time_funding = body.data

                            var items = ArrayList<String>()
                            items.add("Pilih Periode")
                            for(item in transaction_time_funding!!) {
                                items.add("" + item.name)
                            }

                            val arrAdapter =
                              ArrayAdapter(
                                this@SubmissionFormFundingActivity,
                                  R.layout.spinner_item_funding, items
                              )
                            arrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            binding.spinnerTransactionTime.adapter = arrAdapter

                        }
                    }

                } else {
                    resetStatsTransactionTime()
                    showCustomSnackbar(this@SubmissionFormFundingActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<TransactionTimeFundingSchema>, t: Throwable) {
                if(!call.isCanceled) {
                    resetStatsTransactionTime()
                    showCustomSnackbar(this@SubmissionFormFundingActivity, binding.root, "" + Util.parseFailure(this@SubmissionFormFundingActivity, t), true, 10)
                }
            }
        })
    }

    /**
     * Turns each loan type into an AdapterCurrentLoan row with its id and title, passing this
     * activity to every row. Errors and failures clear the list instead.
     */
    private fun getLoanTypeFunding(){
        val call_getLoanType = service.getLoanType()
        callbackGetLoanTypeFunding = call_getLoanType
        call_getLoanType?.enqueue(object : Callback<LoanTypeSchema> {
            override fun onResponse(call: Call<LoanTypeSchema>, response: Response<LoanTypeSchema>) {
                if (response.isSuccessful) {
                    val body = response.body()!!

                    if (body.statusCode != 200) {
                        resetLoanTypeFunding()
                        showCustomSnackbar(this@SubmissionFormFundingActivity, binding.root, "" + body.message, true, 10)
                    } else {
                        if(body.data.size != 0) {
                            loan_type_funding = body.data

                            // The old rows are cleared before new ones are added, so a repeated
                            // load does not duplicate rows.
                            adapter_loan.clear()
                            for(item in loan_type_funding!!) {
                                val itemAdapter = AdapterCurrentLoan(this@SubmissionFormFundingActivity, this@SubmissionFormFundingActivity)
                                itemAdapter.id = item.id
                                itemAdapter.title = item.name
                                adapter_loan.add(itemAdapter)
                            }
                        }
                    }

                } else {
                    resetLoanTypeFunding()
                    showCustomSnackbar(this@SubmissionFormFundingActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<LoanTypeSchema>, t: Throwable) {
                if(!call.isCanceled) {
                    resetLoanTypeFunding()
                    showCustomSnackbar(this@SubmissionFormFundingActivity, binding.root, "" + Util.parseFailure(this@SubmissionFormFundingActivity, t), true, 10)
                }
            }
        })
    }

    /**
     * Clears both location selections, then loads provinces. On a 200 status the list is cached
     * and the spinner rebuilt without a size check, so an empty list shows only the prompt.
     */
    fun getProvince_2(){
        param_province_id = null
        param_regency_id = null
        val call_getProvince = service.getProvince()
        callbackGetProvince = call_getProvince
        call_getProvince!!.enqueue(object : Callback<ProvinceSchema> {
            override fun onResponse(call: Call<ProvinceSchema>, response: Response<ProvinceSchema>) {
                if (response.isSuccessful) {
                    val body = response.body()!!

                    if (body.statusCode != 200) {
                        resetStatsProvince()
                        showCustomSnackbar(this@SubmissionFormFundingActivity, binding.root, "" + body.message, true, 10)
                    } else {
                        province = body.data

                        var items = ArrayList<String>()
                        items.add("Pilih Provinsi")
                        for(item in province!!) {
                            items.add("" + item.name)
                        }

                        val arrAdapter =
                          ArrayAdapter(
                            this@SubmissionFormFundingActivity,
                              R.layout.spinner_item_funding, items
                          )
                        arrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spinnerProvince.adapter = arrAdapter

                    }

                } else {
                    resetStatsProvince()
                    showCustomSnackbar(this@SubmissionFormFundingActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ProvinceSchema>, t: Throwable) {
                if(!call.isCanceled) {
                    resetStatsProvince()
                    showCustomSnackbar(this@SubmissionFormFundingActivity, binding.root, "" + Util.parseFailure(this@SubmissionFormFundingActivity, t), true, 10)
                }
            }
        })
    }

    /**
     * Loads the regencies of the given province id and clears any earlier regency choice first. A
     * non-200 status, an HTTP error or a failure falls back to the prompt-only regency spinner.
     */
    fun getRegency(id: String){
        param_regency_id = null
        val call_getRegency = service.getRegencyByProvince(id)
        callbackGetRegency = call_getRegency
        call_getRegency!!.enqueue(object : Callback<RegencySchema> {
            override fun onResponse(call: Call<RegencySchema>, response: Response<RegencySchema>) {
                if (response.isSuccessful) {
                    val body = response.body()!!

                    if (body.statusCode != 200) {
                        resetStatsRegency()
                        showCustomSnackbar(this@SubmissionFormFundingActivity, binding.root, "" + body.message, true, 10)
                    } else {
                        // The cached list is replaced here, so the regency listener only matches
                        // names from the most recent response.
                        regency = body.data

                        var items = ArrayList<String>()
                        items.add("Pilih Kabupaten/Kota")
                        for(item in regency!!) {
                            items.add("" + item.name)
                        }

                        val arrAdapter =
                          ArrayAdapter(
                            this@SubmissionFormFundingActivity,
                              R.layout.spinner_item_funding, items
                          )
                        arrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spinnerRegency.adapter = arrAdapter

                    }

                } else {
                    resetStatsRegency()
                    showCustomSnackbar(this@SubmissionFormFundingActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<RegencySchema>, t: Throwable) {
                if(!call.isCanceled) {
                    resetStatsRegency()
                    showCustomSnackbar(this@SubmissionFormFundingActivity, binding.root, "" + Util.parseFailure(this@SubmissionFormFundingActivity, t), true, 10)
                }
            }
        })
    }

    /**
     * Adds three fixed sales rows with ids 1 to 3. Their order is the order the submit button
     * numbers them 1, 2, 3.
     */
    private fun getTotalSales(){
        val sales = AdapterTotalSales(this)
        sales.id = 1L
        sales.year = "2021"
        adapter_total_sales.add(sales)
        val sales1 = AdapterTotalSales(this)
        sales1.id = 2L
        sales1.year = "2020"
        adapter_total_sales.add(sales1)
        val sales2 = AdapterTotalSales(this)
        sales2.id = 3L
        sales2.year = "2019"
        adapter_total_sales.add(sales2)
    }

    /**
     * Sends a smaller version of the form straight to the API with a bearer token while a loading
     * dialog is shown. On a network failure, the retry listener dismisses the dialog and calls
     * this method again. On success, it logs an analytics event in production, shows the message
     * and then opens the upload page for the returned id.
     */
    fun createSubmissionFunding(){

        showLoading()
        val listener = View.OnClickListener {
            getDialog()!!.dismiss()
            createSubmissionFunding()
        }

        val listener2 = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        val send = CreateSubmissionFundingSchema()
        send.business_desc = binding.inputBusinessDesc.text.toString()
        send.business_time = binding.inputBusinessTime.text.toString().toInt()
        send.income = Util.getNominal(binding.inputIncome)?.toLong()
        send.loan_plan = binding.inputLoanPlan.text.toString()
        // The loan amount and the loan spinner period are always used here, whatever the category.
        send.loan_time = param_loan_time

        send.loan = Util.getNominal(binding.inputAmountLoan)?.toLong()
        send.active_transaction = param_active_transaction
        send.tnc = param_tnc
        send.submission_type_id = param_submission_type_id
        send.submission_category_id = param_submission_category_id
        send.category_id = param_category_id
        send.province_id = param_province_id
        send.regency_id = param_regency_id

        val call_createSubmissionFunding = service.createSubmissionFunding("bearer ${token.data}", send)
        callbackCreateSubmissionFunding = call_createSubmissionFunding
        call_createSubmissionFunding!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The loading dialog is dismissed before any branch runs, so every outcome leaves
                // it closed.
                checkDialogDismissable(getDialog())

                if (response.isSuccessful) {
                    val body = response.body()!!

                    if (body.statusCode != 200) {
                        showCustomSnackbar(this@SubmissionFormFundingActivity, binding.root, "" + body.message, true, 10)
                    }
                    else {

                        if(Constants.IS_PRODUCTION == true) {
                            val params = Bundle()
                            Util.sendDataToFirebase(this@SubmissionFormFundingActivity, params, "submit_funding")
                        }

                        showCustomSnackbar(this@SubmissionFormFundingActivity, binding.root, "" + body.message,false, 10)

                        val handler = Handler()
                        // Waits 500 ms after showing the success message, then finishes and opens
                        // the upload page with the id from body.data.
                        handler.postDelayed({
                            finish()

                            val id = body.data

                            //open upload document
                            val intent_2 = Intent(this@SubmissionFormFundingActivity, UploadDocumentFundingActivity::class.java)
                            intent_2.putExtra("title", "Lengkapi Dokumen")
                            intent_2.putExtra("url", "https://funding-portal.example/funding/upload/${id}?token=${token.data}&platform=mobile")
                            startActivity(intent_2)

                        },500)

                    }

                } else {
                    showCustomSnackbar(this@SubmissionFormFundingActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if(!call.isCanceled) {
                    checkDialogDismissable(getDialog())
                    // Hands the failure to the shared handler with the retry and dismiss listeners
                    // built above.
                    handleLoadFailure(t, listener, listener2)
                }
            }
        })
    }

    /**
     * Shows the category label and spinner once any response arrives. A failed call only shows a
     * message, so the spinner stays hidden, param_submission_category_id stays -1 and isReady
     * stops submission at the category check.
     */
    fun getFundingType(){
        val call_getFundingType = service.getFundingType()
        callbackGetFundingType = call_getFundingType
        call_getFundingType!!.enqueue(object : Callback<FundingTypeSchema> {
            override fun onResponse(call: Call<FundingTypeSchema>, response: Response<FundingTypeSchema>) {
                    // The body may be null. On an unsuccessful response the || short-circuits, so
                    // the non-null assertion is reached only for successful ones.
                    val body = response.body()

                    // If the response or the body status is not a success, a fixed two-option list
                    // is shown instead. Positions 1 and 2 then become the category id.
                    if (!response.isSuccessful || body!!.statusCode != 200) {
                        var items = ArrayList<String>()
                        items.add("Pilih Jenis Pembiayaan")
                        items.add("Pembiayaan Modal Kerja")
                        items.add("Pembiayaan Tagihan")

                        val arrAdapter =
                          ArrayAdapter(
                            this@SubmissionFormFundingActivity,
                              R.layout.spinner_item_funding, items
                          )
                        arrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spinnerFundingCategory.adapter = arrAdapter

                        binding.textFundingCategory.visibility = View.VISIBLE
                        binding.layoutSpinnerFundingCategory.visibility = View.VISIBLE
                        // A successful HTTP response with a non-200 status gets the fallback list
                        // without a message, and only an HTTP error shows one.
                        if (!response.isSuccessful) showCustomSnackbar(this@SubmissionFormFundingActivity, binding.root, "" + Util.parseError(response), true, 10)
                    }
                    else {
                        // The server list is stored, but only its names reach the spinner. The
                        // category listener uses the position, so the third name, at position 3,
                        // opens the startup-capital section as category 3.
                        arr_funding_type = body.data

                        var items = ArrayList<String>()
                        items.add("Pilih Jenis Pembiayaan")
                        for (item in arr_funding_type){
                            items.add("" + item.name)
                        }

                        val arrAdapter =
                          ArrayAdapter(
                            this@SubmissionFormFundingActivity,
                              R.layout.spinner_item_funding, items
                          )
                        arrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spinnerFundingCategory.adapter = arrAdapter

                        binding.textFundingCategory.visibility = View.VISIBLE
                        binding.layoutSpinnerFundingCategory.visibility = View.VISIBLE

                    }
            }

            override fun onFailure(call: Call<FundingTypeSchema>, t: Throwable) {
                if(!call.isCanceled) {
                    // Shown only when the call was not cancelled. Cancellation happens in
                    // onDestroy, when no message should appear.
                    showCustomSnackbar(this@SubmissionFormFundingActivity, binding.root, "" + Util.parseFailure(this@SubmissionFormFundingActivity, t), true, 10)
                }
            }
        })
    }

}
