/*
 * Gathers app-wide helpers as companion functions that keep no state of their own: Glide image
 * loading, unit and date conversion, money and phone text handling, window and keyboard control,
 * dialogs and permission checks, analytics dispatch, Realm lookups, and Base64, AES and hash
 * routines. Several image loaders share one pattern: they build crop and corner options, and for
 * server URLs with a listed extension they try a ".webp" variant first, then the original file,
 * then an error drawable; the WithScale loaders end in loadRoundedImageWithScale or
 * loadChooseRoundedImageWithScale. Most date helpers read stored text as UTC and show it in device
 * time unless an isLocal flag says otherwise. Analytics calls fan out from sendDataToInsider to
 * MoEngage, AppsFlyer and Firebase, and each of these is skipped while Constants.IS_LOG is true.
 * Persistent state lives elsewhere: the default Realm instance, LastSyncDatePreference, and the
 * system services each helper fetches from the Context it is given.
 */
package id.ixdanex.app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.Base64
import android.util.Base64OutputStream
import android.util.DisplayMetrics
import android.util.Patterns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.messaging.FirebaseMessaging
import com.karumi.dexter.Dexter
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import id.ixdanex.app.R
import id.ixdanex.app.api.APIGooglePlaceHelper
import id.ixdanex.app.api.APIGoogleYoutubeHelper
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.api.APIRssYoutubeHelper
import id.ixdanex.app.api.RetrofitClient
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.FcmToken
import id.ixdanex.app.model.InsiderDataType
import id.ixdanex.app.model.Language
import id.ixdanex.app.model.LocalDbValidation
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.User
import id.ixdanex.app.model.Version
import id.ixdanex.app.module.login.LoginActivity
import id.ixdanex.app.util.shared.LastSyncDatePreference
import io.realm.Realm
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.net.SocketTimeoutException
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.spec.AlgorithmParameterSpec
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets
import org.json.JSONObject
import org.ocpsoft.prettytime.PrettyTime
import org.sufficientlysecure.htmltextview.HtmlFormatter
import org.sufficientlysecure.htmltextview.HtmlFormatterBuilder
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import retrofit2.HttpException
import retrofit2.Response

class Util {

    companion object {
        /**
         * Returns a new DisplayMetrics filled from the window manager's default display, so
         * callers read the pixel size and density of the screen the activity is on.
         */
        fun getDisplay(activity: Activity): DisplayMetrics {
            val metrics = DisplayMetrics()
            val windowManager = activity.windowManager
            windowManager.defaultDisplay.getMetrics(metrics)
            return metrics
        }

        /**
         * Despite the name, this treats the argument as dp and returns pixels. applyDimension with
         * COMPLEX_UNIT_DIP multiplies by the screen density and toInt drops the fraction, so 10 at
         * density 2.75 gives 27.5 and then 27.
         */
        fun convertPxToDp(dp: Int, context: Context): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                context.resources.displayMetrics
            ).toInt()
        }

        /**
         * Goes the other way from convertDpToPx: it divides pixels by density and truncates, so
         * 100 px at density 2.75 gives 36.36, returned as 36.
         */
        fun convertPxToDpNew(px: Int, context: Context): Int {
            val scale = context.resources.displayMetrics.density
            val dp = (px / scale).toInt()
            return dp
        }

        /**
         * Multiplies by density and truncates. The image loaders pass their corner radii through
         * here, so 16 dp at density 2.75 becomes a 44 px radius, and 3 dp becomes 8 px rather than
         * 8.25.
         */
        fun convertDpToPx(dp: Int, context: Context): Int {
            val scale = context.resources.displayMetrics.density
            val dpAsPixels = (dp * scale).toInt()
            return dpAsPixels
        }

        /**
         * Encodes as JPEG at quality 100 into an in-memory stream. JPEG has no alpha channel, so
         * transparent pixels come back opaque once the bytes are decoded again.
         */
        fun bitmapToByte(bitmap: Bitmap): ByteArray{
            val stream = ByteArrayOutputStream()
            bitmap .compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val byteArray = stream.toByteArray()
            return byteArray
        }

        /**
         * Shows an in-memory bitmap with cropping and rounded corners by passing it through JPEG
         * bytes from bitmapToByte, which Glide then decodes and transforms. The radius is in dp.
         * Any exception is swallowed, so on failure the view keeps whatever it showed before.
         */
        fun loadRoundedImageBitmap(
            context: Context,
            bitmap: Bitmap,
            view: ImageView,
            radius: Int,
            imageCropType: Int
        ) {
            try {
                var options = RequestOptions()
                var round = convertDpToPx(radius, context)
                // Crop type 2 fits the whole image inside the view, while 1 and every other value
                // centre-crop. RoundedCorners runs after the crop, so the corners are cut from the
                // cropped result rather than from the source.
                options = when (imageCropType) {
                    1 -> options.transforms(CenterCrop(), RoundedCorners(round))
                    2 -> options.transforms(FitCenter(), RoundedCorners(round))
                    else -> options.transforms(CenterCrop(), RoundedCorners(round))
                }
                Glide.with(context)
                    .asBitmap()
                    .load(bitmapToByte(bitmap))
                    .apply(
                        options
                    )
                    .into(view)
            } catch (e: Exception) {

            }
        }

        /**
         * Loads a String URL into a zoomable target and chooses a GIF or bitmap target by the
         * extension. uri is cast to String without a check, so any other type throws
         * ClassCastException, and nothing in this method catches it.
         */
        fun loadTouchImageView(
            context: Context,
            uri: Any,
            view: ImageView,
            signature: String
        ) {
            // An empty signature means no cache key. A non-empty one goes into ObjectKey, and
            // because Glide makes the signature part of its cache key, a new value forces a fresh
            // load instead of the cached copy.
            if (signature.equals("", ignoreCase = true)) {
                // The extension is the text after the last dot and is compared case-sensitively,
                // so "pic.GIF" gives "GIF" and takes the bitmap path. For a URL with no dot,
                // lastIndexOf gives -1, substring(0) follows, and the whole string becomes the
                // extension.
                val imageExtention = (uri as String).substring(uri.lastIndexOf(".") + 1)
                if (imageExtention == "gif") {
                    val gifTarget = TouchGifTarget(view as ImageView)
                    Glide.with(context)
                        .asGif()
                        .load(uri as String)
                        .into(gifTarget)
                } else {
                    val target = TouchBitmapTarget(view as ImageView)
                    Glide.with(context)
                        .asBitmap()
                        .load(uri as String)
                        .into(target)
                }
            } else {
                val imageExtention = (uri as String).substring(uri.lastIndexOf(".") + 1)
                if (imageExtention == "gif") {
                    val gifTarget = TouchGifSignedTarget(view as ImageView)
                    Glide.with(context)
                        .asGif()
                        .load(uri as String)
                        .signature(ObjectKey(signature))
                        .into(gifTarget)
                } else {
                    val target = TouchBitmapSignedTarget(view as ImageView)
                    Glide.with(context)
                        .asBitmap()
                        .load(uri as String)
                        .signature(ObjectKey(signature))
                        .into(target)
                }

            }
        }

        /**
         * Loads an image with a crop type, rounded corners (radius in dp), a full disk cache, high
         * priority and an error drawable. Any exception is swallowed, so a failed setup leaves the
         * view unchanged.
         */
        fun loadRoundedImage(
            context: Context,
            uri: Any,
            view: ImageView,
            radius: Int,
            imageCropType: Int,
            signature: String,
            isWebp : Boolean = true
        ) {
            try {
                var options = RequestOptions()
                var round = convertDpToPx(radius, context)
                // Any non-empty signature counts and is compared exactly, so a single space still
                // adds an ObjectKey.
                val hasSignature = signature != ""
                options = when (imageCropType) {
                    1 -> options.transforms(CenterCrop(), RoundedCorners(round))
                    2 -> options.transforms(FitCenter(), RoundedCorners(round))
                    else -> options.transforms(CenterCrop(), RoundedCorners(round))
                }
                // True only when uri's runtime class is exactly String and its text contains some
                // entry of Constants.listExtentionImage anywhere, so an extension inside a query
                // parameter also counts. Other model types, such as a Uri or a resource id, get
                // false.
                val keyStr = if (uri::class.java == String::class.java) {
                    val list: List<String> = Constants.listExtentionImage
                    var isInside = false
                    for (l in list) {
                        if (uri.toString().contains(l)){
                            isInside = true
                            break
                        }
                    }
                    isInside
                }else false
                // Only URLs containing Constants.IMG_URL qualify for the .webp attempt, so a
                // listed extension on another host still loads the original file directly.
                val isUrl = uri.toString().contains(Constants.IMG_URL)

                val requests = GlideApp.with(context)
                // items starts as the plain request. With isWebp it is replaced by a request for
                // the same URL with ".webp" appended, built from the same RequestManager.
                var items = requests.load(uri)
                // Server images with a known extension are loaded as .webp, falling back to the original
                if (keyStr && isUrl) {
                    if (isWebp){
                        items = requests.load(uri.toString() + ".webp")
                    }
                    // These crop options come first and options is applied after them. Because
                    // options also sets a transform, its crop-and-round transform replaces the
                    // plain crop set here, and these calls add the cache strategy and priority.
                    // DiskCacheStrategy.ALL keeps both the downloaded data and the transformed
                    // result for remote sources.
                    when (imageCropType) {
                        1 -> {
                            items.apply(
                                RequestOptions.centerCropTransform().diskCacheStrategy(
                                    DiskCacheStrategy.ALL).priority(Priority.HIGH))
                        }
                        2 -> {
                            items.apply(
                                RequestOptions.fitCenterTransform().diskCacheStrategy(
                                    DiskCacheStrategy.ALL).priority(Priority.HIGH))
                        }
                        else -> {
                            items.diskCacheStrategy(
                                DiskCacheStrategy.ALL).priority(Priority.HIGH)
                        }
                    }

                    items.apply(options)
                    if (hasSignature) {
                        items.signature(ObjectKey(signature))
                    }
                    // With isWebp the chain is the .webp file, then the original URL with the same
                    // crop and corners, then the error drawable. Without isWebp, items already
                    // holds the original and failure goes straight to the drawable.
                    if (isWebp) {
                        items.error(
                            Glide.with(context)
                                .load(uri)
                                .apply(options)
                                .error(R.drawable.ic_holder_image_error)
                        )
                    } else {
                        items.error(R.drawable.ic_holder_image_error)
                    }

                    // thumbnail(0.5f) requests the same image at half resolution and shows it
                    // until the full-size load finishes.
                    items.thumbnail(0.5f).into(view)
                } else {
                    // Anything else, such as a resource id, a File or a URL on another host, loads
                    // once with the same options and falls back only to the error drawable.
                    when (imageCropType) {
                        1 -> {
                            items.apply(
                                RequestOptions.centerCropTransform().diskCacheStrategy(
                                    DiskCacheStrategy.ALL).priority(Priority.HIGH))
                        }
                        2 -> {
                            items.apply(
                                RequestOptions.fitCenterTransform().diskCacheStrategy(
                                    DiskCacheStrategy.ALL).priority(Priority.HIGH))
                        }
                        else -> {
                            items.diskCacheStrategy(
                                DiskCacheStrategy.ALL).priority(Priority.HIGH)
                        }
                    }

                    items.apply(options)
                    if (hasSignature) {
                        items.signature(ObjectKey(signature))
                    }
                    items.error(R.drawable.ic_holder_image_error)

                    items.thumbnail(0.5f).into(view)
                }
            } catch (e: Exception) {

            }
        }

        /**
         * Loads with only the top corners rounded for crop type 1 and the default; crop type 2
         * fits the image and rounds all four corners. Signature handling and the error drawable
         * match loadRoundedImage, but there is no .webp attempt and no thumbnail.
         */
        fun loadTopRoundedImage(
            context: Context,
            uri: Any,
            view: ImageView,
            radius: Int,
            imageCropType: Int,
            signature: String
        ) {
            try {
                var options = RequestOptions()
                var round = convertDpToPx(radius, context)
                // GranularRoundedCorners takes radii clockwise from the top-left (top-left,
                // top-right, bottom-right, bottom-left), so (r, r, 0, 0) rounds the top edge only.
                options = when (imageCropType) {
                    1 -> options.transforms(CenterCrop(),
                        GranularRoundedCorners(round.toFloat(), round.toFloat(), 0.0f, 0.0f))
                    2 -> options.transforms(FitCenter(),
                        RoundedCorners(round))
                    else -> options.transforms(CenterCrop(),
                        GranularRoundedCorners(round.toFloat(), round.toFloat(), 0.0f, 0.0f))
                }
                // centerCropTransform is applied for every crop type and options follows it; as in
                // loadRoundedImage, the transform from options replaces the plain crop.
                if (signature.equals("", ignoreCase = true)) {
                    GlideApp.with(context)
                        .load(uri)
                        .apply(RequestOptions.centerCropTransform().diskCacheStrategy(
                            DiskCacheStrategy.ALL).priority(Priority.HIGH))
                        .apply(options)
                        .error(R.drawable.ic_holder_image_error)
                        .into(view)
                } else {
                    GlideApp.with(context)
                        .load(uri)
                        .apply(RequestOptions.centerCropTransform().diskCacheStrategy(
                            DiskCacheStrategy.ALL).priority(Priority.HIGH))
                        .apply(options)
                        .signature(ObjectKey(signature))
                        .error(R.drawable.ic_holder_image_error)
                        .into(view)
                }
            } catch (e: Exception) {

            }
        }

        /**
         * Loads with 1 dp corners through loadRoundedImage, so the result is nearly square. The
         * .webp attempt follows the isWebp flag and the URL checks made there.
         */
        fun loadImage(
            context: Context,
            uri: Any,
            view: ImageView,
            imageCropType: Int,
            signature: String,
            isWebp: Boolean = true
        ) {
            loadRoundedImage(context, uri, view, 1, imageCropType, signature, isWebp)
        }

        /**
         * Always requests uri + ".webp" first, whatever the host or extension. It then falls back
         * to the original uri and finally to the error drawable. Unlike loadRoundedImage, there is
         * no try/catch here.
         */
        fun loadImageStringUrl(
            context: Context,
            uri: String,
            view: ImageView,
            imageCropType: Int,
            signature: String
        ) {
            var options = RequestOptions()
            options = when (imageCropType) {
                1 -> options.transforms(CenterCrop())
                2 -> options.transforms(FitCenter())
                else -> options.transforms(CenterCrop())
            }
            options.diskCacheStrategy(
                DiskCacheStrategy.ALL).priority(Priority.HIGH)
            // The .webp request carries the crop transform, cache strategy, priority and
            // signature.
            val url =  uri+".webp"
            val hasSignature = signature != ""

            val items = GlideApp.with(context).load(url).apply(options)
            if (hasSignature) {
                items.signature(ObjectKey(signature))
            }
            // The fallback request for the original uri carries neither the crop transform nor the
            // signature set on the .webp request.
            items.error(
                Glide.with(context)
                    .load(uri)
                    .error(R.drawable.ic_holder_image_error)
            ).into(view)
        }

        /**
         * Crops to a circle and shows the user icon both while loading and on failure. Only an
         * empty signature skips the ObjectKey. Exceptions during setup are swallowed.
         */
        fun loadCircleImage(context: Context, uri: Any, view: ImageView, signature: String) {
            try {

                if (!signature.equals("", ignoreCase = true))
                    GlideApp.with(context)
                        .load(uri)
                        .diskCacheStrategy(
                            DiskCacheStrategy.ALL).priority(Priority.HIGH)
                        .signature(ObjectKey(signature))
                        .circleCrop()
                        .placeholder(R.drawable.ic_user)
                        .error(R.drawable.ic_user)
                        .into(view)
                else
                    GlideApp.with(context)
                        .load(uri)
                    .diskCacheStrategy(
                        DiskCacheStrategy.ALL).priority(Priority.HIGH)
                    .circleCrop()
                    .placeholder(R.drawable.ic_user)
                    .error(R.drawable.ic_user)
                    .into(view)
            } catch (e: Exception) {

            }
        }

        /**
         * Builds a static-map image URL from Constants.GOOGLE_PLACE_API. It holds the centre as
         * "lat, lng" with the comma and space URL-encoded, one marker in colorMarker at the same
         * point (%7C is the encoded separator), the zoom, a width x height size, and scale=2,
         * which asks for twice the pixels. It loads through loadImageWithScale with no signature,
         * no size override and isWebp false, so the URL is requested exactly as built.
         */
        fun loadImageThumbnailGoogelMap(context: Context, latLng: LatLng, imageView: ImageView, colorMarker:String, zoom: Double, width: Int, height: Int, imageCropType: Int){
            loadImageWithScale(
                context,
                Constants.GOOGLE_PLACE_API + "staticmap?center=${latLng.latitude}%2c%20${latLng.longitude}" +
                        "&markers=color:$colorMarker%7C${latLng.latitude},${latLng.longitude}&zoom=$zoom&size=${width}x${height}&scale=2&key=${getTmpString()}",
                imageView,
                imageCropType,
                "",
                0,
                false
            )
        }

        /**
         * Options for a video thumbnail: centre-cropped, cached, with the error placeholder when
         * the load fails. The view, the second context and callback are taken as the callers
         * hand them over; they do not change the options.
         */
        fun requestGlide(context: Context, view: ImageView?, activityContext: Context?, callback: Boolean = true): RequestOptions {
            return RequestOptions.centerCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_holder_image_error)
        }

        /**
         * rounded is already in pixels here, because the WithScale loaders convert dp before
         * calling. Every result uses a full disk cache and high priority.
         */
        fun getRequestOptions(imageCropType: Int, rounded: Int, isTopRounded: Boolean = false) : RequestOptions {
            val roundedCorners = RoundedCorners(rounded)
            val granularRoundedCorners = GranularRoundedCorners(rounded.toFloat(), rounded.toFloat(), 0.0f, 0.0f)
            // Crop type 2 fits the image; 1 and every other value centre-crop.
            val centerCrop : BitmapTransformation = if (imageCropType == 2) FitCenter() else CenterCrop()
            // With isTopRounded, only the top-left and top-right corners get the radius; otherwise
            // RoundedCorners rounds all four.
            val requestOptionsIntern = if(isTopRounded) RequestOptions().transform(
                centerCrop,
                granularRoundedCorners
            ).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)  else RequestOptions().transform(
                centerCrop,
                roundedCorners
            ).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)
            return requestOptionsIntern
        }

        // side holds four '1'/'0' flags selecting which corners are rounded
        fun getRequestOptionsRounded(imageCropType: Int, rounded: Int, side: String = Constants.CODE_NOT_ROUND) : RequestOptions {
            val roundedCorners = RoundedCorners(rounded)
            val granularRoundedCorners : GranularRoundedCorners?
            if (side != Constants.CODE_ALL_ROUND){
                // Destructuring reads the chars by position, so the names do not decide the
                // corner. GranularRoundedCorners takes top-left, top-right, bottom-right and
                // bottom-left, which gives char 1 top-left, char 2 top-right, char 4 bottom-right
                // and char 3 bottom-left. "1100" rounds the top edge, and a string shorter than
                // four chars makes component4 throw.
                var (top, bottom, right, left) = side.toCharArray()
                granularRoundedCorners = GranularRoundedCorners(
                    if(top == '1') { rounded.toFloat() } else { 0.0f },
                    if(bottom == '1') { rounded.toFloat() } else { 0.0f },
                    if(left == '1') { rounded.toFloat() } else { 0.0f },
                    if(right == '1') { rounded.toFloat() } else { 0.0f }
                )
            } else {
                granularRoundedCorners = null
            }
            val centerCrop : BitmapTransformation = if (imageCropType == 2) FitCenter() else CenterCrop()
            // Constants.CODE_ALL_ROUND skips the flags and rounds all four corners with
            // RoundedCorners. The !! holds because granularRoundedCorners is set whenever side
            // differs from that code.
            return if(side != Constants.CODE_ALL_ROUND) RequestOptions().transform(
                centerCrop,
                granularRoundedCorners!!
            ).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)  else RequestOptions().transform(
                centerCrop,
                roundedCorners
            ).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)
        }

        /**
         * Loads with 1 dp corners on every side through loadRoundedImageWithScale, passing the
         * size override and the webp flag through unchanged.
         */
        fun loadImageWithScale(
            context: Context,
            uri: Any,
            view: ImageView,
            imageCropType: Int,
            signature: String,
            sizeParam: Int = 0,
            isWebp: Boolean = true
        ) {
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

        /**
         * Works like loadRoundedImageWithScale, but the corners come from the four side flags
         * through getRequestOptionsRounded, with the radius in dp. Everything sits inside a
         * try/catch that swallows exceptions, so a short side string or a bad model leaves the
         * view unchanged.
         */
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
            try {
                val data = RequestOptions()
                // override makes Glide load at sizeParam x sizeParam pixels instead of the view's
                // measured size. Zero or a negative value keeps the view size.
                if (sizeParam > 0) {
                    data.override(sizeParam, sizeParam)
                }

                //Cek Jenis Crop
                val mOption = getRequestOptionsRounded(
                    imageCropType,
                    convertDpToPx(radius, context),
                    side
                )
                // The size override is merged into mOption, which every request below applies, so
                // the .webp, original and error requests all load at the same size.
                mOption.apply(data)

                //Cek Link
                var isLinkKnown = false
                // A String containing a listed extension is marked known here, and the next check
                // drops any URL that does not also contain Constants.IMG_URL.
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
                // The error request loads the drawable named ic_holder_image_error, found by name
                // through getImageFromDrawable. It gets the same crop and corner options, so the
                // placeholder matches the shape of a loaded image.
                val error =
                    Glide.with(context)?.load(getImageFromDrawable(context, "ic_holder_image_error"))
                when (imageCropType) {
                    1 -> error?.apply(RequestOptions.centerCropTransform())
                    2 -> error?.apply(RequestOptions.fitCenterTransform())
                }
                error?.apply(mOption)

                // Only the first request gets the signature. The fallbacks are cached under their
                // plain models, and without isWebp, thumb stays on the original URL and fails
                // straight over to the drawable.
                if (isLinkKnown) {
                    if (isWebp) {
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
                        error2?.apply(mOption)?.error(error)
                        thumb?.error(error2)
                    } else {
                        thumb?.apply {
                            error(error)
                        }
                    }
                } else {
                    // Other models get no .webp attempt, only one request with the crop, corners,
                    // optional signature and the drawable fallback.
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

        /**
         * Same loader with only the top corners rounded. Unlike loadImageWithScale, the radius
         * here comes from the caller, in dp.
         */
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
         * Central loader for the WithScale family. It builds crop and corner options through
         * getRequestOptions (all corners, or only the top ones with isRoundedTop), then runs the
         * same .webp, original and error-drawable chain as loadChooseRoundedImageWithScale.
         * Exceptions during setup are swallowed.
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
                // From here on mOption carries the size override, so every request in the chain
                // decodes at the same size.
                mOption.apply(data)

                //Cek Link
                var isLinkKnown = false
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
                // The placeholder request gets the same crop and corners as the image it stands in
                // for.
                val error =
                    Glide.with(context)?.load(getImageFromDrawable(context, "ic_holder_image_error"))
                when (imageCropType) {
                    1 -> error?.apply(RequestOptions.centerCropTransform())
                    2 -> error?.apply(RequestOptions.fitCenterTransform())
                }
                error?.apply(mOption)

                if (isLinkKnown) {
                    if (isWebp) {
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
                        error2?.apply(mOption)?.error(error)
                        thumb?.error(error2)
                    } else {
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

        /**
         * Creates a Retrofit proxy for APIHelper from the shared client. The result is null when
         * RetrofitClient returns no client, so callers must handle null.
         */
        fun getAPIHelper(context: Context?): APIHelper? {
            return RetrofitClient.getClient(context)?.create(APIHelper::class.java)
        }

        /**
         * This and the next two helpers build a client for a base URL the caller gives, one per
         * API interface, with the same null result when no client is returned.
         */
        fun getAPIHelperGooglePlaceUrl(context: Context?, url: String): APIGooglePlaceHelper? {
            return RetrofitClient.getClientSetUrl(context, url)
                ?.create(APIGooglePlaceHelper::class.java)
        }

        fun getAPIHelperyoutubeUrl(context: Context?, url: String): APIGoogleYoutubeHelper? {
            return RetrofitClient.getClientSetUrl(context, url)
                ?.create(APIGoogleYoutubeHelper::class.java)
        }

        fun getAPIHelperRssYoutube(context: Context?, url: String): APIRssYoutubeHelper? {
            return RetrofitClient.getClientSetUrl(context, url)
                ?.create(APIRssYoutubeHelper::class.java)
        }

        /**
         * For failed responses, reads the "message" field of the JSON error body.
         * errorBody().string() consumes the body, so it cannot be read again afterwards. A body
         * that is not JSON, or that lacks the field, yields the exception's message instead.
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

        /**
         * Reads "message" from the text the body object's toString produces, so it depends on that
         * text being JSON.
         */
        fun parseSuccessGlobal(response: Response<*>): String {
            return if (response.isSuccessful) {
                try {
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
         * Formats in the device's default locale, in UTC unless isLocal is set. An invalid pattern
         * makes SimpleDateFormat throw, and the method then returns null.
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
         * Parses with the default locale and the device time zone. A call with just two arguments
         * binds here, because Kotlin prefers the overload that needs no default values; the
         * isLocal overload below runs only when isLocal is passed explicitly.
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
         * Reads the text in the device zone by default, or in UTC when isLocal is false. A parse
         * failure is printed and gives null.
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

        /**
         * Re-formats a date string. The input is read in UTC (or in the device zone with isLocal),
         * and the output is written in the device zone with Locale("in"), Java's code for
         * Indonesian, so month and day names come out in Indonesian. A time of 01:00 UTC prints as
         * 08:00 on a device set to UTC+7. Unparsable input gives an empty string.
         */
        fun convertDate(
            dateInput: String?,
            inFormat: String?,
            outFormat: String?,
            isLocal: Boolean = false
        ): String {
            val localeID = Locale("in")
            val sdf = SimpleDateFormat(inFormat, Locale.getDefault())
            // The zone is set to UTC first and replaced only when isLocal is true.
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
            return reverseDate
        }

        /**
         * Looks up a drawable by name at runtime; getIdentifier returns 0 when no drawable has
         * that name.
         */
        fun getImageFromDrawable(context: Context, imageName: String): Int {
            return context.resources.getIdentifier(imageName, "drawable", context.packageName)
        }

        /**
         * Splits the time between the two dates into days, hours, minutes and seconds by
         * successive division and remainder, with unit words from string resources. For 90,061,000
         * ms, withDay false gives 25 hours and 01 minutes, while withDay true gives 1 day, 01
         * hours and 01 minutes, followed by 01 seconds when withSecond is set.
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
            // When days are not wanted, elapsedDays is -1 and the remainder step below is skipped,
            // so whole days fold into the hour count.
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

            // Values under 10 get a leading zero, so 5 minutes shows as "05". Values of 10 or more
            // print as they are, so 25 hours stays "25".
            var hourString = elapsedHours.toString() + ""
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

        /**
         * Labels a stored date string. Today gives either the time in DATE_OUT_FORMAT_DEF3 or the
         * today string, depending on isTimeForToday; yesterday gives the yesterday string; older
         * dates use DATE_OUT_FORMAT_DEF2. A parse failure returns an empty string.
         */
        fun getConditionalDate(context: Context, date: String, isTimeForToday: Boolean): String {
            var finalDate = ""
            try {
                // Running convertDate with the same format on both sides shifts the UTC text into
                // device time, so the parsed Date falls on the calendar day the user sees.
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
                yesterday.add(Calendar.DATE, -1)
                // Year and day-of-year are compared together, so the same day in another year does
                // not count as today. Yesterday is computed by Calendar, so a year boundary is
                // handled.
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

        /**
         * Sets the process default locale and pushes a Configuration holding it into the given
         * context's resources, so strings loaded through those resources afterwards use that
         * language. Codes other than "en", "id" and "ms" take the same branch as "en".
         */
        fun getLanguage(activity: Context, language: Language){
            val code_language = language.code_language
            val conf = Configuration()
            when (code_language){
                "en" -> {
                    val locale = Locale("en_US")
                    Locale.setDefault(locale)
                    conf.locale = locale
                    activity.resources.updateConfiguration(conf, activity.resources.displayMetrics)
                    Log.d("ACTIVATED", " 2 ")
                }
                "id" -> {
                    val locale = Locale("in")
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
            return AmountTwWatcher(editText,isNullable)
        }

        fun amountTWWithComma2(editText: EditText): TextWatcher {
            return AmountTwWithComma2Watcher(editText)
        }

        fun amountTWWithComma(editText: EditText, min: String = "0"): TextWatcher {
            return AmountTwWithCommaWatcher(editText, min)
        }

        fun amountTWWithComma3(editText: EditText, min: String = "0"): TextWatcher {
            return AmountTwWithComma3Watcher(editText, min)
        }

        fun amountTWWithCommaWithSatuan(editText: EditText, min: String = "0", satuan: String = "", isBefore: Boolean = true): TextWatcher {
            return AmountTextWatcherWithCommaWithSatuan(editText, min, satuan, isBefore)
        }

        // Strips separators, the "Rp" prefix and spaces from the field's text
        fun getNominal(edt: EditText): String {
            // Removes dots, commas, "$", the letters R and p, and spaces wherever they appear. "Rp
            // 1.500.000" becomes "1500000", and "1.500,75" becomes "150075" because the comma goes
            // too.
            var amountEdt = edt.text.toString()
            if (amountEdt.contains("."))
                // [$.] is a character class that matches a dollar sign or a dot, so both are
                // removed together.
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

        /**
         * Rounds half-up to scale digits, then trims zeros after the point. With scale 2, "12.499"
         * becomes "12.50" and then "12.5", "12.00" becomes "12", and "12.05" stays. With scale 1,
         * "3.04" rounds to "3.0" and becomes "3". A non-numeric string makes BigDecimal throw.
         */
        fun getNominalWithScale(nominal: String, scale: Int = 0): String {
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
         * String version of getNominal(EditText) with the same removal rules.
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

        /**
         * The whole part of a number typed with the comma formatters: "1.500,75" gives 1500.
         * Throws when nothing numeric is left.
         */
        fun getNominalIntNonDecimal(nominal: String): Int {
            return getNominal(nominal.split(",")[0]).toInt()
        }

        /**
         * Germany's number format groups thousands with dots, so 1500000 prints as "1.500.000".
         */
        fun amountAdapter(amo:Int):String {
            var shipping = ""
            shipping += NumberFormat.getNumberInstance(Locale.GERMANY).format(amo.toLong())
            return shipping
        }

        /**
         * Formats a decimal string with dot grouping and a comma decimal, so "1234567.5" gives
         * "1.234.567,5". The value is first rounded half-even to two places, so "2.345" becomes
         * 2.34 and prints "2,34". Empty, blank or "null" input and any parse failure return an
         * empty string.
         */
        fun amountAdapterBig(amo:String?):String {
            var shipping = ""
            try {
                if (!isTextEmpty(amo)) {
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

        /**
         * When the GPS provider is off, returns false and shows the prompt from
         * buildAlertMessageNoGps; network location being on does not count.
         */
        fun statusCheckGPS(context: Context): Boolean {
            val manager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                buildAlertMessageNoGps(context)
                return false
            }

            return true
        }

        /**
         * Builds a prompt that cannot be cancelled. Yes opens the system location settings, while
         * cancel closes it and shows a second message asking the user to turn GPS on. It needs an
         * Activity context to show dialogs.
         */
        fun buildAlertMessageNoGps(context: Context) {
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

        /**
         * A plain message the user closes with "OK".
         */
        fun messageBox(context: Context, title: String, message: String) {
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.text_ok)) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
        }

        /**
         * Hides the soft keyboard using the window token of the focused view.
         */
        fun hideKeyboard(activity: Activity) {
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // When nothing has focus, a new View stands in, so the call still has a view to take a
            // token from.
            val currentFocusedView: View = activity.currentFocus ?: View(activity)

            inputManager.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
        }

        /**
         * Acts only when context is an Activity; other contexts and null do nothing.
         */
        fun hideKeyboardFragment(context : Context?) {
            if (context is Activity) {
                hideKeyboard(context)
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

        /**
         * Sets the window's soft input mode so the system shows the keyboard for this window,
         * rather than for one particular field.
         */
        fun forceShowKeyboard(activity: Activity) {
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }

        /**
         * Maps the EXIF orientation tag of the file at imagePath to the degrees the image needs
         * rotating: 90, 180 or 270. Flipped and transposed values, and any read failure, give 0.
         */
        fun getCameraPhotoOrientation(context: Context?, imageUri: Uri?, imagePath: String?): Int {
            var rotate = 0
            try {
                val imageFile = File(imagePath)
                val exif = ExifInterface(imageFile.absolutePath)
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

        /**
         * Opens LoginActivity from an activity or a fragment. Any non-null isFromFragment, false
         * included, makes context be cast to Fragment; null casts it to BaseActivity, so a context
         * of the wrong type throws ClassCastException.
         */
        fun goToLogin (context: Any, requestCode: Int? = null, isFromFragment: Boolean? = null){
            val intent = Intent()
            val id = if(isFromFragment != null) Intent((context as Fragment).context, LoginActivity::class.java) else Intent (context as BaseActivity, LoginActivity::class.java)
            // With a requestCode, the login starts for a result and carries isForceLogin = true.
            // Without one it starts plainly and the extra is absent.
            if(requestCode !=null) {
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

        /**
         * Fragment-only form of goToLogin with the same requestCode rule.
         */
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

        /**
         * Takes size in KB and switches to MB above 1024, so 2048 gives "2.00 MB", while 1024 and
         * 512 stay in KB as "1024.00 KB" and "512.00 KB". DecimalFormat uses the default locale's
         * symbols, so the decimal mark may be a comma.
         */
        fun getSize(size: Int) : String{
            val m = size.toDouble() / 1024.0
            val df = DecimalFormat("0.00")
            return if(m > 1){
                df.format(m) +" MB"
            }else{
                df.format(size.toLong()) + " KB"
            }
        }

        /**
         * Logs an event to Firebase Analytics only while Constants.IS_LOG is false. Each bundle
         * key is copied as a string parameter through getString and !!, so a non-String or null
         * value throws, and the empty catch drops the whole event.
         */
        fun sendDataToFirebase(context: Context?, bundle: Bundle, event: String ){
            try{
                if(!Constants.IS_LOG) {
                    val firebaseAnalytics = com.google.firebase.ktx.Firebase.analytics
                    Log.e("OkDataFBA", event)
                    firebaseAnalytics.logEvent(event, com.google.firebase.analytics.ktx.ParametersBuilder().apply {
                        for(key in bundle.keySet()){
                            param(key, bundle.getString(key)!!)
                            Log.e("OkDataFBA", "$key:${bundle.getString(key)!!}")
                        }
                    }.bundle)
                }
            }catch (e: Exception){

            }
        }

        /**
         * Logs a screen_view with the screen name and class, under the same IS_LOG switch.
         */
        fun setFirebaseNameClasses(context: Context?, class_name: String, class_origin : String){
            if(!Constants.IS_LOG) {
                try {
                    val firebaseAnalytics = com.google.firebase.ktx.Firebase.analytics
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, com.google.firebase.analytics.ktx.ParametersBuilder().apply {
                        param(FirebaseAnalytics.Param.SCREEN_NAME, class_name)
                        param(FirebaseAnalytics.Param.SCREEN_CLASS, class_origin)
                    }.bundle)
                } catch (e: Exception) {

                }
            }
        }

        /**
         * Sends to Facebook's AppEventsLogger only in production builds and only with a context.
         * Errors are logged and not rethrown.
         */
        fun sendDataToEventLog(context: Context?, bundle: Bundle, event: String? ){
            try{
                if(Constants.IS_PRODUCTION && context != null){
                    val logger = AppEventsLogger.newLogger(context)
                    logger.logEvent(event, bundle)
                    Log.e("FacebookEvent", " => $event")
                }
            }catch (e: Exception){
                Log.e("FacebookEvent", " 2 => ${e.message}")
            }
        }

        /**
         * Reads the platform's status_bar_height dimension by name and returns 0 when the system
         * defines no such resource.
         */
        fun getStatusBarHeight(context: Context): Int {
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0)
                context.resources.getDimensionPixelSize(resourceId)
            else
                0
        }

        /**
         * Timeouts get the request-timed-out string; every other throwable, null included, gets
         * the general server error string.
         */
        fun parseFailure(context: Context, t: Throwable?) : String? {
            return if (t is SocketTimeoutException) {
                context.getString(R.string.error_rto)
            } else {
                context.getString(R.string.error_server)
            }
        }

        // Null, blank and the literal "null" all count as empty
        fun isTextEmpty(text: String?) : Boolean{
            // trim with it <= ' ' also strips control characters, and "NULL" matches in any letter
            // case.
            return text == null || text.trim { it <= ' ' }.isEmpty() || text.equals("", true) || text.isEmpty() || text.equals("null", true)
        }

        /**
         * Lets content draw under a transparent status bar. The layout flags extend the view
         * behind the bar, and FLAG_TRANSLUCENT_STATUS is cleared because statusBarColor has no
         * effect while that flag is set.
         */
        fun setStatusBarColorChat(activity: Activity) {
            val window = activity.window
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            window.statusBarColor = Color.TRANSPARENT
        }

        /**
         * Cuts the centred square whose side is the shorter edge. A 400x300 bitmap gives cropW 50,
         * cropH 0 and a 300x300 result; a 300x400 one gives cropW 0 and cropH 50. Negative offsets
         * are clamped to 0, and a null bitmap throws at the !!.
         */
        fun cropToSquare(bitmap: Bitmap?): Bitmap? {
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

        /**
         * Returns the platform navigation_bar_height in pixels, or 0 when the device has a
         * permanent menu key or no such resource. It does not check whether the bar is currently
         * shown.
         */
        fun getNavigationBarSize(context: Context): Int {
            val resources = context.resources
            val hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey()
            val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")

            return if (id > 0 && !hasMenuKey) {
                resources.getDimensionPixelSize(id)
            } else {
                0
            }
        }


        /**
         * Sets or clears the given window flag bits without touching the others: OR adds them and
         * AND with the inverse removes them. Assigning the attributes back is what makes the
         * window apply the change.
         */
        fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
            val win = activity.window
            val winParams = win.attributes
            if (on) {
                winParams.flags = winParams.flags or bits
            } else {
                winParams.flags = winParams.flags and bits.inv()
            }
            win.attributes = winParams
        }

        /**
         * Colours the status bar while content draws behind it, so view first gets top padding
         * equal to the status bar height to keep it clear of the bar.
         */
        fun setStatusBarColor(
            activity: Activity,
            color: String?,
            view: View,
            isLightColor: Boolean = true
        ) {
            setStatusBarHeight(activity, view)
            val window = activity.window
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // This assignment replaces the one above rather than adding to it, and it includes
            // LIGHT_STATUS_BAR, which draws dark icons for a light background.
            if (isLightColor) {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            // color must be text that Color.parseColor accepts, such as "#RRGGBB"; anything else
            // throws.
            window.statusBarColor = Color.parseColor(color)
        }

        /**
         * True when at least one of @ # $ % ^ & + * ! = appears anywhere. The lookahead checks for
         * presence and .* lets the whole string match; because "." does not match line breaks,
         * text containing a newline fails.
         */
        fun isSpecialCharacter(password: String): Boolean {
            val format = "^(?=.*[@#$%^&+*!=]).*$"
            val pattern = Pattern.compile(format)
            val m = pattern.matcher(password)
            return m.matches()
        }

        /**
         * True when the text holds at least one digit, using the same lookahead approach.
         */
        fun isNumber(password: String): Boolean {
            val format = "^(?=.*\\d).*$"
            val pattern = Pattern.compile(format)
            val m = pattern.matcher(password)
            return m.matches()
        }

        /**
         * Uses the platform's built-in email pattern, which the whole string must match.
         */
        fun isEmailValid(email: String): Boolean {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }

        /**
         * Renders HTML into styled text for textView. HtmlHttpImageGetter fetches <img> sources
         * over HTTP and draws them inside that same view.
         */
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

            // split("") yields one string per character plus empty strings at the ends, which the
            // check below skips.
            for (ch in email.split("")) {

                if (ch != " " && ch != "") {

                    // a counts the characters seen and b trails it. The two are equal only for the
                    // first character, and setting b = a + 1 after '@' or '.' keeps them apart, so
                    // only that first character is shown in clear.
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

                        b -= 1
                    }
                    a += 1
                    b += 1
                }
            }
            return c
        }

        /**
         * Normalises typed phone digits to the national number without a leading 0 or 62.
         * Non-digits are removed, a leading 0 is dropped, and "62" at the start clears what was
         * built. "+62 812-345" gives "812345", "0812" gives "812", and "6512" stays "6512".
         */
        fun changeFormatInputPhone(phone: String): String {
            var result: String = ""
            val digits = phone.replace("[^0-9]".toRegex(), "").toCharArray()
            for ((index, value) in digits.withIndex()) {
                when {

                    index == 0 && Character.valueOf(value).equals('0') -> {

                        result = "$result"
                    }

                    index == 0 && !Character.valueOf(value).equals('0') -> {

                        result += "$value"
                    }

                    // Only the second digit after a leading 6 is examined; a 2 wipes the result so
                    // far, which removes the country code.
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

        /**
         * Rewrites an international number to the local form. Text starting with "+" has its first
         * "+62" replaced by "0"; text whose first non-space character is 6 has its first "62"
         * replaced by "0", so "6281" gives "081". Other input is returned unchanged.
         */
        fun changeFormatPhone(phone: String): String {
            var resultNumber: String = phone

            // Input starting with "+" takes the else branch.
            if (!phone.startsWith("+")) {

                var nextNumber = ""
                for (ch in phone.split("")) {

                    if (ch != " " && ch != "") {

                        nextNumber = "$ch"
                        break
                    }
                }

                if (nextNumber == "6") {

                    resultNumber = resultNumber.replaceFirst("62", "0")
                }

            } else {

                resultNumber = resultNumber.replaceFirst("+62", "0")
            }

            return resultNumber
        }

        /**
         * Shows only the last three characters of the number and groups the output in fours with "
         * - ". For ten characters the result is four stars, " - ", three stars and the eighth
         * character, " - ", and the last two characters.
         */
        fun sensorPhone(phone: String): String? {
            var label = phone
            var result = ""
            val star = "*"
            val d = "-"
            var resultNumber: String? = label

            // The condition is true for any text except exactly "+", so a number starting with
            // "+62" keeps its prefix and is masked as typed. A leading 6 has its first "62"
            // replaced by "0".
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
            for (ch in num) {

                if (i < num.size - 3) {

                    result += star

                } else {

                    result += ch
                }

                if (i < ls.size - 4) {

                    if (countDash == 3) {

                        result += " $d "
                        countDash = -1
                    }
                }
                countDash++
                i++
            }
            return result
        }

        /**
         * Masks listed words and then phone numbers. Listed words are matched case-insensitively
         * anywhere in the text, including inside longer words. Words the masking did not touch
         * keep their original case, and every word is followed by a space, so "Hello BadWord" with
         * "badword" listed gives "Hello ***** ". null gives an empty string.
         */
        fun checkSensored(sentence: String?): String {

            var resultSentence = sentence
            var result = ""
            if (sentence == null) return result
            val sensored: ArrayList<String> = Constants.listSensored

            for (i in sensored.indices) {

                resultSentence =
                    resultSentence?.toLowerCase()?.replace(sensored[i].toLowerCase(), "*****")
            }

            val nSentence: List<String>? = sentence.split(" ")
            val nResultSentence: List<String>? = resultSentence?.split(" ")

            // Words are paired by index, so the masked text must split into at least as many words
            // as the original.
            for (i in nSentence!!.indices) {

                if (!nSentence[i].equals(nResultSentence!![i], true)) {

                    result += "${nResultSentence[i]} "

                } else {

                    result += "${nSentence[i]} "
                }
            }

            // Anything matching Constants.REGEX_PHONE_NUMBER in the rebuilt text becomes thirteen
            // stars, whatever its length.
            val regex = Regex(Constants.REGEX_PHONE_NUMBER)
            return regex.replace(result, "*************")
        }

        /**
         * The colour Int is written as its decimal value, for example -16777216 for opaque black.
         */
        fun boldTextHtmlColor(text: String, color: Int, isBold: Boolean): String {

            return if (isBold) {

                "<b><span style = 'color:$color'>$text</span></b>"

            } else {

                "<span style = 'color:$color'>$text</span>"
            }
        }

        /**
         * isGranted starts from checkSelfPermission for every permission; an empty collection
         * gives true because all() over nothing is true. Dexter then runs its own check and
         * reports through CheckPermissionListener and CheckPermissionErrorListener.
         */
        fun checkPermissionManifest(context: Context, permissions: Collection<String>): Boolean {
            var isGranted: Boolean = permissions.all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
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

        /**
         * Runs Dexter for the permissions and hands both callbacks, the context and the
         * description to RequiredPermissionListener, which decides when each callback runs.
         */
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

        /**
         * Same Dexter flow with a single callback, handled by PermissionListener.
         */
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

        /**
         * Shows the app's custom alert layout asking for a permission, with OK wired to
         * SettingsOkClickListener and cancel to SettingsCancelClickListener. The back key can also
         * dismiss it.
         */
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
            // The description "kontak" is replaced by a fixed Indonesian sentence. Any other
            // description is shown as given, and null leaves the text empty.
            if (description == "kontak") tvDesc.text = "Untuk mengakses kontakmu"

            myDialog.setView(myView)
            myDialog.setCancelable(true)

            btnSend.setOnClickListener(SettingsOkClickListener(myDialog, context))
            btnCancel.setOnClickListener(SettingsCancelClickListener(myDialog))
            myDialog.show()
            // The window background becomes transparent, so only the inflated layout's own
            // background is drawn.
            myDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        fun setLatoTypeface(context: Context): Typeface {
            return ResourcesCompat.getFont(context, R.font.lato_bold)!!
        }

        /**
         * Sets horizontal margins for an item in a row, with both widths in dp. The first item
         * gets lnWidthDP2 on the left; the last gets lnWidthDP on the left and lnWidthDP2 on the
         * right; others get lnWidthDP on the left only. isFirst is checked first, so a single item
         * that is both gets the first-item margin.
         */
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

            // New WRAP_CONTENT RelativeLayout params replace the view's own, so its earlier size,
            // rules and margins are dropped.
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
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

        /**
         * Describes in Indonesian how long ago a UTC timestamp was. Under two minutes gives "Baru
         * saja"; otherwise PrettyTime supplies the phrase. isReverseDate measures from now to the
         * date instead. Any parse failure leaves an empty string.
         */
        @SuppressLint("SimpleDateFormat")
        fun getRelativeTime(created_at: String, isReverseDate: Boolean = false): String {

            val locale = Locale("in")
            var result: String = ""
            try {

                val utcFormat = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF1, Locale.getDefault())
                utcFormat.timeZone = TimeZone.getTimeZone("UTC")

                val df = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF1, locale)
                df.timeZone = TimeZone.getDefault()

                // The UTC text is re-formatted in device time and parsed back with the same local
                // formatter, which gives the instant as the user sees it.
                val mCreatedAt = df.format(utcFormat.parse(created_at)!!)

                val urDate: Date = df.parse(mCreatedAt)
                val curDate = Date()
                val minute = getDateDiff(urDate, curDate, TimeUnit.MINUTES)
                val duration = if (isReverseDate) {

                    getDateDiff(curDate, urDate, TimeUnit.MINUTES)

                } else {

                    minute
                }

                // Durations are whole minutes truncated by getDateDiff, so 119 seconds gives 1 and
                // counts as just now; negative durations count as just now too.
                if (duration < 2) {

                    result = "Baru saja"
                    return result

                } else {

                    try {

                        val timeInMilliseconds = df.parse(mCreatedAt)?.time
                        // PrettyTime measures from the current moment, so its phrase follows the
                        // direction of the date relative to now.
                        val prettyTime = PrettyTime(Locale("id", "ID"))

                        result = prettyTime.format(Date(timeInMilliseconds!!))

                    } catch (e: ParseException) {

                    }
                }
            } catch (e: Exception) {

            }

            return result
        }

        /**
         * Subtracts date1 from date2 and converts the result. TimeUnit.convert truncates toward
         * zero, so 179,999 ms is 2 minutes and -90,000 ms is -1.
         */
        fun getDateDiff(date1: Date, date2: Date, timeUnit: TimeUnit): Long {
            val diffInMillies = date2.time - date1.time
            return timeUnit.convert(diffInMillies, TimeUnit.MILLISECONDS)
        }

        /**
         * Normalises a shipping estimate into "Estimasi Tiba ...". Text without "Estimasi" gets
         * that prefix and goes through again, "HOURS" becomes "Jam", and " hari" is added when no
         * day word is present. "2-3" becomes "Estimasi Tiba 2-3 hari" and "1-2 HOURS" becomes
         * "Estimasi Tiba 1-2 Jam". The recursion stops after one step because the prefix contains
         * "Estimasi".
         */
        fun getEstimationShipping(etd: String): String? {

            var lEtd: String? = etd
            if (etd.contains("Estimasi")) {

                if (etd.contains("HOURS")) {

                    lEtd = lEtd?.replace("HOURS", "Jam")

                } else if (!etd.contains("hari")) {

                    lEtd = "$etd hari"
                }

            } else {

                lEtd = getEstimationShipping("Estimasi Tiba $etd")
            }

            return lEtd
        }

        /**
         * The name is a fixed prefix plus the current time in Constants.DATE_OUT_FORMAT_DEF11, so
         * two calls within the smallest unit of that format give the same name.
         */
        fun getFileNameImage(): String {

            val df = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF11)
            return "Lumora_".plus(df.format(Date()))
        }

        /**
         * While the view has focus, the parent is told not to intercept touches, so the field can
         * scroll its own text. The listener returns false, so the view still gets the event for
         * its normal handling.
         */
        fun setEditTextScrollable(view: View) {

            view.setOnTouchListener(View.OnTouchListener { v, event ->
                if (view.hasFocus()) {

                    v.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action and MotionEvent.ACTION_MASK) {

                        MotionEvent.ACTION_SCROLL -> {

                            v.parent.requestDisallowInterceptTouchEvent(false)
                            return@OnTouchListener true
                        }
                    }
                }
                false
            })
        }

        /**
         * Sets only the top padding to the status bar height; the left, right and bottom padding
         * are reset to 0.
         */
        fun setStatusBarHeight(context: Context, view: View) {
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            var result = 0
            if (resourceId > 0) {
                result = context.resources.getDimensionPixelSize(resourceId)
            }
            view.setPadding(0, result, 0, 0)
        }

        /**
         * Same mapping as parseFailure, but the result is never null.
         */
        fun checkApiError(context: Context, t: Throwable): String {

            val errorMessage = if (t is SocketTimeoutException) {

                context?.getString(R.string.error_rto)
            } else {

                context?.getString(R.string.error_server)
            }
            return errorMessage!!
        }

        /**
         * Tints each compound drawable (left, top, right, bottom) with the colour resource and
         * skips empty slots. SRC_IN keeps each icon's shape and replaces its colour. color is a
         * resource id, not a colour value.
         */
        fun setTextViewDrawableColor(context: Context, textView: TextView, color: Int) {
            for (drawable in textView.compoundDrawables) {
                if (drawable != null) {
                    drawable.setColorFilter(
                        context.resources.getColor(color),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }
        }

        /**
         * The whole text must be 8 followed by 4 to 11 digits, so 5 to 12 digits in all with no
         * prefix, spaces or dashes. The anchors make find() act as a whole-string match.
         */
        fun checkPhoneValidity(number: String?): Boolean {
            val regex = "^8\\d{4,11}$"
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(number)
            return matcher.find()
        }

        fun checkPhoneValidityGeneral(number: String?): Boolean {
            // Spaces and dashes aside, the whole text must be "08", "62" or "+62" followed by 4 to
            // 11 digits.
            val regex = "^(08|\\+?62)\\d{4,11}$"
            // "0812-345" becomes "0812345", which is "08" plus five digits, and passes; "+62 81
            // 234" becomes "+6281234" and passes too.
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(number?.replace(Regex("[ -]"), ""))
            return matcher.find()
        }

        /**
         * Stricter form: +62, 62 or 0, then 8, a digit from 1 to 9, and 6 to 9 more digits, so 8
         * to 11 digits follow the prefix. Spaces and dashes are not stripped here.
         */
        fun checkPhoneValidityGeneral2(number: String?): Boolean {
            val regex = "^(\\+62|62|0)8[1-9][0-9]{6,9}\$"
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(number)
            return matcher.find()
        }

        fun checkUsernameRestriction(text: String): Boolean {
            val containsAtCharacter = text.contains("@")
            val containsPhoneNumber = checkPhoneValidityGeneral(text)
            val isApplePlaceHolder = isSHA256Hash(text)

            // A true result means the text is refused as a username. A phone number alone is
            // enough.
            return (containsAtCharacter || containsPhoneNumber || isApplePlaceHolder)
        }

        // cek apakah nama dari sensor (email) nama tersendiri atau tidak, program ini menghapus domain @gmail.com,
        // @yahoo.com atau @yahoo.co.id
        fun checkSensorName(text:String?) : String {
            // Only the first matching domain, checked in the order gmail, yahoo.com, yahoo.co.id,
            // is removed. The first test looks for "@gmail" but removes "@gmail.com", so any other
            // gmail domain stays as typed. null gives an empty string.
            var _name = ""
            if (text != null){
                if (text.contains("@gmail")){
                    _name = text.replace("@gmail.com","")
                } else if (text.contains("@yahoo.com")){
                    _name = text.replace("@yahoo.com","")
                } else if (text.contains("@yahoo.co.id")){
                    _name = text.replace("@yahoo.co.id","")
                } else {
                    _name = text
                }
            }
            return _name
        }

        /**
         * Same calculation as getNavigationBarSize, taking an activity instead of a context.
         */
        fun showNavigationBarHeight(activity: Activity): Int {
            val resources = activity.resources
            val hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey()
            val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (identifier > 0 && !hasMenuKey)
                resources.getDimensionPixelSize(identifier)
            else 0
        }

        /**
         * The listener returns true and so consumes every touch, which keeps the view's own click
         * and scroll handling from seeing it.
         */
        fun hideKeyboardOnTouch(view:View,activity: Activity){
            view.setOnTouchListener{ v, event ->
                hideKeyboard(activity)
                true
            }
        }

        /**
         * Places the text on the clipboard as plain text with the label "label", replacing what
         * was there.
         */
        fun copyToClipboard(context: Context,text:String){
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            var clip = ClipData.newPlainText("label", text)
            clipboard.setPrimaryClip(clip)
        }

        /**
         * Escapes the text with htmlEncode first, so characters the user typed, such as < and
         * quotes, come out as entities, and then turns the bracket codes into HTML. "[URL=" is
         * replaced before the last step, which turns every remaining "]" into "'>", so
         * "[URL=x]go[/URL]" becomes "<a href='x'>go</a>" and "[IMG]pic[/IMG]" becomes "<img
         * src='pic'>". Line breaks become <br>.
         */
        fun convertTagtoHtml(text:String):String{
            return TextUtils.htmlEncode(text).replace("[B]","<b>")
                    .replace("[/B]","</b>")
                    .replace("[I]","<i>")
                    .replace("[/I]","</i>")
                    .replace("[CENTER]","<p style='text-align:center;'>")
                    .replace("[/CENTER]","</p>")
                    .replace("[JUSTIFY]","<p style='text-align:justify; text-justify: inter-word;'>")
                    .replace("[/JUSTIFY]","</p>")
                    .replace("\n","<br>")
                    .replace("[IMG]","<img src='")
                    .replace("[/IMG]","'>")
                    .replace("[URL=","<a href='")
                    .replace("[/URL]","</a>")
                    .replace("]","'>")
        }

        /**
         * Opens the share chooser for plain text. With both extra and link, the text is extra, a
         * blank line and link; with only extra, it is extra alone; otherwise link is sent even
         * when it is empty or null.
         */
        fun shareText(context: Context,subject:String, extra:String?,link:String?){
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            if (!isTextEmpty(extra)){
                if (!isTextEmpty(link)){
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, extra + "\n\n" + link)
                } else {
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, extra)
                }
            } else {
                sharingIntent.putExtra(Intent.EXTRA_TEXT, link)
            }
            context.startActivity(Intent.createChooser(sharingIntent, "Bagikan Ini"))
        }

        /**
         * Reads the whole file and returns its Base64 text, streaming through a Base64OutputStream
         * so the encoded text grows in memory as the file is read. DEFAULT flags break lines every
         * 76 characters. A missing file, a read error or an OutOfMemoryError returns an empty
         * string, and the input stream is closed in every case.
         */
        fun getStringFile(f:File,context: Context):String{
            var inputStream:InputStream? = null
            var baos: ByteArrayOutputStream
            var out64: OutputStream?
            try {
                inputStream = FileInputStream(f.absolutePath)

                // The read buffer is 25 MiB and is allocated on every call. A file larger than
                // that still works, because the loop keeps reading until the end.
                val maxBufferSize = 1024 * 1024 * 25
                val buffer = ByteArray(maxBufferSize)

                baos = ByteArrayOutputStream()
                out64 = Base64OutputStream(baos, Base64.DEFAULT)

                var len: Int = inputStream.read(buffer)
                while (len != -1) {
                    out64.write(buffer, 0, len)
                    len = inputStream.read(buffer)
                }
                out64.close()
                return baos.toString()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                // Posting to the main looper lets the toast show whichever thread this runs on.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, context.getString(R.string.text_maximum_file_size), Toast.LENGTH_SHORT).show()
                }
            } finally {
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return ""
        }

        /**
         * Uses the same webp-first rules as loadRoundedImage, with the caller's listener attached
         * to the first request only; the fallback for the original URL has no listener. There is
         * no try/catch and no thumbnail here.
         */
        fun loadRoundedImageWithCustomListener(context: Context, uri: Any, view: ImageView,radius:Int,imageCropType:Int, signature: String,listener:RequestListener<Drawable>) {
            val requestOptions = RequestOptions()
            val rounded = convertDpToPx(radius, context)
            val option: RequestOptions
            when (imageCropType) {
                1 -> {
                    option = requestOptions
                            .transforms(CenterCrop(),RoundedCorners(rounded))
                }
                2 -> {
                    option = requestOptions
                            .transforms(FitCenter(),RoundedCorners(rounded))
                }
                else -> {
                    option = requestOptions
                            .transforms(CenterCrop(),RoundedCorners(rounded))
                }
            }
            var isImageWEBPEnable = false
            if (uri::class.java == String::class.java){
                for (extentionImage in Constants.listExtentionImage) {
                    if (uri.toString().contains(extentionImage)) {
                        isImageWEBPEnable = true
                        break
                    }
                }
            }
            // Both conditions are combined here: a listed extension and the server host from
            // Constants.IMG_URL.
            isImageWEBPEnable = uri.toString().contains(Constants.IMG_URL) && isImageWEBPEnable
            val isAdvancedSignature = signature != ""
            val glideRequests = GlideApp.with(context)
            val glideLoader = glideRequests.load(uri)
            if (isImageWEBPEnable){
                val glideWEBPLoader = glideRequests.load("${uri}.webp")
                when (imageCropType) {
                    1 -> glideWEBPLoader.apply(RequestOptions.centerCropTransform().diskCacheStrategy(
                            DiskCacheStrategy.ALL
                    ).priority(Priority.HIGH))
                    2 -> glideWEBPLoader.apply(RequestOptions.fitCenterTransform().diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH))
                    else -> glideWEBPLoader.diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)
                }
                glideWEBPLoader.apply(option)
                if (isAdvancedSignature) {
                    glideWEBPLoader.signature(ObjectKey(signature))
                }
                glideWEBPLoader.listener(listener).error(Glide.with(context).load(uri).apply(option).error(R.drawable.ic_holder_image_error))
                glideWEBPLoader.into(view)
            } else {
                when (imageCropType) {
                    1 -> glideLoader.apply(RequestOptions.centerCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH))
                    2 -> glideLoader.apply(RequestOptions.fitCenterTransform().diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH))
                    else -> glideLoader.diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)
                }
                glideLoader.apply(option)
                if (isAdvancedSignature) {
                    glideLoader.signature(ObjectKey(signature))
                }
                glideLoader.listener(listener).error(R.drawable.ic_holder_image_error)
                glideLoader.into(view)
            }
        }

        /**
         * Shows targetLayout when the image arrives and hides it on failure. Both callbacks return
         * false, so Glide still puts the image or error on the view as usual. context, view and
         * signature must be non-null, or the !! operators throw.
         */
        fun loadImageWithListener(context: Context?, uri: Any?, view: ImageView?,targetLayout:View, signature: String?) {
            val glideLoader = Glide.with(context!!).load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)
                    .signature(ObjectKey(signature!!))
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            targetLayout.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            targetLayout.visibility = View.VISIBLE
                            return false
                        }
                    })
            glideLoader.into(view!!)
        }

        /**
         * Asks the package manager for the package, and NameNotFoundException means it is not
         * installed. A null name becomes the text "null" through the concatenation.
         */
        fun isAppInstalled(context: Context, packageName: String?): Boolean {
            val pm = context.packageManager
            var found = true
            try {
                pm.getPackageInfo("" + packageName, PackageManager.GET_ACTIVITIES)
            } catch (nnf: PackageManager.NameNotFoundException) {
                found = false
            }
            return found
        }

        /**
         * Opens this app's page in the store app, restricted by that app's package name. When no
         * activity can handle that intent, the web page for the same listing opens instead.
         */
        fun updateToPlaystore(context: Context){
            val appPackageName = context.packageName
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")).apply {
                    `package` = "com.android.vending"
                })
            } catch (anfe: android.content.ActivityNotFoundException) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }
        }

        /**
         * URL-encodes the message as UTF-8, so spaces become '+', and opens a chat link with the
         * text prefilled. When no activity handles the link, the store page of a messaging app
         * opens instead. In production the "contact-cs" event is logged afterwards, whichever
         * branch ran.
         */
        @Throws(UnsupportedEncodingException::class)
        fun contactCSWithMessage(context: Context,message:String){
            try {
                val encodedMessage = URLEncoder.encode(message, "UTF-8")
                val url = "https://api.whatsapp.com/send?phone=+620000000000&text=$encodedMessage"
                val waIntent = Intent(Intent.ACTION_VIEW).apply {
                    this.data = Uri.parse(url)
                }
                Log.d("MessageWA",url)
                context.startActivity(waIntent)
            } catch (anfe: ActivityNotFoundException) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp.w4b")))
            }
            try {
                if (Constants.IS_PRODUCTION){
                    sendDataToFirebase(context,Bundle(), "contact-cs")
                }
            } catch (e:Exception){
            }
        }

        /**
         * Same as contactCSWithMessage without prefilled text, and with a different store
         * fallback.
         */
        fun contactCs(context: Context) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=+620000000000")))
            } catch (anfe: ActivityNotFoundException) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")))
            }
            try {
                if (Constants.IS_PRODUCTION){
                    sendDataToFirebase(context,Bundle(), "contact-cs")
                }
            } catch (e:Exception){
            }
        }

        /**
         * Decodes repeatedly until a pass changes nothing, so text encoded several times comes
         * back fully: "%2520" becomes "%20" and then a space. URLDecoder also turns '+' into a
         * space, and a malformed % sequence throws IllegalArgumentException, which is not caught
         * here.
         */
        fun decodeUrl(url: String): String? {
            var prevURL: String? = ""
            var decodedURL = url
            while (prevURL != decodedURL) {
                prevURL = decodedURL
                try {
                    decodedURL = URLDecoder.decode(decodedURL, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    Log.e("error", "Issue while decoding" + e.message)
                    return null
                }

            }
            return decodedURL
        }

        /**
         * Returns Base64 of the UTF-8 bytes with DEFAULT flags, which add line breaks every 76
         * characters and a trailing newline.
         */
        fun encodeString(text:String):String{
            val data = text.toByteArray(charset("UTF-8"))
            return Base64.encodeToString(data, Base64.DEFAULT)
        }

        /**
         * Inverse of encodeString; input that is not valid Base64 makes Base64.decode throw
         * IllegalArgumentException.
         */
        fun decodeString(text:String):String{
            val data = Base64.decode(text, Base64.DEFAULT)
            return String(data,charset("UTF-8"))
        }

        /**
         * Decodes the stored constant with Base64 twice and returns the UTF-8 text;
         * loadImageThumbnailGoogelMap puts the result in the key parameter of its map URL.
         */
        fun getTmpString():String{
            val encodedString="UVVsNllWTjVSRFppVHkxUllUQm1lV05YTjJKRFFrZzFRMVZ2VGtoR2FqWmZMVFpoVEZkQgo="
            val data = Base64.decode(encodedString, Base64.DEFAULT)
            val data2 = Base64.decode(data, Base64.DEFAULT)
            return String(data2,charset("UTF-8"))
        }

        /**
         * Property form of getTmpString, named tmpString for Java callers.
         */
        val tmpString: String @JvmName("tmpString") get() = getTmpString()

        /**
         * Reads the stream to its end in 1 KiB chunks and returns all the bytes. The stream is
         * left open, so the caller closes it, and an IOException from read propagates.
         */
        @Throws(IOException::class)
        fun getBytes(inputStream: InputStream): ByteArray {
            val byteBuffer = ByteArrayOutputStream()
            val bufferSize = 1024
            val buffer = ByteArray(bufferSize)

            var len = 0
            do {
                len = inputStream.read(buffer)
                if (len == -1) break
                byteBuffer.write(buffer, 0, len)
            } while (true)

            return byteBuffer.toByteArray()
        }

        /**
         * Wraps every space-separated word containing @ followed by letters, digits, '_' or '-' in
         * bold text of the primary colour. The whole word is wrapped, punctuation included. Every
         * word is followed by a space, and null gives an empty string.
         */
        fun convertMentionStyle(sentence:String?,context: Context):String {
            var result = ""
            if(sentence != null){
                var wordList = sentence.split(" ")
                for (word in wordList){
                    var pattern = Pattern.compile("@([A-Za-z0-9_-]+)")
                    var matcher = pattern.matcher(word)
                    if (matcher.find()){
                        val twitterUsername = "<b><span style = 'color:" + context.resources.getColor(R.color.colorPrimary) +"'>" +
                                word +
                                "</span></b>"
                        result += twitterUsername + " "
                    } else {
                        result += word + " "
                    }
                }
            }
            return result
        }

        /**
         * Turns mention tokens into links or plain names. "[MENTION]user_one:42[/MENTION]" splits
         * on "[MENTION]"; the part after it loses the closing tag, underscores become spaces, and
         * the text after the first ':' is the user id. That gives the name "user one" and a link
         * to "user_ixdanex:42" around bold primary-coloured text. With isShareable only the name
         * is written.
         */
        fun convertSpannedStyle(sentence:String?,context: Context,isShareable:Boolean = false):String {
            var result = ""
            if(sentence != null){
                var wordList = sentence.split(" ")
                for (word in wordList) {
                    result += if (word.contains("[MENTION]")) {
                        val mentionInstance = word.split("[MENTION]")
                        if (mentionInstance.size == 1) {
                            var userName = mentionInstance[0].replace("[MENTION]", "").replace("[/MENTION]", "").replace("_", " ")
                            var userId = ""
                            if (userName.indexOf(":") != -1){
                                val firstIndex = userName.indexOf(":")
                                userId = userName.substring(firstIndex + 1)
                                userName = userName.substring(0, firstIndex)
                            }
                            val mentionTag = "<b><span style = 'color:" + context.resources.getColor(R.color.colorPrimary) + "'>" + userName + "</span></b>"
                            val textLink = if (isShareable) userName else "<a href='user_ixdanex:$userId'>$mentionTag</a>"
                            "$textLink "
                        } else {
                            var splittedResult = ""
                            for (s in mentionInstance){
                                val part = s + " "
                                var userName = part.replace("[/MENTION]", "").replace("_", " ")
                                var userId = ""
                                if (userName.indexOf(":") != -1){
                                    val firstIndex = userName.indexOf(":")
                                    userId = userName.substring(firstIndex + 1).trim()
                                    userName = userName.substring(0, firstIndex)
                                }
                                val mentionTag = "<b><span style = 'color:" + context.resources.getColor(R.color.colorPrimary) + "'>" + userName + "</span></b>"
                                val textLink = if (isShareable) userName else "<a href='user_ixdanex:$userId'>$mentionTag</a>"
                                splittedResult += "$textLink "
                            }
                            splittedResult
                        }
                    } else {
                        "$word "
                    }
                }
            }
            // Each pair of spaces becomes one; because replace works on non-overlapping pairs,
            // longer runs shrink but may keep a double space.
            if (isShareable){
                result = result.replace("  "," ")
            }
            return result
        }

        /**
         * Copies the text into a SpannableString, adds a span with no underline over each matching
         * link, then sets the copy back as the view's text.
         */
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
            textView.text = spannable
        }

        /**
         * Returns the first URL in the text, unless a YouTube-style URL appears; in that case the
         * first such URL is returned and the search stops there. Text with no URL gives an empty
         * string.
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

        /**
         * True when every character is a digit in any script, since Character.isDigit accepts
         * non-Latin digits. An empty string also returns true, because all() over nothing is true.
         */
        fun isNumeric(str: String): Boolean {
            return str.all { Character.isDigit(it) }
        }

        /**
         * Property form of getPatternUrl for Java callers; each read compiles a new
         * case-insensitive Pattern.
         */
        val patternUrl: Pattern @JvmName("patternUrl") get() = getPatternUrl()

        fun getPatternUrl(): Pattern {
            return Pattern.compile("((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)", Pattern.CASE_INSENSITIVE)
        }

        /**
         * Picks an Indonesian greeting from the device's current hour: 0 to 11 pagi, 12 to 13
         * siang, 14 to 17 sore, and 18 to 23 malam.
         */
        fun getGreetingTime(): String {
            var greet = ""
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

        /**
         * Moves the toolbar below the status bar and pads the bottom of rootLayout by the keyboard
         * height after every layout pass. toolbar must have RelativeLayout params; otherwise the
         * cast throws, the catch swallows it and no listener is added.
         */
        fun checkKeyboardHeight(context: Context, rootLayout: View, toolbar: View) {
            var keyboardHeight = 0
            try {
                val params: RelativeLayout.LayoutParams = toolbar.layoutParams as RelativeLayout.LayoutParams
                params.topMargin =
                    getStatusBarHeight(context)
                rootLayout.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // The part of the root view hidden below the visible frame is taken by the keyboard
                            val rect = Rect()
                            rootLayout.getWindowVisibleDisplayFrame(rect)
                            val heightDiff = rootLayout.rootView.height - rect.bottom
                            // keyboardHeight persists across callbacks, and the padding changes
                            // only when the height does, since setPadding causes another layout
                            // pass and with it another call here.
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

        /**
         * Sets extra line spacing so each line is height dp. getFontMetricsInt(null) gives the
         * font's natural line height in pixels, and the difference is added with multiplier 1. At
         * density 2, 24 dp is 48 px, so a natural 38 px gets 10 px added. A smaller target gives
         * negative spacing.
         */
        fun setLineHeight(context: Context, height: Int, textView: TextView) {
            try {
                val fontMetricsInt = textView.paint.getFontMetricsInt(null)
                textView.setLineSpacing(
                    (convertDpToPx(height, context) -
                            fontMetricsInt).toFloat(), 1f
                )
            } catch (ingored: Exception) {
            }
        }

        /**
         * Runs function when no sync time is stored, when the stored text does not parse, or when
         * the last sync is a day or more old or more than syncEvery hours old. With the default of
         * 5, six hours triggers it and five does not.
         */
        fun checkLastSyncDate(context: Context, type: Int, syncEvery: Int = 5, function: () -> Unit) {
            val currentDate = Date()
            val data = LastSyncDatePreference(context).getData(type)
            if (!isTextEmpty(data)) {
                try {
                    val sdf = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF23)
                    val lastDate = sdf.parse(data)
                    val difference = currentDate.time - lastDate.time
                    // hours is the remainder after whole days, and days wraps at 365.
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
                    function()
                }
            } else {
                function()
            }
        }

        /**
         * Boolean form of checkLastSyncDate, with an option to count in minutes. It returns true
         * when nothing is stored or when a day has passed. Otherwise, without isMinutes it is true
         * only past syncEvery hours; with isMinutes it is true once a whole hour, or more than
         * syncEvery minutes, has passed. Unlike checkLastSyncDate, an unparsable stored date gives
         * false.
         */
        fun isNeededReSyncDate(context: Context, type: Int, syncEvery: Int = 5, isMinutes: Boolean = false): Boolean {
            val currentDate = Date()
            val data = LastSyncDatePreference(context).getData(type)
            if (!isTextEmpty(data)) {
                try {
                    val sdf = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF23)
                    val lastDate = sdf.parse(data)
                    val difference = currentDate.time - lastDate.time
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
         * Returns the single LocalDbValidation row and creates it, with every flag false, when it
         * is missing. After a creation, the returned object is the one built here, not a copy read
         * back from Realm. Any exception returns null.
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
                    localDbValidation.setInterestExist(false)
                    localDbValidation.setCommodityExist(false)
                    localDbValidation.setCommodityDetailExist(false)
                    localDbValidation.setRoleExist(false)
                    localDbValidation.setNewCommodityExist(false)
                    localDbValidation.setNewCommodityDetailExist(false)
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

        /**
         * Returns the last Version row from the default Realm. With no rows, last() throws
         * NoSuchElementException and the result is null.
         */
        fun getAppVersion(): Version? {
            return try {
                val realm = Realm.getDefaultInstance()
                realm.where(Version::class.java).findAll().last()
            } catch (ignored: Exception) {
                null
            }
        }

        /**
         * A null user gives false, since there is nothing to flag, and a user without an email
         * gives true. Otherwise the result is true when the email fails the platform email
         * pattern.
         */
        fun checkEmailUserNotValid(loginUser: User? = null): Boolean {
            return try {
                if (loginUser == null) {
                    false
                } else if (loginUser.email == null) {
                    true
                } else !isEmailValid(loginUser.email!!)
            } catch (ignored: Exception) {
                false
            }
        }

        /**
         * Same rule for the user's phone, using checkPhoneValidityGeneral, which ignores spaces
         * and dashes.
         */
        fun checkPhoneUserNotValid(loginUser: User? = null): Boolean {
            return try {
                if (loginUser == null) {
                    false
                } else if (loginUser.phone == null) {
                    true
                } else {
                    !checkPhoneValidityGeneral(loginUser.phone!!)
                }
            } catch (ignored: Exception) {
                false
            }
        }

        /**
         * Store versions of the two checks above, with the same null handling.
         */
        fun checkEmailStoreNotValid(storeUser: Store? = null): Boolean {
            return try {
                if (storeUser == null) {
                    false
                } else if (storeUser.email == null) {
                    true
                } else {
                    !isEmailValid(storeUser.email!!)
                }
            } catch (ignored: Exception) {
                false
            }
        }

        fun checkPhoneStoreNotValid(storeUser: Store? = null): Boolean {
            return try {
                if (storeUser == null) {
                    false
                } else if (storeUser.phone == null) {
                    true
                } else {
                    !checkPhoneValidityGeneral(storeUser.phone!!)
                }
            } catch (ignored: Exception) {
                false
            }
        }

        /**
         * True when the store's address is missing or incomplete: no address at all, a null or
         * empty postal code or street, or a latitude or longitude that is null or exactly 0.0. A
         * null store gives false. An exception stops the checks and keeps the result reached so
         * far.
         */
        fun checkAddresStore(storeUser: Store? = null): Boolean {
            var result = false
            if (storeUser != null) {
                try {
                    if (storeUser.store_address != null) {
                        val storeAddress = storeUser.store_address!!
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

        /**
         * True when the store has no shipping list or an empty one; a null store gives false.
         */
        fun checkShippingStore(storeUser: Store? = null): Boolean {
            return try {
                if (storeUser == null) {
                    false
                } else {
                    val storeShipping = storeUser.store_shipping
                    storeShipping == null || storeShipping.size == 0
                }
            } catch (ignored: Exception) {
                false
            }
        }

        /**
         * Formats each coordinate with Location.convert as degrees:minutes:seconds and rebuilds it
         * with °, ' and " marks. Because the absolute value was converted, the hemisphere letter
         * (N or S, E or W) comes from the sign. Latitude and longitude are separated by a newline
         * and a space, and any failure gives "-".
         */
        fun convertLatLngToDegree(latitude: Double, longitude: Double): String {
            return try {
                val loc = StringBuilder()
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

        /**
         * Rounds each coordinate to whole arc seconds and writes degrees, minutes and seconds with
         * a hemisphere letter. Latitude -6.5 is -23400 seconds, which gives degrees -6 and a
         * remainder of 1800 seconds after abs, so 30 minutes 0 seconds, printed as 6°30'0"S.
         * Integer division truncates toward zero, so -0.5 gives degrees 0, which is why the letter
         * comes from the original sign.
         */
        fun convertLatLngToDegree2(latitude: Double, longitude: Double): String {
            return try {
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
                    FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                        if (token != null) {
                            tokenFcm = "" + token
                            realm.beginTransaction()
                            realm.delete(FcmToken::class.java)
                            data = FcmToken()
                            data!!.data = tokenFcm
                            realm.insertOrUpdate(data)
                            realm.commitTransaction()
                        }
                    }
                } else
                    tokenFcm = data!!.data
            } catch (ignored: Exception) {
            }
            return tokenFcm
        }

        /**
         * An HttpException gives the "message" field of the JSON error body. When the body is not
         * such JSON, the parser's exception text is used instead, and a missing body reads as the
         * text "null". Timeouts and everything else map to string resources.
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
         * Fills an InsiderDataType with the three values; the catch path returns an empty one.
         */
        fun generateInsiderData(type:String?, key:String?, value:String?): InsiderDataType {
            val data = InsiderDataType()
            try {
                data.type = type
                data.key = key
                data.value = value
                return data
            } catch (e:Exception){}
            return InsiderDataType()
        }

        /**
         * data holds the InsiderDataType entries made by generateInsiderData; other entries are skipped.
         */
        fun sendDataToInsider(context: Context, eventName:String, data: List<*>? = null, bundle: Bundle? = null) {
            try {
                if (!Constants.IS_LOG) {
                    sendDataToMoEngage(context, eventName, data)
                    sendDatatoAppsFlyer(context, eventName, data)
                    sendDataToFirebase(context, bundle ?: Bundle(), eventName)
                }
            } catch (iE:Exception){}
        }

        /**
         * Converts the InsiderDataType entries into AppsFlyer event values by their type, compared
         * in lower case. "string" keeps non-empty text, while "integer" and "double" parse the
         * text and skip the entry when parsing fails. Entries of any other type are logged but not
         * added. The event is logged even when no values remain.
         */
        fun sendDatatoAppsFlyer(context: Context, eventName: String?, data: List<*>?) {
            try {
                if (!Constants.IS_LOG) {
                    val eventValues: MutableMap<String, Any> = HashMap()
                    if (!(data == null || data.size == 0)) {
                        for (value in data.filterIsInstance<InsiderDataType>()) {
                            when(value.type?.lowercase()){
                                "string"-> {
                                    if(!isTextEmpty(value.value)) {
                                        eventValues[value.key.toString()] = value.value.toString()
                                    }
                                }
                                "integer"-> {
                                    try {
                                        eventValues[value.key.toString()] = value.value!!.toInt()
                                    }catch (e: Exception){
                                        continue
                                    }

                                }
                                "double"-> {
                                    try {
                                        eventValues[value.key.toString()] = value.value!!.toDouble()
                                    }catch (e: Exception){
                                        continue
                                    }

                                }
                            }
                            Log.e("CheckLogAppsFlyer","$eventName " + value.key + ":" + value.value )
                        }
                    }
                    Log.e("CheckLogAppsFlyer","$eventName ")
                    AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues)
                    for (entry in eventValues.entries) {
                        val key = entry.key
                        val value = entry.value
                        Log.e("AppsFlyerCheckEvent", " => " + key + " " + value)
                    }
                }
            }catch (ex: Exception){

            }
        }

        /**
         * Returns the platform ANDROID_ID as text, or an empty string if reading it throws.
         */
        fun generateUniqueDeviceId(context: Context): String? {
            return try {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).toString()
            } catch (e: java.lang.Exception) {
                ""
            }
        }

        /**
         * MoEngage counterpart of sendDatatoAppsFlyer, with the same type conversion, writing into
         * MoEngage Properties.
         */
        fun sendDataToMoEngage(context: Context, eventName: String?, data: List<*>? = null) {
            try {
                if (!Constants.IS_LOG) {
                    val properties = Properties()
                    if (!(data == null || data.size == 0)) {
                        for (value in data.filterIsInstance<InsiderDataType>()) {
                            when(value.type?.lowercase()){
                                "string"-> {
                                    if(!isTextEmpty(value.value)){
                                        properties.addAttribute(value.key.toString(), (value.value))
                                    }
                                }
                                "integer"-> {
                                    try {
                                        properties.addAttribute(value.key.toString(), value.value!!.toInt())
                                    }catch (e: Exception){
                                        continue
                                    }

                                }
                                "double"-> {
                                    try {
                                        properties.addAttribute(value.key.toString(), value.value!!.toDouble())
                                    }catch (e: Exception){
                                        continue
                                    }

                                }
                            }
                            Log.d("CheckLogMoEngage",value.key + ":" + value.value )
                        }
                    }

                    MoEAnalyticsHelper.trackEvent(context, eventName.toString(), properties)
                }
            }catch (ex: Exception){

            }
        }


        /**
         * Equal first-install and last-update times mean the app has not been updated since it was
         * installed; a failed package lookup gives false.
         */
        fun isFirstInstall(context: Context): Boolean {
            return try {
                val packageManager = context.packageManager
                val info = packageManager.getPackageInfo(context.packageName, 0)
                info.firstInstallTime == info.lastUpdateTime
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                false
            }
        }

        /**
         * The opposite test, which also gives false when the package lookup fails.
         */
        fun isInstallFromUpdate(context: Context): Boolean {
            return try {
                val packageManager = context.packageManager
                val info = packageManager.getPackageInfo(context.packageName, 0)
                info.firstInstallTime != info.lastUpdateTime
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                false
            }
        }

        /**
         * Any Throwable, including one from Lololo.lololo(), gives an empty string.
         */
        fun getAfDev(): String{
            return try{
                // The stored value is encoded twice
                decodeString(decodeString("" + Lololo.lololo()))
            }catch (ex: Throwable){
                ""
            }
        }

        /**
         * Decodes its constant with Base64 twice. Unlike getAfDev there is no catch, so a decoding
         * error propagates to the caller.
         */
        fun getMoeDev(): String{
            return decodeString(decodeString("U0VwTFRUbEtXVlpFTmpWRlUwZERUVm80VkVoRlRVNU4K"))
        }

        /**
         * Uses AES in CBC mode with PKCS7 padding, taking the key and IV as the UTF-8 bytes of the
         * given strings. The key text must be 16, 24 or 32 bytes and the IV 16 bytes, or init
         * throws and the result is empty. A null argument also gives an empty string. The
         * ciphertext is returned as Base64 with DEFAULT flags.
         */
        fun encryptAES(plainText: String?, secretKey: String?, secretIv: String?): String {
            try {
                if(plainText != null && secretKey != null && secretIv != null){
                    val aes = "AES/CBC/PKCS7Padding"
                    val cipher = Cipher.getInstance(aes)
                    val keyBytes = secretKey.toByteArray(StandardCharsets.UTF_8)
                    val key: java.security.Key = SecretKeySpec(keyBytes, "AES")
                    val iv: AlgorithmParameterSpec =
                        IvParameterSpec(secretIv.toByteArray(StandardCharsets.UTF_8))
                    cipher.init(Cipher.ENCRYPT_MODE, key, iv)
                    val bytes = plainText.toByteArray(StandardCharsets.UTF_8)
                    // The outputs of update and doFinal are joined to form the full ciphertext.
                    val encrypted: ByteArray = cipher.update(bytes) + cipher.doFinal()
                    val encr = bytesToHex(encrypted).toByteArray(StandardCharsets.UTF_8)
                    val result = String(encrypted)
                    Log.e("CheckData", " 1 => $result ")
                    return Base64.encodeToString(encrypted, Base64.DEFAULT)
                }
                return ""
            }catch (e: Exception){
                Log.e("Failed 2 :", " => " + e.message)
                return ""
            }
        }

        /**
         * Reverse of encryptAES: it expects the Base64 text that method produces and the same key
         * and IV strings. A padding error from doFinal, as with a wrong key or IV, returns an
         * empty string.
         */
        fun decryptAES(
            encryptedText: String?,
            secretKey: String?,
            secretIv: String?
        ): String? {
            try {
                if(encryptedText != null && secretKey != null && secretIv != null){
                    val aes = "AES/CBC/PKCS7Padding"
                    val cipher = Cipher.getInstance(aes)
                    val keyBytes: ByteArray = secretKey.toByteArray(StandardCharsets.UTF_8)
                    val key: java.security.Key = SecretKeySpec(keyBytes, "AES")
                    val iv: AlgorithmParameterSpec =
                        IvParameterSpec(secretIv.toByteArray(StandardCharsets.UTF_8))
                    cipher.init(Cipher.DECRYPT_MODE, key, iv)

                    val bytes1 = Base64.decode(encryptedText,Base64.DEFAULT)
                    val result1 = decodeString(encryptedText.toString())
                    val decrypted = cipher.update(bytes1) + cipher.doFinal()
                    Log.e("Decrypt", " 1 => $encryptedText ${String(bytes1)} $result1")
                    return String(decrypted, StandardCharsets.UTF_8)
                }
                return ""
            }catch (ex: Exception){
                Log.e("Failed 3 :",
                    " => " + ex.message
                )
                return ""
            }
        }

        /**
         * Returns the first 16 hex characters of the SHA-512 digest of the UTF-8 bytes. %0128x
         * pads the BigInteger to 128 hex digits, so leading zero bytes of the digest are kept
         * before the cut. The result is null only if the digest call throws.
         */
        fun getSha512(input: String): String? {
            var toReturn: String? = null
            try {
                val digest = MessageDigest.getInstance("SHA-512")
                digest.reset()
                digest.update(input.toByteArray(StandardCharsets.UTF_8))
                toReturn = String.format("%0128x", BigInteger(1, digest.digest()))

                // Only the first 16 hex characters are kept
                toReturn = if(toReturn.length > 16)
                {
                    toReturn.substring(0, 16);
                }else{
                    toReturn
                }
            } catch (ex: Exception) {
                Log.e("Failed 1 :",
                    " => " + ex.message
                )
            }
            return toReturn
        }

        /**
         * Writes two lowercase hex characters per byte, high nibble first; the byte -85 becomes
         * 0xAB after the 0xFF mask and gives "ab".
         */
        fun bytesToHex(bytes: ByteArray): String {
            try {
                val hexArray = "0123456789abcdef".toCharArray()
                val hexChars = CharArray(bytes.size * 2)
                for (j in bytes.indices) {
                    val v = bytes[j].toInt() and 0xFF
                    hexChars[j * 2] = hexArray[v ushr  4]
                    hexChars[j * 2 + 1] = hexArray[v and 0x0F]
                }
                return String(hexChars)
            }catch (e: Exception){
                return ""
            }
        }

        /**
         * Parses two hex digits per byte and reads the bytes as UTF-8, so "6869" gives "hi". An
         * odd length makes hex[i + 1] throw, and a non-hex character counts as -1 through
         * Character.digit.
         */
        fun hexToString(hex: String): String? {
            val len = hex.length
            val data = ByteArray(len / 2)
            var i = 0
            while (i < len) {
                data[i / 2] = ((Character.digit(hex[i], 16) shl 4)
                        + Character.digit(hex[i + 1], 16)).toByte()
                i += 2
            }
            return String(data, StandardCharsets.UTF_8)
        }

        /**
         * Uses AES-CBC with PKCS5 padding, and the AES variant follows the key length, so a
         * 32-byte key string gives AES-256 and a 16-byte one gives AES-128. In Kotlin,
         * String.toByteArray defaults to UTF-8. Failures are logged and return an empty string.
         */
        fun encryptAES256(text: String, key: String, secretIv: String): String{
            return try {
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                val keySpec = SecretKeySpec(key.toByteArray(), "AES")
                val iv = IvParameterSpec(secretIv.toByteArray(StandardCharsets.UTF_8))
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv)
                val encrypted = cipher.update(text.toByteArray()) + cipher.doFinal()
                Base64.encodeToString(encrypted, Base64.DEFAULT)
            }catch (ex: java.lang.Exception){
                Log.e("CheckError"," => " + ex.message)
                ""
            }
        }

        /**
         * Takes the Base64 output of encryptAES256 with the same key and IV strings; failures are
         * logged and return an empty string.
         */
        fun decryptAES256(encryptedText: String, key: String, secretIv: String): String{
            return try {
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                val keySpec = SecretKeySpec(key.toByteArray(), "AES")
                val iv = IvParameterSpec(secretIv.toByteArray(StandardCharsets.UTF_8))
                cipher.init(Cipher.DECRYPT_MODE, keySpec, iv)
                val decrypted = cipher.update(Base64.decode(encryptedText, Base64.DEFAULT)) + cipher.doFinal()
                String(decrypted, Charsets.UTF_8)
            }catch (ex: java.lang.Exception){
                Log.e("CheckError"," => " + ex.message)
                ""
            }
        }


        fun isSHA256Hash(input: String): Boolean {
            return try {
                val regex = "^[a-fA-F0-9]{64}$".toRegex() // SHA-256 hashes are 64 characters long
                regex.matches(input)
            }catch (ex: java.lang.Exception){
                false
            }
        }

        /**
         * Upper-cases the first character and keeps the rest. For null or empty input the code
         * throws internally, and the method returns an empty string.
         */
        fun capitalizedFirstLetter(text: String?):String{
            return try {
                val stringBuilder = StringBuilder(text)
                stringBuilder.setCharAt(0, stringBuilder[0].uppercaseChar())
                stringBuilder.toString()
            }catch (ex: java.lang.Exception){
                ""
            }
        }


        fun checkProductStore(storeUser: Store?):Boolean{
            val isSupport = false
            return isSupport
        }
    }
}
