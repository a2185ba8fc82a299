/*
 * Holds a parsed reply with a message, a status code and commodity prices. The list stays null
 * when the reply leaves it out.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

open class ResponseGetCommodityPriceBappebtiSchema : Serializable {
    @Expose
    var message: String? = null

    @Expose
    var data: ArrayList<CommodityPriceBappebti>? = null

    @Expose
    var statusCode: Int? = null
}
