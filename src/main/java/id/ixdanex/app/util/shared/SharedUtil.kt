package id.ixdanex.app.util.shared

import android.content.Context
import com.google.gson.GsonBuilder
import id.ixdanex.app.util.Util

/**
 * Caches a server response for later launches. The data is stored as JSON, Base64-encoded twice
 * (its readers decode it twice), under "DATA" in the preferences file named by the key: for
 * example "my_all_friend", which MyAllFriendPreference reads, or "my_subscription", which
 * SubscriptionPreference clears.
 */
object SharedUtil {

    const val KEY_DATA = "DATA"

    fun saveToDb(context: Context, key: String, data: Any?) {
        val json = GsonBuilder().create().toJson(data)
        val encoded = Util.encodeString(Util.encodeString(json))
        val editor = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit()
        editor.putString(KEY_DATA, encoded)
        editor.commit()
    }
}
