package id.ixdanex.app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.util.Base64OutputStream
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.regex.Pattern

class Util {

    companion object {

        // cek apakah nama dari sensor (email) nama tersendiri atau tidak, program ini menghapus domain @gmail.com,
        // @yahoo.com atau @yahoo.co.id
        fun checkSensorName(text:String?) : String {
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

        fun showNavigationBarHeight(activity: Activity): Int {
            val resources = activity.resources
            val hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey()
            val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (identifier > 0 && !hasMenuKey)
                resources.getDimensionPixelSize(identifier)
            else 0
        }

        fun hideKeyboardOnTouch(view:View,activity: Activity){
            view.setOnTouchListener{ v, event ->
                hideKeyboard(activity)
                true
            }
        }

        fun copyToClipboard(context: Context,text:String){
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            var clip = ClipData.newPlainText("label", text)
            clipboard.setPrimaryClip(clip)
        }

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

        fun getStringFile(f:File,context: Context):String{
            var inputStream:InputStream?
            var baos: ByteArrayOutputStream
            var out64: OutputStream?
            try {
                inputStream = FileInputStream(f.absolutePath)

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
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, context.getString(R.string.text_maximum_file_size), Toast.LENGTH_SHORT).show()
                }
            }
            return ""
        }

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

        fun encodeString(text:String):String{
            val data = text.toByteArray(charset("UTF-8"))
            return Base64.encodeToString(data, Base64.DEFAULT)
        }

        fun decodeString(text:String):String{
            val data = Base64.decode(text, Base64.DEFAULT)
            return String(data,charset("UTF-8"))
        }

        fun getTmpString():String{
            val encodedString="UVVsNllWTjVSRFppVHkxUllUQm1lV05YTjJKRFFrZzFRMVZ2VGtoR2FqWmZMVFpoVEZkQgo="
            val data = Base64.decode(encodedString, Base64.DEFAULT)
            val data2 = Base64.decode(data, Base64.DEFAULT)
            return String(data2,charset("UTF-8"))
        }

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
            if (isShareable){
                result = result.replace("  "," ")
            }
            return result
        }
    }
}
