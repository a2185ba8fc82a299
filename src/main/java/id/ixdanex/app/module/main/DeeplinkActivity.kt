/*
 * Opens a deep link after first checking the app version with the server. On each resume it reads
 * the token and store from the application object, opens Realm, gets the API helper and sends the
 * version request. A successful response replaces the stored Version rows and then either shows a
 * blocking update prompt or passes the intent's URI to DeeplinkParsing. An HTTP error or a status
 * other than 200 just finishes the activity, and a network failure goes to handleLoadFailure with
 * retry and close actions. The realm and the pending call are shared with onDestroy, which cancels
 * the call and closes Realm.
 */
package id.ixdanex.app.module.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.config.DeeplinkParsing
import id.ixdanex.app.databinding.ActivityDeeplinkBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Version
import id.ixdanex.app.model.schema.VersionSchema
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.TokenPreference
import io.realm.Realm
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeeplinkActivity : BaseActivity() {

    /**
     * Inflated in onCreate; reading it before then throws, because it is lateinit.
     */
    lateinit var binding: ActivityDeeplinkBinding

    /**
     * Opened lazily by initConfig and closed and nulled in onDestroy; the version callback uses
     * safe calls, so a null realm skips the database write.
     */
    var realm: Realm? = null
    lateinit var service: APIHelper
    var token: Token? = null
    var storeUser: Store? = null
    /**
     * Kept so onDestroy can cancel a request still in flight; onFailure returns early for
     * cancelled calls, so no dialog appears after teardown.
     */
    var callbackCheckVersion: Call<VersionSchema>? = null

    var isFirst = true
    /**
     * Set by onResume and read by onDestroy.
     */
    var isResume = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeeplinkBinding.inflate(layoutInflater)

        // The analytics event is sent only in production builds, with an empty bundle.
        if (Constants.IS_PRODUCTION) {
            val bundle = Bundle()
            Util.sendDataToFirebase(this, bundle, "app_open")
        }

        setContentView(binding.root)
        Util.setStatusBarColor(this, "#ffffff", binding.root)


        val drawableImage = R.drawable.ic_placeholder_axo_not_found_new

        Util.loadImage(this, drawableImage, binding.image, 2, "splash")
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!isResume) {
            if (realm == null)
                realm = Realm.getDefaultInstance()
            initConfig()
        }

        // Cancelling here stops a late response from touching this finished activity.
        if (callbackCheckVersion != null)
            callbackCheckVersion!!.cancel()

        realm?.close()
        // Nulled so a later initConfig opens a fresh instance instead of reusing the closed one.
        realm = null
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        // Runs on every resume, so coming back to this screen sends a new version request each
        // time.
        initConfig()
    }

    override fun initConfig() {
        token = IxdanexApplication.getInstance(this).token
        storeUser = IxdanexApplication.getInstance(this).storeUser
        if (realm == null)
            realm = Realm.getDefaultInstance()

        // The !! throws if the helper is null.
        service = Util.getAPIHelper(this)!!

        checkVersion()
    }

    override fun initUI() {

    }

    override fun setListener() {

    }

    fun setCondition() {
        // read the deeplink URI from the intent
        var intentData = intent?.data

        // With no URI nothing happens here, and the activity stays open.
        if (intentData != null) {
            Log.d("OkIntentData", intentData.toString())
            checkTypeDeeplinkParseExecute(intentData!!.toString())
        }
    }

    fun checkCondition() {
        if (isFirst) {
            isFirst = false
            if (checkIsLogin()) {

                // read the deeplink URI from the intent
                var intentData = intent?.data

                if (intentData != null) {
                    Log.d("OkIntentData", intentData.toString())
                    checkTypeDeeplinkParseExecute(intentData!!.toString())
                }
            }
        } else {

            if (checkIsLogin()) {
                var intent = Intent(this, NewHomeRevampActivity::class.java)
                startActivity(intent)
                finish()
            }
        }

    }

    fun checkIsLogin(): Boolean {
        var isLogin = true

        // Login depends only on loginUser being non-null.
        val user = IxdanexApplication.getInstance(this).loginUser
        val token = TokenPreference(this).token

        if (user == null) {
            isLogin = false
        }

        if (!isLogin)
            // When there is no user this forwards the link instead of opening it here.
            changeToSplashActivity()

        return isLogin
    }

    fun changeToSplashActivity() {
        Log.d("OkChange", "changeToSplashActivity")
        // read the deeplink URI from the intent
        var intentData = intent?.data

        // This forwards only when a URI exists; the link travels in the "deeplink" extra to
        // NewHomeRevampActivity, and this activity finishes.
        if (intentData != null) {
            var url = intentData.toString()
            Log.d("OkIntentData", intentData.toString())
            var intent = Intent(this, NewHomeRevampActivity::class.java)
            intent.putExtra("deeplink", url)
            startActivity(intent)
            finish()
            return
        }
    }

    fun checkVersion() {

        // Retry dismisses the dialog and sends a new request, which replaces callbackCheckVersion.
        val retryListener = View.OnClickListener {
            dialog!!.dismiss()
            checkVersion()
        }
        val closeListener = View.OnClickListener {
            dialog!!.dismiss()
            finish()
        }

        // The same value, 140, is compared with the server's version_code below.
        callbackCheckVersion = service.checkVersion(140)
        callbackCheckVersion?.enqueue(object : Callback<VersionSchema> {
            override fun onResponse(call: Call<VersionSchema>, response: Response<VersionSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    val status_code = schema.statusCode
                    if (status_code != null && status_code == 200) {

                        // Deletes every stored Version and then inserts only the first data
                        // element, all in one transaction.
                        realm?.beginTransaction()
                        realm?.delete(Version::class.java)
                        realm?.insertOrUpdate(schema.data!![0])
                        realm?.commitTransaction()

                        val code = schema.data!![0]!!.version_code!!

                        // For example, version_code 141 with force 1 shows the blocking prompt,
                        // while 141 with force 0, or any code up to 140, goes straight to
                        // setCondition.
                        if (code > 140) {
                            if (schema.data!![0]!!.force != null && schema.data!![0]!!.force == 1) {
                                showPromptFailure(
                                    "Versi Baru Tersedia",
                                    "Mohon perbarui ke versi terbaru untuk melanjutkan",
                                    "Perbarui", View.OnClickListener {
                                        // Update opens the store but leaves the dialog showing;
                                        // only the second button dismisses it and finishes.
                                        Util.updateToPlaystore(this@DeeplinkActivity)
                                    }, View.OnClickListener {
                                        dialog?.dismiss()
                                        finish()
                                    })

                            } else {
                                setCondition()
                            }
                        } else {
                            setCondition()
                        }
                    } else {
                        // A status other than 200 finishes without showing any message.
                        finish()
                    }

                } else {
                    finish()
                }
            }

            override fun onFailure(call: Call<VersionSchema>, t: Throwable) {
                if (call.isCanceled)
                    return
                handleLoadFailure(t, retryListener, closeListener)
            }
        })
    }

    fun checkTypeDeeplinkParseExecute(action: String) {
        val parse = DeeplinkParsing(action)
        Log.d("OkDeeplinkActivity", action)
        parse.executeActionDeeplink(this, 2)
    }
}
