/*
 * Sets up the app process at startup: it opens a Realm database, starts the AppsFlyer, MoEngage
 * and Mobile Ads SDKs, and then loads the session token, logged-in user and store into fields that
 * other code reaches through getInstance. Realm is set up first because the three check methods
 * query realmInstance and only log when it is null. Each check method loads its field only while
 * that field is null, so a later checkData call fills whatever is missing and keeps values already
 * held. Any exception during startup is caught once and logged, so the steps after it, including
 * the cached fields, stay unset.
 */
package id.ixdanex.app

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.moengage.core.DataCenter
import com.moengage.core.MoEngage
import com.moengage.core.config.NotificationConfig

import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.TokenPreference

import io.realm.Realm
import io.realm.RealmConfiguration

import java.util.Arrays

class IxdanexApplication : Application() {
    /**
     * Passed to Realm as the schema version; together with deleteRealmIfMigrationNeeded below, a
     * model change that needs a migration discards the stored user, store and token instead of
     * failing to open.
     */
    val SCHEMA_VERSION = 0
    var LOG_TAG: String = "CheckAppsFlyerData"
    var realmInstance: Realm? = null
    var loginUser: User? = null
    var storeUser: Store? = null
    var token: Token? = null

    companion object {
        /**
         * Casts the application context, so this works only while the manifest names this class as
         * the application; otherwise the cast throws ClassCastException.
         */
        fun getInstance(context: Context): IxdanexApplication {
            return context.applicationContext as IxdanexApplication
        }
    }

    override fun onCreate() {
        super.onCreate()

        try {
            Realm.init(getApplicationContext())
            val realmConfiguration = RealmConfiguration
                .Builder()
                .schemaVersion(SCHEMA_VERSION.toLong())
                .deleteRealmIfMigrationNeeded()
                .build()
            Realm.setDefaultConfiguration(realmConfiguration)
            // One Realm instance is opened here and held for the life of the process; the check
            // methods query through it and do nothing while it is null.
            if (realmInstance == null) {
                realmInstance = Realm.getInstance(realmConfiguration)
                Log.e("CheckEko", " => 1")
            } else {
                Log.e("CheckEko", " => 2")
            }

            /** use below code only for initializing AppsFlyer and starting SDK
             */
            var conversionListener: AppsFlyerConversionListener = object :
                AppsFlyerConversionListener {
                override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
                    for (attrName in conversionData.keys) {

                    }
                    if (conversionData["af_status"]!!
                            .toString() == "Non-organic"
                    ) {
                        conversionData["is_first_launch"]!!
                            .toString().equals("true")
                    }
                }

                override fun onConversionDataFail(errorMessage: String) {

                }

                override fun onAppOpenAttribution(attributionData: Map<String, String>) {

                }

                override fun onAttributionFailure(errorMessage: String) {
                }
            }
            // SDK debug logging is turned on only when Constants.IS_LOG is set.
            if (Constants.IS_LOG) AppsFlyerLib.getInstance().setDebugLog(true)
            AppsFlyerLib.getInstance().init(Util.getAfDev(), conversionListener, this)

            val notificationConfig = NotificationConfig(
                R.drawable.logo_splash, R.drawable.logo_splash, R.color.colorAccent,
                true, false, true
            )
            val moEngage = MoEngage.Builder(this, Util.getMoeDev())
                .configureNotificationMetaData(notificationConfig)
                .setDataCenter(DataCenter.DATA_CENTER_4)
                .build()
            MoEngage.initialiseDefaultInstance(moEngage)

            try {
                MobileAds.initialize(this)

                // Test devices are registered for ads only in builds where Constants.IS_LOG is
                // true.
                if (Constants.IS_LOG) {
                    val testDeviceIds = Arrays.asList("EAE2422CB2B286E1DFEFA4BE0A80F7EB")
                    val configuration = RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build()
                    MobileAds.setRequestConfiguration(configuration)
                }
            } catch (e: java.lang.Exception) {

            }

            // The three loads read separate model classes and fields, so their order does not
            // change the result; checkData runs them in a different order.
            checkToken()
            checkUser()
            checkStore()
        } catch (e: Exception) {
            Log.e("ExceptionStart", " => ${e.message}")
        }
    }

    /**
     * MultiDex is installed here, before onCreate, so classes in secondary dex files can be loaded
     * when onCreate runs.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * Safe to call again later: each check reloads only a field that is still null and leaves a
     * loaded value alone.
     */
    fun checkData() {
        checkToken()
        checkStore()
        checkUser()
    }

    /**
     * Takes the last stored User (last(null) gives null on an empty result) and keeps it only if
     * its id is set; with two users stored, the second one is used.
     */
    fun checkUser() {
        if (realmInstance != null) {
            if (loginUser == null) {
                Log.e("CheckEkoUser", " => 1")
                val user = realmInstance?.where(User::class.java)?.findAll()?.last(null)
                if (user != null) {
                    if (user.id != null) {
                        loginUser = user
                    } else {
                        loginUser = null
                    }
                } else {
                    loginUser = null
                }
            } else {
                Log.e("CheckEkoUser", " => 2")
            }
        } else {
            Log.e("CheckEkoUser", " => 3")
        }
    }

    /**
     * Uses the first stored Store and keeps it only when its id is non-null; otherwise storeUser
     * stays null.
     */
    fun checkStore() {
        if (realmInstance != null) {
            if (storeUser == null) {
                Log.e("CheckEkoStore", " => 1")
                val store = realmInstance?.where(Store::class.java)?.findFirst()
                if (store != null) {
                    if (store.id != null) {
                        storeUser = store
                    } else {
                        storeUser = null
                    }
                } else {
                    storeUser = null
                }
            } else {
                Log.e("CheckEkoStore", " => 2")
            }
        } else {
            Log.e("CheckEkoStore", " => 3")
        }
    }

    /**
     * Unlike user and store, a token is accepted without an id check; only its data text matters.
     */
    fun checkToken() {
        if (realmInstance != null) {
            if (token == null) {
                Log.e("CheckEkoToken", " => 1")
                val token = realmInstance?.where(Token::class.java)?.findFirst()
                if (token != null) {
                    this.token = token
                } else {
                    this.token = TokenPreference(this).token
                    if (Util.isTextEmpty(this.token?.data)) {
                        this.token = null
                    }
                }

                // Net rule: the token from TokenPreference wins when its data is non-empty;
                // otherwise the first Realm Token is used, or null if none exists. Example:
                // preference data is empty and Realm holds one token, so that Realm token becomes
                // this.token.
                this.token = TokenPreference(this).token
                if (Util.isTextEmpty(this.token?.data)) {
                    val tokennya = realmInstance?.where(Token::class.java)?.findFirst()
                    if (tokennya != null) {
                        this.token = tokennya
                    } else {
                        this.token = null
                    }
                }
            } else {
                Log.e("CheckEkoToken", " => 2")
            }
        } else {
            Log.e("CheckEkoToken", " => 3")
        }
    }
}
