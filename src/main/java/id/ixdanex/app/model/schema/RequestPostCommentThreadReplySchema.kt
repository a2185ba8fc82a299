/*
 * Request body for replying within a thread's comments, holding text, id and parent_id, photos and
 * mentions.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.PostPhotoComment
import id.ixdanex.app.model.TimelineModel.TimelineMention

import java.io.Serializable
import java.util.ArrayList

open class RequestPostCommentThreadReplySchema : Serializable {

    @Expose
    var content: String? = null

    /**
     * Both ids default to 0, so Gson sends them even if left unset.
     */
    @Expose
    var id: Long = 0L

    @Expose
    var parent_id: Long = 0L

    @Expose
    var photo: ArrayList<PostPhotoComment> = arrayListOf()

    @Expose
    var mention: ArrayList<TimelineMention> = arrayListOf()
}
