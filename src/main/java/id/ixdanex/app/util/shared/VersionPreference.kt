/*
 * Keeps a single version record, a version code and a force value, as two ints in the private
 * "VERSION_PREF" preferences file. The record is written by insertData or updateData, read back by
 * getData and wiped by deleteData.
 */
package id.ixdanex.app.util.shared

import android.content.Context
import android.content.SharedPreferences
import id.ixdanex.app.model.Version
import java.io.Serializable

open class VersionPreference(context: Context) : Serializable {

    private val KEY_ID = "ID"
    private val KEY_VERSION = "VERSION"
    private val KEY_FORCE = "FORCE"

    private var pref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    init {
        pref = context.getSharedPreferences("VERSION_PREF", Context.MODE_PRIVATE)
    }

    /**
     * A null version_code or force is stored as 0. updateData performs exactly the same writes, so
     * either method can be called first.
     */
    open fun insertData(version: Version) {
        editor = pref!!.edit()

        editor?.putString(KEY_ID, "1")

        if(version.version_code != null) editor?.putInt(KEY_VERSION, version.version_code!!) else editor?.putInt(KEY_VERSION, 0)
        if(version.force != null) editor?.putInt(KEY_FORCE, version.force!!) else editor?.putInt(KEY_FORCE, 0)

        editor?.commit()
    }

    open fun updateData(version: Version) {
        editor = pref!!.edit()

        editor?.putString(KEY_ID, "1")

        if(version.version_code != null) editor?.putInt(KEY_VERSION, version.version_code!!) else editor?.putInt(KEY_VERSION, 0)
        if(version.force != null) editor?.putInt(KEY_FORCE, version.force!!) else editor?.putInt(KEY_FORCE, 0)

        editor?.commit()
    }

    /**
     * Missing keys read as 0, so before any insert or after deleteData this returns a Version with
     * both fields 0, which cannot be told apart from stored zeros.
     */
    open fun getData(): Version {
        var data = Version()

        data.version_code = pref!!.getInt(KEY_VERSION, 0)
        data.force = pref!!.getInt(KEY_FORCE, 0)

        return data
    }

    /**
     * Clears all three keys in one synchronous commit.
     */
    open fun deleteData() {
        editor = pref!!.edit()

        editor?.clear()
        editor?.commit()
    }
}
