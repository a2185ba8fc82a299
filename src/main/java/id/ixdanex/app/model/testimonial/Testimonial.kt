/*
 * Holds one testimonial: the giver's name, role and photo, the text and an updated_at string. The
 * id is a Long; every other field is nullable text.
 */
package id.ixdanex.app.model.testimonial

import com.google.gson.annotations.Expose

import java.io.Serializable

class Testimonial : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var name: String? = null

    @Expose
    var role: String? = null

    @Expose
    var description: String? = null

    @Expose
    var photo: String? = null

    @Expose
    var updated_at: String? = null
}
