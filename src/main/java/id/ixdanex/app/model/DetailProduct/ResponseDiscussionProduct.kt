/*
 * Holds a count and a list of discussion entries from a Gson response. Both are non-null by
 * default, so an absent key gives 0 or an empty list.
 */
package id.ixdanex.app.model.DetailProduct

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class ResponseDiscussionProduct : Serializable {
    @Expose
    var count: Long = 0
    @Expose
    var result: ArrayList<DiscussionProduct> = ArrayList()
}
