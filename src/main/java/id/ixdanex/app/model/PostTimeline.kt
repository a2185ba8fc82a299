/*
 * Holds a timeline post being composed: text, visibility, an optional location, and lists of
 * photos, products and mentioned users.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.TimelineModel.TimelineMention

import java.io.Serializable
import java.util.ArrayList

class PostTimeline: Serializable{
    @Expose var id: Long? = null
    @Expose var content: String? = null
    @Expose var timeline_visibility_id: Int = 1
    @Expose var location: CreateLocation? = null
    /**
     * The lists start empty, never null, so callers can add items directly.
     */
    @Expose var photo: ArrayList<CreatePhoto> = arrayListOf()
    @Expose var product: ArrayList<ProductTimeline> = arrayListOf()
    @Expose var mention: ArrayList<TimelineMention> = arrayListOf()
}
