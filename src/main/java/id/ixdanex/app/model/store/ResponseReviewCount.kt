/*
 * Review tallies per star rating from 5 down to 1, plus counts with a comment, with a photo and
 * overall.
 */
package id.ixdanex.app.model.store

import com.google.gson.annotations.Expose

import java.io.Serializable

open class ResponseReviewCount : Serializable {
    /**
     * Every count defaults to 0, so an unassigned tally reads as zero rather than null.
     */
    @Expose
    var rating_5: Int = 0
    @Expose
    var rating_4: Int = 0
    @Expose
    var rating_3: Int = 0
    @Expose
    var rating_2: Int = 0
    @Expose
    var rating_1: Int = 0
    @Expose
    var with_comment: Int = 0
    @Expose
    var with_photo: Int = 0
    @Expose
    var all: Int = 0
}
