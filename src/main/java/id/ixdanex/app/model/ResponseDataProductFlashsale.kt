/*
 * Has the same count, query and result shape as the product page, but holds flashsale products and
 * adds a ResponseFlashSale field beside the list.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class ResponseDataProductFlashsale : Serializable {
    @Expose var count: Int? = null
    @Expose var query: ResponseProductQuery? = null
    @Expose var result: ArrayList<ResponseProductFlashsale>? = null
    @Expose var flashsale: ResponseFlashSale? = null
}
