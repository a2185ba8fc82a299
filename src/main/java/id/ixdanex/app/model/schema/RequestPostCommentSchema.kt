/*
 * Request body for a top-level comment on a timeline entry, carrying text, the timeline id, photos
 * and mentions.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.PostPhotoComment
import id.ixdanex.app.model.TimelineModel.TimelineMention

import java.io.Serializable
import java.util.ArrayList

open class RequestPostCommentSchema : Serializable {

    @Expose
    var content: String? = null

    /**
     * Defaults to 0 and, being non-null, is always written by Gson.
     */
    @Expose
    var timeline_id: Long = 0L

    @Expose
    var photo: ArrayList<PostPhotoComment> = arrayListOf()

    @Expose
    var mention: ArrayList<TimelineMention> = arrayListOf()
}
