/*
 * Holds a src string and its extension, both null until set.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

open class PostPhotoComment {
    @Expose
    var src: String? = null
    @Expose
    var extension: String? = null
}
