package id.ixdanex.app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import com.karumi.dexter.Dexter

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import java.net.SocketTimeoutException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import org.ocpsoft.prettytime.PrettyTime
import org.sufficientlysecure.htmltextview.HtmlFormatter
import org.sufficientlysecure.htmltextview.HtmlFormatterBuilder
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter

class Util {
    companion object {
        fun cropToSquare(bitmap: Bitmap?): Bitmap? {
            // Throws on a null bitmap. Crops the centred square with side min(width, height):
            // 400x300 gives cropW 50, cropH 0 and a 300x300 result.
            val width = bitmap!!.width
            val height = bitmap.height
            val newWidth = if (height > width) width else height
            val newHeight = if (height > width) height - (height - width) else height
            var cropW = (width - height) / 2
            cropW = if (cropW < 0) 0 else cropW
            var cropH = (height - width) / 2
            cropH = if (cropH < 0) 0 else cropH
            return Bitmap.createBitmap(bitmap, cropW, cropH, newWidth, newHeight)
        }

        fun getNavigationBarSize(context: Context): Int {
            val resources = context.resources
            val hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey()
            val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")

            // getIdentifier returns 0 when the dimen is missing. Devices with a permanent menu key
            // are counted as having no bar.
            return if (id > 0 && !hasMenuKey) {
                resources.getDimensionPixelSize(id)
            } else {
                0
            }
        }


        fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
            val win = activity.window
            val winParams = win.attributes
            if (on) {
                winParams.flags = winParams.flags or bits
            } else {
                winParams.flags = winParams.flags and bits.inv()
            }
            // The attributes must be reassigned for the window to apply the changed flags.
            win.attributes = winParams
        }

        fun setStatusBarColor(
            activity: Activity,
            color: String?,
            view: View,
            isLightColor: Boolean = true
        ) {
            // LAYOUT_FULLSCREEN draws content under the status bar, so the view is padded down by
            // its height.
            setStatusBarHeight(activity, view)
            val window = activity.window
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (isLightColor) {
                // This replaces the flags set above with the same ones plus dark status bar icons.
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            // statusBarColor has no effect while FLAG_TRANSLUCENT_STATUS is set.
            setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            // color must be a string Color.parseColor accepts, such as "#RRGGBB", or this throws.
            window.statusBarColor = Color.parseColor(color)
        }

        fun isSpecialCharacter(password: String): Boolean {
            // True when at least one of the listed symbols appears anywhere.
            val format = "^(?=.*[@#$%^&+*!=]).*$"
            val pattern = Pattern.compile(format)
            val m = pattern.matcher(password)
            return m.matches()
        }

        fun isNumber(password: String): Boolean {
            // True when the text holds at least one digit.
            val format = "^(?=.*\\d).*$"
            val pattern = Pattern.compile(format)
            val m = pattern.matcher(password)
            return m.matches()
        }

        fun isEmailValid(email: String): Boolean {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }

        fun loadHtmlView(string: String, textView: TextView): CharSequence? {
            val htmlFormatterBuilder = HtmlFormatterBuilder()
                .setHtml(string)
                .setImageGetter(HtmlHttpImageGetter(textView))

            return HtmlFormatter.formatHtml(htmlFormatterBuilder)
        }

        fun sensorEmail(email: String): String? {
            var a = 0
            var b = 0
            var c = ""
            val symAt = "@"
            val symDot = '.'
            val star = '*'

            // split("") yields an empty string at each end. Those and spaces are skipped.
            for (ch in email.split("")) {

                if (ch != " " && ch != "") {

                    if (a != b) {

                        if (ch == symAt || ch == symDot.toString()) {

                            c += ch
                            b = a + 1

                        } else {

                            c += star
                        }

                    } else {

                        c += ch
                    }

                    if (a <= 0) {

                        c += ch
                    }
                    a += 1
                    b += 1
                }
            }
            return c
        }

        fun changeFormatInputPhone(phone: String): String {
            var result: String = ""
            // Non-digits are dropped first. A single leading 0 is removed, and a leading "62"
            // resets the result, so "0812" and "+62 812" both give "812".
            val digits = phone.replace("[^0-9]".toRegex(), "").toCharArray()
            for ((index, value) in digits.withIndex()) {
                when {

                    index == 0 && Character.valueOf(value).equals('0') -> {

                        result = "$result"
                    }

                    index == 0 && !Character.valueOf(value).equals('0') -> {

                        result += "$value"
                    }

                    index == 1 && Character.valueOf(digits[0]).equals('6') -> {

                        if (Character.valueOf(value).equals('2')) {

                            result = ""

                        } else {

                            result += "$value"
                        }
                    }

                    else -> {

                        result += "$value"
                    }
                }
            }
            return result
        }

        fun changeFormatPhone(phone: String): String {
            var resultNumber: String = phone

            // contentEquals compares the whole string, so only input exactly equal to "+" takes
            // the else branch.
            if (!phone.contentEquals("+")) {

                var nextNumber = ""
                for (ch in phone.split("")) {

                    if (ch != " " && ch != "") {

                        nextNumber = "$ch"
                        break
                    }
                }

                // Only when the first non-space character is "6" is the first "62" replaced:
                // "6281234" becomes "081234".
                if (nextNumber == "6") {

                    resultNumber = resultNumber.replaceFirst("62", "0")
                }

            } else {

                resultNumber = resultNumber.replaceFirst("+62", "0")
            }

            return resultNumber
        }

        fun sensorPhone(phone: String): String? {
            var label = phone
            var result = ""
            val star = "*"
            val d = "-"
            var resultNumber: String? = label

            if (!label.contentEquals("+")) {

                var nextNumber = ""
                for (ch in label.split("")) {

                    if (ch != " " && ch != "") {

                        nextNumber = "$ch"
                        break
                    }
                }

                if (nextNumber == "6") {

                    label = label.replaceFirst("62", "0")
                }
                resultNumber = label

            } else {

                label = label.replaceFirst("+62", "0")
                resultNumber = label
            }

            val ls = resultNumber!!.split("")
            val num = ls.filter { it != " " && it != "" }

            var i = 0
            var countDash = 0
            // Masks all but the last three digits and adds " - " after every fourth character. For
            // example, "6281234567890" becomes "081234567890" and then "**** - **** - *890".
            for (ch in num) {

                if (i < num.size - 3) {

                    result += star

                } else {

                    result += ch
                }

                // ls still holds the two empty ends from split(""), so for input without spaces
                // this is i < num.size - 2. A dash is added only when at least two more characters
                // follow it.
                if (i < ls.size - 4) {

                    if (countDash == 3) {

                        result += " $d "
                        // Set to -1 so the increment below restarts the group count at 0.
                        countDash = -1
                    }
                }
                countDash++
                i++
            }
            return result
        }

        fun checkSensored(sentence: String?): String? {

            var resultSentence = sentence
            var result = ""
            // A null sentence yields an empty string, not null.
            if (sentence == null) return result
            val sensored: ArrayList<String> = Constants.listSensored

            for (i in sensored.indices) {

                // Each pass lowercases the whole sentence and replaces listed words as substrings,
                // so "badwords" becomes "*****s".
                resultSentence =
                    resultSentence?.toLowerCase()?.replace(sensored[i].toLowerCase(), "*****")
            }

            // Words are paired by index with the masked copy. This holds only while list entries
            // contain no spaces, so the word count stays equal.
            val nSentence: List<String>? = sentence.split(" ")
            val nResultSentence: List<String>? = resultSentence?.split(" ")

            for (i in nSentence!!.indices) {

                // Unchanged words keep their original case and masked words come out lowercased.
                // "Hello BadWord" with "badword" listed gives "Hello ***** ", with a trailing
                // space.
                if (!nSentence[i].equals(nResultSentence!![i], true)) {

                    result += "${nResultSentence[i]} "

                } else {

                    result += "${nSentence[i]} "
                }
            }

            val regex = Regex(Constants.REGEX_PHONE_NUMBER)
            return regex.replace(result, "*************")
        }

        fun boldTextHtmlColor(text: String, color: Int, isBold: Boolean): String {

            return if (isBold) {

                "<b><span style = 'color:$color'>$text</span></b>"

            } else {

                "<span style = 'color:$color'>$text</span>"
            }
        }

        fun checkPermissionManifest(context: Context, permissions: Collection<String>): Boolean {
            var isGranted: Boolean = false
            Dexter
                .withContext(context)
                .withPermissions(permissions)
                .withListener(CheckPermissionListener {
                    isGranted = it
                })
                .withErrorListener(CheckPermissionErrorListener(context))
                .check()

            return isGranted
        }

        fun getPermissionManifestRequired(
            context: Context,
            permissions: Collection<String>,
            function1: () -> Unit,
            function2: () -> Unit,
            description: String
        ) {
            Dexter
                .withContext(context)
                .withPermissions(permissions)
                .withListener(
                    RequiredPermissionListener(
                        function1,
                        function2,
                        context,
                        description
                    )
                )
                .withErrorListener(RequiredPermissionErrorListener(context))
                .check()
        }

        fun getPermissionManifest(
            context: Context,
            permissions: Collection<String>,
            function: () -> Unit,
            description: String?
        ) {
            Dexter
                .withContext(context)
                .withPermissions(permissions)
                .withListener(PermissionListener(function, context, description))
                .withErrorListener(PermissionErrorListener(context))
                .check()
        }

        fun openSettingApps(context: Context, description: String?) {
            val myDialog = AlertDialog.Builder(context).create()
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val myView: View = inflater.inflate(R.layout.custom_dialog_alert, null)
            val tvTitle = myView.findViewById<TextView>(R.id.textTitle)
            val tvDesc = myView.findViewById<TextView>(R.id.textDesc)
            val btnSend = myView.findViewById<TextView>(R.id.buttonSend)
            val btnCancel = myView.findViewById<TextView>(R.id.buttonCancel)

            btnSend.text = context?.getString(R.string.text_ok)
            tvTitle.text = context?.getString(R.string.text_permission_needed)
            tvDesc.text = description
            // The key "kontak" is swapped for a fixed sentence. Any other description is shown as
            // given.
            if (description == "kontak") tvDesc.text = "Untuk mengakses kontakmu"

            myDialog.setView(myView)
            myDialog.setCancelable(true)

            btnSend.setOnClickListener(SettingsOkClickListener(myDialog, context))
            btnCancel.setOnClickListener(SettingsCancelClickListener(myDialog))
            myDialog.show()
            myDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        fun setLatoTypeface(context: Context): Typeface {
            // Throws if the font cannot be loaded.
            return ResourcesCompat.getFont(context, R.font.lato_bold)!!
        }

        fun getConditionFirst(
            context: Context,
            view: View,
            isFirst: Boolean,
            isLast: Boolean,
            lnWidthDP: Int,
            lnWidthDP2: Int
        ) {

            val lnInt = convertDpToPx(lnWidthDP, context)
            val lnInt2 = convertDpToPx(lnWidthDP2, context)

            // New params replace any the view already had.
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            // isFirst wins when both flags are set. The first item gets only a left margin of
            // lnWidthDP2, and the last gets lnWidthDP on the left and lnWidthDP2 on the right.
            if (isFirst) {

                params.setMargins(lnInt2, 0, 0, 0)
                view.layoutParams = params

            } else if (isLast) {

                params.setMargins(lnInt, 0, lnInt2, 0)
                view.layoutParams = params

            } else {

                params.setMargins(lnInt, 0, 0, 0)
                view.layoutParams = params
            }
        }

        @SuppressLint("SimpleDateFormat")
        fun getRelativeTime(created_at: String, isReverseDate: Boolean = false): String {

            val locale = Locale("in")
            var result: String = ""
            try {

                // The input is parsed as UTC and re-read in the device time zone. Any exception
                // leaves the result empty.
                val utcFormat = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF1, Locale.getDefault())
                utcFormat.timeZone = TimeZone.getTimeZone("UTC")

                val df = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF1, locale)
                df.timeZone = TimeZone.getDefault()

                val mCreatedAt = df.format(utcFormat.parse(created_at)!!)

                val urDate: Date = df.parse(mCreatedAt)
                val curDate = Date()
                val minute = getDateDiff(urDate, curDate, TimeUnit.MINUTES)
                val duration = if (isReverseDate) {

                    getDateDiff(curDate, urDate, TimeUnit.MINUTES)

                } else {

                    minute
                }

                // Negative durations land here too, so future times (or past ones when reversed)
                // read "Baru saja".
                if (duration < 2) {

                    result = "Baru saja"
                    return result

                } else {

                    try {

                        val timeInMilliseconds = df.parse(mCreatedAt)?.time
                        val prettyTime = PrettyTime(Locale("id", "ID"))

                        result = prettyTime.format(Date(timeInMilliseconds!!))

                    } catch (e: ParseException) {

                    }
                }
            } catch (e: Exception) {

            }

            return result
        }

        fun getDateDiff(date1: Date, date2: Date, timeUnit: TimeUnit): Long {
            val diffInMillies = date2.time - date1.time
            // convert truncates toward zero: 119999 ms gives 1 minute. The result is positive when
            // date2 is later.
            return timeUnit.convert(diffInMillies, TimeUnit.MILLISECONDS)
        }

        fun getEstimationShipping(etd: String): String? {

            var lEtd: String? = etd
            if (etd.contains("Estimasi")) {

                // The match is case-sensitive: "Estimasi 5 HOURS" becomes "Estimasi 5 Jam".
                if (etd.contains("HOURS")) {

                    lEtd = lEtd?.replace("HOURS", "Jam")

                } else if (!etd.contains("hari")) {

                    lEtd = "$etd hari"
                }

            } else {

                // Recurses at most once, because the added prefix makes the check above true.
                // "2-3" becomes "Estimasi Tiba 2-3 hari".
                lEtd = getEstimationShipping("Estimasi Tiba $etd")
            }

            return lEtd
        }

        fun getFileNameImage(): String? {

            val df = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF11)
            // The name uses the current time in the device's default time zone.
            return "Lumora_".plus(df.format(Date()))
        }

        fun setEditTextScrollable(view: View) {

            view.setOnTouchListener(View.OnTouchListener { v, event ->
                if (view.hasFocus()) {

                    // While focused, the parent may not intercept, so the view scrolls its own
                    // content.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action and MotionEvent.ACTION_MASK) {

                        MotionEvent.ACTION_SCROLL -> {

                            // Wheel scrolling goes back to the parent and is consumed here.
                            v.parent.requestDisallowInterceptTouchEvent(false)
                            return@OnTouchListener true
                        }
                    }
                }
                // Returning false lets the view's own touch handling run.
                false
            })
        }

        fun setStatusBarHeight(context: Context, view: View) {
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            var result = 0
            // Padding stays 0 when the platform dimen is missing. This call also overwrites any
            // existing padding.
            if (resourceId > 0) {
                result = context.resources.getDimensionPixelSize(resourceId)
            }
            view.setPadding(0, result, 0, 0)
        }

        fun checkApiError(context: Context, t: Throwable): String {

            // Only timeouts map to error_rto. Every other failure reports error_server.
            val errorMessage = if (t is SocketTimeoutException) {

                context?.getString(R.string.error_rto)
            } else {

                context?.getString(R.string.error_server)
            }
            return errorMessage!!
        }

        fun setTextViewDrawableColor(context: Context, textView: TextView, color: Int) {
            for (drawable in textView.compoundDrawables) {
                if (drawable != null) {
                    // color is a resource id, not an ARGB value. Empty compound drawable slots are
                    // skipped.
                    drawable.setColorFilter(
                        context.resources.getColor(color),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }
        }

        fun checkPhoneValidity(number: String?): Boolean {
            // "8" followed by 4 to 11 digits with nothing before it: "81234567" passes,
            // "081234567" does not.
            val regex = "^8\\d{4,11}$"
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(number)
            return matcher.find()
        }

        fun checkPhoneValidityGeneral(number: String?): Boolean {
            // Alternation binds loosest here. This matches text starting with "08", or text ending
            // in "62" followed by 4 to 11 digits.
            val regex = "^08|62\\d{4,11}$"
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(number)
            return matcher.find()
        }

        fun checkPhoneValidityGeneral2(number: String?): Boolean {
            // The prefix is +62, 62 or 0, then 8, a digit 1 to 9, and 6 to 9 more digits:
            // "081234567" passes.
            val regex = "^(\\+62|62|0)8[1-9][0-9]{6,9}\$"
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(number)
            return matcher.find()
        }

        fun checkUsernameRestriction(text: String): Boolean {
            val containsAtCharacter = text.contains("@")
            val containsPhoneNumber = checkPhoneValidityGeneral(text)
            val isApplePlaceHolder = isSHA256Hash(text)

            // A true result means the text is refused as a username. A leading "08" alone is
            // enough.
            return (containsAtCharacter || containsPhoneNumber || isApplePlaceHolder)
        }
    }
}
