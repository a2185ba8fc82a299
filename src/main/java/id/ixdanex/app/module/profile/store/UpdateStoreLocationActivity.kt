/*
 * An Android screen lets a user edit their store's address: the street, a district chosen from a
 * search dialog, the postal code, and a map pin point picked on another screen. At startup,
 * initConfig loads the API service, the token, a Realm instance and the cached store. It then
 * calls initUI, which fills the fields from the stored address and builds chooseLocation, and
 * initUI in turn calls setListener. The district search runs in a bottom sheet: a debounced text
 * watcher calls searchDistrict, which fills the activity-wide adapter, and a tap on a result sets
 * chooseDistrict. On save, isReady checks the fields before updateStore sends a
 * RequestStoreAddress. After a 200 reply, getStoreMe reloads the store into Realm and
 * IxdanexApplication, returns RESULT_OK with isFinish set, and closes the screen.
 */
package id.ixdanex.app.module.profile.store

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterSearchDistrict
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityUpdateStoreLocationBinding
import id.ixdanex.app.databinding.CustomDialogSearchDistrictBinding
import id.ixdanex.app.model.Address
import id.ixdanex.app.model.RequestStoreAddress
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.DistrictSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetStoreDBSchema
import id.ixdanex.app.module.profile.address.AddAddressActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import io.realm.Realm

import java.util.Timer
import java.util.TimerTask

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateStoreLocationActivity : BaseActivity() {

    lateinit var binding: ActivityUpdateStoreLocationBinding

    //retrofit
    lateinit var service: APIHelper

    //data
    var realm: Realm? = null
    /**
     * Taken from IxdanexApplication in initConfig. It is read for the prefill, the back-press
     * check, the fallback ids on save, and the district comparison in the dialog.
     */
    var storeUser: Store? = null
    var token: Token? = null
    /**
     * Supplies lat and lng to the save request. initUI sets it from the stored address, and
     * onActivityResult replaces it with a new pin.
     */
    var chooseLocation: Address? = null

    //adapter
    lateinit var adapter: ItemAdapter<AdapterSearchDistrict>
    lateinit var fastAdapter: FastAdapter<AdapterSearchDistrict>
    /**
     * Stays null until the user taps a search result. While it is null, saving falls back to the
     * ids of the stored address.
     */
    var chooseDistrict: AdapterSearchDistrict? = null

    /**
     * Holds the last query sent by searchDistrict. The dialog is prefilled with this text each
     * time it reopens.
     */
    var searchDistrict = ""

    //Activity for result
    var LOCATION_CODE = 1111

    //callback
    var callbackUpdateStoreAddress: Call<GeneralSchema>? = null
    /**
     * The pending calls are kept in fields so that onDestroy can cancel them.
     */
    var callbackGetStoreMe: Call<ResponseGetStoreDBSchema>? = null
    var callbackGetDistrict: Call<DistrictSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUpdateStoreLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    /**
     * The screen stays open and a snackbar is shown while Util.checkAddresStore(storeUser) returns
     * true. Otherwise finish() runs directly, without calling super and without setting a result.
     */
    override fun onBackPressed() {
        var isFinish = true

        if(Util.checkAddresStore(storeUser)){
            showCustomSnackbar(this, binding.root, "Harap lengkapi alamat kios terlebih dahulu", true, 10)
            isFinish = false
        }

        if(isFinish)
            finish()
    }

    /**
     * Cancels the three requests that may still be pending, then closes the Realm instance opened
     * in initConfig.
     */
    override fun onDestroy() {
        callbackUpdateStoreAddress?.cancel()
        callbackGetStoreMe?.cancel()
        callbackGetDistrict?.cancel()
        realm?.close()
        super.onDestroy()
    }

    /**
     * The order matters: storeUser must be set before initUI reads it, and service must be set
     * before any listener can start a request. The adapters are created here so the dialog and the
     * search results can share them.
     */
    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        realm = Realm.getDefaultInstance()
        storeUser = IxdanexApplication.getInstance(this).storeUser

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Lokasi Kios"

        // storeUser must already be loaded in IxdanexApplication when this screen opens.
        if(storeUser!!.store_address != null){
            val storeAddress = storeUser!!.store_address!!
            binding.inputAddress.setText(storeAddress.getStreet())

            // chooseLocation is created only when the store already has an address. Its lat, lng
            // and coordinate_detail are copied even when the stored district is null.
            chooseLocation = Address()

            // A non-null district is assumed to come with a non-null regency and province, because
            // both are asserted.
            if(storeAddress.getDistrict() != null){
                val district = storeAddress.getDistrict()!!
                val regency = storeAddress.getRegency()!!
                val province = storeAddress.getProvince()!!

                // For district "X", regency "Y" and province "Z", the field shows "X, Y, Z". This
                // is the same format searchDistrict gives to result names.
                val text = "${district.name}, ${regency.name}, ${province.name}"
                binding.inputDistrict.setText(text)
                binding.inputPostalCode.setText(storeAddress.getPostal_code())

                val addressDistrict = Address()
                addressDistrict.id = district.id
                addressDistrict.name = district.name
                chooseLocation!!.district = addressDistrict

                val addressRegency = Address()
                addressRegency.id = regency.id
                addressRegency.name = regency.name
                chooseLocation!!.regency = addressRegency

                val addressProvince = Address()
                addressProvince.id = province.id
                addressProvince.name = province.name
                chooseLocation!!.province = addressProvince
            }

            chooseLocation!!.lat = storeAddress.getLat()
            chooseLocation!!.lng = storeAddress.getLng()
            chooseLocation!!.coordinate_detail = storeAddress.getCoordinate_detail()

            // The pin-point field starts with the stored coordinate_detail. isReady refuses to
            // save while this field is blank.
            binding.inputDetailPinPoint.setText(chooseLocation!!.coordinate_detail)
        }

        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }

        // Tapping either the label or the district field opens the same search dialog.
        binding.label5.setOnClickListener {
            showDialogSearchDistrict()
        }

        binding.inputDistrict.setOnClickListener {
            showDialogSearchDistrict()
        }

        // Both pin-point controls start AddAddressActivity with identical extras and the same
        // request code, so onActivityResult handles their results the same way.
        binding.inputDetailPinPoint.setOnClickListener {
            val intent = Intent(this, AddAddressActivity::class.java)
            intent.putExtra("isUser", true)
            intent.putExtra("isUserUpdate", true)
            startActivityForResult(intent, LOCATION_CODE)
        }

        binding.editLocation.setOnClickListener {
            val intent = Intent(this, AddAddressActivity::class.java)
            intent.putExtra("isUser", true)
            intent.putExtra("isUserUpdate", true)
            startActivityForResult(intent, LOCATION_CODE)
        }

        // Copies the pin-point description into the street field and puts the cursor at its end.
        // Only the visible text changes; chooseLocation is left as it is.
        binding.copyLocation.setOnClickListener {
            val textUser = binding.inputDetailPinPoint.text.toString()

            binding.inputAddress.setText(textUser)
            binding.inputAddress.setSelection(textUser.length)

            Toast.makeText(this, "Alamat telah diganti sesuai pinpoint", Toast.LENGTH_SHORT).show()
        }

        binding.buttonSave.setOnClickListener {
            if (isReady()) {
                val reqLocation = RequestStoreAddress()
                reqLocation.street = binding.inputAddress.text.toString()

                // This branch is reached only when the district field passed isReady. If the field
                // is filled only by initUI or by the dialog, it is non-empty here only when the
                // stored address has a district.
                if(chooseDistrict == null){
                    reqLocation.district_id = storeUser!!.store_address!!.getDistrict()!!.id
                    reqLocation.regency_id = storeUser!!.store_address!!.getRegency()!!.id
                    reqLocation.province_id = storeUser!!.store_address!!.getProvince()!!.id
                } else {
                    reqLocation.district_id = chooseDistrict!!.district!!.id
                    reqLocation.regency_id = chooseDistrict!!.regency!!.id
                    reqLocation.province_id = chooseDistrict!!.province!!.id
                }

                reqLocation.postal_code = binding.inputPostalCode.text.toString()

                // Coordinates come from chooseLocation, while coordinate_detail comes from the
                // field text. Editing the field therefore changes what is sent.
                reqLocation.lat = chooseLocation!!.lat
                reqLocation.lng = chooseLocation!!.lng
                reqLocation.coordinate_detail = binding.inputDetailPinPoint.text.toString()

                updateStore(reqLocation)
            }
        }
    }

    /**
     * The checks run in order, and each later check also requires isReady to still be true, so
     * only the first problem gets a snackbar. Example: the street "abc" is 3 characters after
     * trimming, so the minimum-length message is shown and the other checks are skipped.
     */
    fun isReady():Boolean{
        var isReady = true
        if (binding.inputAddress.text.toString().trim().isEmpty()) {
            showCustomSnackbar(this, binding.root, "Masukkan Detail Alamat", true, 10)
            isReady = false
        } else if (binding.inputAddress.text.toString().trim().length< 5) {
            showCustomSnackbar(this, binding.root, "Alamat Minimal 5 Karakter", true, 10)
            isReady = false
        }

        if (binding.inputDistrict.text.toString().trim().isEmpty() && isReady) {
            showCustomSnackbar(this, binding.root, "Masukkan Kecamatan", true, 10)
            isReady = false
        }

        if (binding.inputPostalCode.text.toString().trim().isEmpty() && isReady) {
            showCustomSnackbar(this, binding.root, "Masukkan Kode Pos", true, 10)
            isReady = false
        }

        if (binding.inputDetailPinPoint.text.toString().trim().isEmpty() && isReady) {
            showCustomSnackbar(this, binding.root, "Pilih Alamat berdasarkan pinpoint", true, 10)
            isReady = false
        }

        return isReady
    }

    /**
     * A new pin is applied only for RESULT_OK with isFinish true and a lat other than 0.0. A
     * missing lat extra also reads as 0.0 and is ignored. A fresh Address replaces the old one, so
     * the stored coordinate_detail is dropped, but the field text is what gets saved.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LOCATION_CODE) {
            when (resultCode) {
                RESULT_OK -> {
                    val isFinish = data!!.getBooleanExtra("isFinish", false)
                    if (isFinish) {
                        data.getDoubleExtra("lat", 0.0)
                        if (data.getDoubleExtra("lat", 0.0) != 0.0) {
                            val lat = data.getDoubleExtra("lat", 0.0)
                            val lng = data.getDoubleExtra("lng", 0.0)
                            chooseLocation = Address()
                            chooseLocation!!.lat = lat
                            chooseLocation!!.lng = lng

                            val desc = data.getStringExtra("pitPointDetail")
                            binding.inputDetailPinPoint.setText(desc)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call builds a new bottom sheet but reuses the activity-wide adapter, so results from
     * the last search are still listed when the dialog reopens.
     */
    fun showDialogSearchDistrict(){
        val dialog = BottomSheetDialog(this, R.style.DialogStyle)
        val binding = CustomDialogSearchDistrictBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        binding.search.requestFocus()

        // Skips the first afterTextChanged, which is expected to come from the prefill below, so
        // reopening the dialog does not start a search by itself.
        var isFirst = true

        val text = getString(R.string.text_fill_regency_or_district_store)

        binding.textDefault.text = text

        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.adapter = fastAdapter
        binding.revList.isNestedScrollingEnabled = false

        // Debounce: every text change cancels the pending Timer and schedules a new one, so a
        // search runs only 3000 ms after the last keystroke. Example: typing "sol" and pausing
        // sends one search for "sol". Typing only "so" clears the list instead.
        var timer = Timer()

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(getText: Editable) {
                if (!isFirst) {
                    timer.cancel()
                    timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on a background thread, so the adapter and the views
                            // are touched on the UI thread.
                            runOnUiThread {
                                // At least 3 trimmed characters are needed before a search runs.
                                // Shorter text empties the list.
                                if (getText.toString().trim().length > 2) {
                                    searchDistrict(getText.toString().trim(), binding)
                                } else {
                                    if (adapter.adapterItemCount > 0)
                                        adapter.clear()
                                }
                            }
                        }
                    }, 3000L)
                } else
                    isFirst = false
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        // The keyboard search key cancels any pending debounce and searches at once. Returning
        // false leaves the IME's default handling in place.
        binding.search.setOnEditorActionListener { _, action, _ ->
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                timer.cancel()

                if (binding.search.text.toString().trim().length > 2)
                    searchDistrict(binding.search.text.toString().trim(), binding)
                else {
                    if (adapter.adapterItemCount > 0)
                        adapter.clear()
                }
            }
            return@setOnEditorActionListener false
        }

        // Set on the shared fastAdapter each time the dialog opens, which replaces the listener
        // that captured an earlier dialog. Returning false leaves the click unconsumed.
        fastAdapter.onClickListener = { _, _, item, _ ->
            dialog.dismiss()

            // A different district invalidates the postal code entered before
            if(chooseDistrict == null){
                if(storeUser!!.store_address != null && storeUser!!.store_address!!.getDistrict() != null){
                    if(item.district!!.id != storeUser!!.store_address!!.getDistrict()!!.id){
                        this@UpdateStoreLocationActivity.binding.inputPostalCode.setText("")
                    }
                }
            } else {
                if(item.district!!.id != chooseDistrict!!.district!!.id){
                    this@UpdateStoreLocationActivity.binding.inputPostalCode.setText("")
                }
            }

            chooseDistrict = item

            this@UpdateStoreLocationActivity.binding.inputDistrict.setText(item.name)
            this@UpdateStoreLocationActivity.binding.inputDistrict.setTextColor(resources.getColor(R.color.grey_darker))
            false
        }

        // isFirst is still true here because only a text change flips it.
        if (isFirst) {
            binding.search.setText(searchDistrict)
            binding.search.setSelection(searchDistrict.length)
        }

        binding.buttonClose.setOnClickListener { dialog.dismiss() }

        dialog.show()
        // These window settings are applied after show(). The background is made transparent so
        // the sheet's own shape shows.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Hides the keyboard, records the query, and swaps the list for the progress bar until a reply
     * arrives. reloadAction repeats the same query, while retryAction only closes the error
     * dialog.
     */
    fun searchDistrict(search: String, binding: CustomDialogSearchDistrictBinding){
        Util.hideKeyboard(this)

        searchDistrict = search

        binding.revList.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE

        val reloadAction = View.OnClickListener {
            getDialog()!!.dismiss()
            searchDistrict(search, binding)
        }

        val retryAction = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        callbackGetDistrict = service.searchDistrict(search)
        callbackGetDistrict!!.enqueue(object : Callback<DistrictSchema>{
            override fun onResponse(call: Call<DistrictSchema>, response: Response<DistrictSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    binding.revList.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE

                    // The statusCode in the body is checked separately from HTTP success. A 2xx
                    // reply with another statusCode shows the server's message in an alert and
                    // keeps the old list items.
                    if (schema.statusCode == 200) {
                        val districts = schema.data!!

                        // Items from the previous search are removed, so an empty result leaves the list empty.
                        adapter.clear()
                        if (districts.size != 0) {

                            for(district in districts){
                                val adapterDistrict = AdapterSearchDistrict(this@UpdateStoreLocationActivity)
                                adapterDistrict.id = district.id
                                // Result rows are labelled "district, regency, province". The
                                // regency and the province are asserted non-null for every
                                // district.
                                adapterDistrict.name = "${district.name}, ${district.regency!!.name}, ${district.regency!!.province!!.name}"

                                adapterDistrict.district = district
                                adapterDistrict.regency = district.regency
                                adapterDistrict.province = district.regency!!.province
                                adapter.add(adapterDistrict)
                            }
                        }
                    } else {
                        // The empty string is prepended so that a null message still produces a
                        // string.
                        showAlert(getString(R.string.text_warning), "" + schema.message) { getDialog()!!.dismiss() }
                    }
                } else {
                    binding.revList.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    showAlert(getString(R.string.text_warning), "" + Util.parseError(response)) { getDialog()!!.dismiss() }
                }
            }

            override fun onFailure(call: Call<DistrictSchema>, t: Throwable) {
                binding.revList.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                handleLoadFailure(t, reloadAction, retryAction)
            }
        })
    }

    /**
     * Shows the loading dialog and sends the address. reloadAction resends the same param object
     * after closing the dialog.
     */
    fun updateStore(param: RequestStoreAddress) {
        showLoading()

        val reloadAction = View.OnClickListener {
            checkDialogDismissable(getDialog())
            updateStore(param)
        }
        val retryAction = View.OnClickListener { checkDialogDismissable(getDialog()) }

        // The header is "bearer " followed by token.data. The token is read in initConfig and
        // asserted non-null here.
        callbackUpdateStoreAddress = service.updateStoreAddress("bearer " + token!!.data, param)
        callbackUpdateStoreAddress?.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                // The loading dialog is closed before either branch, so getStoreMe can open its
                // own.
                checkDialogDismissable(getDialog())

                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        // The store is fetched again after a successful update, so the local cache
                        // and IxdanexApplication.storeUser match the server before the screen
                        // closes.
                        getStoreMe()
                    } else {
                        showCustomSnackbar(this@UpdateStoreLocationActivity, binding.root, schema.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@UpdateStoreLocationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, reloadAction, retryAction)
            }
        })
    }

    /**
     * Only called after a successful update. It shows a loading dialog, fetches the current store,
     * and on a 200 reply writes that store to both caches before finishing.
     */
    fun getStoreMe() {
        showLoading()

        val reloadAction = View.OnClickListener {
            getDialog()!!.dismiss()
            getStoreMe()
        }

        val retryAction = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        callbackGetStoreMe = service.getStoreMe("bearer " + token!!.data)
        callbackGetStoreMe!!.enqueue(object : Callback<ResponseGetStoreDBSchema> {
            override fun onResponse(
                    call: Call<ResponseGetStoreDBSchema>,
                    response: Response<ResponseGetStoreDBSchema>
            ) {
                getDialog()!!.dismiss()

                if (response.isSuccessful) {
                    val responseStoreMe = response.body()!!

                    if (responseStoreMe.statusCode == 200) {
                        val store = responseStoreMe.data

                        // Cached Store rows are replaced only when a 200 body arrives.
                        realm!!.beginTransaction()
                        // All Store rows are deleted and the fetched store is inserted in one
                        // transaction. Afterwards the cache holds only this store.
                        realm!!.delete(Store::class.java)
                        realm!!.insertOrUpdate(store)
                        realm!!.commitTransaction()

                        // The in-memory copy is updated too, because other screens read storeUser
                        // from IxdanexApplication, as initConfig here does.
                        IxdanexApplication.getInstance(this@UpdateStoreLocationActivity).storeUser = store

                        // The caller receives RESULT_OK with isFinish set to true. The store
                        // itself is not put in the Intent.
                        val intent = Intent()
                        intent.putExtra("isFinish", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        showCustomSnackbar(this@UpdateStoreLocationActivity, binding.root, responseStoreMe.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@UpdateStoreLocationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            // reloadAction closes the dialog and fetches the store again, without repeating the
            // update that already succeeded.
            override fun onFailure(call: Call<ResponseGetStoreDBSchema>, t: Throwable) {
                getDialog()!!.dismiss()
                handleLoadFailure(t, reloadAction, retryAction)
            }
        })
    }

}
