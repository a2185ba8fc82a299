/*
 * Runs the store-opening form: debounced server checks decide whether the name, phone and email
 * are usable, local checks cover the other fields, and a valid form is packed into a
 * RequestStoreSchema for the next screen. The text watchers and the AvailabilityCallback replies
 * share the store_*_checking flags and info texts. isReady only reads those flags and texts, so a
 * field counts as done only after its latest check answered 200. Timers and Calls live in fields
 * so that a newer edit or onDestroy can cancel them. initConfig must run before initUI and
 * setListener, because the watchers and the search sheet use service and fastAdapter. The two
 * request codes send each returned result to its own branch in onActivityResult.
 */
package id.ixdanex.app.module.profile.store

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterSearchDistrict
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityCreateStoreBinding
import id.ixdanex.app.databinding.CustomDialogSearchDistrictBinding
import id.ixdanex.app.model.RequestStoreAddress
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.DistrictSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestStoreSchema
import id.ixdanex.app.module.profile.address.AddAddressActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.util.Timer
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The first step of opening a store: name, description, phone, email and address with its pin
 * point. Name, phone and email are checked for availability as they are typed (debounced by
 * StoreNameCheckTask, StorePhoneCheckTask and StoreEmailCheckTask); the district is picked in a
 * search sheet. Saving hands the filled request to CreateStorePhotoActivity, which creates the
 * store; its RESULT_OK with isFinish is passed back to the caller.
 */
class CreateStoreActivity : BaseActivity() {

    lateinit var binding: ActivityCreateStoreBinding
    /**
     * Set in initConfig; it is lateinit, so any check started before initConfig would throw.
     */
    lateinit var service: APIHelper
    var token: Token? = null

    /**
     * Created once in initConfig and attached to every search sheet that showDialogSearchDistrict
     * opens.
     */
    lateinit var adapter: ItemAdapter<AdapterSearchDistrict>
    lateinit var fastAdapter: FastAdapter<AdapterSearchDistrict>
    /**
     * Null until a district is picked; isReady refuses to save while it is null, and the save
     * handler then dereferences its district, regency and province with !!.
     */
    var chooseDistrict: AdapterSearchDistrict? = null

    /**
     * Each flag is true only while the last check for the current text answered 200; every edit
     * sets it back to false. The matching info text is what isReady shows while the flag is false.
     */
    var store_name_checking = false
    var store_name_checking_info = ""
    var store_phone_checking = false
    var store_phone_checking_info = ""
    var store_email_checking = false
    var store_email_checking_info = ""

    /**
     * Both stay null until a pin point comes back in onActivityResult; they are always set
     * together there, so isReady tests only lat.
     */
    var lat: Double? = null
    var lng: Double? = null

    /**
     * Debounce in milliseconds for the name, phone and email checks; the district search gets its
     * own 3000 ms value in showDialogSearchDistrict.
     */
    val DELAY: Long = 500
    var LOCATION_CODE = 1111
    var CREATE_CODE = 1112

    /**
     * Kept so that a newer edit, or onDestroy, can cancel a request that is still in flight.
     */
    var callbackCheckStoreName: Call<GeneralSchema>? = null
    var callbackCheckStorePhone: Call<GeneralSchema>? = null
    var callbackCheckStoreEmail: Call<GeneralSchema>? = null
    var callbackGetDistrict: Call<DistrictSchema>? = null

    /**
     * Each of these mirrors the Timer its watcher currently holds, so that onDestroy can reach it.
     * districtTimer is the same Ref passed to SearchDistrictWatcher, so onDestroy cancels whatever
     * Timer that Ref holds at that moment.
     */
    private var nameTimer: Timer? = null
    private var phoneTimer: Timer? = null
    private var emailTimer: Timer? = null
    private var districtTimer: Ref.ObjectRef<Timer>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * Timers and calls are cancelled before super, so a pending task cannot start a check, or a
     * reply touch views, after the screen is gone.
     */
    override fun onDestroy() {
        callbackCheckStoreName?.cancel()
        callbackCheckStorePhone?.cancel()
        callbackCheckStoreEmail?.cancel()
        callbackGetDistrict?.cancel()
        nameTimer?.cancel()
        phoneTimer?.cancel()
        emailTimer?.cancel()
        districtTimer?.element?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // The !! throws if Util returns no helper, and the screen then never gets built.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Buka Kios"
        binding.layoutPinPointAddress.visibility = View.GONE

        // These defaults give isReady a message to show even before the user has typed anything.
        store_name_checking_info = getString(R.string.text_minimum_character_store_name)
        store_phone_checking_info = getString(R.string.text_phone_number_not_valid)
        store_email_checking_info = getString(R.string.text_email_not_valid)
        // All three indicators stay hidden until the first check starts.
        resetProgressName()
        resetProgressPhone()
        resetProgressEmail()

        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }

        binding.inputName.addTextChangedListener(object : TextWatcher {
            // The initializer also publishes the first Timer, so onDestroy has something to cancel
            // even before any edit.
            var timer = Timer().also { nameTimer = it }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Any edit cancels an earlier pass until a new check succeeds.
                store_name_checking = false
                store_name_checking_info = "Memeriksa ketersediaan nama kios…"
                // A cancelled Timer cannot schedule again, so each edit makes a new one and only
                // the last edit within DELAY reaches the server.
                timer.cancel()
                // Cancelling the older request stops an answer for stale text from setting the
                // flag.
                callbackCheckStoreName?.cancel()
                timer = Timer()
                nameTimer = timer
                timer.schedule(StoreNameCheckTask(this@CreateStoreActivity, s), DELAY)
            }
        })

        binding.inputPhone.addTextChangedListener(object : TextWatcher {
            var timer = Timer().also { phoneTimer = it }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                store_phone_checking = false
                store_phone_checking_info = getString(R.string.text_checking_availability_store_phone)

                // A Ref holder, so the same formatted value object reaches StorePhoneCheckTask.
                val phone = Ref.ObjectRef<String>()
                // Both the validity test below and the saved phone put "0" before this formatted
                // value.
                phone.element = Util.changeFormatInputPhone(s.toString().trim())
                // The text is written back only when formatting changed it and produced something.
                // Text that already matches would otherwise be rewritten on every edit.
                if (phone.element.isNotEmpty() && phone.element != s.toString()) {
                    // Detached while the reformatted number is written back, so setText does not
                    // come back here.
                    binding.inputPhone.removeTextChangedListener(this)
                    binding.inputPhone.setText(phone.element)
                    binding.inputPhone.setSelection(phone.element.length)
                    binding.inputPhone.addTextChangedListener(this)
                }

                timer.cancel()
                callbackCheckStorePhone?.cancel()
                // An invalid number schedules no request, so the flag stays false and isReady
                // shows the invalid-number text.
                if (Util.checkPhoneValidityGeneral("0" + phone.element)) {
                    timer = Timer()
                    phoneTimer = timer
                    // The field's text is read after the possible rewrite, so the task sees the
                    // formatted number.
                    timer.schedule(StorePhoneCheckTask(this@CreateStoreActivity, binding.inputPhone.text, phone), DELAY)
                } else {
                    store_phone_checking_info = getString(R.string.text_phone_number_not_valid)
                    resetProgressPhone()
                }
            }
        })

        binding.inputEmail.addTextChangedListener(object : TextWatcher {
            var timer = Timer().also { emailTimer = it }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                store_email_checking = false
                timer.cancel()
                callbackCheckStoreEmail?.cancel()
                // The email is checked locally first, so text that fails the format check never
                // reaches the server.
                if (Util.isEmailValid(s.toString().trim())) {
                    store_email_checking_info = getString(R.string.text_checking_availability_store_email)
                    timer = Timer()
                    emailTimer = timer
                    timer.schedule(StoreEmailCheckTask(this@CreateStoreActivity, s), DELAY)
                } else {
                    store_email_checking_info = getString(R.string.text_email_not_valid)
                    resetProgressEmail()
                }
            }
        })

        binding.inputDistrict.setOnClickListener { showDialogSearchDistrict() }

        // Both the pin-point field and the edit button open the same location picker.
        binding.inputDetailPinPoint.setOnClickListener { pickLocation() }
        binding.editLocation.setOnClickListener { pickLocation() }

        // Copies the pin-point description into the street field.
        binding.copyLocation.setOnClickListener {
            val textUser = binding.inputDetailPinPoint.text.toString()
            binding.inputAddress.setText(textUser)
            binding.inputAddress.setSelection(textUser.length)
            Toast.makeText(this, "Alamat telah diganti sesuai pinpoint", Toast.LENGTH_SHORT).show()
        }

        // Nothing is built unless isReady passes, because the build below relies on the checks it
        // makes.
        binding.buttonSave.setOnClickListener {
            if (isReady()) {
                val store = RequestStoreSchema()
                store.name = binding.inputName.text.toString().trim()
                store.description = binding.inputDescription.text.toString().trim()
                // The number is reformatted here the same way the watcher does it, then prefixed
                // with "0", e.g. a typed value that formats to X is stored as "0X".
                store.phone = "0" + Util.changeFormatInputPhone(binding.inputPhone.text.toString().trim())
                store.email = binding.inputEmail.text.toString().trim()
                val address = RequestStoreAddress()
                address.street = binding.inputAddress.text.toString().trim()
                address.postal_code = binding.inputPostalCode.text.toString().trim()
                // isReady has already rejected a null chooseDistrict, but its district, regency
                // and province must also be non-null or this throws.
                address.district_id = chooseDistrict!!.district!!.id
                address.regency_id = chooseDistrict!!.regency!!.id
                address.province_id = chooseDistrict!!.province!!.id
                address.lat = lat
                address.lng = lng
                address.coordinate_detail = binding.inputDetailPinPoint.text.toString()
                store.address = address

                val intent = Intent(this, CreateStorePhotoActivity::class.java)
                intent.putExtra("store", store)
                // The store is created in the next screen; its reply comes back under CREATE_CODE.
                startActivityForResult(intent, CREATE_CODE)
            }
        }
    }

    fun pickLocation() {
        val intent = Intent(this, AddAddressActivity::class.java)
        // The current district text is passed as the starting search for the picker.
        intent.putExtra("isUser", true)
        intent.putExtra("isUserUpdate", true)
        intent.putExtra("search", binding.inputDistrict.text.toString())
        startActivityForResult(intent, LOCATION_CODE)
    }

    /**
     * The checks run in form order and stop at the first failure, so only one message shows.
     */
    fun isReady(): Boolean {
        // For example, a filled name whose check is still pending gets the name's info text, which
        // at that point is the checking message, and phone or email problems are not reported yet.
        val message = when {
            binding.inputName.text.toString().trim().isEmpty() -> "Tulis Nama Kios"
            !store_name_checking -> store_name_checking_info
            binding.inputPhone.text.toString().trim().isEmpty() -> "Tulis Nomor telepon"
            !store_phone_checking -> store_phone_checking_info
            binding.inputEmail.text.toString().trim().isEmpty() -> "Tulis Email"
            !store_email_checking -> store_email_checking_info
            chooseDistrict == null -> "Masukkan Kecamatan"
            binding.inputPostalCode.text.toString().trim().isEmpty() -> "Masukkan Kode Pos"
            // The length is measured after trimming, so "  Jl 1 " (4 characters) is rejected.
            binding.inputAddress.text.toString().trim().length < 5 -> "Alamat Minimal 5 Karakter"
            lat == null -> "Pilih Alamat berdasarkan pinpoint"
            else -> null
        }
        if (message != null) {
            showCustomSnackbar(this, binding.root, message, true, 10)
            return false
        }
        return true
    }

    fun resetProgressName() {
        binding.layoutProgressName.visibility = View.GONE
        binding.progressBarName.visibility = View.GONE
        binding.indicatorFailedName.visibility = View.GONE
        binding.indicatorSuccessName.visibility = View.GONE
    }

    fun resetProgressPhone() {
        binding.layoutProgressPhone.visibility = View.GONE
        binding.progressBarPhone.visibility = View.GONE
        binding.indicatorFailedPhone.visibility = View.GONE
        binding.indicatorSuccessPhone.visibility = View.GONE
    }

    fun resetProgressEmail() {
        binding.layoutProgressEmail.visibility = View.GONE
        binding.progressBarEmail.visibility = View.GONE
        binding.indicatorFailedEmail.visibility = View.GONE
        binding.indicatorSuccessEmail.visibility = View.GONE
    }

    /**
     * Shows one availability state on a field's indicator: 0 checking, 1 available, 2 taken.
     */
    fun showProgress(layout: View, progress: View, success: View, failed: View, state: Int) {
        // The layout is always shown. A state outside 0–2 hides all three indicators but leaves
        // the layout visible.
        layout.visibility = View.VISIBLE
        progress.visibility = if (state == 0) View.VISIBLE else View.GONE
        success.visibility = if (state == 1) View.VISIBLE else View.GONE
        failed.visibility = if (state == 2) View.VISIBLE else View.GONE
    }

    fun checkStoreName(name: String) {
        // The checking state shows first; the callback later switches it to 1 or 2.
        showProgress(binding.layoutProgressName, binding.progressBarName, binding.indicatorSuccessName, binding.indicatorFailedName, 0)
        callbackCheckStoreName?.cancel()
        callbackCheckStoreName = service.checkStoreName(name)
        callbackCheckStoreName!!.enqueue(AvailabilityCallback { ok, message ->
            store_name_checking = ok
            if (!ok) store_name_checking_info = message
            showProgress(binding.layoutProgressName, binding.progressBarName, binding.indicatorSuccessName, binding.indicatorFailedName, if (ok) 1 else 2)
        })
    }

    fun checkStorePhone(phone: String) {
        showProgress(binding.layoutProgressPhone, binding.progressBarPhone, binding.indicatorSuccessPhone, binding.indicatorFailedPhone, 0)
        callbackCheckStorePhone?.cancel()
        callbackCheckStorePhone = service.checkStorePhone(phone)
        callbackCheckStorePhone!!.enqueue(AvailabilityCallback { ok, message ->
            store_phone_checking = ok
            if (!ok) store_phone_checking_info = message
            showProgress(binding.layoutProgressPhone, binding.progressBarPhone, binding.indicatorSuccessPhone, binding.indicatorFailedPhone, if (ok) 1 else 2)
        })
    }

    fun checkStoreEmail(email: String) {
        showProgress(binding.layoutProgressEmail, binding.progressBarEmail, binding.indicatorSuccessEmail, binding.indicatorFailedEmail, 0)
        callbackCheckStoreEmail?.cancel()
        callbackCheckStoreEmail = service.checkStoreEmail(email)
        callbackCheckStoreEmail!!.enqueue(AvailabilityCallback { ok, message ->
            store_email_checking = ok
            if (!ok) store_email_checking_info = message
            showProgress(binding.layoutProgressEmail, binding.progressBarEmail, binding.indicatorSuccessEmail, binding.indicatorFailedEmail, if (ok) 1 else 2)
        })
    }

    /**
     * The availability answer of the three checks: statusCode 200 means free; any other answer
     * carries the reason, which is also shown. A cancelled call (a newer edit) changes nothing.
     */
    inner class AvailabilityCallback(val result: (Boolean, String) -> Unit) : Callback<GeneralSchema> {
        override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
            // An HTTP success whose body status is not 200 counts as taken. The reason then comes
            // from the body's message, while a non-2xx reply is parsed by Util.parseError.
            if (response.isSuccessful && response.body()?.statusCode == 200) {
                result(true, "")
            } else {
                val message = if (response.isSuccessful) "" + response.body()?.message else Util.parseError(response)
                showCustomSnackbar(this@CreateStoreActivity, binding.root, message, true, 10)
                result(false, message)
            }
        }

        override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
            if (call.isCanceled) return
            // A network failure also clears the flag. isReady keeps blocking until a new edit
            // starts a new check.
            val message = Util.checkApiError(this@CreateStoreActivity, t)
            showCustomSnackbar(this@CreateStoreActivity, binding.root, message, true, 10)
            result(false, message)
        }
    }

    /**
     * Each call builds a new sheet and binding, but reuses the shared fastAdapter. The Ref holders
     * let the watcher and the click listener reach this sheet's dialog, binding and timer.
     */
    fun showDialogSearchDistrict() {
        val bottomDialog = Ref.ObjectRef<BottomSheetDialog>()
        bottomDialog.element = BottomSheetDialog(this, R.style.DialogStyle)
        val bindingDialog = Ref.ObjectRef<CustomDialogSearchDistrictBinding>()
        bindingDialog.element = CustomDialogSearchDistrictBinding.inflate(layoutInflater)
        bottomDialog.element.setContentView(bindingDialog.element.root)
        bottomDialog.element.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        bindingDialog.element.search.requestFocus()
        bindingDialog.element.textDefault.text = getString(R.string.text_fill_regency_or_district_store)
        bindingDialog.element.revList.layoutManager = LinearLayoutManager(this)
        bindingDialog.element.revList.adapter = fastAdapter
        bindingDialog.element.revList.isNestedScrollingEnabled = false

        val isFirst = Ref.BooleanRef()
        // Starts false and is handed to the watcher, which shares the same holder.
        isFirst.element = false
        val timer = Ref.ObjectRef<Timer>()
        timer.element = Timer()
        districtTimer = timer
        // The 3000 ms delay passed here is the district search's debounce.
        bindingDialog.element.search.addTextChangedListener(SearchDistrictWatcher(isFirst, timer, 3000L, this, bindingDialog))

        // This replaces the shared adapter's click listener each time a sheet opens, so clicks go
        // to the newest sheet.
        fastAdapter.onClickListener = SearchDistrictClickListener(bottomDialog, this)

        bindingDialog.element.buttonClose.setOnClickListener { bottomDialog.element.dismiss() }
        bottomDialog.element.show()
        // The background is made transparent only after show.
        bottomDialog.element.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // setSoftInputMode replaces the whole mode, so once the sheet is shown this drops the
        // always-visible state set earlier and keeps only resizing.
        bottomDialog.element.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * The keyboard is hidden and the list swapped for the progress bar while the request runs.
     */
    fun searchDistrict(search: String, binding: CustomDialogSearchDistrictBinding) {
        Util.hideKeyboard(this)
        binding.revList.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE

        val listener = Ref.ObjectRef<View.OnClickListener>()
        // The retry listener runs the same search again with the same sheet binding; the second
        // listener below only does the dismiss step.
        listener.element = View.OnClickListener {
            checkDialogDismissable(dialog)
            searchDistrict(search, binding)
        }
        val listener2 = Ref.ObjectRef<View.OnClickListener>()
        listener2.element = View.OnClickListener { checkDialogDismissable(dialog) }

        // Stored so that onDestroy can cancel it.
        callbackGetDistrict = service.searchDistrict(search)
        callbackGetDistrict!!.enqueue(SearchDistrictCallback(binding, this, listener, listener2))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With RESULT_OK, data is expected to be present; the !! throws otherwise.
        if (requestCode == LOCATION_CODE && resultCode == RESULT_OK) {
            // A latitude of 0.0 is what an absent extra reads as, so it is ignored.
            if (data!!.getBooleanExtra("isFinish", false) && data.getDoubleExtra("lat", 0.0) != 0.0) {
                lat = data.getDoubleExtra("lat", 0.0)
                // lng is read with the same 0.0 default, and only after lat has passed the
                // non-zero test.
                lng = data.getDoubleExtra("lng", 0.0)
                binding.inputDetailPinPoint.text = data.getStringExtra("pitPointDetail")
            }
        }
        if (requestCode == CREATE_CODE && resultCode == RESULT_OK) {
            // The result is passed on only when the photo step reports isFinish; otherwise this
            // form stays open with its values.
            if (data != null && data.getBooleanExtra("isFinish", false)) {
                val intent = Intent()
                intent.putExtra("isFinish", true)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }
}
