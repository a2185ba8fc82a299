/*
 * Request body identifying one store ad by its id.
 */
package id.ixdanex.app.model.Ads

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestAdsStats : Serializable {
    @Expose
    var store_ads_id : Long? = null
}
