/*
 * Paging query by product type. product_type_id defaults to 0, while limit and offset stay null
 * unless they are set.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseProductQuery : Serializable {
    @Expose var product_type_id: Int = 0
    @Expose var limit: Int? = null
    @Expose var offset: Int? = null

}
