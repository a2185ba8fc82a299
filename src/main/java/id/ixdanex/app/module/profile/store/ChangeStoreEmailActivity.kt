/*
 * Replaces the store's email address: the user types a new address, the server is asked whether it
 * is available, the address is submitted together with the code taken from the launching intent,
 * and the refreshed store record is then written to Realm and to the application before the
 * activity finishes with RESULT_OK. Each edit runs afterTextChanged, which validates the text
 * locally and, once typing pauses for 500 ms, calls checkStoreEmail. checkStoreEmail sets
 * store_email_checking, and isReady requires that flag before the save button can call
 * updateEmail. A successful update leads into getStoreMe. The in-flight calls, the debounce timer
 * and the Realm instance are kept in fields so that onDestroy can cancel or close them.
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
import id.ixdanex.app.databinding.ActivityChangeStoreEmailBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ChangeEmailSchema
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

class ChangeStoreEmailActivity : BaseActivity() {

    lateinit var binding: ActivityChangeStoreEmailBinding

    /**
     * Opened in initConfig and closed in onDestroy; getStoreMe writes the fetched Store through
     * it.
     */
    lateinit var realm: Realm

    lateinit var token: Token
    lateinit var service: APIHelper
    var storeUser: Store? = null
    /**
     * True when Util.checkEmailStoreNotValid rejects the current store email; the registered-email
     * row is then hidden and isReady skips its same-as-registered check.
     */
    var isNotValidEmail = false

    /**
     * Taken from the "code" intent extra and sent unchanged as ChangeEmailSchema.code; it is null
     * when the extra is absent.
     */
    var code: String? = null

    /**
     * Each pending call is kept so that onDestroy can cancel it; the availability call is also
     * cancelled on every edit.
     */
    var callbackUpdateEmail: Call<GeneralSchema>? = null
    var callbackCheckStoreEmail: Call<GeneralSchema>? = null
    var callbackGetStoreMe: Call<ResponseGetStoreDBSchema>? = null

    /**
     * Becomes true only after the server returns statusCode 200 for the latest checked address;
     * every text change resets it to false, so saving stays blocked until the current text is
     * confirmed.
     */
    var store_email_checking = false
    /**
     * The message isReady shows while the flag is false: the "checking availability" text while a
     * check is pending, "not valid" for empty or malformed input, or the server or network error
     * text.
     */
    var store_email_checking_info = ""

    /**
     * Points at the watcher's latest Timer so that onDestroy can cancel a check that is still
     * scheduled.
     */
    private var emailTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeStoreEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * The calls and the timer are cancelled before Realm is closed, so no later callback reaches a
     * closed instance.
     */
    override fun onDestroy() {
        callbackCheckStoreEmail?.cancel()
        callbackUpdateEmail?.cancel()
        callbackGetStoreMe?.cancel()
        emailTimer?.cancel()
        realm.close()
        super.onDestroy()
    }

    override fun initConfig() {
        code = intent.getStringExtra("code")

        realm = Realm.getDefaultInstance()
        // The !! operators throw NullPointerException at startup if the helper, token or
        // application instance is missing.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        storeUser = IxdanexApplication.getInstance(this).storeUser
        isNotValidEmail = Util.checkEmailStoreNotValid(storeUser)
        resetProgressEmail()
        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.setText(getString(R.string.text_change_email) + " Kios")
        if (isNotValidEmail) {
            binding.labelEmailRegistered.visibility = View.GONE
            binding.emailRegistered.visibility = View.GONE
            binding.lineEmailRegistered.visibility = View.GONE

        } else {
            // Reached only when isNotValidEmail is false; the !! throws if storeUser or its email
            // is null.
            binding.emailRegistered.setText(storeUser?.email!!)
        }

        setListener()
    }

    /**
     * These four methods each set the same four views to one state: all hidden, spinner, success
     * mark, or failure mark.
     */
    fun resetProgressEmail() {
        binding.layoutProgressEmail.visibility = View.GONE
        binding.progressBarEmail.visibility = View.GONE
        binding.indicatorFailedEmail.visibility = View.GONE
        binding.indicatorSuccessEmail.visibility = View.GONE
    }

    fun showProgressEmail() {
        binding.layoutProgressEmail.visibility = View.VISIBLE
        binding.progressBarEmail.visibility = View.VISIBLE
        binding.indicatorFailedEmail.visibility = View.GONE
        binding.indicatorSuccessEmail.visibility = View.GONE
    }

    fun showProgressSuccessEmail() {
        binding.layoutProgressEmail.visibility = View.VISIBLE
        binding.progressBarEmail.visibility = View.GONE
        binding.indicatorFailedEmail.visibility = View.GONE
        binding.indicatorSuccessEmail.visibility = View.VISIBLE

    }
    fun showProgressFailedEmail(text:String) {
        binding.layoutProgressEmail.visibility = View.VISIBLE
        binding.progressBarEmail.visibility = View.GONE
        binding.indicatorFailedEmail.visibility = View.VISIBLE
        binding.indicatorSuccessEmail.visibility = View.GONE
        // On failure the text is also shown in a snackbar, in addition to the failure mark.
        showCustomSnackbar(this, binding.root, text, true, 10)
    }

    override fun setListener() {
      binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }
      binding.inputEmailNew.addTextChangedListener(object :TextWatcher {
          override fun afterTextChanged(s: Editable?) {
              // Any edit drops the previous confirmation and cancels the pending check; that
              // call's onFailure then returns early because the call is cancelled.
              store_email_checking = false
              callbackCheckStoreEmail?.cancel()
              store_email_checking_info = getString(R.string.text_checking_availability_store_email)
              // Text made only of whitespace trims to empty and is treated like empty input.
              if (s.toString().trim().length == 0) {
                  store_email_checking = false
                  store_email_checking_info = getString(R.string.text_email_not_valid)
                  resetProgressEmail()
                  return
              }
              if (!Util.isEmailValid(s.toString().trim())) {
                  store_email_checking = false
                  store_email_checking_info = getString(R.string.text_email_not_valid)
                  resetProgressEmail()
                  return
              }

              // Debounce: only check availability once typing pauses
              timer.cancel()
              timer = Timer()
              emailTimer = timer
              timer.schedule(object: TimerTask() {
                  override fun run() {
                      runOnUiThread {
                          // The timer thread can fire after the activity is destroyed, so the
                          // posted block checks isDestroyed before it touches views or the
                          // service.
                          if (isDestroyed) return@runOnUiThread
                          store_email_checking = false
                          checkStoreEmail(s.toString().trim())
                      }
                  }
              }, DELAY)
          }

          override fun beforeTextChanged(
              s: CharSequence?,
              start: Int,
              count: Int,
              after: Int
          ) {
          }

          override fun onTextChanged(
              s: CharSequence?,
              start: Int,
              before: Int,
              count: Int
          ) {
          }

          // Holds the watcher's own Timer; the first afterTextChanged call cancels this initial
          // instance before it is ever scheduled.
          var timer = Timer()
          // The pause in milliseconds that typing must leave before an availability check runs.
          val DELAY: Long = 500
      })
        binding. buttonSave.setOnClickListener {
            if (isReady()) {
                updateEmail(binding.inputEmailNew.text.toString().trim())
            }
        }
    }

    /**
     * Runs the checks in order; the first one that fails shows its snackbar and returns false, so
     * only one message appears per tap.
     */
    fun isReady(): Boolean {
        when {
            binding.inputEmailNew.text.toString().trim().length == 0 -> {
                showCustomSnackbar(this, binding.root, getString(R.string.text_input_email_new), true, 10)
                return false
            }
            !Util.isEmailValid(binding.inputEmailNew.text.toString().trim()) -> {
                showCustomSnackbar(this, binding.root, getString(R.string.text_email_not_valid), true, 10)
                return false
            }
            // While a check is still pending, this branch shows the "checking availability"
            // message.
            !store_email_checking -> {
                showCustomSnackbar(this, binding.root, store_email_checking_info, true, 10)
                return false
            }
            // Skipped when isNotValidEmail is true, because emailRegistered is hidden and never
            // filled in that case.
            !isNotValidEmail && binding.emailRegistered.text == binding.inputEmailNew.text.toString().trim() -> {
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Email tidak boleh sama dengan yang telah terdaftar",
                    true,
                    10
                )
                return false
            }
        }

        return true
    }

    internal fun checkStoreEmail(email: String) {
        showProgressEmail()

        val call = service.checkStoreEmail(email)
        callbackCheckStoreEmail = call
        call!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    when {
                        // Only statusCode 200 in the body counts as available; an HTTP success
                        // carrying any other code is shown as a failure with the server's message.
                        schema.statusCode == 200 -> {
                            showProgressSuccessEmail()
                            store_email_checking = true
                        }
                        else -> {
                            showProgressFailedEmail("" + schema.message)
                            store_email_checking = false
                            store_email_checking_info = "" + schema.message
                        }
                    }
                } else {
                    showProgressFailedEmail("${Util.parseError(response)}")
                    store_email_checking = false
                    store_email_checking_info = "${Util.parseError(response)}"

                }

            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                // A cancelled call was replaced by a newer edit or stopped by onDestroy, so it
                // must not overwrite the current state.
                if (call.isCanceled) return
                showProgressFailedEmail(
                    Util.checkApiError(
                        this@ChangeStoreEmailActivity,
                        t
                    )
                )

                store_email_checking = false
                store_email_checking_info = Util.checkApiError(
                    this@ChangeStoreEmailActivity,
                    t
                )

            }
        })
    }

    fun updateEmail(emailNew: String) {
        // The loading dialog stays open through a successful update, because getStoreMe follows
        // directly and dismisses it.
        showLoading()
        // Retry resends the same trimmed address, without checking availability again.
        val retryListener: View.OnClickListener? = View.OnClickListener {
            getDialog()!!.dismiss()
            updateEmail(emailNew)
        }
        val dismissListener: View.OnClickListener? = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        val postSchema = ChangeEmailSchema()
        postSchema.code = code
        postSchema.email = emailNew

        // The auth header is "bearer " followed by token.data; getStoreMe builds it the same way.
        val call = service.updateStoreEmail(
            "bearer " + token.data,
            postSchema
        )

        callbackUpdateEmail = call
        call!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {

                if (response.isSuccessful) {
                    val schema = response.body()!!

                    when {
                        schema.statusCode == 200 -> {
                            getStoreMe()
                        }
                        else -> {
                            // The error paths call checkDialogDismissable on the loading dialog
                            // before showing the message.
                            checkDialogDismissable(getDialog())
                            showCustomSnackbar(
                                this@ChangeStoreEmailActivity,
                                binding.root,
                                "" + schema.message,
                                true,
                                10
                            )
                        }
                    }
                } else {
                    checkDialogDismissable(getDialog())
                    showCustomSnackbar(
                        this@ChangeStoreEmailActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }

            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, retryListener, dismissListener)
            }
        })
    }

    /**
     * Retry here only fetches the store again; the email update already succeeded and is not
     * resent.
     */
    fun getStoreMe() {
        showLoading()
        val retryListener: View.OnClickListener? = View.OnClickListener {
            getDialog()!!.dismiss()
            getStoreMe()
        }
        val dismissListener: View.OnClickListener? = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        val call = service.getStoreMe("bearer " + token.data)
        callbackGetStoreMe = call
        call!!.enqueue(object : Callback<ResponseGetStoreDBSchema> {

            override fun onResponse(
                call: Call<ResponseGetStoreDBSchema>,
                response: Response<ResponseGetStoreDBSchema>
            ) {
                // The dialog is dismissed on every response before the branch, so each error path
                // only has to show a snackbar.
                getDialog()!!.dismiss()
                // The Store table is replaced only by a 200, so a failed fetch keeps the cached store.
                if (response.isSuccessful) {
                    val schema = response.body()!!

                    when {
                        schema.statusCode == 200 -> {
                            val store = schema.data
                            // The delete and the insert run in one transaction, leaving the Store
                            // table holding just the fetched record.
                            realm.beginTransaction()
                            realm.delete(Store::class.java)
                            realm.insertOrUpdate(store)
                            realm.commitTransaction()

                            // The in-memory storeUser is updated as well, so it matches the Realm
                            // row.
                            IxdanexApplication.getInstance(this@ChangeStoreEmailActivity).storeUser = store
                            // The caller receives RESULT_OK with the extra isFinish=true.
                            setResult(RESULT_OK, Intent().putExtra("isFinish", true))
                            finish()

                        }
                        else -> {
                            showCustomSnackbar(this@ChangeStoreEmailActivity, binding.root, schema.message!!, true, 10)
                        }
                    }
                } else {
                    showCustomSnackbar(this@ChangeStoreEmailActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            // A network failure reaches handleLoadFailure with the retry and dismiss listeners
            // built above.
            override fun onFailure(call: Call<ResponseGetStoreDBSchema>, t: Throwable) {
                getDialog()!!.dismiss()
                handleLoadFailure(t, retryListener, dismissListener)
            }
        })
    }
}
