/*
 * A request body naming a boarding id and a type string, both nullable.
 */
package id.ixdanex.app.model.schema.HomepageBoarding

import com.google.gson.annotations.Expose

import java.io.Serializable

open class RequestBoardingSchema : Serializable {
    @Expose
    var boarding_id: Long? = null

    @Expose
    var type: String? = null
}
