/*
 * Holds one timeline post as Gson reads it from JSON: its text, author, photos, linked products,
 * likes, stats, location and mentions. Field names match the JSON keys directly, and Serializable
 * lets a post go through Java serialization.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.TimelineModel.TimelineMentionData

import java.io.Serializable
import java.util.ArrayList

open class Timeline : Serializable {

    @Expose
    var content: String? = null

    @Expose
    var created_at: String? = null

    @Expose
    var id: Long = 0

    /**
     * Collections start as empty lists, so a response that omits the key leaves an empty list
     * instead of null.
     */
    @Expose
    var liked_by: ArrayList<TimelineLikedBy> = arrayListOf()

    @Expose
    var photo: ArrayList<TimelinePhoto> = arrayListOf()

    @Expose
    var stats: TimelineStats? = null

    @Expose
    var updated_at: String? = null

    @Expose
    var user: TimelineUser? = null

    @Expose
    var product: ArrayList<TimelineProduct> = arrayListOf()

    @Expose
    var user_id: Long = 0

    /**
     * This is a single like entry, separate from the liked_by list above.
     */
    @Expose
    var liked: TimelineLikedBy? = null

    @Expose
    var location: TimelineLocation? = null

    @Expose
    var mention: ArrayList<TimelineMentionData> = arrayListOf()

}
