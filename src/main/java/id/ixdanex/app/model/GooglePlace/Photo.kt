/*
 * Gson model of one entry in Result.photos, with width, height, attribution strings and a photo
 * reference.
 */
package id.ixdanex.app.model.GooglePlace

import com.google.gson.annotations.Expose

import java.io.Serializable

class Photo : Serializable {

    @Expose
    var width: Long? = null

    @Expose
    var height: Long? = null

    @Expose
    var html_attributions: ArrayList<String>? = null

    @Expose
    var photo_reference: String? = null
}
