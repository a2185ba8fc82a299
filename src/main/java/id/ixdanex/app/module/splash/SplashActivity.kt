/*
 * Runs the app's launch screen and decides which screen comes next. After a short delay,
 * initConfig loads the API helper, Realm and the cached session, then starts checkVersion.
 * checkVersion either blocks on a forced update or hands off to checkToken. checkToken goes
 * straight to home, to the welcome screen, or to getProfileUser, which writes the user and a
 * LocalDbValidation record into Realm and then routes by those flags. Pending Retrofit calls and
 * the Realm instance are kept in fields so onDestroy can cancel and close them. The launching
 * intent's "deeplink" extra is forwarded to every next screen.
 */
package id.ixdanex.app.module.splash

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivitySplashBinding
import id.ixdanex.app.model.LocalDbValidation
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.Version
import id.ixdanex.app.model.schema.ResponseGetProfileSchema
import id.ixdanex.app.model.schema.ResponseGetStoreDBSchema
import id.ixdanex.app.model.schema.VersionSchema
import id.ixdanex.app.module.pickAfterLogin.PickRoleValidationActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.welcome.WelcomeActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.FileDownloaders
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.LogoutUtil
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.IntroPreference
import id.ixdanex.app.util.shared.LastSyncDatePreference
import id.ixdanex.app.util.shared.StoreExistPreference
import id.ixdanex.app.util.shared.TokenPreference
import id.ixdanex.app.util.shared.VersionPreference
import io.realm.Realm
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SplashActivity : BaseActivity() {

    /**
     * View binding inflated in onCreate; snackbars and the update prompt anchor to binding.root.
     */
    private lateinit var binding: ActivitySplashBinding
    /**
     * Assigned in initConfig; checkVersion, getProfileUser, getStoreMe and downloadFileFromUrl all
     * use it, so none of them may run before initConfig.
     */
    lateinit var service:     APIHelper
    /**
     * Opened in initConfig and used inside network callbacks for transactions; onDestroy closes it
     * only if it was ever assigned.
     */
    lateinit var realm:       Realm
    /**
     * Intro status from IntroPreference; wherever the session is missing, 0 routes to
     * WelcomeActivity and any other value routes to NewHomeRevampActivity.
     */
    var introPreference:      Int    = 0
    /**
     * Each in-flight call is stored here so onDestroy can cancel it.
     */
    var callbackGetStoreMe:   Call<ResponseGetStoreDBSchema>?   = null
    var callbackCheckVersion: Call<VersionSchema>?              = null
    var callbackGetProfile:   Call<ResponseGetProfileSchema>?   = null
    /**
     * Read from the launching intent and copied unchanged into every outgoing intent; it stays
     * null when the extra is absent.
     */
    var deeplink:             String?                           = null
    /**
     * User cached on the application object; when non-null, checkToken skips the profile request
     * and goes straight home.
     */
    var loginUser:            User?                             = null
    /**
     * Profile returned by the server; the delayed routing blocks in getProfileUser and getStoreMe
     * read it, and getStoreMe shows a failure message when it is still null.
     */
    var user_tmp:             User?                             = null
    var token:                Token?                            = null
    /**
     * Snapshot taken in initConfig; the routing code re-reads validation through
     * Util.checkLocalDbValidation rather than using this field.
     */
    var localDbValidation:    LocalDbValidation?                = null
    /**
     * Counts consecutive timeout or unknown-host failures of checkVersion. Trace: failures 1 to 3
     * raise it to 1, 2 and 3 and retry; failure 4 finds 3, resets it to 0 and shows the
     * load-failure dialog, so four attempts are made before the user sees it.
     */
    var retry_connection:     Int                               = 0
    /**
     * Same 0-to-3 counter as retry_connection, but updated by the profile request's failure
     * handler.
     */
    var retry_connection_user:Int                               = 0

    // CHECK VERSION APK
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * Request code passed to every startUpdateFlowForResult call; onActivityResult matches only
     * this value.
     */
    var CODE_UPDATE                     = 1111
    /**
     * Path handed to showInstallOption after a download is written, so it must name the written
     * file before the download finishes, or the !! there throws.
     */
    var location:             String?         = null
    var fileName:             String?         = null
    var urlDownload:          String?         = null
    var storeUser:            Store?          = null
    /**
     * Reset at the start of writeResponseBodyToDisk and set on IOException; the finally block
     * registers the file only while it is still false.
     */
    var isDownloadFailure:    Boolean         = false
    var callbackDownloadFile: Call<ResponseBody>?           = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try{
            // Defers the app_open event and initConfig by 100 ms on the main looper; if scheduling
            // throws, the catch branch runs the same two steps at once.
            Handler().postDelayed({
                // Analytics are only sent in production builds.
                if (Constants.IS_PRODUCTION) {
                    var bundle = Bundle()
                    Util.sendDataToFirebase(this, bundle, "app_open")
                }
                initConfig()
            }, 100)
        }
        catch (ex:Exception){
            if (Constants.IS_PRODUCTION) {
                var bundle = Bundle()
                Util.sendDataToFirebase(this, bundle, "app_open")
            }
            initConfig()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Cancels whichever requests are still pending and closes Realm when the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (callbackGetStoreMe != null) {
            callbackGetStoreMe?.cancel()
        }
        if (callbackCheckVersion != null) {
            callbackCheckVersion?.cancel()
        }
        if (callbackGetProfile != null) {
            callbackGetProfile?.cancel()
        }
        if (callbackDownloadFile != null) {
            callbackDownloadFile?.cancel()
        }
        // The guard is needed because initConfig can throw before Realm.getDefaultInstance runs,
        // which leaves the lateinit field unassigned.
        if (::realm.isInitialized) realm.close()
    }

    /**
     * Order matters: service and realm are assigned before checkVersion, which uses service at
     * once and realm in its callback. Every exception is caught and dropped, so a failure here
     * leaves the splash on screen with no navigation scheduled.
     */
    override fun initConfig() {
        try {
            // Throws if the helper is null; that exception lands in the catch below, and nothing
            // after this line runs.
            service = Util.getAPIHelper(this)!!
            realm = Realm.getDefaultInstance()
            loginUser = IxdanexApplication.getInstance(this).loginUser
            storeUser = IxdanexApplication.getInstance(this).storeUser
            token = TokenPreference(this).getToken()
            introPreference = IntroPreference(this).getStatusIntro()

            deeplink = getIntent().getStringExtra("deeplink")
            Log.d("OkIntent", "Splash")
            Log.d("OkIntentDeeplink", deeplink)



            // Reads the stored validation flags before any network call.
            localDbValidation = Util.checkLocalDbValidation()

            // Starts the asynchronous chain; initUI and setListener run right after, before any
            // response arrives.
            checkVersion()
            initUI()
            setListener()

            // Completes Facebook SDK initialisation and activates app events only when it is not
            // already fully initialised.
            if (!FacebookSdk.isFullyInitialized()) {
                FacebookSdk.fullyInitialize()
                AppEventsLogger.activateApp(application)
            }

        }
        catch (ex:Exception){

        }
    }

    /**
     * Shows the logo and tagline; any exception while styling is ignored, so the splash still
     * proceeds.
     */
    override fun initUI() {
        try{
            Util.setStatusBarColor(this, "#ffffff", binding.root)
            binding.icon.visibility = View.VISIBLE
            binding.textSplash.visibility = View.VISIBLE
            Util.loadImage(this, R.drawable.logo_splash, binding.icon, 2, "splash")
            binding.textSplash.text = getString(R.string.text_trust_splash)
            binding.textSplash.setTextColor(resources.getColor(R.color.grey_dark))
        }
        catch (ex:Exception){}
    }

    override fun setListener() {

    }

    /**
     * Chooses the next step from stored credentials. A Token row in Realm wins over the preference
     * token. With a token, a cached user goes home, and without one the profile is fetched. With
     * no token or an empty one, the session is cleared and the user is routed by introPreference
     * after 500 ms.
     */
    fun checkToken(){
        var tkn : Token?                = realm
            .where(Token::class.java)
            .findFirst()

        // Realm token present: it replaces the field. Only the preference branch below also sets
        // the token on the application object.
        if (tkn != null) {
            token = tkn
            if (loginUser != null) {
                val intent = Intent(this, NewHomeRevampActivity::class.java)
                intent.putExtra("deeplink", deeplink)
                startActivity(intent)
                finish()
            } else {
                getProfileUser("${token!!.data}")
            }
        }
        else if (token != null){
            // An empty token string counts as logged out and falls to the clearing branch.
            if (token!!.data != ""){
                IxdanexApplication.getInstance(this).token = token
                if (loginUser != null) {
                    val intent = Intent(this, NewHomeRevampActivity::class.java)
                    intent.putExtra("deeplink", deeplink)
                    startActivity(intent)
                    finish()

                } else {
                    getProfileUser("${token!!.data}")
                }
            }
            else{
                // Clears the application-level session before routing, so the next screen sees no
                // user.
                IxdanexApplication.getInstance(this).token = null
                IxdanexApplication.getInstance(this).loginUser = null
                // The 500 ms delay keeps the splash visible before the screen changes; finish()
                // removes the splash from the back stack.
                Handler().postDelayed(Runnable {
                    if (introPreference == 0) {
                        val intent = Intent(this, WelcomeActivity::class.java)
                        intent.putExtra("deeplink", deeplink)
                        startActivity(intent)
                        finish()
                    } else {
                        val intent = Intent(this, NewHomeRevampActivity::class.java)
                        intent.putExtra("deeplink", deeplink)
                        startActivity(intent)
                        finish()
                    }
                }, 500)
            }
        }
        else{
            // No stored token at all takes the same path as an empty token.
            IxdanexApplication.getInstance(this).token = null
            IxdanexApplication.getInstance(this).loginUser = null
            Handler().postDelayed(Runnable {
                if (introPreference == 0) {
                    val intent = Intent(this, WelcomeActivity::class.java)
                    intent.putExtra("deeplink", deeplink)
                    startActivity(intent)
                    finish()
                } else {
                    val intent = Intent(this, NewHomeRevampActivity::class.java)
                    intent.putExtra("deeplink", deeplink)
                    startActivity(intent)
                    finish()
                }
            }, 500)
        }
    }


    /**
     * Called from the forced-version prompt. It asks Play for update info and starts an immediate
     * update only when one is available and the immediate type is allowed. Otherwise it shows a
     * prompt whose button opens the Play Store and whose second action closes the app. The manager
     * is kept in the field.
     */
    fun forceInAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            Log.d("OKData1", appUpdateInfo.updateAvailability().toString())
            Log.d("OKData2", "2")
            Log.d("OKData3", AppUpdateType.IMMEDIATE.toString())
            Log.d("OKData4", appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE).toString())

            // Both conditions are required; an update that allows only the flexible type also
            // lands in the else branch.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                var bundle = Bundle()
                Util.sendDataToFirebase(this, bundle, "in_app_update")
                Log.d("OKDataStart", "StartUpdate")
                // The flow's result returns through onActivityResult under CODE_UPDATE.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    CODE_UPDATE
                )
            }
            else {
                // The positive action logs gplay_update and opens the store listing; the other
                // action dismisses the dialog and finishes, so the user cannot continue past this
                // point inside the app.
                showPromptFailure("Gagal mendapat versi terbaru", "Mohon perbarui aplikasi melalui Google Play Store", "Ok",
                    { v-> var bundle = Bundle()
                        Util.sendDataToFirebase(this, bundle, "gplay_update")
                        Util.updateToPlaystore(this)},
                    { v-> getDialog()?.dismiss()
                        finish()})

                Log.d("OKDataElse", "Something wrong in code")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // On every resume, a fresh manager checks whether an immediate update started by the app
        // is still in progress and reopens its flow, so returning to the app re-shows the update
        // screen.
        val updateManager = AppUpdateManagerFactory.create(this)
        updateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                Log.d("OKDataProgress", "Progress")
                updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this,
                    CODE_UPDATE)
            }
        }
    }

    /**
     * This runs the same immediate-update check as forceInAppUpdate, passing the same request
     * code, CODE_UPDATE. It also shows the restart snackbar for the install status tested below.
     */
    fun checkAutoUpdate2() {
        // This local manager shadows the field, and the same instance is passed to the snackbar so
        // completeUpdate runs on the manager that saw the download.
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        var appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            Log.d("OKData1", appUpdateInfo.updateAvailability().toString())
            Log.d("OKData2", "2")
            Log.d("OKData3", AppUpdateType.IMMEDIATE.toString())
            Log.d("OKData4", appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE).toString())
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                Log.d("OKDataStart", "start")
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this, CODE_UPDATE
                )
            }
            Log.d("OKData5", appUpdateInfo.installStatus().toString())
            Log.d("OKData6", "11")
            // When the update has already been downloaded, the user gets a snackbar whose action
            // applies it.
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                Log.d("OKDataDownload", "Download")
                popupSnackbarForCompleteUpdate(appUpdateManager)
            }
        }
    }

    /**
     * Only CODE_UPDATE is handled, and any other result code under it does nothing. RESULT_OK only
     * logs. Cancel and in-app-update failure each show a 10-unit snackbar and finish after 2
     * seconds, so the app cannot be used without updating.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            CODE_UPDATE -> when (resultCode) {
                Activity.RESULT_OK -> {
                    Log.e("OKDataResult", "RESULT_OK")
                }
                Activity.RESULT_CANCELED -> {
                    Log.e("OKDataResult", "Update flow failed! Result code: $resultCode")
                    showCustomSnackbar(this, binding.root, "Pembaruan aplikasi dibatalkan", true, 10)
                    Handler().postDelayed(Runnable {
                        finish()
                    }, 2000)
                }
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    showCustomSnackbar(this, binding.root, "Gagal memperbarui aplikasi", true, 10)
                    Handler().postDelayed(Runnable {
                        finish()
                    }, 2000)
                }
            }
        }
    }

    /**
     * Indefinite length keeps the bar on screen until the RESTART action is tapped; that action
     * calls completeUpdate on the manager it was given.
     */
    fun popupSnackbarForCompleteUpdate(appUpdateManager: AppUpdateManager) {
        var snackbar : Snackbar
        snackbar =
            Snackbar.make(
                /* view= */ binding.root,
                /* text= */ "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE
            ).apply {
                this!!.setAction("RESTART") {
                    Log.d("OKDataRestart", "Restart")
                    appUpdateManager.completeUpdate()
                }
                this.setBackgroundTint(this@SplashActivity.resources.getColor(R.color.colorPrimary))
                this.setActionTextColor(this@SplashActivity.resources.getColor(R.color.white))
            }
        snackbar.show()
    }

    /**
     * Needs urlDownload and fileName set beforehand, or the !! calls throw. The retry listener
     * dismisses the dialog and calls the whole method again; the second listener only dismisses.
     * On success the body goes to writeResponseBodyToDisk as "<fileName>.apk", which then opens
     * the installer.
     */
    fun downloadFileFromUrl() {
        showLoading()
        val listener1 = View.OnClickListener {
            getDialog()!!.dismiss()
            downloadFileFromUrl()
        }
        val listener2 = View.OnClickListener {
            getDialog()!!.dismiss()
        }


        val call     = service.downloadsFileWithDynamicUrl(urlDownload!!)
        // Kept so onDestroy can cancel the download.
        callbackDownloadFile    = call
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The loading dialog shown at the start is dismissed before either branch, on
                // success or failure.
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    Log.e("IxdanexDownload", " => $fileName")
                    var writtenToDisk = writeResponseBodyToDisk(response.body()!!, fileName!!, "apk")
                    Log.d("IxdanexDownload", "file download was a success? $writtenToDisk")
                }
                else {
                    // A non-2xx response shows the parsed error and leaves the screen as it is.
                    showCustomSnackbar(this@SplashActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                checkDialogDismissable(getDialog())
                // Network failures go to the shared handler, with the retry and dismiss listeners
                // above.
                handleLoadFailure(t, listener1, listener2)
            }
        })
    }

    /**
     * Opens the system installer for the file at destination. From Android N onward a file path
     * cannot be handed to another app directly, so the file is wrapped in a FileProvider content
     * URI and the read grant flag is added.
     */
    private fun showInstallOption(
        destination: String
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority string must match a FileProvider declared for this app, or
            // getUriForFile throws IllegalArgumentException.
            val contentUri: Uri = FileProvider.getUriForFile(
                this,
                "id.ixdanex.app.fileProvider",
                File(destination)
            )
            val install = Intent(Intent.ACTION_VIEW)
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            install.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            install.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
            install.data = contentUri
            this.startActivity(install)
        } else {
            // Before N, the raw path is parsed into a URI and passed directly.
            val fileApk = Uri.parse(destination)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.setDataAndType(fileApk, "\"application/vnd.android.package-archive\"")
            startActivity(intent)
        }
    }


    /**
     * Runs the package manager uninstall command through Runtime.exec; waitFor blocks the calling
     * thread until the process exits, and exceptions are only logged.
     */
    fun unistallAPP() {
        Log.d("OkFileUnInstallReady", "uni")
        val packageName = "id.ixdanex.app"
        try {
            Log.d("OkFileUnInstallReady", "try")
            val proc: Process = Runtime.getRuntime().exec(arrayOf<String>("pm uninstall $packageName"))
            proc.waitFor()
        } catch (e: Exception) {
            Log.d("OkFileUnInstallReady", "catch")
            e.printStackTrace()
        }
    }

    /**
     * Does nothing unless the file exists. It then runs the package manager install command with
     * -r and blocks until it exits; errors are only logged.
     */
    fun installAPK(filename: String) {
        Log.d("OkFileInstall", "$filename")

        val file = File(filename)
        if (file.exists()) {
            Log.d("OkFileInstallReady", "$filename")
            try {
                Log.d("OkFileInstallReady", "try")
                val proc: Process = Runtime.getRuntime().exec(arrayOf<String>("pm install -r $filename"))
                proc.waitFor()
            } catch (e: Exception) {
                Log.d("OkFileInstallReady", "catch")
                e.printStackTrace()
            }
        }
    }

    /**
     * Streams the body to <external files
     * dir>/<ROOT_DIR>/<LOCATION_FILE>/<file_name>.<format_file>, for example file_name "app" and
     * format "apk" gives ".../app.apk". It then opens the installer and returns true, or returns
     * false after showing the IOException message.
     */
    fun writeResponseBodyToDisk(body: ResponseBody, file_name: String, format_file: String): Boolean {
        isDownloadFailure       = false
        try {
            val file_path           = Constants.LOCATION_FILE
            // getExternalFilesDir(null) can return null, in which case the template writes the
            // text "null" as the first path segment.
            val futureStudioIconFile= File("${getExternalFilesDir(null)}${File.separator}${Constants.ROOT_DIR}${File.separator}$file_path")

            // Creates the directory chain only when it is absent.
            if (futureStudioIconFile.exists()) {}
            else {futureStudioIconFile.mkdirs()}

            val file = File(futureStudioIconFile.path + File.separator + "$file_name.${format_file}")

            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            return try {
                // The copy uses a fixed 4096-byte buffer, so memory use does not grow with file
                // size.
                val fileReader = ByteArray(4096)

                body.contentLength()

                inputStream = body.byteStream()
                outputStream = FileOutputStream(file)

                // read returns -1 at end of stream. Each pass writes only the `read` bytes
                // actually filled; for example, a 10000-byte body takes passes of 4096, 4096 and
                // 1808 bytes.
                while (true) {
                    val read = inputStream.read(fileReader)

                    if (read == -1) {
                        break
                    }

                    outputStream.write(fileReader, 0, read)
                }

                outputStream.flush()

                // The installer opens with the location field, not with the path built above, so
                // location must already point at this file.
                showInstallOption(location!!)

                true
            } catch (e: IOException) {
                isDownloadFailure = true
                checkDialogDismissable(getDialog())
                Log.e("IxdanexDownload", " => ${e.message}")
                showCustomSnackbar(this, binding.root, "${e.message}", true, 10)
                false
            } finally {
                checkDialogDismissable(getDialog())
                if (!isDownloadFailure) {
                    FileDownloaders.saveFile(this, file_path, file_name, format_file)
                }
                inputStream?.close()

                outputStream?.close()
            }
        } catch (e: IOException) {
            isDownloadFailure = true
            checkDialogDismissable(getDialog())
            Log.e("IxdanexDownload", " => ${e.message}")
            showCustomSnackbar(this, binding.root, "${e.message}", true, 10)
            return false
        }
    }

    /**
     * Shows the custom alert layout asking for permission. OK opens this app's system settings
     * page under IMAGE_GALLERY_REQUEST_CODE; Cancel shows a reminder snackbar and finishes the
     * activity after 1.5 seconds.
     */
    fun openSettingApps(){
        val alertDialog = AlertDialog.Builder(this).create()
        val inflater    = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView  = inflater.inflate(R.layout.custom_dialog_alert, null)

        val textTitle   : TextView   = dialogView.findViewById(R.id.textTitle)
        val textDesc    : TextView   = dialogView.findViewById(R.id.textDesc)
        val buttonSend  : TextView   = dialogView.findViewById(R.id.buttonSend)
        val buttonCancel: TextView   = dialogView.findViewById(R.id.buttonCancel)

        buttonSend.text     = "${getString(R.string.text_ok)}"
        textTitle.text      = "${getString(R.string.text_permission_needed)}"
        textDesc.text       = "${getString(R.string.text_for_accessing_your_gallery)}"

        alertDialog.setView(dialogView)
        alertDialog.setCancelable(true)

        buttonSend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                alertDialog.dismiss()
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // Builds a package: URI for this app, which ACTION_APPLICATION_DETAILS_SETTINGS
                // needs to open the right details page.
                val uri = Uri.fromParts("package", this@SplashActivity.packageName, null)
                intent.data = uri
                startActivityForResult(intent, Constants.IMAGE_GALLERY_REQUEST_CODE)
            }
        })

        buttonCancel.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                alertDialog.dismiss()
                showCustomSnackbar(this@SplashActivity, binding.root, "${getString(R.string.text_please_grant_access)}", true, 10)

                Handler().postDelayed(Runnable {
                    finish()
                }, 1500)
            }
        })

        // The window exists only after show(), so the transparent background is set afterwards and
        // lets the custom layout's own shape show through.
        alertDialog.show()
        val window = alertDialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * First network step of the launch. It sends the app's build number and stores the server's
     * version. It then either blocks on a forced update or continues to checkToken. The retry
     * listener calls checkVersion again and the second listener only dismisses.
     */
    fun checkVersion(){
        val listener1 = View.OnClickListener {
            getDialog()!!.dismiss()
            checkVersion()
        }
        val listener2 = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        // Hard-coded build number compared with the server's version_code. For example, a server
        // value of 141 counts as newer, while 140 or lower goes straight to checkToken.
        val versionApp          = 140

        val call = service.checkVersion(versionApp)
        callbackCheckVersion    = call
        call?.enqueue(object : Callback<VersionSchema> {

            override fun onResponse(call: Call<VersionSchema>, response: Response<VersionSchema>) {
                if (response.isSuccessful) {
                    var jsonResponse = response.body()!!
                    if (jsonResponse.statusCode == 200) {
                        // Replaces every stored Version row with the first entry. An empty data
                        // list makes data[0] throw inside this callback, so a 200 response must
                        // carry at least one entry.
                        realm.beginTransaction()
                        realm.delete(Version::class.java)
                        realm.insertOrUpdate(jsonResponse.data[0])
                        realm.commitTransaction()

                        val _version = jsonResponse.data[0]
                        // The same version record is also saved to preferences.
                        VersionPreference(this@SplashActivity).updateData(_version)
                        Log.e("VersionApps", " => ${jsonResponse.data[0].version_code} $versionApp ${jsonResponse.data[0].force}")

                        // version_code!! throws if the server omits it. A newer version with force
                        // == 1 shows the blocking prompt; force 0 or null continues as if up to
                        // date.
                        if (jsonResponse.data[0].version_code!! > versionApp) {
                            if (jsonResponse.data[0].force != null && jsonResponse.data[0].force == 1) {
                                var listener = View.OnClickListener {
                                    getDialog()?.dismiss()
                                    forceInAppUpdate()
                                }
                                // "Perbarui" dismisses and runs forceInAppUpdate; the other action
                                // dismisses and closes the app.
                                showPromptFailure("Versi Baru Tersedia", "Mohon perbarui ke versi terbaru untuk melanjutkan", "Perbarui", listener, { v-> getDialog()?.dismiss()
                                    finish() })
                            } else {
                                checkToken()
                            }
                        } else {
                            checkToken()
                        }
                    } else {
                        // A body status other than 200 shows the server message and closes the
                        // splash after 1 second.
                        showCustomSnackbar(this@SplashActivity, binding.root, "${jsonResponse.message}", true, 10)
                        val handler = Handler()
                        handler.postDelayed({
                            finish()
                        }, 1000)
                    }
                } else {
                    // An HTTP error shows a warning whose button closes the app.
                    showAlert("${getString(R.string.text_warning)}", "${Util.parseError(response)}", { v-> getDialog()?.dismiss()
                        finish() })
                }
            }

            override fun onFailure(call: Call<VersionSchema>, t: Throwable) {
                // Timeouts and unknown-host errors retry silently until retry_connection reaches
                // 3; any other failure shows the dialog at once without touching the counter.
                if (t is SocketTimeoutException) {
                    if(retry_connection == 3){
                        retry_connection = 0
                        handleLoadFailure(t, listener1, listener2)
                    }
                    else{
                        retry_connection = retry_connection + 1
                        checkVersion()
                    }
                }
                else if(t is UnknownHostException){
                    if(retry_connection == 3){
                        retry_connection = 0
                        handleLoadFailure(t, listener1, listener2)
                    }
                    else{
                        retry_connection = retry_connection + 1
                        checkVersion()
                    }
                }
                else {
                    handleLoadFailure(t, listener1, listener2)
                }
            }
        })
    }

    /**
     * Fetches the profile with a "bearer " prefix added to the raw token. On body status 200 it
     * derives the LocalDbValidation flags from the roles, replaces the stored user and flags in
     * Realm, and routes after 500 ms. A 401 clears the session, and any other error logs out and
     * relaunches this splash.
     */
    fun getProfileUser(token: String) {
        val listener1 = View.OnClickListener {
            getDialog()!!.dismiss()
            getProfileUser(token)
        }
        val listener2 = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        val call     = service.getProfile("bearer $token")
        callbackGetProfile    = call
        call!!.enqueue(object : Callback<ResponseGetProfileSchema> {

            override fun onResponse(call: Call<ResponseGetProfileSchema>, response: Response<ResponseGetProfileSchema>) {
                if (response.isSuccessful) {
                    var jsonResponse = response.body()!!
                    if (jsonResponse.statusCode == 200) {
                        user_tmp = jsonResponse.data

                        // Both commodity flags start true and are only ever lowered below. The
                        // role flag is set only when at least one role exists; otherwise it keeps
                        // LocalDbValidation's default.
                        var _localDbValidation: LocalDbValidation?              = LocalDbValidation()
                        _localDbValidation!!.setNewCommodityExist(true)
                        _localDbValidation!!.setNewCommodityDetailExist(true)

                        if(user_tmp!!.newrole.size != 0){
                            _localDbValidation!!.setRoleExist(true)

                            // Single role: role id 1 keeps both flags true. For any other role, an
                            // empty commodity list lowers both flags. Otherwise the first
                            // commodity with no children lowers only the detail flag, unless the
                            // role id is 9 or 10, which never lowers it. A null commodity list
                            // matches neither branch, so both flags stay true.
                            if(user_tmp!!.newrole.size == 1){
                                if(user_tmp!!.newrole[0]?.commodity_role_id == 1){
                                    _localDbValidation!!.setNewCommodityExist(true)
                                    _localDbValidation!!.setNewCommodityDetailExist(true)
                                }
                                else{
                                    if(user_tmp!!.newrole[0]?.newcommodity?.size == 0){
                                        _localDbValidation!!.setNewCommodityExist(false)
                                        _localDbValidation!!.setNewCommodityDetailExist(false)

                                    }
                                    else if(user_tmp!!.newrole[0]?.newcommodity != null){
                                        for (commodityitm in user_tmp!!.newrole[0]!!.newcommodity){
                                            if(user_tmp!!.newrole[0]?.commodity_role_id == 9 || user_tmp!!.newrole[0]?.commodity_role_id == 10 ){ }
                                            else{
                                                if(commodityitm.child.size == 0){
                                                    _localDbValidation!!.setNewCommodityDetailExist(false)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else if(user_tmp!!.newrole.size > 1){
                                // Several roles: role id 1 is skipped. The first other role with
                                // no commodities lowers the commodity flag and stops the loop. The
                                // first childless commodity of a role other than 9 or 10 lowers
                                // the detail flag and leaves both loops. Example: roles 1 and 5,
                                // where role 5 has one childless commodity, leaves detail false
                                // and routes to PickRoleValidationActivity.
                                roleLoop@ for(roleitm in user_tmp!!.newrole){
                                    if(roleitm.commodity_role_id == 1){

                                    }
                                    else{
                                        if(roleitm.newcommodity.size == 0){
                                            _localDbValidation!!.setNewCommodityExist(false)
                                            // This plain break exits the outer role loop, because
                                            // it sits outside the inner commodity loop.
                                            break
                                        }

                                        for(commodityitm in roleitm.newcommodity){
                                            if(commodityitm.child.size == 0){
                                                if(roleitm.commodity_role_id == 9 || roleitm.commodity_role_id == 10){

                                                }
                                                else{
                                                    _localDbValidation!!.setNewCommodityDetailExist(false)
                                                    break@roleLoop
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // One transaction deletes every User and LocalDbValidation row before
                        // inserting the fresh pair, so Realm holds only this user and these flags.
                        realm.beginTransaction()
                        realm.delete(User::class.java)
                        realm.delete(LocalDbValidation::class.java)
                        realm.insertOrUpdate(user_tmp )
                        realm.insertOrUpdate(_localDbValidation)
                        realm.commitTransaction()

                        IxdanexApplication.getInstance(this@SplashActivity).loginUser = user_tmp


                        // Records the sync time in the DATE_OUT_FORMAT_DEF23 format; formatting or
                        // saving errors are ignored, so routing still happens.
                        try {
                            val currentDate = Date()
                            val date        = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF23).format(currentDate)

                            var lastSyncDate: LastSyncDatePreference?                   = LastSyncDatePreference(this@SplashActivity)
                            lastSyncDate!!.updateData(date)
                        }
                        catch (ex:Exception){

                        }

                        // After 500 ms, routing re-reads the validation flags from Realm. No
                        // record goes home. Without a role, accounts created after a fixed cutoff
                        // go to role picking and older ones go home. With a role, both commodity
                        // flags true goes home and anything else goes to role picking.
                        val handler = Handler()
                        handler.postDelayed({
                            if(user_tmp != null){
                                val _localDbValidation = Util.checkLocalDbValidation()
                                if(_localDbValidation != null){
                                    if(_localDbValidation!!.isRoleExist() == false){
                                        val dateFormatDefault       = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF1, Locale.getDefault())
                                        val dateFormatDefault5      = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF5, Locale.getDefault())
                                        // created_at is converted into DATE_OUT_FORMAT_DEF1 and
                                        // parsed back, so both dates compare as Date objects.
                                        val date_now                = dateFormatDefault.parse(Util.convertDate(user_tmp!!.created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF1))
                                        val date2                   = dateFormatDefault5.parse("2022-01-13")

                                        // after() is strict, so an account created exactly at the
                                        // cutoff goes home.
                                        if(date_now.after(date2)){
                                            finish()
                                            val intent = Intent(this@SplashActivity, PickRoleValidationActivity::class.java)
                                            intent.putExtra("name", user_tmp!!.name)
                                            intent.putExtra("deeplink", deeplink)
                                            startActivity(intent)
                                        }
                                        else{
                                            // finish() only marks the activity to close, so the
                                            // startActivity calls that follow still run from this
                                            // context.
                                            finish()
                                            val intent = Intent(this@SplashActivity, NewHomeRevampActivity::class.java)
                                            intent.putExtra("deeplink", deeplink)
                                            intent.addFlags(268468224) // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                                            startActivity(intent)
                                        }

                                    }
                                    else{
                                        if(_localDbValidation!!.isNewCommodityExist() == true && _localDbValidation!!.isNewCommodityDetailExist() == true){
                                            finish()
                                            val intent = Intent(this@SplashActivity, NewHomeRevampActivity::class.java)
                                            intent.putExtra("deeplink", deeplink)
                                            intent.addFlags(268468224) // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                                            startActivity(intent)
                                        }
                                        else{
                                            finish()
                                            val intent = Intent(this@SplashActivity, PickRoleValidationActivity::class.java)
                                            intent.putExtra("name", user_tmp!!.name)
                                            intent.putExtra("deeplink", deeplink)
                                            startActivity(intent)
                                        }

                                    }
                                }
                                else{
                                    finish()
                                    val intent = Intent(this@SplashActivity, NewHomeRevampActivity::class.java)
                                    intent.putExtra("deeplink", deeplink)
                                    intent.addFlags(268468224) // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                                    startActivity(intent)
                                }
                            }
                            else{
                                showCustomSnackbar(this@SplashActivity, binding.root, "${getString(R.string.text_failed_get_data)}", true, 10)
                            }
                        }, 500)
                    }
                    else if (jsonResponse.statusCode == 401) {
                        showCustomSnackbar(this@SplashActivity, binding.root, jsonResponse.message!!, true, 10)
                        IxdanexApplication.getInstance(this@SplashActivity).token = null
                        IxdanexApplication.getInstance(this@SplashActivity).loginUser = null
                        IxdanexApplication.getInstance(this@SplashActivity).storeUser = null
                        TokenPreference(this@SplashActivity).deleteToken()
                        StoreExistPreference(this@SplashActivity).deleteStoreExist()

                        val intent = Intent(this@SplashActivity, WelcomeActivity::class.java)
                        intent.putExtra("deeplink", deeplink)
                        startActivity(intent)
                        finish()
                    }
                    else {
                        // Any other body status logs out and, after 1 second, restarts this splash
                        // with the same flag value the home intents add, which starts a fresh
                        // launch in a new task.
                        showCustomSnackbar(this@SplashActivity, binding.root, "${jsonResponse.message}", true, 10)
                        LogoutUtil.logout(this@SplashActivity)
                        try {
                            val handler = Handler()
                            handler.postDelayed({
                                try {
                                    val intent = Intent(
                                        this@SplashActivity,
                                        SplashActivity::class.java
                                    )
                                    intent.flags = 268468224
                                    startActivity(intent)
                                    finish()

                                } catch (ex: java.lang.Exception) {
                                }
                            }, 1000)
                        }
                        catch (ex:Exception){

                        }
                    }
                }
                else if(response.code() == 401){
                    showCustomSnackbar(this@SplashActivity, binding.root, "${Util.parseError(response)}", true, 10)
                    val handler = Handler()
                    handler.postDelayed({
                        val tntnt = this@SplashActivity
                        IxdanexApplication.getInstance(tntnt).token = null
                        IxdanexApplication.getInstance(tntnt).loginUser = null
                        IxdanexApplication.getInstance(tntnt).storeUser = null
                        TokenPreference(tntnt).deleteToken()
                        StoreExistPreference(tntnt).deleteStoreExist()

                        if (introPreference == 0) {
                            val intent = Intent(tntnt, WelcomeActivity::class.java)
                            intent.putExtra("deeplink", deeplink)
                            tntnt.startActivity(intent)
                            tntnt.finish()
                        } else {
                            val intent = Intent(tntnt, NewHomeRevampActivity::class.java)
                            intent.putExtra("deeplink", deeplink)
                            tntnt.startActivity(intent)
                            tntnt.finish()
                        }
                    }, 500)
                }
                else {
                    // Other HTTP errors show the parsed error, log out and relaunch the splash
                    // after 1 second.
                    showCustomSnackbar(this@SplashActivity, binding.root, "${Util.parseError(response)}", true, 10)
                    LogoutUtil.logout(this@SplashActivity)
                    try {
                        val handler = Handler()
                        handler.postDelayed({
                            try {
                                val intent = Intent(
                                    this@SplashActivity,
                                    SplashActivity::class.java
                                )
                                intent.flags = 268468224
                                startActivity(intent)
                                finish()

                            } catch (ex: java.lang.Exception) {
                            }
                        }, 1000)
                    }
                    catch (ex:Exception){

                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetProfileSchema>, t: Throwable) {
                // Same timeout and unknown-host counting as checkVersion, but using
                // retry_connection_user; other failures show the dialog at once.
                if (t is SocketTimeoutException) {
                    if(retry_connection_user == 3){
                        retry_connection_user = 0
                        handleLoadFailure(t, listener1, listener2)
                    }
                    else{
                        retry_connection_user = retry_connection_user + 1
                        checkVersion()
                    }
                }
                else if(t is UnknownHostException){
                    if(retry_connection_user == 3){
                        retry_connection_user = 0
                        handleLoadFailure(t, listener1, listener2)
                    }
                    else{
                        retry_connection_user = retry_connection_user + 1
                        checkVersion()
                    }
                }
                else {
                    handleLoadFailure(t, listener1, listener2)
                }
            }
        })
    }

    /**
     * Loads the user's store with a "bearer " prefix added to the token. It records in
     * StoreExistPreference whether data came back, saves the store to Realm and the application,
     * then routes after 500 ms with the same rules as getProfileUser. That routing needs user_tmp
     * already filled by a profile fetch; otherwise it only shows a failure message.
     */
    fun getStoreMe(token: String) {
        val listener1 = View.OnClickListener {
            getDialog()!!.dismiss()
            getStoreMe(token)
        }

        val listener2 = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        val call = service.getStoreMe("bearer $token")
        callbackGetStoreMe = call
        call!!.enqueue(object : Callback<ResponseGetStoreDBSchema> {
            override fun onResponse(call: Call<ResponseGetStoreDBSchema>, response: Response<ResponseGetStoreDBSchema>) {
                if (response.isSuccessful) {
                    var jsonResponse = response.body()!!

                    if (jsonResponse.statusCode == 200) {
                        // A null store records 0 and a present one records 1; the value is still
                        // written to Realm and to the application below.
                        if (jsonResponse.data == null) {
                            StoreExistPreference(this@SplashActivity).updateStoreExist(0)
                        } else {
                            StoreExistPreference(this@SplashActivity).updateStoreExist(1)
                        }

                        var _storeMe: Store? = jsonResponse.data

                        realm.beginTransaction()
                        realm.insertOrUpdate(_storeMe)
                        realm.commitTransaction()

                        IxdanexApplication.getInstance(this@SplashActivity).storeUser = _storeMe
                    }
                    else {
                        // A body status other than 200 clears only the in-memory store and leaves
                        // the preference as it was, while an HTTP error below clears both.
                        IxdanexApplication.getInstance(this@SplashActivity).storeUser = null
                    }
                }
                else {
                    IxdanexApplication.getInstance(this@SplashActivity).storeUser = null
                    StoreExistPreference(this@SplashActivity).updateStoreExist(0)
                }
                // Routing runs after every response, successful or not, so a failed store lookup
                // still moves a known user on.
                val handler = Handler()
                handler.postDelayed({
                    if(user_tmp != null){
                        val _localDbValidation = Util.checkLocalDbValidation()
                        if(_localDbValidation != null){
                            if(_localDbValidation!!.isRoleExist() == false){
                                val dateFormatDefault       = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF1, Locale.getDefault())
                                val dateFormatDefault5      = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF5, Locale.getDefault())
                                val date_now                = dateFormatDefault.parse(Util.convertDate(user_tmp!!.created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF1))
                                val date2                   = dateFormatDefault5.parse("2022-01-13")

                                if(date_now.after(date2)){
                                    finish()
                                    val intent = Intent(this@SplashActivity, PickRoleValidationActivity::class.java)
                                    intent.putExtra("name", user_tmp!!.name)
                                    intent.putExtra("deeplink", deeplink)
                                    startActivity(intent)
                                }
                                else{
                                    finish()
                                    val intent = Intent(this@SplashActivity, NewHomeRevampActivity::class.java)
                                    intent.putExtra("deeplink", deeplink)
                                    intent.addFlags(268468224) // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                                    startActivity(intent)
                                }

                            }
                            else{
                                if(_localDbValidation!!.isNewCommodityExist() == true && _localDbValidation!!.isNewCommodityDetailExist() == true){
                                    finish()
                                    val intent = Intent(this@SplashActivity, NewHomeRevampActivity::class.java)
                                    intent.putExtra("deeplink", deeplink)
                                    intent.addFlags(268468224) // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                                    startActivity(intent)
                                }
                                else{
                                    finish()
                                    val intent = Intent(this@SplashActivity, PickRoleValidationActivity::class.java)
                                    intent.putExtra("name", user_tmp!!.name)
                                    intent.putExtra("deeplink", deeplink)
                                    startActivity(intent)
                                }

                            }
                        }
                        else{
                            finish()
                            val intent = Intent(this@SplashActivity, NewHomeRevampActivity::class.java)
                            intent.putExtra("deeplink", deeplink)
                            intent.addFlags(268468224) // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                        }
                    }
                    else{
                        showCustomSnackbar(this@SplashActivity, binding.root, "${getString(R.string.text_failed_get_data)}", true, 10)
                    }
                }, 500)
            }

            override fun onFailure(call: Call<ResponseGetStoreDBSchema>, t: Throwable) {
                // This request has no retry counter; any failure goes straight to the dialog,
                // whose retry listener calls getStoreMe again with the same token.
                handleLoadFailure(t, listener1, listener2)
            }
        })
    }

}
