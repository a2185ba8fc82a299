/*
 * Shows the last confirmation step before closing an account, then deletes the account and logs
 * the user out. initConfig reads the chosen reason from the intent and checks that a token and a
 * user exist. It then asks the server for the important-info list, and both callbacks of that
 * request lead to initUI, which fills the screen and calls setListener. Confirming the dialog
 * calls requestDeleteAccount. On status 200 that leads to checkFcmToken and then logout, which
 * always clears the local session through LogoutUtil and ends on the see-you-again page. Each
 * pending call is kept in a field so onDestroy can cancel it before the Realm is closed.
 */
package id.ixdanex.app.module.profile.setting

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.messaging.FirebaseMessaging
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterImportantInfo
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityConfirmReasonCloseAccountBinding
import id.ixdanex.app.model.CloseAccount.ResponseInfo
import id.ixdanex.app.model.CloseAccount.ResponseReason
import id.ixdanex.app.model.FcmToken
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.EdiFcmSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestCloseAccountSchema
import id.ixdanex.app.model.schema.ResponseInfoSchema
import id.ixdanex.app.module.splash.SplashActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.LogoutUtil
import id.ixdanex.app.util.Util

import io.realm.Realm

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The screen moves through these states: a progress bar first, then the content with its close
 * button, then a loading layout while deleting, and finally the see-you-again layout with an OK
 * button that restarts the app from SplashActivity.
 */
class ConfirmReasonCloseAccountActivity : BaseActivity() {

    private lateinit var binding: ActivityConfirmReasonCloseAccountBinding

    /**
     * Read from the intent extra "reason". When its id is 6, otherReason replaces its description
     * both on screen and in the delete request.
     */
    var reason: ResponseReason? = null
    var otherReason: String? = null

    var PARAM_CLOSE_ACCOUNT = 1111

    lateinit var service: APIHelper
    lateinit var realm: Realm
    /**
     * Taken from the application object. Its data is sent as the bearer header of both the delete
     * call and the logout call, and a null value makes initConfig finish the activity.
     */
    var token: Token? = null

    lateinit var adapter: ItemAdapter<AdapterImportantInfo>
    lateinit var fastAdapter: FastAdapter<AdapterImportantInfo>

    /**
     * Set only when the info request returns HTTP success and body status 200. While it is null,
     * initUI falls back to a local string array.
     */
    var responseList: ArrayList<ResponseInfo>? = null

    /**
     * These three calls are held so that onDestroy can cancel any request that is still in flight.
     */
    var callbackGetStaticInfoDeleteAccount: Call<ResponseInfoSchema>? = null
    var callbackGetDeleteAccount: Call<GeneralSchema>? = null
    var callbackLogout: Call<GeneralSchema>? = null

    var loginUser: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfirmReasonCloseAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // init layout process
        initConfig()
    }

    /**
     * The Realm is closed here, but the Firebase token task started in checkFcmToken is not
     * cancelled, so its listener has to check realm.isClosed.
     */
    override fun onDestroy() {
        callbackGetStaticInfoDeleteAccount?.let { it.cancel() }
        callbackGetDeleteAccount?.let { it.cancel() }
        callbackLogout?.let { it.cancel() }
        realm.close()
        super.onDestroy()
    }

    override fun initConfig() {
        reason = intent.getSerializableExtra("reason") as ResponseReason?
        otherReason = intent.getStringExtra("otherReason")

        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        // service and realm are assigned before the token check, so both exist when onDestroy
        // runs, even if the activity finishes at once.
        service = Util.getAPIHelper(this)!!
        realm = Realm.getDefaultInstance()
        token = IxdanexApplication.getInstance(this).token
        // Without a token the activity finishes, and return skips the adapter setup and the info
        // request, so initUI never runs.
        if (token == null) {
            finish()
            return
        } else {
            loginUser = IxdanexApplication.getInstance(this).loginUser
        }
        // The adapters are created before the validity check so that initUI can attach fastAdapter
        // and add items to adapter.
        adapter = ItemAdapter<AdapterImportantInfo>()
        fastAdapter = FastAdapter.with(adapter)

        // The activity finishes when no reason was passed, when reason id 6 arrives without
        // otherReason, or when no user is logged in. Otherwise the UI is built only after the info
        // request completes.
        if (reason == null
            || (reason?.id == 6 && otherReason == null)
            || loginUser == null
        ) {
            finish()
        } else {
            getStaticInfoDeleteAccount()
        }
    }

    /**
     * Called from both callbacks of getStaticInfoDeleteAccount, so the progress bar is hidden
     * whether or not the request succeeded.
     */
    override fun initUI() {
        binding.progressBar.visibility = View.GONE
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.layoutButtonCloseAccountNow.visibility = View.VISIBLE

        binding.toolbar.title.text = "Tutup Akun"
        binding.name.text = loginUser?.name
        binding.email.text = loginUser?.email

        // If formatting the phone number throws, the phone row is hidden instead of crashing the
        // screen.
        try {
            if (loginUser?.phone != null) {
                binding.phone.visibility = View.VISIBLE
                binding.phone.text = "+62 " + Util.changeFormatInputPhone(loginUser!!.phone!!)
            } else {
                binding.phone.visibility = View.GONE
            }
        } catch (e: Exception) {
            binding.phone.visibility = View.GONE
        }

        // The avatar is the first photo whose type id is 1, and break stops at that match. If no
        // photo matches, the image view is left as it is.
        if (loginUser!!.photos!!.size > 0) {
            for (photo in loginUser!!.photos!!) {
                if (photo.getUser_photo_type_id().toInt() == 1) {
                    Util.loadCircleImage(
                        this,
                        Constants.IMG_URL + photo.getUrl(),
                        binding.photo,
                        "" + photo.getUpdated_at()
                    )
                    break
                }
            }
        }

        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.adapter = fastAdapter
        // Disabling nested scrolling lets the list scroll together with the surrounding
        // NestedScrollView instead of on its own.
        binding.revList.setNestedScrollingEnabled(false)

        // For example, reason id 6 with otherReason "pindah" shows "pindah", while any other id
        // shows reason.description.
        var reasonContent = reason?.description
        if (reason?.id == 6) {
            reasonContent = otherReason
        }
        binding.reason.text = reasonContent

        // Item ids count from 1, so a list of three entries gets ids 1, 2 and 3. The string-array
        // branch numbers its items the same way.
        if(responseList != null) {
            for (i in 0 until responseList!!.size) {
                adapter.add(
                    AdapterImportantInfo(this).apply {
                        id = i + 1
                        setTitle(responseList!![i].title)
                    }
                )
            }
        } else {
            val reasonArr = resources.getStringArray(R.array.important_info_close_account)
            for (i in 0 until reasonArr.size) {
                adapter.add(
                    AdapterImportantInfo(this).apply {
                        id = i + 1
                        setTitle(reasonArr[i])
                    }
                )
            }
        }

        Util.loadImage(this, R.drawable.ic_sampai_jumpa_di_lain_waktu2, binding.iconSeeyou, 2, "ic_sampai_jumpa_lagi")

        // set listener after initUI
        setListener()
    }

    /**
     * Back closes this screen directly, with no confirmation step.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.buttonCloseAccountNow.setOnClickListener {
            closeAccountNowDialog()
        }

        // The OK button is shown only on the see-you-again page. CLEAR_TASK together with NEW_TASK
        // empties the back stack, so the user cannot navigate back to screens of the closed
        // account.
        binding.buttonOK.setOnClickListener {
            val intent = Intent(
                this,
                SplashActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }
    }

    /**
     * Each of the three show helpers sets all four containers, so any one of them fully defines
     * what is visible, whatever the state was before.
     */
    fun showLoadingPage() {
        binding.nestedScrollView.visibility = View.GONE
        binding.layoutButtonCloseAccountNow.visibility = View.GONE
        binding.loadingLayout.visibility = View.VISIBLE
        binding.seeYouAgainLayout.visibility = View.GONE
    }

    private fun showContentPage() {
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.layoutButtonCloseAccountNow.visibility = View.VISIBLE
        binding.loadingLayout.visibility = View.GONE
        binding.seeYouAgainLayout.visibility = View.GONE
    }

    fun showSeeYouAgainPage() {
        binding.nestedScrollView.visibility = View.GONE
        binding.layoutButtonCloseAccountNow.visibility = View.GONE
        binding.loadingLayout.visibility = View.GONE
        binding.seeYouAgainLayout.visibility = View.VISIBLE
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it. The action button switches
     * to the loading page before starting the delete request.
     */
    fun closeAccountNowDialog() {
        try {
            val dialog = AlertDialog.Builder(this).create()
            val inflater = layoutInflater
            val dialogView = inflater.inflate(R.layout.custom_dialog_alert_button_4, null)
            dialog.setCancelable(false)

            var textTitle = dialogView.findViewById<View>(R.id.textTitle) as TextView
            var textDesc = dialogView.findViewById<View>(R.id.textDesc) as TextView
            var buttonAction = dialogView.findViewById<View>(R.id.buttonAction) as TextView
            var buttonCancel = dialogView.findViewById<View>(R.id.buttonCancel) as TextView

            buttonAction.setText("Ya, Tutup Akun")
            textTitle.setText("Yakin mau tutup akun?")
            textDesc.setText("Akun yang sudah ditutup tidak dapat dikembalikan. Pastikan kamu sudah membaca " +
                    "seluruh kententuan penutupan akun")

            dialog.setView(dialogView)

            dialog.setOnDismissListener { dialog -> }
            buttonAction.setOnClickListener { v ->
                showLoadingPage()
                requestDeleteAccount()
                dialog.dismiss()
            }
            buttonCancel.setOnClickListener { v -> dialog.dismiss() }
            dialog.show()
            // The background is made transparent after show() so that only the inflated custom
            // layout is visible.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: WindowManager.BadTokenException) {
            // the activity window is no longer valid, so the dialog is skipped
        }
    }

    /**
     * Prefers the FCM token stored in Realm. Otherwise it fetches one from Firebase, stores it,
     * and logs out with it. A null token or a failed fetch still calls logout(null), so logout is
     * reached on every path.
     */
    fun checkFcmToken() {
        val fcmToken = realm.where(FcmToken::class.java).findFirst()
        if (fcmToken != null) {
            logout(fcmToken.data)
        } else {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { fcmToken ->
                if (realm.isClosed) return@addOnSuccessListener
                if (fcmToken != null) {
                    realm.beginTransaction()
                    // Deleting before inserting keeps at most one FcmToken record, which is the
                    // one findFirst reads on the next call.
                    realm.delete(FcmToken::class.java)
                    val newToken = FcmToken().apply {
                        data = fcmToken
                    }
                    realm.insertOrUpdate(newToken)
                    realm.commitTransaction()
                    logout(fcmToken)
                } else {
                    logout(null)
                }
            }.addOnFailureListener {
                logout(null)
            }
        }
    }

    /**
     * Only an HTTP success with body status 200 fills responseList. Every other outcome, including
     * onFailure, still calls initUI with the local fallback list.
     */
    fun getStaticInfoDeleteAccount() {
        callbackGetStaticInfoDeleteAccount = service.getStaticInfoDeleteAccount()
        callbackGetStaticInfoDeleteAccount!!.enqueue(object: Callback<ResponseInfoSchema> {
            override fun onResponse(
                call: Call<ResponseInfoSchema>,
                response: Response<ResponseInfoSchema>
            ) {
                if(response.isSuccessful) {
                    val responseBody = response.body()!!
                    val statusCode = responseBody.statusCode
                    if(statusCode == 200) {
                        responseList = responseBody.data
                    }
                }
                initUI()
            }

            override fun onFailure(call: Call<ResponseInfoSchema>, t: Throwable) {
                initUI()
            }
        })
    }

    /**
     * delete_reason_id is always the reason id, and the free-text reason is added only for id 6.
     * Status 200 keeps the loading page and moves on to checkFcmToken. Any other status, an HTTP
     * error or a network failure returns to the content page with a snackbar, so the user can try
     * again.
     */
    fun requestDeleteAccount() {
        val form = RequestCloseAccountSchema().apply {
            delete_reason_id = this@ConfirmReasonCloseAccountActivity.reason?.id
            if(this@ConfirmReasonCloseAccountActivity.reason?.id == 6) {
                reason = otherReason
            }
        }
        // token is not null here, because initConfig finishes the activity before the UI is built
        // when it is.
        callbackGetDeleteAccount = service.userDeleteAccount("bearer ${token?.data}", form)
        callbackGetDeleteAccount!!.enqueue(object: Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                if(response.isSuccessful) {
                    val responseBody = response.body()!!
                    val statusCode = responseBody.statusCode
                    when(statusCode) {
                        200 -> {
                            checkFcmToken()
                        }
                        501 -> {
                            showContentPage()
                            showCustomSnackbar(
                                this@ConfirmReasonCloseAccountActivity,
                                binding.root,
                                ""+responseBody.message,
                                true,
                                10
                            )
                        }
                        else -> {
                            showContentPage()
                            showCustomSnackbar(
                                this@ConfirmReasonCloseAccountActivity,
                                binding.root,
                                ""+responseBody.message,
                                true,
                                10
                            )
                        }
                    }
                } else {
                    showContentPage()
                    showCustomSnackbar(
                        this@ConfirmReasonCloseAccountActivity,
                        binding.root,
                        ""+Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                showContentPage()
                showCustomSnackbar(
                    this@ConfirmReasonCloseAccountActivity,
                    binding.root,
                    ""+Util.parseFailure(this@ConfirmReasonCloseAccountActivity, t),
                    true,
                    10
                )
            }
        })
    }

    /**
     * Reached only after the delete returned 200. Whatever the server answers, LogoutUtil.logout
     * clears the local session and the see-you-again page is shown. The outcomes differ only in
     * the one-second delay on 200 and in the snackbar shown for every other outcome.
     */
    fun logout(fcm_token: String?) {
        val form = EdiFcmSchema().apply {
            // The token may be null when Realm had none and Firebase gave none or failed.
            this.fcm_token = fcm_token
        }
        callbackLogout = service.logout("bearer ${token?.data}", form)
        callbackLogout!!.enqueue(object: Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                if(response.isSuccessful) {
                    val responseBody = response.body()!!
                    val statusCode = responseBody.statusCode
                    when(statusCode) {
                        200 -> {
                            LogoutUtil.logout(this@ConfirmReasonCloseAccountActivity)
                            // A Handler created with no arguments uses the current thread's
                            // looper. Retrofit delivers its callbacks on the main thread on
                            // Android, so the delayed page switch runs on the UI thread.
                            val handler = Handler()
                            handler.postDelayed({
                                showSeeYouAgainPage()
                            }, 1000)
                        }
                        501 -> {
                            LogoutUtil.logout(this@ConfirmReasonCloseAccountActivity)
                            showSeeYouAgainPage()
                            showCustomSnackbar(
                                this@ConfirmReasonCloseAccountActivity,
                                binding.root,
                                ""+responseBody.message,
                                true,
                                10
                            )
                        }
                        else -> {
                            LogoutUtil.logout(this@ConfirmReasonCloseAccountActivity)
                            showSeeYouAgainPage()
                            showCustomSnackbar(
                                this@ConfirmReasonCloseAccountActivity,
                                binding.root,
                                ""+responseBody.message,
                                true,
                                10
                            )
                        }
                    }
                } else {
                    LogoutUtil.logout(this@ConfirmReasonCloseAccountActivity)
                    showSeeYouAgainPage()
                    showCustomSnackbar(
                        this@ConfirmReasonCloseAccountActivity,
                        binding.root,
                        ""+Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                LogoutUtil.logout(this@ConfirmReasonCloseAccountActivity)
                showSeeYouAgainPage()
                showCustomSnackbar(
                    this@ConfirmReasonCloseAccountActivity,
                    binding.root,
                    ""+Util.parseFailure(this@ConfirmReasonCloseAccountActivity, t),
                    true,
                    10
                )
            }
        })
    }
}
