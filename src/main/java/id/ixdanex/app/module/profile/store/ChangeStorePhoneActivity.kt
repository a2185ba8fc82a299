/*
 * Lets the user replace the store's phone number. Each edit of the input is normalized and checked
 * locally, and after a 500 ms pause in typing the number is checked for availability on the
 * server. Saving is allowed only after that check passes. Saving posts the update, then re-fetches
 * the store, replaces the stored Store in Realm and the application-level copy, and finishes with
 * a result. The text watcher, the check callback and isReady share the store_phone_checking flag
 * and its message. initConfig must run before the UI is used, because it sets realm, service and
 * token.
 */
package id.ixdanex.app.module.profile.store

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityChangeStorePhoneBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ChangePhoneSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetStoreDBSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import io.realm.Realm
import java.util.Timer
import java.util.TimerTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangeStorePhoneActivity : BaseActivity() {
    lateinit var binding: ActivityChangeStorePhoneBinding
    lateinit var realm: Realm
    lateinit var service: APIHelper
    lateinit var token: Token
    var storeUser: Store? = null
    /**
     * Each request field holds only the latest call of its kind, since every new request
     * overwrites it, so onDestroy can cancel only that one.
     */
    var callbackCheckStorePhone: Call<GeneralSchema>? = null
    var callbackUpdatePhone: Call<GeneralSchema>? = null
    var callbackGetStoreMe: Call<ResponseGetStoreDBSchema>? = null
    /**
     * Read from the "code" intent extra and sent unchanged in the update payload; it stays null if
     * the extra is absent.
     */
    var code: String? = null
    /**
     * Points at the watcher's most recent debounce timer so onDestroy can cancel a check that is
     * still scheduled.
     */
    var phoneCheckTimer: Timer? = null

    /**
     * When true, the registered-number row is hidden and isReady skips its same-number comparison,
     * which is the only path that dereferences storeUser.phone there.
     */
    var isNotValidPhone = false
    /**
     * Becomes true only when the server accepts the number currently typed; every edit sets it
     * back to false.
     */
    var store_phone_checking = false
    /**
     * The message isReady shows while the check has not passed; it stays empty until the first
     * edit.
     */
    var store_phone_checking_info = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeStorePhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * Pending requests and the scheduled check are cancelled before Realm is closed and before
     * super.onDestroy.
     */
    override fun onDestroy() {
        if (callbackCheckStorePhone != null) {
            callbackCheckStorePhone!!.cancel()
        }
        if (callbackUpdatePhone != null) {
            callbackUpdatePhone!!.cancel()
        }
        if (callbackGetStoreMe != null) {
            callbackGetStoreMe!!.cancel()
        }
        phoneCheckTimer?.cancel()
        realm.close()
        super.onDestroy()
    }

    /**
     * Fails with a NullPointerException if the API helper or token is null, since both are
     * force-unwrapped; resetProgressPhone starts the indicator area hidden.
     */
    override fun initConfig() {
        code = intent.getStringExtra("code")
        realm = Realm.getDefaultInstance()
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        storeUser = IxdanexApplication.getInstance(this).storeUser
        isNotValidPhone = Util.checkPhoneStoreNotValid(storeUser)
        resetProgressPhone()
        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = (getString(R.string.text_change_phone_number) + " Kios")
        if (isNotValidPhone) {
            binding.labelPhoneRegistered.visibility = View.GONE
            binding.phoneRegistered.visibility = View.GONE
            binding.linePhoneRegistered.visibility = View.GONE
        } else {
            // Reached only when isNotValidPhone is false, so storeUser and its phone are assumed
            // non-null here.
            binding.phoneRegistered.text =
                "+62 " + Util.changeFormatInputPhone(storeUser!!.phone!!)
        }
        setListener()
    }

    /**
     * Together with the three show methods, sets the same four views to one of four states:
     * hidden, spinner, success or failure.
     */
    fun resetProgressPhone() {
        binding.layoutProgressPhone.visibility = View.GONE
        binding.progressBarPhone.visibility = View.GONE
        binding.indicatorFailedPhone.visibility = View.GONE
        binding.indicatorSuccessPhone.visibility = View.GONE
    }

    fun showProgressPhone() {
        binding.layoutProgressPhone.visibility = View.VISIBLE
        binding.progressBarPhone.visibility = View.VISIBLE
        binding.indicatorFailedPhone.visibility = View.GONE
        binding.indicatorSuccessPhone.visibility = View.GONE
    }

    fun showProgressSuccessPhone() {
        binding.layoutProgressPhone.visibility = View.VISIBLE
        binding.progressBarPhone.visibility = View.GONE
        binding.indicatorFailedPhone.visibility = View.GONE
        binding.indicatorSuccessPhone.visibility = View.VISIBLE
    }

    /**
     * The failure state also shows the given text in a snackbar.
     */
    fun showProgressFailedPhone(text: String) {
        binding.layoutProgressPhone.visibility = View.VISIBLE
        binding.progressBarPhone.visibility = View.GONE
        binding.indicatorFailedPhone.visibility = View.VISIBLE
        binding.indicatorSuccessPhone.visibility = View.GONE
        showCustomSnackbar(this, binding.root, text, true, 10)
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }
        binding.inputPhoneNew
            .addTextChangedListener(object : TextWatcher {
                // One timer per watcher; it is replaced on every edit that qualifies for a check,
                // so only the last pause of 500 ms triggers a request.
                var timer = Timer()
                val DELAY: Long = 500
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Any edit clears the passed flag and sets the "checking" message, so Save stays
                // blocked until a new check succeeds.
                override fun afterTextChanged(s: Editable?) {
                    store_phone_checking = false
                    store_phone_checking_info =
                        getString(R.string.text_checking_availability_store_phone)
                    var phone = s.toString().trim()
                    // The normalized value is written back to the field, and "0" is prefixed to it
                    // before local validation and before the server check.
                    phone = Util.changeFormatInputPhone(phone)
                    if (phone.isNotEmpty()) {
                        // The listener is removed around setText so rewriting the field does not
                        // call afterTextChanged again recursively; the cursor is then moved to the
                        // end.
                        binding.inputPhoneNew.removeTextChangedListener(this)
                        binding.inputPhoneNew.setText(phone)
                        binding.inputPhoneNew.setSelection(phone.length)
                        binding.inputPhoneNew.addTextChangedListener(this)
                        val isTelpValid =
                            Util.checkPhoneValidityGeneral("0$phone")!!
                        if (isTelpValid) {
                            // A normalized value of 9 or more characters schedules a check; an
                            // 8-character one is marked not valid and hides the indicator.
                            if (phone.length > 8) {
                                // Wait until typing pauses before checking availability
                                timer.cancel()
                                timer = Timer()
                                // Kept on the activity so a check still pending at destroy time
                                // can be cancelled.
                                phoneCheckTimer = timer
                                // TimerTask runs on the timer's background thread, so the view and
                                // network work is posted back to the UI thread.
                                timer.schedule(object : TimerTask() {
                                    override fun run() {
                                        runOnUiThread {
                                            // Length is measured again on s when the timer fires,
                                            // and the request is sent for the phone captured when
                                            // it was scheduled.
                                            if (s.toString().trim()
                                                    .length > 8) {
                                                store_phone_checking = false
                                                checkStorePhone("0$phone")
                                            } else {
                                                store_phone_checking = false
                                                store_phone_checking_info =
                                                    getString(R.string.text_phone_number_not_valid)
                                                resetProgressPhone()
                                            }
                                        }
                                    }
                                }, DELAY)
                            } else {
                                // Too short: no request is sent, and the message explains the
                                // rejection if Save is pressed.
                                store_phone_checking = false
                                store_phone_checking_info =
                                    getString(R.string.text_phone_number_not_valid)
                                resetProgressPhone()
                            }
                        } else {
                            // Fails local validation, so no request is made.
                            store_phone_checking = false
                            store_phone_checking_info =
                                getString(R.string.text_phone_number_not_valid)
                            resetProgressPhone()
                        }
                    } else {
                        // Empty after normalization: same outcome as an invalid number.
                        store_phone_checking = false
                        store_phone_checking_info = getString(R.string.text_phone_number_not_valid)
                        resetProgressPhone()
                    }
                }
            })
        binding.buttonSave.setOnClickListener {
            if (isReady() == true) {
                // Passes the trimmed field text, which the watcher has already normalized;
                // updatePhone adds the leading "0".
                updatePhone(binding.inputPhoneNew.text.toString().trim())
            }
        }
    }

    /**
     * Checks run in order, and the first failure shows its snackbar and returns false: empty
     * input, invalid format, server check not passed, then same as registered.
     */
    fun isReady(): Boolean {
        var phoneNew =
            "0" + Util.changeFormatInputPhone(binding.inputPhoneNew.text.toString())
        if (Util.changeFormatInputPhone(binding.inputPhoneNew.text.toString()).trim().isEmpty()) {
            val msg = getString(R.string.text_input_phone_number_new)
            showCustomSnackbar(this, binding.root, msg, true, 10)
            return false
        } else if (!Util.checkPhoneValidityGeneral(phoneNew.trim())!!) {
            val msg = getString(R.string.text_phone_number_not_valid)
            showCustomSnackbar(this, binding.root, msg, true, 10)
            return false
        } else if (!store_phone_checking) {
            showCustomSnackbar(this, binding.root, store_phone_checking_info, true, 10)
            return false
        } else if (!isNotValidPhone && ("0" + Util.changeFormatInputPhone(storeUser!!.phone!!)) == phoneNew.trim()) {
            showCustomSnackbar(
                this,
                binding.root,
                "Nomor telpon tidak boleh sama dengan yang telah terdaftar",
                true,
                10
            )
            return false
        }
        return true
    }

    /**
     * Shows the spinner and sends the number without an authorization header; the outcome sets the
     * flag and message that isReady reads.
     */
    internal fun checkStorePhone(phone: String) {
        showProgressPhone()
        callbackCheckStorePhone = service.checkStorePhone(phone)
        callbackCheckStorePhone!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                // Ignores responses for a number the user has since changed, so a late reply
                // cannot mark a newer input as accepted.
                if (phone != "0" + Util.changeFormatInputPhone(binding.inputPhoneNew.text.toString().trim())) return
                if (response.isSuccessful) {
                    val result = response.body()!!
                    // An HTTP success whose body statusCode is missing or not 200 counts as a
                    // rejection; its message is shown and kept for isReady.
                    if (result.statusCode == null || result.statusCode!! != 200) {
                        showProgressFailedPhone("" + result.message)
                        store_phone_checking = false
                        store_phone_checking_info = "" + result.message
                    } else {
                        showProgressSuccessPhone()
                        store_phone_checking = true
                    }
                } else {
                    // parseError is called twice: once for the snackbar and once for the stored
                    // message.
                    showProgressFailedPhone(Util.parseError(response).toString())
                    store_phone_checking = false
                    store_phone_checking_info = Util.parseError(response).toString()
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                // Network failures follow the same path as a rejection, with the message produced
                // by checkApiError.
                showProgressFailedPhone(Util.checkApiError(this@ChangeStorePhoneActivity, t))
                store_phone_checking = false
                store_phone_checking_info = Util.checkApiError(this@ChangeStorePhoneActivity, t)
            }
        })
    }

    /**
     * Shows the loading dialog. Retry calls this method again with the same number; close only
     * dismisses the dialog.
     */
    fun updatePhone(phoneNew: String) {
        showLoading()
        val btnRetry: View.OnClickListener = View.OnClickListener { view ->
            val dialog = dialog
            dialog!!.dismiss()
            updatePhone(phoneNew)
        }
        val btnClose: View.OnClickListener = View.OnClickListener { view ->
            val dialog = dialog
            dialog!!.dismiss()
        }
        val payload = ChangePhoneSchema()
        payload.code = code
        // The payload's phone gets the leading "0", matching the form used during validation.
        payload.phone = "0" + phoneNew
        callbackUpdatePhone = service.updateStorePhone("bearer " + token.data, payload)
        callbackUpdatePhone!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                if (response.isSuccessful) {
                    val responseData = response.body()!!
                    if (responseData.statusCode == null || responseData.statusCode != 200) {
                        // Error branches dismiss the loading dialog through
                        // checkDialogDismissable; the success branch leaves it open for
                        // getStoreMe.
                        checkDialogDismissable(dialog)
                        showCustomSnackbar(
                            this@ChangeStorePhoneActivity,
                            binding.root,
                            "" + responseData.message,
                            true,
                            10
                        )
                    } else {
                        // Success chains into re-fetching the store, which dismisses the dialog
                        // and finishes the activity.
                        getStoreMe()
                    }
                } else {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(
                        this@ChangeStorePhoneActivity,
                        binding.root,
                        Util.parseError(response).toString(),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                // handleLoadFailure receives the retry and close listeners defined above.
                this@ChangeStorePhoneActivity.handleLoadFailure(t, btnRetry, btnClose)
            }
        })
    }

    /**
     * Second step of the save: fetches the updated store with the bearer token and stores it
     * locally before finishing.
     */
    fun getStoreMe() {
        showLoading()
        val btnRetry: View.OnClickListener = View.OnClickListener { view ->
            val dialog = dialog
            dialog!!.dismiss()
            getStoreMe()
        }
        val btnClose: View.OnClickListener = View.OnClickListener { view ->
            val dialog = dialog
            dialog!!.dismiss()
        }
        callbackGetStoreMe = service.getStoreMe("bearer ${token.data}")
        callbackGetStoreMe!!.enqueue(object : Callback<ResponseGetStoreDBSchema> {
            override fun onResponse(
                call: Call<ResponseGetStoreDBSchema>,
                response: Response<ResponseGetStoreDBSchema>
            ) {
                val dialog = dialog
                // The loading dialog is dismissed before either outcome is handled.
                dialog!!.dismiss()
                if (response.isSuccessful) {
                    val responseData = response.body()!!
                    if (responseData.statusCode == null || responseData.statusCode != 200) {
                        // responseData.message is force-unwrapped here, so a null message throws.
                        showCustomSnackbar(
                            this@ChangeStorePhoneActivity,
                            binding.root,
                            responseData.message!!,
                            true,
                            10
                        )
                    } else {
                        val user = responseData.data
                        // In one transaction, every Store is deleted and then the fetched one is
                        // inserted, so Realm keeps only this store.
                        realm.beginTransaction()
                        realm.delete(Store::class.java)
                        realm.insertOrUpdate(user)
                        realm.commitTransaction()
                        // The application-level copy is replaced too, so later reads of storeUser
                        // see the new phone.
                        IxdanexApplication.getInstance(this@ChangeStorePhoneActivity).storeUser = user
                        val result = Intent()
                        // The caller receives RESULT_OK with "isFinish" set to true.
                        result.putExtra("isFinish", true)
                        setResult(RESULT_OK, result)
                        finish()
                    }
                } else {
                    showCustomSnackbar(
                        this@ChangeStorePhoneActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetStoreDBSchema>, t: Throwable) {
                val dialog = dialog
                dialog!!.dismiss()
                // On failure, retry runs only the fetch again, since the update has already
                // succeeded.
                this@ChangeStorePhoneActivity.handleLoadFailure(t, btnRetry, btnClose)
            }
        })
    }
}
