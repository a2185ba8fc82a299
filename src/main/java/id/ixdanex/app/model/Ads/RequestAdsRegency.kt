/*
 * One location filter item pairing a regency id with its province id.
 */
package id.ixdanex.app.model.Ads

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestAdsRegency  : Serializable {
    @Expose
    var regency_id: Long? = null

    @Expose
    var province_id: Long? = null
}
