/*
 * Collects courier-specific pickup details for one transaction and sends them to the backend as a
 * shipping request. initConfig reads the transaction id, courier type and a prefilled note from
 * the launching intent. initUI then shows only the input groups that courier needs, or for any
 * other type sends a bare request at once. The submit button runs isReady, builds a
 * RequestTransactionRequestShipping with at most one courier sub-object filled, and hands it to
 * requestShipping. requestShipping swaps the form for a loading view until the server answers and
 * keeps the pending call in a field so onDestroy can cancel it.
 */
package id.ixdanex.app.module.profile.transaction

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.View

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityRequestShippingBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.RequestTransactionRequestShipping
import id.ixdanex.app.model.Transaction.RequestTransactionRequestShippingGosend
import id.ixdanex.app.model.Transaction.RequestTransactionRequestShippingJNE
import id.ixdanex.app.model.Transaction.RequestTransactionRequestShippingPaxel
import id.ixdanex.app.model.Transaction.RequestTransactionRequestShippingSicepat
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import java.util.Calendar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestShippingActivity : BaseActivity() {
    private lateinit var binding : ActivityRequestShippingBinding

    /**
     * -1 means the id is missing; initConfig closes the screen while it stays -1.
     */
    var idTransaction : Int = -1
    /**
     * Selects the layout, the validation and the payload. The recognised values are sicepat, jne,
     * gosend and paxel; any other value, including null, makes initUI send a request immediately.
     */
    var shippingType : String? = null
    /**
     * Prefilled into inputNote for sicepat and jne, and into inputNoteDestination for gosend and
     * paxel.
     */
    var note : String? = null

    /**
     * Loaded only when the transaction id is valid; requestShipping dereferences it with !!, so it
     * must be set before any request.
     */
    var token : Token? = null

    /**
     * Assigned in initConfig from Util.getAPIHelper, whose result is forced with !!, so a null
     * there throws before any UI is built.
     */
    lateinit var service  : APIHelper


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRequestShippingBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        initConfig()
    }

    override fun onDestroy() {
        callbackReqShipping?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        service = Util.getAPIHelper(this)!!

        val extras: Bundle? = intent.extras

        // A missing extras bundle and a missing key both fall back to -1.
        idTransaction = extras?.getInt("idTransaction", -1) ?: -1
        shippingType = extras?.getString("shippingType")
        note = extras?.getString("note")

        // Returning here skips initUI, so no request is sent and no listener is attached for an
        // invalid transaction.
        if (idTransaction == -1) {
            finish()
        } else {
            token = IxdanexApplication.getInstance(this).token
            initUI()
        }
    }

    /**
     * Form state: scroll area, divider and bottom bar are visible and the spinner is hidden.
     * showLoadingData is the exact inverse, and requestShipping switches between the two.
     */
    fun showInputData() {
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.loadingLayout.visibility = View.GONE
        binding.line1.visibility = View.VISIBLE
        binding.layoutBottom.visibility = View.VISIBLE
    }

    fun showLoadingData() {
        binding.nestedScrollView.visibility = View.GONE
        binding.loadingLayout.visibility = View.VISIBLE
        binding.line1.visibility = View.GONE
        binding.layoutBottom.visibility = View.GONE
    }

    override fun initUI() {
        binding.toolbar.title.text = "Request Pengiriman"

        // Each courier shows its own groups. sicepat shows pickup method, parcel type and the
        // general note. jne shows the general note, close time and volume. gosend and paxel show
        // only the gosend note group.
        if (shippingType == "sicepat") {
            binding.layoutPickupMethod.visibility = View.VISIBLE
            binding.layoutType.visibility = View.VISIBLE
            binding.layoutNote.visibility = View.VISIBLE
            binding.layoutCloseTime.visibility = View.GONE
            binding.layoutVolume.visibility = View.GONE
            binding.layoutNoteGosend.visibility = View.GONE

            binding.inputNote.setText(note)

            showInputData()
        } else if (shippingType == "jne") {
            binding.layoutPickupMethod.visibility = View.GONE
            binding.layoutType.visibility = View.GONE
            binding.layoutNote.visibility = View.VISIBLE
            binding.layoutCloseTime.visibility = View.VISIBLE
            binding.layoutVolume.visibility = View.VISIBLE
            binding.layoutNoteGosend.visibility = View.GONE

            binding.inputNote.setText(note)

            showInputData()
        } else if (shippingType == "gosend") {
            binding.layoutPickupMethod.visibility = View.GONE
            binding.layoutType.visibility = View.GONE
            binding.layoutNote.visibility = View.GONE
            binding.layoutCloseTime.visibility = View.GONE
            binding.layoutVolume.visibility = View.GONE
            binding.layoutNoteGosend.visibility = View.VISIBLE

            binding.inputNoteDestination.setText(note)

            showInputData()
        } else if (shippingType == "paxel") {
            binding.layoutPickupMethod.visibility = View.GONE
            binding.layoutType.visibility = View.GONE
            binding.layoutNote.visibility = View.GONE
            binding.layoutCloseTime.visibility = View.GONE
            binding.layoutVolume.visibility = View.GONE
            binding.layoutNoteGosend.visibility = View.VISIBLE

            binding.inputNoteDestination.setText(note)

            showInputData()
        } else {
            showLoadingData()
            val param = RequestTransactionRequestShipping()
            param.transaction_id = idTransaction

            requestShipping(param)
        }

        // Listeners are attached in every branch, including the one that has already sent a
        // request.
        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        // Each checked listener clears the other pickup option, so user taps leave at most one of
        // the two checked.
        binding.radioPickupPick.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.radioPickupDrop.isChecked = false
            }
        }
        binding.radioPickupDrop.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.radioPickupPick.isChecked = false
            }
        }

        // The same mutual clearing across the five parcel-type radios: checking one unchecks the
        // other four.
        binding.radioTypeOrganic.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.radioTypeNormal.isChecked = false
                binding.radioTypeFragile.isChecked = false
                binding.radioTypeElectronic.isChecked = false
                binding.radioTypeDangerous.isChecked = false
            }
        }
        binding.radioTypeNormal.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.radioTypeOrganic.isChecked = false
                binding.radioTypeFragile.isChecked = false
                binding.radioTypeElectronic.isChecked = false
                binding.radioTypeDangerous.isChecked = false
            }
        }
        binding.radioTypeFragile.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.radioTypeOrganic.isChecked = false
                binding.radioTypeNormal.isChecked = false
                binding.radioTypeElectronic.isChecked = false
                binding.radioTypeDangerous.isChecked = false
            }
        }
        binding.radioTypeElectronic.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.radioTypeOrganic.isChecked = false
                binding.radioTypeNormal.isChecked = false
                binding.radioTypeFragile.isChecked = false
                binding.radioTypeDangerous.isChecked = false
            }
        }
        binding.radioTypeDangerous.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.radioTypeOrganic.isChecked = false
                binding.radioTypeNormal.isChecked = false
                binding.radioTypeFragile.isChecked = false
                binding.radioTypeElectronic.isChecked = false
            }
        }

        // Caps the general note at max characters and keeps its counter label in sync.
        binding.inputNote.addTextChangedListener(object : TextWatcher {
            var max: Int = 2000

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                val noteLength = s.toString().trim().count()

                // Truncation runs only when the note has non-whitespace content and its raw length
                // exceeds max. For example, pasting 2005 characters keeps the first 2000 and puts
                // the cursor at the end. A note of 2005 spaces has a trimmed count of 0, so it is
                // not cut.
                if (noteLength != 0 && s.toString().length > max) {
                    // The watcher is detached around setText so that rewriting the text does not
                    // re-enter afterTextChanged.
                    binding.inputNote.removeTextChangedListener(this)
                    binding.inputNote.setText(s.toString().substring(0, max))
                    binding.inputNote.setSelection(max)
                    binding.inputNote.addTextChangedListener(this)
                }

                // Counts the full untrimmed text, so 12 characters show as "12/2000".
                var text = "${binding.inputNote.text.toString().length}/$max"
                binding.labelNoteCount.text = text
            }

        })

        // Same truncation and counter rules as the general note, applied to the origin note and
        // its own label.
        binding.inputNoteOrigin.addTextChangedListener(object : TextWatcher {
            var max: Int = 2000

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                val noteLength = s.toString().trim().count()

                if (noteLength != 0 && s.toString().length > max) {
                    binding.inputNoteOrigin.removeTextChangedListener(this)
                    binding.inputNoteOrigin.setText(s.toString().substring(0, max))
                    binding.inputNoteOrigin.setSelection(max)
                    binding.inputNoteOrigin.addTextChangedListener(this)
                }

                var text = "${binding.inputNoteOrigin.text.toString().length}/$max"
                binding.labelNoteOriginCount.text = text
            }

        })

        // Same truncation and counter rules, applied to the destination note and its own label.
        binding.inputNoteDestination.addTextChangedListener(object : TextWatcher {
            var max: Int = 2000

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                val noteLength = s.toString().trim().count()

                if (noteLength != 0 && s.toString().length > max) {
                    binding.inputNoteDestination.removeTextChangedListener(this)
                    binding.inputNoteDestination.setText(s.toString().substring(0, max))
                    binding.inputNoteDestination.setSelection(max)
                    binding.inputNoteDestination.addTextChangedListener(this)
                }

                var text = "${binding.inputNoteDestination.text.toString().length}/$max"
                binding.labelNoteDestinationCount.text = text
            }

        })

        // Each dimension field gets Util's formatting watcher, and submit reads the values back
        // through Util.getNominal.
        binding.inputLength.addTextChangedListener(Util.amountTWWithComma2(binding.inputLength))
        binding.inputWidth.addTextChangedListener(Util.amountTWWithComma2(binding.inputWidth))
        binding.inputHeight.addTextChangedListener(Util.amountTWWithComma2(binding.inputHeight))

        binding.closeTime.setOnClickListener {
            showDialogTime()
        }

        binding.btnRequestShipping.setOnClickListener {
            // When validation fails nothing is sent, because isReady has already shown the error.
            if (isReady()) {
                val param = RequestTransactionRequestShipping()
                param.transaction_id = idTransaction

                if (shippingType == "sicepat") {
                    // The method defaults to DROP and becomes PICKUP only when the pick radio is
                    // checked. The title is always the same fixed value.
                    var pickupMethod = "DROP"
                    val title = "Mr."
                    var parcelCategory = ""
                    if (binding.radioPickupPick.isChecked) {
                        pickupMethod = "PICKUP"
                    }

                    // Maps the checked type radio to the category string in the payload. If more
                    // than one is checked, the first in this order wins. isReady requires one to
                    // be checked, so the empty default does not reach the server from this path.
                    if (binding.radioTypeOrganic.isChecked) {
                        parcelCategory = "Organic"
                    } else if (binding.radioTypeNormal.isChecked) {
                        parcelCategory = "Normal"
                    } else if (binding.radioTypeFragile.isChecked) {
                        parcelCategory = "Fragile"
                    } else if (binding.radioTypeElectronic.isChecked) {
                        parcelCategory = "Fragile Electronic"
                    } else if (binding.radioTypeDangerous.isChecked) {
                        parcelCategory = "Dangerous Goods"
                    }

                    // Reads the current text of inputNote, not the note field that came from the
                    // intent.
                    val note = binding.inputNote.text.toString()

                    param.sicepat = RequestTransactionRequestShippingSicepat()
                    param.sicepat?.pickup_method = pickupMethod
                    param.sicepat?.title = title
                    param.sicepat?.parcel_category = parcelCategory
                    param.sicepat?.notes = note
                } else if (shippingType == "jne") {
                    // Sent exactly as displayed. After the picker has been used this is
                    // zero-padded HH:mm, and isReady has already rejected a blank value or the "-
                    // : -" placeholder.
                    val closeTime = binding.closeTime.text.toString()
                    // Util.getNominal converts each formatted dimension text into the value stored
                    // in the payload.
                    val length = Util.getNominal(binding.inputLength.text.toString())
                    val width = Util.getNominal(binding.inputWidth.text.toString())
                    val height = Util.getNominal(binding.inputHeight.text.toString())
                    val note = binding.inputNote.text.toString()

                    param.jne = RequestTransactionRequestShippingJNE()
                    param.jne?.close_time = closeTime
                    param.jne?.length = length
                    param.jne?.width = width
                    param.jne?.height = height
                    param.jne?.notes = note

                } else if (shippingType == "gosend") {
                    // gosend sends both the origin and the destination note.
                    val noteOrigin = binding.inputNoteOrigin.text.toString()
                    val noteDestination = binding.inputNoteDestination.text.toString()

                    param.gosend = RequestTransactionRequestShippingGosend()
                    param.gosend?.origin_note = noteOrigin
                    param.gosend?.destination_note = noteDestination
                } else if (shippingType == "paxel") {
                    // paxel reads the same two fields as gosend but fills the paxel sub-object.
                    val noteOrigin = binding.inputNoteOrigin.text.toString()
                    val noteDestination = binding.inputNoteDestination.text.toString()

                    param.paxel = RequestTransactionRequestShippingPaxel()
                    param.paxel?.origin_note = noteOrigin
                    param.paxel?.destination_note = noteDestination
                }

                // Any other type reaches this call with only transaction_id set.
                requestShipping(param)
            }
        }
    }

    /**
     * Captured when the activity is created and never updated, so the picker always opens at that
     * hour and minute.
     */
    var calendar = Calendar.getInstance()
    var timePickerDialog :  TimePickerDialog? = null

    fun showDialogTime() {
        val context = this
        timePickerDialog = TimePickerDialog(context, { _, hourOfDay, minute ->
            var finalHourOfDay = "$hourOfDay"
            // Zero-pads both parts, so hour 9 and minute 5 become "09:05". hourOfDay is 0–23 even
            // when the dialog shows AM/PM, so the stored value is always 24-hour.
            if(hourOfDay < 10){
                finalHourOfDay = "0$hourOfDay"
            }
            var finalMinute = "$minute"
            if(minute < 10){
                finalMinute = "0$minute"
            }

            binding.closeTime.setText("$finalHourOfDay:$finalMinute")
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(this))

        timePickerDialog?.show()
    }

    /**
     * Returns true unless a check fails, and reports only the first failing check through a
     * snackbar. gosend, paxel and other types have no checks here and always pass.
     */
    fun isReady(): Boolean {
        var errorMsg = ""

        if (shippingType == "sicepat") {
            val isPickupPick = binding.radioPickupPick.isChecked
            val isPickupDrop = binding.radioPickupDrop.isChecked
            val isTypeOrganic = binding.radioTypeOrganic.isChecked
            val isTypeNormal = binding.radioTypeNormal.isChecked
            val isTypeElectronic = binding.radioTypeElectronic.isChecked
            val isTypeFragile = binding.radioTypeFragile.isChecked
            val isTypeDangerous = binding.radioTypeDangerous.isChecked

            // The pickup option is checked before the parcel type, so a user missing both sees
            // only the pickup message.
            if (!isPickupPick && !isPickupDrop) {
                errorMsg = "Pilih Opsi Pengiriman"
            } else if (!isTypeOrganic && !isTypeNormal && !isTypeElectronic && !isTypeFragile && !isTypeDangerous) {
                errorMsg = "Jenis Barang"
            }

        } else if (shippingType == "jne") {
            val closeTime = binding.closeTime.text.toString()
            val length = binding.inputLength.text.toString()
            val width = binding.inputWidth.text.toString()
            val height = binding.inputHeight.text.toString()

            // Close time rejects blank text and the "- : -" placeholder. Each dimension rejects
            // blank text and the exact string "0", checked in the order length, width, height.
            if (closeTime.trim().isEmpty() || closeTime.equals("- : -")) errorMsg = "Pilih Waktu Kios Tutup"
            else if (length.trim().isEmpty() || length.equals("0")) errorMsg = "Masukkan Panjang Paket yang akan dikirim"
            else if (width.trim().isEmpty() || width.equals("0")) errorMsg = "Masukkan Lebar Paket yang akan dikirim"
            else if (height.trim().isEmpty() || height.equals("0")) errorMsg = "Masukkan Tinggi Paket yang akan dikirim"
        }

        // An empty message means every check for this type passed.
        if (errorMsg != "") {
            showCustomSnackbar(this, binding.root, errorMsg, true, 10)
            return false
        }

        return true
    }

    /**
     * Replaced on every call to requestShipping; onDestroy cancels whichever call is stored last.
     */
    var callbackReqShipping : Call<GeneralSchema>? = null
    fun requestShipping(param : RequestTransactionRequestShipping) {
        showLoadingData()

        // Retry dismisses the dialog and resends the same param object. Cancel dismisses it and
        // returns to the form without sending.
        val onRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
            requestShipping(param)
        }

        val onCancel = View.OnClickListener {
            checkDialogDismissable(dialog)
            showInputData()
        }

        // The token goes into the authorization argument with a "bearer " prefix; token!! throws
        // if no token was loaded.
        callbackReqShipping = service.requestShippingTransaction("bearer ${token!!.data}", param)
        callbackReqShipping?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                // There are two failure levels. A non-2xx HTTP status is shown through
                // Util.parseError. A 2xx response whose body statusCode is null or not 200 shows
                // the body's message. Both restore the form so the user can try again.
                if (response.isSuccessful) {
                    // Assumes a successful response always has a body with a message; either being
                    // null throws here.
                    val schema = response.body()!!
                    val statusCode = schema.statusCode
                    if (statusCode == null || statusCode != 200) {
                        showInputData()
                        showCustomSnackbar(this@RequestShippingActivity, binding.root, schema.message!!, true, 10)
                    } else {
                        var successMsg: String = schema.message!!

                        // For lionparcel, which has no form and is sent from initUI, a fixed
                        // instruction replaces the server message.
                        if (shippingType == "lionparcel") {
                            successMsg = "Silakan antarkan produkmu ke stan Lion Parcel terdekat di daerahmu"
                        }

                        // Success ends the screen only after the user dismisses the alert.
                        showAlert(getString(R.string.text_success), successMsg) {
                            checkDialogDismissable(dialog)
                            finish()
                        }
                    }
                } else {
                    showInputData()
                    showCustomSnackbar(this@RequestShippingActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            // Network errors and cancelled calls land here, and handleLoadFailure receives the
            // retry and cancel handlers built above.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                handleLoadFailure(t, onRetry, onCancel)
            }
        })
    }
}
