package id.ixdanex.app.util

import android.content.Context
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.firebase.messaging.FirebaseMessaging
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.FcmToken
import id.ixdanex.app.model.InsiderDataType
import id.ixdanex.app.model.LocalDbValidation
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.User
import id.ixdanex.app.model.Version
import id.ixdanex.app.util.shared.LastSyncDatePreference
import io.realm.Realm
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern
import org.json.JSONObject
import retrofit2.HttpException

class Util {

    companion object {

        fun stripUnderlines(textView: TextView) {
            val spannable = SpannableString(textView.text)
            val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            for (span: URLSpan in spans) {
                val url: String = span.url
                // Only links whose URL contains "user_ixdanex" lose the underline. The URLSpan
                // itself stays, so the link remains clickable.
                if (url.contains("user_ixdanex")) {
                    val start: Int = spannable.getSpanStart(span)
                    val end: Int = spannable.getSpanEnd(span)
                    val spanx = object : UnderlineSpan() {
                        override fun updateDrawState(tp: TextPaint) {
                            tp.isUnderlineText = false
                        }
                    }
                    spannable.setSpan(spanx, start, end, 0)
                }
            }
            // SpannableString copies the text, so the new spans reach the view only when it is
            // assigned back.
            textView.text = spannable
        }

        /**
         * Returns the first URL found, unless one matches the YouTube pattern. In that case the
         * YouTube URL wins and scanning stops. Returns an empty string for null text or when
         * nothing matches.
         */
        fun checkUrlValidation(text: String?): String {
            var resultText = ""
            if (text != null) {
                val urlList = ArrayList<String>()
                val matcher = getPatternUrl().matcher(text)
                val regexItem = Regex("^(http(s)?:\\/\\/)?((w){3}.|m.)?youtu(be|.be)?(\\.com)?\\/.+")
                while (matcher.find()) {
                    val url = text.substring(matcher.start(0), matcher.end(0))
                    if (regexItem.matches(url)) {
                        urlList.clear()
                        urlList.add(url)
                        resultText = urlList[0]
                        break
                    } else {
                        urlList.add(url)
                        resultText = urlList[0]
                    }
                }
            }
            return resultText
        }

        fun isNumeric(str: String): Boolean {
            // An empty string returns true, since all() holds for no characters. Character.isDigit
            // also accepts non-ASCII digits.
            return str.all { Character.isDigit(it) }
        }

        fun getPatternUrl(): Pattern {
            return Pattern.compile("((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)", Pattern.CASE_INSENSITIVE)
        }

        fun getGreetingTime(): String {
            var greet = ""
            // HOUR_OF_DAY is 0–23, so one branch always applies; for example, 13 gives "siang".
            val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
            when {
                hour >= 0 && hour < 12 -> {
                    greet = "pagi"
                }
                hour >= 12 && hour < 14 -> {
                    greet = "siang"
                }
                hour >= 14 && hour < 18 -> {
                    greet = "sore"
                }
                hour >= 18 && hour < 24 -> {
                    greet = "malam"
                }

            }
            return greet
        }

        fun checkKeyboardHeight(context: Context, rootLayout: View, toolbar: View) {
            var keyboardHeight = 0
            try {
                // A toolbar whose params are not RelativeLayout.LayoutParams throws here. The
                // exception is swallowed, so no margin or listener is applied.
                val params: RelativeLayout.LayoutParams = toolbar.layoutParams as RelativeLayout.LayoutParams
                params.topMargin =
                    getStatusBarHeight(context)
                rootLayout.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // The part of the root view hidden below the visible frame is taken by the keyboard
                            val rect = Rect()
                            rootLayout.getWindowVisibleDisplayFrame(rect)
                            // The root's height minus the visible frame's bottom is the covered
                            // part. For example, a 2000 px root with the frame ending at 1200
                            // gives 800 px of padding. When the keyboard closes, the difference
                            // shrinks and the padding follows.
                            val heightDiff = rootLayout.rootView.height - rect.bottom
                            // Padding is only reset when the measured height changes.
                            // keyboardHeight is captured by the listener and persists between
                            // layout passes.
                            if (heightDiff != keyboardHeight) {
                                keyboardHeight = heightDiff
                                rootLayout.setPadding(0, 0, 0, keyboardHeight)
                            }
                        }
                    }
                )
            } catch (ignored: Exception) {
            }
        }

        fun setLineHeight(context: Context, height: Int, textView: TextView) {
            try {
                val fontMetricsInt = textView.paint.getFontMetricsInt(null)
                // The extra spacing is the target line height converted to px, minus the font's
                // natural line height. For example, 48 px target with 38 px natural adds 10 px.
                textView.setLineSpacing(
                    convertDpToPx(height, context) -
                            fontMetricsInt, 1f
                )
            } catch (ingored: Exception) {
            }
        }

        fun checkLastSyncDate(context: Context, type: Int, syncEvery: Int = 5, function: () -> Unit) {
            val currentDate = Date()
            val data = LastSyncDatePreference(context).getData(type)
            if (!isTextEmpty(data)) {
                try {
                    val sdf = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF23)
                    val lastDate = sdf.parse(data)
                    val difference = currentDate.time - lastDate.time
                    // hours is the remainder within the current day, not the total: 26 hours
                    // elapsed gives days = 1 and hours = 2. A sync runs once a whole day has
                    // passed, or when more than syncEvery hours have passed within the day.
                    val hours = difference / (60 * 60 * 1000) % 24
                    val days = difference / (24 * 60 * 60 * 1000) % 365
                    Log.e("CheckDate", " => Profile " + data + " " + days + " hari " + hours + " jam")
                    when {
                        days > 0 -> {
                            function()
                        }
                        hours > syncEvery -> {
                            function()
                        }
                    }
                } catch (ignored: Exception) {
                    // An unparseable stored date triggers the sync, the same as when no date is
                    // stored.
                    function()
                }
            } else {
                function()
            }
        }

        /**
         * Nothing stored returns true, but a stored date that fails to parse returns false. This
         * differs from checkLastSyncDate, which syncs on a parse failure.
         */
        fun isNeededReSyncDate(context: Context, type: Int, syncEvery: Int = 5, isMinutes: Boolean = false): Boolean {
            val currentDate = Date()
            val data = LastSyncDatePreference(context).getData(type)
            if (!isTextEmpty(data)) {
                try {
                    val sdf = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF23)
                    val lastDate = sdf.parse(data)
                    val difference = currentDate.time - lastDate.time
                    // Each unit is the remainder of the next larger one. For example, 1 h 7 min
                    // elapsed gives days 0, hours 1, minutes 7. In minute mode any whole hour
                    // already counts as due.
                    val minutes = difference / (60 * 1000) % 60
                    val hours = difference / (60 * 60 * 1000) % 24
                    val days = difference / (24 * 60 * 60 * 1000) % 365
                    Log.e("CheckDate", " sp => " + data + " " + days + " hari " + hours + " jam " + minutes + " menit")
                    when {
                        days > 0 -> {
                            Log.e("CheckDate", " => util 1")
                            return true
                        }
                        else -> {
                            Log.e("CheckDate", " => util 2")
                            when {
                                !isMinutes -> {
                                    Log.e("CheckDate", " => util 3")
                                    // The comparison is strict: with syncEvery 5, exactly 5 hours
                                    // elapsed returns false and 6 returns true.
                                    if (hours > syncEvery) {
                                        try {
                                            Log.e("CheckDate", " => util 4")
                                        } catch (ignored: Exception) {
                                        }
                                        return true
                                    }
                                    return false
                                }
                                else -> {
                                    Log.e("CheckDate", " => util 5")
                                    when {
                                        hours > 0 -> {
                                            Log.e("CheckDate", " => util 6")
                                            return true
                                        }
                                        else -> {
                                            Log.e("CheckDate", " => util 7")
                                            if (minutes > syncEvery) {
                                                try {
                                                    Log.e("CheckDate", " => util 8")
                                                } catch (ignored: Exception) {
                                                }
                                                return true
                                            }
                                            return false
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (ignored: Exception) {
                    return false
                }
            }
            return true
        }

        /**
         * On the first call this creates the validation row with every flag false. Callers then
         * get a row unless Realm throws. On that first call the returned object is the unmanaged
         * instance passed to insertOrUpdate; on later calls it is the managed row from the query.
         */
        fun checkLocalDbValidation(): LocalDbValidation? {
            return try {
                val realm = Realm.getDefaultInstance()
                var localDbValidation =
                    realm.where(LocalDbValidation::class.java)
                        .findFirst()
                if (localDbValidation == null) {
                    realm.beginTransaction()
                    localDbValidation =
                        LocalDbValidation()
                    localDbValidation.isInterestExist = false
                    localDbValidation.isCommodityExist = false
                    localDbValidation.isCommodityDetailExist = false
                    localDbValidation.isRoleExist = false
                    localDbValidation.isNewCommodityExist = false
                    localDbValidation.isNewCommodityDetailExist = false
                    realm.insertOrUpdate(localDbValidation)
                    realm.commitTransaction()
                    Log.e("CheckLocalDb", " => 1")
                } else {
                    Log.e("CheckLocalDb", " => 2")
                }
                localDbValidation
            } catch (ignored: Exception) {
                Log.e("CheckLocalDb", " => 3")
                null
            }
        }

        fun getAppVersion(): Version? {
            return try {
                val realm = Realm.getDefaultInstance()
                // last() throws on an empty result. That exception is caught, so no stored Version
                // yields null.
                realm.where(Version::class.java).findAll().last()
            } catch (ignored: Exception) {
                null
            }
        }

        /**
         * A null user counts as valid (false), while a user without an email counts as invalid
         * (true). Any exception also yields false.
         */
        fun checkEmailUserNotValid(loginUser: User? = null): Boolean {
            return try {
                if (loginUser == null) {
                    false
                } else if (loginUser.getEmail() == null) {
                    true
                } else !isEmailValid(loginUser.getEmail()!!)
            } catch (ignored: Exception) {
                false
            }
        }

        fun checkPhoneUserNotValid(loginUser: User? = null): Boolean {
            return try {
                if (loginUser == null) {
                    false
                } else if (loginUser.getPhone() == null) {
                    true
                } else {
                    !checkPhoneValidityGeneral(loginUser.getPhone()!!)
                }
            } catch (ignored: Exception) {
                false
            }
        }

        fun checkEmailStoreNotValid(storeUser: Store? = null): Boolean {
            return try {
                if (storeUser == null) {
                    false
                } else if (storeUser.getEmail() == null) {
                    true
                } else {
                    !isEmailValid(storeUser.getEmail()!!)
                }
            } catch (ignored: Exception) {
                false
            }
        }

        fun checkPhoneStoreNotValid(storeUser: Store? = null): Boolean {
            return try {
                if (storeUser == null) {
                    false
                } else if (storeUser.getPhone() == null) {
                    true
                } else {
                    !checkPhoneValidityGeneral(storeUser.getPhone()!!)
                }
            } catch (ignored: Exception) {
                false
            }
        }

        /**
         * True when the address is missing, when postal code or street is null or empty, or when
         * lat or lng is null or exactly 0.0. A null store gives false. An exception leaves the
         * result as set so far.
         */
        fun checkAddresStore(storeUser: Store? = null): Boolean {
            var result = false
            if (storeUser != null) {
                try {
                    if (storeUser.getStore_address() != null) {
                        val storeAddress = storeUser.getStore_address()!!
                        if (storeAddress.getPostal_code() != null) {
                            if (storeAddress.getPostal_code().equals(""))
                                result = true
                        } else
                            result = true

                        if (storeAddress.getStreet() != null) {
                            if (storeAddress.getStreet().equals(""))
                                result = true
                        } else
                            result = true

                        if (storeAddress.getLat() != null) {
                            if (storeAddress.getLat() == 0.0)
                                result = true
                        } else
                            result = true

                        if (storeAddress.getLng() != null) {
                            if (storeAddress.getLng() == 0.0)
                                result = true
                        } else
                            result = true

                    } else
                        result = true
                } catch (ignored: Exception) {
                }
            }
            return result
        }

        fun checkShippingStore(storeUser: Store? = null): Boolean {
            return try {
                if (storeUser == null) {
                    false
                } else {
                    val storeShipping = storeUser.getStore_shipping()
                    // A missing or empty shipping list returns true.
                    storeShipping == null || storeShipping.size == 0
                }
            } catch (ignored: Exception) {
                false
            }
        }

        fun convertLatLngToDegree(latitude: Double, longitude: Double): String {
            return try {
                val loc = StringBuilder()
                // abs moves the sign into the N/S letter. FORMAT_SECONDS yields colon-separated
                // degrees, minutes and seconds, which are split into three parts.
                val lat = Location.convert(Math.abs(latitude), Location.FORMAT_SECONDS)
                val latArray = lat
                    .split(":").toTypedArray()
                loc.append(latArray[0])
                loc.append("°")
                loc.append(latArray[1])
                loc.append("'")
                loc.append(latArray[2])
                loc.append("\"")
                if (latitude < 0) {
                    loc.append(" S")
                } else {
                    loc.append(" N")
                }
                loc.append("\n ")
                val lon = Location.convert(Math.abs(longitude), Location.FORMAT_SECONDS)
                val lonArray = lon
                    .split(":").toTypedArray()
                loc.append(lonArray[0])
                loc.append("°")
                loc.append(lonArray[1])
                loc.append("'")
                loc.append(lonArray[2])
                loc.append("\"")
                if (longitude < 0) {
                    loc.append(" W")
                } else {
                    loc.append(" E")
                }
                loc.toString()
            } catch (e: Exception) {
                "-"
            }
        }

        fun convertLatLngToDegree2(latitude: Double, longitude: Double): String {
            return try {
                // Rounds to whole seconds before splitting. For example, -6.2 becomes -22320 s,
                // which gives degrees -6, remainder 720, and so 6°12'0"S. Int division truncates
                // toward zero, so the remainder keeps the sign and is made absolute.
                var latSeconds = Math.round(latitude * 3600).toInt()
                val latDegrees = latSeconds / 3600
                latSeconds = Math.abs(latSeconds % 3600)
                val latMinutes = latSeconds / 60
                latSeconds %= 60

                var longSeconds = Math.round(longitude * 3600).toInt()
                val longDegrees = longSeconds / 3600
                longSeconds = Math.abs(longSeconds % 3600)
                val longMinutes = longSeconds / 60
                longSeconds %= 60

                // The direction comes from the original value, because degrees can be 0 (e.g.
                // -0.5) and would lose the sign.
                val latDirection = if (latitude >= 0) "N" else "S"
                val lonDirection = if (longitude >= 0) "E" else "W"

                "${Math.abs(latDegrees)}°$latMinutes'$latSeconds\"$latDirection ${Math.abs(longDegrees)}°$longMinutes'$longSeconds\"$lonDirection"
            } catch (e: Exception) {
                String.format("%8.5f", latitude) + "  " + String.format("%8.5f", longitude)
            }
        }

        // Returns the stored token; when none is stored yet, a new one is requested and saved once Firebase delivers it
        fun checkFcm(): String? {
            var tokenFcm: String? = null
            try {
                val realm = Realm.getDefaultInstance()
                var data = realm.where(FcmToken::class.java).findFirst()
                if (data == null) {
                    // The token arrives asynchronously, so the call that requests it returns null.
                    // Only a later call sees the stored token.
                    FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                        if (token != null) {
                            tokenFcm = "" + token
                            realm.beginTransaction()
                            // Clears earlier rows so at most one FcmToken row exists.
                            realm.delete(FcmToken::class.java)
                            data = FcmToken()
                            data!!.setData(tokenFcm)
                            realm.insertOrUpdate(data)
                            realm.commitTransaction()
                        }
                    }
                } else
                    tokenFcm = data!!.getData()
            } catch (ignored: Exception) {
            }
            return tokenFcm
        }

        /**
         * For an HttpException the text comes from the "message" field of the JSON error body. If
         * the body is missing, toString() gives "null", which is not a JSON object. In that case,
         * or with any other non-JSON body, the parser's exception text is returned instead.
         */
        fun parseErrorHttp(context: Context, e: Exception) : String {
            var message = ""
            when (e) {
                is HttpException -> {
                    val body = e.response()?.errorBody()?.string()
                    try {
                        val messageJson = JSONObject(body.toString())
                        message = messageJson.getString("message")
                    } catch (jsonException: Exception) {
                        message = jsonException.message.toString()
                    }
                }
                is SocketTimeoutException -> {
                    message = context.getString(R.string.error_rto)
                }
                else -> {
                    message = context.getString(R.string.error_server)
                }
            }
            return message
        }

        /**
         * On failure this returns a fresh empty object, not the partly filled one.
         */
        fun generateInsiderData(type:String?, key:String?, value:String?): InsiderDataType {
            val data = InsiderDataType()
            try {
                data.setType(type)
                data.setKey(key)
                data.setValue(value)
                return data
            } catch (e:Exception){}
            return InsiderDataType()
        }

        fun sendDataToInsider(context: Context, eventName:String, data: ArrayList<InsiderDataType>? = null, bundle: Bundle? = null) {
            try {
                // Events are sent only when IS_LOG is false. An exception in one sender skips the
                // senders after it.
                if (!Constants.IS_LOG) {
                    sendDataToMoEngage(context, eventName, data)
                    sendDatatoAppsFlyer(context, eventName, data)
                    // Firebase always receives a Bundle; null is replaced by an empty one.
                    sendDataToFirebase(context, bundle ?: Bundle(), eventName)
                }
            } catch (iE:Exception){}
        }

    }

}
