/*
 * Request body for editing a timeline post. It carries the post id and content, a visibility id,
 * an optional location, and lists of photos, products and mentions, all exposed to Gson.
 */
package id.ixdanex.app.model.TimelineModel.edit

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.CreateLocation
import id.ixdanex.app.model.EditPhoto
import id.ixdanex.app.model.ProductTimeline
import id.ixdanex.app.model.TimelineModel.TimelineMention

import java.io.Serializable
import java.util.ArrayList

class EditTimeline : Serializable{

    @Expose
    var id: Long? = null

    @Expose
    var content: String? = null

    /**
     * Defaults to 1 rather than null, so a visibility id is present even when the caller never
     * sets one.
     */
    @Expose
    var timeline_visibility_id: Int = 1

    @Expose
    var location: CreateLocation? = null

    @Expose
    var photo: ArrayList<EditPhoto> = ArrayList()

    /**
     * The lists start empty rather than null. Serializing the object therefore needs every element
     * type to be Serializable too.
     */
    @Expose
    var product: ArrayList<ProductTimeline> = ArrayList()

    @Expose
    var mention: ArrayList<TimelineMention> = ArrayList()




}
