/*
 * Collects a new address for the logged-in user and sends it to the API. Setup runs in a fixed
 * chain (onCreate, initConfig, initUI, setListener), so the service, token, user and adapters
 * exist before any listener can fire. The district comes from a bottom-sheet search whose
 * debounced queries fill a shared item adapter, and the pinpoint comes back from
 * AddAddressActivity through onActivityResult; they end up in chooseDistrict and chooseLocation.
 * Save checks the form with isReady, builds an Address from those two values and the inputs, and
 * posts it. On success the screen finishes with RESULT_OK and an isFinish extra.
 */
package id.ixdanex.app.module.profile.address

import android.app.Activity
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
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterSearchDistrict
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityCreateAddressDetailBinding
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

class CreateAddressDetailActivity : BaseActivity() {

    lateinit var binding : ActivityCreateAddressDetailBinding

    lateinit var service : APIHelper
    var token: Token? = null
    var loginUser: User? = null

    /**
     * Read from the "count" extra, with -1 when the extra is absent; only an exact 0 makes the
     * saved address primary.
     */
    var countAddress = 0

    /**
     * Request code for the pinpoint picker; both pinpoint buttons start with it and
     * onActivityResult only reacts to results carrying it.
     */
    var LOCATION_CODE = 1111
    /**
     * Stays null until a pinpoint result with a non-zero latitude arrives; isReady refuses to save
     * while it is null or its lat is 0.0.
     */
    var chooseLocation: Address? = null
    /**
     * The search item tapped in the district dialog; its district, regency and province ids are
     * copied into the saved Address.
     */
    var chooseDistrict: AdapterSearchDistrict? = null

    /**
     * Holds the submit request created by addUserAddress; a retry replaces it.
     */
    var callbackAddUserAddress: Call<GeneralSchema>? = null

    /**
     * Only the latest district request is held, and onDestroy cancels that one.
     */
    var callbackGetDistrict: Call<DistrictSchema>? = null

    /**
     * Mirrors the dialog's current debounce timer so onDestroy can cancel a pending search after
     * the dialog's own references are gone.
     */
    private var districtTimer: Timer? = null

    /**
     * Last query actually sent; it pre-fills the search box when the dialog is opened again.
     */
    var searchDistrict = ""
    /**
     * Created once in initConfig and reused by every opening of the dialog, so earlier results are
     * still listed when it reopens.
     */
    lateinit var adapter : ItemAdapter<AdapterSearchDistrict>
    lateinit var fastAdapter : FastAdapter<AdapterSearchDistrict>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateAddressDetailBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        initConfig()

    }

    override fun onDestroy() {
        // Stops the latest district request and any pending debounce task when the screen is
        // destroyed.
        callbackGetDistrict?.cancel()
        districtTimer?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        loginUser = IxdanexApplication.getInstance(this).loginUser

        // The -1 default makes a missing extra produce a non-primary address.
        countAddress = intent.getIntExtra("count", -1)

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Tambah Alamat"

        // Pre-fills contact fields from the logged-in user; a null user or field leaves the box
        // empty.
        binding.inputPhone.setText(loginUser?.phone)
        binding.inputReceiverName.setText(loginUser?.name)

        // INVISIBLE keeps the layout space; the buttons appear only after onActivityResult accepts
        // a pinpoint.
        binding.copyLocation.visibility = View.INVISIBLE
        binding.editLocation.visibility = View.INVISIBLE

        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        // Tapping either the label or the field opens the same district search sheet.
        binding.label5.setOnClickListener {
            showDialogSearchDistrict()
        }
        binding.inputDistrict.setOnClickListener {
            showDialogSearchDistrict()
        }
        // The current district text is passed as the picker's starting search; the answer comes
        // back through onActivityResult under LOCATION_CODE.
        binding.inputDetailPinPoint.setOnClickListener {
            val intent = Intent(this@CreateAddressDetailActivity, AddAddressActivity::class.java)
            intent.putExtra("isUser", true)
            intent.putExtra("isUserUpdate", true)
            intent.putExtra("search", binding.inputDistrict.text.toString())

            startActivityForResult(intent, LOCATION_CODE)
        }

        // Builds the same intent as the pinpoint field, so editing and first picking behave alike.
        binding.editLocation.setOnClickListener {
            val intent = Intent(this@CreateAddressDetailActivity, AddAddressActivity::class.java)
            intent.putExtra("isUser", true)
            intent.putExtra("isUserUpdate", true)
            intent.putExtra("search", binding.inputDistrict.text.toString())

            startActivityForResult(intent, LOCATION_CODE)
        }

        // Copies the pinpoint description into the street field and puts the cursor at its end.
        binding.copyLocation.setOnClickListener {
            val detailLocation = binding.inputDetailPinPoint.text.toString()
            binding.inputAddress.setText(detailLocation)
            binding.inputAddress.setSelection(detailLocation.length)

            Toast.makeText(this@CreateAddressDetailActivity, "Alamat telah diganti sesuai pinpoint", Toast.LENGTH_SHORT).show()
        }

        binding.buttonSave.setOnClickListener {
            // isReady returns true only when chooseDistrict and chooseLocation are set, which the
            // non-null reads below depend on.
            if(isReady()) {
                val address = Address()
                address.street = binding.inputAddress.text.toString()
                address.title = binding.inputLabel.text.toString()
                address.name = binding.inputReceiverName.text.toString()
                address.phone = binding.inputPhone.text.toString()
                address.district_id = chooseDistrict!!.district!!.id
                address.regency_id = chooseDistrict!!.regency!!.id
                address.province_id = chooseDistrict!!.province!!.id
                address.postal_code = binding.inputPostalCode.text.toString()
                address.lat = chooseLocation!!.lat
                address.lng = chooseLocation!!.lng
                // Example: count 0 gives primary 1; count 3 or the missing-extra -1 both give 0.
                if(countAddress == 0) {
                    address.primary = 1
                } else {
                    address.primary = 0
                }
                address.coordinate_detail = binding.inputDetailPinPoint.text.toString()

                addUserAddress(address)
            }
        }
    }

    /**
     * Checks run in a fixed order and each later one also needs ready to be true, so at most one
     * snackbar is shown, the first failure's. Example: empty label and empty phone show only the
     * label message.
     */
    fun isReady(): Boolean {
        var ready = true

        if(binding.inputLabel.text.toString().trim().isEmpty()) {
            ready = false
            showCustomSnackbar(this@CreateAddressDetailActivity,  binding.root, "Masukkan Label Alamat", true, 10)
        }
        if(binding.inputReceiverName.text.toString().trim().isEmpty() && ready) {
            ready = false
            showCustomSnackbar(this@CreateAddressDetailActivity,  binding.root, "Masukkan Nama Penerima", true, 10)
        }
        if(binding.inputPhone.text.toString().trim().isEmpty() && ready) {
            ready = false
            showCustomSnackbar(this@CreateAddressDetailActivity,  binding.root, "Masukkan Nomor Telepon", true, 10)
        }
        // Lengths are measured after trimming: "  abcd " trims to 4 characters and fails the
        // 5-character minimum.
        if(binding.inputAddress.text.toString().trim().isEmpty() && ready) {
            ready = false
            showCustomSnackbar(this@CreateAddressDetailActivity,  binding.root, "Masukkan Detail Alamat", true, 10)
        } else if(binding.inputAddress.text.toString().trim().length < 5 && ready) {
            ready = false
            showCustomSnackbar(this@CreateAddressDetailActivity,  binding.root, "Alamat Minimal 5 Karakter", true, 10)
        }
        if(chooseDistrict == null && ready) {
            ready = false
            showCustomSnackbar(this@CreateAddressDetailActivity,  binding.root, "Masukkan Kecamatan", true, 10)
        }
        if(binding.inputPostalCode.text.toString().trim().isEmpty() && ready) {
            ready = false
            showCustomSnackbar(this@CreateAddressDetailActivity,  binding.root, "Masukkan Kode Pos", true, 10)
        }
        // A location whose lat is null or 0.0 counts as unpicked, the same rule onActivityResult
        // uses when accepting one.
        if(chooseLocation == null && ready) {
            ready = false
            showCustomSnackbar(this@CreateAddressDetailActivity,  binding.root, "Pilih Alamat (Berdasarkan pinpoint)", true, 10)
        } else if ((chooseLocation?.lat == null || chooseLocation?.lat == 0.0) && ready) {
            ready = false
            showCustomSnackbar(this@CreateAddressDetailActivity,  binding.root, "Pilih Alamat (Berdasarkan pinpoint)", true, 10)
        }

        return ready
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, a cancelled picker, or isFinish false leaves the previous
        // pinpoint unchanged.
        if(requestCode == LOCATION_CODE && resultCode == Activity.RESULT_OK) {
            val isFinish = data!!.getBooleanExtra("isFinish", false)

            if(isFinish == true) {
                val lat = data.getDoubleExtra("lat", 0.0)
                // 0.0 is also the default when the extra is absent, so such a result is ignored.
                if(lat != 0.0) {
                    val lat = data.getDoubleExtra("lat", 0.0)
                    val lng = data.getDoubleExtra("lng", 0.0)
                    chooseLocation = Address()
                    chooseLocation!!.lat = lat
                    chooseLocation!!.lng = lng
                    // The picker's text description under "pitPointDetail" is shown as-is; a
                    // missing extra gives an empty field.
                    val detailLocation = data.getStringExtra("pitPointDetail")
                    binding.inputDetailPinPoint.setText(detailLocation)

                    // Once a pinpoint exists, copying it into the street and reopening the picker
                    // become available.
                    binding.copyLocation.visibility = View.VISIBLE
                    binding.editLocation.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Sets chooseLocation immediately, then reverse-geocodes on a new thread and writes a readable
     * description into the pinpoint field on the UI thread. A null result list shows a toast, an
     * empty list changes nothing, and an IOException is only printed.
     */
    fun getAddress(center: LatLng) {
        chooseLocation = Address()
        chooseLocation!!.lat = center.latitude
        chooseLocation!!.lng = center.longitude

        Thread {
            try {
                // getFromLocation blocks, so it runs off the main thread; it asks for at most one
                // result.
                val geocoder: Geocoder = Geocoder(this, Locale.getDefault())
                val addresses: List<android.location.Address>? =
                    geocoder.getFromLocation(
                        center.latitude,
                        center.longitude,
                        1
                    )
                // View and Toast calls must happen on the main thread.
                runOnUiThread() {
                    if (addresses != null) {
                        if (addresses.size > 0) {
                            Log.d("GET_POSITION_ADDRESS2", addresses.toString() + " : ")
                            val fetchedAddress = addresses[0].getAddressLine(0)
                            val state = addresses[0].adminArea
                            var regency: String = addresses[0].subAdminArea
                            var district: String? = addresses[0].locality
                            var streetName: String? = addresses[0].thoroughfare
                            val postalCode: String? = addresses[0].postalCode

                            // Without a street name, the second comma-separated part of the full
                            // line is used: "A, B, C" gives "B".
                            if(streetName == null) {
                                var splitAddress = fetchedAddress.split(", ")
                                streetName = splitAddress[1]
                            }

                            // A literal "Unnamed Road" is replaced by the same comma-split
                            // fallback.
                            if(streetName == "Unnamed Road") {
                                var splitAddress = fetchedAddress.split(", ")
                                streetName = splitAddress[1]
                            }

                            // Moves an English "District" word to a "Kecamatan" prefix: "Foo
                            // District" splits to ["Foo", "District"] and becomes "Kecamatan Foo".
                            if(district!!.contains("District", true)) {
                                var spaceSplit = district.split(" ")
                                district = "Kecamatan"
                                for(string in spaceSplit) {
                                    if(!string.equals("District", true)) {
                                        district += " " + string
                                    }
                                }
                            }

                            // Same rewrite for the regency: "Bar Regency" becomes "Kabupaten Bar",
                            // otherwise "Baz City" becomes "Kota Baz"; the Regency check wins when
                            // both words appear.
                            if(regency!!.contains("Regency", true)) {
                                var spaceSplit = regency.split(" ")
                                regency = "Kabupaten"
                                for(string in spaceSplit) {
                                    if(!string.equals("Regency", true)) {
                                        regency += " " + string
                                    }
                                }
                            } else if(regency!!.contains("City", true)) {
                                var spaceSplit = regency.split(" ")
                                regency = "Kota"
                                for(string in spaceSplit) {
                                    if(!string.equals("City", true)) {
                                        regency += " " + string
                                    }
                                }
                            }

                            // Joins district, regency and state with commas; the postal code is
                            // appended only when the geocoder supplied one.
                            var completeAddress = "$district, $regency, $state"

                            if(postalCode != null) {
                                completeAddress = "$completeAddress, $postalCode"
                            }

                            // Example: street "B" with "Kecamatan Foo, Kota Baz, S" gives "B
                            // Kecamatan Foo, Kota Baz, S".
                            val detailToShow = "$streetName $completeAddress"
                            binding.inputDetailPinPoint.setText(detailToShow)
                        }
                    } else {
                        Toast.makeText(
                            this@CreateAddressDetailActivity,
                            "Alamat tidak ditemukan",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * Builds a new bottom sheet each time but reuses the activity's adapters. Typing is debounced
     * through a Timer that is replaced on every edit, the keyboard search action bypasses the
     * delay, and tapping an item stores it as chooseDistrict and closes the sheet.
     */
    fun showDialogSearchDistrict() {
        val bottomDialog = BottomSheetDialog(this@CreateAddressDetailActivity, R.style.DialogStyle)
        val dialogBinding = CustomDialogSearchDistrictBinding.inflate(layoutInflater)
        bottomDialog.setContentView(dialogBinding.root)

        bottomDialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )

        // The prefill setText below fires afterTextChanged once; this flag swallows that first
        // event so reopening does not start a search.
        var isFirst = true

        dialogBinding.search.requestFocus()
        dialogBinding.revList.layoutManager = LinearLayoutManager(this@CreateAddressDetailActivity)
        dialogBinding.revList.adapter = fastAdapter
        dialogBinding.revList.isNestedScrollingEnabled = false


        // A cancelled Timer cannot be scheduled again, so each edit creates a new one;
        // districtTimer is updated alongside so onDestroy cancels the current one.
        var timer = Timer()
        districtTimer = timer

        dialogBinding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                if (!isFirst) {
                    timer.cancel()
                    timer = Timer()
                    districtTimer = timer
                    // TimerTask runs on the timer's own thread, so the search and adapter changes
                    // are posted to the UI thread; the query fires 3000 ms after the last edit.
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            runOnUiThread {
                                val search = s.toString().trim()
                                // Fewer than three trimmed characters clear the list instead of
                                // querying: "ab" clears, "abc" searches.
                                if (search.length > 2) {
                                    searchDistrict(s.toString().trim(), dialogBinding)
                                } else {
                                    if (adapter.adapterItemCount > 0) {
                                        adapter.clear()
                                    }
                                }
                            }
                        }
                    }, 3000)
                } else {
                    isFirst = false
                }
            }
        })

        dialogBinding.search.setOnEditorActionListener(
            object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // The keyboard search key cancels any pending debounce and applies the same
                    // three-character rule at once; every branch returns false, so the key is not
                    // reported as handled.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        timer.cancel()
                        val search = dialogBinding.search.text.toString().trim()
                        if (search.length > 2) {
                            searchDistrict(dialogBinding.search.text.toString().trim(), dialogBinding)
                            return false
                        } else {
                            if (adapter.adapterItemCount > 0) {
                                adapter.clear()
                            }
                            return false
                        }
                    }
                    return false
                }

            }
        )

        // Reassigned on every opening so it dismisses the current sheet. The postal code is
        // cleared only when switching to a district with a different id; a first pick keeps it.
        // Returning false leaves the click unconsumed.
        fastAdapter.onClickListener = { v, adapter, item, position ->
            bottomDialog.dismiss()
            if(chooseDistrict != null) {
                if(item.district!!.id != chooseDistrict!!.district!!.id) {
                    binding.inputPostalCode.setText("")
                }
            }
            chooseDistrict = item
            binding.inputDistrict.setText(item.name)
            binding.inputDistrict.setTextColor(resources.getColor(R.color.grey_darker))

            binding.layoutPinPointAddress.visibility = View.VISIBLE
            false
        }


        // Restores the last sent query, with the cursor at its end.
        if(isFirst) {
            dialogBinding.search.setText(searchDistrict)
            dialogBinding.search.setSelection(searchDistrict.length)
        }

        // The lambda shares the timer variable with the watcher, so it cancels whichever timer is
        // current when the sheet closes.
        bottomDialog.setOnDismissListener { timer.cancel() }

        dialogBinding.buttonClose.setOnClickListener {
            bottomDialog.dismiss()
        }

        bottomDialog.show()
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        bottomDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * The binding parameter is the dialog's and shadows the activity field inside this method. The
     * query is stored before the request so a reopened sheet shows it.
     */
    fun searchDistrict(search: String, binding: CustomDialogSearchDistrictBinding) {
        Util.hideKeyboard(this@CreateAddressDetailActivity)
        searchDistrict = search
        binding.revList.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE

        // Retry repeats the same query with the same dialog views; cancel only dismisses. Both are
        // used only when the request fails outright.
        val wrongActionLoadCategory =
            View.OnClickListener {
                getDialog()!!.dismiss()
                searchDistrict(search, binding)
            }
        val cancelActionLoadCategory =
            View.OnClickListener {
                getDialog()!!.dismiss()
            }

        val call = service.searchDistrict(search)
        // Kept so onDestroy can cancel it; a newer search overwrites the reference.
        callbackGetDistrict = call
        call!!.enqueue(object : Callback<DistrictSchema> {
            override fun onResponse(
                call: Call<DistrictSchema>,
                response: Response<DistrictSchema>
            ) {
                if (response.isSuccessful) {
                    val districtSchema = response.body()!!
                    binding.revList.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    // Only a body statusCode of 200 counts as success; any other code shows the
                    // body's message in an alert.
                    if(districtSchema.statusCode != null && districtSchema.statusCode == 200) {
                        // The previous results are cleared before the new ones are listed.
                        adapter.clear()
                        // An empty data list leaves the just-cleared list empty.
                        if(districtSchema.data!!.size != 0) {
                            for(district in districtSchema.data!!) {
                                val adapterDistrict = AdapterSearchDistrict(this@CreateAddressDetailActivity)
                                adapterDistrict.id = district.id

                                // The label shown in the list is "district, regency, province".
                                adapterDistrict.name = "${district.name}, ${district.regency!!.name}, ${district.regency!!.province!!.name}"

                                adapterDistrict.district = district
                                adapterDistrict.regency = district.regency
                                adapterDistrict.province = district.regency!!.province
                                adapter.add(adapterDistrict)
                            }
                        }
                    } else {
                        showAlert(getString(R.string.text_warning), "" + districtSchema.message,) {
                            getDialog()!!.dismiss()
                        }
                    }
                } else {
                    // An HTTP error restores the list view and shows the parsed error body.
                    binding.revList.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    showAlert(
                        getString(R.string.text_warning),
                        "" + Util.parseError(response),
                    ) {
                        getDialog()!!.dismiss()
                    }
                }
            }

            override fun onFailure(call: Call<DistrictSchema>, t: Throwable) {
                // A transport failure also restores the list view before handing the retry and
                // cancel actions to handleLoadFailure.
                binding.revList.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                handleLoadFailure(t, wrongActionLoadCategory, cancelActionLoadCategory)
            }
        })
    }

    /**
     * Shows loading, then posts the address; every callback path starts by dismissing the dialog
     * from getDialog(). Retry resubmits the same Address object.
     */
    fun addUserAddress(param: Address) {
        showLoading()

        val wrongActionSubmit =
            View.OnClickListener {
                getDialog()!!.dismiss()
                addUserAddress(param)
            }
        val cancelActionSubmit =
            View.OnClickListener {
                getDialog()!!.dismiss()
            }

        // The token's data is sent as the value after a "bearer " prefix.
        callbackAddUserAddress = service.addUserAddress("bearer " + token!!.data, param)
        callbackAddUserAddress?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                getDialog()!!.dismiss()
                if(response.isSuccessful) {
                    val generalSchema = response.body()!!
                    // A body statusCode of 200 returns RESULT_OK with isFinish true to the caller;
                    // any other code keeps the screen open and shows the server message.
                    if(generalSchema.statusCode != null && generalSchema.statusCode == 200) {
                        val intent = Intent()
                        intent.putExtra("isFinish", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        showCustomSnackbar(this@CreateAddressDetailActivity,  binding.root, generalSchema.message!!, true, 10)
                    }
                } else {
                    // A non-2xx response shows the parsed error and keeps the form filled for
                    // another attempt.
                    showCustomSnackbar(this@CreateAddressDetailActivity,  binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                // On transport failure the retry action calls addUserAddress again, which shows
                // loading anew.
                getDialog()!!.dismiss()
                handleLoadFailure(t, wrongActionSubmit, cancelActionSubmit)
            }
        })
    }
}
