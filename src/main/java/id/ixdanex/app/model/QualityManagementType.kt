/*
 * Holds a named type with an Int id and two color strings, color and color_alt.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class QualityManagementType : Serializable {
    @Expose
    var id: Int? = null

    @Expose
    var name: String? = null

    @Expose
    var color: String? = null

    @Expose
    var color_alt: String? = null
}
