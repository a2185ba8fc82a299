/*
 * Serializable holder of a single nullable user_id Long.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

open class PhotoTag : Serializable {
    @Expose
    var user_id: Long? = null
}
