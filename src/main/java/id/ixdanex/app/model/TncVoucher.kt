package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

/**
 * A TncVoucher entry holding an id, an order number and a string value, all null until set.
 */
open class TncVoucher : Serializable {

    @Expose
    var id: Long? = null

    @Expose
    var order: Long? = null

    @Expose
    var value: String? = null
}
