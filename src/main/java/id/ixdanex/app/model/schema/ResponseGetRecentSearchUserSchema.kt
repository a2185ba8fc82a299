/*
 * Holds recent search users with a message and a status code; data is typed nullable but starts as
 * an empty list, not null.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.RecentSearchUser

import java.io.Serializable
import java.util.ArrayList

class ResponseGetRecentSearchUserSchema: Serializable{
    @Expose
    var message: String? = null
    @Expose
    var statusCode: Int? = null
    @Expose
    var data: ArrayList<RecentSearchUser>? = ArrayList()
}
