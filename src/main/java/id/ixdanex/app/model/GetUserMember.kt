/*
 * Gson wrapper for a count plus a list of UserMember results that starts empty.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import java.io.Serializable

open class GetUserMember : Serializable {
    @Expose
    var count: Long? = null
    @Expose
    var result: ArrayList<UserMember> = ArrayList();
}
