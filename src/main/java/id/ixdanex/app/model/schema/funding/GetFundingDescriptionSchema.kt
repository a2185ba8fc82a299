/*
 * Response envelope for funding descriptions; its data list is nullable and stays null when the
 * JSON has no such key.
 */
package id.ixdanex.app.model.schema.funding

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.funding.FundingDescription

import java.io.Serializable

class GetFundingDescriptionSchema: Serializable{
    @Expose
    var data: ArrayList<FundingDescription>? = null

    @Expose
    var message: String? = null

    @Expose
    var statusCode: Int? = null
}
