package id.ixdanex.app.util

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.Base64

import com.appsflyer.AppsFlyerLib
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.InsiderDataType
import id.ixdanex.app.model.Store
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.spec.AlgorithmParameterSpec
import java.util.ArrayList
import java.util.HashMap

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets

class Util {
    companion object {
        fun sendDatatoAppsFlyer(context: Context, eventName: String?, data: ArrayList<InsiderDataType>?) {
            try {
                if (!Constants.IS_LOG) {
                    val eventValues: MutableMap<String, Any> = HashMap()
                    if (!(data == null || data.size == 0)) {
                        for (value in data) {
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

        fun generateUniqueDeviceId(context: Context): String? {
            return try {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).toString()
            } catch (e: java.lang.Exception) {
                ""
            }
        }

        fun sendDataToMoEngage(context: Context, eventName: String?, data: ArrayList<InsiderDataType>? = null) {
            try {
                if (!Constants.IS_LOG) {
                    val properties = Properties()
                    if (!(data == null || data.size == 0)) {
                        for (value in data) {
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

        fun getAfDev(): String{
            return try{
                // The stored value is encoded twice
                decodeString(decodeString("" + Lololo.lololo()))
            }catch (ex: Exception){
                ""
            }
        }

        fun getMoeDev(): String{
            return decodeString(decodeString("U0VwTFRUbEtXVlpFTmpWRlUwZERUVm80VkVoRlRVNU4K"))
        }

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
