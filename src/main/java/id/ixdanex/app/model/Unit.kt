/*
 * Serializable unit with two names and a value; in this package, Unit shadows kotlin.Unit.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

open class Unit : Serializable {

    @Expose
    var id: Int = 0

    @Expose
    var name: String? = null

    @Expose
    var name_en: String? = null

    @Expose
    var value: Double? = null

}
