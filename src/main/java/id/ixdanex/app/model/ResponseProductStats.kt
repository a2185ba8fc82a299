/*
 * Aggregate figures for one product. Rating and discussion are Doubles and the counts are Long or
 * Int, all null when absent.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseProductStats : Serializable {

    @Expose var discussion: Double? = null
    @Expose var rating: Double? = null
    @Expose var transaction: Long? = null
    @Expose var view: Long? = null
    @Expose var review: Int? = null
    @Expose var product_id: Long? = null

}
