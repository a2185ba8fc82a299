/*
 * Wraps a single optional Int value that is null until set.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

open class ParamValue : Serializable {
    @Expose
    var value: Int? = null
}
