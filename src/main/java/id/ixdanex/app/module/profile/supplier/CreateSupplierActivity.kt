/*
 * Runs a form screen that collects a supplier's name, contact person, phone, email, password, one
 * or more addresses and a bank account, checks them, and posts them to the server as one
 * RequestSupplier. Each phone edit is normalised and, after a 500 ms pause, checked against the
 * server; the result lands in store_phone_checking and store_phone_checking_info, which isReady
 * reads before saving. Address rows live in adapterAddress under ids from a counter, and
 * addPinPoint, showDialogSearchDistrict and deleteAddress take such an id and write into or remove
 * the matching row. The bank list is loaded once at start into listBank, shown in a filterable
 * bottom sheet, and the chosen entry is kept in bankSelected. initConfig must create the adapters
 * before initUI binds them and adds the first address row; a successful save ends the screen with
 * RESULT_OK.
 */
package id.ixdanex.app.module.profile.supplier

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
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
import id.ixdanex.app.adapter.AdapterFormSupplierAddress
import id.ixdanex.app.adapter.AdapterSearchDistrict
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityCreateSupplierBinding
import id.ixdanex.app.databinding.CustomDialogBankNameBinding
import id.ixdanex.app.databinding.CustomDialogSearchDistrictBinding
import id.ixdanex.app.model.Address
import id.ixdanex.app.model.Bank
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.DistrictSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListBankSchema
import id.ixdanex.app.model.supplier.RequestSupplier
import id.ixdanex.app.model.supplier.RequestSupplierAddress
import id.ixdanex.app.model.supplier.RequestSupplierBank
import id.ixdanex.app.module.profile.address.AddAddressActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.BiggerDotPasswordTransformationMethod
import id.ixdanex.app.util.Util
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Relies on helpers it inherits from BaseActivity: the initConfig, initUI and setListener hooks,
 * showLoading, showAlert, showCustomSnackbar, handleLoadFailure and the shared dialog field. The
 * network callbacks below dismiss that dialog through dialog!!.
 */
class CreateSupplierActivity: BaseActivity() {
    lateinit var binding: ActivityCreateSupplierBinding
    lateinit var service: APIHelper
    lateinit var token: Token
    /**
     * False while the password is masked with the dot transformation; the show-password button
     * flips it on each tap.
     */
    var isPassShowed: Boolean = false
    /**
     * True only after the server has accepted the number now in the phone field. Every edit sets
     * it back to false, and isReady refuses to save while it is false.
     */
    var store_phone_checking: Boolean = false
    /**
     * The message isReady shows while store_phone_checking is false. It is the "checking" text
     * while a check is pending, the not-valid text after a failed local check, or the server's
     * message after a rejection.
     */
    var store_phone_checking_info: String = ""
    /**
     * Holds only the bank sheet. setBank dismisses the sheet through this field, while the
     * district sheet uses its own local dialog.
     */
    var bottomDialog: BottomSheetDialog? = null
    /**
     * Set to an empty list in initConfig and replaced by the server list in getBank.
     * showDialogBank builds its rows from it, so opening the sheet before the load finishes shows
     * no banks.
     */
    var listBank: ArrayList<Bank>? = null

    /**
     * Marks the checked row in the bank sheet, is required by isReady, and its id is sent as
     * bank_id.
     */
    var bankSelected: Bank? = null

    /**
     * Each of these holds only the latest call of its kind, so onDestroy can cancel whatever is
     * still in flight.
     */
    var callbackGetBank: Call<ResponseGetListBankSchema>? = null
    var callbackCheckSupplierPhone: Call<GeneralSchema>? = null
    var callbackAddSupplier: Call<GeneralSchema>? = null
    var callbackGetDistrict: Call<DistrictSchema>? = null
    /**
     * Always points at the phone watcher's current debounce timer, so onDestroy can cancel a check
     * that is still scheduled.
     */
    private var phoneTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateSupplierBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initConfig goes through initUI, which touches binding, so it has to run after
        // setContentView.
        initConfig()
    }

    override fun onDestroy() {
        // Cancels the pending requests and the scheduled phone check before the activity goes
        // away.
        callbackGetBank?.cancel()
        callbackCheckSupplierPhone?.cancel()
        callbackGetDistrict?.cancel()
        callbackAddSupplier?.cancel()
        phoneTimer?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // Both values are force-unwrapped, so a missing API helper or token ends the activity here
        // with a NullPointerException.
        service = Util.getAPIHelper(this)!!
        val application: IxdanexApplication = IxdanexApplication.getInstance(this@CreateSupplierActivity)
        token = application.token!!

        listBank = arrayListOf()

        // One district adapter is shared by every opening of the district sheet, so the last
        // results are still there when the sheet opens again.
        adapterDistrict = ItemAdapter()
        fastAdapterDistrict = FastAdapter.with(adapterDistrict)

        // Must exist before initUI, which binds fastAdapterAddress and calls addAddress.
        adapterAddress = ItemAdapter()
        fastAdapterAddress = FastAdapter.with(adapterAddress)

        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Tambah Supplier"

        binding.revListAddress.layoutManager = LinearLayoutManager(this)
        binding.revListAddress.adapter = fastAdapterAddress
        binding.revListAddress.isNestedScrollingEnabled = false

        // Hides every phone-check indicator until the first edit.
        resetProgressPhone()

        // Starts the form with one row, which becomes the main address because the list is empty.
        addAddress()

        setListener()

        /**
         * get bank
         * */
        getBank()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // Normalises each phone edit, checks it locally, and debounces the server availability
        // check.
        binding.inputPhone.addTextChangedListener(object : TextWatcher {
            // Pause after the last keystroke before the server check fires.
            val DELAY: Long = 500 // milliseconds
            // Created once with the watcher and published to phoneTimer so onDestroy can reach it.
            var timer = Timer().also { phoneTimer = it }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Any edit first invalidates the previous result, so tapping save during the wait
                // shows the "checking" message.
                store_phone_checking = false
                store_phone_checking_info = getString(R.string.text_checking_availability_store_phone)

                var phoneFillStore = s.toString().trim()
                // Everywhere else a "0" is put in front of this normalised text before it is
                // validated or sent, so the field holds the number without its leading zero.
                phoneFillStore = Util.changeFormatInputPhone(phoneFillStore)
                if (phoneFillStore.isNotEmpty()) {
                    // Removes the listener while the normalised text is written back, so setText
                    // does not re-enter afterTextChanged. The cursor is then moved to the end
                    // because setText resets it.
                    binding.inputPhone.removeTextChangedListener(this)
                    binding.inputPhone.setText(phoneFillStore)
                    binding.inputPhone.setSelection(phoneFillStore.length)
                    binding.inputPhone.addTextChangedListener(this)

                    if (Util.checkPhoneValidityGeneral("0$phoneFillStore")) {
                        // Needs at least 9 characters, the same limit isReady applies. For
                        // example, "81234567" (8) is reported not valid, while "812345678" (9)
                        // schedules a check.
                        if (phoneFillStore.length > 8) {
                            // A cancelled Timer cannot be scheduled again, so each edit replaces
                            // it. Every keystroke restarts the 500 ms wait, and only the last edit
                            // in a burst reaches the server.
                            timer.cancel()
                            timer = Timer()
                            phoneTimer = timer
                            timer.schedule(object : TimerTask() {
                                override fun run() {
                                    // The TimerTask runs on the timer's background thread, so view
                                    // and state updates are posted to the UI thread.
                                    runOnUiThread {
                                        // s is the live Editable, so its length is read again when
                                        // the timer fires. The request still sends phoneFillStore
                                        // as it was captured at the time of the edit.
                                        if (s.toString().trim().length > 8) {
                                            store_phone_checking = false
                                            checkSupplierPhone("0$phoneFillStore")
                                        } else {
                                            store_phone_checking = false
                                            store_phone_checking_info = getString(R.string.text_phone_number_not_valid)
                                            resetProgressPhone()
                                        }
                                    }
                                }
                            }, DELAY)
                        } else {
                            // Each rejected branch leaves the flag false, stores the not-valid
                            // message and hides the indicators.
                            store_phone_checking = false
                            store_phone_checking_info = getString(R.string.text_phone_number_not_valid)
                            resetProgressPhone()
                        }
                    } else {
                        store_phone_checking = false
                        store_phone_checking_info = getString(R.string.text_phone_number_not_valid)
                        resetProgressPhone()
                    }
                } else {
                    store_phone_checking = false
                    store_phone_checking_info = getString(R.string.text_phone_number_not_valid)
                    resetProgressPhone()
                }
            }
        })

        // Toggles between plain and masked password text and keeps the cursor at the end in both
        // states.
        binding.buttonShowPassword.setOnClickListener {
            if (!isPassShowed) {
                // A null transformation shows the raw characters. The typeface is set again
                // because changing inputType can reset it.
                binding.inputPassword.transformationMethod = null
                binding.inputPassword.inputType = InputType.TYPE_CLASS_TEXT
                binding.inputPassword.typeface = Typeface.SANS_SERIF
                binding.buttonShowPassword.setImageResource(R.drawable.ic_eye_on)
                binding.buttonShowPassword.setColorFilter(resources.getColor(R.color.grey2))
                binding.inputPassword.setSelection(binding.inputPassword.text.length)
                isPassShowed = true
            } else {
                // Setting a password inputType applies the platform's own transformation, so the
                // custom dot transformation is assigned afterwards to replace it.
                binding.inputPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.inputPassword.typeface = Typeface.SANS_SERIF
                binding.buttonShowPassword.setImageResource(R.drawable.ic_eye_off)
                binding.buttonShowPassword.setColorFilter(resources.getColor(R.color.grey2))
                binding.inputPassword.transformationMethod = BiggerDotPasswordTransformationMethod
                binding.inputPassword.setSelection(binding.inputPassword.text.length)
                isPassShowed = false
            }
        }

        binding.inputBank.setOnClickListener {
            showDialogBank()
        }

        // Does nothing unless isReady passes, so every check below is already satisfied when the
        // request is built.
        binding.toolbar.buttonSave.setOnClickListener {
            if (isReady()) {
                val param = RequestSupplier()
                param.name = binding.inputName.text.toString()
                param.pic = binding.inputPIC.text.toString()
                param.email = binding.inputEmail.text.toString().trim()
                // Sent with the same "0" prefix used for the availability check.
                param.phone = "0${Util.changeFormatInputPhone(binding.inputPhone.text.toString().trim())}"
                param.password = binding.inputPassword.text.toString()

                val bank = RequestSupplierBank()
                bank.account =binding.inputOwnerAccount.text.toString()
                bank.number = binding.inputNumberAccount.text.toString()
                // isReady has already rejected a null bankSelected, so this !! does not throw on
                // this path.
                bank.bank_id = bankSelected?.id!!
                param.bank =bank

                val addresses: ArrayList<RequestSupplierAddress> = arrayListOf()

                // Builds one request address per row, in display order. The district, regency and
                // province ids come from the objects chosen in the district sheet.
                for (item in adapterAddress.adapterItems) {
                    val address = RequestSupplierAddress()
                    address.name = item.addressData?.name
                    address.street = item.addressData?.street
                    address.district_id = item.addressData?.district?.id
                    address.regency_id = item.addressData?.regency?.id
                    address.province_id = item.addressData?.province?.id
                    address.postal_code = item.addressData?.postal_code
                    address.coordinate_detail = item.addressData?.coordinate_detail
                    address.lat = item.addressData?.lat
                    address.lng = item.addressData?.lng

                    addresses.add(address)
                }

                param.address = addresses

                createSupplier(param)
            }
        }
    }

    /**
     * add pinpoint activity
     */
    var LOCATION_CODE = 1111
    /**
     * The row waiting for a pinpoint result. It is set here and cleared in onActivityResult once
     * applied, so only one row can be pending at a time.
     */
    var idAddress: Long? = null
    /**
     * Opens AddAddressActivity with the row's district text as its initial search. The result
     * comes back through onActivityResult under LOCATION_CODE.
     */
    fun addPinPoint(id: Long, district: String){
        idAddress = id
        val intent = Intent(this, AddAddressActivity::class.java)
        intent.putExtra("isUser", true)
        intent.putExtra("isUserUpdate", true)
        intent.putExtra("search", district)
        startActivityForResult(intent, LOCATION_CODE)
    }

    /**
     * Rows of the address form. Each row holds an Address that the district sheet and the pinpoint
     * result fill in.
     */
    lateinit var adapterAddress: ItemAdapter<AdapterFormSupplierAddress>
    lateinit var fastAdapterAddress: FastAdapter<AdapterFormSupplierAddress>
    /**
     * Starts at 0, so the first row gets id 1.
     */
    private var lastAddressId: Long = 0
    /**
     * The first row is flagged isFirst and named as the main address. Later rows are named from
     * the current row count: the second becomes "Ke-1", the third "Ke-2". Names therefore follow
     * the count and can repeat after a delete, while ids never repeat.
     */
    fun addAddress(){
        val item = AdapterFormSupplierAddress(this)
        item.createActivity = this
        if(adapterAddress.adapterItemCount == 0){
            item.isFirst = true
        }
        item.isNew = true

        val data = Address()
        if(adapterAddress.adapterItemCount == 0){
            data.name = "Alamat Utama"
        }else{
            data.name = "Alamat Cabang Ke-${adapterAddress.adapterItemCount}"
        }
        item.addressData = data

        // Each new row takes the next id from a counter, so ids stay unique after a delete.
        item.id = ++lastAddressId
        adapterAddress.add(item)
    }

    /**
     * Finds the row by id with a linear scan and removes it at that position. It stops at the
     * first match and does nothing when no row has the id.
     */
    fun deleteAddress(id: Long){
        var index = 0
        for(item in adapterAddress.adapterItems){
            if(id == item.id!!){
                adapterAddress.remove(index)
                break
            }
            index++
        }
    }

    /**
     * Runs the checks in a fixed order and reports only the first failure as a snackbar before
     * returning false. It returns true only when every check passes.
     */
    fun isReady(): Boolean {
        if (binding.inputName.text.toString().trim().isEmpty()) {
            showCustomSnackbar(
                this@CreateSupplierActivity,
                binding.root,
                "Tulis Nama Supplier/Kios",
                true,
                10
            )
            return false
        }

        if (binding.inputPIC.text.toString().trim().isEmpty()) {
            showCustomSnackbar(
                this@CreateSupplierActivity,
                binding.root,
                "Tulis PIC Supplier",
                true,
                10
            )
            return false
        }

        if (binding.inputPhone.text.toString().trim().isEmpty()) {
            showCustomSnackbar(
                this@CreateSupplierActivity,
                binding.root,
                "Tulis Nomor telepon",
                true,
                10
            )
            return false
        }

        // Matches the phone watcher's length limit, so no server check has run for shorter
        // numbers.
        if (binding.inputPhone.text.toString().trim().length < 9) {
            showCustomSnackbar(
                this@CreateSupplierActivity,
                binding.root,
                getString(R.string.text_phone_number_not_valid),
                true,
                10
            )
            return false
        }

        if (!Util.checkPhoneValidityGeneral("0" + binding.inputPhone.text.toString().trim())) {
            showCustomSnackbar(
                this@CreateSupplierActivity,
                binding.root,
                getString(R.string.text_phone_number_not_valid),
                true,
                10
            )
            return false
        }

        // Even a locally valid number is blocked until the server check for the current text has
        // succeeded; the stored info says why.
        if (!store_phone_checking) {
            showCustomSnackbar(
                this@CreateSupplierActivity,
                binding.root,
                store_phone_checking_info,
                true,
                10
            )
            return false
        }

        if (binding.inputEmail.text.toString().trim().isEmpty()) {
            showCustomSnackbar(
                this@CreateSupplierActivity,
                binding.root,
                "Tulis Email",
                true,
                10
            )
            return false
        }

        // The emptiness check trims the text, but the format check sees it untrimmed.
        if (!Util.isEmailValid(binding.inputEmail.text.toString())) {
            showCustomSnackbar(
                this@CreateSupplierActivity,
                binding.root,
                getString(R.string.text_email_not_valid),
                true,
                10
            )
            return false
        }

        if (binding.inputPassword.text.toString().trim().isEmpty()) {
            showCustomSnackbar(
                this@CreateSupplierActivity,
                binding.root,
                "Tulis Kata Sandi",
                true,
                10
            )
            return false
        }

        // Counts the untrimmed text, so spaces count toward the six-character minimum.
        if (binding.inputPassword.text.toString().length < 6) {
            showCustomSnackbar(
                this@CreateSupplierActivity,
                binding.root,
                getString(R.string.text_minimum_character_username),
                true,
                10
            )
            return false
        }

        // Every row must have a label, district, postal code, street and latitude, and the first
        // missing field of the first incomplete row is reported. These checks test only for null,
        // so an empty string a row has set counts as filled.
        for(item in adapterAddress.adapterItems){
            if (item.addressData?.name == null) {
                showCustomSnackbar(this@CreateSupplierActivity, binding.root, "Tulis Label Alamat", true, 10)
                return false
            }else if (item.addressData?.district == null) {
                showCustomSnackbar(this@CreateSupplierActivity, binding.root, "Pilih Kota/Kecamatan", true, 10)
                return false
            }else if (item.addressData?.postal_code == null) {
                showCustomSnackbar(this@CreateSupplierActivity, binding.root, "Tulis Kode Pos", true, 10)
                return false
            }else if (item.addressData?.street == null) {
                showCustomSnackbar(this@CreateSupplierActivity, binding.root, "Tulis Alamat Detail", true, 10)
                return false
            }else if (item.addressData?.lat == null) {
                showCustomSnackbar(this@CreateSupplierActivity, binding.root, "Pilih Pinpoint Alamat", true, 10)
                return false
            }
        }

        // Both the shown text and bankSelected are required. setBank sets them together.
        if (binding.inputBank.text.toString().trim().isEmpty()) {
            showCustomSnackbar(
                this@CreateSupplierActivity,
                binding.root,
                "Pilih Nama Bank",
                true,
                10
            )
            return false
        }

        if (bankSelected == null) {
            showCustomSnackbar(
                this@CreateSupplierActivity,
                binding.root,
                "Pilih Nama Bank",
                true,
                10
            )
            return false
        }

        if (binding.inputNumberAccount.text.toString().trim().isEmpty()) {
            showCustomSnackbar(
                this@CreateSupplierActivity,
                binding.root,
                "Tulis Nomor Rekening",
                true,
                10
            )
            return false
        }

        if (binding.inputOwnerAccount.text.toString().trim().isEmpty()) {
            showCustomSnackbar(
                this@CreateSupplierActivity,
                binding.root,
                "Tulis Nama Pemilik Bank",
                true,
                10
            )
            return false
        }

        return true
    }

    /**
     * Hides the whole indicator area, the state used when there is no check to report.
     */
    fun resetProgressPhone() {
        binding.layoutProgressPhone.visibility = View.GONE
        binding.progressBarPhone.visibility = View.GONE
        binding.indicatorFailedPhone.visibility = View.GONE
        binding.indicatorSuccessPhone.visibility = View.GONE
    }

    /**
     * Shows only the spinner while the server check runs.
     */
    fun showProgressPhone() {
        binding.layoutProgressPhone.visibility = View.VISIBLE
        binding.progressBarPhone.visibility = View.VISIBLE
        binding.indicatorFailedPhone.visibility = View.GONE
        binding.indicatorSuccessPhone.visibility = View.GONE
    }

    /**
     * Shows only the success mark after the server accepts the number.
     */
    fun showProgressSuccessPhone() {
        binding.layoutProgressPhone.visibility = View.VISIBLE
        binding.progressBarPhone.visibility = View.GONE
        binding.indicatorFailedPhone.visibility = View.GONE
        binding.indicatorSuccessPhone.visibility = View.VISIBLE
    }

    /**
     * Shows only the failure mark and also reports the reason in a snackbar.
     */
    fun showProgressFailedPhone(text: String) {
        binding.layoutProgressPhone.visibility = View.VISIBLE
        binding.progressBarPhone.visibility = View.GONE
        binding.indicatorFailedPhone.visibility = View.VISIBLE
        binding.indicatorSuccessPhone.visibility = View.GONE

        showCustomSnackbar(this, binding.root, text, true, 10)
    }

    /**
     * Shared search results for the district sheet; searchDistrict replaces them after each
     * successful query.
     */
    lateinit var adapterDistrict: ItemAdapter<AdapterSearchDistrict>
    lateinit var fastAdapterDistrict: FastAdapter<AdapterSearchDistrict>
    /**
     * The last query sent to the server. It is written back into the search box when the sheet
     * opens again.
     */
    var searchDistrict: String = ""
    /**
     * id is the address row that receives the picked district. The sheet searches after a 3 s
     * pause or on the keyboard's search action.
     */
    fun showDialogSearchDistrict(id: Long) {
        val bottomDialog = BottomSheetDialog(this, R.style.DialogStyle)
        val binding_dialog = CustomDialogSearchDistrictBinding.inflate(layoutInflater)
        bottomDialog.setContentView(binding_dialog.root)
        // Keeps the keyboard up while the sheet opens; after show() the mode is switched to
        // resize.
        bottomDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        binding_dialog.search.requestFocus()

        // the first text change comes from restoring the previous search and is not searched again
        var firstTime = true

        binding_dialog.textDefault.text = getString(R.string.text_fill_regency_or_district_store)
        binding_dialog.revList.layoutManager = LinearLayoutManager(this)
        binding_dialog.revList.adapter = fastAdapterDistrict
        binding_dialog.revList.isNestedScrollingEnabled = false

        // Local to this opening of the sheet and cancelled when the sheet is dismissed.
        var timer = Timer()
        binding_dialog.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Each edit restarts a 3000 ms wait. When it ends, a query longer than two
                // characters is searched and a shorter one clears the results: "ab" clears, "abc"
                // searches.
                if (!firstTime) {
                    timer.cancel()
                    timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            runOnUiThread {
                                if (s.toString().trim().length > 2) {
                                    this@CreateSupplierActivity.searchDistrict(
                                        s.toString().trim(),
                                        binding_dialog
                                    )
                                } else {
                                    if (adapterDistrict.adapterItemCount > 0) {
                                        adapterDistrict.clear()
                                    }
                                }
                            }
                        }
                    }, 3000)
                } else {
                    firstTime = false
                }
            }
        })

        // Searches at once and cancels the pending timer. Returning false lets the keyboard
        // continue its default handling.
        binding_dialog.search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                timer.cancel()
                if (binding_dialog.search.text.toString().trim().length > 2) {
                    this@CreateSupplierActivity.searchDistrict(binding_dialog.search.text.toString().trim(), binding_dialog)
                    return@setOnEditorActionListener false
                } else {
                    if (adapterDistrict.adapterItemCount > 0) {
                        adapterDistrict.clear()
                    }
                }
            }
            false
        }

        // On a pick the sheet closes and the row with the given id gets the district, regency and
        // province. The row's postal code is cleared only when it already had a different
        // district, so an old code is not kept. For example, changing from district 10 to 12
        // clears the code, while picking 10 again keeps it.
        fastAdapterDistrict.onClickListener = { v, _, i, _ ->
            bottomDialog.dismiss()
            for(item in adapterAddress.adapterItems){
                if((id == item.id)){
                    val data = item.addressData ?: Address()
                    if(data.district != null){
                        if((i.district!!.id != data.district!!.id) && (data.postal_code != null)){
                            data.postal_code = null
                        }
                    }
                    data.district = i.district
                    data.regency = i.regency
                    data.province = i.province

                    item.addressData = data
                    // Refreshes the row's views from the updated Address.
                    item.loadData()
                    break
                }
            }

            false
        }

        if (firstTime) {
            // Restores the last query and puts the cursor after it.
            binding_dialog.search.setText(searchDistrict)
            binding_dialog.search.setSelection(searchDistrict.length)
        }

        binding_dialog.buttonClose.setOnClickListener {
            bottomDialog.dismiss()
        }
        // Stops a pending search, so it cannot run after the sheet has closed.
        bottomDialog.setOnDismissListener {
            timer.cancel()
        }
        bottomDialog.show()
        // Applied after show(), when the window exists; the transparent window lets the sheet
        // layout's own background show.
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bottomDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Creates a new sheet each time and keeps it in bottomDialog so setBank can close it. When
     * shown, the sheet opens fully expanded, and dragging it to collapsed or hidden dismisses it
     * instead of leaving it half open.
     */
    fun showDialogBank() {
        bottomDialog = BottomSheetDialog(this)
        val binding_dialog = CustomDialogBankNameBinding.inflate(layoutInflater)
        bottomDialog!!.setContentView(binding_dialog.root)
        bottomDialog!!.setOnShowListener {
            val dia = bottomDialog!!
            // design_bottom_sheet is the Material library's container view for the sheet content.
            val bottomSheet = dia.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Asks the sheet's outer container to lay out again so the expanded state takes
            // effect.
            bottomSheet.parent.parent.requestLayout()
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED ||
                        newState == BottomSheetBehavior.STATE_HIDDEN
                    ) {
                        dia.dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

        val itemItemAdapter: ItemAdapter<AdapterBankName> = ItemAdapter()
        val fastItemAdapter = FastAdapter.with(itemItemAdapter)

        // Rows are built from listBank as it is when the sheet opens, and the row whose id matches
        // bankSelected is marked as checked.
        for (itemx in listBank!!) {
            val item: AdapterBankName = AdapterBankName(this)
            item.createSupplieractivity = this@CreateSupplierActivity
            item.id = itemx.id
            if(bankSelected != null){
                if(item.id == bankSelected!!.id){
                    item.isCheck = true
                }
            }
            item.name = itemx.name
            item.data = itemx
            itemItemAdapter.add(item)
        }

        binding_dialog.revList.layoutManager = LinearLayoutManager(this@CreateSupplierActivity)
        binding_dialog.revList.adapter = fastItemAdapter
        binding_dialog.revList.isNestedScrollingEnabled = false

        // A blank constraint keeps every row. Otherwise a row is kept when its lowercased name
        // contains the lowercased constraint, so "abc" keeps "Bank ABC".
        itemItemAdapter.itemFilter.filterPredicate = { item: AdapterBankName, constraint: CharSequence? ->
            if (constraint.toString().trim().isEmpty()) {
                true
            } else {
                item.name!!.lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault()))
            }
        }

        binding_dialog.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Blank text filters with "" to show all rows. Other text is passed untrimmed, so
                // a leading space becomes part of the match.
                if (s.toString().trim().isNotEmpty()) {
                    itemItemAdapter.filter(s.toString())
                } else {
                    itemItemAdapter.filter("")
                }
            }
        })

        // The done action only hides the keyboard; returning false keeps the default handling.
        binding_dialog.search.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Util.hideKeyboard(this@CreateSupplierActivity)
            }
            false
        }

        // The tapped row's Bank goes to setBank, which also closes the sheet.
        fastItemAdapter.onClickListener = { v, _, item, position ->
            setBank(item.data!!)
            false
        }

        binding_dialog.buttonClose.setOnClickListener {
            bottomDialog!!.dismiss()
        }
        bottomDialog!!.show()
        bottomDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bottomDialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Stores the bank, shows its name in a darker colour and closes the sheet. bottomDialog!!
     * expects the bank sheet to have been opened first.
     */
    fun setBank(bank: Bank){
        bankSelected = bank

        binding.inputBank.setText(bank.name)
        binding.inputBank.setTextColor(resources.getColor(R.color.grey_darker))

        bottomDialog!!.dismiss()
    }

    /**
     * The binding parameter shadows the activity's binding, so every view touched here belongs to
     * the district sheet. The method records the query, shows the spinner, and on a 200 status
     * replaces the results; any other answer raises an alert.
     */
    fun searchDistrict(search: String, binding: CustomDialogSearchDistrictBinding) {
        Util.hideKeyboard(this)
        searchDistrict = search
        binding.revList.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE

        // The retry button closes the failure dialog and runs the same query again.
        val btnTryAgainClickListener = View.OnClickListener {
            dialog!!.dismiss()
            searchDistrict(search, binding)
        }
        val btnBackListener = View.OnClickListener { dialog!!.dismiss() }
        val call = service.searchDistrict(search)
        callbackGetDistrict = call
        call.enqueue(object : Callback<DistrictSchema> {
            override fun onResponse(call: Call<DistrictSchema>, response: Response<DistrictSchema>) {
                if (response.isSuccessful) {
                    response.body()!!.let { responseBody ->
                        binding.revList.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                        // A missing statusCode, or any code other than 200, shows the server
                        // message instead of results.
                        if (responseBody.statusCode != null && responseBody.statusCode == 200) {
                            responseBody.data!!.let { result ->
                                adapterDistrict.clear()
                                if (result.isNotEmpty()) {
                                    for (address in result) {
                                        val item = AdapterSearchDistrict(this@CreateSupplierActivity)
                                        item.id = address.id
                                        // Each label reads district, regency, province. Every
                                        // result must carry a regency with a province, or the !!
                                        // throws.
                                        item.name = (address.name + ", " + address.regency!!.name +
                                                ", " + address.regency!!.province!!.name)
                                        item.district = address
                                        item.regency = address.regency
                                        item.province = address.regency!!.province
                                        adapterDistrict.add(item)
                                    }
                                }
                            }
                        } else {
                            showAlert(
                                getString(R.string.text_warning),
                                "" + responseBody.message,
                                View.OnClickListener { dialog!!.dismiss() }
                            )
                        }
                    }
                } else {
                    binding.revList.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    showAlert(
                        getString(R.string.text_warning),
                        Util.parseError(response).toString(),
                        View.OnClickListener { dialog!!.dismiss() }
                    )
                }
            }

            override fun onFailure(call: Call<DistrictSchema>, t: Throwable) {
                binding.revList.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                handleLoadFailure(t, btnTryAgainClickListener, btnBackListener)
            }
        })
    }

    /**
     * Sends the full number, with its leading 0, to the server. A 200 status marks the number
     * available; any other outcome shows the failure mark and stores the reason for isReady.
     */
    private fun checkSupplierPhone(phone: String) {
        showProgressPhone()

        val call = service.checkSupplierPhone(phone)
        callbackCheckSupplierPhone = call
        call.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // A result for a number other than the one now in the field is ignored.
                if (phone != "0${Util.changeFormatInputPhone(binding.inputPhone.text.toString().trim())}") return
                if (response.isSuccessful) {
                    response.body()!!.let { result ->
                        if (result.statusCode == 200) {
                            showProgressSuccessPhone()
                            store_phone_checking = true
                        } else {
                            showProgressFailedPhone("" + result.message)
                            store_phone_checking = false
                            store_phone_checking_info = "" + result.message
                        }
                    }
                } else {
                    showProgressFailedPhone(Util.parseError(response).toString())
                    store_phone_checking = false
                    store_phone_checking_info = Util.parseError(response).toString()
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                showProgressFailedPhone(Util.checkApiError(this@CreateSupplierActivity, t))
                store_phone_checking = false
                store_phone_checking_info = Util.checkApiError(this@CreateSupplierActivity, t)
            }
        })
    }

    /**
     * Opens the loading dialog, and both callbacks close it. A 200 status replaces listBank; other
     * answers show a snackbar and leave the empty list in place. A network failure offers a retry
     * that calls getBank again.
     */
    fun getBank(){
        showLoading()

        val btnTryAgainClickListener = View.OnClickListener {
            dialog!!.dismiss()
            getBank()
        }
        val btnBackListener = View.OnClickListener { dialog!!.dismiss() }
        // The token is sent as a bearer Authorization value.
        val call = service.getListBank("bearer ${token.data}")
        callbackGetBank = call
        call.enqueue(object : Callback<ResponseGetListBankSchema> {
            override fun onResponse(call: Call<ResponseGetListBankSchema>, response: Response<ResponseGetListBankSchema>
            ) {
                dialog!!.dismiss()
                if (response.isSuccessful) {
                    response.body()!!.let { result ->
                        if (result.statusCode == 200) {
                            listBank = result.data!!
                        } else {
                            showCustomSnackbar(
                                this@CreateSupplierActivity,
                                binding.root,
                                "" + result.message,
                                true,
                                10
                            )
                        }
                    }
                } else {
                    showCustomSnackbar(
                        this@CreateSupplierActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetListBankSchema>, t: Throwable) {
                dialog!!.dismiss()
                handleLoadFailure(t, btnTryAgainClickListener, btnBackListener)
            }
        })
    }

    /**
     * Follows the same loading, snackbar and retry pattern as getBank, and a retry sends the same
     * param object again. On a 200 status it returns RESULT_OK with isFinish set to true and
     * closes the screen.
     */
    fun createSupplier(param: RequestSupplier){
        showLoading()

        val btnTryAgainClickListener = View.OnClickListener {
            dialog!!.dismiss()
            createSupplier(param)
        }
        val btnBackListener = View.OnClickListener { dialog!!.dismiss() }
        val call = service.createSupplier("bearer ${token.data}", param)
        callbackAddSupplier = call
        call.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>
            ) {
                dialog!!.dismiss()
                if (response.isSuccessful) {
                    response.body()!!.let { result ->
                        if (result.statusCode == 200) {
                            val intent = Intent()
                            intent.putExtra("isFinish",true)
                            this@CreateSupplierActivity.setResult(RESULT_OK,intent)
                            finish()
                        } else {
                            showCustomSnackbar(
                                this@CreateSupplierActivity,
                                binding.root,
                                "" + result.message,
                                true,
                                10
                            )
                        }
                    }
                } else {
                    showCustomSnackbar(
                        this@CreateSupplierActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                dialog!!.dismiss()
                handleLoadFailure(t, btnTryAgainClickListener, btnBackListener)
            }
        })
    }

    /**
     * Acts only on a finished pinpoint result for LOCATION_CODE. A latitude of 0.0 (also the
     * default when the extra is absent) is treated as no location and ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LOCATION_CODE && resultCode == RESULT_OK) {
            if (data!!.getBooleanExtra("isFinish", false)) {
                data.getDoubleExtra("lat", 0.0)
                if (data.getDoubleExtra("lat", 0.0) != 0.0) {
                    val lat = data.getDoubleExtra("lat", 0.0)
                    val lng = data.getDoubleExtra("lng", 0.0)
                    val location = data.getStringExtra("pitPointDetail")
                    // Writes the coordinates and the detail text into the row named by idAddress,
                    // refreshes it, and clears idAddress. If that row was deleted in the meantime,
                    // nothing is written and idAddress stays set.
                    for(item in adapterAddress.adapterItems){
                        if(idAddress == item.id){
                            val address = item.addressData ?: Address()
                            address.lat = lat
                            address.lng = lng
                            address.coordinate_detail = location
                            item.addressData = address

                            item.loadData()
                            idAddress = null
                            break
                        }
                    }
                }
            }
        }
    }
}
