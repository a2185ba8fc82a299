/*
 * Plain photo holder with an id starting at 0 and url and signature strings.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

open class Photo {
    @Expose
    var id: Long = 0
    @Expose
    var url: String? = null
    @Expose
    var signature: String? = null
}
