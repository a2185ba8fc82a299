/*
 * Gson model of a photo with its source, URL and tags; photo_tag starts empty, so appending needs
 * no null check.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import java.io.Serializable

open class CreatePhoto : Serializable {
    @Expose
    var extension: String? = null
    @Expose
    var id: Long? = null
    @Expose
    var src: String? = null
    @Expose
    var url: String? = null
    @Expose
    var photo_tag: ArrayList<PhotoTag> = ArrayList();
}
