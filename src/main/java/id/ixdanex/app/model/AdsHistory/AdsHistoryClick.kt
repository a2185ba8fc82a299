/*
 * One record tied to a store ad: its ad type, the nested AdsHistory of that ad, and raw timestamp
 * strings.
 */
package id.ixdanex.app.model.AdsHistory

import com.google.gson.annotations.Expose

import java.io.Serializable

class AdsHistoryClick : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var store_ads_type: StoreAdsType? = null

    @Expose
    var store_ads: AdsHistory? = null

    @Expose
    var updated_at: String? = null

    @Expose
    var created_at: String? = null
}
