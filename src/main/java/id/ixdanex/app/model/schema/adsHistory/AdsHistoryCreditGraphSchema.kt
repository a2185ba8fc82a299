/*
 * Envelope for the ads credit graph reply; data holds an AdsHistoryCreditGraph, and any field
 * absent from the JSON stays null.
 */
package id.ixdanex.app.model.schema.adsHistory

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.AdsHistory.AdsHistoryCreditGraph

import java.io.Serializable

open class AdsHistoryCreditGraphSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: AdsHistoryCreditGraph? = null
}
