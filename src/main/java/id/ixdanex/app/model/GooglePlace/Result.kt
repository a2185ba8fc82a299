/*
 * Gson model of one Google Places result that nests ResultGeomerty, OpeningHours, Photo and
 * PlusCode objects; every property is nullable and starts null, so any key missing from the
 * response stays null.
 */
package id.ixdanex.app.model.GooglePlace

import com.google.gson.annotations.Expose

import java.io.Serializable

class Result : Serializable {

    @Expose
    var business_status: String? = null

    @Expose
    var formatted_address: String? = null

    @Expose
    var geometry: ResultGeomerty? = null

    /**
     * Typed Any, so Gson fills it with generic values such as maps, lists, strings or doubles.
     */
    @Expose
    var html_attributions: ArrayList<Any>? = null

    @Expose
    var icon: String? = null

    @Expose
    var name: String? = null

    @Expose
    var opening_hours: OpeningHours? = null

    @Expose
    var photos: ArrayList<Photo>? = null

    @Expose
    var place_id: String? = null

    @Expose
    var plus_code: PlusCode? = null

    @Expose
    var rating: Double? = null

    @Expose
    var reference: String? = null

    @Expose
    var scope: String? = null

    @Expose
    var types: ArrayList<String>? = null

    @Expose
    var user_ratings_total: Long? = null

    @Expose
    var vicinity: String? = null
}
