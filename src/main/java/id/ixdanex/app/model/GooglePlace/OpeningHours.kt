/*
 * Gson model of a place result's opening_hours object, holding only open_now.
 */
package id.ixdanex.app.model.GooglePlace

import com.google.gson.annotations.Expose

import java.io.Serializable

class OpeningHours : Serializable {

    @Expose
    var open_now: Boolean? = null
}
