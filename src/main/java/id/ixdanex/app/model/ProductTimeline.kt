/*
 * Links a product to a timeline post by id, with a nullable delete flag.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ProductTimeline : Serializable{
    @Expose var id: Long? = null
    @Expose var product_id: Long? = null
    @Expose var delete: Boolean? = null
}
