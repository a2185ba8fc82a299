/*
 * Wraps a list of user search results, which starts empty rather than null.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class SearchUser: Serializable {

    @Expose
    var result: ArrayList<TimelineFriend> = ArrayList()

}
