/*
 * Serializable summary of a recommended partner: an id starting at 0, initiator and mutual ids, an
 * Int confirmed value, name, username, photo and cover photo strings each with its own signature,
 * and a location.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

open class PartnerRecommendation : Serializable {
    @Expose
    var id: Long = 0
    @Expose
    var initiator_id: Long? = null
    @Expose
    var mutual_id: Long? = null
    @Expose
    var confirmed: Int? = null
    @Expose
    var name: String? = null
    @Expose
    var username: String? = null
    @Expose
    var photo: String? = null
    @Expose
    var signature_profile: String? = null
    @Expose
    var cover_photo: String? = null
    @Expose
    var signature_cover: String? = null
    @Expose
    var location: String? = null
}
