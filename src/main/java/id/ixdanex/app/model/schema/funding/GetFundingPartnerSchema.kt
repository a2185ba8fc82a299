/*
 * Response envelope listing funding partners; data is nullable, so callers must handle it being
 * null when the key is missing.
 */
package id.ixdanex.app.model.schema.funding

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.funding.FundingPartner

import java.io.Serializable

class GetFundingPartnerSchema: Serializable{
    @Expose
    var data: ArrayList<FundingPartner>? = null

    @Expose
    var message: String? = null

    @Expose
    var statusCode: Int? = null
}
