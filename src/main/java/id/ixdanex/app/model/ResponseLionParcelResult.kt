/*
 * Holds tariff quote fields. Most of the rates are strings that must be parsed before any
 * arithmetic, while publish_rate is a nullable Int.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseLionParcelResult : Serializable {
    @Expose var total_normal_tariff: String? = null
    @Expose var total_basic_tariff: String? = null
    @Expose var publish_rate: Int? = null
    @Expose var commodity_surcharge_rate: String? = null
    @Expose var shipping_surcharge_rate: String? = null
    @Expose var forward_rate: String? = null
    @Expose var insurance_rate: String? = null
    @Expose var document_surcharge: String? = null
    @Expose var wood_packing_rate: String? = null
    @Expose var heavy_weight_surcharge_rate: String? = null
    @Expose var service_type: String? = null
    @Expose var ETD: String? = null
    @Expose var product: String? = null
    /**
     * Row is non-null and stays 0 unless it is set.
     */
    @Expose var row: Int = 0
}
