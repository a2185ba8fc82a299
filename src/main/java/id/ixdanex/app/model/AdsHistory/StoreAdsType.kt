/*
 * Store ad type with its id, value and description, nested in AdsHistoryClick records.
 */
package id.ixdanex.app.model.AdsHistory

import com.google.gson.annotations.Expose

import java.io.Serializable

class StoreAdsType : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var value: String? = null

    @Expose
    var description: String? = null
}
