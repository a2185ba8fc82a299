/*
 * Location targeted by a store ad; its ids are strings, unlike the Long ids in RequestAdsRegency,
 * alongside nested Regency and Province objects.
 */
package id.ixdanex.app.model.AdsHistory

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Province
import id.ixdanex.app.model.Regency

import java.io.Serializable

class StoreAdsLocation : Serializable {
    @Expose
    var regency_id: String? = null

    @Expose
    var regency: Regency? = null

    @Expose
    var province_id: String? = null

    @Expose
    var province: Province? = null
}
