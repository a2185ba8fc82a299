/*
 * Holds a page of product results: a count, the query behind it and the product list.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class ResponseDataProduct : Serializable {
    @Expose var count: Int? = null
    @Expose var query: ResponseProductQuery? = null
    @Expose var result: ArrayList<ResponseProduct>? = null
}
