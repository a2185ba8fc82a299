/*
 * Same count-and-results shape as GetUserMember, holding UserReferrer items instead.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import java.io.Serializable

open class GetUserReferrer : Serializable {
    @Expose
    var count: Long? = null
    @Expose
    var result: ArrayList<UserReferrer> = ArrayList();
}
