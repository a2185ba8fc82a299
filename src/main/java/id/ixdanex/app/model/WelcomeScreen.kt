/*
 * Holds one welcome screen page: an Int _id, image and height, with title and description text.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class WelcomeScreen : Serializable {
    @Expose
    var _id: Int? = null

    @Expose
    var image: Int? = null

    @Expose
    var title: String? = null

    @Expose
    var description: String? = null

    @Expose
    var height: Int? = null
}
