/*
 * Gson model for a commodity price entry, in which every field, numbers included, is a nullable
 * String.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import java.io.Serializable

open class CommodityPrice: Serializable {
    @Expose
    var IndicatorLink: String? = null
    @Expose
    var PercentChange: String? = null
    @Expose
    var code: String? = null
    @Expose
    var date: String? = null
    @Expose
    var date_1: String? = null
    @Expose
    var date_2: String? = null
    @Expose
    var date_prev: String? = null
    @Expose
    var image: String? = null
    @Expose
    var indicator: String? = null
    @Expose
    var loc_code: String? = null
    @Expose
    var location: String? = null
    @Expose
    var name: String? = null
    /**
     * The price is text, so any arithmetic needs parsing, which fails on null or non-numeric
     * values.
     */
    @Expose
    var price: String? = null
    @Expose
    var price_1: String? = null
    @Expose
    var price_2: String? = null
    @Expose
    var price_prev: String? = null
    @Expose
    var source: String? = null
    @Expose
    var unit: String? = null
}
