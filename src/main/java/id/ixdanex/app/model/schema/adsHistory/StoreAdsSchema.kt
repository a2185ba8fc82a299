/*
 * Envelope for a store ads reply whose data is a single AdsHistory record, beside the status code
 * and message.
 */
package id.ixdanex.app.model.schema.adsHistory

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.AdsHistory.AdsHistory

import java.io.Serializable

open class StoreAdsSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: AdsHistory? = null
}
