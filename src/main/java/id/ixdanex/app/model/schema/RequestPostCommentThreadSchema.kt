/*
 * Request body for commenting on a thread, holding text, an id, photos and mentions.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.PostPhotoComment
import id.ixdanex.app.model.TimelineModel.TimelineMention

import java.io.Serializable
import java.util.ArrayList

open class RequestPostCommentThreadSchema : Serializable {

    @Expose
    var content: String? = null

    /**
     * Defaults to 0, which Gson sends when it is never assigned.
     */
    @Expose
    var id: Long = 0L

    @Expose
    var photo: ArrayList<PostPhotoComment> = arrayListOf()

    @Expose
    var mention: ArrayList<TimelineMention> = arrayListOf()
}
