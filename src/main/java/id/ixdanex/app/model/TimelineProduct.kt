/*
 * Links a product to a timeline post and embeds the product's details.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

open class TimelineProduct : Serializable {

    @Expose
    var id: Long = 0

    @Expose
    var product_id: Long = 0

    @Expose
    var timeline_id: Long = 0

    /**
     * Starts as a new ResponseProduct, so detail holds an object even when the key is missing.
     */
    @Expose
    var detail: ResponseProduct = ResponseProduct()
}
