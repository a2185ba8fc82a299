/*
 * Describes one reply beneath a comment. parent_id points to that comment and timeline_id points
 * to the post, and the reply carries its own author, stats, likes, photos and mentions.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.TimelineModel.TimelineMentionData

import java.io.Serializable
import java.util.ArrayList

open class TimelineReplyComment : Serializable {

    @Expose
    var content: String? = null

    @Expose
    var created_at: String? = null

    @Expose
    var id: Long = 0

    /**
     * A primitive Long reads 0 when the key is absent and cannot hold null.
     */
    @Expose
    var parent_id: Long = 0

    @Expose
    var stats: TimelineStats? = null

    @Expose
    var timeline_id: Long = 0

    @Expose
    var updated_at: String? = null

    @Expose
    var user_id: Long? = 0

    @Expose
    var user: TimelineUser? = null

    /**
     * Unlike TimelineComment, which holds one liked entry, a reply exposes the whole liked_by
     * list.
     */
    @Expose
    var liked_by: ArrayList<TimelineLikedBy> = arrayListOf()

    @Expose
    var photo: ArrayList<TimelinePhoto> = arrayListOf()

    @Expose
    var mention: ArrayList<TimelineMentionData> = arrayListOf()

}
