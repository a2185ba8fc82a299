/*
 * Holds one mission as Gson reads it from JSON; each field name matches its JSON key and dates
 * stay raw strings.
 */
package id.ixdanex.app.model.mission

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

open class MissionData : Serializable{
    @Expose
    var id: Int? = null
    @Expose
    var name: String? = null
    @Expose
    var description: String? = null
    @Expose
    var banner: String? = null
    @Expose
    var start_date: String? = null
    @Expose
    var end_date: String? = null
    @Expose
    var created_at: String? = null
    @Expose
    var updated_at: String? = null
    /**
     * Starts as an empty list, so it stays empty rather than null when the key is absent.
     */
    @Expose
    var list: ArrayList<Mission> = ArrayList<Mission>()
}
