/*
 * Collects the remaining details for an Address passed in through the intent and sends it to the
 * server as a new user address. initConfig reads the intent extras and the shared token and user
 * from the application instance, then calls initUI. initUI picks one of two form layouts, fills in
 * the fields and calls setListener. The save button runs isReady, copies the form values onto that
 * same Address object and calls addUserAddress, which keeps its Retrofit call in
 * callbackAddUserAddress so onDestroy can cancel it. A body statusCode of 200 ends the activity
 * with RESULT_OK and an "isFinish" extra.
 */
package id.ixdanex.app.module.profile.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityAddAddressDetailBinding
import id.ixdanex.app.model.Address
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddAddressDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityAddAddressDetailBinding
    lateinit var service: APIHelper
    var token: Token? = null
    var loginUser: User? = null
    var callbackAddUserAddress: Call<GeneralSchema>? = null
    /**
     * When this is zero, the saved address gets primary = 1. Any other value gives it primary = 0.
     */
    var countAddress = 0
    /**
     * The intent value is only a starting point, because initUI overwrites it with the
     * street/district check. It then decides which layout is shown, which fields isReady checks
     * and which fields the save button copies.
     */
    var isPinPoint = false
    var userAddress: Address? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddAddressDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        // callbackAddUserAddress holds the latest save request. Cancelling it here stops that
        // network call when the screen is destroyed.
        callbackAddUserAddress?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        isPinPoint = intent.getBooleanExtra("isPinPoint", false)
        // This Address object is edited in place by the save button and becomes the request body.
        userAddress = intent.getSerializableExtra("address") as Address
        countAddress = intent.getIntExtra("countAddress", 0)
        service = Util.getAPIHelper(this)!!

        token = IxdanexApplication.getInstance(this).token
        loginUser = IxdanexApplication.getInstance(this).loginUser
        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Detail Alamat"
        userAddress?.let { userAddress ->

            // The address counts as a pin point unless the street's first part mentions the district
            val streetBreak = userAddress.street!!.split(", ")
            isPinPoint = true
            // For example, the district "Kecamatan Menteng" splits into "Kecamatan" and "Menteng".
            // The street "Jl. Menteng Raya, Jakarta" has "Jl. Menteng Raya" as its first part,
            // which contains "Menteng" ignoring case, so isPinPoint ends up false.
            val districtName = userAddress.district!!.name!!.split(" ")
            for (item in districtName) {
                if (streetBreak[0].contains(item, true)) {
                    isPinPoint = false
                    break
                }
            }
            // In pin point mode the whole composed address goes into one field and only the note
            // is edited. Otherwise the district line and postal code are prefilled, and the street
            // is typed into inputAddress.
            if (isPinPoint) {
                binding.inputDetailPinPoint.setText("${userAddress.street!!}, ${userAddress.district!!.name}, ${userAddress.regency!!.name}, ${userAddress.province!!.name}")
                binding.inputAddressDetail.setText(userAddress.note)

                binding.layoutDetailNotPinPont.visibility = View.GONE
                binding.layoutDetailPinPont.visibility = View.VISIBLE
            } else {

                binding.inputDistrict.setText("${userAddress.district!!.name}, ${userAddress.regency!!.name}, ${userAddress.province!!.name}")
                binding.inputAddressDetail.setText(userAddress.note)
                binding.inputPostalCode.setText(userAddress.postal_code)

                binding.layoutDetailNotPinPont.visibility = View.VISIBLE
                binding.layoutDetailPinPont.visibility = View.GONE
            }

            // Listeners are wired only when an address exists. Without one the activity just
            // finishes.
            setListener()

            // The label defaults to "Rumah", and the receiver name and phone default to the
            // logged-in user's values. All three can still be edited before saving.
            binding.inputLabel.setText("Rumah")
            binding.inputReceiverName.setText(loginUser!!.name)
            binding.inputPhone.setText(loginUser!!.phone)
        } ?: kotlin.run {
            finish()
        }
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        // Caps the address detail at max (100) characters and keeps the counter label in sync.
        binding.inputAddressDetail.addTextChangedListener(object : TextWatcher {
            var max = 100
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {

                val len = p0.toString().trim().length
                // Truncation only happens when the trimmed text is non-empty, so input made only
                // of whitespace is never cut.
                if (len != 0) {
                    if (p0.toString().length > max) {
                        // The watcher is detached before setText so that changing the text does
                        // not call afterTextChanged again inside itself. For example, pasting 120
                        // characters leaves the first 100 with the cursor at position 100.
                        binding.inputAddressDetail.removeTextChangedListener(this)
                        val str: String = p0.toString().substring(0, max)
                        binding.inputAddressDetail.setText(str)
                        binding.inputAddressDetail.setSelection(max)
                        binding.inputAddressDetail.addTextChangedListener(this)
                    }
                }

                val count = binding.inputAddressDetail.text.toString().length

                // The counter shows, for example, "37/100".
                binding.count.text = "$count/$max"
            }
        })

        binding.buttonSave.setOnClickListener {
            if (isReady()) {
                userAddress!!.let { userAddress ->
                    userAddress.title = binding.inputLabel.text.toString()
                    userAddress.name = binding.inputReceiverName.text.toString()
                    userAddress.phone = binding.inputPhone.text.toString()
                    if (countAddress == 0) {
                        userAddress.primary = 1
                    } else {
                        userAddress.primary = 0
                    }

                    // In pin point mode only the note comes from the form. Otherwise the street
                    // and postal code are replaced, and the note keeps the value the Address
                    // arrived with.
                    if (isPinPoint) {
                        userAddress.note = binding.inputAddressDetail.text.toString()
                    } else {
                        userAddress.street = binding.inputAddress.text.toString()
                        userAddress.postal_code = binding.inputPostalCode.text.toString()
                    }

                    addUserAddress(userAddress)
                }
            }
        }
    }

    /**
     * Each check after the first runs only while isAvailable is still true, so only the first
     * failing field shows a snackbar. The order is detail (pin point), or district, postal code
     * and street, followed by label, receiver name and phone. For example, a street of "Jl. "
     * trims to 3 characters and gets the minimum-length message.
     */
    fun isReady(): Boolean {
        var isAvailable = true
        if (isPinPoint) {
            if (binding.inputAddressDetail.text.toString().trim().isEmpty()) {
                showCustomSnackbar(this, binding.root, "Masukkan Detail Alamat", true, 10)
                isAvailable = false
            }
        } else {
            if (binding.inputDistrict.text.toString().trim().isEmpty()) {
                showCustomSnackbar(this, binding.root, "Masukkan Kota atau Kecamatan", true, 10)
                isAvailable = false
            }
            if (binding.inputPostalCode.text.toString().trim().isEmpty() && isAvailable) {
                showCustomSnackbar(this, binding.root, "Masukkan Kode Pos", true, 10)
                isAvailable = false
            }
            if (binding.inputAddress.text.toString().trim().isEmpty() && isAvailable) {
                showCustomSnackbar(this, binding.root, "Masukkan Alamat", true, 10)
                isAvailable = false
            } else if (binding.inputAddress.text.toString().trim().length < 5 && isAvailable) {
                showCustomSnackbar(this, binding.root, "Masukkan Alamat Minimal 5 Karakter", true, 10)
                isAvailable = false
            }
        }

        if (binding.inputLabel.text.toString().trim().isEmpty() && isAvailable) {
            showCustomSnackbar(this, binding.root, "Masukkan Label Alamat", true, 10)
            isAvailable = false
        }
        if (binding.inputReceiverName.text.toString().trim().isEmpty() && isAvailable) {
            showCustomSnackbar(this, binding.root, "Masukkan Nama Penerima", true, 10)
            isAvailable = false
        }
        if (binding.inputPhone.text.toString().trim().isEmpty() && isAvailable) {
            showCustomSnackbar(this, binding.root, "Masukkan Nomor telepon", true, 10)
            isAvailable = false
        }
        return isAvailable
    }

    /**
     * The retry listener dismisses the dialog and calls this method again with the same param. The
     * cancel listener only dismisses the dialog.
     */
    fun addUserAddress(param: Address) {
        showLoading()
        val retry = View.OnClickListener {
            getDialog()!!.dismiss()
            addUserAddress(param)
        }
        val cancel = View.OnClickListener {
            getDialog()!!.dismiss()
        }
        // The token data is sent with a "bearer " prefix. The call is stored so onDestroy can
        // cancel it.
        callbackAddUserAddress = service.addUserAddress("bearer ${token!!.data}", param)
        callbackAddUserAddress?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The loading dialog is handled in both callbacks before the result is processed.
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val apiResponse = response.body()!!
                    // A successful HTTP response can still carry a non-200 statusCode in its body.
                    // In that case the server's message is shown and the activity stays open.
                    when (apiResponse.statusCode) {
                        200 -> {
                            val returnIntent = Intent()
                            returnIntent.putExtra("isFinish", true)
                            setResult(Activity.RESULT_OK, returnIntent)
                            finish()
                        }
                        else -> {
                            showCustomSnackbar(this@AddAddressDetailActivity, binding.root, apiResponse.message!!, true, 10)
                        }

                    }
                } else {
                    // HTTP error responses show the message produced by Util.parseError.
                    showCustomSnackbar(this@AddAddressDetailActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                // Network failures go to handleLoadFailure along with the retry and cancel
                // listeners built above.
                handleLoadFailure(t, retry, cancel)
            }
        })
    }

}
