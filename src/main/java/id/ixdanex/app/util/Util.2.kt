package id.ixdanex.app.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import id.ixdanex.app.R
import id.ixdanex.app.api.APIGooglePlaceHelper
import id.ixdanex.app.api.APIGoogleYoutubeHelper
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.api.APIRssYoutubeHelper
import id.ixdanex.app.api.RetrofitClient
import id.ixdanex.app.config.Constants
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject
import retrofit2.Response

class Util {

    companion object {

        fun loadImageWithScale(
            context: Context,
            uri: Any,
            view: ImageView,
            imageCropType: Int,
            signature: String,
            sizeParam: Int = 0,
            isWebp: Boolean = true
        ) {
            // Plain loading uses a 1 dp radius with isRoundedTop off.
            loadRoundedImageWithScale(
                context,
                uri,
                view,
                1,
                imageCropType,
                signature,
                false,
                sizeParam,
                isWebp
            )
        }

        fun loadChooseRoundedImageWithScale(
            context: Context,
            uri: Any,
            view: ImageView,
            imageCropType: Int,
            signature: String,
            side: String = Constants.CODE_NOT_ROUND,
            radius: Int = 1,
            sizeParam: Int = 0,
            isWebp: Boolean = true
        ) {
            // Any exception is swallowed, so a failure while building the request leaves the view
            // without a new load.
            try {
                val data = RequestOptions()
                if (sizeParam > 0) {
                    data.override(sizeParam, sizeParam)
                }

                //Cek Jenis Crop
                val mOption = getRequestOptionsRounded(
                    imageCropType,
                    convertDpToPx(radius, context),
                    side
                )

                //Cek Link
                var isLinkKnown = false
                // A link counts as known only when uri is a String, contains one of the listed
                // extensions, and contains IMG_URL. A non-String uri is never known.
                if (uri::class.java == String::class.java) {
                    val listCheck = Constants.listExtentionImage
                    for (cek in listCheck) {
                        if (uri.toString().contains(cek)) {
                            isLinkKnown = true
                            break
                        }
                    }
                }
                if (!uri.toString().contains(Constants.IMG_URL)) {
                    isLinkKnown = false
                }

                //Cek Versi File
                var isVersionChecked = true
                // An empty signature means no ObjectKey is attached, so the cached copy is reused
                // whatever the file version. A new signature value makes Glide load the file again
                // instead of using the cached entry.
                if (signature == "") {
                    isVersionChecked = false
                }

                //Loader
                var thumb: RequestBuilder<Drawable>? =
                    GlideApp.with(context)?.load(uri);
                val error =
                    Glide.with(context)?.load(getImageFromDrawable(context, "ic_holder_image_error"))
                // Crop type 1 means centre-crop and 2 means fit-centre. Any other value gets no
                // scale transform, only mOption.
                when (imageCropType) {
                    1 -> error?.apply(RequestOptions.centerCropTransform())
                    2 -> error?.apply(RequestOptions.fitCenterTransform())
                }
                // Return values from apply are not kept, so each call is relied on to update this
                // same builder.
                error?.apply(mOption)

                if (isLinkKnown) {
                    if (isWebp) {
                        // The suffix is appended to the whole link, so "a.jpg" is requested as
                        // "a.jpg.webp".
                        thumb = GlideApp.with(context)?.load("${uri}.webp")
                    }
                    when (imageCropType) {
                        1 -> thumb?.apply(RequestOptions.centerCropTransform())
                        2 -> thumb?.apply(RequestOptions.fitCenterTransform())
                    }
                    thumb?.apply(mOption)

                    if (isVersionChecked) {
                        thumb?.signature(ObjectKey(signature));
                    }

                    if (isWebp) {
                        //Fall back to the original file, then to the error image
                        val error2 = Glide.with(context)?.load(uri)
                        when (imageCropType) {
                            1 -> error2?.apply(RequestOptions.centerCropTransform())
                            2 -> error2?.apply(RequestOptions.fitCenterTransform())
                        }
                        // error2 needs its own error target before it is set as thumb's error, so
                        // the chain runs webp, then the original link, then the placeholder.
                        error2?.apply(mOption)?.error(error)
                        thumb?.error(error2)
                    } else {
                        // This is Kotlin's scope apply, not Glide's apply(options). It only sets
                        // the error builder.
                        thumb?.apply {
                            error(error)
                        }
                    }
                } else {
                    when (imageCropType) {
                        1 -> thumb?.apply(RequestOptions.centerCropTransform())
                        2 -> thumb?.apply(RequestOptions.fitCenterTransform())
                    }
                    thumb?.apply(mOption)
                    if (isVersionChecked) {
                        thumb?.signature(ObjectKey(signature));
                    }
                    thumb?.error(error)
                }
                //Show a half-size thumbnail while loading
                thumb?.thumbnail(0.5f)
                //Apply Image with Options
                thumb?.into(view)
            } catch (e: Exception) {
            }
        }

        fun loadTopRoundedImageWithScale(
            context: Context,
            uri: Any,
            view: ImageView,
            imageCropType: Int,
            signature: String,
            radius: Int = 1,
            sizeParam: Int = 0,
            isWebp: Boolean = true
        ) {
            // Same as loadRoundedImageWithScale with isRoundedTop set to true.
            loadRoundedImageWithScale(
                context,
                uri,
                view,
                radius,
                imageCropType,
                signature,
                true,
                sizeParam,
                isWebp
            )
        }

        /**
         * Same flow as loadChooseRoundedImageWithScale. Only the rounding options differ:
         * getRequestOptions with a top-only flag, not a side code.
         */
        fun loadRoundedImageWithScale(
            context: Context,
            uri: Any,
            view: ImageView,
            radius: Int,
            imageCropType: Int,
            signature: String,
            isRoundedTop: Boolean = false,
            sizeParam: Int = 0,
            isWebp: Boolean = true
        ) {
            try {
                val data = RequestOptions()
                if (sizeParam > 0) {
                    data.override(sizeParam, sizeParam)
                }
                //Cek Jenis Crop
                val mOption = getRequestOptions(
                    imageCropType,
                    convertDpToPx(radius, context),
                    isRoundedTop
                )

                //Cek Link
                var isLinkKnown = false
                // A link counts as known only when uri is a String, contains one of the listed
                // extensions, and contains IMG_URL.
                if (uri::class.java == String::class.java) {
                    val listCheck = Constants.listExtentionImage
                    for (cek in listCheck) {
                        if (uri.toString().contains(cek)) {
                            isLinkKnown = true
                            break
                        }
                    }
                }
                if (!uri.toString().contains(Constants.IMG_URL)) {
                    isLinkKnown = false
                }

                //Cek Versi File
                var isVersionChecked = true
                if (signature == "") {
                    isVersionChecked = false
                }

                //Loader
                var thumb: RequestBuilder<Drawable>? =
                    GlideApp.with(context)?.load(uri);
                val error =
                    Glide.with(context)?.load(getImageFromDrawable(context, "ic_holder_image_error"))
                when (imageCropType) {
                    1 -> error?.apply(RequestOptions.centerCropTransform())
                    2 -> error?.apply(RequestOptions.fitCenterTransform())
                }
                error?.apply(mOption)

                if (isLinkKnown) {
                    if (isWebp) {
                        // The suffix is appended to the whole link, so "a.jpg" is requested as
                        // "a.jpg.webp".
                        thumb = GlideApp.with(context)?.load("${uri}.webp")
                    }
                    when (imageCropType) {
                        1 -> thumb?.apply(RequestOptions.centerCropTransform())
                        2 -> thumb?.apply(RequestOptions.fitCenterTransform())
                    }
                    thumb?.apply(mOption)

                    if (isVersionChecked) {
                        thumb?.signature(ObjectKey(signature));
                    }

                    if (isWebp) {
                        //Fall back to the original file, then to the error image
                        val error2 = Glide.with(context)?.load(uri)
                        when (imageCropType) {
                            1 -> error2?.apply(RequestOptions.centerCropTransform())
                            2 -> error2?.apply(RequestOptions.fitCenterTransform())
                        }
                        // error2 needs its own error target before it is set as thumb's error, so
                        // the chain runs webp, then the original link, then the placeholder.
                        error2?.apply(mOption)?.error(error)
                        thumb?.error(error2)
                    } else {
                        // This is Kotlin's scope apply, not Glide's apply(options).
                        thumb?.apply {
                            error(error)
                        }
                    }
                } else {
                    when (imageCropType) {
                        1 -> thumb?.apply(RequestOptions.centerCropTransform())
                        2 -> thumb?.apply(RequestOptions.fitCenterTransform())
                    }
                    thumb?.apply(mOption)
                    if (isVersionChecked) {
                        thumb?.signature(ObjectKey(signature));
                    }
                    thumb?.error(error)
                }
                //Show a half-size thumbnail while loading
                thumb?.thumbnail(0.5f)
                //Apply Image with Options
                thumb?.into(view)
            } catch (e: Exception) {
            }
        }

        fun getAPIHelper(context: Context?): APIHelper? {
            return RetrofitClient.getClient(context)?.create(APIHelper::class.java)
        }

        fun getAPIHelperGooglePlaceUrl(context: Context?, url: String?): APIGooglePlaceHelper? {
            return RetrofitClient.getClientSetUrl(context, url)
                ?.create(APIGooglePlaceHelper::class.java)
        }

        fun getAPIHelperyoutubeUrl(context: Context?, url: String?): APIGoogleYoutubeHelper? {
            return RetrofitClient.getClientSetUrl(context, url)
                ?.create(APIGoogleYoutubeHelper::class.java)
        }

        fun getAPIHelperRssYoutube(context: Context?, url: String?): APIRssYoutubeHelper? {
            return RetrofitClient.getClientSetUrl(context, url)
                ?.create(APIRssYoutubeHelper::class.java)
        }

        /**
         * For a failed response, returns the "message" field of the JSON error body. If there is
         * no body, the body is not JSON, or the key is missing, the exception text is returned
         * instead. A successful response gives the fixed "System Failure".
         */
        fun parseError(response: Response<*>): String {
            return if (!response.isSuccessful) {
                try {
                    val jsonObj = JSONObject(response.errorBody()!!.string())
                    jsonObj.getString("message")
                } catch (e: Exception) {
                    e.message!!
                }
            } else {
                "System Failure"
            }
        }

        fun parseSuccessGlobal(response: Response<*>): String {
            return if (response.isSuccessful) {
                try {
                    // This relies on the body's toString() producing JSON text.
                    val jsonObj = JSONObject(response.body().toString())
                    jsonObj.getString("message")
                } catch (e: Exception) {
                    e.message!!
                }
            } else {
                "System Success"
            }
        }

        /**
         * Without isLocal the date is written in UTC. An invalid or null pattern returns null.
         */
        fun parseDateToString(date: Date, formatString: String?, isLocal: Boolean = false): String? {
            try {
                val outputFormat = SimpleDateFormat(formatString, Locale.getDefault())
                if (isLocal) {
                    outputFormat.timeZone = TimeZone.getDefault()
                } else {
                    outputFormat.timeZone = TimeZone.getTimeZone("UTC")
                }
                return outputFormat.format(date)
            } catch (e: Exception) {
                return null
            }
        }

        /**
         * A two-argument call resolves to this overload, not the one with a default isLocal. It
         * parses with the default locale and device time zone. Only ParseException is caught.
         */
        fun parseDateFormat(date: String?, formatString: String?): Date? {
            val sdf = SimpleDateFormat(formatString)
            val cal = Calendar.getInstance()
            try {
                cal.time = sdf.parse(date)
                return cal.time
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * This is reached only when isLocal is passed explicitly. With false the text is read as
         * UTC.
         */
        fun parseDateFormat(date: String?, formatString: String?, isLocal: Boolean = true): Date? {
            val sdf = SimpleDateFormat(formatString, Locale.getDefault())
            if (isLocal) {
                sdf.timeZone = TimeZone.getDefault()
            } else {
                sdf.timeZone = TimeZone.getTimeZone("UTC")
            }
            val cal = Calendar.getInstance()
            try {
                cal.time = sdf.parse(date)
                return cal.time
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return null
        }

        fun convertDate(
            dateInput: String?,
            inFormat: String?,
            outFormat: String?,
            isLocal: Boolean = false
        ): String {
            // "in" is the Java code for Indonesian, so month and day names in the output are
            // Indonesian.
            val localeID = Locale("in")
            val sdf = SimpleDateFormat(inFormat, Locale.getDefault())
            // The input is read as UTC unless isLocal is set. The output is always in the device
            // zone. For example, 23:30 UTC on a UTC+7 device becomes 06:30 on the next day.
            sdf.timeZone = TimeZone.getTimeZone("UTC") //set time zone.
            if (isLocal) {
                sdf.timeZone = TimeZone.getDefault()
            }
            val sdf2 = SimpleDateFormat(outFormat, localeID)
            sdf2.timeZone = TimeZone.getDefault()
            var reverseDate = ""
            try {
                reverseDate = sdf2.format(sdf.parse(dateInput))
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // Returns "" when the input does not match inFormat.
            return reverseDate
        }

        fun getImageFromDrawable(context: Context, imageName: String): Int {
            // Returns 0 when no drawable has that name.
            return context.resources.getIdentifier(imageName, "drawable", context.packageName)
        }

        /**
         * Example: a difference of 90061000 ms gives 1 day, 01 h, 01 min, 01 s. Without withDay
         * the days fold into hours, so the same difference shows 25 h. When endDate is before
         * startDate every part comes out negative.
         */
        fun getDifferenceTime(
            context: Context,
            startDate: Date,
            endDate: Date,
            withDay: Boolean,
            withSecond: Boolean
        ): String {
            //milliseconds
            var different = endDate.time - startDate.time
            val secondsInMilli: Long = 1000
            val minutesInMilli = secondsInMilli * 60
            val hoursInMilli = minutesInMilli * 60
            val daysInMilli = hoursInMilli * 24
            // -1 is never shown, because days are printed only when withDay is set.
            val elapsedDays: Long = if (withDay) {
                different / daysInMilli
            } else {
                -1
            }
            if (withDay) {
                different %= daysInMilli
            }
            val elapsedHours = different / hoursInMilli
            different %= hoursInMilli
            val elapsedMinutes = different / minutesInMilli
            different %= minutesInMilli
            val elapsedSeconds = different / secondsInMilli

            var hourString = elapsedHours.toString() + ""
            // Hours, minutes and seconds are padded to two digits. Days are not padded.
            if (elapsedHours < 10) {
                hourString = "0$elapsedHours"
            }
            var minuteString = elapsedMinutes.toString() + ""
            if (elapsedMinutes < 10) {
                minuteString = "0$elapsedMinutes"
            }
            var secondString = elapsedSeconds.toString() + ""
            if (elapsedSeconds < 10) {
                secondString = "0$elapsedSeconds"
            }

            var date =
                "$hourString ${context.getString(R.string.text_hour)} : $minuteString ${context.getString(
                    R.string.text_minute
                )}"
            if (withDay) {
                date =
                    "$elapsedDays ${context.getString(R.string.text_day)} : $date"
            }
            if (withSecond) {
                date =
                    "$date : $secondString ${context.getString(R.string.text_second)}"
            }
            return date
        }

        fun getConditionalDate(context: Context, date: String, isTimeForToday: Boolean): String {
            var finalDate = ""
            try {
                // Converting DEF1 to DEF1 moves the UTC text into the device zone first, so
                // "today" and "yesterday" are judged by local time. If that conversion fails it
                // yields "", parse throws, and the method returns "".
                val parsedDate = SimpleDateFormat(
                    Constants.DATE_OUT_FORMAT_DEF1,
                    Locale.getDefault()
                ).parse(
                    convertDate(
                        date,
                        Constants.DATE_OUT_FORMAT_DEF1,
                        Constants.DATE_OUT_FORMAT_DEF1
                    )
                )
                val cal = Calendar.getInstance()
                cal.time = parsedDate
                val today = Calendar.getInstance()
                val yesterday = Calendar.getInstance()
                // Subtracting one day through Calendar carries across month and year boundaries.
                // That is why both YEAR and DAY_OF_YEAR are compared.
                yesterday.add(Calendar.DATE, -1)
                finalDate =
                    if (cal[Calendar.YEAR] == today[Calendar.YEAR] && cal[Calendar.DAY_OF_YEAR] == today[Calendar.DAY_OF_YEAR]) {
                        if (isTimeForToday) {
                            convertDate(
                                date,
                                Constants.DATE_OUT_FORMAT_DEF1,
                                Constants.DATE_OUT_FORMAT_DEF3
                            )
                        } else {
                            context.getString(R.string.text_today)
                        }
                    } else if (cal[Calendar.YEAR] == yesterday[Calendar.YEAR] && cal[Calendar.DAY_OF_YEAR] == yesterday[Calendar.DAY_OF_YEAR]) {
                        context.getString(R.string.text_yesterday)
                    } else {
                        convertDate(
                            date,
                            Constants.DATE_OUT_FORMAT_DEF1,
                            Constants.DATE_OUT_FORMAT_DEF2
                        )
                    }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return finalDate
        }
    }
}
