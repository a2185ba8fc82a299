/*
 * Serializable id-and-name pair whose two exposed fields stay null until set.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

open class KemendagCommodity : Serializable {
    @Expose
    var id: Int? = null
    @Expose
    var name: String? = null
}
