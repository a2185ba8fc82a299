/*
 * Holds the strings price_sms and datt, each null until set.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

class CommodityPriceBappebti : Serializable {

    @Expose
    var price_sms: String? = null

    @Expose
    var datt: String? = null

}
