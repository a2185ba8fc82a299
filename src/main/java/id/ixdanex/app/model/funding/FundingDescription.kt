/*
 * Holds one funding description entry: an id, a title and body text.
 */
package id.ixdanex.app.model.funding

import com.google.gson.annotations.Expose

import java.io.Serializable

class FundingDescription : Serializable {
    @Expose
    var id: Int? = null

    @Expose
    var title: String? = null

    @Expose
    var description: String? = null
}
