/*
 * Holds one file's id, url, src, extension, primary value and two delete flags.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestFile : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var url: String? = null

    @Expose
    var src: String? = null

    @Expose
    var extension: String? = null

    @Expose
    var primary: Int? = null

    @Expose
    var delete: Boolean? = null

    /**
     * The setter is renamed because the default name, setDelete, would clash with the setter of
     * the delete property.
     */
    @Expose
    @set:JvmName("setIsDelete")
    var isDelete: Boolean? = null
}
