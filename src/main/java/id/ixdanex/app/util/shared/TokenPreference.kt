package id.ixdanex.app.util.shared

import android.content.Context
import android.content.SharedPreferences
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.TokenAdditionalData
import java.io.Serializable

/**
 * Keeps the login token in the "TOKEN_PREF" preferences file, next to the copy in Realm, so the
 * app can still find it when Realm has none.
 */
open class TokenPreference(context: Context) : Serializable {

    private val KEY_ID = "ID"
    private val KEY_DATA = "DATA"
    private val KEY_MESSAGE = "MESSAGE"
    private val KEY_STATUS_CODE = "STATUS_CODE"
    private val KEY_PARTNER_ID = "PARTNER_ID"
    private val KEY_USER_TYPE = "USER_TYPE"

    private var pref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    init {
        pref = context.getSharedPreferences("TOKEN_PREF", Context.MODE_PRIVATE)
    }

    /**
     * A null field is stored as absent, so it reads back as null.
     */
    open fun updateToken(token: Token) {
        editor = pref!!.edit()

        editor?.putString(KEY_ID, "1")

        editor?.putString(KEY_DATA, token.data)
        editor?.putString(KEY_MESSAGE, token.message)
        if (token.statusCode != null) editor?.putInt(KEY_STATUS_CODE, token.statusCode!!) else editor?.remove(KEY_STATUS_CODE)
        val additionalData = token.additionalData
        if (additionalData?.partnerId != null) editor?.putLong(KEY_PARTNER_ID, additionalData.partnerId!!) else editor?.remove(KEY_PARTNER_ID)
        if (additionalData?.userType != null) editor?.putLong(KEY_USER_TYPE, additionalData.userType!!) else editor?.remove(KEY_USER_TYPE)

        editor?.commit()
    }

    /**
     * With nothing stored, the token's data is null, which callers take as "not logged in".
     */
    open fun getToken(): Token {
        val token = Token()

        token.data = pref!!.getString(KEY_DATA, null)
        token.message = pref!!.getString(KEY_MESSAGE, null)
        if (pref!!.contains(KEY_STATUS_CODE)) token.statusCode = pref!!.getInt(KEY_STATUS_CODE, 0)
        if (pref!!.contains(KEY_PARTNER_ID) || pref!!.contains(KEY_USER_TYPE)) {
            val additionalData = TokenAdditionalData()
            if (pref!!.contains(KEY_PARTNER_ID)) additionalData.partnerId = pref!!.getLong(KEY_PARTNER_ID, 0)
            if (pref!!.contains(KEY_USER_TYPE)) additionalData.userType = pref!!.getLong(KEY_USER_TYPE, 0)
            token.additionalData = additionalData
        }

        return token
    }

    val token: Token
        @JvmName("token") get() = getToken()

    open fun deleteToken() {
        editor = pref!!.edit()

        editor?.clear()
        editor?.commit()
    }
}
