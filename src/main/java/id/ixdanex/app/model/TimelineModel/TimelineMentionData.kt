/*
 * Links a mention to a timeline. The three ids default to 0 rather than null, while user starts
 * null.
 */
package id.ixdanex.app.model.TimelineModel

import com.google.gson.annotations.Expose

import java.io.Serializable

class TimelineMentionData : Serializable{

    @Expose
    var id: Long? = 0

    @Expose
    var timeline_id: Long? = 0

    @Expose
    var user_id: Long? = 0

    @Expose
    var user: TimelineMention? = null
}
