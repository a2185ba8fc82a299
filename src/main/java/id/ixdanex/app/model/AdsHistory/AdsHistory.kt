/*
 * History entry for one store ad: title, status, owning store, click and view counts, spending,
 * and its targeting by category, a list of locations and a commodity role.
 */
package id.ixdanex.app.model.AdsHistory

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.model.UserProfile.CommodityProfileUser
import id.ixdanex.app.model.role.CommodityRole

import java.io.Serializable

class AdsHistory : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var title: String? = null

    @Expose
    var status_id: Int? = null

    @Expose
    var store: ResponseStore? = null

    @Expose
    var click: Long? = null

    @Expose
    var view: Long? = null

    /**
     * Spending arrives as a string, so it must be parsed before any arithmetic.
     */
    @Expose
    var expense: String? = null

    @Expose
    var store_ads_category: CommodityProfileUser? = null

    @Expose
    var store_ads_location: ArrayList<StoreAdsLocation>? = null

    @Expose
    var store_ads_commodity_role: CommodityRole? = null
}
