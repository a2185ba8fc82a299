/*
 * Wraps a single color string read from a JSON color key.
 */
package id.ixdanex.app.model.message.social

import com.google.gson.annotations.Expose

import java.io.Serializable

open class MemberMessageColor : Serializable {
    @Expose
    var color: String? = null
}
