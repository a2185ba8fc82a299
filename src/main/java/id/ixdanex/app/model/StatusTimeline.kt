/*
 * Carries one timeline status as a Serializable object outside Realm, with no methods: its author,
 * counters, and attached location, products, photos and mentions.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.TimelineModel.TimelineMentionData

import java.io.Serializable
import java.util.ArrayList

open class StatusTimeline : Serializable {
    @Expose var id: Long = 0
    @Expose var status: String? = null
    @Expose var user_id: Long? = 0L
    @Expose var username: String? = null
    @Expose var name: String? = null
    @Expose var user_photo: String? = null
    @Expose var like: Long = 0
    @Expose var view: Long = 0
    @Expose var isLiked = false
    @Expose var comment: Long = 0
    @Expose var location: TimelineLocation? = null
    /**
     * The lists start empty rather than null, so a status built through its constructor can be
     * iterated without a null check.
     */
    @Expose var product = ArrayList<TimelineProduct>()
    @Expose var photo = ArrayList<TimelinePhoto>()
    @Expose var mention = ArrayList<TimelineMentionData>()
    @Expose var created_at: String? = null
    @Expose var widthPixels:Int = 0
}
