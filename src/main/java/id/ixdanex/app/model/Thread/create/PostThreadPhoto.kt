/*
 * Request model for a photo attached to a new thread; primary starts at 1.
 */
package id.ixdanex.app.model.Thread.create

import com.google.gson.annotations.Expose

import java.io.Serializable

open class PostThreadPhoto : Serializable {
    @Expose var primary: Long = 1
    @Expose var src: String? = null
    @Expose var extension: String? = null
}
