/*
 * Gson-mapped response envelope pairing a status code and message with a list of Testimonial
 * items; each field stays null unless assigned.
 */
package id.ixdanex.app.model.schema.testimonial

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.testimonial.Testimonial

import java.io.Serializable
import java.util.ArrayList

open class TestimonialSchema : Serializable {
    @Expose
    var data: ArrayList<Testimonial>?=null
    @Expose
    var message: String?=null
    @Expose
    var statusCode: Int?=null
}
