/*
 * Holds one editable photo's id, url, src, extension and update stamp, plus new and delete flags.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class EditPhoto : Serializable {
    @Expose
    var id: Int? = null

    @Expose
    var url: String? = null

    @Expose
    var src: String? = null

    @Expose
    var extension: String? = null

    /**
     * Non-null, unlike isDelete, so an absent key keeps false.
     */
    @Expose
    var isNew: Boolean = false

    @Expose
    var isDelete: Boolean? = null

    @Expose
    var updated_at: String? = null
}
