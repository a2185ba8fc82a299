/*
 * Holds one product as listed for affiliates, with its photos and store nested as their own types
 * and the affiliate code kept as plain text.
 */
package id.ixdanex.app.model.affiliate

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseProductPhoto
import id.ixdanex.app.model.ResponseStore

import java.io.Serializable
import java.util.ArrayList

class ResponseProductAffiliate : Serializable {
    /**
     * Non-null with a default of 0, so a missing id reads as 0 rather than null.
     */
    @Expose
    var id: Long = 0

    @Expose
    var title: String? = null

    @Expose
    var slug: String? = null

    @Expose
    var product_type_id: Int? = null

    @Expose
    var photo: ResponseProductPhoto? = null

    @Expose
    var photos: ArrayList<ResponseProductPhoto>? = null

    @Expose
    var store: ResponseStore? = null

    @Expose
    var views: Long? = null

    @Expose
    var value: String? = null

    @Expose
    var total: Long? = null

    @Expose
    var affiliate_code: String? = null
}
