/*
 * Holds review tallies: the total, those with a comment or a photo, and one count per star rating.
 */
package id.ixdanex.app.model.review

import com.google.gson.annotations.Expose

import java.io.Serializable

open class ResponseReviewCount : Serializable {
    @Expose
    var all: Long? = null
    @Expose
    var with_comment: Long? = null
    @Expose
    var with_photo: Long? = null
    /**
     * The fields rating_1 to rating_5 each count reviews with that star value.
     */
    @Expose
    var rating_1: Long? = null
    @Expose
    var rating_2: Long? = null
    @Expose
    var rating_3: Long? = null
    @Expose
    var rating_4: Long? = null
    @Expose
    var rating_5: Long? = null
}
