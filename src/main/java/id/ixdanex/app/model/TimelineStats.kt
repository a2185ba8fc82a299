package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

/**
 * Holds a post's comment, like and view counters under its timeline_id, each starting at 0.
 */
open class TimelineStats : Serializable {

    @Expose
    var comment: Long = 0

    @Expose
    var like: Long = 0

    @Expose
    var timeline_id: Long = 0

    @Expose
    var view: Long = 0
}
