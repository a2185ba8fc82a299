/*
 * Holds one funding partner as an id and an image reference.
 */
package id.ixdanex.app.model.funding

import com.google.gson.annotations.Expose

import java.io.Serializable

class FundingPartner : Serializable {
    @Expose
    var id: Int? = null

    @Expose
    var image: String? = null
}
