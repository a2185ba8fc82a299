/*
 * Edits an existing supplier: the screen loads one supplier by the "slug" extra, fills the form
 * with it, and sends the edited profile back as a single update request. The order is onCreate,
 * then initConfig, then getSupplierDetail; only when the detail arrives does initUI wire the
 * address list, listeners, form data and the bank list. The phone field is rechecked against the
 * server after each pause in typing, and the outcome is kept in store_phone_checking and
 * store_phone_checking_info, which isReady reads before saving. Address rows hold a reference to
 * this activity, and rows removed through deleteAddress are kept so the save can send them as
 * deletions. Each network call is stored in a field so onDestroy can cancel it.
 */
package id.ixdanex.app.module.profile.supplier

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView.OnEditorActionListener
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterBankName
import id.ixdanex.app.adapter.AdapterFormSupplierAddress
import id.ixdanex.app.adapter.AdapterSearchDistrict
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityUpdateSupplierBinding
import id.ixdanex.app.databinding.CustomDialogBankNameBinding
import id.ixdanex.app.databinding.CustomDialogSearchDistrictBinding
import id.ixdanex.app.model.Address
import id.ixdanex.app.model.Bank
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.DistrictSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListBankSchema
import id.ixdanex.app.model.schema.supplier.ResponseSupplierSchema
import id.ixdanex.app.model.supplier.RequestSupplier
import id.ixdanex.app.model.supplier.RequestSupplierAddress
import id.ixdanex.app.model.supplier.RequestSupplierBank
import id.ixdanex.app.model.supplier.ResponseSupplier
import id.ixdanex.app.module.profile.address.AddAddressActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateSupplierActivity : BaseActivity() {

    /*
   Data
    */
    var supplierData: ResponseSupplier? = null

    /*
    API Helper
     */
    lateinit var service: APIHelper
    /**
     * Both service and token are assigned in initConfig only when the slug extra exists, and the
     * activity finishes otherwise, so no request runs without them. The token's data goes out with
     * a "bearer " prefix on the detail, bank and update calls, but the district search and the
     * phone check send no token.
     */
    lateinit var token: Token

    /*
   Binding
    */
    lateinit var binding: ActivityUpdateSupplierBinding

    /*
    Adapter
     */
    var listBank: ArrayList<Bank>? = null
    /**
     * One result list shared by every district sheet opened from this screen; it is cleared before
     * each successful search fills it, and when the keyword drops below three characters.
     */
    lateinit var adapterDistrict: ItemAdapter<AdapterSearchDistrict>
    lateinit var fastAdapterDistrict: FastAdapter<AdapterSearchDistrict>
    /**
     * One row per supplier address, in display order; addAddress reads the ids and the last row
     * here to pick the next local id.
     */
    lateinit var adapterAddress: ItemAdapter<AdapterFormSupplierAddress>
    lateinit var fastAdapterAddress: FastAdapter<AdapterFormSupplierAddress>
    /**
     * Rows taken out of the list by deleteAddress. At save time only rows not marked isNew become
     * deletion entries, because rows added on this screen never existed on the server.
     */
    var listDeleteAddress = arrayListOf<AdapterFormSupplierAddress>()
    /**
     * Set either by getBank, when a listed bank's id equals the supplier's bank_id, or by setBank
     * from the bank sheet. isReady refuses to save while it is null, and the save reads its id.
     */
    var bankSelected: Bank? = null

    /*
    Dialog
     */
    var bottomDialog: BottomSheetDialog? = null

    /*
    Callback
     */
    var callbackGetBank: Call<ResponseGetListBankSchema>? = null
    /**
     * Each field holds only the latest call of its kind; a new call overwrites it, so onDestroy
     * cancels just the most recent one per kind.
     */
    var callbackDetailSupplier: Call<ResponseSupplierSchema>? = null
    var callbackGetDistrict: Call<DistrictSchema>? = null
    var callbackCheckSupplierPhone: Call<GeneralSchema>? = null
    var callbackupdateSupplier: Call<GeneralSchema>? = null

    /*
    Flag
     */
    var slug: String? = null
    /**
     * The last keyword sent to the district search; it is written back into the next district
     * sheet when that sheet opens.
     */
    var searchDistrict = ""
    /**
     * Request code for the pinpoint screen; onActivityResult handles only results that come back
     * with this code.
     */
    var LOCATION_CODE = 1111
    /**
     * Id of the address row waiting for a pinpoint; set by addPinPoint and cleared once
     * onActivityResult finds that row.
     */
    var idAddress: Long? = null
    /**
     * True only after the server accepts the current number; every edit of the phone field sets it
     * back to false before anything else runs.
     */
    var store_phone_checking = false
    /**
     * The message isReady shows while store_phone_checking is false, such as the "checking
     * availability" text during a pending check or the server's rejection text.
     */
    var store_phone_checking_info = ""
    /**
     * The phone watcher's current timer, cancelled when the screen is destroyed.
     */
    private var phoneTimer: Timer? = null

    /**
     * The binding must be assigned before initConfig, because the callbacks it starts end in
     * initUI, which reads the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateSupplierBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * Cancelling the timer drops a phone check that is still waiting to run, so it cannot start
     * after the screen is gone; the pending calls are cancelled the same way.
     */
    override fun onDestroy() {
        callbackGetBank?.cancel()
        callbackGetDistrict?.cancel()
        callbackCheckSupplierPhone?.cancel()
        callbackupdateSupplier?.cancel()
        callbackDetailSupplier?.cancel()
        phoneTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Without a slug the activity finishes at once and none of the lateinit fields are assigned;
     * with one it builds the API helper, token and adapters, then asks for the supplier detail.
     */
    override fun initConfig() {
        if (intent.getStringExtra("slug") != null) {
            //Set Data
            slug = intent.getStringExtra("slug")
            //Init API
            service = Util.getAPIHelper(this)!!
            // The `!!` throws if no token is stored, so this screen needs an earlier sign-in.
            token = IxdanexApplication.getInstance(this).token!!
            //Init Adapter
            listBank = arrayListOf()
            adapterDistrict = ItemAdapter()
            fastAdapterDistrict = FastAdapter.with(adapterDistrict)
            adapterAddress = ItemAdapter()
            fastAdapterAddress = FastAdapter.with(adapterAddress)

            // The UI is built only from the detail response, so the form stays empty until that
            // call succeeds.
            getSupplierDetail()
        } else {
            finish()
        }
    }

    /**
     * Copies supplierData into the form and adds one address row per stored address.
     * supplierData.address must be non-null, because the `!!` throws otherwise.
     */
    fun loadData() {
        binding.inputName.setText(supplierData?.name)
        binding.inputPIC.setText(supplierData?.pic)
        binding.inputPhone.setText(supplierData?.phone)
        binding.inputEmail.setText(supplierData?.email)
        // Each row keeps the server id both on itself and, as a string, on its Address. It is not
        // flagged isNew, so at save time it keeps that id and can become a deletion.
        for (addressData in supplierData?.address!!) {
            val newItem = AdapterFormSupplierAddress(this@UpdateSupplierActivity)
            newItem.updateActivity = this@UpdateSupplierActivity
            newItem.id = addressData.id
            var address = Address()
            address.id = addressData.id.toString()
            address.coordinate_detail = addressData.coordinate_detail
            address.street = addressData.street
            address.name = addressData.name
            address.postal_code = addressData.postal_code
            address.lat = addressData.lat
            address.lng = addressData.lng
            // District, regency and province are each rebuilt as an Address holding only an id and
            // a name; those ids are what the save sends back as district_id, regency_id and
            // province_id.
            var districtAddress = Address()
            districtAddress.id = addressData.district?.id
            districtAddress.name = addressData.district?.name
            address.district = districtAddress
            var regencyAddress = Address()
            regencyAddress.id = addressData.regency?.id
            regencyAddress.name = addressData.regency?.name
            address.regency = regencyAddress
            var provinceAddress = Address()
            provinceAddress.id = addressData.province?.id
            provinceAddress.name = addressData.province?.name
            address.province = provinceAddress
            newItem.addressData = address
            adapterAddress.add(newItem)

        }

        // Only the bank's text is filled here; bankSelected is left untouched until getBank
        // matches the supplier's bank_id against the bank list.
        val name = supplierData?.bank?.detail?.name
        binding.inputBank.setText(name)
        binding.inputBank.setTextColor(resources.getColor(R.color.grey_darker))
        binding.inputNumberAccount.setText(supplierData?.bank?.number)
        binding.inputOwnerAccount.setText(supplierData?.bank?.account)
    }

    /**
     * setListener runs before loadData, so filling inputPhone fires the phone watcher. A loaded
     * number that formats to more than eight valid characters is therefore checked 500 ms later,
     * and saving stays blocked until that check returns.
     */
    override fun initUI() = binding.run {
        toolbar.title.text = supplierData?.name

        //Address
        revListAddress.layoutManager = LinearLayoutManager(this@UpdateSupplierActivity)
        revListAddress.adapter = fastAdapterAddress
        revListAddress.isNestedScrollingEnabled = false

        resetProgressPhone()

        // Must precede loadData for the loaded phone number to be checked; in the other order the
        // field would be filled with no watcher attached and store_phone_checking would stay
        // false.
        setListener()

        loadData()

        // Runs after loadData, so supplierData is already present when the response looks for the
        // supplier's current bank.
        getBank()
    }

    override fun setListener() = binding.run {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }

        // Each edit marks the number as unchecked and cancels any check still in flight. Its
        // callbacks return early once cancelled, so an older answer cannot overwrite the state for
        // newer text.
        binding.inputPhone.addTextChangedListener(object : TextWatcher {
            // The first timer is created with the watcher and published to phoneTimer; each later
            // replacement is published too, so onDestroy always reaches the current one.
            var timer: Timer = Timer().also { phoneTimer = it }
            val DELAY = 500.toLong() // in ms

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Empty, too short and invalid input all end the same way: state false, the not-valid
            // message stored, and the indicators hidden.
            override fun afterTextChanged(s: Editable?) {
                store_phone_checking = false
                store_phone_checking_info =
                    getString(R.string.text_checking_availability_store_phone)
                callbackCheckSupplierPhone?.cancel()
                var phone = s.toString().trim()
                phone = Util.changeFormatInputPhone(phone)
                if (phone.isNotEmpty()) {
                    // The listener is detached while the formatted text is written back; otherwise
                    // setText would run afterTextChanged again from inside itself. The cursor is
                    // then moved to the end of the new text.
                    binding.inputPhone.removeTextChangedListener(this)
                    binding.inputPhone.setText(phone)
                    binding.inputPhone.setSelection(phone.length)
                    binding.inputPhone.addTextChangedListener(this)
                    // Validity is tested with a leading "0" added to the formatted number, the
                    // same form the check request and the save use.
                    if (Util.checkPhoneValidityGeneral("0$phone")) {
                        // More than eight characters means at least nine, matching the length rule
                        // in isReady. Each keystroke replaces the timer, so three keys typed 200
                        // ms apart start one check, 500 ms after the last key.
                        if (phone.length > 8) {
                            timer.cancel()
                            timer = Timer()
                            phoneTimer = timer
                            // Check availability once typing has paused
                            timer.schedule(
                                object : TimerTask() {
                                    override fun run() {
                                        // TimerTask runs on the timer's own thread, and
                                        // checkSupplierPhone changes views, so it is posted to the
                                        // UI thread.
                                        runOnUiThread { checkSupplierPhone("0$phone") }
                                    }
                                },
                                DELAY
                            )
                        } else {
                            // A valid but short number, say eight characters, gets no server check
                            // and stays unaccepted.
                            store_phone_checking = false
                            store_phone_checking_info =
                                getString(R.string.text_phone_number_not_valid)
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


        // The bank field opens the picker sheet instead of taking typed text.
        binding.inputBank.setOnClickListener { showDialogBank() }


        // Nothing is sent unless isReady passes; the request carries the supplier id, the profile
        // fields, the bank and every address change in one object.
        binding.toolbar.buttonSave.setOnClickListener {
            if (isReady()) {
                val updatedata = RequestSupplier()
                updatedata.id = supplierData?.id
                updatedata.name = binding.inputName.text.toString()
                updatedata.pic = binding.inputPIC.text.toString()
                updatedata.email = binding.inputEmail.text.toString().trim()
                // Formatted and prefixed with "0" the same way as the availability check, so the
                // number saved is the number that was checked.
                updatedata.phone = "0" + Util.changeFormatInputPhone(binding.inputPhone.text.toString().trim())

                var bankdata = RequestSupplierBank()
                bankdata.account = binding.inputOwnerAccount.text.toString()
                bankdata.number = binding.inputNumberAccount.text.toString()
                // isReady has already rejected a null bankSelected, so this `!!` holds whenever
                // the save gets this far.
                bankdata.bank_id = bankSelected?.id!!

                updatedata.bank = bankdata

                // Every current row is sent with its full address; district, regency and province
                // go only as ids.
                var listAddressRequest = arrayListOf<RequestSupplierAddress>()
                for (item in adapterAddress.adapterItems) {
                    var itemData = RequestSupplierAddress()
                    // Rows added on this screen carry a local id, for example 10, which the server
                    // never issued, so they are sent with id 0 instead.
                    if (item.isNew) {
                        itemData.id = 0
                    } else {
                        itemData.id = item.id
                    }
                    itemData.name = item.addressData?.name
                    itemData.street = item.addressData?.street
                    itemData.district_id = item.addressData?.district?.id
                    itemData.regency_id = item.addressData?.regency?.id
                    itemData.province_id = item.addressData?.province?.id

                    itemData.postal_code = item.addressData?.postal_code
                    itemData.coordinate_detail = item.addressData?.coordinate_detail
                    itemData.lat = item.addressData?.lat
                    itemData.lng = item.addressData?.lng
                    listAddressRequest.add(itemData)
                }

                // Example: rows 4 (loaded) and 10 (new) remain, and the user removed 7 (loaded)
                // and 11 (new); the request holds 4, a new row with id 0, and one entry with id 7
                // and isDelete true, while 11 is dropped.
                for (item in listDeleteAddress) {
                    if (!item.isNew)
                        run {
                            var requestDeleteItem = RequestSupplierAddress()
                            requestDeleteItem.id = item.id
                            requestDeleteItem.isDelete = true

                            listAddressRequest.add(requestDeleteItem)
                        }

                }

                updatedata.address = listAddressRequest

                // The built request is passed on as it is, so a retry after a network failure
                // resends exactly the same data.
                updateSupplier(updatedata)

            }
        }
    }

    /**
     * This and the three methods below set the same four views: none visible, spinner only,
     * success mark only, or failure mark only.
     */
    fun resetProgressPhone() = binding.run {
        layoutProgressPhone.visibility = View.GONE
        progressBarPhone.visibility = View.GONE
        indicatorFailedPhone.visibility = View.GONE
        indicatorSuccessPhone.visibility = View.GONE
    }

    fun showProgressPhone() = binding.run {
        layoutProgressPhone.visibility = View.VISIBLE
        progressBarPhone.visibility = View.VISIBLE
        indicatorFailedPhone.visibility = View.GONE
        indicatorSuccessPhone.visibility = View.GONE
    }

    fun showProgressSuccessPhone() = binding.run {
        layoutProgressPhone.visibility = View.VISIBLE
        progressBarPhone.visibility = View.GONE
        indicatorFailedPhone.visibility = View.GONE
        indicatorSuccessPhone.visibility = View.VISIBLE
    }

    /**
     * The failure state also shows the text as a snackbar, so a rejected number is both marked and
     * explained.
     */
    fun showProgressFailedPhone(text: String) = binding.run {
        layoutProgressPhone.visibility = View.VISIBLE
        progressBarPhone.visibility = View.GONE
        indicatorFailedPhone.visibility = View.VISIBLE
        indicatorSuccessPhone.visibility = View.GONE
        showCustomSnackbar(this@UpdateSupplierActivity, binding.root, text, true, 10)
    }

    /**
     * The row id is kept in idAddress so onActivityResult can find the row again; the district
     * text is passed to the pinpoint screen as its "search" extra.
     */
    fun addPinPoint(idAddress: Long, district: String) {
        this.idAddress = idAddress
        val intent = Intent(this, AddAddressActivity::class.java)
        intent.putExtra("isUser", true)
        intent.putExtra("isUserUpdate", true)
        intent.putExtra("search", district)
        startActivityForResult(intent, LOCATION_CODE)
    }

    fun addAddress() {
        // Each new address gets a local id one past the largest id in the list, or 1 when the
        // list is empty. For example, items with ids 9 and 5 give 9 + 1 = 10.
        var nextAddressId = (adapterAddress.adapterItems.mapNotNull { it.id }.maxOrNull() ?: 0L) + 1.toLong()
        // With more than one row, the result is the larger of the value above and the last row's
        // id plus one; the last row's id must be non-null here or the `!!` throws.
        if (adapterAddress.adapterItemCount > 1) {
            nextAddressId =
                maxOf(nextAddressId, adapterAddress.getAdapterItem(adapterAddress.adapterItemCount - 1).id!! + 1.toLong())
        }

        val newItem = AdapterFormSupplierAddress(this@UpdateSupplierActivity)
        newItem.updateActivity = this@UpdateSupplierActivity
        newItem.id = nextAddressId
        newItem.isNew = true
        val addressData = Address()
        // The first address gets a fixed main label; each later one gets a branch label numbered
        // by the rows already present, so a third row ends in "Ke-2".
        if (adapterAddress.adapterItemCount == 0) {
            addressData.name = "Alamat Utama"
        } else {
            addressData.name = "Alamat Cabang Ke-${adapterAddress.adapterItemCount}"
        }
        newItem.addressData = addressData

        adapterAddress.add(newItem)
    }

    /**
     * Finds the first row with this id, moves it into listDeleteAddress and removes it by
     * position; an id matching no row changes nothing. Every row checked before the match must
     * have a non-null id.
     */
    fun deleteAddress(id: Long) {
        var i = 0
        for (item in adapterAddress.adapterItems) {
            if (id == item.id!!) {
                listDeleteAddress.add(item)
                adapterAddress.remove(i)
                break
            }
            i++
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows a single snackbar:
     * profile fields, phone, email, then each address row, then the bank fields.
     */
    fun isReady(): Boolean = binding.run {
        if (binding.inputName.text.toString().trim().isEmpty()) {
            showCustomSnackbar(
                this@UpdateSupplierActivity,
                binding.root,
                "Tulis Nama Supplier/Kios",
                true,
                10
            )
            return false
        } else if (binding.inputPIC.text.toString().trim().isEmpty()) {
            showCustomSnackbar(
                this@UpdateSupplierActivity,
                binding.root,
                "Tulis PIC Supplier",
                true,
                10
            )
            return false
        } else if (binding.inputPhone.text.toString().trim().isEmpty()) {
            showCustomSnackbar(
                this@UpdateSupplierActivity,
                binding.root,
                "Tulis Nomor telepon",
                true,
                10
            )
            return false
        } else if (binding.inputPhone.text.toString().trim().length < 9) {
            val message = getString(R.string.text_phone_number_not_valid)
            showCustomSnackbar(this@UpdateSupplierActivity, binding.root, message, true, 10)
            return false
        } else if (!Util.checkPhoneValidityGeneral("0${binding.inputPhone.text.toString().trim()}")) {
            val message = getString(R.string.text_phone_number_not_valid)
            showCustomSnackbar(this@UpdateSupplierActivity, binding.root, message, true, 10)
            return false
        } else if (!store_phone_checking) {
            showCustomSnackbar(
                this@UpdateSupplierActivity,
                binding.root,
                store_phone_checking_info,
                true,
                10
            )
            return false
        } else if (binding.inputEmail.text.toString().trim().isEmpty()) {
            showCustomSnackbar(this@UpdateSupplierActivity, binding.root, "Tulis Email", true, 10)
            return false
        } else if (!Util.isEmailValid(binding.inputEmail.text.toString())) {
            val message = getString(R.string.text_email_not_valid)
            showCustomSnackbar(this@UpdateSupplierActivity, binding.root, message, true, 10)
            return false
        } else {
            // A row whose addressData is null fails at the first check, the label.
            for (i in adapterAddress.adapterItems) {
                var latitude = i.addressData?.lat
                if (i.addressData?.name == null) {
                    showCustomSnackbar(
                        this@UpdateSupplierActivity,
                        binding.root,
                        "Tulis Label Alamat",
                        true,
                        10
                    )
                    return false
                } else if (i.addressData?.district == null) {
                    showCustomSnackbar(
                        this@UpdateSupplierActivity,
                        binding.root,
                        "Pilih Kota/Kecamatan",
                        true,
                        10
                    )
                    return false
                } else if (i.addressData?.postal_code == null) {
                    showCustomSnackbar(
                        this@UpdateSupplierActivity,
                        binding.root,
                        "Tulis Kode Pos",
                        true,
                        10
                    )
                    return false
                } else if (i.addressData?.street == null) {
                    showCustomSnackbar(
                        this@UpdateSupplierActivity,
                        binding.root,
                        "Tulis Alamat Detail",
                        true,
                        10
                    )
                    return false
                } else if (latitude == null) {
                    showCustomSnackbar(
                        this@UpdateSupplierActivity,
                        binding.root,
                        "Pilih Pinpoint Alamat",
                        true,
                        10
                    )
                    return false
                }
            }

            // The bank text can be filled by loadData while bankSelected is still null, for
            // instance when getBank has not answered or found no matching id, so both are checked.
            if (binding.inputBank.text.toString().trim().isEmpty()) {
                showCustomSnackbar(
                    this@UpdateSupplierActivity,
                    binding.root,
                    "Pilih Nama Bank",
                    true,
                    10
                )
                return false
            } else if (bankSelected == null) {
                showCustomSnackbar(
                    this@UpdateSupplierActivity,
                    binding.root,
                    "Pilih Nama Bank",
                    true,
                    10
                )
                return false
            } else if (binding.inputNumberAccount.text.toString().trim().isEmpty()) {
                showCustomSnackbar(
                    this@UpdateSupplierActivity,
                    binding.root,
                    "Tulis Nomor Rekening",
                    true,
                    10
                )
                return false
            } else if (binding.inputOwnerAccount.text.toString().trim().isEmpty()) {
                showCustomSnackbar(
                    this@UpdateSupplierActivity,
                    binding.root,
                    "Tulis Nama Pemilik Bank",
                    true,
                    10
                )
                return false
            } else {
                return true
            }

        }
    }


    /**
     * The id names the address row that a picked district is written to. searchFlag starts true so
     * the prefilled keyword is searched without the delay.
     */
    fun showDialogSearchDistrict(id: Long) {
        var searchFlag = true
        val sheetDialog =
            BottomSheetDialog(this@UpdateSupplierActivity, R.style.DialogStyle)
        val searchBinding =
            CustomDialogSearchDistrictBinding.inflate(layoutInflater)
        sheetDialog.setContentView(searchBinding.root)
        sheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        searchBinding.search.requestFocus()
        val message = getString(R.string.text_fill_regency_or_district_store)
        searchBinding.textDefault.text = message
        searchBinding.revList.layoutManager = LinearLayoutManager(this@UpdateSupplierActivity)
        searchBinding.revList.adapter = fastAdapterDistrict
        searchBinding.revList.isNestedScrollingEnabled = false

        // After the first search, each edit restarts a 3000 ms wait, so a search runs only once
        // typing pauses for three seconds.
        var timer = Timer()
        val delay = 3000L
        searchBinding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                timer.cancel()
                val keyword = s.toString().trim()
                // Keywords of three characters or more are searched; shorter ones clear the shared
                // result list instead.
                if (keyword.length > 2) {
                    if (searchFlag) {
                        // The prefilled keyword is searched right away
                        searchFlag = false
                        searchDistrict(keyword, searchBinding)
                    } else {
                        timer = Timer()
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                runOnUiThread { searchDistrict(keyword, searchBinding) }
                            }
                        }, delay)
                    }
                } else {
                    if (adapterDistrict.adapterItemCount > 0) {
                        adapterDistrict.clear()
                    }
                }
            }
        })
        // The keyboard's search action cancels the pending wait and searches at once; returning
        // false leaves the default handling of the action in place.
        searchBinding.search.setOnEditorActionListener() { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                timer.cancel()
                if (searchBinding.search.text.toString().trim().length > 2) {
                    searchDistrict(searchBinding.search.text.toString().trim(), searchBinding)
                } else {
                    if (adapterDistrict.adapterItemCount > 0) {
                        adapterDistrict.clear()
                    }
                }

            }
            false
        }

        fastAdapterDistrict.onClickListener =
            { _: View?, _: IAdapter<AdapterSearchDistrict>, item: AdapterSearchDistrict, _: Int ->
                for (address in adapterAddress.adapterItems) {
                    if (address.id == id) {
                        // The district row carries its regency and province, which the address row
                        // shows with it.
                        val data = address.addressData ?: Address()
                        data.district = item.district
                        data.regency = item.regency
                        data.province = item.province
                        address.addressData = data
                        address.loadData()
                        break
                    }
                }
                sheetDialog.dismiss()
                false
            }
        // DistrictPickHandler does the same and also drops the old district's postal code, so it is
        // the one the sheet runs.
        fastAdapterDistrict.onClickListener = DistrictPickHandler(Ref.ObjectRef<BottomSheetDialog>().apply { element = sheetDialog }, this, id)

        // Writes the last keyword into the field; if it has three or more characters, the
        // watcher's first pass searches it at once. An empty keyword leaves the list as it was.
        if (searchFlag) {
            searchBinding.search.setText(searchDistrict)
            searchBinding.search.setSelection(searchDistrict.length)
        }
        searchBinding.buttonClose.setOnClickListener { sheetDialog.dismiss() }
        // Cancelling on dismiss stops a delayed search from running after the sheet has closed.
        sheetDialog.setOnDismissListener { timer.cancel() }

        sheetDialog.show()
        // The window is read with `!!`; it exists once show has run. Background and soft input
        // mode are set after showing.
        sheetDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        sheetDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * A new sheet is built on each call and kept in bottomDialog, the field setBank dismisses
     * after a pick.
     */
    fun showDialogBank() {
        bottomDialog = BottomSheetDialog(this@UpdateSupplierActivity)
        val dialogBinding = CustomDialogBankNameBinding.inflate(layoutInflater)
        bottomDialog!!.setContentView(dialogBinding.root)

        // The sheet opens fully expanded, and collapsing or hiding it closes it, so it never rests
        // in a half-open state.
        bottomDialog!!.setOnShowListener {
            val sheet = bottomDialog!!
            val bottomSheet =
                sheet.findViewById<View>(R.id.design_bottom_sheet)!! as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            (bottomSheet.parent.parent).requestLayout()
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                        sheet.dismiss()
                    }
                }
            })
        }

        val adapter = ItemAdapter<AdapterBankName>()
        val fastAdapter = FastAdapter.with(adapter)

        // Before getBank succeeds, listBank is the empty list made in initConfig and the sheet
        // shows no rows. A row is marked checked when its id equals bankSelected's.
        for (i in listBank!!) {
            val h = AdapterBankName(this@UpdateSupplierActivity)
            h.updateSupplieractivity = this@UpdateSupplierActivity
            h.id = i.id
            if (bankSelected != null) {
                if (h.id == bankSelected!!.id) {
                    h.isCheck = true
                }
            }
            h.name = i.name
            h.data = i
            adapter.add(h)
        }

        dialogBinding.revList.layoutManager = LinearLayoutManager(this@UpdateSupplierActivity)
        dialogBinding.revList.adapter = fastAdapter
        dialogBinding.revList.isNestedScrollingEnabled = false
        // Matching is a case-insensitive substring test, so typing "nk" keeps any bank whose name
        // contains "NK" or "nk".
        adapter.itemFilter.filterPredicate = { item: AdapterBankName, constraint: CharSequence? ->
            item.name.toString().contains(constraint.toString(), ignoreCase = true)
        }
        dialogBinding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adapter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        dialogBinding.search.setOnEditorActionListener(OnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                Util.hideKeyboard(this)
            }
            false
        })

        // A tap stores the row's bank through setBank, which also closes the sheet.
        fastAdapter.onClickListener = {
            v: View?, clickAdapter: IAdapter<AdapterBankName>, item: AdapterBankName, position: Int ->
            val data = item.data!!
            setBank(data)
            false
        }

        dialogBinding.buttonClose.setOnClickListener { bottomDialog!!.dismiss() }
        bottomDialog!!.show()
        bottomDialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        bottomDialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

    }

    /**
     * Needs bottomDialog to have been shown by showDialogBank, because the `!!` on it throws
     * otherwise.
     */
    fun setBank(bank: Bank) {
        this.bankSelected = bank
        binding.inputBank.text = bank.name
        binding.inputBank.setTextColor(resources.getColor(R.color.grey_darker))
        bottomDialog!!.dismiss()
    }


    /**
     * The binding parameter shadows the activity's binding, so the progress bar, list and
     * snackbars used here all belong to the district sheet. The keyword is saved first so the next
     * sheet opens with it.
     */
    fun searchDistrict(search: String, binding: CustomDialogSearchDistrictBinding) {
        Util.hideKeyboard(this@UpdateSupplierActivity)
        searchDistrict = search
        binding.revList.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        // Retry closes the error dialog and repeats the same keyword into the same sheet.
        val retry = View.OnClickListener {
            dialog!!.dismiss()
            searchDistrict(search, binding)
        }
        val cancel = View.OnClickListener { dialog!!.dismiss() }
        callbackGetDistrict = service.searchDistrict(search)
        callbackGetDistrict!!.enqueue(
            object : Callback<DistrictSchema> {
                override fun onResponse(
                    call: Call<DistrictSchema>,
                    response: Response<DistrictSchema>
                ) {
                    binding.progressBar.visibility = View.GONE
                    binding.revList.visibility = View.VISIBLE
                    if (response.isSuccessful) {
                        val responseData = response.body()
                        // A non-200 status code shows the server message and keeps the previous
                        // results; only a 200 replaces them.
                        if (responseData!!.statusCode == null || responseData.statusCode != 200) {
                            showCustomSnackbar(
                                this@UpdateSupplierActivity,
                                binding.root,
                                "" + responseData.message,
                                true,
                                10
                            )
                        } else {
                            adapterDistrict.clear()
                            // Every district must come with a regency, and that regency with a
                            // province, because the `!!` throws otherwise.
                            for (district in responseData.data!!) {
                                val item = AdapterSearchDistrict(this@UpdateSupplierActivity)
                                item.id = district.id
                                // Shown as "district, regency, province", as in CreateSupplierActivity.
                                item.name = (district.name + ", " + district.regency!!.name +
                                        ", " + district.regency!!.province!!.name)
                                item.district = district
                                item.regency = district.regency
                                item.province = district.regency!!.province
                                adapterDistrict.add(item)
                            }
                        }
                    } else {
                        showCustomSnackbar(
                            this@UpdateSupplierActivity,
                            binding.root,
                            "" + Util.parseError(response),
                            true,
                            10
                        )
                    }
                }

                // Only the progress bar is hidden here; the retry and cancel actions go to
                // handleLoadFailure.
                override fun onFailure(call: Call<DistrictSchema>, t: Throwable) {
                    binding.progressBar.visibility = View.GONE
                    handleLoadFailure(t, retry, cancel)
                }
            }
        )
    }


    /**
     * The call is stored before enqueuing so the phone watcher can cancel it when the number
     * changes again.
     */
    fun checkSupplierPhone(phone: String) {
        showProgressPhone()
        callbackCheckSupplierPhone = service.checkSupplierPhone(phone)
        callbackCheckSupplierPhone!!.enqueue(
            object : Callback<GeneralSchema> {
                override fun onResponse(
                    call: Call<GeneralSchema>,
                    response: Response<GeneralSchema>
                ) {
                    // Results of a cancelled call are dropped, so only the check for the current
                    // text can change the indicators and the flag.
                    if (call.isCanceled) return
                    if (response.isSuccessful) {
                        val data: GeneralSchema? = response.body()
                        // Only status code 200 accepts the number; any other code shows the
                        // server's message and keeps it for isReady.
                        if (data!!.statusCode == null || data.statusCode != 200) {
                            showProgressFailedPhone("" + data.message)
                            store_phone_checking = false
                            store_phone_checking_info = "" + data.message
                        } else {
                            showProgressSuccessPhone()
                            store_phone_checking = true
                        }
                    } else {
                        showProgressFailedPhone(Util.parseError(response).toString())
                        store_phone_checking = false
                        store_phone_checking_info = Util.parseError(response).toString()
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    if (call.isCanceled) return
                    showProgressFailedPhone(Util.checkApiError(this@UpdateSupplierActivity, t))
                    store_phone_checking = false
                    store_phone_checking_info =
                        Util.checkApiError(this@UpdateSupplierActivity, t)
                }
            }
        )
    }

    /**
     * Shows the shared loading dialog; each response path and the failure path dismiss it before
     * doing anything else.
     */
    fun getBank() {
        showLoading()
        val retry = View.OnClickListener {
            dialog!!.dismiss()
            getBank()
        }
        val cancel = View.OnClickListener { dialog!!.dismiss() }
        callbackGetBank = service.getListBank("bearer " + token.data)
        callbackGetBank!!.enqueue(
            object : Callback<ResponseGetListBankSchema> {
                override fun onResponse(
                    call: Call<ResponseGetListBankSchema>,
                    response: Response<ResponseGetListBankSchema>
                ) {
                    dialog!!.dismiss()
                    if (response.isSuccessful) {
                        val responseData: ResponseGetListBankSchema? = response.body()
                        if (responseData!!.statusCode == null || responseData.statusCode != 200) {
                            showCustomSnackbar(
                                this@UpdateSupplierActivity,
                                binding.root,
                                "" + responseData.message,
                                true,
                                10
                            )
                        } else {
                            // The stored list feeds showDialogBank. The supplier's current bank is
                            // matched by bank_id compared as Long; if the supplier has a bank with
                            // a null bank_id, the `!!` throws.
                            listBank = responseData.data!!
                            for (i in listBank!!) {
                                if (supplierData != null) {
                                    if (supplierData!!.bank != null) {
                                        if (supplierData!!.bank?.bank_id!!.toLong() == i.id!!.toLong()) {
                                            bankSelected = i
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        showCustomSnackbar(
                            this@UpdateSupplierActivity,
                            binding.root,
                            "" + Util.parseError(response),
                            true,
                            10
                        )
                    }
                }

                override fun onFailure(call: Call<ResponseGetListBankSchema>, t: Throwable) {
                    dialog!!.dismiss()
                    handleLoadFailure(t, retry, cancel)
                }
            }
        )
    }

    /**
     * On 200 with data the UI is built; on 200 without data the screen closes; any other response
     * shows an alert and leaves the form empty.
     */
    private fun getSupplierDetail() {
        //Show loading
        showLoading()

        //Reload action
        val retry = View.OnClickListener {
            dialog!!.dismiss()
            getSupplierDetail()
        }
        val cancel = View.OnClickListener { dialog!!.dismiss() }

        callbackDetailSupplier = service.getSupplierDetail("bearer " + token.data, slug)
        callbackDetailSupplier!!.enqueue(
            object : Callback<ResponseSupplierSchema> {
                override fun onResponse(
                    call: Call<ResponseSupplierSchema>,
                    response: Response<ResponseSupplierSchema>
                ) {
                    dialog!!.dismiss()
                    if (response.isSuccessful) {
                        val responseData = response.body()
                        // A failed status shows an alert rather than a snackbar, and the screen
                        // stays open without any data.
                        if (responseData!!.statusCode == null || responseData.statusCode != 200) {
                            val title = getString(R.string.text_warning)
                            val message = "" + responseData.message
                            val listener = View.OnClickListener { dialog!!.dismiss() }
                            showAlert(title, message, listener)
                        } else {
                            // initUI runs only here, so setListener and loadData run once per
                            // successful detail load.
                            supplierData = responseData.data
                            if (supplierData != null) {
                                initUI()
                            } else {
                                finish()
                            }
                        }
                    } else {
                        val title = getString(R.string.text_warning)
                        val message = Util.parseError(response).toString()
                        val listener = View.OnClickListener { dialog!!.dismiss() }
                        showAlert(title, message, listener)
                    }
                }

                override fun onFailure(call: Call<ResponseSupplierSchema>, t: Throwable) {
                    dialog!!.dismiss()
                    handleLoadFailure(t, retry, cancel)
                }
            }
        )

    }

    /**
     * On status 200 the screen returns RESULT_OK with "isFinish" set to true and closes; any other
     * outcome keeps the form open for another try.
     */
    fun updateSupplier(param: RequestSupplier) {
        //Show loading
        showLoading()

        //Reload action
        val retry = View.OnClickListener {
            dialog!!.dismiss()
            updateSupplier(param)
        }
        val cancel = View.OnClickListener { dialog!!.dismiss() }

        callbackupdateSupplier = service.updateSupplier("bearer " + token.data, param)
        callbackupdateSupplier!!.enqueue(
            object : Callback<GeneralSchema> {
                override fun onResponse(
                    call: Call<GeneralSchema>,
                    response: Response<GeneralSchema>
                ) {
                    dialog!!.dismiss()
                    if (response.isSuccessful) {
                        val responseData = response.body()
                        if (responseData!!.statusCode == null || responseData.statusCode != 200) {
                            showCustomSnackbar(
                                this@UpdateSupplierActivity,
                                binding.root,
                                "" + responseData.message,
                                true,
                                10
                            )
                        } else {
                            // The caller receives isFinish = true as the sign that the supplier
                            // was saved.
                            val resultIntent = Intent()
                            resultIntent.putExtra("isFinish", true)
                            setResult(RESULT_OK, resultIntent)
                            finish()
                        }
                    } else {
                        showCustomSnackbar(
                            this@UpdateSupplierActivity,
                            binding.root,
                            "" + Util.parseError(response),
                            true,
                            10
                        )
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    dialog!!.dismiss()
                    handleLoadFailure(t, retry, cancel)
                }
            }
        )
    }

    /**
     * Acts only on a LOCATION_CODE result with RESULT_OK and "isFinish" true. A latitude of 0.0,
     * the default when the extra is missing, is treated as no location and ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //Result for location
        if (requestCode == LOCATION_CODE && resultCode == Activity.RESULT_OK) {
            val finish = data!!.getBooleanExtra("isFinish", false)
            if (finish) {
                var latitude = data.getDoubleExtra("lat", 0.0)
                if (latitude != 0.0) {
                    latitude = data.getDoubleExtra("lat", 0.0)
                    var longitude = data.getDoubleExtra("lng", 0.0)
                    var pinPointDetail = data.getStringExtra("pitPointDetail")
                    // The row is found by the id saved in addPinPoint, and idAddress is cleared
                    // only when a row matches; a row deleted meanwhile leaves it set.
                    for (i in adapterAddress.adapterItems) {
                        if (idAddress == i.id) {
                            // A row with no address yet gets a new one, so the coordinates, and
                            // the "pitPointDetail" text as coordinate_detail, are always stored
                            // before the row redraws.
                            val addressData = if (i.addressData != null) {
                                i.addressData
                            } else {
                                Address()
                            }
                            addressData!!.lat = latitude
                            addressData.lng = longitude
                            addressData.coordinate_detail = pinPointDetail
                            i.addressData = addressData
                            i.loadData()
                            idAddress = null
                            break
                        }
                    }
                }
            }
        }
    }
}
