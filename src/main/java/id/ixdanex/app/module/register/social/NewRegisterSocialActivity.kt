/*
 * Runs a social-login sign-up across a ViewPager whose pages cannot be swiped. The values goToTnC
 * sends (gender, birth_date, param_province_id, param_regency_id) are public vars that this class
 * does not assign itself; only phone comes from the intent. goToTnC copies them into the intent's
 * social request and starts a chain of Retrofit calls. A body status of 200 from registerSocial
 * leads to loginSocial, which stores the token in Realm and the application, then opens role
 * picking or, when isBypassCommodity is set, calls getProfile to store the user and open home.
 * Each call is kept in a field so onDestroy can cancel it, and canceled calls raise no alert.
 */
package id.ixdanex.app.module.register.social

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.moengage.core.analytics.MoEAnalyticsHelper
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityNewRegisterSocialBinding
import id.ixdanex.app.model.Province
import id.ixdanex.app.model.Regency
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.LoginSocialSchema
import id.ixdanex.app.model.schema.RequestRegisterSocialSchema
import id.ixdanex.app.model.schema.ResponseGetProfileSchema
import id.ixdanex.app.module.pickAfterLogin.PickRoleActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.Realm
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Delegating to MainScope makes launch run on the main thread, and the cancel() in onDestroy stops
 * a pending advertising-ID lookup.
 */
class NewRegisterSocialActivity : BaseActivity(), CoroutineScope by MainScope() {

    lateinit var binding : ActivityNewRegisterSocialBinding
    lateinit var service : APIHelper
    lateinit var realm : Realm

    /**
     * These fields hold the in-flight calls so onDestroy can cancel them; each onFailure checks
     * isCanceled so a canceled call shows no message.
     */
    var callbackLoginSocial: Call<Token>? = null
    var callbackRegisterSocial: Call<GeneralSchema>? = null
    var callbackGetProfile: Call<ResponseGetProfileSchema>? = null

    var phone: String? = null
    var gender: String? = null
    var birth_date: String? = null
    var province_id: String? = null
    /**
     * goToTnC sends the param_ province and regency ids, not province_id or regency_id.
     */
    var param_province_id: String? = null
    var regency_id: String? = null
    var param_regency_id: String? = null
    /**
     * Tracks the pager index: nextPage and previousPage change it before scrolling, onPageSelected
     * resyncs it, and onBackPressed reads it.
     */
    var currentPage: Int = 0
    var regency_name: String? = null
    var province: ArrayList<Province>? = null
    var regency: ArrayList<Regency>? = null
    var deeplink: String? = null
    var param_social: RequestRegisterSocialSchema? = null
    /**
     * When true, a successful login loads the profile and goes home instead of opening
     * PickRoleActivity.
     */
    var isBypassCommodity = false
    var isMen = false

    /**
     * Stays null until getAdvertisingId completes, so a submit that comes before the lookup
     * finishes leaves it out of install_source.
     */
    var advertisingId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewRegisterSocialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        callbackRegisterSocial?.cancel()
        callbackLoginSocial?.cancel()
        callbackGetProfile?.cancel()
        // Calls are canceled before Realm closes because their onResponse handlers write through
        // this Realm instance.
        realm.close()
        cancel()
    }

    override fun initConfig() {
        // A missing extra gives null here, and goToTnC and registerSocial then dereference it with
        // !!.
        param_social = intent.getSerializableExtra("param_social") as RequestRegisterSocialSchema?
        phone = intent.getStringExtra("phone")
        deeplink = intent.getStringExtra("deeplink")

        // Throws at startup if the helper is null.
        service = Util.getAPIHelper(this)!!
        realm = Realm.getDefaultInstance()
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        binding.toolbar.title.text = "Mendaftar"
        binding.viewPager.adapter = MyPagerSocialAdapter(supportFragmentManager)
        // With paging disabled, pages change only through nextPage and previousPage.
        binding.viewPager.setPagingEnabled(false)
        Util.sendDataToInsider(this, "registration_started_all")
        Util.sendDataToInsider(this, "registration_social_started")


        // The try covers only starting the coroutine; errors during the lookup are caught inside
        // getAdvertisingId.
        try {
            launch(Dispatchers.Main) {
                getAdvertisingId()
            }
        } catch (e: Exception) {
        }
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                onBackPressed()

            }
        })

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(i: Int) {
                currentPage = i
            }

            override fun onPageScrollStateChanged(i: Int) {
            }

            override fun onPageScrolled(i: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
        })
    }

    override fun onBackPressed() {
        // On the first page Back leaves the activity; on any later page it steps back one page.
        if (currentPage == 0) {
            super.onBackPressed()
        } else {
            previousPage()
        }

    }

    fun nextPage() {
        // Pre-increment updates the field before the pager moves: from page 1 it sets item 2.
        binding.viewPager.setCurrentItem(++currentPage, true)
        Util.hideKeyboard(this@NewRegisterSocialActivity)
    }

    fun previousPage() {
        binding.viewPager.setCurrentItem(--currentPage, true)
        Util.hideKeyboard(this@NewRegisterSocialActivity)
    }

    fun goToTnC() {
        // A leading zero is prepended, so a phone of "8123" is sent as "08123".
        param_social!!.phone = "0$phone"
        param_social!!.birth_date = birth_date
        param_social!!.gender = gender
        param_social!!.province_id = param_province_id
        param_social!!.regency_id = param_regency_id
        // The base string is built from the http.agent system property, the OS release, device
        // model and build ID. Each optional suffix after it is joined with "_".
        var installSource = System.getProperty("http.agent") + "_140_Android_version_" + Build.VERSION.RELEASE + "; " + Build.MODEL + " Build/" + Build.ID + "_SZ"
        // Any exception from ID generation or encoding is swallowed. install_source then keeps
        // whatever suffixes were already appended.
        try {
            val uniqueId = Util.generateUniqueDeviceId(this@NewRegisterSocialActivity)

            if (!Util.isTextEmpty(uniqueId)) {
                installSource += "_" + Util.encodeString(uniqueId!!)
            }

            // If both IDs exist, the result ends "..._SZ_<encoded device id>_<encoded advertising
            // id>".
            if (!Util.isTextEmpty(advertisingId)) {
                installSource += "_" + Util.encodeString("" + advertisingId)
            }
        } catch (e:Exception) {

        }
        param_social!!.install_source = "$installSource"
        registerSocial(param_social)
    }

    /**
     * getAdvertisingIdInfo blocks, so it runs on the IO dispatcher. idInfo is assigned there and
     * read back on the caller's thread afterwards. If the lookup throws, advertisingId is not
     * assigned and the success logs are skipped.
     */
    suspend fun getAdvertisingId() {
        lateinit var idInfo: AdvertisingIdClient.Info
        try {
            withContext(Dispatchers.IO) {
                idInfo = AdvertisingIdClient.getAdvertisingIdInfo(this@NewRegisterSocialActivity);
                advertisingId = idInfo.getId();
            }
            Log.e("AppsFlyerId", " 3 => " + idInfo.isLimitAdTrackingEnabled())
            Log.e("AppsFlyerId", " 3 => " + advertisingId)
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("AppsFlyerId", " 4 => " + e.message)
        } catch (e: GooglePlayServicesNotAvailableException) {
            // Unrecoverable error connecting to Google Play services.
            e.printStackTrace()
            Log.e("AppsFlyerId", " 4 => " + e.message)
        } catch (e: GooglePlayServicesRepairableException) {
            // Encountered a recoverable error connecting to Google Play services.
            e.printStackTrace()
            Log.e("AppsFlyerId", " 4 => " + e.message)
        } catch (e: Exception) {
            Log.e("AppsFlyerId", " 4 => " + e.message)
        }
    }

    fun registerSocial(param : RequestRegisterSocialSchema?){
        // The loading dialog opens here and is dismissed first thing in either callback.
        showLoading()
        callbackRegisterSocial = service.registerSocial(param!!)
        callbackRegisterSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: retrofit2.Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(getDialog())
                // Both completion events are sent on any HTTP success, before the body's
                // statusCode is checked. Only a statusCode of 200 goes on to loginSocial, which
                // reopens the loading dialog.
                if (response.isSuccessful) {
                    val data = response.body()!!
                    Util.sendDataToInsider(this@NewRegisterSocialActivity, "registration_completed_all")
                    Util.sendDataToInsider(this@NewRegisterSocialActivity, "registration_social_completed")

                    if (data.statusCode != null && data.statusCode == 200) {
                        loginSocial(param)
                    }else {
                        showAlert(getString(R.string.text_warning), "" + data.message) { getDialog()!!.dismiss() }
                    }

                }else {
                    showAlert(getString(R.string.text_warning), "" + Util.parseError(response)) { getDialog()!!.dismiss() }
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                if (!call.isCanceled) showAlert(getString(R.string.text_warning), "" + Util.parseFailure(this@NewRegisterSocialActivity, t)) { getDialog()!!.dismiss() }
            }
        })

    }

    fun loginSocial(param: RequestRegisterSocialSchema?) {
        showLoading()
        // Retry re-runs the whole login with the same request. It is reachable only through
        // handleLoadFailure on network failure.
        val retryListener = View.OnClickListener {
            getDialog()!!.dismiss()
            loginSocial(param)
        }
        val cancelListener = View.OnClickListener { getDialog()!!.dismiss() }
        val loginParam = LoginSocialSchema()
        // The login key is the email, and the social id and type come from the nested social
        // object, which must be non-null.
        loginParam.login = "" + param!!.email
        loginParam.social_id = "" + param.social!!.getSocial_id()
        loginParam.type = "" + param.social!!.getType()
        callbackLoginSocial = service.loginSocial(loginParam)
        callbackLoginSocial!!.enqueue(object : Callback<Token?> {
            override fun onResponse(call: Call<Token?>, response: Response<Token?>) {
                if (response.isSuccessful) {
                    val data = response.body()!!
                    // Each non-200 or unsuccessful outcome dismisses the dialog and shows the
                    // parsed error.
                    if (data.statusCode != null && data.statusCode == 200) {
                        val token = data.data
                        val result = Token()
                        result.data = token

                        // Deleting every Token row before the insert leaves exactly one stored
                        // token. The same object is also cached on the application instance.
                        realm.beginTransaction()
                        realm.delete(Token::class.java)
                        realm.insertOrUpdate(result)
                        realm.commitTransaction()
                        IxdanexApplication.getInstance(this@NewRegisterSocialActivity).token = result
                        // On the bypass path the loading dialog is left open; getProfile dismisses
                        // it in its callbacks.
                        if (!isBypassCommodity) {
                            checkDialogDismissable(getDialog())
                            finish()
                            val intent =
                                Intent(this@NewRegisterSocialActivity, PickRoleActivity::class.java)
                            // The name falls back to the string "null" if absent, because of the
                            // "" + concatenation.
                            intent.putExtra("name", "" + param!!.name)
                            intent.putExtra("deeplink", deeplink)
                            startActivity(intent)
                        } else {
                            getProfile(token)
                        }
                    } else {
                        checkDialogDismissable(getDialog())
                        showAlert(getString(R.string.text_warning), Util.parseError(response).toString()) { getDialog()!!.dismiss() }
                    }
                } else {
                    checkDialogDismissable(getDialog())
                    showAlert(getString(R.string.text_warning), Util.parseError(response).toString()) { getDialog()!!.dismiss() }
                }
            }

            override fun onFailure(call: Call<Token?>, t: Throwable) {
                checkDialogDismissable(getDialog())
                if (!call.isCanceled) handleLoadFailure(t, retryListener, cancelListener)
            }
        })
    }

    fun getProfile(token: String?) {
        // The token is sent with a "bearer " prefix. No loading dialog is shown here because
        // loginSocial's is still visible.
        callbackGetProfile = service.getProfile("bearer $token")
        if (callbackGetProfile != null) {
            callbackGetProfile!!.enqueue(object : Callback<ResponseGetProfileSchema?> {
                override fun onResponse(
                    call: Call<ResponseGetProfileSchema?>,
                    response: Response<ResponseGetProfileSchema?>
                ) {
                    checkDialogDismissable(getDialog())
                    if (response.isSuccessful) {
                        val data = response.body()!!
                        if (data.statusCode != null && data.statusCode == 200) {
                            val user = data.data
                            // The analytics unique ID is set only for a non-null user, using its
                            // id cast to Long.
                            if (user != null) {
                                MoEAnalyticsHelper.setUniqueId(this@NewRegisterSocialActivity, user.id as Long)
                            }
                            // All User rows are cleared first, so only the newly fetched profile
                            // remains in Realm.
                            realm.beginTransaction()
                            realm.delete(User::class.java)
                            realm.insertOrUpdate(user)
                            realm.commitTransaction()
                            IxdanexApplication.getInstance(this@NewRegisterSocialActivity).loginUser = user

                            // Handler() binds to the current thread's looper, here the main
                            // thread. After 500 ms it opens home with NEW_TASK | CLEAR_TASK, which
                            // drops the registration screens from the back stack.
                            val handler = Handler()
                            handler.postDelayed({
                                val intent = Intent(
                                    this@NewRegisterSocialActivity,
                                    NewHomeRevampActivity::class.java
                                )
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                                finish()
                            }, 500)
                        } else {
                            // Errors at this step appear as a snackbar rather than an alert
                            // dialog, using the same display arguments on every branch.
                            showCustomSnackbar(
                                this@NewRegisterSocialActivity, binding.root, "" + data.message, true, 10
                            )
                        }
                    } else {
                        showCustomSnackbar(
                            this@NewRegisterSocialActivity, binding.root, Util.parseError(response).toString(), true, 10
                        )
                    }
                }

                override fun onFailure(call: Call<ResponseGetProfileSchema?>, t: Throwable) {
                    checkDialogDismissable(getDialog())
                    if (!call.isCanceled) showCustomSnackbar(
                        this@NewRegisterSocialActivity, binding.root, Util.parseFailure(this@NewRegisterSocialActivity, t).toString(), true, 10
                    )
                }
            })
        }
    }

}
