/*
 * A count plus a list of reply comments, mapped through Gson.
 */
package id.ixdanex.app.model.TimelineModel

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.TimelineReplyComment

import java.io.Serializable
import java.util.ArrayList

class GetCommentReplyTimeline : Serializable{

    @Expose
    var count: Long? = null

    /**
     * Starts as an empty list rather than null, so it can be iterated before any data is assigned.
     */
    @Expose
    var result : ArrayList<TimelineReplyComment> = ArrayList()
}
