/*
 * Response envelope for business-time options; unlike some sibling envelopes, data here is
 * nullable and stays null if the key is absent.
 */
package id.ixdanex.app.model.schema.funding

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.funding.BusinessTimeFunding

import java.io.Serializable

class BusinessTimeFundingSchema: Serializable{
    @Expose
    var data: ArrayList<BusinessTimeFunding>? = null

    @Expose
    var message: String? = null

    @Expose
    var statusCode: Int? = null
}
