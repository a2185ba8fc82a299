/*
 * Ads main page request: a title plus three filter lists whose elements are objects holding one id
 * each, e.g. regency_ids: [{"regency_id":5,"province_id":1}].
 */
package id.ixdanex.app.model.Ads

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestAdsMainPage : Serializable {
    @Expose
    var title: String? = null
    @Expose
    var regency_ids: ArrayList<RequestAdsRegency>? = null
    @Expose
    var commodity_role_ids: ArrayList<RequestAdsCommodityRole>? = null
    @Expose
    var commodity_ids: ArrayList<RequestAdsCommodity>? = null
}
