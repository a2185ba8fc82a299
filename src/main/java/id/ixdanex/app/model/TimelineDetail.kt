/*
 * Models the full view of a single timeline post. It repeats most Timeline fields but has no
 * liked_by list, and it adds the comment list and a visibility setting.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.TimelineModel.TimelineMentionData
import id.ixdanex.app.model.TimelineModel.TimelineVisibility

import java.io.Serializable
import java.util.ArrayList

open class TimelineDetail : Serializable {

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

    @Expose
    var user: TimelineUser? = null

    @Expose
    var user_id: Long = 0

    @Expose
    var liked: TimelineLikedBy? = null

    @Expose
    var photo: ArrayList<TimelinePhoto> = arrayListOf()

    @Expose
    var product: ArrayList<TimelineProduct> = arrayListOf()

    /**
     * Each TimelineComment here carries its own reply list, so the post, its comments and their
     * replies nest three levels deep.
     */
    @Expose
    var comment: ArrayList<TimelineComment> = arrayListOf()

    @Expose
    var location: TimelineLocation? = null

    /**
     * Unlike the list fields, visibility has no default object and stays null when the response
     * omits it.
     */
    @Expose
    var visibility: TimelineVisibility? = null

    @Expose
    var mention: ArrayList<TimelineMentionData> = arrayListOf()
}
