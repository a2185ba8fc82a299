package id.ixdanex.app.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.location.LocationManager
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Language
import id.ixdanex.app.module.login.LoginActivity
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.SocketTimeoutException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

class Util {

    companion object {
        fun getLanguage(activity: Context, language: Language){
            val code_language = language.code_language
            val conf = Configuration()
            when (code_language){
                "en" -> {
                    val locale = Locale("in")
                    // setDefault changes the locale for the whole process, so number and date
                    // formatting elsewhere follow it, not just this context.
                    Locale.setDefault(locale)
                    conf.locale = locale
                    activity.resources.updateConfiguration(conf, activity.resources.displayMetrics)
                    Log.d("ACTIVATED", " 2 ")
                }
                "id" -> {
                    val locale = Locale("en_US")
                    Locale.setDefault(locale)
                    conf.locale = locale
                    activity.resources.updateConfiguration(conf, activity.resources.displayMetrics)

                }
                "ms" -> {
                    val locale = Locale("ms")
                    Locale.setDefault(locale)
                    conf.locale = locale
                    activity.resources.updateConfiguration(conf, activity.resources.displayMetrics)
                }
                else -> {
                    val locale = Locale("en_US")
                    Locale.setDefault(locale)
                    conf.locale = locale
                    activity.resources.updateConfiguration(conf, activity.resources.displayMetrics)
                }
            }
        }
        fun currencyTW(editText: EditText, isNullable: Boolean): TextWatcher {
            return CurrencyTextWatcher(editText,isNullable)
        }

        fun amountTW(editText: EditText, isNullable: Boolean): TextWatcher {
            return AmountTextWatcher(editText,isNullable)
        }

        fun amountTWWithComma2(editText: EditText): TextWatcher {
            return AmountTextWatcherWithComma2(editText)
        }

        fun amountTWWithComma(editText: EditText, min: String = "0"): TextWatcher {
            return AmountTextWatcherWithComma(editText, min)
        }

        fun amountTWWithComma3(editText: EditText, min: String = "0"): TextWatcher {
            return AmountTextWatcherWithComma3(editText, min)
        }

        fun amountTWWithCommaWithSatuan(editText: EditText, min: String = "0", satuan: String = "", isBefore: Boolean = true): TextWatcher {
            return AmountTextWatcherWithCommaWithSatuan(editText, min, satuan, isBefore)
        }

        // Strips separators, the "Rp" prefix and spaces from the field's text
        fun getNominal(edt: EditText): String {
            // The comma is removed too, so "Rp 1.250.000" gives "1250000" and "1.234,56" gives
            // "123456".
            var amountEdt = edt.text.toString()
            if (amountEdt.contains("."))
                // "[$.]" is a character class, so any '$' is removed along with the dots.
                amountEdt = amountEdt.replace(Regex("[$.]"), "")
            if(amountEdt.contains(","))
            amountEdt = amountEdt.replace(Regex(","), "")
            if (amountEdt.contains("Rp "))
                amountEdt = amountEdt.replace(Regex("Rp "), "")
            if (amountEdt.contains("Rp"))
                amountEdt = amountEdt.replace(Regex("Rp"), "")
            // After "Rp" is gone, any stray uppercase 'R' or lowercase 'p' is also removed. Other
            // letters stay and reach the caller.
            if (amountEdt.contains("R"))
                amountEdt = amountEdt.replace(Regex("R"), "")
            if (amountEdt.contains("p"))
                amountEdt = amountEdt.replace(Regex("p"), "")
            if (amountEdt.contains(" "))
                amountEdt = amountEdt.replace(Regex(" "), "")

            return amountEdt
        }

        fun getNominalWithScale(nominal: String, scale: Int = 0): String {
            // Rounds half-up, then drops zero decimals for scale 1 or 2: "12.50" gives "12.5",
            // "12.00" gives "12", "12.05" stays. With scale 0 there is no dot and the string is
            // returned as is. Non-numeric input makes the BigDecimal constructor throw
            // NumberFormatException.
            var amountEdt = BigDecimal(nominal).setScale(scale, RoundingMode.HALF_UP).toString()
            val array = amountEdt.split(".")
            if (array.size > 1) {
                val se = array[1].toCharArray()
                if (se.size > 1) {
                    if (se[1] == '0' ){
                        amountEdt = if (se[0] != '0'){
                            array[0] + "." + se[0]
                        }else {
                            array[0]
                        }
                    }
                }else{
                    if (se[0] == '0'){
                        amountEdt = array[0]
                    }
                }
            }
            return amountEdt
        }

        fun getNominalWithComma(edt: EditText): String? {
            // Dots are read as thousands separators and the comma as the decimal mark, so "Rp
            // 1.234,5" gives "1234.5". This never returns null.
            var amountEdt = edt.text.toString()
            if (amountEdt.contains("."))
                amountEdt = amountEdt.replace(Regex("[$.]"), "")
            if (amountEdt.contains("Rp "))
                amountEdt = amountEdt.replace(Regex("Rp "), "")
            if (amountEdt.contains("Rp"))
                amountEdt = amountEdt.replace(Regex("Rp"), "")
            if (amountEdt.contains("R"))
                amountEdt = amountEdt.replace(Regex("R"), "")
            if (amountEdt.contains("p"))
                amountEdt = amountEdt.replace(Regex("p"), "")
            if (amountEdt.contains(" "))
                amountEdt = amountEdt.replace(Regex(" "), "")
            if (amountEdt.contains(","))
                amountEdt = amountEdt.replace(",", ".")

            return amountEdt
        }

        /**
         * Same steps as the EditText overload, applied to a plain string.
         */
        fun getNominal(nominal: String): String {
            var amountEdt = nominal
            if (amountEdt.contains("."))
                amountEdt = amountEdt.replace(Regex("[$.]"), "")
            if(amountEdt.contains(","))
                amountEdt = amountEdt.replace(Regex(","), "")
            if (amountEdt.contains("Rp "))
                amountEdt = amountEdt.replace(Regex("Rp "), "")
            if (amountEdt.contains("Rp"))
                amountEdt = amountEdt.replace(Regex("Rp"), "")
            if (amountEdt.contains("R"))
                amountEdt = amountEdt.replace(Regex("R"), "")
            if (amountEdt.contains("p"))
                amountEdt = amountEdt.replace(Regex("p"), "")
            if (amountEdt.contains(" "))
                amountEdt = amountEdt.replace(Regex(" "), "")

            return amountEdt
        }

        fun amountAdapter(amo:Int):String {
            var shipping = ""
            // German formatting groups with dots, so 1234567 gives "1.234.567".
            shipping += NumberFormat.getNumberInstance(Locale.GERMANY).format(amo.toLong())
            return shipping
        }

        fun amountAdapterBig(amo:String?):String {
            var shipping = ""
            try {
                if (!amo.isTextEmpty()) {
                    // Keeps two decimals, rounding half-even. The "#,###.##" pattern then drops
                    // trailing zeros, so "1234.50" gives "1.234,5" and "1000" gives "1.000".
                    val df = BigDecimal(amo).setScale(2, RoundingMode.HALF_EVEN)
                    shipping += NumberFormat.getNumberInstance(Locale.GERMANY).format(df.toDouble())
                    val symbols = DecimalFormatSymbols(Locale.GERMANY)
                    symbols.decimalSeparator = ','
                    symbols.groupingSeparator = '.'
                    val kursIndonesia = DecimalFormat("#,###.##", symbols)
                    shipping = kursIndonesia.format(df)
                }
            }catch (e:Exception){}

            return "" + shipping
        }

        fun statusCheckGPS(context: Context): Boolean {
            val manager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // Returns false right away while the dialog is still open, so the caller never learns
            // which button the user pressed.
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                buildAlertMessageNoGps(context)
                return false
            }

            return true
        }

        fun buildAlertMessageNoGps(context: Context) {
            // The dialog cannot be dismissed without a choice. "Yes" opens the location settings,
            // and cancel shows a second reminder. The context must be an Activity for the dialog
            // to show.
            val builder = AlertDialog.Builder(context)
            builder.setMessage(R.string.text_gps_inactive)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.text_yes)) { dialog, which ->
                    context.startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                .setNegativeButton(context.getString(R.string.text_cancel)) { dialog, which ->
                    dialog.cancel()
                    val dialog = AlertDialog.Builder(context)
                        .setMessage(R.string.text_please_activae_gps)
                        .setPositiveButton(context.getString(R.string.text_ok)) { dialog, _ ->
                            dialog.dismiss()
                        }.create()
                    dialog.show()

                }
            val alert = builder.create()
            alert.show()
        }

        fun hideKeyboard(activity: Activity) {
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // When nothing has focus, a new unattached View stands in, so currentFocus is never
            // dereferenced as null.
            val currentFocusedView: View = activity.currentFocus ?: View(activity)

            inputManager.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
        }

        fun hideKeyboardFragment(context : Context?) {
            if (context != null) {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            }
        }

        fun toggleKeyboardFragment(context : Context?, isShow : Boolean) {
            if(context != null) {
                val imm =
                    context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (isShow) {
                    imm!!.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                } else {
                    imm!!.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                }
            }
        }

        fun showKeyboard(activity: Activity, editText: EditText?) {
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(editText, 0)
        }

        fun forceShowKeyboard(activity: Activity) {
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }

        fun getCameraPhotoOrientation(context: Context?, imageUri: Uri?, imagePath: String?): Int {
            var rotate = 0
            try {
                val imageFile = File(imagePath)
                val exif = ExifInterface(imageFile.absolutePath)
                // A missing orientation tag reads as normal. Normal, mirrored and transposed
                // values all give 0.
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                rotate = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    else -> 0
                }
                Log.i("RotateImage", "Exif orientation: $orientation")
                Log.i("RotateImage", "Rotate value: $rotate")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return rotate
        }

        fun goToLogin (context: Any, requestCode: Int? = null, isFromFragment: Boolean? = null){
            val intent = Intent()
            // Any non-null isFromFragment, even false, takes the Fragment path. Otherwise context
            // must be a BaseActivity, or the cast throws ClassCastException.
            val id = if(isFromFragment != null) Intent((context as Fragment).context, LoginActivity::class.java) else Intent (context as BaseActivity, LoginActivity::class.java)
            if(requestCode !=null) {
                // "isForceLogin" is set only when a result is requested.
                id.putExtra("isForceLogin", true)
                if(isFromFragment != null){
                    (context as Fragment).startActivityForResult(id, requestCode)
                }else{
                    (context as BaseActivity).startActivityForResult(id, requestCode)
                }
            }
            else {
                if(isFromFragment != null){
                    (context as Fragment).startActivity(id)
                }else{
                    (context as BaseActivity).startActivity(id)
                }
            }
        }

        fun goToLoginFragment (context: Fragment, requestCode: Int? = null){
            val id = Intent((context as Fragment).context, LoginActivity::class.java)
            if(requestCode !=null) {
                id.putExtra("isForceLogin", true)
                (context as Fragment).startActivityForResult(id, requestCode)
            }
            else {
                (context as Fragment).startActivity(id)
            }
        }

        fun getSize(size: Int) : String{
            // size is taken as kilobytes. 2048 gives "2.00 MB", 512 gives "512.00 KB", and 1024
            // stays "1024.00 KB" because the test is strictly greater than 1.
            val m = size.toDouble() / 1024.0
            val df = DecimalFormat("0.00")
            return if(m > 1){
                df.format(m) +" MB"
            }else{
                df.format(size.toLong()) + " KB"
            }
        }

        fun sendDataToFirebase(context: Context?, bundle: Bundle, event: String ){
            try{
                // Analytics are sent only when IS_LOG is false.
                if(!Constants.IS_LOG) {
                    val firebaseAnalytics = com.google.firebase.ktx.Firebase.analytics
                    Log.e("OkDataFBA", event)
                    firebaseAnalytics.logEvent(event, com.google.firebase.analytics.ktx.ParametersBuilder().apply {
                        for(key in bundle.keySet()){
                            // Every bundle value must be a String. getString gives null for other
                            // types, the !! then throws, and the catch drops the whole event.
                            param(key, bundle.getString(key)!!)
                            Log.e("OkDataFBA", "$key:${bundle.getString(key)!!}")
                        }
                    }.bundle)
                }
            }catch (e: Exception){

            }
        }

        fun setFirebaseNameClasses(context: Context?, class_name: String, class_origin : String){
            if(!Constants.IS_LOG) {
                try {
                    val firebaseAnalytics = com.google.firebase.ktx.Firebase.analytics
                    // Logs a screen view under the given screen name and class.
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, com.google.firebase.analytics.ktx.ParametersBuilder().apply {
                        param(FirebaseAnalytics.Param.SCREEN_NAME, class_name)
                        param(FirebaseAnalytics.Param.SCREEN_CLASS, class_origin)
                    }.bundle)
                } catch (e: Exception) {

                }
            }
        }

        fun sendDataToEventLog(context: Context?, bundle: Bundle, event: String? ){
            try{
                // Facebook events go out only in production and with a non-null context. A failure
                // is logged, never rethrown.
                if(Constants.IS_PRODUCTION && context != null){
                    val logger = AppEventsLogger.newLogger(context)
                    logger.logEvent(event, bundle)
                    Log.e("FacebookEvent", " => $event")
                }
            }catch (e: Exception){
                Log.e("FacebookEvent", " 2 => ${e.message}")
            }
        }

        fun getStatusBarHeight(context: Context): Int {
            // Looks up the platform's "status_bar_height" dimension. If it is missing, the height
            // is 0.
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0)
                context.resources.getDimensionPixelSize(resourceId)
            else
                0
        }

        fun parseFailure(context: Context, t: Throwable?) : String? {
            // A timeout gets its own message. Any other throwable, or null, maps to the generic
            // server error.
            return if (t is SocketTimeoutException) {
                context.getString(R.string.error_rto)
            } else {
                context.getString(R.string.error_server)
            }
        }

        // Null, blank and the literal "null" all count as empty
        fun String?.isTextEmpty() : Boolean{
            // The trim predicate drops every character at or below a space, so control characters
            // count as blank too, and "NULL" or "Null" match the literal check.
            return this == null || this.trim { it <= ' ' }.isEmpty() || this.equals("", true) || this.isEmpty() || this.equals("null", true)
        }

        fun setStatusBarColorChat(activity: Activity) {
            val window = activity.window
            // Content is laid out behind the status bar, and the stable flag keeps the insets
            // fixed when bars show or hide.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // statusBarColor only takes effect while the translucent-status flag is off, so this
            // call must come before the color is set.
            setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

}
