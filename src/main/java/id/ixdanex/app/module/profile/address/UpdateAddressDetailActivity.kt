/*
 * Lets the user edit one saved address received as the "address" intent extra, prefilling the form
 * from it and falling back to the logged-in user's name and phone. A district is picked in a
 * bottom-sheet search that queries the API after typing pauses, and a map pin point comes back
 * from AddAddressActivity through onActivityResult into chooseLocation. On save, isReady checks
 * the fields in a fixed order, the form is copied into a new Address carrying ids from either the
 * newly picked district or the original one, and updateUserAddress sends it, returning RESULT_OK
 * with "isFinish" on success. Setup runs in the order onCreate, initConfig, initUI, setListener,
 * and both stored Retrofit calls are cancelled in onDestroy.
 */
package id.ixdanex.app.module.profile.address

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterSearchDistrict
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityUpdateAddressDetailBinding
import id.ixdanex.app.databinding.CustomDialogSearchDistrictBinding
import id.ixdanex.app.model.Address
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.DistrictSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.io.IOException
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateAddressDetailActivity : BaseActivity() {

    /**
     * Assigned in initConfig with a non-null assertion, so every request below assumes
     * Util.getAPIHelper returned a helper.
     */
    lateinit var service: APIHelper
    var token: Token? = null
    var loginUser: User? = null
    private lateinit var binding: ActivityUpdateAddressDetailBinding
    lateinit var adapter: ItemAdapter<AdapterSearchDistrict>
    lateinit var fastAdapter: FastAdapter<AdapterSearchDistrict>
    /**
     * Last query actually sent to the district search; showDialogSearchDistrict puts it back into
     * the search box when the sheet is reopened.
     */
    var searchDistrict = ""
    /**
     * Coordinates used on save; seeded from detailAddress in initUI and replaced with a
     * lat/lng-only Address when a pin point comes back.
     */
    var chooseLocation: Address? = null
    /**
     * Address being edited, read from the intent; its id is copied into the saved Address and its
     * district ids are used when no new district was picked.
     */
    var detailAddress: Address? = null
    /**
     * Both calls are kept only so onDestroy can cancel a request that is still running; each stays
     * null until its first request.
     */
    var callbackGetDistrict: Call<DistrictSchema>? = null
    var callbackUpdateUserAddress: Call<GeneralSchema>? = null
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult.
     */
    var LOCATION_CODE = 1111
    /**
     * Null until a row is tapped in the search sheet; once set, its district, regency and province
     * ids take precedence over detailAddress on save.
     */
    var chooseDistrict: AdapterSearchDistrict? = null
    /**
     * When true, back navigation is allowed even if the edited address has no district yet.
     */
    var fromSetting = false


    /**
     * The binding is assigned before initConfig because initConfig and initUI both read views from
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = ActivityUpdateAddressDetailBinding.inflate(layoutInflater)
        binding = view
        setContentView(view.root)
        initConfig()
    }

    /**
     * Either call may still be null if no search or save was ever started, hence the null checks
     * before cancel.
     */
    override fun onDestroy() {
        if (callbackUpdateUserAddress != null) {
            callbackUpdateUserAddress!!.cancel()
        }
        if (callbackGetDistrict != null) {
            callbackGetDistrict!!.cancel()
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Looks only at the original detailAddress, so picking a district in the sheet does not by
        // itself lift this block; leaving then requires a successful save or fromSetting.
        if (detailAddress!!.district == null && !fromSetting) {
            showCustomSnackbar(this, binding.root, "Lengkapi Alamat terlebih dahulu", true, 10)
        } else {
            finish()
        }
    }

    /**
     * Reads the API helper, token and logged-in user from the application before anything needs
     * them.
     */
    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        loginUser = IxdanexApplication.getInstance(this).loginUser
        // Without the address extra the activity finishes and returns before the adapters exist,
        // so initUI and the listeners are never set up.
        if (intent.getSerializableExtra("address") == null) {
            showCustomSnackbar(this, binding.root, "finish", true, 10)
            finish()
            return
        }
        detailAddress = intent.getSerializableExtra("address") as Address
        intent.getBooleanExtra("fromSetting", false)
        fromSetting = intent.getBooleanExtra("fromSetting",false)
        // One adapter pair is created here and reused by every opening of the search sheet, so
        // earlier results stay listed until a new search clears them.
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        initUI()
    }

    /**
     * Each text field prefers the stored address value; the label falls back to a fixed default
     * and the name and phone to the logged-in user.
     */
    override fun initUI() {
        if (!Util.isTextEmpty(detailAddress?.title)) {
            binding.inputLabel.setText(detailAddress!!.title)
        } else {
            binding.inputLabel.setText("Rumah")
        }
        if (!Util.isTextEmpty(detailAddress?.name)) {
            binding.inputReceiverName.setText(detailAddress!!.name)
        } else {
            binding.inputReceiverName.setText(loginUser?.name)
        }
        if (!Util.isTextEmpty(detailAddress?.phone)) {
            binding.inputPhone.setText(detailAddress!!.phone)
        } else {
            binding.inputPhone.setText(loginUser?.phone)
        }
        binding.inputAddress.setText(detailAddress!!.street)
        val title: String
        // With a district the field shows "district, regency, province", which also requires
        // regency and province to be non-null. Without one, a grey placeholder is shown, the pin
        // point section and its copy/edit buttons are hidden, and the toolbar title changes.
        if (detailAddress!!.district != null) {
            binding.inputDistrict.setText(
                detailAddress!!.district!!.name + ", " + detailAddress!!.regency!!.name + ", " + detailAddress!!.province!!.name)
            title = "Detail Alamat"
        } else {
            binding.inputDistrict.setText("Masukan Kecamatan")
            binding.inputDistrict.setTextColor(resources.getColor(R.color.grey5))
            binding.layoutPinPointAddress.visibility = View.GONE
            binding.copyLocation.visibility = View.INVISIBLE
            binding.editLocation.visibility = View.INVISIBLE
            title = "Lengkapi Alamat"
        }
        binding.toolbar.title.text = title
        binding.inputPostalCode.setText(detailAddress!!.postal_code)
        // A separate Address holds the location fields, so a new pin point can replace it later
        // without touching detailAddress.
        chooseLocation = Address()
        chooseLocation!!.district = detailAddress?.district
        chooseLocation!!.regency = detailAddress!!.regency
        chooseLocation!!.province = detailAddress!!.province
        chooseLocation!!.lat = detailAddress!!.lat
        chooseLocation!!.lng = detailAddress!!.lng
        chooseLocation!!.coordinate_detail = detailAddress!!.coordinate_detail
        if (!Util.isTextEmpty(chooseLocation!!.coordinate_detail)) {
            binding.inputDetailPinPoint.setText(chooseLocation!!.coordinate_detail)
        }
        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { v: View? -> onBackPressed() }
        binding.label5.setOnClickListener { v: View? -> showDialogSearchDistrict() }
        binding.inputDistrict.setOnClickListener { v: View? -> showDialogSearchDistrict() }
        // Tapping the pin point field and the edit button open the same map screen with the same
        // extras; the current district text, placeholder included, goes along as "search", and the
        // result returns through onActivityResult under LOCATION_CODE.
        binding.inputDetailPinPoint.setOnClickListener { view: View? ->
            val inte = Intent(
                this,
                AddAddressActivity::class.java)
            inte.putExtra("isUser", true)
            inte.putExtra("isUserUpdate", true)
            inte.putExtra("search", binding.inputDistrict.text.toString() + "")
            startActivityForResult(inte, LOCATION_CODE)
        }

        binding.editLocation.setOnClickListener { view: View? ->

            val inte = Intent(
                this,
                AddAddressActivity::class.java)
            inte.putExtra("isUser", true)
            inte.putExtra("isUserUpdate", true)
            inte.putExtra("search", binding.inputDistrict.text.toString() + "")
            startActivityForResult(inte, LOCATION_CODE)
        }

        // Copies the geocoded pin point text into the street field and moves the cursor to its
        // end.
        binding.copyLocation.setOnClickListener { view: View? ->
            val pinPoint: String = binding.inputDetailPinPoint.text.toString()
            binding.inputAddress.setText(pinPoint)
            binding.inputAddress.setSelection(pinPoint.length)

            Toast.makeText(
                this,
                "Alamat telah diganti sesuai pinpoint", Toast.LENGTH_SHORT
            ).show()

        }
        // Nothing is sent unless isReady passes; a fresh Address is built from the form rather
        // than editing detailAddress.
        binding.buttonSave.setOnClickListener { v: View? ->
            if (isReady()) {
                val address = Address()
                address.id = detailAddress!!.id
                address.street = binding.inputAddress.text.toString()
                address.title = binding.inputLabel.text.toString()
                address.name = binding.inputReceiverName.text.toString()
                address.phone = binding.inputPhone.text.toString()
                // isReady has already ensured that whichever source is used has a district;
                // regency and province are assumed present alongside it.
                if (chooseDistrict != null) {
                    address.district_id = chooseDistrict!!.district!!.id
                    address.regency_id = chooseDistrict!!.regency!!.id
                    address.province_id = chooseDistrict!!.province!!.id
                } else {
                    address.district_id = detailAddress!!.district!!.id
                    address.regency_id = detailAddress!!.regency!!.id
                    address.province_id = detailAddress!!.province!!.id
                }
                address.postal_code = binding.inputPostalCode.text.toString()
                // Coordinates come from chooseLocation, while the pin point description is taken
                // from what the field currently shows.
                address.lat = chooseLocation!!.lat
                address.lng = chooseLocation!!.lng
                address.coordinate_detail = binding.inputDetailPinPoint.text.toString()
                updateUserAddress(address)
            }
        }
    }

    /**
     * warning stays true while the form is valid; every check after the first also requires
     * warning, so only the first failing field shows a snackbar. Order: label, receiver name,
     * phone, street, district text, district object, postal code, pin point.
     */
    fun isReady(): Boolean {
        var warning = true
        if (binding.inputLabel.text.toString().trim().isEmpty()) {
            showCustomSnackbar(this, binding.root, "Masukkan Label Alamat", true, 10)
            warning = false
        }
        if (binding.inputReceiverName.text.toString().trim().isEmpty() && warning) {
            showCustomSnackbar(this, binding.root, "Masukkan Nama Penerima", true, 10)
            warning = false
        }
        if (binding.inputPhone.text.toString().trim().isEmpty() && warning) {
            showCustomSnackbar(this, binding.root, "Masukkan Nomor Telepon", true, 10)
            warning = false
        }
        // Length is measured after trimming, so " Jl 1 " (4 characters once trimmed) fails the
        // five-character minimum.
        if (binding.inputAddress.text.toString().trim().isEmpty() && warning) {
            showCustomSnackbar(this, binding.root, "Masukkan Detail Alamat", true, 10)
            warning = false
        } else if (binding.inputAddress.text.toString()
                .trim().length < 5 && warning) {
            showCustomSnackbar(this, binding.root, "Alamat Minimal 5 Karakter", true, 10)
            warning = false
        }
        if (binding.inputDistrict.text.toString().trim().isEmpty() && warning) {
            showCustomSnackbar(this, binding.root, "Masukkan Kecamatan", true, 10)
            warning = false
        }
        // With no new pick, the original address must already have a district; with a pick, that
        // pick must carry a district.
        if (chooseDistrict == null && warning) {
            if (detailAddress?.district == null && warning) {
                showCustomSnackbar(this, binding.root, "Masukkan Kecamatan", true, 10)
                warning = false
            }
        } else if (chooseDistrict?.district == null && warning) {
            showCustomSnackbar(this, binding.root, "Masukkan Kecamatan", true, 10)
            warning = false
        }
        if (binding.inputPostalCode.text.toString().trim().isEmpty() && warning) {
            showCustomSnackbar(this, binding.root, "Masukkan Kode Pos", true, 10)
            warning = false
        }
        if (chooseLocation == null && warning) {
            showCustomSnackbar(this,
                binding.root,
                "Pilih Alamat (Berdasarkan pinpoint)",
                true,
                10)
            warning = false
        } else if (chooseLocation?.lat == null || chooseLocation?.lat == 0.0) {
            if (warning) {
                showCustomSnackbar(this,
                    binding.root,
                    "Pilih Alamat (Berdasarkan pinpoint)",
                    true,
                    10)
                warning = false
            }
        }
        return warning
    }

    /**
     * Acts only on this screen's request code with RESULT_OK, an "isFinish" flag, and a latitude
     * other than the 0.0 default.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LOCATION_CODE && resultCode == RESULT_OK) {
            if (data!!.getBooleanExtra("isFinish", false)) {
                if (data.getDoubleExtra("lat", 0.0) != 0.0) {
                    val lat = data.getDoubleExtra("lat", 0.0)
                    val lng = data.getDoubleExtra("lng", 0.0)
                    // The new Address holds only lat and lng; saving still takes district ids from
                    // chooseDistrict or detailAddress.
                    chooseLocation = Address()
                    chooseLocation!!.lat = lat
                    chooseLocation!!.lng = lng
                    val pitPointDetail = data.getStringExtra("pitPointDetail")
                    binding.inputDetailPinPoint.setText(pitPointDetail)
                    // Reveals the copy and edit buttons that initUI hides for an address without a
                    // district.
                    binding.copyLocation.visibility = View.VISIBLE
                    binding.editLocation.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * chooseLocation is replaced at once, before the lookup finishes. Geocoder.getFromLocation
     * blocks, so it runs on a new thread, and the results are applied through runOnUiThread; an
     * IOException is printed and nothing on screen changes.
     */
    fun getAddress(latlng: LatLng) {
        chooseLocation = Address()
        chooseLocation!!.lat = latlng.latitude
        chooseLocation!!.lng = latlng.longitude
        Thread {
            try {
                val geocoder = Geocoder(this, Locale.getDefault())
                // Call the synchronous getFromLocation() method by passing in the lat/long values.
                val addresses = geocoder.getFromLocation(latlng.latitude, latlng.longitude, 1)
                runOnUiThread {
                    if (addresses != null) {
                        if (addresses.size > 0) {
                            Log.d("GET_POSITION_ADDRESS2", addresses.toString() + " : ")
                            val address = addresses[0].getAddressLine(0)
                            val province = addresses[0].adminArea
                            val regency = addresses[0].subAdminArea
                            val district = addresses[0].locality
                            val road = addresses[0].thoroughfare
                            val postalCode = addresses[0].postalCode
                            // Falls back to the second comma-separated part of the first address
                            // line when there is no thoroughfare or it is "Unnamed Road"; for "12
                            // Main St, Springfield, X" that gives "Springfield".
                            var realRoad = road ?: address.split(", ".toRegex()).toTypedArray()[1]
                            if (realRoad == "Unnamed Road") {
                                realRoad = address.split(", ".toRegex()).toTypedArray()[1]
                            }
                            // A locality containing "District" is rebuilt as "Kecamatan" plus
                            // every other word, so "Foo District" becomes "Kecamatan Foo".
                            var finalDistrict = district
                            if (finalDistrict.contains("District", ignoreCase = true)) {
                                finalDistrict = "Kecamatan"
                                for (sa in district.split(" ".toRegex()).toTypedArray()) {
                                    if (!sa.equals("District", ignoreCase = true)) {
                                        finalDistrict += " $sa"
                                    }
                                }
                            }
                            // The same rewriting for the sub-admin area: "Bar Regency" becomes
                            // "Kabupaten Bar" and "Baz City" becomes "Kota Baz"; the Regency test
                            // runs first.
                            var finalRegency = regency
                            if (regency.contains("Regency", ignoreCase = true)) {
                                finalRegency = "Kabupaten"
                                for (sa in regency.split(" ".toRegex()).toTypedArray()) {
                                    if (!sa.equals("Regency", ignoreCase = true)) {
                                        finalRegency += " $sa"
                                    }
                                }
                            } else if (regency.contains("City", ignoreCase = true)) {
                                finalRegency = "Kota"
                                for (sa in regency.split(" ".toRegex()).toTypedArray()) {
                                    if (!sa.equals("City", ignoreCase = true)) {
                                        finalRegency += " $sa"
                                    }
                                }
                            }
                            // The result reads "road district, regency, province" plus ", postal"
                            // when a postal code exists, e.g. "Main St Kecamatan Foo, Kabupaten
                            // Bar, Qux, 12345".
                            var finalAddress = "$finalDistrict, $finalRegency, $province"
                            if (postalCode != null) {
                                finalAddress = "$finalAddress, $postalCode"
                            }
                            finalAddress = "$realRoad $finalAddress"
                            binding.inputDetailPinPoint.setText(finalAddress)
                        }
                    } else {
                        Toast.makeText(this, "Alamat tidak ditemukan", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * A new bottom sheet and binding are made on every call, but the list is bound to the shared
     * fastAdapter, so its click listener is reassigned here each time.
     */
    fun showDialogSearchDistrict() {
        val dialog = BottomSheetDialog(this)
        val b = CustomDialogSearchDistrictBinding.inflate(layoutInflater)
        dialog.setContentView(b.root)
        // Setting the saved query into the box further down fires afterTextChanged once; this flag
        // swallows that first event so reopening the sheet does not start a search.
        var firstSearch = true
        b.revList.layoutManager = LinearLayoutManager(this)
        b.revList.adapter = fastAdapter
        b.revList.isNestedScrollingEnabled = false
        // Debounce: each edit cancels the pending timer and schedules a new task 3000 ms out, so
        // only the last edit of a burst searches. Timer tasks run off the main thread, hence
        // runOnUiThread.
        var timer = Timer()
        b.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (!firstSearch) {
                    timer.cancel()
                    timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            runOnUiThread {
                                // Queries longer than two trimmed characters are sent ("abc"
                                // searches); shorter ones just clear any listed results.
                                if (s.toString().trim { it <= ' ' }.length > 2) {
                                    searchDistrict(s.toString().trim(),
                                        b)
                                } else {
                                    if (adapter.adapterItemCount > 0) {
                                        adapter.clear()
                                    }
                                }
                            }
                        }
                    }, 3000)
                } else {
                    firstSearch = false
                }
            }
        })
        // The keyboard search action cancels the pending debounce and applies the same length rule
        // immediately; it returns false either way.
        b.search.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                timer.cancel()
                if (b.search.text.toString().trim { it <= ' ' }.length > 2) {
                    searchDistrict(b.search.text.toString().trim(),
                        b)
                    return@setOnEditorActionListener false
                }
                if (adapter.adapterItemCount > 0) {
                    adapter.clear()
                }
                return@setOnEditorActionListener false
            }
            false
        }
        // Selecting a row closes the sheet, clears the postal code when the picked district id
        // differs from the current one, then stores the pick, shows its name in the darker text
        // colour and reveals the pin point section.
        fastAdapter.onClickListener = { v: View?, adapter: IAdapter<AdapterSearchDistrict>, item: AdapterSearchDistrict, position: Int ->
            dialog.dismiss()
            if (chooseDistrict == null) {
                // With no earlier pick, the comparison is against the district the address was
                // opened with.
                if (detailAddress?.district != null) {
                    if (item.district!!.id != detailAddress!!.district!!.id) {
                        binding.inputPostalCode.setText("")
                    }
                }
            } else {
                // After an earlier pick, the comparison is against that pick instead.
                if (chooseDistrict?.district != null) {
                    if (item.district!!.id != chooseDistrict!!.district?.id) {
                        binding.inputPostalCode.setText("")
                    }
                }
            }
            chooseDistrict = item
            binding.inputDistrict.setText(item.name)
            binding.inputDistrict.setTextColor(resources.getColor(R.color.grey_darker))
            binding.layoutPinPointAddress.visibility = View.VISIBLE
            false
        }
        if (firstSearch) {
            b.search.setText(searchDistrict)
            b.search.setSelection(searchDistrict.length)
        }
        b.buttonClose.setOnClickListener { v: View? -> dialog.dismiss() }
        // Dismissing the sheet in any way cancels a pending debounced search so it cannot run
        // after the sheet is gone.
        dialog.setOnDismissListener { timer.cancel() }
        dialog.show()
        // The window is adjusted only after show, once the dialog has created its window.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Stores the query for the next opening of the sheet and swaps the list for a progress bar
     * until a response or failure arrives.
     */
    fun searchDistrict(search: String, b: CustomDialogSearchDistrictBinding) {
        Util.hideKeyboard(this)
        searchDistrict = search
        b.revList.visibility = View.GONE
        b.progressBar.visibility = View.VISIBLE
        // Retry dismisses the error dialog and resends the same query into the same sheet.
        val retry = View.OnClickListener { v: View? ->
            getDialog()!!.dismiss()
            searchDistrict(search, b)
        }
        val cancel = View.OnClickListener { v: View? -> getDialog()!!.dismiss() }
        val call = service.searchDistrict(search)
        callbackGetDistrict = call
        callbackGetDistrict!!.enqueue(object : Callback<DistrictSchema?> {
            override fun onResponse(
                call: Call<DistrictSchema?>, response: Response<DistrictSchema?>,
            ) {
                if (response.isSuccessful) {
                    val result = response.body()
                    b.revList.visibility = View.VISIBLE
                    b.progressBar.visibility = View.GONE
                    // An HTTP success whose body status is missing or not 200 is shown as an alert
                    // with the server message, leaving the old results in place.
                    if (result!!.statusCode == null || result.statusCode != 200) {
                        showAlert(getString(R.string.text_warning),
                            "" + result.message,
                            { v: View? -> getDialog()!!.dismiss() })
                    } else {
                        val districts = result.data
                        // The previous items are cleared before the new results are listed.
                        adapter.clear()
                        if (districts!!.isNotEmpty()) {
                            for (district in districts) {
                                val item = AdapterSearchDistrict(this@UpdateAddressDetailActivity)
                                item.id = district.id
                                // Each row is labelled "district, regency, province", so every
                                // returned district must carry a regency with a province.
                                item.name =
                                    (district.name + ", " + district.regency!!.name + ", " + district.regency!!.province!!.name)
                                item.district = district
                                item.regency = district.regency
                                item.province = district.regency!!.province
                                adapter.add(item)
                            }
                        }
                    }
                } else {
                    // A non-2xx response restores the list and shows the parsed error message.
                    b.revList.visibility = View.VISIBLE
                    b.progressBar.visibility = View.GONE
                    showAlert(getString(R.string.text_warning),
                        "" + Util.parseError(response),
                        { v: View? -> getDialog()!!.dismiss() })
                }
            }

            // Network failures and cancellation both land here, and retry and cancel are handed to
            // handleLoadFailure.
            override fun onFailure(call: Call<DistrictSchema?>, t: Throwable) {
                b.revList.visibility = View.VISIBLE
                b.progressBar.visibility = View.GONE
                handleLoadFailure(t, retry, cancel)
            }
        })
    }

    /**
     * A loading dialog is shown first, and every outcome begins by dismissing whatever getDialog
     * returns. Retry resends the same Address.
     */
    fun updateUserAddress(param: Address) {
        showLoading()
        val retry = View.OnClickListener { v: View? ->
            getDialog()!!.dismiss()
            updateUserAddress(param)
        }
        val cancel = View.OnClickListener { v: View? -> getDialog()!!.dismiss() }
        // The token must be non-null here; its data is sent with a "bearer " prefix.
        val call = service.updateUserAddress("bearer " + token!!.data, param)
        callbackUpdateUserAddress = call
        if (call != null) {
            callbackUpdateUserAddress!!.enqueue(object : Callback<GeneralSchema?> {
                override fun onResponse(
                    call: Call<GeneralSchema?>, response: Response<GeneralSchema?>,
                ) {
                    getDialog()!!.dismiss()
                    if (response.isSuccessful) {
                        val result = response.body()
                        // A missing or non-200 body status keeps the form open and shows the
                        // server message.
                        if (result!!.statusCode == null || result.statusCode != 200) {
                            showCustomSnackbar(this@UpdateAddressDetailActivity,
                                binding.root,
                                result.message!!,
                                true,
                                10)
                        } else {
                            // On success the caller receives RESULT_OK with "isFinish" set, the
                            // same flag this screen checks on results from the map screen.
                            val data = Intent()
                            data.putExtra("isFinish", true)
                            setResult(RESULT_OK, data)
                            finish()
                        }
                    } else {
                        showCustomSnackbar(this@UpdateAddressDetailActivity,
                            binding.root,
                            Util.parseError(response)!!,
                            true,
                            10)
                    }
                }

                // On failure the loading dialog is replaced by handleLoadFailure with retry and
                // cancel actions.
                override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                    getDialog()!!.dismiss()
                    handleLoadFailure(t, retry, cancel)
                }
            })
        }
    }
}
