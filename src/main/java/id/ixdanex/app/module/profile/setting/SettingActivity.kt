/*
 * Settings screen that links to account, store, notification, help and policy pages and runs the
 * logout flow. onCreate calls initConfig, which loads the API helper, a Realm instance, and the
 * session's token and store from the application object; initUI and setListener then build the
 * screen in that order. Logout goes from the confirmation prompt through checkFcmToken, which
 * finds or fetches a push token, to logout, which sends that token to the server. On success,
 * logout clears the session and restarts the app at the splash screen. The Realm instance and any
 * pending logout call are released in onDestroy.
 */
package id.ixdanex.app.module.profile.setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.google.firebase.messaging.FirebaseMessaging
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivitySettingBinding
import id.ixdanex.app.model.FcmToken
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.EdiFcmSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.module.main.NewTnCGlobalActivity
import id.ixdanex.app.module.main.WebviewActivity
import id.ixdanex.app.module.profile.faq.NewFAQActivity
import id.ixdanex.app.module.splash.SplashActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.LogoutUtil
import id.ixdanex.app.util.Util
import io.realm.Realm
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingActivity : BaseActivity() {

    private lateinit var binding: ActivitySettingBinding

    lateinit var service: APIHelper
    /**
     * Opened in initConfig and closed in onDestroy; checkFcmToken reads and writes the stored push
     * token through it.
     */
    lateinit var realm: Realm
    /**
     * Its data value becomes the bearer credential on the logout request.
     */
    var token: Token? = null
    var storeUser: Store? = null
    /**
     * Kept so onDestroy can cancel a logout request that is still in flight.
     */
    var callbackLogout: Call<GeneralSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    override fun onDestroy() {
        // The request is cancelled before Realm is closed, so its callbacks do not run against a
        // finished activity.
        callbackLogout?.cancel()
        // The guard avoids an uninitialized-property error if onDestroy runs before realm was
        // assigned.
        if (::realm.isInitialized) realm.close()
        super.onDestroy()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this,"#FFFFFF", binding.root)

        // The !! throws a NullPointerException here if no API helper is returned; logout depends
        // on this field.
        service = Util.getAPIHelper(this)!!

        realm = Realm.getDefaultInstance()
        token = IxdanexApplication.getInstance(this).token

        storeUser = IxdanexApplication.getInstance(this).storeUser
        
        // initUI runs only after storeUser is read, because it sets the store row's visibility
        // from that value.
        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Pengaturan"

        // The store row and its divider appear only when the application holds a store for this
        // user.
        if (storeUser != null) {
            binding.buttonStore.visibility = View.VISIBLE
            binding.lineStore.visibility = View.VISIBLE
        } else {
            binding.buttonStore.visibility = View.GONE
            binding.lineStore.visibility = View.GONE
        }

        binding.version.text = "Versi 3.0.37"

        setListener()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.buttonAccount.setOnClickListener {
            startActivity(Intent(this@SettingActivity, SettingAccountActivity::class.java))
        }

        binding.buttonStore.setOnClickListener {
            startActivity(Intent(this@SettingActivity, SettingStoreActivity::class.java))
        }

        binding.buttonNotification.setOnClickListener {
            startActivity(Intent(this@SettingActivity, SettingNotificationActivity::class.java))
        }

        binding.buttonAbout.setOnClickListener {
            val intentWebView = Intent(this, WebviewActivity::class.java)
            intentWebView.putExtra("title", getString(R.string.text_about_ixdanex))
            intentWebView.putExtra("url", "http://about.app.example/")
            startActivity(intentWebView)
        }

        binding.buttonTnC.setOnClickListener {
             val intentWebView = Intent(this, NewTnCGlobalActivity::class.java)
             intentWebView.putExtra("title", getString(R.string.text_ixdanex_policy))
             intentWebView.putExtra("url", "https://app.example/policy")
             startActivity(intentWebView)
        }

        binding.buttonPolice.setOnClickListener {
                val intentWebView = Intent(this, NewTnCGlobalActivity::class.java)
                intentWebView.putExtra("title", getString(R.string.text_privacy_policy))
                intentWebView.putExtra("url", "https://app.example/policy/privacy")
                startActivity(intentWebView)
        }

        binding.buttonReview.setOnClickListener {
            val appPackageName = getPackageName()
            // The store app's market URI is tried first; if no installed app handles it,
            // ActivityNotFoundException falls back to the web page for the same package id.
            try {
                startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }
        }

        binding.buttonHelpCenter.setOnClickListener {
            startActivity(Intent(this@SettingActivity, NewFAQActivity::class.java))
        }

        binding.buttonLogout.setOnClickListener {
            // The block passed to showPrompt dismisses the dialog and then starts the logout flow
            // through checkFcmToken.
            showPrompt(getString(R.string.text_confirmation), "Apakah kamu yakin ingin keluar?") {
                checkDialogDismissable(dialog)
                checkFcmToken()
            }
        }
    }

    /**
     * Loading is shown here and dismissed in logout's callbacks. A stored token is reused as is.
     * Otherwise the Firebase token is fetched asynchronously, and both a null result and a failed
     * fetch still call logout with null, so logout proceeds without a push token.
     */
    fun checkFcmToken() {
        showLoading()
        val fcmToken = realm.where(FcmToken::class.java).findFirst()
        if (fcmToken != null) {
            logout(fcmToken.data)
        } else {
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener { result ->
                if (realm.isClosed) return@addOnSuccessListener
                if (result != null) {

                    val token = "" + result
                    val fcmToken = FcmToken()
                    fcmToken.data = token

                    // All FcmToken rows are deleted before the insert in the same transaction, so
                    // at most one token is stored, which matches the findFirst lookup above.
                    realm.beginTransaction()
                    realm.delete(FcmToken::class.java)
                    realm.insertOrUpdate(fcmToken)
                    realm.commitTransaction()

                    logout(token)
                } else logout(null)
            }.addOnFailureListener { logout(null) }
        }
    }

    fun logout(fcm_token: String?) {
        val ediFcmSchema = EdiFcmSchema()
        ediFcmSchema.fcm_token = fcm_token

        // The call is stored in callbackLogout before enqueue so that onDestroy can cancel it.
        callbackLogout = service.logout("bearer ${token?.data}", ediFcmSchema)
        callbackLogout!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // Both callbacks dismiss the dialog before they report any result.
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val body = response.body()!!
                    // Success needs both an HTTP success response and statusCode 200 in the body;
                    // any other code shows the server's message in a snackbar instead.
                    if (body.statusCode != null && body.statusCode == 200) {
                        LogoutUtil.logout(this@SettingActivity)
                        // Restart from the splash screen once the local session is cleared
                        Handler().postDelayed({
                            val intent = Intent(this@SettingActivity, SplashActivity::class.java)
                            // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the
                            // splash screen cannot return to screens from the ended session.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(intent)
                            finish()
                        }, 1000)
                    } else
                        showCustomSnackbar(this@SettingActivity, binding.root, body.message + "", true, 10)
                } else
                    showCustomSnackbar(this@SettingActivity, binding.root, Util.parseError(response) + "", true, 10)
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                // Transport errors, such as no connection or a timeout, reach this callback and
                // are shown as text from Util.parseFailure.
                showCustomSnackbar(this@SettingActivity, binding.root, Util.parseFailure(this@SettingActivity, t) + "", true, 10)
            }
        })
    }
}
