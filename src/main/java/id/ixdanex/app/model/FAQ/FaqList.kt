/*
 * Holds one FAQ entry: a Long id, a title and a description text.
 */
package id.ixdanex.app.model.FAQ

import com.google.gson.annotations.Expose

import java.io.Serializable

class FaqList : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var title: String? = null

    @Expose
    var description: String? = null
}
