/*
 * Wraps one page of news from JSON: an id, a count defaulting to zero, and the News items in
 * result.
 */
package id.ixdanex.app.model.news

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

open class NewsData : Serializable {
    @Expose
    var id: Int? = null
    @Expose
    var count: Int? = 0
    @Expose
    var result: ArrayList<News> = ArrayList()
}
