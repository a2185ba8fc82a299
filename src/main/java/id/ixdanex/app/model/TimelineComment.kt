/*
 * Describes one comment on a timeline post, with its author, stats, photos and mentions, and its
 * replies nested under it.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.TimelineModel.TimelineMentionData

import java.io.Serializable
import java.util.ArrayList

open class TimelineComment : Serializable {

    @Expose
    var content: String? = null

    @Expose
    var created_at: String? = null

    @Expose
    var id: Long = 0

    @Expose
    var stats: TimelineStats? = null

    @Expose
    var updated_at: String? = null

    /**
     * A nullable Long with a default of 0 reads 0 when the key is absent, and null only when the
     * JSON sends an explicit null.
     */
    @Expose
    var timeline_id: Long? = 0

    @Expose
    var user_id: Long? = 0

    @Expose
    var user: TimelineUser? = null

    @Expose
    var liked: TimelineLikedBy? = null

    @Expose
    var photo: ArrayList<TimelinePhoto> = arrayListOf()

    /**
     * Replies come inline as TimelineReplyComment objects, so one comment in a response also
     * carries its replies.
     */
    @Expose
    var reply: ArrayList<TimelineReplyComment> = arrayListOf()

    @Expose
    var mention: ArrayList<TimelineMentionData> = arrayListOf()
}
