/*
 * Collects an Islamic-financing application: a financing type, an amount bracket, a product to
 * buy, and the applicant's name, identity number and birth date. onCreate runs initConfig, initUI
 * and setListener in that order, and later steps rely on the services and intent extras set up
 * first. initUI asynchronously loads the amount brackets into a spinner, falling back to three
 * local entries if the request fails. The spinner, the product picker and the submit button write
 * into shared fields that isReady checks. A valid form is packed into
 * CreateSubmissionFundingSchema and sent to FundingTnCActivity, and a successful result from there
 * is passed back to this screen's caller.
 */
package id.ixdanex.app.module.funding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivitySyariahSubmissionFormFundingBinding
import id.ixdanex.app.model.FundingType
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.funding.BsiFundingCategory
import id.ixdanex.app.model.schema.FundingTypeSchema
import id.ixdanex.app.model.schema.funding.BsiFundingCategorySchema
import id.ixdanex.app.model.schema.funding.CreateSubmissionFundingSchema
import id.ixdanex.app.module.inbox.chatSocial.AttachmentProductActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.Realm
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the form state in mutable fields shared by the UI listeners, the network callbacks and the
 * validation methods.
 */
class SyariahSubmissionFormFundingActivity : BaseActivity(){

    /**
     * Set in initConfig, so every network call must come after it; getBsiFundingCategory in initUI
     * depends on this order.
     */
    lateinit var service: APIHelper
    lateinit var token: Token
    /**
     * Opened in initConfig and closed in onDestroy only if it was initialized and is still open.
     */
    lateinit var realm: Realm
    lateinit var binding: ActivitySyariahSubmissionFormFundingBinding

    /**
     * Request code that onActivityResult matches to recognise a result from the product picker.
     */
    var CODE_ATTACH_PRODUCT = 101

    /**
     * The chosen product, or null when none is chosen; set in onActivityResult, cleared by the
     * close button, and required by isReady.
     */
    var product: ResponseProduct? = null

    /**
     * -1 means no type is chosen and makes isReady fail; in the shown code it is only changed in
     * setListener, when the extra id is 4.
     */
    var param_submission_category_id: Int = -1
    /**
     * -1 until the amount spinner reports a selection; it then holds the id of
     * arr_bsi_funding_category at the selected position.
     */
    var param_bsi_category_id: Int = -1
    /**
     * Filled only by a successful getFundingType response; its indices match the positions in the
     * type spinner's adapter.
     */
    var arr_funding_type: ArrayList<FundingType> = arrayListOf()
    /**
     * Must stay index-aligned with the amount spinner's adapter, because onItemSelected looks
     * entries up by spinner position.
     */
    var arr_bsi_funding_category: ArrayList<BsiFundingCategory> = arrayListOf()
    /**
     * The Call objects are kept so onDestroy can cancel requests that are still in flight.
     */
    var callbackGetFundingType: Call<FundingTypeSchema>? = null
    var callbackGetBsiFundingCategory: Call<BsiFundingCategorySchema>? = null

    /**
     * Because initConfig reads this with a default of 1, it is non-null after initConfig runs.
     */
    var extra_funding_type_id:Int? = null
    var extra_funding_type_name:String? = null

    /**
     * The binding must be inflated before the init methods run, since all three access views
     * through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySyariahSubmissionFormFundingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    /**
     * Cancelling the calls makes Retrofit report onFailure with isCanceled true, and both
     * onFailure handlers skip their UI work in that case.
     */
    override fun onDestroy() {
        if(callbackGetFundingType != null){
            callbackGetFundingType!!.cancel()
        }
        if(callbackGetBsiFundingCategory != null){
            callbackGetBsiFundingCategory!!.cancel()
        }
        if(::realm.isInitialized && !realm.isClosed){
            realm.close()
        }
        super.onDestroy()
    }

    override fun initConfig() {
        // A missing extra yields 1 rather than null.
        extra_funding_type_id = intent.getIntExtra("extra_funding_type_id", 1)
        extra_funding_type_name = intent.getStringExtra("extra_funding_type_name")

        realm = Realm.getDefaultInstance()
        // The !! throws at startup if Util cannot supply an API helper or the application has no
        // token.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
    }

    /**
     * Starts the amount-bracket request and fills the type spinner from the intent. The request's
     * callback runs later, after setListener has attached the spinner listener.
     */
    override fun initUI() {
        Util.setStatusBarColor(this@SyariahSubmissionFormFundingActivity, "#FFFFFF", binding.root)
        binding.toolbar.title.text = "Pengajuan Pembiayaan"

        binding.inputAmountLoan.addTextChangedListener(Util.amountTW(binding.inputAmountLoan, false))

        getBsiFundingCategory()

        // A single-entry adapter shows only the passed type name; setListener then disables the
        // spinner, so the name is display-only.
        if(!Util.isTextEmpty(extra_funding_type_name)){
            val arr = arrayListOf<String>()
            arr.add("" + extra_funding_type_name)

            val adapter = ArrayAdapter(
                this@SyariahSubmissionFormFundingActivity,
                R.layout.spinner_item_funding,
                arr
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinnerFundingCategory.adapter = adapter
        }

    }

    /**
     * Wires the back, product, close and submit buttons, fixes the financing type from the intent,
     * and listens to the amount spinner.
     */
    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        Util.checkKeyboardHeight(this@SyariahSubmissionFormFundingActivity, binding.root, binding.toolbar.root)

        // CHOOSE PRODUCT
        binding.buttonPickProduct.setOnClickListener(object: OnSingleClickListener() {
            // The picker is opened with isFromFunding true; its chosen product comes back through
            // onActivityResult under CODE_ATTACH_PRODUCT.
            override fun onSingleClick(v: View) {
                val intent = Intent(this@SyariahSubmissionFormFundingActivity, AttachmentProductActivity::class.java)
                intent.putExtra("isFromFunding", true)
                startActivityForResult(intent, CODE_ATTACH_PRODUCT)
            }
        })
        binding.buttonCloseAttachProduct.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Clearing the product makes isReady fail again until another product is picked,
                // and the picker layout is shown again.
                product = null
                binding.layoutPickProduct.visibility = View.VISIBLE
                binding.buttonPickProduct.visibility = View.VISIBLE
                binding.layoutAttachProduct.visibility = View.GONE
            }
        })

        // SUBMIT
        binding.buttonSubmit.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // On a failed check isReady has already shown a message, so this branch only hides
                // the keyboard.
                if(isReady()){
                    val data = CreateSubmissionFundingSchema()

                    data.identity_name = binding.inputIdentityName.text.toString()
                    data.identity_number = binding.inputIdentityNumber.text.toString()
                    // The unmasked birth date digits are converted from one Constants date format
                    // to another before sending; "" + turns a null into a string first.
                    data.birth_date = (Util.convertDate(
                            "" + binding.inputBirthdate.unMaskedText,
                            Constants.DATE_OUT_FORMAT_DEF16,
                            Constants.DATE_OUT_FORMAT_DEF7
                    ))
                    // isReady has already required a product, so product_id is taken from the
                    // chosen product.
                    data.product_id = product?.id
                    data.submission_category_id = param_submission_category_id
                    data.bsi_category_id = param_bsi_category_id

                    // The filled schema and isSyariah true go to the terms screen; its result
                    // arrives in startForResultFunding.
                    val intent = Intent(this@SyariahSubmissionFormFundingActivity, FundingTnCActivity::class.java)
                    intent.putExtra("data", data)
                    intent.putExtra("isSyariah", true)
                    startForResultFunding.launch(intent)
                }else{
                    Util.hideKeyboard(this@SyariahSubmissionFormFundingActivity)
                }
            }
        })

        // The type is taken from the intent, so the user cannot change it here.
        binding.spinnerFundingCategory.isEnabled = false
        // Only the id 4 sets a submission category; any other extra id leaves it at -1, and
        // isReady then rejects the form.
        if(extra_funding_type_id != null && extra_funding_type_id == 4){
            param_submission_category_id = extra_funding_type_id!!
            checkCategoryFunding()
        }

        // A spinner reports its first item as selected once an adapter is set, so after a bracket
        // list loads the first bracket's id is taken without any user action.
        binding.spinnerBsiFundingCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                try{
                    // If the position is out of range or the id is null, the exception is
                    // swallowed and the previous value stays in place.
                    param_bsi_category_id = arr_bsi_funding_category[position].id!!
                }catch (e: Exception){

                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    /**
     * Registered as a property initializer, so it is registered during construction, before the
     * activity starts, as the Activity Result API requires.
     */
    val startForResultFunding = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // The terms screen may return a submission id and a syariah flag; the flag is
            // forwarded only when the result intent is present.
            val id_submission = result.data?.getStringExtra("id_submission")
            val isSyariah = result.data?.getBooleanExtra("isSyariah", false)
            // Either way this screen finishes with RESULT_OK; the submission id and flag are
            // included only when the id is present.
            if (id_submission != null) {

                val intent = Intent()
                intent.putExtra("id_submission", id_submission)
                if (isSyariah != null) {
                    intent.putExtra("isSyariah", isSyariah)
                }

                setResult(RESULT_OK, intent)
                finish()
            } else {
                // An OK result without a submission id still closes this screen, but with an empty
                // result intent.
                setResult(RESULT_OK, Intent())
                finish()
            }
        }
    }

    /**
     * The checks run in form order, and the first failure shows its own snackbar and returns
     * false, so the user sees one message at a time.
     */
    fun isReady(): Boolean{
        if(param_submission_category_id == -1){
            showCustomSnackbar(this@SyariahSubmissionFormFundingActivity, binding.root, "Pilih jenis pembiayaan", true, 10)
            return false
        }

        if(param_bsi_category_id == -1){
            showCustomSnackbar(this@SyariahSubmissionFormFundingActivity, binding.root, "Pilih jumlah pembiayaan", true, 10)
            return false
        }

        if(product == null){
            showCustomSnackbar(this@SyariahSubmissionFormFundingActivity, binding.root, "Pilih barang yang akan dibeli", true, 10)
            return false
        }

        if(Util.isTextEmpty(binding.inputIdentityName.text.toString())){
            showCustomSnackbar(this@SyariahSubmissionFormFundingActivity, binding.root, "Masukkan nama lengkap sesuai KTP", true, 10)
            return false
        }
        if(Util.isTextEmpty(binding.inputIdentityNumber.text.toString())){
            showCustomSnackbar(this@SyariahSubmissionFormFundingActivity, binding.root, "Masukkan nomor KTP", true, 10)
            return false
        }
        // Only a minimum length is checked here; a 15-character entry fails, while any entry of 16
        // or more characters passes.
        if(binding.inputIdentityNumber.text.toString().length < 16){
            showCustomSnackbar(this@SyariahSubmissionFormFundingActivity, binding.root, "Masukkan 16 digit nomor KTP", true, 10)
            return false
        }
        if(!isDateConfirm()){
            return false
        }

        return true
    }

    /**
     * Expects the unmasked birth date as eight digits, DDMMYYYY: the day in characters 0–1, the
     * month in 2–3 and the year in 4–7. It checks year, then month, then day, then minimum age.
     */
    fun isDateConfirm(): Boolean {
        if (java.lang.String.valueOf(binding.inputBirthdate.unMaskedText).isEmpty()) {
            showCustomSnackbar(this@SyariahSubmissionFormFundingActivity, binding.root, getString(R.string.text_input_your_birthdate), true, 10)
            return false
        }
        try {
            // Any length other than 8 goes to the else branch and is rejected as a format
            // mismatch.
            if (java.lang.String.valueOf(binding.inputBirthdate.unMaskedText).length == 8) {
                val cal: Calendar = Calendar.getInstance()
                val thisYear = cal.get(Calendar.YEAR)
                // The year must be between 1900 and the current calendar year, inclusive.
                val inputYear = Integer.parseInt(java.lang.String.valueOf(binding.inputBirthdate.unMaskedText).substring(4))
                if (inputYear < 1900) {
                    showCustomSnackbar(this@SyariahSubmissionFormFundingActivity, binding.root, getString(R.string.text_format_not_match), true, 10)
                    return false
                } else if (inputYear > thisYear) {
                    showCustomSnackbar(this@SyariahSubmissionFormFundingActivity, binding.root, getString(R.string.text_format_not_match), true, 10)
                    return false
                } else {
                    // Valid months are 1 to 12.
                    val inputMonth = Integer.parseInt(java.lang.String.valueOf(binding.inputBirthdate.unMaskedText).substring(2, 4))
                    if (inputMonth < 1) {
                        showCustomSnackbar(this@SyariahSubmissionFormFundingActivity, binding.root, getString(R.string.text_format_not_match), true, 10)
                        return false
                    } else if (inputMonth > 12) {
                        showCustomSnackbar(this@SyariahSubmissionFormFundingActivity, binding.root, getString(R.string.text_format_not_match), true, 10)
                        return false
                    } else {
                        // Valid days run from 1 to the real length of the given month and year.
                        val inputDay = Integer.parseInt(java.lang.String.valueOf(binding.inputBirthdate.unMaskedText).substring(0, 2))
                        if (inputDay < 1) {
                            showCustomSnackbar(this@SyariahSubmissionFormFundingActivity, binding.root, getString(R.string.text_format_not_match), true, 10)
                            return false
                        } else {
                            // getMaximumDateOfMonth returns "0" if it fails to parse, and then
                            // every day from 1 upward is over the limit and is rejected.
                            if (inputDay > getMaximumDateOfMonth(java.lang.String.valueOf(binding.inputBirthdate.unMaskedText)).toInt()) {
                                showCustomSnackbar(this@SyariahSubmissionFormFundingActivity, binding.root, getString(R.string.text_format_not_match), true, 10)
                                return false
                            } else {
                                // Only a real calendar date reaches this point, so getAge works on
                                // a date that exists.
                                if (!getAge(inputYear, inputMonth, inputDay)) {
                                    showCustomSnackbar(this@SyariahSubmissionFormFundingActivity, binding.root, getString(R.string.text_minimum_age), true, 10)
                                    return false
                                }
                            }
                        }
                    }
                }
            } else {
                showCustomSnackbar(this@SyariahSubmissionFormFundingActivity, binding.root, getString(R.string.text_format_not_match), true, 10)
                return false
            }
        } catch (e: NumberFormatException) {

        }
        return true
    }

    /**
     * Returns true if the person is at least 18 today. It compares the difference in years first,
     * and when that is exactly 18 it goes on to compare the month and then the day.
     */
    private fun getAge(year: Int, month: Int, day: Int): Boolean {
        try {
            val dob = Calendar.getInstance()
            val today = Calendar.getInstance()

            // month is 1-based, Calendar months are 0-based
            dob.set(year, month - 1, day)

            // This is the raw difference in years; whether the birthday has passed this year is
            // settled below.
            val age = today[Calendar.YEAR] - dob[Calendar.YEAR]
            val thisMonth = today[Calendar.MONTH] + 1
            val birthMonth = dob[Calendar.MONTH] + 1

            // Example: for a difference of 18 in the same month, with a birth day of 10, today
            // being the 15th returns true and today being the 5th returns false.
            if(age > 18){
                return true
            }else{
                // At exactly 18, a later current month passes, and an earlier current month fails
                // through the final return false.
                if(age == 18){
                    if(thisMonth > birthMonth){
                        return true
                    }else if(birthMonth == thisMonth){
                        if(today[Calendar.DAY_OF_MONTH] >= dob[Calendar.DAY_OF_MONTH]){
                            return true
                        }
                        return false
                    }
                    return false
                }else{
                    return false
                }
            }
        }catch (e: Exception){
            // Any exception counts as too young.
            e.printStackTrace()
            return false
        }

    }

    /**
     * Takes the DDMMYYYY string and returns, as text, the number of days in its month and year;
     * for example, month 02 in a leap year gives "29".
     */
    fun getMaximumDateOfMonth(date: String): String{
        try {
            val calendar = Calendar.getInstance()
            // avoid rolling into the next month when today's day exceeds the target month's length
            calendar[Calendar.DAY_OF_MONTH] = 1
            // The month is converted to Calendar's 0-based form, so "04" becomes 3.
            calendar[Calendar.MONTH] = date.substring(2, 4).toInt() - 1
            calendar[Calendar.YEAR] = date.substring(4).toInt()
            calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DATE)

            return calendar.getActualMaximum(Calendar.DATE).toString()
        }catch (e: Exception){
            // "0" signals a parse failure to the caller, and the day check then rejects the date.
            return "0"
        }
    }

    /**
     * For category 4 only, it shows the passed type name and a description text; all other ids
     * leave the views unchanged.
     */
    fun checkCategoryFunding(){
        if(param_submission_category_id == 4){
            binding.fundingCategory.text = extra_funding_type_name
            binding.textDescFundingCategory.visibility = View.VISIBLE
            binding.textDescFundingCategory.text = "Pembiayaan Mikro Syariah adalah pembiayaan bagi UMKM sesuai prinsip Syariah, untuk pembelian barang di Ixdanex Mart"
        }
    }

    /**
     * Handles the product picker's result, which was launched with startActivityForResult and
     * CODE_ATTACH_PRODUCT.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(resultCode == Activity.RESULT_OK){
            if(requestCode == CODE_ATTACH_PRODUCT){
                var photo_url: String?
                var photo_created: String?
                if(data?.getSerializableExtra("product") != null){
                    // This local variable shadows the field, so the field is assigned explicitly
                    // through the qualified this.
                    var product = data.getSerializableExtra("product") as ResponseProduct
                    this@SyariahSubmissionFormFundingActivity.product = product

                    binding.layoutAttachProduct.visibility = View.VISIBLE
                    binding.layoutPickProduct.visibility = View.GONE
                    binding.buttonPickProduct.visibility = View.GONE

                    binding.productName.text = product.title

                    val unit_name = product.unit?.name
                    // The !! throws if the product has no price or alt_price; a value of 0 means
                    // that price is missing.
                    val price = product.price!!.toLong()
                    val alt_price = product.alt_price!!.toLong()

                    // Both prices give a range, one price gives a single value, and neither gives
                    // a dash, each followed by the unit name. For example, price 100 and alt_price
                    // 150 show "100 - 150/unit" after the currency label.
                    if(price != 0L && alt_price != 0L){
                        binding.productPrice.text = getString(R.string.text_idr) + " " + Util.amountAdapterBig("" + price) + " - " + Util.amountAdapterBig("" + alt_price) + "/" + unit_name
                    }else if(price != 0L){
                        binding.productPrice.text = getString(R.string.text_idr) + " " + Util.amountAdapterBig("" + price) + "/" + unit_name
                    }else if(alt_price != 0L){
                        binding.productPrice.text = getString(R.string.text_idr) + " " + Util.amountAdapterBig("" + alt_price) + "/" + unit_name
                    }else{
                        binding.productPrice.text = getString(R.string.text_idr) + " - /" + unit_name
                    }

                    // Without photos, the image URL is just Constants.IMG_URL and the timestamp is
                    // empty; otherwise the first photo and its updated_at are used.
                    photo_url = ""
                    photo_created = ""
                    if(product.photos != null && product.photos!!.size != 0){
                        photo_url = "" + product.photos!![0].url
                        photo_created = "" + product.photos!![0].updated_at
                    }

                    Util.loadRoundedImage(this@SyariahSubmissionFormFundingActivity, Constants.IMG_URL + photo_url, binding.productPhoto, 10, 1, photo_created)
                }
            }
        }
    }

    /**
     * Loads the financing types into the type spinner. A valid response uses the server list, and
     * any other response uses three local names. In every case it then tries to select the entry
     * that matches extra_funding_type_id.
     */
    fun getFundingType(){
        callbackGetFundingType = service.getFundingType()
        callbackGetFundingType!!.enqueue(object : Callback<FundingTypeSchema> {
            override fun onResponse(call: Call<FundingTypeSchema>, response: Response<FundingTypeSchema>) {
                if (response.isSuccessful) {
                    val result = response.body() as FundingTypeSchema

                    // A non-200 statusCode in the body is treated like a failed response, so the
                    // local names are shown.
                    if (result.statusCode == null || result.statusCode != 200){
                        val arr = arrayListOf("Pembiayaan Modal Kerja", "Pembiayaan Tagihan", "Pembiayaan Mikro Syariah")
                        val adapter = ArrayAdapter(this@SyariahSubmissionFormFundingActivity, R.layout.spinner_item_funding, arr)
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spinnerFundingCategory.adapter = adapter
                        binding.textFundingCategory.visibility = View.VISIBLE
                        binding.layoutSpinnerFundingCategory.visibility = View.VISIBLE

                        // If has extra_funding_type_id
                        try{
                            // This lookup searches arr_funding_type, so a match is found only when
                            // that list holds the matching id.
                            if(extra_funding_type_id != null){
                                for(item in arr_funding_type){
                                    if(item.id == extra_funding_type_id){
                                        binding.spinnerFundingCategory.setSelection(arr_funding_type.indexOf(item))
                                        checkCategoryFunding()
                                        break
                                    }
                                }
                            }
                        }catch (e: Exception){

                        }
                    }else{
                        // The server list replaces arr_funding_type, which keeps its indices in
                        // line with the adapter built from it.
                        arr_funding_type = result.data!!
                        val arr = arrayListOf<String>()
                        for (item in arr_funding_type){
                            arr.add("" + item.name)
                        }

                        val adapter = ArrayAdapter(
                            this@SyariahSubmissionFormFundingActivity,
                            R.layout.spinner_item_funding,
                            arr
                        )
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spinnerFundingCategory.adapter = adapter
                        binding.textFundingCategory.visibility = View.VISIBLE
                        binding.layoutSpinnerFundingCategory.visibility = View.VISIBLE

                        // If has extra_funding_type_id
                        try{
                            if(extra_funding_type_id != null){
                                for(item in arr_funding_type){
                                    if(item.id == extra_funding_type_id){
                                        // indexOf gives the adapter position because the adapter
                                        // was built from arr_funding_type in the same order.
                                        binding.spinnerFundingCategory.setSelection(arr_funding_type.indexOf(item))
                                        checkCategoryFunding()
                                        break
                                    }
                                }
                            }
                        }catch (e: Exception){

                        }
                    }
                } else {
                    // An unsuccessful HTTP response shows the same local names as the non-200 body
                    // case.
                    val arr = arrayListOf("Pembiayaan Modal Kerja", "Pembiayaan Tagihan", "Pembiayaan Mikro Syariah")
                    val adapter = ArrayAdapter(
                        this@SyariahSubmissionFormFundingActivity,
                        R.layout.spinner_item_funding,
                        arr
                    )
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.spinnerFundingCategory.adapter = adapter
                    binding.textFundingCategory.visibility = View.VISIBLE
                    binding.layoutSpinnerFundingCategory.visibility = View.VISIBLE

                    // If has extra_funding_type_id
                    try{
                        if(extra_funding_type_id != null){
                            for(item in arr_funding_type){
                                if(item.id == extra_funding_type_id){
                                    binding.spinnerFundingCategory.setSelection(arr_funding_type.indexOf(item))
                                    checkCategoryFunding()
                                    break
                                }
                            }
                        }
                    }catch (e: Exception){

                    }
                }
            }

            // On a real failure, not a cancellation, it shows the parsed error, hides the spinner,
            // shows the text layout and then calls checkCategoryFunding.
            override fun onFailure(call: Call<FundingTypeSchema>, t: Throwable) {
                if(!call.isCanceled){
                    showCustomSnackbar(this@SyariahSubmissionFormFundingActivity, binding.root, "" + Util.parseFailure(this@SyariahSubmissionFormFundingActivity, t), true, 10)
                    try{
                        binding.layoutSpinnerFundingCategory.visibility = View.GONE
                        binding.layoutTextFundingCategory.visibility = View.VISIBLE
                        checkCategoryFunding()
                    }catch (e: Exception){

                    }
                }
            }
        })
    }

    /**
     * Loads the amount brackets into the amount spinner. A valid response uses the server data; a
     * non-200 body, an HTTP error or a failure that is not a cancellation each build three local
     * brackets.
     */
    fun getBsiFundingCategory(){
        callbackGetBsiFundingCategory = service.getBsiFundingCategory()
        callbackGetBsiFundingCategory!!.enqueue(object : Callback<BsiFundingCategorySchema> {
            override fun onResponse(call: Call<BsiFundingCategorySchema>, response: Response<BsiFundingCategorySchema>) {
                if (response.isSuccessful) {
                    val result = response.body() as BsiFundingCategorySchema

                    // The fallback builds a BsiFundingCategory for each label, so spinner
                    // positions still map to ids.
                    if (result.statusCode == null || result.statusCode != 200){
                        val arr = arrayListOf<String>()
                        arr.add("Di bawah Rp10 juta")
                        arr.add("Antara Rp10 juta sampai Rp100 juta")
                        arr.add("Antara Rp100 juta sampai Rp500juta")

                        // The local brackets get ids 1, 2 and 3 in list order, so position 0 maps
                        // to id 1.
                        var id = 1
                        for (item in arr){
                            val funding = BsiFundingCategory()
                            funding.id = id
                            funding.name = item
                            arr_bsi_funding_category.add(funding)

                            id++
                        }

                        val adapter = ArrayAdapter(this@SyariahSubmissionFormFundingActivity, R.layout.spinner_item_funding, arr)
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spinnerBsiFundingCategory.adapter = adapter
                    }else{
                        // The server list replaces the field, and its names become the adapter
                        // entries in the same order.
                        arr_bsi_funding_category = result.data!!
                        val arr = arrayListOf<String>()
                        for (item in arr_bsi_funding_category){
                            arr.add("" + item.name)
                        }

                        val adapter = ArrayAdapter(
                            this@SyariahSubmissionFormFundingActivity,
                            R.layout.spinner_item_funding,
                            arr
                        )
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spinnerBsiFundingCategory.adapter = adapter
                    }
                } else {
                    // An unsuccessful HTTP response builds the same three local brackets as the
                    // non-200 case.
                    val arr = arrayListOf<String>()
                    arr.add("Di bawah Rp10 juta")
                    arr.add("Antara Rp10 juta sampai Rp100 juta")
                    arr.add("Antara Rp100 juta sampai Rp500juta")

                    var id = 1
                    for (item in arr){
                        val funding = BsiFundingCategory()
                        funding.id = id
                        funding.name = item
                        arr_bsi_funding_category.add(funding)

                        id++
                    }

                    val adapter = ArrayAdapter(this@SyariahSubmissionFormFundingActivity, R.layout.spinner_item_funding, arr)
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.spinnerBsiFundingCategory.adapter = adapter
                }
            }

            // A cancelled call, such as one cancelled from onDestroy, is ignored; any other
            // failure gets the local brackets.
            override fun onFailure(call: Call<BsiFundingCategorySchema>, t: Throwable) {
                if(!call.isCanceled){
                    try{
                        val arr = arrayListOf<String>()
                        arr.add("Di bawah Rp10 juta")
                        arr.add("Antara Rp10 juta sampai Rp100 juta")
                        arr.add("Antara Rp100 juta sampai Rp500juta")

                        var id = 1
                        for (item in arr){
                            val funding = BsiFundingCategory()
                            funding.id = id
                            funding.name = item
                            arr_bsi_funding_category.add(funding)

                            id++
                        }

                        val adapter = ArrayAdapter(this@SyariahSubmissionFormFundingActivity, R.layout.spinner_item_funding, arr)
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spinnerBsiFundingCategory.adapter = adapter
                    }catch (e: Exception){

                    }
                }
            }
        })
    }
}
