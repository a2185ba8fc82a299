/*
 * Request body for replying to a comment on a timeline entry, with text, parent and timeline ids,
 * photos and mentions.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.PostPhotoComment
import id.ixdanex.app.model.TimelineModel.TimelineMention

import java.io.Serializable
import java.util.ArrayList

open class RequestPostCommentReplySchema : Serializable {

    @Expose
    var content: String? = null

    /**
     * Both ids are non-null and default to 0, which Gson sends if they are never set.
     */
    @Expose
    var parent_id: Long = 0L

    @Expose
    var timeline_id: Long = 0L

    @Expose
    var photo: ArrayList<PostPhotoComment> = arrayListOf()

    @Expose
    var mention: ArrayList<TimelineMention> = arrayListOf()
}
