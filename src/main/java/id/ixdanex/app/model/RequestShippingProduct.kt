/*
 * Groups RequestShipping entries under one id; the list starts null, not empty.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class RequestShippingProduct : Serializable {
    @Expose var id: Long? = null
    @Expose var shipping: ArrayList<RequestShipping>? = null
}
