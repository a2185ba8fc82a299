package id.ixdanex.app.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.DisplayMetrics
import android.util.TypedValue
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.gms.maps.model.LatLng
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import java.io.ByteArrayOutputStream

class Util {

    companion object {
        fun getDisplay(activity: Activity): DisplayMetrics {
            val metrics = DisplayMetrics()
            val windowManager = activity.windowManager
            windowManager.defaultDisplay.getMetrics(metrics)
            return metrics
        }

        /**
         * Treats the argument as dp and returns pixels. For example, 8 at density 2.0 gives 16.
         */
        fun convertPxToDp(dp: Int, context: Context): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                context.resources.displayMetrics
            ).toInt()
        }

        fun convertPxToDpNew(px: Int, context: Context): Int {
            val scale = context.resources.displayMetrics.density
            // Truncates toward zero. For example, 3 px at density 2.0 gives 1.
            val dp = (px / scale).toInt()
            return dp
        }

        fun convertDpToPx(dp: Int, context: Context): Int {
            val scale = context.resources.displayMetrics.density
            // Truncates toward zero. For example, 10 dp at density 2.75 gives 27.5, returned as
            // 27.
            val dpAsPixels = (dp * scale).toInt()
            return dpAsPixels
        }

        fun bitmapToByte(bitmap: Bitmap): ByteArray{
            val stream = ByteArrayOutputStream()
            // Re-encoded as JPEG at full quality so Glide can load it from bytes. Any transparency
            // is lost.
            bitmap .compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val byteArray = stream.toByteArray()
            return byteArray
        }

        fun loadRoundedImageBitmap(
            context: Context,
            bitmap: Bitmap,
            view: ImageView,
            radius: Int,
            imageCropType: Int
        ) {
            // Any failure is swallowed and the view keeps whatever it showed before.
            try {
                var options = RequestOptions()
                var round = convertDpToPx(radius, context)
                // Type 2 fits the image inside the view. Every other value center-crops before
                // rounding.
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

        fun loadTouchImageView(
            context: Context,
            uri: Any,
            view: ImageView,
            signature: String
        ) {
            // Only an empty signature selects the unsigned targets. Any other value becomes part
            // of the cache key, so changing it forces a fresh load.
            if (signature.equals("", ignoreCase = true)) {
                // Takes the text after the last '.'. With no '.', the whole string is compared. A
                // non-String uri throws here, and this method has no catch.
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
                // Only an exactly empty string means no signature. A blank string is still used as
                // a key.
                val hasSignature = signature != ""
                options = when (imageCropType) {
                    1 -> options.transforms(CenterCrop(), RoundedCorners(round))
                    2 -> options.transforms(FitCenter(), RoundedCorners(round))
                    else -> options.transforms(CenterCrop(), RoundedCorners(round))
                }
                // Only String uris are checked. A match is any listed extension appearing anywhere
                // in the text, not just at the end.
                val keyStr = if (uri::class.java == String::class.java) {
                    val list: List<String> = Constants.getListExtentionImage()
                    var isInside = false
                    for (l in list) {
                        if (uri.toString().contains(l)){
                            isInside = true
                            break
                        }
                    }
                    isInside
                }else false
                val isUrl = uri.toString().contains(Constants.IMG_URL)

                val requests = GlideApp.with(context)
                var items = requests.load(uri)
                // Server images with a known extension are loaded as .webp, falling back to the original
                if (keyStr && isUrl) {
                    if (isWebp){
                        items = requests.load(uri.toString() + ".webp")
                    }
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

                    // Applied after the crop-only defaults, so its crop-plus-corners transform is
                    // the one used.
                    items.apply(options)
                    if (hasSignature) {
                        items.signature(ObjectKey(signature))
                    }
                    if (isWebp) {
                        // If the ".webp" request fails, the original uri is tried with the same
                        // transforms, and then the error drawable is shown.
                        items.error(
                            Glide.with(context)
                                .load(uri)
                                .apply(options)
                                .error(R.drawable.ic_holder_image_error)
                        )
                    } else {
                        items.error(R.drawable.ic_holder_image_error)
                    }

                    // A half-size version of the same request is shown while the full image loads.
                    items.thumbnail(0.5f).into(view)
                } else {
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
                options = when (imageCropType) {
                    1 -> options.transforms(CenterCrop(),
                        GranularRoundedCorners(round.toFloat(), round.toFloat(), 0.0f, 0.0f))
                    // This crop type rounds all four corners, while the other types round only the
                    // top two.
                    2 -> options.transforms(FitCenter(),
                        RoundedCorners(round))
                    else -> options.transforms(CenterCrop(),
                        GranularRoundedCorners(round.toFloat(), round.toFloat(), 0.0f, 0.0f))
                }
                if (signature.equals("", ignoreCase = true)) {
                    // The center-crop defaults come first, and `options` then overrides the
                    // transform with the crop type and corners chosen above.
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

        fun loadImage(
            context: Context,
            uri: Any,
            view: ImageView,
            imageCropType: Int,
            signature: String,
            isWebp: Boolean = true
        ) {
            // The corner radius is fixed at 1 dp, converted to px.
            loadRoundedImage(context, uri, view, 1, imageCropType, signature, isWebp)
        }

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
            // The return value is not kept, so this setting only counts if `options` is changed in
            // place.
            options.diskCacheStrategy(
                DiskCacheStrategy.ALL).priority(Priority.HIGH)
            // ".webp" is always appended. On failure, the original uri is loaded without crop
            // options and then falls back to the error drawable.
            val url =  uri+".webp"
            val hasSignature = signature != ""

            val items = GlideApp.with(context).load(url).apply(options)
            if (hasSignature) {
                items.signature(ObjectKey(signature))
            }
            items.error(
                Glide.with(context)
                    .load(uri)
                    .error(R.drawable.ic_holder_image_error)
            ).into(view)
        }

        fun loadCircleImage(context: Context, uri: Any, view: ImageView, signature: String) {
            try {

                // Both branches show ic_user while loading and on failure. Only the cache
                // signature differs.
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

        fun loadImageThumbnailGoogelMap(context: Context, latLng: LatLng, imageView: ImageView, colorMarker:String, zoom: Double, width: Int, height: Int, imageCropType: Int){
            // The center is "lat, lng" URL-encoded as %2c%20, and %7C is the '|' separating the
            // marker color from its position. scale=2 asks for an image with twice the pixel width
            // and height of `size`.
            loadImageWithScale(
                context,
                "https://maps.googleapis.com/maps/api/staticmap?center=${latLng.latitude}%2c%20${latLng.longitude}" +
                        "&markers=color:$colorMarker%7C${latLng.latitude},${latLng.longitude}&zoom=$zoom&size=${width}x${height}&scale=2&key=${getTmpString()}",
                imageView,
                imageCropType,
                "",
                0,
                false
            )
        }

        fun getRequestOptions(imageCropType: Int, rounded: Int, isTopRounded: Boolean = false) : RequestOptions {
            val roundedCorners = RoundedCorners(rounded)
            val granularRoundedCorners = GranularRoundedCorners(rounded.toFloat(), rounded.toFloat(), 0.0f, 0.0f)
            // Only type 2 gives FitCenter. Every other value, including unknown ones,
            // center-crops.
            val centerCrop : BitmapTransformation = if (imageCropType == 2) FitCenter() else CenterCrop()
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
                // Needs at least four characters, or the destructuring throws. The flags are
                // passed in order as top-left, top-right, bottom-right and bottom-left. For
                // example, "1100" rounds the top-left and top-right corners by `rounded` px and
                // leaves both bottom corners square.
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
            // The `!!` cannot fail because this uses the same condition that assigned a non-null
            // value above.
            return if(side != Constants.CODE_ALL_ROUND) RequestOptions().transform(
                centerCrop,
                granularRoundedCorners!!
            ).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)  else RequestOptions().transform(
                centerCrop,
                roundedCorners
            ).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)
        }

    }
}
