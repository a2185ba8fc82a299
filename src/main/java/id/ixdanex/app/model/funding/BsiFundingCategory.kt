/*
 * Holds one funding category with an id, a name and a link.
 */
package id.ixdanex.app.model.funding

import com.google.gson.annotations.Expose

import java.io.Serializable

class BsiFundingCategory : Serializable {
    @Expose
    var id: Int? = null

    @Expose
    var name: String? = null

    @Expose
    var link: String? = null
}
